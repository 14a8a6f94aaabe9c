/*
 * Holds the access token that a request condition carries, fixed once at construction.
 */
package com.my.wechat.model;

import lombok.Getter;

/**
 * 微信接口请求数据基类
 */
@Getter
public class WechatBaseCond {

    /** 客户端凭证 */
    private final String accessToken;

    public WechatBaseCond(String accessToken) {
        this.accessToken = accessToken;
    }
}
