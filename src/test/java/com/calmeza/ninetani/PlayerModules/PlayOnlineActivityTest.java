/*
 * Drives the online game screen PlayOnlineActivity through the screens that start it and through
 * the Firestore session documents that carry each side's board. setUp puts the local user's
 * profile in the userdata preferences and mirrors the coins in the Users collection.
 * acceptChallenge builds a challenge session by writing the opponent's document and accepting in
 * DialogActivity. Tests then play the opponent by updating that document and read the user's own
 * document to see what the screen wrote. The random game is played against the bot by userTaps,
 * which reads the board from the bead views, and bet outcomes are checked in both the preferences
 * and the Users document.
 */
package com.calmeza.ninetani.PlayerModules;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeza.ninetani.ChatUtils.ChatInteractor;
import com.calmeza.ninetani.Chats.ChatModel;
import com.calmeza.ninetani.Extras.BettingActivity;
import com.calmeza.ninetani.Extras.DialogActivity;
import com.calmeza.ninetani.Extras.WinningActivity;
import com.calmeza.ninetani.Globals;
import com.calmeza.ninetani.Home.Home;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.TestSupport;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Online games for a bet: a random game against the bot, a challenge game, chat, leaving. */
@RunWith(RobolectricTestRunner.class)
public class PlayOnlineActivityTest {

