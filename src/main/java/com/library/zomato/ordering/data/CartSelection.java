package com.library.zomato.ordering.data;

import java.io.Serializable;

public class CartSelection implements Serializable {

    private int id;
    private String name = "";

    public void setId(int value) {
        this.id = value;
    }

    public void setName(String value) {
        this.name = value;
    }

}
