/*
 * Robolectric tests for the Mintegral banner, interstitial and video paths of CommonFunction.
 * calls is statically imported from ShadowCommonFunction, so it is the shared log that setUp
 * clears before enabling interstitial and video callbacks and calling initMintegral. The banner
 * test counts the children of the ads layout, and the other two tests compare the log's text form
 * after each idle.
 */
package ads;

import static com.dorsatro.gameengine.ShadowCommonFunction.calls;
import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.view.ViewGroup;

import com.dorsatro.gameengine.CommonFunction;
import com.dorsatro.hakohako.AppActivity;
import com.dorsatro.hakohako.SmartApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MintegralManagerTest {
    private final CommonFunction common = CommonFunction.getInstance();

    @Before
    public void setUp() {
        Robolectric.buildActivity(AppActivity.class).setup();
        calls.clear();
        common.setInterstitialCallback(true);
        common.setVideoCallback(true);
        common.initMintegral("id", "key");
    }

    @Test
    public void banner() {
        // The type 1 is the key that the show and hide calls below use to reach this banner.
        common.createMintegralBanner(1, "u", "p", 640, 1136, 320, 50, 0.5f, 0, 0, 25);
        common.showMintegralBanner(1);
        idleMainLooper();
        ViewGroup ads = SmartApplication.getInstance().getAdsLayout();
        // Showing the banner adds exactly one child to the ads layout, and hiding it removes that
        // child again.
        assertEquals(1, ads.getChildCount());
        common.hideMintegralBanner(1);
        idleMainLooper();
        assertEquals(0, ads.getChildCount());
    }

    @Test
    public void interstitial() {
        common.createMintegralInterstitial("u", "p", true);
        idleMainLooper();
        common.showMintegralInterstitial(true);
        idleMainLooper();
        // Comparing the list's toString checks both the names and their order in one assertion.
        assertEquals("[onAdsInterstitialReady(), onAdsInterstitialWillStart(), onAdsInterstitialDidClose(), onAdsInterstitialReady()]", calls.toString());
    }

    @Test
    public void video() {
        common.createMintegralVideo("u", "p");
        idleMainLooper();
        common.showMintegralVideo();
        idleMainLooper();
        // The video log ends with a fresh onAdsVideoReady() after the close, and the reward comes
        // before the close.
        assertEquals("[onAdsVideoReady(), onAdsVideoWillStart(), onAdsVideoReward(), onAdsVideoDidClose(), onAdsVideoReady()]", calls.toString());
    }
}
