package com.my.wechat.model.result;

import com.my.wechat.model.WechatBaseResult;

/**
 * 公众号模板消息发送结果
 */
public class WxPbTempMsgSendResult extends WechatBaseResult {
}
