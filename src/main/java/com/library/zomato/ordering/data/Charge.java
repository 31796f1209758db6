package com.library.zomato.ordering.data;

import java.io.Serializable;

public class Charge implements Serializable {

    private String type = "";
    private double value;
    private int rank;
    private int code;
    private double amount;
    private String name = "";
    private boolean applied;
    private int id;
    private boolean percentage;

    public String getType() {
        return type;
    }

    public double getValue() {
        return value;
    }

    public int getRank() {
        return rank;
    }

    public int getCode() {
        return code;
    }

    public double getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public boolean isApplied() {
        return applied;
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
