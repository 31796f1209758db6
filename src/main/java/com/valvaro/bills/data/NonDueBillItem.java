/*
 * Landing list bill entry like MyBillItem but with companyId instead of color, every value kept as
 * String, plus the LandingItem fields.
 */
package com.valvaro.bills.data;

import com.valvaro.bills.model.LandingItem;

import org.parceler.Parcel;

@Parcel
public class NonDueBillItem extends LandingItem {

    public String billerCategory;
    public String accountId;
    public String companyId;
    public String billAmount;
    public String billCategory;
    public String productId;
    public String billId;
    public String billType;
    public String dueStatus;
    public String billerName;
}
