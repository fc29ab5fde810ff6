/*
 * Runs a scripted, tap-by-tap tutorial on a game board. A bouncing hand points at one marker or
 * bead at a time, and only that target is enabled. Each tap hides its hand, cancels the shared
 * arrowtimer, then enables the next target and starts its hand, so the steps run in one order:
 * question9, goti8, a scripted opponent move, question15, goti14, goti2, then the next button.
 * Bead moves are short slide animations. A Handler delay of the same length then hides the moving
 * view and shows a view at the destination. Sounds come from one SoundPool, and animation
 * distances are chosen from the screen size before the animations are built.
 */
package com.calmeza.ninetani.Extras;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.calmeza.ninetani.R;
import com.calmeza.ninetani.Utils.MyBounceInterpolator;

import java.util.Timer;
import java.util.TimerTask;

public class PromoScreenMoving extends AppCompatActivity {

    private RelativeLayout headerlayout, nextbtn;
    private ImageView question9, question15, question12, question5, question6, question7, question21,question8,
            question10, question11, question13, question14;
    private ImageView goti1,goti2 , goti8, goti9, goti10, goti14, goti15;
    private ImageView hand2, hand1, hand3, hand4, hand5;

    private TextView detailText, blockedText;

    private Animation innerRightAnimation, outerUpAnimation, innerLeftAnimation;
    /**
     * Slide distances in pixels for the bead animations. These defaults hold unless
     * checkScreenSize finds a longer screen side over 1100, and they are read once when
     * initializeAnimations builds the animations.
     */
    private int outerValue = 220;
    private int middleValue = 130;
    private int innerValue = 100;
    /**
     * Length in milliseconds of every bead slide and also the delay before each move's view swap,
     * so the swap lands as the slide ends.
     */
    private int duration = 1000;

    /**
     * Repeating timer behind the current pointing hand. The field keeps only the latest one
     * started by sethandAnimation, so each tap handler cancels it before a new hand starts, and
     * onDestroy cancels it last.
     */
    private Timer arrowtimer;

    //soundpool code
    private SoundPool soundPool;

    /**
     * Turns true on the first load callback from the pool, whatever the sample or its status;
     * until then every play helper skips its sound.
     */
    private boolean issoundPoolLoaded = false;
    private int  myturnSoundID, oppturnSoundID,moveSoundID,clickSoundID, killSoundID;

