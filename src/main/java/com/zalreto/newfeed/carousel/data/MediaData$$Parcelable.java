/*
 * Wraps a MediaData so it can travel in an Android Parcel, writing a presence marker and then each
 * field in a fixed order. writeToParcel writes -1 for a null object, or 1 followed by writeMedia's
 * fields. The Parcel constructor reverses this through readMedia, and CREATOR is the entry point
 * the platform uses to rebuild instances. Each boxed int field is written as -1 when null or as 1
 * followed by its value, while strings go straight through writeString with no marker.
 */
package com.zalreto.newfeed.carousel.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MediaData$$Parcelable implements Parcelable, ParcelWrapper<MediaData> {
    private MediaData media;
    public static final MediaDataCreator CREATOR = new MediaDataCreator();

    public MediaData$$Parcelable(Parcel parcel) {
        // Reads the marker that writeToParcel wrote. -1 means null; any other value means a full
        // record follows.
        media = parcel.readInt() == -1 ? null : readMedia(parcel);
    }

    public MediaData$$Parcelable(MediaData media) {
        this.media = media;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if(media == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeMedia(media, parcel, flags);
        }
    }

    /**
     * Must read fields in exactly writeMedia's order. Each int field reads a marker and, only when
     * the marker is not negative, a second int as the value. For id 7 and a null width, the stream
     * 1, 7, -1 gives id = 7 and width = null.
     */
    private MediaData readMedia(Parcel parcel) {
        MediaData media = new MediaData();
        media.id = (parcel.readInt() < 0 ? null : parcel.readInt());
        media.width = (parcel.readInt() < 0 ? null : parcel.readInt());
        media.height = (parcel.readInt() < 0 ? null : parcel.readInt());
        media.title = parcel.readString();
        media.url = parcel.readString();
        media.imageUrl = parcel.readString();
        media.source = parcel.readString();
        media.viewCount = (parcel.readInt() < 0 ? null : parcel.readInt());
        media.publishedAt = parcel.readString();
        media.description = parcel.readString();
        media.duration = (parcel.readInt() < 0 ? null : parcel.readInt());
        media.position = (parcel.readInt() < 0 ? null : parcel.readInt());
        media.author = parcel.readString();
        media.likes = (parcel.readInt() < 0 ? null : parcel.readInt());
        media.shares = (parcel.readInt() < 0 ? null : parcel.readInt());
        media.type = (parcel.readInt() < 0 ? null : parcel.readInt());
        media.category = parcel.readString();
        media.rank = (parcel.readInt() < 0 ? null : parcel.readInt());
        media.sortOrder = (parcel.readInt() < 0 ? null : parcel.readInt());
        media.extra = (parcel.readInt() < 0 ? null : parcel.readInt());
        return media;
    }

    /**
     * Adding, removing or reordering a field here needs the same change in readMedia, or every
     * later field is read from the wrong slot. A null string field is left to writeString and
     * readString alone.
     */
    private void writeMedia(MediaData media, Parcel parcel, int flags) {
        if(media.id == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(media.id);
        }
        if(media.width == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(media.width);
        }
        if(media.height == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(media.height);
        }
        parcel.writeString(media.title);
        parcel.writeString(media.url);
        parcel.writeString(media.imageUrl);
        parcel.writeString(media.source);
        if(media.viewCount == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(media.viewCount);
        }
        parcel.writeString(media.publishedAt);
        parcel.writeString(media.description);
        if(media.duration == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(media.duration);
        }
        if(media.position == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(media.position);
        }
        parcel.writeString(media.author);
        if(media.likes == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(media.likes);
        }
        if(media.shares == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(media.shares);
        }
        if(media.type == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(media.type);
        }
        parcel.writeString(media.category);
        if(media.rank == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(media.rank);
        }
        if(media.sortOrder == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(media.sortOrder);
        }
        if(media.extra == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(media.extra);
        }
    }

    /**
     * Returns 0, reporting no special objects such as file descriptors in the written data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parceler reaches the wrapped object through this method. It returns the same reference that
     * getMedia does.
     */
    @Override
    public MediaData getParcel() {
        return getMedia();
    }

    public MediaData getMedia() {
        return media;
    }

    /**
     * Backs the platform's unparcelling: one record is read through the Parcel constructor, and
     * arrays are made at the requested size with null slots.
     */
    public static final class MediaDataCreator implements Parcelable.Creator<MediaData$$Parcelable> {
        @Override
        public MediaData$$Parcelable createFromParcel(Parcel parcel) {
            return new MediaData$$Parcelable(parcel);
        }

        @Override
        public MediaData$$Parcelable[] newArray(int size) {
            return new MediaData$$Parcelable[size];
        }
    }
}
