package com.calmeza.ninetani.PlayerModules;
import com.calmeza.ninetani.LocalizationActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * Picks which of the user's beads the bot removes. Points are named "p1" to "p24" in both bead
 * lists and in the killingconditions keys, and every match is an exact string comparison.
 */
public class OnePlayerActivity extends LocalizationActivity {

    /**
     * Each list holds point names such as "p13". Both must be non-null before killBotMillsBead
     * runs, because every rule calls contains on both.
     */
    private ArrayList<String> oppositionBeadslist, userBeadslist;
    /**
     * Keys are three point names joined with no separator, such as "p2p5p8". Every key read in
     * killBotMillsBead must be present with a non-null value. The rules join their tests with the
     * non-short-circuit &, so each get runs even when the contains tests are false. A missing key
     * yields null, and unboxing that null throws a NullPointerException.
     */
    private Map<String, Boolean> killingconditions;
    /**
     * Starts at 0. While it is below 9, killBotMillsBead uses the first rule table, which consults
     * killingconditions. From 9 upward it uses the second table, which does not.
     */
    private int oppositionGoatCount = 0;

    /**
     * Removes one of the user's beads, using the first rule in order that matches. Earlier rules
     * take priority, so reordering them changes which bead is taken when several rules match at
     * once. Nothing here changes oppositionGoatCount or either list.
     */
    private void killBotMillsBead() {
        //Deciding point to kill user's bead
        if (oppositionGoatCount < 9) {
            // Pattern for this table: the opposition holds two points and the user holds the third
            // point of one group. The map entry read is the other group that contains the target
            // point, and it must be true. Example: opposition on p1 and p3, user on p2, and
            // "p2p5p8" true, so p2 is removed. If "p2p5p8" is false, the search falls through to
            // later rules.
            if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p3") & userBeadslist.contains("p2") & killingconditions.get("p2p5p8")) {
                killThisBead("p2");
            } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & userBeadslist.contains("p3") & killingconditions.get("p3p13p24")) {
                killThisBead("p3");
            } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & userBeadslist.contains("p1") & killingconditions.get("p1p10p22")) {
                killThisBead("p1");
            } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p24") & userBeadslist.contains("p13") & killingconditions.get("p13p14p15")) {
                killThisBead("p13");
            } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p13") & userBeadslist.contains("p24") & killingconditions.get("p22p23p24")) {
                killThisBead("p24");
            } else if (oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p24") & userBeadslist.contains("p3") & killingconditions.get("p1p2p3")) {
                killThisBead("p3");
            } else if (oppositionBeadslist.contains("p22") & oppositionBeadslist.contains("p24") & userBeadslist.contains("p23") & killingconditions.get("p17p20p23")) {
                killThisBead("p23");
            } else if (oppositionBeadslist.contains("p23") & oppositionBeadslist.contains("p24") & userBeadslist.contains("p22") & killingconditions.get("p1p10p22")) {
                killThisBead("p22");
            } else if (oppositionBeadslist.contains("p22") & oppositionBeadslist.contains("p23") & userBeadslist.contains("p24") & killingconditions.get("p3p13p24")) {
                killThisBead("p24");
            } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p22") & userBeadslist.contains("p10") & killingconditions.get("p10p11p12")) {
                killThisBead("p10");
            } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p10") & userBeadslist.contains("p22") & killingconditions.get("p22p23p24")) {
                killThisBead("p22");
            } else if (oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p22") & userBeadslist.contains("p1") & killingconditions.get("p1p2p3")) {
                killThisBead("p1");
            } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & userBeadslist.contains("p5") & killingconditions.get("p2p5p8")) {
                killThisBead("p5");
            } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") & userBeadslist.contains("p4") & killingconditions.get("p4p11p19")) {
                killThisBead("p4");
            } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p5") & userBeadslist.contains("p6") & killingconditions.get("p6p14p21")) {
                killThisBead("p6");
            } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p21") & userBeadslist.contains("p14") & killingconditions.get("p13p14p15")) {
                killThisBead("p14");
            } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p14") & userBeadslist.contains("p21") & killingconditions.get("p19p20p21")) {
                killThisBead("p21");
            } else if (oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p21") & userBeadslist.contains("p6") & killingconditions.get("p4p5p6")) {
                killThisBead("p6");
            } else if (oppositionBeadslist.contains("p19") & oppositionBeadslist.contains("p21") & userBeadslist.contains("p20") & killingconditions.get("p17p20p23")) {
                killThisBead("p20");
            } else if (oppositionBeadslist.contains("p19") & oppositionBeadslist.contains("p20") & userBeadslist.contains("p21") & killingconditions.get("p6p14p21")) {
                killThisBead("p21");
            } else if (oppositionBeadslist.contains("p20") & oppositionBeadslist.contains("p21") & userBeadslist.contains("p19") & killingconditions.get("p4p11p19")) {
                killThisBead("p19");
            } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p19") & userBeadslist.contains("p11") & killingconditions.get("p10p11p12")) {
                killThisBead("p11");
            } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p11") & userBeadslist.contains("p19") & killingconditions.get("p19p20p21")) {
                killThisBead("p19");
            } else if (oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p19") & userBeadslist.contains("p4") & killingconditions.get("p4p5p6")) {
                killThisBead("p4");
            } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p8") & killingconditions.get("p2p5p8")) {
                killThisBead("p8");
            } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p7") & killingconditions.get("p7p12p16")) {
                killThisBead("p7");
            } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8") & userBeadslist.contains("p9") & killingconditions.get("p9p15p18")) {
                killThisBead("p9");
            } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p18") & userBeadslist.contains("p15") & killingconditions.get("p13p14p15")) {
                killThisBead("p15");
            } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p15") & userBeadslist.contains("p18") & killingconditions.get("p16p17p18")) {
                killThisBead("p18");
            } else if (oppositionBeadslist.contains("p15") & oppositionBeadslist.contains("p18") & userBeadslist.contains("p9") & killingconditions.get("p7p8p9")) {
                killThisBead("p9");
            } else if (oppositionBeadslist.contains("p16") & oppositionBeadslist.contains("p18") & userBeadslist.contains("p17") & killingconditions.get("p17p20p23")) {
                killThisBead("p17");
            } else if (oppositionBeadslist.contains("p16") & oppositionBeadslist.contains("p17") & userBeadslist.contains("p18") & killingconditions.get("p9p15p18")) {
                killThisBead("p18");
            } else if (oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p18") & userBeadslist.contains("p16") & killingconditions.get("p7p12p16")) {
                killThisBead("p16");
            } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p16") & userBeadslist.contains("p12") & killingconditions.get("p10p11p12")) {
                killThisBead("p12");
            } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p12") & userBeadslist.contains("p16") & killingconditions.get("p16p17p18")) {
                killThisBead("p16");
            } else if (oppositionBeadslist.contains("p12") & oppositionBeadslist.contains("p16") & userBeadslist.contains("p7") & killingconditions.get("p7p8p9")) {
                killThisBead("p7");
            } else if (oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p12") & userBeadslist.contains("p11") & killingconditions.get("p4p11p19")) {
                killThisBead("p11");
            } else if (oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p11") & userBeadslist.contains("p12") & killingconditions.get("p7p12p16")) {
                killThisBead("p12");
            } else if (oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p12") & userBeadslist.contains("p10") & killingconditions.get("p1p10p22")) {
                killThisBead("p10");
            } else if (oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p23") & userBeadslist.contains("p20") & killingconditions.get("p19p20p21")) {
                killThisBead("p20");
            } else if (oppositionBeadslist.contains("p20") & oppositionBeadslist.contains("p23") & userBeadslist.contains("p17") & killingconditions.get("p16p17p18")) {
                killThisBead("p17");
            } else if (oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p20") & userBeadslist.contains("p23") & killingconditions.get("p22p23p24")) {
                killThisBead("p23");
            } else if (oppositionBeadslist.contains("p15") & oppositionBeadslist.contains("p13") & userBeadslist.contains("p14") & killingconditions.get("p6p14p21")) {
                killThisBead("p14");
            } else if (oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p13") & userBeadslist.contains("p15") & killingconditions.get("p9p15p18")) {
                killThisBead("p15");
            } else if (oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p15") & userBeadslist.contains("p13") & killingconditions.get("p3p13p24")) {
                killThisBead("p13");
            } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & userBeadslist.contains("p5") & killingconditions.get("p4p5p6")) {
                killThisBead("p5");
            } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & userBeadslist.contains("p2") & killingconditions.get("p1p2p3")) {
                killThisBead("p2");
            } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p5") & userBeadslist.contains("p8") & killingconditions.get("p7p8p9")) {
                killThisBead("p8");
            } else {
                killMillBlockingBead();
            }

        } else {

            // Second table, used once oppositionGoatCount is 9 or more. It ignores
            // killingconditions and needs three opposition points instead of two. They are the
            // other two points of one group containing the target plus one point of the second
            // group containing it. Example: opposition on p1, p3 and p5, user on p2. p1 and p3
            // complete p1, p2, p3, and p5 lies in p2, p5, p8, so p2 is removed.
            if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p5") & userBeadslist.contains("p2")) {
                killThisBead("p2");
            } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p24") & userBeadslist.contains("p13")) {
                killThisBead("p13");
            } else if (oppositionBeadslist.contains("p22") & oppositionBeadslist.contains("p20") & oppositionBeadslist.contains("p24") & userBeadslist.contains("p23")) {
                killThisBead("p23");
            } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p22") & userBeadslist.contains("p10")) {
                killThisBead("p10");
            } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p8") & userBeadslist.contains("p5")) {
                killThisBead("p5");
            } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p2") & userBeadslist.contains("p5")) {
                killThisBead("p5");
            } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p15") & oppositionBeadslist.contains("p21") & userBeadslist.contains("p14")) {
                killThisBead("p14");
            } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p21") & userBeadslist.contains("p14")) {
                killThisBead("p14");
            } else if (oppositionBeadslist.contains("p19") & oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p21") & userBeadslist.contains("p20")) {
                killThisBead("p20");
            } else if (oppositionBeadslist.contains("p19") & oppositionBeadslist.contains("p23") & oppositionBeadslist.contains("p21") & userBeadslist.contains("p20")) {
                killThisBead("p20");
            } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p12") & oppositionBeadslist.contains("p19") & userBeadslist.contains("p11")) {
                killThisBead("p11");
            } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p19") & userBeadslist.contains("p11")) {
                killThisBead("p11");
            } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p8")) {
                killThisBead("p8");
            } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p18") & userBeadslist.contains("p15")) {
                killThisBead("p15");
            } else if (oppositionBeadslist.contains("p16") & oppositionBeadslist.contains("p18") & oppositionBeadslist.contains("p20") & userBeadslist.contains("p17")) {
                killThisBead("p17");
            } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p16") & userBeadslist.contains("p12")) {
                killThisBead("p12");
            } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p12") & userBeadslist.contains("p11")) {
                killThisBead("p11");
            } else if (oppositionBeadslist.contains("p19") & oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p12") & userBeadslist.contains("p11")) {
                killThisBead("p11");
            } else if (oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p23") & oppositionBeadslist.contains("p19") & userBeadslist.contains("p20")) {
                killThisBead("p20");
            } else if (oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p23") & oppositionBeadslist.contains("p21") & userBeadslist.contains("p20")) {
                killThisBead("p20");
            } else if (oppositionBeadslist.contains("p15") & oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p6") & userBeadslist.contains("p14")) {
                killThisBead("p14");
            } else if (oppositionBeadslist.contains("p15") & oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p21") & userBeadslist.contains("p14")) {
                killThisBead("p14");
            } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p4") & userBeadslist.contains("p5")) {
                killThisBead("p5");
            } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p6") & userBeadslist.contains("p5")) {
                killThisBead("p5");
            } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p13") & userBeadslist.contains("p3")) {
                killThisBead("p3");
            } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p10") & userBeadslist.contains("p1")) {
                killThisBead("p1");
            } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p23") & userBeadslist.contains("p22")) {
                killThisBead("p22");
            } else if (oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p22") & oppositionBeadslist.contains("p2") & userBeadslist.contains("p1")) {
                killThisBead("p1");
            } else if (oppositionBeadslist.contains("p22") & oppositionBeadslist.contains("p23") & oppositionBeadslist.contains("p13") & userBeadslist.contains("p24")) {
                killThisBead("p24");
            } else if (oppositionBeadslist.contains("p23") & oppositionBeadslist.contains("p24") & oppositionBeadslist.contains("p10") & userBeadslist.contains("p22")) {
                killThisBead("p22");
            } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p23") & userBeadslist.contains("p24")) {
                killThisBead("p24");
            } else if (oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p24") & oppositionBeadslist.contains("p2") & userBeadslist.contains("p3")) {
                killThisBead("p3");
            } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p14") & userBeadslist.contains("p6")) {
                killThisBead("p6");
            } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p11") & userBeadslist.contains("p4")) {
                killThisBead("p4");
            } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p20") & userBeadslist.contains("p19")) {
                killThisBead("p19");
            } else if (oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p19") & oppositionBeadslist.contains("p5") & userBeadslist.contains("p4")) {
                killThisBead("p4");
            } else if (oppositionBeadslist.contains("p19") & oppositionBeadslist.contains("p20") & oppositionBeadslist.contains("p14") & userBeadslist.contains("p21")) {
                killThisBead("p21");
            } else if (oppositionBeadslist.contains("p20") & oppositionBeadslist.contains("p21") & oppositionBeadslist.contains("p11") & userBeadslist.contains("p19")) {
                killThisBead("p19");
            } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p20") & userBeadslist.contains("p21")) {
                killThisBead("p21");
            } else if (oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p21") & oppositionBeadslist.contains("p5") & userBeadslist.contains("p6")) {
                killThisBead("p6");
            } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p15") & userBeadslist.contains("p9")) {
                killThisBead("p9");
            } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p12") & userBeadslist.contains("p7")) {
                killThisBead("p7");
            } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p12") & oppositionBeadslist.contains("p17") & userBeadslist.contains("p16")) {
                killThisBead("p16");
            } else if (oppositionBeadslist.contains("p12") & oppositionBeadslist.contains("p16") & oppositionBeadslist.contains("p8") & userBeadslist.contains("p7")) {
                killThisBead("p7");
            } else if (oppositionBeadslist.contains("p16") & oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p15") & userBeadslist.contains("p18")) {
                killThisBead("p18");
            } else if (oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p18") & oppositionBeadslist.contains("p12") & userBeadslist.contains("p16")) {
                killThisBead("p16");
            } else if (oppositionBeadslist.contains("p18") & oppositionBeadslist.contains("p15") & oppositionBeadslist.contains("p8") & userBeadslist.contains("p9")) {
                killThisBead("p9");
            } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p15") & oppositionBeadslist.contains("p17") & userBeadslist.contains("p18")) {
                killThisBead("p18");
            } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & userBeadslist.contains("p2")) {
                killThisBead("p2");
            } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & userBeadslist.contains("p2")) {
                killThisBead("p2");
            } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p12") & userBeadslist.contains("p10")) {
                killThisBead("p10");
            } else if (oppositionBeadslist.contains("p22") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p12") & userBeadslist.contains("p10")) {
                killThisBead("p10");
            } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p15") & userBeadslist.contains("p13")) {
                killThisBead("p13");
            } else if (oppositionBeadslist.contains("p24") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p15") & userBeadslist.contains("p13")) {
                killThisBead("p13");
            } else if (oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p20") & oppositionBeadslist.contains("p22") & userBeadslist.contains("p23")) {
                killThisBead("p23");
            } else if (oppositionBeadslist.contains("p17") & oppositionBeadslist.contains("p20") & oppositionBeadslist.contains("p24") & userBeadslist.contains("p23")) {
                killThisBead("p23");
            } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & userBeadslist.contains("p8")) {
                killThisBead("p8");
            } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p8")) {
                killThisBead("p8");
            } else if (oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p7") & userBeadslist.contains("p12")) {
                killThisBead("p12");
            } else if (oppositionBeadslist.contains("p10") & oppositionBeadslist.contains("p11") & oppositionBeadslist.contains("p16") & userBeadslist.contains("p12")) {
                killThisBead("p12");
            } else if (oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p15")) {
                killThisBead("p15");
            } else if (oppositionBeadslist.contains("p13") & oppositionBeadslist.contains("p14") & oppositionBeadslist.contains("p18") & userBeadslist.contains("p15")) {
                killThisBead("p15");
            } else if (oppositionBeadslist.contains("p16") & oppositionBeadslist.contains("p20") & oppositionBeadslist.contains("p23") & userBeadslist.contains("p17")) {
                killThisBead("p17");
            } else if (oppositionBeadslist.contains("p18") & oppositionBeadslist.contains("p20") & oppositionBeadslist.contains("p23") & userBeadslist.contains("p17")) {
                killThisBead("p17");
            } else {
                killMillBlockingBead();
            }
        }
    }

}
