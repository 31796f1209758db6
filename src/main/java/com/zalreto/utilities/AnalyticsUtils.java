package com.zalreto.utilities;

public class AnalyticsUtils {
}
