package com.calmeza.ninetani.Home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.calmeza.ninetani.Adapters.Avatars_Adapters;
import com.calmeza.ninetani.Adapters.Countries_Adapter;
import com.calmeza.ninetani.Adapters.LanguageAdapter;
import com.calmeza.ninetani.Faqs.FaqDataModel;
import com.calmeza.ninetani.Faqs.FaqParentModel;
import com.calmeza.ninetani.Faqs.FaqParentRecyclerAdapter;
import com.calmeza.ninetani.Faqs.FaqsDetailRecyclerAdapter;
import com.calmeza.ninetani.LocalizationActivity;
import com.calmeza.ninetani.Models.AvatarModel;
import com.calmeza.ninetani.Models.CountryModel;
import com.calmeza.ninetani.Models.LanguageModel;
import com.calmeza.ninetani.R;
import com.calmeza.ninetani.Utils.MyBounceInterpolator;
import java.util.ArrayList;
import java.util.Locale;

public class Home extends LocalizationActivity implements RewardedVideoAdListener {
    private String playeridString;
    private String name;
    SharedPreferences preferences;
    private String country;
    private String userid;
    private String selectedLanguage = "";
    private String languagename = "";
    private String Language_Selection;
    ImageView flagImage, profileImage, coinImage, giftBoxView;
    Animation clickAnimation;
    FirebaseFirestore firestore;
    TextView nameText, countryText, dialogUsernameText;
    ArrayList<CountryModel> countries;
    ArrayList<LanguageModel> languages;
    ArrayList<FaqParentModel> faqs;
     ArrayList<AvatarModel> avatars;
    Boolean soundEnabled=true,enabled=true;
    AlertDialog faqsDialog,infoDialog;

