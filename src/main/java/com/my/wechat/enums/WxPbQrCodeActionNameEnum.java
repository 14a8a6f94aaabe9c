/*
 * Constant names serve as action_name strings through name(), so renaming QR_STR_SCENE changes the
 * ticket requests' default.
 */
package com.my.wechat.enums;

public enum WxPbQrCodeActionNameEnum {
    /** 为临时的整型参数值 */
    QR_SCENE,
    /** 为临时的字符串参数值 */
    QR_STR_SCENE,
    /** 为永久的整型参数值 */
    QR_LIMIT_SCENE,
    /** 为永久的字符串参数值 */
    QR_LIMIT_STR_SCENE;
}
