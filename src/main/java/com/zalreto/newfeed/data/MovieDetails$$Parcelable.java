/*
 * Flattens a MovieDetails, made of a FeedItem array and an optional Info, into an Android Parcel
 * and restores it. Writing runs from writeToParcel through writeMovieDetails and writeInfo down to
 * writeAddress and writeLink; reading follows the same chain from the Parcel constructor. Nullable
 * nested objects are preceded by -1 or 1, the FeedItem array by its length or -1, and read and
 * write helpers must handle values in identical order.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MovieDetails$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<MovieDetails> {
    /**
     * The wrapped details, possibly null; set once by a constructor and returned by getParcel.
     */
    private MovieDetails movieDetails;

    /**
     * Android resolves this public static field by name to recreate the wrapper.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public MovieDetails$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null MovieDetails; otherwise readMovieDetails consumes the rest.
        this.movieDetails = parcel.readInt() == -1 ? null : readMovieDetails(parcel);
    }

    public MovieDetails$$Parcelable(MovieDetails movieDetails) {
        this.movieDetails = movieDetails;
    }

    // A -1 marks a null value; otherwise a presence flag or an array length precedes the data.
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (movieDetails == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeMovieDetails(movieDetails, parcel, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private MovieDetails readMovieDetails(Parcel parcel) {
        // Stays null throughout, so the info conditional below yields null whenever the flag is
        // -1.
        MoviesFeed.Info noInfo = null;
        MovieDetails details = new MovieDetails();
        // A negative count gives a null array, zero an empty one, and a positive count that many
        // readSerializable calls, with no per-element flag.
        int feedItemCount = parcel.readInt();
        FeedModels.FeedItem[] feedItems;
        if (feedItemCount < 0) {
            feedItems = null;
        } else {
            feedItems = new FeedModels.FeedItem[feedItemCount];
            for (int i = 0; i < feedItemCount; i++) {
                feedItems[i] = (FeedModels.FeedItem) parcel.readSerializable();
            }
        }
        details.feedItems = feedItems;
        // Any flag other than -1 reads a full Info; writeMovieDetails writes 1 in that case.
        details.info = parcel.readInt() != -1 ? readInfo(parcel) : noInfo;
        return details;
    }

    private MoviesFeed.Info readInfo(Parcel parcel) {
        MoviesFeed.Info info = new MoviesFeed.Info();
        // Location's flag and block come before link's because writeInfo writes them in that
        // order; swapping them on one side would misplace both objects.
        info.location = parcel.readInt() == -1 ? null : readAddress(parcel);
        info.link = parcel.readInt() != -1 ? readLink(parcel) : null;
        info.title = parcel.readString();
        info.subtitle = parcel.readString();
        info.description = parcel.readString();
        info.posterUrl = parcel.readString();
        // Rating travels as a float, so both sides must keep this slot as readFloat and
        // writeFloat.
        info.rating = parcel.readFloat();
        info.releaseDate = parcel.readString();
        info.genre = parcel.readString();
        info.id = parcel.readInt();
        info.runtime = parcel.readString();
        info.language = parcel.readString();
        return info;
    }

    private FeedModels.Address readAddress(Parcel parcel) {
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
     * Reads only the url string that writeLink writes.
     */
    private MoviesFeed.Link readLink(Parcel parcel) {
        MoviesFeed.Link link = new MoviesFeed.Link();
        link.url = parcel.readString();
        return link;
    }

    /**
     * The FeedItem array comes first, prefixed with its length or -1, and then the info block
     * behind its own flag.
     */
    private void writeMovieDetails(MovieDetails details, Parcel parcel, int flags) {
        if (details.feedItems == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(details.feedItems.length);
            for (FeedModels.FeedItem feedItem : details.feedItems) {
                parcel.writeSerializable(feedItem);
            }
        }
        if (details.info == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeInfo(details.info, parcel, flags);
        }
    }

    /**
     * Writes two flagged nested objects, then the strings, float and int in exactly the order
     * readInfo reads them.
     */
    private void writeInfo(MoviesFeed.Info info, Parcel parcel, int flags) {
        if (info.location == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeAddress(info.location, parcel, flags);
        }
        if (info.link == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeLink(info.link, parcel, flags);
        }
        parcel.writeString(info.title);
        parcel.writeString(info.subtitle);
        parcel.writeString(info.description);
        parcel.writeString(info.posterUrl);
        parcel.writeFloat(info.rating);
        parcel.writeString(info.releaseDate);
        parcel.writeString(info.genre);
        parcel.writeInt(info.id);
        parcel.writeString(info.runtime);
        parcel.writeString(info.language);
    }

    /**
     * Writes six strings with no own flag; writeInfo already wrote -1 or 1 before calling this.
     */
    private void writeAddress(FeedModels.Address address, Parcel parcel, int flags) {
        parcel.writeString(address.state);
        parcel.writeString(address.zip);
        parcel.writeString(address.phone);
        parcel.writeString(address.street);
        parcel.writeString(address.city);
        parcel.writeString(address.country);
    }

    private void writeLink(MoviesFeed.Link link, Parcel parcel, int flags) {
        parcel.writeString(link.url);
    }

    @Override
    public MovieDetails getParcel() {
        // Returns the wrapped details, null when null was written.
        return movieDetails;
    }

    /**
     * createFromParcel calls the Parcel constructor; newArray allocates an array of the requested
     * size with null slots.
     */
    public static final class ParcelCreator implements Creator<MovieDetails$$Parcelable> {
        @Override
        public MovieDetails$$Parcelable createFromParcel(Parcel parcel) {
            return new MovieDetails$$Parcelable(parcel);
        }

        @Override
        public MovieDetails$$Parcelable[] newArray(int size) {
            return new MovieDetails$$Parcelable[size];
        }
    }
}
