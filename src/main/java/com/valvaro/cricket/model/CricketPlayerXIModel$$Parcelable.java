/*
 * Lets Android pass a CricketPlayerXIModel through a Parcel by writing and reading its fields in
 * one fixed order. writeToParcel writes a presence flag: -1 for null, 1 otherwise. When the model
 * is present, writeCricketPlayerXIModel then writes the player list, followed by name, id and
 * shortName. The Parcel constructor, reached through CREATOR, reads the same sequence back through
 * readCricketPlayerXIModel and readPlayers. Any change on one side must be mirrored on the other,
 * or every later field is read from the wrong position.
 */
package com.valvaro.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class CricketPlayerXIModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.cricket.model.CricketPlayerXIModel> {

	/**
	 * The wrapped model, returned by getParcel; null is allowed and travels as a lone -1 flag.
	 */
	private com.valvaro.cricket.model.CricketPlayerXIModel parcelData;

	public CricketPlayerXIModel$$Parcelable(Parcel parcel) {
		// The first int is the presence flag from writeToParcel. -1 means the model was null and
		// nothing else follows; any other value means the model's fields follow.
		parcelData = parcel.readInt() == -1 ? null : readCricketPlayerXIModel(parcel);
	}

	public CricketPlayerXIModel$$Parcelable(
      		com.valvaro.cricket.model.CricketPlayerXIModel cricketPlayerXIModel) {
		parcelData = cricketPlayerXIModel;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if (parcelData == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeCricketPlayerXIModel(parcelData, parcel, flags);
		}
	}

	private com.valvaro.cricket.model.CricketPlayerXIModel readCricketPlayerXIModel(
      		Parcel parcel) {
		com.valvaro.cricket.model.CricketPlayerXIModel cricketPlayerXIModel;
		cricketPlayerXIModel = new com.valvaro.cricket.model.CricketPlayerXIModel();
		List<com.valvaro.cricket.model.CricketPlayerXIModel.Players> list;
		// A count of -1 marks a null list, so null and empty stay distinct: a count of 0 reads
		// back as an empty ArrayList, while -1 gives null.
		int size = parcel.readInt();
		if (size < 0) {
			list = null;
		} else {
			list = new ArrayList<com.valvaro.cricket.model.CricketPlayerXIModel.Players>();
			for (int i = 0; i < size; i++) {
				// Each element carries its own -1/1 flag, so null entries inside the list come
				// back as null in their original positions.
				list.add(parcel.readInt() == -1 ? null : readPlayers(parcel));
			}
		}
		cricketPlayerXIModel.players = list;
		// Reads name, id and shortName in the same order they are written below; this order is
		// fixed here, not taken from the field order in the model.
		cricketPlayerXIModel.name = parcel.readString();
		cricketPlayerXIModel.id = parcel.readString();
		cricketPlayerXIModel.shortName = parcel.readString();
		return cricketPlayerXIModel;
	}

	private com.valvaro.cricket.model.CricketPlayerXIModel.Players readPlayers(Parcel parcel) {
		com.valvaro.cricket.model.CricketPlayerXIModel.Players players;
		players = new com.valvaro.cricket.model.CricketPlayerXIModel.Players();
		players.name = parcel.readString();
		players.id = parcel.readString();
		players.title = parcel.readString();
		return players;
	}

	private void writeCricketPlayerXIModel(
      		com.valvaro.cricket.model.CricketPlayerXIModel cricketPlayerXIModel, Parcel parcel,
      		int flags) {
		if (cricketPlayerXIModel.players == null) {
			parcel.writeInt(-1);
		} else {
			// Example: two players where the second is null are written as 2, then 1 with three
			// strings, then -1.
			parcel.writeInt(cricketPlayerXIModel.players.size());
			for (com.valvaro.cricket.model.CricketPlayerXIModel.Players players : cricketPlayerXIModel.players) {
				if (players == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writePlayers(players, parcel, flags);
				}
			}
		}
		parcel.writeString(cricketPlayerXIModel.name);
		parcel.writeString(cricketPlayerXIModel.id);
		parcel.writeString(cricketPlayerXIModel.shortName);
	}

	private void writePlayers(com.valvaro.cricket.model.CricketPlayerXIModel.Players players,
      		Parcel parcel, int flags) {
		// name, id, title must stay in the order readPlayers reads them.
		parcel.writeString(players.name);
		parcel.writeString(players.id);
		parcel.writeString(players.title);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public com.valvaro.cricket.model.CricketPlayerXIModel getParcel() {
		return parcelData;
	}

	/**
	 * Android looks up this static CREATOR field to rebuild the wrapper from a Parcel; newArray
	 * only allocates an array of the requested size.
	 */
	public static final Parcelable.Creator<CricketPlayerXIModel$$Parcelable> CREATOR = new Parcelable.Creator<CricketPlayerXIModel$$Parcelable>() {
    		@Override
		public CricketPlayerXIModel$$Parcelable createFromParcel(Parcel parcel) {
			return new CricketPlayerXIModel$$Parcelable(parcel);
		}

    		@Override
		public CricketPlayerXIModel$$Parcelable[] newArray(int size) {
			return new CricketPlayerXIModel$$Parcelable[size];
		}
	};
}