    private Application app;
    /**
     * The userdata preferences hold the user's coins and game stats; tests seed them and read them
     * back.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        TestSupport.reset();
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // 5000 coins is the base: the stakes below move it to 5500 or 4500, to 7000, or to 3000.
        // Sound and vibration are off.
        prefs.edit().putString("id", "bob").putString("name", "Bob").putString("imageUrl", "avatar2")
                .putLong("coins", 5000).putLong("Total_Level_Points", 64).putString("Signature", "Newbie")
                .putString("Win_Rate", "0%").putBoolean("Sound", false).putBoolean("Vibrate", false).commit();
        Map<String, Object> bob = new HashMap<>();
        bob.put("Id", "bob");
        bob.put("Name", "Bob");
        bob.put("Coins", 5000);
        // The Users document starts with the same 5000 coins, so a win or loss can be checked in
        // both places.
        FirebaseFirestore.getInstance().collection("Users").document("bob").set(bob);
    }

    // Bob accepts Alice's challenge for 2000 in DialogActivity (Alice's session document as
    // BettingActivity wrote it); Bob starts.
    private PlayOnlineActivity acceptChallenge() {
        Map<String, Object> alice = new HashMap<>();
        alice.put("Id", "alice");
        alice.put("Name", "Alice");
        alice.put("ImageUrl", "avatar3");
        FirebaseFirestore.getInstance().collection("Users").document("alice").set(alice);
        Map<String, Object> data = new HashMap<>();
        // A fresh session: every flag is false and the nine bead slots goat1 to goat9 are empty
        // strings; a slot later holds a point name such as p22.
        for (String flag : new String[]{"connect", "back", "killed", "block", "cannotMove", "isChallenge"}) {
            data.put(flag, false);
        }
        for (int k = 1; k <= 9; k++) {
            data.put("goat" + k, "");
        }
        aliceDoc().set(data);
        // sessionID names the GameSessions document, betgold is the stake, and UserTurn true gives
        // the user the first move.
        Intent push = new Intent(app, DialogActivity.class)
                .putExtra("oppositionId", "alice").putExtra("name", "Alice").putExtra("imgUrl", "avatar3")
                .putExtra("sessionID", "alice_bob_1").putExtra("randomCode", "").putExtra("betgold", 2000L)
                .putExtra("UserTurn", true).putExtra("isInvite", false);
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, push).setup().get();
        dialog.findViewById(R.id.acceptdialog).performClick();
        TestSupport.idle();
        // Accepting starts PlayOnlineActivity. The queued intent is taken and used to build the
        // real game screen.
        return Robolectric.buildActivity(PlayOnlineActivity.class, TestSupport.nextStarted(PlayOnlineActivity.class)).setup().get();
    }

    private static DocumentReference aliceDoc() {
        // Each player's document sits at GameSessions/<session>/<uid>/<uid>; this one is the
        // opponent's.
        return FirebaseFirestore.getInstance().collection("GameSessions").document("alice_bob_1").collection("alice").document("alice");
    }

    private static DocumentSnapshot read(DocumentReference doc) {
        Task<DocumentSnapshot> task = doc.get();
        TestSupport.idle();
        // get returns a task, and idling the main looper lets it complete first, since getResult
        // fails on an unfinished task.
        return task.getResult();
    }

    private static DocumentReference bobDoc() {
        return FirebaseFirestore.getInstance().collection("GameSessions").document("alice_bob_1").collection("bob").document("bob");
    }

    private static void waitFor(final Callable<Boolean> condition) throws Exception {
        // Every wait in this class passes the same bound of 10 to waitUntil.
        TestSupport.waitUntil(10, condition);
    }

    // the board's 32 links
    private static final int[][] LINKS = {{1, 2}, {2, 3}, {3, 13}, {13, 24}, {24, 23}, {23, 22}, {22, 10}, {10, 1},
            {4, 5}, {5, 6}, {6, 14}, {14, 21}, {21, 20}, {20, 19}, {19, 11}, {11, 4}, {7, 8}, {8, 9}, {9, 15},
            {15, 18}, {18, 17}, {17, 16}, {16, 12}, {12, 7}, {2, 5}, {5, 8}, {10, 11}, {11, 12}, {13, 14},
            {14, 15}, {23, 20}, {20, 17}};

    private static View view(Activity activity, String kind, int point) {
        // Kind plus number, such as question5, looked up as a resource id.
        return activity.findViewById(activity.getResources().getIdentifier(kind + point, "id", activity.getPackageName()));
    }

    // the bead's picture on a point, 0 when none
    private static int bead(Activity activity, int point) {
        ImageView view = (ImageView) view(activity, "goti", point);
        // An invisible bead view counts as an empty point.
        return view.getVisibility() == View.VISIBLE ? shadowOf(view.getDrawable()).getCreatedFromResId() : 0;
    }

    // free points next to the user's (blue, goti2) beads when the user also holds extra
    private static int liberties(int[] board, int extra) {
        // Indexed by point number 1 to 24. No link contains 0, so index 0 is never set.
        boolean[] free = new boolean[25];
        for (int[] link : LINKS) {
            for (int side = 0; side < 2; side++) {
                int from = link[side], to = link[1 - side];
                // Each link is checked in both directions, and a point counts once even when
                // several of the user's beads border it. Example: with a single user bead on p1,
                // the links 1-2 and 10-1 give p2 and p10, so the count is 2.
                if ((board[from] == R.mipmap.goti2 || from == extra) && board[to] == 0 && to != extra) {
                    free[to] = true;
                }
            }
        }
        int count = 0;
        for (boolean f : free) {
            count += f ? 1 : 0;
        }
        return count;
    }

    /**
     * Counts the user's taps on a question mark. Below 9 a turn is a placement; from 9 on it is a
     * move.
     */
    private int placed = 0;

