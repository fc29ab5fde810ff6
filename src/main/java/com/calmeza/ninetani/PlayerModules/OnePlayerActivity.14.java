package com.calmeza.ninetani.PlayerModules;

import com.calmeza.ninetani.LocalizationActivity;

import java.util.ArrayList;
import java.util.Random;

/**
 * Single-player screen where the bot picks its own placement after the user's. Board positions are
 * the strings p1 to p24.
 */
public class OnePlayerActivity extends LocalizationActivity {

    /**
     * Positions the user holds, stored exactly as "p1" to "p24". Every check compares against
     * these lowercase literals, so any other form will not match.
     */
    private ArrayList<String> userBeadslist;
    /**
     * Positions the bot holds, in the same "pN" form. A position should appear in at most one of
     * the two lists.
     */
    private ArrayList<String> oppositionBeadslist;

    /**
     * Places a bot bead on a uniformly random free position by retrying until neither list
     * contains the pick.
     */
    private void placeRandomGoatBotAi() {
        Random random = new Random();
        // nextInt(24) returns 0 to 23, so the +1 maps it onto p1 to p24.
        int randomPosition = random.nextInt(24) + 1;
        String proposedid = "p" + randomPosition;

        // Pick again if the position is already taken by either side.
        if (oppositionBeadslist.contains(proposedid) || userBeadslist.contains(proposedid)) {
            // Needs at least one free position among p1 to p24. With all 24 taken this retry never
            // ends and the recursion overflows the stack. With k free positions each try succeeds
            // with chance k/24, so with 2 free it takes about 12 calls on average.
            placeRandomGoatBotAi();
        } else {

            // proposedid is always built in lowercase, so equalsIgnoreCase acts as a plain equals
            // here. The chain covers every value from 1 to 24, so exactly one handler runs.
            if (proposedid.equalsIgnoreCase("p1")) {
                questionClicked1BotAi();
            } else if (proposedid.equalsIgnoreCase("p2")) {
                questionClicked2BotAi();
            } else if (proposedid.equalsIgnoreCase("p3")) {
                questionClicked3BotAi();
            } else if (proposedid.equalsIgnoreCase("p4")) {
                questionClicked4BotAi();
            } else if (proposedid.equalsIgnoreCase("p5")) {
                questionClicked5BotAi();
            } else if (proposedid.equalsIgnoreCase("p6")) {
                questionClicked6BotAi();
            } else if (proposedid.equalsIgnoreCase("p7")) {
                questionClicked7BotAi();
            } else if (proposedid.equalsIgnoreCase("p8")) {
                questionClicked8BotAi();
            } else if (proposedid.equalsIgnoreCase("p9")) {
                questionClicked9BotAi();
            } else if (proposedid.equalsIgnoreCase("p10")) {
                questionClicked10BotAi();
            } else if (proposedid.equalsIgnoreCase("p11")) {
                questionClicked11BotAi();
            } else if (proposedid.equalsIgnoreCase("p12")) {
                questionClicked12BotAi();
            } else if (proposedid.equalsIgnoreCase("p13")) {
                questionClicked13BotAi();
            } else if (proposedid.equalsIgnoreCase("p14")) {
                questionClicked14BotAi();
            } else if (proposedid.equalsIgnoreCase("p15")) {
                questionClicked15BotAi();
            } else if (proposedid.equalsIgnoreCase("p16")) {
                questionClicked16BotAi();
            } else if (proposedid.equalsIgnoreCase("p17")) {
                questionClicked17BotAi();
            } else if (proposedid.equalsIgnoreCase("p18")) {
                questionClicked18BotAi();
            } else if (proposedid.equalsIgnoreCase("p19")) {
                questionClicked19BotAi();
            } else if (proposedid.equalsIgnoreCase("p20")) {
                questionClicked20BotAi();
            } else if (proposedid.equalsIgnoreCase("p21")) {
                questionClicked21BotAi();
            } else if (proposedid.equalsIgnoreCase("p22")) {
                questionClicked22BotAi();
            } else if (proposedid.equalsIgnoreCase("p23")) {
                questionClicked23BotAi();
            } else if (proposedid.equalsIgnoreCase("p24")) {
                questionClicked24BotAi();
            }
        }
    }

