/*
 * Sends one HTTP request and reports success as a boolean. EventManager posts JSON bodies through
 * it, and TrackingSender sends body-less GETs.
 */
package com.bytedance.sdk.openadsdk.utils;

import com.bytedance.sdk.component.utils.Logger;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 事件上报与监测请求共用的 HTTP 工具
 */
public class HttpUtils {

    /**
     * Applied separately to connecting and to reading, so one request can take up to about 20
     * seconds.
     */
    private static final int TIMEOUT_MILLIS = 10000;

    /**
     * 发送请求，body 非空时以 JSON 写出；返回服务端是否以 2xx 应答
     */
    public static boolean request(String method, String url, String body) {
        HttpURLConnection conn = null;
        try {
            // A malformed URL throws MalformedURLException, which is an IOException, so it too
            // ends as false.
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(TIMEOUT_MILLIS);
            conn.setReadTimeout(TIMEOUT_MILLIS);
            if (body != null) {
                // Output must be enabled before getOutputStream is called. A null body sends no
                // content.
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Waits for the reply. For example, 204 counts as success, while 404 or 500 do not.
            int code = conn.getResponseCode();
            return code >= 200 && code < 300;
        } catch (IOException e) {
            Logger.error(e.toString());
            return false;
        } finally {
            if (conn != null) {
                // Runs on every path, including errors, so the connection is always released.
                conn.disconnect();
            }
        }
    }
}
