/*
 * Drives OnePlayerActivity from start to finish through the OnePlayerGame helper. The tests cover
 * the names shown at start, a tapped placement that the bot answers, removal after a mill by
 * either side, and a locked bot that ends the game and opens AiWinningActivity. They also cover
 * the result screen's cleanup and quitting through the back key's dialog. Each test starts from
 * TestSupport.reset and keeps its game in g, so tearDown can cancel the bot's pending timer and no
 * timed bot step runs after the test ends. Waits on the bot go through TestSupport.waitUntil
 * polls, because the bot acts after a delay rather than at once.
 */
package com.calmeza.ninetani.PlayerModules;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.calmeza.ninetani.Extras.AiWinningActivity;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 2: the game against the bot, from the screen's start to its result screen. */
@RunWith(RobolectricTestRunner.class)
public class OnePlayerActivityTest {

    /**
     * The game under test. It stays null in a test that never opens one, which is why tearDown
     * checks for null.
     */
    private OnePlayerGame g;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        if (g != null) {
            g.pause();
        }
    }

    @Test
    public void showsTheNameAndTheBotAnswersAPlacement() throws Exception {
        g = OnePlayerGame.open("Asha");
        // The passed-in name goes to the playertwoname slot, and the bot's fixed name goes to
        // playeronename.
        assertEquals("Asha", g.text(R.id.playertwoname));
        assertEquals("Alpha", g.text(R.id.playeronename));
        // Whoever opens, the user gets a turn with a mark on every free point.
        TestSupport.waitUntil(6, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // When the bot opens, this holds only after its first bead is down, so the test
                // never taps during the bot's turn.
                return g.text(R.id.blockedText).equals("Your Turn.") && !g.game.isOppositionGoati;
            }
        });
        // Before the user's first tap, at most one bead is on the board: the bot's opening bead.
        // So one of p1 and p2 is always free, giving p2 when the bot took p1 and p1 otherwise.
        final String point = g.game.oppositionBeadslist.contains("p1") ? "p2" : "p1";
        assertEquals(View.VISIBLE, g.view("question", point).getVisibility());
        // The bot's bead count before the tap, used below to detect its answer and to find where
        // it placed.
        final int bot = g.game.oppositionBeadslist.size();
        g.tap("question", point);
        // A placement swaps the point's question mark for a bead view showing goti2, the user's
        // picture. The bot's beads show goti.
        assertEquals(View.VISIBLE, g.view("goti", point).getVisibility());
        assertEquals(View.GONE, g.view("question", point).getVisibility());
        assertEquals(R.mipmap.goti2, g.imageOf("goti", point));
        TestSupport.waitUntil(3, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The status switches to the bot straight after the user's placement, before the
                // bot's delayed answer.
                return g.text(R.id.blockedText).equals("Alpha Turn.");
            }
        });
        // The bot places a bead of its own on a free point, and the turn comes back.
        TestSupport.waitUntil(6, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return g.game.oppositionBeadslist.size() == bot + 1 && g.text(R.id.blockedText).equals("Your Turn.");
            }
        });
        // The answer is expected at the end of the list, so its index is the count taken before
        // the tap.
        String placed = g.game.oppositionBeadslist.get(bot);
        assertFalse(g.game.userBeadslist.contains(placed));
        assertEquals(View.VISIBLE, g.view("goti", placed).getVisibility());
        assertEquals(R.mipmap.goti, g.imageOf("goti", placed));
    }

    @Test
    public void aMillLetsItsMakerRemoveABeadOfTheOther() throws Exception {
        // openWith(false) gives a game the bot opened, so the script starts with a b step and
        // every u step falls in the user's turn.
        g = OnePlayerGame.openWith(false);
        // The user's mill p1 p2 p3: the user removes the bot's p9.
        g.play("b9 u1 b22 u2 b23 u3");
        // u3 closed p1 p2 p3 for the user. k9 then taps the bot's bead on p9, and play fails if
        // that bead stays visible.
        g.play("k9");
        assertFalse(g.game.oppositionBeadslist.contains("p9"));
        // The first killedgot slot shows the bot's removed bead in the bot's picture.
        assertEquals(R.mipmap.goti, g.imageOf("killedgot", "p1"));
        // The bot's mill p22 p23 p24: after its wait the bot removes one of the user's beads.
        g.play("b24");
        TestSupport.waitUntil(5, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The user held p1, p2 and p3 before the bot's mill, so a count of two means
                // exactly one was taken. Here the bot acts on its own timer, not through play.
                return g.game.userBeadslist.size() == 2;
            }
        });
        // Which of the three goes is the bot's choice, so the test only counts the visible beads.
        int shown = 0;
        for (String p : new String[]{"p1", "p2", "p3"}) {
            shown += g.view("goti", p).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(2, shown);
        // The user's lost bead shows in the first killedgotmine slot, in the user's picture.
        assertEquals(R.mipmap.goti2, g.imageOf("killedgotmine", "p1"));
    }

    @Test
    public void aFinishedGameOpensTheResultScreen() throws Exception {
        g = OnePlayerGame.openWith(false);
        // Nine beads each; every bead of the bot ends with no free point next to it.
        g.play("b3 u2 b4 u6 b5 u7 b8 u9 b14 u11 b17 u13 b18 u15 b19 u16 b21 u20");
        TestSupport.waitUntil(15, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity
                // below can still take it.
                return shadowOf(g.game).peekNextStartedActivity() != null;
            }
        });
        // A locked bot has no move, which this game scores as the user's win; hence iswinner is
        // true.
        assertEquals("Alpha is locked.", g.text(R.id.blockedText));
        Intent result = shadowOf(g.game).getNextStartedActivity();
        assertEquals(AiWinningActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("iswinner", false));
    }

    @Test
    public void theResultScreenLeavesNothingPendingAfterHome() {
        // Sound is turned off in the userdata preferences before the result screen opens, so the
        // looper check below covers its posted work with sound off.
        RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE).edit()
                .putBoolean("Sound", false).commit();
        ActivityController<AiWinningActivity> result = Robolectric.buildActivity(AiWinningActivity.class,
                new Intent().putExtra("iswinner", true)).setup();
        result.get().findViewById(R.id.homebtn).performClick();
        result.pause().stop().destroy();
        TestSupport.idle();
        // After the home button and a full teardown, the test reads Duration.ZERO as the next task
        // time to mean nothing is left queued on the main looper.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void theBackKeysDialogQuitsTheGame() {
        g = OnePlayerGame.open("Asha");
        // Both the down and the up event are dispatched, so the back key sees a complete press.
        g.game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        g.game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        TestSupport.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Showing the dialog alone must not finish the activity; only its done button does.
        assertFalse(g.game.isFinishing());
        assertEquals("Are you sure, you want to quit game?", ((TextView) dialog.findViewById(R.id.textview)).getText().toString());
        dialog.findViewById(R.id.donelayout).performClick();
        assertTrue(g.game.isFinishing());
    }
}
