/*
 * Checks the interview screen reached from the dashboard. Opening it lists 100 questions, and
 * tapping one shows that question and its answer in a dialog. After idle(), the tap is stored as
 * viewed under the user's progress and counted in the dashboard's donut.
 */
package com.branevia.javawebprogramming;

import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

public class InterviewTest extends AppTestBase {

    @Test
    public void tappedQuestionShowsItsAnswerAndCountsAsViewed() {
        MainActivity main = dashboard("interview@example.com");
        main.onInterviewClick(null);
        Interview interview = launch(Interview.class, nextStarted());
        ListView questions = (ListView) interview.findViewById(R.id.list_interview);
        assertEquals(100, questions.getAdapter().getCount());

        // Position 41 is zero-based, so it shows the 42nd question (q42 and a42), while the stored
        // key keeps the position, interview/41.
        questions.performItemClick(null, 41, 41);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app().getString(R.string.q42), ((TextView) dialog.findViewById(R.id.interview_ques)).getText());
        assertEquals(app().getString(R.string.a42), ((TextView) dialog.findViewById(R.id.interview_ans)).getText());
        // The stored count and the donut are checked only after idle() has run.
        idle();
        assertEquals(1L, read(progressPath() + "interview/41").getValue());
        assertEquals(1, ((DonutProgress) main.findViewById(R.id.interview_progress)).getProgress());
    }
}
