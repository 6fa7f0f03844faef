// Stand-in for Google's ad SDK (its ad servers and Play services can't be had here):
// an interstitial ad request, filled at once with no network.
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {

    public static class Builder {
        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
