/*
 * Posts the notification that an alarm from NotificationScheduler delivers, titled with the app
 * name. It then re-arms the alarm one interval after the scheduled time, or forgets a one-off.
 */
package ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.dorsatro.hakohako.R;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String id = intent.getStringExtra("id");
        String message = intent.getStringExtra("message");
        long interval = intent.getLongExtra("interval", 0);
        // The id is the notification tag, with number 0, so each repeat replaces the one shown
        // before for the same id.
        NotificationManagerCompat.from(context).notify(id, 0,
                new NotificationCompat.Builder(context, NotificationScheduler.CHANNEL)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setContentText(message).build());
        if (interval > 0) {
            // Counts from the scheduled time in the extras, not from now, so repeats keep their
            // grid: time 1000 with interval 600000 arms the next one for 601000.
            NotificationScheduler.getInstance().arm(id, message, intent.getLongExtra("time", 0) + interval, interval);
        } else {
            // Interval 0 marks a one-off: this clears the alarm and the stored entry, so
            // isNotificationScheduled turns false.
            NotificationScheduler.getInstance().cancelNotification(id);
        }
    }
}
