/*
 * Runs one bet game over Firestore on top of OnePlayerActivity's board. onCreate reads the user's
 * profile from prefs and the match from the intent, then either searches (no oppositionId) or
 * connects to a known opponent; both paths end in startTurns. In a real game each finished turn
 * goes out through startOpponentTurn and writeMyState, and a snapshot listener on the opponent's
 * document replays its turns through onOpponentChanged. endGame and finish each close the game at
 * most once, guarded by isGameOver, and call settleBet to move coins and level points. Chat is
 * attached only when a real opponent is connected.
 */
package com.calmeza.ninetani.PlayerModules;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calmeza.ninetani.ChatUtils.ChatContract;
import com.calmeza.ninetani.ChatUtils.ChatInteractor;
import com.calmeza.ninetani.Chats.ChatModel;
import com.calmeza.ninetani.Chats.ChatRecyclerAdapter;
import com.calmeza.ninetani.Extras.WinningActivity;
import com.calmeza.ninetani.Globals;
import com.calmeza.ninetani.R;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

/**
 * A game for a bet. The user plays OnePlayerActivity's side; the other side is a real opponent or,
 * when a random game finds none, OnePlayerActivity's bot under an opponent's name and picture.
 * With a real opponent both sides share the session GameSessions/{Globals.datachild}: each writes
 * its own beads (goat1..goat9, the position of its k-th placed bead, "" before it is placed and
 * after it is taken) and, in "killed", the opposing bead it took in its last turn (false if none)
 * to GameSessions/{session}/{uid}/{uid} at the end of each of its turns, and carries out what the
 * other side's document shows. "back" says that side left, "block" that it lost by being locked
 * (or otherwise). Private_Table extends this class.
 */
