/*
 * Lets a rate-card model, its optional wrapper and each rate-card item travel through an Android
 * Parcel by flattening them in a fixed field order. Writing runs from writeToParcel through the
 * model, wrapper and item write methods, and reading runs from the Parcel constructor through the
 * matching read methods. Both paths must therefore keep the same order and markers. An int of -1
 * marks a null object or list, and 1 marks a present object. CREATOR lets the platform rebuild
 * this wrapper, and getParcel returns the model it holds.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class HomeServicesV2RateCardModel$$Parcelable implements Parcelable, ParcelWrapper<HomeServicesV2RateCardModel> {

	private HomeServicesV2RateCardModel rateCardModel;

	public HomeServicesV2RateCardModel$$Parcelable(Parcel parcel) {
		// The leading int is the presence marker written by writeToParcel: -1 restores a null
		// model, and any other value means the model's fields follow.
		this.rateCardModel = parcel.readInt() == -1 ? null : readHomeServicesV2RateCardModel(parcel);
	}

	public HomeServicesV2RateCardModel$$Parcelable(HomeServicesV2RateCardModel rateCardModel) {
		this.rateCardModel = rateCardModel;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if (rateCardModel == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeHomeServicesV2RateCardModel(rateCardModel, parcel, flags);
		}
	}

	private HomeServicesV2RateCardModel readHomeServicesV2RateCardModel(Parcel parcel) {
		HomeServicesV2RateCardModel rateCardModel = new HomeServicesV2RateCardModel();
		// The wrapper's marker and contents come before the scalar fields because
		// writeHomeServicesV2RateCardModel writes them first, so moving either side alone
		// misaligns every later read.
		rateCardModel.rateCardWrapper = parcel.readInt() == -1 ? null : readHomeServicesV2RateCardWrapper(parcel);
		rateCardModel.itemId = parcel.readString();
		rateCardModel.convenienceMessage = parcel.readString();
		// The boolean travels as an int, and only 1 reads back as true.
		rateCardModel.isResponseValid = parcel.readInt() == 1;
		rateCardModel.vendorId = parcel.readString();
		return rateCardModel;
	}

	private HomeServicesV2RateCardWrapper readHomeServicesV2RateCardWrapper(Parcel parcel) {
		HomeServicesV2RateCardWrapper rateCardWrapper = new HomeServicesV2RateCardWrapper();
		ArrayList<HomeServicesV2RateCardItem> homeServicesV2RateCardItems = null;
		// The size doubles as the list marker: -1 restores a null list, and 0 gives an empty list.
		// A list of [itemA, null] is written as 2, 1, name, value, -1 and read back as two
		// entries.
		int size = parcel.readInt();
		if (size >= 0) {
			homeServicesV2RateCardItems = new ArrayList<HomeServicesV2RateCardItem>();
			for (int i = 0; i < size; i++) {
				homeServicesV2RateCardItems.add(parcel.readInt() == -1 ? null : readHomeServicesV2RateCardItem(parcel));
			}
		}
		rateCardWrapper.rateCardItemList = homeServicesV2RateCardItems;
		return rateCardWrapper;
	}

	private HomeServicesV2RateCardItem readHomeServicesV2RateCardItem(Parcel parcel) {
		HomeServicesV2RateCardItem homeServicesV2RateCardItem = new HomeServicesV2RateCardItem();
		homeServicesV2RateCardItem.itemName = parcel.readString();
		homeServicesV2RateCardItem.itemValue = parcel.readString();
		return homeServicesV2RateCardItem;
	}

	private void writeHomeServicesV2RateCardModel(HomeServicesV2RateCardModel _HomeServicesV2RateCardModel, Parcel parcel, int flags) {
		// Without this marker the reader could not tell whether wrapper data or the itemId string
		// comes next.
		parcel.writeInt(_HomeServicesV2RateCardModel.rateCardWrapper == null ? -1 : 1);
		if (_HomeServicesV2RateCardModel.rateCardWrapper != null) {
			writeHomeServicesV2RateCardWrapper(_HomeServicesV2RateCardModel.rateCardWrapper, parcel, flags);
		}
		parcel.writeString(_HomeServicesV2RateCardModel.itemId);
		parcel.writeString(_HomeServicesV2RateCardModel.convenienceMessage);
		parcel.writeInt(_HomeServicesV2RateCardModel.isResponseValid ? 1 : 0);
		parcel.writeString(_HomeServicesV2RateCardModel.vendorId);
	}

	private void writeHomeServicesV2RateCardWrapper(HomeServicesV2RateCardWrapper _HomeServicesV2RateCardWrapper, Parcel parcel, int flags) {
		if (_HomeServicesV2RateCardWrapper.rateCardItemList == null) {
			parcel.writeInt(-1);
		} else {
			// The count goes first so the reader knows how many element markers to consume.
			parcel.writeInt(_HomeServicesV2RateCardWrapper.rateCardItemList.size());
			for (HomeServicesV2RateCardItem homeServicesV2RateCardItem : _HomeServicesV2RateCardWrapper.rateCardItemList) {
				if (homeServicesV2RateCardItem == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writeHomeServicesV2RateCardItem(homeServicesV2RateCardItem, parcel, flags);
				}
			}
		}
	}

	private void writeHomeServicesV2RateCardItem(HomeServicesV2RateCardItem _HomeServicesV2RateCardItem, Parcel parcel, int flags) {
		parcel.writeString(_HomeServicesV2RateCardItem.itemName);
		parcel.writeString(_HomeServicesV2RateCardItem.itemValue);
	}

	@Override
	public int describeContents() {
		// Zero signals that no file descriptors are stored in the parcel.
		return 0;
	}

	@Override
	public HomeServicesV2RateCardModel getParcel() {
		return rateCardModel;
	}

	public static final ParcelableCreator CREATOR = new ParcelableCreator();

	public static final class ParcelableCreator implements Creator<HomeServicesV2RateCardModel$$Parcelable> {
		@Override
		public HomeServicesV2RateCardModel$$Parcelable createFromParcel(Parcel parcel) {
			return new HomeServicesV2RateCardModel$$Parcelable(parcel);
		}

		@Override
		public HomeServicesV2RateCardModel$$Parcelable[] newArray(int size) {
			return new HomeServicesV2RateCardModel$$Parcelable[size];
		}
	}
}
