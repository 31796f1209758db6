package com.library.zomato.ordering.data;

import java.util.ArrayList;
import java.io.Serializable;

public class CheckoutRequest implements Serializable {

    private ArrayList<OrderSession> expressMenus = new ArrayList<>();
    private PaymentInfo geo;
    private boolean hasMore;
    private boolean enabled;
    private String text = "";
    private String imageUrl = "";

    public void setExpressMenus(ArrayList<OrderSession> value) {
        this.expressMenus = value;
    }

    public void setGeo(PaymentInfo value) {
        this.geo = value;
    }

    public void setHasMore(boolean value) {
        this.hasMore = value;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public void setText(String value) {
        this.text = value;
    }

    public void setImageUrl(String value) {
        this.imageUrl = value;
    }

}
