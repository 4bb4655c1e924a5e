/*
 * End screen with a rate button and a return-to-home button, plus banner and interstitial ads set
 * up as on the other result screens. Rate opens the app's store page as a browsable web link
 * through ACTION_VIEW. The menu button starts Intro_L and then shows the interstitial if one is
 * loaded.
 */
package free.lyca.recharge.mobile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Result2 extends AppCompatActivity {

    private AdView mAV;

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result2);

        // Initialisation runs before the banner and interstitial loads below, every time the
        // screen is created.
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


        ///////////////////////// on ecoute le bouton evaluer pour que l'utilisateur nous evalue s'il est satisfait
        Button btnRt = findViewById(R.id.btnrt);
        btnRt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A browser or store app can open the link; if no app handles it, startActivity
                // throws ActivityNotFoundException, and this handler has no catch around it.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=free.lyca.recharge.mobile"));
                startActivity(intent);
            }
        });
        //////////////////////// ecouteur du bouton menu pour lancer l'accueil
        Button btnMn = findViewById(R.id.btnMnu);
        btnMn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished, so back from home returns here.
                Intent i = new Intent(Result2.this, Intro_L.class);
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
