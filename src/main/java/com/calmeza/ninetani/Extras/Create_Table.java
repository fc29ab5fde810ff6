/*
 * Runs the private-table screen, where a player picks a stake and then either opens a new
 * two-player table or joins one by its seven-digit code. The plus and minus buttons step the stake
 * `betGold` along a fixed ladder and track whether the cached `coins` cover it. Creating a table
 * writes a `Private_Table` document keyed by the user id and opens `Private_Table`; joining
 * queries that collection by code, claims the table, writes `GameSessions` documents and opens the
 * same activity. When the player cannot afford the stake, a gold store dialog sets up in-app
 * billing, lists the products and credits coins after a purchase; closing the store offers a login
 * or a rewarded video instead. Every coin change is written both to the user's Firestore `Users`
 * document and to the `userdata` preferences mirror.
 */
package com.calmeza.ninetani.Extras;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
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
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.calmeza.ninetani.Adapters.BettingGoldAdapter;
import com.calmeza.ninetani.Globals;
import com.calmeza.ninetani.LocalizationActivity;
import com.calmeza.ninetani.Models.PurchaseItem;
import com.calmeza.ninetani.PlayerModules.Private_Table;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.Utils.IabHelper;
import com.calmeza.ninetani.Utils.IabResult;
import com.calmeza.ninetani.Utils.Inventory;
import com.calmeza.ninetani.Utils.MyBounceInterpolator;
import com.calmeza.ninetani.Utils.MyPlayer;
import com.calmeza.ninetani.Utils.Purchase;
import com.wang.avi.AVLoadingIndicatorView;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class Create_Table extends LocalizationActivity implements RewardedVideoAdListener {
    /**
     * Tag shared by every billing and consumption log line in this class.
     */
    private static final String TAG = "RoundedImageView";

    RelativeLayout playButton;
    ImageView plusButton, minusButton;
    TextView betText;
    FirebaseFirestore firestore;
    SharedPreferences userPrefs;
    Animation clickAnimation;

    String imageUrl, userId, userName;
    Boolean soundEnabled = true;
    /**
     * Profile values cached from the `userdata` preferences in `onCreate`; `coins` and
     * `totalEarning` are then changed in memory by purchases and rewards. `betGold` starts at 500,
     * the lowest rung of the stake ladder.
     */
    long coins, betGold = 500, totalEarning, timestamp, totalGames;
    /**
     * Cleared by the plus button when the new stake exceeds `coins`, and set again by the minus
     * button when the lower stake is covered; `playonlineAction` refuses to create a table while
     * it is false.
     */
    Boolean betAffordable = true;

    private RewardedVideoAd mRewardedVideoAd;

    /**
     * The loader and `goldList` are assigned only inside `goldStoreDialog`, so `loadProducts` must
     * not run before that dialog has been built.
     */
    private AVLoadingIndicatorView llLoader;
    BettingGoldAdapter goldAdapter;
    ListView goldList;
    List<PurchaseItem> purchaseItems;
    RelativeLayout joinButton;

    IabHelper billingHelper;
    Boolean isFacebook = false;
    /**
     * Title of the product being bought, stored before the purchase flow starts; the billing
     * callbacks, the coin parser and the success dialog all read it.
     */
    String purchasedTitle = "";
    /**
     * SKUs queried from the billing inventory; this order is the order of rows in the store list.
     */
    List<String> productSkus = Arrays.asList("20kcoins", "50kcoins", "100kcoins", "500kcoins", "5mcoins", "10mcoins", "50mcoins"
            , "100mcoins");

    /**
     * Request code passed to `launchPurchaseFlow`; the matching result comes back through
     * `onActivityResult` to `billingHelper`.
     */
    int purchaseRequestCode = 10001;
    String billingPublicKey = "YOUR_BILLING_PUBLIC_KEY";

    // Callback when the consumption has finished
    IabHelper.OnConsumeFinishedListener consumeListener = new IabHelper.OnConsumeFinishedListener() {
        // Runs after `consumeAsync` finishes. On success it only logs, because the coins were
        // already credited in `purchaseListener` before consumption began; on failure the player
        // sees a toast naming the product.
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);
            // If we were disposed of in the meantime, quit.
            if (billingHelper == null) return;

            if (result.isSuccess()) {
                Log.d(TAG, "Consumption successful. Provisioning." + purchase.getSku());
            } else {
                Log.d(TAG, "Error while consuming: " + result);
                Toast.makeText(Create_Table.this, "Error consuming. " + purchasedTitle, Toast.LENGTH_SHORT).show();
            }
            Log.d(TAG, "End consumption flow.");
        }
    };

    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener purchaseListener = new IabHelper.OnIabPurchaseFinishedListener() {
        // On failure it shows a toast and returns before anything is credited. On success it
        // credits coins from `purchasedTitle`, shows the success dialog, and then consumes the
        // purchase so the same SKU can be bought again.
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            // if we were disposed of in the meantime, quit.
            if (billingHelper == null) return;

            if (result.isFailure()) {
                Toast.makeText(Create_Table.this, "Error purchasing: " + purchasedTitle, Toast.LENGTH_SHORT).show();
                return;
            } else {
                // credit the purchased coins, then consume the purchase
                updatePurchasedItem();
            }
            Log.d(TAG, "Purchase successful." + purchase);
            try {
                // If another billing operation is still running this throws, and the purchase
                // stays unconsumed even though the coins have already been added.
                billingHelper.consumeAsync(purchase, consumeListener);
            } catch (IabHelper.IabAsyncInProgressException e) {
                e.printStackTrace();
                Toast.makeText(Create_Table.this, "Error consuming. " + e, Toast.LENGTH_SHORT).show();
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.create__table);

        playButton = findViewById(R.id.playbtn);
        plusButton = findViewById(R.id.plusbtn);
        minusButton = findViewById(R.id.minusbtn);
        betText = findViewById(R.id.betText);
        joinButton = findViewById(R.id.joinbtn);

        firestore = FirebaseFirestore.getInstance();
        userPrefs = getSharedPreferences("userdata", MODE_PRIVATE);
        imageUrl = userPrefs.getString("imageUrl", "");
        userId = userPrefs.getString("id", "");
        soundEnabled = userPrefs.getBoolean("Sound", true);
        isFacebook = userPrefs.getBoolean("isFacebook", false);
        userName = userPrefs.getString("name", "");
        coins = userPrefs.getLong("coins", 0);
        totalEarning = userPrefs.getLong("Total_Earning", 0);
        timestamp = userPrefs.getLong("timestamp", 0);
        totalGames = userPrefs.getLong("Total_Games", 0);

        // The helper is only constructed here; `startSetup` runs later, from `goldStoreDialog`.
        billingHelper = new IabHelper(this, billingPublicKey);

        // One shared click animation is reused by every button and dialog in this screen.
        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.boucnceclick);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        clickAnimation.setInterpolator(interpolator);

        //Reward Video
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        // The starting stake of 500 is below 10000, so writing it without `withSuffix` gives the
        // same text that method would produce.
        betText.setText(betGold + " Gold");
        plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                plusButton.startAnimation(clickAnimation);
                goldPlusBtnAction();
            }
        });

        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                minusButton.startAnimation(clickAnimation);
                goldMinusBtnAction();
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                playButton.startAnimation(clickAnimation);
                clicksound();
                playonlineAction();
            }
        });
        joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                joinButton.startAnimation(clickAnimation);
                clicksound();
                joinTableDialog();
            }
        });
    }

    /**
     * Steps the stake down one rung of the ladder 500, 2000, 10000, 50000, 250000, 1M, 5M, 10M,
     * 50M; at 500 no branch matches and the stake stays. Affordability is restored only when
     * `coins` cover the lower stake, for example coins 3000 and stake 10000 go to 2000 with the
     * button re-enabled. Otherwise the flag keeps its previous value.
     */
    private void goldMinusBtnAction() {
        clicksound();
        if (betGold == 2000) {
            if (coins >= 500) {
                betAffordable = true;
                playButton.setBackground(getResources().getDrawable(R.drawable.savebg));
            }
            betGold = 500;
        } else if (betGold == 10000) {
            if (coins >= 2000) {
                betAffordable = true;
                playButton.setBackground(getResources().getDrawable(R.drawable.savebg));
            }
            betGold = 2000;
        } else if (betGold == 50000) {
            if (coins >= 10000) {
                betAffordable = true;
                playButton.setBackground(getResources().getDrawable(R.drawable.savebg));
            }
            betGold = 10000;
        } else if (betGold == 250000) {
            if (coins >= 50000) {
                betAffordable = true;
                playButton.setBackground(getResources().getDrawable(R.drawable.savebg));
            }
            betGold = 50000;
        } else if (betGold == 1000000) {
            if (coins >= 250000) {
                betAffordable = true;
                playButton.setBackground(getResources().getDrawable(R.drawable.savebg));
            }
            betGold = 250000;
        } else if (betGold == 5000000) {
            if (coins >= 1000000) {
                betAffordable = true;
                playButton.setBackground(getResources().getDrawable(R.drawable.savebg));
            }
            betGold = 1000000;
        } else if (betGold == 10000000) {
            if (coins >= 5000000) {
                betAffordable = true;
                playButton.setBackground(getResources().getDrawable(R.drawable.savebg));
            }
            betGold = 5000000;
        } else if (betGold == 50000000) {
            if (coins >= 10000000) {
                betAffordable = true;
                playButton.setBackground(getResources().getDrawable(R.drawable.savebg));
            }
            betGold = 10000000;
        }
        betText.setText(withSuffix(betGold) + " Gold");
    }

    /**
     * Steps the stake up one rung. The stake always rises; when `coins` cannot cover the new
     * value, the play button is dimmed and `betAffordable` is cleared, for example coins 5000 and
     * stake 2000 go to 10000 and become unaffordable. An affordable step leaves the flag
     * unchanged.
     */
    private void goldPlusBtnAction() {
        clicksound();
        if (betGold == 500) {
            if (coins >= 2000) {
                betGold = 2000;
            } else {
                betAffordable = false;
                playButton.setBackground(getResources().getDrawable(R.drawable.transparentlayer));
                betGold = 2000;
            }
        } else if (betGold == 2000) {
            if (coins >= 10000) {
                betGold = 10000;
            } else {
                betAffordable = false;
                playButton.setBackground(getResources().getDrawable(R.drawable.transparentlayer));
                betGold = 10000;
            }
        } else if (betGold == 10000) {
            if (coins >= 50000) {
                betGold = 50000;
            } else {
                betAffordable = false;
                playButton.setBackground(getResources().getDrawable(R.drawable.transparentlayer));
                betGold = 50000;
            }
        } else if (betGold == 50000) {
            if (coins >= 250000) {
                betGold = 250000;
            } else {
                betAffordable = false;
                playButton.setBackground(getResources().getDrawable(R.drawable.transparentlayer));
                betGold = 250000;
            }
        } else if (betGold == 250000) {
            if (coins >= 1000000) {
                betGold = 1000000;
            } else {
                betAffordable = false;
                playButton.setBackground(getResources().getDrawable(R.drawable.transparentlayer));
                betGold = 1000000;
            }
        } else if (betGold == 1000000) {
            if (coins >= 5000000) {
                betGold = 5000000;
            } else {
                betAffordable = false;
                playButton.setBackground(getResources().getDrawable(R.drawable.transparentlayer));
                betGold = 5000000;
            }
        } else if (betGold == 5000000) {
            if (coins >= 10000000) {
                betGold = 10000000;
            } else {
                betAffordable = false;
                playButton.setBackground(getResources().getDrawable(R.drawable.transparentlayer));
                betGold = 10000000;
            }
        } else if (coins >= 50000000) {
            betGold = 50000000;
        } else {
            betAffordable = false;
            playButton.setBackground(getResources().getDrawable(R.drawable.transparentlayer));
            betGold = 50000000;
        }
        betText.setText(withSuffix(betGold) + " Gold");
    }

    private void clicksound() {
        // The sound preference is read once in `onCreate`, so a change made elsewhere takes effect
        // only when this screen is recreated.
        if (soundEnabled) {
            new MyPlayer().PlayMusic(Create_Table.this, "click");
        }
    }

    /**
     * Formats amounts of 10000 or more with one decimal and a magnitude letter; `exp` is the whole
     * number of thousand-powers in `count`. For 250000, log1000 is about 1.8, so `exp` is 1,
     * giving 250.0 with 'k', that is "250.0 k". For 5000000, `exp` is 2, giving "5.0 M". The
     * default locale decides the decimal separator.
     */
    public String withSuffix(long count) {
        if (count < 10000) return "" + count;
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format(Locale.getDefault(), "%.1f %c",
                count / Math.pow(1000, exp),
                "kMGTPE".charAt(exp - 1));
    }

    private void playonlineAction() {
        // Needs at least 500 coins, the lowest stake, and a stake marked affordable; otherwise the
        // gold store opens instead of a table.
        if (coins > 499 & betAffordable) {
            // Draws 1 to 49, and odd draws (25 of the 49) store `UserTurn` true. The stored value
            // is what the joiner receives, while the creator's intent below carries the opposite,
            // so the two players always start with opposite turns. For example, a draw of 14
            // stores false and gives the creator true.
            int randomStarter = new Random().nextInt(49) + 1;
            boolean userTurn;
            if (randomStarter % 2 == 0) {
                userTurn = false;
            } else {
                userTurn = true;
            }
            // Seven digits, leading zeros allowed; the join dialog likewise expects at least seven
            // characters.
            String code = randomCode(7);
            Map<String, Object> data = new HashMap<>();
            data.put("code", code);
            data.put("userid", userId);
            data.put("bet", betGold);
            data.put("UserTurn", userTurn);
            data.put("joiningId", "create");
            // The document id is the creator's user id, so creating a new table replaces that
            // user's previous one. `joiningId` "create" marks the table as open, and
            // `joinPrivateTable` checks for it. The write is not awaited before the activity
            // switches.
            firestore.collection("Private_Table").document(userId).set(data);

            Intent intent = new Intent(Create_Table.this, Private_Table.class);
            intent.putExtra("code", code);
            intent.putExtra("betgold", betGold);
            intent.putExtra("fromapp", true);
            if (userTurn) {
                intent.putExtra("UserTurn", false);
            } else {
                intent.putExtra("UserTurn", true);
            }
            startActivity(intent);
            finish();
        } else {
            goldStoreDialog();
        }
    }

    /**
     * Builds the join dialog. Empty input and input shorter than seven characters each show an
     * error on the field and keep the dialog open; otherwise the trimmed code is looked up and the
     * dialog closes. The dialog cannot be dismissed by back or outside taps, so only the cross or
     * a submitted code closes it.
     */
    private void joinTableDialog() {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(Create_Table.this);

            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.joinpvtdialog, null);
            // This local button belongs to the dialog layout and hides the `joinButton` field
            // inside this method.
            final RelativeLayout joinButton = dialogView.findViewById(R.id.playbtn);
            final ImageView crossImage = dialogView.findViewById(R.id.crossimage);
            final EditText codeText = dialogView.findViewById(R.id.codeText);
            alertDialog.setView(dialogView);

            final AlertDialog dialog = alertDialog.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            crossImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clicksound();
                    dialog.cancel();
                }
            });

            joinButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String code = codeText.getText().toString();
                    if (code.equalsIgnoreCase("")) {
                        codeText.setError(getResources().getString(R.string.codeempty));
                    } else if (code.length() < 7) {
                        codeText.setError(getResources().getString(R.string.enterseendigit));
                    } else {
                        joinPrivateTable(code.trim());
                        dialog.cancel();
                    }
                }
            });


            dialog.setCancelable(false);
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void joinPrivateTable(String code) {
        // Finds tables whose `code` field equals the entered code and handles each match in the
        // loop. When the query task itself fails, no dialog is shown.
        firestore.collection("Private_Table").whereEqualTo("code", code).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    if (task.getResult().size() > 0) {
                        //Found that game.
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            String player1id = document.getString("userid");
                            // The joining id is the joiner's user id plus the current epoch
                            // milliseconds, and the session key prefixes the creator's id to it.
                            // For creator "A", joiner "B" and time 1700, `joiningId` is "B_1700"
                            // and `Globals.datachild` is "A_B_1700".
                            String timeStamp = System.currentTimeMillis() + "";
                            String joiningId = userId + "_" + timeStamp;
                            Globals.datachild = player1id + "_" + joiningId;
                            Boolean userTurn = document.getBoolean("UserTurn");
                            // The stake comes from the table document, not from the stake picked
                            // on this screen, and it is what the coin check below compares
                            // against.
                            long tableBet = document.getLong("bet");

                            // The creator's table is written with "create", and the update below
                            // replaces that value, so any other value means the table has already
                            // been claimed.
                            if (!"create".equals(document.getString("joiningId"))) {
                                //Someone has already joined this table.
                                codeExpireDialog(getResources().getString(R.string.gamenotfound));
                            } else if (coins >= tableBet) {
                                //1. Updating joining id of the creator of the game, so he can have session over that.
                                firestore.collection("Private_Table").document(player1id).update("joiningId", joiningId);

                                //2. Creating the Game Session.
                                firestore.collection("Users").document(player1id).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                    @Override
                                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                        if (task.isSuccessful()) {
                                            // Create the game session here.
                                            Globals.devicetype = task.getResult().getString("DeviceType");
                                            // Initial per-player state, stored at
                                            // `GameSessions/<datachild>/<userId>/<userId>`; the
                                            // nine `goat` slots start empty.
                                            Map<String, Object> data = new HashMap<>();
                                            data.put("fRequest", "create");
                                            data.put("connect", false);
                                            data.put("back", false);
                                            data.put("cannotMove", false);
                                            data.put("killed", false);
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
                                            firestore.collection("GameSessions").document(Globals.datachild).collection(userId).document(userId).set(data);
                                            Intent intent = new Intent(Create_Table.this, Private_Table.class);
                                            // `SINGLE_TOP` reuses a `Private_Table` instance that
                                            // is already on top of the stack instead of stacking a
                                            // second one.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            //Here, I am sender.
                                            Globals.senderfirebaseid = userId;
                                            intent.putExtra("oppotimestamp", task.getResult().getLong("Timestamp"));
                                            intent.putExtra("timestamp", timestamp);
                                            intent.putExtra("betgold", tableBet);
                                            intent.putExtra("imgUrl", task.getResult().getString("ImageUrl"));
                                            intent.putExtra("oppositionId", task.getResult().getString("Id"));
                                            intent.putExtra("player1", userName);
                                            intent.putExtra("fromapp", true);
                                            intent.putExtra("joiningTable", true);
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
                                            // The joiner gets the stored turn flag unchanged,
                                            // while the creator received its negation in
                                            // `playonlineAction`.
                                            intent.putExtra("UserTurn", userTurn);
                                            // The parent session document records its own key, an
                                            // `expire` flag set to false, and a true entry keyed
                                            // by each player's id. Neither this write nor the
                                            // child write is awaited before the activity switches.
                                            Map<String, Object> parentData = new HashMap<>();
                                            parentData.put("parentid", Globals.datachild);
                                            parentData.put("expire", false);
                                            parentData.put(userId, true);
                                            parentData.put(task.getResult().getString("Id"), true);
                                            FirebaseFirestore.getInstance().collection("GameSessions").document(Globals.datachild).set(parentData);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                });

                            } else {
                                //Not enough coins to join this game.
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
     * Shared message dialog for failed joins. The cancel button is hidden and back is disabled, so
     * only OK closes it; if building the dialog throws, a "Code Expired" toast is shown instead.
     */
    private void codeExpireDialog(String msg) {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(Create_Table.this);

            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.globle_dialog, null);
            final RelativeLayout doneLayout = dialogView.findViewById(R.id.donelayout);
            final RelativeLayout cancelButton = dialogView.findViewById(R.id.cancel);
            final TextView doneText = dialogView.findViewById(R.id.doneText);
            final TextView descText = dialogView.findViewById(R.id.textview);
            final TextView coinText = dialogView.findViewById(R.id.dummy);
            descText.setText(msg);
            coinText.setText(getResources().getString(R.string.cantjoin) + ":");
            doneText.setText("OK");
            alertDialog.setView(dialogView);
            cancelButton.setVisibility(View.GONE);

            final AlertDialog dialog = alertDialog.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            doneLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                }
            });

            dialog.setCancelable(false);
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Code Expired", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shown to players who are not logged in through Facebook after they close the store. Tapping
     * the image stores `gofb` true in the preferences and restarts the app at `LoginActivity` with
     * a cleared task stack.
     */
    private void noCoinsDialogGuest() {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(Create_Table.this);

            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.loginwithfb_dialog, null);
            ImageView loginFbImage = dialogView.findViewById(R.id.loginfb);

            alertDialog.setView(dialogView);


            final AlertDialog dialog = alertDialog.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            loginFbImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    SharedPreferences.Editor editor = userPrefs.edit();
                    editor.putBoolean("gofb", true);
                    editor.apply();
                    dialog.cancel();
                    Intent intent = new Intent(Create_Table.this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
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
     * Offered to Facebook players after they close the store. Done plays the rewarded video when
     * one is loaded, and the coins are granted later through `onRewarded`; otherwise it explains
     * that no video is available.
     */
    private void noCoinsDialogFacebook() {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(Create_Table.this);

            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.nocoins_dialog, null);
            RelativeLayout doneLayout = dialogView.findViewById(R.id.donelayout);

            alertDialog.setView(dialogView);


            final AlertDialog dialog = alertDialog.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            doneLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
     * Information-only dialog shown when no rewarded video is loaded; it can be dismissed by done,
     * back or an outside tap.
     */
    private void showNoRewardVideoDialog() {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(Create_Table.this);

            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.noad_dialog, null);
            RelativeLayout doneLayout = dialogView.findViewById(R.id.donelayout);

            alertDialog.setView(dialogView);


            final AlertDialog dialog = alertDialog.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            doneLayout.setOnClickListener(new View.OnClickListener() {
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
     * Credits the reward only when the player taps done, not when the reward event arrives. The
     * update is the same as in `updateCoins`: in memory, the Firestore `Users` fields `Coins` and
     * `Total_Earning`, and the preference mirror. Done also requests the next video, and because
     * back is disabled, that tap is the only way to close the dialog.
     */
    private void showRewardVideoCompletedDialog(int amount) {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(Create_Table.this);

            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.getrewarddialog, null);
            RelativeLayout doneLayout = dialogView.findViewById(R.id.donelayout);
            TextView textView = dialogView.findViewById(R.id.dummy);
            textView.setText("Here is your reward " + amount + " coins");
            alertDialog.setView(dialogView);


            final AlertDialog dialog = alertDialog.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            doneLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    loadRewardedVideoAd();
                    coins = coins + amount;
                    totalEarning = totalEarning + amount;
                    FirebaseFirestore.getInstance().collection("Users").document(userId).update("Coins", coins, "Total_Earning", totalEarning);
                    SharedPreferences.Editor editor = userPrefs.edit();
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

    private static final String NUMBER = "0123456789";
    /**
     * Builds a code of `len` characters, each drawn uniformly from the ten digits with
     * `SecureRandom`. With `len` 7 there are 10^7 possible codes, and no check is made against
     * codes already in use.
     */
    private String randomCode(int len) {
        SecureRandom rnd = new SecureRandom();
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++)
            sb.append(NUMBER.charAt(rnd.nextInt(NUMBER.length())));
        return sb.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the rewarded-video instance that was bound to this activity in `onCreate`.
        mRewardedVideoAd.destroy(this);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }


    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Called when the player has earned the reward; the amount comes from the ad service, and
     * coins are added only when the dialog's done button is tapped.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        showRewardVideoCompletedDialog(reward.getAmount());
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * The ad unit id comes from a string resource, and each call starts a fresh load for the
     * shared instance.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(getResources().getString(R.string.rewardvideo),
                new AdRequest.Builder().build());
    }

    /**
     * Must run only after billing setup has succeeded and after `goldStoreDialog` has assigned
     * `goldList` and `llLoader`. It builds one item per SKU in `productSkus` order, and any SKU
     * whose details fail to read is skipped, so the list can be shorter. The adapter is then
     * attached and the loader hidden.
     */
    private void loadProducts() {
        try {
            billingHelper.queryInventoryAsync(true, productSkus, null, new IabHelper.QueryInventoryFinishedListener() {

                @Override
                public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
                    purchaseItems = new ArrayList<>();
                    for (String item : productSkus) {
                        PurchaseItem purchaseItem = new PurchaseItem();
                        try {
                            // Keeps the title text before the first "(", for example "20K Coins
                            // (Game)" becomes "20K Coins ". The coin parser later reads the number
                            // from this shortened title.
                            purchaseItem.setTitle(inventory.getSkuDetails(item).getTitle().split("\\(")[0]);
                            purchaseItem.setDescription(inventory.getSkuDetails(item).getDescription());

                            // Drops everything from the first "." in the price, so "$4.99" is
                            // shown as "$4".
                            if (inventory.getSkuDetails(item).getPrice().contains(".")) {
                                purchaseItem.setPrice(inventory.getSkuDetails(item).getPrice().split("\\.")[0]);
                            } else {
                                purchaseItem.setPrice(inventory.getSkuDetails(item).getPrice());
                            }
                            purchaseItem.setId(inventory.getSkuDetails(item).getSku());
                            purchaseItems.add(purchaseItem);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    goldAdapter = new BettingGoldAdapter(Create_Table.this, R.layout.golditem, purchaseItems, soundEnabled);
                    goldList.setAdapter(goldAdapter);
                    llLoader.smoothToHide();
                    goldList.setVisibility(View.VISIBLE);
                }
            });
        } catch (IabHelper.IabAsyncInProgressException e) {
            e.printStackTrace();
        }
    }

    /**
     * Assigns the list and loader views first, because `loadProducts` writes to them from its
     * callback. On the first open, when no products are cached, it runs billing setup and then
     * loads the products; later opens reuse `purchaseItems` and hide the loader at once. Closing
     * with the cross opens the guest or Facebook follow-up dialog, depending on `isFacebook`.
     */
    private void goldStoreDialog() {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(Create_Table.this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.goldstoredialog, null);
            goldList = dialogView.findViewById(R.id.countrieslist);
            llLoader = dialogView.findViewById(R.id.avi);
            ImageView crossImage = dialogView.findViewById(R.id.crossimage);

            if (purchaseItems == null || purchaseItems.isEmpty()) {
                billingHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                    @Override
                    public void onIabSetupFinished(IabResult result) {
                        if (!result.isSuccess()) {
                            Toast.makeText(Create_Table.this, "Problem setting up In-app Billing: " + result, Toast.LENGTH_SHORT).show();
                        } else {
                            loadProducts();
                        }
                    }
                });
            } else {
                goldAdapter = new BettingGoldAdapter(this, R.layout.golditem, purchaseItems, soundEnabled);
                goldList.setAdapter(goldAdapter);
                llLoader.setVisibility(View.GONE);
                goldList.setVisibility(View.VISIBLE);
            }
            alertDialog.setView(dialogView);
            final AlertDialog dialog = alertDialog.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            crossImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isFacebook) {
                        noCoinsDialogGuest();
                    } else {
                        noCoinsDialogFacebook();
                    }
                    clicksound();
                    crossImage.startAnimation(clickAnimation);
                    dialog.cancel();
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public entry point for buying a store item. The title is saved before the flow starts,
     * because `purchaseListener` and `updatePurchasedItem` read it when the result returns through
     * `onActivityResult`.
     */
    public void purchaseItem(PurchaseItem purchaseItem) {
        try {
            purchasedTitle = purchaseItem.getTitle();
            billingHelper.launchPurchaseFlow(this, purchaseItem.getId(), purchaseRequestCode, purchaseListener, "");
        } catch (IabHelper.IabAsyncInProgressException e) {
            Log.d(TAG, "onProductClick: " + e.getMessage());
        }
    }

    /**
     * Reads the coin amount from the number before the first magnitude letter in the title,
     * checking M, m, K and k in that order. For "20K Coins", split on "K" gives "20", and 20 ×
     * 1000 = 20000; for "5M Coins" it gives 5 × 1000000. A title with none of these letters
     * credits nothing, but the success dialog is still shown.
     */
    private void updatePurchasedItem() {
        if (purchasedTitle.contains("M")) {
            updateCoins(Long.valueOf(purchasedTitle.split("M")[0].trim()) * 1000000);
        } else if (purchasedTitle.contains("m")) {
            updateCoins(Long.valueOf(purchasedTitle.split("m")[0].trim()) * 1000000);
        } else if (purchasedTitle.contains("K")) {
            updateCoins(Long.valueOf(purchasedTitle.split("K")[0].trim()) * 1000);
        } else if (purchasedTitle.contains("k")) {
            updateCoins(Long.valueOf(purchasedTitle.split("k")[0].trim()) * 1000);
        }
        purchaseSuccessDialog();
    }

    /**
     * Confirms the purchase using the saved product title. Back is disabled, so only done closes
     * it.
     */
    private void purchaseSuccessDialog() {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(Create_Table.this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.buying_success_dialog, null);
            RelativeLayout doneLayout = dialogView.findViewById(R.id.donelayout);
            TextView descText = dialogView.findViewById(R.id.dummy11);
            descText.setText(getResources().getString(R.string.buyedcoins) + " " + purchasedTitle + " " + getResources().getString(R.string.coins));
            alertDialog.setView(dialogView);
            final AlertDialog dialog = alertDialog.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            doneLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clicksound();
                    doneLayout.startAnimation(clickAnimation);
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
     * Adds `amount` to both the balance and lifetime earnings and writes them to the Firestore
     * `Users` document and to the preferences. The remote update is not awaited, and the amount is
     * not checked.
     */
    private void updateCoins(long amount) {
        coins += amount;
        totalEarning += amount;
        FirebaseFirestore.getInstance().collection("Users").document(userId).update("Coins", coins, "Total_Earning", totalEarning);
        SharedPreferences.Editor editor = userPrefs.edit();
        editor.putLong("coins", coins);
        editor.putLong("Total_Earning", totalEarning);
        editor.apply();
    }

    /**
     * Passes the purchase-flow result to `billingHelper`, which calls `purchaseListener`; the log
     * line is written only when the helper reports that it handled the result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            Log.d(TAG, "onActivityResult handled by IABUtil.");
        }
    }
}
