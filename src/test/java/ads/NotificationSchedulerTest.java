/*
 * Robolectric tests for local notification scheduling through CommonFunction, using Robolectric's
 * alarm and notification shadows. setUp schedules two notifications: "a", and "b", which has its
 * repeat flag set. Most tests start from that pair. The tests check listing, firing an alarm into
 * a posted notification, cancelling, the notification permission request and re-arming of a
 * repeating alarm.
 */
package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import com.dorsatro.gameengine.CommonFunction;
import com.dorsatro.hakohako.AppActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class NotificationSchedulerTest {
    private final CommonFunction common = CommonFunction.getInstance();
    private Activity activity;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        common.initInstance();
        alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        // "a" is the earlier alarm, because alarmPosts fires the next alarm and gets "Come".
        // repeatArmsAgain relies on "b" first firing after 90 minutes and then every 60.
        common.scheduleNotification("a", "Come", 0, 5, false, 0);
        common.scheduleNotification("b", "Bonus", 1, 30, true, 60);
    }

    private String fireNext() {
        // Fires the earliest scheduled alarm, idles so that its notification gets posted, and
        // reads the text of the first posted notification.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper();
        return shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT);
    }

    @Test
    public void scheduleAndList() {
        assertTrue(common.isNotificationScheduled("b"));
        // Scheduled notifications are returned as a JSON object keyed by id with the message as
        // value.
        assertTrue(common.getScheduledNotifications().contains("\"a\":\"Come\""));
        assertEquals(2, alarms.getScheduledAlarms().size());
    }

    @Test
    public void alarmPosts() {
        assertEquals("Come", fireNext());
    }

    @Test
    public void cancel() {
        common.cancelNotification("a");
        // After "a" is cancelled, only "b" is left in the JSON.
        assertEquals("{\"b\":\"Bonus\"}", common.getScheduledNotifications());
        common.cancelAllNotifications();
        assertTrue(common.getNotificationList().isEmpty() && alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void permissionAndRegister() {
        // Without the POST_NOTIFICATIONS permission, registerNotification returns false and
        // requests the permission.
        assertFalse(common.registerNotification());
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        assertTrue(common.checkNotificationPermission() && common.registerNotification());
    }

    @Test
    public void repeatArmsAgain() {
        // Cancelling "a" makes "b" the next alarm to fire.
        common.cancelNotification("a");
        assertEquals("Bonus", fireNext());
        // 90 min to the first, then 60 more.
        assertEquals(9000000, alarms.peekNextScheduledAlarm().triggerAtTime - System.currentTimeMillis(), 1000);
    }
}
