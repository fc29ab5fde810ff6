package com.calmeza.ninetani.PlayerModules;

import android.view.View;
import android.widget.ImageView;

import com.calmeza.ninetani.LocalizationActivity;
import com.calmeza.ninetani.R;

import java.util.ArrayList;

/**
 * Single-player game screen where the user plays against a bot. The bot's placement helpers here
 * keep the board flags, the bead lists, the goat count and the goat views in step.
 */
public class OnePlayerActivity extends LocalizationActivity {

    /**
     * One view per board point: gotiN shows the goat on point "pN". It is made visible and given
     * its sprite when a goat is placed there.
     */
    private ImageView goti1,goti2,goti3,goti4,goti5,goti6,goti7,goti8,goti9,goti10,goti11,goti12,goti13,goti14,goti15,goti16,goti17,goti18;
    /**
     * Bot goats placed so far. It is raised once per placement, and from 3 upward each placement
     * runs the bot's kill check.
     */
    private int oppositionGoatCount=0;
    /**
     * Points held by each side, as strings "p1", "p2" and so on. A point counts as free only when
     * it is in neither list, so every placement must add its name to exactly one of them.
     */
    private ArrayList<String> userBeadslist,oppositionBeadslist;

    /**
     * postakenN turns true once a goat is placed on point pN. istimeStampgreater picks which goat
     * sprite the bot uses, and isNetworkError suppresses making the placed goat visible.
     */
    private Boolean postaken1=false,postaken4=false,postaken2=false,postaken3=false,
            postaken5=false,postaken6=false,postaken7=false,postaken8=false,postaken9=false,istimeStampgreater=false,
            isNetworkError=false,postaken10=false,postaken11=false,postaken12=false,postaken13=false,postaken14=false,
            postaken15=false,postaken16=false,postaken17=false,postaken18=false;

