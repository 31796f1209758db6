/*
 * Lets a BusCancellationResultModel cross an Android Parcel. After the presence flag,
 * writeBusCancellationResultModel writes the nested Data as a flag plus its deep link string, then
 * errorFlag as 1 or 0, then errorMsg. read takes these back in the same order, using
 * readBusCancellationResultModelData to restore Data. The nested Data is handled inline here, but
 * it uses the same flag-then-string layout as BusCancellationResultModel$Data$$Parcelable.
 */
package com.valvaro.bus.mvp.model.cancellation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class BusCancellationResultModel$$Parcelable
    implements Parcelable, ParcelWrapper<BusCancellationResultModel>
{

  private BusCancellationResultModel busCancellationResultModel$$0;

  public BusCancellationResultModel$$Parcelable(Parcel parcel$$5) {
    // a leading -1 marks a null wrapped object
    busCancellationResultModel$$0 = (parcel$$5 .readInt() == -1)?null:read(parcel$$5);
  }

  public BusCancellationResultModel$$Parcelable(BusCancellationResultModel busCancellationResultModel$$2) {
    busCancellationResultModel$$0 = busCancellationResultModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    if (busCancellationResultModel$$0 == null) {
      parcel$$0 .writeInt(-1);
    } else {
      parcel$$0 .writeInt(1);
      writeBusCancellationResultModel(busCancellationResultModel$$0, parcel$$0, flags);
    }
  }

  private BusCancellationResultModel read(Parcel parcel$$2) {
    BusCancellationResultModel busCancellationResultModel$$1 = null;
    busCancellationResultModel$$1 = new BusCancellationResultModel();
    // Data is read first because it was written first; a -1 flag leaves data null and skips the
    // string.
    busCancellationResultModel$$1 .data = (parcel$$2 .readInt() == -1)?null:readBusCancellationResultModelData(parcel$$2);
    // Only exactly 1 is read as true, matching the 1 or 0 written for errorFlag.
    busCancellationResultModel$$1 .errorFlag = (parcel$$2 .readInt() == 1);
    busCancellationResultModel$$1 .errorMsg = parcel$$2 .readString();
    return busCancellationResultModel$$1;
  }

  private void writeBusCancellationResultModel(BusCancellationResultModel busCancellationResultModel$$1, Parcel parcel$$1, int flags$$0) {
    if (busCancellationResultModel$$1 .data == null) {
      parcel$$1 .writeInt(-1);
    } else {
      parcel$$1 .writeInt(1);
      writeBusCancellationResultModelData(busCancellationResultModel$$1 .data, parcel$$1, flags$$0);
    }
    // Booleans travel as ints here: true as 1, false as 0.
    parcel$$1 .writeInt(((busCancellationResultModel$$1 .errorFlag)?1:0));
    parcel$$1 .writeString(busCancellationResultModel$$1 .errorMsg);
  }

  /**
   * Writes just the deep link; the caller has already written Data's presence flag.
   */
  private void writeBusCancellationResultModelData(BusCancellationResultModel.Data data$$0, Parcel parcel$$3, int flags$$1) {
    parcel$$3 .writeString(data$$0 .deeplink);
  }

  /**
   * Counterpart of writeBusCancellationResultModelData, called only after a flag other than -1.
   */
  private BusCancellationResultModel.Data readBusCancellationResultModelData(Parcel parcel$$2) {
    BusCancellationResultModel.Data data$$1 = null;
    data$$1 = new BusCancellationResultModel.Data();
    data$$1 .deeplink = parcel$$2 .readString();
    return data$$1;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public BusCancellationResultModel getParcel() {
    return busCancellationResultModel$$0;
  }

  /**
   * Android finds this CREATOR by name when recreating the wrapper.
   */
  public final static ParcelCreator CREATOR = new ParcelCreator();

  public final static class ParcelCreator
      implements Parcelable.Creator<BusCancellationResultModel$$Parcelable>
  {


    @Override
    public BusCancellationResultModel$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new BusCancellationResultModel$$Parcelable(parcel$$4);
    }

    @Override
    public BusCancellationResultModel$$Parcelable[] newArray(int size) {
      return new BusCancellationResultModel$$Parcelable[size];
    }

  }

}
