package com.branevia.javawebprogramming;

import android.content.Intent;
import android.os.Bundle;

/**
 * A lesson of two pages: LessonPage4's flow from its third step (flag 2), which reads the next
 * link from "four".
 */
public class LessonPage2 extends LessonPage4 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The copy keeps the caller's extras; "two" moves into "four", the slot step three reads
        // next.
        setIntent(new Intent(intent).putExtra("flag", 2)
                .putExtra("four", intent.getStringExtra("two")));
        super.onCreate(savedInstanceState);
    }
}
