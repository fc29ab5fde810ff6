package com.calmeza.ninetani.PlayerModules;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import com.calmeza.ninetani.LocalizationActivity;

import java.util.ArrayList;
import java.util.Map;

public class OnePlayerActivity extends LocalizationActivity {

    private Animation innerLeftAnimation, innerRightAnimation, innerUpAnimation, innerDownAnimation;
    private Animation  middleLeftAnimation, middleRightAnimation, middleUpAnimation, middleDownAnimation;
    private Animation outerLeftAnimation, outerRightAnimation, outerUpAnimation, outerDownAnimation;
    private Map<String, Boolean> killingconditions;
    private ArrayList<String> userBeadslist;
    private int duration = 1000;
    private long outerValue = 220, middleValue = 130, innerValue = 100;


    /**
     * Each animation copies the current distance values when it is built, so checkScreenSize must
     * run first or the default distances are used. The deltas are pixels, and fillAfter(false)
     * makes the view jump back to its start when the animation ends.
     */
    private void initializeAnimations(){
        innerUpAnimation = new TranslateAnimation(0, 0, 0, -innerValue);
        innerUpAnimation.setDuration(duration);
        innerUpAnimation.setFillAfter(false);
        innerDownAnimation = new TranslateAnimation(0, 0, 0, innerValue);
        innerDownAnimation.setDuration(duration);
        innerDownAnimation.setFillAfter(false);
        innerLeftAnimation = new TranslateAnimation(0, -innerValue, 0, 0);
        innerLeftAnimation.setDuration(duration);
        innerLeftAnimation.setFillAfter(false);
        innerRightAnimation = new TranslateAnimation(0, innerValue, 0, 0);
        innerRightAnimation.setDuration(duration);
        innerRightAnimation.setFillAfter(false);
        middleUpAnimation = new TranslateAnimation(0, 0, 0, -middleValue);
        middleUpAnimation.setDuration(duration);
        middleUpAnimation.setFillAfter(false);
        middleDownAnimation = new TranslateAnimation(0, 0, 0, middleValue);
        middleDownAnimation.setDuration(duration);
        middleDownAnimation.setFillAfter(false);
        middleLeftAnimation = new TranslateAnimation(0, -middleValue, 0, 0);
        middleLeftAnimation.setDuration(duration);
        middleLeftAnimation.setFillAfter(false);
        middleRightAnimation = new TranslateAnimation(0, middleValue, 0, 0);
        middleRightAnimation.setDuration(duration);
        middleRightAnimation.setFillAfter(false);
        outerUpAnimation = new TranslateAnimation(0, 0, 0, -outerValue);
        outerUpAnimation.setDuration(duration);
        outerUpAnimation.setFillAfter(false);
        outerDownAnimation = new TranslateAnimation(0, 0, 0, outerValue);
        outerDownAnimation.setDuration(duration);
        outerDownAnimation.setFillAfter(false);
        outerLeftAnimation = new TranslateAnimation(0, -outerValue, 0, 0);
        outerLeftAnimation.setDuration(duration);
        outerLeftAnimation.setFillAfter(false);
        outerRightAnimation = new TranslateAnimation(0, outerValue, 0, 0);
        outerRightAnimation.setDuration(duration);
        outerRightAnimation.setFillAfter(false);
    }

    private void checkScreenSize(){
        try{

            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            // On KitKat and later the real size includes the system bars. Older versions report
            // only the usable area.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                display.getRealSize(size);
            } else {
                display.getSize(size);
            }
            long screenHeight = size.y, screenWidth = size.x;
            // Swapping makes screenHeight always the longer side, so the size tier does not depend
            // on orientation.
            if (screenHeight < screenWidth){
                screenHeight = size.x;
                screenWidth = size.y;
            }
            // For example, a 1080x1920 screen gets 500/330/210, 720x1280 gets 350/220/170, and
            // 1100 or less keeps the defaults 220/130/100.
            if(screenHeight > 1900){
                outerValue = 500;
                middleValue = 330;
                innerValue = 210;
            } else if(screenHeight > 1100){
                outerValue = 350;
                middleValue = 220;
                innerValue = 170;
            }
        }catch (Exception e){
            // On any failure, whatever distances were already set stay in place.
            e.printStackTrace();
        }
    }

    // False as soon as one of the user's beads is part of two active killing conditions.
    private boolean canBotKillBead(){
        for (int i=0; i<userBeadslist.size(); i++){
            int k = 0;
            for(String key : killingconditions.keySet()) {
                // Keys are "p"-joined point names. Splitting drops the "p", so it is added back
                // before comparing.
                String[] points = key.split("p");
                for(int j=0; j<points.length; j++) {
                    String point = "p"+points[j];
                    if (point.equalsIgnoreCase(userBeadslist.get(i)) && killingconditions.get(key)){
                        k++;
                    }
                }
            }
            // The search stops only when a bead's count is exactly two.
            if(k == 2){
                return false;
            }
        }
        return true;
    }

}
