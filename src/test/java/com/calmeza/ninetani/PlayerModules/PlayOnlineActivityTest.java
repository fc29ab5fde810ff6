package com.calmeza.ninetani.PlayerModules;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmeza.ninetani.Extras.BettingActivity;
import com.calmeza.ninetani.Extras.WinningActivity;
import com.calmeza.ninetani.Home.Home;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.TestSupport;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lucasr.twowayview.TwoWayView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Online games for a bet: a random game against the bot, a challenge game, chat, leaving. */
@RunWith(RobolectricTestRunner.class)
public class PlayOnlineActivityTest {

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        TestSupport.reset();
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        prefs.edit().putString("id", "bob").putString("name", "Bob").putString("imageUrl", "avatar2")
                .putLong("coins", 5000).putLong("Total_Level_Points", 64).putString("Signature", "Newbie")
                .putString("Win_Rate", "0%").putBoolean("Sound", false).putBoolean("Vibrate", false).commit();
        Map<String, Object> bob = new HashMap<>();
        bob.put("Id", "bob");
        bob.put("Name", "Bob");
        bob.put("Coins", 5000);
        FirebaseFirestore.getInstance().collection("Users").document("bob").set(bob);
    }

    private Intent nextStarted(Class<? extends Activity> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (intent != null && !intent.getComponent().getClassName().equals(type.getName())) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        return intent;
    }

    // the board's 32 links
    private static final int[][] LINKS = {{1, 2}, {2, 3}, {3, 13}, {13, 24}, {24, 23}, {23, 22}, {22, 10}, {10, 1},
            {4, 5}, {5, 6}, {6, 14}, {14, 21}, {21, 20}, {20, 19}, {19, 11}, {11, 4}, {7, 8}, {8, 9}, {9, 15},
            {15, 18}, {18, 17}, {17, 16}, {16, 12}, {12, 7}, {2, 5}, {5, 8}, {10, 11}, {11, 12}, {13, 14},
            {14, 15}, {23, 20}, {20, 17}};

    private static View view(Activity activity, String kind, int point) {
        return activity.findViewById(activity.getResources().getIdentifier(kind + point, "id", activity.getPackageName()));
    }

    // the bead's picture on a point, 0 when none
    private static int bead(Activity activity, int point) {
        ImageView view = (ImageView) view(activity, "goti", point);
        return view.getVisibility() == View.VISIBLE ? shadowOf(view.getDrawable()).getCreatedFromResId() : 0;
    }

    // free points next to the user's (blue, goti2) beads when the user also holds extra
    private static int liberties(int[] board, int extra) {
        boolean[] free = new boolean[25];
        for (int[] link : LINKS) {
            for (int side = 0; side < 2; side++) {
                int from = link[side], to = link[1 - side];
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

    private int placed = 0;

    // One turn of the user, played to end the game soon: placements that leave the user's beads
    // the fewest free neighbours (a locked side loses); then a "?" and each own bead (a move to
    // it); with no "?" shown, the red beads away from the user's first (taken after a mill).
    private void userTaps(Activity game) {
        int[] board = new int[25];
        int target = 0, best = Integer.MAX_VALUE;
        for (int p = 1; p <= 24; p++) {
            board[p] = bead(game, p);
        }
        for (int p = 1; p <= 24; p++) {
            if (view(game, "question", p).getVisibility() == View.VISIBLE) {
                int score = placed < 9 ? liberties(board, p) : 0;
                if (score < best) {
                    best = score;
                    target = p;
                }
            }
        }
        if (target > 0) {
            view(game, "question", target).performClick();
            placed++;
            for (int q = 1; q <= 24; q++) {
                if (board[q] == R.mipmap.goti2) {
                    view(game, "goti", q).performClick();
                }
            }
            return;
        }
        for (int pass = 0; pass < 2; pass++) {
            for (int q = 1; q <= 24; q++) {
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
        TwoWayView tiles = home.findViewById(R.id.twowayview);
        tiles.getAdapter().getView(0, null, tiles).findViewById(R.id.playonlinelayout).performClick();
        BettingActivity betting = Robolectric.buildActivity(BettingActivity.class, nextStarted(BettingActivity.class)).setup().get();
        assertEquals("500 Gold", ((TextView) betting.findViewById(R.id.betText)).getText().toString());
        betting.findViewById(R.id.playbtn).performClick();
        final Intent gameIntent = nextStarted(PlayOnlineActivity.class);
        assertEquals(500L, gameIntent.getLongExtra("betgold", 0));
        final PlayOnlineActivity game = Robolectric.buildActivity(PlayOnlineActivity.class, gameIntent).setup().get();

        final Intent[] result = new Intent[1];
        long start = System.currentTimeMillis();
        TestSupport.waitUntil(240, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                result[0] = nextStarted(WinningActivity.class);
                if (result[0] == null) {
                    userTaps(game);
                }
                return result[0] != null;
            }
        });
        System.out.println("bot game took " + (System.currentTimeMillis() - start) + " ms, winner " + result[0].getStringExtra("winnerName") + ", " + ((TextView) game.findViewById(R.id.blockedText)).getText());
        String bot = ((TextView) game.findViewById(R.id.playeronename)).getText().toString();
        assertTrue(bot.startsWith("Guest"));
        boolean won = result[0].getStringExtra("winnerName").equals("Bob");
        assertEquals(won ? bot : "Bob", result[0].getStringExtra("loserName"));
        long coins = won ? 5500 : 4500;
        TestSupport.idle();
        assertEquals(coins, prefs.getLong("coins", 0));
        com.google.android.gms.tasks.Task<com.google.firebase.firestore.DocumentSnapshot> user = FirebaseFirestore.getInstance().collection("Users").document("bob").get();
        TestSupport.idle();
        assertEquals(coins, (long) user.getResult().getLong("Coins"));

        WinningActivity winning = Robolectric.buildActivity(WinningActivity.class, result[0]).setup().get();
        assertEquals("1000", ((TextView) winning.findViewById(R.id.coinsText)).getText().toString());
    }
}
