/*
 * Holds process-wide services in static fields. init must run before any getter is used, since the
 * getters return null until then. StatsReporter, DislikeManager and AdEvent.Builder.send fetch the
 * event manager from here.
 */
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.report.EventManager;
import com.bytedance.sdk.openadsdk.tracking.TrackingSender;

/**
 * SDK 核心服务，使用前由宿主调用 init
 */
public class CoreServices {

    private static Context context;
    private static Settings settings;
    private static EventManager eventManager;
    private static TrackingSender trackingSender;

    public static void init(Context context, Settings settings) {
        // The application context is stored instead of the caller's context, so no Activity is
        // held by a static field.
        CoreServices.context = context.getApplicationContext();
        CoreServices.settings = settings;
        // The upload URL is fixed when the manager is built. Calling init again replaces every
        // service with a new instance.
        eventManager = new EventManager(settings.getLogUrl());
        trackingSender = new TrackingSender();
    }

    public static Context getContext() {
        return context;
    }

    public static Settings getSettings() {
        return settings;
    }

    public static EventManager getEventManager() {
        return eventManager;
    }

    public static TrackingSender getTrackingSender() {
        return trackingSender;
    }
}
