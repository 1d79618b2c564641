/*
 * Robolectric tests for the general helpers of CommonFunction: alert and name dialogs, device and
 * app facts, external links, clipboard, permission handling and the Facebook level event. setUp
 * clears the shared log and builds an AppActivity that the helpers act on. Several assertions pack
 * many results into one string, so a difference in any part fails the whole check.
 */
package com.dorsatro.gameengine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.SystemClock;
import android.widget.EditText;
import com.dorsatro.hakohako.AppActivity;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.FacebookInitProvider;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class CommonFunctionTest {
    private final CommonFunction cf = CommonFunction.getInstance();
    private AppActivity activity;

    @Before
    public void setUp() {
        ShadowCommonFunction.calls.clear();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private AlertDialog shown() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private String buttons(String cancel, String go) {
        // Shows an alert of type "SocialMedia" and returns its negative (-2) and positive (-1)
        // button texts joined by ";".
        cf.showAlert("SocialMedia", "T", "M", cancel, go, "https://a/");
        // In the expected string, both texts empty give "Cancel;", meaning a Cancel negative
        // button and an empty positive one. An empty cancel text with "Go" gives ";Go", where the
        // cancel text stays empty.
        return shown().getButton(-2).getText() + ";" + shown().getButton(-1).getText();
    }

    private String opened() {
        // Consumes the next started activity; the trailing space lets several results be
        // concatenated.
        return shadowOf(activity).getNextStartedActivity().getDataString() + " ";
    }

    @Test
    public void dialogs() {
        cf.setCommonCallback(true);
        assertEquals("Cancel; ;Go No;Go", buttons("", "") + " " + buttons("", "Go") + " " + buttons("No", "Go"));
        shown().getButton(-1).performClick();
        cf.showNameDialog("T", "M", "OK", "No", "h");
        ((EditText) shadowOf(shown()).getView()).setText("ABCDEFGHIJ");
        // Ten characters are typed, but onClickYes receives only the first eight, "ABCDEFGH".
        shown().getButton(-1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("https://a/ [onCommonCallback(SocialMedia, 1), onClickYes(ABCDEFGH)]", opened() + ShadowCommonFunction.calls);
    }

    @Test
    public void deviceFacts() {
        // A 30-character model name comes back cut to 25 characters.
        ShadowBuild.setModel("x".repeat(30));
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 << 30 bytes is reported as 4096, that is 4 GiB counted in MiB.
        memory.totalMem = 4L << 30;
        shadowOf(activity.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        activity.getSharedPreferences("Cocos2dxPrefsFile", 0).edit().putInt("a", 1).commit();
        // 12345678 ms is reported by getCurrentTime as 12345, the whole seconds.
        SystemClock.setCurrentTimeMillis(12345678);
        // The saved preferences file shows up as {"a":1}, and the empty ADID leaves two adjacent
        // spaces in the joined string.
        assertEquals("x".repeat(25) + " 1.0.0 4096 US false 12345 false true {\"a\":1} false  false",
                String.join(" ", cf.getModelName(), cf.getPackageVersion(), "" + cf.getMemorySize(), cf.getCountryCode(),
                "" + cf.isTablet(), "" + cf.getCurrentTime(), "" + cf.isChinaRelease(), "" + cf.isTrialRelease(),
                cf.getSavedDataJsonString(), "" + cf.isGoogleApiAvailable(), cf.getADID(), "" + cf.grantAppTrackingPermission()));
    }

    @Test
    public void links() {
        cf.showTwitterWithSearch("g");
        shadowOf(activity.getPackageManager()).addPackage("com.twitter.android");
        // The first call, made with no Twitter app installed, opens the web hashtag page; after
        // the package is added, the same call opens the twitter: scheme.
        cf.showTwitterWithSearch("g");
        cf.showWeiboWithSearch("g");
        shadowOf(activity.getPackageManager()).addPackage("com.sina.weibo");
        cf.showWeiboWithSearch("g");
        cf.showFB("https://fb/");
        cf.backHome();
        // Started activities are read back newest first, so the expected string lists them in
        // reverse call order, starting with the HOME intent from backHome. The hashtag is encoded
        // as %23.
        assertEquals("{android.intent.category.HOME} https://fb/ sinaweibo://searchall?q=%23g%23 https://s.weibo.com/weibo/%23g%23 twitter://search?query=%23g "
                + "https://mobile.twitter.com/hashtag/g ", shadowOf(activity).getNextStartedActivity().getCategories() + " "
                + opened() + opened() + opened() + opened() + opened());
        cf.copyToClipboard("code");
        assertEquals("code", activity.getSystemService(ClipboardManager.class).getText());
    }

    @Test
    public void permissions() {
        cf.grantPermissionReadExternal();
        // The read-external-storage request uses request code 1001.
        assertEquals(1001, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        assertTrue(cf.checkPermissionReadExternal());
        // A denied result (-1) for request 1001 shows an alert whose positive button opens this
        // app's settings page; the earlier started activities are cleared so that this intent is
        // read next.
        activity.onRequestPermissionsResult(1001, new String[]{}, new int[]{-1});
        shadowOf(activity).clearNextStartedActivities();
        shown().getButton(-1).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS package:com.dorsatro.hakohako", settings.getAction() + " " + settings.getDataString());
    }

    @Test
    public void levelEvent() {
        // As the manifest's provider does on Android, kept off the network
        FacebookSdk.setExecutor(task -> { });
        AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY);
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        // Debug mode together with APP_EVENTS logging writes the logged event into the log that
        // ShadowLog captures, where the assertion looks for it.
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(com.facebook.LoggingBehavior.APP_EVENTS);
        cf.logAchieveLevelEvent("3");
        String logs = ShadowLog.getLogs().toString();
        // The level passed as "3" appears as the fb_level parameter of a fb_mobile_level_achieved
        // event.
        assertTrue(logs.contains("\"fb_mobile_level_achieved\"") && logs.contains("\"fb_level\":\"3\""));
    }
}
