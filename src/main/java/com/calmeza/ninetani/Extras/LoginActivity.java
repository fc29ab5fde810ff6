/*
 * Signs a player in through Facebook or as an anonymous guest, then mirrors their profile from the
 * Firestore "Users" collection into the "userdata" shared preferences before opening Home.
 * onCreate reads the cached guest id, location and "gofb" flag, may start an IP-based location
 * lookup, and wires both buttons, while loadSignupCoins fetches the starting coin amount and can
 * trigger Facebook login by itself. The Facebook path runs the LoginButton callback,
 * handleFacebookAccessToken, facebookregisteration, getFBFriendsList and parseResponse, which
 * opens Home. The guest path runs signInGuest, which opens Home directly. Fields carry state
 * between these asynchronous callbacks.
 */
package com.calmeza.ninetani.Extras;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.iid.FirebaseInstanceId;
import com.calmeza.ninetani.Globals;
import com.calmeza.ninetani.Home.Home;
import com.calmeza.ninetani.LocalizationActivity;
import com.calmeza.ninetani.Models.FriendItem;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.Utils.MyBounceInterpolator;
import com.calmeza.ninetani.Utils.MyPlayer;

import io.realm.Realm;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends LocalizationActivity {

    /**
     * Facebook-side id taken from the Firebase user's provider data, not the Firebase uid; it is
     * the "Id" field and document key of a Facebook player's Users document and part of the
     * profile picture URL, so one Facebook account always maps to the same document.
     */
    private String facebookUserId;
    /**
     * Receives Facebook login results; onActivityResult must forward to it, otherwise the
     * LoginButton callback below never fires.
     */
    private CallbackManager mCallbackManager;
    private String TAG = "LoginActivity";
    private FirebaseAuth mAuth;
    /**
     * Signed-in Firebase user, set by both sign-in paths; the Facebook creation branch reads its
     * display name and email.
     */
    private FirebaseUser user;
    /**
     * Graph picture URL built in handleFacebookAccessToken; stored as ImageUrl for new Facebook
     * players and as facebookImageUrl in prefs on every Facebook login.
     */
    private String photoUrl;
    /**
     * Read once in onCreate and written only into newly created Users documents as
     * "FirebaseToken"; existing documents are not updated with it.
     */
    private String firebasetoken;
    /**
     * Volatile because LocationLookupTask writes country and city from its background thread while
     * sign-in callbacks read them on the main thread. Until the lookup finishes they hold the
     * cached prefs values, so an account created before then gets the cached location.
     */
    private volatile String country;
    private volatile String city;
    private RelativeLayout fblogin;
    ImageView playGuestButton;
    SharedPreferences userPrefs,guestPrefs;
    ProgressBar loadingProgressBar;
    /**
     * Empty means this device has no guest identity yet; the guest button creates one and persists
     * it under "guestid" in the "Guest" prefs.
     */
    private String guestId = "";
    LoginButton facebookLoginButton;
    /**
     * Set only by the Facebook onSuccess callback; getFBFriendsList needs it for the Graph
     * request, so that method must not run before a Facebook login succeeds.
     */
    AccessToken accessToken;
    ArrayList<FriendItem> friendItems;
    /**
     * Default Realm opened in onCreate; parseResponse writes each Facebook friend into it.
     */
    Realm realm;
    Animation bounceAnimation;
    /**
     * Mirrors the "gofb" pref. When true, onCreate skips the location lookup and loadSignupCoins
     * clicks the Facebook button automatically once the settings fetch completes.
     */
    Boolean goFacebook = false;
    MediaPlayer mediaPlayer;

    /**
     * Starting balance for new accounts, written both as Coins and Total_Earning. It is replaced
     * by AppInfo/Settings "SignupCoins" when that fetch succeeds, so a new account created before
     * the fetch returns gets 2000.
     */
    long signupCoins = 2000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before setContentView so the layout is inflated without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.login_layout);

        // The Facebook application id is set from the string resource before the LoginButton below
        // is created.
        FacebookSdk.setApplicationId(getResources().getString(R.string.facebook_app_id));
        fblogin = findViewById(R.id.fblogin);
        playGuestButton = findViewById(R.id.playasguest);
        loadingProgressBar = findViewById(R.id.progressBar1);

        realm = Realm.getDefaultInstance();

        userPrefs = getSharedPreferences("userdata",MODE_PRIVATE);
        guestPrefs = getSharedPreferences("Guest",MODE_PRIVATE);

        // All three reads default to "", so a first launch has no guest id and an empty location
        // until the lookup fills it in.
        guestId = guestPrefs.getString("guestid","");
        country = userPrefs.getString("country","");
        city = userPrefs.getString("city","");

        goFacebook = userPrefs.getBoolean("gofb",false);

        // With "gofb" set the lookup is skipped and new accounts use the cached country and city
        // from prefs.
        if(!goFacebook){
            getcountrycode();
        }

