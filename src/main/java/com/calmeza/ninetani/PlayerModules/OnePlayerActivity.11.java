package com.calmeza.ninetani.PlayerModules;

import com.calmeza.ninetani.LocalizationActivity;

import java.util.ArrayList;

/**
 * Activity for the one-player game. Move selection reads the two bead lists and the per-point
 * flags below.
 */
public class OnePlayerActivity extends LocalizationActivity {
    /**
     * Points held by the user, as labels "p1" to "p24". They are matched with ArrayList.contains,
     * which compares with String.equals, so a label must match exactly: "p1" never matches "p10",
     * and a label spelled any other way is never found. This list must be non-null before the move
     * checks run, because every user guard reads it.
     */
    private ArrayList<String> userBeadslist;
    /**
     * Points held by the opposing side, in the same "pN" label form. The branches below move beads
     * of this side. It must be non-null, since every branch reads it first.
     */
    private ArrayList<String> oppositionBeadslist;
    /**
     * One occupancy flag per point: postakenN goes with point "pN", and the checks treat false as
     * free to move into. These are boxed Booleans that the conditions unbox with !, so each one
     * must stay non-null. A null flag throws NullPointerException at the first condition that
     * reads it, and because & does not short-circuit, that includes conditions that would have
     * failed anyway.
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
    private Boolean postaken24 = false;

    /**
     * Chooses at most one move for the opposing side. The branches are tried from top to bottom,
     * and only the first whose condition holds calls moveGoatFromOldToNewPosition. Each branch
     * needs three named points held by the opposing side and two named points whose flags are
     * false. Many branches also back off when the user holds a named set of three points. The
     * order sets priority, so moving a branch up or down changes which move is played when several
     * conditions match at once.
     */
    private void checkBotMillsFromTwoSteps() {
        // Conditions are joined with the non-short-circuit &, so every contains call and flag read
        // runs even after one has failed. The outcome is the same as with &&; only the skipping
        // differs. Worked example: the opposing side on p19, p17 and p14, with p20 and p21 both
        // free, gives the move from p17 to p20. No later branch is tried, even one that would also
        // match.
        if (oppositionBeadslist.contains("p19") & oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p14") & !postaken20 & !postaken21) {
            moveGoatFromOldToNewPosition("p17", "p20");
        } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p11") & !postaken4 & !postaken5) {
            moveGoatFromOldToNewPosition("p8", "p5");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p12") & oppositionBeadslist.contains("p20") & !postaken11 & !postaken19) {
            moveGoatFromOldToNewPosition("p12", "p11");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p14") & !postaken4 & !postaken6) {
            moveGoatFromOldToNewPosition("p8", "p5");
        } else if (oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p21") & !postaken20 & !postaken19) {
            moveGoatFromOldToNewPosition("p17", "p20");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p12") & oppositionBeadslist.contains("p19") & !postaken11 & !postaken4) {
            moveGoatFromOldToNewPosition("p12", "p11");
        } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p15") & oppositionBeadslist.contains("p20") & !postaken14 & !postaken21) {
            moveGoatFromOldToNewPosition("p15", "p14");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p15") & oppositionBeadslist.contains("p21") & !postaken6 & !postaken14) {
            moveGoatFromOldToNewPosition("p15", "p14");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p11") & !postaken10 & !postaken1 & !(userBeadslist.contains("p4") && userBeadslist.contains("p12") && userBeadslist.contains("p19"))) {
            moveGoatFromOldToNewPosition("p11", "p10");
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p14") & !postaken3 & !postaken13 & !(userBeadslist.contains("p6") && userBeadslist.contains("p15") && userBeadslist.contains("p21"))) {
            moveGoatFromOldToNewPosition("p14", "p13");
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p20") & !postaken22 & !postaken23 & !(userBeadslist.contains("p17") && userBeadslist.contains("p19") && userBeadslist.contains("p21"))) {
            moveGoatFromOldToNewPosition("p20", "p23");
        } else if (oppositionBeadslist.contains("p22") & oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p5") & !postaken1 & !postaken2 & !(userBeadslist.contains("p4") && userBeadslist.contains("p6") && userBeadslist.contains("p8"))) {
            moveGoatFromOldToNewPosition("p5", "p2");
        } else if (oppositionBeadslist.contains("p22") & oppositionBeadslist.contains("p23") & oppositionBeadslist.contains("p14") & !postaken13 & !postaken24 & !(userBeadslist.contains("p6") && userBeadslist.contains("p15") && userBeadslist.contains("p21"))) {
            moveGoatFromOldToNewPosition("p14", "p13");
        } else if (oppositionBeadslist.contains("p23") & oppositionBeadslist.contains("p24") & oppositionBeadslist.contains("p11") & !postaken10 & !postaken22 & !(userBeadslist.contains("p4") && userBeadslist.contains("p12") && userBeadslist.contains("p19"))) {
            moveGoatFromOldToNewPosition("p11", "p10");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p24") & !postaken2 & !postaken3 & !(userBeadslist.contains("p4") && userBeadslist.contains("p6") && userBeadslist.contains("p8"))) {
            moveGoatFromOldToNewPosition("p5", "p2");
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p20") & !postaken23 & !postaken24 & !(userBeadslist.contains("p17") && userBeadslist.contains("p19") && userBeadslist.contains("p21"))) {
            moveGoatFromOldToNewPosition("p20", "p23");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p12") & !postaken7 & !postaken8 & !(userBeadslist.contains("p10") && userBeadslist.contains("p11") && userBeadslist.contains("p16"))) {
            moveGoatFromOldToNewPosition("p12", "p7");
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p17") & !postaken12 & !postaken16 & !(userBeadslist.contains("p18") && userBeadslist.contains("p20") && userBeadslist.contains("p23"))) {
            moveGoatFromOldToNewPosition("p17", "p16");
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p16") & !postaken12 & !postaken7 & !(userBeadslist.contains("p2") && userBeadslist.contains("p5") && userBeadslist.contains("p9"))) {
            moveGoatFromOldToNewPosition("p8", "p7");
        } else if (oppositionBeadslist.contains("p15") & oppositionBeadslist.contains("p16") & oppositionBeadslist.contains("p20") & !postaken17 & !postaken18 & !(userBeadslist.contains("p9") && userBeadslist.contains("p14") && userBeadslist.contains("p13"))) {
            moveGoatFromOldToNewPosition("p15", "p18");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p15") & !postaken8 & !postaken9 & !(userBeadslist.contains("p13") && userBeadslist.contains("p14") && userBeadslist.contains("p18"))) {
            moveGoatFromOldToNewPosition("p15", "p9");
        } else if (oppositionBeadslist.contains("p12") & oppositionBeadslist.contains("p18") & oppositionBeadslist.contains("p20") & !postaken16 & !postaken17 & !(userBeadslist.contains("p10") && userBeadslist.contains("p11") && userBeadslist.contains("p7"))) {
            moveGoatFromOldToNewPosition("p12", "p16");
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p18") & !postaken9 & !postaken15 & !(userBeadslist.contains("p2") && userBeadslist.contains("p5") && userBeadslist.contains("p7"))) {
            moveGoatFromOldToNewPosition("p8", "p9");
        } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p17") & !postaken15 & !postaken18 & !(userBeadslist.contains("p16") && userBeadslist.contains("p20") && userBeadslist.contains("p23"))) {
            moveGoatFromOldToNewPosition("p17", "p18");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p20") & !postaken6 & !postaken21 & !(userBeadslist.contains("p2") && userBeadslist.contains("p4") && userBeadslist.contains("p8"))) {
            moveGoatFromOldToNewPosition("p5", "p6");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p20") & !postaken6 & !postaken21 & !(userBeadslist.contains("p17") && userBeadslist.contains("p19") && userBeadslist.contains("p23"))) {
            moveGoatFromOldToNewPosition("p20", "p21");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p20") & !postaken4 & !postaken19 & !(userBeadslist.contains("p2") && userBeadslist.contains("p6") && userBeadslist.contains("p8"))) {
            moveGoatFromOldToNewPosition("p5", "p4");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p20") & !postaken4 & !postaken19 & !(userBeadslist.contains("p17") && userBeadslist.contains("p21") && userBeadslist.contains("p23"))) {
            moveGoatFromOldToNewPosition("p20", "p19");
        } else if (oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p20") & !postaken21 & !postaken19 & !(userBeadslist.contains("p10") && userBeadslist.contains("p4") && userBeadslist.contains("p12"))) {
            moveGoatFromOldToNewPosition("p11", "p19");
        } else if (oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p20") & !postaken21 & !postaken19 & !(userBeadslist.contains("p15") && userBeadslist.contains("p6") && userBeadslist.contains("p13"))) {
            moveGoatFromOldToNewPosition("p14", "p21");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p14") & !postaken4 & !postaken6 & !(userBeadslist.contains("p10") && userBeadslist.contains("p12") && userBeadslist.contains("p19"))) {
            moveGoatFromOldToNewPosition("p11", "p4");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p14") & !postaken4 & !postaken6 & !(userBeadslist.contains("p15") && userBeadslist.contains("p13") && userBeadslist.contains("p21"))) {
            moveGoatFromOldToNewPosition("p14", "p6");
        } else if (oppositionBeadslist.contains("p12") & oppositionBeadslist.contains("p20") & oppositionBeadslist.contains("p21") & !postaken11 & !postaken19) {
            moveGoatFromOldToNewPosition("p12", "p11");
        } else if (oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p20") & oppositionBeadslist.contains("p21") & !postaken11 & !postaken19) {
            moveGoatFromOldToNewPosition("p10", "p11");
        } else if (oppositionBeadslist.contains("p15") & oppositionBeadslist.contains("p19") & oppositionBeadslist.contains("p20") & !postaken14 & !postaken21) {
            moveGoatFromOldToNewPosition("p15", "p14");
        } else if (oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p19") & oppositionBeadslist.contains("p20") & !postaken14 & !postaken21) {
            moveGoatFromOldToNewPosition("p13", "p14");
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p15") & oppositionBeadslist.contains("p18") & !postaken8 & !postaken9) {
            moveGoatFromOldToNewPosition("p7", "p8");
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p21") & !postaken5 & !postaken6) {
            moveGoatFromOldToNewPosition("p8", "p5");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p21") & !postaken5 & !postaken6) {
            moveGoatFromOldToNewPosition("p2", "p5");
        } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p17") & !postaken20 & !postaken21) {
            moveGoatFromOldToNewPosition("p17", "p20");
        } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p23") & !postaken20 & !postaken21) {
            moveGoatFromOldToNewPosition("p23", "p20");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p12") & !postaken4 & !postaken11) {
            moveGoatFromOldToNewPosition("p12", "p11");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p10") & !postaken4 & !postaken11) {
            moveGoatFromOldToNewPosition("p10", "p11");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p15") & !postaken14 & !postaken6) {
            moveGoatFromOldToNewPosition("p15", "p14");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p13") & !postaken14 & !postaken6) {
            moveGoatFromOldToNewPosition("p13", "p14");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p17") & !postaken19 & !postaken20) {
            moveGoatFromOldToNewPosition("p17", "p20");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p23") & !postaken19 & !postaken20) {
            moveGoatFromOldToNewPosition("p23", "p20");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p19") & !postaken4 & !postaken5) {
            moveGoatFromOldToNewPosition("p2", "p5");
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p19") & !postaken4 & !postaken5) {
            moveGoatFromOldToNewPosition("p8", "p5");
        } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p15") & oppositionBeadslist.contains("p16") & !postaken17 & !postaken18) {
            moveGoatFromOldToNewPosition("p16", "p17");
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p16") & !postaken7 & !postaken12) {
            moveGoatFromOldToNewPosition("p16", "p12");
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p18") & !postaken9 & !postaken15) {
            moveGoatFromOldToNewPosition("p18", "p15");
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p12") & oppositionBeadslist.contains("p18") & !postaken16 & !postaken17) {
            moveGoatFromOldToNewPosition("p18", "p17");
        } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p12") & oppositionBeadslist.contains("p16") & !postaken7 & !postaken8) {
            moveGoatFromOldToNewPosition("p9", "p8");
        } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p16") & oppositionBeadslist.contains("p17") & !postaken15 & !postaken18) {
            moveGoatFromOldToNewPosition("p9", "p15");
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p18") & !postaken12 & !postaken16) {
            moveGoatFromOldToNewPosition("p7", "p12");
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p23") & oppositionBeadslist.contains("p24") & !postaken10 & !postaken22) {
            moveGoatFromOldToNewPosition("p1", "p10");
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p23") & oppositionBeadslist.contains("p22") & !postaken13 & !postaken24) {
            moveGoatFromOldToNewPosition("p3", "p13");
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p24") & !postaken2 & !postaken3) {
            moveGoatFromOldToNewPosition("p1", "p2");
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p22") & !postaken23 & !postaken24) {
            moveGoatFromOldToNewPosition("p22", "p23");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p22") & !postaken1 & !postaken10) {
            moveGoatFromOldToNewPosition("p22", "p10");
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p24") & !postaken3 & !postaken13) {
            moveGoatFromOldToNewPosition("p24", "p13");
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p24") & !postaken22 & !postaken23) {
            moveGoatFromOldToNewPosition("p24", "p23");
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p22") & !postaken1 & !postaken2) {
            moveGoatFromOldToNewPosition("p3", "p2");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p20") & oppositionBeadslist.contains("p21") & !postaken11 & !postaken19) {
            moveGoatFromOldToNewPosition("p4", "p11");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p21") & !postaken5 & !postaken6) {
            moveGoatFromOldToNewPosition("p4", "p5");
        } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p19") & oppositionBeadslist.contains("p20") & !postaken14 & !postaken11) {
            moveGoatFromOldToNewPosition("p6", "p14");
        } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p19") & !postaken20 & !postaken21) {
            moveGoatFromOldToNewPosition("p19", "p20");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p19") & !postaken4 & !postaken11) {
            moveGoatFromOldToNewPosition("p19", "p11");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p21") & !postaken6 & !postaken14) {
            moveGoatFromOldToNewPosition("p21", "p14");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p21") & !postaken19 & !postaken20) {
            moveGoatFromOldToNewPosition("p21", "p20");
        } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p19") & !postaken4 & !postaken5) {
            moveGoatFromOldToNewPosition("p6", "p5");
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p15") & oppositionBeadslist.contains("p17") & !postaken9 & !postaken18 & !(userBeadslist.contains("p2") && userBeadslist.contains("p5") && userBeadslist.contains("p7"))) {
            moveGoatFromOldToNewPosition("p8", "p9");
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p15") & oppositionBeadslist.contains("p17") & !postaken9 & !postaken18 & !(userBeadslist.contains("p16") && userBeadslist.contains("p20") && userBeadslist.contains("p23"))) {
            moveGoatFromOldToNewPosition("p17", "p18");
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p12") & oppositionBeadslist.contains("p17") & !postaken7 & !postaken16 & !(userBeadslist.contains("p2") && userBeadslist.contains("p5") && userBeadslist.contains("p9"))) {
            moveGoatFromOldToNewPosition("p8", "p7");
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p12") & oppositionBeadslist.contains("p17") & !postaken7 & !postaken16 & !(userBeadslist.contains("p18") && userBeadslist.contains("p20") && userBeadslist.contains("p23"))) {
            moveGoatFromOldToNewPosition("p17", "p16");
        } else if (oppositionBeadslist.contains("p12") & oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p15") & !postaken16 & !postaken18 & !(userBeadslist.contains("p10") && userBeadslist.contains("p11") && userBeadslist.contains("p7"))) {
            moveGoatFromOldToNewPosition("p12", "p16");
        } else if (oppositionBeadslist.contains("p12") & oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p15") & !postaken16 & !postaken18 & !(userBeadslist.contains("p9") && userBeadslist.contains("p13") && userBeadslist.contains("p14"))) {
            moveGoatFromOldToNewPosition("p15", "p18");
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p12") & oppositionBeadslist.contains("p15") & !postaken7 & !postaken9 & !(userBeadslist.contains("p10") && userBeadslist.contains("p11") && userBeadslist.contains("p16"))) {
            moveGoatFromOldToNewPosition("p12", "p7");
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p12") & oppositionBeadslist.contains("p15") & !postaken7 & !postaken9 & !(userBeadslist.contains("p13") && userBeadslist.contains("p14") && userBeadslist.contains("p18"))) {
            moveGoatFromOldToNewPosition("p15", "p9");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p13") & !postaken1 & !postaken3 & !(userBeadslist.contains("p15") && userBeadslist.contains("p14") && userBeadslist.contains("p24"))) {
            moveGoatFromOldToNewPosition("p13", "p3");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p13") & !postaken1 & !postaken3 & !(userBeadslist.contains("p11") && userBeadslist.contains("p12") && userBeadslist.contains("p22"))) {
            moveGoatFromOldToNewPosition("p10", "p1");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p23") & !postaken1 & !postaken22 & !(userBeadslist.contains("p17") && userBeadslist.contains("p20") && userBeadslist.contains("p24"))) {
            moveGoatFromOldToNewPosition("p23", "p22");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p23") & !postaken1 & !postaken22 & !(userBeadslist.contains("p3") && userBeadslist.contains("p5") && userBeadslist.contains("p8"))) {
            moveGoatFromOldToNewPosition("p2", "p1");
        } else if (oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p23") & !postaken19 & !postaken21 & !(userBeadslist.contains("p1") && userBeadslist.contains("p11") && userBeadslist.contains("p12"))) {
            moveGoatFromOldToNewPosition("p10", "p22");
        } else if (oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p23") & !postaken19 & !postaken21 & !(userBeadslist.contains("p3") && userBeadslist.contains("p15") && userBeadslist.contains("p14"))) {
            moveGoatFromOldToNewPosition("p13", "p24");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p23") & !postaken3 & !postaken24 & !(userBeadslist.contains("p1") && userBeadslist.contains("p5") && userBeadslist.contains("p8"))) {
            moveGoatFromOldToNewPosition("p2", "p3");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p23") & !postaken3 & !postaken24 & !(userBeadslist.contains("p17") && userBeadslist.contains("p20") && userBeadslist.contains("p22"))) {
            moveGoatFromOldToNewPosition("p23", "p24");
        } else {
            checkUserMillsFromTwoSteps();

        }
    }
}
