/*
 * Base for each WeChat API call. A subclass names its path, its response type and its parameters,
 * and execute turns them into one HTTP exchange. execute first collects the parameters through
 * putUserParams. It then builds the URL from the wechat.api.url system property (or the public
 * host), the path and the access token. GET sends the parameters in the query string and POST
 * sends them as a JSON body; the reply is parsed into getResponseClass. The access token is the
 * only per-instance state.
 */
package com.my.wechat.utils.httputils;

import com.alibaba.fastjson.JSON;
import com.my.wechat.utils.httputils.base.HttpMethod;
import lombok.Getter;
import lombok.Setter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 微信接口请求基类
 *
 * @param <T> 返回结果类型
 */
public abstract class BaseWechatHttpRequest<T> {

    /** 微信接口地址的系统属性名，未设置时为 https://api.weixin.qq.com */
    public static final String API_URL_PROPERTY = "wechat.api.url";

    /** 客户端凭证 */
    @Getter
    @Setter
    private String accessToken;

    /**
     * 请求方式，默认POST
     *
     * @return HttpMethod
     */
    public HttpMethod getHttpMethod() {
        return HttpMethod.POST;
    }

    /**
     * 接口路径
     *
     * @return String
     */
    public abstract String getAttachUrl();

    /**
     * 返回结果类型
     *
     * @return Class
     */
    public abstract Class<T> getResponseClass();

    /**
     * 放入请求参数
     *
     * @param params 请求参数
     */
    public abstract void putUserParams(Map<String, Object> params);

    /**
     * 将用户参数放入请求参数
     *
     * @param params     请求参数
     * @param userParams 用户参数
     */
    protected void putUserParam(Map<String, Object> params, Map<String, Object> userParams) {
        // Copies every entry; a key that is already present is overwritten by the user value.
        params.putAll(userParams);
    }

    /**
     * 发送请求：GET的参数放在查询串中，POST的参数以JSON放在请求体中
     *
     * @return 微信返回结果（errcode非0时同样返回）
     * @throws IOException 网络异常
     */
    public T execute() throws IOException {
        Map<String, Object> params = new LinkedHashMap<>();
        putUserParams(params);
        // The property is read on every execute, so changing it between calls redirects later
        // requests, as the tests do.
        StringBuilder url = new StringBuilder(System.getProperty(API_URL_PROPERTY, "https://api.weixin.qq.com"))
                .append(getAttachUrl()).append("?access_token=").append(accessToken);
        boolean get = getHttpMethod() == HttpMethod.GET;
        if (get) {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                // Only values are URL-encoded, through String.valueOf. Example: openid o-alice and
                // lang en append &openid=o-alice&lang=en after the token.
                url.append('&').append(param.getKey()).append('=')
                        .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        connection.setRequestMethod(getHttpMethod().name());
        if (!get) {
            // setDoOutput must come before getOutputStream. The body is written fully before the
            // response is read.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                // An empty parameter map is still sent, as {}.
                out.write(JSON.toJSONString(params).getBytes(StandardCharsets.UTF_8));
            }
        }
        // A non-2xx status makes getInputStream throw IOException. A WeChat error sent with HTTP
        // 200 is parsed normally and leaves errcode on the result.
        try (InputStream in = connection.getInputStream()) {
            return JSON.parseObject(in, StandardCharsets.UTF_8, getResponseClass());
        }
    }
}
