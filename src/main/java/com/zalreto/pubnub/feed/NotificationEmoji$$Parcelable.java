/*
 * Wraps a NotificationEmoji so it can be carried through an Android Parcel, one field at a time.
 * writeToParcel writes a -1/1 null marker and then, for a non-null emoji, its id, a second marker
 * and six density URL strings. The Parcel constructor, reached through CREATOR, reads them back in
 * the same order. Each read helper must mirror its write helper exactly: reordering, adding or
 * dropping a field on one side only makes every later read pick up the wrong value.
 */
package com.zalreto.pubnub.feed;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class NotificationEmoji$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalreto.pubnub.feed.NotificationEmoji>
{

    /**
     * The wrapped emoji; null is allowed and round-trips as the -1 marker.
     */
    private com.zalreto.pubnub.feed.NotificationEmoji notificationEmoji;

    public NotificationEmoji$$Parcelable(android.os.Parcel parcel) {
        // Reads the leading marker from writeToParcel: -1 restores null, and any other value goes
        // on to read the fields.
        notificationEmoji = parcel.readInt() == -1 ? null : readcom_zalreto_pubnub_feed_NotificationEmoji(parcel);
    }

    public NotificationEmoji$$Parcelable(com.zalreto.pubnub.feed.NotificationEmoji emoji) {
        notificationEmoji = emoji;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (notificationEmoji == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_zalreto_pubnub_feed_NotificationEmoji(notificationEmoji, parcel, flags);
        }
    }

    @Override
    public int describeContents() {
        // 0 because nothing written here is a file descriptor.
        return 0;
    }

    private com.zalreto.pubnub.feed.NotificationEmoji readcom_zalreto_pubnub_feed_NotificationEmoji(android.os.Parcel parcel) {
        com.zalreto.pubnub.feed.NotificationEmoji emoji = new com.zalreto.pubnub.feed.NotificationEmoji();
        // id comes first because the writer writes it first, with no null marker since it is a
        // primitive int.
        emoji.id = parcel.readInt();
        // emojiUrls carries its own -1 or 1 null marker, written in
        // writecom_zalreto_pubnub_feed_NotificationEmoji.
        emoji.emojiUrls = parcel.readInt() == -1 ? null : readmodularity_core_Feed$ImageUrl(parcel);
        return emoji;
    }

    /**
     * The six strings are not in density order; this order only has to match
     * writemodularity_core_Feed$ImageUrl.
     */
    private Feed.ImageUrl readmodularity_core_Feed$ImageUrl(android.os.Parcel parcel) {
        Feed.ImageUrl imageUrl = new Feed.ImageUrl();
        imageUrl.xxxhdpi = parcel.readString();
        imageUrl.ldpi = parcel.readString();
        imageUrl.mdpi = parcel.readString();
        imageUrl.xxhdpi = parcel.readString();
        imageUrl.hdpi = parcel.readString();
        imageUrl.xhdpi = parcel.readString();
        return imageUrl;
    }

    private void writecom_zalreto_pubnub_feed_NotificationEmoji(com.zalreto.pubnub.feed.NotificationEmoji emoji, android.os.Parcel parcel, int flags) {
        parcel.writeInt(emoji.id);
        // A null emojiUrls is written as the -1 marker alone, so no URL strings follow it.
        if (emoji.emojiUrls == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writemodularity_core_Feed$ImageUrl(emoji.emojiUrls, parcel, flags);
        }
    }

    /**
     * Parcel.writeString accepts null and readString gives it back as null, so the single URL
     * fields need no marker of their own.
     */
    private void writemodularity_core_Feed$ImageUrl(Feed.ImageUrl imageUrl, android.os.Parcel parcel, int flags) {
        parcel.writeString(imageUrl.xxxhdpi);
        parcel.writeString(imageUrl.ldpi);
        parcel.writeString(imageUrl.mdpi);
        parcel.writeString(imageUrl.xxhdpi);
        parcel.writeString(imageUrl.hdpi);
        parcel.writeString(imageUrl.xhdpi);
    }

    @Override
    public com.zalreto.pubnub.feed.NotificationEmoji getParcel() {
        return notificationEmoji;
    }

    /**
     * Android rebuilds the wrapper through this creator; createFromParcel delegates to the Parcel
     * constructor.
     */
    public final static class EmojiParcelableCreator
        implements Parcelable.Creator<NotificationEmoji$$Parcelable>
    {


        @Override
        public NotificationEmoji$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new NotificationEmoji$$Parcelable(parcel);
        }

        @Override
        public NotificationEmoji$$Parcelable[] newArray(int size) {
            return new NotificationEmoji$$Parcelable[size] ;
        }

    }

    /**
     * Parcelable unmarshalling looks up a public static field with exactly this name.
     */
    public final static NotificationEmoji$$Parcelable.EmojiParcelableCreator CREATOR = new NotificationEmoji$$Parcelable.EmojiParcelableCreator();
}
