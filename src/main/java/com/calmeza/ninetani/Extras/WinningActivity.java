/*
 * Shows the screen for a won match: onCreate reads the winner's and loser's names, avatars, the
 * bet and two flags from the starting Intent, fills the layout, plays a cheer if the stored Sound
 * preference is on, and schedules confetti particle effects. The prize shown is twice the bet,
 * shortened by withSuffix. The share button first makes sure both storage permissions are granted,
 * asking for them and resuming in onRequestPermissionsResult if needed. takeScreenshot then writes
 * the window to a PNG and shareIt sends its file URI to a share chooser. The Handler and the two
 * looping particle systems are shared fields that onDestroy tears down.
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
import com.calmeza.ninetani.LocalizationActivity;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.Utils.MyPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.Locale;

public class WinningActivity extends LocalizationActivity {
    ImageView m_winnerProfile;
    ImageView m_loserProfile;
    ImageView m_coinsbg;
    TextView m_coinsText;
    RelativeLayout m_shareButton;
    RelativeLayout m_homeButton;
    Button m_clickButton;
    /**
     * Request code that links the permission request made by the share button to its answer in
     * onRequestPermissionsResult; results for any other code are ignored.
     */
    private static final int EXTERNAL_STORAGE_REQUEST_CODE = 123;
    String m_winnerName;
    String m_opponentName;
    TextView m_name;
    TextView m_Opponentname;
    ImageView m_firsticon;
    ImageView m_coinsicon;
    Boolean opponentLeft;
    Boolean soundEnabled = true;
    /**
     * onCreate always replaces the initial 500 with the betgold extra, which defaults to 0 when
     * absent, and then doubles it if positive.
     */
    long betgold = 500;
    Boolean offline = false;
    String winnerImage;
    String loserImage;
    SharedPreferences preferences;
    /**
     * Set by takeScreenshot just before it calls shareIt, so shareIt only has a path once a
     * screenshot has been written.
     */
    String screenshotPath;
    /**
     * Created on the UI thread while the activity is built, so the delayed animation runs on the
     * main thread; onDestroy empties its queue.
     */
    Handler handler = new Handler();
    /**
     * Both continuous emitters are created together in the delayed runnable and stay null until it
     * runs.
     */
    ParticleSystem ps, ps1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.winning_layout);
        m_winnerProfile = findViewById(R.id.profile1);
        m_loserProfile = findViewById(R.id.profile2);
        m_shareButton = findViewById(R.id.sharebtn);
        m_homeButton = findViewById(R.id.homebtn);
        m_coinsbg = findViewById(R.id.ribbenImage);
        m_clickButton = findViewById(R.id.buttonclick);
        m_coinsText = findViewById(R.id.coinsText);
        m_name = findViewById(R.id.winnername);
        m_Opponentname = findViewById(R.id.losername);
        m_firsticon = findViewById(R.id.firsticon);
        m_coinsicon = findViewById(R.id.coinsicon);
        // The Sound flag defaults to true, so the cheer plays unless the user has turned sound
        // off.
        preferences = this.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        soundEnabled = preferences.getBoolean("Sound", true);
        Intent intent = getIntent();
        m_winnerName = intent.getStringExtra("winnerName");
        m_opponentName = intent.getStringExtra("loserName");
        winnerImage = intent.getStringExtra("winnerImg");
        loserImage = intent.getStringExtra("loserImg");
        betgold = intent.getLongExtra("betgold",0);
        offline = intent.getBooleanExtra("offline",false);
        opponentLeft = intent.getBooleanExtra("isOppLeft",false);
        // When the opponent quit, a different ribbon image replaces the default one.
        if (opponentLeft){
            m_coinsbg.setImageResource(R.mipmap.opponentribbon);
        }
        // The prize shown is twice the stake, e.g. a bet of 6000 is displayed as 12000, which
        // withSuffix turns into "12.0 k"; zero or negative values are left unchanged.
        if (betgold > 0) {
            betgold = 2*betgold;
        }
        // Offline results show a first-place icon in place of the coin icon and amount, so
        // withSuffix is only called for online games.
        if (offline) {
            m_firsticon.setVisibility(View.VISIBLE);
            m_coinsicon.setVisibility(View.GONE);
            m_coinsText.setVisibility(View.GONE);
        } else {
            m_firsticon.setVisibility(View.GONE);
            m_coinsicon.setVisibility(View.VISIBLE);
            m_coinsText.setVisibility(View.VISIBLE);
            m_coinsText.setText(withSuffix(betgold));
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
        // Image names starting with "av" are bundled avatar drawables looked up by name; any other
        // value goes to Glide as a URL or path, with the default user picture shown while it
        // loads.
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
        // Taking the screenshot needs both storage permissions; if either is missing they are
        // requested, and the screenshot is taken later from onRequestPermissionsResult.
        m_shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(
                        WinningActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        WinningActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    takeScreenshot();
                } else {
                    ActivityCompat.requestPermissions(WinningActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                            EXTERNAL_STORAGE_REQUEST_CODE);
                }
            }
        });

        showAnimations();
    }
    /**
     * Plays the cheer clip through MyPlayer only when the Sound preference is on.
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
        // Removes the pending animation runnable so it cannot build particle systems after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        // ps and ps1 are assigned in the same runnable, so a non-null ps means ps1 exists as well;
        // the one-shot star burst is local and is not cancelled here.
        if (ps != null) {
            ps.cancel();
            ps1.cancel();
        }
    }
    /**
     * After 1200 ms, starts two looping confetti streams from the top corners that move inward
     * (angle 180 from the right corner, 0 from the left) and drift downward under acceleration at
     * 90 degrees, plus one burst of 150 gold stars from the button.
     */
    private void showAnimations() {
        Runnable runnable = new Runnable() {
            public void run() {
                // Each stream holds at most 100 particles, each living 10000 ms, emitted at 8 per
                // second.
                ps = new ParticleSystem(WinningActivity.this, 100, R.mipmap.particle, 10000);
                ps.setSpeedModuleAndAngleRange(0f, 0.3f, 180, 180)
                        .setRotationSpeed(144)
                        .setAcceleration(0.00005f, 90)
                        .emit(findViewById(R.id.emiter_top_right), 8);
                ps1 = new ParticleSystem(WinningActivity.this, 100, R.mipmap.particlered, 10000);
                ps1.setSpeedModuleAndAngleRange(0f, 0.3f, 0, 0)
                        .setRotationSpeed(144)
                        .setAcceleration(0.00005f, 90)
                        .emit(findViewById(R.id.emiter_top_left), 8);
                ParticleSystem ps2 = new ParticleSystem(WinningActivity.this, 250, R.mipmap.stargolden, 5000);
                ps2.setSpeedRange(0.2f, 0.5f)
                        .oneShot(findViewById(R.id.buttonclick), 150);
            }
        };
        handler.postDelayed(runnable, 1200);
    }
    /**
     * Counts below 10000 stay plain digits. Larger ones are divided by the largest power of 1000
     * not above them and get that power's letter: 25000 gives exp 1 and "25.0 k", and 1500000
     * gives exp 2 and "1.5 M". The default locale chooses the decimal mark.
     */
    public String withSuffix(long count) {
        if (count < 10000) return "" +count;
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format(Locale.getDefault(), "%.1f %c", count / Math.pow(1000, exp), "kMGTPE".charAt(exp - 1));
    }
    /**
     * Looks up the lowercased name as a drawable in this app's package; getIdentifier returns 0
     * when no drawable of that name exists.
     */
    private void loadImageDrawable(String imageName, ImageView view) {
        view.setImageResource(getResources().getIdentifier("drawable/" + imageName.toLowerCase(), null, getPackageName()));
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            // Only the first result, the write permission, is checked. The try block also catches
            // the index error from an empty result array, so a cancelled request just logs.
            case EXTERNAL_STORAGE_REQUEST_CODE: {
                try {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        takeScreenshot();
                    } else {
                        Toast.makeText(WinningActivity.this, "Please allow this permission to share this", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }
    private void takeScreenshot() {
        try {
            // Each capture gets a new file named by the current millisecond at the root of
            // external storage; the delete only matters if a file with that exact name already
            // exists.
            screenshotPath = Environment.getExternalStorageDirectory() + "/" + String.valueOf(System.currentTimeMillis()) + ".png";
            File imageFile = new File(screenshotPath);
            if (imageFile.exists()) {
                imageFile.delete();
            }

            View v = getWindow().getDecorView().getRootView();
            // The drawing cache of the root view is enabled only for this capture and is turned
            // off again right after the copy.
            v.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(getWindow().getDecorView().getRootView().getDrawingCache());
            v.setDrawingCacheEnabled(false);
            File mediaFile = new File(screenshotPath);
            FileOutputStream fos = new FileOutputStream(mediaFile);
            try {
                // PNG is lossless, so the quality value of 100 does not change the output; the
                // finally block closes the stream even if writing fails, and the error then
                // reaches the outer catch.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            // Sharing begins only after the file has been fully written and closed.
            shareIt();
        } catch (Throwable e) {
            e.printStackTrace();
            Toast.makeText(WinningActivity.this, "Error: " + e.toString(), Toast.LENGTH_LONG).show();
        }
    }
    private void shareIt() {
        try {
            // A plain file URI is passed to other apps, which works only because the StrictMode
            // check was switched off in onCreate.
            Uri uri = Uri.fromFile(new File(screenshotPath));
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("image/*");
            String shareBody = "TeenTani Game Result";
            String shareSub = "Hello";
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(WinningActivity.this, "Error: " + e.toString(), Toast.LENGTH_LONG).show();
        }
    }

}
