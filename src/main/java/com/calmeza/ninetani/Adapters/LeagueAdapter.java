/*
 * Binds a league ranking list in a RecyclerView, where each row shows a player's earnings in short
 * form, name, rank, signature, picture and country flag. Pictures whose names start with "av" come
 * from bundled drawables, while other pictures and every flag load through Glide with
 * placeholders. Flag URLs are built from Globals.flagBaseUrl plus a file name derived from the
 * lowercased country. Tapping a row plays a click and opens that player's profile dialog on the
 * Home activity.
 */
package com.calmeza.ninetani.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calmeza.ninetani.Globals;
import com.calmeza.ninetani.Home.Home;
import com.calmeza.ninetani.Models.BuddyModel;
import com.calmeza.ninetani.Models.CountryModel;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.Utils.MyPlayer;

import java.util.ArrayList;
import java.util.Locale;

public class LeagueAdapter extends RecyclerView.Adapter<LeagueAdapter.ViewHolder> {
    ArrayList<BuddyModel> buddies;
    Context context;
    ArrayList<CountryModel> countries;
    public LeagueAdapter(Context context,ArrayList<BuddyModel> buddies,ArrayList<CountryModel> countries) {
        this.buddies=buddies;
        this.context=context;
        this.countries=countries;
    }
    @Override
    public LeagueAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving the RecyclerView to attach it.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.leaguritem, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Earnings go through withSuffix, so 9999 shows in full while 2500000 shows as 2.5 M.
        holder.totalEarning.setText(withSuffix(buddies.get(position).Total_Earning));
        holder.username.setText(buddies.get(position).Name);
        holder.rankText.setText(String.valueOf(buddies.get(position).rankNumber));
        holder.signatureText.setText(buddies.get(position).Signature);
        // An "av" prefix marks a bundled avatar: its lowercased name is looked up as a drawable in
        // this package instead of being fetched.
        if(buddies.get(position).ImageUrl.startsWith("av")){
            loadImageDrawable(buddies.get(position).ImageUrl,holder.userPic);
        }else {
            Glide.with(context).load(buddies.get(position).ImageUrl).apply(new RequestOptions().placeholder(R.mipmap.userpicdefault)).into(holder.userPic);
        }
        // The country is lowercased here and again inside the flag method, so matching ignores
        // case.
        setflaginImagview(holder.flagImage, buddies.get(position).Country.toLowerCase());