// Initialize Facebook Login button
        mCallbackManager = CallbackManager.Factory.create();
        mAuth = FirebaseAuth.getInstance();

        // Fetched synchronously once; whatever value exists at this moment is what new Users
        // documents store.
        firebasetoken = FirebaseInstanceId.getInstance().getToken();

        // The LoginButton is created in code and never added to the layout; the custom fblogin
        // view drives it through performClick.
        facebookLoginButton=new LoginButton(this);

        bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.boucnceclick);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        // One animation instance is shared by both buttons.
        bounceAnimation.setInterpolator(interpolator);

        // "user_friends" is the permission that lets getFBFriendsList read /me/friends after
        // login.
        facebookLoginButton.setPermissions("email", "public_profile", "user_friends");
        facebookLoginButton.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                // The token is kept for the later Graph friends request as well as exchanged for a
                // Firebase credential.
                accessToken = loginResult.getAccessToken();
                handleFacebookAccessToken(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                // The spinner was made visible by onActivityResult before this callback ran, so
                // every outcome has to hide it.
                loadingProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(FacebookException error) {
                loadingProgressBar.setVisibility(View.GONE);
                // The spinner is hidden first so the player can retry from the login screen.
                Toast.makeText(LoginActivity.this, "Authentication failed.",
                        Toast.LENGTH_SHORT).show();
            }
        });


        fblogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays the click sound, bounces the custom view, then starts the real Facebook
                // login through the hidden LoginButton.
                clicksound();
                fblogin.startAnimation(bounceAnimation);
                facebookLoginButton.performClick();
            }
        });

        playGuestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicksound();
                // A guest id is generated only once per install and saved, so later guest logins
                // query and reuse the same Users document.
                if(guestId.equalsIgnoreCase("")) {
                    try {
                        // createTransactionID yields 32 upper-case hex characters; if it throws, a
                        // 9-character alphanumeric id from randomString is used instead.
                        guestId = createTransactionID();

                    } catch (Exception e) {
                        guestId = randomString(9);
                        e.printStackTrace();
                    }

                    SharedPreferences.Editor editor = guestPrefs.edit();
                    editor.putString("guestid",guestId);
                    // apply() updates the in-memory prefs immediately, so the id is visible to
                    // later reads even before the disk write finishes.
                    editor.apply();
                }

                playGuestButton.startAnimation(bounceAnimation);
                // The spinner is shown before the asynchronous sign-in; each failure branch of
                // signInGuest hides it again.
                loadingProgressBar.setVisibility(View.VISIBLE);
                loadingProgressBar.bringToFront();
                signInGuest();
            }
        });



        // Called last so the LoginButton callback is already registered before loadSignupCoins may
        // click it automatically.
        loadSignupCoins();

    }

    /**
     * Exchanges the Facebook token for a Firebase credential and signs in; the listener is bound
     * to this activity, so it is dropped if the activity stops before the task completes.
     */
    private void handleFacebookAccessToken(AccessToken token) {
        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Sign in success, update UI with the signed-in user's information
                            user = mAuth.getCurrentUser();
                            // Scans the linked providers for the Facebook entry to obtain the
                            // Facebook-side id rather than the Firebase uid.
                            for (UserInfo profile : user.getProviderData()) {
                                // check if the provider id matches "facebook.com"
                                if (FacebookAuthProvider.PROVIDER_ID.equals(profile.getProviderId())) {

                                    facebookUserId = profile.getUid();

                                }
                            }
                            // For an id such as 123 the URL becomes Globals.facebookGraphUrl
                            // followed by "123/picture?height=500".
                            photoUrl = Globals.facebookGraphUrl + facebookUserId + "/" +
                                    "picture?height=500";
                            // Registration runs only after the id and photo URL are set, because
                            // both are read by facebookregisteration.
                            facebookregisteration();


                        } else {
                            // If sign in fails, display a message to the user.
                            Log.w(TAG, "signInWithCredential:failure", task.getException());
                            // The failure is logged with the task exception and the spinner
                            // hidden, leaving the player on the login screen.
                            Toast.makeText(LoginActivity.this, "Authentication failed.",
                                    Toast.LENGTH_SHORT).show();
                            loadingProgressBar.setVisibility(View.GONE);


                        }


                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The spinner is shown before forwarding, because the result forwarded here triggers the
        // Facebook callback's onSuccess, onCancel or onError.
        loadingProgressBar.setVisibility(View.VISIBLE);
        loadingProgressBar.bringToFront();
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Looks up the Users document whose "Id" equals facebookUserId. A returning player gets Login
     * set to true and the document copied into prefs; a new player gets a document keyed by
     * facebookUserId with starting values. Both branches end in getFBFriendsList, which leads to
     * Home.
     */
    private void facebookregisteration(){

        final FirebaseFirestore db = FirebaseFirestore.getInstance();

        db.collection("Users")
                .whereEqualTo("Id", facebookUserId)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {

                            // A non-empty result means a returning Facebook player; an empty one
                            // falls through to account creation.
                            if(task.getResult().size()>0) {

                                for (DocumentSnapshot document : task.getResult()) {

                                    try{
                                        // The update uses the document's "Id" value as its key,
                                        // which matches how this class creates documents. It is
                                        // not awaited, and the catch keeps a failing call from
                                        // stopping the prefs copy below.
                                        db.collection("Users").document(document.getString("Id"))
                                                .update("Login", true);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    SharedPreferences.Editor editor = userPrefs.edit();

                                    editor.putString("id", document.getString("Id"));
                                    editor.putString("name", document.getString("Name"));
                                    editor.putString("country", document.getString("Country"));
                                    editor.putString("city", document.getString("City"));
                                    editor.putString("imageUrl", document.getString("ImageUrl"));
                                    // imageUrl keeps the stored value, while facebookImageUrl is
                                    // refreshed with the Graph URL on every login.
                                    editor.putString("facebookImageUrl", photoUrl);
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
                                    editor.putBoolean("isPlaying", document.getBoolean("isPlaying"));
                                    editor.putBoolean("Game_Chat", document.getBoolean("Game_Chat"));
                                    editor.putBoolean("NWFCO", document.getBoolean("NWFCO"));
                                    editor.putBoolean("Friend_Request", document.getBoolean("Friend_Request"));
                                    editor.putBoolean("Hide_Online", document.getBoolean("Hide_Online"));
                                    // The language is reset to English on every Facebook login,
                                    // whereas the guest path copies the stored Language_Selection.
                                    editor.putString("Language_Selection","English");
                                    // isFacebook true is what distinguishes a Facebook profile in
                                    // prefs from a guest profile.
                                    editor.putBoolean("isFacebook", true);

                                    editor.apply();

                                    // Called once per matching document; with the one document per
                                    // id that this class creates, it runs once.
                                    getFBFriendsList();


                                }
                            } else {
                                // A new player gets a 7-character alphanumeric Playerid, for
                                // example one of 62^7 possible strings from randomString.
                                String playerid = randomString(7);

                                long timestamp = System.currentTimeMillis();

                                // This local db shadows the outer final one; both come from
                                // FirebaseFirestore.getInstance().
                                FirebaseFirestore db = FirebaseFirestore.getInstance();
                                Map<String, Object> place = new HashMap<>();
                                place.put("Id", facebookUserId);
                                place.put("Name", user.getDisplayName());
                                // country and city are whatever the fields hold now: cached prefs
                                // values or the result of a finished lookup.
                                place.put("Country", country);
                                place.put("City", city);
                                place.put("FirebaseToken", firebasetoken);
                                place.put("ImageUrl", photoUrl);
                                // Coins and Total_Earning both start at signupCoins, so a new
                                // player's earnings equal their starting balance.
                                place.put("Coins", signupCoins);
                                place.put("Timestamp", timestamp);
                                place.put("Login", true);
                                place.put("isFacebook", true);

                                // These starting values must stay identical to the ones written
                                // into prefs in the completion listener below, since both describe
                                // the same new player.
                                place.put("Level", 0);
                                place.put("Signature", "Newbie");
                                place.put("Total_Earning", signupCoins);
                                place.put("Playerid", playerid);
                                place.put("League", "Bronze");
                                place.put("Total_Level_Points", 64);
                                place.put("Earned_Level_Points", 0);
                                place.put("Games_Won", 0);
                                place.put("Total_Games", 0);
                                place.put("Win_Rate", "0%");
                                place.put("Win_Streak", 0);
                                place.put("OnlineStatus", true);
                                place.put("isPlaying", false);
                                place.put("NotificationStatus", true);
                                place.put("Sound", true);
                                place.put("Vibrate", true);
                                place.put("Game_Chat", true);
                                place.put("NWFCO", true);
                                place.put("Friend_Request", true);
                                place.put("Hide_Online", false);
                                place.put("Language_Selection","English");
                                place.put("DeviceType", "Android");

                                // The listener captures this value so the prefs timestamp equals
                                // the one written to Firestore.
                                final long finalTimestamp = timestamp;
                                // Keying the document by facebookUserId makes the next login's
                                // whereEqualTo("Id") query and the "Login" update both find it.
                                db.collection("Users").document(facebookUserId)
                                        .set(place)
                                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                                            @Override
                                            public void onComplete(@NonNull Task<Void> task) {
                                                // On a failed write prefs are left untouched and the
                                                // method returns; the failure listener hides the
                                                // spinner.
                                                if (!task.isSuccessful()) {
                                                    return;
                                                }

                                                SharedPreferences.Editor editor = userPrefs.edit();
                                                editor.putString("imageUrl",photoUrl);
                                                editor.putString("facebookImageUrl",photoUrl);
                                                editor.putString("id",facebookUserId);
                                                // "fbid" is written only when a Facebook account is
                                                // created; guest creation writes it as an empty
                                                // string.
                                                editor.putString("fbid",facebookUserId);
                                                editor.putString("name",user.getDisplayName());
                                                // The email is stored only at account creation; the
                                                // returning-player branch does not write it.
                                                editor.putString("email",user.getEmail());
                                                editor.putString("country",country);
                                                editor.putString("city",city);
                                                editor.putLong("coins",signupCoins);
                                                editor.putLong("timestamp", finalTimestamp);
                                                editor.putBoolean("login",true);

                                                editor.putLong("Level", 0);
                                                editor.putString("Signature", "Newbie");
                                                editor.putLong("Total_Earning", signupCoins);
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
                                                editor.putString("Language_Selection","English");
                                                editor.putBoolean("isFacebook", true);
                                                editor.apply();

                                                // Prefs are applied before the friends fetch, so
                                                // Home sees the new profile once parseResponse
                                                // navigates there.
                                                getFBFriendsList();

                                            }
                                        }).addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        loadingProgressBar.setVisibility(View.GONE);
                                    }
                                });

                            }

                        } else {
                            // The user query itself failed: the spinner is hidden and nothing is
                            // written.
                            loadingProgressBar.setVisibility(View.GONE);
                        }
                    }
                });


    }

    /**
     * Without an active network only a toast is shown and the cached location stays in place;
     * otherwise the lookup runs in the background against Globals.geoLookupUrl.
     */
    public void getcountrycode(){
        if(!isNetworkAvailable()){
            Toast.makeText(getApplicationContext(), "Please Connect to Internet", Toast.LENGTH_SHORT).show();
        }
        else {
            new LocationLookupTask().execute(new String[]{Globals.geoLookupUrl});
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // True whenever the system reports any active network, whether or not it can actually
        // reach the internet.
        return activeNetworkInfo != null;
    }

    /**
     * Anonymous Firebase sign-in gives the session, but the player's identity is guestId, not the
     * Firebase uid. The Users document with that Id is then loaded into prefs, or created with
     * starting values, and Home is opened directly without a friends fetch.
     */
    private void signInGuest() {

        mAuth.signInAnonymously()
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Sign in success, update UI with the signed-in user's information
                            user = mAuth.getCurrentUser();
                            final FirebaseFirestore db = FirebaseFirestore.getInstance();

                            db.collection("Users")
                                    .whereEqualTo("Id", guestId)
                                    .get()
                                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                        @Override
                                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                            if (task.isSuccessful()) {

                                                // A non-empty result means this device's guest has
                                                // played before.
                                                if(task.getResult().size()>0) {

                                                    for (DocumentSnapshot document : task.getResult()) {
                                                        try{
                                                            // Same as in the Facebook branch: a fire-and-forget
                                                            // Login flag update whose failures are only printed.
                                                            db.collection("Users").document(document.getString("Id"))
                                                                    .update("Login", true);

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                        SharedPreferences.Editor editor = userPrefs.edit();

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
                                                        editor.putLong("Total_Level_Points", document.getLong("Total_Level_Points"));
                                                        editor.putLong("Earned_Level_Points", document.getLong("Earned_Level_Points"));
                                                        editor.putBoolean("OnlineStatus", document.getBoolean("OnlineStatus"));
                                                        editor.putBoolean("NotificationStatus", document.getBoolean("NotificationStatus"));
                                                        editor.putBoolean("Sound", document.getBoolean("Sound"));
                                                        editor.putBoolean("Vibrate", document.getBoolean("Vibrate"));
                                                        editor.putBoolean("isPlaying", document.getBoolean("isPlaying"));
                                                        editor.putBoolean("Game_Chat", document.getBoolean("Game_Chat"));
                                                        editor.putBoolean("NWFCO", document.getBoolean("NWFCO"));
                                                        editor.putBoolean("Friend_Request", document.getBoolean("Friend_Request"));
                                                        editor.putBoolean("Hide_Online", document.getBoolean("Hide_Online"));
                                                        // Unlike the Facebook branch, the guest keeps the
                                                        // language stored in its document.
                                                        editor.putString("Language_Selection",document.getString("Language_Selection"));
                                                        // Marks the stored profile as a guest so other
                                                        // screens can tell it apart from a Facebook profile.
                                                        editor.putBoolean("isFacebook", false);
                                                        editor.apply();


                                                        Toast.makeText(LoginActivity.this, "Login Success.",
                                                                Toast.LENGTH_SHORT).show();
                                                        // The guest path goes to Home without touching
                                                        // Realm, since there is no friends list to fetch.
                                                        Intent myintent = new Intent(LoginActivity.this, Home.class);
                                                        startActivity(myintent);
                                                        // Finishing the activity keeps the back button from
                                                        // returning to the login screen.
                                                        finish();
                                                        loadingProgressBar.setVisibility(View.GONE);
                                                    }
                                                } else {
                                                    // New guest: a 7-character Playerid and a display
                                                    // name of "Guest" plus four digits, for example
                                                    // "Guest0427".
                                                    String playerid = randomString(7);
                                                    long timestamp = System.currentTimeMillis();
                                                    final String name = "Guest" + randomGuest(4);

                                                    FirebaseFirestore db = FirebaseFirestore.getInstance();
                                                    Map<String, Object> place = new HashMap<>();
                                                    place.put("Id", guestId);
                                                    place.put("Name", name);
                                                    place.put("Country", country);
                                                    place.put("City", city);
                                                    place.put("FirebaseToken", firebasetoken);
                                                    // Guests have no profile picture, so ImageUrl is
                                                    // stored empty.
                                                    place.put("ImageUrl", "");
                                                    place.put("Coins", signupCoins);
                                                    place.put("Timestamp", timestamp);
                                                    place.put("Login", true);
                                                    place.put("isFacebook", false);


                                                    place.put("Level", 0);
                                                    place.put("Signature", "Newbie");
                                                    place.put("Total_Earning", signupCoins);
                                                    place.put("Playerid", playerid);
                                                    place.put("League", "Bronze");
                                                    place.put("Total_Level_Points", 64);
                                                    place.put("Earned_Level_Points", 0);
                                                    place.put("Games_Won", 0);
                                                    place.put("Total_Games", 0);
                                                    place.put("Win_Rate", "0%");
                                                    place.put("Win_Streak", 0);
                                                    place.put("OnlineStatus", true);
                                                    place.put("isPlaying", false);
                                                    place.put("NotificationStatus", true);
                                                    place.put("Sound", true);
                                                    place.put("Vibrate", true);
                                                    place.put("Game_Chat", true);
                                                    place.put("NWFCO", true);
                                                    place.put("Friend_Request", true);
                                                    place.put("Hide_Online", false);
                                                    place.put("Language_Selection","English");
                                                    place.put("DeviceType", "Android");

                                                    final long finalTimestamp = timestamp;
                                                    // Keyed by guestId so the next guest login's query
                                                    // and Login update find this document.
                                                    db.collection("Users").document(guestId)
                                                            .set(place)
                                                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                                @Override
                                                                public void onComplete(@NonNull Task<Void> task) {
                                                                    // On a failed write the prefs stay empty and the
                                                                    // failure listener hides the spinner.
                                                                    if (!task.isSuccessful()) {
                                                                        return;
                                                                    }

                                                                    SharedPreferences.Editor editor = userPrefs.edit();
                                                                    editor.putString("imageUrl","");
                                                                    editor.putString("id", guestId);
                                                                    // fbid and email are stored empty for guests so
                                                                    // these keys hold no values from an earlier Facebook
                                                                    // session.
                                                                    editor.putString("fbid","");
                                                                    editor.putString("name", name);
                                                                    editor.putString("email","");
                                                                    editor.putString("country", country);
                                                                    editor.putString("city", city);
                                                                    editor.putLong("coins",signupCoins);
                                                                    editor.putLong("timestamp", finalTimestamp);
                                                                    editor.putBoolean("login",true);

                                                                    editor.putLong("Level", 0);
                                                                    editor.putString("Signature", "Newbie");
                                                                    editor.putLong("Total_Earning", signupCoins);
                                                                    editor.putString("Playerid", playerid);
                                                                    editor.putString("League", "Bronze");
                                                                    editor.putLong("Games_Won", 0);
                                                                    editor.putLong("Total_Games", 0);
                                                                    editor.putLong("Total_Level_Points", 64);
                                                                    editor.putLong("Earned_Level_Points", 0);
                                                                    editor.putString("Win_Rate", "0%");
                                                                    editor.putLong("Win_Streak", 0);
                                                                    editor.putBoolean("OnlineStatus", true);
                                                                    editor.putBoolean("NotificationStatus", true);
                                                                    editor.putBoolean("Sound", true);
                                                                    editor.putBoolean("isFacebook", false);
                                                                    editor.putBoolean("Vibrate", true);
                                                                    editor.putBoolean("Game_Chat", true);
                                                                    editor.putBoolean("NWFCO", true);
                                                                    editor.putBoolean("Friend_Request", true);
                                                                    editor.putBoolean("Hide_Online", false);
                                                                    editor.putString("Language_Selection","English");
                                                                    editor.apply();


                                                                    Toast.makeText(LoginActivity.this, "Login Success.",
                                                                            Toast.LENGTH_SHORT).show();
                                                                    // Navigation happens only after the document is
                                                                    // written and the prefs are applied.
                                                                    Intent myintent = new Intent(LoginActivity.this, Home.class);
                                                                    startActivity(myintent);
                                                                    finish();
                                                                    loadingProgressBar.setVisibility(View.GONE);

                                                                }
                                                            }).addOnFailureListener(new OnFailureListener() {
                                                        @Override
                                                        public void onFailure(@NonNull Exception e) {
                                                            loadingProgressBar.setVisibility(View.GONE);

                                                        }
                                                    });

                                                }

                                            } else {
                                                loadingProgressBar.setVisibility(View.GONE);
                                            }
                                        }
                                    });

                        } else {
                            // If sign in fails, display a message to the user.
                            Log.w(TAG, "signInAnonymously:failure", task.getException());
                            Toast.makeText(LoginActivity.this, "Authentication failed.",
                                    Toast.LENGTH_SHORT).show();
                            loadingProgressBar.setVisibility(View.GONE);

                        }
                    }
                });

    }

    /**
     * A new MyPlayer is created for each click to play the "click" sound.
     */
    private void clicksound() {
        MyPlayer myPlayer = new MyPlayer();
        myPlayer.PlayMusic(this,"click");
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(mediaPlayer!=null){
            mediaPlayer.stop();
        }
    }

    /**
     * Reads SignupCoins from AppInfo/Settings. Both the success and the catch branch perform the
     * automatic Facebook click when "gofb" is set; if the task itself fails, no automatic click
     * happens and signupCoins stays 2000.
     */
    private void loadSignupCoins() {

        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("AppInfo").document("Settings").get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {

                try {
                    // getLong returns a Long; a missing field unboxes as null and throws, which
                    // lands in the catch and restores 2000.
                    signupCoins = task.getResult().getLong("SignupCoins");
                    if (goFacebook) {
                        facebookLoginButton.performClick();
                    }
                } catch (Exception e) {
                    signupCoins = 2000;
                    e.printStackTrace();
                    if (goFacebook) {
                        facebookLoginButton.performClick();
                    }
                }
            }

            }
        });
    }

    /**
     * Builds a string of len characters, each picked uniformly from 62 alphanumerics with
     * SecureRandom; len 7 gives 62^7 combinations.
     */
    private String randomString(int len){
        final String AB = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        SecureRandom rnd = new SecureRandom();
        StringBuilder sb = new StringBuilder(len);
        for( int i = 0; i < len; i++ )
            sb.append( AB.charAt( rnd.nextInt(AB.length()) ) );
        return sb.toString();
    }


    /**
     * Digits only, returned as a string so leading zeros survive; len 4 gives 10,000 possible
     * guest names, "0000" to "9999".
     */
    private String randomGuest(int len){
        final String AB = "0123456789";
        SecureRandom rnd = new SecureRandom();
        StringBuilder sb = new StringBuilder(len);
        for( int i = 0; i < len; i++ )
            sb.append( AB.charAt( rnd.nextInt(AB.length()) ) );
        return sb.toString();
    }

    /**
     * Requests /me/friends with the saved access token; the Graph API lists only friends who also
     * use the app and granted user_friends. The response goes to parseResponse, which also opens
     * Home.
     */
    private void getFBFriendsList(){
        // A new list on each call, so friends from an earlier fetch are not carried over.
        friendItems = new ArrayList<>();

        GraphRequest request = GraphRequest.newGraphPathRequest(
                accessToken,
                "/me/friends",
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        parseResponse(response.getJSONObject());
                    }
                });
        // Asynchronous: the method returns at once and navigation happens in parseResponse.
        request.executeAsync();

    }

    /**
     * Stores each friend in Realm and in friendItems, then opens Home. A null response becomes an
     * empty array, so the player still reaches Home with no friends; a response without "data"
     * throws to the outer catch and skips navigation.
     */
    private void parseResponse(JSONObject jsonObject) {
        try {
            JSONArray data = jsonObject == null ? new JSONArray() : (JSONArray) jsonObject.get("data");

            if (data != null) {

                 for (int i = 0; i < data.length(); i++) {
                    FriendItem friendItem = new FriendItem();

                     // All JSON reads come before beginTransaction, so a malformed entry is
                     // skipped without leaving a Realm transaction open.
                     try {

                        // Concatenating with "" turns whatever JSON type the id or name has into a
                        // String.
                        friendItem.setUserId("" + data.getJSONObject(i).get("id"));
                        friendItem.setUserName("" + data.getJSONObject(i).get("name"));
                        // Same Graph picture URL form as the player's own photo, built from the
                        // friend's id.
                        friendItem.setPictureURL(Globals.facebookGraphUrl + data.getJSONObject(i).get("id") + "/" +
                                "picture?height=500");

                        // Each friend is committed in its own transaction; copyToRealmOrUpdate
                        // writes the object or updates the stored one in place.
                        realm.beginTransaction();
                        realm.copyToRealmOrUpdate(friendItem);
                        realm.commitTransaction();

                        friendItems.add(friendItem);

                     } catch (JSONException e) {
                            e.printStackTrace();
                     }
                }


            // Navigation happens once, after every friend has been processed.
            Toast.makeText(LoginActivity.this, "Login Success.",
                    Toast.LENGTH_SHORT).show();
            Intent myintent = new Intent(LoginActivity.this, Home.class);
            startActivity(myintent);
            finish();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A random UUID has its four hyphens removed and is upper-cased, giving 32 hex characters from
     * the original 36.
     */
    public String createTransactionID(){
        String uuid = UUID.randomUUID().toString();
        uuid = uuid.replaceAll("-","");
        uuid = uuid.toUpperCase();
        return uuid;


    }

    // Looks up the device's city and country from its IP address.
    public class LocationLookupTask extends AsyncTask{
        @Override
        protected Object doInBackground(Object[] params) {
            // execute is called with a String[], so the Object[] here can be cast back; the
            // returned "" is discarded because no onPostExecute is defined.
            return fetchLocation((String[]) params);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on the background thread: fetches the lookup response, reports a null response with
         * a toast posted to the UI thread, ignores an "RNA" response, and otherwise parses the
         * JSON into the city and country fields.
         */
        protected String fetchLocation(String... urls) {

            String lookupResponse =Globals.MakeHttpReqforData(urls[0]);
            if(lookupResponse == null){
                // Toasts must be shown from the main thread, hence runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(LoginActivity.this, "No data available/limited inernet access", Toast.LENGTH_LONG).show();
                    }
                });
            }else {
                // The comparison ignores case, so "rna" is ignored too.
                if (!lookupResponse.equalsIgnoreCase("RNA")) {
                    try {

                        JSONObject jsonObject = new JSONObject(lookupResponse);

                        String status = jsonObject.optString("status").toString();
                        // optString returns "" for a missing key, so a reply without city or
                        // country overwrites the cached value with an empty string. The new values
                        // reach prefs only when a sign-in later writes country and city.
                        city = jsonObject.optString("city").toString();
                        country = jsonObject.optString("country").toString();
                        String regionName = jsonObject.optString("regionName").toString();
                        String lat = jsonObject.optString("lat").toString();
                        String lon = jsonObject.optString("lon").toString();


                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
            }

            // The result is always "" and never used; results reach the activity only through the
            // city and country fields.
            return "";
        }
    }
}
