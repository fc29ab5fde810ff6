package com.calmeza.ninetani.PlayerModules;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.calmeza.ninetani.Extras.AiWinningActivity;
import com.calmeza.ninetani.Globals;
import com.calmeza.ninetani.LocalizationActivity;
import com.calmeza.ninetani.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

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
     * Holds the "pN" name chosen in the move branch, and is null until the first such click. It
     * uses the same names as the adjacency tables, so it can be passed to getNeighbours.
     */
    /**
     * Target of the next move; it must be set before the bead is clicked. The clicked bead is
     * always the source position and this field is the destination.
     */
    /**
     * Only oppsitionoldpos3 starts as an empty string. The other position strings here, and the
     * useroldpos fields, stay null until they are assigned.
     */
    private String oppositionnewpos, usernewpos,oppsitionoldpos3 = "";
    /**
     * Slots useroldpos1 to useroldpos9 store the position of the 1st to 9th placement. A tenth
     * placement matches no slot and is not recorded.
     */
    /**
     * useroldpos1 to useroldpos9 hold the squares of the first to ninth placed beads, in placement
     * order. usernewpos is reset to an empty string at the start of each user turn.
     */
    private String useroldpos1, useroldpos2, useroldpos3, useroldpos4, useroldpos5, useroldpos6, useroldpos7, useroldpos8, useroldpos9;
    private TextView player1Text, player2Text;
    /**
     * questionN stands for position "pN" in questionsClicks. The number in the field name is the
     * only link between a view and its position, so renumbering a field changes which position it
     * sets.
     */
    /**
     * The view's number always matches the position: gotiN is used only with "pN" and postakenN.
     */
    /**
     * questionN marks board position N as selectable. Positions run from 1 to 24, matching
     * postakenN.
     */
    /**
     * The user's nine pieces. Slot 9 is the first to be used up, and slot 1 is the last.
     */
    /**
     * The opposition's nine pieces, used up in the same order from slot 9 down to slot 1.
     */
    /**
     * gotiN is the view for position "pN", with N from 1 to 24.
     */
    //ImageView fields
    /**
     * One view per board point: gotiN shows the goat on point "pN". It is made visible and given
     * its sprite when a goat is placed there.
     */
    /**
     * One view per board point, named by point number (goti10 is point p10). A point shows a piece
     * only while its view is VISIBLE.
     */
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

    /**
     * Holds position names from "p1" to "p24" for the user's goats. getAllgoatsMovementPositions
     * reads it with case-sensitive contains, so stored names must match that exact form.
     */
    /**
     * Entries are position names "p1" to "p24". ArrayList.remove(Object) drops only the first
     * match. A position listed twice would still count as the opposition's after its bead is
     * removed, so keep one entry per position.
     */
    /**
     * Each side's goats, stored as position names such as "p1". Of the methods here, only
     * flyMovement changes these lists.
     */
    /**
     * Position keys the user holds, in placement order. Mill detection only tests membership, so
     * the order does not matter to it.
     */
    /**
     * Positions are stored as strings "p1" to "p24". Membership in these two lists is the only
     * board state the rule chain reads.
     */
    /**
     * Holds the point keys of the user's beads in the same "pN" form. Only membership is read
     * here, never order.
     */
    /**
     * Points held by the user, as labels "p1" to "p24". They are matched with ArrayList.contains,
     * which compares with String.equals, so a label must match exactly: "p1" never matches "p10",
     * and a label spelled any other way is never found. This list must be non-null before the move
     * checks run, because every user guard reads it.
     */
    /**
     * Points held by the opposing side, in the same "pN" label form. The branches below move beads
     * of this side. It must be non-null, since every branch reads it first.
     */
    /**
     * Both lists hold point names such as "p9". They must be non-null before either check method
     * runs, because the first condition calls contains on each. If both are empty, no branch
     * matches and the bot falls through to the random move.
     */
    /**
     * Positions held by each side, stored as names "p1" through "p24".
     */
    /**
     * Positions the user holds, stored exactly as "p1" to "p24". Every check compares against
     * these lowercase literals, so any other form will not match.
     */
    /**
     * Positions the bot holds, in the same "pN" form. A position should appear in at most one of
     * the two lists.
     */
    /**
     * Points held by each side, as strings "p1", "p2" and so on. A point counts as free only when
     * it is in neither list, so every placement must add its name to exactly one of them.
     */
    /**
     * Point names ("p1" to "p24") held by the bot. The line checks match these exact strings, so a
     * different spelling would never complete a line.
     */
    /**
     * Each list holds point names such as "p13". Both must be non-null before killBotMillsBead
     * runs, because every rule calls contains on both.
     */
    /**
     * Points are stored as "p" followed by a number, matching the names inside the map keys.
     */
    /**
     * Holds names spelled exactly "p1" to "p24". contains() uses equals, so "p1" never matches
     * "p10" or "p12". Must be non-null when killUserMillsBead runs.
     */
    /**
     * Position names held by the bot. getAllBotMovementPositions reads only this list, not the
     * postaken flags.
     */
    /**
     * Position names of the user's beads. killRandomGoat draws from this list, so it must not be
     * empty when that method runs.
     */
    /**
     * Point names such as "p10", one entry per piece the side has on the board.
     */
    /**
     * Position names such as "p7", one list per side. A finished move removes the source name and
     * appends the destination name.
     */
    protected ArrayList<String> oppositionBeadslist, userBeadslist;
    /**
     * Keys are three-position line names such as "p1p2p3". The listeners below look up 16 such
     * keys, and every position appears in exactly two of them. Each looked-up value is unboxed, so
     * all 16 keys must be present with non-null values. Otherwise a kill click throws
     * NullPointerException.
     */
    /**
     * Same keys and meaning as killingconditions. It is filled in initKillingConditions but not
     * read by the code here.
     */
    /**
     * Line key to flag. True means the line is not counted as a user mill; false means it is
     * counted in millscountUser. Every key read by checkUserKillingConditions must be present,
     * because get() on a missing key returns null and unboxing it in the if throws a
     * NullPointerException.
     */
    // mill state per line key (e.g. "p1p2p3")
    /**
     * Per line key: true while the line may still score, false once it has been counted. Every key
     * read below must be present, because unboxing a missing entry throws NullPointerException.
     */
    /**
     * Keys are three point names joined with no separator, such as "p2p5p8". Every key read in
     * killBotMillsBead must be present with a non-null value. The rules join their tests with the
     * non-short-circuit &, so each get runs even when the contains tests are false. A missing key
     * yields null, and unboxing that null throws a NullPointerException.
     */
    /**
     * Keys are three point names run together, such as "p4p5p6". Every key looked up here must be
     * present with a non-null value. The ! operator unboxes the result of get, so a missing entry
     * throws NullPointerException.
     */
    /**
     * This map uses the same key format as killingconditions and must also hold every key looked
     * up. A true entry here makes the branch for that triple be skipped.
     */
    /**
     * Must be assigned before killUserMillsBead runs, and every key read there must be present.
     * The conditions use &, so each get() is unboxed even when the bead checks before it are
     * false. One missing key therefore throws NullPointerException as soon as its branch is
     * evaluated.
     */
    /**
     * Every line that passes through a position must have an entry here. killRandomGoat unboxes
     * both lookups, so a missing key throws NullPointerException instead of reading as false.
     */
    protected Map<String, Boolean> killingconditions, killingconditionsOpp;
    private Map<String, String> oppositionBeadPositions;

    /**
     * The click handlers compare this with 9. Below 9 a click places a goat; at 9 or above it
     * selects a move target.
     */
    /**
     * userGoatCount must be above 8 (9 or more) before any bead can be moved. When
     * killedgoatscountmine is exactly 6, a move skips the getNeighbours test; at 5 or 7 it
     * does not.
     */
    /**
     * A count of n lights killed slot n. Both counters start at zero and are never reset or
     * decremented here.
     */
    /**
     * Counts opposition placements and is read only after it has been incremented; see
     * removeOppositionGoatFromStack.
     */
    /**
     * killedgoatscount greys the opposition stack and killedgoatscountmine greys the user stack in
     * showMensAfterPlacing.
     */
    /**
     * Counts user placements. It is read before it is incremented when greying the stack, and a
     * value above 8 switches turnonQuestions to the moving phase.
     */
    /**
     * Number of placements made so far. It is raised before the mill check, so it already counts
     * the bead just placed, and it also picks which useroldpos slot records that bead.
     */
    /**
     * Number of user mills currently standing. It rises by one when a line's flag goes from true
     * to false and falls by one when it goes back, so it cannot drop below zero.
     */
    /**
     * userGoatCount counts user placements and is only ever raised in this class. The level-2
     * switch waits until both it and oppositionGoatCount exceed 8.
     */
    /**
     * Starts at 0; botPlayerLogic compares it with 9 to choose which bot routine runs.
     */
    /**
     * Bot goats placed so far. It is raised once per placement, and from 3 upward each placement
     * runs the bot's kill check.
     */
    /**
     * Goats the bot has placed so far. This is counted even when the view stays hidden after a
     * network error.
     */
    /**
     * Net number of completed opposition lines. It rises when a line becomes complete and falls
     * when a counted line is broken again.
     */
    /**
     * Starts at 0. While it is below 9, killBotMillsBead uses the first rule table, which consults
     * killingconditions. From 9 upward it uses the second table, which does not.
     */
    /**
     * Starts at 0. Below 9, killUserMillsBead matches pairs of user beads; at 9 or more it matches
     * triples.
     */
    /**
     * Milliseconds before outerRightAnimation commits a move. For this whole interval the postaken
     * flags and both bead lists still show the old position.
     */
    /**
     * Delay in milliseconds before a move is committed. With 1000 the views swap one second after
     * the slide starts, whether or not the slide has finished.
     */
    /**
     * Delay in milliseconds before a move is applied to the board. Until it runs, the occupancy
     * flags and bead lists still show the old position.
     */
    /**
     * The counts start at zero for a new game, and duration starts at 1000.
     */
    protected int oppositionGoatCount = 0, checkedPositions = 0, botMoveablePositions = 0, millscountUser = 0,
            killedgoatscount = 0, killedgoatscountmine = 0, millscount = 0, duration = 1000, userGoatCount = 0;
    private long outerValue = 220L, middleValue = 130L, innerValue = 100L;

    /**
     * isgoatEnabled and killgoat together set what a bead click does. With isgoatEnabled false,
     * every click is ignored. With isgoatEnabled true and killgoat false, the click is a move;
     * with both true, it is a kill. A successful move clears isgoatEnabled, and a successful
     * removal clears both. A refused move or kill leaves both as they were, so the user can click
     * another bead. postakenN is set to false when the opposition's bead on position N is removed.
     */
    /**
     * postakenN is true while board position N is occupied. Index N ties it to questionN and to
     * the label "pN". These are boxed Booleans, so a null value would throw when it is negated in
     * the checks.
     */
    /**
     * Each postakenN flag pairs with gotiN and is true while that view is VISIBLE. Every helper
     * here changes the flag and the visibility together, and any new path has to keep them in
     * step. isOppositionGoati selects which side's image, bead list and killing check the helpers
     * use.
     */
    /**
     * Each postakenN is set true when position N is filled by questionClickedN and is never
     * cleared in this code.
     */
    /**
     * One flag per square, set when the user's bead lands there. Nothing in this class clears
     * them.
     */
    /**
     * These boxed flags start false and are negated below, which unboxes them. Assigning null to
     * one would make those checks throw NullPointerException. The rules below read false as the
     * point being free.
     */
    /**
     * One occupancy flag per point: postakenN goes with point "pN", and the checks treat false as
     * free to move into. These are boxed Booleans that the conditions unbox with !, so each one
     * must stay non-null. A null flag throws NullPointerException at the first condition that
     * reads it, and because & does not short-circuit, that includes conditions that would have
     * failed anyway.
     */
    /**
     * A flag being true means the bot will not move a goat onto that point. Only these twelve
     * points are ever used as targets in the checks below, so a new target point needs its own
     * flag. The flags are boxed Boolean and are unboxed by the ! tests, so setting one to null
     * makes the check throw instead of reading as false.
     */
    /**
     * One flag per board position, p1 through p24, read by checkifBotBlocked to skip positions
     * that are taken.
     */
    /**
     * These are boxed Booleans, and the checks below apply ! and & to them, which unboxes them.
     * Setting any of them to null makes the first check that reads it throw a
     * NullPointerException.
     */
    /**
     * postakenN turns true once a goat is placed on point pN. istimeStampgreater picks which goat
     * sprite the bot uses, and isNetworkError suppresses making the placed goat visible.
     */
    /**
     * The checks below compare these with == false, which unboxes them, so none of the flags may
     * ever be set to null. Declaration order has no effect.
     */
    /**
     * One occupancy flag per position. They are boxed Booleans, and getFreeNeighbours
     * negates them, so none may ever be set to null. isOppositionGoati decides which bead list a
     * finished move updates.
     */
    /**
     * postakenN is true while point pN holds a piece. Each committed move clears the source flag
     * and sets the destination flag.
     */
    /**
     * One flag per position, set true while a bead sits there. A move clears the source flag and
     * sets the destination flag in the same callback.
     */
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
     * A boxed Boolean that starts false. The click handlers shown only ever set it to true.
     */
    /**
     * This flag picks the sprite sets. True gives the user goti and the opponent goti2, and false
     * swaps them. Every image choice in this class branches on it, so it must be fixed before
     * showUserPlacingGoats runs.
     */
    /**
     * isLevel2 adds one step to each kill: the matching placing goat of the losing side is greyed
     * out.
     */
    /**
     * Chooses which of the two piece images belongs to the user. Every image choice in this class
     * branches on it.
     */
    /**
     * When true, turnonQuestions schedules nothing.
     */
    /**
     * Set true whenever a new user mill is formed. checkUserKillingConditions never sets it back
     * to false; the bead-removal handlers do, once the user has taken a bead.
     */
    /**
     * Set just before the win screen opens, so onResume can tell the user is returning from it.
     */
    /**
     * Read when a delayed move commits, not when it starts. Changing it within those 1000 ms sends
     * the move to the other side's list.
     */
    /**
     * Same rule as above: every boxed flag starts at a concrete false or true.
     */
    protected Boolean isOppositionGoati = false, istimeStampgreater = false, isRejected = false, isMute = false,
            isGameBuddy = false, isWinner = false, isMatchFound = false, isNetworkError = false, isgoatEnabled = false,
            killgoat = false, isgoatKilled = false, isHybrid = false, isBotPlaying = true, isOppLeft = false,
            isLevel2 = false, isUserTurn = false, isWinnigActivity = false;


    /**
     * This holds the Timer of the latest delayed step (a turn, a bot move or removal, a game's end).
     * Each new one cancels the one before.
     */
    Timer botTimer;


    /**
     * Boxed like the flags above, and it starts true.
     */
    private Boolean isGameStart3 = true;

    private Boolean issound = false, isvibrate = false, isnotify = false, issoundPoolLoaded = false;
    /**
     * Twelve animations, one for each of outer, middle and inner and each of four directions.
     * moveGoatFromOldToNewPosition dispatches to methods of the same names.
     */
    private Animation middleUpAnimation, middleRightAnimation, middleLeftAnimation, middleDownAnimation, innerUpAnimation, innerRightAnimation, innerLeftAnimation, innerDownAnimation, outerUpAnimation, outerRightAnimation, outerLeftAnimation, outerDownAnimation;

    /**
     * playerOneName is replaced in onCreate by the "player1" intent extra. playerTwoName keeps
     * "Alpha" unless it is set elsewhere.
     */
    protected String playerOneName = "", playerTwoName ="Alpha";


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



        // getStringExtra returns null when the "player1" extra is absent, and that null replaces
        // the empty default.
        playerOneName = getIntent().getStringExtra("player1");
        player1Text.setText(playerTwoName);
        player2Text.setText(playerOneName);

        firstTurn();
        // Every view field is looked up above before any of these calls, so the helpers below can
        // rely on those fields being set.
        selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bg));
        secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibg));
        goticolor.setImageResource(R.mipmap.goti2);
        goticolorai.setImageResource(R.mipmap.goti);
        checkScreenSize();
        questionsClicks();
        setgoatsclicklisteners();
        showUserPlacingGoats();

        initKillingConditions();
        initializeAnimations();
    }

    // While fewer than 9 goats are placed, a click places a goat there;
    // afterwards it picks the position a goat is moved to.
    protected void questionsClicks() {
        // All 24 handlers follow this same shape. Only the view, the questionClickedN call and the
        // "pN" string differ, and those three must carry the same N.
        question1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is read when the click happens, not when the listener is set. So the
                // same view places goats while the count is 0 to 8 and picks a move target once it
                // reaches 9.
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked1();
                } else {
                    // This branch moves nothing itself. It records "p1" in usernewpos, disables
                    // the question marks and sets isgoatEnabled.
                    usernewpos = "p1";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked2();
                } else {
                    usernewpos = "p2";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked3();
                } else {
                    usernewpos = "p3";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked4();
                } else {
                    usernewpos = "p4";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked5();
                } else {
                    usernewpos = "p5";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked6();
                } else {
                    usernewpos = "p6";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked7();
                } else {
                    usernewpos = "p7";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked8();
                } else {
                    usernewpos = "p8";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked9();
                } else {
                    usernewpos = "p9";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked10();
                } else {
                    usernewpos = "p10";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked11();
                } else {
                    usernewpos = "p11";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked12();
                } else {
                    usernewpos = "p12";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked13();
                } else {
                    usernewpos = "p13";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked14();
                } else {
                    usernewpos = "p14";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked15();
                } else {
                    usernewpos = "p15";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked16();
                } else {
                    usernewpos = "p16";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked17();
                } else {
                    usernewpos = "p17";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });


        // p19 is wired before p18. Each listener is set on its own view, so the order of these
        // blocks has no effect.
        question19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked19();
                } else {
                    usernewpos = "p19";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }

            }
        });

        question18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked18();
                } else {
                    usernewpos = "p18";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;

                }

            }
        });

        question20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked20();
                } else {
                    usernewpos = "p20";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }

            }
        });

        question21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked21();
                } else {
                    usernewpos = "p21";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;

                }

            }
        });

        question22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked22();
                } else {
                    usernewpos = "p22";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;

                }

            }
        });

        question23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked23();
                } else {
                    usernewpos = "p23";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;

                }

            }
        });

        question24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked24();
                } else {
                    usernewpos = "p24";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }

            }
        });


    }

    // Board positions adjacent to the given position.
    private ArrayList<String> getNeighbours(String oldpos) {
        // Every link is listed from both ends: p1 names p10 and p10 names p1. That makes 32 links
        // over 24 points, with degrees summing to 64. The same table is repeated in
        // getAllgoatsMovementPositions. An edit here must be made in both directions and in both
        // tables, or a goat could move one way but not back.
        ArrayList<String> newLis = new ArrayList<>();
        // Names are compared ignoring case, so "P7" finds the p7 entry. Occupancy is not checked:
        // neighbours are returned whether or not something stands on them.
        if (oldpos.equalsIgnoreCase("p1")) {
            newLis.add("p2");
            newLis.add("p10");
        } else if (oldpos.equalsIgnoreCase("p2")) {
            newLis.add("p1");
            newLis.add("p3");
            newLis.add("p5");
        } else if (oldpos.equalsIgnoreCase("p3")) {
            newLis.add("p2");
            newLis.add("p13");
        } else if (oldpos.equalsIgnoreCase("p4")) {
            newLis.add("p11");
            newLis.add("p5");
        } else if (oldpos.equalsIgnoreCase("p5")) {
            newLis.add("p2");
            newLis.add("p4");
            newLis.add("p6");
            newLis.add("p8");
        } else if (oldpos.equalsIgnoreCase("p6")) {
            newLis.add("p5");
            newLis.add("p14");
        } else if (oldpos.equalsIgnoreCase("p7")) {
            newLis.add("p12");
            newLis.add("p8");
        } else if (oldpos.equalsIgnoreCase("p8")) {
            newLis.add("p5");
            newLis.add("p7");
            newLis.add("p9");
        } else if (oldpos.equalsIgnoreCase("p9")) {
            newLis.add("p8");
            newLis.add("p15");
        } else if (oldpos.equalsIgnoreCase("p10")) {
            newLis.add("p1");
            newLis.add("p11");
            newLis.add("p22");
        } else if (oldpos.equalsIgnoreCase("p11")) {
            newLis.add("p10");
            newLis.add("p12");
            newLis.add("p4");
            newLis.add("p19");
        } else if (oldpos.equalsIgnoreCase("p12")) {
            newLis.add("p7");
            newLis.add("p11");
            newLis.add("p16");
        } else if (oldpos.equalsIgnoreCase("p13")) {
            newLis.add("p14");
            newLis.add("p3");
            newLis.add("p24");
        } else if (oldpos.equalsIgnoreCase("p14")) {
            newLis.add("p6");
            newLis.add("p13");
            newLis.add("p15");
            newLis.add("p21");
        } else if (oldpos.equalsIgnoreCase("p15")) {
            newLis.add("p9");
            newLis.add("p14");
            newLis.add("p18");
        } else if (oldpos.equalsIgnoreCase("p16")) {
            newLis.add("p12");
            newLis.add("p17");
        } else if (oldpos.equalsIgnoreCase("p17")) {
            newLis.add("p16");
            newLis.add("p18");
            newLis.add("p20");

        } else if (oldpos.equalsIgnoreCase("p18")) {
            newLis.add("p15");
            newLis.add("p17");
        } else if (oldpos.equalsIgnoreCase("p19")) {
            newLis.add("p11");
            newLis.add("p20");

        } else if (oldpos.equalsIgnoreCase("p20")) {
            newLis.add("p19");
            newLis.add("p17");
            newLis.add("p21");
            newLis.add("p23");
        } else if (oldpos.equalsIgnoreCase("p21")) {
            newLis.add("p14");
            newLis.add("p20");

        } else if (oldpos.equalsIgnoreCase("p22")) {
            newLis.add("p10");
            newLis.add("p23");
        } else if (oldpos.equalsIgnoreCase("p23")) {
            newLis.add("p22");
            newLis.add("p20");
            newLis.add("p24");
        } else if (oldpos.equalsIgnoreCase("p24")) {
            newLis.add("p23");
            newLis.add("p13");
        }

        // An unrecognised name falls through every branch and returns an empty list. A null oldpos
        // throws NullPointerException at the first comparison. A new list is built on each call,
        // so the caller may change it freely.
        return newLis;
    }

    // Positions adjacent to every position the user's goats occupy.
    private ArrayList<String> getAllgoatsMovementPositions() {
        // The result is a plain concatenation, not a set. Goats on p1 and p3 both add "p2", so
        // "p2" appears twice. It also names squares the user's own goats hold: with goats on p1
        // and p2, each adds the other. A caller that needs distinct or free targets has to filter
        // this list itself.
        ArrayList<String> newLis = new ArrayList<>();
        // Matching here uses exact-case contains, while getNeighbours ignores case, so a
        // stored "P1" adds nothing here. Output order follows the fixed p1 to p24 scan, not the
        // order of userBeadslist. A position stored twice still adds its neighbours only once,
        // since contains is a yes/no test.
        if (userBeadslist.contains("p1")) {
            newLis.add("p2");
            newLis.add("p10");
        }
        if (userBeadslist.contains("p2")) {
            newLis.add("p1");
            newLis.add("p3");
            newLis.add("p5");
        }
        if (userBeadslist.contains("p3")) {
            newLis.add("p2");
            newLis.add("p13");
        }
        if (userBeadslist.contains("p4")) {
            newLis.add("p11");
            newLis.add("p5");
        }
        if (userBeadslist.contains("p5")) {
            newLis.add("p2");
            newLis.add("p4");
            newLis.add("p6");
            newLis.add("p8");
        }
        if (userBeadslist.contains("p6")) {
            newLis.add("p5");
            newLis.add("p14");
        }
        if (userBeadslist.contains("p7")) {
            newLis.add("p12");
            newLis.add("p8");
        }
        if (userBeadslist.contains("p8")) {
            newLis.add("p5");
            newLis.add("p7");
            newLis.add("p9");
        }
        if (userBeadslist.contains("p9")) {
            newLis.add("p8");
            newLis.add("p15");
        }
        if (userBeadslist.contains("p10")) {
            newLis.add("p1");
            newLis.add("p11");
            newLis.add("p22");
        }
        if (userBeadslist.contains("p11")) {
            newLis.add("p10");
            newLis.add("p12");
            newLis.add("p4");
            newLis.add("p19");
        }
        if (userBeadslist.contains("p12")) {
            newLis.add("p7");
            newLis.add("p11");
            newLis.add("p16");
        }
        if (userBeadslist.contains("p13")) {
            newLis.add("p14");
            newLis.add("p3");
            newLis.add("p24");
        }
        if (userBeadslist.contains("p14")) {
            newLis.add("p6");
            newLis.add("p13");
            newLis.add("p15");
            newLis.add("p21");
        }
        if (userBeadslist.contains("p15")) {
            newLis.add("p9");
            newLis.add("p14");
            newLis.add("p18");
        }
        if (userBeadslist.contains("p16")) {
            newLis.add("p12");
            newLis.add("p17");
        }
        if (userBeadslist.contains("p17")) {
            newLis.add("p16");
            newLis.add("p18");
            newLis.add("p20");

        }
        if (userBeadslist.contains("p18")) {
            newLis.add("p15");
            newLis.add("p17");
        }
        if (userBeadslist.contains("p19")) {
            newLis.add("p11");
            newLis.add("p20");
        }

        if (userBeadslist.contains("p20")) {
            newLis.add("p19");
            newLis.add("p17");
            newLis.add("p21");
            newLis.add("p23");
        }
        if (userBeadslist.contains("p21")) {
            newLis.add("p14");
            newLis.add("p20");

        }
        if (userBeadslist.contains("p22")) {
            newLis.add("p10");
            newLis.add("p23");
        }
        if (userBeadslist.contains("p23")) {
            newLis.add("p22");
            newLis.add("p20");
            newLis.add("p24");
        }
        if (userBeadslist.contains("p24")) {
            newLis.add("p23");
            newLis.add("p13");
        }
        // An empty userBeadslist gives an empty list, and a null one throws at the first contains
        // call.
        return newLis;

    }

    /**
     * Board screen with 24 positions named "p1" to "p24". The views goti1 to goti24 show those
     * positions, matched by number. A click on a view either moves the user's bead away from that
     * position or removes the opposition's bead from it.
     */

    // Click listeners of the goat views: a click either moves one of the user's goats
    // to the chosen position or removes an opposition bead when a kill is allowed.
    protected void setgoatsclicklisteners(){
        goti1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Move mode. A click on a position the user does not hold, or while userGoatCount
                // is 8 or less, does nothing and shows no message.
                if(isgoatEnabled & !killgoat){
                    // Example: with userGoatCount at 8 this is false and the click is ignored;
                    // from 9 on, moves are checked.
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p1") & isgoatcountgreaterthan8)
                    {
                        //check availability of position
                        ArrayList<String> possiblepositions = getNeighbours("p1");
                        // getNeighbours runs before the || test, so it is called on every
                        // move attempt, even when killedgoatscountmine is 6. Example: with
                        // usernewpos "p10", the move passes only if the returned list contains
                        // "p10", unless killedgoatscountmine is exactly 6.
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6)
                        {
                            // Cleared before the move, so later bead clicks are ignored until
                            // isgoatEnabled is set to true again.
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p1",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();

                    }
                }else if(isgoatEnabled & killgoat){
                    // Kill mode. Direct removal needs p1 to be the opposition's and both lines
                    // through p1, p1p10p22 and p1p2p3, to map to true. Java's & evaluates every
                    // operand, so both map lookups run even when p1 is not in oppositionBeadslist,
                    // and a missing key throws anyway.
                    if(oppositionBeadslist.contains("p1") & killingconditionsOpp.get("p1p10p22") &
                            killingconditionsOpp.get("p1p2p3")){
                        // Both flags drop before the bead is removed, so a second click is ignored
                        // until isgoatEnabled is set again.
                        isgoatEnabled = false;
                        killgoat = false;
                        goti1.setVisibility(View.GONE);
                        postaken1=false;
                        // Called exactly once per removed bead, on both removal paths.
                        addkilledgoatinStack();
                        // Taken out of the list last; contains("p1") stays true until this line.
                        oppositionBeadslist.remove("p1");
                    }
                    else{
                        // Fallback when either line is false: removal still happens if
                        // canUserKillBead() returns true and p1 is the opposition's. With &,
                        // canUserKillBead() is called even when p1 is not in oppositionBeadslist.
                        if(canUserKillBead() & oppositionBeadslist.contains("p1")){
                            isgoatEnabled = false;
                            killgoat = false;
                            goti1.setVisibility(View.GONE);
                            postaken1=false;
                            addkilledgoatinStack();
                            oppositionBeadslist.remove("p1");

                        }else{
                            // Kill mode stays on after this refusal, so the user has to click
                            // another bead.
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        goti2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p2") & isgoatcountgreaterthan8){
                        ArrayList<String> possiblepositions = getNeighbours("p2");
                        // Same move rule as p1: a killedgoatscountmine of exactly 6 accepts any
                        // usernewpos.
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p2",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p2 lies on p2p5p8 and p1p2p3. p1p2p3 is shared with p1 and p3, so that one
                    // map value gates direct removal on all three positions.
                    if(oppositionBeadslist.contains("p2") & killingconditionsOpp.get("p2p5p8") &
                            killingconditionsOpp.get("p1p2p3")){
                        isgoatEnabled = false;
                        killgoat = false;
                        goti2.setVisibility(View.GONE);
                        postaken2 = false;
                        addkilledgoatinStack();
                        oppositionBeadslist.remove("p2");
                    }
                    else{
                        // Fallback as for p1; canUserKillBead() is evaluated whether or not p2
                        // belongs to the opposition.
                        if(canUserKillBead() & oppositionBeadslist.contains("p2")){
                            isgoatEnabled = false;
                            killgoat = false;
                            goti2.setVisibility(View.GONE);
                            postaken2 = false;
                            addkilledgoatinStack();
                            oppositionBeadslist.remove("p2");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        goti3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p3") & isgoatcountgreaterthan8){
                        ArrayList<String> possiblepositions = getNeighbours("p3");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p3",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p3 lies on p3p13p24 and p1p2p3; both must be true for direct removal.
                    if(oppositionBeadslist.contains("p3") & killingconditionsOpp.get("p3p13p24") &
                            killingconditionsOpp.get("p1p2p3")){
                        isgoatEnabled = false;
                        killgoat = false;
                        goti3.setVisibility(View.GONE);
                        postaken3= false;
                        addkilledgoatinStack();
                        oppositionBeadslist.remove("p3");
                    }
                    else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p3")){
                            isgoatEnabled = false;
                            killgoat = false;
                            goti3.setVisibility(View.GONE);
                            postaken3= false;
                            addkilledgoatinStack();
                            oppositionBeadslist.remove("p3");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p4
        goti4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p4") & isgoatcountgreaterthan8){

                        //check availability of position
                        ArrayList<String> possiblepositions = getNeighbours("p4");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p4",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p4 lies on p4p5p6 and p4p11p19. p4p5p6 also gates p5 and p6, and p4p11p19
                    // also gates p11 and p19.
                    if(oppositionBeadslist.contains("p4") & killingconditionsOpp.get("p4p5p6") &
                            killingconditionsOpp.get("p4p11p19")){
                        isgoatEnabled = false;
                        killgoat = false;
                        goti4.setVisibility(View.GONE);
                        postaken4= false;
                        addkilledgoatinStack();
                        oppositionBeadslist.remove("p4");
                    }
                    else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p4")){
                            isgoatEnabled = false;
                            killgoat = false;
                            goti4.setVisibility(View.GONE);
                            postaken4= false;
                            addkilledgoatinStack();
                            oppositionBeadslist.remove("p4");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p5
        goti5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p5") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = getNeighbours("p5");
                        // An exactly-6 killedgoatscountmine lets p5 move to any usernewpos,
                        // including one not in possiblepositions.
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p5",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p5 lies on p4p5p6 and p2p5p8. Example: with p4p5p6 true and p2p5p8 false,
                    // removing p5 depends on canUserKillBead().
                    if(oppositionBeadslist.contains("p5") & killingconditionsOpp.get("p4p5p6") &
                            killingconditionsOpp.get("p2p5p8")){
                        isgoatEnabled = false;
                        killgoat = false;
                        addkilledgoatinStack();
                        goti5.setVisibility(View.GONE);
                        postaken5=false;
                        oppositionBeadslist.remove("p5");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p5")){
                            isgoatEnabled = false;
                            killgoat = false;
                            addkilledgoatinStack();
                            goti5.setVisibility(View.GONE);
                            postaken5=false;
                            oppositionBeadslist.remove("p5");
                        }else{
                            // Neither path applied; kill mode stays on and nothing is removed.
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p6
        goti6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p6") & isgoatcountgreaterthan8) {
                        //check availability of position
                        ArrayList<String> possiblepositions = getNeighbours("p6");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p6",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p6 lies on p4p5p6 and p6p14p21.
                    if(oppositionBeadslist.contains("p6") & killingconditionsOpp.get("p4p5p6") &
                            killingconditionsOpp.get("p6p14p21")){
                        isgoatEnabled = false;
                        killgoat = false;
                        addkilledgoatinStack();
                        goti6.setVisibility(View.GONE);
                        postaken6=false;
                        oppositionBeadslist.remove("p6");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p6")){
                            isgoatEnabled = false;
                            killgoat = false;
                            addkilledgoatinStack();
                            goti6.setVisibility(View.GONE);
                            postaken6=false;
                            oppositionBeadslist.remove("p6");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p7
        goti7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p7") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = getNeighbours("p7");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p7",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p7 lies on p7p8p9 and p7p12p16. p7p12p16 also gates p12 and p16.
                    if(oppositionBeadslist.contains("p7") & killingconditionsOpp.get("p7p8p9") &
                            killingconditionsOpp.get("p7p12p16")){
                        isgoatEnabled = false;
                        killgoat = false;
                        addkilledgoatinStack();
                        goti7.setVisibility(View.GONE);
                        postaken7=false;
                        oppositionBeadslist.remove("p7");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p7")){
                            isgoatEnabled = false;
                            killgoat = false;
                            addkilledgoatinStack();
                            goti7.setVisibility(View.GONE);
                            postaken7=false;
                            oppositionBeadslist.remove("p7");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p8
        goti8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p8") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = getNeighbours("p8");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p8",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p8 lies on p7p8p9 and p2p5p8.
                    if(oppositionBeadslist.contains("p8") & killingconditionsOpp.get("p7p8p9") &
                            killingconditionsOpp.get("p2p5p8")){
                        isgoatEnabled = false;
                        killgoat = false;
                        addkilledgoatinStack();
                        goti8.setVisibility(View.GONE);
                        postaken8=false;
                        oppositionBeadslist.remove("p8");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p8")){
                            isgoatEnabled = false;
                            killgoat = false;
                            addkilledgoatinStack();
                            goti8.setVisibility(View.GONE);
                            postaken8=false;
                            oppositionBeadslist.remove("p8");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p9
        goti9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p9") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = getNeighbours("p9");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p9",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p9 lies on p7p8p9 and p9p15p18. p9p15p18 also gates p15 and p18.
                    if(oppositionBeadslist.contains("p9") & killingconditionsOpp.get("p7p8p9") &
                            killingconditionsOpp.get("p9p15p18")){
                        isgoatEnabled = false;
                        killgoat = false;
                        addkilledgoatinStack();
                        goti9.setVisibility(View.GONE);
                        postaken9=false;
                        oppositionBeadslist.remove("p9");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p9")){
                            isgoatEnabled = false;
                            killgoat = false;
                            addkilledgoatinStack();
                            goti9.setVisibility(View.GONE);
                            postaken9=false;
                            oppositionBeadslist.remove("p9");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p10
        goti10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p10") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = getNeighbours("p10");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p10",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p10 lies on p10p11p12 and p1p10p22. p1p10p22 also gates p1 and p22.
                    if(oppositionBeadslist.contains("p10") & killingconditionsOpp.get("p10p11p12") &
                            killingconditionsOpp.get("p1p10p22")){
                        isgoatEnabled = false;
                        killgoat = false;
                        addkilledgoatinStack();
                        goti10.setVisibility(View.GONE);
                        postaken10=false;
                        oppositionBeadslist.remove("p10");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p10")){
                            isgoatEnabled = false;
                            killgoat = false;
                            addkilledgoatinStack();
                            goti10.setVisibility(View.GONE);
                            postaken10=false;
                            oppositionBeadslist.remove("p10");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p11
        goti11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p11") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = getNeighbours("p11");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p11",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p11 lies on p10p11p12 and p4p11p19.
                    if(oppositionBeadslist.contains("p11") & killingconditionsOpp.get("p10p11p12") &
                            killingconditionsOpp.get("p4p11p19")){
                        isgoatEnabled = false;
                        killgoat = false;
                        goti11.setVisibility(View.GONE);
                        postaken11=false;
                        addkilledgoatinStack();
                        oppositionBeadslist.remove("p11");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p11")){
                            isgoatEnabled = false;
                            killgoat = false;
                            goti11.setVisibility(View.GONE);
                            postaken11=false;
                            addkilledgoatinStack();
                            oppositionBeadslist.remove("p11");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p12
        goti12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p12") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = getNeighbours("p12");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p12",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p12 lies on p10p11p12 and p7p12p16.
                    if(oppositionBeadslist.contains("p12") & killingconditionsOpp.get("p10p11p12") &
                            killingconditionsOpp.get("p7p12p16")){
                        isgoatEnabled = false;
                        killgoat = false;
                        addkilledgoatinStack();
                        goti12.setVisibility(View.GONE);
                        postaken12=false;
                        oppositionBeadslist.remove("p12");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p12")){
                            isgoatEnabled = false;
                            killgoat = false;
                            addkilledgoatinStack();
                            goti12.setVisibility(View.GONE);
                            postaken12=false;
                            oppositionBeadslist.remove("p12");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }
        });
        //p13
        goti13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p13") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = getNeighbours("p13");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p13",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p13 lies on p3p13p24 and p13p14p15. p13p14p15 also gates p14 and p15.
                    if(oppositionBeadslist.contains("p13") & killingconditionsOpp.get("p3p13p24") &
                            killingconditionsOpp.get("p13p14p15")){
                        isgoatEnabled = false;
                        killgoat = false;
                        goti13.setVisibility(View.GONE);
                        postaken13=false;
                        addkilledgoatinStack();
                        oppositionBeadslist.remove("p13");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p13")){
                            isgoatEnabled = false;
                            killgoat = false;
                            goti13.setVisibility(View.GONE);
                            postaken13=false;
                            addkilledgoatinStack();
                            oppositionBeadslist.remove("p13");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p14
        goti14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p14") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = getNeighbours("p14");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p14",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p14 lies on p6p14p21 and p13p14p15. p6p14p21 also gates p6 and p21.
                    if(oppositionBeadslist.contains("p14") & killingconditionsOpp.get("p6p14p21") &
                            killingconditionsOpp.get("p13p14p15")){
                        isgoatEnabled = false;
                        killgoat = false;
                        goti14.setVisibility(View.GONE);
                        postaken14=false;
                        addkilledgoatinStack();
                        oppositionBeadslist.remove("p14");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p14")){
                            isgoatEnabled = false;
                            killgoat = false;
                            goti14.setVisibility(View.GONE);
                            postaken14=false;
                            addkilledgoatinStack();
                            oppositionBeadslist.remove("p14");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p15
        goti15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p15") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = getNeighbours("p15");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p15",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p15 lies on p9p15p18 and p13p14p15.
                    if(oppositionBeadslist.contains("p15") & killingconditionsOpp.get("p9p15p18") &
                            killingconditionsOpp.get("p13p14p15")){
                        isgoatEnabled = false;
                        killgoat = false;
                        addkilledgoatinStack();
                        goti15.setVisibility(View.GONE);
                        postaken15=false;
                        oppositionBeadslist.remove("p15");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p15")){
                            isgoatEnabled = false;
                            killgoat = false;
                            addkilledgoatinStack();
                            goti15.setVisibility(View.GONE);
                            postaken15=false;
                            oppositionBeadslist.remove("p15");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p16
        goti16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p16") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = getNeighbours("p16");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p16",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p16 lies on p16p17p18 and p7p12p16. p16p17p18 also gates p17 and p18.
                    if(oppositionBeadslist.contains("p16") & killingconditionsOpp.get("p16p17p18") &
                            killingconditionsOpp.get("p7p12p16")){
                        isgoatEnabled = false;
                        killgoat = false;
                        addkilledgoatinStack();
                        goti16.setVisibility(View.GONE);
                        postaken16=false;
                        oppositionBeadslist.remove("p16");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p16")){
                            isgoatEnabled = false;
                            killgoat = false;
                            addkilledgoatinStack();
                            goti16.setVisibility(View.GONE);
                            postaken16=false;
                            oppositionBeadslist.remove("p16");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p17
        goti17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p17") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = getNeighbours("p17");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p17",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p17 lies on p16p17p18 and p17p20p23. p17p20p23 also gates p20 and p23.
                    if(oppositionBeadslist.contains("p17") & killingconditionsOpp.get("p16p17p18") &
                            killingconditionsOpp.get("p17p20p23")){
                        isgoatEnabled = false;
                        killgoat = false;
                        goti17.setVisibility(View.GONE);
                        postaken17=false;
                        addkilledgoatinStack();
                        oppositionBeadslist.remove("p17");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p17")){
                            isgoatEnabled = false;
                            killgoat = false;
                            goti17.setVisibility(View.GONE);
                            postaken17=false;
                            addkilledgoatinStack();
                            oppositionBeadslist.remove("p17");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p18
        goti18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p18") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = getNeighbours("p18");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p18",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p18 lies on p16p17p18 and p9p15p18.
                    if(oppositionBeadslist.contains("p18") & killingconditionsOpp.get("p16p17p18") &
                            killingconditionsOpp.get("p9p15p18")){
                        isgoatEnabled = false;
                        killgoat = false;
                        goti18.setVisibility(View.GONE);
                        postaken18 = false;
                        addkilledgoatinStack();
                        oppositionBeadslist.remove("p18");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p18")){
                            isgoatEnabled = false;
                            killgoat = false;
                            goti18.setVisibility(View.GONE);
                            postaken18 = false;
                            addkilledgoatinStack();
                            oppositionBeadslist.remove("p18");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p19
        goti19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p19") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = getNeighbours("p19");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p19",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p19 lies on p19p20p21 and p4p11p19. p19p20p21 also gates p20 and p21.
                    if(oppositionBeadslist.contains("p19") & killingconditionsOpp.get("p19p20p21") &
                            killingconditionsOpp.get("p4p11p19")){
                        isgoatEnabled = false;
                        killgoat = false;
                        goti19.setVisibility(View.GONE);
                        postaken19=false;
                        addkilledgoatinStack();
                        oppositionBeadslist.remove("p19");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p19")){
                            isgoatEnabled = false;
                            killgoat = false;
                            goti19.setVisibility(View.GONE);
                            postaken19=false;
                            addkilledgoatinStack();
                            oppositionBeadslist.remove("p19");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p20
        goti20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p20") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = getNeighbours("p20");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p20",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p20 lies on p19p20p21 and p17p20p23.
                    if(oppositionBeadslist.contains("p20") & killingconditionsOpp.get("p19p20p21") &
                            killingconditionsOpp.get("p17p20p23")){
                        isgoatEnabled = false;
                        killgoat = false;
                        goti20.setVisibility(View.GONE);
                        postaken20=false;
                        addkilledgoatinStack();
                        oppositionBeadslist.remove("p20");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p20")){
                            isgoatEnabled = false;
                            killgoat = false;
                            goti20.setVisibility(View.GONE);
                            postaken20=false;
                            addkilledgoatinStack();
                            oppositionBeadslist.remove("p20");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p21
        goti21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p21") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = getNeighbours("p21");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p21",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p21 lies on p19p20p21 and p6p14p21.
                    if(oppositionBeadslist.contains("p21") & killingconditionsOpp.get("p19p20p21") &
                            killingconditionsOpp.get("p6p14p21")){
                        isgoatEnabled = false;
                        killgoat = false;
                        goti21.setVisibility(View.GONE);
                        postaken21=false;
                        addkilledgoatinStack();
                        oppositionBeadslist.remove("p21");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p21")){
                            isgoatEnabled = false;
                            killgoat = false;
                            goti21.setVisibility(View.GONE);
                            postaken21=false;
                            addkilledgoatinStack();
                            oppositionBeadslist.remove("p21");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p22
        goti22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p22") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = getNeighbours("p22");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p22",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p22 lies on p1p10p22 and p22p23p24. p22p23p24 also gates p23 and p24.
                    if(oppositionBeadslist.contains("p22") & killingconditionsOpp.get("p1p10p22") &
                            killingconditionsOpp.get("p22p23p24")){
                        isgoatEnabled = false;
                        killgoat = false;
                        goti22.setVisibility(View.GONE);
                        postaken22=false;
                        addkilledgoatinStack();
                        oppositionBeadslist.remove("p22");
                    }else{

                        // Fallback path: reached whenever either p22 line is false or p22 is not
                        // the opposition's. It still removes p22 only if p22 is in
                        // oppositionBeadslist.
                        if(canUserKillBead() & oppositionBeadslist.contains("p22")){
                            isgoatEnabled = false;
                            killgoat = false;
                            goti22.setVisibility(View.GONE);
                            postaken22=false;
                            addkilledgoatinStack();
                            oppositionBeadslist.remove("p22");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p23
        goti23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p23") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = getNeighbours("p23");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p23",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p23 lies on p22p23p24 and p17p20p23.
                    if(oppositionBeadslist.contains("p23") & killingconditionsOpp.get("p22p23p24") &
                            killingconditionsOpp.get("p17p20p23")){
                        isgoatEnabled = false;
                        killgoat = false;
                        goti23.setVisibility(View.GONE);
                        postaken23=false;
                        addkilledgoatinStack();
                        oppositionBeadslist.remove("p23");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p23")){
                            isgoatEnabled = false;
                            killgoat = false;
                            goti23.setVisibility(View.GONE);
                            postaken23=false;
                            addkilledgoatinStack();
                            oppositionBeadslist.remove("p23");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p24
        goti24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p24") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = getNeighbours("p24");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p24",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p24 lies on p22p23p24 and p3p13p24. p3p13p24 also gates p3 and p13.
                    if(oppositionBeadslist.contains("p24") & killingconditionsOpp.get("p22p23p24") &
                            killingconditionsOpp.get("p3p13p24")){
                        isgoatEnabled = false;
                        killgoat = false;
                        goti24.setVisibility(View.GONE);
                        postaken24=false;
                        addkilledgoatinStack();
                        oppositionBeadslist.remove("p24");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p24")){
                            isgoatEnabled = false;
                            killgoat = false;
                            goti24.setVisibility(View.GONE);
                            postaken24=false;
                            addkilledgoatinStack();
                            oppositionBeadslist.remove("p24");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * Each side has nine placing-goat views and nine killed-goat slots. Seven kills by either side
     * ends the game through winningDialog after a four-second pause.
     */

    // Returns false as soon as one opposition bead is counted in two active killing conditions.
    private boolean canUserKillBead(){
        // Keys are bead names joined together, so splitting on "p" and adding the "p" back
        // rebuilds each name. For example, "p1p2p3" splits into "", "1", "2", "3", which are
        // compared as "p", "p1", "p2" and "p3". The empty leading part only matches a bead named
        // "p". Both fields must be set before this runs, and a null Boolean value in the map fails
        // on unboxing.
        for (int i=0;i<oppositionBeadslist.size();i++){
            int count=0;
            for (String key : killingconditionsOpp.keySet()) {
                String[] parts = key.split("p");
                for (int j=0;j<parts.length;j++){
                    // The comparison ignores case, and a bead counts once for each active key that
                    // names it.
                    if (("p"+parts[j]).equalsIgnoreCase(oppositionBeadslist.get(i)) && killingconditionsOpp.get(key)){
                        count ++;
                    }
                }
            }
            // The test runs only after every key has been scanned for the current bead, and only
            // an exact count of two stops the scan. An empty bead list returns true.
            if (count==2){
                return false;
            }
        }
        return true;
    }

    /**
     * Resets the board art for both sides: full sprites on the placing views, blurred sprites in
     * the killed slots. All 36 image views and both text views must already be bound.
     */
    private void showUserPlacingGoats() {

        userkilledText.setText(playerTwoName);
        oppmenText.setText(playerTwoName);
        // The two branches are mirror images, so a sprite change in one needs the matching change
        // in the other.
        if (istimeStampgreater){
            placinggoat1.setImageResource(R.mipmap.goti);
            placinggoat2.setImageResource(R.mipmap.goti);
            placinggoat3.setImageResource(R.mipmap.goti);
            placinggoat4.setImageResource(R.mipmap.goti);
            placinggoat5.setImageResource(R.mipmap.goti);
            placinggoat6.setImageResource(R.mipmap.goti);
            placinggoat7.setImageResource(R.mipmap.goti);
            placinggoat8.setImageResource(R.mipmap.goti);
            placinggoat9.setImageResource(R.mipmap.goti);
            placinggoatopp1.setImageResource(R.mipmap.goti2);
            placinggoatopp2.setImageResource(R.mipmap.goti2);
            placinggoatopp3.setImageResource(R.mipmap.goti2);
            placinggoatopp4.setImageResource(R.mipmap.goti2);
            placinggoatopp5.setImageResource(R.mipmap.goti2);
            placinggoatopp6.setImageResource(R.mipmap.goti2);
            placinggoatopp7.setImageResource(R.mipmap.goti2);
            placinggoatopp8.setImageResource(R.mipmap.goti2);
            placinggoatopp9.setImageResource(R.mipmap.goti2);
            killedgot1.setImageResource(R.mipmap.gotismallblur2);
            killedgot2.setImageResource(R.mipmap.gotismallblur2);
            killedgot3.setImageResource(R.mipmap.gotismallblur2);
            killedgot4.setImageResource(R.mipmap.gotismallblur2);
            killedgot5.setImageResource(R.mipmap.gotismallblur2);
            killedgot6.setImageResource(R.mipmap.gotismallblur2);
            killedgot7.setImageResource(R.mipmap.gotismallblur2);
            killedgot8.setImageResource(R.mipmap.gotismallblur2);
            killedgot9.setImageResource(R.mipmap.gotismallblur2);
            killedgotmine1.setImageResource(R.mipmap.gotismallblur);
            killedgotmine2.setImageResource(R.mipmap.gotismallblur);
            killedgotmine3.setImageResource(R.mipmap.gotismallblur);
            killedgotmine4.setImageResource(R.mipmap.gotismallblur);
            killedgotmine5.setImageResource(R.mipmap.gotismallblur);
            killedgotmine6.setImageResource(R.mipmap.gotismallblur);
            killedgotmine7.setImageResource(R.mipmap.gotismallblur);
            killedgotmine8.setImageResource(R.mipmap.gotismallblur);
            killedgotmine9.setImageResource(R.mipmap.gotismallblur);
        }else{
            placinggoat1.setImageResource(R.mipmap.goti2);
            placinggoat2.setImageResource(R.mipmap.goti2);
            placinggoat3.setImageResource(R.mipmap.goti2);
            placinggoat4.setImageResource(R.mipmap.goti2);
            placinggoat5.setImageResource(R.mipmap.goti2);
            placinggoat6.setImageResource(R.mipmap.goti2);
            placinggoat7.setImageResource(R.mipmap.goti2);
            placinggoat8.setImageResource(R.mipmap.goti2);
            placinggoat9.setImageResource(R.mipmap.goti2);
            placinggoatopp1.setImageResource(R.mipmap.goti);
            placinggoatopp2.setImageResource(R.mipmap.goti);
            placinggoatopp3.setImageResource(R.mipmap.goti);
            placinggoatopp4.setImageResource(R.mipmap.goti);
            placinggoatopp5.setImageResource(R.mipmap.goti);
            placinggoatopp6.setImageResource(R.mipmap.goti);
            placinggoatopp7.setImageResource(R.mipmap.goti);
            placinggoatopp8.setImageResource(R.mipmap.goti);
            placinggoatopp9.setImageResource(R.mipmap.goti);
            killedgot1.setImageResource(R.mipmap.gotismallblur);
            killedgot2.setImageResource(R.mipmap.gotismallblur);
            killedgot3.setImageResource(R.mipmap.gotismallblur);
            killedgot4.setImageResource(R.mipmap.gotismallblur);
            killedgot5.setImageResource(R.mipmap.gotismallblur);
            killedgot6.setImageResource(R.mipmap.gotismallblur);
            killedgot7.setImageResource(R.mipmap.gotismallblur);
            killedgot8.setImageResource(R.mipmap.gotismallblur);
            killedgot9.setImageResource(R.mipmap.gotismallblur);

            killedgotmine1.setImageResource(R.mipmap.gotismallblur2);
            killedgotmine2.setImageResource(R.mipmap.gotismallblur2);
            killedgotmine3.setImageResource(R.mipmap.gotismallblur2);
            killedgotmine4.setImageResource(R.mipmap.gotismallblur2);
            killedgotmine5.setImageResource(R.mipmap.gotismallblur2);
            killedgotmine6.setImageResource(R.mipmap.gotismallblur2);
            killedgotmine7.setImageResource(R.mipmap.gotismallblur2);
            killedgotmine8.setImageResource(R.mipmap.gotismallblur2);
            killedgotmine9.setImageResource(R.mipmap.gotismallblur2);
        }


    }

    /**
     * Records one kill made by the user: the next killed slot shows an opponent piece, and the
     * game either ends or passes to the opponent.
     */
    private void addkilledgoatinStack() {
        killSound();
        killedgoatscount++;
        // Kill n fills killedgot n and, in level 2, blurs placinggoatopp(10 - n), so the third
        // kill sets killedgot3 and blurs placinggoatopp7. A count above nine changes no image but
        // still passes the end-of-game test below.
        if (killedgoatscount == 1){
            if (istimeStampgreater){
                killedgot1.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoatopp9.setImageResource(R.mipmap.gotismallblur2);
                }
            }else{
                killedgot1.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoatopp9.setImageResource(R.mipmap.gotismallblur);
                }
            }

        }else if (killedgoatscount == 2){
            if (istimeStampgreater){
                killedgot2.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoatopp8.setImageResource(R.mipmap.gotismallblur2);
                }
            }else{
                killedgot2.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoatopp8.setImageResource(R.mipmap.gotismallblur);
                }
            }


        }else if (killedgoatscount == 3){
            if (istimeStampgreater){
                killedgot3.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoatopp7.setImageResource(R.mipmap.gotismallblur2);
                }
            }else{
                killedgot3.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoatopp7.setImageResource(R.mipmap.gotismallblur);
                }
            }


        }else if (killedgoatscount == 4){
            if (istimeStampgreater){
                killedgot4.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoatopp6.setImageResource(R.mipmap.gotismallblur2);
                }
            }else{
                killedgot4.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoatopp6.setImageResource(R.mipmap.gotismallblur);
                }
            }

        }else if (killedgoatscount == 5){
            if (istimeStampgreater){
                killedgot5.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoatopp5.setImageResource(R.mipmap.gotismallblur2);
                }
            }else{
                killedgot5.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoatopp5.setImageResource(R.mipmap.gotismallblur);
                }
            }

        }else if (killedgoatscount == 6){
            if (istimeStampgreater){
                killedgot6.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoatopp4.setImageResource(R.mipmap.gotismallblur2);
                }
            }else{
                killedgot6.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoatopp4.setImageResource(R.mipmap.gotismallblur);
                }
            }

        }else if (killedgoatscount == 7){
            if (istimeStampgreater){
                killedgot7.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoatopp3.setImageResource(R.mipmap.gotismallblur2);
                }
            }else{
                killedgot7.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoatopp3.setImageResource(R.mipmap.gotismallblur);
                }
            }

        }else if (killedgoatscount == 8){
            if (istimeStampgreater){
                killedgot8.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoatopp2.setImageResource(R.mipmap.gotismallblur2);
                }
            }else{
                killedgot8.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoatopp2.setImageResource(R.mipmap.gotismallblur);
                }
            }


        }else if (killedgoatscount == 9){
            if (istimeStampgreater){
                killedgot9.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoatopp1.setImageResource(R.mipmap.gotismallblur2);
                }
            }else{
                killedgot9.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoatopp1.setImageResource(R.mipmap.gotismallblur);
                }
            }

        }

        // The seventh kill wins. The test is "greater than six", so every later call repeats this
        // block and schedules another dialog.
        if (killedgoatscount > 6){
            // Runs on the UI thread because it changes views.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    lockimage.setImageResource(R.mipmap.emoji1);
                    blockedText.setText("You are winner.");
                    cancelBotTimer();
                    botTimer = new Timer();
                    // The task runs on the Timer's own thread after 4000 ms. isWinner is written
                    // there, just before winningDialog is called.
                    botTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            isWinner = true;
                            winningDialog();
                        }
                    }, 4000);

                }
            });
        }else{
            // Only reached below seven kills, so the turn sound never plays on a winning kill.
            startOpponentTurn();
        }

    }

    /**
     * Mirror of addkilledgoatinStack for the user's own pieces being taken. The slots use the
     * user's sprite, and seven losses end the game as a loss.
     */
    private void addkilledgoatinStackMine() {
        killSound();
        killedgoatscountmine++;
        // Loss n fills killedgotmine n and, in level 2, blurs placinggoat(10 - n). For example,
        // the first loss blurs placinggoat9.
        if (killedgoatscountmine == 1){
            if (istimeStampgreater){
                killedgotmine1.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoat9.setImageResource(R.mipmap.gotismallblur);
                }
            }else{
                killedgotmine1.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoat9.setImageResource(R.mipmap.gotismallblur2);
                }
            }

        }else if (killedgoatscountmine == 2){
            if (istimeStampgreater){
                killedgotmine2.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoat8.setImageResource(R.mipmap.gotismallblur);
                }
            }else{
                killedgotmine2.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoat8.setImageResource(R.mipmap.gotismallblur2);
                }
            }

        }else if (killedgoatscountmine == 3){
            if (istimeStampgreater){
                killedgotmine3.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoat7.setImageResource(R.mipmap.gotismallblur);
                }
            }else{
                killedgotmine3.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoat7.setImageResource(R.mipmap.gotismallblur2);
                }
            }


        }else if (killedgoatscountmine == 4){
            if (istimeStampgreater){
                killedgotmine4.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoat6.setImageResource(R.mipmap.gotismallblur);
                }
            }else{
                killedgotmine4.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoat6.setImageResource(R.mipmap.gotismallblur2);
                }
            }



        }else if (killedgoatscountmine == 5){
            if (istimeStampgreater){
                killedgotmine5.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoat5.setImageResource(R.mipmap.gotismallblur);
                }
            }else{
                killedgotmine5.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoat5.setImageResource(R.mipmap.gotismallblur2);
                }
            }


        }else if (killedgoatscountmine == 6){
            if (istimeStampgreater){
                killedgotmine6.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoat4.setImageResource(R.mipmap.gotismallblur);
                }
            }else{
                killedgotmine6.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoat4.setImageResource(R.mipmap.gotismallblur2);
                }
            }

        }else if (killedgoatscountmine == 7){
            if (istimeStampgreater){
                killedgotmine7.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoat3.setImageResource(R.mipmap.gotismallblur);
                }
            }else{
                killedgotmine7.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoat3.setImageResource(R.mipmap.gotismallblur2);
                }
            }

        }else if (killedgoatscountmine == 8){
            if (istimeStampgreater){
                killedgotmine8.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoat2.setImageResource(R.mipmap.gotismallblur);
                }
            }else{
                killedgotmine8.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoat2.setImageResource(R.mipmap.gotismallblur2);
                }
            }

        }else if (killedgoatscountmine == 9){
            if (istimeStampgreater){
                killedgotmine9.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoat1.setImageResource(R.mipmap.gotismallblur);
                }
            }else{
                killedgotmine9.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoat1.setImageResource(R.mipmap.gotismallblur2);
                }
            }

        }

        // A seventh loss shows the losing face and text, then calls winningDialog with isWinner
        // false after 4000 ms.
        if (killedgoatscountmine > 6){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    lockimage.setImageResource(R.mipmap.emoji6);
                    blockedText.setText("You lose.");
                    cancelBotTimer();
                    botTimer = new Timer();
                    botTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            isWinner = false;
                            winningDialog();
                        }
                    }, 4000);

                }
            });
        }else{
            // turnonQuestions only runs while fewer than seven of the user's pieces are gone.
            turnonQuestions();
        }

    }

    /**
     * Redraws both nine-piece stacks from istimeStampgreater and the two kill counters. Only the
     * counters matter, so calling it again gives the same result.
     */
    private void showMensAfterPlacing(){

        // Every slot is first reset to a full image, and the greyed slots are applied afterwards.
        // Reversing these two steps would erase the greying. istimeStampgreater decides which side
        // shows goti and which shows goti2, and the two sides always get opposite images.
        if (istimeStampgreater) {
            placinggoat1.setImageResource(R.mipmap.goti);
            placinggoat2.setImageResource(R.mipmap.goti);
            placinggoat3.setImageResource(R.mipmap.goti);
            placinggoat4.setImageResource(R.mipmap.goti);
            placinggoat5.setImageResource(R.mipmap.goti);
            placinggoat6.setImageResource(R.mipmap.goti);
            placinggoat7.setImageResource(R.mipmap.goti);
            placinggoat8.setImageResource(R.mipmap.goti);
            placinggoat9.setImageResource(R.mipmap.goti);

            placinggoatopp1.setImageResource(R.mipmap.goti2);
            placinggoatopp2.setImageResource(R.mipmap.goti2);
            placinggoatopp3.setImageResource(R.mipmap.goti2);
            placinggoatopp4.setImageResource(R.mipmap.goti2);
            placinggoatopp5.setImageResource(R.mipmap.goti2);
            placinggoatopp6.setImageResource(R.mipmap.goti2);
            placinggoatopp7.setImageResource(R.mipmap.goti2);
            placinggoatopp8.setImageResource(R.mipmap.goti2);
            placinggoatopp9.setImageResource(R.mipmap.goti2);

        }else{
            placinggoat1.setImageResource(R.mipmap.goti2);
            placinggoat2.setImageResource(R.mipmap.goti2);
            placinggoat3.setImageResource(R.mipmap.goti2);
            placinggoat4.setImageResource(R.mipmap.goti2);
            placinggoat5.setImageResource(R.mipmap.goti2);
            placinggoat6.setImageResource(R.mipmap.goti2);
            placinggoat7.setImageResource(R.mipmap.goti2);
            placinggoat8.setImageResource(R.mipmap.goti2);
            placinggoat9.setImageResource(R.mipmap.goti2);

            placinggoatopp1.setImageResource(R.mipmap.goti);
            placinggoatopp2.setImageResource(R.mipmap.goti);
            placinggoatopp3.setImageResource(R.mipmap.goti);
            placinggoatopp4.setImageResource(R.mipmap.goti);
            placinggoatopp5.setImageResource(R.mipmap.goti);
            placinggoatopp6.setImageResource(R.mipmap.goti);
            placinggoatopp7.setImageResource(R.mipmap.goti);
            placinggoatopp8.setImageResource(R.mipmap.goti);
            placinggoatopp9.setImageResource(R.mipmap.goti);
        }

        // Used-up user pieces are greyed from placinggoat9 downward, one per killed goat. Only
        // counts 1 to 4 are handled. For example, 2 greys placinggoat9 and placinggoat8.
        if (killedgoatscountmine==1){
            if (istimeStampgreater){
                placinggoat9.setImageResource(R.mipmap.gotismallblur);
            }else{
                placinggoat9.setImageResource(R.mipmap.gotismallblur2);
            }

        }else if (killedgoatscountmine == 2){
            if (istimeStampgreater){
                placinggoat9.setImageResource(R.mipmap.gotismallblur);
                placinggoat8.setImageResource(R.mipmap.gotismallblur);
            }else{
                placinggoat9.setImageResource(R.mipmap.gotismallblur2);
                placinggoat8.setImageResource(R.mipmap.gotismallblur2);
            }
        }else if (killedgoatscountmine == 3){
            if (istimeStampgreater){
                placinggoat9.setImageResource(R.mipmap.gotismallblur);
                placinggoat8.setImageResource(R.mipmap.gotismallblur);
                placinggoat7.setImageResource(R.mipmap.gotismallblur);
            }else{
                placinggoat9.setImageResource(R.mipmap.gotismallblur2);
                placinggoat8.setImageResource(R.mipmap.gotismallblur2);
                placinggoat7.setImageResource(R.mipmap.gotismallblur2);
            }
        }else if (killedgoatscountmine == 4){
            if (istimeStampgreater){
                placinggoat9.setImageResource(R.mipmap.gotismallblur);
                placinggoat8.setImageResource(R.mipmap.gotismallblur);
                placinggoat7.setImageResource(R.mipmap.gotismallblur);
                placinggoat6.setImageResource(R.mipmap.gotismallblur);
            }else{
                placinggoat9.setImageResource(R.mipmap.gotismallblur2);
                placinggoat8.setImageResource(R.mipmap.gotismallblur2);
                placinggoat7.setImageResource(R.mipmap.gotismallblur2);
                placinggoat6.setImageResource(R.mipmap.gotismallblur2);
            }
        }


        // killedgoatscount greys the opposition stack the same way, from placinggoatopp9 downward,
        // again only for counts 1 to 4.
        if (killedgoatscount==1){
            if (istimeStampgreater){
                placinggoatopp9.setImageResource(R.mipmap.gotismallblur2);
            }else{
                placinggoatopp9.setImageResource(R.mipmap.gotismallblur);
            }

        }else if (killedgoatscount == 2){
            if (istimeStampgreater){
                placinggoatopp9.setImageResource(R.mipmap.gotismallblur2);
                placinggoatopp8.setImageResource(R.mipmap.gotismallblur2);
            }else{
                placinggoatopp9.setImageResource(R.mipmap.gotismallblur);
                placinggoatopp8.setImageResource(R.mipmap.gotismallblur);
            }
        }else if (killedgoatscount == 3){
            if (istimeStampgreater){
                placinggoatopp9.setImageResource(R.mipmap.gotismallblur2);
                placinggoatopp8.setImageResource(R.mipmap.gotismallblur2);
                placinggoatopp7.setImageResource(R.mipmap.gotismallblur2);
            }else{
                placinggoatopp9.setImageResource(R.mipmap.gotismallblur);
                placinggoatopp8.setImageResource(R.mipmap.gotismallblur);
                placinggoatopp7.setImageResource(R.mipmap.gotismallblur);
            }
        }else if (killedgoatscount == 4){
            if (istimeStampgreater){
                placinggoatopp9.setImageResource(R.mipmap.gotismallblur2);
                placinggoatopp8.setImageResource(R.mipmap.gotismallblur2);
                placinggoatopp7.setImageResource(R.mipmap.gotismallblur2);
                placinggoatopp6.setImageResource(R.mipmap.gotismallblur2);
            }else{
                placinggoatopp9.setImageResource(R.mipmap.gotismallblur);
                placinggoatopp8.setImageResource(R.mipmap.gotismallblur);
                placinggoatopp7.setImageResource(R.mipmap.gotismallblur);
                placinggoatopp6.setImageResource(R.mipmap.gotismallblur);
            }
        }

    }

    /**
     * Each call greys out exactly one slot and counts from zero, so it must run before
     * userGoatCount is incremented: a count of 0 greys placinggoat9, and a count of 3 greys
     * placinggoat6 (9 - 3). Counts above 8 change nothing.
     */
    private void removeUserGoatFromStack(){
        if (userGoatCount == 0){
            if (istimeStampgreater){
                placinggoat9.setImageResource(R.mipmap.gotismallblur);
            }else{
                placinggoat9.setImageResource(R.mipmap.gotismallblur2);
            }

        }else if (userGoatCount == 1){
            if (istimeStampgreater){
                placinggoat8.setImageResource(R.mipmap.gotismallblur);
            }else{
                placinggoat8.setImageResource(R.mipmap.gotismallblur2);
            }


        }else if (userGoatCount == 2){
            if (istimeStampgreater){
                placinggoat7.setImageResource(R.mipmap.gotismallblur);
            }else{
                placinggoat7.setImageResource(R.mipmap.gotismallblur2);
            }

        }else if (userGoatCount == 3){
            if (istimeStampgreater){
                placinggoat6.setImageResource(R.mipmap.gotismallblur);
            }else{
                placinggoat6.setImageResource(R.mipmap.gotismallblur2);
            }
        }else if (userGoatCount == 4){
            if (istimeStampgreater){
                placinggoat5.setImageResource(R.mipmap.gotismallblur);
            }else{
                placinggoat5.setImageResource(R.mipmap.gotismallblur2);
            }

        }else if (userGoatCount == 5){
            if (istimeStampgreater){
                placinggoat4.setImageResource(R.mipmap.gotismallblur);
            }else{
                placinggoat4.setImageResource(R.mipmap.gotismallblur2);
            }

        }else if (userGoatCount == 6){
            if (istimeStampgreater){
                placinggoat3.setImageResource(R.mipmap.gotismallblur);
            }else{
                placinggoat3.setImageResource(R.mipmap.gotismallblur2);
            }

        }else if (userGoatCount == 7){
            if (istimeStampgreater){
                placinggoat2.setImageResource(R.mipmap.gotismallblur);
            }else{
                placinggoat2.setImageResource(R.mipmap.gotismallblur2);
            }

        }else if (userGoatCount == 8){
            if (istimeStampgreater){
                placinggoat1.setImageResource(R.mipmap.gotismallblur);
            }else{
                placinggoat1.setImageResource(R.mipmap.gotismallblur2);
            }

        }
    }

    /**
     * Unlike the user stack, this counts from one, so it must run after oppositionGoatCount is
     * incremented: a count of 1 greys placinggoatopp9, and a count of 3 greys placinggoatopp7 (10
     * - 3). Zero or counts above 9 change nothing.
     */
    private void removeOppositionGoatFromStack(){
        if (oppositionGoatCount == 1){
            if (istimeStampgreater){
                // The opposition uses the opposite blur image from the user for the same
                // istimeStampgreater value. This keeps the greyed slot the same colour as that
                // side's stack in showMensAfterPlacing.
                placinggoatopp9.setImageResource(R.mipmap.gotismallblur2);
            }else{
                placinggoatopp9.setImageResource(R.mipmap.gotismallblur);
            }

        }else if (oppositionGoatCount == 2){
            if (istimeStampgreater){
                placinggoatopp8.setImageResource(R.mipmap.gotismallblur2);
            }else{
                placinggoatopp8.setImageResource(R.mipmap.gotismallblur);
            }


        }else if (oppositionGoatCount == 3){
            if (istimeStampgreater){
                placinggoatopp7.setImageResource(R.mipmap.gotismallblur2);
            }else{
                placinggoatopp7.setImageResource(R.mipmap.gotismallblur);
            }

        }else if (oppositionGoatCount == 4){
            if (istimeStampgreater){
                placinggoatopp6.setImageResource(R.mipmap.gotismallblur2);
            }else{
                placinggoatopp6.setImageResource(R.mipmap.gotismallblur);
            }
        }else if (oppositionGoatCount == 5){
            if (istimeStampgreater){
                placinggoatopp5.setImageResource(R.mipmap.gotismallblur2);
            }else{
                placinggoatopp5.setImageResource(R.mipmap.gotismallblur);
            }

        }else if (oppositionGoatCount == 6){
            if (istimeStampgreater){
                placinggoatopp4.setImageResource(R.mipmap.gotismallblur2);
            }else{
                placinggoatopp4.setImageResource(R.mipmap.gotismallblur);
            }
        }else if (oppositionGoatCount == 7){
            if (istimeStampgreater){
                placinggoatopp3.setImageResource(R.mipmap.gotismallblur2);
            }else{
                placinggoatopp3.setImageResource(R.mipmap.gotismallblur);
            }
        }else if (oppositionGoatCount == 8){
            if (istimeStampgreater){
                placinggoatopp2.setImageResource(R.mipmap.gotismallblur2);
            }else{
                placinggoatopp2.setImageResource(R.mipmap.gotismallblur);
            }

        }else if (oppositionGoatCount == 9){
            if (istimeStampgreater){
                placinggoatopp1.setImageResource(R.mipmap.gotismallblur2);
            }else{
                placinggoatopp1.setImageResource(R.mipmap.gotismallblur);
            }
        }
    }

    /**
     * Shows a question mark on every free position and leaves taken ones as they are. All flags
     * start false, so on a fresh board all 24 appear. A flag that was never set to true keeps its
     * position selectable.
     */
    protected void enableAllQuestionMarks(){


        if(!postaken1){
            question1.setVisibility(View.VISIBLE);
        }

        if(!postaken2){
            question2.setVisibility(View.VISIBLE);
        }

        if(!postaken3){
            question3.setVisibility(View.VISIBLE);
        }

        if(!postaken4){
            question4.setVisibility(View.VISIBLE);
        }

        if(!postaken5){
            question5.setVisibility(View.VISIBLE);
        }

        if(!postaken6){
            question6.setVisibility(View.VISIBLE);
        }

        if(!postaken7){
            question7.setVisibility(View.VISIBLE);
        }

        if(!postaken8){
            question8.setVisibility(View.VISIBLE);
        }

        if(!postaken9){
            question9.setVisibility(View.VISIBLE);
        }

        if (!postaken10){
            question10.setVisibility(View.VISIBLE);
        }

        if (!postaken11){
            question11.setVisibility(View.VISIBLE);
        }

        if (!postaken12){
            question12.setVisibility(View.VISIBLE);
        }

        if (!postaken13){
            question13.setVisibility(View.VISIBLE);
        }

        if (!postaken14){
            question14.setVisibility(View.VISIBLE);
        }
        if (!postaken15){
            question15.setVisibility(View.VISIBLE);
        }
        if (!postaken16){
            question16.setVisibility(View.VISIBLE);
        }
        if (!postaken17){
            question17.setVisibility(View.VISIBLE);
        }

        if (!postaken18){
            question18.setVisibility(View.VISIBLE);
        }

        if (!postaken19){
            question19.setVisibility(View.VISIBLE);
        }

        if (!postaken20){
            question20.setVisibility(View.VISIBLE);
        }

        if (!postaken21){
            question21.setVisibility(View.VISIBLE);
        }
        if (!postaken22){
            question22.setVisibility(View.VISIBLE);
        }
        if (!postaken23){
            question23.setVisibility(View.VISIBLE);
        }
        if (!postaken24){
            question24.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Hides all 24 marks regardless of the postaken flags. GONE also removes them from layout, so
     * they take no touch input until they are shown again.
     */
    protected void disableAllQuestionMarks(){
        question1.setVisibility(View.GONE);
        question2.setVisibility(View.GONE);
        question3.setVisibility(View.GONE);
        question4.setVisibility(View.GONE);
        question5.setVisibility(View.GONE);
        question6.setVisibility(View.GONE);
        question7.setVisibility(View.GONE);
        question8.setVisibility(View.GONE);
        question9.setVisibility(View.GONE);
        question10.setVisibility(View.GONE);
        question11.setVisibility(View.GONE);
        question12.setVisibility(View.GONE);
        question13.setVisibility(View.GONE);
        question14.setVisibility(View.GONE);
        question15.setVisibility(View.GONE);
        question16.setVisibility(View.GONE);
        question17.setVisibility(View.GONE);
        question18.setVisibility(View.GONE);
        question19.setVisibility(View.GONE);
        question20.setVisibility(View.GONE);
        question21.setVisibility(View.GONE);
        question22.setVisibility(View.GONE);
        question23.setVisibility(View.GONE);
        question24.setVisibility(View.GONE);

    }

    /**
     * Runs one second later, plays the turn sound and then offers the user's choices for this
     * turn. Calling it twice before the delay ends cancels the first run.
     */
    protected void turnonQuestions(){
        // After a kill, no question marks are scheduled here, so the user gets no placement or
        // move prompt on this call.
        if (!isgoatKilled) {
            // The previous Timer is cancelled and a fresh one assigned to botTimer on every call,
            // and that one is replaced again if the lock path runs.
            cancelBotTimer();
            botTimer = new Timer();
            botTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's background thread, and views may only be
                    // changed on the main thread. So the sound and the question marks are posted
                    // back with runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startUserTurn();
                            // Placement lasts while userGoatCount is 8 or less. Once it passes 8,
                            // the user is in the moving phase and may only choose positions
                            // reachable from a goat already on the board. Before that, every free
                            // position is offered.
                            if (userGoatCount > 8){
                                enableMoveQuestionMarks();
                            }else{
                                enableAllQuestionMarks();
                            }
                        }
                    });
                }
            }, 1000);
        }
    }

    // Shows the question marks of free positions a goat can move to (every free position once the user
    // has three beads left and may fly); with none, the player is locked and loses.
    private void enableMoveQuestionMarks(){
        if (killedgoatscountmine == 6) {
            enableAllQuestionMarks();
            return;
        }
        // Records whether at least one mark was shown. Only a full pass with none shown leads to
        // the lock.
        Boolean anyQuestionEnabled = false;

        // Fetched once and used for all 24 checks, so every check sees the same board state.
        ArrayList<String> allgoatsMovementPositions = getAllgoatsMovementPositions();

        // Position labels must match the form "p" plus the index 1 to 24, tying each label to
        // questionN and postakenN. A position in the list that is already taken is skipped.
        // Repeated labels do no harm, because only contains is checked.
        if (allgoatsMovementPositions.contains("p1")){
            if (!postaken1){
                question1.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p2")){
            if (!postaken2){
                question2.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p3")){
            if (!postaken3){
                question3.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p4")){
            if (!postaken4){
                question4.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p5")){
            if (!postaken5){
                question5.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p6")){
            if (!postaken6){
                question6.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p7")){
            if (!postaken7){
                question7.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p8")){
            if (!postaken8){
                question8.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p9")){
            if (!postaken9){
                question9.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p10")){
            if (!postaken10){
                question10.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p11")){
            if (!postaken11){
                question11.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p12")){
            if (!postaken12){
                question12.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p13")){
            if (!postaken13){
                question13.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p14")){
            if (!postaken14){
                question14.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p15")){
            if (!postaken15){
                question15.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p16")){
            if (!postaken16){
                question16.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p17")){
            if (!postaken17){
                question17.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p18")){
            if (!postaken18){
                question18.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p19")){
            if (!postaken19){
                question19.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p20")){
            if (!postaken20){
                question20.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p21")){
            if (!postaken21){
                question21.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p22")){
            if (!postaken22){
                question22.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p23")){
            if (!postaken23){
                question23.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p24")){
            if (!postaken24){
                question24.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }


        // If no position was shown, because the list is empty or every listed position is taken,
        // the user has no legal move and the lock path starts.
        if (!anyQuestionEnabled){
            // The caller in turnonQuestions is already on the UI thread, so this post runs the
            // lock display later on the same thread rather than straight away.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    lockimage.setImageResource(R.mipmap.lock);
                    blockedText.setText("You are locked.");
                    // The 5 second delay keeps the lock image and text on screen before the result
                    // is shown. winningDialog is then called from the Timer thread, not from the
                    // UI thread.
                    cancelBotTimer();
                    botTimer = new Timer();
                    botTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // isWinner is cleared right before winningDialog, so this path always
                            // reports the user as not winning.
                            isWinner = false;
                            winningDialog();
                        }
                    }, 5000);
                }
            });
        }
    }

    // Goat fields and the helpers that show, hide, move and fly goats between board positions.

    /**
     * Hides the goat at hidePosition and marks that position free. isgoatKilled is reset before
     * any match, so it is false after every call, even when hidePosition matches no branch. Names
     * match case-insensitively, so "P7" and "p7" both hide goti7. A null name throws
     * NullPointerException.
     */
    private void hideGoatofThisPosition(String hidePosition) {
        isgoatKilled = false;
        if (hidePosition.equalsIgnoreCase("p1")) {
            goti1.setVisibility(View.GONE);
            postaken1 = false;
        } else if (hidePosition.equalsIgnoreCase("p2")) {
            goti2.setVisibility(View.GONE);
            postaken2 = false;
        } else if (hidePosition.equalsIgnoreCase("p3")) {
            goti3.setVisibility(View.GONE);
            postaken3 = false;
        } else if (hidePosition.equalsIgnoreCase("p4")) {
            goti4.setVisibility(View.GONE);
            postaken4 = false;
        } else if (hidePosition.equalsIgnoreCase("p5")) {
            goti5.setVisibility(View.GONE);
            postaken5 = false;
        } else if (hidePosition.equalsIgnoreCase("p6")) {
            goti6.setVisibility(View.GONE);
            postaken6 = false;
        } else if (hidePosition.equalsIgnoreCase("p7")) {
            goti7.setVisibility(View.GONE);
            postaken7 = false;
        } else if (hidePosition.equalsIgnoreCase("p8")) {
            goti8.setVisibility(View.GONE);
            postaken8 = false;
        } else if (hidePosition.equalsIgnoreCase("p9")) {
            goti9.setVisibility(View.GONE);
            postaken9 = false;
        } else if (hidePosition.equalsIgnoreCase("p10")) {
            goti10.setVisibility(View.GONE);
            postaken10 = false;
        } else if (hidePosition.equalsIgnoreCase("p11")) {
            goti11.setVisibility(View.GONE);
            postaken11 = false;
        } else if (hidePosition.equalsIgnoreCase("p12")) {
            goti12.setVisibility(View.GONE);
            postaken12 = false;
        } else if (hidePosition.equalsIgnoreCase("p13")) {
            goti13.setVisibility(View.GONE);
            postaken13 = false;
        } else if (hidePosition.equalsIgnoreCase("p14")) {
            goti14.setVisibility(View.GONE);
            postaken14 = false;
        } else if (hidePosition.equalsIgnoreCase("p15")) {
            goti15.setVisibility(View.GONE);
            postaken15 = false;
        } else if (hidePosition.equalsIgnoreCase("p16")) {
            goti16.setVisibility(View.GONE);
            postaken16 = false;
        } else if (hidePosition.equalsIgnoreCase("p17")) {
            goti17.setVisibility(View.GONE);
            postaken17 = false;
        } else if (hidePosition.equalsIgnoreCase("p18")) {
            goti18.setVisibility(View.GONE);
            postaken18 = false;
        } else if (hidePosition.equalsIgnoreCase("p19")) {
            goti19.setVisibility(View.GONE);
            postaken19 = false;
        } else if (hidePosition.equalsIgnoreCase("p20")) {
            goti20.setVisibility(View.GONE);
            postaken20 = false;
        } else if (hidePosition.equalsIgnoreCase("p21")) {
            goti21.setVisibility(View.GONE);
            postaken21 = false;
        } else if (hidePosition.equalsIgnoreCase("p22")) {
            goti22.setVisibility(View.GONE);
            postaken22 = false;
        } else if (hidePosition.equalsIgnoreCase("p23")) {
            goti23.setVisibility(View.GONE);
            postaken23 = false;
        } else if (hidePosition.equalsIgnoreCase("p24")) {
            goti24.setVisibility(View.GONE);
            postaken24 = false;
        }
    }

    /**
     * Counterpart of hideGoatofThisPosition: makes the view visible, marks the position taken and
     * sets its image. Unlike hiding, it leaves isgoatKilled as it is and changes no bead list. A
     * name matching no branch changes nothing.
     */
    private void showGoatofThisPosition(String showPosition) {
        if (showPosition.equalsIgnoreCase("p1")) {
            goti1.setVisibility(View.VISIBLE);
            postaken1 = true;
            setGoatColor(goti1);
        } else if (showPosition.equalsIgnoreCase("p2")) {
            goti2.setVisibility(View.VISIBLE);
            postaken2 = true;
            setGoatColor(goti2);
        } else if (showPosition.equalsIgnoreCase("p3")) {
            goti3.setVisibility(View.VISIBLE);
            postaken3 = true;
            setGoatColor(goti3);
        } else if (showPosition.equalsIgnoreCase("p4")) {
            goti4.setVisibility(View.VISIBLE);
            postaken4 = true;
            setGoatColor(goti4);
        } else if (showPosition.equalsIgnoreCase("p5")) {
            goti5.setVisibility(View.VISIBLE);
            postaken5 = true;
            setGoatColor(goti5);
        } else if (showPosition.equalsIgnoreCase("p6")) {
            goti6.setVisibility(View.VISIBLE);
            postaken6 = true;
            setGoatColor(goti6);
        } else if (showPosition.equalsIgnoreCase("p7")) {
            goti7.setVisibility(View.VISIBLE);
            postaken7 = true;
            setGoatColor(goti7);
        } else if (showPosition.equalsIgnoreCase("p8")) {
            goti8.setVisibility(View.VISIBLE);
            postaken8 = true;
            setGoatColor(goti8);
        } else if (showPosition.equalsIgnoreCase("p9")) {
            goti9.setVisibility(View.VISIBLE);
            postaken9 = true;
            setGoatColor(goti9);
        } else if (showPosition.equalsIgnoreCase("p10")) {
            goti10.setVisibility(View.VISIBLE);
            postaken10 = true;
            setGoatColor(goti10);
        } else if (showPosition.equalsIgnoreCase("p11")) {
            goti11.setVisibility(View.VISIBLE);
            postaken11 = true;
            setGoatColor(goti11);
        } else if (showPosition.equalsIgnoreCase("p12")) {
            goti12.setVisibility(View.VISIBLE);
            postaken12 = true;
            setGoatColor(goti12);
        } else if (showPosition.equalsIgnoreCase("p13")) {
            goti13.setVisibility(View.VISIBLE);
            postaken13 = true;
            setGoatColor(goti13);
        } else if (showPosition.equalsIgnoreCase("p14")) {
            goti14.setVisibility(View.VISIBLE);
            postaken14 = true;
            setGoatColor(goti14);
        } else if (showPosition.equalsIgnoreCase("p15")) {
            goti15.setVisibility(View.VISIBLE);
            postaken15 = true;
            setGoatColor(goti15);
        } else if (showPosition.equalsIgnoreCase("p16")) {
            goti16.setVisibility(View.VISIBLE);
            postaken16 = true;
            setGoatColor(goti16);
        } else if (showPosition.equalsIgnoreCase("p17")) {
            goti17.setVisibility(View.VISIBLE);
            postaken17 = true;
            setGoatColor(goti17);
        } else if (showPosition.equalsIgnoreCase("p18")) {
            goti18.setVisibility(View.VISIBLE);
            postaken18 = true;
            setGoatColor(goti18);
        } else if (showPosition.equalsIgnoreCase("p19")) {
            goti19.setVisibility(View.VISIBLE);
            postaken19 = true;
            setGoatColor(goti19);
        } else if (showPosition.equalsIgnoreCase("p20")) {
            goti20.setVisibility(View.VISIBLE);
            postaken20 = true;
            setGoatColor(goti20);
        } else if (showPosition.equalsIgnoreCase("p21")) {
            goti21.setVisibility(View.VISIBLE);
            postaken21 = true;
            setGoatColor(goti21);
        } else if (showPosition.equalsIgnoreCase("p22")) {
            goti22.setVisibility(View.VISIBLE);
            postaken22 = true;
            setGoatColor(goti22);
        } else if (showPosition.equalsIgnoreCase("p23")) {
            goti23.setVisibility(View.VISIBLE);
            postaken23 = true;
            setGoatColor(goti23);
        } else if (showPosition.equalsIgnoreCase("p24")) {
            goti24.setVisibility(View.VISIBLE);
            postaken24 = true;
            setGoatColor(goti24);
        }
    }

    /**
     * Shows goti2 when istimeStampgreater equals isOppositionGoati, and goti otherwise. So
     * true/true gives goti2, true/false gives goti, false/true gives goti and false/false gives
     * goti2. The same side therefore gets a different image depending on istimeStampgreater.
     * isOppositionGoati must be set before a goat is shown. Both flags are Boolean, so a null
     * value would throw on unboxing.
     */
    private void setGoatColor(ImageView goatView) {
        if (istimeStampgreater) {
            if (isOppositionGoati) {
                goatView.setImageResource(R.mipmap.goti2);
            } else {
                goatView.setImageResource(R.mipmap.goti);
            }
        } else {
            if (isOppositionGoati) {
                goatView.setImageResource(R.mipmap.goti);
            } else {
                goatView.setImageResource(R.mipmap.goti2);
            }
        }
    }

    /**
     * Plays the move sound first, then picks one of twelve animation methods from the pair of
     * positions. Only the neighbour pairs listed below animate. A mover with three beads left
     * flies to any other point through flyMovement. For any other pair, including an unknown or
     * equal name, the sound still plays and nothing else happens here. Apart from flying, this
     * method does not touch any postaken flag or bead list itself.
     */
    protected void moveGoatFromOldToNewPosition(String oldPosition, String newPosition) {
        if ((isOppositionGoati ? killedgoatscount : killedgoatscountmine) == 6 && !getNeighbours(oldPosition).contains(newPosition)) {
            flyMovement(oldPosition, newPosition);
            return;
        }
        playGoatMoveSound();
        // Neighbour table, keyed by oldPosition. p1 reaches only p2 (outerRight) and p10
        // (outerDown), while p5 reaches p2, p4, p6 and p8. Every link is written once under each
        // end, for example p1 to p2 here and p2 to p1 below. A new link needs both entries or it
        // animates one way only.
        if (oldPosition.equalsIgnoreCase("p1")) {
            if (newPosition.equalsIgnoreCase("p2")) {
                outerRightAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p10")) {
                outerDownAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p2")) {
            if (newPosition.equalsIgnoreCase("p1")) {
                outerLeftAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p3")) {
                outerRightAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p5")) {
                innerDownAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p3")) {
            if (newPosition.equalsIgnoreCase("p2")) {
                outerLeftAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p13")) {
                outerDownAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p4")) {
            if (newPosition.equalsIgnoreCase("p11")) {
                middleDownAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p5")) {
                middleRightAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p5")) {
            if (newPosition.equalsIgnoreCase("p2")) {
                innerUpAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p4")) {
                middleLeftAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p6")) {
                middleRightAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p8")) {
                innerDownAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p6")) {
            if (newPosition.equalsIgnoreCase("p5")) {
                middleLeftAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p14")) {
                middleDownAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p7")) {
            if (newPosition.equalsIgnoreCase("p12")) {
                innerDownAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p8")) {
                innerRightAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p8")) {
            if (newPosition.equalsIgnoreCase("p5")) {
                innerUpAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p7")) {
                innerLeftAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p9")) {
                innerRightAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p9")) {
            if (newPosition.equalsIgnoreCase("p8")) {
                innerLeftAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p15")) {
                innerDownAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p10")) {
            if (newPosition.equalsIgnoreCase("p1")) {
                outerUpAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p11")) {
                innerRightAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p22")) {
                outerDownAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p11")) {
            if (newPosition.equalsIgnoreCase("p10")) {
                innerLeftAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p12")) {
                innerRightAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p4")) {
                middleUpAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p19")) {
                middleDownAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p12")) {
            if (newPosition.equalsIgnoreCase("p7")) {
                innerUpAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p11")) {
                innerLeftAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p16")) {
                innerDownAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p13")) {
            if (newPosition.equalsIgnoreCase("p14")) {
                innerLeftAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p3")) {
                outerUpAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p24")) {
                outerDownAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p14")) {
            if (newPosition.equalsIgnoreCase("p6")) {
                middleUpAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p13")) {
                innerRightAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p15")) {
                innerLeftAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p21")) {
                middleDownAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p15")) {
            if (newPosition.equalsIgnoreCase("p9")) {
                innerUpAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p14")) {
                innerRightAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p18")) {
                innerDownAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p16")) {
            if (newPosition.equalsIgnoreCase("p12")) {
                innerUpAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p17")) {
                innerRightAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p17")) {
            if (newPosition.equalsIgnoreCase("p16")) {
                innerLeftAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p18")) {
                innerRightAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p20")) {
                innerDownAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p18")) {
            if (newPosition.equalsIgnoreCase("p15")) {
                innerUpAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p17")) {
                innerLeftAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p19")) {
            if (newPosition.equalsIgnoreCase("p11")) {
                middleUpAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p20")) {
                middleRightAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p20")) {
            if (newPosition.equalsIgnoreCase("p19")) {
                middleLeftAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p17")) {
                innerUpAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p21")) {
                middleRightAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p23")) {
                innerDownAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p21")) {
            if (newPosition.equalsIgnoreCase("p14")) {
                middleUpAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p20")) {
                middleLeftAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p22")) {
            if (newPosition.equalsIgnoreCase("p10")) {
                outerUpAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p23")) {
                outerRightAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p23")) {
            if (newPosition.equalsIgnoreCase("p22")) {
                outerLeftAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p20")) {
                innerUpAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p24")) {
                outerRightAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p24")) {
            if (newPosition.equalsIgnoreCase("p13")) {
                outerUpAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p23")) {
                outerLeftAnimation(oldPosition, newPosition);
            }
        }
    }

    /**
     * Moves a goat from any position to any other, with no neighbour check, unlike
     * moveGoatFromOldToNewPosition. The source flag and view are cleared. The target is shown
     * through showGoatofThisPosition, so it takes the image chosen by setGoatColor from the
     * current isOppositionGoati and istimeStampgreater. If newPosition is not a known name, the
     * source goat disappears and nothing is shown in its place. A null oldPosition throws
     * NullPointerException at the first comparison.
     */
    private void flyMovement(String oldPosition, String newPosition) {
        if (oldPosition.equalsIgnoreCase("p1")) {
            postaken1 = false;
            // The sound plays only when oldPosition matches a branch.
            // moveGoatFromOldToNewPosition plays it before any match.
            playGoatMoveSound();
            goti1.setVisibility(View.GONE);
            showGoatofThisPosition(newPosition);
        } else if (oldPosition.equalsIgnoreCase("p2")) {
            postaken2 = false;
            playGoatMoveSound();
            goti2.setVisibility(View.GONE);
            showGoatofThisPosition(newPosition);
        } else if (oldPosition.equalsIgnoreCase("p3")) {
            postaken3 = false;
            playGoatMoveSound();
            goti3.setVisibility(View.GONE);
            showGoatofThisPosition(newPosition);
        } else if (oldPosition.equalsIgnoreCase("p4")) {
            postaken4 = false;
            playGoatMoveSound();
            goti4.setVisibility(View.GONE);
            showGoatofThisPosition(newPosition);
        } else if (oldPosition.equalsIgnoreCase("p5")) {
            postaken5 = false;
            playGoatMoveSound();
            goti5.setVisibility(View.GONE);
            showGoatofThisPosition(newPosition);
        } else if (oldPosition.equalsIgnoreCase("p6")) {
            postaken6 = false;
            playGoatMoveSound();
            goti6.setVisibility(View.GONE);
            showGoatofThisPosition(newPosition);
        } else if (oldPosition.equalsIgnoreCase("p7")) {
            postaken7 = false;
            playGoatMoveSound();
            goti7.setVisibility(View.GONE);
            showGoatofThisPosition(newPosition);
        } else if (oldPosition.equalsIgnoreCase("p8")) {
            postaken8 = false;
            playGoatMoveSound();
            goti8.setVisibility(View.GONE);
            showGoatofThisPosition(newPosition);
        } else if (oldPosition.equalsIgnoreCase("p9")) {
            postaken9 = false;
            playGoatMoveSound();
            goti9.setVisibility(View.GONE);
            showGoatofThisPosition(newPosition);
        } else if (oldPosition.equalsIgnoreCase("p10")) {
            postaken10 = false;
            playGoatMoveSound();
            goti10.setVisibility(View.GONE);
            showGoatofThisPosition(newPosition);
        } else if (oldPosition.equalsIgnoreCase("p11")) {
            postaken11 = false;
            playGoatMoveSound();
            goti11.setVisibility(View.GONE);
            showGoatofThisPosition(newPosition);
        } else if (oldPosition.equalsIgnoreCase("p12")) {
            postaken12 = false;
            playGoatMoveSound();
            goti12.setVisibility(View.GONE);
            showGoatofThisPosition(newPosition);
        } else if (oldPosition.equalsIgnoreCase("p13")) {
            postaken13 = false;
            playGoatMoveSound();
            goti13.setVisibility(View.GONE);
            showGoatofThisPosition(newPosition);
        } else if (oldPosition.equalsIgnoreCase("p14")) {
            postaken14 = false;
            playGoatMoveSound();
            goti14.setVisibility(View.GONE);
            showGoatofThisPosition(newPosition);
        } else if (oldPosition.equalsIgnoreCase("p15")) {
            postaken15 = false;
            playGoatMoveSound();
            goti15.setVisibility(View.GONE);
            showGoatofThisPosition(newPosition);
        } else if (oldPosition.equalsIgnoreCase("p16")) {
            postaken16 = false;
            playGoatMoveSound();
            goti16.setVisibility(View.GONE);
            showGoatofThisPosition(newPosition);
        } else if (oldPosition.equalsIgnoreCase("p17")) {
            postaken17 = false;
            playGoatMoveSound();
            goti17.setVisibility(View.GONE);
            showGoatofThisPosition(newPosition);
        } else if (oldPosition.equalsIgnoreCase("p18")) {
            postaken18 = false;
            playGoatMoveSound();
            goti18.setVisibility(View.GONE);
            showGoatofThisPosition(newPosition);
        } else if (oldPosition.equalsIgnoreCase("p19")) {
            postaken19 = false;
            playGoatMoveSound();
            goti19.setVisibility(View.GONE);
            showGoatofThisPosition(newPosition);
        } else if (oldPosition.equalsIgnoreCase("p20")) {
            postaken20 = false;
            playGoatMoveSound();
            goti20.setVisibility(View.GONE);
            showGoatofThisPosition(newPosition);
        } else if (oldPosition.equalsIgnoreCase("p21")) {
            postaken21 = false;
            playGoatMoveSound();
            goti21.setVisibility(View.GONE);
            showGoatofThisPosition(newPosition);
        } else if (oldPosition.equalsIgnoreCase("p22")) {
            postaken22 = false;
            playGoatMoveSound();
            goti22.setVisibility(View.GONE);
            showGoatofThisPosition(newPosition);
        } else if (oldPosition.equalsIgnoreCase("p23")) {
            postaken23 = false;
            playGoatMoveSound();
            goti23.setVisibility(View.GONE);
            showGoatofThisPosition(newPosition);
        } else if (oldPosition.equalsIgnoreCase("p24")) {
            postaken24 = false;
            playGoatMoveSound();
            goti24.setVisibility(View.GONE);
            showGoatofThisPosition(newPosition);
        }
        // The bead list changes only after both views have changed, so the killing check below
        // sees the goat already at newPosition. This step runs even when oldPosition matched
        // no branch. Then no view changed, no sound played, and the list still gains newPosition.
        if (isOppositionGoati) {
            // ArrayList.remove(Object) matches with equals, so it is case-sensitive, while the
            // branches above use equalsIgnoreCase. "P1" hides goti1 above but does not remove "p1"
            // from the list. remove deletes only the first equal entry. If no entry is equal, the
            // list keeps its entries and the add below still appends newPosition.
            oppositionBeadslist.remove(oldPosition);
            oppositionBeadslist.add(newPosition);
            // Only the side that just moved is checked: the bot check runs after an opposition
            // move, the user check otherwise.
            checkOppositionKillingConditionsAiBot();
        } else {
            userBeadslist.remove(oldPosition);
            userBeadslist.add(newPosition);
            checkUserKillingConditions();
        }
    }

    /**
     * Single-player board screen. The user's beads sit on positions keyed "p1", "p2" and so on, and a
     * mill is three such keys on one of the sixteen lines listed in initKillingConditions.
     */

    /*Winning Dialogue*/

    protected void winningDialog() {
        // Must be set before startActivity so that the onResume after returning from the win
        // screen sees it.
        isWinnigActivity=true;
        Intent in=new Intent(this, AiWinningActivity.class);
        in.putExtra("iswinner",isWinner);
        startActivity(in);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Parsed as isWinnigActivity & (!Globals.isReplay). Coming back from the win screen closes
        // this game unless a replay was asked for. A replay rebuilds the activity, whether or not
        // the win screen was shown.
        if(isWinnigActivity &! Globals.isReplay) {
            finish();
        }else if(Globals.isReplay) {
            Globals.isReplay = false;
            recreate();
        }

    }

    /**
     * Places a user bead on p1. It marks the position taken, plays the move sound, records the
     * bead and swaps the question mark for the bead. From the third bead onward it checks for
     * mills; before that it only plays the opponent-turn sound. Last, it disables the question
     * marks and stores p1 in the slot for this placement number. questionClicked2 to
     * questionClicked10 repeat these steps for their own position.
     */
    private void questionClicked1() {
        postaken1=true;
        playGoatMoveSound();
        // The count must be raised before the check below: the check runs only once three or more
        // beads are down, since no line can be full with fewer.
        userGoatCount=userGoatCount+1;
        userBeadslist.add("p1");
        // During a network error the views are not swapped, but the bead is still counted, listed
        // and coloured.
        if(!isNetworkError) {
            question1.setVisibility(View.GONE);
            goti1.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti1);


        if(userGoatCount >2) {
            // checkUserKillingConditions plays the opponent-turn sound itself when no new mill
            // forms, so this branch leaves no sound path uncovered.
            checkUserKillingConditions();
        }else{
            startOpponentTurn();
        }



        // Runs after the mill check, whatever its result.
        disableAllQuestionMarks();
        // The count has already been raised, so the 1st bead goes to useroldpos1. For example,
        // with two beads already down, this click makes the count 3 and writes useroldpos3.
        if (userGoatCount==1){
            useroldpos1="p1";
        }else if (userGoatCount==2){
            useroldpos2="p1";
        }else if (userGoatCount==3){
            useroldpos3="p1";
        }else if (userGoatCount==4){
            useroldpos4="p1";
        }else if (userGoatCount==5){
            useroldpos5="p1";
        }else if (userGoatCount==6){
            useroldpos6="p1";
        }else if (userGoatCount==7){
            useroldpos7="p1";
        }else if (userGoatCount==8){
            useroldpos8="p1";
        }else if (userGoatCount==9){
            useroldpos9="p1";
        }

    }

    /**
     * Same steps as questionClicked1, for position p2.
     */
    private void questionClicked2() {
        postaken2=true;
        playGoatMoveSound();
        userGoatCount=userGoatCount+1;
        userBeadslist.add("p2");
        if(!isNetworkError) {
            question2.setVisibility(View.GONE);
            goti2.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti2);


        if (userGoatCount>2) {
            checkUserKillingConditions();
        }else{
            startOpponentTurn();
        }

        disableAllQuestionMarks();
        if (userGoatCount==1){
            useroldpos1="p2";
        }else if (userGoatCount==2){
            useroldpos2="p2";
        }else if (userGoatCount==3){
            useroldpos3="p2";
        }else if (userGoatCount==4){
            useroldpos4="p2";
        }else if (userGoatCount==5){
            useroldpos5="p2";
        }else if (userGoatCount==6){
            useroldpos6="p2";
        }else if (userGoatCount==7){
            useroldpos7="p2";
        }else if (userGoatCount==8){
            useroldpos8="p2";
        }else if (userGoatCount==9){
            useroldpos9="p2";
        }

    }

    /**
     * Same steps as questionClicked1, for position p3.
     */
    private void questionClicked3() {
        postaken3=true;
        playGoatMoveSound();
        userGoatCount=userGoatCount+1;
        userBeadslist.add("p3");
        if(!isNetworkError) {
            question3.setVisibility(View.GONE);
            goti3.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti3);



        if (userGoatCount>2) {
            checkUserKillingConditions();
        }else{
            startOpponentTurn();
        }
        disableAllQuestionMarks();


        if (userGoatCount==1){
            useroldpos1="p3";
        }else if (userGoatCount==2){
            useroldpos2="p3";
        }else if (userGoatCount==3){
            useroldpos3="p3";
        }else if (userGoatCount==4){
            useroldpos4="p3";
        }else if (userGoatCount==5){
            useroldpos5="p3";
        }else if (userGoatCount==6){
            useroldpos6="p3";
        }else if (userGoatCount==7){
            useroldpos7="p3";
        }else if (userGoatCount==8){
            useroldpos8="p3";
        }else if (userGoatCount==9){
            useroldpos9="p3";
        }

    }

    /**
     * Same steps as questionClicked1, for position p4.
     */
    private void questionClicked4() {
        postaken4=true;
        playGoatMoveSound();
        userGoatCount=userGoatCount+1;
        userBeadslist.add("p4");
        if(!isNetworkError) {
            question4.setVisibility(View.GONE);
            goti4.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti4);



        if (userGoatCount>2) {
            checkUserKillingConditions();
        }else{
            startOpponentTurn();
        }
        disableAllQuestionMarks();


        if (userGoatCount==1){
            useroldpos1="p4";
        }else if (userGoatCount==2){
            useroldpos2="p4";
        }else if (userGoatCount==3){
            useroldpos3="p4";
        }else if (userGoatCount==4){
            useroldpos4="p4";
        }else if (userGoatCount==5){
            useroldpos5="p4";
        }else if (userGoatCount==6){
            useroldpos6="p4";
        }else if (userGoatCount==7){
            useroldpos7="p4";
        }else if (userGoatCount==8){
            useroldpos8="p4";
        }else if (userGoatCount==9){
            useroldpos9="p4";
        }

    }

    /**
     * Same steps as questionClicked1, for position p5.
     */
    private void questionClicked5() {
        postaken5=true;
        playGoatMoveSound();
        userGoatCount=userGoatCount+1;
        userBeadslist.add("p5");
        if(!isNetworkError) {
            question5.setVisibility(View.GONE);
            goti5.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti5);


        if (userGoatCount>2) {
            checkUserKillingConditions();
        }else{
            startOpponentTurn();
        }
        disableAllQuestionMarks();


        if (userGoatCount==1){
            useroldpos1="p5";
        }else if (userGoatCount==2){
            useroldpos2="p5";
        }else if (userGoatCount==3){
            useroldpos3="p5";
        }else if (userGoatCount==4){
            useroldpos4="p5";
        }else if (userGoatCount==5){
            useroldpos5="p5";
        }else if (userGoatCount==6){
            useroldpos6="p5";
        }else if (userGoatCount==7){
            useroldpos7="p5";
        }else if (userGoatCount==8){
            useroldpos8="p5";
        }else if (userGoatCount==9){
            useroldpos9="p5";
        }

    }

    /**
     * Same steps as questionClicked1, for position p6.
     */
    private void questionClicked6() {
        postaken6=true;
        playGoatMoveSound();
        userGoatCount=userGoatCount+1;
        userBeadslist.add("p6");
        if(!isNetworkError) {
            question6.setVisibility(View.GONE);
            goti6.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti6);


        if (userGoatCount>2) {
            checkUserKillingConditions();
        }else{
            startOpponentTurn();
        }
        disableAllQuestionMarks();


        if (userGoatCount==1){
            useroldpos1="p6";
        }else if (userGoatCount==2){
            useroldpos2="p6";
        }else if (userGoatCount==3){
            useroldpos3="p6";
        }else if (userGoatCount==4){
            useroldpos4="p6";
        }else if (userGoatCount==5){
            useroldpos5="p6";
        }else if (userGoatCount==6){
            useroldpos6="p6";
        }else if (userGoatCount==7){
            useroldpos7="p6";
        }else if (userGoatCount==8){
            useroldpos8="p6";
        }else if (userGoatCount==9){
            useroldpos9="p6";
        }

    }

    /**
     * Same steps as questionClicked1, for position p7.
     */
    private void questionClicked7() {
        postaken7=true;
        playGoatMoveSound();
        userGoatCount=userGoatCount+1;
        userBeadslist.add("p7");
        if(!isNetworkError) {
            question7.setVisibility(View.GONE);
            goti7.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti7);


        if (userGoatCount>2) {
            checkUserKillingConditions();
        }else{
            startOpponentTurn();
        }
        disableAllQuestionMarks();


        if (userGoatCount==1){
            useroldpos1="p7";
        }else if (userGoatCount==2){
            useroldpos2="p7";
        }else if (userGoatCount==3){
            useroldpos3="p7";
        }else if (userGoatCount==4){
            useroldpos4="p7";
        }else if (userGoatCount==5){
            useroldpos5="p7";
        }else if (userGoatCount==6){
            useroldpos6="p7";
        }else if (userGoatCount==7){
            useroldpos7="p7";
        }else if (userGoatCount==8){
            useroldpos8="p7";
        }else if (userGoatCount==9){
            useroldpos9="p7";
        }

    }

    /**
     * Same steps as questionClicked1, for position p8.
     */
    private void questionClicked8() {
        postaken8=true;
        playGoatMoveSound();
        userGoatCount=userGoatCount+1;
        userBeadslist.add("p8");
        if(!isNetworkError) {
            question8.setVisibility(View.GONE);
            goti8.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti8);


        if (userGoatCount>2) {
            checkUserKillingConditions();
        }else{
            startOpponentTurn();
        }
        disableAllQuestionMarks();


        if (userGoatCount==1){
            useroldpos1="p8";
        }else if (userGoatCount==2){
            useroldpos2="p8";
        }else if (userGoatCount==3){
            useroldpos3="p8";
        }else if (userGoatCount==4){
            useroldpos4="p8";
        }else if (userGoatCount==5){
            useroldpos5="p8";
        }else if (userGoatCount==6){
            useroldpos6="p8";
        }else if (userGoatCount==7){
            useroldpos7="p8";
        }else if (userGoatCount==8){
            useroldpos8="p8";
        }else if (userGoatCount==9){
            useroldpos9="p8";
        }

    }

    /**
     * Same steps as questionClicked1, for position p9.
     */
    private void questionClicked9() {
        postaken9=true;
        playGoatMoveSound();
        userGoatCount=userGoatCount+1;
        userBeadslist.add("p9");
        if(!isNetworkError) {
            question9.setVisibility(View.GONE);
            goti9.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti9);


        if (userGoatCount>2) {
            checkUserKillingConditions();
        }else{
            startOpponentTurn();
        }
        disableAllQuestionMarks();


        if (userGoatCount==1){
            useroldpos1="p9";
        }else if (userGoatCount==2){
            useroldpos2="p9";
        }else if (userGoatCount==3){
            useroldpos3="p9";
        }else if (userGoatCount==4){
            useroldpos4="p9";
        }else if (userGoatCount==5){
            useroldpos5="p9";
        }else if (userGoatCount==6){
            useroldpos6="p9";
        }else if (userGoatCount==7){
            useroldpos7="p9";
        }else if (userGoatCount==8){
            useroldpos8="p9";
        }else if (userGoatCount==9){
            useroldpos9="p9";
        }

    }

    /**
     * Same steps as questionClicked1, for position p10.
     */
    private void questionClicked10() {
        postaken10=true;
        playGoatMoveSound();
        userGoatCount=userGoatCount+1;
        userBeadslist.add("p10");
        if(!isNetworkError) {
            question10.setVisibility(View.GONE);
            goti10.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti10);


        if (userGoatCount>2) {
            checkUserKillingConditions();
        }else{
            startOpponentTurn();
        }
        disableAllQuestionMarks();


        if (userGoatCount==1){
            useroldpos1="p10";
        }else if (userGoatCount==2){
            useroldpos2="p10";
        }else if (userGoatCount==3){
            useroldpos3="p10";
        }else if (userGoatCount==4){
            useroldpos4="p10";
        }else if (userGoatCount==5){
            useroldpos5="p10";
        }else if (userGoatCount==6){
            useroldpos6="p10";
        }else if (userGoatCount==7){
            useroldpos7="p10";
        }else if (userGoatCount==8){
            useroldpos8="p10";
        }else if (userGoatCount==9){
            useroldpos9="p10";
        }

    }

    /**
     * Fills both maps with the sixteen lines on positions p1 to p24, each starting as true (not
     * counted). It must run before any call to checkUserKillingConditions, or the first get() on
     * an absent key fails on unboxing. Each key is the three position keys joined in the same
     * order they are tested.
     */
    private void initKillingConditions() {
        killingconditions.put("p1p2p3",true);
        killingconditions.put("p4p5p6",true);
        killingconditions.put("p7p8p9",true);
        killingconditions.put("p1p10p22",true);
        killingconditions.put("p4p11p19",true);
        killingconditions.put("p7p12p16",true);
        killingconditions.put("p22p23p24",true);
        killingconditions.put("p3p13p24",true);
        killingconditions.put("p19p20p21",true);
        killingconditions.put("p16p17p18",true);
        killingconditions.put("p6p14p21",true);
        killingconditions.put("p9p15p18",true);
        killingconditions.put("p2p5p8",true);
        killingconditions.put("p10p11p12",true);
        killingconditions.put("p13p14p15",true);
        killingconditions.put("p17p20p23",true);

        killingconditionsOpp.put("p1p2p3",true);
        killingconditionsOpp.put("p4p5p6",true);
        killingconditionsOpp.put("p7p8p9",true);
        killingconditionsOpp.put("p1p10p22",true);
        killingconditionsOpp.put("p4p11p19",true);
        killingconditionsOpp.put("p7p12p16",true);
        killingconditionsOpp.put("p22p23p24",true);
        killingconditionsOpp.put("p3p13p24",true);
        killingconditionsOpp.put("p19p20p21",true);
        killingconditionsOpp.put("p16p17p18",true);
        killingconditionsOpp.put("p6p14p21",true);
        killingconditionsOpp.put("p9p15p18",true);
        killingconditionsOpp.put("p2p5p8",true);
        killingconditionsOpp.put("p10p11p12",true);
        killingconditionsOpp.put("p13p14p15",true);
        killingconditionsOpp.put("p17p20p23",true);
    }

    /**
     * Re-checks all sixteen lines against the user's beads. A line that has just become full flips
     * its flag to false, adds one to millscountUser and enables a kill. A line that was counted
     * but is no longer full flips back to true and subtracts one, so re-forming it later counts as
     * a new mill. A line that stays full is counted only once, so placing elsewhere does not grant
     * another kill.
     */
    private void checkUserKillingConditions() {

        //Check if Mills Condition has been achieved, if so enable killing condition
        if (userBeadslist.contains("p1") & userBeadslist.contains("p2") & userBeadslist.contains("p3")){
            // The non-short-circuit & means all three contains() calls run on every line. Each
            // call scans the list, which holds at most one entry per placement.
            if (killingconditions.get("p1p2p3")){
                killingconditions.put("p1p2p3",false);
                isgoatEnabled =true;
                killgoat=true;
                millscountUser =millscountUser +1;
            }
        }else{
            // Only undo a line that was actually counted. Otherwise a line that was never full
            // would push millscountUser below its true value.
            if(!killingconditions.get("p1p2p3")) {
                millscountUser = millscountUser - 1;
                killingconditions.put("p1p2p3", true);
            }

        }

        if (userBeadslist.contains("p4") & userBeadslist.contains("p5") & userBeadslist.contains("p6")){
            if (killingconditions.get("p4p5p6")){
                killingconditions.put("p4p5p6",false);
                isgoatEnabled =true;
                killgoat=true;
                millscountUser =millscountUser +1;
            }
        }else{
            if(!killingconditions.get("p4p5p6")) {
                millscountUser = millscountUser - 1;
                killingconditions.put("p4p5p6", true);
            }

        }

        if (userBeadslist.contains("p7") & userBeadslist.contains("p8") & userBeadslist.contains("p9")){
            if (killingconditions.get("p7p8p9")){
                killingconditions.put("p7p8p9",false);
                isgoatEnabled =true;
                killgoat=true;
                millscountUser =millscountUser +1;
            }
        }else{
            if(!killingconditions.get("p7p8p9")) {
                millscountUser = millscountUser - 1;
                killingconditions.put("p7p8p9", true);
            }

        }

        if (userBeadslist.contains("p1") & userBeadslist.contains("p10") & userBeadslist.contains("p22")){
            if (killingconditions.get("p1p10p22")){
                killingconditions.put("p1p10p22",false);
                isgoatEnabled =true;
                killgoat=true;
                millscountUser =millscountUser +1;
            }
        }else{
            if(!killingconditions.get("p1p10p22")) {
                millscountUser = millscountUser - 1;
                killingconditions.put("p1p10p22", true);
            }
        }

        if (userBeadslist.contains("p4") & userBeadslist.contains("p11") & userBeadslist.contains("p19")){
            if (killingconditions.get("p4p11p19")){
                killingconditions.put("p4p11p19",false);
                isgoatEnabled =true;
                killgoat=true;
                millscountUser =millscountUser +1;
            }
        }else{
            if(!killingconditions.get("p4p11p19")) {
                millscountUser = millscountUser - 1;
                killingconditions.put("p4p11p19", true);
            }
        }

        if (userBeadslist.contains("p7") & userBeadslist.contains("p12") & userBeadslist.contains("p16")){
            if (killingconditions.get("p7p12p16")){
                killingconditions.put("p7p12p16",false);
                isgoatEnabled =true;
                killgoat=true;
                millscountUser =millscountUser +1;
            }
        }else{
            if(!killingconditions.get("p7p12p16")) {
                millscountUser = millscountUser - 1;
                killingconditions.put("p7p12p16", true);
            }
        }

        if (userBeadslist.contains("p22") & userBeadslist.contains("p23") & userBeadslist.contains("p24")){
            if (killingconditions.get("p22p23p24")){
                killingconditions.put("p22p23p24",false);
                isgoatEnabled =true;
                killgoat=true;
                millscountUser =millscountUser +1;
            }
        }else{
            if(!killingconditions.get("p22p23p24")) {
                millscountUser = millscountUser - 1;
                killingconditions.put("p22p23p24", true);
            }
        }

        if (userBeadslist.contains("p19") & userBeadslist.contains("p20") & userBeadslist.contains("p21")){
            if (killingconditions.get("p19p20p21")){
                killingconditions.put("p19p20p21",false);
                isgoatEnabled =true;
                killgoat=true;
                millscountUser =millscountUser +1;
            }
        }else{
            if(!killingconditions.get("p19p20p21")) {
                millscountUser = millscountUser - 1;
                killingconditions.put("p19p20p21", true);
            }
        }

        if (userBeadslist.contains("p16") & userBeadslist.contains("p17") & userBeadslist.contains("p18")){
            if (killingconditions.get("p16p17p18")){
                killingconditions.put("p16p17p18",false);
                isgoatEnabled =true;
                killgoat=true;
                millscountUser =millscountUser +1;
            }
        }else{
            if(!killingconditions.get("p16p17p18")) {
                millscountUser = millscountUser - 1;
                killingconditions.put("p16p17p18", true);
            }
        }

        if (userBeadslist.contains("p3") & userBeadslist.contains("p13") & userBeadslist.contains("p24")){
            if (killingconditions.get("p3p13p24")){
                killingconditions.put("p3p13p24",false);
                isgoatEnabled =true;
                killgoat=true;
                millscountUser =millscountUser +1;
            }
        }else{
            if(!killingconditions.get("p3p13p24")) {
                millscountUser = millscountUser - 1;
                killingconditions.put("p3p13p24", true);
            }
        }

        if (userBeadslist.contains("p6") & userBeadslist.contains("p14") & userBeadslist.contains("p21")){
            if (killingconditions.get("p6p14p21")){
                killingconditions.put("p6p14p21",false);
                isgoatEnabled =true;
                killgoat=true;
                millscountUser =millscountUser +1;
            }
        }else{
            if(!killingconditions.get("p6p14p21")) {
                millscountUser = millscountUser - 1;
                killingconditions.put("p6p14p21", true);
            }
        }

        if (userBeadslist.contains("p9") & userBeadslist.contains("p15") & userBeadslist.contains("p18")){
            if (killingconditions.get("p9p15p18")){
                killingconditions.put("p9p15p18",false);
                isgoatEnabled =true;
                killgoat=true;
                millscountUser =millscountUser +1;
            }
        }else{
            if(!killingconditions.get("p9p15p18")) {
                millscountUser = millscountUser - 1;
                killingconditions.put("p9p15p18", true);
            }
        }

        if (userBeadslist.contains("p2") & userBeadslist.contains("p5") & userBeadslist.contains("p8")){
            if (killingconditions.get("p2p5p8")){
                killingconditions.put("p2p5p8",false);
                isgoatEnabled =true;
                killgoat=true;
                millscountUser =millscountUser +1;
            }
        }else{
            if(!killingconditions.get("p2p5p8")) {
                millscountUser = millscountUser - 1;
                killingconditions.put("p2p5p8", true);
            }
        }

        if (userBeadslist.contains("p10") & userBeadslist.contains("p11") & userBeadslist.contains("p12")){
            if (killingconditions.get("p10p11p12")){
                killingconditions.put("p10p11p12",false);
                isgoatEnabled =true;
                killgoat=true;
                millscountUser =millscountUser +1;
            }
        }else{
            if(!killingconditions.get("p10p11p12")) {
                millscountUser = millscountUser - 1;
                killingconditions.put("p10p11p12", true);
            }
        }

        if (userBeadslist.contains("p17") & userBeadslist.contains("p20") & userBeadslist.contains("p23")){
            if (killingconditions.get("p17p20p23")){
                killingconditions.put("p17p20p23",false);
                isgoatEnabled =true;
                killgoat=true;
                millscountUser =millscountUser +1;
            }
        }else{
            if(!killingconditions.get("p17p20p23")) {
                millscountUser = millscountUser - 1;
                killingconditions.put("p17p20p23", true);
            }
        }

        if (userBeadslist.contains("p13") & userBeadslist.contains("p14") & userBeadslist.contains("p15")){
            if (killingconditions.get("p13p14p15")){
                killingconditions.put("p13p14p15",false);
                isgoatEnabled =true;
                killgoat=true;
                millscountUser =millscountUser +1;
            }
        }else{
            if(!killingconditions.get("p13p14p15")) {
                millscountUser = millscountUser - 1;
                killingconditions.put("p13p14p15", true);
            }
        }


    // If no new mill formed on this or an earlier call, the turn passes to the opponent with its
    // sound. Otherwise the sound is held back while a kill is pending.
    if(!killgoat){
        startOpponentTurn();

    }





    }

    /**
     * Single-player board screen: the user places beads on squares p11 to p24, and botPlayerLogic
     * answers after a one-second delay.
     */

    /**
     * Places a user bead on p11. The count is raised before the kill check and before the slot
     * assignment. So the first placement (count 1) is written to useroldpos1, and a tenth
     * placement matches no branch and is kept only in userBeadslist.
     */
    private void questionClicked11() {
        postaken11 = true;
        playGoatMoveSound();
        userGoatCount++;
        userBeadslist.add("p11");
        // While isNetworkError is set the board views stay as they are, but the square is still
        // marked taken, counted and listed.
        if (!isNetworkError) {
            question11.setVisibility(View.GONE);
            goti11.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti11);
        // With one or two beads no kill check is made and the bot's turn starts directly. From the
        // third bead on, checkUserKillingConditions runs instead of startOpponentTurn.
        if (userGoatCount > 2) {
            checkUserKillingConditions();
        } else {
            startOpponentTurn();
        }
        // Runs after startOpponentTurn has only scheduled the bot move. The question marks are
        // therefore disabled before the delayed bot move fires.
        disableAllQuestionMarks();
        if (userGoatCount == 1) {
            useroldpos1 = "p11";
        } else if (userGoatCount == 2) {
            useroldpos2 = "p11";
        } else if (userGoatCount == 3) {
            useroldpos3 = "p11";
        } else if (userGoatCount == 4) {
            useroldpos4 = "p11";
        } else if (userGoatCount == 5) {
            useroldpos5 = "p11";
        } else if (userGoatCount == 6) {
            useroldpos6 = "p11";
        } else if (userGoatCount == 7) {
            useroldpos7 = "p11";
        } else if (userGoatCount == 8) {
            useroldpos8 = "p11";
        } else if (userGoatCount == 9) {
            useroldpos9 = "p11";
        }

    }

    /**
     * Same steps and order as questionClicked11, for square p12.
     */
    private void questionClicked12() {
        postaken12 = true;
        playGoatMoveSound();
        userGoatCount++;
        userBeadslist.add("p12");
        if (!isNetworkError) {
            question12.setVisibility(View.GONE);
            goti12.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti12);
        if (userGoatCount > 2) {
            checkUserKillingConditions();
        } else {
            startOpponentTurn();
        }
        disableAllQuestionMarks();
        if (userGoatCount == 1) {
            useroldpos1 = "p12";
        } else if (userGoatCount == 2) {
            useroldpos2 = "p12";
        } else if (userGoatCount == 3) {
            useroldpos3 = "p12";
        } else if (userGoatCount == 4) {
            useroldpos4 = "p12";
        } else if (userGoatCount == 5) {
            useroldpos5 = "p12";
        } else if (userGoatCount == 6) {
            useroldpos6 = "p12";
        } else if (userGoatCount == 7) {
            useroldpos7 = "p12";
        } else if (userGoatCount == 8) {
            useroldpos8 = "p12";
        } else if (userGoatCount == 9) {
            useroldpos9 = "p12";
        }

    }

    /**
     * Same steps and order as questionClicked11, for square p13.
     */
    private void questionClicked13() {
        postaken13 = true;
        playGoatMoveSound();
        userGoatCount++;
        userBeadslist.add("p13");
        if (!isNetworkError) {
            question13.setVisibility(View.GONE);
            goti13.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti13);
        if (userGoatCount > 2) {
            checkUserKillingConditions();
        } else {
            startOpponentTurn();
        }
        disableAllQuestionMarks();

        if (userGoatCount == 1) {
            useroldpos1 = "p13";
        } else if (userGoatCount == 2) {
            useroldpos2 = "p13";
        } else if (userGoatCount == 3) {
            useroldpos3 = "p13";
        } else if (userGoatCount == 4) {
            useroldpos4 = "p13";
        } else if (userGoatCount == 5) {
            useroldpos5 = "p13";
        } else if (userGoatCount == 6) {
            useroldpos6 = "p13";
        } else if (userGoatCount == 7) {
            useroldpos7 = "p13";
        } else if (userGoatCount == 8) {
            useroldpos8 = "p13";
        } else if (userGoatCount == 9) {
            useroldpos9 = "p13";
        }
    }

    /**
     * Same steps and order as questionClicked11, for square p14.
     */
    private void questionClicked14() {
        postaken14 = true;
        playGoatMoveSound();
        userGoatCount++;
        userBeadslist.add("p14");
        if (!isNetworkError) {
            question14.setVisibility(View.GONE);
            goti14.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti14);
        if (userGoatCount > 2) {
            checkUserKillingConditions();
        } else {
            startOpponentTurn();
        }
        disableAllQuestionMarks();

        if (userGoatCount == 1) {
            useroldpos1 = "p14";
        } else if (userGoatCount == 2) {
            useroldpos2 = "p14";
        } else if (userGoatCount == 3) {
            useroldpos3 = "p14";
        } else if (userGoatCount == 4) {
            useroldpos4 = "p14";
        } else if (userGoatCount == 5) {
            useroldpos5 = "p14";
        } else if (userGoatCount == 6) {
            useroldpos6 = "p14";
        } else if (userGoatCount == 7) {
            useroldpos7 = "p14";
        } else if (userGoatCount == 8) {
            useroldpos8 = "p14";
        } else if (userGoatCount == 9) {
            useroldpos9 = "p14";
        }

    }

    /**
     * Same steps and order as questionClicked11, for square p16.
     */
    private void questionClicked16() {
        postaken16 = true;
        playGoatMoveSound();
        userGoatCount++;
        userBeadslist.add("p16");
        if (!isNetworkError) {
            question16.setVisibility(View.GONE);
            goti16.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti16);
        if (userGoatCount > 2) {
            checkUserKillingConditions();
        } else {
            startOpponentTurn();
        }
        disableAllQuestionMarks();

        if (userGoatCount == 1) {
            useroldpos1 = "p16";
        } else if (userGoatCount == 2) {
            useroldpos2 = "p16";
        } else if (userGoatCount == 3) {
            useroldpos3 = "p16";
        } else if (userGoatCount == 4) {
            useroldpos4 = "p16";
        } else if (userGoatCount == 5) {
            useroldpos5 = "p16";
        } else if (userGoatCount == 6) {
            useroldpos6 = "p16";
        } else if (userGoatCount == 7) {
            useroldpos7 = "p16";
        } else if (userGoatCount == 8) {
            useroldpos8 = "p16";
        } else if (userGoatCount == 9) {
            useroldpos9 = "p16";
        }

    }

    /**
     * Same steps and order as questionClicked11, for square p17.
     */
    private void questionClicked17() {
        postaken17 = true;
        playGoatMoveSound();
        userGoatCount++;
        userBeadslist.add("p17");
        if (!isNetworkError) {
            question17.setVisibility(View.GONE);
            goti17.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti17);
        if (userGoatCount > 2) {
            checkUserKillingConditions();
        } else {
            startOpponentTurn();
        }
        disableAllQuestionMarks();

        if (userGoatCount == 1) {
            useroldpos1 = "p17";
        } else if (userGoatCount == 2) {
            useroldpos2 = "p17";
        } else if (userGoatCount == 3) {
            useroldpos3 = "p17";
        } else if (userGoatCount == 4) {
            useroldpos4 = "p17";
        } else if (userGoatCount == 5) {
            useroldpos5 = "p17";
        } else if (userGoatCount == 6) {
            useroldpos6 = "p17";
        } else if (userGoatCount == 7) {
            useroldpos7 = "p17";
        } else if (userGoatCount == 8) {
            useroldpos8 = "p17";
        } else if (userGoatCount == 9) {
            useroldpos9 = "p17";
        }

    }

    /**
     * Same steps and order as questionClicked11, for square p18.
     */
    private void questionClicked18() {
        postaken18 = true;
        playGoatMoveSound();
        userGoatCount++;
        userBeadslist.add("p18");
        if (!isNetworkError) {
            question18.setVisibility(View.GONE);
            goti18.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti18);
        if (userGoatCount > 2) {
            checkUserKillingConditions();
        } else {
            startOpponentTurn();
        }
        disableAllQuestionMarks();

        if (userGoatCount == 1) {
            useroldpos1 = "p18";
        } else if (userGoatCount == 2) {
            useroldpos2 = "p18";
        } else if (userGoatCount == 3) {
            useroldpos3 = "p18";
        } else if (userGoatCount == 4) {
            useroldpos4 = "p18";
        } else if (userGoatCount == 5) {
            useroldpos5 = "p18";
        } else if (userGoatCount == 6) {
            useroldpos6 = "p18";
        } else if (userGoatCount == 7) {
            useroldpos7 = "p18";
        } else if (userGoatCount == 8) {
            useroldpos8 = "p18";
        } else if (userGoatCount == 9) {
            useroldpos9 = "p18";
        }
    }

    /**
     * Same steps as questionClicked11, for square p19. It also stops the animation on question9,
     * which only this method and questionClicked15 do.
     */
    private void questionClicked19() {
        postaken19 = true;
        playGoatMoveSound();
        userGoatCount++;
        userBeadslist.add("p19");
        question9.clearAnimation();
        if (!isNetworkError) {
            question19.setVisibility(View.GONE);
            goti19.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti19);
        if (userGoatCount > 2) {
            checkUserKillingConditions();
        } else {
            startOpponentTurn();
        }
        disableAllQuestionMarks();

        if (userGoatCount == 1) {
            useroldpos1 = "p19";
        } else if (userGoatCount == 2) {
            useroldpos2 = "p19";
        } else if (userGoatCount == 3) {
            useroldpos3 = "p19";
        } else if (userGoatCount == 4) {
            useroldpos4 = "p19";
        } else if (userGoatCount == 5) {
            useroldpos5 = "p19";
        } else if (userGoatCount == 6) {
            useroldpos6 = "p19";
        } else if (userGoatCount == 7) {
            useroldpos7 = "p19";
        } else if (userGoatCount == 8) {
            useroldpos8 = "p19";
        } else if (userGoatCount == 9) {
            useroldpos9 = "p19";
        }
    }

    /**
     * Same steps and order as questionClicked11, for square p20.
     */
    private void questionClicked20() {
        postaken20 = true;
        playGoatMoveSound();
        userGoatCount++;
        userBeadslist.add("p20");
        if (!isNetworkError) {
            question20.setVisibility(View.GONE);
            goti20.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti20);
        if (userGoatCount > 2) {
            checkUserKillingConditions();
        } else {
            startOpponentTurn();
        }
        disableAllQuestionMarks();

        if (userGoatCount == 1) {
            useroldpos1 = "p20";
        } else if (userGoatCount == 2) {
            useroldpos2 = "p20";
        } else if (userGoatCount == 3) {
            useroldpos3 = "p20";
        } else if (userGoatCount == 4) {
            useroldpos4 = "p20";
        } else if (userGoatCount == 5) {
            useroldpos5 = "p20";
        } else if (userGoatCount == 6) {
            useroldpos6 = "p20";
        } else if (userGoatCount == 7) {
            useroldpos7 = "p20";
        } else if (userGoatCount == 8) {
            useroldpos8 = "p20";
        } else if (userGoatCount == 9) {
            useroldpos9 = "p20";
        }

    }

    /**
     * Same steps and order as questionClicked11, for square p21.
     */
    private void questionClicked21() {
        postaken21 = true;
        playGoatMoveSound();
        userGoatCount++;
        userBeadslist.add("p21");
        if (!isNetworkError) {
            question21.setVisibility(View.GONE);
            goti21.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti21);
        if (userGoatCount > 2) {
            checkUserKillingConditions();
        } else {
            startOpponentTurn();
        }
        disableAllQuestionMarks();

        if (userGoatCount == 1) {
            useroldpos1 = "p21";
        } else if (userGoatCount == 2) {
            useroldpos2 = "p21";
        } else if (userGoatCount == 3) {
            useroldpos3 = "p21";
        } else if (userGoatCount == 4) {
            useroldpos4 = "p21";
        } else if (userGoatCount == 5) {
            useroldpos5 = "p21";
        } else if (userGoatCount == 6) {
            useroldpos6 = "p21";
        } else if (userGoatCount == 7) {
            useroldpos7 = "p21";
        } else if (userGoatCount == 8) {
            useroldpos8 = "p21";
        } else if (userGoatCount == 9) {
            useroldpos9 = "p21";
        }
    }

    /**
     * Same steps and order as questionClicked11, for square p22.
     */
    private void questionClicked22() {
        postaken22 = true;
        playGoatMoveSound();
        userGoatCount++;
        userBeadslist.add("p22");
        if (!isNetworkError) {
            question22.setVisibility(View.GONE);
            goti22.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti22);
        if (userGoatCount > 2) {
            checkUserKillingConditions();
        } else {
            startOpponentTurn();
        }
        disableAllQuestionMarks();

        if (userGoatCount == 1) {
            useroldpos1 = "p22";
        } else if (userGoatCount == 2) {
            useroldpos2 = "p22";
        } else if (userGoatCount == 3) {
            useroldpos3 = "p22";
        } else if (userGoatCount == 4) {
            useroldpos4 = "p22";
        } else if (userGoatCount == 5) {
            useroldpos5 = "p22";
        } else if (userGoatCount == 6) {
            useroldpos6 = "p22";
        } else if (userGoatCount == 7) {
            useroldpos7 = "p22";
        } else if (userGoatCount == 8) {
            useroldpos8 = "p22";
        } else if (userGoatCount == 9) {
            useroldpos9 = "p22";
        }
    }

    /**
     * Same steps and order as questionClicked11, for square p23.
     */
    private void questionClicked23() {
        postaken23 = true;
        playGoatMoveSound();
        userGoatCount++;
        userBeadslist.add("p23");
        if (!isNetworkError) {
            question23.setVisibility(View.GONE);
            goti23.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti23);
        if (userGoatCount > 2) {
            checkUserKillingConditions();
        } else {
            startOpponentTurn();
        }
        disableAllQuestionMarks();

        if (userGoatCount == 1) {
            useroldpos1 = "p23";
        } else if (userGoatCount == 2) {
            useroldpos2 = "p23";
        } else if (userGoatCount == 3) {
            useroldpos3 = "p23";
        } else if (userGoatCount == 4) {
            useroldpos4 = "p23";
        } else if (userGoatCount == 5) {
            useroldpos5 = "p23";
        } else if (userGoatCount == 6) {
            useroldpos6 = "p23";
        } else if (userGoatCount == 7) {
            useroldpos7 = "p23";
        } else if (userGoatCount == 8) {
            useroldpos8 = "p23";
        } else if (userGoatCount == 9) {
            useroldpos9 = "p23";
        }

    }

    /**
     * Same steps and order as questionClicked11, for square p24.
     */
    private void questionClicked24() {
        postaken24 = true;
        playGoatMoveSound();
        userGoatCount++;
        userBeadslist.add("p24");
        if (!isNetworkError) {
            question24.setVisibility(View.GONE);
            goti24.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti24);
        if (userGoatCount > 2) {
            checkUserKillingConditions();
        } else {
            startOpponentTurn();
        }
        disableAllQuestionMarks();

        if (userGoatCount == 1) {
            useroldpos1 = "p24";
        } else if (userGoatCount == 2) {
            useroldpos2 = "p24";
        } else if (userGoatCount == 3) {
            useroldpos3 = "p24";
        } else if (userGoatCount == 4) {
            useroldpos4 = "p24";
        } else if (userGoatCount == 5) {
            useroldpos5 = "p24";
        } else if (userGoatCount == 6) {
            useroldpos6 = "p24";
        } else if (userGoatCount == 7) {
            useroldpos7 = "p24";
        } else if (userGoatCount == 8) {
            useroldpos8 = "p24";
        } else if (userGoatCount == 9) {
            useroldpos9 = "p24";
        }
    }

    /**
     * Same steps as questionClicked11, for square p15. It also stops the animation on question9,
     * as questionClicked19 does.
     */
    private void questionClicked15() {
        postaken15 = true;
        playGoatMoveSound();
        userGoatCount++;
        userBeadslist.add("p15");
        question9.clearAnimation();
        if (!isNetworkError) {
            question15.setVisibility(View.GONE);
            goti15.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti15);
        if (userGoatCount > 2) {
            checkUserKillingConditions();
        } else {
            startOpponentTurn();
        }
        disableAllQuestionMarks();

        if (userGoatCount == 1) {
            useroldpos1 = "p15";
        } else if (userGoatCount == 2) {
            useroldpos2 = "p15";
        } else if (userGoatCount == 3) {
            useroldpos3 = "p15";
        } else if (userGoatCount == 4) {
            useroldpos4 = "p15";
        } else if (userGoatCount == 5) {
            useroldpos5 = "p15";
        } else if (userGoatCount == 6) {
            useroldpos6 = "p15";
        } else if (userGoatCount == 7) {
            useroldpos7 = "p15";
        } else if (userGoatCount == 8) {
            useroldpos8 = "p15";
        } else if (userGoatCount == 9) {
            useroldpos9 = "p15";
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * SoundPool.play gives no sound for a sample that has not finished loading. So each sound
     * helper checks issoundPoolLoaded as well as the user's sound setting. Arguments: full volume
     * on both channels, priority 0, no loop, normal rate.
     */
    private void playGoatMoveSound() {
        if (issound & issoundPoolLoaded) {
            soundPool.play(moveSoundID, 1, 1, 0, 0, 1);
        }
    }

    // Who starts. An online game (PlayOnlineActivity) starts its turns itself, by its extra UserTurn.
    protected void firstTurn() {
        Random rand = new Random();

        // nextInt(49) gives 0 to 48, so randomstarter runs from 1 to 49. That range holds 24 even
        // and 25 odd values, so the user starts in 24 of 49 games and the bot in 25.
        int randomstarter = rand.nextInt(49) + 1;

        // even number: the user starts, otherwise the bot does
        if (randomstarter % 2 == 0) {
            startUserTurn();
        } else {
            // On the bot's turn the question marks are disabled first, so the user cannot tap a
            // position before the bot has moved.
            disableAllQuestionMarks();
            startOpponentTurn();
        }
    }

    // The user's turn ends here (after a placement or move without a mill, or after a kill).
    protected void startOpponentTurn() {
        // Fires once, when both sides have placed more than 8 beads (for example 9 and 9).
        // isLevel2 keeps the label and showMensAfterPlacing from repeating. The non-short-circuit
        // & is harmless here because no operand has side effects.
        if (userGoatCount > 8 & oppositionGoatCount > 8 & !isLevel2) {
            levelText.setText("lv2");
            showMensAfterPlacing();
            isLevel2 = true;
        }
        // Set at once, before the one-second delay, so the bot's turn counts as started for the
        // whole wait.
        isOppositionGoati = true;
        // The bot takes its turn after a one-second delay
        cancelBotTimer();
        botTimer = new Timer();
        // Timer tasks run on the timer's own thread, so the view changes and the bot move are
        // posted back with runOnUiThread.
        botTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked when the delay ends, not when the task is scheduled. A network
                        // error raised during that second skips the bot move and the turn display.
                        if (!isNetworkError) {
                            // istimeStampgreater decides which bead colour is the user's. During
                            // the bot's turn the glow and lock image show the opposite side from
                            // startUserTurn.
                            if (istimeStampgreater) {
                                selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibg));
                                secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bgglow));
                                blockedText.setText(playerTwoName + " Turn.");
                                lockimage.setImageResource(R.mipmap.goti2);
                            } else {
                                selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bg));
                                secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibgglow));
                                blockedText.setText(playerTwoName + " Turn.");
                                lockimage.setImageResource(R.mipmap.goti);
                            }
                            if (issound & issoundPoolLoaded) {
                                soundPool.play(oppturnSoundID, 1, 1, 0, 0, 1);
                            }
                            botPlayerLogic();
                        }
                    }
                });
            }
        }, 1000);

    }

    private void startUserTurn() {
        // Same level-2 check as in startOpponentTurn, so the switch happens on whichever turn change
        // comes first after both counts pass 8.
        if (userGoatCount > 8 & oppositionGoatCount > 8 & !isLevel2) {
            levelText.setText("lv2");
            showMensAfterPlacing();
            isLevel2 = true;
        }
        // Exact match: the lv3 label is set only when the kill count is exactly 6, and it is set
        // again on each user turn at that count.
        if (killedgoatscountmine == 6) {
            levelText.setText("lv3");
        }
        isOppositionGoati = false;
        // Cleared so the coming user move does not start with a destination left over from the
        // previous turn.
        usernewpos = "";
        if (!isNetworkError) {
            // Mirror of the bot-turn display in startOpponentTurn: the glow and lock image go to the
            // user's colour.
            if (istimeStampgreater) {
                selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibgglow));
                secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bg));
                blockedText.setText("Your Turn.");
                lockimage.setImageResource(R.mipmap.goti);
            } else {
                selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bgglow));
                secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibg));
                blockedText.setText("Your Turn.");
                lockimage.setImageResource(R.mipmap.goti2);
            }
            if (isvibrate) {
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // VibrationEffect exists only from API 26; older devices use vibrate(long). Both
                // branches vibrate for 500 ms.
                if (Build.VERSION.SDK_INT >= 26) {
                    // getSystemService may return null where no vibrator service is available.
                    if (v != null) {
                        v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                    }
                } else {
                    if (v != null) {
                        v.vibrate(500);
                    }
                }
            }
            if (issound & issoundPoolLoaded) {
                soundPool.play(myturnSoundID, 1, 1, 0, 0, 1);
            }
        }
    }

    private void clickSound() {
        if (issound & issoundPoolLoaded) {
            soundPool.play(clickSoundID, 1, 1, 0, 0, 1);
        }
    }

    private void killSound() {
        if (issound & issoundPoolLoaded) {
            soundPool.play(killSoundID, 1, 1, 0, 0, 1);
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation through globalDialog instead of closing the screen at once.
        // super.onBackPressed is not called here.
        globalDialog("Are you sure, you want to quit game?");
    }

    private void cancelBotTimer() {
        // botTimer stays null until the first delayed step, hence the check.
        if(botTimer!=null)
        {botTimer.cancel();}
    }

    private void globalDialog(String dialogtext) {
        try {
            // Posting to the UI thread lets this be called from the bot Timer's thread. The
            // try/catch only covers the posting itself, so an exception thrown inside run() later
            // on the UI thread is not caught here.
            OnePlayerActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(OnePlayerActivity.this);
                    View dialogView = getLayoutInflater().inflate(R.layout.globle_dialog, null);
                    RelativeLayout donebtn=dialogView.findViewById(R.id.donelayout);
                    RelativeLayout cancelbtn=dialogView.findViewById(R.id.cancel);
                    TextView textview=dialogView.findViewById(R.id.textview);
                    // dialogtext is captured by the anonymous Runnable, so it must stay
                    // effectively final.
                    textview.setText(dialogtext);

                    builder.setView(dialogView);
                    AlertDialog dialog=builder.create();
                    // Makes the dialog window's own background transparent, so only the inflated
                    // layout's drawing shows around the content.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    donebtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            clickSound();
                            // Cancels the pending bot move before finishing, so a scheduled timer
                            // task does not fire against an activity that is closing.
                            cancelBotTimer();
                            OnePlayerActivity.this.finish();
                        }
                    });

                    cancelbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            clickSound();
                            // Only closes the dialog; the bot timer keeps running and play
                            // continues.
                            dialog.cancel();
                        }
                    });
                    // With cancelable set to false, the back button and taps outside the dialog
                    // leave it open, so only the done and cancel buttons close it.
                    dialog.setCancelable(false);
                    dialog.show();
                }
            });
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    //clearing java objects on Exit
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the shared Globals.showAd flag whenever this screen is destroyed.
        Globals.showAd = true;
        // Cancelling drops bot moves that have not started yet; a task that is already running
        // still finishes.
        if(botTimer!=null)
        {botTimer.cancel();}
        // soundPool can still be null here. After release it must not be used again, so this
        // happens only on destroy.
        if(soundPool!=null)
        {soundPool.release();}
    }

    //Bot LogicRunning in this Method
    protected void botPlayerLogic() {
        Random random = new Random();
        // nextInt(2000) returns 0 to 1999, so the bot waits between 1000 and 2999 ms before
        // moving. For example, a draw of 750 gives a 1750 ms delay.
        int randomtime = random.nextInt(2000) + 1000;
        // Each call cancels the previous Timer, then creates a fresh one with its own thread and
        // stores it in botTimer.
        cancelBotTimer();
        botTimer = new Timer();
        botTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask.run executes on the Timer's background thread. Posting back here makes
                // the bot move run on the main thread, like the activity's own callbacks.
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Below 9 the move goes to AutoGoatonQuestionBotAi; at 9 or more it goes
                        // to checkifBotBlocked. The count is read when the timer fires, not when
                        // the task was scheduled.
                        if (oppositionGoatCount < 9) {
                            AutoGoatonQuestionBotAi();
                        } else {
                              checkifBotBlocked();
                        }
                    }
                });
            }
        },randomtime);

    }

    /**
     * Picks one bot move by trying fixed rules from top to bottom. The first rule whose test
     * passes makes exactly one call to moveGoatFromOldToNewPosition, and every later rule is
     * skipped, so the order of the branches is the bot's priority. Each rule names two positions
     * that must already be held, a target that must be in neither userBeadslist nor
     * oppositionBeadslist, and a source that must be in oppositionBeadslist. For example, the
     * first rule fires when the opposition holds p1 and p2, p3 is in neither list and p13 is held;
     * it then moves the bead from p13 to p3. The rules down to the p21 to p20 move test the
     * opposition's own beads. The group after them tests the user's beads. If no rule matches, the
     * two calls at the end choose the move.
     */
    protected void AutoGoatMoveBotAi() {
        // The single & evaluates every contains call instead of stopping at the first false one.
        // Since contains has no side effects, the result is the same as with &&.
        if (oppositionBeadslist.contains("p1")&oppositionBeadslist.contains("p2")& !userBeadslist.contains("p3")&!oppositionBeadslist.contains("p3")
                &oppositionBeadslist.contains("p13")) {
            moveGoatFromOldToNewPosition("p13","p3");
        } else if (oppositionBeadslist.contains("p2")&oppositionBeadslist.contains("p3")& !userBeadslist.contains("p1")&!oppositionBeadslist.contains("p1")
                &oppositionBeadslist.contains("p10")) {
            moveGoatFromOldToNewPosition("p10","p1");
        } else if (oppositionBeadslist.contains("p1")&oppositionBeadslist.contains("p3")& !userBeadslist.contains("p2")&!oppositionBeadslist.contains("p2")
                &oppositionBeadslist.contains("p5")) {
            moveGoatFromOldToNewPosition("p5","p2");
        } else if (oppositionBeadslist.contains("p1")&oppositionBeadslist.contains("p22")& !userBeadslist.contains("p10")&!oppositionBeadslist.contains("p10")
                &oppositionBeadslist.contains("p11")) {
            moveGoatFromOldToNewPosition("p11","p10");
        } else if (oppositionBeadslist.contains("p1")&oppositionBeadslist.contains("p10")& !userBeadslist.contains("p22")&!oppositionBeadslist.contains("p22")
                &oppositionBeadslist.contains("p23")) {
            moveGoatFromOldToNewPosition("p23","p22");
        } else if (oppositionBeadslist.contains("p10")&oppositionBeadslist.contains("p22")& !userBeadslist.contains("p1")&!oppositionBeadslist.contains("p1")
                &oppositionBeadslist.contains("p2")) {
            moveGoatFromOldToNewPosition("p2","p1");
        } else if (oppositionBeadslist.contains("p3")&oppositionBeadslist.contains("p13")& !userBeadslist.contains("p24")&!oppositionBeadslist.contains("p24")
                &oppositionBeadslist.contains("p23")) {
              moveGoatFromOldToNewPosition("p23","p24");
        } else if (oppositionBeadslist.contains("p13")&oppositionBeadslist.contains("p24")& !userBeadslist.contains("p3")&!oppositionBeadslist.contains("p3")
                &oppositionBeadslist.contains("p2")) {
            moveGoatFromOldToNewPosition("p2","p3");
        } else if (oppositionBeadslist.contains("p3")&oppositionBeadslist.contains("p24")& !userBeadslist.contains("p13")&!oppositionBeadslist.contains("p13")
                &oppositionBeadslist.contains("p14")) {
        moveGoatFromOldToNewPosition("p14","p13");
        } else if (oppositionBeadslist.contains("p22")&oppositionBeadslist.contains("p23")& !userBeadslist.contains("p24")&!oppositionBeadslist.contains("p24")
                &oppositionBeadslist.contains("p13")) {
           moveGoatFromOldToNewPosition("p13","p24");
        } else if (oppositionBeadslist.contains("p23")&oppositionBeadslist.contains("p24")& !userBeadslist.contains("p22")&!oppositionBeadslist.contains("p22")
                &oppositionBeadslist.contains("p10")) {
           moveGoatFromOldToNewPosition("p10","p22");
        } else if (oppositionBeadslist.contains("p22")&oppositionBeadslist.contains("p24")& !userBeadslist.contains("p23")&!oppositionBeadslist.contains("p23")
                &oppositionBeadslist.contains("p20")) {
           moveGoatFromOldToNewPosition("p20","p23");
        } else if (oppositionBeadslist.contains("p4")&oppositionBeadslist.contains("p5")& !userBeadslist.contains("p6")&!oppositionBeadslist.contains("p6")
                &oppositionBeadslist.contains("p14")) {
           moveGoatFromOldToNewPosition("p14","p6");
        } else if (oppositionBeadslist.contains("p5")&oppositionBeadslist.contains("p6")& !userBeadslist.contains("p4")&!oppositionBeadslist.contains("p4")
                &oppositionBeadslist.contains("p11")) {
           moveGoatFromOldToNewPosition("p11","p4");
        } else if (oppositionBeadslist.contains("p4")&oppositionBeadslist.contains("p6")& !userBeadslist.contains("p5")&!oppositionBeadslist.contains("p5")
                &oppositionBeadslist.contains("p8")) {
           // This triple of p4 and p6 with p5 free appears again in the next rule with p2 as the
           // source. So when p8 is not held, the bot still tries to fill p5 from another position.
           // The rest of the chain follows the same pattern of two rules per triple with different
           // sources.
           moveGoatFromOldToNewPosition("p8","p5");
        } else if (oppositionBeadslist.contains("p4")&oppositionBeadslist.contains("p6")& !userBeadslist.contains("p5")&!oppositionBeadslist.contains("p5")
                &oppositionBeadslist.contains("p2")) {
           moveGoatFromOldToNewPosition("p2","p5");
        } else if (oppositionBeadslist.contains("p4")&oppositionBeadslist.contains("p11")& !userBeadslist.contains("p19")&!oppositionBeadslist.contains("p19")
                &oppositionBeadslist.contains("p20")) {
           moveGoatFromOldToNewPosition("p20","p19");
        } else if (oppositionBeadslist.contains("p11")&oppositionBeadslist.contains("p19")& !userBeadslist.contains("p4")&!oppositionBeadslist.contains("p4")
                &oppositionBeadslist.contains("p5")) {
           moveGoatFromOldToNewPosition("p5","p4");
        } else if (oppositionBeadslist.contains("p4")&oppositionBeadslist.contains("p19")& !userBeadslist.contains("p11")&!oppositionBeadslist.contains("p11")
                &oppositionBeadslist.contains("p12")) {
           moveGoatFromOldToNewPosition("p12","p11");
        } else if (oppositionBeadslist.contains("p4")&oppositionBeadslist.contains("p19")& !userBeadslist.contains("p11")&!oppositionBeadslist.contains("p11")
                &oppositionBeadslist.contains("p10")) {
           moveGoatFromOldToNewPosition("p10","p11");
        } else if (oppositionBeadslist.contains("p6")&oppositionBeadslist.contains("p14")& !userBeadslist.contains("p21")&!oppositionBeadslist.contains("p21")
                &oppositionBeadslist.contains("p20")) {
           moveGoatFromOldToNewPosition("p20","p21");
        } else if (oppositionBeadslist.contains("p14")&oppositionBeadslist.contains("p21")& !userBeadslist.contains("p6")&!oppositionBeadslist.contains("p6")
                &oppositionBeadslist.contains("p5")) {
           moveGoatFromOldToNewPosition("p5","p6");
        } else if (oppositionBeadslist.contains("p6")&oppositionBeadslist.contains("p21")& !userBeadslist.contains("p14")&!oppositionBeadslist.contains("p14")
                &oppositionBeadslist.contains("p15")) {
           moveGoatFromOldToNewPosition("p15","p14");
        } else if (oppositionBeadslist.contains("p6")&oppositionBeadslist.contains("p21")& !userBeadslist.contains("p14")&!oppositionBeadslist.contains("p14")
                &oppositionBeadslist.contains("p13")) {
           moveGoatFromOldToNewPosition("p13","p14");
        } else if (oppositionBeadslist.contains("p19")&oppositionBeadslist.contains("p20")& !userBeadslist.contains("p21")&!oppositionBeadslist.contains("p21")
                &oppositionBeadslist.contains("p14")) {
           moveGoatFromOldToNewPosition("p14","p21");
        } else if (oppositionBeadslist.contains("p20")&oppositionBeadslist.contains("p21")& !userBeadslist.contains("p19")&!oppositionBeadslist.contains("p19")
                &oppositionBeadslist.contains("p11")) {
           moveGoatFromOldToNewPosition("p11","p19");
        } else if (oppositionBeadslist.contains("p19")&oppositionBeadslist.contains("p21")& !userBeadslist.contains("p20")&!oppositionBeadslist.contains("p20")
                &oppositionBeadslist.contains("p17")) {
           moveGoatFromOldToNewPosition("p17","p20");
        } else if (oppositionBeadslist.contains("p19")&oppositionBeadslist.contains("p21")& !userBeadslist.contains("p20")&!oppositionBeadslist.contains("p20")
                &oppositionBeadslist.contains("p23")) {
           moveGoatFromOldToNewPosition("p23","p20");
        } else if (oppositionBeadslist.contains("p7")&oppositionBeadslist.contains("p8")& !userBeadslist.contains("p9")&!oppositionBeadslist.contains("p9")
                &oppositionBeadslist.contains("p15")) {
           moveGoatFromOldToNewPosition("p15","p9");
        } else if (oppositionBeadslist.contains("p8")&oppositionBeadslist.contains("p9")& !userBeadslist.contains("p7")&!oppositionBeadslist.contains("p7")
                &oppositionBeadslist.contains("p12")) {
           moveGoatFromOldToNewPosition("p12","p7");
        } else if (oppositionBeadslist.contains("p7")&oppositionBeadslist.contains("p9")& !userBeadslist.contains("p8")&!oppositionBeadslist.contains("p8")
                &oppositionBeadslist.contains("p5")) {
           moveGoatFromOldToNewPosition("p5","p8");
        } else if (oppositionBeadslist.contains("p7")&oppositionBeadslist.contains("p12")& !userBeadslist.contains("p16")&!oppositionBeadslist.contains("p16")
                &oppositionBeadslist.contains("p17")) {
           moveGoatFromOldToNewPosition("p17","p16");
        } else if (oppositionBeadslist.contains("p12")&oppositionBeadslist.contains("p16")& !userBeadslist.contains("p7")&!oppositionBeadslist.contains("p7")
                &oppositionBeadslist.contains("p8")) {
           moveGoatFromOldToNewPosition("p8","p7");
        } else if (oppositionBeadslist.contains("p7")&oppositionBeadslist.contains("p16")& !userBeadslist.contains("p12")&!oppositionBeadslist.contains("p12")
                &oppositionBeadslist.contains("p11")) {
           moveGoatFromOldToNewPosition("p11","p12");
        } else if (oppositionBeadslist.contains("p9")&oppositionBeadslist.contains("p15")& !userBeadslist.contains("p18")&!oppositionBeadslist.contains("p18")
                &oppositionBeadslist.contains("p17")) {
           moveGoatFromOldToNewPosition("p17","p18");
        } else if (oppositionBeadslist.contains("p15")&oppositionBeadslist.contains("p18")& !userBeadslist.contains("p9")&!oppositionBeadslist.contains("p9")
                &oppositionBeadslist.contains("p8")) {
           moveGoatFromOldToNewPosition("p8","p9");
        } else if (oppositionBeadslist.contains("p9")&oppositionBeadslist.contains("p18")& !userBeadslist.contains("p15")&!oppositionBeadslist.contains("p15")
                &oppositionBeadslist.contains("p14")) {
           moveGoatFromOldToNewPosition("p14","p15");
        } else if (oppositionBeadslist.contains("p16")&oppositionBeadslist.contains("p17")& !userBeadslist.contains("p18")&!oppositionBeadslist.contains("p18")
                &oppositionBeadslist.contains("p15")) {
           moveGoatFromOldToNewPosition("p15","p18");
        } else if (oppositionBeadslist.contains("p17")&oppositionBeadslist.contains("p18")& !userBeadslist.contains("p16")&!oppositionBeadslist.contains("p16")
                &oppositionBeadslist.contains("p12")) {
           moveGoatFromOldToNewPosition("p12","p16");
        } else if (oppositionBeadslist.contains("p16")&oppositionBeadslist.contains("p18")& !userBeadslist.contains("p17")&!oppositionBeadslist.contains("p17")
                &oppositionBeadslist.contains("p20")) {
           moveGoatFromOldToNewPosition("p20","p17");
        } else if (oppositionBeadslist.contains("p2")&oppositionBeadslist.contains("p5")& !userBeadslist.contains("p8")&!oppositionBeadslist.contains("p8")
                &oppositionBeadslist.contains("p7")) {
           moveGoatFromOldToNewPosition("p7","p8");
        } else if (oppositionBeadslist.contains("p2")&oppositionBeadslist.contains("p5")& !userBeadslist.contains("p8")&!oppositionBeadslist.contains("p8")
                &oppositionBeadslist.contains("p9")) {
           moveGoatFromOldToNewPosition("p9","p8");
        } else if (oppositionBeadslist.contains("p5")&oppositionBeadslist.contains("p8")& !userBeadslist.contains("p2")&!oppositionBeadslist.contains("p2")
                &oppositionBeadslist.contains("p1")) {
           moveGoatFromOldToNewPosition("p1","p2");
        } else if (oppositionBeadslist.contains("p5")&oppositionBeadslist.contains("p8")& !userBeadslist.contains("p2")&!oppositionBeadslist.contains("p2")
                &oppositionBeadslist.contains("p3")) {
           moveGoatFromOldToNewPosition("p3","p2");
        } else if (oppositionBeadslist.contains("p2")&oppositionBeadslist.contains("p8")& !userBeadslist.contains("p5")&!oppositionBeadslist.contains("p5")
                &oppositionBeadslist.contains("p4")) {
           moveGoatFromOldToNewPosition("p4","p5");
        } else if (oppositionBeadslist.contains("p2")&oppositionBeadslist.contains("p8")& !userBeadslist.contains("p5")&!oppositionBeadslist.contains("p5")
                &oppositionBeadslist.contains("p6")) {
           moveGoatFromOldToNewPosition("p6","p5");
        } else if (oppositionBeadslist.contains("p10")&oppositionBeadslist.contains("p11")& !userBeadslist.contains("p12")&!oppositionBeadslist.contains("p12")
                &oppositionBeadslist.contains("p16")) {
           moveGoatFromOldToNewPosition("p16","p12");
        } else if (oppositionBeadslist.contains("p10")&oppositionBeadslist.contains("p11")& !userBeadslist.contains("p12")&!oppositionBeadslist.contains("p12")
                &oppositionBeadslist.contains("p7")) {
           moveGoatFromOldToNewPosition("p7","p12");
        } else if (oppositionBeadslist.contains("p11")&oppositionBeadslist.contains("p12")& !userBeadslist.contains("p10")&!oppositionBeadslist.contains("p10")
                &oppositionBeadslist.contains("p1")) {
           moveGoatFromOldToNewPosition("p1","p10");
        } else if (oppositionBeadslist.contains("p11")&oppositionBeadslist.contains("p12")& !userBeadslist.contains("p10")&!oppositionBeadslist.contains("p10")
                &oppositionBeadslist.contains("p22")) {
           moveGoatFromOldToNewPosition("p22","p10");
        } else if (oppositionBeadslist.contains("p10")&oppositionBeadslist.contains("p12")& !userBeadslist.contains("p11")&!oppositionBeadslist.contains("p11")
                &oppositionBeadslist.contains("p4")) {
           moveGoatFromOldToNewPosition("p4","p11");
        } else if (oppositionBeadslist.contains("p10")&oppositionBeadslist.contains("p12")& !userBeadslist.contains("p11")&!oppositionBeadslist.contains("p11")
                &oppositionBeadslist.contains("p19")) {
           moveGoatFromOldToNewPosition("p19","p11");
        } else if (oppositionBeadslist.contains("p13")&oppositionBeadslist.contains("p14")& !userBeadslist.contains("p15")&!oppositionBeadslist.contains("p15")
                &oppositionBeadslist.contains("p9")) {
            moveGoatFromOldToNewPosition("p9","p15");
        } else if (oppositionBeadslist.contains("p13")&oppositionBeadslist.contains("p14")& !userBeadslist.contains("p15")&!oppositionBeadslist.contains("p15")
                &oppositionBeadslist.contains("p18")) {
            moveGoatFromOldToNewPosition("p18","p15");
        } else if (oppositionBeadslist.contains("p14")&oppositionBeadslist.contains("p15")& !userBeadslist.contains("p13")&!oppositionBeadslist.contains("p13")
                &oppositionBeadslist.contains("p3")) {
            moveGoatFromOldToNewPosition("p3","p13");
        } else if (oppositionBeadslist.contains("p14")&oppositionBeadslist.contains("p15")& !userBeadslist.contains("p13")&!oppositionBeadslist.contains("p13")
                &oppositionBeadslist.contains("p24")) {
            moveGoatFromOldToNewPosition("p24","p13");
        } else if (oppositionBeadslist.contains("p13")&oppositionBeadslist.contains("p15")& !userBeadslist.contains("p14")&!oppositionBeadslist.contains("p14")
                &oppositionBeadslist.contains("p21")) {
            moveGoatFromOldToNewPosition("p21","p14");
        } else if (oppositionBeadslist.contains("p13")&oppositionBeadslist.contains("p15")& !userBeadslist.contains("p14")&!oppositionBeadslist.contains("p14")
                &oppositionBeadslist.contains("p6")) {
            moveGoatFromOldToNewPosition("p6","p14");
        } else if (oppositionBeadslist.contains("p17")&oppositionBeadslist.contains("p20")& !userBeadslist.contains("p23")&!oppositionBeadslist.contains("p23")
                &oppositionBeadslist.contains("p24")) {
            moveGoatFromOldToNewPosition("p24","p23");
        } else if (oppositionBeadslist.contains("p17")&oppositionBeadslist.contains("p20")& !userBeadslist.contains("p23")&!oppositionBeadslist.contains("p23")
                &oppositionBeadslist.contains("p22")) {
            moveGoatFromOldToNewPosition("p22","p23");
        } else if (oppositionBeadslist.contains("p20")&oppositionBeadslist.contains("p23")& !userBeadslist.contains("p17")&!oppositionBeadslist.contains("p17")
                &oppositionBeadslist.contains("p16")) {
            moveGoatFromOldToNewPosition("p16","p17");
        } else if (oppositionBeadslist.contains("p20")&oppositionBeadslist.contains("p23")& !userBeadslist.contains("p17")&!oppositionBeadslist.contains("p17")
                &oppositionBeadslist.contains("p18")) {
            moveGoatFromOldToNewPosition("p18","p17");
        } else if (oppositionBeadslist.contains("p17")&oppositionBeadslist.contains("p23")& !userBeadslist.contains("p20")&!oppositionBeadslist.contains("p20")
                &oppositionBeadslist.contains("p19")) {
            moveGoatFromOldToNewPosition("p19","p20");
        } else if (oppositionBeadslist.contains("p17")&oppositionBeadslist.contains("p23")& !userBeadslist.contains("p20")&!oppositionBeadslist.contains("p20")
                &oppositionBeadslist.contains("p21")) {
            moveGoatFromOldToNewPosition("p21","p20");
        }
            else if (userBeadslist.contains("p4")&userBeadslist.contains("p6")& !userBeadslist.contains("p5")&!oppositionBeadslist.contains("p5")
                &oppositionBeadslist.contains("p8")) {
                 // From here on, the two held positions are tested in userBeadslist instead of
                 // oppositionBeadslist. The source still comes from oppositionBeadslist, so these
                 // rules move an opposition bead into the free position of a triple where the user
                 // holds the other two. They are reached only after every rule for the
                 // opposition's own triples has failed. Each one repeats a triple and source from
                 // the earlier group; the two groups differ only in whose beads fill the two held
                 // positions.
                 moveGoatFromOldToNewPosition("p8","p5");
        } else if (userBeadslist.contains("p4")&userBeadslist.contains("p6")& !userBeadslist.contains("p5")&!oppositionBeadslist.contains("p5")
                &oppositionBeadslist.contains("p2")) {
                 moveGoatFromOldToNewPosition("p2","p5");
        } else if (userBeadslist.contains("p4")&userBeadslist.contains("p19")& !userBeadslist.contains("p11")&!oppositionBeadslist.contains("p11")
                &oppositionBeadslist.contains("p12")) {
                 moveGoatFromOldToNewPosition("p12","p11");
        } else if (userBeadslist.contains("p4")&userBeadslist.contains("p19")& !userBeadslist.contains("p11")&!oppositionBeadslist.contains("p11")
                &oppositionBeadslist.contains("p10")) {
                 moveGoatFromOldToNewPosition("p10","p11");
        } else if (userBeadslist.contains("p6")&userBeadslist.contains("p21")& !userBeadslist.contains("p14")&!oppositionBeadslist.contains("p14")
                &oppositionBeadslist.contains("p15")) {
                 moveGoatFromOldToNewPosition("p15","p14");
        } else if (userBeadslist.contains("p6")&userBeadslist.contains("p21")& !userBeadslist.contains("p14")&!oppositionBeadslist.contains("p14")
                &oppositionBeadslist.contains("p13")) {
                 moveGoatFromOldToNewPosition("p13","p14");
        } else if (userBeadslist.contains("p19")&userBeadslist.contains("p21")& !userBeadslist.contains("p20")&!oppositionBeadslist.contains("p20")
                &oppositionBeadslist.contains("p17")) {
                 moveGoatFromOldToNewPosition("p17","p20");
        } else if (userBeadslist.contains("p19")&userBeadslist.contains("p21")& !userBeadslist.contains("p20")&!oppositionBeadslist.contains("p20")
                &oppositionBeadslist.contains("p23")) {
                 moveGoatFromOldToNewPosition("p23","p20");
        } else if (userBeadslist.contains("p2")&userBeadslist.contains("p5")& !userBeadslist.contains("p8")&!oppositionBeadslist.contains("p8")
                &oppositionBeadslist.contains("p7")) {
                 moveGoatFromOldToNewPosition("p7","p8");
        } else if (userBeadslist.contains("p2")&userBeadslist.contains("p5")& !userBeadslist.contains("p8")&!oppositionBeadslist.contains("p8")
                &oppositionBeadslist.contains("p9")) {
                 moveGoatFromOldToNewPosition("p9","p8");
        } else if (userBeadslist.contains("p5")&userBeadslist.contains("p8")& !userBeadslist.contains("p2")&!oppositionBeadslist.contains("p2")
                &oppositionBeadslist.contains("p1")) {
                 moveGoatFromOldToNewPosition("p1","p2");
        } else if (userBeadslist.contains("p5")&userBeadslist.contains("p8")& !userBeadslist.contains("p2")&!oppositionBeadslist.contains("p2")
                &oppositionBeadslist.contains("p3")) {
                 moveGoatFromOldToNewPosition("p3","p2");
        } else if (userBeadslist.contains("p2")&userBeadslist.contains("p8")& !userBeadslist.contains("p5")&!oppositionBeadslist.contains("p5")
                &oppositionBeadslist.contains("p4")) {
                 moveGoatFromOldToNewPosition("p4","p5");
        } else if (userBeadslist.contains("p2")&userBeadslist.contains("p8")& !userBeadslist.contains("p5")&!oppositionBeadslist.contains("p5")
                &oppositionBeadslist.contains("p6")) {
                 moveGoatFromOldToNewPosition("p6","p5");
        } else if (userBeadslist.contains("p10")&userBeadslist.contains("p11")& !userBeadslist.contains("p12")&!oppositionBeadslist.contains("p12")
                &oppositionBeadslist.contains("p16")) {
                 moveGoatFromOldToNewPosition("p16","p12");
        } else if (userBeadslist.contains("p10")&userBeadslist.contains("p11")& !userBeadslist.contains("p12")&!oppositionBeadslist.contains("p12")
                &oppositionBeadslist.contains("p7")) {
                 moveGoatFromOldToNewPosition("p7","p12");
        } else if (userBeadslist.contains("p11")&userBeadslist.contains("p12")& !userBeadslist.contains("p10")&!oppositionBeadslist.contains("p10")
                &oppositionBeadslist.contains("p1")) {
                 moveGoatFromOldToNewPosition("p1","p10");
        } else if (userBeadslist.contains("p11")&userBeadslist.contains("p12")& !userBeadslist.contains("p10")&!oppositionBeadslist.contains("p10")
                &oppositionBeadslist.contains("p22")) {
                 moveGoatFromOldToNewPosition("p22","p10");
        } else if (userBeadslist.contains("p10")&userBeadslist.contains("p12")& !userBeadslist.contains("p11")&!oppositionBeadslist.contains("p11")
                &oppositionBeadslist.contains("p4")) {
                 moveGoatFromOldToNewPosition("p4","p11");
        } else if (userBeadslist.contains("p10")&userBeadslist.contains("p12")& !userBeadslist.contains("p11")&!oppositionBeadslist.contains("p11")
                &oppositionBeadslist.contains("p19")) {
                 moveGoatFromOldToNewPosition("p19","p11");
        } else if (userBeadslist.contains("p13")&userBeadslist.contains("p14")& !userBeadslist.contains("p15")&!oppositionBeadslist.contains("p15")
                &oppositionBeadslist.contains("p9")) {
                moveGoatFromOldToNewPosition("p9","p15");
        } else if (userBeadslist.contains("p13")&userBeadslist.contains("p14")& !userBeadslist.contains("p15")&!oppositionBeadslist.contains("p15")
                &oppositionBeadslist.contains("p18")) {
                moveGoatFromOldToNewPosition("p18","p15");
        } else if (userBeadslist.contains("p14")&userBeadslist.contains("p15")& !userBeadslist.contains("p13")&!oppositionBeadslist.contains("p13")
                &oppositionBeadslist.contains("p3")) {
                moveGoatFromOldToNewPosition("p3","p13");
        } else if (userBeadslist.contains("p14")&userBeadslist.contains("p15")& !userBeadslist.contains("p13")&!oppositionBeadslist.contains("p13")
                &oppositionBeadslist.contains("p24")) {
                moveGoatFromOldToNewPosition("p24","p13");
        } else if (userBeadslist.contains("p13")&userBeadslist.contains("p15")& !userBeadslist.contains("p14")&!oppositionBeadslist.contains("p14")
                &oppositionBeadslist.contains("p21")) {
                moveGoatFromOldToNewPosition("p21","p14");
        } else if (userBeadslist.contains("p13")&userBeadslist.contains("p15")& !userBeadslist.contains("p14")&!oppositionBeadslist.contains("p14")
                &oppositionBeadslist.contains("p6")) {
                moveGoatFromOldToNewPosition("p6","p14");
        } else if (userBeadslist.contains("p17")&userBeadslist.contains("p20")& !userBeadslist.contains("p23")&!oppositionBeadslist.contains("p23")
                &oppositionBeadslist.contains("p24")) {
                moveGoatFromOldToNewPosition("p24","p23");
        } else if (userBeadslist.contains("p17")&userBeadslist.contains("p20")& !userBeadslist.contains("p23")&!oppositionBeadslist.contains("p23")
                &oppositionBeadslist.contains("p22")) {
                moveGoatFromOldToNewPosition("p22","p23");
        } else if (userBeadslist.contains("p20")&userBeadslist.contains("p23")& !userBeadslist.contains("p17")&!oppositionBeadslist.contains("p17")
                &oppositionBeadslist.contains("p16")) {
                moveGoatFromOldToNewPosition("p16","p17");
        } else if (userBeadslist.contains("p20")&userBeadslist.contains("p23")& !userBeadslist.contains("p17")&!oppositionBeadslist.contains("p17")
                &oppositionBeadslist.contains("p18")) {
                moveGoatFromOldToNewPosition("p18","p17");
        } else if (userBeadslist.contains("p17")&userBeadslist.contains("p23")& !userBeadslist.contains("p20")&!oppositionBeadslist.contains("p20")
                &oppositionBeadslist.contains("p19")) {
                moveGoatFromOldToNewPosition("p19","p20");
        } else if (userBeadslist.contains("p17")&userBeadslist.contains("p23")& !userBeadslist.contains("p20")&!oppositionBeadslist.contains("p20")
                &oppositionBeadslist.contains("p21")) {
                moveGoatFromOldToNewPosition("p21","p20");
        }
      else if (userCanCloseMill()) {
            // Reached only when no rule above matched. The result of userCanCloseMill
            // decides whether checkBotMillsFromTwoSteps or unlockMillsBotAi makes the move.
            checkBotMillsFromTwoSteps();
        } else {
             // Last fallback, used when the rule chain found nothing and userCanCloseMill
             // returned false.
             unlockMillsBotAi();
        }
    }

    /**
     * Single-player screen. The board has 24 points keyed "p1" to "p24", and each line is named by
     * joining its three keys, for example "p4p11p19".
     */

    // true when the user holds two points of a line, the third is free and a user bead next to it can move in
    private boolean userCanCloseMill(){
        // Single & runs all four lookups in a term, while || stops at the first term that matches.
        // Each term pairs two user points of a line with its free third point and one user point
        // next to that free point. A free corner such as p3 has one neighbour off its line (p13),
        // so it gets one term. A free side middle such as p5 in p4p5p6 has two (p2 and p8), so the
        // same pair appears twice. Requires userBeadslist to be non-null.
        if ((userBeadslist.contains("p1") & userBeadslist.contains("p2") & !postaken3 & userBeadslist.contains("p13"))||
                (userBeadslist.contains("p2") & userBeadslist.contains("p3") & !postaken1& userBeadslist.contains("p10"))||
                (userBeadslist.contains("p1") & userBeadslist.contains("p3")& !postaken2 & userBeadslist.contains("p5"))||
                (userBeadslist.contains("p1") & userBeadslist.contains("p10")& !postaken22& userBeadslist.contains("p23"))||
                (userBeadslist.contains("p10") & userBeadslist.contains("p22")& !postaken1 & userBeadslist.contains("p2"))||
                (userBeadslist.contains("p1") & userBeadslist.contains("p22")& !postaken10 & userBeadslist.contains("p11"))||
                (userBeadslist.contains("p22") & userBeadslist.contains("p23")& !postaken24& userBeadslist.contains("p13"))||
                (userBeadslist.contains("p22") & userBeadslist.contains("p24")& !postaken23& userBeadslist.contains("p20"))||
                (userBeadslist.contains("p24") & userBeadslist.contains("p23")& !postaken22& userBeadslist.contains("p10"))||
                (userBeadslist.contains("p3") & userBeadslist.contains("p13") & !postaken24& userBeadslist.contains("p23"))||
                (userBeadslist.contains("p3") & userBeadslist.contains("p24")& !postaken13 & userBeadslist.contains("p14"))||
                (userBeadslist.contains("p13") & userBeadslist.contains("p24")& !postaken3 & userBeadslist.contains("p2"))||
                (userBeadslist.contains("p4") & userBeadslist.contains("p5")& !postaken6 & userBeadslist.contains("p14"))||
                (userBeadslist.contains("p5") & userBeadslist.contains("p6")& !postaken4 & userBeadslist.contains("p11"))||
                (userBeadslist.contains("p4") & userBeadslist.contains("p6")& !postaken5 & userBeadslist.contains("p2"))||
                (userBeadslist.contains("p4") & userBeadslist.contains("p6")& !postaken5 & userBeadslist.contains("p8"))||
                (userBeadslist.contains("p4") & userBeadslist.contains("p11")& !postaken19 & userBeadslist.contains("p20"))||
                (userBeadslist.contains("p11") & userBeadslist.contains("p19")& !postaken4 & userBeadslist.contains("p5"))||
                (userBeadslist.contains("p4") & userBeadslist.contains("p19")& !postaken11 & userBeadslist.contains("p10"))||
                (userBeadslist.contains("p4") & userBeadslist.contains("p19")& !postaken11 & userBeadslist.contains("p12"))||
                (userBeadslist.contains("p19") & userBeadslist.contains("p20")& !postaken21 & userBeadslist.contains("p14"))||
                (userBeadslist.contains("p20") & userBeadslist.contains("p21")& !postaken19 & userBeadslist.contains("p11"))||
                (userBeadslist.contains("p19") & userBeadslist.contains("p21")& !postaken20 & userBeadslist.contains("p17"))||
                (userBeadslist.contains("p19") & userBeadslist.contains("p21")& !postaken20 & userBeadslist.contains("p23"))||
                (userBeadslist.contains("p6") & userBeadslist.contains("p14") & !postaken21& userBeadslist.contains("p20"))||
                (userBeadslist.contains("p14") & userBeadslist.contains("p21")& !postaken6 & userBeadslist.contains("p5"))||
                (userBeadslist.contains("p6") & userBeadslist.contains("p21")& !postaken14 & userBeadslist.contains("p15"))||
                (userBeadslist.contains("p6") & userBeadslist.contains("p21")& !postaken14 & userBeadslist.contains("p13"))||

                (userBeadslist.contains("p7") & userBeadslist.contains("p8")& !postaken9 & userBeadslist.contains("p15")) ||
                (userBeadslist.contains("p8") & userBeadslist.contains("p9")& !postaken7 & userBeadslist.contains("p12")) ||
                (userBeadslist.contains("p7") & userBeadslist.contains("p9")& !postaken8 & userBeadslist.contains("p5")) ||
                (userBeadslist.contains("p7") & userBeadslist.contains("p12")& !postaken16 & userBeadslist.contains("p17")) ||
                (userBeadslist.contains("p12") & userBeadslist.contains("p16")& !postaken7 & userBeadslist.contains("p8")) ||
                (userBeadslist.contains("p7") & userBeadslist.contains("p16")& !postaken12 & userBeadslist.contains("p11")) ||
                (userBeadslist.contains("p16") & userBeadslist.contains("p17")& !postaken18 & userBeadslist.contains("p15")) ||
                (userBeadslist.contains("p17") & userBeadslist.contains("p18")& !postaken16 & userBeadslist.contains("p12")) ||
                (userBeadslist.contains("p16") & userBeadslist.contains("p18")& !postaken17 & userBeadslist.contains("p20")) ||
                (userBeadslist.contains("p9") & userBeadslist.contains("p15") & !postaken18& userBeadslist.contains("p17"))||
                (userBeadslist.contains("p15") & userBeadslist.contains("p18")& !postaken9 & userBeadslist.contains("p8")) ||
                (userBeadslist.contains("p9") & userBeadslist.contains("p18")& !postaken15 & userBeadslist.contains("p14")) ||
                (userBeadslist.contains("p2") & userBeadslist.contains("p5") & !postaken8 & userBeadslist.contains("p7"))||
                (userBeadslist.contains("p2") & userBeadslist.contains("p5") & !postaken8 & userBeadslist.contains("p9"))||
                (userBeadslist.contains("p2") & userBeadslist.contains("p8")& !postaken5 & userBeadslist.contains("p4")) ||
                (userBeadslist.contains("p2") & userBeadslist.contains("p8")& !postaken5 & userBeadslist.contains("p6")) ||
                (userBeadslist.contains("p5") & userBeadslist.contains("p8")& !postaken2 & userBeadslist.contains("p1")) ||
                (userBeadslist.contains("p5") & userBeadslist.contains("p8")& !postaken2 & userBeadslist.contains("p3")) ||
                (userBeadslist.contains("p10") & userBeadslist.contains("p11") & !postaken12 & userBeadslist.contains("p7"))||
                (userBeadslist.contains("p10") & userBeadslist.contains("p11")& !postaken12 & userBeadslist.contains("p16")) ||
                (userBeadslist.contains("p10") & userBeadslist.contains("p12")& !postaken11 & userBeadslist.contains("p4")) ||
                (userBeadslist.contains("p10") & userBeadslist.contains("p12")& !postaken11 & userBeadslist.contains("p19")) ||
                (userBeadslist.contains("p11") & userBeadslist.contains("p12")& !postaken10 & userBeadslist.contains("p1")) ||
                (userBeadslist.contains("p11") & userBeadslist.contains("p12")& !postaken10 & userBeadslist.contains("p22")) ||
                (userBeadslist.contains("p17") & userBeadslist.contains("p20")& !postaken23 & userBeadslist.contains("p22")) ||
                (userBeadslist.contains("p17") & userBeadslist.contains("p20")& !postaken23 & userBeadslist.contains("p24")) ||
                (userBeadslist.contains("p17") & userBeadslist.contains("p23")& !postaken20 & userBeadslist.contains("p19")) ||
                (userBeadslist.contains("p17") & userBeadslist.contains("p23")& !postaken20 & userBeadslist.contains("p21")) ||
                (userBeadslist.contains("p20") & userBeadslist.contains("p23") & !postaken17& userBeadslist.contains("p16"))||
                (userBeadslist.contains("p20") & userBeadslist.contains("p23")& !postaken17 & userBeadslist.contains("p18")) ||
                (userBeadslist.contains("p13") & userBeadslist.contains("p14")& !postaken15 & userBeadslist.contains("p9")) ||
                (userBeadslist.contains("p13") & userBeadslist.contains("p14")& !postaken15 & userBeadslist.contains("p18")) ||
                (userBeadslist.contains("p13") & userBeadslist.contains("p15")& !postaken14 & userBeadslist.contains("p6")) ||
                (userBeadslist.contains("p13") & userBeadslist.contains("p15")& !postaken14 & userBeadslist.contains("p21")) ||
                (userBeadslist.contains("p14") & userBeadslist.contains("p15")& !postaken13 & userBeadslist.contains("p3")) ||
                (userBeadslist.contains("p14") & userBeadslist.contains("p15") & !postaken13 & userBeadslist.contains("p24")))
        {
            return true;
        }else{
            return false;
        }
    }

    /**
     * Walks sixteen lines in a fixed order. For each line whose entry in killingconditionsOpp is
     * false, it tries to move a bead from that line into an adjacent free point. The first move
     * made returns, so earlier lines and earlier branches win. Only the map entry decides whether
     * a line is tried; whose bead stands on the source point is not checked here.
     */
    private void unlockMillsBotAi() {
        // Every line key tested below must be present in the map. get on a missing key returns
        // null, and the negation then throws NullPointerException when unboxing.
        if(!killingconditionsOpp.get("p1p2p3")){
            if(!postaken10){
                moveGoatFromOldToNewPosition("p1","p10");
                return;
            }else if(!postaken5){
                moveGoatFromOldToNewPosition("p2","p5");
                return;
            }else if(!postaken13){
                moveGoatFromOldToNewPosition("p3","p13");
                return;
            }
        }
        if(!killingconditionsOpp.get("p4p5p6")){
            if(!postaken11){
                moveGoatFromOldToNewPosition("p4","p11");
                return;
            }else if(!postaken8 & !userBeadslist.contains("p2")){
                moveGoatFromOldToNewPosition("p5","p8");
                return;
            }else if(!postaken14){
                moveGoatFromOldToNewPosition("p6","p14");
                return;
            }else if(!postaken2 & !userBeadslist.contains("p8")){
                moveGoatFromOldToNewPosition("p5","p2");
                return;
            }
        }
        if(!killingconditionsOpp.get("p7p8p9")){
            if(!postaken12){
                moveGoatFromOldToNewPosition("p7","p12");
                return;
            }else if(!postaken5){
                moveGoatFromOldToNewPosition("p8","p5");
                return;
            }else if(!postaken15){
                moveGoatFromOldToNewPosition("p9","p15");
                return;
            }
        }
        // On the outer column p10 has a single outside neighbour (p11), so none of these moves
        // needs a guard.
        if(!killingconditionsOpp.get("p1p10p22")){
            if(!postaken2){
                moveGoatFromOldToNewPosition("p1","p2");
                return;
            }else if(!postaken11){
                moveGoatFromOldToNewPosition("p10","p11");
                return;
            }else if(!postaken23){
                moveGoatFromOldToNewPosition("p22","p23");
                return;
            }
        }
        if(!killingconditionsOpp.get("p4p11p19")){
            if(!postaken5){
                moveGoatFromOldToNewPosition("p4","p5");
                return;
            }else if(!postaken12 & !userBeadslist.contains("p10")){
                moveGoatFromOldToNewPosition("p11","p12");
                return;
            }else if(!postaken10 & !userBeadslist.contains("p12")){
                moveGoatFromOldToNewPosition("p11","p10");
                return;
            }else if(!postaken20){
                moveGoatFromOldToNewPosition("p19","p20");
                return;
            }
        }
        if(!killingconditionsOpp.get("p7p12p16")){
            if(!postaken8){
                moveGoatFromOldToNewPosition("p7","p8");
                return;
            }else if(!postaken11){
                moveGoatFromOldToNewPosition("p12","p11");
                return;
            }else if(!postaken17){
                moveGoatFromOldToNewPosition("p16","p17");
                return;
            }
        }
        if(!killingconditionsOpp.get("p22p23p24")){
            if(!postaken10){
                moveGoatFromOldToNewPosition("p22","p10");
                return;
            }else if(!postaken20){
                moveGoatFromOldToNewPosition("p23","p20");
                return;
            }else if(!postaken13){
                moveGoatFromOldToNewPosition("p24","p13");
                return;
            }
        }
        if(!killingconditionsOpp.get("p3p13p24")){
            if(!postaken2){
                moveGoatFromOldToNewPosition("p3","p2");
                return;
            }else if(!postaken14){
                moveGoatFromOldToNewPosition("p13","p14");
                return;
            }else if(!postaken23){
                moveGoatFromOldToNewPosition("p24","p23");
                return;
            }
        }
        if(!killingconditionsOpp.get("p19p20p21")){
            if(!postaken11){
                moveGoatFromOldToNewPosition("p19","p11");
                return;
            }else if(!postaken17 & !userBeadslist.contains("p23")){
                moveGoatFromOldToNewPosition("p20","p17");
                return;
            }else if(!postaken23 & !userBeadslist.contains("p17")){
                moveGoatFromOldToNewPosition("p20","p23");
                return;
            }else if(!postaken14){
                moveGoatFromOldToNewPosition("p21","p14");
                return;
            }
        }
        if(!killingconditionsOpp.get("p16p17p18")){
            if(!postaken12){
                moveGoatFromOldToNewPosition("p16","p12");
                return;
            }else if(!postaken20){
                moveGoatFromOldToNewPosition("p17","p20");
                return;
            }else if(!postaken15){
                moveGoatFromOldToNewPosition("p18","p15");
                return;
            }
        }
        if(!killingconditionsOpp.get("p6p14p21")){
            if(!postaken5){
                moveGoatFromOldToNewPosition("p6","p5");
                return;
            }else if(!postaken15 & !userBeadslist.contains("p13")){
                moveGoatFromOldToNewPosition("p14","p15");
                return;
            }else if(!postaken13 & !userBeadslist.contains("p15")){
                moveGoatFromOldToNewPosition("p14","p13");
                return;
            }else if(!postaken20){
                moveGoatFromOldToNewPosition("p21","p20");
                return;
            }
        }
        if(!killingconditionsOpp.get("p9p15p18")){
            if(!postaken8){
                moveGoatFromOldToNewPosition("p9","p8");
                return;
            }else if(!postaken14){
                moveGoatFromOldToNewPosition("p15","p14");
                return;
            }else if(!postaken17){
                moveGoatFromOldToNewPosition("p18","p17");
                return;
            }
        }
        // On the four cross lines every point has two outside neighbours, one on each side. So
        // each point gets two guarded moves, and each is barred by a user bead on the opposite
        // neighbour. Example: p2 to p1 runs only when p1 is free and p3 is not the user's.
        if(!killingconditionsOpp.get("p2p5p8")){
            if(!postaken1 & !userBeadslist.contains("p3")){
                moveGoatFromOldToNewPosition("p2","p1");
                return;
            }else if(!postaken3 & !userBeadslist.contains("p1")){
                moveGoatFromOldToNewPosition("p2","p3");
                return;
            }else if(!postaken4 & !userBeadslist.contains("p6")){
                moveGoatFromOldToNewPosition("p5","p4");
                return;
            }else if(!postaken6 & !userBeadslist.contains("p4")){
                moveGoatFromOldToNewPosition("p5","p6");
                return;
            }else if(!postaken7 & !userBeadslist.contains("p9")){
                moveGoatFromOldToNewPosition("p8","p7");
                return;
            }else if(!postaken9 & !userBeadslist.contains("p7")){
                moveGoatFromOldToNewPosition("p8","p9");
                return;
            }
        }
        // The middle cross line follows the same six-move pattern as p2p5p8, with p1/p22, p4/p19
        // and p7/p16 as the neighbour pairs.
        if(!killingconditionsOpp.get("p10p11p12")){
            if(!postaken1 & !userBeadslist.contains("p22")){
                moveGoatFromOldToNewPosition("p10","p1");
                return;
            }else if(!postaken22 & !userBeadslist.contains("p1")){
                moveGoatFromOldToNewPosition("p10","p22");
                return;
            }else if(!postaken4 & !userBeadslist.contains("p19")){
                moveGoatFromOldToNewPosition("p11","p4");
                return;
            }else if(!postaken19 & !userBeadslist.contains("p4")){
                moveGoatFromOldToNewPosition("p11","p19");
                return;
            }else if(!postaken7 & !userBeadslist.contains("p16")){
                moveGoatFromOldToNewPosition("p12","p7");
                return;
            }else if(!postaken16 & !userBeadslist.contains("p7")){
                moveGoatFromOldToNewPosition("p12","p16");
                return;
            }
        }
        // Same six-move pattern, with p3/p24, p6/p21 and p9/p18 as the neighbour pairs.
        if(!killingconditionsOpp.get("p13p14p15")){
            if(!postaken3 & !userBeadslist.contains("p24")){
                moveGoatFromOldToNewPosition("p13","p3");
                return;
            }else if(!postaken24 & !userBeadslist.contains("p3")){
                moveGoatFromOldToNewPosition("p13","p24");
                return;
            }else if(!postaken6 & !userBeadslist.contains("p21")){
                moveGoatFromOldToNewPosition("p14","p6");
                return;
            }else if(!postaken21 & !userBeadslist.contains("p6")){
                moveGoatFromOldToNewPosition("p14","p21");
                return;
            }else if(!postaken9 & !userBeadslist.contains("p18")){
                moveGoatFromOldToNewPosition("p15","p9");
                return;
            }else if(!postaken18 & !userBeadslist.contains("p9")){
                moveGoatFromOldToNewPosition("p15","p18");
                return;
            }
        }
        // Same six-move pattern, with p16/p18, p19/p21 and p22/p24 as the neighbour pairs.
        if(!killingconditionsOpp.get("p17p20p23")){
            if(!postaken16 & !userBeadslist.contains("p18")){
                moveGoatFromOldToNewPosition("p17","p16");
                return;
            }else if(!postaken18 & !userBeadslist.contains("p16")){
                moveGoatFromOldToNewPosition("p17","p18");
                return;
            }else if(!postaken19 & !userBeadslist.contains("p21")){
                moveGoatFromOldToNewPosition("p20","p19");
                return;
            }else if(!postaken21 & !userBeadslist.contains("p19")){
                moveGoatFromOldToNewPosition("p20","p21");
                return;
            }else if(!postaken22 & !userBeadslist.contains("p24")){
                moveGoatFromOldToNewPosition("p23","p22");
                return;
            }else if(!postaken24 & !userBeadslist.contains("p22")){
                moveGoatFromOldToNewPosition("p23","p24");
                return;
            }
        }

        // Reached only when no line produced a move, because every move above returns first.
        checkBotMillsFromTwoSteps();

    }

    /**
     * Activity for the one-player game. Move selection reads the two bead lists and the per-point
     * flags below.
     */

    /**
     * Chooses at most one move for the opposing side. The branches are tried from top to bottom,
     * and only the first whose condition holds calls moveGoatFromOldToNewPosition. Each branch
     * needs three named points held by the opposing side and two named points whose flags are
     * false. Many branches also back off when the user holds a named set of three points. The
     * order sets priority, so moving a branch up or down changes which move is played when several
     * conditions match at once.
     */
    private void checkBotMillsFromTwoSteps() {
        // Conditions are joined with the non-short-circuit &, so every contains call and flag read
        // runs even after one has failed. The outcome is the same as with &&; only the skipping
        // differs. Worked example: the opposing side on p19, p17 and p14, with p20 and p21 both
        // free, gives the move from p17 to p20. No later branch is tried, even one that would also
        // match.
        if (oppositionBeadslist.contains("p19") & oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p14") & !postaken20 & !postaken21) {
            moveGoatFromOldToNewPosition("p17", "p20");
        } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p11") & !postaken4 & !postaken5) {
            moveGoatFromOldToNewPosition("p8", "p5");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p12") & oppositionBeadslist.contains("p20") & !postaken11 & !postaken19) {
            moveGoatFromOldToNewPosition("p12", "p11");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p14") & !postaken5 & !postaken6) {
            moveGoatFromOldToNewPosition("p8", "p5");
        } else if (oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p21") & !postaken20 & !postaken19) {
            moveGoatFromOldToNewPosition("p17", "p20");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p12") & oppositionBeadslist.contains("p19") & !postaken11 & !postaken4) {
            moveGoatFromOldToNewPosition("p12", "p11");
        } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p15") & oppositionBeadslist.contains("p20") & !postaken14 & !postaken21) {
            moveGoatFromOldToNewPosition("p15", "p14");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p15") & oppositionBeadslist.contains("p21") & !postaken6 & !postaken14) {
            moveGoatFromOldToNewPosition("p15", "p14");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p11") & !postaken10 & !postaken1 & !(userBeadslist.contains("p4") && userBeadslist.contains("p12") && userBeadslist.contains("p19"))) {
            moveGoatFromOldToNewPosition("p11", "p10");
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p14") & !postaken3 & !postaken13 & !(userBeadslist.contains("p6") && userBeadslist.contains("p15") && userBeadslist.contains("p21"))) {
            moveGoatFromOldToNewPosition("p14", "p13");
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p20") & !postaken22 & !postaken23 & !(userBeadslist.contains("p17") && userBeadslist.contains("p19") && userBeadslist.contains("p21"))) {
            moveGoatFromOldToNewPosition("p20", "p23");
        } else if (oppositionBeadslist.contains("p22") & oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p5") & !postaken1 & !postaken2 & !(userBeadslist.contains("p4") && userBeadslist.contains("p6") && userBeadslist.contains("p8"))) {
            moveGoatFromOldToNewPosition("p5", "p2");
        } else if (oppositionBeadslist.contains("p22") & oppositionBeadslist.contains("p23") & oppositionBeadslist.contains("p14") & !postaken13 & !postaken24 & !(userBeadslist.contains("p6") && userBeadslist.contains("p15") && userBeadslist.contains("p21"))) {
            moveGoatFromOldToNewPosition("p14", "p13");
        } else if (oppositionBeadslist.contains("p23") & oppositionBeadslist.contains("p24") & oppositionBeadslist.contains("p11") & !postaken10 & !postaken22 & !(userBeadslist.contains("p4") && userBeadslist.contains("p12") && userBeadslist.contains("p19"))) {
            moveGoatFromOldToNewPosition("p11", "p10");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p24") & !postaken2 & !postaken3 & !(userBeadslist.contains("p4") && userBeadslist.contains("p6") && userBeadslist.contains("p8"))) {
            moveGoatFromOldToNewPosition("p5", "p2");
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p20") & !postaken23 & !postaken24 & !(userBeadslist.contains("p17") && userBeadslist.contains("p19") && userBeadslist.contains("p21"))) {
            moveGoatFromOldToNewPosition("p20", "p23");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p12") & !postaken7 & !postaken8 & !(userBeadslist.contains("p10") && userBeadslist.contains("p11") && userBeadslist.contains("p16"))) {
            moveGoatFromOldToNewPosition("p12", "p7");
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p17") & !postaken12 & !postaken16 & !(userBeadslist.contains("p18") && userBeadslist.contains("p20") && userBeadslist.contains("p23"))) {
            moveGoatFromOldToNewPosition("p17", "p16");
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p16") & !postaken12 & !postaken7 & !(userBeadslist.contains("p2") && userBeadslist.contains("p5") && userBeadslist.contains("p9"))) {
            moveGoatFromOldToNewPosition("p8", "p7");
        } else if (oppositionBeadslist.contains("p15") & oppositionBeadslist.contains("p16") & oppositionBeadslist.contains("p20") & !postaken17 & !postaken18 & !(userBeadslist.contains("p9") && userBeadslist.contains("p14") && userBeadslist.contains("p13"))) {
            moveGoatFromOldToNewPosition("p15", "p18");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p15") & !postaken8 & !postaken9 & !(userBeadslist.contains("p13") && userBeadslist.contains("p14") && userBeadslist.contains("p18"))) {
            moveGoatFromOldToNewPosition("p15", "p9");
        } else if (oppositionBeadslist.contains("p12") & oppositionBeadslist.contains("p18") & oppositionBeadslist.contains("p20") & !postaken16 & !postaken17 & !(userBeadslist.contains("p10") && userBeadslist.contains("p11") && userBeadslist.contains("p7"))) {
            moveGoatFromOldToNewPosition("p12", "p16");
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p18") & !postaken9 & !postaken15 & !(userBeadslist.contains("p2") && userBeadslist.contains("p5") && userBeadslist.contains("p7"))) {
            moveGoatFromOldToNewPosition("p8", "p9");
        } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p17") & !postaken15 & !postaken18 & !(userBeadslist.contains("p16") && userBeadslist.contains("p20") && userBeadslist.contains("p23"))) {
            moveGoatFromOldToNewPosition("p17", "p18");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p20") & !postaken6 & !postaken21 & !(userBeadslist.contains("p2") && userBeadslist.contains("p4") && userBeadslist.contains("p8"))) {
            moveGoatFromOldToNewPosition("p5", "p6");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p20") & !postaken6 & !postaken21 & !(userBeadslist.contains("p17") && userBeadslist.contains("p19") && userBeadslist.contains("p23"))) {
            moveGoatFromOldToNewPosition("p20", "p21");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p20") & !postaken4 & !postaken19 & !(userBeadslist.contains("p2") && userBeadslist.contains("p6") && userBeadslist.contains("p8"))) {
            moveGoatFromOldToNewPosition("p5", "p4");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p20") & !postaken4 & !postaken19 & !(userBeadslist.contains("p17") && userBeadslist.contains("p21") && userBeadslist.contains("p23"))) {
            moveGoatFromOldToNewPosition("p20", "p19");
        } else if (oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p20") & !postaken21 & !postaken19 & !(userBeadslist.contains("p10") && userBeadslist.contains("p4") && userBeadslist.contains("p12"))) {
            moveGoatFromOldToNewPosition("p11", "p19");
        } else if (oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p20") & !postaken21 & !postaken19 & !(userBeadslist.contains("p15") && userBeadslist.contains("p6") && userBeadslist.contains("p13"))) {
            moveGoatFromOldToNewPosition("p14", "p21");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p14") & !postaken4 & !postaken6 & !(userBeadslist.contains("p10") && userBeadslist.contains("p12") && userBeadslist.contains("p19"))) {
            moveGoatFromOldToNewPosition("p11", "p4");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p14") & !postaken4 & !postaken6 & !(userBeadslist.contains("p15") && userBeadslist.contains("p13") && userBeadslist.contains("p21"))) {
            moveGoatFromOldToNewPosition("p14", "p6");
        } else if (oppositionBeadslist.contains("p12") & oppositionBeadslist.contains("p20") & oppositionBeadslist.contains("p21") & !postaken11 & !postaken19) {
            moveGoatFromOldToNewPosition("p12", "p11");
        } else if (oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p20") & oppositionBeadslist.contains("p21") & !postaken11 & !postaken19) {
            moveGoatFromOldToNewPosition("p10", "p11");
        } else if (oppositionBeadslist.contains("p15") & oppositionBeadslist.contains("p19") & oppositionBeadslist.contains("p20") & !postaken14 & !postaken21) {
            moveGoatFromOldToNewPosition("p15", "p14");
        } else if (oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p19") & oppositionBeadslist.contains("p20") & !postaken14 & !postaken21) {
            moveGoatFromOldToNewPosition("p13", "p14");
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p15") & oppositionBeadslist.contains("p18") & !postaken8 & !postaken9) {
            moveGoatFromOldToNewPosition("p7", "p8");
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p21") & !postaken5 & !postaken6) {
            moveGoatFromOldToNewPosition("p8", "p5");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p21") & !postaken5 & !postaken6) {
            moveGoatFromOldToNewPosition("p2", "p5");
        } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p17") & !postaken20 & !postaken21) {
            moveGoatFromOldToNewPosition("p17", "p20");
        } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p23") & !postaken20 & !postaken21) {
            moveGoatFromOldToNewPosition("p23", "p20");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p12") & !postaken4 & !postaken11) {
            moveGoatFromOldToNewPosition("p12", "p11");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p10") & !postaken4 & !postaken11) {
            moveGoatFromOldToNewPosition("p10", "p11");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p15") & !postaken14 & !postaken6) {
            moveGoatFromOldToNewPosition("p15", "p14");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p13") & !postaken14 & !postaken6) {
            moveGoatFromOldToNewPosition("p13", "p14");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p17") & !postaken19 & !postaken20) {
            moveGoatFromOldToNewPosition("p17", "p20");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p23") & !postaken19 & !postaken20) {
            moveGoatFromOldToNewPosition("p23", "p20");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p19") & !postaken4 & !postaken5) {
            moveGoatFromOldToNewPosition("p2", "p5");
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p19") & !postaken4 & !postaken5) {
            moveGoatFromOldToNewPosition("p8", "p5");
        } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p15") & oppositionBeadslist.contains("p16") & !postaken17 & !postaken18) {
            moveGoatFromOldToNewPosition("p16", "p17");
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p16") & !postaken7 & !postaken12) {
            moveGoatFromOldToNewPosition("p16", "p12");
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p18") & !postaken9 & !postaken15) {
            moveGoatFromOldToNewPosition("p18", "p15");
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p12") & oppositionBeadslist.contains("p18") & !postaken16 & !postaken17) {
            moveGoatFromOldToNewPosition("p18", "p17");
        } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p12") & oppositionBeadslist.contains("p16") & !postaken7 & !postaken8) {
            moveGoatFromOldToNewPosition("p9", "p8");
        } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p16") & oppositionBeadslist.contains("p17") & !postaken15 & !postaken18) {
            moveGoatFromOldToNewPosition("p9", "p15");
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p18") & !postaken12 & !postaken16) {
            moveGoatFromOldToNewPosition("p7", "p12");
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p23") & oppositionBeadslist.contains("p24") & !postaken10 & !postaken22) {
            moveGoatFromOldToNewPosition("p1", "p10");
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p23") & oppositionBeadslist.contains("p22") & !postaken13 & !postaken24) {
            moveGoatFromOldToNewPosition("p3", "p13");
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p24") & !postaken2 & !postaken3) {
            moveGoatFromOldToNewPosition("p1", "p2");
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p22") & !postaken23 & !postaken24) {
            moveGoatFromOldToNewPosition("p22", "p23");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p22") & !postaken1 & !postaken10) {
            moveGoatFromOldToNewPosition("p22", "p10");
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p24") & !postaken3 & !postaken13) {
            moveGoatFromOldToNewPosition("p24", "p13");
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p24") & !postaken22 & !postaken23) {
            moveGoatFromOldToNewPosition("p24", "p23");
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p22") & !postaken1 & !postaken2) {
            moveGoatFromOldToNewPosition("p3", "p2");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p20") & oppositionBeadslist.contains("p21") & !postaken11 & !postaken19) {
            moveGoatFromOldToNewPosition("p4", "p11");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p21") & !postaken5 & !postaken6) {
            moveGoatFromOldToNewPosition("p4", "p5");
        } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p19") & oppositionBeadslist.contains("p20") & !postaken14 & !postaken21) {
            moveGoatFromOldToNewPosition("p6", "p14");
        } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p19") & !postaken20 & !postaken21) {
            moveGoatFromOldToNewPosition("p19", "p20");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p19") & !postaken4 & !postaken11) {
            moveGoatFromOldToNewPosition("p19", "p11");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p21") & !postaken6 & !postaken14) {
            moveGoatFromOldToNewPosition("p21", "p14");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p21") & !postaken19 & !postaken20) {
            moveGoatFromOldToNewPosition("p21", "p20");
        } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p19") & !postaken4 & !postaken5) {
            moveGoatFromOldToNewPosition("p6", "p5");
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p15") & oppositionBeadslist.contains("p17") & !postaken9 & !postaken18 & !(userBeadslist.contains("p2") && userBeadslist.contains("p5") && userBeadslist.contains("p7"))) {
            moveGoatFromOldToNewPosition("p8", "p9");
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p15") & oppositionBeadslist.contains("p17") & !postaken9 & !postaken18 & !(userBeadslist.contains("p16") && userBeadslist.contains("p20") && userBeadslist.contains("p23"))) {
            moveGoatFromOldToNewPosition("p17", "p18");
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p12") & oppositionBeadslist.contains("p17") & !postaken7 & !postaken16 & !(userBeadslist.contains("p2") && userBeadslist.contains("p5") && userBeadslist.contains("p9"))) {
            moveGoatFromOldToNewPosition("p8", "p7");
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p12") & oppositionBeadslist.contains("p17") & !postaken7 & !postaken16 & !(userBeadslist.contains("p18") && userBeadslist.contains("p20") && userBeadslist.contains("p23"))) {
            moveGoatFromOldToNewPosition("p17", "p16");
        } else if (oppositionBeadslist.contains("p12") & oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p15") & !postaken16 & !postaken18 & !(userBeadslist.contains("p10") && userBeadslist.contains("p11") && userBeadslist.contains("p7"))) {
            moveGoatFromOldToNewPosition("p12", "p16");
        } else if (oppositionBeadslist.contains("p12") & oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p15") & !postaken16 & !postaken18 & !(userBeadslist.contains("p9") && userBeadslist.contains("p13") && userBeadslist.contains("p14"))) {
            moveGoatFromOldToNewPosition("p15", "p18");
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p12") & oppositionBeadslist.contains("p15") & !postaken7 & !postaken9 & !(userBeadslist.contains("p10") && userBeadslist.contains("p11") && userBeadslist.contains("p16"))) {
            moveGoatFromOldToNewPosition("p12", "p7");
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p12") & oppositionBeadslist.contains("p15") & !postaken7 & !postaken9 & !(userBeadslist.contains("p13") && userBeadslist.contains("p14") && userBeadslist.contains("p18"))) {
            moveGoatFromOldToNewPosition("p15", "p9");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p13") & !postaken1 & !postaken3 & !(userBeadslist.contains("p15") && userBeadslist.contains("p14") && userBeadslist.contains("p24"))) {
            moveGoatFromOldToNewPosition("p13", "p3");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p13") & !postaken1 & !postaken3 & !(userBeadslist.contains("p11") && userBeadslist.contains("p12") && userBeadslist.contains("p22"))) {
            moveGoatFromOldToNewPosition("p10", "p1");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p23") & !postaken1 & !postaken22 & !(userBeadslist.contains("p17") && userBeadslist.contains("p20") && userBeadslist.contains("p24"))) {
            moveGoatFromOldToNewPosition("p23", "p22");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p23") & !postaken1 & !postaken22 & !(userBeadslist.contains("p3") && userBeadslist.contains("p5") && userBeadslist.contains("p8"))) {
            moveGoatFromOldToNewPosition("p2", "p1");
        } else if (oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p23") & !postaken22 & !postaken24 & !(userBeadslist.contains("p1") && userBeadslist.contains("p11") && userBeadslist.contains("p12"))) {
            moveGoatFromOldToNewPosition("p10", "p22");
        } else if (oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p23") & !postaken22 & !postaken24 & !(userBeadslist.contains("p3") && userBeadslist.contains("p15") && userBeadslist.contains("p14"))) {
            moveGoatFromOldToNewPosition("p13", "p24");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p23") & !postaken3 & !postaken24 & !(userBeadslist.contains("p1") && userBeadslist.contains("p5") && userBeadslist.contains("p8"))) {
            moveGoatFromOldToNewPosition("p2", "p3");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p23") & !postaken3 & !postaken24 & !(userBeadslist.contains("p17") && userBeadslist.contains("p20") && userBeadslist.contains("p22"))) {
            moveGoatFromOldToNewPosition("p23", "p24");
        } else {
            checkUserMillsFromTwoSteps();

        }
    }

    /**
     * Bot side of the single-player game. Board points are named "p" plus a number, and the bot reads
     * these lists and flags to pick its reply to the user's beads.
     */

    /*
     * Compares the user's beads with the bot's goats on the board and, when a matching pattern is
     * found and the target position is free, moves one of the bot's goats to counter the user's
     * line. Falls back to the four-lines checks when nothing matches.
     */
    private void checkUserMillsFromTwoSteps() {
        // Branches are tested top to bottom and only the first match moves a goat, so reordering
        // them changes which threat the bot answers. The single & evaluates every contains call,
        // but contains has no side effect, so the result is the same as with &&.
        if (userBeadslist.contains("p16") & userBeadslist.contains("p17") & !userBeadslist.contains("p14") & oppositionBeadslist.contains("p9") & !postaken15) {
            moveGoatFromOldToNewPosition("p9", "p15");
        } else if (userBeadslist.contains("p18") & userBeadslist.contains("p17") & !userBeadslist.contains("p11") & oppositionBeadslist.contains("p7") & !postaken12) {
            moveGoatFromOldToNewPosition("p7", "p12");
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p12") & !userBeadslist.contains("p20") & oppositionBeadslist.contains("p18") & !postaken17) {
            moveGoatFromOldToNewPosition("p18", "p17");
        } else if (userBeadslist.contains("p12") & userBeadslist.contains("p16") & !userBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & !postaken8) {
            moveGoatFromOldToNewPosition("p9", "p8");
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p8") & !userBeadslist.contains("p14") & oppositionBeadslist.contains("p18") & !postaken15) {
            moveGoatFromOldToNewPosition("p18", "p15");
        } else if (userBeadslist.contains("p8") & userBeadslist.contains("p9") & !userBeadslist.contains("p11") & oppositionBeadslist.contains("p16") & !postaken12) {
            moveGoatFromOldToNewPosition("p16", "p12");
        } else if (userBeadslist.contains("p9") & userBeadslist.contains("p15") & !userBeadslist.contains("p20") & oppositionBeadslist.contains("p16") & !postaken17) {
            moveGoatFromOldToNewPosition("p16", "p17");
        } else if (userBeadslist.contains("p15") & userBeadslist.contains("p18") & !userBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & !postaken8) {
            moveGoatFromOldToNewPosition("p7", "p8");
        } else if (userBeadslist.contains("p11") & userBeadslist.contains("p19") & userBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & !postaken5) {
            moveGoatFromOldToNewPosition("p8", "p5");
        } else if (userBeadslist.contains("p11") & userBeadslist.contains("p19") & userBeadslist.contains("p2") & oppositionBeadslist.contains("p6") & !postaken5) {
            moveGoatFromOldToNewPosition("p6", "p5");
        } else if (userBeadslist.contains("p11") & userBeadslist.contains("p19") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p2") & !postaken5) {
            moveGoatFromOldToNewPosition("p2", "p5");
        } else if (userBeadslist.contains("p11") & userBeadslist.contains("p19") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p6") & !postaken5) {
            moveGoatFromOldToNewPosition("p6", "p5");
        } else if (userBeadslist.contains("p11") & userBeadslist.contains("p19") & userBeadslist.contains("p6") & oppositionBeadslist.contains("p2") & !postaken5) {
            moveGoatFromOldToNewPosition("p2", "p5");
        } else if (userBeadslist.contains("p11") & userBeadslist.contains("p19") & userBeadslist.contains("p6") & oppositionBeadslist.contains("p8") & !postaken5) {
            moveGoatFromOldToNewPosition("p8", "p5");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p11") & userBeadslist.contains("p23") & oppositionBeadslist.contains("p17") & !postaken20) {
            moveGoatFromOldToNewPosition("p17", "p20");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p11") & userBeadslist.contains("p23") & oppositionBeadslist.contains("p21") & !postaken20) {
            moveGoatFromOldToNewPosition("p21", "p20");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p11") & userBeadslist.contains("p17") & oppositionBeadslist.contains("p23") & !postaken20) {
            moveGoatFromOldToNewPosition("p23", "p20");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p11") & userBeadslist.contains("p17") & oppositionBeadslist.contains("p21") & !postaken20) {
            moveGoatFromOldToNewPosition("p21", "p20");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p11") & userBeadslist.contains("p21") & oppositionBeadslist.contains("p23") & !postaken20) {
            moveGoatFromOldToNewPosition("p23", "p20");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p11") & userBeadslist.contains("p21") & oppositionBeadslist.contains("p17") & !postaken20) {
            moveGoatFromOldToNewPosition("p17", "p20");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p5") & userBeadslist.contains("p13") & oppositionBeadslist.contains("p21") & !postaken14) {
            moveGoatFromOldToNewPosition("p21", "p14");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p5") & userBeadslist.contains("p13") & oppositionBeadslist.contains("p15") & !postaken14) {
            moveGoatFromOldToNewPosition("p15", "p14");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p5") & userBeadslist.contains("p21") & oppositionBeadslist.contains("p13") & !postaken14) {
            moveGoatFromOldToNewPosition("p13", "p14");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p5") & userBeadslist.contains("p21") & oppositionBeadslist.contains("p15") & !postaken14) {
            moveGoatFromOldToNewPosition("p15", "p14");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p5") & userBeadslist.contains("p15") & oppositionBeadslist.contains("p21") & !postaken14) {
            moveGoatFromOldToNewPosition("p21", "p14");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p5") & userBeadslist.contains("p15") & oppositionBeadslist.contains("p13") & !postaken14) {
            moveGoatFromOldToNewPosition("p13", "p14");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p6") & userBeadslist.contains("p10") & oppositionBeadslist.contains("p19") & !postaken11) {
            moveGoatFromOldToNewPosition("p19", "p11");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p6") & userBeadslist.contains("p10") & oppositionBeadslist.contains("p12") & !postaken11) {
            moveGoatFromOldToNewPosition("p12", "p11");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p6") & userBeadslist.contains("p12") & oppositionBeadslist.contains("p10") & !postaken11) {
            moveGoatFromOldToNewPosition("p10", "p11");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p6") & userBeadslist.contains("p12") & oppositionBeadslist.contains("p19") & !postaken11) {
            moveGoatFromOldToNewPosition("p19", "p11");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p6") & userBeadslist.contains("p19") & oppositionBeadslist.contains("p10") & !postaken11) {
            moveGoatFromOldToNewPosition("p10", "p11");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p6") & userBeadslist.contains("p19") & oppositionBeadslist.contains("p12") & !postaken11) {
            moveGoatFromOldToNewPosition("p12", "p11");
        } else if (userBeadslist.contains("p6") & userBeadslist.contains("p14") & userBeadslist.contains("p23") & oppositionBeadslist.contains("p17") & !postaken20) {
            moveGoatFromOldToNewPosition("p17", "p20");
        } else if (userBeadslist.contains("p6") & userBeadslist.contains("p14") & userBeadslist.contains("p23") & oppositionBeadslist.contains("p19") & !postaken20) {
            moveGoatFromOldToNewPosition("p19", "p20");
        } else if (userBeadslist.contains("p6") & userBeadslist.contains("p14") & userBeadslist.contains("p17") & oppositionBeadslist.contains("p19") & !postaken20) {
            moveGoatFromOldToNewPosition("p19", "p20");
        } else if (userBeadslist.contains("p6") & userBeadslist.contains("p14") & userBeadslist.contains("p17") & oppositionBeadslist.contains("p23") & !postaken20) {
            moveGoatFromOldToNewPosition("p23", "p20");
        } else if (userBeadslist.contains("p6") & userBeadslist.contains("p14") & userBeadslist.contains("p19") & oppositionBeadslist.contains("p23") & !postaken20) {
            moveGoatFromOldToNewPosition("p23", "p20");
        } else if (userBeadslist.contains("p6") & userBeadslist.contains("p14") & userBeadslist.contains("p19") & oppositionBeadslist.contains("p17") & !postaken20) {
            moveGoatFromOldToNewPosition("p17", "p20");
        } else if (userBeadslist.contains("p14") & userBeadslist.contains("p21") & userBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & !postaken5) {
            moveGoatFromOldToNewPosition("p8", "p5");
        } else if (userBeadslist.contains("p14") & userBeadslist.contains("p21") & userBeadslist.contains("p2") & oppositionBeadslist.contains("p4") & !postaken5) {
            moveGoatFromOldToNewPosition("p4", "p5");
        } else if (userBeadslist.contains("p14") & userBeadslist.contains("p21") & userBeadslist.contains("p4") & oppositionBeadslist.contains("p8") & !postaken5) {
            moveGoatFromOldToNewPosition("p8", "p5");
        } else if (userBeadslist.contains("p14") & userBeadslist.contains("p21") & userBeadslist.contains("p4") & oppositionBeadslist.contains("p2") & !postaken5) {
            moveGoatFromOldToNewPosition("p2", "p5");
        } else if (userBeadslist.contains("p14") & userBeadslist.contains("p21") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p2") & !postaken5) {
            moveGoatFromOldToNewPosition("p2", "p5");
        } else if (userBeadslist.contains("p14") & userBeadslist.contains("p21") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p4") & !postaken5) {
            moveGoatFromOldToNewPosition("p4", "p5");
        } else if (userBeadslist.contains("p19") & userBeadslist.contains("p20") & userBeadslist.contains("p13") & oppositionBeadslist.contains("p15") & !postaken14) {
            moveGoatFromOldToNewPosition("p15", "p14");
        } else if (userBeadslist.contains("p19") & userBeadslist.contains("p20") & userBeadslist.contains("p13") & oppositionBeadslist.contains("p6") & !postaken14) {
            moveGoatFromOldToNewPosition("p6", "p14");
        } else if (userBeadslist.contains("p19") & userBeadslist.contains("p20") & userBeadslist.contains("p6") & oppositionBeadslist.contains("p13") & !postaken14) {
            moveGoatFromOldToNewPosition("p13", "p14");
        } else if (userBeadslist.contains("p19") & userBeadslist.contains("p20") & userBeadslist.contains("p6") & oppositionBeadslist.contains("p15") & !postaken14) {
            moveGoatFromOldToNewPosition("p15", "p14");
        } else if (userBeadslist.contains("p19") & userBeadslist.contains("p20") & userBeadslist.contains("p15") & oppositionBeadslist.contains("p13") & !postaken14) {
            moveGoatFromOldToNewPosition("p13", "p14");
        } else if (userBeadslist.contains("p19") & userBeadslist.contains("p20") & userBeadslist.contains("p15") & oppositionBeadslist.contains("p6") & !postaken14) {
            moveGoatFromOldToNewPosition("p6", "p14");
        } else if (userBeadslist.contains("p20") & userBeadslist.contains("p21") & userBeadslist.contains("p10") & oppositionBeadslist.contains("p4") & !postaken11) {
            moveGoatFromOldToNewPosition("p4", "p11");
        } else if (userBeadslist.contains("p20") & userBeadslist.contains("p21") & userBeadslist.contains("p10") & oppositionBeadslist.contains("p12") & !postaken11) {
            moveGoatFromOldToNewPosition("p12", "p11");
        } else if (userBeadslist.contains("p20") & userBeadslist.contains("p21") & userBeadslist.contains("p4") & oppositionBeadslist.contains("p12") & !postaken11) {
            moveGoatFromOldToNewPosition("p12", "p11");
        } else if (userBeadslist.contains("p20") & userBeadslist.contains("p21") & userBeadslist.contains("p4") & oppositionBeadslist.contains("p10") & !postaken11) {
            moveGoatFromOldToNewPosition("p10", "p11");
        } else if (userBeadslist.contains("p20") & userBeadslist.contains("p21") & userBeadslist.contains("p12") & oppositionBeadslist.contains("p10") & !postaken11) {
            moveGoatFromOldToNewPosition("p10", "p11");
        } else if (userBeadslist.contains("p20") & userBeadslist.contains("p21") & userBeadslist.contains("p12") & oppositionBeadslist.contains("p4") & !postaken11) {
            moveGoatFromOldToNewPosition("p4", "p11");
        } else {
            // This is reached only when no branch above matched, so each call moves at most one
            // goat before handing over.
            checkFourLinesConditions();
        }
    }

    // Same kind of checks for the outer lines; falls back to a random goat move.
    private void checkFourLinesConditions() {
        // Each block of eight below works on two pairs of points. The user holds one fixed point,
        // one point from each pair, and the bot holds the other point of a pair. The bot moves
        // that goat into the target belonging to its pair. Here the fixed point is p8. The pair
        // p1/p3 feeds p2, and the pair p4/p6 feeds p5. For example, with the user on p3, p6 and p8
        // and the bot on p4, the goat goes p4 to p5.
        if (userBeadslist.contains("p3") & userBeadslist.contains("p6") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p4") & !postaken5) {
            moveGoatFromOldToNewPosition("p4", "p5");
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p6") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p1") & !postaken2) {
            moveGoatFromOldToNewPosition("p1", "p2");
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p4") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p1") & !postaken2) {
            moveGoatFromOldToNewPosition("p1", "p2");
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p4") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p6") & !postaken5) {
            moveGoatFromOldToNewPosition("p6", "p5");
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p4") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p6") & !postaken5) {
            moveGoatFromOldToNewPosition("p6", "p5");
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p6") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p4") & !postaken5) {
            moveGoatFromOldToNewPosition("p4", "p5");
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p6") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p3") & !postaken2) {
            moveGoatFromOldToNewPosition("p3", "p2");
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p4") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p3") & !postaken2) {
            moveGoatFromOldToNewPosition("p3", "p2");
        } else if (userBeadslist.contains("p15") & userBeadslist.contains("p21") & userBeadslist.contains("p24") & oppositionBeadslist.contains("p6") & !postaken14) {
            moveGoatFromOldToNewPosition("p6", "p14");
        } else if (userBeadslist.contains("p15") & userBeadslist.contains("p21") & userBeadslist.contains("p24") & oppositionBeadslist.contains("p3") & !postaken13) {
            moveGoatFromOldToNewPosition("p3", "p13");
        } else if (userBeadslist.contains("p15") & userBeadslist.contains("p6") & userBeadslist.contains("p24") & oppositionBeadslist.contains("p3") & !postaken13) {
            moveGoatFromOldToNewPosition("p3", "p13");
        } else if (userBeadslist.contains("p15") & userBeadslist.contains("p6") & userBeadslist.contains("p24") & oppositionBeadslist.contains("p21") & !postaken14) {
            moveGoatFromOldToNewPosition("p21", "p14");
        } else if (userBeadslist.contains("p15") & userBeadslist.contains("p6") & userBeadslist.contains("p3") & oppositionBeadslist.contains("p21") & !postaken14) {
            moveGoatFromOldToNewPosition("p21", "p14");
        } else if (userBeadslist.contains("p15") & userBeadslist.contains("p6") & userBeadslist.contains("p3") & oppositionBeadslist.contains("p24") & !postaken13) {
            moveGoatFromOldToNewPosition("p24", "p13");
        } else if (userBeadslist.contains("p15") & userBeadslist.contains("p21") & userBeadslist.contains("p3") & oppositionBeadslist.contains("p24") & !postaken13) {
            moveGoatFromOldToNewPosition("p24", "p13");
        } else if (userBeadslist.contains("p15") & userBeadslist.contains("p21") & userBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & !postaken14) {
            moveGoatFromOldToNewPosition("p6", "p14");
        } else if (userBeadslist.contains("p17") & userBeadslist.contains("p19") & userBeadslist.contains("p22") & oppositionBeadslist.contains("p21") & !postaken20) {
            moveGoatFromOldToNewPosition("p21", "p20");
        } else if (userBeadslist.contains("p17") & userBeadslist.contains("p19") & userBeadslist.contains("p22") & oppositionBeadslist.contains("p24") & !postaken23) {
            moveGoatFromOldToNewPosition("p24", "p23");
        } else if (userBeadslist.contains("p17") & userBeadslist.contains("p21") & userBeadslist.contains("p22") & oppositionBeadslist.contains("p24") & !postaken23) {
            moveGoatFromOldToNewPosition("p24", "p23");
        } else if (userBeadslist.contains("p17") & userBeadslist.contains("p21") & userBeadslist.contains("p22") & oppositionBeadslist.contains("p19") & !postaken20) {
            moveGoatFromOldToNewPosition("p19", "p20");
        } else if (userBeadslist.contains("p17") & userBeadslist.contains("p21") & userBeadslist.contains("p24") & oppositionBeadslist.contains("p19") & !postaken20) {
            moveGoatFromOldToNewPosition("p19", "p20");
        } else if (userBeadslist.contains("p17") & userBeadslist.contains("p21") & userBeadslist.contains("p24") & oppositionBeadslist.contains("p22") & !postaken23) {
            moveGoatFromOldToNewPosition("p22", "p23");
        } else if (userBeadslist.contains("p17") & userBeadslist.contains("p19") & userBeadslist.contains("p24") & oppositionBeadslist.contains("p22") & !postaken23) {
            moveGoatFromOldToNewPosition("p22", "p23");
        } else if (userBeadslist.contains("p17") & userBeadslist.contains("p19") & userBeadslist.contains("p24") & oppositionBeadslist.contains("p21") & !postaken20) {
            moveGoatFromOldToNewPosition("p21", "p20");
        } else if (userBeadslist.contains("p12") & userBeadslist.contains("p4") & userBeadslist.contains("p1") & oppositionBeadslist.contains("p19") & !postaken11) {
            moveGoatFromOldToNewPosition("p19", "p11");
        } else if (userBeadslist.contains("p12") & userBeadslist.contains("p4") & userBeadslist.contains("p1") & oppositionBeadslist.contains("p22") & !postaken10) {
            moveGoatFromOldToNewPosition("p22", "p10");
        } else if (userBeadslist.contains("p12") & userBeadslist.contains("p19") & userBeadslist.contains("p1") & oppositionBeadslist.contains("p22") & !postaken10) {
            moveGoatFromOldToNewPosition("p22", "p10");
        } else if (userBeadslist.contains("p12") & userBeadslist.contains("p19") & userBeadslist.contains("p1") & oppositionBeadslist.contains("p4") & !postaken11) {
            moveGoatFromOldToNewPosition("p4", "p11");
        } else if (userBeadslist.contains("p12") & userBeadslist.contains("p19") & userBeadslist.contains("p22") & oppositionBeadslist.contains("p4") & !postaken11) {
            moveGoatFromOldToNewPosition("p4", "p11");
        } else if (userBeadslist.contains("p12") & userBeadslist.contains("p19") & userBeadslist.contains("p22") & oppositionBeadslist.contains("p1") & !postaken10) {
            moveGoatFromOldToNewPosition("p1", "p10");
        } else if (userBeadslist.contains("p12") & userBeadslist.contains("p4") & userBeadslist.contains("p22") & oppositionBeadslist.contains("p1") & !postaken10) {
            moveGoatFromOldToNewPosition("p1", "p10");
        } else if (userBeadslist.contains("p12") & userBeadslist.contains("p4") & userBeadslist.contains("p22") & oppositionBeadslist.contains("p19") & !postaken11) {
            moveGoatFromOldToNewPosition("p19", "p11");
        } else {
            // This is reached when no pattern in either method matched, or when every matching
            // target's flag was true. That includes the case where both lists are empty.
            moveRandomGoatBotAi();
        }
    }

    /**
     * Single-player game screen against a bot. Board positions are named p1 through p24, and each
     * side's beads are tracked as lists of those names.
     */

    /**
     * Moves one random bot bead to one of its candidate positions. It may re-draw recursively when
     * a move is refused or when the bead has no candidates.
     */
    private void moveRandomGoatBotAi() {

        Random random = new Random();
        // oppositionBeadslist must hold at least one bead when this runs, because nextInt(0)
        // throws IllegalArgumentException.
        int pos = random.nextInt(oppositionBeadslist.size());
        String oldposition = oppositionBeadslist.get(pos);
        ArrayList<String> targets = getFreeNeighbours(oldposition);

        if (targets.size() > 0) {

            oppositionnewpos = targets.get(random.nextInt(targets.size()));

            // The rejection checks below run only while botMoveablePositions, which
            // checkifBotBlocked sets, is greater than checkedPositions. Otherwise the randomly
            // picked move is made without any check.
            if (botMoveablePositions > checkedPositions) {

                checkedPositions++;

                if (oldposition.equalsIgnoreCase("p5")) {

                    if (oppositionnewpos.equalsIgnoreCase("p2")) {

                        // A move is refused when the user holds all three of the other positions
                        // listed with the old position. In that case a fresh bead and target are
                        // drawn. For example, p5 to p2 is refused while the user holds p4, p6 and
                        // p8. Every old position below repeats this pattern with its own set of
                        // positions.
                        if (userBeadslist.contains("p4")&&userBeadslist.contains("p6")&&userBeadslist.contains("p8")) {
                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }

                    } else if (oppositionnewpos.equalsIgnoreCase("p8")) {

                        if (userBeadslist.contains("p4")&&userBeadslist.contains("p6")&&userBeadslist.contains("p2")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p4")) {


                        if (userBeadslist.contains("p2")&&userBeadslist.contains("p6")&&userBeadslist.contains("p8")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p6")) {


                        if (userBeadslist.contains("p2")&&userBeadslist.contains("p4")&&userBeadslist.contains("p8")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    }


                } else if (oldposition.equalsIgnoreCase("p11")) {

                    if (oppositionnewpos.equalsIgnoreCase("p10")) {


                        if (userBeadslist.contains("p4")&&userBeadslist.contains("p19")&&userBeadslist.contains("p12")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p12")) {


                        if (userBeadslist.contains("p4")&&userBeadslist.contains("p19")&&userBeadslist.contains("p10")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p4")) {


                        if (userBeadslist.contains("p10")&&userBeadslist.contains("p12")&&userBeadslist.contains("p19")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p19")) {


                        if (userBeadslist.contains("p10")&&userBeadslist.contains("p12")&&userBeadslist.contains("p4")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    }


                } else if (oldposition.equalsIgnoreCase("p14")) {

                    if (oppositionnewpos.equalsIgnoreCase("p15")) {


                        if (userBeadslist.contains("p6")&&userBeadslist.contains("p21")&&userBeadslist.contains("p13")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p13")) {


                        if (userBeadslist.contains("p6")&&userBeadslist.contains("p21")&&userBeadslist.contains("p15")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p6")) {


                        if (userBeadslist.contains("p13")&&userBeadslist.contains("p15")&&userBeadslist.contains("p21")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p21")) {


                        if (userBeadslist.contains("p13")&&userBeadslist.contains("p15")&&userBeadslist.contains("p6")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    }


                } else if (oldposition.equalsIgnoreCase("p20")) {

                    if (oppositionnewpos.equalsIgnoreCase("p17")) {


                        if (userBeadslist.contains("p19")&&userBeadslist.contains("p21")&&userBeadslist.contains("p23")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p23")) {


                        if (userBeadslist.contains("p19")&&userBeadslist.contains("p21")&&userBeadslist.contains("p17")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p19")) {


                        if (userBeadslist.contains("p17")&&userBeadslist.contains("p21")&&userBeadslist.contains("p23")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p21")) {


                        if (userBeadslist.contains("p17")&&userBeadslist.contains("p19")&&userBeadslist.contains("p23")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    }


                } else if (oldposition.equalsIgnoreCase("p2")) {

                    // From p2, only moves to p1 and p3 are checked, and any other target is moved
                    // directly. The branches for p8, p10, p12, p23, p17, p13 and p15 have the same
                    // shape, each with its own two checked targets.
                    if (oppositionnewpos.equalsIgnoreCase("p1")) {


                        if (userBeadslist.contains("p3")&&userBeadslist.contains("p5")&&userBeadslist.contains("p8")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p3")) {


                        if (userBeadslist.contains("p1")&&userBeadslist.contains("p5")&&userBeadslist.contains("p8")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else {

                        moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                    }


                } else if (oldposition.equalsIgnoreCase("p8")) {

                    if (oppositionnewpos.equalsIgnoreCase("p7")) {


                        if (userBeadslist.contains("p2")&&userBeadslist.contains("p5")&&userBeadslist.contains("p9")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p9")) {


                        if (userBeadslist.contains("p2")&&userBeadslist.contains("p5")&&userBeadslist.contains("p7")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else {

                        moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);
                    }


                } else if (oldposition.equalsIgnoreCase("p10")) {

                    if (oppositionnewpos.equalsIgnoreCase("p1")) {


                        if (userBeadslist.contains("p11")&&userBeadslist.contains("p12")&&userBeadslist.contains("p22")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p22")) {


                        if (userBeadslist.contains("p1")&&userBeadslist.contains("p11")&&userBeadslist.contains("p12")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else {

                        moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);
                    }


                } else if (oldposition.equalsIgnoreCase("p12")) {

                    if (oppositionnewpos.equalsIgnoreCase("p7")) {


                        if (userBeadslist.contains("p10")&&userBeadslist.contains("p11")&&userBeadslist.contains("p16")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p16")) {


                        if (userBeadslist.contains("p10")&&userBeadslist.contains("p11")&&userBeadslist.contains("p7")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else {

                        moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                    }


                } else if (oldposition.equalsIgnoreCase("p23")) {

                    if (oppositionnewpos.equalsIgnoreCase("p22")) {


                        if (userBeadslist.contains("p17")&&userBeadslist.contains("p20")&&userBeadslist.contains("p24")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p24")) {


                        if (userBeadslist.contains("p17")&&userBeadslist.contains("p20")&&userBeadslist.contains("p22")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else {

                        moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                    }


                } else if (oldposition.equalsIgnoreCase("p17")) {

                    if (oppositionnewpos.equalsIgnoreCase("p16")) {


                        if (userBeadslist.contains("p18")&&userBeadslist.contains("p20")&&userBeadslist.contains("p23")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p18")) {


                        if (userBeadslist.contains("p16")&&userBeadslist.contains("p20")&&userBeadslist.contains("p23")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else {

                        moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                    }


                } else if (oldposition.equalsIgnoreCase("p13")) {

                    if (oppositionnewpos.equalsIgnoreCase("p3")) {


                        if (userBeadslist.contains("p14")&&userBeadslist.contains("p15")&&userBeadslist.contains("p24")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p24")) {


                        if (userBeadslist.contains("p3")&&userBeadslist.contains("p14")&&userBeadslist.contains("p15")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else {

                        moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                    }


                } else if (oldposition.equalsIgnoreCase("p15")) {

                    if (oppositionnewpos.equalsIgnoreCase("p9")) {


                        if (userBeadslist.contains("p13")&&userBeadslist.contains("p14")&&userBeadslist.contains("p18")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p18")) {


                        if (userBeadslist.contains("p9")&&userBeadslist.contains("p13")&&userBeadslist.contains("p14")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else {

                        moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                    }


                } else {

                    moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);
                }


            } else {

                moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

            }

        } else {
            // The chosen bead has no candidate moves, so the bead and target are drawn again from
            // the start.
            moveRandomGoatBotAi();

        }
    }

    /**
     * Counts the free positions the bot could move to and stores that count as the retry budget.
     * If at least one exists, the bot moves; if none exist, the bot is shown as locked and the
     * user is declared the winner.
     */
    protected void checkifBotBlocked() {

        // Counted from zero on every call, so the budget that moveRandomGoatBotAi reads reflects
        // only the current board, and its re-picks count against it from zero.
        botMoveablePositions = 0;
        checkedPositions = 0;

        ArrayList<String> oppositionpos = getAllBotMovementPositions();

        boolean canMove = false;

        // Each position adds at most one, however often it appears in the list, so the count stays
        // between 0 and 24. The postaken flags are unboxed here, so none of them may ever be null.
        if (oppositionpos.contains("p1") && !postaken1) {

            canMove = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p2") && !postaken2) {

            canMove = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p3") && !postaken3) {

            canMove = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p4") && !postaken4) {

            canMove = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p5") && !postaken5) {

            canMove = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p6") && !postaken6) {

            canMove = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p7") && !postaken7) {

            canMove = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p8") && !postaken8) {

            canMove = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p9") && !postaken9) {

            canMove = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p10") && !postaken10) {

            canMove = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p11") && !postaken11) {

            canMove = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p12") && !postaken12) {

            canMove = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p13") && !postaken13) {

            canMove = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p14") && !postaken14) {

            canMove = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p15") && !postaken15) {

            canMove = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p16") && !postaken16) {

            canMove = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p17") && !postaken17) {

            canMove = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p18") && !postaken18) {

            canMove = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p19") && !postaken19) {

            canMove = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p20") && !postaken20) {

            canMove = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p21") && !postaken21) {

            canMove = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p22") && !postaken22) {

            canMove = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p23") && !postaken23) {

            canMove = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p24") && !postaken24) {

            canMove = true;
            botMoveablePositions++;

        }


        // canMove is true exactly when botMoveablePositions is greater than zero.
        if (canMove) {

            AutoGoatMoveBotAi();


        } else {

            // No free position left for the bot: show the lock and declare the user the winner.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    lockimage.setImageResource(R.mipmap.lock);
                    blockedText.setText(playerTwoName + " is locked.");
                    // After 5000 ms, isWinner is set and winningDialog is called on the Timer's
                    // own thread, not on the UI thread.
                    cancelBotTimer();
                    botTimer = new Timer();
                    botTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            isWinner = true;
                            winningDialog();
                        }
                    }, 5000);
                }
            });
        }

    }

    //Auto Goat Placement Bot Ai.
    private void AutoGoatonQuestionBotAi() {

        // & evaluates both operands but gives the same result as && here. The first matching
        // branch wins. For example, with one bot goat and two user goats the first three tests
        // fail and checkUserMillsConditions runs. Combinations not covered, such as two bot goats
        // against one user goat, place nothing.
        if (oppositionGoatCount < 1 & userBeadslist.isEmpty()) {

            questionClicked19BotAi();

        } else if (oppositionGoatCount < 1&userGoatCount<2) {

            placegoatinDiagnols();

        } else if (oppositionGoatCount < 2&userGoatCount<2) {

            placegoatinDiagnols2();

        } else if (oppositionGoatCount < 2&userGoatCount<3) {

            checkUserMillsConditions();

        } else if (oppositionGoatCount >= 2&userGoatCount>=2) {

            checkBotMillsConditions();

        }

    }

    /**
     * Placement for the bot's second goat.
     */
    private void placegoatinDiagnols2() {

        // Uses the same p19 and p6 pairing as placegoatinDiagnols. The bot takes p6 only when it
        // already holds p19 and the user does not hold p6; otherwise placement is random.
        if (oppositionBeadslist.contains("p19")&!userBeadslist.contains("p6")){

            questionClicked6BotAi();

        }else {

            placeRandomGoatBotAi();

        }

    }

    /**
     * Placement for the bot's first goat, answering the user's first goat.
     */
    private void placegoatinDiagnols() {

        // Each listed user position is answered with its paired position: p1 with p24, p3 with
        // p22, p4 with p21, p6 with p19, p7 with p18, and p9 with p16. Positions are tested in
        // this order, so a user holding both p3 and p24 gets the answer p22.
        if (userBeadslist.contains("p1")) {
            questionClicked24BotAi();
        } else if (userBeadslist.contains("p3")) {
            questionClicked22BotAi();
        } else if (userBeadslist.contains("p22")) {
            questionClicked3BotAi();
        } else if (userBeadslist.contains("p24")) {
            questionClicked1BotAi();
        } else if (userBeadslist.contains("p4")) {
            questionClicked21BotAi();
        } else if (userBeadslist.contains("p21")) {
            questionClicked4BotAi();
        } else if (userBeadslist.contains("p6")) {
            questionClicked19BotAi();
        } else if (userBeadslist.contains("p19")) {
            questionClicked6BotAi();
        } else if (userBeadslist.contains("p7")) {
            questionClicked18BotAi();
        } else if (userBeadslist.contains("p18")) {
            questionClicked7BotAi();
        } else if (userBeadslist.contains("p9")) {
            questionClicked16BotAi();
        } else if (userBeadslist.contains("p16")) {
            questionClicked9BotAi();
        } else if (!userBeadslist.contains("p5")) {
            questionClicked5BotAi();
        } else {
            questionClicked14BotAi();
        }

    }

    /**
     * Single-player screen where the bot picks its own placement after the user's. Board positions are
     * the strings p1 to p24.
     */

    /**
     * Places a bot bead on a uniformly random free position by retrying until neither list
     * contains the pick.
     */
    private void placeRandomGoatBotAi() {
        Random random = new Random();
        // nextInt(24) returns 0 to 23, so the +1 maps it onto p1 to p24.
        int randomPosition = random.nextInt(24) + 1;
        String proposedid = "p" + randomPosition;

        // Pick again if the position is already taken by either side.
        if (oppositionBeadslist.contains(proposedid) || userBeadslist.contains(proposedid)) {
            // Needs at least one free position among p1 to p24. With all 24 taken this retry never
            // ends and the recursion overflows the stack. With k free positions each try succeeds
            // with chance k/24, so with 2 free it takes about 12 calls on average.
            placeRandomGoatBotAi();
        } else {
            placeBotBead(proposedid);
        }
    }

    /**
     * Places a bead of the opposing side on proposedid ("p1" to "p24") through its
     * questionClickedNBotAi. Other names place nothing.
     */
    protected void placeBotBead(String proposedid) {
        // proposedid is always built in lowercase, so equalsIgnoreCase acts as a plain equals
        // here. The chain covers every value from 1 to 24, so exactly one handler runs.
        if (proposedid.equalsIgnoreCase("p1")) {
            questionClicked1BotAi();
        } else if (proposedid.equalsIgnoreCase("p2")) {
            questionClicked2BotAi();
        } else if (proposedid.equalsIgnoreCase("p3")) {
            questionClicked3BotAi();
        } else if (proposedid.equalsIgnoreCase("p4")) {
            questionClicked4BotAi();
        } else if (proposedid.equalsIgnoreCase("p5")) {
            questionClicked5BotAi();
        } else if (proposedid.equalsIgnoreCase("p6")) {
            questionClicked6BotAi();
        } else if (proposedid.equalsIgnoreCase("p7")) {
            questionClicked7BotAi();
        } else if (proposedid.equalsIgnoreCase("p8")) {
            questionClicked8BotAi();
        } else if (proposedid.equalsIgnoreCase("p9")) {
            questionClicked9BotAi();
        } else if (proposedid.equalsIgnoreCase("p10")) {
            questionClicked10BotAi();
        } else if (proposedid.equalsIgnoreCase("p11")) {
            questionClicked11BotAi();
        } else if (proposedid.equalsIgnoreCase("p12")) {
            questionClicked12BotAi();
        } else if (proposedid.equalsIgnoreCase("p13")) {
            questionClicked13BotAi();
        } else if (proposedid.equalsIgnoreCase("p14")) {
            questionClicked14BotAi();
        } else if (proposedid.equalsIgnoreCase("p15")) {
            questionClicked15BotAi();
        } else if (proposedid.equalsIgnoreCase("p16")) {
            questionClicked16BotAi();
        } else if (proposedid.equalsIgnoreCase("p17")) {
            questionClicked17BotAi();
        } else if (proposedid.equalsIgnoreCase("p18")) {
            questionClicked18BotAi();
        } else if (proposedid.equalsIgnoreCase("p19")) {
            questionClicked19BotAi();
        } else if (proposedid.equalsIgnoreCase("p20")) {
            questionClicked20BotAi();
        } else if (proposedid.equalsIgnoreCase("p21")) {
            questionClicked21BotAi();
        } else if (proposedid.equalsIgnoreCase("p22")) {
            questionClicked22BotAi();
        } else if (proposedid.equalsIgnoreCase("p23")) {
            questionClicked23BotAi();
        } else if (proposedid.equalsIgnoreCase("p24")) {
            questionClicked24BotAi();
        }
    }

    /**
     * Chooses exactly one bot move per call. The branches form a single else-if chain, so the
     * first match wins and the order sets the priority. The order is: block a line where the user
     * already has two, then the fork checks, then opposite corners, then the three-bead corner
     * checks, and finally a random free position. Every branch ends in exactly one questionClicked
     * call.
     */
    private void checkUserMillsConditions() {

        // block a user mill about to be completed on an outer line

        // line p1-p2-p3
        if (userBeadslist.contains("p1") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p3") & !userBeadslist.contains("p3")) {
            questionClicked3BotAi();
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p1") & !userBeadslist.contains("p1")) {
            questionClicked1BotAi();
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p2") & !userBeadslist.contains("p2")) {
            questionClicked2BotAi();
        }

        // line p1-p10-p22
        else if (userBeadslist.contains("p1") & userBeadslist.contains("p22") & !oppositionBeadslist.contains("p10") & !userBeadslist.contains("p10")) {
            questionClicked10BotAi();
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p10") & !oppositionBeadslist.contains("p22") & !userBeadslist.contains("p22")) {
            questionClicked22BotAi();
        } else if (userBeadslist.contains("p10") & userBeadslist.contains("p22") & !oppositionBeadslist.contains("p1") & !userBeadslist.contains("p1")) {
            questionClicked1BotAi();
        }


        // line p3-p13-p24
        else if (userBeadslist.contains("p3") & userBeadslist.contains("p13") & !oppositionBeadslist.contains("p24") & !userBeadslist.contains("p24")) {
            questionClicked24BotAi();
        } else if (userBeadslist.contains("p13") & userBeadslist.contains("p24") & !oppositionBeadslist.contains("p3") & !userBeadslist.contains("p3")) {
            questionClicked3BotAi();
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p24") & !oppositionBeadslist.contains("p13") & !userBeadslist.contains("p13")) {
            questionClicked13BotAi();
        }

        // line p22-p23-p24
        else if (userBeadslist.contains("p22") & userBeadslist.contains("p23") & !oppositionBeadslist.contains("p24") & !userBeadslist.contains("p24")) {
            questionClicked24BotAi();
        } else if (userBeadslist.contains("p23") & userBeadslist.contains("p24") & !oppositionBeadslist.contains("p22") & !userBeadslist.contains("p22")) {
            questionClicked22BotAi();
        } else if (userBeadslist.contains("p22") & userBeadslist.contains("p24") & !oppositionBeadslist.contains("p23") & !userBeadslist.contains("p23")) {
            questionClicked23BotAi();
        }


        // line p4-p5-p6
        else if (userBeadslist.contains("p4") & userBeadslist.contains("p5") & !oppositionBeadslist.contains("p6") & !userBeadslist.contains("p6")) {
            questionClicked6BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p4") & !userBeadslist.contains("p4")) {
            questionClicked4BotAi();
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p5") & !userBeadslist.contains("p5")) {
            questionClicked5BotAi();
        }

        // line p4-p11-p19
        else if (userBeadslist.contains("p4") & userBeadslist.contains("p11") & !oppositionBeadslist.contains("p19") & !userBeadslist.contains("p19")) {
            questionClicked19BotAi();
        } else if (userBeadslist.contains("p11") & userBeadslist.contains("p19") & !oppositionBeadslist.contains("p4") & !userBeadslist.contains("p4")) {
            questionClicked4BotAi();
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p19") & !oppositionBeadslist.contains("p11") & !userBeadslist.contains("p11")) {
            questionClicked11BotAi();
        }


        // line p6-p14-p21
        else if (userBeadslist.contains("p6") & userBeadslist.contains("p14") & !oppositionBeadslist.contains("p21") & !userBeadslist.contains("p21")) {
            questionClicked21BotAi();
        } else if (userBeadslist.contains("p14") & userBeadslist.contains("p21") & !oppositionBeadslist.contains("p6") & !userBeadslist.contains("p6")) {
            questionClicked6BotAi();
        } else if (userBeadslist.contains("p6") & userBeadslist.contains("p21") & !oppositionBeadslist.contains("p14") & !userBeadslist.contains("p14")) {
            questionClicked14BotAi();
        }

        // line p19-p20-p21
        else if (userBeadslist.contains("p19") & userBeadslist.contains("p20") & !oppositionBeadslist.contains("p21") & !userBeadslist.contains("p21")) {
            questionClicked21BotAi();
        } else if (userBeadslist.contains("p20") & userBeadslist.contains("p21") & !oppositionBeadslist.contains("p19") & !userBeadslist.contains("p19")) {
            questionClicked19BotAi();
        } else if (userBeadslist.contains("p19") & userBeadslist.contains("p21") & !oppositionBeadslist.contains("p20") & !userBeadslist.contains("p20")) {
            questionClicked20BotAi();
        }


        // line p7-p8-p9
        else if (userBeadslist.contains("p7") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p9") & !userBeadslist.contains("p9")) {
            questionClicked9BotAi();
        } else if (userBeadslist.contains("p8") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p7") & !userBeadslist.contains("p7")) {
            questionClicked7BotAi();
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p8") & !userBeadslist.contains("p8")) {
            questionClicked8BotAi();
        }

        // line p7-p12-p16
        else if (userBeadslist.contains("p7") & userBeadslist.contains("p12") & !oppositionBeadslist.contains("p16") & !userBeadslist.contains("p16")) {
            questionClicked16BotAi();
        } else if (userBeadslist.contains("p12") & userBeadslist.contains("p16") & !oppositionBeadslist.contains("p7") & !userBeadslist.contains("p7")) {
            questionClicked7BotAi();
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p16") & !oppositionBeadslist.contains("p12") & !userBeadslist.contains("p12")) {
            questionClicked12BotAi();
        }


        // line p9-p15-p18
        else if (userBeadslist.contains("p9") & userBeadslist.contains("p15") & !oppositionBeadslist.contains("p18") & !userBeadslist.contains("p18")) {
            questionClicked18BotAi();
        } else if (userBeadslist.contains("p15") & userBeadslist.contains("p18") & !oppositionBeadslist.contains("p9") & !userBeadslist.contains("p9")) {
            questionClicked9BotAi();
        } else if (userBeadslist.contains("p9") & userBeadslist.contains("p18") & !oppositionBeadslist.contains("p15") & !userBeadslist.contains("p15")) {
            questionClicked15BotAi();
        }


        // line p16-p17-p18
        else if (userBeadslist.contains("p16") & userBeadslist.contains("p17") & !oppositionBeadslist.contains("p18") & !userBeadslist.contains("p18")) {
            questionClicked18BotAi();
        } else if (userBeadslist.contains("p17") & userBeadslist.contains("p18") & !oppositionBeadslist.contains("p16") & !userBeadslist.contains("p16")) {
            questionClicked16BotAi();
        } else if (userBeadslist.contains("p16") & userBeadslist.contains("p18") & !oppositionBeadslist.contains("p17") & !userBeadslist.contains("p17")) {
            questionClicked17BotAi();
        }


        // block a user mill about to be completed on a crossing line

        // line p2-p5-p8, when the free spot is taken by neither side
        else if (userBeadslist.contains("p2") & userBeadslist.contains("p5") & !oppositionBeadslist.contains("p8") & !userBeadslist.contains("p8")) {
            questionClicked8BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p2") & !userBeadslist.contains("p2")) {
            questionClicked2BotAi();
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p5") & !userBeadslist.contains("p5")) {
            questionClicked5BotAi();
        }

        // line p10-p11-p12, when the free spot is taken by neither side
        else if (userBeadslist.contains("p10") & userBeadslist.contains("p11") & !oppositionBeadslist.contains("p12") & !userBeadslist.contains("p12")) {
            questionClicked12BotAi();
        } else if (userBeadslist.contains("p11") & userBeadslist.contains("p12") & !oppositionBeadslist.contains("p10") & !userBeadslist.contains("p10")) {
            questionClicked10BotAi();
        } else if (userBeadslist.contains("p10") & userBeadslist.contains("p12") & !oppositionBeadslist.contains("p11") & !userBeadslist.contains("p11")) {
            questionClicked11BotAi();
        }


        // line p13-p14-p15, when the free spot is taken by neither side
        else if (userBeadslist.contains("p13") & userBeadslist.contains("p14") & !oppositionBeadslist.contains("p15") & !userBeadslist.contains("p15")) {
            questionClicked15BotAi();
        } else if (userBeadslist.contains("p14") & userBeadslist.contains("p15") & !oppositionBeadslist.contains("p13") & !userBeadslist.contains("p13")) {
            questionClicked13BotAi();
        } else if (userBeadslist.contains("p13") & userBeadslist.contains("p15") & !oppositionBeadslist.contains("p14") & !userBeadslist.contains("p14")) {
            questionClicked14BotAi();
        }


        // line p17-p20-p23, when the free spot is taken by neither side
        else if (userBeadslist.contains("p17") & userBeadslist.contains("p20") & !oppositionBeadslist.contains("p23") & !userBeadslist.contains("p23")) {
            questionClicked23BotAi();
        } else if (userBeadslist.contains("p20") & userBeadslist.contains("p23") & !oppositionBeadslist.contains("p17") & !userBeadslist.contains("p17")) {
            questionClicked17BotAi();
        } else if (userBeadslist.contains("p17") & userBeadslist.contains("p23") & !oppositionBeadslist.contains("p20") & !userBeadslist.contains("p20")) {
            questionClicked20BotAi();
        }


        // take p15 when the user holds p14 together with p9 or p18
        else if (userBeadslist.contains("p9") & userBeadslist.contains("p14") & !postaken13 & !postaken15 & !postaken18) {
            questionClicked15BotAi();
        } else if (userBeadslist.contains("p18") & userBeadslist.contains("p14") & !postaken13 & !postaken15 & !postaken9) {
            questionClicked15BotAi();
        }


        // take p8 when the user holds p5 together with p7 or p9
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p7") & !postaken8 & !postaken2 & !postaken9) {
            questionClicked8BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & !postaken8 & !postaken2 & !postaken7) {
            questionClicked8BotAi();
        }


        // take p12 when the user holds p11 together with p7 or p16
        else if (userBeadslist.contains("p11") & userBeadslist.contains("p7") & !postaken10 & !postaken12 & !postaken16) {
            questionClicked12BotAi();
        } else if (userBeadslist.contains("p11") & userBeadslist.contains("p16") & !postaken10 & !postaken12 & !postaken7) {
            questionClicked12BotAi();
        }

        // take p17 when the user holds p20 together with p16 or p18
        else if (userBeadslist.contains("p20") & userBeadslist.contains("p16") & !postaken17 & !postaken18 & !postaken23) {
            questionClicked17BotAi();
        } else if (userBeadslist.contains("p20") & userBeadslist.contains("p18") & !postaken17 & !postaken16 & !postaken23) {
            questionClicked17BotAi();
        }


        // take p24 when the user holds p3 and p14
        else if (userBeadslist.contains("p3") & userBeadslist.contains("p14") & !postaken24 & !postaken13 & !postaken15) {
            questionClicked24BotAi();
        }


        else if (userBeadslist.contains("p1") & userBeadslist.contains("p11") & !postaken10& !postaken12 & !postaken22) {
            questionClicked22BotAi();
        } else if (userBeadslist.contains("p20") & userBeadslist.contains("p24") & !postaken23 & !postaken22 & !postaken17) {
            questionClicked22BotAi();
        }

        else if (userBeadslist.contains("p1") & userBeadslist.contains("p5") & !postaken2 & !postaken3 & !postaken8) {
            questionClicked3BotAi();
        } else if (userBeadslist.contains("p22") & userBeadslist.contains("p11") & !postaken10& !postaken12 & !postaken1) {
            questionClicked1BotAi();
        } else if (userBeadslist.contains("p22") & userBeadslist.contains("p20") & !postaken23 & !postaken24 & !postaken17) {
            questionClicked24BotAi();
        } else if (userBeadslist.contains("p14") & userBeadslist.contains("p24") & !postaken13 & !postaken3 & !postaken15) {
            questionClicked3BotAi();
        }




        // take the free corner opposite a corner the user holds

        else if (userBeadslist.contains("p1") & !oppositionBeadslist.contains("p24") & !userBeadslist.contains("p24")) {
            questionClicked24BotAi();
        } else if (userBeadslist.contains("p3") & !oppositionBeadslist.contains("p22") & !userBeadslist.contains("p22")) {
            questionClicked22BotAi();
        }else if (userBeadslist.contains("p22") & !oppositionBeadslist.contains("p3") & !userBeadslist.contains("p3")) {
            questionClicked3BotAi();
        }else if (userBeadslist.contains("p24") & !oppositionBeadslist.contains("p1") & !userBeadslist.contains("p1")) {
            questionClicked1BotAi();
        }

        else if (userBeadslist.contains("p4") & !oppositionBeadslist.contains("p21") & !userBeadslist.contains("p21")) {
            questionClicked21BotAi();
        } else if (userBeadslist.contains("p6") & !oppositionBeadslist.contains("p19") & !userBeadslist.contains("p19")) {
            questionClicked19BotAi();
        }else if (userBeadslist.contains("p19") & !oppositionBeadslist.contains("p6") & !userBeadslist.contains("p6")) {
            questionClicked6BotAi();
        }else if (userBeadslist.contains("p21") & !oppositionBeadslist.contains("p4") & !userBeadslist.contains("p4")) {
            questionClicked4BotAi();
        }

        else if (userBeadslist.contains("p7") & !oppositionBeadslist.contains("p18") & !userBeadslist.contains("p18")) {
            questionClicked18BotAi();
        } else if (userBeadslist.contains("p9") & !oppositionBeadslist.contains("p16") & !userBeadslist.contains("p16")) {
            questionClicked16BotAi();
        }else if (userBeadslist.contains("p16") & !oppositionBeadslist.contains("p9") & !userBeadslist.contains("p9")) {
            questionClicked9BotAi();
        }else if (userBeadslist.contains("p18") & !oppositionBeadslist.contains("p7") & !userBeadslist.contains("p7")) {
            questionClicked7BotAi();
        }



        // take a corner that the user could use to complete two lines at once

        else if (userBeadslist.contains("p2") & userBeadslist.contains("p10") & userBeadslist.contains("p13") & !oppositionBeadslist.contains("p1") & !oppositionBeadslist.contains("p3") & !userBeadslist.contains("p1")) {
            questionClicked1BotAi();
        }else if (userBeadslist.contains("p13") & userBeadslist.contains("p2") & userBeadslist.contains("p23") & !oppositionBeadslist.contains("p3") & !oppositionBeadslist.contains("p24") & !userBeadslist.contains("p3")) {
            questionClicked3BotAi();
        } else if (userBeadslist.contains("p10") & userBeadslist.contains("p2") & userBeadslist.contains("p23") & !oppositionBeadslist.contains("p1") & !oppositionBeadslist.contains("p22") & !userBeadslist.contains("p1")) {
            questionClicked1BotAi();
        }else if (userBeadslist.contains("p23") & userBeadslist.contains("p10") & userBeadslist.contains("p13") & !oppositionBeadslist.contains("p22") & !oppositionBeadslist.contains("p24") & !userBeadslist.contains("p22")) {
            questionClicked22BotAi();
        }



        else if (userBeadslist.contains("p5") & userBeadslist.contains("p11") & userBeadslist.contains("p14") & !oppositionBeadslist.contains("p4") & !oppositionBeadslist.contains("p6") & !userBeadslist.contains("p4")) {
            questionClicked4BotAi();
        }else if (userBeadslist.contains("p11") & userBeadslist.contains("p5") & userBeadslist.contains("p20") & !oppositionBeadslist.contains("p4") & !oppositionBeadslist.contains("p19") & !userBeadslist.contains("p4")) {
            questionClicked4BotAi();
        }else if (userBeadslist.contains("p14") & userBeadslist.contains("p5") & userBeadslist.contains("p20") & !oppositionBeadslist.contains("p6") & !oppositionBeadslist.contains("p21") & !userBeadslist.contains("p6")) {
            questionClicked6BotAi();
        }else if (userBeadslist.contains("p20") & userBeadslist.contains("p11") & userBeadslist.contains("p14") & !oppositionBeadslist.contains("p19") & !oppositionBeadslist.contains("p21") & !userBeadslist.contains("p19")) {
            questionClicked19BotAi();
        }



        else if (userBeadslist.contains("p8") & userBeadslist.contains("p12") & userBeadslist.contains("p15") & !oppositionBeadslist.contains("p7") & !oppositionBeadslist.contains("p9") & !userBeadslist.contains("p7")) {
            questionClicked7BotAi();
        }else if (userBeadslist.contains("p12") & userBeadslist.contains("p8") & userBeadslist.contains("p17") & !oppositionBeadslist.contains("p7") & !oppositionBeadslist.contains("p16") & !userBeadslist.contains("p7")) {
            questionClicked7BotAi();
        }else if (userBeadslist.contains("p15") & userBeadslist.contains("p8") & userBeadslist.contains("p17") & !oppositionBeadslist.contains("p9") & !oppositionBeadslist.contains("p18") & !userBeadslist.contains("p9")) {
            questionClicked9BotAi();
        }else if (userBeadslist.contains("p17") & userBeadslist.contains("p12") & userBeadslist.contains("p15") & !oppositionBeadslist.contains("p16") & !oppositionBeadslist.contains("p18") & !userBeadslist.contains("p16")) {
            questionClicked16BotAi();
        }




        else if(userBeadslist.contains("p5") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p8") & !userBeadslist.contains("p8")){
            questionClicked8BotAi();
        }else if(userBeadslist.contains("p5") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p8") & !userBeadslist.contains("p8")){
            questionClicked8BotAi();
        }else if(userBeadslist.contains("p11") & userBeadslist.contains("p16") & !oppositionBeadslist.contains("p12") & !userBeadslist.contains("p12")){
            questionClicked12BotAi();
        }else if(userBeadslist.contains("p11") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p12") & !userBeadslist.contains("p12")){
            questionClicked12BotAi();
        }else if(userBeadslist.contains("p20") & userBeadslist.contains("p16") & !oppositionBeadslist.contains("p17") & !userBeadslist.contains("p17")){
            questionClicked17BotAi();
        }else if(userBeadslist.contains("p20") & userBeadslist.contains("p18") & !oppositionBeadslist.contains("p17") & !userBeadslist.contains("p17")){
            questionClicked17BotAi();
        }else if(userBeadslist.contains("p14") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p15") & !userBeadslist.contains("p15")){
            questionClicked15BotAi();
        }else if(userBeadslist.contains("p14") & userBeadslist.contains("p18") & !oppositionBeadslist.contains("p15") & !userBeadslist.contains("p15")){
            questionClicked15BotAi();
        }



        // nothing to block: place on a random free position
        else {
            // Reached only when no rule above matched. It inherits the requirement that at least
            // one position is still free.
            placeRandomGoatBotAi();
        }


    }

    /**
     * Single-player game screen where the user plays against a bot. The bot's placement helpers here
     * keep the board flags, the bead lists, the goat count and the goat views in step.
     */

    // Where the bot holds two points of a line and the third is free, the bot places a goat there
    // to complete its mill; otherwise it goes on to checkUserMillsConditions().
    private void checkBotMillsConditions(){
        // Branches are tried top to bottom and only the first match places a goat, so one call
        // places at most one goat. Each line of three points appears three times, once for each
        // point that could be the gap. Example: the bot holds p1 and p2, and p3 is in neither
        // list, so p3 is filled. The single & evaluates all four lookups even after one fails; the
        // result is the same as with &&.
        if(oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p3") &
                !oppositionBeadslist.contains("p3")){
            questionClicked3BotAi();
        }else if(oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") &
                !userBeadslist.contains("p1") & !oppositionBeadslist.contains("p1")){
            // p1 can complete either the p1-p2-p3 line or the p1-p10-p22 line, so two branches
            // lead here.
            questionClicked1BotAi();
        }else if(oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p3") &
                !userBeadslist.contains("p2") & !oppositionBeadslist.contains("p2")){
            questionClicked2BotAi();
        }else if(oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p22") &
                !userBeadslist.contains("p10") & !oppositionBeadslist.contains("p10")){
            questionClicked10BotAi();
        }else if(oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p10") &
                !userBeadslist.contains("p22") & !oppositionBeadslist.contains("p22")){
            questionClicked22BotAi();
        }else if(oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p22") &
                !userBeadslist.contains("p1") & !oppositionBeadslist.contains("p1")){
            // Same target as the p2/p3 branch above, reached through the p1-p10-p22 line.
            questionClicked1BotAi();
        }else if(oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p13") &
                !userBeadslist.contains("p24") & !oppositionBeadslist.contains("p24")){
            questionClicked24BotAi();
        }else if(oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p24") &
                !userBeadslist.contains("p3") & !oppositionBeadslist.contains("p3")){
            // p3 closes both p1-p2-p3 and p3-p13-p24, hence the second route here.
            questionClicked3BotAi();
        }else if(oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p24") &
                !userBeadslist.contains("p13") & !oppositionBeadslist.contains("p13")){
            questionClicked13BotAi();
        }else if(oppositionBeadslist.contains("p22") & oppositionBeadslist.contains("p23") &
                !userBeadslist.contains("p24") & !oppositionBeadslist.contains("p24")){
            questionClicked24BotAi();
        }else if(oppositionBeadslist.contains("p23") & oppositionBeadslist.contains("p24") &
                !userBeadslist.contains("p22") & !oppositionBeadslist.contains("p22")){
            questionClicked22BotAi();
        }else if(oppositionBeadslist.contains("p22") & oppositionBeadslist.contains("p24") &
                !userBeadslist.contains("p23") & !oppositionBeadslist.contains("p23")){
            questionClicked23BotAi();
        }else if(oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p5") &
                !userBeadslist.contains("p6") & !oppositionBeadslist.contains("p6")){
            questionClicked6BotAi();
        }else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") &
                !userBeadslist.contains("p4") & !oppositionBeadslist.contains("p4")){
            questionClicked4BotAi();
        }else if(oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") &
                !userBeadslist.contains("p5") & !oppositionBeadslist.contains("p5")){
            questionClicked5BotAi();
        }else if(oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p11") &
                !userBeadslist.contains("p19") & !oppositionBeadslist.contains("p19")){
            questionClicked19BotAi();
        }else if(oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p19") &
                !userBeadslist.contains("p4") & !oppositionBeadslist.contains("p4")){
            questionClicked4BotAi();
        }else if(oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p19") &
                !userBeadslist.contains("p11") & !oppositionBeadslist.contains("p11")){
            questionClicked11BotAi();
        }else if(oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p14") &
                !userBeadslist.contains("p21") & !oppositionBeadslist.contains("p21")){
            questionClicked21BotAi();
        }else if(oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p21") &
                !userBeadslist.contains("p6") & !oppositionBeadslist.contains("p6")){
            questionClicked6BotAi();
        }else if(oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p21") &
                !userBeadslist.contains("p14") & !oppositionBeadslist.contains("p14")){
            questionClicked14BotAi();
        }else if(oppositionBeadslist.contains("p19") & oppositionBeadslist.contains("p20") &
                !userBeadslist.contains("p21") & !oppositionBeadslist.contains("p21")){
            questionClicked21BotAi();
        }else if(oppositionBeadslist.contains("p20") & oppositionBeadslist.contains("p21") &
                !userBeadslist.contains("p19") & !oppositionBeadslist.contains("p19")){
            questionClicked19BotAi();
        }else if(oppositionBeadslist.contains("p19") & oppositionBeadslist.contains("p21") &
                !userBeadslist.contains("p20") & !oppositionBeadslist.contains("p20")){
            questionClicked20BotAi();
        }else if(oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8") &
                !userBeadslist.contains("p9") & !oppositionBeadslist.contains("p9")){
            questionClicked9BotAi();
        }else if(oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p9") &
                !userBeadslist.contains("p7") & !oppositionBeadslist.contains("p7")){
            questionClicked7BotAi();
        }else if(oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p9") &
                !userBeadslist.contains("p8") & !oppositionBeadslist.contains("p8")){
            questionClicked8BotAi();
        }else if(oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p12") &
                !userBeadslist.contains("p16") & !oppositionBeadslist.contains("p16")){
            questionClicked16BotAi();
        }else if(oppositionBeadslist.contains("p12") & oppositionBeadslist.contains("p16") &
                !userBeadslist.contains("p7") & !oppositionBeadslist.contains("p7")){
            questionClicked7BotAi();
        }else if(oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p16") &
                !userBeadslist.contains("p12") & !oppositionBeadslist.contains("p12")){
            questionClicked12BotAi();
        }else if(oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p15") &
                !userBeadslist.contains("p18") & !oppositionBeadslist.contains("p18")){
            questionClicked18BotAi();
        }else if(oppositionBeadslist.contains("p15") & oppositionBeadslist.contains("p18") &
                !userBeadslist.contains("p9") & !oppositionBeadslist.contains("p9")){
            questionClicked9BotAi();
        }else if(oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p18") &
                !userBeadslist.contains("p15") & !oppositionBeadslist.contains("p15")){
            questionClicked15BotAi();
        }else if(oppositionBeadslist.contains("p16") & oppositionBeadslist.contains("p17") &
                !userBeadslist.contains("p18") & !oppositionBeadslist.contains("p18")){
            questionClicked18BotAi();
        }else if(oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p18") &
                !userBeadslist.contains("p16") & !oppositionBeadslist.contains("p16")){
            questionClicked16BotAi();
        }else if(oppositionBeadslist.contains("p16") & oppositionBeadslist.contains("p18") &
                !userBeadslist.contains("p17") & !oppositionBeadslist.contains("p17")){
            questionClicked17BotAi();
        }else if(oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p5") &
                !userBeadslist.contains("p8") & !oppositionBeadslist.contains("p8")){
            questionClicked8BotAi();
        }else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") &
                !userBeadslist.contains("p2") & !oppositionBeadslist.contains("p2")){
            questionClicked2BotAi();
        }else if(oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") &
                !userBeadslist.contains("p5") & !oppositionBeadslist.contains("p5")){
            questionClicked5BotAi();
        }else if(oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p11") &
                !userBeadslist.contains("p12") & !oppositionBeadslist.contains("p12")){
            questionClicked12BotAi();
        }else if(oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p12") &
                !userBeadslist.contains("p10") & !oppositionBeadslist.contains("p10")){
            questionClicked10BotAi();
        }else if(oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p12") &
                !userBeadslist.contains("p11") & !oppositionBeadslist.contains("p11")){
            questionClicked11BotAi();
        }else if(oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p14") &
                !userBeadslist.contains("p15") & !oppositionBeadslist.contains("p15")){
            questionClicked15BotAi();
        }else if(oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p15") &
                !userBeadslist.contains("p13") & !oppositionBeadslist.contains("p13")){
            questionClicked13BotAi();
        }else if(oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p15") &
                !userBeadslist.contains("p14") & !oppositionBeadslist.contains("p14")){
            questionClicked14BotAi();
        }else if(oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p20") &
                !userBeadslist.contains("p23") & !oppositionBeadslist.contains("p23")){
            questionClicked23BotAi();
        }else if(oppositionBeadslist.contains("p20") & oppositionBeadslist.contains("p23") &
                !userBeadslist.contains("p17") & !oppositionBeadslist.contains("p17")){
            questionClicked17BotAi();
        }else if(oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p23") &
                !userBeadslist.contains("p20") & !oppositionBeadslist.contains("p20")){
            questionClicked20BotAi();
        } else{
            checkUserMillsConditions();
        }
    }

    /**
     * Places the bot's goat on p1. The flag, count and list are updated before the kill check
     * runs, so that check already sees the new goat.
     */
    private void questionClicked1BotAi(){
        // Marks the point as occupied before anything else reads the board.
        postaken1=true;
        playGoatMoveSound();

        // With a network error the view's visibility is left unchanged. The count, list and sprite
        // below still update, so the game state advances either way.
        if(!isNetworkError){
            goti1.setVisibility(View.VISIBLE);
        }
        // Must come before the >2 test below. Counting afterwards would delay the first kill check
        // by one placement.
        oppositionGoatCount++;
        // Adding the point here makes it non-free for later line checks. Adding it twice would
        // leave a duplicate entry, because the list does not reject repeats.
        oppositionBeadslist.add("p1");
        // The sprite choice depends only on istimeStampgreater. Every bot placement in this class
        // uses the same two resources.
        if(istimeStampgreater){
            goti1.setImageResource(R.mipmap.goti2);
        }else{
            goti1.setImageResource(R.mipmap.goti);
        }
        // Takes one goat off the bot's unplaced stack for this placement.
        removeOppositionGoatFromStack();
        // A line needs three goats, so with 1 or 2 bot goats no kill check is run. Example: the
        // 3rd placement gives a count of 3, and the check runs from then on.
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            // Below three goats the turn goes straight back to the user.
            turnonQuestions();
        }
    }

    /**
     * Places the bot's goat on p2, with the same steps and order as questionClicked1BotAi.
     */
    private void questionClicked2BotAi(){
        postaken2=true;
        playGoatMoveSound();

        if(!isNetworkError){
            goti2.setVisibility(View.VISIBLE);
        }
        oppositionGoatCount++;
        oppositionBeadslist.add("p2");
        if(istimeStampgreater){
            goti2.setImageResource(R.mipmap.goti2);
        }else{
            goti2.setImageResource(R.mipmap.goti);
        }
        removeOppositionGoatFromStack();
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            turnonQuestions();
        }
    }

    /**
     * Places the bot's goat on p3, with the same steps and order as questionClicked1BotAi.
     */
    private void questionClicked3BotAi(){
        postaken3=true;
        playGoatMoveSound();

        if(!isNetworkError){
            goti3.setVisibility(View.VISIBLE);
        }
        oppositionGoatCount++;
        oppositionBeadslist.add("p3");
        if(istimeStampgreater){
            goti3.setImageResource(R.mipmap.goti2);
        }else{
            goti3.setImageResource(R.mipmap.goti);
        }
        removeOppositionGoatFromStack();
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            turnonQuestions();
        }
    }

    /**
     * Places the bot's goat on p4, with the same steps and order as questionClicked1BotAi.
     */
    private void questionClicked4BotAi(){
        postaken4=true;
        playGoatMoveSound();

        if(!isNetworkError){
            goti4.setVisibility(View.VISIBLE);
        }
        oppositionGoatCount++;
        oppositionBeadslist.add("p4");
        if(istimeStampgreater){
            goti4.setImageResource(R.mipmap.goti2);
        }else{
            goti4.setImageResource(R.mipmap.goti);
        }
        removeOppositionGoatFromStack();
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            turnonQuestions();
        }
    }

    /**
     * Places the bot's goat on p5, with the same steps and order as questionClicked1BotAi.
     */
    private void questionClicked5BotAi(){
        postaken5=true;
        playGoatMoveSound();

        if(!isNetworkError){
            goti5.setVisibility(View.VISIBLE);
        }
        oppositionGoatCount++;
        oppositionBeadslist.add("p5");
        if(istimeStampgreater){
            goti5.setImageResource(R.mipmap.goti2);
        }else{
            goti5.setImageResource(R.mipmap.goti);
        }
        removeOppositionGoatFromStack();
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            turnonQuestions();
        }
    }

    /**
     * Places the bot's goat on p6, with the same steps and order as questionClicked1BotAi.
     */
    private void questionClicked6BotAi(){
        postaken6=true;
        playGoatMoveSound();

        if(!isNetworkError){
            goti6.setVisibility(View.VISIBLE);
        }
        oppositionGoatCount++;
        oppositionBeadslist.add("p6");
        if(istimeStampgreater){
            goti6.setImageResource(R.mipmap.goti2);
        }else{
            goti6.setImageResource(R.mipmap.goti);
        }
        removeOppositionGoatFromStack();
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            turnonQuestions();
        }
    }

    /**
     * Places the bot's goat on p7, with the same steps and order as questionClicked1BotAi.
     */
    private void questionClicked7BotAi(){
        postaken7=true;
        playGoatMoveSound();

        if(!isNetworkError){
            goti7.setVisibility(View.VISIBLE);
        }
        oppositionGoatCount++;
        oppositionBeadslist.add("p7");
        if(istimeStampgreater){
            goti7.setImageResource(R.mipmap.goti2);
        }else{
            goti7.setImageResource(R.mipmap.goti);
        }
        removeOppositionGoatFromStack();
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            turnonQuestions();
        }
    }

    /**
     * Places the bot's goat on p8, with the same steps and order as questionClicked1BotAi.
     */
    private void questionClicked8BotAi(){
        postaken8=true;
        playGoatMoveSound();

        if(!isNetworkError){
            goti8.setVisibility(View.VISIBLE);
        }
        oppositionGoatCount++;
        oppositionBeadslist.add("p8");
        if(istimeStampgreater){
            goti8.setImageResource(R.mipmap.goti2);
        }else{
            goti8.setImageResource(R.mipmap.goti);
        }
        removeOppositionGoatFromStack();
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            turnonQuestions();
        }
    }

    /**
     * Places the bot's goat on p9 and marks the point taken, then runs the kill check or hands the
     * turn back according to the goat count.
     */
    private void questionClicked9BotAi(){
        postaken9=true;
        playGoatMoveSound();

        if(!isNetworkError){
            goti9.setVisibility(View.VISIBLE);
        }
        oppositionGoatCount++;
        oppositionBeadslist.add("p9");
        if(istimeStampgreater){
            goti9.setImageResource(R.mipmap.goti2);
        }else{
            goti9.setImageResource(R.mipmap.goti);
        }
        removeOppositionGoatFromStack();
        removeOppositionGoatFromStack();
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            turnonQuestions();
        }
    }

    /**
     * Places the bot's goat on p10, with the same steps and order as questionClicked1BotAi.
     */
    private void questionClicked10BotAi(){
        postaken10=true;
        playGoatMoveSound();

        if(!isNetworkError){
            goti10.setVisibility(View.VISIBLE);
        }
        oppositionGoatCount++;
        oppositionBeadslist.add("p10");
        if(istimeStampgreater){
            goti10.setImageResource(R.mipmap.goti2);
        }else{
            goti10.setImageResource(R.mipmap.goti);
        }
        removeOppositionGoatFromStack();
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            turnonQuestions();
        }
    }

    /**
     * Places the bot's goat on p11, with the same steps and order as questionClicked1BotAi.
     */
    private void questionClicked11BotAi(){
        postaken11=true;
        playGoatMoveSound();

        if(!isNetworkError){
            goti11.setVisibility(View.VISIBLE);
        }
        oppositionGoatCount++;
        oppositionBeadslist.add("p11");
        if(istimeStampgreater){
            goti11.setImageResource(R.mipmap.goti2);
        }else{
            goti11.setImageResource(R.mipmap.goti);
        }
        removeOppositionGoatFromStack();
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            turnonQuestions();
        }
    }

    /**
     * Places the bot's goat on p12, with the same steps and order as questionClicked1BotAi.
     */
    private void questionClicked12BotAi(){
        postaken12=true;
        playGoatMoveSound();
        if(!isNetworkError){
            goti12.setVisibility(View.VISIBLE);
        }
        oppositionGoatCount++;
        oppositionBeadslist.add("p12");
        if(istimeStampgreater){
            goti12.setImageResource(R.mipmap.goti2);
        }else{
            goti12.setImageResource(R.mipmap.goti);
        }
        removeOppositionGoatFromStack();
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            turnonQuestions();
        }
    }

    /**
     * Places the bot's goat on p13, with the same steps and order as questionClicked1BotAi.
     */
    private void questionClicked13BotAi(){
        postaken13=true;
        playGoatMoveSound();

        if(!isNetworkError){
            goti13.setVisibility(View.VISIBLE);
        }
        oppositionGoatCount++;
        oppositionBeadslist.add("p13");
        if(istimeStampgreater){
            goti13.setImageResource(R.mipmap.goti2);
        }else{
            goti13.setImageResource(R.mipmap.goti);
        }
        removeOppositionGoatFromStack();
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            turnonQuestions();
        }
    }

    /**
     * Places the bot's goat on p14, with the same steps and order as questionClicked1BotAi.
     */
    private void questionClicked14BotAi(){
        postaken14=true;
        playGoatMoveSound();

        if(!isNetworkError){
            goti14.setVisibility(View.VISIBLE);
        }
        oppositionGoatCount++;
        oppositionBeadslist.add("p14");
        if(istimeStampgreater){
            goti14.setImageResource(R.mipmap.goti2);
        }else{
            goti14.setImageResource(R.mipmap.goti);
        }
        removeOppositionGoatFromStack();
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            turnonQuestions();
        }
    }

    /**
     * Places the bot's goat on p15, with the same steps and order as questionClicked1BotAi.
     */
    private void questionClicked15BotAi(){
        postaken15=true;
        playGoatMoveSound();

        if(!isNetworkError){
            goti15.setVisibility(View.VISIBLE);
        }
        oppositionGoatCount++;
        oppositionBeadslist.add("p15");
        if(istimeStampgreater){
            goti15.setImageResource(R.mipmap.goti2);
        }else{
            goti15.setImageResource(R.mipmap.goti);
        }
        removeOppositionGoatFromStack();
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            turnonQuestions();
        }
    }

    /**
     * Places the bot's goat on p16, with the same steps and order as questionClicked1BotAi.
     */
    private void questionClicked16BotAi(){
        postaken16=true;
        playGoatMoveSound();

        if(!isNetworkError){
            goti16.setVisibility(View.VISIBLE);
        }
        oppositionGoatCount++;
        oppositionBeadslist.add("p16");
        if(istimeStampgreater){
            goti16.setImageResource(R.mipmap.goti2);
        }else{
            goti16.setImageResource(R.mipmap.goti);
        }
        removeOppositionGoatFromStack();
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            turnonQuestions();
        }
    }

    /**
     * Places the bot's goat on p17, with the same steps and order as questionClicked1BotAi.
     */
    private void questionClicked17BotAi(){
        postaken17=true;
        playGoatMoveSound();
        if(!isNetworkError){
            goti17.setVisibility(View.VISIBLE);
        }
        oppositionGoatCount++;
        oppositionBeadslist.add("p17");
        if(istimeStampgreater){
            goti17.setImageResource(R.mipmap.goti2);
        }else{
            goti17.setImageResource(R.mipmap.goti);
        }
        removeOppositionGoatFromStack();
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            turnonQuestions();
        }
    }

    /**
     * Places the bot's goat on p18, with the same steps and order as questionClicked1BotAi.
     */
    private void questionClicked18BotAi(){
        postaken18=true;
        playGoatMoveSound();

        if(!isNetworkError){
            goti18.setVisibility(View.VISIBLE);
        }
        oppositionGoatCount++;
        oppositionBeadslist.add("p18");
        if(istimeStampgreater){
            goti18.setImageResource(R.mipmap.goti2);
        }else{
            goti18.setImageResource(R.mipmap.goti);
        }
        removeOppositionGoatFromStack();
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            turnonQuestions();
        }
    }

    /**
     * Single-player game screen. The methods shown place the bot's goats on points p19 to p24 and
     * react to any line of three they complete.
     */

	/**
	 * Bot move onto p19. The flag, count and list are updated before the line check, which reads
	 * the list.
	 */
	private void questionClicked19BotAi() {

		postaken19 = true;

		playGoatMoveSound();

		// Only the visibility depends on the network flag; the move is still recorded.
		if (!isNetworkError)
			goti19.setVisibility(View.VISIBLE);

		oppositionGoatCount++;

		oppositionBeadslist.add("p19");

		if (istimeStampgreater) {
			goti19.setImageResource(R.mipmap.goti2);
		} else
			goti19.setImageResource(R.mipmap.goti);

		// Runs before the line check, so the stack is reduced even when the move completes a line.
		removeOppositionGoatFromStack();

		// a mill needs at least three goats on the board
		if (oppositionGoatCount > 2)
			checkOppositionKillingConditionsAiBot();
		else
			turnonQuestions();
	}

	/**
	 * Same steps as for p19, for point p20.
	 */
	private void questionClicked20BotAi() {

		postaken20 = true;

		playGoatMoveSound();

		if (!isNetworkError)
			goti20.setVisibility(View.VISIBLE);

		oppositionGoatCount++;

		oppositionBeadslist.add("p20");

		if (istimeStampgreater) {
			goti20.setImageResource(R.mipmap.goti2);
		} else
			goti20.setImageResource(R.mipmap.goti);

		removeOppositionGoatFromStack();

		// a mill needs at least three goats on the board
		if (oppositionGoatCount > 2)
			checkOppositionKillingConditionsAiBot();
		else
			turnonQuestions();
	}

	/**
	 * Same steps as for p19, for point p21.
	 */
	private void questionClicked21BotAi() {
		postaken21 = true;

		playGoatMoveSound();
		if (!isNetworkError)
			goti21.setVisibility(View.VISIBLE);

		oppositionGoatCount++;

		oppositionBeadslist.add("p21");

		if (istimeStampgreater) {
			goti21.setImageResource(R.mipmap.goti2);
		} else
			goti21.setImageResource(R.mipmap.goti);

		removeOppositionGoatFromStack();

		// a mill needs at least three goats on the board
		if (oppositionGoatCount > 2)
			checkOppositionKillingConditionsAiBot();
		else
			turnonQuestions();
	}

	/**
	 * Same steps as for p19, for point p22.
	 */
	private void questionClicked22BotAi() {

		postaken22 = true;

		playGoatMoveSound();

		if (!isNetworkError)
			goti22.setVisibility(View.VISIBLE);

		oppositionGoatCount++;

		oppositionBeadslist.add("p22");

		if (istimeStampgreater) {
			goti22.setImageResource(R.mipmap.goti2);
		} else
			goti22.setImageResource(R.mipmap.goti);

		removeOppositionGoatFromStack();

		// a mill needs at least three goats on the board
		if (oppositionGoatCount > 2)
			checkOppositionKillingConditionsAiBot();
		else
			turnonQuestions();
	}

	/**
	 * Same steps as for p19, for point p23.
	 */
	private void questionClicked23BotAi() {

		postaken23 = true;

		playGoatMoveSound();

		if (!isNetworkError)
			goti23.setVisibility(View.VISIBLE);

		oppositionGoatCount++;

		oppositionBeadslist.add("p23");

		if (istimeStampgreater) {
			goti23.setImageResource(R.mipmap.goti2);
		} else
			goti23.setImageResource(R.mipmap.goti);

		removeOppositionGoatFromStack();

		// a mill needs at least three goats on the board
		if (oppositionGoatCount > 2)
			checkOppositionKillingConditionsAiBot();
		else
			turnonQuestions();
	}

	/**
	 * Same steps as for p19, for point p24.
	 */
	private void questionClicked24BotAi() {

		postaken24 = true;

		playGoatMoveSound();

		if (!isNetworkError)
			goti24.setVisibility(View.VISIBLE);

		oppositionGoatCount++;

		oppositionBeadslist.add("p24");

		if (istimeStampgreater) {
			goti24.setImageResource(R.mipmap.goti2);
		} else
			goti24.setImageResource(R.mipmap.goti);

		removeOppositionGoatFromStack();

		// a mill needs at least three goats on the board
		if (oppositionGoatCount > 2)
			checkOppositionKillingConditionsAiBot();
		else
			turnonQuestions();
	}

	// check for opposition killing items
	private void checkOppositionKillingConditionsAiBot() {
		// Set when at least one line is newly completed in this pass. Two lines completed by one
		// goat still give a single removal, but raise millscount by two.
		boolean killuseritem = false;

		// A single & evaluates all three contains calls; the result equals that of &&.
		if (oppositionBeadslist.contains("p1")
				& oppositionBeadslist.contains("p2")
				& oppositionBeadslist.contains("p3")) {
			// A line scores only on the transition to complete, so a line that stays complete over
			// later moves is not counted again.
			if (killingconditionsOpp.get("p1p2p3")) {
				millscount++;

				killingconditionsOpp.put("p1p2p3", false);

				killuseritem = true;
			}
		} else {
			// A counted line that is no longer complete is re-armed and taken off millscount.
			// Since the flag flips back, this happens once per break.
			if (!killingconditionsOpp.get("p1p2p3")) {

				millscount--;
				killingconditionsOpp.put("p1p2p3", true);
			}
		}

		if (oppositionBeadslist.contains("p4")
				& oppositionBeadslist.contains("p5")
				& oppositionBeadslist.contains("p6")) {
			if (killingconditionsOpp.get("p4p5p6")) {
				millscount++;

				killingconditionsOpp.put("p4p5p6", false);

				killuseritem = true;
			}
		} else {
			if (!killingconditionsOpp.get("p4p5p6")) {
				millscount--;
				killingconditionsOpp.put("p4p5p6", true);
			}
		}

		if (oppositionBeadslist.contains("p7")
				& oppositionBeadslist.contains("p8")
				& oppositionBeadslist.contains("p9")) {
			if (killingconditionsOpp.get("p7p8p9")) {
				millscount++;

				killingconditionsOpp.put("p7p8p9", false);

				killuseritem = true;
			}
		} else {
			if (!killingconditionsOpp.get("p7p8p9")) {
				millscount--;
				killingconditionsOpp.put("p7p8p9", true);
			}
		}

		if (oppositionBeadslist.contains("p1")
				& oppositionBeadslist.contains("p10")
				& oppositionBeadslist.contains("p22")) {
			if (killingconditionsOpp.get("p1p10p22")) {
				millscount++;

				killingconditionsOpp.put("p1p10p22", false);

				killuseritem = true;
			}
		} else {
			if (!killingconditionsOpp.get("p1p10p22")) {
				millscount--;
				killingconditionsOpp.put("p1p10p22", true);
			}
		}

		if (oppositionBeadslist.contains("p4")
				& oppositionBeadslist.contains("p11")
				& oppositionBeadslist.contains("p19")) {

			if (killingconditionsOpp.get("p4p11p19")) {
				millscount++;

				killingconditionsOpp.put("p4p11p19", false);

				killuseritem = true;
			}
		} else {
			if (!killingconditionsOpp.get("p4p11p19")) {
				millscount--;
				killingconditionsOpp.put("p4p11p19", true);
			}
		}

		if (oppositionBeadslist.contains("p7")
				& oppositionBeadslist.contains("p12")
				& oppositionBeadslist.contains("p16")) {
			if (killingconditionsOpp.get("p7p12p16")) {
				millscount++;

				killingconditionsOpp.put("p7p12p16", false);

				killuseritem = true;
			}
		} else {
			if (!killingconditionsOpp.get("p7p12p16")) {
				millscount--;
				killingconditionsOpp.put("p7p12p16", true);
			}
		}

		if (oppositionBeadslist.contains("p22")
				& oppositionBeadslist.contains("p23")
				& oppositionBeadslist.contains("p24")) {
			if (killingconditionsOpp.get("p22p23p24")) {
				millscount++;

				killingconditionsOpp.put("p22p23p24", false);

				killuseritem = true;
			}
		} else {
			if (!killingconditionsOpp.get("p22p23p24")) {
				millscount--;
				killingconditionsOpp.put("p22p23p24", true);
			}
		}

		if (oppositionBeadslist.contains("p19")
				& oppositionBeadslist.contains("p20")
				& oppositionBeadslist.contains("p21")) {
			if (killingconditionsOpp.get("p19p20p21")) {
				millscount++;

				killingconditionsOpp.put("p19p20p21", false);

				killuseritem = true;
			}
		} else {
			if (!killingconditionsOpp.get("p19p20p21")) {
				millscount--;
				killingconditionsOpp.put("p19p20p21", true);
			}
		}

		if (oppositionBeadslist.contains("p16")
				& oppositionBeadslist.contains("p17")
				& oppositionBeadslist.contains("p18")) {
			if (killingconditionsOpp.get("p16p17p18")) {
				millscount++;

				killingconditionsOpp.put("p16p17p18", false);

				killuseritem = true;
			}
		} else {
			if (!killingconditionsOpp.get("p16p17p18")) {
				millscount--;
				killingconditionsOpp.put("p16p17p18", true);
			}
		}

		if (oppositionBeadslist.contains("p3")
				& oppositionBeadslist.contains("p13")
				& oppositionBeadslist.contains("p24")) {
			if (killingconditionsOpp.get("p3p13p24")) {
				millscount++;

				killingconditionsOpp.put("p3p13p24", false);

				killuseritem = true;
			}
		} else {
			if (!killingconditionsOpp.get("p3p13p24")) {
				millscount--;
				killingconditionsOpp.put("p3p13p24", true);
			}
		}

		if (oppositionBeadslist.contains("p6")
				& oppositionBeadslist.contains("p14")
				& oppositionBeadslist.contains("p21")) {
			if (killingconditionsOpp.get("p6p14p21")) {
				millscount++;

				killingconditionsOpp.put("p6p14p21", false);

				killuseritem = true;
			}
		} else {
			if (!killingconditionsOpp.get("p6p14p21")) {
				millscount--;
				killingconditionsOpp.put("p6p14p21", true);
			}
		}

		if (oppositionBeadslist.contains("p9")
				& oppositionBeadslist.contains("p15")
				& oppositionBeadslist.contains("p18")) {
			if (killingconditionsOpp.get("p9p15p18")) {
				millscount++;

				killingconditionsOpp.put("p9p15p18", false);

				killuseritem = true;
			}
		} else {
			if (!killingconditionsOpp.get("p9p15p18")) {
				millscount--;
				killingconditionsOpp.put("p9p15p18", true);
			}
		}

		if (oppositionBeadslist.contains("p2")
				& oppositionBeadslist.contains("p5")
				& oppositionBeadslist.contains("p8")) {
			if (killingconditionsOpp.get("p2p5p8")) {
				millscount++;

				killingconditionsOpp.put("p2p5p8", false);

				killuseritem = true;
			}
		} else {
			if (!killingconditionsOpp.get("p2p5p8")) {
				millscount--;
				killingconditionsOpp.put("p2p5p8", true);
			}
		}

		if (oppositionBeadslist.contains("p10")
				& oppositionBeadslist.contains("p11")
				& oppositionBeadslist.contains("p12")) {
			if (killingconditionsOpp.get("p10p11p12")) {
				millscount++;

				killingconditionsOpp.put("p10p11p12", false);

				killuseritem = true;
			}
		} else {
			if (!killingconditionsOpp.get("p10p11p12")) {
				millscount--;
				killingconditionsOpp.put("p10p11p12", true);
			}
		}

		if (oppositionBeadslist.contains("p17")
				& oppositionBeadslist.contains("p20")
				& oppositionBeadslist.contains("p23")) {
			if (killingconditionsOpp.get("p17p20p23")) {
				millscount++;

				killingconditionsOpp.put("p17p20p23", false);

				killuseritem = true;
			}
		} else {
			if (!killingconditionsOpp.get("p17p20p23")) {
				millscount--;
				killingconditionsOpp.put("p17p20p23", true);
			}
		}

		if (oppositionBeadslist.contains("p13")
				& oppositionBeadslist.contains("p14")
				& oppositionBeadslist.contains("p15")) {
			if (killingconditionsOpp.get("p13p14p15")) {
				millscount++;

				killingconditionsOpp.put("p13p14p15", false);

				killuseritem = true;
			}
		} else {
			if (!killingconditionsOpp.get("p13p14p15")) {
				millscount--;
				killingconditionsOpp.put("p13p14p15", true);
			}
		}

		// Exactly one of the two runs: control returns to the user, or a removal is scheduled.
		if (!killuseritem) {
			turnonQuestions();
		} else {
			killUserBead();
		}
	}

	// choose a random time to kill user item
	protected void killUserBead() {
		Random random = new Random();
		int low = 1000;
		int high = 3000;
		// nextInt(2000) gives 0 to 1999, so the delay is 1000 to 2999 ms.
		int delay = random.nextInt(high - low) + low;

		// Each call cancels the earlier Timer, then creates a new one and stores it here.
		cancelBotTimer();
		botTimer = new Timer();
		botTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				// The TimerTask runs on the timer's background thread, so view changes must go
				// through the UI thread.
				OnePlayerActivity.this.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						killUserMillsBead();
					}
				});
			}
		}, delay);
	}

    /**
     * Picks which of the user's beads the bot removes. Points are named "p1" to "p24" in both bead
     * lists and in the killingconditions keys, and every match is an exact string comparison.
     */

    /**
     * Removes one of the user's beads, using the first rule in order that matches. Earlier rules
     * take priority, so reordering them changes which bead is taken when several rules match at
     * once. Nothing here changes oppositionGoatCount or either list.
     */
    private void killBotMillsBead() {
        //Deciding point to kill user's bead
        if (oppositionGoatCount < 9) {
            // Pattern for this table: the opposition holds two points and the user holds the third
            // point of one group. The map entry read is the other group that contains the target
            // point, and it must be true. Example: opposition on p1 and p3, user on p2, and
            // "p2p5p8" true, so p2 is removed. If "p2p5p8" is false, the search falls through to
            // later rules.
            if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p3") & userBeadslist.contains("p2") & killingconditions.get("p2p5p8")) {
                killThisBead("p2");
            } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & userBeadslist.contains("p3") & killingconditions.get("p3p13p24")) {
                killThisBead("p3");
            } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & userBeadslist.contains("p1") & killingconditions.get("p1p10p22")) {
                killThisBead("p1");
            } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p24") & userBeadslist.contains("p13") & killingconditions.get("p13p14p15")) {
                killThisBead("p13");
            } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p13") & userBeadslist.contains("p24") & killingconditions.get("p22p23p24")) {
                killThisBead("p24");
            } else if (oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p24") & userBeadslist.contains("p3") & killingconditions.get("p1p2p3")) {
                killThisBead("p3");
            } else if (oppositionBeadslist.contains("p22") & oppositionBeadslist.contains("p24") & userBeadslist.contains("p23") & killingconditions.get("p17p20p23")) {
                killThisBead("p23");
            } else if (oppositionBeadslist.contains("p23") & oppositionBeadslist.contains("p24") & userBeadslist.contains("p22") & killingconditions.get("p1p10p22")) {
                killThisBead("p22");
            } else if (oppositionBeadslist.contains("p22") & oppositionBeadslist.contains("p23") & userBeadslist.contains("p24") & killingconditions.get("p3p13p24")) {
                killThisBead("p24");
            } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p22") & userBeadslist.contains("p10") & killingconditions.get("p10p11p12")) {
                killThisBead("p10");
            } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p10") & userBeadslist.contains("p22") & killingconditions.get("p22p23p24")) {
                killThisBead("p22");
            } else if (oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p22") & userBeadslist.contains("p1") & killingconditions.get("p1p2p3")) {
                killThisBead("p1");
            } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & userBeadslist.contains("p5") & killingconditions.get("p2p5p8")) {
                killThisBead("p5");
            } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") & userBeadslist.contains("p4") & killingconditions.get("p4p11p19")) {
                killThisBead("p4");
            } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p5") & userBeadslist.contains("p6") & killingconditions.get("p6p14p21")) {
                killThisBead("p6");
            } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p21") & userBeadslist.contains("p14") & killingconditions.get("p13p14p15")) {
                killThisBead("p14");
            } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p14") & userBeadslist.contains("p21") & killingconditions.get("p19p20p21")) {
                killThisBead("p21");
            } else if (oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p21") & userBeadslist.contains("p6") & killingconditions.get("p4p5p6")) {
                killThisBead("p6");
            } else if (oppositionBeadslist.contains("p19") & oppositionBeadslist.contains("p21") & userBeadslist.contains("p20") & killingconditions.get("p17p20p23")) {
                killThisBead("p20");
            } else if (oppositionBeadslist.contains("p19") & oppositionBeadslist.contains("p20") & userBeadslist.contains("p21") & killingconditions.get("p6p14p21")) {
                killThisBead("p21");
            } else if (oppositionBeadslist.contains("p20") & oppositionBeadslist.contains("p21") & userBeadslist.contains("p19") & killingconditions.get("p4p11p19")) {
                killThisBead("p19");
            } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p19") & userBeadslist.contains("p11") & killingconditions.get("p10p11p12")) {
                killThisBead("p11");
            } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p11") & userBeadslist.contains("p19") & killingconditions.get("p19p20p21")) {
                killThisBead("p19");
            } else if (oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p19") & userBeadslist.contains("p4") & killingconditions.get("p4p5p6")) {
                killThisBead("p4");
            } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p8") & killingconditions.get("p2p5p8")) {
                killThisBead("p8");
            } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p7") & killingconditions.get("p7p12p16")) {
                killThisBead("p7");
            } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8") & userBeadslist.contains("p9") & killingconditions.get("p9p15p18")) {
                killThisBead("p9");
            } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p18") & userBeadslist.contains("p15") & killingconditions.get("p13p14p15")) {
                killThisBead("p15");
            } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p15") & userBeadslist.contains("p18") & killingconditions.get("p16p17p18")) {
                killThisBead("p18");
            } else if (oppositionBeadslist.contains("p15") & oppositionBeadslist.contains("p18") & userBeadslist.contains("p9") & killingconditions.get("p7p8p9")) {
                killThisBead("p9");
            } else if (oppositionBeadslist.contains("p16") & oppositionBeadslist.contains("p18") & userBeadslist.contains("p17") & killingconditions.get("p17p20p23")) {
                killThisBead("p17");
            } else if (oppositionBeadslist.contains("p16") & oppositionBeadslist.contains("p17") & userBeadslist.contains("p18") & killingconditions.get("p9p15p18")) {
                killThisBead("p18");
            } else if (oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p18") & userBeadslist.contains("p16") & killingconditions.get("p7p12p16")) {
                killThisBead("p16");
            } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p16") & userBeadslist.contains("p12") & killingconditions.get("p10p11p12")) {
                killThisBead("p12");
            } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p12") & userBeadslist.contains("p16") & killingconditions.get("p16p17p18")) {
                killThisBead("p16");
            } else if (oppositionBeadslist.contains("p12") & oppositionBeadslist.contains("p16") & userBeadslist.contains("p7") & killingconditions.get("p7p8p9")) {
                killThisBead("p7");
            } else if (oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p12") & userBeadslist.contains("p11") & killingconditions.get("p4p11p19")) {
                killThisBead("p11");
            } else if (oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p11") & userBeadslist.contains("p12") & killingconditions.get("p7p12p16")) {
                killThisBead("p12");
            } else if (oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p12") & userBeadslist.contains("p10") & killingconditions.get("p1p10p22")) {
                killThisBead("p10");
            } else if (oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p23") & userBeadslist.contains("p20") & killingconditions.get("p19p20p21")) {
                killThisBead("p20");
            } else if (oppositionBeadslist.contains("p20") & oppositionBeadslist.contains("p23") & userBeadslist.contains("p17") & killingconditions.get("p16p17p18")) {
                killThisBead("p17");
            } else if (oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p20") & userBeadslist.contains("p23") & killingconditions.get("p22p23p24")) {
                killThisBead("p23");
            } else if (oppositionBeadslist.contains("p15") & oppositionBeadslist.contains("p13") & userBeadslist.contains("p14") & killingconditions.get("p6p14p21")) {
                killThisBead("p14");
            } else if (oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p13") & userBeadslist.contains("p15") & killingconditions.get("p9p15p18")) {
                killThisBead("p15");
            } else if (oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p15") & userBeadslist.contains("p13") & killingconditions.get("p3p13p24")) {
                killThisBead("p13");
            } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & userBeadslist.contains("p5") & killingconditions.get("p4p5p6")) {
                killThisBead("p5");
            } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & userBeadslist.contains("p2") & killingconditions.get("p1p2p3")) {
                killThisBead("p2");
            } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p5") & userBeadslist.contains("p8") & killingconditions.get("p7p8p9")) {
                killThisBead("p8");
            } else {
                killMillBlockingBead();
            }

        } else {

            // Second table, used once oppositionGoatCount is 9 or more. It ignores
            // killingconditions and needs three opposition points instead of two. They are the
            // other two points of one group containing the target plus one point of the second
            // group containing it. Example: opposition on p1, p3 and p5, user on p2. p1 and p3
            // complete p1, p2, p3, and p5 lies in p2, p5, p8, so p2 is removed.
            if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p5") & userBeadslist.contains("p2")) {
                killThisBead("p2");
            } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p24") & userBeadslist.contains("p13")) {
                killThisBead("p13");
            } else if (oppositionBeadslist.contains("p22") & oppositionBeadslist.contains("p20") & oppositionBeadslist.contains("p24") & userBeadslist.contains("p23")) {
                killThisBead("p23");
            } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p22") & userBeadslist.contains("p10")) {
                killThisBead("p10");
            } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p8") & userBeadslist.contains("p5")) {
                killThisBead("p5");
            } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p2") & userBeadslist.contains("p5")) {
                killThisBead("p5");
            } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p15") & oppositionBeadslist.contains("p21") & userBeadslist.contains("p14")) {
                killThisBead("p14");
            } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p21") & userBeadslist.contains("p14")) {
                killThisBead("p14");
            } else if (oppositionBeadslist.contains("p19") & oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p21") & userBeadslist.contains("p20")) {
                killThisBead("p20");
            } else if (oppositionBeadslist.contains("p19") & oppositionBeadslist.contains("p23") & oppositionBeadslist.contains("p21") & userBeadslist.contains("p20")) {
                killThisBead("p20");
            } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p12") & oppositionBeadslist.contains("p19") & userBeadslist.contains("p11")) {
                killThisBead("p11");
            } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p19") & userBeadslist.contains("p11")) {
                killThisBead("p11");
            } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p8")) {
                killThisBead("p8");
            } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p18") & userBeadslist.contains("p15")) {
                killThisBead("p15");
            } else if (oppositionBeadslist.contains("p16") & oppositionBeadslist.contains("p18") & oppositionBeadslist.contains("p20") & userBeadslist.contains("p17")) {
                killThisBead("p17");
            } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p16") & userBeadslist.contains("p12")) {
                killThisBead("p12");
            } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p12") & userBeadslist.contains("p11")) {
                killThisBead("p11");
            } else if (oppositionBeadslist.contains("p19") & oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p12") & userBeadslist.contains("p11")) {
                killThisBead("p11");
            } else if (oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p23") & oppositionBeadslist.contains("p19") & userBeadslist.contains("p20")) {
                killThisBead("p20");
            } else if (oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p23") & oppositionBeadslist.contains("p21") & userBeadslist.contains("p20")) {
                killThisBead("p20");
            } else if (oppositionBeadslist.contains("p15") & oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p6") & userBeadslist.contains("p14")) {
                killThisBead("p14");
            } else if (oppositionBeadslist.contains("p15") & oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p21") & userBeadslist.contains("p14")) {
                killThisBead("p14");
            } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p4") & userBeadslist.contains("p5")) {
                killThisBead("p5");
            } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p6") & userBeadslist.contains("p5")) {
                killThisBead("p5");
            } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p13") & userBeadslist.contains("p3")) {
                killThisBead("p3");
            } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p10") & userBeadslist.contains("p1")) {
                killThisBead("p1");
            } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p23") & userBeadslist.contains("p22")) {
                killThisBead("p22");
            } else if (oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p22") & oppositionBeadslist.contains("p2") & userBeadslist.contains("p1")) {
                killThisBead("p1");
            } else if (oppositionBeadslist.contains("p22") & oppositionBeadslist.contains("p23") & oppositionBeadslist.contains("p13") & userBeadslist.contains("p24")) {
                killThisBead("p24");
            } else if (oppositionBeadslist.contains("p23") & oppositionBeadslist.contains("p24") & oppositionBeadslist.contains("p10") & userBeadslist.contains("p22")) {
                killThisBead("p22");
            } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p23") & userBeadslist.contains("p24")) {
                killThisBead("p24");
            } else if (oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p24") & oppositionBeadslist.contains("p2") & userBeadslist.contains("p3")) {
                killThisBead("p3");
            } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p14") & userBeadslist.contains("p6")) {
                killThisBead("p6");
            } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p11") & userBeadslist.contains("p4")) {
                killThisBead("p4");
            } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p20") & userBeadslist.contains("p19")) {
                killThisBead("p19");
            } else if (oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p19") & oppositionBeadslist.contains("p5") & userBeadslist.contains("p4")) {
                killThisBead("p4");
            } else if (oppositionBeadslist.contains("p19") & oppositionBeadslist.contains("p20") & oppositionBeadslist.contains("p14") & userBeadslist.contains("p21")) {
                killThisBead("p21");
            } else if (oppositionBeadslist.contains("p20") & oppositionBeadslist.contains("p21") & oppositionBeadslist.contains("p11") & userBeadslist.contains("p19")) {
                killThisBead("p19");
            } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p20") & userBeadslist.contains("p21")) {
                killThisBead("p21");
            } else if (oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p21") & oppositionBeadslist.contains("p5") & userBeadslist.contains("p6")) {
                killThisBead("p6");
            } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p15") & userBeadslist.contains("p9")) {
                killThisBead("p9");
            } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p12") & userBeadslist.contains("p7")) {
                killThisBead("p7");
            } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p12") & oppositionBeadslist.contains("p17") & userBeadslist.contains("p16")) {
                killThisBead("p16");
            } else if (oppositionBeadslist.contains("p12") & oppositionBeadslist.contains("p16") & oppositionBeadslist.contains("p8") & userBeadslist.contains("p7")) {
                killThisBead("p7");
            } else if (oppositionBeadslist.contains("p16") & oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p15") & userBeadslist.contains("p18")) {
                killThisBead("p18");
            } else if (oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p18") & oppositionBeadslist.contains("p12") & userBeadslist.contains("p16")) {
                killThisBead("p16");
            } else if (oppositionBeadslist.contains("p18") & oppositionBeadslist.contains("p15") & oppositionBeadslist.contains("p8") & userBeadslist.contains("p9")) {
                killThisBead("p9");
            } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p15") & oppositionBeadslist.contains("p17") & userBeadslist.contains("p18")) {
                killThisBead("p18");
            } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & userBeadslist.contains("p2")) {
                killThisBead("p2");
            } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & userBeadslist.contains("p2")) {
                killThisBead("p2");
            } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p12") & userBeadslist.contains("p10")) {
                killThisBead("p10");
            } else if (oppositionBeadslist.contains("p22") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p12") & userBeadslist.contains("p10")) {
                killThisBead("p10");
            } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p15") & userBeadslist.contains("p13")) {
                killThisBead("p13");
            } else if (oppositionBeadslist.contains("p24") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p15") & userBeadslist.contains("p13")) {
                killThisBead("p13");
            } else if (oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p20") & oppositionBeadslist.contains("p22") & userBeadslist.contains("p23")) {
                killThisBead("p23");
            } else if (oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p20") & oppositionBeadslist.contains("p24") & userBeadslist.contains("p23")) {
                killThisBead("p23");
            } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & userBeadslist.contains("p8")) {
                killThisBead("p8");
            } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p8")) {
                killThisBead("p8");
            } else if (oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p7") & userBeadslist.contains("p12")) {
                killThisBead("p12");
            } else if (oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p16") & userBeadslist.contains("p12")) {
                killThisBead("p12");
            } else if (oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p15")) {
                killThisBead("p15");
            } else if (oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p18") & userBeadslist.contains("p15")) {
                killThisBead("p15");
            } else if (oppositionBeadslist.contains("p16") & oppositionBeadslist.contains("p20") & oppositionBeadslist.contains("p23") & userBeadslist.contains("p17")) {
                killThisBead("p17");
            } else if (oppositionBeadslist.contains("p18") & oppositionBeadslist.contains("p20") & oppositionBeadslist.contains("p23") & userBeadslist.contains("p17")) {
                killThisBead("p17");
            } else {
                killMillBlockingBead();
            }
        }
    }

    // Finds an open mill the user could close and removes one of the beads around it, else a random goat.
    private void killMillBlockingBead() {
        // Branches are tried top to bottom and only the first whose test passes runs, so earlier
        // triples take priority. A single & evaluates every operand, so all contains calls run
        // even after one fails. A branch needs every listed bead to be in userBeadslist.
        if (!killingconditionsOpp.get("p1p2p3") & userBeadslist.contains("p10") & userBeadslist.contains("p5") & userBeadslist.contains("p13")) {
            // A candidate bead is removed when its triple's entry is true or when canBotKillBead()
            // returns true. canBotKillBead() runs only when the entry is false, so if it returns
            // true the branch's first candidate is picked. In this branch, triple p4p5p6 leads to
            // bead p5, p13p14p15 to p13, and p10p11p12 to p10.
            if (!killingconditions.get("p4p5p6") && !canBotKillBead()) {
                if (!killingconditions.get("p13p14p15") && !canBotKillBead()) {
                    if (!killingconditions.get("p10p11p12") && !canBotKillBead()) {
                        // Reached only when no candidate triple's entry is true and every
                        // canBotKillBead() call returned false.
                        killRandomGoat();
                    } else {
                        killThisBead("p10");
                    }
                } else {
                    killThisBead("p13");
                }
            } else {
                killThisBead("p5");
            }
        } else if (!killingconditionsOpp.get("p1p10p22") & userBeadslist.contains("p2") & userBeadslist.contains("p11") & userBeadslist.contains("p23")) {
            if (!killingconditions.get("p2p5p8") && !canBotKillBead()) {
                if (!killingconditions.get("p4p11p19") && !canBotKillBead()) {
                    if (!killingconditions.get("p17p20p23") && !canBotKillBead()) {
                        killRandomGoat();
                    } else {
                        killThisBead("p23");
                    }
                } else {
                    killThisBead("p11");
                }
            } else {
                killThisBead("p2");
            }
        } else if (!killingconditionsOpp.get("p22p23p24") & userBeadslist.contains("p10") & userBeadslist.contains("p13") & userBeadslist.contains("p20")) {
            if (!killingconditions.get("p10p11p12") && !canBotKillBead()) {
                if (!killingconditions.get("p13p14p15") && !canBotKillBead()) {
                    if (!killingconditions.get("p19p20p21") && !canBotKillBead()) {
                        killRandomGoat();
                    } else {
                        killThisBead("p20");
                    }
                } else {
                    killThisBead("p13");
                }
            } else {
                killThisBead("p10");
            }
        } else if (!killingconditionsOpp.get("p3p13p24") & userBeadslist.contains("p2") & userBeadslist.contains("p14") & userBeadslist.contains("p23")) {
            if (!killingconditions.get("p6p14p21") && !canBotKillBead()) {
                if (!killingconditions.get("p2p5p8") && !canBotKillBead()) {
                    if (!killingconditions.get("p17p20p23") && !canBotKillBead()) {
                        killRandomGoat();
                    } else {
                        killThisBead("p23");
                    }
                } else {
                    killThisBead("p2");
                }
            } else {
                killThisBead("p14");
            }
        } else if (!killingconditionsOpp.get("p4p5p6") & userBeadslist.contains("p11") & userBeadslist.contains("p8") & userBeadslist.contains("p14") & userBeadslist.contains("p2")) {
            // The order of preference follows the nesting, not the order of the contains tests: p8
            // first, then p11, p14 and p2.
            if (!killingconditions.get("p7p8p9") && !canBotKillBead()) {
                if (!killingconditions.get("p10p11p12") && !canBotKillBead()) {
                    if (!killingconditions.get("p13p14p15") && !canBotKillBead()) {
                        if (!killingconditions.get("p1p2p3") && !canBotKillBead()) {
                            killRandomGoat();
                        } else {
                            killThisBead("p2");
                        }
                    } else {
                        killThisBead("p14");
                    }
                } else {
                    killThisBead("p11");
                }
            } else {
                killThisBead("p8");
            }
        } else if (!killingconditionsOpp.get("p4p11p19") & userBeadslist.contains("p5") & userBeadslist.contains("p12") & userBeadslist.contains("p10") & userBeadslist.contains("p20")) {
            if (!killingconditions.get("p2p5p8") && !canBotKillBead()) {
                if (!killingconditions.get("p7p12p16") && !canBotKillBead()) {
                    if (!killingconditions.get("p1p10p22") && !canBotKillBead()) {
                        if (!killingconditions.get("p17p20p23") && !canBotKillBead()) {
                            killRandomGoat();
                        } else {
                            killThisBead("p20");
                        }
                    } else {
                        killThisBead("p10");
                    }
                } else {
                    killThisBead("p12");
                }
            } else {
                killThisBead("p5");
            }
        } else if (!killingconditionsOpp.get("p19p20p21") & userBeadslist.contains("p11") & userBeadslist.contains("p14") & userBeadslist.contains("p17") & userBeadslist.contains("p23")) {
            if (!killingconditions.get("p10p11p12") && !canBotKillBead()) {
                if (!killingconditions.get("p13p14p15") && !canBotKillBead()) {
                    if (!killingconditions.get("p16p17p18") && !canBotKillBead()) {
                        if (!killingconditions.get("p22p23p24") && !canBotKillBead()) {
                            killRandomGoat();
                        } else {
                            killThisBead("p23");
                        }
                    } else {
                        killThisBead("p17");
                    }
                } else {
                    killThisBead("p14");
                }
            } else {
                killThisBead("p11");
            }
        } else if (!killingconditionsOpp.get("p6p14p21") & userBeadslist.contains("p5") & userBeadslist.contains("p13") & userBeadslist.contains("p15") & userBeadslist.contains("p20")) {
            if (!killingconditions.get("p2p5p8") && !canBotKillBead()) {
                if (!killingconditions.get("p3p13p24") && !canBotKillBead()) {
                    if (!killingconditions.get("p9p15p18") && !canBotKillBead()) {
                        if (!killingconditions.get("p17p20p23") && !canBotKillBead()) {
                            killRandomGoat();
                        } else {
                            killThisBead("p20");
                        }
                    } else {
                        killThisBead("p15");
                    }
                } else {
                    killThisBead("p13");
                }
            } else {
                killThisBead("p5");
            }
        } else if (!killingconditionsOpp.get("p7p8p9") & userBeadslist.contains("p12") & userBeadslist.contains("p15")) {
            if (!killingconditions.get("p10p11p12") && !canBotKillBead()) {
                if (!killingconditions.get("p13p14p15") && !canBotKillBead()) {
                    killRandomGoat();
                } else {
                    killThisBead("p15");
                }
            } else {
                killThisBead("p12");
            }

        } else if (!killingconditionsOpp.get("p7p12p16") & userBeadslist.contains("p8") & userBeadslist.contains("p17")) {
            if (!killingconditions.get("p2p5p8") && !canBotKillBead()) {
                if (!killingconditions.get("p17p20p23") && !canBotKillBead()) {
                    killRandomGoat();
                } else {
                    killThisBead("p17");
                }
            } else {
                killThisBead("p8");
            }
        } else if (!killingconditionsOpp.get("p16p17p18") & userBeadslist.contains("p12") & userBeadslist.contains("p15")) {
            if (!killingconditions.get("p10p11p12") && !canBotKillBead()) {
                if (!killingconditions.get("p13p14p15") && !canBotKillBead()) {
                    killRandomGoat();
                } else {
                    killThisBead("p15");
                }
            } else {
                killThisBead("p12");
            }
        } else if (!killingconditionsOpp.get("p9p15p18") & userBeadslist.contains("p8") & userBeadslist.contains("p17")) {
            if (!killingconditions.get("p2p5p8") && !canBotKillBead()) {
                if (!killingconditions.get("p17p20p23") && !canBotKillBead()) {
                    killRandomGoat();
                } else {
                    killThisBead("p17");
                }
            } else {
                killThisBead("p8");
            }
        } else if (!killingconditionsOpp.get("p2p5p8") & userBeadslist.contains("p1") & userBeadslist.contains("p3") & userBeadslist.contains("p4")
                & userBeadslist.contains("p6") & userBeadslist.contains("p7") & userBeadslist.contains("p9")) {
            if (!killingconditions.get("p1p10p22") && !canBotKillBead()) {
                if (!killingconditions.get("p3p13p24") && !canBotKillBead()) {
                    if (!killingconditions.get("p4p11p19") && !canBotKillBead()) {
                        if (!killingconditions.get("p6p14p21") && !canBotKillBead()) {
                            if (!killingconditions.get("p7p12p16") && !canBotKillBead()) {
                                if (!killingconditions.get("p9p15p18") && !canBotKillBead()) {
                                    killRandomGoat();
                                } else {
                                    killThisBead("p9");
                                }
                            } else {
                                killThisBead("p7");
                            }
                        } else {
                            killThisBead("p6");
                        }
                    } else {
                        killThisBead("p4");
                    }
                } else {
                    killThisBead("p3");
                }
            } else {
                killThisBead("p1");
            }
        } else if (!killingconditionsOpp.get("p10p11p12") & userBeadslist.contains("p1") & userBeadslist.contains("p22")
                & userBeadslist.contains("p4") & userBeadslist.contains("p19") & userBeadslist.contains("p7") & userBeadslist.contains("p16")) {
            if (!killingconditions.get("p1p2p3") && !canBotKillBead()) {
                if (!killingconditions.get("p22p23p24") && !canBotKillBead()) {
                    if (!killingconditions.get("p4p5p6") && !canBotKillBead()) {
                        if (!killingconditions.get("p19p20p21") && !canBotKillBead()) {
                            if (!killingconditions.get("p7p8p9") && !canBotKillBead()) {
                                if (!killingconditions.get("p16p17p18") && !canBotKillBead()) {
                                    killRandomGoat();
                                } else {
                                    killThisBead("p16");
                                }
                            } else {
                                killThisBead("p7");
                            }
                        } else {
                            killThisBead("p19");
                        }
                    } else {
                        killThisBead("p4");
                    }
                } else {
                    killThisBead("p22");
                }
            } else {
                killThisBead("p1");
            }
        } else if (!killingconditionsOpp.get("p17p20p23") & userBeadslist.contains("p22") & userBeadslist.contains("p24")
                & userBeadslist.contains("p21") & userBeadslist.contains("p19") & userBeadslist.contains("p18") & userBeadslist.contains("p16")) {
            if (!killingconditions.get("p1p10p22") && !canBotKillBead()) {
                if (!killingconditions.get("p3p13p24") && !canBotKillBead()) {
                    if (!killingconditions.get("p6p14p21") && !canBotKillBead()) {
                        if (!killingconditions.get("p4p11p19") && !canBotKillBead()) {
                            if (!killingconditions.get("p9p15p18") && !canBotKillBead()) {
                                if (!killingconditions.get("p7p12p16") && !canBotKillBead()) {
                                    killRandomGoat();
                                } else {
                                    killThisBead("p16");
                                }
                            } else {
                                killThisBead("p18");
                            }
                        } else {
                            killThisBead("p19");
                        }
                    } else {
                        killThisBead("p21");
                    }
                } else {
                    killThisBead("p24");
                }
            } else {
                killThisBead("p22");
            }
        } else if (!killingconditionsOpp.get("p13p14p15") & userBeadslist.contains("p3") & userBeadslist.contains("p24")
                & userBeadslist.contains("p21") & userBeadslist.contains("p6") & userBeadslist.contains("p18") & userBeadslist.contains("p9")) {
            if (!killingconditions.get("p1p2p3") && !canBotKillBead()) {
                if (!killingconditions.get("p22p23p24") && !canBotKillBead()) {
                    if (!killingconditions.get("p19p20p21") && !canBotKillBead()) {
                        if (!killingconditions.get("p4p5p6") && !canBotKillBead()) {
                            if (!killingconditions.get("p16p17p18") && !canBotKillBead()) {
                                if (!killingconditions.get("p7p8p9") && !canBotKillBead()) {
                                    killRandomGoat();
                                } else {
                                    killThisBead("p9");
                                }
                            } else {
                                killThisBead("p18");
                            }
                        } else {
                            killThisBead("p6");
                        }
                    } else {
                        killThisBead("p21");
                    }
                } else {
                    killThisBead("p24");
                }
            } else {
                killThisBead("p3");
            }
        } else {
            // Reached when no triple's test passes, which includes the case where userBeadslist is
            // empty.
            killRandomGoat();
        }
    }

    /**
     * Board state is kept as position names "p1" to "p24": userBeadslist holds the user's, and
     * postakenN goes with "pN". Each killingconditions key joins three of those names in ascending
     * number, as in "p1p10p22", and names one line of the board.
     */

    // Chooses which of the user's beads to remove; falls back to killBotMillsBead() when no pattern matches.
    private void killUserMillsBead() {
        // Each call runs exactly one killThisBead or killBotMillsBead, and the first branch that
        // matches wins. Branch order is therefore the preference order: moving a branch changes
        // which bead goes when several patterns match at once.
        if (oppositionGoatCount < 9) {
            // Each branch needs two user beads from one line, one postaken flag false, and a true
            // killingconditions entry for the bead it removes. With & all four operands are
            // evaluated every time, including the map lookup.
            if(userBeadslist.contains("p1") & userBeadslist.contains("p3") & postaken2 == false & killingconditions.get("p1p10p22"))
            {
                // This and the next five branches test line p1p2p3: p1+p3 with postaken2 false,
                // p1+p2 with postaken3 false, p2+p3 with postaken1 false. Example: with the user
                // on p1 and p3, postaken2 false and "p1p10p22" true, p1 goes. With that entry
                // false and "p3p13p24" true, p3 goes instead.
                killThisBead("p1");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p3") & postaken2 == false & killingconditions.get("p3p13p24"))
            {
                // This branch has the same pair and flag as the one above. It is reached with both
                // matching only when "p1p10p22" is false, so p3 is the second choice for this
                // pair.
                killThisBead("p3");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p2") & postaken3 == false & killingconditions.get("p1p10p22"))
            {
                killThisBead("p1");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p2") & postaken3 == false & killingconditions.get("p2p5p8"))
            {
                killThisBead("p2");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p3") & postaken1 == false & killingconditions.get("p2p5p8"))
            {
                killThisBead("p2");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p3") & postaken1 == false & killingconditions.get("p3p13p24"))
            {
                killThisBead("p3");
            }
            else if(userBeadslist.contains("p3") & userBeadslist.contains("p24") & postaken13 == false & killingconditions.get("p1p2p3"))
            {
                // This and the next five branches test line p3p13p24: p3+p24 with postaken13,
                // p3+p13 with postaken24, p13+p24 with postaken3.
                killThisBead("p3");
            }
            else if(userBeadslist.contains("p3") & userBeadslist.contains("p24") & postaken13 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p24");
            }
            else if(userBeadslist.contains("p3") & userBeadslist.contains("p13") & postaken24 == false & killingconditions.get("p1p2p3"))
            {
                killThisBead("p3");
            }
            else if(userBeadslist.contains("p3") & userBeadslist.contains("p13") & postaken24 == false & killingconditions.get("p13p14p15"))
            {
                killThisBead("p13");
            }
            else if(userBeadslist.contains("p13") & userBeadslist.contains("p24") & postaken3 == false & killingconditions.get("p13p14p15"))
            {
                killThisBead("p13");
            }
            else if(userBeadslist.contains("p13") & userBeadslist.contains("p24") & postaken3 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p24");
            }
            else if(userBeadslist.contains("p22") & userBeadslist.contains("p24") & postaken23 == false & killingconditions.get("p1p10p22"))
            {
                // This and the next five branches test line p22p23p24: p22+p24 with postaken23,
                // p23+p24 with postaken22, p22+p23 with postaken24.
                killThisBead("p22");
            }
            else if(userBeadslist.contains("p22") & userBeadslist.contains("p24") & postaken23 == false & killingconditions.get("p3p13p24"))
            {
                killThisBead("p24");
            }
            else if(userBeadslist.contains("p23") & userBeadslist.contains("p24") & postaken22 == false & killingconditions.get("p17p20p23"))
            {
                killThisBead("p23");
            }
            else if(userBeadslist.contains("p23") & userBeadslist.contains("p24") & postaken22 == false & killingconditions.get("p3p13p24"))
            {
                killThisBead("p24");
            }
            else if(userBeadslist.contains("p22") & userBeadslist.contains("p23") & postaken24 == false & killingconditions.get("p1p10p22"))
            {
                killThisBead("p22");
            }
            else if(userBeadslist.contains("p22") & userBeadslist.contains("p23") & postaken24 == false & killingconditions.get("p17p20p23"))
            {
                killThisBead("p23");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p22") & postaken10 == false & killingconditions.get("p1p2p3"))
            {
                // This and the next five branches test line p1p10p22: p1+p22 with postaken10,
                // p1+p10 with postaken22, p10+p22 with postaken1.
                killThisBead("p1");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p22") & postaken10 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p22");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p10") & postaken22 == false & killingconditions.get("p1p2p3"))
            {
                killThisBead("p1");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p10") & postaken22 == false & killingconditions.get("p10p11p12"))
            {
                killThisBead("p10");
            }
            else if(userBeadslist.contains("p10") & userBeadslist.contains("p22") & postaken1 == false & killingconditions.get("p10p11p12"))
            {
                killThisBead("p10");
            }
            else if(userBeadslist.contains("p10") & userBeadslist.contains("p22") & postaken1 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p22");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p6") & postaken5 == false & killingconditions.get("p4p11p19"))
            {
                // This and the next five branches test line p4p5p6: p4+p6 with postaken5, p5+p6
                // with postaken4, p4+p5 with postaken6.
                killThisBead("p4");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p6") & postaken5 == false & killingconditions.get("p6p14p21"))
            {
                killThisBead("p6");
            }
            else if(userBeadslist.contains("p5") & userBeadslist.contains("p6") & postaken4 == false & killingconditions.get("p2p5p8"))
            {
                killThisBead("p5");
            }
            else if(userBeadslist.contains("p5") & userBeadslist.contains("p6") & postaken4 == false & killingconditions.get("p6p14p21"))
            {
                killThisBead("p6");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p5") & postaken6 == false & killingconditions.get("p2p5p8"))
            {
                killThisBead("p5");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p5") & postaken6 == false & killingconditions.get("p4p11p19"))
            {
                killThisBead("p4");
            }
            else if(userBeadslist.contains("p6") & userBeadslist.contains("p21") & postaken14 == false & killingconditions.get("p4p5p6"))
            {
                // This and the next five branches test line p6p14p21: p6+p21 with postaken14,
                // p6+p14 with postaken21, p14+p21 with postaken6.
                killThisBead("p6");
            }
            else if(userBeadslist.contains("p6") & userBeadslist.contains("p21") & postaken14 == false & killingconditions.get("p19p20p21"))
            {
                killThisBead("p21");
            }
            else if(userBeadslist.contains("p6") & userBeadslist.contains("p14") & postaken21 == false & killingconditions.get("p4p5p6"))
            {
                killThisBead("p6");
            }
            else if(userBeadslist.contains("p6") & userBeadslist.contains("p14") & postaken21 == false & killingconditions.get("p13p14p15"))
            {
                killThisBead("p14");
            }
            else if(userBeadslist.contains("p14") & userBeadslist.contains("p21") & postaken6 == false & killingconditions.get("p13p14p15"))
            {
                killThisBead("p14");
            }
            else if(userBeadslist.contains("p14") & userBeadslist.contains("p21") & postaken6 == false & killingconditions.get("p19p20p21"))
            {
                killThisBead("p21");
            }
            else if(userBeadslist.contains("p19") & userBeadslist.contains("p21") & postaken20 == false & killingconditions.get("p4p11p19"))
            {
                // This and the next five branches test line p19p20p21: p19+p21 with postaken20,
                // p19+p20 with postaken21, p20+p21 with postaken19.
                killThisBead("p19");
            }
            else if(userBeadslist.contains("p19") & userBeadslist.contains("p21") & postaken20 == false & killingconditions.get("p6p14p21"))
            {
                killThisBead("p21");
            }
            else if(userBeadslist.contains("p19") & userBeadslist.contains("p20") & postaken21 == false & killingconditions.get("p4p11p19"))
            {
                killThisBead("p19");
            }
            else if(userBeadslist.contains("p19") & userBeadslist.contains("p20") & postaken21 == false & killingconditions.get("p17p20p23"))
            {
                killThisBead("p20");
            }
            else if(userBeadslist.contains("p20") & userBeadslist.contains("p21") & postaken19 == false & killingconditions.get("p17p20p23"))
            {
                killThisBead("p20");
            }
            else if(userBeadslist.contains("p20") & userBeadslist.contains("p21") & postaken19 == false & killingconditions.get("p6p14p21"))
            {
                killThisBead("p21");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p19") & postaken11 == false & killingconditions.get("p4p5p6"))
            {
                // This and the next five branches take pairs from line p4p11p19. p4+p19 needs
                // postaken11 false, and p4+p11 needs postaken19 false.
                killThisBead("p4");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p19") & postaken11 == false & killingconditions.get("p19p20p21"))
            {
                killThisBead("p19");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p11") & postaken19 == false & killingconditions.get("p10p11p12"))
            {
                killThisBead("p11");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p11") & postaken19 == false & killingconditions.get("p4p5p6"))
            {
                killThisBead("p4");
            }
            else if(userBeadslist.contains("p11") & userBeadslist.contains("p19") & postaken4 == false & killingconditions.get("p10p11p12"))
            {
                killThisBead("p11");
            }
            else if(userBeadslist.contains("p11") & userBeadslist.contains("p19") & postaken4 == false & killingconditions.get("p19p20p21"))
            {
                killThisBead("p19");
            }
            else if(userBeadslist.contains("p7") & userBeadslist.contains("p9") & postaken8 == false & killingconditions.get("p7p12p16"))
            {
                // This and the next five branches test line p7p8p9: p7+p9 with postaken8, p8+p9
                // with postaken7, p7+p8 with postaken9.
                killThisBead("p7");
            }
            else if(userBeadslist.contains("p7") & userBeadslist.contains("p9") & postaken8 == false & killingconditions.get("p9p15p18"))
            {
                killThisBead("p9");
            }
            else if(userBeadslist.contains("p8") & userBeadslist.contains("p9") & postaken7 == false & killingconditions.get("p2p5p8"))
            {
                killThisBead("p8");
            }
            else if(userBeadslist.contains("p8") & userBeadslist.contains("p9") & postaken7 == false & killingconditions.get("p9p15p18"))
            {
                killThisBead("p9");
            }
            else if(userBeadslist.contains("p7") & userBeadslist.contains("p8") & postaken9 == false & killingconditions.get("p2p5p8"))
            {
                killThisBead("p8");
            }
            else if(userBeadslist.contains("p7") & userBeadslist.contains("p8") & postaken9 == false & killingconditions.get("p7p12p16"))
            {
                killThisBead("p7");
            }
            else if(userBeadslist.contains("p9") & userBeadslist.contains("p18") & postaken15 == false & killingconditions.get("p7p8p9"))
            {
                // This and the next five branches test line p9p15p18: p9+p18 with postaken15,
                // p9+p15 with postaken18, p15+p18 with postaken9.
                killThisBead("p9");
            }
            else if(userBeadslist.contains("p9") & userBeadslist.contains("p18") & postaken15 == false & killingconditions.get("p16p17p18"))
            {
                killThisBead("p18");
            }
            else if(userBeadslist.contains("p9") & userBeadslist.contains("p15") & postaken18 == false & killingconditions.get("p13p14p15"))
            {
                killThisBead("p15");
            }
            else if(userBeadslist.contains("p9") & userBeadslist.contains("p15") & postaken18 == false & killingconditions.get("p7p8p9"))
            {
                killThisBead("p9");
            }
            else if(userBeadslist.contains("p15") & userBeadslist.contains("p18") & postaken9 == false & killingconditions.get("p13p14p15"))
            {
                killThisBead("p15");
            }
            else if(userBeadslist.contains("p15") & userBeadslist.contains("p18") & postaken9 == false & killingconditions.get("p16p17p18"))
            {
                killThisBead("p18");
            }
            else if(userBeadslist.contains("p16") & userBeadslist.contains("p18") & postaken17 == false & killingconditions.get("p7p12p16"))
            {
                // This and the next five branches test line p16p17p18: p16+p18 with postaken17,
                // p16+p17 with postaken18, p17+p18 with postaken16.
                killThisBead("p16");
            }
            else if(userBeadslist.contains("p16") & userBeadslist.contains("p18") & postaken17 == false & killingconditions.get("p9p15p18"))
            {
                killThisBead("p18");
            }
            else if(userBeadslist.contains("p16") & userBeadslist.contains("p17") & postaken18 == false & killingconditions.get("p17p20p23"))
            {
                killThisBead("p17");
            }
            else if(userBeadslist.contains("p16") & userBeadslist.contains("p17") & postaken18 == false & killingconditions.get("p7p12p16"))
            {
                killThisBead("p16");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p18") & postaken16 == false & killingconditions.get("p17p20p23"))
            {
                killThisBead("p17");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p18") & postaken16 == false & killingconditions.get("p9p15p18"))
            {
                killThisBead("p18");
            }
            else if(userBeadslist.contains("p7") & userBeadslist.contains("p16") & postaken12 == false & killingconditions.get("p7p8p9"))
            {
                // This and the next five branches test line p7p12p16: p7+p16 with postaken12,
                // p7+p12 with postaken16, p12+p16 with postaken7.
                killThisBead("p7");
            }
            else if(userBeadslist.contains("p7") & userBeadslist.contains("p16") & postaken12 == false& killingconditions.get("p16p17p18"))
            {
                killThisBead("p16");
            }
            else if(userBeadslist.contains("p7") & userBeadslist.contains("p12") & postaken16 == false & killingconditions.get("p10p11p12"))
            {
                killThisBead("p12");
            }
            else if(userBeadslist.contains("p7") & userBeadslist.contains("p12") & postaken16 == false & killingconditions.get("p7p8p9"))
            {
                killThisBead("p7");
            }
            else if(userBeadslist.contains("p12") & userBeadslist.contains("p16") & postaken7 == false & killingconditions.get("p10p11p12"))
            {
                killThisBead("p12");
            }
            else if(userBeadslist.contains("p12") & userBeadslist.contains("p16") & postaken7 == false & killingconditions.get("p16p17p18"))
            {
                killThisBead("p16");
            }
            else if(userBeadslist.contains("p10") & userBeadslist.contains("p12") & postaken11 == false & killingconditions.get("p1p10p22"))
            {
                // This and the next five branches test line p10p11p12: p10+p12 with postaken11,
                // p10+p11 with postaken12, p11+p12 with postaken10.
                killThisBead("p10");
            }
            else if(userBeadslist.contains("p10") & userBeadslist.contains("p12") & postaken11 == false & killingconditions.get("p7p12p16"))
            {
                killThisBead("p12");
            }
            else if(userBeadslist.contains("p10") & userBeadslist.contains("p11") & postaken12 == false & killingconditions.get("p4p11p19"))
            {
                killThisBead("p11");
            }
            else if(userBeadslist.contains("p10") & userBeadslist.contains("p11") & postaken12 == false & killingconditions.get("p1p10p22"))
            {
                killThisBead("p10");
            }
            else if(userBeadslist.contains("p11") & userBeadslist.contains("p12") & postaken10 == false & killingconditions.get("p4p11p19"))
            {
                killThisBead("p11");
            }
            else if(userBeadslist.contains("p11") & userBeadslist.contains("p12") & postaken10 == false & killingconditions.get("p7p12p16"))
            {
                killThisBead("p12");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p23") & postaken20 == false & killingconditions.get("p16p17p18"))
            {
                // This and the next five branches test line p17p20p23: p17+p23 with postaken20,
                // p20+p23 with postaken17, p17+p20 with postaken23.
                killThisBead("p17");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p23") & postaken20 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p23");
            }
            else if(userBeadslist.contains("p20") & userBeadslist.contains("p23") & postaken17 == false & killingconditions.get("p19p20p21"))
            {
                killThisBead("p20");
            }
            else if(userBeadslist.contains("p20") & userBeadslist.contains("p23") & postaken17 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p23");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p20") & postaken23 == false & killingconditions.get("p19p20p21"))
            {
                killThisBead("p20");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p20") & postaken23 == false & killingconditions.get("p16p17p18"))
            {
                killThisBead("p17");
            }
            else if(userBeadslist.contains("p15") & userBeadslist.contains("p13") & postaken14 == false & killingconditions.get("p9p15p18"))
            {
                // This and the next five branches test line p13p14p15: p13+p15 with postaken14,
                // p13+p14 with postaken15, p14+p15 with postaken13.
                killThisBead("p15");
            }
            else if(userBeadslist.contains("p15") & userBeadslist.contains("p13") & postaken14 == false & killingconditions.get("p3p13p24"))
            {
                killThisBead("p13");
            }
            else if(userBeadslist.contains("p14") & userBeadslist.contains("p13") & postaken15 == false & killingconditions.get("p6p14p21"))
            {
                killThisBead("p14");
            }
            else if(userBeadslist.contains("p14") & userBeadslist.contains("p13") & postaken15 == false & killingconditions.get("p3p13p24"))
            {
                killThisBead("p13");
            }
            else if(userBeadslist.contains("p14") & userBeadslist.contains("p15") & postaken13 == false & killingconditions.get("p6p14p21"))
            {
                killThisBead("p14");
            }
            else if(userBeadslist.contains("p14") & userBeadslist.contains("p15") & postaken13 == false & killingconditions.get("p9p15p18"))
            {
                killThisBead("p15");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p8") & postaken5 == false & killingconditions.get("p1p2p3"))
            {
                // This and the next five branches test line p2p5p8: p2+p8 with postaken5, p5+p8
                // with postaken2, p2+p5 with postaken8.
                killThisBead("p2");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p8") & postaken5 == false & killingconditions.get("p7p8p9"))
            {
                killThisBead("p8");
            }
            else if(userBeadslist.contains("p5") & userBeadslist.contains("p8") & postaken2 == false & killingconditions.get("p4p5p6"))
            {
                killThisBead("p5");
            }
            else if(userBeadslist.contains("p5") & userBeadslist.contains("p8") & postaken2 == false & killingconditions.get("p7p8p9"))
            {
                killThisBead("p8");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p5") & postaken8 == false & killingconditions.get("p4p5p6"))
            {
                killThisBead("p5");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p5") & postaken8 == false & killingconditions.get("p1p2p3"))
            {
                killThisBead("p2");
            }
             else{
                // Reached when no pair matched or every matching pair's entries were false. It is
                // also the only outcome when userBeadslist is empty.
                killBotMillsBead();
            }
        }
        else{
            // The same scheme with three user beads: two on a line whose remaining position's flag
            // is false, and a third bead on another line through that position. A bead is removed
            // only if its branch's killingconditions entry is true; each group below lists the
            // order in which its beads are tried.
            if(userBeadslist.contains("p1") & userBeadslist.contains("p3") & userBeadslist.contains("p5") & postaken2 == false & killingconditions.get("p4p5p6"))
            {
                // p1 and p3 are on p1p2p3 with postaken2 false; p5 shares p2p5p8 with p2. Tries
                // p5, p1, p3. Example: with the user on p1, p3 and p5, postaken2 false and
                // "p4p5p6" true, p5 goes before either end is considered.
                killThisBead("p5");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p3") & userBeadslist.contains("p5") & postaken2 == false & killingconditions.get("p1p10p22"))
            {
                killThisBead("p1");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p3") & userBeadslist.contains("p5") & postaken2 == false & killingconditions.get("p3p13p24"))
            {
                killThisBead("p3");
            }
            else if(userBeadslist.contains("p3") & userBeadslist.contains("p14") & userBeadslist.contains("p24") & postaken13 == false & killingconditions.get("p6p14p21"))
            {
                // p3 and p24 are on p3p13p24 with postaken13 false; p14 shares p13p14p15 with p13.
                // Tries p14, p3, p24.
                killThisBead("p14");
            }
            else if(userBeadslist.contains("p3") & userBeadslist.contains("p14") & userBeadslist.contains("p24") & postaken13 == false & killingconditions.get("p1p2p3"))
            {
                killThisBead("p3");
            }
            else if(userBeadslist.contains("p3") & userBeadslist.contains("p14") & userBeadslist.contains("p24") & postaken13 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p24");
            }
            else if(userBeadslist.contains("p22") & userBeadslist.contains("p20") & userBeadslist.contains("p24") & postaken23 == false & killingconditions.get("p19p20p21"))
            {
                // p22 and p24 are on p22p23p24 with postaken23 false; p20 shares p17p20p23 with
                // p23. Tries p20, p22, p24.
                killThisBead("p20");
            }
            else if(userBeadslist.contains("p22") & userBeadslist.contains("p20") & userBeadslist.contains("p24") & postaken23 == false & killingconditions.get("p1p10p22"))
            {
                killThisBead("p22");
            }
            else if(userBeadslist.contains("p22") & userBeadslist.contains("p20") & userBeadslist.contains("p24") & postaken23 == false & killingconditions.get("p3p13p24"))
            {
                killThisBead("p24");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p11") & userBeadslist.contains("p22") & postaken10 == false & killingconditions.get("p4p11p19"))
            {
                // p1 and p22 are on p1p10p22 with postaken10 false; p11 shares p10p11p12 with p10.
                // Tries p11, p1, p22.
                killThisBead("p11");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p11") & userBeadslist.contains("p22") & postaken10 == false & killingconditions.get("p1p2p3"))
            {
                killThisBead("p1");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p11") & userBeadslist.contains("p22") & postaken10 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p22");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p6") & userBeadslist.contains("p8") & postaken5 == false & killingconditions.get("p4p11p19"))
            {
                // p4 and p6 are on p4p5p6 with postaken5 false; p8 shares p2p5p8 with p5. Tries
                // p4, p8, p6.
                killThisBead("p4");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p6") & userBeadslist.contains("p8") & postaken5 == false & killingconditions.get("p7p8p9"))
            {
                killThisBead("p8");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p6") & userBeadslist.contains("p8") & postaken5 == false & killingconditions.get("p6p14p21"))
            {
                killThisBead("p6");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p6") & userBeadslist.contains("p2") & postaken5 == false & killingconditions.get("p4p11p19"))
            {
                // Same line and gap, with p2 as the third bead. Tries p4, p6, p2.
                killThisBead("p4");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p6") & userBeadslist.contains("p2") & postaken5 == false & killingconditions.get("p6p14p21"))
            {
                killThisBead("p6");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p6") & userBeadslist.contains("p2") & postaken5 == false & killingconditions.get("p1p2p3"))
            {
                killThisBead("p2");
            }
            else if(userBeadslist.contains("p6") & userBeadslist.contains("p15") & userBeadslist.contains("p21") & postaken14 == false & killingconditions.get("p4p5p6"))
            {
                // p6 and p21 are on p6p14p21 with postaken14 false; p15 shares p13p14p15 with p14.
                // Tries p6, p15, p21.
                killThisBead("p6");
            }
            else if(userBeadslist.contains("p6") & userBeadslist.contains("p15") & userBeadslist.contains("p21") & postaken14 == false & killingconditions.get("p9p15p18"))
            {
                killThisBead("p15");
            }
            else if(userBeadslist.contains("p6") & userBeadslist.contains("p15") & userBeadslist.contains("p21") & postaken14 == false & killingconditions.get("p19p20p21"))
            {
                killThisBead("p21");
            }
            else if(userBeadslist.contains("p6") & userBeadslist.contains("p13") & userBeadslist.contains("p21") & postaken14 == false & killingconditions.get("p4p5p6"))
            {
                // Same line and gap, with p13 as the third bead. Tries p6, p13, p21.
                killThisBead("p6");
            }
            else if(userBeadslist.contains("p6") & userBeadslist.contains("p13") & userBeadslist.contains("p21") & postaken14 == false & killingconditions.get("p3p13p24"))
            {
                killThisBead("p13");
            }
            else if(userBeadslist.contains("p6") & userBeadslist.contains("p13") & userBeadslist.contains("p21") & postaken14 == false & killingconditions.get("p19p20p21"))
            {
                killThisBead("p21");
            }
            else if(userBeadslist.contains("p19") & userBeadslist.contains("p17") & userBeadslist.contains("p21") & postaken20 == false & killingconditions.get("p4p11p19"))
            {
                // p19 and p21 are on p19p20p21 with postaken20 false; p17 shares p17p20p23 with
                // p20. Tries p19, p17, p21.
                killThisBead("p19");
            }
            else if(userBeadslist.contains("p19") & userBeadslist.contains("p17") & userBeadslist.contains("p21") & postaken20 == false & killingconditions.get("p16p17p18"))
            {
                killThisBead("p17");
            }
            else if(userBeadslist.contains("p19") & userBeadslist.contains("p17") & userBeadslist.contains("p21") & postaken20 == false & killingconditions.get("p6p14p21"))
            {
                killThisBead("p21");
            }
            else if(userBeadslist.contains("p19") & userBeadslist.contains("p23") & userBeadslist.contains("p21") & postaken20 == false & killingconditions.get("p4p11p19"))
            {
                // Same line and gap, with p23 as the third bead. Tries p19, p23, p21.
                killThisBead("p19");
            }
            else if(userBeadslist.contains("p19") & userBeadslist.contains("p23") & userBeadslist.contains("p21") & postaken20 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p23");
            }
            else if(userBeadslist.contains("p19") & userBeadslist.contains("p23") & userBeadslist.contains("p21") & postaken20 == false & killingconditions.get("p6p14p21"))
            {
                killThisBead("p21");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p12") & userBeadslist.contains("p19") & postaken11 == false & killingconditions.get("p4p5p6"))
            {
                // p4 and p19 are on p4p11p19 with postaken11 false; p12 shares p10p11p12 with p11.
                // Tries p4, p12, p19.
                killThisBead("p4");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p12") & userBeadslist.contains("p19") & postaken11 == false & killingconditions.get("p7p12p16"))
            {
                killThisBead("p12");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p12") & userBeadslist.contains("p19") & postaken11 == false & killingconditions.get("p19p20p21"))
            {
                killThisBead("p19");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p10") & userBeadslist.contains("p19") & postaken11 == false & killingconditions.get("p4p5p6"))
            {
                // Same line and gap, with p10 as the third bead. Tries p4, p10, p19.
                killThisBead("p4");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p10") & userBeadslist.contains("p19") & postaken11 == false & killingconditions.get("p1p10p22"))
            {
                killThisBead("p10");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p10") & userBeadslist.contains("p19") & postaken11 == false & killingconditions.get("p19p20p21"))
            {
                killThisBead("p19");
            }
            else if(userBeadslist.contains("p5") & userBeadslist.contains("p7") & userBeadslist.contains("p9") & postaken8 == false & killingconditions.get("p4p5p6"))
            {
                // p7 and p9 are on p7p8p9 with postaken8 false; p5 shares p2p5p8 with p8. Tries
                // p5, p7, p9.
                killThisBead("p5");
            }
            else if(userBeadslist.contains("p5") & userBeadslist.contains("p7") & userBeadslist.contains("p9") & postaken8 == false & killingconditions.get("p7p12p16"))
            {
                killThisBead("p7");
            }
            else if(userBeadslist.contains("p5") & userBeadslist.contains("p7") & userBeadslist.contains("p9") & postaken8 == false & killingconditions.get("p9p15p18"))
            {
                killThisBead("p9");
            }
            else if(userBeadslist.contains("p9") & userBeadslist.contains("p14") & userBeadslist.contains("p18") & postaken15 == false & killingconditions.get("p7p8p9"))
            {
                // p9 and p18 are on p9p15p18 with postaken15 false; p14 shares p13p14p15 with p15.
                // Tries p9, p14, p18.
                killThisBead("p9");
            }
            else if(userBeadslist.contains("p9") & userBeadslist.contains("p14") & userBeadslist.contains("p18") & postaken15 == false & killingconditions.get("p6p14p21"))
            {
                killThisBead("p14");
            }
            else if(userBeadslist.contains("p9") & userBeadslist.contains("p14") & userBeadslist.contains("p18") & postaken15 == false & killingconditions.get("p16p17p18"))
            {
                killThisBead("p18");
            }
            else if(userBeadslist.contains("p16") & userBeadslist.contains("p18") & userBeadslist.contains("p20") & postaken17 == false & killingconditions.get("p7p12p16"))
            {
                // p16 and p18 are on p16p17p18 with postaken17 false; p20 shares p17p20p23 with
                // p17. Tries p16, p18, p20.
                killThisBead("p16");
            }
            else if(userBeadslist.contains("p16") & userBeadslist.contains("p18") & userBeadslist.contains("p20") & postaken17 == false & killingconditions.get("p9p15p18"))
            {
                killThisBead("p18");
            }
            else if(userBeadslist.contains("p16") & userBeadslist.contains("p18") & userBeadslist.contains("p20") & postaken17 == false & killingconditions.get("p19p20p21"))
            {
                killThisBead("p20");
            }
            else if(userBeadslist.contains("p7") & userBeadslist.contains("p11") & userBeadslist.contains("p16") & postaken12 == false & killingconditions.get("p7p8p9"))
            {
                // p7 and p16 are on p7p12p16 with postaken12 false; p11 shares p10p11p12 with p12.
                // Tries p7, p11, p16.
                killThisBead("p7");
            }
            else if(userBeadslist.contains("p7") & userBeadslist.contains("p11") & userBeadslist.contains("p16") & postaken12 == false & killingconditions.get("p4p11p19"))
            {
                killThisBead("p11");
            }
            else if(userBeadslist.contains("p7") & userBeadslist.contains("p11") & userBeadslist.contains("p16") & postaken12 == false & killingconditions.get("p16p17p18"))
            {
                killThisBead("p16");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p10") & userBeadslist.contains("p12") & postaken11 == false & killingconditions.get("p4p5p6"))
            {
                // p10 and p12 are on p10p11p12 with postaken11 false; p4 shares p4p11p19 with p11.
                // Tries p4, p10, p12.
                killThisBead("p4");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p10") & userBeadslist.contains("p12") & postaken11 == false & killingconditions.get("p1p10p22"))
            {
                killThisBead("p10");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p10") & userBeadslist.contains("p12") & postaken11 == false & killingconditions.get("p7p12p16"))
            {
                killThisBead("p12");
            }
            else if(userBeadslist.contains("p19") & userBeadslist.contains("p10") & userBeadslist.contains("p12") & postaken11 == false & killingconditions.get("p19p20p21"))
            {
                // Same line and gap, with p19 as the third bead. Tries p19, p10, p12.
                killThisBead("p19");
            }
            else if(userBeadslist.contains("p19") & userBeadslist.contains("p10") & userBeadslist.contains("p12") & postaken11 == false & killingconditions.get("p1p10p22"))
            {
                killThisBead("p10");
            }
            else if(userBeadslist.contains("p19") & userBeadslist.contains("p10") & userBeadslist.contains("p12") & postaken11 == false & killingconditions.get("p7p12p16"))
            {
                killThisBead("p12");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p23") & userBeadslist.contains("p19") & postaken20 == false & killingconditions.get("p16p17p18"))
            {
                // p17 and p23 are on p17p20p23 with postaken20 false; p19 shares p19p20p21 with
                // p20. Tries p17, p23, p19.
                killThisBead("p17");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p23") & userBeadslist.contains("p19") & postaken20 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p23");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p23") & userBeadslist.contains("p19") & postaken20 == false & killingconditions.get("p4p11p19"))
            {
                killThisBead("p19");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p23") & userBeadslist.contains("p21") & postaken20 == false & killingconditions.get("p16p17p18"))
            {
                // Same line and gap, with p21 as the third bead. Tries p17, p23, p21.
                killThisBead("p17");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p23") & userBeadslist.contains("p21") & postaken20 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p23");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p23") & userBeadslist.contains("p21") & postaken20 == false & killingconditions.get("p6p14p21"))
            {
                killThisBead("p21");
            }
            else if(userBeadslist.contains("p15") & userBeadslist.contains("p13") & userBeadslist.contains("p6") & postaken14 == false & killingconditions.get("p9p15p18"))
            {
                // p13 and p15 are on p13p14p15 with postaken14 false; p6 shares p6p14p21 with p14.
                // Tries p15, p13, p6.
                killThisBead("p15");
            }
            else if(userBeadslist.contains("p15") & userBeadslist.contains("p13") & userBeadslist.contains("p6") & postaken14 == false & killingconditions.get("p3p13p24"))
            {
                killThisBead("p13");
            }
            else if(userBeadslist.contains("p15") & userBeadslist.contains("p13") & userBeadslist.contains("p6") & postaken14 == false & killingconditions.get("p4p5p6"))
            {
                killThisBead("p6");
            }
            else if(userBeadslist.contains("p15") & userBeadslist.contains("p13") & userBeadslist.contains("p21") & postaken14 == false & killingconditions.get("p9p15p18"))
            {
                // Same line and gap, with p21 as the third bead. Tries p15, p13, p21.
                killThisBead("p15");
            }
            else if(userBeadslist.contains("p15") & userBeadslist.contains("p13") & userBeadslist.contains("p21") & postaken14 == false & killingconditions.get("p3p13p24"))
            {
                killThisBead("p13");
            }
            else if(userBeadslist.contains("p15") & userBeadslist.contains("p13") & userBeadslist.contains("p21") & postaken14 == false & killingconditions.get("p19p20p21"))
            {
                killThisBead("p21");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p8") & userBeadslist.contains("p4") & postaken5 == false & killingconditions.get("p1p2p3"))
            {
                // p2 and p8 are on p2p5p8 with postaken5 false; p4 shares p4p5p6 with p5. Tries
                // p2, p8, p4.
                killThisBead("p2");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p8") & userBeadslist.contains("p4") & postaken5 == false & killingconditions.get("p7p8p9"))
            {
                killThisBead("p8");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p8") & userBeadslist.contains("p4") & postaken5 == false & killingconditions.get("p4p11p19"))
            {
                killThisBead("p4");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p8") & userBeadslist.contains("p6") & postaken5 == false & killingconditions.get("p1p2p3"))
            {
                // Same line and gap, with p6 as the third bead. Tries p2, p8, p6.
                killThisBead("p2");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p8") & userBeadslist.contains("p6") & postaken5 == false & killingconditions.get("p7p8p9"))
            {
                killThisBead("p8");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p8") & userBeadslist.contains("p6") & postaken5 == false & killingconditions.get("p6p14p21"))
            {
                killThisBead("p6");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p2") & userBeadslist.contains("p13") & postaken3 == false & killingconditions.get("p1p10p22"))
            {
                // Up to here the gap was the middle of its line; from here on it is an end, with
                // the two held beads side by side. Here p1 and p2 are on p1p2p3 with postaken3
                // false, and p13 shares p3p13p24 with p3. Tries p1, p2, p13.
                killThisBead("p1");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p2") & userBeadslist.contains("p13") & postaken3 == false & killingconditions.get("p2p5p8"))
            {
                killThisBead("p2");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p2") & userBeadslist.contains("p13") & postaken3 == false & killingconditions.get("p13p14p15"))
            {
                killThisBead("p13");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p3") & userBeadslist.contains("p10") & postaken1 == false & killingconditions.get("p2p5p8"))
            {
                // p2 and p3 are on p1p2p3 with postaken1 false; p10 shares p1p10p22 with p1. Tries
                // p2, p3, p10.
                killThisBead("p2");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p3") & userBeadslist.contains("p10") & postaken1 == false & killingconditions.get("p3p13p24"))
            {
                killThisBead("p3");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p3") & userBeadslist.contains("p10") & postaken1 == false & killingconditions.get("p10p11p12"))
            {
                killThisBead("p10");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p10") & userBeadslist.contains("p23") & postaken22 == false & killingconditions.get("p1p2p3"))
            {
                // p1 and p10 are on p1p10p22 with postaken22 false; p23 shares p22p23p24 with p22.
                // Tries p1, p10, p23.
                killThisBead("p1");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p10") & userBeadslist.contains("p23") & postaken22 == false & killingconditions.get("p10p11p12"))
            {
                killThisBead("p10");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p10") & userBeadslist.contains("p23") & postaken22 == false & killingconditions.get("p17p20p23"))
            {
                killThisBead("p23");
            }
            else if(userBeadslist.contains("p10") & userBeadslist.contains("p22") & userBeadslist.contains("p2") & postaken1 == false & killingconditions.get("p10p11p12"))
            {
                // p10 and p22 are on p1p10p22 with postaken1 false; p2 shares p1p2p3 with p1.
                // Tries p10, p22, p2.
                killThisBead("p10");
            }
            else if(userBeadslist.contains("p10") & userBeadslist.contains("p22") & userBeadslist.contains("p2") & postaken1 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p22");
            }
            else if(userBeadslist.contains("p10") & userBeadslist.contains("p22") & userBeadslist.contains("p2") & postaken1 == false & killingconditions.get("p2p5p8"))
            {
                killThisBead("p2");
            }
            else if(userBeadslist.contains("p22") & userBeadslist.contains("p23") & userBeadslist.contains("p13") & postaken24 == false & killingconditions.get("p1p10p22"))
            {
                // p22 and p23 are on p22p23p24 with postaken24 false; p13 shares p3p13p24 with
                // p24. Tries p22, p23, p13.
                killThisBead("p22");
            }
            else if(userBeadslist.contains("p22") & userBeadslist.contains("p23") & userBeadslist.contains("p13") & postaken24 == false & killingconditions.get("p17p20p23"))
            {
                killThisBead("p23");
            }
            else if(userBeadslist.contains("p22") & userBeadslist.contains("p23") & userBeadslist.contains("p13") & postaken24 == false & killingconditions.get("p13p14p15"))
            {
                killThisBead("p13");
            }
            else if(userBeadslist.contains("p23") & userBeadslist.contains("p24") & userBeadslist.contains("p10") & postaken22 == false & killingconditions.get("p17p20p23"))
            {
                // p23 and p24 are on p22p23p24 with postaken22 false; p10 shares p1p10p22 with
                // p22. Tries p23, p24, p10.
                killThisBead("p23");
            }
            else if(userBeadslist.contains("p23") & userBeadslist.contains("p24") & userBeadslist.contains("p10") & postaken22 == false & killingconditions.get("p3p13p24"))
            {
                killThisBead("p24");
            }
            else if(userBeadslist.contains("p23") & userBeadslist.contains("p24") & userBeadslist.contains("p10") & postaken22 == false & killingconditions.get("p10p11p12"))
            {
                killThisBead("p10");
            }
            else if(userBeadslist.contains("p3") & userBeadslist.contains("p13") & userBeadslist.contains("p23") & postaken24 == false & killingconditions.get("p1p2p3"))
            {
                // p3 and p13 are on p3p13p24 with postaken24 false; p23 shares p22p23p24 with p24.
                // Tries p3, p13, p23.
                killThisBead("p3");
            }
            else if(userBeadslist.contains("p3") & userBeadslist.contains("p13") & userBeadslist.contains("p23") & postaken24 == false & killingconditions.get("p13p14p15"))
            {
                killThisBead("p13");
            }
            else if(userBeadslist.contains("p3") & userBeadslist.contains("p13") & userBeadslist.contains("p23") & postaken24 == false & killingconditions.get("p17p20p23"))
            {
                killThisBead("p23");
            }
            else if(userBeadslist.contains("p13") & userBeadslist.contains("p24") & userBeadslist.contains("p2") & postaken3 == false & killingconditions.get("p13p14p15"))
            {
                // p13 and p24 are on p3p13p24 with postaken3 false; p2 shares p1p2p3 with p3.
                // Tries p13, p24, p2.
                killThisBead("p13");
            }
            else if(userBeadslist.contains("p13") & userBeadslist.contains("p24") & userBeadslist.contains("p2") & postaken3 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p24");
            }
            else if(userBeadslist.contains("p13") & userBeadslist.contains("p24") & userBeadslist.contains("p2") & postaken3 == false & killingconditions.get("p2p5p8"))
            {
                killThisBead("p2");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p5") & userBeadslist.contains("p14") & postaken6 == false & killingconditions.get("p4p11p19"))
            {
                // p4 and p5 are on p4p5p6 with postaken6 false; p14 shares p6p14p21 with p6. Tries
                // p4, p5, p14.
                killThisBead("p4");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p5") & userBeadslist.contains("p14") & postaken6 == false & killingconditions.get("p2p5p8"))
            {
                killThisBead("p5");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p5") & userBeadslist.contains("p14") & postaken6 == false & killingconditions.get("p13p14p15"))
            {
                killThisBead("p14");
            }
            else if(userBeadslist.contains("p5") & userBeadslist.contains("p6") & userBeadslist.contains("p11") & postaken4 == false & killingconditions.get("p2p5p8"))
            {
                // p5 and p6 are on p4p5p6 with postaken4 false; p11 shares p4p11p19 with p4. Tries
                // p5, p6, p11.
                killThisBead("p5");
            }
            else if(userBeadslist.contains("p5") & userBeadslist.contains("p6") & userBeadslist.contains("p11") & postaken4 == false & killingconditions.get("p6p14p21"))
            {
                killThisBead("p6");
            }
            else if(userBeadslist.contains("p5") & userBeadslist.contains("p6") & userBeadslist.contains("p11") & postaken4 == false & killingconditions.get("p10p11p12"))
            {
                killThisBead("p11");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p11") & userBeadslist.contains("p20") & postaken19 == false & killingconditions.get("p4p5p6"))
            {
                // p4 and p11 are on p4p11p19 with postaken19 false; p20 shares p19p20p21 with p19.
                // Tries p4, p11, p20.
                killThisBead("p4");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p11") & userBeadslist.contains("p20") & postaken19 == false & killingconditions.get("p10p11p12"))
            {
                killThisBead("p11");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p11") & userBeadslist.contains("p20") & postaken19 == false & killingconditions.get("p17p20p23"))
            {
                killThisBead("p20");
            }
            else if(userBeadslist.contains("p11") & userBeadslist.contains("p19") & userBeadslist.contains("p5") & postaken4 == false & killingconditions.get("p10p11p12"))
            {
                // p11 and p19 are on p4p11p19 with postaken4 false; p5 shares p4p5p6 with p4.
                // Tries p11, p19, p5.
                killThisBead("p11");
            }
            else if(userBeadslist.contains("p11") & userBeadslist.contains("p19") & userBeadslist.contains("p5") & postaken4 == false & killingconditions.get("p19p20p21"))
            {
                killThisBead("p19");
            }
            else if(userBeadslist.contains("p11") & userBeadslist.contains("p19") & userBeadslist.contains("p5") & postaken4 == false & killingconditions.get("p2p5p8"))
            {
                killThisBead("p5");
            }
            else if(userBeadslist.contains("p19") & userBeadslist.contains("p20") & userBeadslist.contains("p14") & postaken21 == false & killingconditions.get("p4p11p19"))
            {
                // p19 and p20 are on p19p20p21 with postaken21 false; p14 shares p6p14p21 with
                // p21. Tries p19, p20, p14.
                killThisBead("p19");
            }
            else if(userBeadslist.contains("p19") & userBeadslist.contains("p20") & userBeadslist.contains("p14") & postaken21 == false & killingconditions.get("p17p20p23"))
            {
                killThisBead("p20");
            }
            else if(userBeadslist.contains("p19") & userBeadslist.contains("p20") & userBeadslist.contains("p14") & postaken21 == false & killingconditions.get("p13p14p15"))
            {
                killThisBead("p14");
            }
            else if(userBeadslist.contains("p20") & userBeadslist.contains("p21") & userBeadslist.contains("p11") & postaken19 == false & killingconditions.get("p17p20p23"))
            {
                // p20 and p21 are on p19p20p21 with postaken19 false; p11 shares p4p11p19 with
                // p19. Tries p20, p21, p11.
                killThisBead("p20");
            }
            else if(userBeadslist.contains("p20") & userBeadslist.contains("p21") & userBeadslist.contains("p11") & postaken19 == false & killingconditions.get("p6p14p21"))
            {
                killThisBead("p21");
            }
            else if(userBeadslist.contains("p20") & userBeadslist.contains("p21") & userBeadslist.contains("p11") & postaken19 == false & killingconditions.get("p10p11p12"))
            {
                killThisBead("p11");
            }
            else if(userBeadslist.contains("p6") & userBeadslist.contains("p14") & userBeadslist.contains("p20") & postaken21 == false & killingconditions.get("p4p5p6"))
            {
                // p6 and p14 are on p6p14p21 with postaken21 false; p20 shares p19p20p21 with p21.
                // Tries p6, p14, p20.
                killThisBead("p6");
            }
            else if(userBeadslist.contains("p6") & userBeadslist.contains("p14") & userBeadslist.contains("p20") & postaken21 == false & killingconditions.get("p13p14p15"))
            {
                killThisBead("p14");
            }
            else if(userBeadslist.contains("p6") & userBeadslist.contains("p14") & userBeadslist.contains("p20") & postaken21 == false & killingconditions.get("p17p20p23"))
            {
                killThisBead("p20");
            }
            else if(userBeadslist.contains("p14") & userBeadslist.contains("p21") & userBeadslist.contains("p5") & postaken6 == false & killingconditions.get("p13p14p15"))
            {
                // p14 and p21 are on p6p14p21 with postaken6 false; p5 shares p4p5p6 with p6.
                // Tries p14, p21, p5.
                killThisBead("p14");
            }
            else if(userBeadslist.contains("p14") & userBeadslist.contains("p21") & userBeadslist.contains("p5") & postaken6 == false & killingconditions.get("p19p20p21"))
            {
                killThisBead("p21");
            }
            else if(userBeadslist.contains("p14") & userBeadslist.contains("p21") & userBeadslist.contains("p5") & postaken6 == false & killingconditions.get("p2p5p8"))
            {
                killThisBead("p5");
            }
            else if(userBeadslist.contains("p7") & userBeadslist.contains("p8") & userBeadslist.contains("p15") & postaken9 == false & killingconditions.get("p7p12p16"))
            {
                // p7 and p8 are on p7p8p9 with postaken9 false; p15 shares p9p15p18 with p9. Tries
                // p7, p8, p15.
                killThisBead("p7");
            }
            else if(userBeadslist.contains("p7") & userBeadslist.contains("p8") & userBeadslist.contains("p15") & postaken9 == false & killingconditions.get("p2p5p8"))
            {
                killThisBead("p8");
            }
            else if(userBeadslist.contains("p7") & userBeadslist.contains("p8") & userBeadslist.contains("p15") & postaken9 == false & killingconditions.get("p13p14p15"))
            {
                killThisBead("p15");
            }
            else if(userBeadslist.contains("p8") & userBeadslist.contains("p9") & userBeadslist.contains("p12") & postaken7 == false & killingconditions.get("p2p5p8"))
            {
                // p8 and p9 are on p7p8p9 with postaken7 false; p12 shares p7p12p16 with p7. Tries
                // p8, p9, p12.
                killThisBead("p8");
            }
            else if(userBeadslist.contains("p8") & userBeadslist.contains("p9") & userBeadslist.contains("p12") & postaken7 == false & killingconditions.get("p9p15p18"))
            {
                killThisBead("p9");
            }
            else if(userBeadslist.contains("p8") & userBeadslist.contains("p9") & userBeadslist.contains("p12") & postaken7 == false & killingconditions.get("p10p11p12"))
            {
                killThisBead("p12");
            }
            else if(userBeadslist.contains("p7") & userBeadslist.contains("p12") & userBeadslist.contains("p17") & postaken16 == false & killingconditions.get("p7p8p9"))
            {
                // p7 and p12 are on p7p12p16 with postaken16 false; p17 shares p16p17p18 with p16.
                // Tries p7, p12, p17.
                killThisBead("p7");
            }
            else if(userBeadslist.contains("p7") & userBeadslist.contains("p12") & userBeadslist.contains("p17") & postaken16 == false & killingconditions.get("p10p11p12"))
            {
                killThisBead("p12");
            }
            else if(userBeadslist.contains("p7") & userBeadslist.contains("p12") & userBeadslist.contains("p17") & postaken16 == false & killingconditions.get("p17p20p23"))
            {
                killThisBead("p17");
            }
            else if(userBeadslist.contains("p12") & userBeadslist.contains("p16") & userBeadslist.contains("p8") & postaken7 == false & killingconditions.get("p10p11p12"))
            {
                // p12 and p16 are on p7p12p16 with postaken7 false; p8 shares p7p8p9 with p7.
                // Tries p12, p16, p8.
                killThisBead("p12");
            }
            else if(userBeadslist.contains("p12") & userBeadslist.contains("p16") & userBeadslist.contains("p8") & postaken7 == false & killingconditions.get("p16p17p18"))
            {
                killThisBead("p16");
            }
            else if(userBeadslist.contains("p12") & userBeadslist.contains("p16") & userBeadslist.contains("p8") & postaken7 == false & killingconditions.get("p2p5p8"))
            {
                killThisBead("p8");
            }
            else if(userBeadslist.contains("p16") & userBeadslist.contains("p17") & userBeadslist.contains("p15") & postaken18 == false & killingconditions.get("p7p12p16"))
            {
                // p16 and p17 are on p16p17p18 with postaken18 false; p15 shares p9p15p18 with
                // p18. Tries p16, p17, p15.
                killThisBead("p16");
            }
            else if(userBeadslist.contains("p16") & userBeadslist.contains("p17") & userBeadslist.contains("p15") & postaken18 == false & killingconditions.get("p17p20p23"))
            {
                killThisBead("p17");
            }
            else if(userBeadslist.contains("p16") & userBeadslist.contains("p17") & userBeadslist.contains("p15") & postaken18 == false & killingconditions.get("p13p14p15"))
            {
                killThisBead("p15");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p18") & userBeadslist.contains("p12") & postaken16 == false & killingconditions.get("p17p20p23"))
            {
                // p17 and p18 are on p16p17p18 with postaken16 false; p12 shares p7p12p16 with
                // p16. Tries p17, p18, p12.
                killThisBead("p17");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p18") & userBeadslist.contains("p12") & postaken16 == false & killingconditions.get("p9p15p18"))
            {
                killThisBead("p18");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p18") & userBeadslist.contains("p12") & postaken16 == false & killingconditions.get("p10p11p12"))
            {
                killThisBead("p12");
            }
            else if(userBeadslist.contains("p18") & userBeadslist.contains("p15") & userBeadslist.contains("p8") & postaken9 == false & killingconditions.get("p16p17p18"))
            {
                // p15 and p18 are on p9p15p18 with postaken9 false; p8 shares p7p8p9 with p9.
                // Tries p18, p15, p8.
                killThisBead("p18");
            }
            else if(userBeadslist.contains("p18") & userBeadslist.contains("p15") & userBeadslist.contains("p8") & postaken9 == false & killingconditions.get("p13p14p15"))
            {
                killThisBead("p15");
            }
            else if(userBeadslist.contains("p18") & userBeadslist.contains("p15") & userBeadslist.contains("p8") & postaken9 == false & killingconditions.get("p2p5p8"))
            {
                killThisBead("p8");
            }
            else if(userBeadslist.contains("p9") & userBeadslist.contains("p15") & userBeadslist.contains("p17") & postaken18 == false & killingconditions.get("p7p8p9"))
            {
                // p9 and p15 are on p9p15p18 with postaken18 false; p17 shares p16p17p18 with p18.
                // Tries p9, p15, p17.
                killThisBead("p9");
            }
            else if(userBeadslist.contains("p9") & userBeadslist.contains("p15") & userBeadslist.contains("p17") & postaken18 == false & killingconditions.get("p13p14p15"))
            {
                killThisBead("p15");
            }
            else if(userBeadslist.contains("p9") & userBeadslist.contains("p15") & userBeadslist.contains("p17") & postaken18 == false & killingconditions.get("p17p20p23"))
            {
                killThisBead("p17");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p5") & userBeadslist.contains("p8") & postaken2 == false & killingconditions.get("p4p5p6"))
            {
                // p5 and p8 are on p2p5p8 with postaken2 false; p1 shares p1p2p3 with p2. Tries
                // p5, p1, p8.
                killThisBead("p5");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p5") & userBeadslist.contains("p8") & postaken2 == false & killingconditions.get("p1p10p22"))
            {
                killThisBead("p1");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p5") & userBeadslist.contains("p8") & postaken2 == false & killingconditions.get("p7p8p9"))
            {
                killThisBead("p8");
            }
            else if(userBeadslist.contains("p3") & userBeadslist.contains("p5") & userBeadslist.contains("p8") & postaken2 == false & killingconditions.get("p4p5p6"))
            {
                // Same line and gap, with p3 as the third bead. Tries p5, p3, p8.
                killThisBead("p5");
            }
            else if(userBeadslist.contains("p3") & userBeadslist.contains("p5") & userBeadslist.contains("p8") & postaken2 == false & killingconditions.get("p3p13p24"))
            {
                killThisBead("p3");
            }
            else if(userBeadslist.contains("p3") & userBeadslist.contains("p5") & userBeadslist.contains("p8") & postaken2 == false & killingconditions.get("p7p8p9"))
            {
                killThisBead("p8");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p11") & userBeadslist.contains("p12") & postaken10 == false & killingconditions.get("p4p11p19"))
            {
                // p11 and p12 are on p10p11p12 with postaken10 false; p1 shares p1p10p22 with p10.
                // Tries p11, p1, p12.
                killThisBead("p11");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p11") & userBeadslist.contains("p12") & postaken10 == false & killingconditions.get("p1p2p3"))
            {
                killThisBead("p1");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p11") & userBeadslist.contains("p12") & postaken10 == false & killingconditions.get("p7p12p16"))
            {
                killThisBead("p12");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p11") & userBeadslist.contains("p12") & postaken10 == false & killingconditions.get("p4p11p19"))
            {
                killThisBead("p11");
            }
            else if(userBeadslist.contains("p22") & userBeadslist.contains("p11") & userBeadslist.contains("p12") & postaken10 == false & killingconditions.get("p4p11p19"))
            {
                // Same line and gap, with p22 as the third bead. Tries p11, p22, p12.
                killThisBead("p11");
            }
            else if(userBeadslist.contains("p22") & userBeadslist.contains("p11") & userBeadslist.contains("p12") & postaken10 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p22");
            }
            else if(userBeadslist.contains("p22") & userBeadslist.contains("p11") & userBeadslist.contains("p12") & postaken10 == false & killingconditions.get("p7p12p16"))
            {
                killThisBead("p12");
            }
            else if(userBeadslist.contains("p3") & userBeadslist.contains("p14") & userBeadslist.contains("p15") & postaken13 == false & killingconditions.get("p6p14p21"))
            {
                // p14 and p15 are on p13p14p15 with postaken13 false; p3 shares p3p13p24 with p13.
                // Tries p14, p3, p15.
                killThisBead("p14");
            }
            else if(userBeadslist.contains("p3") & userBeadslist.contains("p14") & userBeadslist.contains("p15") & postaken13 == false & killingconditions.get("p1p2p3"))
            {
                killThisBead("p3");
            }
            else if(userBeadslist.contains("p3") & userBeadslist.contains("p14") & userBeadslist.contains("p15") & postaken13 == false & killingconditions.get("p9p15p18"))
            {
                killThisBead("p15");
            }
            else if(userBeadslist.contains("p24") & userBeadslist.contains("p14") & userBeadslist.contains("p15") & postaken13 == false & killingconditions.get("p6p14p21"))
            {
                // Same line and gap, with p24 as the third bead. Tries p14, p24, p15.
                killThisBead("p14");
            }
            else if(userBeadslist.contains("p24") & userBeadslist.contains("p14") & userBeadslist.contains("p15") & postaken13 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p24");
            }
            else if(userBeadslist.contains("p24") & userBeadslist.contains("p14") & userBeadslist.contains("p15") & postaken13 == false & killingconditions.get("p9p15p18"))
            {
                killThisBead("p15");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p20") & userBeadslist.contains("p22") & postaken23 == false & killingconditions.get("p19p20p21"))
            {
                // p17 and p20 are on p17p20p23 with postaken23 false; p22 shares p22p23p24 with
                // p23. Tries p20, p17, p22.
                killThisBead("p20");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p20") & userBeadslist.contains("p22") & postaken23 == false & killingconditions.get("p16p17p18"))
            {
                killThisBead("p17");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p20") & userBeadslist.contains("p22") & postaken23 == false & killingconditions.get("p1p10p22"))
            {
                killThisBead("p22");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p20") & userBeadslist.contains("p24") & postaken23 == false & killingconditions.get("p19p20p21"))
            {
                // Same line and gap, with p24 as the third bead. Tries p20, p17, p24.
                killThisBead("p20");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p20") & userBeadslist.contains("p24") & postaken23 == false & killingconditions.get("p16p17p18"))
            {
                killThisBead("p17");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p20") & userBeadslist.contains("p24") & postaken23 == false & killingconditions.get("p3p13p24"))
            {
                killThisBead("p24");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p5") & userBeadslist.contains("p7") & postaken8 == false & killingconditions.get("p4p5p6"))
            {
                // p2 and p5 are on p2p5p8 with postaken8 false; p7 shares p7p8p9 with p8. Tries
                // p5, p2, p7.
                killThisBead("p5");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p5") & userBeadslist.contains("p7") & postaken8 == false & killingconditions.get("p1p2p3"))
            {
                killThisBead("p2");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p5") & userBeadslist.contains("p7") & postaken8 == false & killingconditions.get("p7p12p16"))
            {
                killThisBead("p7");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p5") & userBeadslist.contains("p9") & postaken8 == false & killingconditions.get("p4p5p6"))
            {
                // Same line and gap, with p9 as the third bead. Tries p5, p2, p9.
                killThisBead("p5");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p5") & userBeadslist.contains("p9") & postaken8 == false & killingconditions.get("p1p2p3"))
            {
                killThisBead("p2");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p5") & userBeadslist.contains("p9") & postaken8 == false & killingconditions.get("p9p15p18"))
            {
                killThisBead("p9");
            }
            else if(userBeadslist.contains("p10") & userBeadslist.contains("p11") & userBeadslist.contains("p7") & postaken12 == false & killingconditions.get("p4p11p19"))
            {
                // p10 and p11 are on p10p11p12 with postaken12 false; p7 shares p7p12p16 with p12.
                // Tries p11, p10, p7.
                killThisBead("p11");
            }
            else if(userBeadslist.contains("p10") & userBeadslist.contains("p11") & userBeadslist.contains("p7") & postaken12 == false & killingconditions.get("p1p10p22"))
            {
                killThisBead("p10");
            }
            else if(userBeadslist.contains("p10") & userBeadslist.contains("p11") & userBeadslist.contains("p7") & postaken12 == false & killingconditions.get("p7p8p9"))
            {
                killThisBead("p7");
            }
            else if(userBeadslist.contains("p10") & userBeadslist.contains("p11") & userBeadslist.contains("p16") & postaken12 == false & killingconditions.get("p4p11p19"))
            {
                // Same line and gap, with p16 as the third bead. Tries p11, p10, p16.
                killThisBead("p11");
            }
            else if(userBeadslist.contains("p10") & userBeadslist.contains("p11") & userBeadslist.contains("p16") & postaken12 == false & killingconditions.get("p1p10p22"))
            {
                killThisBead("p10");
            }
            else if(userBeadslist.contains("p10") & userBeadslist.contains("p11") & userBeadslist.contains("p16") & postaken12 == false & killingconditions.get("p16p17p18"))
            {
                killThisBead("p16");
            }
            else if(userBeadslist.contains("p13") & userBeadslist.contains("p14") & userBeadslist.contains("p9") & postaken15 == false & killingconditions.get("p6p14p21"))
            {
                // p13 and p14 are on p13p14p15 with postaken15 false; p9 shares p9p15p18 with p15.
                // Tries p14, p13, p9.
                killThisBead("p14");
            }
            else if(userBeadslist.contains("p13") & userBeadslist.contains("p14") & userBeadslist.contains("p9") & postaken15 == false & killingconditions.get("p3p13p24"))
            {
                killThisBead("p13");
            }
            else if(userBeadslist.contains("p13") & userBeadslist.contains("p14") & userBeadslist.contains("p9") & postaken15 == false & killingconditions.get("p7p8p9"))
            {
                killThisBead("p9");
            }
            else if(userBeadslist.contains("p13") & userBeadslist.contains("p14") & userBeadslist.contains("p18") & postaken15 == false & killingconditions.get("p6p14p21"))
            {
                // Same line and gap, with p18 as the third bead. Tries p14, p13, p18.
                killThisBead("p14");
            }
            else if(userBeadslist.contains("p13") & userBeadslist.contains("p14") & userBeadslist.contains("p18") & postaken15 == false & killingconditions.get("p3p13p24"))
            {
                killThisBead("p13");
            }
            else if(userBeadslist.contains("p13") & userBeadslist.contains("p14") & userBeadslist.contains("p18") & postaken15 == false & killingconditions.get("p16p17p18"))
            {
                killThisBead("p18");
            }
            else if(userBeadslist.contains("p16") & userBeadslist.contains("p20") & userBeadslist.contains("p23") & postaken17 == false & killingconditions.get("p19p20p21"))
            {
                // p20 and p23 are on p17p20p23 with postaken17 false; p16 shares p16p17p18 with
                // p17. Tries p20, p16, p23.
                killThisBead("p20");
            }
            else if(userBeadslist.contains("p16") & userBeadslist.contains("p20") & userBeadslist.contains("p23") & postaken17 == false & killingconditions.get("p7p12p16"))
            {
                killThisBead("p16");
            }
            else if(userBeadslist.contains("p16") & userBeadslist.contains("p20") & userBeadslist.contains("p23") & postaken17 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p23");
            }
            else if(userBeadslist.contains("p18") & userBeadslist.contains("p20") & userBeadslist.contains("p23") & postaken17 == false & killingconditions.get("p19p20p21"))
            {
                // Same line and gap, with p18 as the third bead. Tries p20, p18, p23.
                killThisBead("p20");
            }
            else if(userBeadslist.contains("p18") & userBeadslist.contains("p20") & userBeadslist.contains("p23") & postaken17 == false & killingconditions.get("p9p15p18"))
            {
                killThisBead("p18");
            }
            else if(userBeadslist.contains("p18") & userBeadslist.contains("p20") & userBeadslist.contains("p23") & postaken17 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p23");
            }
            else
            {
                // Every branch above needs three distinct names in userBeadslist. With fewer than
                // three, this call always runs.
                killBotMillsBead();
            }
        }
    }

    /**
     * Single-player board screen. The user's beads and the bot's beads sit on positions p1 to p24, and
     * every position lies on exactly two three-position lines, keyed in killingconditions by the three
     * names run together, such as "p1p2p3".
     */

    // Picks a random user bead and kills it if it is outside both of its lines' conditions
    // or the bot may kill it anyway; otherwise tries again with another random bead.
    private void killRandomGoat() {

        Random random = new Random();
        // nextInt throws IllegalArgumentException when the list is empty. With 3 beads the index
        // is 0, 1 or 2.
        int randomnumber = random.nextInt(userBeadslist.size());
        String killthisposition;
        killthisposition =  userBeadslist.get(randomnumber);
        // Always true here, because the name was just taken from this same list.
        if (userBeadslist.contains(killthisposition)) {

            // Each branch pairs one position with its two lines. & evaluates both lookups even
            // when the first is false, so both keys are always read. A name outside p1 to p24
            // matches no branch and the method returns without killing anything.
            if (killthisposition.equalsIgnoreCase("p1")) {
                if (killingconditions.get("p1p2p3") & killingconditions.get("p1p10p22")) {
                    killThisBead(killthisposition);
                }else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    // This draws again with replacement, so the same bead can come up more than
                    // once. Each retry adds a stack frame. The method returns only after some
                    // branch kills a bead or the name matches no branch.
                    killRandomGoat();
                }
            } else if (killthisposition.equalsIgnoreCase("p2")) {
                if (killingconditions.get("p1p2p3") & killingconditions.get("p2p5p8")) {
                    killThisBead(killthisposition);
                }  else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                } else {
                    killRandomGoat();
                }
            } else if (killthisposition.equalsIgnoreCase("p3")) {
                if (killingconditions.get("p3p13p24") & killingconditions.get("p1p2p3")) {
                    killThisBead(killthisposition);
                } else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            } else if (killthisposition.equalsIgnoreCase("p4")) {
                if (killingconditions.get("p4p5p6") & killingconditions.get("p4p11p19")) {
                    killThisBead(killthisposition);
                } else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            } else if (killthisposition.equalsIgnoreCase("p5")) {
                if (killingconditions.get("p4p5p6") & killingconditions.get("p2p5p8")) {
                    killThisBead(killthisposition);
                } else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            } else if (killthisposition.equalsIgnoreCase("p6")) {
                if (killingconditions.get("p4p5p6") & killingconditions.get("p6p14p21")) {
                    killThisBead(killthisposition);
                } else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p7")) {
                if (killingconditions.get("p7p8p9") & killingconditions.get("p7p12p16")) {
                    killThisBead(killthisposition);
                }else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p8")) {
                if (killingconditions.get("p7p8p9") & killingconditions.get("p2p5p8")) {
                    killThisBead(killthisposition);
                }else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p9")) {
                if (killingconditions.get("p7p8p9") & killingconditions.get("p9p15p18")) {
                    killThisBead(killthisposition);
                }else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p10")) {
                if (killingconditions.get("p1p10p22") & killingconditions.get("p10p11p12")) {
                    killThisBead(killthisposition);
                }else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p11")) {
                if (killingconditions.get("p4p11p19") & killingconditions.get("p10p11p12")) {
                    killThisBead(killthisposition);
                }else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p12")) {
                if (killingconditions.get("p7p12p16") & killingconditions.get("p10p11p12")) {
                    killThisBead(killthisposition);
                }else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p13")) {
                if (killingconditions.get("p3p13p24") & killingconditions.get("p13p14p15")) {
                    killThisBead(killthisposition);
                }else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p14")) {
                if (killingconditions.get("p6p14p21") & killingconditions.get("p13p14p15")) {
                    killThisBead(killthisposition);
                }else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p15")) {
                if (killingconditions.get("p9p15p18") & killingconditions.get("p13p14p15")) {
                    killThisBead(killthisposition);
                }else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p16")) {
                if (killingconditions.get("p7p12p16") & killingconditions.get("p16p17p18")) {
                    killThisBead(killthisposition);
                }else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p17")) {
                if (killingconditions.get("p16p17p18") & killingconditions.get("p17p20p23")) {
                    killThisBead(killthisposition);
                }else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                } else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p18")) {
                if (killingconditions.get("p16p17p18") & killingconditions.get("p9p15p18")) {
                    killThisBead(killthisposition);
                }else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                } else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p19")) {
                if (killingconditions.get("p4p11p19") & killingconditions.get("p19p20p21")) {
                    killThisBead(killthisposition);
                }else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                } else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p20")) {
                if (killingconditions.get("p19p20p21") & killingconditions.get("p17p20p23")) {
                    killThisBead(killthisposition);
                }else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                } else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p21")) {
                if (killingconditions.get("p19p20p21") & killingconditions.get("p6p14p21")) {
                    killThisBead(killthisposition);
                } else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p22")) {
                if (killingconditions.get("p22p23p24") & killingconditions.get("p1p10p22")) {
                    killThisBead(killthisposition);
                } else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p23")) {
                if (killingconditions.get("p22p23p24") & killingconditions.get("p17p20p23")) {
                    killThisBead(killthisposition);
                } else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p24")) {
                if (killingconditions.get("p3p13p24") & killingconditions.get("p22p23p24")) {
                    killThisBead(killthisposition);
                } else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            }
        }else{
            killRandomGoat();
        }
    }

    /**
     * The name is removed first so that a later draw in killRandomGoat cannot pick this bead
     * again. remove compares with equals, not ignoring case. The name matches because it came from
     * this same list.
     */
    protected void killThisBead(String killthisposition) {
        userBeadslist.remove(killthisposition);
        hideGoatofThisPosition(killthisposition);
        addkilledgoatinStackMine();
    }

    /**
     * Returns every neighbour of every bot bead, with no occupancy check and with repeats. For
     * example, bot beads on p1 and p3 both add "p2". The order follows the p1 to p24 checks, not
     * the order of the list. The result is empty when the bot has no beads.
     */
    private ArrayList<String> getAllBotMovementPositions() {

        ArrayList<String> movements = new ArrayList<>();
        // Neighbour table. Every link is listed from both ends, for example p1 lists p10 and p10
        // lists p1. Any change must be made here and in getFreeNeighbours alike.
        if (oppositionBeadslist.contains("p1")) {
            movements.add("p2");
            movements.add("p10");
        }
        if (oppositionBeadslist.contains("p2")) movements.add("p1");
        if (oppositionBeadslist.contains("p2")) movements.add("p3");
        if (oppositionBeadslist.contains("p2")) movements.add("p5");
        if (oppositionBeadslist.contains("p3")) movements.add("p2");
        if (oppositionBeadslist.contains("p3")) movements.add("p13");
        if (oppositionBeadslist.contains("p4")) movements.add("p11");
        if (oppositionBeadslist.contains("p4")) movements.add("p5");
        if (oppositionBeadslist.contains("p5")) movements.add("p2");
        if (oppositionBeadslist.contains("p5")) movements.add("p4");
        if (oppositionBeadslist.contains("p5")) movements.add("p6");
        if (oppositionBeadslist.contains("p5")) movements.add("p8");
        if (oppositionBeadslist.contains("p6")) movements.add("p5");
        if (oppositionBeadslist.contains("p6")) movements.add("p14");
        if (oppositionBeadslist.contains("p7")) {
            movements.add("p12");
            movements.add("p8");
        }

        if (oppositionBeadslist.contains("p8")) movements.add("p5");
        if (oppositionBeadslist.contains("p8")) movements.add("p7");
        if (oppositionBeadslist.contains("p8")) movements.add("p9");
        if (oppositionBeadslist.contains("p9")) movements.add("p8");
        if (oppositionBeadslist.contains("p9")) movements.add("p15");
        if (oppositionBeadslist.contains("p10")) movements.add("p1");
        if (oppositionBeadslist.contains("p10")) movements.add("p11");
        if (oppositionBeadslist.contains("p10")) movements.add("p22");
        if (oppositionBeadslist.contains("p11")) movements.add("p10");
        if (oppositionBeadslist.contains("p11")) movements.add("p12");
        if (oppositionBeadslist.contains("p11")) movements.add("p4");
        if (oppositionBeadslist.contains("p11")) movements.add("p19");
        if (oppositionBeadslist.contains("p12")) movements.add("p7");
        if (oppositionBeadslist.contains("p12")) movements.add("p11");
        if (oppositionBeadslist.contains("p12")) movements.add("p16");
        if (oppositionBeadslist.contains("p13")) movements.add("p14");
        if (oppositionBeadslist.contains("p13")) movements.add("p3");
        if (oppositionBeadslist.contains("p13")) movements.add("p24");
        if (oppositionBeadslist.contains("p14")) movements.add("p6");
        if (oppositionBeadslist.contains("p14")) movements.add("p13");
        if (oppositionBeadslist.contains("p14")) movements.add("p15");
        if (oppositionBeadslist.contains("p14")) movements.add("p21");
        if (oppositionBeadslist.contains("p15")) movements.add("p9");
        if (oppositionBeadslist.contains("p15")) movements.add("p14");
        if (oppositionBeadslist.contains("p15")) movements.add("p18");
        if (oppositionBeadslist.contains("p16")) movements.add("p12");
        if (oppositionBeadslist.contains("p16")) movements.add("p17");
        if (oppositionBeadslist.contains("p17")) movements.add("p16");
        if (oppositionBeadslist.contains("p17")) movements.add("p18");
        if (oppositionBeadslist.contains("p17")) movements.add("p20");
        if (oppositionBeadslist.contains("p18")) movements.add("p15");
        if (oppositionBeadslist.contains("p18")) movements.add("p17");
        if (oppositionBeadslist.contains("p19")) movements.add("p11");
        if (oppositionBeadslist.contains("p19")) movements.add("p20");
        if (oppositionBeadslist.contains("p20")) movements.add("p19");
        if (oppositionBeadslist.contains("p20")) movements.add("p17");
        if (oppositionBeadslist.contains("p20")) movements.add("p21");
        if (oppositionBeadslist.contains("p20")) movements.add("p23");
        if (oppositionBeadslist.contains("p21")) movements.add("p14");
        if (oppositionBeadslist.contains("p21")) movements.add("p20");
        if (oppositionBeadslist.contains("p22")) movements.add("p10");
        if (oppositionBeadslist.contains("p22")) movements.add("p23");
        if (oppositionBeadslist.contains("p23")) movements.add("p22");
        if (oppositionBeadslist.contains("p23")) movements.add("p20");
        if (oppositionBeadslist.contains("p23")) movements.add("p24");
        if (oppositionBeadslist.contains("p24")) movements.add("p23");
        if (oppositionBeadslist.contains("p24")) movements.add("p13");
        return movements;
    }

    /**
     * Neighbours of one position that are free according to the postaken flags. The input is
     * matched ignoring case, but the returned names are always lower-case. The result is empty
     * when every neighbour is taken or the name matches no position.
     */
    protected ArrayList<String> getFreeNeighbours(String position) {

        ArrayList<String> movements = new ArrayList<>();
        // Same adjacency as getAllBotMovementPositions. Within a branch the order differs, so
        // callers that pick by index see a different order here.
        if (position.equalsIgnoreCase("p1")){
            if (!postaken2) movements.add("p2");
            if (!postaken10) movements.add("p10");
        } else if (position.equalsIgnoreCase("p2")){
            if (!postaken5) movements.add("p5");
            if (!postaken3) movements.add("p3");
            if (!postaken1) movements.add("p1");
        } else if (position.equalsIgnoreCase("p3")){
            if (!postaken13) movements.add("p13");
            if (!postaken2) movements.add("p2");
        } else if (position.equalsIgnoreCase("p4")){
            if (!postaken5) movements.add("p5");
            if (!postaken11) movements.add("p11");
        } else if (position.equalsIgnoreCase("p5")){
            if (!postaken8) movements.add("p8");
            if (!postaken6) movements.add("p6");
            if (!postaken4) movements.add("p4");
             if (!postaken2) movements.add("p2");
        }else if (position.equalsIgnoreCase("p6")){
            if (!postaken14) movements.add("p14");
             if (!postaken5) movements.add("p5");
        }else if (position.equalsIgnoreCase("p7")){
             if (!postaken8) movements.add("p8");
            if (!postaken12) movements.add("p12");
        }else if (position.equalsIgnoreCase("p8")){
            if (!postaken9) movements.add("p9");
            if (!postaken7) movements.add("p7");
            if (!postaken5) movements.add("p5");
        }else if (position.equalsIgnoreCase("p9")){
             if (!postaken15) movements.add("p15");
            if (!postaken8) movements.add("p8");
        }else if (position.equalsIgnoreCase("p10")){
            if (!postaken22) movements.add("p22");
            if (!postaken11) movements.add("p11");
            if (!postaken1) movements.add("p1");
        }else if (position.equalsIgnoreCase("p11")){
             if (!postaken19) movements.add("p19");
            if (!postaken4) movements.add("p4");
            if (!postaken12) movements.add("p12");
             if (!postaken10) movements.add("p10");
        }else if (position.equalsIgnoreCase("p12")){
             if (!postaken16) movements.add("p16");
            if (!postaken11) movements.add("p11");
            if (!postaken7) movements.add("p7");
        }else if (position.equalsIgnoreCase("p13")){
            if (!postaken24) movements.add("p24");
            if (!postaken3) movements.add("p3");
             if (!postaken14) movements.add("p14");
        }else if (position.equalsIgnoreCase("p14")){
             if (!postaken21) movements.add("p21");
            if (!postaken15) movements.add("p15");
            if (!postaken13) movements.add("p13");
            if (!postaken6) movements.add("p6");
        }else if (position.equalsIgnoreCase("p15")){
             if (!postaken18) movements.add("p18");
            if (!postaken14) movements.add("p14");
             if (!postaken9) movements.add("p9");
        }else if (position.equalsIgnoreCase("p16")){
             if (!postaken17) movements.add("p17");
            if (!postaken12) movements.add("p12");
        }else if (position.equalsIgnoreCase("p17")){
            if (!postaken20) movements.add("p20");
            if (!postaken18) movements.add("p18");
            if (!postaken16) movements.add("p16");
        }else if (position.equalsIgnoreCase("p18")){
             if (!postaken17) movements.add("p17");
            if (!postaken15) movements.add("p15");
        }else if (position.equalsIgnoreCase("p19")){
             if (!postaken20) movements.add("p20");
            if (!postaken11) movements.add("p11");
        }else if (position.equalsIgnoreCase("p20")){
             if (!postaken23) movements.add("p23");
            if (!postaken21) movements.add("p21");
            if (!postaken17) movements.add("p17");
             if (!postaken19) movements.add("p19");
        }else if (position.equalsIgnoreCase("p21")){
             if (!postaken14) movements.add("p14");
            if (!postaken20) movements.add("p20");
        }else if (position.equalsIgnoreCase("p22")){
             if (!postaken23) movements.add("p23");
            if (!postaken10) movements.add("p10");
        }else if (position.equalsIgnoreCase("p23")){
            if (!postaken24) movements.add("p24");
            if (!postaken20) movements.add("p20");
             if (!postaken22) movements.add("p22");
        }else if (position.equalsIgnoreCase("p24")){
            if (!postaken23) movements.add("p23");
             if (!postaken13) movements.add("p13");
        }
        return movements;
    }

    /**
     * Slides a bead one step right along an outer row: p1 to p2, p2 to p3, p22 to p23, p23 to p24.
     * Any other starting position plays no animation and changes no flags or views, yet the bead
     * lists are still updated after the delay.
     */
    private void outerRightAnimation(final String currentposition, final String clickedPosition) {
        if (currentposition.equalsIgnoreCase("p1")){
            goti1.startAnimation(outerRightAnimation);
        }else if (currentposition.equalsIgnoreCase("p2")){
            goti2.startAnimation(outerRightAnimation);
        }else if (currentposition.equalsIgnoreCase("p22")){
            goti22.startAnimation(outerRightAnimation);
        }else if (currentposition.equalsIgnoreCase("p23")){
            goti23.startAnimation(outerRightAnimation);
        }

        // A Handler built with no arguments binds to the calling thread's Looper. This must
        // therefore run on a thread that has one, normally the UI thread, and the Runnable then
        // runs on that same thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The old flag is cleared and the new one set in the same step, so after this only
                // the destination counts as taken.
                if (currentposition.equalsIgnoreCase("p1")) {
                    postaken1 = false;
                    // The animation is cleared before the view is set to GONE, so the old position
                    // shows nothing once the move lands.
                    goti1.clearAnimation();
                    goti1.setVisibility(View.GONE);
                    postaken2 = true;
                    goti2.setVisibility(View.VISIBLE);
                    setGoatColor(goti2);
                } else if (currentposition.equalsIgnoreCase("p2")){
                    postaken2 = false;
                    goti2.clearAnimation();
                    goti2.setVisibility(View.GONE);
                    postaken3 = true;
                    goti3.setVisibility(View.VISIBLE);
                    setGoatColor(goti3);
                } else if (currentposition.equalsIgnoreCase("p22")){
                    postaken22 = false;
                    goti22.clearAnimation();
                    goti22.setVisibility(View.GONE);
                    postaken23 = true;
                    goti23.setVisibility(View.VISIBLE);
                    setGoatColor(goti23);
                }else if (currentposition.equalsIgnoreCase("p23")){
                    postaken23 = false;
                    goti23.clearAnimation();
                    goti23.setVisibility(View.GONE);
                    postaken24 = true;
                    goti24.setVisibility(View.VISIBLE);
                    setGoatColor(goti24);
                }

                // The kill check runs only after the list holds the new position, so it sees the
                // finished move.
                if (isOppositionGoati) {
                    // The name is removed and then added, so the moved bead goes to the end of its
                    // list.
                    oppositionBeadslist.remove(currentposition);
                    oppositionBeadslist.add(clickedPosition);
                    checkOppositionKillingConditionsAiBot();
                } else {
                    // The user's moved bead also goes to the end of the list, and that list is the
                    // one killRandomGoat draws from.
                    userBeadslist.remove(currentposition);
                    userBeadslist.add(clickedPosition);
                    checkUserKillingConditions();
                }
            }
        }, duration);
    }

    /**
     * Single-player board screen. Each piece move slides a point's view, then after a delay hides it,
     * shows the destination point's view and updates the occupancy flags and the owning side's list of
     * points.
     */

    /**
     * Moves up along the outer lines: p10 to p1, p13 to p3, p22 to p10, p24 to p13. The view shown
     * depends only on postaken. moveToPosition only goes into the list, so callers must pass the
     * matching point. For example, "p22" must come with "p10", or the list and the board disagree.
     */
    private void outerUpAnimation(final String postaken , final String moveToPosition){
        // Matching ignores case, but ArrayList.remove below uses equals. So postaken must be
        // spelled exactly as stored in the list, or the old entry stays.
        if(postaken.equalsIgnoreCase("p10")){
            this.goti10.startAnimation(outerUpAnimation);
        }else if(postaken.equalsIgnoreCase("p13")){
            this.goti13.startAnimation(outerUpAnimation);
        }
        else if(postaken.equalsIgnoreCase("p22")){
            this.goti22.startAnimation(outerUpAnimation);
        }else if(postaken.equalsIgnoreCase("p24")){
            this.goti24.startAnimation(outerUpAnimation);
        }
        // The no-argument Handler binds to the calling thread's Looper. This must be called on the
        // UI thread so the delayed view changes run there.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // An unknown postaken starts no slide and changes no flag or view here. The list
                // update and the kill check below still run.
                if(postaken.equalsIgnoreCase("p10")){
                    postaken10 = false;
                    // Drops the slide so this view is not still drawn at the moved offset when a
                    // later move shows it again.
                    goti10.clearAnimation();
                    goti10.setVisibility(View.GONE);
                    postaken1=true;
                    goti1.setVisibility(View.VISIBLE);
                    // The same view stands for a piece of either side, so its colour is reapplied
                    // on every arrival.
                    setGoatColor(goti1);
                }else if(postaken.equalsIgnoreCase("p13")){
                    postaken13 = false;
                    goti13.clearAnimation();
                    goti13.setVisibility(View.GONE);
                    postaken3 = true;
                    goti3.setVisibility(View.VISIBLE);
                    setGoatColor(goti3);
                }else if(postaken.equalsIgnoreCase("p22")){
                    postaken22 = false;
                    goti22.clearAnimation();
                    goti22.setVisibility(View.GONE);
                    // The destination flag is set without checking whether it was already true.
                    // Callers must only request moves to free points.
                    postaken10 = true;
                    goti10.setVisibility(View.VISIBLE);
                    setGoatColor(goti10);
                }else if(postaken.equalsIgnoreCase("p24")){
                    postaken24 = false;
                    goti24.clearAnimation();
                    goti24.setVisibility(View.GONE);
                    postaken13 =true;
                    goti13.setVisibility(View.VISIBLE);
                    setGoatColor(goti13);
                }

                // The list is updated before the kill check so the check sees the piece on its new
                // point. remove takes only the first match and does nothing when postaken is
                // absent, yet moveToPosition is still added, so the list then grows by one.
                if(isOppositionGoati){
                    oppositionBeadslist.remove(postaken);
                    oppositionBeadslist.add(moveToPosition);
                    checkOppositionKillingConditionsAiBot();
                }else{
                    userBeadslist.remove(postaken);
                    userBeadslist.add(moveToPosition);
                    checkUserKillingConditions();
                }
            }
        }, duration);
    }

    /**
     * Moves left: p2 to p1, p3 to p2, p23 to p22, p24 to p23. The destination view comes from
     * postaken alone, as in outerUpAnimation.
     */
    private void outerLeftAnimation(final String postaken , final String moveToPosition){
        if(postaken.equalsIgnoreCase("p2")){
            this.goti2.startAnimation(outerLeftAnimation);
        }else if(postaken.equalsIgnoreCase("p3")){
            this.goti3.startAnimation(outerLeftAnimation);
        }else if(postaken.equalsIgnoreCase("p23")){
            this.goti23.startAnimation(outerLeftAnimation);
        }else if(postaken.equalsIgnoreCase("p24")){
            this.goti24.startAnimation(outerLeftAnimation);
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if(postaken.equalsIgnoreCase("p2")){
                    postaken2 = false;
                    goti2.clearAnimation();
                    goti2.setVisibility(View.GONE);
                    postaken1=true;
                    goti1.setVisibility(View.VISIBLE);
                    setGoatColor(goti1);
                }else if(postaken.equalsIgnoreCase("p3")){
                    postaken3 = false;
                    goti3.clearAnimation();
                    goti3.setVisibility(View.GONE);
                    postaken2 =true;
                    goti2.setVisibility(View.VISIBLE);
                    setGoatColor(goti2);
                }else if(postaken.equalsIgnoreCase("p23")){
                    postaken23 = false;
                    goti23.clearAnimation();
                    goti23.setVisibility(View.GONE);
                    postaken22 =true;
                    goti22.setVisibility(View.VISIBLE);
                    setGoatColor(goti22);
                }else if(postaken.equalsIgnoreCase("p24")){
                    postaken24 = false;
                    goti24.clearAnimation();
                    goti24.setVisibility(View.GONE);
                    postaken23 =true;
                    goti23.setVisibility(View.VISIBLE);
                    setGoatColor(goti23);
                }

                if(isOppositionGoati){
                    oppositionBeadslist.remove(postaken);
                    oppositionBeadslist.add(moveToPosition);
                    checkOppositionKillingConditionsAiBot();
                }else{
                    userBeadslist.remove(postaken);
                    userBeadslist.add(moveToPosition);
                    checkUserKillingConditions();
                }
            }
        }, duration);
    }

    /**
     * Moves down along the outer lines: p1 to p10, p3 to p13, p10 to p22, p13 to p24. This mirrors
     * outerUpAnimation.
     */
    private void outerDownAnimation(final String postaken , final String moveToPosition){
        if(postaken.equalsIgnoreCase("p1")){
            this.goti1.startAnimation(outerDownAnimation);
        }else if(postaken.equalsIgnoreCase("p3")){
            this.goti3.startAnimation(outerDownAnimation);
        }else if(postaken.equalsIgnoreCase("p10")){
            this.goti10.startAnimation(outerDownAnimation);
        }else if(postaken.equalsIgnoreCase("p13")){
            this.goti13.startAnimation(outerDownAnimation);
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if(postaken.equalsIgnoreCase("p1")){
                    postaken1 = false;
                    goti1.clearAnimation();
                    goti1.setVisibility(View.GONE);
                    postaken10=true;
                    goti10.setVisibility(View.VISIBLE);
                    setGoatColor(goti10);
                }else if(postaken.equalsIgnoreCase("p3")){
                    postaken3 = false;
                    goti3.clearAnimation();
                    goti3.setVisibility(View.GONE);
                    postaken13 =true;
                    goti13.setVisibility(View.VISIBLE);
                    setGoatColor(goti13);
                }else if(postaken.equalsIgnoreCase("p10")){
                    postaken10 = false;
                    goti10.clearAnimation();
                    goti10.setVisibility(View.GONE);
                    postaken22 =true;
                    goti22.setVisibility(View.VISIBLE);
                    setGoatColor(goti22);
                }else if(postaken.equalsIgnoreCase("p13")){
                    postaken13 = false;
                    goti13.clearAnimation();
                    goti13.setVisibility(View.GONE);
                    postaken24 =true;
                    goti24.setVisibility(View.VISIBLE);
                    setGoatColor(goti24);
                }

                if(isOppositionGoati){
                    oppositionBeadslist.remove(postaken);
                    oppositionBeadslist.add(moveToPosition);
                    checkOppositionKillingConditionsAiBot();
                }else{
                    userBeadslist.remove(postaken);
                    userBeadslist.add(moveToPosition);
                    checkUserKillingConditions();
                }
            }
        }, duration);
    }

    /**
     * Moves right along the middle rows: p4 to p5, p5 to p6, p19 to p20, p20 to p21.
     */
    private void middleRightAnimation(final String postaken , final String moveToPosition){
        if(postaken.equalsIgnoreCase("p4")){
            this.goti4.startAnimation(middleRightAnimation);
        }else if(postaken.equalsIgnoreCase("p5")){
            this.goti5.startAnimation(middleRightAnimation);
        }else if(postaken.equalsIgnoreCase("p19")){
            this.goti19.startAnimation(middleRightAnimation);
        }else if(postaken.equalsIgnoreCase("p20")){
            this.goti20.startAnimation(middleRightAnimation);
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if(postaken.equalsIgnoreCase("p4")){
                    postaken4 = false;
                    goti4.clearAnimation();
                    goti4.setVisibility(View.GONE);
                    postaken5=true;
                    goti5.setVisibility(View.VISIBLE);
                    setGoatColor(goti5);
                }else if(postaken.equalsIgnoreCase("p5")){
                    postaken5 = false;
                    goti5.clearAnimation();
                    goti5.setVisibility(View.GONE);
                    postaken6 =true;
                    goti6.setVisibility(View.VISIBLE);
                    setGoatColor(goti6);
                }else if(postaken.equalsIgnoreCase("p19")){
                    postaken19 = false;
                    goti19.clearAnimation();
                    goti19.setVisibility(View.GONE);
                    postaken20 =true;
                    goti20.setVisibility(View.VISIBLE);
                    setGoatColor(goti20);
                }else if(postaken.equalsIgnoreCase("p20")){
                    postaken20 = false;
                    goti20.clearAnimation();
                    goti20.setVisibility(View.GONE);
                    postaken21 =true;
                    goti21.setVisibility(View.VISIBLE);
                    setGoatColor(goti21);
                }

                if(isOppositionGoati){
                    oppositionBeadslist.remove(postaken);
                    oppositionBeadslist.add(moveToPosition);
                    checkOppositionKillingConditionsAiBot();
                }else{
                    userBeadslist.remove(postaken);
                    userBeadslist.add(moveToPosition);
                    checkUserKillingConditions();
                }
            }
        }, duration);
    }

    /**
     * Moves left along the middle rows: p5 to p4, p6 to p5, p20 to p19, p21 to p20. This mirrors
     * middleRightAnimation.
     */
    private void middleLeftAnimation(final String postaken , final String moveToPosition){
        if(postaken.equalsIgnoreCase("p5")){
            this.goti5.startAnimation(middleLeftAnimation);
        }else if(postaken.equalsIgnoreCase("p6")){
            this.goti6.startAnimation(middleLeftAnimation);
        }else if(postaken.equalsIgnoreCase("p20")){
            this.goti20.startAnimation(middleLeftAnimation);
        }else if(postaken.equalsIgnoreCase("p21")){
            this.goti21.startAnimation(middleLeftAnimation);
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if(postaken.equalsIgnoreCase("p5")){
                    postaken5 = false;
                    goti5.clearAnimation();
                    goti5.setVisibility(View.GONE);
                    postaken4=true;
                    goti4.setVisibility(View.VISIBLE);
                    setGoatColor(goti4);
                }else if(postaken.equalsIgnoreCase("p6")){
                    postaken6 = false;
                    goti6.clearAnimation();
                    goti6.setVisibility(View.GONE);
                    postaken5 =true;
                    goti5.setVisibility(View.VISIBLE);
                    setGoatColor(goti5);
                }else if(postaken.equalsIgnoreCase("p20")){
                    postaken20 = false;
                    goti20.clearAnimation();
                    goti20.setVisibility(View.GONE);
                    postaken19 =true;
                    goti19.setVisibility(View.VISIBLE);
                    setGoatColor(goti19);
                }else if(postaken.equalsIgnoreCase("p21")){
                    postaken21 = false;
                    goti21.clearAnimation();
                    goti21.setVisibility(View.GONE);
                    postaken20 =true;
                    goti20.setVisibility(View.VISIBLE);
                    setGoatColor(goti20);
                }

                if(isOppositionGoati){
                    oppositionBeadslist.remove(postaken);
                    oppositionBeadslist.add(moveToPosition);
                    checkOppositionKillingConditionsAiBot();
                }else{
                    userBeadslist.remove(postaken);
                    userBeadslist.add(moveToPosition);
                    checkUserKillingConditions();
                }
            }
        }, duration);
    }

    /**
     * Moves down on the middle columns: p4 to p11, p6 to p14, p11 to p19, p14 to p21. The slide
     * order here checks p14 before p11, but each point still maps to one view.
     */
    private void middleDownAnimation(final String postaken , final String moveToPosition){
        if(postaken.equalsIgnoreCase("p4")){
            this.goti4.startAnimation(middleDownAnimation);
        }else if(postaken.equalsIgnoreCase("p6")){
            this.goti6.startAnimation(middleDownAnimation);
        }else if(postaken.equalsIgnoreCase("p14")){
            this.goti14.startAnimation(middleDownAnimation);
        }else if(postaken.equalsIgnoreCase("p11")){
            this.goti11.startAnimation(middleDownAnimation);
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if(postaken.equalsIgnoreCase("p4")){
                    postaken4 = false;
                    goti4.clearAnimation();
                    goti4.setVisibility(View.GONE);
                    postaken11=true;
                    goti11.setVisibility(View.VISIBLE);
                    setGoatColor(goti11);
                }else if(postaken.equalsIgnoreCase("p6")){
                    postaken6 = false;
                    goti6.clearAnimation();
                    goti6.setVisibility(View.GONE);
                    postaken14 =true;
                    goti14.setVisibility(View.VISIBLE);
                    setGoatColor(goti14);
                }else if(postaken.equalsIgnoreCase("p11")){
                    postaken11 = false;
                    goti11.clearAnimation();
                    goti11.setVisibility(View.GONE);
                    postaken19 =true;
                    goti19.setVisibility(View.VISIBLE);
                    setGoatColor(goti19);
                }else if(postaken.equalsIgnoreCase("p14")){
                    postaken14 = false;
                    goti14.clearAnimation();
                    goti14.setVisibility(View.GONE);
                    postaken21 =true;
                    goti21.setVisibility(View.VISIBLE);
                    setGoatColor(goti21);
                }

                if(isOppositionGoati){
                    oppositionBeadslist.remove(postaken);
                    oppositionBeadslist.add(moveToPosition);
                    checkOppositionKillingConditionsAiBot();
                }else{
                    userBeadslist.remove(postaken);
                    userBeadslist.add(moveToPosition);
                    checkUserKillingConditions();
                }
            }
        }, duration);
    }

    /**
     * Moves up on the middle columns: p11 to p4, p14 to p6, p19 to p11, p21 to p14. This mirrors
     * middleDownAnimation.
     */
    private void middleUpAnimation(final String postaken , final String moveToPosition){
        if(postaken.equalsIgnoreCase("p11")){
            this.goti11.startAnimation(middleUpAnimation);
        }else if(postaken.equalsIgnoreCase("p14")){
            this.goti14.startAnimation(middleUpAnimation);
        }else if(postaken.equalsIgnoreCase("p19")){
            this.goti19.startAnimation(middleUpAnimation);
        }else if(postaken.equalsIgnoreCase("p21")){
            this.goti21.startAnimation(middleUpAnimation);
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if(postaken.equalsIgnoreCase("p11")){
                    postaken11 = false;
                    goti11.clearAnimation();
                    goti11.setVisibility(View.GONE);
                    postaken4=true;
                    goti4.setVisibility(View.VISIBLE);
                    setGoatColor(goti4);
                }else if(postaken.equalsIgnoreCase("p14")){
                    postaken14 = false;
                    goti14.clearAnimation();
                    goti14.setVisibility(View.GONE);
                    postaken6 =true;
                    goti6.setVisibility(View.VISIBLE);
                    setGoatColor(goti6);
                }else if(postaken.equalsIgnoreCase("p19")){
                    postaken19 = false;
                    goti19.clearAnimation();
                    goti19.setVisibility(View.GONE);
                    postaken11 =true;
                    goti11.setVisibility(View.VISIBLE);
                    setGoatColor(goti11);
                }else if(postaken.equalsIgnoreCase("p21")){
                    postaken21 = false;
                    goti21.clearAnimation();
                    goti21.setVisibility(View.GONE);
                    postaken14 =true;
                    goti14.setVisibility(View.VISIBLE);
                    setGoatColor(goti14);
                }

                if(isOppositionGoati){
                    oppositionBeadslist.remove(postaken);
                    oppositionBeadslist.add(moveToPosition);
                    checkOppositionKillingConditionsAiBot();
                }else{
                    userBeadslist.remove(postaken);
                    userBeadslist.add(moveToPosition);
                    checkUserKillingConditions();
                }
            }
        }, duration);
    }

    /**
     * Each board position has one ImageView and one occupancy flag. The four move methods below
     * animate a bead and then move both onto a fixed neighbouring position.
     */

    /**
     * Moves a bead one step sideways within a row: p7 to p8, p8 to p9, p10 to p11, p11 to p12, p16
     * to p17 and p17 to p18. In this method p14 goes to p13 and p15 to p14.
     */
    private void innerRightAnimation(final String from, final String to) {
        if (from.equalsIgnoreCase("p7")) {
            goti7.startAnimation(innerRightAnimation);
        } else if (from.equalsIgnoreCase("p8")) {
            goti8.startAnimation(innerRightAnimation);
        } else if (from.equalsIgnoreCase("p16")) {
            goti16.startAnimation(innerRightAnimation);
        } else if (from.equalsIgnoreCase("p17")) {
            goti17.startAnimation(innerRightAnimation);
        } else if (from.equalsIgnoreCase("p10")) {
            goti10.startAnimation(innerRightAnimation);
        } else if (from.equalsIgnoreCase("p11")) {
            goti11.startAnimation(innerRightAnimation);
        } else if (from.equalsIgnoreCase("p14")) {
            goti14.startAnimation(innerRightAnimation);
        } else if (from.equalsIgnoreCase("p15")) {
            goti15.startAnimation(innerRightAnimation);
        }
        // The destination comes only from the hard-wired case for `from`; `to` is used only for
        // the list update below. A caller must pass the `to` that matches that case, or the views
        // and the list will name different positions.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A `from` with no case here starts no animation and changes no view or flag. The
                // list update and killing check below still run for it.
                if (from.equalsIgnoreCase("p7")) {
                    postaken7 = false;
                    // Stops and detaches the animation before hiding, so the view no longer
                    // carries it when it is next made visible.
                    goti7.clearAnimation();
                    goti7.setVisibility(View.GONE);
                    postaken8 = true;
                    goti8.setVisibility(View.VISIBLE);
                    // The same view shows a bead of either side, so its colour is set again every
                    // time it is shown.
                    setGoatColor(goti8);
                } else if (from.equalsIgnoreCase("p8")) {
                    postaken8 = false;
                    goti8.clearAnimation();
                    goti8.setVisibility(View.GONE);
                    postaken9 = true;
                    goti9.setVisibility(View.VISIBLE);
                    setGoatColor(goti9);
                } else if (from.equalsIgnoreCase("p16")) {
                    postaken16 = false;
                    goti16.clearAnimation();
                    goti16.setVisibility(View.GONE);
                    postaken17 = true;
                    goti17.setVisibility(View.VISIBLE);
                    setGoatColor(goti17);
                } else if (from.equalsIgnoreCase("p17")) {
                    postaken17 = false;
                    goti17.clearAnimation();
                    goti17.setVisibility(View.GONE);
                    postaken18 = true;
                    goti18.setVisibility(View.VISIBLE);
                    setGoatColor(goti18);
                } else if (from.equalsIgnoreCase("p10")) {
                    postaken10 = false;
                    goti10.clearAnimation();
                    goti10.setVisibility(View.GONE);
                    postaken11 = true;
                    goti11.setVisibility(View.VISIBLE);
                    setGoatColor(goti11);
                } else if (from.equalsIgnoreCase("p11")) {
                    postaken11 = false;
                    goti11.clearAnimation();
                    goti11.setVisibility(View.GONE);
                    postaken12 = true;
                    goti12.setVisibility(View.VISIBLE);
                    setGoatColor(goti12);
                } else if (from.equalsIgnoreCase("p14")) {
                    postaken14 = false;
                    goti14.clearAnimation();
                    goti14.setVisibility(View.GONE);
                    postaken13 = true;
                    goti13.setVisibility(View.VISIBLE);
                    setGoatColor(goti13);
                } else if (from.equalsIgnoreCase("p15")) {
                    postaken15 = false;
                    goti15.clearAnimation();
                    goti15.setVisibility(View.GONE);
                    postaken14 = true;
                    goti14.setVisibility(View.VISIBLE);
                    setGoatColor(goti14);
                }
                // Read when the callback fires, not when the move started. If this flag changes
                // during the delay, the wrong side's list is updated and the wrong check runs.
                if (isOppositionGoati) {
                    // ArrayList.remove matches with case-sensitive equals, unlike the
                    // equalsIgnoreCase tests above. If the exact name is missing, nothing is
                    // removed but `to` is still appended, so the list can gain an extra entry.
                    oppositionBeadslist.remove(from);
                    oppositionBeadslist.add(to);
                    // Runs only after the view, flag and list all show the new position, so the
                    // check sees the board after the move.
                    checkOppositionKillingConditionsAiBot();
                } else {
                    userBeadslist.remove(from);
                    userBeadslist.add(to);
                    checkUserKillingConditions();
                }
            }
        }, duration);
    }

    /**
     * Reverse of innerRightAnimation: p8 to p7, p9 to p8, p11 to p10, p12 to p11, p17 to p16 and
     * p18 to p17. In this method p13 goes to p14 and p14 to p15.
     */
    private void innerLeftAnimation(final String from, final String to) {
        if (from.equalsIgnoreCase("p8")) {
            goti8.startAnimation(innerLeftAnimation);
        } else if (from.equalsIgnoreCase("p9")) {
            goti9.startAnimation(innerLeftAnimation);
        } else if (from.equalsIgnoreCase("p17")) {
            goti17.startAnimation(innerLeftAnimation);
        } else if (from.equalsIgnoreCase("p18")) {
            goti18.startAnimation(innerLeftAnimation);
        } else if (from.equalsIgnoreCase("p11")) {
            goti11.startAnimation(innerLeftAnimation);
        } else if (from.equalsIgnoreCase("p12")) {
            goti12.startAnimation(innerLeftAnimation);
        } else if (from.equalsIgnoreCase("p13")) {
            goti13.startAnimation(innerLeftAnimation);
        } else if (from.equalsIgnoreCase("p14")) {
            goti14.startAnimation(innerLeftAnimation);
        }
        // Same deferred update as the right move. Flags and views change only after `duration`,
        // and the list update depends on isOppositionGoati at that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (from.equalsIgnoreCase("p8")) {
                    postaken8 = false;
                    goti8.clearAnimation();
                    goti8.setVisibility(View.GONE);
                    postaken7 = true;
                    goti7.setVisibility(View.VISIBLE);
                    setGoatColor(goti7);
                } else if (from.equalsIgnoreCase("p9")) {
                    postaken9 = false;
                    goti9.clearAnimation();
                    goti9.setVisibility(View.GONE);
                    postaken8 = true;
                    goti8.setVisibility(View.VISIBLE);
                    setGoatColor(goti8);
                } else if (from.equalsIgnoreCase("p17")) {
                    postaken17 = false;
                    goti17.clearAnimation();
                    goti17.setVisibility(View.GONE);
                    postaken16 = true;
                    goti16.setVisibility(View.VISIBLE);
                    setGoatColor(goti16);
                } else if (from.equalsIgnoreCase("p18")) {
                    postaken18 = false;
                    goti18.clearAnimation();
                    goti18.setVisibility(View.GONE);
                    postaken17 = true;
                    goti17.setVisibility(View.VISIBLE);
                    setGoatColor(goti17);
                } else if (from.equalsIgnoreCase("p11")) {
                    postaken11 = false;
                    goti11.clearAnimation();
                    goti11.setVisibility(View.GONE);
                    postaken10 = true;
                    goti10.setVisibility(View.VISIBLE);
                    setGoatColor(goti10);
                } else if (from.equalsIgnoreCase("p12")) {
                    postaken12 = false;
                    goti12.clearAnimation();
                    goti12.setVisibility(View.GONE);
                    postaken11 = true;
                    goti11.setVisibility(View.VISIBLE);
                    setGoatColor(goti11);
                } else if (from.equalsIgnoreCase("p13")) {
                    postaken13 = false;
                    goti13.clearAnimation();
                    goti13.setVisibility(View.GONE);
                    postaken14 = true;
                    goti14.setVisibility(View.VISIBLE);
                    setGoatColor(goti14);
                } else if (from.equalsIgnoreCase("p14")) {
                    postaken14 = false;
                    goti14.clearAnimation();
                    goti14.setVisibility(View.GONE);
                    postaken15 = true;
                    goti15.setVisibility(View.VISIBLE);
                    setGoatColor(goti15);
                }
                if (isOppositionGoati) {
                    oppositionBeadslist.remove(from);
                    oppositionBeadslist.add(to);
                    checkOppositionKillingConditionsAiBot();
                } else {
                    userBeadslist.remove(from);
                    userBeadslist.add(to);
                    checkUserKillingConditions();
                }
            }
        }, duration);
    }

    /**
     * Moves a bead down one step in a column: p2 to p5, p5 to p8, p7 to p12, p12 to p16, p9 to
     * p15, p15 to p18, p17 to p20 and p20 to p23. For example, ("p7", "p12") hides goti7 after
     * 1000 ms, shows goti12, sets postaken12 and clears postaken7. It then replaces "p7" with
     * "p12" in the moving side's list.
     */
    private void innerDownAnimation(final String from, final String to) {
        if (from.equalsIgnoreCase("p7")) {
            goti7.startAnimation(innerDownAnimation);
        } else if (from.equalsIgnoreCase("p9")) {
            goti9.startAnimation(innerDownAnimation);
        } else if (from.equalsIgnoreCase("p12")) {
            goti12.startAnimation(innerDownAnimation);
        } else if (from.equalsIgnoreCase("p15")) {
            goti15.startAnimation(innerDownAnimation);
        } else if (from.equalsIgnoreCase("p2")) {
            goti2.startAnimation(innerDownAnimation);
        } else if (from.equalsIgnoreCase("p5")) {
            goti5.startAnimation(innerDownAnimation);
        } else if (from.equalsIgnoreCase("p17")) {
            goti17.startAnimation(innerDownAnimation);
        } else if (from.equalsIgnoreCase("p20")) {
            goti20.startAnimation(innerDownAnimation);
        }
        // The Handler binds to the calling thread's Looper, and the callback touches views. These
        // methods must therefore be called on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (from.equalsIgnoreCase("p7")) {
                    postaken7 = false;
                    goti7.clearAnimation();
                    goti7.setVisibility(View.GONE);
                    postaken12 = true;
                    goti12.setVisibility(View.VISIBLE);
                    setGoatColor(goti12);
                } else if (from.equalsIgnoreCase("p9")) {
                    postaken9 = false;
                    goti9.clearAnimation();
                    goti9.setVisibility(View.GONE);
                    postaken15 = true;
                    goti15.setVisibility(View.VISIBLE);
                    setGoatColor(goti15);
                } else if (from.equalsIgnoreCase("p12")) {
                    postaken12 = false;
                    goti12.clearAnimation();
                    goti12.setVisibility(View.GONE);
                    postaken16 = true;
                    goti16.setVisibility(View.VISIBLE);
                    setGoatColor(goti16);
                } else if (from.equalsIgnoreCase("p15")) {
                    postaken15 = false;
                    goti15.clearAnimation();
                    goti15.setVisibility(View.GONE);
                    postaken18 = true;
                    goti18.setVisibility(View.VISIBLE);
                    setGoatColor(goti18);
                } else if (from.equalsIgnoreCase("p17")) {
                    postaken17 = false;
                    goti17.clearAnimation();
                    goti17.setVisibility(View.GONE);
                    postaken20 = true;
                    goti20.setVisibility(View.VISIBLE);
                    setGoatColor(goti20);
                } else if (from.equalsIgnoreCase("p20")) {
                    postaken20 = false;
                    goti20.clearAnimation();
                    goti20.setVisibility(View.GONE);
                    postaken23 = true;
                    goti23.setVisibility(View.VISIBLE);
                    setGoatColor(goti23);
                } else if (from.equalsIgnoreCase("p2")) {
                    postaken2 = false;
                    goti2.clearAnimation();
                    goti2.setVisibility(View.GONE);
                    postaken5 = true;
                    goti5.setVisibility(View.VISIBLE);
                    setGoatColor(goti5);
                } else if (from.equalsIgnoreCase("p5")) {
                    postaken5 = false;
                    goti5.clearAnimation();
                    goti5.setVisibility(View.GONE);
                    postaken8 = true;
                    goti8.setVisibility(View.VISIBLE);
                    setGoatColor(goti8);
                }
                if (isOppositionGoati) {
                    oppositionBeadslist.remove(from);
                    oppositionBeadslist.add(to);
                    checkOppositionKillingConditionsAiBot();
                } else {
                    userBeadslist.remove(from);
                    userBeadslist.add(to);
                    checkUserKillingConditions();
                }
            }
        }, duration);
    }

    /**
     * Exact inverse of innerDownAnimation: p5 to p2, p8 to p5, p12 to p7, p16 to p12, p15 to p9,
     * p18 to p15, p20 to p17 and p23 to p20.
     */
    private void innerUpAnimation(final String from, final String to) {
        if (from.equalsIgnoreCase("p12")) {
            goti12.startAnimation(innerUpAnimation);
        } else if (from.equalsIgnoreCase("p15")) {
            goti15.startAnimation(innerUpAnimation);
        } else if (from.equalsIgnoreCase("p16")) {
            goti16.startAnimation(innerUpAnimation);
        } else if (from.equalsIgnoreCase("p18")) {
            goti18.startAnimation(innerUpAnimation);
        } else if (from.equalsIgnoreCase("p5")) {
            goti5.startAnimation(innerUpAnimation);
        } else if (from.equalsIgnoreCase("p8")) {
            goti8.startAnimation(innerUpAnimation);
        } else if (from.equalsIgnoreCase("p20")) {
            goti20.startAnimation(innerUpAnimation);
        } else if (from.equalsIgnoreCase("p23")) {
            goti23.startAnimation(innerUpAnimation);
        }
        // Same deferred update as the other moves. A second move started on this bead within
        // `duration` would run against the flags from before this one finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (from.equalsIgnoreCase("p12")) {
                    postaken12 = false;
                    goti12.clearAnimation();
                    goti12.setVisibility(View.GONE);
                    postaken7 = true;
                    goti7.setVisibility(View.VISIBLE);
                    setGoatColor(goti7);
                } else if (from.equalsIgnoreCase("p15")) {
                    postaken15 = false;
                    goti15.clearAnimation();
                    goti15.setVisibility(View.GONE);
                    postaken9 = true;
                    goti9.setVisibility(View.VISIBLE);
                    setGoatColor(goti9);
                } else if (from.equalsIgnoreCase("p16")) {
                    postaken16 = false;
                    goti16.clearAnimation();
                    goti16.setVisibility(View.GONE);
                    postaken12 = true;
                    goti12.setVisibility(View.VISIBLE);
                    setGoatColor(goti12);
                } else if (from.equalsIgnoreCase("p18")) {
                    postaken18 = false;
                    goti18.clearAnimation();
                    goti18.setVisibility(View.GONE);
                    postaken15 = true;
                    goti15.setVisibility(View.VISIBLE);
                    setGoatColor(goti15);
                } else if (from.equalsIgnoreCase("p5")) {
                    postaken5 = false;
                    goti5.clearAnimation();
                    goti5.setVisibility(View.GONE);
                    postaken2 = true;
                    goti2.setVisibility(View.VISIBLE);
                    setGoatColor(goti2);
                } else if (from.equalsIgnoreCase("p8")) {
                    postaken8 = false;
                    goti8.clearAnimation();
                    goti8.setVisibility(View.GONE);
                    postaken5 = true;
                    goti5.setVisibility(View.VISIBLE);
                    setGoatColor(goti5);
                } else if (from.equalsIgnoreCase("p20")) {
                    postaken20 = false;
                    goti20.clearAnimation();
                    goti20.setVisibility(View.GONE);
                    postaken17 = true;
                    goti17.setVisibility(View.VISIBLE);
                    setGoatColor(goti17);
                } else if (from.equalsIgnoreCase("p23")) {
                    postaken23 = false;
                    goti23.clearAnimation();
                    goti23.setVisibility(View.GONE);
                    postaken20 = true;
                    goti20.setVisibility(View.VISIBLE);
                    setGoatColor(goti20);
                }
                if (isOppositionGoati) {
                    oppositionBeadslist.remove(from);
                    oppositionBeadslist.add(to);
                    checkOppositionKillingConditionsAiBot();
                } else {
                    userBeadslist.remove(from);
                    userBeadslist.add(to);
                    checkUserKillingConditions();
                }
            }
        }, duration);
    }

    /**
     * Each animation copies the current distance values when it is built, so checkScreenSize must
     * run first or the default distances are used. The deltas are pixels, and fillAfter(false)
     * makes the view jump back to its start when the animation ends.
     */
    private void initializeAnimations(){
        innerUpAnimation = new TranslateAnimation(0, 0, 0, -innerValue);
        innerUpAnimation.setDuration(duration);
        innerUpAnimation.setFillAfter(false);
        innerDownAnimation = new TranslateAnimation(0, 0, 0, innerValue);
        innerDownAnimation.setDuration(duration);
        innerDownAnimation.setFillAfter(false);
        innerLeftAnimation = new TranslateAnimation(0, -innerValue, 0, 0);
        innerLeftAnimation.setDuration(duration);
        innerLeftAnimation.setFillAfter(false);
        innerRightAnimation = new TranslateAnimation(0, innerValue, 0, 0);
        innerRightAnimation.setDuration(duration);
        innerRightAnimation.setFillAfter(false);
        middleUpAnimation = new TranslateAnimation(0, 0, 0, -middleValue);
        middleUpAnimation.setDuration(duration);
        middleUpAnimation.setFillAfter(false);
        middleDownAnimation = new TranslateAnimation(0, 0, 0, middleValue);
        middleDownAnimation.setDuration(duration);
        middleDownAnimation.setFillAfter(false);
        middleLeftAnimation = new TranslateAnimation(0, -middleValue, 0, 0);
        middleLeftAnimation.setDuration(duration);
        middleLeftAnimation.setFillAfter(false);
        middleRightAnimation = new TranslateAnimation(0, middleValue, 0, 0);
        middleRightAnimation.setDuration(duration);
        middleRightAnimation.setFillAfter(false);
        outerUpAnimation = new TranslateAnimation(0, 0, 0, -outerValue);
        outerUpAnimation.setDuration(duration);
        outerUpAnimation.setFillAfter(false);
        outerDownAnimation = new TranslateAnimation(0, 0, 0, outerValue);
        outerDownAnimation.setDuration(duration);
        outerDownAnimation.setFillAfter(false);
        outerLeftAnimation = new TranslateAnimation(0, -outerValue, 0, 0);
        outerLeftAnimation.setDuration(duration);
        outerLeftAnimation.setFillAfter(false);
        outerRightAnimation = new TranslateAnimation(0, outerValue, 0, 0);
        outerRightAnimation.setDuration(duration);
        outerRightAnimation.setFillAfter(false);
    }

    private void checkScreenSize(){
        try{

            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            // On KitKat and later the real size includes the system bars. Older versions report
            // only the usable area.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                display.getRealSize(size);
            } else {
                display.getSize(size);
            }
            long screenHeight = size.y, screenWidth = size.x;
            // Swapping makes screenHeight always the longer side, so the size tier does not depend
            // on orientation.
            if (screenHeight < screenWidth){
                screenHeight = size.x;
                screenWidth = size.y;
            }
            // For example, a 1080x1920 screen gets 500/330/210, 720x1280 gets 350/220/170, and
            // 1100 or less keeps the defaults 220/130/100.
            if(screenHeight > 1900){
                outerValue = 500;
                middleValue = 330;
                innerValue = 210;
            } else if(screenHeight > 1100){
                outerValue = 350;
                middleValue = 220;
                innerValue = 170;
            }
        }catch (Exception e){
            // On any failure, whatever distances were already set stay in place.
            e.printStackTrace();
        }
    }

    // False as soon as one of the user's beads is part of two active killing conditions.
    protected boolean canBotKillBead(){
        for (int i=0; i<userBeadslist.size(); i++){
            int count = 0;
            for(String key : killingconditions.keySet()) {
                // Keys are "p"-joined point names. Splitting drops the "p", so it is added back
                // before comparing.
                String[] points = key.split("p");
                for(int j=0; j<points.length; j++) {
                    String point = "p"+points[j];
                    if (point.equalsIgnoreCase(userBeadslist.get(i)) && killingconditions.get(key)){
                        count++;
                    }
                }
            }
            // The search stops only when a bead's count is exactly two.
            if(count == 2){
                return false;
            }
        }
        return true;
    }



}
