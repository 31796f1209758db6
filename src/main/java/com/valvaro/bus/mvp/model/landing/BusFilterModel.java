/*
 * Holds one bus filter option with its own fields plus an active and an inactive QuickFilterBase
 * look, and is marked for Parceler serialization. The constructor always starts both states as
 * empty QuickFilterBase objects. createActiveStateFilter and createInActiveStateFilter then copy
 * id, title and subTitle into a state and add a colour and an image.
 */
package com.valvaro.bus.mvp.model.landing;

import android.support.annotation.ColorInt;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class BusFilterModel {
    public int id;
    public String filterValue;
    public QuickFilterBase activeState;
    public QuickFilterBase inActiveState;
    public String title;
    public String subTitle;
    public boolean isSelected;

    @ParcelConstructor
    public BusFilterModel(int id, String filterValue, String title, String subTitle, boolean isSelected) {
        this.id = id;
        this.filterValue = filterValue;
        this.title = title;
        this.subTitle = subTitle;
        this.isSelected = isSelected;
        activeState = new QuickFilterBase();
        inActiveState = new QuickFilterBase();
    }

    public void createActiveStateFilter(@ColorInt int activeColor, QuickFilterBase.Image filterImage) {
        this.activeState.id = id;
        this.activeState.title = title;
        this.activeState.subTitle = subTitle;
        this.activeState.textColor = activeColor;
        this.activeState.filterImage = filterImage;
        // The passed Image is stored, not copied, so its filterUrl is cleared to an empty string
        // for the caller too; a null image throws here.
        this.activeState.filterImage.filterUrl = "";
    }

    public void createInActiveStateFilter(@ColorInt int inActiveColor, QuickFilterBase.Image filterImage) {
        this.inActiveState.id = id;
        this.inActiveState.title = title;
        this.inActiveState.subTitle = subTitle;
        this.inActiveState.textColor = inActiveColor;
        this.inActiveState.filterImage = filterImage;
        this.inActiveState.filterImage.filterUrl = "";
    }
}
