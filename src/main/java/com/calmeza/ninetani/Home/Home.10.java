package com.calmeza.ninetani.Home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.calmeza.ninetani.Adapters.GoldStoreAdapter;
import com.calmeza.ninetani.LocalizationActivity;
import com.calmeza.ninetani.Models.BuddyModel;
import com.calmeza.ninetani.Models.PurchaseItem;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.Utils.IabHelper;
import com.calmeza.ninetani.Utils.IabResult;
import com.calmeza.ninetani.Utils.Inventory;
import com.wang.avi.AVLoadingIndicatorView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Home extends LocalizationActivity implements RewardedVideoAdListener {
    int billingRequestCode = 10001;

    List<PurchaseItem> purchaseItems;

    List<String> coinSkus = Arrays.asList(
            "20kcoins",
            "50kcoins",
            "100kcoins",
            "500kcoins",
            "5mcoins",
            "10mcoins",
            "50mcoins",
            "100mcoins"
    );
    private ArrayList<BuddyModel> leagueList;
    long minOffset = -220, maxOffset = 220;
    private AVLoadingIndicatorView llLoader;

    long totalEarning;
    long coins = 0;
    ImageView profileImage;
    ImageView flagImage;
    ImageView settingsImage;
    RelativeLayout rootLayout;
    RelativeLayout bottomLayout;
    TextView nameText;
    TextView coinsText;
    SharedPreferences preferences;
    FirebaseFirestore firestore;
    IabHelper billingHelper;
    Animation clickAnimation;
    private String signatureString;
    private String userid;
    private String userRankinLeague = "";
    Boolean soundEnabled = true;
    Boolean musicEnabled = true;

    public static Intent newFacebookIntent(PackageManager pm, String url) {
        Uri uri = Uri.parse(url);
        try {
            if (pm.getApplicationInfo("com.facebook.katana", 0).enabled) {
                uri = Uri.parse("fb://facewebmodal/f?href=" + url);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    private void getLeaugueList() {

        leagueList = new ArrayList<>();
        firestore.collection("Users").whereEqualTo("Signature", signatureString)
                .orderBy("Total_Earning", Query.Direction.DESCENDING)
                .limit(300).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful() && task.getResult().size() > 0) {
                    int n = 0;

                    BuddyModel buddyModel;
                    for (DocumentSnapshot document : task.getResult()) {
                        buddyModel = new BuddyModel();
                        buddyModel.Id = document.getString("Id");
                        int m = n + 1;
                        buddyModel.rankNumber = String.valueOf(m);

                        if (userid.equalsIgnoreCase(document.getString("Id"))) {
                            userRankinLeague = String.valueOf(m);
                        }
                        n += 1;
                        buddyModel.ImageUrl = document.getString("ImageUrl");

                        buddyModel.FirebaseToken = document.getString("FirebaseToken");

                        buddyModel.Name = document.getString("Name");

                        buddyModel.Country = document.getString("Country");

                        buddyModel.City = document.getString("City");

                        buddyModel.Coins = document.getLong("Coins");

                        buddyModel.Level = document.getLong("Level");

                        buddyModel.Signature = document.getString("Signature");

                        buddyModel.Total_Earning = document.getLong("Total_Earning");

                        buddyModel.Playerid = document.getString("Playerid");

                        buddyModel.League = document.getString("League");

                        buddyModel.Games_Won = document.getLong("Games_Won");

                        buddyModel.Win_Rate = document.getString("Win_Rate");

                        buddyModel.Win_Streak = document.getLong("Win_Streak");

                        buddyModel.DeviceType = document.getString("DeviceType");
                        buddyModel.isPlaying = document.getBoolean("isPlaying");

                        buddyModel.isOnline = document.getBoolean("OnlineStatus");
                        buddyModel.Hide_Online = document.getBoolean("Hide_Online");

                        buddyModel.notificationSent = false;


                        leagueList.add(buddyModel);


                    }

                }
            }
        });
    }

    public void showProfileDialogForLeague(BuddyModel myuserModel) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.profile_dialogopp, null);
            ImageView crossimage = (ImageView) dialogView.findViewById(R.id.crossimage);

            ImageView countryflag = (ImageView) dialogView.findViewById(R.id.countryflag);

            TextView countrytext = (TextView) dialogView.findViewById(R.id.countrytext);

            ImageView imageProfile = (ImageView) dialogView.findViewById(R.id.profile);

            TextView usernametext = (TextView) dialogView.findViewById(R.id.usernameTextView);

            TextView levelText = (TextView) dialogView.findViewById(R.id.level);

            TextView signatureText = (TextView) dialogView.findViewById(R.id.signature);

            TextView totalEarning = (TextView) dialogView.findViewById(R.id.totalearning);

            TextView currentgold = (TextView) dialogView.findViewById(R.id.currentgold);

            TextView playerid = (TextView) dialogView.findViewById(R.id.playerid);

            TextView gameswon = (TextView) dialogView.findViewById(R.id.gameswon);

            TextView winrate = (TextView) dialogView.findViewById(R.id.winrate);

            TextView winstreak = (TextView) dialogView.findViewById(R.id.winstreak);

            TextView rankText = (TextView) dialogView.findViewById(R.id.rankText);

            RelativeLayout muteSoundLayout = (RelativeLayout) dialogView.findViewById(R.id.mutebtn);

            ImageView addfriendimage = (ImageView) dialogView.findViewById(R.id.addfriend);

            TextView gameBuddyText = (TextView) dialogView.findViewById(R.id.gamebuddy);


            muteSoundLayout.setVisibility(View.GONE);


            levelText.setText(String.valueOf(myuserModel.Level));
            signatureText.setText(myuserModel.Signature);
            totalEarning.setText(withSuffix(myuserModel.Total_Earning));
            currentgold.setText(withSuffix(myuserModel.Coins));
            playerid.setText(myuserModel.Playerid);
            gameswon.setText(String.valueOf(myuserModel.Games_Won));
            winrate.setText(myuserModel.Win_Rate);
            winstreak.setText(String.valueOf(myuserModel.Win_Streak));
            gameBuddyText.setVisibility(View.GONE);
            usernametext.setText(myuserModel.Name);
            countrytext.setText(myuserModel.Country);
            rankText.setText(String.valueOf(myuserModel.Level));
            setflaginImagview(countryflag, myuserModel.Country.toLowerCase());
            if (myuserModel.ImageUrl.startsWith("av")) {
                loadImageDrawable(myuserModel.ImageUrl, imageProfile);
            } else {
                Glide.with(this)
                        .load(myuserModel.ImageUrl)
                        .apply(
                                new RequestOptions().placeholder(R.mipmap.userpicdefault)
                        )
                        .into(imageProfile);
            }
            addfriendimage.setVisibility(View.GONE);


            builder.setView(dialogView);

            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            crossimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    crossimage.startAnimation(clickAnimation);
                    dialog.cancel();
                }
            });


            dialog.show();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void ratingDialog() {
        try {
            SharedPreferences ratepref = getSharedPreferences("ratepref", MODE_PRIVATE);
            int launchtime = ratepref.getInt("applaunchtime", 0);
            Boolean closedValue = ratepref.getBoolean("later", false);
            Boolean ratedAlready = ratepref.getBoolean("ratedalready", false);

            if (launchtime == (closedValue ? 12 : 3) & !ratedAlready) {
                SharedPreferences.Editor editor = ratepref.edit();
                editor.putInt("applaunchtime", 0);
                editor.apply();

                AlertDialog.Builder ratedialog = new AlertDialog.Builder(this);
                View view = getLayoutInflater().inflate(R.layout.rateapp_dialog, null);
                RelativeLayout ratenowBtn = (RelativeLayout) view.findViewById(R.id.ratenowbtn);
                RelativeLayout laterBtn = (RelativeLayout) view.findViewById(R.id.laterbtn);
                RelativeLayout nothanksBtn = (RelativeLayout) view.findViewById(R.id.nothanksbtn);
                ratedialog.setView(view);
                final AlertDialog dialog = ratedialog.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                ratenowBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(goToMarket);
                            finish();
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                            finish();
                        }
                        SharedPreferences.Editor pref = ratepref.edit();
                        pref.putBoolean("ratedalready", true);
                        pref.apply();
                        dialog.cancel();
                    }
                });
                laterBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferences.Editor pref = ratepref.edit();
                        pref.putBoolean("later", true);
                        pref.apply();
                        dialog.cancel();
                    }
                });
                nothanksBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferences.Editor pref = ratepref.edit();
                        pref.putBoolean("later", true);
                        pref.apply();
                        dialog.cancel();
                    }
                });
                dialog.show();

            } else {
                SharedPreferences.Editor editor = ratepref.edit();
                editor.putInt("applaunchtime", launchtime + 1);
                editor.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkScreenSize() {
        try {
            WindowManager w = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display d = w.getDefaultDisplay();

            long maxDisplayLength, maxDisplayWidth;
            maxDisplayLength = 0;
            maxDisplayWidth = 0;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Point realSize = new Point();
                d.getRealSize(realSize);
                if (realSize.y > realSize.x) {
                    maxDisplayLength = realSize.y;
                    maxDisplayWidth = realSize.x;
                } else {
                    maxDisplayLength = realSize.x;
                    maxDisplayWidth = realSize.y;
                }
            } else {
                Point size = new Point();
                d.getSize(size);
                if (size.y > size.x) {
                    maxDisplayLength = size.y;
                    maxDisplayWidth = size.x;
                } else {
                    maxDisplayLength = size.x;
                    maxDisplayWidth = size.y;
                }
            }
            if (maxDisplayWidth > 1100) {
                maxOffset = 460;
                minOffset = -460;


            } else if (maxDisplayWidth > 700) {
                maxOffset = 330;
                minOffset = -330;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadProducts() {
        try {
            billingHelper.queryInventoryAsync(true, coinSkus, null, new IabHelper.QueryInventoryFinishedListener() {
                @Override
                public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
                    purchaseItems = new ArrayList<>();
                    for (String sku : coinSkus) {
                        PurchaseItem purchaseItem = new PurchaseItem();

                        try {
                            purchaseItem.setTitle(inventory.getSkuDetails(sku).getTitle().split("\\(")[0]);
                            purchaseItem.setDescription(inventory.getSkuDetails(sku).getDescription());

                            if (inventory.getSkuDetails(sku).getPrice().contains(".")) {
                                purchaseItem.setPrice(inventory.getSkuDetails(sku).getPrice().split("\\.")[0]);
                            } else {
                                purchaseItem.setPrice(inventory.getSkuDetails(sku).getPrice());
                            }

                            purchaseItem.setId(inventory.getSkuDetails(sku).getSku());

                            purchaseItems.add(purchaseItem);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    goldStoreAdapter = new GoldStoreAdapter(Home.this, R.layout.golditem, purchaseItems, soundEnabled);

                    goldStoreList.setAdapter(goldStoreAdapter);
                    llLoader.smoothToHide();
                    goldStoreList.setVisibility(View.VISIBLE);

                }
            });
        } catch (IabHelper.IabAsyncInProgressException e) {
            e.printStackTrace();
        }
    }

    private void goldStoreDialog() {
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.goldstoredialog, null);
            goldStoreList = (ListView) dialogView.findViewById(R.id.countrieslist);
            llLoader = (AVLoadingIndicatorView) dialogView.findViewById(R.id.avi);
            ImageView cancelBtn = (ImageView) dialogView.findViewById(R.id.crossimage);


            if (purchaseItems == null || purchaseItems.isEmpty()) {
                billingHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                    @Override
                    public void onIabSetupFinished(IabResult result) {
                        if (!result.isSuccess()) {
                            Toast.makeText(Home.this, "Problem setting up In-app Billing: " + result, Toast.LENGTH_SHORT).show();
                        } else {
                            loadProducts();
                        }

                    }
                });
            } else {
                goldStoreAdapter = new GoldStoreAdapter(this, R.layout.golditem, purchaseItems, soundEnabled);
                goldStoreList.setAdapter(goldStoreAdapter);
                llLoader.setVisibility(View.GONE);
                goldStoreList.setVisibility(View.VISIBLE);

            }

            builder.setView(dialogView);
            final AlertDialog dialogBox = builder.create();
            dialogBox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    cancelBtn.startAnimation(clickAnimation);
                    dialogBox.cancel();
                }
            });


            dialogBox.show();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private String purchedItemTitle = "";

    public void purchaseItem(PurchaseItem purchaseItem) {
        try {
            purchedItemTitle = purchaseItem.getTitle();
            billingHelper.launchPurchaseFlow(this, purchaseItem.getId(), billingRequestCode, purchaseFinishedListener, "");
        } catch (IabHelper.IabAsyncInProgressException e) {
            Log.d("RoundedImageView", "onProductClick: " + e.getMessage());
        }

    }

    private void updatePurchasedItem() {
        long coins = 0;
        if (purchedItemTitle.contains("M")) {
            coins = Long.valueOf(purchedItemTitle.split("M")[0].trim());

            updateCoins(coins * 1000 * 1000);

        } else if (purchedItemTitle.contains("m")) {
            coins = Long.valueOf(purchedItemTitle.split("m")[0].trim());

            updateCoins(coins * 1000 * 1000);

        } else if (purchedItemTitle.contains("K")) {
            coins = Long.valueOf(purchedItemTitle.split("K")[0].trim());

            updateCoins(coins * 1000);

        } else if (purchedItemTitle.contains("k")) {
            coins = Long.valueOf(purchedItemTitle.split("k")[0].trim());

            updateCoins(coins * 1000);

        }

        purchaseSuccessDialog();

    }

    private void purchaseSuccessDialog() {
        try {


            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.buying_success_dialog, null);
            RelativeLayout doneLayout = (RelativeLayout) dialogView.findViewById(R.id.donelayout);
            TextView title = (TextView) dialogView.findViewById(R.id.dummy11);
            title.setText(getResources().getString(R.string.buyedcoins) + " " + purchedItemTitle + " " + getResources().getString(R.string.coins));

            builder.setView(dialogView);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            doneLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

    GoldStoreAdapter goldStoreAdapter;
    ListView goldStoreList;

    private void updateCoins(long updateCoins) {
        coins += updateCoins;
        totalEarning += updateCoins;
        FirebaseFirestore.getInstance().collection("Users").document(userid).update("Coins", coins, "Total_Earning", totalEarning);
        coinsText.setText(withSuffix(coins));
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("coins", coins);
        editor.putLong("Total_Earning", totalEarning);
        editor.apply();

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoAdLoaded() {


    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);


        }
    }


}
