/*
 * Lets a HomeServicesRateCardWrapper and its item list pass through a Parcel. writeToParcel writes
 * a presence marker, and writeRateCardWrapper then writes the list size, or -1 for a null list,
 * and each item behind its own 1 or -1 marker. The Parcel constructor reads the marker, and
 * readRateCardWrapper rebuilds the items into an ArrayList in the same order, calling
 * readRateCardItem for each present entry. HomeServicesRateCardModel$$Parcelable embeds this same
 * layout after its own wrapper marker.
 */
package com.valvaro.affiliate.financialservices.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class HomeServicesRateCardWrapper$$Parcelable implements Parcelable, ParcelWrapper<HomeServicesRateCardWrapper> 
{
	public static final  HomeServicesRateCardWrapper$$Parcelable.RateCardWrapperParcelCreator CREATOR = new HomeServicesRateCardWrapper$$Parcelable.RateCardWrapperParcelCreator();
	private HomeServicesRateCardWrapper rateCardWrapper;

	public HomeServicesRateCardWrapper$$Parcelable(HomeServicesRateCardWrapper wrapper)
	{
		this.rateCardWrapper = wrapper;
	}

	public HomeServicesRateCardWrapper$$Parcelable(Parcel parcel)
	{
		Object result = null;
		boolean isNull = parcel.readInt() == -1;
		if (!isNull)
			result = readRateCardWrapper(parcel);
		this.rateCardWrapper = ((HomeServicesRateCardWrapper)result);
	}

	private HomeServicesRateCardWrapper readRateCardWrapper(Parcel parcel) {
		ArrayList<HomeServicesRateCardItem> list = null;
		HomeServicesRateCardWrapper wrapper = new HomeServicesRateCardWrapper();
		// Any negative length, in practice the -1 written for a null list, leaves the list null; 0
		// gives an empty ArrayList.
		int len = parcel.readInt();
		if (len >= 0) {
			list = new ArrayList<>();
			for (int i = 0; i < len; i++) {
				HomeServicesRateCardItem item = null;
				boolean isNull = parcel.readInt() == -1;
				if (!isNull)
					item = readRateCardItem(parcel);
				// Null entries are added too, so the list keeps its written size and positions;
				// for example [a, null] reads back as two elements with the second null.
				list.add(item);
			}
		}
		wrapper.rateCardItemList = list;
		return wrapper;
	}

	private HomeServicesRateCardItem readRateCardItem(Parcel parcel)
	{
		HomeServicesRateCardItem item = new HomeServicesRateCardItem();
		item.itemName = parcel.readString();
		item.itemValue = parcel.readString();
		return item;
	}

	private void writeRateCardItem(HomeServicesRateCardItem item, Parcel parcel, int flags)
	{
		parcel.writeString(item.itemName);
		parcel.writeString(item.itemValue);
	}

	private void writeRateCardWrapper(HomeServicesRateCardWrapper wrapper, Parcel parcel, int flags) {
		if (wrapper.rateCardItemList == null)
			parcel.writeInt(-1);
		else {
			// The count comes before the elements so the reader knows how many marker-and-item
			// entries to consume.
			parcel.writeInt(wrapper.rateCardItemList.size());
			List<HomeServicesRateCardItem> items = wrapper.rateCardItemList;
			int count = items.size();
			for (int i = 0; i < count; i++) {
				HomeServicesRateCardItem item = items.get(i);
				if (item == null)
					parcel.writeInt(-1);
				else {
					parcel.writeInt(1);
					writeRateCardItem(item, parcel, flags);
				}
			}
		}
	}

	public int describeContents()
	{
		return 0;
	}

	/**
	 * Returns the wrapper as rebuilt or as passed in, which is null after a -1 marker, so callers
	 * need to check for it.
	 */
	public HomeServicesRateCardWrapper getParcel()
	{
		return this.rateCardWrapper;
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		if (this.rateCardWrapper == null)
			parcel.writeInt(-1);
		else {
			parcel.writeInt(1);
			writeRateCardWrapper(this.rateCardWrapper, parcel, flags);
		}
	}

	public static final class RateCardWrapperParcelCreator
			implements Parcelable.Creator
	{
		public HomeServicesRateCardWrapper$$Parcelable createFromParcel(Parcel parcel)
		{
			return new HomeServicesRateCardWrapper$$Parcelable(parcel);
		}

		public HomeServicesRateCardWrapper$$Parcelable[] newArray(int size)
		{
			return new HomeServicesRateCardWrapper$$Parcelable[size];
		}
	}
}
