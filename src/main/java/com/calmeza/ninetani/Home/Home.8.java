package com.calmeza.ninetani.Home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.calmeza.ninetani.Adapters.FbFriendsRecyclerAdapter;
import com.calmeza.ninetani.Globals;
import com.calmeza.ninetani.LocalizationActivity;
import com.calmeza.ninetani.Models.BuddyModel;
import com.calmeza.ninetani.Models.FriendItem;
import com.calmeza.ninetani.Models.LanguageModel;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.Utils.AdMananger;
import com.calmeza.ninetani.Utils.IabHelper;
import com.calmeza.ninetani.Utils.RealmController;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;

import javax.annotation.Nullable;

public class Home extends LocalizationActivity implements RewardedVideoAdListener {
    long level;
    private String signatureString;
    ImageView coinImage;
    AlertDialog buddyDialog;
    private AlertDialog levelupDialog;
    FbFriendsRecyclerAdapter fbFriendsAdapter;
    ArrayList<FriendItem> fbFriends;
    ArrayList<BuddyModel> onlineBuddies;
    IabHelper billingHelper;
    int billingRequestCode = 10001;
    ImageView profileImage;
    TextView dialogUsernameText;
    FirebaseFirestore firestore;
    TextView nameText;

    //facebook
    private FirebaseAuth mAuth;
    private CallbackManager mCallbackManager;
    private FirebaseUser user;
    private String photoUrl, facebookUserId;
    RelativeLayout homeLayout, facebookLoginLayout;
    private String Language_Selection;
    ArrayList<LanguageModel> languages;
    Boolean notificationsEnabled = true;
    private String imgUrlfriend;
    private String imagePath;
    AdMananger adManager = new AdMananger();
    private int recursiveIndex3 = 0;
    RelativeLayout settingsLayout;

    /**
     * Looks up a drawable named after the lower-cased id, e.g. "ABC" becomes "drawable/abc".
     * getIdentifier returns 0 when no such drawable exists.
     */
    private void loadImageDrawable(String UserId, ImageView imageView) {
        int resId = getResources().getIdentifier("drawable/" + UserId.toLowerCase(), null, getPackageName());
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

        LanguageModel lang = new LanguageModel();
        lang.langName = "English";
        lang.title = "en";
        languages.add(lang);


        LanguageModel lang3 = new LanguageModel();
        lang3.langName = "Roman Urdu";
        lang3.title = "ur_PK";
        languages.add(lang3);

        LanguageModel lang4 = new LanguageModel();
        lang4.langName = "Arabic";
        lang4.title = "ar";
        languages.add(lang4);

        LanguageModel lang5 = new LanguageModel();
        lang5.langName = "Spanish";
        lang5.title = "es";
        languages.add(lang5);

        LanguageModel lang6 = new LanguageModel();
        lang6.langName = "Portuguese";
        lang6.title = "pt";
        languages.add(lang6);

        LanguageModel lang7 = new LanguageModel();
        lang7.langName = "French";
        lang7.title = "fr";
        languages.add(lang7);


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
            View eulaLayout = adbInflater.inflate(R.layout.levelupdialog, null);
            TextView levelint = eulaLayout.findViewById(R.id.levelint);
            ImageView sharebtn = eulaLayout.findViewById(R.id.sharebtn);
            ImageView okTxt = eulaLayout.findViewById(R.id.okbtn);
            levelint.setText(String.valueOf(level));
            builder1.setView(eulaLayout);
            levelupDialog = builder1.create();
            // The transparent window background lets the custom layout's own shape show instead of
            // the default dialog frame.
            levelupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            okTxt.setOnClickListener(new View.OnClickListener() {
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
            View eulaLayout = adbInflater.inflate(R.layout.signauterup_dialog, null);
            TextView levelint = eulaLayout.findViewById(R.id.levelint);
            ImageView sharebtn = eulaLayout.findViewById(R.id.sharebtn);
            ImageView okTxt = eulaLayout.findViewById(R.id.okbtn);
            ImageView signature = eulaLayout.findViewById(R.id.signature);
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


            builder1.setView(eulaLayout);
            levelupDialog = builder1.create();
            levelupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            okTxt.setOnClickListener(new View.OnClickListener() {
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
            File f1 = new File(imagePath);
            if (f1.exists()) {
                f1.delete();
            }
            View v1 = levelupDialog.getWindow().getDecorView().getRootView();
            // The drawing cache only exists while enabled. Bitmap.createBitmap copies it before
            // disabling, because disabling can release the cached bitmap.
            v1.setDrawingCacheEnabled(true);
            Bitmap bm = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);

            File imageFile = new File(imagePath);

            FileOutputStream outputStream = new FileOutputStream(imageFile);
            int quality = 100;
            bm.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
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
     * below indexes a stable ArrayList. recursiveIndex3 is not reset here.
     */
    private void getFbFriends() {
        onlineBuddies = new ArrayList<>();
        fbFriends = new ArrayList<>();

        RealmResults<FriendItem> friendsList = RealmController.with(Home.this).getFbFriendsList();
        fbFriends.addAll(friendsList);
        getFbFriendsRecursiveFuncion();

    }


    /**
     * Fetches one friend's user document at a time. Each completion starts the next fetch, so only
     * one request is ever in flight. The chain continues only after a successful fetch of an
     * existing document; a failed task or a missing document ends it.
     */
    private void getFbFriendsRecursiveFuncion() {
        if (recursiveIndex3 < fbFriends.size()) {


            String FbId = fbFriends.get(recursiveIndex3).getUserId();
            // imgUrlfriend is a field, not a local. It still holds this friend's picture when the
            // callback reads it, because the next friend is not started until this callback calls
            // back in.
            imgUrlfriend = fbFriends.get(recursiveIndex3).getPictureURL();
            // The index advances before the asynchronous call, so the next invocation moves on to
            // the following friend.
            recursiveIndex3++;
            DocumentReference fbRef = firestore.collection("Users").document(FbId);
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
                                buddyModel.Hide_Online = task.getResult().getBoolean("Hide_Online");
                                buddyModel.notificationSent = false;
                                // Firestore's getBoolean returns a Boolean that is null when the
                                // field is absent. Unboxing it then throws, and the catch below
                                // skips this buddy but keeps the chain going.
                                boolean buddyhide = task.getResult().getBoolean("Hide_Online");
                                if (!buddyhide) {
                                    // Friends who hide their online state get no live listener.
                                    // Their isPlaying and isOnline stay as read in this first
                                    // fetch.
                                    firestore.collection("Users").document(FbId).addSnapshotListener(new EventListener<DocumentSnapshot>() {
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
                                    });
                                }


                                onlineBuddies.add(buddyModel);
                                getFbFriendsRecursiveFuncion();


                            } catch (Exception e) {
                                e.printStackTrace();
                                getFbFriendsRecursiveFuncion();
                            }

                        }

                    }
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
                            photoUrl = "https://graph.facebook.com/" + facebookUserId + "/picture?height=500";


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
}
