/*
 * Exercises the course screens end to end on AppTestBase's sign-in and database helpers: progress
 * is written under the signed-in user's path, a screen is launched, and its progress circles,
 * lesson cards, lesson pages and started intents are checked. Lesson pages are chained by clicking
 * their button and launching the intent that click starts, with page asserting the link each page
 * loads along the way. The expected percents throughout follow from the per-module card counts
 * checked in eachModuleHasItsNumberOfCards.
 */
package com.branevia.javawebprogramming;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.github.lzyzsd.circleprogress.DonutProgress;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CourseTest extends AppTestBase {

    /**
     * The cast throws if the id names anything other than a CircleProgressBar.
     */
    private static int circle(Activity activity, int id) {
        return ((CircleProgressBar) activity.findViewById(id)).getProgress();
    }

    /**
     * The pager's adapter must already be a CardAdapter when this runs.
     */
    private static CardAdapter cards(Activity lessonlist) {
        return (CardAdapter) ((ViewPager) lessonlist.findViewById(R.id.viewPager)).getAdapter();
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private static String extra(Intent intent, String name) {
        return intent.getStringExtra(name);
    }

    /**
     * Marks every network the connectivity service knows as DISCONNECTED; nothing here restores
     * them.
     */
    private static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo network : connectivity.getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly;
     * returns null when none matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The linearlayout view must be present before the window is searched for a RETRY label; a
     * missing label returns null and makes the caller's click throw.
     */
    private static View retry(Activity activity) {
        assertNotNull(activity.findViewById(R.id.linearlayout));
        return find(activity.getWindow().getDecorView(), "RETRY");
    }

    /** Opens a lesson page and checks the link it loads; returns the page. */
    private static LessonPage4 page(Class<? extends LessonPage4> type, Intent intent, String link) {
        LessonPage4 page = launch(type, intent);
        // getLastLoadedUrl reports the last URL handed to the WebView, so the page must have
        // loaded its link by the end of setup and idle.
        assertEquals(link, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        return page;
    }

    /**
     * Returns the intent the button click started, or null when the click only finished the page.
     */
    private static Intent next(LessonPage4 page) {
        page.findViewById(R.id.pageButton).performClick();
        return nextStarted();
    }

    @Test
    public void jspCourseShowsEachModulesPercentAndOpensItsLessons() {
        signIn("jsp.course@example.com");
        String[] modules = {"moduleone", "moduletwo", "modulethree", "modulefour", "modulefive", "modulesix"};
        for (int module = 0; module < modules.length; module++) {
            write(progressPath() + "learnjsp/" + modules[module] + "/1", 1);
        }
        Jsp jsp = launch(Jsp.class, null);
        // One lesson done per module: 20 is 1 of 5 cards, 25 is 1 of 4, and 33 is 1 of 3 rounded
        // down, matching the JSP counts 5, 4, 4, 5, 4, 3.
        int[] percents = {20, 25, 25, 20, 25, 33};
        int[] circles = {R.id.line_progress1, R.id.line_progress2, R.id.line_progress3,
                R.id.line_progress4, R.id.line_progress5, R.id.line_progress6};
        for (int module = 0; module < circles.length; module++) {
            assertEquals(modules[module], percents[module], circle(jsp, circles[module]));
        }
        // Called with a null view, so the handler must not use its argument; the intent it starts
        // must carry module 6.
        jsp.learnModule6(null);
        Intent lessons = nextStarted();
        assertEquals(LessonlistJsp.class.getName(), lessons.getComponent().getClassName());
        assertEquals(6, lessons.getIntExtra("module", 0));
    }

    @Test
    public void servletCourseShowsEachModulesPercentAndOpensItsLessons() {
        signIn("servlet.course@example.com");
        String[] modules = {"moduleseven", "moduleeight", "modulenine", "moduleten", "moduleeleven"};
        for (int module = 0; module < modules.length; module++) {
            write(progressPath() + "learnservlet/" + modules[module] + "/1", 1);
            write(progressPath() + "learnservlet/" + modules[module] + "/2", 1);
        }
        Servlet servlet = launch(Servlet.class, null);
        // Two lessons done per module against the servlet counts 6, 5, 5, 6, 4: 2 of 6 is 33, 2 of
        // 5 is 40 and 2 of 4 is 50.
        int[] percents = {33, 40, 40, 33, 50};
        int[] circles = {R.id.line_progress1, R.id.line_progress2, R.id.line_progress3,
                R.id.line_progress4, R.id.line_progress5};
        for (int module = 0; module < circles.length; module++) {
            assertEquals(modules[module], percents[module], circle(servlet, circles[module]));
        }
        servlet.learnModule5(null);
        Intent lessons = nextStarted();
        assertEquals(LessonlistServlet.class.getName(), lessons.getComponent().getClassName());
        assertEquals(5, lessons.getIntExtra("module", 0));
    }

    @Test
    public void closedCourseScreensFollowNoProgress() {
        signIn("closed.courses@example.com");
        // Both screens are set up and idled so they start following progress, then destroyed
        // before any write.
        ActivityController<Jsp> jsp = Robolectric.buildActivity(Jsp.class).setup();
        ActivityController<Servlet> servlet = Robolectric.buildActivity(Servlet.class).setup();
        idle();
        jsp.pause().stop().destroy();
        servlet.pause().stop().destroy();

        write(progressPath() + "learnjsp/moduleone/1", 1);
        write(progressPath() + "learnservlet/moduleseven/1", 1);
        // get() still returns the destroyed instances, so their circles can be read; staying at 0
        // shows the writes never reached them.
        assertEquals(0, circle(jsp.get(), R.id.line_progress1));
        assertEquals(0, circle(servlet.get(), R.id.line_progress1));
    }

    @Test
    public void offlineCourseAndLessonScreensOfferRetry() {
        signIn("offline@example.com");
        // From here on every network reports DISCONNECTED, so each screen launched below should
        // show its offline layout.
        goOffline();

        Jsp jsp = launch(Jsp.class, null);
        retry(jsp).performClick();
        // Retry on a course screen starts that same screen again and finishes the old one.
        assertEquals(Jsp.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(jsp.isFinishing());

        Servlet servlet = launch(Servlet.class, null);
        retry(servlet).performClick();
        assertEquals(Servlet.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(servlet.isFinishing());

        // A lesson page with no extras still offers retry offline; only its finishing is checked,
        // not a restart.
        LessonPage4 page = launch(LessonPage4.class, null);
        retry(page).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void lessonCardsShowTheModulesLessonsAndFollowThePager() {
        dashboard("cards@example.com");
        // Key 2 under totaljsp stands for the second card, so that card's button must read Read
        // Again while the first card's does not.
        write(progressPath() + "totaljsp/2", 1);
        LessonlistJsp lessonlist = launch(LessonlistJsp.class, new Intent().putExtra("module", 1));
        CardAdapter cards = cards(lessonlist);
        assertEquals(5, cards.getCount());

        CardView first = cards.getCardViewAt(0);
        assertEquals(app().getString(R.string.lesson1_5), text(first, R.id.lessonNumber));
        assertEquals(app().getString(R.string.m1l1c1), text(first, R.id.lessonTitle));
        assertEquals(app().getString(R.string.m1l1c1dec), text(first, R.id.lessonDescription));
        assertEquals("Read Again", text(cards.getCardViewAt(1), R.id.lessonButton));
        assertTrue(!"Read Again".equals(text(first, R.id.lessonButton)));

        // raised is base × MAX_ELEVATION_FACTOR, the elevation ShadowTransformer gives the centred
        // card when realOffset is 0; the 1.1 scale also requires scaling to be enabled.
        float raised = cards.getBaseElevation() * CardAdapter.MAX_ELEVATION_FACTOR;
        assertEquals(1.1f, first.getScaleX(), 0.001f);
        assertEquals(raised, first.getCardElevation(), 0.01f);
        ((ViewPager) lessonlist.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // After the jump to item 1, ShadowTransformer sees position 1 with offset 0 and last
        // offset 0, so it is not going left and realOffset is 0: card 1 gets 1 + 0.1 × 1 = 1.1 and
        // the raised elevation, card 2 gets 1 + 0.1 × 0 = 1 and the base elevation.
        assertEquals(1.1f, cards.getCardViewAt(1).getScaleX(), 0.001f);
        assertEquals(raised, cards.getCardViewAt(1).getCardElevation(), 0.01f);
        assertEquals(1f, cards.getCardViewAt(2).getScaleX(), 0.001f);
        assertEquals(cards.getBaseElevation(), cards.getCardViewAt(2).getCardElevation(), 0.01f);

        // The list's back button must finish the list.
        lessonlist.findViewById(R.id.lessonlist_backbutton).performClick();
        assertTrue(lessonlist.isFinishing());
    }

    @Test
    public void eachModuleHasItsNumberOfCards() {
        // Expected card counts, indexed module − 1 because modules are numbered from 1.
        int[] jsp = {5, 4, 4, 5, 4, 3};
        for (int module = 1; module <= jsp.length; module++) {
            assertEquals(jsp[module - 1], cards(launch(LessonlistJsp.class,
                    new Intent().putExtra("module", module))).getCount());
        }
        int[] servlet = {6, 5, 5, 6, 4};
        for (int module = 1; module <= servlet.length; module++) {
            assertEquals(servlet[module - 1], cards(launch(LessonlistServlet.class,
                    new Intent().putExtra("module", module))).getCount());
        }
    }

    @Test
    public void lessonPagesRunInTurnAndFinishRecordsProgress() {
        dashboard("pages@example.com");
        LessonlistJsp lessonlist = launch(LessonlistJsp.class, new Intent().putExtra("module", 1));
        // The third card of module 1 opens a four-page lesson; its pages must load the Moduleone
        // links at indexes 5 to 8 in turn, and the last page's button reads Finish.
        cards(lessonlist).getCardViewAt(2).findViewById(R.id.lessonButton).performClick();
        Intent open = nextStarted();
        assertEquals(LessonPage4.class.getName(), open.getComponent().getClassName());

        LessonPage4 page = page(LessonPage4.class, open, MainActivity.Moduleone(5));
        page = page(LessonPage4.class, next(page), MainActivity.Moduleone(6));
        page = page(LessonPage4.class, next(page), MainActivity.Moduleone(7));
        page = page(LessonPage4.class, next(page), MainActivity.Moduleone(8));
        assertEquals("Finish", ((Button) page.findViewById(R.id.pageButton)).getText());

        // Finishing writes 1 both under the module's lesson key 3 (card index 2 + 1) and under
        // totaljsp key 3; the database returns whole numbers as Long, hence 1L.
        page.findViewById(R.id.pageButton).performClick();
        idle();
        assertTrue(page.isFinishing());
        assertEquals(1L, read(progressPath() + "learnjsp/moduleone/3").getValue());
        assertEquals(1L, read(progressPath() + "totaljsp/3").getValue());
    }

    @Test
    public void shorterLessonsStartAtTheStepThatLeavesTheirPages() {
        dashboard("short@example.com");
        // A three-page lesson: the links sit in pagelink, two and three, and the other extras say
        // where finishing records progress.
        Intent three = new Intent().putExtra("pagelink", "p1").putExtra("two", "p2").putExtra("three", "p3")
                .putExtra("firebase", "moduleone").putExtra("card", "1").putExtra("globalcardid", "1")
                .putExtra("topicname", "learnjsp").putExtra("topictotal", "totaljsp");
        // LessonPage3 moves two and three into three and four and starts at flag 1, so its button
        // passes flag 2 with four = p3; the page that opens loads p2, and its button passes p3 as
        // the next pagelink.
        Intent second = next(page(LessonPage3.class, three, "p1"));
        assertEquals(2, second.getIntExtra("flag", 0));
        assertEquals("p3", extra(second, "four"));
        assertEquals("p3", extra(next(page(LessonPage4.class, second, "p2")), "pagelink"));

        Intent two = new Intent(three).putExtra("pagelink", "q1").putExtra("two", "q2");
        // LessonPage2 copies two into four and starts at flag 2, so one press leads to flag 3 with
        // pagelink q2.
        Intent last = next(page(LessonPage2.class, two, "q1"));
        assertEquals(3, last.getIntExtra("flag", 0));
        assertEquals("q2", extra(last, "pagelink"));

        // LessonPage1 starts at flag 3, so even its first page's button reads Finish.
        LessonPage4 one = page(LessonPage1.class, new Intent(three).putExtra("pagelink", "r1"), "r1");
        assertEquals("Finish", ((Button) one.findViewById(R.id.pageButton)).getText());
    }

    @Test
    public void finishedLessonShowsOnTheDashboardTheCourseAndItsCard() {
        MainActivity main = dashboard("follow@example.com");
        LessonlistServlet lessonlist = launch(LessonlistServlet.class, new Intent().putExtra("module", 2));
        // Card 0 of servlet module 2 is a one-page lesson; its finish is then checked on the
        // dashboard opened before, on a new Servlet screen and on a new card list.
        cards(lessonlist).getCardViewAt(0).findViewById(R.id.lessonButton).performClick();
        Intent open = nextStarted();
        assertEquals(LessonPage1.class.getName(), open.getComponent().getClassName());
        page(LessonPage1.class, open, MainActivity.Moduleeight(0)).findViewById(R.id.pageButton).performClick();
        idle();

        // One finished card of the 26 servlet cards (6 + 5 + 5 + 6 + 4) is 3.8 percent, shown as
        // 3.
        assertEquals(3, ((DonutProgress) main.findViewById(R.id.servlet_progress)).getProgress());
        // Module 2 has 5 cards, so one done is 20.
        assertEquals(20, circle(launch(Servlet.class, null), R.id.line_progress2));
        CardView card = cards(launch(LessonlistServlet.class, new Intent().putExtra("module", 2))).getCardViewAt(0);
        assertEquals("Read Again", text(card, R.id.lessonButton));
    }
}
