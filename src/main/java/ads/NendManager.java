package ads;

// SKELETON: to be replaced.
public class NendManager {
    private static NendManager instance = null;
    public static synchronized NendManager getInstance() { if (instance == null) instance = new NendManager(); return instance; }
    public void init() {}
    public void createFullBoard(String apiKey, int spotId, boolean autoReload) {}
    public void showFullBoard(int spotId, boolean autoReload) {}
    public boolean isFullBoardReady(int spotId) { return false; }
    public void createInterstitial(String apiKey, int spotId) {}
    public void showInterstitial(boolean autoReload) {}
    public void createInterstitialVideo(String apiKey, int spotId, String apiSecretKey, int userId, boolean autoReload) {}
    public void showInterstitialVideo(int spotId, boolean autoReload) {}
    public boolean isInterstitialVideoReady(int spotId) { return false; }
    public void onDestroy() {}
}
