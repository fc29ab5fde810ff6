package com.calmeza.ninetani.PlayerModules;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import com.calmeza.ninetani.Extras.AiWinningActivity;
import com.calmeza.ninetani.Globals;
import com.calmeza.ninetani.LocalizationActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * Single-player board screen. The user's beads sit on positions keyed "p1", "p2" and so on, and a
 * mill is three such keys on one of the sixteen lines listed in getkillingConditions.
 */
public class OnePlayerActivity extends LocalizationActivity {
    /**
     * Number of placements made so far. It is raised before the mill check, so it already counts
     * the bead just placed, and it also picks which useroldpos slot records that bead.
     */
    private int userGoatCount = 0;

    /**
     * Same keys and meaning as killingconditions. It is filled in getkillingConditions but not
     * read by the code here.
     */
    private Map<String, Boolean> killingconditionsOpp;
    /**
     * Line key to flag. True means the line is not counted as a user mill; false means it is
     * counted in millscountUser. Every key read by checkUserKillingConditions must be present,
     * because get() on a missing key returns null and unboxing it in the if throws a
     * NullPointerException.
     */
    private Map<String, Boolean> killingconditions;

    /**
     * Each postakenN is set true when position N is filled by questionClickedN and is never
     * cleared in this code.
     */
    private Boolean postaken1 = false, postaken2 = false, postaken3 = false, postaken4 = false, postaken5 = false, postaken6 = false, postaken7 = false, postaken8 = false, postaken9 = false, postaken10 = false;


    /**
     * Set true whenever a new user mill is formed. checkUserKillingConditions never sets it back
     * to false, so once set it also suppresses the opponent-turn sound on later checks.
     */
    private Boolean killgoat = false;


    /**
     * Position keys the user holds, in placement order. Mill detection only tests membership, so
     * the order does not matter to it.
     */
    private ArrayList<String> userBeadslist;


    /**
     * Slots useroldpos1 to useroldpos9 store the position of the 1st to 9th placement. A tenth
     * placement matches no slot and is not recorded.
     */
    private String useroldpos7;
    private String useroldpos8;
    private String useroldpos3;
    private String useroldpos1;
    private String useroldpos2;
    private String useroldpos9;
    private String useroldpos5;
    private String useroldpos4;
    private String useroldpos6;


    /**
     * Number of user mills currently standing. It rises by one when a line's flag goes from true
     * to false and falls by one when it goes back, so it cannot drop below zero.
     */
    private int millscountUser=0;
    /**
     * Set just before the win screen opens, so onResume can tell the user is returning from it.
     */
    private Boolean isWinnigActivity = false;
    private Boolean isWinner = false;
    private Boolean isNetworkError = false;
    private Boolean isgoatEnabled = false;

    //ImageView fields

    private ImageView question1;
    private ImageView question2;
    private ImageView question3;
    private ImageView question4;
    private ImageView question5;
    private ImageView question6;
    private ImageView question7;
    private ImageView question8;
    private ImageView question9;
    private ImageView question10;


    private ImageView goti1;
    private ImageView goti2;
    private ImageView goti3;
    private ImageView goti4;
    private ImageView goti5;
    private ImageView goti6;
    private ImageView goti7;
    private ImageView goti8;
    private ImageView goti9;
    private ImageView goti10;



    /*Winning Dialogue*/

    private void winningDialog() {
        // Must be set before startActivity so that the onResume after returning from the win
        // screen sees it.
        isWinnigActivity=true;
        Intent in=new Intent(this, AiWinningActivity.class);
        in.putExtra("iswinner",isWinner);
        startActivity(in);

    }



    @Override
    public void onResume() {
        super.onResume();
        // Parsed as isWinnigActivity & (!Globals.isReplay). Coming back from the win screen closes
        // this game unless a replay was asked for. A replay rebuilds the activity, whether or not
        // the win screen was shown.
        if(isWinnigActivity &! Globals.isReplay) {
            finish();
        }else if(Globals.isReplay) {
            recreate();
        }

    }


