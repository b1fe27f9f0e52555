/*
 * Posts one notification under an id fixed at construction. On Android O and later it uses a
 * channel-based builder; on older versions it uses a compat builder without a channel. Callers
 * construct it with the id, then call sendNotification once with title, body and tap intent.
 */
package com.syvetor.soccerbing.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.syvetor.soccerbing.R;

public class NotificationUtils extends ContextWrapper
{
    /**
     * Starts null and is filled lazily by getManager, so it is read only through that method.
     */
    private NotificationManager manager;
    private String channel_name = "scorebing_channel";
    private String channel_id = "scorebing_channel_1";
    private String description = "scorebing_first_channel";

    /**
     * Notification id passed to notify; posting again with the same id replaces the earlier
     * notification.
     */
    public int id = 0;

    public NotificationUtils(Context context,int arg)
    {
        super(context);
        id = arg;
    }

    public void createNotificationChannel()
    {
        // Creating a channel whose id already exists does not add a second channel, so this runs
        // before every post.
        NotificationChannel channel = new NotificationChannel(channel_id, channel_name, NotificationManager.IMPORTANCE_HIGH);
        getManager().createNotificationChannel(channel);
    }

    private NotificationManager getManager()
    {
        if (manager == null)
        {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    public Notification.Builder getChannelNotification(String title, String content, PendingIntent contextIntent)
    {
        // Auto-cancel removes the notification when a tap fires its content intent; default sound
        // is the only default enabled.
        return new Notification.Builder(getApplicationContext(), channel_id)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentIntent(contextIntent)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setAutoCancel(true);
    }

    public NotificationCompat.Builder getNotification_25(String title, String content, PendingIntent contextIntent)
    {
        return new NotificationCompat.Builder(getApplicationContext())
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentIntent(contextIntent)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setAutoCancel(true);
    }

    public void sendNotification(String title, String content, PendingIntent contextIntent)
    {
        // Channels exist only from API 26 on; below that the compat builder needs no channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            createNotificationChannel();
            Notification build = getChannelNotification(title, content, contextIntent).build();
            getManager().notify(id, build);
        }
        else
        {
            Notification build = getNotification_25(title, content, contextIntent).build();
            getManager().notify(id, build);
        }
    }
}
