/*
 * Carries a standalone MovieReminderFeed.Data through an Android Parcel. writeToParcel emits a
 * presence int, -1 for null and 1 otherwise, then walks writeData and its helpers writeMovie,
 * writeImage and writeTrailer. The Parcel constructor consumes the same int and walks readData,
 * readMovie, readImage and readTrailer in matching order. The Data layout is the same one
 * MovieReminderFeed$$Parcelable uses inside a feed, but here it sits at the top level with no
 * title, type, status or timestamp around it.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MovieReminderFeed$Data$$Parcelable
        implements Parcelable, ParcelWrapper {
    /**
     * The static CREATOR field that Android reads by name to rebuild wrappers from a parcel.
     */
    public static final DataCreator CREATOR = new DataCreator();
    /**
     * The wrapped Data, possibly null; a null value is written as a single -1.
     */
    private MovieReminderFeed.Data data;

    /**
     * Exposes the wrapped Data through the ParcelWrapper interface; it is null if null was wrapped
     * or read.
     */
    @Override
    public Object getParcel() {
        return getData();
    }

    public static final class DataCreator
            implements Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return (Object) create(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public MovieReminderFeed$Data$$Parcelable create(
                Parcel parcel) {
            return new MovieReminderFeed$Data$$Parcelable(parcel);
        }

        public MovieReminderFeed$Data$$Parcelable[] createArray(int size) {
            return new MovieReminderFeed$Data$$Parcelable[size];
        }
    }


    /**
     * Reading starts at the parcel's current position. Only -1 leaves data null; any other first
     * int leads to a full readData.
     */
    public MovieReminderFeed$Data$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null value.
        boolean present;
        if (parcel.readInt() == -1) {
            present = false;
        } else {
            present = true;
        }
        if (!present) {
            this.data = null;
        } else {
            this.data = readData(parcel);
        }
    }

    /**
     * Stores the caller's Data by reference for later writing; nothing is copied here.
     */
    public MovieReminderFeed$Data$$Parcelable(MovieReminderFeed.Data data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Returning right after the -1 keeps the null case to exactly one int, which is all the
        // reader expects.
        if (this.data == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeData(this.data, parcel, flags);
    }

    /**
     * Field order matches writeData: info marker and info, items length and items, address marker
     * and address, kind, relatedItems length and items, position, heading and subtitle.
     */
    private MovieReminderFeed.Data readData(Parcel parcel) {
        int i;
        MovieReminderFeed.Data data = new MovieReminderFeed.Data();
        if (parcel.readInt() == -1) {
            data.info = null;
        } else {
            data.info = readMovie(parcel);
        }
        // A negative length means null. Zero gives an empty array, so null and empty stay distinct
        // after a round trip.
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
        // kind is read with no marker in front, so it must stay between address and relatedItems
        // on both sides.
        data.kind = (FeedModels.FeedKind) parcel.readSerializable();
        count = parcel.readInt();
        // Same length rule as items: for example, three related items arrive as 3 followed by
        // three serialized values.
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
     * Both nested objects get their own -1/1 marker before the ten plain fields, which must stay
     * in writeMovie's order.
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
     * Reads exactly six strings with no marker of its own; the caller has already checked that one
     * is present.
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
     * Must stay in step with readData; adding, removing or moving a field here without the same
     * change there misaligns everything after it.
     */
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
            // The element count doubles as the presence marker, which lets readData size the array
            // before reading it.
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
     * Returns 0 because nothing in the written data needs special handling such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public MovieReminderFeed.Data getData() {
        return this.data;
    }
}
