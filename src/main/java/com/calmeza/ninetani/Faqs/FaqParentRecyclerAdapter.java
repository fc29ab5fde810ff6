/*
 * Lists FAQ section titles, one row per FaqParentModel, and routes taps on them. A tap plays a
 * click sound when sound is enabled. The how-to-play section launches PromoScreen with an isBet
 * extra and closes the FAQ dialog. Any other section passes its entries to the hosting Home
 * activity, which opens the detail dialog.
 */
package com.calmeza.ninetani.Faqs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeza.ninetani.Extras.PromoScreen;
import com.calmeza.ninetani.Home.Home;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.Utils.MyPlayer;

import java.util.ArrayList;

public class FaqParentRecyclerAdapter extends RecyclerView.Adapter<FaqParentRecyclerAdapter.ViewHolder> {

    ArrayList<FaqParentModel> parentItems;
    Context context;
    /**
     * Defaults to true, but the constructor always overwrites it; a null argument would throw when
     * clicksound unboxes it.
     */
    Boolean soundEnabled = true;

    public FaqParentRecyclerAdapter(Context context, ArrayList<FaqParentModel> parentItems, Boolean soundEnabled) {
        this.parentItems = parentItems;
        this.context = context;
        this.soundEnabled = soundEnabled;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faqparentitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        // Only the first row gets the highlight colour. Every other row is explicitly reset to
        // black, which matters because a recycled view keeps the colour it had before.
        if(position==0){
            holder.faqitem.setTextColor(Color.parseColor("#DCAF48"));
        } else {
            holder.faqitem.setTextColor(Color.parseColor("#000000"));
        }

        holder.faqitem.setText(parentItems.get(position).document);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clicksound();


                // Matching is by substring, so any section title containing "How to Play ?" takes
                // this route. Both branches cast the context to Home, so the adapter only works
                // when hosted by that activity.
                if(parentItems.get(position).document.contains("How to Play ?")){
                    Intent intent = new Intent(context, PromoScreen.class);
                    intent.putExtra("isBet", true);
                    context.startActivity(intent);
                    ((Home) context).cancelFaqsDialog();
                }else {
                    ((Home) context).showFasDetailDialog(parentItems.get(position).arrayList);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return parentItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View layout;
        private TextView faqitem;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            layout = itemView;
            faqitem = itemView.findViewById(R.id.texview);

        }
    }

    /**
     * A new MyPlayer is created for each click; nothing is played when sound is disabled.
     */
    private void clicksound() {
        if (soundEnabled) {
            MyPlayer myPlayer = new MyPlayer();
            myPlayer.PlayMusic(context, "click");
        }
    }
}
