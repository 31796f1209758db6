/*
 * Groups food items under a key and subtitle as a parent row of an expandable list, with an
 * expanded flag that starts from the constructor value and can be changed later. The item list is
 * held by reference, not copied.
 */
package com.valvaro.food.data;

import com.zalreto.view.expandable.model.ExpandableParent;
import com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem;

import java.util.List;

public class FoodItemSection implements ExpandableParent<FoodItem> {
    private String key;
    private String subtitle;
    private List<FoodItem> items;
    private boolean expanded;

    public FoodItemSection(String key, String subtitle, List<FoodItem> items, boolean expanded) {
        this.key = key;
        this.subtitle = subtitle;
        this.items = items;
        this.expanded = expanded;
    }

    public String getKey() {
        return key;
    }

    @Override
    public List<FoodItem> getChildItems() {
        return items;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return expanded;
    }

    /**
     * Adds the key and subtitle hashes, counting a null as 0.
     */
    @Override
    public int hashCode() {
        return (key == null ? 0 : key.hashCode()) + (subtitle == null ? 0 : subtitle.hashCode());
    }

    /**
     * Sections are equal when their keys match ignoring case; the argument must be a
     * FoodItemSection and this key non-null, or the cast or the call throws.
     */
    @Override
    public boolean equals(Object o) {
        final FoodItemSection that = (FoodItemSection) o;
        return key.equalsIgnoreCase(that.key);
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
