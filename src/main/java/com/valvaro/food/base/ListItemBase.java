package com.valvaro.food.base;

/**
 * A base class for list item
 */
public abstract class ListItemBase {

    /**
     * A custom type id for this list item
     */
    public int type = 0;

    /**
     * Both type and index default to zero until a subclass or caller sets them.
     */
    public int index = 0;

    public boolean isSimilarRecommendedItem = false;
}