    /**
     * These are boxed Booleans, and the checks below apply ! and & to them, which unboxes them.
     * Setting any of them to null makes the first check that reads it throw a
     * NullPointerException.
     */
    private Boolean postaken1 = false;
    private Boolean postaken2 = false;
    private Boolean postaken3 = false;
    private Boolean postaken7 = false;
    private Boolean postaken8 = false;
    private Boolean postaken9 = false;
    private Boolean postaken10 = false;
    private Boolean postaken12 = false;
    private Boolean postaken13 = false;
    private Boolean postaken15 = false;
    private Boolean postaken16 = false;
    private Boolean postaken17 = false;
    private Boolean postaken18 = false;
    private Boolean postaken22 = false;
    private Boolean postaken23 = false;
    private Boolean postaken24 = false;



    /**
     * Chooses exactly one bot move per call. The branches form a single else-if chain, so the
     * first match wins and the order sets the priority. The order is: block a line where the user
     * already has two, then the fork checks, then opposite corners, then the three-bead corner
     * checks, and finally a random free position. Every branch ends in exactly one questionClicked
     * call.
     */
    private void checkUserMillsConditions() {

        // block a user mill about to be completed on an outer line

        // line p1-p2-p3
        if (userBeadslist.contains("p1") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p3") & !userBeadslist.contains("p3")) {
            questionClicked3BotAi();
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p1") & !userBeadslist.contains("p1")) {
            questionClicked1BotAi();
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p2") & !userBeadslist.contains("p2")) {
            questionClicked2BotAi();
        }

        // line p1-p10-p22
        else if (userBeadslist.contains("p1") & userBeadslist.contains("p22") & !oppositionBeadslist.contains("p10") & !userBeadslist.contains("p10")) {
            questionClicked10BotAi();
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p10") & !oppositionBeadslist.contains("p22") & !userBeadslist.contains("p22")) {
            questionClicked22BotAi();
        } else if (userBeadslist.contains("p10") & userBeadslist.contains("p22") & !oppositionBeadslist.contains("p1") & !userBeadslist.contains("p1")) {
            questionClicked1BotAi();
        }


        // line p3-p13-p24
        else if (userBeadslist.contains("p3") & userBeadslist.contains("p13") & !oppositionBeadslist.contains("p24") & !userBeadslist.contains("p24")) {
            questionClicked24BotAi();
        } else if (userBeadslist.contains("p13") & userBeadslist.contains("p24") & !oppositionBeadslist.contains("p3") & !userBeadslist.contains("p3")) {
            questionClicked3BotAi();
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p24") & !oppositionBeadslist.contains("p13") & !userBeadslist.contains("p13")) {
            questionClicked13BotAi();
        }

        // line p22-p23-p24
        else if (userBeadslist.contains("p22") & userBeadslist.contains("p23") & !oppositionBeadslist.contains("p24") & !userBeadslist.contains("p24")) {
            questionClicked24BotAi();
        } else if (userBeadslist.contains("p23") & userBeadslist.contains("p24") & !oppositionBeadslist.contains("p22") & !userBeadslist.contains("p22")) {
            questionClicked22BotAi();
        } else if (userBeadslist.contains("p22") & userBeadslist.contains("p24") & !oppositionBeadslist.contains("p23") & !userBeadslist.contains("p23")) {
            questionClicked23BotAi();
        }


        // line p4-p5-p6
        else if (userBeadslist.contains("p4") & userBeadslist.contains("p5") & !oppositionBeadslist.contains("p6") & !userBeadslist.contains("p6")) {
            questionClicked6BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p4") & !userBeadslist.contains("p4")) {
            questionClicked4BotAi();
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p5") & !userBeadslist.contains("p5")) {
            questionClicked5BotAi();
        }

        // line p4-p11-p19
        else if (userBeadslist.contains("p4") & userBeadslist.contains("p11") & !oppositionBeadslist.contains("p19") & !userBeadslist.contains("p19")) {
            questionClicked19BotAi();
        } else if (userBeadslist.contains("p11") & userBeadslist.contains("p19") & !oppositionBeadslist.contains("p4") & !userBeadslist.contains("p4")) {
            questionClicked4BotAi();
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p19") & !oppositionBeadslist.contains("p11") & !userBeadslist.contains("p11")) {
            questionClicked11BotAi();
        }


        // line p6-p14-p21
        else if (userBeadslist.contains("p6") & userBeadslist.contains("p14") & !oppositionBeadslist.contains("p21") & !userBeadslist.contains("p21")) {
            questionClicked21BotAi();
        } else if (userBeadslist.contains("p14") & userBeadslist.contains("p21") & !oppositionBeadslist.contains("p6") & !userBeadslist.contains("p6")) {
            questionClicked6BotAi();
        } else if (userBeadslist.contains("p6") & userBeadslist.contains("p21") & !oppositionBeadslist.contains("p14") & !userBeadslist.contains("p14")) {
            questionClicked14BotAi();
        }

        // line p19-p20-p21
        else if (userBeadslist.contains("p19") & userBeadslist.contains("p20") & !oppositionBeadslist.contains("p21") & !userBeadslist.contains("p21")) {
            questionClicked21BotAi();
        } else if (userBeadslist.contains("p20") & userBeadslist.contains("p21") & !oppositionBeadslist.contains("p19") & !userBeadslist.contains("p19")) {
            questionClicked19BotAi();
        } else if (userBeadslist.contains("p19") & userBeadslist.contains("p21") & !oppositionBeadslist.contains("p20") & !userBeadslist.contains("p20")) {
            questionClicked20BotAi();
        }


        // line p7-p8-p9
        else if (userBeadslist.contains("p7") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p9") & !userBeadslist.contains("p9")) {
            questionClicked9BotAi();
        } else if (userBeadslist.contains("p8") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p7") & !userBeadslist.contains("p7")) {
            questionClicked7BotAi();
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p8") & !userBeadslist.contains("p8")) {
            questionClicked8BotAi();
        }

        // line p7-p12-p16
        else if (userBeadslist.contains("p7") & userBeadslist.contains("p12") & !oppositionBeadslist.contains("p16") & !userBeadslist.contains("p16")) {
            questionClicked16BotAi();
        } else if (userBeadslist.contains("p12") & userBeadslist.contains("p16") & !oppositionBeadslist.contains("p7") & !userBeadslist.contains("p7")) {
            questionClicked7BotAi();
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p16") & !oppositionBeadslist.contains("p12") & !userBeadslist.contains("p12")) {
            questionClicked12BotAi();
        }


        // line p9-p15-p18
        else if (userBeadslist.contains("p9") & userBeadslist.contains("p15") & !oppositionBeadslist.contains("p18") & !userBeadslist.contains("p18")) {
            questionClicked18BotAi();
        } else if (userBeadslist.contains("p15") & userBeadslist.contains("p18") & !oppositionBeadslist.contains("p9") & !userBeadslist.contains("p9")) {
            questionClicked9BotAi();
        } else if (userBeadslist.contains("p9") & userBeadslist.contains("p18") & !oppositionBeadslist.contains("p15") & !userBeadslist.contains("p15")) {
            questionClicked15BotAi();
        }


        // line p16-p17-p18
        else if (userBeadslist.contains("p16") & userBeadslist.contains("p17") & !oppositionBeadslist.contains("p18") & !userBeadslist.contains("p18")) {
            questionClicked18BotAi();
        } else if (userBeadslist.contains("p17") & userBeadslist.contains("p18") & !oppositionBeadslist.contains("p16") & !userBeadslist.contains("p16")) {
            questionClicked16BotAi();
        } else if (userBeadslist.contains("p16") & userBeadslist.contains("p18") & !oppositionBeadslist.contains("p17") & !userBeadslist.contains("p17")) {
            questionClicked17BotAi();
        }


        // block a user mill about to be completed on a crossing line

        // line p2-p5-p8, when the free spot is taken by neither side
        else if (userBeadslist.contains("p2") & userBeadslist.contains("p5") & !oppositionBeadslist.contains("p8") & !userBeadslist.contains("p8")) {
            questionClicked8BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p2") & !userBeadslist.contains("p2")) {
            questionClicked2BotAi();
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p5") & !userBeadslist.contains("p5")) {
            questionClicked5BotAi();
        }

        // line p10-p11-p12, when the free spot is taken by neither side
        else if (userBeadslist.contains("p10") & userBeadslist.contains("p11") & !oppositionBeadslist.contains("p12") & !userBeadslist.contains("p12")) {
            questionClicked12BotAi();
        } else if (userBeadslist.contains("p11") & userBeadslist.contains("p12") & !oppositionBeadslist.contains("p10") & !userBeadslist.contains("p10")) {
            questionClicked10BotAi();
        } else if (userBeadslist.contains("p10") & userBeadslist.contains("p12") & !oppositionBeadslist.contains("p11") & !userBeadslist.contains("p11")) {
            questionClicked11BotAi();
        }


        // line p13-p14-p15, when the free spot is taken by neither side
        else if (userBeadslist.contains("p13") & userBeadslist.contains("p14") & !oppositionBeadslist.contains("p15") & !userBeadslist.contains("p15")) {
            questionClicked15BotAi();
        } else if (userBeadslist.contains("p14") & userBeadslist.contains("p15") & !oppositionBeadslist.contains("p13") & !userBeadslist.contains("p13")) {
            questionClicked13BotAi();
        } else if (userBeadslist.contains("p13") & userBeadslist.contains("p15") & !oppositionBeadslist.contains("p14") & !userBeadslist.contains("p14")) {
            questionClicked14BotAi();
        }


        // line p17-p20-p23, when the free spot is taken by neither side
        else if (userBeadslist.contains("p17") & userBeadslist.contains("p20") & !oppositionBeadslist.contains("p23") & !userBeadslist.contains("p23")) {
            questionClicked23BotAi();
        } else if (userBeadslist.contains("p20") & userBeadslist.contains("p23") & !oppositionBeadslist.contains("p17") & !userBeadslist.contains("p17")) {
            questionClicked17BotAi();
        } else if (userBeadslist.contains("p17") & userBeadslist.contains("p23") & !oppositionBeadslist.contains("p20") & !userBeadslist.contains("p20")) {
            questionClicked20BotAi();
        }


        // take p15 when the user holds p14 together with p9 or p18
        else if (userBeadslist.contains("p9") & userBeadslist.contains("p14") & !postaken13 & !postaken15 & !postaken18) {
            questionClicked15BotAi();
        } else if (userBeadslist.contains("p18") & userBeadslist.contains("p14") & !postaken13 & !postaken15 & !postaken9) {
            questionClicked15BotAi();
        }


        // take p8 when the user holds p5 together with p7 or p9
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p7") & !postaken8 & !postaken2 & !postaken9) {
            questionClicked8BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & !postaken8 & !postaken2 & !postaken7) {
            questionClicked8BotAi();
        }


