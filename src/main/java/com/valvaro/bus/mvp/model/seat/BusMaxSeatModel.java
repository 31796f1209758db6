/*
 * Plain seat data holding a selection flag and a row count.
 */
package com.valvaro.bus.mvp.model.seat;

import org.parceler.Parcel;

@Parcel
public class BusMaxSeatModel {
    public boolean isMaxSeatSelected;
    public int maxRows;
}
