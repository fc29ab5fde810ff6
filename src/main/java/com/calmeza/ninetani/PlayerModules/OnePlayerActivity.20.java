package com.calmeza.ninetani.PlayerModules;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.calmeza.ninetani.LocalizationActivity;

import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

/**
 * Single-player board screen. The user's beads and the bot's beads sit on positions p1 to p24, and
 * every position lies on exactly two three-position lines, keyed in killingconditions by the three
 * names run together, such as "p1p2p3".
 */
public class OnePlayerActivity extends LocalizationActivity {

    /**
     * Every line that passes through a position must have an entry here. killRandomGoat unboxes
     * both lookups, so a missing key throws NullPointerException instead of reading as false.
     */
    private Map<String, Boolean> killingconditions;
    /**
     * Position names held by the bot. getAllBotMovementPositions reads only this list, not the
     * postaken flags.
     */
    private ArrayList<String> oppositionBeadslist;
    /**
     * Position names of the user's beads. killRandomGoat draws from this list, so it must not be
     * empty when that method runs.
     */
    private ArrayList<String> userBeadslist;
    private ImageView goti1,goti2,goti22,goti23,goti24,goti3;
    private Animation outerRightAnimation;
    /**
     * Milliseconds before outerRightAnimation commits a move. For this whole interval the postaken
     * flags and both bead lists still show the old position.
     */
    private int duration = 1000;
    /**
     * One occupancy flag per position. They are boxed Booleans, and getRandomGoatMovementPositions
     * negates them, so none may ever be set to null. isOppositionGoati decides which bead list a
     * finished move updates.
     */
    private Boolean postaken1 = false,postaken4 = false,postaken2 = false,postaken3 = false
            ,postaken5 = false,postaken6 = false,postaken7 = false, postaken8 = false,
            postaken9 = false, isOppositionGoati = false, postaken10 = false, postaken11 = false,
            postaken12 = false, postaken13 = false, postaken14 = false, postaken15 = false,
            postaken16 = false, postaken17 = false, postaken18 = false, postaken19 = false,
            postaken20 = false, postaken21 = false, postaken22 = false, postaken23 = false,
            postaken24 = false;


