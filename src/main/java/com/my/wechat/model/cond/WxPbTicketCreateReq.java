/*
 * Holds the inputs for creating a QR ticket with the same defaults as WxPbTicketCreateCond
 * (2592000 seconds and QR_STR_SCENE), plus a text description of the scene. It extends
 * WechatBaseCond and gives the token to that constructor. It defines no endpoint, response type or
 * parameter map, so it carries data only.
 */
package com.my.wechat.model.cond;

import com.my.wechat.enums.WxPbQrCodeActionNameEnum;
import com.my.wechat.model.WechatBaseCond;

/**
 * 二维码ticket创建请求
 */
public class WxPbTicketCreateReq extends WechatBaseCond {

    /** 二维码有效期，以秒为单位，默认2592000（即30天） */
    private Integer expireSeconds = 2592000;
    /** 二维码类型，默认QR_STR_SCENE，取值见WxPbQrCodeActionNameEnum */
    private String actionName = WxPbQrCodeActionNameEnum.QR_STR_SCENE.name();
    /** 场景值-描述 */
    private String text;
    /** 场景值ID */
    private String sceneId;
    /** 场景值ID（字符串形式的ID） */
    private String sceneStr;

    /**
     * Unlike the request classes, this passes the token to the parent constructor instead of
     * calling a setter.
     */
    public WxPbTicketCreateReq(String accessToken) {
        super(accessToken);
    }

    public Integer getExpireSeconds() {
        return expireSeconds;
    }

    public String getActionName() {
        return actionName;
    }

    public String getText() {
        return text;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getSceneStr() {
        return sceneStr;
    }

    /**
     * Passing null removes the 30-day default rather than restoring it.
     */
    public void setExpireSeconds(final Integer expireSeconds) {
        this.expireSeconds = expireSeconds;
    }

    public void setActionName(final String actionName) {
        this.actionName = actionName;
    }

    /**
     * text has no counterpart in WxPbTicketCreateCond, so it stays in this object.
     */
    public void setText(final String text) {
        this.text = text;
    }

    public void setSceneId(final String sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneStr(final String sceneStr) {
        this.sceneStr = sceneStr;
    }
}
