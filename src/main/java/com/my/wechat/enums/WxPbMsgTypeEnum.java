package com.my.wechat.enums;

/**
 * The constants are lowercase, so name() gives the lowercase type string directly.
 */
public enum WxPbMsgTypeEnum {
    /** 文本 */
    text,
    /** 图片 */
    image,
    /** 事件 */
    event;
}
