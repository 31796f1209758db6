/*
 * Wraps a single FlightFilterData.Value so it can pass through an Android Parcel, including its
 * optional ColorIds and IconIds. writeToParcel writes a presence marker and then writeValue emits
 * the eleven fields, calling writeColorIds and writeIconIds for the nested objects. The Parcel
 * constructor reverses this through readValue, readColorIds and readIconIds. Strings are written
 * bare, while nested objects and Integers are each prefixed with -1 for null or 1 for present, and
 * both sides must keep the same field order.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FlightFilterData$Value$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FlightFilterData.Value>
{

    /**
     * The wrapped Value, held by reference; it may be null.
     */
    private com.valvaro.flightsv2.model.FlightFilterData.Value value$$0;
    /**
     * Public static field that Android looks up by name to rebuild the wrapper from a Parcel.
     */
    public final static FlightFilterData$Value$$Parcelable.ValueParcelableCreator CREATOR = new FlightFilterData$Value$$Parcelable.ValueParcelableCreator();

    public int describeContents() {
        return  0;
    }

    /**** One-way Constructor ****/
    public FlightFilterData$Value$$Parcelable(com.valvaro.flightsv2.model.FlightFilterData.Value _value$$) {
        super();
        // Keeps the given reference without copying it.
        value$$0 = _value$$;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null Value writes only -1, which the reading constructor turns back into null.
        if (value$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeValue(value$$0, parcel, flags);
        }
    }

    /**
     * Field order is iconTitle, colorIds, iconIds, subTitle, name, isSelected, id, state, text,
     * iconUrl, title, and readValue reads them in exactly this sequence.
     */
    private void writeValue(com.valvaro.flightsv2.model.FlightFilterData.Value value$$1, Parcel parcel$$0, int flags) {
        parcel$$0 .writeString(value$$1 .iconTitle);
        if (value$$1 .colorIds == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            writeColorIds(value$$1 .colorIds, parcel$$0, flags);
        }
        if (value$$1 .iconIds == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            writeIconIds(value$$1 .iconIds, parcel$$0, flags);
        }
        parcel$$0 .writeString(value$$1 .subTitle);
        parcel$$0 .writeString(value$$1 .name);
        // Example: isSelected 1 writes 1, 1, while a null isSelected writes just -1.
        if (value$$1 .isSelected == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            parcel$$0 .writeInt(value$$1 .isSelected);
        }
        parcel$$0 .writeString(value$$1 .id);
        if (value$$1 .state == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            parcel$$0 .writeInt(value$$1 .state);
        }
        parcel$$0 .writeString(value$$1 .text);
        parcel$$0 .writeString(value$$1 .iconUrl);
        parcel$$0 .writeString(value$$1 .title);
    }

    /**
     * Three strings in notSelected, disabled, selected order, matching readColorIds.
     */
    private void writeColorIds(com.valvaro.flightsv2.model.FlightFilterData.ColorIds colorIds$$0, Parcel parcel$$0, int flags) {
        parcel$$0 .writeString(colorIds$$0 .notSelected);
        parcel$$0 .writeString(colorIds$$0 .disabled);
        parcel$$0 .writeString(colorIds$$0 .selected);
    }

    /**
     * Each Integer field gets its own marker, so the three are independently nullable.
     */
    private void writeIconIds(com.valvaro.flightsv2.model.FlightFilterData.IconIds iconIds$$0, Parcel parcel$$1, int flags) {
        if (iconIds$$0 .notSelected == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(iconIds$$0 .notSelected);
        }
        if (iconIds$$0 .disabled == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(iconIds$$0 .disabled);
        }
        if (iconIds$$0 .selected == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(iconIds$$0 .selected);
        }
    }

    @Override
    public com.valvaro.flightsv2.model.FlightFilterData.Value getParcel() {
        return value$$0;
    }

    /**
     * Reading constructor used by ValueParcelableCreator. It consumes the top-level marker first.
     */
    public FlightFilterData$Value$$Parcelable(Parcel parcel$$2) {
        super();
        com.valvaro.flightsv2.model.FlightFilterData.Value value$$1 = null;
        if (parcel$$2 .readInt() == -1) {
            value$$1 = null;
        } else {
            value$$1 = readValue(parcel$$2);;
        }
        value$$0 = value$$1;
    }

    private com.valvaro.flightsv2.model.FlightFilterData.Value readValue(Parcel parcel$$2) {
        com.valvaro.flightsv2.model.FlightFilterData.Value value$$2 = new com.valvaro.flightsv2.model.FlightFilterData.Value();
        value$$2 .iconTitle = parcel$$2 .readString();
        com.valvaro.flightsv2.model.FlightFilterData.ColorIds colorIds$$2 = null;
        // Nested objects are tested with == -1, so any other marker, including the 1 the writer
        // emits, leads to readColorIds.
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
        // A negative marker restores null without reading a value int; otherwise the next int is
        // the Integer's value.
        Integer int$$4 = null;
        if (parcel$$2 .readInt() < 0) {
            int$$4 = null;
        } else {
            int$$4 = parcel$$2 .readInt();
        }
        value$$2 .isSelected = int$$4;
        value$$2 .id = parcel$$2 .readString();
        Integer int$$5 = null;
        if (parcel$$2 .readInt() < 0) {
            int$$5 = null;
        } else {
            int$$5 = parcel$$2 .readInt();
        }
        value$$2 .state = int$$5;
        value$$2 .text = parcel$$2 .readString();
        value$$2 .iconUrl = parcel$$2 .readString();
        value$$2 .title = parcel$$2 .readString();
        return value$$2;
    }

    private com.valvaro.flightsv2.model.FlightFilterData.ColorIds readColorIds(Parcel parcel$$2) {
        com.valvaro.flightsv2.model.FlightFilterData.ColorIds colorIds$$3 = new com.valvaro.flightsv2.model.FlightFilterData.ColorIds();
        colorIds$$3 .notSelected = parcel$$2 .readString();
        colorIds$$3 .disabled = parcel$$2 .readString();
        colorIds$$3 .selected = parcel$$2 .readString();
        return colorIds$$3;
    }

    /**
     * Reads marker and value for notSelected, disabled and selected in writeIconIds' order.
     */
    private com.valvaro.flightsv2.model.FlightFilterData.IconIds readIconIds(Parcel parcel$$2) {
        com.valvaro.flightsv2.model.FlightFilterData.IconIds iconIds$$3 = new com.valvaro.flightsv2.model.FlightFilterData.IconIds();
        Integer int$$6 = null;
        if (parcel$$2 .readInt() < 0) {
            int$$6 = null;
        } else {
            int$$6 = parcel$$2 .readInt();
        }
        iconIds$$3 .notSelected = int$$6;
        Integer int$$7 = null;
        if (parcel$$2 .readInt() < 0) {
            int$$7 = null;
        } else {
            int$$7 = parcel$$2 .readInt();
        }
        iconIds$$3 .disabled = int$$7;
        Integer int$$8 = null;
        if (parcel$$2 .readInt() < 0) {
            int$$8 = null;
        } else {
            int$$8 = parcel$$2 .readInt();
        }
        iconIds$$3 .selected = int$$8;
        return iconIds$$3;
    }

    /**
     * createFromParcel delegates to the reading constructor, and newArray returns an array of
     * nulls of the requested size.
     */
    @SuppressWarnings({
        "UnusedDeclaration"
    })
    public final static class ValueParcelableCreator
        implements Parcelable.Creator<FlightFilterData$Value$$Parcelable>
    {


        @Override
        public FlightFilterData$Value$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new FlightFilterData$Value$$Parcelable(parcel$$3);
        }

        @Override
        public FlightFilterData$Value$$Parcelable[] newArray(int size) {
            return new FlightFilterData$Value$$Parcelable[size] ;
        }

    }

}
