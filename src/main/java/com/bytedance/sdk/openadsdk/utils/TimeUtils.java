/*
 * Parses seconds text into a long after trimming, e.g. " 42 " gives 42 and "-5" gives -5.
 */
package com.bytedance.sdk.openadsdk.utils;

/**
 * 时间工具
 */
public class TimeUtils {

    /**
     * 解析秒数文本，null、空白或非数字时返回 0
     */
    public static long parseSeconds(String seconds) {
        if (seconds == null) {
            return 0;
        }
        try {
            return Long.parseLong(seconds.trim());
        } catch (NumberFormatException e) {
            // Text beyond the long range also lands here and yields 0.
            return 0;
        }
    }
}
