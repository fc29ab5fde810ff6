package com.calmeza.ninetani.Home;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chartboost.sdk.Chartboost;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.plattysoft.leonids.ParticleSystem;
import com.calmeza.ninetani.Adapters.BuddyRecylerAdapter;
import com.calmeza.ninetani.Adapters.FbFriendsRecyclerAdapter;
import com.calmeza.ninetani.Adapters.GoldStoreAdapter;
import com.calmeza.ninetani.Adapters.PlayerModulesAdapter;
import com.calmeza.ninetani.Faqs.FaqParentModel;
import com.calmeza.ninetani.Globals;
import com.calmeza.ninetani.LocalizationActivity;
import com.calmeza.ninetani.Models.AvatarModel;
import com.calmeza.ninetani.Models.BuddyModel;
import com.calmeza.ninetani.Models.CountryModel;
import com.calmeza.ninetani.Models.FriendItem;
import com.calmeza.ninetani.Models.LanguageModel;
import com.calmeza.ninetani.Models.PurchaseItem;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.Utils.AdMananger;
import com.calmeza.ninetani.Utils.IabHelper;
import com.calmeza.ninetani.Utils.IabResult;
import com.calmeza.ninetani.Utils.MyBounceInterpolator;
import com.calmeza.ninetani.Utils.Purchase;
import com.unity3d.ads.metadata.MetaData;
import com.wang.avi.AVLoadingIndicatorView;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.concurrent.TimeUnit;
import org.lucasr.twowayview.TwoWayView;

public class Home extends LocalizationActivity implements RewardedVideoAdListener {
    private RewardedVideoAd mRewardedVideoAd;
    private FirebaseAuth mAuth;
    AccessToken accessToken;
    private CallbackManager mCallbackManager;
    private String name, photoUrl, country, city;
    private String userid, facebookUserId, facebookImageUrl, imgUrl, imgUrlfriend, imagePath, Language_Selection;
    ListView goldStoreList;
    GoldStoreAdapter goldStoreAdapter;
    ImageView profileImage, dialogProfileImage, friendsImage, avatarImage;
    TextView nameText, countryText, levelPointsText, levelPointsText2, dialogUsernameText, coinsText, friendCountText, coinsText2;
    ImageView coinImage, giftBoxView, flagImage, leagueButton;
    TwoWayView modulesView;
    ArrayList<BuddyModel> buddyList;
    BuddyRecylerAdapter buddyAdapter;
    FbFriendsRecyclerAdapter fbFriendsAdapter;
    private ProgressBar progressBarCircle;
    private CountDownTimer countDownTimer;
    private ArrayList<BuddyModel> leagueList;
    ArrayList<FriendItem> fbFriends;
    RelativeLayout playerLayout, friendsLayout, coinsLayout, settingsLayout, facebookLoginLayout, giftBoxLayout, bannerLayout, homeLayout,countNameLayout;
    AlertDialog infoDialog, faqsDialog, buddyDialog;
    private AlertDialog levelupDialog;
    Animation clickAnimation, bounceAnimation;
    Button sparkButton;
    Task<QuerySnapshot> faqTask, buddiesTask;
    ArrayList<FaqParentModel> faqs;
    ArrayList<BuddyModel> onlineBuddies;
    ArrayList<CountryModel> countries;
    ArrayList<LanguageModel> languages;
    ArrayList<AvatarModel> avatars;
    Timer friendsTimer;
    Timer leagueTimer;
    Timer giftTimer;
    List<PurchaseItem> purchaseItems;
    LoginButton loginButton;
    private AVLoadingIndicatorView llLoader;
    SharedPreferences preferences;
    long totalEarning, level, earnedLevelPoints, levelXpMax, previousCoins = 0, coins = 0, bonusAmount, dailyRewardMillis;
    long dialogDelayMillis = 2000, minOffset = -220, maxOffset = 220;
    private SoundPool soundPool;
    private int clickSoundID, magicalSoundID;
    private int recursiveIndex = 0, recursiveIndex2 = 0, recursiveIndex3 = 0, notifyFriendSeconds = 0;
    private String selectedLanguage = "", timerDate, winrateString, levelupString, languagename = "", userRankinLeague = "", playeridString, signatureString;
    private FirebaseUser user;
    private String purchedItemTitle = "";
    Boolean onlineEnabled = true, soundEnabled = true, notificationEnabled = true, privateEnabled = true,
            friendRequestEnabled = true, gameChatEnabled = true, rankingEnabled = true, avatarEnabled = true, giftReady = false, fbConnected = false,
            pendingAction = false;
    FirebaseFirestore firestore;
    IabHelper billingHelper;

