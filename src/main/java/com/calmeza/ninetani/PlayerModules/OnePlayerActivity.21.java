package com.calmeza.ninetani.PlayerModules;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.calmeza.ninetani.LocalizationActivity;

import java.util.ArrayList;

/**
 * Single-player board screen. Each piece move slides a point's view, then after a delay hides it,
 * shows the destination point's view and updates the occupancy flags and the owning side's list of
 * points.
 */
public class OnePlayerActivity extends LocalizationActivity {

    /**
     * One view per board point, named by point number (goti10 is point p10). A point shows a piece
     * only while its view is VISIBLE.
     */
    private ImageView goti1,goti2,goti3,goti4,goti5,goti6,goti10,goti11,goti13,goti14,goti19,goti20,goti21,goti22,goti23,goti24;
    private Animation outerUpAnimation,outerLeftAnimation,outerDownAnimation,middleRightAnimation,middleLeftAnimation,middleDownAnimation,middleUpAnimation;
    /**
     * Delay in milliseconds before a move is committed. With 1000 the views swap one second after
     * the slide starts, whether or not the slide has finished.
     */
    private int duration = 1000;

    /**
     * postakenN is true while point pN holds a piece. Each committed move clears the source flag
     * and sets the destination flag.
     */
    private Boolean postaken1 =false,postaken4=false,postaken2=false,postaken3=false,postaken5=false,postaken6=false;
    /**
     * Read when a delayed move commits, not when it starts. Changing it within those 1000 ms sends
     * the move to the other side's list.
     */
    private  Boolean isOppositionGoati = false;
    private Boolean postaken10 = false,postaken11=false,postaken13 = false,postaken14 = false;
    private Boolean postaken19 = false,postaken20=false,postaken21 =false,postaken22 = false;
    private Boolean postaken23 = false,postaken24=false;
    /**
     * Point names such as "p10", one entry per piece the side has on the board.
     */
    private ArrayList<String> userBeadslist;
    private ArrayList<String> oppositionBeadslist;


