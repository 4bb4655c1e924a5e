// Stand-in for the ad service's listener (no ad server here): no ad ever opens, so none closes.
package com.google.android.gms.ads;

/**
 * Has only onAdClosed, whereas the library's AdListener also has load, failure and open callbacks.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
