/*
 * Seeds three Users documents, signs in a guest and opens Home's league dialog. It then checks
 * that the list holds only players who share the guest's Signature, ordered by Total_Earning from
 * high to low, and that the guest's own rank is shown apart from the list. Clicking a row must
 * open that player's profile dialog with their name and earnings. The dialog work is only read
 * after TestSupport.idle, so each click is followed by it before the latest dialog is fetched.
 */
package com.calmeza.ninetani.Home;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeza.ninetani.R;
import com.calmeza.ninetani.TestSupport;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static com.calmeza.ninetani.Home.HomeSettingsTest.userdata;
import static org.junit.Assert.assertEquals;

/** The league: the players of the player's own Signature by Total_Earning. */
@RunWith(RobolectricTestRunner.class)
public class HomeLeagueTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void leagueRanksTheSameSignatureByEarningAndOpensAProfile() throws Exception {
        // The Novice player has the highest earning, 9000, so its absence from the rows shows that
        // the league filters by Signature before it ranks.
        player("A1", "Amna", "Newbie", 5000);
        player("B1", "Bilal", "Newbie", 1000);
        player("C1", "Chen", "Novice", 9000);
        // a new guest is a Newbie with 2000
        Home home = Robolectric.buildActivity(Home.class, TestSupport.signInAsGuest()).setup().get();
        home.findViewById(R.id.leaguebtn).performClick();
        TestSupport.idle();
        Dialog league = ShadowDialog.getLatestDialog();
        RecyclerView rows = league.findViewById(R.id.my_recycler_view);
        // The three Newbies rank 5000, then the guest's 2000, then 1000, so the guest sits at
        // position 1.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("Amna", text(rows, 0, R.id.username));
        // The guest's row is checked against the "name" pref rather than a fixed string, since the
        // sign-in sets that name.
        assertEquals(userdata().getString("name", ""), text(rows, 1, R.id.username));
        assertEquals("Bilal", text(rows, 2, R.id.username));
        // rankText holds the guest's place in that order, counted from one, so it is second.
        assertEquals("2", ((TextView) league.findViewById(R.id.rankText)).getText().toString());

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSupport.idle();
        Dialog profile = ShadowDialog.getLatestDialog();
        assertEquals("Amna", ((TextView) profile.findViewById(R.id.usernameTextView)).getText().toString());
        assertEquals("5000", ((TextView) profile.findViewById(R.id.totalearning)).getText().toString());
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that has not been laid out, so this
     * reads only rows the list has already bound.
     */
    private static String text(RecyclerView rows, int row, int id) {
        return ((TextView) rows.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /** A Users document with the fields a sign-in gives every player. */
    private static void player(String id, String name, String signature, long earning) {
        // Coins mirrors the earning and the other fields are fixed, so seeded players differ only
        // in Signature and Total_Earning; the document key and Id are both the given id.
        Map<String, Object> user = new HashMap<>();
        user.put("Id", id);
        user.put("Name", name);
        user.put("Signature", signature);
        user.put("Total_Earning", earning);
        user.put("Coins", earning);
        user.put("Country", "Pakistan");
        user.put("ImageUrl", "avatar1");
        user.put("Playerid", id);
        user.put("Level", 0);
        user.put("Games_Won", 0);
        user.put("Win_Rate", "0%");
        user.put("Win_Streak", 0);
        FirebaseFirestore.getInstance().collection("Users").document(id).set(user);
    }
}
