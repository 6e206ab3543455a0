/*
 * Checks two helpers under Robolectric. The network type follows the connectivity service's active
 * network: Robolectric's default is mobile, a connected Wi-Fi network counts as Wi-Fi, and a
 * disconnected or absent network counts as none. Second-based time text parses tolerantly, with
 * unusable input giving zero.
 */
package com.bytedance.sdk.openadsdk.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.bytedance.sdk.component.utils.NetworkUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void networkTypeFollowsTheActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Before any change, the connectivity service reports Robolectric's default active
        // network, which maps to mobile.
        assertEquals(NetworkUtils.NETWORK_MOBILE, NetworkUtils.getNetworkType(context));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(NetworkUtils.NETWORK_WIFI, NetworkUtils.getNetworkType(context));
        // The network type stays Wi-Fi here but the state is disconnected, and that is expected to
        // count as no network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertEquals(NetworkUtils.NETWORK_NONE, NetworkUtils.getNetworkType(context));
        // With no active network at all, the result is also none, with no exception thrown.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(NetworkUtils.NETWORK_NONE, NetworkUtils.getNetworkType(context));
    }

    @Test
    public void parseSecondsGivesZeroForBadText() {
        assertEquals(120, TimeUtils.parseSeconds("120"));
        // Surrounding spaces are ignored, while null, blank text and trailing non-digits such as
        // "12abc" all give 0 instead of an exception.
        assertEquals(7, TimeUtils.parseSeconds(" 7 "));
        assertEquals(0, TimeUtils.parseSeconds(null));
        assertEquals(0, TimeUtils.parseSeconds("  "));
        assertEquals(0, TimeUtils.parseSeconds("12abc"));
    }
}
