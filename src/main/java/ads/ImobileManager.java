package ads;

// SKELETON: to be replaced.
public class ImobileManager {
    private static ImobileManager instance = null;
    public static synchronized ImobileManager getInstance() { if (instance == null) instance = new ImobileManager(); return instance; }
    public void init(String mediaID, String publisherID) {}
    public void create(String spotID, boolean autoReload) {}
    public void show(String spotID, boolean autoReload) {}
    public boolean isReady(String spotID) { return false; }
    public void onPause() {}
    public void onResume() {}
    public void onDestroy() {}
}
