/*
 * Wraps one HomeServicesRateCardItem so it can be passed through an Android Parcel. writeToParcel
 * writes 1 followed by the name and value strings, or just -1 for a null item. The Parcel
 * constructor reads that marker and, when it is not -1, readRateCardItem reads the two strings
 * back in the same order. The rate card model and wrapper Parcelables encode each list element in
 * this same way.
 */
package com.valvaro.affiliate.financialservices.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HomeServicesRateCardItem$$Parcelable implements Parcelable, ParcelWrapper<HomeServicesRateCardItem> 
{
	public static final  HomeServicesRateCardItem$$Parcelable.RateCardItemParcelCreator CREATOR = new HomeServicesRateCardItem$$Parcelable.RateCardItemParcelCreator();
	private HomeServicesRateCardItem rateCardItem;

	public HomeServicesRateCardItem$$Parcelable(HomeServicesRateCardItem item)
	{
		this.rateCardItem = item;
	}

	public HomeServicesRateCardItem$$Parcelable(Parcel parcel)
	{
		Object result = null;
		// A -1 leaves rateCardItem null, so getParcel returns null in that case.
		boolean isNull = parcel.readInt() == -1;
		if (!isNull)
			result = readRateCardItem(parcel);
		this.rateCardItem = ((HomeServicesRateCardItem)result);
	}

	private HomeServicesRateCardItem readRateCardItem(Parcel parcel)
	{
		HomeServicesRateCardItem item = new HomeServicesRateCardItem();
		// The name is read before the value to match writeRateCardItem.
		item.itemName = parcel.readString();
		item.itemValue = parcel.readString();
		return item;
	}

	private void writeRateCardItem(HomeServicesRateCardItem item, Parcel parcel, int flags)
	{
		parcel.writeString(item.itemName);
		parcel.writeString(item.itemValue);
	}

	public int describeContents()
	{
		return 0;
	}

	public HomeServicesRateCardItem getParcel()
	{
		return this.rateCardItem;
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		if (this.rateCardItem == null)
			parcel.writeInt(-1);
		else {
			parcel.writeInt(1);
			writeRateCardItem(this.rateCardItem, parcel, flags);
		}
	}

	public static final class RateCardItemParcelCreator
			implements Parcelable.Creator
	{
		public HomeServicesRateCardItem$$Parcelable createFromParcel(Parcel parcel)
		{
			return new HomeServicesRateCardItem$$Parcelable(parcel);
		}

		public HomeServicesRateCardItem$$Parcelable[] newArray(int size)
		{
			return new HomeServicesRateCardItem$$Parcelable[size];
		}
	}
}
