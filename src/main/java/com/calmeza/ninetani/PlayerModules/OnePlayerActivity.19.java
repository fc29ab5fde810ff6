package com.calmeza.ninetani.PlayerModules;

import com.calmeza.ninetani.LocalizationActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * Board state is kept as position names "p1" to "p24": userBeadslist holds the user's, and
 * postakenN goes with "pN". Each killingconditions key joins three of those names in ascending
 * number, as in "p1p10p22", and names one line of the board.
 */
public class OnePlayerActivity extends LocalizationActivity {
    /**
     * Must be assigned before killUserMillsBead runs, and every key read there must be present.
     * The conditions use &, so each get() is unboxed even when the bead checks before it are
     * false. One missing key therefore throws NullPointerException as soon as its branch is
     * evaluated.
     */
    private Map<String, Boolean> killingconditions;
    /**
     * Holds names spelled exactly "p1" to "p24". contains() uses equals, so "p1" never matches
     * "p10" or "p12". Must be non-null when killUserMillsBead runs.
     */
    private ArrayList<String> userBeadslist;
    /**
     * Starts at 0. Below 9, killUserMillsBead matches pairs of user beads; at 9 or more it matches
     * triples.
     */
    private int oppositionGoatCount = 0;
    /**
     * The checks below compare these with == false, which unboxes them, so none of the flags may
     * ever be set to null. Declaration order has no effect.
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

    // Chooses which of the user's beads to remove; falls back to killBotMillsBead() when no pattern matches.
    private void killUserMillsBead() {
        // Each call runs exactly one killThisBead or killBotMillsBead, and the first branch that
        // matches wins. Branch order is therefore the preference order: moving a branch changes
        // which bead goes when several patterns match at once.
        if (oppositionGoatCount < 9) {
            // Each branch needs two user beads from one line, one postaken flag false, and a true
            // killingconditions entry for the bead it removes. With & all four operands are
            // evaluated every time, including the map lookup.
            if(userBeadslist.contains("p1") & userBeadslist.contains("p3") & postaken2 == false & killingconditions.get("p1p10p22"))
            {
                // This and the next five branches test line p1p2p3: p1+p3 with postaken2 false,
                // p1+p2 with postaken3 false, p2+p3 with postaken1 false. Example: with the user
                // on p1 and p3, postaken2 false and "p1p10p22" true, p1 goes. With that entry
                // false and "p3p13p24" true, p3 goes instead.
                killThisBead("p1");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p3") & postaken2 == false & killingconditions.get("p3p13p24"))
            {
                // This branch has the same pair and flag as the one above. It is reached with both
                // matching only when "p1p10p22" is false, so p3 is the second choice for this
                // pair.
                killThisBead("p3");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p2") & postaken3 == false & killingconditions.get("p1p10p22"))
            {
                killThisBead("p1");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p2") & postaken3 == false & killingconditions.get("p2p5p8"))
            {
                killThisBead("p2");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p3") & postaken1 == false & killingconditions.get("p2p5p8"))
            {
                killThisBead("p2");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p3") & postaken1 == false & killingconditions.get("p3p13p24"))
            {
                killThisBead("p3");
            }
            else if(userBeadslist.contains("p3") & userBeadslist.contains("p24") & postaken13 == false & killingconditions.get("p1p2p3"))
            {
                // This and the next five branches test line p3p13p24: p3+p24 with postaken13,
                // p3+p13 with postaken24, p13+p24 with postaken3.
                killThisBead("p3");
            }
            else if(userBeadslist.contains("p3") & userBeadslist.contains("p24") & postaken13 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p24");
            }
            else if(userBeadslist.contains("p3") & userBeadslist.contains("p13") & postaken24 == false & killingconditions.get("p1p2p3"))
            {
                killThisBead("p3");
            }
            else if(userBeadslist.contains("p3") & userBeadslist.contains("p13") & postaken24 == false & killingconditions.get("p13p14p15"))
            {
                killThisBead("p13");
            }
            else if(userBeadslist.contains("p13") & userBeadslist.contains("p24") & postaken3 == false & killingconditions.get("p13p14p15"))
            {
                killThisBead("p13");
            }
            else if(userBeadslist.contains("p13") & userBeadslist.contains("p24") & postaken3 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p24");
            }
            else if(userBeadslist.contains("p22") & userBeadslist.contains("p24") & postaken23 == false & killingconditions.get("p1p10p22"))
            {
                // This and the next five branches test line p22p23p24: p22+p24 with postaken23,
                // p23+p24 with postaken22, p22+p23 with postaken24.
                killThisBead("p22");
            }
            else if(userBeadslist.contains("p22") & userBeadslist.contains("p24") & postaken23 == false & killingconditions.get("p3p13p24"))
            {
                killThisBead("p24");
            }
            else if(userBeadslist.contains("p23") & userBeadslist.contains("p24") & postaken22 == false & killingconditions.get("p17p20p23"))
            {
                killThisBead("p23");
            }
            else if(userBeadslist.contains("p23") & userBeadslist.contains("p24") & postaken22 == false & killingconditions.get("p3p13p24"))
            {
                killThisBead("p24");
            }
            else if(userBeadslist.contains("p22") & userBeadslist.contains("p23") & postaken24 == false & killingconditions.get("p1p10p22"))
            {
                killThisBead("p22");
            }
            else if(userBeadslist.contains("p22") & userBeadslist.contains("p23") & postaken24 == false & killingconditions.get("p17p20p23"))
            {
                killThisBead("p23");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p22") & postaken10 == false & killingconditions.get("p1p2p3"))
            {
                // This and the next five branches test line p1p10p22: p1+p22 with postaken10,
                // p1+p10 with postaken22, p10+p22 with postaken1.
                killThisBead("p1");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p22") & postaken10 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p22");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p10") & postaken22 == false & killingconditions.get("p1p2p3"))
            {
                killThisBead("p1");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p10") & postaken22 == false & killingconditions.get("p10p11p12"))
            {
                killThisBead("p10");
            }
            else if(userBeadslist.contains("p10") & userBeadslist.contains("p22") & postaken1 == false & killingconditions.get("p10p11p12"))
            {
                killThisBead("p10");
            }
            else if(userBeadslist.contains("p10") & userBeadslist.contains("p22") & postaken1 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p22");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p6") & postaken5 == false & killingconditions.get("p2p5p8"))
            {
                // This and the next five branches test line p4p5p6: p4+p6 with postaken5, p5+p6
                // with postaken4, p4+p5 with postaken6.
                killThisBead("p4");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p6") & postaken5 == false & killingconditions.get("p6p14p21"))
            {
                killThisBead("p6");
            }
            else if(userBeadslist.contains("p5") & userBeadslist.contains("p6") & postaken4 == false & killingconditions.get("p2p5p8"))
            {
                killThisBead("p5");
            }
            else if(userBeadslist.contains("p5") & userBeadslist.contains("p6") & postaken4 == false & killingconditions.get("p6p14p21"))
            {
                killThisBead("p6");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p5") & postaken6 == false & killingconditions.get("p2p5p8"))
            {
                killThisBead("p5");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p5") & postaken6 == false & killingconditions.get("p4p11p19"))
            {
                killThisBead("p4");
            }
            else if(userBeadslist.contains("p6") & userBeadslist.contains("p21") & postaken14 == false & killingconditions.get("p4p5p6"))
            {
                // This and the next five branches test line p6p14p21: p6+p21 with postaken14,
                // p6+p14 with postaken21, p14+p21 with postaken6.
                killThisBead("p6");
            }
            else if(userBeadslist.contains("p6") & userBeadslist.contains("p21") & postaken14 == false & killingconditions.get("p19p20p21"))
            {
                killThisBead("p21");
            }
            else if(userBeadslist.contains("p6") & userBeadslist.contains("p14") & postaken21 == false & killingconditions.get("p4p5p6"))
            {
                killThisBead("p6");
            }
            else if(userBeadslist.contains("p6") & userBeadslist.contains("p14") & postaken21 == false & killingconditions.get("p13p14p15"))
            {
                killThisBead("p14");
            }
            else if(userBeadslist.contains("p14") & userBeadslist.contains("p21") & postaken6 == false & killingconditions.get("p13p14p15"))
            {
                killThisBead("p14");
            }
            else if(userBeadslist.contains("p14") & userBeadslist.contains("p21") & postaken6 == false & killingconditions.get("p19p20p21"))
            {
                killThisBead("p21");
            }
            else if(userBeadslist.contains("p19") & userBeadslist.contains("p21") & postaken20 == false & killingconditions.get("p17p20p23"))
            {
                // This and the next five branches test line p19p20p21: p19+p21 with postaken20,
                // p19+p20 with postaken21, p20+p21 with postaken19.
                killThisBead("p19");
            }
            else if(userBeadslist.contains("p19") & userBeadslist.contains("p21") & postaken20 == false & killingconditions.get("p6p14p21"))
            {
                killThisBead("p21");
            }
            else if(userBeadslist.contains("p19") & userBeadslist.contains("p20") & postaken21 == false & killingconditions.get("p4p11p19"))
            {
                killThisBead("p19");
            }
            else if(userBeadslist.contains("p19") & userBeadslist.contains("p20") & postaken21 == false & killingconditions.get("p17p20p23"))
            {
                killThisBead("p20");
            }
            else if(userBeadslist.contains("p20") & userBeadslist.contains("p21") & postaken19 == false & killingconditions.get("p17p20p23"))
            {
                killThisBead("p20");
            }
            else if(userBeadslist.contains("p20") & userBeadslist.contains("p21") & postaken19 == false & killingconditions.get("p6p14p21"))
            {
                killThisBead("p21");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p19") & postaken11 == false & killingconditions.get("p4p5p6"))
            {
                // This and the next five branches take pairs from line p4p11p19. p4+p19 needs
                // postaken11 false, and p4+p11 needs postaken19 false.
                killThisBead("p4");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p19") & postaken11 == false & killingconditions.get("p19p20p21"))
            {
                killThisBead("p19");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p11") & postaken19 == false & killingconditions.get("p10p11p12"))
            {
                killThisBead("p11");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p11") & postaken19 == false & killingconditions.get("p4p5p6"))
            {
                killThisBead("p4");
            }
            else if(userBeadslist.contains("p11") & userBeadslist.contains("p19") & postaken14 == false & killingconditions.get("p10p11p12"))
            {
                killThisBead("p11");
            }
            else if(userBeadslist.contains("p11") & userBeadslist.contains("p19") & postaken14 == false & killingconditions.get("p19p20p21"))
            {
                killThisBead("p19");
            }
            else if(userBeadslist.contains("p7") & userBeadslist.contains("p9") & postaken8 == false & killingconditions.get("p7p12p16"))
            {
                // This and the next five branches test line p7p8p9: p7+p9 with postaken8, p8+p9
                // with postaken7, p7+p8 with postaken9.
                killThisBead("p7");
            }
            else if(userBeadslist.contains("p7") & userBeadslist.contains("p9") & postaken8 == false & killingconditions.get("p9p15p18"))
            {
                killThisBead("p9");
            }
            else if(userBeadslist.contains("p8") & userBeadslist.contains("p9") & postaken7 == false & killingconditions.get("p2p5p8"))
            {
                killThisBead("p8");
            }
            else if(userBeadslist.contains("p8") & userBeadslist.contains("p9") & postaken7 == false & killingconditions.get("p9p15p18"))
            {
                killThisBead("p9");
            }
            else if(userBeadslist.contains("p7") & userBeadslist.contains("p8") & postaken9 == false & killingconditions.get("p2p5p8"))
            {
                killThisBead("p8");
            }
            else if(userBeadslist.contains("p7") & userBeadslist.contains("p8") & postaken9 == false & killingconditions.get("p7p12p16"))
            {
                killThisBead("p7");
            }
            else if(userBeadslist.contains("p9") & userBeadslist.contains("p18") & postaken15 == false & killingconditions.get("p7p8p9"))
            {
                // This and the next five branches test line p9p15p18: p9+p18 with postaken15,
                // p9+p15 with postaken18, p15+p18 with postaken9.
                killThisBead("p9");
            }
            else if(userBeadslist.contains("p9") & userBeadslist.contains("p18") & postaken15 == false & killingconditions.get("p16p17p18"))
            {
                killThisBead("p18");
            }
            else if(userBeadslist.contains("p9") & userBeadslist.contains("p15") & postaken18 == false & killingconditions.get("p13p14p15"))
            {
                killThisBead("p15");
            }
            else if(userBeadslist.contains("p9") & userBeadslist.contains("p15") & postaken18 == false & killingconditions.get("p7p8p9"))
            {
                killThisBead("p9");
            }
            else if(userBeadslist.contains("p15") & userBeadslist.contains("p18") & postaken9 == false & killingconditions.get("p13p14p15"))
            {
                killThisBead("p15");
            }
            else if(userBeadslist.contains("p15") & userBeadslist.contains("p18") & postaken9 == false & killingconditions.get("p16p17p18"))
            {
                killThisBead("p18");
            }
            else if(userBeadslist.contains("p16") & userBeadslist.contains("p18") & postaken17 == false & killingconditions.get("p7p12p16"))
            {
                // This and the next five branches test line p16p17p18: p16+p18 with postaken17,
                // p16+p17 with postaken18, p17+p18 with postaken16.
                killThisBead("p16");
            }
            else if(userBeadslist.contains("p16") & userBeadslist.contains("p18") & postaken17 == false & killingconditions.get("p9p15p18"))
            {
                killThisBead("p18");
            }
            else if(userBeadslist.contains("p16") & userBeadslist.contains("p17") & postaken18 == false & killingconditions.get("p17p20p23"))
            {
                killThisBead("p17");
            }
            else if(userBeadslist.contains("p16") & userBeadslist.contains("p17") & postaken18 == false & killingconditions.get("p7p12p16"))
            {
                killThisBead("p16");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p18") & postaken16 == false & killingconditions.get("p17p20p23"))
            {
                killThisBead("p17");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p18") & postaken16 == false & killingconditions.get("p9p15p18"))
            {
                killThisBead("p18");
            }
            else if(userBeadslist.contains("p7") & userBeadslist.contains("p16") & postaken12 == false & killingconditions.get("p7p8p9"))
            {
                // This and the next five branches test line p7p12p16: p7+p16 with postaken12,
                // p7+p12 with postaken16, p12+p16 with postaken7.
                killThisBead("p7");
            }
            else if(userBeadslist.contains("p7") & userBeadslist.contains("p16") & postaken12 == false& killingconditions.get("p16p17p18"))
            {
                killThisBead("p16");
            }
            else if(userBeadslist.contains("p7") & userBeadslist.contains("p12") & postaken16 == false & killingconditions.get("p10p11p12"))
            {
                killThisBead("p12");
            }
            else if(userBeadslist.contains("p7") & userBeadslist.contains("p12") & postaken16 == false & killingconditions.get("p7p8p9"))
            {
                killThisBead("p7");
            }
            else if(userBeadslist.contains("p12") & userBeadslist.contains("p16") & postaken7 == false & killingconditions.get("p10p11p12"))
            {
                killThisBead("p12");
            }
            else if(userBeadslist.contains("p12") & userBeadslist.contains("p16") & postaken7 == false & killingconditions.get("p16p17p18"))
            {
                killThisBead("p16");
            }
            else if(userBeadslist.contains("p10") & userBeadslist.contains("p12") & postaken11 == false & killingconditions.get("p1p10p22"))
            {
                // This and the next five branches test line p10p11p12: p10+p12 with postaken11,
                // p10+p11 with postaken12, p11+p12 with postaken10.
                killThisBead("p10");
            }
            else if(userBeadslist.contains("p10") & userBeadslist.contains("p12") & postaken11 == false & killingconditions.get("p7p12p16"))
            {
                killThisBead("p12");
            }
            else if(userBeadslist.contains("p10") & userBeadslist.contains("p11") & postaken12 == false & killingconditions.get("p4p11p19"))
            {
                killThisBead("p11");
            }
            else if(userBeadslist.contains("p10") & userBeadslist.contains("p11") & postaken12 == false & killingconditions.get("p1p10p22"))
            {
                killThisBead("p10");
            }
            else if(userBeadslist.contains("p11") & userBeadslist.contains("p12") & postaken10 == false & killingconditions.get("p4p11p19"))
            {
                killThisBead("p11");
            }
            else if(userBeadslist.contains("p11") & userBeadslist.contains("p12") & postaken10 == false & killingconditions.get("p7p12p16"))
            {
                killThisBead("p12");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p23") & postaken20 == false & killingconditions.get("p16p17p18"))
            {
                // This and the next five branches test line p17p20p23: p17+p23 with postaken20,
                // p20+p23 with postaken17, p17+p20 with postaken23.
                killThisBead("p17");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p23") & postaken20 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p23");
            }
            else if(userBeadslist.contains("p20") & userBeadslist.contains("p23") & postaken17 == false & killingconditions.get("p19p20p21"))
            {
                killThisBead("p20");
            }
            else if(userBeadslist.contains("p20") & userBeadslist.contains("p23") & postaken17 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p23");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p20") & postaken23 == false & killingconditions.get("p19p20p21"))
            {
                killThisBead("p20");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p20") & postaken23 == false & killingconditions.get("p16p17p18"))
            {
                killThisBead("p17");
            }
            else if(userBeadslist.contains("p15") & userBeadslist.contains("p13") & postaken14 == false & killingconditions.get("p9p15p18"))
            {
                // This and the next five branches test line p13p14p15: p13+p15 with postaken14,
                // p13+p14 with postaken15, p14+p15 with postaken13.
                killThisBead("p15");
            }
            else if(userBeadslist.contains("p15") & userBeadslist.contains("p13") & postaken14 == false & killingconditions.get("p3p13p24"))
            {
                killThisBead("p13");
            }
            else if(userBeadslist.contains("p14") & userBeadslist.contains("p13") & postaken15 == false & killingconditions.get("p6p14p21"))
            {
                killThisBead("p14");
            }
            else if(userBeadslist.contains("p14") & userBeadslist.contains("p13") & postaken15 == false & killingconditions.get("p3p13p24"))
            {
                killThisBead("p13");
            }
            else if(userBeadslist.contains("p14") & userBeadslist.contains("p15") & postaken13 == false & killingconditions.get("p6p14p21"))
            {
                killThisBead("p14");
            }
            else if(userBeadslist.contains("p14") & userBeadslist.contains("p15") & postaken13 == false & killingconditions.get("p9p15p18"))
            {
                killThisBead("p15");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p8") & postaken5 == false & killingconditions.get("p1p2p3"))
            {
                // This and the next five branches test line p2p5p8: p2+p8 with postaken5, p5+p8
                // with postaken2, p2+p5 with postaken8.
                killThisBead("p2");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p8") & postaken5 == false & killingconditions.get("p7p8p9"))
            {
                killThisBead("p8");
            }
            else if(userBeadslist.contains("p5") & userBeadslist.contains("p8") & postaken2 == false & killingconditions.get("p4p5p6"))
            {
                killThisBead("p5");
            }
            else if(userBeadslist.contains("p5") & userBeadslist.contains("p8") & postaken2 == false & killingconditions.get("p7p8p9"))
            {
                killThisBead("p8");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p5") & postaken8 == false & killingconditions.get("p4p5p6"))
            {
                killThisBead("p5");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p5") & postaken8 == false & killingconditions.get("p1p2p3"))
            {
                killThisBead("p2");
            }
             else{
                // Reached when no pair matched or every matching pair's entries were false. It is
                // also the only outcome when userBeadslist is empty.
                killBotMillsBead();
            }
        }
        else{
            // The same scheme with three user beads: two on a line whose remaining position's flag
            // is false, and a third bead on another line through that position. A bead is removed
            // only if its branch's killingconditions entry is true; each group below lists the
            // order in which its beads are tried.
            if(userBeadslist.contains("p1") & userBeadslist.contains("p3") & userBeadslist.contains("p5") & postaken2 == false & killingconditions.get("p4p5p6"))
            {
                // p1 and p3 are on p1p2p3 with postaken2 false; p5 shares p2p5p8 with p2. Tries
                // p5, p1, p3. Example: with the user on p1, p3 and p5, postaken2 false and
                // "p4p5p6" true, p5 goes before either end is considered.
                killThisBead("p5");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p3") & userBeadslist.contains("p5") & postaken2 == false & killingconditions.get("p1p10p22"))
            {
                killThisBead("p1");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p3") & userBeadslist.contains("p5") & postaken2 == false & killingconditions.get("p3p13p24"))
            {
                killThisBead("p3");
            }
            else if(userBeadslist.contains("p3") & userBeadslist.contains("p14") & userBeadslist.contains("p24") & postaken13 == false & killingconditions.get("p6p14p21"))
            {
                // p3 and p24 are on p3p13p24 with postaken13 false; p14 shares p13p14p15 with p13.
                // Tries p14, p3, p24.
                killThisBead("p14");
            }
            else if(userBeadslist.contains("p3") & userBeadslist.contains("p14") & userBeadslist.contains("p24") & postaken13 == false & killingconditions.get("p1p2p3"))
            {
                killThisBead("p3");
            }
            else if(userBeadslist.contains("p3") & userBeadslist.contains("p14") & userBeadslist.contains("p24") & postaken13 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p24");
            }
            else if(userBeadslist.contains("p22") & userBeadslist.contains("p20") & userBeadslist.contains("p24") & postaken23 == false & killingconditions.get("p19p20p21"))
            {
                // p22 and p24 are on p22p23p24 with postaken23 false; p20 shares p17p20p23 with
                // p23. Tries p20, p22, p24.
                killThisBead("p20");
            }
            else if(userBeadslist.contains("p22") & userBeadslist.contains("p20") & userBeadslist.contains("p24") & postaken23 == false & killingconditions.get("p1p10p22"))
            {
                killThisBead("p22");
            }
            else if(userBeadslist.contains("p22") & userBeadslist.contains("p20") & userBeadslist.contains("p24") & postaken23 == false & killingconditions.get("p3p13p24"))
            {
                killThisBead("p24");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p11") & userBeadslist.contains("p22") & postaken10 == false & killingconditions.get("p4p11p19"))
            {
                // p1 and p22 are on p1p10p22 with postaken10 false; p11 shares p10p11p12 with p10.
                // Tries p11, p1, p22.
                killThisBead("p11");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p11") & userBeadslist.contains("p22") & postaken10 == false & killingconditions.get("p1p2p3"))
            {
                killThisBead("p1");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p11") & userBeadslist.contains("p22") & postaken10 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p22");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p6") & userBeadslist.contains("p8") & postaken5 == false & killingconditions.get("p4p11p19"))
            {
                // p4 and p6 are on p4p5p6 with postaken5 false; p8 shares p2p5p8 with p5. Tries
                // p4, p8, p6.
                killThisBead("p4");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p6") & userBeadslist.contains("p8") & postaken5 == false & killingconditions.get("p7p8p9"))
            {
                killThisBead("p8");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p6") & userBeadslist.contains("p8") & postaken5 == false & killingconditions.get("p6p14p21"))
            {
                killThisBead("p6");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p6") & userBeadslist.contains("p2") & postaken5 == false & killingconditions.get("p4p11p19"))
            {
                // Same line and gap, with p2 as the third bead. Tries p4, p6, p2.
                killThisBead("p4");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p6") & userBeadslist.contains("p2") & postaken5 == false & killingconditions.get("p6p14p21"))
            {
                killThisBead("p6");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p6") & userBeadslist.contains("p2") & postaken5 == false & killingconditions.get("p1p2p3"))
            {
                killThisBead("p2");
            }
            else if(userBeadslist.contains("p6") & userBeadslist.contains("p15") & userBeadslist.contains("p21") & postaken14 == false & killingconditions.get("p4p5p6"))
            {
                // p6 and p21 are on p6p14p21 with postaken14 false; p15 shares p13p14p15 with p14.
                // Tries p6, p15, p21.
                killThisBead("p6");
            }
            else if(userBeadslist.contains("p6") & userBeadslist.contains("p15") & userBeadslist.contains("p21") & postaken14 == false & killingconditions.get("p9p15p18"))
            {
                killThisBead("p15");
            }
            else if(userBeadslist.contains("p6") & userBeadslist.contains("p15") & userBeadslist.contains("p21") & postaken14 == false & killingconditions.get("p19p20p21"))
            {
                killThisBead("p21");
            }
            else if(userBeadslist.contains("p6") & userBeadslist.contains("p13") & userBeadslist.contains("p21") & postaken14 == false & killingconditions.get("p4p11p19"))
            {
                // Same line and gap, with p13 as the third bead. Tries p6, p13, p21.
                killThisBead("p6");
            }
            else if(userBeadslist.contains("p6") & userBeadslist.contains("p13") & userBeadslist.contains("p21") & postaken14 == false & killingconditions.get("p3p13p24"))
            {
                killThisBead("p13");
            }
            else if(userBeadslist.contains("p6") & userBeadslist.contains("p13") & userBeadslist.contains("p21") & postaken14 == false & killingconditions.get("p19p20p21"))
            {
                killThisBead("p21");
            }
            else if(userBeadslist.contains("p19") & userBeadslist.contains("p17") & userBeadslist.contains("p21") & postaken20 == false & killingconditions.get("p4p11p19"))
            {
                // p19 and p21 are on p19p20p21 with postaken20 false; p17 shares p17p20p23 with
                // p20. Tries p19, p17, p21.
                killThisBead("p19");
            }
            else if(userBeadslist.contains("p19") & userBeadslist.contains("p17") & userBeadslist.contains("p21") & postaken20 == false & killingconditions.get("p17p20p23"))
            {
                killThisBead("p17");
            }
            else if(userBeadslist.contains("p19") & userBeadslist.contains("p17") & userBeadslist.contains("p21") & postaken20 == false & killingconditions.get("p6p14p21"))
            {
                killThisBead("p21");
            }
            else if(userBeadslist.contains("p19") & userBeadslist.contains("p23") & userBeadslist.contains("p21") & postaken20 == false & killingconditions.get("p4p11p19"))
            {
                // Same line and gap, with p23 as the third bead. Tries p19, p23, p21.
                killThisBead("p19");
            }
            else if(userBeadslist.contains("p19") & userBeadslist.contains("p23") & userBeadslist.contains("p21") & postaken20 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p23");
            }
            else if(userBeadslist.contains("p19") & userBeadslist.contains("p23") & userBeadslist.contains("p21") & postaken20 == false & killingconditions.get("p6p14p21"))
            {
                killThisBead("p21");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p12") & userBeadslist.contains("p19") & postaken11 == false & killingconditions.get("p4p5p6"))
            {
                // p4 and p19 are on p4p11p19 with postaken11 false; p12 shares p10p11p12 with p11.
                // Tries p4, p12, p19.
                killThisBead("p4");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p12") & userBeadslist.contains("p19") & postaken11 == false & killingconditions.get("p7p12p16"))
            {
                killThisBead("p12");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p12") & userBeadslist.contains("p19") & postaken11 == false & killingconditions.get("p19p20p21"))
            {
                killThisBead("p19");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p10") & userBeadslist.contains("p19") & postaken11 == false & killingconditions.get("p4p5p6"))
            {
                // Same line and gap, with p10 as the third bead. Tries p4, p10, p19.
                killThisBead("p4");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p10") & userBeadslist.contains("p19") & postaken11 == false & killingconditions.get("p1p10p22"))
            {
                killThisBead("p10");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p10") & userBeadslist.contains("p19") & postaken11 == false & killingconditions.get("p19p20p21"))
            {
                killThisBead("p19");
            }
            else if(userBeadslist.contains("p5") & userBeadslist.contains("p7") & userBeadslist.contains("p9") & postaken8 == false & killingconditions.get("p4p5p6"))
            {
                // p7 and p9 are on p7p8p9 with postaken8 false; p5 shares p2p5p8 with p8. Tries
                // p5, p7, p9.
                killThisBead("p5");
            }
            else if(userBeadslist.contains("p5") & userBeadslist.contains("p7") & userBeadslist.contains("p9") & postaken8 == false & killingconditions.get("p7p12p16"))
            {
                killThisBead("p7");
            }
            else if(userBeadslist.contains("p5") & userBeadslist.contains("p7") & userBeadslist.contains("p9") & postaken8 == false & killingconditions.get("p9p15p18"))
            {
                killThisBead("p9");
            }
            else if(userBeadslist.contains("p9") & userBeadslist.contains("p14") & userBeadslist.contains("p18") & postaken15 == false & killingconditions.get("p7p8p9"))
            {
                // p9 and p18 are on p9p15p18 with postaken15 false; p14 shares p13p14p15 with p15.
                // Tries p9, p14, p18.
                killThisBead("p9");
            }
            else if(userBeadslist.contains("p9") & userBeadslist.contains("p14") & userBeadslist.contains("p18") & postaken15 == false & killingconditions.get("p6p14p21"))
            {
                killThisBead("p14");
            }
            else if(userBeadslist.contains("p9") & userBeadslist.contains("p14") & userBeadslist.contains("p18") & postaken15 == false & killingconditions.get("p16p17p18"))
            {
                killThisBead("p18");
            }
            else if(userBeadslist.contains("p16") & userBeadslist.contains("p18") & userBeadslist.contains("p20") & postaken17 == false & killingconditions.get("p7p12p16"))
            {
                // p16 and p18 are on p16p17p18 with postaken17 false; p20 shares p17p20p23 with
                // p17. Tries p16, p18, p20.
                killThisBead("p16");
            }
            else if(userBeadslist.contains("p16") & userBeadslist.contains("p18") & userBeadslist.contains("p20") & postaken17 == false & killingconditions.get("p9p15p18"))
            {
                killThisBead("p18");
            }
            else if(userBeadslist.contains("p16") & userBeadslist.contains("p18") & userBeadslist.contains("p20") & postaken17 == false & killingconditions.get("p19p20p21"))
            {
                killThisBead("p20");
            }
            else if(userBeadslist.contains("p7") & userBeadslist.contains("p11") & userBeadslist.contains("p16") & postaken12 == false & killingconditions.get("p7p8p9"))
            {
                // p7 and p16 are on p7p12p16 with postaken12 false; p11 shares p10p11p12 with p12.
                // Tries p7, p11, p16.
                killThisBead("p7");
            }
            else if(userBeadslist.contains("p7") & userBeadslist.contains("p11") & userBeadslist.contains("p16") & postaken12 == false & killingconditions.get("p4p11p19"))
            {
                killThisBead("p11");
            }
            else if(userBeadslist.contains("p7") & userBeadslist.contains("p11") & userBeadslist.contains("p16") & postaken12 == false & killingconditions.get("p16p17p18"))
            {
                killThisBead("p16");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p10") & userBeadslist.contains("p12") & postaken11 == false & killingconditions.get("p4p5p6"))
            {
                // p10 and p12 are on p10p11p12 with postaken11 false; p4 shares p4p11p19 with p11.
                // Tries p4, p10, p12.
                killThisBead("p4");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p10") & userBeadslist.contains("p12") & postaken11 == false & killingconditions.get("p1p10p22"))
            {
                killThisBead("p10");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p10") & userBeadslist.contains("p12") & postaken11 == false & killingconditions.get("p7p12p16"))
            {
                killThisBead("p12");
            }
            else if(userBeadslist.contains("p19") & userBeadslist.contains("p10") & userBeadslist.contains("p12") & postaken11 == false & killingconditions.get("p19p20p21"))
            {
                // Same line and gap, with p19 as the third bead. Tries p19, p10, p12.
                killThisBead("p19");
            }
            else if(userBeadslist.contains("p19") & userBeadslist.contains("p10") & userBeadslist.contains("p12") & postaken11 == false & killingconditions.get("p1p10p22"))
            {
                killThisBead("p10");
            }
            else if(userBeadslist.contains("p19") & userBeadslist.contains("p10") & userBeadslist.contains("p12") & postaken11 == false & killingconditions.get("p7p12p16"))
            {
                killThisBead("p12");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p23") & userBeadslist.contains("p19") & postaken20 == false & killingconditions.get("p16p17p18"))
            {
                // p17 and p23 are on p17p20p23 with postaken20 false; p19 shares p19p20p21 with
                // p20. Tries p17, p23, p19.
                killThisBead("p17");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p23") & userBeadslist.contains("p19") & postaken20 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p23");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p23") & userBeadslist.contains("p19") & postaken20 == false & killingconditions.get("p4p11p19"))
            {
                killThisBead("p19");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p23") & userBeadslist.contains("p21") & postaken20 == false & killingconditions.get("p16p17p18"))
            {
                // Same line and gap, with p21 as the third bead. Tries p17, p23, p21.
                killThisBead("p17");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p23") & userBeadslist.contains("p21") & postaken20 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p23");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p23") & userBeadslist.contains("p21") & postaken20 == false & killingconditions.get("p6p14p21"))
            {
                killThisBead("p21");
            }
            else if(userBeadslist.contains("p15") & userBeadslist.contains("p13") & userBeadslist.contains("p6") & postaken14 == false & killingconditions.get("p9p15p18"))
            {
                // p13 and p15 are on p13p14p15 with postaken14 false; p6 shares p6p14p21 with p14.
                // Tries p15, p13, p6.
                killThisBead("p15");
            }
            else if(userBeadslist.contains("p15") & userBeadslist.contains("p13") & userBeadslist.contains("p6") & postaken14 == false & killingconditions.get("p3p13p24"))
            {
                killThisBead("p13");
            }
            else if(userBeadslist.contains("p15") & userBeadslist.contains("p13") & userBeadslist.contains("p6") & postaken14 == false & killingconditions.get("p4p5p6"))
            {
                killThisBead("p6");
            }
            else if(userBeadslist.contains("p15") & userBeadslist.contains("p13") & userBeadslist.contains("p21") & postaken14 == false & killingconditions.get("p9p15p18"))
            {
                // Same line and gap, with p21 as the third bead. Tries p15, p13, p21.
                killThisBead("p15");
            }
            else if(userBeadslist.contains("p15") & userBeadslist.contains("p13") & userBeadslist.contains("p21") & postaken14 == false & killingconditions.get("p3p13p24"))
            {
                killThisBead("p13");
            }
            else if(userBeadslist.contains("p15") & userBeadslist.contains("p13") & userBeadslist.contains("p21") & postaken14 == false & killingconditions.get("p19p20p21"))
            {
                killThisBead("p21");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p8") & userBeadslist.contains("p4") & postaken5 == false & killingconditions.get("p1p2p3"))
            {
                // p2 and p8 are on p2p5p8 with postaken5 false; p4 shares p4p5p6 with p5. Tries
                // p2, p8, p4.
                killThisBead("p2");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p8") & userBeadslist.contains("p4") & postaken5 == false & killingconditions.get("p7p8p9"))
            {
                killThisBead("p8");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p8") & userBeadslist.contains("p4") & postaken5 == false & killingconditions.get("p4p11p19"))
            {
                killThisBead("p4");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p8") & userBeadslist.contains("p6") & postaken5 == false & killingconditions.get("p1p2p3"))
            {
                // Same line and gap, with p6 as the third bead. Tries p2, p8, p6.
                killThisBead("p2");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p8") & userBeadslist.contains("p6") & postaken5 == false & killingconditions.get("p7p8p9"))
            {
                killThisBead("p8");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p8") & userBeadslist.contains("p6") & postaken5 == false & killingconditions.get("p6p14p21"))
            {
                killThisBead("p6");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p2") & userBeadslist.contains("p13") & postaken3 == false & killingconditions.get("p1p10p22"))
            {
                // Up to here the gap was the middle of its line; from here on it is an end, with
                // the two held beads side by side. Here p1 and p2 are on p1p2p3 with postaken3
                // false, and p13 shares p3p13p24 with p3. Tries p1, p2, p13.
                killThisBead("p1");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p2") & userBeadslist.contains("p13") & postaken3 == false & killingconditions.get("p2p5p8"))
            {
                killThisBead("p2");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p2") & userBeadslist.contains("p13") & postaken3 == false & killingconditions.get("p13p14p15"))
            {
                killThisBead("p13");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p3") & userBeadslist.contains("p10") & postaken1 == false & killingconditions.get("p2p5p8"))
            {
                // p2 and p3 are on p1p2p3 with postaken1 false; p10 shares p1p10p22 with p1. Tries
                // p2, p3, p10.
                killThisBead("p2");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p3") & userBeadslist.contains("p10") & postaken1 == false & killingconditions.get("p3p13p24"))
            {
                killThisBead("p3");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p3") & userBeadslist.contains("p10") & postaken1 == false & killingconditions.get("p10p11p12"))
            {
                killThisBead("p10");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p10") & userBeadslist.contains("p23") & postaken22 == false & killingconditions.get("p1p2p3"))
            {
                // p1 and p10 are on p1p10p22 with postaken22 false; p23 shares p22p23p24 with p22.
                // Tries p1, p10, p23.
                killThisBead("p1");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p10") & userBeadslist.contains("p23") & postaken22 == false & killingconditions.get("p10p11p12"))
            {
                killThisBead("p10");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p10") & userBeadslist.contains("p23") & postaken22 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p23");
            }
            else if(userBeadslist.contains("p10") & userBeadslist.contains("p22") & userBeadslist.contains("p2") & postaken1 == false & killingconditions.get("p10p11p12"))
            {
                // p10 and p22 are on p1p10p22 with postaken1 false; p2 shares p1p2p3 with p1.
                // Tries p10, p22, p2.
                killThisBead("p10");
            }
            else if(userBeadslist.contains("p10") & userBeadslist.contains("p22") & userBeadslist.contains("p2") & postaken1 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p22");
            }
            else if(userBeadslist.contains("p10") & userBeadslist.contains("p22") & userBeadslist.contains("p2") & postaken1 == false & killingconditions.get("p1p2p3"))
            {
                killThisBead("p2");
            }
            else if(userBeadslist.contains("p22") & userBeadslist.contains("p23") & userBeadslist.contains("p13") & postaken24 == false & killingconditions.get("p1p10p22"))
            {
                // p22 and p23 are on p22p23p24 with postaken24 false; p13 shares p3p13p24 with
                // p24. Tries p22, p23, p13.
                killThisBead("p22");
            }
            else if(userBeadslist.contains("p22") & userBeadslist.contains("p23") & userBeadslist.contains("p13") & postaken24 == false & killingconditions.get("p17p20p23"))
            {
                killThisBead("p23");
            }
            else if(userBeadslist.contains("p22") & userBeadslist.contains("p23") & userBeadslist.contains("p13") & postaken24 == false & killingconditions.get("p13p14p15"))
            {
                killThisBead("p13");
            }
            else if(userBeadslist.contains("p23") & userBeadslist.contains("p24") & userBeadslist.contains("p10") & postaken22 == false & killingconditions.get("p17p20p23"))
            {
                // p23 and p24 are on p22p23p24 with postaken22 false; p10 shares p1p10p22 with
                // p22. Tries p23, p24, p10.
                killThisBead("p23");
            }
            else if(userBeadslist.contains("p23") & userBeadslist.contains("p24") & userBeadslist.contains("p10") & postaken22 == false & killingconditions.get("p3p13p24"))
            {
                killThisBead("p24");
            }
            else if(userBeadslist.contains("p23") & userBeadslist.contains("p24") & userBeadslist.contains("p10") & postaken22 == false & killingconditions.get("p10p11p12"))
            {
                killThisBead("p10");
            }
            else if(userBeadslist.contains("p3") & userBeadslist.contains("p13") & userBeadslist.contains("p23") & postaken24 == false & killingconditions.get("p1p2p3"))
            {
                // p3 and p13 are on p3p13p24 with postaken24 false; p23 shares p22p23p24 with p24.
                // Tries p3, p13, p23.
                killThisBead("p3");
            }
            else if(userBeadslist.contains("p3") & userBeadslist.contains("p13") & userBeadslist.contains("p23") & postaken24 == false & killingconditions.get("p13p14p15"))
            {
                killThisBead("p13");
            }
            else if(userBeadslist.contains("p3") & userBeadslist.contains("p13") & userBeadslist.contains("p23") & postaken24 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p23");
            }
            else if(userBeadslist.contains("p13") & userBeadslist.contains("p24") & userBeadslist.contains("p2") & postaken3 == false & killingconditions.get("p13p14p15"))
            {
                // p13 and p24 are on p3p13p24 with postaken3 false; p2 shares p1p2p3 with p3.
                // Tries p13, p24, p2.
                killThisBead("p13");
            }
            else if(userBeadslist.contains("p13") & userBeadslist.contains("p24") & userBeadslist.contains("p2") & postaken3 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p24");
            }
            else if(userBeadslist.contains("p13") & userBeadslist.contains("p24") & userBeadslist.contains("p2") & postaken3 == false & killingconditions.get("p1p2p3"))
            {
                killThisBead("p2");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p5") & userBeadslist.contains("p14") & postaken6 == false & killingconditions.get("p4p11p19"))
            {
                // p4 and p5 are on p4p5p6 with postaken6 false; p14 shares p6p14p21 with p6. Tries
                // p4, p5, p14.
                killThisBead("p4");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p5") & userBeadslist.contains("p14") & postaken6 == false & killingconditions.get("p2p5p8"))
            {
                killThisBead("p5");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p5") & userBeadslist.contains("p14") & postaken6 == false & killingconditions.get("p13p14p15"))
            {
                killThisBead("p14");
            }
            else if(userBeadslist.contains("p5") & userBeadslist.contains("p6") & userBeadslist.contains("p11") & postaken4 == false & killingconditions.get("p2p5p8"))
            {
                // p5 and p6 are on p4p5p6 with postaken4 false; p11 shares p4p11p19 with p4. Tries
                // p5, p6, p11.
                killThisBead("p5");
            }
            else if(userBeadslist.contains("p5") & userBeadslist.contains("p6") & userBeadslist.contains("p11") & postaken4 == false & killingconditions.get("p6p14p21"))
            {
                killThisBead("p6");
            }
            else if(userBeadslist.contains("p5") & userBeadslist.contains("p6") & userBeadslist.contains("p11") & postaken4 == false & killingconditions.get("p10p11p12"))
            {
                killThisBead("p11");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p11") & userBeadslist.contains("p20") & postaken19 == false & killingconditions.get("p4p5p6"))
            {
                // p4 and p11 are on p4p11p19 with postaken19 false; p20 shares p19p20p21 with p19.
                // Tries p4, p11, p20.
                killThisBead("p4");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p11") & userBeadslist.contains("p20") & postaken19 == false & killingconditions.get("p10p11p12"))
            {
                killThisBead("p11");
            }
            else if(userBeadslist.contains("p4") & userBeadslist.contains("p11") & userBeadslist.contains("p20") & postaken19 == false & killingconditions.get("p17p20p23"))
            {
                killThisBead("p20");
            }
            else if(userBeadslist.contains("p11") & userBeadslist.contains("p19") & userBeadslist.contains("p5") & postaken4 == false & killingconditions.get("p10p11p12"))
            {
                // p11 and p19 are on p4p11p19 with postaken4 false; p5 shares p4p5p6 with p4.
                // Tries p11, p19, p5.
                killThisBead("p11");
            }
            else if(userBeadslist.contains("p11") & userBeadslist.contains("p19") & userBeadslist.contains("p5") & postaken4 == false & killingconditions.get("p19p20p21"))
            {
                killThisBead("p19");
            }
            else if(userBeadslist.contains("p11") & userBeadslist.contains("p19") & userBeadslist.contains("p5") & postaken4 == false & killingconditions.get("p4p5p6"))
            {
                killThisBead("p5");
            }
            else if(userBeadslist.contains("p19") & userBeadslist.contains("p20") & userBeadslist.contains("p14") & postaken21 == false & killingconditions.get("p4p11p19"))
            {
                // p19 and p20 are on p19p20p21 with postaken21 false; p14 shares p6p14p21 with
                // p21. Tries p19, p20, p14.
                killThisBead("p19");
            }
            else if(userBeadslist.contains("p19") & userBeadslist.contains("p20") & userBeadslist.contains("p14") & postaken21 == false & killingconditions.get("p17p20p23"))
            {
                killThisBead("p20");
            }
            else if(userBeadslist.contains("p19") & userBeadslist.contains("p20") & userBeadslist.contains("p14") & postaken21 == false & killingconditions.get("p13p14p15"))
            {
                killThisBead("p14");
            }
            else if(userBeadslist.contains("p20") & userBeadslist.contains("p21") & userBeadslist.contains("p11") & postaken19 == false & killingconditions.get("p17p20p23"))
            {
                // p20 and p21 are on p19p20p21 with postaken19 false; p11 shares p4p11p19 with
                // p19. Tries p20, p21, p11.
                killThisBead("p20");
            }
            else if(userBeadslist.contains("p20") & userBeadslist.contains("p21") & userBeadslist.contains("p11") & postaken19 == false & killingconditions.get("p6p14p21"))
            {
                killThisBead("p21");
            }
            else if(userBeadslist.contains("p20") & userBeadslist.contains("p21") & userBeadslist.contains("p11") & postaken19 == false & killingconditions.get("p10p11p12"))
            {
                killThisBead("p11");
            }
            else if(userBeadslist.contains("p6") & userBeadslist.contains("p14") & userBeadslist.contains("p20") & postaken21 == false & killingconditions.get("p4p5p6"))
            {
                // p6 and p14 are on p6p14p21 with postaken21 false; p20 shares p19p20p21 with p21.
                // Tries p6, p14, p20.
                killThisBead("p6");
            }
            else if(userBeadslist.contains("p6") & userBeadslist.contains("p14") & userBeadslist.contains("p20") & postaken21 == false & killingconditions.get("p13p14p15"))
            {
                killThisBead("p14");
            }
            else if(userBeadslist.contains("p6") & userBeadslist.contains("p14") & userBeadslist.contains("p20") & postaken21 == false & killingconditions.get("p17p20p23"))
            {
                killThisBead("p20");
            }
            else if(userBeadslist.contains("p14") & userBeadslist.contains("p21") & userBeadslist.contains("p5") & postaken6 == false & killingconditions.get("p13p14p15"))
            {
                // p14 and p21 are on p6p14p21 with postaken6 false; p5 shares p4p5p6 with p6.
                // Tries p14, p21, p5.
                killThisBead("p14");
            }
            else if(userBeadslist.contains("p14") & userBeadslist.contains("p21") & userBeadslist.contains("p5") & postaken6 == false & killingconditions.get("p19p20p21"))
            {
                killThisBead("p21");
            }
            else if(userBeadslist.contains("p14") & userBeadslist.contains("p21") & userBeadslist.contains("p5") & postaken6 == false & killingconditions.get("p4p5p6"))
            {
                killThisBead("p5");
            }
            else if(userBeadslist.contains("p7") & userBeadslist.contains("p8") & userBeadslist.contains("p15") & postaken9 == false & killingconditions.get("p7p12p16"))
            {
                // p7 and p8 are on p7p8p9 with postaken9 false; p15 shares p9p15p18 with p9. Tries
                // p7, p8, p15.
                killThisBead("p7");
            }
            else if(userBeadslist.contains("p7") & userBeadslist.contains("p8") & userBeadslist.contains("p15") & postaken9 == false & killingconditions.get("p2p5p8"))
            {
                killThisBead("p8");
            }
            else if(userBeadslist.contains("p7") & userBeadslist.contains("p8") & userBeadslist.contains("p15") & postaken9 == false & killingconditions.get("p13p14p15"))
            {
                killThisBead("p15");
            }
            else if(userBeadslist.contains("p8") & userBeadslist.contains("p9") & userBeadslist.contains("p12") & postaken7 == false & killingconditions.get("p2p5p8"))
            {
                // p8 and p9 are on p7p8p9 with postaken7 false; p12 shares p7p12p16 with p7. Tries
                // p8, p9, p12.
                killThisBead("p8");
            }
            else if(userBeadslist.contains("p8") & userBeadslist.contains("p9") & userBeadslist.contains("p12") & postaken7 == false & killingconditions.get("p9p15p18"))
            {
                killThisBead("p9");
            }
            else if(userBeadslist.contains("p8") & userBeadslist.contains("p9") & userBeadslist.contains("p12") & postaken7 == false & killingconditions.get("p10p11p12"))
            {
                killThisBead("p12");
            }
            else if(userBeadslist.contains("p7") & userBeadslist.contains("p12") & userBeadslist.contains("p17") & postaken16 == false & killingconditions.get("p7p8p9"))
            {
                // p7 and p12 are on p7p12p16 with postaken16 false; p17 shares p16p17p18 with p16.
                // Tries p7, p12, p17.
                killThisBead("p7");
            }
            else if(userBeadslist.contains("p7") & userBeadslist.contains("p12") & userBeadslist.contains("p17") & postaken16 == false & killingconditions.get("p10p11p12"))
            {
                killThisBead("p12");
            }
            else if(userBeadslist.contains("p7") & userBeadslist.contains("p12") & userBeadslist.contains("p17") & postaken16 == false & killingconditions.get("p17p20p23"))
            {
                killThisBead("p17");
            }
            else if(userBeadslist.contains("p12") & userBeadslist.contains("p16") & userBeadslist.contains("p8") & postaken7 == false & killingconditions.get("p10p11p12"))
            {
                // p12 and p16 are on p7p12p16 with postaken7 false; p8 shares p7p8p9 with p7.
                // Tries p12, p16, p8.
                killThisBead("p12");
            }
            else if(userBeadslist.contains("p12") & userBeadslist.contains("p16") & userBeadslist.contains("p8") & postaken7 == false & killingconditions.get("p16p17p18"))
            {
                killThisBead("p16");
            }
            else if(userBeadslist.contains("p12") & userBeadslist.contains("p16") & userBeadslist.contains("p8") & postaken7 == false & killingconditions.get("p2p5p8"))
            {
                killThisBead("p8");
            }
            else if(userBeadslist.contains("p16") & userBeadslist.contains("p17") & userBeadslist.contains("p15") & postaken18 == false & killingconditions.get("p7p12p16"))
            {
                // p16 and p17 are on p16p17p18 with postaken18 false; p15 shares p9p15p18 with
                // p18. Tries p16, p17, p15.
                killThisBead("p16");
            }
            else if(userBeadslist.contains("p16") & userBeadslist.contains("p17") & userBeadslist.contains("p15") & postaken18 == false & killingconditions.get("p17p20p23"))
            {
                killThisBead("p17");
            }
            else if(userBeadslist.contains("p16") & userBeadslist.contains("p17") & userBeadslist.contains("p15") & postaken18 == false & killingconditions.get("p13p14p15"))
            {
                killThisBead("p15");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p18") & userBeadslist.contains("p12") & postaken16 == false & killingconditions.get("p17p20p23"))
            {
                // p17 and p18 are on p16p17p18 with postaken16 false; p12 shares p7p12p16 with
                // p16. Tries p17, p18, p12.
                killThisBead("p17");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p18") & userBeadslist.contains("p12") & postaken16 == false & killingconditions.get("p9p15p18"))
            {
                killThisBead("p18");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p18") & userBeadslist.contains("p12") & postaken16 == false & killingconditions.get("p10p11p12"))
            {
                killThisBead("p12");
            }
            else if(userBeadslist.contains("p18") & userBeadslist.contains("p15") & userBeadslist.contains("p8") & postaken9 == false & killingconditions.get("p16p17p18"))
            {
                // p15 and p18 are on p9p15p18 with postaken9 false; p8 shares p7p8p9 with p9.
                // Tries p18, p15, p8.
                killThisBead("p18");
            }
            else if(userBeadslist.contains("p18") & userBeadslist.contains("p15") & userBeadslist.contains("p8") & postaken9 == false & killingconditions.get("p13p14p15"))
            {
                killThisBead("p15");
            }
            else if(userBeadslist.contains("p18") & userBeadslist.contains("p15") & userBeadslist.contains("p8") & postaken9 == false & killingconditions.get("p7p8p9"))
            {
                killThisBead("p8");
            }
            else if(userBeadslist.contains("p9") & userBeadslist.contains("p15") & userBeadslist.contains("p17") & postaken18 == false & killingconditions.get("p7p8p9"))
            {
                // p9 and p15 are on p9p15p18 with postaken18 false; p17 shares p16p17p18 with p18.
                // Tries p9, p15, p17.
                killThisBead("p9");
            }
            else if(userBeadslist.contains("p9") & userBeadslist.contains("p15") & userBeadslist.contains("p17") & postaken18 == false & killingconditions.get("p13p14p15"))
            {
                killThisBead("p15");
            }
            else if(userBeadslist.contains("p9") & userBeadslist.contains("p15") & userBeadslist.contains("p17") & postaken18 == false & killingconditions.get("p17p20p23"))
            {
                killThisBead("p17");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p5") & userBeadslist.contains("p8") & postaken2 == false & killingconditions.get("p4p5p6"))
            {
                // p5 and p8 are on p2p5p8 with postaken2 false; p1 shares p1p2p3 with p2. Tries
                // p5, p1, p8.
                killThisBead("p5");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p5") & userBeadslist.contains("p8") & postaken2 == false & killingconditions.get("p1p10p22"))
            {
                killThisBead("p1");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p5") & userBeadslist.contains("p8") & postaken2 == false & killingconditions.get("p7p8p9"))
            {
                killThisBead("p8");
            }
            else if(userBeadslist.contains("p3") & userBeadslist.contains("p5") & userBeadslist.contains("p8") & postaken2 == false & killingconditions.get("p4p5p6"))
            {
                // Same line and gap, with p3 as the third bead. Tries p5, p3, p8.
                killThisBead("p5");
            }
            else if(userBeadslist.contains("p3") & userBeadslist.contains("p5") & userBeadslist.contains("p8") & postaken2 == false & killingconditions.get("p3p13p24"))
            {
                killThisBead("p3");
            }
            else if(userBeadslist.contains("p3") & userBeadslist.contains("p5") & userBeadslist.contains("p8") & postaken2 == false & killingconditions.get("p7p8p9"))
            {
                killThisBead("p8");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p11") & userBeadslist.contains("p12") & postaken10 == false & killingconditions.get("p4p11p19"))
            {
                // p11 and p12 are on p10p11p12 with postaken10 false; p1 shares p1p10p22 with p10.
                // Tries p11, p1, p12.
                killThisBead("p11");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p11") & userBeadslist.contains("p12") & postaken10 == false & killingconditions.get("p1p2p3"))
            {
                killThisBead("p1");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p11") & userBeadslist.contains("p12") & postaken10 == false & killingconditions.get("p7p12p16"))
            {
                killThisBead("p12");
            }
            else if(userBeadslist.contains("p1") & userBeadslist.contains("p11") & userBeadslist.contains("p12") & postaken10 == false & killingconditions.get("p4p11p19"))
            {
                killThisBead("p11");
            }
            else if(userBeadslist.contains("p22") & userBeadslist.contains("p11") & userBeadslist.contains("p12") & postaken10 == false & killingconditions.get("p4p11p19"))
            {
                // Same line and gap, with p22 as the third bead. Tries p11, p22, p12.
                killThisBead("p11");
            }
            else if(userBeadslist.contains("p22") & userBeadslist.contains("p11") & userBeadslist.contains("p12") & postaken10 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p22");
            }
            else if(userBeadslist.contains("p22") & userBeadslist.contains("p11") & userBeadslist.contains("p12") & postaken10 == false & killingconditions.get("p7p12p16"))
            {
                killThisBead("p12");
            }
            else if(userBeadslist.contains("p3") & userBeadslist.contains("p14") & userBeadslist.contains("p15") & postaken13 == false & killingconditions.get("p6p14p21"))
            {
                // p14 and p15 are on p13p14p15 with postaken13 false; p3 shares p3p13p24 with p13.
                // Tries p14, p3, p15.
                killThisBead("p14");
            }
            else if(userBeadslist.contains("p3") & userBeadslist.contains("p14") & userBeadslist.contains("p15") & postaken13 == false & killingconditions.get("p1p2p3"))
            {
                killThisBead("p3");
            }
            else if(userBeadslist.contains("p3") & userBeadslist.contains("p14") & userBeadslist.contains("p15") & postaken13 == false & killingconditions.get("p9p15p18"))
            {
                killThisBead("p15");
            }
            else if(userBeadslist.contains("p24") & userBeadslist.contains("p14") & userBeadslist.contains("p15") & postaken13 == false & killingconditions.get("p6p14p21"))
            {
                // Same line and gap, with p24 as the third bead. Tries p14, p24, p15.
                killThisBead("p14");
            }
            else if(userBeadslist.contains("p24") & userBeadslist.contains("p14") & userBeadslist.contains("p15") & postaken13 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p24");
            }
            else if(userBeadslist.contains("p24") & userBeadslist.contains("p14") & userBeadslist.contains("p15") & postaken13 == false & killingconditions.get("p9p15p18"))
            {
                killThisBead("p15");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p20") & userBeadslist.contains("p22") & postaken23 == false & killingconditions.get("p19p20p21"))
            {
                // p17 and p20 are on p17p20p23 with postaken23 false; p22 shares p22p23p24 with
                // p23. Tries p20, p17, p22.
                killThisBead("p20");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p20") & userBeadslist.contains("p22") & postaken23 == false & killingconditions.get("p16p17p18"))
            {
                killThisBead("p17");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p20") & userBeadslist.contains("p22") & postaken23 == false & killingconditions.get("p1p10p22"))
            {
                killThisBead("p22");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p20") & userBeadslist.contains("p24") & postaken23 == false & killingconditions.get("p19p20p21"))
            {
                // Same line and gap, with p24 as the third bead. Tries p20, p17, p24.
                killThisBead("p20");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p20") & userBeadslist.contains("p24") & postaken23 == false & killingconditions.get("p16p17p18"))
            {
                killThisBead("p17");
            }
            else if(userBeadslist.contains("p17") & userBeadslist.contains("p20") & userBeadslist.contains("p24") & postaken23 == false & killingconditions.get("p3p13p24"))
            {
                killThisBead("p24");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p5") & userBeadslist.contains("p7") & postaken8 == false & killingconditions.get("p4p5p6"))
            {
                // p2 and p5 are on p2p5p8 with postaken8 false; p7 shares p7p8p9 with p8. Tries
                // p5, p2, p7.
                killThisBead("p5");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p5") & userBeadslist.contains("p7") & postaken8 == false & killingconditions.get("p1p2p3"))
            {
                killThisBead("p2");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p5") & userBeadslist.contains("p7") & postaken8 == false & killingconditions.get("p7p12p16"))
            {
                killThisBead("p7");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p5") & userBeadslist.contains("p9") & postaken8 == false & killingconditions.get("p4p5p6"))
            {
                // Same line and gap, with p9 as the third bead. Tries p5, p2, p9.
                killThisBead("p5");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p5") & userBeadslist.contains("p9") & postaken8 == false & killingconditions.get("p1p2p3"))
            {
                killThisBead("p2");
            }
            else if(userBeadslist.contains("p2") & userBeadslist.contains("p5") & userBeadslist.contains("p9") & postaken8 == false & killingconditions.get("p9p15p18"))
            {
                killThisBead("p9");
            }
            else if(userBeadslist.contains("p10") & userBeadslist.contains("p11") & userBeadslist.contains("p7") & postaken12 == false & killingconditions.get("p4p11p19"))
            {
                // p10 and p11 are on p10p11p12 with postaken12 false; p7 shares p7p12p16 with p12.
                // Tries p11, p10, p7.
                killThisBead("p11");
            }
            else if(userBeadslist.contains("p10") & userBeadslist.contains("p11") & userBeadslist.contains("p7") & postaken12 == false & killingconditions.get("p1p10p22"))
            {
                killThisBead("p10");
            }
            else if(userBeadslist.contains("p10") & userBeadslist.contains("p11") & userBeadslist.contains("p7") & postaken12 == false & killingconditions.get("p7p8p9"))
            {
                killThisBead("p7");
            }
            else if(userBeadslist.contains("p10") & userBeadslist.contains("p11") & userBeadslist.contains("p16") & postaken12 == false & killingconditions.get("p4p11p19"))
            {
                // Same line and gap, with p16 as the third bead. Tries p11, p10, p16.
                killThisBead("p11");
            }
            else if(userBeadslist.contains("p10") & userBeadslist.contains("p11") & userBeadslist.contains("p16") & postaken12 == false & killingconditions.get("p1p10p22"))
            {
                killThisBead("p10");
            }
            else if(userBeadslist.contains("p10") & userBeadslist.contains("p11") & userBeadslist.contains("p16") & postaken12 == false & killingconditions.get("p16p17p18"))
            {
                killThisBead("p16");
            }
            else if(userBeadslist.contains("p13") & userBeadslist.contains("p14") & userBeadslist.contains("p9") & postaken15 == false & killingconditions.get("p6p14p21"))
            {
                // p13 and p14 are on p13p14p15 with postaken15 false; p9 shares p9p15p18 with p15.
                // Tries p14, p13, p9.
                killThisBead("p14");
            }
            else if(userBeadslist.contains("p13") & userBeadslist.contains("p14") & userBeadslist.contains("p9") & postaken15 == false & killingconditions.get("p3p13p24"))
            {
                killThisBead("p13");
            }
            else if(userBeadslist.contains("p13") & userBeadslist.contains("p14") & userBeadslist.contains("p9") & postaken15 == false & killingconditions.get("p7p8p9"))
            {
                killThisBead("p9");
            }
            else if(userBeadslist.contains("p13") & userBeadslist.contains("p14") & userBeadslist.contains("p18") & postaken15 == false & killingconditions.get("p6p14p21"))
            {
                // Same line and gap, with p18 as the third bead. Tries p14, p13, p18.
                killThisBead("p14");
            }
            else if(userBeadslist.contains("p13") & userBeadslist.contains("p14") & userBeadslist.contains("p18") & postaken15 == false & killingconditions.get("p3p13p24"))
            {
                killThisBead("p13");
            }
            else if(userBeadslist.contains("p13") & userBeadslist.contains("p14") & userBeadslist.contains("p18") & postaken15 == false & killingconditions.get("p16p17p18"))
            {
                killThisBead("p18");
            }
            else if(userBeadslist.contains("p16") & userBeadslist.contains("p20") & userBeadslist.contains("p23") & postaken17 == false & killingconditions.get("p19p20p21"))
            {
                // p20 and p23 are on p17p20p23 with postaken17 false; p16 shares p16p17p18 with
                // p17. Tries p20, p16, p23.
                killThisBead("p20");
            }
            else if(userBeadslist.contains("p16") & userBeadslist.contains("p20") & userBeadslist.contains("p23") & postaken17 == false & killingconditions.get("p7p12p16"))
            {
                killThisBead("p16");
            }
            else if(userBeadslist.contains("p16") & userBeadslist.contains("p20") & userBeadslist.contains("p23") & postaken17 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p23");
            }
            else if(userBeadslist.contains("p18") & userBeadslist.contains("p20") & userBeadslist.contains("p23") & postaken17 == false & killingconditions.get("p19p20p21"))
            {
                // Same line and gap, with p18 as the third bead. Tries p20, p18, p23.
                killThisBead("p20");
            }
            else if(userBeadslist.contains("p18") & userBeadslist.contains("p20") & userBeadslist.contains("p23") & postaken17 == false & killingconditions.get("p9p15p18"))
            {
                killThisBead("p18");
            }
            else if(userBeadslist.contains("p18") & userBeadslist.contains("p20") & userBeadslist.contains("p23") & postaken17 == false & killingconditions.get("p22p23p24"))
            {
                killThisBead("p23");
            }
            else
            {
                // Every branch above needs three distinct names in userBeadslist. With fewer than
                // three, this call always runs.
                killBotMillsBead();
            }
        }
    }
}
