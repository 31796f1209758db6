package com.library.zomato.ordering.data;

import java.util.ArrayList;
import java.io.Serializable;

public class CartNode implements Serializable {

    private ArrayList<CartNode> nestedGroups = new ArrayList<>();
    private String label = "";
    private String name = "";
    private String description = "";
    private ArrayList<Dish> items = new ArrayList<>();
    private int minSelection;
    private boolean addable;
    private int maxSelection;
    private int max;
    private int min;
    private Dish parentItem;
    private int id;
    private boolean expanded;

    public CartNode() {
    }

    /**
     * A deep copy: nested groups and items are copied, so selections made on the copy leave the
     * source unchanged.
     */
    public CartNode(CartNode source) {
        label = source.label;
        name = source.name;
        description = source.description;
        minSelection = source.minSelection;
        addable = source.addable;
        maxSelection = source.maxSelection;
        max = source.max;
        min = source.min;
        parentItem = source.parentItem;
        id = source.id;
        expanded = source.expanded;
        for (CartNode group : source.nestedGroups) {
            nestedGroups.add(new CartNode(group));
        }
        for (Dish item : source.items) {
            items.add(new Dish(item, item.getQuantity(), true));
        }
    }

    public ArrayList<CartNode> getNestedGroups() {
        return nestedGroups;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public int getRank() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<Dish> getDishes() {
        return items;
    }

    public int getMinSelection() {
        return minSelection;
    }

    public ArrayList<Dish> getItems() {
        return items;
    }

    public boolean isAddable() {
        return addable;
    }

    public int getMaxSelection() {
        return maxSelection;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public void setParentItem(Dish value) {
        this.parentItem = value;
    }

    public void setId(int value) {
        this.id = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setLabel(String value) {
        this.label = value;
    }

    public void setMax(int value) {
        this.max = value;
    }

    public void setMin(int value) {
        this.min = value;
    }

    public void setItems(ArrayList<Dish> value) {
        this.items = value;
    }

    public void setExpanded(boolean value) {
        this.expanded = value;
    }

    /** Copies every field of source (the group edited in the choice dialog) into target. */
    public static void copyFrom(CartNode target, CartNode source) {
        if (target == null || source == null) {
            return;
        }
        target.nestedGroups = source.nestedGroups;
        target.label = source.label;
        target.name = source.name;
        target.description = source.description;
        target.items = source.items;
        target.minSelection = source.minSelection;
        target.addable = source.addable;
        target.maxSelection = source.maxSelection;
        target.max = source.max;
        target.min = source.min;
        target.parentItem = source.parentItem;
        target.id = source.id;
        target.expanded = source.expanded;
    }
}
