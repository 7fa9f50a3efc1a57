/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no
 * registry here serves. Values come from a local JSON tree: the file named by the system property
 * "firebase.database.json", else firebase-database.json in the working directory.
 */
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    public boolean exists() {
        return value != null && !value.isJsonNull();
    }

    /**
     * A leaf as String, Boolean or Number; null where nothing is stored.
     */
    public Object getValue() {
        if (!exists()) return null;
        // JSON text here; the real SDK gives a Map or List.
        if (!value.isJsonPrimitive()) return value.toString();
        JsonPrimitive primitive = value.getAsJsonPrimitive();
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (primitive.isNumber()) return primitive.getAsNumber();
        return primitive.getAsString();
    }
}
