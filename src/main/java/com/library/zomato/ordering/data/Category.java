package com.library.zomato.ordering.data;

import java.util.ArrayList;
import java.io.Serializable;

public class Category implements Serializable {

    private String type = "";
    private ArrayList<SubCategory> subCategories = new ArrayList<>();
    private String name = "";
    private String icon = "";

    public String getType() {
        return type;
    }

    public ArrayList<SubCategory> getChildren() {
        return subCategories;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setType(String value) {
        this.type = value;
    }

    public void setIcon(String value) {
        this.icon = value;
    }

    public void setSubCategories(ArrayList<SubCategory> value) {
        this.subCategories = value;
    }

    public void setChildren(ArrayList value) {
        this.subCategories = value;
    }

}