    /**
     * Builds the whole tutorial up front: finds views, sets the first step's state, loads sounds,
     * schedules the intro dialog and wires every step's tap handler. Later steps run only from
     * those handlers and the timers they start.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.slide_in,R.anim.slide_in);
        setContentView(R.layout.promo_screen_moving);
        // Must run before initializeAnimations below, because the TranslateAnimation objects take
        // innerValue and outerValue when they are built.
        checkScreenSize();
        headerlayout = findViewById(R.id.headerlayout);

        nextbtn = findViewById(R.id.nextbtn);

        goti1 = findViewById(R.id.goti1);
        goti2 = findViewById(R.id.goti2);
        goti8 = findViewById(R.id.goti8);
        goti9 = findViewById(R.id.goti9);
        goti10 = findViewById(R.id.goti10);
        goti14 = findViewById(R.id.goti14);
        goti15 = findViewById(R.id.goti15);

        question5 = findViewById(R.id.question5);
        question6 = findViewById(R.id.question6);
        question7 = findViewById(R.id.question7);
        question8 = findViewById(R.id.question8);
        question9 = findViewById(R.id.question9);

        question10 = findViewById(R.id.question10);
        question11 = findViewById(R.id.question11);
        question12 = findViewById(R.id.question12);
        question13 = findViewById(R.id.question13);
        question14 = findViewById(R.id.question14);
        question15 = findViewById(R.id.question15);
        question21 = findViewById(R.id.question21);

        hand2 = findViewById(R.id.hand2);
        hand1 = findViewById(R.id.hand1);
        hand3 = findViewById(R.id.hand3);
        hand4 = findViewById(R.id.hand4);
        hand5 = findViewById(R.id.hand5);

        detailText = findViewById(R.id.detailText);
        blockedText = findViewById(R.id.blockedText);

        // Only the first step's marker, question9, and its hand start usable; question8 keeps its
        // layout state until enableAllquestions shows it after the opponent's move.
        question9.setVisibility(View.VISIBLE);
        question15.setVisibility(View.VISIBLE);
        question12.setVisibility(View.VISIBLE);

        question5.setVisibility(View.VISIBLE);
        question6.setVisibility(View.VISIBLE);
        question7.setVisibility(View.VISIBLE);
        question21.setVisibility(View.VISIBLE);
        hand2.setVisibility(View.VISIBLE);

        // Later targets are disabled so taps on them do nothing before their step is reached; each
        // is enabled by the step before it.
        question15.setEnabled(false);
        question15.setClickable(false);
        goti14.setEnabled(false);
        goti14.setClickable(false);
        goti8.setEnabled(false);
        goti8.setClickable(false);

        goti2.setEnabled(false);
        goti2.setClickable(false);


        // SoundPool.Builder exists from API 21; older devices use the constructor form, with the
        // same limit of 5 streams, on the music stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setAudioAttributes(audioAttributes).setMaxStreams(5);
            soundPool = builder.build();
        } else {
            soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        }

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                issoundPoolLoaded = true;
            }
        });

        // myturn and oppturn both load the same raw resource, so the two turn cues sound the same;
        // each load returns the sample ID later passed to play.
        myturnSoundID = soundPool.load(this,R.raw.my_turn, 1);
        oppturnSoundID = soundPool.load(this,R.raw.my_turn, 1);
        moveSoundID = soundPool.load(this,R.raw.arrange_cards, 1);
        clickSoundID = soundPool.load(this,R.raw.click, 1);
        killSoundID = soundPool.load(this,R.raw.kill_alter, 1);

        // Waits 1.2 seconds, then switches to the UI thread, since Timer runs its task on its own
        // background thread and views and dialogs must be touched on the main thread.
        new Timer().schedule(new TimerTask() {

            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        levelsDialog();
                        // The first step may already be taken; then its hand stays hidden.
                        if (question9.getVisibility() == View.VISIBLE) {
                            sethandAnimation(hand2);
                        }

                    }
                });
            }

        }, 1200);

        initializeAnimations();


        // Step one: hide every question marker so only goti8 can be acted on, then point hand1 at
        // it.
        question9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableAllquestions();
                // arrowtimer is still null if this tap comes before the 1.2 second timer has
                // started hand2.
                if(arrowtimer != null){
                    arrowtimer.cancel();
                }
                hand2.clearAnimation();
                hand2.setVisibility(View.GONE);
                question9.setVisibility(View.GONE);
                goti8.setEnabled(true);
                goti8.setClickable(true);
                hand1.setVisibility(View.VISIBLE);
                sethandAnimation(hand1);
                detailText.setText(getResources().getString(R.string.selectbead));
            }
        });

        goti8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One tap moves the bead; a second tap during the move would start it again.
                goti8.setEnabled(false);
                goti8.setClickable(false);
                if(arrowtimer != null){
                    arrowtimer.cancel();
                }
                hand1.clearAnimation();
                hand1.setVisibility(View.GONE);
                detailText.setText(getResources().getString(R.string.goodjob));
                movefrom8to9();
            }
        });

        // Step three, reachable only after the opponent's move enables question15; like
        // question9's handler, it hides the markers and moves the pointing hand to goti14.
        question15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableAllquestions();
                if(arrowtimer != null){
                    arrowtimer.cancel();
                }
                hand3.clearAnimation();
                hand3.setVisibility(View.GONE);
                question15.setVisibility(View.GONE);
                goti14.setEnabled(true);
                goti14.setClickable(true);
                hand4.setVisibility(View.VISIBLE);
                sethandAnimation(hand4);
                detailText.setText(getResources().getString(R.string.selectbead));
            }
        });

        goti14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One tap moves the bead; a second tap during the move would start it again.
                goti14.setEnabled(false);
                goti14.setClickable(false);
                if(arrowtimer != null){
                    arrowtimer.cancel();
                }
                hand4.clearAnimation();
                hand4.setVisibility(View.GONE);
                detailText.setText(getResources().getString(R.string.goodjob));
                movefrom14to15();
            }
        });

        // Final step: goti2 is enabled only after the player's bead reaches goti15. Tapping it
        // removes the captured bead, shows the completion text and reveals the next button.
        goti2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killSound();
                goti2.setVisibility(View.GONE);
                if(arrowtimer != null){
                    arrowtimer.cancel();
                }
                hand5.clearAnimation();
                hand5.setVisibility(View.GONE);
                detailText.setText(getResources().getString(R.string.level2complete));
                blockedText.setText("Level 2 Completed");
                nextbtn.setVisibility(View.VISIBLE);
            }
        });

        // Opens BettingActivity and finishes this screen, so going back does not return to the
        // tutorial.
        nextbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSound();
                Intent intent = new Intent(PromoScreenMoving.this, BettingActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

  /**
   * Hides the question markers so none can be tapped while a bead step is in progress; question10,
   * 11, 13 and 14 are left as they are.
   */
  private void disableAllquestions(){
      question9.setVisibility(View.GONE);
      question15.setVisibility(View.GONE);
      question12.setVisibility(View.GONE);
      question5.setVisibility(View.GONE);
      question6.setVisibility(View.GONE);
      question7.setVisibility(View.GONE);
      question21.setVisibility(View.GONE);
      question8.setVisibility(View.GONE);
  }

