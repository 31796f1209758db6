/*
 * Holds a delivery address and its tag, marked for Parceler so it can pass through Android
 * Parcels.
 */
package com.valvaro.bullion.model;

import org.parceler.Parcel;

@Parcel
public class BullionDeliveryAddressModel {
    public String address;
    public String tag;

    /**
     * Copies both arguments as given, nulls included.
     */
    public static BullionDeliveryAddressModel create(String address, String tag) {
        BullionDeliveryAddressModel model = new BullionDeliveryAddressModel();
        model.address = address;
        model.tag = tag;
        return model;
    }
}
