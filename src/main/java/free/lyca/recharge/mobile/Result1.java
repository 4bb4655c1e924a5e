/*
 * End screen with a share button and a return-to-home button, backed by a banner and an
 * interstitial ad. onCreate initialises the ads SDK, loads the banner once, prepares the
 * interstitial and reloads it after every close. Share opens a system chooser with a text message
 * built from a string resource plus the store link. The menu button starts Intro_L and then shows
 * the interstitial if one is ready.
 */
package free.lyca.recharge.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Result1 extends AppCompatActivity {

    private AdView mAV;

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result1);

        // Initialisation runs before any ad load on this screen, every time the screen is created.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        /////////////////////////// banner ads
        mAV = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAV.loadAd(adRequest);

        ////// Interstitial Ads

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

        //ecouteur du bouton Partager avec d'autre personnes
        Button btnP = findViewById(R.id.btnPar);
        btnP.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Any exception while building or launching the chooser is swallowed, so a press
                // can end with no feedback.
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);

                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "LycaRecharge");
                    String sAux = getString(R.string.shareViaMes);
                    // The shared text is the localised message, a blank line, the store link and a
                    // trailing blank line.
                    sAux = sAux + "\n\n https://play.google.com/store/apps/details?id=free.lyca.recharge.mobile \n\n";
                    intent.putExtra(Intent.EXTRA_TEXT, sAux);
                    // createChooser makes the system ask every time which app to share with,
                    // titled by the shareVia string.
                    startActivity(Intent.createChooser(intent, getString(R.string.shareVia)));
                } catch(Exception e) {
                }

            }

        });



        ////////////////////// ecouteur du bouton Menu pour lancer l'accueil
        Button btnM = findViewById(R.id.btnMn);
        btnM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Home is started without finishing this screen, so back from home returns here.
                Intent i = new Intent(Result1.this, Intro_L.class);
                startActivity(i);
                if(interstitialAd.isLoaded()){
                    interstitialAd.show();
                }

            }
        });



    }

    // Load Interstitial Ads
    private void requestNewInterstitial() {
        // Called at start and from onAdClosed, so each closed ad triggers a fresh load.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }


}
