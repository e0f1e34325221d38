/*
 * Shows the activity_whyads layout and does nothing else.
 */
package com.branevia.javawebprogramming;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Whyads extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whyads);
    }
}
