/*
 * Flattens a DealOnlineOfflineLanding, with its nested category, deal, card, price and others
 * objects, into an Android Parcel and rebuilds it from one. writeToParcel starts at writeModel,
 * which walks the tree and hands each nested object to a matching write helper. The Parcel
 * constructor mirrors this through readModel and the read helpers. Each nullable object or boxed
 * number is preceded by an int marker, -1 for null and 1 for present, and each array by its length
 * or -1. Reads must consume values in exactly the write order, because the Parcel holds no field
 * names.
 */
package com.zalreto.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.ParcelWrapper;

public class DealOnlineOfflineLanding$$Parcelable implements Parcelable, ParcelWrapper<DealOnlineOfflineLanding>
{
  /**
   * Android looks up this static CREATOR field by name to rebuild the wrapper from a Parcel; it
   * delegates to the Parcel constructor.
   */
  public static final ParcelCreator CREATOR = new ParcelCreator();

  /**
   * The wrapped object; it may be null, which writeToParcel records as a single -1.
   */
  private DealOnlineOfflineLanding model;

  public DealOnlineOfflineLanding$$Parcelable(DealOnlineOfflineLanding paramDealOnlineOfflineLanding)
  {
    this.model = paramDealOnlineOfflineLanding;
  }

  /**
   * Reads the leading marker written by writeToParcel: -1 leaves model null, and any other value
   * is followed by the fields that readModel consumes.
   */
  public DealOnlineOfflineLanding$$Parcelable(Parcel paramParcel)
  {
    this.model = paramParcel.readInt() == -1 ? null : readModel(paramParcel);
  }

  /**
   * Reads the three strings of one DealCategory in the order writeLink wrote them: name, icon,
   * code.
   */
  private DealCategory readLink(Parcel paramParcel)
  {
    DealCategory localDealCategory = new DealCategory();
    localDealCategory.name = paramParcel.readString();
    localDealCategory.icon = paramParcel.readString();
    localDealCategory.code = paramParcel.readString();
    return localDealCategory;
  }

  /**
   * Rebuilds the root in writeModel's order: categories array, title, subtitle, deals array,
   * others, id. Example: a length of 2 followed by marker 1 with three strings and then marker -1
   * gives a two-slot array whose second slot stays null.
   */
  private DealOnlineOfflineLanding readModel(Parcel paramParcel)
  {
    DealOnlineOfflineLanding localDealOnlineOfflineLanding = new DealOnlineOfflineLanding();
    // A negative length stands for a null array
    int i = paramParcel.readInt();
    DealCategory[] arrayOfDealCategory;
    if (i < 0)
    {
      arrayOfDealCategory = null;
    }
    else
    {
      arrayOfDealCategory = new DealCategory[i];
      for (int k = 0; k < i; k++)
      {
        // For each element, a -1 marker means a null slot; any other value means readLink's three
        // strings follow.
        arrayOfDealCategory[k] = paramParcel.readInt() == -1 ? null : readLink(paramParcel);
      }
    }
    localDealOnlineOfflineLanding.categories = arrayOfDealCategory;
    localDealOnlineOfflineLanding.title = paramParcel.readString();
    localDealOnlineOfflineLanding.subtitle = paramParcel.readString();
    // Length of the deals array, using the same -1 convention as the categories count.
    int i2 = paramParcel.readInt();
    Deal[] arrayOfDeal;
    if (i2 < 0)
    {
      arrayOfDeal = null;
    }
    else
    {
      arrayOfDeal = new Deal[i2];
      for (int j = 0; j < i2; j++)
      {
        arrayOfDeal[j] = paramParcel.readInt() == -1 ? null : readGroup(paramParcel);
      }
    }
    localDealOnlineOfflineLanding.deals = arrayOfDeal;
    // others is a single object rather than an array, so only its presence marker precedes its key
    // and value.
    localDealOnlineOfflineLanding.others = paramParcel.readInt() != -1 ? readOthers(paramParcel) : null;
    localDealOnlineOfflineLanding.id = paramParcel.readString();
    return localDealOnlineOfflineLanding;
  }

  private DealOthers readOthers(Parcel paramParcel)
  {
    DealOthers localDealOthers = new DealOthers();
    localDealOthers.key = paramParcel.readString();
    localDealOthers.value = paramParcel.readString();
    return localDealOthers;
  }

