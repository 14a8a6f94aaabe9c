/*
 * Holds the literal strings for the subscribe and unsubscribe event kinds.
 */
package com.my.wechat.config;

public final class PublicConstant {

    /** 订阅消息 */
    public static final String SUBSCRIBE = "subscribe";

    /** 取消订阅 */
    public static final String UN_SUBSCRIBE = "unsubscribe";

}
