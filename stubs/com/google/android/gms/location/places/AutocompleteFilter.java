// Stand-in for the Google Places SDK's AutocompleteFilter (not in play-services-location 15.0.1): the place types a search is limited to.
package com.google.android.gms.location.places;

public class AutocompleteFilter {
}
