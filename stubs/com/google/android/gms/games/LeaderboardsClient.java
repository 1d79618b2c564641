// Stand-in for Play Games services v2 (not served here).
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.tasks.Task;

public class LeaderboardsClient {
    public Task<Intent> getAllLeaderboardsIntent() { return PlayGamesSdk.screen("LEADERBOARDS"); }
    public Task<Intent> getLeaderboardIntent(String id) { return PlayGamesSdk.screen("LEADERBOARD:" + id); }
    public void submitScore(String id, long score) { PlayGamesSdk.call(() -> PlayGamesSdk.scores.merge(id, score, Math::max)); }

    public Task<AnnotatedData<LeaderboardScore>> loadCurrentPlayerLeaderboardScore(String id, int span, int collection) {
        // Span and collection are ignored; one best score serves every time span.
        return PlayGamesSdk.call(() -> new AnnotatedData<>(PlayGamesSdk.scores.containsKey(id) ? new LeaderboardScore(PlayGamesSdk.scores.get(id)) : null));
    }
}
