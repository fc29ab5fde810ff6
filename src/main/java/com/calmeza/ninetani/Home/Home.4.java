package com.calmeza.ninetani.Home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.facebook.login.LoginManager;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.calmeza.ninetani.Extras.LoginActivity;
import com.calmeza.ninetani.LocalizationActivity;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.Utils.RealmController;

/**
 * Main screen activity. The settings dialog below mirrors each Boolean option field into three
 * places: the tick image, SharedPreferences and the user's document in the Firestore "Users"
 * collection. All three use the same key per option.
 */
public class Home extends LocalizationActivity implements RewardedVideoAdListener {

    private String userid;
    ImageView coinImage;
    ImageView profileImage;
    ImageView flagImage;
    AlertDialog infoDialog;
    private String Language_Selection;
    Animation clickAnimation;

    /**
     * These option flags all start as true and are only ever assigned true or false here. The
     * dialog code unboxes them in if tests, so assigning null would throw when the dialog is built
     * or toggled.
     */
    Boolean soundEnabled = true;
    Boolean notificationEnabled = true;
    /**
     * privateEnabled drives the vibrationcheck tick and is stored under the key "Vibrate", not a
     * key matching its own name.
     */
    Boolean privateEnabled = true;
    Boolean friendRequestEnabled = true;
    Boolean gameChatEnabled = true;
    Boolean friendOnlineEnabled = true;
    /**
     * avatarEnabled drives the hidecheck tick and is stored under the key "Hide_Online".
     */
    Boolean avatarEnabled = true;


    SharedPreferences preferences;

