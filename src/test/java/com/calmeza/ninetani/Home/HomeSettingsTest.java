/*
 * Checks Home's settings dialog for a guest: seven switches kept in three places, the language
 * choice, and the terms and privacy pages. It also provides helpers that the other Home tests
 * import: openSettings, the "userdata" prefs, and a blocking read of a Users document. ROWS, TICKS
 * and KEYS are parallel arrays, so entry i of each must name the same switch, and reordering one
 * alone breaks the test.
 */
package com.calmeza.ninetani.Home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calmeza.ninetani.Globals;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.TestSupport;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Home's settings dialog, as a guest reaches it. */
@RunWith(RobolectricTestRunner.class)
public class HomeSettingsTest {

    private static final int[] ROWS = {R.id.soundlayout, R.id.notificationlayout, R.id.vibratelayout,
            R.id.frequestlayout, R.id.gamechatlayout, R.id.notificationfriendonline, R.id.hidestatuslayout};
    private static final int[] TICKS = {R.id.souncheck, R.id.notificationcheck, R.id.vibrationcheck,
            R.id.frequestcheck, R.id.gamechatcheck, R.id.notfiycheck, R.id.hidecheck};
    private static final String[] KEYS = {"Sound", "NotificationStatus", "Vibrate", "Friend_Request",
            "Game_Chat", "NWFCO", "Hide_Online"};

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void eachSwitchIsKeptAndSurvivesARestartOfHome() throws Exception {
        Intent start = TestSupport.signInAsGuest();
        ActivityController<Home> first = Robolectric.buildActivity(Home.class, start).setup();
        Dialog settings = openSettings(first.get());
        // Each row is clicked exactly once, so every switch ends opposite to its new-guest value.
        for (int row : ROWS) {
            settings.findViewById(row).performClick();
        }
        first.pause().stop().destroy();

        settings = openSettings(Robolectric.buildActivity(Home.class, start).setup().get());
        Map<String, Object> user = userDocument();
        for (int i = 0; i < KEYS.length; i++) {
            // a new guest has every switch on but Hide_Online
            boolean now = KEYS[i].equals("Hide_Online");
            assertEquals(KEYS[i], now, user.get(KEYS[i]));
            // The default !now makes a missing pref fail the check rather than pass it.
            assertEquals(KEYS[i], now, userdata().getBoolean(KEYS[i], !now));
            assertEquals(KEYS[i], now, ticked(settings.findViewById(TICKS[i])));
        }
    }

    @Test
    public void romanUrduSwitchesHomeToUrduOfPakistan() throws Exception {
        Intent start = TestSupport.signInAsGuest();
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class, start).setup();
        openSettings(controller.get()).findViewById(R.id.languagebtn).performClick();
        TestSupport.idle();
        Dialog languages = ShadowDialog.getLatestDialog();
        ListView list = languages.findViewById(R.id.countrieslist);
        // Row 1 of the language list is picked; the checks below show that it is Roman Urdu,
        // applied as locale ur_PK.
        list.getAdapter().getView(1, null, list).performClick();
        languages.findViewById(R.id.donebtn).performClick();
        TestSupport.idle();

        Locale urduOfPakistan = new Locale("ur", "PK");
        assertEquals(urduOfPakistan, controller.get().getResources().getConfiguration().getLocales().get(0));
        assertEquals("Roman Urdu", userDocument().get("Language_Selection"));
        // A new Home must bring back the same locale and the label, so the choice is stored and
        // not only applied to the running activity.
        Home later = Robolectric.buildActivity(Home.class, start).setup().get();
        assertEquals(urduOfPakistan, later.getResources().getConfiguration().getLocales().get(0));
        assertEquals("Roman Urdu", ((TextView) openSettings(later).findViewById(R.id.languageText)).getText().toString());
    }

    @Test
    public void termsAndPrivacyOpenTheirPagesInTheWebView() throws Exception {
        Dialog settings = openSettings(Robolectric.buildActivity(Home.class, TestSupport.signInAsGuest()).setup().get());
        settings.findViewById(R.id.termsndconditionsread).performClick();
        TestSupport.idle();
        // Each page loads from Globals.pagesBaseUrl into the WebView of the latest dialog.
        assertEquals(Globals.pagesBaseUrl + "tc.html", loadedUrl());
        settings.findViewById(R.id.privacypolicyread).performClick();
        TestSupport.idle();
        assertEquals(Globals.pagesBaseUrl + "pp.html", loadedUrl());
    }

    static Dialog openSettings(Home home) {
        home.findViewById(R.id.settings).performClick();
        TestSupport.idle();
        return ShadowDialog.getLatestDialog();
    }

    static SharedPreferences userdata() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE);
    }

    static Map<String, Object> userDocument() {
        // The id is the one the sign-in left in the "userdata" prefs.
        return userDocument(userdata().getString("id", ""));
    }

    static Map<String, Object> userDocument(String id) {
        Task<DocumentSnapshot> task = FirebaseFirestore.getInstance().collection("Users").document(id).get();
        // Idling lets the Firestore read finish before getResult is called, which would otherwise
        // have no result yet.
        TestSupport.idle();
        return task.getResult().getData();
    }

    /** The dialog shows a switch off with setImageBitmap(null). */
    private static boolean ticked(ImageView tick) {
        // An off switch holds a BitmapDrawable whose bitmap is null, so a non-null bitmap means
        // ticked; the cast expects every tick to be a BitmapDrawable.
        return ((BitmapDrawable) tick.getDrawable()).getBitmap() != null;
    }

    private static String loadedUrl() {
        // The last page shown is taken from the WebView in the newest dialog, and the shadow
        // records the URL it last loaded.
        WebView page = ShadowDialog.getLatestDialog().findViewById(R.id.webview);
        return shadowOf(page).getLastLoadedUrl();
    }
}
