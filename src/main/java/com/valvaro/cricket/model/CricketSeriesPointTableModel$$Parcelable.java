/*
 * Lets a CricketSeriesPointTableModel travel through a Parcel. After the -1/1 presence flag,
 * writeSeriesPointTableModel writes the row count, or -1 for a null list. Each row then gets its
 * own -1/1 flag and, when present, ten fields from writeRow: teamName, eight ints, and netRunRate.
 * readSeriesPointTableModel and readRow consume that sequence in the same order, so both sides
 * must change together.
 */
package com.valvaro.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class CricketSeriesPointTableModel$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.cricket.model.CricketSeriesPointTableModel> {

	private com.valvaro.cricket.model.CricketSeriesPointTableModel parcelData;

	public CricketSeriesPointTableModel$$Parcelable(Parcel parcel) {
		// -1 means null; otherwise the row list follows.
		parcelData = parcel.readInt() == -1 ? null : readSeriesPointTableModel(parcel);
	}

	public CricketSeriesPointTableModel$$Parcelable(com.valvaro.cricket.model.CricketSeriesPointTableModel cricketSeriesPointTableModel) {
		parcelData = cricketSeriesPointTableModel;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if (parcelData == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeSeriesPointTableModel(parcelData, parcel, flags);
		}
	}

	private com.valvaro.cricket.model.CricketSeriesPointTableModel readSeriesPointTableModel(Parcel parcel) {
		com.valvaro.cricket.model.CricketSeriesPointTableModel cricketSeriesPointTableModel;
		cricketSeriesPointTableModel = new com.valvaro.cricket.model.CricketSeriesPointTableModel();
		java.util.List<com.valvaro.cricket.model.CricketSeriesPointTableModel.Row> list;
		// A count of -1 restores a null list. A count of 0 gives an empty ArrayList, so the two
		// cases stay distinct.
		int size = parcel.readInt();
		if (size < 0) {
			list = null;
		} else {
			list = new ArrayList<com.valvaro.cricket.model.CricketSeriesPointTableModel.Row>();
			for (int i = 0; i < size; i++) {
				// A per-row flag of -1 puts null at that position; anything else means a full row
				// follows.
				list.add(parcel.readInt() == -1 ? null : readRow(parcel));
			}
		}
		cricketSeriesPointTableModel.rows = list;
		return cricketSeriesPointTableModel;
	}

	private com.valvaro.cricket.model.CricketSeriesPointTableModel.Row readRow(Parcel parcel) {
		com.valvaro.cricket.model.CricketSeriesPointTableModel.Row row;
		row = new com.valvaro.cricket.model.CricketSeriesPointTableModel.Row();
		row.teamName = parcel.readString();
		// The eight int fields are read in writeRow's order: wins, t, pos, lose, id, played,
		// netRate, points.
		row.wins = parcel.readInt();
		row.t = parcel.readInt();
		row.pos = parcel.readInt();
		row.lose = parcel.readInt();
		row.id = parcel.readInt();
		row.played = parcel.readInt();
		row.netRate = parcel.readInt();
		row.points = parcel.readInt();
		// netRunRate is a string read last, separate from the int netRate read before it.
		row.netRunRate = parcel.readString();
		return row;
	}

	private void writeSeriesPointTableModel(com.valvaro.cricket.model.CricketSeriesPointTableModel cricketSeriesPointTableModel, Parcel parcel, int flags) {
		if (cricketSeriesPointTableModel.rows == null) {
			parcel.writeInt(-1);
		} else {
			// Example: three rows with a null middle row are written as 3, then 1 and a row, then
			// -1, then 1 and a row.
			parcel.writeInt(cricketSeriesPointTableModel.rows.size());
			for (com.valvaro.cricket.model.CricketSeriesPointTableModel.Row row : cricketSeriesPointTableModel.rows) {
				if (row == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writeRow(row, parcel, flags);
				}
			}
		}
	}

	private void writeRow(com.valvaro.cricket.model.CricketSeriesPointTableModel.Row row, Parcel parcel, int flags) {
		// Field order here defines the layout that readRow depends on; inserting or moving a field
		// breaks every read after it.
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
	public com.valvaro.cricket.model.CricketSeriesPointTableModel getParcel() {
		return parcelData;
	}

	/**
	 * Android looks up this static field to recreate the wrapper from a Parcel.
	 */
	public static final Parcelable.Creator<CricketSeriesPointTableModel$$Parcelable> CREATOR = new Parcelable.Creator<CricketSeriesPointTableModel$$Parcelable>() {
		@Override
		public CricketSeriesPointTableModel$$Parcelable createFromParcel(Parcel parcel) {
			return new CricketSeriesPointTableModel$$Parcelable(parcel);
		}

		@Override
		public CricketSeriesPointTableModel$$Parcelable[] newArray(int size) {
			return new CricketSeriesPointTableModel$$Parcelable[size];
		}
	};
}
