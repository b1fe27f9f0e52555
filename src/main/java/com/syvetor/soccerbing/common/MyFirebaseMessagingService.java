/*
 * Turns each incoming cloud message into one of two results, depending on whether the app is in
 * the foreground. If it is not, the message becomes a stored record plus a system notification. If
 * it is, the message becomes an in-app broadcast. In the first case push_type is mapped to a
 * NotificationInfo_1 record, which is saved through DbNotification. A counter in the "setting"
 * preferences is then advanced, and a notification is posted whose tap goes to
 * NotificationClickReceiver with the record's no_id. In the foreground case nothing is stored or
 * shown; one of several app-internal actions is broadcast, carrying the whole message data as JSON
 * for match events.
 */
package com.syvetor.soccerbing.common;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.syvetor.soccerbing.dbutils.DbNotification;
import com.syvetor.soccerbing.model.NotificationInfo_1;
import com.syvetor.soccerbing.utils.AndroidUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{
    /**
     * Fixed title for every posted notification; the message's "text" value becomes the body.
     */
    private String contentTitle = "Scorebing";

    /**
     * Reassigned at the start of every onMessageReceived call, so these fields carry nothing
     * between messages; only the preferences file does.
     */
    private Context mContext;

    /**
     * Last stored notification counter; a new record takes this value plus one.
     */
    private int id;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    private DbNotification dbNotification;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        // The application-wide context is used for preferences, the database and broadcasts alike.
        mContext = DSApplication.getGlobalContext();

        sp = mContext.getSharedPreferences("setting", Context.MODE_PRIVATE);
        // The key "notifacationId" must match the write further down; with nothing stored yet the
        // counter reads 1, so the first record gets no_id 2.
        id = sp.getInt("notifacationId", 1);

        dbNotification = new DbNotification(mContext);

        try
        {
            // If push_type is absent, the equals calls below throw and the catch absorbs it, so
            // nothing is stored, shown or broadcast.
            String push_type = remoteMessage.getData().get("push_type");
            // The data map is copied into JSON so typed fields can be read with fallback arguments
            // and the full payload can be rebroadcast as one string.
            JSONObject jdata = new JSONObject(remoteMessage.getData());
            String data = jdata.toString();

            boolean backgroundFlag = MyLifecycleHandler.isApplicationInForeground();
            // False from the lifecycle handler means the app is not in the foreground, so the
            // message is persisted and shown as a system notification.
            if (backgroundFlag == false)
            {
                String messageBody = remoteMessage.getData().get("text");

                // Stays null for any push_type not matched below, which skips both the counter
                // update and the notification.
                NotificationInfo_1 notificationInfo = null;
                if (push_type.equals("post_jingcai"))
                {
                    // Each branch fills every generic slot param_1 to param_5, putting 0 or "" in
                    // the ones its type does not use, with 0 or "" also passed as the fallback to
                    // the JSON readers.
                    int jingcai_user_id = AndroidUtils.getJsonInt(jdata, "jingcai_user_id", 0);
                    int is_inplay = AndroidUtils.getJsonInt(jdata, "is_inplay", 0);

                    notificationInfo = new NotificationInfo_1();
                    // The counter in preferences is only advanced after the insert, in the shared
                    // block below the branches.
                    notificationInfo.no_id = id + 1;
                    notificationInfo.push_type = "jingcai";
                    notificationInfo.param_1 = jingcai_user_id;
                    notificationInfo.param_2 = is_inplay;
                    notificationInfo.param_3 = 0;
                    notificationInfo.param_4 = "";
                    notificationInfo.param_5 = "";

                    dbNotification.insertNotificationInfoBySql(notificationInfo);
                }
                else if (push_type.equals("new_pm"))
                {
                    int plid = AndroidUtils.getJsonInt(jdata, "plid", 0);
                    int from_user_id = AndroidUtils.getJsonInt(jdata, "from_user_id", 0);
                    String from_user = AndroidUtils.getJsonString(jdata, "from_user", "");

                    notificationInfo = new NotificationInfo_1();
                    notificationInfo.no_id = id + 1;
                    notificationInfo.push_type = "new_pm";
                    notificationInfo.param_1 = plid;
                    notificationInfo.param_2 = from_user_id;
                    notificationInfo.param_3 = 0;
                    notificationInfo.param_4 = from_user;
                    notificationInfo.param_5 = "";

                    dbNotification.insertNotificationInfoBySql(notificationInfo);
                }
                else if (push_type.equals("post_dongtai"))
                {
                    int dongtai_user_id = AndroidUtils.getJsonInt(jdata, "dongtai_user_id", 0);

                    notificationInfo = new NotificationInfo_1();
                    notificationInfo.no_id = id + 1;
                    notificationInfo.push_type = "post_dongtai";
                    notificationInfo.param_1 = dongtai_user_id;
                    notificationInfo.param_2 = 0;
                    notificationInfo.param_3 = 0;
                    notificationInfo.param_4 = "";
                    notificationInfo.param_5 = "";

                    dbNotification.insertNotificationInfoBySql(notificationInfo);
                }
                else if (push_type.equals("get_reward"))
                {
                    int jingcai_id = AndroidUtils.getJsonInt(jdata, "jingcai_id", 0);
                    int dongtai_id = AndroidUtils.getJsonInt(jdata, "dongtai_id", 0);

                    notificationInfo = new NotificationInfo_1();
                    notificationInfo.no_id = id + 1;
                    notificationInfo.push_type = "get_reward";
                    notificationInfo.param_1 = jingcai_id;
                    notificationInfo.param_2 = dongtai_id;
                    notificationInfo.param_3 = 0;
                    notificationInfo.param_4 = "";
                    notificationInfo.param_5 = "";

                    dbNotification.insertNotificationInfoBySql(notificationInfo);
                }
                else if (push_type.equals("sell_jingcai"))
                {
                    int jingcai_id = AndroidUtils.getJsonInt(jdata, "jingcai_id", 0);

                    notificationInfo = new NotificationInfo_1();
                    notificationInfo.no_id = id + 1;
                    notificationInfo.push_type = "sell_jingcai";
                    notificationInfo.param_1 = jingcai_id;
                    notificationInfo.param_2 = 0;
                    notificationInfo.param_3 = 0;
                    notificationInfo.param_4 = "";
                    notificationInfo.param_5 = "";

                    dbNotification.insertNotificationInfoBySql(notificationInfo);
                }
                else if (push_type.equals("site_notification") || push_type.equals("race_begin") || push_type.equals("race_end") || push_type.equals("goal") || push_type.equals("corner") || push_type.equals("qiangdui_lose") || push_type.equals("race"))
                {
                    // Every match-event type, and site_notification, is stored under the single
                    // push_type "race" with the race id in param_1 and the league name in param_4.
                    int race_id = AndroidUtils.getJsonInt(jdata, "race_id", 0);
                    String league_name = AndroidUtils.getJsonString(jdata, "league_name", "");

                    notificationInfo = new NotificationInfo_1();
                    notificationInfo.no_id = id + 1;
                    notificationInfo.push_type = "race";
                    notificationInfo.param_1 = race_id;
                    notificationInfo.param_2 = 0;
                    notificationInfo.param_3 = 0;
                    notificationInfo.param_4 = league_name;
                    notificationInfo.param_5 = "";

                    dbNotification.insertNotificationInfoBySql(notificationInfo);
                }

                // Example: a stored counter of 5 gives no_id 6. The value 6 is saved and carried
                // by the tap intent, while the PendingIntent request code and the notification id
                // both use 5. The next message reads 6, so each message gets a new notification id
                // and does not replace the previous one.
                if (notificationInfo != null)
                {
                    editor = sp.edit();
                    editor.putInt("notifacationId", notificationInfo.no_id);
                    editor.apply();

                    Intent mIntent = new Intent(mContext, NotificationClickReceiver.class);
                    mIntent.putExtra("no_id", notificationInfo.no_id);
                    // Because the request code changes per message, FLAG_UPDATE_CURRENT does not
                    // overwrite the no_id extra held by an earlier notification's PendingIntent.
                    PendingIntent mPendingIntent = PendingIntent.getBroadcast(mContext, id, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                    // The notification is posted under the old counter value, not under no_id.
                    NotificationUtils manager = new NotificationUtils(mContext, id);
                    manager.sendNotification(contentTitle, messageBody, mPendingIntent);
                }
            }
            else
            {
                // Foreground path: no database write and no notification; a push_type with no
                // branch here, such as "race", produces nothing at all.
                if (push_type.equals("post_jingcai"))
                {
                    // Social types send the bare dingyue action with no extras.
                    Intent mIntent = new Intent();
                    mIntent.setAction("com.syvetor.soccerbing.dingyue");
                    mContext.sendBroadcast(mIntent);
                }
                else if (push_type.equals("post_dongtai"))
                {
                    Intent mIntent = new Intent();
                    mIntent.setAction("com.syvetor.soccerbing.dingyue");
                    mContext.sendBroadcast(mIntent);
                }
                else if (push_type.equals("get_reward"))
                {
                    Intent mIntent = new Intent();
                    mIntent.setAction("com.syvetor.soccerbing.dingyue");
                    mContext.sendBroadcast(mIntent);
                }
                else if (push_type.equals("sell_jingcai"))
                {
                    Intent mIntent = new Intent();
                    mIntent.setAction("com.syvetor.soccerbing.dingyue");
                    mContext.sendBroadcast(mIntent);
                }
                else if (push_type.equals("site_notification"))
                {
                    Intent mIntent = new Intent();
                    mIntent.setAction("com.syvetor.soccerbing.dingyue");
                    mContext.sendBroadcast(mIntent);
                }
                else if (push_type.equals("new_pm"))
                {
                    Intent mIntent = new Intent();
                    mIntent.setAction("com.syvetor.soccerbing.dingyue");
                    mContext.sendBroadcast(mIntent);
                }
                else if (push_type.equals("race_begin"))
                {
                    Intent mIntent = new Intent();
                    // Match events send the pushmsg action with the whole message JSON in the
                    // "data" extra.
                    mIntent.setAction("com.syvetor.soccerbing.pushmsg");
                    mIntent.putExtra("data", data);
                    mContext.sendBroadcast(mIntent);
                }
                else if (push_type.equals("race_end"))
                {
                    Intent mIntent = new Intent();
                    mIntent.setAction("com.syvetor.soccerbing.pushmsg");
                    mIntent.putExtra("data", data);
                    mContext.sendBroadcast(mIntent);
                }
                else if (push_type.equals("qiangdui_lose"))
                {
                    Intent mIntent = new Intent();
                    mIntent.setAction("com.syvetor.soccerbing.pushmsg");
                    mIntent.putExtra("data", data);
                    mContext.sendBroadcast(mIntent);
                }
                else if (push_type.equals("goal"))
                {
                    Intent mIntent = new Intent();
                    mIntent.setAction("com.syvetor.soccerbing.pushmsg");
                    mIntent.putExtra("data", data);
                    mContext.sendBroadcast(mIntent);
                }
                else if (push_type.equals("corner"))
                {
                    Intent mIntent = new Intent();
                    mIntent.setAction("com.syvetor.soccerbing.pushmsg");
                    mIntent.putExtra("data", data);
                    mContext.sendBroadcast(mIntent);
                }
                else if (push_type.equals("new_pm"))
                {
                    Intent mIntent = new Intent();
                    mIntent.setAction("com.syvetor.soccerbing.sixin");
                    mIntent.putExtra("data", data);
                    mContext.sendBroadcast(mIntent);
                }
            }

        }
        catch (Exception ex)
        {
            ex.getMessage();
        }
    }

}
