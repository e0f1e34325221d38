/*
 * Shows a scrollable list of one hundred interview questions and, when a row is tapped, opens a
 * dialog with that question's full text and answer, both taken from string resources. onCreate
 * sets everything up in one pass. It starts the banner and full-screen ads, raises a launch
 * counter in shared preferences, builds a Firebase database reference under the signed-in user's
 * id, then binds the question array to the list and installs the tap handler. Each tap calls
 * interviewProgress with the tapped row's index, which writes 1 to that index's child of the
 * reference, so the database records which questions the user has opened. The reference is built
 * before the listener is installed, so it exists before any tap can arrive.
 */
package com.branevia.javawebprogramming;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Activity that holds the question list. Its fields are filled in onCreate and then read by the
 * list's click handler and by the two helper methods below, so none of them holds a usable value
 * before onCreate has run.
 */
public class Interview extends AppCompatActivity {
    /**
     * Handle to the private preferences file named "MyPrefs", opened in onCreate; in this class it
     * is used only for the "flag" counter.
     */
    SharedPreferences pref;
    /**
     * Editor taken from pref; it is kept as a field but used only inside onCreate for one put
     * followed by a commit.
     */
    SharedPreferences.Editor edit;
    /**
     * In-memory copy of the stored "flag" count after this creation's increment, so it is at least
     * 1 once onCreate has passed the increment.
     */
    int flagvalue;
    /**
     * getClass() is evaluated when the instance is constructed, so this holds "Interview" for this
     * class, or the simple name of a subclass if one extends it.
     */
    public final String TAG=this.getClass().getSimpleName();
    /**
     * interivewQues first points at the view with id interview_ques in the activity layout. Each
     * tap repoints it at the view with the same id inside the newly inflated dialog, so after the
     * first tap it no longer refers to the activity layout. interviewAns is only ever set from
     * dialog views.
     */
    TextView interivewQues,interviewAns;
    /**
     * Full-screen ad, created and loaded once in onCreate; showInterstitialAd reads it when the
     * load callback fires.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Banner view found in the activity layout and given a single ad request in onCreate.
     */
    private AdView mAdView;
    /**
     * Default database instance, used only to build ref.
     */
    FirebaseDatabase database;
    /**
     * Used once in onCreate to read uid; later sign-in changes do not update uid or ref while this
     * activity lives.
     */
    public FirebaseAuth firebaseAuth;
    /**
     * User id read once in onCreate; it becomes one segment of the database path held in ref.
     */
    String uid;
    /**
     * Points at users/<uid>/userprogress/interview; interviewProgress adds the tapped row index as
     * a child key under it.
     */
    DatabaseReference ref;

