/*
 * Activity that inflates its single layout in onCreate; all shown content comes from that layout
 * resource.
 */
package com.branevia.javawebprogramming;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Appinfo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appinfo);
    }
}
