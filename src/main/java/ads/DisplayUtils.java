package ads;

import android.content.Context;

public class DisplayUtils {
    /** dp times the display density, so 320 dp at density 3 gives 960 pixels. */
    public static float dpToPx(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
