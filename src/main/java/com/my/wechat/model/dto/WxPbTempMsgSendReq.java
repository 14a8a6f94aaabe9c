package com.my.wechat.model.dto;

import com.my.wechat.interfaces.WxPbTempMsgInt;
import com.my.wechat.model.WechatBaseCond;
import lombok.Getter;
import lombok.experimental.Accessors;

/**
 * 公众号模板消息发送请求数据类
 */
@Getter
@Accessors(chain = true)
public class WxPbTempMsgSendReq extends WechatBaseCond {

    /**
     * Lombok generates only getters here; the setters below are hand-written and return this so
     * they can be chained.
     */
    private String              openId;
    private WxMiniProgramDto    miniProgramDto;
    private String              url;
    private WxPbTempMsgInt      wxPbTempMsgInt;
    private WxMsgValueDo[]      msgValueDos;
    private Object[]            titleDatas;
    private Object[]            remarkDatas;

    /**
     * 构造函数
     *
     * @param accessToken 客户端凭证
     */
    public WxPbTempMsgSendReq(String accessToken) {
        // There is no no-arg constructor, so every instance is built with an access token
        // argument.
        super(accessToken);
    }

    /**
     * 设置接收者openid
     *
     * @param openId 接收者openid
     * @return 当前实例
     */
    public WxPbTempMsgSendReq setOpenId(final String openId) {
        this.openId = openId;
        return this;
    }

    /**
     * 设置所需跳转到的小程序数据
     *
     * @param miniProgramDto 所需跳转到的小程序相关数据类
     * @return 当前实例
     */
    public WxPbTempMsgSendReq setMiniProgramDto(final WxMiniProgramDto miniProgramDto) {
        this.miniProgramDto = miniProgramDto;
        return this;
    }

    /**
     * 设置模板跳转链接
     *
     * @param url 模板跳转链接
     * @return 当前实例
     */
    public WxPbTempMsgSendReq setUrl(final String url) {
        this.url = url;
        return this;
    }

    /**
     * 设置模板数据接口
     *
     * @param wxPbTempMsgInt 模板数据接口
     * @return 当前实例
     */
    public WxPbTempMsgSendReq setWxPbTempMsgInt(final WxPbTempMsgInt wxPbTempMsgInt) {
        this.wxPbTempMsgInt = wxPbTempMsgInt;
        return this;
    }

    /**
     * 设置不同内容的消息数据
     *
     * @param msgValueDos 不同内容的消息数据
     * @return 当前实例
     */
    public WxPbTempMsgSendReq setMsgValueDos(final WxMsgValueDo[] msgValueDos) {
        // The array is stored as given, not copied, so later changes by the caller show up here.
        this.msgValueDos = msgValueDos;
        return this;
    }

    /**
     * 设置标题数据
     *
     * @param titleDatas 标题数据
     * @return 当前实例
     */
    public WxPbTempMsgSendReq setTitleDatas(final Object[] titleDatas) {
        // Stored by reference like the other arrays; a null simply leaves the title data unset.
        this.titleDatas = titleDatas;
        return this;
    }

    /**
     * 设置备注数据
     *
     * @param remarkDatas 备注数据
     * @return 当前实例
     */
    public WxPbTempMsgSendReq setRemarkDatas(final Object[] remarkDatas) {
        this.remarkDatas = remarkDatas;
        return this;
    }
}
