/*
 * Fills four text views from Intent extras and shows ads, with a back button to Num and a button
 * that opens Result3 and shows an interstitial if one is ready. All wiring happens once in
 * onCreate, in order: layout, ad SDK, banner, the interstitial and its first load, the extras,
 * then the listeners. One interstitial instance serves the whole screen. requestNewInterstitial
 * loads it at startup and again each time it is closed, so a later tap can find an ad.
 */
package free.lyca.recharge.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class loading4 extends AppCompatActivity {

    private InterstitialAd interstitialAd;
    TextView radioView;
    TextView rfcView;
    TextView numberView;
    TextView emailView;
    private AdView mAV;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading4);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAV = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAV.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The interstitial reloads on close so that the next press of the Result3 button can find
        // a loaded ad rather than a spent one.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

        // The casts assume String values. A missing key yields null, which String.valueOf renders
        // as "null", while a non-String extra throws ClassCastException.
        String radioText = (String) getIntent().getSerializableExtra("radio");
        String rfcText = (String) getIntent().getSerializableExtra("rfc");
        String numberText = (String) getIntent().getSerializableExtra("nmr");
        String emailText = (String) getIntent().getSerializableExtra("eml");

        rfcView = findViewById(R.id.textView151);
        rfcView.setText(String.valueOf(rfcText));
        numberView = findViewById(R.id.textView161);
        numberView.setText(String.valueOf(numberText));
        emailView = findViewById(R.id.textView191);
        emailView.setText(String.valueOf(emailText));
        radioView = findViewById(R.id.textView221);
        radioView.setText(String.valueOf(radioText));


        Button btnbk3 = findViewById(R.id.btnbk2);
        btnbk3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(loading4.this, Num.class);
                startActivity(i);

            }

        });

        Button btnv3 = findViewById(R.id.btnvd2);
        btnv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(loading4.this, Result3.class);
                startActivity(i);

                // The ad is shown only when loading has finished. Otherwise Result3 opens with no
                // interstitial, since startActivity has already run.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }

        });
    }
    /**
     * Needs interstitialAd to exist with its unit ID set, which onCreate ensures before the first
     * call.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);
    }
}