        // take p12 when the user holds p11 together with p7 or p16
        else if (userBeadslist.contains("p11") & userBeadslist.contains("p7") & !postaken10 & !postaken12 & !postaken16) {
            questionClicked12BotAi();
        } else if (userBeadslist.contains("p11") & userBeadslist.contains("p16") & !postaken10 & !postaken12 & !postaken7) {
            questionClicked12BotAi();
        }

        // take p17 when the user holds p21 together with p16 or p18
        else if (userBeadslist.contains("p21") & userBeadslist.contains("p16") & !postaken17 & !postaken18 & !postaken23) {
            questionClicked17BotAi();
        } else if (userBeadslist.contains("p21") & userBeadslist.contains("p18") & !postaken17 & !postaken16 & !postaken23) {
            questionClicked17BotAi();
        }


        // take p24 when the user holds p3 and p14
        else if (userBeadslist.contains("p3") & userBeadslist.contains("p14") & !postaken24 & !postaken13 & !postaken15) {
            questionClicked24BotAi();
        }


        else if (userBeadslist.contains("p1") & userBeadslist.contains("p11") & !postaken10& !postaken12 & !postaken22) {
            questionClicked22BotAi();
        } else if (userBeadslist.contains("p20") & userBeadslist.contains("p24") & !postaken23 & !postaken22 & !postaken17) {
            questionClicked22BotAi();
        }

