// Stand-in for the Firebase Realtime Database (service not served): one in-memory tree shared by the process.
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        // No FirebaseApp is needed here, unlike Firebase, which throws when the default app is not
        // initialized.
        return INSTANCE;
    }

    /** The reference to the root of the tree. */
    public DatabaseReference getReference() {
        return new DatabaseReference(new String[0]);
    }
}
