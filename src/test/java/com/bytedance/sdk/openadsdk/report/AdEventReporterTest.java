/*
 * Checks AdEventReporter's report methods by calling each one and reading back the JSON events
 * that reach the local server's /log path. The base class helpers also fail a test when more or
 * fewer requests arrive than expected. Models come from ad(), so ad id and tracking data are known
 * in advance, and most checks read the value stored under the empty key inside the event's extra
 * object. Some tests re-initialise CoreServices partway through to change the log address or the
 * settings flag, and that change lasts until the next test's setup.
 */
package com.bytedance.sdk.openadsdk.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.core.CoreServices;
import com.bytedance.sdk.openadsdk.core.Settings;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Test;

/** The report jobs, each from AdEventReporter to the stand-in log server. The code's keys and special labels are all "". */
public class AdEventReporterTest extends ReporterTestBase {

    /**
     * Builds a new mutable map on each call, holding just m=1. A report that merges more entries
     * into one call's map therefore cannot affect the map passed to a later call.
     */
    private static Map<String, Object> map() {
        Map<String, Object> map = new HashMap<>();
        map.put("m", 1);
        return map;
    }

    /**
     * Returns the value under the empty key of the event's extra object as text. A JSON object or
     * number comes back as its JSON text, and getJSONObject or get throws JSONException when extra
     * or that key is missing.
     */
    private static String extra(JSONObject event) throws Exception {
        return event.getJSONObject("extra").get("").toString();
    }

    @Test
    public void basicReportsCarryTheModelAndNetwork() throws Exception {
        AdModel ad = ad("a1");
        ad.setExtraValue("ev");
        AdEventReporter.reportDefault(context, ad);
        AdEventReporter.reportBasic(context, ad, "show");
        AdEventReporter.reportSimple(context, ad, "click", "button");
        AdEventReporter.reportPlain(context, ad, "close");
        AdEventReporter.reportNonNull(context, ad, "load", "done", null);
        List<JSONObject> events = events(5);
        // Expected tag and label for each of the five calls, in call order. reportDefault sends
        // empty tag and label, reportBasic and reportPlain leave the label empty, and
        // reportNonNull keeps its fourth argument as the label.
        String[][] tagLabel = {{"", ""}, {"show", ""}, {"click", "button"}, {"close", ""}, {"load", "done"}};
        for (int i = 0; i < 5; i++) {
            JSONObject event = events.get(i);
            assertEquals(tagLabel[i][0], event.getString("tag"));
            assertEquals(tagLabel[i][1], event.getString("label"));
            assertEquals("a1", event.getString("ad_id"));
            assertEquals("track-a1", event.getString("tracking_data"));
            // Robolectric's default active network reports as mobile, which UtilsTest also checks.
            assertEquals(String.valueOf(NetworkUtils.NETWORK_MOBILE), event.getString("network_type"));
            assertEquals("ev", extra(event));
        }
    }

    @Test
    public void durationIsCappedAt600000() throws Exception {
        AdEventReporter.reportDuration(context, ad("a1"), "video", 700000);
        AdEventReporter.reportDuration(context, ad("a1"), "video", 1234);
        List<JSONObject> events = events(2);
        assertEquals("600000", extra(events.get(0)));
        assertEquals("1234", extra(events.get(1)));
    }

    @Test
    public void resultIsCreatedWithTheLabelAsTag() throws Exception {
        AdEventReporter.reportResult(context, ad("a1"), "load", 42, true);
        JSONObject event = event();
        assertEquals("load", event.getString("tag"));
        assertEquals("", event.getString("label"));
        assertEquals("a1", event.getString("ad_id"));
        assertEquals(String.valueOf(NetworkUtils.NETWORK_MOBILE), event.getString("network_type"));
        assertEquals("42", extra(event));
    }

    @Test
    public void extraFieldReportsWrapTheirExtra() throws Exception {
        AdModel ad = ad("a1");
        JSONObject extra = new JSONObject().put("k", 1);
        AdEventReporter.reportWithExtra(context, ad, "t", "l", 5, extra);
        AdEventReporter.reportExtraWithDuration(context, ad, "t", "l", extra, 5);
        AdEventReporter.reportDurationJson(context, ad, "t", "l", 5, extra);
        AdEventReporter.reportJson(context, ad, "t", "l", extra);
        AdEventReporter.reportJson(context, ad, "t", "l", null);
        AdEventReporter.reportJsonWrapped(context, ad, "t", "l", extra);
        List<JSONObject> events = events(6);
        assertEquals("{\"k\":1}", extra(events.get(0)));
        assertEquals("5", extra(events.get(1)));
        assertEquals("{\"k\":1}", extra(events.get(2)));
        assertEquals("{\"k\":1}", extra(events.get(3)));
        assertEquals(0, events.get(4).getJSONObject("extra").length());
        assertEquals("{\"k\":1}", extra(events.get(5)));
    }

    @Test
    public void paramsFillOnlyOnTheMatchingLabel() throws Exception {
        ReportParams params = new ReportParams(true, new JSONObject().put("p", 2));
        AdEventReporter.reportWithParams(context, ad("a1"), "t", "", 5, 0, map(), params);
        AdEventReporter.reportWithParams(context, ad("a1"), "t", "other", 5, 0, map(), params);
        List<JSONObject> events = events(2);
        assertEquals("{\"m\":1,\"p\":2}", extra(events.get(0)));
        assertEquals("{\"m\":1}", extra(events.get(1)));
    }

