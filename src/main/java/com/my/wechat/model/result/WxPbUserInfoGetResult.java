package com.my.wechat.model.result;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.model.WechatBaseResult;
import lombok.Getter;
import lombok.Setter;

/**
 * 获取用户基本信息
 */
@Getter
@Setter
public class WxPbUserInfoGetResult extends WechatBaseResult {

    /** 是否订阅该公众号，0未关注 */
    private Integer subscribe;
    /** 用户openId */
    @JSONField(name = "openid")
    private String openId;
    /** 昵称 */
    private String nickname;
    /** 语言 */
    private String language;
    /** 头像 */
    @JSONField(name = "headimgurl")
    private String headImgUrl;
    /** 关注时间（时间戳） */
    @JSONField(name = "subscribe_time")
    private Long subscribeTime;
    /** 用户unionId */
    @JSONField(name = "unionid")
    private String unionId;
    /** 备注 */
    private String remark;
    /** 关注的渠道来源 */
    @JSONField(name = "subscribe_scene")
    private String subscribeScene;
    /** 二维码扫码场景描述 */
    @JSONField(name = "qr_scene_str")
    private String qrSceneStr;
}
