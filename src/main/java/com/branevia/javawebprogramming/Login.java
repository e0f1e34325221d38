/*
 * Signs the user in with a Google account through Firebase Authentication and, on a first sign-in,
 * seeds that user's progress record in the Firebase Realtime Database. onCreate sends an already
 * signed-in user on to MainActivity, and otherwise builds the GoogleApiClient that the sign-in
 * button uses to open the Google account chooser through UserSignInMethod. onActivityResult takes
 * the returned account and passes it to FirebaseUserAuth. That method exchanges the account's ID
 * token for a Firebase credential, writes a starting tree under users/<uid> for new accounts, and
 * then opens MainActivity. UserSignOutFunction signs out of both services and puts the widgets
 * back into their signed-out state.
 */
package com.branevia.javawebprogramming;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Login extends AppCompatActivity {

    /**
     * Built in onCreate and shared by UserSignInMethod and UserSignOutFunction, so neither may run
     * before onCreate has finished.
     */
    public GoogleApiClient googleApiClient;
    SignInButton signInButton;
    Button SignOutButton;

    TextView LoginUserName, LoginUserEmail;

    /**
     * Holds the session that FirebaseUserAuth signs into; after sign-in its getUid and
     * getCurrentUser give the new account's key and profile.
     */
    public FirebaseAuth firebaseAuth;

    /**
     * These initializers run once, when the activity instance is created, so thisDate is that
     * moment's day/month/four-digit-year text even if sign-in finishes later.
     */
    SimpleDateFormat currentDate = new SimpleDateFormat("dd/MM/yyyy");
    Date todayDate = new Date();
    String thisDate = currentDate.format(todayDate);

    /**
     * Tags the sign-in request so onActivityResult can tell the Google result apart from any other
     * activity result.
     */
    public static final int RequestSignInCode = 7;
    public static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        FirebaseAuth auth = FirebaseAuth.getInstance();

        // finish() does not return from onCreate, so the view lookups and client setup below still
        // run for this instance before it closes.
        if (auth.getCurrentUser() != null) {
            startActivity(new Intent(Login.this, MainActivity.class));
            finish();
        }

        signInButton = findViewById(R.id.sign_in_button);
        SignOutButton = findViewById(R.id.sign_out_button);
        LoginUserName = findViewById(R.id.login_user_name);
        LoginUserEmail = findViewById(R.id.login_user_email);

        firebaseAuth = FirebaseAuth.getInstance();

        // Requesting the ID token with the web client id is what makes getIdToken return a token
        // that FirebaseUserAuth can turn into a Firebase credential; requestEmail adds the
        // account's address.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(getString(R.string.default_web_client_id)).requestEmail().build();

        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle.
        googleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

            }
        } ).addApi( Auth.GOOGLE_SIGN_IN_API, googleSignInOptions ).build();

        signInButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                UserSignInMethod();

            }
        });

    }

    public void UserSignInMethod(){

        // The chooser's result comes back through onActivityResult with RequestSignInCode.
        Intent AuthIntent =  Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        startActivityForResult(AuthIntent, RequestSignInCode);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with other request codes are ignored, and a cancelled or failed Google sign-in
        // also falls through here with no message.
        if (requestCode == RequestSignInCode){

            GoogleSignInResult googleSignInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data);

            if (googleSignInResult.isSuccess()){

                GoogleSignInAccount googleSignInAccount = googleSignInResult.getSignInAccount();

                FirebaseUserAuth(googleSignInAccount);
            }
        }
    }

    public void FirebaseUserAuth(GoogleSignInAccount googleSignInAccount) {

        // The null second argument is the access token; the Google ID token alone identifies the
        // user to Firebase.
        AuthCredential authCredential = GoogleAuthProvider.getCredential(googleSignInAccount.getIdToken(), null);

        // This toast appears as soon as the credential is sent, before the Firebase outcome is
        // known, so it also shows when sign-in then fails.
        Toast.makeText(Login.this, "Welcome",
                Toast.LENGTH_LONG).show();

        // Registering with the activity scopes the listener to it, so the callback is dropped if
        // the activity stops first.
        firebaseAuth.signInWithCredential(authCredential).addOnCompleteListener(Login.this, new OnCompleteListener<AuthResult>() {

            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {

                if (task.isSuccessful()) {

                    AuthResult result = task.getResult();
                    // Only an account created by this sign-in gets the seed data, so a returning
                    // user's stored progress is never overwritten.
                    if(result.getAdditionalUserInfo().isNewUser()) {

                        String UserUid = firebaseAuth.getUid();

                        // Every write below goes under users/<uid>, the uid of the account that
                        // has just signed in.
                        DatabaseReference mDatabase = FirebaseDatabase.getInstance().getReference("users/" + UserUid);

                        // Each setValue is a separate write to the database rather than one
                        // combined update of the record.
                        mDatabase.child("name").setValue(firebaseAuth.getCurrentUser().getDisplayName());
                        mDatabase.child("email").setValue(firebaseAuth.getCurrentUser().getEmail());
                        mDatabase.child("uid").setValue(firebaseAuth.getCurrentUser().getUid());

                        // Key "0" of the date list holds the day this record was created.
                        mDatabase.child("userprogress").child("date").child("0").setValue(thisDate);

                        // The interview branch starts with a single entry, key "1", set to 0.
                        mDatabase.child("userprogress").child("interview").child("1").setValue(0);

                        // totaljsp gets keys "1" to "25" inclusive, each set to 0.
                        mDatabase.child("userprogress").child("totaljsp").child("1").setValue(0);
                        mDatabase.child("userprogress").child("totaljsp").child("2").setValue(0);
                        mDatabase.child("userprogress").child("totaljsp").child("3").setValue(0);
                        mDatabase.child("userprogress").child("totaljsp").child("4").setValue(0);
                        mDatabase.child("userprogress").child("totaljsp").child("5").setValue(0);
                        mDatabase.child("userprogress").child("totaljsp").child("6").setValue(0);
                        mDatabase.child("userprogress").child("totaljsp").child("7").setValue(0);
                        mDatabase.child("userprogress").child("totaljsp").child("8").setValue(0);
                        mDatabase.child("userprogress").child("totaljsp").child("9").setValue(0);
                        mDatabase.child("userprogress").child("totaljsp").child("10").setValue(0);
                        mDatabase.child("userprogress").child("totaljsp").child("11").setValue(0);
                        mDatabase.child("userprogress").child("totaljsp").child("12").setValue(0);
                        mDatabase.child("userprogress").child("totaljsp").child("13").setValue(0);
                        mDatabase.child("userprogress").child("totaljsp").child("14").setValue(0);
                        mDatabase.child("userprogress").child("totaljsp").child("15").setValue(0);
                        mDatabase.child("userprogress").child("totaljsp").child("16").setValue(0);
                        mDatabase.child("userprogress").child("totaljsp").child("17").setValue(0);
                        mDatabase.child("userprogress").child("totaljsp").child("18").setValue(0);
                        mDatabase.child("userprogress").child("totaljsp").child("19").setValue(0);
                        mDatabase.child("userprogress").child("totaljsp").child("20").setValue(0);
                        mDatabase.child("userprogress").child("totaljsp").child("21").setValue(0);
                        mDatabase.child("userprogress").child("totaljsp").child("22").setValue(0);
                        mDatabase.child("userprogress").child("totaljsp").child("23").setValue(0);
                        mDatabase.child("userprogress").child("totaljsp").child("24").setValue(0);
                        mDatabase.child("userprogress").child("totaljsp").child("25").setValue(0);

                        // totalservlet gets keys "1" to "26" inclusive, one more than totaljsp,
                        // each set to 0.
                        mDatabase.child("userprogress").child("totalservlet").child("1").setValue(0);
                        mDatabase.child("userprogress").child("totalservlet").child("2").setValue(0);
                        mDatabase.child("userprogress").child("totalservlet").child("3").setValue(0);
                        mDatabase.child("userprogress").child("totalservlet").child("4").setValue(0);
                        mDatabase.child("userprogress").child("totalservlet").child("5").setValue(0);
                        mDatabase.child("userprogress").child("totalservlet").child("6").setValue(0);
                        mDatabase.child("userprogress").child("totalservlet").child("7").setValue(0);
                        mDatabase.child("userprogress").child("totalservlet").child("8").setValue(0);
                        mDatabase.child("userprogress").child("totalservlet").child("9").setValue(0);
                        mDatabase.child("userprogress").child("totalservlet").child("10").setValue(0);
                        mDatabase.child("userprogress").child("totalservlet").child("11").setValue(0);
                        mDatabase.child("userprogress").child("totalservlet").child("12").setValue(0);
                        mDatabase.child("userprogress").child("totalservlet").child("13").setValue(0);
                        mDatabase.child("userprogress").child("totalservlet").child("14").setValue(0);
                        mDatabase.child("userprogress").child("totalservlet").child("15").setValue(0);
                        mDatabase.child("userprogress").child("totalservlet").child("16").setValue(0);
                        mDatabase.child("userprogress").child("totalservlet").child("17").setValue(0);
                        mDatabase.child("userprogress").child("totalservlet").child("18").setValue(0);
                        mDatabase.child("userprogress").child("totalservlet").child("19").setValue(0);
                        mDatabase.child("userprogress").child("totalservlet").child("20").setValue(0);
                        mDatabase.child("userprogress").child("totalservlet").child("21").setValue(0);
                        mDatabase.child("userprogress").child("totalservlet").child("22").setValue(0);
                        mDatabase.child("userprogress").child("totalservlet").child("23").setValue(0);
                        mDatabase.child("userprogress").child("totalservlet").child("24").setValue(0);
                        mDatabase.child("userprogress").child("totalservlet").child("25").setValue(0);
                        mDatabase.child("userprogress").child("totalservlet").child("26").setValue(0);

                        // learnjsp holds modules one to six as named keys, each starting at 0.
                        mDatabase.child("userprogress").child("learnjsp").child("moduleone").setValue(0);
                        mDatabase.child("userprogress").child("learnjsp").child("moduletwo").setValue(0);
                        mDatabase.child("userprogress").child("learnjsp").child("modulethree").setValue(0);
                        mDatabase.child("userprogress").child("learnjsp").child("modulefour").setValue(0);
                        mDatabase.child("userprogress").child("learnjsp").child("modulefive").setValue(0);
                        mDatabase.child("userprogress").child("learnjsp").child("modulesix").setValue(0);

                        // learnservlet continues the module numbering from seven to eleven rather
                        // than restarting at one.
                        mDatabase.child("userprogress").child("learnservlet").child("moduleseven").setValue(0);
                        mDatabase.child("userprogress").child("learnservlet").child("moduleeight").setValue(0);
                        mDatabase.child("userprogress").child("learnservlet").child("modulenine").setValue(0);
                        mDatabase.child("userprogress").child("learnservlet").child("moduleten").setValue(0);
                        mDatabase.child("userprogress").child("learnservlet").child("moduleeleven").setValue(0);

                    }

                    // New and returning users both reach MainActivity; finish removes Login so
                    // Back does not return to it.
                    Intent intent = new Intent(Login.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }

                else {

                    // Every failure, whatever its cause, is reported with this same network
                    // message, and the user stays on this screen.
                    Toast.makeText(Login.this, "Something Went Wrong! Check Network Connection",
                            Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Signs out of Firebase first and then out of the Google client; the Google result is not
     * checked before the widgets are reset.
     */
    public void UserSignOutFunction(){

        firebaseAuth.signOut();

        Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(

                new ResultCallback() {
                    @Override
                    public void onResult(@NonNull Result status) {

                    }
                });

        // Hides sign-out, clears the shown name and email, and shows the sign-in button again.
        SignOutButton.setVisibility(View.GONE);

        LoginUserName.setText(null);

        LoginUserEmail.setText(null);

        signInButton.setVisibility(View.VISIBLE);
    }

}
