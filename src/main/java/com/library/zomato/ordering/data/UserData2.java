package com.library.zomato.ordering.data;

import java.util.ArrayList;
import java.io.Serializable;

public class UserData2 implements Serializable {

    private User user;
    private ArrayList<OrderSummary> cards = new ArrayList<>();
    private CheckoutData paymentMethods;
    private ArrayList<CartEntry> deliverySubzones = new ArrayList<>();

    public User getUser() {
        return user;
    }

    public ArrayList<OrderSummary> getCards() {
        return cards;
    }

    public CheckoutData getCheckoutData() {
        return paymentMethods;
    }

    public void setUser(User value) {
        this.user = value;
    }

    public ArrayList<CartEntry> getDeliverySubzones() {
        return deliverySubzones;
    }

    public void setDeliverySubzones(ArrayList<CartEntry> value) {
        this.deliverySubzones = value;
    }

    public void setPaymentMethods(CheckoutData value) {
        this.paymentMethods = value;
    }

}
