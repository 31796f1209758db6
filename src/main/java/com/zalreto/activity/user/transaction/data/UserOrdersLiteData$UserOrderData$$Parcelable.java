/*
 * Wraps one UserOrderData so it can be passed through an Android Parcel. writeToParcel emits a
 * presence marker, -1 for null or 1 otherwise, then the ten fields, and the Parcel constructor
 * checks the marker and reads the fields back in the same sequence. That sequence is the one the
 * UserOrdersLiteData wrapper uses for each list element, so one order written here decodes the
 * same way as an element there.
 */
package com.zalreto.activity.user.transaction.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.activity.user.transaction.data.UserOrdersLiteData.UserOrderData;

import org.parceler.ParcelWrapper;

public class UserOrdersLiteData$UserOrderData$$Parcelable implements Parcelable, ParcelWrapper<UserOrderData> {

    private UserOrderData userOrderData;

    public UserOrdersLiteData$UserOrderData$$Parcelable(UserOrderData userOrderData) {
        this.userOrderData = userOrderData;
    }

    /**
     * A -1 marker yields a null order; any other int is taken to mean the fields follow.
     */
    public UserOrdersLiteData$UserOrderData$$Parcelable(android.os.Parcel parcel) {
        this.userOrderData = parcel.readInt() == -1 ? null : readUserOrderData(parcel);
    }

    /**
     * Strings, longs, a double and ints are read in the write order; a string read where a long
     * was written would misalign every field after it.
     */
    private UserOrderData readUserOrderData(android.os.Parcel parcel) {
        UserOrderData userOrderData = new UserOrderData();
        
        userOrderData.orderValueString = parcel.readString();
        userOrderData.date = parcel.readLong();
        userOrderData.orderType = parcel.readInt();
        // Booleans travel as ints: 1 reads as true, and any other value, including 0, reads as
        // false.
        userOrderData.isFooterProgress = parcel.readInt()==1;
        userOrderData.subCategory = parcel.readInt();
        userOrderData.mainHeaderText = parcel.readString();
        userOrderData.orderId = parcel.readLong();
        userOrderData.orderValue = parcel.readDouble();
        userOrderData.isFooter = parcel.readInt()==1;
        userOrderData.orderState = parcel.readInt();
        return userOrderData;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (userOrderData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeUserOrderData(userOrderData, parcel, flags);
        }
    }

    /**
     * Any change to this sequence must be made in readUserOrderData and in both helpers of the
     * UserOrdersLiteData wrapper, since all four share the same layout.
     */
    private void writeUserOrderData(UserOrderData userOrderData, android.os.Parcel parcel, int flags) {
        parcel.writeString(userOrderData.orderValueString);
        parcel.writeLong(userOrderData.date);
        parcel.writeInt(userOrderData.orderType);
        // The footer flags are written as 1 or 0 so they fit the int-based read.
        parcel.writeInt(userOrderData.isFooterProgress ? 1 : 0);
        parcel.writeInt(userOrderData.subCategory);
        parcel.writeString(userOrderData.mainHeaderText);
        parcel.writeLong(userOrderData.orderId);
        parcel.writeDouble(userOrderData.orderValue);
        parcel.writeInt(userOrderData.isFooter ? 1 : 0);
        parcel.writeInt(userOrderData.orderState);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public UserOrderData getParcel() {
        return userOrderData;
    }

    /**
     * Android reads this static CREATOR field to rebuild the wrapper from a Parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator<UserOrdersLiteData$UserOrderData$$Parcelable> {

        @Override
        public UserOrdersLiteData$UserOrderData$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new UserOrdersLiteData$UserOrderData$$Parcelable(parcel);
        }

        @Override
        public UserOrdersLiteData$UserOrderData$$Parcelable[] newArray(int size) {
            return new UserOrdersLiteData$UserOrderData$$Parcelable[size];
        }

    }
}
