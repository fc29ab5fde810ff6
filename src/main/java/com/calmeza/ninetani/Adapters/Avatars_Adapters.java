/*
 * Shows a list of avatar choices, one freshly inflated row per position, and marks the chosen one
 * with a tick and an overlay layer. An avatar whose imageUrl starts with "http" is loaded through
 * Glide; any other avatar uses the drawable id stored on the model. A click plays the optional
 * click sound, passes the imageUrl to a Home host, stores the position in selectedPosition and
 * calls notifyDataSetChanged so every row is drawn again against the new selection.
 */
package com.calmeza.ninetani.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calmeza.ninetani.Home.Home;
import com.calmeza.ninetani.Models.AvatarModel;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.Utils.MyPlayer;

import java.util.ArrayList;

public class Avatars_Adapters extends ArrayAdapter {
    Context context;
    ArrayList<AvatarModel> avatars;
    /**
     * A value of -1 matches no row, so no avatar is ticked until the first click.
     */
    int selectedPosition = -1;
    Boolean playSound = true;

    public Avatars_Adapters(Context context, int resource, ArrayList<AvatarModel> objects, Boolean playSound) {
        super(context, resource, objects);
        this.context = context;
        this.avatars = objects;
        this.playSound = playSound;
    }

    @Override
    public int getCount() {
        return avatars.size();
    }

    @Override
    public Object getItem(int position) {
        return avatars.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new view is inflated on each call, so visibility set on an
        // earlier pass is never carried into another row.
        convertView = View.inflate(context, R.layout.imageview, null);
        final ImageView tickmark = convertView.findViewById(R.id.tickmark);
        final ImageView layer = convertView.findViewById(R.id.layer);
        ImageView profile = convertView.findViewById(R.id.profile);
        // The check is case-sensitive, so only a lowercase "http" prefix goes to Glide. Any other
        // entry must hold a valid resource id in imagedrawable.
        if (avatars.get(position).imageUrl.startsWith("http")) {
            Glide.with(context).load(avatars.get(position).imageUrl).apply(new RequestOptions().placeholder(R.mipmap.userpicdefault)).into(profile);
        } else {
            profile.setImageResource(avatars.get(position).imagedrawable);
        }
        if (selectedPosition == position) {
            tickmark.setVisibility(View.VISIBLE);
            layer.setVisibility(View.VISIBLE);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicksound();
                // Only a Home host is told about the new image; any other host still gets the tick
                // moved.
                if (context instanceof Home) {
                    ((Home) context).changeImage(avatars.get(position).imageUrl);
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
     * A new MyPlayer is created for each click, and only when playSound was true at construction.
     */
    private void clicksound() {
        if (playSound) {
            MyPlayer player = new MyPlayer();
            player.PlayMusic(context, "click");
        }
    }
}
