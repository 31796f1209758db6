/*
 * One row of a hotel list, copied from a RecentSearch when it is built and editable afterwards
 * through setters; it reports item type 3.
 */
package com.valvaro.hotels.models;

import com.zalreto.data.RecentSearch;

public class HotelRow extends ContentItem {

    /**
     * These fields are package-private, so classes in this package can set them without going
     * through the setters.
     */
    String name;
    String address;
    String price;
    String description;

    /**
     * description is set from img.
     */
    public HotelRow(RecentSearch recentSearch) {
        // Copies the field references at construction, so later reassignments on the RecentSearch
        // do not reach this row.
        this.name = recentSearch.title;
        this.address = recentSearch.subtitle;
        // price takes the search's requestString field as it stands.
        this.price = recentSearch.requestString;
        this.description = recentSearch.img;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
