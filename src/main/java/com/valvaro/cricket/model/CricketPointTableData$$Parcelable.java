/*
 * Lets a CricketPointTableData travel through a Parcel. After the -1/1 presence flag, the untyped
 * data field is handed to a ParcelableConverter, and viewType is then written as an int. Reading
 * follows the same order. Because viewType is read straight after the converter returns, the
 * converter's fromParcel must consume exactly what its toParcel wrote.
 */
package com.valvaro.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CricketPointTableData$$Parcelable
        implements Parcelable, ParcelWrapper<com.valvaro.cricket.model.CricketPointTableData> {

	private com.valvaro.cricket.model.CricketPointTableData parcelData;

	public CricketPointTableData$$Parcelable(Parcel parcel) {
		// -1 means null; otherwise the converter's output and then viewType follow.
		parcelData = parcel.readInt() == -1 ? null : readPointTableData(parcel);
	}

	public CricketPointTableData$$Parcelable(com.valvaro.cricket.model.CricketPointTableData cricketPointTableData) {
		parcelData = cricketPointTableData;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if (parcelData == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writePointTableData(parcelData, parcel, flags);
		}
	}

	private com.valvaro.cricket.model.CricketPointTableData readPointTableData(Parcel parcel) {
		com.valvaro.cricket.model.CricketPointTableData cricketPointTableData;
		cricketPointTableData = new com.valvaro.cricket.model.CricketPointTableData();
		// Each call creates a new ParcelableConverter. data must be read before viewType to match
		// writePointTableData.
		cricketPointTableData.data = new ParcelableConverter().fromParcel(parcel);
		cricketPointTableData.viewType = parcel.readInt();
		return cricketPointTableData;
	}

	private void writePointTableData(com.valvaro.cricket.model.CricketPointTableData cricketPointTableData,
      		Parcel parcel, int flags) {
		// data is written first, then viewType, the order readPointTableData expects.
		new ParcelableConverter().toParcel(cricketPointTableData.data, parcel);
		parcel.writeInt(cricketPointTableData.viewType);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public com.valvaro.cricket.model.CricketPointTableData getParcel() {
		return parcelData;
	}

	public static final Parcelable.Creator<CricketPointTableData$$Parcelable> CREATOR = new Parcelable.Creator<CricketPointTableData$$Parcelable>() {
    		@Override
		public CricketPointTableData$$Parcelable createFromParcel(Parcel parcel) {
			return new CricketPointTableData$$Parcelable(parcel);
		}

    		@Override
		public CricketPointTableData$$Parcelable[] newArray(int size) {
			return new CricketPointTableData$$Parcelable[size];
		}
	};
}
