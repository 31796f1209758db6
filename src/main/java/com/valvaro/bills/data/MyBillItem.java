/*
 * Bill entry for the landing list, with ten fields all held as String, including billAmount,
 * alongside the fields inherited from LandingItem.
 */
package com.valvaro.bills.data;

import com.valvaro.bills.model.LandingItem;

import org.parceler.Parcel;

@Parcel
public class MyBillItem extends LandingItem {

    public String billerCategory;
    public String accountId;
    public String billAmount;
    public String billCategory;
    public String color;
    public String productId;
    public String billId;
    public String billType;
    public String dueStatus;
    public String billerName;
}
