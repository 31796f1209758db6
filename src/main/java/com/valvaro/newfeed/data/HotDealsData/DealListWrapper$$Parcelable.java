/*
 * Copies a DealListWrapper and the whole tree of objects beneath it into an Android Parcel and
 * rebuilds it on the other side. Each type has a write method and a read method that must handle
 * the same fields in the same order, because a Parcel is a flat stream with no field names.
 * Nullable boxed values and nested objects are preceded by a flag int (-1 for null, 1 for
 * present), and lists by their size (-1 for a null list). Nested objects call back into each
 * other's methods, so one writeToParcel call walks the entire graph depth-first.
 */
package com.valvaro.newfeed.data.HotDealsData;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.data.UserCategoryPreferences;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class DealListWrapper$$Parcelable
  implements Parcelable, ParcelWrapper<DealListWrapper>
{
  /**
   * Android looks up this static field by name to rebuild the wrapper from a parcel.
   */
  public static final ParcelableCreator CREATOR = new ParcelableCreator();
  /**
   * The wrapped object, which may be null; writeToParcel and getParcel work on this single
   * reference.
   */
  private DealListWrapper dealListWrapper$$0;

  /**
   * The first int is the presence flag written by writeToParcel; -1 gives a null wrapper and
   * nothing more is read.
   */
  public DealListWrapper$$Parcelable(Parcel parcel)
  {
    this.dealListWrapper$$0 = parcel.readInt() == -1 ? null : readDealListWrapper(parcel);
  }

  public DealListWrapper$$Parcelable(DealListWrapper wrapper)
  {
    this.dealListWrapper$$0 = wrapper;
  }

  /**
   * Reads fields in exactly the order writeDealExtra writes them; any mismatch shifts every later
   * read in the stream.
   */
  private DealExtra readDealExtra(Parcel parcel)
  {
    DealExtra extra = new DealExtra();
    // The flag is read first: a negative flag means null and no value follows, otherwise the next
    // int is the value, so 1 then 42 gives 42.
    extra.noFollowers = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
    extra.text = parcel.readString();
    // Primitive booleans have no flag: one int, and any value other than 1 reads as false.
    extra.follow = parcel.readInt() == 1;
    extra.categoryId = parcel.readInt();
    return extra;
  }

  /**
   * Mirrors writeDealListModel field for field; adding a field means adding it at the same
   * position in both methods.
   */
  private DealListModel readDealListModel(Parcel parcel)
  {
    DealListModel model = new DealListModel();
    model.tagBorder = parcel.readString();
    // Nullable doubles use an int flag followed by a double rather than a second int.
    model.distance = parcel.readInt() < 0 ? null : Double.valueOf(parcel.readDouble());
    model.tagColor = parcel.readString();
    model.link = parcel.readString();
    model.rating = parcel.readString();
    model.sourceLink = parcel.readString();
    model.description = parcel.readString();
    model.pic = parcel.readString();
    model.type = parcel.readString();
    model.actionLink = parcel.readString();
    model.onlineSourceName = parcel.readString();
    model.price = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
    model.id = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
    model.lat = parcel.readInt() < 0 ? null : Double.valueOf(parcel.readDouble());
    model.slug = parcel.readString();
    // Nullable Booleans take two ints, the flag and then 1 for true or 0 for false, so 1,0 reads
    // as FALSE and -1 alone reads as null.
    model.isPurcahsed = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
    model.area = parcel.readString();
    model.moreOffers = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
    model.storeCategory = parcel.readString();
    model.imgColor = parcel.readString();
    model.sourcePic = parcel.readString();
    model.tagName = parcel.readString();
    model.isFooter = parcel.readInt() == 1;
    model.acted = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
    model.sourceType = parcel.readString();
    model._long = parcel.readInt() < 0 ? null : Double.valueOf(parcel.readDouble());
    model.subDescription = parcel.readString();
    model.expertComments = parcel.readString();
    model.sourceName = parcel.readString();
    model.region = parcel.readString();
    model.tagTextColor = parcel.readString();
    model.isExpired = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
    model.yousave = parcel.readString();
    // Nested objects recurse into their own reader after their flag, so each can itself hold
    // further nested objects.
    model.userPreferencesStoreObject = parcel.readInt() == -1 ? null : readUserPreferencesStoreObject(parcel);
    model.meta = parcel.readInt() == -1 ? null : readMeta(parcel);
    // A size of -1 restores a null list, 0 an empty list, and n means n entries follow, each with
    // its own presence flag.
    int size = parcel.readInt();
    ArrayList<DealListModel> list;
    if (size < 0)
    {
      list = null;
    }
    else
    {
      list = new ArrayList<>();
      for (int i = 0; i < size; i++) {
        // Each list entry may itself be a full DealListModel, so reading recurses to whatever
        // depth was written.
        list.add(parcel.readInt() == -1 ? null : readDealListModel(parcel));
      }
    }
    model.objects = list;
    model.userPreferencesCategoryObject = parcel.readInt() == -1 ? null : readUserPreferencesCategoryObject(parcel);
    model.dealExtra = parcel.readInt() == -1 ? null : readDealExtra(parcel);
    return model;
  }

  /**
   * Reads the same five sections, in the same order, that close DealListModel,
   * UserPreferencesCategoryObject and UserPreferencesStoreObject: store object, meta, objects
   * list, category object, extra.
   */
  private DealListWrapper readDealListWrapper(Parcel parcel)
  {
    DealListWrapper wrapper = new DealListWrapper();
    wrapper.userPreferencesStoreObject = parcel.readInt() == -1 ? null : readUserPreferencesStoreObject(parcel);
    wrapper.meta = parcel.readInt() == -1 ? null : readMeta(parcel);
    int size = parcel.readInt();
    ArrayList<DealListModel> list;
    if (size < 0)
    {
      list = null;
    }
    else
    {
      list = new ArrayList<>();
      for (int i = 0; i < size; i++) {
        list.add(parcel.readInt() == -1 ? null : readDealListModel(parcel));
      }
    }
    wrapper.objects = list;
    wrapper.userPreferencesCategoryObject = parcel.readInt() == -1 ? null : readUserPreferencesCategoryObject(parcel);
    wrapper.dealExtra = parcel.readInt() == -1 ? null : readDealExtra(parcel);
    return wrapper;
  }

  /**
   * Example: the ints 1,3,-1,1,7 give storeCardPosition 3, totalCount null and
   * categoryCardPosition 7.
   */
  private Meta readMeta(Parcel parcel)
  {
    Meta meta = new Meta();
    meta.storeCardPosition = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
    meta.totalCount = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
    meta.categoryCardPosition = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
    return meta;
  }

  /**
   * id is a primitive int with no flag, while value is a nullable Boolean that uses a flag
   * followed by 0/1.
   */
  private UserCategoryPreferences readUserCategoryPreferences(Parcel parcel)
  {
    UserCategoryPreferences preferences = new UserCategoryPreferences();
    preferences.name = parcel.readString();
    preferences.id = parcel.readInt();
    preferences.value = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
    return preferences;
  }

  /**
   * The preference list and four strings come first, then the same five trailing sections the
   * other container readers use.
   */
  private UserPreferencesCategoryObject readUserPreferencesCategoryObject(Parcel parcel)
  {
    UserPreferencesCategoryObject categoryObject = new UserPreferencesCategoryObject();
    // Same size convention as the deal lists: -1 for null, otherwise the number of flagged entries
    // that follow.
    int preferencesSize = parcel.readInt();
    ArrayList<UserCategoryPreferences> preferencesList;
    if (preferencesSize < 0)
    {
      preferencesList = null;
    }
    else
    {
      preferencesList = new ArrayList<>();
      for (int i = 0; i < preferencesSize; i++) {
        preferencesList.add(parcel.readInt() == -1 ? null : readUserCategoryPreferences(parcel));
      }
    }
    categoryObject.preferencesList = preferencesList;
    categoryObject.imgUri = parcel.readString();
    categoryObject.subtitle = parcel.readString();
    categoryObject.type = parcel.readString();
    categoryObject.title = parcel.readString();
    categoryObject.userPreferencesStoreObject = parcel.readInt() == -1 ? null : readUserPreferencesStoreObject(parcel);
    categoryObject.meta = parcel.readInt() == -1 ? null : readMeta(parcel);
    int size = parcel.readInt();
    ArrayList<DealListModel> list;
    if (size < 0)
    {
      list = null;
    }
    else
    {
      list = new ArrayList<>();
      for (int i = 0; i < size; i++) {
        list.add(parcel.readInt() == -1 ? null : readDealListModel(parcel));
      }
    }
    categoryObject.objects = list;
    categoryObject.userPreferencesCategoryObject = parcel.readInt() == -1 ? null : readUserPreferencesCategoryObject(parcel);
    categoryObject.dealExtra = parcel.readInt() == -1 ? null : readDealExtra(parcel);
    return categoryObject;
  }

  /**
   * Reads five strings, then the trailing sections, which include another store object read by
   * this same method.
   */
  private UserPreferencesStoreObject readUserPreferencesStoreObject(Parcel parcel)
  {
    UserPreferencesStoreObject storeObject = new UserPreferencesStoreObject();
    storeObject.imgUri = parcel.readString();
    storeObject.subtitle = parcel.readString();
    storeObject.bannerImgUri = parcel.readString();
    storeObject.title = parcel.readString();
    storeObject.type = parcel.readString();
    // Self-recursion stops only when a -1 flag is read, so nesting depth is whatever the writer
    // produced.
    storeObject.userPreferencesStoreObject = parcel.readInt() == -1 ? null : readUserPreferencesStoreObject(parcel);
    storeObject.meta = parcel.readInt() == -1 ? null : readMeta(parcel);
    int size = parcel.readInt();
    ArrayList<DealListModel> list;
    if (size < 0)
    {
      list = null;
    }
    else
    {
      list = new ArrayList<>();
      for (int i = 0; i < size; i++) {
        list.add(parcel.readInt() == -1 ? null : readDealListModel(parcel));
      }
    }
    storeObject.objects = list;
    storeObject.userPreferencesCategoryObject = parcel.readInt() == -1 ? null : readUserPreferencesCategoryObject(parcel);
    storeObject.dealExtra = parcel.readInt() == -1 ? null : readDealExtra(parcel);
    return storeObject;
  }

  /**
   * Writes in the order readDealExtra reads: flagged noFollowers, text, follow as 1/0, then
   * categoryId as a raw int.
   */
  private void writeDealExtra(DealExtra extra, Parcel parcel, int flags)
  {
    // Null writes only -1; otherwise 1 and then the value, so the reader knows whether a value int
    // follows.
    if (extra.noFollowers == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      parcel.writeInt(extra.noFollowers.intValue());
    }
    parcel.writeString(extra.text);
    parcel.writeInt(extra.follow ? 1 : 0);
    parcel.writeInt(extra.categoryId);
  }

  /**
   * Counterpart of readDealListModel; both methods must change together, since the order here
   * defines the stream layout.
   */
  private void writeDealListModel(DealListModel model, Parcel parcel, int flags)
  {
    parcel.writeString(model.tagBorder);
    // Example: distance 2.5 writes int 1 then double 2.5, while a null distance writes just -1.
    if (model.distance == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      parcel.writeDouble(model.distance.doubleValue());
    }
    parcel.writeString(model.tagColor);
    parcel.writeString(model.link);
    parcel.writeString(model.rating);
    parcel.writeString(model.sourceLink);
    parcel.writeString(model.description);
    parcel.writeString(model.pic);
    parcel.writeString(model.type);
    parcel.writeString(model.actionLink);
    parcel.writeString(model.onlineSourceName);
    if (model.price == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      parcel.writeInt(model.price.intValue());
    }
    if (model.id == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      parcel.writeInt(model.id.intValue());
    }
    if (model.lat == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      parcel.writeDouble(model.lat.doubleValue());
    }
    parcel.writeString(model.slug);
    if (model.isPurcahsed == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      parcel.writeInt(model.isPurcahsed.booleanValue() ? 1 : 0);
    }
    parcel.writeString(model.area);
    if (model.moreOffers == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      parcel.writeInt(model.moreOffers.intValue());
    }
    parcel.writeString(model.storeCategory);
    parcel.writeString(model.imgColor);
    parcel.writeString(model.sourcePic);
    parcel.writeString(model.tagName);
    parcel.writeInt(model.isFooter ? 1 : 0);
    if (model.acted == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      parcel.writeInt(model.acted.booleanValue() ? 1 : 0);
    }
    parcel.writeString(model.sourceType);
    if (model._long == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      parcel.writeDouble(model._long.doubleValue());
    }
    parcel.writeString(model.subDescription);
    parcel.writeString(model.expertComments);
    parcel.writeString(model.sourceName);
    parcel.writeString(model.region);
    parcel.writeString(model.tagTextColor);
    if (model.isExpired == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      parcel.writeInt(model.isExpired.booleanValue() ? 1 : 0);
    }
    parcel.writeString(model.yousave);
    if (model.userPreferencesStoreObject == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      writeUserPreferencesStoreObject(model.userPreferencesStoreObject, parcel, flags);
    }
    if (model.meta == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      writeMeta(model.meta, parcel, flags);
    }
    // Example: a list [a, null] writes 2, then 1 and a's fields, then -1; a null list writes only
    // -1.
    if (model.objects == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      // The size is written before the entries because the reader uses it as its loop count.
      parcel.writeInt(model.objects.size());
      for (DealListModel child : model.objects)
      {
        // A null element still takes one int, so the number of entries stays equal to the size
        // written above.
        if (child == null)
        {
          parcel.writeInt(-1);
          continue;
        }
        parcel.writeInt(1);
        // Recurses into child models; the object graph must be free of cycles for writing to
        // finish.
        writeDealListModel(child, parcel, flags);
      }
    }
    if (model.userPreferencesCategoryObject == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      writeUserPreferencesCategoryObject(model.userPreferencesCategoryObject, parcel, flags);
    }
    if (model.dealExtra == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      writeDealExtra(model.dealExtra, parcel, flags);
    }
  }

  /**
   * Writes the five sections in the order readDealListWrapper reads them back.
   */
  private void writeDealListWrapper(DealListWrapper wrapper, Parcel parcel, int flags)
  {
    if (wrapper.userPreferencesStoreObject == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      writeUserPreferencesStoreObject(wrapper.userPreferencesStoreObject, parcel, flags);
    }
    if (wrapper.meta == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      writeMeta(wrapper.meta, parcel, flags);
    }
    if (wrapper.objects == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(wrapper.objects.size());
      for (DealListModel model : wrapper.objects)
      {
        if (model == null)
        {
          parcel.writeInt(-1);
          continue;
        }
        parcel.writeInt(1);
        writeDealListModel(model, parcel, flags);
      }
    }
    if (wrapper.userPreferencesCategoryObject == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      writeUserPreferencesCategoryObject(wrapper.userPreferencesCategoryObject, parcel, flags);
    }
    if (wrapper.dealExtra == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      writeDealExtra(wrapper.dealExtra, parcel, flags);
    }
  }

  /**
   * Each of the three positions becomes -1 when null, or 1 followed by its value.
   */
  private void writeMeta(Meta meta, Parcel parcel, int flags)
  {
    if (meta.storeCardPosition == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      parcel.writeInt(meta.storeCardPosition.intValue());
    }
    if (meta.totalCount == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      parcel.writeInt(meta.totalCount.intValue());
    }
    if (meta.categoryCardPosition == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      parcel.writeInt(meta.categoryCardPosition.intValue());
    }
  }

  /**
   * Counterpart of readUserCategoryPreferences: name, raw id, then flagged 1/0 value.
   */
  private void writeUserCategoryPreferences(UserCategoryPreferences preferences, Parcel parcel, int flags)
  {
    parcel.writeString(preferences.name);
    parcel.writeInt(preferences.id);
    if (preferences.value == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      parcel.writeInt(preferences.value.booleanValue() ? 1 : 0);
    }
  }

  /**
   * Writes the preference list first, then the strings, then the shared trailing sections, in the
   * order readUserPreferencesCategoryObject reads them.
   */
  private void writeUserPreferencesCategoryObject(UserPreferencesCategoryObject categoryObject, Parcel parcel, int flags)
  {
    if (categoryObject.preferencesList == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(categoryObject.preferencesList.size());
      for (UserCategoryPreferences preferences : categoryObject.preferencesList)
      {
        if (preferences == null)
        {
          parcel.writeInt(-1);
          continue;
        }
        parcel.writeInt(1);
        writeUserCategoryPreferences(preferences, parcel, flags);
      }
    }
    parcel.writeString(categoryObject.imgUri);
    parcel.writeString(categoryObject.subtitle);
    parcel.writeString(categoryObject.type);
    parcel.writeString(categoryObject.title);
    if (categoryObject.userPreferencesStoreObject == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      writeUserPreferencesStoreObject(categoryObject.userPreferencesStoreObject, parcel, flags);
    }
    if (categoryObject.meta == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      writeMeta(categoryObject.meta, parcel, flags);
    }
    if (categoryObject.objects == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(categoryObject.objects.size());
      for (DealListModel model : categoryObject.objects)
      {
        if (model == null)
        {
          parcel.writeInt(-1);
          continue;
        }
        parcel.writeInt(1);
        writeDealListModel(model, parcel, flags);
      }
    }
    if (categoryObject.userPreferencesCategoryObject == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      writeUserPreferencesCategoryObject(categoryObject.userPreferencesCategoryObject, parcel, flags);
    }
    if (categoryObject.dealExtra == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      writeDealExtra(categoryObject.dealExtra, parcel, flags);
    }
  }

  /**
   * Counterpart of readUserPreferencesStoreObject; the five strings come before any flagged
   * section.
   */
  private void writeUserPreferencesStoreObject(UserPreferencesStoreObject storeObject, Parcel parcel, int flags)
  {
    parcel.writeString(storeObject.imgUri);
    parcel.writeString(storeObject.subtitle);
    parcel.writeString(storeObject.bannerImgUri);
    parcel.writeString(storeObject.title);
    parcel.writeString(storeObject.type);
    // The nested store object is written by this same method, so a store object reachable from
    // itself would never finish writing.
    if (storeObject.userPreferencesStoreObject == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      writeUserPreferencesStoreObject(storeObject.userPreferencesStoreObject, parcel, flags);
    }
    if (storeObject.meta == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      writeMeta(storeObject.meta, parcel, flags);
    }
    if (storeObject.objects == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(storeObject.objects.size());
      for (DealListModel model : storeObject.objects)
      {
        if (model == null)
        {
          parcel.writeInt(-1);
          continue;
        }
        parcel.writeInt(1);
        writeDealListModel(model, parcel, flags);
      }
    }
    if (storeObject.userPreferencesCategoryObject == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      writeUserPreferencesCategoryObject(storeObject.userPreferencesCategoryObject, parcel, flags);
    }
    if (storeObject.dealExtra == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      writeDealExtra(storeObject.dealExtra, parcel, flags);
    }
  }

  /**
   * Returns 0 because no file descriptors are written into the parcel.
   */
  @Override
  public int describeContents()
  {
    return 0;
  }

  /**
   * Returns the held reference as it is, so callers see the same object, or null.
   */
  @Override
  public DealListWrapper getParcel()
  {
    return this.dealListWrapper$$0;
  }

  /**
   * Entry point Android calls when this wrapper is put into a Bundle or Intent; it writes the
   * whole tree below the wrapper.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // -1 marks a null wrapper, 1 a present one
    if (this.dealListWrapper$$0 == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      writeDealListWrapper(this.dealListWrapper$$0, parcel, flags);
    }
  }

  /**
   * Android calls createFromParcel to rebuild a wrapper and newArray to allocate typed arrays of
   * them.
   */
  public static final class ParcelableCreator
    implements Parcelable.Creator<DealListWrapper$$Parcelable>
  {
    @Override
    public DealListWrapper$$Parcelable createFromParcel(Parcel parcel)
    {
      // Delegates to the reading constructor, which consumes the stream in the order writeToParcel
      // produced it.
      return new DealListWrapper$$Parcelable(parcel);
    }

    @Override
    public DealListWrapper$$Parcelable[] newArray(int size)
    {
      // Allocates an array of the requested size with every slot null.
      return new DealListWrapper$$Parcelable[size];
    }
  }
}
