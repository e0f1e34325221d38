/* Stand-in for the Firebase Realtime Database Query: a location whose children are always in key order. */
package com.google.firebase.database;

public class Query {

    final String path;

    Query(String path) {
        this.path = path;
    }

    /** Children are always kept in key order, so this is the same location. */
    public Query orderByKey() {
        return new Query(path);
    }

    /** Delivers the current snapshot on the main thread, then again after every write at, above or below this path. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        FirebaseDatabase.listen(path, listener);
        return listener;
    }

    /** Stops the listener added here: it gets no further snapshot, not even one already on its way. */
    public void removeEventListener(ValueEventListener listener) {
        FirebaseDatabase.unlisten(path, listener);
    }
}
