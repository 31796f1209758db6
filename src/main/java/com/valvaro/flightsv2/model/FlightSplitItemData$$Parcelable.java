/*
 * Wraps a FlightSplitItemData so Android can pass it through a Parcel and rebuild it on the other
 * side. writeToParcel writes a leading 1 or -1 null marker, then the split-item writer lays out
 * every field in a fixed sequence, calling the FlightFare, FlightsDisplayFare and Airline writers
 * for nested values. The Parcel constructor, reached through CREATOR, reads that marker and runs
 * the matching readers over the same sequence. Nullable objects and boxed Longs are each preceded
 * by a 1/-1 marker, and lists by their size or -1. getParcel hands back the wrapped object.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelWrapper;

public class FlightSplitItemData$$Parcelable
    implements Parcelable, ParcelWrapper<FlightSplitItemData>
{

    /**
     * The wrapped model; it may be null, which is written as a single -1 and read back as null.
     */
    private FlightSplitItemData flightSplitItemData$$0;
    /**
     * Android looks up a public static field named CREATOR when unmarshalling a Parcelable, so
     * this field must keep that name.
     */
    public static final FlightSplitItemData$$Parcelable.SplitItemDataCreator CREATOR = new FlightSplitItemData$$Parcelable.SplitItemDataCreator();

    /**
     * The parcel must be positioned at the marker written by writeToParcel, because the first int
     * decides whether any field data follows.
     */
    public FlightSplitItemData$$Parcelable(Parcel parcel) {
        flightSplitItemData$$0 = ((parcel.readInt()) == -1)?null:readcom_valvaro_flightsv2_model_FlightSplitItemData(parcel);
    }

    /**
     * Stores the given reference without copying it, so writeToParcel writes whatever the object
     * holds at the moment it is called.
     */
    public FlightSplitItemData$$Parcelable(FlightSplitItemData flightSplitItemData$$0) {
        this.flightSplitItemData$$0 = flightSplitItemData$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (flightSplitItemData$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_FlightSplitItemData(flightSplitItemData$$0, parcel, flags);
        }
    }

    /**
     * Reads fields in exactly the order writecom_valvaro_flightsv2_model_FlightSplitItemData writes
     * them. Moving one line on either side shifts every later value into the wrong field.
     */
    private FlightSplitItemData readcom_valvaro_flightsv2_model_FlightSplitItemData(Parcel parcel) {
        FlightSplitItemData flightsplititemdata = new FlightSplitItemData();
        flightsplititemdata.departTime = parcel.readString();
        // A timestamp is a marker int followed by a long only when the marker is not negative. A
        // null arrivalTimeStamp takes one int (-1), and a set one takes an int (1) plus a long.
        flightsplititemdata.arrivalTimeStamp = ((parcel.readInt() < 0)?null:parcel.readLong());
        // hasFreeMeal and isHandBaggageFare are primitive ints written with no marker, so each
        // always takes exactly one int.
        flightsplititemdata.hasFreeMeal = parcel.readInt();
        flightsplititemdata.isHandBaggageFare = parcel.readInt();
        flightsplititemdata.departTimeStamp = ((parcel.readInt() < 0)?null:parcel.readLong());
        ArrayList<FlightFare> arraylist;
        ArrayList<Airline> arraylist1;
        int j;
        // The count is the list size, or -1 for a null list. Any negative count gives null, and
        // zero gives an empty list. Example: fares [fareA, null] was written as 2, 1, fareA.fare,
        // fareA.companyId, -1, so this loop reads marker 1 and two ints, then reads marker -1 and
        // adds null.
        int fareCount = parcel.readInt();
        if (fareCount < 0) {
            arraylist = null;
        } else {
            arraylist = new ArrayList<FlightFare>();
            for (int k = 0; k < fareCount; k++) {
                arraylist.add((parcel.readInt() == -1)?null:readcom_valvaro_flightsv2_model_FlightFare(parcel));
            }
        }
        flightsplititemdata.fares = arraylist;
        flightsplititemdata.isRefundable = parcel.readInt();
        flightsplititemdata.duration = parcel.readString();
        flightsplititemdata.arrivalTime = parcel.readString();
        flightsplititemdata.segmentId = parcel.readString();
        // displayFare uses the same 1/-1 object marker that the wrapper uses for the whole item.
        flightsplititemdata.displayFare = ((parcel.readInt() == -1)?null:readcom_valvaro_flightsv2_model_FlightsDisplayFare(parcel));
        // Airlines use the same count-then-marked-elements layout as fares.
        int airlineCount = parcel.readInt();
        if (airlineCount < 0)
        {
            arraylist1 = null;
        } else
        {
            arraylist1 = new ArrayList<Airline>();
            for (j = 0; j < airlineCount;)
            {
                arraylist1.add((parcel.readInt() == -1)?null:readcom_valvaro_flightsv2_model_Airline(parcel));
                j++;
            }

        }
        flightsplititemdata.airlines = arraylist1;
        // stops is read last to match the final writeString in the split-item writer.
        flightsplititemdata.stops = parcel.readString();
        return flightsplititemdata;
    }

    /**
     * Reads two ints, fare then companyId. The caller has already consumed this element's null
     * marker.
     */
    private FlightFare readcom_valvaro_flightsv2_model_FlightFare(Parcel parcel) {
        FlightFare flightfare = new FlightFare();
        flightfare.fare = parcel.readInt();
        flightfare.companyId = parcel.readInt();
        return flightfare;
    }

    /**
     * Reads three ints in the order isDiscounted, fare, companyId. The caller has already consumed
     * the null marker.
     */
    private FlightsDisplayFare readcom_valvaro_flightsv2_model_FlightsDisplayFare(Parcel parcel) {
        FlightsDisplayFare flightsdisplayfare = new FlightsDisplayFare();
        flightsdisplayfare.isDiscounted = parcel.readInt();
        flightsdisplayfare.fare = parcel.readInt();
        flightsdisplayfare.companyId = parcel.readInt();
        return flightsdisplayfare;
    }

    /**
     * Parcel.readString returns null where writeString wrote null, so strings need no separate
     * marker.
     */
    private Airline readcom_valvaro_flightsv2_model_Airline(Parcel parcel) {
        Airline airline = new Airline();
        airline.code = parcel.readString();
        airline.webCheckinUrl = parcel.readString();
        airline.name = parcel.readString();
        airline.iconUrl = parcel.readString();
        return airline;
    }

    /**
     * Writes the exact layout that the split-item reader consumes, so any field added, removed or
     * reordered here needs the identical change there. Strings go through Parcel.writeString,
     * which records null itself, while boxed Longs, nested objects and lists get explicit markers.
     */
    private void writecom_valvaro_flightsv2_model_FlightSplitItemData(FlightSplitItemData flightsplititemdata, Parcel parcel, int i) {
        parcel.writeString(flightsplititemdata.departTime);
        if (flightsplititemdata.arrivalTimeStamp == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(flightsplititemdata.arrivalTimeStamp.longValue());
        }
        parcel.writeInt(flightsplititemdata.hasFreeMeal);
        parcel.writeInt(flightsplititemdata.isHandBaggageFare);
        if (flightsplititemdata.departTimeStamp == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(flightsplititemdata.departTimeStamp.longValue());
        }
        if (flightsplititemdata.fares == null) {
            parcel.writeInt(-1);
        } else {
            // The size goes before the elements so the reader knows how many marker-plus-element
            // groups to consume. An empty list writes 0 and nothing else.
            parcel.writeInt(flightsplititemdata.fares.size());
            Iterator iterator = flightsplititemdata.fares.iterator();
            // The loop runs until hasNext is false. A non-null element is preceded by 1, and a
            // null element is written as a lone -1.
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                FlightFare flightfare = (FlightFare) iterator.next();
                if (flightfare == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writecom_valvaro_flightsv2_model_FlightFare(flightfare, parcel, i);
                }
            } while (true);
        }
        parcel.writeInt(flightsplititemdata.isRefundable);
        parcel.writeString(flightsplititemdata.duration);
        parcel.writeString(flightsplititemdata.arrivalTime);
        parcel.writeString(flightsplititemdata.segmentId);
        // The display fare gets its own 1/-1 marker because the whole object may be absent.
        if (flightsplititemdata.displayFare == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_FlightsDisplayFare(flightsplititemdata.displayFare, parcel, i);
        }
        if (flightsplititemdata.airlines == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(flightsplititemdata.airlines.size());
            Iterator iterator1 = flightsplititemdata.airlines.iterator();
            do {
                if (!iterator1.hasNext()) {
                    break;
                }
                Airline airline = (Airline) iterator1.next();
                if (airline == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writecom_valvaro_flightsv2_model_Airline(airline, parcel, i);
                }
            } while (true);
        }
        parcel.writeString(flightsplititemdata.stops);
    }

    /**
     * Writes the two FlightFare ints. The caller has already written the 1 marker for this
     * element.
     */
    private void writecom_valvaro_flightsv2_model_FlightFare(FlightFare flightfare, Parcel parcel, int i) {
        parcel.writeInt(flightfare.fare);
        parcel.writeInt(flightfare.companyId);
    }

    /**
     * Writes isDiscounted, fare and companyId as ints, in the order the display-fare reader reads
     * them.
     */
    private void writecom_valvaro_flightsv2_model_FlightsDisplayFare(FlightsDisplayFare flightsdisplayfare, Parcel parcel, int i) {
        parcel.writeInt(flightsdisplayfare.isDiscounted);
        parcel.writeInt(flightsdisplayfare.fare);
        parcel.writeInt(flightsdisplayfare.companyId);
    }

    /**
     * Four strings in a fixed order; readcom_valvaro_flightsv2_model_Airline reads them back in the
     * same order.
     */
    private void writecom_valvaro_flightsv2_model_Airline(Airline airline, Parcel parcel, int i) {
        parcel.writeString(airline.code);
        parcel.writeString(airline.webCheckinUrl);
        parcel.writeString(airline.name);
        parcel.writeString(airline.iconUrl);
    }

    /**
     * 0 flags no file descriptors; the writers only emit ints, longs and strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped object. It is null when a -1 marker was read or when null was passed to
     * the constructor.
     */
    @Override
    public FlightSplitItemData getParcel() {
        return flightSplitItemData$$0;
    }


    /**
     * The creator Android uses to rebuild wrappers from a parcel and to allocate typed arrays of
     * them.
     */
    public static final class SplitItemDataCreator
        implements android.os.Parcelable.Creator<FlightSplitItemData$$Parcelable>
    {

        @Override
        public FlightSplitItemData$$Parcelable createFromParcel(Parcel parcel) {
            return new FlightSplitItemData$$Parcelable(parcel);
        }

        @Override
        public FlightSplitItemData$$Parcelable[] newArray(int i) {
            return new FlightSplitItemData$$Parcelable[i];
        }

    }

}