public class PlayOnlineActivity extends OnePlayerActivity
        implements ChatContract.OnSendMessageListener, ChatContract.OnGetMessagesListener {

    // How long a random game waits for an opponent before the bot plays.
    protected static final long SEARCH_MILLIS = 5000;
    // Level points for a won game; Total_Level_Points (64 for a new player) grows by this step per level.
    protected static final long WIN_POINTS = 8, LEVEL_POINTS_STEP = 64;
    // Home's badges, in order: a new signature every LEVELS_PER_SIGNATURE levels.
    protected static final String[] SIGNATURES = {"Newbie", "Novice", "Rookie", "Beginner", "Talented", "Skilled",
            "Intermediate", "Skillful", "Seasoned", "Proficient", "Experienced", "Advanced", "Senior", "Expert", "Master"};
    /**
     * Example: level 5 gives index 5 / 5 = 1, "Novice"; from level 70 on the index is capped at
     * 14, "Master".
     */
    protected static final int LEVELS_PER_SIGNATURE = 5;

    /**
     * The profile store named userdata, read in onCreate and rewritten by settleBet; it also holds
     * the Game_Chat and Sound settings.
     */
    protected SharedPreferences prefs;
    protected FirebaseFirestore firestore;
    /**
     * oppId stays null in a random game, and that is what sends onCreate to findOpponent.
     */
    protected String userId, userName, userImg, oppId, oppImg;
    protected long betgold;
    /**
     * isGameStarted is set only by startTurns and keeps a connect flag seen again from starting
     * turns twice; isGameOver makes endGame and the bet in finish run once.
     */
    protected boolean userTurn, isGameStarted = false, isGameOver = false;
    // This side's and the opponent's session documents; null in a game against the bot.
    protected DocumentReference myDoc, oppDoc;
    /**
     * Kept so onDestroy can stop both listeners; myListener exists only while the challenger waits
     * for connect.
     */
    protected ListenerRegistration oppListener, myListener;
    // The last goat1..goat9 written by each side, and the opponent's beads when the user's turn began.
    protected String[] myGoats = {"", "", "", "", "", "", "", "", ""}, oppGoats = {"", "", "", "", "", "", "", "", ""};
    protected ArrayList<String> oppBeadsAtTurnStart = new ArrayList<>();
    protected TextView statusText;

    /**
     * Set only by setupChat, so these stay null without a real opponent or with chat turned off.
     */
    protected ChatInteractor chatInteractor;
    protected ChatRecyclerAdapter chatAdapter;
    protected RecyclerView chatList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Everything up to super.onCreate is assigned first so it is already in place while the
        // parent's onCreate runs.
        Intent intent = getIntent();
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        userId = prefs.getString("id", "");
        userName = prefs.getString("name", "");
        userImg = prefs.getString("imageUrl", "");
        // Absent extras fall back to a zero bet, a null oppId (a random game) and the opponent
        // moving first.
        betgold = intent.getLongExtra("betgold", 0);
        oppId = intent.getStringExtra("oppositionId");
        userTurn = intent.getBooleanExtra("UserTurn", false);
        playerTwoName = nonNull(intent.getStringExtra("player2"));
        oppImg = nonNull(intent.getStringExtra("imgUrl"));
        isBotPlaying = false;
        // Both devices give the older account the same colour.
        istimeStampgreater = intent.getLongExtra("timestamp", 0) > intent.getLongExtra("oppotimestamp", 0);
        super.onCreate(savedInstanceState);

        // The user's name goes in the playertwoname view, while showOpponent fills playeronename
        // with the opponent's.
        playerOneName = userName;
        ((TextView) findViewById(R.id.playertwoname)).setText(userName);
        if (istimeStampgreater) {
            ((ImageView) findViewById(R.id.gotipoint)).setImageResource(R.mipmap.goti);
            ((ImageView) findViewById(R.id.gotipoint2)).setImageResource(R.mipmap.goti2);
        }
        statusText = findViewById(R.id.blockedText);
        firestore = FirebaseFirestore.getInstance();
        Globals.senderfirebaseid = userId;
        if (oppId == null) {
            findOpponent();
        } else {
            connectOpponent();
        }
    }

    // Nobody moves until the opponent is there; then startTurns.
    @Override
    protected void firstTurn() {
        disableAllQuestionMarks();
    }

    /** A random game: waits for an opponent; when none comes, the bot plays. */
    protected void findOpponent() {
        statusText.setText("Searching opponent...");
        // The delayed check runs on the main thread after SEARCH_MILLIS; isMatchFound stops it
        // once someone is found, and finish sets isGameOver, so a user who has left gets no bot.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isMatchFound && !isGameOver) {
                    playWithBot();
                }
            }
        }, SEARCH_MILLIS);
    }

    protected void playWithBot() {
        Random random = new Random();
        // isBotPlaying lets botPlayerLogic and killUserBead use the parent's bot; myDoc stays
        // null, so writeMyState writes nothing in this game.
        isHybrid = true;
        isBotPlaying = true;
        // nextInt(9000) gives 0..8999, so names run Guest1000..Guest9999 and pictures
        // avatar1..avatar12, which showOpponent loads as drawables because they start with "av".
        playerTwoName = "Guest" + (1000 + random.nextInt(9000));
        oppImg = "avatar" + (1 + random.nextInt(12));
        showOpponent();
        startTurns(random.nextBoolean());
    }

    /** A game with the opponent oppId in session Globals.datachild. */
    protected void connectOpponent() {
        showOpponent();
        // Each side owns GameSessions/{session}/{uid}/{uid}; both devices build the same two paths
        // from the shared session id and the two user ids.
        DocumentReference session = firestore.collection("GameSessions").document(Globals.datachild);
        myDoc = session.collection(userId).document(userId);
        oppDoc = session.collection(oppId).document(oppId);
        setupChat();
        // The listener fires once with the current document and then on every write by the
        // opponent; events that carry an error are ignored.
        oppListener = oppDoc.addSnapshotListener(new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException e) {
                if (e == null) {
                    onOpponentChanged(snapshot);
                }
            }
        });
        if (getIntent().getBooleanExtra("isnotify", false)) {
            // accepted in DialogActivity: the challenger is waiting
            startTurns(userTurn);
        } else {
            // the challenger starts when the opponent's DialogActivity sets connect here
            statusText.setText("Waiting for " + playerTwoName + "...");
            myListener = myDoc.addSnapshotListener(new EventListener<DocumentSnapshot>() {
                @Override
                public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException e) {
                    // This side's own turn writes also reach this listener, so isGameStarted is
                    // what keeps a connect flag seen again from restarting turns.
                    if (e == null && snapshot.exists() && Boolean.TRUE.equals(snapshot.getBoolean("connect")) && !isGameStarted) {
                        startTurns(userTurn);
                    }
                }
            });
        }
    }

    protected void startTurns(boolean userStarts) {
        // Set before either branch; the connect listener and Private_Table.connectOpponent both
        // check it.
        isGameStarted = true;
        if (userStarts) {
            turnonQuestions();
        } else {
            disableAllQuestionMarks();
            // With a real opponent, startOpponentTurn also publishes this side's state here, with
            // killed false because oppBeadsAtTurnStart is still empty.
            startOpponentTurn();
        }
    }

    protected void showOpponent() {
        ((TextView) findViewById(R.id.playeronename)).setText(playerTwoName);
        ((TextView) findViewById(R.id.userkilledText)).setText(playerTwoName);
        ((TextView) findViewById(R.id.oppmenText)).setText(playerTwoName);
        ImageView picture = findViewById(R.id.profile2);
        // Names starting with "av" are bundled drawables looked up by name, for example avatar7 as
        // drawable/avatar7; any other non-empty value is a URL for Glide, and an empty one leaves
        // the picture unchanged.
        if (oppImg.startsWith("av")) {
            picture.setImageResource(getResources().getIdentifier("drawable/" + oppImg.toLowerCase(), null, getPackageName()));
        } else if (!oppImg.isEmpty()) {
            Glide.with(this).load(oppImg).apply(new RequestOptions().placeholder(R.mipmap.userpicdefault)).into(picture);
        }
    }

    @Override
    protected void botPlayerLogic() {
        // Against a real opponent the parent's bot must not move; that side's turns arrive through
        // onOpponentChanged instead.
        if (isBotPlaying) {
            super.botPlayerLogic();
        }
    }

    // A real opponent's mill: its document names the bead it takes.
    @Override
    protected void killUserBead() {
        // In a bot game the parent still picks which of the user's beads is taken.
        if (isBotPlaying) {
            super.killUserBead();
        }
    }

    @Override
    protected void turnonQuestions() {
        // This copy is compared with oppositionBeadslist when the turn ends, so writeMyState can
        // name the opposing bead the user took.
        oppBeadsAtTurnStart = new ArrayList<>(oppositionBeadslist);
        super.turnonQuestions();
    }

    // The user's turn is over: write it once the tap that ended it has finished.
    @Override
    protected void startOpponentTurn() {
        super.startOpponentTurn();
        if (myDoc != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the game can end between posting and running; endGame
                    // then writes the final state itself.
                    if (!isGameOver) {
                        writeMyState(true);
                    }
                }
            });
        }
    }

    /**
     * Writes the user's beads to myDoc. A bead new in userBeadslist takes the slot of a bead gone
     * from it (a move) or the next unused slot (a placement); a bead gone alone (taken) leaves "".
     * "killed" is the opposing bead the user took this turn, when turnEnd, else false.
     */
    protected void writeMyState(boolean turnEnd) {
        if (myDoc == null) {
            return;
        }
        // Slots keep a bead's identity across turns: a position absent from userBeadslist is gone,
        // and its slot is reused if a new position appears in the same turn.
        ArrayList<String> gone = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            if (!myGoats[i].isEmpty() && !userBeadslist.contains(myGoats[i])) {
                gone.add(myGoats[i]);
            }
        }
        for (String bead : userBeadslist) {
            if (!Arrays.asList(myGoats).contains(bead)) {
                if (!gone.isEmpty()) {
                    // A move: myGoats {a, b, ...} and userBeadslist [a, c] give gone [b], so c
                    // takes b's slot and myGoats becomes {a, c, ...}.
                    myGoats[Arrays.asList(myGoats).indexOf(gone.remove(0))] = bead;
                } else {
                    // A placement with nothing gone fills the slot of the userGoatCount-th placed
                    // bead; with three placed, the new bead goes to index 2, goat3.
                    myGoats[userGoatCount - 1] = bead;
                }
            }
        }
        // Beads left in gone were taken without a replacement: {a, b} with userBeadslist [a]
        // clears slot 1 to "", which the opponent reads as the bead it took.
        for (String bead : gone) {
            myGoats[Arrays.asList(myGoats).indexOf(bead)] = "";
        }
        // Object, so the field holds either false or a position; if several opposing beads are
        // absent, the last one in list order is written.
        Object killed = false;
        if (turnEnd) {
            for (String bead : oppBeadsAtTurnStart) {
                if (!oppositionBeadslist.contains(bead)) {
                    killed = bead;
                }
            }
        }
        // One update, so the opponent's listener sees the slots and killed together in a single
        // snapshot.
        myDoc.update("killed", killed, "goat1", myGoats[0], "goat2", myGoats[1], "goat3", myGoats[2],
                "goat4", myGoats[3], "goat5", myGoats[4], "goat6", myGoats[5], "goat7", myGoats[6],
                "goat8", myGoats[7], "goat9", myGoats[8]);
    }

    /** Carries out what changed in the opponent's document: placements, moves, the bead it took, its end. */
    protected void onOpponentChanged(DocumentSnapshot snapshot) {
        // A document that does not exist yet has nothing to replay.
        if (isGameOver || !snapshot.exists()) {
            return;
        }
        // back means the opponent left, so the user wins with oppLeft true.
        if (Boolean.TRUE.equals(snapshot.getBoolean("back"))) {
            endGame(true, true);
            return;
        }
        boolean moved = false;
        // Each slot is compared with the last value seen: "" to a position is a placement, one
        // position to another is a move, and a position to "" needs no action.
        for (int i = 0; i < 9; i++) {
            String now = nonNull(snapshot.getString("goat" + (i + 1)));
            String was = oppGoats[i];
            if (!now.equals(was)) {
                oppGoats[i] = now;
                if (was.isEmpty()) {
                    placeBotBead(now);
                } else if (!now.isEmpty()) {
                    moveGoatFromOldToNewPosition(was, now);
                    moved = true;
                }
                // now empty: the bead the user took
            }
        }
        // killed stays in the opponent's document until its next write, so the userBeadslist check
        // keeps a repeated value from taking a second bead.
        Object killed = snapshot.get("killed");
        if (killed instanceof String && userBeadslist.contains(killed)) {
            final String bead = (String) killed;
            Runnable kill = new Runnable() {
                @Override
                public void run() {
                    if (!isGameOver && userBeadslist.contains(bead)) {
                        killThisBead(bead);
                        // Publishes the lost bead as an empty slot; turnEnd false writes killed as
                        // false, so it does not read as a capture by the user.
                        writeMyState(false);
                    }
                }
            };
            if (moved) {
                // after the move has landed (it lands after duration)
                new Handler(Looper.getMainLooper()).postDelayed(kill, duration);
            } else {
                kill.run();
            }
        }
        // block means the opponent's device ended the game as its own loss, so the user wins with
        // oppLeft false.
        if (Boolean.TRUE.equals(snapshot.getBoolean("block"))) {
            endGame(true, false);
        }
    }

    // The board's end (7 beads taken, or a side locked), on a Timer thread.
    @Override
    protected void winningDialog() {
        // endGame starts an activity and touches views, so it is moved from the Timer thread to
        // the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                endGame(isWinner, false);
            }
        });
    }

    /** The game is over: the bet moves, the opponent learns the end, WinningActivity shows it. */
    protected void endGame(boolean won, boolean oppLeft) {
        // Every ending path meets here; the guard keeps a second end, for example a block arriving
        // after the user's own win, from settling the bet twice.
        if (isGameOver) {
            return;
        }
        isGameOver = true;
        isWinner = won;
        isOppLeft = oppLeft;
        // Stops the parent's bot timer so no bot move lands after the end.
        if (botTimer != null) {
            botTimer.cancel();
        }
        if (myDoc != null) {
            // The winner sends its last state so the other device can play out the final move; the
            // loser writes block, which ends the winner's game through onOpponentChanged if it has
            // not ended already.
            if (won) {
                writeMyState(true);
            } else {
                myDoc.update("block", true);
            }
        }
        settleBet(won);
        isWinnigActivity = true;
        Intent in = new Intent(this, WinningActivity.class);
        // Names and pictures are ordered by the outcome, so WinningActivity always gets the winner
        // first.
        in.putExtra("winnerName", won ? userName : playerTwoName);
        in.putExtra("loserName", won ? playerTwoName : userName);
        in.putExtra("winnerImg", won ? userImg : oppImg);
        in.putExtra("loserImg", won ? oppImg : userImg);
        in.putExtra("betgold", betgold);
        in.putExtra("isOppLeft", oppLeft);
        startActivity(in);
    }

    // Leaving before the end (the back key's dialog) loses the bet, and the opponent then wins;
    // leaving a random game that still searches costs nothing, and no bot comes after.
    @Override
    public void finish() {
        // When the game has already ended, isGameOver skips both the bet and the back flag, so
        // leaving afterwards costs nothing more.
        if (!isGameOver) {
            isGameOver = true;
            // oppId is null only in a random game, so a challenge or table game costs the bet even
            // before its turns begin; a random game costs it once startTurns has run, bot games
            // included.
            if (oppId != null || isGameStarted) {
                settleBet(false);
            }
            if (myDoc != null) {
                // The opponent's onOpponentChanged reads back and ends its game as a win with
                // oppLeft.
                myDoc.update("back", true);
            }
        }
        super.finish();
    }

    /**
     * The winner gains the bet, the loser loses it, in prefs userdata and Users/{id}, with the
     * profile's counts. A win earns WIN_POINTS level points; reaching Total_Level_Points raises the
     * Level (the rest carries over, the next level needs LEVEL_POINTS_STEP more), and every
     * LEVELS_PER_SIGNATURE levels the next Signature; levelupString tells Home which to celebrate.
     */
    protected void settleBet(boolean won) {
        long coins = prefs.getLong("coins", 0) + (won ? betgold : -betgold);
        long totalEarning = prefs.getLong("Total_Earning", 0) + (won ? betgold : 0);
        long gamesWon = prefs.getLong("Games_Won", 0) + (won ? 1 : 0);
        long totalGames = prefs.getLong("Total_Games", 0) + 1;
        // Whole percent, rounded down: 2 wins in 3 games gives "66%"; totalGames is at least 1
        // here.
        String winRate = gamesWon * 100 / totalGames + "%";
        long winStreak = won ? prefs.getLong("Win_Streak", 0) + 1 : 0;
        long earnedPoints = prefs.getLong("Earned_Level_Points", 0) + (won ? WIN_POINTS : 0);
        // With nothing stored, the next level needs 64 points and the player is at level 0 with
        // the first signature.
        long totalPoints = prefs.getLong("Total_Level_Points", LEVEL_POINTS_STEP);
        long level = prefs.getLong("Level", 0);
        String signature = prefs.getString("Signature", SIGNATURES[0]);
        SharedPreferences.Editor editor = prefs.edit();
        // Example: 60 of 64 earned, a win makes 68, so 4 carry over, the next level needs 128, and
        // level 0 becomes 1; 1 / 5 is still index 0, so levelupString is "level".
        if (earnedPoints >= totalPoints) {
            earnedPoints -= totalPoints;
            totalPoints += LEVEL_POINTS_STEP;
            level++;
            String newSignature = SIGNATURES[(int) Math.min(level / LEVELS_PER_SIGNATURE, SIGNATURES.length - 1)];
            // Level 4 to 5 moves the index from 0 to 1, so the signature becomes "Novice" and
            // levelupString says "signature"; with no level gained, levelupString keeps its
            // earlier value.
            if (newSignature.equals(signature)) {
                editor.putString("levelupString", "level");
            } else {
                signature = newSignature;
                editor.putString("levelupString", "signature");
            }
        }
        editor.putLong("coins", coins);
        editor.putLong("Total_Earning", totalEarning);
        editor.putLong("Games_Won", gamesWon);
        editor.putLong("Total_Games", totalGames);
        editor.putString("Win_Rate", winRate);
        editor.putLong("Win_Streak", winStreak);
        editor.putLong("Earned_Level_Points", earnedPoints);
        editor.putLong("Total_Level_Points", totalPoints);
        editor.putLong("Level", level);
        editor.putString("Signature", signature);
        // The same values go to Users/{id}, where the coin key is Coins rather than coins.
        editor.apply();
        firestore.collection("Users").document(userId).update("Coins", coins, "Total_Earning", totalEarning,
                "Games_Won", gamesWon, "Total_Games", totalGames, "Win_Rate", winRate, "Win_Streak", winStreak,
                "Earned_Level_Points", earnedPoints, "Total_Level_Points", totalPoints, "Level", level,
                "Signature", signature);
    }

    /** Chat with a real opponent (unless Game_Chat is off in the settings): the Chat label opens it. */
    protected void setupChat() {
        // Game_Chat defaults to on; when off, the chat fields stay null and no messages are
        // fetched.
        if (!prefs.getBoolean("Game_Chat", true)) {
            return;
        }
        final View chatLayout = findViewById(R.id.chatlayout);
        final EditText chatText = findViewById(R.id.chattext);
        View chatButton = findViewById(R.id.chatbtn);
        chatList = findViewById(R.id.chatlist);
        chatList.setLayoutManager(new LinearLayoutManager(this));
        chatAdapter = new ChatRecyclerAdapter(new ArrayList<ChatModel>(), this, oppImg);
        chatList.setAdapter(chatAdapter);
        // The Chat label is made visible only here, so without chat it stays hidden; it toggles
        // the panel between visible and gone.
        chatButton.setVisibility(View.VISIBLE);
        chatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatLayout.setVisibility(chatLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        findViewById(R.id.sendbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is trimmed, so a blank or whitespace-only message sends nothing; the box is
                // cleared before the send, and the time is the send moment in milliseconds as a
                // string.
                String message = chatText.getText().toString().trim();
                if (message.isEmpty()) {
                    return;
                }
                chatText.setText("");
                ChatModel chat = new ChatModel(userId, oppId, message, String.valueOf(System.currentTimeMillis()),
                        userName, playerTwoName, false);
                chatInteractor.sendMessageToFirebaseUser(PlayOnlineActivity.this, chat, userId);
            }
        });
        // Created after the click listeners are set; no click can run before this method returns,
        // so the send handler always finds it.
        chatInteractor = new ChatInteractor(this, this);
        chatInteractor.getMessageFromFirebaseUser(userId, oppId);
    }

    // Every message of the session, the user's own included, arrives here once it is stored.
    @Override
    public void onGetMessagesSuccess(ChatModel chat) {
        // Each message is appended, the list scrolls to it and the panel opens, so an incoming
        // message shows even when the user had closed chat.
        chatAdapter.add(chat);
        chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
        findViewById(R.id.chatlayout).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (oppListener != null) {
            oppListener.remove();
        }
        if (myListener != null) {
            myListener.remove();
        }
        // The shared Globals.datalistener is removed only when this screen set up chat.
        if (chatInteractor != null && Globals.datalistener != null) {
            Globals.datalistener.remove();
        }
    }

    protected static String nonNull(String value) {
        // Applied to extras and snapshot fields so equals, isEmpty and startsWith never meet null.
        return value == null ? "" : value;
    }
}