    @Test
    public void nullGuardsAndNoopSendNothing() throws Exception {
        AdEventReporter.reportWithExtra(context, ad("a1"), "t", "l", 5, null);
        AdEventReporter.reportExtraWithDuration(context, null, "t", "l", new JSONObject(), 5);
        AdEventReporter.reportWithListener(null, "t", "l", null, null, success -> { });
        AdEventReporter.reportNoop(ad("a1"));
        events(0);
    }

    @Test
    public void mapReportsCarryTheMapFields() throws Exception {
        AdModel ad = ad("a1");
        AdEventReporter.reportMap(context, ad, "t", "l", map());
        AdEventReporter.reportMapEntries(context, ad, "t", "l", map());
        AdEventReporter.reportMapData(context, ad, "t", "l", map());
        AdEventReporter.reportFilterMap(context, ad, "t", "l", map());
        AdEventReporter.reportMapFallback(context, ad, "t", "l", map());
        AdEventReporter.reportMapDefault(ad, "t", map());
        AdEventReporter.reportTimeWithMap(ad, "t", 5, map());
        for (JSONObject event : events(7)) {
            assertEquals("{\"m\":1}", extra(event));
        }
    }

    @Test
    public void mapOnlyAddsDeviceInfoAndFallsBackWhenEmpty() throws Exception {
        Map<String, Object> map = map();
        map.put("", 7L);
        AdEventReporter.reportMapOnly(ad("a1"), "t", map);
        AdEventReporter.reportMapOnly(ad("a1"), "t", new HashMap<>());
        List<JSONObject> events = events(2);
        JSONObject merged = new JSONObject(extra(events.get(0)));
        assertEquals(1, merged.getInt("m"));
        assertEquals(context.getPackageName(), new JSONObject(merged.getString("")).getString("package_name"));
        assertEquals(0, events.get(1).getJSONObject("extra").length());
    }

    @Test
    public void playbackEventTakesItsFieldsFromTheArguments() throws Exception {
        AdEventReporter.reportPlayback(ad("a1"), "src", "tag", "lbl", 7, 8, new JSONObject());
        JSONObject event = event();
        assertEquals("src", event.getString("source"));
        assertEquals("tag", event.getString("tag"));
        assertEquals("lbl", event.getString("label"));
        assertEquals("7", event.getString("ad_id"));
        assertEquals("8", event.getString("ext_id"));
        assertEquals("track-a1", event.getString("tracking_data"));
        assertEquals("tag", extra(event));
    }

    @Test
    public void timeReportsCarryTheTime() throws Exception {
        long before = System.currentTimeMillis();
        AdEventReporter.reportTimeStamp(ad("a1"), "t");
        AdEventReporter.reportTimeValue(ad("a1"), "t", 42);
        List<JSONObject> events = events(2);
        assertTrue(new JSONObject(extra(events.get(0))).getLong("") >= before);
        assertEquals("42", extra(events.get(1)));
    }

    @Test
    public void conditionalReportNeedsEnabledParams() throws Exception {
        JSONObject data = new JSONObject().put("d", 1);
        AdEventReporter.reportWithCondition("x", ad("a1"), "lbl", new ReportParams(false, data));
        AdEventReporter.reportWithCondition("x", ad("a1"), "lbl", new ReportParams(true, data));
        JSONObject event = event();
        assertEquals("lbl", event.getString("tag"));
        assertEquals("{\"d\":1}", extra(event));
    }

    @Test
    public void listenerHearsWhetherTheServerTookTheEvent() throws Exception {
        LinkedBlockingQueue<Boolean> results = new LinkedBlockingQueue<>();
        AdModel ad = ad("a1");
        ad.setTimeValue("100");
        AdEventReporter.reportWithListener(ad, "t", "l", new JSONObject(), null, results::add);
        assertEquals(Boolean.TRUE, results.poll(5, TimeUnit.SECONDS));
        assertEquals("100", event().getString("time_value"));
        CoreServices.init(context, new Settings(server.url("/missing"), true));
        AdEventReporter.reportWithListener(ad, "t", "l", new JSONObject(), null, results::add);
        assertEquals(Boolean.FALSE, results.poll(5, TimeUnit.SECONDS));
        assertNull(results.poll(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void stringPairIsNested() throws Exception {
        AdEventReporter.reportStringPair(ad("a1"), "lbl", "name");
        JSONObject event = event();
        assertEquals("lbl", event.getString("tag"));
        assertEquals("name", event.getJSONObject("extra").getJSONObject("").getString(""));
    }

    @Test
    public void nativeAdTypeReportIsCreatedWithTheLabelAsTag() throws Exception {
        AdModel ad = ad("a1");
        AdSlot slot = new AdSlot();
        slot.setNativeAdType(5);
        ad.setAdSlot(slot);
        AdEventReporter.reportNativeAdType(context, ad, "lbl");
        JSONObject event = event();
        assertEquals("lbl", event.getString("tag"));
        assertEquals("a1", event.getString("ad_id"));
        assertEquals("{\"\":3}", extra(event));
    }

    @Test
    public void elapsedReportFollowsSettings() throws Exception {
        AdEventReporter.reportElapsed(context, ad("a1"), "t", System.currentTimeMillis() - 50);
        assertTrue(event().getJSONObject("extra").getLong("") >= 50);
        CoreServices.init(context, new Settings(server.url("/log"), false));
        AdEventReporter.reportElapsed(context, ad("a1"), "t", System.currentTimeMillis());
        events(0);
    }
}
