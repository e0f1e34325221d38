/*
 * Feeds data messages to the app's Firebase messaging service and checks the notification it
 * posts. Its title and text come from the message extras, and click_action picks the activity the
 * content intent opens. An unknown, missing or link-less URL action falls back to MainActivity,
 * and URL with an action_url gives a view intent for that address. It also checks that a
 * boot-completed broadcast starts the messaging service.
 */
package com.branevia.javawebprogramming;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTestBase {

    /** Hands a data message to the app's messaging service as the push service does. */
    private static Notification deliver(String clickAction, String url) {
        // Carries the payload as extras of a messaging-event intent. action_url is added only when
        // given, so the case with no link can be tested.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "/topics/jwpnews")
                .putExtra("title", "New lesson")
                .putExtra("text", "Filters are here")
                .putExtra("click_action", clickAction);
        if (url != null) {
            message.putExtra("action_url", url);
        }
        // The notification is then looked up under id 0, so these tests rely on the service
        // posting with that id.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(0);
    }

    private static String opens(String clickAction) {
        Notification notification = deliver(clickAction, null);
        // getSavedIntent reads the Intent wrapped in the PendingIntent; its component names the
        // screen that a tap would open.
        return shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    @Test
    public void dataMessageShowsANotificationThatOpensTheNamedScreen() {
        Notification notification = deliver("JSP", null);
        assertEquals("New lesson", shadowOf(notification).getContentTitle());
        assertEquals("Filters are here", shadowOf(notification).getContentText());
        assertEquals(Jsp.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void clickActionPicksTheScreen() {
        assertEquals(MainActivity.class.getName(), opens("MAINACTIVITY"));
        assertEquals(Servlet.class.getName(), opens("SERVLET"));
        assertEquals(Interview.class.getName(), opens("INTERVIEW"));
        assertEquals(CustomerSupport.class.getName(), opens("HELP"));
        assertEquals(Aboutus.class.getName(), opens("Aboutus"));
        // Any name that is not handled falls back to MainActivity, and so do a missing
        // click_action and URL without action_url.
        assertEquals(MainActivity.class.getName(), opens("NoSuchScreen"));
        assertEquals(MainActivity.class.getName(), opens(null));
        assertEquals(MainActivity.class.getName(), opens("URL"));

        // With an action_url, URL gives an ACTION_VIEW intent for that address instead.
        Notification link = deliver("URL", "https://www.example.com/news");
        Intent view = shadowOf(link.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.example.com/news", view.getDataString());
    }

    @Test
    public void bootStartsTheMessagingService() {
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // idle() lets the broadcast reach its receiver before the queue of started services is
        // checked.
        idle();
        assertEquals(MyFirebaseMessagingService.class.getName(),
                shadowOf(app()).getNextStartedService().getComponent().getClassName());
    }
}
