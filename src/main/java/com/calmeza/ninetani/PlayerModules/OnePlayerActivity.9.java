package com.calmeza.ninetani.PlayerModules;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calmeza.ninetani.Globals;
import com.calmeza.ninetani.LocalizationActivity;
import com.calmeza.ninetani.R;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class OnePlayerActivity extends LocalizationActivity {

    private SoundPool soundPool;
    Timer botTimer;
    /**
     * Positions are stored as strings "p1" to "p24". Membership in these two lists is the only
     * board state the rule chain reads.
     */
    private ArrayList<String> userBeadslist;
    private ArrayList<String> oppositionBeadslist;
    /**
     * Starts at 0; botPlayerLogic compares it with 9 to choose which bot routine runs.
     */
    private int oppositionGoatCount=0;

    private void disableAlarmsETC() {
        // botTimer stays null until botPlayerLogic has run once, hence the check.
        if(botTimer!=null)
        {botTimer.cancel();}
    }

    private void globalDialog(String dialogtext) {
        try {
            // Posting to the UI thread lets this be called from the bot Timer's thread. The
            // try/catch only covers the posting itself, so an exception thrown inside run() later
            // on the UI thread is not caught here.
            OnePlayerActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    final AlertDialog.Builder dialog = new AlertDialog.Builder(OnePlayerActivity.this);
                    View dialogView1 = getLayoutInflater().inflate(R.layout.globle_dialog, null);
                    RelativeLayout donebtn=dialogView1.findViewById(R.id.donelayout);
                    RelativeLayout cancelbtn=dialogView1.findViewById(R.id.cancel);
                    TextView textview=dialogView1.findViewById(R.id.textview);
                    // dialogtext is captured by the anonymous Runnable, so it must stay
                    // effectively final.
                    textview.setText(dialogtext);

                    dialog.setView(dialogView1);
                    AlertDialog dialog1=dialog.create();
                    // Makes the dialog window's own background transparent, so only the inflated
                    // layout's drawing shows around the content.
                    dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    donebtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            clickSound();
                            // Cancels the pending bot move before finishing, so a scheduled timer
                            // task does not fire against an activity that is closing.
                            disableAlarmsETC();
                            OnePlayerActivity.this.finish();
                        }
                    });

                    cancelbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            clickSound();
                            // Only closes the dialog; the bot timer keeps running and play
                            // continues.
                            dialog1.cancel();
                        }
                    });
                    // With cancelable set to false, the back button and taps outside the dialog
                    // leave it open, so only the done and cancel buttons close it.
                    dialog1.setCancelable(false);
                    dialog1.show();
                }
            });
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    //clearing java objects on Exit
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the shared Globals.showAd flag whenever this screen is destroyed.
        Globals.showAd = true;
        // Cancelling drops bot moves that have not started yet; a task that is already running
        // still finishes.
        if(botTimer!=null)
        {botTimer.cancel();}
        // soundPool can still be null here. After release it must not be used again, so this
        // happens only on destroy.
        if(soundPool!=null)
        {soundPool.release();}
    }

    //Bot LogicRunning in this Method
    private void botPlayerLogic() {
        Random random1 = new Random();
        // nextInt(2000) returns 0 to 1999, so the bot waits between 1000 and 2999 ms before
        // moving. For example, a draw of 750 gives a 1750 ms delay.
        int randomtime = random1.nextInt(2000) + 1000;
        // Each call creates a fresh Timer with its own thread and stores it in botTimer, replacing
        // the previous reference.
        botTimer = new Timer();
        botTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask.run executes on the Timer's background thread. Posting back here makes
                // the bot move run on the main thread, like the activity's own callbacks.
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Below 9 the move goes to AutoGoatonQuestionBotAi; at 9 or more it goes
                        // to checkifBotBlocked. The count is read when the timer fires, not when
                        // the task was scheduled.
                        if (oppositionGoatCount < 9) {
                            AutoGoatonQuestionBotAi();
                        } else {
                              checkifBotBlocked();
                        }
                    }
                });
            }
        },randomtime);

    }


    /**
     * Picks one bot move by trying fixed rules from top to bottom. The first rule whose test
     * passes makes exactly one call to moveGoatFromOldToNewPosition, and every later rule is
     * skipped, so the order of the branches is the bot's priority. Each rule names two positions
     * that must already be held, a target that must be in neither userBeadslist nor
     * oppositionBeadslist, and a source that must be in oppositionBeadslist. For example, the
     * first rule fires when the opposition holds p1 and p2, p3 is in neither list and p13 is held;
     * it then moves the bead from p13 to p3. The rules down to the p21 to p20 move test the
     * opposition's own beads. The group after them tests the user's beads. If no rule matches, the
     * two calls at the end choose the move.
     */
    private void AutoGoatMoveBotAi() {
        // The single & evaluates every contains call instead of stopping at the first false one.
        // Since contains has no side effects, the result is the same as with &&.
        if (oppositionBeadslist.contains("p1")&oppositionBeadslist.contains("p2")& !userBeadslist.contains("p3")&!oppositionBeadslist.contains("p3")
                &oppositionBeadslist.contains("p13")) {
            moveGoatFromOldToNewPosition("p13","p3");
        } else if (oppositionBeadslist.contains("p2")&oppositionBeadslist.contains("p3")& !userBeadslist.contains("p1")&!oppositionBeadslist.contains("p1")
                &oppositionBeadslist.contains("p10")) {
            moveGoatFromOldToNewPosition("p10","p1");
        } else if (oppositionBeadslist.contains("p1")&oppositionBeadslist.contains("p3")& !userBeadslist.contains("p2")&!oppositionBeadslist.contains("p2")
                &oppositionBeadslist.contains("p5")) {
            moveGoatFromOldToNewPosition("p5","p2");
        } else if (oppositionBeadslist.contains("p1")&oppositionBeadslist.contains("p22")& !userBeadslist.contains("p10")&!oppositionBeadslist.contains("p10")
                &oppositionBeadslist.contains("p11")) {
            moveGoatFromOldToNewPosition("p11","p10");
        } else if (oppositionBeadslist.contains("p1")&oppositionBeadslist.contains("p10")& !userBeadslist.contains("p22")&!oppositionBeadslist.contains("p22")
                &oppositionBeadslist.contains("p23")) {
            moveGoatFromOldToNewPosition("p23","p22");
        } else if (oppositionBeadslist.contains("p10")&oppositionBeadslist.contains("p22")& !userBeadslist.contains("p1")&!oppositionBeadslist.contains("p1")
                &oppositionBeadslist.contains("p2")) {
            moveGoatFromOldToNewPosition("p2","p1");
        } else if (oppositionBeadslist.contains("p3")&oppositionBeadslist.contains("p13")& !userBeadslist.contains("p24")&!oppositionBeadslist.contains("p24")
                &oppositionBeadslist.contains("p23")) {
              moveGoatFromOldToNewPosition("p23","p24");
        } else if (oppositionBeadslist.contains("p13")&oppositionBeadslist.contains("p24")& !userBeadslist.contains("p3")&!oppositionBeadslist.contains("p3")
                &oppositionBeadslist.contains("p2")) {
            moveGoatFromOldToNewPosition("p2","p3");
        } else if (oppositionBeadslist.contains("p3")&oppositionBeadslist.contains("p24")& !userBeadslist.contains("p13")&!oppositionBeadslist.contains("p13")
                &oppositionBeadslist.contains("p14")) {
        moveGoatFromOldToNewPosition("p14","p13");
        } else if (oppositionBeadslist.contains("p22")&oppositionBeadslist.contains("p23")& !userBeadslist.contains("p24")&!oppositionBeadslist.contains("p24")
                &oppositionBeadslist.contains("p13")) {
           moveGoatFromOldToNewPosition("p13","p24");
        } else if (oppositionBeadslist.contains("p23")&oppositionBeadslist.contains("p24")& !userBeadslist.contains("p22")&!oppositionBeadslist.contains("p22")
                &oppositionBeadslist.contains("p10")) {
           moveGoatFromOldToNewPosition("p10","p22");
        } else if (oppositionBeadslist.contains("p22")&oppositionBeadslist.contains("p24")& !userBeadslist.contains("p23")&!oppositionBeadslist.contains("p23")
                &oppositionBeadslist.contains("p20")) {
           moveGoatFromOldToNewPosition("p20","p23");
        } else if (oppositionBeadslist.contains("p4")&oppositionBeadslist.contains("p5")& !userBeadslist.contains("p6")&!oppositionBeadslist.contains("p6")
                &oppositionBeadslist.contains("p14")) {
           moveGoatFromOldToNewPosition("p14","p6");
        } else if (oppositionBeadslist.contains("p5")&oppositionBeadslist.contains("p6")& !userBeadslist.contains("p4")&!oppositionBeadslist.contains("p4")
                &oppositionBeadslist.contains("p11")) {
           moveGoatFromOldToNewPosition("p11","p4");
        } else if (oppositionBeadslist.contains("p4")&oppositionBeadslist.contains("p6")& !userBeadslist.contains("p5")&!oppositionBeadslist.contains("p5")
                &oppositionBeadslist.contains("p8")) {
           // This triple of p4 and p6 with p5 free appears again in the next rule with p2 as the
           // source. So when p8 is not held, the bot still tries to fill p5 from another position.
           // The rest of the chain follows the same pattern of two rules per triple with different
           // sources.
           moveGoatFromOldToNewPosition("p8","p5");
        } else if (oppositionBeadslist.contains("p4")&oppositionBeadslist.contains("p6")& !userBeadslist.contains("p5")&!oppositionBeadslist.contains("p5")
                &oppositionBeadslist.contains("p2")) {
           moveGoatFromOldToNewPosition("p2","p5");
        } else if (oppositionBeadslist.contains("p4")&oppositionBeadslist.contains("p11")& !userBeadslist.contains("p19")&!oppositionBeadslist.contains("p19")
                &oppositionBeadslist.contains("p20")) {
           moveGoatFromOldToNewPosition("p20","p19");
        } else if (oppositionBeadslist.contains("p11")&oppositionBeadslist.contains("p19")& !userBeadslist.contains("p4")&!oppositionBeadslist.contains("p4")
                &oppositionBeadslist.contains("p5")) {
           moveGoatFromOldToNewPosition("p5","p4");
        } else if (oppositionBeadslist.contains("p4")&oppositionBeadslist.contains("p19")& !userBeadslist.contains("p11")&!oppositionBeadslist.contains("p11")
                &oppositionBeadslist.contains("p12")) {
           moveGoatFromOldToNewPosition("p12","p11");
        } else if (oppositionBeadslist.contains("p4")&oppositionBeadslist.contains("p19")& !userBeadslist.contains("p11")&!oppositionBeadslist.contains("p11")
                &oppositionBeadslist.contains("p10")) {
           moveGoatFromOldToNewPosition("p10","p11");
        } else if (oppositionBeadslist.contains("p6")&oppositionBeadslist.contains("p14")& !userBeadslist.contains("p21")&!oppositionBeadslist.contains("p21")
                &oppositionBeadslist.contains("p20")) {
           moveGoatFromOldToNewPosition("p20","p21");
        } else if (oppositionBeadslist.contains("p14")&oppositionBeadslist.contains("p21")& !userBeadslist.contains("p6")&!oppositionBeadslist.contains("p6")
                &oppositionBeadslist.contains("p5")) {
           moveGoatFromOldToNewPosition("p5","p6");
        } else if (oppositionBeadslist.contains("p6")&oppositionBeadslist.contains("p21")& !userBeadslist.contains("p14")&!oppositionBeadslist.contains("p14")
                &oppositionBeadslist.contains("p15")) {
           moveGoatFromOldToNewPosition("p15","p14");
        } else if (oppositionBeadslist.contains("p6")&oppositionBeadslist.contains("p21")& !userBeadslist.contains("p14")&!oppositionBeadslist.contains("p14")
                &oppositionBeadslist.contains("p13")) {
           moveGoatFromOldToNewPosition("p13","p14");
        } else if (oppositionBeadslist.contains("p19")&oppositionBeadslist.contains("p20")& !userBeadslist.contains("p21")&!oppositionBeadslist.contains("p21")
                &oppositionBeadslist.contains("p14")) {
           moveGoatFromOldToNewPosition("p14","p21");
        } else if (oppositionBeadslist.contains("p20")&oppositionBeadslist.contains("p21")& !userBeadslist.contains("p19")&!oppositionBeadslist.contains("p19")
                &oppositionBeadslist.contains("p11")) {
           moveGoatFromOldToNewPosition("p11","p19");
        } else if (oppositionBeadslist.contains("p19")&oppositionBeadslist.contains("p21")& !userBeadslist.contains("p20")&!oppositionBeadslist.contains("p20")
                &oppositionBeadslist.contains("p17")) {
           moveGoatFromOldToNewPosition("p17","p20");
        } else if (oppositionBeadslist.contains("p19")&oppositionBeadslist.contains("p21")& !userBeadslist.contains("p20")&!oppositionBeadslist.contains("p20")
                &oppositionBeadslist.contains("p23")) {
           moveGoatFromOldToNewPosition("p23","p20");
        } else if (oppositionBeadslist.contains("p7")&oppositionBeadslist.contains("p8")& !userBeadslist.contains("p9")&!oppositionBeadslist.contains("p9")
                &oppositionBeadslist.contains("p15")) {
           moveGoatFromOldToNewPosition("p15","p9");
        } else if (oppositionBeadslist.contains("p8")&oppositionBeadslist.contains("p9")& !userBeadslist.contains("p7")&!oppositionBeadslist.contains("p7")
                &oppositionBeadslist.contains("p12")) {
           moveGoatFromOldToNewPosition("p12","p7");
        } else if (oppositionBeadslist.contains("p7")&oppositionBeadslist.contains("p9")& !userBeadslist.contains("p8")&!oppositionBeadslist.contains("p8")
                &oppositionBeadslist.contains("p5")) {
           moveGoatFromOldToNewPosition("p5","p8");
        } else if (oppositionBeadslist.contains("p7")&oppositionBeadslist.contains("p12")& !userBeadslist.contains("p16")&!oppositionBeadslist.contains("p16")
                &oppositionBeadslist.contains("p17")) {
           moveGoatFromOldToNewPosition("p17","p16");
        } else if (oppositionBeadslist.contains("p12")&oppositionBeadslist.contains("p16")& !userBeadslist.contains("p7")&!oppositionBeadslist.contains("p7")
                &oppositionBeadslist.contains("p8")) {
           moveGoatFromOldToNewPosition("p8","p7");
        } else if (oppositionBeadslist.contains("p7")&oppositionBeadslist.contains("p16")& !userBeadslist.contains("p12")&!oppositionBeadslist.contains("p12")
                &oppositionBeadslist.contains("p11")) {
           moveGoatFromOldToNewPosition("p11","p12");
        } else if (oppositionBeadslist.contains("p9")&oppositionBeadslist.contains("p15")& !userBeadslist.contains("p18")&!oppositionBeadslist.contains("p18")
                &oppositionBeadslist.contains("p17")) {
           moveGoatFromOldToNewPosition("p17","p18");
        } else if (oppositionBeadslist.contains("p15")&oppositionBeadslist.contains("p18")& !userBeadslist.contains("p9")&!oppositionBeadslist.contains("p9")
                &oppositionBeadslist.contains("p8")) {
           moveGoatFromOldToNewPosition("p8","p9");
        } else if (oppositionBeadslist.contains("p9")&oppositionBeadslist.contains("p18")& !userBeadslist.contains("p15")&!oppositionBeadslist.contains("p15")
                &oppositionBeadslist.contains("p14")) {
           moveGoatFromOldToNewPosition("p14","p15");
        } else if (oppositionBeadslist.contains("p16")&oppositionBeadslist.contains("p17")& !userBeadslist.contains("p18")&!oppositionBeadslist.contains("p18")
                &oppositionBeadslist.contains("p15")) {
           moveGoatFromOldToNewPosition("p15","p18");
        } else if (oppositionBeadslist.contains("p17")&oppositionBeadslist.contains("p18")& !userBeadslist.contains("p16")&!oppositionBeadslist.contains("p16")
                &oppositionBeadslist.contains("p12")) {
           moveGoatFromOldToNewPosition("p12","p16");
        } else if (oppositionBeadslist.contains("p16")&oppositionBeadslist.contains("p18")& !userBeadslist.contains("p17")&!oppositionBeadslist.contains("p17")
                &oppositionBeadslist.contains("p20")) {
           moveGoatFromOldToNewPosition("p20","p17");
        } else if (oppositionBeadslist.contains("p2")&oppositionBeadslist.contains("p5")& !userBeadslist.contains("p8")&!oppositionBeadslist.contains("p8")
                &oppositionBeadslist.contains("p7")) {
           moveGoatFromOldToNewPosition("p7","p8");
        } else if (oppositionBeadslist.contains("p2")&oppositionBeadslist.contains("p5")& !userBeadslist.contains("p8")&!oppositionBeadslist.contains("p8")
                &oppositionBeadslist.contains("p9")) {
           moveGoatFromOldToNewPosition("p9","p8");
        } else if (oppositionBeadslist.contains("p5")&oppositionBeadslist.contains("p8")& !userBeadslist.contains("p2")&!oppositionBeadslist.contains("p2")
                &oppositionBeadslist.contains("p1")) {
           moveGoatFromOldToNewPosition("p1","p2");
        } else if (oppositionBeadslist.contains("p5")&oppositionBeadslist.contains("p8")& !userBeadslist.contains("p2")&!oppositionBeadslist.contains("p2")
                &oppositionBeadslist.contains("p3")) {
           moveGoatFromOldToNewPosition("p3","p2");
        } else if (oppositionBeadslist.contains("p2")&oppositionBeadslist.contains("p8")& !userBeadslist.contains("p5")&!oppositionBeadslist.contains("p5")
                &oppositionBeadslist.contains("p4")) {
           moveGoatFromOldToNewPosition("p4","p5");
        } else if (oppositionBeadslist.contains("p2")&oppositionBeadslist.contains("p8")& !userBeadslist.contains("p5")&!oppositionBeadslist.contains("p5")
                &oppositionBeadslist.contains("p6")) {
           moveGoatFromOldToNewPosition("p6","p5");
        } else if (oppositionBeadslist.contains("p10")&oppositionBeadslist.contains("p11")& !userBeadslist.contains("p12")&!oppositionBeadslist.contains("p12")
                &oppositionBeadslist.contains("p16")) {
           moveGoatFromOldToNewPosition("p16","p12");
        } else if (oppositionBeadslist.contains("p10")&oppositionBeadslist.contains("p11")& !userBeadslist.contains("p12")&!oppositionBeadslist.contains("p12")
                &oppositionBeadslist.contains("p7")) {
           moveGoatFromOldToNewPosition("p7","p12");
        } else if (oppositionBeadslist.contains("p11")&oppositionBeadslist.contains("p12")& !userBeadslist.contains("p10")&!oppositionBeadslist.contains("p10")
                &oppositionBeadslist.contains("p1")) {
           moveGoatFromOldToNewPosition("p1","p10");
        } else if (oppositionBeadslist.contains("p11")&oppositionBeadslist.contains("p12")& !userBeadslist.contains("p10")&!oppositionBeadslist.contains("p10")
                &oppositionBeadslist.contains("p22")) {
           moveGoatFromOldToNewPosition("p22","p10");
        } else if (oppositionBeadslist.contains("p10")&oppositionBeadslist.contains("p12")& !userBeadslist.contains("p11")&!oppositionBeadslist.contains("p11")
                &oppositionBeadslist.contains("p4")) {
           moveGoatFromOldToNewPosition("p4","p11");
        } else if (oppositionBeadslist.contains("p10")&oppositionBeadslist.contains("p12")& !userBeadslist.contains("p11")&!oppositionBeadslist.contains("p11")
                &oppositionBeadslist.contains("p19")) {
           moveGoatFromOldToNewPosition("p19","p11");
        } else if (oppositionBeadslist.contains("p13")&oppositionBeadslist.contains("p14")& !userBeadslist.contains("p15")&!oppositionBeadslist.contains("p15")
                &oppositionBeadslist.contains("p9")) {
            moveGoatFromOldToNewPosition("p9","p15");
        } else if (oppositionBeadslist.contains("p13")&oppositionBeadslist.contains("p14")& !userBeadslist.contains("p15")&!oppositionBeadslist.contains("p15")
                &oppositionBeadslist.contains("p18")) {
            moveGoatFromOldToNewPosition("p18","p15");
        } else if (oppositionBeadslist.contains("p14")&oppositionBeadslist.contains("p15")& !userBeadslist.contains("p13")&!oppositionBeadslist.contains("p13")
                &oppositionBeadslist.contains("p3")) {
            moveGoatFromOldToNewPosition("p3","p13");
        } else if (oppositionBeadslist.contains("p14")&oppositionBeadslist.contains("p15")& !userBeadslist.contains("p13")&!oppositionBeadslist.contains("p13")
                &oppositionBeadslist.contains("p24")) {
            moveGoatFromOldToNewPosition("p24","p13");
        } else if (oppositionBeadslist.contains("p13")&oppositionBeadslist.contains("p15")& !userBeadslist.contains("p14")&!oppositionBeadslist.contains("p14")
                &oppositionBeadslist.contains("p21")) {
            moveGoatFromOldToNewPosition("p21","p14");
        } else if (oppositionBeadslist.contains("p13")&oppositionBeadslist.contains("p15")& !userBeadslist.contains("p14")&!oppositionBeadslist.contains("p14")
                &oppositionBeadslist.contains("p6")) {
            moveGoatFromOldToNewPosition("p6","p14");
        } else if (oppositionBeadslist.contains("p17")&oppositionBeadslist.contains("p20")& !userBeadslist.contains("p23")&!oppositionBeadslist.contains("p23")
                &oppositionBeadslist.contains("p24")) {
            moveGoatFromOldToNewPosition("p24","p23");
        } else if (oppositionBeadslist.contains("p17")&oppositionBeadslist.contains("p20")& !userBeadslist.contains("p23")&!oppositionBeadslist.contains("p23")
                &oppositionBeadslist.contains("p22")) {
            moveGoatFromOldToNewPosition("p22","p23");
        } else if (oppositionBeadslist.contains("p20")&oppositionBeadslist.contains("p23")& !userBeadslist.contains("p17")&!oppositionBeadslist.contains("p17")
                &oppositionBeadslist.contains("p16")) {
            moveGoatFromOldToNewPosition("p16","p17");
        } else if (oppositionBeadslist.contains("p20")&oppositionBeadslist.contains("p23")& !userBeadslist.contains("p17")&!oppositionBeadslist.contains("p17")
                &oppositionBeadslist.contains("p18")) {
            moveGoatFromOldToNewPosition("p18","p17");
        } else if (oppositionBeadslist.contains("p17")&oppositionBeadslist.contains("p23")& !userBeadslist.contains("p20")&!oppositionBeadslist.contains("p20")
                &oppositionBeadslist.contains("p19")) {
            moveGoatFromOldToNewPosition("p19","p20");
        } else if (oppositionBeadslist.contains("p17")&oppositionBeadslist.contains("p23")& !userBeadslist.contains("p20")&!oppositionBeadslist.contains("p20")
                &oppositionBeadslist.contains("p21")) {
            moveGoatFromOldToNewPosition("p21","p20");
        }
            else if (userBeadslist.contains("p4")&userBeadslist.contains("p6")& !userBeadslist.contains("p5")&!oppositionBeadslist.contains("p5")
                &oppositionBeadslist.contains("p8")) {
                 // From here on, the two held positions are tested in userBeadslist instead of
                 // oppositionBeadslist. The source still comes from oppositionBeadslist, so these
                 // rules move an opposition bead into the free position of a triple where the user
                 // holds the other two. They are reached only after every rule for the
                 // opposition's own triples has failed. Each one repeats a triple and source from
                 // the earlier group; the two groups differ only in whose beads fill the two held
                 // positions.
                 moveGoatFromOldToNewPosition("p8","p5");
        } else if (userBeadslist.contains("p4")&userBeadslist.contains("p6")& !userBeadslist.contains("p5")&!oppositionBeadslist.contains("p5")
                &oppositionBeadslist.contains("p2")) {
                 moveGoatFromOldToNewPosition("p2","p5");
        } else if (userBeadslist.contains("p4")&userBeadslist.contains("p19")& !userBeadslist.contains("p11")&!oppositionBeadslist.contains("p11")
                &oppositionBeadslist.contains("p12")) {
                 moveGoatFromOldToNewPosition("p12","p11");
        } else if (userBeadslist.contains("p4")&userBeadslist.contains("p19")& !userBeadslist.contains("p11")&!oppositionBeadslist.contains("p11")
                &oppositionBeadslist.contains("p10")) {
                 moveGoatFromOldToNewPosition("p10","p11");
        } else if (userBeadslist.contains("p6")&userBeadslist.contains("p21")& !userBeadslist.contains("p14")&!oppositionBeadslist.contains("p14")
                &oppositionBeadslist.contains("p15")) {
                 moveGoatFromOldToNewPosition("p15","p14");
        } else if (userBeadslist.contains("p6")&userBeadslist.contains("p21")& !userBeadslist.contains("p14")&!oppositionBeadslist.contains("p14")
                &oppositionBeadslist.contains("p13")) {
                 moveGoatFromOldToNewPosition("p13","p14");
        } else if (userBeadslist.contains("p19")&userBeadslist.contains("p21")& !userBeadslist.contains("p20")&!oppositionBeadslist.contains("p20")
                &oppositionBeadslist.contains("p17")) {
                 moveGoatFromOldToNewPosition("p17","p20");
        } else if (userBeadslist.contains("p19")&userBeadslist.contains("p21")& !userBeadslist.contains("p20")&!oppositionBeadslist.contains("p20")
                &oppositionBeadslist.contains("p23")) {
                 moveGoatFromOldToNewPosition("p23","p20");
        } else if (userBeadslist.contains("p2")&userBeadslist.contains("p5")& !userBeadslist.contains("p8")&!oppositionBeadslist.contains("p8")
                &oppositionBeadslist.contains("p7")) {
                 moveGoatFromOldToNewPosition("p7","p8");
        } else if (userBeadslist.contains("p2")&userBeadslist.contains("p5")& !userBeadslist.contains("p8")&!oppositionBeadslist.contains("p8")
                &oppositionBeadslist.contains("p9")) {
                 moveGoatFromOldToNewPosition("p9","p8");
        } else if (userBeadslist.contains("p5")&userBeadslist.contains("p8")& !userBeadslist.contains("p2")&!oppositionBeadslist.contains("p2")
                &oppositionBeadslist.contains("p1")) {
                 moveGoatFromOldToNewPosition("p1","p2");
        } else if (userBeadslist.contains("p5")&userBeadslist.contains("p8")& !userBeadslist.contains("p2")&!oppositionBeadslist.contains("p2")
                &oppositionBeadslist.contains("p3")) {
                 moveGoatFromOldToNewPosition("p3","p2");
        } else if (userBeadslist.contains("p2")&userBeadslist.contains("p8")& !userBeadslist.contains("p5")&!oppositionBeadslist.contains("p5")
                &oppositionBeadslist.contains("p4")) {
                 moveGoatFromOldToNewPosition("p4","p5");
        } else if (userBeadslist.contains("p2")&userBeadslist.contains("p8")& !userBeadslist.contains("p5")&!oppositionBeadslist.contains("p5")
                &oppositionBeadslist.contains("p6")) {
                 moveGoatFromOldToNewPosition("p6","p5");
        } else if (userBeadslist.contains("p10")&userBeadslist.contains("p11")& !userBeadslist.contains("p12")&!oppositionBeadslist.contains("p12")
                &oppositionBeadslist.contains("p16")) {
                 moveGoatFromOldToNewPosition("p16","p12");
        } else if (userBeadslist.contains("p10")&userBeadslist.contains("p11")& !userBeadslist.contains("p12")&!oppositionBeadslist.contains("p12")
                &oppositionBeadslist.contains("p7")) {
                 moveGoatFromOldToNewPosition("p7","p12");
        } else if (userBeadslist.contains("p11")&userBeadslist.contains("p12")& !userBeadslist.contains("p10")&!oppositionBeadslist.contains("p10")
                &oppositionBeadslist.contains("p1")) {
                 moveGoatFromOldToNewPosition("p1","p10");
        } else if (userBeadslist.contains("p11")&userBeadslist.contains("p12")& !userBeadslist.contains("p10")&!oppositionBeadslist.contains("p10")
                &oppositionBeadslist.contains("p22")) {
                 moveGoatFromOldToNewPosition("p22","p10");
        } else if (userBeadslist.contains("p10")&userBeadslist.contains("p12")& !userBeadslist.contains("p11")&!oppositionBeadslist.contains("p11")
                &oppositionBeadslist.contains("p4")) {
                 moveGoatFromOldToNewPosition("p4","p11");
        } else if (userBeadslist.contains("p10")&userBeadslist.contains("p12")& !userBeadslist.contains("p11")&!oppositionBeadslist.contains("p11")
                &oppositionBeadslist.contains("p19")) {
                 moveGoatFromOldToNewPosition("p19","p11");
        } else if (userBeadslist.contains("p13")&userBeadslist.contains("p14")& !userBeadslist.contains("p15")&!oppositionBeadslist.contains("p15")
                &oppositionBeadslist.contains("p9")) {
                moveGoatFromOldToNewPosition("p9","p15");
        } else if (userBeadslist.contains("p13")&userBeadslist.contains("p14")& !userBeadslist.contains("p15")&!oppositionBeadslist.contains("p15")
                &oppositionBeadslist.contains("p18")) {
                moveGoatFromOldToNewPosition("p18","p15");
        } else if (userBeadslist.contains("p14")&userBeadslist.contains("p15")& !userBeadslist.contains("p13")&!oppositionBeadslist.contains("p13")
                &oppositionBeadslist.contains("p3")) {
                moveGoatFromOldToNewPosition("p3","p13");
        } else if (userBeadslist.contains("p14")&userBeadslist.contains("p15")& !userBeadslist.contains("p13")&!oppositionBeadslist.contains("p13")
                &oppositionBeadslist.contains("p24")) {
                moveGoatFromOldToNewPosition("p24","p13");
        } else if (userBeadslist.contains("p13")&userBeadslist.contains("p15")& !userBeadslist.contains("p14")&!oppositionBeadslist.contains("p14")
                &oppositionBeadslist.contains("p21")) {
                moveGoatFromOldToNewPosition("p21","p14");
        } else if (userBeadslist.contains("p13")&userBeadslist.contains("p15")& !userBeadslist.contains("p14")&!oppositionBeadslist.contains("p14")
                &oppositionBeadslist.contains("p6")) {
                moveGoatFromOldToNewPosition("p6","p14");
        } else if (userBeadslist.contains("p17")&userBeadslist.contains("p20")& !userBeadslist.contains("p23")&!oppositionBeadslist.contains("p23")
                &oppositionBeadslist.contains("p24")) {
                moveGoatFromOldToNewPosition("p24","p23");
        } else if (userBeadslist.contains("p17")&userBeadslist.contains("p20")& !userBeadslist.contains("p23")&!oppositionBeadslist.contains("p23")
                &oppositionBeadslist.contains("p22")) {
                moveGoatFromOldToNewPosition("p22","p23");
        } else if (userBeadslist.contains("p20")&userBeadslist.contains("p23")& !userBeadslist.contains("p17")&!oppositionBeadslist.contains("p17")
                &oppositionBeadslist.contains("p16")) {
                moveGoatFromOldToNewPosition("p16","p17");
        } else if (userBeadslist.contains("p20")&userBeadslist.contains("p23")& !userBeadslist.contains("p17")&!oppositionBeadslist.contains("p17")
                &oppositionBeadslist.contains("p18")) {
                moveGoatFromOldToNewPosition("p18","p17");
        } else if (userBeadslist.contains("p17")&userBeadslist.contains("p23")& !userBeadslist.contains("p20")&!oppositionBeadslist.contains("p20")
                &oppositionBeadslist.contains("p19")) {
                moveGoatFromOldToNewPosition("p19","p20");
        } else if (userBeadslist.contains("p17")&userBeadslist.contains("p23")& !userBeadslist.contains("p20")&!oppositionBeadslist.contains("p20")
                &oppositionBeadslist.contains("p21")) {
                moveGoatFromOldToNewPosition("p21","p20");
        }
      else if (checkIfAiShoudInlockMill()) {
            // Reached only when no rule above matched. The result of checkIfAiShoudInlockMill
            // decides whether checkBotMillsFromTwoSteps or unlockMillsBotAi makes the move.
            checkBotMillsFromTwoSteps();
        } else {
             // Last fallback, used when the rule chain found nothing and checkIfAiShoudInlockMill
             // returned false.
             unlockMillsBotAi();
        }
    }



}
