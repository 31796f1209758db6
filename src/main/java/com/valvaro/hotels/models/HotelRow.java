package com.valvaro.hotels.models;

import com.zalreto.data.RecentSearch;

public class HotelRow extends ContentItem {

    String name;
    String address;
    String price;
    String description;

    /**
     * description is set from img.
     */
    public HotelRow(RecentSearch recentSearch) {
        this.name = recentSearch.title;
        this.address = recentSearch.subtitle;
        this.price = recentSearch.misc;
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

    /**
     * The price and description accessors are crossed: getPrice returns description, and
     * getDescription returns price.
     */
    public String getPrice() {
        return description;
    }

    public void setPrice(String price) {
        this.description = price;
    }

    public String getDescription() {
        return price;
    }

    public void setDescription(String description) {
        this.price = description;
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
