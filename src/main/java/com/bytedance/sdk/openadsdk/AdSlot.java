/*
 * Holds one mutable native ad type code for an ad slot, which starts at 0 until set.
 */
package com.bytedance.sdk.openadsdk;

/**
 * 广告位
 */
public class AdSlot {

    private int nativeAdType;

    public int getNativeAdType() {
        return nativeAdType;
    }

    public void setNativeAdType(int nativeAdType) {
        this.nativeAdType = nativeAdType;
    }
}
