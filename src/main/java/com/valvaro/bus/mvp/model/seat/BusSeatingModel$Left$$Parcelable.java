/*
 * Converts a single Left seat section to and from an Android Parcel through the Parceler
 * ParcelWrapper interface. It uses the same layout the Data wrapper uses for a Left section: a
 * presence marker, then the seat list as a count with per-seat markers, then columns,
 * alignmentWidth and rows. The Parcel constructor must take values in exactly the order
 * writeToParcel put them.
 */
package com.valvaro.bus.mvp.model.seat;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.bus.mvp.model.seat.BusSeatingModel.BusSeat;
import com.valvaro.bus.mvp.model.seat.BusSeatingModel.Left;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class BusSeatingModel$Left$$Parcelable implements Parcelable, ParcelWrapper<Left>{

	/**
	 * The wrapped Left, possibly null; getParcel returns it.
	 */
	private Left left$$0;


	public BusSeatingModel$Left$$Parcelable(Parcel parcel$$5) {
		// A leading -1 restores a null Left; any other value means readLeft's fields follow.
		this.left$$0 = parcel$$5.readInt() == -1 ? null : this.readLeft(parcel$$5);
	}

	public BusSeatingModel$Left$$Parcelable(Left left$$2) {
		this.left$$0 = left$$2;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Writes 1 or -1 first, so the Parcel constructor knows whether a Left follows.
	 */
	public void writeToParcel(Parcel parcel$$6, int flags) {
		if (this.left$$0 == null) {
			parcel$$6.writeInt(-1);
		} else {
			parcel$$6.writeInt(1);
			this.writeLeft(this.left$$0, parcel$$6, flags);
		}
	}

	private Left readLeft(Parcel parcel$$9) {
		Left left$$3= new Left();
		// A count of -1 leaves busSeats null and 0 gives an empty list. Each seat is preceded by
		// its own -1 or 1 marker.
		int count$$9= parcel$$9.readInt();
		ArrayList<BusSeat> list$$9 = null;
		if (count$$9 >= 0) {
			list$$9 = new ArrayList<BusSeat>();
			for (int i$$9= 0; i$$9 < count$$9; i$$9++) {
				list$$9.add(parcel$$9.readInt() == -1 ? null : this.readBusSeat(parcel$$9));
			}
		}
		left$$3.busSeats = list$$9;
		left$$3.columns = parcel$$9.readInt();
		left$$3.alignmentWidth = parcel$$9.readFloat();
		left$$3.rows = parcel$$9.readInt();
		return left$$3;
	}

	/**
	 * Field order must match writeBusSeat exactly. Booleans come back true only for 1, and berth
	 * comes from a one-element char array.
	 */
	private BusSeat readBusSeat(Parcel parcel$$11) {
		BusSeat busSeat$$9= new BusSeat();
		busSeat$$9.columnSpan = parcel$$11.readInt();
		busSeat$$9.fare = parcel$$11.readDouble();
		busSeat$$9.baseFare = parcel$$11.readDouble();
		busSeat$$9.marker = parcel$$11.readInt() == 1;
		busSeat$$9.available = parcel$$11.readInt() == 1;
		busSeat$$9.column = parcel$$11.readInt();
		busSeat$$9.length = parcel$$11.readInt();
		busSeat$$9.name = parcel$$11.readString();
		busSeat$$9.width = parcel$$11.readInt();
		busSeat$$9.isLastRow = parcel$$11.readInt() == 1;
		busSeat$$9.row = parcel$$11.readInt();
		busSeat$$9.ladiesSeat = parcel$$11.readInt() == 1;
		busSeat$$9.notSelectedDrawable = parcel$$11.readInt();
		busSeat$$9.selectedDrawable = parcel$$11.readInt();
		busSeat$$9.berth = parcel$$11.createCharArray()[0];
		busSeat$$9.adapterViewType = parcel$$11.readInt();
		busSeat$$9.isSelected = parcel$$11.readInt() == 1;
		return busSeat$$9;
	}

	/**
	 * Example: seats [s], columns 2, alignmentWidth 0.5 and rows 8 writes 1, 1, s's fields, 2,
	 * 0.5f, 8.
	 */
	private void writeLeft(Left left$$4, Parcel parcel$$12, int flags$$3) {
		if (left$$4.busSeats == null) {
			parcel$$12.writeInt(-1);
		} else {
			parcel$$12.writeInt(left$$4.busSeats.size());
			for (BusSeat busSeat$$10 : left$$4.busSeats) {
				if (busSeat$$10 == null) {
					parcel$$12.writeInt(-1);
				} else {
					parcel$$12.writeInt(1);
					this.writeBusSeat(busSeat$$10, parcel$$12, flags$$3);
				}
			}
		}
		parcel$$12.writeInt(left$$4.columns);
		parcel$$12.writeFloat(left$$4.alignmentWidth);
		parcel$$12.writeInt(left$$4.rows);
	}

	private void writeBusSeat(BusSeat busSeat$$11, Parcel parcel$$14, int flags$$5) {
		parcel$$14.writeInt(busSeat$$11.columnSpan);
		parcel$$14.writeDouble(busSeat$$11.fare);
		parcel$$14.writeDouble(busSeat$$11.baseFare);
		parcel$$14.writeInt(busSeat$$11.marker ? 1 : 0);
		parcel$$14.writeInt(busSeat$$11.available ? 1 : 0);
		parcel$$14.writeInt(busSeat$$11.column);
		parcel$$14.writeInt(busSeat$$11.length);
		parcel$$14.writeString(busSeat$$11.name);
		parcel$$14.writeInt(busSeat$$11.width);
		parcel$$14.writeInt(busSeat$$11.isLastRow ? 1 : 0);
		parcel$$14.writeInt(busSeat$$11.row);
		parcel$$14.writeInt(busSeat$$11.ladiesSeat ? 1 : 0);
		parcel$$14.writeInt(busSeat$$11.notSelectedDrawable);
		parcel$$14.writeInt(busSeat$$11.selectedDrawable);
		// The char is wrapped in a one-element array, which readBusSeat unwraps at index 0.
		parcel$$14.writeCharArray(new char[]{busSeat$$11.berth});
		parcel$$14.writeInt(busSeat$$11.adapterViewType);
		parcel$$14.writeInt(busSeat$$11.isSelected ? 1 : 0);
	}

	/**
	 * Returns the wrapped Left, which is null if the Parcel held the marker -1.
	 */
	public Left getParcel() {
		return this.left$$0;
	}

	/**
	 * Android uses this public static CREATOR field to rebuild the wrapper; createFromParcel
	 * delegates to the Parcel constructor.
	 */
	public final static ParcelableCreator CREATOR = new ParcelableCreator();

	public final static class ParcelableCreator implements Creator<BusSeatingModel$Left$$Parcelable> {

		@Override
		public BusSeatingModel$Left$$Parcelable[] newArray(int size) {
			return new BusSeatingModel$Left$$Parcelable[size];
		}

		@Override
		public BusSeatingModel$Left$$Parcelable createFromParcel(Parcel parcel$$17) {
			return new BusSeatingModel$Left$$Parcelable(parcel$$17);
		}

	}
}
