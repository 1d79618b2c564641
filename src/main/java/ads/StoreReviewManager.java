/*
 * Asks Play for the in-app review sheet and reports the outcome to CommonFunction, or opens the
 * store page for the storeId that init set. requestReview chains requestReviewFlow into
 * launchReviewFlow, and a failed request goes straight to report.
 */
package ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dorsatro.gameengine.CommonFunction;
import com.dorsatro.hakohako.SmartApplication;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class StoreReviewManager {
    private static StoreReviewManager instance = null;

    private String storeId;

    public static synchronized StoreReviewManager getInstance() {
        if (instance == null) {
            instance = new StoreReviewManager();
        }
        return instance;
    }

    public void init(String key) {
        storeId = key;
    }

    /**
     * Reports only while the review callback flag is on. Success means the flow finished, which
     * does not show whether a review was written.
     */
    private static void report(Task<?> task) {
        if (CommonFunction.getInstance().getStoreReviewCallback() && task.isSuccessful()) {
            CommonFunction.onStoreReviewed();
        } else if (CommonFunction.getInstance().getStoreReviewCallback()) {
            CommonFunction.onStoreReviewFailed(task.getException().getMessage());
        }
    }

    public void requestReview() {
        Activity activity = SmartApplication.getInstance().getActivity();
        if (activity == null) {
            return;
        }
        ReviewManager manager = ReviewManagerFactory.create(activity);
        manager.requestReviewFlow().addOnCompleteListener(request -> {
            if (request.isSuccessful()) {
                manager.launchReviewFlow(activity, request.getResult()).addOnCompleteListener(StoreReviewManager::report);
            } else {
                report(request);
            }
        });
    }

    public void openReview() {
        Activity activity = SmartApplication.getInstance().getActivity();
        if (activity != null) {
            // storeId is used as the id query value of the Play store page URL.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + storeId)));
        }
    }
}
