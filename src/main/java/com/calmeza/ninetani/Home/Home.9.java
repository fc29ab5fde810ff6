package com.calmeza.ninetani.Home;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.chartboost.sdk.Chartboost;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.iid.FirebaseInstanceId;
import com.calmeza.ninetani.Extras.BettingActivity;
import com.calmeza.ninetani.LocalizationActivity;
import com.calmeza.ninetani.Models.BuddyModel;
import com.calmeza.ninetani.Models.FriendItem;
import com.calmeza.ninetani.R;

import io.realm.Realm;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Home extends LocalizationActivity implements RewardedVideoAdListener {
    RelativeLayout homeLayout;


    ImageView coinImage;
    TextView coinsText;
    private RewardedVideoAd mRewardedVideoAd;
    long totalEarning;
    private String photoUrl;
    long dialogDelayMillis = 2000;
    private int notifyFriendSeconds = 0;
    SharedPreferences preferences;
    Boolean notifyEnabled = true;
    Timer friendsTimer, leagueTimer;


    Boolean fbConnected = false;


    RelativeLayout facebookLoginLayout;

    ArrayList<FriendItem> fbFriends;
    private FirebaseUser user;
    AccessToken accessToken;
    private String facebookUserId;
    ArrayList<BuddyModel> buddyList, onlineBuddies;

    private String userid;
    RelativeLayout settingsLayout;
    ImageView flagImage;
    long coins = 0;
    private String city, country;
    ImageView profileImage;


    private void facebookregisteration() {


        final FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("Users")
                .whereEqualTo("Id", facebookUserId)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            if (task.getResult().size() > 0) {
                                for (DocumentSnapshot document : task.getResult()) {

                                    try {
                                        db.collection("Users").document(document.getString("Id")).update("login", true);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString("id", document.getString("Id"));
                                    editor.putString("name", document.getString("Name"));


                                    editor.putString("country", document.getString("Country"));

                                    editor.putString("city", document.getString("City"));

                                    editor.putString("imageUrl", document.getString("ImageUrl"));

                                    editor.putLong("coins", document.getLong("Coins"));


                                    editor.putLong("timestamp", document.getLong("Timestamp"));
                                    editor.putBoolean("login", true);
                                    editor.putLong("Level", document.getLong("Level"));
                                    editor.putString("Signature", document.getString("Signature"));
                                    editor.putLong("Total_Earning", document.getLong("Total_Earning"));
                                    editor.putString("Playerid", document.getString("Playerid"));
                                    editor.putString("League", document.getString("League"));
                                    editor.putLong("Games_Won", document.getLong("Games_Won"));
                                    editor.putLong("Total_Games", document.getLong("Total_Games"));
                                    editor.putString("Win_Rate", "0%");
                                    editor.putLong("Win_Streak", document.getLong("Win_Streak"));
                                    editor.putLong("Earned_Level_Points", document.getLong("Earned_Level_Points"));
                                    editor.putLong("Total_Level_Points", document.getLong("Total_Level_Points"));
                                    editor.putBoolean("OnlineStatus", document.getBoolean("OnlineStatus"));
                                    editor.putBoolean("NotificationStatus", document.getBoolean("NotificationStatus"));
                                    editor.putBoolean("Sound", document.getBoolean("Sound"));
                                    editor.putBoolean("Vibrate", document.getBoolean("Vibrate"));
                                    editor.putBoolean("Game_Chat", document.getBoolean("Game_Chat"));

                                    editor.putBoolean("NWFCO", document.getBoolean("NWFCO"));
                                    editor.putBoolean("Friend_Request", document.getBoolean("Friend_Request"));
                                    editor.putBoolean("Hide_Online", document.getBoolean("Hide_Online"));
                                    editor.putString("Language_Selection", "English");
                                    editor.putBoolean("isFacebook", true);
                                    editor.apply();


                                    getFBFriendsList();


                                }

                            } else {


                                final String playerid = randomString(7);
                                final long registeredAt = System.currentTimeMillis();


                                FirebaseFirestore fstore = FirebaseFirestore.getInstance();
                                Map<String, Object> userData = new HashMap<>();
                                userData.put("Id", facebookUserId);
                                userData.put("Name", user.getDisplayName());
                                userData.put("Country", country);
                                userData.put("City", city);


                                userData.put("FirebaseToken", FirebaseInstanceId.getInstance().getToken());
                                userData.put("ImageUrl", "https://graph.facebook.com/" + user.getUid() + "/picture?type=large&return_ssl_resources=1");


                                userData.put("Coins", dialogDelayMillis);
                                userData.put("Timestamp", registeredAt);
                                userData.put("Login", true);
                                userData.put("Level", 0);
                                userData.put("Signature", "Newbie");
                                userData.put("Total_Earning", 0);
                                userData.put("Playerid", playerid);
                                userData.put("League", "Bronze");
                                userData.put("Total_Level_Points", 64);
                                userData.put("Earned_Level_Points", 0);
                                userData.put("Games_Won", 0);
                                userData.put("Total_Games", 0);
                                userData.put("Win_Rate", "0%");
                                userData.put("Win_Streak", 0);
                                userData.put("OnlineStatus", true);
                                userData.put("NotificationStatus", true);
                                userData.put("Sound", true);
                                userData.put("Vibrate", true);
                                userData.put("Game_Chat", true);

                                userData.put("NWFCO", true);
                                userData.put("Friend_Request", true);
                                userData.put("Hide_Online", false);
                                userData.put("Language_Selection", "English");

                                userData.put("DeviceType", "Android");


                                fstore.collection("Users").document(facebookUserId)
                                        .set(userData).addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                        SharedPreferences.Editor editor = preferences.edit();

                                        editor.putString("imageUrl", photoUrl);
                                        editor.putString("id", facebookUserId);
                                        editor.putString("fbid", facebookUserId);
                                        editor.putString("name", user.getDisplayName());
                                        editor.putString("email", user.getEmail());
                                        editor.putString("country", country);
                                        editor.putString("city", city);
                                        editor.putLong("coins", dialogDelayMillis);
                                        editor.putLong("timestamp", registeredAt);
                                        editor.putBoolean("login", true);
                                        editor.putLong("Level", 0);
                                        editor.putString("Signature", "Newbie");
                                        editor.putLong("Total_Earning", 0);
                                        editor.putString("Playerid", playerid);
                                        editor.putString("League", "Bronze");
                                        editor.putLong("Games_Won", 0);
                                        editor.putLong("Total_Games", 0);
                                        editor.putString("Win_Rate", "0%");
                                        editor.putLong("Win_Streak", 0);
                                        editor.putLong("Total_Level_Points", 64);
                                        editor.putLong("Earned_Level_Points", 0);
                                        editor.putBoolean("OnlineStatus", true);
                                        editor.putBoolean("NotificationStatus", true);
                                        editor.putBoolean("Sound", true);
                                        editor.putBoolean("Vibrate", true);
                                        editor.putBoolean("Game_Chat", true);
                                        editor.putBoolean("NWFCO", true);
                                        editor.putBoolean("Friend_Request", true);
                                        editor.putBoolean("Hide_Online", false);

                                        editor.putString("Language_Selection", "English");
                                        editor.putBoolean("isFacebook", true);
                                        editor.apply();


                                        getFBFriendsList();


                                    }
                                }).addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {


                                    }
                                });


                            }


                        }
                    }


                });


    }

    private String randomString(int len) {
        SecureRandom rnd = new SecureRandom();

        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++)
            sb.append(AB.charAt(rnd.nextInt(AB.length())));
        return sb.toString();
    }

    private static final String AB = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";


    private void getFBFriendsList() {
        fbFriends = new ArrayList<>();


        final GraphRequest request = GraphRequest.newGraphPathRequest(
                accessToken,
                "/me/friends",
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        parseResponse(response.getJSONObject());

                    }
                });

        request.executeAsync();
    }

    private void parseResponse(final JSONObject data) {

        if (data != null) {


            Realm realm = Realm.getDefaultInstance();
            try {
                JSONArray jsonArray = (JSONArray) data.get("data");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        final FriendItem item = new FriendItem();

                        try {
                            item.setUserId("" + jsonArray.getJSONObject(i).get("id"));
                            item.setUserName("" + jsonArray.getJSONObject(i).get("name"));
                            item.setPictureURL("https://graph.facebook.com/" + jsonArray.getJSONObject(i).get("id") + "/picture?height=500");


                            realm.beginTransaction();


                            realm.copyToRealmOrUpdate(item);

                            realm.commitTransaction();


                            fbFriends.add(item);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    Toast.makeText(this, "Success.", Toast.LENGTH_SHORT).show();
                    Intent homeIntent = new Intent(Home.this, Home.class);
                    startActivity(homeIntent);
                    finish();
                }
            } catch (JSONException e) {
                homeLayout.setVisibility(View.VISIBLE);
                facebookLoginLayout.setVisibility(View.GONE);
                e.printStackTrace();
            }

        }

    }


    private void getcoinsfromFirebase() {
        FirebaseFirestore.getInstance().collection("AppInfo").document("Settings").get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {

                    try {
                        dialogDelayMillis = task.getResult().getLong("SignupCoins");
                    } catch (Exception ex) {
                        dialogDelayMillis = 2000;
                        ex.printStackTrace();
                    }


                }
            }
        });
    }


    private void onlineFriendNotification(final BuddyModel buddy) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.PauseDialog);

            LayoutInflater inflater = getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.friendonline_dialog, null);
            ImageView profile = (ImageView) dialogLayout.findViewById(R.id.profilepic1);

            TextView userName = (TextView) dialogLayout.findViewById(R.id.username);
            RelativeLayout acceptP = (RelativeLayout) dialogLayout.findViewById(R.id.acceptdialog);
            RelativeLayout rejectP = (RelativeLayout) dialogLayout.findViewById(R.id.rejectlayout);

            userName.setText(buddy.Name);
            if(buddy.ImageUrl.startsWith("av")) {
                loadImageDrawable(buddy.ImageUrl, profile);
            }else {
                Glide.with(Home.this).load(buddy.ImageUrl).
                        apply(new RequestOptions().placeholder(R.mipmap.userpicdefault)).into(profile);
            }


            builder.setView(dialogLayout);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();

            wlp.gravity = Gravity.TOP;
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);


            acceptP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent bettingIntent = new Intent(Home.this, BettingActivity.class);
                    bettingIntent.putExtra("isChallenge", true);
                    bettingIntent.putExtra("id", buddy.Id);
                    bettingIntent.putExtra("coins", buddy.Coins);
                    dialog.cancel();
                    startActivity(bettingIntent);


                }
            });


            rejectP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();

                }
            });


            // Dismiss the notification automatically after 8 seconds
            leagueTimer = new Timer();
            leagueTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.cancel();
                        }
                    });
                }
            }, 8000);


            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    protected void onPause() {
        super.onPause();
        Chartboost.onPause(this);
        fbConnected = false;


    }


    private void notifyFriendsTimer() {

        notifyFriendSeconds = 15;
        friendsTimer = new Timer();
        friendsTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyFriendSeconds--;
                        if (notifyFriendSeconds == 0) {
                            if (fbConnected)
                                sendOnlineNotifications();
                            friendsTimer.cancel();
                        }
                    }
                });


            }
        }, 0, 1000);


    }


    private void sendOnlineNotifications() {

        if(onlineBuddies != null && notifyFriendSeconds <1 ) {
            for (int i = 0; i < buddyList.size(); i++) {

                if (buddyList.get(i).isOnline & !buddyList.get(i).notificationSent & !buddyList.get(i).Hide_Online) {
                    buddyList.get(i).notificationSent = true;
                    onlineFriendNotification(buddyList.get(i));
                    notifyFriendsTimer();
                    break;
                }


            }
            if (notifyFriendSeconds < 1) {
                for (int i = 0; i < onlineBuddies.size(); i++) {

                    if (onlineBuddies.get(i).isOnline & !onlineBuddies.get(i).notificationSent & !onlineBuddies.get(i).Hide_Online) {
                        onlineBuddies.get(i).notificationSent = true;
                        onlineFriendNotification(onlineBuddies.get(i));
                        notifyFriendsTimer();

                        break;
                    }


                }
            }
        }
    }


    @Override
    public void onRewarded(RewardItem rewardItem) {
        int coins = rewardItem.getAmount();
        showRewardVideoCompletedDialog(coins);

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        loadRewardedVideoAd();

    }

    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(getResources().getString(R.string.rewardvideo),
                new AdRequest.Builder().build());

    }


    private void showRewardVideoDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            LayoutInflater inflater = getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.showreward_dialog, null);

            RelativeLayout donelayout = (RelativeLayout) dialogLayout.findViewById(R.id.donelayout);

            builder.setView(dialogLayout);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            donelayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();

                    if (mRewardedVideoAd.isLoaded()) {
                        mRewardedVideoAd.show();
                    } else {
                        showNoRewardVideoDialog();
                    }

                    dialog.cancel();

                }
            });


            dialog.setCancelable(true);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showNoRewardVideoDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            LayoutInflater inflater = getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.noad_dialog, null);

            RelativeLayout donelayout = (RelativeLayout) dialogLayout.findViewById(R.id.donelayout);

            builder.setView(dialogLayout);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            donelayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();

                    dialog.cancel();

                }
            });


            dialog.setCancelable(true);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showRewardVideoCompletedDialog(final int rewardCoins) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            LayoutInflater inflater = getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.getrewarddialog, null);

            RelativeLayout donelayout = (RelativeLayout) dialogLayout.findViewById(R.id.donelayout);
            TextView rewardText = (TextView) dialogLayout.findViewById(R.id.dummy);
            rewardText.setText("Here is your reward " + rewardCoins + " coins");

            builder.setView(dialogLayout);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            donelayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    loadRewardedVideoAd();

                    coins = coins + rewardCoins;
                    totalEarning = totalEarning + rewardCoins;
                    FirebaseFirestore.getInstance().collection("Users").document(userid)
                            .update("Coins", coins, "Total_Earning", totalEarning);
                    coinsText.setText(withSuffix(coins));

                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putLong("coins", coins);
                    editor.putLong("Total_Earning", totalEarning);
                    editor.apply();

                    dialog.cancel();

                }
            });


            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        Chartboost.onStart(this);
    }

    @Override
    public void onBackPressed() {


        if (Chartboost.onBackPressed())
            return;
        else
            super.onBackPressed();


    }


}