    // Where the bot holds two points of a line and the third is free, the bot places a goat there
    // to complete its mill; otherwise it goes on to checkUserMillsConditions().
    private void checkBotMillsConditions(){
        // Branches are tried top to bottom and only the first match places a goat, so one call
        // places at most one goat. Each line of three points appears three times, once for each
        // point that could be the gap. Example: the bot holds p1 and p2, and p3 is in neither
        // list, so p3 is filled. The single & evaluates all four lookups even after one fails; the
        // result is the same as with &&.
        if(oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p3") &
                !oppositionBeadslist.contains("p3")){
            questionClicked3BotAi();
        }else if(oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") &
                !userBeadslist.contains("p1") & !oppositionBeadslist.contains("p1")){
            // p1 can complete either the p1-p2-p3 line or the p1-p10-p22 line, so two branches
            // lead here.
            questionClicked1BotAi();
        }else if(oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p3") &
                !userBeadslist.contains("p2") & !oppositionBeadslist.contains("p2")){
            questionClicked2BotAi();
        }else if(oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p22") &
                !userBeadslist.contains("p10") & !oppositionBeadslist.contains("p10")){
            questionClicked10BotAi();
        }else if(oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p10") &
                !userBeadslist.contains("p22") & !oppositionBeadslist.contains("p22")){
            questionClicked22BotAi();
        }else if(oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p22") &
                !userBeadslist.contains("p1") & !oppositionBeadslist.contains("p1")){
            // Same target as the p2/p3 branch above, reached through the p1-p10-p22 line.
            questionClicked1BotAi();
        }else if(oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p13") &
                !userBeadslist.contains("p24") & !oppositionBeadslist.contains("p24")){
            questionClicked24BotAi();
        }else if(oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p24") &
                !userBeadslist.contains("p3") & !oppositionBeadslist.contains("p3")){
            // p3 closes both p1-p2-p3 and p3-p13-p24, hence the second route here.
            questionClicked3BotAi();
        }else if(oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p24") &
                !userBeadslist.contains("p13") & !oppositionBeadslist.contains("p13")){
            questionClicked13BotAi();
        }else if(oppositionBeadslist.contains("p22") & oppositionBeadslist.contains("p23") &
                !userBeadslist.contains("p24") & !oppositionBeadslist.contains("p24")){
            questionClicked24BotAi();
        }else if(oppositionBeadslist.contains("p23") & oppositionBeadslist.contains("p24") &
                !userBeadslist.contains("p22") & !oppositionBeadslist.contains("p22")){
            questionClicked22BotAi();
        }else if(oppositionBeadslist.contains("p22") & oppositionBeadslist.contains("p24") &
                !userBeadslist.contains("p23") & !oppositionBeadslist.contains("p23")){
            questionClicked23BotAi();
        }else if(oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p5") &
                !userBeadslist.contains("p6") & !oppositionBeadslist.contains("p6")){
            questionClicked6BotAi();
        }else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") &
                !userBeadslist.contains("p4") & !oppositionBeadslist.contains("p4")){
            questionClicked4BotAi();
        }else if(oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") &
                !userBeadslist.contains("p5") & !oppositionBeadslist.contains("p5")){
            questionClicked5BotAi();
        }else if(oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p11") &
                !userBeadslist.contains("p19") & !oppositionBeadslist.contains("p19")){
            questionClicked19BotAi();
        }else if(oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p19") &
                !userBeadslist.contains("p4") & !oppositionBeadslist.contains("p4")){
            questionClicked4BotAi();
        }else if(oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p19") &
                !userBeadslist.contains("p11") & !oppositionBeadslist.contains("p11")){
            questionClicked11BotAi();
        }else if(oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p14") &
                !userBeadslist.contains("p21") & !oppositionBeadslist.contains("p21")){
            questionClicked21BotAi();
        }else if(oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p21") &
                !userBeadslist.contains("p6") & !oppositionBeadslist.contains("p6")){
            questionClicked6BotAi();
        }else if(oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p21") &
                !userBeadslist.contains("p14") & !oppositionBeadslist.contains("p14")){
            questionClicked14BotAi();
        }else if(oppositionBeadslist.contains("p19") & oppositionBeadslist.contains("p20") &
                !userBeadslist.contains("p21") & !oppositionBeadslist.contains("p21")){
            questionClicked21BotAi();
        }else if(oppositionBeadslist.contains("p20") & oppositionBeadslist.contains("p21") &
                !userBeadslist.contains("p19") & !oppositionBeadslist.contains("p19")){
            questionClicked19BotAi();
        }else if(oppositionBeadslist.contains("p19") & oppositionBeadslist.contains("p21") &
                !userBeadslist.contains("p20") & !oppositionBeadslist.contains("p20")){
            questionClicked20BotAi();
        }else if(oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8") &
                !userBeadslist.contains("p9") & !oppositionBeadslist.contains("p9")){
            questionClicked9BotAi();
        }else if(oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p9") &
                !userBeadslist.contains("p7") & !oppositionBeadslist.contains("p7")){
            questionClicked7BotAi();
        }else if(oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p9") &
                !userBeadslist.contains("p8") & !oppositionBeadslist.contains("p8")){
            questionClicked8BotAi();
        }else if(oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p12") &
                !userBeadslist.contains("p16") & !oppositionBeadslist.contains("p16")){
            questionClicked16BotAi();
        }else if(oppositionBeadslist.contains("p12") & oppositionBeadslist.contains("p16") &
                !userBeadslist.contains("p7") & !oppositionBeadslist.contains("p7")){
            questionClicked7BotAi();
        }else if(oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p16") &
                !userBeadslist.contains("p12") & !oppositionBeadslist.contains("p12")){
            questionClicked12BotAi();
        }else if(oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p15") &
                !userBeadslist.contains("p18") & !oppositionBeadslist.contains("p18")){
            questionClicked18BotAi();
        }else if(oppositionBeadslist.contains("p15") & oppositionBeadslist.contains("p18") &
                !userBeadslist.contains("p9") & !oppositionBeadslist.contains("p9")){
            questionClicked9BotAi();
        }else if(oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p18") &
                !userBeadslist.contains("p15") & !oppositionBeadslist.contains("p15")){
            questionClicked15BotAi();
        }else if(oppositionBeadslist.contains("p16") & oppositionBeadslist.contains("p17") &
                !userBeadslist.contains("p18") & !oppositionBeadslist.contains("p18")){
            questionClicked18BotAi();
        }else if(oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p18") &
                !userBeadslist.contains("p16") & !oppositionBeadslist.contains("p16")){
            questionClicked16BotAi();
        }else if(oppositionBeadslist.contains("p16") & oppositionBeadslist.contains("p18") &
                !userBeadslist.contains("p17") & !oppositionBeadslist.contains("p17")){
            questionClicked17BotAi();
        }else if(oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p5") &
                !userBeadslist.contains("p8") & !oppositionBeadslist.contains("p8")){
            questionClicked8BotAi();
        }else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") &
                !userBeadslist.contains("p2") & !oppositionBeadslist.contains("p2")){
            questionClicked2BotAi();
        }else if(oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") &
                !userBeadslist.contains("p5") & !oppositionBeadslist.contains("p5")){
            questionClicked5BotAi();
        }else if(oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p11") &
                !userBeadslist.contains("p12") & !oppositionBeadslist.contains("p12")){
            questionClicked12BotAi();
        }else if(oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p12") &
                !userBeadslist.contains("p10") & !oppositionBeadslist.contains("p10")){
            questionClicked10BotAi();
        }else if(oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p12") &
                !userBeadslist.contains("p11") & !oppositionBeadslist.contains("p11")){
            questionClicked11BotAi();
        }else if(oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p14") &
                !userBeadslist.contains("p15") & !oppositionBeadslist.contains("p15")){
            questionClicked15BotAi();
        }else if(oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p15") &
                !userBeadslist.contains("p13") & !oppositionBeadslist.contains("p13")){
            questionClicked13BotAi();
        }else if(oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p15") &
                !userBeadslist.contains("p14") & !oppositionBeadslist.contains("p14")){
            questionClicked14BotAi();
        }else if(oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p20") &
                !userBeadslist.contains("p23") & !oppositionBeadslist.contains("p23")){
            questionClicked23BotAi();
        }else if(oppositionBeadslist.contains("p20") & oppositionBeadslist.contains("p23") &
                !userBeadslist.contains("p17") & !oppositionBeadslist.contains("p17")){
            questionClicked17BotAi();
        }else if(oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p23") &
                !userBeadslist.contains("p20") & !oppositionBeadslist.contains("p20")){
            questionClicked20BotAi();
        } else{
            checkUserMillsConditions();
        }
    }

    /**
     * Places the bot's goat on p1. The flag, count and list are updated before the kill check
     * runs, so that check already sees the new goat.
     */
    private void questionClicked1BotAi(){
        // Marks the point as occupied before anything else reads the board.
        postaken1=true;
        playGoatMoveSound();

        // With a network error the view's visibility is left unchanged. The count, list and sprite
        // below still update, so the game state advances either way.
        if(!isNetworkError){
            goti1.setVisibility(View.VISIBLE);
        }
        // Must come before the >2 test below. Counting afterwards would delay the first kill check
        // by one placement.
        oppositionGoatCount++;
        // Adding the point here makes it non-free for later line checks. Adding it twice would
        // leave a duplicate entry, because the list does not reject repeats.
        oppositionBeadslist.add("p1");
        // The sprite choice depends only on istimeStampgreater. Every bot placement in this class
        // uses the same two resources.
        if(istimeStampgreater){
            goti1.setImageResource(R.mipmap.goti2);
        }else{
            goti1.setImageResource(R.mipmap.goti);
        }
        // Takes one goat off the bot's unplaced stack for this placement.
        removeOppositionGoatFromStack();
        // A line needs three goats, so with 1 or 2 bot goats no kill check is run. Example: the
        // 3rd placement gives a count of 3, and the check runs from then on.
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            // Below three goats the turn goes straight back to the user.
            turnonQuestions();
        }
    }

    /**
     * Places the bot's goat on p2, with the same steps and order as questionClicked1BotAi.
     */
    private void questionClicked2BotAi(){
        postaken2=true;
        playGoatMoveSound();

        if(!isNetworkError){
            goti2.setVisibility(View.VISIBLE);
        }
        oppositionGoatCount++;
        oppositionBeadslist.add("p2");
        if(istimeStampgreater){
            goti2.setImageResource(R.mipmap.goti2);
        }else{
            goti2.setImageResource(R.mipmap.goti);
        }
        removeOppositionGoatFromStack();
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            turnonQuestions();
        }
    }

    /**
     * Places the bot's goat on p3, with the same steps and order as questionClicked1BotAi.
     */
    private void questionClicked3BotAi(){
        postaken3=true;
        playGoatMoveSound();

        if(!isNetworkError){
            goti3.setVisibility(View.VISIBLE);
        }
        oppositionGoatCount++;
        oppositionBeadslist.add("p3");
        if(istimeStampgreater){
            goti3.setImageResource(R.mipmap.goti2);
        }else{
            goti3.setImageResource(R.mipmap.goti);
        }
        removeOppositionGoatFromStack();
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            turnonQuestions();
        }
    }

    /**
     * Places the bot's goat on p4, with the same steps and order as questionClicked1BotAi.
     */
    private void questionClicked4BotAi(){
        postaken4=true;
        playGoatMoveSound();

        if(!isNetworkError){
            goti4.setVisibility(View.VISIBLE);
        }
        oppositionGoatCount++;
        oppositionBeadslist.add("p4");
        if(istimeStampgreater){
            goti4.setImageResource(R.mipmap.goti2);
        }else{
            goti4.setImageResource(R.mipmap.goti);
        }
        removeOppositionGoatFromStack();
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            turnonQuestions();
        }
    }

    /**
     * Places the bot's goat on p5, with the same steps and order as questionClicked1BotAi.
     */
    private void questionClicked5BotAi(){
        postaken5=true;
        playGoatMoveSound();

        if(!isNetworkError){
            goti5.setVisibility(View.VISIBLE);
        }
        oppositionGoatCount++;
        oppositionBeadslist.add("p5");
        if(istimeStampgreater){
            goti5.setImageResource(R.mipmap.goti2);
        }else{
            goti5.setImageResource(R.mipmap.goti);
        }
        removeOppositionGoatFromStack();
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            turnonQuestions();
        }
    }

    /**
     * Places the bot's goat on p6, with the same steps and order as questionClicked1BotAi.
     */
    private void questionClicked6BotAi(){
        postaken6=true;
        playGoatMoveSound();

        if(!isNetworkError){
            goti6.setVisibility(View.VISIBLE);
        }
        oppositionGoatCount++;
        oppositionBeadslist.add("p6");
        if(istimeStampgreater){
            goti6.setImageResource(R.mipmap.goti2);
        }else{
            goti6.setImageResource(R.mipmap.goti);
        }
        removeOppositionGoatFromStack();
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            turnonQuestions();
        }
    }

    /**
     * Places the bot's goat on p7, with the same steps and order as questionClicked1BotAi.
     */
    private void questionClicked7BotAi(){
        postaken7=true;
        playGoatMoveSound();

        if(!isNetworkError){
            goti7.setVisibility(View.VISIBLE);
        }
        oppositionGoatCount++;
        oppositionBeadslist.add("p7");
        if(istimeStampgreater){
            goti7.setImageResource(R.mipmap.goti2);
        }else{
            goti7.setImageResource(R.mipmap.goti);
        }
        removeOppositionGoatFromStack();
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            turnonQuestions();
        }
    }

    /**
     * Places the bot's goat on p8, with the same steps and order as questionClicked1BotAi.
     */
    private void questionClicked8BotAi(){
        postaken8=true;
        playGoatMoveSound();

        if(!isNetworkError){
            goti8.setVisibility(View.VISIBLE);
        }
        oppositionGoatCount++;
        oppositionBeadslist.add("p8");
        if(istimeStampgreater){
            goti8.setImageResource(R.mipmap.goti2);
        }else{
            goti8.setImageResource(R.mipmap.goti);
        }
        removeOppositionGoatFromStack();
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            turnonQuestions();
        }
    }

    /**
     * Places the bot's goat on p9 and marks the point taken, then runs the kill check or hands the
     * turn back according to the goat count.
     */
    private void questionClicked9BotAi(){
        postaken9=true;
        playGoatMoveSound();

        if(!isNetworkError){
            goti9.setVisibility(View.VISIBLE);
        }
        oppositionGoatCount++;
        oppositionBeadslist.add("p9");
        if(istimeStampgreater){
            goti9.setImageResource(R.mipmap.goti2);
        }else{
            goti9.setImageResource(R.mipmap.goti);
        }
        removeOppositionGoatFromStack();
        removeOppositionGoatFromStack();
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            turnonQuestions();
        }
    }

    /**
     * Places the bot's goat on p10, with the same steps and order as questionClicked1BotAi.
     */
    private void questionClicked10BotAi(){
        postaken10=true;
        playGoatMoveSound();

        if(!isNetworkError){
            goti10.setVisibility(View.VISIBLE);
        }
        oppositionGoatCount++;
        oppositionBeadslist.add("p10");
        if(istimeStampgreater){
            goti10.setImageResource(R.mipmap.goti2);
        }else{
            goti10.setImageResource(R.mipmap.goti);
        }
        removeOppositionGoatFromStack();
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            turnonQuestions();
        }
    }

    /**
     * Places the bot's goat on p11, with the same steps and order as questionClicked1BotAi.
     */
    private void questionClicked11BotAi(){
        postaken11=true;
        playGoatMoveSound();

        if(!isNetworkError){
            goti11.setVisibility(View.VISIBLE);
        }
        oppositionGoatCount++;
        oppositionBeadslist.add("p11");
        if(istimeStampgreater){
            goti11.setImageResource(R.mipmap.goti2);
        }else{
            goti11.setImageResource(R.mipmap.goti);
        }
        removeOppositionGoatFromStack();
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            turnonQuestions();
        }
    }

    /**
     * Places the bot's goat on p12, with the same steps and order as questionClicked1BotAi.
     */
    private void questionClicked12BotAi(){
        postaken12=true;
        playGoatMoveSound();
        if(!isNetworkError){
            goti12.setVisibility(View.VISIBLE);
        }
        oppositionGoatCount++;
        oppositionBeadslist.add("p12");
        if(istimeStampgreater){
            goti12.setImageResource(R.mipmap.goti2);
        }else{
            goti12.setImageResource(R.mipmap.goti);
        }
        removeOppositionGoatFromStack();
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            turnonQuestions();
        }
    }

    /**
     * Places the bot's goat on p13, with the same steps and order as questionClicked1BotAi.
     */
    private void questionClicked13BotAi(){
        postaken13=true;
        playGoatMoveSound();

        if(!isNetworkError){
            goti13.setVisibility(View.VISIBLE);
        }
        oppositionGoatCount++;
        oppositionBeadslist.add("p13");
        if(istimeStampgreater){
            goti13.setImageResource(R.mipmap.goti2);
        }else{
            goti13.setImageResource(R.mipmap.goti);
        }
        removeOppositionGoatFromStack();
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            turnonQuestions();
        }
    }

    /**
     * Places the bot's goat on p14, with the same steps and order as questionClicked1BotAi.
     */
    private void questionClicked14BotAi(){
        postaken14=true;
        playGoatMoveSound();

        if(!isNetworkError){
            goti14.setVisibility(View.VISIBLE);
        }
        oppositionGoatCount++;
        oppositionBeadslist.add("p14");
        if(istimeStampgreater){
            goti14.setImageResource(R.mipmap.goti2);
        }else{
            goti14.setImageResource(R.mipmap.goti);
        }
        removeOppositionGoatFromStack();
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            turnonQuestions();
        }
    }

    /**
     * Places the bot's goat on p15, with the same steps and order as questionClicked1BotAi.
     */
    private void questionClicked15BotAi(){
        postaken15=true;
        playGoatMoveSound();

        if(!isNetworkError){
            goti15.setVisibility(View.VISIBLE);
        }
        oppositionGoatCount++;
        oppositionBeadslist.add("p15");
        if(istimeStampgreater){
            goti15.setImageResource(R.mipmap.goti2);
        }else{
            goti15.setImageResource(R.mipmap.goti);
        }
        removeOppositionGoatFromStack();
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            turnonQuestions();
        }
    }

    /**
     * Places the bot's goat on p16, with the same steps and order as questionClicked1BotAi.
     */
    private void questionClicked16BotAi(){
        postaken16=true;
        playGoatMoveSound();

        if(!isNetworkError){
            goti16.setVisibility(View.VISIBLE);
        }
        oppositionGoatCount++;
        oppositionBeadslist.add("p16");
        if(istimeStampgreater){
            goti16.setImageResource(R.mipmap.goti2);
        }else{
            goti16.setImageResource(R.mipmap.goti);
        }
        removeOppositionGoatFromStack();
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            turnonQuestions();
        }
    }

    /**
     * Places the bot's goat on p17, with the same steps and order as questionClicked1BotAi.
     */
    private void questionClicked17BotAi(){
        postaken17=true;
        playGoatMoveSound();
        if(!isNetworkError){
            goti17.setVisibility(View.VISIBLE);
        }
        oppositionGoatCount++;
        oppositionBeadslist.add("p17");
        if(istimeStampgreater){
            goti17.setImageResource(R.mipmap.goti2);
        }else{
            goti17.setImageResource(R.mipmap.goti);
        }
        removeOppositionGoatFromStack();
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            turnonQuestions();
        }
    }

    /**
     * Places the bot's goat on p18, with the same steps and order as questionClicked1BotAi.
     */
    private void questionClicked18BotAi(){
        postaken18=true;
        playGoatMoveSound();

        if(!isNetworkError){
            goti18.setVisibility(View.VISIBLE);
        }
        oppositionGoatCount++;
        oppositionBeadslist.add("p18");
        if(istimeStampgreater){
            goti18.setImageResource(R.mipmap.goti2);
        }else{
            goti18.setImageResource(R.mipmap.goti);
        }
        removeOppositionGoatFromStack();
        if(oppositionGoatCount>2){
            checkOppositionKillingConditionsAiBot();
        }else{
            turnonQuestions();
        }
    }

}
