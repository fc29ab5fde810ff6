package com.calmeza.ninetani.PlayerModules;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.calmeza.ninetani.LocalizationActivity;
import com.calmeza.ninetani.R;

import java.util.ArrayList;

// Goat fields and the helpers that show, hide, move and fly goats between board positions.
public class OnePlayerActivity extends LocalizationActivity {
    /**
     * Each side's goats, stored as position names such as "p1". Of the methods here, only
     * flyMovement changes these lists.
     */
    private ArrayList<String> userBeadslist, oppositionBeadslist;
    /**
     * gotiN is the view for position "pN", with N from 1 to 24.
     */
    private ImageView goti1, goti2, goti3, goti4, goti5, goti6, goti7, goti8, goti9, goti10, goti11, goti12, goti13, goti14, goti15, goti16, goti17, goti18, goti19, goti20, goti21, goti22, goti23, goti24;
    /**
     * Each postakenN flag pairs with gotiN and is true while that view is VISIBLE. Every helper
     * here changes the flag and the visibility together, and any new path has to keep them in
     * step. isOppositionGoati selects which side's image, bead list and killing check the helpers
     * use.
     */
    private Boolean postaken1 = false, postaken4 = false, postaken2 = false, postaken3 = false, postaken5 = false, postaken6 = false, postaken7 = false, postaken8 = false, postaken9 = false, isOppositionGoati = false, istimeStampgreater = false;
    private Boolean postaken10 = false, postaken11 = false, postaken12 = false, postaken13 = false, postaken14 = false, postaken15 = false, postaken16 = false, postaken17 = false, postaken18 = false, postaken19 = false, postaken20 = false, postaken21 = false, postaken22 = false, postaken23 = false, isgoatKilled = false, postaken24 = false;
    /**
     * Twelve animations, one for each of outer, middle and inner and each of four directions.
     * moveGoatFromOldToNewPosition dispatches to methods of the same names.
     */
    private Animation outerRightAnimation, outerLeftAnimation, outerDownAnimation, outerUpAnimation, middleRightAnimation, middleLeftAnimation, middleDownAnimation, middleUpAnimation, innerRightAnimation, innerLeftAnimation, innerDownAnimation, innerUpAnimation;

    /**
     * Hides the goat at hidePosition and marks that position free. isgoatKilled is reset before
     * any match, so it is false after every call, even when hidePosition matches no branch. Names
     * match case-insensitively, so "P7" and "p7" both hide goti7. A null name throws
     * NullPointerException.
     */
    private void hideGoatofThisPosition(String hidePosition) {
        isgoatKilled = false;
        if (hidePosition.equalsIgnoreCase("p1")) {
            goti1.setVisibility(View.GONE);
            postaken1 = false;
        } else if (hidePosition.equalsIgnoreCase("p2")) {
            goti2.setVisibility(View.GONE);
            postaken2 = false;
        } else if (hidePosition.equalsIgnoreCase("p3")) {
            goti3.setVisibility(View.GONE);
            postaken3 = false;
        } else if (hidePosition.equalsIgnoreCase("p4")) {
            goti4.setVisibility(View.GONE);
            postaken4 = false;
        } else if (hidePosition.equalsIgnoreCase("p5")) {
            goti5.setVisibility(View.GONE);
            postaken5 = false;
        } else if (hidePosition.equalsIgnoreCase("p6")) {
            goti6.setVisibility(View.GONE);
            postaken6 = false;
        } else if (hidePosition.equalsIgnoreCase("p7")) {
            goti7.setVisibility(View.GONE);
            postaken7 = false;
        } else if (hidePosition.equalsIgnoreCase("p8")) {
            goti8.setVisibility(View.GONE);
            postaken8 = false;
        } else if (hidePosition.equalsIgnoreCase("p9")) {
            goti9.setVisibility(View.GONE);
            postaken9 = false;
        } else if (hidePosition.equalsIgnoreCase("p10")) {
            goti10.setVisibility(View.GONE);
            postaken10 = false;
        } else if (hidePosition.equalsIgnoreCase("p11")) {
            goti11.setVisibility(View.GONE);
            postaken11 = false;
        } else if (hidePosition.equalsIgnoreCase("p12")) {
            goti12.setVisibility(View.GONE);
            postaken12 = false;
        } else if (hidePosition.equalsIgnoreCase("p13")) {
            goti13.setVisibility(View.GONE);
            postaken13 = false;
        } else if (hidePosition.equalsIgnoreCase("p14")) {
            goti14.setVisibility(View.GONE);
            postaken14 = false;
        } else if (hidePosition.equalsIgnoreCase("p15")) {
            goti15.setVisibility(View.GONE);
            postaken15 = false;
        } else if (hidePosition.equalsIgnoreCase("p16")) {
            goti16.setVisibility(View.GONE);
            postaken16 = false;
        } else if (hidePosition.equalsIgnoreCase("p17")) {
            goti17.setVisibility(View.GONE);
            postaken17 = false;
        } else if (hidePosition.equalsIgnoreCase("p18")) {
            goti18.setVisibility(View.GONE);
            postaken18 = false;
        } else if (hidePosition.equalsIgnoreCase("p19")) {
            goti19.setVisibility(View.GONE);
            postaken19 = false;
        } else if (hidePosition.equalsIgnoreCase("p20")) {
            goti20.setVisibility(View.GONE);
            postaken20 = false;
        } else if (hidePosition.equalsIgnoreCase("p21")) {
            goti21.setVisibility(View.GONE);
            postaken21 = false;
        } else if (hidePosition.equalsIgnoreCase("p22")) {
            goti22.setVisibility(View.GONE);
            postaken22 = false;
        } else if (hidePosition.equalsIgnoreCase("p23")) {
            goti23.setVisibility(View.GONE);
            postaken23 = false;
        } else if (hidePosition.equalsIgnoreCase("p24")) {
            goti24.setVisibility(View.GONE);
            postaken24 = false;
        }
    }

