/*
 * Lets a MoviesFeed travel inside an Android Parcel. It flattens the feed, its Data, the Data's
 * Movie array, their addresses and their reminder info into one ordered stream, then rebuilds the
 * same graph from it. Writing enters at writeToParcel and descends through writeFeed, writeData,
 * writeMovie, writeAddress and writeReminderInfo; reading enters at the Parcel constructor and
 * mirrors that through readFeed, readData, readMovie, readPoster and readReminderInfo. Each
 * nullable object is preceded by an int flag (-1 for null, 1 for present) and each array by its
 * length or -1. Every reader must take values in exactly its writer's order, so a field added on
 * one side must go at the same position on the other.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MoviesFeed$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper
{

    /**
     * Satisfies ParcelWrapper by handing back the wrapped feed, which is null when the parcel
     * carried the -1 flag.
     */
    @Override
    public Object getParcel()
    {
        return getFeed();
    }

    /**
     * Reads the outer presence flag written by writeToParcel; only -1 leaves the feed null, and
     * any other value means a feed body follows for readFeed.
     */
    public MoviesFeed$$Parcelable(Parcel parcel)
    {
        MoviesFeed moviesfeed = null;
        if(parcel.readInt() != -1)
            moviesfeed = readFeed(parcel);
        feed = moviesfeed;
    }

    /**
     * Wraps an existing feed for writing; a null feed is allowed and is later written as the
     * single int -1.
     */
    public MoviesFeed$$Parcelable(MoviesFeed movies)
    {
        feed = movies;
    }

    /**
     * Consumes exactly what writeFeed produced: the Data flag and body first, then text, count,
     * page and the long updatedAt. Reading any of these with another type or in another order
     * would shift every value after it.
     */
    private MoviesFeed readFeed(Parcel parcel)
    {
        MoviesFeed movies = new MoviesFeed();
        MoviesFeed.Data obj;
        if(parcel.readInt() == -1)
            obj = null;
        else
            obj = readData(parcel);
        movies.data = obj;
        movies.text = parcel.readString();
        movies.count = parcel.readInt();
        movies.page = parcel.readInt();
        movies.updatedAt = parcel.readLong();
        return movies;
    }

    /**
     * Mirrors writeData field for field: infos, title, rank, genres, address, kind, tags, count,
     * note and label.
     */
    private MoviesFeed.Data readData(Parcel parcel)
    {
        MoviesFeed.Data data = new MoviesFeed.Data();
        MoviesFeed.Movie amovie1[];
        int i;
        int j;
        // a negative length marks a null array
        int size = parcel.readInt();
        if(size < 0)
        {
            amovie1 = null;
        } else
        {
            // A non-negative length allocates the array, and each slot then carries its own flag,
            // so a stream of 2, 1, <movie>, -1 yields two slots with the second left null. A
            // length of 0 gives an empty array, which stays distinct from a null one.
            MoviesFeed.Movie amovie[] = new MoviesFeed.Movie[size];
            for(i = 0; i < amovie.length; i++)
                if(parcel.readInt() == -1)
                    amovie[i] = null;
                else
                    amovie[i] = readMovie(parcel);

            amovie1 = amovie;
        }
        data.infos = amovie1;
        data.title = parcel.readString();
        data.rank = parcel.readInt();
        FeedModels.Tag genres[];
        size = parcel.readInt();
        if(size < 0)
        {
            genres = null;
        } else
        {
            // Genre entries have no per-entry flag; each is taken back with readSerializable and
            // cast to FeedModels.Tag, matching writeSerializable in writeData.
            genres = new FeedModels.Tag[size];
            for(j = 0; j < genres.length; j++)
                genres[j] = (FeedModels.Tag)parcel.readSerializable();

        }
        data.genres = genres;
        FeedModels.Address address;
        if(parcel.readInt() == -1)
            address = null;
        else
            address = readPoster(parcel);
        data.address = address;
        // kind has no presence flag of its own; it is restored from whatever writeSerializable
        // stored for it.
        data.kind = (FeedModels.Kind)parcel.readSerializable();
        FeedModels.Tag tags[];
        size = parcel.readInt();
        if(size < 0)
        {
            tags = null;
        } else
        {
            tags = new FeedModels.Tag[size];
            for(int k = 0; k < tags.length; k++)
                tags[k] = (FeedModels.Tag)parcel.readSerializable();

        }
        data.tags = tags;
        data.count = parcel.readInt();
        data.note = parcel.readString();
        data.label = parcel.readString();
        return data;
    }

    /**
     * Follows writeMovie's order: the address flag and body, the reminder-info flag and body (kept
     * in link), then eight strings with the float score and int duration at their written
     * positions.
     */
    private MoviesFeed.Movie readMovie(Parcel parcel)
    {
        MoviesFeed.Movie movie = new MoviesFeed.Movie();
        MoviesFeed.ReminderInfo reminderinfo;
        FeedModels.Address address;
        if(parcel.readInt() == -1)
            address = null;
        else
            address = readPoster(parcel);
        movie.address = address;
        if(parcel.readInt() == -1)
            reminderinfo = null;
        else
            reminderinfo = readReminderInfo(parcel);
        movie.link = reminderinfo;
        movie.name = parcel.readString();
        movie.genre = parcel.readString();
        movie.imageUrl = parcel.readString();
        movie.code = parcel.readString();
        movie.score = parcel.readFloat();
        movie.trailer = parcel.readString();
        movie.poster = parcel.readString();
        movie.duration = parcel.readInt();
        movie.language = parcel.readString();
        movie.releaseDate = parcel.readString();
        return movie;
    }

    /**
     * Reads the six address strings, line1 through landmark, in the order writeAddress writes
     * them; both Data.address and each Movie.address go through here.
     */
    private FeedModels.Address readPoster(Parcel parcel)
    {
        FeedModels.Address address = new FeedModels.Address();
        address.line1 = parcel.readString();
        address.city = parcel.readString();
        address.region = parcel.readString();
        address.postalCode = parcel.readString();
        address.country = parcel.readString();
        address.landmark = parcel.readString();
        return address;
    }

    private MoviesFeed.ReminderInfo readReminderInfo(Parcel parcel)
    {
        MoviesFeed.ReminderInfo reminderinfo = new MoviesFeed.ReminderInfo();
        reminderinfo.url = parcel.readString();
        return reminderinfo;
    }

    /**
     * The Data flag and body go out ahead of the scalar fields because readFeed reads them in that
     * order; updatedAt is written as a long and must be read as one.
     */
    private void writeFeed(MoviesFeed movies, Parcel parcel, int i)
    {
        if(movies.data == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeData(movies.data, parcel, i);
        }
        parcel.writeString(movies.text);
        parcel.writeInt(movies.count);
        parcel.writeInt(movies.page);
        parcel.writeLong(movies.updatedAt);
    }

    /**
     * A null infos array becomes the single int -1; otherwise the length is written and each slot
     * gets 1 plus a movie body, or -1 for a null slot.
     */
    private void writeData(MoviesFeed.Data data, Parcel parcel, int i)
    {
        if(data.infos == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(data.infos.length);
            MoviesFeed.Movie amovie[] = data.infos;
            int j = amovie.length;
            for(int k = 0; k < j; k++)
            {
                MoviesFeed.Movie movie = amovie[k];
                if(movie == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writeMovie(movie, parcel, i);
                }
            }

        }
        parcel.writeString(data.title);
        parcel.writeInt(data.rank);
        if(data.genres == null)
        {
            parcel.writeInt(-1);
        } else
        {
            // Genres are written as the length followed by each tag through writeSerializable,
            // with no per-entry flag; readData allocates its array from that length.
            parcel.writeInt(data.genres.length);
            FeedModels.Tag alist[] = data.genres;
            int l = alist.length;
            for(int i1 = 0; i1 < l; i1++)
            {
                FeedModels.Tag tag = alist[i1];
                parcel.writeSerializable(tag);
            }

        }
        if(data.address == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeAddress(data.address, parcel, i);
        }
        parcel.writeSerializable(data.kind);
        if(data.tags == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(data.tags.length);
            FeedModels.Tag alist1[] = data.tags;
            int j1 = alist1.length;
            for(int k1 = 0; k1 < j1; k1++)
            {
                FeedModels.Tag tag1 = alist1[k1];
                parcel.writeSerializable(tag1);
            }

        }
        parcel.writeInt(data.count);
        parcel.writeString(data.note);
        parcel.writeString(data.label);
    }

    /**
     * Two flagged blocks, address then link, come before the plain fields; readMovie depends on
     * this exact sequence.
     */
    private void writeMovie(MoviesFeed.Movie movie, Parcel parcel, int i)
    {
        if(movie.address == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeAddress(movie.address, parcel, i);
        }
        if(movie.link == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeReminderInfo(movie.link, parcel, i);
        }
        parcel.writeString(movie.name);
        parcel.writeString(movie.genre);
        parcel.writeString(movie.imageUrl);
        parcel.writeString(movie.code);
        parcel.writeFloat(movie.score);
        parcel.writeString(movie.trailer);
        parcel.writeString(movie.poster);
        parcel.writeInt(movie.duration);
        parcel.writeString(movie.language);
        parcel.writeString(movie.releaseDate);
    }

    private void writeAddress(FeedModels.Address address, Parcel parcel, int i)
    {
        parcel.writeString(address.line1);
        parcel.writeString(address.city);
        parcel.writeString(address.region);
        parcel.writeString(address.postalCode);
        parcel.writeString(address.country);
        parcel.writeString(address.landmark);
    }

    private void writeReminderInfo(MoviesFeed.ReminderInfo reminderinfo, Parcel parcel, int i)
    {
        parcel.writeString(reminderinfo.url);
    }

    /**
     * Returns 0, so the wrapper reports no special contents such as file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    public MoviesFeed getFeed()
    {
        return feed;
    }

    /**
     * The flag written here is the first value the Parcel constructor reads; the flags argument is
     * passed down unchanged to the write helpers.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        if(feed == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeFeed(feed, parcel, i);
        }
    }

    /**
     * Android looks up a Parcelable's public static CREATOR field to rebuild instances; this one
     * builds wrappers through the Parcel constructor.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();
    /**
     * Wrapped feed, set only by a constructor and exposed through getFeed and getParcel; may be
     * null.
     */
    private MoviesFeed feed;

    /**
     * createFromParcel and newArray return Object and Object[], so they delegate to fromParcel and
     * newParcelArray, which give the typed wrapper and array.
     */
    public static final class ParcelCreator
        implements Parcelable.Creator
    {

        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i)
        {
            return newParcelArray(i);
        }

        public MoviesFeed$$Parcelable fromParcel(Parcel parcel)
        {
            return new MoviesFeed$$Parcelable(parcel);
        }

        public MoviesFeed$$Parcelable[] newParcelArray(int i)
        {
            return new MoviesFeed$$Parcelable[i];
        }

        public ParcelCreator()
        {
        }
    }

}
