package com.library.zomato.ordering.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.io.Serializable;

public class MenuCategory implements Serializable {

    public HashMap<Integer, ArrayList<OptionChoice>> itemsById = new HashMap<>();
    public HashMap<String, ArrayList<OptionChoice>> subLocalityMap = new HashMap<>();
    private ArrayList<OptionChoice> localities = new ArrayList<>();
    private String name = "";
    private String cityName = "";

    public ArrayList<OptionChoice> getItems() {
        return localities;
    }

    public String getName() {
        return name;
    }

    public void setCityName(String value) {
        this.cityName = value;
    }

    public void setLocalities(ArrayList<OptionChoice> value) {
        this.localities = value;
    }

}
