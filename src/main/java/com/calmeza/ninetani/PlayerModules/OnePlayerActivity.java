package com.calmeza.ninetani.PlayerModules;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.calmeza.ninetani.LocalizationActivity;
import com.calmeza.ninetani.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Timer;

/**
 * Single-player board for the user against a local opponent. Each board position has a goti view
 * and a question view, and the counters, flags and maps below track placement, mills and kills for
 * both sides.
 */
public class OnePlayerActivity extends LocalizationActivity {

    private SharedPreferences sharedPreferences;
    private SoundPool soundPool;
    private int myturnSoundID, oppturnSoundID, moveSoundID, clickSoundID, killSoundID;

    /**
     * Only oppsitionoldpos3 starts as an empty string. The other position strings here, and the
     * useroldpos fields, stay null until they are assigned.
     */
    private String oppositionnewpos, usernewpos,oppsitionoldpos3 = "";
    private String useroldpos1, useroldpos2, useroldpos3, useroldpos4, useroldpos5, useroldpos6, useroldpos7, useroldpos8, useroldpos9;
    private TextView player1Text, player2Text;
    //refering positions pics
    private ImageView goti1, goti2, goti3, goti4, goti5, goti6, goti7, goti8, goti9, goti10, goti11, goti12, goti13,
            goti14, goti15, goti16, goti17, goti18, goti19, goti20, goti21, goti22, goti23, goti24,
            question1, question2, question3, question4, question5, question6, question7, question8, question9,
            question10, question11, question12, question13, question14, question15, question16, question17, question18,
            question19, question20, question22, question23, question21, question24, profile2, placinggoat1, placinggoat2, placinggoat3, placinggoat4, placinggoat5,
            goticolor, goticolorai, placinggoat6, placinggoat7, placinggoat8, placinggoat9, placinggoatopp1, placinggoatopp2,
            placinggoatopp3, placinggoatopp4, placinggoatopp5, placinggoatopp6, placinggoatopp7, placinggoatopp8, placinggoatopp9,
            killedgotmine1, killedgotmine2, killedgotmine3, killedgotmine4, killedgotmine5,
            killedgotmine6, killedgotmine7, killedgotmine8, killedgotmine9, killedgot1, killedgot2,
            killedgot3, killedgot4, killedgot5, killedgot6, killedgot7, killedgot8, killedgot9, lockimage;

    private TextView usermenText, userkilledText, oppmenText, oppKilledText, blockedText, levelText;

    private RelativeLayout selfimageBackground, secoundimageBackground, levelLayout;

    private ArrayList<String> oppositionBeadslist, userBeadslist;
    private Map<String, Boolean> killingconditions, killingconditionsOpp;
    private Map<String, String> oppositionBeadPositions;

    /**
     * The counts start at zero for a new game, and duration starts at 1000.
     */
    private int oppositionGoatCount = 0, checkedPositions = 0, botMoveablePositions = 0, millscountUser = 0,
            killedgoatscount = 0, killedgoatscountmine = 0, millscount = 0, duration = 1000, userGoatCount = 0;
    private long outerValue = 220L, middleValue = 130L, innerValue = 100L;

    /**
     * These are boxed Booleans, so each one needs a non-null initial value. Without it, the first
     * test in a condition would throw a NullPointerException on unboxing.
     */
    private Boolean postaken1 = false, postaken2 = false, postaken3 = false, postaken4 = false, postaken5 = false,
            postaken6 = false, postaken7 = false, postaken8 = false, postaken9 = false, postaken10 = false,
            postaken11 = false, postaken12 = false, postaken13 = false, postaken14 = false, postaken15 = false,
            postaken16 = false, postaken17 = false, postaken18 = false, postaken19 = false, postaken20 = false,
            postaken21 = false, postaken22 = false, postaken23 = false, postaken24 = false;

    private Boolean isGameStart = true, isGameStart2 = true;
    /**
     * Same rule as above: every boxed flag starts at a concrete false or true.
     */
    private Boolean isOppositionGoati = false, istimeStampgreater = false, isRejected = false, isMute = false,
            isGameBuddy = false, isWinner = false, isMatchFound = false, isNetworkError = false, isgoatEnabled = false,
            killgoat = false, isgoatKilled = false, isHybrid = false, isBotPlaying = true, isOppLeft = false,
            isLevel2 = false, isUserTurn = false, isWinnigActivity = false;


    Timer botTimer;


    /**
     * Boxed like the flags above, and it starts true.
     */
    private Boolean isGameStart3 = true;