        else if (userBeadslist.contains("p1") & userBeadslist.contains("p5") & !postaken2 & !postaken3 & !postaken8) {
            questionClicked3BotAi();
        } else if (userBeadslist.contains("p22") & userBeadslist.contains("p11") & !postaken10& !postaken12 & !postaken1) {
            questionClicked1BotAi();
        } else if (userBeadslist.contains("p22") & userBeadslist.contains("p20") & !postaken23 & !postaken24 & !postaken17) {
            questionClicked24BotAi();
        } else if (userBeadslist.contains("p14") & userBeadslist.contains("p24") & !postaken13 & !postaken3 & !postaken15) {
            questionClicked3BotAi();
        }




        // take the free corner opposite a corner the user holds

        else if (userBeadslist.contains("p1") & !oppositionBeadslist.contains("p24") & !userBeadslist.contains("p24")) {
            questionClicked24BotAi();
        } else if (userBeadslist.contains("p3") & !oppositionBeadslist.contains("p22") & !userBeadslist.contains("p22")) {
            questionClicked22BotAi();
        }else if (userBeadslist.contains("p22") & !oppositionBeadslist.contains("p3") & !userBeadslist.contains("p3")) {
            questionClicked3BotAi();
        }else if (userBeadslist.contains("p24") & !oppositionBeadslist.contains("p1") & !userBeadslist.contains("p1")) {
            questionClicked1BotAi();
        }

