/*
 * Wraps a Feed.ImageUrl so it can travel through an Android Parcel. writeToParcel writes a
 * presence marker and then the six density strings. The Parcel constructor, reached through
 * CREATOR, reads them back in the same order, and getParcel hands out the restored value. The
 * write order in writeImageUrl and the read order in readImageUrl must stay identical, because a
 * Parcel stores strings by position with no field names.
 */
package modularity.core;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Feed$ImageUrl$$Parcelable implements Parcelable, ParcelWrapper<Feed.ImageUrl> {

    private Feed.ImageUrl imageUrl;

    public Feed$ImageUrl$$Parcelable(Feed.ImageUrl imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null value is written as the single marker -1 with no strings after it, so the reading
        // constructor restores null without consuming any more data; any other value gets the
        // marker 1.
        if (imageUrl == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeImageUrl(imageUrl, parcel, flags);
        }
    }

    /**
     * The order is xxxhdpi, ldpi, mdpi, xxhdpi, hdpi, xhdpi; readImageUrl must mirror it exactly,
     * or values land in the wrong density fields.
     */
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

    /**
     * Android looks up this static field by the name CREATOR when unparceling, so it must stay
     * public, static and named CREATOR.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return newParcelable(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newParcelableArray(size);
        }

        public Feed$ImageUrl$$Parcelable newParcelable(Parcel parcel) {
            return new Feed$ImageUrl$$Parcelable(parcel);
        }

        public Feed$ImageUrl$$Parcelable[] newParcelableArray(int size) {
            return new Feed$ImageUrl$$Parcelable[size];
        }
    }

    public Feed$ImageUrl$$Parcelable(Parcel parcel) {
        // Only -1 means null; any other marker, such as the 1 that writeToParcel writes, leads to
        // reading all six strings.
        imageUrl = parcel.readInt() == -1 ? null : readImageUrl(parcel);
    }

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

    @Override
    public Feed.ImageUrl getParcel() {
        return imageUrl;
    }

}
