package com.calmeza.ninetani.PlayerModules;
import android.widget.ImageView;
import android.widget.TextView;
import com.calmeza.ninetani.LocalizationActivity;
import com.calmeza.ninetani.R;

import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Each side has nine placing-goat views and nine killed-goat slots. Seven kills by either side
 * ends the game through winningDialog after a four-second pause.
 */
public class OnePlayerActivity extends LocalizationActivity {

    private  ImageView killedgot1,killedgot2,killedgot3,killedgot4,killedgot5,killedgot6,killedgot7,killedgot8,killedgot9;
    private  ImageView killedgotmine1,killedgotmine2,killedgotmine3,killedgotmine4,killedgotmine5,killedgotmine6,killedgotmine7,killedgotmine8,killedgotmine9;
    /**
     * A count of n lights killed slot n. Both counters start at zero and are never reset or
     * decremented here.
     */
    private  int killedgoatscount = 0,killedgoatscountmine=0;
    private ImageView placinggoat1,placinggoat2,placinggoat3,placinggoat4,placinggoat5,placinggoat6,placinggoat7,placinggoat8,placinggoat9,placinggoatopp1,placinggoatopp2,placinggoatopp3,placinggoatopp4,placinggoatopp5,placinggoatopp6,placinggoatopp7,placinggoatopp8,placinggoatopp9,goti2,lockimage;
    private TextView blockedText;
    /**
     * This flag picks the sprite sets. True gives the user goti and the opponent goti2, and false
     * swaps them. Every image choice in this class branches on it, so it must be fixed before
     * showUserPlacingGoats runs.
     */
    private Boolean istimeStampgreater=false;
    private TextView userkilledText,oppmenText;
    private ArrayList<String> oppositionBeadslist;
    private Map<String, Boolean> killingconditionsOpp= null;
    /**
     * isLevel2 adds one step to each kill: the matching placing goat of the losing side is greyed
     * out.
     */
    private Boolean isWinner = false,isLevel2=false;
    /**
     * This holds only the Timer from the latest game-ending call. Each call past six kills creates
     * a new one.
     */
    Timer botTimer;

    // Returns false as soon as one opposition bead is counted in two active killing conditions.
    private boolean canUserKillBead(){
        // Keys are bead names joined together, so splitting on "p" and adding the "p" back
        // rebuilds each name. For example, "p1p2p3" splits into "", "1", "2", "3", which are
        // compared as "p", "p1", "p2" and "p3". The empty leading part only matches a bead named
        // "p". Both fields must be set before this runs, and a null Boolean value in the map fails
        // on unboxing.
        for (int i=0;i<oppositionBeadslist.size();i++){
            int count=0;
            for (String key : killingconditionsOpp.keySet()) {
                String[] parts = key.split("p");
                for (int j=0;j<parts.length;j++){
                    // The comparison ignores case, and a bead counts once for each active key that
                    // names it.
                    if (("p"+parts[j]).equalsIgnoreCase(oppositionBeadslist.get(i)) && killingconditionsOpp.get(key)){
                        count ++;
                    }
                }
            }
            // The test runs only after every key has been scanned for the current bead, and only
            // an exact count of two stops the scan. An empty bead list returns true.
            if (count==2){
                return false;
            }
        }
        return true;
    }

