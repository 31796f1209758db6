/*
 * Wraps one filter option read from FlightFilterData.Value and builds three display states for it:
 * selected, not selected and disabled. The constructor copies the texts once, and each apply
 * method then fills its own QuickFilterBase with those texts plus the color and icon that the
 * passed value gives for that state. Icons are looked up by name in
 * FlightFilterIcons.iconResourceMap, and NO_ICON stands in when nothing maps.
 */
package com.valvaro.flightsv2.model;

import com.valvaro.flightsv2.view.FlightFilterIcons;

public class FilterOptionItem {

    /**
     * Drawable id stored when the value has no iconIds or its icon key is absent from
     * iconResourceMap.
     */
    public static final int NO_ICON = -1;
    public static final int NONE = 0;
    public static final int ONE = 1;

    public final String iconTitle;

    public QuickFilterBase selectedFilter;
    public QuickFilterBase notSelectedFilter;
    public QuickFilterBase disabledFilter;

    public String id;
    public String title;
    public String subTitle;

    public FlightFilterData.Value value;

    /**
     * Builds empty state holders here, so the apply methods only fill fields and never meet a null
     * holder.
     */
    public FilterOptionItem(FlightFilterData.Value value) {
        id = value.id;
        iconTitle = value.iconTitle;
        title = value.title;
        subTitle = value.subTitle;

        selectedFilter = new QuickFilterBase();
        notSelectedFilter = new QuickFilterBase();
        disabledFilter = new QuickFilterBase();
        this.value = value;
    }

    /**
     * Texts come from this item's fields as copied at construction, while color and icon come from
     * the argument. For example, null iconIds leaves iconId null, so filterImg becomes NO_ICON
     * (-1) and filterUrl becomes empty.
     */
    public void applySelectedStyle(FlightFilterData.Value value) {
        selectedFilter.id = id;
        selectedFilter.iconTitle = iconTitle;
        selectedFilter.title = title;
        selectedFilter.subTitle = subTitle;
        selectedFilter.textColor = value.colorIds.selected;
        // A fresh Image replaces the old one on every call, so repeated calls never share image
        // state.
        selectedFilter.filterImage = new QuickFilterBase.Image();
        Integer iconId = null;
        if (value.iconIds != null) {
            iconId = FlightFilterIcons.iconResourceMap.get(value.iconIds.selected);
        }
        selectedFilter.filterImage.filterImg = iconId == null ? NO_ICON : iconId;
        selectedFilter.filterImage.filterUrl = "";
    }

    public void applyNotSelectedStyle(FlightFilterData.Value value) {
        notSelectedFilter.id = id;
        notSelectedFilter.title = title;
        notSelectedFilter.iconTitle = iconTitle;
        notSelectedFilter.subTitle = subTitle;
        notSelectedFilter.textColor = value.colorIds.notSelected;
        notSelectedFilter.filterImage = new QuickFilterBase.Image();
        Integer iconId = null;
        if (value.iconIds != null) {
            iconId = FlightFilterIcons.iconResourceMap.get(value.iconIds.notSelected);
        }
        notSelectedFilter.filterImage.filterImg = iconId == null ? NO_ICON : iconId;
        notSelectedFilter.filterImage.filterUrl = "";
    }

    /**
     * Unlike the other two styles, filterImage is replaced only when the disabled icon key maps to
     * a resource. Otherwise the existing image stays, which after construction is the default
     * Image made by QuickFilterBase.
     */
    public void applyDisabledStyle(FlightFilterData.Value value) {
        disabledFilter.id = id;
        disabledFilter.title = title;
        disabledFilter.iconTitle = iconTitle;
        disabledFilter.subTitle = subTitle;
        disabledFilter.textColor = value.colorIds.disabled;
        if (value.iconIds != null) {
            if (FlightFilterIcons.iconResourceMap.get(value.iconIds.disabled) != null) {
                disabledFilter.filterImage = new QuickFilterBase.Image();
                Integer iconId = FlightFilterIcons.iconResourceMap.get(value.iconIds.disabled);
                disabledFilter.filterImage.filterImg = iconId == null ? NO_ICON : iconId;
                disabledFilter.filterImage.filterUrl = "";
            }
        }
    }
}
