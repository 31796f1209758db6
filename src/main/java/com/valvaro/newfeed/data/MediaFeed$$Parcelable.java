/*
 * Moves a MediaFeed across an Android Parcel. writeToParcel flattens the feed and its nested Data,
 * MediaContent, MediaSource, MediaCategory and ImageUrl objects field by field. The Parcel
 * constructor, which Android reaches through CREATOR, rebuilds them by reading the same fields in
 * the same order. A nullable object is preceded by an int marker (-1 for null, 1 for present), and
 * an array by its length or -1. Call-to-action arrays and the banner go through Java
 * serialization. The write side and the read side must stay in lockstep, because adding or
 * reordering a field on one side shifts every later read.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.newfeed.data.media.MediaSource;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class MediaFeed$$Parcelable
    implements Parcelable, ParcelWrapper<MediaFeed> {

  /**
   * Android finds the unparceling factory through this public static field, which must be named
   * CREATOR.
   */
  public static final MediaFeedParcelCreator CREATOR = new MediaFeedParcelCreator();

  /**
   * The wrapped feed, which may be null; getParcel hands it back unchanged.
   */
  private MediaFeed mediaFeed;

  public MediaFeed$$Parcelable(MediaFeed feed) {
    mediaFeed = feed;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // -1 marks a null value, 1 a present one
    if (mediaFeed == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeMediaFeed(mediaFeed, parcel, flags);
    }
  }

  /**
   * Writes the data marker and body first, then four scalar fields; readMediaFeed consumes them in
   * exactly this order.
   */
  private void writeMediaFeed(MediaFeed feed, Parcel parcel, int flags) {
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

  /**
   * Each array is written as its length followed by one entry per element. For example, a content
   * array of two items whose second is null emits 2, then 1 and the first item's fields, then -1.
   * A null array emits only -1, while an empty array emits 0, so the reader can tell the two
   * apart.
   */
  private void writeData(MediaFeed.Data data, Parcel parcel, int flags) {
    if (data.mediaContent == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(data.mediaContent.length);
      for (MediaContent content : data.mediaContent) {
        if (content == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeMediaContent(content, parcel, flags);
        }
      }
    }
    parcel.writeString(data.newStoriesText);
    parcel.writeString(data.preferenceId);
    if (data.mediaCategories == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(data.mediaCategories.length);
      for (MediaCategory category : data.mediaCategories) {
        if (category == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeMediaCategory(category, parcel, flags);
        }
      }
    }
    parcel.writeLong(data.updateTime);
    parcel.writeInt(data.priority);
    parcel.writeLong(data.systemTime);
    parcel.writeInt(data.isNative);
    if (data.cta == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(data.cta.length);
      for (modularity.core.Feed.CallToAction2 callToAction : data.cta) {
        // Elements carry no marker int of their own, so the reader's loop takes exactly cta.length
        // serialized values.
        parcel.writeSerializable(callToAction);
      }
    }
    if (data.cardIcon == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeImageUrl(data.cardIcon, parcel, flags);
    }
    // The banner is written straight through serialization with no presence marker, and readData
    // reads it back the same way.
    parcel.writeSerializable(data.rbd);
    if (data.callToActions == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(data.callToActions.length);
      for (modularity.core.Feed.CallToAction2 callToAction : data.callToActions) {
        parcel.writeSerializable(callToAction);
      }
    }
    parcel.writeInt(data.id);
    parcel.writeString(data.cardSubtitle);
    parcel.writeString(data.cardTitle);
  }

  /**
   * A Boolean isFooter takes two ints, the marker and then 1 or 0: FALSE gives 1, 0 and null gives
   * just -1.
   */
  private void writeMediaContent(MediaContent content, Parcel parcel, int flags) {
    parcel.writeString(content.videoUrl);
    parcel.writeInt(content.sourceType);
    parcel.writeString(content.imageUrl);
    parcel.writeString(content.shareText);
    parcel.writeString(content.description);
    parcel.writeInt(content.mediaType);
    parcel.writeInt(content.aspectRatio);
    if (content.source == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeMediaSource(content.source, parcel, flags);
    }
    parcel.writeInt(content.id);
    parcel.writeInt(content.categoryId);
    if (content.isFooter == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(content.isFooter.booleanValue() ? 1 : 0);
    }
    parcel.writeString(content.likes);
  }

  private void writeMediaSource(MediaSource source, Parcel parcel, int flags) {
    parcel.writeString(source.imgIconUri);
    parcel.writeString(source.subscriber);
    parcel.writeString(source.name);
    parcel.writeString(source.location);
  }

  private void writeMediaCategory(MediaCategory category, Parcel parcel, int flags) {
    parcel.writeString(category.name);
    parcel.writeInt(category.id);
  }

  /**
   * The six density strings follow this fixed order, which readImageUrl repeats.
   */
  private void writeImageUrl(modularity.core.Feed.ImageUrl url, Parcel parcel, int flags) {
    parcel.writeString(url.xxxhdpi);
    parcel.writeString(url.ldpi);
    parcel.writeString(url.mdpi);
    parcel.writeString(url.xxhdpi);
    parcel.writeString(url.hdpi);
    parcel.writeString(url.xhdpi);
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written.
    return 0;
  }

  @Override
  public MediaFeed getParcel() {
    return mediaFeed;
  }

  public static final class MediaFeedParcelCreator implements Parcelable.Creator<MediaFeed$$Parcelable> {

    @Override
    public MediaFeed$$Parcelable createFromParcel(Parcel parcel) {
      return new MediaFeed$$Parcelable(parcel);
    }

    @Override
    public MediaFeed$$Parcelable[] newArray(int size) {
      return new MediaFeed$$Parcelable[size];
    }
  }

  /**
   * Consumes the outer marker that writeToParcel wrote; -1 leaves the wrapped feed null and reads
   * nothing more.
   */
  public MediaFeed$$Parcelable(Parcel parcel) {
    if (parcel.readInt() == -1) {
      mediaFeed = null;
    } else {
      mediaFeed = readMediaFeed(parcel);
    }
  }

  private MediaFeed readMediaFeed(Parcel parcel) {
    MediaFeed feed = new MediaFeed();
    // The marker is read before readData runs, so a null data field consumes only one int.
    feed.data = parcel.readInt() == -1 ? null : readData(parcel);
    feed.updatedTime = parcel.readString();
    feed.preferenceId = parcel.readInt();
    feed.cardType = parcel.readInt();
    feed.systemTime = parcel.readLong();
    return feed;
  }

  private MediaFeed.Data readData(Parcel parcel) {
    MediaFeed.Data data = new MediaFeed.Data();
    int contentCount = parcel.readInt();
    // Any negative count restores a null array; a count of 0 restores an empty array.
    if (contentCount < 0) {
      data.mediaContent = null;
    } else {
      MediaContent[] contents = new MediaContent[contentCount];
      for (int i = 0; i < contentCount; i++) {
        contents[i] = parcel.readInt() == -1 ? null : readMediaContent(parcel);
      }
      data.mediaContent = contents;
    }
    data.newStoriesText = parcel.readString();
    data.preferenceId = parcel.readString();
    int categoryCount = parcel.readInt();
    if (categoryCount < 0) {
      data.mediaCategories = null;
    } else {
      MediaCategory[] categories = new MediaCategory[categoryCount];
      for (int i = 0; i < categoryCount; i++) {
        categories[i] = parcel.readInt() == -1 ? null : readMediaCategory(parcel);
      }
      data.mediaCategories = categories;
    }
    data.updateTime = parcel.readLong();
    data.priority = parcel.readInt();
    data.systemTime = parcel.readLong();
    data.isNative = parcel.readInt();
    int ctaCount = parcel.readInt();
    if (ctaCount < 0) {
      data.cta = null;
    } else {
      modularity.core.Feed.CallToAction2[] cta = new modularity.core.Feed.CallToAction2[ctaCount];
      for (int i = 0; i < ctaCount; i++) {
        // If the stored object is not a CallToAction2, this cast throws ClassCastException.
        cta[i] = (modularity.core.Feed.CallToAction2) parcel.readSerializable();
      }
      data.cta = cta;
    }
    // The marker decides whether the six ImageUrl strings follow, mirroring writeData.
    data.cardIcon = parcel.readInt() == -1 ? null : readImageUrl(parcel);
    data.rbd = (modularity.core.Feed.Banner) parcel.readSerializable();
    int callToActionCount = parcel.readInt();
    if (callToActionCount < 0) {
      data.callToActions = null;
    } else {
      modularity.core.Feed.CallToAction2[] callToActions = new modularity.core.Feed.CallToAction2[callToActionCount];
      for (int i = 0; i < callToActionCount; i++) {
        callToActions[i] = (modularity.core.Feed.CallToAction2) parcel.readSerializable();
      }
      data.callToActions = callToActions;
    }
    data.id = parcel.readInt();
    data.cardSubtitle = parcel.readString();
    data.cardTitle = parcel.readString();
    return data;
  }

  private MediaContent readMediaContent(Parcel parcel) {
    MediaContent content = new MediaContent();
    content.videoUrl = parcel.readString();
    content.sourceType = parcel.readInt();
    content.imageUrl = parcel.readString();
    content.shareText = parcel.readString();
    content.description = parcel.readString();
    content.mediaType = parcel.readInt();
    content.aspectRatio = parcel.readInt();
    content.source = parcel.readInt() == -1 ? null : readMediaSource(parcel);
    content.id = parcel.readInt();
    content.categoryId = parcel.readInt();
    // The second readInt runs only when the marker is non-negative, because the conditional
    // evaluates just one branch. Any stored value other than 1 becomes false.
    content.isFooter = parcel.readInt() < 0 ? null : parcel.readInt() == 1;
    content.likes = parcel.readString();
    return content;
  }

  private MediaSource readMediaSource(Parcel parcel) {
    MediaSource source = new MediaSource();
    source.imgIconUri = parcel.readString();
    source.subscriber = parcel.readString();
    source.name = parcel.readString();
    source.location = parcel.readString();
    return source;
  }

  private MediaCategory readMediaCategory(Parcel parcel) {
    MediaCategory category = new MediaCategory();
    category.name = parcel.readString();
    category.id = parcel.readInt();
    return category;
  }

  private Feed.ImageUrl readImageUrl(Parcel parcel) {
    modularity.core.Feed.ImageUrl url = new modularity.core.Feed.ImageUrl();
    url.xxxhdpi = parcel.readString();
    url.ldpi = parcel.readString();
    url.mdpi = parcel.readString();
    url.xxhdpi = parcel.readString();
    url.hdpi = parcel.readString();
    url.xhdpi = parcel.readString();
    return url;
  }
}
