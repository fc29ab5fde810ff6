package com.calmeza.ninetani.PlayerModules;

import android.content.Context;
import android.media.SoundPool;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.calmeza.ninetani.LocalizationActivity;
import com.calmeza.ninetani.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Single-player board screen: the user places beads on squares p11 to p24, and botPlayerLogic
 * answers after a one-second delay.
 */
public class OnePlayerActivity extends LocalizationActivity {
    Timer botTimer;

    private Boolean isOppositionGoati = false, istimeStampgreater = false, isvibrate = false, issoundPoolLoaded = false,
            isNetworkError = false;
    private ImageView question11, question12, question13, question14, goti11, goti12, goti13, goti14,
            question15, question16, question17, question18, goti15, goti16, goti17, goti18,
            question19, question20, question21, question22, goti19, goti20, goti21, goti22,
            question23, question24, goti23, goti24, question9, lockimage, goti2;
    /**
     * One flag per square, set when the user's bead lands there. Nothing in this class clears
     * them.
     */
    private Boolean postaken11 = false, postaken12 = false, postaken13 = false, postaken14 = false,
            postaken15 = false, postaken16 = false, postaken17 = false, postaken18 = false,
            postaken19 = false, postaken20 = false, postaken21 = false, postaken22 = false,
            postaken23 = false, issound = false, isLevel2 = false, postaken24 = false;
    private SoundPool soundPool;
    private int clickSoundID, killSoundID, myturnSoundID, moveSoundID, oppturnSoundID;
    private RelativeLayout selfimageBackground, secoundimageBackground;
    private TextView blockedText, levelText;
    /**
     * useroldpos1 to useroldpos9 hold the squares of the first to ninth placed beads, in placement
     * order. usernewpos is reset to an empty string at the start of each user turn.
     */
    private String usernewpos, useroldpos1, useroldpos2, useroldpos3, useroldpos4, useroldpos5,
            useroldpos6, useroldpos7, useroldpos8, useroldpos9;
    /**
     * userGoatCount counts user placements and is only ever raised in this class. The level-2
     * switch waits until both it and oppositionGoatCount exceed 8.
     */
    private int oppositionGoatCount = 0, killedgoatscountmine = 0,
            userGoatCount = 0;
    private ArrayList<String> userBeadslist;

    /**
     * Places a user bead on p11. The count is raised before the kill check and before the slot
     * assignment. So the first placement (count 1) is written to useroldpos1, and a tenth
     * placement matches no branch and is kept only in userBeadslist.
     */
    private void questionClicked11() {
        postaken11 = true;
        playGoatMoveSound();
        userGoatCount++;
        userBeadslist.add("p11");
        // While isNetworkError is set the board views stay as they are, but the square is still
        // marked taken, counted and listed.
        if (!isNetworkError) {
            question11.setVisibility(View.GONE);
            goti11.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti11);
        // With one or two beads no kill check is made and the bot's turn starts directly. From the
        // third bead on, checkUserKillingConditions runs instead of oppturnSound.
        if (userGoatCount > 2) {
            checkUserKillingConditions();
        } else {
            oppturnSound();
        }
        // Runs after oppturnSound has only scheduled the bot move. The question marks are
        // therefore disabled before the delayed bot move fires.
        disableAllQuestionMarks();
        if (userGoatCount == 1) {
            useroldpos1 = "p11";
        } else if (userGoatCount == 2) {
            useroldpos2 = "p11";
        } else if (userGoatCount == 3) {
            useroldpos3 = "p11";
        } else if (userGoatCount == 4) {
            useroldpos4 = "p11";
        } else if (userGoatCount == 5) {
            useroldpos5 = "p11";
        } else if (userGoatCount == 6) {
            useroldpos6 = "p11";
        } else if (userGoatCount == 7) {
            useroldpos7 = "p11";
        } else if (userGoatCount == 8) {
            useroldpos8 = "p11";
        } else if (userGoatCount == 9) {
            useroldpos9 = "p11";
        }

    }