        // The listener reads buddies at tap time using the position captured at bind, and the cast
        // assumes the context is the Home activity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clicksound();
                ((Home)context).showProfileDialogForLeague(buddies.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return buddies.size();
    }
    private void loadImageDrawable(String imageName,ImageView imageView) {
        // Resolves the resource id by name at run time through getIdentifier, using the
        // "drawable/" type prefix and the app's package name.
        imageView.setImageResource(context.getResources().getIdentifier("drawable/"+imageName.toLowerCase(), null, context.getPackageName()));
    }
    // Formats large amounts with a k/M/G/... suffix, e.g. 25000 -> "25.0 k"
    public String withSuffix(long count) {
        // Anything below 10000, negatives included, is printed in full, so values from 1000 to
        // 9999 are never shortened.
        if (count < 10000) return "" + count;
        // exp counts whole powers of 1000. For 2500000 the log ratio is about 2.13, giving exp 2,
        // a value of 2.5 and suffix index 1, 'M'. The largest long gives exp 6 and the last
        // suffix, 'E'.
        int exp = (int) (Math.log(count) / Math.log(1000));
        // The default locale is used, so the decimal mark can be a comma.
        return String.format(Locale.getDefault(), "%.1f %c",
                count / Math.pow(1000, exp),
                "kMGTPE".charAt(exp-1));
    }
    /**
     * Looks up each child view once when the row is created so every bind reuses them; the
     * earnings text sits in the view with id coinstext.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView userPic;
        private ImageView flagImage;
        private TextView username;
        private TextView totalEarning;
        public View layout;
        private TextView rankText;
        private TextView signatureText;
        public ViewHolder(View v) {
            super(v);
            layout = v;
            userPic=v.findViewById(R.id.profile);
            flagImage=v.findViewById(R.id.flagimage);
            username=v.findViewById(R.id.username);
            totalEarning=v.findViewById(R.id.coinstext);
            rankText=v.findViewById(R.id.rankText);
            signatureText=v.findViewById(R.id.signature);
        }
    }

    // Maps country names to the flag image file names used on the flag server
    private void setflaginImagview(ImageView flagImage, String contryname) {
        // Branches are tested in order and the first match wins. Most use contains, so any name
        // holding "america" gets the US flag, while "us" and "usa" must match exactly.
        if(contryname.toLowerCase().contains("america")||contryname.toLowerCase().equals("us")||contryname.toLowerCase().equals("usa")){
            Glide.with(context).load(Globals.flagBaseUrl + "united_states_of_america.png")
                    .apply(new RequestOptions().placeholder(R.drawable.no_image))
                    .into(flagImage);
        }
        else if(contryname.toLowerCase().contains("united kingdom")||contryname.toLowerCase().equals("uk")||contryname.toLowerCase().contains("united-kingdom")) {
            Glide.with(context).load(Globals.flagBaseUrl + "united_kingdom.png")
                    .apply(new RequestOptions().placeholder(R.drawable.no_image))
                    .into(flagImage);
        }
        else if(contryname.toLowerCase().contains("south korea")||contryname.toLowerCase().contains("south-korea")) {
            Glide.with(context).load(Globals.flagBaseUrl + "south_korea.png")
                    .apply(new RequestOptions().placeholder(R.drawable.no_image))
                    .into(flagImage);
        }
        else if(contryname.toLowerCase().contains("north korea")||contryname.toLowerCase().contains("north-korea")) {
            Glide.with(context).load(Globals.flagBaseUrl + "north_korea.png")
                    .apply(new RequestOptions().placeholder(R.drawable.no_image))
                    .into(flagImage);
        }else if(contryname.toLowerCase().contains("uae")||contryname.toLowerCase().contains("united-arab-emirates")||contryname.toLowerCase().contains("united arab emirates")) {
            Glide.with(context).load(Globals.flagBaseUrl + "united_arab_emirates.png")
                    .apply(new RequestOptions().placeholder(R.drawable.no_image))
                    .into(flagImage);
        }else if(contryname.toLowerCase().contains("central african republic")||contryname.toLowerCase().contains("central-african-republic")) {
            Glide.with(context).load(Globals.flagBaseUrl + "central_african_republic.png")
                    .apply(new RequestOptions().placeholder(R.drawable.no_image))
                    .into(flagImage);
        }
        else if(contryname.toLowerCase().contains("new-zealand")||contryname.toLowerCase().contains("new zealand")) {
            Glide.with(context).load(Globals.flagBaseUrl + "new_zealand.png")
                    .apply(new RequestOptions().placeholder(R.drawable.no_image))
                    .into(flagImage);
        }
        else if(contryname.toLowerCase().contains("south-africa")||contryname.toLowerCase().contains("south africa")) {
            Glide.with(context).load(Globals.flagBaseUrl + "south_africa.png")
                    .apply(new RequestOptions().placeholder(R.drawable.no_image))
                    .into(flagImage);
        }
        else if(contryname.toLowerCase().startsWith("saudi")) {
            Glide.with(context).load(Globals.flagBaseUrl + "saudi_arabia.png")
                    .apply(new RequestOptions().placeholder(R.drawable.no_image))
                    .into(flagImage);
        }
        else{
            // Unmatched names become the file name unchanged, so "india" loads flagBaseUrl +
            // "india.png"; the no_image placeholder shows while it loads.
            Glide.with(context).load(Globals.flagBaseUrl + contryname +".png")
                    .apply(new RequestOptions().placeholder(R.drawable.no_image))
                    .into(flagImage);
        }

    }

    /**
     * Plays on every tap with a new player, with no sound switch, unlike the gold store and player
     * module adapters.
     */
    private void clicksound() {
        MyPlayer player=new MyPlayer();
        player.PlayMusic(context,"click");
    }
}
