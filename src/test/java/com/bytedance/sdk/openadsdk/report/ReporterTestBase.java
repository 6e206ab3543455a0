/*
 * Gives each report test a fresh AdServer and a library initialised against its /log path, and
 * stops the server after every test. Tests read what arrived through take, events and event. take
 * demands an exact request count and a short quiet period afterwards. events and event also
 * require every request to be a POST to /log and parse each body as JSON.
 */
package com.bytedance.sdk.openadsdk.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import adserver.AdServer;
import android.content.Context;
import com.bytedance.sdk.openadsdk.core.CoreServices;
import com.bytedance.sdk.openadsdk.core.Settings;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the library against the stand-in ad server, as a host app would. */
@RunWith(RobolectricTestRunner.class)
public abstract class ReporterTestBase {

    /**
     * Replaced before every test, so requests recorded in one test never reach another.
     */
    protected AdServer server;
    protected Context context;

    @Before
    public void startLibrary() throws Exception {
        server = new AdServer();
        context = RuntimeEnvironment.getApplication();
        // Every test starts with this log address and the flag true. A test that calls init again
        // keeps its new settings only until the next setup.
        CoreServices.init(context, new Settings(server.url("/log"), true));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Makes a minimal model whose tracking data is derived from the id, for example "a1" gives
     * "track-a1", and whose type is 3.
     */
    protected static AdModel ad(String adId) {
        AdModel ad = new AdModel();
        ad.setAdId(adId);
        ad.setTrackingData("track-" + adId);
        ad.setType(3);
        return ad;
    }

    /** Exactly n requests reach the stand-in: GETs first, then POSTs in the order sent. */
    protected List<AdServer.Request> take(int n) throws InterruptedException {
        // Collects requests in arrival order. Any request that takes more than five seconds fails
        // the test with its position, for example "request 2 of 3 never came".
        List<AdServer.Request> got = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            AdServer.Request request = server.requests.poll(5, TimeUnit.SECONDS);
            assertNotNull("request " + (i + 1) + " of " + n + " never came", request);
            got.add(request);
        }
        // A 300 ms quiet wait after the n-th request catches any extra request. With n of 0 this
        // wait is the whole check.
        assertNull("more requests than expected", server.requests.poll(300, TimeUnit.MILLISECONDS));
        // List.sort is stable and "GET" sorts before "POST", so pings come first and each method
        // keeps its arrival order.
        got.sort(Comparator.comparing(r -> r.method));
        return got;
    }

    /** Exactly n events reach the log server, in the order sent. */
    protected List<JSONObject> events(int n) throws Exception {
        List<JSONObject> events = new ArrayList<>();
        for (AdServer.Request request : take(n)) {
            // Any tracking ping fails this check, so tests that expect pings must use take
            // instead.
            assertEquals("POST /log", request.method + " " + request.path);
            events.add(new JSONObject(request.body));
        }
        return events;
    }

    /**
     * Fails unless exactly one event arrives.
     */
    protected JSONObject event() throws Exception {
        return events(1).get(0);
    }
}
