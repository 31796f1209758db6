/*
 * Wraps a single QuickRechargeResponseData.UserPreferences.UserRecharges for an Android Parcel on
 * its own, outside any UserPreferences. writeToParcel emits -1 for null, or 1 followed by
 * productId, price, newAmount and rechargePlanType. The Parcel constructor reads that marker and
 * then the fields in the same order. getParcel returns the wrapped value, and CREATOR rebuilds the
 * wrapper from a Parcel.
 */
package com.valvaro.recharge.activity.transactions.recharge.Data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class QuickRechargeResponseData$UserPreferences$UserRecharges$$Parcelable
implements Parcelable, ParcelWrapper<QuickRechargeResponseData.UserPreferences.UserRecharges> {
    private QuickRechargeResponseData.UserPreferences.UserRecharges userRecharges;
    public static final UserRechargesCreator CREATOR = new UserRechargesCreator();

    public QuickRechargeResponseData$UserPreferences$UserRecharges$$Parcelable(Parcel parcel) {
        // -1 means the wrapped value was null; any other marker is followed by the four fields.
        this.userRecharges = parcel.readInt() == -1 ? null : this.readUserRecharges(parcel);
    }

    public QuickRechargeResponseData$UserPreferences$UserRecharges$$Parcelable(QuickRechargeResponseData.UserPreferences.UserRecharges userRecharges) {
        this.userRecharges = userRecharges;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public QuickRechargeResponseData.UserPreferences.UserRecharges getParcel() {
        return this.userRecharges;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        if (this.userRecharges == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeUserRecharges(this.userRecharges, parcel, n);
        }
    }

    /**
     * The order must match writeUserRecharges exactly. price is a double, so reading it in an
     * int's place would misalign every value after it.
     */
    private QuickRechargeResponseData.UserPreferences.UserRecharges readUserRecharges(Parcel parcel) {
        QuickRechargeResponseData.UserPreferences.UserRecharges userRecharges = new QuickRechargeResponseData.UserPreferences.UserRecharges();
        userRecharges.productId = parcel.readInt();
        userRecharges.price = parcel.readDouble();
        userRecharges.newAmount = parcel.readString();
        userRecharges.rechargePlanType = parcel.readString();
        return userRecharges;
    }

    /**
     * Writes the same layout the UserPreferences wrapper uses for its list entries. The 1 marker
     * in front of it is written by writeToParcel.
     */
    private void writeUserRecharges(QuickRechargeResponseData.UserPreferences.UserRecharges userRecharges, Parcel parcel, int n) {
        parcel.writeInt(userRecharges.productId);
        parcel.writeDouble(userRecharges.price);
        parcel.writeString(userRecharges.newAmount);
        parcel.writeString(userRecharges.rechargePlanType);
    }

    /**
     * Android finds this factory through the static CREATOR field. Both methods return the wrapper
     * type, so callers call getParcel to reach the UserRecharges.
     */
    public static final class UserRechargesCreator
    implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return this.createParcelable(parcel);
        }

        @Override
        public Object[] newArray(int n) {
            return this.createParcelableArray(n);
        }

        public QuickRechargeResponseData$UserPreferences$UserRecharges$$Parcelable createParcelable(Parcel parcel) {
            return new QuickRechargeResponseData$UserPreferences$UserRecharges$$Parcelable(parcel);
        }

        public QuickRechargeResponseData$UserPreferences$UserRecharges$$Parcelable[] createParcelableArray(int n) {
            return new QuickRechargeResponseData$UserPreferences$UserRecharges$$Parcelable[n];
        }
    }

}
