/*
 * Holds the scene value inside a QR code's action info.
 */
package com.my.wechat.model.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.io.Serializable;

/**
 * 公众号二维码参数
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class WxPbTicketActionInfoSceneDto implements Serializable {

    /**
     * Declared as Object, so whatever value is set is serialized as it is under the JSON key
     * scene_str.
     */
    @JSONField(name = "scene_str")
    private Object sceneStr;
}
