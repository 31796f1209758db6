/*
 * Converts a FlightListSortFilterData tree to and from an Android Parcel by hand: the write
 * methods walk the model and its nested filter and sort types, and each matching read method
 * consumes exactly the same sequence of ints and strings, so any change to one side must be made
 * to its partner. Three encodings recur: a -1/1 presence int before each nested object, a -1/1
 * marker before each boxed Integer followed by its value, and a list size (or -1 for a null list)
 * followed by one presence marker plus content per element. Strings go through writeString and
 * readString, which carry null themselves. CREATOR rebuilds the wrapper from a parcel, and
 * getParcel hands back the model.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class FlightListSortFilterData$$Parcelable
        implements Parcelable, ParcelWrapper<FlightListSortFilterData> {

    /**
     * The wrapped model; null is written as a lone -1.
     */
    private FlightListSortFilterData sortFilterData;

    public FlightListSortFilterData$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null object
        sortFilterData = parcel.readInt() == -1 ? null
                : readcom_valvaro_flightsv2_model_FlightListSortFilterData(parcel);
    }

    public FlightListSortFilterData$$Parcelable(FlightListSortFilterData
                                                        data) {
        sortFilterData = data;
    }

    /**
     * Writes 1 and then the full tree, or just -1 for a null model; the Parcel constructor reads
     * that marker before anything else.
     */
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (sortFilterData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_FlightListSortFilterData(sortFilterData,
                    parcel, flags);
        }
    }

    /**
     * Reads filterData before sortData, the order the top-level writer uses, even though the model
     * declares sortData first; swapping either side alone would read sort entries as filters.
     */
    private FlightListSortFilterData readcom_valvaro_flightsv2_model_FlightListSortFilterData
            (android.os.Parcel parcel) {
        FlightListSortFilterData data = new FlightListSortFilterData();
        // A negative size restores a null list and 0 an empty one, so the two stay distinct.
        // Example: filters [f, null] arrive as 2, then 1 with f's fields, then -1.
        int filterDataSize = parcel.readInt();
        java.util.List<FlightFilterData> filterDataList;
        if (filterDataSize < 0) {
            filterDataList = null;
        } else {
            filterDataList = new ArrayList<FlightFilterData>();
            for (int i = 0; i < filterDataSize; i++) {
                FlightFilterData filterData;
                // Per-element presence marker; a -1 adds a null entry, so null elements keep their
                // position.
                if (parcel.readInt() == -1) {
                    filterData = null;
                } else {
                    filterData = readcom_valvaro_flightsv2_model_FlightFilterData
                            (parcel);
                }
                filterDataList.add(filterData);
            }
        }
        data.filterData = filterDataList;
        // Read only after every filter element has been consumed, because the sort list's size int
        // follows them directly.
        int sortDataSize = parcel.readInt();
        java.util.List<FlightSortData> sortDataList;
        if (sortDataSize < 0) {
            sortDataList = null;
        } else {
            sortDataList = new ArrayList<FlightSortData>();
            for (int i = 0; i < sortDataSize; i++) {
                FlightSortData sortData;
                if (parcel.readInt() == -1) {
                    sortData = null;
                } else {
                    sortData = readcom_valvaro_flightsv2_model_FlightSortData
                            (parcel);
                }
                sortDataList.add(sortData);
            }
        }
        data.sortData = sortDataList;
        return data;
    }

    /**
     * Field order is filterId, itemData behind a presence int, viewType, title, matching the
     * FlightFilterData writer.
     */
    private FlightFilterData readcom_valvaro_flightsv2_model_FlightFilterData
            (android.os.Parcel
                     parcel) {
        FlightFilterData filterData = new FlightFilterData();
        filterData.filterId = parcel.readString();
        filterData.itemData = ((parcel.readInt()) == -1
                ? null
                : readcom_valvaro_flightsv2_model_FlightFilterData$FilterItem(parcel));
        // viewType has no null marker on either side; it is written and read as a bare int.
        filterData.viewType = parcel.readInt();
        filterData.title = parcel.readString();
        return filterData;
    }

    /**
     * values uses the size-then-marker list layout and is followed by multivalue as a marked
     * Integer.
     */
    private FlightFilterData.FilterItem
    readcom_valvaro_flightsv2_model_FlightFilterData$FilterItem(android
                                                                      .os
                                                                      .Parcel parcel) {
        FlightFilterData.FilterItem filterItem = new FlightFilterData.FilterItem();
        int valuesSize = parcel.readInt();
        java.util.List<FlightFilterData.Value> values;
        if (valuesSize < 0) {
            values = null;
        } else {
            values = new ArrayList<FlightFilterData.Value>();
            for (int i = 0; i < valuesSize; i++) {
                FlightFilterData.Value value;
                if (parcel.readInt() == -1) {
                    value = null;
                } else {
                    value = readcom_valvaro_flightsv2_model_FlightFilterData$Value
                            (parcel);
                }
                values.add(value);
            }
        }
        filterItem.values = values;
        // A negative marker gives null; otherwise the value follows, so multivalue 0 travels as 1,
        // 0 and null as just -1.
        filterItem.multivalue = ((parcel.readInt()) < 0
                ? null
                : parcel.readInt());
        return filterItem;
    }

    /**
     * Reads eleven fields in write order: iconTitle, colorIds and iconIds each behind a presence
     * int, subTitle, name, isSelected as a marked Integer, id, state as a marked Integer, text,
     * iconUrl, title.
     */
    private FlightFilterData.Value readcom_valvaro_flightsv2_model_FlightFilterData$Value
            (android.os.Parcel
                     parcel) {
        FlightFilterData.Value value = new FlightFilterData.Value();
        value.iconTitle = parcel.readString();
        // Nested objects test the marker with == -1 while boxed Integers use < 0; the writers only
        // emit -1 or 1 as markers, so both tests agree.
        value.colorIds = ((parcel.readInt()) == -1
                ? null
                : readcom_valvaro_flightsv2_model_FlightFilterData$ColorIds(parcel));
        value.iconIds = ((parcel.readInt()) == -1
                ? null
                : readcom_valvaro_flightsv2_model_FlightFilterData$IconIds(parcel));
        value.subTitle = parcel.readString();
        value.name = parcel.readString();
        value.isSelected = ((parcel.readInt()) < 0
                ? null
                : parcel.readInt());
        value.id = parcel.readString();
        value.state = ((parcel.readInt()) < 0
                ? null
                : parcel.readInt());
        value.text = parcel.readString();
        value.iconUrl = parcel.readString();
        value.title = parcel.readString();
        return value;
    }

    /**
     * Three plain strings in the order notSelected, disabled, selected; readString restores nulls,
     * so no markers are needed.
     */
    private FlightFilterData.ColorIds
    readcom_valvaro_flightsv2_model_FlightFilterData$ColorIds(android.os.Parcel parcel) {
        FlightFilterData.ColorIds colorIds = new FlightFilterData.ColorIds();
        colorIds.notSelected = parcel.readString();
        colorIds.disabled = parcel.readString();
        colorIds.selected = parcel.readString();
        return colorIds;
    }

    /**
     * Each of the three Integers has its own marker: notSelected 5, disabled null, selected 6
     * arrive as 1, 5, -1, 1, 6.
     */
    private FlightFilterData.IconIds
    readcom_valvaro_flightsv2_model_FlightFilterData$IconIds(android.os.Parcel parcel) {
        FlightFilterData.IconIds iconIds = new FlightFilterData.IconIds();
        iconIds.notSelected = ((parcel.readInt()) < 0
                ? null
                : parcel.readInt());
        iconIds.disabled = ((parcel.readInt()) < 0
                ? null
                : parcel.readInt());
        iconIds.selected = ((parcel.readInt()) < 0
                ? null
                : parcel.readInt());
        return iconIds;
    }

    /**
     * The item list comes first in size-then-marker layout, then title.
     */
    private FlightSortData readcom_valvaro_flightsv2_model_FlightSortData(android.os.Parcel
                                                                                parcel) {
        FlightSortData sortData = new FlightSortData();
        int itemDataSize = parcel.readInt();
        java.util.List<FlightSortData.ItemData> itemDataList;
        if (itemDataSize < 0) {
            itemDataList = null;
        } else {
            itemDataList = new ArrayList<FlightSortData.ItemData>();
            for (int i = 0; i < itemDataSize; i++) {
                FlightSortData.ItemData itemData;
                if (parcel.readInt() == -1) {
                    itemData = null;
                } else {
                    itemData = readcom_valvaro_flightsv2_model_FlightSortData$ItemData
                            (parcel);
                }
                itemDataList.add(itemData);
            }
        }
        sortData.data = itemDataList;
        sortData.title = parcel.readString();
        return sortData;
    }

    /**
     * Order is iconId, name, isSelected, id, iconUrl; the three Integers each carry a -1/1 marker.
     */
    private FlightSortData.ItemData
    readcom_valvaro_flightsv2_model_FlightSortData$ItemData(android
                                                                  .os
                                                                  .Parcel parcel) {
        FlightSortData.ItemData itemData = new FlightSortData.ItemData();
        itemData.iconId = ((parcel.readInt()) < 0
                ? null
                : parcel.readInt());
        itemData.name = parcel.readString();
        itemData.isSelected = ((parcel.readInt()) < 0
                ? null
                : parcel.readInt());
        itemData.id = ((parcel.readInt()) < 0
                ? null
                : parcel.readInt());
        itemData.iconUrl = parcel.readString();
        return itemData;
    }

    /**
     * Writes filterData then sortData; a null list becomes -1, otherwise its size is followed by
     * one entry per element.
     */
    private void writecom_valvaro_flightsv2_model_FlightListSortFilterData
            (FlightListSortFilterData
                     data,
             android.os.Parcel parcel, int flags) {
        if (data.filterData == null) {
            parcel.writeInt(-1);
        } else {
            // The size goes first because the reader uses it as its loop count; without it the
            // reader could not tell where the filter list ends and the sort list begins.
            parcel.writeInt(data.filterData.size());
            for (FlightFilterData filterData : data.filterData) {
                // Null elements are written as -1 rather than dropped, so the count written above
                // still matches the number of entries.
                if (filterData == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writecom_valvaro_flightsv2_model_FlightFilterData(filterData,
                            parcel, flags);
                }
            }
        }
        if (data.sortData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.sortData.size());
            for (FlightSortData sortData : data.sortData) {
                if (sortData == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writecom_valvaro_flightsv2_model_FlightSortData(sortData,
                            parcel, flags);
                }
            }
        }
    }

    /**
     * Writes filterId, itemData behind a presence int, viewType and title.
     */
    private void writecom_valvaro_flightsv2_model_FlightFilterData
            (FlightFilterData
                     filterData,
             android.os.Parcel parcel,
             int flags) {
        parcel.writeString(filterData.filterId);
        if (filterData.itemData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_FlightFilterData$FilterItem(filterData
                    .itemData, parcel, flags);
        }
        parcel.writeInt(filterData.viewType);
        parcel.writeString(filterData.title);
    }

    /**
     * Mirrors the FilterItem reader: the values list, then multivalue as -1, or 1 plus its value.
     */
    private void writecom_valvaro_flightsv2_model_FlightFilterData$FilterItem
            (FlightFilterData.FilterItem
                     filterItem,
             android.os.Parcel parcel,
             int flags) {
        if (filterItem.values == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(filterItem.values.size());
            for (FlightFilterData.Value value : filterItem.values) {
                if (value == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writecom_valvaro_flightsv2_model_FlightFilterData$Value(value, parcel,
                            flags);
                }
            }
        }
        if (filterItem.multivalue == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(filterItem.multivalue);
        }
    }

    /**
     * Eleven fields in the reader's order; strings go straight through writeString, while
     * colorIds, iconIds, isSelected and state get a -1/1 marker first.
     */
    private void writecom_valvaro_flightsv2_model_FlightFilterData$Value
            (FlightFilterData.Value
                     value,
             android.os.Parcel parcel,
             int flags) {
        parcel.writeString(value.iconTitle);
        if (value.colorIds == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_FlightFilterData$ColorIds(value.colorIds,
                    parcel, flags);
        }
        if (value.iconIds == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_FlightFilterData$IconIds(value.iconIds, parcel,
                    flags);
        }
        parcel.writeString(value.subTitle);
        parcel.writeString(value.name);
        if (value.isSelected == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(value.isSelected);
        }
        parcel.writeString(value.id);
        if (value.state == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(value.state);
        }
        parcel.writeString(value.text);
        parcel.writeString(value.iconUrl);
        parcel.writeString(value.title);
    }

    /**
     * No markers here, since writeString already carries a null string.
     */
    private void writecom_valvaro_flightsv2_model_FlightFilterData$ColorIds
            (FlightFilterData.ColorIds
                     colorIds,
             android.os.Parcel parcel,
             int flags) {
        parcel.writeString(colorIds.notSelected);
        parcel.writeString(colorIds.disabled);
        parcel.writeString(colorIds.selected);
    }

    /**
     * Each Integer is written as -1 when null, else 1 and the value, matching the three marked
     * reads.
     */
    private void writecom_valvaro_flightsv2_model_FlightFilterData$IconIds
            (FlightFilterData.IconIds iconIds,
             android.os.Parcel parcel, int flags) {
        if (iconIds.notSelected == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(iconIds.notSelected);
        }
        if (iconIds.disabled == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(iconIds.disabled);
        }
        if (iconIds.selected == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(iconIds.selected);
        }
    }

    /**
     * Item list in size-then-marker form, then title, matching the FlightSortData reader.
     */
    private void writecom_valvaro_flightsv2_model_FlightSortData
            (FlightSortData
                     sortData,
             android.os.Parcel parcel, int flags) {
        if (sortData.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(sortData.data.size());
            for (FlightSortData.ItemData itemData : sortData.data) {
                if (itemData == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writecom_valvaro_flightsv2_model_FlightSortData$ItemData(itemData, parcel,
                            flags);
                }
            }
        }
        parcel.writeString(sortData.title);
    }

    /**
     * Example: iconId 2, name "Fare", isSelected null, id 9, iconUrl null write 1, 2, "Fare", -1,
     * 1, 9, null.
     */
    private void writecom_valvaro_flightsv2_model_FlightSortData$ItemData
            (FlightSortData.ItemData
                     itemData,
             android.os.Parcel parcel,
             int flags) {
        // The field order must stay in step with
        // readcom_valvaro_flightsv2_model_FlightSortData$ItemData.
        if (itemData.iconId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(itemData.iconId);
        }
        parcel.writeString(itemData.name);
        if (itemData.isSelected == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(itemData.isSelected);
        }
        if (itemData.id == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(itemData.id);
        }
        parcel.writeString(itemData.iconUrl);
    }

    /**
     * 0 because no file descriptors are written into the parcel.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped model, which is null when a -1 was read or null was wrapped.
     */
    @Override
    public FlightListSortFilterData getParcel() {
        return sortFilterData;
    }

    /**
     * Android looks up a public static CREATOR field to rebuild this wrapper from a parcel.
     */
    public static final FlightListSortFilterDataParcelCreator CREATOR =
            new FlightListSortFilterDataParcelCreator();

    public static final class FlightListSortFilterDataParcelCreator
            implements Parcelable.Creator<FlightListSortFilterData$$Parcelable> {

        @Override
        public FlightListSortFilterData$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new FlightListSortFilterData$$Parcelable(parcel);
        }

        /**
         * Only allocates; every entry is null until filled.
         */
        @Override
        public FlightListSortFilterData$$Parcelable[] newArray(int size) {
            return new FlightListSortFilterData$$Parcelable[size];
        }
    }

}
