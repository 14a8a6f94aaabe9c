/*
 * Describes the call that creates a QR code ticket. A new instance already holds a lifetime of
 * 2592000 seconds and the action name QR_STR_SCENE; action info, scene id and scene string are
 * left for the caller. putUserParams converts the object with WechatCommonUtils.beanToMap for the
 * base request, and the reply is read as WxTicketCreateResult.
 */
package com.my.wechat.model.cond;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.enums.WxPbQrCodeActionNameEnum;
import com.my.wechat.model.dto.WxPbTicketActionInfoDto;
import com.my.wechat.model.result.WxTicketCreateResult;
import com.my.wechat.utils.WechatCommonUtils;
import com.my.wechat.utils.httputils.BaseWechatHttpRequest;

import java.util.Map;

/**
 * 创建二维码
 */
public class WxPbTicketCreateCond extends BaseWechatHttpRequest<WxTicketCreateResult> {

    //----------------------- post -----------------------

    /** 二维码有效期，以秒为单位，默认2592000（即30天） */
    @JSONField(name = "expire_seconds")
    private Integer expireSeconds = 2592000;
    /** 二维码类型，默认QR_STR_SCENE，取值见WxPbQrCodeActionNameEnum */
    @JSONField(name = "action_name")
    private String actionName = WxPbQrCodeActionNameEnum.QR_STR_SCENE.name();
    /** 二维码详细信息 */
    @JSONField(name = "action_info")
    private WxPbTicketActionInfoDto actionInfo;
    /** 场景值ID */
    @JSONField(name = "scene_id")
    private String sceneId;
    /** 场景值ID（字符串形式的ID） */
    @JSONField(name = "scene_str")
    private String sceneStr;

    /**
     * Field initializers run before this body, so the two defaults are in place as soon as the
     * token is stored.
     */
    public WxPbTicketCreateCond(String accessToken) {
        super.setAccessToken(accessToken);
    }

    @Override
    public String getAttachUrl() {
        return "/cgi-bin/qrcode/create";
    }

    @Override
    public Class<WxTicketCreateResult> getResponseClass() {
        return WxTicketCreateResult.class;
    }

    @Override
    public void putUserParams(Map<String, Object> params) {
        super.putUserParam(params, WechatCommonUtils.beanToMap(this));
    }

    public Integer getExpireSeconds() {
        return expireSeconds;
    }

    /**
     * Returns "QR_STR_SCENE" from the enum's name() unless setActionName replaced it.
     */
    public String getActionName() {
        return actionName;
    }

    public WxPbTicketActionInfoDto getActionInfo() {
        return actionInfo;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getSceneStr() {
        return sceneStr;
    }

    /**
     * The default 2592000 is 30 × 86400 seconds; passing null replaces it with no value at all.
     */
    public void setExpireSeconds(final Integer expireSeconds) {
        this.expireSeconds = expireSeconds;
    }

    /**
     * Any string is accepted; use one of the WxPbQrCodeActionNameEnum name() values.
     */
    public void setActionName(final String actionName) {
        this.actionName = actionName;
    }

    public void setActionInfo(final WxPbTicketActionInfoDto actionInfo) {
        this.actionInfo = actionInfo;
    }

    /**
     * sceneId is a String even though it holds an ID, and it is set apart from sceneStr and
     * actionInfo.
     */
    public void setSceneId(final String sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneStr(final String sceneStr) {
        this.sceneStr = sceneStr;
    }
}
