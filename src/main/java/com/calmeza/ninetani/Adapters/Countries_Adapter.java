/*
 * Lists countries, each row showing a name and a flag loaded by Glide, and highlights the selected
 * row with a selector background and a tick. A click plays the optional click sound, sends the
 * country name to a Home host, records the position and calls notifyDataSetChanged so every row is
 * drawn again against the new selection. Each row is inflated anew, so the highlight appears only
 * where position equals selectedPosition.
 */
package com.calmeza.ninetani.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calmeza.ninetani.Home.Home;
import com.calmeza.ninetani.Models.CountryModel;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.Utils.MyPlayer;

import java.util.ArrayList;

public class Countries_Adapter extends ArrayAdapter {
    Context context;
    ArrayList<CountryModel> countries;
    /**
     * Starting at 0 means the first country is highlighted before any click.
     */
    int selectedPosition = 0;
    Boolean playSound = true;

    public Countries_Adapter(Context context, int resource, ArrayList<CountryModel> objects, Boolean playSound) {
        super(context, resource, objects);
        this.context = context;
        this.countries = objects;
        this.playSound = playSound;
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Object getItem(int position) {
        return countries.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is discarded and a new row is inflated on each call, so highlight state from
        // an earlier pass never carries into another row.
        convertView = View.inflate(context, R.layout.country_item, null);
        TextView countryName = convertView.findViewById(R.id.countryname);
        ImageView tickmark = convertView.findViewById(R.id.tickmark);
        ImageView countryImage = convertView.findViewById(R.id.countryimage);
        RelativeLayout parentLayout = convertView.findViewById(R.id.parentlayout);

        countryName.setText(countries.get(position).countryName);
        // no_image is shown until the flag loads from imageUrl, and it stays in place if the load
        // fails.
        Glide.with(context).load(countries.get(position).imageUrl).apply(new RequestOptions().placeholder(R.drawable.no_image)).into(countryImage);
        if (position == selectedPosition) {
            parentLayout.setBackground(context.getResources().getDrawable(R.mipmap.countryselector));
            tickmark.setVisibility(View.VISIBLE);
            selectedPosition = position;
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicksound();
                // Only a Home host receives the new country; with any other host only the
                // highlight moves.
                if (context instanceof Home) {
                    ((Home) context).changecountry(countries.get(position).countryName);
                }
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
        // The system click sound is turned off so that only MyPlayer's click is heard.
        convertView.setSoundEffectsEnabled(false);
        return convertView;
    }

    /**
     * Creates a new MyPlayer per click, and only when playSound was true at construction.
     */
    private void clicksound() {
        if (playSound) {
            MyPlayer player = new MyPlayer();
            player.PlayMusic(context, "click");
        }
    }
}
