// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInAccount:
// the account chosen in the sign-in flow (built by Auth.GoogleSignInApi).
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {

    private final String idToken;
    private final String displayName;
    private final String email;
    private final Uri photoUrl;

    /**
     * Public here; the real class offers no public constructor.
     */
    public GoogleSignInAccount(String idToken, String displayName, String email, Uri photoUrl) {
        this.idToken = idToken;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    /** Null unless the sign-in options asked for an ID token (requestIdToken). */
    public String getIdToken() {
        return idToken;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
