/*
 * Holds a cart's bill as separate lists of line items, one list per kind of line: dishes, taxes,
 * charges, three kinds of discount, a subtotal and a total. Every list is an ArrayList of
 * OrderItem, and the getters hand out the live lists, so a caller that adds to a returned list
 * changes this order directly. The constructor leaves no list null, and each setter swaps in
 * whatever list it is given. The underscore-named accessors, such as getSalt_discounts, read and
 * write the camelCase fields.
 */
package com.library.zomato.ordering.data;

import java.io.Serializable;
import java.util.ArrayList;

public class Order implements Serializable {

    private ArrayList<OrderItem> dishes;
    private ArrayList<OrderItem> taxes;
    private ArrayList<OrderItem> saltDiscounts;
    private ArrayList<OrderItem> subtotal2;
    private ArrayList<OrderItem> total;
    private ArrayList<OrderItem> charges;
    private ArrayList<OrderItem> voucherDiscounts;
    private ArrayList<OrderItem> loyaltyDiscounts;

    public Order() {
        dishes = new ArrayList<>();
        taxes = new ArrayList<>();
        saltDiscounts = new ArrayList<>();
        voucherDiscounts = new ArrayList<>();
        loyaltyDiscounts = new ArrayList<>();

        // The subtotal list starts with one placeholder line named Subtotal. Calling
        // setQuantity(0) also sets its total_cost to unit_cost times 0, which is 0.0, so a fresh
        // order shows a zero subtotal.
        subtotal2 = new ArrayList<>();
        OrderItem oi = new OrderItem();
        oi.setQuantity(0);
        oi.setItem_name("Subtotal");
        subtotal2.add(oi);

        // The total list also starts with one zero-cost line, but this one keeps OrderItem's
        // default empty name. Because the line exists from the start, getTotal().get(0) succeeds
        // on a new order until setTotal replaces the list.
        total = new ArrayList<>();
        oi = new OrderItem();
        oi.setQuantity(0);
        total.add(oi);

        charges = new ArrayList<>();
    }

    public ArrayList<OrderItem> getDishes() {
        return dishes;
    }

    public void setDishes(ArrayList<OrderItem> dishes) {
        this.dishes = dishes;
    }

    public ArrayList<OrderItem> getTaxes() {
        return taxes;
    }

    public void setTaxes(ArrayList<OrderItem> taxes) {
        this.taxes = taxes;
    }

    public ArrayList<OrderItem> getSalt_discounts() {
        return saltDiscounts;
    }

    public void setSalt_discounts(ArrayList<OrderItem> salt_discounts) {
        this.saltDiscounts = salt_discounts;
    }

    public ArrayList<OrderItem> getSubtotal2() {
        return subtotal2;
    }

    public void setSubtotal2(ArrayList<OrderItem> subtotal2) {
        this.subtotal2 = subtotal2;
    }

    public ArrayList<OrderItem> getTotal() {
        return total;
    }

    public void setTotal(ArrayList<OrderItem> total) {
        this.total = total;
    }

    public ArrayList<OrderItem> getCharges() {
        return charges;
    }

    public void setCharges(ArrayList<OrderItem> charges) {
        this.charges = charges;
    }

    public ArrayList<OrderItem> getVoucher_discounts() {
        return voucherDiscounts;
    }

    public void setVoucher_discounts(ArrayList<OrderItem> voucherDiscounts) {
        this.voucherDiscounts = voucherDiscounts;
    }

    public ArrayList<OrderItem> getLoyalty_discounts() {
        return loyaltyDiscounts;
    }

    public void setLoyalty_discounts(ArrayList<OrderItem> loyaltyDiscounts) {
        this.loyaltyDiscounts = loyaltyDiscounts;
    }
}
