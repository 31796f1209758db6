package com.valvaro.homeservices.homeservicesv2.mvp.model;

import java.util.ArrayList;

/**
 * Plain holder of the listing request criteria, with no Gson or Parceler annotations; vendors may
 * be null.
 */
public class LocationDetails {
    public double latitude;
    public double longitude;
    public String hasProducts;
    public String categoryId;
    public String showAllVendors;
    public ArrayList<String> vendors;
}
