/*
 * Lets a CricketPlayerXIPlayerNameData travel through a Parcel. After the -1/1 presence flag,
 * writePlayerNameData writes four strings in order: player1Name, player1Title, player2Name,
 * player2Title. The model has no no-argument constructor, so readPlayerNameData reads all four
 * strings into locals and then calls the four-argument constructor. The read order and the
 * constructor's argument order must both match the write order.
 */
package com.valvaro.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CricketPlayerXIPlayerNameData$$Parcelable
    implements Parcelable,
    ParcelWrapper<com.valvaro.cricket.model.CricketPlayerXIPlayerNameData> {

	private com.valvaro.cricket.model.CricketPlayerXIPlayerNameData parcelData;

	public CricketPlayerXIPlayerNameData$$Parcelable(Parcel parcel) {
		// -1 means null; otherwise the four strings follow.
		parcelData = parcel.readInt() == -1 ? null : readPlayerNameData(parcel);
	}

	public CricketPlayerXIPlayerNameData$$Parcelable(
      		com.valvaro.cricket.model.CricketPlayerXIPlayerNameData cricketPlayerXIPlayerNameData) {
		parcelData = cricketPlayerXIPlayerNameData;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if (parcelData == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writePlayerNameData(parcelData, parcel, flags);
		}
	}

	private com.valvaro.cricket.model.CricketPlayerXIPlayerNameData readPlayerNameData(
      		Parcel parcel) {
		// Every string must be read before construction because the constructor needs all four at
		// once. Swapping two reads would silently exchange values, for example a name with a
		// title.
		String player1Name;
		player1Name = parcel.readString();
		String player1Title;
		player1Title = parcel.readString();
		String player2Name;
		player2Name = parcel.readString();
		String player2Title;
		player2Title = parcel.readString();
		com.valvaro.cricket.model.CricketPlayerXIPlayerNameData cricketPlayerXIPlayerNameData;
		// Arguments follow the constructor's parameter order: player1Name, player1Title,
		// player2Name, player2Title.
		cricketPlayerXIPlayerNameData = new com.valvaro.cricket.model.CricketPlayerXIPlayerNameData(player1Name,
        player1Title, player2Name, player2Title);
		return cricketPlayerXIPlayerNameData;
	}

	private void writePlayerNameData(
      		com.valvaro.cricket.model.CricketPlayerXIPlayerNameData cricketPlayerXIPlayerNameData,
      		Parcel parcel, int flags) {
		// This write order is the layout that readPlayerNameData depends on.
		parcel.writeString(cricketPlayerXIPlayerNameData.player1Name);
		parcel.writeString(cricketPlayerXIPlayerNameData.player1Title);
		parcel.writeString(cricketPlayerXIPlayerNameData.player2Name);
		parcel.writeString(cricketPlayerXIPlayerNameData.player2Title);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public com.valvaro.cricket.model.CricketPlayerXIPlayerNameData getParcel() {
		return parcelData;
	}

	/**
	 * Android looks up this static field to recreate the wrapper from a Parcel.
	 */
	public static final Parcelable.Creator<CricketPlayerXIPlayerNameData$$Parcelable> CREATOR = new Parcelable.Creator<CricketPlayerXIPlayerNameData$$Parcelable>() {
    		@Override
		public CricketPlayerXIPlayerNameData$$Parcelable createFromParcel(Parcel parcel) {
			return new CricketPlayerXIPlayerNameData$$Parcelable(parcel);
		}

    		@Override
		public CricketPlayerXIPlayerNameData$$Parcelable[] newArray(int size) {
			return new CricketPlayerXIPlayerNameData$$Parcelable[size];
		}
	};
}
