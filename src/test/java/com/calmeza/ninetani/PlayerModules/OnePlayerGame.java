/*
 * Wraps a Robolectric-built OnePlayerActivity so tests can play it by point name, such as p5,
 * instead of by view ids. Taps go through view, which maps a kind and a point to a resource id.
 * Every tap is followed by TestSupport.idle, so the activity's posted work runs before the next
 * check. The bot's timed turns and the test's scripted turns share the activity's single botTimer
 * field, so any scripted bot step first calls pause; otherwise the bot would also play on its own
 * and the board would drift from the script.
 */
package com.calmeza.ninetani.PlayerModules;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmeza.ninetani.R;
import com.calmeza.ninetani.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays OnePlayerActivity for the tests. The user plays by taps in the user's turns. Where a test
 * chooses the bot's play, it stops the bot's pending turn timer and makes the bot's own step
 * instead: placeBotBead for a placement, checkifBotBlocked for a move (what the timer would call
 * after its 1-3 s wait).
 */
final class OnePlayerGame {

    final ActivityController<OnePlayerActivity> controller;
    final OnePlayerActivity game;

    private OnePlayerGame(String name) {
        // setup runs create, start and resume, so the board and the opener's first turn exist
        // before the constructor returns. The name travels in the player1 extra.
        controller = Robolectric.buildActivity(OnePlayerActivity.class, new Intent().putExtra("player1", name)).setup();
        game = controller.get();
    }

    /** Opens the screen; the side that opens is random. */
    static OnePlayerGame open(String name) {
        return new OnePlayerGame(name);
    }

    /** Opens the screen again until the wanted side opens (the user's opening shows "Your Turn." at once). */
    static OnePlayerGame openWith(boolean userOpens) {
        // At most forty tries. Each rejected game has its timer cancelled and is torn down, so no
        // leftover bot turns run during the test.
        for (int i = 0; i < 40; i++) {
            OnePlayerGame g = new OnePlayerGame("Asha");
            // A bot opening has not yet handed the user a turn at this point, and that is what
            // tells the two cases apart.
            if (g.text(R.id.blockedText).equals("Your Turn.") == userOpens) {
                return g;
            }
            g.pause();
            g.controller.pause().stop().destroy();
        }
        throw new AssertionError("the wanted side never opened");
    }

    /**
     * Plays a script, one step a word: "u5" the user places on p5 in the user's turn, "k9" the
     * user removes the bot's bead on p9 after making a mill, "b22" the bot places on p22.
     */
    void play(String script) throws Exception {
        // Steps are split on runs of spaces after trimming, so extra spacing is harmless. The
        // point is p plus the digits after the first letter, so u12 means p12.
        for (String step : script.trim().split(" +")) {
            String point = "p" + step.substring(1);
            if (step.charAt(0) == 'u') {
                awaitMark(point);
                tap("question", point);
            } else if (step.charAt(0) == 'k') {
                tap("goti", point);
                if (view("goti", point).getVisibility() != View.GONE) {
                    throw new AssertionError("the bead on " + point + " was not removed");
                }
            } else {
                // Any first letter other than u or k counts as a bot placement. Cancelling first
                // keeps the bot's own timer from placing a second bead of its own choice.
                pause();
                game.placeBotBead(point);
                TestSupport.idle();
            }
        }
    }

    /** The bot's move now: stops the pending timer and runs the bot's move, then its 1 s slide. */
    void botMoves() {
        pause();
        game.checkifBotBlocked();
        // Idling the main looper for 1000 ms runs the bead's slide to its end before the caller
        // checks the board.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
    }

    /** Stops the bot's pending turn timer (the one the game keeps). */
    void pause() {
        // botTimer is null when no bot turn is pending.
        if (game.botTimer != null) {
            game.botTimer.cancel();
        }
    }

    /** Waits until it is the user's turn and the point shows a mark. */
    void awaitMark(final String point) throws Exception {
        TestSupport.waitUntil(10, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !game.isOppositionGoati && view("question", point).getVisibility() == View.VISIBLE;
            }
        });
    }

    void tap(String kind, String point) {
        view(kind, point).performClick();
        // Idling after the click lets the activity's follow-up posted steps run before the caller
        // looks at the board.
        TestSupport.idle();
    }

    View view(String kind, String point) {
        // Kind goti with point p14 resolves the id named goti14. An unknown name gives id 0, and
        // so a null view.
        return game.findViewById(game.getResources().getIdentifier(kind + point.substring(1), "id", game.getPackageName()));
    }

    int imageOf(String kind, String point) {
        // Reads, through the Robolectric shadow, which mipmap the drawable was created from. Tests
        // compare it with goti for the bot and goti2 for the user.
        return shadowOf(((ImageView) view(kind, point)).getDrawable()).getCreatedFromResId();
    }

    String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }
}
