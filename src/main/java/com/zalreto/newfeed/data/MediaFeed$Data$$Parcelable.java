/*
 * Wraps a single MediaFeed.Data so it can travel through an Android Parcel on its own, without an
 * enclosing MediaFeed. writeToParcel emits a presence flag and then calls writeData, which walks
 * the arrays, nested objects and scalar fields; the Parcel constructor reverses that path through
 * readData and its helpers. After the flag, the values follow the same sequence
 * MediaFeed$$Parcelable uses for its nested data. The parcel carries no field names, only values
 * in order, so each read helper must stay in lockstep with its write helper.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaFeed$Data$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<MediaFeed.Data> {
    /**
     * The wrapped value, possibly null; it is set once by a constructor and only read afterwards.
     */
    private MediaFeed.Data data;

    /**
     * Android finds this field by name when recreating the wrapper, so its name and modifiers must
     * not change.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public MediaFeed$Data$$Parcelable(Parcel parcel) {
        // A leading -1 means a null Data was written; anything else means readData's fields
        // follow.
        this.data = parcel.readInt() == -1 ? null : readData(parcel);
    }

    public MediaFeed$Data$$Parcelable(MediaFeed.Data data) {
        this.data = data;
    }

    // A -1 marks a null value; otherwise a presence flag or an array length precedes the data.
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeData(data, parcel, flags);
        }
    }

    @Override
    public int describeContents() {
        // Zero states that no file descriptors are part of the flattened contents.
        return 0;
    }

    /**
     * Reads fields strictly in writeData's order. Each array starts with a count: negative means
     * null, 0 means empty, n means n entries follow. A sequence such as 3, 1, fields, -1, 1,
     * fields yields three items whose middle one is null.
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
                // Per-element flags work as for items: -1 leaves the slot null, otherwise readTag
                // consumes label and position.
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
                // No per-element flag is read here, because writeData passes each featured element
                // straight to writeSerializable.
                featured[i] = (FeedModels.FeedItem) parcel.readSerializable();
            }
        }
        data.featured = featured;
        // Location is an optional address; its flag decides whether readAuthor consumes six
        // strings.
        data.location = parcel.readInt() == -1 ? null : readAuthor(parcel);
        data.kind = (FeedModels.FeedKind) parcel.readSerializable();
        int relatedCount = parcel.readInt();
        FeedModels.FeedItem[] related = null;
        // Any negative count leaves related null, the same outcome as the featured branch.
        if (relatedCount >= 0) {
            related = new FeedModels.FeedItem[relatedCount];
            for (int i = 0; i < relatedCount; i++) {
                related[i] = (FeedModels.FeedItem) parcel.readSerializable();
            }
        }
        data.related = related;
        // Count, slug and url are the last three values; reading them consumes the rest of this
        // Data's values.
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
        item.source = parcel.readInt() == -1 ? null : readCredit(parcel);
        item.rating = parcel.readInt();
        item.votes = parcel.readInt();
        // The value int is read only when the flag is not negative, so a null Boolean consumes one
        // int and a set one consumes two.
        item.active = parcel.readInt() >= 0 ? Boolean.valueOf(parcel.readInt() == 1) : null;
        item.genre = parcel.readString();
        return item;
    }

    /**
     * Field order name, logo, website, code must stay identical to writeCredit.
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
     * Label then position, matching writeTag.
     */
    private MediaCategory readTag(Parcel parcel) {
        MediaCategory tag = new MediaCategory();
        tag.label = parcel.readString();
        tag.position = parcel.readInt();
        return tag;
    }

    /**
     * State, zip, phone, street, city, country, in writeAuthor's order.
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
     * Nullable arrays and nested objects get a -1 marker or a length or 1 prefix, so readData can
     * rebuild null, empty and filled values exactly.
     */
    private void writeData(MediaFeed.Data data, Parcel parcel, int flags) {
        if (data.items == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.items.length);
            // Null elements write just -1; present ones write 1 followed by the item's fields.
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
                // Elements go through writeSerializable with no extra flag, so readData reads each
                // one with a single readSerializable.
                parcel.writeSerializable(feedItem);
            }
        }
        if (data.location == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeAuthor(data.location, parcel, flags);
        }
        // Kind is written as a Serializable between the location block and the related array;
        // readData expects it at exactly this point.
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
        // A null active writes only -1; a set one writes 1 and then 1 for true or 0 for false.
        if (item.active == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(item.active ? 1 : 0);
        }
        parcel.writeString(item.genre);
    }

    /**
     * Writes the four strings that readCredit reads in the same order.
     */
    private void writeCredit(com.zalreto.newfeed.data.media.MediaSource credit, Parcel parcel, int flags) {
        parcel.writeString(credit.name);
        parcel.writeString(credit.logo);
        parcel.writeString(credit.website);
        parcel.writeString(credit.code);
    }

    /**
     * Two values, label and position, read back by readTag.
     */
    private void writeTag(MediaCategory tag, Parcel parcel, int flags) {
        parcel.writeString(tag.label);
        parcel.writeInt(tag.position);
    }

    /**
     * Writes six strings with no flag of their own; writeData writes the presence flag before
     * calling this.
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
    public MediaFeed.Data getParcel() {
        // Gives callers the wrapped Data, or null if null was wrapped or read.
        return data;
    }

    /**
     * Rebuilds wrappers through the Parcel constructor; newArray just allocates an array of the
     * given size.
     */
    public static final class ParcelCreator implements Creator<MediaFeed$Data$$Parcelable> {
        @Override
        public MediaFeed$Data$$Parcelable createFromParcel(Parcel parcel) {
            return new MediaFeed$Data$$Parcelable(parcel);
        }

        @Override
        public MediaFeed$Data$$Parcelable[] newArray(int size) {
            return new MediaFeed$Data$$Parcelable[size];
        }
    }
}
