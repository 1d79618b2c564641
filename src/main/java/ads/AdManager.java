/*
 * Singleton that runs banner, interstitial and rewarded-video ads through the IronSource mediation
 * SDK, optionally fetching a bid from the Amazon DTB SDK first and passing it to IronSource as
 * network data. init must run before any slot is created: it posts SDK setup to the UI thread and
 * creates the banner list, and addBanner, createInterstitial and createRewarded do nothing until
 * then. Each slot keeps its own flags and does its view and load work in runnables posted to the
 * activity's UI thread. Slots report results to the game through static CommonFunction calls, each
 * made only when that callback group is switched on. Interstitial and rewarded shows hold
 * CommonFunction's app session lock from show until close or show failure.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.SDKUtilities;
import com.dorsatro.gameengine.CommonFunction;
import com.dorsatro.hakohako.SmartApplication;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdManager {
    /**
     * Created lazily by getInstance, which is synchronized so that concurrent first calls share
     * one instance.
     */
    private static AdManager instance = null;

    /**
     * Set once by init and never cleared; it gates slot creation, onPause and onResume.
     */
    private boolean initialized;
    /**
     * Stays null until init, so hideBanner and showBanner treat null as not initialized.
     */
    private List<BannerSlot> bannerSlots;
    /**
     * Null until createInterstitial runs; a second create call replaces the earlier slot.
     */
    private InterstitialSlot interstitialSlot;
    private RewardedSlot rewardedSlot;

    private AdManager() {
        initialized = false;
        bannerSlots = null;
        interstitialSlot = null;
        rewardedSlot = null;
    }

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * One banner position: it stores the layout inputs and builds a positioned container on the UI
     * thread. Each show creates a fresh IronSource banner view inside that container, and each
     * hide destroys the view again.
     */
    private class BannerSlot implements LevelPlayBannerListener, DTBAdCallback {
        private int id;
        private float posX;
        private float posY;
        private float width;
        private float height;
        private float baseWidth;
        private float baseHeight;
        private float screenWidth;
        private float screenHeight;
        /**
         * True from a show request until the next hide or load failure; hide checks this flag
         * rather than bannerView because bannerView is only set later, on the UI thread.
         */
        private boolean pendingShow;
        /**
         * Computed by buildLayout; stays 1.0 if no layout was built.
         */
        private float scale;
        private String adUnitId;
        private ISBannerSize bannerSize;
        /**
         * DTB slot uuid; an empty string skips the bid request and loads the banner straight from
         * IronSource.
         */
        private String uuid;
        private DTBAdSize dtbSize;
        private IronSourceBannerLayout bannerView;
        private FrameLayout container;
        private FrameLayout.LayoutParams layoutParams;

        BannerSlot(final int id, String unitId, String placement, final float xPosition, final float yPosition, final float w, final float h, final float baseW, final float baseH, final float scrW, final float scrH) {
            this.id = id;
            posX = xPosition;
            posY = yPosition;
            width = w;
            height = h;
            baseWidth = baseW;
            baseHeight = baseH;
            screenWidth = scrW;
            screenHeight = scrH;
            pendingShow = false;
            bannerView = null;
            container = null;
            scale = 1.0f;
            adUnitId = unitId;
            // Only an exact 300x250 request maps to the rectangle size; every other width and
            // height uses the standard banner size.
            if (width == 300 && height == 250) {
                bannerSize = ISBannerSize.RECTANGLE;
            } else {
                bannerSize = ISBannerSize.BANNER;
            }
            uuid = placement;
            // uuid must not be null here; dtbSize stays null for an empty uuid, and
            // createBannerView reads it only when the uuid is non-empty.
            if (!uuid.isEmpty()) {
                dtbSize = new DTBAdSize((int)w, (int)h, placement);
            }
            // The layout is built on the UI thread; with no activity, no container is built.
            final Activity activity = SmartApplication.getInstance().getActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        buildLayout();
                    }
                });
            }
        }

        /**
         * Treats (posX, posY) as the banner centre in a baseWidth x baseHeight design space, with
         * Y counted up from the bottom. It turns that point into an absolutely placed container
         * sized in screen pixels.
         */
        private void buildLayout() {
            Context context = SmartApplication.getInstance();
            container = new FrameLayout(context);
            container.setBackgroundColor(Color.TRANSPARENT);
            container.setVisibility(View.INVISIBLE);
            float pw = DisplayUtils.dpToPx(context, (int)width);
            float ph = DisplayUtils.dpToPx(context, (int)height);
            float factor = 1.0f;
            // Screens less than 1.5 times taller than wide scale by height; others scale by width.
            // Example: dpToPx gives 960 x 150 px for a 320 x 50 banner, the base is 640 x 1136 and
            // the screen is 1080 x 1920. The ratio is 1.78, so factor = 2*1080*320/(640*960) =
            // 1.125, and the size becomes 1080 x 168 after truncation.
            if (screenHeight/screenWidth < 1.5) {
                factor = 2.0f*screenHeight*height/(baseHeight*ph);
            } else {
                factor = 2.0f*screenWidth*width/(baseWidth*pw);
            }
            pw = (int) (pw * factor);
            ph = (int) (ph * factor);
            // X centres the container on posX scaled to the screen, and Y flips posY because posY
            // counts from the bottom. Continuing the example with posX 320 and posY 25: X =
            // 320/640*1080 - 540 = 0, and Y = 1920 - 42.25 - 84 = 1793.75.
            container.setX(posX/baseWidth*screenWidth - pw/2.0f);
            container.setY(screenHeight - posY/baseHeight*screenHeight - ph/2.0f);
            // The same params size both the banner view inside the container and the container
            // inside the ads layout.
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width = (int)pw;
            // Continuing the example at display density 3, the scale computed next is
            // 0.8*1080/3/320 = 0.9.
            layoutParams.height = (int)ph;
            // banner view is drawn at 80% of the container size
            scale = 0.8f*pw/context.getResources().getDisplayMetrics().density/width;
        }

        /**
         * Runs on each attach, so every show starts a fresh load. With a uuid, the DTB request
         * goes first and its onSuccess or onFailure callback starts the IronSource load.
         */
        private void createBannerView() {
            Activity activity = SmartApplication.getInstance().getActivity();
            if (activity != null) {
                bannerView = IronSource.createBanner(activity, bannerSize);
                bannerView.setScaleX(scale);
                bannerView.setScaleY(scale);
                bannerView.setLevelPlayBannerListener(this);
                // Depends on buildLayout having already set container and layoutParams; both were
                // posted earlier to the same UI thread.
                container.addView(bannerView, layoutParams);
                if (!uuid.isEmpty()) {
                    DTBAdRequest adLoader = new DTBAdRequest();
                    adLoader.setSizes(dtbSize);
                    adLoader.loadAd(this);
                } else {
                    IronSource.loadBanner(bannerView, adUnitId);
                }
            }
        }

        /**
         * Nulling bannerView is what lets show accept a new request afterwards.
         */
        private void destroyBannerView() {
            container.removeView(bannerView);
            IronSource.destroyBanner(bannerView);
            bannerView = null;
        }

        private void detachBanner() {
            destroyBannerView();
            container.setVisibility(View.INVISIBLE);
            ViewGroup adsLayout = SmartApplication.getInstance().getAdsLayout();
            if (adsLayout != null) {
                // The parent check avoids removing a container that was never added to the ads
                // layout.
                if (container.getParent() != null) {
                    adsLayout.removeView(container);
                }
            }
        }

        private void attachBanner() {
            createBannerView();
            ViewGroup adsLayout = SmartApplication.getInstance().getAdsLayout();
            if (adsLayout != null) {
                // The parent check keeps a container from being added twice when it is reattached.
                if (container.getParent() == null) {
                    adsLayout.addView(container, layoutParams);
                }
            }
            container.setVisibility(View.VISIBLE);
        }

        public int getId() {
            return id;
        }

        /**
         * Ignored unless a show was requested. The detach runs on the UI thread, after an attach
         * that a show posted before it.
         */
        public void hide() {
            if (!pendingShow) {
                return;
            }
            pendingShow = false;
            Activity activity = SmartApplication.getInstance().getActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        detachBanner();
                    }
                });
            }
        }

        /**
         * Ignored while a view exists or a show is already queued, so repeated calls create at
         * most one banner view per show/hide cycle.
         */
        public void show() {
            if (bannerView != null) {
                return;
            }
            if (pendingShow) {
                return;
            }
            pendingShow = true;
            Activity activity = SmartApplication.getInstance().getActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        attachBanner();
                    }
                });
            }
        }

        @Override
        public void onAdClicked(AdInfo info) {

        }

        @Override
        public void onAdLeftApplication(AdInfo info) {

        }

        @Override
        public void onAdLoadFailed(IronSourceError err) {
            hide();
        }

        @Override
        public void onAdLoaded(AdInfo info) {

        }

        @Override
        public void onAdScreenDismissed(AdInfo info) {

        }

        @Override
        public void onAdScreenPresented(AdInfo info) {

        }

        @Override
        public void onFailure(AdError error) {
            IronSource.loadBanner(bannerView, adUnitId);
        }

        @Override
        public void onSuccess(DTBAdResponse response) {
            JSONObject networkData = new JSONObject();
            try {
                JSONObject bannerData = new JSONObject();
                bannerData.put("bidInfo", SDKUtilities.getBidInfo(response));
                bannerData.put("pricePointEncoded", SDKUtilities.getPricePoint(response));
                bannerData.put("uuid", uuid);
                bannerData.put("width", response.getDTBAds().get(0).getWidth());
                bannerData.put("height", response.getDTBAds().get(0).getHeight());
                networkData.put(IronSource.AD_UNIT.BANNER.toString(), bannerData);
                IronSource.setNetworkData("APS", networkData);
            } catch (JSONException exception) {
                // A JSON error is rethrown unchecked, so the load below does not run.
                throw new RuntimeException(exception);
            }
            IronSource.loadBanner(bannerView, adUnitId);
        }
    }

    /**
     * Interstitial state: enabled turns on once the posted enable runs, loadPending blocks
     * duplicate loads, ready mirrors the SDK's availability, and showing covers the time between
     * open and close.
     */
    class InterstitialSlot implements LevelPlayInterstitialListener, DTBAdCallback {
        private String placement;
        /**
         * False until the posted enable runs, so isReady returns false and scheduleLoad does
         * nothing before then.
         */
        private boolean enabled;
        /**
         * Taken from the latest show call and read in onAdClosed to decide whether the reward
         * callback also fires.
         */
        private boolean rewardOnClose;
        /**
         * Set when a load is posted. It is cleared by onAdReady or, after a failure, only when a
         * 60-second timer ends, which allows at most one retry per minute.
         */
        private boolean loadPending;
        private boolean ready;
        private boolean showing;
        private DTBAdSize adSize;

        InterstitialSlot(String uuid) {
            enabled = false;
            rewardOnClose = false;
            loadPending = false;
            ready = false;
            showing = false;
            placement = uuid;
            if (!placement.isEmpty()) {
                DisplayMetrics metrics = SmartApplication.getInstance().getResources().getDisplayMetrics();
                // Portrait screens request a 320x480 video size; landscape and square screens
                // request 480x320.
                if (metrics.widthPixels < metrics.heightPixels) {
                    adSize = new DTBAdSize.DTBVideo(320, 480, placement);
                } else {
                    adSize = new DTBAdSize.DTBVideo(480, 320, placement);
                }
            }
            Activity activity = SmartApplication.getInstance().getActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        enable();
                    }
                });
            }
        }

        /**
         * Runs on the UI thread; it makes this slot the IronSource interstitial listener before
         * the first load is queued.
         */
        private void enable() {
            enabled = true;
            IronSource.setLevelPlayInterstitialListener(this);
            scheduleLoad();
        }

        private void loadAd() {
            if (!placement.isEmpty()) {
                DTBAdRequest adLoader = new DTBAdRequest();
                adLoader.setSizes(adSize);
                adLoader.loadAd(this);
            } else {
                IronSource.loadInterstitial();
            }
        }

        private void scheduleShow(String interstitialPlacement) {
            InterstitialShowTimer timer = new InterstitialShowTimer(this, 100, 1000, interstitialPlacement);
            timer.start();
        }

        /**
         * Re-reads ready from the SDK on every call and, when no ad is ready, queues a load, so
         * polling also retries loading. An ad already on screen counts as not ready.
         */
        public boolean isReady() {
            if (!enabled) {
                return false;
            }
            ready = IronSource.isInterstitialReady();
            scheduleLoad();
            return ready && !showing;
        }

        /**
         * Each guard stops a new load: the slot is not yet enabled, a load is in flight or in its
         * failure back-off, an ad is already available, or an ad is showing. loadPending is set
         * before posting, so a second call made before the runnable runs is also stopped.
         */
        public void scheduleLoad() {
            if (!enabled) {
                return;
            }
            if (loadPending) {
                return;
            }
            if (ready) {
                return;
            }
            if (showing) {
                return;
            }
            Activity activity = SmartApplication.getInstance().getActivity();
            if (activity != null) {
                loadPending = true;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                });
            }
        }

        /**
         * When ready, locks the app session, may announce the start and posts a show delayed by
         * 100 ms; otherwise it reports failure at once. rewardOnClose is stored even when the show
         * is refused.
         */
        public void show(String interstitialPlacement, boolean reward) {
            rewardOnClose = reward;
            if (isReady()) {
                Activity activity = SmartApplication.getInstance().getActivity();
                if (activity != null) {
                    CommonFunction.getInstance().setAppSessionLock(true);
                    if (CommonFunction.getInstance().getInterstitialCallback()) {
                        CommonFunction.onAdsInterstitialWillStart();
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            scheduleShow(interstitialPlacement);
                        }
                    });
                }
            } else {
                if (CommonFunction.getInstance().getInterstitialCallback()) {
                    CommonFunction.onAdsInterstitialFailed();
                }
            }
        }

        @Override
        public void onAdClicked(AdInfo info) {

        }

        @Override
        public void onAdClosed(AdInfo info) {
            if (rewardOnClose) {
                if (CommonFunction.getInstance().getInterstitialCallback()) {
                    CommonFunction.onAdsInterstitialReward();
                }
            }
            if (CommonFunction.getInstance().getInterstitialCallback()) {
                CommonFunction.onAdsInterstitialDidClose();
            }
            showing = false;
            CommonFunction.getInstance().setAppSessionLock(false);
            scheduleLoad();
        }

        @Override
        public void onAdLoadFailed(IronSourceError error) {
            ready = false;
            new CountDownTimer(60000, 1000) {
                @Override
                public void onFinish() {
                    loadPending = false;
                }

                @Override
                public void onTick(long millisUntilFinished) {
                }
            }.start();
        }

        @Override
        public void onAdOpened(AdInfo info) {
            ready = false;
            showing = true;
        }

        @Override
        public void onAdReady(AdInfo info) {
            loadPending = false;
            ready = true;
            if (CommonFunction.getInstance().getInterstitialCallback()) {
                CommonFunction.onAdsInterstitialReady();
            }
        }

        @Override
        public void onAdShowFailed(IronSourceError error, AdInfo info) {
            if (CommonFunction.getInstance().getInterstitialCallback()) {
                CommonFunction.onAdsInterstitialFailed();
            }
            ready = false;
            showing = false;
            CommonFunction.getInstance().setAppSessionLock(false);
            scheduleLoad();
        }

        @Override
        public void onAdShowSucceeded(AdInfo info) {

        }

        @Override
        public void onFailure(AdError error) {
            IronSource.loadInterstitial();
        }

        @Override
        public void onSuccess(DTBAdResponse response) {
            JSONObject networkData = new JSONObject();
            try {
                JSONObject interstitialData = new JSONObject();
                interstitialData.put("bidInfo", SDKUtilities.getBidInfo(response));
                interstitialData.put("pricePointEncoded", SDKUtilities.getPricePoint(response));
                interstitialData.put("uuid", placement);
                networkData.put(IronSource.AD_UNIT.INTERSTITIAL.toString(), interstitialData);
                IronSource.setNetworkData("APS", networkData);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            IronSource.loadInterstitial();
        }
    }

    /**
     * Rewarded-video counterpart of InterstitialSlot, with the same flags, load throttling and
     * delayed show. The reward arrives through onAdRewarded, and close or show failure queue no
     * load; the next isReady call, which re-reads ready from the SDK, queues one.
     */
    class RewardedSlot implements LevelPlayRewardedVideoManualListener, DTBAdCallback {
        private boolean enabled;
        private boolean loadPending;
        private boolean ready;
        private boolean showing;
        private String placement;
        private DTBAdSize adSize;

        RewardedSlot(String uuid) {
            enabled = false;
            loadPending = false;
            ready = false;
            showing = false;
            placement = uuid;
            if (!placement.isEmpty()) {
                DisplayMetrics metrics = SmartApplication.getInstance().getResources().getDisplayMetrics();
                if (metrics.widthPixels < metrics.heightPixels) {
                    adSize = new DTBAdSize.DTBVideo(320, 480, placement);
                } else {
                    adSize = new DTBAdSize.DTBVideo(480, 320, placement);
                }
            }
            Activity activity = SmartApplication.getInstance().getActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        enable();
                    }
                });
            }
        }

        private void enable() {
            enabled = true;
            IronSource.setLevelPlayRewardedVideoManualListener(this);
            scheduleLoad();
        }

        private void loadAd() {
            if (!placement.isEmpty()) {
                DTBAdRequest adLoader = new DTBAdRequest();
                adLoader.setSizes(adSize);
                adLoader.loadAd(this);
            } else {
                IronSource.loadRewardedVideo();
            }
        }

        private void scheduleShow(String videoPlacement) {
            RewardedShowTimer timer = new RewardedShowTimer(this, 100, 1000, videoPlacement);
            timer.start();
        }

        /**
         * Same polling behaviour as the interstitial check: it refreshes ready, may queue a load,
         * and treats an ad on screen as not ready.
         */
        public boolean isReady() {
            if (!enabled) {
                return false;
            }
            ready = IronSource.isRewardedVideoAvailable();
            scheduleLoad();
            return ready && !showing;
        }

        public void scheduleLoad() {
            if (!enabled) {
                return;
            }
            if (loadPending) {
                return;
            }
            if (ready) {
                return;
            }
            if (showing) {
                return;
            }
            Activity activity = SmartApplication.getInstance().getActivity();
            if (activity != null) {
                loadPending = true;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                });
            }
        }

        /**
         * When ready, locks the app session and posts a show delayed by 100 ms; otherwise it
         * reports a video failure at once.
         */
        public void show(String videoPlacement) {
            if (isReady()) {
                Activity activity = SmartApplication.getInstance().getActivity();
                if (activity != null) {
                    CommonFunction.getInstance().setAppSessionLock(true);
                    if (CommonFunction.getInstance().getVideoCallback()) {
                        CommonFunction.onAdsVideoWillStart();
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            scheduleShow(videoPlacement);
                        }
                    });
                }
            } else {
                if (CommonFunction.getInstance().getVideoCallback()) {
                    CommonFunction.onAdsVideoFailed();
                }
            }
        }

        @Override
        public void onAdClicked(Placement pos, AdInfo info) {

        }

        @Override
        public void onAdClosed(AdInfo info) {
            if (CommonFunction.getInstance().getVideoCallback()) {
                CommonFunction.onAdsVideoDidClose();
            }
            showing = false;
            CommonFunction.getInstance().setAppSessionLock(false);
        }

        @Override
        public void onAdLoadFailed(IronSourceError error) {
            ready = false;
            new CountDownTimer(60000, 1000) {
                @Override
                public void onFinish() {
                    loadPending = false;
                }

                @Override
                public void onTick(long millisUntilFinished) {
                }
            }.start();
        }

        @Override
        public void onAdOpened(AdInfo info) {
            showing = true;
        }

        @Override
        public void onAdReady(AdInfo info) {
            loadPending = false;
            ready = true;
            if (CommonFunction.getInstance().getVideoCallback()) {
                CommonFunction.onAdsVideoReady();
            }
        }

        @Override
        public void onAdRewarded(Placement pos, AdInfo info) {
            if (CommonFunction.getInstance().getVideoCallback()) {
                CommonFunction.onAdsVideoReward();
            }
        }

        @Override
        public void onAdShowFailed(IronSourceError error, AdInfo info) {
            if (CommonFunction.getInstance().getVideoCallback()) {
                CommonFunction.onAdsVideoFailed();
            }
            showing = false;
            CommonFunction.getInstance().setAppSessionLock(false);
        }

        @Override
        public void onFailure(AdError error) {
            IronSource.loadRewardedVideo();
        }

        @Override
        public void onSuccess(DTBAdResponse response) {
            try {
                JSONObject rewardedVideoData = new JSONObject();
                rewardedVideoData.put("bidInfo", SDKUtilities.getBidInfo(response));
                rewardedVideoData.put("pricePointEncoded", SDKUtilities.getPricePoint(response));
                rewardedVideoData.put("uuid", placement);
                JSONObject networkData = new JSONObject();
                networkData.put(IronSource.AD_UNIT.REWARDED_VIDEO.toString(), rewardedVideoData);
                IronSource.setNetworkData("APS", networkData);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            IronSource.loadRewardedVideo();
        }
    }

    /**
     * Passed to IronSource.init as its completion listener; it has no body.
     */
    private static void onSdkReady() {

    }

    /**
     * Runs on the UI thread from init. Amazon registration happens only when its key is non-empty,
     * and without it every slot needs an empty uuid.
     */
    private void initSdk(String amazonAppKey, Activity activity, String ironsourceAppKey) {
        if (!amazonAppKey.isEmpty()) {
            AdRegistration.getInstance(amazonAppKey, activity);
        }
        // Registered before init; RewardedSlot.enable later sets the slot itself through the same
        // setter.
        IronSource.setLevelPlayRewardedVideoManualListener(new EmptyRewardedListener(this));
        IronSource.init(activity, ironsourceAppKey, () -> {
            AdManager.onSdkReady();
        });
        // Starts IronSource ad quality with the same app key and its logging set to none.
        ISAdQualityConfig.Builder configBuilder = new ISAdQualityConfig.Builder();
        configBuilder.setLogLevel(ISAdQualityLogLevel.NONE);
        ISAdQualityConfig config = configBuilder.build();
        IronSourceAdQuality.getInstance().initialize(activity, ironsourceAppKey, config);
    }

    /**
     * Ignored before init. Ids are not checked for duplicates, so hideBanner and showBanner act
     * only on the first slot with a matching id.
     */
    public void addBanner(final int id, String unitId, String placement, final float xPosition, final float yPosition, final float w, final float h, final float baseW, final float baseH, final float scrW, final float scrH) {
        if (!initialized) {
            return;
        }
        BannerSlot slot = new BannerSlot(id, unitId, placement, xPosition, yPosition, w, h, baseW, baseH, scrW, scrH);
        bannerSlots.add(slot);
    }

    public void createInterstitial(String placement) {
        if (!initialized) {
            return;
        }
        interstitialSlot = new InterstitialSlot(placement);
    }

    public void createRewarded(String placement) {
        if (!initialized) {
            return;
        }
        rewardedSlot = new RewardedSlot(placement);
    }

    /**
     * Scans in insertion order and stops at the first matching id; an unknown id does nothing.
     */
    public void hideBanner(final int id) {
        if (bannerSlots == null) {
            return;
        }
        Iterator<BannerSlot> slotIterator = bannerSlots.iterator();
        while (slotIterator.hasNext()) {
            BannerSlot slot = slotIterator.next();
            if (slot.getId() == id) {
                slot.hide();
                break;
            }
        }
    }

    /**
     * Synchronized with the initialized check so it runs only once. The list and flag are set at
     * once even though SDK setup is posted, so add and create calls right after init are accepted.
     */
    public synchronized void init(final String ironsourceAppKey, final String amazonAppKey) {
        if (initialized) {
            return;
        }
        Activity activity = SmartApplication.getInstance().getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                initSdk(amazonAppKey, activity, ironsourceAppKey);
            });
        }
        bannerSlots = new ArrayList<>();
        initialized = true;
    }

    /**
     * False while no interstitial slot has been created; otherwise it may also queue a load.
     */
    public boolean isInterstitialReady() {
        if (interstitialSlot == null) {
            return false;
        }
        return interstitialSlot.isReady();
    }

    public boolean isRewardedReady() {
        if (rewardedSlot == null) {
            return false;
        }
        return rewardedSlot.isReady();
    }

    /**
     * Forwards the lifecycle event to IronSource only after init and while an activity exists.
     */
    public void onPause() {
        if (!initialized) {
            return;
        }
        Activity activity = SmartApplication.getInstance().getActivity();
        if (activity != null) {
            IronSource.onPause(activity);
        }
    }

    public void onResume() {
        if (!initialized) {
            return;
        }
        Activity activity = SmartApplication.getInstance().getActivity();
        if (activity != null) {
            IronSource.onResume(activity);
        }
    }

    public void showBanner(final int id) {
        if (bannerSlots == null) {
            return;
        }
        Iterator<BannerSlot> slotIterator = bannerSlots.iterator();
        while (slotIterator.hasNext()) {
            BannerSlot slot = slotIterator.next();
            if (slot.getId() == id) {
                slot.show();
                break;
            }
        }
    }

    public void showInterstitial(String placement, boolean reward) {
        if (interstitialSlot == null) {
            return;
        }
        interstitialSlot.show(placement, reward);
    }

    public void showRewardedVideo(String placement) {
        if (rewardedSlot == null) {
            return;
        }
        rewardedSlot.show(placement);
    }
}
