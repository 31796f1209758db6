/*
 * Two uppercase string values naming whether a favourite is added or removed.
 */
package com.valvaro.hotels.constants2;

public @interface FavouriteAction {
    String ADD = "ADD";

    String REMOVE = "REMOVE";
}
