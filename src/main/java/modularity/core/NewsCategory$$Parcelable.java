/*
 * Wraps a NewsCategory for Android Parcel transfer. writeToParcel emits a -1/1 null marker and
 * then five fields, and the Parcel constructor reads them back in the same order to rebuild the
 * object. CREATOR builds wrappers from parcels, and getParcel returns the wrapped category, which
 * may be null.
 */
package modularity.core;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class NewsCategory$$Parcelable implements Parcelable, ParcelWrapper<NewsCategory> {
  private NewsCategory newsCategory;

  public NewsCategory$$Parcelable(Parcel parcel) {
    NewsCategory category;
    // -1 stands for a null category, and no fields follow it.
    if (parcel.readInt() == -1) {
      category = null;
    } else {
      category = readNewsCategory(parcel);
    }
    newsCategory = category;
  }

  public NewsCategory$$Parcelable(NewsCategory category) {
    newsCategory = category;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (newsCategory == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeNewsCategory(newsCategory, parcel, flags);
    }
  }

  /**
   * The read order (defaultValue, name, viewType, id, listViewType) must mirror writeNewsCategory,
   * because reordering either side shifts every later value into the wrong field.
   */
  private NewsCategory readNewsCategory(Parcel parcel) {
    NewsCategory category = new NewsCategory();
    category.defaultValue = parcel.readInt();
    category.name = parcel.readString();
    category.viewType = parcel.readInt();
    category.id = parcel.readInt();
    category.listViewType = parcel.readInt();
    return category;
  }

  private void writeNewsCategory(NewsCategory category, Parcel parcel, int flags) {
    parcel.writeInt(category.defaultValue);
    parcel.writeString(category.name);
    parcel.writeInt(category.viewType);
    parcel.writeInt(category.id);
    parcel.writeInt(category.listViewType);
  }

  @Override
  public int describeContents() {
    // Returns 0 because the layout holds only ints and strings, with no file descriptors.
    return 0;
  }

  @Override
  public NewsCategory getParcel() {
    return newsCategory;
  }

  public static final ParcelableCreator CREATOR = new ParcelableCreator();

  public static final class ParcelableCreator implements Parcelable.Creator<NewsCategory$$Parcelable> {
    @Override
    public NewsCategory$$Parcelable createFromParcel(Parcel parcel) {
      return new NewsCategory$$Parcelable(parcel);
    }

    @Override
    public NewsCategory$$Parcelable[] newArray(int size) {
      return new NewsCategory$$Parcelable[size];
    }
  }
}
