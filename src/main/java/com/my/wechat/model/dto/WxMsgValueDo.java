package com.my.wechat.model.dto;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.io.Serializable;

/**
 * 模板消息数据项
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class WxMsgValueDo implements Serializable {

    /** 内容 */
    private String value;
    /** 字体颜色 */
    private String color;
}
