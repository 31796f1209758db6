/*
 * Converts a FlightSearchBoxModel to and from an Android Parcel, field by field, so it can travel
 * in Intents and Bundles through Parceler's ParcelWrapper interface. writeToParcel writes a
 * presence flag and then the model, using one private write helper for each nested type (Airport,
 * CalendarData, Filter, FilterData). The Parcel constructor, reached through CREATOR, reads the
 * same data back with matching read helpers. A Parcel carries no field names, so each read helper
 * must consume values in exactly the order its write helper produced them; one mismatch shifts
 * every later read. A null object is marked by -1, and a null list by a length of -1.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class FlightSearchBoxModel$$Parcelable
        implements Parcelable, ParcelWrapper<FlightSearchBoxModel> {

    /**
     * Android looks up this public static field by the name CREATOR when it unparcels the wrapper,
     * so the name and modifiers must stay as they are.
     */
    public static final FlightSearchBoxModel$$Parcelable.FlightSearchBoxModelParcelCreator CREATOR
        = new FlightSearchBoxModel$$Parcelable.FlightSearchBoxModelParcelCreator();
    /**
     * The wrapped model, which may be null; in that case only the -1 flag is written.
     */
    private FlightSearchBoxModel flightSearchBoxModel;

    /**
     * Expects the layout that writeToParcel produces: a leading int that is -1 for a null model,
     * otherwise followed by the model's fields.
     */
    public FlightSearchBoxModel$$Parcelable(android.os.Parcel parcel) {
        FlightSearchBoxModel model;
        if (parcel.readInt() == -1) {
            model = null;
        } else {
            model = readcom_valvaro_flightsv2_model_FlightSearchBoxModel(parcel);
        }
        flightSearchBoxModel = model;
    }

    /**
     * Wraps an existing model for writing; the reference is stored as is.
     */
    public FlightSearchBoxModel$$Parcelable(FlightSearchBoxModel model) {
        flightSearchBoxModel = model;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // The reader checks only for -1, so a 1 here means the model's fields follow.
        if (flightSearchBoxModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_FlightSearchBoxModel(flightSearchBoxModel,
                parcel, flags);
        }
    }

    /**
     * Mirrors writecom_valvaro_flightsv2_model_FlightSearchBoxModel step for step; the order is
     * the write order, not the order in which the fields are declared.
     */
    private FlightSearchBoxModel readcom_valvaro_flightsv2_model_FlightSearchBoxModel(
        android.os.Parcel parcel) {
        int filterCount;
        FlightSearchBoxModel model = new FlightSearchBoxModel();
        if (parcel.readInt() == -1) {
            model.src = null;
        } else {
            model.src =
                readcom_valvaro_flightsv2_model_Airport(parcel);
        }
        model.adultCount = parcel.readInt();
        model.childCount = parcel.readInt();
        if (parcel.readInt() == -1) {
            model.departCalendarData = null;
        } else {
            model.departCalendarData =
                readcom_valvaro_flightsv2_model_FlightSearchBoxModel$CalendarData(parcel);
        }
        // A negative count restores a null list and 0 gives an empty list. Every element carries
        // its own flag: a sort of [3, null] is written as 2, 1, 3, -1 and read back as two items,
        // 3 and null.
        int sortCount = parcel.readInt();
        List<Integer> sortList;
        if (sortCount < 0) {
            sortList = null;
        } else {
            sortList = new ArrayList<Integer>();
            for (int i = 0; i < sortCount; i++) {
                Integer sortValue;
                // The writer emits -1 or 1, so testing < 0 picks out the same null elements that a
                // check for -1 would.
                if (parcel.readInt() < 0) {
                    sortValue = null;
                } else {
                    sortValue = Integer.valueOf(parcel.readInt());
                }
                Integer sortItem = sortValue;
                sortList.add(sortItem);
            }
        }

        model.sort = sortList;
        // Filters use the same count-then-flagged-items layout as sort, and each present item is
        // decoded by the Filter helper.
        filterCount = parcel.readInt();
        List<FlightSearchBoxModel.Filter> filterList;
        if (filterCount < 0) {
            filterList = null;
        } else {
            filterList = new ArrayList<FlightSearchBoxModel.Filter>();
            for (int i = 0; i < filterCount; i++) {
                FlightSearchBoxModel.Filter filterValue;
                if (parcel.readInt() == -1) {
                    filterValue = null;
                } else {
                    filterValue = readcom_valvaro_flightsv2_model_FlightSearchBoxModel$Filter(parcel);
                }
                FlightSearchBoxModel.Filter filterItem = filterValue;
                filterList.add(filterItem);
            }
        }

        model.filters = filterList;
        // String items need no separate flag, because Parcel.readString returns null for a null
        // that writeString stored.
        int displayCount = parcel.readInt();
        List<String> displayList;
        if (displayCount < 0) {
            displayList = null;
        } else {
            displayList = new ArrayList<String>();
            for (int i = 0; i < displayCount; i++) {
                String displayValue;
                displayValue = parcel.readString();
                String displayItem = displayValue;
                displayList.add(displayItem);
            }
        }

        model.displayItemsList = displayList;
        // returnDate is read here, between the display list and returnCalendarData, only because
        // the writer emits it at this point.
        model.returnDate = parcel.readString();
        if (parcel.readInt() == -1) {
            model.returnCalendarData = null;
        } else {
            model.returnCalendarData =
                readcom_valvaro_flightsv2_model_FlightSearchBoxModel$CalendarData(parcel);
        }
        if (parcel.readInt() == -1) {
            model.des = null;
        } else {
            model.des =
                readcom_valvaro_flightsv2_model_Airport(parcel);
        }
        model.travellerClass = parcel.readString();
        model.departDate = parcel.readString();
        // The trip options travel as plain ints, matching their int fields on the model.
        model.isRoundTrip = parcel.readInt();
        model.isNonStop = parcel.readInt();
        model.infantCount = parcel.readInt();
        return model;
    }

    /**
     * Takes no presence flag: the caller has already read it. Reads four strings in the order
     * code, city, countryCode, name.
     */
    private Airport readcom_valvaro_flightsv2_model_Airport(android.os.Parcel parcel) {
        Airport airport = new Airport();
        airport.code = parcel.readString();
        airport.city = parcel.readString();
        airport.countryCode = parcel.readString();
        airport.name = parcel.readString();
        return airport;
    }

    /**
     * The Date goes through Java serialization, so a null date comes back as null; the two text
     * fields follow it.
     */
    private FlightSearchBoxModel.CalendarData readcom_valvaro_flightsv2_model_FlightSearchBoxModel$CalendarData(
        android.os.Parcel parcel) {
        FlightSearchBoxModel.CalendarData calendarData = new FlightSearchBoxModel.CalendarData();
        calendarData.date = (java.util.Date) parcel.readSerializable();
        calendarData.dateTextForUser = parcel.readString();
        calendarData.dayText = parcel.readString();
        return calendarData;
    }

    /**
     * Reads a presence flag for data, then id, the reverse of the order in which the fields are
     * declared on Filter.
     */
    private FlightSearchBoxModel.Filter readcom_valvaro_flightsv2_model_FlightSearchBoxModel$Filter(
        android.os.Parcel parcel) {
        FlightSearchBoxModel.Filter filter = new FlightSearchBoxModel.Filter();
        if (parcel.readInt() == -1) {
            filter.data = null;
        } else {
            filter.data =
                readcom_valvaro_flightsv2_model_FlightSearchBoxModel$FilterData(
                    parcel);
        }
        filter.id = parcel.readString();
        return filter;
    }

    /**
     * Reads a length-prefixed list of strings, where -1 restores a null list.
     */
    private FlightSearchBoxModel.FilterData readcom_valvaro_flightsv2_model_FlightSearchBoxModel$FilterData(
        android.os.Parcel parcel) {
        FlightSearchBoxModel.FilterData filterData = new FlightSearchBoxModel.FilterData();
        int selectedCount = parcel.readInt();
        List<String> selectedList;
        if (selectedCount < 0) {
            selectedList = null;
        } else {
            selectedList = new ArrayList<String>();
            for (int i = 0; i < selectedCount; i++) {
                String selectedValue;
                selectedValue = parcel.readString();
                String selectedItem = selectedValue;
                selectedList.add(selectedItem);
            }
        }

        filterData.selected = selectedList;
        return filterData;
    }

    /**
     * Writes the model's fields in a fixed order that
     * readcom_valvaro_flightsv2_model_FlightSearchBoxModel must follow exactly; any field added
     * here needs a read at the same position.
     */
    private void writecom_valvaro_flightsv2_model_FlightSearchBoxModel(
        FlightSearchBoxModel model,
        android.os.Parcel parcel, int flags) {
        int sortSize;
        if (model.src == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_Airport(model.src, parcel,
                flags);
        }
        parcel.writeInt(model.adultCount);
        parcel.writeInt(model.childCount);
        if (model.departCalendarData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_FlightSearchBoxModel$CalendarData(model.departCalendarData,
                parcel, flags);
        }
        // Writes the list size and then, for each element, 1 followed by the value, or -1 alone
        // for a null element.
        if (model.sort == null) {
            parcel.writeInt(-1);
        } else {
            sortSize = model.sort.size();
            parcel.writeInt(sortSize);
            for (Integer sortItem : model.sort) {
                if (sortItem == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeInt(sortItem);
                }
            }
        }
        if (model.filters == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(model.filters.size());
            for (FlightSearchBoxModel.Filter filter : model.filters) {
                if (filter == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writecom_valvaro_flightsv2_model_FlightSearchBoxModel$Filter(filter,
                        parcel, flags);
                }
            }
        }
        // Strings are written without per-item flags, because writeString records null by itself.
        if (model.displayItemsList == null) {
            parcel.writeInt(-1);
        } else {
            int displaySize = model.displayItemsList.size();
            parcel.writeInt(displaySize);
            for (String displayItem : model.displayItemsList) {
                parcel.writeString(displayItem);
            }
        }
        parcel.writeString(model.returnDate);
        if (model.returnCalendarData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_FlightSearchBoxModel$CalendarData(model.returnCalendarData,
                parcel, flags);
        }
        if (model.des == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_Airport(model.des, parcel,
                flags);
        }
        parcel.writeString(model.travellerClass);
        parcel.writeString(model.departDate);
        parcel.writeInt(model.isRoundTrip);
        parcel.writeInt(model.isNonStop);
        parcel.writeInt(model.infantCount);
    }

    /**
     * Writes no presence flag; the callers write it before calling this helper.
     */
    private void writecom_valvaro_flightsv2_model_Airport(Airport airport,
        android.os.Parcel parcel, int flags) {
        parcel.writeString(airport.code);
        parcel.writeString(airport.city);
        parcel.writeString(airport.countryCode);
        parcel.writeString(airport.name);
    }

    /**
     * writeSerializable accepts a null date, which readSerializable restores as null.
     */
    private void writecom_valvaro_flightsv2_model_FlightSearchBoxModel$CalendarData(
        FlightSearchBoxModel.CalendarData calendarData,
        android.os.Parcel parcel, int flags) {
        parcel.writeSerializable(calendarData.date);
        parcel.writeString(calendarData.dateTextForUser);
        parcel.writeString(calendarData.dayText);
    }

    /**
     * The flag and data come first, then id, matching the read helper.
     */
    private void writecom_valvaro_flightsv2_model_FlightSearchBoxModel$Filter(
        FlightSearchBoxModel.Filter filter,
        android.os.Parcel parcel, int flags) {
        if (filter.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_FlightSearchBoxModel$FilterData(filter.data,
                parcel, flags);
        }
        parcel.writeString(filter.id);
    }

    /**
     * A null selected list is written as a length of -1; otherwise the size comes first, then each
     * string.
     */
    private void writecom_valvaro_flightsv2_model_FlightSearchBoxModel$FilterData(
        FlightSearchBoxModel.FilterData filterData,
        android.os.Parcel parcel, int flags) {
        int selectedSize;
        if (filterData.selected == null) {
            parcel.writeInt(-1);
        } else {
            selectedSize = filterData.selected.size();
            parcel.writeInt(selectedSize);
            for (String selectedItem : filterData.selected) {
                parcel.writeString(selectedItem);
            }
        }
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FlightSearchBoxModel getParcel() {
        return flightSearchBoxModel;
    }

    /**
     * Rebuilds wrappers for Android's Parcelable machinery through the Parcel constructor.
     */
    public static final class FlightSearchBoxModelParcelCreator
            implements Parcelable.Creator<FlightSearchBoxModel$$Parcelable> {

        @Override
        public FlightSearchBoxModel$$Parcelable createFromParcel(
            android.os.Parcel parcel) {
            return new FlightSearchBoxModel$$Parcelable(parcel);
        }

        @Override
        public FlightSearchBoxModel$$Parcelable[] newArray(int size) {
            return new FlightSearchBoxModel$$Parcelable[size];
        }
    }
}