    /**
     * Same steps and order as questionClicked11, for square p12.
     */
    private void questionClicked12() {
        postaken12 = true;
        playGoatMoveSound();
        userGoatCount++;
        userBeadslist.add("p12");
        if (!isNetworkError) {
            question12.setVisibility(View.GONE);
            goti12.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti12);
        if (userGoatCount > 2) {
            checkUserKillingConditions();
        } else {
            oppturnSound();
        }
        disableAllQuestionMarks();
        if (userGoatCount == 1) {
            useroldpos1 = "p12";
        } else if (userGoatCount == 2) {
            useroldpos2 = "p12";
        } else if (userGoatCount == 3) {
            useroldpos3 = "p12";
        } else if (userGoatCount == 4) {
            useroldpos4 = "p12";
        } else if (userGoatCount == 5) {
            useroldpos5 = "p12";
        } else if (userGoatCount == 6) {
            useroldpos6 = "p12";
        } else if (userGoatCount == 7) {
            useroldpos7 = "p12";
        } else if (userGoatCount == 8) {
            useroldpos8 = "p12";
        } else if (userGoatCount == 9) {
            useroldpos9 = "p12";
        }

    }

    /**
     * Same steps and order as questionClicked11, for square p13.
     */
    private void questionClicked13() {
        postaken13 = true;
        playGoatMoveSound();
        userGoatCount++;
        userBeadslist.add("p13");
        if (!isNetworkError) {
            question13.setVisibility(View.GONE);
            goti13.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti13);
        if (userGoatCount > 2) {
            checkUserKillingConditions();
        } else {
            oppturnSound();
        }
        disableAllQuestionMarks();

        if (userGoatCount == 1) {
            useroldpos1 = "p13";
        } else if (userGoatCount == 2) {
            useroldpos2 = "p13";
        } else if (userGoatCount == 3) {
            useroldpos3 = "p13";
        } else if (userGoatCount == 4) {
            useroldpos4 = "p13";
        } else if (userGoatCount == 5) {
            useroldpos5 = "p13";
        } else if (userGoatCount == 6) {
            useroldpos6 = "p13";
        } else if (userGoatCount == 7) {
            useroldpos7 = "p13";
        } else if (userGoatCount == 8) {
            useroldpos8 = "p13";
        } else if (userGoatCount == 9) {
            useroldpos9 = "p13";
        }
    }

    /**
     * Same steps and order as questionClicked11, for square p14.
     */
    private void questionClicked14() {
        postaken14 = true;
        playGoatMoveSound();
        userGoatCount++;
        userBeadslist.add("p14");
        if (!isNetworkError) {
            question14.setVisibility(View.GONE);
            goti14.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti14);
        if (userGoatCount > 2) {
            checkUserKillingConditions();
        } else {
            oppturnSound();
        }
        disableAllQuestionMarks();

        if (userGoatCount == 1) {
            useroldpos1 = "p14";
        } else if (userGoatCount == 2) {
            useroldpos2 = "p14";
        } else if (userGoatCount == 3) {
            useroldpos3 = "p14";
        } else if (userGoatCount == 4) {
            useroldpos4 = "p14";
        } else if (userGoatCount == 5) {
            useroldpos5 = "p14";
        } else if (userGoatCount == 6) {
            useroldpos6 = "p14";
        } else if (userGoatCount == 7) {
            useroldpos7 = "p14";
        } else if (userGoatCount == 8) {
            useroldpos8 = "p14";
        } else if (userGoatCount == 9) {
            useroldpos9 = "p14";
        }

    }

