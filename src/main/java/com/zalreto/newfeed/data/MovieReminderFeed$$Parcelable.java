/*
 * Carries a MovieReminderFeed through an Android Parcel by flattening its whole object graph field
 * by field. writeToParcel writes a presence int and then walks writeFeed, writeData, writeMovie,
 * writeImage and writeTrailer. The Parcel constructor reads that int and walks the matching read
 * methods. Each read method consumes values in exactly the order its write counterpart produced
 * them, so both sides form one layout that must change together. Nested objects and arrays are
 * preceded by an int where -1 means null, and FeedItem and FeedKind values go through Java
 * serialization.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MovieReminderFeed$$Parcelable
        implements Parcelable, ParcelWrapper {
    /**
     * Android looks up this static field by the name CREATOR when unmarshalling; it yields
     * wrappers whose feed is rebuilt from the parcel.
     */
    public static final FeedCreator CREATOR = new FeedCreator();
    /**
     * The wrapped feed; it may be null, which is encoded as a lone -1 with nothing after it.
     */
    private MovieReminderFeed feed;

    /**
     * Gives the wrapped feed to callers that only know the ParcelWrapper interface; the result is
     * null when a null feed was wrapped or read.
     */
    @Override
    public Object getParcel() {
        return getFeed();
    }

    /**
     * createFromParcel builds a wrapper by reading the parcel, and newArray allocates an array of
     * empty slots of the requested size.
     */
    public static final class FeedCreator
            implements Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return (Object) create(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public MovieReminderFeed$$Parcelable create(
                Parcel parcel) {
            return new MovieReminderFeed$$Parcelable(parcel);
        }

        public MovieReminderFeed$$Parcelable[] createArray(int size) {
            return new MovieReminderFeed$$Parcelable[size];
        }
    }


    /**
     * Reads from the parcel's current position; any first int other than -1 (writeToParcel writes
     * 1) means the feed's fields follow.
     */
    public MovieReminderFeed$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null value.
        boolean present;
        if (parcel.readInt() == -1) {
            present = false;
        } else {
            present = true;
        }
        if (!present) {
            this.feed = null;
        } else {
            this.feed = readFeed(parcel);
        }
    }

    /**
     * Wraps an existing feed for writing; the reference is stored as is, so later changes to the
     * feed show up in what gets written.
     */
    public MovieReminderFeed$$Parcelable(MovieReminderFeed movieReminderFeed) {
        this.feed = movieReminderFeed;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null feed writes only the -1, so the reading constructor stops after one int and
        // leaves feed null.
        if (this.feed == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeFeed(this.feed, parcel, flags);
    }

    /**
     * Rebuilds the feed in writeFeed's order: the data marker and data, then title, type, status
     * and timestamp. Reading any field out of place would shift every later value onto the wrong
     * field.
     */
    private MovieReminderFeed readFeed(Parcel parcel) {
        MovieReminderFeed movieReminderFeed = new MovieReminderFeed();
        if (parcel.readInt() == -1) {
            movieReminderFeed.data = null;
        } else {
            movieReminderFeed.data = readData(parcel);
        }
        movieReminderFeed.title = parcel.readString();
        movieReminderFeed.type = parcel.readInt();
        movieReminderFeed.status = parcel.readInt();
        movieReminderFeed.timestamp = parcel.readLong();
        return movieReminderFeed;
    }

    private MovieReminderFeed.Data readData(Parcel parcel) {
        int i;
        MovieReminderFeed.Data data = new MovieReminderFeed.Data();
        if (parcel.readInt() == -1) {
            data.info = null;
        } else {
            data.info = readMovie(parcel);
        }
        // Here the leading int is the array length, not a 0/1 flag. writeData writes -1 for a null
        // array, and any negative count is read as null. For example, two items arrive as 2
        // followed by two serialized items, and an empty array arrives as 0 and comes back empty
        // rather than null.
        int count = parcel.readInt();
        if (count < 0) {
            data.items = null;
        } else {
            FeedModels.FeedItem[] items = new FeedModels.FeedItem[count];
            for (i = 0; i < count; i++) {
                items[i] = (FeedModels.FeedItem) parcel.readSerializable();
            }
            data.items = items;
        }
        if (parcel.readInt() == -1) {
            data.address = null;
        } else {
            data.address = readImage(parcel);
        }
        // kind has no presence marker; it is a single serialized value read exactly where
        // writeData placed it.
        data.kind = (FeedModels.FeedKind) parcel.readSerializable();
        count = parcel.readInt();
        if (count < 0) {
            data.relatedItems = null;
        } else {
            FeedModels.FeedItem[] relatedItems = new FeedModels.FeedItem[count];
            for (i = 0; i < count; i++) {
                relatedItems[i] = (FeedModels.FeedItem) parcel.readSerializable();
            }
            data.relatedItems = relatedItems;
        }
        data.position = parcel.readInt();
        data.heading = parcel.readString();
        data.subtitle = parcel.readString();
        return data;
    }

    /**
     * Reads the address marker and address, then the link marker and link, then ten plain fields.
     * Among those, rating is the only float and year the only int.
     */
    private MoviesFeed.Info readMovie(Parcel parcel) {
        MoviesFeed.Info info = new MoviesFeed.Info();
        if (parcel.readInt() == -1) {
            info.address = null;
        } else {
            info.address = readImage(parcel);
        }
        if (parcel.readInt() == -1) {
            info.link = null;
        } else {
            info.link = readTrailer(parcel);
        }
        info.name = parcel.readString();
        info.director = parcel.readString();
        info.genre = parcel.readString();
        info.language = parcel.readString();
        info.rating = parcel.readFloat();
        info.runtime = parcel.readString();
        info.releaseDate = parcel.readString();
        info.year = parcel.readInt();
        info.synopsis = parcel.readString();
        info.poster = parcel.readString();
        return info;
    }

    /**
     * Address has no inner markers, just six strings from street to phone. Callers must already
     * have consumed its 1 marker.
     */
    private FeedModels.Address readImage(Parcel parcel) {
        FeedModels.Address address = new FeedModels.Address();
        address.street = parcel.readString();
        address.city = parcel.readString();
        address.state = parcel.readString();
        address.zipCode = parcel.readString();
        address.country = parcel.readString();
        address.phone = parcel.readString();
        return address;
    }

    private MoviesFeed.Link readTrailer(Parcel parcel) {
        MoviesFeed.Link link = new MoviesFeed.Link();
        link.url = parcel.readString();
        return link;
    }

    /**
     * Mirror of readFeed; flags is handed unchanged to the nested writers.
     */
    private void writeFeed(MovieReminderFeed feed, Parcel parcel, int flags) {
        if (feed.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeData(feed.data, parcel, flags);
        }
        parcel.writeString(feed.title);
        parcel.writeInt(feed.type);
        parcel.writeInt(feed.status);
        parcel.writeLong(feed.timestamp);
    }

    private void writeData(MovieReminderFeed.Data data, Parcel parcel, int flags) {
        if (data.info == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeMovie(data.info, parcel, flags);
        }
        if (data.items == null) {
            parcel.writeInt(-1);
        } else {
            // Writing the length in place of the 1 marker lets readData size the array before
            // reading its elements.
            parcel.writeInt(data.items.length);
            for (FeedModels.FeedItem feedItem : data.items) {
                parcel.writeSerializable(feedItem);
            }
        }
        if (data.address == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeImage(data.address, parcel, flags);
        }
        parcel.writeSerializable(data.kind);
        if (data.relatedItems == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.relatedItems.length);
            for (FeedModels.FeedItem feedItem2 : data.relatedItems) {
                parcel.writeSerializable(feedItem2);
            }
        }
        parcel.writeInt(data.position);
        parcel.writeString(data.heading);
        parcel.writeString(data.subtitle);
    }

    private void writeMovie(MoviesFeed.Info info, Parcel parcel, int flags) {
        if (info.address == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeImage(info.address, parcel, flags);
        }
        if (info.link == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeTrailer(info.link, parcel, flags);
        }
        parcel.writeString(info.name);
        parcel.writeString(info.director);
        parcel.writeString(info.genre);
        parcel.writeString(info.language);
        parcel.writeFloat(info.rating);
        parcel.writeString(info.runtime);
        parcel.writeString(info.releaseDate);
        parcel.writeInt(info.year);
        parcel.writeString(info.synopsis);
        parcel.writeString(info.poster);
    }

    private void writeImage(FeedModels.Address address, Parcel parcel, int flags) {
        parcel.writeString(address.street);
        parcel.writeString(address.city);
        parcel.writeString(address.state);
        parcel.writeString(address.zipCode);
        parcel.writeString(address.country);
        parcel.writeString(address.phone);
    }

    private void writeTrailer(MoviesFeed.Link link, Parcel parcel, int flags) {
        parcel.writeString(link.url);
    }

    /**
     * 0 declares that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public MovieReminderFeed getFeed() {
        return this.feed;
    }
}
