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

    // Each shadow method hands its arguments here; the call is named after that method.
    private static void record(Object... args) {
        String name = StackWalker.getInstance().walk(frames -> frames.skip(1).findFirst().get().getMethodName());
        String list = Arrays.deepToString(args);
        String call = name + "(" + list.substring(1, list.length() - 1) + ")";
        calls.add(call);
        System.out.println("engine <- " + call);
    }

    /**
     * Each shadow only records its call; none reaches the native engine behind CommonFunction.
     */
    @Implementation protected static void onClickYes(String name) { record(name); }
    @Implementation protected static void onCommonCallback(String type, String data) { record(type, data); }
    @Implementation protected static void onAdsInterstitialWillStart() { record(); }
    @Implementation protected static void onAdsInterstitialDidClose() { record(); }
    @Implementation protected static void onAdsInterstitialFailed() { record(); }
    @Implementation protected static void onAdsInterstitialReady() { record(); }
    @Implementation protected static void onAdsInterstitialReward() { record(); }
    @Implementation protected static void onAdsVideoDidClose() { record(); }
    @Implementation protected static void onAdsVideoReady() { record(); }
    @Implementation protected static void onAdsVideoWillStart() { record(); }
    @Implementation protected static void onAdsVideoReward() { record(); }
    @Implementation protected static void onAdsVideoFailed() { record(); }
    @Implementation protected static void onStorePurchased(String productID) { record(productID); }
    @Implementation protected static void onStorePurchaseCompleted() { record(); }
    @Implementation protected static void onStorePurchaseFailed(String transaction, String reason) { record(transaction, reason); }
    @Implementation protected static void onStorePurchaseCanceled(String productID) { record(productID); }
    @Implementation protected static void onStorePurchaseRestoreCompleted(boolean allRestoredReceived, String userCancelled) { record(allRestoredReceived, userCancelled); }
    @Implementation protected static void onStorePurchaseRestored(String productID) { record(productID); }
    @Implementation protected static void onStoreProductsRefreshed(String productsArray) { record(productsArray); }
    @Implementation protected static void onStoreProductsRefreshFailed(String reason) { record(reason); }
    @Implementation protected static void onStoreReviewed() { record(); }
    @Implementation protected static void onStoreReviewFailed(String reason) { record(reason); }
    @Implementation protected static void onGamePlayProgressReset() { record(); }
    @Implementation protected static void onGamePlayProgressSubmitted(String achievement, double progressPercent) { record(achievement, progressPercent); }
    @Implementation protected static void onGamePlayProgressSubmitFailed(String achievement, int reason, String domain) { record(achievement, reason, domain); }
    @Implementation protected static void onGamePlayProgressCompleted(String achievement) { record(achievement); }
    @Implementation protected static void onGamePlayScoreSubmitted(String leaderboard, long score, boolean isNewBestScore, boolean scoreExists, boolean isFromCache) { record(leaderboard, score, isNewBestScore, scoreExists, isFromCache); }
    @Implementation protected static void onGamePlayScoreSubmitFailed(String leaderboard, int reason, String domain) { record(leaderboard, reason, domain); }
    @Implementation protected static void onGamePlayDataSaved(String dataID) { record(dataID); }
    @Implementation protected static void onGamePlayDataSaveFailed(String dataID, int reason, String domain) { record(dataID, reason, domain); }
    @Implementation protected static void onGamePlayDataLoaded(String dataID, String title, long modified, byte[] data, int dataSize) { record(dataID, title, modified, data, dataSize); }
    @Implementation protected static void onGamePlayDataLoadFailed(String dataID, int reason, String domain) { record(dataID, reason, domain); }
    @Implementation protected static void onGamePlayRankRetrieved(String leaderboard, long rank) { record(leaderboard, rank); }
    @Implementation protected static void onGamePlayRankRetrieveFailed(String leaderboard, int reason, String domain) { record(leaderboard, reason, domain); }
    @Implementation protected static void onGamePlayScoreRetrieved(String leaderboard, int scoreType, int count, long rank) { record(leaderboard, scoreType, count, rank); }
    @Implementation protected static void onGamePlayScoreRetrieveFailed(String leaderboard, int scoreType, int count, int reason, String domain) { record(leaderboard, scoreType, count, reason, domain); }
    @Implementation protected static void onGamePlayConnectionChanged(int reason, String domain) { record(reason, domain); }
    @Implementation protected static void onNetworkConnection(boolean connected, String protocol) { record(connected, protocol); }
}
