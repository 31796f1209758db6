/*
 * Wraps a single MyEarningsModel.Friends for Parcel transport, serving as org.parceler's
 * ParcelWrapper for that type. It writes -1 for a null value, or 1 followed by date, amount,
 * mobile number, message and the int status. The Parcel constructor reads the marker and then the
 * fields in that same order. The field layout matches writeFriends and readFriends in
 * MyEarningsModel$$Parcelable, so both must change together when Friends gains or loses a field.
 */
package com.zalreto.ui.referral.myearnings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MyEarningsModel$Friends$$Parcelable implements Parcelable, ParcelWrapper<MyEarningsModel.Friends> {

    private MyEarningsModel.Friends friendsValue;

    public MyEarningsModel$Friends$$Parcelable(MyEarningsModel.Friends friends) { friendsValue = friends; }

    public void writeToParcel(Parcel parcel,int flags) {
        if (friendsValue == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFriends(friendsValue , parcel , flags);
        }
    }

    private void writeFriends(MyEarningsModel.Friends friends,Parcel parcel,int flags) {
        parcel.writeString(friends . date);
        parcel.writeString(friends . amount);
        parcel.writeString(friends . mobileNo);
        parcel.writeString(friends . message);
        parcel.writeInt(friends . status);
    }

    public int describeContents() { return 0; }

    /**
     * Returns the same reference the wrapper holds; no copy is made.
     */
    public MyEarningsModel.Friends getParcel() { return friendsValue; }

    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator<MyEarningsModel$Friends$$Parcelable> {
        public MyEarningsModel$Friends$$Parcelable createFromParcel(Parcel parcel) {
            return new MyEarningsModel$Friends$$Parcelable(parcel);
        }
        public MyEarningsModel$Friends$$Parcelable[] newArray(int size) {
            return new MyEarningsModel$Friends$$Parcelable[size];
        }
    }

    public MyEarningsModel$Friends$$Parcelable(Parcel parcel) {
        // Any marker other than -1 is taken to mean a value follows.
        if ( parcel . readInt() == -1) {
            friendsValue = null;
        } else {
            friendsValue = readFriends(parcel);
        }
    }

    private MyEarningsModel.Friends readFriends(Parcel parcel) {
        MyEarningsModel.Friends friends;
        friends = new MyEarningsModel.Friends();
        friends . date = parcel . readString();
        friends . amount = parcel . readString();
        friends . mobileNo = parcel . readString();
        friends . message = parcel . readString();
        friends . status = parcel . readInt();
        return friends;
    }
}
