/*
 * Carries an OutstationV2CalendarMetaDataModel through an Android Parcel. writeToParcel writes a
 * presence marker and then the model's four strings. The Parcel constructor, reached through
 * CREATOR, reads the marker and the strings back in the same order into a new model. getParcel
 * returns the held instance, and a null model round-trips as null.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2CalendarMetaDataModel$$Parcelable implements Parcelable, ParcelWrapper<OutstationV2CalendarMetaDataModel> {

    /**
     * The model being carried; may be null.
     */
    private OutstationV2CalendarMetaDataModel wrapped;

    /**
     * Android finds this static CREATOR by name to rebuild the wrapper; newArray only allocates an
     * empty array.
     */
    public static final Creator<OutstationV2CalendarMetaDataModel$$Parcelable> CREATOR = new Creator<OutstationV2CalendarMetaDataModel$$Parcelable>() {

        @Override
        public OutstationV2CalendarMetaDataModel$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new OutstationV2CalendarMetaDataModel$$Parcelable(parcel$$1);
        }

        @Override
        public OutstationV2CalendarMetaDataModel$$Parcelable[] newArray(int size) {
            return new OutstationV2CalendarMetaDataModel$$Parcelable[size];
        }

    };

    public OutstationV2CalendarMetaDataModel$$Parcelable(Parcel parcel$$2) {
        // -1 means null; any other value means four strings follow.
        this.wrapped = parcel$$2.readInt() == -1 ? null : readcom_valvaro_outstationv2_mvp_model_OutstationV2CalendarMetaDataModel(parcel$$2);
    }

    public OutstationV2CalendarMetaDataModel$$Parcelable(OutstationV2CalendarMetaDataModel wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        if (wrapped == null) {
            parcel$$3.writeInt(-1);
        } else {
            parcel$$3.writeInt(1);
            writecom_valvaro_outstationv2_mvp_model_OutstationV2CalendarMetaDataModel(wrapped, parcel$$3, flags);
        }
    }

    /**
     * The order tab2Title, tab1CtaText, tab2CtaText, tab1Title differs from the declaration order
     * but matches the write method. Since all four are strings, a mismatch would not fail; it
     * would silently swap values between fields.
     */
    private OutstationV2CalendarMetaDataModel readcom_valvaro_outstationv2_mvp_model_OutstationV2CalendarMetaDataModel(Parcel parcel$$8) {
        OutstationV2CalendarMetaDataModel outstationV2CalendarMetaDataModel$$1;
        outstationV2CalendarMetaDataModel$$1 = new OutstationV2CalendarMetaDataModel();
        outstationV2CalendarMetaDataModel$$1.tab2Title = parcel$$8.readString();
        outstationV2CalendarMetaDataModel$$1.tab1CtaText = parcel$$8.readString();
        outstationV2CalendarMetaDataModel$$1.tab2CtaText = parcel$$8.readString();
        outstationV2CalendarMetaDataModel$$1.tab1Title = parcel$$8.readString();
        return outstationV2CalendarMetaDataModel$$1;
    }

    /**
     * Must stay in the same order as the read method above.
     */
    private void writecom_valvaro_outstationv2_mvp_model_OutstationV2CalendarMetaDataModel(OutstationV2CalendarMetaDataModel outstationV2CalendarMetaDataModel$$2, Parcel parcel$$4, int flags$$1) {
        parcel$$4.writeString(outstationV2CalendarMetaDataModel$$2.tab2Title);
        parcel$$4.writeString(outstationV2CalendarMetaDataModel$$2.tab1CtaText);
        parcel$$4.writeString(outstationV2CalendarMetaDataModel$$2.tab2CtaText);
        parcel$$4.writeString(outstationV2CalendarMetaDataModel$$2.tab1Title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public OutstationV2CalendarMetaDataModel getParcel() {
        return wrapped;
    }

}
