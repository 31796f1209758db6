/*
 * Converts a seat-layout Data object to and from an Android Parcel through the Parceler
 * ParcelWrapper interface. A Data holds lower and upper berth decks, each deck's left, middle,
 * right and bottom seat sections, and a list of cancellation policies. Writing starts at
 * writeToParcel and descends through writeData into one writer per nested type. Reading starts at
 * the Parcel constructor and descends through the matching read methods. Each nullable object or
 * list is preceded by an int marker, and each reader must take values in exactly the order its
 * writer put them, since the Parcel carries no field names.
 */
package com.valvaro.bus.mvp.model.seat;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy;
import com.valvaro.bus.mvp.model.seat.BusSeatingModel.Bottom;
import com.valvaro.bus.mvp.model.seat.BusSeatingModel.BusSeat;
import com.valvaro.bus.mvp.model.seat.BusSeatingModel.Data;
import com.valvaro.bus.mvp.model.seat.BusSeatingModel.Left;
import com.valvaro.bus.mvp.model.seat.BusSeatingModel.LowerBerth;
import com.valvaro.bus.mvp.model.seat.BusSeatingModel.Middle;
import com.valvaro.bus.mvp.model.seat.BusSeatingModel.Right;
import com.valvaro.bus.mvp.model.seat.BusSeatingModel.UpperBerth;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class BusSeatingModel$Data$$Parcelable implements Parcelable, ParcelWrapper<Data>{

	/**
	 * The wrapped Data, possibly null; writeToParcel serializes it and getParcel hands it back.
	 */
	private Data data$$0;


	/**
	 * Restores the wrapper from a Parcel. A leading -1 means the Data was null; any other value
	 * means readData's fields follow. CREATOR.createFromParcel calls this constructor.
	 */
	public BusSeatingModel$Data$$Parcelable(Parcel parcel$$4) {
		this.data$$0 = parcel$$4.readInt() == -1 ? null : this.readData(parcel$$4);
	}

	/**
	 * Wraps an existing Data for writing; the field holds the caller's reference.
	 */
	public BusSeatingModel$Data$$Parcelable(Data data$$2) {
		this.data$$0 = data$$2;
	}

	/**
	 * Returns 0 because only ints, floats, doubles, strings and char arrays are written, with no
	 * file descriptors.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the presence marker (1 or -1) that the Parcel constructor checks before anything else
	 * is read.
	 */
	public void writeToParcel(Parcel parcel$$3, int flags) {
		if (this.data$$0 == null) {
			parcel$$3.writeInt(-1);
		} else {
			parcel$$3.writeInt(1);
			this.writeData(this.data$$0, parcel$$3, flags);
		}
	}

	/**
	 * Reads in the order writeData writes: lower berth, upper berth, the ladies-only flag, then
	 * the policy list.
	 */
	private Data readData(Parcel parcel$$4) {
		int count$$2= 0;
		Data data$$1= new Data();
		data$$1.lowerBerth = parcel$$4.readInt() == -1 ? null : this.readLowerBerth(parcel$$4);
		data$$1.upperBerth = parcel$$4.readInt() == -1 ? null : this.readUpperBerth(parcel$$4);
		// Booleans travel as 1 for true and 0 for false, so any value other than 1 reads back as
		// false.
		data$$1.onlyLadiesSeatLeft = parcel$$4.readInt() == 1;
		// A count of -1 leaves the list null, while 0 yields an empty ArrayList. For example,
		// count 2 followed by markers 1 and -1 gives a two-element list whose second entry is
		// null.
		count$$2 = parcel$$4.readInt();
		ArrayList<BusCancellationPolicy> list$$1 = null;
		if (count$$2 >= 0) {
			list$$1 = new ArrayList<BusCancellationPolicy>();
			for (int i$$1= 0; i$$1 < count$$2; i$$1++) {
				list$$1.add(parcel$$4.readInt() == -1 ? null : this.readCancellationPolicy(parcel$$4));
			}
		}
		data$$1.cancellationPolicies = list$$1;
		return data$$1;
	}

	/**
	 * Mirrors writeLowerBerth field for field. The right section is read after hasRight rather
	 * than with the other sections, and it must stay there to match the writer.
	 */
	private LowerBerth readLowerBerth(Parcel parcel$$6) {
		LowerBerth lowerBerth$$0= new LowerBerth();
		lowerBerth$$0.middle = parcel$$6.readInt() == -1 ? null : this.readMiddle(parcel$$6);
		lowerBerth$$0.left = parcel$$6.readInt() == -1 ? null : this.readLeft(parcel$$6);
		lowerBerth$$0.bottom = parcel$$6.readInt() == -1 ? null : this.readBottom(parcel$$6);
		lowerBerth$$0.hasLeft = parcel$$6.readInt() == 1;
		lowerBerth$$0.hasMiddle = parcel$$6.readInt() == 1;
		lowerBerth$$0.totalColumns = parcel$$6.readInt();
		lowerBerth$$0.hasRight = parcel$$6.readInt() == 1;
		lowerBerth$$0.right = parcel$$6.readInt() == -1 ? null : this.readRight(parcel$$6);
		lowerBerth$$0.hasBottom = parcel$$6.readInt() == 1;
		return lowerBerth$$0;
	}

	/**
	 * Reads one section: the seat list, then columns, alignmentWidth as a float, then rows.
	 * readLeft, readBottom and readRight use the same layout.
	 */
	private Middle readMiddle(Parcel parcel$$8) {
		Middle middle$$0= new Middle();
		int count$$3= parcel$$8.readInt();
		ArrayList<BusSeat> list$$3 = null;
		if (count$$3 >= 0) {
			list$$3 = new ArrayList<BusSeat>();
			for (int i$$3= 0; i$$3 < count$$3; i$$3++) {
				list$$3.add(parcel$$8.readInt() == -1 ? null : this.readBusSeat(parcel$$8));
			}
		}
		middle$$0.busSeats = list$$3;
		middle$$0.columns = parcel$$8.readInt();
		middle$$0.alignmentWidth = parcel$$8.readFloat();
		middle$$0.rows = parcel$$8.readInt();
		return middle$$0;
	}

	/**
	 * Reads seat fields in writeBusSeat's order. fare and baseFare are doubles and name is a
	 * string; the others are ints or 1/0 booleans.
	 */
	private BusSeat readBusSeat(Parcel parcel$$10) {
		BusSeat busSeat$$0= new BusSeat();
		busSeat$$0.columnSpan = parcel$$10.readInt();
		busSeat$$0.fare = parcel$$10.readDouble();
		busSeat$$0.baseFare = parcel$$10.readDouble();
		busSeat$$0.marker = parcel$$10.readInt() == 1;
		busSeat$$0.available = parcel$$10.readInt() == 1;
		busSeat$$0.column = parcel$$10.readInt();
		busSeat$$0.length = parcel$$10.readInt();
		busSeat$$0.name = parcel$$10.readString();
		busSeat$$0.width = parcel$$10.readInt();
		busSeat$$0.isLastRow = parcel$$10.readInt() == 1;
		busSeat$$0.row = parcel$$10.readInt();
		busSeat$$0.ladiesSeat = parcel$$10.readInt() == 1;
		busSeat$$0.notSelectedDrawable = parcel$$10.readInt();
		busSeat$$0.selectedDrawable = parcel$$10.readInt();
		// berth was written as a one-element char array, so index 0 of the array read back holds
		// it.
		busSeat$$0.berth = parcel$$10.createCharArray()[0];
		busSeat$$0.adapterViewType = parcel$$10.readInt();
		busSeat$$0.isSelected = parcel$$10.readInt() == 1;
		return busSeat$$0;
	}

	/**
	 * Same layout as readMiddle, applied to a Left section.
	 */
	private Left readLeft(Parcel parcel$$12) {
		Left left$$0= new Left();
		int count$$5= parcel$$12.readInt();
		ArrayList<BusSeat> list$$5 = null;
		if (count$$5 >= 0) {
			list$$5 = new ArrayList<BusSeat>();
			for (int i$$5= 0; i$$5 < count$$5; i$$5++) {
				list$$5.add(parcel$$12.readInt() == -1 ? null : this.readBusSeat(parcel$$12));
			}
		}
		left$$0.busSeats = list$$5;
		left$$0.columns = parcel$$12.readInt();
		left$$0.alignmentWidth = parcel$$12.readFloat();
		left$$0.rows = parcel$$12.readInt();
		return left$$0;
	}

	private Bottom readBottom(Parcel parcel$$14) {
		Bottom bottom$$0= new Bottom();
		int count$$7= parcel$$14.readInt();
		ArrayList<BusSeat> list$$7 = null;
		if (count$$7 >= 0) {
			list$$7 = new ArrayList<BusSeat>();
			for (int i$$7= 0; i$$7 < count$$7; i$$7++) {
				list$$7.add(parcel$$14.readInt() == -1 ? null : this.readBusSeat(parcel$$14));
			}
		}
		bottom$$0.busSeats = list$$7;
		bottom$$0.columns = parcel$$14.readInt();
		bottom$$0.alignmentWidth = parcel$$14.readFloat();
		bottom$$0.rows = parcel$$14.readInt();
		return bottom$$0;
	}

	private Right readRight(Parcel parcel$$16) {
		Right right$$0= new Right();
		int count$$9= parcel$$16.readInt();
		ArrayList<BusSeat> list$$9 = null;
		if (count$$9 >= 0) {
			list$$9 = new ArrayList<BusSeat>();
			for (int i$$9= 0; i$$9 < count$$9; i$$9++) {
				list$$9.add(parcel$$16.readInt() == -1 ? null : this.readBusSeat(parcel$$16));
			}
		}
		right$$0.busSeats = list$$9;
		right$$0.columns = parcel$$16.readInt();
		right$$0.alignmentWidth = parcel$$16.readFloat();
		right$$0.rows = parcel$$16.readInt();
		return right$$0;
	}

	/**
	 * Same order as readLowerBerth, including right being read after hasRight.
	 */
	private UpperBerth readUpperBerth(Parcel parcel$$18) {
		UpperBerth upperBerth$$0= new UpperBerth();
		upperBerth$$0.middle = parcel$$18.readInt() == -1 ? null : this.readMiddle(parcel$$18);
		upperBerth$$0.left = parcel$$18.readInt() == -1 ? null : this.readLeft(parcel$$18);
		upperBerth$$0.bottom = parcel$$18.readInt() == -1 ? null : this.readBottom(parcel$$18);
		upperBerth$$0.hasLeft = parcel$$18.readInt() == 1;
		upperBerth$$0.hasMiddle = parcel$$18.readInt() == 1;
		upperBerth$$0.totalColumns = parcel$$18.readInt();
		upperBerth$$0.hasRight = parcel$$18.readInt() == 1;
		upperBerth$$0.right = parcel$$18.readInt() == -1 ? null : this.readRight(parcel$$18);
		upperBerth$$0.hasBottom = parcel$$18.readInt() == 1;
		return upperBerth$$0;
	}

	/**
	 * Reads charges then time, both strings, matching writeCancellationPolicy.
	 */
	private BusCancellationPolicy readCancellationPolicy(Parcel parcel$$20) {
		BusCancellationPolicy busCancellationPolicy$$0= new BusCancellationPolicy();
		busCancellationPolicy$$0.charges = parcel$$20.readString();
		busCancellationPolicy$$0.time = parcel$$20.readString();
		return busCancellationPolicy$$0;
	}

	/**
	 * Writes Data in the order readData expects. Each nullable child gets a marker first: -1 with
	 * nothing after it, or 1 followed by the child's fields.
	 */
	private void writeData(Data data$$4, Parcel parcel$$23, int flags$$5) {
		if (data$$4.lowerBerth == null) {
			parcel$$23.writeInt(-1);
		} else {
			parcel$$23.writeInt(1);
			this.writeLowerBerth(data$$4.lowerBerth, parcel$$23, flags$$5);
		}
		if (data$$4.upperBerth == null) {
			parcel$$23.writeInt(-1);
		} else {
			parcel$$23.writeInt(1);
			this.writeUpperBerth(data$$4.upperBerth, parcel$$23, flags$$5);
		}
		parcel$$23.writeInt(data$$4.onlyLadiesSeatLeft ? 1 : 0);
		// A null list is written as -1. Otherwise the size is written, then a marker per element,
		// so null entries survive the round trip.
		if (data$$4.cancellationPolicies == null) {
			parcel$$23.writeInt(-1);
		} else {
			parcel$$23.writeInt(data$$4.cancellationPolicies.size());
			for (BusCancellationPolicy busCancellationPolicy$$1 : data$$4.cancellationPolicies) {
				if (busCancellationPolicy$$1 == null) {
					parcel$$23.writeInt(-1);
				} else {
					parcel$$23.writeInt(1);
					this.writeCancellationPolicy(busCancellationPolicy$$1, parcel$$23, flags$$5);
				}
			}
		}
	}

	/**
	 * The order must match readLowerBerth field for field; flags is passed on to each child
	 * writer.
	 */
	private void writeLowerBerth(LowerBerth lowerBerth$$1, Parcel parcel$$25, int flags$$7) {
		if (lowerBerth$$1.middle == null) {
			parcel$$25.writeInt(-1);
		} else {
			parcel$$25.writeInt(1);
			this.writeMiddle(lowerBerth$$1.middle, parcel$$25, flags$$7);
		}
		if (lowerBerth$$1.left == null) {
			parcel$$25.writeInt(-1);
		} else {
			parcel$$25.writeInt(1);
			this.writeLeft(lowerBerth$$1.left, parcel$$25, flags$$7);
		}
		if (lowerBerth$$1.bottom == null) {
			parcel$$25.writeInt(-1);
		} else {
			parcel$$25.writeInt(1);
			this.writeBottom(lowerBerth$$1.bottom, parcel$$25, flags$$7);
		}
		parcel$$25.writeInt(lowerBerth$$1.hasLeft ? 1 : 0);
		parcel$$25.writeInt(lowerBerth$$1.hasMiddle ? 1 : 0);
		// totalColumns is written raw with no marker, so it sits between hasMiddle and hasRight in
		// the stream.
		parcel$$25.writeInt(lowerBerth$$1.totalColumns);
		parcel$$25.writeInt(lowerBerth$$1.hasRight ? 1 : 0);
		if (lowerBerth$$1.right == null) {
			parcel$$25.writeInt(-1);
		} else {
			parcel$$25.writeInt(1);
			this.writeRight(lowerBerth$$1.right, parcel$$25, flags$$7);
		}
		parcel$$25.writeInt(lowerBerth$$1.hasBottom ? 1 : 0);
	}

	/**
	 * Example: a Middle with seats [s, null], columns 3, alignmentWidth 1.5 and rows 10 writes 2,
	 * 1, s's fields, -1, 3, 1.5f, 10.
	 */
	private void writeMiddle(Middle middle$$1, Parcel parcel$$26, int flags$$8) {
		if (middle$$1.busSeats == null) {
			parcel$$26.writeInt(-1);
		} else {
			parcel$$26.writeInt(middle$$1.busSeats.size());
			for (BusSeat busSeat$$1 : middle$$1.busSeats) {
				if (busSeat$$1 == null) {
					parcel$$26.writeInt(-1);
				} else {
					parcel$$26.writeInt(1);
					this.writeBusSeat(busSeat$$1, parcel$$26, flags$$8);
				}
			}
		}
		parcel$$26.writeInt(middle$$1.columns);
		parcel$$26.writeFloat(middle$$1.alignmentWidth);
		parcel$$26.writeInt(middle$$1.rows);
	}

	/**
	 * Writes seat fields in the order readBusSeat reads them; Parcel.writeString also accepts a
	 * null name.
	 */
	private void writeBusSeat(BusSeat busSeat$$2, Parcel parcel$$28, int flags$$10) {
		parcel$$28.writeInt(busSeat$$2.columnSpan);
		parcel$$28.writeDouble(busSeat$$2.fare);
		parcel$$28.writeDouble(busSeat$$2.baseFare);
		parcel$$28.writeInt(busSeat$$2.marker ? 1 : 0);
		parcel$$28.writeInt(busSeat$$2.available ? 1 : 0);
		parcel$$28.writeInt(busSeat$$2.column);
		parcel$$28.writeInt(busSeat$$2.length);
		parcel$$28.writeString(busSeat$$2.name);
		parcel$$28.writeInt(busSeat$$2.width);
		parcel$$28.writeInt(busSeat$$2.isLastRow ? 1 : 0);
		parcel$$28.writeInt(busSeat$$2.row);
		parcel$$28.writeInt(busSeat$$2.ladiesSeat ? 1 : 0);
		parcel$$28.writeInt(busSeat$$2.notSelectedDrawable);
		parcel$$28.writeInt(busSeat$$2.selectedDrawable);
		// The char is wrapped in a one-element array, which readBusSeat unwraps at index 0.
		parcel$$28.writeCharArray(new char[]{busSeat$$2.berth});
		parcel$$28.writeInt(busSeat$$2.adapterViewType);
		parcel$$28.writeInt(busSeat$$2.isSelected ? 1 : 0);
	}

	/**
	 * Same layout as writeMiddle: the seat list with markers, then columns, alignmentWidth and
	 * rows.
	 */
	private void writeLeft(Left left$$2, Parcel parcel$$29, int flags$$11) {
		if (left$$2.busSeats == null) {
			parcel$$29.writeInt(-1);
		} else {
			parcel$$29.writeInt(left$$2.busSeats.size());
			for (BusSeat busSeat$$3 : left$$2.busSeats) {
				if (busSeat$$3 == null) {
					parcel$$29.writeInt(-1);
				} else {
					parcel$$29.writeInt(1);
					this.writeBusSeat(busSeat$$3, parcel$$29, flags$$11);
				}
			}
		}
		parcel$$29.writeInt(left$$2.columns);
		parcel$$29.writeFloat(left$$2.alignmentWidth);
		parcel$$29.writeInt(left$$2.rows);
	}

	/**
	 * Same section layout as writeMiddle, read back by readBottom.
	 */
	private void writeBottom(Bottom bottom$$2, Parcel parcel$$31, int flags$$13) {
		if (bottom$$2.busSeats == null) {
			parcel$$31.writeInt(-1);
		} else {
			parcel$$31.writeInt(bottom$$2.busSeats.size());
			for (BusSeat busSeat$$5 : bottom$$2.busSeats) {
				if (busSeat$$5 == null) {
					parcel$$31.writeInt(-1);
				} else {
					parcel$$31.writeInt(1);
					this.writeBusSeat(busSeat$$5, parcel$$31, flags$$13);
				}
			}
		}
		parcel$$31.writeInt(bottom$$2.columns);
		parcel$$31.writeFloat(bottom$$2.alignmentWidth);
		parcel$$31.writeInt(bottom$$2.rows);
	}

	/**
	 * Same section layout as writeMiddle, read back by readRight.
	 */
	private void writeRight(Right right$$2, Parcel parcel$$32, int flags$$14) {
		if (right$$2.busSeats == null) {
			parcel$$32.writeInt(-1);
		} else {
			parcel$$32.writeInt(right$$2.busSeats.size());
			for (BusSeat busSeat$$6 : right$$2.busSeats) {
				if (busSeat$$6 == null) {
					parcel$$32.writeInt(-1);
				} else {
					parcel$$32.writeInt(1);
					this.writeBusSeat(busSeat$$6, parcel$$32, flags$$14);
				}
			}
		}
		parcel$$32.writeInt(right$$2.columns);
		parcel$$32.writeFloat(right$$2.alignmentWidth);
		parcel$$32.writeInt(right$$2.rows);
	}

	/**
	 * Same order as writeLowerBerth, right included after hasRight, so that readUpperBerth can
	 * mirror it.
	 */
	private void writeUpperBerth(UpperBerth upperBerth$$1, Parcel parcel$$34, int flags$$16) {
		if (upperBerth$$1.middle == null) {
			parcel$$34.writeInt(-1);
		} else {
			parcel$$34.writeInt(1);
			this.writeMiddle(upperBerth$$1.middle, parcel$$34, flags$$16);
		}
		if (upperBerth$$1.left == null) {
			parcel$$34.writeInt(-1);
		} else {
			parcel$$34.writeInt(1);
			this.writeLeft(upperBerth$$1.left, parcel$$34, flags$$16);
		}
		if (upperBerth$$1.bottom == null) {
			parcel$$34.writeInt(-1);
		} else {
			parcel$$34.writeInt(1);
			this.writeBottom(upperBerth$$1.bottom, parcel$$34, flags$$16);
		}
		parcel$$34.writeInt(upperBerth$$1.hasLeft ? 1 : 0);
		parcel$$34.writeInt(upperBerth$$1.hasMiddle ? 1 : 0);
		parcel$$34.writeInt(upperBerth$$1.totalColumns);
		parcel$$34.writeInt(upperBerth$$1.hasRight ? 1 : 0);
		if (upperBerth$$1.right == null) {
			parcel$$34.writeInt(-1);
		} else {
			parcel$$34.writeInt(1);
			this.writeRight(upperBerth$$1.right, parcel$$34, flags$$16);
		}
		parcel$$34.writeInt(upperBerth$$1.hasBottom ? 1 : 0);
	}

	/**
	 * Writes two strings, charges then time; the caller has already written the presence marker.
	 */
	private void writeCancellationPolicy(BusCancellationPolicy busCancellationPolicy$$1, Parcel parcel$$36, int flags$$18) {
		parcel$$36.writeString(busCancellationPolicy$$1.charges);
		parcel$$36.writeString(busCancellationPolicy$$1.time);
	}

	/**
	 * Returns the wrapped Data, which is null if the Parcel held the marker -1.
	 */
	public Data getParcel() {
		return this.data$$0;
	}

	/**
	 * Android looks up this public static CREATOR field to rebuild the wrapper from a Parcel.
	 */
	public final static ParcelableCreator CREATOR = new ParcelableCreator();

	public final static class ParcelableCreator implements Creator<BusSeatingModel$Data$$Parcelable> {

		@Override
		public BusSeatingModel$Data$$Parcelable[] newArray(int size) {
			// Every slot of the new array starts as null.
			return new BusSeatingModel$Data$$Parcelable[size];
		}

		@Override
		public BusSeatingModel$Data$$Parcelable createFromParcel(Parcel parcel$$39) {
			// Delegates to the Parcel constructor, which reads the presence marker and then the
			// Data.
			return new BusSeatingModel$Data$$Parcelable(parcel$$39);
		}

	}
}
