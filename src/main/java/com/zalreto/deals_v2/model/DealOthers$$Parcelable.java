/*
 * Wraps a DealOthers so it can be written to and read from an Android Parcel. writeToParcel emits
 * a presence marker and then writeModel's key and value strings. The Parcel constructor reads them
 * back in the same order through readModel.
 */
package com.zalreto.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.ParcelWrapper;

public class DealOthers$$Parcelable
  implements Parcelable, ParcelWrapper<DealOthers>
{
  public static final ParcelCreator CREATOR = new ParcelCreator();

  /**
   * May be null, which is written as a lone -1.
   */
  private DealOthers model;

  public DealOthers$$Parcelable(DealOthers paramDealOthers)
  {
    this.model = paramDealOthers;
  }

  public DealOthers$$Parcelable(Parcel paramParcel)
  {
    this.model = paramParcel.readInt() == -1 ? null : readModel(paramParcel);
  }

  /**
   * Reads key first, then value; changing the order on only one side would swap the two fields on
   * restore.
   */
  private DealOthers readModel(Parcel paramParcel)
  {
    DealOthers localDealOthers = new DealOthers();
    localDealOthers.key = paramParcel.readString();
    localDealOthers.value = paramParcel.readString();
    return localDealOthers;
  }

  private void writeModel(DealOthers paramDealOthers, Parcel paramParcel, int paramInt)
  {
    paramParcel.writeString(paramDealOthers.key);
    paramParcel.writeString(paramDealOthers.value);
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  public DealOthers getModel()
  {
    return this.model;
  }

  @Override
  public DealOthers getParcel()
  {
    return getModel();
  }

  @Override
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    if (this.model == null)
    {
      paramParcel.writeInt(-1);
      return;
    }
    paramParcel.writeInt(1);
    writeModel(this.model, paramParcel, paramInt);
  }

  public static final class ParcelCreator
    implements Parcelable.Creator<DealOthers$$Parcelable>
  {
    @Override
    public DealOthers$$Parcelable createFromParcel(Parcel paramParcel)
    {
      // Android calls this through CREATOR to restore a wrapper from a Parcel.
      return new DealOthers$$Parcelable(paramParcel);
    }

    @Override
    public DealOthers$$Parcelable[] newArray(int paramInt)
    {
      return new DealOthers$$Parcelable[paramInt];
    }
  }
}
