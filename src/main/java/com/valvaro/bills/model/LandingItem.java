/*
 * Base class holding the three public fields that BannerItem inherits and parcels.
 */
package com.valvaro.bills.model;

public class LandingItem {
    public int xCoordinate;
    public boolean isAnimated;
    public int landingItemType;
}
