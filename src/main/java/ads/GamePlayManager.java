/*
 * Connects the game to Google Play Games Services v2 for sign-in, leaderboards, achievements and
 * saved games. Each operation starts a Play Games Task whose outcome report turns into a
 * CommonFunction callback. report does nothing unless the engine's game-play callback flag is on;
 * otherwise it passes the result to a success handler, or a status code and the exception's class
 * name to a failure handler. The signed-in state is only playerId: signIn sets it, signOut clears
 * it, and a non-empty value means signed in. Every client is fetched for the activity current at
 * the time of the call.
 */
package ads;

import android.app.Activity;
import android.content.Intent;

import com.dorsatro.gameengine.CommonFunction;
import com.dorsatro.hakohako.SmartApplication;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.PlayGamesSdk;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GamePlayManager {
    private static GamePlayManager instance = null;
    private String playerId = "";

    /**
     * A failure handler receives a status code and a domain string, which report fills with the
     * exception's class name.
     */
    private interface Failure {
        void report(int reason, String domain);
    }

    public static synchronized GamePlayManager getInstance() {
        if (instance == null) {
            instance = new GamePlayManager();
        }
        return instance;
    }

    private static Activity activity() {
        return SmartApplication.getInstance().getActivity();
    }

    // A failure as its status code (ApiException) and class.
    private static <T> void report(Task<T> task, OnSuccessListener<T> success, Failure failure) {
        task.addOnCompleteListener(t -> {
            Exception e = t.getException();
            if (!CommonFunction.getInstance().getGamePlayCallback()) {
                return;
            }
            if (e == null) {
                success.onSuccess(t.getResult());
            } else {
                // An ApiException supplies its own status code; any other exception is reported as
                // CommonStatusCodes.ERROR.
                failure.report(e instanceof ApiException ? ((ApiException) e).getStatusCode() : CommonStatusCodes.ERROR, e.getClass().getName());
            }
        });
    }

    // clientId serves only requestServerSideAccess, which no job needs.
    public void init(String clientId) {
        PlayGamesSdk.initialize(SmartApplication.getInstance());
    }

    public void signIn() {
        Task<String> id = PlayGames.getGamesSignInClient(activity()).signIn()
                .onSuccessTask(a -> a.isAuthenticated() ? PlayGames.getPlayersClient(activity()).getCurrentPlayerId() : Tasks.forResult(""));
        // playerId is set by a listener that does not depend on the callback flag, so it is
        // updated even when no callback is sent; a failed task sets it to empty.
        report(id.addOnCompleteListener(t -> playerId = t.isSuccessful() ? t.getResult() : ""), this::connected, CommonFunction::onGamePlayConnectionChanged);
    }

    private void connected(String id) {
        // An empty ID is reported as SIGN_IN_REQUIRED and any other ID as SUCCESS, both with an
        // empty domain.
        CommonFunction.onGamePlayConnectionChanged(id.isEmpty() ? CommonStatusCodes.SIGN_IN_REQUIRED : CommonStatusCodes.SUCCESS, "");
    }

    // v2 has no sign-out: the game forgets the player.
    public void signOut() {
        playerId = "";
        // Goes through connected with an empty ID, so the engine sees SIGN_IN_REQUIRED; the null
        // failure handler is never called, because a completed forResult task has no exception.
        report(Tasks.forResult(""), this::connected, null);
    }

    public boolean isSignedIn() {
        return !playerId.isEmpty();
    }

    public String getPlayerId() {
        return playerId;
    }

    private static void show(Task<Intent> task) {
        // Starts the intent only on success, with 9001 as the request code; a failure is not
        // reported.
        task.addOnSuccessListener(intent -> activity().startActivityForResult(intent, 9001));
    }

    public void showLeaderboards() {
        show(PlayGames.getLeaderboardsClient(activity()).getAllLeaderboardsIntent());
    }

    public void showLeaderboard(String id) {
        show(PlayGames.getLeaderboardsClient(activity()).getLeaderboardIntent(id));
    }

    public void showAchievements() {
        show(PlayGames.getAchievementsClient(activity()).getAchievementsIntent());
    }

    // All time (2), public (0); -1: no score there.
    public void retrieveLeaderboardRank(String id) {
        report(PlayGames.getLeaderboardsClient(activity()).loadCurrentPlayerLeaderboardScore(id, 2, 0),
                s -> CommonFunction.onGamePlayRankRetrieved(id, s.get() == null ? -1 : s.get().getRank()),
                (r, d) -> CommonFunction.onGamePlayRankRetrieveFailed(id, r, d));
    }

    // The player's own score (0 or 1 of them) in timeSpan, the scoreType; nothing to cache or page.
    public void retrieveLeaderboardScore(String id, int timeSpan, int collection, boolean cache, int maxResults) {
        // Reports a count of 1 with the rank when the player has a score, and a count of 0 with a
        // rank of -1 otherwise; a failure reports a count of 0.
        report(PlayGames.getLeaderboardsClient(activity()).loadCurrentPlayerLeaderboardScore(id, timeSpan, collection),
                s -> CommonFunction.onGamePlayScoreRetrieved(id, timeSpan, s.get() == null ? 0 : 1, s.get() == null ? -1 : s.get().getRank()),
                (r, d) -> CommonFunction.onGamePlayScoreRetrieveFailed(id, timeSpan, 0, r, d));
    }

    // The best so far (higher is better) gives the flags.
    public void submitLeaderboardScore(String id, long score) {
        LeaderboardsClient client = PlayGames.getLeaderboardsClient(activity());
        // The current all-time public score is loaded first, and the new score is submitted in a
        // success listener. The flags compare against that earlier score, and the report does not
        // wait for the submit. For example, a stored 500 and a new 700 give true and true; no
        // stored score gives true and false.
        report(client.loadCurrentPlayerLeaderboardScore(id, 2, 0).addOnSuccessListener(s -> client.submitScore(id, score)),
                s -> CommonFunction.onGamePlayScoreSubmitted(id, score, s.get() == null || score > s.get().getRawScore(), s.get() != null, s.isStale()),
                (r, d) -> CommonFunction.onGamePlayScoreSubmitFailed(id, r, d));
    }

    // A percent: achievements have 100 steps.
    public void submitAchievementProgress(String id, double progress) {
        // progress is truncated to whole steps, so 42.9 sets 42. The task's Boolean is true when
        // this call unlocked the achievement, and then a completed callback follows the progress
        // callback.
        report(PlayGames.getAchievementsClient(activity()).setStepsImmediate(id, (int) progress), unlocked -> {
            CommonFunction.onGamePlayProgressSubmitted(id, progress);
            if (unlocked) {
                CommonFunction.onGamePlayProgressCompleted(id);
            }
        }, (r, d) -> CommonFunction.onGamePlayProgressSubmitFailed(id, r, d));
    }

    // v2 has no reset (the management web API has).
    public void resetAchievements() {
    }

    public void saveCloudData(String file, byte[] data) {
        SnapshotsClient client = PlayGames.getSnapshotsClient(activity());
        // Opens the snapshot, creating it if absent and keeping the most recently modified version
        // on a conflict, then writes the bytes and commits with unchanged metadata; only the
        // commit's outcome reaches the callbacks.
        report(client.open(file, true, SnapshotsClient.RESOLUTION_POLICY_MOST_RECENTLY_MODIFIED).onSuccessTask(o -> {
            o.getData().getSnapshotContents().writeBytes(data);
            return client.commitAndClose(o.getData(), SnapshotMetadataChange.EMPTY_CHANGE);
        }), m -> CommonFunction.onGamePlayDataSaved(file), (r, d) -> CommonFunction.onGamePlayDataSaveFailed(file, r, d));
    }

    public void loadCloudData(String file) {
        Task<SnapshotsClient.DataOrConflict<Snapshot>> open = PlayGames.getSnapshotsClient(activity()).open(file, true, SnapshotsClient.RESOLUTION_POLICY_MOST_RECENTLY_MODIFIED);
        // The bytes are read in a continuation, and the success handler takes the title and
        // last-modified time from the open task, which has already finished by then.
        report(open.onSuccessTask(o -> Tasks.forResult(o.getData().getSnapshotContents().readFully())), data -> {
            Snapshot snapshot = open.getResult().getData();
            CommonFunction.onGamePlayDataLoaded(file, snapshot.getMetadata().getTitle(), snapshot.getMetadata().getLastModifiedTimestamp(), data, data.length);
        }, (r, d) -> CommonFunction.onGamePlayDataLoadFailed(file, r, d));
    }
}
