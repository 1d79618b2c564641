package ads;

// SKELETON: to be replaced.
public class GamePlayManager {
    private static GamePlayManager instance = null;
    public static synchronized GamePlayManager getInstance() { if (instance == null) instance = new GamePlayManager(); return instance; }
    public void init(String clientId) {}
    public void signIn() {}
    public void signOut() {}
    public boolean isSignedIn() { return false; }
    public String getPlayerId() { return ""; }
    public void showLeaderboards() {}
    public void showLeaderboard(String id) {}
    public void retrieveLeaderboardRank(String id) {}
    public void retrieveLeaderboardScore(String id, int timeSpan, int collection, boolean cache, int maxResults) {}
    public void submitLeaderboardScore(String id, long score) {}
    public void showAchievements() {}
    public void submitAchievementProgress(String id, double progress) {}
    public void resetAchievements() {}
    public void saveCloudData(String file, byte[] data) {}
    public void loadCloudData(String file) {}
}
