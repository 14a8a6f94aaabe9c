package com.my.wechat.model.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.io.Serializable;

/**
 * 客服消息-图片
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class WxPbCusMsgImageDto implements Serializable {

    /** 图片素材的media_id */
    @JSONField(name = "media_id")
    private String mediaId;
}
