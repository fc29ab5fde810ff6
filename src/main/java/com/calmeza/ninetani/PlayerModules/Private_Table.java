/*
 * Turns PlayOnlineActivity's opponent search into a private table for the host, while a joiner,
 * who arrives with oppositionId set, goes straight to connectOpponent. The host's findOpponent
 * shows the code and an invite button over the board and listens on its table document;
 * playerJoined then derives the session and opponent from joiningId, creates the host's session
 * document, reads the opponent's profile and connects. The invite dialog lists game buddies and
 * friends, each profile read from Users, and invitations go out as pushes. finish and onDestroy
 * remove the table listener, and finish deletes a table nobody joined.
 */
package com.calmeza.ninetani.PlayerModules;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calmeza.ninetani.Adapters.BuddyRecylerAdapter;
import com.calmeza.ninetani.Adapters.FbFriendsRecyclerAdapter;
import com.calmeza.ninetani.Globals;
import com.calmeza.ninetani.Models.BuddyModel;
import com.calmeza.ninetani.Models.FriendItem;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.Utils.RealmController;
import com.calmeza.ninetani.fcm.FcmNotificationBuilder;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A private table's game for a bet. The host (started by Create_Table with the table's code) waits
 * at Private_Table/{host} with the code shown and may invite friends and game buddies by push.
 * A player joins by the code (Create_Table) or by accepting an invitation (DialogActivity): the
 * joiner writes its joiningId ({id}_{millis}, or {id} when invited) into the table and starts at
 * once on the session {host}_{joiningId}; the host, seeing joiningId change from "create", starts
 * on the same session. From there the game runs as PlayOnlineActivity's with a real opponent.
 */
public class Private_Table extends PlayOnlineActivity {

    /**
     * The table's code from the intent, shown to the host and sent with every invitation.
     */
    String tableCode;
    /**
     * Listens on Private_Table/{userId}; removed when someone joins, when the host leaves early,
     * and in onDestroy.
     */
    ListenerRegistration tableListener;
    /**
     * Replaced with new lists each time the invite dialog opens, so reopening it shows no
     * duplicates.
     */
    ArrayList<BuddyModel> buddyList = new ArrayList<>(), fbFriendList = new ArrayList<>();
    BuddyRecylerAdapter buddyAdapter;
    FbFriendsRecyclerAdapter fbFriendsAdapter;

