/*
 * Displays four text values passed in through the launching Intent, along with a banner ad and an
 * interstitial ad, and offers two buttons to leave the screen. onCreate does all setup in order:
 * layout, ad SDK, banner, the interstitial and its first load, then the text views and button
 * listeners. The close listener, the result button and requestNewInterstitial share the
 * interstitial field. requestNewInterstitial fills it at startup and again after each close.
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

public class loading2 extends AppCompatActivity {

    private InterstitialAd interstitialAd;

    TextView radioView;
    TextView rfcView;
    TextView numberView;
    TextView emailView;
    private AdView mAV;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading2);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAV = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAV.loadAd(adRequest);


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Reloading on close lets a later tap on the result button find a ready ad, because a
        // shown interstitial has to be loaded again before it can show again.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed () {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

        // Each extra must be a String or be absent. Any other Serializable type throws
        // ClassCastException here, and a missing one gives null, which String.valueOf below shows
        // as the text "null".
        String radioText = (String) getIntent().getSerializableExtra("radio");
        String rfcText = (String) getIntent().getSerializableExtra("rfc");
        String numberText = (String) getIntent().getSerializableExtra("nmr");
        String emailText = (String) getIntent().getSerializableExtra("eml");

        rfcView = findViewById(R.id.textView15);
        rfcView.setText(String.valueOf(rfcText));
        numberView = findViewById(R.id.textView16);
        numberView.setText(String.valueOf(numberText));
        emailView = findViewById(R.id.textView19);
        emailView.setText(String.valueOf(emailText));
        radioView = findViewById(R.id.textView22);
        radioView.setText(String.valueOf(radioText));


        Button btnbk = findViewById(R.id.btnbk);
        btnbk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(loading2.this, Num.class);
                startActivity(i);

            }

        });

        Button btnv = findViewById(R.id.btnvd);
        btnv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(loading2.this, Result1.class);
                startActivity(i);

                // Loading is asynchronous, so an early tap finds isLoaded false. Result1 still
                // opens, just without an ad.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }

        });



    }
    /**
     * Sends a fresh request into the shared interstitial. It relies on the ad unit ID having been
     * set first in onCreate.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);
    }
}
