/*
 * Collects a phone number and an email, checks them, then asks the user to retype a shown code
 * before moving on. onCreate starts loading an interstitial ad and wires the show button. When the
 * inputs pass, that button reveals the verify button, the code field and the code label, then
 * installs a verify listener that compares the typed text with the label. On a match, the listener
 * builds a reference from the email and a new random number and sends number, email and reference
 * to loading. requestNewInterstitial runs once at start and again whenever an ad closes, so an ad
 * can be ready for the next show.
 */
package free.lyca.recharge.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.hbb20.CountryCodePicker;

import java.util.Random;

public class Num extends AppCompatActivity {

    /**
     * edT1 holds the phone number and edT2 the email; both are read only when a button is pressed.
     */
    EditText edT1,edT2;
    CountryCodePicker ccp;
    /**
     * edT11 is where the user types the code and edT22 is the label that shows it; both are made
     * visible only after the inputs pass.
     */
    TextView edT11,edT22;

    private InterstitialAd interstitialAd;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_num);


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


        ccp = findViewById(R.id.ccp);
        edT1 = findViewById(R.id.phNbr);
        edT2 = findViewById(R.id.editText);
        edT11 = findViewById(R.id.editText2);
        edT22 = findViewById(R.id.textView17);
        final Button btn1 = findViewById(R.id.btnV);
        Button btnaffiche = findViewById(R.id.btnA);

        btnaffiche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String email = edT2.getText().toString().trim();
                String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

                // On failure both inner checks run, so each bad field gets its own toast; the
                // phone number only has to be non-empty, in any format.
                if (!email.matches(emailPattern) || edT1.getText().toString().length() == 0) // if entered phone number and email not correct
                {

                    if (edT1.getText().toString().length() == 0) // if entered phone number not correct
                    {
                        Toast.makeText(getApplicationContext(), getString(R.string.numero), Toast.LENGTH_SHORT).show();

                    }

                    if (!email.matches(emailPattern)) // if entered email not correct
                    {
                        Toast.makeText(getApplicationContext(), getString(R.string.email), Toast.LENGTH_SHORT).show();
                    }

                } else // if entered phone number and email are correct
                {
                    if(interstitialAd.isLoaded()){
                        interstitialAd.show();
                    }
                    btn1.setVisibility(View.VISIBLE);
                    edT11.setVisibility(View.VISIBLE);
                    edT22.setVisibility(View.VISIBLE);

                    // get random number from 1 to 999
                    final int cvaleur = new Random().nextInt(999) + 1;
                    // nextInt(999) gives 0 to 998, so the code runs from V1 to V999; every valid
                    // press replaces the previous code.
                    final String capt = "V" + cvaleur;

                    edT22.setText(capt);


                    // Each valid press sets a new listener that replaces the old one. The email is
                    // captured from this press, while the phone number is read again when the code
                    // is checked.
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {


                            final String enteredCode = edT11.getText().toString();
                            final String shownCode = edT22.getText().toString();


                            // The comparison is exact and case-sensitive, so v12 does not match
                            // V12.
                            if (enteredCode.equals(shownCode)) {
                                final int valeur = new Random().nextInt(999) + 1;
                                final String vr = String.valueOf(valeur);
                                final String Nm = edT1.getText().toString();
                                final String ref = email.charAt(0)+vr;


                                Intent i = new Intent(Num.this, loading.class);
                                i.putExtra("numero", Nm);
                                i.putExtra("email", email);
                                i.putExtra("reference", ref);
                                startActivity(i);


                            }
                            else{
                                //Upon entering incorrect code error message will popup
                                Toast.makeText(getApplicationContext(), getString(R.string.capatcha),Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
    }


    // Load Interstitial Ads
    private void requestNewInterstitial() {
        // Builds a default request with no targeting; loading is asynchronous, so isLoaded stays
        // false until it finishes.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

}
