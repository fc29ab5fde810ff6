/*
 * Drives Home's profile and edit dialogs as a guest and checks that each change reaches both the
 * Users document and a freshly built Home for the same start Intent. Each test destroys the first
 * Home before it builds the next, so what the second one shows must come from stored data and not
 * from live views. Documents are read through HomeSettingsTest.userDocument. Dialogs are found as
 * ShadowDialog's latest one after TestSupport.idle, so the helpers keep a click-then-idle order.
 */
package com.calmeza.ninetani.Home;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calmeza.ninetani.Globals;
import com.calmeza.ninetani.Models.CountryModel;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static com.calmeza.ninetani.Home.HomeSettingsTest.openSettings;
import static com.calmeza.ninetani.Home.HomeSettingsTest.userDocument;
import static com.calmeza.ninetani.Home.HomeSettingsTest.userdata;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The player's own profile on Home: name, country and avatar, and the login flag. */
@RunWith(RobolectricTestRunner.class)
public class HomeProfileTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void aRenameSurvivesARestartAndASignInAgain() throws Exception {
        Intent start = TestSupport.signInAsGuest();
        ActivityController<Home> first = Robolectric.buildActivity(Home.class, start).setup();
        // The same start Intent is reused for the rebuilt Home, so the restart belongs to the same
        // guest.
        Dialog edit = openEditDialog(first.get());
        ((EditText) edit.findViewById(R.id.nametext)).setText("Zara Khan");
        edit.findViewById(R.id.savebtn).performClick();
        first.pause().stop().destroy();

        // The stored name keeps both words, while Home's label shows only the first word, both
        // after a restart and after a fresh sign-in.
        assertEquals("Zara", name(Robolectric.buildActivity(Home.class, start).setup().get()));
        assertEquals("Zara Khan", userDocument().get("Name"));
        // signing in again copies the Users document's "Name" into the prefs
        assertEquals("Zara", name(Robolectric.buildActivity(Home.class, TestSupport.signInAsGuest()).setup().get()));
    }

    @Test
    public void countryAndAvatarAreKeptAcrossARestart() throws Exception {
        Intent start = TestSupport.signInAsGuest();
        ActivityController<Home> first = Robolectric.buildActivity(Home.class, start).setup();
        Dialog edit = openEditDialog(first.get());
        edit.findViewById(R.id.countrylayout).performClick();
        TestSupport.idle();
        ListView countries = ShadowDialog.getLatestDialog().findViewById(R.id.countrieslist);
        // The loop has no bound, so it relies on Pakistan being in the list.
        int pakistan = 0;
        while (!"Pakistan".equals(((CountryModel) countries.getAdapter().getItem(pakistan)).countryName)) {
            pakistan++;
        }
        // Every flag URL is Globals.flagBaseUrl plus the lower-case country name and ".png"; two
        // countries are checked.
        Map<String, String> flags = new HashMap<>();
        for (int i = 0; i < countries.getAdapter().getCount(); i++) {
            CountryModel country = (CountryModel) countries.getAdapter().getItem(i);
            flags.put(country.countryName, country.imageUrl);
        }
        assertEquals(Globals.flagBaseUrl + "norway.png", flags.get("Norway"));
        assertEquals(Globals.flagBaseUrl + "oman.png", flags.get("Oman"));
        // getView builds a new row for that position, and the click runs that row's own listener
        // to pick the country before Done closes the list.
        countries.getAdapter().getView(pakistan, null, countries).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.donebtn).performClick();
        GridView avatars = edit.findViewById(R.id.gridview);
        // Grid position 2 is the third avatar, which is stored as "avatar3" and drawn from
        // R.drawable.avatar3 after the restart.
        avatars.getAdapter().getView(2, null, avatars).performClick();
        // Closing with the cross and then idling lets the edit dialog's writes finish before the
        // activity is destroyed.
        edit.findViewById(R.id.crossimage).performClick();
        TestSupport.idle();
        first.pause().stop().destroy();

        Map<String, Object> user = userDocument();
        assertEquals("Pakistan", user.get("Country"));
        assertEquals("avatar3", user.get("ImageUrl"));
        Home home = Robolectric.buildActivity(Home.class, start).setup().get();
        assertEquals(R.drawable.avatar3, shadowOf(((ImageView) home.findViewById(R.id.profile)).getDrawable()).getCreatedFromResId());
        home.findViewById(R.id.profile).performClick();
        TestSupport.idle();
        assertEquals("Pakistan", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.countrytext)).getText().toString());
    }

    @Test
    public void theLoginFlagHasOneNameInTheUsersDocument() throws Exception {
        Home home = Robolectric.buildActivity(Home.class, TestSupport.signInAsGuest()).setup().get();
        // The id is read before logout so that the same document is fetched afterwards, whatever
        // logout does to the prefs.
        String id = userdata().getString("id", "");
        assertEquals(true, userDocument().get("Login"));
        openSettings(home).findViewById(R.id.logoutbtn).performClick();
        TestSupport.idle();
        assertEquals(false, userDocument(id).get("Login"));

        // the same guest signs in again
        TestSupport.signInAsGuest();
        // A second guest sign-in lands on the same id, because this reads that document; the flag
        // turns true again under "Login", and no lower-case "login" key appears.
        Map<String, Object> user = userDocument(id);
        assertEquals(true, user.get("Login"));
        assertFalse(user.containsKey("login"));
    }

    /**
     * The profile avatar opens the profile dialog, and its edit icon opens the edit dialog; each
     * step idles, so the latest dialog is the one just shown.
     */
    private static Dialog openEditDialog(Home home) {
        home.findViewById(R.id.profile).performClick();
        TestSupport.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.editicon).performClick();
        TestSupport.idle();
        return ShadowDialog.getLatestDialog();
    }

    private static String name(Home home) {
        return ((TextView) home.findViewById(R.id.username)).getText().toString();
    }
}
