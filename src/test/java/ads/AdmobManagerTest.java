/*
 * Robolectric tests that drive the Admob paths of the CommonFunction singleton. They check that
 * banner views are added to and removed from the application's ads layout, and the order of
 * callback names that ShadowCommonFunction.calls records for interstitial and rewarded video.
 * setUp builds an AppActivity, empties the shared call log, enables interstitial and video
 * callbacks and calls initAdmob, so every test starts from an empty log. Each test idles the main
 * looper before asserting, so that queued work runs first.
 */
package ads;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.dorsatro.gameengine.CommonFunction;
import com.dorsatro.gameengine.ShadowCommonFunction;
import com.dorsatro.hakohako.AppActivity;
import com.dorsatro.hakohako.SmartApplication;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdmobManagerTest {
    private final CommonFunction common = CommonFunction.getInstance();

    @Before
    public void setUp() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // The call log is a static list shared by every test class, so it must be emptied here or
        // earlier tests' entries would leak into the assertions.
        ShadowCommonFunction.calls.clear();
        common.setInterstitialCallback(true);
        common.setVideoCallback(true);
        common.initAdmob();
    }

    private static void idle() {
        // Runs every task queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerShowsAndHidesByType() {
        // The type 2 is the key that showAdmobBanner and hideAdmobBanner use later to reach this
        // same banner.
        common.createAdmobBanner(2, "banner", 640, 960, 320, 50, 0.5f, 0, 0, 25);
        common.showAdmobBanner(2);
        idle();
        ViewGroup adsLayout = SmartApplication.getInstance().getAdsLayout();
        // The AdView is not a direct child of the ads layout; it sits inside the layout's first
        // child.
        assertTrue(((ViewGroup) adsLayout.getChildAt(0)).getChildAt(0) instanceof AdView);
        common.hideAdmobBanner(2);
        idle();
        // Hiding removes that wrapping child as well, so the ads layout ends with no children.
        assertEquals(0, adsLayout.getChildCount());
    }

    @Test
    public void interstitialRunsFromCreateToCloseAndReloads() {
        common.createAdmobInterstitial("unit", true);
        idle();
        assertTrue(common.isAdmobInterstitialReady("unit"));
        common.showAdmobInterstitial("unit", true);
        idle();
        // The second onAdsInterstitialReady() comes after the close, showing that a new ad was
        // loaded once the first one closed.
        assertEquals(asList("onAdsInterstitialReady()", "onAdsInterstitialWillStart()", "onAdsInterstitialDidClose()",
                "onAdsInterstitialReady()"), ShadowCommonFunction.calls);
    }

    @Test
    public void videoRunsFromCreateToCloseWithReward() {
        common.createAdmobVideo("video");
        idle();
        assertTrue(common.isAdmobVideoReady());
        common.showAdmobVideo();
        idle();
        // The reward is reported before the close.
        assertEquals(asList("onAdsVideoReady()", "onAdsVideoWillStart()", "onAdsVideoReward()", "onAdsVideoDidClose()",
                "onAdsVideoReady()"), ShadowCommonFunction.calls);
    }

    @Test
    public void unitNeverCreatedIsNotReady() {
        // A unit id that was never created reports false.
        assertFalse(common.isAdmobInterstitialReady("never-created"));
    }
}
