/*
 * Checks the bot's single decisions in OnePlayerActivity on boards built by OnePlayerGame scripts.
 * These are: never moving onto a taken point, the first step of two-step plans, answering the
 * user's threats, passing the turn when its only move is refused, choosing which of the user's
 * beads to remove after its mill, and the flying rule at three beads. Each scenario opens a fresh
 * game, and before a test replaces g it calls pause so the old game's bot timer cannot fire.
 * Checks after g.botMoves read the bot's bead list and the bead views through the helpers at the
 * end, without waiting for the bot's timer.
 */
package com.calmeza.ninetani.PlayerModules;

import android.view.View;

import com.calmeza.ninetani.R;
import com.calmeza.ninetani.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 10: the board game's slips, each seen on a board set up by play. Scripts (see
 * OnePlayerGame.play): "b5" the bot places on p5, "u5" the user does, "k5" the user removes the
 * bot's p5 after a mill. The bot opens these games, so the user's ninth bead hands the bot its
 * first move.
 */
@RunWith(RobolectricTestRunner.class)
public class OnePlayerSlipsTest {

    /**
     * The current game. tearDown cancels its pending bot turn.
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
    public void botNeverMovesOntoAnOccupiedPoint() throws Exception {
        // The bot's plan p10 -> p22 (with p13, p23) while the user holds p22.
        g = OnePlayerGame.openWith(false);
        // After this script the bot holds p1 p7 p8 p10 p13 p14 p17 p18 p23, and the user holds p2
        // p3 p5 p6 p11 p15 p16 p22 p24.
        g.play("b1 u2 b7 u3 b8 u5 b10 u6 b13 u11 b14 u15 b17 u16 b18 u22 b23 u24");
        botMovesOntoAFreePoint("p22");
        // No mark shows on p9 (free, next to the bot's p8) during the bot's move.
        assertEquals(View.GONE, g.view("question", "p9").getVisibility());
        // In the user's turn a far target for the bead on p24 is a wrong move.
        g.awaitMark("p4");
        // p4 links only to p5 and p11 (see LINKS in PlayOnlineActivityTest). The user still has
        // nine beads, so p24 to p4 is neither a neighbour move nor a flight.
        g.tap("question", "p4");
        g.tap("goti", "p24");
        assertEquals("Wrong Move!", ShadowToast.getTextOfLatestToast());

        // The bot's plan p13 -> p24 (with p10, p23) while the user holds p24.
        g.pause();
        // The first game's timer was cancelled just above, so it stays idle while this second game
        // plays.
        g = OnePlayerGame.openWith(false);
        g.play("b2 u1 b7 u3 b10 u4 b13 u8 b14 u9 b16 u11 b17 u12 b22 u20 b23 u24");
        botMovesOntoAFreePoint("p24");
    }

    @Test
    public void botTwoStepPlansCheckTheirOwnPoints() throws Exception {
        // Bot on p4, p8, p14 with p5 and p6 free: p8 -> p5 now, p14 -> p6 next.
        g = OnePlayerGame.openWith(false);
        g.play("b4 u1 b8 u2 b12 u7 b14 u11 b17 u13 b18 u16 b21 u19 b22 u20 b23 u24");
        g.botMoves();
        // Only the plan's first step can be seen after one move; p8 to p5 runs along the link 5-8.
        assertBotMoved("p8", "p5");
        // Bot on p6, p19, p20 with p14 and p21 free (p11 taken): p6 -> p14 now, p14 -> p21 next.
        g.pause();
        g = OnePlayerGame.openWith(false);
        g.play("b2 u5 b3 u9 b4 u10 b6 u11 b8 u15 b18 u16 b19 u17 b20 u22 b23 u24");
        g.botMoves();
        // p6 to p14 runs along the link 6-14, the first half of the plan.
        assertBotMoved("p6", "p14");
    }

    @Test
    public void botAnswersTheUsersThreats() throws Exception {
        g = OnePlayerGame.open("Asha");
        // The user's panel takes the user's colour (goti2) from the start.
        assertEquals(R.mipmap.goti2bg, shadowOf(g.game.findViewById(R.id.dummy34).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.gotibg, shadowOf(g.game.findViewById(R.id.dummy33).getBackground()).getCreatedFromResId());
        // Placing p20 and p16 threatens p16-p17-p18 and p17-p20-p23 at once: the bot takes p17.
        placeAndAwaitTheBot("p20");
        placeAndAwaitTheBot("p16");
        List<String> bot = g.game.oppositionBeadslist;
        // p17 is the point the two threatened lines share, so one bead blocks both. The bot's
        // newest bead is the last in its list.
        assertEquals("p17", bot.get(bot.size() - 1));

        // Moving phase: the user's p16 and p17 aim at p18; the bot moves p9 -> p15, next to it.
        g.pause();
        g = OnePlayerGame.openWith(false);
        g.play("b2 u1 b6 u3 b8 u4 b9 u5 b13 u10 b18 u16 b20 u17 b22 u21 b24 u23");
        g.botMoves();
        // p9 to p15 runs along the link 9-15, and p15 links to p18.
        assertBotMoved("p9", "p15");
    }

    @Test
    public void botWithNoAllowedMoveEndsItsTurn() throws Exception {
        // The bot's one movable bead is p11 (to p4), a move its guard refuses: the user holds p10,
        // p12 and p19 around p11. The bot still moves and the turn passes.
        g = OnePlayerGame.openWith(false);
        g.play("b6 u5 b7 u8 b9 u10 b11 u12 b15 u14 b17 u16 b20 u18 b21 u19 b22 u23");
        g.botMoves();
        // Even so, a move is made, p11 to p4 along the link 11-4, and the user's turn follows with
        // marks shown; here p1, which nobody holds, is awaited.
        assertBotMoved("p11", "p4");
        g.awaitMark("p1");
        assertEquals("Your Turn.", g.text(R.id.blockedText));
    }

    @Test
    public void botRemovesABeadOutsideTheUsersMills() throws Exception {
        // Placing: the user's mill p4 p11 p19 and p6 (p5 free); the bot's mill p22 p23 p24.
        g = OnePlayerGame.openWith(false);
        // u19 closes the column p4 p11 p19 and k1 takes the bot's p1. b24 then completes the bot's
        // mill, and the bot must remove one of the user's four beads: p6, p4, p11 and p19.
        g.play("b9 u6 b22 u4 b23 u11 b1 u19 k1 b24");
        assertEquals("p6", botRemoves("p4", "p11", "p19"));
        // Ninth bead: the user's mill p4 p5 p6 and p13, p21 (p14 free); the bot's mill p22 p23 p24.
        g.pause();
        g = OnePlayerGame.openWith(false);
        g.play("b8 u2 b10 u13 b12 u16 b19 u17 b20 u21 b22 u4 b3 u5 b23 u6 k3 b24");
        // Before the bot's mill the user holds p2 p4 p5 p6 p13 p16 p17 p21, and the kept list
        // names only the mill.
        assertEquals("p13", botRemoves("p4", "p5", "p6"));
    }

    @Test
    public void botRemovalRulesLookAtTheRightPoints() throws Exception {
        // The user's p11 and p19 wait for p4 (free); the bot's mill p6 p14 p21: p11 goes.
        g = OnePlayerGame.openWith(false);
        g.play("b12 u7 b16 u13 b6 u11 b14 u19 b21");
        // No kept points are passed. The check is only that, of the user's p7 p11 p13 p19, p11 is
        // the one taken.
        assertEquals("p11", botRemoves());
        // The bot's mill p22 p23 p24 beside the user's p10 and p20; the user's p14 stands in
        // the mill p6 p14 p21 (and p10 in p10 p11 p12): the bot removes p20.
        g.pause();
        g = OnePlayerGame.openWith(false);
        g.play("b1 u3 b15 u10 b16 u11 b9 u12 k9 b19 u6 b5 u14 b22 u21 k5 b23 u20 b24");
        String removed = botRemoves("p10", "p11", "p12", "p6", "p14", "p21");
        // The user holds p3 p6 p10 p11 p12 p14 p20 p21. With both mills kept, only p3 and p20
        // remain, and the test accepts either.
        assertTrue(removed, removed.equals("p3") || removed.equals("p20"));
    }

    @Test
    public void playerWithThreeBeadsFliesAndTheGameGoesOn() throws Exception {
        // Here the user opens, so the script starts with a u step; the user ends with p1 p3 p5 p8
        // p11 p12 p16 p18 p21.
        g = OnePlayerGame.openWith(true);
        g.play("u3 b2 u16 b4 u18 b7 u1 b9 u5 b13 u8 b15 u11 b19 u12 b20 u21 b23");
        // The bot takes six of the user's beads, leaving p3, p16 and p18.
        for (String p : new String[]{"p1", "p5", "p8", "p11", "p12", "p21"}) {
            // The bot's timer is cancelled before each direct removal, so the bot does not act
            // between them; killThisBead takes the bead without any mill.
            g.pause();
            g.game.killThisBead(p);
        }
        // Every free point is offered, p22 too (next to none of the user's beads).
        g.awaitMark("p22");
        // A copy of the bot's beads before the user's move, so the bot's later answer shows as a
        // difference from it.
        final List<String> bot = new ArrayList<>(g.game.oppositionBeadslist);
        g.tap("question", "p22");
        // p3 and p22 are not linked, so this move is allowed only because the user is down to
        // three beads.
        g.tap("goti", "p3");
        assertEquals(View.GONE, g.view("goti", "p3").getVisibility());
        assertEquals(View.VISIBLE, g.view("goti", "p22").getVisibility());
        assertEquals(R.mipmap.goti2, g.imageOf("goti", "p22"));
        // The moved bead leaves its place in the list, and the new point is appended at the end.
        assertEquals(Arrays.asList("p16", "p18", "p22"), g.game.userBeadslist);
        // The bot moves and the user's turn comes again.
        TestSupport.waitUntil(9, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !g.game.oppositionBeadslist.equals(bot) && g.text(R.id.blockedText).equals("Your Turn.");
            }
        });
        // A seventh loss ends the game.
        g.game.killThisBead("p16");
        // The user drops to two beads.
        assertEquals("You lose.", g.text(R.id.blockedText));
    }

    // The bot's move lands on a free point; the user's bead on the given point stays the user's.
    private void botMovesOntoAFreePoint(String users) {
        // Both are copies: before holds the bot's beads, and taken holds every occupied point
        // before the move.
        List<String> before = new ArrayList<>(g.game.oppositionBeadslist);
        List<String> taken = new ArrayList<>(g.game.userBeadslist);
        taken.addAll(before);
        g.botMoves();
        List<String> moved = new ArrayList<>(g.game.oppositionBeadslist);
        // What remains is where the bot's bead went. Exactly one such point must exist, and it
        // must not have been occupied.
        moved.removeAll(before);
        assertEquals(1, moved.size());
        assertFalse(taken.contains(moved.get(0)));
        assertTrue(g.game.userBeadslist.contains(users));
        assertFalse(g.game.oppositionBeadslist.contains(users));
    }

    private void assertBotMoved(String from, String to) {
        // The source must be empty and the target filled, both in the bot's bead list and in the
        // bead views.
        assertFalse(g.game.oppositionBeadslist.contains(from));
        assertTrue(g.game.oppositionBeadslist.contains(to));
        assertEquals(View.GONE, g.view("goti", from).getVisibility());
        assertEquals(View.VISIBLE, g.view("goti", to).getVisibility());
    }

    // Waits for the bot's removal after its mill; the kept beads stay. Returns the removed point.
    private String botRemoves(String... kept) throws Exception {
        List<String> before = new ArrayList<>(g.game.userBeadslist);
        final int beads = before.size();
        TestSupport.waitUntil(5, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait only tracks the count. Once the user's list is one shorter, the
                // difference between the snapshot and the current list names the removed point.
                return g.game.userBeadslist.size() == beads - 1;
            }
        });
        assertTrue(g.game.userBeadslist.containsAll(Arrays.asList(kept)));
        before.removeAll(g.game.userBeadslist);
        assertEquals(View.GONE, g.view("goti", before.get(0)).getVisibility());
        return before.get(0);
    }

    // The user places in the user's turn; then the bot places one bead and the turn comes back.
    private void placeAndAwaitTheBot(String point) throws Exception {
        g.awaitMark(point);
        // The count is taken before the tap, and the wait passes once the bot's list has grown by
        // one.
        final int bot = g.game.oppositionBeadslist.size();
        g.tap("question", point);
        TestSupport.waitUntil(6, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return g.game.oppositionBeadslist.size() == bot + 1;
            }
        });
    }
}
