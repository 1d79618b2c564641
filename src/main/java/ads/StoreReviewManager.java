package ads;

// SKELETON: to be replaced.
public class StoreReviewManager {
    private static StoreReviewManager instance = null;
    public static synchronized StoreReviewManager getInstance() { if (instance == null) instance = new StoreReviewManager(); return instance; }
    public void init(String key) {}
    public void requestReview() {}
    public void openReview() {}
}
