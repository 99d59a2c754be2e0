// Part of the local document store that replaces Cloud Firestore (see FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DocumentReference {
    private final File file;

    DocumentReference(File file) {
        this.file = file;
    }

    /** Reads the document's file; a missing file gives a snapshot that does not exist. */
    public Task<DocumentSnapshot> get() {
        // The task is already complete here; a Firestore task completes later.
        if (!file.exists())
            return Tasks.forResult(new DocumentSnapshot(null));
        try {
            return Tasks.forResult(new DocumentSnapshot(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
