/*
 * Carries a MovieReminderFeed through an Android Parcel by writing its fields in a fixed order and
 * reading them back in that same order. The path runs from the feed to its Data, then to Data's
 * Movie with its ImageUrl and ReminderInfo, and to Data's own cardIcon; each of these objects is
 * preceded by -1 for null or 1 for present. Data's two CallToAction2 arrays are each written as -1
 * or their length, followed by Java-serialized entries, and rbd is Java-serialized with no flag of
 * its own. CREATOR rebuilds the wrapper, and getParcel returns the rebuilt feed.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class MovieReminderFeed$$Parcelable
    implements Parcelable, ParcelWrapper<MovieReminderFeed> {

  /**
   * The wrapped feed; null is written as a single -1.
   */
  private MovieReminderFeed movieReminderFeed$$0;

  public static final MovieReminderFeedParcelableCreator CREATOR = new MovieReminderFeedParcelableCreator();

  public MovieReminderFeed$$Parcelable(Parcel parcel$$16) {
    // Only -1 marks a null feed, in which case nothing more is read for it.
    movieReminderFeed$$0 =
        parcel$$16.readInt() == -1 ? null : readMovieReminderFeed(parcel$$16);
  }

  public MovieReminderFeed$$Parcelable(MovieReminderFeed movieReminderFeed$$2) {
    movieReminderFeed$$0 = movieReminderFeed$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$17, int flags) {
    if (movieReminderFeed$$0 == null) {
      parcel$$17.writeInt(-1);
    } else {
      parcel$$17.writeInt(1);
      writeMovieReminderFeed(movieReminderFeed$$0, parcel$$17, flags);
    }
  }

  /**
   * data comes first, then the scalars, read as string, int, int and long in the order
   * writeMovieReminderFeed emits them.
   */
  private MovieReminderFeed readMovieReminderFeed(Parcel parcel$$18) {
    MovieReminderFeed movieReminderFeed$$1 = new MovieReminderFeed();
    movieReminderFeed$$1.data = parcel$$18.readInt() == -1 ? null : readData(parcel$$18);
    movieReminderFeed$$1.updatedTime = parcel$$18.readString();
    movieReminderFeed$$1.preferenceId = parcel$$18.readInt();
    movieReminderFeed$$1.cardType = parcel$$18.readInt();
    movieReminderFeed$$1.systemTime = parcel$$18.readLong();
    return movieReminderFeed$$1;
  }

  /**
   * Read order mirrors writeData: movie, cta, cardIcon, rbd, callToActions, id, cardSubtitle,
   * cardTitle. Example: no movie, an empty cta, no cardIcon, a null rbd and one call-to-action
   * read as -1, 0, -1, the null rbd, 1, one serialized entry, then id and the two strings.
   */
  private MovieReminderFeed.Data readData(Parcel parcel$$19) {
    MovieReminderFeed.Data data$$0 = new MovieReminderFeed.Data();
    data$$0.movie = parcel$$19.readInt() == -1 ? null : readMovie(parcel$$19);
    int int$$0;
    int$$0 = parcel$$19.readInt();
    Feed.CallToAction2[] cta$$0;
    // A negative count gives null and 0 gives an empty array.
    if (int$$0 < 0) {
      cta$$0 = null;
    } else {
      cta$$0 = new Feed.CallToAction2[int$$0];
      for (int i$$0 = 0; i$$0 < int$$0; i$$0++) {
        cta$$0[i$$0] = (Feed.CallToAction2) parcel$$19.readSerializable();
      }
    }
    data$$0.cta = cta$$0;
    data$$0.cardIcon = parcel$$19.readInt() == -1 ? null : readImageUrl(parcel$$19);
    // No -1 flag precedes rbd because Java serialization records null itself; the cast throws
    // ClassCastException if the stored object is not a Feed.Banner.
    data$$0.rbd = (Feed.Banner) parcel$$19.readSerializable();
    // The count variable is reused, so it must be read again here rather than carried over from
    // cta.
    int$$0 = parcel$$19.readInt();
    Feed.CallToAction2[] callToActions$$0;
    if (int$$0 < 0) {
      callToActions$$0 = null;
    } else {
      callToActions$$0 = new Feed.CallToAction2[int$$0];
      for (int i$$1 = 0; i$$1 < int$$0; i$$1++) {
        callToActions$$0[i$$1] = (Feed.CallToAction2) parcel$$19.readSerializable();
      }
    }
    data$$0.callToActions = callToActions$$0;
    data$$0.id = parcel$$19.readInt();
    data$$0.cardSubtitle = parcel$$19.readString();
    data$$0.cardTitle = parcel$$19.readString();
    return data$$0;
  }

  /**
   * Private copy of the Movie layout; it has to stay in step with writeMovie in this class, not
   * with any other class.
   */
  private MoviesFeed.Movie readMovie(Parcel parcel$$20) {
    MoviesFeed.Movie movie$$0 = new MoviesFeed.Movie();
    movie$$0.imgUrl = parcel$$20.readInt() == -1 ? null : readImageUrl(parcel$$20);
    movie$$0.reminderInfo =
        parcel$$20.readInt() == -1 ? null : readReminderInfo(parcel$$20);
    movie$$0.cast = parcel$$20.readString();
    movie$$0.videoUrl = parcel$$20.readString();
    movie$$0.director = parcel$$20.readString();
    movie$$0.name = parcel$$20.readString();
    movie$$0.rating = parcel$$20.readFloat();
    movie$$0.genre = parcel$$20.readString();
    movie$$0.language = parcel$$20.readString();
    movie$$0.id = parcel$$20.readInt();
    movie$$0.movieInfo = parcel$$20.readString();
    movie$$0.movieLink = parcel$$20.readString();
    return movie$$0;
  }

  private Feed.ImageUrl readImageUrl(Parcel parcel$$21) {
    Feed.ImageUrl imageUrl$$0 = new Feed.ImageUrl();
    imageUrl$$0.xxxhdpi = parcel$$21.readString();
    imageUrl$$0.ldpi = parcel$$21.readString();
    imageUrl$$0.mdpi = parcel$$21.readString();
    imageUrl$$0.xxhdpi = parcel$$21.readString();
    imageUrl$$0.hdpi = parcel$$21.readString();
    imageUrl$$0.xhdpi = parcel$$21.readString();
    return imageUrl$$0;
  }

  private MoviesFeed.ReminderInfo readReminderInfo(Parcel parcel$$22) {
    MoviesFeed.ReminderInfo reminderInfo$$0 = new MoviesFeed.ReminderInfo();
    reminderInfo$$0.text = parcel$$22.readString();
    return reminderInfo$$0;
  }

  /**
   * Writes data's flag and body before the scalars, matching readMovieReminderFeed.
   */
  private void writeMovieReminderFeed(MovieReminderFeed movieReminderFeed$$3, Parcel parcel$$23, int flags) {
    if (movieReminderFeed$$3.data == null) {
      parcel$$23.writeInt(-1);
    } else {
      parcel$$23.writeInt(1);
      writeData(movieReminderFeed$$3.data, parcel$$23, flags);
    }
    parcel$$23.writeString(movieReminderFeed$$3.updatedTime);
    parcel$$23.writeInt(movieReminderFeed$$3.preferenceId);
    parcel$$23.writeInt(movieReminderFeed$$3.cardType);
    // Written as a long so the full 64-bit value survives; readLong on the reading side must stay
    // paired with it.
    parcel$$23.writeLong(movieReminderFeed$$3.systemTime);
  }

  /**
   * Order here fixes the layout readData expects; inserting a write anywhere shifts every field
   * after it.
   */
  private void writeData(MovieReminderFeed.Data data$$1, Parcel parcel$$24, int flags) {
    if (data$$1.movie == null) {
      parcel$$24.writeInt(-1);
    } else {
      parcel$$24.writeInt(1);
      writeMovie(data$$1.movie, parcel$$24, flags);
    }
    if (data$$1.cta == null) {
      parcel$$24.writeInt(-1);
    } else {
      // The length tells readData how many serialized entries to read; an empty array writes 0 and
      // no entries.
      parcel$$24.writeInt(data$$1.cta.length);
      Feed.CallToAction2[] arr$$0 = data$$1.cta;
      int len$$0 = arr$$0.length;
      for (int i$$1 = 0; i$$1 < len$$0; i$$1++) {
        Feed.CallToAction2 callToAction$$1 = arr$$0[i$$1];
        parcel$$24.writeSerializable(callToAction$$1);
      }
    }
    if (data$$1.cardIcon == null) {
      parcel$$24.writeInt(-1);
    } else {
      parcel$$24.writeInt(1);
      writeImageUrl(data$$1.cardIcon, parcel$$24, flags);
    }
    // writeSerializable accepts null, so rbd needs no presence flag.
    parcel$$24.writeSerializable(data$$1.rbd);
    if (data$$1.callToActions == null) {
      parcel$$24.writeInt(-1);
    } else {
      // Second array, written the same way as cta but after rbd, so its count sits after the
      // serialized banner in the stream.
      parcel$$24.writeInt(data$$1.callToActions.length);
      Feed.CallToAction2[] arr$$1 = data$$1.callToActions;
      int len$$1 = arr$$1.length;
      for (int i$$3 = 0; i$$3 < len$$1; i$$3++) {
        Feed.CallToAction2 callToAction$$3 = arr$$1[i$$3];
        parcel$$24.writeSerializable(callToAction$$3);
      }
    }
    parcel$$24.writeInt(data$$1.id);
    parcel$$24.writeString(data$$1.cardSubtitle);
    parcel$$24.writeString(data$$1.cardTitle);
  }

  private void writeMovie(MoviesFeed.Movie movie$$2, Parcel parcel$$25, int flags) {
    if (movie$$2.imgUrl == null) {
      parcel$$25.writeInt(-1);
    } else {
      parcel$$25.writeInt(1);
      writeImageUrl(movie$$2.imgUrl, parcel$$25, flags);
    }
    if (movie$$2.reminderInfo == null) {
      parcel$$25.writeInt(-1);
    } else {
      parcel$$25.writeInt(1);
      writeReminderInfo(movie$$2.reminderInfo, parcel$$25, flags);
    }
    parcel$$25.writeString(movie$$2.cast);
    parcel$$25.writeString(movie$$2.videoUrl);
    parcel$$25.writeString(movie$$2.director);
    parcel$$25.writeString(movie$$2.name);
    parcel$$25.writeFloat(movie$$2.rating);
    parcel$$25.writeString(movie$$2.genre);
    parcel$$25.writeString(movie$$2.language);
    parcel$$25.writeInt(movie$$2.id);
    parcel$$25.writeString(movie$$2.movieInfo);
    parcel$$25.writeString(movie$$2.movieLink);
  }

  private void writeImageUrl(Feed.ImageUrl imageUrl$$1, Parcel parcel$$26, int flags) {
    parcel$$26.writeString(imageUrl$$1.xxxhdpi);
    parcel$$26.writeString(imageUrl$$1.ldpi);
    parcel$$26.writeString(imageUrl$$1.mdpi);
    parcel$$26.writeString(imageUrl$$1.xxhdpi);
    parcel$$26.writeString(imageUrl$$1.hdpi);
    parcel$$26.writeString(imageUrl$$1.xhdpi);
  }

  private void writeReminderInfo(MoviesFeed.ReminderInfo reminderInfo$$1, Parcel parcel$$27, int flags) {
    parcel$$27.writeString(reminderInfo$$1.text);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public MovieReminderFeed getParcel() {
    return movieReminderFeed$$0;
  }

  /**
   * createFromParcel goes through the Parcel constructor, which reads the leading null flag;
   * newArray only allocates empty slots.
   */
  public static final class MovieReminderFeedParcelableCreator
      implements Parcelable.Creator<MovieReminderFeed$$Parcelable> {
    @Override
    public MovieReminderFeed$$Parcelable createFromParcel(Parcel parcel$$15) {
      return new MovieReminderFeed$$Parcelable(parcel$$15);
    }

    @Override
    public MovieReminderFeed$$Parcelable[] newArray(int size) {
      return new MovieReminderFeed$$Parcelable[size];
    }
  }
}
