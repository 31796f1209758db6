/*
 * Writes a DealStore to an Android Parcel and restores it. writeModel emits four strings, then
 * latitude, radius and longitude. readModel reads them in that same order, after the Parcel
 * constructor has checked the -1 or 1 model marker written by writeToParcel.
 */
package com.zalreto.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.ParcelWrapper;

public class DealStore$$Parcelable
  implements Parcelable, ParcelWrapper<DealStore>
{
  public static final ParcelCreator CREATOR = new ParcelCreator();

  private DealStore model;

  public DealStore$$Parcelable(DealStore paramDealStore)
  {
    this.model = paramDealStore;
  }

  public DealStore$$Parcelable(Parcel paramParcel)
  {
    this.model = paramParcel.readInt() == -1 ? null : readModel(paramParcel);
  }

  /**
   * latitude and longitude are read as doubles and radius as an int, with no presence markers. The
   * types after the four strings must therefore stay double, int, double, or both sides fall out
   * of step.
   */
  private DealStore readModel(Parcel paramParcel)
  {
    DealStore localDealStore = new DealStore();
    localDealStore.name = paramParcel.readString();
    localDealStore.address = paramParcel.readString();
    localDealStore.city = paramParcel.readString();
    localDealStore.pincode = paramParcel.readString();
    localDealStore.latitude = paramParcel.readDouble();
    localDealStore.radius = paramParcel.readInt();
    localDealStore.longitude = paramParcel.readDouble();
    return localDealStore;
  }

  /**
   * radius sits between the two coordinates; any reordering here must be made in readModel too.
   */
  private void writeModel(DealStore paramDealStore, Parcel paramParcel, int paramInt)
  {
    paramParcel.writeString(paramDealStore.name);
    paramParcel.writeString(paramDealStore.address);
    paramParcel.writeString(paramDealStore.city);
    paramParcel.writeString(paramDealStore.pincode);
    paramParcel.writeDouble(paramDealStore.latitude);
    paramParcel.writeInt(paramDealStore.radius);
    paramParcel.writeDouble(paramDealStore.longitude);
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  public DealStore getModel()
  {
    return this.model;
  }

  @Override
  public DealStore getParcel()
  {
    return getModel();
  }

  @Override
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    // A null store writes only -1, and the Parcel constructor then leaves model null without
    // calling readModel.
    if (this.model == null)
    {
      paramParcel.writeInt(-1);
      return;
    }
    paramParcel.writeInt(1);
    writeModel(this.model, paramParcel, paramInt);
  }

  public static final class ParcelCreator
    implements Parcelable.Creator<DealStore$$Parcelable>
  {
    @Override
    public DealStore$$Parcelable createFromParcel(Parcel paramParcel)
    {
      return new DealStore$$Parcelable(paramParcel);
    }

    @Override
    public DealStore$$Parcelable[] newArray(int paramInt)
    {
      return new DealStore$$Parcelable[paramInt];
    }
  }
}
