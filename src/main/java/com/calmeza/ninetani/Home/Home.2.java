package com.calmeza.ninetani.Home;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.plattysoft.leonids.ParticleSystem;
import com.calmeza.ninetani.Faqs.FaqParentModel;
import com.calmeza.ninetani.Globals;
import com.calmeza.ninetani.LocalizationActivity;
import com.calmeza.ninetani.Models.AvatarModel;
import com.calmeza.ninetani.Models.BuddyModel;
import com.calmeza.ninetani.Models.CountryModel;
import com.calmeza.ninetani.Models.LanguageModel;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.Utils.AdMananger;
import java.util.ArrayList;
import org.lucasr.twowayview.TwoWayView;

/**
 * Home screen. Its user, stats and settings come from the "userdata" SharedPreferences file.
 */
public class Home extends LocalizationActivity implements RewardedVideoAdListener {

    private String imgUrl;
    private String facebookImageUrl;
    private String userid;
    private String name;
    long previousCoins = 0;
    long coins = 0;
    private String timerDate;
    private String Language_Selection;
    private String country;
    private String city;

    //variables

    private String playeridString,signatureString,winrateString,levelupString;
    SharedPreferences preferences;

    long earnedLevelPoints,level,levelXpMax,totalEarning,bonusAmount,dailyRewardMillis;

    FirebaseFirestore firestore;

    // click animation
    Animation clickAnimation;

    // vars
    ArrayList<CountryModel> countries;
    ArrayList<LanguageModel> languages;
    ArrayList<FaqParentModel> faqs;
    ArrayList<AvatarModel> avatars;
    ArrayList<BuddyModel> buddyList;

    //views

    ImageView profileImage;
    RelativeLayout settingsLayout;
    RelativeLayout giftBoxLayout;
    ImageView coinImage;
    ImageView dialogProfileImage;
    TextView coinsText;
    TextView nameText;
    TextView dialogUsernameText;
    RelativeLayout friendsLayout;
    TextView friendCountText;
    RelativeLayout playerLayout;
    ImageView flagImage;
    RelativeLayout countNameLayout;
    ImageView giftBoxView;
    RelativeLayout bannerLayout;
    TextView countryText3;
    TextView countryText2;
    RelativeLayout homeLayout;
    RelativeLayout facebookLoginLayout;
    private ProgressBar progressBarCircle;
    Button sparkButton;
    TextView levelPointsText;

    ImageView leagueButton;
    ImageView friendsImage;
    ImageView avatarImage;
    TwoWayView modulesView;

    Boolean hasFacebookImage = false;
    Boolean fbConnected = false;
    RelativeLayout coinsLayout;

    Boolean onlineEnabled=true,soundEnabled=true,notificationEnabled=true;
    Boolean privateEnabled=true,friendRequestEnabled=true,gameChatEnabled=true,nwfcoEnabled=true;
    Boolean avatarEnabled =true;


    AdMananger adManager = new AdMananger();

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
        countryText2 = findViewById(R.id.rankText);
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
        previousCoins=preferences.getLong("timestamp",0);

        onlineEnabled=preferences.getBoolean("login",true);

        soundEnabled=preferences.getBoolean("Sound",true);

        notificationEnabled=preferences.getBoolean("NotificationStatus",true);

        nwfcoEnabled=preferences.getBoolean("NWFCO",true);
        friendRequestEnabled=preferences.getBoolean("Friend_Request",true);
        // Several flags are read from keys with other names. privateEnabled comes from "Vibrate",
        // avatarEnabled from "Hide_Online", and previousCoins from "timestamp".
        privateEnabled=preferences.getBoolean("Vibrate",true);
        avatarEnabled=preferences.getBoolean("Hide_Online",true);
        gameChatEnabled=preferences.getBoolean("Game_Chat",true);
        hasFacebookImage=preferences.getBoolean("isFacebook",false);

