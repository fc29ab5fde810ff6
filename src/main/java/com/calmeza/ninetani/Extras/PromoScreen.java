/*
 * Runs a scripted tap-through level in which the player taps two marked spots and then one piece,
 * and a Next button then opens PromoScreenMoving. Each step's click handler schedules the next
 * step on a one-shot Timer. That Timer posts its work back with runOnUiThread, because Timer tasks
 * run on a background thread. A bouncing hand hint points at the current target and runs on the
 * shared arrowtimer field, which each tap cancels. The later targets stay disabled until their
 * step is reached. All short sounds come from one SoundPool, and the issoundPoolLoaded flag gates
 * every play call.
 */
package com.calmeza.ninetani.Extras;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calmeza.ninetani.LocalizationActivity;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.Utils.MyBounceInterpolator;

import java.util.Timer;
import java.util.TimerTask;

public class PromoScreen extends LocalizationActivity {

    private RelativeLayout headerlayout,nextbtn;
    private ImageView goti10,goti8,goti4,goti9,hand1,hand2,hand3,question8,question9,question4;
    private TextView detailText,blockedText;
    /**
     * Holds the timer from the latest sethandAnimation call, so the tap handlers and onDestroy can
     * cancel the running hint.
     */
    private Timer arrowtimer;
    private SoundPool soundPool;
    private int myturnSoundID,oppturnSoundID,moveSoundID,clickSoundID,killSoundID;
    /**
     * Set to true the first time the pool reports any sample finished loading, whatever its
     * status, and never reset. Play calls can therefore begin before all five samples are ready.
     */
    private boolean issoundPoolLoaded=false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so the layout is measured without a
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.promo_screen);

        headerlayout=findViewById(R.id.headerlayout);
        nextbtn=findViewById(R.id.nextbtn);
        goti4=findViewById(R.id.goti4);
        goti8=findViewById(R.id.goti8);
        goti9=findViewById(R.id.goti9);
        goti10=findViewById(R.id.goti10);
        question4=findViewById(R.id.question4);
        question8=findViewById(R.id.question8);
        question9=findViewById(R.id.question9);
        hand2=findViewById(R.id.hand2);
        hand1=findViewById(R.id.hand1);
        hand3=findViewById(R.id.hand3);
        detailText=findViewById(R.id.detailText);
        blockedText=findViewById(R.id.blockedText);

        // SoundPool.Builder needs API 21, so older devices use the legacy constructor with the
        // same limit of five streams on the music stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttrib = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            SoundPool.Builder builder= new SoundPool.Builder();
            builder.setAudioAttributes(audioAttrib).setMaxStreams(5);

            soundPool = builder.build();
        }
        else {
            soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        }
        // The listener is attached before any load call so that no completion is missed.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,int status) {
                issoundPoolLoaded=true;
            }
        });
        // Load the sound
        myturnSoundID = soundPool.load(this, R.raw.my_turn, 1);
        // Loads the same raw resource as myturnSoundID, so both turn sounds play identically.
        oppturnSoundID=soundPool.load(this, R.raw.my_turn, 1);
        moveSoundID=soundPool.load(this, R.raw.arrange_cards, 1);
        clickSoundID=soundPool.load(this, R.raw.click, 1);
        killSoundID=soundPool.load(this, R.raw.kill_alter, 1);


            // After 1200 ms the intro dialog opens and, if the first target is still showing,
            // hand1 starts pointing at it.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            levelsDialog();
                            // The first step may already be taken; then its hand stays hidden.
                            if (question8.getVisibility() == View.VISIBLE) {
                                sethandAnimation(hand1);
                            }
                        }
                    });
                }
            }, 1200);

        // These start disabled so the second spot and the final piece cannot be tapped before
        // setOppTurn and killBead enable them.
        question9.setEnabled(false);
        question9.setClickable(false);
        goti10.setEnabled(false);
        goti10.setClickable(false);

        // First step. After this tap the text changes after 1000 ms, and setOppTurn waits another
        // 2000 ms, so question9 becomes tappable about 3 s after the tap.
        question8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // arrowtimer is still null if this tap comes before the 1200 ms start task has
                // run.
                if(arrowtimer!=null){
                    arrowtimer.cancel();
                }
                hand1.clearAnimation();
                hand1.setVisibility(View.GONE);
                question8.setVisibility(View.GONE);
                goti8.setVisibility(View.VISIBLE);
                goti8.setImageResource(R.mipmap.goti2);
                detailText.setText(getResources().getString(R.string.goodjob));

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
        });

        // Second step, reachable only after setOppTurn enables question9. After 1000 ms, killBead
        // arms the final piece.
        question9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(arrowtimer!=null){
                    arrowtimer.cancel();
                }
                hand2.clearAnimation();
                hand2.setVisibility(View.GONE);
                question9.setVisibility(View.GONE);
                goti9.setVisibility(View.VISIBLE);
                goti9.setImageResource(R.mipmap.goti2);
                detailText.setText(getResources().getString(R.string.goodjob));
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                detailText.setText(getResources().getString(R.string.nowkill));
                                killBead();
                            }
                        });
                    }
                }, 1000);
            }
        });

        // Tapping the header reopens the same intro dialog at any point in the sequence.
        headerlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickSound();
                levelsDialog();
            }
        });


        // Final step. It hides the piece, stops the hint, and shows nextbtn, which is the only way
        // forward from this screen.
        goti10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                killSound();
                goti10.setVisibility(View.GONE);
                if(arrowtimer!=null){
                    arrowtimer.cancel();
                }
                hand3.clearAnimation();
                hand3.setVisibility(View.GONE);

                detailText.setText(getResources().getString(R.string.congratesplacing));
                // Unlike the other messages, this text is a literal and not a string resource, so
                // it is not translated.
                blockedText.setText("Level 1 Completed");
                nextbtn.setVisibility(View.VISIBLE);
            }
        });

        nextbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickSound();
                // finish() removes this screen from the back stack, so Back from PromoScreenMoving
                // does not return here.
                Intent i = new Intent(PromoScreen.this, PromoScreenMoving.class);
                startActivity(i);
                finish();
            }
        });
    }

    /**
     * Makes goti10 the active target and starts a new hint cycle on hand3, which replaces
     * arrowtimer.
     */
    private void killBead(){
        hand3.setVisibility(View.VISIBLE);
        sethandAnimation(hand3);
        goti10.setEnabled(true);
        goti10.setClickable(true);
    }

    /**
     * After 2000 ms the screen swaps question4 for goti4 by itself, then enables question9 and
     * points hand2 at it.
     */
    private void setOppTurn(){
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        question4.setVisibility(View.GONE);
                        goti4.setVisibility(View.VISIBLE);
                        goti4.setImageResource(R.mipmap.goti);
                        myturnSound();
                        detailText.setText(getResources().getString(R.string.againturn));
                        hand2.setVisibility(View.VISIBLE);
                        sethandAnimation(hand2);
                        question9.setEnabled(true);
                        question9.setClickable(true);
                    }
                });
            }
        }, 2000);

    }

    /**
     * Restarts the up_down animation on the given view every 1000 ms, beginning at once. Because
     * of the fixed rate, the view bounces again each second until arrowtimer is cancelled. The
     * visibility is set on every tick.
     */
    private void sethandAnimation(final ImageView handView){
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20.0);
        final Animation animation = AnimationUtils.loadAnimation(this,R.anim.up_down);
        animation.setInterpolator(interpolator);

        try {
            // Each call makes a new Timer and overwrites the field, so only this latest timer is
            // cancelled through arrowtimer.
            arrowtimer = new Timer();
            arrowtimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            handView.setVisibility(View.VISIBLE);
                            handView.startAnimation(animation);
                        }
                    });
                }
            }, 0, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a dialog from level_one_dialog. The cross image is its only close control, and it
     * plays a click before cancelling. Any exception while building or showing the dialog is
     * printed and ignored.
     */
    private void levelsDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(PromoScreen.this);
                LayoutInflater inflater = this.getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.level_one_dialog, null);
            ImageView   crossImage=dialogView.findViewById(R.id.crossimage);
                builder.setView(dialogView);
                final AlertDialog dialog = builder.create();
                // The window exists only after create(), and the transparent background lets the
                // inflated layout's own edges show instead of the default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            crossImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
     * Each sound helper plays its sample once at full left and right volume, with priority 0, no
     * loop, and normal rate. The helper does nothing until the pool has reported a load.
     */
    private void clickSound(){
        if(issoundPoolLoaded) {
            soundPool.play(clickSoundID, 1, 1, 0, 0, 1);
        }
    }

    private void killSound(){
        if(issoundPoolLoaded){
            soundPool.play(killSoundID, 1, 1, 0, 0, 1);
        }
    }

    private void myturnSound(){
        if(issoundPoolLoaded){
            soundPool.play(myturnSoundID, 1, 1, 0, 0, 1);
        }
    }
    private void oppturnSound(){
        if(issoundPoolLoaded){
            soundPool.play(oppturnSoundID, 1, 1, 0, 0, 1);
        }
    }

    /**
     * Stops the repeating hint so it no longer posts to a destroyed activity. It then releases the
     * pool, after which the stored sound IDs are no longer usable.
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
