/*
 * Acts as one shared bridge between the native game and Android. The game calls its public
 * methods, and many of them pass straight to a singleton manager for one area: an ad network, the
 * store, reviews, consent, sharing, notifications, game services or network checks. Other calls
 * are handled here directly, such as dialogs, platform intents, device queries and the advertising
 * id lookup, and most of these use the current activity from SmartApplication. The instance also
 * holds a session flag with a lock and a set of callback switches that other code sets and reads.
 * Lifecycle events reach the managers only when the host activity forwards onPause, onResume,
 * onStop, onDestroy, onActivityResult and onRequestPermissionsResult here, and results reach the
 * game through the static native methods near the end.
 */
package com.dorsatro.gameengine;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dorsatro.hakohako.SmartApplication;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.ironsource.adapters.aps.R;

import ads.AdGenerationManager;
import ads.AdManager;
import ads.AdmobManager;
import ads.ConsentManager;
import ads.FluctManager;
import ads.GamePlayManager;
import ads.ImobileManager;
import ads.MintegralManager;
import ads.NendManager;
import ads.NetworkChecker;
import ads.NotificationScheduler;
import ads.StorePurchaseManager;
import ads.StoreReviewManager;
import ads.TotpGenerator;

import share.GameShareManager;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

public class CommonFunction {

    /**
     * Created lazily and read only through the synchronized getInstance, so two threads making the
     * first call at the same time still end up sharing one object.
     */
    private static CommonFunction _instance = null;
    private static final String TAG = "CommonFunction";
    
    /**
     * Request code sent with the storage permission request. onRequestPermissionsResult reacts
     * only to results that carry this same code, so changing it on one side alone stops the denial
     * dialog from appearing.
     */
    private final int REQUEST_READ_EXTERNAL_STORAGE = 1001;

    /**
     * Read and written only inside the synchronized block of initInstance. Once it is true it is
     * never reset, so notification setup runs at most once per process.
     */
    private boolean _inited = false;

    /**
     * While this is true, setAppSession ignores every call and _appSession keeps its current
     * value. setAppSessionLock is the only method that writes it.
     */
    private boolean _appSessionLock = false;
    /**
     * Starts true. onStop sets it to false unless the lock is on, and nothing in this class sets
     * it back to true except a direct call to setAppSession.
     */
    private boolean _appSession = true;
    /**
     * This flag and the ones below it are plain switches that other code sets and reads through
     * the paired accessors. In this class, only _commonCallback is read, by the link button in
     * showAlert. None of them is volatile or guarded, so visibility across threads depends on the
     * callers.
     */
    private boolean _commonCallback = false;
    private boolean _networkCallback = false;
    private boolean _interstitialCallback = false;
    private boolean _videoCallback = false;
    private boolean _storePurchaseCallback = false;
    private boolean _gamePlayCallback = false;
    private boolean _storeReviewCallback = false;

