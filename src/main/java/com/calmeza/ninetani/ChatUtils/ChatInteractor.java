/*
 * Sends chat messages to Firestore and streams them back for one game session, under
 * GameSessions/<Globals.datachild>/Chats/Chats/Chats. sendMessageToFirebaseUser copies a
 * ChatModel's fields into a map and writes it as a document named by the message timestamp.
 * getMessageFromFirebaseUser attaches a snapshot listener to that same collection and hands each
 * added document, rebuilt as a ChatModel, to the get-messages listener. Globals.datachild must
 * already be set when either method runs, because both build the path from it. Failures are
 * printed or dropped and never reach the listeners.
 */
package com.calmeza.ninetani.ChatUtils;

import android.content.Context;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.calmeza.ninetani.Chats.ChatModel;
import com.calmeza.ninetani.Globals;

import java.util.HashMap;
import java.util.Map;

public class ChatInteractor implements ChatContract.Interactor {
    private static final String TAG = "ChatInteractor";

    private ChatContract.OnSendMessageListener mOnSendMessageListener;
    private ChatContract.OnGetMessagesListener mOnGetMessagesListener;
    public String defaultMessage = "Image Recieved";
    private int msgcount = 0;
    private Boolean status;
    public ChatInteractor(ChatContract.OnSendMessageListener onSendMessageListener, ChatContract.OnGetMessagesListener onGetMessagesListener) {
        this.mOnSendMessageListener = onSendMessageListener;
        this.mOnGetMessagesListener = onGetMessagesListener;
    }

    @Override
    public void sendMessageToFirebaseUser(final Context context, final ChatModel chat, final String userId) {
        try {
            // The keys match ChatModel's public field names, so the listener's toObject call can
            // rebuild the same object from the stored document.
            Map<String, Object> map = new HashMap<>();
            map.put("senderUid", chat.senderUid);
            map.put("receiverUid", chat.receiverUid);
            map.put("message", chat.message);
            map.put("timestamp", chat.timestamp);
            map.put("sender_name", chat.sender_name);
            map.put("reciever_name", chat.reciever_name);
            map.put("isEmoji", chat.isEmoji);


            FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
            // The timestamp string is the document id, so set() replaces any earlier message with
            // the same timestamp instead of adding a second one.
            firebaseFirestore.collection("GameSessions").document(Globals.datachild).collection("Chats").document("Chats").collection("Chats").document(chat.timestamp).set(map);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void getMessageFromFirebaseUser(String userId, String opponentId) {
        try {
            FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
            // If the two ids are equal, ignoring case, no listener is attached and nothing is
            // delivered.
            if (!userId.equalsIgnoreCase(opponentId)) {

                // The registration is kept in Globals.datalistener; a second call overwrites that
                // reference with the new listener.
                Globals.datalistener = firebaseFirestore.collection("GameSessions").document(Globals.datachild).collection("Chats").document("Chats").collection("Chats").addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(QuerySnapshot queryDocumentSnapshots, FirebaseFirestoreException e) {
                        if (e != null) {
                            return;
                        }


                        // On the first event Firestore reports every document already in the
                        // collection as ADDED, so the whole chat history is delivered before later
                        // messages.
                        for (DocumentChange documentChange : queryDocumentSnapshots.getDocumentChanges()) {

                            // Only ADDED changes are handled; edits to or removals of stored
                            // messages are not passed on.
                            switch (documentChange.getType()) {
                                case ADDED:

                                    ChatModel chatModel = documentChange.getDocument().toObject(ChatModel.class);

                                    // emoji messages sent by this side are not delivered back to it
                                    if (chatModel.isEmoji & chatModel.senderUid.equalsIgnoreCase(userId)) {

                                    } else {
                                        mOnGetMessagesListener.onGetMessagesSuccess(chatModel);
                                    }

                            }


                        }

                    }
                });


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
