/*
 * Pairs a URL list with a retry flag. Instances come only from create and are consumed by
 * TrackingSender.
 */
package com.bytedance.sdk.openadsdk.tracking;

import java.util.List;

/**
 * 一组待发送的监测请求
 */
public class TrackingRequests {

    private final List<String> urls;
    private final boolean retry;

    private TrackingRequests(List<String> urls, boolean retry) {
        // The list is kept by reference, so later changes by the caller show through.
        this.urls = urls;
        this.retry = retry;
    }

    /**
     * @param retry 失败的请求是否再试一次
     */
    public static TrackingRequests create(List<String> urls, boolean retry) {
        return new TrackingRequests(urls, retry);
    }

    public List<String> getUrls() {
        return urls;
    }

    public boolean isRetry() {
        return retry;
    }
}