        else if (userBeadslist.contains("p4") & !oppositionBeadslist.contains("p21") & !userBeadslist.contains("p21")) {
            questionClicked21BotAi();
        } else if (userBeadslist.contains("p6") & !oppositionBeadslist.contains("p19") & !userBeadslist.contains("p19")) {
            questionClicked19BotAi();
        }else if (userBeadslist.contains("p19") & !oppositionBeadslist.contains("p6") & !userBeadslist.contains("p6")) {
            questionClicked6BotAi();
        }else if (userBeadslist.contains("p21") & !oppositionBeadslist.contains("p4") & !userBeadslist.contains("p4")) {
            questionClicked4BotAi();
        }

        else if (userBeadslist.contains("p7") & !oppositionBeadslist.contains("p18") & !userBeadslist.contains("p18")) {
            questionClicked18BotAi();
        } else if (userBeadslist.contains("p9") & !oppositionBeadslist.contains("p16") & !userBeadslist.contains("p16")) {
            questionClicked16BotAi();
        }else if (userBeadslist.contains("p16") & !oppositionBeadslist.contains("p9") & !userBeadslist.contains("p9")) {
            questionClicked9BotAi();
        }else if (userBeadslist.contains("p18") & !oppositionBeadslist.contains("p7") & !userBeadslist.contains("p7")) {
            questionClicked7BotAi();
        }



        // take a corner that the user could use to complete two lines at once

        else if (userBeadslist.contains("p2") & userBeadslist.contains("p10") & userBeadslist.contains("p13") & !oppositionBeadslist.contains("p1") & !oppositionBeadslist.contains("p3") & !userBeadslist.contains("p1")) {
            questionClicked1BotAi();
        }else if (userBeadslist.contains("p13") & userBeadslist.contains("p2") & userBeadslist.contains("p23") & !oppositionBeadslist.contains("p3") & !oppositionBeadslist.contains("p24") & !userBeadslist.contains("p3")) {
            questionClicked3BotAi();
        } else if (userBeadslist.contains("p10") & userBeadslist.contains("p2") & userBeadslist.contains("p23") & !oppositionBeadslist.contains("p1") & !oppositionBeadslist.contains("p22") & !userBeadslist.contains("p1")) {
            questionClicked1BotAi();
        }else if (userBeadslist.contains("p23") & userBeadslist.contains("p10") & userBeadslist.contains("p13") & !oppositionBeadslist.contains("p22") & !oppositionBeadslist.contains("p24") & !userBeadslist.contains("p22")) {
            questionClicked22BotAi();
        }



