// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInResult:
// the outcome of the sign-in flow, with the account when it succeeded.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class GoogleSignInResult implements Result {

    private final Status status;
    private final GoogleSignInAccount account;

    public GoogleSignInResult(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return status.isSuccess();
    }

    /** The chosen account, or null when sign-in did not succeed. */
    public GoogleSignInAccount getSignInAccount() {
        return account;
    }
}
