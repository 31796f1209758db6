package com.library.zomato.ordering.data;

import java.io.Serializable;

public class CuisineFilter implements Serializable {

    private String slug = "";
    private String name = "";
    private int rank;
    private String text = "";
    private int value;
    private String imageUrl = "";

    public String getSlug() {
        return slug;
    }

    public String getName() {
        return name;
    }

    public int getRank() {
        return rank;
    }

    public void setText(String value) {
        this.text = value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setImageUrl(String value) {
        this.imageUrl = value;
    }

}
