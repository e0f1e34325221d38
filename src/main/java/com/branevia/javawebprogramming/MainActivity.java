/*
 * Runs the app's home screen. When it is created it subscribes to a messaging topic, schedules a
 * delayed prompt, builds a profile menu and fills the header with the signed-in user's name, email
 * and photo. It then attaches Firebase Realtime Database listeners. Eleven of them fill static
 * link lists from children of "data". Three more read the user's "userprogress" node and turn the
 * sums into numbers for three donut progress bars. Other screens read the static lists by position
 * through the static Module and Medal methods, so they see whatever the latest snapshot left
 * there. Each listener and the delayed prompt is registered in onCreate and removed in onDestroy.
 */
package com.branevia.javawebprogramming;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps two kinds of state. Instance fields hold views, listener bookkeeping and the latest
 * totals. Static lists outlive any one instance and are read by static methods that need no
 * MainActivity reference.
 */
public class MainActivity extends AppCompatActivity {

      /**
       * Tag for the verbose log line written when the share chooser fails to start.
       */
      private static final String LOG_TAG = MainActivity.class.getSimpleName();
      /**
       * Used by menu item 1 to build the store page address for this package.
       */
      private         final   String packageName                    = "com.branevia.javawebprogramming";
      /**
       * Leading text of the shared message; the menu's share item appends googlePlayLink to it.
       */
      private         static  final   String JWP_SHARE_STRING               = "Hey,I am learning Jsp & Servlet Concept from " + "Java Web Programming App and felt very useful Check it Once. Download the App Now\n";
      /**
       * Appended after JWP_SHARE_STRING to form the body of the share intent.
       */
      private         String  googlePlayLink = "https://goo.gl/example";

      //global Variables
      int     flag;
      /**
       * Set from the current user in onCreate and used to build the "users/" database path. It
       * stays null if the user lookup throws before reaching it.
       */
      String  uid;
      static String thisDate, firebaseDate;

      /**
       * Three progress bars, one each for the interview, JSP and servlet totals computed by the
       * listeners.
       */
      DonutProgress   interviewprogressbar, jspprogressbar, servletprogressbar;
      TextView        username, mailid;
      ImageView       userimage;
      /**
       * Photo address of the signed-in user, passed to Picasso to load into userimage.
       */
      Uri             imageurl;

      /**
       * Latest computed value shown on each bar. Each is reset to 0 at the start of its listener
       * callback, so a new snapshot never adds onto an old total.
       */
      int totaljsp, totalservlet, totalint = 0;
      /**
       * Per-instance list of interview progress values from the latest snapshot, summed into
       * totalint.
       */
      ArrayList<Integer> interviewtotal = new ArrayList<>();

      /**
       * Static lists, one per module, refilled in key order on every snapshot of the matching
       * "data" child. Because they are static, they outlive this activity and are shared with the
       * static accessors below.
       */
      static ArrayList<String> moduleonelinks        = new ArrayList<String>();
      static ArrayList<String> moduletwolinks        = new ArrayList<String>();
      static ArrayList<String> modulethreelinks      = new ArrayList<String>();
      static ArrayList<String> modulefourlinks       = new ArrayList<String>();
      static ArrayList<String> modulefivelinks       = new ArrayList<String>();
      static ArrayList<String> modulesixlinks        = new ArrayList<String>();
      static ArrayList<String> modulesevenlinks      = new ArrayList<String>();
      static ArrayList<String> moduleeightlinks      = new ArrayList<String>();
      static ArrayList<String> moduleninelinks       = new ArrayList<String>();
      static ArrayList<String> moduletenlinks        = new ArrayList<String>();
      static ArrayList<String> moduleelevenlinks     = new ArrayList<String>();

      /**
       * JSP and servlet progress values from the latest snapshot. Each total list is summed for
       * its bar; each medal list holds the same values for lookup by position through Medal and
       * SerMedal.
       */
      static ArrayList<Integer> jsptotal = new ArrayList<>();
      static ArrayList<Integer> jspmedal  = new ArrayList<>();
      static ArrayList<Integer> servlettotal   = new ArrayList<>();
      static ArrayList<Integer> servletmedal   = new ArrayList<>();



