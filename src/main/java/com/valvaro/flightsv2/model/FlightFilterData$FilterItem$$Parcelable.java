/*
 * Wraps a FlightFilterData.FilterItem so it can cross an Android Parcel, together with its list of
 * Value objects and their nested ColorIds and IconIds. writeToParcel descends through
 * writeFilterItem, writeValue, writeColorIds and writeIconIds. The Parcel constructor comes back
 * up through readFilterItem, readValue, readColorIds and readIconIds in the same order. Nullable
 * objects and Integers are prefixed with -1 or 1 and lists with -1 or their size, and the readers
 * depend on this order being kept exactly.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class FlightFilterData$FilterItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FlightFilterData.FilterItem>
{

    /**
     * The wrapped FilterItem, held by reference and possibly null.
     */
    private com.valvaro.flightsv2.model.FlightFilterData.FilterItem filterItem$$0;
    /**
     * Public static field that Android looks up by name when it recreates this wrapper from a
     * Parcel.
     */
    public final static FlightFilterData$FilterItem$$Parcelable.FilterItemParcelableCreator CREATOR = new FlightFilterData$FilterItem$$Parcelable.FilterItemParcelableCreator();

    /**
     * Returns 0 because the contents include no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    /**** One-way Constructor ****/
    public FlightFilterData$FilterItem$$Parcelable(com.valvaro.flightsv2.model.FlightFilterData.FilterItem _filterItem$$) {
        super();
        filterItem$$0 = _filterItem$$;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Top-level marker: a null FilterItem writes -1 alone; otherwise 1 is written, followed by
        // the body.
        if (filterItem$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFilterItem(filterItem$$0, parcel, flags);
        }
    }

    /**
     * Worked example: values [a, b] with multivalue null writes 2, 1, a's fields, 1, b's fields,
     * -1. An empty list writes only 0 before the multivalue marker.
     */
    private void writeFilterItem(com.valvaro.flightsv2.model.FlightFilterData.FilterItem filterItem$$1, Parcel parcel$$0, int flags) {
        if (filterItem$$1 .values == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(filterItem$$1 .values.size());
            for (com.valvaro.flightsv2.model.FlightFilterData.Value value: filterItem$$1 .values) {
                if (value == null) {
                    parcel$$0 .writeInt(-1);
                } else {
                    parcel$$0 .writeInt(1);
                    writeValue(value, parcel$$0, flags);
                }
            }
        }
        // multivalue is a boxed Integer, and checking it first keeps writeInt from unboxing a
        // null.
        if (filterItem$$1 .multivalue == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            parcel$$0 .writeInt(filterItem$$1 .multivalue);
        }
    }

    /**
     * Writes strings directly and puts the two nested objects and the two Integers behind markers.
     * readValue consumes them in this same order.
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

    private void writeColorIds(com.valvaro.flightsv2.model.FlightFilterData.ColorIds colorIds$$1, Parcel parcel$$1, int flags) {
        parcel$$1 .writeString(colorIds$$1 .notSelected);
        parcel$$1 .writeString(colorIds$$1 .disabled);
        parcel$$1 .writeString(colorIds$$1 .selected);
    }

    /**
     * Writes a marker and value for each of notSelected, disabled and selected; a null field
     * writes only -1.
     */
    private void writeIconIds(com.valvaro.flightsv2.model.FlightFilterData.IconIds iconIds$$0, Parcel parcel$$2, int flags) {
        if (iconIds$$0 .notSelected == null) {
            parcel$$2 .writeInt(-1);
        } else {
            parcel$$2 .writeInt(1);
            parcel$$2 .writeInt(iconIds$$0 .notSelected);
        }
        if (iconIds$$0 .disabled == null) {
            parcel$$2 .writeInt(-1);
        } else {
            parcel$$2 .writeInt(1);
            parcel$$2 .writeInt(iconIds$$0 .disabled);
        }
        if (iconIds$$0 .selected == null) {
            parcel$$2 .writeInt(-1);
        } else {
            parcel$$2 .writeInt(1);
            parcel$$2 .writeInt(iconIds$$0 .selected);
        }
    }

    @Override
    public com.valvaro.flightsv2.model.FlightFilterData.FilterItem getParcel() {
        return filterItem$$0;
    }

    /**
     * Reading constructor reached through FilterItemParcelableCreator. It consumes the top-level
     * marker before the body.
     */
    public FlightFilterData$FilterItem$$Parcelable(Parcel parcel$$4) {
        super();
        com.valvaro.flightsv2.model.FlightFilterData.FilterItem filterItem$$1 = null;
        if (parcel$$4 .readInt() == -1) {
            filterItem$$1 = null;
        } else {
            filterItem$$1 = readFilterItem(parcel$$4);;
        }
        filterItem$$0 = filterItem$$1;
    }

    private com.valvaro.flightsv2.model.FlightFilterData.FilterItem readFilterItem(Parcel parcel$$5) {
        com.valvaro.flightsv2.model.FlightFilterData.FilterItem filterItem$$2 = new com.valvaro.flightsv2.model.FlightFilterData.FilterItem();
        // The first int is either the list size or a negative null marker; 0 gives an empty list
        // that is not null.
        int int$$0 = parcel$$5 .readInt();
        ArrayList<com.valvaro.flightsv2.model.FlightFilterData.Value> list$$0 = null;
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<com.valvaro.flightsv2.model.FlightFilterData.Value>();
            // Each iteration reads one element marker and, unless it is -1, the element itself.
            // Null entries are kept, so indexes line up with the list that was written.
            for (int $i$$0 = 0; $i$$0 < int$$0; $i$$0 ++) {
                com.valvaro.flightsv2.model.FlightFilterData.Value value$$2 = null;
                if (parcel$$5 .readInt() == -1) {
                    value$$2 = null;
                } else {
                    value$$2 = readValue(parcel$$5);;
                }
                list$$0 .add(value$$2);
            }
        }
        filterItem$$2 .values = list$$0;
        Integer int$$1 = null;
        // Testing < 0 agrees with testing == -1 here, because the writer emits only -1 or 1.
        if (parcel$$5 .readInt() < 0) {
            int$$1 = null;
        } else {
            int$$1 = parcel$$5 .readInt();
        }
        filterItem$$2 .multivalue = int$$1;
        return filterItem$$2;
    }

    /**
     * Reads the Value fields in writeValue's order. Skipping or reordering one read shifts every
     * later field, including those of the list elements that follow.
     */
    private com.valvaro.flightsv2.model.FlightFilterData.Value readValue(Parcel parcel$$5) {
        com.valvaro.flightsv2.model.FlightFilterData.Value value$$1 = new com.valvaro.flightsv2.model.FlightFilterData.Value();
        value$$1 .iconTitle = parcel$$5 .readString();
        com.valvaro.flightsv2.model.FlightFilterData.ColorIds colorIds$$3 = null;
        if (parcel$$5 .readInt() == -1) {
            colorIds$$3 = null;
        } else {
            colorIds$$3 = readColorIds(parcel$$5);;
        }
        value$$1 .colorIds = colorIds$$3;
        com.valvaro.flightsv2.model.FlightFilterData.IconIds iconIds$$2 = null;
        if (parcel$$5 .readInt() == -1) {
            iconIds$$2 = null;
        } else {
            iconIds$$2 = readIconIds(parcel$$5);;
        }
        value$$1 .iconIds = iconIds$$2;
        value$$1 .subTitle = parcel$$5 .readString();
        value$$1 .name = parcel$$5 .readString();
        Integer int$$3 = null;
        if (parcel$$5 .readInt() < 0) {
            int$$3 = null;
        } else {
            int$$3 = parcel$$5 .readInt();
        }
        value$$1 .isSelected = int$$3;
        value$$1 .id = parcel$$5 .readString();
        Integer int$$4 = null;
        if (parcel$$5 .readInt() < 0) {
            int$$4 = null;
        } else {
            int$$4 = parcel$$5 .readInt();
        }
        value$$1 .state = int$$4;
        value$$1 .text = parcel$$5 .readString();
        value$$1 .iconUrl = parcel$$5 .readString();
        value$$1 .title = parcel$$5 .readString();
        return value$$1;
    }

    private com.valvaro.flightsv2.model.FlightFilterData.ColorIds readColorIds(Parcel parcel$$5) {
        com.valvaro.flightsv2.model.FlightFilterData.ColorIds colorIds$$2 = new com.valvaro.flightsv2.model.FlightFilterData.ColorIds();
        colorIds$$2 .notSelected = parcel$$5 .readString();
        colorIds$$2 .disabled = parcel$$5 .readString();
        colorIds$$2 .selected = parcel$$5 .readString();
        return colorIds$$2;
    }

    /**
     * For each of the three Integers, reads a marker and, only if the marker is not negative, the
     * value int.
     */
    private com.valvaro.flightsv2.model.FlightFilterData.IconIds readIconIds(Parcel parcel$$5) {
        com.valvaro.flightsv2.model.FlightFilterData.IconIds iconIds$$3 = new com.valvaro.flightsv2.model.FlightFilterData.IconIds();
        Integer int$$5 = null;
        if (parcel$$5 .readInt() < 0) {
            int$$5 = null;
        } else {
            int$$5 = parcel$$5 .readInt();
        }
        iconIds$$3 .notSelected = int$$5;
        Integer int$$6 = null;
        if (parcel$$5 .readInt() < 0) {
            int$$6 = null;
        } else {
            int$$6 = parcel$$5 .readInt();
        }
        iconIds$$3 .disabled = int$$6;
        Integer int$$7 = null;
        if (parcel$$5 .readInt() < 0) {
            int$$7 = null;
        } else {
            int$$7 = parcel$$5 .readInt();
        }
        iconIds$$3 .selected = int$$7;
        return iconIds$$3;
    }

    /**
     * Factory that Android reaches through CREATOR. createFromParcel delegates to the reading
     * constructor, and newArray returns an array of nulls of the given size.
     */
    @SuppressWarnings({
        "UnusedDeclaration"
    })
    public final static class FilterItemParcelableCreator
        implements Parcelable.Creator<FlightFilterData$FilterItem$$Parcelable>
    {


        @Override
        public FlightFilterData$FilterItem$$Parcelable createFromParcel(Parcel parcel$$6) {
            return new FlightFilterData$FilterItem$$Parcelable(parcel$$6);
        }

        @Override
        public FlightFilterData$FilterItem$$Parcelable[] newArray(int size) {
            return new FlightFilterData$FilterItem$$Parcelable[size] ;
        }

    }

}
