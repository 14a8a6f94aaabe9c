/*
 * Describes the call that fetches a user's basic profile by openid, with lang set to zh_CN by
 * default. It stores the token at construction and gives GET as its HTTP method. putUserParams
 * converts the object with WechatCommonUtils.beanToMap for the base request, and the reply is read
 * as WxPbUserInfoGetResult.
 */
package com.my.wechat.model.cond;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.model.result.WxPbUserInfoGetResult;
import com.my.wechat.utils.WechatCommonUtils;
import com.my.wechat.utils.httputils.BaseWechatHttpRequest;
import com.my.wechat.utils.httputils.base.HttpMethod;

import java.util.Map;

/**
 * 获取用户基本信息
 */
public class WxPbUserInfoGetCond extends BaseWechatHttpRequest<WxPbUserInfoGetResult> {

    /** 用户openId */
    @JSONField(name = "openid")
    private String openId;

    /**
     * 返回国家地区语言版本，zh_CN 简体，zh_TW 繁体，en 英语，默认为zh_CN
     */
    private String lang = "zh_CN";

    public WxPbUserInfoGetCond(String accessToken) {
        super.setAccessToken(accessToken);
    }

    /**
     * This is the only request class here that overrides getHttpMethod; the others keep the base
     * class's choice.
     */
    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.GET;
    }

    @Override
    public String getAttachUrl() {
        return "/cgi-bin/user/info";
    }

    @Override
    public Class<WxPbUserInfoGetResult> getResponseClass() {
        return WxPbUserInfoGetResult.class;
    }

    @Override
    public void putUserParams(Map<String, Object> params) {
        // openId is serialized as openid and lang under its own name, so these two fields make up
        // the whole query.
        super.putUserParam(params, WechatCommonUtils.beanToMap(this));
    }

    public String getOpenId() {
        return openId;
    }

    public String getLang() {
        return lang;
    }

    public void setOpenId(final String openId) {
        this.openId = openId;
    }

    /**
     * Any string is accepted; passing null replaces the zh_CN default instead of keeping it.
     */
    public void setLang(final String lang) {
        this.lang = lang;
    }
}
