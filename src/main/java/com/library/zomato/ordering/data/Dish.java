package com.library.zomato.ordering.data;

import java.util.ArrayList;
import java.io.Serializable;

public class Dish implements Serializable {



    public String description = "";
    public int sortOrder = 0;
    private int id;
    private ArrayList<CartNode> groups = new ArrayList<>();
    private String name = "";
    private double originalPrice;
    private double taxAmount;
    private String imageUrl = "";
    private int quantity;
    private double finalPrice;
    private boolean vegetarian;
    private boolean spicy;
    private boolean selected;
    private double price;
    private double totalPrice;
    private boolean defaultChoice;
    private String selectionInfo = "";
    private Dish parentItem;
    private double minPrice;
    private double maxPrice;
    private int taxId;
    private String tagIds = "";
    private boolean mrpItem;
    private boolean taxInclusive;
    private int parentMenuId;
    private boolean singleSelection;

    public Dish() {
    }

    /**
     * A copy of source with the given quantity. With deep set, its groups are copied too, so
     * changing the copy's selections leaves source as it was.
     */
    public Dish(Dish source, int quantity, boolean deep) {
        description = source.description;
        sortOrder = source.sortOrder;
        id = source.id;
        name = source.name;
        originalPrice = source.originalPrice;
        taxAmount = source.taxAmount;
        imageUrl = source.imageUrl;
        this.quantity = quantity;
        finalPrice = source.finalPrice;
        vegetarian = source.vegetarian;
        spicy = source.spicy;
        selected = source.selected;
        price = source.price;
        totalPrice = source.totalPrice;
        defaultChoice = source.defaultChoice;
        selectionInfo = source.selectionInfo;
        parentItem = source.parentItem;
        minPrice = source.minPrice;
        maxPrice = source.maxPrice;
        taxId = source.taxId;
        tagIds = source.tagIds;
        mrpItem = source.mrpItem;
        taxInclusive = source.taxInclusive;
        parentMenuId = source.parentMenuId;
        singleSelection = source.singleSelection;
        if (deep) {
            for (CartNode group : source.groups) {
                groups.add(new CartNode(group));
            }
        } else {
            groups = source.groups;
        }
    }

    public int getId() {
        return id;
    }

    public ArrayList<CartNode> getGroups() {
        return groups;
    }

    public String getName() {
        return name;
    }

    public double getOriginalPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getRank() {
        return id;
    }

    /** The option groups (the menu's parser fills them as "groups"). */
    public ArrayList<CartNode> getVariants() {
        return groups;
    }

    public double getFinalPrice() {
        return price;
    }

    public boolean isVegetarian() {
        return vegetarian;
    }

    public boolean isSpicy() {
        return spicy;
    }

    public boolean isSelected() {
        return selected;
    }

    public double getSortOrder() {
        return sortOrder;
    }

    public double getPrice() {
        return price;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public boolean isDefault() {
        return defaultChoice;
    }

    public String getSelectionInfo() {
        return selectionInfo;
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

    public void setDescription(String value) {
        this.description = value;
    }

    public void setPrice(double value) {
        this.price = value;
    }

    public void setMinPrice(double value) {
        this.minPrice = value;
    }

    public void setMaxPrice(double value) {
        this.maxPrice = value;
    }

    public void setTaxId(int value) {
        this.taxId = value;
    }

    public void setTagIds(String value) {
        this.tagIds = value;
    }

    public void setMrpItem(boolean value) {
        this.mrpItem = value;
    }

    public void setTaxInclusive(boolean value) {
        this.taxInclusive = value;
    }

    public void setDefault(boolean value) {
        this.defaultChoice = value;
    }

    public void setParentMenuId(int value) {
        this.parentMenuId = value;
    }

    public void setSelected(boolean value) {
        this.selected = value;
    }

    public void setQuantity(int value) {
        this.quantity = value;
    }

    public void setSingleSelection(boolean value) {
        this.singleSelection = value;
    }

    public void setTotalPrice(double value) {
        this.totalPrice = value;
    }
}
