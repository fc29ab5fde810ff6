/*
 * Shows a win or lose screen at the end of a game. The iswinner extra picks the result image and
 * sound, and a win also starts particle effects after a short delay. Both buttons close the
 * screen, and the share button first sets Globals.isReplay. Sounds play only when the Sound flag
 * in the userdata preferences is on.
 */
package com.calmeza.ninetani.Extras;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.plattysoft.leonids.ParticleSystem;
import com.calmeza.ninetani.Globals;
import com.calmeza.ninetani.LocalizationActivity;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.Utils.MyPlayer;

public class AiWinningActivity extends LocalizationActivity implements MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener {

    ImageView resultImage;
    Boolean isWinner, soundEnabled = true;
    RelativeLayout shareButton, homeButton;
    SharedPreferences userPrefs;
    Handler handler = new Handler();
    ParticleSystem ps, ps2;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ai_winning);
        resultImage = findViewById(R.id.imageshow);
        shareButton = findViewById(R.id.sharebtn);
        homeButton = findViewById(R.id.homebtn);
        // A missing extra defaults to false, so the screen then shows the losing image and sound.
        isWinner = getIntent().getBooleanExtra("iswinner", false);

        userPrefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Sound defaults to on when the preference has never been saved.
        soundEnabled = userPrefs.getBoolean("Sound", true);
        if (isWinner) {
            resultImage.setImageResource(R.mipmap.wintext);
            winningSound();
            showAnimations();
        } else {
            resultImage.setImageResource(R.mipmap.losetext);
            losingSound();
        }

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        // Differs from the home button only by setting Globals.isReplay before finishing.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Globals.isReplay = true;
                finish();
            }
        });
    }

    /**
     * Waits 1200 ms, then starts two continuous emitters from the top corners and one single burst
     * of 150 stars from the buttonclick view.
     */
    private void showAnimations() {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {


                // Up to 100 particles, each living 10000 ms, emitted at 8 per second; the
                // 180-degree angle sends them leftward from the top-right corner, and acceleration
                // at 90 degrees pulls them downward.
                ps = new ParticleSystem(AiWinningActivity.this, 100, R.mipmap.particle, 10000);
                ps.setSpeedModuleAndAngleRange(0f, 0.3f, 180, 180).setRotationSpeed(144)
                        .setAcceleration(0.00005f, 90)
                        .emit(findViewById(R.id.emiter_top_right), 8);

                ps2 = new ParticleSystem(AiWinningActivity.this, 100, R.mipmap.particlered, 10000);
                // Angle 0 sends these rightward from the top-left corner, mirroring the first
                // emitter.
                ps2.setSpeedModuleAndAngleRange(0f, 0.3f, 0, 0).setRotationSpeed(144)
                        .setAcceleration(0.00005f, 90)
                        .emit(findViewById(R.id.emiter_top_left), 8);

                ParticleSystem ps3 = new ParticleSystem(AiWinningActivity.this, 250, R.mipmap.stargolden, 5000);
                ps3.setSpeedRange(0.2f, 0.5f)
                        .oneShot(findViewById(R.id.buttonclick), 150);

            }
        }, 1200);

    }

    private void winningSound() {
        if (soundEnabled) {
            MyPlayer myPlayer = new MyPlayer();
            myPlayer.PlayMusic(this, "cheer_2");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending callbacks keeps the delayed runnable from creating particle systems
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        // ps and ps2 are assigned together in the same runnable, so checking ps alone covers ps2.
        if (ps != null) {
            ps.cancel();
            ps2.cancel();
        }
    }

    private void losingSound() {
        if (soundEnabled) {
            MyPlayer myPlayer = new MyPlayer();
            myPlayer.PlayMusic(this, "kill_alter");
        }
    }


    @Override
    public void onPrepared( MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }

    @Override
    public boolean onError( MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }
}
