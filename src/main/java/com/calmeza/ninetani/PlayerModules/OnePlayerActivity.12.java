package com.calmeza.ninetani.PlayerModules;

import com.calmeza.ninetani.LocalizationActivity;

import java.util.ArrayList;

/**
 * Bot side of the single-player game. Board points are named "p" plus a number, and the bot reads
 * these lists and flags to pick its reply to the user's beads.
 */
public class OnePlayerActivity extends LocalizationActivity {

    /**
     * Both lists hold point names such as "p9". They must be non-null before either check method
     * runs, because the first condition calls contains on each. If both are empty, no branch
     * matches and the bot falls through to the random move.
     */
    private ArrayList<String> oppositionBeadslist;
    private ArrayList<String> userBeadslist;

    /**
     * A flag being true means the bot will not move a goat onto that point. Only these twelve
     * points are ever used as targets in the checks below, so a new target point needs its own
     * flag. The flags are boxed Boolean and are unboxed by the ! tests, so setting one to null
     * makes the check throw instead of reading as false.
     */
    private Boolean postaken2 = false, postaken5 = false, postaken8 = false,
            postaken10 = false, postaken11 = false, postaken12 = false,
            postaken13 = false, postaken14 = false, postaken15 = false,
            postaken17 = false, postaken20 = false, postaken23 = false;


