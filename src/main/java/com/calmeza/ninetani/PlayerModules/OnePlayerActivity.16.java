package com.calmeza.ninetani.PlayerModules;

import android.view.View;
import android.widget.ImageView;

import com.calmeza.ninetani.LocalizationActivity;
import com.calmeza.ninetani.R;

import java.util.ArrayList;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Single-player game screen. The methods shown place the bot's goats on points p19 to p24 and
 * react to any line of three they complete.
 */
public class OnePlayerActivity extends LocalizationActivity {

	Timer botTimer;

	/**
	 * Goats the bot has placed so far. This is counted even when the view stays hidden after a
	 * network error.
	 */
	private int oppositionGoatCount = 0;

	/**
	 * Net number of completed opposition lines. It rises when a line becomes complete and falls
	 * when a counted line is broken again.
	 */
	private int millscount = 0;

	private Boolean istimeStampgreater = false;

	private Boolean isNetworkError = false;

	private ImageView goti19, goti20, goti21, goti22, goti23, goti24;

	private Boolean postaken19 = false;

	private Boolean postaken20 = false;

	private Boolean postaken21 = false;

	private Boolean postaken22 = false;

	private Boolean postaken23 = false;

	private Boolean postaken24 = false;

	/**
	 * Point names ("p1" to "p24") held by the bot. The line checks match these exact strings, so a
	 * different spelling would never complete a line.
	 */
	private ArrayList<String> oppositionBeadslist;

	/**
	 * Per line key: true while the line may still score, false once it has been counted. Every key
	 * read below must be present, because unboxing a missing entry throws NullPointerException.
	 */
	private Map<String, Boolean> killingconditionsOpp;

	/**
	 * Bot move onto p19. The flag, count and list are updated before the line check, which reads
	 * the list.
	 */
	private void questionClicked19BotAi() {

		postaken19 = true;

		playGoatMoveSound();

		// Only the visibility depends on the network flag; the move is still recorded.
		if (!isNetworkError)
			goti19.setVisibility(View.VISIBLE);

		oppositionGoatCount++;

		oppositionBeadslist.add("p19");

		if (istimeStampgreater) {
			goti19.setImageResource(R.mipmap.goti2);
		} else
			goti19.setImageResource(R.mipmap.goti);

		// Runs before the line check, so the stack is reduced even when the move completes a line.
		removeOppositionGoatFromStack();

		// a mill needs at least three goats on the board
		if (oppositionGoatCount > 2)
			checkOppositionKillingConditionsAiBot();
		else
			turnonQuestions();
	}

	/**
	 * Same steps as for p19, for point p20.
	 */
	private void questionClicked20BotAi() {

		postaken20 = true;

		playGoatMoveSound();

		if (!isNetworkError)
			goti20.setVisibility(View.VISIBLE);

		oppositionGoatCount++;

		oppositionBeadslist.add("p20");

		if (istimeStampgreater) {
			goti20.setImageResource(R.mipmap.goti2);
		} else
			goti20.setImageResource(R.mipmap.goti);

		removeOppositionGoatFromStack();

		// a mill needs at least three goats on the board
		if (oppositionGoatCount > 2)
			checkOppositionKillingConditionsAiBot();
		else
			turnonQuestions();
	}

	/**
	 * Same steps as for p19, for point p21.
	 */
	private void questionClicked21BotAi() {
		postaken21 = true;

		playGoatMoveSound();
		if (!isNetworkError)
			goti21.setVisibility(View.VISIBLE);

		oppositionGoatCount++;

		oppositionBeadslist.add("p21");

		if (istimeStampgreater) {
			goti21.setImageResource(R.mipmap.goti2);
		} else
			goti21.setImageResource(R.mipmap.goti);

		removeOppositionGoatFromStack();

		// a mill needs at least three goats on the board
		if (oppositionGoatCount > 2)
			checkOppositionKillingConditionsAiBot();
		else
			turnonQuestions();
	}

	/**
	 * Same steps as for p19, for point p22.
	 */
	private void questionClicked22BotAi() {

		postaken22 = true;

		playGoatMoveSound();

		if (!isNetworkError)
			goti22.setVisibility(View.VISIBLE);

		oppositionGoatCount++;

		oppositionBeadslist.add("p22");

		if (istimeStampgreater) {
			goti22.setImageResource(R.mipmap.goti2);
		} else
			goti22.setImageResource(R.mipmap.goti);

		removeOppositionGoatFromStack();

		// a mill needs at least three goats on the board
		if (oppositionGoatCount > 2)
			checkOppositionKillingConditionsAiBot();
		else
			turnonQuestions();
	}

	/**
	 * Same steps as for p19, for point p23.
	 */
	private void questionClicked23BotAi() {

		postaken23 = true;

		playGoatMoveSound();

		if (!isNetworkError)
			goti23.setVisibility(View.VISIBLE);

		oppositionGoatCount++;

		oppositionBeadslist.add("p23");

		if (istimeStampgreater) {
			goti23.setImageResource(R.mipmap.goti2);
		} else
			goti23.setImageResource(R.mipmap.goti);

		removeOppositionGoatFromStack();

		// a mill needs at least three goats on the board
		if (oppositionGoatCount > 2)
			checkOppositionKillingConditionsAiBot();
		else
			turnonQuestions();
	}

