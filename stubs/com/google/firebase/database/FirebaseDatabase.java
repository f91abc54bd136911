/*
 * Stand-in for the Firebase Realtime Database, which no registry here serves: a small working
 * database held in memory for the life of the process. Its data is one tree of nested maps, read
 * and written through DatabaseReference at slash-separated paths.
 */
package com.google.firebase.database;

import java.util.Map;
import java.util.TreeMap;

public final class FirebaseDatabase {
    private static FirebaseDatabase instance;

    /** The root node; children are kept in key order, as the Realtime Database returns them. */
    final Map<String, Object> root = new TreeMap<>();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, "").child(path);
    }
}
