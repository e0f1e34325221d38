/*
 * Shows the signed-in user's progress in five course modules as circular progress bars, and opens
 * the lesson list for a module when asked. onCreate first checks for a Wi-Fi or mobile connection.
 * With one, it loads the main layout and starts loading an interstitial ad; without one, it shows
 * an offline layout with a retry action. It then attaches one live database listener per module
 * under users/<uid>/userprogress/learnservlet. Each listener sums that module's stored scores,
 * scales them to a percentage and updates its bar. The listeners are kept in valueListeners so
 * onDestroy can detach them, and a back press shows the loaded ad before closing.
 */
package com.branevia.javawebprogramming;

import android.content.Context;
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

public class Servlet extends AppCompatActivity {

    /**
     * Per-module lists of the child values from the latest database update; each listener clears
     * and refills only its own list.
     */
    ArrayList<Integer> moduleonearray = new ArrayList<>();
    ArrayList<Integer> moduletwoarray = new ArrayList<>();
    ArrayList<Integer> modulethreearray = new ArrayList<>();
    ArrayList<Integer> modulefourarray = new ArrayList<>();
    ArrayList<Integer> modulefivearray = new ArrayList<>();
    CircleProgressBar moduleoneProgressBar;
    CircleProgressBar moduletwoProgressBar;
    CircleProgressBar modulethreeProgressBar;
    CircleProgressBar modulefourProgressBar;
    CircleProgressBar modulefiveProgressBar;
    String uid;
    /**
     * Per-module percentage shown on the bar; each listener resets its own total to 0 on every
     * update, so repeated updates never add up across reads.
     */
    int totalmodone = 0;
    int totalmodtwo = 0;
    int totalmodthree = 0;
    int totalmodfour = 0;
    int totalmodfive = 0;
    public final String TAG = getClass().getSimpleName();
    LinearLayout linearLayout;
    private InterstitialAd mAdMobInterstitialAd;
    // The database listeners added in onCreate, each with its query, removed again in onDestroy.
    HashMap<ValueEventListener, Query> valueListeners = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The connection is checked once, here; the listeners below are attached whichever layout
        // was chosen.
        if(haveNetworkConnection()){
            setContentView(R.layout.activity_servlet);
            mAdMobInterstitialAd = new InterstitialAd(this);
            mAdMobInterstitialAd.setAdUnitId(getString(R.string.Interstitial_adsId));
            AdRequest adRequest = new AdRequest.Builder().build();
            // Loading starts now so the ad may be ready by the time the user presses back;
            // isLoaded in onBackPressed reports false until loading finishes.
            mAdMobInterstitialAd.loadAd(adRequest);
        }else{
            setContentView(R.layout.layout_nointernet);
            linearLayout = findViewById(R.id.linearlayout);
            Snackbar snackbar = Snackbar
                    .make(linearLayout, "No Internet Connection", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retry starts a fresh copy of this activity so onCreate runs the
                            // connection check again, and finish drops the offline copy from the
                            // back stack.
                            startActivity(new Intent(Servlet.this, Servlet.class));
                            finish();
                        }
                    });

            snackbar.show();
        }

        //-------------------------PROGRESSBAR IDs-------------------------//

        moduleoneProgressBar = findViewById(R.id.line_progress1);
        moduletwoProgressBar = findViewById(R.id.line_progress2);
        modulethreeProgressBar = findViewById(R.id.line_progress3);
        modulefourProgressBar = findViewById(R.id.line_progress4);
        modulefiveProgressBar = findViewById(R.id.line_progress5);

        //--------------------------MODULE ONE--------------------------//

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // Requires a signed-in user at this point; the uid selects that user's own progress node.
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // All five queries hang off this node; the first bar reads child moduleseven and the fifth
        // reads moduleeleven, so bar numbers and database keys differ by six.
        DatabaseReference myRef = database.getReference("users/" +uid).child("userprogress").child("learnservlet");
        Query moduleone = myRef.child("moduleseven").orderByKey();
        // addValueEventListener returns the listener it was given, so the map pairs each listener
        // with the query it must later be removed from. The callback fires once with the current
        // data and again on every change under the key.
        valueListeners.put(moduleone.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first makes each update a full rebuild from the snapshot instead of
                // appending to the previous read.
                moduleonearray.clear();
                totalmodone = 0;

                for (DataSnapshot dataSnapshotChild : dataSnapshot.getChildren()) {
                    // Each child value is turned into text and parsed, so it must read as a whole
                    // number; Integer.parseInt throws otherwise, and this parse is outside the try
                    // below.
                    String module_one_content_score = String.valueOf(dataSnapshotChild.getValue());
                    moduleonearray.add(Integer.parseInt(module_one_content_score));

                }
                for (int mod_one: moduleonearray) {
                    totalmodone += mod_one;
                }
                // This module's sum is scaled against 6. Multiplying before dividing keeps integer
                // precision: three scores of 1 give 3 * 100 / 6 = 50, and a single 1 gives 16
                // instead of the 0 that 1 / 6 * 100 would give.
                totalmodone = totalmodone * 100/6;
                // Exceptions from updating the bar are caught here so they do not escape the
                // callback; the stack trace is only printed.
                try {
                    moduleoneProgressBar.setProgress(totalmodone);
                    // The bar switches to the primary color once there is any progress; a total of
                    // 0 leaves its current colors unchanged.
                    if (totalmodone > 0){
                        moduleoneProgressBar.setProgressTextColor(getResources().getColor(R.color.colorPrimary));
                        moduleoneProgressBar.setProgressEndColor(getResources().getColor(R.color.colorPrimary));
                        moduleoneProgressBar.setProgressStartColor(getResources().getColor(R.color.colorPrimary));
                    }

                }catch (Exception e){e.printStackTrace();}
            }
            // A cancelled read is ignored, so the bar keeps the last value it showed.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }

        }), moduleone);

        //--------------------------MODULE TWO--------------------------//

        Query moduletwo = myRef.child("moduleeight").orderByKey();
        // Registered like module one, with the same rebuild, sum and color rules; only the key,
        // list, total and divisor differ.
        valueListeners.put(moduletwo.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                moduletwoarray.clear();
                totalmodtwo = 0;

                for (DataSnapshot dataSnapshotChild : dataSnapshot.getChildren()) {
                    String module_two_content_score = String.valueOf(dataSnapshotChild.getValue());
                    moduletwoarray.add(Integer.parseInt(module_two_content_score));

                }
                for (int mod_two: moduletwoarray) {
                    totalmodtwo += mod_two;
                }
                // Scaled against 5, so for example scores summing to 4 give 4 * 100 / 5 = 80.
                totalmodtwo = totalmodtwo * 100/5;
                try {
                    moduletwoProgressBar.setProgress(totalmodtwo);
                    if (totalmodtwo > 0){
                        moduletwoProgressBar.setProgressTextColor(getResources().getColor(R.color.colorPrimary));
                        moduletwoProgressBar.setProgressEndColor(getResources().getColor(R.color.colorPrimary));
                        moduletwoProgressBar.setProgressStartColor(getResources().getColor(R.color.colorPrimary));
                    }
                }catch (Exception e){e.printStackTrace();}
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        }), moduletwo);

        //--------------------------MODULE THREE--------------------------//

        Query modulethree = myRef.child("modulenine").orderByKey();
        valueListeners.put(modulethree.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                modulethreearray.clear();
                totalmodthree = 0;

                for (DataSnapshot dataSnapshotChild : dataSnapshot.getChildren()) {
                    String module_three_content_score = String.valueOf(dataSnapshotChild.getValue());
                    modulethreearray.add(Integer.parseInt(module_three_content_score));

                }
                for (int mod_three: modulethreearray) {
                    totalmodthree += mod_three;
                }
                // Same scaling by 5 as module two; a sum of 2 shows 40.
                totalmodthree = totalmodthree * 100/5;
                try {
                    modulethreeProgressBar.setProgress(totalmodthree);
                    if (totalmodthree > 0){
                        modulethreeProgressBar.setProgressTextColor(getResources().getColor(R.color.colorPrimary));
                        modulethreeProgressBar.setProgressEndColor(getResources().getColor(R.color.colorPrimary));
                        modulethreeProgressBar.setProgressStartColor(getResources().getColor(R.color.colorPrimary));
                    }

                }catch (Exception e){e.printStackTrace();}
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }

        }), modulethree);


        //--------------------------MODULE FOUR--------------------------//

        Query modulefour = myRef.child("moduleten").orderByKey();
        valueListeners.put(modulefour.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                modulefourarray.clear();
                totalmodfour = 0;

                for (DataSnapshot dataSnapshotChild : dataSnapshot.getChildren()) {
                    String module_four_content_score = String.valueOf(dataSnapshotChild.getValue());
                    modulefourarray.add(Integer.parseInt(module_four_content_score));

                }
                for (int mod_four: modulefourarray) {
                    totalmodfour += mod_four;
                }
                // Scaled against 6 like module one; a sum of 6 reaches 100.
                totalmodfour = totalmodfour * 100/6;
                try {
                    modulefourProgressBar.setProgress(totalmodfour);
                    if (totalmodfour > 0){
                        modulefourProgressBar.setProgressTextColor(getResources().getColor(R.color.colorPrimary));
                        modulefourProgressBar.setProgressEndColor(getResources().getColor(R.color.colorPrimary));
                        modulefourProgressBar.setProgressStartColor(getResources().getColor(R.color.colorPrimary));
                    }

                }catch (Exception e){e.printStackTrace();}
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }

        }), modulefour);


        //--------------------------MODULE FIVE--------------------------//

        Query modulefive = myRef.child("moduleeleven").orderByKey();
        valueListeners.put(modulefive.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                modulefivearray.clear();
                totalmodfive = 0;

                for (DataSnapshot dataSnapshotChild : dataSnapshot.getChildren()) {
                    String module_five_content_score = String.valueOf(dataSnapshotChild.getValue());
                    modulefivearray.add(Integer.parseInt(module_five_content_score));

                }
                for (int mod_five: modulefivearray) {
                    totalmodfive += mod_five;
                }
                // Scaled against 4; a sum of 1 shows 25 and a sum of 3 shows 75.
                totalmodfive = totalmodfive * 100/4;
                try {
                    modulefiveProgressBar.setProgress(totalmodfive);
                    if (totalmodfive > 0){
                        modulefiveProgressBar.setProgressTextColor(getResources().getColor(R.color.colorPrimary));
                        modulefiveProgressBar.setProgressEndColor(getResources().getColor(R.color.colorPrimary));
                        modulefiveProgressBar.setProgressStartColor(getResources().getColor(R.color.colorPrimary));
                    }

                }catch (Exception e){e.printStackTrace();}
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }

        }), modulefive);


    } //END OF ONCREATE METHOD

    //-------------OPEN THE LESSON LIST FOR MODULE 1-----------//
    public void learnModule1(View view) {
        Intent in1 = new Intent(this, LessonlistServlet.class);
        // The "module" extra carries this handler's module number, 1 to 5, for LessonlistServlet;
        // the five handlers differ only in that number.
        in1.putExtra("module", 1);
        startActivity(in1);
    }

    //-------------OPEN THE LESSON LIST FOR MODULE 2-----------//
    public void learnModule2(View view) {
        Intent in2 = new Intent(this, LessonlistServlet.class);
        in2.putExtra("module", 2);
        startActivity(in2);
    }

    //-------------OPEN THE LESSON LIST FOR MODULE 3-----------//
    public void learnModule3(View view) {
        Intent in3 = new Intent(this, LessonlistServlet.class);
        in3.putExtra("module", 3);
        startActivity(in3);
    }

    //-------------OPEN THE LESSON LIST FOR MODULE 4-----------//
    public void learnModule4(View view) {
        Intent in4 = new Intent(this, LessonlistServlet.class);
        in4.putExtra("module", 4);
        startActivity(in4);
    }

    //-------------OPEN THE LESSON LIST FOR MODULE 5-----------//
    public void learnModule5(View view) {
        Intent in5 = new Intent(this, LessonlistServlet.class);
        in5.putExtra("module", 5);
        startActivity(in5);
    }

    //--------------CHECK IF THERE IS INTERNET CONNECTION-------------//
    private boolean haveNetworkConnection() {

        // Returns true when any network whose type name is WIFI or MOBILE, compared
        // case-insensitively, reports itself connected; networks with other type names are not
        // counted.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches every listener added in onCreate so no later database update reaches this
        // activity's views.
        for (Map.Entry<ValueEventListener, Query> listener : valueListeners.entrySet()) {
            listener.getValue().removeEventListener(listener.getKey());
        }
    }

    @Override
    public void onBackPressed() {
        // The ad is only created when there was a connection at startup
        if (mAdMobInterstitialAd != null && mAdMobInterstitialAd.isLoaded()) {
            mAdMobInterstitialAd.show();
            // The listener is set right after show; when the ad is closed the activity finishes,
            // so closing the ad does what the consumed back press would have done.
            mAdMobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Servlet.this.finish();
                }
            });
        } else{
            // With no ad ready, the default back behaviour runs at once.
            super.onBackPressed();
        }
    }

}
