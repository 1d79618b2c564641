package ads;

// SKELETON: to be replaced.
public class NotificationScheduler {
    private static NotificationScheduler instance = null;
    public static synchronized NotificationScheduler getInstance() { if (instance == null) instance = new NotificationScheduler(); return instance; }
    public void init() {}
    public boolean checkNotificationPermission() { return false; }
    public boolean registerNotification() { return false; }
    public void unregisterNotification() {}
    public void scheduleNotification(String id, String message, int hours, int minutes, boolean repeat, int interval) {}
    public boolean isNotificationScheduled(String id) { return false; }
    public void cancelNotification(String id) {}
    public void cancelAllNotifications() {}
    public java.util.List<android.util.Pair<String, String>> getNotificationList() { return null; }
    public String getScheduledNotifications() { return ""; }
}
