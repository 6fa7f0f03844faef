// Stand-in for Google's ad SDK (its ad servers and Play services can't be had here):
// the banner view; loading a request only logs that it was asked for.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        // This only logs, unlike the real AdView, which fetches and shows a banner.
        Log.i("Ads", "Banner ad request loaded");
    }
}
