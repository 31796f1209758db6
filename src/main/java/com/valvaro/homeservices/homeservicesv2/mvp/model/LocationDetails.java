package com.valvaro.homeservices.homeservicesv2.mvp.model;

import java.util.ArrayList;

/**
 * Plain location holder with no Gson or Parceler annotations; tags may be null.
 */
public class LocationDetails {
    public double latitude;
    public double longitude;
    public String phone;
    public String name;
    public String address;
    public ArrayList<String> tags;
}