    String publicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    List<String> coinSkus = Arrays.asList("20kcoins", "50kcoins" , "100kcoins", "500kcoins", "5mcoins",
            "10mcoins", "50mcoins", "100mcoins");
    int billingRequestCode=10001;
    // (arbitrary) request code for the purchase flow
    AdMananger adManager = new AdMananger();
    //flag to know if SoundPool has loaded the SFX...
    boolean soundLoaded = false;

    IabHelper.OnConsumeFinishedListener consumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d("RoundedImageView", "Consumption finished. Purchase: " + purchase + ", result: " + result);
            if (billingHelper == null) {
                return;
            }
            if (result.isSuccess()) {
                Log.d("RoundedImageView", "Consumption successful. Provisioning." + purchase.getSku());
            } else {
                Log.d("RoundedImageView", "Error while consuming: " + result);
                Toast.makeText(Home.this, "Error consuming. " + purchedItemTitle, Toast.LENGTH_SHORT).show();
            }
            Log.d("RoundedImageView", "End consumption flow.");
        }
    };

    IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            if (billingHelper == null) {
                return;
            }
            if (result.isFailure()) {
                Toast.makeText(Home.this, "Error purchasing: " + purchedItemTitle, Toast.LENGTH_SHORT).show();
                return;
            }
            updatePurchasedItem();
            Log.d("RoundedImageView", "Purchase successful." + purchase);
            try {
                billingHelper.consumeAsync(purchase, consumeFinishedListener);
            } catch (IabHelper.IabAsyncInProgressException e) {
                e.printStackTrace();
                Toast.makeText(Home.this, "Error consuming. " + e, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.home);
        MetaData gdprMetaData = new MetaData(this);
        gdprMetaData.set("gdpr.consent", true);
        gdprMetaData.commit();
        Chartboost.restrictDataCollection(this, true);
        adManager.loadInterstitial(this);
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setAudioAttributes(audioAttributes).setMaxStreams(5);
            soundPool = builder.build();
        } else {
            soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        }
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                soundLoaded = true;
            }
        });
        clickSoundID = soundPool.load(this, R.raw.click, 1);
        magicalSoundID = soundPool.load(this, R.raw.magical, 1);
        loadRewardedVideoAd();
        init();
    }

    private void setappData() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isOnline", true);
        editor.apply();
        billingHelper = new IabHelper(this, publicKey);
        try {
            if (imgUrl.startsWith("av")) {
                loadImageDrawable(imgUrl, profileImage);
            } else {
                RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.userpicdefault);
                Glide.with(Home.this)
                        .load(imgUrl)
                        .apply(requestOptions)
                        .into(profileImage);
            }

            coinsText.setText(withSuffix(coins));
            if(name.contains(" ")) {
                String[] arrOfStr = name.split(" ");
                nameText.setText(arrOfStr[0]);
            }else {
                nameText.setText(name);
            }
            setflaginImagview(flagImage, country.toLowerCase());
            clickAnimation = AnimationUtils.loadAnimation(Home.this, R.anim.boucnceclick);
            MyBounceInterpolator interpolator = new MyBounceInterpolator(0.20, 20);
            clickAnimation.setInterpolator(interpolator);
            bounceAnimation = AnimationUtils.loadAnimation(Home.this, R.anim.bounce);
            bounceAnimation.setInterpolator(interpolator);
            mCallbackManager = CallbackManager.Factory.create();
            loginButton = new LoginButton(Home.this);
            mAuth = FirebaseAuth.getInstance();

            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(Home.this, new OnSuccessListener<InstanceIdResult>() {
                @Override
                public void onSuccess(InstanceIdResult instanceIdResult) {

                    String newToken = instanceIdResult.getToken();
                    Log.e("Token", newToken);
                    firestore.collection("Users").document(userid).update("FirebaseToken", newToken, "DeviceType", "Android");

                }
            });


            ArrayList<String> list = new ArrayList<>();
            list.add("Play Online");
            list.add("Play Offline");
            list.add("Private Table");
            PlayerModulesAdapter adapter = new PlayerModulesAdapter(Home.this, R.layout.playermoduleitem, list, soundEnabled);
            modulesView.setAdapter(adapter);

            giftTimer = new Timer();
            if (timerDate.equalsIgnoreCase("")) {
                timerDate = Globals.getTime(System.currentTimeMillis());
            }
            String currentDate = Globals.getTime(System.currentTimeMillis());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            try {
                Date date = simpleDateFormat.parse(timerDate);
                Date current = simpleDateFormat.parse(currentDate);
                long diff = current.getTime() - date.getTime();
                long diffDays = TimeUnit.MILLISECONDS.toDays(diff);
                long diffHours = TimeUnit.MILLISECONDS.toHours(diff);
                if (diffDays > 0) {
                    giftReady = true;
                    timerfunc();
                    progressBarCircle.setProgress(1);
                    giftBoxView.setImageResource(R.mipmap.giftbox_hover);
                } else {
                    if (diffHours >= 3) {
                        giftReady = true;
                        timerfunc();
                        progressBarCircle.setProgress(1);
                        giftBoxView.setImageResource(R.mipmap.giftbox_hover);
                    } else {
                        setProgressBarValues(21600000);
                        startCountDownTimer(21600000 - diff);
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        settingsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicksound();
                settingsLayout.startAnimation(clickAnimation);
                showsettingdialog();
            }
        });

        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicksound();
                profileImage.startAnimation(clickAnimation);
                showprofiledialog();

            }
        });
        friendsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicksound();
                friendsLayout.startAnimation(clickAnimation);
                if (fbConnected)
                    showfriendsDialog();
                else
                    noFriendsDialog();
            }
        });
        playerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicksound();
                playerLayout.startAnimation(clickAnimation);
                showRewardVideoDialog();
            }
        });
        giftBoxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicksound();
                giftBoxLayout.startAnimation(clickAnimation);
                if (giftReady) {
                    Random random = new Random();
                    int min = 2, max = 5;

                    int r1 = random.nextInt((max - min) + 1) + min;
                    int r2 = random.nextInt((max - min) + 1) + min;
                    int r3 = random.nextInt((max - min) + 1) + min;

                    // three equal rolls pay a fixed jackpot, otherwise the rolls are summed
                    boolean sequance = r2 == r3;
                    boolean isJackpot = r1 == r2 & sequance;

                    int prize = 5;
                    if (isJackpot) {
                        if (r1 == 6) {
                            prize = 5000;
                        } else if (r1 == 5) {
                            prize = 4000;
                        } else if (r1 == 4) {
                            prize = 3000;
                        } else if (r1 == 3) {
                            prize = 2000;
                        } else if (r1 == 2) {
                            prize = 1000;
                        }
                    } else {
                        prize = (r1 * 100) + (r2 * 100) + (r3 * 100);
                    }

                    if (prize < 1000) {
                        prize = 1000;
                    }

                    showPrizeDialog(prize);
                } else {
                    Toast.makeText(Home.this, getResources().getString(R.string.norewardstring), Toast.LENGTH_LONG).show();
                }
            }
        });


        final DatabaseReference myConnectionsRef = FirebaseDatabase.getInstance().getReference().child("Users").child(userid);
        DatabaseReference connectedRef = FirebaseDatabase.getInstance().getReference().child(".info/connected");
        connectedRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Boolean connected = snapshot.getValue(Boolean.class);
                if (connected) {
                    myConnectionsRef.setValue(true);
                    myConnectionsRef.onDisconnect().setValue(false);

                } else {
                    myConnectionsRef.setValue(false);
                    myConnectionsRef.onDisconnect().setValue(false);
                }

            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        sparkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ParticleSystem(Home.this, 250, R.mipmap.stargolden, 10000)
                        .setSpeedRange(0.2f, 0.5f)
                        .oneShot(findViewById(R.id.buttonclick), 150);
            }
        });

        leagueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicksound();
                leagueButton.startAnimation(clickAnimation);
                leagueDialog();
            }
        });

        coinsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicksound();
                coinsLayout.startAnimation(clickAnimation);
                goldStoreDialog();
            }
        });

        checkScreenSize();
        getCountriesList();
        getAvatars();
        getFaqs();
        getLanguages();
        getLeaugueList();
        if (fbConnected) {
            getBuddies();
            getFbFriends();
        }
        ratingDialog();
    }
}
