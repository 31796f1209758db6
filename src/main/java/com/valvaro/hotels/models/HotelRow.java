package com.valvaro.hotels.models;

import com.zalreto.data.RecentSearch;

public class HotelRow extends ContentItem {

    String name;
    String address;
    String price;
    String description;

    /**
     * description is set from imageUrl.
     */
    public HotelRow(RecentSearch recentSearch) {
        this.name = recentSearch.name;
        this.address = recentSearch.address;
        this.price = recentSearch.price;
        this.description = recentSearch.imageUrl;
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
