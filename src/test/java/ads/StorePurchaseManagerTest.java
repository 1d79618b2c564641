/*
 * Robolectric tests for Play billing through CommonFunction. BillingClient.paid is a static field
 * on the billing class that sets the purchase the store hands back: null gives no purchase, and a
 * Purchase object gives that purchase. setUp resets it, enables store callbacks, initialises with
 * the app's own public key and idles so that the setup completes. The tests check the unpaid flow,
 * and a purchase whose signature does not match the registered key.
 */
package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.dorsatro.gameengine.CommonFunction;
import com.dorsatro.gameengine.ShadowCommonFunction;
import com.dorsatro.hakohako.AppActivity;

import java.security.KeyPairGenerator;
import java.security.Signature;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StorePurchaseManagerTest {
    private final CommonFunction common = CommonFunction.getInstance();

    @Before
    public void setUp() {
        Robolectric.buildActivity(AppActivity.class).setup();
        ShadowCommonFunction.calls.clear();
        // The field is static, so it is reset here to keep a purchase from one test out of the
        // next.
        BillingClient.paid = null;
        common.setStorePurchaseCallback(true);
        common.initStorePurchase(common.getStorePurchasePublicKey());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unpaidStoreOwnsNothingAndPurchaseEndsUnpaid() {
        assertTrue(common.canStoreMakePayments());
        common.refreshStoreProducts();
        common.restoreStorePurchases();
        common.purchaseStoreProduct("coins");
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing paid, the refresh yields an empty list, the restore completes with true and
        // an empty value, and the purchase is reported as canceled.
        assertEquals("[onStoreProductsRefreshed([]), onStorePurchaseRestoreCompleted(true, ), onStorePurchaseCanceled(coins)]",
                ShadowCommonFunction.calls.toString());
        assertEquals(0, common.isStoreProductActive("coins"));
    }

    @Test
    public void purchaseSignedByAnotherKeyIsNotGranted() throws Exception {
        KeyPairGenerator keys = KeyPairGenerator.getInstance("RSA");
        // Re-initialises the store with the public half of a newly generated key pair.
        common.initStorePurchase(Base64.encodeToString(keys.generateKeyPair().getPublic().getEncoded(), 0));
        String json = "{\"orderId\":\"GPA.1\",\"productId\":\"coins\"}";
        Signature signature = Signature.getInstance("SHA1withRSA");
        // The purchase is signed with the private key of a second, separate pair, so the signature
        // cannot match the key registered above.
        signature.initSign(keys.generateKeyPair().getPrivate());
        signature.update(json.getBytes());
        BillingClient.paid = new Purchase(json, Base64.encodeToString(signature.sign(), 0));
        common.purchaseStoreProduct("coins");
        shadowOf(Looper.getMainLooper()).idle();
        // The failure carries the order id from the JSON, and the product stays inactive at 0.
        assertEquals("[onStorePurchaseFailed(GPA.1, unverified or pending)]", ShadowCommonFunction.calls.toString());
        assertEquals(0, common.isStoreProductActive("coins"));
    }
}
