package com.library.zomato.ordering.data;

import java.io.Serializable;

public class MenuItem2 implements Serializable {

    private String type = "";
    private double value;
    private int id;
    private String description = "";
    private double price;
    private String name = "";
    private boolean available;
    private boolean percentage;

    public String getType() {
        return type;
    }

    public double getValue() {
        return value;
    }

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public double getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setId(int value) {
        this.id = value;
    }

    public void setType(String value) {
        this.type = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public void setPercentage(boolean value) {
        this.percentage = value;
    }

}
