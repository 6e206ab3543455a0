/*
 * Checks the AdEventReporter reports that can ping an ad's tracking URLs, plus the stats and
 * dislike events. Pings are GETs to /track/ paths, and events are POSTs to /log, all on the same
 * local server. Tests that mix the two use take and rely on its sort, which puts the GETs first
 * and then the POSTs. Each test also checks the total count, so whether a ping is sent is checked
 * along with the event.
 */
package com.bytedance.sdk.openadsdk.report;

import static org.junit.Assert.assertEquals;

import adserver.AdServer;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.core.ClientConfig;
import com.bytedance.sdk.openadsdk.core.model.AdExtraInfo;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** Reports that ping tracking URLs, stats and dislike, from AdEventReporter to the stand-in. */
public class TrackingReportsTest extends ReporterTestBase {

    /**
     * Points both the status and interaction URL lists at this test's server. Tests can then see
     * pings as GET requests to /track/status or /track/click.
     */
    private AdModel adWithUrls() {
        AdModel ad = ad("a1");
        ad.setStatusUrls(List.of(server.url("/track/status")));
        ad.setInteractionUrls(List.of(server.url("/track/click")));
        return ad;
    }

    /**
     * Formats a request as method and path, for example "GET /track/click".
     */
    private static String line(AdServer.Request request) {
        return request.method + " " + request.path;
    }

    /**
     * Parses the body as JSON and returns its extra object, throwing when the body is not such
     * JSON.
     */
    private static JSONObject extraOf(AdServer.Request request) throws Exception {
        return new JSONObject(request.body).getJSONObject("extra");
    }

    @Test
    public void adStatusSendsPriceAndPingsOnlyWhileConfigured() throws Exception {
        AdModel ad = adWithUrls();
        ad.setPriceText("1.5");
        // With no client config value set yet, event() demands exactly one request, so no status
        // ping may be sent. The price 1.5 is expected as 150000.
        AdEventReporter.reportAdStatus(context, ad, "show", null, null);
        assertEquals(150000, event().getJSONObject("extra").getInt(""));

        // After the config value is set, the same report sends a GET to the status URL as well as
        // the event. An unparsable price "abc" is expected to give 0.
        ClientConfig.setValue(context, "on");
        ad.setPriceText("abc");
        AdEventReporter.reportAdStatus(context, ad, "show", null, null);
        List<AdServer.Request> got = take(2);
        assertEquals("GET /track/status", line(got.get(0)));
        assertEquals(0, extraOf(got.get(1)).getInt(""));
    }

    @Test
    public void adStatusTakesTheLotteryResultWhenTheAdAsksForIt() throws Exception {
        AdModel ad = ad("a1");
        Map<String, Object> extraMap = new HashMap<>();
        extraMap.put("", 2);
        ad.setExtraMap(extraMap);
        // The ad's extra map holds 2 under the empty key. With a lottery argument of 0.5 the event
        // carries 50000, and with null it carries 200000, the value taken from the map.
        AdEventReporter.reportAdStatus(context, ad, "show", null, 0.5);
        AdEventReporter.reportAdStatus(context, ad, "show", null, null);
        List<JSONObject> events = events(2);
        assertEquals(50000, events.get(0).getJSONObject("extra").getInt(""));
        assertEquals(200000, events.get(1).getJSONObject("extra").getInt(""));
    }

    @Test
    public void adInteractionPingsOnlyOnTheKeyTag() throws Exception {
        ClientConfig.setValue(context, "on");
        Map<String, Object> details = new HashMap<>();
        details.put("x", 1);
        // The second argument becomes the event's label and "click" its tag. Three requests with a
        // single GET mean only the call with the empty key tag pinged the click URL.
        AdEventReporter.reportAdInteraction(context, "other", adWithUrls(), new AdExtraInfo(details), "click", true, null, 1);
        AdEventReporter.reportAdInteraction(context, "", adWithUrls(), new AdExtraInfo(details), "click", true, null, 1);
        List<AdServer.Request> got = take(3);
        assertEquals("GET /track/click", line(got.get(0)));
        JSONObject event = new JSONObject(got.get(1).body);
        assertEquals("click", event.getString("tag"));
        assertEquals("other", event.getString("label"));
        assertEquals("a1", event.getString("ad_id"));
    }

    @Test
    public void playbackPingsOnlyOnTheKeyLabel() throws Exception {
        ClientConfig.setValue(context, "on");
        // Only the call whose label is the empty key pings. The first POST, sorted after the GET,
        // is the event labelled "other".
        AdEventReporter.reportPlayback(adWithUrls(), "src", "tag", "other", 7, 8, new JSONObject());
        AdEventReporter.reportPlayback(adWithUrls(), "src", "tag", "", 7, 8, new JSONObject());
        List<AdServer.Request> got = take(3);
        assertEquals("GET /track/click", line(got.get(0)));
        assertEquals("other", new JSONObject(got.get(1).body).getString("label"));
    }

    @Test
    public void failedPingIsTriedTwice() throws Exception {
        ClientConfig.setValue(context, "on");
        AdModel ad = ad("a1");
        // /missing gets a 404, which counts as a failed ping. Two identical GETs and one POST are
        // expected, so the ping is retried exactly once.
        ad.setStatusUrls(List.of(server.url("/missing")));
        AdEventReporter.reportAdStatus(context, ad, "show", null, null);
        List<AdServer.Request> got = take(3);
        assertEquals("GET /missing", line(got.get(0)));
        assertEquals("GET /missing", line(got.get(1)));
    }

    @Test
    public void statsEventCarriesLabelAndValue() throws Exception {
        // The stats tag is fixed, the given name becomes the label, and the number sits under
        // "value" in extra.
        AdEventReporter.reportLong(context, "cold_start", 9);
        JSONObject event = event();
        assertEquals("stats", event.getString("tag"));
        assertEquals("cold_start", event.getString("label"));
        assertEquals(9, event.getJSONObject("extra").getLong("value"));
    }

    @Test
    public void dislikeCarriesTheFilterWords() throws Exception {
        // The filter words keep their order, and each becomes an object with its id and name.
        AdEventReporter.reportDislike(ad("a1"), List.of(new FilterWord("w1", "boring"), new FilterWord("w2", "seen")));
        JSONObject event = event();
        assertEquals("a1", event.getString("ad_id"));
        JSONArray words = event.getJSONObject("extra").getJSONArray("filter_words");
        assertEquals(2, words.length());
        assertEquals("w2", words.getJSONObject(1).getString("id"));
        assertEquals("seen", words.getJSONObject(1).getString("name"));
    }
}
