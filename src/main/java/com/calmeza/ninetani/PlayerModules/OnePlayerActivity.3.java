package com.calmeza.ninetani.PlayerModules;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import com.calmeza.ninetani.LocalizationActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * Board screen with 24 positions named "p1" to "p24". The views goti1 to goti24 show those
 * positions, matched by number. A click on a view either moves the user's bead away from that
 * position or removes the opposition's bead from it.
 */
public class OnePlayerActivity extends LocalizationActivity {

    /**
     * Keys are three-position line names such as "p1p2p3". The listeners below look up 16 such
     * keys, and every position appears in exactly two of them. Each looked-up value is unboxed, so
     * all 16 keys must be present with non-null values. Otherwise a kill click throws
     * NullPointerException.
     */
    private Map<String,Boolean> killingconditionsOpp;
    /**
     * userGoatCount must be above 8 (9 or more) before any bead can be moved. When
     * killedgoatscountmine is exactly 6, a move skips the checkifGoatcanMove test; at 5 or 7 it
     * does not.
     */
    private int userGoatCount=0,killedgoatscountmine=0;
    /**
     * Entries are position names "p1" to "p24". ArrayList.remove(Object) drops only the first
     * match. A position listed twice would still count as the opposition's after its bead is
     * removed, so keep one entry per position.
     */
    private ArrayList<String> userBeadslist, oppositionBeadslist;
    /**
     * The view's number always matches the position: gotiN is used only with "pN" and postakenN.
     */
    private ImageView goti1,goti2,goti3,goti4,goti5,goti6,goti7,goti8,goti9,goti10,goti11,goti12,goti13,goti14,
            goti15,goti16, goti17,goti18,goti19,goti20,goti21,goti22,goti23,goti24;

    /**
     * isgoatEnabled and killgoat together set what a bead click does. With isgoatEnabled false,
     * every click is ignored. With isgoatEnabled true and killgoat false, the click is a move;
     * with both true, it is a kill. A successful move clears isgoatEnabled, and a successful
     * removal clears both. A refused move or kill leaves both as they were, so the user can click
     * another bead. postakenN is set to false when the opposition's bead on position N is removed.
     */
    private Boolean postaken1=false,postaken4=false,postaken2 = false,postaken3=false
            ,postaken5=false,postaken6=false,postaken7=false, postaken8=false,
            postaken9 =false, isgoatEnabled = false, postaken10 = false,
            postaken11=false, postaken12=false, postaken13=false, postaken14=false, postaken15=false, postaken16=false
            , postaken17 = false, postaken18=false, postaken19=false, postaken20 = false, postaken21=false, postaken22 = false
            , postaken23=false, postaken24=false, killgoat=false;

    /**
     * Target of the next move; it must be set before the bead is clicked. The clicked bead is
     * always the source position and this field is the destination.
     */
    private String usernewpos;

