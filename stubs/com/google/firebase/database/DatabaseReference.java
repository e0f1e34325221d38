/* Stand-in for the Firebase Realtime Database DatabaseReference: one node of the in-memory tree. */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference extends Query {

    DatabaseReference(String path) {
        super(path);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(FirebaseDatabase.normalize(path + "/" + pathString));
    }

    /** Stores a String, Boolean or number here (whole numbers read back as Long); null deletes. */
    public Task<Void> setValue(Object value) {
        FirebaseDatabase.write(path, value);
        return Tasks.forResult(null);
    }
}