    // One turn of the user, played to end the game soon: a placement or a move (a "?", then the
    // own bead next to it) that leaves the user's beads the fewest free neighbours, as a locked
    // side loses; with no "?" shown, the red beads away from the user's first (taken after a mill).
    private void userTaps(Activity game) {
        int[] board = new int[25];
        int target = 0, from = 0, best = Integer.MAX_VALUE;
        for (int p = 1; p <= 24; p++) {
            // A snapshot of every point's bead picture, 0 when empty, taken before any tap of this
            // turn.
            board[p] = bead(game, p);
        }
        for (int p = 1; p <= 24; p++) {
            if (view(game, "question", p).getVisibility() == View.VISIBLE) {
                for (int[] link : LINKS) {
                    for (int side = 0; side < 2; side++) {
                        // In placement bead is 0, so every link gives p the same score and the
                        // loops only repeat one evaluation. In moving, bead is the link's other
                        // end and must be a user bead next to p.
                        int bead = placed < 9 ? 0 : link[side];
                        if ((bead == 0 || link[1 - side] == p && board[bead] == R.mipmap.goti2)
                                && liberties(withoutBead(board, bead), p) < best) {
                            // The score is the user's free neighbours after the bead leaves its
                            // point and p is added. The lowest score wins, and ties keep the first
                            // candidate found.
                            best = liberties(withoutBead(board, bead), p);
                            target = p;
                            from = bead;
                        }
                    }
                }
            }
        }
        // target stays 0 when no question mark was shown.
        if (target > 0) {
            view(game, "question", target).performClick();
            placed++;
            if (from > 0) {
                view(game, "goti", from).performClick();
            }
            for (int q = 1; q <= 24; q++) {
                if (board[q] == R.mipmap.goti2) {
                    // board is the snapshot taken before this turn's taps, so these are the points
                    // the user held when the turn began.
                    view(game, "goti", q).performClick();
                }
            }
            return;
        }
        for (int pass = 0; pass < 2; pass++) {
            for (int q = 1; q <= 24; q++) {
                // With no marks shown, this taps the bot's beads. Pass 0 takes those whose removal
                // leaves the user's free-neighbour count unchanged, and pass 1 the rest, so beads
                // away from the user's come first.
                if (board[q] == R.mipmap.goti && (liberties(board, 0) == liberties(withoutBead(board, q), 0)) == (pass == 0)) {
                    view(game, "goti", q).performClick();
                }
            }
        }
    }

    private static int[] withoutBead(int[] board, int point) {
        int[] copy = board.clone();
        copy[point] = 0;
        return copy;
    }

    @Test
    public void randomGameWithTheBotPlaysToTheEndAndMovesTheBet() throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        ViewGroup tiles = home.findViewById(R.id.twowayview);
        // The first tile's online button starts BettingActivity with its default stake.
        tiles.getChildAt(0).findViewById(R.id.playonlinelayout).performClick();
        BettingActivity betting = Robolectric.buildActivity(BettingActivity.class, TestSupport.nextStarted(BettingActivity.class)).setup().get();
        assertEquals("500 Gold", ((TextView) betting.findViewById(R.id.betText)).getText().toString());
        betting.findViewById(R.id.playbtn).performClick();
        final Intent gameIntent = TestSupport.nextStarted(PlayOnlineActivity.class);
        // The game is started with betgold 500, the stake shown.
        assertEquals(500L, gameIntent.getLongExtra("betgold", 0));
        final PlayOnlineActivity game = Robolectric.buildActivity(PlayOnlineActivity.class, gameIntent).setup().get();

