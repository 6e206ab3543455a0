/*
 * Stores and reads a single string under one key in a private SharedPreferences file.
 */
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

/**
 * 宿主应用为 SDK 保存的配置值（SharedPreferences）
 */
public class ClientConfig {

    private static final String PREFS_NAME = "openadsdk_client_config";
    private static final String KEY_VALUE = "value";

    public static String getValue(Context context) {
        // Gives null until something has been stored.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_VALUE, null);
    }

    public static void setValue(Context context, String value) {
        // apply updates memory at once and writes to disk later, so an immediate getValue already
        // sees the new value.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_VALUE, value).apply();
    }
}
