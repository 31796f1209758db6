package com.zalreto.utilities.analytics;

public class EventTracker {
}
