/*
 * Lets a BusCancellationResultModel.Data cross an Android Parcel on its own. writeToParcel writes
 * a 1 or -1 presence flag and, when the object is present, the deep link string. The Parcel
 * constructor reads the flag and then the string through read. After the flag, the layout is the
 * same single string that BusCancellationResultModel$$Parcelable writes for its nested Data.
 */
package com.valvaro.bus.mvp.model.cancellation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class BusCancellationResultModel$Data$$Parcelable
    implements Parcelable, ParcelWrapper<BusCancellationResultModel.Data>
{

  private BusCancellationResultModel.Data data$$0;

  public BusCancellationResultModel$Data$$Parcelable(Parcel parcel$$5) {
    // a leading -1 marks a null wrapped object
    data$$0 = (parcel$$5 .readInt() == -1)?null:read(parcel$$5);
  }

  public BusCancellationResultModel$Data$$Parcelable(BusCancellationResultModel.Data data$$2) {
    data$$0 = data$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    if (data$$0 == null) {
      parcel$$0 .writeInt(-1);
    } else {
      parcel$$0 .writeInt(1);
      writeBusCancellationResultModelData(data$$0, parcel$$0, flags);
    }
  }

  /**
   * Reads only the string; the constructor has already consumed the presence flag.
   */
  private BusCancellationResultModel.Data read(Parcel parcel$$2) {
    BusCancellationResultModel.Data data$$1 = null;
    data$$1 = new BusCancellationResultModel.Data();
    data$$1 .deeplink = parcel$$2 .readString();
    return data$$1;
  }

  /**
   * The deep link may be null; Parcel strings carry null through without an extra flag.
   */
  private void writeBusCancellationResultModelData(BusCancellationResultModel.Data data$$1, Parcel parcel$$1, int flags$$0) {
    parcel$$1 .writeString(data$$1 .deeplink);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public BusCancellationResultModel.Data getParcel() {
    return data$$0;
  }

  /**
   * Android looks up this static CREATOR by name when unparcelling.
   */
  public final static ParcelCreator CREATOR = new ParcelCreator();

  public final static class ParcelCreator
      implements Parcelable.Creator<BusCancellationResultModel$Data$$Parcelable>
  {


    @Override
    public BusCancellationResultModel$Data$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new BusCancellationResultModel$Data$$Parcelable(parcel$$4);
    }

    @Override
    public BusCancellationResultModel$Data$$Parcelable[] newArray(int size) {
      return new BusCancellationResultModel$Data$$Parcelable[size];
    }

  }

}