  /**
   * Shows the markers again for the player's second turn. question9 is left out, so the first
   * step, already used, stays hidden.
   */
  private void enableAllquestions(){
      question15.setVisibility(View.VISIBLE);
      question12.setVisibility(View.VISIBLE);
      question5.setVisibility(View.VISIBLE);
      question6.setVisibility(View.VISIBLE);
      question7.setVisibility(View.VISIBLE);
      question21.setVisibility(View.VISIBLE);
      question8.setVisibility(View.VISIBLE);
  }



    /**
     * Player's second move. The slide lasts duration with fill-after off, so the bead snaps back;
     * the delayed runnable hides goti14 and shows goti15 with the player's bead image, so the bead
     * appears to arrive, then asks for the capture on goti2 with hand5.
     */
    private void movefrom14to15(){
        goti14.startAnimation(innerLeftAnimation);
        moveSound();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                goti14.clearAnimation();
                goti14.setVisibility(View.GONE);
                goti15.setVisibility(View.VISIBLE);
                goti15.setImageResource(R.mipmap.goti2);

                detailText.setText(getResources().getString(R.string.killbead));
                hand5.setVisibility(View.VISIBLE);
                sethandAnimation(hand5);
                goti2.setClickable(true);
                goti2.setEnabled(true);

            }
        }, duration);
    }

    /**
     * Player's first move, with the same slide-and-swap from goti8 to goti9. One second later it
     * announces the opponent's turn and calls setOppTurn. Timeline from the tap: swap at 1000 ms,
     * turn text at 2000 ms, opponent slide starts at 4000 ms, player's turn returns at 5000 ms.
     */
    private void movefrom8to9(){
        goti8.startAnimation(innerRightAnimation);
        moveSound();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                goti8.clearAnimation();
                goti8.setVisibility(View.GONE);
                goti9.setVisibility(View.VISIBLE);
                goti9.setImageResource(R.mipmap.goti2);

                // Timer runs off the main thread, hence runOnUiThread for the text and sound.
                new Timer().schedule(new TimerTask() {

                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                detailText.setText(getResources().getString(R.string.nowturn));
                                oppturnSound();
                                setOppTurn();

                            }
                        });
                    }

                }, 1000);

            }
        }, duration);
    }

    /**
     * Scripted opponent: no input is read, and after 2 seconds it always plays the move from
     * goti10 to goti1.
     */
    private void setOppTurn(){


        new Timer().schedule(new TimerTask() {

            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        movefrom10to1();


                    }
                });
            }

        }, 2000);
    }


    /**
     * Opponent slide upward by outerValue. The swap then shows goti1 with the mipmap.goti image,
     * shows the markers again and enables only question15, with hand3 pointing at it, for the
     * player's next step.
     */
    private void movefrom10to1(){
        goti10.startAnimation(outerUpAnimation);
        moveSound();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                goti10.clearAnimation();
                goti10.setVisibility(View.GONE);
                goti1.setVisibility(View.VISIBLE);
                goti1.setImageResource(R.mipmap.goti);
                myturnSound();
                enableAllquestions();
                detailText.setText(getResources().getString(R.string.againturn));
                question15.setEnabled(true);
                question15.setClickable(true);
                hand3.setVisibility(View.VISIBLE);
                sethandAnimation(hand3);


            }
        }, duration);
    }

    /**
     * Each TranslateAnimation moves from the view's own position by a pixel offset: inner moves go
     * sideways by innerValue, the outer move goes up by outerValue. With fill-after off the view
     * is drawn back at its start when the slide ends, which the move methods cover by swapping
     * views.
     */
    private void initializeAnimations() {

        innerLeftAnimation = new TranslateAnimation(0, -innerValue, 0, 0);
        innerLeftAnimation.setDuration(duration);
        innerLeftAnimation.setFillAfter(false);

        innerRightAnimation = new TranslateAnimation(0, innerValue, 0, 0);
        innerRightAnimation.setDuration(duration);
        innerRightAnimation.setFillAfter(false);


        outerUpAnimation = new TranslateAnimation(0, 0, 0, -outerValue);
        outerUpAnimation.setDuration(duration);
        outerUpAnimation.setFillAfter(false);

    }
    /**
     * Uses the longer side of the display as height, so portrait and landscape give the same
     * choice. Example: 1080 by 2340 gives height 2340, above 1900, so outer 500 and inner 210; 720
     * by 1280 gives 1280, above 1100, so 350 and 170; 480 by 800 keeps 220 and 100. Any exception
     * also keeps the defaults.
     */
    private void checkScreenSize() {
        try {
            WindowManager windowManager = (WindowManager) this.getSystemService(WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            // getRealSize measures the full panel including system bars; older versions fall back
            // to getSize.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                display.getRealSize(size);
            } else {
                display.getSize(size);
            }
            long height;
            long width;
            if (size.y > size.x) {
                height = size.y;
                width = size.x;
            } else {
                height = size.x;
                width = size.y;
            }

            if (height > 1900) {
                outerValue = 500;
                middleValue = 330;
                innerValue = 210;


            } else if (height > 1100) {
                outerValue = 350;
                middleValue = 220;
                innerValue = 170;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts a timer that, at once and then every second, makes the hand visible and restarts the
     * up_down animation with a bounce interpolator, so the hand keeps pointing until the timer is
     * cancelled. It replaces arrowtimer without cancelling the old timer, so callers cancel it
     * first.
     */
    private void sethandAnimation(final ImageView handimage){
        final MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        final Animation handanimation = AnimationUtils.loadAnimation(this,
                R.anim.up_down);

        handanimation.setInterpolator(interpolator);

        try{
            arrowtimer = new Timer();
            arrowtimer.scheduleAtFixedRate(new TimerTask() {

                @Override
                public void run() {

                    runOnUiThread(new Runnable() {
                        public void run() {


                            handimage.setVisibility(View.VISIBLE);
                            handimage.startAnimation(handanimation);

                        }});

                }

            }, 0, 1000);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Shows the level_two_dialog layout as an alert dialog with a transparent window background,
     * so only the layout's own drawing shows. The cross image plays the click sound and cancels
     * the dialog. Any exception while building or showing it is printed and the tutorial goes on
     * without the dialog.
     */
    private void levelsDialog() {
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.level_two_dialog, null);

            ImageView crossImage = dialogView.findViewById(R.id.crossimage);

            builder.setView(dialogView);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            crossImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    dialog.cancel();
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each of the five sound helpers plays its sample at full left and right volume, priority 0,
     * no loop and normal rate, and does nothing until the pool reports a load.
     */
    private void clickSound(){
        if (issoundPoolLoaded) {
            soundPool.play(clickSoundID, 1, 1, 0, 0, 1);
        }
    }

    private void killSound(){
        if (issoundPoolLoaded) {
            soundPool.play(killSoundID, 1, 1, 0, 0, 1);
        }
    }

    private void myturnSound(){
        if (issoundPoolLoaded) {
            soundPool.play(myturnSoundID, 1, 1, 0, 0, 1);
        }
    }

    private void oppturnSound(){
        if (issoundPoolLoaded) {
            soundPool.play(oppturnSoundID, 1, 1, 0, 0, 1);
        }
    }

    private void moveSound(){
        if (issoundPoolLoaded) {
            soundPool.play(moveSoundID, 1, 1, 0, 0, 1);
        }
    }

    /**
     * Stops the hand timer and frees the pool's audio resources; after release the pool must not
     * be played again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (arrowtimer != null) {
            arrowtimer.cancel();
        }
        soundPool.release();
    }
}
