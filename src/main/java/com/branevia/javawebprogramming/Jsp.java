/*
 * Shows progress for six course modules and opens the lesson list for a chosen module. On creation
 * it checks connectivity, loading an interstitial ad when online or showing an offline layout with
 * a retry snackbar otherwise. It then attaches one database listener per module under the
 * signed-in user's progress node. Each listener sums the module's stored numbers, scales the sum
 * to a percentage and draws it on that module's circular bar. The listeners are recorded in a map
 * so onDestroy can detach them, and back shows a loaded ad before the activity closes.
 */
package com.branevia.javawebprogramming;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Jsp extends AppCompatActivity {
     LinearLayout linearLayout;
    /**
     * Stays null when onCreate takes the offline branch, because the ad is only built on the
     * online branch.
     */
    private InterstitialAd mAdMobInterstitialAd;
    CircleProgressBar modulefiveProgressBar;
    CircleProgressBar modulefourProgressBar;
    CircleProgressBar moduleoneProgressBar;
    CircleProgressBar modulesixProgressBar;
    CircleProgressBar modulethreeProgressBar;
    CircleProgressBar moduletwoProgressBar;
    /**
     * Set in onCreate from the signed-in account and used to build the database path for the
     * progress data.
     */
    String uid;
    // The database listeners added in onCreate, each with its query, removed again in onDestroy.
    HashMap<ValueEventListener, Query> valueListeners = new HashMap<>();

    /**
     * Per-module lists of the numbers read on the latest callback; each listener clears its own
     * list before refilling it, so a list never mixes two snapshots.
     */
    ArrayList<Integer> moduleonearray = new ArrayList<>();
    ArrayList<Integer> moduletwoarray = new ArrayList<>();
    ArrayList<Integer> modulethreearray = new ArrayList<>();
    ArrayList<Integer> modulefourarray = new ArrayList<>();
    ArrayList<Integer> modulefivearray = new ArrayList<>();
    ArrayList<Integer> modulesixarray = new ArrayList<>();

    /**
     * Each total first holds the sum of its module's numbers and then, after scaling, the
     * percentage drawn on the bar.
     */
    int totalmodone = 0;
    int totalmodtwo = 0;
    int totalmodthree = 0;
    int totalmodfour = 0;
    int totalmodfive = 0;
    int totalmodsix = 0;

    public final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The connectivity check only decides the layout and the ad; the bar lookups and database
        // listeners below run in both cases.
        if (haveNetworkConnection()) {
            setContentView(R.layout.activity_jsp);
            //Initializing the interstitial ad
            mAdMobInterstitialAd = new InterstitialAd(this);
            mAdMobInterstitialAd.setAdUnitId(getString(R.string.Interstitial_adsId));

            // loadAd works asynchronously, so the ad may still be loading when back is pressed;
            // onBackPressed checks isLoaded for that reason.
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdMobInterstitialAd.loadAd(adRequest);

        } else {
            setContentView(R.layout.layout_nointernet);
            linearLayout = findViewById(R.id.linearlayout);

            // The snackbar is indefinite, so it stays on screen until the retry action is tapped.
            Snackbar.make(linearLayout,
                    "No Internet Connection",
                    Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Starting a fresh instance and finishing this one runs onCreate and
                            // its connectivity check again, and removes the offline instance from
                            // the back stack.
                            startActivity(new Intent(Jsp.this, Jsp.class));
                            finish();
                        }

                    })
                    .show();

        }

        // The bars are looked up whichever layout was set; if that layout lacks these ids the
        // fields hold null, and the try blocks in the listeners keep the resulting exceptions
        // inside the callbacks.
        moduleoneProgressBar     =  findViewById(R.id.line_progress1);
        moduletwoProgressBar     =  findViewById(R.id.line_progress2);
        modulethreeProgressBar  =  findViewById(R.id.line_progress3);
        modulefourProgressBar    =  findViewById(R.id.line_progress4);
        modulefiveProgressBar   =   findViewById(R.id.line_progress5);
        modulesixProgressBar    =  findViewById(R.id.line_progress6);

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // A user must be signed in before this activity starts: getCurrentUser returns null when
        // nobody is, and getUid would then throw.
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // All six module nodes are children of users/<uid>/userprogress/learnjsp, read one
        // listener per module.
        DatabaseReference ref = database.getReference("users/"+ uid ).child("userprogress").child("learnjsp");


                // These listeners stay registered until onDestroy, so each one runs again whenever
                // the module's data changes. Each run starts by clearing the list and resetting the
                // total, so values from earlier runs are not counted twice.
                Query moduleone = ref.child("moduleone").orderByKey();
                // addValueEventListener returns the listener it was given, so the map key is this
                // anonymous listener and the value its query, exactly the pair onDestroy needs to
                // detach it.
                valueListeners.put(moduleone.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {

                        moduleonearray.clear();
                        totalmodone = 0;
                        for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                            // Values are turned to text and parsed, so each child must hold a
                            // whole number; a fraction, text or nested value makes parseInt throw,
                            // and this parse sits outside the try block.
                            String value = String.valueOf(snapshot1.getValue());
                            moduleonearray.add(Integer.parseInt(value));
                        }

                        // Key order from orderByKey does not matter here, since the values are
                        // only summed.
                        for (int integer : moduleonearray){
                            totalmodone += integer;
                        }

                        // Multiplying before dividing keeps integer precision: a sum of 4 gives
                        // 4*100/5 = 80, whereas 4/5*100 would give 0. A sum of 5 reaches 100, and
                        // a sum of 6 would give 120, passed to the bar as is.
                        totalmodone = (totalmodone*100/5);
                        try {
                            moduleoneProgressBar.setProgress(totalmodone);
                            // The primary color is applied only when progress is above zero; at
                            // zero the bar's colors are left as they are.
                            if(totalmodone > 0){
                                moduleoneProgressBar.setProgressTextColor(getResources().getColor(R.color.colorPrimary));
                                moduleoneProgressBar.setProgressEndColor(getResources().getColor(R.color.colorPrimary));
                                moduleoneProgressBar.setProgressStartColor(getResources().getColor(R.color.colorPrimary));
                            }
                        }catch (Exception e){
                            // A failure while updating the bar is printed and dropped, so the
                            // callback returns normally and later updates still run.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                }), moduleone);

                Query moduletwo = ref.child("moduletwo").orderByKey();
                valueListeners.put(moduletwo.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {

                        moduletwoarray.clear();
                        totalmodtwo = 0;
                        for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                            String value = String.valueOf(snapshot1.getValue());
                            moduletwoarray.add(Integer.parseInt(value));
                        }

                        for (int integer : moduletwoarray){
                            totalmodtwo += integer;
                        }

                        // Same scaling with 4 as the full total: a sum of 3 gives 3*100/4 = 75.
                        totalmodtwo = (totalmodtwo*100/4);
                        try {
                            moduletwoProgressBar.setProgress(totalmodtwo);
                            if(totalmodtwo > 0){
                                moduletwoProgressBar.setProgressTextColor(getResources().getColor(R.color.colorPrimary));
                                moduletwoProgressBar.setProgressEndColor(getResources().getColor(R.color.colorPrimary));
                                moduletwoProgressBar.setProgressStartColor(getResources().getColor(R.color.colorPrimary));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                }), moduletwo);

                Query modulethree = ref.child("modulethree").orderByKey();
                valueListeners.put(modulethree.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {

                        modulethreearray.clear();
                        totalmodthree = 0;
                        for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                            String value = String.valueOf(snapshot1.getValue());
                            modulethreearray.add(Integer.parseInt(value));
                        }

                        for (int integer : modulethreearray){
                            totalmodthree += integer;
                        }
                        // With 4 as the full total, a sum of 2 gives 2*100/4 = 50.
                        totalmodthree = (totalmodthree*100/4);

                        try {
                            modulethreeProgressBar.setProgress(totalmodthree);
                            if(totalmodthree > 0){
                                modulethreeProgressBar.setProgressTextColor(getResources().getColor(R.color.colorPrimary));
                                modulethreeProgressBar.setProgressEndColor(getResources().getColor(R.color.colorPrimary));
                                modulethreeProgressBar.setProgressStartColor(getResources().getColor(R.color.colorPrimary));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                }), modulethree);

                Query modulefour = ref.child("modulefour").orderByKey();
                valueListeners.put(modulefour.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {

                        modulefourarray.clear();
                        totalmodfour = 0;
                        for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                            String value = String.valueOf(snapshot1.getValue());
                            modulefourarray.add(Integer.parseInt(value));
                        }

                        for (int integer : modulefourarray){
                            totalmodfour += integer;
                        }

                        // Full total of 5 as in module one: a sum of 2 gives 2*100/5 = 40.
                        totalmodfour = (totalmodfour*100/5);
                        try {
                            modulefourProgressBar.setProgress(totalmodfour);
                            if(totalmodfour > 0){
                                modulefourProgressBar.setProgressTextColor(getResources().getColor(R.color.colorPrimary));
                                modulefourProgressBar.setProgressEndColor(getResources().getColor(R.color.colorPrimary));
                                modulefourProgressBar.setProgressStartColor(getResources().getColor(R.color.colorPrimary));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                }), modulefour);

                Query modulefive = ref.child("modulefive").orderByKey();
                valueListeners.put(modulefive.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {

                        modulefivearray.clear();
                        totalmodfive = 0;
                        for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                            String value = String.valueOf(snapshot1.getValue());
                            modulefivearray.add(Integer.parseInt(value));
                        }

                        for (int integer : modulefivearray){
                            totalmodfive += integer;
                        }
                        // With 4 as the full total, a sum of 1 gives 1*100/4 = 25.
                        totalmodfive = (totalmodfive*100/4);

                        try {
                            modulefiveProgressBar.setProgress(totalmodfive);
                            if(totalmodfive > 0){
                                modulefiveProgressBar.setProgressTextColor(getResources().getColor(R.color.colorPrimary));
                                modulefiveProgressBar.setProgressEndColor(getResources().getColor(R.color.colorPrimary));
                                modulefiveProgressBar.setProgressStartColor(getResources().getColor(R.color.colorPrimary));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                }), modulefive);

                Query modulesix = ref.child("modulesix").orderByKey();
                valueListeners.put(modulesix.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {

                        modulesixarray.clear();
                        totalmodsix = 0;
                        for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                            String value = String.valueOf(snapshot1.getValue());
                            modulesixarray.add(Integer.parseInt(value));
                        }

                        for (int integer : modulesixarray){
                            totalmodsix += integer;
                        }
                        // Division by 3 truncates: a sum of 1 gives 100/3 = 33 and a sum of 2
                        // gives 66, so only a sum of 3 reaches 100.
                        totalmodsix = (totalmodsix*100/3);

                        try {
                            modulesixProgressBar.setProgress(totalmodsix);
                            if(totalmodsix > 0){
                                modulesixProgressBar.setProgressTextColor(getResources().getColor(R.color.colorPrimary));
                                modulesixProgressBar.setProgressEndColor(getResources().getColor(R.color.colorPrimary));
                                modulesixProgressBar.setProgressStartColor(getResources().getColor(R.color.colorPrimary));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                }), modulesix);
    }

    //Module one method starts Here------>
    public void learnModule1(View view) {
        // The "module" extra tells LessonlistJsp which module was chosen; the six learnModule
        // methods differ only in this number, 1 to 6.
        Intent lessonlist = new Intent(Jsp.this,LessonlistJsp.class);
        lessonlist.putExtra("module",1);
        startActivity(lessonlist);
    }

    //Module two method starts Here------>
    public void learnModule2(View view) {
        //when button starts,it will take them to "LessonlistJsp" class which contains the lesson list
        //and takes them to the lesson contents
        Intent lessonlist = new Intent(Jsp.this,LessonlistJsp.class);
        lessonlist.putExtra("module",2);
        startActivity(lessonlist);
    }

    //Module three method starts Here------>
    public void learnModule3(View view) {

        Intent lessonlist = new Intent(Jsp.this,LessonlistJsp.class);
        lessonlist.putExtra("module",3);
        startActivity(lessonlist);
    }

    //Module four method starts Here------>
    public void learnModule4(View view) {
        //when button starts,it will take them to "LessonlistJsp" class which contains the lesson list
        //and takes them to the lesson contents
        Intent lessonlist = new Intent(Jsp.this,LessonlistJsp.class);
        lessonlist.putExtra("module",4);
        startActivity(lessonlist);
    }

    //Module five method starts Here------>
    public void learnModule5(View view) {
        //when button starts,it will take them to "LessonlistJsp" class which contains the lesson list
        //and takes them to the lesson contents
        Intent lessonlist = new Intent(Jsp.this,LessonlistJsp.class);
        lessonlist.putExtra("module",5);
        startActivity(lessonlist);
    }

    //Module six method starts Here------>
    public void learnModule6(View view) {
        //when button starts,it will take them to "LessonlistJsp" class which contains the lesson list
        //and takes them to the lesson contents
        Intent lessonlist = new Intent(Jsp.this,LessonlistJsp.class);
        lessonlist.putExtra("module",6);
        startActivity(lessonlist);
    }


    //checking if user is connected to the internet
    private boolean haveNetworkConnection() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        //get information about the available connection which can be use by the application
        NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
        // Every network the device reports is checked; the result is true if any WIFI or MOBILE
        // one is connected, so a device online only through another type, such as Ethernet, counts
        // as offline.
        for (NetworkInfo ni : networkInfo) {
            // Type names are compared ignoring case, so "wifi" and "WIFI" both match.
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    haveConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    haveConnectedMobile = true;
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching every registered listener stops database callbacks from touching this
        // destroyed activity's views and fields; without it they would keep firing after the
        // screen is gone.
        for (Map.Entry<ValueEventListener, Query> listener : valueListeners.entrySet()) {
            listener.getValue().removeEventListener(listener.getKey());
        }
    }
    @Override
    public void onBackPressed() {

        // The ad is only created when a connection was available
        if (mAdMobInterstitialAd != null && mAdMobInterstitialAd.isLoaded()) {
            mAdMobInterstitialAd.show();
            // The listener is attached right after show, and finishing in onAdClosed means a back
            // press with a loaded ad closes the activity only once the ad is dismissed.
            mAdMobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // When the ad is dismissed, close the activity
                    super.onAdClosed();
                    finish();
                }
            });
        } else {
            // Without a loaded ad, back falls through to the default handling and closes the
            // activity.
            super.onBackPressed();
        }
    }
}