        final Intent[] result = new Intent[1];
        TestSupport.waitUntil(240, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll either finds the started WinningActivity or plays one more user turn,
                // so the game advances at the poll rate; 240 bounds the whole game.
                result[0] = TestSupport.nextStarted(WinningActivity.class);
                if (result[0] == null) {
                    userTaps(game);
                }
                return result[0] != null;
            }
        });
        String bot = ((TextView) game.findViewById(R.id.playeronename)).getText().toString();
        // No other player takes part here, so the opponent is the bot, whose name starts with
        // Guest.
        assertTrue(bot.startsWith("Guest"));
        boolean won = result[0].getStringExtra("winnerName").equals("Bob");
        assertEquals(won ? bot : "Bob", result[0].getStringExtra("loserName"));
        // 5000 plus or minus the 500 stake.
        long coins = won ? 5500 : 4500;
        TestSupport.idle();
        assertEquals(coins, prefs.getLong("coins", 0));
        assertEquals(coins, (long) read(FirebaseFirestore.getInstance().collection("Users").document("bob")).getLong("Coins"));

        WinningActivity winning = Robolectric.buildActivity(WinningActivity.class, result[0]).setup().get();
        // The result screen shows 1000, twice the 500 stake.
        assertEquals("1000", ((TextView) winning.findViewById(R.id.coinsText)).getText().toString());
    }

    @Test
    public void challengeGameCarriesOutTheOpponentsDocumentAndWritesTheUsers() throws Exception {
        final PlayOnlineActivity game = acceptChallenge();
        // mine[k] and hers[k] are each side's k-th placement. p4 and p6 are the user's and p5
        // stays free, so the later move p2 to p5 closes p4 p5 p6.
        final int[] mine = {1, 2, 4, 6, 7, 9, 10, 12, 14};
        final int[] hers = {22, 23, 24, 19, 21, 16, 18, 3, 15};
        for (int i = 0; i < 9; i++) {
            final int k = i;
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return view(game, "question", mine[k]).getVisibility() == View.VISIBLE;
                }
            });
            view(game, "question", mine[k]).performClick();
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // The user's k-th placement lands in the user's own document under goat(k+1),
                    // which shows the screen has sent it.
                    return ("p" + mine[k]).equals(read(bobDoc()).getString("goat" + (k + 1)));
                }
            });
            // her third bead closes p22p23p24: she takes Bob's bead on p1
            aliceDoc().update("goat" + (k + 1), "p" + hers[k], "killed", k == 2 ? "p1" : (Object) false);
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // The opponent's bead shows in the goti picture once the screen has read her
                    // document.
                    return bead(game, hers[k]) == R.mipmap.goti;
                }
            });
            if (k == 2) {
                assertEquals(0, bead(game, 1));
                // The user's lost bead p1 is also cleared from its slot goat1 in the user's
                // document.
                assertEquals("", read(bobDoc()).getString("goat1"));
            }
        }
        // Bob moves p2 -> p5, closing p4p5p6, and takes her p3; she moves p24 -> p13
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view(game, "question", 5).getVisibility() == View.VISIBLE;
            }
        });
        view(game, "question", 5).performClick();
        // A move is a tap on the target's question mark, then on the bead that moves there.
        view(game, "goti", 2).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The removal tap is repeated on every poll until the opponent's p3 is gone.
                view(game, "goti", 3).performClick();
                return bead(game, 3) == 0;
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                DocumentSnapshot bob = read(bobDoc());
                // The moved bead keeps its slot: p2 was the second placement, so goat2 now reads
                // p5, and killed names the removed p3.
                return "p5".equals(bob.getString("goat2")) && "p3".equals(bob.get("killed"));
            }
        });
        // Her move: her eighth slot, once p3, is cleared, and her third slot changes from p24 to
        // p13; killed is false, as she closed no mill.
        aliceDoc().update("goat8", "", "goat3", "p13", "killed", false);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return bead(game, 13) == R.mipmap.goti && bead(game, 24) == 0;
            }
        });
        // and Bob's turn again
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // p11 was never placed, so its mark shows the user's turn has come back.
                return view(game, "question", 11).getVisibility() == View.VISIBLE;
            }
        });
    }

    @Test
    public void chatShowsOwnMessagesRightAndTheOpponentsLeft() throws Exception {
        PlayOnlineActivity game = acceptChallenge();
        game.findViewById(R.id.chatbtn).performClick();
        // The chat button reveals the chat panel.
        assertEquals(View.VISIBLE, game.findViewById(R.id.chatlayout).getVisibility());
        ((EditText) game.findViewById(R.id.chattext)).setText("hi Alice");
        game.findViewById(R.id.sendbtn).performClick();
        // Alice's side of the chat, through the same ChatInteractor
        new ChatInteractor(null, null).sendMessageToFirebaseUser(app,
                new ChatModel("alice", "bob", "hi Bob", "9999999999999", "Alice", "Bob", false), "alice");
        final RecyclerView list = game.findViewById(R.id.chatlist);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Two rows are expected: the user's message and the opponent's.
                return list.getChildCount() == 2;
            }
        });
        Task<QuerySnapshot> stored = FirebaseFirestore.getInstance().collection("GameSessions").document("alice_bob_1")
                .collection("Chats").document("Chats").collection("Chats").get();
        TestSupport.idle();
        assertEquals(2, stored.getResult().size());
        assertEquals("bob", stored.getResult().getDocuments().get(0).getString("senderUid"));
        assertEquals("hi Alice", ((TextView) list.getChildAt(0).findViewById(R.id.txt_msg)).getText().toString());
        // The user's own row has no small profile picture, while the opponent's row has one.
        assertNull(list.getChildAt(0).findViewById(R.id.profilelittle));
        assertEquals("hi Bob", ((TextView) list.getChildAt(1).findViewById(R.id.txt_msg)).getText().toString());
        assertNotNull(list.getChildAt(1).findViewById(R.id.profilelittle));
    }

    @Test
    public void opponentLeavingGivesTheWinWithTheRibbonAndMovesTheProfile() {
        // Stats before the game; each assertion below checks one of them after the win.
        prefs.edit().putLong("Earned_Level_Points", 60).putLong("Level", 4).putLong("Games_Won", 3)
                .putLong("Total_Games", 5).putLong("Win_Streak", 2).putLong("Total_Earning", 9000).commit();
        acceptChallenge();
        // The opponent's back flag is her leaving, which the user's screen scores as a win.
        aliceDoc().update("back", true);
        TestSupport.idle();

        Intent result = TestSupport.nextStarted(WinningActivity.class);
        assertEquals("Bob", result.getStringExtra("winnerName"));
        assertEquals("Alice", result.getStringExtra("loserName"));
        assertEquals(2000L, result.getLongExtra("betgold", 0));
        WinningActivity winning = Robolectric.buildActivity(WinningActivity.class, result).setup().get();
        ImageView ribbon = winning.findViewById(R.id.ribbenImage);
        assertEquals(R.mipmap.opponentribbon, shadowOf(ribbon.getDrawable()).getCreatedFromResId());
        // 4000 is twice the 2000 stake.
        assertEquals("4000", ((TextView) winning.findViewById(R.id.coinsText)).getText().toString());

        // 60 + 8 points reach the 64 of level 4: level 5, the second badge
        assertEquals(7000, prefs.getLong("coins", 0));
        // Coins are 5000 + 2000 = 7000, and earnings are 9000 + 2000 = 11000.
        assertEquals(11000, prefs.getLong("Total_Earning", 0));
        assertEquals(4, prefs.getLong("Games_Won", 0));
        assertEquals(6, prefs.getLong("Total_Games", 0));
        // 4 wins in 6 games is 66.67 percent, shown as 66%.
        assertEquals("66%", prefs.getString("Win_Rate", ""));
        assertEquals(3, prefs.getLong("Win_Streak", 0));
        // 68 points less the 64 of the level reached leave 4 carried over, and the total for the
        // next level is 128.
        assertEquals(4, prefs.getLong("Earned_Level_Points", 0));
        assertEquals(128, prefs.getLong("Total_Level_Points", 0));
        assertEquals(5, prefs.getLong("Level", 0));
        assertEquals("Novice", prefs.getString("Signature", ""));
        assertEquals("signature", prefs.getString("levelupString", ""));
        DocumentSnapshot user = read(FirebaseFirestore.getInstance().collection("Users").document("bob"));
        assertEquals(7000L, (long) user.getLong("Coins"));
        assertEquals("Novice", user.getString("Signature"));
    }

    @Test
    public void leavingLosesTheBetAndTellsTheOpponent() {
        prefs.edit().putLong("Win_Streak", 2).commit();
        PlayOnlineActivity game = acceptChallenge();
        // The back press only opens the confirm dialog; its done button does the leaving.
        game.onBackPressed();
        TestSupport.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.donelayout).performClick();
        TestSupport.idle();

        assertTrue(game.isFinishing());
        // The leaver's own document gets back true, the same flag the previous test set from the
        // opponent's side.
        assertEquals(Boolean.TRUE, read(bobDoc()).getBoolean("back"));
        // The 2000 stake is lost, 5000 - 2000. The streak resets, and the game counts as one
        // played with no wins.
        assertEquals(3000, prefs.getLong("coins", 0));
        assertEquals(0, prefs.getLong("Win_Streak", 0));
        assertEquals(1, prefs.getLong("Total_Games", 0));
        assertEquals("0%", prefs.getString("Win_Rate", ""));
        // The side that leaves gets no result screen.
        assertNull(TestSupport.nextStarted(WinningActivity.class));
    }

    @Test
    public void leavingARandomGameWhileItSearchesCostsNothing() {
        // A BettingActivity with no extras plays a random game at the default stake.
        Robolectric.buildActivity(BettingActivity.class).setup().get().findViewById(R.id.playbtn).performClick();
        PlayOnlineActivity game = Robolectric.buildActivity(PlayOnlineActivity.class, TestSupport.nextStarted(PlayOnlineActivity.class)).setup().get();
        game.onBackPressed();
        TestSupport.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.donelayout).performClick();
        // Idling for twice SEARCH_MILLIS passes the point at which a bot would have joined, so the
        // checks below would catch one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PlayOnlineActivity.SEARCH_MILLIS * 2));

        assertTrue(game.isFinishing());
        assertEquals(5000, prefs.getLong("coins", 0));
        assertEquals(0, prefs.getLong("Total_Games", 0));
        DocumentSnapshot user = read(FirebaseFirestore.getInstance().collection("Users").document("bob"));
        assertEquals(5000L, (long) user.getLong("Coins"));
        // Total_Games was never written to the Users document.
        assertNull(user.getLong("Total_Games"));
        // no bot came
        assertEquals("", ((TextView) game.findViewById(R.id.playeronename)).getText().toString());
    }

    @Test
    public void challengerStartsWhenTheOpponentConnects() throws Exception {
        Map<String, Object> alice = new HashMap<>();
        alice.put("Id", "alice");
        alice.put("Name", "Alice");
        alice.put("ImageUrl", "avatar3");
        alice.put("DeviceType", "Android");
        alice.put("Timestamp", 1L);
        FirebaseFirestore.getInstance().collection("Users").document("alice").set(alice);
        Intent challenge = new Intent(app, BettingActivity.class)
                .putExtra("isChallenge", true).putExtra("id", "alice").putExtra("coins", 5000L);
        // isChallenge with the opponent's id makes the play button start a challenge session with
        // her instead of a random search.
        BettingActivity betting = Robolectric.buildActivity(BettingActivity.class, challenge).setup().get();
        betting.findViewById(R.id.playbtn).performClick();
        TestSupport.idle();
        final Intent intent = TestSupport.nextStarted(PlayOnlineActivity.class);
        final PlayOnlineActivity game = Robolectric.buildActivity(PlayOnlineActivity.class, intent).setup().get();
        final TextView status = game.findViewById(R.id.blockedText);
        TestSupport.idle();
        assertEquals("Waiting for Alice...", status.getText().toString());

        // Alice's DialogActivity accepts
        FirebaseFirestore.getInstance().collection("GameSessions").document(Globals.datachild)
                .collection("bob").document("bob").update("connect", true);
        // The session id is the one the test reads from Globals.datachild. connect true in the
        // user's document is how the other side's accept arrives.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Who moves first follows the UserTurn extra of the started intent, so the
                // expected status is chosen from it.
                return status.getText().toString().equals(intent.getBooleanExtra("UserTurn", false) ? "Your Turn." : "Alice Turn.");
            }
        });
    }
}
