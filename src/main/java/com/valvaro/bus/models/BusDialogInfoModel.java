/*
 * Holds a dialog's title, subtitle and two button flags; Parceler rebuilds it through the
 * annotated constructor, whose parameter order its wrapper relies on.
 */
package com.valvaro.bus.models;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class BusDialogInfoModel {

    public String title;
    public String subTitle;
    public boolean okCTA;
    public boolean cancelCTA;

    @ParcelConstructor
    public BusDialogInfoModel(String title, String subTitle, boolean okCTA, boolean cancelCTA) {
        this.title = title;
        this.subTitle = subTitle;
        this.okCTA = okCTA;
        this.cancelCTA = cancelCTA;
    }
}
