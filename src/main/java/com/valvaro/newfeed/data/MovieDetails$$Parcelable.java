/*
 * Carries a MovieDetails through an Android Parcel by writing its fields in a fixed order and
 * reading them back in exactly that order, since the Parcel stores no field names. Writing runs
 * from writeToParcel through writeMovieDetails and writeMovie to writeImageUrl and
 * writeReminderInfo, and the Parcel constructor mirrors that path with the matching read helpers.
 * The wrapped object, movie, imgUrl and reminderInfo are each preceded by an int: -1 for null, 1
 * for present. CREATOR rebuilds the wrapper on the receiving side, and getParcel hands back the
 * rebuilt MovieDetails.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class MovieDetails$$Parcelable
    implements Parcelable, ParcelWrapper<MovieDetails> {

  /**
   * The wrapped object; it may be null, which is written as a single -1 and nothing more.
   */
  private MovieDetails movieDetails$$0;

  /**
   * Android looks up a public static field with this name to rebuild the wrapper from a Parcel.
   */
  public static final MovieDetailsParcelableCreator CREATOR = new MovieDetailsParcelableCreator();

  public MovieDetails$$Parcelable(Parcel parcel$$4) {
    // Only -1 means null; any other leading int, such as the 1 that writeToParcel writes, leads to
    // a full read.
    movieDetails$$0 = parcel$$4.readInt() == -1 ? null : readMovieDetails(parcel$$4);
  }

  /**
   * Keeps the reference as given, so changes made to the object before it is written are included.
   */
  public MovieDetails$$Parcelable(MovieDetails movieDetails$$2) {
    movieDetails$$0 = movieDetails$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$5, int flags) {
    if (movieDetails$$0 == null) {
      parcel$$5.writeInt(-1);
    } else {
      parcel$$5.writeInt(1);
      writeMovieDetails(movieDetails$$0, parcel$$5, flags);
    }
  }

  /**
   * Reads cta before movie because writeMovieDetails writes them in that order. Example: a cta of
   * 2 entries and no movie arrives as 2, two serialized entries, then -1.
   */
  private MovieDetails readMovieDetails(Parcel parcel$$6) {
    MovieDetails movieDetails$$1 = new MovieDetails();
    int int$$0;
    int$$0 = parcel$$6.readInt();
    Feed.CallToAction2[] cta$$0;
    // Any negative count gives null, while 0 gives an empty array, so null and empty stay distinct
    // through a round trip.
    if (int$$0 < 0) {
      cta$$0 = null;
    } else {
      cta$$0 = new Feed.CallToAction2[int$$0];
      for (int i$$0 = 0; i$$0 < int$$0; i$$0++) {
        // Each element comes from Java serialization, so Feed.CallToAction2 must stay Serializable
        // or the stream breaks.
        cta$$0[i$$0] = (Feed.CallToAction2) parcel$$6.readSerializable();
      }
    }
    movieDetails$$1.cta = cta$$0;
    movieDetails$$1.movie = parcel$$6.readInt() == -1 ? null : readMovie(parcel$$6);
    return movieDetails$$1;
  }

  /**
   * Reads the two flagged sub-objects first, then strings and primitives in writeMovie's order;
   * rating is a float and id an int, so moving one read out of place misreads every field after
   * it.
   */
  private MoviesFeed.Movie readMovie(Parcel parcel$$7) {
    MoviesFeed.Movie movie$$0 = new MoviesFeed.Movie();
    movie$$0.imgUrl = parcel$$7.readInt() == -1 ? null : readImageUrl(parcel$$7);
    movie$$0.reminderInfo =
        parcel$$7.readInt() == -1 ? null : readReminderInfo(parcel$$7);
    movie$$0.cast = parcel$$7.readString();
    movie$$0.videoUrl = parcel$$7.readString();
    movie$$0.director = parcel$$7.readString();
    movie$$0.name = parcel$$7.readString();
    movie$$0.rating = parcel$$7.readFloat();
    movie$$0.genre = parcel$$7.readString();
    movie$$0.language = parcel$$7.readString();
    movie$$0.id = parcel$$7.readInt();
    movie$$0.movieInfo = parcel$$7.readString();
    movie$$0.movieLink = parcel$$7.readString();
    return movie$$0;
  }

  /**
   * The density order is not sorted but matches writeImageUrl; reordering only one side hands each
   * string to the wrong density.
   */
  private Feed.ImageUrl readImageUrl(Parcel parcel$$8) {
    Feed.ImageUrl imageUrl$$0 = new Feed.ImageUrl();
    imageUrl$$0.xxxhdpi = parcel$$8.readString();
    imageUrl$$0.ldpi = parcel$$8.readString();
    imageUrl$$0.mdpi = parcel$$8.readString();
    imageUrl$$0.xxhdpi = parcel$$8.readString();
    imageUrl$$0.hdpi = parcel$$8.readString();
    imageUrl$$0.xhdpi = parcel$$8.readString();
    return imageUrl$$0;
  }

  private MoviesFeed.ReminderInfo readReminderInfo(Parcel parcel$$9) {
    MoviesFeed.ReminderInfo reminderInfo$$0 = new MoviesFeed.ReminderInfo();
    reminderInfo$$0.text = parcel$$9.readString();
    return reminderInfo$$0;
  }

  /**
   * Writes the cta length rather than 1 so the reader knows how many serialized entries follow.
   */
  private void writeMovieDetails(MovieDetails movieDetails$$3, Parcel parcel$$10, int flags) {
    if (movieDetails$$3.cta == null) {
      parcel$$10.writeInt(-1);
    } else {
      parcel$$10.writeInt(movieDetails$$3.cta.length);
      Feed.CallToAction2[] arr$$0 = movieDetails$$3.cta;
      int len$$0 = arr$$0.length;
      for (int i$$1 = 0; i$$1 < len$$0; i$$1++) {
        Feed.CallToAction2 callToAction$$1 = arr$$0[i$$1];
        parcel$$10.writeSerializable(callToAction$$1);
      }
    }
    if (movieDetails$$3.movie == null) {
      parcel$$10.writeInt(-1);
    } else {
      parcel$$10.writeInt(1);
      writeMovie(movieDetails$$3.movie, parcel$$10, flags);
    }
  }

  private void writeMovie(MoviesFeed.Movie movie$$2, Parcel parcel$$11, int flags) {
    // Each flag written here is checked by readMovie in the same position before it reads the
    // sub-object.
    if (movie$$2.imgUrl == null) {
      parcel$$11.writeInt(-1);
    } else {
      parcel$$11.writeInt(1);
      writeImageUrl(movie$$2.imgUrl, parcel$$11, flags);
    }
    if (movie$$2.reminderInfo == null) {
      parcel$$11.writeInt(-1);
    } else {
      parcel$$11.writeInt(1);
      writeReminderInfo(movie$$2.reminderInfo, parcel$$11, flags);
    }
    parcel$$11.writeString(movie$$2.cast);
    parcel$$11.writeString(movie$$2.videoUrl);
    parcel$$11.writeString(movie$$2.director);
    parcel$$11.writeString(movie$$2.name);
    // Written as a float so readMovie's readFloat lines up; changing the type on one side shifts
    // the rest of the stream.
    parcel$$11.writeFloat(movie$$2.rating);
    parcel$$11.writeString(movie$$2.genre);
    parcel$$11.writeString(movie$$2.language);
    parcel$$11.writeInt(movie$$2.id);
    parcel$$11.writeString(movie$$2.movieInfo);
    parcel$$11.writeString(movie$$2.movieLink);
  }

  private void writeImageUrl(Feed.ImageUrl imageUrl$$1, Parcel parcel$$12, int flags) {
    parcel$$12.writeString(imageUrl$$1.xxxhdpi);
    parcel$$12.writeString(imageUrl$$1.ldpi);
    parcel$$12.writeString(imageUrl$$1.mdpi);
    parcel$$12.writeString(imageUrl$$1.xxhdpi);
    parcel$$12.writeString(imageUrl$$1.hdpi);
    parcel$$12.writeString(imageUrl$$1.xhdpi);
  }

  private void writeReminderInfo(MoviesFeed.ReminderInfo reminderInfo$$1, Parcel parcel$$13, int flags) {
    parcel$$13.writeString(reminderInfo$$1.text);
  }

  @Override
  public int describeContents() {
    // The wrapped content holds no file descriptors, so no content flags are reported.
    return 0;
  }

  @Override
  public MovieDetails getParcel() {
    return movieDetails$$0;
  }

  /**
   * createFromParcel goes through the Parcel constructor, which reads the leading null flag;
   * newArray only allocates, leaving every slot null.
   */
  public static final class MovieDetailsParcelableCreator
      implements Parcelable.Creator<MovieDetails$$Parcelable> {
    @Override
    public MovieDetails$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new MovieDetails$$Parcelable(parcel$$1);
    }

    @Override
    public MovieDetails$$Parcelable[] newArray(int size) {
      return new MovieDetails$$Parcelable[size];
    }
  }
}
