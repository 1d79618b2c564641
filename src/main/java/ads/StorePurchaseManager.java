package ads;

// SKELETON: to be replaced.
public class StorePurchaseManager {
    private static StorePurchaseManager instance = null;
    public static synchronized StorePurchaseManager getInstance() { if (instance == null) instance = new StorePurchaseManager(); return instance; }
    public void init(String iapKey) {}
    public boolean canMakePayments() { return false; }
    public long isProductActive(String iapID) { return 0; }
    public void refreshProducts() {}
    public void purchaseProduct(String iapID) {}
    public void restorePurchases() {}
    public void onPause() {}
    public void onResume() {}
}