    /**
     * Resets the board art for both sides: full sprites on the placing views, blurred sprites in
     * the killed slots. All 36 image views and both text views must already be bound.
     */
    private void showUserPlacingGoats() {

        userkilledText.setText("Alpha");
        oppmenText.setText("Alpha");
        // The two branches are mirror images, so a sprite change in one needs the matching change
        // in the other.
        if (istimeStampgreater){
            placinggoat1.setImageResource(R.mipmap.goti);
            placinggoat2.setImageResource(R.mipmap.goti);
            placinggoat3.setImageResource(R.mipmap.goti);
            placinggoat4.setImageResource(R.mipmap.goti);
            placinggoat5.setImageResource(R.mipmap.goti);
            placinggoat6.setImageResource(R.mipmap.goti);
            placinggoat7.setImageResource(R.mipmap.goti);
            placinggoat8.setImageResource(R.mipmap.goti);
            placinggoat9.setImageResource(R.mipmap.goti);
            placinggoatopp1.setImageResource(R.mipmap.goti2);
            placinggoatopp2.setImageResource(R.mipmap.goti2);
            placinggoatopp3.setImageResource(R.mipmap.goti2);
            placinggoatopp4.setImageResource(R.mipmap.goti2);
            placinggoatopp5.setImageResource(R.mipmap.goti2);
            placinggoatopp6.setImageResource(R.mipmap.goti2);
            placinggoatopp7.setImageResource(R.mipmap.goti2);
            placinggoatopp8.setImageResource(R.mipmap.goti2);
            placinggoatopp9.setImageResource(R.mipmap.goti2);
            killedgot1.setImageResource(R.mipmap.gotismallblur2);
            killedgot2.setImageResource(R.mipmap.gotismallblur2);
            killedgot3.setImageResource(R.mipmap.gotismallblur2);
            killedgot4.setImageResource(R.mipmap.gotismallblur2);
            killedgot5.setImageResource(R.mipmap.gotismallblur2);
            killedgot6.setImageResource(R.mipmap.gotismallblur2);
            killedgot7.setImageResource(R.mipmap.gotismallblur2);
            killedgot8.setImageResource(R.mipmap.gotismallblur2);
            killedgot9.setImageResource(R.mipmap.gotismallblur2);
            killedgotmine1.setImageResource(R.mipmap.gotismallblur);
            killedgotmine2.setImageResource(R.mipmap.gotismallblur);
            killedgotmine3.setImageResource(R.mipmap.gotismallblur);
            killedgotmine4.setImageResource(R.mipmap.gotismallblur);
            killedgotmine5.setImageResource(R.mipmap.gotismallblur);
            killedgotmine6.setImageResource(R.mipmap.gotismallblur);
            killedgotmine7.setImageResource(R.mipmap.gotismallblur);
            killedgotmine8.setImageResource(R.mipmap.gotismallblur);
            killedgotmine9.setImageResource(R.mipmap.gotismallblur);
        }else{
            placinggoat1.setImageResource(R.mipmap.goti2);
            placinggoat2.setImageResource(R.mipmap.goti2);
            placinggoat3.setImageResource(R.mipmap.goti2);
            placinggoat4.setImageResource(R.mipmap.goti2);
            placinggoat5.setImageResource(R.mipmap.goti2);
            placinggoat6.setImageResource(R.mipmap.goti2);
            placinggoat7.setImageResource(R.mipmap.goti2);
            placinggoat8.setImageResource(R.mipmap.goti2);
            placinggoat9.setImageResource(R.mipmap.goti2);
            placinggoatopp1.setImageResource(R.mipmap.goti);
            placinggoatopp2.setImageResource(R.mipmap.goti);
            placinggoatopp3.setImageResource(R.mipmap.goti);
            placinggoatopp4.setImageResource(R.mipmap.goti);
            placinggoatopp5.setImageResource(R.mipmap.goti);
            placinggoatopp6.setImageResource(R.mipmap.goti);
            placinggoatopp7.setImageResource(R.mipmap.goti);
            placinggoatopp8.setImageResource(R.mipmap.goti);
            placinggoatopp9.setImageResource(R.mipmap.goti);
            killedgot1.setImageResource(R.mipmap.gotismallblur);
            killedgot2.setImageResource(R.mipmap.gotismallblur);
            killedgot3.setImageResource(R.mipmap.gotismallblur);
            killedgot4.setImageResource(R.mipmap.gotismallblur);
            killedgot5.setImageResource(R.mipmap.gotismallblur);
            killedgot6.setImageResource(R.mipmap.gotismallblur);
            killedgot7.setImageResource(R.mipmap.gotismallblur);
            killedgot8.setImageResource(R.mipmap.gotismallblur);
            killedgot9.setImageResource(R.mipmap.gotismallblur);

            killedgotmine1.setImageResource(R.mipmap.gotismallblur2);
            killedgotmine2.setImageResource(R.mipmap.gotismallblur2);
            killedgotmine3.setImageResource(R.mipmap.gotismallblur2);
            killedgotmine4.setImageResource(R.mipmap.gotismallblur2);
            killedgotmine5.setImageResource(R.mipmap.gotismallblur2);
            killedgotmine6.setImageResource(R.mipmap.gotismallblur2);
            killedgotmine7.setImageResource(R.mipmap.gotismallblur2);
            killedgotmine8.setImageResource(R.mipmap.gotismallblur2);
            killedgotmine9.setImageResource(R.mipmap.gotismallblur2);
        }


    }

