package com.library.zomato.ordering.data;

import java.util.ArrayList;
import java.io.Serializable;

public class OrderDraft implements Serializable {

    private int id;
    private String name = "";
    private ArrayList<Integer> deliveryMenuIds = new ArrayList<>();

    public void setId(int value) {
        this.id = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setDeliveryMenuIds(ArrayList<Integer> value) {
        this.deliveryMenuIds = value;
    }

}
