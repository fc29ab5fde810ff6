// Stand-in for Cloud Firestore's CollectionReference: a Query over the documents directly under a path.
package com.google.firebase.firestore;

public class CollectionReference extends Query {

    CollectionReference(String path) {
        super(path);
    }

    public DocumentReference document(String documentPath) {
        // checkPath does not count segments, so a documentPath that lands on a collection is not
        // rejected as the real SDK rejects it.
        return new DocumentReference(path + "/" + FirebaseFirestore.checkPath(documentPath));
    }
}
