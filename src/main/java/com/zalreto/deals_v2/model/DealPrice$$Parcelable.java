/*
 * Moves a DealPrice, made of three optional integer amounts, through an Android Parcel. writeModel
 * writes mrp, sellingPrice and discount, each as -1 when null or as 1 followed by the value.
 * readModel reads them back group by group in the same order. writeToParcel and the Parcel
 * constructor wrap the whole model in one more -1 or 1 marker.
 */
package com.zalreto.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.ParcelWrapper;

public class DealPrice$$Parcelable
  implements Parcelable, ParcelWrapper<DealPrice>
{
  public static final ParcelCreator CREATOR = new ParcelCreator();

  private DealPrice model;

  public DealPrice$$Parcelable(DealPrice paramDealPrice)
  {
    this.model = paramDealPrice;
  }

  public DealPrice$$Parcelable(Parcel paramParcel)
  {
    this.model = paramParcel.readInt() == -1 ? null : readModel(paramParcel);
  }

  /**
   * Each field takes one int when null and two when present. For mrp 999, sellingPrice 799 and no
   * discount, the stream after the model marker is 1, 999, 1, 799, -1.
   */
  private DealPrice readModel(Parcel paramParcel)
  {
    DealPrice localDealPrice = new DealPrice();
    localDealPrice.mrp = null;
    // A marker of 1 passes the >= 0 test, and the next int is the amount. A marker of -1 fails it,
    // and no further int is read for this field.
    if (paramParcel.readInt() >= 0)
      localDealPrice.mrp = Integer.valueOf(paramParcel.readInt());
    localDealPrice.sellingPrice = null;
    if (paramParcel.readInt() >= 0)
      localDealPrice.sellingPrice = Integer.valueOf(paramParcel.readInt());
    localDealPrice.discount = null;
    if (paramParcel.readInt() >= 0)
      localDealPrice.discount = Integer.valueOf(paramParcel.readInt());
    return localDealPrice;
  }

  /**
   * readModel depends on this exact field order: mrp, sellingPrice, discount.
   */
  private void writeModel(DealPrice paramDealPrice, Parcel paramParcel, int paramInt)
  {
    if (paramDealPrice.mrp == null)
    {
      paramParcel.writeInt(-1);
    }
    else
    {
      paramParcel.writeInt(1);
      paramParcel.writeInt(paramDealPrice.mrp.intValue());
    }
    if (paramDealPrice.sellingPrice == null)
    {
      paramParcel.writeInt(-1);
    }
    else
    {
      paramParcel.writeInt(1);
      paramParcel.writeInt(paramDealPrice.sellingPrice.intValue());
    }
    if (paramDealPrice.discount == null)
    {
      paramParcel.writeInt(-1);
    }
    else
    {
      paramParcel.writeInt(1);
      paramParcel.writeInt(paramDealPrice.discount.intValue());
    }
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  public DealPrice getModel()
  {
    return this.model;
  }

  @Override
  public DealPrice getParcel()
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
    implements Parcelable.Creator<DealPrice$$Parcelable>
  {
    @Override
    public DealPrice$$Parcelable createFromParcel(Parcel paramParcel)
    {
      return new DealPrice$$Parcelable(paramParcel);
    }

    @Override
    public DealPrice$$Parcelable[] newArray(int paramInt)
    {
      // Lets Android allocate arrays of wrappers; every slot starts out null.
      return new DealPrice$$Parcelable[paramInt];
    }
  }
}
