/*
 * Immutable settings handed to CoreServices.init. There the log URL becomes the EventManager's
 * upload target.
 */
package com.bytedance.sdk.openadsdk.core;

/**
 * 初始化时给定的 SDK 设置
 */
public class Settings {

    private final String logUrl;
    private final boolean elapsedReportEnabled;

    /**
     * @param logUrl 事件日志上传地址
     * @param elapsedReportEnabled 是否上报耗时事件
     */
    public Settings(String logUrl, boolean elapsedReportEnabled) {
        this.logUrl = logUrl;
        this.elapsedReportEnabled = elapsedReportEnabled;
    }

    public String getLogUrl() {
        return logUrl;
    }

    public boolean isElapsedReportEnabled() {
        return elapsedReportEnabled;
    }
}