    // Click listeners of the goat views: a click either moves one of the user's goats
    // to the chosen position or removes an opposition bead when a kill is allowed.
    private void setgoatsclicklisteners(){
        goti1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Move mode. A click on a position the user does not hold, or while userGoatCount
                // is 8 or less, does nothing and shows no message.
                if(isgoatEnabled & !killgoat){
                    // Example: with userGoatCount at 8 this is false and the click is ignored;
                    // from 9 on, moves are checked.
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p1") & isgoatcountgreaterthan8)
                    {
                        //check availability of position
                        ArrayList<String> possiblepositions = checkifGoatcanMove("p1");
                        // checkifGoatcanMove runs before the || test, so it is called on every
                        // move attempt, even when killedgoatscountmine is 6. Example: with
                        // usernewpos "p10", the move passes only if the returned list contains
                        // "p10", unless killedgoatscountmine is exactly 6.
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6)
                        {
                            // Cleared before the move, so later bead clicks are ignored until
                            // isgoatEnabled is set to true again.
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p1",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();

                    }
                }else if(isgoatEnabled & killgoat){
                    // Kill mode. Direct removal needs p1 to be the opposition's and both lines
                    // through p1, p1p10p22 and p1p2p3, to map to true. Java's & evaluates every
                    // operand, so both map lookups run even when p1 is not in oppositionBeadslist,
                    // and a missing key throws anyway.
                    if(oppositionBeadslist.contains("p1") & killingconditionsOpp.get("p1p10p22") &
                            killingconditionsOpp.get("p1p2p3")){
                        // Both flags drop before the bead is removed, so a second click is ignored
                        // until isgoatEnabled is set again.
                        isgoatEnabled = false;
                        killgoat = false;
                        goti1.setVisibility(View.GONE);
                        postaken1=false;
                        // Called exactly once per removed bead, on both removal paths.
                        addkilledgoatinStack();
                        // Taken out of the list last; contains("p1") stays true until this line.
                        oppositionBeadslist.remove("p1");
                    }
                    else{
                        // Fallback when either line is false: removal still happens if
                        // canUserKillBead() returns true and p1 is the opposition's. With &,
                        // canUserKillBead() is called even when p1 is not in oppositionBeadslist.
                        if(canUserKillBead() & oppositionBeadslist.contains("p1")){
                            isgoatEnabled = false;
                            killgoat = false;
                            goti1.setVisibility(View.GONE);
                            postaken1=false;
                            addkilledgoatinStack();
                            oppositionBeadslist.remove("p1");

                        }else{
                            // Kill mode stays on after this refusal, so the user has to click
                            // another bead.
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        goti2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p2") & isgoatcountgreaterthan8){
                        ArrayList<String> possiblepositions = checkifGoatcanMove("p2");
                        // Same move rule as p1: a killedgoatscountmine of exactly 6 accepts any
                        // usernewpos.
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p2",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p2 lies on p2p5p8 and p1p2p3. p1p2p3 is shared with p1 and p3, so that one
                    // map value gates direct removal on all three positions.
                    if(oppositionBeadslist.contains("p2") & killingconditionsOpp.get("p2p5p8") &
                            killingconditionsOpp.get("p1p2p3")){
                        isgoatEnabled = false;
                        killgoat = false;
                        goti2.setVisibility(View.GONE);
                        postaken2 = false;
                        addkilledgoatinStack();
                        oppositionBeadslist.remove("p2");
                    }
                    else{
                        // Fallback as for p1; canUserKillBead() is evaluated whether or not p2
                        // belongs to the opposition.
                        if(canUserKillBead() & oppositionBeadslist.contains("p2")){
                            isgoatEnabled = false;
                            killgoat = false;
                            goti2.setVisibility(View.GONE);
                            postaken2 = false;
                            addkilledgoatinStack();
                            oppositionBeadslist.remove("p2");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        goti3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p3") & isgoatcountgreaterthan8){
                        ArrayList<String> possiblepositions = checkifGoatcanMove("p3");
                        if(possiblepositions.contains(usernewpos)){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p3",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p3 lies on p3p13p24 and p1p2p3; both must be true for direct removal.
                    if(oppositionBeadslist.contains("p3") & killingconditionsOpp.get("p3p13p24") &
                            killingconditionsOpp.get("p1p2p3")){
                        isgoatEnabled = false;
                        killgoat = false;
                        goti3.setVisibility(View.GONE);
                        postaken3= false;
                        addkilledgoatinStack();
                        oppositionBeadslist.remove("p3");
                    }
                    else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p3")){
                            isgoatEnabled = false;
                            killgoat = false;
                            goti3.setVisibility(View.GONE);
                            postaken3= false;
                            addkilledgoatinStack();
                            oppositionBeadslist.remove("p3");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p4
        goti4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p4") & isgoatcountgreaterthan8){

                        //check availability of position
                        ArrayList<String> possiblepositions = checkifGoatcanMove("p4");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p4",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p4 lies on p4p5p6 and p4p11p19. p4p5p6 also gates p5 and p6, and p4p11p19
                    // also gates p11 and p19.
                    if(oppositionBeadslist.contains("p4") & killingconditionsOpp.get("p4p5p6") &
                            killingconditionsOpp.get("p4p11p19")){
                        isgoatEnabled = false;
                        killgoat = false;
                        goti4.setVisibility(View.GONE);
                        postaken4= false;
                        addkilledgoatinStack();
                        oppositionBeadslist.remove("p4");
                    }
                    else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p4")){
                            isgoatEnabled = false;
                            killgoat = false;
                            goti4.setVisibility(View.GONE);
                            postaken4= false;
                            addkilledgoatinStack();
                            oppositionBeadslist.remove("p4");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p5
        goti5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p5") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = checkifGoatcanMove("p5");
                        // An exactly-6 killedgoatscountmine lets p5 move to any usernewpos,
                        // including one not in possiblepositions.
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p5",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p5 lies on p4p5p6 and p2p5p8. Example: with p4p5p6 true and p2p5p8 false,
                    // removing p5 depends on canUserKillBead().
                    if(oppositionBeadslist.contains("p5") & killingconditionsOpp.get("p4p5p6") &
                            killingconditionsOpp.get("p2p5p8")){
                        isgoatEnabled = false;
                        killgoat = false;
                        addkilledgoatinStack();
                        goti5.setVisibility(View.GONE);
                        postaken5=false;
                        oppositionBeadslist.remove("p5");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p5")){
                            isgoatEnabled = false;
                            killgoat = false;
                            addkilledgoatinStack();
                            goti5.setVisibility(View.GONE);
                            postaken5=false;
                            oppositionBeadslist.remove("p5");
                        }else{
                            // Neither path applied; kill mode stays on and nothing is removed.
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p6
        goti6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p6") & isgoatcountgreaterthan8) {
                        //check availability of position
                        ArrayList<String> possiblepositions = checkifGoatcanMove("p6");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p6",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p6 lies on p4p5p6 and p6p14p21.
                    if(oppositionBeadslist.contains("p6") & killingconditionsOpp.get("p4p5p6") &
                            killingconditionsOpp.get("p6p14p21")){
                        isgoatEnabled = false;
                        killgoat = false;
                        addkilledgoatinStack();
                        goti6.setVisibility(View.GONE);
                        postaken6=false;
                        oppositionBeadslist.remove("p6");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p6")){
                            isgoatEnabled = false;
                            killgoat = false;
                            addkilledgoatinStack();
                            goti6.setVisibility(View.GONE);
                            postaken6=false;
                            oppositionBeadslist.remove("p6");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p7
        goti7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p7") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = checkifGoatcanMove("p7");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p7",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p7 lies on p7p8p9 and p7p12p16. p7p12p16 also gates p12 and p16.
                    if(oppositionBeadslist.contains("p7") & killingconditionsOpp.get("p7p8p9") &
                            killingconditionsOpp.get("p7p12p16")){
                        isgoatEnabled = false;
                        killgoat = false;
                        addkilledgoatinStack();
                        goti7.setVisibility(View.GONE);
                        postaken7=false;
                        oppositionBeadslist.remove("p7");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p7")){
                            isgoatEnabled = false;
                            killgoat = false;
                            addkilledgoatinStack();
                            goti7.setVisibility(View.GONE);
                            postaken7=false;
                            oppositionBeadslist.remove("p7");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p8
        goti8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p8") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = checkifGoatcanMove("p8");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p8",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p8 lies on p7p8p9 and p2p5p8.
                    if(oppositionBeadslist.contains("p8") & killingconditionsOpp.get("p7p8p9") &
                            killingconditionsOpp.get("p2p5p8")){
                        isgoatEnabled = false;
                        killgoat = false;
                        addkilledgoatinStack();
                        goti8.setVisibility(View.GONE);
                        postaken8=false;
                        oppositionBeadslist.remove("p8");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p8")){
                            isgoatEnabled = false;
                            killgoat = false;
                            addkilledgoatinStack();
                            goti8.setVisibility(View.GONE);
                            postaken8=false;
                            oppositionBeadslist.remove("p8");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p9
        goti9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p9") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = checkifGoatcanMove("p9");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p9",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p9 lies on p7p8p9 and p9p15p18. p9p15p18 also gates p15 and p18.
                    if(oppositionBeadslist.contains("p9") & killingconditionsOpp.get("p7p8p9") &
                            killingconditionsOpp.get("p9p15p18")){
                        isgoatEnabled = false;
                        killgoat = false;
                        addkilledgoatinStack();
                        goti9.setVisibility(View.GONE);
                        postaken9=false;
                        oppositionBeadslist.remove("p9");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p9")){
                            isgoatEnabled = false;
                            killgoat = false;
                            addkilledgoatinStack();
                            goti9.setVisibility(View.GONE);
                            postaken9=false;
                            oppositionBeadslist.remove("p9");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p10
        goti10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p10") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = checkifGoatcanMove("p10");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p10",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p10 lies on p10p11p12 and p1p10p22. p1p10p22 also gates p1 and p22.
                    if(oppositionBeadslist.contains("p10") & killingconditionsOpp.get("p10p11p12") &
                            killingconditionsOpp.get("p1p10p22")){
                        isgoatEnabled = false;
                        killgoat = false;
                        addkilledgoatinStack();
                        goti10.setVisibility(View.GONE);
                        postaken10=false;
                        oppositionBeadslist.remove("p10");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p10")){
                            isgoatEnabled = false;
                            killgoat = false;
                            addkilledgoatinStack();
                            goti10.setVisibility(View.GONE);
                            postaken10=false;
                            oppositionBeadslist.remove("p10");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p11
        goti11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p11") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = checkifGoatcanMove("p11");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p11",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p11 lies on p10p11p12 and p4p11p19.
                    if(oppositionBeadslist.contains("p11") & killingconditionsOpp.get("p10p11p12") &
                            killingconditionsOpp.get("p4p11p19")){
                        isgoatEnabled = false;
                        killgoat = false;
                        goti11.setVisibility(View.GONE);
                        postaken11=false;
                        addkilledgoatinStack();
                        oppositionBeadslist.remove("p11");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p11")){
                            isgoatEnabled = false;
                            killgoat = false;
                            goti11.setVisibility(View.GONE);
                            postaken11=false;
                            addkilledgoatinStack();
                            oppositionBeadslist.remove("p11");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p12
        goti12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p12") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = checkifGoatcanMove("p12");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p12",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p12 lies on p10p11p12 and p7p12p16.
                    if(oppositionBeadslist.contains("p12") & killingconditionsOpp.get("p10p11p12") &
                            killingconditionsOpp.get("p7p12p16")){
                        isgoatEnabled = false;
                        killgoat = false;
                        addkilledgoatinStack();
                        goti12.setVisibility(View.GONE);
                        postaken12=false;
                        oppositionBeadslist.remove("p12");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p12")){
                            isgoatEnabled = false;
                            killgoat = false;
                            addkilledgoatinStack();
                            goti12.setVisibility(View.GONE);
                            postaken12=false;
                            oppositionBeadslist.remove("p12");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }
        });
        //p13
        goti13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p13") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = checkifGoatcanMove("p13");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p13",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p13 lies on p3p13p24 and p13p14p15. p13p14p15 also gates p14 and p15.
                    if(oppositionBeadslist.contains("p13") & killingconditionsOpp.get("p3p13p24") &
                            killingconditionsOpp.get("p13p14p15")){
                        isgoatEnabled = false;
                        killgoat = false;
                        goti13.setVisibility(View.GONE);
                        postaken13=false;
                        addkilledgoatinStack();
                        oppositionBeadslist.remove("p13");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p13")){
                            isgoatEnabled = false;
                            killgoat = false;
                            goti13.setVisibility(View.GONE);
                            postaken13=false;
                            addkilledgoatinStack();
                            oppositionBeadslist.remove("p13");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p14
        goti14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p14") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = checkifGoatcanMove("p14");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p14",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p14 lies on p6p14p21 and p13p14p15. p6p14p21 also gates p6 and p21.
                    if(oppositionBeadslist.contains("p14") & killingconditionsOpp.get("p6p14p21") &
                            killingconditionsOpp.get("p13p14p15")){
                        isgoatEnabled = false;
                        killgoat = false;
                        goti14.setVisibility(View.GONE);
                        postaken14=false;
                        addkilledgoatinStack();
                        oppositionBeadslist.remove("p14");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p14")){
                            isgoatEnabled = false;
                            killgoat = false;
                            goti14.setVisibility(View.GONE);
                            postaken14=false;
                            addkilledgoatinStack();
                            oppositionBeadslist.remove("p14");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p15
        goti15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p15") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = checkifGoatcanMove("p15");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p15",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p15 lies on p9p15p18 and p13p14p15.
                    if(oppositionBeadslist.contains("p15") & killingconditionsOpp.get("p9p15p18") &
                            killingconditionsOpp.get("p13p14p15")){
                        isgoatEnabled = false;
                        killgoat = false;
                        addkilledgoatinStack();
                        goti15.setVisibility(View.GONE);
                        postaken15=false;
                        oppositionBeadslist.remove("p15");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p15")){
                            isgoatEnabled = false;
                            killgoat = false;
                            addkilledgoatinStack();
                            goti15.setVisibility(View.GONE);
                            postaken15=false;
                            oppositionBeadslist.remove("p15");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p16
        goti16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p16") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = checkifGoatcanMove("p16");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p16",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p16 lies on p16p17p18 and p7p12p16. p16p17p18 also gates p17 and p18.
                    if(oppositionBeadslist.contains("p16") & killingconditionsOpp.get("p16p17p18") &
                            killingconditionsOpp.get("p7p12p16")){
                        isgoatEnabled = false;
                        killgoat = false;
                        addkilledgoatinStack();
                        goti16.setVisibility(View.GONE);
                        postaken16=false;
                        oppositionBeadslist.remove("p16");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p16")){
                            isgoatEnabled = false;
                            killgoat = false;
                            addkilledgoatinStack();
                            goti16.setVisibility(View.GONE);
                            postaken16=false;
                            oppositionBeadslist.remove("p16");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p17
        goti17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p17") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = checkifGoatcanMove("p17");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p17",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p17 lies on p16p17p18 and p17p20p23. p17p20p23 also gates p20 and p23.
                    if(oppositionBeadslist.contains("p17") & killingconditionsOpp.get("p16p17p18") &
                            killingconditionsOpp.get("p17p20p23")){
                        isgoatEnabled = false;
                        killgoat = false;
                        goti17.setVisibility(View.GONE);
                        postaken17=false;
                        addkilledgoatinStack();
                        oppositionBeadslist.remove("p17");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p17")){
                            isgoatEnabled = false;
                            killgoat = false;
                            goti17.setVisibility(View.GONE);
                            postaken17=false;
                            addkilledgoatinStack();
                            oppositionBeadslist.remove("p17");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p18
        goti18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p18") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = checkifGoatcanMove("p18");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p18",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p18 lies on p16p17p18 and p9p15p18.
                    if(oppositionBeadslist.contains("p18") & killingconditionsOpp.get("p16p17p18") &
                            killingconditionsOpp.get("p9p15p18")){
                        isgoatEnabled = false;
                        killgoat = false;
                        goti18.setVisibility(View.GONE);
                        postaken18 = false;
                        addkilledgoatinStack();
                        oppositionBeadslist.remove("p18");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p18")){
                            isgoatEnabled = false;
                            killgoat = false;
                            goti18.setVisibility(View.GONE);
                            postaken18 = false;
                            addkilledgoatinStack();
                            oppositionBeadslist.remove("p18");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p19
        goti19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p19") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = checkifGoatcanMove("p19");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p19",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p19 lies on p19p20p21 and p4p11p19. p19p20p21 also gates p20 and p21.
                    if(oppositionBeadslist.contains("p19") & killingconditionsOpp.get("p19p20p21") &
                            killingconditionsOpp.get("p4p11p19")){
                        isgoatEnabled = false;
                        killgoat = false;
                        goti19.setVisibility(View.GONE);
                        postaken19=false;
                        addkilledgoatinStack();
                        oppositionBeadslist.remove("p19");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p19")){
                            isgoatEnabled = false;
                            killgoat = false;
                            goti19.setVisibility(View.GONE);
                            postaken19=false;
                            addkilledgoatinStack();
                            oppositionBeadslist.remove("p19");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p20
        goti20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p20") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = checkifGoatcanMove("p20");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p20",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p20 lies on p19p20p21 and p17p20p23.
                    if(oppositionBeadslist.contains("p20") & killingconditionsOpp.get("p19p20p21") &
                            killingconditionsOpp.get("p17p20p23")){
                        isgoatEnabled = false;
                        killgoat = false;
                        goti20.setVisibility(View.GONE);
                        postaken20=false;
                        addkilledgoatinStack();
                        oppositionBeadslist.remove("p20");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p20")){
                            isgoatEnabled = false;
                            killgoat = false;
                            goti20.setVisibility(View.GONE);
                            postaken20=false;
                            addkilledgoatinStack();
                            oppositionBeadslist.remove("p20");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p21
        goti21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p21") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = checkifGoatcanMove("p21");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p21",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p21 lies on p19p20p21 and p6p14p21.
                    if(oppositionBeadslist.contains("p21") & killingconditionsOpp.get("p19p20p21") &
                            killingconditionsOpp.get("p6p14p21")){
                        isgoatEnabled = false;
                        killgoat = false;
                        goti21.setVisibility(View.GONE);
                        postaken21=false;
                        addkilledgoatinStack();
                        oppositionBeadslist.remove("p21");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p21")){
                            isgoatEnabled = false;
                            killgoat = false;
                            goti21.setVisibility(View.GONE);
                            postaken21=false;
                            addkilledgoatinStack();
                            oppositionBeadslist.remove("p21");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p22
        goti22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p22") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = checkifGoatcanMove("p22");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p22",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p22 lies on p1p10p22 and p22p23p24. p22p23p24 also gates p23 and p24.
                    if(oppositionBeadslist.contains("p22") & killingconditionsOpp.get("p1p10p22") &
                            killingconditionsOpp.get("p22p23p24")){
                        isgoatEnabled = false;
                        killgoat = false;
                        goti22.setVisibility(View.GONE);
                        postaken22=false;
                        addkilledgoatinStack();
                        oppositionBeadslist.remove("p22");
                    }else{

                        // Fallback path: reached whenever either p22 line is false or p22 is not
                        // the opposition's. It still removes p22 only if p22 is in
                        // oppositionBeadslist.
                        if(canUserKillBead() & oppositionBeadslist.contains("p22")){
                            isgoatEnabled = false;
                            killgoat = false;
                            goti22.setVisibility(View.GONE);
                            postaken22=false;
                            addkilledgoatinStack();
                            oppositionBeadslist.remove("p22");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p23
        goti23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p23") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = checkifGoatcanMove("p23");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p23",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p23 lies on p22p23p24 and p17p20p23.
                    if(oppositionBeadslist.contains("p23") & killingconditionsOpp.get("p22p23p24") &
                            killingconditionsOpp.get("p17p20p23")){
                        isgoatEnabled = false;
                        killgoat = false;
                        goti23.setVisibility(View.GONE);
                        postaken23=false;
                        addkilledgoatinStack();
                        oppositionBeadslist.remove("p23");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p23")){
                            isgoatEnabled = false;
                            killgoat = false;
                            goti23.setVisibility(View.GONE);
                            postaken23=false;
                            addkilledgoatinStack();
                            oppositionBeadslist.remove("p23");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //p24
        goti24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgoatEnabled & !killgoat){
                    Boolean isgoatcountgreaterthan8 = userGoatCount > 8;
                    if(userBeadslist.contains("p24") & isgoatcountgreaterthan8){
                        //check availability of position
                        ArrayList<String> possiblepositions = checkifGoatcanMove("p24");
                        if(possiblepositions.contains(usernewpos) || killedgoatscountmine==6){
                            isgoatEnabled = false;
                            moveGoatFromOldToNewPosition("p24",usernewpos);
                        }else
                            Toast.makeText(OnePlayerActivity.this, "Can't Kill!", Toast.LENGTH_SHORT).show();
                    }
                }else if(isgoatEnabled & killgoat){
                    // p24 lies on p22p23p24 and p3p13p24. p3p13p24 also gates p3 and p13.
                    if(oppositionBeadslist.contains("p24") & killingconditionsOpp.get("p22p23p24") &
                            killingconditionsOpp.get("p3p13p24")){
                        isgoatEnabled = false;
                        killgoat = false;
                        goti24.setVisibility(View.GONE);
                        postaken24=false;
                        addkilledgoatinStack();
                        oppositionBeadslist.remove("p24");
                    }else{
                        if(canUserKillBead() & oppositionBeadslist.contains("p24")){
                            isgoatEnabled = false;
                            killgoat = false;
                            goti24.setVisibility(View.GONE);
                            postaken24=false;
                            addkilledgoatinStack();
                            oppositionBeadslist.remove("p24");
                        }else{
                            Toast.makeText(OnePlayerActivity.this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }




}
