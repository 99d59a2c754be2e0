// Part of the local document store that replaces Cloud Firestore (see FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.gson.Gson;

public class DocumentSnapshot {
    private final String json;

    DocumentSnapshot(String json) {
        this.json = json;
    }

    public boolean exists() {
        return json != null;
    }

    /** Maps the document's keys onto the fields of the same name. */
    public <T> T toObject(Class<T> valueType) {
        return exists() ? new Gson().fromJson(json, valueType) : null;
    }
}
