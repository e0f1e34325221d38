/* Stand-in for Firebase Auth: an in-memory sign-in service that accepts Google ID tokens (unsigned JWTs). */
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class FirebaseAuth {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final Set<String> knownUids = new HashSet<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /** Succeeds for a credential whose ID token carries a readable payload with a "sub"; fails otherwise. */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        JSONObject payload = credential == null ? null : readIdToken(credential.idToken);
        if (payload == null) {
            source.setException(new IllegalArgumentException("The supplied auth credential is malformed"));
            return source.getTask();
        }
        String sub = payload.optString("sub");
        String uid = UUID.nameUUIDFromBytes(("google.com:" + sub).getBytes(UTF_8)).toString().replace("-", "");
        currentUser = new FirebaseUser(uid, text(payload, "name"), text(payload, "email"), text(payload, "picture"));
        boolean isNew = knownUids.add(uid);
        source.setResult(new AuthResult(currentUser, new AdditionalUserInfo(isNew)));
        return source.getTask();
    }

    /** The JSON payload of "header.payload.signature", or null when it cannot be read or has no "sub". */
    private static JSONObject readIdToken(String idToken) {
        if (idToken == null) {
            return null;
        }
        String[] parts = idToken.split("\\.", -1);
        if (parts.length < 2) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            JSONObject payload = new JSONObject(new String(bytes, UTF_8));
            return text(payload, "sub") == null ? null : payload;
        } catch (Exception e) {
            return null;
        }
    }

    private static String text(JSONObject json, String key) {
        if (!json.has(key) || json.isNull(key)) {
            return null;
        }
        String value = json.optString(key);
        return value.isEmpty() ? null : value;
    }
}
