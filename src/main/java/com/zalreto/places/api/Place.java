/*
 * Gson model of one place in a nearby reply. It holds the name, id, icon, coordinates as LatLng2,
 * city as City, distance as Distance, rating, vicinity and type list, each under the key in its
 * annotation. selected carries no @SerializedName and is a public volatile flag.
 */
package com.zalreto.places.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Place {

    @SerializedName("name")
    private String name;
    @SerializedName("place_id")
    private String placeId;
    /**
     * The JSON key is icon9_, while the getter and setter keep the name icon.
     */
    @SerializedName("icon9_")
    private String icon;
    @SerializedName("location")
    private LatLng2 location;
    /**
     * Typed as City, so only the city field of the address object is kept.
     */
    @SerializedName("address")
    private City address;
    @SerializedName("distance")
    private Distance distance;
    @SerializedName("rating")
    private Double rating;
    @SerializedName("vicinity")
    private String vicinity;
    @SerializedName("type")
    private List<String> types = new ArrayList<>();

    /**
     * Volatile, so a write on one thread is seen by reads on other threads.
     */
    public volatile boolean selected;

    public String getVicinity() {
        return vicinity;
    }

    public void setVicinity(String vicinity) {
        this.vicinity = vicinity;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public LatLng2 getLocation() {
        return location;
    }

    /**
     * The parameter is named geometry, but it sets the location field.
     */
    public void setLocation(LatLng2 geometry) {
        this.location = geometry;
    }

    public City getAddress() {
        return address;
    }

    public void setAddress(City address) {
        this.address = address;
    }

    public Distance getDistance() {
        return distance;
    }

    public void setDistance(Distance distance) {
        this.distance = distance;
    }

    public Double getRating() {
        return rating;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }
}
