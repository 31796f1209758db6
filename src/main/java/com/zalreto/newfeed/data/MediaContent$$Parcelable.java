/*
 * Writes a MediaContent, with its optional MediaSource and nullable playable flag, to an Android
 * Parcel and reads it back, as the Parceler wrapper for that type. writeToParcel leads with a
 * presence marker, and writeContent then lays the fields out in a fixed order. The Parcel
 * constructor and readContent consume them in exactly that order, with readAsset handling the
 * nested source. Any field added or moved on one side must be matched on the other, or every later
 * value is read as the wrong field.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.zalreto.newfeed.data.media.MediaSource;
import org.parceler.ParcelWrapper;

public class MediaContent$$Parcelable implements Parcelable, ParcelWrapper<MediaContent> {

    /**
     * The wrapped content; null is written as a lone -1.
     */
    private MediaContent content$$0;
    /**
     * Android rebuilds the wrapper through this public static field, which must be named CREATOR.
     */
    public static final ContentCreator CREATOR = new ContentCreator();

    public MediaContent$$Parcelable(MediaContent mediaContent) {
        this.content$$0 = mediaContent;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // -1 marks a null content and 1 a present one; the Parcel constructor reads this first.
        if (content$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeContent(content$$0, parcel, i);
        }
    }

    /**
     * Writes the scalar fields in readContent's order. The nested source sits between height and
     * duration behind its own 1/-1 marker.
     */
    private void writeContent(MediaContent content, Parcel parcel, int i) {
        parcel.writeString(content.title);
        parcel.writeInt(content.type);
        parcel.writeString(content.subtitle);
        parcel.writeString(content.thumbnailUrl);
        parcel.writeString(content.sourceUrl);
        parcel.writeInt(content.width);
        parcel.writeInt(content.height);
        if (content.source == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeAsset(content.source, parcel, i);
        }
        parcel.writeInt(content.duration);
        parcel.writeInt(content.size);
        // playable is a nullable Boolean, so a present value takes two ints: Boolean.FALSE writes
        // 1 then 0, Boolean.TRUE writes 1 then 1, and null writes only -1.
        if (content.playable == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(content.playable ? 1 : 0);
        }
        // description is the last value and is read last.
        parcel.writeString(content.description);
    }

    /**
     * Writes name, host, url and logo in the order readAsset reads them.
     */
    private void writeAsset(MediaSource mediaSource, Parcel parcel, int i) {
        parcel.writeString(mediaSource.name);
        parcel.writeString(mediaSource.host);
        parcel.writeString(mediaSource.url);
        parcel.writeString(mediaSource.logo);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public MediaContent getParcel() {
        return content$$0;
    }
    public static final class ContentCreator implements Creator<MediaContent$$Parcelable> {
        @Override
        public MediaContent$$Parcelable createFromParcel(Parcel parcel) {
            return new MediaContent$$Parcelable(parcel);
        }

        @Override
        public MediaContent$$Parcelable[] newArray(int i) {
            return new MediaContent$$Parcelable[i];
        }
    }

    /**
     * Only a leading -1 yields null; any other value leads into readContent.
     */
    public MediaContent$$Parcelable(Parcel parcel) {
        MediaContent mediaContent;
        if (parcel.readInt() == -1) {
            mediaContent = null;
        } else {
            mediaContent = readContent(parcel);
        }
        content$$0 = mediaContent;
    }

    /**
     * Builds a fresh MediaContent in writeContent's order. The source marker is checked for
     * exactly -1 before readAsset runs.
     */
    private MediaContent readContent(Parcel parcel) {
        MediaContent mediaContent = new MediaContent();
        mediaContent.title = parcel.readString();
        mediaContent.type = parcel.readInt();
        mediaContent.subtitle = parcel.readString();
        mediaContent.thumbnailUrl = parcel.readString();
        mediaContent.sourceUrl = parcel.readString();
        mediaContent.width = parcel.readInt();
        mediaContent.height = parcel.readInt();

        MediaSource mediaAsset;
        if (parcel.readInt() == -1) {
            mediaAsset = null;
        } else {
            mediaAsset = readAsset(parcel);
        }
        mediaContent.source = mediaAsset;
        mediaContent.duration = parcel.readInt();
        mediaContent.size = parcel.readInt();

        Boolean playable;
        // The flag is tested with < 0, so -1 gives null; otherwise a second int follows, where
        // only 1 means true and any other value means false.
        int playableFlag = parcel.readInt();
        if (playableFlag < 0) {
            playable = null;
        } else {
            playable = parcel.readInt() == 1;
        }
        mediaContent.playable = playable;
        mediaContent.description = parcel.readString();

        return mediaContent;
    }

    /**
     * Reads the four MediaSource strings in writeAsset's order.
     */
    private MediaSource readAsset(Parcel parcel) {
        MediaSource asset = new MediaSource();
        asset.name = parcel.readString();
        asset.host = parcel.readString();
        asset.url = parcel.readString();
        asset.logo = parcel.readString();

        return asset;
    }

}
