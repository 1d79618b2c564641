// Stand-in for the native game engine (a host that is not rebuilt): under Robolectric it receives
// every native callback of CommonFunction, records it with its arguments and prints it on one line.
package com.dorsatro.gameengine;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CommonFunction.class)
public class ShadowCommonFunction {
    /** Each call as "name(arg, arg)"; tests clear it before they start. */
    public static final List<String> calls = new CopyOnWriteArrayList<>();

    private static void record(String name, Object... args) {
        String list = Arrays.deepToString(args);
        String call = name + "(" + list.substring(1, list.length() - 1) + ")";
        calls.add(call);
        System.out.println("engine <- " + call);
    }

    @Implementation protected static void onClickYes(String name) { record("onClickYes", name); }
    @Implementation protected static void onCommonCallback(String type, String data) { record("onCommonCallback", type, data); }
    @Implementation protected static void onAdsInterstitialWillStart() { record("onAdsInterstitialWillStart"); }
    @Implementation protected static void onAdsInterstitialDidClose() { record("onAdsInterstitialDidClose"); }
    @Implementation protected static void onAdsInterstitialFailed() { record("onAdsInterstitialFailed"); }
    @Implementation protected static void onAdsInterstitialReady() { record("onAdsInterstitialReady"); }
    @Implementation protected static void onAdsInterstitialReward() { record("onAdsInterstitialReward"); }
    @Implementation protected static void onAdsVideoDidClose() { record("onAdsVideoDidClose"); }
    @Implementation protected static void onAdsVideoReady() { record("onAdsVideoReady"); }
    @Implementation protected static void onAdsVideoWillStart() { record("onAdsVideoWillStart"); }
    @Implementation protected static void onAdsVideoReward() { record("onAdsVideoReward"); }
    @Implementation protected static void onAdsVideoFailed() { record("onAdsVideoFailed"); }
    @Implementation protected static void onStorePurchased(String productID) { record("onStorePurchased", productID); }
    @Implementation protected static void onStorePurchaseCompleted() { record("onStorePurchaseCompleted"); }
    @Implementation protected static void onStorePurchaseFailed(String transaction, String reason) { record("onStorePurchaseFailed", transaction, reason); }
    @Implementation protected static void onStorePurchaseCanceled(String productID) { record("onStorePurchaseCanceled", productID); }
    @Implementation protected static void onStorePurchaseRestoreCompleted(boolean allRestoredReceived, String userCancelled) { record("onStorePurchaseRestoreCompleted", allRestoredReceived, userCancelled); }
    @Implementation protected static void onStorePurchaseRestored(String productID) { record("onStorePurchaseRestored", productID); }
    @Implementation protected static void onStoreProductsRefreshed(String productsArray) { record("onStoreProductsRefreshed", productsArray); }
    @Implementation protected static void onStoreProductsRefreshFailed(String reason) { record("onStoreProductsRefreshFailed", reason); }
    @Implementation protected static void onStoreReviewed() { record("onStoreReviewed"); }
    @Implementation protected static void onStoreReviewFailed(String reason) { record("onStoreReviewFailed", reason); }
    @Implementation protected static void onGamePlayProgressReset() { record("onGamePlayProgressReset"); }
    @Implementation protected static void onGamePlayProgressSubmitted(String achievement, double progressPercent) { record("onGamePlayProgressSubmitted", achievement, progressPercent); }
    @Implementation protected static void onGamePlayProgressSubmitFailed(String achievement, int reason, String domain) { record("onGamePlayProgressSubmitFailed", achievement, reason, domain); }
    @Implementation protected static void onGamePlayProgressCompleted(String achievement) { record("onGamePlayProgressCompleted", achievement); }
    @Implementation protected static void onGamePlayScoreSubmitted(String leaderbord, long score, boolean isNewBestScore, boolean scoreExists, boolean isFromCache) { record("onGamePlayScoreSubmitted", leaderbord, score, isNewBestScore, scoreExists, isFromCache); }
    @Implementation protected static void onGamePlayScoreSubmitFailed(String leaderboard, int reason, String domain) { record("onGamePlayScoreSubmitFailed", leaderboard, reason, domain); }
    @Implementation protected static void onGamePlayDataSaved(String dataID) { record("onGamePlayDataSaved", dataID); }
    @Implementation protected static void onGamePlayDataSaveFailed(String dataID, int reason, String domain) { record("onGamePlayDataSaveFailed", dataID, reason, domain); }
    @Implementation protected static void onGamePlayDataLoaded(String dataID, String title, long modified, byte[] data, int dataSize) { record("onGamePlayDataLoaded", dataID, title, modified, data, dataSize); }
    @Implementation protected static void onGamePlayDataLoadFailed(String dataID, int reason, String domain) { record("onGamePlayDataLoadFailed", dataID, reason, domain); }
    @Implementation protected static void onGamePlayRankRetrieved(String leaderboard, long rank) { record("onGamePlayRankRetrieved", leaderboard, rank); }
    @Implementation protected static void onGamePlayRankRetrieveFailed(String leaderboard, int reason, String domain) { record("onGamePlayRankRetrieveFailed", leaderboard, reason, domain); }
    @Implementation protected static void onGamePlayScoreRetrieved(String leaderbord, int scoreType, int count, long rank) { record("onGamePlayScoreRetrieved", leaderbord, scoreType, count, rank); }
    @Implementation protected static void onGamePlayScoreRetrieveFailed(String leaderboard, int scoreType, int count, int reason, String domain) { record("onGamePlayScoreRetrieveFailed", leaderboard, scoreType, count, reason, domain); }
    @Implementation protected static void onGamePlayConnectionChanged(int reason, String domain) { record("onGamePlayConnectionChanged", reason, domain); }
    @Implementation protected static void onNetworkConnection(boolean connected, String protocol) { record("onNetworkConnection", connected, protocol); }
}
