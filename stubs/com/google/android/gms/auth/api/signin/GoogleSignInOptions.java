// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInOptions:
// records whether an ID token (and for which client id) and the email address are requested.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false);

    private final String idTokenClientId;
    private final boolean emailRequested;

    private GoogleSignInOptions(String idTokenClientId, boolean emailRequested) {
        this.idTokenClientId = idTokenClientId;
        this.emailRequested = emailRequested;
    }

    /** The client id given to requestIdToken, or null when no ID token is requested. */
    public String getIdTokenClientId() {
        return idTokenClientId;
    }

    public boolean isEmailRequested() {
        return emailRequested;
    }

    /**
     * Unlike the real Builder, lacks requestProfile, requestScopes and a no-argument constructor.
     */
    public static final class Builder {

        private String idTokenClientId;
        private boolean emailRequested;

        public Builder(GoogleSignInOptions options) {
            this.idTokenClientId = options.idTokenClientId;
            this.emailRequested = options.emailRequested;
        }

        public Builder requestIdToken(String serverClientId) {
            this.idTokenClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            this.emailRequested = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(idTokenClientId, emailRequested);
        }
    }
}
