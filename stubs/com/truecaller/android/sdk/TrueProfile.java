// Stand-in for the Truecaller one-tap sign-in SDK (not served by Maven Central): the shared profile.
package com.truecaller.android.sdk;

public class TrueProfile {
    public String payload;
    public String signature;
}
