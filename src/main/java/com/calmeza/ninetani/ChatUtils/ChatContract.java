/*
 * Declares the chat callbacks: an interactor that sends and fetches messages between two user ids,
 * and a listener that receives each fetched message.
 */
package com.calmeza.ninetani.ChatUtils;

import android.content.Context;

import com.calmeza.ninetani.Chats.ChatModel;

public interface ChatContract {

    interface Interactor {
        void sendMessageToFirebaseUser(Context context, ChatModel chat, String userId);

        void getMessageFromFirebaseUser(String userId, String opponentId);
    }

    interface OnSendMessageListener {
    }

    interface OnGetMessagesListener {
        void onGetMessagesSuccess(ChatModel chat);
    }
}
