package com.library.zomato.ordering.data;

import java.io.Serializable;

public class OptionChoice implements Serializable {

    private String name = "";
    private double price;
    private int id;

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setId(int value) {
        this.id = value;
    }

}
