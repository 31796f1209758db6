/*
 * Plain holder for a hotel's name, address and image URL, which NearbyHotelsItem fills from recent
 * searches; each field can be replaced through its setter.
 */
package com.valvaro.hotels.models;

public class HotelCard {

    private String name;
    private String imageUrl;
    private String address;

    /**
     * The argument order is name, address, imageUrl, which differs from the field order, so
     * callers must pass the address second.
     */
    public HotelCard(String name, String address, String imageUrl) {
        this.name = name;
        this.address = address;
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
