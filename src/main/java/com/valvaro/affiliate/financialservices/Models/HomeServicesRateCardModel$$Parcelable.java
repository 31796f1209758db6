/*
 * Flattens a HomeServicesRateCardModel into a Parcel and rebuilds it. writeToParcel writes a
 * presence marker, and writeRateCardModel then writes the nested wrapper: its own marker, a list
 * length, and each item behind a marker. After the wrapper come itemId, convenienceMessage, an int
 * for isResponseValid and vendorId. The Parcel constructor walks the same path through
 * readRateCardModel, readRateCardWrapper and readRateCardItem. Each read must consume exactly what
 * its write counterpart produced, or every later field shifts.
 */
package com.valvaro.affiliate.financialservices.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class HomeServicesRateCardModel$$Parcelable implements Parcelable, ParcelWrapper<HomeServicesRateCardModel> 
{
	public static final  HomeServicesRateCardModel$$Parcelable.RateCardModelParcelCreator CREATOR = new HomeServicesRateCardModel$$Parcelable.RateCardModelParcelCreator();
	private HomeServicesRateCardModel rateCardModel;

	public HomeServicesRateCardModel$$Parcelable(HomeServicesRateCardModel model)
	{
		this.rateCardModel = model;
	}

	public HomeServicesRateCardModel$$Parcelable(Parcel parcel)
	{
		Object result = null;
		boolean isNull = parcel.readInt() == -1;
		if (!isNull)
			result = readRateCardModel(parcel);
		this.rateCardModel = ((HomeServicesRateCardModel)result);
	}

	private HomeServicesRateCardModel readRateCardModel(Parcel parcel)
	{
		HomeServicesRateCardModel model = new HomeServicesRateCardModel();
		// -1 means the wrapper was null when written; any other value (writeRateCardModel writes
		// 1) means a list length and its items follow.
		if (parcel.readInt() == -1)
			model.rateCardWrapper = null;
		else {
			model.rateCardWrapper = readRateCardWrapper(parcel);
		}
		model.itemId = parcel.readString();
		model.convenienceMessage = parcel.readString();
		// The boolean travels as an int, and only exactly 1 reads back as true, matching the 0 or
		// 1 that writeRateCardModel writes.
		model.isResponseValid = (parcel.readInt() == 1);
		model.vendorId = parcel.readString();
		return model;
	}

	private HomeServicesRateCardWrapper readRateCardWrapper(Parcel parcel) {
		ArrayList<HomeServicesRateCardItem> list = null;
		HomeServicesRateCardWrapper wrapper = new HomeServicesRateCardWrapper();
		// -1 restores a null list and 0 an empty ArrayList; for 3, three marker-and-item entries
		// are read, each giving an item or a null entry.
		int len = parcel.readInt();
		if (len >= 0) {
			list = new ArrayList<>();
			for (int i = 0; i < len; i++) {
				HomeServicesRateCardItem item = null;
				boolean isNull = parcel.readInt() == -1;
				if (!isNull)
					item = readRateCardItem(parcel);
				// Null entries are kept, so the rebuilt list has the written size and its items
				// keep their positions.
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
			// This size tells readRateCardWrapper how many marker-and-item entries to read next.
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

	private void writeRateCardModel(HomeServicesRateCardModel model, Parcel parcel, int flags)
	{
		if (model.rateCardWrapper == null)
			parcel.writeInt(-1);
		else {
			parcel.writeInt(1);
			writeRateCardWrapper(model.rateCardWrapper, parcel, flags);
		}
		parcel.writeString(model.itemId);
		parcel.writeString(model.convenienceMessage);
		// Encoded as 1 for true and 0 for false; readRateCardModel turns it back into a boolean by
		// comparing with 1.
		int validFlag = 0;
		if (model.isResponseValid)
			validFlag = 1;
		parcel.writeInt(validFlag);
		parcel.writeString(model.vendorId);
	}

	public int describeContents()
	{
		return 0;
	}

	public HomeServicesRateCardModel getParcel()
	{
		return this.rateCardModel;
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		if (this.rateCardModel == null)
			parcel.writeInt(-1);
		else {
			parcel.writeInt(1);
			writeRateCardModel(this.rateCardModel, parcel, flags);
		}
	}

	public static final class RateCardModelParcelCreator
			implements Parcelable.Creator
	{
		public HomeServicesRateCardModel$$Parcelable createFromParcel(Parcel parcel)
		{
			return new HomeServicesRateCardModel$$Parcelable(parcel);
		}

		public HomeServicesRateCardModel$$Parcelable[] newArray(int size)
		{
			return new HomeServicesRateCardModel$$Parcelable[size];
		}
	}
}
