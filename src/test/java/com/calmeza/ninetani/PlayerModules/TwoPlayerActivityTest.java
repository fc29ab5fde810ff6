/*
 * Plays scripted games of TwoPlayerActivity by clicking its board views, which are found by name:
 * "question"+n is the mark on an empty point and "goti"+n the piece on it, so "p7" maps to
 * question7 and goti7. The turn label in blockedText reads "Your Turn." for Ann and "Bob Turn."
 * for Bob. Every move first waits for the right label and a visible mark, because the game
 * switches turns on its own timers. Turn order is random, so scripts are kept per player and fed
 * in as turns come.
 */
package com.calmeza.ninetani.PlayerModules;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmeza.ninetani.Extras.WinningActivityOffline;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Two players on one device: Ann is player 1 (the user's side), Bob player 2 (the bot's side). Who
 * starts is random, so each script says which point each player takes, in their own turns.
 */
@RunWith(RobolectricTestRunner.class)
public class TwoPlayerActivityTest {

    /**
     * Kept so a test can pause and resume the game and see which instance the controller then
     * holds.
     */
    private ActivityController<TwoPlayerActivity> controller;
    private TwoPlayerActivity game;

    @Before
    public void setUp() {
        TestSupport.reset();
        Intent intent = new Intent().putExtra("player1", "Ann").putExtra("player2", "Bob");
        controller = Robolectric.buildActivity(TwoPlayerActivity.class, intent).setup();
        game = controller.get();
        // Lets the first turn label show before firstPlayer reads it.
        TestSupport.idle();
    }

    @Test
    public void bothPlaceByTurnsAndRemoveAfterAMill() throws Exception {
        assertEquals("Bob", text(R.id.playeronename));
        assertEquals("Bob", text(R.id.oppmenText));
        // Ann: mill p1 p2 p3, then p7 and p9. Bob: p22 and p24, then the mill p4 p5 p6.
        String[] ann = {"p1", "p2", "p3", "p7", "p9"};
        String[] bob = {"p22", "p24", "p4", "p5", "p6"};
        int a = 0, b = 0;
        int player = firstPlayer();
        // Turns alternate, so the loop stops at Bob's fifth piece. If Ann starts, both place five;
        // if Bob starts, Ann places only p1 p2 p3 p7. Either way Bob's p22 is down before Ann's
        // third piece, and Ann's turn follows Bob's mill.
        while (b < 5) {
            if (player == 1) {
                place(1, ann[a++]);
                assertEquals(R.mipmap.goti2, imageOf("goti", ann[a - 1]));
                // Her third piece closes the mill p1 p2 p3, so she removes Bob's p22 before the
                // turn passes.
                if (a == 3) {
                    remove("p22");
                }
            } else {
                place(2, bob[b++]);
                assertEquals(R.mipmap.goti, imageOf("goti", bob[b - 1]));
            }
            // 3 - player swaps 1 and 2.
            player = 3 - player;
        }
        // Bob's mill: Ann's p1 stands in a mill while p7 does not.
        tap("goti", "p1");
        // A piece in a mill cannot be taken: the tap only raises this toast, and p1 stays on the
        // board.
        assertEquals("You Can't Kill!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, view("goti", "p1").getVisibility());
        remove("p7");
        // After Bob removes p7, the turn passes to Ann with p8 open.
        awaitTurn(1, "p8");
    }

    @Test
    public void bothMoveByTurnsUntilTheLockedSideLoses() throws Exception {
        // The first player ends locked after one move each; no mill is ever made.
        String[] first = {"p1", "p4", "p6", "p7", "p8", "p10", "p12", "p20", "p21"};
        String[] second = {"p2", "p5", "p9", "p11", "p14", "p16", "p18", "p22", "p23"};
        int starter = firstPlayer();
        // All 18 pieces go down in pairs, starter first, and no mill is formed.
        for (int i = 0; i < 9; i++) {
            place(starter, first[i]);
            place(3 - starter, second[i]);
        }
        move(starter, "p20", "p19");
        move(3 - starter, "p23", "p20");
        // goti2 is Ann's image: her moved piece sits on p19 if she started, otherwise on p20.
        assertEquals(R.mipmap.goti2, imageOf("goti", starter == 1 ? "p19" : "p20"));
        // The result screen opens from the game's timers, so the test waits up to 10 s for any
        // started activity.
        TestSupport.waitUntil(10, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(game).peekNextStartedActivity() != null;
            }
        });
        Intent result = shadowOf(game).getNextStartedActivity();
        assertEquals(WinningActivityOffline.class.getName(), result.getComponent().getClassName());
        // The starter, left with no move, loses.
        assertEquals(starter == 1 ? "Bob" : "Ann", result.getStringExtra("winnerName"));
        assertEquals(starter == 1 ? "Ann" : "Bob", result.getStringExtra("loserName"));
        assertTrue(result.getBooleanExtra("offline", false));
    }

    @Test
    public void replayOnTheResultScreenStartsOneNewGame() {
        // The game is paused while the result screen is in front.
        controller.pause();
        Intent won = new Intent(game, WinningActivityOffline.class).putExtra("winnerName", "Ann")
                .putExtra("loserName", "Bob").putExtra("winnerImg", "avatar1").putExtra("loserImg", "avatar2")
                .putExtra("offline", true);
        WinningActivityOffline result = Robolectric.buildActivity(WinningActivityOffline.class, won).setup().get();
        result.findViewById(R.id.replay).performClick();
        assertTrue(result.isFinishing());
        // On resume after replay, the controller holds a new TwoPlayerActivity. A second pause and
        // resume keeps that instance, so replay starts only one new game.
        controller.resume();
        TestSupport.idle();
        TwoPlayerActivity replayed = controller.get();
        assertNotSame(game, replayed);
        assertEquals("Bob", ((TextView) replayed.findViewById(R.id.playeronename)).getText().toString());
        controller.pause().resume();
        TestSupport.idle();
        assertSame(replayed, controller.get());
        assertFalse(replayed.isFinishing());
    }

    // 1 when Ann starts (her turn is shown at once), 2 when Bob does.
    private int firstPlayer() {
        // Read right after setUp, before anyone has played.
        return "Your Turn.".equals(text(R.id.blockedText)) ? 1 : 2;
    }

    private void place(int player, String point) throws Exception {
        awaitTurn(player, point);
        tap("question", point);
    }

    private void remove(String point) {
        tap("goti", point);
        assertEquals(View.GONE, view("goti", point).getVisibility());
    }

    private void move(int player, String from, String to) throws Exception {
        awaitTurn(player, to);
        tap("question", to);
        tap("goti", from);
    }

    // Waits until it is the player's turn with a mark on the point.
    private void awaitTurn(int player, final String point) throws Exception {
        final String label = player == 1 ? "Your Turn." : "Bob Turn.";
        TestSupport.waitUntil(5, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return label.equals(text(R.id.blockedText)) && view("question", point).getVisibility() == View.VISIBLE;
            }
        });
    }

    private void tap(String kind, String point) {
        view(kind, point).performClick();
        // Idles after each click so the work it posts runs before the next step.
        TestSupport.idle();
    }

    private View view(String kind, String point) {
        // getIdentifier returns 0 for an unknown name, and findViewById(0) finds no view.
        return game.findViewById(game.getResources().getIdentifier(kind + point.substring(1), "id", game.getPackageName()));
    }

    private int imageOf(String kind, String point) {
        // The resource id that the ImageView's drawable was created from, as Robolectric records
        // it.
        return shadowOf(((ImageView) view(kind, point)).getDrawable()).getCreatedFromResId();
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }
}
