// Stand-in for Play Games services v2 (not served here).
package com.google.android.gms.games.leaderboard;

public class LeaderboardScore {
    private final long rawScore;
    public LeaderboardScore(long rawScore) { this.rawScore = rawScore; }
    public long getRank() { return 1; }
    public long getRawScore() { return rawScore; }
}
