/*
 * Lists the two request methods that BaseWechatHttpRequest chooses between.
 */
package com.my.wechat.utils.httputils.base;

public enum HttpMethod {
    /** GET请求 */
    GET,
    /** POST请求 */
    POST;
}