    /**
     * Places a user bead on p1. It marks the position taken, plays the move sound, records the
     * bead and swaps the question mark for the bead. From the third bead onward it checks for
     * mills; before that it only plays the opponent-turn sound. Last, it disables the question
     * marks and stores p1 in the slot for this placement number. questionClicked2 to
     * questionClicked10 repeat these steps for their own position.
     */
    private void questionClicked1() {
        postaken1=true;
        playGoatMoveSound();
        // The count must be raised before the check below: the check runs only once three or more
        // beads are down, since no line can be full with fewer.
        userGoatCount=userGoatCount+1;
        userBeadslist.add("p1");
        // During a network error the views are not swapped, but the bead is still counted, listed
        // and coloured.
        if(!isNetworkError) {
            question1.setVisibility(View.GONE);
            goti1.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti1);


        if(userGoatCount >2) {
            // checkUserKillingConditions plays the opponent-turn sound itself when no new mill
            // forms, so this branch leaves no sound path uncovered.
            checkUserKillingConditions();
        }else{
            oppturnSound();
        }



        // Runs after the mill check, whatever its result.
        disableAllQuestionMarks();
        // The count has already been raised, so the 1st bead goes to useroldpos1. For example,
        // with two beads already down, this click makes the count 3 and writes useroldpos3.
        if (userGoatCount==1){
            useroldpos1="p1";
        }else if (userGoatCount==2){
            useroldpos2="p1";
        }else if (userGoatCount==3){
            useroldpos3="p1";
        }else if (userGoatCount==4){
            useroldpos4="p1";
        }else if (userGoatCount==5){
            useroldpos5="p1";
        }else if (userGoatCount==6){
            useroldpos6="p1";
        }else if (userGoatCount==7){
            useroldpos7="p1";
        }else if (userGoatCount==8){
            useroldpos8="p1";
        }else if (userGoatCount==9){
            useroldpos9="p1";
        }

    }

    /**
     * Same steps as questionClicked1, for position p2.
     */
    private void questionClicked2() {
        postaken2=true;
        playGoatMoveSound();
        userGoatCount=userGoatCount+1;
        userBeadslist.add("p2");
        if(!isNetworkError) {
            question2.setVisibility(View.GONE);
            goti2.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti2);


        if (userGoatCount>2) {
            checkUserKillingConditions();
        }else{
            oppturnSound();
        }

        disableAllQuestionMarks();
        if (userGoatCount==1){
            useroldpos1="p2";
        }else if (userGoatCount==2){
            useroldpos2="p2";
        }else if (userGoatCount==3){
            useroldpos3="p2";
        }else if (userGoatCount==4){
            useroldpos4="p2";
        }else if (userGoatCount==5){
            useroldpos5="p2";
        }else if (userGoatCount==6){
            useroldpos6="p2";
        }else if (userGoatCount==7){
            useroldpos7="p2";
        }else if (userGoatCount==8){
            useroldpos8="p2";
        }else if (userGoatCount==9){
            useroldpos9="p2";
        }

    }

    /**
     * Same steps as questionClicked1, for position p3.
     */
    private void questionClicked3() {
        postaken3=true;
        playGoatMoveSound();
        userGoatCount=userGoatCount+1;
        userBeadslist.add("p3");
        if(!isNetworkError) {
            question3.setVisibility(View.GONE);
            goti3.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti3);



        if (userGoatCount>2) {
            checkUserKillingConditions();
        }else{
            oppturnSound();
        }
        disableAllQuestionMarks();


        if (userGoatCount==1){
            useroldpos1="p3";
        }else if (userGoatCount==2){
            useroldpos2="p3";
        }else if (userGoatCount==3){
            useroldpos3="p3";
        }else if (userGoatCount==4){
            useroldpos4="p3";
        }else if (userGoatCount==5){
            useroldpos5="p3";
        }else if (userGoatCount==6){
            useroldpos6="p3";
        }else if (userGoatCount==7){
            useroldpos7="p3";
        }else if (userGoatCount==8){
            useroldpos8="p3";
        }else if (userGoatCount==9){
            useroldpos9="p3";
        }

    }

    /**
     * Same steps as questionClicked1, for position p4.
     */
    private void questionClicked4() {
        postaken4=true;
        playGoatMoveSound();
        userGoatCount=userGoatCount+1;
        userBeadslist.add("p4");
        if(!isNetworkError) {
            question4.setVisibility(View.GONE);
            goti4.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti4);



        if (userGoatCount>2) {
            checkUserKillingConditions();
        }else{
            oppturnSound();
        }
        disableAllQuestionMarks();


        if (userGoatCount==1){
            useroldpos1="p4";
        }else if (userGoatCount==2){
            useroldpos2="p4";
        }else if (userGoatCount==3){
            useroldpos3="p4";
        }else if (userGoatCount==4){
            useroldpos4="p4";
        }else if (userGoatCount==5){
            useroldpos5="p4";
        }else if (userGoatCount==6){
            useroldpos6="p4";
        }else if (userGoatCount==7){
            useroldpos7="p4";
        }else if (userGoatCount==8){
            useroldpos8="p4";
        }else if (userGoatCount==9){
            useroldpos9="p4";
        }

    }

