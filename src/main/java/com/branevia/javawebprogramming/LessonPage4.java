/*
 * Shows one page of a multi-page lesson in a WebView and moves through up to four pages by
 * relaunching itself. Each launch reads the page URL, the links still ahead, a step number and the
 * database node names from its intent extras. The button starts a fresh copy with the next link
 * and a step one higher, then finishes the current copy. On the last step (3) the button marks the
 * lesson card and the global card as done in Firebase Realtime Database, shows the interstitial if
 * it has loaded, and leaves. Each online launch also bumps a counter in shared preferences, and
 * without a Wi-Fi or mobile connection only a retry bar is shown.
 */
package com.branevia.javawebprogramming;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class LessonPage4 extends AppCompatActivity {
    public final String TAG = getClass().getSimpleName();

    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    FirebaseDatabase database;
    public FirebaseAuth firebaseAuth;
    /**
     * Values copied from the intent extras in onCreate and forwarded to the next step, so a new
     * extra has to be added to every relaunch intent below as well.
     */
    String uid, pagelink, two, three, four, firebase, cardnum, globalcard,topic,topicnametotal;
    Button pageButton;
    DatabaseReference ref,refglobal;
    /**
     * flag is this instance's step (0 to 3) from the intent; flagvalue is the launch counter kept
     * in shared preferences.
     */
    int flag,flagvalue;
    LinearLayout linearLayout;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (haveNetworkConnection()) {
            setContentView(R.layout.activity_lesson_page4);
            //admob
            MobileAds.initialize(this, getString(R.string.App_unitId));
            mAdView = findViewById(R.id.adView);
            
            AdRequest adRequest = new AdRequest.Builder().build(); //user request
           
            mAdView.loadAd(adRequest);   //loading
            
            //interstitial ads request
            
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.Interstitial_adsId));
            mInterstitialAd.loadAd(new AdRequest.Builder().build());

            //shared pref for flag
            pref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            // Read, increment, write of the "flag" key in "MyPrefs": the first launch reads the
            // default 0 and stores 1, the next stores 2, and so on; commit() writes synchronously
            // before onCreate continues.
            flagvalue = pref.getInt("flag",0);
            ++flagvalue;
            edit = pref.edit();
            edit.putInt("flag", flagvalue);
            edit.commit();



            database = FirebaseDatabase.getInstance();
            firebaseAuth = FirebaseAuth.getInstance();

            uid = firebaseAuth.getUid();

            pagelink = getIntent().getStringExtra("pagelink");
            two = getIntent().getStringExtra("two");    // link of the second page
            three = getIntent().getStringExtra("three");    // link of the third page
            four = getIntent().getStringExtra("four");    // link of the fourth page
            firebase = getIntent().getStringExtra("firebase");  // database node name
            // Step index: 0 for the first page, 1 to 3 for pages two to four, and a missing extra
            // also means 0.
            flag = getIntent().getIntExtra("flag", 0);  // this flag is used to pass link and to determine progress
            cardnum = getIntent().getStringExtra("card");   //this will help to give data node to pass to database
            globalcard = getIntent().getStringExtra("globalcardid");    // this is for global progress to give data to database
            topic = getIntent().getStringExtra("topicname");  // node name of the topic whose progress is written
            topicnametotal = getIntent().getStringExtra("topictotal");  // this is the nodename for the progressbar


            //progress is written to these locations

             ref = database.getReference("users/" + uid).child("userprogress").child(topic).child(firebase);
            // Overall progress sits under users/<uid>/userprogress/<topictotal> and is keyed by
            // globalcard.
            refglobal = database.getReference("users/"+uid).child("userprogress").child(topicnametotal);


            //progressbar
            final ProgressBar progressBar = findViewById(R.id.progressBar);
            Drawable progressDrawable = progressBar.getIndeterminateDrawable();
            // Tints the spinner's indeterminate drawable by multiplying it with the given colour
            // value.
            progressDrawable.setColorFilter(9918870, PorterDuff.Mode.MULTIPLY);


            //webview
            WebView myWebView = findViewById(R.id.webview);
            // A plain WebViewClient keeps link navigation inside this WebView instead of passing
            // it to an external browser.
            myWebView.setWebViewClient(new WebViewClient());    //setup
            WebSettings webSettings = myWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportZoom(false);
            webSettings.setBuiltInZoomControls(false);

            // Returning true consumes the long click; together with the two calls below this stops
            // text selection, the context menu and the vibration on long press.
            myWebView.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View arg0) {
                    return true;
                }
            });

            myWebView.setLongClickable(false);
            myWebView.setHapticFeedbackEnabled(false);  // this will disable features of webview


            myWebView.loadUrl(pagelink);    // loading the page


            // Progress arrives as 0 to 100; the bar stays visible while loading, is hidden at 100
            // and reappears if a later load starts.
            myWebView.setWebChromeClient(new WebChromeClient() {            //this will determine the value which has to be displayed in the progress bar
                public void onProgressChanged(WebView view, int progress) {
                    progressBar.setProgress(progress);
                    if (progress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            });

            //button
            pageButton = findViewById(R.id.pageButton);
            // Only the last step relabels the button; earlier steps keep the layout's label.
            if (flag == 3) {
                pageButton.setText("Finish");
            }



            pageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checks are separate ifs, but flag is fixed for this instance, so one
                    // branch runs per click. Each step forwards only the links still ahead: step 0
                    // sends "two" as the page and carries three and four, step 1 carries only
                    // four, and step 2 carries none. finish() drops the current page, so back
                    // leaves the lesson rather than returning to the previous page.
                    if (flag == 0) {
                        Intent intent = new Intent(LessonPage4.this, LessonPage4.class);
                        intent.putExtra("flag", 1);
                        intent.putExtra("pagelink", two);
                        intent.putExtra("three", three);
                        intent.putExtra("four", four);
                        intent.putExtra("firebase", firebase);
                        intent.putExtra("card", cardnum);
                        intent.putExtra("globalcardid", globalcard);
                        intent.putExtra("topicname",topic);
                        intent.putExtra("topictotal",topicnametotal);
                        startActivity(intent);
                        finish();

                    }
                    if (flag == 1) {
                        Intent intent = new Intent(LessonPage4.this, LessonPage4.class);
                        intent.putExtra("flag", 2);
                        intent.putExtra("pagelink", three);
                        intent.putExtra("four", four);
                        intent.putExtra("firebase", firebase);
                        intent.putExtra("card", cardnum);
                        intent.putExtra("globalcardid", globalcard);
                        intent.putExtra("topicname",topic);
                        intent.putExtra("topictotal",topicnametotal);
                        startActivity(intent);
                        finish();
                    }
                    if (flag == 2) {
                        Intent intent = new Intent(LessonPage4.this, LessonPage4.class);
                        intent.putExtra("flag", 3);
                        intent.putExtra("pagelink", four);
                        intent.putExtra("firebase", firebase);
                        intent.putExtra("card", cardnum);
                        intent.putExtra("globalcardid", globalcard);
                        intent.putExtra("topicname",topic);
                        intent.putExtra("topictotal",topicnametotal);
                        startActivity(intent);
                        finish();
                    }
                    // Both writes store the value 1, so repeating the lesson sets the same flags
                    // again rather than counting. Any exception is printed and swallowed, so
                    // onBackPressed still runs and the lesson closes even if a write or the ad
                    // throws.
                    if (flag == 3) {
                        try {
                           ref.child(cardnum).setValue(1);
                            refglobal.child(globalcard).setValue(1);

                            //show the interstitial if it has loaded
                            if(mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        onBackPressed();
                    }

                }
            });
        } else {
            // Offline branch: the WebView, button and database references are never set up, so the
            // retry bar is the only control.
            setContentView(R.layout.layout_nointernet);
            linearLayout = findViewById(R.id.linearlayout);
            //for using snackbar
            Snackbar snackbar = Snackbar.make(linearLayout, "No Internet Connection", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // RETRY does not check the connection again; it only goes back, and
                            // the lesson must be reopened to try again.
                            onBackPressed();
                        }
                    });
            snackbar.show();




        }





    }

    /**
     * Returns true when any network the system reports is of type WIFI or MOBILE and connected;
     * other types are ignored, and an empty list gives false.
     */
    private boolean haveNetworkConnection() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();


        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    haveConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    haveConnectedMobile = true;
        }
        return haveConnectedWifi || haveConnectedMobile;
    }


    /**
     * Only defers to the superclass; no ad or listener is released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
