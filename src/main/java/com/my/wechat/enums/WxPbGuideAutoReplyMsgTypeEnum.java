/*
 * Pairs each guide auto-reply message kind with a fixed integer code (TEXT 1, IMG 2, MINI 3), read
 * through getType.
 */
package com.my.wechat.enums;

public enum WxPbGuideAutoReplyMsgTypeEnum {
    /** 文本 */
    TEXT(1),
    /** 图片 */
    IMG(2),
    /** 小程序 */
    MINI(3);

    private final int type;

    public int getType() {
        return type;
    }

    WxPbGuideAutoReplyMsgTypeEnum(final int type) {
        this.type = type;
    }
}
