package com.valvaro.bullion.model;

import com.zalreto.location.data.CategorySpecificUserAddress;

import org.parceler.Parcel;

/**
 * Bullion Category Specific Address model class to hold Address
 * info
 *
 * Extends {@link CategorySpecificUserAddress}
 *
 */
@Parcel
public class BullionCategorySpecificUserAddress extends CategorySpecificUserAddress {


}
