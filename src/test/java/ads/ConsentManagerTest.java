/*
 * Robolectric tests for user consent handling through CommonFunction. setUp resets
 * IronSource.consent and ConsentInformation.status, which are static fields that would otherwise
 * carry over from the previous test. The first test opens the custom consent dialog, checks its
 * texts, then presses each button and checks the consent values written to the IronSource and
 * Mintegral SDK objects. The second test checks the status after initialising consent and after
 * showing the form.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.dorsatro.gameengine.CommonFunction;
import com.dorsatro.hakohako.AppActivity;
import com.google.android.ump.ConsentInformation;
import com.ironsource.mediationsdk.IronSource;
import com.mbridge.msdk.out.MBridgeSDKFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ConsentManagerTest {
    @Before
    public void setUp() {
        Robolectric.buildActivity(AppActivity.class).setup();
        IronSource.consent = null;
        ConsentInformation.status = 0;
    }

    private AlertDialog show() {
        CommonFunction.getInstance().showUserConsentDialog("Ads", "Share data?", "Agree", "Disagree");
        // Returns the most recently shown AlertDialog, which is the one just opened by
        // showUserConsentDialog.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idles the main looper so that any work the click posted runs before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void customDialogShowsTextsAndButtonsSetConsent() {
        AlertDialog dialog = show();
        assertEquals("Ads", shadowOf(dialog).getTitle());
        assertEquals("Share data?", shadowOf(dialog).getMessage());
        assertEquals("Agree", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Disagree", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        // Agree sets IronSource consent to true and the Mintegral consent status to 1.
        assertEquals(true, IronSource.consent);
        assertEquals(1, MBridgeSDKFactory.getMBridgeSDK().consentStatus);
        // A fresh dialog is opened for the negative case, because the first dialog was already
        // answered; Disagree sets the values back to false and 0.
        click(show(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(false, IronSource.consent);
        assertEquals(0, MBridgeSDKFactory.getMBridgeSDK().consentStatus);
    }

    @Test
    public void initThenForm() {
        CommonFunction.getInstance().initUserConsent();
        shadowOf(Looper.getMainLooper()).idle();
        // initUserConsent moves the status from the reset value 0 to 2.
        assertEquals(2, ConsentInformation.status);
        CommonFunction.getInstance().showUserConsentDialog();
        shadowOf(Looper.getMainLooper()).idle();
        // Showing the form with no arguments then moves the status from 2 to 3.
        assertEquals(3, ConsentInformation.status);
    }
}
