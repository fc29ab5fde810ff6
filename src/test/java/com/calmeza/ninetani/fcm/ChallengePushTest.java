/*
 * Checks a challenge from BettingActivity end to end in one process. challengeBobAt2000 signs
 * Alice in through preferences, seeds Bob's Users document with this app's token and clicks
 * through a 2000 bet. waitForStart then waits for the push to come back as a DialogActivity, whose
 * extras and header are checked. With too few coins, the gold store dialog opens instead and no
 * session is named.
 */
package com.calmeza.ninetani.fcm;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.calmeza.ninetani.Extras.BettingActivity;
import com.calmeza.ninetani.Extras.DialogActivity;
import com.calmeza.ninetani.Globals;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.TestSupport;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.iid.FirebaseInstanceId;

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
import static org.junit.Assert.assertNotNull;

/** A challenge from BettingActivity travels as a push to the buddy's device and shows there as DialogActivity. */
@RunWith(RobolectricTestRunner.class)
public class ChallengePushTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    // Alice, with these coins, challenges Bob (5000 coins) at 2000 from BettingActivity.
    private static void challengeBobAt2000(long coins) {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit()
                .putString("id", "alice").putString("name", "Alice").putString("imageUrl", "avatar3")
                .putLong("coins", coins).putBoolean("Sound", false).commit();
        // the buddy's device is this app: its token is the one Home stores as FirebaseToken
        Map<String, Object> bob = new HashMap<>();
        bob.put("Id", "bob");
        bob.put("Name", "Bob");
        bob.put("ImageUrl", "avatar2");
        bob.put("DeviceType", "Android");
        bob.put("FirebaseToken", FirebaseInstanceId.getInstance().getToken());
        FirebaseFirestore.getInstance().collection("Users").document("bob").set(bob);

        // isChallenge selects the challenge path; id and coins are the buddy's, not Alice's.
        Intent challenge = new Intent(app, BettingActivity.class)
                .putExtra("isChallenge", true).putExtra("id", "bob").putExtra("coins", 5000L);
        BettingActivity betting = Robolectric.buildActivity(BettingActivity.class, challenge).setup().get();
        // A single plusbtn tap takes the bet to the 2000 both tests use.
        betting.findViewById(R.id.plusbtn).performClick();
        betting.findViewById(R.id.playbtn).performClick();
    }

    @Test
    public void challengeReachesBuddyAsDialog() throws Exception {
        // Alice's 5000 coins cover the 2000 bet.
        challengeBobAt2000(5000);

        Intent push = TestSupport.waitForStart(10, DialogActivity.class);
        // The bet, the challenger's id and the session named by Globals.datachild travel as the
        // push's extras.
        assertEquals(2000L, push.getLongExtra("betgold", 0));
        assertEquals("alice", push.getStringExtra("oppositionId"));
        assertEquals(Globals.datachild, push.getStringExtra("sessionID"));
        // The default true makes a missing isInvite fail rather than pass.
        assertFalse(push.getBooleanExtra("isInvite", true));

        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, push).setup().get();
        assertEquals("Alice", ((TextView) dialog.findViewById(R.id.username)).getText().toString());
    }

    @Test
    public void challengeAtABetAboveTheCoinsOpensTheGoldStore() {
        // 1500 coins against a 2000 bet.
        challengeBobAt2000(1500);
        TestSupport.idle();

        // The latest dialog is identified by its countrieslist view.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.countrieslist));
        // no session, so no push
        assertEquals("", Globals.datachild);
    }
}
