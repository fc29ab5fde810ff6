package com.calmeza.ninetani.PlayerModules;

import com.calmeza.ninetani.LocalizationActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * Single-player screen. The board has 24 points keyed "p1" to "p24", and each line is named by
 * joining its three keys, for example "p4p11p19".
 */
public class OnePlayerActivity extends LocalizationActivity {

    // mill state per line key (e.g. "p1p2p3")
    private Map<String, Boolean> killingconditionsOpp;
    /**
     * Holds the point keys of the user's beads in the same "pN" form. Only membership is read
     * here, never order.
     */
    private ArrayList<String> userBeadslist;


    /**
     * These boxed flags start false and are negated below, which unboxes them. Assigning null to
     * one would make those checks throw NullPointerException. The rules below read false as the
     * point being free.
     */
    private Boolean postaken1=false;
    private Boolean postaken4=false;
    private Boolean postaken2=false;
    private Boolean postaken3=false;
    private Boolean postaken5=false;
    private Boolean postaken6=false;
    private Boolean postaken7=false;
    private Boolean postaken8=false;
    private Boolean postaken9=false;
    private Boolean postaken10=false;
    private Boolean postaken11=false;
    private Boolean postaken12=false;
    private Boolean postaken13=false;
    private Boolean postaken14=false;
    private Boolean postaken15=false;
    private Boolean postaken16=false;
    private Boolean postaken17=false;
    private Boolean postaken18=false;
    private Boolean postaken19=false;
    private Boolean postaken20=false;
    private Boolean postaken21=false;
    private Boolean postaken22=false;
    private Boolean postaken23=false;
    private Boolean postaken24=false;




