/*
 * Keeps Nend full-board, interstitial and interstitial-video ads as AdSlot objects and routes each
 * SDK callback back to the slot it belongs to. Full boards and videos are indexed by spot id in
 * spots. A loaded NendAdFullBoard waits in fullBoards until the show lambda looks it up, and each
 * video is also keyed by its own object in videos so the listener methods here can find its slot.
 * The one interstitial lives in its own field, and onDestroy releases the videos and drops their
 * slots from spots.
 */
package ads;

import java.util.HashMap;
import java.util.Map;

import net.nend.android.NendAdFullBoard;
import net.nend.android.NendAdFullBoardLoader;
import net.nend.android.NendAdInterstitial;
import net.nend.android.NendAdInterstitialVideo;
import net.nend.android.NendAdVideoListener;

// Full boards and videos by spot id (one format a spot). init has nothing to set up; apiSecretKey
// and userId go unused.
public class NendManager implements NendAdVideoListener {
    private static NendManager instance = null;

    private AdSlot interstitial;
    /**
     * Full boards and videos share these keys, so a later create for the same spot id replaces the
     * earlier slot.
     */
    private Map<Integer, AdSlot> spots = new HashMap<>();
    /**
     * Holds an entry for a spot only after that spot's load callback has run.
     */
    private Map<Integer, NendAdFullBoard> fullBoards = new HashMap<>();
    private Map<NendAdInterstitialVideo, AdSlot> videos = new HashMap<>();

    public static synchronized NendManager getInstance() {
        if (instance == null) {
            instance = new NendManager();
        }
        return instance;
    }

    public void init() {
    }

    public void createFullBoard(String apiKey, int spotId, boolean autoReload) {
        // The callbacks look up spots.get(spotId) when they fire instead of capturing the new
        // slot, so after a re-create for the same spot they notify whichever slot then holds it.
        spots.put(spotId, new AdSlot(false, () -> new NendAdFullBoardLoader(spotId, apiKey).loadAd(fullBoard -> {
            fullBoards.put(spotId, fullBoard);
            fullBoard.setAdListener(shown -> spots.get(spotId).closed());
            // loaded comes after the board is stored and its listener set, so a show that follows
            // finds both in place.
            spots.get(spotId).loaded();
        }), activity -> fullBoards.get(spotId).show(activity)));
    }

    public void showFullBoard(int spotId, boolean autoReload) {
        AdSlot.show(spots.get(spotId), autoReload);
    }

    public boolean isFullBoardReady(int spotId) {
        return AdSlot.isReady(spots.get(spotId));
    }

    public void createInterstitial(String apiKey, int spotId) {
        // The listener is static on NendAdInterstitial and reads the interstitial field when it
        // fires, so one slot serves every spot id and the latest create wins.
        NendAdInterstitial.setListener(status -> interstitial.loaded());
        interstitial = new AdSlot(false, () -> NendAdInterstitial.loadAd(apiKey, spotId),
                activity -> NendAdInterstitial.showAd(activity, type -> interstitial.closed()));
    }

    public void showInterstitial(boolean autoReload) {
        AdSlot.show(interstitial, autoReload);
    }

    public void createInterstitialVideo(String apiKey, int spotId, String apiSecretKey, int userId, boolean autoReload) {
        NendAdInterstitialVideo video = new NendAdInterstitialVideo(spotId, apiKey);
        video.setAdListener(this);
        // The same slot goes into both maps: videos for onLoaded and onClosed, spots for show and
        // ready checks by spot id.
        videos.put(video, new AdSlot(true, video::loadAd, video::showAd));
        spots.put(spotId, videos.get(video));
    }

    public void showInterstitialVideo(int spotId, boolean autoReload) {
        AdSlot.show(spots.get(spotId), autoReload);
    }

    public boolean isInterstitialVideoReady(int spotId) {
        return AdSlot.isReady(spots.get(spotId));
    }

    public void onDestroy() {
        videos.keySet().forEach(NendAdInterstitialVideo::releaseAd);
        // Only the entries whose slot is a video's are removed; full-board slots stay in spots.
        spots.values().removeAll(videos.values());
        videos.clear();
    }

    @Override
    public void onLoaded(NendAdInterstitialVideo video) {
        videos.get(video).loaded();
    }

    @Override
    public void onClosed(NendAdInterstitialVideo video) {
        videos.get(video).closed();
    }
}
