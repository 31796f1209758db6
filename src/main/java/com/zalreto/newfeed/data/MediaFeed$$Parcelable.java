/*
 * Converts a MediaFeed and everything nested in it into an Android Parcel and back, so the feed
 * can go wherever a Parcelable is required, while callers get the plain object back through
 * getParcel. Writing starts at writeToParcel and descends through writeMediaFeed, writeData and
 * the smaller write helpers; reading starts in the Parcel constructor and descends through the
 * matching read helpers. The two sides share only the wrapped mediaFeed field. They rely on a
 * strict contract: each read helper must consume exactly the values its write counterpart
 * produced, in the same order and with the same types, or every later field is read from the wrong
 * position.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaFeed$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<MediaFeed> {
    /**
     * Either the object passed to the second constructor or the one rebuilt from a parcel; null is
     * a legal value and round-trips as null.
     */
    private MediaFeed mediaFeed;

    /**
     * Android looks up this public static field by name to rebuild wrappers from a parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public MediaFeed$$Parcelable(Parcel parcel) {
        // Only a leading flag other than -1 leads to readMediaFeed, so a parcel written from a
        // null feed gives a wrapper holding null.
        this.mediaFeed = parcel.readInt() == -1 ? null : readMediaFeed(parcel);
    }

    public MediaFeed$$Parcelable(MediaFeed mediaFeed) {
        this.mediaFeed = mediaFeed;
    }

    // A -1 marks a null value; otherwise a presence flag or an array length precedes the data.
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (mediaFeed == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeMediaFeed(mediaFeed, parcel, flags);
        }
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened contents hold no file descriptors.
        return 0;
    }

    /**
     * The order mirrors writeMediaFeed: data behind its own flag, then name, page, total and
     * timestamp. Reordering only one side shifts every later read.
     */
    private MediaFeed readMediaFeed(Parcel parcel) {
        MediaFeed feed = new MediaFeed();
        feed.data = parcel.readInt() == -1 ? null : readData(parcel);
        feed.name = parcel.readString();
        feed.page = parcel.readInt();
        feed.total = parcel.readInt();
        feed.timestamp = parcel.readLong();
        return feed;
    }

    /**
     * Rebuilds Data by reading each field in the order writeData emits it. An array's length value
     * decides its shape: -1 gives null, 0 gives an empty array, and n gives n slots filled one by
     * one. For example, items written as 2, 1, the item's fields, -1 become a two-element array
     * whose second element is null.
     */
    private MediaFeed.Data readData(Parcel parcel) {
        MediaFeed.Data data = new MediaFeed.Data();
        int itemCount = parcel.readInt();
        MediaContent[] items;
        if (itemCount < 0) {
            items = null;
        } else {
            items = new MediaContent[itemCount];
            for (int i = 0; i < itemCount; i++) {
                items[i] = parcel.readInt() == -1 ? null : readItem(parcel);
            }
        }
        data.items = items;
        data.title = parcel.readString();
        data.id = parcel.readString();
        int categoryCount = parcel.readInt();
        MediaCategory[] categories;
        if (categoryCount < 0) {
            categories = null;
        } else {
            categories = new MediaCategory[categoryCount];
            for (int i = 0; i < categoryCount; i++) {
                // Categories use the same per-element -1 flag as items, so null tags survive the
                // round trip.
                categories[i] = parcel.readInt() == -1 ? null : readTag(parcel);
            }
        }
        data.categories = categories;
        data.createdAt = parcel.readLong();
        data.type = parcel.readInt();
        data.updatedAt = parcel.readLong();
        data.sortOrder = parcel.readInt();
        int featuredCount = parcel.readInt();
        FeedModels.FeedItem[] featured;
        if (featuredCount < 0) {
            featured = null;
        } else {
            featured = new FeedModels.FeedItem[featuredCount];
            for (int i = 0; i < featuredCount; i++) {
                // Featured elements carry no presence flag of their own; each is read back with
                // readSerializable and cast, pairing with writeSerializable on the write side.
                featured[i] = (FeedModels.FeedItem) parcel.readSerializable();
            }
        }
        data.featured = featured;
        data.location = parcel.readInt() == -1 ? null : readAuthor(parcel);
        // Kind sits after the location block because writeData writes it there, and it travels as
        // a Serializable rather than as separate fields.
        data.kind = (FeedModels.FeedKind) parcel.readSerializable();
        int relatedCount = parcel.readInt();
        // Starting from null and allocating only for a non-negative count gives the same result as
        // the other arrays: any negative count leaves the array null.
        FeedModels.FeedItem[] related = null;
        if (relatedCount >= 0) {
            related = new FeedModels.FeedItem[relatedCount];
            for (int i = 0; i < relatedCount; i++) {
                related[i] = (FeedModels.FeedItem) parcel.readSerializable();
            }
        }
        data.related = related;
        data.count = parcel.readInt();
        data.slug = parcel.readString();
        data.url = parcel.readString();
        return data;
    }

    private MediaContent readItem(Parcel parcel) {
        MediaContent item = new MediaContent();
        item.name = parcel.readString();
        item.id = parcel.readInt();
        item.url = parcel.readString();
        item.description = parcel.readString();
        item.thumbnail = parcel.readString();
        item.height = parcel.readInt();
        item.width = parcel.readInt();
        // The source flag decides whether the four MediaSource strings follow; on -1 nothing more
        // is read for it.
        item.source = parcel.readInt() == -1 ? null : readCredit(parcel);
        item.rating = parcel.readInt();
        item.votes = parcel.readInt();
        // The second readInt runs only when the flag is not negative, because the conditional
        // evaluates just one branch. A -1 yields null without consuming a value; a 1 is followed
        // by 1 for true or 0 for false, matching writeItem.
        item.active = parcel.readInt() >= 0 ? Boolean.valueOf(parcel.readInt() == 1) : null;
        item.genre = parcel.readString();
        return item;
    }

    /**
     * Reads name, logo, website and code in the order writeCredit writes them.
     */
    private com.zalreto.newfeed.data.media.MediaSource readCredit(Parcel parcel) {
        com.zalreto.newfeed.data.media.MediaSource credit = new com.zalreto.newfeed.data.media.MediaSource();
        credit.name = parcel.readString();
        credit.logo = parcel.readString();
        credit.website = parcel.readString();
        credit.code = parcel.readString();
        return credit;
    }

    /**
     * Reads label then position, the order writeTag uses.
     */
    private MediaCategory readTag(Parcel parcel) {
        MediaCategory tag = new MediaCategory();
        tag.label = parcel.readString();
        tag.position = parcel.readInt();
        return tag;
    }

    /**
     * Reads the six address strings in writeAuthor's order, starting with state and ending with
     * country.
     */
    private FeedModels.Address readAuthor(Parcel parcel) {
        FeedModels.Address address = new FeedModels.Address();
        address.state = parcel.readString();
        address.zip = parcel.readString();
        address.phone = parcel.readString();
        address.street = parcel.readString();
        address.city = parcel.readString();
        address.country = parcel.readString();
        return address;
    }

    /**
     * The -1 or 1 before data lets readMediaFeed tell a missing Data from a present one; the
     * scalars follow in the fixed order the reader expects.
     */
    private void writeMediaFeed(MediaFeed feed, Parcel parcel, int flags) {
        if (feed.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeData(feed.data, parcel, flags);
        }
        parcel.writeString(feed.name);
        parcel.writeInt(feed.page);
        parcel.writeInt(feed.total);
        parcel.writeLong(feed.timestamp);
    }

    /**
     * Each array is prefixed with its length, or -1 when null, so an empty array (length 0) stays
     * distinct from null after reading.
     */
    private void writeData(MediaFeed.Data data, Parcel parcel, int flags) {
        if (data.items == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.items.length);
            // Each element gets its own flag, so a null entry costs one int and the reader leaves
            // that slot null.
            for (MediaContent item : data.items) {
                if (item == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeItem(item, parcel, flags);
                }
            }
        }
        parcel.writeString(data.title);
        parcel.writeString(data.id);
        if (data.categories == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.categories.length);
            for (MediaCategory tag : data.categories) {
                if (tag == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeTag(tag, parcel, flags);
                }
            }
        }
        parcel.writeLong(data.createdAt);
        parcel.writeInt(data.type);
        parcel.writeLong(data.updatedAt);
        parcel.writeInt(data.sortOrder);
        if (data.featured == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.featured.length);
            for (FeedModels.FeedItem feedItem : data.featured) {
                // writeSerializable takes a Serializable, so FeedItem instances go through Java
                // serialization here rather than being written field by field.
                parcel.writeSerializable(feedItem);
            }
        }
        if (data.location == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeAuthor(data.location, parcel, flags);
        }
        parcel.writeSerializable(data.kind);
        if (data.related == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.related.length);
            for (FeedModels.FeedItem feedItem : data.related) {
                parcel.writeSerializable(feedItem);
            }
        }
        parcel.writeInt(data.count);
        parcel.writeString(data.slug);
        parcel.writeString(data.url);
    }

    private void writeItem(MediaContent item, Parcel parcel, int flags) {
        parcel.writeString(item.name);
        parcel.writeInt(item.id);
        parcel.writeString(item.url);
        parcel.writeString(item.description);
        parcel.writeString(item.thumbnail);
        parcel.writeInt(item.height);
        parcel.writeInt(item.width);
        if (item.source == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCredit(item.source, parcel, flags);
        }
        parcel.writeInt(item.rating);
        parcel.writeInt(item.votes);
        // A set Boolean takes two ints, the flag 1 and then 1 or 0; a null one writes only -1,
        // which is why readItem reads the value conditionally.
        if (item.active == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(item.active ? 1 : 0);
        }
        parcel.writeString(item.genre);
    }

    /**
     * Writes the four strings that readCredit reads back in the same order.
     */
    private void writeCredit(com.zalreto.newfeed.data.media.MediaSource credit, Parcel parcel, int flags) {
        parcel.writeString(credit.name);
        parcel.writeString(credit.logo);
        parcel.writeString(credit.website);
        parcel.writeString(credit.code);
    }

    private void writeTag(MediaCategory tag, Parcel parcel, int flags) {
        parcel.writeString(tag.label);
        parcel.writeInt(tag.position);
    }

    /**
     * Six strings, no presence flags of their own; the caller already wrote the flag for the whole
     * address.
     */
    private void writeAuthor(FeedModels.Address address, Parcel parcel, int flags) {
        parcel.writeString(address.state);
        parcel.writeString(address.zip);
        parcel.writeString(address.phone);
        parcel.writeString(address.street);
        parcel.writeString(address.city);
        parcel.writeString(address.country);
    }

    @Override
    public MediaFeed getParcel() {
        return mediaFeed;
    }

    /**
     * createFromParcel delegates to the Parcel constructor; newArray only allocates an array of
     * the given size whose slots start as null.
     */
    public static final class ParcelCreator implements Creator<MediaFeed$$Parcelable> {
        @Override
        public MediaFeed$$Parcelable createFromParcel(Parcel parcel) {
            return new MediaFeed$$Parcelable(parcel);
        }

        @Override
        public MediaFeed$$Parcelable[] newArray(int size) {
            return new MediaFeed$$Parcelable[size];
        }
    }
}
