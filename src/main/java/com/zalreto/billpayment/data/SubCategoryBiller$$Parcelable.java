/*
 * Flattens a BillerListResponse tree into an Android Parcel and rebuilds it, so the response can
 * be passed wherever a Parcelable is accepted, and exposes it through Parceler's ParcelWrapper
 * contract. writeToParcel writes a presence flag and then calls writeSubCategoryBiller, which
 * descends through writeBiller, writeBillerOption, writeBillerOptionGroup, writeBillerOptionValue
 * and writeBillerLimit; the Parcel constructor walks the same tree with the matching read methods.
 * Each write method and its read counterpart must touch the same fields, in the same order and
 * with the same int or String type, because a Parcel carries no field names and one mismatch
 * shifts every later read. Nullable objects are preceded by a -1 or 1 flag, and collections by
 * their size, with -1 standing for a null collection. The wrapper holds a single data field, set
 * by whichever constructor built it.
 */
package com.zalreto.billpayment.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;

public class SubCategoryBiller$$Parcelable
  implements Parcelable, ParcelWrapper
{
  /**
   * Static CREATOR field that Android looks up by name to rebuild instances from a Parcel; it
   * delegates to the Parcel constructor.
   */
  public static final Creator CREATOR = new Creator();
  /**
   * The wrapped response; it may be null, which writeToParcel writes as a lone -1.
   */
  private BillerListResponse data;
  
  public SubCategoryBiller$$Parcelable(Parcel paramParcel)
  {
    // -1 marks a null value, anything else means the object follows
    this.data = paramParcel.readInt() == -1 ? null : readSubCategoryBiller(paramParcel);
  }
  
  /**
   * Wraps an existing response for writing; the reference is stored directly, so changes made to
   * the response before writeToParcel runs are included in what gets written.
   */
  public SubCategoryBiller$$Parcelable(BillerListResponse paramBillerListResponse)
  {
    this.data = paramBillerListResponse;
  }
  
  /**
   * Parceler's unwrap hook; it returns the same object as getData, possibly null.
   */
  @Override
  public Object getParcel()
  {
    return getData();
  }
  
  /**
   * Rebuilds the response by reading two lists in the order writeSubCategoryBiller wrote them,
   * categories first and then subCategories, and always builds ArrayList instances for them.
   */
  private BillerListResponse readSubCategoryBiller(Parcel paramParcel)
  {
    BillerListResponse localBillerListResponse = new BillerListResponse();
    int j = paramParcel.readInt();
    ArrayList<CategoryBiller> localArrayList = null;
    // Any negative count leaves the list null, while a count of 0 gives an empty ArrayList, so
    // null and empty survive the round trip as different values; for example the stream 2, 1,
    // <biller>, -1 yields a two-element list whose second element is null.
    if (j >= 0) {
      localArrayList = new ArrayList<>();
      for (int m = 0; m < j; m++) {
        if (paramParcel.readInt() == -1) {
          localArrayList.add(null);
        } else {
          localArrayList.add(readBiller(paramParcel));
        }
      }
    }
    localBillerListResponse.categories = localArrayList;
    // subCategories start right after the last categories element and use the same
    // count-then-flagged-elements layout.
    int k = paramParcel.readInt();
    ArrayList<CategoryBiller> localArrayList1 = null;
    if (k >= 0) {
      localArrayList1 = new ArrayList<>();
      for (int n = 0; n < k; n++) {
        if (paramParcel.readInt() == -1) {
          localArrayList1.add(null);
        } else {
          localArrayList1.add(readBiller(paramParcel));
        }
      }
    }
    localBillerListResponse.subCategories = localArrayList1;
    return localBillerListResponse;
  }
  
  /**
   * Reads one CategoryBiller field by field in the exact order writeBiller writes them; adding or
   * moving a field here without the same change in writeBiller misaligns every value after it.
   */
  private CategoryBiller readBiller(Parcel paramParcel)
  {
    CategoryBiller localCategoryBiller = new CategoryBiller();
    localCategoryBiller.name = paramParcel.readString();
    localCategoryBiller.type = paramParcel.readInt();
    int j = paramParcel.readInt();
    BillItem[] arrayOfBillItem1 = null;
    // billItems is an array, so the count sizes it up front; slots flagged -1 stay null, and a
    // negative count leaves the whole array null.
    if (j >= 0) {
      arrayOfBillItem1 = new BillItem[j];
      for (int m = 0; m < j; m++) {
        if (paramParcel.readInt() == -1) {
          arrayOfBillItem1[m] = null;
        } else {
          arrayOfBillItem1[m] = readBillerOption(paramParcel);
        }
      }
    }
    localCategoryBiller.billItems = arrayOfBillItem1;
    localCategoryBiller.imageUrl = paramParcel.readString();
    localCategoryBiller.id = paramParcel.readString();
    int k = paramParcel.readInt();
    BillItem[] arrayOfBillItem = null;
    if (k >= 0) {
      arrayOfBillItem = new BillItem[k];
      for (int n = 0; n < k; n++) {
        if (paramParcel.readInt() == -1) {
          arrayOfBillItem[n] = null;
        } else {
          arrayOfBillItem[n] = readBillerOption(paramParcel);
        }
      }
    }
    localCategoryBiller.extraBillItems = arrayOfBillItem;
    BillerCity localBillerCity = null;
    // city is a single optional object, so it carries only a presence flag rather than a count.
    if (paramParcel.readInt() != -1) {
      localBillerCity = readBillerLimit(paramParcel);
    }
    localCategoryBiller.city = localBillerCity;
    // The remaining scalars are read straight through; rank is the only int among them and must
    // stay readInt to match writeInt in writeBiller.
    localCategoryBiller.code = paramParcel.readString();
    localCategoryBiller.label = paramParcel.readString();
    localCategoryBiller.group = paramParcel.readString();
    localCategoryBiller.rank = paramParcel.readInt();
    localCategoryBiller.hint = paramParcel.readString();
    localCategoryBiller.footer = paramParcel.readString();
    localCategoryBiller.status = paramParcel.readString();
    localCategoryBiller.description = paramParcel.readString();
    localCategoryBiller.note = paramParcel.readString();
    localCategoryBiller.url = paramParcel.readString();
    return localCategoryBiller;
  }
  
  /**
   * The nested definition sits between key and value in the stream, so its whole subtree must be
   * consumed before value can be read.
   */
  private BillItem readBillerOption(Parcel paramParcel)
  {
    BillItem localBillItem = new BillItem();
    localBillItem.key = paramParcel.readString();
    localBillItem.definition = paramParcel.readInt() == -1 ? null : readBillerOptionGroup(paramParcel);
    localBillItem.value = paramParcel.readString();
    localBillItem.hint = paramParcel.readString();
    localBillItem.label = paramParcel.readString();
    localBillItem.placeholder = paramParcel.readString();
    localBillItem.regex = paramParcel.readString();
    localBillItem.position = paramParcel.readInt();
    localBillItem.name = paramParcel.readString();
    localBillItem.required = paramParcel.readInt();
    return localBillItem;
  }
  
  /**
   * Reads the values array first and then the scalar fields, mirroring writeBillerOptionGroup.
   */
  private BillerAttributeDefinition readBillerOptionGroup(Parcel paramParcel)
  {
    BillerAttributeDefinition localBillerAttributeDefinition = new BillerAttributeDefinition();
    int j = paramParcel.readInt();
    BillerAttributeMultiValue[] arrayOfBillerAttributeMultiValue2 = null;
    if (j >= 0) {
      arrayOfBillerAttributeMultiValue2 = new BillerAttributeMultiValue[j];
      for (int k = 0; k < j; k++) {
        if (paramParcel.readInt() == -1) {
          arrayOfBillerAttributeMultiValue2[k] = null;
        } else {
          arrayOfBillerAttributeMultiValue2[k] = readBillerOptionValue(paramParcel);
        }
      }
    }
    localBillerAttributeDefinition.values = arrayOfBillerAttributeMultiValue2;
    localBillerAttributeDefinition.label = paramParcel.readString();
    localBillerAttributeDefinition.index = paramParcel.readInt();
    localBillerAttributeDefinition.typeName = paramParcel.readString();
    localBillerAttributeDefinition.flags = paramParcel.readInt();
    return localBillerAttributeDefinition;
  }
  
  private BillerAttributeMultiValue readBillerOptionValue(Parcel paramParcel)
  {
    BillerAttributeMultiValue localBillerAttributeMultiValue = new BillerAttributeMultiValue();
    localBillerAttributeMultiValue.code = paramParcel.readString();
    localBillerAttributeMultiValue.label = paramParcel.readString();
    localBillerAttributeMultiValue.value = paramParcel.readString();
    localBillerAttributeMultiValue.order = paramParcel.readInt();
    localBillerAttributeMultiValue.description = paramParcel.readString();
    return localBillerAttributeMultiValue;
  }
  
  /**
   * Reads the city as int, String, int, int, the order writeBillerLimit uses.
   */
  private BillerCity readBillerLimit(Parcel paramParcel)
  {
    BillerCity localBillerCity = new BillerCity();
    localBillerCity.id = paramParcel.readInt();
    localBillerCity.name = paramParcel.readString();
    localBillerCity.rank = paramParcel.readInt();
    localBillerCity.cityCode = paramParcel.readInt();
    return localBillerCity;
  }
  
  /**
   * A null list is written as a single -1 in place of its size; otherwise the size comes first,
   * then each element preceded by -1 for null or 1 for present, and the flags argument is handed
   * down to each nested writer.
   */
  private void writeSubCategoryBiller(BillerListResponse paramBillerListResponse, Parcel paramParcel, int paramInt)
  {
    if (paramBillerListResponse.categories == null)
    {
      paramParcel.writeInt(-1);
    }
    else
    {
      // The size is written before the loop, so the list must not change while it is being
      // written, or the reader will consume the wrong number of entries.
      paramParcel.writeInt(paramBillerListResponse.categories.size());
      for (CategoryBiller localCategoryBiller2 : paramBillerListResponse.categories)
      {
        if (localCategoryBiller2 == null)
        {
          paramParcel.writeInt(-1);
        }
        else
        {
          paramParcel.writeInt(1);
          writeBiller(localCategoryBiller2, paramParcel, paramInt);
        }
      }
    }
    if (paramBillerListResponse.subCategories == null)
    {
      paramParcel.writeInt(-1);
    }
    else
    {
      paramParcel.writeInt(paramBillerListResponse.subCategories.size());
      for (CategoryBiller localCategoryBiller1 : paramBillerListResponse.subCategories)
      {
        if (localCategoryBiller1 == null) {
          paramParcel.writeInt(-1);
        } else {
          paramParcel.writeInt(1);
          writeBiller(localCategoryBiller1, paramParcel, paramInt);
        }
      }
    }
  }
  
  /**
   * Writes one CategoryBiller; this sequence, from name through url, is exactly the format
   * readBiller parses.
   */
  private void writeBiller(CategoryBiller paramCategoryBiller, Parcel paramParcel, int paramInt)
  {
    paramParcel.writeString(paramCategoryBiller.name);
    paramParcel.writeInt(paramCategoryBiller.type);
    if (paramCategoryBiller.billItems == null)
    {
      paramParcel.writeInt(-1);
    }
    else
    {
      // A length of 0 is written as 0, not -1, so an empty array comes back as an empty array
      // rather than null.
      paramParcel.writeInt(paramCategoryBiller.billItems.length);
      BillItem[] arrayOfBillItem2 = paramCategoryBiller.billItems;
      int j = arrayOfBillItem2.length;
      for (int k = 0; k < j; k++)
      {
        BillItem localBillItem2 = arrayOfBillItem2[k];
        if (localBillItem2 == null)
        {
          paramParcel.writeInt(-1);
        }
        else
        {
          paramParcel.writeInt(1);
          writeBillerOption(localBillItem2, paramParcel, paramInt);
        }
      }
    }
    paramParcel.writeString(paramCategoryBiller.imageUrl);
    paramParcel.writeString(paramCategoryBiller.id);
    if (paramCategoryBiller.extraBillItems == null)
    {
      paramParcel.writeInt(-1);
    }
    else
    {
      paramParcel.writeInt(paramCategoryBiller.extraBillItems.length);
      BillItem[] arrayOfBillItem1 = paramCategoryBiller.extraBillItems;
      int m = arrayOfBillItem1.length;
      for (int n = 0; n < m; n++)
      {
        BillItem localBillItem1 = arrayOfBillItem1[n];
        if (localBillItem1 == null)
        {
          paramParcel.writeInt(-1);
        }
        else
        {
          paramParcel.writeInt(1);
          writeBillerOption(localBillItem1, paramParcel, paramInt);
        }
      }
    }
    // city uses only the 1/-1 presence flag because it is a single object.
    if (paramCategoryBiller.city == null)
    {
      paramParcel.writeInt(-1);
    }
    else
    {
      paramParcel.writeInt(1);
      writeBillerLimit(paramCategoryBiller.city, paramParcel, paramInt);
    }
    paramParcel.writeString(paramCategoryBiller.code);
    paramParcel.writeString(paramCategoryBiller.label);
    paramParcel.writeString(paramCategoryBiller.group);
    paramParcel.writeInt(paramCategoryBiller.rank);
    paramParcel.writeString(paramCategoryBiller.hint);
    paramParcel.writeString(paramCategoryBiller.footer);
    paramParcel.writeString(paramCategoryBiller.status);
    paramParcel.writeString(paramCategoryBiller.description);
    paramParcel.writeString(paramCategoryBiller.note);
    paramParcel.writeString(paramCategoryBiller.url);
  }
  
  /**
   * Writes a BillItem, placing the optional definition right after key.
   */
  private void writeBillerOption(BillItem paramBillItem, Parcel paramParcel, int paramInt)
  {
    paramParcel.writeString(paramBillItem.key);
    if (paramBillItem.definition == null)
    {
      paramParcel.writeInt(-1);
    }
    else
    {
      paramParcel.writeInt(1);
      writeBillerOptionGroup(paramBillItem.definition, paramParcel, paramInt);
    }
    paramParcel.writeString(paramBillItem.value);
    paramParcel.writeString(paramBillItem.hint);
    paramParcel.writeString(paramBillItem.label);
    paramParcel.writeString(paramBillItem.placeholder);
    paramParcel.writeString(paramBillItem.regex);
    paramParcel.writeInt(paramBillItem.position);
    paramParcel.writeString(paramBillItem.name);
    paramParcel.writeInt(paramBillItem.required);
  }
  
  /**
   * Writes the values array before label, index, typeName and flags, matching
   * readBillerOptionGroup.
   */
  private void writeBillerOptionGroup(BillerAttributeDefinition paramBillerAttributeDefinition, Parcel paramParcel, int paramInt)
  {
    if (paramBillerAttributeDefinition.values == null)
    {
      paramParcel.writeInt(-1);
    }
    else
    {
      paramParcel.writeInt(paramBillerAttributeDefinition.values.length);
      BillerAttributeMultiValue[] arrayOfBillerAttributeMultiValue = paramBillerAttributeDefinition.values;
      int j = arrayOfBillerAttributeMultiValue.length;
      for (int k = 0; k < j; k++)
      {
        BillerAttributeMultiValue localBillerAttributeMultiValue = arrayOfBillerAttributeMultiValue[k];
        if (localBillerAttributeMultiValue == null) {
          paramParcel.writeInt(-1);
        } else {
          paramParcel.writeInt(1);
          writeBillerOptionValue(localBillerAttributeMultiValue, paramParcel, paramInt);
        }
      }
    }
    paramParcel.writeString(paramBillerAttributeDefinition.label);
    paramParcel.writeInt(paramBillerAttributeDefinition.index);
    paramParcel.writeString(paramBillerAttributeDefinition.typeName);
    paramParcel.writeInt(paramBillerAttributeDefinition.flags);
  }
  
  /**
   * Leaf writer with four Strings and one int, in the order readBillerOptionValue reads them.
   */
  private void writeBillerOptionValue(BillerAttributeMultiValue paramBillerAttributeMultiValue, Parcel paramParcel, int paramInt)
  {
    paramParcel.writeString(paramBillerAttributeMultiValue.code);
    paramParcel.writeString(paramBillerAttributeMultiValue.label);
    paramParcel.writeString(paramBillerAttributeMultiValue.value);
    paramParcel.writeInt(paramBillerAttributeMultiValue.order);
    paramParcel.writeString(paramBillerAttributeMultiValue.description);
  }
  
  private void writeBillerLimit(BillerCity paramBillerCity, Parcel paramParcel, int paramInt)
  {
    paramParcel.writeInt(paramBillerCity.id);
    paramParcel.writeString(paramBillerCity.name);
    paramParcel.writeInt(paramBillerCity.rank);
    paramParcel.writeInt(paramBillerCity.cityCode);
  }
  
  /**
   * Returning 0 tells Android the parcel holds no file descriptors or other special objects.
   */
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  public BillerListResponse getData()
  {
    return this.data;
  }
  
  /**
   * Android calls this when parceling; the Parcel constructor checks the leading flag before
   * anything else, so a null data writes nothing after its -1.
   */
  @Override
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    if (this.data == null)
    {
      paramParcel.writeInt(-1);
      return;
    }
    paramParcel.writeInt(1);
    writeSubCategoryBiller(this.data, paramParcel, paramInt);
  }
  
  /**
   * Reached through CREATOR; newArray only allocates an array of nulls of the requested size.
   */
  public static final class Creator
    implements Parcelable.Creator<SubCategoryBiller$$Parcelable>
  {
    @Override
    public SubCategoryBiller$$Parcelable createFromParcel(Parcel paramParcel)
    {
      return new SubCategoryBiller$$Parcelable(paramParcel);
    }
    
    @Override
    public SubCategoryBiller$$Parcelable[] newArray(int paramInt)
    {
      return new SubCategoryBiller$$Parcelable[paramInt];
    }
  }
}
