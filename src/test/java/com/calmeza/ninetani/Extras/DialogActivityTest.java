/*
 * Drives DialogActivity, the screen a challenged player answers, under Robolectric. setUp clears
 * shared state through TestSupport.reset and seeds the challenger's Users document. challenge
 * writes the challenged player's prefs and builds the activity from a challenge intent, so each
 * test calls it after setUp. The tests then click accept or reject and read the started intent,
 * Globals.datachild and the latest dialog.
 */
package com.calmeza.ninetani.Extras;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.calmeza.ninetani.Globals;
import com.calmeza.ninetani.PlayerModules.PlayOnlineActivity;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.TestSupport;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The challenged player's answer in DialogActivity: accept, reject, or too few coins to accept. */
@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {

    private Application app;

    @Before
    public void setUp() {
        TestSupport.reset();
        app = RuntimeEnvironment.getApplication();
        Map<String, Object> alice = new HashMap<>();
        alice.put("Id", "alice");
        alice.put("Name", "Alice");
        alice.put("ImageUrl", "avatar3");
        // Seeded so the challenger's Users document is present before any dialog is opened.
        FirebaseFirestore.getInstance().collection("Users").document("alice").set(alice);
    }

    // as FcmMessagingService shows Alice's challenge for a bet of 2000 to Bob, who has the given coins
    private DialogActivity challenge(long bobCoins) {
        // commit rather than apply, so the prefs are on disk before the activity is built. The
        // coins decide the case: 5000 covers the bet of 2000 and 1000 does not.
        app.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit()
                .putString("id", "bob").putString("name", "Bob").putLong("coins", bobCoins).commit();
        Intent intent = new Intent(app, DialogActivity.class)
                .putExtra("oppositionId", "alice").putExtra("name", "Alice").putExtra("imgUrl", "avatar3")
                .putExtra("sessionID", "alice_bob_1").putExtra("randomCode", "").putExtra("betgold", 2000L)
                .putExtra("UserTurn", true).putExtra("isInvite", false);
        return Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
    }

    @Test
    public void acceptStartsTheGameOnTheChallengersSession() {
        DialogActivity dialog = challenge(5000);
        dialog.findViewById(R.id.acceptdialog).performClick();
        // Accept's work may be queued, so idle runs it before the started intent is read.
        TestSupport.idle();

        Intent game = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayOnlineActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("alice", game.getStringExtra("oppositionId"));
        assertEquals(2000L, game.getLongExtra("betgold", 0));
        assertTrue(game.getBooleanExtra("UserTurn", false));
        // Globals.datachild is static shared state, and accept is expected to set it to the
        // session id from the intent.
        assertEquals("alice_bob_1", Globals.datachild);
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void rejectCloses_tooFewCoinsSaysSo() {
        DialogActivity dialog = challenge(5000);
        dialog.findViewById(R.id.rejectlayout).performClick();
        assertTrue(dialog.isFinishing());

        DialogActivity poor = challenge(1000);
        poor.findViewById(R.id.acceptdialog).performClick();
        TestSupport.idle();
        // With 1000 coins against a bet of 2000 the dialog stays open and starts nothing. It shows
        // the coinsnotmatch string in a new dialog instead.
        assertFalse(poor.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.textview);
        assertEquals(app.getString(R.string.coinsnotmatch), message.getText().toString());
    }
}
