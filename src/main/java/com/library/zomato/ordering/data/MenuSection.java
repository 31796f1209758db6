package com.library.zomato.ordering.data;

import java.util.ArrayList;
import java.io.Serializable;

public class MenuSection implements Serializable {

    private ArrayList<Dish> items = new ArrayList<>();
    private int rank;
    private String title = "";
    private int id;
    private String name = "";

    public ArrayList<Dish> getDishes() {
        return items;
    }

    public int getRank() {
        return rank;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int value) {
        this.id = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setItems(ArrayList<Dish> value) {
        this.items = value;
    }

}