      // The database listeners added in onCreate, each with its query, and the handler of the
      // delayed dialog: onDestroy removes both.
      HashMap<ValueEventListener, Query> valueListeners = new HashMap<>();
      /**
       * Created during field initialisation, so it posts to the looper of the thread building the
       * activity. onDestroy clears everything queued on it.
       */
      Handler dialogHandler = new Handler();

      /******  ON BACK PRESSED MENU  ********/
      private PowerMenu mainMenu;

      /**
       * Relies on onCreate having assigned mainMenu. A back press first closes an open menu, and
       * only a press with the menu closed leaves the screen.
       */
      @Override
      public void onBackPressed() {
            if (mainMenu.isShowing()) {
                  mainMenu.dismiss();
            } else {
                  super.onBackPressed();
            }
      }

      /**
       * Sets up the screen and registers every listener. Each addValueEventListener call is stored
       * with its query in valueListeners so that onDestroy can detach exactly the listeners added
       * here.
       */
      @Override
      protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);

            // Notifications Enable
            FirebaseMessaging.getInstance().subscribeToTopic("jwpnews");



            // Rate App Dialog Box
            dialogHandler.postDelayed(new Runnable() {
                  @Override
                  public void run() {
                        // Runs on the handler's thread 5000 ms after onCreate, unless onDestroy
                        // removes it first. Each run raises the stored counter inside
                        // showDialogBox by one.
                        showDialogBox();
                  }
            },5000);



            // Built here and used by onBackPressed, onMainMenu and the item listener. Those
            // methods must not run before this line.
            mainMenu = PowerMenuUtils.getProfilePowerMenu(this, this, onProfileItemClickListener);



            // The views must be found before the user details and listener callbacks below write
            // into them.
            username = findViewById(R.id.username);
            mailid = findViewById(R.id.emailid);
            userimage = findViewById(R.id.userimage);

            // Seeds the interview list with one entry of 1. The first interview snapshot clears
            // it, so this value only lasts until data arrives.
            interviewtotal.add(1);

            interviewprogressbar = findViewById(R.id.interview_progress);
            jspprogressbar = findViewById(R.id.jsp_progress);
            servletprogressbar = findViewById(R.id.servlet_progress);

            /***** Shared Preferences To store int flag value *******/
            SharedPreferences.Editor editor = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
            // While flag holds its default of 0, the branch stores 1 under "flag" in the "MyPrefs"
            // file. commit writes synchronously and returns only after saving.
            if (flag == 0) {
                  editor.putInt("flag", 1);
                  editor.commit();
            }


            // Fetch User Details
            try {
                  // Each call asks for the current user again. With nobody signed in,
                  // getCurrentUser() returns null and the first call throws. The catch below
                  // prints the error, leaving the views unchanged and uid null.
                  username.setText(FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
                  mailid.setText(FirebaseAuth.getInstance().getCurrentUser().getEmail());
                  imageurl = FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl();
                  uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                  Picasso.with(getApplicationContext()).load(imageurl).into(userimage);
            } catch (Exception e) {
                  e.printStackTrace();
            }


            // Firebase Table Reference
            FirebaseDatabase database = FirebaseDatabase.getInstance();
            // Root of the module link lists; each module listener reads one child of it.
            DatabaseReference ref = database.getReference("data");
            // Path of this user's data, built from uid. It is only meaningful once uid has been
            // read above.
            DatabaseReference users = database.getReference("users/" + uid);
            // Parent of the interview, totaljsp and totalservlet progress nodes read below.
            DatabaseReference userprogress = users.child("userprogress");

            DatabaseReference interviewref = userprogress.child("interview");
            // orderByKey makes getChildren() yield the children in key order, so list positions
            // follow key order.
            Query interviewquery = interviewref.orderByKey();
            // addValueEventListener returns the listener it was given. That listener becomes the
            // map key, and its query the value. Firebase calls onDataChange once with the current
            // data and again after each change.
            valueListeners.put(interviewquery.addValueEventListener(new ValueEventListener() {
                  @Override
                  public void onDataChange(DataSnapshot dataSnapshot) {

                        // The whole node arrives on every change, so the list and sum are rebuilt
                        // from scratch rather than added to.
                        interviewtotal.clear();
                        totalint = 0;

                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                              // A stored number such as 3 arrives as a Long and becomes "3". Each
                              // child must hold a whole number: text or a value like 1.5 makes
                              // parseInt throw here, outside the try below.
                              String value = String.valueOf(snapshot.getValue());
                              interviewtotal.add(Integer.parseInt(value));
                        }
                        // Adds up every value in the snapshot. For children 2 and 5, totalint
                        // becomes 7.
                        for (int a : interviewtotal) {
                              totalint += a;
                        }
                        // Multiplying by 100 and dividing by 100 leaves the sum unchanged, so the
                        // sum of 7 is shown as 7.
                        totalint = (totalint * 100) / (100);
                        try {
                              // Any exception from updating the bar is printed and ignored, and
                              // the computed total stays in the field.
                              interviewprogressbar.setProgress(totalint);
                              // The bottom text switches to dim grey only once there is some
                              // progress; a total of 0 leaves its colour as it was.
                              if (totalint > 0) {
                                    interviewprogressbar.setInnerBottomTextColor(getResources().getColor(R.color.dimgrey));
                              }
                        } catch (Exception e) {
                              e.printStackTrace();
                        }
                  }

                  // Empty handler, so a cancelled read keeps the previous list and bar values.
                  @Override
                  public void onCancelled(DatabaseError databaseError) {

                  }
            }), interviewquery);




            // Fetch module links from Firebase Database
      /*   MODULE ONE    */
            DatabaseReference subref = ref.child("moduleone");
            // Module one link list, ordered by key so that position 0 is the first key.
            Query linkquery = subref.orderByKey();
            valueListeners.put(linkquery.addValueEventListener(new ValueEventListener() {
                  @Override
                  public void onDataChange(DataSnapshot dataSnapshot) {
                        // Cleared first, so the list mirrors only the latest snapshot. Between
                        // this line and the end of the loop, a reader of Moduleone sees a partly
                        // filled list.
                        moduleonelinks.clear();
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                              // Each child value is turned into its string form with
                              // String.valueOf, whatever type is stored.
                              String links = String.valueOf(snapshot.getValue());
                              moduleonelinks.add(links);
                        }
                  }

                  // A cancelled read leaves moduleonelinks holding whatever the last successful
                  // snapshot put there.
                  @Override
                  public void onCancelled(DatabaseError databaseError) {
                  }
            }), linkquery);
      /*   MODULE TWO    */
            DatabaseReference subreftwo = ref.child("moduletwo");
            // Modules two to eleven repeat the module-one pattern, each with its own child name
            // under "data" and its own static list. Changing one block leaves the others as they
            // are.
            Query linkquerytwo = subreftwo.orderByKey();
            valueListeners.put(linkquerytwo.addValueEventListener(new ValueEventListener() {
                  @Override
                  public void onDataChange(DataSnapshot dataSnapshot) {
                        moduletwolinks.clear();
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                              String links = String.valueOf(snapshot.getValue());
                              moduletwolinks.add(links);
                        }
                  }

                  @Override
                  public void onCancelled(DatabaseError databaseError) {
                  }
            }), linkquerytwo);
      /*   MODULE THREE    */
            DatabaseReference subrefthree = ref.child("modulethree");
            Query linkquerythree = subrefthree.orderByKey();
            valueListeners.put(linkquerythree.addValueEventListener(new ValueEventListener() {
                  @Override
                  public void onDataChange(DataSnapshot dataSnapshot) {
                        modulethreelinks.clear();
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                              String links = String.valueOf(snapshot.getValue());
                              modulethreelinks.add(links);
                        }
                  }

                  @Override
                  public void onCancelled(DatabaseError databaseError) {
                  }
            }), linkquerythree);
      /*   MODULE FOUR    */
            DatabaseReference subreffour = ref.child("modulefour");
            Query linkqueryfour = subreffour.orderByKey();
            valueListeners.put(linkqueryfour.addValueEventListener(new ValueEventListener() {
                  @Override
                  public void onDataChange(DataSnapshot dataSnapshot) {
                        modulefourlinks.clear();
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                              String links = String.valueOf(snapshot.getValue());
                              modulefourlinks.add(links);
                        }
                  }

                  @Override
                  public void onCancelled(DatabaseError databaseError) {
                  }
            }), linkqueryfour);
      /*   MODULE FIVE    */
            DatabaseReference subreffive = ref.child("modulefive");
            Query linkqueryfive = subreffive.orderByKey();
            valueListeners.put(linkqueryfive.addValueEventListener(new ValueEventListener() {
                  @Override
                  public void onDataChange(DataSnapshot dataSnapshot) {
                        modulefivelinks.clear();
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                              String links = String.valueOf(snapshot.getValue());
                              modulefivelinks.add(links);
                        }
                  }

                  @Override
                  public void onCancelled(DatabaseError databaseError) {
                  }
            }), linkqueryfive);
      /*   MODULE SIX    */
            DatabaseReference subrefsix = ref.child("modulesix");
            Query linkquerysix = subrefsix.orderByKey();
            valueListeners.put(linkquerysix.addValueEventListener(new ValueEventListener() {
                  @Override
                  public void onDataChange(DataSnapshot dataSnapshot) {
                        modulesixlinks.clear();
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                              String links = String.valueOf(snapshot.getValue());
                              modulesixlinks.add(links);
                        }
                  }

                  @Override
                  public void onCancelled(DatabaseError databaseError) {
                  }
            }), linkquerysix);
      /*   MODULE SEVEN    */
            DatabaseReference subrefseven = ref.child("moduleseven");
            Query linkqueryseven = subrefseven.orderByKey();
            valueListeners.put(linkqueryseven.addValueEventListener(new ValueEventListener() {
                  @Override
                  public void onDataChange(DataSnapshot dataSnapshot) {
                        modulesevenlinks.clear();
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                              String links = String.valueOf(snapshot.getValue());
                              modulesevenlinks.add(links);
                        }
                  }

                  @Override
                  public void onCancelled(DatabaseError databaseError) {
                  }
            }), linkqueryseven);
      /*   MODULE EIGHT    */
            DatabaseReference subrefeight = ref.child("moduleeight");
            Query linkqueryeight = subrefeight.orderByKey();
            valueListeners.put(linkqueryeight.addValueEventListener(new ValueEventListener() {
                  @Override
                  public void onDataChange(DataSnapshot dataSnapshot) {
                        moduleeightlinks.clear();
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                              String links = String.valueOf(snapshot.getValue());
                              moduleeightlinks.add(links);
                        }
                  }

                  @Override
                  public void onCancelled(DatabaseError databaseError) {
                  }
            }), linkqueryeight);
      /*   MODULE NINE    */
            DatabaseReference subrefnine = ref.child("modulenine");
            Query linkquerynine = subrefnine.orderByKey();
            valueListeners.put(linkquerynine.addValueEventListener(new ValueEventListener() {
                  @Override
                  public void onDataChange(DataSnapshot dataSnapshot) {
                        moduleninelinks.clear();
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                              String links = String.valueOf(snapshot.getValue());
                              moduleninelinks.add(links);
                        }
                  }

                  @Override
                  public void onCancelled(DatabaseError databaseError) {
                  }
            }), linkquerynine);
      /*   MODULE TEN    */
            DatabaseReference subreften = ref.child("moduleten");
            Query linkqueryten = subreften.orderByKey();
            valueListeners.put(linkqueryten.addValueEventListener(new ValueEventListener() {
                  @Override
                  public void onDataChange(DataSnapshot dataSnapshot) {
                        moduletenlinks.clear();
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                              String links = String.valueOf(snapshot.getValue());
                              moduletenlinks.add(links);
                        }
                  }

                  @Override
                  public void onCancelled(DatabaseError databaseError) {
                  }
            }), linkqueryten);
      /*   MODULE ELEVEN    */
            DatabaseReference subrefeleven = ref.child("moduleeleven");
            Query linkqueryeleven = subrefeleven.orderByKey();
            // The last module listener. Like the others, it is put into valueListeners so that
            // onDestroy detaches it.
            valueListeners.put(linkqueryeleven.addValueEventListener(new ValueEventListener() {
                  @Override
                  public void onDataChange(DataSnapshot dataSnapshot) {
                        moduleelevenlinks.clear();
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                              String links = String.valueOf(snapshot.getValue());
                              moduleelevenlinks.add(links);
                        }
                  }

                  @Override
                  public void onCancelled(DatabaseError databaseError) {
                  }
            }), linkqueryeleven);

            /****  JSP & SERVLET TOTAL USER PROGRESS      ****/
            DatabaseReference jspservletref = users.child("userprogress");

            // Reads per-item JSP progress. Both lists get the same values in key order: jsptotal
            // for the sum, jspmedal for lookups by position.
            DatabaseReference subrefjspservlet = jspservletref.child("totaljsp");
            Query jsptotalquery = subrefjspservlet.orderByKey();
            valueListeners.put(jsptotalquery.addValueEventListener(new ValueEventListener() {
                  @Override
                  public void onDataChange(DataSnapshot dataSnapshot) {
                        // Both lists are cleared before refilling, so an item removed from the
                        // database also disappears from Medal lookups.
                        jsptotal.clear();
                        jspmedal.clear();
                        totaljsp = 0;
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                              String value = String.valueOf(snapshot.getValue());
                              // The value is parsed twice from the same string, once for each
                              // list. A non-integer child throws here, outside the try.
                              jsptotal.add(Integer.parseInt(value));
                              jspmedal.add(Integer.parseInt(value));
                        }
                        for (int a : jsptotal) {
                              totaljsp += a;
                        }
                        // Turns the sum into a share of 25 as a whole number. A sum of 5 gives
                        // 500/25 = 20; a sum of 3 gives 300/25 = 12, since integer division drops
                        // the remainder.
                        totaljsp   = (totaljsp * 100) / (25);
                        try {
                              // The bar gets the scaled number, and the grey text rule matches the
                              // interview bar.
                              jspprogressbar.setProgress(totaljsp);
                              if (totaljsp > 0) {
                                    jspprogressbar.setInnerBottomTextColor(getResources().getColor(R.color.dimgrey));
                              }
                        } catch (Exception e) {
                              e.printStackTrace();
                        }
                  }

                  @Override
                  public void onCancelled(DatabaseError databaseError) {
                  }
            }), jsptotalquery);


            // Servlet progress follows the JSP pattern, with its own lists and a divisor of 26.
            DatabaseReference subservlet = jspservletref.child("totalservlet");
            Query servlettotalquery = subservlet.orderByKey();
            valueListeners.put(servlettotalquery.addValueEventListener(new ValueEventListener() {
                  @Override
                  public void onDataChange(DataSnapshot dataSnapshot) {
                        servlettotal.clear();
                        servletmedal.clear();
                        totalservlet = 0;
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                              String value = String.valueOf(snapshot.getValue());
                              servlettotal.add(Integer.parseInt(value));
                              servletmedal.add(Integer.parseInt(value));
                        }
                        for (int a : servlettotal) {
                              totalservlet += a;
                        }
                        // Scales the sum against 26. A sum of 13 gives 1300/26 = 50; a sum of 3
                        // gives 300/26 = 11, with the remainder dropped.
                        totalservlet   = (totalservlet * 100) / (26);
                        try {
                              servletprogressbar.setProgress(totalservlet);
                              if (totalservlet > 0) {
                                    servletprogressbar.setInnerBottomTextColor(getResources().getColor(R.color.dimgrey));
                              }
                        } catch (Exception e) {
                              e.printStackTrace();
                        }
                  }

                  @Override
                  public void onCancelled(DatabaseError databaseError) {
                  }
            }), servlettotalquery);

      }


      /**
       * Undoes onCreate's registrations, so no callback or delayed dialog runs against a destroyed
       * activity.
       */
      @Override
      protected void onDestroy() {
            super.onDestroy();
            // A null token removes every callback and message queued on dialogHandler, including
            // the pending showDialogBox run.
            dialogHandler.removeCallbacksAndMessages(null);
            // Walks the map built in onCreate and detaches each listener from the query it was
            // added to. The static lists keep their last contents.
            for (Map.Entry<ValueEventListener, Query> listener : valueListeners.entrySet()) {
                  listener.getValue().removeEventListener(listener.getKey());
            }
      }

      // Show Dialog Box when the stored counter reaches given values
      private void showDialogBox() {
            // getPreferences uses a preferences file private to this activity, separate from
            // "MyPrefs". Trace: a stored 4 becomes 5, is committed, and is read back as 5 below,
            // which selects the first dialog branch.
            int value = getPreferences(MODE_PRIVATE).getInt("ratedialog", 0);
            value ++;
            getPreferences(MODE_PRIVATE).edit().putInt("ratedialog", value).commit();
            int dialogcount = getPreferences(MODE_PRIVATE).getInt("ratedialog", 0);

            // One builder and one inflated view are prepared for every call, even when the count
            // matches no branch and nothing is shown.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            // Inflated with no parent; the view is attached only when a branch passes it to
            // setView.
            final View dialogView = inflater.inflate(R.layout.dialog_notify, null);

            // The default positive action for branches that keep it. It first tries the store
            // app's market address and falls back to the web store page if no activity handles
            // that address.
            builder.setPositiveButton("Rate",new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                        try {
                              // ActivityNotFoundException is thrown when no installed app handles
                              // the market address, which sends control to the fallback.
                              startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName())));
                        } catch (android.content.ActivityNotFoundException e) {
                              startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.branevia.javawebprogramming")));
                        }

                  }
            });
            // A negative button with an empty handler; pressing it just closes the dialog.
            builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {

                  }
            });

            // Only the counts 5, 10, 15, 20, 25, 30, 35, 40 and 45 show a dialog, one branch each.
            // Any other count, including every count above 45, shows nothing, but the counter
            // still rises.
            if(dialogcount == 5) {
                  builder.setView(dialogView);
                  AlertDialog rateapp = builder.create();
                  rateapp.show();

            } else if (dialogcount == 10){
                  // The view has no parent yet, so getRootView() returns the inflated view itself
                  // and findViewById searches the dialog layout.
                  TextView dialogheading = dialogView.getRootView().findViewById(R.id.dialog_heading);
                  TextView dialogtext = dialogView.getRootView().findViewById(R.id.dailog_text);
                  ImageView dialogimage = dialogView.getRootView().findViewById(R.id.dialog_image);

                  dialogheading.setText(getString(R.string.facebookheading));
                  dialogtext.setText(getString(R.string.facebooktext));
                  dialogimage.setImageResource(R.drawable.facebook);

                  // Setting a positive button again replaces Rate, so in this branch the button
                  // opens the page in a viewer instead of the store.
                  builder.setPositiveButton("Follow", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                              Intent intent = new Intent(Intent.ACTION_VIEW);
                              intent.setData(Uri.parse("https://www.facebook.com/samplepage"));
                              startActivity(intent);
                        }
                  });

                  // setView must come before create, so that the dialog shows the customised
                  // layout.
                  builder.setView(dialogView);
                  AlertDialog rateapp = builder.create();
                  rateapp.show();

            } else if (dialogcount == 15) {

                  // Count 15 shows the same layout filled with the video channel heading, text and
                  // image, with a Subscribe button in place of Rate.
                  TextView dialogheading = dialogView.getRootView().findViewById(R.id.dialog_heading);
                  TextView dialogtext = dialogView.getRootView().findViewById(R.id.dailog_text);
                  ImageView dialogimage = dialogView.getRootView().findViewById(R.id.dialog_image);

                  dialogheading.setText(getString(R.string.youtubeheading));
                  dialogtext.setText(getString(R.string.youtubetext));
                  dialogimage.setImageResource(R.drawable.youtube);

                  // Replaces the Rate action with opening the channel page through ACTION_VIEW.
                  builder.setPositiveButton("Subscribe", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                              Intent intent = new Intent(Intent.ACTION_VIEW);
                              intent.setData(Uri.parse("https://www.youtube.com/channel/SAMPLE_CHANNEL_ID"));
                              startActivity(intent);
                        }
                  });

                  builder.setView(dialogView);
                  AlertDialog rateapp = builder.create();
                  rateapp.show();

            } else if(dialogcount == 20) {
                  // Only the body text changes, so the heading, image and Rate button stay as set
                  // up before the branch.
                  TextView dialogtext = dialogView.getRootView().findViewById(R.id.dailog_text);

                  dialogtext.setText(getString(R.string.dialog2));
                  builder.setView(dialogView);
                  AlertDialog rateapp = builder.create();
                  rateapp.show();

            } else if(dialogcount == 25) {
                  // Count 25 repeats the count 10 dialog.
                  TextView dialogheading = dialogView.getRootView().findViewById(R.id.dialog_heading);
                  TextView dialogtext = dialogView.getRootView().findViewById(R.id.dailog_text);
                  ImageView dialogimage = dialogView.getRootView().findViewById(R.id.dialog_image);

                  dialogheading.setText(getString(R.string.facebookheading));
                  dialogtext.setText(getString(R.string.facebooktext));
                  dialogimage.setImageResource(R.drawable.facebook);

                  builder.setPositiveButton("Follow", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                              Intent intent = new Intent(Intent.ACTION_VIEW);
                              intent.setData(Uri.parse("https://www.facebook.com/samplepage"));
                              startActivity(intent);
                        }
                  });

                  builder.setView(dialogView);
                  AlertDialog rateapp = builder.create();
                  rateapp.show();

            } else if(dialogcount == 30) {
                  // Count 30 repeats the count 15 dialog.
                  TextView dialogheading = dialogView.getRootView().findViewById(R.id.dialog_heading);
                  TextView dialogtext = dialogView.getRootView().findViewById(R.id.dailog_text);
                  ImageView dialogimage = dialogView.getRootView().findViewById(R.id.dialog_image);

                  dialogheading.setText(getString(R.string.youtubeheading));
                  dialogtext.setText(getString(R.string.youtubetext));
                  dialogimage.setImageResource(R.drawable.youtube);

                  builder.setPositiveButton("Subscribe", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                              Intent intent = new Intent(Intent.ACTION_VIEW);
                              intent.setData(Uri.parse("https://www.youtube.com/channel/SAMPLE_CHANNEL_ID"));
                              startActivity(intent);
                        }
                  });

                  builder.setView(dialogView);
                  AlertDialog rateapp = builder.create();
                  rateapp.show();

            } else if(dialogcount == 35) {
                  // Like count 20, this changes only the text and keeps the Rate action.
                  TextView dialogtext = dialogView.getRootView().findViewById(R.id.dailog_text);

                  dialogtext.setText(getString(R.string.dialog3));
                  builder.setView(dialogView);
                  AlertDialog rateapp = builder.create();
                  rateapp.show();

            } else if(dialogcount == 40) {
                  // Count 40 shows another text-only variant with the Rate action.
                  TextView dialogtext = dialogView.getRootView().findViewById(R.id.dailog_text);

                  dialogtext.setText(getString(R.string.dialog4));
                  builder.setView(dialogView);
                  AlertDialog rateapp = builder.create();
                  rateapp.show();

            } else if(dialogcount == 45) {
                  // The final prompt. It fills the channel heading, text and image, and uses the
                  // label "Download Now".
                  TextView dialogheading = dialogView.getRootView().findViewById(R.id.dialog_heading);
                  TextView dialogtext = dialogView.getRootView().findViewById(R.id.dailog_text);
                  ImageView dialogimage = dialogView.getRootView().findViewById(R.id.dialog_image);

                  dialogheading.setText(getString(R.string.youtubeheading));
                  dialogtext.setText(getString(R.string.youtubetext));
                  dialogimage.setImageResource(R.drawable.youtube);

                  // This positive button also opens the channel page, with a different label.
                  builder.setPositiveButton("Download Now", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                              Intent intent = new Intent(Intent.ACTION_VIEW);
                              intent.setData(Uri.parse("https://www.youtube.com/channel/SAMPLE_CHANNEL_ID"));
                              startActivity(intent);
                        }
                  });

                  builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                  });

                  builder.setView(dialogView);
                  AlertDialog rateapp = builder.create();
                  rateapp.show();
            }
            // Writes back the count read above. The next call increments from it, so 45 here gives
            // 46 next time, and no dialog follows after that.
            getPreferences(MODE_PRIVATE).edit().putInt("ratedialog", dialogcount).commit();
      }



      /**
       * Maps menu positions to actions. Positions 0 to 6 each start one screen or intent; any
       * other position only closes the menu.
       */
      private OnMenuItemClickListener<PowerMenuItem> onProfileItemClickListener = new OnMenuItemClickListener<PowerMenuItem>() {
            @Override
            public void onItemClick(int position, PowerMenuItem item) {
                  // Positions follow the item order set by PowerMenuUtils.getProfilePowerMenu, so
                  // reordering the items there changes which case runs.
                  switch (position){
                        case 0:
                              // Opens a developer page on the store through ACTION_VIEW.
                              startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000")));
                              break;
                        case 1:
                              try {
                                    // Same market-first, web-fallback pattern as the rate dialog,
                                    // built from packageName.
                                    startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + packageName)));
                              } catch (android.content.ActivityNotFoundException anfe) {
                                    startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id="
                                                    + packageName)));
                              }
                              break;

                        case 2:
                              // Positions 2, 3, 5 and 6 open other activities of the app with
                              // explicit intents.
                              startActivity(new Intent(getApplicationContext(), Whyads.class));
                              break;

                        case 3:
                              startActivity(new Intent(getApplicationContext(), References.class));
                              break;

                        case 4:
                              try {
                                    // Builds a plain-text share with a fixed subject and a body of
                                    // JWP_SHARE_STRING followed by googlePlayLink.
                                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                    sendIntent.setType("text/plain");
                                    String sub = "Java Web Programming";
                                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, sub);
                                    String shareBody = JWP_SHARE_STRING + googlePlayLink;
                                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                                    // The chooser lets the user pick the target app.
                                    startActivity(Intent.createChooser(sendIntent, "choose one"));

                              } catch (Exception e) {
                                    // A failure to start the share is logged at verbose level, and
                                    // the menu still closes below.
                                    Log.v(LOG_TAG, "null");
                              }
                              break;


                        case 5:
                              startActivity(new Intent(getApplicationContext(), Appinfo.class));
                              break;


                        case 6:
                              startActivity(new Intent(getApplicationContext(), Aboutus.class));
                              break;

                  }
                  // Runs after each case, including unknown positions, so the menu never stays
                  // open after a choice.
                  mainMenu.dismiss();
            }
      };

      /**
       * Toggles the profile menu. It has the public void (View) shape that an android:onClick
       * layout attribute needs.
       */
      public void onMainMenu(View view) {
            if (mainMenu.isShowing()) {
                  mainMenu.dismiss();
            } else {
                  // Anchors the dropdown at the clicked view with no offset.
                  mainMenu.showAsDropDown(view, 0, 0);
            }
      }



      //Buttons Click Method
      public void onJSpClick(View view) {
            // The four click handlers each open one screen with an explicit intent from this
            // activity.
            startActivity(new Intent(MainActivity.this, Jsp.class));
      }
      public void onServletClick(View view) {
            startActivity(new Intent(MainActivity.this, Servlet.class));
      }
      public void onInterviewClick(View view) {
            startActivity(new Intent(MainActivity.this, Interview.class));
      }
      public void onHelpClick(View view) {
            startActivity(new Intent(MainActivity.this, CustomerSupport.class));
      }




      /***************** Module links fetched from FIREBASE *********/
      public static String Moduleone(int position) {
            // Returns the link at a key-ordered position from the latest module-one snapshot.
            // Before the first snapshot, or for a position at or beyond the list size,
            // ArrayList.get throws IndexOutOfBoundsException.
            return moduleonelinks.get(position);
      }
      /**
       * The remaining module accessors follow the same contract, each over its own static list.
       */
      public static String Moduletwo(int position) {
            return moduletwolinks.get(position);
      }
      public static String Modulethree(int position) {
            return modulethreelinks.get(position);
      }
      public static String Modulefour(int position) {
            return modulefourlinks.get(position);
      }
      public static String Modulefive(int position) {
            return modulefivelinks.get(position);
      }
      public static String Modulesix(int position) {
            return modulesixlinks.get(position);
      }
      public static String Moduleseven(int position) {
            return modulesevenlinks.get(position);
      }
      public static String Moduleeight(int position) {
            return moduleeightlinks.get(position);
      }
      public static String Modulenine(int position) {
            return moduleninelinks.get(position);
      }
      public static String Moduleten(int position) {
            return moduletenlinks.get(position);
      }
      public static String Moduleeleven(int position) {
            return moduleelevenlinks.get(position);
      }



      /**
       * Returns 0 while no JSP snapshot has filled the list. Once it has entries, a position
       * outside 0 to size minus 1 throws IndexOutOfBoundsException.
       */
      public static int Medal(int position) {
            if(!jspmedal.isEmpty()) {
                  return jspmedal.get(position);
            } else
            return 0;
      }
      /**
       * Servlet counterpart of Medal, with the same empty-list rule and bounds.
       */
      public static int SerMedal(int position) {
            if(!servletmedal.isEmpty()) {
                  return servletmedal.get(position);
            } else
            return 0;
      }


      /**
       * Requires a signed-in user. With none, getCurrentUser() returns null and this call throws
       * NullPointerException; unlike onCreate, nothing here catches it.
       */
      public static String getUid() {
            return FirebaseAuth.getInstance().getCurrentUser().getUid();
      }






}
