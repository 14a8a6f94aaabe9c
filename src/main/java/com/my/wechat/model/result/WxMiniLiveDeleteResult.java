package com.my.wechat.model.result;

import com.my.wechat.model.WechatBaseResult;

/**
 * 删除直播间
 */
public class WxMiniLiveDeleteResult extends WechatBaseResult {
}