    /**
     * Records one kill made by the user: the next killed slot shows an opponent piece, and the
     * game either ends or passes to the opponent.
     */
    private void addkilledgoatinStack() {
        killSound();
        killedgoatscount++;
        // Kill n fills killedgot n and, in level 2, blurs placinggoatopp(10 - n), so the third
        // kill sets killedgot3 and blurs placinggoatopp7. A count above nine changes no image but
        // still passes the end-of-game test below.
        if (killedgoatscount == 1){
            if (istimeStampgreater){
                killedgot1.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoatopp9.setImageResource(R.mipmap.gotismallblur2);
                }
            }else{
                killedgot1.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoatopp9.setImageResource(R.mipmap.gotismallblur);
                }
            }

        }else if (killedgoatscount == 2){
            if (istimeStampgreater){
                killedgot2.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoatopp8.setImageResource(R.mipmap.gotismallblur2);
                }
            }else{
                killedgot2.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoatopp8.setImageResource(R.mipmap.gotismallblur);
                }
            }


        }else if (killedgoatscount == 3){
            if (istimeStampgreater){
                killedgot3.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoatopp7.setImageResource(R.mipmap.gotismallblur2);
                }
            }else{
                killedgot3.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoatopp7.setImageResource(R.mipmap.gotismallblur);
                }
            }


        }else if (killedgoatscount == 4){
            if (istimeStampgreater){
                killedgot4.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoatopp6.setImageResource(R.mipmap.gotismallblur2);
                }
            }else{
                killedgot4.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoatopp6.setImageResource(R.mipmap.gotismallblur);
                }
            }

        }else if (killedgoatscount == 5){
            if (istimeStampgreater){
                killedgot5.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoatopp5.setImageResource(R.mipmap.gotismallblur2);
                }
            }else{
                killedgot5.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoatopp5.setImageResource(R.mipmap.gotismallblur);
                }
            }

        }else if (killedgoatscount == 6){
            if (istimeStampgreater){
                killedgot6.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoatopp4.setImageResource(R.mipmap.gotismallblur2);
                }
            }else{
                killedgot6.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoatopp4.setImageResource(R.mipmap.gotismallblur);
                }
            }

        }else if (killedgoatscount == 7){
            if (istimeStampgreater){
                killedgot7.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoatopp3.setImageResource(R.mipmap.gotismallblur2);
                }
            }else{
                killedgot7.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoatopp3.setImageResource(R.mipmap.gotismallblur);
                }
            }

        }else if (killedgoatscount == 8){
            if (istimeStampgreater){
                killedgot8.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoatopp2.setImageResource(R.mipmap.gotismallblur2);
                }
            }else{
                killedgot8.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoatopp2.setImageResource(R.mipmap.gotismallblur);
                }
            }


        }else if (killedgoatscount == 9){
            if (istimeStampgreater){
                killedgot9.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoatopp1.setImageResource(R.mipmap.gotismallblur2);
                }
            }else{
                killedgot9.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoatopp1.setImageResource(R.mipmap.gotismallblur);
                }
            }

        }

        // The seventh kill wins. The test is "greater than six", so every later call repeats this
        // block and schedules another dialog.
        if (killedgoatscount > 6){
            // Runs on the UI thread because it changes views.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    lockimage.setImageResource(R.mipmap.emoji1);
                    blockedText.setText("You are winner.");
                    botTimer = new Timer();
                    // The task runs on the Timer's own thread after 4000 ms. isWinner is written
                    // there, just before winningDialog is called.
                    botTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            isWinner = true;
                            winningDialog();
                        }
                    }, 4000);

                }
            });
        }else{
            // Only reached below seven kills, so the turn sound never plays on a winning kill.
            oppturnSound();
        }

    }

    /**
     * Mirror of addkilledgoatinStack for the user's own pieces being taken. The slots use the
     * user's sprite, and seven losses end the game as a loss.
     */
    private void addkilledgoatinStackMine() {
        killSound();
        killedgoatscountmine++;
        // Loss n fills killedgotmine n and, in level 2, blurs placinggoat(10 - n). For example,
        // the first loss blurs placinggoat9.
        if (killedgoatscountmine == 1){
            if (istimeStampgreater){
                killedgotmine1.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoat9.setImageResource(R.mipmap.gotismallblur);
                }
            }else{
                killedgotmine1.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoat9.setImageResource(R.mipmap.gotismallblur2);
                }
            }

        }else if (killedgoatscountmine == 2){
            if (istimeStampgreater){
                killedgotmine2.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoat8.setImageResource(R.mipmap.gotismallblur);
                }
            }else{
                killedgotmine2.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoat8.setImageResource(R.mipmap.gotismallblur2);
                }
            }

        }else if (killedgoatscountmine == 3){
            if (istimeStampgreater){
                killedgotmine3.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoat7.setImageResource(R.mipmap.gotismallblur);
                }
            }else{
                killedgotmine3.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoat7.setImageResource(R.mipmap.gotismallblur2);
                }
            }


        }else if (killedgoatscountmine == 4){
            if (istimeStampgreater){
                killedgotmine4.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoat6.setImageResource(R.mipmap.gotismallblur);
                }
            }else{
                killedgotmine4.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoat6.setImageResource(R.mipmap.gotismallblur2);
                }
            }



        }else if (killedgoatscountmine == 5){
            if (istimeStampgreater){
                killedgotmine5.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoat5.setImageResource(R.mipmap.gotismallblur);
                }
            }else{
                killedgotmine5.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoat5.setImageResource(R.mipmap.gotismallblur2);
                }
            }


        }else if (killedgoatscountmine == 6){
            if (istimeStampgreater){
                killedgotmine6.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoat4.setImageResource(R.mipmap.gotismallblur);
                }
            }else{
                killedgotmine6.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoat4.setImageResource(R.mipmap.gotismallblur2);
                }
            }

        }else if (killedgoatscountmine == 7){
            if (istimeStampgreater){
                killedgotmine7.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoat3.setImageResource(R.mipmap.gotismallblur);
                }
            }else{
                killedgotmine7.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoat3.setImageResource(R.mipmap.gotismallblur2);
                }
            }

        }else if (killedgoatscountmine == 8){
            if (istimeStampgreater){
                killedgotmine8.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoat2.setImageResource(R.mipmap.gotismallblur);
                }
            }else{
                killedgotmine8.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoat2.setImageResource(R.mipmap.gotismallblur2);
                }
            }

        }else if (killedgoatscountmine == 9){
            if (istimeStampgreater){
                killedgotmine9.setImageResource(R.mipmap.goti);
                if (isLevel2){
                    placinggoat1.setImageResource(R.mipmap.gotismallblur);
                }
            }else{
                killedgotmine9.setImageResource(R.mipmap.goti2);
                if (isLevel2){
                    placinggoat1.setImageResource(R.mipmap.gotismallblur2);
                }
            }

        }

        // A seventh loss shows the losing face and text, then calls winningDialog with isWinner
        // false after 4000 ms.
        if (killedgoatscountmine > 6){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    lockimage.setImageResource(R.mipmap.emoji6);
                    blockedText.setText("You loose.");
                    botTimer = new Timer();
                    botTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            isWinner = false;
                            winningDialog();
                        }
                    }, 4000);

                }
            });
        }else{
            // turnonQuestions only runs while fewer than seven of the user's pieces are gone.
            turnonQuestions();
        }

    }
}