    /*
     * Compares the user's beads with the bot's goats on the board and, when a matching pattern is
     * found and the target position is free, moves one of the bot's goats to counter the user's
     * line. Falls back to the four-lines checks when nothing matches.
     */
    private void checkUserMillsFromTwoSteps() {
        // Branches are tested top to bottom and only the first match moves a goat, so reordering
        // them changes which threat the bot answers. The single & evaluates every contains call,
        // but contains has no side effect, so the result is the same as with &&.
        if (userBeadslist.contains("p16") & userBeadslist.contains("17") & !userBeadslist.contains("p14") & oppositionBeadslist.contains("p9") & !postaken15) {
            moveGoatFromOldToNewPosition("p9", "p15");
        } else if (userBeadslist.contains("p18") & userBeadslist.contains("17") & !userBeadslist.contains("p11") & oppositionBeadslist.contains("p7") & !postaken12) {
            moveGoatFromOldToNewPosition("p7", "p12");
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("12") & !userBeadslist.contains("p20") & oppositionBeadslist.contains("p18") & !postaken17) {
            moveGoatFromOldToNewPosition("p18", "p17");
        } else if (userBeadslist.contains("p12") & userBeadslist.contains("16") & !userBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & !postaken8) {
            moveGoatFromOldToNewPosition("p9", "p8");
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("8") & !userBeadslist.contains("p14") & oppositionBeadslist.contains("p18") & !postaken15) {
            moveGoatFromOldToNewPosition("p18", "p15");
        } else if (userBeadslist.contains("p8") & userBeadslist.contains("9") & !userBeadslist.contains("p11") & oppositionBeadslist.contains("p16") & !postaken12) {
            moveGoatFromOldToNewPosition("p16", "p12");
        } else if (userBeadslist.contains("p9") & userBeadslist.contains("15") & !userBeadslist.contains("p20") & oppositionBeadslist.contains("p16") & !postaken17) {
            moveGoatFromOldToNewPosition("p16", "p17");
        } else if (userBeadslist.contains("p15") & userBeadslist.contains("18") & !userBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & !postaken8) {
            moveGoatFromOldToNewPosition("p7", "p8");
        } else if (userBeadslist.contains("p11") & userBeadslist.contains("19") & userBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & !postaken5) {
            moveGoatFromOldToNewPosition("p8", "p5");
        } else if (userBeadslist.contains("p11") & userBeadslist.contains("19") & userBeadslist.contains("p2") & oppositionBeadslist.contains("p6") & !postaken5) {
            moveGoatFromOldToNewPosition("p6", "p5");
        } else if (userBeadslist.contains("p11") & userBeadslist.contains("19") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p2") & !postaken5) {
            moveGoatFromOldToNewPosition("p2", "p5");
        } else if (userBeadslist.contains("p11") & userBeadslist.contains("19") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p6") & !postaken5) {
            moveGoatFromOldToNewPosition("p6", "p5");
        } else if (userBeadslist.contains("p11") & userBeadslist.contains("19") & userBeadslist.contains("p6") & oppositionBeadslist.contains("p2") & !postaken5) {
            moveGoatFromOldToNewPosition("p2", "p5");
        } else if (userBeadslist.contains("p11") & userBeadslist.contains("19") & userBeadslist.contains("p6") & oppositionBeadslist.contains("p8") & !postaken5) {
            moveGoatFromOldToNewPosition("p8", "p5");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p11") & userBeadslist.contains("p23") & oppositionBeadslist.contains("p17") & !postaken20) {
            moveGoatFromOldToNewPosition("p17", "p20");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p11") & userBeadslist.contains("p23") & oppositionBeadslist.contains("p21") & !postaken20) {
            moveGoatFromOldToNewPosition("p21", "p20");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p11") & userBeadslist.contains("p17") & oppositionBeadslist.contains("p23") & !postaken20) {
            moveGoatFromOldToNewPosition("p23", "p20");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p11") & userBeadslist.contains("p17") & oppositionBeadslist.contains("p21") & !postaken20) {
            moveGoatFromOldToNewPosition("p21", "p20");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p11") & userBeadslist.contains("p21") & oppositionBeadslist.contains("p23") & !postaken20) {
            moveGoatFromOldToNewPosition("p23", "p20");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p11") & userBeadslist.contains("p21") & oppositionBeadslist.contains("p17") & !postaken20) {
            moveGoatFromOldToNewPosition("p17", "p20");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p5") & userBeadslist.contains("p13") & oppositionBeadslist.contains("p21") & !postaken14) {
            moveGoatFromOldToNewPosition("p21", "p14");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p5") & userBeadslist.contains("p13") & oppositionBeadslist.contains("p15") & !postaken14) {
            moveGoatFromOldToNewPosition("p15", "p14");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p5") & userBeadslist.contains("p21") & oppositionBeadslist.contains("p13") & !postaken14) {
            moveGoatFromOldToNewPosition("p13", "p14");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p5") & userBeadslist.contains("p21") & oppositionBeadslist.contains("p15") & !postaken14) {
            moveGoatFromOldToNewPosition("p15", "p14");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p5") & userBeadslist.contains("p15") & oppositionBeadslist.contains("p21") & !postaken14) {
            moveGoatFromOldToNewPosition("p21", "p14");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p5") & userBeadslist.contains("p15") & oppositionBeadslist.contains("p13") & !postaken14) {
            moveGoatFromOldToNewPosition("p13", "p14");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p6") & userBeadslist.contains("p10") & oppositionBeadslist.contains("p19") & !postaken11) {
            moveGoatFromOldToNewPosition("p19", "p11");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p6") & userBeadslist.contains("p10") & oppositionBeadslist.contains("p12") & !postaken11) {
            moveGoatFromOldToNewPosition("p12", "p11");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p6") & userBeadslist.contains("p12") & oppositionBeadslist.contains("p10") & !postaken11) {
            moveGoatFromOldToNewPosition("p10", "p11");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p6") & userBeadslist.contains("p12") & oppositionBeadslist.contains("p19") & !postaken11) {
            moveGoatFromOldToNewPosition("p19", "p11");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p6") & userBeadslist.contains("p19") & oppositionBeadslist.contains("p10") & !postaken11) {
            moveGoatFromOldToNewPosition("p10", "p11");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p6") & userBeadslist.contains("p19") & oppositionBeadslist.contains("p12") & !postaken11) {
            moveGoatFromOldToNewPosition("p12", "p11");
        } else if (userBeadslist.contains("p6") & userBeadslist.contains("p14") & userBeadslist.contains("p23") & oppositionBeadslist.contains("p17") & !postaken20) {
            moveGoatFromOldToNewPosition("p17", "p20");
        } else if (userBeadslist.contains("p6") & userBeadslist.contains("p14") & userBeadslist.contains("p23") & oppositionBeadslist.contains("p19") & !postaken20) {
            moveGoatFromOldToNewPosition("p19", "p20");
        } else if (userBeadslist.contains("p6") & userBeadslist.contains("p14") & userBeadslist.contains("p17") & oppositionBeadslist.contains("p19") & !postaken20) {
            moveGoatFromOldToNewPosition("p19", "p20");
        } else if (userBeadslist.contains("p6") & userBeadslist.contains("p14") & userBeadslist.contains("p17") & oppositionBeadslist.contains("p23") & !postaken20) {
            moveGoatFromOldToNewPosition("p23", "p20");
        } else if (userBeadslist.contains("p6") & userBeadslist.contains("p14") & userBeadslist.contains("p19") & oppositionBeadslist.contains("p23") & !postaken20) {
            moveGoatFromOldToNewPosition("p23", "p20");
        } else if (userBeadslist.contains("p6") & userBeadslist.contains("p14") & userBeadslist.contains("p19") & oppositionBeadslist.contains("p17") & !postaken20) {
            moveGoatFromOldToNewPosition("p17", "p20");
        } else if (userBeadslist.contains("p14") & userBeadslist.contains("p21") & userBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & !postaken5) {
            moveGoatFromOldToNewPosition("p8", "p5");
        } else if (userBeadslist.contains("p14") & userBeadslist.contains("p21") & userBeadslist.contains("p2") & oppositionBeadslist.contains("p4") & !postaken5) {
            moveGoatFromOldToNewPosition("p4", "p5");
        } else if (userBeadslist.contains("p14") & userBeadslist.contains("p21") & userBeadslist.contains("p4") & oppositionBeadslist.contains("p8") & !postaken5) {
            moveGoatFromOldToNewPosition("p8", "p5");
        } else if (userBeadslist.contains("p14") & userBeadslist.contains("p21") & userBeadslist.contains("p4") & oppositionBeadslist.contains("p2") & !postaken5) {
            moveGoatFromOldToNewPosition("p2", "p5");
        } else if (userBeadslist.contains("p14") & userBeadslist.contains("p21") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p2") & !postaken5) {
            moveGoatFromOldToNewPosition("p2", "p5");
        } else if (userBeadslist.contains("p14") & userBeadslist.contains("p21") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p4") & !postaken5) {
            moveGoatFromOldToNewPosition("p4", "p5");
        } else if (userBeadslist.contains("p19") & userBeadslist.contains("p20") & userBeadslist.contains("p13") & oppositionBeadslist.contains("p15") & !postaken14) {
            moveGoatFromOldToNewPosition("p15", "p14");
        } else if (userBeadslist.contains("p19") & userBeadslist.contains("p20") & userBeadslist.contains("p13") & oppositionBeadslist.contains("p6") & !postaken14) {
            moveGoatFromOldToNewPosition("p6", "p14");
        } else if (userBeadslist.contains("p19") & userBeadslist.contains("p20") & userBeadslist.contains("p6") & oppositionBeadslist.contains("p13") & !postaken14) {
            moveGoatFromOldToNewPosition("p13", "p14");
        } else if (userBeadslist.contains("p19") & userBeadslist.contains("p20") & userBeadslist.contains("p6") & oppositionBeadslist.contains("p15") & !postaken14) {
            moveGoatFromOldToNewPosition("p15", "p14");
        } else if (userBeadslist.contains("p19") & userBeadslist.contains("p20") & userBeadslist.contains("p15") & oppositionBeadslist.contains("p13") & !postaken14) {
            moveGoatFromOldToNewPosition("p13", "p14");
        } else if (userBeadslist.contains("p19") & userBeadslist.contains("p20") & userBeadslist.contains("p15") & oppositionBeadslist.contains("p6") & !postaken14) {
            moveGoatFromOldToNewPosition("p6", "p14");
        } else if (userBeadslist.contains("p20") & userBeadslist.contains("p21") & userBeadslist.contains("p10") & oppositionBeadslist.contains("p4") & !postaken11) {
            moveGoatFromOldToNewPosition("p4", "p11");
        } else if (userBeadslist.contains("p20") & userBeadslist.contains("p21") & userBeadslist.contains("p10") & oppositionBeadslist.contains("p12") & !postaken11) {
            moveGoatFromOldToNewPosition("p12", "p11");
        } else if (userBeadslist.contains("p20") & userBeadslist.contains("p21") & userBeadslist.contains("p4") & oppositionBeadslist.contains("p12") & !postaken11) {
            moveGoatFromOldToNewPosition("p12", "p11");
        } else if (userBeadslist.contains("p20") & userBeadslist.contains("p21") & userBeadslist.contains("p4") & oppositionBeadslist.contains("p10") & !postaken11) {
            moveGoatFromOldToNewPosition("p10", "p11");
        } else if (userBeadslist.contains("p20") & userBeadslist.contains("p21") & userBeadslist.contains("p12") & oppositionBeadslist.contains("p10") & !postaken11) {
            moveGoatFromOldToNewPosition("p10", "p11");
        } else if (userBeadslist.contains("p20") & userBeadslist.contains("p21") & userBeadslist.contains("p12") & oppositionBeadslist.contains("p4") & !postaken11) {
            moveGoatFromOldToNewPosition("p4", "p11");
        } else {
            // This is reached only when no branch above matched, so each call moves at most one
            // goat before handing over.
            checkFourLinesConditions();
        }
    }