    // Fetches the advertising id info off the main thread, waiting at most one second
    private AdvertisingIdClient.Info getAdvertisingIdClientInfo() {
        // A new single-thread executor is made on each call and shut down right after the wait, so
        // executors do not pile up across repeated lookups.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Future<AdvertisingIdClient.Info> future = executorService.submit(() -> {
            AdvertisingIdClient.Info adInfo = null;
            try {
                // Any exception thrown by the lookup inside the task is printed and turned into a
                // null result, the same outcome as a timeout.
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(SmartApplication.getInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return adInfo;
        });

        AdvertisingIdClient.Info adInfo = null;
        try {
            // A timeout, an interrupt or a failure inside the task all end here with null, so
            // callers must treat null as "unknown". On timeout the lookup is interrupted and its
            // late result dropped.
            adInfo = future.get(1, TimeUnit.SECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            e.printStackTrace();
        }
        executorService.shutdownNow();

        return adInfo;
    }

    /**
     * Synchronized on the class, so concurrent first calls cannot each build an instance; every
     * later call returns the stored object.
     */
    public static synchronized CommonFunction getInstance() {
        if (_instance == null) {
            _instance = new CommonFunction();
        }
        return _instance;
    }

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private CommonFunction() {
    }

    public void setAppSessionLock(boolean lock) {
        _appSessionLock = lock;
    }

    /**
     * Example: after setAppSessionLock(true), onStop calls setAppSession(false), but _appSession
     * stays true until the lock is cleared and a new value is set.
     */
    public void setAppSession(boolean session) {
        if (_appSessionLock) {
            return;
        }
        _appSession = session;
    }

    public boolean getAppSession() {
        return _appSession;
    }

    public void setCommonCallback(boolean commonCallback) {
        _commonCallback = commonCallback;
    }

    public boolean getCommonCallback() {
        return _commonCallback;
    }

    public void setNetworkCallback(boolean networkCallback) {
        _networkCallback = networkCallback;
    }

    public boolean getNetworkCallback() {
        return _networkCallback;
    }

    public void setInterstitialCallback(boolean interstitialCallback) {
        _interstitialCallback = interstitialCallback;
    }

    public boolean getInterstitialCallback() {
        return _interstitialCallback;
    }

    public void setVideoCallback(boolean videoCallback) {
        _videoCallback = videoCallback;
    }

    public boolean getVideoCallback() {
        return _videoCallback;
    }

    public void setStorePurchaseCallback(boolean callback) {
        _storePurchaseCallback = callback;
    }

    public boolean getStorePurchaseCallback() {
        return _storePurchaseCallback;
    }

    public void setStoreReviewCallback(boolean callback) {
        _storeReviewCallback = callback;
    }

    public boolean getStoreReviewCallback() {
        return _storeReviewCallback;
    }

    public void setGamePlayCallback(boolean callback) {
        _gamePlayCallback = callback;
    }

    public boolean getGamePlayCallback() {
        return _gamePlayCallback;
    }

    /**
     * Logs a level-achieved event with the given text as its level parameter through the app
     * events logger. When there is no current activity, the event is dropped without an error.
     */
    public void logAchieveLevelEvent(String param) {
        Activity activity = SmartApplication.getInstance().getActivity();
        if (activity != null) {
            AppEventsLogger logger = AppEventsLogger.newLogger(activity);
            Bundle params = new Bundle();
            params.putString("fb_level", param);
            logger.logEvent("fb_mobile_level_achieved", params);
        }
    }

    public void logEvent(String event) {
    }

    public void logIAP(String productID, String currency, String transactionID, float price, String receipt) {
    }

    /**
     * Review calls pass straight to the review manager singleton; this class keeps no review state
     * of its own.
     */
    public void initStoreReview(String key) {
        StoreReviewManager.getInstance().init(key);
    }

    public void requestStoreReview() {
        StoreReviewManager.getInstance().requestReview();
    }

    public void openStoreReview() {
        StoreReviewManager.getInstance().openReview();
    }

    /**
     * Consent calls go to the consent manager unchanged, and the four strings are handed over in
     * the order received.
     */
    public void setUserConsent(boolean consent) {
        ConsentManager.getInstance().setUserConsent(consent);
    }

    public void showUserConsentDialog(String title, String message, String consent, String userConsent) {
        ConsentManager.getInstance().showCustomConsentDialog(title, message, consent, userConsent);
    }

    public void setDeepLinkSource(String source) {
    }

    public void setDeepLinkCampaign(String campaign) {
    }

    /**
     * Asks the current activity to request read access to external storage. The user's answer
     * arrives later through onRequestPermissionsResult with the request code above. Nothing
     * happens when there is no current activity.
     */
    public void grantPermissionReadExternal() {
        Activity activity = SmartApplication.getInstance().getActivity();
        if (activity != null) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * Checks against the application context, so it works without an activity. It reports only the
     * current grant state and never prompts the user.
     */
    public boolean checkPermissionReadExternal() {
        return ContextCompat.checkSelfPermission(SmartApplication.getInstance(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Builds the dialog on the UI thread because callers may run on another thread, and it does
     * nothing without a current activity. The single positive button leads to this app's page in
     * system settings, where the permission can be granted by hand.
     */
    private void showNoPermissionDialog(@StringRes int messageId) {
        Activity activity = SmartApplication.getInstance().getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setTitle(org.cocos2dx.plugin.R.string.NO_PERMISSION);
                alertDialogBuilder.setMessage(messageId);
                alertDialogBuilder.setPositiveButton(R.string.settings,
                        (dialog, id) -> {
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The package URI names this app, so settings opens its own details
                            // page and not a list of apps.
                            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                            intent.setData(uri);
                            activity.startActivity(intent);
                        });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            });
        }
    }

    /**
     * Reads the boolean china_build entry from the application meta-data. A missing key gives
     * false, and a failed package lookup is printed and also gives false.
     */
    public boolean isChinaRelease() {
        boolean ret = false;
        try {
            Context context = SmartApplication.getInstance();
            ret = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getBoolean("china_build", false);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Uses the same lookup as isChinaRelease, but for the trial_build key, with the same false
     * default.
     */
    public boolean isTrialRelease() {
        boolean ret = false;
        try {
            Context context = SmartApplication.getInstance();
            ret = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getBoolean("trial_build", false);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Shows the denial dialog only for the storage request code, and only the first result is
     * checked, since one permission was asked for. An empty result array, which the platform
     * delivers when the request is cancelled, counts as a denial. Example: code 1001 with
     * {PERMISSION_DENIED} shows the dialog, while code 42 is ignored whatever its results.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_READ_EXTERNAL_STORAGE && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            showNoPermissionDialog(R.string.no_permission_read_external);
        }
    }

    public int isInHalloween() {
        return 0;
    }

    public void initUserConsent() {
        ConsentManager.getInstance().init();
    }

    /**
     * Purchase calls from here to restoreStorePurchases forward unchanged to the purchase manager
     * singleton. Only the two query methods return a value, and each passes that manager's answer
     * straight back.
     */
    public void initStorePurchase(String iapKey) {
        StorePurchaseManager.getInstance().init(iapKey);
    }

    public boolean canStoreMakePayments() {
        return StorePurchaseManager.getInstance().canMakePayments();
    }
    
    public long isStoreProductActive(String iapID) {
        return StorePurchaseManager.getInstance().isProductActive(iapID);
    }

    public void refreshStoreProducts() {
        StorePurchaseManager.getInstance().refreshProducts();
    }

    public void purchaseStoreProduct(String iapID) {
        StorePurchaseManager.getInstance().purchaseProduct(iapID);
    }

    public void restoreStorePurchases() {
        StorePurchaseManager.getInstance().restorePurchases();
    }

    /**
     * Share calls forward to the share manager. onActivityResult below also sends every activity
     * result to that same manager.
     */
    public void initGameShare() {
        GameShareManager.getInstance().init();
    }

    public void showGameShare() {
        GameShareManager.getInstance().showShare();
    }

    public void setGameShareInfo(String message, String pictureID, String subject, String body) {
        GameShareManager.getInstance().setShareInfo(message, pictureID, subject, body);
    }

    /**
     * The base size, design size and four offsets are handed over untouched; no scaling is done in
     * this method.
     */
    public void showGameShareWithScreenshot(float baseWidth, float baseHeight, float designWidth, float designHeight,
                                            float offsetTop, float offsetLeft, float offsetRight, float offsetBottom) {
        GameShareManager.getInstance().showShareWithScreenshot(baseWidth, baseHeight, designWidth, designHeight, offsetTop, offsetLeft, offsetRight, offsetBottom);
    }

    public void showGameShareFacebook() {
    }

    public void showGameShareTwitter() {
    }

    public void showGameShareWeibo() {
    }

    public void showGameShareLine() {
    }

    public void showGameShareInstagram() {
    }

    public void showGameShareMail(String message, String pictureID, String subject) {
        GameShareManager.getInstance().showShareMail(message, pictureID, subject);
    }

    /**
     * Runs on the UI thread with the current activity and does nothing if there is none. The
     * buttons depend on which texts are empty: when both are empty, a single Cancel button from
     * resources is shown; otherwise each non-empty text adds its own button. Example: cancelText
     * "" and gotoText "Open" give only an Open button.
     */
    public void showAlert(final String type, final String title, final String message,
                          final String cancelText, final String gotoText, final String gotoURL) {
        final Activity activity = SmartApplication.getInstance().getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setTitle(title);
                alertDialogBuilder.setMessage(message);

                if (TextUtils.isEmpty(cancelText) && TextUtils.isEmpty(gotoText)) {
                    alertDialogBuilder.setNegativeButton(R.string.cancel,
                            (dialog, id) -> dialog.cancel());
                } else {
                    if (!TextUtils.isEmpty(cancelText)) {
                        alertDialogBuilder.setNegativeButton(cancelText,
                                (dialog, id) -> dialog.cancel());
                    }
                    if (!TextUtils.isEmpty(gotoText)) {
                        alertDialogBuilder.setPositiveButton(gotoText,
                                (dialog, id) -> {
                                    // The native callback fires only when the common-callback flag
                                    // is on and the type is exactly "SocialMedia". The link opens
                                    // either way, right after that check.
                                    if (CommonFunction.getInstance().getCommonCallback()) {
                                        if (type.equals("SocialMedia")) {
                                            onCommonCallback(type, "1");
                                        }
                                    }
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    // gotoURL is parsed as given, and the view intent lets the
                                    // system choose which app handles it.
                                    intent.setData(Uri.parse(gotoURL));
                                    activity.startActivity(intent);
                                });
                    }
                }
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            });
        }
    }

    /**
     * Puts the text on the clipboard as a plain-text clip with no label. The service comes from
     * the application context, so no activity is needed.
     */
    public void copyToClipboard(String url) {
        ClipboardManager manager = (ClipboardManager) SmartApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(null, url));
        }
    }

    public void onCreate(Bundle bundle) {
    }

    /**
     * Marks the session as ended when the activity stops, subject to the session lock in
     * setAppSession.
     */
    public void onStop() {
        setAppSession(false);
    }

    /**
     * Forwards destroy to the five banner and ad managers listed here, in this order.
     */
    public void onDestroy() {
        AdGenerationManager.getInstance().onDestroy();
        AdmobManager.getInstance().onDestroy();
        ImobileManager.getInstance().onDestroy();
        MintegralManager.getInstance().onDestroy();
        NendManager.getInstance().onDestroy();
    }

    /**
     * Pause and resume forward to the same six managers in the same order, so a manager added to
     * one of them belongs in the other as well.
     */
    public void onPause() {
        StorePurchaseManager.getInstance().onPause();
        AdGenerationManager.getInstance().onPause();
        AdmobManager.getInstance().onPause();
        ImobileManager.getInstance().onPause();
        AdManager.getInstance().onPause();
        MintegralManager.getInstance().onPause();
    }

    public void onResume() {
        StorePurchaseManager.getInstance().onResume();
        AdGenerationManager.getInstance().onResume();
        AdmobManager.getInstance().onResume();
        ImobileManager.getInstance().onResume();
        AdManager.getInstance().onResume();
        MintegralManager.getInstance().onResume();
    }

    /**
     * Every activity result goes to the share manager, whatever its request code.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        GameShareManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void onSaveInstanceState(Bundle bundle) {
    }

    public void createApplovin(String sdkKey) {
    }

    public void initAppLovin() {
    }

    public void createAppLovinBanner(int bannerType, float baseWidth, float baseHeight, float designWidth, float designHeight,
                                     float alignScaleX, float alignScaleY, float offsetX, float offsetY) {
    }
    
    public void hideAppLovinBanner(int bannerType) {
    }
    
    public void showAppLovinBanner(int bannerType) {
    }
    
    public void createAppLovinInterstitial(boolean debug) {
    }
    
    public boolean isAppLovinInterstitialReady() {
        return false;
    }

    public void showAppLovinInterstitial(boolean autoReload) {
    }
    
    public void createAppLovinVideo() {
    }
    
    public boolean isAppLovinVideoReady() {
        return false;
    }

    public void showAppLovinVideo() {
    }

    public void showApplovinVideo() {
    }

    /**
     * The _inited check sits inside the synchronized block, so repeated or concurrent calls start
     * the notification scheduler only once.
     */
    public void initInstance() {
        synchronized (this) {
            if (_inited) {
                return;
            }

            NotificationScheduler.getInstance().init();

            _inited = true;
        }
    }

    /**
     * Admob calls forward unchanged to its manager. Interstitials are addressed by unit id, while
     * the video calls after creation take no id.
     */
    public void initAdmob() {
        AdmobManager.getInstance().init();
    }

    public void createAdmobInterstitial(String unitID, boolean autoReload) {
        AdmobManager.getInstance().createInterstitial(unitID, autoReload);
    }

    public void showAdmobInterstitial(String unitID, boolean autoReload) {
        AdmobManager.getInstance().showInterstitial(unitID, autoReload);
    }

    public boolean isAdmobInterstitialReady(String unitID) {
        return AdmobManager.getInstance().isInterstitialReady(unitID);
    }

    public void createAdmobVideo(String unitID) {
        AdmobManager.getInstance().createVideo(unitID);
    }

    public void showAdmobVideo() {
        AdmobManager.getInstance().showVideo();
    }

    public boolean isAdmobVideoReady() {
        return AdmobManager.getInstance().isVideoReady();
    }

    public void showAdmobTestSuite(String unitID) {
    }

    /**
     * The layout values are passed through as received; this class does no positioning math for
     * this network.
     */
    public void createAdmobBanner(int bannerType, String unitID, float baseWidth, float baseHeight, float designWidth, float designHeight,
                                  float alignScaleX, float alignScaleY, float offsetX, float offsetY) {
        AdmobManager.getInstance().createBanner(bannerType, unitID, baseWidth, baseHeight, designWidth, designHeight, alignScaleX, alignScaleY, offsetX, offsetY);
    }

    public void showAdmobBanner(int bannerType) {
        AdmobManager.getInstance().showBanner(bannerType);
    }

    public void hideAdmobBanner(int bannerType) {
        AdmobManager.getInstance().hideBanner(bannerType);
    }
    
    public void createAdmobNative() {
    }

    /**
     * Whole seconds since the Unix epoch, truncated by integer division: 1,999 ms gives 1.
     */
    public long getCurrentTime() {
        return System.currentTimeMillis() / 1000L;
    }
    
    /**
     * Notification calls all forward to the scheduler singleton, whose init is called from
     * initInstance.
     */
    public boolean checkNotificationPermission() {
        return NotificationScheduler.getInstance().checkNotificationPermission();
    }
    
    public boolean isNotificationScheduled(String id) {
        return NotificationScheduler.getInstance().isNotificationScheduled(id);
    }

    public boolean registerNotification() {
        return NotificationScheduler.getInstance().registerNotification();
    }

    public void unregisterNotification() {
        NotificationScheduler.getInstance().unregisterNotification();
    }

    /**
     * The hours, minutes, repeat flag and interval are passed through unchanged; their units and
     * meaning are set by the scheduler.
     */
    public void scheduleNotification(String id, String message, int hours, int minutes, boolean repeat, int interval) {
        NotificationScheduler.getInstance().scheduleNotification(id, message, hours, minutes, repeat, interval);
    }

    public void cancelNotification(String id) {
        NotificationScheduler.getInstance().cancelNotification(id);
    }

    public void cancelAllNotifications() {
        NotificationScheduler.getInstance().cancelAllNotifications();
    }

    public List<Pair<String, String>> getNotificationList() {
        return NotificationScheduler.getInstance().getNotificationList();
    }

    public String getScheduledNotifications() {
        return NotificationScheduler.getInstance().getScheduledNotifications();
    }

    /**
     * Runs on the UI thread and does nothing without a current activity. If isAppInstalled finds
     * the Twitter package, the app's search scheme is used with the query prefixed by an encoded
     * hash sign; otherwise the web hashtag page is opened. Either way, q is inserted as given.
     */
    public void showTwitterWithSearch(final String q) {
        final Activity activity = SmartApplication.getInstance().getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if (CommonFunction.this.isAppInstalled("com.twitter.android")) {
                        intent.setData(Uri.parse("twitter://search?query=%23" + q));
                    } else {
                        intent.setData(Uri.parse("https://mobile.twitter.com/hashtag/" + q));
                    }
                    activity.startActivity(intent);
                }
            });
        }
    }

    /**
     * Follows the same pattern as the Twitter search, but the query is wrapped in an encoded hash
     * sign on both sides, in both the app and web forms.
     */
    public void showWeiboWithSearch(final String q) {
        final Activity activity = SmartApplication.getInstance().getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if (CommonFunction.this.isAppInstalled("com.sina.weibo")) {

                        intent.setData(Uri.parse("sinaweibo://searchall?q=%23" + q + "%23"));
                    } else {
                        intent.setData(Uri.parse("https://s.weibo.com/weibo/%23" + q + "%23"));
                    }
                    activity.startActivity(intent);
                }
            });

        }
    }

    /**
     * Walks the list of installed packages and stops at the first name that contains the given
     * text. Because this is a containment test and not an equality test, a longer package name
     * that includes the text also counts as installed.
     */
    public boolean isAppInstalled(String packageName) {
        final PackageManager pm = SmartApplication.getInstance().getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        boolean installed = false;
        for (PackageInfo packageInfo : packages) {
            if (packageInfo.packageName.contains(packageName)) {
                installed = true;
                break;
            }
        }
        return installed;
    }

    /**
     * Opens the URL with a view intent started from the current activity, and the system picks the
     * handler.
     */
    public void showFB(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        SmartApplication.getInstance().getActivity().startActivity(intent);
    }

    /**
     * Starts the home screen with a home-category main intent. This only moves the app to the
     * background; nothing here finishes it.
     */
    public void backHome() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SmartApplication.getInstance().getActivity().startActivity(intent);
    }

    // Games //////////////////////////////////////////////////////////////////// 
    public void onStart() {
    }

    /**
     * Game services calls from here to loadGamePlayCloudData forward unchanged to the game play
     * manager. Only isGamePlaySignedIn returns a value, so any outcome of the other calls must
     * reach the game by another path.
     */
    public void signInGamePlay() {
        GamePlayManager.getInstance().signIn();
    }

    public void signOutGamePlay() {
        GamePlayManager.getInstance().signOut();
    }

    public boolean isGamePlaySignedIn() {
        return GamePlayManager.getInstance().isSignedIn();
    }

    public void showGamePlayLeaderboards() {
        GamePlayManager.getInstance().showLeaderboards();
    }

    public void showGamePlayLeaderboard(String id) {
        GamePlayManager.getInstance().showLeaderboard(id);
    }

    public void retrieveGamePlayLeaderboardRank(String id) {
        GamePlayManager.getInstance().retrieveLeaderboardRank(id);
    }

    /**
     * timeSpan, collection, cache and maxResults are passed straight through; their allowed values
     * are defined by the manager.
     */
    public void retrieveGamePlayLeaderboardScore(String id, int timeSpan, int collection, boolean cache, int maxResults) {
        GamePlayManager.getInstance().retrieveLeaderboardScore(id, timeSpan, collection, cache, maxResults);
    }

    public void submitGamePlayLeaderboardScore(String id, long score) {
        GamePlayManager.getInstance().submitLeaderboardScore(id, score);
    }

    public void showGamePlayAchievements() {
        GamePlayManager.getInstance().showAchievements();
    }

    public void submitGamePlayAchievementProgress(String id, double progress) {
        GamePlayManager.getInstance().submitAchievementProgress(id, progress);
    }

    public void resetGamePlayAchievements() {
        GamePlayManager.getInstance().resetAchievements();
    }

    /**
     * The byte array is handed over as the same reference; this method neither copies nor checks
     * it.
     */
    public void saveGamePlayCloudData(String file, byte[] data) {
        GamePlayManager.getInstance().saveCloudData(file, data);
    }

    public void loadGamePlayCloudData(String file) {
        GamePlayManager.getInstance().loadCloudData(file);
    }

    public void showGameCenterSignInError() {
    }

    public String getSavedDataJsonString() {
        // Every entry of this preferences file is returned as one JSON object, and an empty file
        // gives "{}".
        SharedPreferences savedData = SmartApplication.getInstance().getActivity().getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
        // getAll returns each stored value under its key, and the JSONObject constructor wraps
        // each one. Numbers and booleans therefore stay typed in the output instead of becoming
        // strings.
        Map<String, ?> map = savedData.getAll();
        JSONObject jsonObj = new JSONObject(map);
        return jsonObj.toString();
    }

    // Ads //////////////////////////////////////////////////////////////////// 
    public void createImobile(String spotID, boolean autoReload) {
        ImobileManager.getInstance().create(spotID, autoReload);
    }

    public void showImobile(String spotID, boolean autoReload) {
        ImobileManager.getInstance().show(spotID, autoReload);
    }

    public boolean isImobileReady(String spotID) {
        return ImobileManager.getInstance().isReady(spotID);
    }

    public void initImobile(String mediaID, String publisherID) {
        ImobileManager.getInstance().init(mediaID, publisherID);
    }

    /**
     * Returns the advertising id only when it was read within the one-second limit and the user
     * has not limited ad tracking; otherwise it returns the initial empty value. The caller can
     * block for up to one second, so this belongs off the UI thread.
     */
    public String getADID() {
        String adid = "";

        AdvertisingIdClient.Info advertisingIdInfo = getAdvertisingIdClientInfo();
        if (advertisingIdInfo != null && !advertisingIdInfo.isLimitAdTrackingEnabled()) {
            adid = advertisingIdInfo.getId();
        }
        return adid;
    }

    /**
     * Requests nothing. It returns true under exactly the conditions in which getADID returns an
     * id, and false on timeout, failure or limited tracking. Each call does its own lookup and may
     * block for up to one second.
     */
    public boolean grantAppTrackingPermission() {
        boolean permission = false;

        AdvertisingIdClient.Info advertisingIdInfo = getAdvertisingIdClientInfo();
        if (advertisingIdInfo != null && !advertisingIdInfo.isLimitAdTrackingEnabled()) {
            permission = true;
        }
        return permission;
    }

    public void initAdfurikun() {
    }

    public void createAdfurikunInterstitial(String adGroupID, boolean autoReload) {
    }

    public void showAdfurikunInterstitial(String adGroupID, boolean autoReload) {
    }

    public boolean isAdfurikunInterstitialReady(String adGroupID) {
        return false;
    }

    public void createAdfurikunVideo(String adGroupID) {
    }

    public void showAdfurikunVideo() {
    }

    public boolean isAdfurikunVideoReady() {
        return false;
    }

    public void createAdfurikunNativeVideo(String adGroupID, float baseWidth, float baseHeight, float designWidth, float designHeight, float alignScaleX, float alignScaleY, float offsetX, float offsetY) {
    }

    public void hideAdfurikunNativeVideo() {
    }

    public void showAdfurikunNativeVideo() {
    }

    /**
     * Creation takes a group id and a lite group id, while show and ready take a unit id. All of
     * them pass through unchanged to the manager.
     */
    public void createFluctInterstitial(String groupID, String liteGroupID, boolean autoReload) {
        FluctManager.getInstance().createInterstitial(groupID, liteGroupID, autoReload);
    }

    public void showFluctInterstitial(String unitID, boolean autoReload) {
        FluctManager.getInstance().showInterstitial(unitID, autoReload);
    }

    public boolean isFluctInterstitialReady(String unitID) {
        return FluctManager.getInstance().isInterstitialReady(unitID);
    }

    public void initFluct() {
        FluctManager.getInstance().init();
    }

    public void createFluctVideo(String groupID, String liteGroupID) {
        FluctManager.getInstance().createVideo(groupID, liteGroupID);
    }

    public void showFluctVideo() {
        FluctManager.getInstance().showVideo();
    }

    public boolean isFluctVideoReady() {
        return FluctManager.getInstance().isVideoReady();
    }
    
    public void createYomobBanner(int bannerType, String unitID, float baseWidth, float baseHeight, float designWidth, float designHeight,
                                  float alignScaleX, float alignScaleY, float offsetX, float offsetY) {
    }
    
    public void showYomobBanner(int bannerType) {
    }
    
    public void hideYomobBanner(int bannerType) {
    }
    
    public void createYomobInterstitial(String adUnit, String adSpace, boolean autoReload) {
    }
    
    public void showYomobInterstitial(boolean autoReload) {
    }
    
    public boolean isYomobInterstitialReady() {
        return false;
    }
    
    public void createYomobVideo(String adUnit) {
    }
    
    public void showYomobVideo() {
    }
    
    public boolean isYomobVideoReady() {
        return false;
    }
    
    public void initYomob(String yomobKey) {
    }
    
    public void showYomobTestView() {
    }
    
    public void initLoadingIndicator() {
    }
    
    public void showLoadingIndicator(String message) {
    }
    
    public void hideLoadingIndicator() {
    }
    
    // Ad //////////////////////////////////////////////////////////////////// 
    public void createIronSourceBanner(int bannerType, String placementID, String unitID,
                                       float baseWidth, float baseHeight, float designWidth, float designHeight,
                                       float alignScaleX, float alignScaleY, float offsetX, float offsetY) {
        // Turns the layout inputs into a banner position before handing off: x is baseWidth ×
        // alignScaleX + offsetX, and y is baseHeight × alignScaleY + offsetY. Example: baseWidth
        // 640, alignScaleX 0.5 and offsetX 10 give x = 330. The design size, base size and screen
        // pixel size are passed too, so the manager gets both the game's and the screen's
        // dimensions.
        DisplayMetrics metrics = SmartApplication.getInstance().getResources().getDisplayMetrics();
        AdManager.getInstance().addBanner(bannerType, placementID, unitID, baseWidth * alignScaleX + offsetX, baseHeight * alignScaleY + offsetY,
                designWidth, designHeight, baseWidth, baseHeight, metrics.widthPixels, metrics.heightPixels);
    }
    
    public void hideIronSourceBanner(int bannerType) {
        AdManager.getInstance().hideBanner(bannerType);
    }
    
    public void showIronSourceBanner(int bannerType) {
        AdManager.getInstance().showBanner(bannerType);
    }
    
    public void createIronSourceInterstitial(String placementID) {
        AdManager.getInstance().createInterstitial(placementID);
    }
    
    public void showIronSourceInterstitial(String placementID, boolean autoReload) {
        AdManager.getInstance().showInterstitial(placementID, autoReload);
    }
    
    /**
     * The ready check takes no placement id, unlike the create and show calls for the same format.
     */
    public boolean isIronSourceInterstitialReady() {
        return AdManager.getInstance().isInterstitialReady();
    }
    
    /**
     * The video calls map to the manager's rewarded format.
     */
    public void createIronSourceVideo(String placementID) {
        AdManager.getInstance().createRewarded(placementID);
    }
    
    public void showIronSourceVideo(String placementID) {
        AdManager.getInstance().showRewardedVideo(placementID);
    }
    
    public boolean isIronSourceVideoReady() {
        return AdManager.getInstance().isRewardedReady();
    }
    
    /**
     * The unit id and user id go to the manager unchanged.
     */
    public void initIronSource(String unitID, String userID) {
        AdManager.getInstance().init(unitID, userID);
    }
    
    public void createAnyThinkBanner(int bannerType, String placementID, float baseWidth, float baseHeight, float designWidth, float designHeight,
                                     float alignScaleX, float alignScaleY, float offsetX, float offsetY, boolean autoReload) {
    }
    
    public void hideAnyThinkBanner(int bannerType) {
    }
    
    public void showAnyThinkBanner(int bannerType) {
    }
    
    public void createAnyThinkInterstitial(String placementID, boolean refreshImmediately) {
    }
    
    public void showAnyThinkInterstitial(String placementID, boolean showAutoload) {
    }
    
    public boolean isAnyThinkInterstitialReady(String placementID) {
        return false;
    }
    
    public void createAnyThinkVideo(String placementID) {
    }
    
    public void showAnyThinkVideo() {
    }
    
    public boolean isAnyThinkVideoReady() {
        return false;
    }
    
    public void initAnyThink(String appID, String key) {
    }
    
    /**
     * Banners, interstitials and videos take a unit id and a placement id when created. After
     * that, show and ready take only the banner type or the autoReload flag.
     */
    public void createMintegralBanner(int bannerType, String unitID, String placementID, float baseWidth, float baseHeight, float designWidth, float designHeight,
                                      float alignScaleX, float alignScaleY, float offsetX, float offsetY) {
        MintegralManager.getInstance().createBanner(bannerType, unitID, placementID, baseWidth, baseHeight, designWidth, designHeight, alignScaleX, alignScaleY, offsetX, offsetY);
    }
    
    public void showMintegralBanner(int bannerType) {
        MintegralManager.getInstance().showBanner(bannerType);
    }
    
    public void hideMintegralBanner(int bannerType) {
        MintegralManager.getInstance().hideBanner(bannerType);
    }
    
    public void createMintegralInterstitial(String unitID, String placementID, boolean autoReload) {
        MintegralManager.getInstance().createInterstitial(unitID, placementID, autoReload);
    }
    
    public void showMintegralInterstitial(boolean autoReload) {
        MintegralManager.getInstance().showInterstitial(autoReload);
    }
    
    public boolean isMintegralInterstitialReady() {
        return MintegralManager.getInstance().isInterstitialReady();
    }
    
    public void showMintegralVideo() {
        MintegralManager.getInstance().showVideo();
    }
    
    public void createMintegralVideo(String unitID, String placementID) {
        MintegralManager.getInstance().createVideo(unitID, placementID);
    }
    
    public boolean isMintegralVideoReady() {
        return MintegralManager.getInstance().isVideoReady();
    }
    
    public void initMintegral(String appID, String appKey) {
        MintegralManager.getInstance().init(appID, appKey);
    }
    
    /**
     * Calls for this network pass through unchanged, including the autoReload flag on banner
     * creation.
     */
    public void createAdGenerationBanner(int bannerType, String id, float baseWidth, float baseHeight, float designWidth, float designHeight,
                                         float alignScaleX, float alignScaleY, float offsetX, float offsetY, boolean autoReload) {
        AdGenerationManager.getInstance().createBanner(bannerType, id, baseWidth, baseHeight, designWidth, designHeight, alignScaleX, alignScaleY, offsetX, offsetY, autoReload);
    }
    
    public void showAdGenerationBanner(int bannerType) {
        AdGenerationManager.getInstance().showBanner(bannerType);
    }
    
    public void hideAdGenerationBanner(int bannerType) {
        AdGenerationManager.getInstance().hideBanner(bannerType);
    }
    
    public void initAdGeneration() {
        AdGenerationManager.getInstance().init();
    }
    
    /**
     * The spot key arrives as text and is parsed as an int. If it is not a whole number, the call
     * is skipped and the caller is not told. Example: "12345" reaches the manager as 12345, while
     * "12a" does nothing.
     */
    public void createNendFullBoard(String apiKey, String fullBoardSpotKey, boolean autoReload) {
        try {
            NendManager.getInstance().createFullBoard(apiKey, Integer.parseInt(fullBoardSpotKey), autoReload);
        } catch (NumberFormatException ex) {
        }
    }
    
    /**
     * Uses the same parsing as createNendFullBoard; a key that does not parse means nothing is
     * shown.
     */
    public void showNendFullBoard(String fullBoardSpotKey, boolean autoReload) {
        try {
            NendManager.getInstance().showFullBoard(Integer.parseInt(fullBoardSpotKey), autoReload);
        } catch (NumberFormatException ex) {
        }
    }
    
    /**
     * A key that fails to parse is replaced by -1 and the manager is still asked, so the answer
     * for a bad key depends on how the manager treats -1.
     */
    public boolean isNendFullBoardReady(String fullBoardSpotKey) {
        try {
            return NendManager.getInstance().isFullBoardReady(Integer.parseInt(fullBoardSpotKey));
        } catch (NumberFormatException ex) {
            return NendManager.getInstance().isFullBoardReady(-1);
        }
    }
    
    /**
     * The spot key is parsed as an int; if parsing fails, no interstitial is created.
     */
    public void createNendInterstitial(String apiKey, String interstitialSpotKey) {
        try {
            NendManager.getInstance().createInterstitial(apiKey, Integer.parseInt(interstitialSpotKey));
        } catch (NumberFormatException ex) {
        }
    }
    
    /**
     * Takes no spot key, so there is nothing to parse, and the call always reaches the manager.
     */
    public void showNendInterstitial(boolean autoReload) {
        NendManager.getInstance().showInterstitial(autoReload);
    }

    /**
     * Both the spot key and the user id must parse as ints. If either fails, the manager is never
     * called.
     */
    public void createNendInterstitialVideo(String apiKey, String interstitialVideoSpotKey, String apiSecretKey, String interstitialVideoUserID, boolean autoReload) {
        try {
            NendManager.getInstance().createInterstitialVideo(apiKey, Integer.parseInt(interstitialVideoSpotKey), apiSecretKey, Integer.parseInt(interstitialVideoUserID), autoReload);
        } catch (NumberFormatException ex) {
        }
    }
    
    /**
     * Uses the same parsing as above; a key that does not parse skips the show.
     */
    public void showNendInterstitialVideo(String interstitialVideoSpotKey, boolean autoReload) {
        try {
            NendManager.getInstance().showInterstitialVideo(Integer.parseInt(interstitialVideoSpotKey), autoReload);
        } catch (NumberFormatException ex) {
        }
    }
    
    /**
     * Falls back to -1 on a parse failure, in the same way as isNendFullBoardReady.
     */
    public boolean isNendInterstitialVideoReady(String interstitialVideoSpotKey) {
        try {
            return NendManager.getInstance().isInterstitialVideoReady(Integer.parseInt(interstitialVideoSpotKey));
        } catch (NumberFormatException ex) {
            return NendManager.getInstance().isInterstitialVideoReady(-1);
        }
    }
    
    public void initNend() {
        NendManager.getInstance().init();
    }

    /**
     * Builds a dialog with one text field on the UI thread of the current activity, which must
     * exist when this is called. Yes sends the typed text to the native onClickYes, and No only
     * cancels.
     */
    public void showNameDialog(final String title, final String message, 
                               final String yes, final String no, final String hint) {
        final Activity activity = SmartApplication.getInstance().getActivity();
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

                // Setting Dialog Message
                alertDialogBuilder.setMessage(message);

                // Setting Dialog Title
                alertDialogBuilder.setTitle(title);

                // Set up the input
                final EditText editText = new EditText(activity);
                // Caps input at 8 characters: typing past that is blocked, and a longer paste is
                // cut to its first 8.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                editText.setHint(hint);
                editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                alertDialogBuilder.setView(editText);

                // Setting OK Button
                alertDialogBuilder.setPositiveButton(yes,
                        (dialog, id) -> onYes(editText, dialog, id));

                // Setting Cancel Button
                alertDialogBuilder.setNegativeButton(no,
                        (dialog, id) -> onNo(dialog, id));

                // Showing Alert Message
                alertDialogBuilder.create().show();
            }

            // Reads the field when the button is pressed, not when the dialog is built, so it gets
            // what the user typed. The dialog and which arguments are not used.
            private void onYes(final EditText editText, DialogInterface dialog, int which) {
                CommonFunction.onClickYes(editText.getText().toString());
            }

            // Only cancels the dialog; no native call is made, so the game gets no signal when the
            // user taps No.
            private void onNo(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
    }

    /**
     * This overload opens the manager's standard consent dialog, while the four-string overload
     * above opens its custom one.
     */
    public void showUserConsentDialog() {
        ConsentManager.getInstance().showConsentDialog();
    }

    /**
     * Returns the platform's user-visible release string, for example "13".
     */
    public String getOSVersion() {
        return String.valueOf(Build.VERSION.RELEASE);
    }

    /**
     * Cuts the model name to 25 characters: a 30-character name returns its first 25, and a name
     * of 25 characters or fewer comes back whole.
     */
    public String getModelName() {
        String model = Build.MODEL;
        int maxCount = 25;
        return model.length() >= maxCount ? model.substring(0, maxCount) : model;
    }

    /**
     * These methods are implemented in the loaded native library, so their names and signatures
     * must stay in step with it. In this class only onClickYes and onCommonCallback are called;
     * none of the rest is called here. Calling any of them before the native library is loaded
     * throws UnsatisfiedLinkError.
     */
    public static native void onClickYes(String name);
    public static native void onCommonCallback(String type, String data);
    public static native void onAdsInterstitialWillStart();
    public static native void onAdsInterstitialDidClose();
    public static native void onAdsInterstitialFailed();
    public static native void onAdsInterstitialReady();
    public static native void onAdsInterstitialReward();
    public static native void onAdsVideoDidClose();
    public static native void onAdsVideoReady();
    public static native void onAdsVideoWillStart();
    public static native void onAdsVideoReward();
    public static native void onAdsVideoFailed();
    public static native void onStorePurchased(String productID);
    public static native void onStorePurchaseCompleted();
    public static native void onStorePurchaseFailed(String transaction, String reason);
    public static native void onStorePurchaseCanceled(String productID);
    public static native void onStorePurchaseRestoreCompleted(boolean allRestoredReceived, String userCancelled);
    public static native void onStorePurchaseRestored(String productID);
    public static native void onStoreProductsRefreshed(String productsArray);
    public static native void onStoreProductsRefreshFailed(String reason);
    public static native void onStoreReviewed();
    public static native void onStoreReviewFailed(String reason);
    public static native void onGamePlayProgressReset();
    public static native void onGamePlayProgressSubmitted(String achievement, double progressPercent);
    public static native void onGamePlayProgressSubmitFailed(String achievement, int reason, String domain);
    public static native void onGamePlayProgressCompleted(String achievement);
    public static native void onGamePlayScoreSubmitted(String leaderboard, long score, boolean isNewBestScore, boolean scoreExists, boolean isFromCache);
    public static native void onGamePlayScoreSubmitFailed(String leaderboard, int reason, String domain);
    public static native void onGamePlayDataSaved(String dataID);
    public static native void onGamePlayDataSaveFailed(String dataID, int reason, String domain);
    public static native void onGamePlayDataLoaded(String dataID, String title, long modified, byte[] data, int dataSize);
    public static native void onGamePlayDataLoadFailed(String dataID, int reason, String domain);
    public static native void onGamePlayRankRetrieved(String leaderboard, long rank);
    public static native void onGamePlayRankRetrieveFailed(String leaderboard, int reason, String domain);
    public static native void onGamePlayScoreRetrieved(String leaderboard, int scoreType, int count, long rank);
    public static native void onGamePlayScoreRetrieveFailed(String leaderboard, int scoreType, int count, int reason, String domain);
    public static native void onGamePlayConnectionChanged(int reason, String domain);
    public static native void onNetworkConnection(boolean connected, String protocol);

    /**
     * Only an exact SUCCESS status counts. Any other status, such as an update being required,
     * returns false.
     */
    public boolean isGoogleApiAvailable() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(SmartApplication.getInstance()) == ConnectionResult.SUCCESS;
    }
    
    /**
     * Any failure in the lookup, including a missing package, is swallowed and gives the initial
     * empty value.
     */
    public String getPackageVersion() {
        String packageVersion = "";
        try {
            packageVersion = SmartApplication.getInstance().getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        return packageVersion;
    }
    
    public String getPackageName() {
        return SmartApplication.getInstance().getPackageName();
    }
    
    /**
     * The key goes to the generator unchanged, and its result is returned as is.
     */
    public String generateTOTP(String key) {
        return TotpGenerator.generate(key);
    }
    
    public String getStorePurchasePublicKey() {
        String encodedPublicKeyDurian = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
        return encodedPublicKeyDurian;
    }
    
    /**
     * totalMem is in bytes, and dividing by 1048576 (1024 × 1024) gives whole mebibytes:
     * 4,294,967,296 bytes gives 4096. The result stays 0 if the activity manager service is
     * unavailable.
     */
    public int getMemorySize() {
        int memorySize = 0;
        ActivityManager activityManager = (ActivityManager) SmartApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            memorySize = (int) (memoryInfo.totalMem / 1048576L);
        }
        return memorySize;
    }

    /**
     * Returns the country of the JVM default locale, which is empty when that locale has no
     * country. It does not consult the SIM or the network.
     */
    public String getCountryCode() {
        return Locale.getDefault().getCountry();
    }

    /**
     * The mask keeps only the screen-size bits. Large and extra-large screens count as tablets,
     * while small and normal screens do not, because the size constants increase with screen size.
     */
    public boolean isTablet() {
        int screenSize = SmartApplication.getInstance().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Starts the network checker, and checkNetworkConnection below asks it to test a given URL.
     */
    public void initNetworkTools() {
        NetworkChecker.getInstance().start();
    }

    public void checkNetworkConnection(String url) {
        NetworkChecker.getInstance().checkConnection(url);
    }

    /**
     * Returns the player id exactly as the game play manager reports it.
     */
    public String getGamePlayId() {
        return GamePlayManager.getInstance().getPlayerId();
    }

    /**
     * The client id goes to the game play manager unchanged.
     */
    public void initGamePlay(String clientId) {
        GamePlayManager.getInstance().init(clientId);
    }
}
