/*
 * Holds three lists of filter attributes, primary, secondary and tertiary, which callers fill
 * through the full constructor or the setters and read back through the getters. No copies are
 * taken, so the list objects handed in are the same ones returned, and later changes a caller
 * makes to them show through here.
 */
package com.valvaro.outstationv2.mvp.model;

import java.util.List;

public class ListingFilters {
    /**
     * Package-private, so other classes in this package can reach these lists directly, not only
     * through the accessors.
     */
    List<OutstationV2ListingFilterAttribute> primaryAttributes;
    List<OutstationV2ListingFilterAttribute> secondaryAttributes;
    List<OutstationV2ListingFilterAttribute> tertiaryAttributes;

    /**
     * Leaves all three lists null until a setter is called.
     */
    public ListingFilters() {
    }

    public ListingFilters(List<OutstationV2ListingFilterAttribute> primaryAttributes, List<OutstationV2ListingFilterAttribute> secondaryAttributes, List<OutstationV2ListingFilterAttribute> tertiaryAttributes) {
        this.primaryAttributes = primaryAttributes;
        this.secondaryAttributes = secondaryAttributes;
        this.tertiaryAttributes = tertiaryAttributes;
    }

    public List<OutstationV2ListingFilterAttribute> getPrimaryAttributes() {
        return primaryAttributes;
    }

    public void setPrimaryAttributes(List<OutstationV2ListingFilterAttribute> primaryAttributes) {
        this.primaryAttributes = primaryAttributes;
    }

    public List<OutstationV2ListingFilterAttribute> getSecondaryAttributes() {
        return secondaryAttributes;
    }

    public void setSecondaryAttributes(List<OutstationV2ListingFilterAttribute> secondaryAttributes) {
        this.secondaryAttributes = secondaryAttributes;
    }

    public List<OutstationV2ListingFilterAttribute> getTertiaryAttributes() {
        return tertiaryAttributes;
    }

    public void setTertiaryAttributes(List<OutstationV2ListingFilterAttribute> tertiaryAttributes) {
        this.tertiaryAttributes = tertiaryAttributes;
    }
}