    /**
     * Counterpart of hideGoatofThisPosition: makes the view visible, marks the position taken and
     * sets its image. Unlike hiding, it leaves isgoatKilled as it is and changes no bead list. A
     * name matching no branch changes nothing.
     */
    private void showGoatofThisPosition(String showPosition) {
        if (showPosition.equalsIgnoreCase("p1")) {
            goti1.setVisibility(View.VISIBLE);
            postaken1 = true;
            setGoatColor(goti1);
        } else if (showPosition.equalsIgnoreCase("p2")) {
            goti2.setVisibility(View.VISIBLE);
            postaken2 = true;
            setGoatColor(goti2);
        } else if (showPosition.equalsIgnoreCase("p3")) {
            goti3.setVisibility(View.VISIBLE);
            postaken3 = true;
            setGoatColor(goti3);
        } else if (showPosition.equalsIgnoreCase("p4")) {
            goti4.setVisibility(View.VISIBLE);
            postaken4 = true;
            setGoatColor(goti4);
        } else if (showPosition.equalsIgnoreCase("p5")) {
            goti5.setVisibility(View.VISIBLE);
            postaken5 = true;
            setGoatColor(goti5);
        } else if (showPosition.equalsIgnoreCase("p6")) {
            goti6.setVisibility(View.VISIBLE);
            postaken6 = true;
            setGoatColor(goti6);
        } else if (showPosition.equalsIgnoreCase("p7")) {
            goti7.setVisibility(View.VISIBLE);
            postaken7 = true;
            setGoatColor(goti7);
        } else if (showPosition.equalsIgnoreCase("p8")) {
            goti8.setVisibility(View.VISIBLE);
            postaken8 = true;
            setGoatColor(goti8);
        } else if (showPosition.equalsIgnoreCase("p9")) {
            goti9.setVisibility(View.VISIBLE);
            postaken9 = true;
            setGoatColor(goti9);
        } else if (showPosition.equalsIgnoreCase("p10")) {
            goti10.setVisibility(View.VISIBLE);
            postaken10 = true;
            setGoatColor(goti10);
        } else if (showPosition.equalsIgnoreCase("p11")) {
            goti11.setVisibility(View.VISIBLE);
            postaken11 = true;
            setGoatColor(goti11);
        } else if (showPosition.equalsIgnoreCase("p12")) {
            goti12.setVisibility(View.VISIBLE);
            postaken12 = true;
            setGoatColor(goti12);
        } else if (showPosition.equalsIgnoreCase("p13")) {
            goti13.setVisibility(View.VISIBLE);
            postaken13 = true;
            setGoatColor(goti13);
        } else if (showPosition.equalsIgnoreCase("p14")) {
            goti14.setVisibility(View.VISIBLE);
            postaken14 = true;
            setGoatColor(goti14);
        } else if (showPosition.equalsIgnoreCase("p15")) {
            goti15.setVisibility(View.VISIBLE);
            postaken15 = true;
            setGoatColor(goti15);
        } else if (showPosition.equalsIgnoreCase("p16")) {
            goti16.setVisibility(View.VISIBLE);
            postaken16 = true;
            setGoatColor(goti16);
        } else if (showPosition.equalsIgnoreCase("p17")) {
            goti17.setVisibility(View.VISIBLE);
            postaken17 = true;
            setGoatColor(goti17);
        } else if (showPosition.equalsIgnoreCase("p18")) {
            goti18.setVisibility(View.VISIBLE);
            postaken18 = true;
            setGoatColor(goti18);
        } else if (showPosition.equalsIgnoreCase("p19")) {
            goti19.setVisibility(View.VISIBLE);
            postaken19 = true;
            setGoatColor(goti19);
        } else if (showPosition.equalsIgnoreCase("p20")) {
            goti20.setVisibility(View.VISIBLE);
            postaken20 = true;
            setGoatColor(goti20);
        } else if (showPosition.equalsIgnoreCase("p21")) {
            goti21.setVisibility(View.VISIBLE);
            postaken21 = true;
            setGoatColor(goti21);
        } else if (showPosition.equalsIgnoreCase("p22")) {
            goti22.setVisibility(View.VISIBLE);
            postaken22 = true;
            setGoatColor(goti22);
        } else if (showPosition.equalsIgnoreCase("p23")) {
            goti23.setVisibility(View.VISIBLE);
            postaken23 = true;
            setGoatColor(goti23);
        } else if (showPosition.equalsIgnoreCase("p24")) {
            goti24.setVisibility(View.VISIBLE);
            postaken24 = true;
            setGoatColor(goti24);
        }
    }

