/*
 * Package-private empty type marked @Parcel so Parceler can wrap it.
 */
package com.valvaro.outstationv2.mvp.model;

import org.parceler.Parcel;

@Parcel
class OutstationV2TripDetailsSingleInfoItemData {
}
