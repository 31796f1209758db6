/*
 * Wraps a PostpaidBillData so it can go into an Android Parcel. writeToParcel writes a -1 marker
 * for null, or 1 followed by the three fields. The Parcel constructor reads that marker and
 * rebuilds the object field by field. getParcel returns the wrapped object, and the static CREATOR
 * is the factory Android calls to turn a Parcel back into this wrapper.
 */
package com.valvaro.recharge.activity.transactions.recharge.Data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class PostpaidBillData$$Parcelable
implements Parcelable, ParcelWrapper<PostpaidBillData> {
    private PostpaidBillData postpaidBillData;
    public static final PostpaidBillDataCreator CREATOR = new PostpaidBillDataCreator();

    public PostpaidBillData$$Parcelable(Parcel parcel) {
        // The marker must be read before any field. Only -1 means null; any other value means the
        // fields follow.
        this.postpaidBillData = parcel.readInt() == -1 ? null : this.readPostpaidBillData(parcel);
    }

    public PostpaidBillData$$Parcelable(PostpaidBillData postpaidBillData) {
        this.postpaidBillData = postpaidBillData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PostpaidBillData getParcel() {
        return this.postpaidBillData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        if (this.postpaidBillData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writePostpaidBillData(this.postpaidBillData, parcel, n);
        }
    }

    /**
     * Reads in the exact order writePostpaidBillData writes: dueAmount, mobileNumber, isBillDue.
     * Changing one side without the other shifts every later value.
     */
    private PostpaidBillData readPostpaidBillData(Parcel parcel) {
        PostpaidBillData postpaidBillData = new PostpaidBillData();
        postpaidBillData.dueAmount = parcel.readInt();
        postpaidBillData.mobileNumber = parcel.readString();
        // Only 1 reads back as true, matching the 1 or 0 the writer puts out.
        postpaidBillData.isBillDue = parcel.readInt() == 1;
        return postpaidBillData;
    }

    private void writePostpaidBillData(PostpaidBillData postpaidBillData, Parcel parcel, int n) {
        parcel.writeInt(postpaidBillData.dueAmount);
        parcel.writeString(postpaidBillData.mobileNumber);
        parcel.writeInt(postpaidBillData.isBillDue ? 1 : 0);
    }

    /**
     * createFromParcel and newArray return this wrapper type, not PostpaidBillData, so callers
     * unwrap it with getParcel.
     */
    public static final class PostpaidBillDataCreator
    implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return this.createParcelable(parcel);
        }

        @Override
        public Object[] newArray(int n) {
            return this.createParcelableArray(n);
        }

        public PostpaidBillData$$Parcelable createParcelable(Parcel parcel) {
            return new PostpaidBillData$$Parcelable(parcel);
        }

        public PostpaidBillData$$Parcelable[] createParcelableArray(int n) {
            return new PostpaidBillData$$Parcelable[n];
        }
    }

}
