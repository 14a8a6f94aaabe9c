package com.my.wechat.model.result;

import com.my.wechat.model.WechatBaseResult;

/**
 * 移除商品
 */
public class WxMiniLiveDeleteResult extends WechatBaseResult {
}
