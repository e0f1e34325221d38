/*
 * Routes each start to Login, showing the welcome layout only while the stored first-launch flag
 * is set. The flag is cleared only when the start button is tapped, so leaving the welcome screen
 * any other way shows it again on the next launch.
 */
package com.branevia.javawebprogramming;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Shows the welcome screen on the first launch only; every later launch goes straight on to Login.
 */
public class WelcomeActivity extends AppCompatActivity {

    private PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefManager = new PrefManager(this);
        if (!prefManager.isFirstTimeLaunch()) {
            launchLoginScreen();
            return;
        }

        setContentView(R.layout.activity_welcome);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefManager.setFirstTimeLaunch(false);
                launchLoginScreen();
            }
        });
    }

    private void launchLoginScreen() {
        startActivity(new Intent(WelcomeActivity.this, Login.class));
        // finish() takes this screen off the back stack, so Back from Login does not return to it.
        finish();
    }
}
