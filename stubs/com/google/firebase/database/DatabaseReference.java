/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no
 * registry here serves. Values come from a local JSON tree: the file named by the system property
 * "firebase.database.json", else firebase-database.json in the working directory.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String child) {
        return new DatabaseReference(path + "/" + child);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        JsonElement node;
        try {
            // Rereads the whole file on each call; the real SDK queries the server.
            node = FirebaseDatabase.readTree();
        } catch (Exception e) {
            handler.post(() -> listener.onCancelled(new DatabaseError("Unable to read the database: " + e.getMessage())));
            return;
        }
        for (String key : path.split("/")) {
            if (key.isEmpty()) continue;
            node = node != null && node.isJsonObject() ? ((JsonObject) node).get(key) : null;
        }
        DataSnapshot snapshot = new DataSnapshot(node);
        handler.post(() -> listener.onDataChange(snapshot));
    }
}
