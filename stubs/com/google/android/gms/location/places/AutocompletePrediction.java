// Stand-in for the Google Places SDK's AutocompletePrediction (not in play-services-location 15.0.1): one suggested place.
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

public interface AutocompletePrediction {

    String getPlaceId();

    CharSequence getFullText(CharacterStyle matchStyle);
}
