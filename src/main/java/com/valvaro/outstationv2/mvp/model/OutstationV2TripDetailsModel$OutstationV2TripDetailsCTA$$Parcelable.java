/*
 * Carries a single OutstationV2TripDetailsModel.OutstationV2TripDetailsCTA across an Android
 * Parcel on its own, outside the model's lists. writeToParcel writes a presence marker followed by
 * deepLink and text. The Parcel constructor, reached through CREATOR, reads the marker and, when
 * present, both strings in that order. The layout matches the per-element layout the model wrapper
 * uses for its CTA list.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2TripDetailsModel$OutstationV2TripDetailsCTA$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel.OutstationV2TripDetailsCTA> {
    /**
     * The wrapped CTA, set once by one of the constructors.
     */
    private com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel.OutstationV2TripDetailsCTA tripDetailsCta;

    public OutstationV2TripDetailsModel$OutstationV2TripDetailsCTA$$Parcelable(Parcel parcel) {
        // A marker of -1 means a null CTA; no strings follow and the field stays null.
        tripDetailsCta = ((parcel.readInt() == -1) ? null : readCta(parcel));
    }

    public OutstationV2TripDetailsModel$OutstationV2TripDetailsCTA$$Parcelable(com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel.OutstationV2TripDetailsCTA cta) {
        tripDetailsCta = cta;
    }

    /**
     * deepLink is read before text to match writeCta. Null strings written by writeString come
     * back as null.
     */
    private com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel.OutstationV2TripDetailsCTA readCta(Parcel parcel) {
        com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel.OutstationV2TripDetailsCTA cta = new com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel.OutstationV2TripDetailsCTA();
        cta.deepLink = parcel.readString();
        cta.text = parcel.readString();
        return cta;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The marker comes first: -1 alone for null, or 1 followed by the two strings.
        if (tripDetailsCta == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCta(tripDetailsCta, parcel, flags);
        }
    }

    private void writeCta(com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel.OutstationV2TripDetailsCTA cta, Parcel parcel, int flags) {
        parcel.writeString(cta.deepLink);
        parcel.writeString(cta.text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped CTA, or null if a null CTA was written.
     */
    @Override
    public com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel.OutstationV2TripDetailsCTA getParcel() {
        return tripDetailsCta;
    }

    /**
     * Public static CREATOR that Android uses to rebuild this wrapper. Its createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel$OutstationV2TripDetailsCTA$$Parcelable.TripDetailsCtaParcelableCreator CREATOR = new com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel$OutstationV2TripDetailsCTA$$Parcelable.TripDetailsCtaParcelableCreator();

    public static final class TripDetailsCtaParcelableCreator implements Parcelable.Creator<com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel$OutstationV2TripDetailsCTA$$Parcelable> {

        @Override
        public com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel$OutstationV2TripDetailsCTA$$Parcelable createFromParcel(Parcel parcel) {
            return new com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel$OutstationV2TripDetailsCTA$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel$OutstationV2TripDetailsCTA$$Parcelable[] newArray(int size) {
            return new com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel$OutstationV2TripDetailsCTA$$Parcelable[size];
        }
    }
}
