/*
 * Shows a game session's chat messages in a RecyclerView, choosing a left or right layout per
 * message. getItemViewType compares each message's senderUid with Globals.senderfirebaseid, and
 * onCreateViewHolder inflates the matching holder. onBindViewHolder repeats the same comparison to
 * pick which configure method fills that holder. The list passed in is held directly and grown
 * through add, which notifies only the new row. A bind that throws shows a blocking error dialog.
 */
package com.calmeza.ninetani.Chats;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeza.ninetani.Globals;
import com.calmeza.ninetani.R;

import java.util.List;

/**
 * RecyclerView.Adapter - for handling ChatList messages
 */

public class ChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = ChatRecyclerAdapter.class.getSimpleName();

    // View type for messages whose sender is not Globals.senderfirebaseid
    private static final int VIEW_TYPE_RECEIVED = 1;

    // View type for messages sent by Globals.senderfirebaseid
    private static final int VIEW_TYPE_SENT = 2;

    Context context;


    private String imgUrl = "";


    /**
     * The caller's list object itself, not a copy, so both sides see the same entries.
     */
    private List<ChatModel> mChats;

    public ChatRecyclerAdapter(List<ChatModel> modellist, Context context,
                               String imgUrl) {
        mChats = modellist;
        this.context = context;
        this.imgUrl = imgUrl;

    }

    /**
     * Appending and then notifying index size - 1 lets RecyclerView bind only the new row; with
     * three messages already shown, the new one is reported at position 3.
     */
    public void add(ChatModel chatModel) {
        mChats.add(chatModel);
        notifyItemInserted(mChats.size() - 1);
    }


    /**
     * Holder for the right-hand layout; only the message text is bound.
     */
    static class SentChatViewHolder extends RecyclerView.ViewHolder {

        private TextView txtChatMessage;

        public SentChatViewHolder(View itemView) {
            super(itemView);
            txtChatMessage = itemView.findViewById(R.id.txt_msg);
        }
    }

    static class ReceivedChatViewHolder extends RecyclerView.ViewHolder {

        private TextView txtChatMessage, timeText, dateText, timeText2;
        private ImageView messageimage, userprofile;
        LinearLayout textLayout;

        public ReceivedChatViewHolder(View itemView) {
            super(itemView);
            txtChatMessage = itemView.findViewById(R.id.txt_msg);
            userprofile = itemView.findViewById(R.id.profilelittle);

            textLayout = itemView.findViewById(R.id.texlayout);


        }
    }

    /**
     * Returns null for any view type other than 1 or 2, but getItemViewType only produces those
     * two.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case VIEW_TYPE_RECEIVED:
                viewHolder = new ReceivedChatViewHolder(inflater.inflate(R.layout.item_chat_left, parent, false));
                break;
            case VIEW_TYPE_SENT:
                viewHolder = new SentChatViewHolder(inflater.inflate(R.layout.item_chat_right, parent, false));
                break;
        }

        return viewHolder;
    }

    /**
     * The casts below hold only because this test gives the same answer as getItemViewType for the
     * same position; changing one without the other causes a ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // the sender id decides which layout the message uses
        if (!TextUtils.equals(mChats.get(position).senderUid, Globals.senderfirebaseid)) {
            configureReceivedChatViewHolder((ReceivedChatViewHolder) holder, position);
        } else {
            configureSentChatViewHolder((SentChatViewHolder) holder, position);
        }

    }

    /**
     * Any exception while binding is printed and then reported with showErrorDialog.
     */
    private void configureReceivedChatViewHolder(ReceivedChatViewHolder receivedChatViewHolder, int position) {
        try {
            ChatModel chat = mChats.get(position);


            if (imgUrl != null) {
                if (imgUrl.equalsIgnoreCase("")) {

                }
            }

            // A null or empty message skips the update, so the holder keeps whatever text and
            // visibility it already had.
            if (chat.getMessage() != null) {
                if (!chat.message.isEmpty()) {
                    receivedChatViewHolder.txtChatMessage.setText(chat.message);
                    receivedChatViewHolder.textLayout.setVisibility(View.VISIBLE);

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            showErrorDialog();
        }

    }

    /**
     * Unlike the received path, a failure here shows the dialog without printing the stack trace.
     */
    private void configureSentChatViewHolder(SentChatViewHolder sentChatViewHolder, int position) {
        try {
            ChatModel chat = mChats.get(position);
            if (chat.getMessage() != null) {
                if (!chat.message.isEmpty()) {
                    sentChatViewHolder.txtChatMessage.setText(chat.message);
                }
            }
        } catch (Exception e) {
            showErrorDialog();
        }
    }

    /**
     * A null list counts as zero rows.
     */
    @Override
    public int getItemCount() {
        if (mChats != null) {
            return mChats.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {

        // TextUtils.equals treats two nulls as equal. A null senderUid with a null
        // Globals.senderfirebaseid therefore gives VIEW_TYPE_SENT.
        if (!TextUtils.equals(Globals.senderfirebaseid, mChats.get(position).senderUid)) {
            return VIEW_TYPE_RECEIVED;
        } else {
            return VIEW_TYPE_SENT;
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

    }

    /**
     * Does nothing without a context; otherwise builds a dialog that back presses and outside taps
     * cannot dismiss, only its OK button, and a new dialog appears for every failing bind.
     */
    private void showErrorDialog() {

        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Error!");
            builder.setMessage("Please try again.");

            builder.setCancelable(false);

            builder.setPositiveButton(
                    "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });


            builder.create().show();
        }
    }

}
