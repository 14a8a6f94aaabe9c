package com.my.wechat.model.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.io.Serializable;

/**
 * 模板消息跳转的小程序
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class WxMiniProgramDto implements Serializable {

    /** 所需跳转到的小程序appid */
    @JSONField(name = "appid")
    private String appId;
    /** 所需跳转到小程序的具体页面路径 */
    @JSONField(name = "pagepath")
    private String pagePath;
}
