package com.calmeza.ninetani.PlayerModules;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.calmeza.ninetani.LocalizationActivity;
import com.calmeza.ninetani.R;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Single-player game screen against a bot. Board positions are named p1 through p24, and each
 * side's beads are tracked as lists of those names.
 */
public class OnePlayerActivity extends LocalizationActivity {

    Timer botTimer;
    private ImageView lockimage;
    private TextView blockedText;


    private int oppositionGoatCount = 0;
    private int checkedPositions = 0;
    private int botMoveablePositions = 0;
    private int userGoatCount = 0;
    private String oppositionnewpos;
    /**
     * Positions held by each side, stored as names "p1" through "p24".
     */
    private ArrayList<String> userBeadslist;
    private ArrayList<String> oppositionBeadslist;

    private ImageView question9;

    /**
     * One flag per board position, p1 through p24, read by checkifBotBlocked to skip positions
     * that are taken.
     */
    private Boolean postaken1 = false;
    private Boolean postaken4 = false;
    private Boolean postaken2 = false;
    private Boolean postaken3 = false;
    private Boolean postaken5 = false;
    private Boolean postaken6 = false;
    private Boolean postaken7 = false;
    private Boolean postaken8 = false;
    private Boolean postaken9 = false;
    private Boolean isWinner = false;
    private Boolean postaken10 = false;
    private Boolean postaken11 = false;
    private Boolean postaken12 = false;
    private Boolean postaken13 = false;
    private Boolean postaken14 = false;
    private Boolean postaken15 = false;
    private Boolean postaken16 = false;
    private Boolean postaken17 = false;
    private Boolean postaken18 = false;
    private Boolean postaken19 = false;
    private Boolean postaken20 = false;
    private Boolean postaken21 = false;
    private Boolean postaken22 = false;
    private Boolean postaken23 = false;
    private Boolean postaken24 = false;


