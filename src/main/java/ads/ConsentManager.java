package ads;

// SKELETON: to be replaced.
public class ConsentManager {
    private static ConsentManager instance = null;
    public static synchronized ConsentManager getInstance() { if (instance == null) instance = new ConsentManager(); return instance; }
    public void init() {}
    public void setUserConsent(boolean consent) {}
    public void showCustomConsentDialog(String title, String message, String consent, String userConsent) {}
    public void showConsentDialog() {}
}
