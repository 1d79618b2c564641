/*
 * Checks CommonFunction's IronSource banner, interstitial and video paths under Robolectric, with
 * the callbacks CommonFunction makes recorded in ShadowCommonFunction.calls. setUp launches
 * AppActivity, turns the interstitial and video callbacks on, initialises IronSource and clears
 * the recorded calls, so each test sees only its own. The main looper is advanced by hand with
 * idleFor, which is how the tests reach timed work such as ad closes and the load retry.
 */
package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.dorsatro.gameengine.CommonFunction;
import com.dorsatro.gameengine.ShadowCommonFunction;
import com.dorsatro.hakohako.AppActivity;
import com.dorsatro.hakohako.SmartApplication;
import com.ironsource.mediationsdk.IronSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class AdManagerTest {
    private final CommonFunction common = CommonFunction.getInstance();

    private void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Before
    public void setUp() {
        Robolectric.buildActivity(AppActivity.class).setup();
        common.setInterstitialCallback(true);
        common.setVideoCallback(true);
        common.initIronSource("appKey", "");
        idleFor(0);
        ShadowCommonFunction.calls.clear();
    }

    @Test
    public void bannerIsPlacedInAdsLayoutOnShowAndLeavesOnHide() {
        // The comment's example: screen 1080x2340 at density 3, width 320 in a base 640 wide.
        common.createIronSourceBanner(1, "banner", "", 640, 1136, 320, 50, 0.5f, 0, 0, 0);
        common.showIronSourceBanner(1);
        ViewGroup adsLayout = SmartApplication.getInstance().getAdsLayout();
        assertEquals(1, adsLayout.getChildCount());
        ViewGroup container = (ViewGroup) adsLayout.getChildAt(0);
        // The container spans the full 1080-pixel width and starts at x 0.
        assertEquals(1080, container.getLayoutParams().width);
        assertEquals(0f, container.getX(), 0.01f);
        assertEquals(0.9f, container.getChildAt(0).getScaleX(), 0.001f);
        common.hideIronSourceBanner(1);
        assertEquals(0, adsLayout.getChildCount());
    }

    @Test
    public void bannerHiddenBeforeItsAttachRunsStaysHidden() throws Exception {
        common.createIronSourceBanner(1, "banner", "", 640, 1136, 320, 50, 0.5f, 0, 0, 0);
        // The game calls from its own thread, so the attach waits for the UI thread.
        Thread game = new Thread(() -> {
            common.showIronSourceBanner(1);
            common.hideIronSourceBanner(1);
        });
        game.start();
        // join makes both calls finish before the looper runs, so the queued attach runs after the
        // hide and must not add the banner.
        game.join();
        idleFor(0);
        assertEquals(0, SmartApplication.getInstance().getAdsLayout().getChildCount());
    }

    @Test
    public void interstitialRewardsOnCloseOnlyWhenAsked() {
        common.createIronSourceInterstitial("");
        idleFor(0);
        assertTrue(common.isIronSourceInterstitialReady());
        // The second argument is the reward flag: only the second show expects
        // onAdsInterstitialReward. Each close is followed by a new onAdsInterstitialReady from the
        // reload.
        common.showIronSourceInterstitial("", false);
        // 200 ms of looper time is enough for the show to reach its close.
        idleFor(200);
        common.showIronSourceInterstitial("", true);
        idleFor(200);
        assertEquals(List.of("onAdsInterstitialReady()", "onAdsInterstitialWillStart()", "onAdsInterstitialDidClose()",
                "onAdsInterstitialReady()", "onAdsInterstitialWillStart()", "onAdsInterstitialReward()",
                "onAdsInterstitialDidClose()", "onAdsInterstitialReady()"), ShadowCommonFunction.calls);
    }

    @Test
    public void videoGoesFromCreateToCloseWithReward() {
        common.createIronSourceVideo("");
        idleFor(0);
        assertTrue(common.isIronSourceVideoReady());
        common.showIronSourceVideo("video");
        idleFor(200);
        assertEquals(List.of("onAdsVideoReady()", "onAdsVideoWillStart()", "onAdsVideoReward()", "onAdsVideoDidClose()"),
                ShadowCommonFunction.calls);
    }

    @Test
    public void failedLoadBacksOffForSixtySeconds() throws Exception {
        // The stand-in fails loads while it is not initialised.
        Field initialized = IronSource.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        // IronSource's static initialized flag is off for the first load so that load fails. It is
        // set back on right after, so later loads can succeed.
        initialized.set(null, false);
        common.createIronSourceInterstitial("");
        idleFor(0);
        initialized.set(null, true);
        assertFalse(common.isIronSourceInterstitialReady());
        idleFor(59000);
        // The check at 59 s produces no Ready by 61 s, while the same check after 61 s does. The
        // ready check therefore reloads only once 60 s have passed since the failure.
        assertFalse(common.isIronSourceInterstitialReady());
        idleFor(2000);
        assertTrue(ShadowCommonFunction.calls.isEmpty());
        common.isIronSourceInterstitialReady();
        idleFor(0);
        assertEquals(List.of("onAdsInterstitialReady()"), ShadowCommonFunction.calls);
    }
}
