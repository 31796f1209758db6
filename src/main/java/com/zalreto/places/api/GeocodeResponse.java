/*
 * Gson model of a geocode reply that holds one result object. GeocodeResult carries the address
 * components, place id, formatted address and a Geometry, and Geometry wraps a Location2 with the
 * coordinates. All nested types are inner classes that Gson fills from the JSON keys named in
 * their annotations. toString on a result gives its formatted address.
 */
package com.zalreto.places.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeocodeResponse {

    @SerializedName("result")
    private GeocodeResult result = null;


    public GeocodeResult getResult() {
        return result;
    }

    public class Geometry {

        @SerializedName("location")
        private Location2 location;

        public Location2 getLocation() {
            return location;
        }

        public void setLocation(Location2 location) {
            this.location = location;
        }

        public class Location2 {

            /**
             * Primitive doubles, so a missing lat or lng key reads as 0.0 rather than null.
             */
            @SerializedName("lat")
            private double lat;
            @SerializedName("lng")
            private double lng;

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }
        }

    }


    public class AddressComponent {

        @SerializedName("long_name")
        private String longName;
        @SerializedName("short_name")
        private String shortName;
        /**
         * Package-private with no setter; only Gson fills it, from each component's types array.
         */
        @SerializedName("types")
        List<String> types;

        public String getLongName() {
            return longName;
        }

        public String getShortName() {
            return shortName;
        }

        public List<String> getTypes() {
            return types;
        }

        public void setLongName(String longName) {
            this.longName = longName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }
    }


    public class GeocodeResult {

        @SerializedName("address_components")
        private List<AddressComponent> addressComponents = null;
        @SerializedName("place_id")
        private String placeId;
        @SerializedName("formatted_address")
        private String formattedAddress;
        @SerializedName("geometry")
        private Geometry geometry;

        @Override
        public String toString() {
            // Lets a result print or display as its formatted address; a missing formatted_address
            // gives null.
            return formattedAddress;
        }

        public String getFormattedAddress() {
            return formattedAddress;
        }

        public List<AddressComponent> getAddressComponents() {
            return addressComponents;
        }

        public String getPlaceId() {
            return placeId;
        }

        public void setFormattedAddress(String formattedAddress) {
            this.formattedAddress = formattedAddress;
        }

        public Geometry getGeometry() {
            return geometry;
        }
    }

}
