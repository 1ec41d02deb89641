// Stand-in for the Google Mobile Ads SDK's AdRequest (an ad service, not rebuilt here): only what
// the question screens call. It carries nothing; no ad is ever fetched.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
