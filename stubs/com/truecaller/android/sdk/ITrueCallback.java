// Stand-in for the Truecaller one-tap sign-in SDK (not served by Maven Central): callback of a sign-in request.
package com.truecaller.android.sdk;

public interface ITrueCallback {
    void onSuccessProfileShared(TrueProfile trueProfile);

    void onFailureProfileShared(TrueError trueError);
}