    /**
     * Same steps and order as questionClicked11, for square p16.
     */
    private void questionClicked16() {
        postaken16 = true;
        playGoatMoveSound();
        userGoatCount++;
        userBeadslist.add("p16");
        if (!isNetworkError) {
            question16.setVisibility(View.GONE);
            goti16.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti16);
        if (userGoatCount > 2) {
            checkUserKillingConditions();
        } else {
            oppturnSound();
        }
        disableAllQuestionMarks();

        if (userGoatCount == 1) {
            useroldpos1 = "p16";
        } else if (userGoatCount == 2) {
            useroldpos2 = "p16";
        } else if (userGoatCount == 3) {
            useroldpos3 = "p16";
        } else if (userGoatCount == 4) {
            useroldpos4 = "p16";
        } else if (userGoatCount == 5) {
            useroldpos5 = "p16";
        } else if (userGoatCount == 6) {
            useroldpos6 = "p16";
        } else if (userGoatCount == 7) {
            useroldpos7 = "p16";
        } else if (userGoatCount == 8) {
            useroldpos8 = "p16";
        } else if (userGoatCount == 9) {
            useroldpos9 = "p16";
        }

    }

    /**
     * Same steps and order as questionClicked11, for square p17.
     */
    private void questionClicked17() {
        postaken17 = true;
        playGoatMoveSound();
        userGoatCount++;
        userBeadslist.add("p17");
        if (!isNetworkError) {
            question17.setVisibility(View.GONE);
            goti17.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti17);
        if (userGoatCount > 2) {
            checkUserKillingConditions();
        } else {
            oppturnSound();
        }
        disableAllQuestionMarks();

        if (userGoatCount == 1) {
            useroldpos1 = "p17";
        } else if (userGoatCount == 2) {
            useroldpos2 = "p17";
        } else if (userGoatCount == 3) {
            useroldpos3 = "p17";
        } else if (userGoatCount == 4) {
            useroldpos4 = "p17";
        } else if (userGoatCount == 5) {
            useroldpos5 = "p17";
        } else if (userGoatCount == 6) {
            useroldpos6 = "p17";
        } else if (userGoatCount == 7) {
            useroldpos7 = "p17";
        } else if (userGoatCount == 8) {
            useroldpos8 = "p17";
        } else if (userGoatCount == 9) {
            useroldpos9 = "p17";
        }

    }

    /**
     * Same steps and order as questionClicked11, for square p18.
     */
    private void questionClicked18() {
        postaken18 = true;
        playGoatMoveSound();
        userGoatCount++;
        userBeadslist.add("p18");
        if (!isNetworkError) {
            question18.setVisibility(View.GONE);
            goti18.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti18);
        if (userGoatCount > 2) {
            checkUserKillingConditions();
        } else {
            oppturnSound();
        }
        disableAllQuestionMarks();

        if (userGoatCount == 1) {
            useroldpos1 = "p18";
        } else if (userGoatCount == 2) {
            useroldpos2 = "p18";
        } else if (userGoatCount == 3) {
            useroldpos3 = "p18";
        } else if (userGoatCount == 4) {
            useroldpos4 = "p18";
        } else if (userGoatCount == 5) {
            useroldpos5 = "p18";
        } else if (userGoatCount == 6) {
            useroldpos6 = "p18";
        } else if (userGoatCount == 7) {
            useroldpos7 = "p18";
        } else if (userGoatCount == 8) {
            useroldpos8 = "p18";
        } else if (userGoatCount == 9) {
            useroldpos9 = "p18";
        }
    }

    /**
     * Same steps as questionClicked11, for square p19. It also stops the animation on question9,
     * which only this method and questionClicked15 do.
     */
    private void questionClicked19() {
        postaken19 = true;
        playGoatMoveSound();
        userGoatCount++;
        userBeadslist.add("p19");
        question9.clearAnimation();
        if (!isNetworkError) {
            question19.setVisibility(View.GONE);
            goti19.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti19);
        if (userGoatCount > 2) {
            checkUserKillingConditions();
        } else {
            oppturnSound();
        }
        disableAllQuestionMarks();

        if (userGoatCount == 1) {
            useroldpos1 = "p19";
        } else if (userGoatCount == 2) {
            useroldpos2 = "p19";
        } else if (userGoatCount == 3) {
            useroldpos3 = "p19";
        } else if (userGoatCount == 4) {
            useroldpos4 = "p19";
        } else if (userGoatCount == 5) {
            useroldpos5 = "p19";
        } else if (userGoatCount == 6) {
            useroldpos6 = "p19";
        } else if (userGoatCount == 7) {
            useroldpos7 = "p19";
        } else if (userGoatCount == 8) {
            useroldpos8 = "p19";
        } else if (userGoatCount == 9) {
            useroldpos9 = "p19";
        }
    }

