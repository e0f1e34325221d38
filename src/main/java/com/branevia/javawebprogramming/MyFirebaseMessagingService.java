package com.branevia.javawebprogramming;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns incoming FCM data messages into a notification whose tap opens a screen chosen by the
 * "click_action" key.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyJWPFirebaseMsgService";
    String packageName = "com.branevia";
    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            try {
                // "extra_information" is only logged; if it is missing, JSONException is caught
                // and the notification is still built.
                JSONObject json = new JSONObject(remoteMessage.getData());
                String extra_information = json.getString("extra_information");
                Log.d(TAG, "onMessageReceived: \nExtra Information: " + extra_information);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // Build the notification from the data payload.
        if (remoteMessage.getData() != null) {
            sendNotification(remoteMessage.getData().get("title"),
                    remoteMessage.getData().get("text"),
                    remoteMessage.getData().get("click_action"),
                    remoteMessage.getData().get("action_url"));

        }
    }


    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param title notification title.
     * @param messageTxt FCM message body received.
     * @param clickAction screen to open when the notification is tapped.
     * @param clickActionUrl URL to open when clickAction is "URL".
     */
    private void sendNotification(String title, String messageTxt, String clickAction, String clickActionUrl) {

        Intent intent;

        // A message without "click_action" opens MainActivity.
        switch (clickAction != null ? clickAction : "MAINACTIVITY") {
            case "MAINACTIVITY":
                intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            case "JSP":
                intent = new Intent(this, Jsp.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            case "SERVLET":
                intent = new Intent(this, Servlet.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            case "INTERVIEW":
                intent = new Intent(this, Interview.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            case "HELP":
                intent = new Intent(this, CustomerSupport.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            // The "URL" case opens "action_url" from the same message, or MainActivity without it.
            case "URL":
                if (clickActionUrl != null) {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(clickActionUrl));
                } else {
                    intent = new Intent(this, MainActivity.class);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            // Any other value is taken as a class name inside this app's package; if it is not
            // found, the tap opens MainActivity.
            default:
                try
                {
                    Class<?> activityClass = Class.forName("com.branevia.javawebprogramming." + clickAction);
                    intent =new Intent(this,activityClass);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                catch (ClassNotFoundException e)
                {
                    Log.v("not found class", "Error occured" + e);
                    intent = new Intent(this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                break;
        }

        // Request code 0 together with FLAG_ONE_SHOT means the pending intent can be used only
        // once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Bitmap icon = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.jlogo);


        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Notifications are posted on channel "PFLCHANNEL", which has to exist on systems that use
        // notification channels.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "PFLCHANNEL")
                .setSmallIcon(R.drawable.ic_stat_name)
                .setLargeIcon(icon)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageTxt))
                .setContentText(messageTxt)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // A fixed id of 0 means each new message replaces the notification that is already shown,
        // rather than adding another one.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
