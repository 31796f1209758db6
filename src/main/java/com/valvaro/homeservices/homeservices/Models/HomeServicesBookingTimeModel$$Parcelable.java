/*
 * Flattens a single HomeServicesBookingTimeModel into an Android Parcel and rebuilds it from one.
 * The parcel holds a presence marker, then strings via writeString and the two nullable Integer
 * ids as marker-plus-value pairs, with isSelected as 1 or 0. The read and write methods must list
 * the fields in the same order.
 */
package com.valvaro.homeservices.homeservices.Models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HomeServicesBookingTimeModel$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.homeservices.homeservices.Models.HomeServicesBookingTimeModel> {

	private com.valvaro.homeservices.homeservices.Models.HomeServicesBookingTimeModel model;

	public HomeServicesBookingTimeModel$$Parcelable(android.os.Parcel parcel) {
		// A leading -1 yields a null model; any other value means the fields follow.
		model = parcel.readInt() == -1 ? null : readHomeServicesBookingTimeModel(parcel);
	}

	public HomeServicesBookingTimeModel$$Parcelable(com.valvaro.homeservices.homeservices.Models.HomeServicesBookingTimeModel homeServicesBookingTimeModel) {
		model = homeServicesBookingTimeModel;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int flags) {
		if (model == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			// Marker 1 first, so a reader can tell a present model from the -1 written for null.
			writeHomeServicesBookingTimeModel(model, parcel, flags);
		}
	}

	/**
	 * Reads externalAddressId, slotEndTime, slotEndTimeId, slotStartTime, isSelected, slotId,
	 * slotStartTimeId, servicesId and capacity, in the order the write method emits them.
	 */
	private com.valvaro.homeservices.homeservices.Models.HomeServicesBookingTimeModel readHomeServicesBookingTimeModel(android.os.Parcel parcel) {
		com.valvaro.homeservices.homeservices.Models.HomeServicesBookingTimeModel homeServicesBookingTimeModel;
		homeServicesBookingTimeModel = new com.valvaro.homeservices.homeservices.Models.HomeServicesBookingTimeModel();
		homeServicesBookingTimeModel.externalAddressId = parcel.readString();
		homeServicesBookingTimeModel.slotEndTime = parcel.readString();
		java.lang.Integer slotEndTimeId;
		// The value int is only read when the marker is non-negative. Example: markers -1 and 1
		// followed by 12 give a null end id and a start id of 12.
		if (parcel.readInt() < 0) {
			slotEndTimeId = null;
		} else {
			slotEndTimeId = parcel.readInt();
		}
		homeServicesBookingTimeModel.slotEndTimeId = slotEndTimeId;
		homeServicesBookingTimeModel.slotStartTime = parcel.readString();
		// Only a stored 1 reads as true; the writer emits 1 or 0.
		homeServicesBookingTimeModel.isSelected = parcel.readInt() == 1;
		homeServicesBookingTimeModel.slotId = parcel.readString();
		java.lang.Integer slotStartTimeId;
		if (parcel.readInt() < 0) {
			slotStartTimeId = null;
		} else {
			slotStartTimeId = parcel.readInt();
		}
		homeServicesBookingTimeModel.slotStartTimeId = slotStartTimeId;
		homeServicesBookingTimeModel.servicesId = parcel.readString();
		homeServicesBookingTimeModel.capacity = parcel.readString();
		return homeServicesBookingTimeModel;
	}

	/**
	 * A change to the field order here must be made in readHomeServicesBookingTimeModel too, or
	 * every later field is read from the wrong slot.
	 */
	private void writeHomeServicesBookingTimeModel(com.valvaro.homeservices.homeservices.Models.HomeServicesBookingTimeModel homeServicesBookingTimeModel, android.os.Parcel parcel, int flags) {
		parcel.writeString(homeServicesBookingTimeModel.externalAddressId);
		parcel.writeString(homeServicesBookingTimeModel.slotEndTime);
		// A null Integer is written as -1 alone; a set one as 1 and then its value, so it costs
		// two ints.
		if (homeServicesBookingTimeModel.slotEndTimeId == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			parcel.writeInt(homeServicesBookingTimeModel.slotEndTimeId);
		}
		parcel.writeString(homeServicesBookingTimeModel.slotStartTime);
		parcel.writeInt(homeServicesBookingTimeModel.isSelected ? 1 : 0);
		parcel.writeString(homeServicesBookingTimeModel.slotId);
		if (homeServicesBookingTimeModel.slotStartTimeId == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			parcel.writeInt(homeServicesBookingTimeModel.slotStartTimeId);
		}
		parcel.writeString(homeServicesBookingTimeModel.servicesId);
		parcel.writeString(homeServicesBookingTimeModel.capacity);
	}

	/**
	 * 0 declares that the flattened data holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public com.valvaro.homeservices.homeservices.Models.HomeServicesBookingTimeModel getParcel() {
		return model;
	}

	/**
	 * Android looks up this public static CREATOR when unmarshalling; newArray returns a
	 * null-filled array of the given size.
	 */
	public static final Parcelable.Creator<HomeServicesBookingTimeModel$$Parcelable> CREATOR = new Parcelable.Creator<HomeServicesBookingTimeModel$$Parcelable>() {
		public HomeServicesBookingTimeModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
			return new HomeServicesBookingTimeModel$$Parcelable(parcel);
		}

		public HomeServicesBookingTimeModel$$Parcelable[] newArray(int size) {
			return new HomeServicesBookingTimeModel$$Parcelable[size];
		}
	};
}
