/*
 * Drives Private_Table's private-table flows through Robolectric. setUp seeds two Users documents,
 * signIn swaps the "userdata" preferences to the acting player, and clicks on Create_Table, its
 * join dialog or an invitation's DialogActivity start the next screen. Robolectric only records
 * started activities, so each test takes the Intent off the app's queue and builds the activity
 * from it by hand. Firestore work finishes only when TestSupport.idle runs the main looper, which
 * is why reads and assertions follow an idle. Both players' activities share the static
 * Globals.datachild, which names the game session after a join.
 */
package com.calmeza.ninetani.PlayerModules;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeza.ninetani.Extras.Create_Table;
import com.calmeza.ninetani.Extras.DialogActivity;
import com.calmeza.ninetani.Globals;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.TestSupport;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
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
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Private tables: the host's code, joining by code, and joining by an invitation from the host's list. */
@RunWith(RobolectricTestRunner.class)
public class Private_TableTest {

    private Application app;
    private FirebaseFirestore firestore;

    @Before
    public void setUp() {
        // Runs first because it empties Firestore; users seeded before it would be wiped.
        TestSupport.reset();
        app = RuntimeEnvironment.getApplication();
        firestore = FirebaseFirestore.getInstance();
        user("alice", "Alice", 100);
        user("bob", "Bob", 200);
    }

    /**
     * Writes a complete Users document with 5000 coins, the same amount signIn puts in
     * preferences, so the stored player and the signed-in player agree.
     */
    private void user(String id, String name, long timestamp) {
        Map<String, Object> user = new HashMap<>();
        user.put("Id", id);
        user.put("Name", name);
        user.put("ImageUrl", "avatar2");
        user.put("Timestamp", timestamp);
        user.put("Coins", 5000L);
        user.put("Level", 1L);
        user.put("Total_Earning", 5000L);
        user.put("Games_Won", 0L);
        user.put("Win_Streak", 0L);
        user.put("DeviceType", "Android");
        user.put("OnlineStatus", true);
        user.put("isPlaying", false);
        user.put("Hide_Online", false);
        // every player's device is this app
        user.put("FirebaseToken", FirebaseInstanceId.getInstance().getToken());
        firestore.collection("Users").document(id).set(user);
    }

    private void signIn(String id, String name, long timestamp) {
        // clear() drops the earlier player's keys when a test switches from Alice to Bob, and
        // commit() writes at once so the activity built next reads the new id.
        app.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit().clear()
                .putString("id", id).putString("name", name).putString("imageUrl", "avatar2")
                .putLong("coins", 5000).putLong("timestamp", timestamp).putBoolean("Sound", false).commit();
    }

    /**
     * Takes the oldest Intent in the app-wide started queue and fails unless it is for the given
     * class; unlike TestSupport.nextStarted it skips nothing, so any extra start before it fails
     * the test.
     */
    private Intent nextStarted(Class<?> activity) {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(activity.getName(), started.getComponent().getClassName());
        return started;
    }

    /**
     * The path alternates collection and document names, so it needs an even count:
     * "GameSessions/s/alice/alice" reads document alice in collection alice under GameSessions/s.
     */
    private DocumentSnapshot read(String path) {
        String[] parts = path.split("/");
        DocumentReference doc = firestore.collection(parts[0]).document(parts[1]);
        for (int i = 2; i < parts.length; i += 2) {
            doc = doc.collection(parts[i]).document(parts[i + 1]);
        }
        Task<DocumentSnapshot> task = doc.get();
        // The get completes only once the looper runs; getResult on a Task that has not completed
        // throws.
        TestSupport.idle();
        return task.getResult();
    }

    // Alice creates a table for 500 in Create_Table and waits at it
    private Private_Table hostTable() {
        signIn("alice", "Alice", 100);
        Create_Table create = Robolectric.buildActivity(Create_Table.class).setup().get();
        create.findViewById(R.id.playbtn).performClick();
        return Robolectric.buildActivity(Private_Table.class, nextStarted(Private_Table.class)).setup().get();
    }

    @Test
    public void hostSeesTheTablesCode() {
        Private_Table host = hostTable();
        // The host's table is stored under the host's id, and its code field is what a joiner
        // types.
        String code = read("Private_Table/alice").getString("code");
        assertEquals(7, code.length());
        assertEquals(code, ((TextView) host.findViewById(R.id.tablecode)).getText().toString());
        assertEquals(View.VISIBLE, host.findViewById(R.id.tablelayout).getVisibility());
    }

    @Test
    public void joinByCodeStartsBothSides_badCodesSaySo() {
        Private_Table host = hostTable();
        String code = read("Private_Table/alice").getString("code");

        signIn("bob", "Bob", 200);
        Create_Table create = Robolectric.buildActivity(Create_Table.class).setup().get();
        create.findViewById(R.id.joinbtn).performClick();
        Dialog join = ShadowDialog.getLatestDialog();
        EditText codeText = join.findViewById(R.id.codeText);
        // There is no idle between click and assertion: the empty and the short code set their
        // errors synchronously, with no looper run.
        codeText.setText("");
        join.findViewById(R.id.playbtn).performClick();
        assertEquals(app.getString(R.string.codeempty), codeText.getError().toString());
        codeText.setText("123");
        join.findViewById(R.id.playbtn).performClick();
        assertEquals(app.getString(R.string.enterseendigit), codeText.getError().toString());
        // Any seven digits other than the real code: "0000000", or "1111111" when the host happens
        // to have drawn "0000000".
        codeText.setText(code.equals("0000000") ? "1111111" : "0000000");
        join.findViewById(R.id.playbtn).performClick();
        TestSupport.idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.textview);
        assertEquals(app.getString(R.string.gamenotfound), message.getText().toString());

