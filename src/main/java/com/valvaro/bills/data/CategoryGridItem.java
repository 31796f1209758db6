/*
 * Landing grid entry that adds a list of biller categories to LandingItem.
 */
package com.valvaro.bills.data;

import com.valvaro.bills.model.LandingItem;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CategoryGridItem extends LandingItem {
	public List<BillerCategory> billerCategoryList;
}
