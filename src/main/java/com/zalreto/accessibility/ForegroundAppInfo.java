package com.zalreto.accessibility;

/**
 * The app found in the foreground by the accessibility watcher, as posted on the event bus.
 */
public class ForegroundAppInfo {
}
