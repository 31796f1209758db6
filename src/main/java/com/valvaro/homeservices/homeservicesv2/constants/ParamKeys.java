/*
 * Holds unprefixed string key constants whose values are the literal names, so idKey is "id",
 * vendorIdKey is "vendorId" and longKey is "long". Unlike BundleKeys, they carry no module prefix.
 */
package com.valvaro.homeservices.homeservicesv2.constants;

public class ParamKeys {

    public static final String idKey = "id";
    public static final String vendorIdKey = "vendorId";
    public static final String vendorsKey = "vendors";
    public static final String latKey = "lat";
    public static final String longKey = "long";
    public static final String categoryIdKey = "categoryId";
    public static final String showAllVendorsKey = "showAllVendors";
    public static final String hasProductsKey = "hasProducts";
    public static final String productIdKey = "productId";
    public static final String imageUrlsKey = "imageUrls";
    public static final String searchTextKey = "searchText";
}
