package com.valvaro.deals_v2.model;

import org.parceler.Parcel;

/**
 * Model class for Filter group header item
 */
@Parcel
public class DealFilterHeaderItem extends DealFilterItem {
    /**
     * Text shown for the group header.
     */
    public String title;
}
