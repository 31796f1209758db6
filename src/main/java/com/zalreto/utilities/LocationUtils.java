package com.zalreto.utilities;

public class LocationUtils {
}
