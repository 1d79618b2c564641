/*
 * Robolectric tests for the i-mobile spot path of CommonFunction, which reports through the
 * interstitial callbacks enabled in setUp. One spot is run from creation through show, close and
 * reload. The same spot is then shown while the app is paused, which ends in a failure, and it is
 * ready again after resume. A spot id that was never created is checked for both readiness and
 * show.
 */
package ads;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorsatro.gameengine.CommonFunction;
import com.dorsatro.gameengine.ShadowCommonFunction;
import com.dorsatro.hakohako.AppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImobileManagerTest {
    private final CommonFunction common = CommonFunction.getInstance();

    @Before
    public void setUp() {
        Robolectric.buildActivity(AppActivity.class).setup();
        ShadowCommonFunction.calls.clear();
        common.setInterstitialCallback(true);
        common.initImobile("media", "publisher");
    }

    @Test
    public void spotRunsFromCreateToCloseAndReloads() {
        common.createImobile("spot", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(common.isImobileReady("spot"));
        common.showImobile("spot", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList("onAdsInterstitialReady()", "onAdsInterstitialWillStart()", "onAdsInterstitialDidClose()",
                "onAdsInterstitialReady()"), ShadowCommonFunction.calls);

        // The log is cleared so that the paused case is checked on its own.
        ShadowCommonFunction.calls.clear();
        // A show made between onPause and onResume reports a start followed by a failure instead
        // of a close, and the spot is reloaded afterwards.
        common.onPause();
        common.showImobile("spot", true);
        common.onResume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(common.isImobileReady("spot"));
        assertEquals(asList("onAdsInterstitialWillStart()", "onAdsInterstitialFailed()", "onAdsInterstitialReady()"),
                ShadowCommonFunction.calls);
    }

    @Test
    public void spotNeverCreatedIsNotReadyAndFailsToShow() {
        assertFalse(common.isImobileReady("never-created"));
        // No idle is needed here, because the failure for an unknown spot is already in the log
        // when showImobile returns.
        common.showImobile("never-created", true);
        assertEquals(asList("onAdsInterstitialFailed()"), ShadowCommonFunction.calls);
    }
}
