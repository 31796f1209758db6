/*
 * Carries a FriendPopupData across an Android Parcel as a null marker (-1 for null, 1 otherwise)
 * followed by the cta, title and message strings. writeToParcel and the Parcel constructor must
 * use this same order. All three values are strings, so swapping two writes would not fail; it
 * would silently swap those fields on read.
 */
package com.zalreto.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FriendPopupData$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalreto.data.FriendPopupData>
{

    private com.zalreto.data.FriendPopupData friendPopupData;
    public final static FriendPopupData$$Parcelable.FriendPopupDataCreator CREATOR = new FriendPopupData$$Parcelable.FriendPopupDataCreator();

    public FriendPopupData$$Parcelable(Parcel parcel) {
        // Only -1 means null; any other marker leads to reading three strings.
        friendPopupData = ((parcel.readInt() == -1)?null:readFriendPopupData(parcel));
    }

    public FriendPopupData$$Parcelable(com.zalreto.data.FriendPopupData friendPopupData) {
        this.friendPopupData = friendPopupData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (friendPopupData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFriendPopupData(friendPopupData, parcel, flags);
        }
    }

    private com.zalreto.data.FriendPopupData readFriendPopupData(Parcel parcel) {
        com.zalreto.data.FriendPopupData friendPopupData = new com.zalreto.data.FriendPopupData();
        // Reads cta, title and message in the order they were written; a null written by
        // writeString comes back as null.
        friendPopupData.cta = parcel.readString();
        friendPopupData.title = parcel.readString();
        friendPopupData.message = parcel.readString();
        return friendPopupData;
    }

    private void writeFriendPopupData(com.zalreto.data.FriendPopupData friendPopupData, Parcel parcel, int flags) {
        parcel.writeString(friendPopupData.cta);
        parcel.writeString(friendPopupData.title);
        parcel.writeString(friendPopupData.message);
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.zalreto.data.FriendPopupData getParcel() {
        return friendPopupData;
    }

    public static final class FriendPopupDataCreator
        implements Parcelable.Creator<FriendPopupData$$Parcelable>
    {


        @Override
        public FriendPopupData$$Parcelable createFromParcel(Parcel parcel) {
            return new FriendPopupData$$Parcelable(parcel);
        }

        @Override
        public FriendPopupData$$Parcelable[] newArray(int size) {
            return new FriendPopupData$$Parcelable[size] ;
        }

    }

}
