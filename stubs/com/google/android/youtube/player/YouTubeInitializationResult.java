// Stand-in for the YouTube Android Player API (not served by Maven Central): initialization results.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING
}
