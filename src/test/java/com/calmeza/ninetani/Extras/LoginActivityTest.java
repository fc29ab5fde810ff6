/*
 * Exercises login from LoginActivity into Home under Robolectric, with a local HttpServer that
 * answers every request. The path /json gets a city lookup result and every other path gets the
 * PNG bytes. setUp points the Globals geo, flag and graph URLs at that server and records each
 * requested path, so tests can wait until a flag or picture has been fetched. startLogin waits for
 * the city lookup and homeAfter waits for the started intent and builds Home from it. The tests
 * then read the Users collection, the prefs, the Realm FriendItems and FirebaseAuth.
 */
package com.calmeza.ninetani.Extras;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmeza.ninetani.Globals;
import com.calmeza.ninetani.Home.Home;
import com.calmeza.ninetani.Models.FriendItem;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.TestSupport;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Guest and Facebook login into Home, Home's game tiles, logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    // A 3x2 PNG, what this machine serves for every flag and picture.
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAMAAAACCAIAAAASFvFNAAAAEElEQVR4nGP4z8AAQQxwFgBB0gX7h/C5SAAAAABJRU5ErkJggg==");

    /**
     * Bound to port 0, so the system picks a free port. It is stopped in tearDown.
     */
    private HttpServer server;
    /**
     * A CopyOnWriteArrayList, because the server's handler threads add paths while the test thread
     * reads them inside waitUntil.
     */
    private final List<String> requested = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws IOException {
        TestSupport.reset();
        // Stands in for the city lookup, the flag images and Facebook's pictures.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", (HttpExchange exchange) -> {
            String path = exchange.getRequestURI().getPath();
            requested.add(path);
            // Only /json gets the JSON with country and city. Paths under /flags/ and /graph/ all
            // get the same PNG.
            byte[] body = path.equals("/json")
                    ? "{\"status\":\"success\",\"country\":\"Pakistan\",\"city\":\"Lahore\"}".getBytes("UTF-8") : PNG;
            // The exact body length is sent, so the client reads a fixed-length response. Closing
            // the body stream ends the exchange.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The port is known only after start, so the URLs are built here. The Globals fields are
        // static and keep these values until the next setUp overwrites them.
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Globals.geoLookupUrl = base + "json";
        Globals.flagBaseUrl = base + "flags/";
        Globals.facebookGraphUrl = base + "graph/";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Starts LoginActivity as the launcher does and waits for its city lookup. */
    private static LoginActivity startLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Polls for up to 10 seconds on the private country field, which the city lookup fills
        // from the server's JSON. Tests later assert the Country and City that come from it.
        TestSupport.waitUntil(10, () -> "Pakistan".equals(ReflectionHelpers.getField(login, "country")));
        return login;
    }

    /** Runs the login's tasks and starts the screen it opened, which must be Home. */
    private static ActivityController<Home> homeAfter(LoginActivity login) throws Exception {
        // peek does not take the intent, so the wait leaves it for getNextStartedActivity on the
        // next line.
        TestSupport.waitUntil(10, () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        // Login must finish itself once it has started Home.
        assertTrue(login.isFinishing());
        return Robolectric.buildActivity(Home.class, next).setup();
    }

    private static ActivityController<Home> guestHome() throws Exception {
        LoginActivity login = startLogin();
        login.findViewById(R.id.playasguest).performClick();
        return homeAfter(login);
    }

    private static List<DocumentSnapshot> users() {
        QuerySnapshot[] found = new QuerySnapshot[1];
        // found is an array so the lambda can write to it. idle delivers the success callback
        // before found[0] is read.
        FirebaseFirestore.getInstance().collection("Users").get().addOnSuccessListener(r -> found[0] = r);
        TestSupport.idle();
        return found[0].getDocuments();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE);
    }

    @Test
    public void guestSignsInCreatesDocumentWithSignupCoinsAndHomeShowsPlayer() throws Exception {
        // Sets SignupCoins to 3500, so both the guest's document and Home's coin label must show
        // 3500.
        FirebaseFirestore.getInstance().collection("AppInfo").document("Settings")
                .set(Collections.<String, Object>singletonMap("SignupCoins", 3500));
        TestSupport.idle();

        Home home = guestHome().get();

        // A guest user has no provider data, which tells it apart from a Facebook sign-in.
        assertTrue(FirebaseAuth.getInstance().getCurrentUser().getProviderData().isEmpty());
        List<DocumentSnapshot> docs = users();
        assertEquals(1, docs.size());
        DocumentSnapshot doc = docs.get(0);
        String name = doc.getString("Name");
        // A guest name is Guest followed by exactly four digits.
        assertTrue(name, name.matches("Guest\\d{4}"));
        assertEquals(3500L, (long) doc.getLong("Coins"));
        assertEquals("Pakistan", doc.getString("Country"));
        assertEquals("Lahore", doc.getString("City"));

        assertEquals(name, ((TextView) home.findViewById(R.id.username)).getText().toString());
        assertEquals("3500", ((TextView) home.findViewById(R.id.coincount)).getText().toString());
        ImageView flag = home.findViewById(R.id.flagimage);
        // The served flag is 3x2; the placeholder is square.
        TestSupport.waitUntil(10, () -> requested.contains("/flags/pakistan.png")
                && ((BitmapDrawable) flag.getDrawable()).getBitmap().getHeight()
                < ((BitmapDrawable) flag.getDrawable()).getBitmap().getWidth());

        ViewGroup tiles = home.findViewById(R.id.twowayview);
        // Three tiles, which eachTileOpensItsScreen maps to BettingActivity, Create_Table and
        // ChooseOfflineMode.
        assertEquals(3, tiles.getChildCount());
    }

    @Test
    public void secondStartAsSameGuestFindsTheDocumentAgain() throws Exception {
        // Destroys the first Home, so the second start runs again with the same prefs and auth.
        guestHome().pause().stop().destroy();
        String id = users().get(0).getId();
        // Changes the coins only on the server. Seeing 7777 in Home shows that the second login
        // read the existing document and did not create a new one.
        FirebaseFirestore.getInstance().collection("Users").document(id).update("Coins", 7777);
        TestSupport.idle();

        Home home = guestHome().get();

        assertEquals(1, users().size());
        assertEquals(id, prefs().getString("id", ""));
        assertEquals("7777", ((TextView) home.findViewById(R.id.coincount)).getText().toString());
    }

    @Test
    public void eachTileOpensItsScreen() throws Exception {
        Home home = guestHome().get();
        ViewGroup tiles = home.findViewById(R.id.twowayview);
        // The first tile's button id differs from the others. The second and third both use
        // playingModule, each found inside its own tile.
        int[] ids = {R.id.playonlinelayout, R.id.playingModule, R.id.playingModule};
        List<Class<? extends Activity>> screens = Arrays.asList(
                BettingActivity.class, Create_Table.class, ChooseOfflineMode.class);
        for (int i = 0; i < 3; i++) {
            tiles.getChildAt(i).findViewById(ids[i]).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), next.getComponent().getClassName());
            // Building each screen from its intent checks that it starts with the extras Home
            // passes.
            Robolectric.buildActivity(screens.get(i), next).setup();
        }
    }

    private ActivityController<Home> facebookHome() throws Exception {
        // FacebookSdk test hooks set the account and the friends that the login receives. In the
        // next test, setTestFriends(null) makes the friends request fail.
        FacebookSdk.setTestAccount("1001", "Ada Lovelace", "ada@mail.example");
        FacebookSdk.setTestFriends(Arrays.asList(new String[]{"2002", "Bob"}, new String[]{"2003", "Cy"}));
        LoginActivity login = startLogin();
        login.findViewById(R.id.fblogin).performClick();
        return homeAfter(login);
    }

    @Test
    public void facebookLoginCreatesDocumentStoresFriendsAndOpensHome() throws Exception {
        Home home = facebookHome().get();

        List<DocumentSnapshot> docs = users();
        assertEquals(1, docs.size());
        DocumentSnapshot doc = docs.get(0);
        assertEquals("1001", doc.getId());
        assertEquals("Ada Lovelace", doc.getString("Name"));
        // No SignupCoins document is seeded here, and a Facebook sign-up is expected to get 2000
        // coins.
        assertEquals(2000L, (long) doc.getLong("Coins"));
        assertEquals(Boolean.TRUE, doc.getBoolean("isFacebook"));
        assertEquals("ada@mail.example", prefs().getString("email", ""));

        List<FriendItem> friends = Realm.getDefaultInstance().where(FriendItem.class).findAll();
        assertEquals(2, friends.size());
        assertEquals("Bob", friends.get(0).getUserName());
        // Friends are stored in the order given. A picture URL is the graph base plus the friend
        // id and picture?height=500.
        assertEquals(Globals.facebookGraphUrl + "2003/picture?height=500", friends.get(1).getPictureURL());

        // Home shows only the first word of the Facebook name.
        assertEquals("Ada", ((TextView) home.findViewById(R.id.username)).getText().toString());
        // Home's own picture is requested from the graph path for account id 1001.
        TestSupport.waitUntil(10, () -> requested.contains("/graph/1001/picture"));
    }

    @Test
    public void facebookLoginOpensHomeWhenTheFriendsRequestFails() throws Exception {
        FacebookSdk.setTestAccount("1001", "Ada Lovelace", "ada@mail.example");
        FacebookSdk.setTestFriends(null);
        LoginActivity login = startLogin();
        login.findViewById(R.id.fblogin).performClick();
        homeAfter(login);
        assertTrue(Realm.getDefaultInstance().where(FriendItem.class).findAll().isEmpty());
    }

    @Test
    public void loginStaysWhenTheServerRefusesTheNewPlayersDocument() throws Exception {
        // Makes every Firestore write fail, so neither the guest document nor the Facebook
        // document can be created.
        FirebaseFirestore.denyWritesForTests();
        LoginActivity login = startLogin();
        login.findViewById(R.id.playasguest).performClick();
        TestSupport.idle();
        // The progress bar is hidden again after the refused write. The same screen then tries the
        // Facebook login.
        assertEquals(View.GONE, login.findViewById(R.id.progressBar1).getVisibility());
        FacebookSdk.setTestAccount("1001", "Ada Lovelace", "ada@mail.example");
        login.findViewById(R.id.fblogin).performClick();
        TestSupport.idle();
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(login.isFinishing());
        // No login flag is saved when the document write fails.
        assertFalse(prefs().getBoolean("login", false));
    }

    @Test
    public void logoutReturnsToLoginWithThePlayersDataCleared() throws Exception {
        ActivityController<Home> controller = facebookHome();
        Home home = controller.get();

        home.findViewById(R.id.settings).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.logoutbtn).performClick();
        TestSupport.idle();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
        // Home is destroyed before the checks so its shutdown runs first. After that the prefs,
        // the Realm friends and the Firebase user must all be empty.
        controller.pause().stop().destroy();
        assertTrue(prefs().getAll().toString(), prefs().getAll().isEmpty());
        assertTrue(Realm.getDefaultInstance().where(FriendItem.class).findAll().isEmpty());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Building LoginActivity from the returned intent checks that the login screen starts
        // again on the cleared data.
        Robolectric.buildActivity(LoginActivity.class, next).setup();
    }
}
