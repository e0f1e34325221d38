/*
 * Checks app start-up. The splash screen sets the asset font on both titles, then after a delay
 * opens the welcome screen and finishes itself. The welcome screen waits for its start button only
 * on the first launch; after that it forwards straight to Login.
 */
package com.branevia.javawebprogramming;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLegacyTypeface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadow.api.Shadow.extract;

public class LaunchTest extends AppTestBase {

    /**
     * Reads the family name that Robolectric's legacy typeface shadow keeps for the view's
     * typeface. For an asset font this is the asset path, which is why the asserts compare it with
     * a path under fonts/.
     */
    private static String font(TextView view) {
        return ((ShadowLegacyTypeface) extract(view.getTypeface())).getFontDescription().getFamilyName();
    }

    @Test
    public void splashShowsBothTitlesInTheAssetFontThenOpensWelcome() throws Exception {
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
        assertEquals("fonts/didactgothic-regular.ttf", font((TextView) splash.findViewById(R.id.sstv1)));
        assertEquals("fonts/didactgothic-regular.ttf", font((TextView) splash.findViewById(R.id.sstv2)));
        // Waits in real time so the splash's delayed start of WelcomeActivity comes due; the next
        // assert fails if that delay is longer than 1500 ms.
        Thread.sleep(1500);
        assertEquals(WelcomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void welcomeShowsOnceThenGoesStraightToLogin() {
        WelcomeActivity first = launch(WelcomeActivity.class, null);
        assertFalse(first.isFinishing());
        first.findViewById(R.id.btn_start).performClick();
        // Pressing start clears PrefManager's first-launch flag, and that flag is what makes the
        // second launch below skip the screen.
        assertFalse(new PrefManager(app()).isFirstTimeLaunch());
        assertEquals(Login.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(first.isFinishing());

        WelcomeActivity later = launch(WelcomeActivity.class, null);
        Intent next = nextStarted();
        assertEquals(Login.class.getName(), next.getComponent().getClassName());
        assertTrue(later.isFinishing());
        // The start button is missing because the welcome layout was never set on this launch; the
        // activity only forwarded and finished.
        assertNull(later.findViewById(R.id.btn_start));
    }
}
