/*
 * Describes the call that adds goods to a live room, shaped like the other request classes here:
 * the token is set in the constructor, and the parameter map is built from this object by
 * WechatCommonUtils.beanToMap. Its data is a list of goods ids and one room id; the @JSONField
 * annotations name them ids and roomId when fastjson serializes the object.
 */
package com.my.wechat.model.cond;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.model.result.WxMiniLiveGoodsAddResult;
import com.my.wechat.utils.WechatCommonUtils;
import com.my.wechat.utils.httputils.BaseWechatHttpRequest;

import java.util.List;
import java.util.Map;

/**
 * 直播间添加商品
 */
public class WxMiniLiveGoodsAddCond extends BaseWechatHttpRequest<WxMiniLiveGoodsAddResult> {

    //-------- post --------------
    /** 商品ID */
    @JSONField(name = "ids")
    private List<Long> idList;
    /** 直播间ID */
    @JSONField(name = "roomId")
    private Long roomId;

    public WxMiniLiveGoodsAddCond(String accessToken) {
        super.setAccessToken(accessToken);
    }

    @Override
    public String getAttachUrl() {
        return "/wxaapi/broadcast/room/addgoods";
    }

    @Override
    public Class<WxMiniLiveGoodsAddResult> getResponseClass() {
        return WxMiniLiveGoodsAddResult.class;
    }

    @Override
    public void putUserParams(Map<String, Object> params) {
        // The map is built from this whole object, not from chosen fields, so a field added to
        // this class can end up in the request parameters.
        super.putUserParam(params, WechatCommonUtils.beanToMap(this));
    }

    public List<Long> getIdList() {
        return idList;
    }

    public Long getRoomId() {
        return roomId;
    }

    /**
     * Keeps the caller's list reference, so changing that list afterwards changes what a later
     * putUserParams call sees.
     */
    public void setIdList(final List<Long> idList) {
        this.idList = idList;
    }

    public void setRoomId(final Long roomId) {
        this.roomId = roomId;
    }
}