    /**
     * Same steps and order as questionClicked11, for square p20.
     */
    private void questionClicked20() {
        postaken20 = true;
        playGoatMoveSound();
        userGoatCount++;
        userBeadslist.add("p20");
        if (!isNetworkError) {
            question20.setVisibility(View.GONE);
            goti20.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti20);
        if (userGoatCount > 2) {
            checkUserKillingConditions();
        } else {
            oppturnSound();
        }
        disableAllQuestionMarks();

        if (userGoatCount == 1) {
            useroldpos1 = "p20";
        } else if (userGoatCount == 2) {
            useroldpos2 = "p20";
        } else if (userGoatCount == 3) {
            useroldpos3 = "p20";
        } else if (userGoatCount == 4) {
            useroldpos4 = "p20";
        } else if (userGoatCount == 5) {
            useroldpos5 = "p20";
        } else if (userGoatCount == 6) {
            useroldpos6 = "p20";
        } else if (userGoatCount == 7) {
            useroldpos7 = "p20";
        } else if (userGoatCount == 8) {
            useroldpos8 = "p20";
        } else if (userGoatCount == 9) {
            useroldpos9 = "p20";
        }

    }

    /**
     * Same steps and order as questionClicked11, for square p21.
     */
    private void questionClicked21() {
        postaken21 = true;
        playGoatMoveSound();
        userGoatCount++;
        userBeadslist.add("p21");
        if (!isNetworkError) {
            question21.setVisibility(View.GONE);
            goti21.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti21);
        if (userGoatCount > 2) {
            checkUserKillingConditions();
        } else {
            oppturnSound();
        }
        disableAllQuestionMarks();

        if (userGoatCount == 1) {
            useroldpos1 = "p21";
        } else if (userGoatCount == 2) {
            useroldpos2 = "p21";
        } else if (userGoatCount == 3) {
            useroldpos3 = "p21";
        } else if (userGoatCount == 4) {
            useroldpos4 = "p21";
        } else if (userGoatCount == 5) {
            useroldpos5 = "p21";
        } else if (userGoatCount == 6) {
            useroldpos6 = "p21";
        } else if (userGoatCount == 7) {
            useroldpos7 = "p21";
        } else if (userGoatCount == 8) {
            useroldpos8 = "p21";
        } else if (userGoatCount == 9) {
            useroldpos9 = "p21";
        }
    }

    /**
     * Same steps and order as questionClicked11, for square p22.
     */
    private void questionClicked22() {
        postaken22 = true;
        playGoatMoveSound();
        userGoatCount++;
        userBeadslist.add("p22");
        if (!isNetworkError) {
            question22.setVisibility(View.GONE);
            goti22.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti22);
        if (userGoatCount > 2) {
            checkUserKillingConditions();
        } else {
            oppturnSound();
        }
        disableAllQuestionMarks();

        if (userGoatCount == 1) {
            useroldpos1 = "p22";
        } else if (userGoatCount == 2) {
            useroldpos2 = "p22";
        } else if (userGoatCount == 3) {
            useroldpos3 = "p22";
        } else if (userGoatCount == 4) {
            useroldpos4 = "p22";
        } else if (userGoatCount == 5) {
            useroldpos5 = "p22";
        } else if (userGoatCount == 6) {
            useroldpos6 = "p22";
        } else if (userGoatCount == 7) {
            useroldpos7 = "p22";
        } else if (userGoatCount == 8) {
            useroldpos8 = "p22";
        } else if (userGoatCount == 9) {
            useroldpos9 = "p22";
        }
    }

