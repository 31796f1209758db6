/*
 * Wraps a BusDialogInfoModel for an Android Parcel. writeToParcel puts a presence marker followed
 * by title, subTitle and the two flags. The Parcel constructor reads them back in that order and
 * builds the model through its four-argument constructor.
 */
package com.valvaro.bus.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusDialogInfoModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bus.models.BusDialogInfoModel> {

  public static final Creator CREATOR = new Creator();

  private BusDialogInfoModel busDialogInfoModel$$0;

  public BusDialogInfoModel$$Parcelable(Parcel parcel$$2) {
    // -1 marks a null model; any other value is followed by the four fields.
    busDialogInfoModel$$0 = parcel$$2.readInt() == -1 ? null : readBusDialogInfoModel(parcel$$2);
  }

  public BusDialogInfoModel$$Parcelable(BusDialogInfoModel busDialogInfoModel$$2) {
    busDialogInfoModel$$0 = busDialogInfoModel$$2;
  }

  @Override public void writeToParcel(Parcel parcel$$0, int flags) {
    if (busDialogInfoModel$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writeBusDialogInfoModel(busDialogInfoModel$$0, parcel$$0, flags);
    }
  }

  private BusDialogInfoModel readBusDialogInfoModel(Parcel parcel$$2) {
    String string$$0 = parcel$$2.readString();
    String string$$1 = parcel$$2.readString();
    // Each boolean travels as an int, 1 for true and 0 for false, and only 1 reads back as true.
    boolean boolean$$0 = parcel$$2.readInt() == 1;
    boolean boolean$$1 = parcel$$2.readInt() == 1;
    // Arguments go to the constructor in read order (title, subTitle, okCTA, cancelCTA), which
    // matches its parameter order; swapping the two booleans here would silently exchange them.
    BusDialogInfoModel busDialogInfoModel$$1 = new BusDialogInfoModel(string$$0, string$$1, boolean$$0, boolean$$1);
    return busDialogInfoModel$$1;
  }

  private void writeBusDialogInfoModel(BusDialogInfoModel busDialogInfoModel$$2, Parcel parcel$$2, int flags$$0) {
    parcel$$2.writeString(busDialogInfoModel$$2.title);
    parcel$$2.writeString(busDialogInfoModel$$2.subTitle);
    parcel$$2.writeInt(busDialogInfoModel$$2.okCTA ? 1 : 0);
    parcel$$2.writeInt(busDialogInfoModel$$2.cancelCTA ? 1 : 0);
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Returns the wrapped model, which is null when a null was written.
   */
  @Override public BusDialogInfoModel getParcel() {
    return busDialogInfoModel$$0;
  }

  public static final class Creator implements Parcelable.Creator<BusDialogInfoModel$$Parcelable> {
    @Override public BusDialogInfoModel$$Parcelable createFromParcel(Parcel parcel) {
      return new BusDialogInfoModel$$Parcelable(parcel);
    }

    @Override public BusDialogInfoModel$$Parcelable[] newArray(int size) {
      return new BusDialogInfoModel$$Parcelable[size];
    }
  }
}
