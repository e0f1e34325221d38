package com.branevia.javawebprogramming;

import android.content.Intent;
import android.os.Bundle;

/**
 * A lesson of three pages: LessonPage4's flow from its second step (flag 1), which reads the
 * following links from "three" and "four".
 */
public class LessonPage3 extends LessonPage4 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Links shift up one slot, "two" into "three" and "three" into "four", so steps two onward
        // find them.
        setIntent(new Intent(intent).putExtra("flag", 1)
                .putExtra("three", intent.getStringExtra("two"))
                .putExtra("four", intent.getStringExtra("three")));
        super.onCreate(savedInstanceState);
    }
}
