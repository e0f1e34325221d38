/*
 * Exercises Google sign-in through Login. A first sign-in writes the user's profile and a progress
 * tree filled with zeros, then opens MainActivity. A repeat sign-in keeps the same uid and any
 * progress already written. A signed-in user bypasses Login, and signing out clears the current
 * user and shows the sign-in button again. A cancelled account chooser leaves Login open with no
 * one signed in.
 */
package com.branevia.javawebprogramming;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends AppTestBase {

    /**
     * Collects child keys in the order the snapshot yields them and asserts each value is 0. The
     * comparisons below therefore check the key set and its order, and that a new account starts
     * with no progress. The expected lists follow key order: number keys counting up, then names
     * alphabetically, so modulefive comes before modulefour.
     */
    private static List<String> keys(DataSnapshot node) {
        List<String> keys = new ArrayList<>();
        for (DataSnapshot child : node.getChildren()) {
            keys.add(child.getKey());
            assertEquals(0L, child.getValue());
        }
        return keys;
    }

    /**
     * Builds the strings "1" to last; numbers(1) gives ["1"], and a last of 0 or less gives an
     * empty list.
     */
    private static List<String> numbers(int last) {
        List<String> keys = new ArrayList<>();
        for (int i = 1; i <= last; i++) {
            keys.add(String.valueOf(i));
        }
        return keys;
    }

    @Test
    public void newAccountGetsItsProgressTreeAndOpensMainActivity() {
        Intent next = signIn("new.learner@example.com");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        String uid = FirebaseAuth.getInstance().getUid();
        assertEquals("Learner new.learner@example.com", read("users/" + uid + "/name").getValue());
        assertEquals("new.learner@example.com", read("users/" + uid + "/email").getValue());
        assertEquals(uid, read("users/" + uid + "/uid").getValue());
        // Only the type of date/0 is checked, not its value.
        assertTrue(read(progressPath() + "date/0").getValue() instanceof String);
        assertEquals(numbers(1), keys(read(progressPath() + "interview")));
        assertEquals(numbers(25), keys(read(progressPath() + "totaljsp")));
        assertEquals(numbers(26), keys(read(progressPath() + "totalservlet")));
        assertEquals(Arrays.asList("modulefive", "modulefour", "moduleone", "modulesix",
                "modulethree", "moduletwo"), keys(read(progressPath() + "learnjsp")));
        assertEquals(Arrays.asList("moduleeight", "moduleeleven", "modulenine",
                "moduleseven", "moduleten"), keys(read(progressPath() + "learnservlet")));
    }

    @Test
    public void returningAccountKeepsItsProgress() {
        signIn("returning@example.com");
        String uid = FirebaseAuth.getInstance().getUid();
        // Progress is marked before signing out so the second sign-in can show it was not replaced
        // by a new tree of zeros.
        write(progressPath() + "totaljsp/3", 1);
        write(progressPath() + "learnjsp/moduleone/2", 1);
        FirebaseAuth.getInstance().signOut();

        Intent next = signIn("returning@example.com");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The same email gives the same uid, so the reads below hit the same account's progress.
        assertEquals(uid, FirebaseAuth.getInstance().getUid());
        assertEquals(1L, read(progressPath() + "totaljsp/3").getValue());
        assertEquals(1L, read(progressPath() + "learnjsp/moduleone/2").getValue());
    }

    @Test
    public void signedInUserSkipsLogin() {
        signIn("signed.in@example.com");
        Login login = launch(Login.class, null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void signOutEndsTheSessionAndOffersSignInAgain() {
        signIn("signing.out@example.com");
        Login login = launch(Login.class, null);
        // Sign-out is called on the activity directly rather than through a view.
        login.UserSignOutFunction();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(View.VISIBLE, login.findViewById(R.id.sign_in_button).getVisibility());
    }

    @Test
    public void cancelledChooserStaysOnLogin() {
        Login login = launch(Login.class, null);
        login.findViewById(R.id.sign_in_button).performClick();
        // Clicking sign-in starts the account chooser for a result. Answering it with
        // RESULT_CANCELED and no data plays the person backing out.
        Intent chooser = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(chooser, Activity.RESULT_CANCELED, null);

        // Drains every other started activity; each may only be the chooser again, never
        // MainActivity.
        for (Intent started = nextStarted(); started != null; started = nextStarted()) {
            assertEquals(chooser.getAction(), started.getAction());
        }
        assertFalse(login.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
