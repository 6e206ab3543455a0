/*
 * After a status report it only writes a debug log line.
 */
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.component.utils.Logger;

/**
 * 上报完成后的钩子
 */
public class ReportHooks {

    public static void afterStatusReport() {
        Logger.debug("ReportHooks", "status report done");
    }
}
