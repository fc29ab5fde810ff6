/*
 * Binds the Facebook friends list into a RecyclerView using the same buddyitem row as the buddy
 * list. Each row shows a name, an online or playing badge, an avatar and an action button.
 * inviteMode is fixed at construction. In invite mode taps go to a Private_Table host to send an
 * invite or show a profile. Otherwise the button closes Home's buddy dialog if the host is Home
 * and starts BettingActivity as a challenge, and a row tap opens Home's opponent profile dialog.
 * Each ViewHolder looks its views up once and is reused by RecyclerView.
 */
package com.calmeza.ninetani.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calmeza.ninetani.Extras.BettingActivity;
import com.calmeza.ninetani.Home.Home;
import com.calmeza.ninetani.Models.BuddyModel;
import com.calmeza.ninetani.PlayerModules.Private_Table;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.Utils.MyPlayer;

import java.util.ArrayList;

public class FbFriendsRecyclerAdapter extends RecyclerView.Adapter<FbFriendsRecyclerAdapter.ViewHolder> {
    Context context;
    /**
     * Never changes after the constructor, so every row of one adapter follows the same mode.
     */
    Boolean inviteMode = false;
    ArrayList<BuddyModel> friends;
    Boolean playSound = true;

    public FbFriendsRecyclerAdapter(Context context, ArrayList<BuddyModel> players, Boolean playSound, Boolean inviteMode) {
        this.friends = players;
        this.context = context;
        this.playSound = playSound;
        this.inviteMode = inviteMode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row its layout params and
        // leaves attaching to RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.buddyitem, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // In invite mode the button shows the invite image and sends an invite instead of
        // opening a bet.
        if (inviteMode) {
            holder.challengeImage.setBackground(context.getResources().getDrawable(R.mipmap.invitebtn));
        }
        holder.nameText.setText(friends.get(position).Name);
        // An exception while choosing the badges is printed and swallowed. The recycled holder
        // then keeps its earlier badge visibility while the rest of the row still binds.
        try {
            // Playing wins over online. Hide_Online or offline hides both badges. The non-short-circuit
            // & reads all three fields every time.
            if (friends.get(position).isOnline & friends.get(position).isPlaying & !friends.get(position).Hide_Online) {
                holder.onlineLayout.setVisibility(View.GONE);
                holder.playingLayout.setVisibility(View.VISIBLE);
            } else if (friends.get(position).isOnline & !friends.get(position).Hide_Online) {
                holder.onlineLayout.setVisibility(View.VISIBLE);
                holder.playingLayout.setVisibility(View.GONE);
            } else {
                holder.onlineLayout.setVisibility(View.GONE);
                holder.playingLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The prefix test is case-sensitive. "av2" is loaded as the bundled drawable
        // "drawable/av2", and any other value, such as a profile picture URL, goes to Glide.
        if (friends.get(position).ImageUrl.startsWith("av")) {
            loadImageDrawable(friends.get(position).ImageUrl, holder.profile);
        } else {
            Glide.with(context).load(friends.get(position).ImageUrl).apply(new RequestOptions().placeholder(R.mipmap.userpicdefault)).into(holder.profile);
        }
        holder.challengeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clicksound();
                // Invite mode requires the host to be a Private_Table, or the cast throws.
                if (inviteMode) {
                    ((Private_Table) context).sendInviteNotification(friends.get(position));
                } else {
                    // When the host is Home, its buddy dialog is closed before the challenge
                    // screen starts.
                    if (context instanceof Home) {
                        ((Home) context).cancelBuddyDialog();
                    }
                    // Starts BettingActivity as a challenge against this friend, passing
                    // isChallenge true with the friend's Id and Coins.
                    Intent intent = new Intent(context, BettingActivity.class);
                    intent.putExtra("isChallenge", true);
                    intent.putExtra("id", friends.get(position).Id);
                    intent.putExtra("coins", friends.get(position).Coins);
                    context.startActivity(intent);
                }
            }
        });
        // Silences the row's system click sound so that it does not play on top of MyPlayer's
        // click.
        holder.itemView.setSoundEffectsEnabled(false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clicksound();
                // Outside invite mode the host must be a Home. The false flag sets this list
                // apart from the buddy list, which passes true.
                if (inviteMode) {
                    ((Private_Table) context).userProfile(friends.get(position), false);
                } else {
                    ((Home) context).showprofiledialogOpp(friends.get(position), false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the size of the shared list directly, so whoever edits friends must notify the
        // adapter afterwards.
        return friends.size();
    }

    // Provide a reference to the views for each data item
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View layout;
        private TextView nameText;
        private ImageView profile, challengeImage;
        RelativeLayout onlineLayout, playingLayout;

        /**
         * Finds the row's child views once, so each rebind only updates their contents.
         */
        public ViewHolder(View v) {
            super(v);
            layout = v;
            nameText = layout.findViewById(R.id.nameofuser);
            challengeImage = layout.findViewById(R.id.challenge);
            profile = layout.findViewById(R.id.profilepic1);
            onlineLayout = layout.findViewById(R.id.onlinelayout);
            playingLayout = layout.findViewById(R.id.playinglayout);
        }

    }


    /**
     * Creates a new MyPlayer for each tap, and only when playSound was true at construction.
     */
    private void clicksound() {
        if (playSound) {
            MyPlayer player = new MyPlayer();
            player.PlayMusic(context, "click");
        }
    }

    /**
     * Looks up the lowercased name as "drawable/<name>" in this package, so "AV1" finds av1.
     * getIdentifier yields 0 for a name with no matching drawable.
     */
    private void loadImageDrawable(String imgName, ImageView imageView) {
        int id = context.getResources().getIdentifier("drawable/" + imgName.toLowerCase(), null, context.getPackageName());
        imageView.setImageResource(id);
    }

}
