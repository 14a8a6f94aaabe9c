/*
 * Describes the request for a live room's share code. It carries a room id and a free-form params
 * string, and the token is stored by the constructor. putUserParams converts this object with
 * WechatCommonUtils.beanToMap and hands the result to the base putUserParam; the reply is typed as
 * WxMiniLiveSharedCodeGetResult.
 */
package com.my.wechat.model.cond;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.model.result.WxMiniLiveSharedCodeGetResult;
import com.my.wechat.utils.WechatCommonUtils;
import com.my.wechat.utils.httputils.BaseWechatHttpRequest;

import java.util.Map;

/**
 * 获取直播间分享二维码
 */
public class WxMiniLiveSharedCodeGetCond extends BaseWechatHttpRequest<WxMiniLiveSharedCodeGetResult> {

    //------- post -------
    /** 直播间ID */
    @JSONField(name = "roomId")
    private Long roomId;
    /** 其他参数 */
    @JSONField(name = "params")
    private String params;

    public WxMiniLiveSharedCodeGetCond(String accessToken) {
        super.setAccessToken(accessToken);
    }

    @Override
    public String getAttachUrl() {
        return "/wxaapi/broadcast/room/getsharedcode";
    }

    @Override
    public Class<WxMiniLiveSharedCodeGetResult> getResponseClass() {
        return WxMiniLiveSharedCodeGetResult.class;
    }

    @Override
    public void putUserParams(Map<String, Object> params) {
        // Here params is the argument map, which hides the String field of the same name; that
        // field takes part only through this object passed to beanToMap.
        super.putUserParam(params, WechatCommonUtils.beanToMap(this));
    }

    public Long getRoomId() {
        return roomId;
    }

    public String getParams() {
        return params;
    }

    public void setRoomId(final Long roomId) {
        this.roomId = roomId;
    }

    /**
     * Sets the String field serialized as params, which is not the map that putUserParams
     * receives.
     */
    public void setParams(final String params) {
        this.params = params;
    }
}
