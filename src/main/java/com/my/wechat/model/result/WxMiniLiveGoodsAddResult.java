package com.my.wechat.model.result;

import com.my.wechat.model.WechatBaseResult;

/**
 * 添加商品
 */
public class WxMiniLiveGoodsAddResult extends WechatBaseResult {
}