    /**
     * Same steps and order as questionClicked11, for square p23.
     */
    private void questionClicked23() {
        postaken23 = true;
        playGoatMoveSound();
        userGoatCount++;
        userBeadslist.add("p23");
        if (!isNetworkError) {
            question23.setVisibility(View.GONE);
            goti23.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti23);
        if (userGoatCount > 2) {
            checkUserKillingConditions();
        } else {
            oppturnSound();
        }
        disableAllQuestionMarks();

        if (userGoatCount == 1) {
            useroldpos1 = "p23";
        } else if (userGoatCount == 2) {
            useroldpos2 = "p23";
        } else if (userGoatCount == 3) {
            useroldpos3 = "p23";
        } else if (userGoatCount == 4) {
            useroldpos4 = "p23";
        } else if (userGoatCount == 5) {
            useroldpos5 = "p23";
        } else if (userGoatCount == 6) {
            useroldpos6 = "p23";
        } else if (userGoatCount == 7) {
            useroldpos7 = "p23";
        } else if (userGoatCount == 8) {
            useroldpos8 = "p23";
        } else if (userGoatCount == 9) {
            useroldpos9 = "p23";
        }

    }

    /**
     * Same steps and order as questionClicked11, for square p24.
     */
    private void questionClicked24() {
        postaken24 = true;
        playGoatMoveSound();
        userGoatCount++;
        userBeadslist.add("p24");
        if (!isNetworkError) {
            question24.setVisibility(View.GONE);
            goti24.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti24);
        if (userGoatCount > 2) {
            checkUserKillingConditions();
        } else {
            oppturnSound();
        }
        disableAllQuestionMarks();

        if (userGoatCount == 1) {
            useroldpos1 = "p24";
        } else if (userGoatCount == 2) {
            useroldpos2 = "p24";
        } else if (userGoatCount == 3) {
            useroldpos3 = "p24";
        } else if (userGoatCount == 4) {
            useroldpos4 = "p24";
        } else if (userGoatCount == 5) {
            useroldpos5 = "p24";
        } else if (userGoatCount == 6) {
            useroldpos6 = "p24";
        } else if (userGoatCount == 7) {
            useroldpos7 = "p24";
        } else if (userGoatCount == 8) {
            useroldpos8 = "p24";
        } else if (userGoatCount == 9) {
            useroldpos9 = "p24";
        }
    }