    /** The host: shows the code and waits until someone joins the table. */
    @Override
    protected void findOpponent() {
        // Reached only by the host, since onCreate calls findOpponent only without an
        // oppositionId; no bot timer is started here.
        tableCode = getIntent().getStringExtra("code");
        View tableView = getLayoutInflater().inflate(R.layout.privatetable_code, null);
        // Added over the game layout rather than replacing it; playerJoined later hides the
        // tablelayout view.
        addContentView(tableView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((TextView) tableView.findViewById(R.id.tablecode)).setText(tableCode);
        tableView.findViewById(R.id.invitebtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInviteDialog();
            }
        });
        statusText.setText("Waiting for a player to join...");
        // The first event carries the table's current state and a join writes a new one;
        // isMatchFound drops events that come after a join was handled.
        tableListener = firestore.collection("Private_Table").document(userId).addSnapshotListener(new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException e) {
                if (e == null && snapshot.exists() && !isMatchFound) {
                    String joiningId = snapshot.getString("joiningId");
                    // "create" means the table is still free; any other value is a joiner.
                    if (joiningId != null && !joiningId.equals("create")) {
                        playerJoined(joiningId);
                    }
                }
            }
        });
    }

    private void playerJoined(String joiningId) {
        // Set first so an event still queued on the listener cannot start a second join.
        isMatchFound = true;
        tableListener.remove();
        // the table is taken: its code no longer finds it
        firestore.collection("Private_Table").document(userId).delete();
        // Example: host h1 and joiningId j2_123 give session h1_j2_123 and opponent j2; an invited
        // joiner's plain id j2 gives h1_j2, the sessionId its invitation carried.
        Globals.datachild = userId + "_" + joiningId;
        oppId = joiningId.split("_")[0];
        // Creates the host's session document with every field PlayOnlineActivity reads or
        // updates, since a Firestore update fails on a document that does not exist; slots start
        // empty and flags false.
        Map<String, Object> data = new HashMap<>();
        data.put("fRequest", "create");
        data.put("connect", false);
        data.put("back", false);
        data.put("killed", false);
        data.put("block", false);
        data.put("cannotMove", false);
        data.put("isChallenge", false);
        for (int i = 1; i <= 9; i++) {
            data.put("goat" + i, "");
        }
        firestore.collection("GameSessions").document(Globals.datachild).collection(userId).document(userId).set(data);
        // connectOpponent runs only after the profile is read, so showOpponent already has the
        // opponent's name and picture.
        firestore.collection("Users").document(oppId).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful() && task.getResult().exists()) {
                    playerTwoName = nonNull(task.getResult().getString("Name"));
                    oppImg = nonNull(task.getResult().getString("ImageUrl"));
                    // the same colours as on the joiner's side, which had both timestamps as extras
                    Long oppTimestamp = task.getResult().getLong("Timestamp");
                    // Example: a stored timestamp of 200 against the opponent's 100 makes
                    // istimeStampgreater true and swaps the two colour images; an absent value on
                    // either side counts as 0.
                    istimeStampgreater = prefs.getLong("timestamp", 0) > (oppTimestamp == null ? 0 : oppTimestamp);
                    if (istimeStampgreater) {
                        ((ImageView) findViewById(R.id.gotipoint)).setImageResource(R.mipmap.goti);
                        ((ImageView) findViewById(R.id.gotipoint2)).setImageResource(R.mipmap.goti2);
                    }
                    findViewById(R.id.tablelayout).setVisibility(View.GONE);
                    connectOpponent();
                }
            }
        });
    }

    // Nobody sets connect at a table: the joiner finds the host waiting, the host starts on seeing the join.
    @Override
    protected void connectOpponent() {
        super.connectOpponent();
        // Without isnotify, the super call registers a listener waiting for connect, which nobody
        // writes at a table, so it is removed and turns start here; an invited joiner with
        // isnotify already started inside the super call, which isGameStarted shows.
        if (!isGameStarted) {
            if (myListener != null) {
                myListener.remove();
            }
            startTurns(userTurn);
        }
    }

    /** Invites a friend or game buddy (a row of the invite dialog) to this table by push. */
    public void sendInviteNotification(BuddyModel buddy) {
        // The sessionId {host}_{buddy} matches the session the host computes when that buddy joins
        // with its plain id, and userTurn(!userTurn) gives the invited player the opposite first
        // turn, so exactly one side starts.
        FcmNotificationBuilder.initialize()
                .senderid(userId)
                .sendername(userName)
                .senderImage(userImg)
                .sessionId(userId + "_" + buddy.Id)
                .randomCode(tableCode)
                .tableInvite(true)
                .receiverFirebaseToken(buddy.FirebaseToken)
                .betcoins(String.valueOf(betgold))
                .userTurn(!userTurn)
                .send();
        Toast.makeText(this, "Invitation sent to " + buddy.Name, Toast.LENGTH_SHORT).show();
    }

    private void showInviteDialog() {
        // Any exception while building the dialog is printed and no dialog is shown.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.friends_dialog, null);
            final RelativeLayout fbTab = view.findViewById(R.id.fbfriends);
            final RelativeLayout buddiesTab = view.findViewById(R.id.buddies);
            final RecyclerView fbFriendsView = view.findViewById(R.id.facebookfriends);
            final RecyclerView buddiesView = view.findViewById(R.id.gamebuddies);
            ((View) view.findViewById(R.id.invitefblink).getParent()).setVisibility(View.GONE);
            fbFriendsView.setLayoutManager(new LinearLayoutManager(this));
            buddiesView.setLayoutManager(new LinearLayoutManager(this));

            boolean sound = prefs.getBoolean("Sound", true);
            buddyList = new ArrayList<>();
            fbFriendList = new ArrayList<>();
            buddyAdapter = new BuddyRecylerAdapter(this, buddyList, sound, true);
            fbFriendsAdapter = new FbFriendsRecyclerAdapter(this, fbFriendList, sound, true);
            buddiesView.setAdapter(buddyAdapter);
            fbFriendsView.setAdapter(fbFriendsAdapter);
            // Rows arrive asynchronously and fill the adapters after the dialog is already open.
            loadFriends();

            // the selected tab shows its list; the buddies come first
            View.OnClickListener showTab = new View.OnClickListener() {
                @Override
                public void onClick(View tab) {
                    boolean fb = tab == fbTab;
                    fbTab.setBackground(getResources().getDrawable(fb ? R.drawable.fbfriendsselector : R.drawable.savebg));
                    buddiesTab.setBackground(getResources().getDrawable(fb ? R.drawable.savebg : R.drawable.fbfriendsselector));
                    fbFriendsView.setVisibility(fb ? View.VISIBLE : View.GONE);
                    buddiesView.setVisibility(fb ? View.GONE : View.VISIBLE);
                }
            };
            fbTab.setOnClickListener(showTab);
            buddiesTab.setOnClickListener(showTab);
            // Calling the listener directly selects the buddies tab before the dialog shows.
            showTab.onClick(buddiesTab);

            builder.setView(view);
            final AlertDialog dialog = builder.create();
            // A transparent window lets only the inflated layout's own background show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            view.findViewById(R.id.crossimage).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Game buddies from Users/{me}/GameBuddies, Facebook friends from the Realm list, as Home loads them.
    private void loadFriends() {
        // Each buddy is a document id under GameBuddies whose profile is then read from Users, so
        // rows appear in the order the reads complete.
        firestore.collection("Users").document(userId).collection("GameBuddies").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    for (DocumentSnapshot buddy : task.getResult().getDocuments()) {
                        loadFriend(buddy.getId(), null, buddyList, buddyAdapter);
                    }
                }
            }
        });
        // Friends come from the local Realm store with their own picture URLs, which take the
        // place of the one in Users.
        for (FriendItem friend : RealmController.with(this).getFbFriendsList()) {
            loadFriend(friend.getUserId(), friend.getPictureURL(), fbFriendList, fbFriendsAdapter);
        }
    }

    /**
     * Reads Users/{id} into a BuddyModel, appends it to the given list and refreshes that list's
     * adapter; a failed read or an absent user adds no row.
     */
    private void loadFriend(String id, final String pictureUrl, final ArrayList<BuddyModel> list, final RecyclerView.Adapter adapter) {
        firestore.collection("Users").document(id).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful() && task.getResult().exists()) {
                    DocumentSnapshot doc = task.getResult();
                    BuddyModel model = new BuddyModel();
                    model.Id = doc.getString("Id");
                    // A null pictureUrl, as for game buddies, falls back to the ImageUrl stored in
                    // Users.
                    model.ImageUrl = pictureUrl == null ? doc.getString("ImageUrl") : pictureUrl;
                    model.FirebaseToken = doc.getString("FirebaseToken");
                    model.Name = doc.getString("Name");
                    model.Country = doc.getString("Country");
                    model.City = doc.getString("City");
                    model.Coins = doc.getLong("Coins");
                    model.Level = doc.getLong("Level");
                    model.Signature = doc.getString("Signature");
                    model.Total_Earning = doc.getLong("Total_Earning");
                    model.Playerid = doc.getString("Playerid");
                    model.League = doc.getString("League");
                    model.Games_Won = doc.getLong("Games_Won");
                    model.Win_Rate = doc.getString("Win_Rate");
                    model.Win_Streak = doc.getLong("Win_Streak");
                    model.DeviceType = doc.getString("DeviceType");
                    model.isPlaying = doc.getBoolean("isPlaying");
                    model.isOnline = doc.getBoolean("OnlineStatus");
                    model.Hide_Online = doc.getBoolean("Hide_Online");
                    list.add(model);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /** That player's profile; a game buddy (isBuddy) can be unfriended here, as in Home. */
    public void userProfile(final BuddyModel oppModel, boolean isBuddy) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.profile_dialogopp, null);
            ImageView friendImage = view.findViewById(R.id.addfriend);
            view.findViewById(R.id.mutebtn).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.usernameTextView)).setText(oppModel.Name);
            ((TextView) view.findViewById(R.id.countrytext)).setText(oppModel.Country);
            ((TextView) view.findViewById(R.id.level)).setText(String.valueOf(oppModel.Level));
            ((TextView) view.findViewById(R.id.signature)).setText(oppModel.Signature);
            ((TextView) view.findViewById(R.id.totalearning)).setText(withSuffix(oppModel.Total_Earning));
            ((TextView) view.findViewById(R.id.currentgold)).setText(withSuffix(oppModel.Coins));
            ((TextView) view.findViewById(R.id.playerid)).setText(oppModel.Playerid);
            ((TextView) view.findViewById(R.id.gameswon)).setText(String.valueOf(oppModel.Games_Won));
            ((TextView) view.findViewById(R.id.winrate)).setText(oppModel.Win_Rate);
            ((TextView) view.findViewById(R.id.winstreak)).setText(String.valueOf(oppModel.Win_Streak));
            ((TextView) view.findViewById(R.id.rankText)).setText(String.valueOf(oppModel.Level));
            // Example: Country "United Kingdom" becomes united_kingdom.png after
            // Globals.flagBaseUrl; no_image shows while it loads.
            Glide.with(this).load(Globals.flagBaseUrl + oppModel.Country.toLowerCase().replace(" ", "_") + ".png")
                    .apply(new RequestOptions().placeholder(R.drawable.no_image)).into((ImageView) view.findViewById(R.id.countryflag));
            ImageView picture = view.findViewById(R.id.profile);
            // Same rule as showOpponent: "av" names are bundled drawables, other values load as
            // URLs.
            if (oppModel.ImageUrl.startsWith("av")) {
                picture.setImageResource(getResources().getIdentifier("drawable/" + oppModel.ImageUrl.toLowerCase(), null, getPackageName()));
            } else {
                Glide.with(this).load(oppModel.ImageUrl).apply(new RequestOptions().placeholder(R.mipmap.userpicdefault)).into(picture);
            }

            builder.setView(view);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Only a game buddy gets the unfriend button; for anyone else the friend image is
            // hidden.
            if (isBuddy) {
                friendImage.setImageResource(R.mipmap.unfriendi);
                friendImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both directions of the buddy link are deleted, then the same model
                        // object is removed from buddyList so its row disappears.
                        firestore.collection("Users").document(userId).collection("GameBuddies").document(oppModel.Id).delete();
                        firestore.collection("Users").document(oppModel.Id).collection("GameBuddies").document(userId).delete();
                        buddyList.remove(oppModel);
                        buddyAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                });
            } else {
                friendImage.setVisibility(View.GONE);
            }
            view.findViewById(R.id.crossimage).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Below 10000 the plain number is shown; otherwise exp is the power of 1000: 25000 gives log
     * 25000 / log 1000 ≈ 1.47, exp 1, "25.0 k"; 1500000 gives exp 2, "1.5 M"; a long's maximum
     * reaches exp 6, 'E'.
     */
    public String withSuffix(long count) {
        if (count < 10000) return "" + count;
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format(Locale.getDefault(), "%.1f %c",
                count / Math.pow(1000, exp), "kMGTPE".charAt(exp - 1));
    }

    // The host leaving before anyone joined: no game was played, so no bet is lost; the code expires.
    @Override
    public void finish() {
        // Only a host still waiting has a live tableListener and no match; setting isGameOver
        // first makes PlayOnlineActivity.finish skip the bet and the back flag.
        if (tableListener != null && !isMatchFound) {
            isGameOver = true;
            tableListener.remove();
            firestore.collection("Private_Table").document(userId).delete();
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The parent removes its own listeners; the table listener, if still set, is removed here
        // too.
        super.onDestroy();
        if (tableListener != null) {
            tableListener.remove();
        }
    }
}