        create.findViewById(R.id.joinbtn).performClick();
        join = ShadowDialog.getLatestDialog();
        ((EditText) join.findViewById(R.id.codeText)).setText(code);
        join.findViewById(R.id.playbtn).performClick();
        TestSupport.idle();
        Intent joining = nextStarted(Private_Table.class);
        assertTrue(joining.getBooleanExtra("joiningTable", false));
        // The idle after building the joiner lets both activities' Firestore callbacks run before
        // their state is read.
        Private_Table joiner = Robolectric.buildActivity(Private_Table.class, joining).setup().get();
        TestSupport.idle();

        assertTrue(host.isGameStarted && joiner.isGameStarted);
        // userTurn differs, so exactly one of the two moves first.
        assertNotEquals(host.userTurn, joiner.userTurn);
        assertEquals("Bob", ((TextView) host.findViewById(R.id.playeronename)).getText().toString());
        assertEquals("Alice", ((TextView) joiner.findViewById(R.id.playeronename)).getText().toString());
        assertEquals(View.GONE, host.findViewById(R.id.tablelayout).getVisibility());
        // Code joins name the session with the host id, the joiner id, then a further part after
        // the last underscore.
        assertTrue(Globals.datachild.startsWith("alice_bob_"));
        assertTrue(read("GameSessions/" + Globals.datachild + "/alice/alice").exists());
        assertTrue(read("GameSessions/" + Globals.datachild + "/bob/bob").exists());
    }

    @Test
    public void aTableSomeoneHasJoinedIsNotFound() {
        // A table whose joiningId is already set, as if another player had joined it.
        Map<String, Object> table = new HashMap<>();
        table.put("code", "1234567");
        table.put("userid", "alice");
        table.put("bet", 500L);
        table.put("UserTurn", true);
        table.put("joiningId", "carol_1");
        firestore.collection("Private_Table").document("alice").set(table);

        signIn("bob", "Bob", 200);
        Create_Table create = Robolectric.buildActivity(Create_Table.class).setup().get();
        create.findViewById(R.id.joinbtn).performClick();
        Dialog join = ShadowDialog.getLatestDialog();
        ((EditText) join.findViewById(R.id.codeText)).setText("1234567");
        join.findViewById(R.id.playbtn).performClick();
        TestSupport.idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.textview);
        // The code matches, yet the join is refused as not found and the stored joiningId is left
        // as carol_1, so a taken table is not claimed again.
        assertEquals(app.getString(R.string.gamenotfound), message.getText().toString());
        assertEquals("carol_1", read("Private_Table/alice").getString("joiningId"));
    }

    @Test
    public void invitationFromHostsListIsAcceptedAndJoins() throws Exception {
        Map<String, Object> buddy = new HashMap<>();
        buddy.put("Id", "bob");
        // Bob is put in Alice's GameBuddies before she hosts, so the invite list has him at
        // position 0.
        firestore.collection("Users").document("alice").collection("GameBuddies").document("bob").set(buddy);
        Private_Table host = hostTable();

        host.findViewById(R.id.invitebtn).performClick();
        TestSupport.idle();
        RecyclerView buddies = ShadowDialog.getLatestDialog().findViewById(R.id.gamebuddies);
        // A RecyclerView creates view holders only when laid out, so without measure and layout
        // findViewHolderForAdapterPosition(0) returns null.
        buddies.measure(0, 0);
        buddies.layout(0, 0, 600, 600);
        buddies.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.challenge).performClick();

        // The invitation goes out as a push through the server TestSupport.reset started. Since
        // both tokens belong to this app, it comes back here as a DialogActivity, and the wait
        // allows for that round trip.
        Intent push = TestSupport.waitForStart(10, DialogActivity.class);
        // isInvite true marks an invitation, while a challenge push carries false; the false
        // default makes a missing extra fail.
        assertTrue(push.getBooleanExtra("isInvite", false));

        // Preferences switch to Bob before DialogActivity is built, so accepting acts as him.
        signIn("bob", "Bob", 200);
        DialogActivity invitation = Robolectric.buildActivity(DialogActivity.class, push).setup().get();
        assertEquals("Alice", ((TextView) invitation.findViewById(R.id.username)).getText().toString());
        invitation.findViewById(R.id.acceptdialog).performClick();
        TestSupport.idle();
        Intent joining = nextStarted(Private_Table.class);
        assertEquals("alice", joining.getStringExtra("oppositionId"));
        Private_Table joiner = Robolectric.buildActivity(Private_Table.class, joining).setup().get();
        TestSupport.idle();

        // An accepted invitation names the session plainly "alice_bob", without the further part a
        // code join adds.
        assertEquals("alice_bob", Globals.datachild);
        assertTrue(host.isGameStarted && joiner.isGameStarted);
        assertEquals("bob", host.oppId);
        assertEquals("Bob", ((TextView) host.findViewById(R.id.playeronename)).getText().toString());
    }
}
