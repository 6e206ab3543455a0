/*
 * Queues a named number as a "stats" event with no ad id, using the shared EventManager.
 */
package com.bytedance.sdk.openadsdk.core.stats;

import android.content.Context;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.CoreServices;
import com.bytedance.sdk.openadsdk.report.AdEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计上报
 */
public class StatsReporter {

    public static void report(Context context, String label, long value) {
        JSONObject extra = new JSONObject();
        try {
            extra.put("value", value);
        } catch (JSONException e) {
            // If the put fails, the event below is still sent, just without "value".
            Logger.error(e.toString());
        }
        // Throws NullPointerException if CoreServices.init has not run.
        CoreServices.getEventManager().add(AdEvent.create(context, "stats", label, null, extra));
    }
}
