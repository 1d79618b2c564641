/*
 * Robolectric tests for the store review paths of CommonFunction. setUp builds an AppActivity,
 * clears the shared log, enables review callbacks and initialises with the app's own package name.
 * Opening the review launches a Play Store details page, and requesting an in-app review reports a
 * single failure.
 */
package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
public class StoreReviewManagerTest {
    private final CommonFunction common = CommonFunction.getInstance();
    private AppActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ShadowCommonFunction.calls.clear();
        common.setStoreReviewCallback(true);
        // The package name passed here is the id that appears in the store URL checked below.
        common.initStoreReview(common.getPackageName());
    }

    @Test
    public void openReviewStartsTheStorePage() {
        common.openStoreReview();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.dorsatro.hakohako", intent.getDataString());
    }

    @Test
    public void requestReviewReportsNoPlayStore() {
        common.requestStoreReview();
        // The request fails with code -1 because the Play Store app is not available, and the
        // failure reaches the log only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowCommonFunction.calls.size());
        assertTrue(ShadowCommonFunction.calls.get(0).startsWith("onStoreReviewFailed(-1: Review Error(-1): The Play Store app is either not"));
    }
}
