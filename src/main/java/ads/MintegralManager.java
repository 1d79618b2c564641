package ads;

// SKELETON: to be replaced.
public class MintegralManager {
    private static MintegralManager instance = null;
    public static synchronized MintegralManager getInstance() { if (instance == null) instance = new MintegralManager(); return instance; }
    public void init(String appID, String appKey) {}
    public void createBanner(int bannerType, String unitID, String placementID, float baseWidth, float baseHeight, float designWidth, float designHeight, float alignScaleX, float alignScaleY, float offsetX, float offsetY) {}
    public void showBanner(int bannerType) {}
    public void hideBanner(int bannerType) {}
    public void createInterstitial(String unitID, String placementID, boolean autoReload) {}
    public void showInterstitial(boolean autoReload) {}
    public boolean isInterstitialReady() { return false; }
    public void createVideo(String unitID, String placementID) {}
    public void showVideo() {}
    public boolean isVideoReady() { return false; }
    public void onPause() {}
    public void onResume() {}
    public void onDestroy() {}
}
