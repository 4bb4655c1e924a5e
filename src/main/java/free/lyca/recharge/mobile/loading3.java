/*
 * Shows a banner ad and four Intent-supplied text values, keeps an interstitial ad loaded, and
 * leads either back to Num or on to Result2. onCreate runs every step once, in order: layout, SDK
 * init, banner load, interstitial setup with its first request, text views, then button listeners.
 * The interstitial is created before any listener that reads it. The close callback refills it
 * through requestNewInterstitial so that it is ready for the next show.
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

public class loading3 extends AppCompatActivity {

    private InterstitialAd interstitialAd;
    TextView radioView;
    TextView rfcView;
    TextView numberView;
    TextView emailView;
    private AdView mAV;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading3);

        //google
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAV = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAV.loadAd(adRequest);


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Without this reload, the interstitial would stay used after its first show, and later
        // result taps would never find isLoaded true.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

        // A missing extra becomes null and shows as "null" after String.valueOf. An extra of a
        // non-String type fails this cast with ClassCastException before any view is filled.
        String radioText = (String) getIntent().getSerializableExtra("radio");
        String rfcText = (String) getIntent().getSerializableExtra("rfc");
        String numberText = (String) getIntent().getSerializableExtra("nmr");
        String emailText = (String) getIntent().getSerializableExtra("eml");

        rfcView = findViewById(R.id.textView150);
        rfcView.setText(String.valueOf(rfcText));
        numberView = findViewById(R.id.textView160);
        numberView.setText(String.valueOf(numberText));
        emailView = findViewById(R.id.textView190);
        emailView.setText(String.valueOf(emailText));
        radioView = findViewById(R.id.textView220);
        radioView.setText(String.valueOf(radioText));


        Button btnbk2 = findViewById(R.id.btnbkk);
        btnbk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(loading3.this, Num.class);
                startActivity(i);

            }

        });

        Button btnv2 = findViewById(R.id.btnvdd);
        btnv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(loading3.this, Result2.class);
                startActivity(i);

                // The Result2 activity is started regardless of the ad. If the asynchronous load
                // has not finished, the ad is simply skipped.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }

        });
    }
    /**
     * This is called both from onCreate and from the close callback. Each call builds a new
     * AdRequest for the same interstitial.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);
    }
}
