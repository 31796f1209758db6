/*
 * Flattens a HomeServicesItemListModel into an Android Parcel and rebuilds it. Its fields are all
 * flat, so a presence marker is followed by strings, ints, a boolean as 1 or 0, and the price as a
 * double. readHomeServicesItemListModel and writeHomeServicesItemListModel must keep exactly the
 * same field order.
 */
package com.valvaro.homeservices.homeservices.Models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HomeServicesItemListModel$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.homeservices.homeservices.Models.HomeServicesItemListModel> {

	private com.valvaro.homeservices.homeservices.Models.HomeServicesItemListModel model;

	public HomeServicesItemListModel$$Parcelable(android.os.Parcel parcel) {
		// A leading -1 means null was written; otherwise the fields follow directly.
		model = parcel.readInt() == -1 ? null : readHomeServicesItemListModel(parcel);
	}

	public HomeServicesItemListModel$$Parcelable(com.valvaro.homeservices.homeservices.Models.HomeServicesItemListModel homeServicesItemListModel) {
		model = homeServicesItemListModel;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int flags) {
		// Writing -1 alone for a null model keeps the reader from trying to consume fields that
		// were never written.
		if (model == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeHomeServicesItemListModel(model, parcel, flags);
		}
	}

	/**
	 * Order: itemId, long description, short description, rate-card flag, price message, price,
	 * image URL, deeplink, inspection message, description, title.
	 */
	private com.valvaro.homeservices.homeservices.Models.HomeServicesItemListModel readHomeServicesItemListModel(android.os.Parcel parcel) {
		com.valvaro.homeservices.homeservices.Models.HomeServicesItemListModel homeServicesItemListModel;
		homeServicesItemListModel = new com.valvaro.homeservices.homeservices.Models.HomeServicesItemListModel();
		homeServicesItemListModel.itemId = parcel.readInt();
		homeServicesItemListModel.productLongDescription = parcel.readString();
		homeServicesItemListModel.productShortDescription = parcel.readString();
		// Only a stored 1 becomes true; the writer emits 1 or 0.
		homeServicesItemListModel.isRateCardAvailable = parcel.readInt() == 1;
		homeServicesItemListModel.priceMessageText = parcel.readString();
		// Read with readDouble to match writeDouble; reading it as an int would misalign every
		// later field.
		homeServicesItemListModel.price = parcel.readDouble();
		homeServicesItemListModel.imageUrl = parcel.readString();
		homeServicesItemListModel.deeplink = parcel.readString();
		homeServicesItemListModel.productOnInspectionMessage = parcel.readString();
		homeServicesItemListModel.description = parcel.readString();
		homeServicesItemListModel.title = parcel.readString();
		return homeServicesItemListModel;
	}

	/**
	 * Strings may be null, since writeString records null itself; no separate marker is needed for
	 * these fields.
	 */
	private void writeHomeServicesItemListModel(com.valvaro.homeservices.homeservices.Models.HomeServicesItemListModel homeServicesItemListModel, android.os.Parcel parcel, int flags) {
		parcel.writeInt(homeServicesItemListModel.itemId);
		parcel.writeString(homeServicesItemListModel.productLongDescription);
		parcel.writeString(homeServicesItemListModel.productShortDescription);
		parcel.writeInt(homeServicesItemListModel.isRateCardAvailable ? 1 : 0);
		parcel.writeString(homeServicesItemListModel.priceMessageText);
		// The double keeps the fractional part, so a price of 499.5 comes back unchanged.
		parcel.writeDouble(homeServicesItemListModel.price);
		parcel.writeString(homeServicesItemListModel.imageUrl);
		parcel.writeString(homeServicesItemListModel.deeplink);
		parcel.writeString(homeServicesItemListModel.productOnInspectionMessage);
		parcel.writeString(homeServicesItemListModel.description);
		parcel.writeString(homeServicesItemListModel.title);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public com.valvaro.homeservices.homeservices.Models.HomeServicesItemListModel getParcel() {
		return model;
	}

	/**
	 * Android locates this public static CREATOR to rebuild the wrapper. newArray returns an array
	 * of nulls of the given size.
	 */
	public static final Parcelable.Creator<HomeServicesItemListModel$$Parcelable> CREATOR = new Parcelable.Creator<HomeServicesItemListModel$$Parcelable>() {
		public HomeServicesItemListModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
			return new HomeServicesItemListModel$$Parcelable(parcel);
		}

		public HomeServicesItemListModel$$Parcelable[] newArray(int size) {
			return new HomeServicesItemListModel$$Parcelable[size];
		}
	};
}
