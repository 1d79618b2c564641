/*
 * Robolectric tests for the Nend full board, interstitial and interstitial video paths of
 * CommonFunction. They also check how the app session flag behaves while a full board is showing.
 * setUp clears the shared log, enables interstitial and video callbacks and calls initNend.
 * idleAndExpect compares the whole accumulated log after each idle.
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
public class NendManagerTest {
    private final CommonFunction common = CommonFunction.getInstance();

    @Before
    public void setUp() {
        Robolectric.buildActivity(AppActivity.class).setup();
        ShadowCommonFunction.calls.clear();
        common.setInterstitialCallback(true);
        common.setVideoCallback(true);
        common.initNend();
    }

    private void idleAndExpect(String... calls) {
        // Idles first so that the loading and showing queued on the main looper have reported
        // before the log is compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(calls), ShadowCommonFunction.calls);
    }

    @Test
    public void fullBoard() {
        // The id "1" is numeric; the last test shows that a non-numeric id creates nothing.
        common.createNendFullBoard("key", "1", true);
        idleAndExpect("onAdsInterstitialReady()");
        assertTrue(common.isNendFullBoardReady("1"));
        common.setAppSessionLock(false);
        common.setAppSession(true);
        // While the full board is showing, setAppSession(false) leaves the session true.
        common.showNendFullBoard("1", true);
        common.setAppSession(false);
        assertTrue(common.getAppSession());
        idleAndExpect("onAdsInterstitialReady()", "onAdsInterstitialWillStart()", "onAdsInterstitialDidClose()", "onAdsInterstitialReady()");
        // Once idling has run the ad through to its close, the same call does clear the session.
        common.setAppSession(false);
        assertFalse(common.getAppSession());
    }

    @Test
    public void interstitial() {
        common.createNendInterstitial("key", "2");
        idleAndExpect("onAdsInterstitialReady()");
        // Shown with false, the log ends at the close with no further ready, unlike the full board
        // shown with true.
        common.showNendInterstitial(false);
        idleAndExpect("onAdsInterstitialReady()", "onAdsInterstitialWillStart()", "onAdsInterstitialDidClose()");
    }

    @Test
    public void interstitialVideo() {
        common.createNendInterstitialVideo("key", "3", "secret", "7", false);
        idleAndExpect("onAdsVideoReady()");
        assertTrue(common.isNendInterstitialVideoReady("3"));
        common.showNendInterstitialVideo("3", false);
        // This video reports neither a reward nor a reload after the close.
        idleAndExpect("onAdsVideoReady()", "onAdsVideoWillStart()", "onAdsVideoDidClose()");
    }

    @Test
    public void keyThatIsNotANumberCreatesNothing() {
        common.createNendFullBoard("key", "x", true);
        common.createNendInterstitialVideo("key", "x", "secret", "7", true);
        // Neither create call reports anything, so the expected log is empty.
        idleAndExpect();
        assertFalse(common.isNendFullBoardReady("x"));
    }
}
