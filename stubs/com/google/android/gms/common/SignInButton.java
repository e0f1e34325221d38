// Stand-in for Google Play services' com.google.android.gms.common.SignInButton: a plain button
// that reads "Sign in with Google" when the layout gives it no text.
package com.google.android.gms.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The real SignInButton is a FrameLayout, not a Button.
 */
public class SignInButton extends Button {

    public SignInButton(Context context) {
        this(context, null);
    }

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (TextUtils.isEmpty(getText())) {
            setText("Sign in with Google");
        }
    }
}
