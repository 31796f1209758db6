/*
 * Writes a BusLocationResultData, with its list of Data entries, into an Android Parcel and
 * rebuilds it from one. Every nullable part is prefixed by an int marker, -1 for null and 1 for
 * present; the list is prefixed by its size or -1. Each read helper must consume values in exactly
 * the order its matching write helper produced them, or every later field is misread.
 */
package com.valvaro.bus.location.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class BusLocationResultData$$Parcelable implements Parcelable, ParcelWrapper<BusLocationResultData> {

	/**
	 * Wrapped object; may be null, which is written as a single -1.
	 */
	private BusLocationResultData busLocationResultData$$0;
	/**
	 * Parcelable requires this static CREATOR, through which Android rebuilds the wrapper from a
	 * Parcel.
	 */
	public static final BusLocationResultDataCreator CREATOR = new BusLocationResultDataCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	public static final class BusLocationResultDataCreator implements Creator<BusLocationResultData$$Parcelable> {

		@Override
		public BusLocationResultData$$Parcelable createFromParcel(Parcel parcel) {
			return new BusLocationResultData$$Parcelable(parcel);
		}

		@Override
		public BusLocationResultData$$Parcelable[] newArray(int size) {
			return new BusLocationResultData$$Parcelable[size];
		}

	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// Top-level marker lets a null result survive the round trip instead of throwing.
		if (busLocationResultData$$0 == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writecom_valvaro_bus_location_models_BusLocationResultData(busLocationResultData$$0, parcel, i);
		}
	}

	private void writecom_valvaro_bus_location_models_BusLocationResultData(BusLocationResultData busLocationResultData, Parcel parcel, int i) {
		if (busLocationResultData.locationData == null) {
			parcel.writeInt(-1);
		} else {
			// Size doubles as the null marker: for two entries with the second null, the parcel
			// gets 2, then 1 and the first entry's fields, then -1.
			parcel.writeInt(busLocationResultData.locationData.size());
			for (com.valvaro.bus.location.models.BusLocationResultData.Data data : busLocationResultData.locationData) {
				if (data == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writecom_valvaro_bus_location_models_BusLocationResultData$Data(data, parcel, i);
				}
			}
		}
		// Written after the whole list, so the reader takes errMsg only once all entries are
		// consumed.
		parcel.writeString(busLocationResultData.errMsg);
		parcel.writeInt(busLocationResultData.errorFlag ? 1 : 0);
	}

	private void writecom_valvaro_bus_location_models_BusLocationResultData$Data(com.valvaro.bus.location.models.BusLocationResultData.Data data, Parcel parcel, int i) {
		parcel.writeString(data.name);
		// Boxed id needs a marker; for id 42 the parcel gets 1 then the long 42, for null just -1.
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

	public BusLocationResultData$$Parcelable(BusLocationResultData busLocationResultData) {
		this.busLocationResultData$$0 = busLocationResultData;
	}

	public BusLocationResultData$$Parcelable(Parcel parcel) {
		// Mirrors writeToParcel: a -1 marker gives a null wrapped object and nothing more is read.
		this.busLocationResultData$$0 = parcel.readInt() == -1 ? null : readcom_valvaro_bus_location_models_BusLocationResultData(parcel);
	}

	private BusLocationResultData readcom_valvaro_bus_location_models_BusLocationResultData(Parcel parcel) {
		BusLocationResultData busLocationResultData = new BusLocationResultData();
		List<com.valvaro.bus.location.models.BusLocationResultData.Data> list;
		int int1 = parcel.readInt();
		// Any negative size, not only -1, restores a null list; a size of 0 gives an empty list.
		if (int1 < 0) {
			list = null;
		} else {
			list = new ArrayList<com.valvaro.bus.location.models.BusLocationResultData.Data>();
			for (int i = 0; i < int1; i++) {
				// Element markers are compared with -1 exactly, while the id and type markers
				// below treat any negative as null.
				list.add(parcel.readInt() == -1 ? null : readcom_valvaro_bus_location_models_BusLocationResultData$Data(parcel));
			}
		}
		busLocationResultData.locationData = list;
		busLocationResultData.errMsg = parcel.readString();
		// Only 1 gives true, matching the 1 or 0 written for the flag.
		busLocationResultData.errorFlag = parcel.readInt() == 1;
		return busLocationResultData;
	}

	private com.valvaro.bus.location.models.BusLocationResultData.Data readcom_valvaro_bus_location_models_BusLocationResultData$Data(Parcel parcel) {
		com.valvaro.bus.location.models.BusLocationResultData.Data data = new com.valvaro.bus.location.models.BusLocationResultData.Data();
		data.name = parcel.readString();
		// Marker is read first; the long follows only when the marker is non-negative, matching
		// the write order.
		data.id = parcel.readInt() < 0 ? null : parcel.readLong();
		data.type = parcel.readInt() < 0 ? null : parcel.readInt();
		return data;
	}

	@Override
	public BusLocationResultData getParcel() {
		return busLocationResultData$$0;
	}

}
