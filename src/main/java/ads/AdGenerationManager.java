package ads;

// SKELETON: to be replaced.
public class AdGenerationManager {
    private static AdGenerationManager instance = null;
    public static synchronized AdGenerationManager getInstance() { if (instance == null) instance = new AdGenerationManager(); return instance; }
    public void init() {}
    public void createBanner(int bannerType, String id, float baseWidth, float baseHeight, float designWidth, float designHeight, float alignScaleX, float alignScaleY, float offsetX, float offsetY, boolean autoReload) {}
    public void showBanner(int bannerType) {}
    public void hideBanner(int bannerType) {}
    public void onPause() {}
    public void onResume() {}
    public void onDestroy() {}
}
