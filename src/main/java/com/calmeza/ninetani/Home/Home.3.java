package com.calmeza.ninetani.Home;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.calmeza.ninetani.Adapters.BuddyRecylerAdapter;
import com.calmeza.ninetani.Adapters.FbFriendsRecyclerAdapter;
import com.calmeza.ninetani.Adapters.LeagueAdapter;
import com.calmeza.ninetani.LocalizationActivity;
import com.calmeza.ninetani.Models.BuddyModel;
import com.calmeza.ninetani.Models.CountryModel;
import com.calmeza.ninetani.Models.FriendItem;
import com.calmeza.ninetani.R;
import java.util.ArrayList;
import java.util.Random;

/**
 * Home screen activity. It also receives rewarded video ad events.
 */
public class Home extends LocalizationActivity implements RewardedVideoAdListener {

    FbFriendsRecyclerAdapter fbFriendsAdapter;
    BuddyRecylerAdapter buddyAdapter;
    LoginButton loginButton;
    long totalEarning;
    ImageView profileImage;
    ArrayList<BuddyModel> onlineBuddies;
    AlertDialog buddyDialog;
    FirebaseFirestore firestore;
    AccessToken accessToken;
    Animation clickAnimation;
    ArrayList<FriendItem> fbFriends;
    ArrayList<CountryModel> countries;
    ArrayList<BuddyModel> buddyList;
    ImageView flagImage;
    ImageView coinImage;
    private String country;
    ImageView giftBoxView;
    ImageView spinwheelImage;
    ImageView magicboxImage;
    private String imgUrl;
    private ArrayList<BuddyModel> leagueList;
    private CallbackManager mCallbackManager;
    private String name;
    RelativeLayout homeLayout;
    RelativeLayout facebookLoginLayout;
    private String signatureString;
    private String userid;
    /**
     * An empty value means no league rank is known, and the league dialog then shows a random
     * rank.
     */
    private String userRankinLeague = "";
    /**
     * These flags are boxed Booleans. soundEnabled is passed to both friend adapters.
     */
    Boolean soundEnabled = true;
    Boolean rewardEnabled = true;

    /**
     * Builds the friends dialog with two tabs, Facebook friends and game buddies, and shows it.
     * Any exception during setup is printed, and the dialog is then not shown.
     */
    private void showfriendsDialog() {
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.friends_dialog, null);
            final RelativeLayout fbFriends, buddies;
            final RecyclerView gameBudies, facebookfriends;
            ImageView crossButton = (ImageView) dialogView.findViewById(R.id.crossimage);
            final TextView norecord;
            RelativeLayout noFbFriend, allowBtn;
            final ImageView invitefbFriends;

            fbFriends = (RelativeLayout) dialogView.findViewById(R.id.fbfriends);
            buddies = (RelativeLayout) dialogView.findViewById(R.id.buddies);
            norecord = (TextView) dialogView.findViewById(R.id.norecord);
            noFbFriend = (RelativeLayout) dialogView.findViewById(R.id.nofbfriendlayout);
            allowBtn = (RelativeLayout) dialogView.findViewById(R.id.allowbtn);
            gameBudies = (RecyclerView) dialogView.findViewById(R.id.gamebuddies);
            facebookfriends = dialogView.findViewById(R.id.facebookfriends);
            invitefbFriends = dialogView.findViewById(R.id.invitefblink);
            gameBudies.setLayoutManager(new LinearLayoutManager(this));
            facebookfriends.setLayoutManager(new LinearLayoutManager(this));

