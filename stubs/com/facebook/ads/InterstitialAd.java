// Stand-in for the ad service's SDK, not the real library: no ad is fetched or shown.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * An interstitial ad for one placement. loadAd() finishes later on the main thread, as a load over
 * the network would, and tells the listener set by then unless destroy() came first; show() displays
 * nothing.
 */
public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public void show() {
    }

    /** Releases the ad: a load still under way tells no listener. */
    public void destroy() {
        listener = null;
    }
}
