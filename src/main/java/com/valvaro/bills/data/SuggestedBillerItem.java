/*
 * Extends LandingItem with bill type, category, company ID and biller name; @Parcel and the public
 * no-argument constructor let its wrapper rebuild it.
 */
package com.valvaro.bills.data;

import com.valvaro.bills.model.LandingItem;

import org.parceler.Parcel;

@Parcel
public class SuggestedBillerItem extends LandingItem {

    public String billType;

    public String billerCategory;

    public String companyId;

    public String billerName;

    public SuggestedBillerItem() {}

}
