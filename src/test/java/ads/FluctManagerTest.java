/*
 * Robolectric tests for the Fluct interstitial and video paths of CommonFunction. setUp clears the
 * shared call log, enables interstitial and video callbacks and calls initFluct. Each step is
 * checked through idleAndExpect against the whole log, which keeps growing across steps inside a
 * test.
 */
package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorsatro.gameengine.CommonFunction;
import com.dorsatro.gameengine.ShadowCommonFunction;
import com.dorsatro.hakohako.AppActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FluctManagerTest {
    private final CommonFunction common = CommonFunction.getInstance();

    @Before
    public void setUp() {
        Robolectric.buildActivity(AppActivity.class).setup();
        ShadowCommonFunction.calls.clear();
        common.setInterstitialCallback(true);
        common.setVideoCallback(true);
        common.initFluct();
    }

    /**
     * Idles the main looper and compares the entire call log, in order, with the expected names;
     * calling it with no names expects an empty log.
     */
    private void idleAndExpect(String... calls) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(calls), ShadowCommonFunction.calls);
    }

    @Test
    public void interstitial() {
        common.createFluctInterstitial("group", "unit", true);
        idleAndExpect("onAdsInterstitialReady()");
        assertTrue(common.isFluctInterstitialReady("unit"));
        common.showFluctInterstitial("unit", true);
        // The first onAdsInterstitialReady() is the one left from creation; the last one follows
        // the close.
        idleAndExpect("onAdsInterstitialReady()", "onAdsInterstitialWillStart()", "onAdsInterstitialDidClose()", "onAdsInterstitialReady()");
    }

    @Test
    public void video() {
        common.createFluctVideo("group", "video");
        idleAndExpect("onAdsVideoReady()");
        assertTrue(common.isFluctVideoReady());
        common.showFluctVideo();
        // Unlike the interstitial, no second onAdsVideoReady() follows the video's close.
        idleAndExpect("onAdsVideoReady()", "onAdsVideoWillStart()", "onAdsVideoReward()", "onAdsVideoDidClose()");
    }

    @Test
    public void unitNeverCreatedIsNotReady() {
        assertFalse(common.isFluctInterstitialReady("never"));
    }
}
