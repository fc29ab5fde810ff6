/*
 * Shows the victory screen for a finished match, offline or online: onCreate fills names and
 * avatars from the starting Intent, shows either a first-place icon or the doubled bet, plays a
 * cheer if sound is enabled, and schedules confetti. Offline results also offer a replay button,
 * which raises the static Globals.isReplay flag before closing the screen; online results hide it.
 * Sharing checks both storage permissions, asking for them if needed and resuming in
 * onRequestPermissionsResult, then takeScreenshot writes the window to a PNG that shareIt sends to
 * a share chooser. onDestroy clears the delayed animation and the looping emitters held in shared
 * fields.
 */
package com.calmeza.ninetani.Extras;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.plattysoft.leonids.ParticleSystem;
import com.calmeza.ninetani.Globals;
import com.calmeza.ninetani.LocalizationActivity;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.Utils.MyPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.Locale;

public class WinningActivityOffline extends LocalizationActivity {
    ImageView m_winnerProfile;
    ImageView m_loserProfile;
    TextView m_coinsText;
    RelativeLayout m_shareButton;
    RelativeLayout m_homeButton;
    /**
     * m_replay is hidden in online games; m_main is looked up but not used elsewhere in this
     * class.
     */
    RelativeLayout m_replay, m_main;
    Button m_clickButton;
    /**
     * Matches the request made by the share button with the callback that decides whether to take
     * the screenshot.
     */
    private static final int EXTERNAL_STORAGE_REQUEST_CODE = 123;
    String m_winnerName;
    String m_opponentName;
    TextView m_name;
    TextView m_Opponentname;
    ImageView m_firsticon;
    ImageView m_coinsicon;
    Boolean soundEnabled = true;
    /**
     * Always replaced in onCreate by the betgold extra (0 if absent), then doubled if positive.
     */
    long betgold = 500;
    Boolean offline = false;
    String winnerImage;
    String loserImage;
    SharedPreferences preferences;
    /**
     * Written by takeScreenshot right before shareIt reads it; shareIt has no path until a
     * screenshot exists.
     */
    String screenshotPath;
    /**
     * Built on the UI thread with the activity, so delayed work runs on the main thread; onDestroy
     * clears everything still queued.
     */
    Handler handler = new Handler();
    /**
     * Looping emitters created together after the delay; both are null until the runnable runs.
     */
    ParticleSystem ps, ps1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.winning_offline);
        m_winnerProfile = findViewById(R.id.profile1);
        m_loserProfile = findViewById(R.id.profile2);
        m_shareButton = findViewById(R.id.sharebtn);
        m_homeButton = findViewById(R.id.homebtn);
        m_clickButton = findViewById(R.id.buttonclick);
        m_coinsText = findViewById(R.id.coinsText);
        m_name = findViewById(R.id.winnername);
        m_Opponentname = findViewById(R.id.losername);
        m_main = findViewById(R.id.mainlayout);
        m_firsticon = findViewById(R.id.firsticon);
        m_coinsicon = findViewById(R.id.coinsicon);
        m_replay = findViewById(R.id.replay);
        preferences = this.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Sound is on unless the user has stored false under the "Sound" key.
        soundEnabled = preferences.getBoolean("Sound", true);
        Intent intent = getIntent();
        m_winnerName = intent.getStringExtra("winnerName");
        m_opponentName = intent.getStringExtra("loserName");
        winnerImage = intent.getStringExtra("winnerImg");
        loserImage = intent.getStringExtra("loserImg");
        betgold = intent.getLongExtra("betgold",0);
        offline = intent.getBooleanExtra("offline",false);
        // The displayed prize is double the stake, e.g. a 3000 bet shows 6000, and 7000 shows
        // "14.0 k"; zero or negative bets pass through unchanged.
        if (betgold > 0) {
            betgold = 2*betgold;
        }
        // Offline games show a first-place icon and keep the replay button; online games show the
        // formatted coin amount and hide replay.
        if (offline) {
            m_firsticon.setVisibility(View.VISIBLE);
            m_coinsicon.setVisibility(View.GONE);
            m_coinsText.setVisibility(View.GONE);
        } else {
            m_firsticon.setVisibility(View.GONE);
            m_coinsicon.setVisibility(View.VISIBLE);
            m_coinsText.setVisibility(View.VISIBLE);
            m_coinsText.setText(withSuffix(betgold));
            m_replay.setVisibility(View.GONE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        winningSound();
        // An image name beginning with "av" is treated as a bundled drawable; any other value is
        // loaded by Glide, with the default user picture as placeholder.
        if (winnerImage.startsWith("av")) {
            loadImageDrawable(winnerImage, m_winnerProfile);
        } else {
            Glide.with(this).load(winnerImage).apply(new RequestOptions().placeholder(R.mipmap.userpicdefault)).into(m_winnerProfile);
        }
        if (loserImage.startsWith("av")) {
            loadImageDrawable(loserImage, m_loserProfile);
        } else {
            Glide.with(this).load(loserImage).apply(new RequestOptions().placeholder(R.mipmap.userpicdefault)).into(m_loserProfile);
        }
        m_name.setText(m_winnerName);
        m_Opponentname.setText(m_opponentName);
        m_homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        m_shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both write and read storage permissions must already be granted; otherwise both
                // are requested, and the flow resumes in onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(
                        WinningActivityOffline.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        WinningActivityOffline.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    takeScreenshot();
                } else {
                    ActivityCompat.requestPermissions(WinningActivityOffline.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                            EXTERNAL_STORAGE_REQUEST_CODE);
                }
            }
        });

        m_replay.setOnClickListener(new View.OnClickListener() {  //it will replay
            @Override
            public void onClick(View view) {
                // The static flag is raised before finish so it is already set when this screen
                // closes.
                Globals.isReplay = true;
                finish();
            }
        });
        showAnimations();
    }
    /**
     * Starts the cheer clip through MyPlayer only if sound is enabled.
     */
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
        // Removes the queued animation runnable so no particle systems are created for a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        // ps and ps1 are created in the same runnable, so checking ps covers ps1 too; the star
        // burst is a local one-shot and is not cancelled.
        if (ps != null) {
            ps.cancel();
            ps1.cancel();
        }
    }
    /**
     * After 1200 ms, starts two confetti streams from the top corners, one moving left (180
     * degrees) and one right (0 degrees), both pulled downward by acceleration at 90 degrees, plus
     * a one-time burst of 150 gold stars from the button.
     */
    private void showAnimations() {
        Runnable runnable = new Runnable() {
            public void run() {
                ps = new ParticleSystem(WinningActivityOffline.this, 100, R.mipmap.particle, 10000);
                ps.setSpeedModuleAndAngleRange(0f, 0.3f, 180, 180)
                        .setRotationSpeed(144)
                        .setAcceleration(0.00005f, 90)
                        .emit(findViewById(R.id.emiter_top_right), 8);
                ps1 = new ParticleSystem(WinningActivityOffline.this, 100, R.mipmap.particlered, 10000);
                ps1.setSpeedModuleAndAngleRange(0f, 0.3f, 0, 0)
                        .setRotationSpeed(144)
                        .setAcceleration(0.00005f, 90)
                        .emit(findViewById(R.id.emiter_top_left), 8);
                // The burst allows up to 250 star particles, each living 5000 ms, and fires 150 of
                // them at once.
                ParticleSystem ps2 = new ParticleSystem(WinningActivityOffline.this, 250, R.mipmap.stargolden, 5000);
                ps2.setSpeedRange(0.2f, 0.5f)
                        .oneShot(findViewById(R.id.buttonclick), 150);
            }
        };
        handler.postDelayed(runnable, 1200);
    }
    /**
     * Values under 10000 are printed as digits. Otherwise exp is the whole number of
     * thousands-powers, e.g. 2500000 gives log ratio about 2.13, so exp 2, 2.5 and "2.5 M";
     * "kMGTPE".charAt(exp - 1) picks the letter.
     */
    public String withSuffix(long count) {
        if (count < 10000) return "" +count;
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format(Locale.getDefault(), "%.1f %c", count / Math.pow(1000, exp), "kMGTPE".charAt(exp - 1));
    }
    /**
     * Uses the lowercased image name as a drawable resource name in this package; getIdentifier
     * yields 0 when nothing matches.
     */
    private void loadImageDrawable(String imageName, ImageView view) {
        view.setImageResource(getResources().getIdentifier("drawable/" + imageName.toLowerCase(), null, getPackageName()));
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case EXTERNAL_STORAGE_REQUEST_CODE: {
                // an interrupted request delivers empty results
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // Both results are checked by index in the order the permissions were
                    // requested, write first and read second, so a partial grant also shows the
                    // toast.
                    takeScreenshot();
                } else {
                    Toast.makeText(WinningActivityOffline.this, "Please allow this permission to share this", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
    private void takeScreenshot() {
        Date now = new Date();
        android.text.format.DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);
        try {
            // The file sits at the root of external storage and is named by the current time in
            // milliseconds, so a clash with an older file is unlikely; if one exists it is deleted
            // first.
            screenshotPath = Environment.getExternalStorageDirectory() + "/" + String.valueOf(System.currentTimeMillis()) + ".png";
            File imageFile = new File(screenshotPath);
            if (imageFile.exists()) {
                imageFile.delete();
            }

            View v = getWindow().getDecorView().getRootView();
            // The drawing cache of the root view is turned on only for this capture and is
            // switched off right after.
            v.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(getWindow().getDecorView().getRootView().getDrawingCache());
            v.setDrawingCacheEnabled(false);
            File mediaFile = new File(screenshotPath);
            FileOutputStream fos = new FileOutputStream(mediaFile);
            try {
                // The quality value is ignored for lossless PNG; the finally block closes the
                // stream even when compression or flushing throws.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            // Sharing runs only after the PNG has been written and closed.
            shareIt();
        } catch (Throwable e) {
            e.printStackTrace();
            Toast.makeText(WinningActivityOffline.this, "Error: " + e.toString(), Toast.LENGTH_LONG).show();
        }
    }
    private void shareIt() {
        try {
            // This file URI can only be handed to other apps because StrictMode's file URI check
            // was turned off in onCreate.
            Uri uri = Uri.fromFile(new File(screenshotPath));
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("image/*");
            String shareBody = "TeenTani Game Result";
            String shareSub = "Yahooo";
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(WinningActivityOffline.this, "Error: " + e.toString(), Toast.LENGTH_LONG).show();
        }
    }

}
