/*
 * Runs the main screen after login: it reads the cached player from the "userdata" preferences,
 * fills the header, and opens a dialog built on demand for each button (profile, settings,
 * friends, league, gold store, FAQ, rewards). onCreate prepares sound and ads and calls init,
 * which binds views and reads preferences, and init then calls setappData, which draws the user,
 * starts the six-hour gift countdown, registers presence in the Realtime Database and starts the
 * background loads. Buddies, Facebook friends and FAQs arrive from Firestore through chained
 * fetches in which each completion starts the next one. Snapshot listeners keep online states
 * current and raise one friend pop-up at a time. Every coin change, whether from the gift box, a
 * rewarded video or a purchase, is written to the field, the header text, preferences and the
 * Firestore user document. onDestroy marks the user offline and removes the timers and listeners
 * this screen created.
 */
package com.calmeza.ninetani.Home;
import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chartboost.sdk.Chartboost;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.plattysoft.leonids.ParticleSystem;
import com.calmeza.ninetani.Adapters.Avatars_Adapters;
import com.calmeza.ninetani.Adapters.BuddyRecylerAdapter;
import com.calmeza.ninetani.Adapters.Countries_Adapter;
import com.calmeza.ninetani.Adapters.FbFriendsRecyclerAdapter;
import com.calmeza.ninetani.Adapters.GoldStoreAdapter;
import com.calmeza.ninetani.Adapters.LanguageAdapter;
import com.calmeza.ninetani.Adapters.LeagueAdapter;
import com.calmeza.ninetani.Adapters.PlayerModulesAdapter;
import com.calmeza.ninetani.Extras.BettingActivity;
import com.calmeza.ninetani.Extras.LoginActivity;
import com.calmeza.ninetani.Faqs.FaqDataModel;
import com.calmeza.ninetani.Faqs.FaqParentModel;
import com.calmeza.ninetani.Faqs.FaqParentRecyclerAdapter;
import com.calmeza.ninetani.Faqs.FaqsDetailRecyclerAdapter;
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
import com.calmeza.ninetani.Utils.Inventory;
import com.calmeza.ninetani.Utils.MyBounceInterpolator;
import com.calmeza.ninetani.Utils.Purchase;
import com.calmeza.ninetani.Utils.RealmController;
import com.unity3d.ads.metadata.MetaData;
import com.wang.avi.AVLoadingIndicatorView;
import io.realm.Realm;
import io.realm.RealmResults;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import javax.annotation.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.lucasr.twowayview.TwoWayView;

/**
 * Home screen. Its user, stats and settings come from the "userdata" SharedPreferences file.
 * It builds the country list and, through RewardedVideoAdListener, also receives rewarded video
 * ad callbacks. Its locale handling comes from LocalizationActivity.
 *
 * The settings dialog below mirrors each Boolean option field into three
 * places: the tick image, SharedPreferences and the user's document in the Firestore "Users"
 * collection. All three use the same key per option.
 */
@SuppressWarnings("deprecation")
public class Home extends LocalizationActivity implements RewardedVideoAdListener {
    /**
     * Created in onCreate from MobileAds, with this activity as its listener. loadRewardedVideoAd
     * fills it, and the reward prompt shows it only when isLoaded reports true, so the earn and
     * load callbacks at the end of this class all come from this one instance.
     */
    private RewardedVideoAd mRewardedVideoAd;
    //facebook
    private FirebaseAuth mAuth;
    /**
     * Set by the Facebook login callbacks just before handleFacebookAccessToken runs.
     * getFBFriendsList reads it later to call the friends endpoint, so that request depends on a
     * login having succeeded in this same activity instance.
     */
    AccessToken accessToken;
    /**
     * Created in setappData. onActivityResult forwards every result that is not for billing to it,
     * which is how the callback registered on loginButton learns the outcome of a login started
     * with performClick.
     */
    private CallbackManager mCallbackManager;
    /**
     * photoUrl is built in handleFacebookAccessToken and saved as the picture of a newly created
     * account. country and city come from preferences and are copied into a new account's
     * Firestore document unchanged.
     */
    private String name, photoUrl, country, city;
    /**
     * userid is the key of this player's document in the Firestore "Users" collection and of the
     * presence node in the Realtime Database, and almost every write on this screen uses it.
     * imgUrl holds either an avatar drawable name beginning with "av" or an image URL, and each
     * place that draws it checks that prefix.
     */
    private String userid, facebookUserId, facebookImageUrl, imgUrl, imgUrlfriend, imagePath, Language_Selection;
    ListView goldStoreList;
    GoldStoreAdapter goldStoreAdapter;
    //views
    ImageView profileImage, dialogProfileImage, friendsImage, avatarImage;
    TextView nameText, countryText, levelPointsText, levelPointsText2, dialogUsernameText, coinsText, friendCountText, coinsText2;
    ImageView dialogFlagImage, giftBoxView, flagImage, leagueButton;
    TwoWayView modulesView;
    /**
     * Game buddies collected by getBuddiesRecursive. The same list object goes to
     * BuddyRecylerAdapter, so entries changed or reordered here appear in the dialog once
     * notifyDataSetChanged runs.
     */
    ArrayList<BuddyModel> buddyList;
    BuddyRecylerAdapter buddyAdapter;
    FbFriendsRecyclerAdapter fbFriendsAdapter;
    private ProgressBar progressBarCircle;
    private CountDownTimer countDownTimer;
    /**
     * Filled asynchronously by getLeaugueList and given to LeagueAdapter each time the league
     * dialog opens. A dialog opened before that query returns may show no entries.
     */
    private ArrayList<BuddyModel> leagueList;
    /**
     * Facebook friends, copied from Realm in getFbFriends or from the friends endpoint in
     * parseResponse. It is only created when the stored isFacebook flag is set, and the friends
     * dialog that reads its size is only opened in that case.
     */
    ArrayList<FriendItem> fbFriends;
    RelativeLayout playerLayout, friendsLayout, coinsLayout, settingsLayout, facebookLoginLayout, giftBoxLayout, bannerLayout, homeLayout,countNameLayout;
    /**
     * Kept in fields rather than locals so cancelFaqsDialog and cancelBuddyDialog can close them
     * from outside the methods that built them. Each new dialog replaces the previous reference.
     */
    AlertDialog settingsDialog, faqsDialog, buddyDialog;
    private AlertDialog levelupDialog;
    // click animation
    Animation clickAnimation, bounceAnimation;
    /**
     * Its click plays a one-shot golden particle burst. onResume clicks it with performClick when
     * a level-up or signature unlock is waiting.
     */
    Button sparkButton;
    /**
     * The first FAQ and buddy query results, kept so that the chained loaders can index into the
     * same document list across several completion callbacks.
     */
    Task<QuerySnapshot> faqTask, buddiesTask;
    ArrayList<FaqParentModel> faqs;
    /**
     * Facebook friends who have a user document, built by getFbFriendsRecursive and shown by the
     * Facebook tab of the friends dialog. It stays null until getFbFriends runs, and
     * sendOnlineNotifications does nothing while it is null.
     */
    ArrayList<BuddyModel> onlineBuddies;
    // vars
    ArrayList<CountryModel> countries;
    ArrayList<LanguageModel> languages;
    ArrayList<AvatarModel> avatars;
    /**
     * friendsTimer spaces online pop-ups 15 seconds apart, notificationTimer closes a pop-up after
     * 8 seconds, and giftTimer drives the gift box bounce. A cancelled Timer cannot take new
     * tasks, so each is replaced by a new instance before it is used again.
     */
    Timer friendsTimer;
    Timer notificationTimer;
    Timer giftTimer;
    /**
     * Every Firestore snapshot listener added for a buddy or a Facebook friend is kept here.
     * getBuddies removes the buddy ones before a reload, and onDestroy removes both lists so no
     * listener outlives the activity.
     */
    ArrayList<ListenerRegistration> buddyListeners = new ArrayList<>(), friendListeners = new ArrayList<>();
    /**
     * The listener on the Realtime Database path ".info/connected" and its reference, both kept so
     * onDestroy can detach the listener.
     */
    DatabaseReference connectedRef;
    ValueEventListener connectedListener;
    /**
     * Store rows built from the billing inventory. Once it holds entries, goldStoreDialog reuses
     * them instead of setting up billing and querying again.
     */
    List<PurchaseItem> purchaseItems;
    LoginButton loginButton;
    private AVLoadingIndicatorView llLoader;
    /**
     * The private "userdata" preferences file that caches the player's profile, stats and options
     * between launches. Logout clears it, and onDestroy checks its "id" key before writing back.
     */
    SharedPreferences preferences;
    /**
     * Player stats mirrored from preferences. onResume reloads most of them, so values that other
     * screens write to "userdata" appear when the player returns here.
     */
    long totalEarning, level, earnedLevelPoints, gamesWon, timestamp = 0, coins = 0, winStreak, totalLevelPoints;
    /**
     * signupCoins is the starting balance for a newly created account; getcoinsfromFirebase may
     * replace the 2000 default with the remote value. The two offsets start at plus and minus 220,
     * and checkScreenSize widens them on larger displays.
     */
    long signupCoins = 2000, minOffset = -220, maxOffset = 220;
    private SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load in onCreate. Playing them has no effect until loading
     * completes, which soundLoaded tracks.
     */
    private int clickSoundID, magicalSoundID;
    /**
     * faqIndex, buddyIndex and fbFriendIndex are the cursors of the three chained loaders.
     * notifyFriendSeconds counts down the 15 seconds between online pop-ups, and a value below 1
     * means a new pop-up may be shown.
     */
    private int faqIndex = 0, buddyIndex = 0, fbFriendIndex = 0, notifyFriendSeconds = 0;
    //variables
    /**
     * An empty value means no league rank is known, and the league dialog then shows a random
     * rank.
     */
    private String selectedLanguage = "", timerDate, winrateString, levelupString, languagename = "", userRankinLeague = "", playeridString, signatureString;
    /**
     * The Firebase user after a successful Facebook credential sign-in. facebookregisteration
     * reads its display name and email when it creates a new account.
     */
    private FirebaseUser user;
    /**
     * Title of the product whose purchase is in progress. purchaseItem sets it, the billing
     * listeners show it in their messages, and updatePurchasedItem parses the coin amount out of
     * it.
     */
    private String purchedItemTitle = "";
    /**
     * These flags are boxed Booleans. soundEnabled is passed to both friend adapters.
     *
     * These option flags all start as true and are only ever assigned true or false here. The
     * dialog code unboxes them in if tests, so assigning null would throw when the dialog is built
     * or toggled.
     *
     * vibrateEnabled drives the vibrationcheck tick and is stored under the key "Vibrate".
     *
     * hideOnlineEnabled drives the hidecheck tick and is stored under the key "Hide_Online".
     */
    Boolean onlineEnabled = true, soundEnabled = true, notificationEnabled = true, vibrateEnabled = true,
            friendRequestEnabled = true, gameChatEnabled = true, rankingEnabled = true, hideOnlineEnabled = true, giftReady = false, inForeground = false,
            pendingAction = false;
    /**
     * Set in init and used for most Firestore reads and writes. Several methods call
     * FirebaseFirestore.getInstance() again, which returns the same default instance.
     */
    FirebaseFirestore firestore;
    /**
     * Constructed in setappData. startSetup runs only when the gold store first needs products,
     * and both billing listeners return early when the helper is null.
     */
    IabHelper billingHelper;

    String publicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    /**
     * Product ids queried from billing. Their order is the order of rows in the gold store, and a
     * product whose details cannot be read is left out of the store.
     */
    List<String> coinSkus = Arrays.asList("20kcoins", "50kcoins" , "100kcoins", "500kcoins", "5mcoins",
            "10mcoins", "50mcoins", "100mcoins");
    /**
     * Request code passed to launchPurchaseFlow. onActivityResult compares against it to send the
     * purchase result to billingHelper instead of the Facebook callback manager.
     */
    int billingRequestCode=10001;
    // (arbitrary) request code for the purchase flow
    AdMananger adManager = new AdMananger();
    //flag to know if SoundPool has loaded the SFX...
    boolean soundLoaded = false;
    TextView dialogCountryText;
    TextView rankText;
    /**
     * Read from the stored isFacebook flag. It decides whether the friends button opens the
     * friends dialog or the login prompt, whether Facebook friends are loaded, whether online
     * pop-ups are sent on resume, and whether getAvatars offers the Facebook picture as the first
     * avatar.
     */
    Boolean hasFacebookImage = false;
    /**
     * init assigns this together with friendOnlineEnabled from the "NWFCO" key; the settings
     * toggles change only friendOnlineEnabled.
     */
    Boolean nwfcoEnabled=true;
    ImageView spinwheelImage;
    ImageView magicboxImage;
    Boolean rewardEnabled = true;
    Boolean friendOnlineEnabled = true;
    Boolean enabled=true;
    Boolean notificationsEnabled = true;
    Boolean notifyEnabled = true;
    /**
     * The 62 characters randomString draws from: ten digits, then upper-case and lower-case
     * letters. A 7-character player id therefore has 62^7 possible values.
     */
    private static final String AB = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    ImageView settingsImage;
    RelativeLayout rootLayout;
    RelativeLayout bottomLayout;
    Boolean musicEnabled = true;

    /**
     * Runs when billingHelper.consumeAsync completes. Coins are credited before consumption
     * starts, so a failed consume only shows an error toast and does not take the coins back.
     */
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

