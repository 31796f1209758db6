/*
 * Lets a rate-card wrapper travel through an Android Parcel as a null marker, then an item count,
 * then each item's name and value behind its own presence marker. writeToParcel and the private
 * write methods produce this layout, and the Parcel constructor consumes it through the read
 * methods in the same order. CREATOR rebuilds the wrapper for the platform, and getParcel returns
 * the wrapped object.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class HomeServicesV2RateCardWrapper$$Parcelable implements Parcelable, ParcelWrapper<HomeServicesV2RateCardWrapper> {

	private HomeServicesV2RateCardWrapper rateCardWrapper;

	public HomeServicesV2RateCardWrapper$$Parcelable(Parcel parcel) {
		// A marker of -1 restores a null wrapper, and any other value means the item list data
		// follows.
		this.rateCardWrapper = parcel.readInt() == -1 ? null : readHomeServicesV2RateCardWrapper(parcel);
	}

	public HomeServicesV2RateCardWrapper$$Parcelable(HomeServicesV2RateCardWrapper rateCardWrapper) {
		this.rateCardWrapper = rateCardWrapper;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if (rateCardWrapper == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeHomeServicesV2RateCardWrapper(rateCardWrapper, parcel, flags);
		}
	}

	private HomeServicesV2RateCardWrapper readHomeServicesV2RateCardWrapper(Parcel parcel) {
		HomeServicesV2RateCardWrapper rateCardWrapper = new HomeServicesV2RateCardWrapper();
		ArrayList<HomeServicesV2RateCardItem> homeServicesV2RateCardItems = null;
		// A count of -1 means the list was null, 0 yields an empty list, and 3 reads three
		// marker-and-item pairs.
		int size = parcel.readInt();
		if (size >= 0) {
			homeServicesV2RateCardItems = new ArrayList<HomeServicesV2RateCardItem>();
			for (int i = 0; i < size; i++) {
				// Each element has its own marker, so null entries survive the round trip in their
				// original positions.
				homeServicesV2RateCardItems.add(parcel.readInt() == -1 ? null : readHomeServicesV2RateCardItem(parcel));
			}
		}
		rateCardWrapper.rateCardItemList = homeServicesV2RateCardItems;
		return rateCardWrapper;
	}

	private HomeServicesV2RateCardItem readHomeServicesV2RateCardItem(Parcel parcel) {
		HomeServicesV2RateCardItem homeServicesV2RateCardItem = new HomeServicesV2RateCardItem();
		// The name is read before the value to mirror writeHomeServicesV2RateCardItem.
		homeServicesV2RateCardItem.itemName = parcel.readString();
		homeServicesV2RateCardItem.itemValue = parcel.readString();
		return homeServicesV2RateCardItem;
	}

	private void writeHomeServicesV2RateCardWrapper(HomeServicesV2RateCardWrapper _HomeServicesV2RateCardWrapper, Parcel parcel, int flags) {
		if (_HomeServicesV2RateCardWrapper.rateCardItemList == null) {
			parcel.writeInt(-1);
		} else {
			// The size is written ahead of the elements so the reader's loop knows when to stop.
			parcel.writeInt(_HomeServicesV2RateCardWrapper.rateCardItemList.size());
			for (HomeServicesV2RateCardItem homeServicesV2RateCardItem : _HomeServicesV2RateCardWrapper.rateCardItemList) {
				if (homeServicesV2RateCardItem == null) {
					// A null element is written as a lone -1, with no name or value strings after
					// it.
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
		// No file descriptors are carried, so the flags are zero.
		return 0;
	}

	@Override
	public HomeServicesV2RateCardWrapper getParcel() {
		return rateCardWrapper;
	}

	public static final ParcelableCreator CREATOR = new ParcelableCreator();

	public static final class ParcelableCreator implements Creator<HomeServicesV2RateCardWrapper$$Parcelable> {
		@Override
		public HomeServicesV2RateCardWrapper$$Parcelable createFromParcel(Parcel parcel) {
			return new HomeServicesV2RateCardWrapper$$Parcelable(parcel);
		}

		@Override
		public HomeServicesV2RateCardWrapper$$Parcelable[] newArray(int size) {
			return new HomeServicesV2RateCardWrapper$$Parcelable[size];
		}
	}
}
