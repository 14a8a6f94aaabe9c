/*
 * Holds the named slots of an official-account template message, each one a WxMsgValueDo. The
 * setters return this, so all slots can be filled in one chained expression.
 */
package com.my.wechat.model.dto;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * 公众号消息模板
 */
@Data
@Accessors(chain = true)
public class WxPbMsgTemplate implements Serializable {

    private WxMsgValueDo first;
    private WxMsgValueDo keyword1;
    private WxMsgValueDo keyword2;
    private WxMsgValueDo keyword3;
    private WxMsgValueDo keyword4;
    private WxMsgValueDo keyword5;
    private WxMsgValueDo remark;

}
