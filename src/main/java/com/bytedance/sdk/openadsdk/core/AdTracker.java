/*
 * Writes debug log lines keyed by an ad's id and does nothing else. A null AdModel throws
 * NullPointerException even when debug logging is off.
 */
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

/**
 * 广告关键事件跟踪
 */
public class AdTracker {

    private static final String TAG = "AdTracker";

    public static void onKeyEvent(AdModel adModel) {
        Logger.debug(TAG, "key event, ad " + adModel.getAdId());
    }

    public static void beforeStatusReport(AdModel adModel) {
        Logger.debug(TAG, "status report starts, ad " + adModel.getAdId());
    }
}