    // Picks a random user bead and kills it if it is outside both of its lines' conditions
    // or the bot may kill it anyway; otherwise tries again with another random bead.
    private void killRandomGoat() {

        Random random = new Random();
        // nextInt throws IllegalArgumentException when the list is empty. With 3 beads the index
        // is 0, 1 or 2.
        int randomnumber = random.nextInt(userBeadslist.size());
        String killthisposition;
        killthisposition =  userBeadslist.get(randomnumber);
        // Always true here, because the name was just taken from this same list.
        if (userBeadslist.contains(killthisposition)) {

            // Each branch pairs one position with its two lines. & evaluates both lookups even
            // when the first is false, so both keys are always read. A name outside p1 to p24
            // matches no branch and the method returns without killing anything.
            if (killthisposition.equalsIgnoreCase("p1")) {
                if (killingconditions.get("p1p2p3") & killingconditions.get("p1p10p22")) {
                    killThisBead(killthisposition);
                }else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    // This draws again with replacement, so the same bead can come up more than
                    // once. Each retry adds a stack frame. The method returns only after some
                    // branch kills a bead or the name matches no branch.
                    killRandomGoat();
                }
            } else if (killthisposition.equalsIgnoreCase("p2")) {
                if (killingconditions.get("p1p2p3") & killingconditions.get("p2p5p8")) {
                    killThisBead(killthisposition);
                }  else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                } else {
                    killRandomGoat();
                }
            } else if (killthisposition.equalsIgnoreCase("p3")) {
                if (killingconditions.get("p3p13p24") & killingconditions.get("p1p2p3")) {
                    killThisBead(killthisposition);
                } else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            } else if (killthisposition.equalsIgnoreCase("p4")) {
                if (killingconditions.get("p4p5p6") & killingconditions.get("p4p11p19")) {
                    killThisBead(killthisposition);
                } else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            } else if (killthisposition.equalsIgnoreCase("p5")) {
                if (killingconditions.get("p4p5p6") & killingconditions.get("p2p5p8")) {
                    killThisBead(killthisposition);
                } else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            } else if (killthisposition.equalsIgnoreCase("p6")) {
                if (killingconditions.get("p4p5p6") & killingconditions.get("p6p14p21")) {
                    killThisBead(killthisposition);
                } else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p7")) {
                if (killingconditions.get("p7p8p9") & killingconditions.get("p7p12p16")) {
                    killThisBead(killthisposition);
                }else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p8")) {
                if (killingconditions.get("p7p8p9") & killingconditions.get("p2p5p8")) {
                    killThisBead(killthisposition);
                }else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p9")) {
                if (killingconditions.get("p7p8p9") & killingconditions.get("p9p15p18")) {
                    killThisBead(killthisposition);
                }else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p10")) {
                if (killingconditions.get("p1p10p22") & killingconditions.get("p10p11p12")) {
                    killThisBead(killthisposition);
                }else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p11")) {
                if (killingconditions.get("p4p11p19") & killingconditions.get("p10p11p12")) {
                    killThisBead(killthisposition);
                }else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p12")) {
                if (killingconditions.get("p7p12p16") & killingconditions.get("p10p11p12")) {
                    killThisBead(killthisposition);
                }else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p13")) {
                if (killingconditions.get("p3p13p24") & killingconditions.get("p13p14p15")) {
                    killThisBead(killthisposition);
                }else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p14")) {
                if (killingconditions.get("p6p14p21") & killingconditions.get("p13p14p15")) {
                    killThisBead(killthisposition);
                }else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p15")) {
                if (killingconditions.get("p9p15p18") & killingconditions.get("p13p14p15")) {
                    killThisBead(killthisposition);
                }else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p16")) {
                if (killingconditions.get("p7p12p16") & killingconditions.get("p16p17p18")) {
                    killThisBead(killthisposition);
                }else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p17")) {
                if (killingconditions.get("p16p17p18") & killingconditions.get("p17p20p23")) {
                    killThisBead(killthisposition);
                }else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                } else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p18")) {
                if (killingconditions.get("p16p17p18") & killingconditions.get("p9p15p18")) {
                    killThisBead(killthisposition);
                }else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                } else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p19")) {
                if (killingconditions.get("p4p11p19") & killingconditions.get("p19p20p21")) {
                    killThisBead(killthisposition);
                }else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                } else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p20")) {
                if (killingconditions.get("p19p20p21") & killingconditions.get("p17p20p23")) {
                    killThisBead(killthisposition);
                }else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                } else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p21")) {
                if (killingconditions.get("p19p20p21") & killingconditions.get("p6p14p21")) {
                    killThisBead(killthisposition);
                } else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p22")) {
                if (killingconditions.get("p22p23p24") & killingconditions.get("p1p10p22")) {
                    killThisBead(killthisposition);
                } else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p23")) {
                if (killingconditions.get("p22p23p24") & killingconditions.get("p17p20p23")) {
                    killThisBead(killthisposition);
                } else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            }else if (killthisposition.equalsIgnoreCase("p24")) {
                if (killingconditions.get("p3p13p24") & killingconditions.get("p22p23p24")) {
                    killThisBead(killthisposition);
                } else if (canBotKillBead()) {
                    killThisBead(killthisposition);
                }else {
                    killRandomGoat();
                }
            }
        }else{
            killRandomGoat();
        }
    }

    /**
     * The name is removed first so that a later draw in killRandomGoat cannot pick this bead
     * again. remove compares with equals, not ignoring case. The name matches because it came from
     * this same list.
     */
    private void killThisBead(String killthisposition) {
        userBeadslist.remove(killthisposition);
        hideGoatofThisPosition(killthisposition);
        addkilledgoatinStackMine();
    }

    /**
     * Returns every neighbour of every bot bead, with no occupancy check and with repeats. For
     * example, bot beads on p1 and p3 both add "p2". The order follows the p1 to p24 checks, not
     * the order of the list. The result is empty when the bot has no beads.
     */
    private ArrayList<String> getAllBotMovementPositions() {

        ArrayList<String> movements = new ArrayList<>();
        // Neighbour table. Every link is listed from both ends, for example p1 lists p10 and p10
        // lists p1. Any change must be made here and in getRandomGoatMovementPositions alike.
        if (oppositionBeadslist.contains("p1")) {
            movements.add("p2");
            movements.add("p10");
        }
        if (oppositionBeadslist.contains("p2")) movements.add("p1");
        if (oppositionBeadslist.contains("p2")) movements.add("p3");
        if (oppositionBeadslist.contains("p2")) movements.add("p5");
        if (oppositionBeadslist.contains("p3")) movements.add("p2");
        if (oppositionBeadslist.contains("p3")) movements.add("p13");
        if (oppositionBeadslist.contains("p4")) movements.add("p11");
        if (oppositionBeadslist.contains("p4")) movements.add("p5");
        if (oppositionBeadslist.contains("p5")) movements.add("p2");
        if (oppositionBeadslist.contains("p5")) movements.add("p4");
        if (oppositionBeadslist.contains("p5")) movements.add("p6");
        if (oppositionBeadslist.contains("p5")) movements.add("p8");
        if (oppositionBeadslist.contains("p6")) movements.add("p5");
        if (oppositionBeadslist.contains("p6")) movements.add("p14");
        if (oppositionBeadslist.contains("p7")) {
            movements.add("p12");
            movements.add("p8");
        }

        if (oppositionBeadslist.contains("p8")) movements.add("p5");
        if (oppositionBeadslist.contains("p8")) movements.add("p7");
        if (oppositionBeadslist.contains("p8")) movements.add("p9");
        if (oppositionBeadslist.contains("p9")) movements.add("p8");
        if (oppositionBeadslist.contains("p9")) movements.add("p15");
        if (oppositionBeadslist.contains("p10")) movements.add("p1");
        if (oppositionBeadslist.contains("p10")) movements.add("p11");
        if (oppositionBeadslist.contains("p10")) movements.add("p22");
        if (oppositionBeadslist.contains("p11")) movements.add("p10");
        if (oppositionBeadslist.contains("p11")) movements.add("p12");
        if (oppositionBeadslist.contains("p11")) movements.add("p4");
        if (oppositionBeadslist.contains("p11")) movements.add("p19");
        if (oppositionBeadslist.contains("p12")) movements.add("p7");
        if (oppositionBeadslist.contains("p12")) movements.add("p11");
        if (oppositionBeadslist.contains("p12")) movements.add("p16");
        if (oppositionBeadslist.contains("p13")) movements.add("p14");
        if (oppositionBeadslist.contains("p13")) movements.add("p3");
        if (oppositionBeadslist.contains("p13")) movements.add("p24");
        if (oppositionBeadslist.contains("p14")) movements.add("p6");
        if (oppositionBeadslist.contains("p14")) movements.add("p13");
        if (oppositionBeadslist.contains("p14")) movements.add("p15");
        if (oppositionBeadslist.contains("p14")) movements.add("p21");
        if (oppositionBeadslist.contains("p15")) movements.add("p9");
        if (oppositionBeadslist.contains("p15")) movements.add("p14");
        if (oppositionBeadslist.contains("p15")) movements.add("p18");
        if (oppositionBeadslist.contains("p16")) movements.add("p12");
        if (oppositionBeadslist.contains("p16")) movements.add("p17");
        if (oppositionBeadslist.contains("p17")) movements.add("p16");
        if (oppositionBeadslist.contains("p17")) movements.add("p18");
        if (oppositionBeadslist.contains("p17")) movements.add("p20");
        if (oppositionBeadslist.contains("p18")) movements.add("p15");
        if (oppositionBeadslist.contains("p18")) movements.add("p17");
        if (oppositionBeadslist.contains("p19")) movements.add("p11");
        if (oppositionBeadslist.contains("p19")) movements.add("p20");
        if (oppositionBeadslist.contains("p20")) movements.add("p19");
        if (oppositionBeadslist.contains("p20")) movements.add("p17");
        if (oppositionBeadslist.contains("p20")) movements.add("p21");
        if (oppositionBeadslist.contains("p20")) movements.add("p23");
        if (oppositionBeadslist.contains("p21")) movements.add("p14");
        if (oppositionBeadslist.contains("p21")) movements.add("p20");
        if (oppositionBeadslist.contains("p22")) movements.add("p10");
        if (oppositionBeadslist.contains("p22")) movements.add("p23");
        if (oppositionBeadslist.contains("p23")) movements.add("p22");
        if (oppositionBeadslist.contains("p23")) movements.add("p20");
        if (oppositionBeadslist.contains("p23")) movements.add("p24");
        if (oppositionBeadslist.contains("p24")) movements.add("p23");
        if (oppositionBeadslist.contains("p24")) movements.add("p13");
        return movements;
    }

    /**
     * Neighbours of one position that are free according to the postaken flags. The input is
     * matched ignoring case, but the returned names are always lower-case. The result is empty
     * when every neighbour is taken or the name matches no position.
     */
    private ArrayList<String> getRandomGoatMovementPositions(String oppositionpostion) {

        ArrayList<String> movements = new ArrayList<>();
        // Same adjacency as getAllBotMovementPositions. Within a branch the order differs, so
        // callers that pick by index see a different order here.
        if (oppositionpostion.equalsIgnoreCase("p1")){
            if (!postaken2) movements.add("p2");
            if (!postaken10) movements.add("p10");
        } else if (oppositionpostion.equalsIgnoreCase("p2")){
            if (!postaken5) movements.add("p5");
            if (!postaken3) movements.add("p3");
            if (!postaken1) movements.add("p1");
        } else if (oppositionpostion.equalsIgnoreCase("p3")){
            if (!postaken13) movements.add("p13");
            if (!postaken2) movements.add("p2");
        } else if (oppositionpostion.equalsIgnoreCase("p4")){
            if (!postaken5) movements.add("p5");
            if (!postaken11) movements.add("p11");
        } else if (oppositionpostion.equalsIgnoreCase("p5")){
            if (!postaken8) movements.add("p8");
            if (!postaken6) movements.add("p6");
            if (!postaken4) movements.add("p4");
             if (!postaken2) movements.add("p2");
        }else if (oppositionpostion.equalsIgnoreCase("p6")){
            if (!postaken14) movements.add("p14");
             if (!postaken5) movements.add("p5");
        }else if (oppositionpostion.equalsIgnoreCase("p7")){
             if (!postaken8) movements.add("p8");
            if (!postaken12) movements.add("p12");
        }else if (oppositionpostion.equalsIgnoreCase("p8")){
            if (!postaken9) movements.add("p9");
            if (!postaken7) movements.add("p7");
            if (!postaken5) movements.add("p5");
        }else if (oppositionpostion.equalsIgnoreCase("p9")){
             if (!postaken15) movements.add("p15");
            if (!postaken8) movements.add("p8");
        }else if (oppositionpostion.equalsIgnoreCase("p10")){
            if (!postaken22) movements.add("p22");
            if (!postaken11) movements.add("p11");
            if (!postaken1) movements.add("p1");
        }else if (oppositionpostion.equalsIgnoreCase("p11")){
             if (!postaken19) movements.add("p19");
            if (!postaken4) movements.add("p4");
            if (!postaken12) movements.add("p12");
             if (!postaken10) movements.add("p10");
        }else if (oppositionpostion.equalsIgnoreCase("p12")){
             if (!postaken16) movements.add("p16");
            if (!postaken11) movements.add("p11");
            if (!postaken7) movements.add("p7");
        }else if (oppositionpostion.equalsIgnoreCase("p13")){
            if (!postaken24) movements.add("p24");
            if (!postaken3) movements.add("p3");
             if (!postaken14) movements.add("p14");
        }else if (oppositionpostion.equalsIgnoreCase("p14")){
             if (!postaken21) movements.add("p21");
            if (!postaken15) movements.add("p15");
            if (!postaken13) movements.add("p13");
            if (!postaken6) movements.add("p6");
        }else if (oppositionpostion.equalsIgnoreCase("p15")){
             if (!postaken18) movements.add("p18");
            if (!postaken14) movements.add("p14");
             if (!postaken9) movements.add("p9");
        }else if (oppositionpostion.equalsIgnoreCase("p16")){
             if (!postaken17) movements.add("p17");
            if (!postaken12) movements.add("p12");
        }else if (oppositionpostion.equalsIgnoreCase("p17")){
            if (!postaken20) movements.add("p20");
            if (!postaken18) movements.add("p18");
            if (!postaken16) movements.add("p16");
        }else if (oppositionpostion.equalsIgnoreCase("p18")){
             if (!postaken17) movements.add("p17");
            if (!postaken15) movements.add("p15");
        }else if (oppositionpostion.equalsIgnoreCase("p19")){
             if (!postaken20) movements.add("p20");
            if (!postaken11) movements.add("p11");
        }else if (oppositionpostion.equalsIgnoreCase("p20")){
             if (!postaken23) movements.add("p23");
            if (!postaken21) movements.add("p21");
            if (!postaken17) movements.add("p17");
             if (!postaken19) movements.add("p19");
        }else if (oppositionpostion.equalsIgnoreCase("p21")){
             if (!postaken14) movements.add("p14");
            if (!postaken20) movements.add("p20");
        }else if (oppositionpostion.equalsIgnoreCase("p22")){
             if (!postaken23) movements.add("p23");
            if (!postaken10) movements.add("p10");
        }else if (oppositionpostion.equalsIgnoreCase("p23")){
            if (!postaken24) movements.add("p24");
            if (!postaken20) movements.add("p20");
             if (!postaken22) movements.add("p22");
        }else if (oppositionpostion.equalsIgnoreCase("p24")){
            if (!postaken23) movements.add("p23");
             if (!postaken13) movements.add("p13");
        }
        return movements;
    }

    /**
     * Slides a bead one step right along an outer row: p1 to p2, p2 to p3, p22 to p23, p23 to p24.
     * Any other starting position plays no animation and changes no flags or views, yet the bead
     * lists are still updated after the delay.
     */
    private void outerRightAnimation(final String currentposition, final String clickedPosition) {
        if (currentposition.equalsIgnoreCase("p1")){
            goti1.startAnimation(outerRightAnimation);
        }else if (currentposition.equalsIgnoreCase("p2")){
            goti2.startAnimation(outerRightAnimation);
        }else if (currentposition.equalsIgnoreCase("p22")){
            goti22.startAnimation(outerRightAnimation);
        }else if (currentposition.equalsIgnoreCase("p23")){
            goti23.startAnimation(outerRightAnimation);
        }

        // A Handler built with no arguments binds to the calling thread's Looper. This must
        // therefore run on a thread that has one, normally the UI thread, and the Runnable then
        // runs on that same thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The old flag is cleared and the new one set in the same step, so after this only
                // the destination counts as taken.
                if (currentposition.equalsIgnoreCase("p1")) {
                    postaken1 = false;
                    // The animation is cleared before the view is set to GONE, so the old position
                    // shows nothing once the move lands.
                    goti1.clearAnimation();
                    goti1.setVisibility(View.GONE);
                    postaken2 = true;
                    goti2.setVisibility(View.VISIBLE);
                    setGoatColor(goti2);
                } else if (currentposition.equalsIgnoreCase("p2")){
                    postaken2 = false;
                    goti2.clearAnimation();
                    goti2.setVisibility(View.GONE);
                    postaken3 = true;
                    goti3.setVisibility(View.VISIBLE);
                    setGoatColor(goti3);
                } else if (currentposition.equalsIgnoreCase("p22")){
                    postaken22 = false;
                    goti22.clearAnimation();
                    goti22.setVisibility(View.GONE);
                    postaken23 = true;
                    goti23.setVisibility(View.VISIBLE);
                    setGoatColor(goti23);
                }else if (currentposition.equalsIgnoreCase("p23")){
                    postaken23 = false;
                    goti23.clearAnimation();
                    goti23.setVisibility(View.GONE);
                    postaken24 = true;
                    goti24.setVisibility(View.VISIBLE);
                    setGoatColor(goti24);
                }

                // The kill check runs only after the list holds the new position, so it sees the
                // finished move.
                if (isOppositionGoati) {
                    // The name is removed and then added, so the moved bead goes to the end of its
                    // list.
                    oppositionBeadslist.remove(currentposition);
                    oppositionBeadslist.add(clickedPosition);
                    checkOppositionKillingConditionsAiBot();
                } else {
                    // The user's moved bead also goes to the end of the list, and that list is the
                    // one killRandomGoat draws from.
                    userBeadslist.remove(currentposition);
                    userBeadslist.add(clickedPosition);
                    checkUserKillingConditions();
                }
            }
        }, duration);
    }
}