    /**
     * Row labels for the list. Index i shows the label numbered i+1, and case i in the click
     * handler opens the resources q(i+1) and a(i+1). This array, the string resources and the
     * switch must therefore stay in the same order. Editing a label here changes only the list
     * row, not the dialog text.
     */
    String interviewArray[]={"1.What do you understand of the JSP technology and why is it used?",
            "2.How does a servlet differ from the JSP?",
            "3.What are the advantages of JSP over Servlet?",
            "4.What are the JSP lifecycle phases?",
            "5.What are JSP lifecycle methods?",
            "6.Which of the JSP life cycle methods you can override?",
            "7.What do you have to say about the implicit objects in JSP?",
            "8.What do you know about the JSP Standard Tag Library, please supplement with some quick example?",
            "9.How many types of tags exist in the JSTL library?",
            "10.What is a JSP Custom Tag and what are the components does it have?",
            "11.When should you use the JSP Custom Tag?",
            "12.Why is it not mandatory to configure the JSP standard tags in the web.xml?",
            "13.How to deal with exceptions caused by a JSP service method?",
            "14.How to deal with exceptions using the JSTL library?",
            "15.What are the different JSP scripting elements?",
            "16.What is the logic behind a scriptlet in JSP?",
            "17.What is a JSP declaration?",
            "18.What is a JSP expression?",
            "19.What do you understand of the JSP directives?",
            "20.What do you understand of the page directive?",
            "21.Explain the different attributes of a page directive?",
            "22.What is the include directive?",
            "23.What is the significance of the JSP standard actions and what is their purpose?",
            "24.What are the standard actions available in JSP?",
            "25.What is the purpose of the <jsp:useBean> action?",
            "26.Define the scopes available with the <jsp: useBean>?",
            "27.What is the purpose of the <jsp: forward> action?",
            "28.What is the purpose of the <jsp: include> standard action?",
            "29.Explain the main differences between an include action and the include directive?",
            "30.What are the different scripting elements available in JSP?",
            "31.What is the right way to disable scripting?",
            "32.What is the right way to declare a method in a JSP page?",
            "33.Is it possible from a JSP page to process HTML form content?",
            "34.How to prevent direct access to JSP pages from the client browser?",
            "35.Is JSP technology extensible?",
            "36. Which of the JSP tags would you use to print the following text on a JSP page?",
            "37.How to prevent the page errors from printing in a JSP page?",
            "38.What is the best way to implement a thread-safe JSP page?",
            "39.How to restrict the caching of the JSP/servlet output on the client side?",
            "40.List out the major difference between a cookie and a JSP session?",
            "41.What is the correct way to delete cookies in a JSP page?",
            "42.How to forbid a JSP page from automatically creating a session?",
            "43.How to embed the Java code in the HTML pages.",
            "44.What is the way to pass data form one jsp to a jsp included in the page?",
            "45.What do you meant by the output comment in the JSP context?",
            "46.What do you meant by the Hidden Comment in the JSP context?",
            "47.What is the need of using the HttpServlet Init method for memory intensive operations that are executed once?",
            "48.Is it not advisable to create HttpSessions in a JSP, if yes then why?",
            "49.What would you do for printing the stack trace in a JSP page?",
            "50.How can we prevent implicit session creation in JSP?",
            "51.What is different between web server and application server?",
            "52.Which HTTP method is non-idempotent?",
            "53.What is the difference between GET and POST method?",
            "54.What is MIME Type?",
            "55.What is a web application and what is it’s directory structure?",
            "56.What is a servlet?",
            "57.What are the advantages of Servlet over CGI?",
            "58.What are common tasks performed by Servlet Container?",
            "59.What is ServletConfig object?",
            "60.What is ServletContext object?",
            "61.What is difference between ServletConfig and ServletContext?",
            "62.What is Request Dispatcher?",
            "63.What is difference between PrintWriter and ServletOutputStream?",
            "64.Can we get PrintWriter and ServletOutputStream both in a servlet?",
            "65.How can we create deadlock situation in servlet?",
            "66.What is the use of servlet wrapper classes?",
            "67.What is SingleThreadModel interface?",
            "68.Do we need to override service() method?",
            "69.Is it good idea to create servlet constructor?",
            "70.What is difference between GenericServlet and HttpServlet?",
            "71.What is the inter-servlet communication?",
            "72.Are Servlets Thread Safe? How to achieve thread safety in servlets?",
            "73.What is servlet attributes and their scope?",
            "74.How do we call one servlet from another servlet?",
            "75.How can we invoke another servlet in a different application?",
            "76.What is difference between ServletResponse sendRedirect() and RequestDispatcher forward() method?",
            "77.Why HttpServlet class is declared abstract?",
            "78.What are the phases of servlet life cycle?",
            "79.What are life cycle methods of a servlet?",
            "80.why we should override only no-agrs init() method.",
            "81.What is URL Encoding?",
            "82.What are different methods of session management in servlets?",
            "83.What is URL Rewriting?",
            "84.How does Cookies work in Servlets?",
            "85.How to notify an object in session when session is invalidated or timed-out?",
            "86.What is the difference between encodeRedirectUrl and encodeURL?",
            "87.Why do we have servlet filters?",
            "88.What is the effective way to make sure all the servlets are accessible only when user has a valid session?",
            "89.Why do we have servlet listeners?",
            "90.How to handle exceptions thrown by application with another servlet?",
            "91.What is a deployment descriptor?",
            "92.How to make sure a servlet is loaded at the application startup?",
            "93.How to get the actual path of servlet in server?",
            "94.How to get the server information in a servlet?",
            "95.Write a servlet to upload file on server.",
            "96.How do we go with database connection and log4j integration in servlet?",
            "97.How to get the IP address of client in servlet?",
            "98.What are important features of Servlet 3?",
            "99.What are different ways for servlet authentication?",
            "100.How can we achieve transport layer security for our web application?",

    };
    /**
     * Builds the screen and wires up all later behaviour; the steps run top to bottom once per
     * creation of the activity, so the counter increment and both ad requests happen on every
     * creation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first so the AppCompat setup is in place before the content
        // view is set.
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before the findViewById calls below, which look up views
        // inside it.
        setContentView(R.layout.activity_interview);
        // Starts the Mobile Ads SDK with the app id kept in a string resource, before the banner
        // and interstitial requests that follow.
        MobileAds.initialize(this,getString(R.string.App_unitId));
        // The banner must exist in activity_interview; the lookup is done here because the layout
        // was set just above.
        mAdView=findViewById(R.id.adView);
        // A builder with no extra settings produces a plain request with no added targeting or
        // keywords.
        AdRequest adRequest= new AdRequest.Builder().build();
        // The load runs in the background; the banner fills in whenever a response arrives,
        // without blocking the rest of onCreate.
        mAdView.loadAd(adRequest);
        // A single interstitial per activity instance; it is loaded here only, and
        // showInterstitialAd does not request another one after showing it.
        mInterstitialAd=new InterstitialAd(this);
        // The unit id comes from a string resource, separate from the app id used for
        // initialisation.
        mInterstitialAd.setAdUnitId(getString(R.string.Interstitial_adsId));
        // The load starts before the listener is attached. Loading finishes asynchronously, so the
        // listener set on the next line still receives the completion callback.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Only the load-finished callback is overridden, so the ad appears as soon as it is ready
        // rather than at a chosen point in the flow; a failed load falls to the base class's empty
        // handler and shows nothing.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Goes through the isLoaded check in showInterstitialAd rather than calling show
                // directly.
                showInterstitialAd();
            }
        });

        // MODE_PRIVATE keeps the file private to this app; any other code in the app that opens
        // "MyPrefs" gets the same file and sees the same counter.
        pref = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // The default of 0 is returned when the key has never been written, for example on a fresh
        // install or after the app's data is cleared.
        flagvalue = pref.getInt("flag", 0);
        // The stored value climbs by one per creation of this activity: a first launch reads 0
        // and writes 1.
        ++flagvalue;
        // A fresh editor batches the change until commit is called.
        edit = pref.edit();
        edit.putInt("flag", flagvalue);
        // commit writes synchronously on the main thread and returns a success flag that is not
        // checked here; the new count is stored before the list is built.
        edit.commit();

        // Looks up the question view in the activity layout; the click handler later replaces this
        // reference with the dialog's own view.
        interivewQues=findViewById(R.id.interview_ques);

        // getInstance returns the shared default database object, so repeated creations of this
        // activity reuse it.
        database=FirebaseDatabase.getInstance();
        firebaseAuth=FirebaseAuth.getInstance();
        // getUid reads the id of whoever is signed in at this moment; the value is not refreshed
        // later in this activity's life.
        uid=firebaseAuth.getUid();
        // Builds the path users/<uid>/userprogress/interview. With a uid of "abc", a tap on the
        // first row writes to users/abc/userprogress/interview/0.
        ref=database.getReference("users/"+uid).child("userprogress").child("interview");

        // This ArrayAdapter constructor puts each string into a TextView, so the root of
        // listview_interview must itself be a TextView, or the adapter throws when it creates a
        // row.
        ArrayAdapter<String> interviewAdapter = new ArrayAdapter<String>(this, R.layout.listview_interview, interviewArray);

        // The list view comes from the activity layout; row order matches interviewArray index
        // order.
        ListView itemlist=findViewById(R.id.list_interview);
        // From here the list shows all 100 labels, each as one row.
        itemlist.setAdapter(interviewAdapter);

        // Each tap runs the same sequence: inflate a fresh dialog layout, record progress, fill
        // the two text views, then show. A new dialog is built per tap, so nothing carries over
        // from one tap to the next.
        itemlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The builder is tied to the activity, so the dialog uses the activity's context
                // and theme.
                AlertDialog.Builder builder=new AlertDialog.Builder(Interview.this);
                LayoutInflater inflater=getLayoutInflater();
                // Inflated with no parent because the dialog supplies the container once setView
                // is called; the views found below belong only to this dialog.
                View viewdialog=inflater.inflate(R.layout.dialog_interview,null);
                interivewQues=viewdialog.findViewById(R.id.interview_ques);
                // Both lookups target the freshly inflated view, so text set below cannot leak
                // into an earlier dialog or into the activity layout.
                interviewAns=viewdialog.findViewById(R.id.interview_ans);

                // position is the zero-based row index. Case n records "n" and loads q(n+1) and
                // a(n+1); tapping the fifth row gives position 4, writes child "4" and shows q5
                // and a5. A position with no matching case writes nothing and shows the dialog
                // with whatever text its layout defines.
                switch (position){
                    case 0:
                        // String.valueOf turns the index into the child key, so keys run from "0"
                        // to "99" rather than matching the question numbers shown in the list.
                        interviewProgress(String.valueOf(position));
                        // setText with a resource id looks the string up through the activity's
                        // resources, so translated resource files would be picked up here.
                        interivewQues.setText(R.string.q1);
                        interviewAns.setText(R.string.a1);
                        break;
                    // Every following case repeats this pattern with the index shifted by one.
                    // Progress is recorded while the dialog is still being built, before the user
                    // reads or confirms anything.
                    case 1:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q2);
                        interviewAns.setText(R.string.a2);
                        break;
                    case 2:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q3);
                        interviewAns.setText(R.string.a3);
                        break;
                    case 3:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q4);
                        interviewAns.setText(R.string.a4);
                        break;
                    case 4:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q5);
                        interviewAns.setText(R.string.a5);
                        break;
                    case 5:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q6);
                        interviewAns.setText(R.string.a6);
                        break;
                    case 6:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q7);
                        interviewAns.setText(R.string.a7);
                        break;
                    case 7:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q8);
                        interviewAns.setText(R.string.a8);
                        break;
                    case 8:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q9);
                        interviewAns.setText(R.string.a9);
                        break;
                    case 9:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q10);
                        interviewAns.setText(R.string.a10);
                        break;
                    // Two-digit indices follow the same rule: position 10 writes child key "10"
                    // and shows q11 and a11.
                    case 10:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q11);
                        interviewAns.setText(R.string.a11);
                        break;
                    case 11:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q12);
                        interviewAns.setText(R.string.a12);
                        break;
                    case 12:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q13);
                        interviewAns.setText(R.string.a13);
                        break;
                    case 13:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q14);
                        interviewAns.setText(R.string.a14);
                        break;
                    case 14:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q15);
                        interviewAns.setText(R.string.a15);
                        break;
                    case 15:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q16);
                        interviewAns.setText(R.string.a16);
                        break;
                    case 16:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q17);
                        interviewAns.setText(R.string.a17);
                        break;
                    case 17:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q18);
                        interviewAns.setText(R.string.a18);
                        break;
                    case 18:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q19);
                        interviewAns.setText(R.string.a19);
                        break;
                    case 19:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q20);
                        interviewAns.setText(R.string.a20);
                        break;
                    case 20:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q21);
                        interviewAns.setText(R.string.a21);
                        break;
                    case 21:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q22);
                        interviewAns.setText(R.string.a22);
                        break;
                    case 22:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q23);
                        interviewAns.setText(R.string.a23);
                        break;
                    case 23:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q24);
                        interviewAns.setText(R.string.a24);
                        break;
                    case 24:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q25);
                        interviewAns.setText(R.string.a25);
                        break;
                    case 25:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q26);
                        interviewAns.setText(R.string.a26);
                        break;
                    case 26:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q27);
                        interviewAns.setText(R.string.a27);
                        break;
                    case 27:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q28);
                        interviewAns.setText(R.string.a28);
                        break;
                    case 28:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q29);
                        interviewAns.setText(R.string.a29);
                        break;
                    case 29:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q30);
                        interviewAns.setText(R.string.a30);
                        break;
                    case 30:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q31);
                        interviewAns.setText(R.string.a31);
                        break;
                    case 31:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q32);
                        interviewAns.setText(R.string.a32);
                        break;
                    case 32:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q33);
                        interviewAns.setText(R.string.a33);
                        break;
                    case 33:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q34);
                        interviewAns.setText(R.string.a34);
                        break;
                    case 34:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q35);
                        interviewAns.setText(R.string.a35);
                        break;
                    case 35:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q36);
                        interviewAns.setText(R.string.a36);
                        break;
                    case 36:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q37);
                        interviewAns.setText(R.string.a37);
                        break;
                    case 37:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q38);
                        interviewAns.setText(R.string.a38);
                        break;
                    case 38:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q39);
                        interviewAns.setText(R.string.a39);
                        break;
                    case 39:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q40);
                        interviewAns.setText(R.string.a40);
                        break;
                    case 40:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q41);
                        interviewAns.setText(R.string.a41);
                        break;
                    case 41:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q42);
                        interviewAns.setText(R.string.a42);
                        break;
                    case 42:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q43);
                        interviewAns.setText(R.string.a43);
                        break;
                    case 43:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q44);
                        interviewAns.setText(R.string.a44);
                        break;
                    case 44:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q45);
                        interviewAns.setText(R.string.a45);
                        break;
                    case 45:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q46);
                        interviewAns.setText(R.string.a46);
                        break;
                    case 46:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q47);
                        interviewAns.setText(R.string.a47);
                        break;
                    case 47:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q48);
                        interviewAns.setText(R.string.a48);
                        break;
                    case 48:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q49);
                        interviewAns.setText(R.string.a49);
                        break;
                    case 49:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q50);
                        interviewAns.setText(R.string.a50);
                        break;
                    case 50:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q51);
                        interviewAns.setText(R.string.a51);
                        break;
                    case 51:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q52);
                        interviewAns.setText(R.string.a52);
                        break;
                    case 52:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q53);
                        interviewAns.setText(R.string.a53);
                        break;
                    case 53:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q54);
                        interviewAns.setText(R.string.a54);
                        break;
                    case 54:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q55);
                        interviewAns.setText(R.string.a55);
                        break;
                    case 55:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q56);
                        interviewAns.setText(R.string.a56);
                        break;
                    case 56:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q57);
                        interviewAns.setText(R.string.a57);
                        break;
                    case 57:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q58);
                        interviewAns.setText(R.string.a58);
                        break;
                    case 58:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q59);
                        interviewAns.setText(R.string.a59);
                        break;
                    case 59:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q60);
                        interviewAns.setText(R.string.a60);
                        break;
                    case 60:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q61);
                        interviewAns.setText(R.string.a61);
                        break;
                    case 61:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q62);
                        interviewAns.setText(R.string.a62);
                        break;
                    case 62:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q63);
                        interviewAns.setText(R.string.a63);
                        break;
                    case 63:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q64);
                        interviewAns.setText(R.string.a64);
                        break;
                    case 64:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q65);
                        interviewAns.setText(R.string.a65);
                        break;
                    case 65:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q66);
                        interviewAns.setText(R.string.a66);
                        break;
                    case 66:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q67);
                        interviewAns.setText(R.string.a67);
                        break;
                    case 67:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q68);
                        interviewAns.setText(R.string.a68);
                        break;
                    case 68:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q69);
                        interviewAns.setText(R.string.a69);
                        break;
                    case 69:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q70);
                        interviewAns.setText(R.string.a70);
                        break;
                    case 70:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q71);
                        interviewAns.setText(R.string.a71);
                        break;
                    case 71:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q72);
                        interviewAns.setText(R.string.a72);
                        break;
                    case 72:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q73);
                        interviewAns.setText(R.string.a73);
                        break;
                    case 73:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q74);
                        interviewAns.setText(R.string.a74);
                        break;
                    case 74:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q75);
                        interviewAns.setText(R.string.a75);
                        break;
                    case 75:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q76);
                        interviewAns.setText(R.string.a76);
                        break;
                    case 76:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q77);
                        interviewAns.setText(R.string.a77);
                        break;
                    case 77:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q78);
                        interviewAns.setText(R.string.a78);
                        break;
                    case 78:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q79);
                        interviewAns.setText(R.string.a79);
                        break;
                    case 79:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q80);
                        interviewAns.setText(R.string.a80);
                        break;
                    case 80:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q81);
                        interviewAns.setText(R.string.a81);
                        break;
                    case 81:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q82);
                        interviewAns.setText(R.string.a82);
                        break;
                    case 82:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q83);
                        interviewAns.setText(R.string.a83);
                        break;
                    case 83:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q84);
                        interviewAns.setText(R.string.a84);
                        break;
                    case 84:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q85);
                        interviewAns.setText(R.string.a85);
                        break;
                    case 85:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q86);
                        interviewAns.setText(R.string.a86);
                        break;
                    case 86:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q87);
                        interviewAns.setText(R.string.a87);
                        break;
                    case 87:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q88);
                        interviewAns.setText(R.string.a88);
                        break;
                    case 88:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q89);
                        interviewAns.setText(R.string.a89);
                        break;
                    case 89:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q90);
                        interviewAns.setText(R.string.a90);
                        break;
                    case 90:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q91);
                        interviewAns.setText(R.string.a91);
                        break;
                    case 91:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q92);
                        interviewAns.setText(R.string.a92);
                        break;
                    case 92:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q93);
                        interviewAns.setText(R.string.a93);
                        break;
                    case 93:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q94);
                        interviewAns.setText(R.string.a94);
                        break;
                    case 94:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q95);
                        interviewAns.setText(R.string.a95);
                        break;
                    case 95:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q96);
                        interviewAns.setText(R.string.a96);
                        break;
                    case 96:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q97);
                        interviewAns.setText(R.string.a97);
                        break;
                    case 97:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q98);
                        interviewAns.setText(R.string.a98);
                        break;
                    case 98:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q99);
                        interviewAns.setText(R.string.a99);
                        break;
                    // The last case; interviewArray holds 100 entries, so 99 is the highest
                    // position the list can report.
                    case 99:
                        interviewProgress(String.valueOf(position));
                        interivewQues.setText(R.string.q100);
                        interviewAns.setText(R.string.a100);
                        break;

                }

                // The empty listener still leaves the button with the dialog's default behaviour
                // of dismissing itself; nothing else runs on confirm.
                builder.setPositiveButton("Got it", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                // The view is attached after its texts are set, so the dialog opens already filled
                // in.
                builder.setView(viewdialog);
                AlertDialog dialog=builder.create();
                // Closing the dialog by the button, the back key or a tap outside changes nothing
                // further, because the progress write was already issued above.
                dialog.show();

            }
        });
    }
    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
    /**
     * Shows the interstitial only when it reports itself loaded. It is called from onAdLoaded,
     * where the check normally passes; a call with no ad ready does nothing.
     */
    private void showInterstitialAd(){
        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }
    }
    /**
     * Marks a question as opened by writing the integer 1 to ref/<ques>, replacing any value
     * already there. Tapping the same row again stores the same value under the same key, so there
     * is one entry per opened question; keys written from the click handler run from "0" to "99".
     */
    public void interviewProgress(String ques){
       try {
           // setValue queues the write and returns a Task that is not observed here, so failures
           // reported later by the server, such as permission denials, never reach this catch.
           // Only exceptions thrown during the call itself, such as one for an invalid key, do.
           ref.child(ques).setValue(1);
       }catch (Exception exp){
           // The failure is only printed; the caller goes on to fill in and show the dialog
           // regardless.
           exp.printStackTrace();
       }
    }


}
