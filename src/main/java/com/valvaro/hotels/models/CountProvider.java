/*
 * Abstract source of a count whose getCount result is marked with RoomType.
 */
package com.valvaro.hotels.models;

import com.valvaro.hotels.constants2.RoomType;

public abstract class CountProvider {
    public abstract @RoomType
    int getCount();
}
