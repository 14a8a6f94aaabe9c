package com.my.wechat.model.result;

import com.my.wechat.model.WechatBaseResult;

/**
 * 公众号自动回复信息返回结果
 */
public class WxPbSubAutoReplyResult extends WechatBaseResult {
}
