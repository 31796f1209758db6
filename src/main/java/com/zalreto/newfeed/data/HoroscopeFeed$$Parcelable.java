/*
 * Flattens a HoroscopeFeed into an Android Parcel and rebuilds it, as the Parceler wrapper for
 * that type; the nested Data block carries content records, signs, meta, serializable feed items
 * and an address. Writing starts at writeToParcel, which emits a presence marker and then descends
 * through writeFeed, writeData and the per-record writers. Reading mirrors this from the Parcel
 * constructor through readFeed, readData and the per-record readers. The two sides share no state
 * beyond the wrapped feed, but they share a positional wire format: every value must be read in
 * the same order and with the same type it was written, or all later values shift.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.zalreto.horoscope.data.SunsignContent;
import org.parceler.ParcelWrapper;

public class HoroscopeFeed$$Parcelable implements Parcelable, ParcelWrapper<HoroscopeFeed> {

    /**
     * The wrapped feed. It may be null, which is carried across as a single -1 marker.
     */
    private HoroscopeFeed feed$$0;
    /**
     * Android looks up a public static field named CREATOR to rebuild the wrapper from a Parcel,
     * so this name and these modifiers must stay.
     */
    public static final FeedCreator CREATOR = new FeedCreator();

    /**
     * Wraps an existing feed for writing. The reference is kept, so any change made to the feed
     * before writeToParcel runs is what gets written.
     */
    public HoroscopeFeed$$Parcelable(HoroscopeFeed horoscopeFeed) {
        this.feed$$0 = horoscopeFeed;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // -1 stands for a null feed and 1 for a present one; the Parcel constructor reads this int
        // before anything else.
        if (feed$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFeed(feed$$0, parcel, i);
        }
    }

    /**
     * Writes the data presence marker and block first, then title, page number, page size and the
     * long timestamp, in the order readFeed reads them back.
     */
    private void writeFeed(HoroscopeFeed feed, Parcel parcel, int i) {
        if (feed.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeData(feed.data, parcel, i);
        }
        parcel.writeString(feed.title);
        parcel.writeInt(feed.pageNumber);
        parcel.writeInt(feed.pageSize);
        parcel.writeLong(feed.updatedAt);
    }

    /**
     * Lays out the Data fields in a fixed order. An array is written as its length followed by
     * each element, so an empty array writes only 0 and a null array writes -1. Object elements
     * carry their own 1/-1 marker. For example, a signs array of two whose second entry is null
     * writes 2, then 1 and the four fields of the first sign, then -1.
     */
    private void writeData(HoroscopeFeed.Data data, Parcel parcel, int i) {
        if (data.sunsignContents == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.sunsignContents.length);
            for (SunsignContent content : data.sunsignContents) {
                if (content == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeRecord(content, parcel, i);
                }
            }
        }
        if (data.signs == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.signs.length);
            for (SunSign sunSign : data.signs) {
                if (sunSign == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeItem(sunSign, parcel, i);
                }
            }
        }
        parcel.writeString(data.label);
        if (data.meta == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeMeta(data.meta, parcel, i);
        }
        if (data.items == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.items.length);
            // Feed items go through Java serialization with no marker of their own, so each
            // element must be Serializable.
            for (FeedModels.FeedItem feedItem : data.items) {
                parcel.writeSerializable(feedItem);
            }
        }
        if (data.address == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeImage(data.address, parcel, i);
        }
        // kind takes no presence marker; readData casts whatever readSerializable returns back to
        // FeedKind.
        parcel.writeSerializable(data.kind);
        if (data.featured == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.featured.length);
            for (FeedModels.FeedItem feedItem : data.featured) {
                parcel.writeSerializable(feedItem);
            }
        }
        // count, header and footer close the block and are the last values readData consumes.
        parcel.writeInt(data.count);
        parcel.writeString(data.header);
        parcel.writeString(data.footer);
    }

    /**
     * Writes int, string, string, int, int, string, string; readRecord must take them in exactly
     * this sequence.
     */
    private void writeRecord(SunsignContent content, Parcel parcel, int i) {
        parcel.writeInt(content.id);
        parcel.writeString(content.name);
        parcel.writeString(content.symbol);
        parcel.writeInt(content.rank);
        parcel.writeInt(content.position);
        parcel.writeString(content.summary);
        parcel.writeString(content.imageUrl);
    }

    /**
     * Writes id, name, position and symbol as int, string, int, string, matching readItem.
     */
    private void writeItem(SunSign sunSign, Parcel parcel, int i) {
        parcel.writeInt(sunSign.id);
        parcel.writeString(sunSign.name);
        parcel.writeInt(sunSign.position);
        parcel.writeString(sunSign.symbol);
    }

    /**
     * Writes label then count, the order readMeta expects.
     */
    private void writeMeta(HoroscopeMeta meta, Parcel parcel, int i) {
        parcel.writeString(meta.label);
        parcel.writeInt(meta.count);
    }

    /**
     * Writes the six Address strings in the order readImage reads them.
     */
    private void writeImage(FeedModels.Address address, Parcel parcel, int i) {
        parcel.writeString(address.street);
        parcel.writeString(address.city);
        parcel.writeString(address.state);
        parcel.writeString(address.zip);
        parcel.writeString(address.country);
        parcel.writeString(address.phone);
    }


    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HoroscopeFeed getParcel() {
        return feed$$0;
    }

    /**
     * Rebuilds wrappers for the Android Parcelable machinery; newArray only sizes an array and
     * leaves every slot null.
     */
    public static final class FeedCreator implements Parcelable.Creator<HoroscopeFeed$$Parcelable> {
        @Override
        public HoroscopeFeed$$Parcelable createFromParcel(Parcel parcel) {
            return new HoroscopeFeed$$Parcelable(parcel);
        }

        @Override
        public HoroscopeFeed$$Parcelable[] newArray(int i) {
            return new HoroscopeFeed$$Parcelable[i];
        }
    }

    /**
     * Only a leading -1 yields a null feed; any other value leads into readFeed.
     */
    public HoroscopeFeed$$Parcelable(Parcel parcel) {
        HoroscopeFeed horoscopeFeed;
        if (parcel.readInt() == -1) {
            horoscopeFeed = null;
        } else {
            horoscopeFeed = readFeed(parcel);
        }
        this.feed$$0 = horoscopeFeed;
    }

    /**
     * Fills a fresh HoroscopeFeed in writeFeed's order, reading the data presence marker before
     * the data block and the scalar fields after it.
     */
    private HoroscopeFeed readFeed(Parcel parcel) {
        HoroscopeFeed horoscopeFeed = new HoroscopeFeed();

        HoroscopeFeed.Data data;
        if (parcel.readInt() == -1) {
            data = null;
        } else {
            data = readData(parcel);
        }
        horoscopeFeed.data = data;
        horoscopeFeed.title = parcel.readString();
        horoscopeFeed.pageNumber = parcel.readInt();
        horoscopeFeed.pageSize = parcel.readInt();
        horoscopeFeed.updatedAt = parcel.readLong();

        return horoscopeFeed;
    }

    /**
     * Reverses writeData. Array lengths are tested with < 0, so -1 gives a null array and 0 an
     * empty one, while element and object markers are tested for exactly -1. A length read from a
     * Parcel that is out of step with the writer sizes the array wrongly and shifts every later
     * read.
     */
    private HoroscopeFeed.Data readData(Parcel parcel) {
        HoroscopeFeed.Data feed$Data = new HoroscopeFeed.Data();
        SunsignContent[] sunsignContents;
        int contentCount = parcel.readInt();
        if (contentCount < 0) {
            sunsignContents = null;
        } else {
            sunsignContents = new SunsignContent[contentCount];
            for (int index = 0; index < contentCount; index++) {
                SunsignContent content;
                if (parcel.readInt() == -1) {
                    content = null;
                } else {
                    content = readRecord(parcel);
                }
                sunsignContents[index] = content;
            }
        }
        feed$Data.sunsignContents = sunsignContents;
        SunSign[] signs;
        int signCount = parcel.readInt();
        if (signCount < 0) {
            signs = null;
        } else {
            signs = new SunSign[signCount];
            for (int index = 0; index < signCount; index++) {
                SunSign sunSign;
                if (parcel.readInt() == -1) {
                    sunSign = null;
                } else {
                    sunSign = readItem(parcel);
                }
                signs[index] = sunSign;
            }
        }
        feed$Data.signs = signs;
        feed$Data.label = parcel.readString();
        HoroscopeMeta meta;
        if (parcel.readInt() == -1) {
            meta = null;
        } else {
            meta = readMeta(parcel);
        }
        feed$Data.meta = meta;
        FeedModels.FeedItem[] items;
        int itemCount = parcel.readInt();
        if (itemCount < 0) {
            items = null;
        } else {
            items = new FeedModels.FeedItem[itemCount];
            for (int index = 0; index < itemCount; index++) {
                // The cast relies on a FeedItem having been written at this position; anything
                // else throws ClassCastException.
                items[index] = (FeedModels.FeedItem) parcel.readSerializable();
            }
        }
        feed$Data.items = items;
        FeedModels.Address address;
        if (parcel.readInt() == -1) {
            address = null;
        } else {
            address = readImage(parcel);
        }
        feed$Data.address = address;
        // Read between the address block and the featured array, matching where writeData placed
        // it.
        feed$Data.kind = (FeedModels.FeedKind) parcel.readSerializable();
        FeedModels.FeedItem[] featured;
        int featuredCount = parcel.readInt();
        if (featuredCount < 0) {
            featured = null;
        } else {
            featured = new FeedModels.FeedItem[featuredCount];
            for (int index = 0; index < featuredCount; index++) {
                featured[index] = (FeedModels.FeedItem) parcel.readSerializable();
            }
        }
        feed$Data.featured = featured;
        feed$Data.count = parcel.readInt();
        feed$Data.header = parcel.readString();
        feed$Data.footer = parcel.readString();

        return feed$Data;
    }

    /**
     * Creates an empty SunsignContent and assigns its fields in writeRecord's order.
     */
    private SunsignContent readRecord(Parcel parcel) {
        SunsignContent content = new SunsignContent();
        content.id = parcel.readInt();
        content.name = parcel.readString();
        content.symbol = parcel.readString();
        content.rank = parcel.readInt();
        content.position = parcel.readInt();
        content.summary = parcel.readString();
        content.imageUrl = parcel.readString();

        return content;
    }

    /**
     * Rebuilds a SunSign from the int, string, int, string sequence writeItem produced.
     */
    private SunSign readItem(Parcel parcel) {
        SunSign sunSign = new SunSign();
        sunSign.id = parcel.readInt();
        sunSign.name = parcel.readString();
        sunSign.position = parcel.readInt();
        sunSign.symbol = parcel.readString();

        return sunSign;
    }

    private HoroscopeMeta readMeta(Parcel parcel) {
        HoroscopeMeta meta = new HoroscopeMeta();
        meta.label = parcel.readString();
        meta.count = parcel.readInt();

        return meta;
    }

    /**
     * Reads the six Address strings back in writeImage's order.
     */
    private FeedModels.Address readImage(Parcel parcel) {
        FeedModels.Address address = new FeedModels.Address();
        address.street = parcel.readString();
        address.city = parcel.readString();
        address.state = parcel.readString();
        address.zip = parcel.readString();
        address.country = parcel.readString();
        address.phone = parcel.readString();

        return address;
    }

}
