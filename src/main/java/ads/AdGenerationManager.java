/*
 * Keeps ADG banner views keyed by the engine's banner type, each paired with a BannerContainer
 * that places it on screen. createBanner must run before show and hide for a type; both do nothing
 * for a type that has no banner. The lifecycle methods pause, restart or tear down every stored
 * banner. onDestroy empties both maps, so a type can be created again afterwards.
 */
package ads;

import com.dorsatro.hakohako.SmartApplication;
import com.socdm.d.adgeneration.ADG;

import java.util.HashMap;
import java.util.Map;

public class AdGenerationManager {
    private static AdGenerationManager instance = null;

    private Map<Integer, ADG> banners = new HashMap<>();
    private Map<Integer, BannerContainer> containers = new HashMap<>();

    public static synchronized AdGenerationManager getInstance() {
        if (instance == null) {
            instance = new AdGenerationManager();
        }
        return instance;
    }

    public void init() {
        // AdGeneration needs no set-up.
    }

    public void createBanner(int bannerType, String id, float baseWidth, float baseHeight, float designWidth, float designHeight, float alignScaleX, float alignScaleY, float offsetX, float offsetY, boolean autoReload) {
        ADG banner = new ADG(SmartApplication.getInstance());
        banner.setLocationId(id);
        // Without autoReload, the banner is told to stop automatic loading before start is called.
        if (!autoReload) { banner.stopAutomaticLoad(); }
        banner.start();
        // A second createBanner for the same type replaces both map entries for it.
        banners.put(bannerType, banner);
        containers.put(bannerType, new BannerContainer(baseWidth, baseHeight, designWidth, designHeight, alignScaleX, alignScaleY, offsetX, offsetY));
    }

    public void showBanner(int bannerType) {
        if (banners.containsKey(bannerType)) { containers.get(bannerType).show(banners.get(bannerType)); }
    }

    public void hideBanner(int bannerType) {
        if (banners.containsKey(bannerType)) { containers.get(bannerType).hide(); }
    }

    public void onPause() {
        for (ADG banner : banners.values()) { banner.pause(); }
    }

    public void onResume() {
        // Resuming calls start again, the same call createBanner makes.
        for (ADG banner : banners.values()) { banner.start(); }
    }

    public void onDestroy() {
        // hideBanner is asked to detach each container before its view is destroyed; the maps are
        // cleared only after the loop, since removing entries while iterating keySet would throw
        // ConcurrentModificationException.
        for (int bannerType : banners.keySet()) {
            hideBanner(bannerType);
            banners.get(bannerType).destroyAdView();
        }
        banners.clear();
        containers.clear();
    }
}
