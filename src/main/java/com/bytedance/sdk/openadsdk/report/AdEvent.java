/*
 * Describes one ad event as nullable text fields plus extra JSON and an optional listener, all
 * filled through Builder. create sets the network type from the current connection and returns the
 * event for the caller to pass to EventManager.add. Builder.send instead attaches a listener and
 * queues the event itself. toJson produces the upload body.
 */
package com.bytedance.sdk.openadsdk.report;

import android.content.Context;

import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.openadsdk.core.CoreServices;
import com.bytedance.sdk.openadsdk.report.listener.EventListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一条广告事件
 */
public class AdEvent {

    private String tag;
    private String label;
    private String adId;
    private String extId;
    private String source;
    private String networkType;
    private String timeValue;
    private String trackingData;
    private JSONObject extra;
    private EventListener listener;

    public static AdEvent create(Context context, String tag, String label, String adId, JSONObject extra) {
        // The network code becomes text, for example Wi-Fi gives "1" and no connection gives "0".
        // Fields that create does not set stay null.
        return new Builder().networkType(String.valueOf(NetworkUtils.getNetworkType(context)))
                .tag(tag).label(label).adId(adId).extra(extra).event;
    }

    public EventListener getListener() {
        return listener;
    }

    /**
     * 上传用的 JSON
     */
    public JSONObject toJson() throws JSONException {
        // putOpt skips null values, so unset fields are left out of the JSON rather than written
        // as null.
        JSONObject json = new JSONObject();
        json.putOpt("tag", tag);
        json.putOpt("label", label);
        json.putOpt("ad_id", adId);
        json.putOpt("ext_id", extId);
        json.putOpt("source", source);
        json.putOpt("network_type", networkType);
        json.putOpt("time_value", timeValue);
        json.putOpt("tracking_data", trackingData);
        json.putOpt("extra", extra);
        return json;
    }

    public static class Builder {

        /**
         * Each builder owns one event, and every setter writes straight into it. Using a builder
         * again after sending therefore changes an event that is already queued.
         */
        private final AdEvent event = new AdEvent();

        public Builder tag(String tag) {
            event.tag = tag;
            return this;
        }

        public Builder label(String label) {
            event.label = label;
            return this;
        }

        public Builder adId(String adId) {
            event.adId = adId;
            return this;
        }

        public Builder extId(String extId) {
            event.extId = extId;
            return this;
        }

        public Builder source(String source) {
            event.source = source;
            return this;
        }

        public Builder networkType(String networkType) {
            event.networkType = networkType;
            return this;
        }

        public Builder timeValue(String timeValue) {
            event.timeValue = timeValue;
            return this;
        }

        public Builder trackingData(String trackingData) {
            event.trackingData = trackingData;
            return this;
        }

        public Builder extra(JSONObject extra) {
            event.extra = extra;
            return this;
        }

        /**
         * 交给事件管理器上传，listener 可为 null
         */
        public void send(EventListener listener) {
            // The listener may be null. EventManager checks for that before calling back.
            event.listener = listener;
            CoreServices.getEventManager().add(event);
        }
    }
}