    /**
     * Moves one random bot bead to one of its candidate positions. It may re-draw recursively when
     * a move is refused or when the bead has no candidates.
     */
    private void moveRandomGoatBotAi() {

        // This counter is reset on every entry, including each recursive re-pick further down.
        checkedPositions = 0;

        Random oldpos = new Random();
        // oppositionBeadslist must hold at least one bead when this runs, because nextInt(0)
        // throws IllegalArgumentException.
        int pos = oldpos.nextInt(oppositionBeadslist.size());
        String oldposition = oppositionBeadslist.get(pos);
        ArrayList<String> moblepos = getRandomGoatMovementPositions(oldposition);

        if (moblepos.size() > 0) {

            Random newpos = new Random();
            int x = newpos.nextInt(moblepos.size());
            oppositionnewpos = moblepos.get(x);

            // The rejection checks below run only while botMoveablePositions, which
            // checkifBotBlocked sets, is greater than checkedPositions. Otherwise the randomly
            // picked move is made without any check.
            if (botMoveablePositions > checkedPositions) {

                checkedPositions++;

                if (oldposition.equalsIgnoreCase("p5")) {

                    if (oppositionnewpos.equalsIgnoreCase("p2")) {

                        // A move is refused when the user holds all three of the other positions
                        // listed with the old position. In that case a fresh bead and target are
                        // drawn. For example, p5 to p2 is refused while the user holds p4, p6 and
                        // p8. Every old position below repeats this pattern with its own set of
                        // positions.
                        if (userBeadslist.contains("p4")&&userBeadslist.contains("p6")&&userBeadslist.contains("p8")) {
                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }

                    } else if (oppositionnewpos.equalsIgnoreCase("p8")) {

                        if (userBeadslist.contains("p4")&&userBeadslist.contains("p6")&&userBeadslist.contains("p2")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p4")) {


                        if (userBeadslist.contains("p2")&&userBeadslist.contains("p6")&&userBeadslist.contains("p8")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p6")) {


                        if (userBeadslist.contains("p2")&&userBeadslist.contains("p4")&&userBeadslist.contains("p8")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    }


                } else if (oldposition.equalsIgnoreCase("p11")) {

                    if (oppositionnewpos.equalsIgnoreCase("p10")) {


                        if (userBeadslist.contains("p4")&&userBeadslist.contains("p19")&&userBeadslist.contains("p12")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p12")) {


                        if (userBeadslist.contains("p4")&&userBeadslist.contains("p19")&&userBeadslist.contains("p10")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p4")) {


                        if (userBeadslist.contains("p10")&&userBeadslist.contains("p12")&&userBeadslist.contains("p19")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p19")) {


                        if (userBeadslist.contains("p10")&&userBeadslist.contains("p12")&&userBeadslist.contains("p4")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    }


                } else if (oldposition.equalsIgnoreCase("p14")) {

                    if (oppositionnewpos.equalsIgnoreCase("p15")) {


                        if (userBeadslist.contains("p6")&&userBeadslist.contains("p21")&&userBeadslist.contains("p13")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p13")) {


                        if (userBeadslist.contains("p6")&&userBeadslist.contains("p21")&&userBeadslist.contains("p15")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p6")) {


                        if (userBeadslist.contains("p13")&&userBeadslist.contains("p15")&&userBeadslist.contains("p21")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p21")) {


                        if (userBeadslist.contains("p13")&&userBeadslist.contains("p15")&&userBeadslist.contains("p6")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    }


                } else if (oldposition.equalsIgnoreCase("p20")) {

                    if (oppositionnewpos.equalsIgnoreCase("p17")) {


                        if (userBeadslist.contains("p19")&&userBeadslist.contains("p21")&&userBeadslist.contains("p23")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p23")) {


                        if (userBeadslist.contains("p19")&&userBeadslist.contains("p21")&&userBeadslist.contains("p17")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p19")) {


                        if (userBeadslist.contains("p17")&&userBeadslist.contains("p21")&&userBeadslist.contains("p23")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p21")) {


                        if (userBeadslist.contains("p17")&&userBeadslist.contains("p19")&&userBeadslist.contains("p23")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    }


                } else if (oldposition.equalsIgnoreCase("p2")) {

                    // From p2, only moves to p1 and p3 are checked, and any other target is moved
                    // directly. The branches for p8, p10, p12, p23, p17, p13 and p15 have the same
                    // shape, each with its own two checked targets.
                    if (oppositionnewpos.equalsIgnoreCase("p1")) {


                        if (userBeadslist.contains("p3")&&userBeadslist.contains("p5")&&userBeadslist.contains("p8")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p3")) {


                        if (userBeadslist.contains("p1")&&userBeadslist.contains("p5")&&userBeadslist.contains("p8")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else {

                        moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                    }


                } else if (oldposition.equalsIgnoreCase("p8")) {

                    if (oppositionnewpos.equalsIgnoreCase("p7")) {


                        if (userBeadslist.contains("p2")&&userBeadslist.contains("p5")&&userBeadslist.contains("p9")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p9")) {


                        if (userBeadslist.contains("p2")&&userBeadslist.contains("p5")&&userBeadslist.contains("p7")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else {

                        moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);
                    }


                } else if (oldposition.equalsIgnoreCase("p10")) {

                    if (oppositionnewpos.equalsIgnoreCase("p1")) {


                        if (userBeadslist.contains("p11")&&userBeadslist.contains("p12")&&userBeadslist.contains("p22")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p22")) {


                        if (userBeadslist.contains("p1")&&userBeadslist.contains("p11")&&userBeadslist.contains("p12")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else {

                        moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);
                    }


                } else if (oldposition.equalsIgnoreCase("p12")) {

                    if (oppositionnewpos.equalsIgnoreCase("p7")) {


                        if (userBeadslist.contains("p10")&&userBeadslist.contains("p11")&&userBeadslist.contains("p16")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p16")) {


                        if (userBeadslist.contains("p10")&&userBeadslist.contains("p11")&&userBeadslist.contains("p7")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else {

                        moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                    }


                } else if (oldposition.equalsIgnoreCase("p23")) {

                    if (oppositionnewpos.equalsIgnoreCase("p22")) {


                        if (userBeadslist.contains("p17")&&userBeadslist.contains("p20")&&userBeadslist.contains("p24")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p24")) {


                        if (userBeadslist.contains("p17")&&userBeadslist.contains("p20")&&userBeadslist.contains("p22")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else {

                        moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                    }


                } else if (oldposition.equalsIgnoreCase("p17")) {

                    if (oppositionnewpos.equalsIgnoreCase("p16")) {


                        if (userBeadslist.contains("p18")&&userBeadslist.contains("p20")&&userBeadslist.contains("p23")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p18")) {


                        if (userBeadslist.contains("p16")&&userBeadslist.contains("p20")&&userBeadslist.contains("p23")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else {

                        moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                    }


                } else if (oldposition.equalsIgnoreCase("p13")) {

                    if (oppositionnewpos.equalsIgnoreCase("p3")) {


                        if (userBeadslist.contains("p14")&&userBeadslist.contains("p15")&&userBeadslist.contains("p24")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p24")) {


                        if (userBeadslist.contains("p3")&&userBeadslist.contains("p14")&&userBeadslist.contains("p15")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else {

                        moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                    }


                } else if (oldposition.equalsIgnoreCase("p15")) {

                    if (oppositionnewpos.equalsIgnoreCase("p9")) {


                        if (userBeadslist.contains("p13")&&userBeadslist.contains("p14")&&userBeadslist.contains("p18")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else if (oppositionnewpos.equalsIgnoreCase("p18")) {


                        if (userBeadslist.contains("p9")&&userBeadslist.contains("p13")&&userBeadslist.contains("p14")) {

                            moveRandomGoatBotAi();

                        } else {

                            moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                        }


                    } else {

                        moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

                    }


                } else {

                    moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);
                }


            } else {

                moveGoatFromOldToNewPosition(oldposition, oppositionnewpos);

            }

        } else {
            // The chosen bead has no candidate moves, so the bead and target are drawn again from
            // the start.
            try {

                moveRandomGoatBotAi();

            } catch (Throwable ex) {
                throw ex;
            }

        }
    }


    /**
     * Counts the free positions the bot could move to and stores that count as the retry budget.
     * If at least one exists, the bot moves; if none exist, the bot is shown as locked and the
     * user is declared the winner.
     */
    private void checkifBotBlocked() {

        // Counted from zero on every call, so the budget that moveRandomGoatBotAi reads reflects
        // only the current board.
        botMoveablePositions = 0;

        ArrayList<String> oppositionpos = getAllBotMovementPositions();

        boolean value = false;

        // Each position adds at most one, however often it appears in the list, so the count stays
        // between 0 and 24. The postaken flags are unboxed here, so none of them may ever be null.
        if (oppositionpos.contains("p1") && !postaken1) {

            value = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p2") && !postaken2) {

            value = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p3") && !postaken3) {

            value = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p4") && !postaken4) {

            value = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p5") && !postaken5) {

            value = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p6") && !postaken6) {

            value = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p7") && !postaken7) {

            value = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p8") && !postaken8) {

            value = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p9") && !postaken9) {

            question9.setVisibility(View.VISIBLE);
            value = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p10") && !postaken10) {

            value = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p11") && !postaken11) {

            value = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p12") && !postaken12) {

            value = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p13") && !postaken13) {

            value = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p14") && !postaken14) {

            value = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p15") && !postaken15) {

            value = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p16") && !postaken16) {

            value = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p17") && !postaken17) {

            value = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p18") && !postaken18) {

            value = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p19") && !postaken19) {

            value = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p20") && !postaken20) {

            value = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p21") && !postaken21) {

            value = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p22") && !postaken22) {

            value = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p23") && !postaken23) {

            value = true;
            botMoveablePositions++;

        }

        if (oppositionpos.contains("p24") && !postaken24) {

            value = true;
            botMoveablePositions++;

        }


        // value is true exactly when botMoveablePositions is greater than zero.
        if (value) {

            AutoGoatMoveBotAi();


        } else {

            // No free position left for the bot: show the lock and declare the user the winner.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    lockimage.setImageResource(R.mipmap.lock);
                    blockedText.setText("Alpha is locked.");
                    // After 5000 ms, isWinner is set and winningDialog is called on the Timer's
                    // own thread, not on the UI thread.
                    botTimer = new Timer();
                    botTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            isWinner = true;
                            winningDialog();
                        }
                    }, 5000);
                }
            });
        }

    }

    //Auto Goat Placement Bot Ai.
    private void AutoGoatonQuestionBotAi() {

        // & evaluates both operands but gives the same result as && here. The first matching
        // branch wins. For example, with one bot goat and two user goats the first three tests
        // fail and checkUserMillsConditions runs. Combinations not covered, such as two bot goats
        // against one user goat, place nothing.
        if (oppositionGoatCount < 1 & userBeadslist.isEmpty()) {

            questionClicked19BotAi();

        } else if (oppositionGoatCount < 1&userGoatCount<2) {

            placegoatinDiagnols();

        } else if (oppositionGoatCount < 2&userGoatCount<2) {

            placegoatinDiagnols2();

        } else if (oppositionGoatCount < 2&userGoatCount<3) {

            checkUserMillsConditions();

        } else if (oppositionGoatCount >= 2&userGoatCount>=2) {

            checkBotMillsConditions();

        }

    }

    /**
     * Placement for the bot's second goat.
     */
    private void placegoatinDiagnols2() {

        // Uses the same p19 and p6 pairing as placegoatinDiagnols. The bot takes p6 only when it
        // already holds p19 and the user does not hold p6; otherwise placement is random.
        if (oppositionBeadslist.contains("p19")&!userBeadslist.contains("p6")){

            questionClicked6BotAi();

        }else {

            placeRandomGoatBotAi();

        }

    }

    /**
     * Placement for the bot's first goat, answering the user's first goat.
     */
    private void placegoatinDiagnols() {

        // Each listed user position is answered with its paired position: p1 with p24, p3 with
        // p22, p4 with p21, p6 with p19, p7 with p18, and p9 with p16. Positions are tested in
        // this order, so a user holding both p3 and p24 gets the answer p22.
        if (userBeadslist.contains("p1")) {
            questionClicked24BotAi();
        } else if (userBeadslist.contains("p3")) {
            questionClicked22BotAi();
        } else if (userBeadslist.contains("p22")) {
            questionClicked3BotAi();
        } else if (userBeadslist.contains("p24")) {
            questionClicked1BotAi();
        } else if (userBeadslist.contains("p4")) {
            questionClicked21BotAi();
        } else if (userBeadslist.contains("p21")) {
            questionClicked4BotAi();
        } else if (userBeadslist.contains("p6")) {
            questionClicked19BotAi();
        } else if (userBeadslist.contains("p19")) {
            questionClicked6BotAi();
        } else if (userBeadslist.contains("p7")) {
            questionClicked18BotAi();
        } else if (userBeadslist.contains("p18")) {
            questionClicked7BotAi();
        } else if (userBeadslist.contains("p9")) {
            questionClicked16BotAi();
        } else if (userBeadslist.contains("p16")) {
            questionClicked9BotAi();
        } else if (!userBeadslist.contains("p5")) {
            questionClicked5BotAi();
        } else {
            questionClicked14BotAi();
        }

    }


}
