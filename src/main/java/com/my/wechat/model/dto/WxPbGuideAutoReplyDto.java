/*
 * Carries an official-account auto-reply message as a serializable bean, and fastjson maps its
 * fields to lowercase JSON keys.
 */
package com.my.wechat.model.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.io.Serializable;

/**
 * 公众号自动回复
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class WxPbGuideAutoReplyDto implements Serializable {

    /**
     * Serialized under the JSON key msgtype rather than the field name msgType.
     */
    @JSONField(name = "msgtype")
    private Integer msgType;

    @JSONField(name = "content")
    private String content;
}
