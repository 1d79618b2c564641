/*
 * Schedules local notifications with AlarmManager and keeps each scheduled id with its message in
 * a private SharedPreferences file. That file is what isNotificationScheduled, the list methods
 * and cancelAllNotifications read. arm stores the entry and sets a one-shot RTC_WAKEUP alarm whose
 * PendingIntent carries id, message, time and interval to NotificationReceiver. The receiver posts
 * the notification, then calls arm again for the next repeat or cancelNotification for a one-off.
 * init creates the channel that the receiver posts to.
 */
package ads;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Pair;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.dorsatro.hakohako.R;
import com.dorsatro.hakohako.SmartApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NotificationScheduler {
    static final String CHANNEL = "game";
    private static NotificationScheduler instance = null;

    public static synchronized NotificationScheduler getInstance() {
        if (instance == null) {
            instance = new NotificationScheduler();
        }
        return instance;
    }

    // The schedule, id to message, kept across restarts.
    private SharedPreferences prefs() {
        return SmartApplication.getInstance().getSharedPreferences("notifications", Context.MODE_PRIVATE);
    }

    private AlarmManager alarms() {
        return (AlarmManager) SmartApplication.getInstance().getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * The request code is id.hashCode() and FLAG_UPDATE_CURRENT replaces the extras, so one id
     * keeps one PendingIntent. Extras take no part in PendingIntent matching, which lets
     * cancelNotification rebuild it with empty values and still match.
     */
    private PendingIntent alarm(String id, String message, long time, long interval) {
        Context context = SmartApplication.getInstance();
        Intent intent = new Intent(context, NotificationReceiver.class).putExtra("id", id)
                .putExtra("message", message).putExtra("time", time).putExtra("interval", interval);
        return PendingIntent.getBroadcast(context, id.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    void arm(String id, String message, long time, long interval) {
        prefs().edit().putString(id, message).apply();
        // set is inexact on newer API levels, so the notification may come somewhat after time.
        alarms().set(AlarmManager.RTC_WAKEUP, time, alarm(id, message, time, interval));
    }

    public void init() {
        Context context = SmartApplication.getInstance();
        NotificationManagerCompat.from(context).createNotificationChannel(
                new NotificationChannelCompat.Builder(CHANNEL, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                        .setName(context.getString(R.string.notification_channel)).build());
    }

    public boolean checkNotificationPermission() {
        return ContextCompat.checkSelfPermission(SmartApplication.getInstance(),
                Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    // Asks for the permission if missing; the answer comes later.
    public boolean registerNotification() {
        if (checkNotificationPermission()) {
            return true;
        }
        Activity activity = SmartApplication.getInstance().getActivity();
        if (activity != null) {
            // Request code 1002; the answer reaches AppActivity.onRequestPermissionsResult, which
            // forwards it to CommonFunction.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1002);
        }
        return false;
    }

    // Drops the scheduled notifications and the ones shown.
    public void unregisterNotification() {
        cancelAllNotifications();
        NotificationManagerCompat.from(SmartApplication.getInstance()).cancelAll();
    }

    // hours and minutes: the delay from now to the first notification; with repeat it comes
    // again every interval minutes.
    public void scheduleNotification(String id, String message, int hours, int minutes, boolean repeat, int interval) {
        // hours 1 and minutes 30 give 90 minutes, 5400000 ms from now; the 60L keeps the sum in
        // long arithmetic.
        long time = System.currentTimeMillis() + (hours * 60L + minutes) * 60000;
        // interval is in minutes and becomes milliseconds; 0 means no repeat, so repeat with
        // interval 0 also fires only once.
        arm(id, message, time, repeat ? interval * 60000L : 0);
    }

    public boolean isNotificationScheduled(String id) {
        return prefs().contains(id);
    }

    public void cancelNotification(String id) {
        alarms().cancel(alarm(id, "", 0, 0));
        prefs().edit().remove(id).apply();
    }

    public void cancelAllNotifications() {
        for (String id : prefs().getAll().keySet()) {
            cancelNotification(id);
        }
    }

    public List<Pair<String, String>> getNotificationList() {
        List<Pair<String, String>> list = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            // arm writes every value as a String, so the cast holds for the entries this class
            // stores.
            list.add(new Pair<>(entry.getKey(), (String) entry.getValue()));
        }
        return list;
    }

    // A JSON object of id to message.
    public String getScheduledNotifications() {
        // For example, {"daily":"Come back"} for a single scheduled id.
        return new JSONObject(prefs().getAll()).toString();
    }
}
