package ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorsatro.hakohako.SmartApplication;

/**
 * A banner's container in SmartApplication's ads layout for the managers other than AdManager. The
 * engine's eight numbers place it as AdManager places its banners: centre (baseWidth*alignScaleX +
 * offsetX, baseHeight*alignScaleY + offsetY) in the base space, size designWidth x designHeight,
 * mapped onto the display's pixels, with the banner drawn at 80% of the container.
 */
class BannerContainer {
    private final FrameLayout container;
    private final FrameLayout.LayoutParams layoutParams;
    private final float scale;

    BannerContainer(float baseWidth, float baseHeight, float designWidth, float designHeight,
                    float alignScaleX, float alignScaleY, float offsetX, float offsetY) {
        Context context = SmartApplication.getInstance();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float screenWidth = metrics.widthPixels;
        float screenHeight = metrics.heightPixels;
        float pw = DisplayUtils.dpToPx(context, (int) designWidth);
        float ph = DisplayUtils.dpToPx(context, (int) designHeight);
        float factor;
        if (screenHeight / screenWidth < 1.5) {
            factor = 2.0f * screenHeight * designHeight / (baseHeight * ph);
        } else {
            factor = 2.0f * screenWidth * designWidth / (baseWidth * pw);
        }
        pw = (int) (pw * factor);
        ph = (int) (ph * factor);
        container = new FrameLayout(context);
        container.setX((baseWidth * alignScaleX + offsetX) / baseWidth * screenWidth - pw / 2.0f);
        container.setY(screenHeight - (baseHeight * alignScaleY + offsetY) / baseHeight * screenHeight - ph / 2.0f);
        layoutParams = new FrameLayout.LayoutParams((int) pw, (int) ph);
        scale = 0.8f * pw / metrics.density / designWidth;
    }

    /** Puts the banner view into the container and the container into the ads layout, on the UI thread. */
    void show(final View banner) {
        Activity activity = SmartApplication.getInstance().getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                if (banner.getParent() == null) {
                    banner.setScaleX(scale);
                    banner.setScaleY(scale);
                    container.addView(banner, layoutParams);
                }
                ViewGroup adsLayout = SmartApplication.getInstance().getAdsLayout();
                if (adsLayout != null && container.getParent() == null) {
                    adsLayout.addView(container, layoutParams);
                }
            });
        }
    }

    /** Takes the container out of the ads layout, on the UI thread; the banner view stays in it. */
    void hide() {
        Activity activity = SmartApplication.getInstance().getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                if (container.getParent() != null) {
                    ((ViewGroup) container.getParent()).removeView(container);
                }
            });
        }
    }
}
