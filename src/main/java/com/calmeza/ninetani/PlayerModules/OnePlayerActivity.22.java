package com.calmeza.ninetani.PlayerModules;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import com.calmeza.ninetani.LocalizationActivity;

import java.util.ArrayList;

/**
 * Each board position has one ImageView and one occupancy flag. The four move methods below
 * animate a bead and then move both onto a fixed neighbouring position.
 */
public class OnePlayerActivity extends LocalizationActivity {

    /**
     * Delay in milliseconds before a move is applied to the board. Until it runs, the occupancy
     * flags and bead lists still show the old position.
     */
    private int duration = 1000;

    private ImageView goti2, goti5, goti7, goti8, goti9, goti10, goti11, goti12, goti13, goti14, goti15, goti16,
            goti17, goti18, goti20, goti23;

    /**
     * One flag per position, set true while a bead sits there. A move clears the source flag and
     * sets the destination flag in the same callback.
     */
    private Boolean postaken2 = false, postaken5 = false, postaken7 = false, postaken8 = false, postaken9 = false,
            isOppositionGoati = false, postaken10 = false, postaken11 = false, postaken12 = false,
            postaken13 = false, postaken14 = false, postaken15 = false, postaken16 = false, postaken17 = false,
            postaken18 = false, postaken20 = false, postaken23 = false;

    private Animation innerRightAnimation, innerLeftAnimation, innerDownAnimation, innerUpAnimation;

    /**
     * Position names such as "p7", one list per side. A finished move removes the source name and
     * appends the destination name.
     */
    private ArrayList<String> userBeadslist, oppositionBeadslist;

