// Stand-in for Google Mobile Ads' ad request and its builder: carries nothing, as no ad is ever
// fetched.
package com.google.android.gms.ads;

public class AdRequest {

    AdRequest() {
    }

    public static class Builder {

        public Builder() {
        }

        // Builds the request.
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
