package com.library.zomato.ordering.data;

import java.util.ArrayList;
import java.io.Serializable;

public class MenuGroup implements Serializable {

    private int rank;
    private ArrayList<MenuSection> categories = new ArrayList<>();
    private String title = "";
    private int id;
    private String name = "";

    public int getRank() {
        return rank;
    }

    public ArrayList<MenuSection> getSections() {
        return categories;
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

    public void setCategories(ArrayList<MenuSection> value) {
        this.categories = value;
    }

}
