/*
 * Checks that the gold store opened from BettingActivity and from Create_Table credits a purchase.
 * For each screen the loop resets the prefs to zero coins and marks the 20kcoins product paid in
 * PlayBillingService. It then builds the screen, taps play so the store dialog opens, and buys the
 * first row. The coins pref must then read 20000.
 */
package com.calmeza.ninetani.Extras;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ListView;

import com.android.vending.billing.PlayBillingService;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** A purchase in the gold store that BettingActivity and Create_Table open reaches IabHelper and is credited. */
@RunWith(RobolectricTestRunner.class)
public class GoldStorePurchaseTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void purchaseInBettingAndCreateTableIsCredited() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE);
        for (Class<? extends Activity> screen : new Class[]{BettingActivity.class, Create_Table.class}) {
            // Reset on every pass, so the second screen starts from 0 coins and not from the first
            // pass's 20000.
            prefs.edit().putString("id", "alice").putLong("coins", 0).putLong("Total_Earning", 0).putBoolean("Sound", false).commit();
            // Marked paid again on each pass, because a credited purchase leaves the product no
            // longer owned, as HomeFriendsRewardsTest checks with isOwned.
            PlayBillingService.markPaid("20kcoins");
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // too few coins to play: the store opens
            activity.findViewById(R.id.playbtn).performClick();
            TestSupport.idle();
            ListView store = ShadowDialog.getLatestDialog().findViewById(R.id.countrieslist);
            // getView builds row 0 straight from the adapter, so the click works whether or not
            // the ListView has laid out its rows.
            store.getAdapter().getView(0, null, store).findViewById(R.id.buyLayout).performClick();
            TestSupport.idle();
            assertEquals(screen.getSimpleName(), 20000L, prefs.getLong("coins", 0));
        }
    }
}