	/**
	 * Same steps as for p19, for point p24.
	 */
	private void questionClicked24BotAi() {

		postaken24 = true;

		playGoatMoveSound();

		if (!isNetworkError)
			goti24.setVisibility(View.VISIBLE);

		oppositionGoatCount++;

		oppositionBeadslist.add("p24");

		if (istimeStampgreater) {
			goti24.setImageResource(R.mipmap.goti2);
		} else
			goti24.setImageResource(R.mipmap.goti);

		removeOppositionGoatFromStack();

		// a mill needs at least three goats on the board
		if (oppositionGoatCount > 2)
			checkOppositionKillingConditionsAiBot();
		else
			turnonQuestions();
	}

	// check for opposition killing items
	private void checkOppositionKillingConditionsAiBot() {
		// Set when at least one line is newly completed in this pass. Two lines completed by one
		// goat still give a single removal, but raise millscount by two.
		boolean killuseritem = false;

		// A single & evaluates all three contains calls; the result equals that of &&.
		if (oppositionBeadslist.contains("p1")
				& oppositionBeadslist.contains("p2")
				& oppositionBeadslist.contains("p3")) {
			// A line scores only on the transition to complete, so a line that stays complete over
			// later moves is not counted again.
			if (killingconditionsOpp.get("p1p2p3")) {
				millscount++;

				killingconditionsOpp.put("p1p2p3", false);

				killuseritem = true;
			}
		} else {
			// A counted line that is no longer complete is re-armed and taken off millscount.
			// Since the flag flips back, this happens once per break.
			if (!killingconditionsOpp.get("p1p2p3")) {

				millscount--;
				killingconditionsOpp.put("p1p2p3", true);
			}
		}

		if (oppositionBeadslist.contains("p4")
				& oppositionBeadslist.contains("p5")
				& oppositionBeadslist.contains("p6")) {
			if (killingconditionsOpp.get("p4p5p6")) {
				millscount++;

				killingconditionsOpp.put("p4p5p6", false);

				killuseritem = true;
			}
		} else {
			if (!killingconditionsOpp.get("p4p5p6")) {
				millscount--;
				killingconditionsOpp.put("p4p5p6", true);
			}
		}

		if (oppositionBeadslist.contains("p7")
				& oppositionBeadslist.contains("p8")
				& oppositionBeadslist.contains("p9")) {
			if (killingconditionsOpp.get("p7p8p9")) {
				millscount++;

				killingconditionsOpp.put("p7p8p9", false);

				killuseritem = true;
			}
		} else {
			if (!killingconditionsOpp.get("p7p8p9")) {
				millscount--;
				killingconditionsOpp.put("p7p8p9", true);
			}
		}

		if (oppositionBeadslist.contains("p1")
				& oppositionBeadslist.contains("p10")
				& oppositionBeadslist.contains("p22")) {
			if (killingconditionsOpp.get("p1p10p22")) {
				millscount++;

				killingconditionsOpp.put("p1p10p22", false);

				killuseritem = true;
			}
		} else {
			if (!killingconditionsOpp.get("p1p10p22")) {
				millscount--;
				killingconditionsOpp.put("p1p10p22", true);
			}
		}

		if (oppositionBeadslist.contains("p4")
				& oppositionBeadslist.contains("p11")
				& oppositionBeadslist.contains("p19")) {

			if (killingconditionsOpp.get("p4p11p19")) {
				millscount++;

				killingconditionsOpp.put("p4p11p19", false);

				killuseritem = true;
			}
		} else {
			if (!killingconditionsOpp.get("p4p11p19")) {
				millscount--;
				killingconditionsOpp.put("p4p11p19", true);
			}
		}

		if (oppositionBeadslist.contains("p7")
				& oppositionBeadslist.contains("p12")
				& oppositionBeadslist.contains("p16")) {
			if (killingconditionsOpp.get("p7p12p16")) {
				millscount++;

				killingconditionsOpp.put("p7p12p16", false);

				killuseritem = true;
			}
		} else {
			if (!killingconditionsOpp.get("p7p12p16")) {
				millscount--;
				killingconditionsOpp.put("p7p12p16", true);
			}
		}

		if (oppositionBeadslist.contains("p22")
				& oppositionBeadslist.contains("p23")
				& oppositionBeadslist.contains("p24")) {
			if (killingconditionsOpp.get("p22p23p24")) {
				millscount++;

				killingconditionsOpp.put("p22p23p24", false);

				killuseritem = true;
			}
		} else {
			if (!killingconditionsOpp.get("p22p23p24")) {
				millscount--;
				killingconditionsOpp.put("p22p23p24", true);
			}
		}

		if (oppositionBeadslist.contains("p19")
				& oppositionBeadslist.contains("p20")
				& oppositionBeadslist.contains("p21")) {
			if (killingconditionsOpp.get("p19p20p21")) {
				millscount++;

				killingconditionsOpp.put("p19p20p21", false);

				killuseritem = true;
			}
		} else {
			if (!killingconditionsOpp.get("p19p20p21")) {
				millscount--;
				killingconditionsOpp.put("p19p20p21", true);
			}
		}

		if (oppositionBeadslist.contains("p16")
				& oppositionBeadslist.contains("p17")
				& oppositionBeadslist.contains("p18")) {
			if (killingconditionsOpp.get("p16p17p18")) {
				millscount++;

				killingconditionsOpp.put("p16p17p18", false);

				killuseritem = true;
			}
		} else {
			if (!killingconditionsOpp.get("p16p17p18")) {
				millscount--;
				killingconditionsOpp.put("p16p17p18", true);
			}
		}

		if (oppositionBeadslist.contains("p3")
				& oppositionBeadslist.contains("p13")
				& oppositionBeadslist.contains("p24")) {
			if (killingconditionsOpp.get("p3p13p24")) {
				millscount++;

				killingconditionsOpp.put("p3p13p24", false);

				killuseritem = true;
			}
		} else {
			if (!killingconditionsOpp.get("p3p13p24")) {
				millscount--;
				killingconditionsOpp.put("p3p13p24", true);
			}
		}

		if (oppositionBeadslist.contains("p6")
				& oppositionBeadslist.contains("p14")
				& oppositionBeadslist.contains("p21")) {
			if (killingconditionsOpp.get("p6p14p21")) {
				millscount++;

				killingconditionsOpp.put("p6p14p21", false);

				killuseritem = true;
			}
		} else {
			if (!killingconditionsOpp.get("p6p14p21")) {
				millscount--;
				killingconditionsOpp.put("p6p14p21", true);
			}
		}

		if (oppositionBeadslist.contains("p9")
				& oppositionBeadslist.contains("p15")
				& oppositionBeadslist.contains("p18")) {
			if (killingconditionsOpp.get("p9p15p18")) {
				millscount++;

				killingconditionsOpp.put("p9p15p18", false);

				killuseritem = true;
			}
		} else {
			if (!killingconditionsOpp.get("p9p15p18")) {
				millscount--;
				killingconditionsOpp.put("p9p15p18", true);
			}
		}

		if (oppositionBeadslist.contains("p2")
				& oppositionBeadslist.contains("p5")
				& oppositionBeadslist.contains("p8")) {
			if (killingconditionsOpp.get("p2p5p8")) {
				millscount++;

				killingconditionsOpp.put("p2p5p8", false);

				killuseritem = true;
			}
		} else {
			if (!killingconditionsOpp.get("p2p5p8")) {
				millscount--;
				killingconditionsOpp.put("p2p5p8", true);
			}
		}

		if (oppositionBeadslist.contains("p10")
				& oppositionBeadslist.contains("p11")
				& oppositionBeadslist.contains("p12")) {
			if (killingconditionsOpp.get("p10p11p12")) {
				millscount++;

				killingconditionsOpp.put("p10p11p12", false);

				killuseritem = true;
			}
		} else {
			if (!killingconditionsOpp.get("p10p11p12")) {
				millscount--;
				killingconditionsOpp.put("p10p11p12", true);
			}
		}

		if (oppositionBeadslist.contains("p17")
				& oppositionBeadslist.contains("p20")
				& oppositionBeadslist.contains("p23")) {
			if (killingconditionsOpp.get("p17p20p23")) {
				millscount++;

				killingconditionsOpp.put("p17p20p23", false);

				killuseritem = true;
			}
		} else {
			if (!killingconditionsOpp.get("p17p20p23")) {
				millscount--;
				killingconditionsOpp.put("p17p20p23", true);
			}
		}

		if (oppositionBeadslist.contains("p13")
				& oppositionBeadslist.contains("p14")
				& oppositionBeadslist.contains("p15")) {
			if (killingconditionsOpp.get("p13p14p15")) {
				millscount++;

				killingconditionsOpp.put("p13p14p15", false);

				killuseritem = true;
			}
		} else {
			if (!killingconditionsOpp.get("p13p14p15")) {
				millscount--;
				killingconditionsOpp.put("p13p14p15", true);
			}
		}

		// Exactly one of the two runs: control returns to the user, or a removal is scheduled.
		if (!killuseritem) {
			turnonQuestions();
		} else {
			killUserBead();
		}
	}

	// choose a random time to kill user item
	private void killUserBead() {
		Random r = new Random();
		int Low = 1000;
		int High = 3000;
		// nextInt(2000) gives 0 to 1999, so the delay is 1000 to 2999 ms.
		int timer = r.nextInt(High - Low) + Low;

		// Each call creates a new Timer and stores it here, replacing any earlier reference.
		botTimer = new Timer();
		botTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				// The TimerTask runs on the timer's background thread, so view changes must go
				// through the UI thread.
				OnePlayerActivity.this.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						killUserMillsBead();
					}
				});
			}
		}, timer);
	}
}