            // Home.this.fbFriends is the list field; the local fbFriends is the tab layout of the
            // same name. The dialog opens on the Facebook tab if that list has entries, else on
            // the buddies tab if buddyList has entries. If both are empty, it shows the Facebook
            // tab with the no-Facebook-friend prompt.
            if (Home.this.fbFriends.size() > 0) {
                fbFriends.setBackground(getResources().getDrawable(R.drawable.fbfriendsselector));
                buddies.setBackground(getResources().getDrawable(R.drawable.savebg));
                gameBudies.setVisibility(View.GONE);
                facebookfriends.setVisibility(View.VISIBLE);
                norecord.setVisibility(View.GONE);
                noFbFriend.setVisibility(View.GONE);

            } else {

                if (buddyList.size() > 0) {
                    fbFriends.setBackground(getResources().getDrawable(R.drawable.savebg));
                    buddies.setBackground(getResources().getDrawable(R.drawable.fbfriendsselector));
                    noFbFriend.setVisibility(View.GONE);
                    gameBudies.setVisibility(View.VISIBLE);
                    norecord.setVisibility(View.GONE);
                    facebookfriends.setVisibility(View.GONE);
                } else {
                    fbFriends.setBackground(getResources().getDrawable(R.drawable.fbfriendsselector));
                    buddies.setBackground(getResources().getDrawable(R.drawable.savebg));
                    gameBudies.setVisibility(View.GONE);
                    facebookfriends.setVisibility(View.GONE);
                    norecord.setVisibility(View.GONE);
                    noFbFriend.setVisibility(View.VISIBLE);
                }
            }


            // The buddy adapter is always built, even for an empty list, and kept in a field. That
            // way unfriending from the profile dialog can refresh it.
            buddyAdapter = new BuddyRecylerAdapter(Home.this, buddyList, soundEnabled, false);
            gameBudies.setAdapter(buddyAdapter);

            // With no Facebook friends no adapter is attached, and that list stays hidden on every
            // tab switch.
            if (Home.this.fbFriends.size() > 0) {
                fbFriendsAdapter = new FbFriendsRecyclerAdapter(Home.this, onlineBuddies, soundEnabled, false);
                facebookfriends.setAdapter(fbFriendsAdapter);
            }