    private Boolean issound = false, isvibrate = false, isnotify = false, issoundPoolLoaded = false;
    private Animation middleUpAnimation, middleRightAnimation, middleLeftAnimation, middleDownAnimation, innerUpAnimation, innerRightAnimation, innerLeftAnimation, innerDownAnimation, outerUpAnimation, outerRightAnimation, outerLeftAnimation, outerDownAnimation;

    /**
     * playerOneName is replaced in onCreate by the "player1" intent extra. playerTwoName keeps
     * "Alpha" unless it is set elsewhere.
     */
    private String playerOneName = "", playerTwoName ="Alpha";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fullscreen flag is set before the layout is inflated, so the board is laid out
        // without the status bar from the first pass.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.play_offline);

       //Goti positon reffring
        goti1 = findViewById(R.id.goti1);
        goti2 = findViewById(R.id.goti2);
        goti3 = findViewById(R.id.goti3);
        goti4 = findViewById(R.id.goti4);
        goti5 = findViewById(R.id.goti5);
        goti6 = findViewById(R.id.goti6);
        goti7 = findViewById(R.id.goti7);
        goti8 = findViewById(R.id.goti8);
        goti9 = findViewById(R.id.goti9);
        goti10 = findViewById(R.id.goti10);
        goti11 = findViewById(R.id.goti11);
        goti12 = findViewById(R.id.goti12);
        goti13 = findViewById(R.id.goti13);
        goti14 = findViewById(R.id.goti14);
        goti15 = findViewById(R.id.goti15);
        goti16 = findViewById(R.id.goti16);
        goti17 = findViewById(R.id.goti17);
        goti18 = findViewById(R.id.goti18);
        goti19 = findViewById(R.id.goti19);
        goti20 = findViewById(R.id.goti20);
        goti21 = findViewById(R.id.goti21);
        goti22 = findViewById(R.id.goti22);
        goti23 = findViewById(R.id.goti23);
        goti24 = findViewById(R.id.goti24);
        question1 = findViewById(R.id.question1);
        question2 = findViewById(R.id.question2);
        question3 = findViewById(R.id.question3);
        question4 = findViewById(R.id.question4);
        question5 = findViewById(R.id.question5);
        question6 = findViewById(R.id.question6);
        question7 = findViewById(R.id.question7);
        question8 = findViewById(R.id.question8);
        question9 = findViewById(R.id.question9);
        question10 = findViewById(R.id.question10);
        question11 = findViewById(R.id.question11);
        question12 = findViewById(R.id.question12);
        question13 = findViewById(R.id.question13);
        question14 = findViewById(R.id.question14);
        question15 = findViewById(R.id.question15);
        question16 = findViewById(R.id.question16);
        question17 = findViewById(R.id.question17);
        question18 = findViewById(R.id.question18);
        question19 = findViewById(R.id.question19);
        question20 = findViewById(R.id.question20);
        question22 = findViewById(R.id.question22);
        question23 = findViewById(R.id.question23);
        question24 = findViewById(R.id.question24);

        // question21 is looked up apart from the others, and the lookup order has no effect.
        question21 = findViewById(R.id.question21);

        profile2 = findViewById(R.id.profile2);
        player1Text = findViewById(R.id.playeronename);
        player2Text = findViewById(R.id.playertwoname);
        selfimageBackground = findViewById(R.id.dummy34);
        secoundimageBackground = findViewById(R.id.dummy33);
        goticolor = findViewById(R.id.gotipoint);

        goticolorai = findViewById(R.id.gotipoint2);

        killedgotmine1 = findViewById(R.id.killedgotmine1);
        killedgotmine2 = findViewById(R.id.killedgotmine2);
        killedgotmine3 = findViewById(R.id.killedgotmine3);
        killedgotmine4 = findViewById(R.id.killedgotmine4);
        killedgotmine5 = findViewById(R.id.killedgotmine5);
        killedgotmine6 = findViewById(R.id.killedgotmine6);
        killedgotmine7 = findViewById(R.id.killedgotmine7);
        killedgotmine8 = findViewById(R.id.killedgotmine8);
        killedgotmine9 = findViewById(R.id.killedgotmine9);

        killedgot1 = findViewById(R.id.killedgot1);
        killedgot2 = findViewById(R.id.killedgot2);
        killedgot3 = findViewById(R.id.killedgot3);
        killedgot4 = findViewById(R.id.killedgot4);
        killedgot5 = findViewById(R.id.killedgot5);
        killedgot6 = findViewById(R.id.killedgot6);
        killedgot7 = findViewById(R.id.killedgot7);
        killedgot8 = findViewById(R.id.killedgot8);
        killedgot9 = findViewById(R.id.killedgot9);

