/*
 * Runs the library end to end under Robolectric. It starts a local AdServer and points the
 * library's event log at it. It builds one ad model whose tracking URLs also lead to that server,
 * fires five different reports and prints the requests the server recorded. Nothing is asserted,
 * so the printed list is the only result.
 */
package com.bytedance.sdk.openadsdk.example;

import adserver.AdServer;
import android.content.Context;
import android.util.Log;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.core.ClientConfig;
import com.bytedance.sdk.openadsdk.core.CoreServices;
import com.bytedance.sdk.openadsdk.core.Settings;
import com.bytedance.sdk.openadsdk.core.model.AdExtraInfo;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.report.AdEventReporter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Example of a caller, run in Robolectric as the Android host: mvn -q test -Dtest=ReportExample
 * It starts the library against the stand-in ad server, reports a few events and prints what arrived.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportExample {

    @Test
    public void run() throws Exception {
        AdServer server = new AdServer();
        // Copies Robolectric's log output to standard out and lets debug messages under the
        // OpenAdSdk tag through, so the library's own logging appears next to the server's
        // printout.
        ShadowLog.stream = System.out;
        ShadowLog.setLoggable("OpenAdSdk", Log.DEBUG);
        Context context = RuntimeEnvironment.getApplication();
        // Must run before any report is made, since it gives the library the server's /log address
        // along with the settings flag.
        CoreServices.init(context, new Settings(server.url("/log"), true));
        ClientConfig.setValue(context, "example");

        AdModel ad = new AdModel();
        ad.setAdId("ad-42");
        ad.setType(1);
        ad.setTrackingData("campaign-7");
        ad.setPriceText("0.8");
        // Event time as whole seconds since the epoch, three seconds in the past, written as
        // decimal text.
        ad.setTimeValue(String.valueOf(System.currentTimeMillis() / 1000 - 3));
        ad.setStatusUrls(List.of(server.url("/track/show")));
        ad.setInteractionUrls(List.of(server.url("/track/click")));

        AdEventReporter.reportBasic(context, ad, "show");
        AdEventReporter.reportAdStatus(context, ad, "show", null, null);
        AdEventReporter.reportAdInteraction(context, "", ad, new AdExtraInfo(Map.of("button", "install")),
                "click", true, null, 1);
        AdEventReporter.reportDislike(ad, List.of(new FilterWord("1", "Not interested")));
        AdEventReporter.reportLong(context, "load_time", 120);

        System.out.println("The stand-in received:");
        // Prints up to seven recorded requests in arrival order. poll returns null when nothing
        // arrives within five seconds, so a shortfall prints as a null line instead of failing the
        // run.
        for (int i = 0; i < 7; i++) {
            System.out.println("  " + server.requests.poll(5, TimeUnit.SECONDS));
        }
        server.stop();
    }
}
