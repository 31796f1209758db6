/*
 * Lets a single CricketSeriesPointTableModel.Row travel through a Parcel on its own. writeToParcel
 * writes -1 for null, or 1 followed by the row's ten fields through writeRow. The Parcel
 * constructor reads the flag and, unless it is -1, rebuilds the row through readRow in the same
 * order. A row's layout here matches each flagged element inside the table model's list.
 */
package com.valvaro.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CricketSeriesPointTableModel$Row$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.cricket.model.CricketSeriesPointTableModel.Row> {

	private com.valvaro.cricket.model.CricketSeriesPointTableModel.Row parcelData;

	public CricketSeriesPointTableModel$Row$$Parcelable(Parcel parcel) {
		// -1 means null; otherwise the ten row fields follow.
		parcelData = parcel.readInt() == -1 ? null : readRow(parcel);
	}

	public CricketSeriesPointTableModel$Row$$Parcelable(com.valvaro.cricket.model.CricketSeriesPointTableModel.Row row) {
		parcelData = row;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if (parcelData == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeRow(parcelData, parcel, flags);
		}
	}

	private com.valvaro.cricket.model.CricketSeriesPointTableModel.Row readRow(Parcel parcel) {
		com.valvaro.cricket.model.CricketSeriesPointTableModel.Row row;
		row = new com.valvaro.cricket.model.CricketSeriesPointTableModel.Row();
		row.teamName = parcel.readString();
		// The eight ints sit between the two strings, in the same order writeRow puts them.
		row.wins = parcel.readInt();
		row.t = parcel.readInt();
		row.pos = parcel.readInt();
		row.lose = parcel.readInt();
		row.id = parcel.readInt();
		row.played = parcel.readInt();
		row.netRate = parcel.readInt();
		row.points = parcel.readInt();
		row.netRunRate = parcel.readString();
		return row;
	}

	private void writeRow(com.valvaro.cricket.model.CricketSeriesPointTableModel.Row row, Parcel parcel, int flags) {
		// Writes teamName first and netRunRate last, with the eight ints in between; readRow
		// assumes exactly this layout.
		parcel.writeString(row.teamName);
		parcel.writeInt(row.wins);
		parcel.writeInt(row.t);
		parcel.writeInt(row.pos);
		parcel.writeInt(row.lose);
		parcel.writeInt(row.id);
		parcel.writeInt(row.played);
		parcel.writeInt(row.netRate);
		parcel.writeInt(row.points);
		parcel.writeString(row.netRunRate);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public com.valvaro.cricket.model.CricketSeriesPointTableModel.Row getParcel() {
		return parcelData;
	}

	/**
	 * Android looks up this static field to recreate the wrapper from a Parcel.
	 */
	public static final Parcelable.Creator<CricketSeriesPointTableModel$Row$$Parcelable> CREATOR = new Parcelable.Creator<CricketSeriesPointTableModel$Row$$Parcelable>() {
		@Override
		public CricketSeriesPointTableModel$Row$$Parcelable createFromParcel(Parcel parcel) {
			return new CricketSeriesPointTableModel$Row$$Parcelable(parcel);
		}

		@Override
		public CricketSeriesPointTableModel$Row$$Parcelable[] newArray(int size) {
			return new CricketSeriesPointTableModel$Row$$Parcelable[size];
		}
	};
}
