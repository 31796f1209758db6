/*
 * Converts a NewsFeed to and from an Android Parcel. A -1/1 presence marker goes before the feed
 * and before each nullable nested object, and a length (or -1 for null) goes before each
 * collection. The write path runs writeToParcel, then writeNewsFeed, then writeData, then
 * writeNewsCategory and writeImageUrl, and the Parcel constructor walks the mirror-image read
 * methods in the same order. Articles, banners and call-to-action items go through Java
 * serialization, while categories and image URLs are written field by field. Any field added on
 * one side has to be added at the same position on the other.
 */
package modularity.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class NewsFeed$$Parcelable implements Parcelable, ParcelWrapper<NewsFeed> {
  private NewsFeed newsFeed;

  public NewsFeed$$Parcelable(Parcel parcel) {
    NewsFeed feed;
    if (parcel.readInt() == -1) {
      feed = null;
    } else {
      feed = readNewsFeed(parcel);
    }
    newsFeed = feed;
  }

  public NewsFeed$$Parcelable(NewsFeed feed) {
    newsFeed = feed;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (newsFeed == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeNewsFeed(newsFeed, parcel, flags);
    }
  }

  private NewsFeed readNewsFeed(Parcel parcel) {
    NewsFeed feed = new NewsFeed();
    // data comes right after the outer marker, so it is read before the scalar feed fields,
    // matching writeNewsFeed.
    feed.data = parcel.readInt() == -1 ? null : readData(parcel);
    feed.updatedTime = parcel.readString();
    feed.preferenceId = parcel.readInt();
    feed.cardType = parcel.readInt();
    feed.systemTime = parcel.readLong();
    return feed;
  }

  private NewsFeed.Data readData(Parcel parcel) {
    Feed.CallToAction2[] callToActions = null;
    NewsFeed.Data data = new NewsFeed.Data();
    // A negative count marks a null list, while 0 yields an empty list rather than null. For 2
    // articles the writer put 2 followed by two serialized objects, so the loop reads exactly two.
    int newsCount = parcel.readInt();
    ArrayList<NewsFeed.Data.Article> news;
    if (newsCount < 0) {
      news = null;
    } else {
      news = new ArrayList<NewsFeed.Data.Article>();
      for (int index = 0; index < newsCount; index++) {
        news.add((NewsFeed.Data.Article) parcel.readSerializable());
      }
    }
    data.news = news;
    data.preferenceId = parcel.readString();
    data.updateTime = parcel.readLong();
    data.newStory = parcel.readString();
    data.priority = parcel.readInt();
    data.systemTime = parcel.readLong();
    data.isNative = parcel.readInt();
    int categoryCount = parcel.readInt();
    NewsCategory[] newsCategories;
    if (categoryCount < 0) {
      newsCategories = null;
    } else {
      newsCategories = new NewsCategory[categoryCount];
      for (int index = 0; index < categoryCount; index++) {
        // Each category slot carries its own marker, so a null element inside the array comes back
        // as null and the array keeps its length.
        newsCategories[index] = parcel.readInt() == -1 ? null : readNewsCategory(parcel);
      }
    }
    data.newsCategory = newsCategories;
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
    data.cta = cta;
    // cardIcon uses the same -1/1 marker as the outer feed, and its six density strings follow
    // only when the marker is not -1.
    data.cardIcon = parcel.readInt() == -1 ? null : readImageUrl(parcel);
    // rbd has no marker or count; it is a single serializable value at this position, so both
    // sides must keep it between cardIcon and callToActions.
    data.rbd = (Feed.Banner) parcel.readSerializable();
    int callToActionCount = parcel.readInt();
    // callToActions starts as null at the top of readData, so a negative count leaves it null
    // without an else branch.
    if (callToActionCount >= 0) {
      callToActions = new Feed.CallToAction2[callToActionCount];
      for (int index = 0; index < callToActionCount; index++) {
        callToActions[index] = (Feed.CallToAction2) parcel.readSerializable();
      }
    }
    data.callToActions = callToActions;
    data.id = parcel.readInt();
    data.cardSubtitle = parcel.readString();
    data.cardTitle = parcel.readString();
    return data;
  }

  /**
   * Uses the same field order as NewsCategory$$Parcelable's reader, so a category written here has
   * the layout that wrapper produces after its marker.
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

  /**
   * The six strings must be read in the order writeImageUrl wrote them, xxxhdpi first and xhdpi
   * last, which is not density order.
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

  private void writeNewsFeed(NewsFeed feed, Parcel parcel, int flags) {
    if (feed.data == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeData(feed.data, parcel, flags);
    }
    parcel.writeString(feed.updatedTime);
    parcel.writeInt(feed.preferenceId);
    parcel.writeInt(feed.cardType);
    parcel.writeLong(feed.systemTime);
  }

  private void writeData(NewsFeed.Data data, Parcel parcel, int flags) {
    if (data.news == null) {
      parcel.writeInt(-1);
    } else {
      // Writes the size as the count the reader loops on; a null list writes -1 instead.
      parcel.writeInt(data.news.size());
      for (NewsFeed.Data.Article article : data.news) {
        parcel.writeSerializable(article);
      }
    }
    parcel.writeString(data.preferenceId);
    parcel.writeLong(data.updateTime);
    parcel.writeString(data.newStory);
    parcel.writeInt(data.priority);
    parcel.writeLong(data.systemTime);
    parcel.writeInt(data.isNative);
    if (data.newsCategory == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(data.newsCategory.length);
      for (NewsCategory category : data.newsCategory) {
        if (category == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeNewsCategory(category, parcel, flags);
        }
      }
    }
    if (data.cta == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(data.cta.length);
      for (Feed.CallToAction2 callToAction : data.cta) {
        parcel.writeSerializable(callToAction);
      }
    }
    if (data.cardIcon == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeImageUrl(data.cardIcon, parcel, flags);
    }
    parcel.writeSerializable(data.rbd);
    if (data.callToActions == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(data.callToActions.length);
      for (Feed.CallToAction2 callToAction : data.callToActions) {
        parcel.writeSerializable(callToAction);
      }
    }
    parcel.writeInt(data.id);
    parcel.writeString(data.cardSubtitle);
    parcel.writeString(data.cardTitle);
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
    // Nothing in the layout is a file descriptor, so no content flags are reported.
    return 0;
  }

  @Override
  public NewsFeed getParcel() {
    return newsFeed;
  }

  public static final ParcelableCreator CREATOR = new ParcelableCreator();

  public static final class ParcelableCreator implements Parcelable.Creator<NewsFeed$$Parcelable> {
    @Override
    public NewsFeed$$Parcelable createFromParcel(Parcel parcel) {
      return new NewsFeed$$Parcelable(parcel);
    }

    @Override
    public NewsFeed$$Parcelable[] newArray(int size) {
      return new NewsFeed$$Parcelable[size];
    }
  }
}
