package com.calmeza.ninetani.ChatUtils;

import android.content.Context;

import com.calmeza.ninetani.Chats.ChatModel;

public interface ChatContract {

    interface Interactor {
        void sendMessageToFirebaseUser(Context context, ChatModel chat, String senderRoom);

        void getMessageFromFirebaseUser(String senderRoom, String receiverRoom);
    }

    interface OnSendMessageListener {
    }

    interface OnGetMessagesListener {
        void onGetMessagesSuccess(ChatModel chat);
    }
}
