// Stand-in for the desugar runtime that the Android Gradle plugin adds to an app (not served by a registry).
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {
    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