    /**
     * Same steps as questionClicked11, for square p15. It also stops the animation on question9,
     * as questionClicked19 does.
     */
    private void questionClicked15() {
        postaken15 = true;
        playGoatMoveSound();
        userGoatCount++;
        userBeadslist.add("p15");
        question9.clearAnimation();
        if (!isNetworkError) {
            question15.setVisibility(View.GONE);
            goti15.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti15);
        if (userGoatCount > 2) {
            checkUserKillingConditions();
        } else {
            oppturnSound();
        }
        disableAllQuestionMarks();

        if (userGoatCount == 1) {
            useroldpos1 = "p15";
        } else if (userGoatCount == 2) {
            useroldpos2 = "p15";
        } else if (userGoatCount == 3) {
            useroldpos3 = "p15";
        } else if (userGoatCount == 4) {
            useroldpos4 = "p15";
        } else if (userGoatCount == 5) {
            useroldpos5 = "p15";
        } else if (userGoatCount == 6) {
            useroldpos6 = "p15";
        } else if (userGoatCount == 7) {
            useroldpos7 = "p15";
        } else if (userGoatCount == 8) {
            useroldpos8 = "p15";
        } else if (userGoatCount == 9) {
            useroldpos9 = "p15";
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * SoundPool.play gives no sound for a sample that has not finished loading. So each sound
     * helper checks issoundPoolLoaded as well as the user's sound setting. Arguments: full volume
     * on both channels, priority 0, no loop, normal rate.
     */
    private void playGoatMoveSound() {
        if (issound & issoundPoolLoaded) {
            soundPool.play(moveSoundID, 1, 1, 0, 0, 1);
        }
    }

    private void oppturnSound() {
        // Fires once, when both sides have placed more than 8 beads (for example 9 and 9).
        // isLevel2 keeps the label and showMensAfterPlacing from repeating. The non-short-circuit
        // & is harmless here because no operand has side effects.
        if (userGoatCount > 8 & oppositionGoatCount > 8 & !isLevel2) {
            levelText.setText("lv2");
            showMensAfterPlacing();
            isLevel2 = true;
        }
        // Set at once, before the one-second delay, so the bot's turn counts as started for the
        // whole wait.
        isOppositionGoati = true;
        // The bot takes its turn after a one-second delay
        botTimer = new Timer();
        // Timer tasks run on the timer's own thread, so the view changes and the bot move are
        // posted back with runOnUiThread.
        botTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked when the delay ends, not when the task is scheduled. A network
                        // error raised during that second skips the bot move and the turn display.
                        if (!isNetworkError) {
                            // istimeStampgreater decides which bead colour is the user's. During
                            // the bot's turn the glow and lock image show the opposite side from
                            // myturnSound.
                            if (istimeStampgreater) {
                                selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibg));
                                secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bgglow));
                                blockedText.setText("Alpha Turn.");
                                lockimage.setImageResource(R.mipmap.goti2);
                            } else {
                                selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bg));
                                secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibgglow));
                                blockedText.setText("Alpha Turn.");
                                lockimage.setImageResource(R.mipmap.goti);
                            }
                            if (issound & issoundPoolLoaded) {
                                soundPool.play(oppturnSoundID, 1, 1, 0, 0, 1);
                            }
                            botPlayerLogic();
                        }
                    }
                });
            }
        }, 1000);

    }

    private void myturnSound() {
        // Same level-2 check as in oppturnSound, so the switch happens on whichever turn change
        // comes first after both counts pass 8.
        if (userGoatCount > 8 & oppositionGoatCount > 8 & !isLevel2) {
            levelText.setText("lv2");
            showMensAfterPlacing();
            isLevel2 = true;
        }
        // Exact match: the lv3 label is set only when the kill count is exactly 6, and it is set
        // again on each user turn at that count.
        if (killedgoatscountmine == 6) {
            levelText.setText("lv3");
        }
        isOppositionGoati = false;
        // Cleared so the coming user move does not start with a destination left over from the
        // previous turn.
        usernewpos = "";
        if (!isNetworkError) {
            // Mirror of the bot-turn display in oppturnSound: the glow and lock image go to the
            // user's colour.
            if (istimeStampgreater) {
                selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibgglow));
                secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bg));
                blockedText.setText("Your Turn.");
                lockimage.setImageResource(R.mipmap.goti);
            } else {
                selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bgglow));
                secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibg));
                blockedText.setText("Your Turn.");
                lockimage.setImageResource(R.mipmap.goti2);
            }
            if (isvibrate) {
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // VibrationEffect exists only from API 26; older devices use vibrate(long). Both
                // branches vibrate for 500 ms.
                if (Build.VERSION.SDK_INT >= 26) {
                    // getSystemService may return null where no vibrator service is available.
                    if (v != null) {
                        v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                    }
                } else {
                    if (v != null) {
                        v.vibrate(500);
                    }
                }
            }
            if (issound & issoundPoolLoaded) {
                soundPool.play(myturnSoundID, 1, 1, 0, 0, 1);
            }
        }
    }

    private void clickSound() {
        if (issound & issoundPoolLoaded) {
            soundPool.play(clickSoundID, 1, 1, 0, 0, 1);
        }
    }

    private void killSound() {
        if (issound & issoundPoolLoaded) {
            soundPool.play(killSoundID, 1, 1, 0, 0, 1);
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation through globalDialog instead of closing the screen at once.
        // super.onBackPressed is not called here.
        globalDialog("Are you sure, you want to quit game?");
    }
}
