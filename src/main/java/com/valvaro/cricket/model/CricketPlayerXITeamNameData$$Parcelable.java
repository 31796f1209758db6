/*
 * Lets a CricketPlayerXITeamNameData travel through a Parcel. writeToParcel writes -1 for null, or
 * 1 followed by team1Name and team2Name. The Parcel constructor checks the flag; unless it is -1,
 * readTeamNameData reads both strings into locals and passes them to the two-argument constructor
 * in the same order.
 */
package com.valvaro.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CricketPlayerXITeamNameData$$Parcelable
    implements Parcelable,
    ParcelWrapper<com.valvaro.cricket.model.CricketPlayerXITeamNameData> {

	private com.valvaro.cricket.model.CricketPlayerXITeamNameData parcelData;

	public CricketPlayerXITeamNameData$$Parcelable(Parcel parcel) {
		// -1 means null; otherwise two strings follow.
		parcelData = parcel.readInt() == -1 ? null : readTeamNameData(parcel);
	}

	public CricketPlayerXITeamNameData$$Parcelable(
      		com.valvaro.cricket.model.CricketPlayerXITeamNameData cricketPlayerXITeamNameData) {
		parcelData = cricketPlayerXITeamNameData;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if (parcelData == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeTeamNameData(parcelData, parcel, flags);
		}
	}

	private com.valvaro.cricket.model.CricketPlayerXITeamNameData readTeamNameData(
      		Parcel parcel) {
		String team1Name;
		// Both names are read first because the model can only be created through its two-argument
		// constructor.
		team1Name = parcel.readString();
		String team2Name;
		team2Name = parcel.readString();
		com.valvaro.cricket.model.CricketPlayerXITeamNameData cricketPlayerXITeamNameData;
		cricketPlayerXITeamNameData = new com.valvaro.cricket.model.CricketPlayerXITeamNameData(team1Name,
        team2Name);
		return cricketPlayerXITeamNameData;
	}

	private void writeTeamNameData(
      		com.valvaro.cricket.model.CricketPlayerXITeamNameData cricketPlayerXITeamNameData,
      		Parcel parcel, int flags) {
		// team1Name must come before team2Name to match readTeamNameData.
		parcel.writeString(cricketPlayerXITeamNameData.team1Name);
		parcel.writeString(cricketPlayerXITeamNameData.team2Name);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public com.valvaro.cricket.model.CricketPlayerXITeamNameData getParcel() {
		return parcelData;
	}

	/**
	 * Android looks up this static field to recreate the wrapper from a Parcel.
	 */
	public static  final Parcelable.Creator<CricketPlayerXITeamNameData$$Parcelable> CREATOR = new Parcelable.Creator<CricketPlayerXITeamNameData$$Parcelable>() {
    		@Override
		public CricketPlayerXITeamNameData$$Parcelable createFromParcel(Parcel parcel) {
			return new CricketPlayerXITeamNameData$$Parcelable(parcel);
		}

    		@Override
		public CricketPlayerXITeamNameData$$Parcelable[] newArray(int size) {
			return new CricketPlayerXITeamNameData$$Parcelable[size];
		}
	};
}
