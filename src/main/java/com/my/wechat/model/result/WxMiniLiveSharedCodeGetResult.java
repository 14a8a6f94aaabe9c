/*
 * Extends the common WeChat result with the CDN URL, page path and poster URL returned for a live
 * room's shared code.
 */
package com.my.wechat.model.result;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.model.WechatBaseResult;
import lombok.Getter;
import lombok.Setter;

/**
 * 获取直播间二维码
 */
@Getter
@Setter
public class WxMiniLiveSharedCodeGetResult extends WechatBaseResult {

    /**
     * These JSON keys keep camel case, matching the field names exactly.
     */
    @JSONField(name = "cdnUrl")
    private String cdnUrl;

    @JSONField(name = "pagePath")
    private String pagePath;

    @JSONField(name = "posterUrl")
    private String posterUrl;
}
