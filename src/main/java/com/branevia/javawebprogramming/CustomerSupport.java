/*
 * Shows the customer support layout with its watch-ads button disabled and given a click listener
 * that does nothing.
 */
package com.branevia.javawebprogramming;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class CustomerSupport extends AppCompatActivity{

    /**
     * Milliseconds in one day: 24 × 60 × 60 × 1000 = 86,400,000; the L suffix makes the final
     * multiplication long.
     */
    public static final long MILLIS_PER_DAY = 24 * 60 * 60 * 1000L;
    FirebaseDatabase database;
    public DatabaseReference ref;
    String thisDate;
    Button watchButton;
    String uid;
    String firebaseDate = "fake";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_support);



        watchButton =findViewById(R.id.watchadsBtn);

        // Disabled at creation, so taps do not reach the empty listener until something enables
        // the button.
        watchButton.setEnabled(false);


         watchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

}