        signatureString=preferences.getString("Signature","");
        totalEarning=preferences.getLong("Total_Earning",0);
        playeridString=preferences.getString("Playerid","");
        levelXpMax=preferences.getLong("Games_Won",0);
        winrateString=preferences.getString("Win_Rate","");
        bonusAmount=preferences.getLong("Win_Streak",0);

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
            ImageView editImageView = (ImageView) view.findViewById(R.id.editicon);
            ImageView crossImageView = (ImageView) view.findViewById(R.id.crossimage);
            coinImage = (ImageView) view.findViewById(R.id.countryflag);
            dialogProfileImage = (ImageView) view.findViewById(R.id.profile);
            countryText3 = (TextView) view.findViewById(R.id.countrytext);
            dialogUsernameText = (TextView) view.findViewById(R.id.usernameTextView);
            TextView levelText= (TextView) view.findViewById(R.id.level);
            TextView signatitalText= (TextView) view.findViewById(R.id.signature);
            TextView totalEarningText= (TextView) view.findViewById(R.id.totalearning);
            TextView currentGoldTextView= (TextView) view.findViewById(R.id.currentgold);
            TextView playerIdTextView= (TextView) view.findViewById(R.id.playerid);
            TextView gamesWonTextView= (TextView) view.findViewById(R.id.gameswon);
            TextView winRateTextView= (TextView) view.findViewById(R.id.winrate);
            TextView winStreakTextView= (TextView) view.findViewById(R.id.winstreak);
            TextView rankTxtView= (TextView) view.findViewById(R.id.rankText);


            //setting the values

            levelText.setText(String.valueOf(level));
            signatitalText.setText(signatureString);
            totalEarningText.setText(withSuffix(totalEarning));
            currentGoldTextView.setText(withSuffix(coins));
            playerIdTextView.setText(playeridString);
            // levelXpMax holds the "Games_Won" value and bonusAmount the "Win_Streak" value, so
            // these fields feed the games-won and win-streak rows.
            gamesWonTextView.setText(String.valueOf(levelXpMax));
            winRateTextView.setText(winrateString);
            winStreakTextView.setText(String.valueOf(bonusAmount));
            dialogUsernameText.setText(name);
            countryText3.setText(country);
            rankTxtView.setText(String.valueOf(level));


            // Lowercased here so the fallback branch builds a lowercase file name.
            setflaginImagview(coinImage,country.toLowerCase());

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
        adManager.loadInterstitial(this);
        fbConnected = true;

        // Stats are reread on every resume, so values written to "userdata" by other screens show
        // up when returning here. dailyRewardMillis holds the "Total_Level_Points" value.
        dailyRewardMillis = preferences.getLong("Total_Level_Points", 0);
        earnedLevelPoints = preferences.getLong("Earned_Level_Points", 0);
        levelXpMax=preferences.getLong("Games_Won",0);
        totalEarning=preferences.getLong("Total_Earning",0);
        winrateString=preferences.getString("Win_Rate","");
        bonusAmount=preferences.getLong("Win_Streak",0);
        signatureString=preferences.getString("Signature","");
        levelupString=preferences.getString("levelupString","");
        level=preferences.getLong("Level",0);
        coins = preferences.getLong("coins", 0);


        // Shown as earned over total level points, e.g. 40 earned of 100 gives "40/100".
        levelPointsText.setText(String.valueOf(earnedLevelPoints) + "/" + String.valueOf(dailyRewardMillis));
        countryText2.setText(String.valueOf(level));
        coinsText.setText(withSuffix(coins));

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
        }else if(country.toLowerCase().contains("south koria")||country.toLowerCase().contains("south-koria")){
            country="south_korea";
            Glide.with(Home.this).load(Globals.flagBaseUrl +country+".png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(iconImg);
        }else if(country.toLowerCase().contains("north koria")||country.toLowerCase().contains("north-koria")){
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
            Glide.with(Home.this).load(Globals.flagBaseUrl +country+".png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(iconImg);

        }


    }



}
