/*
 * Plays a sound found by resource name on a new MediaPlayer for each call, released when that
 * sound ends, so sounds can overlap.
 */
package com.calmeza.ninetani.Utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one sound from res/raw, looked up by its name ("click", "cheer_2", "kill_alter").
 */
public class MyPlayer {

    public void PlayMusic(Context ctx, String rawName) {
        // The name is looked up at run time, so a misspelt name is not caught at build time.
        int resId = ctx.getResources().getIdentifier(rawName, "raw", ctx.getPackageName());
        MediaPlayer mediaPlayer = MediaPlayer.create(ctx, resId);
        // create() answers null when the sound can't be prepared: then nothing plays.
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        mediaPlayer.start();
    }
}
