/*
 * Tests Home's friends dialog, profile rows, online badges, rewarded video, gift box, gold store,
 * level-up dialogs and online-friend pop-up. loggedIn writes the prefs and Users document of a
 * logged-in player. user, buddy and fbFriend seed other players, the GameBuddies links and the
 * Realm FriendItems. start builds Home, so all seeding must come before it. shown, text, names and
 * shared read the dialogs and started intents, and assertCoins checks that the prefs, the Users
 * document and Home's label agree.
 */
package com.calmeza.ninetani.Home;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.vending.billing.PlayBillingService;
import com.calmeza.ninetani.Extras.BettingActivity;
import com.calmeza.ninetani.Globals;
import com.calmeza.ninetani.Models.FriendItem;
import com.calmeza.ninetani.Models.PurchaseItem;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.TestSupport;
import com.facebook.FacebookSdk;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home's friends, rewards, gold store, level-up and friend-online jobs, from Home as a player
 * reaches it after logging in (prefs "userdata", the Users document and the Realm friends that
 * LoginActivity leaves behind).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFriendsRewardsTest {

    /**
     * The logged-in player's id. Every helper writes the player's own data under Users/me1.
     */
    private static final String ME = "me1";
    /**
     * One hour in milliseconds, used to back-date the gift box timer.
     */
    private static final long HOUR = 3600000L;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void friendsDialogListsRealmFacebookFriendsAndGameBuddies() throws Exception {
        loggedIn(true, 1000, "");
        user("f1", "Fay", false);
        user("f2", "Fred", false);
        user("b1", "Bob", false);
        user("b2", "Bea", false);
        // a friend and a buddy without a Users document are skipped; a document without
        // Hide_Online counts as not hidden
        withoutHideOnline("f2");
        // e0 and a0 are the friend and the buddy with no Users document. The lists are expected to
        // hold only the two seeded friends and the two seeded buddies.
        withoutHideOnline("b2");
        fbFriend("e0");
        fbFriend("f1");
        fbFriend("f2");
        buddy("a0");
        buddy("b1");
        buddy("b2");
        // Started only after all the seeding, so the state is present when the dialog opens.
        Home home = start();

        home.findViewById(R.id.grouplayout).performClick();
        Dialog friends = shown(R.id.facebookfriends);
        assertEquals(Arrays.asList("Fay", "Fred"), names(friends.findViewById(R.id.facebookfriends)));
        // The buddies tab loads from Firestore, so idle runs that load before the list is read.
        friends.findViewById(R.id.buddies).performClick();
        TestSupport.idle();
        assertEquals(Arrays.asList("Bob", "Bea"), names(friends.findViewById(R.id.gamebuddies)));

        friends.findViewById(R.id.invitefblink).performClick();
        Intent invite = shared(home);
        assertEquals("text/plain", invite.getType());
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).startsWith("Let's Play"));

        // a guest is asked to log in with Facebook instead
        prefs().edit().putBoolean("isFacebook", false).commit();
        Home guestHome = start();
        guestHome.findViewById(R.id.grouplayout).performClick();
        // who logs in there gets a Users document with their Facebook picture
        FacebookSdk.setTestAccount("1001", "Ada Lovelace", "ada@mail.example");
        shown(R.id.loginfb).findViewById(R.id.loginfb).performClick();
        // Polls until the login has written the new player's Users document.
        TestSupport.waitUntil(10, () -> exists("Users/1001"));
        assertEquals(Globals.facebookGraphUrl + "1001/picture?type=large&return_ssl_resources=1",
                get("Users/1001").getString("ImageUrl"));
    }

    @Test
    public void friendRowsOpenProfileChallengeAndUnfriend() throws Exception {
        loggedIn(true, 1000, "");
        user("f1", "Fay", false);
        user("b1", "Bob", false);
        user("b2", "Bea", false);
        fbFriend("f1");
        buddy("b1");
        buddy("b2");
        Home home = start();
        home.findViewById(R.id.grouplayout).performClick();
        Dialog friends = shown(R.id.facebookfriends);
        RecyclerView fbList = friends.findViewById(R.id.facebookfriends);

        // a Facebook friend's profile has no unfriend button; the challenge icon opens the bet
        fbList.getChildAt(0).performClick();
        Dialog profile = shown(R.id.addfriend);
        assertEquals("Fay", text(profile, R.id.usernameTextView));
        assertEquals(View.GONE, profile.findViewById(R.id.addfriend).getVisibility());
        profile.cancel();
        fbList.getChildAt(0).findViewById(R.id.challenge).performClick();
        Intent challenge = shadowOf(home).getNextStartedActivity();
        assertEquals(BettingActivity.class.getName(), challenge.getComponent().getClassName());
        assertTrue(challenge.getBooleanExtra("isChallenge", false));
        assertEquals("f1", challenge.getStringExtra("id"));
        // The challenge intent carries the friend's id and coins, which user seeded as 5000.
        assertEquals(5000L, challenge.getLongExtra("coins", 0));

        // a buddy's profile unfriends on both sides
        home.findViewById(R.id.grouplayout).performClick();
        friends = shown(R.id.gamebuddies);
        friends.findViewById(R.id.buddies).performClick();
        TestSupport.idle();
        RecyclerView buddies = friends.findViewById(R.id.gamebuddies);
        buddies.getChildAt(0).performClick();
        profile = shown(R.id.addfriend);
        assertEquals("Bob", text(profile, R.id.usernameTextView));
        // On a buddy's profile the addfriend button unfriends. Both GameBuddies links for b1 go,
        // the link for b2 stays, and the list shows only the remaining buddy.
        profile.findViewById(R.id.addfriend).performClick();
        TestSupport.idle();
        assertFalse(exists("Users/" + ME + "/GameBuddies/b1"));
        assertFalse(exists("Users/b1/GameBuddies/" + ME));
        assertTrue(exists("Users/" + ME + "/GameBuddies/b2"));
        assertEquals(Arrays.asList("Bea"), names(buddies));
    }

    @Test
    public void friendRowsDropTheOnlineBadgeWhenTheFriendGoesOffline() throws Exception {
        loggedIn(true, 1000, "");
        user("f1", "Fay", true);
        user("b1", "Bob", true);
        fbFriend("f1");
        buddy("b1");
        Home home = start();
        home.findViewById(R.id.grouplayout).performClick();
        Dialog friends = shown(R.id.facebookfriends);
        assertOnlineBadgeFollows(friends.findViewById(R.id.facebookfriends), "f1");
        friends.findViewById(R.id.buddies).performClick();
        TestSupport.idle();
        assertOnlineBadgeFollows(friends.findViewById(R.id.gamebuddies), "b1");
    }

    private static void assertOnlineBadgeFollows(RecyclerView list, String id) {
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.onlinelayout).getVisibility());
        FirebaseFirestore.getInstance().collection("Users").document(id).update("OnlineStatus", false);
        // Advances the main looper by one second so the status change is delivered and the row is
        // redrawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.onlinelayout).getVisibility());
    }

    @Test
    public void rewardedVideoCreditsItsAmount() throws Exception {
        loggedIn(false, 1000, "");
        // The MobileAds test hook sets the reward the ad grants, so the 1000 seeded coins become
        // 1250.
        MobileAds.setTestRewardAmount(250);
        Home home = start();

        home.findViewById(R.id.playerlayout).performClick();
        // The first dialog offers the video. Its done button plays it, and a second dialog then
        // states the reward.
        shown(R.id.donelayout).findViewById(R.id.donelayout).performClick();
        TestSupport.idle();
        Dialog reward = shown(R.id.dummy);
        assertEquals("Here is your reward 250 coins", text(reward, R.id.dummy));
        reward.findViewById(R.id.donelayout).performClick();
        TestSupport.idle();
        assertCoins(home, 1250, 1250);
    }

    @Test
    public void giftBoxRefusesBeforeItIsReadyAndPaysWhenItIs() throws Exception {
        loggedIn(false, 1000, "");
        String refusal = RuntimeEnvironment.getApplication().getString(R.string.norewardstring);
        // claimed 4 hours ago: the 6-hour countdown still runs
        prefs().edit().putString("timer", Globals.getTime(System.currentTimeMillis() - 4 * HOUR)).commit();
        Home early = start();
        early.findViewById(R.id.giftbox).performClick();
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        // A refused box shows only a toast and no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // Back-dating by seven hours passes the six-hour countdown, so the box opens.
        prefs().edit().putString("timer", Globals.getTime(System.currentTimeMillis() - 7 * HOUR)).commit();
        Home home = start();
        home.findViewById(R.id.giftbox).performClick();
        Dialog prize = shown(R.id.dummy11);
        // Strips everything but digits to read the prize, which is expected to lie between 1000
        // and 5000.
        long won = Long.parseLong(text(prize, R.id.dummy11).replaceAll("[^0-9]", ""));
        assertTrue(won >= 1000 && won <= 5000);
        prize.findViewById(R.id.donelayout).performClick();
        TestSupport.idle();
        // Both coins and Total_Earning grow by the prize.
        assertCoins(home, 1000 + won, 1000 + won);
        // Cleared so that the next assertion reads a new toast and not the earlier refusal.
        ShadowToast.reset();
        home.findViewById(R.id.giftbox).performClick();
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        // six hours later the box is ready again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(6));
        home.findViewById(R.id.giftbox).performClick();
        assertNotNull(shown(R.id.dummy11));
    }

    @Test
    public void goldStoreCreditsOnlyPaidPurchases() throws Exception {
        loggedIn(false, 1000, "");
        Home home = start();
        home.findViewById(R.id.coinsLayout).performClick();
        TestSupport.idle();
        ListView store = shown(R.id.countrieslist).findViewById(R.id.countrieslist);
        // Eight products, with 20K Coins first and 100M Coins last.
        assertEquals(8, store.getAdapter().getCount());
        assertEquals("20K Coins", ((PurchaseItem) store.getAdapter().getItem(0)).getTitle());
        assertEquals("100M Coins", ((PurchaseItem) store.getAdapter().getItem(7)).getTitle());

        // The product is unpaid, so the purchase fails with a toast and no coins change.
        buy(store, 0);
        assertEquals("Error purchasing: 20K Coins", ShadowToast.getTextOfLatestToast());
        assertCoins(home, 1000, 1000);

        PlayBillingService.markPaid("20kcoins");
        buy(store, 0);
        // 20kcoins adds 20000 and afterwards is no longer owned. 5mcoins at row 4 then adds
        // 5000000, so 21000 + 5000000 = 5021000.
        assertCoins(home, 21000, 21000);
        assertFalse(PlayBillingService.isOwned("20kcoins"));
        PlayBillingService.markPaid("5mcoins");
        buy(store, 4);
        assertCoins(home, 5021000, 5021000);
        assertFalse(PlayBillingService.isOwned("5mcoins"));
        // A credited purchase also shows the dummy11 dialog.
        assertNotNull(shown(R.id.dummy11));
    }

    @Test
    public void levelUpAndSignatureUpDialogsShowOnceAndShareAScreenshot() throws Exception {
        // The levelupString value level queues the level-up dialog for level 3, which comes from
        // the Level pref.
        loggedIn(false, 1000, "level");
        Home home = start();
        // The dialog comes after a delay, and two seconds of looper time bring it up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog levelUp = shown(R.id.levelint);
        assertEquals("3", text(levelUp, R.id.levelint));
        // The level dialog has no signature view. Showing it resets levelupString to empty, so it
        // shows only once.
        assertNull(levelUp.findViewById(R.id.signature));
        assertEquals("", prefs().getString("levelupString", null));

        levelUp.findViewById(R.id.sharebtn).performClick();
        // Share asks for storage with request code 123. The grant is then delivered by hand, since
        // Robolectric does not call back.
        assertEquals(123, shadowOf(home).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        home.onRequestPermissionsResult(123, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED});
        Intent share = shared(home);
        assertEquals("image/*", share.getType());
        // The share text names the level taken from the Level pref.
        assertEquals("TeenTani Level 3 Achieved", share.getStringExtra(Intent.EXTRA_TEXT));
        Uri screenshot = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(screenshot.getPath()).length() > 0);

        // The value signature queues the signature-up dialog instead.
        prefs().edit().putString("levelupString", "signature").commit();
        start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(shown(R.id.signature));
    }

    @Test
    public void onlineFriendPopUpChallengesTheFriend() throws Exception {
        loggedIn(true, 1000, "");
        user("b1", "Bob", true);
        user("b2", "Bea", true);
        user("f1", "Fay", false);
        buddy("b1");
        buddy("b2");
        fbFriend("f1");
        // Kept as a controller so the test can destroy this Home later.
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
        Home home = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The pop-up shows the first online buddy, b1. f1 is offline.
        Dialog popUp = shown(R.id.acceptdialog);
        assertEquals("Bob", text(popUp, R.id.username));
        popUp.findViewById(R.id.acceptdialog).performClick();
        Intent challenge = shadowOf(home).getNextStartedActivity();
        assertEquals(BettingActivity.class.getName(), challenge.getComponent().getClassName());
        assertTrue(challenge.getBooleanExtra("isChallenge", false));
        assertEquals("b1", challenge.getStringExtra("id"));
        assertEquals(5000L, challenge.getLongExtra("coins", 0));

        // the next friend online is shown when the 15-second pause ends (cut short here), and the
        // pause's countdown stops at zero
        ReflectionHelpers.setField(home, "notifyFriendSeconds", 1);
        TestSupport.waitUntil(5, () -> ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Bea", text(shown(R.id.acceptdialog), R.id.username));
        ReflectionHelpers.setField(home, "notifyFriendSeconds", 1);
        // Sets the countdown to 1 again and waits 2.5 real seconds. The countdown must then stop
        // at 0 rather than go below it.
        long until = System.currentTimeMillis() + 2500;
        TestSupport.waitUntil(5, () -> System.currentTimeMillis() > until);
        assertEquals(0, (int) ReflectionHelpers.getField(home, "notifyFriendSeconds"));

        // once Home is closed, a friend coming online shows nothing
        controller.pause().stop().destroy();
        // The latest dialog is compared by identity before and after f1 comes online, so any new
        // pop-up would fail the test.
        Dialog last = ShadowDialog.getLatestDialog();
        FirebaseFirestore.getInstance().collection("Users").document("f1").update("OnlineStatus", true);
        TestSupport.idle();
        assertEquals(last, ShadowDialog.getLatestDialog());
    }

    // ---- reading the screen and the stand-ins ----

    private static Home start() {
        // idle after setup runs the work Home queued while starting, so the screen is settled
        // before it is read.
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        TestSupport.idle();
        return home;
    }

    /** The newest showing dialog that has a view with this id. */
    private static Dialog shown(int id) {
        TestSupport.idle();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searches from newest to oldest and skips dismissed dialogs, so a reopened dialog is
        // found and not an earlier closed copy.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i);
            }
        }
        // The failure names the id's resource entry, so the missing dialog can be identified.
        throw new AssertionError("no dialog shows " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads only the laid-out child rows, which covers every row of these short lists.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.nameofuser)).getText().toString());
        }
        return names;
    }

    /** The ACTION_SEND that the screen offered through a chooser. */
    private static Intent shared(Home home) {
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    private static void buy(ListView store, int row) {
        store.getAdapter().getView(row, null, store).findViewById(R.id.buyLayout).performClick();
        TestSupport.idle();
    }

    private static void assertCoins(Home home, long coins, long totalEarning) throws Exception {
        assertEquals(coins, prefs().getLong("coins", -1));
        assertEquals(totalEarning, prefs().getLong("Total_Earning", -1));
        DocumentSnapshot doc = get("Users/" + ME);
        assertEquals(coins, (long) doc.getLong("Coins"));
        assertEquals(totalEarning, (long) doc.getLong("Total_Earning"));
        // The label is formatted with Home.withSuffix, so the expected text uses Home's own short
        // form of the amount.
        assertEquals(home.withSuffix(coins), ((TextView) home.findViewById(R.id.coincount)).getText().toString());
    }

    private static boolean exists(String path) {
        return get(path).exists();
    }

    private static DocumentSnapshot get(String path) {
        // Splits at the first slash only, so Users/me1/GameBuddies/b1 becomes collection Users and
        // document path me1/GameBuddies/b1.
        String[] parts = path.split("/", 2);
        Task<DocumentSnapshot> task = FirebaseFirestore.getInstance().collection(parts[0]).document(parts[1]).get();
        TestSupport.idle();
        // getResult is read after idle has completed the task.
        return task.getResult();
    }

    // ---- the state LoginActivity leaves ----

    private static void loggedIn(boolean facebook, long coins, String levelup) {
        // A timer set to now means the gift box was just claimed, and tests back-date it to change
        // that. commit makes the prefs readable before Home starts.
        prefs().edit()
                .putString("id", ME).putString("name", "Me Player").putString("imageUrl", "avatar1")
                .putString("country", "Pakistan").putLong("coins", coins).putLong("Total_Earning", coins)
                .putLong("Level", 3).putString("Signature", "Rookie").putString("Playerid", "P1")
                .putString("Win_Rate", "0%").putBoolean("login", true).putBoolean("isFacebook", facebook)
                .putString("timer", Globals.getTime(System.currentTimeMillis()))
                .putString("levelupString", levelup).commit();
        user(ME, "Me Player", false);
        // user seeds 5000 coins, so this line sets the player's own coins and earnings to match
        // the prefs.
        FirebaseFirestore.getInstance().collection("Users").document(ME).update("Coins", coins, "Total_Earning", coins);
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE);
    }

    private static void user(String id, String name, boolean online) {
        Map<String, Object> doc = new HashMap<>();
        doc.put("Id", id);
        doc.put("Name", name);
        doc.put("ImageUrl", "avatar2");
        // Every seeded player gets a token derived from its id.
        doc.put("FirebaseToken", "t-" + id);
        doc.put("Country", "Pakistan");
        doc.put("City", "Lahore");
        doc.put("Coins", 5000L);
        doc.put("Level", 2L);
        doc.put("Signature", "Rookie");
        doc.put("Total_Earning", 5000L);
        doc.put("Playerid", "P-" + id);
        doc.put("League", "Bronze");
        doc.put("Games_Won", 1L);
        doc.put("Win_Rate", "50%");
        doc.put("Win_Streak", 1L);
        doc.put("DeviceType", "Android");
        doc.put("isPlaying", false);
        // The online argument sets OnlineStatus, which the badge and pop-up tests depend on.
        doc.put("OnlineStatus", online);
        doc.put("Hide_Online", false);
        FirebaseFirestore.getInstance().collection("Users").document(id).set(doc);
    }

    private static void withoutHideOnline(String id) {
        // Reads the stored map, removes the field, and writes the whole document back with set,
        // which replaces it.
        Map<String, Object> doc = get("Users/" + id).getData();
        doc.remove("Hide_Online");
        FirebaseFirestore.getInstance().collection("Users").document(id).set(doc);
    }

    /**
     * Links in both directions, Users/me1/GameBuddies/id and Users/id/GameBuddies/me1. The
     * unfriend test expects both links removed.
     */
    private static void buddy(String id) {
        FirebaseFirestore.getInstance().collection("Users").document(ME).collection("GameBuddies").document(id)
                .set(new HashMap<String, Object>());
        FirebaseFirestore.getInstance().collection("Users").document(id).collection("GameBuddies").document(ME)
                .set(new HashMap<String, Object>());
    }

    private static void fbFriend(String id) {
        FriendItem item = new FriendItem();
        item.setUserId(id);
        // The Realm name is FB followed by the id, yet the friends list is expected to show the
        // name from the Users document.
        item.setUserName("FB " + id);
        item.setPictureURL("avatar3");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // copyToRealmOrUpdate updates an existing row with the same primary key instead of adding
        // a duplicate.
        realm.copyToRealmOrUpdate(item);
        realm.commitTransaction();
    }
}
