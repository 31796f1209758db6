/*
 * Wraps a FoodUserAuthenticateResponse for an Android Parcel. It writes a flag, -1 for null or 1
 * otherwise, then the single isConnected int. The Parcel constructor, reached through CREATOR,
 * reads them back in that order.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FoodUserAuthenticateResponse$$Parcelable implements Parcelable, ParcelWrapper<FoodUserAuthenticateResponse> {

	public static final Creator CREATOR = new Creator() {
		public FoodUserAuthenticateResponse$$Parcelable createFromParcel(Parcel parcel) {
			return new FoodUserAuthenticateResponse$$Parcelable(parcel);
		}
		public FoodUserAuthenticateResponse$$Parcelable[] newArray(int size) {
			return new FoodUserAuthenticateResponse$$Parcelable[size];
		}
	};

	private FoodUserAuthenticateResponse wrapped;

	/**
	 * A -1 flag restores a null wrapped object without reading isConnected.
	 */
	public FoodUserAuthenticateResponse$$Parcelable(Parcel parcel) {
		FoodUserAuthenticateResponse response;
		if (parcel.readInt() == -1) {
			response = null;
		} else {
			response = readFoodUserAuthenticateResponse(parcel);
		}
		wrapped = response;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		if (wrapped == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeFoodUserAuthenticateResponse(wrapped, parcel, flags);
		}
	}

	public int describeContents() {
		return 0;
	}

	public FoodUserAuthenticateResponse$$Parcelable(FoodUserAuthenticateResponse foodUserAuthenticateResponse) {
		wrapped = foodUserAuthenticateResponse;
	}

	public FoodUserAuthenticateResponse getParcel() {
		return wrapped;
	}

	/**
	 * Copies the raw int, so a value such as 2 comes back as 2 rather than being reduced to 0 or
	 * 1.
	 */
	private FoodUserAuthenticateResponse readFoodUserAuthenticateResponse(Parcel parcel) {
		FoodUserAuthenticateResponse response = new FoodUserAuthenticateResponse();
		response.isConnected = parcel.readInt();
		return response;
	}

	/**
	 * Writes only isConnected, so a present object's parcelled form is the flag plus one int.
	 */
	private void writeFoodUserAuthenticateResponse(FoodUserAuthenticateResponse foodUserAuthenticateResponse, Parcel parcel, int flags) {
		parcel.writeInt(foodUserAuthenticateResponse.isConnected);
	}
}