        placinggoat1 = findViewById(R.id.placinggoat1);
        placinggoat2 = findViewById(R.id.placinggoat2);
        placinggoat3 = findViewById(R.id.placinggoat3);
        placinggoat4 = findViewById(R.id.placinggoat4);
        placinggoat5 = findViewById(R.id.placinggoat5);
        placinggoat6 = findViewById(R.id.placinggoat6);
        placinggoat7 = findViewById(R.id.placinggoat7);
        placinggoat8 = findViewById(R.id.placinggoat8);
        placinggoat9 = findViewById(R.id.placinggoat9);
        placinggoatopp1 = findViewById(R.id.placinggoatopp1);
        placinggoatopp2 = findViewById(R.id.placinggoatopp2);
        placinggoatopp3 = findViewById(R.id.placinggoatopp3);
        placinggoatopp4 = findViewById(R.id.placinggoatopp4);
        placinggoatopp5 = findViewById(R.id.placinggoatopp5);
        placinggoatopp6 = findViewById(R.id.placinggoatopp6);
        placinggoatopp7 = findViewById(R.id.placinggoatopp7);
        placinggoatopp8 = findViewById(R.id.placinggoatopp8);
        placinggoatopp9 = findViewById(R.id.placinggoatopp9);
        usermenText = findViewById(R.id.usermenText);
        userkilledText = findViewById(R.id.userkilledText);
        oppmenText = findViewById(R.id.oppmenText);
        oppKilledText = findViewById(R.id.oppKilledText);
        lockimage = findViewById(R.id.lockimage);
        levelText = findViewById(R.id.levelText);
        levelLayout = findViewById(R.id.levelLayout);
        blockedText = findViewById(R.id.blockedText);

        // A new ad request is built and loaded every time the activity is created.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // The bead lists and maps are created fresh in each onCreate, so a recreated activity
        // starts with empty state.
        oppositionBeadslist = new ArrayList<String>();
        userBeadslist = new ArrayList<String>();
        killingconditions = new HashMap<>();
        killingconditionsOpp = new HashMap<>();

        oppositionBeadPositions = new HashMap<>();

        // SoundPool.Builder exists only from Lollipop on. Older devices use the constructor
        // instead, and both paths allow at most 5 streams at once.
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

        // The listener is attached before any load() call, so no completion callback can arrive
        // before it exists. The flag turns true on the first callback, whatever its sampleId or
        // status.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                issoundPoolLoaded = true;
            }
        });

        // Loading is asynchronous. Each returned ID is only a handle, and a sample may not be
        // ready to play until its completion callback has fired.
        myturnSoundID = soundPool.load(this, R.raw.my_turn, 1);
        oppturnSoundID = soundPool.load(this, R.raw.my_turn, 1);
        moveSoundID = soundPool.load(this, R.raw.arrange_cards, 1);
        clickSoundID = soundPool.load(this, R.raw.click, 1);
        killSoundID = soundPool.load(this, R.raw.kill_alter, 1);

        // When a key has never been saved, both sound and vibration default to on.
        sharedPreferences = getSharedPreferences("userdata", MODE_PRIVATE);
        issound = sharedPreferences.getBoolean("Sound", true);
        isvibrate = sharedPreferences.getBoolean("Vibrate", true);



        Intent intent = getIntent();
        // getStringExtra returns null when the "player1" extra is absent, and that null replaces
        // the empty default.
        playerOneName = intent.getStringExtra("player1");
        player1Text.setText(playerTwoName);
        player2Text.setText(playerOneName);

        Random rand = new Random();

        // nextInt(49) gives 0 to 48, so randomstarter runs from 1 to 49. That range holds 24 even
        // and 25 odd values, so the user starts in 24 of 49 games and the bot in 25.
        int randomstarter = rand.nextInt(49) + 1;

        // even number: the user starts, otherwise the bot does
        if (randomstarter % 2 == 0) {
            myturnSound();
        } else {
            // On the bot's turn the question marks are disabled first, so the user cannot tap a
            // position before the bot has moved.
            disableAllQuestionMarks();
            oppturnSound();
        }
        // Every view field is looked up above before any of these calls, so the helpers below can
        // rely on those fields being set.
        selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibg));
        secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bg));
        goticolor.setImageResource(R.mipmap.goti2);
        goticolorai.setImageResource(R.mipmap.goti);
        checkScreenSize();
        questionsClicks();
        setgoatsclicklisteners();
        showUserPlacingGoats();

        getkillingConditions();
        initializeAnimations();
    }



}
