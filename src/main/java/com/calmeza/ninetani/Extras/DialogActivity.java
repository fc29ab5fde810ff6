/*
 * Shows an incoming game request as a slim popup pinned to the top of the screen, then either
 * dismisses it or joins the requested game. onCreate reads the request from the launching intent
 * and the player's own profile from the "userdata" preferences, then starts a 12-second timer that
 * closes the popup if nobody answers. Accepting first checks the coin balance, then takes one of
 * two Firestore paths chosen by isInvite: joinPrivateTable looks up a private table by code, while
 * connectChallengeBuddy answers a direct challenge. Both paths reset the player's state document,
 * write the shared session document named by Globals.datachild and open a game screen with the
 * opponent's profile. Failures on either path are reported through codeExpireDialog.
 */
package com.calmeza.ninetani.Extras;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.calmeza.ninetani.Globals;
import com.calmeza.ninetani.LocalizationActivity;
import com.calmeza.ninetani.PlayerModules.PlayOnlineActivity;
import com.calmeza.ninetani.PlayerModules.Private_Table;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.Utils.MyPlayer;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class DialogActivity extends LocalizationActivity {
    RelativeLayout acceptLayout, rejectLayout;
    FirebaseFirestore firestore;
    TextView usernameView;
    /**
     * playerId is the current player's own id from preferences; under each game session it names
     * both the subcollection and the document that hold this player's state.
     */
    String playerId, imageUrl, opponentName;
    ImageView profilePic;
    /**
     * Auto-close timer; both buttons cancel it so that it cannot finish the activity after the
     * user has already answered.
     */
    Timer timer;
    /**
     * isInvite picks the private-table path over the challenge path; userTurn is forwarded
     * unchanged only on the challenge path.
     */
    Boolean userTurn, isInvite;
    String oppositionId, playerName, randomCode;
    /**
     * betGold is the stake named in the request and coins the player's stored balance;
     * userTimestamp and tableTimestamp are both read from the same "timestamp" preference, and
     * each path forwards one of them.
     */
    long betGold, userTimestamp, coins, tableTimestamp;
    /**
     * Keeps the value Globals.datachild had before this request replaced it, so the isChallenge
     * flag on accept is written to the player's previous session rather than the new one.
     */
    String sessionId = "";
    SharedPreferences prefs;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The slide animations are applied before the layout is set, so the popup enters from the
        // top.
        overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
        setContentView(R.layout.dialog_activity);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Pinning the window to the top and clearing only the dim bit leaves the screen beneath
        // visible and undimmed, so the popup sits like a banner over whatever was showing.
        wlp.gravity = Gravity.TOP;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        firestore = FirebaseFirestore.getInstance();
        profilePic = findViewById(R.id.profilepic1);
        usernameView = findViewById(R.id.username);
        rejectLayout = findViewById(R.id.rejectlayout);
        acceptLayout = findViewById(R.id.acceptdialog);
        // Must run before Globals.datachild is overwritten from the intent below; after that the
        // global names the new session that both accept paths write to.
        sessionId = Globals.datachild;

        Intent intent = getIntent();
        oppositionId = intent.getStringExtra("oppositionId");
        imageUrl = intent.getStringExtra("imgUrl");
        opponentName = intent.getStringExtra("name");
        Globals.datachild = intent.getStringExtra("sessionID");
        randomCode = intent.getStringExtra("randomCode");
        // Missing extras fall back to a bet of 0 and false flags, so a request without "isInvite"
        // takes the challenge path.
        betGold = intent.getLongExtra("betgold", 0);
        userTurn = intent.getBooleanExtra("UserTurn", false);
        isInvite = intent.getBooleanExtra("isInvite", false);

        prefs = this.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        userTimestamp = prefs.getLong("timestamp", 0);
        playerName = prefs.getString("name", "");
        playerId = prefs.getString("id", "");
        coins = prefs.getLong("coins", 0);
        // Same key as userTimestamp; the private-table path forwards this copy and the challenge
        // path the other.
        tableTimestamp = prefs.getLong("timestamp", 0);

        usernameView.setText(opponentName);
        if (imageUrl.startsWith("av")) {
            // Names starting with "av" refer to bundled drawables
            loadImageDrawable(imageUrl, profilePic);
        } else {
            // Otherwise load the image from the URL using Glide
            Glide.with(this).load(imageUrl).apply(new RequestOptions().placeholder(R.mipmap.userpicdefault)).into(profilePic);
        }

        rejectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicksound();
                // Stopping the pending auto-close here keeps it from firing after the popup is
                // already gone.
                if (timer != null)
                    timer.cancel();
                DialogActivity.this.finish();
            }
        });

        acceptLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicksound();
                // The stake is checked against the stored balance before anything is written: with
                // 500 coins and a bet of 1000 the player only sees the coins message and no
                // Firestore call is made; equal amounts pass because the test is >=.
                if (coins >= betGold) {
                    if (timer != null) {
                        // Once accepted, the auto-close must not cut off the Firestore reads, so
                        // the timer stops here; the popup then stays until a path finishes it or
                        // the user rejects.
                        timer.cancel();
                    }
                    if (isInvite) {
                        joinPrivateTable();
                    } else {
                        try {
                            // During a running game the player's document in the previous session
                            // (sessionId) is marked as taking a challenge; any exception from
                            // building or issuing this write is only printed, and the connection
                            // still goes ahead.
                            if (Globals.isGamePlay)
                                firestore.collection("GameSessions").document(sessionId).collection(playerId).document(playerId).update("isChallenge", true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        connectChallengeBuddy();
                    }
                } else {
                    codeExpireDialog(getResources().getString(R.string.coinsnotmatch));
                }
            }
        });

        // Started last in onCreate, after both listeners exist; after 12000 ms (12 seconds)
        // without an answer the popup closes itself.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask.run executes on the Timer's background thread, so finishing is posted
                // to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogActivity.this.finish();
                    }
                });
            }
        }, 12000);

    }

    private void clicksound() {
        new MyPlayer().PlayMusic(this, "click");
    }

    /**
     * Lowercases the name and looks up "drawable/<name>" in this app's package, so "av3" resolves
     * to drawable/av3, and sets that resource id on the view.
     */
    private void loadImageDrawable(String imageUrl, ImageView imageView) {
        // Get the resource ID of the drawable from the resources
        int resId = getResources().getIdentifier("drawable/" + imageUrl.toLowerCase(), null, getPackageName());
        imageView.setImageResource(resId);
    }

    /**
     * Reads the challenger's user document; only when the read succeeds and the document exists
     * does it set up the session and open PlayOnlineActivity, otherwise nothing happens and the
     * popup stays open, since the timer was already cancelled on accept.
     */
    private void connectChallengeBuddy() {
        firestore.collection("Users").document(oppositionId).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    if (task.getResult().exists()) {
                        // Fresh state for the accepting player: request marked "create", every
                        // status flag false and nine empty goat slots; set() replaces any state
                        // left in this document from an earlier game.
                        Map<String, Object> data = new HashMap<>();
                        data.put("fRequest", "create");
                        data.put("connect", false);
                        data.put("back", false);
                        data.put("killed", false);
                        data.put("block", false);
                        data.put("cannotMove", false);
                        data.put("isChallenge", false);
                        data.put("goat1", "");
                        data.put("goat2", "");
                        data.put("goat3", "");
                        data.put("goat4", "");
                        data.put("goat5", "");
                        data.put("goat6", "");
                        data.put("goat7", "");
                        data.put("goat8", "");
                        data.put("goat9", "");
                        firestore.collection("GameSessions").document(Globals.datachild).collection(playerId).document(playerId).set(data);
                        // Only the challenger's connect flag changes, leaving the rest of that
                        // document as it is; a Firestore update fails if the document does not
                        // already exist.
                        firestore.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId).update("connect", true);

                        Intent intent = new Intent(DialogActivity.this, PlayOnlineActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        // The global sender id is set before the game screen starts, alongside
                        // Globals.datachild set in onCreate.
                        Globals.senderfirebaseid = playerId;
                        // Parent session document: its own id as parentid, expire false and one
                        // true entry per participant keyed by id, here the player and the "Id"
                        // read from the challenger's user document; set() overwrites the whole
                        // document.
                        Map<String, Object> map = new HashMap<>();
                        map.put("parentid", Globals.datachild);
                        map.put("expire", false);
                        map.put(playerId, true);
                        map.put(task.getResult().getString("Id"), true);
                        FirebaseFirestore.getInstance().collection("GameSessions").document(Globals.datachild).set(map);

                        // Opponent details are copied field by field from the user document, while
                        // the player's side carries only name, timestamp, bet and turn.
                        intent.putExtra("oppotimestamp", task.getResult().getLong("Timestamp"));
                        intent.putExtra("timestamp", userTimestamp);
                        intent.putExtra("betgold", betGold);
                        intent.putExtra("imgUrl", task.getResult().getString("ImageUrl"));
                        intent.putExtra("oppositionId", task.getResult().getString("Id"));
                        intent.putExtra("player1", playerName);
                        intent.putExtra("UserTurn",userTurn);
                        // Both flags are sent as true only on this path; the private-table path
                        // sends fromapp and joiningTable instead.
                        intent.putExtra("isChallenge",true);
                        intent.putExtra("isnotify",true);
                        intent.putExtra("player2", task.getResult().getString("Name"));
                        intent.putExtra("isFacebook", task.getResult().getBoolean("isFacebook"));
                        intent.putExtra("Level", task.getResult().getLong("Level"));
                        intent.putExtra("Signature", task.getResult().getString("Signature"));
                        intent.putExtra("Total_Earning", task.getResult().getLong("Total_Earning"));
                        intent.putExtra("Playerid", task.getResult().getString("Playerid"));
                        intent.putExtra("League", task.getResult().getString("League"));
                        intent.putExtra("Games_Won", task.getResult().getLong("Games_Won"));
                        intent.putExtra("Win_Rate", task.getResult().getString("Win_Rate"));
                        intent.putExtra("Win_Streak", task.getResult().getLong("Win_Streak"));
                        intent.putExtra("Country", task.getResult().getString("Country"));
                        intent.putExtra("coins", task.getResult().getLong("Coins"));
                        startActivity(intent);
                        // Closes the popup once the game screen has been started.
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Finds private tables whose "code" equals the invite's randomCode; an empty result shows
     * "game not found", a failed query shows nothing, and every matching table is handled in turn.
     */
    private void joinPrivateTable() {
        firestore.collection("Private_Table").whereEqualTo("code", randomCode).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    if (task.getResult().size() > 0) {
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            // The table's "userid" is its host, and it doubles below as the
                            // Private_Table document id and the host's Users document id.
                            String hostId = document.getString("userid");
                            Boolean tableUserTurn = document.getBoolean("UserTurn");
                            long bet = document.getLong("bet");
                            // This checks the table's own bet, which can differ from the betGold
                            // checked on accept; the coin balance must cover both. A table that
                            // someone has already joined is no longer open.
                            if (!"create".equals(document.getString("joiningId"))) {
                                codeExpireDialog(getResources().getString(R.string.gamenotfound));
                            } else if (coins >= bet) {
                                // Writing the player's id into joiningId claims the table, so the
                                // "create" check above fails for anyone looking it up afterwards;
                                // the host read below is issued without waiting for this write.
                                firestore.collection("Private_Table").document(hostId).update("joiningId", playerId);
                                firestore.collection("Users").document(hostId).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                    @Override
                                    public void onComplete(@NonNull Task<DocumentSnapshot> task1) {
                                        if (task1.isSuccessful()) {
                                            // The host's device type is stored globally before the
                                            // game screen starts.
                                            Globals.devicetype = task1.getResult().getString("DeviceType");
                                            Map<String, Object> data = new HashMap<>();
                                            data.put("fRequest", "create");
                                            data.put("connect", false);
                                            data.put("back", false);
                                            data.put("killed", false);
                                            data.put("block", false);
                                            data.put("cannotMove", false);
                                            data.put("isChallenge", false);
                                            data.put("goat1", "");
                                            data.put("goat2", "");
                                            data.put("goat3", "");
                                            data.put("goat4", "");
                                            data.put("goat5", "");
                                            data.put("goat6", "");
                                            data.put("goat7", "");
                                            data.put("goat8", "");
                                            data.put("goat9", "");
                                            // Same fresh player state as the challenge path; no
                                            // peer's connect flag is touched here.
                                            firestore.collection("GameSessions").document(Globals.datachild).collection(playerId).document(playerId).set(data);

                                            Intent intent = new Intent(DialogActivity.this, Private_Table.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            Globals.senderfirebaseid = playerId;
                                            intent.putExtra("oppotimestamp", task1.getResult().getLong("Timestamp"));
                                            intent.putExtra("timestamp", tableTimestamp);
                                            // The table's own bet goes forward, not the betGold
                                            // carried by the request.
                                            intent.putExtra("betgold", bet);
                                            intent.putExtra("imgUrl", task1.getResult().getString("ImageUrl"));
                                            intent.putExtra("oppositionId", task1.getResult().getString("Id"));
                                            intent.putExtra("player1", playerName);
                                            intent.putExtra("fromapp", true);
                                            intent.putExtra("joiningTable", true);
                                            intent.putExtra("player2", task1.getResult().getString("Name"));
                                            intent.putExtra("Level", task1.getResult().getLong("Level"));
                                            intent.putExtra("Signature", task1.getResult().getString("Signature"));
                                            intent.putExtra("Total_Earning", task1.getResult().getLong("Total_Earning"));
                                            intent.putExtra("Playerid", task1.getResult().getString("Playerid"));
                                            intent.putExtra("League", task1.getResult().getString("League"));
                                            intent.putExtra("Games_Won", task1.getResult().getLong("Games_Won"));
                                            intent.putExtra("Win_Rate", task1.getResult().getString("Win_Rate"));
                                            intent.putExtra("Win_Streak", task1.getResult().getLong("Win_Streak"));
                                            intent.putExtra("Country", task1.getResult().getString("Country"));
                                            intent.putExtra("coins", task1.getResult().getLong("Coins"));
                                            // Turn order comes from the table document rather than
                                            // from the intent's UserTurn extra.
                                            intent.putExtra("UserTurn", tableUserTurn);
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("parentid", Globals.datachild);
                                            map.put("expire", false);
                                            map.put(playerId, true);
                                            map.put(task1.getResult().getString("Id"), true);
                                            // The session document has the same shape as on the
                                            // challenge path and is written just before the game
                                            // screen opens.
                                            FirebaseFirestore.getInstance().collection("GameSessions").document(Globals.datachild).set(map);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                });
                            } else {
                                codeExpireDialog(getResources().getString(R.string.coinsnotmatch));
                            }
                        }
                    } else {
                        codeExpireDialog(getResources().getString(R.string.gamenotfound));
                    }
                }
            }
        });
    }

    /**
     * Shows a one-button message dialog with the given text under the cantjoin heading plus a
     * colon; it cannot be dismissed by back or by touching outside, only OK closes it, and the
     * popup activity itself stays open.
     */
    private void codeExpireDialog(String type) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.globle_dialog, null);

            RelativeLayout done;
            RelativeLayout cancel;
            TextView doneText;
            TextView message;
            TextView dummy;
            done = view.findViewById(R.id.donelayout);
            cancel = view.findViewById(R.id.cancel);
            doneText = view.findViewById(R.id.doneText);
            message = view.findViewById(R.id.textview);
            dummy = view.findViewById(R.id.dummy);

            message.setText(type);
            dummy.setText(getResources().getString(R.string.cantjoin) + ":");
            doneText.setText("OK");
            builder.setView(view);
            // Cancel is hidden so OK is the only action.
            cancel.setVisibility(View.GONE);
            AlertDialog dialog = builder.create();
            // The transparent window background lets the inflated layout's own shape show instead
            // of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            // Any exception while building or showing the dialog is printed and replaced by a long
            // toast that reads "Code Expired" whatever message was passed in.
            e.printStackTrace();
            Toast.makeText(this, "Code Expired", Toast.LENGTH_LONG).show();
        }
    }
}
