package com.branevia.javawebprogramming;

import android.content.Intent;
import android.os.Bundle;

/**
 * A lesson of one page: LessonPage4's flow at its last step (flag 3), whose button finishes it.
 */
public class LessonPage1 extends LessonPage4 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so LessonPage4 reads flag 3 and starts at its last step.
        setIntent(new Intent(getIntent()).putExtra("flag", 3));
        super.onCreate(savedInstanceState);
    }
}
