/*
 * Fills a store list with one row per purchase item, showing its title, price and a coin picture
 * chosen by row index. Tapping a row's buy area plays an optional click sound. It then hands the
 * item to the Home activity's purchase flow when the adapter's context is that activity; with any
 * other context the tap only makes the sound.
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
import com.calmeza.ninetani.Models.PurchaseItem;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.Utils.MyPlayer;

import java.util.List;

public class GoldStoreAdapter extends ArrayAdapter {
    Context context;
    List<PurchaseItem> items;
    /**
     * Unboxed in clicksound, so a null passed to the constructor would throw there; the true
     * default is always replaced by the constructor argument.
     */
    Boolean soundEnabled = true;
    public GoldStoreAdapter(Context context, int textViewResourceId, List<PurchaseItem> items, Boolean issound) {
        super(context, textViewResourceId, items);
        this.context = context;
        this.items = items;
        this.soundEnabled=issound;
    }

    @Override
    public int getCount() {
        // Counts the list held in items; getItem reads the same list, so row count and item lookup
        // stay in step.
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A new row is inflated on every call; the recycled view argument is not reused.
        View goldItemLayout= View.inflate(context, R.layout.golditem,null);
        TextView coinstext=(TextView)goldItemLayout.findViewById(R.id.coinsText);
        TextView priceText=(TextView)goldItemLayout.findViewById(R.id.priceText);
        ImageView coinimage=(ImageView)goldItemLayout.findViewById(R.id.coinimage);
        RelativeLayout buyLayout=(RelativeLayout)goldItemLayout.findViewById(R.id.buyLayout);

        coinstext.setText(items.get(position).getTitle());
        priceText.setText(items.get(position).getPrice());
        // Coin images follow the position, not the item: index 0 gets coins1 and so on up to index
        // 5 with coins6, and any later row keeps the layout's own background.
        if(position==0){
            coinimage.setBackground(context.getResources().getDrawable(R.mipmap.coins1));
        }else if(position==1){
            coinimage.setBackground(context.getResources().getDrawable(R.mipmap.coins2));
        } else if(position==2){
            coinimage.setBackground(context.getResources().getDrawable(R.mipmap.coins3));
        }   else if(position==3){
            coinimage.setBackground(context.getResources().getDrawable(R.mipmap.coins4));
        } else if(position==4){
            coinimage.setBackground(context.getResources().getDrawable(R.mipmap.coins5));
        } else if(position==5){
            coinimage.setBackground(context.getResources().getDrawable(R.mipmap.coins6));
        }

        // position is final, so the listener buys the item at this row's index, reading the list
        // at the moment of the tap.
        buyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clicksound();
                if(context instanceof Home){
                    ((Home) context).purchaseItem(items.get(position));
                }
            }
        });
        goldItemLayout.setSoundEffectsEnabled(false);
        return goldItemLayout;
    }
    private void clicksound() {
        // The click asset plays only when sound was enabled at construction, and a new player is
        // made for each tap.
        if(soundEnabled) {
            MyPlayer player = new MyPlayer();
            player.PlayMusic(context, "click");
        }
    }
}
