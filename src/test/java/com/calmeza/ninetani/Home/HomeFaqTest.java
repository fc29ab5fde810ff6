/*
 * Tests the Support dialog opened from Home's settings: the FAQ list, the contact e-mail, and the
 * tutorial that starts from the first row. setUp seeds two FAQ documents, signs in as a guest
 * through TestSupport, opens settings with HomeSettingsTest.openSettings and taps Support. Every
 * test therefore starts with the FAQ dialog showing. The tutorial test follows each started intent
 * with next and builds that screen. tap waits until a step is clickable and visible before
 * clicking it.
 */
package com.calmeza.ninetani.Home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeza.ninetani.Extras.BettingActivity;
import com.calmeza.ninetani.Extras.PromoScreen;
import com.calmeza.ninetani.Extras.PromoScreenMoving;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.TestSupport;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;

import java.util.Collections;

import static com.calmeza.ninetani.Home.HomeSettingsTest.openSettings;
import static com.calmeza.ninetani.Home.HomeSettingsTest.userdata;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Settings → Support: the FAQ from AppInfo/AppInfo/FAQ, the support e-mail and the tutorial. */
@RunWith(RobolectricTestRunner.class)
public class HomeFaqTest {

    private Home home;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // Each FAQ document is a topic whose fields map a question to its answer. The document id
        // becomes the topic row's text.
        faq("Coins", "How do I get coins?", "Open the gift box.");
        faq("Rules", "What is a mill?", "Three beads in a row.");
        home = Robolectric.buildActivity(Home.class, TestSupport.signInAsGuest()).setup().get();
        openSettings(home).findViewById(R.id.supportlayout).performClick();
        TestSupport.idle();
    }

    @Test
    public void faqShowsHowToPlayFirstThenEachDocumentAndMailsSupport() throws Exception {
        Dialog faq = ShadowDialog.getLatestDialog();
        RecyclerView topics = faq.findViewById(R.id.my_recycler_view);
        // Three rows: the built-in How to Play entry first, then one row per seeded document in id
        // order, so Coins comes before Rules.
        assertEquals(3, topics.getAdapter().getItemCount());
        assertEquals("How to Play ?", text(topics, 0));
        assertEquals("Coins", text(topics, 1));
        assertEquals("Rules", text(topics, 2));
        topics.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestSupport.idle();
        // Tapping a topic opens a new dialog whose list shows that topic's questions.
        assertEquals("How do I get coins?", text(ShadowDialog.getLatestDialog().findViewById(R.id.my_recycler_view), 0));

        faq.findViewById(R.id.helpbtn).performClick();
        // The e-mail button appears some time after the help tap, so the test polls for up to 5
        // seconds.
        TestSupport.waitUntil(5, () -> faq.findViewById(R.id.emailus).getVisibility() == View.VISIBLE);
        faq.findViewById(R.id.emailus).performClick();
        // The started activity is a chooser, and its EXTRA_INTENT holds the SENDTO mail intent.
        Intent email = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:support@mail.example", email.getDataString());
        // The subject is the fixed prefix followed by the Playerid pref.
        assertEquals("TeenTani Message: " + userdata().getString("Playerid", ""), email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void howToPlayRunsTheTutorialToBetting() throws Exception {
        RecyclerView topics = ShadowDialog.getLatestDialog().findViewById(R.id.my_recycler_view);
        topics.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Each tap waits for its step, because the tutorial enables the steps one after another.
        Activity level1 = next(PromoScreen.class);
        tap(level1, R.id.question8);
        tap(level1, R.id.question9);
        tap(level1, R.id.goti10);
        tap(level1, R.id.nextbtn);
        Activity level2 = next(PromoScreenMoving.class);
        for (int id : new int[]{R.id.question9, R.id.goti8, R.id.question15, R.id.goti14, R.id.goti2, R.id.nextbtn}) {
            tap(level2, id);
        }
        // Finishing level two is expected to start BettingActivity.
        next(BettingActivity.class);
    }

    @Test
    public void leavingTheTutorialStopsItsBouncingHand() throws Exception {
        RecyclerView topics = ShadowDialog.getLatestDialog().findViewById(R.id.my_recycler_view);
        topics.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSupport.idle();
        ActivityController<PromoScreen> level1 = Robolectric.buildActivity(PromoScreen.class,
                shadowOf(home).getNextStartedActivity()).setup();
        View hand = level1.get().findViewById(R.id.hand1);
        TestSupport.waitUntil(10, () -> hand.getVisibility() == View.VISIBLE);
        // Destroys the tutorial, then hides the hand by hand. If the animation still ran, it would
        // make the hand visible again during the 1.5 seconds of idling that follow.
        level1.pause().stop().destroy();
        hand.setVisibility(View.GONE);
        for (int i = 0; i < 15; i++) {
            // The real sleeps let background timers fire, and idle then runs whatever they posted
            // to the main looper.
            Thread.sleep(100);
            TestSupport.idle();
        }
        assertEquals(View.GONE, hand.getVisibility());
    }

    /** Waits until the step is open (the tutorial opens each after its scripted moves), then taps it. */
    private static void tap(Activity screen, int id) throws Exception {
        View step = screen.findViewById(id);
        TestSupport.waitUntil(10, () -> step.isClickable() && step.getVisibility() == View.VISIBLE);
        step.performClick();
    }

    private static Activity next(Class<? extends Activity> screen) {
        TestSupport.idle();
        // Read from the application's shadow, because each tutorial screen starts the next one and
        // all those starts are recorded there.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(RecyclerView list, int row) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.texview)).getText().toString();
    }

    private static void faq(String topic, String question, String answer) {
        // Writes AppInfo/AppInfo/FAQ/topic with a single question-to-answer field.
        FirebaseFirestore.getInstance().collection("AppInfo").document("AppInfo").collection("FAQ")
                .document(topic).set(Collections.<String, Object>singletonMap(question, answer));
    }
}
