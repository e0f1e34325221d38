/*
 * Checks MainActivity, the dashboard, after a sign-in through AppTestBase: its user fields and
 * donuts as progress is written, the medal lookups, the dialogs timed by the stored opening count,
 * the profile popup menu, and the screens the menu and the help button open. openingShows
 * simulates the Nth opening by presetting the ratedialog preference to N − 1 and advancing the
 * main looper 5 s. tapMenu opens the popup, clicks a row and returns the intent that row started.
 * closedDashboardFollowsNoProgressAndShowsNoDialog destroys the screen first and checks that
 * neither a progress write nor the timer changes it afterwards.
 */
package com.branevia.javawebprogramming;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DashboardTest extends AppTestBase {

    /**
     * The cast throws if the id names anything other than a DonutProgress.
     */
    private static int progress(Activity activity, int id) {
        return ((DonutProgress) activity.findViewById(id)).getProgress();
    }

    /**
     * Collects each TextView's text depth-first into out, visible or not; buttons count too, since
     * they are TextViews.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Throws for an implicit intent, whose component is null.
     */
    private static String component(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Opens MainActivity as the app's opening number count and lets its 5 s timer run. */
    private static AlertDialog openingShows(int count) {
        MainActivity main = dashboard("opening" + count + "@example.com");
        // Presetting count − 1 lets the activity's own increment bring it to count, which the
        // assert below checks.
        main.getPreferences(Context.MODE_PRIVATE).edit().putInt("ratedialog", count - 1).commit();
        // Clears earlier dialogs so getLatestDialog returns only one raised by this opening, or
        // null.
        ShadowDialog.reset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(count, main.getPreferences(Context.MODE_PRIVATE).getInt("ratedialog", 0));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static ListView openMenu(MainActivity main) {
        // Called directly with the username view as the anchor; the latest popup window is the
        // menu and its content view the list.
        main.onMainMenu(main.findViewById(R.id.username));
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return (ListView) popup.getContentView();
    }

    private static Intent tapMenu(MainActivity main, int position) {
        ListView list = openMenu(main);
        list.performItemClick(null, position, position);
        // Clicking a row must also dismiss the popup.
        assertFalse(shadowOf(app()).getLatestPopupWindow().isShowing());
        return nextStarted();
    }

    @Test
    public void dashboardShowsTheUserLiveProgressAndTheCourseLinks() {
        MainActivity main = dashboard("dashboard@example.com");
        assertEquals("Learner dashboard@example.com", ((TextView) main.findViewById(R.id.username)).getText());
        assertEquals("dashboard@example.com", ((TextView) main.findViewById(R.id.emailid)).getText());
        assertEquals(0, progress(main, R.id.jsp_progress));

        write(progressPath() + "totaljsp/4", 1);
        // One key of the 25 JSP cards (5 + 4 + 4 + 5 + 4 + 3) gives 4 percent.
        assertEquals(4, progress(main, R.id.jsp_progress));

        // The Moduleone and Moduleeleven lookups return the link stored at key index + 1, so index
        // 0 matches key 1 and index 8 key 9.
        assertEquals(read("data/moduleone/1").getValue(), MainActivity.Moduleone(0));
        assertEquals(read("data/moduleeleven/9").getValue(), MainActivity.Moduleeleven(8));
        // The log must show the subscription to the jwpnews topic.
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").toString().contains("topic jwpnews"));
    }

    @Test
    public void donutsShowInterviewSumAndJspAndServletPercents() {
        MainActivity main = dashboard("arithmetic@example.com");
        for (int key = 1; key <= 5; key++) {
            write(progressPath() + "totaljsp/" + key, 1);
        }
        write(progressPath() + "totalservlet/26", 1);
        for (int key = 2; key <= 8; key++) {
            write(progressPath() + "interview/" + key, 1);
        }
        // 5 of 25 JSP cards give 20, 1 of 26 servlet cards gives 3 (3.8 rounded down), and 7
        // interview keys give 7.
        assertEquals(20, progress(main, R.id.jsp_progress));
        assertEquals(3, progress(main, R.id.servlet_progress));
        assertEquals(7, progress(main, R.id.interview_progress));
        DonutProgress jsp = (DonutProgress) main.findViewById(R.id.jsp_progress);
        assertEquals(main.getResources().getColor(R.color.dimgrey), jsp.getInnerBottomTextColor());
    }

    @Test
    public void medalsFollowTheTotalsInNumericKeyOrder() {
        dashboard("medals@example.com");
        write(progressPath() + "totaljsp/10", 1);
        write(progressPath() + "totalservlet/26", 1);
        // Index n reads key n + 1 in numeric order, so Medal(9) is key 10; in string order key 10
        // would fall between 1 and 2.
        assertEquals(1, MainActivity.Medal(9));
        assertEquals(0, MainActivity.Medal(1));
        assertEquals(1, MainActivity.SerMedal(25));
        assertEquals(0, MainActivity.SerMedal(2));
    }

    @Test
    public void fifthOpeningAsksForARatingThatOpensTheStore() {
        AlertDialog rate = openingShows(5);
        assertTrue(rate.isShowing());
        // The positive button must open the app's store page.
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("market://details?id=com.branevia.javawebprogramming",
                nextStarted().getDataString());
    }

    @Test
    public void openingsBetweenMilestonesShowNothingAndEachMilestoneItsDialog() {
        // Opening 4 shows no dialog, while 10, 15 and 20 each show their own.
        assertNull(openingShows(4));

        AlertDialog facebook = openingShows(10);
        assertEquals(app().getString(R.string.facebookheading),
                ((TextView) facebook.findViewById(R.id.dialog_heading)).getText());
        facebook.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(nextStarted().getDataString().contains("facebook.com"));

        AlertDialog youtube = openingShows(15);
        youtube.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(nextStarted().getDataString().contains("youtube.com"));

        // The 20th opening shows a text dialog whose body is the dialog2 string.
        AlertDialog text = openingShows(20);
        assertEquals(app().getString(R.string.dialog2),
                ((TextView) text.findViewById(R.id.dailog_text)).getText());
    }

    @Test
    public void closedDashboardFollowsNoProgressAndShowsNoDialog() {
        signIn("closed.dashboard@example.com");
        // Set up, preset to 4 openings and destroyed before any write or timer runs.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle();
        main.getPreferences(Context.MODE_PRIVATE).edit().putInt("ratedialog", 4).commit();
        ShadowDialog.reset();
        controller.pause().stop().destroy();

        write(progressPath() + "totaljsp/4", 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The donut staying 0, no dialog and the counter still at 4 show that neither the progress
        // listener nor the 5 s timer acts after destroy.
        assertEquals(0, progress(main, R.id.jsp_progress));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(4, main.getPreferences(Context.MODE_PRIVATE).getInt("ratedialog", 0));
    }

    @Test
    public void profileMenuListsItsSevenItemsAndOpensTheTappedOne() {
        MainActivity main = dashboard("menu@example.com");
        ListView list = openMenu(main);
        List<String> titles = new ArrayList<>();
        // Each item's toString gives its row title.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(list.getAdapter().getItem(i).toString());
        }
        assertEquals(Arrays.asList("More Apps", "Rate Me", "Why these ads?", "References",
                "Share this app", "App info", "About us"), titles);
        // Position and id 3 must open References.
        list.performItemClick(null, 3, 3);
        assertEquals(References.class.getName(), component(nextStarted()));
    }

    @Test
    public void eachMenuPositionLeadsToItsScreen() {
        MainActivity main = dashboard("positions@example.com");
        // Row 3 is covered above; here each other row is checked against what it starts.
        assertTrue(tapMenu(main, 0).getDataString().startsWith("https://play.google.com/store/apps/dev"));
        assertEquals("market://details?id=com.branevia.javawebprogramming", tapMenu(main, 1).getDataString());
        assertEquals(Whyads.class.getName(), component(tapMenu(main, 2)));
        // Share goes through a chooser whose wrapped intent carries the message text.
        Intent share = tapMenu(main, 4);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hey,I am learning Jsp & Servlet"));
        assertEquals(Appinfo.class.getName(), component(tapMenu(main, 5)));
        assertEquals(Aboutus.class.getName(), component(tapMenu(main, 6)));
    }

    @Test
    public void rateMeFallsBackToTheWebStoreWithoutAStoreApp() {
        MainActivity main = dashboard("fallback@example.com");
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.branevia.javawebprogramming"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only a browser resolves the web store URL, and with activity checking on, a start that
        // nothing resolves throws; Rate Me must then fall back to the web URL.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(app()).checkActivities(true);
        assertEquals(web.getDataString(), tapMenu(main, 1).getDataString());
    }

    @Test
    public void backClosesAnOpenMenuBeforeLeaving() {
        MainActivity main = dashboard("back@example.com");
        openMenu(main);
        // The first Back only dismisses the open menu; the second finishes the dashboard.
        main.onBackPressed();
        assertFalse(shadowOf(app()).getLatestPopupWindow().isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void helpOpensCustomerSupportWithItsAdsButtonDisabled() {
        MainActivity main = dashboard("help@example.com");
        // Called with a null view; the intent it starts is launched to check that the ads button
        // starts disabled.
        main.onHelpClick(null);
        Intent help = nextStarted();
        CustomerSupport support = launch(CustomerSupport.class, help);
        assertFalse(support.findViewById(R.id.watchadsBtn).isEnabled());
    }

    @Test
    public void infoScreensShowTheirText() {
        for (Class<? extends Activity> screen : Arrays.asList(Whyads.class, References.class,
                Appinfo.class, Aboutus.class)) {
            List<String> shown = new ArrayList<>();
            texts(launch(screen, null).findViewById(android.R.id.content), shown);
            // A rough check: the list's toString, brackets and separators included, must be longer
            // than 100 characters.
            assertTrue(screen.getSimpleName(), shown.toString().length() > 100);
        }
    }
}