    // true when the user holds two points of a line, the third is free and a user bead next to it can move in
    private boolean checkIfAiShoudInlockMill(){
        // Single & runs all four lookups in a term, while || stops at the first term that matches.
        // Each term pairs two user points of a line with its free third point and one user point
        // next to that free point. A free corner such as p3 has one neighbour off its line (p13),
        // so it gets one term. A free side middle such as p5 in p4p5p6 has two (p2 and p8), so the
        // same pair appears twice. Requires userBeadslist to be non-null.
        if ((userBeadslist.contains("p1") & userBeadslist.contains("p2") & !postaken3 & userBeadslist.contains("p13"))||
                (userBeadslist.contains("p2") & userBeadslist.contains("p3") & !postaken1& userBeadslist.contains("p10"))||
                (userBeadslist.contains("p1") & userBeadslist.contains("p3")& !postaken2 & userBeadslist.contains("p5"))||
                (userBeadslist.contains("p1") & userBeadslist.contains("p10")& !postaken22& userBeadslist.contains("p23"))||
                (userBeadslist.contains("p10") & userBeadslist.contains("p22")& !postaken1 & userBeadslist.contains("p2"))||
                (userBeadslist.contains("p1") & userBeadslist.contains("p22")& !postaken10 & userBeadslist.contains("p11"))||
                (userBeadslist.contains("p22") & userBeadslist.contains("p23")& !postaken24& userBeadslist.contains("p13"))||
                (userBeadslist.contains("p22") & userBeadslist.contains("p24")& !postaken23& userBeadslist.contains("p20"))||
                (userBeadslist.contains("p24") & userBeadslist.contains("p23")& !postaken22& userBeadslist.contains("p10"))||
                (userBeadslist.contains("p3") & userBeadslist.contains("p13") & !postaken24& userBeadslist.contains("p23"))||
                (userBeadslist.contains("p3") & userBeadslist.contains("p24")& !postaken13 & userBeadslist.contains("p14"))||
                (userBeadslist.contains("p13") & userBeadslist.contains("p24")& !postaken3 & userBeadslist.contains("p2"))||
                (userBeadslist.contains("p4") & userBeadslist.contains("p5")& !postaken6 & userBeadslist.contains("p14"))||
                (userBeadslist.contains("p5") & userBeadslist.contains("p6")& !postaken4 & userBeadslist.contains("p11"))||
                (userBeadslist.contains("p4") & userBeadslist.contains("p6")& !postaken5 & userBeadslist.contains("p2"))||
                (userBeadslist.contains("p4") & userBeadslist.contains("p6")& !postaken5 & userBeadslist.contains("p8"))||
                (userBeadslist.contains("p4") & userBeadslist.contains("p11")& !postaken19 & userBeadslist.contains("p20"))||
                (userBeadslist.contains("p11") & userBeadslist.contains("p19")& !postaken4 & userBeadslist.contains("p5"))||
                (userBeadslist.contains("p4") & userBeadslist.contains("p19")& !postaken11 & userBeadslist.contains("p10"))||
                (userBeadslist.contains("p4") & userBeadslist.contains("p19")& !postaken11 & userBeadslist.contains("p12"))||
                (userBeadslist.contains("p19") & userBeadslist.contains("p20")& !postaken21 & userBeadslist.contains("p14"))||
                (userBeadslist.contains("p20") & userBeadslist.contains("p21")& !postaken19 & userBeadslist.contains("p11"))||
                (userBeadslist.contains("p19") & userBeadslist.contains("p21")& !postaken20 & userBeadslist.contains("p17"))||
                (userBeadslist.contains("p19") & userBeadslist.contains("p21")& !postaken20 & userBeadslist.contains("p23"))||
                (userBeadslist.contains("p6") & userBeadslist.contains("p14") & !postaken21& userBeadslist.contains("p20"))||
                (userBeadslist.contains("p14") & userBeadslist.contains("p21")& !postaken6 & userBeadslist.contains("p5"))||
                (userBeadslist.contains("p6") & userBeadslist.contains("p21")& !postaken14 & userBeadslist.contains("p15"))||
                (userBeadslist.contains("p6") & userBeadslist.contains("p21")& !postaken14 & userBeadslist.contains("p13"))||

                (userBeadslist.contains("p7") & userBeadslist.contains("p8")& !postaken9 & userBeadslist.contains("p15")) ||
                (userBeadslist.contains("p8") & userBeadslist.contains("p9")& !postaken7 & userBeadslist.contains("p12")) ||
                (userBeadslist.contains("p7") & userBeadslist.contains("p9")& !postaken8 & userBeadslist.contains("p5")) ||
                (userBeadslist.contains("p7") & userBeadslist.contains("p12")& !postaken16 & userBeadslist.contains("p17")) ||
                (userBeadslist.contains("p12") & userBeadslist.contains("p16")& !postaken7 & userBeadslist.contains("p8")) ||
                (userBeadslist.contains("p7") & userBeadslist.contains("p16")& !postaken12 & userBeadslist.contains("p11")) ||
                (userBeadslist.contains("p16") & userBeadslist.contains("p17")& !postaken18 & userBeadslist.contains("p15")) ||
                (userBeadslist.contains("p17") & userBeadslist.contains("p18")& !postaken16 & userBeadslist.contains("p12")) ||
                (userBeadslist.contains("p16") & userBeadslist.contains("p18")& !postaken17 & userBeadslist.contains("p20")) ||
                (userBeadslist.contains("p9") & userBeadslist.contains("p15") & !postaken18& userBeadslist.contains("p17"))||
                (userBeadslist.contains("p15") & userBeadslist.contains("p18")& !postaken9 & userBeadslist.contains("p8")) ||
                (userBeadslist.contains("p9") & userBeadslist.contains("p18")& !postaken15 & userBeadslist.contains("p14")) ||
                (userBeadslist.contains("p2") & userBeadslist.contains("p5") & !postaken8 & userBeadslist.contains("p7"))||
                (userBeadslist.contains("p2") & userBeadslist.contains("p5") & !postaken8 & userBeadslist.contains("p9"))||
                (userBeadslist.contains("p2") & userBeadslist.contains("p8")& !postaken5 & userBeadslist.contains("p4")) ||
                (userBeadslist.contains("p2") & userBeadslist.contains("p8")& !postaken5 & userBeadslist.contains("p6")) ||
                (userBeadslist.contains("p5") & userBeadslist.contains("p8")& !postaken2 & userBeadslist.contains("p1")) ||
                (userBeadslist.contains("p5") & userBeadslist.contains("p8")& !postaken2 & userBeadslist.contains("p3")) ||
                (userBeadslist.contains("p10") & userBeadslist.contains("p11") & !postaken12 & userBeadslist.contains("p7"))||
                (userBeadslist.contains("p10") & userBeadslist.contains("p11")& !postaken12 & userBeadslist.contains("p16")) ||
                (userBeadslist.contains("p10") & userBeadslist.contains("p12")& !postaken11 & userBeadslist.contains("p4")) ||
                (userBeadslist.contains("p10") & userBeadslist.contains("p12")& !postaken11 & userBeadslist.contains("p19")) ||
                (userBeadslist.contains("p11") & userBeadslist.contains("p12")& !postaken10 & userBeadslist.contains("p1")) ||
                (userBeadslist.contains("p11") & userBeadslist.contains("p12")& !postaken10 & userBeadslist.contains("p22")) ||
                (userBeadslist.contains("p17") & userBeadslist.contains("p20")& !postaken23 & userBeadslist.contains("p22")) ||
                (userBeadslist.contains("p17") & userBeadslist.contains("p20")& !postaken23 & userBeadslist.contains("p24")) ||
                (userBeadslist.contains("p17") & userBeadslist.contains("p23")& !postaken20 & userBeadslist.contains("p19")) ||
                (userBeadslist.contains("p17") & userBeadslist.contains("p23")& !postaken20 & userBeadslist.contains("p21")) ||
                (userBeadslist.contains("p20") & userBeadslist.contains("p23") & !postaken17& userBeadslist.contains("p16"))||
                (userBeadslist.contains("p20") & userBeadslist.contains("p23")& !postaken17 & userBeadslist.contains("p18")) ||
                (userBeadslist.contains("p13") & userBeadslist.contains("p14")& !postaken15 & userBeadslist.contains("p9")) ||
                (userBeadslist.contains("p13") & userBeadslist.contains("p14")& !postaken15 & userBeadslist.contains("p18")) ||
                (userBeadslist.contains("p13") & userBeadslist.contains("p15")& !postaken14 & userBeadslist.contains("p6")) ||
                (userBeadslist.contains("p13") & userBeadslist.contains("p15")& !postaken14 & userBeadslist.contains("p21")) ||
                (userBeadslist.contains("p14") & userBeadslist.contains("p15")& !postaken13 & userBeadslist.contains("p3")) ||
                (userBeadslist.contains("p14") & userBeadslist.contains("p15") & !postaken13 & userBeadslist.contains("p24")))
        {
            return true;
        }else{
            return false;
        }
    }


