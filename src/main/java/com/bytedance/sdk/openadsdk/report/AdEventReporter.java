/*
 * Builds JSON payloads for ad events from an AdModel plus caller data, and hands each one to the
 * event pipeline. Most public methods end in sendEvent, which adds the model's time and extra
 * values and sends through AdEvent.Builder with the current network type; logAdEvent does the same
 * with no caller payload. A few methods skip that path: reportResult and reportNativeAdType queue
 * an AdEvent through the event manager, reportLong goes to StatsReporter, and reportDislike goes
 * to DislikeManager. reportAdStatus, reportAdInteraction and reportPlayback also work out elapsed
 * seconds from a time string and may ping tracking URLs when the ClientConfig value is non-empty.
 * The class has no fields, so calls share no state beyond the JSONObjects and maps that callers
 * pass in.
 */
package com.bytedance.sdk.openadsdk.report;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.JProtect;
import com.bytedance.sdk.component.c.b.v;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.core.AdTracker;
import com.bytedance.sdk.openadsdk.core.ClientConfig;
import com.bytedance.sdk.openadsdk.core.CoreServices;
import com.bytedance.sdk.openadsdk.core.ReportHooks;
import com.bytedance.sdk.openadsdk.core.model.AdExtraInfo;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.stats.StatsReporter;
import com.bytedance.sdk.openadsdk.dislike.DislikeManager;
import com.bytedance.sdk.openadsdk.report.listener.EventListener;
import com.bytedance.sdk.openadsdk.tracking.TrackingRequests;
import com.bytedance.sdk.openadsdk.utils.DeviceUtils;
import com.bytedance.sdk.openadsdk.utils.TimeUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告事件上报入口
 */
public class AdEventReporter {

    // ==================== 基础上报（通用） ====================

    public static void reportDefault(Context context, AdModel adModel) {
        // Delegates with a fixed label, so the event ends up in sendEvent through reportBasic and
        // reportNonNull.
        reportBasic(context, adModel, com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc(""));
    }

    /**
     * 上报基础事件
     */
    public static void reportBasic(Context context, AdModel adModel, String label) {
        // The nested object holds a fixed string and a zero under fixed keys. Any exception is
        // swallowed, and whatever was built so far is still sent.
        JSONObject json = new JSONObject();
        try {
            JSONObject adExtra = new JSONObject();
            adExtra.putOpt(com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc(""), com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc(""));
            adExtra.putOpt(com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc(""), 0);
            json.putOpt(com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc(""), adExtra);
        } catch (Exception ignored) {
        }
        // The caller's label is passed in the tag position and a fixed string becomes the event
        // label. This argument order differs from the public signature.
        reportNonNull(context, adModel, label, com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc(""), json);
    }

    public static void reportSimple(Context context, AdModel adModel, String tag, String label) {
        // Sends no caller payload. Only the model's time and extra values that logAdEvent writes
        // go out, and logAdEvent dereferences adModel, so it must be non-null.
        logAdEvent(context, adModel, tag, label);
    }

    public static void reportPlain(Context context, AdModel adModel, String tag) {
        // Same as reportSimple, but the label is a fixed string.
        logAdEvent(context, adModel, tag, com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc(""));
    }

    /**
     * extra 为 null 时以空 JSON 上报
     */
    @JProtect
    public static void reportNonNull(Context context, AdModel adModel, String tag, String label, JSONObject extra) {
        // Replacing a null extra with an empty object means sendEvent always takes its branch that
        // adds the model's time and extra values. A non-null extra is passed through as is, so
        // sendEvent adds those keys to the caller's own object.
        sendEvent(context, adModel, tag, label, extra == null ? new JSONObject() : extra);
    }

    // ==================== 带耗时的上报 ====================

    /**
     * 上报带耗时的事件
     * @param duration 耗时，上限 600000
     */
    public static void reportDuration(Context context, AdModel adModel, String label, long duration) {
        // The payload has the same shape as reportBasic, plus the ad type in the nested object and
        // the capped duration at the top level.
        JSONObject json = new JSONObject();
        try {
            JSONObject adExtra = new JSONObject();
            adExtra.putOpt(com.bytedance.sdk.component.c.b.a.e.g.g1648021217653dc(""), com.bytedance.sdk.component.c.b.a.e.g.g1648021217653dc(""));
            adExtra.putOpt(com.bytedance.sdk.component.c.b.a.e.g.g1648021217653dc(""), 0);
            // With a null adModel this throws inside the try. The catch skips the remaining puts,
            // and sendEvent then drops the event because the model is null.
            adExtra.putOpt(com.bytedance.sdk.component.c.b.a.e.g.g1648021217653dc(""), adModel.getType());
            json.putOpt(com.bytedance.sdk.component.c.b.a.e.g.g1648021217653dc(""), adExtra);
            // The duration is capped at 600000. For example, 750000 is sent as 600000, while 1200
            // and any negative value pass unchanged.
            json.put(com.bytedance.sdk.component.c.b.a.e.g.g1648021217653dc(""), Math.min(duration, 600000L));
        } catch (Exception ignored) {
        }
        reportNonNull(context, adModel, label, com.bytedance.sdk.component.c.b.a.e.g.g1648021217653dc(""), json);
    }