  /**
   * Rebuilds one Deal as name, card array, optional count, id, which is the sequence writeGroup
   * emits.
   */
  private Deal readGroup(Parcel paramParcel)
  {
    Deal localDeal = new Deal();
    localDeal.name = paramParcel.readString();
    int i = paramParcel.readInt();
    DealCardData[] arrayOfDealCardData;
    if (i < 0)
    {
      arrayOfDealCardData = null;
    }
    else
    {
      arrayOfDealCardData = new DealCardData[i];
      for (int j = 0; j < i; j++)
      {
        arrayOfDealCardData[j] = paramParcel.readInt() == -1 ? null : readDeal(paramParcel);
      }
    }
    localDeal.cardDatas = arrayOfDealCardData;
    // When count is present, two ints are read: the marker 1 and then the count. With a -1 marker
    // only one int is consumed, because the second readInt is never evaluated, so the stream stays
    // aligned.
    localDeal.count = paramParcel.readInt() >= 0 ? Integer.valueOf(paramParcel.readInt()) : null;
    localDeal.id = paramParcel.readString();
    return localDeal;
  }

  /**
   * The order must match writeDeal: three strings, quantity, stock, type, optional price, link. A
   * present quantity of 5 appears as the ints 1, 5; a null quantity appears as -1 alone.
   */
  private DealCardData readDeal(Parcel paramParcel)
  {
    DealCardData localDealCardData = new DealCardData();
    localDealCardData.title = paramParcel.readString();
    localDealCardData.subtitle = paramParcel.readString();
    localDealCardData.imageUrl = paramParcel.readString();
    localDealCardData.quantity = null;
    if (paramParcel.readInt() >= 0)
      localDealCardData.quantity = Integer.valueOf(paramParcel.readInt());
    localDealCardData.stock = null;
    if (paramParcel.readInt() >= 0)
      localDealCardData.stock = Integer.valueOf(paramParcel.readInt());
    localDealCardData.type = paramParcel.readString();
    localDealCardData.price = null;
    // price is a nested object, so its marker is followed by the three marker-value groups that
    // readPrice reads.
    if (paramParcel.readInt() != -1)
      localDealCardData.price = readPrice(paramParcel);
    localDealCardData.link = paramParcel.readString();
    return localDealCardData;
  }

