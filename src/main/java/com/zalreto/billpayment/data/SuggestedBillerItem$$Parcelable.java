/*
 * Wraps a SuggestedBiller so it can be written to and read from an Android Parcel under Parceler's
 * ParcelWrapper contract. writeToParcel writes 1 followed by id, name, category and logoUrl as
 * Strings, or a lone -1 when there is no biller; the Parcel constructor checks that flag and, when
 * the biller is present, reads the four Strings back in the same order through
 * readSuggestedBillerItem. The read and write lists must stay in step, since fields are matched
 * only by their position.
 */
package com.zalreto.billpayment.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SuggestedBillerItem$$Parcelable
  implements Parcelable, ParcelWrapper
{
  public static final Creator CREATOR = new Creator();
  private SuggestedBiller data;
  
  public SuggestedBillerItem$$Parcelable(Parcel paramParcel)
  {
    // -1 marks a null value, anything else means the object follows
    this.data = paramParcel.readInt() == -1 ? null : readSuggestedBillerItem(paramParcel);
  }
  
  /**
   * Stores the given biller as is; null is allowed and is later written as -1.
   */
  public SuggestedBillerItem$$Parcelable(SuggestedBiller paramSuggestedBiller)
  {
    this.data = paramSuggestedBiller;
  }
  
  @Override
  public Object getParcel()
  {
    return getData();
  }
  
  private SuggestedBiller readSuggestedBillerItem(Parcel paramParcel)
  {
    SuggestedBiller localSuggestedBiller = new SuggestedBiller();
    localSuggestedBiller.id = paramParcel.readString();
    localSuggestedBiller.name = paramParcel.readString();
    localSuggestedBiller.category = paramParcel.readString();
    localSuggestedBiller.logoUrl = paramParcel.readString();
    return localSuggestedBiller;
  }
  
  private void writeSuggestedBillerItem(SuggestedBiller paramSuggestedBiller, Parcel paramParcel, int paramInt)
  {
    paramParcel.writeString(paramSuggestedBiller.id);
    paramParcel.writeString(paramSuggestedBiller.name);
    paramParcel.writeString(paramSuggestedBiller.category);
    paramParcel.writeString(paramSuggestedBiller.logoUrl);
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  public SuggestedBiller getData()
  {
    return this.data;
  }
  
  @Override
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    if (this.data == null)
    {
      paramParcel.writeInt(-1);
      return;
    }
    paramParcel.writeInt(1);
    writeSuggestedBillerItem(this.data, paramParcel, paramInt);
  }
  
  /**
   * Creator reached through the CREATOR field, which Android reads by name to rebuild the wrapper.
   */
  public static final class Creator
    implements Parcelable.Creator<SuggestedBillerItem$$Parcelable>
  {
    @Override
    public SuggestedBillerItem$$Parcelable createFromParcel(Parcel paramParcel)
    {
      return new SuggestedBillerItem$$Parcelable(paramParcel);
    }
    
    @Override
    public SuggestedBillerItem$$Parcelable[] newArray(int paramInt)
    {
      return new SuggestedBillerItem$$Parcelable[paramInt];
    }
  }
}
