/*
 * Immutable fare row made of a type code, a label and a value, set only through the constructor
 * marked for Parceler.
 */
package com.valvaro.bullion.model;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class BullionFareListItem {
    public final String label;
    public final String value;
    public final int fareType;

    @ParcelConstructor
    public BullionFareListItem(int fareType, String label, String value) {
        this.label = label;
        this.value = value;
        this.fareType = fareType;
    }
}
