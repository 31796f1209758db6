/*
 * Parcels one CabData.CabScanner behind a presence marker, so it can be passed as an Android
 * Parcelable and unwrapped with getParcel. Its body is four strings and one int, in a fixed order
 * shared by readCabScanner and writeCabScanner.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CabData$CabScanner$$Parcelable implements Parcelable, ParcelWrapper<CabData.CabScanner> {

	public static final CabDataCabScannerCreator CREATOR = new CabDataCabScannerCreator();
	private CabData.CabScanner cabScanner;

	public CabData$CabScanner$$Parcelable(Parcel parcel) {
		CabData.CabScanner result;
		// Only -1 means null. A populated scanner was written with a leading 1.
		if (parcel.readInt() == -1) {
			result = null;
		} else {
			result = readCabScanner(parcel);
		}
		cabScanner = result;
	}

	public CabData$CabScanner$$Parcelable(CabData.CabScanner cabScanner) {
		this.cabScanner = cabScanner;
	}

	@Override public void writeToParcel(Parcel parcel, int flags) {
		if (cabScanner == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeCabScanner(cabScanner, parcel, flags);
		}
	}

	/**
	 * The stream order is cancelPopupTitle, subType, id, type, cancelPopupText, which differs from
	 * the field declarations. Edits must follow this method and writeCabScanner rather than the
	 * class layout.
	 */
	private CabData.CabScanner readCabScanner(Parcel parcel) {
		CabData.CabScanner scanner = new CabData.CabScanner();
		scanner.cancelPopupTitle = parcel.readString();
		scanner.subType = parcel.readString();
		scanner.id = parcel.readInt();
		scanner.type = parcel.readString();
		scanner.cancelPopupText = parcel.readString();
		return scanner;
	}

	private void writeCabScanner(CabData.CabScanner scanner, Parcel parcel, int flags) {
		parcel.writeString(scanner.cancelPopupTitle);
		parcel.writeString(scanner.subType);
		parcel.writeInt(scanner.id);
		parcel.writeString(scanner.type);
		parcel.writeString(scanner.cancelPopupText);
	}

	@Override public int describeContents() {
		return 0;
	}

	@Override public CabData.CabScanner getParcel() {
		return cabScanner;
	}

	public static final class CabDataCabScannerCreator implements Parcelable.Creator<CabData$CabScanner$$Parcelable> {
		@Override public CabData$CabScanner$$Parcelable createFromParcel(Parcel parcel) {
			return new CabData$CabScanner$$Parcelable(parcel);
		}

		@Override public CabData$CabScanner$$Parcelable[] newArray(int size) {
			return new CabData$CabScanner$$Parcelable[size];
		}
	}
}
