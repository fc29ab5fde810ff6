package com.calmeza.ninetani.Home;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.calmeza.ninetani.Adapters.BuddyRecylerAdapter;
import com.calmeza.ninetani.Faqs.FaqDataModel;
import com.calmeza.ninetani.Faqs.FaqParentModel;
import com.calmeza.ninetani.Globals;
import com.calmeza.ninetani.LocalizationActivity;
import com.calmeza.ninetani.Models.AvatarModel;
import com.calmeza.ninetani.Models.BuddyModel;
import com.calmeza.ninetani.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.annotation.Nullable;

@SuppressWarnings("deprecation")
public class Home extends LocalizationActivity implements
        RewardedVideoAdListener {
    RelativeLayout settingsLayout;

    long coins = 0;
    long totalEarning;
    ImageView profileImage, flagImage;
    TextView coinsText, countryText, countryText3;
    private String userid;
    SharedPreferences preferences;
    Boolean soundEnabled = true;
    Boolean rewardEnabled = true;
    private SoundPool soundPool;
    ImageView coinImage, dialogProfileImage;
    private int clickSoundID;
    boolean soundLoaded = false;

    private String country;
    FirebaseFirestore firestore;

    ImageView giftBoxView;
    private ProgressBar progressBarCircle;
    private CountDownTimer countDownTimer;
    Timer giftTimer;
    Boolean giftReady = false;
    Animation bounceAnimation;

    private String timerDate;
    private String imgUrl;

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

    Animation clickAnimation;
    ArrayList<AvatarModel> avatars;

    Boolean hasFacebookImage = false;
    private String facebookImageUrl;

    private void getAvatars() {
        if (hasFacebookImage) {
            AvatarModel avatar = new AvatarModel();
            avatar.imageUrl = facebookImageUrl;
            avatars.add(avatar);
        }

        AvatarModel avatar = new AvatarModel();
        avatar.imagedrawable = R.drawable.avatar1;
        avatar.imageUrl = "avatar1";
        avatars.add(avatar);
        avatar = new AvatarModel();
        avatar.imagedrawable = R.drawable.avatar2;
        avatar.imageUrl = "avatar2";
        avatars.add(avatar);
        avatar = new AvatarModel();
        avatar.imagedrawable = R.drawable.avatar3;
        avatar.imageUrl = "avatar3";
        avatars.add(avatar);

        avatar = new AvatarModel();
        avatar.imagedrawable = R.drawable.avatar4;
        avatar.imageUrl = "avatar4";
        avatars.add(avatar);

        avatar = new AvatarModel();
        avatar.imagedrawable = R.drawable.avatar5;
        avatar.imageUrl = "avatar5";
        avatars.add(avatar);

        avatar = new AvatarModel();
        avatar.imagedrawable = R.drawable.avatar6;
        avatar.imageUrl = "avatar6";
        avatars.add(avatar);

        avatar = new AvatarModel();
        avatar.imagedrawable = R.drawable.avatar7;
        avatar.imageUrl = "avatar7";
        avatars.add(avatar);

        avatar = new AvatarModel();
        avatar.imagedrawable = R.drawable.avatar8;
        avatar.imageUrl = "avatar8";
        avatars.add(avatar);

        avatar = new AvatarModel();
        avatar.imagedrawable = R.drawable.avatar9;
        avatar.imageUrl = "avatar9";
        avatars.add(avatar);

        avatar = new AvatarModel();
        avatar.imagedrawable = R.drawable.avatar10;
        avatar.imageUrl = "avatar10";
        avatars.add(avatar);

        avatar = new AvatarModel();
        avatar.imagedrawable = R.drawable.avatar11;
        avatar.imageUrl = "avatar11";
        avatars.add(avatar);

        avatar = new AvatarModel();
        avatar.imagedrawable = R.drawable.avatar12;
        avatar.imageUrl = "avatar12";
        avatars.add(avatar);

    }

    private void showTermsandConditions() {
        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(
                    Home.this);
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.termsndconitions, null);
            WebView myWebView = (WebView) view.findViewById(R.id.webview);
            ImageView crossImage = (ImageView) view.findViewById(R.id.crossimage);
            builder.setView(view);
            androidx.appcompat.app.AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));

            WebSettings webSettings = myWebView.getSettings();
            webSettings.setSavePassword(false);
            webSettings.setSaveFormData(false);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportZoom(false);
            myWebView.setWebViewClient(new myWebClient());

            myWebView.loadUrl("https://studio.example/tc.html");

            crossImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

    private void showPrivacyPolcy() {
        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(
                    Home.this);
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.privacypolicy, null);
            WebView myWebView = (WebView) view.findViewById(R.id.webview);
            ImageView crossImage = (ImageView) view.findViewById(R.id.crossimage);
            builder.setView(view);
            androidx.appcompat.app.AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));

            WebSettings webSettings = myWebView.getSettings();
            webSettings.setSavePassword(false);
            webSettings.setSaveFormData(false);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportZoom(false);
            myWebView.setWebViewClient(new myWebClient());

            myWebView.loadUrl("https://studio.example/pp.html");

            crossImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

    // Bounces the gift box every two seconds once the gift is ready.
    private void timerfunc() {
        try {
            giftTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (giftReady) {
                                giftBoxView.startAnimation(bounceAnimation);
                            }
                        }
                    });
                }
            }, 0, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setProgressBarValues(long timeduration) {
        try {
            progressBarCircle.setMax((int) timeduration / 1000);
            progressBarCircle.setProgress((int) timeduration / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void startCountDownTimer(long timeduration) {
        try {
            countDownTimer = new CountDownTimer(timeduration, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    progressBarCircle
                            .setProgress((int) (millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    giftReady = true;
                    timerfunc();
                    giftBoxView.setImageResource(R.mipmap.giftbox_hover);
                }
            };
            countDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showPrizeDialog(final int coinsWon) {
        try {
            final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(
                    Home.this);
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.prize_dialog, null);
            final RelativeLayout doneLayout = (RelativeLayout) view
                    .findViewById(R.id.donelayout);
            TextView coinsDialogText = (TextView) view.findViewById(R.id.dummy11);

            coinsDialogText.setText(getResources().getString(R.string.youwon) + " " + coinsWon
                    + " " + getResources().getString(R.string.coins));

            builder.setView(view);
            final androidx.appcompat.app.AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));

            doneLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    doneLayout.startAnimation(clickAnimation);
                    setProgressBarValues((long) 21600000);
                    giftReady = false;
                    giftTimer.cancel();
                    timerDate = Globals.getTime(System.currentTimeMillis());
                    coins = coins + coinsWon;
                    totalEarning = totalEarning + coinsWon;
                    FirebaseFirestore.getInstance().collection("Users")
                            .document(userid).update("Coins", coins,
                            "Total_Earning", totalEarning);
                    coinsText.setText(withSuffix(coins));
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putLong("coins", coins);
                    editor.putLong("Total_Earning", totalEarning);
                    editor.putString("timer", timerDate);
                    editor.apply();
                    giftBoxView.setImageResource(R.mipmap.giftbox);
                    startCountDownTimer((long) 21600000);
                    dialog.cancel();
                }
            });
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void changecountry(String countryname) {
        this.country = countryname;
        countryText.setText(country);
        countryText3.setText(country);
        setflaginImagview(coinImage, this.country.toLowerCase());
        setflaginImagview(flagImage, this.country.toLowerCase());
        FirebaseFirestore.getInstance().collection("Users").document(userid)
                .update("Country", country);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("country", this.country);
        editor.apply();
    }

    public void changelanguage(String language, String name) {
        selectedLanguage = language;
        languagename = name;
    }

    private String selectedLanguage = "";
    private String languagename = "";

    public void changeImage(String url) {
        imgUrl = url;
        if (imgUrl.startsWith("av")) {
            loadImageDrawable(imgUrl, profileImage);
            loadImageDrawable(imgUrl, dialogProfileImage);
        } else {
            Glide.with(this).load(imgUrl).apply(new RequestOptions().placeholder(R.mipmap.userpicdefault)).into(profileImage);
            Glide.with(this).load(imgUrl).apply(new RequestOptions().placeholder(R.mipmap.userpicdefault)).into(dialogProfileImage);
        }
        FirebaseFirestore.getInstance().collection("Users").document(userid)
                .update("ImageUrl", imgUrl);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("imageUrl", imgUrl);
        editor.apply();
    }

    ArrayList<FaqParentModel> faqs;

    private void getFaqs() {
        FirebaseFirestore.getInstance().collection("AppInfo")
                .document("AppInfo").collection("FAQ").get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            try {
                                if (task.getResult().size() > 0) {
                                    faqTask = task;
                                    recursiveIndex = 0;
                                    RecursiveFunc();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    Task<QuerySnapshot> faqTask;
    private int recursiveIndex = 0;

    // Loads the FAQ documents one after another; after the last one a "How to Play" entry is put first.
    private void RecursiveFunc() {
        DocumentSnapshot doc = faqTask.getResult().getDocuments().get(recursiveIndex);
        recursiveIndex = recursiveIndex + 1;
        final ArrayList<FaqDataModel> array = new ArrayList<>();
        final String docName = doc.getId();
        firestore.collection("AppInfo").document("AppInfo").collection("FAQ")
                .document(docName).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    try {
                        for (int k = 0; k < task.getResult().getData().size(); k++) {
                            FaqDataModel mode = new FaqDataModel();
                            mode.key = ((Map.Entry) ((HashMap) ((task.getResult().getData()))).entrySet().toArray()[k]).getKey().toString();
                            mode.value = ((Map.Entry) ((HashMap) ((task.getResult().getData()))).entrySet().toArray()[k]).getValue().toString();
                            mode.isshown = false;
                            array.add(mode);
                        }
                        FaqParentModel faqParentModel = new FaqParentModel();
                        faqParentModel.arrayList = array;
                        faqParentModel.document = docName;
                        faqs.add(faqParentModel);
                        if (recursiveIndex < faqTask.getResult().size()) {
                            RecursiveFunc();
                        } else {
                            FaqParentModel faqParentmodel2 = new FaqParentModel();
                            faqParentmodel2.arrayList = new ArrayList<>();
                            faqParentmodel2.document = "How to Play ?";
                            faqs.add(0, faqParentmodel2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void clicksound() {
        if (soundEnabled & soundLoaded) {
            soundPool.play(clickSoundID, 1, 1, 0, 0, 1);
        }
    }

    private int magicalSoundID;

    private void levelupSound() {
        if (soundEnabled & soundLoaded) {
            soundPool.play(magicalSoundID, 1, 1, 0, 0, 1);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Chartboost.onStop(Home.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            FirebaseFirestore.getInstance().collection("Users").document(userid)
                    .update("OnlineStatus", false, "isPlaying", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Chartboost.onDestroy(Home.this);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("coins", coins);
        editor.putString("timer", timerDate);
        editor.putBoolean("isOnline", false);
        editor.apply();
        if (soundPool != null) {
            soundPool.release();
        }
    }

    private void getBuddies() {
        firestore.collection("Users").document(userid).collection("GameBuddies").get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful() && task.getResult().size() > 0) {
                            if (task.getResult().size() > buddyList.size()) {
                                buddyList.clear();
                                buddiesTask = task;
                                recursiveIndex2 = 0;
                                getBuddiesRecursive();
                            }
                        }
                    }
                });
    }

    ArrayList<BuddyModel> buddyList;
    BuddyRecylerAdapter buddyAdapter;
    Task<QuerySnapshot> buddiesTask;
    private int recursiveIndex2 = 0;

    // Loads each buddy's user document in turn and listens for online status changes of visible buddies.
    private void getBuddiesRecursive() {
        DocumentSnapshot doc = buddiesTask.getResult().getDocuments().get(recursiveIndex2);
        recursiveIndex2 = recursiveIndex2 + 1;
        String docName = doc.getId();
        firestore.collection("Users").document(docName).get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful() && task.getResult().exists()) {
                            BuddyModel model = new BuddyModel();
                            model.Id = task.getResult().getString("Id");
                            model.ImageUrl = task.getResult().getString("ImageUrl");
                            model.FirebaseToken = task.getResult().getString("FirebaseToken");
                            model.Name = task.getResult().getString("Name");
                            model.Country = task.getResult().getString("Country");
                            model.City = task.getResult().getString("City");
                            model.Coins = task.getResult().getLong("Coins");
                            model.Level = task.getResult().getLong("Level");
                            model.Signature = task.getResult().getString("Signature");
                            model.Total_Earning = task.getResult().getLong("Total_Earning");
                            model.Playerid = task.getResult().getString("Playerid");
                            model.League = task.getResult().getString("League");
                            model.Games_Won = task.getResult().getLong("Games_Won");
                            model.Win_Rate = task.getResult().getString("Win_Rate");
                            model.Win_Streak = task.getResult().getLong("Win_Streak");
                            model.DeviceType = task.getResult().getString("DeviceType");
                            model.isPlaying = task.getResult().getBoolean("isPlaying");
                            model.isOnline = task.getResult().getBoolean("OnlineStatus");
                            model.Hide_Online = task.getResult().getBoolean("Hide_Online");
                            model.notificationSent = false;
                            if (!task.getResult().getBoolean("Hide_Online")) {
                                firestore.collection("Users").document(docName)
                                        .addSnapshotListener(new EventListener<DocumentSnapshot>() {
                                    @Override
                                    public void onEvent(@Nullable DocumentSnapshot documentSnapshot, @Nullable FirebaseFirestoreException e) {
                                        if (e != null) {
                                            return;
                                        }
                                        if (documentSnapshot.exists()) {
                                            for (int i = 0; i < buddyList.size(); i++) {
                                                if (buddyList.get(i).Id.equalsIgnoreCase(documentSnapshot.getId())) {
                                                    buddyList.get(i).isPlaying = documentSnapshot.getBoolean("isPlaying");
                                                    buddyList.get(i).isOnline = documentSnapshot.getBoolean("OnlineStatus");
                                                    sendOnlineNotifications();
                                                }
                                                if (buddyList.get(i).isOnline) {
                                                    BuddyModel model = buddyList.get(i);
                                                    buddyList.remove(i);
                                                    buddyList.add(0, model);
                                                }
                                            }
                                            if (buddyAdapter != null) {
                                                buddyAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                });
                            }
                            buddyList.add(model);
                            if (recursiveIndex2 < buddiesTask.getResult().size()) {
                                getBuddiesRecursive();
                            }
                        }
                    }
                });
    }

}
