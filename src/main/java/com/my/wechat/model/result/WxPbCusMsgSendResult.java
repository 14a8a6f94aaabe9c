package com.my.wechat.model.result;

import com.my.wechat.model.WechatBaseResult;

/**
 * 公众号消息回复发送结果
 */
public class WxPbCusMsgSendResult extends WechatBaseResult {
}
