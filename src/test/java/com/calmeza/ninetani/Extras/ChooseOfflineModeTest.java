/*
 * Drives ChooseOfflineMode through its real views under Robolectric. It checks the intent of the
 * game that is started, and the names that a newly opened screen shows.
 */
package com.calmeza.ninetani.Extras;

import android.content.Intent;
import android.widget.EditText;

import com.calmeza.ninetani.PlayerModules.OnePlayerActivity;
import com.calmeza.ninetani.PlayerModules.TwoPlayerActivity;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing one or two players: the game started, and the names kept in "PlayerNames". */
@RunWith(RobolectricTestRunner.class)
public class ChooseOfflineModeTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void onePlayerStartsTheGameAgainstTheBotWithTheTypedName() {
        ChooseOfflineMode screen = open();
        // "Player 1" is what the first field holds before anything is typed.
        assertEquals("Player 1", field(screen, R.id.editText1));
        ((EditText) screen.findViewById(R.id.editText1)).setText("Ann");
        screen.findViewById(R.id.playbtn).performClick();

        // Robolectric records the intent instead of launching the game, so the test reads it here.
        Intent game = shadowOf(screen).getNextStartedActivity();
        assertEquals(OnePlayerActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("Ann", game.getStringExtra("player1"));
        // The choice screen closes itself after starting the game.
        assertTrue(screen.isFinishing());
        // A freshly opened screen shows the typed name, so the name outlived the first screen.
        assertEquals("Ann", field(open(), R.id.editText1));
    }

    @Test
    public void twoPlayersStartTheTwoPlayerGameWithBothNames() {
        ChooseOfflineMode screen = open();
        // Choosing two players enables the second name field, which the test checks before typing.
        screen.findViewById(R.id.hollowcircle2).performClick();
        assertTrue(screen.findViewById(R.id.editText2).isEnabled());
        ((EditText) screen.findViewById(R.id.editText1)).setText("Ann");
        ((EditText) screen.findViewById(R.id.editText2)).setText("Bob");
        screen.findViewById(R.id.playbtn).performClick();

        Intent game = shadowOf(screen).getNextStartedActivity();
        assertEquals(TwoPlayerActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("Ann", game.getStringExtra("player1"));
        assertEquals("Bob", game.getStringExtra("player2"));
        // On the new screen the second circle is tapped again before the names are read, as a user
        // would.
        ChooseOfflineMode next = open();
        next.findViewById(R.id.hollowcircle2).performClick();
        assertEquals("Ann", field(next, R.id.editText1));
        assertEquals("Bob", field(next, R.id.editText2));
    }

    private ChooseOfflineMode open() {
        // setup() runs the lifecycle to resumed, so findViewById finds the laid-out screen.
        return Robolectric.buildActivity(ChooseOfflineMode.class).setup().get();
    }

    private String field(ChooseOfflineMode screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }
}