    // Same kind of checks for the outer lines; falls back to a random goat move.
    private void checkFourLinesConditions() {
        // Each block of eight below works on two pairs of points. The user holds one fixed point,
        // one point from each pair, and the bot holds the other point of a pair. The bot moves
        // that goat into the target belonging to its pair. Here the fixed point is p8. The pair
        // p1/p3 feeds p2, and the pair p4/p6 feeds p5. For example, with the user on p3, p6 and p8
        // and the bot on p4, the goat goes p4 to p5.
        if (userBeadslist.contains("p3") & userBeadslist.contains("p6") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p4") & !postaken5) {
            moveGoatFromOldToNewPosition("p4", "p5");
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p6") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p1") & !postaken2) {
            moveGoatFromOldToNewPosition("p1", "p2");
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p4") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p1") & !postaken2) {
            moveGoatFromOldToNewPosition("p1", "p2");
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p4") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p6") & !postaken5) {
            moveGoatFromOldToNewPosition("p6", "p5");
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p4") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p6") & !postaken5) {
            moveGoatFromOldToNewPosition("p6", "p5");
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p6") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p4") & !postaken5) {
            moveGoatFromOldToNewPosition("p4", "p5");
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p6") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p3") & !postaken2) {
            moveGoatFromOldToNewPosition("p3", "p2");
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p4") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p3") & !postaken2) {
            moveGoatFromOldToNewPosition("p3", "p2");
        } else if (userBeadslist.contains("p15") & userBeadslist.contains("p21") & userBeadslist.contains("p24") & oppositionBeadslist.contains("p6") & !postaken14) {
            moveGoatFromOldToNewPosition("p6", "p14");
        } else if (userBeadslist.contains("p15") & userBeadslist.contains("p21") & userBeadslist.contains("p24") & oppositionBeadslist.contains("p3") & !postaken13) {
            moveGoatFromOldToNewPosition("p3", "p13");
        } else if (userBeadslist.contains("p15") & userBeadslist.contains("p6") & userBeadslist.contains("p24") & oppositionBeadslist.contains("p3") & !postaken13) {
            moveGoatFromOldToNewPosition("p3", "p13");
        } else if (userBeadslist.contains("p15") & userBeadslist.contains("p6") & userBeadslist.contains("p24") & oppositionBeadslist.contains("p21") & !postaken14) {
            moveGoatFromOldToNewPosition("p21", "p14");
        } else if (userBeadslist.contains("p15") & userBeadslist.contains("p6") & userBeadslist.contains("p3") & oppositionBeadslist.contains("p21") & !postaken14) {
            moveGoatFromOldToNewPosition("p21", "p14");
        } else if (userBeadslist.contains("p15") & userBeadslist.contains("p6") & userBeadslist.contains("p3") & oppositionBeadslist.contains("p24") & !postaken13) {
            moveGoatFromOldToNewPosition("p24", "p13");
        } else if (userBeadslist.contains("p15") & userBeadslist.contains("p21") & userBeadslist.contains("p3") & oppositionBeadslist.contains("p24") & !postaken13) {
            moveGoatFromOldToNewPosition("p24", "p13");
        } else if (userBeadslist.contains("p15") & userBeadslist.contains("p21") & userBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & !postaken14) {
            moveGoatFromOldToNewPosition("p6", "p14");
        } else if (userBeadslist.contains("p17") & userBeadslist.contains("p19") & userBeadslist.contains("p22") & oppositionBeadslist.contains("p21") & !postaken20) {
            moveGoatFromOldToNewPosition("p21", "p20");
        } else if (userBeadslist.contains("p17") & userBeadslist.contains("p19") & userBeadslist.contains("p22") & oppositionBeadslist.contains("p24") & !postaken23) {
            moveGoatFromOldToNewPosition("p24", "p23");
        } else if (userBeadslist.contains("p17") & userBeadslist.contains("p21") & userBeadslist.contains("p22") & oppositionBeadslist.contains("p24") & !postaken23) {
            moveGoatFromOldToNewPosition("p24", "p23");
        } else if (userBeadslist.contains("p17") & userBeadslist.contains("p21") & userBeadslist.contains("p22") & oppositionBeadslist.contains("p19") & !postaken20) {
            moveGoatFromOldToNewPosition("p19", "p20");
        } else if (userBeadslist.contains("p17") & userBeadslist.contains("p21") & userBeadslist.contains("p24") & oppositionBeadslist.contains("p19") & !postaken20) {
            moveGoatFromOldToNewPosition("p19", "p20");
        } else if (userBeadslist.contains("p17") & userBeadslist.contains("p21") & userBeadslist.contains("p24") & oppositionBeadslist.contains("p22") & !postaken23) {
            moveGoatFromOldToNewPosition("p22", "p23");
        } else if (userBeadslist.contains("p17") & userBeadslist.contains("p19") & userBeadslist.contains("p24") & oppositionBeadslist.contains("p22") & !postaken23) {
            moveGoatFromOldToNewPosition("p22", "p23");
        } else if (userBeadslist.contains("p17") & userBeadslist.contains("p19") & userBeadslist.contains("p24") & oppositionBeadslist.contains("p21") & !postaken20) {
            moveGoatFromOldToNewPosition("p21", "p20");
        } else if (userBeadslist.contains("p12") & userBeadslist.contains("p4") & userBeadslist.contains("p1") & oppositionBeadslist.contains("p19") & !postaken11) {
            moveGoatFromOldToNewPosition("p19", "p11");
        } else if (userBeadslist.contains("p12") & userBeadslist.contains("p4") & userBeadslist.contains("p1") & oppositionBeadslist.contains("p22") & !postaken10) {
            moveGoatFromOldToNewPosition("p22", "p10");
        } else if (userBeadslist.contains("p12") & userBeadslist.contains("p19") & userBeadslist.contains("p1") & oppositionBeadslist.contains("p22") & !postaken10) {
            moveGoatFromOldToNewPosition("p22", "p10");
        } else if (userBeadslist.contains("p12") & userBeadslist.contains("p19") & userBeadslist.contains("p1") & oppositionBeadslist.contains("p4") & !postaken11) {
            moveGoatFromOldToNewPosition("p4", "p11");
        } else if (userBeadslist.contains("p12") & userBeadslist.contains("p19") & userBeadslist.contains("p22") & oppositionBeadslist.contains("p4") & !postaken11) {
            moveGoatFromOldToNewPosition("p4", "p11");
        } else if (userBeadslist.contains("p12") & userBeadslist.contains("p19") & userBeadslist.contains("p22") & oppositionBeadslist.contains("p1") & !postaken10) {
            moveGoatFromOldToNewPosition("p1", "p10");
        } else if (userBeadslist.contains("p12") & userBeadslist.contains("p4") & userBeadslist.contains("p22") & oppositionBeadslist.contains("p1") & !postaken10) {
            moveGoatFromOldToNewPosition("p1", "p10");
        } else if (userBeadslist.contains("p12") & userBeadslist.contains("p4") & userBeadslist.contains("p22") & oppositionBeadslist.contains("p19") & !postaken11) {
            moveGoatFromOldToNewPosition("p19", "p11");
        } else {
            // This is reached when no pattern in either method matched, or when every matching
            // target's flag was true. That includes the case where both lists are empty.
            moveRandomGoatBotAi();
        }
    }

}
