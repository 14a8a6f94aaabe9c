/*
 * Describes the call that sets a guide's auto-reply configuration. It identifies the guide by
 * account and openid, carries a nullable delete flag, a list of fast-reply entries, and standard
 * and plus auto-reply entries of the same DTO type. The constructor stores the token.
 * putUserParams builds the parameter map from the whole object with WechatCommonUtils.beanToMap,
 * and the reply is read as WxPbSubAutoReplyResult.
 */
package com.my.wechat.model.cond;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.model.dto.WxPbGuideAutoReplyDto;
import com.my.wechat.model.result.WxPbSubAutoReplyResult;
import com.my.wechat.utils.WechatCommonUtils;
import com.my.wechat.utils.httputils.BaseWechatHttpRequest;

import java.util.List;
import java.util.Map;

/**
 * 设置导购自动回复配置
 */
public class WxPbSubAutoReplyCond extends BaseWechatHttpRequest<WxPbSubAutoReplyResult> {

    //---------------------------- post -------------------------------
    /** 导购账号 */
    @JSONField(name = "guide_account")
    private String guideAccount;
    /** 员工openId */
    @JSONField(name = "guide_openid")
    private String guideOpenid;
    /** 是否清空配置 */
    @JSONField(name = "is_delete")
    private Boolean isDelete;
    /** 导购快速回复消息 */
    @JSONField(name = "guide_fast_reply_list")
    private List<WxPbGuideAutoReplyDto> guideFastReplyList;
    /** 标准版本 */
    @JSONField(name = "guide_auto_reply")
    private WxPbGuideAutoReplyDto guideAutoReply;
    /** plus版本 */
    @JSONField(name = "guide_auto_reply_plus")
    private WxPbGuideAutoReplyDto guideAutoReplyPlus;

    public WxPbSubAutoReplyCond(String accessToken) {
        super.setAccessToken(accessToken);
    }

    @Override
    public String getAttachUrl() {
        return "/cgi-bin/guide/setguideconfig";
    }

    @Override
    public Class<WxPbSubAutoReplyResult> getResponseClass() {
        return WxPbSubAutoReplyResult.class;
    }

    @Override
    public void putUserParams(Map<String, Object> params) {
        // Every field is part of the object handed to beanToMap; the @JSONField names such as
        // guide_auto_reply_plus are the keys fastjson uses for them.
        super.putUserParam(params, WechatCommonUtils.beanToMap(this));
    }


    public String getGuideAccount() {
        return guideAccount;
    }

    public String getGuideOpenid() {
        return guideOpenid;
    }

    /**
     * The value is a Boolean object, so null is possible and is a separate state from false.
     */
    public Boolean getIsDelete() {
        return isDelete;
    }

    public List<WxPbGuideAutoReplyDto> getGuideFastReplyList() {
        return guideFastReplyList;
    }

    public WxPbGuideAutoReplyDto getGuideAutoReply() {
        return guideAutoReply;
    }

    public WxPbGuideAutoReplyDto getGuideAutoReplyPlus() {
        return guideAutoReplyPlus;
    }

    public void setGuideAccount(final String guideAccount) {
        this.guideAccount = guideAccount;
    }

    public void setGuideOpenid(final String guideOpenid) {
        this.guideOpenid = guideOpenid;
    }

    public void setIsDelete(final Boolean isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show up
     * in this request.
     */
    public void setGuideFastReplyList(final List<WxPbGuideAutoReplyDto> guideFastReplyList) {
        this.guideFastReplyList = guideFastReplyList;
    }

    /**
     * Standard and plus replies are separate fields of one type; setting this one leaves
     * guideAutoReplyPlus as it was.
     */
    public void setGuideAutoReply(final WxPbGuideAutoReplyDto guideAutoReply) {
        this.guideAutoReply = guideAutoReply;
    }

    public void setGuideAutoReplyPlus(final WxPbGuideAutoReplyDto guideAutoReplyPlus) {
        this.guideAutoReplyPlus = guideAutoReplyPlus;
    }
}
