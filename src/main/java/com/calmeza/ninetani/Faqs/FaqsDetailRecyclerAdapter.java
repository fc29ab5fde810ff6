/*
 * Shows the question-answer entries of one FAQ section as expandable rows. Each bind renders the
 * key and value as HTML, then shows or hides the answer according to the entry's isshown flag.
 * Tapping a row plays a click sound if enabled, flips that flag in the shared list and refreshes
 * every row. Expansion state lives in the FaqDataModel objects, so it lasts as long as the same
 * list is reused.
 */
package com.calmeza.ninetani.Faqs;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeza.ninetani.R;
import com.calmeza.ninetani.Utils.MyPlayer;

import java.util.ArrayList;

public class FaqsDetailRecyclerAdapter extends RecyclerView.Adapter<FaqsDetailRecyclerAdapter.ViewHolder> {

    ArrayList<FaqDataModel> dataItems;
    Context context;
    Boolean soundEnabled = true;

    public FaqsDetailRecyclerAdapter(Context context, ArrayList<FaqDataModel> dataItems, Boolean soundEnabled) {
        this.dataItems = dataItems;
        this.context = context;
        this.soundEnabled = soundEnabled;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faqdetail_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {



        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //set text by using fromHtml() with flag set by Html.FROM_HTML_MODE_COMPACT
            holder.answer.setText(Html.fromHtml(dataItems.get(position).value, Html.FROM_HTML_MODE_COMPACT));
            holder.faqitem.setText(Html.fromHtml(dataItems.get(position).key, Html.FROM_HTML_MODE_COMPACT));

        } else {
            //set text by using fromHtml() in normal way
            holder.answer.setText(Html.fromHtml(dataItems.get(position).value));
            holder.faqitem.setText(Html.fromHtml(dataItems.get(position).key));

        }


        // isshown is unboxed here, so every entry needs it set, or a NullPointerException is
        // thrown. GONE collapses the row to just the question.
        if(dataItems.get(position).isshown){
            holder.answer.setVisibility(View.VISIBLE);
        }else {
            holder.answer.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clicksound();
                // Flipping the model rather than the view keeps the state correct after recycling,
                // and the full refresh re-runs the bind for every row. Opening one answer leaves
                // the others as they were, so several can be open at once.
                if(dataItems.get(position).isshown){
                    dataItems.get(position).isshown = false;
                    notifyDataSetChanged();
                }else {
                    dataItems.get(position).isshown = true;
                    notifyDataSetChanged();
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return dataItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View layout;
        private TextView faqitem;
        private TextView answer;


        /**
         * Both views are looked up in faqdetail_item, which must contain the texview and answer
         * ids.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            layout = itemView;
            faqitem = itemView.findViewById(R.id.texview);
            answer = itemView.findViewById(R.id.answer);

        }
    }

    private void clicksound() {
        if (soundEnabled) {
            MyPlayer myPlayer = new MyPlayer();
            myPlayer.PlayMusic(context, "click");
        }
    }
}
