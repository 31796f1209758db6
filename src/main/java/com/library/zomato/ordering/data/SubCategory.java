package com.library.zomato.ordering.data;

import java.io.Serializable;

public class SubCategory implements Serializable {

    private String type = "";
    private String name = "";
    private String id = "";
    private boolean active;
    private String imageUrl = "";
    private String text = "";
    private String key = "";
    private String value = "";
    private String icon = "";

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public boolean isActive() {
        return active;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setText(String value) {
        this.text = value;
    }

    public void setKey(String value) {
        this.key = value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setIcon(String value) {
        this.icon = value;
    }

    public void setActive(boolean value) {
        this.active = value;
    }

}
