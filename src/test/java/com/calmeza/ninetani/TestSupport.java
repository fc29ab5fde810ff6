/*
 * Static helpers shared by the tests. reset puts every backing service and the static Globals back
 * to a known start, idle and waitUntil drive the main looper, and nextStarted and waitForStart
 * read the app-wide queue of started activities. waitForStart builds on waitUntil and nextStarted,
 * and signInAsGuest on waitForStart, so each wait advances the looper clock and real time
 * together.
 */
package com.calmeza.ninetani;

import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.PlayBillingService;
import com.calmeza.ninetani.Extras.LoginActivity;
import com.calmeza.ninetani.Home.Home;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.PushServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import io.realm.Realm;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests: fresh stand-ins, and waiting for the main looper and the game's timers. */
public final class TestSupport {

    /**
     * No instances; every member is static.
     */
    private TestSupport() {
    }

    /**
     * Empties every stand-in, points the app's remote addresses at this machine and lets
     * MediaPlayer.create play the raw sounds.
     */
    public static void reset() {
        FirebaseFirestore.resetForTests();
        FirebaseAuth.resetForTests();
        FirebaseDatabase.resetForTests();
        // Realm only allows deleteAll inside a write transaction, hence the begin and commit
        // around it.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        PlayBillingService.reset();
        FacebookSdk.setTestAccount(null, null, null);
        FacebookSdk.setTestFriends(Collections.<String[]>emptyList());
        LoginManager.getInstance().logOut();
        MobileAds.setTestRewardAmount(100);
        // Globals are static and outlive any single activity, so each test starts from these
        // values; ChallengePushTest relies on datachild being empty.
        Globals.isReplay = false;
        Globals.showAd = false;
        Globals.isGamePlay = false;
        Globals.datachild = "";
        Globals.geoLookupUrl = "http://127.0.0.1:9/json";
        Globals.flagBaseUrl = "http://127.0.0.1:9/flags/";
        // Starts the push server and points the app at the address it returns.
        Globals.pushServerUrl = PushServer.start();
        Globals.facebookGraphUrl = "http://127.0.0.1:9/graph/";
        Globals.pagesBaseUrl = "http://127.0.0.1:9/pages/";
        // the click and cheer sounds go through MediaPlayer.create, which needs to know the sound
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
    }

    /** Runs what is due on the main looper now. */
    public static void idle() {
        // Runs only tasks already due; the looper clock does not move, so delayed posts keep
        // waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the game run until the condition holds: the main looper's clock moves on 100 ms a step
     * while real time passes too, for the java.util.Timer threads. Fails after the given seconds.
     */
    public static void waitUntil(int seconds, Callable<Boolean> condition) throws Exception {
        // With seconds = 10, the deadline is 10000 ms of wall time ahead; the looper's own clock
        // does not count toward it.
        long end = System.currentTimeMillis() + seconds * 1000L;
        // The condition is checked before any sleep, so one that already holds returns at once.
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in " + seconds + " s");
            }
            // The short real sleep lets Timer threads run; then the main clock moves 100 ms,
            // running posts due by then.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Taps "Play as guest" on a new LoginActivity (the same guest again on a later call) and
     * returns the Intent it starts Home with; prefs "userdata" and the Users document are then set.
     */
    public static Intent signInAsGuest() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.playasguest).performClick();
        return waitForStart(10, Home.class);
    }

    /**
     * The next activity of that class that the app has started, skipping others started before it
     * (started activities are kept app-wide); null if none.
     */
    public static Intent nextStarted(Class<?> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Intents of other classes are removed from the queue and are lost to later calls.
        while (intent != null && !intent.getComponent().getClassName().equals(screen.getName())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent;
    }

    /** Lets the app run until it starts an activity of that class, and returns its Intent. */
    public static Intent waitForStart(int seconds, Class<?> screen) throws Exception {
        // A one-element array, since the lambda cannot assign a local variable.
        final Intent[] started = new Intent[1];
        waitUntil(seconds, () -> (started[0] = nextStarted(screen)) != null);
        return started[0];
    }
}
