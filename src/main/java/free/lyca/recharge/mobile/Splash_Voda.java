/*
 * Splash screen that waits a fixed delay and then checks for a connected network before moving to
 * Intro_L. onCreate starts loading an interstitial and posts a delayed runnable on a handler owned
 * by the activity. onDestroy clears that handler so the runnable never fires after the screen is
 * gone. When a network is connected, the runnable starts Intro_L, finishes this screen and shows
 * the ad if ready; otherwise it only shows a toast and stays here with no retry.
 */
package free.lyca.recharge.mobile;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splash_Voda extends AppCompatActivity {
    /**
     * The delay is in milliseconds: 8000 means the network check runs 8 seconds after onCreate.
     */
    private static int SPLASH_TIME_OUT =8000;


    private InterstitialAd interstitialAd;
    /**
     * Created without a Looper during construction on the main thread, so the delayed runnable
     * runs on the UI thread and can start activities.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash__voda);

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

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // This method will be executed once the timer is over
                // Start your app main activity
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                // mobile and wifi network info may be missing on some devices
                NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // Only mobile and Wi-Fi are checked; either one in CONNECTED state is enough, and
                // a null info counts as not connected.
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED)

                        ||(wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {


                    Intent i = new Intent(Splash_Voda.this, Intro_L.class);
                    // finish is called before the ad is shown, so the splash leaves the back stack
                    // and back from home does not return to it.
                    startActivity(i);

                    // close this activity
                    finish();
                    // display interstitial Ads if it is loaded
                    if(interstitialAd.isLoaded()){
                        interstitialAd.show();
                    }
                }
                else {
                    // Nothing is posted again, so without a network the user stays on this screen
                    // after the toast.
                    Toast.makeText(Splash_Voda.this,getString(R.string.internet),Toast.LENGTH_SHORT).show();

                }

            }
        }, SPLASH_TIME_OUT);
    }

    @Override
    protected void onDestroy() {
        // the timer must not open the home once the splash is left
        handler.removeCallbacksAndMessages(null);
        // Removing all callbacks with a null token clears the pending delayed runnable, so leaving
        // early never opens home.
        super.onDestroy();
    }

    // Load Interstitial Ads
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
}
