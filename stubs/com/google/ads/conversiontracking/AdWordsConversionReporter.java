// Stand-in for Google's AdWords conversion tracking SDK (not served by Maven Central): reports nothing.
package com.google.ads.conversiontracking;

import android.content.Context;

public class AdWordsConversionReporter {

    public static void reportWithConversionId(Context context, String conversionId, String label, String value, boolean repeatable) {
        // An ad-conversion service is not rebuilt here; the app's flow goes on as if it was sent.
    }
}
