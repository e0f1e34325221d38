package com.branevia.javawebprogramming;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the app's own sign-in, and reads and writes of the in-memory database.
 * The stand-ins' state is static and outlives a test, so each test signs out first and uses an
 * account of its own.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void signOutOnANamedNetwork() {
        // Must run before any launch, or screens would open as the previous test's user.
        FirebaseAuth.getInstance().signOut();
        // Robolectric's networks have no type names; a device names them WIFI or MOBILE.
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo network : connectivity.getAllNetworkInfo()) {
            // Written by reflection; every network that is not Wi-Fi is named MOBILE.
            ReflectionHelpers.setField(network, "mTypeName",
                    network.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads only the application's queue; null if nothing was started.
     */
    static Intent nextStarted() {
        idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * A null intent lets Robolectric supply a default one for the class.
     */
    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Signs in through Login and the account chooser as a person would; returns what Login starts. */
    static Intent signIn(String email) {
        Login login = launch(Login.class, null);
        login.findViewById(R.id.sign_in_button).performClick();
        // Takes the for-result request so the result below is matched to it.
        Intent chooser = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra("displayName", "Learner " + email).putExtra("email", email));
        // Idles first, so this is what Login starts after the result, e.g. MainActivity.
        return nextStarted();
    }

    static MainActivity dashboard(String email) {
        // Signs in only to set the user; the intent Login started is dropped and MainActivity
        // built fresh.
        signIn(email);
        return launch(MainActivity.class, null);
    }

    static String progressPath() {
        // Uses the current uid, so call it after signIn.
        return "users/" + FirebaseAuth.getInstance().getUid() + "/userprogress/";
    }

    static void write(String path, Object value) {
        // Idles so listeners on the path have seen the write before the test asserts.
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
        idle();
    }

    static DataSnapshot read(String path) {
        // An array so the anonymous listener can set it; only the first snapshot is kept, later
        // changes are ignored.
        final DataSnapshot[] first = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (first[0] == null) {
                    first[0] = snapshot;
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        // Null if nothing was delivered during the idle.
        return first[0];
    }
}
