/*
 * Launches AppActivity under Robolectric and checks that SmartApplication's singleton then holds
 * it as its activity and as the context of an attached ads layout, and that a stop clears the
 * CommonFunction app session only while the session lock is off.
 */
package com.dorsatro.hakohako;

import static org.junit.Assert.*;

import com.dorsatro.gameengine.CommonFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void launchHandsOutActivityAndAdsLayoutAndStopClearsSessionUnlessLocked() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        SmartApplication app = SmartApplication.getInstance();
        assertSame(activity, app.getActivity());
        assertSame(activity, app.getAdsLayout().getContext());
        assertNotNull(app.getAdsLayout().getParent());

        CommonFunction common = CommonFunction.getInstance();
        common.setAppSession(true);
        common.setAppSessionLock(true);
        // While locked, this stop must leave the session set.
        controller.pause().stop();
        assertTrue(common.getAppSession());
        common.setAppSessionLock(false);
        // The controller is stopped, so it is restarted and resumed before the second stop, which
        // now clears the session.
        controller.restart().resume().pause().stop();
        assertFalse(common.getAppSession());
    }
}
