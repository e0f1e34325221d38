/*
 * Stores one flag in the private "JWP-welcome" preferences file: whether the app is launching for
 * the first time. isFirstTimeLaunch returns true until setFirstTimeLaunch saves a value, which
 * commit() writes synchronously.
 */
package com.branevia.javawebprogramming;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {

    int PRIVATE_MODE = Context.MODE_PRIVATE;
    Context _context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    private static final String PREF_NAME = "JWP-welcome";

    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    public PrefManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

}
