/*
 * Handles taps on posted notifications by checking whether the app has a running task. It opens
 * either the main screen or the splash screen, forwarding the tapped record's no_id either way.
 */
package com.syvetor.soccerbing.common;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.syvetor.soccerbing.Activity_Main_1;
import com.syvetor.soccerbing.Activity_Splash;

import java.util.List;

public class NotificationClickReceiver extends BroadcastReceiver
{
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        sp = context.getSharedPreferences("setting", Context.MODE_PRIVATE);

        // Reads 0 when the intent carries no no_id extra.
        int no_id = intent.getIntExtra("no_id", 0);

        boolean isInApp = false;
        ActivityManager localActivityManager = (ActivityManager) DSApplication.getGlobalContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Scans at most 100 tasks; a match on either the top or the base activity's package counts
        // as the app already running, and the loop stops at the first match.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = localActivityManager.getRunningTasks(100);
        for (int i = 0; i < runningTaskInfos.size(); i++)
        {
            if (runningTaskInfos.get(i).topActivity.getPackageName().equals("com.syvetor.soccerbing") || runningTaskInfos.get(i).baseActivity.getPackageName().equals("com.syvetor.soccerbing"))
            {
                isInApp = true;
                break;
            }
        }

        if (isInApp)
        {
            // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an activity.
            Intent resultIntent = new Intent(context, Activity_Main_1.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            resultIntent.putExtra("no_id", no_id);
            context.startActivity(resultIntent);
        }
        else
        {
            Intent resultIntent = new Intent(context, Activity_Splash.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            resultIntent.putExtra("no_id", no_id);
            context.startActivity(resultIntent);
        }
    }
}
