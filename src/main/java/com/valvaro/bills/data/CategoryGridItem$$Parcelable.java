/*
 * Flattens a CategoryGridItem, its list of BillerCategory objects and each category's optional
 * ParentCategory into an Android Parcel, and rebuilds them. writeToParcel descends through the
 * write helpers, and the Parcel constructor climbs back through the read helpers in the same field
 * order, because the parcel holds values without names. Nulls travel as -1 markers, the list as
 * its size followed by marked elements, and booleans as 1 or 0.
 */
package com.valvaro.bills.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.List;

public class CategoryGridItem$$Parcelable
    implements Parcelable, ParcelWrapper<CategoryGridItem>
{

  /**
   * Wrapped item; null when built from null or when the parcel's leading marker was -1.
   */
  private CategoryGridItem categoryGridItem;

  public CategoryGridItem$$Parcelable(Parcel parcel)
  {
    categoryGridItem = parcel.readInt() == -1 ?  null : readCategoryGridItem(parcel);
  }

  public CategoryGridItem$$Parcelable(CategoryGridItem item)
  {
    categoryGridItem = item;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    if (categoryGridItem == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeCategoryGridItem(categoryGridItem, parcel, flags);
    }
  }

  private CategoryGridItem readCategoryGridItem(Parcel parcel)
  {
    CategoryGridItem item = new CategoryGridItem();
    // Rebuilt as an ArrayList whenever it is non-null, whatever List type was written; a negative
    // count gives null and 0 gives an empty list.
    List<BillerCategory> list;
    int count = parcel.readInt();
    if ( count < 0 ) {
      list = null;
    } else {
      list = new ArrayList<BillerCategory>();
      for ( int i = 0;  i < count; i++ ) {
        // Example: size 3 with markers 1, -1, 1 yields a three-element list whose middle element
        // is null.
        list.add(parcel.readInt() == -1 ?  null : readBillerCategory(parcel));
      }
    }
    item.billerCategoryList = list;
    // These three values are inherited from LandingItem, since CategoryGridItem declares only
    // billerCategoryList, and they follow the list, matching writeCategoryGridItem.
    item.xCoordinate = parcel.readInt();
    // Any value other than 1 reads as false; the writer emits only 1 or 0.
    item.isAnimated = parcel.readInt() == 1;
    item.landingItemType = parcel.readInt();
    CategoryGridItem result = item;
    return result;
  }

  private BillerCategory readBillerCategory(Parcel parcel)
  {
    BillerCategory category = new BillerCategory();
    category.displayName = parcel.readString();
    category.deeplink = parcel.readString();
    category.hasShownNew = parcel.readInt();
    category.categoryLabel = parcel.readString();
    category.categoryName = parcel.readString();
    category.createdAt = parcel.readString();
    category.isMoreItem = parcel.readInt() == 1;
    category.newCategory = parcel.readInt();
    category.modifiedDate = parcel.readString();
    // Optional nested object: -1 means null; otherwise its seven fields follow.
    category.parentCategory = ( parcel.readInt() == -1 ?  null : readParentCategory(parcel) );
    category.logo = parcel.readString();
    category.id = parcel.readString();
    category.locationSpecific = parcel.readInt();
    BillerCategory result = category;
    return result;
  }

  private ParentCategory readParentCategory(Parcel parcel)
  {
    ParentCategory category = new ParentCategory();
    category.createdAt = parcel.readString();
    category.displayName = parcel.readString();
    category.modifiedDate = parcel.readString();
    category.parentCategory = parcel.readString();
    category.id = parcel.readInt();
    category.locationSpecific = parcel.readInt();
    category.categoryName = parcel.readString();
    ParentCategory result = category;
    return result;
  }

  /**
   * Mirror of readCategoryGridItem; reordering any write here needs the same change there.
   */
  private void writeCategoryGridItem(CategoryGridItem item, Parcel parcel, int flags)
  {
    if ( item.billerCategoryList == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(item.billerCategoryList.size());
      for ( BillerCategory category : item.billerCategoryList) {
        if ( category == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeBillerCategory(category, parcel, flags);
        }
      }
    }
    parcel.writeInt(item.xCoordinate);
    // Booleans are encoded as 1 for true and 0 for false.
    parcel.writeInt( item.isAnimated ? 1 : 0);
    parcel.writeInt(item.landingItemType);
  }

  private void writeBillerCategory(BillerCategory category, Parcel parcel, int flags)
  {
    parcel.writeString(category.displayName);
    parcel.writeString(category.deeplink);
    parcel.writeInt(category.hasShownNew);
    parcel.writeString(category.categoryLabel);
    parcel.writeString(category.categoryName);
    parcel.writeString(category.createdAt);
    parcel.writeInt( category.isMoreItem ? 1 : 0);
    parcel.writeInt(category.newCategory);
    parcel.writeString(category.modifiedDate);
    if ( category.parentCategory == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeParentCategory( category.parentCategory, parcel, flags);
    }
    parcel.writeString(category.logo);
    parcel.writeString(category.id);
    parcel.writeInt(category.locationSpecific);
  }

  private void writeParentCategory(ParentCategory category, Parcel parcel, int flags)
  {
    parcel.writeString(category.createdAt);
    parcel.writeString(category.displayName);
    parcel.writeString(category.modifiedDate);
    parcel.writeString(category.parentCategory);
    parcel.writeInt(category.id);
    parcel.writeInt(category.locationSpecific);
    parcel.writeString(category.categoryName);
  }

  /**
   * Returns 0, so no special objects such as file descriptors are declared.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public CategoryGridItem getParcel() {
    return categoryGridItem;
  }

  /**
   * Android finds this public static field by name when unmarshalling; createFromParcel goes
   * through the Parcel constructor above.
   */
  public static final Parcelable.Creator<CategoryGridItem$$Parcelable> CREATOR = new Parcelable.Creator<CategoryGridItem$$Parcelable>() {
    @Override
    public CategoryGridItem$$Parcelable createFromParcel(Parcel parcel) {
      return new CategoryGridItem$$Parcelable(parcel);
    }

    @Override
    public CategoryGridItem$$Parcelable[] newArray(int size) {
      return new CategoryGridItem$$Parcelable[size];
    }
  };
}
