package com.branevia.javawebprogramming;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class Splashscreen extends AppCompatActivity {

    TextView stv1, stv2;
    Thread splashThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);



        stv1 = findViewById(R.id.sstv1) ;
        // The asset font is loaded once and set on both text views.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/didactgothic-regular.ttf");
        stv1.setTypeface(typeface);
        stv2 = findViewById(R.id.sstv2);
        stv2.setTypeface(typeface);

        //----------------CREATE THREAD THAT SLEEPS FOR 1 SECOND----------------//
        splashThread = new Thread(){
            @Override
            public void run() {
                try {
                    sleep(1000);
                    startActivity(new Intent(getApplicationContext(), WelcomeActivity.class));
                    finish();

                }catch (InterruptedException e){e.printStackTrace();}
            }
        };splashThread.start();

    }

    // Leaving or recreating the screen during the delay stops this screen's thread, so it opens no
    // WelcomeActivity.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        splashThread.interrupt();
    }
}