    /**
     * Builds and shows the settings dialog. A new dialog is created on every call and stored in
     * infoDialog, replacing any earlier reference. The try covers only building the dialog: an
     * exception there is printed and the dialog is not shown. The click handlers run later,
     * outside this try, so their exceptions are not caught here.
     */
    private void showsettingdialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.setting_dialog, null);
            ImageView cross_image = view.findViewById(R.id.crossimage);
            RelativeLayout logoutbtn = view.findViewById(R.id.logoutbtn);
            RelativeLayout supportlayout = view.findViewById(R.id.supportlayout);

            RelativeLayout soundlayout = view.findViewById(R.id.soundlayout);
            RelativeLayout notificationlayout = view.findViewById(R.id.notificationlayout);
            RelativeLayout vibratelayout = view.findViewById(R.id.vibratelayout);
            RelativeLayout frequestlayout = view.findViewById(R.id.frequestlayout);
            RelativeLayout gamechatlayout = view.findViewById(R.id.gamechatlayout);
            RelativeLayout notificationfriendonline = view.findViewById(R.id.notificationfriendonline);
            RelativeLayout hidestatuslayout = view.findViewById(R.id.hidestatuslayout);
            RelativeLayout termsndconditions = view.findViewById(R.id.termsndconditions);
            RelativeLayout privacypolicy = view.findViewById(R.id.privacypolicy);

            RelativeLayout termsndconditionsread = view.findViewById(R.id.termsndconditionsread);
            RelativeLayout privacypolicyread = view.findViewById(R.id.privacypolicyread);
            RelativeLayout languagebtn = view.findViewById(R.id.languagebtn);

            TextView languageText = view.findViewById(R.id.languageText);

            ImageView soundcheck = view.findViewById(R.id.souncheck);
            ImageView notificationcheck = view.findViewById(R.id.notificationcheck);
            ImageView vibrationcheck = view.findViewById(R.id.vibrationcheck);
            ImageView frequestcheck = view.findViewById(R.id.frequestcheck);
            ImageView gamechatcheck = view.findViewById(R.id.gamechatcheck);
            ImageView notfiycheck = view.findViewById(R.id.notfiycheck);
            ImageView hidecheck = view.findViewById(R.id.hidecheck);

            ImageView likusfacebook = view.findViewById(R.id.likusfacbook);
            ImageView likusletes = view.findViewById(R.id.likeustwitter);

            // TextView shows null as empty text, so an unset Language_Selection leaves the label
            // blank.
            languageText.setText(Language_Selection);

            // Show the current state of each option
            if (friendRequestEnabled) {
                frequestcheck.setImageResource(R.mipmap.tickgreen);
            } else {
                // Clearing the image is how "off" is shown; there is no separate off icon.
                frequestcheck.setImageBitmap(null);
            }

            if (soundEnabled) {
                soundcheck.setImageResource(R.mipmap.tickgreen);
            } else {
                soundcheck.setImageBitmap(null);
            }
            if (notificationEnabled) {
                notificationcheck.setImageResource(R.mipmap.tickgreen);
            } else {
                notificationcheck.setImageBitmap(null);
            }
            if (privateEnabled) {
                vibrationcheck.setImageResource(R.mipmap.tickgreen);
            } else {
                vibrationcheck.setImageBitmap(null);
            }
            if (gameChatEnabled) {
                gamechatcheck.setImageResource(R.mipmap.tickgreen);
            } else {
                gamechatcheck.setImageBitmap(null);
            }
            if (friendOnlineEnabled) {
                notfiycheck.setImageResource(R.mipmap.tickgreen);
            } else {
                notfiycheck.setImageBitmap(null);
            }
            if (avatarEnabled) {
                hidecheck.setImageResource(R.mipmap.tickgreen);
            } else {
                hidecheck.setImageBitmap(null);
            }
            builder.setView(view);
            infoDialog = builder.create();
            // The window exists only after create(), so the transparent background has to be set
            // between create() and show(). It lets the layout's own shape show instead of the
            // default dialog frame.
            infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            likusfacebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    String facebookUrl = "https://web.facebook.com/ExampleStudio";
                    Intent intent = newFacebookIntent(getPackageManager(), facebookUrl);
                    startActivity(intent);
                }
            });


            likusletes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    Intent intent;
                    // getPackageInfo throws NameNotFoundException when the Twitter app is not
                    // installed. That exception selects the browser URL below instead of the app
                    // deep link.
                    try {
                        getPackageManager().getPackageInfo("com.twitter.android", 0);
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=" + "examplestudio"));
                        // The new-task flag is added only on the app deep-link path, not on the
                        // web fallback.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } catch (Exception e) {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + "examplestudio"));
                    }
                    startActivity(intent);
                }
            });


            languagebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The settings dialog is not cancelled here, so it stays open under the
                    // language dialog.
                    changeLanguageDialog();
                }
            });


            privacypolicyread.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    // The click is on the read button, but the click animation plays on the
                    // privacy policy row.
                    privacypolicy.startAnimation(clickAnimation);
                    showPrivacyPolcy();
                }
            });
            termsndconditionsread.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    // As with privacy, the animation plays on the terms row rather than the
                    // clicked button.
                    termsndconditions.startAnimation(clickAnimation);
                    showTermsandConditions();
                }
            });

            supportlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    supportlayout.startAnimation(clickAnimation);
                    parentFaqsDialog();
                }
            });

            // Logout order matters. The Realtime Database and Firestore writes use userid and are
            // issued before FirebaseAuth.signOut(), while the session is still present. None of
            // these writes is awaited, so signing out and finishing do not wait for them to
            // complete.
            logoutbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    logoutbtn.startAnimation(clickAnimation);
                    FirebaseDatabase database = FirebaseDatabase.getInstance();
                    DatabaseReference reference = database.getReference();
                    // setValue replaces the whole Users/<userid> node in the Realtime Database
                    // with the single value false. This is not a field update.
                    reference.child("Users").child(userid).setValue(false);
                    FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                    // Firestore update() fails if the document does not exist. Any failure is not
                    // observed here.
                    mFirestore.collection("Users").document(userid).update("Login", false);
                    LoginManager.getInstance().logOut();
                    RealmController.with(Home.this).clearAll();
                    SharedPreferences.Editor editor = preferences.edit();
                    // clear() removes every key in these preferences, including the saved option
                    // flags. The in-memory fields in this activity keep their values until it
                    // finishes.
                    editor.clear();
                    editor.apply();
                    FirebaseAuth.getInstance().signOut();
                    infoDialog.cancel();
                    Intent Loginpage = new Intent(Home.this, LoginActivity.class);
                    startActivity(Loginpage);
                    // finish() removes Home from the back stack, so Back from the login screen
                    // does not return here.
                    finish();
                }
            });


            // Every option has two listeners, one on the tick image and one on its row, with
            // identical toggle bodies. Change both together, or the row and the tick will behave
            // differently. userid must be non-null before any toggle, because document(null)
            // throws inside the handler.
            soundcheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    soundcheck.startAnimation(clickAnimation);
                    // Toggle order: flip the field, update the tick, then write locally and
                    // remotely. apply() commits to memory at once and writes to disk
                    // asynchronously. The Firestore update is not awaited, so if it fails the
                    // local value and the stored document can differ.
                    if (soundEnabled) {
                        soundEnabled = false;
                        soundcheck.setImageBitmap(null);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("Sound", soundEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        // The same key, "Sound", is used in both SharedPreferences and Firestore.
                        mFirestore.collection("Users").document(userid).update("Sound", soundEnabled);
                    } else {
                        soundEnabled = true;
                        soundcheck.setImageResource(R.mipmap.tickgreen);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("Sound", soundEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("Sound", soundEnabled);
                    }
                }
            });


            soundlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    soundlayout.startAnimation(clickAnimation);
                    if (soundEnabled) {
                        soundEnabled = false;
                        soundcheck.setImageBitmap(null);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("Sound", soundEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("Sound", soundEnabled);
                    } else {
                        soundEnabled = true;
                        soundcheck.setImageResource(R.mipmap.tickgreen);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("Sound", soundEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("Sound", soundEnabled);
                    }
                }
            });

            notificationlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    notificationlayout.startAnimation(clickAnimation);
                    if (notificationEnabled) {
                        notificationEnabled = false;
                        notificationcheck.setImageBitmap(null);
                        SharedPreferences.Editor editor = preferences.edit();
                        // Notifications use the key "NotificationStatus" in both stores.
                        editor.putBoolean("NotificationStatus", notificationEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("NotificationStatus", notificationEnabled);
                    } else {
                        notificationEnabled = true;
                        notificationcheck.setImageResource(R.mipmap.tickgreen);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("NotificationStatus", notificationEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("NotificationStatus", notificationEnabled);
                    }
                }
            });

            notificationcheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    notificationcheck.startAnimation(clickAnimation);
                    if (notificationEnabled) {
                        notificationEnabled = false;
                        notificationcheck.setImageBitmap(null);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("NotificationStatus", notificationEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("NotificationStatus", notificationEnabled);
                    } else {
                        notificationEnabled = true;
                        notificationcheck.setImageResource(R.mipmap.tickgreen);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("NotificationStatus", notificationEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("NotificationStatus", notificationEnabled);
                    }
                }
            });


            vibratelayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    vibratelayout.startAnimation(clickAnimation);
                    if (privateEnabled) {
                        privateEnabled = false;
                        vibrationcheck.setImageBitmap(null);
                        SharedPreferences.Editor editor = preferences.edit();
                        // The vibration row stores privateEnabled under "Vibrate", matching the
                        // field's mapping above.
                        editor.putBoolean("Vibrate", privateEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("Vibrate", privateEnabled);
                    } else {
                        privateEnabled = true;
                        vibrationcheck.setImageResource(R.mipmap.tickgreen);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("Vibrate", privateEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("Vibrate", privateEnabled);
                    }
                }
            });
            vibrationcheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    vibrationcheck.startAnimation(clickAnimation);
                    if (privateEnabled) {
                        privateEnabled = false;
                        vibrationcheck.setImageBitmap(null);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("Vibrate", privateEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("Vibrate", privateEnabled);
                    } else {
                        privateEnabled = true;
                        vibrationcheck.setImageResource(R.mipmap.tickgreen);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("Vibrate", privateEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("Vibrate", privateEnabled);
                    }
                }
            });


            frequestlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    frequestlayout.startAnimation(clickAnimation);
                    if (friendRequestEnabled) {
                        friendRequestEnabled = false;
                        frequestcheck.setImageBitmap(null);
                        SharedPreferences.Editor editor = preferences.edit();
                        // The friend request option uses "Friend_Request" in both stores.
                        editor.putBoolean("Friend_Request", friendRequestEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("Friend_Request", friendRequestEnabled);
                    } else {
                        friendRequestEnabled = true;
                        frequestcheck.setImageResource(R.mipmap.tickgreen);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("Friend_Request", friendRequestEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("Friend_Request", friendRequestEnabled);
                    }
                }
            });
            frequestcheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    frequestcheck.startAnimation(clickAnimation);
                    if (friendRequestEnabled) {
                        friendRequestEnabled = false;
                        frequestcheck.setImageBitmap(null);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("Friend_Request", friendRequestEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("Friend_Request", friendRequestEnabled);
                    } else {
                        friendRequestEnabled = true;
                        frequestcheck.setImageResource(R.mipmap.tickgreen);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("Friend_Request", friendRequestEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("Friend_Request", friendRequestEnabled);
                    }
                }
            });

            gamechatlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    gamechatlayout.startAnimation(clickAnimation);
                    if (gameChatEnabled) {
                        gameChatEnabled = false;
                        gamechatcheck.setImageBitmap(null);
                        SharedPreferences.Editor editor = preferences.edit();
                        // The game chat option uses "Game_Chat" in both stores.
                        editor.putBoolean("Game_Chat", gameChatEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("Game_Chat", gameChatEnabled);
                    } else {
                        gameChatEnabled = true;
                        gamechatcheck.setImageResource(R.mipmap.tickgreen);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("Game_Chat", gameChatEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("Game_Chat", gameChatEnabled);
                    }
                }
            });
            gamechatcheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    gamechatcheck.startAnimation(clickAnimation);
                    if (gameChatEnabled) {
                        gameChatEnabled = false;
                        gamechatcheck.setImageBitmap(null);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("Game_Chat", gameChatEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("Game_Chat", gameChatEnabled);
                    } else {
                        gameChatEnabled = true;
                        gamechatcheck.setImageResource(R.mipmap.tickgreen);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("Game_Chat", gameChatEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("Game_Chat", gameChatEnabled);
                    }
                }
            });

            notificationfriendonline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    notificationfriendonline.startAnimation(clickAnimation);
                    if (friendOnlineEnabled) {
                        friendOnlineEnabled = false;
                        notfiycheck.setImageBitmap(null);
                        SharedPreferences.Editor editor = preferences.edit();
                        // friendOnlineEnabled is stored under "NWFCO" in both stores. The key is
                        // used as is.
                        editor.putBoolean("NWFCO", friendOnlineEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("NWFCO", friendOnlineEnabled);
                    } else {
                        friendOnlineEnabled = true;
                        notfiycheck.setImageResource(R.mipmap.tickgreen);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("NWFCO", friendOnlineEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("NWFCO", friendOnlineEnabled);
                    }
                }
            });
            notfiycheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    notfiycheck.startAnimation(clickAnimation);
                    if (friendOnlineEnabled) {
                        friendOnlineEnabled = false;
                        notfiycheck.setImageBitmap(null);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("NWFCO", friendOnlineEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("NWFCO", friendOnlineEnabled);
                    } else {
                        friendOnlineEnabled = true;
                        notfiycheck.setImageResource(R.mipmap.tickgreen);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("NWFCO", friendOnlineEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("NWFCO", friendOnlineEnabled);
                    }
                }
            });
            hidestatuslayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    hidestatuslayout.startAnimation(clickAnimation);
                    if (avatarEnabled) {
                        avatarEnabled = false;
                        hidecheck.setImageBitmap(null);
                        SharedPreferences.Editor editor = preferences.edit();
                        // The hide option stores avatarEnabled under "Hide_Online". The tick is
                        // shown when the stored value is true.
                        editor.putBoolean("Hide_Online", avatarEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("Hide_Online", avatarEnabled);
                    } else {
                        avatarEnabled = true;
                        hidecheck.setImageResource(R.mipmap.tickgreen);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("Hide_Online", avatarEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("Hide_Online", avatarEnabled);
                    }
                }
            });
            hidecheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    hidecheck.startAnimation(clickAnimation);
                    if (avatarEnabled) {
                        avatarEnabled = false;
                        hidecheck.setImageBitmap(null);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("Hide_Online", avatarEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("Hide_Online", avatarEnabled);
                    } else {
                        avatarEnabled = true;
                        hidecheck.setImageResource(R.mipmap.tickgreen);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("Hide_Online", avatarEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("Hide_Online", avatarEnabled);
                    }
                }
            });

            cross_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    cross_image.startAnimation(clickAnimation);
                    // cancel() dismisses the dialog. Because a fresh dialog is built on each
                    // showsettingdialog call, reopening rebuilds the ticks from the fields.
                    infoDialog.cancel();
                }
            });
            infoDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
