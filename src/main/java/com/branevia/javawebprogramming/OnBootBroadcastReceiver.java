/*
 * On any received broadcast, starts MyFirebaseMessagingService explicitly; setClass picks the
 * target, so the action string set first does not decide which service runs.
 */
package com.branevia.javawebprogramming;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OnBootBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Intent notificationIntent = new Intent("com.branevia.javawebprogramming.MyFirebaseMessagingService");

        notificationIntent.setClass(context, MyFirebaseMessagingService.class);

        // Start the intent
        context.startService(notificationIntent);
    }

}
