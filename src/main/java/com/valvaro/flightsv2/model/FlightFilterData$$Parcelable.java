/*
 * Wraps a FlightFilterData so it can travel in an Android Parcel and be rebuilt on the other side.
 * writeToParcel walks the object tree from the top through writeFlightFilterData, writeFilterItem,
 * writeValue, writeColorIds and writeIconIds. The Parcel constructor reads it back through the
 * matching read methods in the same order. Each nullable object or Integer is preceded by an int
 * marker, -1 for null and 1 for present, and a list is preceded by its size instead. The Parcel
 * stream carries no field names, so the write and read sequences must stay aligned field for
 * field.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class FlightFilterData$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FlightFilterData>
{

    /**
     * The wrapped object, held by reference exactly as given to the one-way constructor or as
     * rebuilt by the Parcel constructor. It may be null, which round-trips as a single -1 marker.
     */
    private com.valvaro.flightsv2.model.FlightFilterData flightFilterData$$0;
    /**
     * Android finds this static field by its name to rebuild the wrapper from a Parcel, so it has
     * to stay public, static and named CREATOR.
     */
    public final static FlightFilterData$$Parcelable.Creator$$0 CREATOR = new FlightFilterData$$Parcelable.Creator$$0();

    /**
     * Returns 0 because the stream holds only ints and strings, with no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    /**** One-way Constructor ****/
    public FlightFilterData$$Parcelable(com.valvaro.flightsv2.model.FlightFilterData _flightFilterData$$) {
        super();
        // Keeps the caller's reference without copying, so whatever state the object has when
        // writeToParcel runs is what gets written.
        flightFilterData$$0 = _flightFilterData$$;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The leading marker lets a null wrapped object round-trip: the reading constructor sees
        // -1 and reads nothing further.
        if (flightFilterData$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFlightFilterData(flightFilterData$$0, parcel, flags);
        }
    }

    /**
     * Writes filterId, itemData, viewType and title in that order, and readFlightFilterData reads
     * them back in the same order. Reordering only one side shifts every later read onto the wrong
     * field.
     */
    private void writeFlightFilterData(com.valvaro.flightsv2.model.FlightFilterData flightFilterData$$1, Parcel parcel$$0, int flags) {
        // writeString accepts null and readString returns null for it, so string fields need no
        // marker of their own.
        parcel$$0 .writeString(flightFilterData$$1 .filterId);
        if (flightFilterData$$1 .itemData == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            writeFilterItem(flightFilterData$$1 .itemData, parcel$$0, flags);
        }
        // viewType is a primitive int, so it is written without a marker.
        parcel$$0 .writeInt(flightFilterData$$1 .viewType);
        parcel$$0 .writeString(flightFilterData$$1 .title);
    }

    /**
     * A null list is written as -1; otherwise the size comes first and then each element with its
     * own marker. For example, values [v, null] with multivalue 3 writes 2, 1, v's fields, -1, 1,
     * 3.
     */
    private void writeFilterItem(com.valvaro.flightsv2.model.FlightFilterData.FilterItem filterItem$$0, Parcel parcel$$0, int flags) {
        if (filterItem$$0 .values == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(filterItem$$0 .values.size());
            for (com.valvaro.flightsv2.model.FlightFilterData.Value value: filterItem$$0 .values) {
                if (value == null) {
                    parcel$$0 .writeInt(-1);
                } else {
                    parcel$$0 .writeInt(1);
                    writeValue(value, parcel$$0, flags);
                }
            }
        }
        if (filterItem$$0 .multivalue == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            // Unboxes the Integer, which the null check above has already ruled out being null.
            parcel$$0 .writeInt(filterItem$$0 .multivalue);
        }
    }

    /**
     * Writes the eleven Value fields in a fixed order that readValue mirrors. colorIds and iconIds
     * are nested objects and isSelected and state are nullable Integers, so each of these four
     * sits behind a -1/1 marker.
     */
    private void writeValue(com.valvaro.flightsv2.model.FlightFilterData.Value value$$0, Parcel parcel$$0, int flags) {
        parcel$$0 .writeString(value$$0 .iconTitle);
        if (value$$0 .colorIds == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            writeColorIds(value$$0 .colorIds, parcel$$0, flags);
        }
        if (value$$0 .iconIds == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            writeIconIds(value$$0 .iconIds, parcel$$0, flags);
        }
        parcel$$0 .writeString(value$$0 .subTitle);
        parcel$$0 .writeString(value$$0 .name);
        if (value$$0 .isSelected == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            parcel$$0 .writeInt(value$$0 .isSelected);
        }
        parcel$$0 .writeString(value$$0 .id);
        if (value$$0 .state == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            parcel$$0 .writeInt(value$$0 .state);
        }
        parcel$$0 .writeString(value$$0 .text);
        parcel$$0 .writeString(value$$0 .iconUrl);
        parcel$$0 .writeString(value$$0 .title);
    }

    /**
     * Writes three strings in notSelected, disabled, selected order, with no markers.
     */
    private void writeColorIds(com.valvaro.flightsv2.model.FlightFilterData.ColorIds colorIds$$0, Parcel parcel$$0, int flags) {
        parcel$$0 .writeString(colorIds$$0 .notSelected);
        parcel$$0 .writeString(colorIds$$0 .disabled);
        parcel$$0 .writeString(colorIds$$0 .selected);
    }

    /**
     * Each of the three Integers gets its own marker, so an IconIds with only selected set writes
     * -1, -1, 1 and then the selected value.
     */
    private void writeIconIds(com.valvaro.flightsv2.model.FlightFilterData.IconIds iconIds$$0, Parcel parcel$$0, int flags) {
        if (iconIds$$0 .notSelected == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            parcel$$0 .writeInt(iconIds$$0 .notSelected);
        }
        if (iconIds$$0 .disabled == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            parcel$$0 .writeInt(iconIds$$0 .disabled);
        }
        if (iconIds$$0 .selected == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            parcel$$0 .writeInt(iconIds$$0 .selected);
        }
    }

    @Override
    public com.valvaro.flightsv2.model.FlightFilterData getParcel() {
        // Returns the wrapped object itself, not a copy.
        return flightFilterData$$0;
    }

    /**
     * Reading constructor used by Creator$$0. It consumes the marker written by writeToParcel and
     * then the object body.
     */
    public FlightFilterData$$Parcelable(Parcel parcel$$2) {
        super();
        com.valvaro.flightsv2.model.FlightFilterData flightFilterData$$1 = null;
        // Only exactly -1 counts as null; any other marker value is read as present.
        if (parcel$$2 .readInt() == -1) {
            flightFilterData$$1 = null;
        } else {
            flightFilterData$$1 = readFlightFilterData(parcel$$2);;
        }
        flightFilterData$$0 = flightFilterData$$1;
    }

    /**
     * Builds a new FlightFilterData and fills it in the same field order that
     * writeFlightFilterData used.
     */
    private com.valvaro.flightsv2.model.FlightFilterData readFlightFilterData(Parcel parcel$$2) {
        com.valvaro.flightsv2.model.FlightFilterData flightFilterData$$3;
        flightFilterData$$3 = new com.valvaro.flightsv2.model.FlightFilterData();
        flightFilterData$$3 .filterId = parcel$$2 .readString();
        com.valvaro.flightsv2.model.FlightFilterData.FilterItem filterItem$$2 = null;
        if (parcel$$2 .readInt() == -1) {
            filterItem$$2 = null;
        } else {
            filterItem$$2 = readFilterItem(parcel$$2);;
        }
        flightFilterData$$3 .itemData = filterItem$$2;
        flightFilterData$$3 .viewType = parcel$$2 .readInt();
        flightFilterData$$3 .title = parcel$$2 .readString();
        return flightFilterData$$3;
    }

    private com.valvaro.flightsv2.model.FlightFilterData.FilterItem readFilterItem(Parcel parcel$$2) {
        com.valvaro.flightsv2.model.FlightFilterData.FilterItem filterItem$$3;
        filterItem$$3 = new com.valvaro.flightsv2.model.FlightFilterData.FilterItem();
        // A negative size restores a null list, while 0 yields an empty list, so null and empty
        // stay distinct across the round trip.
        int int$$0 = parcel$$2 .readInt();
        ArrayList<com.valvaro.flightsv2.model.FlightFilterData.Value> list$$0 = null;
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<com.valvaro.flightsv2.model.FlightFilterData.Value>();
            for (int $i$$0 = 0; $i$$0 < int$$0; $i$$0 ++) {
                com.valvaro.flightsv2.model.FlightFilterData.Value value$$3 = null;
                // Null elements are added as null entries, so the list keeps the length and
                // positions it had when it was written.
                if (parcel$$2 .readInt() == -1) {
                    value$$3 = null;
                } else {
                    value$$3 = readValue(parcel$$2);;
                }
                list$$0 .add(value$$3);
            }
        }
        filterItem$$3 .values = list$$0;
        Integer int$$1 = null;
        // Integers are tested with < 0 rather than == -1. Because the writer emits only -1 or 1,
        // both tests agree.
        if (parcel$$2 .readInt() < 0) {
            int$$1 = null;
        } else {
            int$$1 = parcel$$2 .readInt();
        }
        filterItem$$3 .multivalue = int$$1;
        return filterItem$$3;
    }

    /**
     * Reads the Value fields in writeValue's order and uses readColorIds and readIconIds for the
     * nested objects.
     */
    private com.valvaro.flightsv2.model.FlightFilterData.Value readValue(Parcel parcel$$2) {
        com.valvaro.flightsv2.model.FlightFilterData.Value value$$2;
        value$$2 = new com.valvaro.flightsv2.model.FlightFilterData.Value();
        value$$2 .iconTitle = parcel$$2 .readString();
        com.valvaro.flightsv2.model.FlightFilterData.ColorIds colorIds$$2 = null;
        if (parcel$$2 .readInt() == -1) {
            colorIds$$2 = null;
        } else {
            colorIds$$2 = readColorIds(parcel$$2);;
        }
        value$$2 .colorIds = colorIds$$2;
        com.valvaro.flightsv2.model.FlightFilterData.IconIds iconIds$$2 = null;
        if (parcel$$2 .readInt() == -1) {
            iconIds$$2 = null;
        } else {
            iconIds$$2 = readIconIds(parcel$$2);;
        }
        value$$2 .iconIds = iconIds$$2;
        value$$2 .subTitle = parcel$$2 .readString();
        value$$2 .name = parcel$$2 .readString();
        Integer int$$2 = null;
        if (parcel$$2 .readInt() < 0) {
            int$$2 = null;
        } else {
            int$$2 = parcel$$2 .readInt();
        }
        value$$2 .isSelected = int$$2;
        value$$2 .id = parcel$$2 .readString();
        Integer int$$3 = null;
        if (parcel$$2 .readInt() < 0) {
            int$$3 = null;
        } else {
            int$$3 = parcel$$2 .readInt();
        }
        value$$2 .state = int$$3;
        value$$2 .text = parcel$$2 .readString();
        value$$2 .iconUrl = parcel$$2 .readString();
        value$$2 .title = parcel$$2 .readString();
        return value$$2;
    }

    private com.valvaro.flightsv2.model.FlightFilterData.ColorIds readColorIds(Parcel parcel$$2) {
        com.valvaro.flightsv2.model.FlightFilterData.ColorIds colorIds$$3;
        colorIds$$3 = new com.valvaro.flightsv2.model.FlightFilterData.ColorIds();
        colorIds$$3 .notSelected = parcel$$2 .readString();
        colorIds$$3 .disabled = parcel$$2 .readString();
        colorIds$$3 .selected = parcel$$2 .readString();
        return colorIds$$3;
    }

    /**
     * Reads three marker-and-value pairs in notSelected, disabled, selected order. When a marker
     * is negative, that field stays null and no value int is read for it.
     */
    private com.valvaro.flightsv2.model.FlightFilterData.IconIds readIconIds(Parcel parcel$$2) {
        com.valvaro.flightsv2.model.FlightFilterData.IconIds iconIds$$3;
        iconIds$$3 = new com.valvaro.flightsv2.model.FlightFilterData.IconIds();
        Integer int$$4 = null;
        if (parcel$$2 .readInt() < 0) {
            int$$4 = null;
        } else {
            int$$4 = parcel$$2 .readInt();
        }
        iconIds$$3 .notSelected = int$$4;
        Integer int$$5 = null;
        if (parcel$$2 .readInt() < 0) {
            int$$5 = null;
        } else {
            int$$5 = parcel$$2 .readInt();
        }
        iconIds$$3 .disabled = int$$5;
        Integer int$$6 = null;
        if (parcel$$2 .readInt() < 0) {
            int$$6 = null;
        } else {
            int$$6 = parcel$$2 .readInt();
        }
        iconIds$$3 .selected = int$$6;
        return iconIds$$3;
    }

    /**
     * Factory that Android reaches through CREATOR. createFromParcel hands the Parcel to the
     * reading constructor, and newArray returns an array of the requested size filled with nulls.
     */
    @SuppressWarnings({
        "UnusedDeclaration"
    })
    public final static class Creator$$0
        implements Parcelable.Creator<FlightFilterData$$Parcelable>
    {


        @Override
        public FlightFilterData$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new FlightFilterData$$Parcelable(parcel$$3);
        }

        @Override
        public FlightFilterData$$Parcelable[] newArray(int size) {
            return new FlightFilterData$$Parcelable[size] ;
        }

    }

}
