package com.library.zomato.ordering.order;

import com.library.zomato.ordering.data.CartEntry;

import java.util.ArrayList;

/**
 * A group of the delivery-area list on the add-address screen: a title, its areas, its type (1
 * the restaurant's delivery areas, 2 the neighbourhood or search results) and whether the areas
 * are ones the restaurant does not deliver to.
 */
class SubzoneSection {

    private final AddUserAddressFragment fragment;
    private String title = "";
    private ArrayList<CartEntry> items = new ArrayList<>();
    private int type;
    private boolean nonDeliveryAreas;

    SubzoneSection(AddUserAddressFragment fragment) {
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<CartEntry> getItems() {
        return items;
    }

    public void setItems(ArrayList<CartEntry> items) {
        this.items = items == null ? new ArrayList<CartEntry>() : items;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isNonDeliveryAreas() {
        return nonDeliveryAreas;
    }

    public void setNonDeliveryAreas(boolean nonDeliveryAreas) {
        this.nonDeliveryAreas = nonDeliveryAreas;
    }
}
