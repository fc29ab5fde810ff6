package com.calmeza.ninetani.PlayerModules;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.calmeza.ninetani.LocalizationActivity;
import com.calmeza.ninetani.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class OnePlayerActivity extends LocalizationActivity {
    Timer botTimer;
    private TextView blockedText;
    private ImageView lockimage;
    /**
     * questionN marks board position N as selectable. Positions run from 1 to 24, matching
     * postakenN.
     */
    private ImageView question1,question2,question3,question4,question5,question6,question7,question8,
            question9,question10,question11,question12,question13,question14,question15,question16,
            question17,question18,question19,question20,question21,question22,question23,question24;


    /**
     * Counts opposition placements and is read only after it has been incremented; see
     * removeOppositionGoatFromStack.
     */
    private int oppositionGoatCount = 0;
    /**
     * killedgoatscount greys the opposition stack and killedgoatscountmine greys the user stack in
     * showMensAfterPlacing.
     */
    private int killedgoatscount = 0;
    private int killedgoatscountmine = 0;
    /**
     * Counts user placements. It is read before it is incremented when greying the stack, and a
     * value above 8 switches turnonQuestions to the moving phase.
     */
    private int userGoatCount = 0;


    /**
     * The user's nine pieces. Slot 9 is the first to be used up, and slot 1 is the last.
     */
    private ImageView placinggoat1,placinggoat2,placinggoat3,placinggoat4,placinggoat5,placinggoat6,
            placinggoat7,placinggoat8,placinggoat9;

    /**
     * The opposition's nine pieces, used up in the same order from slot 9 down to slot 1.
     */
    private ImageView placinggoatopp1,placinggoatopp2,placinggoatopp3,placinggoatopp4,placinggoatopp5,
            placinggoatopp6,placinggoatopp7,placinggoatopp8,placinggoatopp9;



    /**
     * postakenN is true while board position N is occupied. Index N ties it to questionN and to
     * the label "pN". These are boxed Booleans, so a null value would throw when it is negated in
     * the checks.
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
    /**
     * Chooses which of the two piece images belongs to the user. Every image choice in this class
     * branches on it.
     */
    private Boolean istimeStampgreater = false;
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
    /**
     * When true, turnonQuestions schedules nothing.
     */
    private Boolean isgoatKilled = false;
    private Boolean postaken24 = false;

    /**
     * Redraws both nine-piece stacks from istimeStampgreater and the two kill counters. Only the
     * counters matter, so calling it again gives the same result.
     */
    private void showMensAfterPlacing(){

        // Every slot is first reset to a full image, and the greyed slots are applied afterwards.
        // Reversing these two steps would erase the greying. istimeStampgreater decides which side
        // shows goti and which shows goti2, and the two sides always get opposite images.
        if (istimeStampgreater) {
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
        }

        // Used-up user pieces are greyed from placinggoat9 downward, one per killed goat. Only
        // counts 1 to 4 are handled. For example, 2 greys placinggoat9 and placinggoat8.
        if (killedgoatscountmine==1){
            if (istimeStampgreater){
                placinggoat9.setImageResource(R.mipmap.gotismallblur);
            }else{
                placinggoat9.setImageResource(R.mipmap.gotismallblur2);
            }

        }else if (killedgoatscountmine == 2){
            if (istimeStampgreater){
                placinggoat9.setImageResource(R.mipmap.gotismallblur);
                placinggoat8.setImageResource(R.mipmap.gotismallblur);
            }else{
                placinggoat9.setImageResource(R.mipmap.gotismallblur2);
                placinggoat8.setImageResource(R.mipmap.gotismallblur2);
            }
        }else if (killedgoatscountmine == 3){
            if (istimeStampgreater){
                placinggoat9.setImageResource(R.mipmap.gotismallblur);
                placinggoat8.setImageResource(R.mipmap.gotismallblur);
                placinggoat7.setImageResource(R.mipmap.gotismallblur);
            }else{
                placinggoat9.setImageResource(R.mipmap.gotismallblur2);
                placinggoat8.setImageResource(R.mipmap.gotismallblur2);
                placinggoat7.setImageResource(R.mipmap.gotismallblur2);
            }
        }else if (killedgoatscountmine == 4){
            if (istimeStampgreater){
                placinggoat9.setImageResource(R.mipmap.gotismallblur);
                placinggoat8.setImageResource(R.mipmap.gotismallblur);
                placinggoat7.setImageResource(R.mipmap.gotismallblur);
                placinggoat6.setImageResource(R.mipmap.gotismallblur);
            }else{
                placinggoat9.setImageResource(R.mipmap.gotismallblur2);
                placinggoat8.setImageResource(R.mipmap.gotismallblur2);
                placinggoat7.setImageResource(R.mipmap.gotismallblur2);
                placinggoat6.setImageResource(R.mipmap.gotismallblur2);
            }
        }


        // killedgoatscount greys the opposition stack the same way, from placinggoatopp9 downward,
        // again only for counts 1 to 4.
        if (killedgoatscount==1){
            if (istimeStampgreater){
                placinggoatopp9.setImageResource(R.mipmap.gotismallblur2);
            }else{
                placinggoatopp9.setImageResource(R.mipmap.gotismallblur);
            }

        }else if (killedgoatscount == 2){
            if (istimeStampgreater){
                placinggoatopp9.setImageResource(R.mipmap.gotismallblur2);
                placinggoatopp8.setImageResource(R.mipmap.gotismallblur2);
            }else{
                placinggoatopp9.setImageResource(R.mipmap.gotismallblur);
                placinggoatopp8.setImageResource(R.mipmap.gotismallblur);
            }
        }else if (killedgoatscount == 3){
            if (istimeStampgreater){
                placinggoatopp9.setImageResource(R.mipmap.gotismallblur2);
                placinggoatopp8.setImageResource(R.mipmap.gotismallblur2);
                placinggoatopp7.setImageResource(R.mipmap.gotismallblur2);
            }else{
                placinggoatopp9.setImageResource(R.mipmap.gotismallblur);
                placinggoatopp8.setImageResource(R.mipmap.gotismallblur);
                placinggoatopp7.setImageResource(R.mipmap.gotismallblur);
            }
        }else if (killedgoatscount == 4){
            if (istimeStampgreater){
                placinggoatopp9.setImageResource(R.mipmap.gotismallblur2);
                placinggoatopp8.setImageResource(R.mipmap.gotismallblur2);
                placinggoatopp7.setImageResource(R.mipmap.gotismallblur2);
                placinggoatopp6.setImageResource(R.mipmap.gotismallblur2);
            }else{
                placinggoatopp9.setImageResource(R.mipmap.gotismallblur);
                placinggoatopp8.setImageResource(R.mipmap.gotismallblur);
                placinggoatopp7.setImageResource(R.mipmap.gotismallblur);
                placinggoatopp6.setImageResource(R.mipmap.gotismallblur);
            }
        }

    }


    /**
     * Each call greys out exactly one slot and counts from zero, so it must run before
     * userGoatCount is incremented: a count of 0 greys placinggoat9, and a count of 3 greys
     * placinggoat6 (9 - 3). Counts above 8 change nothing.
     */
    private void removeUserGoatFromStack(){
        if (userGoatCount == 0){
            if (istimeStampgreater){
                placinggoat9.setImageResource(R.mipmap.gotismallblur);
            }else{
                placinggoat9.setImageResource(R.mipmap.gotismallblur2);
            }

        }else if (userGoatCount == 1){
            if (istimeStampgreater){
                placinggoat8.setImageResource(R.mipmap.gotismallblur);
            }else{
                placinggoat8.setImageResource(R.mipmap.gotismallblur2);
            }


        }else if (userGoatCount == 2){
            if (istimeStampgreater){
                placinggoat7.setImageResource(R.mipmap.gotismallblur);
            }else{
                placinggoat7.setImageResource(R.mipmap.gotismallblur2);
            }

        }else if (userGoatCount == 3){
            if (istimeStampgreater){
                placinggoat6.setImageResource(R.mipmap.gotismallblur);
            }else{
                placinggoat6.setImageResource(R.mipmap.gotismallblur2);
            }
        }else if (userGoatCount == 4){
            if (istimeStampgreater){
                placinggoat5.setImageResource(R.mipmap.gotismallblur);
            }else{
                placinggoat5.setImageResource(R.mipmap.gotismallblur2);
            }

        }else if (userGoatCount == 5){
            if (istimeStampgreater){
                placinggoat4.setImageResource(R.mipmap.gotismallblur);
            }else{
                placinggoat4.setImageResource(R.mipmap.gotismallblur2);
            }

        }else if (userGoatCount == 6){
            if (istimeStampgreater){
                placinggoat3.setImageResource(R.mipmap.gotismallblur);
            }else{
                placinggoat3.setImageResource(R.mipmap.gotismallblur2);
            }

        }else if (userGoatCount == 7){
            if (istimeStampgreater){
                placinggoat2.setImageResource(R.mipmap.gotismallblur);
            }else{
                placinggoat2.setImageResource(R.mipmap.gotismallblur2);
            }

        }else if (userGoatCount == 8){
            if (istimeStampgreater){
                placinggoat1.setImageResource(R.mipmap.gotismallblur);
            }else{
                placinggoat1.setImageResource(R.mipmap.gotismallblur2);
            }

        }
    }

    /**
     * Unlike the user stack, this counts from one, so it must run after oppositionGoatCount is
     * incremented: a count of 1 greys placinggoatopp9, and a count of 3 greys placinggoatopp7 (10
     * - 3). Zero or counts above 9 change nothing.
     */
    private void removeOppositionGoatFromStack(){
        if (oppositionGoatCount == 1){
            if (istimeStampgreater){
                // The opposition uses the opposite blur image from the user for the same
                // istimeStampgreater value. This keeps the greyed slot the same colour as that
                // side's stack in showMensAfterPlacing.
                placinggoatopp9.setImageResource(R.mipmap.gotismallblur2);
            }else{
                placinggoatopp9.setImageResource(R.mipmap.gotismallblur);
            }

        }else if (oppositionGoatCount == 2){
            if (istimeStampgreater){
                placinggoatopp8.setImageResource(R.mipmap.gotismallblur2);
            }else{
                placinggoatopp8.setImageResource(R.mipmap.gotismallblur);
            }


        }else if (oppositionGoatCount == 3){
            if (istimeStampgreater){
                placinggoatopp7.setImageResource(R.mipmap.gotismallblur2);
            }else{
                placinggoatopp7.setImageResource(R.mipmap.gotismallblur);
            }

        }else if (oppositionGoatCount == 4){
            if (istimeStampgreater){
                placinggoatopp6.setImageResource(R.mipmap.gotismallblur2);
            }else{
                placinggoatopp6.setImageResource(R.mipmap.gotismallblur);
            }
        }else if (oppositionGoatCount == 5){
            if (istimeStampgreater){
                placinggoatopp5.setImageResource(R.mipmap.gotismallblur2);
            }else{
                placinggoatopp5.setImageResource(R.mipmap.gotismallblur);
            }

        }else if (oppositionGoatCount == 6){
            if (istimeStampgreater){
                placinggoatopp4.setImageResource(R.mipmap.gotismallblur2);
            }else{
                placinggoatopp4.setImageResource(R.mipmap.gotismallblur);
            }
        }else if (oppositionGoatCount == 7){
            if (istimeStampgreater){
                placinggoatopp3.setImageResource(R.mipmap.gotismallblur2);
            }else{
                placinggoatopp3.setImageResource(R.mipmap.gotismallblur);
            }
        }else if (oppositionGoatCount == 8){
            if (istimeStampgreater){
                placinggoatopp2.setImageResource(R.mipmap.gotismallblur2);
            }else{
                placinggoatopp2.setImageResource(R.mipmap.gotismallblur);
            }

        }else if (oppositionGoatCount == 9){
            if (istimeStampgreater){
                placinggoatopp1.setImageResource(R.mipmap.gotismallblur2);
            }else{
                placinggoatopp1.setImageResource(R.mipmap.gotismallblur);
            }
        }
    }


    /**
     * Shows a question mark on every free position and leaves taken ones as they are. All flags
     * start false, so on a fresh board all 24 appear. A flag that was never set to true keeps its
     * position selectable.
     */
    private void enableAllQuestionMarks(){


        if(!postaken1){
            question1.setVisibility(View.VISIBLE);
        }

        if(!postaken2){
            question2.setVisibility(View.VISIBLE);
        }

        if(!postaken3){
            question3.setVisibility(View.VISIBLE);
        }

        if(!postaken4){
            question4.setVisibility(View.VISIBLE);
        }

        if(!postaken5){
            question5.setVisibility(View.VISIBLE);
        }

        if(!postaken6){
            question6.setVisibility(View.VISIBLE);
        }

        if(!postaken7){
            question7.setVisibility(View.VISIBLE);
        }

        if(!postaken8){
            question8.setVisibility(View.VISIBLE);
        }

        if(!postaken9){
            question9.setVisibility(View.VISIBLE);
        }

        if (!postaken10){
            question10.setVisibility(View.VISIBLE);
        }

        if (!postaken11){
            question11.setVisibility(View.VISIBLE);
        }

        if (!postaken12){
            question12.setVisibility(View.VISIBLE);
        }

        if (!postaken13){
            question13.setVisibility(View.VISIBLE);
        }

        if (!postaken14){
            question14.setVisibility(View.VISIBLE);
        }
        if (!postaken15){
            question15.setVisibility(View.VISIBLE);
        }
        if (!postaken16){
            question16.setVisibility(View.VISIBLE);
        }
        if (!postaken17){
            question17.setVisibility(View.VISIBLE);
        }

        if (!postaken18){
            question18.setVisibility(View.VISIBLE);
        }

        if (!postaken19){
            question19.setVisibility(View.VISIBLE);
        }

        if (!postaken20){
            question20.setVisibility(View.VISIBLE);
        }

        if (!postaken21){
            question21.setVisibility(View.VISIBLE);
        }
        if (!postaken22){
            question22.setVisibility(View.VISIBLE);
        }
        if (!postaken23){
            question23.setVisibility(View.VISIBLE);
        }
        if (!postaken24){
            question24.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Hides all 24 marks regardless of the postaken flags. GONE also removes them from layout, so
     * they take no touch input until they are shown again.
     */
    private void disableAllQuestionMarks(){
        question1.setVisibility(View.GONE);
        question2.setVisibility(View.GONE);
        question3.setVisibility(View.GONE);
        question4.setVisibility(View.GONE);
        question5.setVisibility(View.GONE);
        question6.setVisibility(View.GONE);
        question7.setVisibility(View.GONE);
        question8.setVisibility(View.GONE);
        question9.setVisibility(View.GONE);
        question10.setVisibility(View.GONE);
        question11.setVisibility(View.GONE);
        question12.setVisibility(View.GONE);
        question13.setVisibility(View.GONE);
        question14.setVisibility(View.GONE);
        question15.setVisibility(View.GONE);
        question16.setVisibility(View.GONE);
        question17.setVisibility(View.GONE);
        question18.setVisibility(View.GONE);
        question19.setVisibility(View.GONE);
        question20.setVisibility(View.GONE);
        question21.setVisibility(View.GONE);
        question22.setVisibility(View.GONE);
        question23.setVisibility(View.GONE);
        question24.setVisibility(View.GONE);

    }

    /**
     * Runs one second later, plays the turn sound and then offers the user's choices for this
     * turn. Calling it twice before the delay ends schedules two separate runs.
     */
    private void turnonQuestions(){
        // After a kill, no question marks are scheduled here, so the user gets no placement or
        // move prompt on this call.
        if (!isgoatKilled) {
            // A fresh Timer is assigned to botTimer on every call. The field keeps only the latest
            // one, and that one is replaced again if the lock path runs.
            botTimer = new Timer();
            botTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's background thread, and views may only be
                    // changed on the main thread. So the sound and the question marks are posted
                    // back with runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            myturnSound();
                            // Placement lasts while userGoatCount is 8 or less. Once it passes 8,
                            // the user is in the moving phase and may only choose positions
                            // reachable from a goat already on the board. Before that, every free
                            // position is offered.
                            if (userGoatCount > 8){
                                getQuestionEnablingpoints();
                            }else{
                                enableAllQuestionMarks();
                            }
                        }
                    });
                }
            }, 1000);
        }
    }


    // Shows the question marks of free positions a goat can move to; with none, the player is locked and loses.
    private void getQuestionEnablingpoints(){
        // Records whether at least one mark was shown. Only a full pass with none shown leads to
        // the lock.
        Boolean anyQuestionEnabled = false;

        // Fetched once and used for all 24 checks, so every check sees the same board state.
        ArrayList<String> allgoatsMovementPositions = getAllgoatsMovementPositions();

        // Position labels must match the form "p" plus the index 1 to 24, tying each label to
        // questionN and postakenN. A position in the list that is already taken is skipped.
        // Repeated labels do no harm, because only contains is checked.
        if (allgoatsMovementPositions.contains("p1")){
            if (!postaken1){
                question1.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p2")){
            if (!postaken2){
                question2.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p3")){
            if (!postaken3){
                question3.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p4")){
            if (!postaken4){
                question4.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p5")){
            if (!postaken5){
                question5.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p6")){
            if (!postaken6){
                question6.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p7")){
            if (!postaken7){
                question7.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p8")){
            if (!postaken8){
                question8.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p9")){
            if (!postaken9){
                question9.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p10")){
            if (!postaken10){
                question10.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p11")){
            if (!postaken11){
                question11.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p12")){
            if (!postaken12){
                question12.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p13")){
            if (!postaken13){
                question13.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p14")){
            if (!postaken14){
                question14.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p15")){
            if (!postaken15){
                question15.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p16")){
            if (!postaken16){
                question16.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p17")){
            if (!postaken17){
                question17.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p18")){
            if (!postaken18){
                question18.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p19")){
            if (!postaken19){
                question19.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p20")){
            if (!postaken20){
                question20.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p21")){
            if (!postaken21){
                question21.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p22")){
            if (!postaken22){
                question22.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p23")){
            if (!postaken23){
                question23.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }

        if (allgoatsMovementPositions.contains("p24")){
            if (!postaken24){
                question24.setVisibility(View.VISIBLE);
                anyQuestionEnabled = true;
            }
        }


        // If no position was shown, because the list is empty or every listed position is taken,
        // the user has no legal move and the lock path starts.
        if (!anyQuestionEnabled){
            // The caller in turnonQuestions is already on the UI thread, so this post runs the
            // lock display later on the same thread rather than straight away.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    lockimage.setImageResource(R.mipmap.lock);
                    blockedText.setText("You are locked.");
                    // The 5 second delay keeps the lock image and text on screen before the result
                    // is shown. winningDialog is then called from the Timer thread, not from the
                    // UI thread.
                    botTimer = new Timer();
                    botTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // isWinner is cleared right before winningDialog, so this path always
                            // reports the user as not winning.
                            isWinner = false;
                            winningDialog();
                        }
                    }, 5000);
                }
            });
        }
    }

}
