/*
 * Flattens an OutstationV2TripDetailsModel into an Android Parcel and rebuilds it. writeToParcel
 * writes a presence marker, then the CTA list, then the section list. Each list is written as a
 * count followed by a marker and fields for every element. The Parcel constructor, reached through
 * CREATOR, reads the same layout back in the same order through readTripDetailsModel, readCta and
 * readSectionData. The layout carries no field tags, so each read helper must mirror its write
 * helper step for step.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2TripDetailsModel$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel> {
    private com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel tripDetailsModel;

    public OutstationV2TripDetailsModel$$Parcelable(Parcel parcel) {
        // Only -1 means a null model; the writer emits 1 otherwise.
        tripDetailsModel = ((parcel.readInt() == -1) ? null : readTripDetailsModel(parcel));
    }

    public OutstationV2TripDetailsModel$$Parcelable(com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel model) {
        tripDetailsModel = model;
    }

    private com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel readTripDetailsModel(Parcel parcel) {
        com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel model = new com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel();
        java.util.List<com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel.OutstationV2TripDetailsCTA> ctaList;
        // A negative count marks a null list, and the writer uses -1 for this. A count of zero
        // gives an empty ArrayList, so null and empty lists stay distinct after a round trip.
        int ctaCount = parcel.readInt();
        if (ctaCount < 0) {
            ctaList = null;
        } else {
            ctaList = new java.util.ArrayList<com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel.OutstationV2TripDetailsCTA>();
            for (int i = 0; i < ctaCount; i++) {
                // Each element has its own marker, so null entries keep their place. For example,
                // [cta, null] is written as 2, 1, deepLink, text, -1 and read back as a
                // two-element list whose second entry is null.
                com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel.OutstationV2TripDetailsCTA cta = ((parcel.readInt() == -1) ? null : readCta(parcel));
                ctaList.add(cta);
            }
        }
        model.ctaList = ctaList;
        // The section list is read only after the whole CTA list has been read, matching the order
        // writeTripDetailsModel uses.
        java.util.List<com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsBaseSectionData> sectionList;
        int sectionCount = parcel.readInt();
        if (sectionCount < 0) {
            sectionList = null;
        } else {
            sectionList = new java.util.ArrayList<com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsBaseSectionData>();
            for (int i = 0; i < sectionCount; i++) {
                // Each present element is rebuilt by readSectionData from four values, two strings
                // and two ints.
                com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsBaseSectionData data = ((parcel.readInt() == -1) ? null : readSectionData(parcel));
                sectionList.add(data);
            }
        }
        model.list = sectionList;
        return model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (tripDetailsModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeTripDetailsModel(tripDetailsModel, parcel, flags);
        }
    }

    private com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel.OutstationV2TripDetailsCTA readCta(Parcel parcel) {
        com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel.OutstationV2TripDetailsCTA cta = new com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel.OutstationV2TripDetailsCTA();
        cta.deepLink = parcel.readString();
        cta.text = parcel.readString();
        return cta;
    }

    /**
     * Values are read in the order helptext, viewType, title, isCollapsible, alternating string
     * and int exactly as writeSectionData writes them. isCollapsible travels as an int.
     */
    private com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsBaseSectionData readSectionData(Parcel parcel) {
        com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsBaseSectionData data = new com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsBaseSectionData();
        data.helptext = parcel.readString();
        data.viewType = parcel.readInt();
        data.title = parcel.readString();
        data.isCollapsible = parcel.readInt();
        return data;
    }

    /**
     * Writes the CTA list and then the section list. Each list is its size, or -1 for null. Each
     * element is then either 1 plus its fields, or -1 for a null element.
     */
    private void writeTripDetailsModel(com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel model, Parcel parcel, int flags) {
        if (model.ctaList == null) {
            parcel.writeInt(-1);
        } else {
            // The size is written before the loop so the reader knows how many marker-and-fields
            // groups to read.
            parcel.writeInt(model.ctaList.size());
            for (com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel.OutstationV2TripDetailsCTA cta : model.ctaList) {
                if (cta == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeCta(cta, parcel, flags);
                }
            }
        }
        if (model.list == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(model.list.size());
            for (com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsBaseSectionData data : model.list) {
                if (data == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeSectionData(data, parcel, flags);
                }
            }
        }
    }

    private void writeCta(com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel.OutstationV2TripDetailsCTA cta, Parcel parcel, int flags) {
        parcel.writeString(cta.deepLink);
        parcel.writeString(cta.text);
    }

    /**
     * Must stay in step with readSectionData: adding a field means adding it to both methods at
     * the same position.
     */
    private void writeSectionData(com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsBaseSectionData data, Parcel parcel, int flags) {
        parcel.writeString(data.helptext);
        parcel.writeInt(data.viewType);
        parcel.writeString(data.title);
        parcel.writeInt(data.isCollapsible);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the model held since construction, which is null when a null model was written.
     */
    @Override
    public com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel getParcel() {
        return tripDetailsModel;
    }

    /**
     * Android requires this public static CREATOR to recreate the wrapper when the model is read
     * from a Parcel.
     */
    public static final com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel$$Parcelable.TripDetailsModelParcelableCreator CREATOR = new com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel$$Parcelable.TripDetailsModelParcelableCreator();

    public static final class TripDetailsModelParcelableCreator implements Parcelable.Creator<com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel$$Parcelable> {

        @Override
        public com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel$$Parcelable createFromParcel(Parcel parcel) {
            return new com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel$$Parcelable[] newArray(int size) {
            return new com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel$$Parcelable[size];
        }
    }
}
