package share;

// SKELETON: to be replaced.
public class GameShareManager {
    private static GameShareManager instance = null;
    public static synchronized GameShareManager getInstance() { if (instance == null) instance = new GameShareManager(); return instance; }
    public void init() {}
    public void setShareInfo(String message, String pictureID, String subject, String body) {}
    public void showShare() {}
    public void showShareMail(String message, String pictureID, String subject) {}
    public void showShareWithScreenshot(float baseWidth, float baseHeight, float designWidth, float designHeight, float offsetTop, float offsetLeft, float offsetRight, float offsetBottom) {}
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {}
}
