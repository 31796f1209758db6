/*
 * Empty list item that only reports item type 8.
 */
package com.valvaro.hotels.models;

public class SpacerItem extends BaseItem {

    @Override
    public int getItemType() {
        return 8;
    }
}
