/*
 * Names a group of OrderItem lines by id, name and label, and is the element type of
 * OrderItem.groups, so items can nest groups of further items. A new group has id 0, an empty name
 * and label and an empty item list. The public fields and setters let any of these be replaced,
 * including with null.
 */
package com.library.zomato.ordering.data;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderGroup implements Serializable {

    public int id;
    public String name;
    public String label;
    ArrayList<OrderItem> items;

    public OrderGroup() {
        id = 0;
        name = "";
        label = "";
        items = new ArrayList<>();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public ArrayList<OrderItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<OrderItem> items) {
        this.items = items;
    }
}
