package com.library.zomato.ordering.data;

import java.util.ArrayList;
import java.io.Serializable;

public class TabGroup implements Serializable {

    private ArrayList<ZTab> tabs = new ArrayList<>();
    private String status = "";
    private boolean hasMore;
    private ArrayList<ZTab> unratedOrders = new ArrayList<>();

    public ArrayList<ZTab> getTabs() {
        return tabs;
    }

    public void setTabs(ArrayList<ZTab> value) {
        this.tabs = value;
    }

    public void setStatus(String value) {
        this.status = value;
    }

    public void setHasMore(boolean value) {
        this.hasMore = value;
    }

    public void setUnratedOrders(ArrayList<ZTab> value) {
        this.unratedOrders = value;
    }

}
