/*
 * Turns a DealListWrapper object tree into a flat sequence of ints, doubles and strings in an
 * Android Parcel, and rebuilds it from one, so that it can be passed through the Parcelable
 * mechanism; getParcel returns the wrapped model through Parceler's ParcelWrapper interface.
 * writeToParcel writes a presence marker and then hands off to per-type write methods, which
 * recurse through nested groups, meta, deal lists, category preferences and extras. The
 * constructor that takes a Parcel runs the matching read methods in the same sequence. A Parcel
 * holds no field names, so each read method must consume exactly what its write counterpart
 * produced, in the same order; a single extra or missing int shifts every later value.
 */
package com.zalreto.deals.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DealListWrapper$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper {

  /**
   * Android finds this public static field by name when it recreates instances from a Parcel, so
   * it must keep the name CREATOR and stay public and static.
   */
  public static final DealListWrapperCreator CREATOR = new DealListWrapperCreator();
  /**
   * The wrapped model. It may be null, in which case writeToParcel writes only a single -1.
   */
  private DealListWrapper wrapper;

  @Override
  public Object getParcel() {
    return getWrapper();
  }

  public DealListWrapper$$Parcelable(Parcel parcel) {
    // Reads the leading marker that writeToParcel wrote: -1 means the wrapper was null, and any
    // other value means its body follows.
    this.wrapper = parcel.readInt() == -1 ? null : readDealListWrapper(parcel);
  }

  public DealListWrapper$$Parcelable(DealListWrapper wrapper) {
    this.wrapper = wrapper;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (wrapper == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      // The flags value is passed down unchanged through every helper, but none of them read it.
      writeDealListWrapper(wrapper, parcel, flags);
    }
  }

  private DealListWrapper readDealListWrapper(Parcel parcel) {
    DealListWrapper dealListWrapper2 = new DealListWrapper();
    // Each nested object is preceded by its own marker: -1 for null, or 1 followed by the object's
    // body.
    dealListWrapper2.dealsGroup = (parcel.readInt() == -1) ? null : readDealsGroup(parcel);
    dealListWrapper2.meta = (parcel.readInt() == -1) ? null : readMeta(parcel);
    // A negative count marks a null list.
    int size = parcel.readInt();
    // The size int takes the place of the presence marker. A size of 0 gives an empty list that is
    // not null.
    ArrayList<DealListModel> list = 
      (size < 0) ? 
          null :
          new ArrayList<DealListModel>();
    // When size is negative the list is null but the loop body never runs, because 0 < count is
    // false, so list.add is never reached. For example, size 2 reads two pairs of marker and deal.
    for (int i = 0, count = size; i < count; i++) {
      // Each element has its own marker, so null entries inside the list come back as nulls at the
      // same positions.
      list.add((parcel.readInt() == -1) ? null : readDeal(parcel));
    }
    dealListWrapper2.deals = list;
    dealListWrapper2.categoryPreferences = (parcel.readInt() == -1) ? null : readDealCategories(parcel);
    dealListWrapper2.dealExtra = (parcel.readInt() == -1) ? null : readPagination(parcel);
    return dealListWrapper2;
  }

  /**
   * The method recurses, because a DealDetail can hold another DealDetail as well as deals and
   * category preferences that nest further. The call depth therefore follows the depth of the
   * data. The block from dealsGroup through dealExtra has the same layout as in
   * readDealListWrapper and readDeal.
   */
  private DealDetail readDealsGroup(Parcel parcel) {
    DealDetail dealDetail1 = new DealDetail();
    dealDetail1.name = parcel.readString();
    dealDetail1.description = parcel.readString();
    dealDetail1.imageUrl = parcel.readString();
    dealDetail1.code = parcel.readString();
    dealDetail1.label = parcel.readString();
    dealDetail1.dealsGroup = (parcel.readInt() == -1) ? null : readDealsGroup(parcel);
    dealDetail1.meta = (parcel.readInt() == -1) ? null : readMeta(parcel);
    int size = parcel.readInt();
    ArrayList<DealListModel> list = 
      (size < 0) ? 
          null :
          new ArrayList<DealListModel>();
    for (int i = 0, count = size; i < count; i++) {
      list.add((parcel.readInt() == -1) ? null : readDeal(parcel));
    }
    dealDetail1.deals = list;
    dealDetail1.categoryPreferences = (parcel.readInt() == -1) ? null : readDealCategories(parcel);
    dealDetail1.dealExtra = (parcel.readInt() == -1) ? null : readPagination(parcel);
    return dealDetail1;
  }

  private Meta readMeta(Parcel parcel) {
    Meta meta1 = new Meta();
    // Each boxed Integer uses two ints: a flag that is negative for null, followed by the value.
    // The flag is read before the value because the condition is evaluated first. For example,
    // total = 5 arrives as 1 then 5, and a null total arrives as -1 alone.
    meta1.total = (parcel.readInt() < 0) ? null : Integer.valueOf(parcel.readInt());
    meta1.page = (parcel.readInt() < 0) ? null : Integer.valueOf(parcel.readInt());
    meta1.pageSize = (parcel.readInt() < 0) ? null : Integer.valueOf(parcel.readInt());
    return meta1;
  }

  /**
   * Strings are read directly because Parcel.readString can itself return null. Boxed numbers and
   * Booleans each carry a flag first. The order must match writeDeal field by field.
   */
  private DealListModel readDeal(Parcel parcel) {
    DealListModel dealListModel1 = new DealListModel();
    dealListModel1.id = parcel.readString();
    dealListModel1.rating = (parcel.readInt() < 0) ? null : Double.valueOf(parcel.readDouble());
    dealListModel1.title = parcel.readString();
    dealListModel1.subtitle = parcel.readString();
    dealListModel1.category = parcel.readString();
    dealListModel1.brand = parcel.readString();
    dealListModel1.sku = parcel.readString();
    dealListModel1.url = parcel.readString();
    dealListModel1.expiry = parcel.readString();
    dealListModel1.type = parcel.readString();
    dealListModel1.code = parcel.readString();
    dealListModel1.quantity = (parcel.readInt() < 0) ? null : Integer.valueOf(parcel.readInt());
    dealListModel1.maxQuantity = (parcel.readInt() < 0) ? null : Integer.valueOf(parcel.readInt());
    dealListModel1.discount = (parcel.readInt() < 0) ? null : Double.valueOf(parcel.readDouble());
    dealListModel1.status = parcel.readString();
    // A Boolean takes a flag followed by 1 or 0. Only the value 1 reads back as true.
    dealListModel1.featured = (parcel.readInt() < 0) ? null : Boolean.valueOf(parcel.readInt() == 1);
    dealListModel1.locale = parcel.readString();
    dealListModel1.position = (parcel.readInt() < 0) ? null : Integer.valueOf(parcel.readInt());
    dealListModel1.thumbnail = parcel.readString();
    dealListModel1.videoUrl = parcel.readString();
    dealListModel1.deepLink = parcel.readString();
    dealListModel1.terms = parcel.readString();
    // hasOffer is a primitive, so it is a single int with no flag, and 1 means true.
    dealListModel1.hasOffer = parcel.readInt() == 1;
    dealListModel1.isActive = (parcel.readInt() < 0) ? null : Boolean.valueOf(parcel.readInt() == 1);
    dealListModel1.shortDescription = parcel.readString();
    dealListModel1.score = (parcel.readInt() < 0) ? null : Double.valueOf(parcel.readDouble());
    dealListModel1.startDate = parcel.readString();
    dealListModel1.endDate = parcel.readString();
    dealListModel1.modifiedAt = parcel.readString();
    dealListModel1.createdAt = parcel.readString();
    dealListModel1.label = parcel.readString();
    dealListModel1.visible = (parcel.readInt() < 0) ? null : Boolean.valueOf(parcel.readInt() == 1);
    dealListModel1.region = parcel.readString();
    // From here to the end, the layout is the same shared block used by DealDetail,
    // CategoryPreference and DealListWrapper.
    dealListModel1.dealsGroup = (parcel.readInt() == -1) ? null : readDealsGroup(parcel);
    dealListModel1.meta = (parcel.readInt() == -1) ? null : readMeta(parcel);
    int size = parcel.readInt();
    ArrayList<DealListModel> list = 
      (size < 0) ? 
          null :
          new ArrayList<DealListModel>();
    for (int i = 0, count = size; i < count; i++) {
      list.add((parcel.readInt() == -1) ? null : readDeal(parcel));
    }
    dealListModel1.deals = list;
    dealListModel1.categoryPreferences = (parcel.readInt() == -1) ? null : readDealCategories(parcel);
    dealListModel1.dealExtra = (parcel.readInt() == -1) ? null : readPagination(parcel);
    return dealListModel1;
  }

  /**
   * Reads the options list first, then four strings, then the shared nested block. That block can
   * recurse back into readDealCategories and readDealsGroup.
   */
  private CategoryPreference readDealCategories(Parcel parcel) {
    CategoryPreference categoryPreference1 = new CategoryPreference();
    int optionCount = parcel.readInt();
    ArrayList<UserCategoryPreferences> list = 
      (optionCount < 0) ? 
          null :
          new ArrayList<UserCategoryPreferences>();
    for (int i = 0, count = optionCount; i < count; i++) {
      // Option entries use the same rules as deal entries: a negative count gives a null list, and
      // a -1 marker gives a null element.
      list.add((parcel.readInt() == -1) ? null : readUserCategoryPreferences(parcel));
    }
    categoryPreference1.options = list;
    categoryPreference1.key = parcel.readString();
    categoryPreference1.name = parcel.readString();
    categoryPreference1.icon = parcel.readString();
    categoryPreference1.slug = parcel.readString();
    categoryPreference1.dealsGroup = (parcel.readInt() == -1) ? null : readDealsGroup(parcel);
    categoryPreference1.meta = (parcel.readInt() == -1) ? null : readMeta(parcel);
    int dealCount = parcel.readInt();
    ArrayList<DealListModel> list2 = 
      (dealCount < 0) ? 
          null :
          new ArrayList<DealListModel>();
    for (int j = 0, count2 = dealCount; j < count2; j++) {
      list2.add((parcel.readInt() == -1) ? null : readDeal(parcel));
    }
    categoryPreference1.deals = list2;
    categoryPreference1.categoryPreferences = (parcel.readInt() == -1) ? null : readDealCategories(parcel);
    categoryPreference1.dealExtra = (parcel.readInt() == -1) ? null : readPagination(parcel);
    return categoryPreference1;
  }

  private UserCategoryPreferences readUserCategoryPreferences(Parcel parcel) {
    UserCategoryPreferences dealOption1 = new UserCategoryPreferences();
    dealOption1.label = parcel.readString();
    // value is a primitive int written without a marker. selected is a flag followed by 0 or 1.
    dealOption1.value = parcel.readInt();
    dealOption1.selected = (parcel.readInt() < 0) ? null : Boolean.valueOf(parcel.readInt() == 1);
    return dealOption1;
  }

  private DealExtra readPagination(Parcel parcel) {
    DealExtra dealExtra1 = new DealExtra();
    // count is boxed and carries a flag. enabled and position are primitives stored as bare ints,
    // with enabled read as true only when the int is 1.
    dealExtra1.count = (parcel.readInt() < 0) ? null : Integer.valueOf(parcel.readInt());
    dealExtra1.message = parcel.readString();
    dealExtra1.enabled = parcel.readInt() == 1;
    dealExtra1.position = parcel.readInt();
    return dealExtra1;
  }

  /**
   * Writes each reference field as -1 when it is null, or as 1 followed by its body. Lists write
   * their size instead of 1. The order here defines what readDealListWrapper expects.
   */
  private void writeDealListWrapper(DealListWrapper dealListWrapper, Parcel parcel, int flags) {
    if (dealListWrapper.dealsGroup == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeDealsGroup(dealListWrapper.dealsGroup, parcel, flags);
    }
    if (dealListWrapper.meta == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeMeta(dealListWrapper.meta, parcel, flags);
    }
    if (dealListWrapper.deals == null) {
      parcel.writeInt(-1);
    } else {
      // When the list is empty, this writes 0 and no elements, which reads back as an empty list.
      parcel.writeInt(dealListWrapper.deals.size());
      for (DealListModel deal: dealListWrapper.deals) {
        if (deal == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeDeal(deal, parcel, flags);
        }
      }
    }
    if (dealListWrapper.categoryPreferences == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeDealCategories(dealListWrapper.categoryPreferences, parcel, flags);
    }
    if (dealListWrapper.dealExtra == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writePagination(dealListWrapper.dealExtra, parcel, flags);
    }
  }

  /**
   * There is no record of objects already written. A model reached through two references is
   * written out in full at each place and read back as two separate objects.
   */
  private void writeDealsGroup(DealDetail dealDetail, Parcel parcel, int flags) {
    parcel.writeString(dealDetail.name);
    parcel.writeString(dealDetail.description);
    parcel.writeString(dealDetail.imageUrl);
    parcel.writeString(dealDetail.code);
    parcel.writeString(dealDetail.label);
    if (dealDetail.dealsGroup == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeDealsGroup(dealDetail.dealsGroup, parcel, flags);
    }
    if (dealDetail.meta == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeMeta(dealDetail.meta, parcel, flags);
    }
    if (dealDetail.deals == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(dealDetail.deals.size());
      for (DealListModel deal: dealDetail.deals) {
        if (deal == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeDeal(deal, parcel, flags);
        }
      }
    }
    if (dealDetail.categoryPreferences == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeDealCategories(dealDetail.categoryPreferences, parcel, flags);
    }
    if (dealDetail.dealExtra == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writePagination(dealDetail.dealExtra, parcel, flags);
    }
  }

  private void writeMeta(Meta meta, Parcel parcel, int flags) {
    if (meta.total == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      // The Integer is unboxed only in this non-null branch.
      parcel.writeInt(meta.total);
    }
    if (meta.page == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(meta.page);
    }
    if (meta.pageSize == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(meta.pageSize);
    }
  }

  private void writeDeal(DealListModel dealListModel, Parcel parcel, int flags) {
    // String fields go straight to writeString, which accepts null. Only boxed and primitive
    // values need the separate flag ints.
    parcel.writeString(dealListModel.id);
    if (dealListModel.rating == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeDouble(dealListModel.rating);
    }
    parcel.writeString(dealListModel.title);
    parcel.writeString(dealListModel.subtitle);
    parcel.writeString(dealListModel.category);
    parcel.writeString(dealListModel.brand);
    parcel.writeString(dealListModel.sku);
    parcel.writeString(dealListModel.url);
    parcel.writeString(dealListModel.expiry);
    parcel.writeString(dealListModel.type);
    parcel.writeString(dealListModel.code);
    if (dealListModel.quantity == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(dealListModel.quantity);
    }
    if (dealListModel.maxQuantity == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(dealListModel.maxQuantity);
    }
    if (dealListModel.discount == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeDouble(dealListModel.discount);
    }
    parcel.writeString(dealListModel.status);
    if (dealListModel.featured == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(dealListModel.featured ? 1 : 0);
    }
    parcel.writeString(dealListModel.locale);
    if (dealListModel.position == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(dealListModel.position);
    }
    parcel.writeString(dealListModel.thumbnail);
    parcel.writeString(dealListModel.videoUrl);
    parcel.writeString(dealListModel.deepLink);
    parcel.writeString(dealListModel.terms);
    // A primitive boolean is written as 1 or 0 with no flag, which matches the single readInt in
    // readDeal.
    parcel.writeInt(dealListModel.hasOffer ? 1 : 0);
    if (dealListModel.isActive == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(dealListModel.isActive ? 1 : 0);
    }
    parcel.writeString(dealListModel.shortDescription);
    if (dealListModel.score == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeDouble(dealListModel.score);
    }
    parcel.writeString(dealListModel.startDate);
    parcel.writeString(dealListModel.endDate);
    parcel.writeString(dealListModel.modifiedAt);
    parcel.writeString(dealListModel.createdAt);
    parcel.writeString(dealListModel.label);
    if (dealListModel.visible == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(dealListModel.visible ? 1 : 0);
    }
    parcel.writeString(dealListModel.region);
    if (dealListModel.dealsGroup == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeDealsGroup(dealListModel.dealsGroup, parcel, flags);
    }
    if (dealListModel.meta == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeMeta(dealListModel.meta, parcel, flags);
    }
    if (dealListModel.deals == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(dealListModel.deals.size());
      for (DealListModel deal: dealListModel.deals) {
        if (deal == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeDeal(deal, parcel, flags);
        }
      }
    }
    if (dealListModel.categoryPreferences == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeDealCategories(dealListModel.categoryPreferences, parcel, flags);
    }
    if (dealListModel.dealExtra == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writePagination(dealListModel.dealExtra, parcel, flags);
    }
  }

  /**
   * Writes the options list before the strings, which is the order readDealCategories reads them
   * in.
   */
  private void writeDealCategories(CategoryPreference dealCategories, Parcel parcel, int flags) {
    if (dealCategories.options == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(dealCategories.options.size());
      for (UserCategoryPreferences dealOption: dealCategories.options) {
        if (dealOption == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeUserCategoryPreferences(dealOption, parcel, flags);
        }
      }
    }
    parcel.writeString(dealCategories.key);
    parcel.writeString(dealCategories.name);
    parcel.writeString(dealCategories.icon);
    parcel.writeString(dealCategories.slug);
    if (dealCategories.dealsGroup == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeDealsGroup(dealCategories.dealsGroup, parcel, flags);
    }
    if (dealCategories.meta == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeMeta(dealCategories.meta, parcel, flags);
    }
    if (dealCategories.deals == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(dealCategories.deals.size());
      for (DealListModel deal: dealCategories.deals) {
        if (deal == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeDeal(deal, parcel, flags);
        }
      }
    }
    if (dealCategories.categoryPreferences == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeDealCategories(dealCategories.categoryPreferences, parcel, flags);
    }
    if (dealCategories.dealExtra == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writePagination(dealCategories.dealExtra, parcel, flags);
    }
  }

  private void writeUserCategoryPreferences(UserCategoryPreferences dealOption, Parcel parcel, int flags) {
    parcel.writeString(dealOption.label);
    // value is written bare, and the flag for selected follows it.
    parcel.writeInt(dealOption.value);
    if (dealOption.selected == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(dealOption.selected ? 1 : 0);
    }
  }

  private void writePagination(DealExtra dealExtra, Parcel parcel, int flags) {
    if (dealExtra.count == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(dealExtra.count);
    }
    parcel.writeString(dealExtra.message);
    // enabled and position are written without flags, so readPagination reads exactly one int for
    // each.
    parcel.writeInt(dealExtra.enabled ? 1 : 0);
    parcel.writeInt(dealExtra.position);
  }

  @Override
  public int describeContents() {
    // Returns 0 because nothing written here is a file descriptor.
    return 0;
  }

  public DealListWrapper getWrapper() {
    return wrapper;
  }

  /**
   * Used by the Parcelable framework: createFromParcel rebuilds one wrapper, and newArray
   * allocates the typed array that Parcel needs when it reads arrays of this type.
   */
  public static final class DealListWrapperCreator implements Parcelable.Creator<DealListWrapper$$Parcelable> {
    @Override
    public DealListWrapper$$Parcelable createFromParcel(Parcel parcel) {
      return new DealListWrapper$$Parcelable(parcel);
    }

    @Override
    public DealListWrapper$$Parcelable[] newArray(int size) {
      return new DealListWrapper$$Parcelable[size];
    }
  }
}