    /**
     * Moves up along the outer lines: p10 to p1, p13 to p3, p22 to p10, p24 to p13. The view shown
     * depends only on postaken. moveToPosition only goes into the list, so callers must pass the
     * matching point. For example, "p22" must come with "p10", or the list and the board disagree.
     */
    private void outerUpAnimation(final String postaken , final String moveToPosition){
        // Matching ignores case, but ArrayList.remove below uses equals. So postaken must be
        // spelled exactly as stored in the list, or the old entry stays.
        if(postaken.equalsIgnoreCase("p10")){
            this.goti10.startAnimation(outerUpAnimation);
        }else if(postaken.equalsIgnoreCase("p13")){
            this.goti13.startAnimation(outerUpAnimation);
        }
        else if(postaken.equalsIgnoreCase("p22")){
            this.goti22.startAnimation(outerUpAnimation);
        }else if(postaken.equalsIgnoreCase("p24")){
            this.goti24.startAnimation(outerUpAnimation);
        }
        // The no-argument Handler binds to the calling thread's Looper. This must be called on the
        // UI thread so the delayed view changes run there.
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                // An unknown postaken starts no slide and changes no flag or view here. The list
                // update and the kill check below still run.
                if(postaken.equalsIgnoreCase("p10")){
                    postaken10 = false;
                    // Drops the slide so this view is not still drawn at the moved offset when a
                    // later move shows it again.
                    goti10.clearAnimation();
                    goti10.setVisibility(View.GONE);
                    postaken1=true;
                    goti1.setVisibility(View.VISIBLE);
                    // The same view stands for a piece of either side, so its colour is reapplied
                    // on every arrival.
                    setGoatColor(goti1);
                }else if(postaken.equalsIgnoreCase("p13")){
                    postaken13 = false;
                    goti13.clearAnimation();
                    goti13.setVisibility(View.GONE);
                    postaken3 = true;
                    goti3.setVisibility(View.VISIBLE);
                    setGoatColor(goti3);
                }else if(postaken.equalsIgnoreCase("p22")){
                    postaken22 = false;
                    goti22.clearAnimation();
                    goti22.setVisibility(View.GONE);
                    // The destination flag is set without checking whether it was already true.
                    // Callers must only request moves to free points.
                    postaken10 = true;
                    goti10.setVisibility(View.VISIBLE);
                    setGoatColor(goti10);
                }else if(postaken.equalsIgnoreCase("p24")){
                    postaken24 = false;
                    goti24.clearAnimation();
                    goti24.setVisibility(View.GONE);
                    postaken13 =true;
                    goti13.setVisibility(View.VISIBLE);
                    setGoatColor(goti13);
                }

                // The list is updated before the kill check so the check sees the piece on its new
                // point. remove takes only the first match and does nothing when postaken is
                // absent, yet moveToPosition is still added, so the list then grows by one.
                if(isOppositionGoati){
                    oppositionBeadslist.remove(postaken);
                    oppositionBeadslist.add(moveToPosition);
                    checkOppositionKillingConditionsAiBot();
                }else{
                    userBeadslist.remove(postaken);
                    userBeadslist.add(moveToPosition);
                    checkUserKillingConditions();
                }
            }
        }, duration);
    }
    /**
     * Moves left: p2 to p1, p3 to p2, p23 to p22, p24 to p23. The destination view comes from
     * postaken alone, as in outerUpAnimation.
     */
    private void outerLeftAnimation(final String postaken , final String moveToPosition){
        if(postaken.equalsIgnoreCase("p2")){
            this.goti2.startAnimation(outerLeftAnimation);
        }else if(postaken.equalsIgnoreCase("p3")){
            this.goti3.startAnimation(outerLeftAnimation);
        }else if(postaken.equalsIgnoreCase("p23")){
            this.goti23.startAnimation(outerLeftAnimation);
        }else if(postaken.equalsIgnoreCase("p24")){
            this.goti24.startAnimation(outerLeftAnimation);
        }
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                if(postaken.equalsIgnoreCase("p2")){
                    postaken2 = false;
                    goti2.clearAnimation();
                    goti2.setVisibility(View.GONE);
                    postaken1=true;
                    goti1.setVisibility(View.VISIBLE);
                    setGoatColor(goti1);
                }else if(postaken.equalsIgnoreCase("p3")){
                    postaken3 = false;
                    goti3.clearAnimation();
                    goti3.setVisibility(View.GONE);
                    postaken2 =true;
                    goti2.setVisibility(View.VISIBLE);
                    setGoatColor(goti2);
                }else if(postaken.equalsIgnoreCase("p23")){
                    postaken23 = false;
                    goti23.clearAnimation();
                    goti23.setVisibility(View.GONE);
                    postaken22 =true;
                    goti22.setVisibility(View.VISIBLE);
                    setGoatColor(goti22);
                }else if(postaken.equalsIgnoreCase("p24")){
                    postaken24 = false;
                    goti24.clearAnimation();
                    goti24.setVisibility(View.GONE);
                    postaken23 =true;
                    goti23.setVisibility(View.VISIBLE);
                    setGoatColor(goti23);
                }

                if(isOppositionGoati){
                    oppositionBeadslist.remove(postaken);
                    oppositionBeadslist.add(moveToPosition);
                    checkOppositionKillingConditionsAiBot();
                }else{
                    userBeadslist.remove(postaken);
                    userBeadslist.add(moveToPosition);
                    checkUserKillingConditions();
                }
            }
        }, duration);
    }
    /**
     * Moves down along the outer lines: p1 to p10, p3 to p13, p10 to p22, p13 to p24. This mirrors
     * outerUpAnimation.
     */
    private void outerDownAnimation(final String postaken , final String moveToPosition){
        if(postaken.equalsIgnoreCase("p1")){
            this.goti1.startAnimation(outerDownAnimation);
        }else if(postaken.equalsIgnoreCase("p3")){
            this.goti3.startAnimation(outerDownAnimation);
        }else if(postaken.equalsIgnoreCase("p10")){
            this.goti10.startAnimation(outerDownAnimation);
        }else if(postaken.equalsIgnoreCase("p13")){
            this.goti13.startAnimation(outerDownAnimation);
        }
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                if(postaken.equalsIgnoreCase("p1")){
                    postaken1 = false;
                    goti1.clearAnimation();
                    goti1.setVisibility(View.GONE);
                    postaken10=true;
                    goti10.setVisibility(View.VISIBLE);
                    setGoatColor(goti10);
                }else if(postaken.equalsIgnoreCase("p3")){
                    postaken3 = false;
                    goti3.clearAnimation();
                    goti3.setVisibility(View.GONE);
                    postaken13 =true;
                    goti13.setVisibility(View.VISIBLE);
                    setGoatColor(goti13);
                }else if(postaken.equalsIgnoreCase("p10")){
                    postaken10 = false;
                    goti10.clearAnimation();
                    goti10.setVisibility(View.GONE);
                    postaken22 =true;
                    goti22.setVisibility(View.VISIBLE);
                    setGoatColor(goti22);
                }else if(postaken.equalsIgnoreCase("p13")){
                    postaken13 = false;
                    goti13.clearAnimation();
                    goti13.setVisibility(View.GONE);
                    postaken24 =true;
                    goti24.setVisibility(View.VISIBLE);
                    setGoatColor(goti24);
                }

                if(isOppositionGoati){
                    oppositionBeadslist.remove(postaken);
                    oppositionBeadslist.add(moveToPosition);
                    checkOppositionKillingConditionsAiBot();
                }else{
                    userBeadslist.remove(postaken);
                    userBeadslist.add(moveToPosition);
                    checkUserKillingConditions();
                }
            }
        }, duration);
    }
    /**
     * Moves right along the middle rows: p4 to p5, p5 to p6, p19 to p20, p20 to p21.
     */
    private void middleRightAnimation(final String postaken , final String moveToPosition){
        if(postaken.equalsIgnoreCase("p4")){
            this.goti4.startAnimation(middleRightAnimation);
        }else if(postaken.equalsIgnoreCase("p5")){
            this.goti5.startAnimation(middleRightAnimation);
        }else if(postaken.equalsIgnoreCase("p19")){
            this.goti19.startAnimation(middleRightAnimation);
        }else if(postaken.equalsIgnoreCase("p20")){
            this.goti20.startAnimation(middleRightAnimation);
        }
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                if(postaken.equalsIgnoreCase("p4")){
                    postaken4 = false;
                    goti4.clearAnimation();
                    goti4.setVisibility(View.GONE);
                    postaken5=true;
                    goti5.setVisibility(View.VISIBLE);
                    setGoatColor(goti5);
                }else if(postaken.equalsIgnoreCase("p5")){
                    postaken5 = false;
                    goti5.clearAnimation();
                    goti5.setVisibility(View.GONE);
                    postaken6 =true;
                    goti6.setVisibility(View.VISIBLE);
                    setGoatColor(goti6);
                }else if(postaken.equalsIgnoreCase("p19")){
                    postaken19 = false;
                    goti19.clearAnimation();
                    goti19.setVisibility(View.GONE);
                    postaken20 =true;
                    goti20.setVisibility(View.VISIBLE);
                    setGoatColor(goti20);
                }else if(postaken.equalsIgnoreCase("p20")){
                    postaken20 = false;
                    goti20.clearAnimation();
                    goti20.setVisibility(View.GONE);
                    postaken21 =true;
                    goti21.setVisibility(View.VISIBLE);
                    setGoatColor(goti21);
                }

                if(isOppositionGoati){
                    oppositionBeadslist.remove(postaken);
                    oppositionBeadslist.add(moveToPosition);
                    checkOppositionKillingConditionsAiBot();
                }else{
                    userBeadslist.remove(postaken);
                    userBeadslist.add(moveToPosition);
                    checkUserKillingConditions();
                }
            }
        }, duration);
    }
    /**
     * Moves left along the middle rows: p5 to p4, p6 to p5, p20 to p19, p21 to p20. This mirrors
     * middleRightAnimation.
     */
    private void middleLeftAnimation(final String postaken , final String moveToPosition){
        if(postaken.equalsIgnoreCase("p5")){
            this.goti5.startAnimation(middleLeftAnimation);
        }else if(postaken.equalsIgnoreCase("p6")){
            this.goti6.startAnimation(middleLeftAnimation);
        }else if(postaken.equalsIgnoreCase("p20")){
            this.goti20.startAnimation(middleLeftAnimation);
        }else if(postaken.equalsIgnoreCase("p21")){
            this.goti21.startAnimation(middleLeftAnimation);
        }
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                if(postaken.equalsIgnoreCase("p5")){
                    postaken5 = false;
                    goti5.clearAnimation();
                    goti5.setVisibility(View.GONE);
                    postaken4=true;
                    goti4.setVisibility(View.VISIBLE);
                    setGoatColor(goti4);
                }else if(postaken.equalsIgnoreCase("p6")){
                    postaken6 = false;
                    goti6.clearAnimation();
                    goti6.setVisibility(View.GONE);
                    postaken5 =true;
                    goti5.setVisibility(View.VISIBLE);
                    setGoatColor(goti5);
                }else if(postaken.equalsIgnoreCase("p20")){
                    postaken20 = false;
                    goti20.clearAnimation();
                    goti20.setVisibility(View.GONE);
                    postaken19 =true;
                    goti19.setVisibility(View.VISIBLE);
                    setGoatColor(goti19);
                }else if(postaken.equalsIgnoreCase("p21")){
                    postaken21 = false;
                    goti21.clearAnimation();
                    goti21.setVisibility(View.GONE);
                    postaken20 =true;
                    goti20.setVisibility(View.VISIBLE);
                    setGoatColor(goti20);
                }

                if(isOppositionGoati){
                    oppositionBeadslist.remove(postaken);
                    oppositionBeadslist.add(moveToPosition);
                    checkOppositionKillingConditionsAiBot();
                }else{
                    userBeadslist.remove(postaken);
                    userBeadslist.add(moveToPosition);
                    checkUserKillingConditions();
                }
            }
        }, duration);
    }
    /**
     * Moves down on the middle columns: p4 to p11, p6 to p14, p11 to p19, p14 to p21. The slide
     * order here checks p14 before p11, but each point still maps to one view.
     */
    private void middleDownAnimation(final String postaken , final String moveToPosition){
        if(postaken.equalsIgnoreCase("p4")){
            this.goti4.startAnimation(middleDownAnimation);
        }else if(postaken.equalsIgnoreCase("p6")){
            this.goti6.startAnimation(middleDownAnimation);
        }else if(postaken.equalsIgnoreCase("p14")){
            this.goti14.startAnimation(middleDownAnimation);
        }else if(postaken.equalsIgnoreCase("p11")){
            this.goti11.startAnimation(middleDownAnimation);
        }
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                if(postaken.equalsIgnoreCase("p4")){
                    postaken4 = false;
                    goti4.clearAnimation();
                    goti4.setVisibility(View.GONE);
                    postaken11=true;
                    goti11.setVisibility(View.VISIBLE);
                    setGoatColor(goti11);
                }else if(postaken.equalsIgnoreCase("p6")){
                    postaken6 = false;
                    goti6.clearAnimation();
                    goti6.setVisibility(View.GONE);
                    postaken14 =true;
                    goti14.setVisibility(View.VISIBLE);
                    setGoatColor(goti14);
                }else if(postaken.equalsIgnoreCase("p11")){
                    postaken11 = false;
                    goti11.clearAnimation();
                    goti11.setVisibility(View.GONE);
                    postaken19 =true;
                    goti19.setVisibility(View.VISIBLE);
                    setGoatColor(goti19);
                }else if(postaken.equalsIgnoreCase("p14")){
                    postaken14 = false;
                    goti14.clearAnimation();
                    goti14.setVisibility(View.GONE);
                    postaken21 =true;
                    goti21.setVisibility(View.VISIBLE);
                    setGoatColor(goti21);
                }

                if(isOppositionGoati){
                    oppositionBeadslist.remove(postaken);
                    oppositionBeadslist.add(moveToPosition);
                    checkOppositionKillingConditionsAiBot();
                }else{
                    userBeadslist.remove(postaken);
                    userBeadslist.add(moveToPosition);
                    checkUserKillingConditions();
                }
            }
        }, duration);
    }
    /**
     * Moves up on the middle columns: p11 to p4, p14 to p6, p19 to p11, p21 to p14. This mirrors
     * middleDownAnimation.
     */
    private void middleUpAnimation(final String postaken , final String moveToPosition){
        if(postaken.equalsIgnoreCase("p11")){
            this.goti11.startAnimation(middleUpAnimation);
        }else if(postaken.equalsIgnoreCase("p14")){
            this.goti14.startAnimation(middleUpAnimation);
        }else if(postaken.equalsIgnoreCase("p19")){
            this.goti19.startAnimation(middleUpAnimation);
        }else if(postaken.equalsIgnoreCase("p21")){
            this.goti21.startAnimation(middleUpAnimation);
        }
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                if(postaken.equalsIgnoreCase("p11")){
                    postaken11 = false;
                    goti11.clearAnimation();
                    goti11.setVisibility(View.GONE);
                    postaken4=true;
                    goti4.setVisibility(View.VISIBLE);
                    setGoatColor(goti4);
                }else if(postaken.equalsIgnoreCase("p14")){
                    postaken14 = false;
                    goti14.clearAnimation();
                    goti14.setVisibility(View.GONE);
                    postaken6 =true;
                    goti6.setVisibility(View.VISIBLE);
                    setGoatColor(goti6);
                }else if(postaken.equalsIgnoreCase("p19")){
                    postaken19 = false;
                    goti19.clearAnimation();
                    goti19.setVisibility(View.GONE);
                    postaken11 =true;
                    goti11.setVisibility(View.VISIBLE);
                    setGoatColor(goti11);
                }else if(postaken.equalsIgnoreCase("p21")){
                    postaken21 = false;
                    goti21.clearAnimation();
                    goti21.setVisibility(View.GONE);
                    postaken14 =true;
                    goti14.setVisibility(View.VISIBLE);
                    setGoatColor(goti14);
                }

                if(isOppositionGoati){
                    oppositionBeadslist.remove(postaken);
                    oppositionBeadslist.add(moveToPosition);
                    checkOppositionKillingConditionsAiBot();
                }else{
                    userBeadslist.remove(postaken);
                    userBeadslist.add(moveToPosition);
                    checkUserKillingConditions();
                }
            }
        }, duration);
    }
}
