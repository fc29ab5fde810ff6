/*
 * Lists coin packs for purchase, taking each row's text from a PurchaseItem's title and price and
 * its coin picture from the row's position. Only the buy area reacts to taps. It plays the
 * optional click sound and hands the chosen item to the host's purchaseItem. The host is treated
 * as a BettingActivity when it is one, and otherwise it is cast to Create_Table.
 */
package com.calmeza.ninetani.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calmeza.ninetani.Extras.BettingActivity;
import com.calmeza.ninetani.Extras.Create_Table;
import com.calmeza.ninetani.Models.PurchaseItem;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.Utils.MyPlayer;

import java.util.List;

public class BettingGoldAdapter extends ArrayAdapter {
    Context context;
    List<PurchaseItem> items;
    Boolean playSound = true;

    public BettingGoldAdapter(Context context, int resource, List<PurchaseItem> objects, Boolean playSound) {
        super(context, resource, objects);
        this.context = context;
        this.items = objects;
        this.playSound = playSound;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and the passed convertView is not reused.
        convertView = View.inflate(context, R.layout.golditem, null);
        TextView coinsText = (TextView) convertView.findViewById(R.id.coinsText);
        TextView priceText = (TextView) convertView.findViewById(R.id.priceText);
        ImageView coinimage = (ImageView) convertView.findViewById(R.id.coinimage);
        RelativeLayout buyLayout = (RelativeLayout) convertView.findViewById(R.id.buyLayout);
        coinsText.setText(items.get(position).getTitle());
        priceText.setText(items.get(position).getPrice());

        // Positions 0 to 5 map to coins1 to coins6, so position 2 shows coins3. A seventh or later
        // item gets no picture set here and keeps whatever the layout provides.
        if (position == 0) {
            coinimage.setBackground(context.getResources().getDrawable(R.mipmap.coins1));
        } else if (position == 1) {
            coinimage.setBackground(context.getResources().getDrawable(R.mipmap.coins2));
        } else if (position == 2) {
            coinimage.setBackground(context.getResources().getDrawable(R.mipmap.coins3));
        } else if (position == 3) {
            coinimage.setBackground(context.getResources().getDrawable(R.mipmap.coins4));
        } else if (position == 4) {
            coinimage.setBackground(context.getResources().getDrawable(R.mipmap.coins5));
        } else if (position == 5) {
            coinimage.setBackground(context.getResources().getDrawable(R.mipmap.coins6));
        }

        // The listener is set on buyLayout and not on the whole row, so tapping outside the buy
        // area does nothing.
        buyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicksound();
                // Every host other than BettingActivity is cast to Create_Table, so this adapter
                // works only inside one of those two. Any other host throws ClassCastException on
                // a tap.
                if (context instanceof BettingActivity) {
                    ((BettingActivity) context).purchaseItem(items.get(position));
                } else {
                    ((Create_Table) context).purchaseItem(items.get(position));
                }
            }
        });
        // Turns off the system click sound for the row so that it does not overlap with MyPlayer's
        // click.
        convertView.setSoundEffectsEnabled(false);
        return convertView;
    }

    /**
     * Creates a new MyPlayer for each tap, and only when playSound was true at construction.
     */
    private void clicksound() {
        if (playSound) {
            MyPlayer player = new MyPlayer();
            player.PlayMusic(context, "click");
        }
    }
}
