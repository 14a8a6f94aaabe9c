package com.my.wechat.model;

import lombok.Getter;
import lombok.Setter;

/**
 * 微信接口返回结果基类
 */
@Getter
@Setter
public class WechatBaseResult {

    /** 错误码，0或为空表示成功 */
    private Integer errcode;
    /** 错误信息 */
    private String errmsg;
}
