// Stand-in for Google Mobile Ads (gms-ads, not served as a support-library build): ad load callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}
