/*
 * Base type for list entries, tagging each with a view type and a category.
 */
package com.valvaro.cricket.model;

public abstract class CricketItem {
    public int viewType;
    public int category;
}
