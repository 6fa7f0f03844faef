// Stand-in for Google's ad SDK (its ad servers and Play services can't be had here):
// an interstitial that is loaded once a request was made, and whose show only logs its ad unit.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.Log;

public class PublisherInterstitialAd {
    private String adUnitId;
    private boolean loaded;

    public PublisherInterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(PublisherAdRequest publisherAdRequest) {
        // This is loaded at once; the real SDK loads asynchronously.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        // This only logs; the real SDK shows a full-screen ad.
        Log.i("Ads", "Interstitial shown for ad unit " + adUnitId);
    }
}