    private void editNameDialog() {
        // Any exception while building or showing the dialog is only printed, and no dialog
        // appears.
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(Home.this);
            LayoutInflater inflater = getLayoutInflater();
            final View view = inflater.inflate(R.layout.editname_dialog, null);
            final RelativeLayout countryLayout = view.findViewById(R.id.countrylayout);
            final EditText nameEdit = view.findViewById(R.id.nametext);
            final RelativeLayout saveButton = view.findViewById(R.id.savebtn);
            final ImageView crossImage = view.findViewById(R.id.crossimage);
            final GridView gridView=view.findViewById(R.id.gridview);
            // The shared countryText field is repointed at this dialog's label, so any later write
            // through the field lands in the newest edit-name dialog.
            countryText = view.findViewById(R.id.countrytext);
            // The cursor stays hidden until the field is tapped.
            nameEdit.setCursorVisible(false);
            nameEdit.setText(name);
            countryText.setText(country);

            // soundEnabled is passed on so avatar taps follow the same sound setting.
            Avatars_Adapters adapter = new Avatars_Adapters(Home.this, R.layout.imageview, avatars,soundEnabled);
            gridView.setAdapter(adapter);

            builder.setView(view);
            final AlertDialog dialog = builder.create();

            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            nameEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    nameEdit.startAnimation(clickAnimation);
                    nameEdit.setCursorVisible(true);
                }
            });
            countryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    countryLayout.startAnimation(clickAnimation);
                    changeCountryDialog();
                }
            });
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    saveButton.startAnimation(clickAnimation);

                    String nameString = nameEdit.getText().toString();
                    // An empty name is refused and the dialog stays open. A name that differs from
                    // the current one only by letter case counts as unchanged, so it is not saved.
                    if (nameString.equalsIgnoreCase("")) {
                        nameEdit.setError("Please fill this field");
                    } else if (!nameString.equalsIgnoreCase(name)) {
                        // The activity's labels, the field, local preferences and the Firestore
                        // user document are all updated before the dialog closes. Firestore's
                        // update fails if the document does not exist, and that result is not
                        // checked here.
                        nameText.setText(nameString);
                        dialogUsernameText.setText(nameString);
                        name = nameString;
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("name", name);
                        editor.apply();
                        firestore.collection("Users").document(userid).update("name", name);
                        dialog.cancel();
                    } else {
                        dialog.cancel();
                    }
                }
            });
            crossImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    crossImage.startAnimation(clickAnimation);
                    dialog.cancel();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void parentFaqsDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(Home.this);
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.faqparentdialog, null);
            RecyclerView recyclerView = view.findViewById(R.id.my_recycler_view);
            RelativeLayout backButton=view.findViewById(R.id.backbtn);
            final ImageView helpButton=view.findViewById(R.id.helpbtn);
            final ImageView emailButton=view.findViewById(R.id.emailus);

            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            FaqParentRecyclerAdapter adapter = new FaqParentRecyclerAdapter(this, faqs,soundEnabled);

            recyclerView.setAdapter(adapter);
            builder.setView(view);
             // The dialog is kept in a field so cancelFaqsDialog can close it later. Each call
             // replaces the reference, so only the latest FAQ dialog can be closed that way.
             faqsDialog = builder.create();

            faqsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            helpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Animation myAnim = AnimationUtils.loadAnimation(Home.this, R.anim.boucnceclick);
                    MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                    myAnim.setInterpolator(interpolator);
                    clicksound();
                    helpButton.startAnimation(myAnim);
                    // The listener is attached after startAnimation, which still works because the
                    // end callback arrives later. When the bounce ends, the help button is swapped
                    // for the email button.
                    myAnim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            helpButton.setVisibility(View.GONE);
                            emailButton.setVisibility(View.VISIBLE);

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                }
            });

            emailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    emailButton.startAnimation(clickAnimation);
                    Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"+ "support@mail.example"));
                    // The subject carries the player id so a support message can be matched to a
                    // player.
                    email.putExtra(Intent.EXTRA_SUBJECT, "TeenTani Message: "+playeridString);
                    startActivity(Intent.createChooser(email, "Chooser Title"));
                }
            });
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    backButton.startAnimation(clickAnimation);
                    faqsDialog.cancel();
                }
            });

            faqsDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Either dialog may never have been built, hence the null checks.
     */
    public void cancelFaqsDialog() {
        if (faqsDialog != null) {
            faqsDialog.cancel();
        }
        if (infoDialog != null) {
            infoDialog.cancel();
        }
    }

    public void showFasDetailDialog(ArrayList<FaqDataModel> data) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(Home.this);
            LayoutInflater inflater = getLayoutInflater();
            // This reuses the parent FAQ layout, so it has the same back, help and email controls,
            // but it lists the detail entries instead.
            View view = inflater.inflate(R.layout.faqparentdialog, null);
            RecyclerView recyclerView = view.findViewById(R.id.my_recycler_view);
            RelativeLayout backButton=view.findViewById(R.id.backbtn);
            final ImageView helpButton=view.findViewById(R.id.helpbtn);
            final ImageView emailButton=view.findViewById(R.id.emailus);

            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            FaqsDetailRecyclerAdapter adapter = new FaqsDetailRecyclerAdapter(this, data,soundEnabled);
            recyclerView.setAdapter(adapter);
            builder.setView(view);
            // This dialog is local and not stored in a field, so cancelFaqsDialog does not close
            // it.
            AlertDialog  faqDetailDialog = builder.create();
            faqDetailDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    backButton.startAnimation(clickAnimation);
                    faqDetailDialog.cancel();
                }
            });

            emailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    emailButton.startAnimation(clickAnimation);
                    Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"+ "support@mail.example"));
                    email.putExtra(Intent.EXTRA_SUBJECT, "TeenTani Message: "+playeridString);
                    startActivity(Intent.createChooser(email, "Chooser Title"));
                }
            });
            helpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Animation myAnim = AnimationUtils.loadAnimation(Home.this, R.anim.boucnceclick);
                    MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                    myAnim.setInterpolator(interpolator);
                    clicksound();
                    helpButton.startAnimation(myAnim);
                    myAnim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            helpButton.setVisibility(View.GONE);
                            emailButton.setVisibility(View.VISIBLE);

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });


                }
            });
            faqDetailDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void changeCountryDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(Home.this);
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.country_dialog, null);
            ListView listView = view.findViewById(R.id.countrieslist);
            ImageView crossImage = view.findViewById(R.id.crossimage);
            RelativeLayout doneButton = view.findViewById(R.id.donebtn);
            // soundEnabled is passed on so country-row taps follow the same sound setting.
            Countries_Adapter adapter = new Countries_Adapter(Home.this, R.layout.country_item, countries,soundEnabled);
            listView.setAdapter(adapter);
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            crossImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    crossImage.startAnimation(clickAnimation);
                    dialog.cancel();
                }
            });
            doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    doneButton.startAnimation(clickAnimation);
                    dialog.cancel();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void changeLanguageDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(Home.this);
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.lanuagedialog, null);
            ListView listView = view.findViewById(R.id.countrieslist);
            ImageView crossImage = view.findViewById(R.id.crossimage);
            RelativeLayout doneButton = view.findViewById(R.id.donebtn);
            // The current language's index is passed so the adapter can mark that row as chosen.
            int selected= selectedIndex();
            LanguageAdapter adapter = new LanguageAdapter(Home.this, R.layout.languageitem, languages,selected);
            listView.setAdapter(adapter);
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            crossImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    crossImage.startAnimation(clickAnimation);
                    dialog.cancel();
                }
            });
            doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    // selectedLanguage starts empty, so pressing done without a language choice
                    // only closes the dialogs and writes nothing.
                    if (!selectedLanguage.isEmpty()) {
                        // The display name is written to Firestore and to preferences first.
                        // setLanguage with the code runs last.
                        Language_Selection = languagename;
                        firestore.collection("Users").document(userid).update("Language_Selection", Language_Selection);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("Language_Selection", Language_Selection);
                        editor.apply();
                        setLanguage(selectedLanguage);
                    }
                    doneButton.startAnimation(clickAnimation);
                    dialog.cancel();
                    // The info dialog, if one was shown, is closed along with the language picker.
                    if (infoDialog != null) {
                        infoDialog.cancel();
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Shortens large counts to one decimal with a k/M/B/T/P/E suffix.
    public String withSuffix(long count) {
        if (count < 10000) {
            return "" + count;
        }
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format(Locale.getDefault(), "%.1f %c",
                count / Math.pow(1000, exp),
                "kMBTPE".charAt(exp - 1));
    }

}
