/* Stand-in for the Firebase Realtime Database DatabaseError; the in-memory database never raises one. */
package com.google.firebase.database;

public class DatabaseError {

    DatabaseError() {
    }
}
