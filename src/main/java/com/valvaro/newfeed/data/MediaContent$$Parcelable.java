/*
 * Carries a MediaContent, including its nested MediaSource, through an android.os.Parcel.
 * writeToParcel writes a -1 or 1 marker and then the fields, and the Parcel constructor, reached
 * through CREATOR, reads them back in the same order. Object fields get a presence marker. The
 * boxed isFooter flag uses a marker plus a 0 or 1 value, so null, false and true are all kept
 * apart.
 */
package com.valvaro.newfeed.data;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MediaContent$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.MediaContent>
{

    /**
     * May be null; then only -1 is written.
     */
    private com.valvaro.newfeed.data.MediaContent mediaContent$$0;
    public final static MediaContent$$Parcelable.ParcelCreator CREATOR = new MediaContent$$Parcelable.ParcelCreator();

    public MediaContent$$Parcelable(android.os.Parcel parcel) {
        this.mediaContent$$0 = ((parcel.readInt() == -1)?null:readcom_valvaro_newfeed_data_MediaContent(parcel));
    }

    public MediaContent$$Parcelable(com.valvaro.newfeed.data.MediaContent mediaContent$$2) {
        this.mediaContent$$0 = mediaContent$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel,int flags) {
        if (mediaContent$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_newfeed_data_MediaContent(mediaContent$$0, parcel, flags);
        }
    }

    public int describeContents() {
        return  0;
    }

    /**
     * @hide
     */
    public com.valvaro.newfeed.data.MediaContent getParcel() {
        return mediaContent$$0;
    }

    /**
     * Reads fields in write order: videoUrl, sourceType, imageUrl, shareText, description,
     * mediaType, aspectRatio, source, id, categoryId, isFooter, likes.
     */
    private com.valvaro.newfeed.data.MediaContent readcom_valvaro_newfeed_data_MediaContent(android.os.Parcel parcel) {
        com.valvaro.newfeed.data.MediaContent mediaContent$$1 = new com.valvaro.newfeed.data.MediaContent();
        mediaContent$$1.videoUrl = parcel.readString();
        mediaContent$$1.sourceType = parcel.readInt();
        mediaContent$$1.imageUrl = parcel.readString();
        mediaContent$$1.shareText = parcel.readString();
        mediaContent$$1.description = parcel.readString();
        mediaContent$$1.mediaType = parcel.readInt();
        mediaContent$$1.aspectRatio = parcel.readInt();
        // source is read only when its marker is not -1, so a null source consumes a single int.
        mediaContent$$1.source = ((parcel.readInt() == -1)?null:readcom_valvaro_newfeed_data_media_MediaSource(parcel));
        mediaContent$$1.id = parcel.readInt();
        mediaContent$$1.categoryId = parcel.readInt();
        // a negative marker means the flag was null; otherwise the flag value follows
        mediaContent$$1.isFooter = ((parcel.readInt() >= 0)?(parcel.readInt() == 1):null);
        mediaContent$$1.likes = parcel.readString();
        return mediaContent$$1;
    }

    /**
     * Reads the MediaSource strings in writer order: imgIconUri, subscriber, name, location.
     */
    private com.valvaro.newfeed.data.media.MediaSource readcom_valvaro_newfeed_data_media_MediaSource(android.os.Parcel parcel) {
        com.valvaro.newfeed.data.media.MediaSource mediaSource$$1 = new com.valvaro.newfeed.data.media.MediaSource();
        mediaSource$$1.imgIconUri = parcel.readString();
        mediaSource$$1.subscriber = parcel.readString();
        mediaSource$$1.name = parcel.readString();
        mediaSource$$1.location = parcel.readString();
        return mediaSource$$1;
    }

    private void writecom_valvaro_newfeed_data_MediaContent(com.valvaro.newfeed.data.MediaContent mediaContent$$3, android.os.Parcel parcel, int flags) {
        parcel.writeString(mediaContent$$3 .videoUrl);
        parcel.writeInt(mediaContent$$3 .sourceType);
        parcel.writeString(mediaContent$$3 .imageUrl);
        parcel.writeString(mediaContent$$3 .shareText);
        parcel.writeString(mediaContent$$3 .description);
        parcel.writeInt(mediaContent$$3 .mediaType);
        parcel.writeInt(mediaContent$$3 .aspectRatio);
        if (mediaContent$$3 .source == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_newfeed_data_media_MediaSource(mediaContent$$3 .source, parcel, flags);
        }
        parcel.writeInt(mediaContent$$3 .id);
        parcel.writeInt(mediaContent$$3 .categoryId);
        // The boxed Boolean needs its own null marker; writing only 0 or 1 would lose the null
        // case.
        if (mediaContent$$3 .isFooter == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(((mediaContent$$3 .isFooter)?1 :0));
        }
        parcel.writeString(mediaContent$$3 .likes);
    }

    private void writecom_valvaro_newfeed_data_media_MediaSource(com.valvaro.newfeed.data.media.MediaSource mediaSource$$3, android.os.Parcel parcel, int flags) {
        parcel.writeString(mediaSource$$3 .imgIconUri);
        parcel.writeString(mediaSource$$3 .subscriber);
        parcel.writeString(mediaSource$$3 .name);
        parcel.writeString(mediaSource$$3 .location);
    }

    /**
     * Factory Android uses to rebuild a wrapper from a parcel or to allocate an array of them.
     */
    public static final class ParcelCreator
        implements Parcelable.Creator<MediaContent$$Parcelable>
    {


        public MediaContent$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new MediaContent$$Parcelable(parcel);
        }

        public MediaContent$$Parcelable[] newArray(int size) {
            return new MediaContent$$Parcelable[size] ;
        }

    }

}
