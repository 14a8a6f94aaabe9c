/*
 * Describes a template message send. It carries the recipient openid as touser, the template id,
 * an optional mini-program object, top-level appid and pagepath strings, a url and the template
 * data object. The constructor stores the token, and putUserParams converts the object with
 * WechatCommonUtils.beanToMap for the base request. The reply is typed as WxPbTempMsgSendResult.
 */
package com.my.wechat.model.cond;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.model.dto.WxMiniProgramDto;
import com.my.wechat.model.dto.WxPbMsgTemplate;
import com.my.wechat.model.result.WxPbTempMsgSendResult;
import com.my.wechat.utils.WechatCommonUtils;
import com.my.wechat.utils.httputils.BaseWechatHttpRequest;

import java.util.Map;

/**
 * 发送模版消息
 */
public class WxPbTempMsgSendCond extends BaseWechatHttpRequest<WxPbTempMsgSendResult> {

    //---------------------------------------- post -------------------------------------------
    /** 用户openid */
    @JSONField(name = "touser")
    private String openId;
    /** 模版id */
    @JSONField(name = "template_id")
    private String templateId;
    /** 跳转小程序 */
    @JSONField(name = "miniprogram")
    private WxMiniProgramDto miniProgram;
    /** 所需跳转到的小程序appid */
    @JSONField(name = "appid")
    private String appId;
    /** 所需跳转到小程序的具体页面路径，支持带参数（示例index?foo=bar） */
    @JSONField(name = "pagepath")
    private String pagePath;
    /** 跳转URL */
    private String url;
    /** 模版数据 */
    private WxPbMsgTemplate data;

    public WxPbTempMsgSendCond(String accessToken) {
        super.setAccessToken(accessToken);
    }

    @Override
    public String getAttachUrl() {
        return "/cgi-bin/message/template/send";
    }

    @Override
    public Class<WxPbTempMsgSendResult> getResponseClass() {
        return WxPbTempMsgSendResult.class;
    }

    @Override
    public void putUserParams(Map<String, Object> params) {
        // url and data have no @JSONField, so fastjson keys them by their field names, url and
        // data.
        super.putUserParam(params, WechatCommonUtils.beanToMap(this));
    }

    public String getOpenId() {
        return openId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public WxMiniProgramDto getMiniProgram() {
        return miniProgram;
    }

    public String getAppId() {
        return appId;
    }

    public String getPagePath() {
        return pagePath;
    }

    public String getUrl() {
        return url;
    }

    public WxPbMsgTemplate getData() {
        return data;
    }

    public void setOpenId(final String openId) {
        this.openId = openId;
    }

    public void setTemplateId(final String templateId) {
        this.templateId = templateId;
    }

    /**
     * The mini-program target is a nested object, separate from the appId and pagePath fields of
     * this class.
     */
    public void setMiniProgram(final WxMiniProgramDto miniProgram) {
        this.miniProgram = miniProgram;
    }

    /**
     * appId belongs to this request itself, not to miniProgram, so setting it does not fill in
     * miniProgram.
     */
    public void setAppId(final String appId) {
        this.appId = appId;
    }

    /**
     * Like appId, this is a top-level field, and pagepath keeps any query text as given, such as
     * index?foo=bar.
     */
    public void setPagePath(final String pagePath) {
        this.pagePath = pagePath;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public void setData(final WxPbMsgTemplate data) {
        this.data = data;
    }
}
