// Stand-in for Google Play services' com.google.android.gms.auth.api.Auth: a plain sign-in service
// with no Google servers behind it.
//
// getSignInIntent(client) returns the account chooser's request: an Intent with action
// "com.google.android.gms.auth.GOOGLE_SIGN_IN" and extras
//   "idTokenClientId" (String)  the client id given to requestIdToken, only when one was requested
//   "emailRequested"  (boolean) whether requestEmail was called (if not, no email is handed out)
// No activity here handles it; whoever plays the person holding the phone answers it.
//
// getSignInResultFromIntent(data) reads the chosen account from the chooser's result intent:
//   "displayName" (String)  the account's name
//   "email"       (String)  the account's email address; required
//   "photoUrl"    (String)  the account's photo URL; optional
// No data or no email gives a failed result (status code 12501, sign-in cancelled) with no
// account; otherwise a success. The account carries an ID token only when the options asked for
// one: an unsigned JWT, base64url (no padding) of {"alg":"none","typ":"JWT"}, ".", base64url of
// {"iss":"accounts.google.com","aud":<client id>,"sub":<name-based UUID of the lower-cased email>,
// "email":...,"name":...,"picture":<photo URL, only if given>}, and "." (empty signature).
package com.google.android.gms.auth.api;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.Locale;
import java.util.UUID;

public final class Auth {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_ID_TOKEN_CLIENT_ID = "idTokenClientId";
    public static final String EXTRA_EMAIL_REQUESTED = "emailRequested";
    public static final String EXTRA_DISPLAY_NAME = "displayName";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_PHOTO_URL = "photoUrl";

    /** Status code of a sign-in the person backed out of. */
    public static final int SIGN_IN_CANCELLED = 12501;

    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API");

    public static final GoogleSignInApi GoogleSignInApi = new SignInService();

    private Auth() {
    }

    private static final class SignInService implements GoogleSignInApi {

        private static final Charset UTF_8 = Charset.forName("UTF-8");

        // The options of the last sign-in request; the chooser's answer is read against them.
        private GoogleSignInOptions lastRequest;

        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            GoogleSignInOptions options = client.getApiOptions(GOOGLE_SIGN_IN_API);
            if (options == null) {
                options = GoogleSignInOptions.DEFAULT_SIGN_IN;
            }
            lastRequest = options;
            Intent intent = new Intent(ACTION_SIGN_IN);
            if (options.getIdTokenClientId() != null) {
                intent.putExtra(EXTRA_ID_TOKEN_CLIENT_ID, options.getIdTokenClientId());
            }
            intent.putExtra(EXTRA_EMAIL_REQUESTED, options.isEmailRequested());
            return intent;
        }

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
            if (TextUtils.isEmpty(email)) {
                return new GoogleSignInResult(null, new Status(SIGN_IN_CANCELLED, "Sign-in cancelled"));
            }
            String displayName = data.getStringExtra(EXTRA_DISPLAY_NAME);
            String photo = data.getStringExtra(EXTRA_PHOTO_URL);
            Uri photoUrl = TextUtils.isEmpty(photo) ? null : Uri.parse(photo);

            String clientId;
            boolean emailRequested;
            if (lastRequest != null) {
                clientId = lastRequest.getIdTokenClientId();
                emailRequested = lastRequest.isEmailRequested();
            } else {
                // The request was made before this process started; trust the answer's copy.
                clientId = data.getStringExtra(EXTRA_ID_TOKEN_CLIENT_ID);
                emailRequested = data.getBooleanExtra(EXTRA_EMAIL_REQUESTED, true);
            }

            String shownEmail = emailRequested ? email : null;
            String idToken = clientId == null ? null
                    : buildIdToken(clientId, email, shownEmail, displayName, photo);
            GoogleSignInAccount account = new GoogleSignInAccount(idToken, displayName, shownEmail, photoUrl);
            return new GoogleSignInResult(account, new Status(CommonStatusCodes.SUCCESS));
        }

        @Override
        public PendingResult<Status> signOut(GoogleApiClient client) {
            lastRequest = null;
            return new PendingResult<>(new Status(CommonStatusCodes.SUCCESS));
        }

        private static String buildIdToken(String clientId, String accountEmail, String email,
                                           String name, String photo) {
            // Google's sub is the account's numeric ID; here it is a version 3 (MD5) UUID of the
            // lower-cased email, so emails differing only in case share one sub.
            String sub = UUID.nameUUIDFromBytes(accountEmail.toLowerCase(Locale.ROOT).getBytes(UTF_8)).toString();
            JSONObject payload = new JSONObject();
            try {
                payload.put("iss", "accounts.google.com");
                payload.put("aud", clientId);
                payload.put("sub", sub);
                payload.put("email", email);
                payload.put("name", name);
                if (!TextUtils.isEmpty(photo)) {
                    payload.put("picture", photo);
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            // Google signs its ID tokens with RS256; this one is unsigned, so any verifier that
            // checks signatures rejects it.
            return encode("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + encode(payload.toString()) + ".";
        }

        private static String encode(String json) {
            return Base64.encodeToString(json.getBytes(UTF_8),
                    Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        }
    }
}
