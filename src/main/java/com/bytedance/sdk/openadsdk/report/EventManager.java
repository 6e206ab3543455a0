/*
 * Upload order follows the order of add calls. Success means HttpUtils saw a 2xx reply from a POST
 * of the event's JSON to the URL given at construction.
 */
package com.bytedance.sdk.openadsdk.report;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.utils.HttpUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;

/**
 * 事件管理：在一个后台线程上逐条上传事件，并回调结果
 */
public class EventManager {

    private final String logUrl;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public EventManager(String logUrl) {
        this.logUrl = logUrl;
    }

    public void add(AdEvent event) {
        executor.execute(() -> {
            boolean success;
            try {
                success = HttpUtils.request("POST", logUrl, event.toJson().toString());
            } catch (JSONException e) {
                Logger.error(e.toString());
                // A serialization failure reaches the listener as a failed upload instead of being
                // thrown.
                success = false;
            }
            if (event.getListener() != null) {
                // The callback runs on the worker thread, not on the caller's thread.
                event.getListener().onUploaded(success);
            }
        });
    }
}