        else if (userBeadslist.contains("p5") & userBeadslist.contains("p11") & userBeadslist.contains("p14") & !oppositionBeadslist.contains("p4") & !oppositionBeadslist.contains("p6") & !userBeadslist.contains("p4")) {
            questionClicked4BotAi();
        }else if (userBeadslist.contains("p11") & userBeadslist.contains("p5") & userBeadslist.contains("p20") & !oppositionBeadslist.contains("p4") & !oppositionBeadslist.contains("p19") & !userBeadslist.contains("p4")) {
            questionClicked4BotAi();
        }else if (userBeadslist.contains("p14") & userBeadslist.contains("p5") & userBeadslist.contains("p20") & !oppositionBeadslist.contains("p6") & !oppositionBeadslist.contains("p21") & !userBeadslist.contains("p6")) {
            questionClicked6BotAi();
        }else if (userBeadslist.contains("p20") & userBeadslist.contains("p11") & userBeadslist.contains("p14") & !oppositionBeadslist.contains("p19") & !oppositionBeadslist.contains("p21") & !userBeadslist.contains("p19")) {
            questionClicked19BotAi();
        }



        else if (userBeadslist.contains("p8") & userBeadslist.contains("p12") & userBeadslist.contains("p15") & !oppositionBeadslist.contains("p7") & !oppositionBeadslist.contains("p9") & !userBeadslist.contains("p7")) {
            questionClicked7BotAi();
        }else if (userBeadslist.contains("p12") & userBeadslist.contains("p8") & userBeadslist.contains("p17") & !oppositionBeadslist.contains("p7") & !oppositionBeadslist.contains("p16") & !userBeadslist.contains("p7")) {
            questionClicked7BotAi();
        }else if (userBeadslist.contains("p15") & userBeadslist.contains("p8") & userBeadslist.contains("p17") & !oppositionBeadslist.contains("p9") & !oppositionBeadslist.contains("p18") & !userBeadslist.contains("p9")) {
            questionClicked9BotAi();
        }else if (userBeadslist.contains("p17") & userBeadslist.contains("p12") & userBeadslist.contains("p15") & !oppositionBeadslist.contains("p16") & !oppositionBeadslist.contains("p18") & !userBeadslist.contains("p16")) {
            questionClicked16BotAi();
        }




        else if(userBeadslist.contains("p5") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p8") & !userBeadslist.contains("p8")){
            questionClicked8BotAi();
        }else if(userBeadslist.contains("p5") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p8") & !userBeadslist.contains("p8")){
            questionClicked8BotAi();
        }else if(userBeadslist.contains("p11") & userBeadslist.contains("p16") & !oppositionBeadslist.contains("p12") & !userBeadslist.contains("p12")){
            questionClicked12BotAi();
        }else if(userBeadslist.contains("p11") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p12") & !userBeadslist.contains("p12")){
            questionClicked12BotAi();
        }else if(userBeadslist.contains("p20") & userBeadslist.contains("p16") & !oppositionBeadslist.contains("p17") & !userBeadslist.contains("p17")){
            questionClicked17BotAi();
        }else if(userBeadslist.contains("p20") & userBeadslist.contains("p18") & !oppositionBeadslist.contains("p17") & !userBeadslist.contains("p17")){
            questionClicked17BotAi();
        }else if(userBeadslist.contains("p14") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p15") & !userBeadslist.contains("p15")){
            questionClicked15BotAi();
        }else if(userBeadslist.contains("p14") & userBeadslist.contains("p18") & !oppositionBeadslist.contains("p15") & !userBeadslist.contains("p15")){
            questionClicked15BotAi();
        }



        // nothing to block: place on a random free position
        else {
            // Reached only when no rule above matched. It inherits the requirement that at least
            // one position is still free.
            placeRandomGoatBotAi();
        }


    }
}
