/*
 * Writes an OutstationV2SuggestedRouteModelWrapper, and everything it reaches, into an Android
 * Parcel and rebuilds it from one for Parceler. writeToParcel walks the wrapper, then each route,
 * then each route's destination and source locations. The read methods consume the same values in
 * the same order. A null object is marked by an int -1 in front of its slot and a present one by
 * 1, while a null route list is marked by a size of -1. Any change to field order in a write
 * method must be mirrored in its read method, or every later value is read from the wrong offset.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2SuggestedRouteModelWrapper$$Parcelable implements Parcelable, ParcelWrapper<OutstationV2SuggestedRouteModelWrapper> {

    /**
     * CREATOR is the static factory Android looks up by name to rebuild this class;
     * createFromParcel hands the parcel to the reading constructor, and newArray sizes typed
     * arrays.
     */
    public static final Parcelable.Creator<OutstationV2SuggestedRouteModelWrapper$$Parcelable> CREATOR = new Creator<OutstationV2SuggestedRouteModelWrapper$$Parcelable>() {
        @Override
        public OutstationV2SuggestedRouteModelWrapper$$Parcelable createFromParcel(Parcel parcel) {
            return new OutstationV2SuggestedRouteModelWrapper$$Parcelable(parcel);
        }

        @Override
        public OutstationV2SuggestedRouteModelWrapper$$Parcelable[] newArray(int i) {
            return new OutstationV2SuggestedRouteModelWrapper$$Parcelable[i];
        }
    };
    /**
     * The wrapped value; null is allowed and round-trips as a lone -1.
     */
    private OutstationV2SuggestedRouteModelWrapper suggestedRouteModelWrapper;

    /**
     * Reads the presence marker first: -1 gives null, and any other int means the wrapper's fields
     * follow.
     */
    public OutstationV2SuggestedRouteModelWrapper$$Parcelable(Parcel parcel) {
        suggestedRouteModelWrapper = ((parcel.readInt() == -1) ? null : readcom_valvaro_outstationv2_mvp_model_OutstationV2SuggestedRouteModelWrapper(parcel));
    }

    /**
     * Wraps an existing object for writing; only the reference is kept, nothing is copied.
     */
    public OutstationV2SuggestedRouteModelWrapper$$Parcelable(OutstationV2SuggestedRouteModelWrapper outstationV2SuggestedRouteModelWrapper) {
        suggestedRouteModelWrapper = outstationV2SuggestedRouteModelWrapper;
    }

    private OutstationV2SuggestedRouteModelWrapper readcom_valvaro_outstationv2_mvp_model_OutstationV2SuggestedRouteModelWrapper(Parcel parcel) {
        java.util.List<OutstationV2SuggestedRouteModel> list;
        OutstationV2SuggestedRouteModelWrapper outstationV2SuggestedRouteModelWrapper;
        outstationV2SuggestedRouteModelWrapper = new OutstationV2SuggestedRouteModelWrapper();
        // A size of -1 was written for a null list, so any negative size restores null rather than
        // an empty list; a size of zero yields an empty ArrayList.
        int size = parcel.readInt();
        if (size < 0) {
            list = null;
        } else {
            list = new java.util.ArrayList<OutstationV2SuggestedRouteModel>();
            for (int index = 0; index < size; index++) {
                OutstationV2SuggestedRouteModel outstationV2SuggestedRouteModel;
                // Each element has its own marker, so a null route in the list comes back as a
                // null entry at the same index.
                outstationV2SuggestedRouteModel = ((parcel.readInt() == -1) ? null : readcom_valvaro_outstationv2_mvp_model_OutstationV2SuggestedRouteModel(parcel));
                list.add(outstationV2SuggestedRouteModel);
            }
        }
        outstationV2SuggestedRouteModelWrapper.suggestedRoutes = list;
        return outstationV2SuggestedRouteModelWrapper;
    }

    /**
     * Reads the destination before the source, matching the write order; each location carries its
     * own -1/1 marker.
     */
    private OutstationV2SuggestedRouteModel readcom_valvaro_outstationv2_mvp_model_OutstationV2SuggestedRouteModel(Parcel parcel) {
        OutstationV2GenericLocationModel destinationModel;
        OutstationV2SuggestedRouteModel outstationV2SuggestedRouteModel;
        outstationV2SuggestedRouteModel = new OutstationV2SuggestedRouteModel();
        destinationModel = ((parcel.readInt() == -1) ? null : readcom_valvaro_outstationv2_mvp_model_OutstationV2GenericLocationModel(parcel));
        outstationV2SuggestedRouteModel.destinationModel = destinationModel;
        OutstationV2GenericLocationModel sourceModel;
        sourceModel = ((parcel.readInt() == -1) ? null : readcom_valvaro_outstationv2_mvp_model_OutstationV2GenericLocationModel(parcel));
        outstationV2SuggestedRouteModel.sourceModel = sourceModel;
        return outstationV2SuggestedRouteModel;
    }

    /**
     * Reads five fields in a fixed order: city name, latitude, city id, pick-up location,
     * longitude. There is no marker here because the caller has already consumed it.
     */
    private OutstationV2GenericLocationModel readcom_valvaro_outstationv2_mvp_model_OutstationV2GenericLocationModel(Parcel parcel) {
        OutstationV2GenericLocationModel outstationV2GenericLocationModel;
        outstationV2GenericLocationModel = new OutstationV2GenericLocationModel();
        outstationV2GenericLocationModel.cityName = parcel.readString();
        outstationV2GenericLocationModel.latitude = parcel.readDouble();
        outstationV2GenericLocationModel.cityId = parcel.readLong();
        outstationV2GenericLocationModel.pickUpLocation = parcel.readString();
        outstationV2GenericLocationModel.longitude = parcel.readDouble();
        return outstationV2GenericLocationModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Example: a wrapper with two routes, the first with both locations and the second null,
        // writes 1, 2, 1, then two marked location blocks, then -1.
        if (suggestedRouteModelWrapper == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_outstationv2_mvp_model_OutstationV2SuggestedRouteModelWrapper(suggestedRouteModelWrapper, parcel, flags);
        }
    }

    private void writecom_valvaro_outstationv2_mvp_model_OutstationV2SuggestedRouteModelWrapper(OutstationV2SuggestedRouteModelWrapper outstationV2SuggestedRouteModelWrapper, Parcel parcel, int flags) {
        // The size written here is the loop count the reader uses, so it must equal the number of
        // elements written after it.
        if (outstationV2SuggestedRouteModelWrapper.suggestedRoutes == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(outstationV2SuggestedRouteModelWrapper.suggestedRoutes.size());
            for (OutstationV2SuggestedRouteModel outstationV2SuggestedRouteModel : outstationV2SuggestedRouteModelWrapper.suggestedRoutes) {
                if (outstationV2SuggestedRouteModel == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writecom_valvaro_outstationv2_mvp_model_OutstationV2SuggestedRouteModel(outstationV2SuggestedRouteModel, parcel, flags);
                }
            }
        }
    }

    private void writecom_valvaro_outstationv2_mvp_model_OutstationV2SuggestedRouteModel(OutstationV2SuggestedRouteModel outstationV2SuggestedRouteModel, Parcel parcel, int flags) {
        // Destination goes first, then source; swapping these without changing the read method
        // would swap the two locations on the receiving side.
        if (outstationV2SuggestedRouteModel.destinationModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_outstationv2_mvp_model_OutstationV2GenericLocationModel(outstationV2SuggestedRouteModel.destinationModel, parcel, flags);
        }
        if (outstationV2SuggestedRouteModel.sourceModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_outstationv2_mvp_model_OutstationV2GenericLocationModel(outstationV2SuggestedRouteModel.sourceModel, parcel, flags);
        }
    }

    /**
     * Writes the same five values in the same order as the location read method; strings may be
     * null, since Parcel.writeString accepts null.
     */
    private void writecom_valvaro_outstationv2_mvp_model_OutstationV2GenericLocationModel(OutstationV2GenericLocationModel outstationV2GenericLocationModel, Parcel parcel, int flags) {
        parcel.writeString(outstationV2GenericLocationModel.cityName);
        parcel.writeDouble(outstationV2GenericLocationModel.latitude);
        parcel.writeLong(outstationV2GenericLocationModel.cityId);
        parcel.writeString(outstationV2GenericLocationModel.pickUpLocation);
        parcel.writeDouble(outstationV2GenericLocationModel.longitude);
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped object, either the one passed in or the one rebuilt from a parcel.
     */
    @Override
    public OutstationV2SuggestedRouteModelWrapper getParcel() {
        return suggestedRouteModelWrapper;
    }
}
