/*
 * Describes a customer-service message send: a recipient openid sent as touser, a msgtype string,
 * and a text or image payload object. The token is stored at construction, and putUserParams turns
 * the object into the parameter map through WechatCommonUtils.beanToMap for the base request. The
 * reply is read as WxPbCusMsgSendResult.
 */
package com.my.wechat.model.cond;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.model.dto.WxPbCusMsgImageDto;
import com.my.wechat.model.dto.WxPbCusMsgTextDto;
import com.my.wechat.model.result.WxPbCusMsgSendResult;
import com.my.wechat.utils.WechatCommonUtils;
import com.my.wechat.utils.httputils.BaseWechatHttpRequest;

import java.util.Map;

/**
 * 客服消息发送
 */
public class WxPbCusMsgSendCond extends BaseWechatHttpRequest<WxPbCusMsgSendResult> {

    //------------------------- post --------------------------
    /** 用户的open_id */
    @JSONField(name = "touser")
    private String toUser;
    /** 消息类型 */
    @JSONField(name = "msgtype")
    private String msgType;
    /** 文本消息 */
    private WxPbCusMsgTextDto text;
    /** 图片消息 */
    private WxPbCusMsgImageDto image;

    public WxPbCusMsgSendCond(String accessToken) {
        super.setAccessToken(accessToken);
    }

    @Override
    public String getAttachUrl() {
        return "/cgi-bin/message/custom/send";
    }

    @Override
    public Class<WxPbCusMsgSendResult> getResponseClass() {
        return WxPbCusMsgSendResult.class;
    }

    @Override
    public void putUserParams(Map<String, Object> params) {
        super.putUserParam(params, WechatCommonUtils.beanToMap(this));
    }

    public String getToUser() {
        return toUser;
    }

    public String getMsgType() {
        return msgType;
    }

    public WxPbCusMsgTextDto getText() {
        return text;
    }

    public WxPbCusMsgImageDto getImage() {
        return image;
    }

    public void setToUser(final String toUser) {
        this.toUser = toUser;
    }

    /**
     * Takes any string. Set it together with the matching payload, for example "text" with setText
     * or "image" with setImage, as in the WxPbMsgTypeEnum names; the class links neither.
     */
    public void setMsgType(final String msgType) {
        this.msgType = msgType;
    }

    /**
     * The text and image fields are independent, so setting one does not clear the other.
     */
    public void setText(final WxPbCusMsgTextDto text) {
        this.text = text;
    }

    public void setImage(final WxPbCusMsgImageDto image) {
        this.image = image;
    }
}
