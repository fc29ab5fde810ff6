/*
 * Holds one chat message, which the chat interactor writes to Firestore field by field and
 * rebuilds from documents with toObject.
 */
package com.calmeza.ninetani.Chats;

public class ChatModel {
    public String senderUid;
    public String receiverUid;
    public String message;
    /**
     * Also serves as the message's Firestore document id.
     */
    public String timestamp;
    public String sender_name;
    public String reciever_name;
    public Boolean isEmoji;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Firestore's toObject needs this no-argument constructor to create the object before filling
     * its fields.
     */
    public ChatModel() {
    }

    public ChatModel(String senderUid, String receiverUid, String message, String timestamp, String sender_name, String reciever_name, Boolean isEmoji) {
        this.senderUid = senderUid;
        this.receiverUid = receiverUid;
        this.message = message;
        this.timestamp = timestamp;
        this.sender_name = sender_name;
        this.reciever_name = reciever_name;
        this.isEmoji = isEmoji;
    }


}
