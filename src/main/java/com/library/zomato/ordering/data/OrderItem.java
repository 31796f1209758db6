/*
 * Describes one priced line of an order: a dish, tax, charge, discount or summary row, depending
 * on which Order list holds it. Its cost fields are linked only through setQuantity, which
 * recomputes total_cost from the current unit_cost, so the unit cost has to be set before the
 * quantity. Through groups, an item can carry OrderGroup children, each with its own items, which
 * forms a nested tree. Most fields are public and also have accessors, and the string fields start
 * empty rather than null.
 */
package com.library.zomato.ordering.data;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderItem implements Serializable {

    public boolean isAddon;
    public boolean isFree;
    public boolean isRecommended;
    public String item_name = "";
    public String type = "";
    /**
     * item_id and quantity have no initialiser, so both start at 0.
     */
    public int item_id, quantity;
    public double unit_cost = 0.0;
    public double total_cost = 0.0;
    public String comment = "";
    public String choice_text = "";
    public ArrayList<OrderGroup> groups = new ArrayList<>();
    public int tax_id = 0;
    public double discount = 0.0;
    private boolean customizations_unavailable;
    private boolean item_unavailable;
    /**
     * The old_ cost fields are stored and returned as given. Nothing in this class derives them
     * from unit_cost or total_cost.
     */
    private double old_unit_cost = 0.0;
    private double old_total_cost = 0.0;
    private String display_cost = "";
    public String tag_ids = "";
    /** For a tax or charge line: whether it applies to this order. */
    public boolean extraApplied;

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Overwrites total_cost with unit_cost times the new quantity and discards any value set
     * through setTotal_cost. For example, unit_cost 150.0 and quantity 3 give 450.0. Calling this
     * before setUnit_cost(150.0) leaves total_cost at 0.0, because unit_cost is still 0 at that
     * point.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;

        total_cost = unit_cost * this.quantity;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getUnit_cost() {
        return unit_cost;
    }

    /**
     * Does not recompute total_cost, so changing the unit cost after the quantity leaves the old
     * total in place until setQuantity runs again.
     */
    public void setUnit_cost(double unit_cost) {
        this.unit_cost = unit_cost;
    }

    public double getTotal_cost() {
        return total_cost;
    }

    /**
     * Sets the total directly and bypasses the unit_cost times quantity rule. A later setQuantity
     * call replaces this value.
     */
    public void setTotal_cost(double total_cost) {
        this.total_cost = total_cost;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public ArrayList<OrderGroup> getGroups() {
        return groups;
    }

    public void setGroups(ArrayList<OrderGroup> groups) {
        this.groups = groups;
    }

    public String getChoice_text() {
        return choice_text;
    }

    public void setChoice_text(String choice_text) {
        this.choice_text = choice_text;
    }

    public int getTax_id() {
        return tax_id;
    }

    public void setTax_id(int tax_id) {
        this.tax_id = tax_id;
    }

    public double getOld_unit_cost() {
        return old_unit_cost;
    }

    public void setOld_unit_cost(double old_unit_cost) {
        this.old_unit_cost = old_unit_cost;
    }

    public double getOld_total_cost() {
        return old_total_cost;
    }

    public void setOld_total_cost(double old_total_cost) {
        this.old_total_cost = old_total_cost;
    }

    public boolean isCustomizations_unavailable() {
        return customizations_unavailable;
    }

    public void setCustomizations_unavailable(boolean customizations_unavailable) {
        this.customizations_unavailable = customizations_unavailable;
    }

    public boolean isItem_unavailable() {
        return item_unavailable;
    }

    public void setItem_unavailable(boolean item_unavailable) {
        this.item_unavailable = item_unavailable;
    }

    public String getDisplay_cost() {
        return display_cost;
    }

    public void setDisplay_cost(String display_cost) {
        this.display_cost = display_cost;
    }

    public String getTag_ids() {
        return tag_ids;
    }

    public void setTag_ids(String tag_ids) {
        this.tag_ids = tag_ids;
    }
}
