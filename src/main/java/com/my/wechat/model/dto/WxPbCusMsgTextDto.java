package com.my.wechat.model.dto;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.io.Serializable;

/**
 * 客服消息-文本
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class WxPbCusMsgTextDto implements Serializable {

    /** 文本内容 */
    private String content;
}
