/*
 * Holds public string key constants, each value prefixed with "homeservicesv2", and the prefix
 * keeps every key distinct from unprefixed keys such as those in ParamKeys.
 */
package com.valvaro.homeservices.homeservicesv2.constants;

public class BundleKeys {
    public static final String companyName = "homeservicesv2CompanyName";
    public static final String orderAddressBundle = "homeservicesv2OrderAddressBundle";
    public static final String orderAddress = "homeservicesv2OrderAddress";
    public static final String locationNotServiceable = "homeservicesv2LocationNotServiceable";
    public static final String appliedFilterData = "homeservicesv2AppliedFilterData";
    public static final String defaultFilterData = "homeservicesv2DefaultFilterData";
}
