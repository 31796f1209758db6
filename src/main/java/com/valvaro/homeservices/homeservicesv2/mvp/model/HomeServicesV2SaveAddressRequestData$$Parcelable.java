/*
 * Lets a save-address request travel through an Android Parcel as one presence marker followed by
 * its eighteen fields. writeHomeServicesV2SaveAddressRequestData and
 * readHomeServicesV2SaveAddressRequestData list the fields in the same order, which differs from
 * the model's declaration order. Parcel reads are positional, so both methods must change
 * together. Strings carry no markers of their own, because Parcel's writeString and readString
 * handle null. CREATOR rebuilds the wrapper for the platform, and getParcel returns the request it
 * holds.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HomeServicesV2SaveAddressRequestData$$Parcelable implements Parcelable, ParcelWrapper<HomeServicesV2SaveAddressRequestData> {

	private HomeServicesV2SaveAddressRequestData requestData;

	public HomeServicesV2SaveAddressRequestData$$Parcelable(Parcel parcel) {
		// An int of -1 restores a null request, and any other value means all eighteen fields
		// follow.
		this.requestData = parcel.readInt() == -1 ? null : readHomeServicesV2SaveAddressRequestData(parcel);
	}

	public HomeServicesV2SaveAddressRequestData$$Parcelable(HomeServicesV2SaveAddressRequestData requestData) {
		this.requestData = requestData;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if (requestData == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeHomeServicesV2SaveAddressRequestData(requestData, parcel, flags);
		}
	}

	private HomeServicesV2SaveAddressRequestData readHomeServicesV2SaveAddressRequestData(Parcel parcel) {
		HomeServicesV2SaveAddressRequestData requestData = new HomeServicesV2SaveAddressRequestData();
		requestData.country = parcel.readString();
		requestData.address = parcel.readString();
		requestData.city = parcel.readString();
		// Latitude sits fourth in the stream, between city and locality, while longitude comes
		// last, so each read type has to match its position.
		requestData.latitude = parcel.readDouble();
		requestData.locality = parcel.readString();
		requestData.cityId = parcel.readString();
		requestData.storeId = parcel.readString();
		requestData.zipcode = parcel.readString();
		requestData.firstName = parcel.readString();
		// The default flag is carried as a plain int and is read back unchanged rather than
		// converted to a boolean.
		requestData.isDefault = parcel.readInt();
		requestData.flatNo = parcel.readString();
		requestData.externLocalityId = parcel.readString();
		requestData.company = parcel.readString();
		requestData.tag = parcel.readString();
		requestData.state = parcel.readString();
		requestData.category = parcel.readString();
		requestData.landmark = parcel.readString();
		requestData.longitude = parcel.readDouble();
		return requestData;
	}

	private void writeHomeServicesV2SaveAddressRequestData(HomeServicesV2SaveAddressRequestData _HomeServicesV2SaveAddressRequestData, Parcel parcel, int flags) {
		// These writes fix the field order that the read method expects. Adding a field means
		// inserting it at the same position on both sides.
		parcel.writeString(_HomeServicesV2SaveAddressRequestData.country);
		parcel.writeString(_HomeServicesV2SaveAddressRequestData.address);
		parcel.writeString(_HomeServicesV2SaveAddressRequestData.city);
		parcel.writeDouble(_HomeServicesV2SaveAddressRequestData.latitude);
		parcel.writeString(_HomeServicesV2SaveAddressRequestData.locality);
		parcel.writeString(_HomeServicesV2SaveAddressRequestData.cityId);
		parcel.writeString(_HomeServicesV2SaveAddressRequestData.storeId);
		parcel.writeString(_HomeServicesV2SaveAddressRequestData.zipcode);
		parcel.writeString(_HomeServicesV2SaveAddressRequestData.firstName);
		// The int is written as is, so any value, not only 0 or 1, survives the round trip.
		parcel.writeInt(_HomeServicesV2SaveAddressRequestData.isDefault);
		parcel.writeString(_HomeServicesV2SaveAddressRequestData.flatNo);
		parcel.writeString(_HomeServicesV2SaveAddressRequestData.externLocalityId);
		parcel.writeString(_HomeServicesV2SaveAddressRequestData.company);
		parcel.writeString(_HomeServicesV2SaveAddressRequestData.tag);
		parcel.writeString(_HomeServicesV2SaveAddressRequestData.state);
		parcel.writeString(_HomeServicesV2SaveAddressRequestData.category);
		parcel.writeString(_HomeServicesV2SaveAddressRequestData.landmark);
		parcel.writeDouble(_HomeServicesV2SaveAddressRequestData.longitude);
	}

	@Override
	public int describeContents() {
		// No file descriptors are stored, so the flags are zero.
		return 0;
	}

	@Override
	public HomeServicesV2SaveAddressRequestData getParcel() {
		return requestData;
	}

	public static final ParcelableCreator CREATOR = new ParcelableCreator();

	public static final class ParcelableCreator implements Creator<HomeServicesV2SaveAddressRequestData$$Parcelable> {
		@Override
		public HomeServicesV2SaveAddressRequestData$$Parcelable createFromParcel(Parcel parcel) {
			return new HomeServicesV2SaveAddressRequestData$$Parcelable(parcel);
		}

		@Override
		public HomeServicesV2SaveAddressRequestData$$Parcelable[] newArray(int size) {
			return new HomeServicesV2SaveAddressRequestData$$Parcelable[size];
		}
	}
}
