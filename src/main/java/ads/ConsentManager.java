/*
 * Gathers the user's consent for ads in two ways. One is Google's User Messaging Platform, whose
 * consent information init refreshes and whose form showConsentDialog shows when required. The
 * other is a plain AlertDialog whose buttons call setUserConsent. setUserConsent passes the choice
 * on to IronSource and Mintegral and keeps it in consentGiven. All UI work is posted to the
 * current activity and skipped when there is none.
 */
package ads;

import android.app.Activity;
import android.app.AlertDialog;

import com.dorsatro.hakohako.SmartApplication;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.ironsource.mediationsdk.IronSource;
import com.mbridge.msdk.out.MBridgeSDKFactory;

/** The user's consent, from Google's form or the game's dialog, handed to the ad SDKs. */
public class ConsentManager {
    private static ConsentManager instance = null;

    private boolean consentGiven;

    public static synchronized ConsentManager getInstance() {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    public void init() {
        Activity activity = SmartApplication.getInstance().getActivity();
        if (activity != null) {
            // The success and failure listeners are empty, so the refreshed state is neither read
            // nor reported here.
            activity.runOnUiThread(() -> UserMessagingPlatform.getConsentInformation(activity).requestConsentInfoUpdate(activity,
                    new ConsentRequestParameters.Builder().build(), () -> {}, error -> {}));
        }
    }

    public void setUserConsent(boolean consent) {
        consentGiven = consent;
        IronSource.setConsent(consent);
        // Mintegral takes the choice as an int: 1 for consent, 0 for refusal.
        MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(SmartApplication.getInstance(), consent ? 1 : 0);
    }

    // consent: the text of the button that consents; userConsent: of the one that refuses.
    public void showCustomConsentDialog(String title, String message, String consent, String userConsent) {
        Activity activity = SmartApplication.getInstance().getActivity();
        if (activity != null) {
            // Only the two buttons call setUserConsent; dismissing the dialog any other way leaves
            // the previous choice in place.
            activity.runOnUiThread(() -> new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                    .setPositiveButton(consent, (dialog, id) -> setUserConsent(true))
                    .setNegativeButton(userConsent, (dialog, id) -> setUserConsent(false)).show());
        }
    }

    public void showConsentDialog() {
        Activity activity = SmartApplication.getInstance().getActivity();
        if (activity != null) {
            // Errors from loading or showing the form are ignored and not reported to the engine.
            activity.runOnUiThread(() -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, error -> {}));
        }
    }
}
