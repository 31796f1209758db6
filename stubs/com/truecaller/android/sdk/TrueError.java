// Stand-in for the Truecaller one-tap sign-in SDK (not served by Maven Central): why a sign-in failed.
package com.truecaller.android.sdk;

public class TrueError {
    public static final int ERROR_TYPE_NOT_USABLE = 1;

    private final int errorType;

    public TrueError(int errorType) {
        this.errorType = errorType;
    }

    public int getErrorType() {
        return errorType;
    }

    @Override
    public String toString() {
        return "TrueError{errorType=" + errorType + "}";
    }
}
