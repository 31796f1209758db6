package com.zalreto.utilities.analytics;

public class Analytics {
}
