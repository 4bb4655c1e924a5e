/*
 * The user picks one of two radio options, which shows a matching offer spinner, then chooses an
 * offer and presses next. Values read from the num, ema and reff extras of the launching intent
 * are forwarded along with the chosen offer text and the checked radio's label. The spinner
 * position picks the next screen: 1 goes to loading2, 2 to loading3 and 3 to loading4. Both
 * spinners start hidden, and tapping a radio shows its own spinner and hides the other. The
 * interstitial is loaded at start and after each close, and it is shown right after the next
 * screen starts if one is ready.
 */
package free.lyca.recharge.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class Num2 extends AppCompatActivity {

    /**
     * rdGp contains apl and itr; rdBt is reassigned on each press to the checked button so its
     * label can be read.
     */
    private RadioGroup rdGp;
    private RadioButton apl, itr, rdBt;
    private Button nextBt;

    private InterstitialAd interstitialAd;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_num2);

        interstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Load a new ad once the current one is closed
        interstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                requestNewInterstitial();

            }
        });
        requestNewInterstitial();
        // A missing key makes getSerializableExtra return null, and that null is cast and
        // forwarded unchanged.
        Intent n = getIntent();
        final String pn = (String) n.getSerializableExtra("num");
        final String rm = (String) n.getSerializableExtra("ema");
        final String refer = (String) n.getSerializableExtra("reff");

        rdGp = findViewById(R.id.RG);
        apl = findViewById(R.id.R1);
        itr = findViewById(R.id.R2);
        nextBt = findViewById(R.id.btnN);
        // This is the offer spinner for the apl option; GONE means it takes no space until a radio
        // is tapped.
        final Spinner sp1 = findViewById(R.id.spApp);
        sp1.setVisibility(View.GONE);

        //creating a list of items for the spinner.
        List<String> list = new ArrayList<String>();
        // Position 0 is a prompt, not an offer; the next handler treats index 0 as no choice and
        // only 1 to 3 as offers.
        list.add("Select your offer");
        list.add("Appel");
        list.add("SMS");
        list.add("Appel + Sms");

        //creating adapter for spinner
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, list);
        //dropdown layout style
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //attaching data adapter to spinner
        sp1.setAdapter(adapter);

        ////////////////////// Spinner 2

        final Spinner sp2 = findViewById(R.id.spInt);
        // This is the offer spinner for the itr option and starts hidden in the same way.
        sp2.setVisibility(View.GONE);

        //creating a list of items for the spinner.
        List<String> list2 = new ArrayList<String>();
        // The list has the same shape as the first: a prompt at 0 and three offers at 1 to 3, so
        // the same index-to-screen mapping applies.
        list2.add("Select your offer");
        list2.add("1 Go");
        list2.add("5 Go");
        list2.add("10 Go");

        //creating adapter for spinner
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, list2);
        //dropdown layout style
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //attaching data adapter to spinner
        sp2.setAdapter(adapter2);

        // INVISIBLE keeps the other spinner's space, unlike the initial GONE, so the layout holds
        // steady when switching between options.
        apl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp1.setVisibility(View.VISIBLE);
                sp2.setVisibility(View.INVISIBLE);
            }
        });
        // This mirrors the apl listener; the hidden spinner keeps its current selection if the
        // user switches back.
        itr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp2.setVisibility(View.VISIBLE);
                sp1.setVisibility(View.INVISIBLE);

            }
        });

        nextBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // With no radio checked, neither branch below can run, so this toast is the only
                // feedback.
                if(rdGp.getCheckedRadioButtonId() == View.NO_ID){
                    Toast.makeText(getApplicationContext(),getString(R.string.errRadio),Toast.LENGTH_SHORT).show();
                }
                else{



                    // Visibility is set again here so the spinner for the checked radio is showing
                    // even if its click listener did not run.
                    if(apl.isChecked()){
                        sp1.setVisibility(View.VISIBLE);
                        sp2.setVisibility(View.INVISIBLE);

                        // Only 1 to 3 count as choices: 1 starts loading2, 2 starts loading3 and 3
                        // starts loading4, with every other extra the same.
                        int index = sp1.getSelectedItemPosition();
                        if(index > 0){
                            if(index == 1){
                                // The checked id is looked up from the group, so vrad is the
                                // visible label of the checked button and is sent under recharge.
                                int selectedId =  rdGp.getCheckedRadioButtonId();
                                rdBt = findViewById(selectedId);
                                String vrad = rdBt.getText().toString();
                                // The spinner text, such as SMS at position 2, is sent under the
                                // radio key, while the radio label goes under recharge.
                                String offer= sp1.getSelectedItem().toString();

                                Intent intent = new Intent(Num2.this, loading2.class);
                                intent.putExtra("nmr",pn);
                                intent.putExtra("eml",rm);
                                intent.putExtra("radio",offer);
                                intent.putExtra("recharge",vrad);
                                intent.putExtra("rfc",refer);
                                startActivity(intent);
                                // The ad is tried only after the next screen is started; if none
                                // has loaded yet, the user moves on without one.
                                if(interstitialAd.isLoaded()){
                                    interstitialAd.show();
                                }


                            }
                            // Same as index 1, except the target is loading3.
                            if(index == 2){
                                int selectedId =  rdGp.getCheckedRadioButtonId();
                                rdBt = findViewById(selectedId);
                                String vrad = rdBt.getText().toString();
                                String offer= sp1.getSelectedItem().toString();

                                Intent intent3 = new Intent(Num2.this, loading3.class);
                                intent3.putExtra("nmr",pn);
                                intent3.putExtra("eml",rm);
                                intent3.putExtra("radio",offer);
                                intent3.putExtra("recharge",vrad);
                                intent3.putExtra("rfc",refer);
                                startActivity(intent3);
                                if(interstitialAd.isLoaded()){
                                    interstitialAd.show();
                                }


                            }
                            // Same as index 1, except the target is loading4.
                            if(index == 3){
                                int selectedId =  rdGp.getCheckedRadioButtonId();
                                rdBt = findViewById(selectedId);
                                String vrad = rdBt.getText().toString();
                                String offer= sp1.getSelectedItem().toString();

                                Intent intent4 = new Intent(Num2.this, loading4.class);
                                intent4.putExtra("nmr",pn);
                                intent4.putExtra("eml",rm);
                                intent4.putExtra("radio",offer);
                                intent4.putExtra("recharge",vrad);
                                intent4.putExtra("rfc",refer);
                                startActivity(intent4);
                                if(interstitialAd.isLoaded()){
                                    interstitialAd.show();
                                }


                            }

                        }else{
                            // Position 0, the prompt, is still selected, so nothing is started.
                            Toast.makeText(getApplicationContext(),getString(R.string.errspiner),Toast.LENGTH_SHORT).show();
                        }

                    }

                    // This is a separate if rather than else-if, but a RadioGroup allows only one
                    // checked button, so only one of the two branches runs.
                    if(itr.isChecked()){
                        sp2.setVisibility(View.VISIBLE);
                        sp1.setVisibility(View.INVISIBLE);
                        // Same mapping as the first branch, with sp2 text such as 5 Go sent as the
                        // offer.
                        int index = sp2.getSelectedItemPosition();
                        if(index>0){
                            if(index == 1){
                                int selectedId =  rdGp.getCheckedRadioButtonId();
                                rdBt = findViewById(selectedId);
                                String vrad2 = rdBt.getText().toString();
                                String offer= sp2.getSelectedItem().toString();
                                Intent intent2 = new Intent(Num2.this, loading2.class);
                                intent2.putExtra("nmr",pn);
                                intent2.putExtra("eml",rm);
                                intent2.putExtra("radio",offer);
                                intent2.putExtra("recharge",vrad2);
                                intent2.putExtra("rfc",refer);
                                startActivity(intent2);
                                if(interstitialAd.isLoaded()){
                                    interstitialAd.show();
                                }

                            }
                            if(index == 2){
                                int selectedId =  rdGp.getCheckedRadioButtonId();
                                rdBt = findViewById(selectedId);
                                String vrad2 = rdBt.getText().toString();
                                String offer= sp2.getSelectedItem().toString();
                                Intent intent5 = new Intent(Num2.this, loading3.class);
                                intent5.putExtra("nmr",pn);
                                intent5.putExtra("eml",rm);
                                intent5.putExtra("radio",offer);
                                intent5.putExtra("recharge",vrad2);
                                intent5.putExtra("rfc",refer);
                                startActivity(intent5);
                                if(interstitialAd.isLoaded()){
                                    interstitialAd.show();
                                }

                            }
                            if(index == 3){
                                int selectedId =  rdGp.getCheckedRadioButtonId();
                                rdBt = findViewById(selectedId);
                                String vrad2 = rdBt.getText().toString();
                                String offer= sp2.getSelectedItem().toString();
                                Intent intent6 = new Intent(Num2.this, loading4.class);
                                intent6.putExtra("nmr",pn);
                                intent6.putExtra("eml",rm);
                                intent6.putExtra("radio",offer);
                                intent6.putExtra("recharge",vrad2);
                                intent6.putExtra("rfc",refer);
                                startActivity(intent6);
                                if(interstitialAd.isLoaded()){
                                    interstitialAd.show();
                                }

                            }

                        } else{
                            // The data spinner is still on its prompt, so nothing is started.
                            Toast.makeText(getApplicationContext(),getString(R.string.errspiner),Toast.LENGTH_SHORT).show();
                        }
                    }

                }


            }
        });


    }

    // Load Interstitial Ads
    private void requestNewInterstitial() {
        // Called at start and from onAdClosed, so a shown ad is always followed by a new load.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
}