    /**
     * Walks sixteen lines in a fixed order. For each line whose entry in killingconditionsOpp is
     * false, it tries to move a bead from that line into an adjacent free point. The first move
     * made returns, so earlier lines and earlier branches win. Only the map entry decides whether
     * a line is tried; whose bead stands on the source point is not checked here.
     */
    private void unlockMillsBotAi() {
        // Every line key tested below must be present in the map. get on a missing key returns
        // null, and the negation then throws NullPointerException when unboxing.
        if(!killingconditionsOpp.get("p1p2p3")){
            if(!postaken10){
                moveGoatFromOldToNewPosition("p1","p10");
                return;
            }else if(!postaken5){
                moveGoatFromOldToNewPosition("p2","p5");
                return;
            }else if(!postaken13){
                moveGoatFromOldToNewPosition("p3","p13");
                return;
            }
        }
        if(!killingconditionsOpp.get("p4p5p6")){
            if(!postaken11){
                moveGoatFromOldToNewPosition("p4","p11");
                return;
            }else if(!postaken8 & !userBeadslist.contains("p2")){
                moveGoatFromOldToNewPosition("p5","p8");
                return;
            }else if(!postaken14){
                moveGoatFromOldToNewPosition("p6","p14");
                return;
            }else if(!postaken2 & !userBeadslist.contains("p8")){
                moveGoatFromOldToNewPosition("p5","p2");
                return;
            }
        }
        if(!killingconditionsOpp.get("p7p8p9")){
            if(!postaken12){
                moveGoatFromOldToNewPosition("p7","p12");
                return;
            }else if(!postaken5){
                moveGoatFromOldToNewPosition("p8","p5");
                return;
            }else if(!postaken15){
                moveGoatFromOldToNewPosition("p9","p15");
                return;
            }
        }
        // On the outer column p10 has a single outside neighbour (p11), so none of these moves
        // needs a guard.
        if(!killingconditionsOpp.get("p1p10p22")){
            if(!postaken2){
                moveGoatFromOldToNewPosition("p1","p2");
                return;
            }else if(!postaken11){
                moveGoatFromOldToNewPosition("p10","p11");
                return;
            }else if(!postaken23){
                moveGoatFromOldToNewPosition("p22","p23");
                return;
            }
        }
        if(!killingconditionsOpp.get("p4p11p19")){
            if(!postaken5){
                moveGoatFromOldToNewPosition("p4","p5");
                return;
            }else if(!postaken12 & !userBeadslist.contains("p10")){
                moveGoatFromOldToNewPosition("p11","p12");
                return;
            }else if(!postaken10 & !userBeadslist.contains("p12")){
                moveGoatFromOldToNewPosition("p11","p10");
                return;
            }else if(!postaken20){
                moveGoatFromOldToNewPosition("p19","p20");
                return;
            }
        }
        if(!killingconditionsOpp.get("p7p12p16")){
            if(!postaken8){
                moveGoatFromOldToNewPosition("p7","p8");
                return;
            }else if(!postaken11){
                moveGoatFromOldToNewPosition("p12","p11");
                return;
            }else if(!postaken17){
                moveGoatFromOldToNewPosition("p16","p17");
                return;
            }
        }
        if(!killingconditionsOpp.get("p22p23p24")){
            if(!postaken10){
                moveGoatFromOldToNewPosition("p22","p10");
                return;
            }else if(!postaken20){
                moveGoatFromOldToNewPosition("p23","p20");
                return;
            }else if(!postaken13){
                moveGoatFromOldToNewPosition("p24","p13");
                return;
            }
        }
        if(!killingconditionsOpp.get("p3p13p24")){
            if(!postaken2){
                moveGoatFromOldToNewPosition("p3","p2");
                return;
            }else if(!postaken14){
                moveGoatFromOldToNewPosition("p13","p14");
                return;
            }else if(!postaken23){
                moveGoatFromOldToNewPosition("p24","p23");
                return;
            }
        }
        if(!killingconditionsOpp.get("p19p20p21")){
            if(!postaken11){
                moveGoatFromOldToNewPosition("p19","p11");
                return;
            }else if(!postaken17 & !userBeadslist.contains("p23")){
                moveGoatFromOldToNewPosition("p20","p17");
                return;
            }else if(!postaken23 & !userBeadslist.contains("p17")){
                moveGoatFromOldToNewPosition("p20","p23");
                return;
            }else if(!postaken14){
                moveGoatFromOldToNewPosition("p21","p14");
                return;
            }
        }
        if(!killingconditionsOpp.get("p16p17p18")){
            if(!postaken12){
                moveGoatFromOldToNewPosition("p16","p12");
                return;
            }else if(!postaken20){
                moveGoatFromOldToNewPosition("p17","p20");
                return;
            }else if(!postaken15){
                moveGoatFromOldToNewPosition("p18","p15");
                return;
            }
        }
        if(!killingconditionsOpp.get("p6p14p21")){
            if(!postaken5){
                moveGoatFromOldToNewPosition("p6","p5");
                return;
            }else if(!postaken15 & !userBeadslist.contains("p13")){
                moveGoatFromOldToNewPosition("p14","p15");
                return;
            }else if(!postaken13 & !userBeadslist.contains("p15")){
                moveGoatFromOldToNewPosition("p14","p13");
                return;
            }else if(!postaken20){
                moveGoatFromOldToNewPosition("p21","p20");
                return;
            }
        }
        if(!killingconditionsOpp.get("p9p15p18")){
            if(!postaken8){
                moveGoatFromOldToNewPosition("p9","p8");
                return;
            }else if(!postaken14){
                moveGoatFromOldToNewPosition("p15","p14");
                return;
            }else if(!postaken17){
                moveGoatFromOldToNewPosition("p18","p17");
                return;
            }
        }
        // On the four cross lines every point has two outside neighbours, one on each side. So
        // each point gets two guarded moves, and each is barred by a user bead on the opposite
        // neighbour. Example: p2 to p1 runs only when p1 is free and p3 is not the user's.
        if(!killingconditionsOpp.get("p2p5p8")){
            if(!postaken1 & !userBeadslist.contains("p3")){
                moveGoatFromOldToNewPosition("p2","p1");
                return;
            }else if(!postaken3 & !userBeadslist.contains("p1")){
                moveGoatFromOldToNewPosition("p2","p3");
                return;
            }else if(!postaken4 & !userBeadslist.contains("p6")){
                moveGoatFromOldToNewPosition("p5","p4");
                return;
            }else if(!postaken6 & !userBeadslist.contains("p4")){
                moveGoatFromOldToNewPosition("p5","p6");
                return;
            }else if(!postaken7 & !userBeadslist.contains("p9")){
                moveGoatFromOldToNewPosition("p8","p7");
                return;
            }else if(!postaken9 & !userBeadslist.contains("p7")){
                moveGoatFromOldToNewPosition("p8","p9");
                return;
            }
        }
        // The middle cross line follows the same six-move pattern as p2p5p8, with p1/p22, p4/p19
        // and p7/p16 as the neighbour pairs.
        if(!killingconditionsOpp.get("p10p11p12")){
            if(!postaken1 & !userBeadslist.contains("p22")){
                moveGoatFromOldToNewPosition("p10","p1");
                return;
            }else if(!postaken22 & !userBeadslist.contains("p1")){
                moveGoatFromOldToNewPosition("p10","p22");
                return;
            }else if(!postaken4 & !userBeadslist.contains("p19")){
                moveGoatFromOldToNewPosition("p11","p4");
                return;
            }else if(!postaken19 & !userBeadslist.contains("p4")){
                moveGoatFromOldToNewPosition("p11","p19");
                return;
            }else if(!postaken7 & !userBeadslist.contains("p16")){
                moveGoatFromOldToNewPosition("p12","p7");
                return;
            }else if(!postaken16 & !userBeadslist.contains("p7")){
                moveGoatFromOldToNewPosition("p12","p16");
                return;
            }
        }
        // Same six-move pattern, with p3/p24, p6/p21 and p9/p18 as the neighbour pairs.
        if(!killingconditionsOpp.get("p13p14p15")){
            if(!postaken3 & !userBeadslist.contains("p24")){
                moveGoatFromOldToNewPosition("p13","p3");
                return;
            }else if(!postaken24 & !userBeadslist.contains("p3")){
                moveGoatFromOldToNewPosition("p13","p24");
                return;
            }else if(!postaken6 & !userBeadslist.contains("p21")){
                moveGoatFromOldToNewPosition("p14","p6");
                return;
            }else if(!postaken21 & !userBeadslist.contains("p6")){
                moveGoatFromOldToNewPosition("p14","p21");
                return;
            }else if(!postaken9 & !userBeadslist.contains("p18")){
                moveGoatFromOldToNewPosition("p15","p9");
                return;
            }else if(!postaken18 & !userBeadslist.contains("p9")){
                moveGoatFromOldToNewPosition("p15","p18");
                return;
            }
        }
        // Same six-move pattern, with p16/p18, p19/p21 and p22/p24 as the neighbour pairs.
        if(!killingconditionsOpp.get("p17p20p23")){
            if(!postaken16 & !userBeadslist.contains("p18")){
                moveGoatFromOldToNewPosition("p17","p16");
                return;
            }else if(!postaken18 & !userBeadslist.contains("p16")){
                moveGoatFromOldToNewPosition("p17","p18");
                return;
            }else if(!postaken19 & !userBeadslist.contains("p21")){
                moveGoatFromOldToNewPosition("p20","p19");
                return;
            }else if(!postaken21 & !userBeadslist.contains("p19")){
                moveGoatFromOldToNewPosition("p20","p21");
                return;
            }else if(!postaken22 & !userBeadslist.contains("p24")){
                moveGoatFromOldToNewPosition("p23","p22");
                return;
            }else if(!postaken24 & !userBeadslist.contains("p22")){
                moveGoatFromOldToNewPosition("p23","p24");
                return;
            }
        }

        // Reached only when no line produced a move, because every move above returns first.
        checkBotMillsFromTwoSteps();

    }
}
