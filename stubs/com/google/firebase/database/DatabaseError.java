// Stand-in for the Firebase Realtime Database's DatabaseError (service not served); the in-memory stand-in
// never fails, so none is ever made.
package com.google.firebase.database;

public class DatabaseError {

    /**
     * There is no getMessage or getCode here, unlike Firebase's DatabaseError.
     */
    private DatabaseError() {
    }
}