    /**
     * Same steps as questionClicked1, for position p5.
     */
    private void questionClicked5() {
        postaken5=true;
        playGoatMoveSound();
        userGoatCount=userGoatCount+1;
        userBeadslist.add("p5");
        if(!isNetworkError) {
            question5.setVisibility(View.GONE);
            goti5.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti5);


        if (userGoatCount>2) {
            checkUserKillingConditions();
        }else{
            oppturnSound();
        }
        disableAllQuestionMarks();


        if (userGoatCount==1){
            useroldpos1="p5";
        }else if (userGoatCount==2){
            useroldpos2="p5";
        }else if (userGoatCount==3){
            useroldpos3="p5";
        }else if (userGoatCount==4){
            useroldpos4="p5";
        }else if (userGoatCount==5){
            useroldpos5="p5";
        }else if (userGoatCount==6){
            useroldpos6="p5";
        }else if (userGoatCount==7){
            useroldpos7="p5";
        }else if (userGoatCount==8){
            useroldpos8="p5";
        }else if (userGoatCount==9){
            useroldpos9="p5";
        }

    }

    /**
     * Same steps as questionClicked1, for position p6.
     */
    private void questionClicked6() {
        postaken6=true;
        playGoatMoveSound();
        userGoatCount=userGoatCount+1;
        userBeadslist.add("p6");
        if(!isNetworkError) {
            question6.setVisibility(View.GONE);
            goti6.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti6);


        if (userGoatCount>2) {
            checkUserKillingConditions();
        }else{
            oppturnSound();
        }
        disableAllQuestionMarks();


        if (userGoatCount==1){
            useroldpos1="p6";
        }else if (userGoatCount==2){
            useroldpos2="p6";
        }else if (userGoatCount==3){
            useroldpos3="p6";
        }else if (userGoatCount==4){
            useroldpos4="p6";
        }else if (userGoatCount==5){
            useroldpos5="p6";
        }else if (userGoatCount==6){
            useroldpos6="p6";
        }else if (userGoatCount==7){
            useroldpos7="p6";
        }else if (userGoatCount==8){
            useroldpos8="p6";
        }else if (userGoatCount==9){
            useroldpos9="p6";
        }

    }

    /**
     * Same steps as questionClicked1, for position p7.
     */
    private void questionClicked7() {
        postaken7=true;
        playGoatMoveSound();
        userGoatCount=userGoatCount+1;
        userBeadslist.add("p7");
        if(!isNetworkError) {
            question7.setVisibility(View.GONE);
            goti7.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti7);


        if (userGoatCount>2) {
            checkUserKillingConditions();
        }else{
            oppturnSound();
        }
        disableAllQuestionMarks();


        if (userGoatCount==1){
            useroldpos1="p7";
        }else if (userGoatCount==2){
            useroldpos2="p7";
        }else if (userGoatCount==3){
            useroldpos3="p7";
        }else if (userGoatCount==4){
            useroldpos4="p7";
        }else if (userGoatCount==5){
            useroldpos5="p7";
        }else if (userGoatCount==6){
            useroldpos6="p7";
        }else if (userGoatCount==7){
            useroldpos7="p7";
        }else if (userGoatCount==8){
            useroldpos8="p7";
        }else if (userGoatCount==9){
            useroldpos9="p7";
        }

    }

    /**
     * Same steps as questionClicked1, for position p8.
     */
    private void questionClicked8() {
        postaken8=true;
        playGoatMoveSound();
        userGoatCount=userGoatCount+1;
        userBeadslist.add("p8");
        if(!isNetworkError) {
            question8.setVisibility(View.GONE);
            goti8.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti8);


        if (userGoatCount>2) {
            checkUserKillingConditions();
        }else{
            oppturnSound();
        }
        disableAllQuestionMarks();


        if (userGoatCount==1){
            useroldpos1="p8";
        }else if (userGoatCount==2){
            useroldpos2="p8";
        }else if (userGoatCount==3){
            useroldpos3="p8";
        }else if (userGoatCount==4){
            useroldpos4="p8";
        }else if (userGoatCount==5){
            useroldpos5="p8";
        }else if (userGoatCount==6){
            useroldpos6="p8";
        }else if (userGoatCount==7){
            useroldpos7="p8";
        }else if (userGoatCount==8){
            useroldpos8="p8";
        }else if (userGoatCount==9){
            useroldpos9="p8";
        }

    }

