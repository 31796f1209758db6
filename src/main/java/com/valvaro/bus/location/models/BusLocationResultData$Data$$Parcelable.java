/*
 * Writes a single BusLocationResultData.Data into an Android Parcel and rebuilds it, using the
 * same layout as the nested entries of the result wrapper: name string, then id and type each
 * behind an int marker, -1 for null and 1 for present. The read helper consumes values in exactly
 * the order the write helper produced them.
 */
package com.valvaro.bus.location.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusLocationResultData$Data$$Parcelable implements Parcelable, ParcelWrapper<BusLocationResultData.Data> {

	private BusLocationResultData.Data data$$0;
	public static final BusLocationResultDataDataCreator CREATOR = new BusLocationResultDataDataCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	public static final class BusLocationResultDataDataCreator implements Creator<BusLocationResultData$Data$$Parcelable> {

		@Override
		public BusLocationResultData$Data$$Parcelable createFromParcel(Parcel parcel) {
			return new BusLocationResultData$Data$$Parcelable(parcel);
		}

		@Override
		public BusLocationResultData$Data$$Parcelable[] newArray(int size) {
			return new BusLocationResultData$Data$$Parcelable[size];
		}

	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// Top-level marker lets a null Data survive the round trip; present data is prefixed with
		// 1.
		if (data$$0 == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writecom_valvaro_bus_location_models_BusLocationResultData$Data(data$$0, parcel, i);
		}
	}

	private void writecom_valvaro_bus_location_models_BusLocationResultData$Data(BusLocationResultData.Data data, Parcel parcel, int i) {
		parcel.writeString(data.name);
		// For id null and type 3 the parcel gets the name, -1, then 1 and 3; no long is written
		// for a null id.
		if (data.id == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			parcel.writeLong(data.id.longValue());
		}
		if (data.type == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			parcel.writeInt(data.type.intValue());
		}
	}

	public BusLocationResultData$Data$$Parcelable(BusLocationResultData.Data data) {
		this.data$$0 = data;
	}

	public BusLocationResultData$Data$$Parcelable(Parcel parcel) {
		// Reads the top-level marker and returns null without reading further when it is -1.
		this.data$$0 = parcel.readInt() == -1 ? null : readcom_valvaro_bus_location_models_BusLocationResultData$Data(parcel);
	}

	private BusLocationResultData.Data readcom_valvaro_bus_location_models_BusLocationResultData$Data(Parcel parcel) {
		BusLocationResultData.Data data = new BusLocationResultData.Data();
		data.name = parcel.readString();
		// Any negative marker yields null; otherwise the value immediately after it is read,
		// keeping the position in step with the writer.
		data.id = parcel.readInt() < 0 ? null : parcel.readLong();
		data.type = parcel.readInt() < 0 ? null : parcel.readInt();
		return data;
	}

	@Override
	public BusLocationResultData.Data getParcel() {
		return data$$0;
	}

}
