// Stand-in for Play Games services v2 (not served here).
package com.google.android.gms.games;

import android.app.Activity;

public final class PlayGames {
    /**
     * The activity is ignored; every client reads PlayGamesSdk's static state.
     */
    public static GamesSignInClient getGamesSignInClient(Activity a) { return new GamesSignInClient(); }
    public static PlayersClient getPlayersClient(Activity a) { return new PlayersClient(); }
    public static LeaderboardsClient getLeaderboardsClient(Activity a) { return new LeaderboardsClient(); }
    public static AchievementsClient getAchievementsClient(Activity a) { return new AchievementsClient(); }
    public static SnapshotsClient getSnapshotsClient(Activity a) { return new SnapshotsClient(); }
}
