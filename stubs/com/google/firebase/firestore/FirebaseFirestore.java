// Replacement for Cloud Firestore (not served by any registry): a local document store, each
// document a JSON file <collection>/<document>.json under the folder named by the system property
// "firestore.dir" (default: "firestore" in the working directory).
package com.google.firebase.firestore;

import java.io.File;

public class FirebaseFirestore {
    private final File root;

    private FirebaseFirestore(File root) {
        this.root = root;
    }

    public static FirebaseFirestore getInstance() {
        return new FirebaseFirestore(new File(System.getProperty("firestore.dir", "firestore")));
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(new File(root, collectionPath));
    }
}
