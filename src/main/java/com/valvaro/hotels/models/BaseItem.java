/*
 * Base for list rows, where each subclass returns a fixed type from getItemType, marked with
 * ItemTypeAnnotation.
 */
package com.valvaro.hotels.models;

import com.valvaro.hotels.constants2.ItemTypeAnnotation;

public abstract class BaseItem {

    public abstract @ItemTypeAnnotation
    int getItemType();
}