    /**
     * Called by billingHelper once onActivityResult has handed it the purchase result. On failure
     * nothing is credited. On success the coins are added through updatePurchasedItem first, and
     * the purchase is then consumed so the same product can be bought again.
     */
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
                // consumeAsync throws IabAsyncInProgressException while another billing operation
                // is running; the catch then shows a toast, and this purchase is not consumed by
                // this call.
                billingHelper.consumeAsync(purchase, consumeFinishedListener);
            } catch (IabHelper.IabAsyncInProgressException e) {
                e.printStackTrace();
                Toast.makeText(Home.this, "Error consuming. " + e, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Order of setup: window flag and layout first, then ad consent and SDK calls, then the sound
     * pool, the first rewarded video load and finally init. init needs the inflated layout for its
     * findViewById calls, so it has to come after setContentView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.home);
        // Records consent under the Unity Ads metadata key "gdpr.consent"; commit hands the values
        // to that SDK.
        MetaData gdprMetaData = new MetaData(this);
        gdprMetaData.set("gdpr.consent", true);
        gdprMetaData.commit();
        // Tells Chartboost to restrict its data collection for this app before any of its ads are
        // requested.
        Chartboost.restrictDataCollection(this, true);
        adManager.loadInterstitial(this);
        // A single rewarded video instance for this context. Setting this activity as its listener
        // routes onRewarded and the load callbacks to the methods near the end of this class.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        // SoundPool.Builder exists from API 21, Lollipop; older devices use the deprecated
        // constructor on the music stream. Both versions allow five streams to play at once.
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
        // The listener fires once per loaded sample, so soundLoaded turns true as soon as the
        // first of the two samples finishes, whatever its status.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                soundLoaded = true;
            }
        });
        clickSoundID = soundPool.load(this, R.raw.click, 1);
        magicalSoundID = soundPool.load(this, R.raw.magical, 1);
        // Loading starts now, well before the player can tap the reward tile, so an ad may already
        // be available by then.
        loadRewardedVideoAd();
        init();
    }

    /**
     * Fills the home header and starts the background work, using the fields init has just read.
     * Most of the setup sits in one try, so a failure early in it, for example a null name or
     * country, skips the rest of that block including the gift timer, while the click listeners
     * and loaders after the try still run.
     */
    private void setappData() {
        SharedPreferences.Editor editor = preferences.edit();
        // isOnline is stored true here; onDestroy stores false under the same key.
        editor.putBoolean("isOnline", true);
        editor.apply();
        // Only construction happens here; startSetup is called later, from goldStoreDialog, when
        // the store first needs products.
        billingHelper = new IabHelper(this, publicKey);
        try {
            // Avatar values begin with "av" and are drawn from drawables by name through
            // loadImageDrawable; any other value goes to Glide as a URL.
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
            // Only the first word of a name with spaces is shown in the header, e.g. "First Last"
            // shows "First". The field keeps the full name for dialogs and saving.
            if(name.contains(" ")) {
                String[] arrOfStr = name.split(" ");
                nameText.setText(arrOfStr[0]);
            }else {
                nameText.setText(name);
            }
            setflaginImagview(flagImage, country.toLowerCase());
            // clickAnimation is shared by every button on this screen and in its dialogs, while
            // bounceAnimation is the gift box pulse. Both use one bounce interpolator built with
            // 0.20 and 20.
            clickAnimation = AnimationUtils.loadAnimation(Home.this, R.anim.boucnceclick);
            MyBounceInterpolator interpolator = new MyBounceInterpolator(0.20, 20);
            clickAnimation.setInterpolator(interpolator);
            bounceAnimation = AnimationUtils.loadAnimation(Home.this, R.anim.bounce);
            bounceAnimation.setInterpolator(interpolator);
            // The callback manager and an off-screen LoginButton are created once. Both login
            // dialogs register a callback on this button and click it from code, so it never has
            // to be part of the layout.
            mCallbackManager = CallbackManager.Factory.create();
            loginButton = new LoginButton(Home.this);
            mAuth = FirebaseAuth.getInstance();

            // Each launch stores the current messaging token and the device type on the user
            // document. The listener is bound to this activity, so it is dropped if the activity
            // stops before the result arrives.
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(Home.this, new OnSuccessListener<InstanceIdResult>() {
                @Override
                public void onSuccess(InstanceIdResult instanceIdResult) {

                    String newToken = instanceIdResult.getToken();
                    Log.e("Token", newToken);
                    // Firestore update fails when the document does not exist, so this only
                    // refreshes an account that already has a user document.
                    firestore.collection("Users").document(userid).update("FirebaseToken", newToken, "DeviceType", "Android");

                }
            });


            // The three modes listed in the horizontal view, in this order. The adapter also
            // receives soundEnabled.
            ArrayList<String> list = new ArrayList<>();
            list.add("Play Online");
            list.add("Play Offline");
            list.add("Private Table");
            PlayerModulesAdapter adapter = new PlayerModulesAdapter(Home.this, R.layout.playermoduleitem, list, soundEnabled);
            modulesView.setAdapter(adapter);

            // A fresh Timer is created even when the gift is not ready yet; startGiftBoxBounce
            // schedules on it whenever the gift becomes ready.
            giftTimer = new Timer();
            // An empty stored time, as on a first launch, is replaced with now, so a new player
            // starts with the full six-hour wait. The new value is saved by onDestroy or when a
            // gift is collected.
            if (timerDate.equalsIgnoreCase("")) {
                timerDate = Globals.getTime(System.currentTimeMillis());
            }
            String currentDate = Globals.getTime(System.currentTimeMillis());
            // Both times go through the same pattern so they can be subtracted. If timerDate does
            // not match it, parse throws, the catch prints the error, and neither the bounce nor
            // the countdown starts.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            try {
                Date date = simpleDateFormat.parse(timerDate);
                Date current = simpleDateFormat.parse(currentDate);
                long diff = current.getTime() - date.getTime();
                // The gift is ready after at least one full day or six whole hours. Example:
                // collected 2 hours ago gives diff 7200000 ms, so the countdown runs for 21600000
                // - 7200000 = 14400000 ms, which is four hours.
                long diffDays = TimeUnit.MILLISECONDS.toDays(diff);
                long diffHours = TimeUnit.MILLISECONDS.toHours(diff);
                if (diffDays > 0) {
                    giftReady = true;
                    startGiftBoxBounce();
                    progressBarCircle.setProgress(1);
                    giftBoxView.setImageResource(R.mipmap.giftbox_hover);
                } else {
                    if (diffHours >= 6) {
                        giftReady = true;
                        startGiftBoxBounce();
                        progressBarCircle.setProgress(1);
                        giftBoxView.setImageResource(R.mipmap.giftbox_hover);
                    } else {
                        // 21600000 ms is six hours. The bar's maximum and starting progress become
                        // 21600 seconds, and the timer then counts down only the time still
                        // remaining.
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
                if (hasFacebookImage)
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
        // Three rolls from 2 to 6 decide the prize. Before the gift is ready, a tap only shows the
        // no-reward toast.
        giftBoxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicksound();
                giftBoxLayout.startAnimation(clickAnimation);
                if (giftReady) {
                    Random random = new Random();
                    int min = 2, max = 6;

                    // nextInt((6 - 2) + 1) returns 0 to 4, and adding 2 gives a roll from 2 to 6
                    // inclusive.
                    int r1 = random.nextInt((max - min) + 1) + min;
                    int r2 = random.nextInt((max - min) + 1) + min;
                    int r3 = random.nextInt((max - min) + 1) + min;

                    // three equal rolls pay a fixed jackpot, otherwise the rolls are summed
                    boolean isJackpot = r1 == r2 & r2 == r3;

                    // No roll keeps this value of 5: every jackpot roll from 2 to 6 sets its own
                    // prize, and every other case computes one from the sum.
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
                        // A non-jackpot sum runs from 700 to 1700, e.g. rolls 2, 3 and 2 give 700
                        // and rolls 6, 6 and 5 give 1700.
                        prize = (r1 * 100) + (r2 * 100) + (r3 * 100);
                    }

                    // The floor raises the sums 700, 800 and 900 to 1000. Jackpot prizes already
                    // start at 1000 and are not affected.
                    if (prize < 1000) {
                        prize = 1000;
                    }

                    // The coins are added only when the prize dialog's done button is pressed, not
                    // here.
                    showPrizeDialog(prize);
                } else {
                    Toast.makeText(Home.this, getResources().getString(R.string.norewardstring), Toast.LENGTH_LONG).show();
                }
            }
        });


        // Presence in the Realtime Database: Users/<userid> holds true while this client is
        // connected. onDisconnect registers a write of false on the server, which runs when the
        // connection drops even if the app is killed.
        final DatabaseReference myConnectionsRef = FirebaseDatabase.getInstance().getReference().child("Users").child(userid);
        connectedRef = FirebaseDatabase.getInstance().getReference().child(".info/connected");
        // ".info/connected" reports true each time the client connects, so the onDisconnect write
        // is registered again after every reconnect. addValueEventListener returns the listener it
        // was given, and it is kept so onDestroy can remove it.
        connectedListener = connectedRef.addValueEventListener(new ValueEventListener() {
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
        // onResume clicks this button through performClick when a level-up or signature unlock is
        // waiting, so the same burst marks that moment.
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

        // The loaders run last, after every listener is attached, so the screen responds while the
        // Firestore queries are in flight. getLeaugueList filters on signatureString, which init
        // has already read.
        checkScreenSize();
        getCountriesList();
        getAvatars();
        getFaqs();
        getLanguages();
        getLeaugueList();
        // Facebook friends are loaded only for accounts that logged in through Facebook.
        if (hasFacebookImage) {
            getFbFriends();
        }
        // Counts this launch toward the rating prompt and shows the prompt when the count is
        // reached.
        ratingDialog();
    }

    /**
     * Binds views, creates the empty lists and loads cached user data from the private "userdata"
     * preferences. setappData runs last, after every field here is set.
     */
    private void init() {

        profileImage = findViewById(R.id.profile);
        settingsLayout = findViewById(R.id.settings);
        giftBoxLayout = findViewById(R.id.giftbox);
        nameText = findViewById(R.id.username);
        coinsText = findViewById(R.id.coincount);
        friendsLayout = findViewById(R.id.grouplayout);
        playerLayout = findViewById(R.id.playerlayout);
        flagImage = findViewById(R.id.flagimage);
        countNameLayout = findViewById(R.id.countnamelayout);
        giftBoxView = findViewById(R.id.gifticon);
        friendCountText = findViewById(R.id.friendcount);
        bannerLayout = findViewById(R.id.rankiconbg);
        rankText = findViewById(R.id.rankText);
        homeLayout = findViewById(R.id.homelayout);
        facebookLoginLayout = findViewById(R.id.facebooklogin);
        progressBarCircle = findViewById(R.id.progressBarCircle);
        sparkButton = findViewById(R.id.buttonclick);
        levelPointsText = findViewById(R.id.levelpoints);
        leagueButton = findViewById(R.id.leaguebtn);
        friendsImage = findViewById(R.id.shine);
        avatarImage = findViewById(R.id.shine2);
        modulesView = findViewById(R.id.twowayview);
        coinsLayout = findViewById(R.id.coinsLayout);


        // The lists are created before any loader or adapter touches them; getCountriesList and
        // the other loaders only append to them.
        countries = new ArrayList<>();
        avatars = new ArrayList<>();
        faqs = new ArrayList<>();
        buddyList = new ArrayList<>();
        languages = new ArrayList<>();

        // firebase instance
        firestore = FirebaseFirestore.getInstance();

        //shared preferences

        preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        // Every value falls back to an empty string, 0 or the given boolean when the key is
        // absent, so a fresh install never yields null strings here.
        imgUrl = preferences.getString("imageUrl", "");
        facebookImageUrl = preferences.getString("facebookImageUrl", "");
        userid = preferences.getString("id", "");
        name = preferences.getString("name", "");
        coins = preferences.getLong("coins", 0);
        timerDate = preferences.getString("timer", "");
        Language_Selection = preferences.getString("Language_Selection", "");
        country = preferences.getString("country", "");
        city = preferences.getString("city", "");
        timestamp=preferences.getLong("timestamp",0);

        // The "login" key fills onlineEnabled; facebookregisteration writes this same key as true
        // after a Facebook login.
        onlineEnabled=preferences.getBoolean("login",true);

        soundEnabled=preferences.getBoolean("Sound",true);

        notificationEnabled=preferences.getBoolean("NotificationStatus",true);

        friendOnlineEnabled=nwfcoEnabled=preferences.getBoolean("NWFCO",true);
        friendRequestEnabled=preferences.getBoolean("Friend_Request",true);
        vibrateEnabled=preferences.getBoolean("Vibrate",true);
        hideOnlineEnabled=preferences.getBoolean("Hide_Online",true);
        gameChatEnabled=preferences.getBoolean("Game_Chat",true);
        // Both branches of facebookregisteration write "isFacebook" as true, so on a fresh install
        // this reads false until a Facebook login succeeds.
        hasFacebookImage=preferences.getBoolean("isFacebook",false);

        signatureString=preferences.getString("Signature","");
        totalEarning=preferences.getLong("Total_Earning",0);
        playeridString=preferences.getString("Playerid","");
        gamesWon=preferences.getLong("Games_Won",0);
        winrateString=preferences.getString("Win_Rate","");
        winStreak=preferences.getLong("Win_Streak",0);

        setappData();

    }

    /**
     * Builds and shows the profile dialog from fields loaded from preferences. It does not query
     * Firestore.
     */
    private void showprofiledialog(){


        try
        {
            AlertDialog.Builder builder= new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.profile_dialog,null);
            ImageView editImageView = view.findViewById(R.id.editicon);
            ImageView crossImageView = view.findViewById(R.id.crossimage);
            // These four views go into fields, not locals, so changecountry, changeImage and the
            // name editor can update this dialog while it is open. Each new profile dialog
            // replaces them.
            dialogFlagImage = view.findViewById(R.id.countryflag);
            dialogProfileImage = view.findViewById(R.id.profile);
            dialogCountryText = view.findViewById(R.id.countrytext);
            dialogUsernameText = view.findViewById(R.id.usernameTextView);
            TextView levelText= view.findViewById(R.id.level);
            TextView signatureText= view.findViewById(R.id.signature);
            TextView totalEarningText= view.findViewById(R.id.totalearning);
            TextView currentGoldTextView= view.findViewById(R.id.currentgold);
            TextView playerIdTextView= view.findViewById(R.id.playerid);
            TextView gamesWonTextView= view.findViewById(R.id.gameswon);
            TextView winRateTextView= view.findViewById(R.id.winrate);
            TextView winStreakTextView= view.findViewById(R.id.winstreak);
            TextView rankTxtView= view.findViewById(R.id.rankText);


            //setting the values

            levelText.setText(String.valueOf(level));
            signatureText.setText(signatureString);
            totalEarningText.setText(withSuffix(totalEarning));
            currentGoldTextView.setText(withSuffix(coins));
            playerIdTextView.setText(playeridString);
            gamesWonTextView.setText(String.valueOf(gamesWon));
            winRateTextView.setText(winrateString);
            winStreakTextView.setText(String.valueOf(winStreak));
            dialogUsernameText.setText(name);
            dialogCountryText.setText(country);
            // The rank badge is given the level number, the same value as the level text above.
            rankTxtView.setText(String.valueOf(level));


            // Lowercased here so the fallback branch builds a lowercase file name.
            setflaginImagview(dialogFlagImage,country.toLowerCase());

            // Values starting with "av" go to loadImageDrawable instead of being loaded by Glide
            // as a URL. Glide shows userpicdefault until its image arrives.
            if(imgUrl.startsWith("av")){
                loadImageDrawable(imgUrl, dialogProfileImage);
            }else{
                Glide.with(this).load(imgUrl).apply(new RequestOptions().placeholder(R.mipmap.userpicdefault)).into(dialogProfileImage);
            }



            builder.setView(view);
            final androidx.appcompat.app.AlertDialog dialog = builder.create();

            // A transparent window background drops the default dialog frame, so only the inflated
            // layout is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            // The edit dialog opens on top of this one, and saving there also updates
            // dialogUsernameText here.
            editImageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    editImageView.startAnimation(clickAnimation);
                    clicksound();
                    editNameDialog();



                }
            });
            crossImageView.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    crossImageView.startAnimation(clickAnimation);
                    clicksound();
                   dialog.cancel();
                }
            });

            dialog.show();


        }

        catch (Exception e){
            e.printStackTrace();
        }





    }

    @Override
    public void onResume() {
        super.onResume();
        Chartboost.onPause(this);
        // A new interstitial is requested on each resume, so one has been asked for before
        // Globals.showAd can require it.
        adManager.loadInterstitial(this);
        // inForeground lets notifyFriendsTimer skip the next pop-up while this screen is paused.
        inForeground = true;

        // Stats are reread on every resume, so values written to "userdata" by other screens show
        // up when returning here.
        totalLevelPoints = preferences.getLong("Total_Level_Points", 0);
        earnedLevelPoints = preferences.getLong("Earned_Level_Points", 0);
        gamesWon=preferences.getLong("Games_Won",0);
        totalEarning=preferences.getLong("Total_Earning",0);
        winrateString=preferences.getString("Win_Rate","");
        winStreak=preferences.getLong("Win_Streak",0);
        signatureString=preferences.getString("Signature","");
        levelupString=preferences.getString("levelupString","");
        level=preferences.getLong("Level",0);
        coins = preferences.getLong("coins", 0);


        // Shown as earned over total level points, e.g. 40 earned of 100 gives "40/100".
        levelPointsText.setText(String.valueOf(earnedLevelPoints) + "/" + String.valueOf(totalLevelPoints));
        // The header's rank badge shows the level, reloaded above.
        rankText.setText(String.valueOf(level));
        coinsText.setText(withSuffix(coins));

        // Buddies are checked on every resume, but getBuddies only reloads the list when the
        // server holds more buddies than are held locally.
        getBuddies();

        // Handler() binds to the current thread's looper, and onResume runs on the main thread, so
        // this block runs on the UI thread 2000 ms after resume.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // An empty levelupString means nothing is pending. The celebration and the ad or
                // notification branch exclude each other on a given resume.
                if(!levelupString.equalsIgnoreCase("")){
                    sparkButton.performClick();
                    levelupSound();
                    // At most 250 particles alive, each living 10000 ms; oneShot emits 150 of them
                    // from the buttonclick view.
                    ParticleSystem particleSystem=new ParticleSystem(Home.this, 250, R.mipmap.stargolden, 10000);
                    particleSystem.setSpeedRange(0.2f, 0.5f);
                    particleSystem.oneShot(findViewById(R.id.buttonclick), 150);

                   // The marker is cleared right after its dialog opens, so each level-up or
                   // signature unlock is celebrated only once; "signature" is matched ignoring
                   // case and any other non-empty value shows the level-up dialog.
                   if(levelupString.equalsIgnoreCase("signature")){
                       showSignatureUpDialog();
                       SharedPreferences.Editor editor=preferences.edit();
                       editor.putString("levelupString","");
                       editor.apply();
                   }else{
                       showLevelUpDialog();
                       SharedPreferences.Editor editor=preferences.edit();
                       editor.putString("levelupString","");
                       editor.apply();

                   }


                }else{
                    // Online notifications go out only on a resume with no pending level-up, and
                    // only when the stored "isFacebook" flag is set.
                    if (hasFacebookImage) {
                        sendOnlineNotifications();
                    }
                    // The flag is cleared before the ad is shown, so one request gives one ad; the
                    // next interstitial is then preloaded.
                    if(Globals.showAd){
                        Globals.showAd=false;
                        adManager.DisplayGoogleWallAd();
                        adManager.loadInterstitial(Home.this);
                    }



                }
            }
        },2000);



    }

    private void setflaginImagview(ImageView iconImg,String country){

        // Maps the many ways a country may be stored to one flag file name at Globals.flagBaseUrl
        // + name + ".png". For example, "United States" loads "united_states_of_america.png". "us"
        // and "uk" are compared whole, because a contains test would match any name holding those
        // letters. Branches are checked top to bottom, so the first match wins.
        if(country.toLowerCase().contains("america")||country.toLowerCase().contains("united states")||country.toLowerCase().equals("us")||country.toLowerCase().contains("usa")){
            country="united_states_of_america";
            Glide.with(Home.this).load(Globals.flagBaseUrl +country+".png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(iconImg);
        }else if(country.toLowerCase().contains("united kingdom")||country.toLowerCase().equals("uk")||country.toLowerCase().contains("united-kingdom")){
            country="united_kingdom";
            Glide.with(Home.this).load(Globals.flagBaseUrl +country+".png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(iconImg);
        }else if(country.toLowerCase().contains("south korea")||country.toLowerCase().contains("south-korea")){
            country="south_korea";
            Glide.with(Home.this).load(Globals.flagBaseUrl +country+".png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(iconImg);
        }else if(country.toLowerCase().contains("north korea")||country.toLowerCase().contains("north-korea")){
            country="north_korea";
            Glide.with(Home.this).load(Globals.flagBaseUrl +country+".png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(iconImg);
        }else if((country.toLowerCase().contains("uae"))||country.toLowerCase().contains("united-arab-emirates")||country.toLowerCase().contains("united arab emirates")){
            country="united_arab_emirates";
            Glide.with(Home.this).load(Globals.flagBaseUrl +country+".png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(iconImg);
        }else if(country.toLowerCase().contains("central african republic")||country.toLowerCase().contains("central-african-republic")){
            country="central_african_republic";
            Glide.with(Home.this).load(Globals.flagBaseUrl +country+".png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(iconImg);
        }else if(country.toLowerCase().contains("new-zealand")||country.toLowerCase().contains("new zealand")){
            country="new_zealand";
            Glide.with(Home.this).load(Globals.flagBaseUrl +country+".png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(iconImg);
        }else if(country.toLowerCase().contains("south-africa")||country.toLowerCase().contains("south africa")){
            country="south_africa";
            Glide.with(Home.this).load(Globals.flagBaseUrl +country+".png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(iconImg);
        }else if(country.toLowerCase().startsWith("saudi")){
            country="saudi_arabia";
            Glide.with(Home.this).load(Globals.flagBaseUrl +country+".png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(iconImg);
        }else{
            // Any other value is used as the file name unchanged, so "france" loads "france.png"
            // and a name containing spaces keeps them in the URL.
            Glide.with(Home.this).load(Globals.flagBaseUrl +country+".png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(iconImg);

        }


    }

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
            ImageView crossButton = dialogView.findViewById(R.id.crossimage);
            final TextView norecord;
            RelativeLayout noFbFriend, allowBtn;
            final ImageView invitefbFriends;

            fbFriends = dialogView.findViewById(R.id.fbfriends);
            buddies = dialogView.findViewById(R.id.buddies);
            norecord = dialogView.findViewById(R.id.norecord);
            noFbFriend = dialogView.findViewById(R.id.nofbfriendlayout);
            allowBtn = dialogView.findViewById(R.id.allowbtn);
            gameBudies = dialogView.findViewById(R.id.gamebuddies);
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
                // The Facebook tab lists onlineBuddies, the friends who have a user document, even
                // though the size checks use the raw fbFriends list.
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
                    // The home layout is hidden and the login layout shown while the login runs;
                    // the cancel, error and failed sign-in paths all switch them back.
                    homeLayout.setVisibility(View.GONE);
                    facebookLoginLayout.setVisibility(View.VISIBLE);
                    // The remote signup bonus is read while the login runs, so a new account
                    // created afterwards can start with that value.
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
                        // A plain-text send intent that carries the invitation message with the
                        // store links.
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
            crossButton = dialogView.findViewById(R.id.crossimage);
            loginBtn = dialogView.findViewById(R.id.loginfb);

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


            crossButton = dialogView.findViewById(R.id.crossimage);
            signatureImage = dialogView.findViewById(R.id.signatureImage);
            profileImage = dialogView.findViewById(R.id.profile);
            flagImage = dialogView.findViewById(R.id.flagimage);
            username = dialogView.findViewById(R.id.username);
            coinsText = dialogView.findViewById(R.id.coinstext);
            signature = dialogView.findViewById(R.id.signature);
            rank = dialogView.findViewById(R.id.rankText);
            leagueList = dialogView.findViewById(R.id.my_recycler_view);
            leagueList.setLayoutManager(new LinearLayoutManager(this));

            signature.setText(signatureString);
            // The coin figure here is lifetime earnings, the value getLeaugueList orders the
            // league by, not the current balance.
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

            crossButton = dialogView.findViewById(R.id.crossimage);
            countryFlag = dialogView.findViewById(R.id.countryflag);
            countryText = dialogView.findViewById(R.id.countrytext);

            oppPic = dialogView.findViewById(R.id.profile);
            oppName = dialogView.findViewById(R.id.usernameTextView);
            oppLevel = dialogView.findViewById(R.id.level);
            oppSignature = dialogView.findViewById(R.id.signature);
            totalEarningtext = dialogView.findViewById(R.id.totalearning);
            coinsText = dialogView.findViewById(R.id.currentgold);
            oppUserId = dialogView.findViewById(R.id.playerid);
            oppTotalGamesWon = dialogView.findViewById(R.id.gameswon);
            oppTotalWinRate = dialogView.findViewById(R.id.winrate);
            oppTotalWinStreak = dialogView.findViewById(R.id.winstreak);
            rank = dialogView.findViewById(R.id.rankText);
            muteButton = dialogView.findViewById(R.id.mutebtn);
            friendImgeview = dialogView.findViewById(R.id.addfriend);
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
                // Players who are not friends get no icon at all, so the only friend action this
                // dialog offers is removing an existing buddy.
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

    /**
     * Builds and shows the settings dialog. A new dialog is created on every call and stored in
     * settingsDialog, replacing any earlier reference. The try covers only building the dialog: an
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

            ImageView likeUsFacebook = view.findViewById(R.id.likusfacbook);
            ImageView likeUsTwitter = view.findViewById(R.id.likeustwitter);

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
            if (vibrateEnabled) {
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
            if (hideOnlineEnabled) {
                hidecheck.setImageResource(R.mipmap.tickgreen);
            } else {
                hidecheck.setImageBitmap(null);
            }
            builder.setView(view);
            settingsDialog = builder.create();
            // The window exists only after create(), so the transparent background has to be set
            // between create() and show(). It lets the layout's own shape show instead of the
            // default dialog frame.
            settingsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            likeUsFacebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    String facebookUrl = "https://web.facebook.com/ExampleStudio";
                    // newFacebookIntent chooses the installed Facebook app when it is present and
                    // enabled, and the browser otherwise.
                    Intent intent = newFacebookIntent(getPackageManager(), facebookUrl);
                    startActivity(intent);
                }
            });


            likeUsTwitter.setOnClickListener(new View.OnClickListener() {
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
                    settingsDialog.cancel();
                    Intent loginIntent = new Intent(Home.this, LoginActivity.class);
                    startActivity(loginIntent);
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
                    if (vibrateEnabled) {
                        vibrateEnabled = false;
                        vibrationcheck.setImageBitmap(null);
                        SharedPreferences.Editor editor = preferences.edit();
                        // The vibration row stores vibrateEnabled under "Vibrate", matching the
                        // field's mapping above.
                        editor.putBoolean("Vibrate", vibrateEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("Vibrate", vibrateEnabled);
                    } else {
                        vibrateEnabled = true;
                        vibrationcheck.setImageResource(R.mipmap.tickgreen);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("Vibrate", vibrateEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("Vibrate", vibrateEnabled);
                    }
                }
            });
            vibrationcheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    vibrationcheck.startAnimation(clickAnimation);
                    if (vibrateEnabled) {
                        vibrateEnabled = false;
                        vibrationcheck.setImageBitmap(null);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("Vibrate", vibrateEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("Vibrate", vibrateEnabled);
                    } else {
                        vibrateEnabled = true;
                        vibrationcheck.setImageResource(R.mipmap.tickgreen);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("Vibrate", vibrateEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("Vibrate", vibrateEnabled);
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
                    if (hideOnlineEnabled) {
                        hideOnlineEnabled = false;
                        hidecheck.setImageBitmap(null);
                        SharedPreferences.Editor editor = preferences.edit();
                        // The hide option stores hideOnlineEnabled under "Hide_Online". The tick is
                        // shown when the stored value is true.
                        editor.putBoolean("Hide_Online", hideOnlineEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("Hide_Online", hideOnlineEnabled);
                    } else {
                        hideOnlineEnabled = true;
                        hidecheck.setImageResource(R.mipmap.tickgreen);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("Hide_Online", hideOnlineEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("Hide_Online", hideOnlineEnabled);
                    }
                }
            });
            hidecheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    hidecheck.startAnimation(clickAnimation);
                    if (hideOnlineEnabled) {
                        hideOnlineEnabled = false;
                        hidecheck.setImageBitmap(null);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("Hide_Online", hideOnlineEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("Hide_Online", hideOnlineEnabled);
                    } else {
                        hideOnlineEnabled = true;
                        hidecheck.setImageResource(R.mipmap.tickgreen);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("Hide_Online", hideOnlineEnabled);
                        editor.apply();
                        FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                        mFirestore.collection("Users").document(userid).update("Hide_Online", hideOnlineEnabled);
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
                    settingsDialog.cancel();
                }
            });
            settingsDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void editNameDialog() {
        // Any exception while building or showing the dialog is only printed, and no dialog
        // appears.
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(Home.this);
            LayoutInflater inflater = getLayoutInflater();
            final View view = inflater.inflate(R.layout.editname_dialog, null);
            final RelativeLayout countryLayout = view.findViewById(R.id.countrylayout);
            final EditText nameEdit = view.findViewById(R.id.nametext);
            final RelativeLayout saveButton = view.findViewById(R.id.savebtn);
            final ImageView crossImage = view.findViewById(R.id.crossimage);
            final GridView gridView=view.findViewById(R.id.gridview);
            // The shared countryText field is repointed at this dialog's label, so any later write
            // through the field lands in the newest edit-name dialog.
            countryText = view.findViewById(R.id.countrytext);
            // The cursor stays hidden until the field is tapped.
            nameEdit.setCursorVisible(false);
            nameEdit.setText(name);
            countryText.setText(country);

            // soundEnabled is passed on so avatar taps follow the same sound setting.
            Avatars_Adapters adapter = new Avatars_Adapters(Home.this, R.layout.imageview, avatars,soundEnabled);
            gridView.setAdapter(adapter);

            builder.setView(view);
            final AlertDialog dialog = builder.create();

            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            nameEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    nameEdit.startAnimation(clickAnimation);
                    nameEdit.setCursorVisible(true);
                }
            });
            countryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    countryLayout.startAnimation(clickAnimation);
                    // The country picker opens over this dialog, and changecountry then updates
                    // the label that countryText was pointed at above.
                    changeCountryDialog();
                }
            });
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    saveButton.startAnimation(clickAnimation);

                    String nameString = nameEdit.getText().toString();
                    // An empty name is refused and the dialog stays open. A name that differs from
                    // the current one only by letter case counts as unchanged, so it is not saved.
                    if (nameString.equalsIgnoreCase("")) {
                        nameEdit.setError("Please fill this field");
                    } else if (!nameString.equalsIgnoreCase(name)) {
                        // The activity's labels, the field, local preferences and the Firestore
                        // user document are all updated before the dialog closes. Firestore's
                        // update fails if the document does not exist, and that result is not
                        // checked here.
                        nameText.setText(nameString);
                        dialogUsernameText.setText(nameString);
                        name = nameString;
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("name", name);
                        editor.apply();
                        firestore.collection("Users").document(userid).update("Name", name);
                        dialog.cancel();
                    } else {
                        dialog.cancel();
                    }
                }
            });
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

    /**
     * Shows the FAQ topics gathered by getFaqs. The adapter receives the faqs list as it stands,
     * so a dialog opened before loading finishes may show only some topics.
     */
    private void parentFaqsDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(Home.this);
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.faqparentdialog, null);
            RecyclerView recyclerView = view.findViewById(R.id.my_recycler_view);
            RelativeLayout backButton=view.findViewById(R.id.backbtn);
            final ImageView helpButton=view.findViewById(R.id.helpbtn);
            final ImageView emailButton=view.findViewById(R.id.emailus);

            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            FaqParentRecyclerAdapter adapter = new FaqParentRecyclerAdapter(this, faqs,soundEnabled);

            recyclerView.setAdapter(adapter);
            builder.setView(view);
             // The dialog is kept in a field so cancelFaqsDialog can close it later. Each call
             // replaces the reference, so only the latest FAQ dialog can be closed that way.
             faqsDialog = builder.create();

            faqsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            helpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A separate Animation is loaded for each tap, so the end listener added below
                    // belongs to this tap only and is never attached to the shared clickAnimation.
                    final Animation myAnim = AnimationUtils.loadAnimation(Home.this, R.anim.boucnceclick);
                    MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                    myAnim.setInterpolator(interpolator);
                    clicksound();
                    helpButton.startAnimation(myAnim);
                    // The listener is attached after startAnimation, which still works because the
                    // end callback arrives later. When the bounce ends, the help button is swapped
                    // for the email button.
                    myAnim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            helpButton.setVisibility(View.GONE);
                            emailButton.setVisibility(View.VISIBLE);

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                }
            });

            emailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    emailButton.startAnimation(clickAnimation);
                    // ACTION_SENDTO with a mailto Uri limits the chooser to apps that handle mail.
                    Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"+ "support@mail.example"));
                    // The subject carries the player id so a support message can be matched to a
                    // player.
                    email.putExtra(Intent.EXTRA_SUBJECT, "TeenTani Message: "+playeridString);
                    startActivity(Intent.createChooser(email, "Chooser Title"));
                }
            });
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    backButton.startAnimation(clickAnimation);
                    faqsDialog.cancel();
                }
            });

            faqsDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Either dialog may never have been built, hence the null checks.
     */
    public void cancelFaqsDialog() {
        if (faqsDialog != null) {
            faqsDialog.cancel();
        }
        if (settingsDialog != null) {
            settingsDialog.cancel();
        }
    }

    /**
     * Opens the entries of one FAQ topic over the topic list. The list comes from the caller, and
     * each row's text and shown flag are set by getFaqsRecursive.
     */
    public void showFasDetailDialog(ArrayList<FaqDataModel> data) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(Home.this);
            LayoutInflater inflater = getLayoutInflater();
            // This reuses the parent FAQ layout, so it has the same back, help and email controls,
            // but it lists the detail entries instead.
            View view = inflater.inflate(R.layout.faqparentdialog, null);
            RecyclerView recyclerView = view.findViewById(R.id.my_recycler_view);
            RelativeLayout backButton=view.findViewById(R.id.backbtn);
            final ImageView helpButton=view.findViewById(R.id.helpbtn);
            final ImageView emailButton=view.findViewById(R.id.emailus);

            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            FaqsDetailRecyclerAdapter adapter = new FaqsDetailRecyclerAdapter(this, data,soundEnabled);
            recyclerView.setAdapter(adapter);
            builder.setView(view);
            // This dialog is local and not stored in a field, so cancelFaqsDialog does not close
            // it.
            AlertDialog  faqDetailDialog = builder.create();
            faqDetailDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    backButton.startAnimation(clickAnimation);
                    faqDetailDialog.cancel();
                }
            });

            emailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    emailButton.startAnimation(clickAnimation);
                    Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"+ "support@mail.example"));
                    email.putExtra(Intent.EXTRA_SUBJECT, "TeenTani Message: "+playeridString);
                    startActivity(Intent.createChooser(email, "Chooser Title"));
                }
            });
            helpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Animation myAnim = AnimationUtils.loadAnimation(Home.this, R.anim.boucnceclick);
                    MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                    myAnim.setInterpolator(interpolator);
                    clicksound();
                    helpButton.startAnimation(myAnim);
                    myAnim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            helpButton.setVisibility(View.GONE);
                            emailButton.setVisibility(View.VISIBLE);

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });


                }
            });
            faqDetailDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the countries from getCountriesList. Neither done nor the cross writes anything; any
     * change of country is made through changecountry.
     */
    private void changeCountryDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(Home.this);
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.country_dialog, null);
            ListView listView = view.findViewById(R.id.countrieslist);
            ImageView crossImage = view.findViewById(R.id.crossimage);
            RelativeLayout doneButton = view.findViewById(R.id.donebtn);
            // soundEnabled is passed on so country-row taps follow the same sound setting.
            Countries_Adapter adapter = new Countries_Adapter(Home.this, R.layout.country_item, countries,soundEnabled);
            listView.setAdapter(adapter);
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            crossImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    crossImage.startAnimation(clickAnimation);
                    dialog.cancel();
                }
            });
            doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    doneButton.startAnimation(clickAnimation);
                    dialog.cancel();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the six languages with the current one marked. A row choice reaches this screen
     * through changelanguage, and only done applies it.
     */
    private void changeLanguageDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(Home.this);
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.lanuagedialog, null);
            ListView listView = view.findViewById(R.id.countrieslist);
            ImageView crossImage = view.findViewById(R.id.crossimage);
            RelativeLayout doneButton = view.findViewById(R.id.donebtn);
            // The current language's index is passed so the adapter can mark that row as chosen.
            int selected= selectedIndex();
            LanguageAdapter adapter = new LanguageAdapter(Home.this, R.layout.languageitem, languages,selected);
            listView.setAdapter(adapter);
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            crossImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    crossImage.startAnimation(clickAnimation);
                    dialog.cancel();
                }
            });
            doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    // selectedLanguage starts empty, so pressing done without a language choice
                    // only closes the dialogs and writes nothing.
                    if (!selectedLanguage.isEmpty()) {
                        // The display name is written to Firestore and to preferences first.
                        // setLanguage with the code runs last.
                        Language_Selection = languagename;
                        firestore.collection("Users").document(userid).update("Language_Selection", Language_Selection);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("Language_Selection", Language_Selection);
                        editor.apply();
                        setLanguage(selectedLanguage);
                    }
                    doneButton.startAnimation(clickAnimation);
                    dialog.cancel();
                    // The settings dialog, if one was shown, is closed along with the language picker.
                    if (settingsDialog != null) {
                        settingsDialog.cancel();
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Shortens large counts to one decimal with a k/M/B/T/P/E suffix.
    public String withSuffix(long count) {
        // Below 10000 the plain number is returned, so 9999 stays "9999" and any negative value is
        // returned as it is.
        if (count < 10000) {
            return "" + count;
        }
        // exp is the power of 1000 that fits in count. 25000 gives log(25000)/log(1000), about
        // 1.47, so exp is 1 and the text is "25.0 k". 1500000 gives exp 2 and "1.5 M". Since count
        // is at least 10000 here, exp is at least 1.
        int exp = (int) (Math.log(count) / Math.log(1000));
        // The default locale chooses the decimal separator, so some devices show "25,0 k".
        // Long.MAX_VALUE gives exp 6, the last letter "E", so charAt never runs past the end of
        // "kMBTPE".
        return String.format(Locale.getDefault(), "%.1f %c",
                count / Math.pow(1000, exp),
                "kMBTPE".charAt(exp - 1));
    }

    /**
     * Appends a fixed set of 207 CountryModel entries to ar (the list countries), each pairing a
     * flag image URL with a display name. The method never clears ar, so calling it twice
     * leaves every entry in the list twice. Starting from an empty list, the result has indices 0
     * to 206.
     */
    private void getCountriesList(){
        ArrayList<CountryModel> ar = countries; // fill the list init() creates
        // A single local variable is reused for every entry. Reassigning it only moves the
        // reference, so objects already added stay in the list unchanged.
        CountryModel country ;
        // A new CountryModel is needed before every entry. The list stores references, so setting
        // fields on one shared instance and adding it again would make every slot show the last
        // values written.
        country = new CountryModel();
        // The URL is plain string concatenation with no separator added, so Globals.flagBaseUrl
        // must already end with one. For example, a base of "flags/" gives "flags/pakistan.png".
        // The value of flagBaseUrl is read when this line runs. Changing it later does not update
        // URLs already stored, because each result is a separate String.
        country.imageUrl=Globals.flagBaseUrl+"pakistan.png";
        // The display name is set on its own and is not derived from the image file name. Editing
        // one never updates the other, so both must be changed together to keep an entry
        // consistent.
        country.countryName="Pakistan";
        // add appends to the end and does not check for an existing entry. An entry with the same
        // image file or name as an earlier one becomes a separate item at a new index.
        ar.add(country);
        // Position in ar is insertion order. Inserting or removing an entry anywhere above the end
        // shifts the index of every entry after it.
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"india.png";
        country.countryName="India";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"saudi_arabia.png";
        country.countryName="Saudi Arabia";
        ar.add(country);
        country = new CountryModel();
        // This entry shows the United Kingdom flag under the display name "England"; a later entry
        // named "United_kingdom" uses the same image file.
        country.imageUrl=Globals.flagBaseUrl+"united_kingdom.png";
        country.countryName="England";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"united_arab_emirates.png";
        country.countryName="UAE";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"united_states_of_america.png";
        country.countryName="USA";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"south_africa.png";
        country.countryName="South Africa";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"china.png";
        country.countryName="China";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"bangladesh.png";
        country.countryName="Bangladesh";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"netherlands.png";
        country.countryName="Netherlands";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"belarus.png";
        country.countryName="Belarus";
        ar.add(country);
        // From here on, entries run mostly in alphabetical order. The entries above do not follow
        // that order, so sorting this section alone would leave them at the front.
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"abkhazia.png";
        country.countryName="Abkhazia";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"algeria.png";
        country.countryName="Algeria";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"andorra.png";
        country.countryName="Andorra";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"angola.png";
        country.countryName="Angola";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"anguilla.png";
        country.countryName="Anguilla";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"armenia.png";
        country.countryName="Armenia";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"aruba.png";
        country.countryName="Aruba";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"albania.png";
        country.countryName="Albania";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"austria.png";
        country.countryName="Austria";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"azerbaijan.png";
        country.countryName="Azerbaijan";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"bahamas.png";
        country.countryName="Bahamas";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"bahrain.png";
        country.countryName="Bahrain";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"barbados.png";
        country.countryName="Barbados";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"belgium.png";
        country.countryName="Belgium";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"belize.png";
        country.countryName="Belize";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"benin.png";
        country.countryName="Benin";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"bermuda.png";
        country.countryName="Bermuda";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"bhutan.png";
        country.countryName="Bhutan";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"bolivia.png";
        country.countryName="Bolivia";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"bonaire.png";
        country.countryName="Bonaire";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"botswana.png";
        country.countryName="Botswana";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"brunei.png";
        country.countryName="Brunei";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"bulgaria.png";
        country.countryName="Bulgaria";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"burundi.png";
        country.countryName="Burundi";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"cambodia.png";
        country.countryName="Cambodia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"cameroon.png";
        country.countryName="Cameroon";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"central_african_republic.png";
        // The name is stored exactly as written, underscores included. Nothing in this method
        // turns underscores into spaces or changes capitalization.
        country.countryName="Central_african_republic";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"ceuta.png";
        country.countryName="Ceuta";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"chad.png";
        country.countryName="Chad";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"chile.png";
        country.countryName="Chile";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"christmas_island.png";
        country.countryName="Christmas_island";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"colombia.png";
        country.countryName="Colombia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"comoros.png";
        country.countryName="Comoros";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"corsica.png";
        country.countryName="Corsica";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"croatia.png";
        country.countryName="Croatia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"cuba.png";
        country.countryName="Cuba";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"curacao.png";
        country.countryName="Curacao";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"cyprus.png";
        country.countryName="Cyprus";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"denmark.png";
        country.countryName="Denmark";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"djibouti.png";
        country.countryName="Djibouti";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"dominica.png";
        country.countryName="Dominica";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"east_timor.png";
        country.countryName="East_timor";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"ecuador.png";
        country.countryName="Ecuador";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"egypt.png";
        country.countryName="Egypt";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"eritrea.png";
        country.countryName="Eritrea";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"estonia.png";
        country.countryName="Estonia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"ethiopia.png";
        country.countryName="Ethiopia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"european_union.png";
        country.countryName="European_union";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"fiji.png";
        country.countryName="Fiji";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"finland.png";
        country.countryName="Finland";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"france.png";
        country.countryName="France";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"french_polynesia.png";
        country.countryName="French_polynesia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"gabon.png";
        country.countryName="Gabon";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"gambia.png";
        country.countryName="Gambia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"georgia.png";
        country.countryName="Georgia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"germany.png";
        country.countryName="Germany";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"ghana.png";
        country.countryName="Ghana";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"gibraltar.png";
        country.countryName="Gibraltar";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"greece.png";
        country.countryName="Greece";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"greenland.png";
        country.countryName="Greenland";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"grenada.png";
        country.countryName="Grenada";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"guam.png";
        country.countryName="Guam";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"guatemala.png";
        country.countryName="Guatemala";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"guernsey.png";
        country.countryName="Guernsey";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"guinea.png";
        country.countryName="Guinea";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"guyana.png";
        country.countryName="Guyana";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"haiti.png";
        country.countryName="Haiti";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"hawaii.png";
        country.countryName="Hawaii";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"honduras.png";
        country.countryName="Honduras";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"hong_kong.png";
        country.countryName="Hong_kong";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"hungary.png";
        country.countryName="Hungary";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"iceland.png";
        country.countryName="Iceland";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"indonesia.png";
        country.countryName="Indonesia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"iran.png";
        country.countryName="Iran";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"iraq.png";
        country.countryName="Iraq";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"ireland.png";
        country.countryName="Ireland";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"israel.png";
        country.countryName="Israel";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"italy.png";
        country.countryName="Italy";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"ivory_coast.png";
        country.countryName="Ivory_coast";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"jamaica.png";
        country.countryName="Jamaica";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"japan.png";
        country.countryName="Japan";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"jersey.png";
        // Capitalization of the display name is taken literally, so this entry begins with a
        // lowercase letter, unlike its neighbours.
        country.countryName="jersey";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"jordan.png";
        country.countryName="Jordan";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"kazakhstan.png";
        country.countryName="Kazakhstan";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"kenya.png";
        country.countryName="kenya";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"kiribati.png";
        country.countryName="Kiribati";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"kosovo.png";
        country.countryName="Kosovo";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"kuwait.png";
        country.countryName="Kuwait";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"kyrgyzstan.png";
        country.countryName="Kyrgyzstan";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"laos.png";
        country.countryName="Laos";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"latvia.png";
        country.countryName="Latvia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"lebanon.png";
        country.countryName="Lebanon";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"lesotho.png";
        country.countryName="Lesotho";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"liberia.png";
        country.countryName="Liberia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"libya.png";
        country.countryName="Libya";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"liechtenstein.png";
        country.countryName="Liechtenstein";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"lithuania.png";
        country.countryName="Lithuania";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"luxembourg.png";
        country.countryName="Luxembourg";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"macao.png";
        country.countryName="Macao";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"madagascar.png";
        country.countryName="Madagascar";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"madeira.png";
        country.countryName="Madeira";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"malawi.png";
        country.countryName="Malawi";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"malaysia.png";
        country.countryName="Malaysia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"maldives.png";
        country.countryName="Maldives";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"mali.png";
        country.countryName="Mali";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"malta.png";
        country.countryName="Malta";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"martinique.png";
        country.countryName="Martinique";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"mauritania.png";
        country.countryName="Mauritania";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"mauritius.png";
        country.countryName="Mauritius";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"melilla.png";
        country.countryName="Melilla";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"mexico.png";
        country.countryName="Mexico";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"micronesia.png";
        country.countryName="Micronesia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"moldova.png";
        country.countryName="Moldova";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"monaco.png";
        country.countryName="Monaco";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"mongolia.png";
        country.countryName="Mongolia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"montenegro.png";
        country.countryName="Montenegro";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"montserrat.png";
        country.countryName="Montserrat";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"morocco.png";
        country.countryName="Morocco";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"mozambique.png";
        country.countryName="Mozambique";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"myanmar.png";
        country.countryName="Myanmar";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"namibia.png";
        country.countryName="Namibia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"nato.png";
        country.countryName="Nato";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"nauru.png";
        country.countryName="Nauru";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"nepal.png";
        country.countryName="Nepal";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"new_zealand.png";
        country.countryName="New_zealand";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"nicaragua.png";
        country.countryName="Nicaragua";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"niger.png";
        country.countryName="Niger";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"nigeria.png";
        country.countryName="Nigeria";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"niue.png";
        country.countryName="Niue";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"north_korea.png";
        country.countryName="North_korea";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"norway.png";
        country.countryName="Norway";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"oman.png";
        country.countryName="Oman";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"ossetia.png";
        country.countryName="Ossetia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"palau.png";
        country.countryName="Palau";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"palestine.png";
        country.countryName="Palestine";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"panama.png";
        country.countryName="Panama";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"paraguay.png";
        country.countryName="Paraguay";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"peru.png";
        country.countryName="Peru";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"philippines.png";
        country.countryName="Philippines";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"portugal.png";
        country.countryName="Portugal";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"puerto_rico.png";
        country.countryName="Puerto_rico";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"qatar.png";
        country.countryName="Qatar";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"romania.png";
        country.countryName="Romania";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"russia.png";
        country.countryName="Russia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"rwanda.png";
        country.countryName="Rwanda";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"salvador.png";
        country.countryName="Salvador";
        ar.add(country);

        country = new CountryModel();
        // The image file name repeats one used earlier with a different display name. Both entries
        // stay in the list as separate items.
        country.imageUrl=Globals.flagBaseUrl+"south_africa.png";
        country.countryName="South_africa";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"south_korea.png";
        country.countryName="South_korea";
        ar.add(country);
        // This entry follows the previous one without a blank line. That spacing has no effect on
        // the result, and the entry is added in order like the rest.
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"samoa.png";
        country.countryName="Samoa";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"san_marino.png";
        country.countryName="San_marino";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"sardinia.png";
        country.countryName="Sardinia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"scotland.png";
        country.countryName="Scotland";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"senegal.png";
        country.countryName="Senegal";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"serbia.png";
        country.countryName="Serbia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"seychelles.png";
        country.countryName="Seychelles";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"singapore.png";
        country.countryName="Singapore";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"slovakia.png";
        country.countryName="Slovakia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"slovenia.png";
        country.countryName="Slovenia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"somalia.png";
        country.countryName="Somalia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"somaliland.png";
        country.countryName="Somaliland";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"spain.png";
        country.countryName="Spain";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"sri_lanka.png";
        country.countryName="Sri_lanka";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"sudan.png";
        country.countryName="Sudan";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"suriname.png";
        country.countryName="Suriname";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"swaziland.png";
        country.countryName="Swaziland";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"sweden.png";
        country.countryName="Sweden";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"switzerland.png";
        country.countryName="Switzerland";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"syria.png";
        country.countryName="Syria";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"taiwan.png";
        country.countryName="Taiwan";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"tajikistan.png";
        country.countryName="Tajikistan";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"tanzania.png";
        country.countryName="Tanzania";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"thailand.png";
        country.countryName="Thailand";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"tibet.png";
        country.countryName="Tibet";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"togo.png";
        country.countryName="Togo";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"tokelau.png";
        country.countryName="Tokelau";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"tonga.png";
        country.countryName="Tonga";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"transnistria.png";
        country.countryName="Transnistria";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"tunisia.png";
        country.countryName="Tunisia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"turkey.png";
        country.countryName="Turkey";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"turkmenistan.png";
        country.countryName="Turkmenistan";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"tuvalu.png";
        country.countryName="Tuvalu";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"uganda.png";
        country.countryName="Uganda";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"ukraine.png";
        country.countryName="Ukraine";
        ar.add(country);

        country = new CountryModel();
        // This file name also appears in an earlier entry. Because add does not deduplicate, that
        // flag is shown for both display names.
        country.imageUrl=Globals.flagBaseUrl+"united_arab_emirates.png";
        country.countryName="United_arab_emirates";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"united_kingdom.png";
        country.countryName="United_kingdom";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"united_states_of_america.png";
        // This display name is stored in lower case with underscores, exactly as the flag file
        // name is spelled.
        country.countryName="united_states_of_america";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"uruguay.png";
        country.countryName="Uruguay";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"uzbekistn.png";
        country.countryName="Uzbekistan";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"vanuatu.png";
        country.countryName="Vanuatu";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"venezuela.png";
        country.countryName="Venezuela";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"vietnam.png";
        country.countryName="Vietnam";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"virgin_islands.png";
        country.countryName="Virgin_islands";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"wales.png";
        country.countryName="Wales";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"yemen.png";
        country.countryName="Yemen";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"zambia.png";
        country.countryName="Zambia";
        ar.add(country);

        country = new CountryModel();
        // This is the last entry, so it ends up at the highest index of this batch. Starting from
        // an empty list, that index is 206.
        country.imageUrl=Globals.flagBaseUrl+"zimbabwe.png";
        country.countryName="Zimbabwe";
        ar.add(country);
    }

    /**
     * Keeps link navigation inside the dialog's WebView. Every URL is loaded in place, and
     * returning true tells the WebView that the app handled it.
     */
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

    /**
     * Builds the avatar grid's source list: the Facebook picture first for Facebook accounts, then
     * twelve bundled avatars. Each bundled entry's imageUrl is the drawable name, which begins
     * with "av", so a chosen avatar saved as imgUrl is later drawn by loadImageDrawable rather
     * than fetched by Glide.
     */
    private void getAvatars() {
        if (hasFacebookImage) {
            AvatarModel avatar = new AvatarModel();
            // The Facebook picture is stored as a URL, so when chosen it loads through Glide like
            // any remote image.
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

    /**
     * Shows the terms page in a WebView dialog. Links inside the page stay in the same view
     * through myWebClient.
     */
    private void showTermsandConditions() {
        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(
                    Home.this);
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.termsndconitions, null);
            WebView myWebView = view.findViewById(R.id.webview);
            ImageView crossImage = view.findViewById(R.id.crossimage);
            builder.setView(view);
            androidx.appcompat.app.AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));

            // JavaScript is turned on for the hosted page, while saving passwords and form data is
            // turned off, so nothing typed into the page is kept by the WebView.
            WebSettings webSettings = myWebView.getSettings();
            webSettings.setSavePassword(false);
            webSettings.setSaveFormData(false);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportZoom(false);
            myWebView.setWebViewClient(new myWebClient());

            // The page name is appended directly to Globals.pagesBaseUrl, so that base must end
            // with a separator for the address to be correct.
            myWebView.loadUrl(Globals.pagesBaseUrl + "tc.html");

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

    /**
     * Same dialog as the terms page, pointed at the privacy policy page under
     * Globals.pagesBaseUrl.
     */
    private void showPrivacyPolcy() {
        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(
                    Home.this);
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.privacypolicy, null);
            WebView myWebView = view.findViewById(R.id.webview);
            ImageView crossImage = view.findViewById(R.id.crossimage);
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

            myWebView.loadUrl(Globals.pagesBaseUrl + "pp.html");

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
    private void startGiftBoxBounce() {
        try {
            // Runs at once and then every 2000 ms on the timer's own thread. The animation is
            // posted to the UI thread because views may only be touched there, and the giftReady
            // check keeps the box still after a gift is collected.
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
            // The cast binds before the division: (int) 21600000 is exact, and dividing by 1000
            // gives 21600 seconds for both the maximum and the progress.
            progressBarCircle.setMax((int) timeduration / 1000);
            progressBarCircle.setProgress((int) timeduration / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void startCountDownTimer(long timeduration) {
        try {
            // Ticks every 1000 ms, and each tick sets the progress to the whole seconds left, e.g.
            // 14400000 ms remaining shows 14400 of 21600. When the time runs out, the gift becomes
            // ready, starts bouncing and changes to its ready image.
            countDownTimer = new CountDownTimer(timeduration, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    progressBarCircle
                            .setProgress((int) (millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    giftReady = true;
                    startGiftBoxBounce();
                    giftBoxView.setImageResource(R.mipmap.giftbox_hover);
                }
            };
            countDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the prize won from the gift box. Nothing is credited until done is pressed, which also
     * restarts the six-hour wait.
     */
    private void showPrizeDialog(final int coinsWon) {
        try {
            final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(
                    Home.this);
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.prize_dialog, null);
            final RelativeLayout doneLayout = view
                    .findViewById(R.id.donelayout);
            TextView coinsDialogText = view.findViewById(R.id.dummy11);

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
                    setProgressBarValues(21600000);
                    giftReady = false;
                    // Timer.cancel leaves that Timer unable to schedule again, so a new one
                    // replaces it for the next ready gift.
                    giftTimer.cancel();
                    giftTimer = new Timer();
                    // The collection time restarts the six-hour wait. It is saved to preferences
                    // below, and setappData reads it back on the next launch.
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
                    startCountDownTimer(21600000);
                    dialog.cancel();
                }
            });
            // The dialog cannot be cancelled, so the prize is only credited and the countdown only
            // restarted through the done button.
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a chosen country everywhere it is shown and stored. It writes to countryText and
     * dialogCountryText, which the edit-name and profile dialogs assign, so it expects both
     * dialogs to have been built; the country picker is only reachable through them.
     */
    public void changecountry(String countryname) {
        this.country = countryname;
        countryText.setText(country);
        dialogCountryText.setText(country);
        setflaginImagview(dialogFlagImage, this.country.toLowerCase());
        setflaginImagview(flagImage, this.country.toLowerCase());
        FirebaseFirestore.getInstance().collection("Users").document(userid)
                .update("Country", country);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("country", this.country);
        editor.apply();
    }

    /**
     * Holds a pending choice: language is the value later passed to setLanguage, and name is the
     * display name that selectedIndex matches. Nothing is saved until the language dialog's done
     * button is pressed.
     */
    public void changelanguage(String language, String name) {
        selectedLanguage = language;
        languagename = name;
    }

    /**
     * Applies a new picture to the header and to the profile dialog, then stores it in Firestore
     * and preferences. dialogProfileImage is assigned by showprofiledialog, so this expects that
     * dialog to have been built.
     */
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

    /**
     * Lists the FAQ documents under AppInfo/AppInfo/FAQ, then loads them one at a time through
     * getFaqsRecursive. An empty or failed query leaves faqs empty, without the How to Play entry,
     * since that entry is added only at the end of the chain.
     */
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
                                    faqIndex = 0;
                                    getFaqsRecursive();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    // Loads the FAQ documents one after another; after the last one a "How to Play" entry is put first.
    private void getFaqsRecursive() {
        // faqIndex is read and advanced before the fetch, so the completion callback already sees
        // the next index when it decides whether to continue.
        DocumentSnapshot doc = faqTask.getResult().getDocuments().get(faqIndex);
        faqIndex = faqIndex + 1;
        final ArrayList<FaqDataModel> array = new ArrayList<>();
        final String docName = doc.getId();
        firestore.collection("AppInfo").document("AppInfo").collection("FAQ")
                .document(docName).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    try {
                        // Each field of the topic document becomes one row, with the key and the
                        // value as text and the row collapsed at first. Rows follow the iteration
                        // order of the returned map, which need not be the order the fields were
                        // written.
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
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The chain continues even when one document fails to load, so a single bad topic
                // is skipped and does not end the load.
                if (faqIndex < faqTask.getResult().size()) {
                    getFaqsRecursive();
                } else {
                    FaqParentModel howToPlay = new FaqParentModel();
                    howToPlay.arrayList = new ArrayList<>();
                    howToPlay.document = "How to Play ?";
                    // Inserted at index 0 after all topics have loaded, so it is listed first. Its
                    // empty arrayList means it carries no question rows.
                    faqs.add(0, howToPlay);
                }
            }
        });
    }

    private void clicksound() {
        // Nothing plays while sound is off in settings, or before at least one sample has finished
        // loading.
        if (soundEnabled & soundLoaded) {
            soundPool.play(clickSoundID, 1, 1, 0, 0, 1);
        }
    }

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
        // The Firestore document is marked offline and not playing. A null userid makes document()
        // throw, which the catch prints.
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
        // After logout has cleared the player's data, none of it is written back.
        if (preferences.contains("id")) {
            editor.apply();
        }
        // Releases the sound pool and stops every timer and listener this screen started, so no
        // callback reaches the views of a destroyed activity.
        if (soundPool != null) {
            soundPool.release();
        }
        if (giftTimer != null) {
            giftTimer.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (notificationTimer != null) {
            notificationTimer.cancel();
        }
        if (connectedListener != null) {
            connectedRef.removeEventListener(connectedListener);
        }
        for (ListenerRegistration registration : buddyListeners) {
            registration.remove();
        }
        for (ListenerRegistration registration : friendListeners) {
            registration.remove();
        }
    }

    /**
     * Reads the documents in Users/<userid>/GameBuddies. Each document id is another player's user
     * id, and getBuddiesRecursive loads that player's document.
     */
    private void getBuddies() {
        firestore.collection("Users").document(userid).collection("GameBuddies").get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful() && task.getResult().size() > 0) {
                            // A full reload happens only when the server holds more buddies than
                            // the local list, e.g. 3 remote against 2 local. An equal or smaller
                            // count keeps the current list and its listeners.
                            if (task.getResult().size() > buddyList.size()) {
                                buddyList.clear();
                                // Old listeners are removed before the reload, so each buddy ends
                                // up with only one listener.
                                for (ListenerRegistration registration : buddyListeners) {
                                    registration.remove();
                                }
                                buddyListeners.clear();
                                buddiesTask = task;
                                buddyIndex = 0;
                                getBuddiesRecursive();
                            }
                        }
                    }
                });
    }

    // Loads each buddy's user document in turn and listens for online status changes of visible buddies.
    private void getBuddiesRecursive() {
        DocumentSnapshot doc = buddiesTask.getResult().getDocuments().get(buddyIndex);
        buddyIndex = buddyIndex + 1;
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
                            // Boolean.TRUE.equals turns a missing or null field into false instead
                            // of throwing on unboxing.
                            model.Hide_Online = Boolean.TRUE.equals(task.getResult().getBoolean("Hide_Online"));
                            model.notificationSent = false;
                            if (!model.Hide_Online) {
                                // Hidden buddies get no live listener, so their online and playing
                                // state stays as read here.
                                buddyListeners.add(firestore.collection("Users").document(docName)
                                        .addSnapshotListener(new EventListener<DocumentSnapshot>() {
                                    @Override
                                    public void onEvent(@Nullable DocumentSnapshot documentSnapshot, @Nullable FirebaseFirestoreException e) {
                                        if (e != null) {
                                            return;
                                        }
                                        if (documentSnapshot.exists()) {
                                            for (int i = 0; i < buddyList.size(); i++) {
                                                // The changed document is matched to its list entry
                                                // by id, ignoring case, and its live playing and
                                                // online flags are copied over.
                                                if (buddyList.get(i).Id.equalsIgnoreCase(documentSnapshot.getId())) {
                                                    buddyList.get(i).isPlaying = documentSnapshot.getBoolean("isPlaying");
                                                    buddyList.get(i).isOnline = documentSnapshot.getBoolean("OnlineStatus");
                                                    sendOnlineNotifications();
                                                }
                                                // Online entries are moved to index 0 during the
                                                // same pass, so online buddies gather at the top of
                                                // the list.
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
                                }));
                            }
                            buddyList.add(model);
                        }
                        // Each completion starts the next fetch, so buddy documents load one at a
                        // time in query order, and a missing document is skipped without ending
                        // the chain.
                        if (buddyIndex < buddiesTask.getResult().size()) {
                            getBuddiesRecursive();
                        }
                    }
                });
    }

    /**
     * Looks up a drawable named after the lower-cased image name, e.g. "ABC" becomes "drawable/abc".
     * getIdentifier returns 0 when no such drawable exists.
     */
    private void loadImageDrawable(String imageName, ImageView imageView) {
        int resId = getResources().getIdentifier("drawable/" + imageName.toLowerCase(), null, getPackageName());
        imageView.setImageResource(resId);

    }

    /**
     * Does nothing if the buddy dialog has not been created yet.
     */
    public void cancelBuddyDialog() {
        if (buddyDialog != null) {

            buddyDialog.cancel();
        }

    }

    //SETTINGS

    private void getLanguages() {

        // Six choices in a fixed order. selectedIndex returns positions in this list, so English
        // at 0 is also the fallback. langName is the display name saved as Language_Selection, and
        // title holds a locale code such as "ur_PK".
        LanguageModel english = new LanguageModel();
        english.langName = "English";
        english.title = "en";
        languages.add(english);


        LanguageModel urdu = new LanguageModel();
        urdu.langName = "Roman Urdu";
        urdu.title = "ur_PK";
        languages.add(urdu);

        LanguageModel arabic = new LanguageModel();
        arabic.langName = "Arabic";
        arabic.title = "ar";
        languages.add(arabic);

        LanguageModel spanish = new LanguageModel();
        spanish.langName = "Spanish";
        spanish.title = "es";
        languages.add(spanish);

        LanguageModel portuguese = new LanguageModel();
        portuguese.langName = "Portuguese";
        portuguese.title = "pt";
        languages.add(portuguese);

        LanguageModel french = new LanguageModel();
        french.langName = "French";
        french.title = "fr";
        languages.add(french);


    }

    /**
     * Returns the position of the language whose name matches Language_Selection, ignoring case.
     * It falls back to 0 (English) when nothing matches, including when Language_Selection is
     * null.
     */
    private int selectedIndex() {
        int index = 0;
        for (int i = 0; i < languages.size(); i++) {
            if (languages.get(i).langName.equalsIgnoreCase(Language_Selection)) {
                index = i;
                break;
            }
        }
        return index;


    }

    /**
     * Shows the level-up dialog and stores it in levelupDialog, which takeScreenshot captures. Any
     * failure while building it finishes the activity.
     */
    private void showLevelUpDialog() {

        try {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(Home.this);
            LayoutInflater adbInflater = getLayoutInflater();
            View dialogView = adbInflater.inflate(R.layout.levelupdialog, null);
            TextView levelint = dialogView.findViewById(R.id.levelint);
            ImageView sharebtn = dialogView.findViewById(R.id.sharebtn);
            ImageView okButton = dialogView.findViewById(R.id.okbtn);
            // Shows the level that onResume has just read from preferences.
            levelint.setText(String.valueOf(level));
            builder1.setView(dialogView);
            levelupDialog = builder1.create();
            // The transparent window background lets the custom layout's own shape show instead of
            // the default dialog frame.
            levelupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    levelupDialog.cancel();
                    // The flag is cleared before the ad is shown, so one set of Globals.showAd
                    // yields a single wall ad.
                    if (Globals.showAd) {
                        Globals.showAd = false;
                        adManager.DisplayGoogleWallAd();
                        adManager.loadInterstitial(Home.this);
                    }

                }
            });
            sharebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On API 24 and above, handing a file Uri to another app raises
                    // FileUriExposedException under StrictMode's VM policy. This reflective call
                    // turns that check off, so the file Uri built in shareIt can be sent. Any
                    // failure is only printed.
                    if (Build.VERSION.SDK_INT >= 24) {
                        try {
                            Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                            m.invoke(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Writing the screenshot to external storage needs both storage permissions.
                    // Without them the system prompt is shown, and the share carries on from
                    // onRequestPermissionsResult.
                    if (ContextCompat.checkSelfPermission(Home.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(Home.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    == PackageManager.PERMISSION_GRANTED) {
                        takeScreenshot();
                    } else {
                        // Request code 123 is what onRequestPermissionsResult handles to resume
                        // the share.
                        ActivityCompat.requestPermissions(Home.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
                    }

                }
            });
            levelupDialog.show();
        } catch (Exception ex) {
            finish();
            ex.printStackTrace();


        }

    }

    /**
     * Same flow as showLevelUpDialog, but also shows the badge for signatureString. It reuses
     * levelupDialog, so a later screenshot captures whichever of the two dialogs was created last.
     */
    private void showSignatureUpDialog() {

        try {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(Home.this);
            LayoutInflater adbInflater = getLayoutInflater();
            View dialogView = adbInflater.inflate(R.layout.signauterup_dialog, null);
            TextView levelint = dialogView.findViewById(R.id.levelint);
            ImageView sharebtn = dialogView.findViewById(R.id.sharebtn);
            ImageView okButton = dialogView.findViewById(R.id.okbtn);
            ImageView signature = dialogView.findViewById(R.id.signature);
            // The level number appears alongside the signature badge chosen below.
            levelint.setText(String.valueOf(level));
            // signatureString must be non-null. A null value throws here, the catch below runs,
            // and the activity finishes. A title not listed here leaves the layout's default
            // image.
            if (signatureString.equalsIgnoreCase("Novice")) {
                signature.setImageResource(R.drawable.novicee);

            } else if (signatureString.equalsIgnoreCase("Rookie")) {
                signature.setImageResource(R.drawable.rookiee);

            } else if (signatureString.equalsIgnoreCase("Beginner")) {
                signature.setImageResource(R.drawable.beginnerr);

            } else if (signatureString.equalsIgnoreCase("Talented")) {
                signature.setImageResource(R.drawable.talentedd);

            } else if (signatureString.equalsIgnoreCase("Skilled")) {
                signature.setImageResource(R.drawable.skilleddd);

            } else if (signatureString.equalsIgnoreCase("Intermediate")) {
                signature.setImageResource(R.drawable.intermedaitee);

            } else if (signatureString.equalsIgnoreCase("Skillful")) {
                signature.setImageResource(R.drawable.skillfulll);

            } else if (signatureString.equalsIgnoreCase("Seasoned")) {
                signature.setImageResource(R.drawable.seasonedd);

            } else if (signatureString.equalsIgnoreCase("Proficient")) {
                signature.setImageResource(R.drawable.proficientt);

            } else if (signatureString.equalsIgnoreCase("Experienced")) {
                signature.setImageResource(R.drawable.experiencedd);

            } else if (signatureString.equalsIgnoreCase("Advanced")) {
                signature.setImageResource(R.drawable.adnacedd);

            } else if (signatureString.equalsIgnoreCase("Senior")) {
                signature.setImageResource(R.drawable.seniorr);

            } else if (signatureString.equalsIgnoreCase("Expert")) {
                signature.setImageResource(R.drawable.expertt);

            } else if (signatureString.equalsIgnoreCase("Master")) {
                signature.setImageResource(R.drawable.masterrr);

            }


            builder1.setView(dialogView);
            levelupDialog = builder1.create();
            levelupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    levelupDialog.cancel();
                    if (Globals.showAd) {
                        Globals.showAd = false;
                        adManager.DisplayGoogleWallAd();
                        adManager.loadInterstitial(Home.this);
                    }

                }
            });
            sharebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        try {
                            Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                            m.invoke(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (ContextCompat.checkSelfPermission(Home.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(Home.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    == PackageManager.PERMISSION_GRANTED) {
                        takeScreenshot();
                    } else {
                        ActivityCompat.requestPermissions(Home.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
                    }

                }
            });
            levelupDialog.show();
        } catch (Exception ex) {
            finish();
            ex.printStackTrace();


        }

    }

    //SHARING

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            // Handles the storage request made from the share buttons. Only the first result,
            // WRITE_EXTERNAL_STORAGE, is checked. An empty grantResults, as when the request is
            // interrupted, throws an index exception that the catch absorbs.
            case 123: {
                try {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // takeScreenshot reads levelupDialog's window, so it cannot run before a
                        // dialog exists.
                        if (levelupDialog != null) {
                            takeScreenshot();

                        }


                    } else {
                        Toast.makeText(this, "Please allow this permission to share this", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }


        }
    }

    private void takeScreenshot() {
        try {
            Date now = new Date();
            // The file name is the current epoch milliseconds, e.g. 1500000000000 gives "<external
            // storage>/1500000000000.png". A stale file with the same name is deleted first.
            imagePath = String.valueOf(Environment.getExternalStorageDirectory()) + "/" + String.valueOf(now.getTime()) + ".png";
            File staleFile = new File(imagePath);
            if (staleFile.exists()) {
                staleFile.delete();
            }
            View rootView = levelupDialog.getWindow().getDecorView().getRootView();
            // The drawing cache only exists while enabled. Bitmap.createBitmap copies it before
            // disabling, because disabling can release the cached bitmap.
            rootView.setDrawingCacheEnabled(true);
            Bitmap bm = Bitmap.createBitmap(rootView.getDrawingCache());
            rootView.setDrawingCacheEnabled(false);

            File imageFile = new File(imagePath);

            FileOutputStream outputStream = new FileOutputStream(imageFile);
            int quality = 100;
            bm.compress(Bitmap.CompressFormat.PNG, quality, outputStream);
            outputStream.flush();
            outputStream.close();
            // Sharing happens only after the stream is flushed and closed, so the receiving app
            // reads a complete file.
            shareIt();
        } catch (Throwable e) {
            e.printStackTrace();
            Toast.makeText(this, "Error: " + e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    private void shareIt() {
        try {
            Uri uri = Uri.fromFile(new File(imagePath));
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("image/*");
            // The share text uses the current level, e.g. level 7 gives "TeenTani Level 7
            // Achieved".
            String shareBody = "TeenTani Level " + level + " Achieved";
            String shareSub = "";
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Error: " + e.toString(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Starts with fresh lists and copies the Realm results into a plain list, so the chained fetch
     * below indexes a stable ArrayList. fbFriendIndex is not reset here.
     */
    private void getFbFriends() {
        onlineBuddies = new ArrayList<>();
        fbFriends = new ArrayList<>();

        RealmResults<FriendItem> friendsList = RealmController.with(Home.this).getFbFriendsList();
        fbFriends.addAll(friendsList);
        getFbFriendsRecursive();

    }

    /**
     * Fetches one friend's user document at a time. Each completion starts the next fetch, so only
     * one request is ever in flight. A failed task or a missing document skips that friend.
     */
    private void getFbFriendsRecursive() {
        if (fbFriendIndex < fbFriends.size()) {


            String fbId = fbFriends.get(fbFriendIndex).getUserId();
            // imgUrlfriend is a field, not a local. It still holds this friend's picture when the
            // callback reads it, because the next friend is not started until this callback calls
            // back in.
            imgUrlfriend = fbFriends.get(fbFriendIndex).getPictureURL();
            // The index advances before the asynchronous call, so the next invocation moves on to
            // the following friend.
            fbFriendIndex++;
            DocumentReference fbRef = firestore.collection("Users").document(fbId);
            fbRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                    if (task.isSuccessful()) {
                        if (task.getResult().exists()) {
                            try {
                                BuddyModel buddyModel = new BuddyModel();
                                buddyModel.Id = task.getResult().getString("Id");
                                buddyModel.ImageUrl = imgUrlfriend;
                                buddyModel.FirebaseToken = task.getResult().getString("FirebaseToken");
                                buddyModel.Name = task.getResult().getString("Name");
                                buddyModel.Country = task.getResult().getString("Country");
                                buddyModel.City = task.getResult().getString("City");
                                buddyModel.Coins = task.getResult().getLong("Coins");
                                buddyModel.Level = task.getResult().getLong("Level");
                                buddyModel.Signature = task.getResult().getString("Signature");
                                buddyModel.Total_Earning = task.getResult().getLong("Total_Earning");
                                buddyModel.Playerid = task.getResult().getString("Playerid");
                                buddyModel.League = task.getResult().getString("League");
                                buddyModel.Games_Won = task.getResult().getLong("Games_Won");
                                buddyModel.Win_Rate = task.getResult().getString("Win_Rate");
                                buddyModel.Win_Streak = task.getResult().getLong("Win_Streak");
                                buddyModel.DeviceType = task.getResult().getString("DeviceType");
                                buddyModel.isPlaying = task.getResult().getBoolean("isPlaying");
                                buddyModel.isOnline = task.getResult().getBoolean("OnlineStatus");
                                // An absent Hide_Online field counts as not hidden.
                                buddyModel.Hide_Online = Boolean.TRUE.equals(task.getResult().getBoolean("Hide_Online"));
                                buddyModel.notificationSent = false;
                                if (!buddyModel.Hide_Online) {
                                    // Friends who hide their online state get no live listener.
                                    // Their isPlaying and isOnline stay as read in this first
                                    // fetch.
                                    friendListeners.add(firestore.collection("Users").document(fbId).addSnapshotListener(new EventListener<DocumentSnapshot>() {
                                        @Override
                                        public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                                            if (e != null) {
                                                return;
                                            }
                                            if (snapshot.exists()) {
                                                for (int i = 0; i < onlineBuddies.size(); i++) {
                                                    // Updates are matched by document id, ignoring case,
                                                    // against the Id stored from the first fetch.
                                                    if (onlineBuddies.get(i).Id.equalsIgnoreCase(snapshot.getId())) {
                                                        onlineBuddies.get(i).isPlaying = snapshot.getBoolean("isPlaying");
                                                        onlineBuddies.get(i).isOnline = snapshot.getBoolean("OnlineStatus");
                                                        sendOnlineNotifications();

                                                    }
                                                    // Online buddies are moved to the front so the
                                                    // adapter lists them first.
                                                    if (onlineBuddies.get(i).isOnline) {
                                                        BuddyModel bModel = onlineBuddies.get(i);
                                                        onlineBuddies.remove(i);
                                                        onlineBuddies.add(0, bModel);

                                                    }


                                                }

                                                if (fbFriendsAdapter != null) {
                                                    fbFriendsAdapter.notifyDataSetChanged();
                                                }


                                            }

                                        }
                                    }));
                                }


                                // Added to the list the friends adapter shows, after its listener
                                // has been set up.
                                onlineBuddies.add(buddyModel);


                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    }
                    // Called whatever the outcome, so a failed or missing friend does not stop the
                    // chain; once the index passes the end, the size check at the top ends it.
                    getFbFriendsRecursive();
                }
            });
        }


    }

    //FACEBOOK


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for billingRequestCode (10001) go to the billing helper. Every other request
        // code is passed to the Facebook callback manager.
        if (requestCode == billingRequestCode) {
            if (!billingHelper.handleActivityResult(requestCode,
                    resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
            } else {
                Log.d("RoundedImageView", "onActivityResult handled by IABUtil.");
            }
        } else {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Exchanges the Facebook token for a Firebase credential and signs in. Success continues in
     * facebookregisteration; failure restores the home layout and shows a toast.
     */
    private void handleFacebookAccessToken(AccessToken token) {

        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(Home.this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Sign in success, update UI with the signed-in user's information
                            user = mAuth.getCurrentUser();
                            // facebookUserId is taken from the Facebook provider entry, not the
                            // Firebase uid. If no such entry exists, it keeps its previous value.
                            for (UserInfo profile : user.getProviderData()) {
                                if (FacebookAuthProvider.PROVIDER_ID.equals(profile.getProviderId())) {
                                    facebookUserId = profile.getUid();
                                }
                            }
                            // Builds the Graph API profile picture URL for that id, asking for a
                            // 500-pixel-high image.
                            photoUrl = Globals.facebookGraphUrl + facebookUserId + "/picture?height=500";


                            facebookregisteration();

                        } else {
                            // On failure the home screen is shown again and the login layout is
                            // hidden.
                            homeLayout.setVisibility(View.VISIBLE);
                            facebookLoginLayout.setVisibility(View.GONE);
                            // If sign in fails, display a message to the user.
                            Log.w("RoundedImageView", "signInWithCredential:failure", task.getException());
                            Toast.makeText(Home.this, "Authentication failed.",
                                    Toast.LENGTH_SHORT).show();

                        }
                    }
                });
    }

    /**
     * Looks up the user document whose Id field equals the Facebook id. A match copies the stored
     * profile into preferences, and no match creates a new document with starting values under
     * that id. Both paths then fetch the Facebook friends list, whose handler restarts Home with
     * the new data.
     */
    private void facebookregisteration() {


        final FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("Users")
                .whereEqualTo("Id", facebookUserId)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            // When several documents share the Id, each is copied in turn, so the
                            // last one's values remain in preferences, and getFBFriendsList runs
                            // once per match.
                            if (task.getResult().size() > 0) {
                                for (DocumentSnapshot document : task.getResult()) {

                                    try {
                                        // Marks the existing account as logged in, using the Id
                                        // field as the document key.
                                        db.collection("Users").document(document.getString("Id")).update("Login", true);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    // Every profile field and option flag is copied under the keys
                                    // init reads, so the restarted Home shows this account.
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
                                    editor.putString("Win_Rate", document.getString("Win_Rate"));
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
                                    // An existing account is reset to English here, whatever its
                                    // document stores.
                                    editor.putString("Language_Selection", "English");
                                    editor.putBoolean("isFacebook", true);
                                    editor.apply();


                                    getFBFriendsList();


                                }

                            } else {


                                // A new account gets a random 7-character player id and the
                                // current time as its registration stamp. Both are final so the
                                // success listener can store the same values in preferences.
                                final String playerid = randomString(7);
                                final long registeredAt = System.currentTimeMillis();


                                FirebaseFirestore fstore = FirebaseFirestore.getInstance();
                                Map<String, Object> userData = new HashMap<>();
                                userData.put("Id", facebookUserId);
                                userData.put("Name", user.getDisplayName());
                                userData.put("Country", country);
                                userData.put("City", city);


                                userData.put("FirebaseToken", FirebaseInstanceId.getInstance().getToken());
                                // The document stores the large-picture Graph URL, while local
                                // preferences get photoUrl, which asks for a height of 500.
                                userData.put("ImageUrl", Globals.facebookGraphUrl + facebookUserId + "/picture?type=large&return_ssl_resources=1");


                                // signupCoins holds the remote value if getcoinsfromFirebase
                                // finished before this point, and the 2000 default otherwise.
                                userData.put("Coins", signupCoins);
                                userData.put("Timestamp", registeredAt);
                                userData.put("Login", true);
                                userData.put("Level", 0);
                                userData.put("Signature", "Newbie");
                                userData.put("Total_Earning", 0);
                                userData.put("Playerid", playerid);
                                userData.put("League", "Bronze");
                                // A new player starts at level 0 with 0 of 64 level points, which
                                // the header shows as "0/64".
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


                                // The new document's key is the Facebook id, the same value as its
                                // Id field, so the Id query above finds it on the next login.
                                fstore.collection("Users").document(facebookUserId)
                                        .set(userData).addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void unused) {
                                        // Preferences are filled only after Firestore accepts the
                                        // document, so a failed write leaves the stored profile
                                        // unchanged and the failure listener restores the home
                                        // layout.
                                        SharedPreferences.Editor editor = preferences.edit();

                                        editor.putString("imageUrl", photoUrl);
                                        editor.putString("id", facebookUserId);
                                        editor.putString("fbid", facebookUserId);
                                        // The email is saved only here, for a newly created
                                        // account.
                                        editor.putString("name", user.getDisplayName());
                                        editor.putString("email", user.getEmail());
                                        editor.putString("country", country);
                                        editor.putString("city", city);
                                        editor.putLong("coins", signupCoins);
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
                                        homeLayout.setVisibility(View.VISIBLE);
                                        facebookLoginLayout.setVisibility(View.GONE);
                                        Toast.makeText(Home.this, "Authentication failed.", Toast.LENGTH_SHORT).show();
                                    }
                                });


                            }


                        } else {
                            homeLayout.setVisibility(View.VISIBLE);
                            facebookLoginLayout.setVisibility(View.GONE);
                            Toast.makeText(Home.this, "Authentication failed.", Toast.LENGTH_SHORT).show();
                        }
                    }


                });


    }

    /**
     * Each of the len characters is drawn uniformly from AB with SecureRandom.
     */
    private String randomString(int len) {
        SecureRandom rnd = new SecureRandom();

        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++)
            sb.append(AB.charAt(rnd.nextInt(AB.length())));
        return sb.toString();
    }

    /**
     * Queries the Graph "/me/friends" edge with the token from the login and hands the response to
     * parseResponse. fbFriends is replaced with a new empty list first, so only this response
     * fills it.
     */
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

    /**
     * Stores each returned friend in Realm and in fbFriends, then restarts Home so that the new
     * instance reads the saved profile and friends from scratch. A null response body does
     * nothing, and the login layout stays visible.
     */
    private void parseResponse(final JSONObject data) {

        if (data != null) {


            Realm realm = Realm.getDefaultInstance();
            try {
                JSONArray jsonArray = (JSONArray) data.get("data");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        final FriendItem item = new FriendItem();

                        try {
                            // Each friend keeps an id, a name and a Graph picture URL at height
                            // 500. If get throws for a missing key, the JSONException catch skips
                            // that friend before any transaction begins.
                            item.setUserId("" + jsonArray.getJSONObject(i).get("id"));
                            item.setUserName("" + jsonArray.getJSONObject(i).get("name"));
                            item.setPictureURL(Globals.facebookGraphUrl + jsonArray.getJSONObject(i).get("id") + "/picture?height=500");


                            realm.beginTransaction();


                            // copyToRealmOrUpdate updates an existing record with the same primary
                            // key instead of adding a second one, and each friend is written in
                            // its own transaction.
                            realm.copyToRealmOrUpdate(item);

                            realm.commitTransaction();


                            fbFriends.add(item);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    Toast.makeText(this, "Success.", Toast.LENGTH_SHORT).show();
                    // Home is started again and this instance finished, so onCreate reruns with
                    // the preferences facebookregisteration wrote and with the friends now stored
                    // in Realm.
                    Intent homeIntent = new Intent(Home.this, Home.class);
                    startActivity(homeIntent);
                    finish();
                }
            } catch (JSONException e) {
                // Reached when the response has no usable "data" array; the home layout is shown
                // again and the login layout hidden.
                homeLayout.setVisibility(View.VISIBLE);
                facebookLoginLayout.setVisibility(View.GONE);
                e.printStackTrace();
            }

        }

    }

    /**
     * Reads AppInfo/Settings for the bonus a new account receives. A missing SignupCoins field
     * makes getLong return null, unboxing it throws, and the catch restores 2000. A failed task
     * leaves signupCoins unchanged.
     */
    private void getcoinsfromFirebase() {
        FirebaseFirestore.getInstance().collection("AppInfo").document("Settings").get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {

                    try {
                        signupCoins = task.getResult().getLong("SignupCoins");
                    } catch (Exception ex) {
                        signupCoins = 2000;
                        ex.printStackTrace();
                    }


                }
            }
        });
    }

    /**
     * Shows a small pop-up at the top of the screen, without dimming the rest, saying a friend
     * came online. Accept opens BettingActivity as a challenge against that friend; reject, or 8
     * seconds passing, closes it.
     */
    private void onlineFriendNotification(final BuddyModel buddy) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.PauseDialog);

            LayoutInflater inflater = getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.friendonline_dialog, null);
            ImageView profile = dialogLayout.findViewById(R.id.profilepic1);

            TextView userName = dialogLayout.findViewById(R.id.username);
            RelativeLayout acceptLayout = dialogLayout.findViewById(R.id.acceptdialog);
            RelativeLayout rejectLayout = dialogLayout.findViewById(R.id.rejectlayout);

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
            // Clearing FLAG_DIM_BEHIND keeps the home screen fully visible behind the pop-up.
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);


            acceptLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent bettingIntent = new Intent(Home.this, BettingActivity.class);
                    // The extras tell BettingActivity it was opened for a challenge and pass the
                    // friend's id and coin balance.
                    bettingIntent.putExtra("isChallenge", true);
                    bettingIntent.putExtra("id", buddy.Id);
                    bettingIntent.putExtra("coins", buddy.Coins);
                    dialog.cancel();
                    startActivity(bettingIntent);


                }
            });


            rejectLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();

                }
            });


            // Dismiss the notification automatically after 8 seconds
            notificationTimer = new Timer();
            notificationTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.cancel();
                            notificationTimer.cancel();
                        }
                    });
                }
            }, 8000);


            // Back and taps outside do nothing; only the two buttons or the timer close the
            // pop-up.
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
        inForeground = false;


    }

    /**
     * Holds back further pop-ups for 15 seconds, since sendOnlineNotifications only proceeds when
     * notifyFriendSeconds is below 1. The first tick runs at once, so the count reaches 0 on the
     * fifteenth tick, about 14 seconds later. The timer then stops and, if this screen is in
     * front, the next waiting friend is announced.
     */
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
                            friendsTimer.cancel();
                            if (inForeground)
                                sendOnlineNotifications();
                        }
                    }
                });


            }
        }, 0, 1000);


    }

    /**
     * Announces at most one friend per call: the first buddy who is online, not yet announced and
     * not hidden, or, if no buddy qualifies, the first such Facebook friend. The announced entry
     * is marked so it is never shown twice, and notifyFriendsTimer holds back the next pop-up.
     */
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
            // notifyFriendsTimer sets the count to 15, so this second pass is skipped whenever the
            // buddy pass has already shown a pop-up.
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

    /**
     * Called when the viewer earns the reward. The amount is credited only when the player presses
     * done in the completion dialog.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        showRewardVideoCompletedDialog(rewardItem.getAmount());

    }

    /**
     * A failed load starts another load at once.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        loadRewardedVideoAd();

    }

    /**
     * The ad unit id comes from the rewardvideo string resource, and each call requests a new ad
     * for the shared instance.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(getResources().getString(R.string.rewardvideo),
                new AdRequest.Builder().build());

    }

    private void showRewardVideoDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            LayoutInflater inflater = getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.showreward_dialog, null);

            RelativeLayout donelayout = dialogLayout.findViewById(R.id.donelayout);

            builder.setView(dialogLayout);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            donelayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();

                    // The ad is shown only if one has finished loading; otherwise the no-video
                    // dialog appears instead. Either way the prompt closes.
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

            RelativeLayout donelayout = dialogLayout.findViewById(R.id.donelayout);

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

    /**
     * Confirms a watched video and credits its reward through the done button.
     */
    private void showRewardVideoCompletedDialog(final int rewardCoins) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            LayoutInflater inflater = getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.getrewarddialog, null);

            RelativeLayout donelayout = dialogLayout.findViewById(R.id.donelayout);
            TextView rewardText = dialogLayout.findViewById(R.id.dummy);
            rewardText.setText("Here is your reward " + rewardCoins + " coins");

            builder.setView(dialogLayout);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            donelayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    // A new ad is requested straight away, so another reward can be offered later.
                    loadRewardedVideoAd();

                    // The balance and lifetime earnings are updated in the fields, Firestore, the
                    // header and preferences, in the same way as every other coin change on this
                    // screen.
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


            // The dialog cannot be cancelled, so done is the only way out and the reward is always
            // credited.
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


        // When Chartboost reports that it handled Back, the activity stays; otherwise the normal
        // Back behaviour runs.
        if (Chartboost.onBackPressed())
            return;
        else
            super.onBackPressed();


    }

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

    /**
     * Loads the league: up to 300 players with the same signature title as this player, highest
     * lifetime earnings first. Ranks are positions in that order starting at 1, and if this player
     * is among them, userRankinLeague records that rank for the league dialog.
     */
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
                        // m is the 1-based rank, e.g. the third document gets "3".
                        int m = n + 1;
                        buddyModel.rankNumber = String.valueOf(m);

                        // Ids are compared ignoring case. A player outside the top 300 keeps the
                        // empty rank, so the league dialog shows a random one.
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

    /**
     * Shows another player's profile from the league list. Unlike showprofiledialogOpp, the rank
     * field shows the league rank instead of the level, and the friend, mute and game buddy
     * controls are hidden, so the dialog only displays information.
     */
    public void showProfileDialogForLeague(BuddyModel myuserModel) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.profile_dialogopp, null);
            ImageView crossimage = dialogView.findViewById(R.id.crossimage);

            ImageView countryflag = dialogView.findViewById(R.id.countryflag);

            TextView countrytext = dialogView.findViewById(R.id.countrytext);

            ImageView imageProfile = dialogView.findViewById(R.id.profile);

            TextView usernametext = dialogView.findViewById(R.id.usernameTextView);

            TextView levelText = dialogView.findViewById(R.id.level);

            TextView signatureText = dialogView.findViewById(R.id.signature);

            TextView totalEarning = dialogView.findViewById(R.id.totalearning);

            TextView currentgold = dialogView.findViewById(R.id.currentgold);

            TextView playerid = dialogView.findViewById(R.id.playerid);

            TextView gameswon = dialogView.findViewById(R.id.gameswon);

            TextView winrate = dialogView.findViewById(R.id.winrate);

            TextView winstreak = dialogView.findViewById(R.id.winstreak);

            TextView rankText = dialogView.findViewById(R.id.rankText);

            RelativeLayout muteSoundLayout = dialogView.findViewById(R.id.mutebtn);

            ImageView addfriendimage = dialogView.findViewById(R.id.addfriend);

            TextView gameBuddyText = dialogView.findViewById(R.id.gamebuddy);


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
            rankText.setText(myuserModel.rankNumber);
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

    /**
     * Counts launches in the private "ratepref" file. The stored count is compared before it is
     * incremented: launches 1 to 3 raise it from 0 to 3, so the prompt appears on the fourth
     * launch. After "later" the count restarts at 0 and the prompt returns when it reads 12, on
     * the thirteenth launch after that. Rate now and no thanks both stop it for good.
     */
    private void ratingDialog() {
        try {
            SharedPreferences ratepref = getSharedPreferences("ratepref", MODE_PRIVATE);
            int launchtime = ratepref.getInt("applaunchtime", 0);
            Boolean laterChosen = ratepref.getBoolean("later", false);
            Boolean ratedAlready = ratepref.getBoolean("ratedalready", false);

            // laterChosen switches the threshold from 3 to 12, and ratedAlready turns the prompt
            // off entirely.
            if (launchtime == (laterChosen ? 12 : 3) & !ratedAlready) {
                SharedPreferences.Editor editor = ratepref.edit();
                editor.putInt("applaunchtime", 0);
                editor.apply();

                AlertDialog.Builder ratedialog = new AlertDialog.Builder(this);
                View view = getLayoutInflater().inflate(R.layout.rateapp_dialog, null);
                RelativeLayout ratenowBtn = view.findViewById(R.id.ratenowbtn);
                RelativeLayout laterBtn = view.findViewById(R.id.laterbtn);
                RelativeLayout nothanksBtn = view.findViewById(R.id.nothanksbtn);
                ratedialog.setView(view);
                final AlertDialog dialog = ratedialog.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                ratenowBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The market scheme opens the Play Store app. Without it,
                        // ActivityNotFoundException falls back to the store web page. Both paths
                        // call finish(), which only schedules the end of the activity, so the
                        // rated flag below is still written.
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
                        pref.putBoolean("ratedalready", true);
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

    /**
     * Sets minOffset and maxOffset from the shorter side of the display: over 1100 pixels gives
     * plus and minus 460, over 700 gives 330, and anything smaller keeps the 220 defaults.
     * Example: a 1080 by 2340 screen has a shorter side of 1080, so the offsets become 330.
     */
    private void checkScreenSize() {
        try {
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();

            long maxDisplayLength, maxDisplayWidth;
            maxDisplayLength = 0;
            maxDisplayWidth = 0;

            // getRealSize measures the full panel including the system bars, while getSize on
            // older versions may leave them out.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Point realSize = new Point();
                display.getRealSize(realSize);
                if (realSize.y > realSize.x) {
                    maxDisplayLength = realSize.y;
                    maxDisplayWidth = realSize.x;
                } else {
                    maxDisplayLength = realSize.x;
                    maxDisplayWidth = realSize.y;
                }
            } else {
                Point size = new Point();
                display.getSize(size);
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

    /**
     * Queries the details of every product in coinSkus and turns each into a store row. The
     * adapter is attached and the loader hidden inside the callback, after all rows are built.
     */
    private void loadProducts() {
        try {
            billingHelper.queryInventoryAsync(true, coinSkus, null, new IabHelper.QueryInventoryFinishedListener() {
                @Override
                public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
                    purchaseItems = new ArrayList<>();
                    for (String sku : coinSkus) {
                        PurchaseItem purchaseItem = new PurchaseItem();

                        try {
                            // Splitting at the first "(" keeps only the text before any
                            // parenthesised suffix, e.g. "50K Coins (App)" becomes "50K Coins ".
                            purchaseItem.setTitle(inventory.getSkuDetails(sku).getTitle().split("\\(")[0]);
                            purchaseItem.setDescription(inventory.getSkuDetails(sku).getDescription());

                            // A price containing a dot keeps only the text before it, so "4.99"
                            // becomes "4"; a price without a dot is kept whole.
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

    /**
     * Opens the coin store. goldStoreList and llLoader are fields because loadProducts fills them
     * from a billing callback after this method has returned.
     */
    private void goldStoreDialog() {
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.goldstoredialog, null);
            goldStoreList = dialogView.findViewById(R.id.countrieslist);
            llLoader = dialogView.findViewById(R.id.avi);
            ImageView cancelBtn = dialogView.findViewById(R.id.crossimage);


            // The first opening sets up billing and loads the products. Later openings reuse
            // purchaseItems at once and hide the loader.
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

    /**
     * Starts the purchase of a product tapped in the store. The title is saved for the messages
     * and for updatePurchasedItem. The result comes back through onActivityResult with
     * billingRequestCode and reaches purchaseFinishedListener. The empty string is the developer
     * payload.
     */
    public void purchaseItem(PurchaseItem purchaseItem) {
        try {
            purchedItemTitle = purchaseItem.getTitle();
            billingHelper.launchPurchaseFlow(this, purchaseItem.getId(), billingRequestCode, purchaseFinishedListener, "");
        } catch (IabHelper.IabAsyncInProgressException e) {
            Log.d("RoundedImageView", "onProductClick: " + e.getMessage());
        }

    }

    /**
     * Reads the coin amount from the product title: the number before the first M or m is
     * multiplied by 1,000,000, and the number before K or k by 1,000. Example: "50K Coins" splits
     * to "50" and gives 50000, while "5M Coins" gives 5000000. Upper case is tested before lower
     * case, and a title with none of these letters credits nothing but still shows the success
     * dialog.
     */
    private void updatePurchasedItem() {
        // This local shadows the coins field and holds only the parsed number; updateCoins adds
        // the scaled amount to the field.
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
            RelativeLayout doneLayout = dialogView.findViewById(R.id.donelayout);
            TextView title = dialogView.findViewById(R.id.dummy11);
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

            // The dialog cannot be cancelled; the done button is the only way to close it.
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds a purchase to the balance and to lifetime earnings, then writes both to Firestore, the
     * header and preferences. Example: 1200 coins plus a 50000 pack gives 51200, shown as "51.2
     * k".
     */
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

    /**
     * The remaining listener callbacks need no action here, but the RewardedVideoAdListener
     * interface requires them.
     */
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
}