  /**
   * Each of mrp, sellingPrice and discount is either -1, or 1 followed by its value. A price with
   * mrp 500 and no discount therefore starts with 1, 500 and ends with -1.
   */
  private DealPrice readPrice(Parcel paramParcel)
  {
    DealPrice localDealPrice = new DealPrice();
    localDealPrice.mrp = null;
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
   * Writes name, icon and code with no markers of their own; Parcel.writeString already accepts a
   * null string.
   */
  private void writeLink(DealCategory paramDealCategory, Parcel paramParcel, int paramInt)
  {
    paramParcel.writeString(paramDealCategory.name);
    paramParcel.writeString(paramDealCategory.icon);
    paramParcel.writeString(paramDealCategory.code);
  }

  /**
   * Writes the root in the fixed order readModel expects. A null array becomes a single -1.
   * Otherwise the length is written and each element gets its own marker, so a two-slot array
   * holding a category and then null produces 2, 1, name, icon, code, -1.
   */
  private void writeModel(DealOnlineOfflineLanding paramDealOnlineOfflineLanding, Parcel paramParcel, int paramInt)
  {
    if (paramDealOnlineOfflineLanding.categories == null)
    {
      paramParcel.writeInt(-1);
    }
    else
    {
      paramParcel.writeInt(paramDealOnlineOfflineLanding.categories.length);
      DealCategory[] arrayOfDealCategory = paramDealOnlineOfflineLanding.categories;
      int k = arrayOfDealCategory.length;
      for (int i = 0; i < k; i++)
      {
        DealCategory localDealCategory = arrayOfDealCategory[i];
        if (localDealCategory == null)
        {
          paramParcel.writeInt(-1);
        }
        else
        {
          paramParcel.writeInt(1);
          writeLink(localDealCategory, paramParcel, paramInt);
        }
      }
    }
    paramParcel.writeString(paramDealOnlineOfflineLanding.title);
    paramParcel.writeString(paramDealOnlineOfflineLanding.subtitle);
    if (paramDealOnlineOfflineLanding.deals == null)
    {
      paramParcel.writeInt(-1);
    }
    else
    {
      paramParcel.writeInt(paramDealOnlineOfflineLanding.deals.length);
      Deal[] arrayOfDeal = paramDealOnlineOfflineLanding.deals;
      int m = arrayOfDeal.length;
      for (int j = 0; j < m; j++)
      {
        Deal localDeal = arrayOfDeal[j];
        if (localDeal == null)
        {
          paramParcel.writeInt(-1);
        }
        else
        {
          paramParcel.writeInt(1);
          writeGroup(localDeal, paramParcel, paramInt);
        }
      }
    }
    if (paramDealOnlineOfflineLanding.others == null)
    {
      paramParcel.writeInt(-1);
    }
    else
    {
      paramParcel.writeInt(1);
      writeOthers(paramDealOnlineOfflineLanding.others, paramParcel, paramInt);
    }
    paramParcel.writeString(paramDealOnlineOfflineLanding.id);
  }

  private void writeOthers(DealOthers paramDealOthers, Parcel paramParcel, int paramInt)
  {
    paramParcel.writeString(paramDealOthers.key);
    paramParcel.writeString(paramDealOthers.value);
  }

  /**
   * Mirror of readGroup. count is a boxed Integer, so it needs a presence marker before its int
   * value.
   */
  private void writeGroup(Deal paramDeal, Parcel paramParcel, int paramInt)
  {
    paramParcel.writeString(paramDeal.name);
    if (paramDeal.cardDatas == null)
    {
      paramParcel.writeInt(-1);
    }
    else
    {
      paramParcel.writeInt(paramDeal.cardDatas.length);
      DealCardData[] arrayOfDealCardData = paramDeal.cardDatas;
      int i = arrayOfDealCardData.length;
      for (int j = 0; j < i; j++)
      {
        DealCardData localDealCardData1 = arrayOfDealCardData[j];
        if (localDealCardData1 == null)
        {
          paramParcel.writeInt(-1);
        }
        else
        {
          paramParcel.writeInt(1);
          writeDeal(localDealCardData1, paramParcel, paramInt);
        }
      }
    }
    if (paramDeal.count == null)
    {
      paramParcel.writeInt(-1);
    }
    else
    {
      paramParcel.writeInt(1);
      paramParcel.writeInt(paramDeal.count.intValue());
    }
    paramParcel.writeString(paramDeal.id);
  }

  /**
   * Mirror of readDeal. Reordering any write here without changing readDeal the same way shifts
   * every later read.
   */
  private void writeDeal(DealCardData paramDealCardData, Parcel paramParcel, int paramInt)
  {
    paramParcel.writeString(paramDealCardData.title);
    paramParcel.writeString(paramDealCardData.subtitle);
    paramParcel.writeString(paramDealCardData.imageUrl);
    if (paramDealCardData.quantity == null)
    {
      paramParcel.writeInt(-1);
    }
    else
    {
      paramParcel.writeInt(1);
      paramParcel.writeInt(paramDealCardData.quantity.intValue());
    }
    if (paramDealCardData.stock == null)
    {
      paramParcel.writeInt(-1);
    }
    else
    {
      paramParcel.writeInt(1);
      paramParcel.writeInt(paramDealCardData.stock.intValue());
    }
    paramParcel.writeString(paramDealCardData.type);
    if (paramDealCardData.price == null)
    {
      paramParcel.writeInt(-1);
    }
    else
    {
      paramParcel.writeInt(1);
      writePrice(paramDealCardData.price, paramParcel, paramInt);
    }
    paramParcel.writeString(paramDealCardData.link);
  }

  /**
   * Writes each of the three boxed amounts either as -1, or as 1 followed by its value.
   */
  private void writePrice(DealPrice paramDealPrice, Parcel paramParcel, int paramInt)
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
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  public DealOnlineOfflineLanding getModel()
  {
    return this.model;
  }

  @Override
  public DealOnlineOfflineLanding getParcel()
  {
    // Returns the same model as getModel, through the ParcelWrapper interface.
    return getModel();
  }

  /**
   * Android calls this entry point; the flags are passed on to the write helpers.
   */
  @Override
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    // -1 marks a null model, 1 is followed by its fields
    if (this.model == null)
    {
      paramParcel.writeInt(-1);
      return;
    }
    paramParcel.writeInt(1);
    writeModel(this.model, paramParcel, paramInt);
  }

  public static final class ParcelCreator
    implements Parcelable.Creator<DealOnlineOfflineLanding$$Parcelable>
  {
    @Override
    public DealOnlineOfflineLanding$$Parcelable createFromParcel(Parcel paramParcel)
    {
      return new DealOnlineOfflineLanding$$Parcelable(paramParcel);
    }

    @Override
    public DealOnlineOfflineLanding$$Parcelable[] newArray(int paramInt)
    {
      // Lets Android allocate arrays of wrappers; every slot starts out null.
      return new DealOnlineOfflineLanding$$Parcelable[paramInt];
    }
  }
}
