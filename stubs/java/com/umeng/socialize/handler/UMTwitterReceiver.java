// Stand-in for com.umeng.socialize.handler.UMTwitterReceiver of the share SDK (not served by any registry).
// No share SDK runs here, so a result broadcast it would handle carries nothing to act on.
package com.umeng.socialize.handler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UMTwitterReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
