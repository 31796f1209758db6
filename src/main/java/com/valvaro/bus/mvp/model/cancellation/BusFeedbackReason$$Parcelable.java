/*
 * Lets a BusFeedbackReason cross an Android Parcel. writeBusFeedbackReason writes the nullable id
 * as a flag plus a long, then msg, isSelected, and collectText as 1 or 0. read passes those values
 * straight into the four-argument constructor, because the class declares no no-argument
 * constructor for setting fields afterwards.
 */
package com.valvaro.bus.mvp.model.cancellation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class BusFeedbackReason$$Parcelable
    implements Parcelable, ParcelWrapper<BusFeedbackReason>
{

  private BusFeedbackReason busFeedbackReason$$0;

  public BusFeedbackReason$$Parcelable(Parcel parcel$$5) {
    // a leading -1 marks a null wrapped object
    busFeedbackReason$$0 = (parcel$$5 .readInt() == -1)?null:read(parcel$$5);
  }

  public BusFeedbackReason$$Parcelable(BusFeedbackReason busFeedbackReason$$2) {
    busFeedbackReason$$0 = busFeedbackReason$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    if (busFeedbackReason$$0 == null) {
      parcel$$0 .writeInt(-1);
    } else {
      parcel$$0 .writeInt(1);
      writeBusFeedbackReason(busFeedbackReason$$0, parcel$$0, flags);
    }
  }

  private BusFeedbackReason read(Parcel parcel$$2) {
    BusFeedbackReason busFeedbackReason$$1 = null;
    // Java evaluates arguments left to right, so the parcel is read as flag, optional long, msg,
    // isSelected and collectText, the same order the write side used; reordering these arguments
    // would scramble the values. A negative flag skips the long and passes null as id.
    busFeedbackReason$$1 = new BusFeedbackReason((parcel$$2 .readInt() < 0)?null:parcel$$2 .readLong(), parcel$$2 .readString(), parcel$$2 .readInt(), (parcel$$2 .readInt() == 1));
    return busFeedbackReason$$1;
  }

  private void writeBusFeedbackReason(BusFeedbackReason busFeedbackReason$$1, Parcel parcel$$1, int flags$$0) {
    Long id$$1 = busFeedbackReason$$1 .id;
    if (id$$1 == null) {
      parcel$$1 .writeInt(-1);
    } else {
      parcel$$1 .writeInt(1);
      parcel$$1 .writeLong(id$$1);
    }
    parcel$$1 .writeString(busFeedbackReason$$1 .msg);
    parcel$$1 .writeInt(busFeedbackReason$$1 .isSelected);
    // collectText goes out as 1 or 0, and only 1 reads back as true.
    parcel$$1 .writeInt(((busFeedbackReason$$1 .collectText)?1:0));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public BusFeedbackReason getParcel() {
    return busFeedbackReason$$0;
  }

  public final static ParcelCreator CREATOR = new ParcelCreator();

  public final static class ParcelCreator
      implements Parcelable.Creator<BusFeedbackReason$$Parcelable>
  {


    @Override
    public BusFeedbackReason$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new BusFeedbackReason$$Parcelable(parcel$$4);
    }

    @Override
    public BusFeedbackReason$$Parcelable[] newArray(int size) {
      return new BusFeedbackReason$$Parcelable[size];
    }

  }

}