    /**
     * Same steps as questionClicked1, for position p9.
     */
    private void questionClicked9() {
        postaken9=true;
        playGoatMoveSound();
        userGoatCount=userGoatCount+1;
        userBeadslist.add("p9");
        if(!isNetworkError) {
            question9.setVisibility(View.GONE);
            goti9.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti9);


        if (userGoatCount>2) {
            checkUserKillingConditions();
        }else{
            oppturnSound();
        }
        disableAllQuestionMarks();


        if (userGoatCount==1){
            useroldpos1="p9";
        }else if (userGoatCount==2){
            useroldpos2="p9";
        }else if (userGoatCount==3){
            useroldpos3="p9";
        }else if (userGoatCount==4){
            useroldpos4="p9";
        }else if (userGoatCount==5){
            useroldpos5="p9";
        }else if (userGoatCount==6){
            useroldpos6="p9";
        }else if (userGoatCount==7){
            useroldpos7="p9";
        }else if (userGoatCount==8){
            useroldpos8="p9";
        }else if (userGoatCount==9){
            useroldpos9="p9";
        }

    }

    /**
     * Same steps as questionClicked1, for position p10.
     */
    private void questionClicked10() {
        postaken10=true;
        playGoatMoveSound();
        userGoatCount=userGoatCount+1;
        userBeadslist.add("p10");
        if(!isNetworkError) {
            question10.setVisibility(View.GONE);
            goti10.setVisibility(View.VISIBLE);
        }
        setGoatColor(goti10);


        if (userGoatCount>2) {
            checkUserKillingConditions();
        }else{
            oppturnSound();
        }
        disableAllQuestionMarks();


        if (userGoatCount==1){
            useroldpos1="p10";
        }else if (userGoatCount==2){
            useroldpos2="p10";
        }else if (userGoatCount==3){
            useroldpos3="p10";
        }else if (userGoatCount==4){
            useroldpos4="p10";
        }else if (userGoatCount==5){
            useroldpos5="p10";
        }else if (userGoatCount==6){
            useroldpos6="p10";
        }else if (userGoatCount==7){
            useroldpos7="p10";
        }else if (userGoatCount==8){
            useroldpos8="p10";
        }else if (userGoatCount==9){
            useroldpos9="p10";
        }

    }

    /**
     * Fills both maps with the sixteen lines on positions p1 to p24, each starting as true (not
     * counted). It must run before any call to checkUserKillingConditions, or the first get() on
     * an absent key fails on unboxing. Each key is the three position keys joined in the same
     * order they are tested.
     */
    private void getkillingConditions() {
        killingconditions.put("p1p2p3",true);
        killingconditions.put("p4p5p6",true);
        killingconditions.put("p7p8p9",true);
        killingconditions.put("p1p10p22",true);
        killingconditions.put("p4p11p19",true);
        killingconditions.put("p7p12p16",true);
        killingconditions.put("p22p23p24",true);
        killingconditions.put("p3p13p24",true);
        killingconditions.put("p19p20p21",true);
        killingconditions.put("p16p17p18",true);
        killingconditions.put("p6p14p21",true);
        killingconditions.put("p9p15p18",true);
        killingconditions.put("p2p5p8",true);
        killingconditions.put("p10p11p12",true);
        killingconditions.put("p13p14p15",true);
        killingconditions.put("p17p20p23",true);

        killingconditionsOpp.put("p1p2p3",true);
        killingconditionsOpp.put("p4p5p6",true);
        killingconditionsOpp.put("p7p8p9",true);
        killingconditionsOpp.put("p1p10p22",true);
        killingconditionsOpp.put("p4p11p19",true);
        killingconditionsOpp.put("p7p12p16",true);
        killingconditionsOpp.put("p22p23p24",true);
        killingconditionsOpp.put("p3p13p24",true);
        killingconditionsOpp.put("p19p20p21",true);
        killingconditionsOpp.put("p16p17p18",true);
        killingconditionsOpp.put("p6p14p21",true);
        killingconditionsOpp.put("p9p15p18",true);
        killingconditionsOpp.put("p2p5p8",true);
        killingconditionsOpp.put("p10p11p12",true);
        killingconditionsOpp.put("p13p14p15",true);
        killingconditionsOpp.put("p17p20p23",true);
    }

