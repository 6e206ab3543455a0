package com.bytedance.sdk.openadsdk.report.listener;

/**
 * 事件上传结果回调
 */
public interface EventListener {

    /**
     * 日志服务端应答后回调
     *
     * @param success 服务端是否接收了该事件
     */
    void onUploaded(boolean success);
}
