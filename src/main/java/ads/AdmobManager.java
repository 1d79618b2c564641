package ads;

// SKELETON: to be replaced.
public class AdmobManager {
    private static AdmobManager instance = null;
    public static synchronized AdmobManager getInstance() { if (instance == null) instance = new AdmobManager(); return instance; }
    public void init() {}
    public void createInterstitial(String unitID, boolean autoReload) {}
    public void showInterstitial(String unitID, boolean autoReload) {}
    public boolean isInterstitialReady(String unitID) { return false; }
    public void createVideo(String unitID) {}
    public void showVideo() {}
    public boolean isVideoReady() { return false; }
    public void createBanner(int bannerType, String unitID, float baseWidth, float baseHeight, float designWidth, float designHeight, float alignScaleX, float alignScaleY, float offsetX, float offsetY) {}
    public void showBanner(int bannerType) {}
    public void hideBanner(int bannerType) {}
    public void onPause() {}
    public void onResume() {}
    public void onDestroy() {}
}
