/*
 * Sends tracking URLs as body-less GETs through HttpUtils on one worker thread.
 */
package com.bytedance.sdk.openadsdk.tracking;

import com.bytedance.sdk.openadsdk.utils.HttpUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 在后台线程上以 GET 发送监测请求
 */
public class TrackingSender {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void send(TrackingRequests requests) {
        // A null list does nothing. An empty list queues a task that sends nothing.
        if (requests.getUrls() == null) {
            return;
        }
        executor.execute(() -> {
            for (String url : requests.getUrls()) {
                // URLs go one at a time in list order. Each gets at most two attempts, and the
                // second only if the first got no 2xx and retry is set.
                if (!HttpUtils.request("GET", url, null) && requests.isRetry()) {
                    HttpUtils.request("GET", url, null);
                }
            }
        });
    }
}
