/*
 * Shows the game mode menu as rows chosen by index: row 0 is the online entry, row 1 the private
 * table and row 2 offline play. Each row reveals either the online layout or the shared mode
 * layout, then sets that layout's background, title and logo. A tap plays an optional click,
 * starts a bounce animation on the tapped layout and launches the activity for that mode.
 */
package com.calmeza.ninetani.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calmeza.ninetani.Extras.BettingActivity;
import com.calmeza.ninetani.Extras.ChooseOfflineMode;
import com.calmeza.ninetani.Extras.Create_Table;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.Utils.MyBounceInterpolator;
import com.calmeza.ninetani.Utils.MyPlayer;

import java.util.ArrayList;

public class PlayerModulesAdapter extends ArrayAdapter {
    private Context myContext;
    /**
     * Unboxed when read in clicksound, so it must be non-null.
     */
    private Boolean issound;
    private ArrayList<String> arrayList;
    public PlayerModulesAdapter(Context context, int resource, ArrayList<String> arrayList, Boolean issound){
        // The list is not given to the base adapter, so the getCount and getItem overrides below
        // are what make the rows come from arrayList.
        super(context, resource);
        this.myContext=context;
        this.arrayList=arrayList;
        this.issound=issound;
    }
    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return arrayList.get(i);
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View playerModuleLayout= View.inflate(myContext, R.layout.playermoduleitem,null);
        final TextView titleText=playerModuleLayout.findViewById(R.id.textview2);
        ImageView logoimage=playerModuleLayout.findViewById(R.id.onlinetani);
        final RelativeLayout playonline=playerModuleLayout.findViewById(R.id.playonlinelayout);
        final RelativeLayout playingModule=playerModuleLayout.findViewById(R.id.playingModule);

        // The index alone picks the mode, so rows past index 2 keep the layout's default
        // visibility, background and text.
        if(position==0){
            playonline.setVisibility(View.VISIBLE);
            playingModule.setVisibility(View.GONE);
            logoimage.setImageResource(R.mipmap.onlineboard);
        }else if(position==1){
            playonline.setVisibility(View.GONE);
            playingModule.setVisibility(View.VISIBLE);
            playingModule.setBackground(myContext.getResources().getDrawable(R.mipmap.privatetable));
            titleText.setText(myContext.getResources().getString(R.string.privatetable));
            logoimage.setImageResource(R.mipmap.privateboard);
        }else if(position==2){
            playonline.setVisibility(View.GONE);
            playingModule.setVisibility(View.VISIBLE);
            playingModule.setBackground(myContext.getResources().getDrawable(R.mipmap.offlinebg));
            titleText.setText(myContext.getResources().getString(R.string.playoffline));
            logoimage.setImageResource(R.mipmap.offlineboard);
        }

        // One animation instance per row is shared by both of its listeners, and the interpolator
        // is installed before any click can start it.
        final Animation bounceAnimation = AnimationUtils.loadAnimation(myContext, R.anim.boucnceclick);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        bounceAnimation.setInterpolator(interpolator);

        playonline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicksound();
                // The activity starts right after the bounce begins, without waiting for it to
                // end.
                playonline.startAnimation(bounceAnimation);
                Intent intent=new Intent(myContext,BettingActivity.class);
                myContext.startActivity(intent);
            }
        });

        playingModule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only index 1 opens table creation. Row 0 hides this layout, so row 2 is what
                // normally reaches the offline mode chooser in the else branch.
                if(position==1){
                    clicksound();
                    playingModule.startAnimation(bounceAnimation);
                    Intent intent=new Intent(myContext, Create_Table.class);
                    myContext.startActivity(intent);
                }else {
                    clicksound();
                    playingModule.startAnimation(bounceAnimation);
                    Intent intent=new Intent(myContext,ChooseOfflineMode.class);
                    myContext.startActivity(intent);
                }
            }
        });
        return playerModuleLayout;
    }

    private void clicksound(){
        // The sound is skipped entirely when it was off at construction.
        if(issound) {
            MyPlayer player = new MyPlayer();
            player.PlayMusic(myContext, "click");
        }
    }
}
