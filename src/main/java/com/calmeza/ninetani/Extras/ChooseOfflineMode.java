/*
 * Lets the player pick one-player or two-player offline mode, enter names, and start the matching
 * game screen. selectedMode holds the choice and decides which fields are editable and which
 * activity the play button opens. Names saved in the PlayerNames preferences prefill the fields,
 * with string resources as fallbacks, and the typed names are written back before the game starts.
 * The screen opens in one-player mode and closes itself once a game is launched.
 */
package com.calmeza.ninetani.Extras;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.calmeza.ninetani.LocalizationActivity;
import com.calmeza.ninetani.PlayerModules.OnePlayerActivity;
import com.calmeza.ninetani.PlayerModules.TwoPlayerActivity;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.Utils.MyBounceInterpolator;
import com.calmeza.ninetani.Utils.MyPlayer;

public class ChooseOfflineMode extends LocalizationActivity {
    ImageView onePlayerIcon, twoPlayerIcon, goatImage;
    EditText player1Field, player2Field;
    RelativeLayout onePlayerButton, twoPlayerButton, playButton, playerBox;
    SharedPreferences playerNamesPrefs, userPrefs;
    /**
     * Holds "one" or "two"; any value other than "one" is treated as two-player when play is
     * pressed.
     */
    String selectedMode = "";
    /**
     * Read once in onCreate and not refreshed when play saves new names, since the screen finishes
     * right after.
     */
    String savedSinglePlayerName,savedFirstPlayerName,savedSecondPlayerName;
    Boolean soundEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.choose_offline_mode);
        onePlayerIcon = findViewById(R.id.fillhollow1);
        twoPlayerIcon = findViewById(R.id.fillhollow2);
        player1Field = findViewById(R.id.editText1);
        player2Field = findViewById(R.id.editText2);
        playButton = findViewById(R.id.playbtn);
        onePlayerButton = findViewById(R.id.hollowcircle1);
        twoPlayerButton = findViewById(R.id.hollowcircle2);
        goatImage = findViewById(R.id.goti2);
        playerBox = findViewById(R.id.playerbox);

        // singlePlayerName is kept apart from firstPlayerName and secondPlayerName, so each mode
        // remembers its own names.
        playerNamesPrefs = getSharedPreferences("PlayerNames", Context.MODE_PRIVATE);
        savedSinglePlayerName = playerNamesPrefs.getString("singlePlayerName", "");
        savedFirstPlayerName = playerNamesPrefs.getString("firstPlayerName", "");
        savedSecondPlayerName = playerNamesPrefs.getString("secondPlayerName", "");

        userPrefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        soundEnabled = userPrefs.getBoolean("Sound", true);

        // Matches the one-player mode set below: only the first name field can be edited.
        player2Field.setEnabled(false);
        player2Field.setCursorVisible(false);
        // An empty saved name, including one saved from a blank field, falls back to the oneplayer
        // string.
        if (!savedSinglePlayerName.equalsIgnoreCase("")) {
            player1Field.setText(savedSinglePlayerName);
        } else {
            player1Field.setText(getResources().getString(R.string.oneplayer));
        }
        player2Field.setText(getResources().getString(R.string.twoplayer));
        // Places the cursor after the existing text in each field.
        player1Field.setSelection(player1Field.getText().length());
        player2Field.setSelection(player2Field.getText().length());
        selectedMode = "one";
        onePlayerIcon.setImageResource(R.mipmap.filledcircle);
        goatImage.setImageResource(R.mipmap.disabledgoat);

        // One animation object is shared by all three buttons.
        final Animation bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.boucnceclick);
        final MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        bounceAnimation.setInterpolator(interpolator);
        //One PLayer Button
        onePlayerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clicksound();
                onePlayerButton.startAnimation(bounceAnimation);
                onePlayerIcon.setImageResource(R.mipmap.filledcircle);
                twoPlayerIcon.setImageBitmap(null);
                selectedMode = "one";
                player1Field.setEnabled(true);
                player1Field.setCursorVisible(true);
                player2Field.setEnabled(false);
                player2Field.setCursorVisible(false);
                playerBox.setBackground(getResources().getDrawable(R.mipmap.disabledbox));
                goatImage.setImageResource(R.mipmap.disabledgoat);

                // Same fallback as in onCreate: the saved single-player name, or the oneplayer
                // string when none is saved.
                if (!savedSinglePlayerName.equalsIgnoreCase("")) {
                    player1Field.setText(savedSinglePlayerName);
                } else {
                    player1Field.setText(getResources().getString(R.string.oneplayer));
                }
                player2Field.setText(getResources().getString(R.string.twoplayer));
                player1Field.setSelection(player1Field.getText().length());
                player2Field.setSelection(player2Field.getText().length());
            }
        });

        //Two Players Button
        twoPlayerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicksound();
                twoPlayerButton.startAnimation(bounceAnimation);
                twoPlayerIcon.setImageResource(R.mipmap.filledcircle);
                onePlayerIcon.setImageBitmap(null);
                selectedMode = "two";
                player1Field.setEnabled(true);
                player1Field.setCursorVisible(true);
                player2Field.setEnabled(true);
                player2Field.setCursorVisible(true);
                playerBox.setBackground(getResources().getDrawable(R.mipmap.boxgrey));
                goatImage.setImageResource(R.mipmap.goti);

                // Fields are overwritten only when a two-player name was saved; otherwise they
                // keep their current text, so on a first visit field 1 still holds the
                // single-player text and field 2 the twoplayer string.
                if (!savedFirstPlayerName.equalsIgnoreCase("")) {
                    player1Field.setText(savedFirstPlayerName);
                }
                if (!savedSecondPlayerName.equalsIgnoreCase("")) {
                    player2Field.setText(savedSecondPlayerName);
                }
                player1Field.setSelection(player1Field.getText().length());
                player2Field.setSelection(player2Field.getText().length());
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicksound();
                playButton.startAnimation(bounceAnimation);
                if (!selectedMode.isEmpty()) {
                    if (selectedMode.equalsIgnoreCase("one")) {
                        String player1 = player1Field.getText().toString();
                        Intent intent = new Intent(ChooseOfflineMode.this, OnePlayerActivity.class);
                        intent.putExtra("player1", player1);
                        // The typed name is saved even if empty; an empty save makes the next
                        // visit show the oneplayer string again.
                        SharedPreferences.Editor editor = playerNamesPrefs.edit();
                        editor.putString("singlePlayerName", player1);
                        editor.apply();
                        startActivity(intent);
                        // Finishing removes this screen, so pressing back in the game does not
                        // return here.
                        finish();
                    } else {
                        // Two-player branch: both names go to TwoPlayerActivity as the player1 and
                        // player2 extras.
                        String player1 = player1Field.getText().toString();
                        String player2 = player2Field.getText().toString();
                        Intent intent = new Intent(ChooseOfflineMode.this, TwoPlayerActivity.class);
                        intent.putExtra("player1", player1);
                        intent.putExtra("player2", player2);
                        // Both names are stored in one apply call, which writes them to disk in
                        // the background.
                        SharedPreferences.Editor editor = playerNamesPrefs.edit();
                        editor.putString("firstPlayerName", player1);
                        editor.putString("secondPlayerName", player2);
                        editor.apply();
                        startActivity(intent);
                        finish();
                    }
                } else {
                    Toast.makeText(ChooseOfflineMode.this,"Please select at least one category", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Plays the click sound only when the Sound preference, read in onCreate, is on.
     */
    private void clicksound() {
        if (soundEnabled) {
            MyPlayer myPlayer = new MyPlayer();
            myPlayer.PlayMusic(this, "click");
        }
    }

}
