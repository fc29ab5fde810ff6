/*
 * Lets the player choose a gold stake and then either starts a random online game or, when opened
 * for a challenge, creates a game session against a given opponent and notifies them. onCreate
 * reads the profile once from the "userdata" preferences. The plus and minus buttons move
 * betAmount through fixed tiers and keep canAfford and the play button's background in step with
 * userCoins and, in challenges, with opponentCoins. When the player can't cover the stake, a gold
 * store dialog lists in-app products through billingHelper; a finished purchase credits coins and
 * then consumes the purchase. Closing the store leads to a login prompt or a rewarded video, and
 * every balance change is written to both the user's Firestore document and the preferences.
 */
package com.calmeza.ninetani.Extras;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.calmeza.ninetani.Adapters.BettingGoldAdapter;
import com.calmeza.ninetani.Globals;
import com.calmeza.ninetani.LocalizationActivity;
import com.calmeza.ninetani.Models.PurchaseItem;
import com.calmeza.ninetani.PlayerModules.PlayOnlineActivity;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.Utils.IabHelper;
import com.calmeza.ninetani.Utils.IabResult;
import com.calmeza.ninetani.Utils.Inventory;
import com.calmeza.ninetani.Utils.MyBounceInterpolator;
import com.calmeza.ninetani.Utils.MyPlayer;
import com.calmeza.ninetani.Utils.Purchase;
import com.calmeza.ninetani.fcm.FcmNotificationBuilder;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class BettingActivity extends LocalizationActivity implements RewardedVideoAdListener {

    RelativeLayout playButton;
    ImageView plusButton, minusButton;
    TextView betText, connectText, cancelText;
    /**
     * Current stake. It starts at the lowest tier, and the buttons only ever set it to 500, 2000,
     * 10000, 50000, 250000, 1000000, 5000000, 10000000 or 50000000.
     */
    long betAmount = 500;

    AVLoadingIndicatorView loadingIndicator;
    Animation bounceAnimation;
    FirebaseFirestore firestore;
    ListenerRegistration buddyListener;
    String userName, userId, imageUrl;
    SharedPreferences prefs;
    /**
     * Copied from preferences in onCreate. Purchases and rewards then raise userCoins and
     * totalEarning locally and write them back.
     */
    long userCoins, userTimestamp, totalGames, totalEarning;
    Boolean soundEnabled = true;
    /**
     * Opponent's balance from the launching intent, or 0 when the extra is absent. The stake
     * checks use it only when isChallenge is true.
     */
    long opponentCoins = 0;
    /**
     * Becomes false once the stake is raised above userCoins. While it is false, the play button
     * shows the dimmed background and pressing play opens the gold store instead of a game.
     */
    Boolean canAfford = true;
    Boolean isFacebookLogin = false;
    /**
     * Firestore document id of the challenged user, taken from the "id" intent extra.
     * getStringExtra leaves it null when that extra is missing.
     */
    String opponentId = "";
    /**
     * Title of the product being bought, set in purchaseItem. The credited coin amount and the
     * messages after a purchase are both built from it.
     */
    String purchaseTitle = "";
    Boolean isChallenge = false;


    ListView storeList;
    BettingGoldAdapter goldAdapter;
    List<PurchaseItem> purchaseItems;
    IabHelper billingHelper;
    String billingPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    /**
     * Passed to the purchase flow. onActivityResult hands results back to billingHelper, which
     * matches them against this code.
     */
    int purchaseRequestCode = 10001;
    /**
     * Product ids queried from the store. The store list shows them in this order.
     */
    List<String> skuList = Arrays.asList("20kcoins", "50kcoins", "100kcoins", "500kcoins", "5mcoins", "10mcoins", "50mcoins", "100mcoins");
    /**
     * Loader inside the store dialog. goldStoreDialog reassigns it each time it inflates a new
     * view.
     */
    private AVLoadingIndicatorView llLoader;
    /**
     * Runs after a purchase has been consumed. The coins were already credited before consumption
     * started, so a failure here only shows a toast and leaves the credit in place.
     */
    IabHelper.OnConsumeFinishedListener consumeListener = new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d("RoundedImageView", "Consumption finished. Purchase: " + purchase + ", result: " + result);

            if (billingHelper == null) return;
            if (result.isSuccess()) {
                Log.d("RoundedImageView", "Consumption successful. Provisioning." + purchase.getSku());

            } else {
                Log.d("RoundedImageView", "Error while consuming: " + result);
                Toast.makeText(BettingActivity.this, "Error consuming. " + purchaseTitle, Toast.LENGTH_SHORT).show();

            }
            Log.d("RoundedImageView", "End consumption flow.");
        }
    };
    /**
     * billingHelper calls this when the purchase flow ends. A failure stops with a toast. A
     * success credits the coins parsed from purchaseTitle, shows the success dialog, and only then
     * consumes the purchase so the same product can be bought again.
     */
    IabHelper.OnIabPurchaseFinishedListener purchaseListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            if (billingHelper == null) return;

            if (result.isFailure()) {
                Toast.makeText(BettingActivity.this, "Error purchasing: " + purchaseTitle, Toast.LENGTH_SHORT).show();
                return;
            }
            updatePurchasedItem();
            Log.d("RoundedImageView", "Purchase successful." + purchase);
            try {
                // Consumption runs asynchronously. If another billing operation is still running,
                // the exception is caught and a toast is shown, and the purchase stays unconsumed.
                billingHelper.consumeAsync(purchase, consumeListener);
            } catch (IabHelper.IabAsyncInProgressException e) {
                e.printStackTrace();
                Toast.makeText(BettingActivity.this, "Error consuming. " + e, Toast.LENGTH_SHORT).show();
            }
        }

    };
    private RewardedVideoAd mRewardedVideoAd;

    /**
     * Reads the stored profile and the challenge extras, starts loading a rewarded video and wires
     * the three buttons. Nothing else touches the network until a button is pressed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Remove notification bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.bidding_layout);
        playButton = findViewById(R.id.playbtn);
        plusButton = findViewById(R.id.plusbtn);
        minusButton = findViewById(R.id.minusbtn);
        betText = findViewById(R.id.betText);
        connectText = findViewById(R.id.connectText);
        loadingIndicator = findViewById(R.id.avi);
        cancelText = findViewById(R.id.cancelText);
        firestore = FirebaseFirestore.getInstance();
        // Every profile value comes from the "userdata" preferences. userId also names this
        // player's document in the Users collection.
        prefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        imageUrl = prefs.getString("imageUrl", "");
        userId = prefs.getString("id", "");
        soundEnabled = prefs.getBoolean("Sound", true);
        isFacebookLogin = prefs.getBoolean("isFacebook", false);
        userName = prefs.getString("name", "");
        userCoins = prefs.getLong("coins", 0);
        totalEarning = prefs.getLong("Total_Earning", 0);
        userTimestamp = prefs.getLong("timestamp", 0);
        totalGames = prefs.getLong("Total_Games", 0);
        // Created here, but set up only when the store dialog opens with no cached products.
        billingHelper = new IabHelper(this, billingPublicKey);
        Intent intent = getIntent();

        // When isChallenge is false, opponentId and opponentCoins are still read, but the stake
        // checks ignore them.
        isChallenge = intent.getBooleanExtra("isChallenge", false);
        opponentId = intent.getStringExtra("id");
        opponentCoins = intent.getLongExtra("coins", 0);

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        // The first label shows the plain number, which is what withSuffix returns for 500 anyway.
        betText.setText(betAmount + " Gold");
        // One animation instance is shared by every button that bounces on click.
        bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.boucnceclick);

        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        bounceAnimation.setInterpolator(interpolator);
        plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plusButton.startAnimation(bounceAnimation);
                goldPlusBtnAction();
            }
        });
        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                minusButton.startAnimation(bounceAnimation);
                goldMinusBtnAction();
            }
        });
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButton.startAnimation(bounceAnimation);
                clicksound();
                // The challenge path needs at least 500 coins and an affordable stake. Otherwise
                // playonlineAction repeats the same check and opens the store when it fails, so a
                // challenge with too few coins never falls through to a random game.
                if (isChallenge && userCoins > 499 & canAfford) {
                    loadingIndicator.show();
                    loadingIndicator.bringToFront();
                    connectChallengeBuddy();
                } else {
                    playonlineAction();
                }

            }
        });
    }

    /**
     * Steps the stake down one tier; at 500 only the label is redrawn. canAfford becomes true
     * again only when userCoins covers the new lower tier. For example, with 3000 coins, going
     * from 10000 to 2000 re-enables play, while going from 2000 to 500 with 400 coins leaves it
     * disabled. Lowering never consults opponentCoins.
     */
    private void goldMinusBtnAction() {
        clicksound();
        if (betAmount == 2000) {
            if (userCoins >= 500) {
                canAfford = true;
                playButton.setBackground(getResources().getDrawable(R.drawable.savebg));
            }
            betAmount = 500;
        } else if (betAmount == 10000) {
            if (userCoins >= 2000) {
                canAfford = true;
                playButton.setBackground(getResources().getDrawable(R.drawable.savebg));
            }
            betAmount = 2000;

        } else if (betAmount == 50000) {
            if (userCoins >= 10000) {
                canAfford = true;
                playButton.setBackground(getResources().getDrawable(R.drawable.savebg));
            }
            betAmount = 10000;
        } else if (betAmount == 250000) {
            if (userCoins >= 50000) {
                canAfford = true;
                playButton.setBackground(getResources().getDrawable(R.drawable.savebg));
            }
            betAmount = 50000;
        } else if (betAmount == 1000000) {
            if (userCoins >= 250000) {
                canAfford = true;
                playButton.setBackground(getResources().getDrawable(R.drawable.savebg));
            }
            betAmount = 250000;
        } else if (betAmount == 5000000) {
            if (userCoins >= 1000000) {
                canAfford = true;
                playButton.setBackground(getResources().getDrawable(R.drawable.savebg));
            }
            betAmount = 1000000;
        } else if (betAmount == 10000000) {
            if (userCoins >= 5000000) {
                canAfford = true;
                playButton.setBackground(getResources().getDrawable(R.drawable.savebg));
            }
            betAmount = 5000000;
        } else if (betAmount == 50000000) {
            if (userCoins >= 10000000) {
                canAfford = true;
                playButton.setBackground(getResources().getDrawable(R.drawable.savebg));
            }
            betAmount = 10000000;
        }
        betText.setText(withSuffix(betAmount) + " Gold");
    }

    /**
     * Steps the stake up one tier, up to 50000000; further presses change nothing. Example: with
     * 12000 coins at 10000, a press moves to 50000 and disables play, and one minus press returns
     * to 10000 and re-enables it.
     */
    private void goldPlusBtnAction() {
        clicksound();
        if (betAmount == 500) {
            if (userCoins >= 2000) {
                // In a challenge, the opponent's passed balance must also cover the new tier.
                // Otherwise the stake stays where it is, canAfford is unchanged and
                // showOppCoinDialog explains why.
                if (isChallenge) {
                    if (opponentCoins >= 2000) {
                        betAmount = 2000;
                    } else {
                        showOppCoinDialog();
                    }
                } else {
                    betAmount = 2000;
                }
            } else {
                // The stake rises even past the balance. Play stays disabled until a later minus
                // press lands on a tier the balance covers; buying coins does not re-enable it on
                // its own.
                canAfford = false;
                playButton.setBackground(getResources().getDrawable(R.drawable.transparentlayer));
                betAmount = 2000;
            }


        } else if (betAmount == 2000) {
            if (userCoins >= 10000) {
                if (isChallenge) {
                    if (opponentCoins >= 10000) {
                        betAmount = 10000;
                    } else {
                        showOppCoinDialog();
                    }
                } else {
                    betAmount = 10000;
                }
            } else {
                canAfford = false;
                playButton.setBackground(getResources().getDrawable(R.drawable.transparentlayer));
                betAmount = 10000;
            }
        } else if (betAmount == 10000) {
            if (userCoins >= 50000) {
                if (isChallenge) {
                    if (opponentCoins >= 50000) {
                        betAmount = 50000;
                    } else {
                        showOppCoinDialog();
                    }
                } else {
                    betAmount = 50000;
                }
            } else {
                canAfford = false;
                playButton.setBackground(getResources().getDrawable(R.drawable.transparentlayer));
                betAmount = 50000;
            }
        } else if (betAmount == 50000) {
            if (userCoins >= 250000) {
                if (isChallenge) {
                    if (opponentCoins >= 250000) {
                        betAmount = 250000;
                    } else {
                        showOppCoinDialog();
                    }
                } else {
                    betAmount = 250000;
                }
            } else {
                canAfford = false;
                playButton.setBackground(getResources().getDrawable(R.drawable.transparentlayer));
                betAmount = 250000;
            }
        } else if (betAmount == 250000) {
            if (userCoins >= 1000000) {
                if (isChallenge) {
                    if (opponentCoins >= 1000000) {
                        betAmount = 1000000;
                    } else {
                        showOppCoinDialog();
                    }
                } else {
                    betAmount = 1000000;
                }
            } else {
                canAfford = false;
                playButton.setBackground(getResources().getDrawable(R.drawable.transparentlayer));
                betAmount = 1000000;
            }
        } else if (betAmount == 1000000) {
            if (userCoins >= 5000000) {
                if (isChallenge) {
                    if (opponentCoins >= 5000000) {
                        betAmount = 5000000;
                    } else {
                        showOppCoinDialog();
                    }
                } else {
                    betAmount = 5000000;
                }
            } else {
                canAfford = false;
                playButton.setBackground(getResources().getDrawable(R.drawable.transparentlayer));
                betAmount = 5000000;
            }
        } else if (betAmount == 5000000) {
            if (userCoins >= 10000000) {
                if (isChallenge) {
                    if (opponentCoins >= 10000000) {
                        betAmount = 10000000;
                    } else {
                        showOppCoinDialog();
                    }
                } else {
                    betAmount = 10000000;
                }
            } else {
                canAfford = false;
                playButton.setBackground(getResources().getDrawable(R.drawable.transparentlayer));
                betAmount = 10000000;
            }
        } else if (betAmount == 10000000) {
            if (userCoins >= 50000000) {
                if (isChallenge) {
                    if (opponentCoins >= 50000000) {
                        betAmount = 50000000;
                    } else {
                        showOppCoinDialog();
                    }
                } else {
                    betAmount = 50000000;
                }
            } else {
                canAfford = false;
                playButton.setBackground(getResources().getDrawable(R.drawable.transparentlayer));
                betAmount = 50000000;
            }
        }
        betText.setText(withSuffix(betAmount) + " Gold");
    }

    /**
     * Reuses the shared dialog layout with the insufficient-coins text. The cancel button is
     * hidden and back or outside taps can't dismiss the dialog, so only the done button closes it.
     */
    private void showOppCoinDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final View view = getLayoutInflater().inflate(R.layout.globle_dialog, null);
            final RelativeLayout doneBtn = view.findViewById(R.id.donelayout);
            final RelativeLayout cancel = view.findViewById(R.id.cancel);
            final TextView messageText = view.findViewById(R.id.textview);
            messageText.setText(getResources().getString(R.string.insuffcientcoins));
            cancel.setVisibility(View.GONE);
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            doneBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    dialog.cancel();
                }
            });
            // Listener on the hidden cancel button, which can't be tapped while the view is gone.
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    dialog.cancel();
                }
            });

            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the click only when the "Sound" preference read in onCreate was true. Changes to that
     * preference while this screen is open are not seen.
     */
    private void clicksound() {
        if (soundEnabled) {
            new MyPlayer().PlayMusic(BettingActivity.this, "click");
        }
    }

    /**
     * Returns values under 10000 as plain digits. Larger values are divided by the largest power
     * of 1000 that doesn't exceed them and printed with one decimal and a letter. Example: log
     * 250000 / log 1000 is about 1.8, so exp is 1 and the result is "250.0 k"; 50000000 gives exp
     * 2 and "50.0 M". The decimal separator follows the default locale.
     */
    public String withSuffix(long count) {
        if (count < 10000) return "" + count;
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format(Locale.getDefault(), "%.1f %c",
                count / Math.pow(1000, exp), "kMGTPE".charAt(exp - 1));
    }

    /**
     * Starts a random online game with only the stake as an extra, and finishes this screen so
     * back does not return here. It first clears Globals.datachild, the value
     * connectChallengeBuddy fills with a session id.
     */
    private void playonlineAction() {
        if (userCoins > 499 & canAfford) {
            Globals.datachild = "";
            Intent intentGame = new Intent(BettingActivity.this, PlayOnlineActivity.class);
            intentGame.putExtra("betgold", betAmount);
            startActivity(intentGame);
            finish();

        } else {
            goldStoreDialog();
        }
    }

    /**
     * Fetches the opponent's user document. When it exists, builds a challenge: a per-player state
     * document, a parent session document, a notification to the opponent, and an intent carrying
     * the opponent's profile. When the fetch fails or the document is missing, only the loading
     * indicator is hidden and the player stays on this screen.
     */
    private void connectChallengeBuddy() {
        firestore.collection("Users").document(opponentId).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful() && task.getResult().exists()) {
                    // Stored globally. Further down this callback it decides how the opponent is
                    // notified.
                    Globals.devicetype = task.getResult().getString("DeviceType");
                    // Initial state of this player's side of the session: every flag is false and
                    // all nine goat slots are empty.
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
                    // The session id joins this user's id, the opponent's id and the current time
                    // in milliseconds with underscores. The time keeps repeated challenges between
                    // the same pair apart.
                    final String docId = userId + "_" + task.getResult().getString("Id") + "_" + System.currentTimeMillis();
                    Globals.datachild = docId;
                    // This player's state is stored at GameSessions/{docId}/{userId}/{userId}. The
                    // game screen opens without waiting for this write.
                    firestore.collection("GameSessions").document(docId).collection(userId).document(userId).set(data);
                    // The waiting texts and indicator are hidden through a block posted to the UI
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (buddyListener != null) {
                                buddyListener.remove();
                            }
                            connectText.setVisibility(View.GONE);
                            cancelText.setVisibility(View.GONE);
                            loadingIndicator.hide();
                        }
                    });
                    Intent intent = new Intent(BettingActivity.this, PlayOnlineActivity.class);
                    // If PlayOnlineActivity is already at the top of the stack, it receives this
                    // intent instead of a new instance being created.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Records this player as the sender of the challenge in global state.
                    Globals.senderfirebaseid=userId;
                    // The extras copy fields of the opponent's document, together with this
                    // player's name, timestamp, the stake and a challenge flag.
                    intent.putExtra("oppotimestamp", task.getResult().getLong("Timestamp"));
                    intent.putExtra("timestamp", userTimestamp);
                    intent.putExtra("betgold", betAmount);
                    intent.putExtra("imgUrl", task.getResult().getString("ImageUrl"));
                    intent.putExtra("oppositionId", task.getResult().getString("Id"));
                    intent.putExtra("player1", userName);
                    intent.putExtra("isChallenge", true);
                    intent.putExtra("player2", task.getResult().getString("Name"));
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

                    // The parent session document holds its own id, an expire flag that starts
                    // false, and one true entry keyed by each player's id.
                    Map<String, Object> reqData = new HashMap<>();
                    reqData.put("parentid", Globals.datachild);
                    reqData.put("expire", false);
                    reqData.put(userId, true);
                    reqData.put(task.getResult().getString("Id"), true);
                    FirebaseFirestore.getInstance().collection("GameSessions").document(Globals.datachild).set(reqData);

                    // nextInt(49) + 1 yields 1 to 49. An odd draw, which is 25 of the 49 values,
                    // makes userTurn true; an even draw makes it false.
                    int randomStarter = new Random().nextInt(50 - 1) + 1;
                    Boolean userTurn = false;
                    if (randomStarter % 2 == 0) {
                        userTurn = false;
                    } else {
                        userTurn = true;
                    }
                    // Android opponents get a push through FcmNotificationBuilder. Any other
                    // device type gets a Notifications document, written only when the opponent's
                    // OnlineStatus is true, so this code does not notify an offline non-Android
                    // opponent.
                    if (Globals.devicetype.toLowerCase().equalsIgnoreCase("android")) {
                        sendPushNotificationToReceiver(
                                userId,
                                userName,
                                task.getResult().getString("FirebaseToken"),
                                betAmount,
                                userTurn
                        );
                    }else {
                        if (task.getResult().getBoolean("OnlineStatus")){
                            Map<String, Object> notification = new HashMap<>();
                            notification.put("sendername", userName);
                            notification.put("senderid", userId);
                            notification.put("betcoins", betAmount);
                            notification.put("sessionID", Globals.datachild);
                            notification.put("imgUrl", imageUrl);
                            notification.put("UserTurn", userTurn);
                            // Written into the opponent's Notifications collection with this
                            // player's id as the document id. A set on that id replaces any
                            // earlier challenge from the same player.
                            FirebaseFirestore.getInstance().collection("Users").document(task.getResult().getString("Id")).collection("Notifications").document(userId).set(notification);
                        }
                    }
                    // The local game screen receives the opposite of the userTurn sent to the
                    // opponent, so the two sides get complementary flags. For example, a draw of 7
                    // sends true to the opponent and passes false here.
                    if (userTurn) {
                        intent.putExtra("UserTurn", false);
                    } else {
                        intent.putExtra("UserTurn", true);
                    }
                    loadingIndicator.hide();
                    startActivity(intent);
                    finish();

                } else {
                    loadingIndicator.hide();
                }
            }
        });
    }

    /**
     * Sends the challenge through FcmNotificationBuilder with this player's image, the current
     * Globals.datachild session and the stake as text. randomCode is empty and tableInvite is
     * false for this direct challenge.
     */
    private void sendPushNotificationToReceiver(String senderId, String sendername, String opponentFirebaseToken, long betcoins, boolean userTurn) {


        FcmNotificationBuilder.initialize()
                .senderid(senderId)
                .sendername(sendername)
                .senderImage(imageUrl)
                .sessionId(Globals.datachild)
                .randomCode("")
                .tableInvite(false)
                .receiverFirebaseToken(opponentFirebaseToken)
                .betcoins(String.valueOf(betcoins))
                .userTurn(userTurn)
                .send();

    }

    /**
     * Shown when a player not logged in with Facebook closes the store. The button stores "gofb"
     * as true, opens LoginActivity as the only activity of a fresh task and finishes this screen.
     * The dialog can also be dismissed without choosing, which leaves the player here.
     */
    private void noCoinsDialogGuest() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(BettingActivity.this);
            final View view = getLayoutInflater().inflate(R.layout.loginwithfb_dialog, null);
            final ImageView doneBtn = view.findViewById(R.id.loginfb);
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            doneBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clicksound();
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("gofb", true);
                    editor.apply();
                    dialog.cancel();
                    Intent lobbyIntent = new Intent(BettingActivity.this, LoginActivity.class);
                    lobbyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(lobbyIntent);
                    finish();
                }
            });
            dialog.setCancelable(true);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown to Facebook players who close the store. The button plays the rewarded video if one is
     * loaded; otherwise it explains that none is available. Coins arrive only later, through
     * onRewarded.
     */
    private void noCoinsDialogFacebook() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(BettingActivity.this);
            final View view = getLayoutInflater().inflate(R.layout.nocoins_dialog, null);
            final RelativeLayout doneBtn = view.findViewById(R.id.donelayout);
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            doneBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                    if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
                        mRewardedVideoAd.show();
                    } else {
                        showNoRewardVideoDialog();
                    }
                }
            });
            dialog.setCancelable(true);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only informs the player. Closing it does not request a new ad; that happens in the
     * load-failure callback and after a reward is confirmed.
     */
    private void showNoRewardVideoDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(BettingActivity.this);
            final View view = getLayoutInflater().inflate(R.layout.noad_dialog, null);
            final RelativeLayout doneBtn = view.findViewById(R.id.donelayout);
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            doneBtn.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Credits the reward only when the done button is pressed, and nothing else can dismiss the
     * dialog. It performs the same balance update as updateCoins, inline. For example, 10000 coins
     * plus a reward of 50 writes 10050 to Coins and coins. Pressing also starts loading another
     * video so one can be offered again.
     */
    private void showRewardVideoCompletedDialog(final int reward) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(BettingActivity.this);
            final View view = getLayoutInflater().inflate(R.layout.getrewarddialog, null);
            final RelativeLayout doneBtn = view.findViewById(R.id.donelayout);
            final TextView dummyTextview = view.findViewById(R.id.dummy);
            dummyTextview.setText("Here is your reward " + reward + " coins");
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            doneBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    loadRewardedVideoAd();
                    userCoins += reward;
                    totalEarning += reward;
                    FirebaseFirestore.getInstance().collection("Users").document(userId).update("Coins", userCoins, "Total_Earning", totalEarning);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putLong("coins", userCoins);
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

    /**
     * Queries store details for every id in skuList, rebuilds purchaseItems and fills the open
     * store dialog's list. It must run after billingHelper setup has succeeded, which
     * goldStoreDialog ensures by calling it from the setup callback.
     */
    private void loadProducts() {
        try {
            billingHelper.queryInventoryAsync(true, skuList, null, new IabHelper.QueryInventoryFinishedListener() {
                @Override
                public void onQueryInventoryFinished(IabResult result, Inventory inv) {
                    purchaseItems = new ArrayList<>();
                    for (String sku : skuList) {

                        PurchaseItem item = new PurchaseItem();
                        try {
                            // Keeps the title text before the first '(', so "20K Coins (Game)"
                            // becomes "20K Coins ". updatePurchasedItem later parses this
                            // shortened title.
                            item.setTitle(inv.getSkuDetails(sku).getTitle().split("\\(")[0]);
                            item.setDescription(inv.getSkuDetails(sku).getDescription());
                            // Keeps only the part of the price before the first '.', so "$0.99"
                            // shows as "$0" and "$1.49" as "$1".
                            if (inv.getSkuDetails(sku).getPrice().contains(".")) {
                                item.setPrice(inv.getSkuDetails(sku).getPrice().split("\\.")[0]);
                            } else {
                                item.setPrice(inv.getSkuDetails(sku).getPrice());
                            }
                            item.setId(inv.getSkuDetails(sku).getSku());
                            purchaseItems.add(item);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Uses storeList and llLoader from the store dialog inflated most recently.
                    goldAdapter = new BettingGoldAdapter(BettingActivity.this, R.layout.golditem, purchaseItems, soundEnabled);
                    storeList.setAdapter(goldAdapter);
                    llLoader.smoothToHide();
                    storeList.setVisibility(View.VISIBLE);

                }
            });
        } catch (IabHelper.IabAsyncInProgressException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the store. When no products are cached, it sets up billing and loads products
     * asynchronously; otherwise it shows purchaseItems at once and hides the loader. Closing it
     * with the cross leads to the guest or Facebook no-coins dialog.
     */
    private void goldStoreDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(BettingActivity.this);
            final View view = getLayoutInflater().inflate(R.layout.goldstoredialog, null);
            storeList = view.findViewById(R.id.countrieslist);
            llLoader = view.findViewById(R.id.avi);
            final ImageView crossButton = view.findViewById(R.id.crossimage);
            if (purchaseItems == null || purchaseItems.isEmpty()) {

                billingHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                    public void onIabSetupFinished(IabResult result) {
                        if (!result.isSuccess()) {
                            // A setup failure is only reported as a toast, and loadProducts is not
                            // called.
                            Toast.makeText(BettingActivity.this, "Problem setting up In-app Billing: " + result, Toast.LENGTH_SHORT).show();
                        } else {
                            loadProducts();
                        }
                    }
                });

            } else {
                goldAdapter = new BettingGoldAdapter(BettingActivity.this, R.layout.golditem, purchaseItems, soundEnabled);
                storeList.setAdapter(goldAdapter);
                llLoader.setVisibility(View.GONE);
                storeList.setVisibility(View.VISIBLE);

            }
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The follow-up dialog is opened before this one is cancelled.
            crossButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isFacebookLogin) {
                        noCoinsDialogGuest();
                    } else {
                        noCoinsDialogFacebook();
                    }
                    clicksound();
                    crossButton.startAnimation(bounceAnimation);
                    dialog.cancel();
                }
            });
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the store purchase for the item's id. The title is saved first because
     * purchaseListener credits coins from purchaseTitle once the flow ends, with the result
     * arriving through onActivityResult. If a billing operation is already running, only a log
     * message is written.
     */
    public void purchaseItem(PurchaseItem item) {
        try {
            purchaseTitle = item.getTitle();
            billingHelper.launchPurchaseFlow(BettingActivity.this, item.getId(), purchaseRequestCode, purchaseListener, "");
        } catch (IabHelper.IabAsyncInProgressException e) {
            Log.d("RoundedImageView", "onProductClick: " + e.getMessage());
        }
    }

    /**
     * Turns purchaseTitle into coins. The number before the first M or m is multiplied by 1000000;
     * otherwise the number before the first K or k is multiplied by 1000. Uppercase is checked
     * before lowercase and M before K, so "5M Coins" gives 5000000 and "20k coins" gives 20000. A
     * title with none of these letters credits nothing, and text before the letter that isn't a
     * whole number makes Long.valueOf throw.
     */
    private void updatePurchasedItem() {
        if (purchaseTitle.contains("M")) {
            long coins = Long.valueOf(purchaseTitle.split("M")[0].trim()) * 1000000;
            updateCoins(coins);
        } else if (purchaseTitle.contains("m")) {
            long coins = Long.valueOf(purchaseTitle.split("m")[0].trim()) * 1000000;
            updateCoins(coins);
        } else if (purchaseTitle.contains("K")) {
            long coins = Long.valueOf(purchaseTitle.split("K")[0].trim()) * 1000;
            updateCoins(coins);
        } else if (purchaseTitle.contains("k")) {
            long coins = Long.valueOf(purchaseTitle.split("k")[0].trim()) * 1000;
            updateCoins(coins);
        }
        purchaseSuccessDialog();
    }

    /**
     * Shows purchaseTitle between two string resources, and only its button can close it.
     */
    private void purchaseSuccessDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(BettingActivity.this);
            final View view = getLayoutInflater().inflate(R.layout.buying_success_dialog, null);
            final RelativeLayout doneBtn = view.findViewById(R.id.donelayout);
            TextView messageText = view.findViewById(R.id.dummy11);
            messageText.setText(getResources().getString(R.string.buyedcoins) + " " + purchaseTitle + " " + getResources().getString(R.string.coins));
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            doneBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    doneBtn.startAnimation(bounceAnimation);
                    dialog.cancel();
                }
            });
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the amount to both the balance and total earnings. It writes them to the user's
     * Firestore document as Coins and Total_Earning, and to preferences as coins and
     * Total_Earning, which onCreate reads next time. The Firestore update is not awaited.
     */
    private void updateCoins(long coins) {
        userCoins += coins;
        totalEarning += coins;
        FirebaseFirestore.getInstance().collection("Users").document(userId).update("Coins", userCoins, "Total_Earning", totalEarning);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("coins", userCoins);
        editor.putLong("Total_Earning", totalEarning);
        editor.apply();
    }

    /**
     * Releases the rewarded video instance bound to this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRewardedVideoAd.destroy(this);
    }

    /**
     * This and the other empty ad callbacks need no action on this screen.
     */
    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    /**
     * Called once the player has earned the reward. The amount is credited only after the reward
     * dialog is confirmed.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        showRewardVideoCompletedDialog(rewardItem.getAmount());
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * Retries loading immediately after any failure; this code sets no delay or retry limit.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        loadRewardedVideoAd();

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * The ad unit id comes from the rewardvideo string resource.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(getResources().getString(R.string.rewardvideo), new AdRequest.Builder().build());
    }

    /**
     * Results go to billingHelper first. When it recognises purchaseRequestCode, it completes the
     * purchase flow and reports to purchaseListener.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            Log.d("RoundedImageView", "onActivityResult handled by IABUtil.");
        }
    }
}
