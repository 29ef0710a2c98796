// Stand-in for Google Mobile Ads' ad request: carries nothing, as no ad is ever fetched.
package com.google.android.gms.ads;

public class d_2 {

    d_2() {
    }
}
