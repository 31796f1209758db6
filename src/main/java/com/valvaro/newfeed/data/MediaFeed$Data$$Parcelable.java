/*
 * Sends a MediaFeed.Data across an Android Parcel on its own, without the enclosing feed.
 * writeToParcel writes a presence marker and then the body, and the Parcel constructor, reached
 * through CREATOR, reads the body back in the same field order. The body uses the same layout that
 * MediaFeed$$Parcelable writes for a feed's data field: -1 or 1 markers for nullable objects, a
 * length or -1 for arrays, and serialization for call-to-action arrays and the banner.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.newfeed.data.media.MediaSource;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class MediaFeed$Data$$Parcelable
    implements Parcelable, ParcelWrapper<MediaFeed.Data> {

  /**
   * Android looks up the factory through this public static field named CREATOR.
   */
  public static final MediaFeedDataParcelCreator CREATOR = new MediaFeedDataParcelCreator();

  /**
   * The wrapped payload, which may be null; getParcel returns it as is.
   */
  private MediaFeed.Data data;

  public MediaFeed$Data$$Parcelable(MediaFeed.Data data) {
    this.data = data;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // -1 marks a null value, 1 a present one
    if (data == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeData(data, parcel, flags);
    }
  }

  /**
   * Writes the fields in a fixed sequence that readData must follow exactly, because Parcel stores
   * no field names.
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
      // A null element still takes one slot, as -1, so the element count written above stays equal
      // to the number of entries.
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
    // The cta and callToActions arrays are each written as a count followed by serialized elements
    // with no per-element marker.
    if (data.cta == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(data.cta.length);
      for (modularity.core.Feed.CallToAction2 callToAction : data.cta) {
        parcel.writeSerializable(callToAction);
      }
    }
    if (data.cardIcon == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeImageUrl(data.cardIcon, parcel, flags);
    }
    // The banner field is serialized without a marker int, and readData reads it back directly
    // with readSerializable.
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
   * Field order here sets the order in readMediaContent; the nested source and the Boolean
   * isFooter each carry their own marker.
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
      // isFooter is stored as a marker followed by 1 for true or 0 for false, so a present value
      // always takes two ints.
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
   * Writes the six density strings in this order, and readImageUrl reads them in the same order.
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
    return 0;
  }

  @Override
  public MediaFeed.Data getParcel() {
    return data;
  }

  public static final class MediaFeedDataParcelCreator implements Parcelable.Creator<MediaFeed$Data$$Parcelable> {

    @Override
    public MediaFeed$Data$$Parcelable createFromParcel(Parcel parcel) {
      return new MediaFeed$Data$$Parcelable(parcel);
    }

    @Override
    public MediaFeed$Data$$Parcelable[] newArray(int size) {
      return new MediaFeed$Data$$Parcelable[size];
    }
  }

  /**
   * Reads the leading marker; -1 leaves the payload null without touching the rest of the parcel.
   */
  public MediaFeed$Data$$Parcelable(Parcel parcel) {
    if (parcel.readInt() == -1) {
      data = null;
    } else {
      data = readData(parcel);
    }
  }

  private MediaFeed.Data readData(Parcel parcel) {
    MediaFeed.Data data = new MediaFeed.Data();
    int contentCount = parcel.readInt();
    // A negative count stands for a null array, and 0 gives a zero-length array. For example, 3
    // allocates three slots, each filled by a marker check.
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
    // Three serialized entries, for instance, arrive as 3 followed by three readSerializable
    // results cast to CallToAction2.
    int ctaCount = parcel.readInt();
    if (ctaCount < 0) {
      data.cta = null;
    } else {
      modularity.core.Feed.CallToAction2[] cta = new modularity.core.Feed.CallToAction2[ctaCount];
      for (int i = 0; i < ctaCount; i++) {
        cta[i] = (modularity.core.Feed.CallToAction2) parcel.readSerializable();
      }
      data.cta = cta;
    }
    data.cardIcon = parcel.readInt() == -1 ? null : readImageUrl(parcel);
    // Reading the banner depends on the same class being serializable on both sides of the parcel.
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
    // The inner readInt is reached only for a non-negative marker, so a null isFooter consumes one
    // int and a present one two.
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

  /**
   * The strings must be read in the order writeImageUrl wrote them, or the densities would swap.
   */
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
