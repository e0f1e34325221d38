/*
 * Walks the app's start-up one screen at a time under Robolectric with native graphics, so views
 * really draw. show, next and launch form a loop: a screen is shown, next takes the intent it
 * started, and launch builds that activity from the intent's component name with the same intent.
 * The sign-in step answers Login's account chooser with a made-up RESULT_OK result carrying a
 * display name and email. The final assertion requires Login to hand over to MainActivity.
 */
package com.branevia.javawebprogramming;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of starting the app (README): launches Splashscreen as the launcher would, then
 * each activity the app starts, as Android would, up to MainActivity signed in. Prints each
 * screen's texts and saves a screenshot under target/screens/. Run with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Count of screens shown so far; it prefixes each file name so the PNGs sort in visit order.
     */
    private int screen;

    @Test
    public void start() throws Exception {
        Activity splash = show(Robolectric.buildActivity(Splashscreen.class).setup().get());
        Thread.sleep(1500);

        Activity welcome = show(launch(next(splash)));
        welcome.findViewById(R.id.btn_start).performClick();

        Activity login = show(launch(next(welcome)));
        login.findViewById(R.id.sign_in_button).performClick();
        // The person holding the phone picks one account in the Google account chooser.
        Intent chooser = next(login);
        Intent account = new Intent()
                .putExtra("displayName", "Asha Rao")
                .putExtra("email", "asha.rao@example.com");
        // receiveResult delivers the result to Login as if the chooser had returned it, and the
        // idle that follows runs whatever Login posts in response before the next started intent
        // is looked for.
        shadowOf(login).receiveResult(chooser, Activity.RESULT_OK, account);
        shadowOf(Looper.getMainLooper()).idle();

        Intent main = next(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        show(launch(main));
    }

    /**
     * Idles the main looper first so any posted start has happened, then asks the application's
     * record of started activities and falls back to the activity's own; returns null when neither
     * has one.
     */
    private Intent next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    private Activity launch(Intent intent) throws Exception {
        // The class is read from the intent's component, so only an explicit intent can be
        // launched this way.
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, post-create, resume and visible, so the screen is attached
        // and laid out before show draws it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private Activity show(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name);
        View root = activity.getWindow().getDecorView();
        printTexts(root);

        File folder = new File("target/screens");
        folder.mkdirs();
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Pre-increment makes the first file 1-Splashscreen.png.
        File file = new File(folder, (++screen) + "-" + name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file);
        return activity;
    }

    private void printTexts(View view) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
