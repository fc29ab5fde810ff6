/*
 * Counts starts of Home for one signed-in guest and checks when the rate dialog appears and what
 * its buttons do. setUp makes three quiet starts, so each test begins at the start that asks.
 * startHome closes the previous Home, builds a new one from the same Intent, and reports the rate
 * dialog only if it is new, showing and has the rate-now button.
 */
package com.calmeza.ninetani.Home;

import android.app.Dialog;
import android.content.Intent;

import com.calmeza.ninetani.R;
import com.calmeza.ninetani.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rate dialog, counted over starts of Home in prefs "ratepref". */
@RunWith(RobolectricTestRunner.class)
public class HomeRateDialogTest {

    /**
     * The same sign-in Intent serves every start, so the count runs for one guest.
     */
    private Intent start;
    private ActivityController<Home> home;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        start = TestSupport.signInAsGuest();
        // three starts count up; the fourth asks
        for (int i = 0; i < 3; i++) {
            assertNull(startHome());
        }
    }

    @Test
    public void noThanksEndsIt() throws Exception {
        // After No thanks, thirteen further starts stay quiet; that is one more than the Later
        // gap, so the dialog never returns.
        startHome().findViewById(R.id.nothanksbtn).performClick();
        for (int i = 0; i < 13; i++) {
            assertNull(startHome());
        }
    }

    @Test
    public void laterAsksAgainAfterTwelveStartsAndRateNowOpensTheStore() throws Exception {
        // After Later, twelve starts stay quiet and the thirteenth asks again.
        startHome().findViewById(R.id.laterbtn).performClick();
        for (int i = 0; i < 12; i++) {
            assertNull(startHome());
        }
        Dialog rate = startHome();
        assertNotNull(rate);
        rate.findViewById(R.id.ratenowbtn).performClick();
        // Rate now starts a market intent for the app's own package and then finishes Home.
        assertEquals("market://details?id=com.calmeza.ninetani", shadowOf(home.get()).getNextStartedActivity().getDataString());
        assertTrue(home.get().isFinishing());
    }

    /** Closes the Home before and starts a new one; returns the rate dialog if it shows. */
    private Dialog startHome() {
        if (home != null) {
            home.pause().stop().destroy();
        }
        // Comparing with the dialog from before the start skips one left over from an earlier
        // Home; the ratenowbtn check tells the rate dialog apart from other dialogs.
        Dialog before = ShadowDialog.getLatestDialog();
        home = Robolectric.buildActivity(Home.class, start).setup();
        TestSupport.idle();
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != before && latest.isShowing() && latest.findViewById(R.id.ratenowbtn) != null ? latest : null;
    }
}