    // ==================== 带结果的上报 ====================

    /**
     * 上报带成功/失败结果的事件
     */
    public static void reportResult(Context context, AdModel adModel, String label, long duration, boolean isSuccess) {
        // The result code is 1 for success and 2 for failure. It is written into an inner object
        // that is stored as a JSON string, not as a nested object.
        JSONObject data = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            data.put(com.bytedance.sdk.component.c.b.s.s1648021217660dc(""), isSuccess ? 1 : 2);
            json.put(com.bytedance.sdk.component.c.b.s.s1648021217660dc(""), data.toString());
            json.put(com.bytedance.sdk.component.c.b.s.s1648021217660dc(""), duration);
        } catch (Throwable e) {
            Logger.error(e.toString());
        }
        // This path goes around sendEvent, so no network type and no model time or extra values
        // are added. adModel must be non-null because getAdId is called with no guard.
        AdEvent event = AdEvent.create(context, label, com.bytedance.sdk.component.c.b.s.s1648021217660dc(""), adModel.getAdId(), json);
        // The event is queued through the event manager from CoreServices rather than sent by
        // AdEvent.Builder.
        CoreServices.getEventManager().add(event);
    }

    // ==================== 带扩展字段上报 ====================

    /**
     * 带 Map 扩展字段与回调参数的上报
     */
    public static void reportWithParams(Context context, AdModel adModel, String tag, String label, long duration, int code, Map<String, Object> extraParams, ReportParams params) {
        // extra gets the duration and a code at its top level. extraFields collects the map
        // entries and any ReportParams output, and is then stored in extra as a single string.
        JSONObject extra = new JSONObject();
        JSONObject extraFields = new JSONObject();
        try {
            extra.put(com.bytedance.sdk.component.c.b.a.e.g.g1648021217653dc(""), duration);
            extra.put(com.bytedance.sdk.component.c.b.a.e.g.g1648021217653dc(""), code);
            if (extraParams != null) {
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    // JSONObject.put replaces an existing key, so duplicate keys keep the last
                    // value the iterator yields.
                    extraFields.put(entry.getKey(), entry.getValue());
                }
            }
            // Calling equals on the fixed strings means a null label simply fails the test.
            // ReportParams only contributes for these two labels.
            if (com.bytedance.sdk.component.c.b.a.e.g.g1648021217653dc("").equals(label) || com.bytedance.sdk.component.c.b.s.s1648021217660dc("").equals(label)) {
                if (params != null) {
                    // fill runs after the map copy, so it writes into extraFields with the map
                    // entries already present.
                    params.fill(extraFields);
                }
            }
            // The nested data is serialized to a string. If an earlier put throws JSONException,
            // this step is skipped and the event goes out without it.
            extra.put(com.bytedance.sdk.component.c.b.a.e.g.g1648021217653dc(""), extraFields.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(context, adModel, tag, label, extra);
    }

    /**
     * 带自定义 JSON 字段的上报（先写耗时，再写 extra）
     */
    public static void reportWithExtra(Context context, AdModel adModel, String tag, String label, long duration, JSONObject extra) {
        JSONObject wrapper = new JSONObject();
        // Nothing is sent when context, adModel or extra is null, and the call returns silently.
        if (context != null && adModel != null && extra != null) {
            try {
                // The duration goes in first and then the extra as a string.
                // reportExtraWithDuration writes the same two values in the opposite order.
                wrapper.put(com.bytedance.sdk.component.c.a.l.l1648021217706dc(""), duration);
                wrapper.put(com.bytedance.sdk.component.c.a.l.l1648021217706dc(""), extra.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendEvent(context, adModel, tag, label, wrapper);
        }
    }

    /**
     * 带自定义 JSON 字段的上报（先写 extra，再写耗时）
     */
    public static void reportExtraWithDuration(Context context, AdModel adModel, String tag, String label, JSONObject extra, long duration) {
        // Same guard and fields as reportWithExtra. The extra string is written before the
        // duration, so the serialized key order differs.
        if (context != null && adModel != null && extra != null) {
            JSONObject wrapper = new JSONObject();
            try {
                wrapper.put(com.bytedance.sdk.component.c.a.l.l1648021217706dc(""), extra.toString());
                wrapper.put(com.bytedance.sdk.component.c.a.l.l1648021217706dc(""), duration);
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendEvent(context, adModel, tag, label, wrapper);
        }
    }

    /**
     * Unlike reportWithExtra, the extra is stored as a nested object, not a string, and a null
     * extra still sends the duration.
     */
    public static void reportDurationJson(Context context, AdModel adModel, String tag, String label, long duration, JSONObject extra) {
        JSONObject json = new JSONObject();
        try {
            json.put(com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc(""), duration);
            if (extra != null) {
                json.putOpt(com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc(""), extra);
            }
        } catch (Exception ignored) {
        }
        // The log is written before sendEvent adds the model's time and extra values to this same
        // object, so the logged text does not contain them.
        Logger.debug(com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc(""),
                com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc("") + json.toString());
        sendEvent(context, adModel, tag, label, json);
    }

    /**
     * extra 非空时包装为字符串上报，否则只带基础字段上报
     */
    public static void reportJson(Context context, AdModel adModel, String tag, String label, JSONObject extra) {
        // A non-null extra is stored as a string and sent through sendEvent. A null extra falls
        // back to logAdEvent, which needs a non-null adModel.
        if (extra != null) {
            JSONObject json = new JSONObject();
            try {
                json.put(com.bytedance.sdk.component.c.b.g.g1648021217682dc(""), extra.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sendEvent(context, adModel, tag, label, json);
        } else {
            logAdEvent(context, adModel, tag, label);
        }
        // This runs after either branch. For one fixed label, AdTracker.onKeyEvent is called even
        // when sendEvent dropped a null model.
        if (com.bytedance.sdk.component.c.b.g.g1648021217682dc("").equals(label)) {
            AdTracker.onKeyEvent(adModel);
        }
    }

    /**
     * Unlike reportJson, a null extra still goes through sendEvent with an empty payload instead
     * of logAdEvent.
     */
    public static void reportJsonWrapped(Context context, AdModel adModel, String tag, String label, JSONObject extra) {
        JSONObject json = new JSONObject();
        if (extra != null) {
            try {
                json.put(v.v1648021217664dc(""), extra.toString());
            } catch (Exception ignored) {
            }
        }
        sendEvent(context, adModel, tag, label, json);
    }

    // ==================== Map 上报 ====================

    /**
     * 上报 Map 数据
     */
    public static void reportMap(Context context, AdModel adModel, String tag, String label, Map<String, Object> map) {
        // The names are swapped compared with the other map methods: json collects the entries and
        // extra is the object sent, holding json as a string under a fixed key.
        JSONObject json = new JSONObject();
        JSONObject extra = new JSONObject();
        try {
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    // Map values go through JSONObject.put, and the Throwable catch below means
                    // any failure still sends the event with whatever extra holds.
                    json.put(entry.getKey(), entry.getValue());
                }
            }
            extra.put(com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc(""), json.toString());
        } catch (Throwable e) {
            Logger.error(e.toString());
        }
        sendEvent(context, adModel, tag, label, extra);
    }

    /**
     * Same shape as reportMap: the map entries become one string under a fixed key. Only
     * JSONException is caught here.
     */
    public static void reportMapEntries(Context context, AdModel adModel, String tag, String label, Map<String, Object> map) {
        JSONObject json = new JSONObject();
        JSONObject extra = new JSONObject();
        try {
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    extra.put(entry.getKey(), entry.getValue());
                }
            }
            json.put(com.bytedance.sdk.component.c.b.a.b.e.e1648021217704dc(""), extra.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(context, adModel, tag, label, json);
    }

    /**
     * Same shape as reportMapEntries. Only the key lookup differs.
     */
    public static void reportMapData(Context context, AdModel adModel, String tag, String label, Map<String, Object> map) {
        JSONObject json = new JSONObject();
        JSONObject extra = new JSONObject();
        try {
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    extra.put(entry.getKey(), entry.getValue());
                }
            }
            json.put(com.bytedance.sdk.component.e.c.d.d1648021217596dc(""), extra.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(context, adModel, tag, label, json);
    }

    /**
     * Same shape again. The inner object is scoped to the try, and only JSONException is caught.
     */
    public static void reportFilterMap(Context context, AdModel adModel, String tag, String label, Map<String, Object> map) {
        JSONObject json = new JSONObject();
        try {
            JSONObject extra = new JSONObject();
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    extra.put(entry.getKey(), entry.getValue());
                }
            }
            json.put(com.bytedance.sdk.component.c.b.a.e.f.f1648021217679dc(""), extra.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(context, adModel, tag, label, json);
    }

    /**
     * Same shape as reportFilterMap, but any Exception is swallowed and the event is still sent.
     */
    public static void reportMapFallback(Context context, AdModel adModel, String tag, String label, Map<String, Object> map) {
        JSONObject json = new JSONObject();
        try {
            JSONObject extra = new JSONObject();
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    extra.put(entry.getKey(), entry.getValue());
                }
            }
            json.put(v.v1648021217664dc(""), extra.toString());
        } catch (Exception ignored) {
        }
        sendEvent(context, adModel, tag, label, json);
    }

    /**
     * Gets the context from CoreServices and merges device info with the map into one string
     * field. A null or empty map sends only base fields through logAdEvent.
     */
    @JProtect
    public static void reportMapOnly(AdModel adModel, String tag, Map<String, Object> map) {
        Context context = CoreServices.getContext();
        JSONObject extra = new JSONObject();
        if (map != null && map.size() > 0) {
            try {
                JSONObject merged = new JSONObject();
                // Device info is written first, so a map entry with the same key replaces it in
                // the loop below.
                merged.put(com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc(""), DeviceUtils.getDeviceInfo(context).toString());
                // 该键的值从 map 中移除，单独作为数值字段上报
                Object duration = map.remove(com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc(""));
                // The removed key is already gone, so it never appears in merged.
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    merged.put(entry.getKey(), entry.getValue());
                }
                // Only a Long counts. An int put into a Map<String, Object> is boxed as Integer,
                // so a value of 5 is sent as 0, and so is a missing key.
                if (duration instanceof Long) {
                    extra.put(com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc(""), duration);
                } else {
                    extra.put(com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc(""), 0);
                }
                // If an earlier step threw, for example because remove on an unmodifiable map
                // threw, this line is skipped and the event is sent with whatever extra held at
                // that point.
                extra.put(com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc(""), merged.toString());
            } catch (Exception ignored) {
            }
            sendEvent(context, adModel, tag, com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc(""), extra);
        } else {
            logAdEvent(context, adModel, tag, com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc(""));
        }
    }

    public static void reportMapDefault(AdModel adModel, String tag, Map<String, Object> map) {
        // Passing -1 tells reportTimeWithMap not to write a duration.
        reportTimeWithMap(adModel, tag, -1, map);
    }

    // ==================== 带两个时间值的上报 ====================

    /**
     * 合并 extra 中的字段后上报
     */
    @JProtect
    public static void reportPlayback(AdModel adModel, String source, String tag, String label, long duration, long playTime, JSONObject extra) {
        // Parses a string already stored in extra as a JSON object, adds device info to it except
        // for one fixed label, and writes it back as a string. The same extra object is modified
        // in place.
        if (extra != null) {
            try {
                String existingExtra = extra.optString(v.v1648021217664dc(""), null);
                // A stored string that is not valid JSON throws JSONException. The catch skips the
                // rest of the block, and the unmodified extra is still sent below.
                JSONObject newExtra = existingExtra != null ? new JSONObject(existingExtra) : new JSONObject();
                if (!v.v1648021217664dc("").equals(label)) {
                    newExtra.put(v.v1648021217664dc(""), DeviceUtils.getDeviceInfo(CoreServices.getContext()).toString());
                }
                extra.put(v.v1648021217664dc(""), newExtra.toString());
                // The tag is also written into the payload, in addition to being set on the
                // builder.
                extra.put(v.v1648021217664dc(""), tag);
                // Only for this fixed label: fire the key-event hook, record the elapsed seconds
                // and ping the interaction URLs.
                if (v.v1648021217664dc("").equals(label)) {
                    AdTracker.onKeyEvent(adModel);
                    String timeValue = extra.optString(v.v1648021217664dc(""));
                    // currentTimeMillis() / 1000 is long division, giving whole seconds. For
                    // example, 125900 ms gives 125, and a parsed value of 100 gives 25. A zero or
                    // negative difference is stored as 0.
                    float elapsed = System.currentTimeMillis() / 1000
                            - TimeUtils.parseSeconds(timeValue);
                    extra.putOpt(v.v1648021217664dc(""), elapsed > 0 ? elapsed : 0);
                    // Interaction pings require both a non-empty ClientConfig value and a non-null
                    // model.
                    if (!TextUtils.isEmpty(ClientConfig.getValue(CoreServices.getContext()))
                            && adModel != null) {
                        List<String> pings = adModel.getInteractionUrls();
                        CoreServices.getTrackingSender().send(TrackingRequests.create(pings, true));
                    }
                }
            } catch (JSONException e) {
                // silent
            }
        }

        // duration is sent in the adId slot and playTime in the extId slot, each as a string (3000
        // becomes "3000"). adModel is dereferenced here with no guard, and no network type is set.
        new AdEvent.Builder().source(source)
                .tag(tag).label(label)
                .adId(String.valueOf(duration)).extId(String.valueOf(playTime))
                .trackingData(adModel.getTrackingData()).extra(extra).send(null);

        if (Logger.isDebug()) {
            Logger.debug(v.v1648021217664dc(""), v.v1648021217664dc(""));
        }
    }

    // ==================== 时间戳上报 ====================

    /**
     * 上报时间戳事件
     */
    public static void reportTimeStamp(AdModel adModel, String label) {
        // The current epoch milliseconds go into an inner object, which is stored as a string. The
        // caller's label is used as the tag and a fixed string as the label.
        JSONObject json = new JSONObject();
        JSONObject extra = new JSONObject();
        try {
            extra.put(com.bytedance.sdk.component.c.b.a.e.f.f1648021217679dc(""), System.currentTimeMillis());
            json.put(com.bytedance.sdk.component.c.b.a.e.f.f1648021217679dc(""), extra.toString());
        } catch (Exception ignored) {
        }
        sendEvent(CoreServices.getContext(), adModel, label, com.bytedance.sdk.component.c.b.a.e.f.f1648021217679dc(""), json);
    }

    /**
     * Unlike reportTimeStamp, the value is written directly at the top level, not inside a string.
     */
    public static void reportTimeValue(AdModel adModel, String label, long duration) {
        JSONObject json = new JSONObject();
        try {
            json.put(com.bytedance.sdk.component.c.b.a.e.f.f1648021217679dc(""), duration);
        } catch (Exception ignored) {
        }
        sendEvent(CoreServices.getContext(), adModel, label, com.bytedance.sdk.component.c.b.a.e.f.f1648021217679dc(""), json);
    }

    // ==================== 按条件上报 ====================

    /**
     * 参数启用时才上报
     */
    @JProtect
    public static void reportWithCondition(String tag, AdModel adModel, String label, ReportParams params) {
        // Sends only when the model and params are present and params reports itself enabled.
        // Otherwise it returns without logging.
        if (adModel == null || params == null || !params.isEnabled()) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put(com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc(""), tag);
            if (params != null && params.getData() != null) {
                // The params data is optional and is stored as its string form.
                json.put(com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc(""), params.getData().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The caller's label becomes the event tag, and a fixed string is the label.
        sendEvent(CoreServices.getContext(), adModel, label,
                com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc(""), json);
    }

    // ==================== 无操作 ====================

    /**
     * 无操作
     */
    public static void reportNoop(AdModel adModel) {
        // intentional no-op
    }

    // ==================== 内部工具方法 ====================

    /**
     * 只带基础字段构建并上报事件
     */
    @JProtect
    private static void logAdEvent(Context context, AdModel adModel, String tag, String label) {
        // putOpt writes nothing for a null value, so a model without a time or extra value just
        // leaves those keys out.
        JSONObject json = new JSONObject();
        try {
            // Only JSONException is caught, so a null adModel makes this method throw. Callers
            // must pass a non-null model.
            json.putOpt(com.bytedance.sdk.component.c.b.a.e.g.g1648021217653dc(""), adModel.getTimeValue());
            json.putOpt(com.bytedance.sdk.component.c.b.a.e.g.g1648021217653dc(""), adModel.getExtraValue());
        } catch (JSONException ignored) {
        }
        // The network type is read from the context at send time and sent as its string form. No
        // listener is attached.
        new AdEvent.Builder().networkType(String.valueOf(NetworkUtils.getNetworkType(context)))
                .tag(tag).label(label).adId(adModel.getAdId()).trackingData(adModel.getTrackingData())
                .extra(json).send(null);
        if (Logger.isDebug()) {
            Logger.debug(com.bytedance.sdk.component.c.b.a.e.g.g1648021217653dc(""), com.bytedance.sdk.component.c.b.a.e.g.g1648021217653dc("")
                    + tag + com.bytedance.sdk.component.c.b.a.e.g.g1648021217653dc("") + label + com.bytedance.sdk.component.c.b.a.e.g.g1648021217653dc("") + adModel.getAdId());
        }
    }

    /**
     * 统一的 send 方法，支持扩展字段注入
     */
    @JProtect
    private static void sendEvent(Context context, AdModel adModel, String tag, String label, JSONObject extra) {
        // A null model drops the event silently. This is why several public methods accept a null
        // adModel without failing.
        if (adModel == null) {
            return;
        }
        try {
            // The model's time and extra values are added to the caller's object in place, and
            // putOpt skips null values.
            if (extra != null) {
                extra.putOpt(com.bytedance.sdk.component.c.a.t.t1648021217677dc(""), adModel.getTimeValue());
                extra.putOpt(com.bytedance.sdk.component.c.a.t.t1648021217677dc(""), adModel.getExtraValue());
            } else {
                // A null extra is only logged, and the event is still sent below with a null
                // extra.
                Logger.debug(com.bytedance.sdk.component.c.a.t.t1648021217677dc(""), com.bytedance.sdk.component.c.a.t.t1648021217677dc(""));
            }
        } catch (JSONException ignored) {
        }
        new AdEvent.Builder().networkType(String.valueOf(NetworkUtils.getNetworkType(context))).tag(tag).label(label).adId(adModel.getAdId()).trackingData(adModel.getTrackingData()).extra(extra).send(null);
        if (Logger.isDebug()) {
            Logger.debug(com.bytedance.sdk.component.c.a.t.t1648021217677dc(""), com.bytedance.sdk.component.c.a.t.t1648021217677dc("") + tag + com.bytedance.sdk.component.c.a.t.t1648021217677dc("") + label + com.bytedance.sdk.component.c.a.t.t1648021217677dc("") + adModel.getAdId());
        }
    }

    // ==================== 广告状态上报 ====================

    @JProtect
    public static void reportAdStatus(Context context, AdModel adModel, String tag, Map<String, Object> data, Double lotteryResult) {
        // beforeStatusReport runs first and ReportHooks.afterStatusReport runs last, bracketing
        // the whole report. adModel is dereferenced with no null check, so it must be non-null.
        AdTracker.beforeStatusReport(adModel);

        // A null context falls back to the one held by CoreServices, which is used for the network
        // type.
        if (context == null) {
            context = CoreServices.getContext();
        }
        JSONObject extraFields = new JSONObject();
        try {
            JSONObject extra = new JSONObject();
            if (data != null) {
                for (Map.Entry<String, Object> entry : data.entrySet()) {
                    extra.put(entry.getKey(), entry.getValue());
                }
            }
            // Type and subtype are written after the caller's data, so they replace any entries
            // with the same keys.
            extra.put(com.bytedance.sdk.component.c.b.a.b.e.e1648021217704dc(""), adModel.getType());
            extra.put(com.bytedance.sdk.component.c.b.a.b.e.e1648021217704dc(""), adModel.getSubType());
            extraFields.put(com.bytedance.sdk.component.c.b.a.b.e.e1648021217704dc(""), extra.toString());
            extraFields.putOpt(com.bytedance.sdk.component.c.b.a.b.e.e1648021217704dc(""), adModel.getTimeValue());
            // 当前秒数与时间值之差，非正数时记为 0
            float elapsed = System.currentTimeMillis() / 1000
                            - TimeUtils.parseSeconds(adModel.getTimeValue());
            extraFields.putOpt(com.bytedance.sdk.component.c.b.a.b.e.e1648021217704dc(""), elapsed > 0 ? elapsed : 0);
            extraFields.putOpt(com.bytedance.sdk.component.c.b.a.b.e.e1648021217704dc(""), adModel.getExtraValue());
            String priceText = adModel.getPriceText();
            if (!TextUtils.isEmpty(priceText)) {
                try {
                    // The price string is scaled by 100000 and rounded. For example, "0.0125"
                    // gives 1250. Text that does not parse, such as "abc", throws, and 0 is
                    // written instead.
                    extraFields.put(com.bytedance.sdk.component.c.b.a.b.e.e1648021217704dc(""), Math.round(Float.parseFloat(priceText) * 100000));
                } catch (Throwable e) {
                    extraFields.put(com.bytedance.sdk.component.c.b.a.b.e.e1648021217704dc(""), 0);
                    e.printStackTrace();
                }
            }
            if (adModel.getExtraMap() != null) {
                try {
                    Object lotteryMode = adModel.getExtraMap().get(com.bytedance.sdk.component.c.b.a.b.e.e1648021217704dc(""));
                    // Only a mode whose string form parses to the int 2 applies. "2.0" throws, and
                    // the Throwable catch skips the lottery field without any log.
                    if (lotteryMode != null && Integer.parseInt(lotteryMode.toString()) == 2) {
                        if (lotteryResult != null) {
                            // An explicit lotteryResult wins over the value saved in the extra
                            // map. For example, 0.35 is sent as 35000.
                            extraFields.put(com.bytedance.sdk.component.c.b.a.b.e.e1648021217704dc(""), Math.round(lotteryResult * 100000));
                        } else {
                            Object savedLotteryResult = adModel.getExtraMap().get(com.bytedance.sdk.component.c.b.a.b.e.e1648021217704dc(""));
                            if (savedLotteryResult != null) {
                                extraFields.put(com.bytedance.sdk.component.c.b.a.b.e.e1648021217704dc(""), Math.round(Double.parseDouble(savedLotteryResult.toString()) * 100000));
                            }
                        }
                    }
                } catch (Throwable e) {
                }
            }
        } catch (JSONException e) {
            // ignored
        }
        // The label is a fixed string and the caller's tag is used as the event tag.
        new AdEvent.Builder().networkType(String.valueOf(NetworkUtils.getNetworkType(context))).tag(tag).label(com.bytedance.sdk.component.c.b.a.b.e.e1648021217704dc("")).adId(adModel.getAdId()).trackingData(adModel.getTrackingData()).extra(extraFields).send(null);
        // Status URLs are pinged only when the ClientConfig value is non-empty.
        if (!TextUtils.isEmpty(ClientConfig.getValue(CoreServices.getContext()))) {
            List<String> pings = adModel.getStatusUrls();
            CoreServices.getTrackingSender().send(TrackingRequests.create(pings, true));
        }
        if (Logger.isDebug()) {
            Logger.debug(com.bytedance.sdk.component.c.b.a.b.e.e1648021217704dc(""), com.bytedance.sdk.component.c.b.a.b.e.e1648021217704dc("") + adModel.getAdId());
        }
        ReportHooks.afterStatusReport();
    }

    // ==================== 独立上报 ====================

    public static void reportLong(Context context, String label, long value) {
        // Goes straight to StatsReporter, without AdEvent and without any model fields.
        StatsReporter.report(context, label, value);
    }

    // ==================== 广告交互上报 ====================

    @JProtect
    public static void reportAdInteraction(Context context, String tag, AdModel adModel, AdExtraInfo extra,
                                           String label, boolean isClick, Map<String, Object> params, int adType) {
        // A null context falls back to CoreServices. adModel must be non-null because it is
        // dereferenced with no guard.
        if (context == null) {
            context = CoreServices.getContext();
        }
        JSONObject extraFields = new JSONObject();
        try {
            // Without AdExtraInfo no nested info is written, but the time fields below are still
            // added.
            if (extra != null) {
                JSONObject info = extra.toJson();
                info.put(com.bytedance.sdk.component.c.b.a.b.e.e1648021217704dc(""), isClick);
                // The ad type argument is recorded only when it is 1 or 2.
                if (adType >= 1 && adType <= 2) {
                    info.put(com.bytedance.sdk.component.c.b.a.b.e.e1648021217704dc(""), adType);
                }
                if (params != null) {
                    for (Map.Entry<String, Object> entry : params.entrySet()) {
                        // Params go in after the click flag and ad type, so they replace those
                        // keys if they clash. The model type written next replaces any param with
                        // its key.
                        info.put(entry.getKey(), entry.getValue());
                    }
                }
                info.put(com.bytedance.sdk.component.c.b.a.b.e.e1648021217704dc(""), adModel.getType());
                extraFields.put(com.bytedance.sdk.component.c.b.a.b.e.e1648021217704dc(""), info.toString());
            }
            extraFields.putOpt(com.bytedance.sdk.component.c.b.a.b.e.e1648021217704dc(""), adModel.getTimeValue());
            // Same whole-second difference as in reportAdStatus. A zero or negative result is
            // stored as 0.
            float elapsed = System.currentTimeMillis() / 1000
                    - TimeUtils.parseSeconds(adModel.getTimeValue());
            extraFields.putOpt(com.bytedance.sdk.component.c.b.a.b.e.e1648021217704dc(""), elapsed > 0 ? elapsed : 0);
            extraFields.putOpt(com.bytedance.sdk.component.c.b.a.b.e.e1648021217704dc(""), adModel.getExtraValue());
        } catch (JSONException e) {
        }
        // The builder receives label as the event tag and tag as the event label. tag is also the
        // value compared in the two checks below.
        new AdEvent.Builder().networkType(String.valueOf(NetworkUtils.getNetworkType(context))).tag(label).label(tag).adId(adModel.getAdId()).trackingData(adModel.getTrackingData()).extra(extraFields).send(null);
        // Interaction URLs are pinged only when the ClientConfig value is non-empty and tag equals
        // a fixed string.
        if (!TextUtils.isEmpty(ClientConfig.getValue(CoreServices.getContext())) && com.bytedance.sdk.component.c.b.a.b.e.e1648021217704dc("").equals(tag)) {
            List<String> pings = adModel.getInteractionUrls();
            CoreServices.getTrackingSender().send(TrackingRequests.create(pings, true));
        }
        if (Logger.isDebug()) {
            Logger.debug(com.bytedance.sdk.component.c.b.a.b.e.e1648021217704dc(""), tag + com.bytedance.sdk.component.c.b.a.b.e.e1648021217704dc("") + adModel.getAdId());
        }
        // The key-event hook runs only for a tag equal to a fixed string, after the event has been
        // sent.
        if (com.bytedance.sdk.component.c.b.a.b.e.e1648021217704dc("").equals(tag)) {
            AdTracker.onKeyEvent(adModel);
        }
    }

    // ==================== 其他上报 ====================

    /**
     * 提交不感兴趣原因
     */
    public static void reportDislike(AdModel adModel, List<FilterWord> words) {
        // Dislike words go to the DislikeManager singleton. The model is used here only for the
        // debug log.
        DislikeManager.getInstance().submit(adModel, words);
        if (Logger.isDebug()) {
            Logger.debug(com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc(""),
                    com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc("") + adModel.getAdId());
        }
    }

    /**
     * 带回调的上报，adModel 为 null 时不上报
     */
    public static void reportWithListener(AdModel adModel, String tag, String label, JSONObject extra,
                                          ReportParams params, EventListener listener) {
        // No network type is set and the model's extra value is not added. Instead the model's
        // time value goes to the builder, and the listener is passed to send.
        if (adModel == null) {
            return;
        }
        new AdEvent.Builder().adId(adModel.getAdId()).timeValue(adModel.getTimeValue()).trackingData(adModel.getTrackingData())
                .tag(tag).label(label).extra(extra).send(listener);
    }

    /**
     * 将 Map 参数写入 extra 后上报；duration 为 -1 时不写入耗时
     *
     * @param adModel 广告模型
     * @param label 上报标签
     * @param params 附加参数
     */
    public static void reportTimeWithMap(AdModel adModel, String label, long duration, Map<String, Object> params) {
        // -1 marks "no duration". Any other value, 0 included, is written.
        JSONObject extra = new JSONObject();
        JSONObject mapJson = new JSONObject();
        try {
            if (duration != -1) {
                extra.put(com.bytedance.sdk.component.c.b.a.b.e.e1648021217704dc(""), duration);
            }
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    mapJson.put(entry.getKey(), entry.getValue());
                }
            }
            // The map string is always written, even when it is an empty object because params was
            // null.
            extra.put(com.bytedance.sdk.component.c.b.a.b.e.e1648021217704dc(""), mapJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A fixed tag is used, and the caller's label is passed as the label. reportWithListener
        // drops the event if adModel is null.
        reportWithListener(adModel, com.bytedance.sdk.component.c.b.a.b.e.e1648021217704dc(""), label,
                extra, null, null);
    }

    /**
     * 上报单个字符串字段
     *
     * @param adModel 广告模型
     * @param eventName 写入的字段值
     */
    public static void reportStringPair(AdModel adModel, String label, String eventName) {
        JSONObject payload = new JSONObject();
        JSONObject nested = new JSONObject();
        try {
            // putOpt skips a null eventName, leaving an empty nested object that is still added to
            // the payload.
            nested.putOpt(com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc(""), eventName);
            payload.putOpt(com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc(""), nested);
        } catch (JSONException e) {
        }
        sendEvent(CoreServices.getContext(), adModel, label, com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc(""), payload);
    }

    /**
     * 上报原生广告类型
     *
     * @param adModel 广告模型
     * @param label 事件标签
     */
    public static void reportNativeAdType(Context context, AdModel adModel, String label) {
        // Goes around sendEvent like reportResult. The native ad type comes from the model's ad
        // slot, and the payload is stored as a string.
        JSONObject payload = new JSONObject();
        JSONObject eventJson = new JSONObject();
        try {
            payload.put(com.bytedance.sdk.component.c.b.a.b.e.e1648021217704dc(""), adModel.getAdSlot().getNativeAdType());
            payload.put(com.bytedance.sdk.component.c.b.a.b.e.e1648021217704dc(""), adModel.getType());
            eventJson.put(com.bytedance.sdk.component.c.b.a.b.e.e1648021217704dc(""), payload.toString());
        } catch (Throwable e) {
            Logger.error(e.toString());
        }
        // A null adModel or ad slot is only logged by the catch above, but getAdId here still
        // needs a non-null adModel.
        AdEvent adEvent = AdEvent.create(context, label, com.bytedance.sdk.component.c.b.a.b.e.e1648021217704dc(""), adModel.getAdId(), eventJson);
        CoreServices.getEventManager().add(adEvent);
    }

    /**
     * 计算距 startTime 的耗时并上报
     * @param tag 上报标签
     */
    @JProtect
    public static void reportElapsed(Context context, AdModel adModel, String tag, long startTime) {
        // Returns without sending when the context is null or the elapsed report setting is off.
        if (context == null) {
            return;
        }
        if (!CoreServices.getSettings().isElapsedReportEnabled()) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            // The elapsed time is in milliseconds. For example, a startTime taken 1500 ms earlier
            // gives 1500.
            json.put(com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc(""), System.currentTimeMillis() - startTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        int index = -1;
        // The switch works on the string's hash code and then confirms with equals, so a different
        // string that shares a hash code does not match. The result is an index from 0 to 5. A
        // null tag throws here.
        switch (tag.hashCode()) {
            case -1695837674:
                if (tag.equals(com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc(""))) {
                    index = 0;
                }
                break;
            case -1364000502:
                if (tag.equals(com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc(""))) {
                    index = 3;
                }
                break;
            case -764631662:
                if (tag.equals(com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc(""))) {
                    index = 4;
                }
                break;
            case -712491894:
                if (tag.equals(com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc(""))) {
                    index = 2;
                }
                break;
            case 1844104722:
                if (tag.equals(com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc(""))) {
                    index = 1;
                }
                break;
            case 1912999166:
                if (tag.equals(com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc(""))) {
                    index = 5;
                }
                break;
            default:
                break;
        }
        String adType;
        // Each index selects the label sent for that tag.
        switch (index) {
            case 0:
                adType = com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc("");
                break;
            case 1:
                adType = com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc("");
                break;
            case 2:
                adType = com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc("");
                break;
            case 3:
                adType = com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc("");
                break;
            case 4:
                adType = com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc("");
                break;
            case 5:
                adType = com.bytedance.sdk.component.c.b.a.e.g.a.g$a1648021217704dc("");
                break;
            default:
                // A tag that matches none of the cases is sent with an empty label.
                adType = "";
                break;
        }
        sendEvent(context, adModel, tag, adType, json);
    }
}
