/*
 * Adds the ticket, link and expiry of a created QR code to the common WeChat result.
 */
package com.my.wechat.model.result;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.model.WechatBaseResult;
import lombok.Getter;
import lombok.Setter;

/**
 * 创建公众号二维码
 */
@Setter
@Getter
public class WxTicketCreateResult extends WechatBaseResult {

    private String ticket;
    private String url;
    /**
     * Read from expire_seconds and kept as text rather than as a number.
     */
    @JSONField(name = "expire_seconds")
    private String expireSeconds;
}
