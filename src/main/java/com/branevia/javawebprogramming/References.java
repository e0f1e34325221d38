/*
 * Displays the activity_references layout; the activity adds no behaviour beyond inflating it.
 */
package com.branevia.javawebprogramming;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class References extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_references);
    }
}
