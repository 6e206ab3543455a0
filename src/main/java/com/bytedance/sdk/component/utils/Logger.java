/*
 * Android logging helpers. Errors always go out under the fixed tag.
 */
package com.bytedance.sdk.component.utils;

import android.util.Log;

/**
 * 日志工具，调试日志仅在 TAG 可输出 DEBUG 级别时打印
 */
public class Logger {

    private static final String TAG = "OpenAdSdk";

    public static boolean isDebug() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    /**
     * Loggability is checked for the fixed tag, but the line is printed under the caller's tag.
     */
    public static void debug(String tag, String msg) {
        if (isDebug()) {
            Log.d(tag, msg);
        }
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
