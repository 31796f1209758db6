/*
 * Models a geocoding reply: a results array whose entries carry a formatted address, a place id, a
 * geometry holding a lat/lng location, and address components tagged with type strings.
 * extractComponents walks those components and copies their long names into the flat district,
 * country, state, postalCode and locality fields, then returns the same result so that calls can
 * be chained.
 */
package com.zalreto.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GeocodeResponse {

    public static class GeocodeResult {

        @SerializedName("formatted_address") public String formattedAddress;
        @SerializedName("geometry") public Geometry geometry;
        @SerializedName("place_id") public String placeId;
        @SerializedName("address_components") public AddressComponent[] addressComponents;
        public String district;
        public String country;
        public String state;
        public String postalCode;
        public String locality;

        /**
         * Tests each type string of each component against five known types in turn; a match
         * writes the component's longName into the matching field, and shortName is never used. A
         * later component with the same type overwrites an earlier one. Example: a component with
         * longName "X" and types ["administrative_area_level_2", "political"] sets district to X,
         * while "political" matches nothing. When addressComponents is null or empty, the fields
         * keep their values.
         */
        public GeocodeResult extractComponents() {
            new ArrayList<>();
            String value;
            if (addressComponents != null && addressComponents.length > 0) {
                for (int i = 0; i < addressComponents.length; i++) {
                    AddressComponent component = addressComponents[i];
                    value = component.longName;
                    for (int j = 0; j < component.types.length; j++) {
                        if ("country".equals(component.types[j])) {
                            country = value;
                        } else if ("administrative_area_level_1".equals(component.types[j])) {
                            state = value;
                        } else if ("administrative_area_level_2".equals(component.types[j])) {
                            district = value;
                        } else if ("postal_code".equals(component.types[j])) {
                            postalCode = value;
                        } else if ("sublocality_level_1".equals(component.types[j])) {
                            locality = value;
                        }
                    }
                }
            }
            return this;
        }
    }

    public static class AddressComponent {

        @SerializedName("long_name") public String longName;
        @SerializedName("short_name") public String shortName;
        @SerializedName("types") public String[] types;
    }

    public static class Geometry {

        @SerializedName("location") public LatLng2 location;
    }

    public static class LatLng2 {

        @SerializedName("lat") public double lat;
        @SerializedName("lng") public double lng;
    }

    @SerializedName("results") public GeocodeResult[] results;
}
