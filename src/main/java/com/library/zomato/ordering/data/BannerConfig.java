package com.library.zomato.ordering.data;

import java.io.Serializable;

public class BannerConfig implements Serializable {

    private String id = "";
    private String name = "";
    private String type = "";
    private boolean percentage;
    private double value;

    public void setId(String value) {
        this.id = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setType(String value) {
        this.type = value;
    }

    public void setPercentage(boolean value) {
        this.percentage = value;
    }

    public void setValue(double value) {
        this.value = value;
    }

}