    /**
     * Re-checks all sixteen lines against the user's beads. A line that has just become full flips
     * its flag to false, adds one to millscountUser and enables a kill. A line that was counted
     * but is no longer full flips back to true and subtracts one, so re-forming it later counts as
     * a new mill. A line that stays full is counted only once, so placing elsewhere does not grant
     * another kill.
     */
    private void checkUserKillingConditions() {

        //Check if Mills Condition has been achieved, if so enable killing condition
        if (userBeadslist.contains("p1") & userBeadslist.contains("p2") & userBeadslist.contains("p3")){
            // The non-short-circuit & means all three contains() calls run on every line. Each
            // call scans the list, which holds at most one entry per placement.
            if (killingconditions.get("p1p2p3")){
                killingconditions.put("p1p2p3",false);
                isgoatEnabled =true;
                killgoat=true;
                millscountUser =millscountUser +1;
            }
        }else{
            // Only undo a line that was actually counted. Otherwise a line that was never full
            // would push millscountUser below its true value.
            if(!killingconditions.get("p1p2p3")) {
                millscountUser = millscountUser - 1;
                killingconditions.put("p1p2p3", true);
            }

        }

        if (userBeadslist.contains("p4") & userBeadslist.contains("p5") & userBeadslist.contains("p6")){
            if (killingconditions.get("p4p5p6")){
                killingconditions.put("p4p5p6",false);
                isgoatEnabled =true;
                killgoat=true;
                millscountUser =millscountUser +1;
            }
        }else{
            if(!killingconditions.get("p4p5p6")) {
                millscountUser = millscountUser - 1;
                killingconditions.put("p4p5p6", true);
            }

        }

        if (userBeadslist.contains("p7") & userBeadslist.contains("p8") & userBeadslist.contains("p9")){
            if (killingconditions.get("p7p8p9")){
                killingconditions.put("p7p8p9",false);
                isgoatEnabled =true;
                killgoat=true;
                millscountUser =millscountUser +1;
            }
        }else{
            if(!killingconditions.get("p7p8p9")) {
                millscountUser = millscountUser - 1;
                killingconditions.put("p7p8p9", true);
            }

        }

        if (userBeadslist.contains("p1") & userBeadslist.contains("p10") & userBeadslist.contains("p22")){
            if (killingconditions.get("p1p10p22")){
                killingconditions.put("p1p10p22",false);
                isgoatEnabled =true;
                killgoat=true;
                millscountUser =millscountUser +1;
            }
        }else{
            if(!killingconditions.get("p1p10p22")) {
                millscountUser = millscountUser - 1;
                killingconditions.put("p1p10p22", true);
            }
        }

        if (userBeadslist.contains("p4") & userBeadslist.contains("p11") & userBeadslist.contains("p19")){
            if (killingconditions.get("p4p11p19")){
                killingconditions.put("p4p11p19",false);
                isgoatEnabled =true;
                killgoat=true;
                millscountUser =millscountUser +1;
            }
        }else{
            if(!killingconditions.get("p4p11p19")) {
                millscountUser = millscountUser - 1;
                killingconditions.put("p4p11p19", true);
            }
        }

        if (userBeadslist.contains("p7") & userBeadslist.contains("p12") & userBeadslist.contains("p16")){
            if (killingconditions.get("p7p12p16")){
                killingconditions.put("p7p12p16",false);
                isgoatEnabled =true;
                killgoat=true;
                millscountUser =millscountUser +1;
            }
        }else{
            if(!killingconditions.get("p7p12p16")) {
                millscountUser = millscountUser - 1;
                killingconditions.put("p7p12p16", true);
            }
        }

        if (userBeadslist.contains("p22") & userBeadslist.contains("p23") & userBeadslist.contains("p24")){
            if (killingconditions.get("p22p23p24")){
                killingconditions.put("p22p23p24",false);
                isgoatEnabled =true;
                killgoat=true;
                millscountUser =millscountUser +1;
            }
        }else{
            if(!killingconditions.get("p22p23p24")) {
                millscountUser = millscountUser - 1;
                killingconditions.put("p22p23p24", true);
            }
        }

        if (userBeadslist.contains("p19") & userBeadslist.contains("p20") & userBeadslist.contains("p21")){
            if (killingconditions.get("p19p20p21")){
                killingconditions.put("p19p20p21",false);
                isgoatEnabled =true;
                killgoat=true;
                millscountUser =millscountUser +1;
            }
        }else{
            if(!killingconditions.get("p19p20p21")) {
                millscountUser = millscountUser - 1;
                killingconditions.put("p19p20p21", true);
            }
        }

        if (userBeadslist.contains("p16") & userBeadslist.contains("p17") & userBeadslist.contains("p18")){
            if (killingconditions.get("p16p17p18")){
                killingconditions.put("p16p17p18",false);
                isgoatEnabled =true;
                killgoat=true;
                millscountUser =millscountUser +1;
            }
        }else{
            if(!killingconditions.get("p16p17p18")) {
                millscountUser = millscountUser - 1;
                killingconditions.put("p16p17p18", true);
            }
        }

        if (userBeadslist.contains("p3") & userBeadslist.contains("p13") & userBeadslist.contains("p24")){
            if (killingconditions.get("p3p13p24")){
                killingconditions.put("p3p13p24",false);
                isgoatEnabled =true;
                killgoat=true;
                millscountUser =millscountUser +1;
            }
        }else{
            if(!killingconditions.get("p3p13p24")) {
                millscountUser = millscountUser - 1;
                killingconditions.put("p3p13p24", true);
            }
        }

        if (userBeadslist.contains("p6") & userBeadslist.contains("p14") & userBeadslist.contains("p21")){
            if (killingconditions.get("p6p14p21")){
                killingconditions.put("p6p14p21",false);
                isgoatEnabled =true;
                killgoat=true;
                millscountUser =millscountUser +1;
            }
        }else{
            if(!killingconditions.get("p6p14p21")) {
                millscountUser = millscountUser - 1;
                killingconditions.put("p6p14p21", true);
            }
        }

        if (userBeadslist.contains("p9") & userBeadslist.contains("p15") & userBeadslist.contains("p18")){
            if (killingconditions.get("p9p15p18")){
                killingconditions.put("p9p15p18",false);
                isgoatEnabled =true;
                killgoat=true;
                millscountUser =millscountUser +1;
            }
        }else{
            if(!killingconditions.get("p9p15p18")) {
                millscountUser = millscountUser - 1;
                killingconditions.put("p9p15p18", true);
            }
        }

        if (userBeadslist.contains("p2") & userBeadslist.contains("p5") & userBeadslist.contains("p8")){
            if (killingconditions.get("p2p5p8")){
                killingconditions.put("p2p5p8",false);
                isgoatEnabled =true;
                killgoat=true;
                millscountUser =millscountUser +1;
            }
        }else{
            if(!killingconditions.get("p2p5p8")) {
                millscountUser = millscountUser - 1;
                killingconditions.put("p2p5p8", true);
            }
        }

        if (userBeadslist.contains("p10") & userBeadslist.contains("p11") & userBeadslist.contains("p12")){
            if (killingconditions.get("p10p11p12")){
                killingconditions.put("p10p11p12",false);
                isgoatEnabled =true;
                killgoat=true;
                millscountUser =millscountUser +1;
            }
        }else{
            if(!killingconditions.get("p10p11p12")) {
                millscountUser = millscountUser - 1;
                killingconditions.put("p10p11p12", true);
            }
        }

        if (userBeadslist.contains("p17") & userBeadslist.contains("p20") & userBeadslist.contains("p23")){
            if (killingconditions.get("p17p20p23")){
                killingconditions.put("p17p20p23",false);
                isgoatEnabled =true;
                killgoat=true;
                millscountUser =millscountUser +1;
            }
        }else{
            if(!killingconditions.get("p17p20p23")) {
                millscountUser = millscountUser - 1;
                killingconditions.put("p17p20p23", true);
            }
        }

        if (userBeadslist.contains("p13") & userBeadslist.contains("p14") & userBeadslist.contains("p15")){
            if (killingconditions.get("p13p14p15")){
                killingconditions.put("p13p14p15",false);
                isgoatEnabled =true;
                killgoat=true;
                millscountUser =millscountUser +1;
            }
        }else{
            if(!killingconditions.get("p13p14p15")) {
                millscountUser = millscountUser - 1;
                killingconditions.put("p13p14p15", true);
            }
        }


    // If no new mill formed on this or an earlier call, the turn passes to the opponent with its
    // sound. Otherwise the sound is held back while a kill is pending.
    if(!killgoat){
        oppturnSound();

    }





    }


















}
