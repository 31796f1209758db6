/*
 * Carries a DealPopularTagModel through an Android Parcel. writeToParcel writes 1 and then title,
 * subtitle and url via writeModel, or -1 alone when no model is held. The Parcel constructor
 * checks that marker and calls readModel, which reads the three strings in the same order.
 */
package com.zalreto.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.ParcelWrapper;

public class DealPopularTagModel$$Parcelable
  implements Parcelable, ParcelWrapper<DealPopularTagModel>
{
  public static final ParcelCreator CREATOR = new ParcelCreator();

  private DealPopularTagModel model;

  public DealPopularTagModel$$Parcelable(DealPopularTagModel paramDealPopularTagModel)
  {
    this.model = paramDealPopularTagModel;
  }

  public DealPopularTagModel$$Parcelable(Parcel paramParcel)
  {
    // Only -1 means null; the 1 written for a present model is consumed here, before readModel
    // runs.
    this.model = paramParcel.readInt() == -1 ? null : readModel(paramParcel);
  }

  private DealPopularTagModel readModel(Parcel paramParcel)
  {
    DealPopularTagModel localDealPopularTagModel = new DealPopularTagModel();
    localDealPopularTagModel.title = paramParcel.readString();
    localDealPopularTagModel.subtitle = paramParcel.readString();
    localDealPopularTagModel.url = paramParcel.readString();
    return localDealPopularTagModel;
  }

  /**
   * All fields are strings, so no per-field markers are needed; writeString carries a null string
   * itself.
   */
  private void writeModel(DealPopularTagModel paramDealPopularTagModel, Parcel paramParcel, int paramInt)
  {
    paramParcel.writeString(paramDealPopularTagModel.title);
    paramParcel.writeString(paramDealPopularTagModel.subtitle);
    paramParcel.writeString(paramDealPopularTagModel.url);
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  public DealPopularTagModel getModel()
  {
    return this.model;
  }

  @Override
  public DealPopularTagModel getParcel()
  {
    // Returns the same object as getModel, through the ParcelWrapper interface.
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
    implements Parcelable.Creator<DealPopularTagModel$$Parcelable>
  {
    @Override
    public DealPopularTagModel$$Parcelable createFromParcel(Parcel paramParcel)
    {
      return new DealPopularTagModel$$Parcelable(paramParcel);
    }

    @Override
    public DealPopularTagModel$$Parcelable[] newArray(int paramInt)
    {
      return new DealPopularTagModel$$Parcelable[paramInt];
    }
  }
}
