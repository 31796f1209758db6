/*
 * Address response with no fields of its own, marked @Parcel for Parceler serialization.
 */
package com.valvaro.bullion.model;

import org.parceler.Parcel;

@Parcel
public class BullionSaveAddressResponse extends BullionCategorySpecificUserAddress {
}
