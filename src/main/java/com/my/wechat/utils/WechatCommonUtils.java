/*
 * Reads an object's own non-static fields through reflection into an insertion-ordered map,
 * skipping null values, and keys each entry by the field's @JSONField name when it has one.
 */
package com.my.wechat.utils;

import com.alibaba.fastjson.annotation.JSONField;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 微信通用工具类
 */
public final class WechatCommonUtils {

    private WechatCommonUtils() {
    }

    /**
     * 将对象自身声明的字段转为Map：键为字段上@JSONField的name（没有则为字段名），值为null的字段不放入
     *
     * @param bean 对象
     * @return Map
     */
    public static Map<String, Object> beanToMap(Object bean) {
        Map<String, Object> map = new LinkedHashMap<>();
        // getDeclaredFields covers only this class's fields, so inherited ones such as a base
        // class's are left out; the map keeps whatever order getDeclaredFields returns, and Java
        // does not guarantee that order.
        for (Field field : bean.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            Object value;
            try {
                value = field.get(bean);
            } catch (IllegalAccessException e) {
                // setAccessible has already run, so this is not expected for a plain field; it is
                // rethrown unchecked so callers need no throws clause.
                throw new IllegalStateException(e);
            }
            if (value != null) {
                JSONField jsonField = field.getAnnotation(JSONField.class);
                map.put(jsonField == null ? field.getName() : jsonField.name(), value);
            }
        }
        return map;
    }
}
