package com.zalreto.utilities;

public class LocationGeocoder {
}