            dialogBuilder.setView(dialogView);
            buddyDialog = dialogBuilder.create();
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            buddyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            fbFriends.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    fbFriends.setBackground(getResources().getDrawable(R.drawable.fbfriendsselector));
                    buddies.setBackground(getResources().getDrawable(R.drawable.savebg));
                    gameBudies.setVisibility(View.GONE);
                    norecord.setVisibility(View.GONE);
                    if (Home.this.fbFriends.size() > 0) {
                        facebookfriends.setVisibility(View.VISIBLE);
                        noFbFriend.setVisibility(View.GONE);
                    } else {
                        facebookfriends.setVisibility(View.GONE);
                        noFbFriend.setVisibility(View.VISIBLE);
                    }
                }
            });

            buddies.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    fbFriends.setBackground(getResources().getDrawable(R.drawable.savebg));
                    buddies.setBackground(getResources().getDrawable(R.drawable.fbfriendsselector));
                    noFbFriend.setVisibility(View.GONE);
                    facebookfriends.setVisibility(View.GONE);
                    if (buddyList.size() > 0) {
                        gameBudies.setVisibility(View.VISIBLE);
                        norecord.setVisibility(View.GONE);
                    } else {
                        gameBudies.setVisibility(View.GONE);
                        norecord.setVisibility(View.VISIBLE);
                    }

                }
            });

            crossButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    // crossButton is assigned once, so the anonymous listener can capture it.
                    crossButton.startAnimation(clickAnimation);
                    buddyDialog.cancel();
                }
            });

            allowBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buddyDialog.cancel();
                    // Both the Facebook session and the Firebase user are signed out before the
                    // new login starts, so the login begins without an existing session.
                    LoginManager.getInstance().logOut();
                    FirebaseAuth.getInstance().signOut();
                    homeLayout.setVisibility(View.GONE);
                    facebookLoginLayout.setVisibility(View.VISIBLE);
                    getcoinsfromFirebase();
                    // Permissions must be set before performClick below, because the click starts
                    // the login with whatever permissions are set at that moment. This path adds
                    // user_friends to the login request.
                    loginButton.setReadPermissions("email", "public_profile", "user_friends");
                    loginButton.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            accessToken = loginResult.getAccessToken();
                            handleFacebookAccessToken(loginResult.getAccessToken());
                        }

                        @Override
                        public void onCancel() {
                            homeLayout.setVisibility(View.VISIBLE);
                            facebookLoginLayout.setVisibility(View.GONE);
                            Toast.makeText(Home.this, "Authentication failed.",
                                    Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(FacebookException exception) {
                            homeLayout.setVisibility(View.VISIBLE);
                            facebookLoginLayout.setVisibility(View.GONE);
                            Toast.makeText(Home.this, "Authentication failed.",
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
                    clicksound();
                    allowBtn.startAnimation(clickAnimation);
                    // The callback is registered before this click, so the login result reaches
                    // it.
                    loginButton.performClick();
                }
            });

            invitefbFriends.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clicksound();
                    try {
                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_SEND);
                        i.setType("text/plain");
                        i.putExtra(
                                android.content.Intent.EXTRA_TEXT,
                                "Let's Play TeenTani Online.\n" +
                                        "Get it on Google Play :https://play.google.com/store/apps/details?id=YOUR_PACKAGE_NAME\n" +
                                        "Get it on App Store :https://itunes.apple.com/us/app/teentani/idYOUR_APP_STORE_ID?mt=8");

                        // createChooser makes the system ask which app to share with on every
                        // send. A failure to start is shown in a long toast instead of
                        // propagating.
                        startActivity(Intent.createChooser(i, "Share via"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(Home.this, "Error: " + e.toString(), Toast.LENGTH_LONG).show();
                    }
                }
            });
            buddyDialog.show();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prompts a user without friends to log in with Facebook. The cross button closes the prompt;
     * the login button hides the home layout and starts the Facebook login.
     */
    private void noFriendsDialog() {

        final AlertDialog noFriendDialog;
        try {

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.nofriendsdialog, null);

            ImageView crossButton, loginBtn;
            crossButton = (ImageView) dialogView.findViewById(R.id.crossimage);
            loginBtn = (ImageView) dialogView.findViewById(R.id.loginfb);

            dialogBuilder.setView(dialogView);
            noFriendDialog = dialogBuilder.create();
            noFriendDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            crossButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    crossButton.startAnimation(clickAnimation);
                    noFriendDialog.cancel();
                }
            });

            loginBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noFriendDialog.cancel();

                    homeLayout.setVisibility(View.GONE);
                    facebookLoginLayout.setVisibility(View.VISIBLE);
                    getcoinsfromFirebase();
                    // This login asks only for email and public_profile, without user_friends.
                    loginButton.setReadPermissions("email", "public_profile");
                    loginButton.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            accessToken = loginResult.getAccessToken();
                            handleFacebookAccessToken(loginResult.getAccessToken());
                        }

                        @Override
                        public void onCancel() {
                            homeLayout.setVisibility(View.VISIBLE);
                            facebookLoginLayout.setVisibility(View.GONE);
                            Toast.makeText(Home.this, "Authentication failed.",
                                    Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(FacebookException exception) {
                            homeLayout.setVisibility(View.VISIBLE);
                            facebookLoginLayout.setVisibility(View.GONE);
                            Toast.makeText(Home.this, "Authentication failed.",
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
                    clicksound();
                    loginBtn.startAnimation(clickAnimation);
                    // Runs after the callback is registered, so a cancel or error restores the
                    // home layout.
                    loginButton.performClick();

                }
            });

            noFriendDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the league dialog with the user's signature badge, coins, picture, flag, name and
     * rank, plus the league list. If imgUrl, signatureString or country is null, a call on it
     * throws, the catch prints it, and the dialog is not shown.
     */
    private void leagueDialog() {
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.leauguedialog, null);
            final RecyclerView leagueList;
            final ImageView signatureImage, profileImage, flagImage;
            final TextView coinsText, signature, username, rank;
            final ImageView crossButton;


            crossButton = (ImageView) dialogView.findViewById(R.id.crossimage);
            signatureImage = (ImageView) dialogView.findViewById(R.id.signatureImage);
            profileImage = (ImageView) dialogView.findViewById(R.id.profile);
            flagImage = (ImageView) dialogView.findViewById(R.id.flagimage);
            username = (TextView) dialogView.findViewById(R.id.username);
            coinsText = (TextView) dialogView.findViewById(R.id.coinstext);
            signature = (TextView) dialogView.findViewById(R.id.signature);
            rank = (TextView) dialogView.findViewById(R.id.rankText);
            leagueList = (RecyclerView) dialogView.findViewById(R.id.my_recycler_view);
            leagueList.setLayoutManager(new LinearLayoutManager(this));

            signature.setText(signatureString);
            coinsText.setText(Home.this.withSuffix(totalEarning));

            // Image values starting with "av" go to loadImageDrawable. Anything else is loaded by
            // Glide, which shows userpicdefault until the load finishes.
            if (imgUrl.startsWith("av")) {
                loadImageDrawable(imgUrl, profileImage);
            } else {
                Glide.with(Home.this).load(imgUrl)
                        .apply(new RequestOptions().placeholder(R.mipmap.userpicdefault))
                        .into(profileImage);
            }
            // Titles are matched ignoring case. A title outside this list leaves signatureImage
            // with no background.
            if (signatureString.equalsIgnoreCase("Newbie")) {
                signatureImage.setBackground(getResources().getDrawable(R.mipmap.newbie));
            } else if (signatureString.equalsIgnoreCase("Novice")) {
                signatureImage.setBackground(getResources().getDrawable(R.mipmap.novicee));
            } else if (signatureString.equalsIgnoreCase("Rookie")) {
                signatureImage.setBackground(getResources().getDrawable(R.mipmap.rookiee));
            } else if (signatureString.equalsIgnoreCase("Beginner")) {
                signatureImage.setBackground(getResources().getDrawable(R.mipmap.begnner));
            } else if (signatureString.equalsIgnoreCase("Talented")) {
                signatureImage.setBackground(getResources().getDrawable(R.mipmap.talented));
            } else if (signatureString.equalsIgnoreCase("Skilled")) {
                signatureImage.setBackground(getResources().getDrawable(R.mipmap.skilled));
            } else if (signatureString.equalsIgnoreCase("Intermediate")) {
                signatureImage.setBackground(getResources().getDrawable(R.mipmap.intermediatee));
            } else if (signatureString.equalsIgnoreCase("Skillful")) {
                signatureImage.setBackground(getResources().getDrawable(R.mipmap.skillful));
            } else if (signatureString.equalsIgnoreCase("Seasoned")) {
                signatureImage.setBackground(getResources().getDrawable(R.mipmap.seasoned));
            } else if (signatureString.equalsIgnoreCase("Proficient")) {
                signatureImage.setBackground(getResources().getDrawable(R.mipmap.proficentt));
            } else if (signatureString.equalsIgnoreCase("Experienced")) {
                signatureImage.setBackground(getResources().getDrawable(R.mipmap.experiencee));
            } else if (signatureString.equalsIgnoreCase("Advanced")) {
                signatureImage.setBackground(getResources().getDrawable(R.mipmap.advaced));
            } else if (signatureString.equalsIgnoreCase("Senior")) {
                signatureImage.setBackground(getResources().getDrawable(R.mipmap.seniorr));
            } else if (signatureString.equalsIgnoreCase("Expert")) {
                signatureImage.setBackground(getResources().getDrawable(R.mipmap.expertt));
            } else if (signatureString.equalsIgnoreCase("Master")) {
                signatureImage.setBackground(getResources().getDrawable(R.mipmap.masterr));
            }
            // The country is lowercased before the flag lookup.
            setflaginImagview(flagImage, country.toLowerCase());
            // Home.this.leagueList is the field list of BuddyModel, not the local RecyclerView
            // that shadows it. The local profileImage and flagImage also shadow the fields, so
            // only the dialog's views are set here.
            LeagueAdapter leagueAdapter = new LeagueAdapter(this, Home.this.leagueList, countries);
            leagueList.setAdapter(leagueAdapter);
            username.setText(name);

            // An empty userRankinLeague means no rank is known. A number from nextInt(200) + 300
            // is shown instead, in the range 300 to 499, and it changes on every opening.
            if (!userRankinLeague.equalsIgnoreCase("")) {
                rank.setText(userRankinLeague);
            } else {
                rank.setText(String.valueOf(new Random().nextInt(200) + 300));
            }

            dialogBuilder.setView(dialogView);
            final AlertDialog leagueDialog;
            leagueDialog = dialogBuilder.create();
            leagueDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            crossButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    crossButton.startAnimation(clickAnimation);
                    leagueDialog.cancel();
                }
            });
            leagueDialog.show();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Shows an opponent's profile. The mute button is always hidden. The friend icon appears only
     * when isFriend is true, and tapping it removes the buddy link.
     */
    public void showprofiledialogOpp(final BuddyModel oppModel, Boolean isFriend) {
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.profile_dialogopp, null);

            final ImageView crossButton, countryFlag;
            final TextView countryText, coinsText, totalEarningtext, oppTotalWinRate, oppName,
                    oppUserId, oppLevel, oppSignature, rank, oppTotalGamesWon, oppTotalWinStreak;

            final RelativeLayout muteButton;
            ImageView oppPic, friendImgeview;
            TextView buddyTextView;

            crossButton = (ImageView) dialogView.findViewById(R.id.crossimage);
            countryFlag = (ImageView) dialogView.findViewById(R.id.countryflag);
            countryText = (TextView) dialogView.findViewById(R.id.countrytext);

            oppPic = (ImageView) dialogView.findViewById(R.id.profile);
            oppName = (TextView) dialogView.findViewById(R.id.usernameTextView);
            oppLevel = (TextView) dialogView.findViewById(R.id.level);
            oppSignature = (TextView) dialogView.findViewById(R.id.signature);
            totalEarningtext = (TextView) dialogView.findViewById(R.id.totalearning);
            coinsText = (TextView) dialogView.findViewById(R.id.currentgold);
            oppUserId = (TextView) dialogView.findViewById(R.id.playerid);
            oppTotalGamesWon = (TextView) dialogView.findViewById(R.id.gameswon);
            oppTotalWinRate = (TextView) dialogView.findViewById(R.id.winrate);
            oppTotalWinStreak = (TextView) dialogView.findViewById(R.id.winstreak);
            rank = (TextView) dialogView.findViewById(R.id.rankText);
            muteButton = dialogView.findViewById(R.id.mutebtn);
            friendImgeview = (ImageView) dialogView.findViewById(R.id.addfriend);
            buddyTextView = dialogView.findViewById(R.id.gamebuddy);

            muteButton.setVisibility(View.GONE);

            oppLevel.setText(String.valueOf(oppModel.Level));
            oppSignature.setText(oppModel.Signature);
            totalEarningtext.setText(Home.this.withSuffix(oppModel.Total_Earning));
            coinsText.setText(Home.this.withSuffix(oppModel.Coins));
            oppUserId.setText(oppModel.Playerid);
            oppTotalGamesWon.setText(String.valueOf(oppModel.Games_Won));
            oppTotalWinRate.setText(oppModel.Win_Rate);
            oppTotalWinStreak.setText(String.valueOf(oppModel.Win_Streak));
            oppName.setText(oppModel.Name);
            countryText.setText(oppModel.Country);
            // The rank field shows Level, the same value as the level text.
            rank.setText(String.valueOf(oppModel.Level));

            // A null Country throws here, and the dialog is not shown.
            setflaginImagview(countryFlag, oppModel.Country.toLowerCase());

            // The same "av" rule as the league dialog decides between loadImageDrawable and Glide.
            if (oppModel.ImageUrl.startsWith("av")) {
                loadImageDrawable(oppModel.ImageUrl, oppPic);
            } else {
                Glide.with(this).load(oppModel.ImageUrl)
                        .apply(new RequestOptions().placeholder(R.mipmap.userpicdefault))
                        .into(oppPic);
            }
            if (isFriend) {
                friendImgeview.setImageResource(R.mipmap.unfriendi);
            } else {
                friendImgeview.setVisibility(View.GONE);
            }

            dialogBuilder.setView(dialogView);
            final AlertDialog dialog;
            dialog = dialogBuilder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            friendImgeview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clicksound();
                    // Remove the buddy link on both sides
                    firestore.collection("Users")
                            .document(userid)
                            .collection("GameBuddies")
                            .document(oppModel.Id).delete();

                    // Neither delete is awaited. The toast, the local removal and the dismiss all
                    // run at once, whatever Firestore later reports.
                    firestore.collection("Users")
                            .document(oppModel.Id)
                            .collection("GameBuddies")
                            .document(userid).delete();
                    Toast.makeText(Home.this, "Success", Toast.LENGTH_LONG).show();

                    // remove relies on equals, so an entry is dropped only if it is this instance
                    // or equal to it.
                    buddyList.remove(oppModel);
                    // buddyAdapter is null until the friends dialog has been opened once.
                    if (buddyAdapter != null)
                        buddyAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                }
            });

            crossButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    crossButton.startAnimation(clickAnimation);
                    dialog.cancel();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
