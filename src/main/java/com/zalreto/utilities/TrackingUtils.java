package com.zalreto.utilities;

public class TrackingUtils {
}
