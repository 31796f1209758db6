/*
 * Landing list item that adds a headerText string to the fields inherited from LandingItem.
 */
package com.valvaro.bills.data;

import com.valvaro.bills.model.LandingItem;

import org.parceler.Parcel;

@Parcel
public class LandingHeaderItem extends LandingItem{
    public String headerText;
}