    /**
     * Shows goti2 when istimeStampgreater equals isOppositionGoati, and goti otherwise. So
     * true/true gives goti2, true/false gives goti, false/true gives goti and false/false gives
     * goti2. The same side therefore gets a different image depending on istimeStampgreater.
     * isOppositionGoati must be set before a goat is shown. Both flags are Boolean, so a null
     * value would throw on unboxing.
     */
    private void setGoatColor(ImageView setGoatcolor) {
        if (istimeStampgreater) {
            if (isOppositionGoati) {
                setGoatcolor.setImageResource(R.mipmap.goti2);
            } else {
                setGoatcolor.setImageResource(R.mipmap.goti);
            }
        } else {
            if (isOppositionGoati) {
                setGoatcolor.setImageResource(R.mipmap.goti);
            } else {
                setGoatcolor.setImageResource(R.mipmap.goti2);
            }
        }
    }

    /**
     * Plays the move sound first, then picks one of twelve animation methods from the pair of
     * positions. Only the neighbour pairs listed below animate. For any other pair, including an
     * unknown or equal name, the sound still plays and nothing else happens here. This method does
     * not touch any postaken flag or bead list itself.
     */
    private void moveGoatFromOldToNewPosition(String oldPosition, String newPosition) {
        playGoatMoveSound();
        // Neighbour table, keyed by oldPosition. p1 reaches only p2 (outerRight) and p10
        // (outerDown), while p5 reaches p2, p4, p6 and p8. Every link is written once under each
        // end, for example p1 to p2 here and p2 to p1 below. A new link needs both entries or it
        // animates one way only.
        if (oldPosition.equalsIgnoreCase("p1")) {
            if (newPosition.equalsIgnoreCase("p2")) {
                outerRightAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p10")) {
                outerDownAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p2")) {
            if (newPosition.equalsIgnoreCase("p1")) {
                outerLeftAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p3")) {
                outerRightAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p5")) {
                innerDownAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p3")) {
            if (newPosition.equalsIgnoreCase("p2")) {
                outerLeftAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p13")) {
                outerDownAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p4")) {
            if (newPosition.equalsIgnoreCase("p11")) {
                middleDownAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p5")) {
                middleRightAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p5")) {
            if (newPosition.equalsIgnoreCase("p2")) {
                innerUpAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p4")) {
                middleLeftAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p6")) {
                middleRightAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p8")) {
                innerDownAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p6")) {
            if (newPosition.equalsIgnoreCase("p5")) {
                middleLeftAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p14")) {
                middleDownAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p7")) {
            if (newPosition.equalsIgnoreCase("p12")) {
                innerDownAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p8")) {
                innerRightAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p8")) {
            if (newPosition.equalsIgnoreCase("p5")) {
                innerUpAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p7")) {
                innerLeftAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p9")) {
                innerRightAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p9")) {
            if (newPosition.equalsIgnoreCase("p8")) {
                innerLeftAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p15")) {
                innerDownAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p10")) {
            if (newPosition.equalsIgnoreCase("p1")) {
                outerUpAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p11")) {
                innerRightAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p22")) {
                outerDownAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p11")) {
            if (newPosition.equalsIgnoreCase("p10")) {
                innerLeftAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p12")) {
                innerRightAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p4")) {
                middleUpAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p19")) {
                middleDownAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p12")) {
            if (newPosition.equalsIgnoreCase("p7")) {
                innerUpAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p11")) {
                innerLeftAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p16")) {
                innerDownAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p13")) {
            if (newPosition.equalsIgnoreCase("p14")) {
                innerLeftAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p3")) {
                outerUpAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p24")) {
                outerDownAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p14")) {
            if (newPosition.equalsIgnoreCase("p6")) {
                middleUpAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p13")) {
                innerRightAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p15")) {
                innerLeftAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p21")) {
                middleDownAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p15")) {
            if (newPosition.equalsIgnoreCase("p9")) {
                innerUpAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p14")) {
                innerRightAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p18")) {
                innerDownAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p16")) {
            if (newPosition.equalsIgnoreCase("p12")) {
                innerUpAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p17")) {
                innerRightAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p17")) {
            if (newPosition.equalsIgnoreCase("p16")) {
                innerLeftAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p18")) {
                innerRightAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p20")) {
                innerDownAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p18")) {
            if (newPosition.equalsIgnoreCase("p15")) {
                innerUpAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p17")) {
                innerLeftAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p19")) {
            if (newPosition.equalsIgnoreCase("p11")) {
                middleUpAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p20")) {
                middleRightAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p20")) {
            if (newPosition.equalsIgnoreCase("p19")) {
                middleLeftAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p17")) {
                innerUpAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p21")) {
                middleRightAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p23")) {
                innerDownAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p21")) {
            if (newPosition.equalsIgnoreCase("p14")) {
                middleUpAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p20")) {
                middleLeftAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p22")) {
            if (newPosition.equalsIgnoreCase("p10")) {
                outerUpAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p23")) {
                outerRightAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p23")) {
            if (newPosition.equalsIgnoreCase("p22")) {
                outerLeftAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p20")) {
                innerUpAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p24")) {
                outerRightAnimation(oldPosition, newPosition);
            }
        } else if (oldPosition.equalsIgnoreCase("p24")) {
            if (newPosition.equalsIgnoreCase("p13")) {
                outerUpAnimation(oldPosition, newPosition);
            } else if (newPosition.equalsIgnoreCase("p23")) {
                outerLeftAnimation(oldPosition, newPosition);
            }
        }
    }

    /**
     * Moves a goat from any position to any other, with no neighbour check, unlike
     * moveGoatFromOldToNewPosition. The source flag and view are cleared. The target is shown
     * through showGoatofThisPosition, so it takes the image chosen by setGoatColor from the
     * current isOppositionGoati and istimeStampgreater. If backPosition is not a known name, the
     * source goat disappears and nothing is shown in its place. A null forwardPosition throws
     * NullPointerException at the first comparison.
     */
    private void flyMovement(String forwardPosition, String backPosition) {
        if (forwardPosition.equalsIgnoreCase("p1")) {
            postaken1 = false;
            // The sound plays only when forwardPosition matches a branch.
            // moveGoatFromOldToNewPosition plays it before any match.
            playGoatMoveSound();
            goti1.setVisibility(View.GONE);
            showGoatofThisPosition(backPosition);
        } else if (forwardPosition.equalsIgnoreCase("p2")) {
            postaken2 = false;
            playGoatMoveSound();
            goti2.setVisibility(View.GONE);
            showGoatofThisPosition(backPosition);
        } else if (forwardPosition.equalsIgnoreCase("p3")) {
            postaken3 = false;
            playGoatMoveSound();
            goti3.setVisibility(View.GONE);
            showGoatofThisPosition(backPosition);
        } else if (forwardPosition.equalsIgnoreCase("p4")) {
            postaken4 = false;
            playGoatMoveSound();
            goti4.setVisibility(View.GONE);
            showGoatofThisPosition(backPosition);
        } else if (forwardPosition.equalsIgnoreCase("p5")) {
            postaken5 = false;
            playGoatMoveSound();
            goti5.setVisibility(View.GONE);
            showGoatofThisPosition(backPosition);
        } else if (forwardPosition.equalsIgnoreCase("p6")) {
            postaken6 = false;
            playGoatMoveSound();
            goti6.setVisibility(View.GONE);
            showGoatofThisPosition(backPosition);
        } else if (forwardPosition.equalsIgnoreCase("p7")) {
            postaken7 = false;
            playGoatMoveSound();
            goti7.setVisibility(View.GONE);
            showGoatofThisPosition(backPosition);
        } else if (forwardPosition.equalsIgnoreCase("p8")) {
            postaken8 = false;
            playGoatMoveSound();
            goti8.setVisibility(View.GONE);
            showGoatofThisPosition(backPosition);
        } else if (forwardPosition.equalsIgnoreCase("p9")) {
            postaken9 = false;
            playGoatMoveSound();
            goti9.setVisibility(View.GONE);
            showGoatofThisPosition(backPosition);
        } else if (forwardPosition.equalsIgnoreCase("p10")) {
            postaken10 = false;
            playGoatMoveSound();
            goti10.setVisibility(View.GONE);
            showGoatofThisPosition(backPosition);
        } else if (forwardPosition.equalsIgnoreCase("p11")) {
            postaken11 = false;
            playGoatMoveSound();
            goti11.setVisibility(View.GONE);
            showGoatofThisPosition(backPosition);
        } else if (forwardPosition.equalsIgnoreCase("p12")) {
            postaken12 = false;
            playGoatMoveSound();
            goti12.setVisibility(View.GONE);
            showGoatofThisPosition(backPosition);
        } else if (forwardPosition.equalsIgnoreCase("p13")) {
            postaken13 = false;
            playGoatMoveSound();
            goti13.setVisibility(View.GONE);
            showGoatofThisPosition(backPosition);
        } else if (forwardPosition.equalsIgnoreCase("p14")) {
            postaken14 = false;
            playGoatMoveSound();
            goti14.setVisibility(View.GONE);
            showGoatofThisPosition(backPosition);
        } else if (forwardPosition.equalsIgnoreCase("p15")) {
            postaken15 = false;
            playGoatMoveSound();
            goti15.setVisibility(View.GONE);
            showGoatofThisPosition(backPosition);
        } else if (forwardPosition.equalsIgnoreCase("p16")) {
            postaken16 = false;
            playGoatMoveSound();
            goti16.setVisibility(View.GONE);
            showGoatofThisPosition(backPosition);
        } else if (forwardPosition.equalsIgnoreCase("p17")) {
            postaken17 = false;
            playGoatMoveSound();
            goti17.setVisibility(View.GONE);
            showGoatofThisPosition(backPosition);
        } else if (forwardPosition.equalsIgnoreCase("p18")) {
            postaken18 = false;
            playGoatMoveSound();
            goti18.setVisibility(View.GONE);
            showGoatofThisPosition(backPosition);
        } else if (forwardPosition.equalsIgnoreCase("p19")) {
            postaken19 = false;
            playGoatMoveSound();
            goti19.setVisibility(View.GONE);
            showGoatofThisPosition(backPosition);
        } else if (forwardPosition.equalsIgnoreCase("p20")) {
            postaken20 = false;
            playGoatMoveSound();
            goti20.setVisibility(View.GONE);
            showGoatofThisPosition(backPosition);
        } else if (forwardPosition.equalsIgnoreCase("p21")) {
            postaken21 = false;
            playGoatMoveSound();
            goti21.setVisibility(View.GONE);
            showGoatofThisPosition(backPosition);
        } else if (forwardPosition.equalsIgnoreCase("p22")) {
            postaken22 = false;
            playGoatMoveSound();
            goti22.setVisibility(View.GONE);
            showGoatofThisPosition(backPosition);
        } else if (forwardPosition.equalsIgnoreCase("p23")) {
            postaken23 = false;
            playGoatMoveSound();
            goti23.setVisibility(View.GONE);
            showGoatofThisPosition(backPosition);
        } else if (forwardPosition.equalsIgnoreCase("p24")) {
            postaken24 = false;
            playGoatMoveSound();
            goti24.setVisibility(View.GONE);
            showGoatofThisPosition(backPosition);
        }
        // The bead list changes only after both views have changed, so the killing check below
        // sees the goat already at backPosition. This step runs even when forwardPosition matched
        // no branch. Then no view changed, no sound played, and the list still gains backPosition.
        if (isOppositionGoati) {
            // ArrayList.remove(Object) matches with equals, so it is case-sensitive, while the
            // branches above use equalsIgnoreCase. "P1" hides goti1 above but does not remove "p1"
            // from the list. remove deletes only the first equal entry. If no entry is equal, the
            // list keeps its entries and the add below still appends backPosition.
            oppositionBeadslist.remove(forwardPosition);
            oppositionBeadslist.add(backPosition);
            // Only the side that just moved is checked: the bot check runs after an opposition
            // move, the user check otherwise.
            checkOppositionKillingConditionsAiBot();
        } else {
            userBeadslist.remove(forwardPosition);
            userBeadslist.add(backPosition);
            checkUserKillingConditions();
        }
    }
}
