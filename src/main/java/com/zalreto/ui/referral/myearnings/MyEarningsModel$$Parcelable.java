/*
 * Writes a MyEarningsModel into an Android Parcel and reads it back, serving as the ParcelWrapper
 * that org.parceler uses for that type. Each nullable object is preceded by an int marker, -1 for
 * null and 1 for present, and the friends array is preceded by its length or -1. Reading must
 * follow exactly the order of writing: header, footer and earning text, then the friends list,
 * then earning. Each friend carries date, amount, mobile number, message and status. CREATOR
 * rebuilds the wrapper through the Parcel constructor.
 */
package com.zalreto.ui.referral.myearnings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MyEarningsModel$$Parcelable implements Parcelable, ParcelWrapper<MyEarningsModel> {

    private MyEarningsModel myEarningsModelValue;

    public MyEarningsModel$$Parcelable(MyEarningsModel myEarningsModel) { myEarningsModelValue = myEarningsModel; }

    public void writeToParcel(Parcel parcel,int flags) {
        if (myEarningsModelValue == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeMyEarningsModel(myEarningsModelValue , parcel , flags);
        }
    }

    private void writeMyEarningsModel(MyEarningsModel model,Parcel parcel,int flags) {
        parcel.writeString(model . headerText);
        parcel.writeString(model . footerText);
        parcel.writeString(model . earningText);
        // A null array and an empty array are written differently: null writes -1, while empty
        // writes 0 and no entries. For example, two friends with the second one null write 2, then
        // 1 followed by the five fields, then -1.
        if ( model . friends == null ) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(model . friends .length);
            for ( MyEarningsModel.Friends friends : model.friends ) {
                if ( friends == null ) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeFriends(friends, parcel, flags);
                }
            }
        }
        // earning comes after the friends list, so a reader must consume the whole list before
        // reaching it.
        parcel.writeString(model . earning);
    }

    private void writeFriends(MyEarningsModel.Friends friends,Parcel parcel,int flags) {
        parcel.writeString(friends . date);
        parcel.writeString(friends . amount);
        parcel.writeString(friends . mobileNo);
        parcel.writeString(friends . message);
        // status is the only int field and is written last, matching the read order in
        // readFriends.
        parcel.writeInt(friends . status);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() { return 0; }

    public MyEarningsModel getParcel() { return myEarningsModelValue; }

    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator<MyEarningsModel$$Parcelable> {
        public MyEarningsModel$$Parcelable createFromParcel(Parcel parcel) {
            return new MyEarningsModel$$Parcelable(parcel);
        }
        public MyEarningsModel$$Parcelable[] newArray(int size) {
            return new MyEarningsModel$$Parcelable[size];
        }
    }

    public MyEarningsModel$$Parcelable(Parcel parcel) {
        if ( parcel . readInt() == -1) {
            myEarningsModelValue = null;
        } else {
            myEarningsModelValue = readMyEarningsModel(parcel);
        }
    }

    private MyEarningsModel readMyEarningsModel(Parcel parcel) {
        MyEarningsModel myEarningsModel;
        myEarningsModel = new MyEarningsModel();
        myEarningsModel . headerText = parcel . readString();
        myEarningsModel . footerText = parcel . readString();
        myEarningsModel . earningText = parcel . readString();
        {
            int size = parcel . readInt();
            // A negative size restores a null array, and the loop below then reads nothing more
            // because index < size never holds. A size of 0 gives an empty array.
            MyEarningsModel.Friends[] friendsArray = size < 0 ? null : new MyEarningsModel.Friends[size];
            { int index = 0;
                for ( ; index < size; index++ ) {
                    // Each entry starts with its marker: -1 leaves that slot null, and any other
                    // value reads a full friend.
                    friendsArray [index] = ((parcel . readInt() == -1) ? null : readFriends(parcel));
                }
            }
            myEarningsModel . friends = friendsArray;
        }
        myEarningsModel . earning = parcel . readString();
        return myEarningsModel;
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
