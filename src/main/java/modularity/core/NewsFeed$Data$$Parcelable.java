/*
 * Parcels a NewsFeed.Data on its own, outside a NewsFeed. After a -1/1 presence marker it writes
 * the same sequence NewsFeed$$Parcelable uses for its data field, so the two layouts have to
 * change together. writeToParcel hands non-null data to writeData, which writes collections with a
 * length prefix and either per-element markers or Java serialization. The Parcel constructor reads
 * the marker, then readData rebuilds every field in that order.
 */
package modularity.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class NewsFeed$Data$$Parcelable implements Parcelable, ParcelWrapper<NewsFeed.Data> {
  private NewsFeed.Data data;

  public NewsFeed$Data$$Parcelable(Parcel parcel) {
    NewsFeed.Data value;
    // Only exactly -1 means null here; any other marker value proceeds to readData.
    if (parcel.readInt() == -1) {
      value = null;
    } else {
      value = readData(parcel);
    }
    data = value;
  }

  public NewsFeed$Data$$Parcelable(NewsFeed.Data value) {
    data = value;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (data == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeData(data, parcel, flags);
    }
  }

  private NewsFeed.Data readData(Parcel parcel) {
    // Kept null so that a negative callToActions count needs no else branch near the end of
    // readData.
    Feed.CallToAction2[] callToActions = null;
    NewsFeed.Data value = new NewsFeed.Data();
    int newsCount = parcel.readInt();
    ArrayList<NewsFeed.Data.Article> news;
    // Mirrors the -1 that writeData writes for null. An empty list writes 0 and reads back as an
    // empty ArrayList, so null and empty stay distinct.
    if (newsCount < 0) {
      news = null;
    } else {
      news = new ArrayList<NewsFeed.Data.Article>();
      for (int index = 0; index < newsCount; index++) {
        // Each element is cast back to Article, which holds only because writeData placed
        // serialized Article objects at these slots.
        news.add((NewsFeed.Data.Article) parcel.readSerializable());
      }
    }
    value.news = news;
    value.preferenceId = parcel.readString();
    value.updateTime = parcel.readLong();
    value.newStory = parcel.readString();
    value.priority = parcel.readInt();
    value.systemTime = parcel.readLong();
    value.isNative = parcel.readInt();
    int categoryCount = parcel.readInt();
    NewsCategory[] newsCategories;
    if (categoryCount < 0) {
      newsCategories = null;
    } else {
      // For example, categories [A, null] are written as 2, then 1 plus A's five fields, then -1;
      // reading gives a two-slot array whose second slot is null.
      newsCategories = new NewsCategory[categoryCount];
      for (int index = 0; index < categoryCount; index++) {
        newsCategories[index] = parcel.readInt() == -1 ? null : readNewsCategory(parcel);
      }
    }
    value.newsCategory = newsCategories;
    int ctaCount = parcel.readInt();
    Feed.CallToAction2[] cta;
    if (ctaCount < 0) {
      cta = null;
    } else {
      cta = new Feed.CallToAction2[ctaCount];
      for (int index = 0; index < ctaCount; index++) {
        cta[index] = (Feed.CallToAction2) parcel.readSerializable();
      }
    }
    value.cta = cta;
    // A cardIcon marker other than -1 triggers six string reads, while a null icon costs only one
    // int.
    value.cardIcon = parcel.readInt() == -1 ? null : readImageUrl(parcel);
    value.rbd = (Feed.Banner) parcel.readSerializable();
    int callToActionCount = parcel.readInt();
    if (callToActionCount >= 0) {
      callToActions = new Feed.CallToAction2[callToActionCount];
      for (int index = 0; index < callToActionCount; index++) {
        callToActions[index] = (Feed.CallToAction2) parcel.readSerializable();
      }
    }
    value.callToActions = callToActions;
    // The last three fields follow the callToActions block, so a wrong count read above would
    // shift these values too.
    value.id = parcel.readInt();
    value.cardSubtitle = parcel.readString();
    value.cardTitle = parcel.readString();
    return value;
  }

  private NewsCategory readNewsCategory(Parcel parcel) {
    NewsCategory category = new NewsCategory();
    category.defaultValue = parcel.readInt();
    category.name = parcel.readString();
    category.viewType = parcel.readInt();
    category.id = parcel.readInt();
    category.listViewType = parcel.readInt();
    return category;
  }

  /**
   * The order is xxxhdpi, ldpi, mdpi, xxhdpi, hdpi, xhdpi, matching writeImageUrl field for field.
   */
  private Feed.ImageUrl readImageUrl(Parcel parcel) {
    Feed.ImageUrl imageUrl = new Feed.ImageUrl();
    imageUrl.xxxhdpi = parcel.readString();
    imageUrl.ldpi = parcel.readString();
    imageUrl.mdpi = parcel.readString();
    imageUrl.xxhdpi = parcel.readString();
    imageUrl.hdpi = parcel.readString();
    imageUrl.xhdpi = parcel.readString();
    return imageUrl;
  }

  private void writeData(NewsFeed.Data value, Parcel parcel, int flags) {
    if (value.news == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(value.news.size());
      for (NewsFeed.Data.Article article : value.news) {
        parcel.writeSerializable(article);
      }
    }
    parcel.writeString(value.preferenceId);
    parcel.writeLong(value.updateTime);
    parcel.writeString(value.newStory);
    parcel.writeInt(value.priority);
    parcel.writeLong(value.systemTime);
    parcel.writeInt(value.isNative);
    if (value.newsCategory == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(value.newsCategory.length);
      for (NewsCategory category : value.newsCategory) {
        if (category == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeNewsCategory(category, parcel, flags);
        }
      }
    }
    if (value.cta == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(value.cta.length);
      // cta and callToActions share an element type and encoding but are separate arrays, each
      // with its own count.
      for (Feed.CallToAction2 callToAction : value.cta) {
        parcel.writeSerializable(callToAction);
      }
    }
    if (value.cardIcon == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeImageUrl(value.cardIcon, parcel, flags);
    }
    // rbd is written unconditionally, with no count or marker around it.
    parcel.writeSerializable(value.rbd);
    if (value.callToActions == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(value.callToActions.length);
      for (Feed.CallToAction2 callToAction : value.callToActions) {
        parcel.writeSerializable(callToAction);
      }
    }
    parcel.writeInt(value.id);
    parcel.writeString(value.cardSubtitle);
    parcel.writeString(value.cardTitle);
  }

  private void writeNewsCategory(NewsCategory category, Parcel parcel, int flags) {
    parcel.writeInt(category.defaultValue);
    parcel.writeString(category.name);
    parcel.writeInt(category.viewType);
    parcel.writeInt(category.id);
    parcel.writeInt(category.listViewType);
  }

  private void writeImageUrl(Feed.ImageUrl imageUrl, Parcel parcel, int flags) {
    parcel.writeString(imageUrl.xxxhdpi);
    parcel.writeString(imageUrl.ldpi);
    parcel.writeString(imageUrl.mdpi);
    parcel.writeString(imageUrl.xxhdpi);
    parcel.writeString(imageUrl.hdpi);
    parcel.writeString(imageUrl.xhdpi);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public NewsFeed.Data getParcel() {
    return data;
  }

  public static final ParcelableCreator CREATOR = new ParcelableCreator();

  public static final class ParcelableCreator implements Parcelable.Creator<NewsFeed$Data$$Parcelable> {
    @Override
    public NewsFeed$Data$$Parcelable createFromParcel(Parcel parcel) {
      return new NewsFeed$Data$$Parcelable(parcel);
    }

    @Override
    public NewsFeed$Data$$Parcelable[] newArray(int size) {
      return new NewsFeed$Data$$Parcelable[size];
    }
  }
}
