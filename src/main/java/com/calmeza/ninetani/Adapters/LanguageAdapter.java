/*
 * Lists languages as rows of names and marks one as chosen with a selector background and a tick.
 * A tap plays a click and, when the context is the Home activity, asks it to switch to that
 * language by its title and name. It then records the new index and redraws, so the mark moves to
 * the tapped row.
 */
package com.calmeza.ninetani.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calmeza.ninetani.Home.Home;
import com.calmeza.ninetani.Models.LanguageModel;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.Utils.MyPlayer;

import java.util.ArrayList;

public class LanguageAdapter extends ArrayAdapter {
    Context context;
    ArrayList<LanguageModel> languages;
    /**
     * Index of the marked row; it starts from the constructor argument and changes on each tap.
     */
    int selectedPosition=0;
    public LanguageAdapter(Context context, int textViewResourceId, ArrayList<LanguageModel> languages,int position) {
        super(context, textViewResourceId, languages);
        this.context = context;
        this.languages=languages;
        this.selectedPosition=position;

    }

    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public Object getItem(int i) {
        return languages.get(i);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Every row is freshly inflated, so only the row at selectedPosition gets the highlight
        // and the other rows show the layout's defaults.
        View languageLayout= View.inflate(context, R.layout.languageitem,null);
        TextView languageText=languageLayout.findViewById(R.id.countryname);
        ImageView tickmarkimage=languageLayout.findViewById(R.id.tickmark);
        RelativeLayout parentLayout=languageLayout.findViewById(R.id.parentlayout);

        languageText.setText(languages.get(position).langName);

        if(position==selectedPosition){
            parentLayout.setBackground(context.getResources().getDrawable(R.mipmap.countryselector));
            tickmarkimage.setVisibility(View.VISIBLE);
            selectedPosition=position;
        }
        languageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clicksound();
                if(context instanceof Home){
                    ((Home) context).changelanguage(languages.get(position).title,languages.get(position).langName);
                }
                // Setting the index before notifyDataSetChanged makes the redraw mark the tapped
                // row; tapping index 3 while 0 is selected moves the tick from row 0 to row 3.
                selectedPosition=position;
                notifyDataSetChanged();
            }
        });
        languageLayout.setSoundEffectsEnabled(false);
        return languageLayout;
    }

    /**
     * Plays on every tap regardless of any sound setting, with a new player each time that is
     * released when its sound ends.
     */
    private void clicksound() {
        new MyPlayer().PlayMusic(context, "click");
    }
}
