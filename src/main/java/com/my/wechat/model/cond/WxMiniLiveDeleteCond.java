/*
 * Describes the live-room delete call. The constructor stores the access token on the base
 * request, and getAttachUrl and getResponseClass name the endpoint path and the
 * WxMiniLiveDeleteResult type. putUserParams passes the map that WechatCommonUtils.beanToMap
 * builds from this object to the base putUserParam, so the id given through setId is the only
 * request data.
 */
package com.my.wechat.model.cond;

import com.my.wechat.model.result.WxMiniLiveDeleteResult;
import com.my.wechat.utils.WechatCommonUtils;
import com.my.wechat.utils.httputils.BaseWechatHttpRequest;

import java.util.Map;

/**
 * 删除直播间
 */
public class WxMiniLiveDeleteCond extends BaseWechatHttpRequest<WxMiniLiveDeleteResult> {

    //-------------- post ---------------
    /** 直播间ID */
    private Long id;

    /**
     * This is the only constructor, so no instance exists without a token argument.
     */
    public WxMiniLiveDeleteCond(String accessToken) {
        super.setAccessToken(accessToken);
    }

    @Override
    public String getAttachUrl() {
        return "/wxaapi/broadcast/room/deleteroom";
    }

    @Override
    public Class<WxMiniLiveDeleteResult> getResponseClass() {
        return WxMiniLiveDeleteResult.class;
    }

    @Override
    public void putUserParams(Map<String, Object> params) {
        super.putUserParam(params, WechatCommonUtils.beanToMap(this));
    }

    public Long getId() {
        return id;
    }

    public void setId(final Long id) {
        this.id = id;
    }
}
