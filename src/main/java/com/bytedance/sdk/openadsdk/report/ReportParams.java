/*
 * Pairs an on/off flag with optional JSON. fill copies that JSON's fields into another object
 * whatever the flag says.
 */
package com.bytedance.sdk.openadsdk.report;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报附加参数：启用开关与数据
 */
public class ReportParams {

    private final boolean enabled;
    private final JSONObject data;

    public ReportParams(boolean enabled, JSONObject data) {
        this.enabled = enabled;
        this.data = data;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public JSONObject getData() {
        return data;
    }

    /**
     * 将数据中的字段写入 target
     */
    public void fill(JSONObject target) throws JSONException {
        // With no data, target stays unchanged.
        if (data == null) {
            return;
        }
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Existing keys in target are overwritten, e.g. data {a:1} filled into target
            // {a:0,b:2} gives {a:1,b:2}.
            target.put(key, data.get(key));
        }
    }
}
