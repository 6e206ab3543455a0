/*
 * Mutable holder of ad fields, filled through setters and read by the tracking, stats and dislike
 * code. No setter checks its input, so unset fields stay 0 or null.
 */
package com.bytedance.sdk.openadsdk.core.model;

import com.bytedance.sdk.openadsdk.AdSlot;

import java.util.List;
import java.util.Map;

/**
 * 广告数据
 */
public class AdModel {

    private int type;
    private int subType;
    private String adId;
    /** 接收时间（秒） */
    private String timeValue;
    private String extraValue;
    private String trackingData;
    private String priceText;
    private Map<String, Object> extraMap;
    private List<String> statusUrls;
    private List<String> interactionUrls;
    private AdSlot adSlot;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    /**
     * AdTracker logs this id and DislikeManager sends it, so both see null if it was never set.
     */
    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getTimeValue() {
        return timeValue;
    }

    public void setTimeValue(String timeValue) {
        this.timeValue = timeValue;
    }

    public String getExtraValue() {
        return extraValue;
    }

    public void setExtraValue(String extraValue) {
        this.extraValue = extraValue;
    }

    public String getTrackingData() {
        return trackingData;
    }

    public void setTrackingData(String trackingData) {
        this.trackingData = trackingData;
    }

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    /**
     * Returns the stored map itself, not a copy, so changes made through the result show in the
     * model.
     */
    public Map<String, Object> getExtraMap() {
        return extraMap;
    }

    public void setExtraMap(Map<String, Object> extraMap) {
        this.extraMap = extraMap;
    }

    public List<String> getStatusUrls() {
        return statusUrls;
    }

    /**
     * The list is kept by reference, so later changes by the caller show in the model. The same
     * holds for the interaction URL list below.
     */
    public void setStatusUrls(List<String> statusUrls) {
        this.statusUrls = statusUrls;
    }

    public List<String> getInteractionUrls() {
        return interactionUrls;
    }

    public void setInteractionUrls(List<String> interactionUrls) {
        this.interactionUrls = interactionUrls;
    }

    public AdSlot getAdSlot() {
        return adSlot;
    }

    /**
     * May be left null. Nothing here checks it.
     */
    public void setAdSlot(AdSlot adSlot) {
        this.adSlot = adSlot;
    }
}
