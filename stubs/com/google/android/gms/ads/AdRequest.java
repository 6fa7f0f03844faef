// Stand-in for Google's ad SDK (its ad servers and Play services can't be had here):
// a banner ad request, filled at once with no network.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
