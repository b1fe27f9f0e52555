// Stand-in for com.alibaba.sdk.android.push.MessageReceiver of the push SDK (not served by any registry).
// No push service runs here, so it delivers nothing by itself; the app's subclass handles what it is handed.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    public void onMessage(Context context, CPushMessage cPushMessage) {
    }

    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }
}
