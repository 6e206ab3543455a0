/*
 * Keeps its own copy of a name-to-value map and turns it into a JSON object on demand.
 */
package com.bytedance.sdk.openadsdk.core.model;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 一次交互的详情（名称/值）
 */
public class AdExtraInfo {

    private final Map<String, Object> details;

    public AdExtraInfo(Map<String, Object> details) {
        // Copying means later changes to the caller's map do not show here. A null map throws
        // NullPointerException.
        this.details = new HashMap<>(details);
    }

    public JSONObject toJson() {
        return new JSONObject(details);
    }
}
