/*
 * Moves a UserDetails through an Android Parcel as a presence flag plus two ints. writeToParcel
 * writes -1 for a null object, otherwise 1 followed by mobileField and emailField. The Parcel
 * constructor, reached through CREATOR, reads the flag and then calls readUserDetails, and
 * getParcel gives back the held object.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2OrderReviewResponseModel$UserDetails$$Parcelable
        implements Parcelable, ParcelWrapper<OutstationV2OrderReviewResponseModel.UserDetails>
{
    public static final ParcelCreator CREATOR =
            new ParcelCreator();

    private OutstationV2OrderReviewResponseModel.UserDetails userDetails;

    public static final class ParcelCreator implements Creator<OutstationV2OrderReviewResponseModel$UserDetails$$Parcelable> {
        public OutstationV2OrderReviewResponseModel$UserDetails$$Parcelable createFromParcel(Parcel parcel) {
            return new OutstationV2OrderReviewResponseModel$UserDetails$$Parcelable(parcel);
        }

        public OutstationV2OrderReviewResponseModel$UserDetails$$Parcelable[] newArray(int size) {
            return new OutstationV2OrderReviewResponseModel$UserDetails$$Parcelable[size];
        }
    }

    public OutstationV2OrderReviewResponseModel$UserDetails$$Parcelable(Parcel parcel) {
        // A present object is stored as three ints: 1, mobileField, emailField. A null object is a
        // single -1.
        this.userDetails = parcel.readInt() == -1 ? null : readUserDetails(parcel);
    }

    public OutstationV2OrderReviewResponseModel$UserDetails$$Parcelable(OutstationV2OrderReviewResponseModel.UserDetails details) {
        this.userDetails = details;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (this.userDetails == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeUserDetails(this.userDetails, parcel, flags);
    }

    /**
     * Reads mobileField before emailField because writeUserDetails writes them in that order; both
     * are plain ints with no null state.
     */
    private OutstationV2OrderReviewResponseModel.UserDetails readUserDetails(Parcel parcel) {
        OutstationV2OrderReviewResponseModel.UserDetails details = new OutstationV2OrderReviewResponseModel.UserDetails();
        details.mobileField = parcel.readInt();
        details.emailField = parcel.readInt();
        return details;
    }

    private void writeUserDetails(OutstationV2OrderReviewResponseModel.UserDetails details, Parcel parcel, int flags) {
        parcel.writeInt(details.mobileField);
        parcel.writeInt(details.emailField);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns null when the wrapper was built from a -1 flag or from a null argument.
     */
    public OutstationV2OrderReviewResponseModel.UserDetails getParcel() {
        return this.userDetails;
    }
}
