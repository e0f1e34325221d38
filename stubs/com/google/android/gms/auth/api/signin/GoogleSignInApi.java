// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInApi: the
// sign-in service reached through Auth.GoogleSignInApi (see Auth for how intents are read).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * Lacks the real API's silentSignIn and revokeAccess.
 */
public interface GoogleSignInApi {

    Intent getSignInIntent(GoogleApiClient client);

    GoogleSignInResult getSignInResultFromIntent(Intent data);

    PendingResult<Status> signOut(GoogleApiClient client);
}