    /**
     * Moves a bead one step sideways within a row: p7 to p8, p8 to p9, p10 to p11, p11 to p12, p16
     * to p17 and p17 to p18. In this method p14 goes to p13 and p15 to p14.
     */
    private void innerRightAnimation(final String from, final String to) {
        if (from.equalsIgnoreCase("p7")) {
            goti7.startAnimation(innerRightAnimation);
        } else if (from.equalsIgnoreCase("p8")) {
            goti8.startAnimation(innerRightAnimation);
        } else if (from.equalsIgnoreCase("p16")) {
            goti16.startAnimation(innerRightAnimation);
        } else if (from.equalsIgnoreCase("p17")) {
            goti17.startAnimation(innerRightAnimation);
        } else if (from.equalsIgnoreCase("p10")) {
            goti10.startAnimation(innerRightAnimation);
        } else if (from.equalsIgnoreCase("p11")) {
            goti11.startAnimation(innerRightAnimation);
        } else if (from.equalsIgnoreCase("p14")) {
            goti14.startAnimation(innerRightAnimation);
        } else if (from.equalsIgnoreCase("p15")) {
            goti15.startAnimation(innerRightAnimation);
        }
        // The destination comes only from the hard-wired case for `from`; `to` is used only for
        // the list update below. A caller must pass the `to` that matches that case, or the views
        // and the list will name different positions.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A `from` with no case here starts no animation and changes no view or flag. The
                // list update and killing check below still run for it.
                if (from.equalsIgnoreCase("p7")) {
                    postaken7 = false;
                    // Stops and detaches the animation before hiding, so the view no longer
                    // carries it when it is next made visible.
                    goti7.clearAnimation();
                    goti7.setVisibility(View.GONE);
                    postaken8 = true;
                    goti8.setVisibility(View.VISIBLE);
                    // The same view shows a bead of either side, so its colour is set again every
                    // time it is shown.
                    setGoatColor(goti8);
                } else if (from.equalsIgnoreCase("p8")) {
                    postaken8 = false;
                    goti8.clearAnimation();
                    goti8.setVisibility(View.GONE);
                    postaken9 = true;
                    goti9.setVisibility(View.VISIBLE);
                    setGoatColor(goti9);
                } else if (from.equalsIgnoreCase("p16")) {
                    postaken16 = false;
                    goti16.clearAnimation();
                    goti16.setVisibility(View.GONE);
                    postaken17 = true;
                    goti17.setVisibility(View.VISIBLE);
                    setGoatColor(goti17);
                } else if (from.equalsIgnoreCase("p17")) {
                    postaken17 = false;
                    goti17.clearAnimation();
                    goti17.setVisibility(View.GONE);
                    postaken18 = true;
                    goti18.setVisibility(View.VISIBLE);
                    setGoatColor(goti18);
                } else if (from.equalsIgnoreCase("p10")) {
                    postaken10 = false;
                    goti10.clearAnimation();
                    goti10.setVisibility(View.GONE);
                    postaken11 = true;
                    goti11.setVisibility(View.VISIBLE);
                    setGoatColor(goti11);
                } else if (from.equalsIgnoreCase("p11")) {
                    postaken11 = false;
                    goti11.clearAnimation();
                    goti11.setVisibility(View.GONE);
                    postaken12 = true;
                    goti12.setVisibility(View.VISIBLE);
                    setGoatColor(goti12);
                } else if (from.equalsIgnoreCase("p14")) {
                    postaken14 = false;
                    goti14.clearAnimation();
                    goti14.setVisibility(View.GONE);
                    postaken13 = true;
                    goti13.setVisibility(View.VISIBLE);
                    setGoatColor(goti13);
                } else if (from.equalsIgnoreCase("p15")) {
                    postaken15 = false;
                    goti15.clearAnimation();
                    goti15.setVisibility(View.GONE);
                    postaken14 = true;
                    goti14.setVisibility(View.VISIBLE);
                    setGoatColor(goti14);
                }
                // Read when the callback fires, not when the move started. If this flag changes
                // during the delay, the wrong side's list is updated and the wrong check runs.
                if (isOppositionGoati) {
                    // ArrayList.remove matches with case-sensitive equals, unlike the
                    // equalsIgnoreCase tests above. If the exact name is missing, nothing is
                    // removed but `to` is still appended, so the list can gain an extra entry.
                    oppositionBeadslist.remove(from);
                    oppositionBeadslist.add(to);
                    // Runs only after the view, flag and list all show the new position, so the
                    // check sees the board after the move.
                    checkOppositionKillingConditionsAiBot();
                } else {
                    userBeadslist.remove(from);
                    userBeadslist.add(to);
                    checkUserKillingConditions();
                }
            }
        }, duration);
    }

    /**
     * Reverse of innerRightAnimation: p8 to p7, p9 to p8, p11 to p10, p12 to p11, p17 to p16 and
     * p18 to p17. In this method p13 goes to p14 and p14 to p15.
     */
    private void innerLeftAnimation(final String from, final String to) {
        if (from.equalsIgnoreCase("p8")) {
            goti8.startAnimation(innerLeftAnimation);
        } else if (from.equalsIgnoreCase("p9")) {
            goti9.startAnimation(innerLeftAnimation);
        } else if (from.equalsIgnoreCase("p17")) {
            goti17.startAnimation(innerLeftAnimation);
        } else if (from.equalsIgnoreCase("p18")) {
            goti18.startAnimation(innerLeftAnimation);
        } else if (from.equalsIgnoreCase("p11")) {
            goti11.startAnimation(innerLeftAnimation);
        } else if (from.equalsIgnoreCase("p12")) {
            goti12.startAnimation(innerLeftAnimation);
        } else if (from.equalsIgnoreCase("p13")) {
            goti13.startAnimation(innerLeftAnimation);
        } else if (from.equalsIgnoreCase("p14")) {
            goti14.startAnimation(innerLeftAnimation);
        }
        // Same deferred update as the right move. Flags and views change only after `duration`,
        // and the list update depends on isOppositionGoati at that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (from.equalsIgnoreCase("p8")) {
                    postaken8 = false;
                    goti8.clearAnimation();
                    goti8.setVisibility(View.GONE);
                    postaken7 = true;
                    goti7.setVisibility(View.VISIBLE);
                    setGoatColor(goti7);
                } else if (from.equalsIgnoreCase("p9")) {
                    postaken9 = false;
                    goti9.clearAnimation();
                    goti9.setVisibility(View.GONE);
                    postaken8 = true;
                    goti8.setVisibility(View.VISIBLE);
                    setGoatColor(goti8);
                } else if (from.equalsIgnoreCase("p17")) {
                    postaken17 = false;
                    goti17.clearAnimation();
                    goti17.setVisibility(View.GONE);
                    postaken16 = true;
                    goti16.setVisibility(View.VISIBLE);
                    setGoatColor(goti16);
                } else if (from.equalsIgnoreCase("p18")) {
                    postaken18 = false;
                    goti18.clearAnimation();
                    goti18.setVisibility(View.GONE);
                    postaken17 = true;
                    goti17.setVisibility(View.VISIBLE);
                    setGoatColor(goti17);
                } else if (from.equalsIgnoreCase("p11")) {
                    postaken11 = false;
                    goti11.clearAnimation();
                    goti11.setVisibility(View.GONE);
                    postaken10 = true;
                    goti10.setVisibility(View.VISIBLE);
                    setGoatColor(goti10);
                } else if (from.equalsIgnoreCase("p12")) {
                    postaken12 = false;
                    goti12.clearAnimation();
                    goti12.setVisibility(View.GONE);
                    postaken11 = true;
                    goti11.setVisibility(View.VISIBLE);
                    setGoatColor(goti11);
                } else if (from.equalsIgnoreCase("p13")) {
                    postaken13 = false;
                    goti13.clearAnimation();
                    goti13.setVisibility(View.GONE);
                    postaken14 = true;
                    goti14.setVisibility(View.VISIBLE);
                    setGoatColor(goti14);
                } else if (from.equalsIgnoreCase("p14")) {
                    postaken14 = false;
                    goti14.clearAnimation();
                    goti14.setVisibility(View.GONE);
                    postaken15 = true;
                    goti15.setVisibility(View.VISIBLE);
                    setGoatColor(goti15);
                }
                if (isOppositionGoati) {
                    oppositionBeadslist.remove(from);
                    oppositionBeadslist.add(to);
                    checkOppositionKillingConditionsAiBot();
                } else {
                    userBeadslist.remove(from);
                    userBeadslist.add(to);
                    checkUserKillingConditions();
                }
            }
        }, duration);
    }

    /**
     * Moves a bead down one step in a column: p2 to p5, p5 to p8, p7 to p12, p12 to p16, p9 to
     * p15, p15 to p18, p17 to p20 and p20 to p23. For example, ("p7", "p12") hides goti7 after
     * 1000 ms, shows goti12, sets postaken12 and clears postaken7. It then replaces "p7" with
     * "p12" in the moving side's list.
     */
    private void innerDownAnimation(final String from, final String to) {
        if (from.equalsIgnoreCase("p7")) {
            goti7.startAnimation(innerDownAnimation);
        } else if (from.equalsIgnoreCase("p9")) {
            goti9.startAnimation(innerDownAnimation);
        } else if (from.equalsIgnoreCase("p12")) {
            goti12.startAnimation(innerDownAnimation);
        } else if (from.equalsIgnoreCase("p15")) {
            goti15.startAnimation(innerDownAnimation);
        } else if (from.equalsIgnoreCase("p2")) {
            goti2.startAnimation(innerDownAnimation);
        } else if (from.equalsIgnoreCase("p5")) {
            goti5.startAnimation(innerDownAnimation);
        } else if (from.equalsIgnoreCase("p17")) {
            goti17.startAnimation(innerDownAnimation);
        } else if (from.equalsIgnoreCase("p20")) {
            goti20.startAnimation(innerDownAnimation);
        }
        // The Handler binds to the calling thread's Looper, and the callback touches views. These
        // methods must therefore be called on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (from.equalsIgnoreCase("p7")) {
                    postaken7 = false;
                    goti7.clearAnimation();
                    goti7.setVisibility(View.GONE);
                    postaken12 = true;
                    goti12.setVisibility(View.VISIBLE);
                    setGoatColor(goti12);
                } else if (from.equalsIgnoreCase("p9")) {
                    postaken9 = false;
                    goti9.clearAnimation();
                    goti9.setVisibility(View.GONE);
                    postaken15 = true;
                    goti15.setVisibility(View.VISIBLE);
                    setGoatColor(goti15);
                } else if (from.equalsIgnoreCase("p12")) {
                    postaken12 = false;
                    goti12.clearAnimation();
                    goti12.setVisibility(View.GONE);
                    postaken16 = true;
                    goti16.setVisibility(View.VISIBLE);
                    setGoatColor(goti16);
                } else if (from.equalsIgnoreCase("p15")) {
                    postaken15 = false;
                    goti15.clearAnimation();
                    goti15.setVisibility(View.GONE);
                    postaken18 = true;
                    goti18.setVisibility(View.VISIBLE);
                    setGoatColor(goti18);
                } else if (from.equalsIgnoreCase("p17")) {
                    postaken17 = false;
                    goti17.clearAnimation();
                    goti17.setVisibility(View.GONE);
                    postaken20 = true;
                    goti20.setVisibility(View.VISIBLE);
                    setGoatColor(goti20);
                } else if (from.equalsIgnoreCase("p20")) {
                    postaken20 = false;
                    goti20.clearAnimation();
                    goti20.setVisibility(View.GONE);
                    postaken23 = true;
                    goti23.setVisibility(View.VISIBLE);
                    setGoatColor(goti23);
                } else if (from.equalsIgnoreCase("p2")) {
                    postaken2 = false;
                    goti2.clearAnimation();
                    goti2.setVisibility(View.GONE);
                    postaken5 = true;
                    goti5.setVisibility(View.VISIBLE);
                    setGoatColor(goti5);
                } else if (from.equalsIgnoreCase("p5")) {
                    postaken5 = false;
                    goti5.clearAnimation();
                    goti5.setVisibility(View.GONE);
                    postaken8 = true;
                    goti8.setVisibility(View.VISIBLE);
                    setGoatColor(goti8);
                }
                if (isOppositionGoati) {
                    oppositionBeadslist.remove(from);
                    oppositionBeadslist.add(to);
                    checkOppositionKillingConditionsAiBot();
                } else {
                    userBeadslist.remove(from);
                    userBeadslist.add(to);
                    checkUserKillingConditions();
                }
            }
        }, duration);
    }

    /**
     * Exact inverse of innerDownAnimation: p5 to p2, p8 to p5, p12 to p7, p16 to p12, p15 to p9,
     * p18 to p15, p20 to p17 and p23 to p20.
     */
    private void innerUpAnimation(final String from, final String to) {
        if (from.equalsIgnoreCase("p12")) {
            goti12.startAnimation(innerUpAnimation);
        } else if (from.equalsIgnoreCase("p15")) {
            goti15.startAnimation(innerUpAnimation);
        } else if (from.equalsIgnoreCase("p16")) {
            goti16.startAnimation(innerUpAnimation);
        } else if (from.equalsIgnoreCase("p18")) {
            goti18.startAnimation(innerUpAnimation);
        } else if (from.equalsIgnoreCase("p5")) {
            goti5.startAnimation(innerUpAnimation);
        } else if (from.equalsIgnoreCase("p8")) {
            goti8.startAnimation(innerUpAnimation);
        } else if (from.equalsIgnoreCase("p20")) {
            goti20.startAnimation(innerUpAnimation);
        } else if (from.equalsIgnoreCase("p23")) {
            goti23.startAnimation(innerUpAnimation);
        }
        // Same deferred update as the other moves. A second move started on this bead within
        // `duration` would run against the flags from before this one finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (from.equalsIgnoreCase("p12")) {
                    postaken12 = false;
                    goti12.clearAnimation();
                    goti12.setVisibility(View.GONE);
                    postaken7 = true;
                    goti7.setVisibility(View.VISIBLE);
                    setGoatColor(goti7);
                } else if (from.equalsIgnoreCase("p15")) {
                    postaken15 = false;
                    goti15.clearAnimation();
                    goti15.setVisibility(View.GONE);
                    postaken9 = true;
                    goti9.setVisibility(View.VISIBLE);
                    setGoatColor(goti9);
                } else if (from.equalsIgnoreCase("p16")) {
                    postaken16 = false;
                    goti16.clearAnimation();
                    goti16.setVisibility(View.GONE);
                    postaken12 = true;
                    goti12.setVisibility(View.VISIBLE);
                    setGoatColor(goti12);
                } else if (from.equalsIgnoreCase("p18")) {
                    postaken18 = false;
                    goti18.clearAnimation();
                    goti18.setVisibility(View.GONE);
                    postaken15 = true;
                    goti15.setVisibility(View.VISIBLE);
                    setGoatColor(goti15);
                } else if (from.equalsIgnoreCase("p5")) {
                    postaken5 = false;
                    goti5.clearAnimation();
                    goti5.setVisibility(View.GONE);
                    postaken2 = true;
                    goti2.setVisibility(View.VISIBLE);
                    setGoatColor(goti2);
                } else if (from.equalsIgnoreCase("p8")) {
                    postaken8 = false;
                    goti8.clearAnimation();
                    goti8.setVisibility(View.GONE);
                    postaken5 = true;
                    goti5.setVisibility(View.VISIBLE);
                    setGoatColor(goti5);
                } else if (from.equalsIgnoreCase("p20")) {
                    postaken20 = false;
                    goti20.clearAnimation();
                    goti20.setVisibility(View.GONE);
                    postaken17 = true;
                    goti17.setVisibility(View.VISIBLE);
                    setGoatColor(goti17);
                } else if (from.equalsIgnoreCase("p23")) {
                    postaken23 = false;
                    goti23.clearAnimation();
                    goti23.setVisibility(View.GONE);
                    postaken20 = true;
                    goti20.setVisibility(View.VISIBLE);
                    setGoatColor(goti20);
                }
                if (isOppositionGoati) {
                    oppositionBeadslist.remove(from);
                    oppositionBeadslist.add(to);
                    checkOppositionKillingConditionsAiBot();
                } else {
                    userBeadslist.remove(from);
                    userBeadslist.add(to);
                    checkUserKillingConditions();
                }
            }
        }, duration);
    }
}
