/*
 * Bundles a car listing with its position in a list and a label string.
 */
package com.valvaro.outstationv2.mvp.model;

public class CarListingWrapper {
    public int position;
    public OutstationV2CarListingData carListing;
    public String label;
}
