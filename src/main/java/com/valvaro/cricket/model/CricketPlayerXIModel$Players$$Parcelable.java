/*
 * Lets a single CricketPlayerXIModel.Players travel through a Parcel on its own, outside a full
 * model. writeToParcel writes -1 for null, or 1 followed by name, id and title through
 * writePlayers. The Parcel constructor reads the flag and, unless it is -1, rebuilds the player
 * through readPlayers in the same order. One player has the same layout here as each flagged
 * element inside the model's player list.
 */
package com.valvaro.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CricketPlayerXIModel$Players$$Parcelable
    implements Parcelable,
    ParcelWrapper<com.valvaro.cricket.model.CricketPlayerXIModel.Players> {

	private com.valvaro.cricket.model.CricketPlayerXIModel.Players parcelData;

	public CricketPlayerXIModel$Players$$Parcelable(Parcel parcel) {
		// A -1 flag means null; any other value means three strings follow.
		parcelData = parcel.readInt() == -1 ? null : readPlayers(parcel);
	}

	public CricketPlayerXIModel$Players$$Parcelable(
      		com.valvaro.cricket.model.CricketPlayerXIModel.Players players) {
		parcelData = players;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if (parcelData == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writePlayers(parcelData, parcel, flags);
		}
	}

	private com.valvaro.cricket.model.CricketPlayerXIModel.Players readPlayers(Parcel parcel) {
		com.valvaro.cricket.model.CricketPlayerXIModel.Players players;
		players = new com.valvaro.cricket.model.CricketPlayerXIModel.Players();
		// Reads name, id, title in the exact order writePlayers writes them; a null string written
		// by writeString reads back as null.
		players.name = parcel.readString();
		players.id = parcel.readString();
		players.title = parcel.readString();
		return players;
	}

	private void writePlayers(com.valvaro.cricket.model.CricketPlayerXIModel.Players players,
      		Parcel parcel, int flags) {
		parcel.writeString(players.name);
		parcel.writeString(players.id);
		parcel.writeString(players.title);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public com.valvaro.cricket.model.CricketPlayerXIModel.Players getParcel() {
		return parcelData;
	}

	/**
	 * Android looks up this static field to recreate the wrapper from a Parcel.
	 */
	public static final Parcelable.Creator<CricketPlayerXIModel$Players$$Parcelable> CREATOR = new Parcelable.Creator<CricketPlayerXIModel$Players$$Parcelable>() {
    		@Override
		public CricketPlayerXIModel$Players$$Parcelable createFromParcel(Parcel parcel) {
			return new CricketPlayerXIModel$Players$$Parcelable(parcel);
		}

    		@Override
		public CricketPlayerXIModel$Players$$Parcelable[] newArray(int size) {
			return new CricketPlayerXIModel$Players$$Parcelable[size];
		}
	};
}
