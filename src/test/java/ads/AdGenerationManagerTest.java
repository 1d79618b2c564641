/*
 * Drives CommonFunction's AdGeneration banner calls in an AppActivity under Robolectric and checks
 * what appears in the ads layout that SmartApplication hands out. setUp creates two banner types
 * and shows type 1. flow checks the bottom-centre placement, that hide removes the banner, and
 * that destroying the activity empties the layout and the banner. The other test checks that type
 * 2, shown while type 1 is hidden, leaves one container centred on the top edge.
 */
package ads;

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
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdGenerationManagerTest {
    private final CommonFunction common = CommonFunction.getInstance();
    private ActivityController<AppActivity> controller;
    private ViewGroup ads;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        ads = SmartApplication.getInstance().getAdsLayout();
        common.initAdGeneration();
        // Type 1 is centred on the bottom edge, 2 on the top.
        common.createAdGenerationBanner(1, "a", 640, 1136, 320, 50, 0.5f, 0, 0, 0, true);
        common.createAdGenerationBanner(2, "b", 640, 1136, 320, 50, 0.5f, 1, 0, 0, false);
        common.showAdGenerationBanner(1);
        // Runs the queued main-looper tasks so the show's layout changes are in place before any
        // assert.
        idleMainLooper();
    }

    private void assertCentre(float y) {
        ViewGroup c = (ViewGroup) ads.getChildAt(0);
        assertEquals(1, ads.getChildCount());
        // The container's x plus half its width must be within 1 pixel of half the screen width.
        assertEquals(ads.getResources().getDisplayMetrics().widthPixels / 2f, c.getX() + c.getLayoutParams().width / 2f, 1);
        assertEquals(y, c.getY() + c.getLayoutParams().height / 2f, 1);
    }

    @Test
    public void flow() {
        // A banner centred on the bottom edge has its centre at the screen height.
        assertCentre(ads.getResources().getDisplayMetrics().heightPixels);
        ViewGroup banner = (ViewGroup) ((ViewGroup) ads.getChildAt(0)).getChildAt(0);
        assertEquals(1, banner.getChildCount());
        common.hideAdGenerationBanner(1);
        idleMainLooper();
        assertEquals(0, ads.getChildCount());
        common.showAdGenerationBanner(1);
        // The show is not idled before teardown, so destroy must leave both the ads layout and the
        // banner empty even with that show still queued.
        controller.pause().stop().destroy();
        assertEquals(0, ads.getChildCount() + banner.getChildCount());
    }

    @Test
    public void secondTypeKeepsItsOwnBanner() {
        common.showAdGenerationBanner(2);
        common.hideAdGenerationBanner(1);
        idleMainLooper();
        assertCentre(0);
    }
}
