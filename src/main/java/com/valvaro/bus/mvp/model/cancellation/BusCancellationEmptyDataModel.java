/*
 * Parceler-annotated BusCancellationBaseListModel subtype that declares no fields of its own.
 */
package com.valvaro.bus.mvp.model.cancellation;

import org.parceler.Parcel;

@Parcel
public class BusCancellationEmptyDataModel extends BusCancellationBaseListModel {
}
