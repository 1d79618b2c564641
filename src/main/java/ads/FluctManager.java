package ads;

// SKELETON: to be replaced.
public class FluctManager {
    private static FluctManager instance = null;
    public static synchronized FluctManager getInstance() { if (instance == null) instance = new FluctManager(); return instance; }
    public void init() {}
    public void createInterstitial(String groupID, String unitID, boolean autoReload) {}
    public void showInterstitial(String unitID, boolean autoReload) {}
    public boolean isInterstitialReady(String unitID) { return false; }
    public void createVideo(String groupID, String unitID) {}
    public void showVideo() {}
    public boolean isVideoReady() { return false; }
}
