/*
 * Carries a MovieReminderFeed.Data through an Android Parcel on its own, without the surrounding
 * feed. Its layout matches the data section that MovieReminderFeed$$Parcelable writes: a -1 or 1
 * flag, then movie, cta, cardIcon, rbd, callToActions, id, cardSubtitle and cardTitle. Movie is
 * nested with its own flagged ImageUrl and ReminderInfo, and both CallToAction2 arrays are written
 * as -1 or their length followed by Java-serialized entries. The read and write helpers here are
 * private to this class, so a field added to Data or Movie is only carried if both sides in this
 * class handle it.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class MovieReminderFeed$Data$$Parcelable
    implements Parcelable, ParcelWrapper<MovieReminderFeed.Data> {

  /**
   * The wrapped Data; null is written as a single -1.
   */
  private MovieReminderFeed.Data data$$0;

  public static final MovieReminderFeedDataParcelableCreator CREATOR = new MovieReminderFeedDataParcelableCreator();

  public MovieReminderFeed$Data$$Parcelable(Parcel parcel$$10) {
    // Only -1 means null; any other leading int leads to a full read of Data.
    data$$0 = parcel$$10.readInt() == -1 ? null : readData(parcel$$10);
  }

  /**
   * Keeps the reference as given, so changes made to the object before it is written are included.
   */
  public MovieReminderFeed$Data$$Parcelable(MovieReminderFeed.Data data$$1) {
    data$$0 = data$$1;
  }

  @Override
  public void writeToParcel(Parcel parcel$$11, int flags) {
    if (data$$0 == null) {
      parcel$$11.writeInt(-1);
    } else {
      parcel$$11.writeInt(1);
      writeData(data$$0, parcel$$11, flags);
    }
  }

  /**
   * Reads in writeData's order; movie, cta and cardIcon come before rbd, so rbd's serialized bytes
   * are found only after those three sections.
   */
  private MovieReminderFeed.Data readData(Parcel parcel$$12) {
    MovieReminderFeed.Data data$$2 = new MovieReminderFeed.Data();
    data$$2.movie = parcel$$12.readInt() == -1 ? null : readMovie(parcel$$12);
    int int$$0;
    int$$0 = parcel$$12.readInt();
    Feed.CallToAction2[] cta$$0;
    // A negative count gives null and 0 gives an empty array, keeping null and empty apart.
    if (int$$0 < 0) {
      cta$$0 = null;
    } else {
      cta$$0 = new Feed.CallToAction2[int$$0];
      for (int i$$0 = 0; i$$0 < int$$0; i$$0++) {
        cta$$0[i$$0] = (Feed.CallToAction2) parcel$$12.readSerializable();
      }
    }
    data$$2.cta = cta$$0;
    data$$2.cardIcon = parcel$$12.readInt() == -1 ? null : readImageUrl(parcel$$12);
    // rbd has no flag; a null written by writeSerializable comes back as null, and a stored object
    // that is not a Feed.Banner makes this cast throw.
    data$$2.rbd = (Feed.Banner) parcel$$12.readSerializable();
    // The same count variable is reused for callToActions, read fresh here from the stream.
    int$$0 = parcel$$12.readInt();
    Feed.CallToAction2[] callToActions$$0;
    if (int$$0 < 0) {
      callToActions$$0 = null;
    } else {
      callToActions$$0 = new Feed.CallToAction2[int$$0];
      for (int i$$1 = 0; i$$1 < int$$0; i$$1++) {
        callToActions$$0[i$$1] = (Feed.CallToAction2) parcel$$12.readSerializable();
      }
    }
    data$$2.callToActions = callToActions$$0;
    data$$2.id = parcel$$12.readInt();
    data$$2.cardSubtitle = parcel$$12.readString();
    data$$2.cardTitle = parcel$$12.readString();
    return data$$2;
  }

  /**
   * The Movie layout: the imgUrl and reminderInfo flags first, then strings with rating as a float
   * and id as an int, in writeMovie's order.
   */
  private MoviesFeed.Movie readMovie(Parcel parcel$$13) {
    MoviesFeed.Movie movie$$0 = new MoviesFeed.Movie();
    movie$$0.imgUrl = parcel$$13.readInt() == -1 ? null : readImageUrl(parcel$$13);
    movie$$0.reminderInfo =
        parcel$$13.readInt() == -1 ? null : readReminderInfo(parcel$$13);
    movie$$0.cast = parcel$$13.readString();
    movie$$0.videoUrl = parcel$$13.readString();
    movie$$0.director = parcel$$13.readString();
    movie$$0.name = parcel$$13.readString();
    movie$$0.rating = parcel$$13.readFloat();
    movie$$0.genre = parcel$$13.readString();
    movie$$0.language = parcel$$13.readString();
    movie$$0.id = parcel$$13.readInt();
    movie$$0.movieInfo = parcel$$13.readString();
    movie$$0.movieLink = parcel$$13.readString();
    return movie$$0;
  }

  /**
   * The density order matches writeImageUrl; it is not sorted, so both sides must change together.
   */
  private Feed.ImageUrl readImageUrl(Parcel parcel$$14) {
    Feed.ImageUrl imageUrl$$0 = new Feed.ImageUrl();
    imageUrl$$0.xxxhdpi = parcel$$14.readString();
    imageUrl$$0.ldpi = parcel$$14.readString();
    imageUrl$$0.mdpi = parcel$$14.readString();
    imageUrl$$0.xxhdpi = parcel$$14.readString();
    imageUrl$$0.hdpi = parcel$$14.readString();
    imageUrl$$0.xhdpi = parcel$$14.readString();
    return imageUrl$$0;
  }

  private MoviesFeed.ReminderInfo readReminderInfo(Parcel parcel$$15) {
    MoviesFeed.ReminderInfo reminderInfo$$0 = new MoviesFeed.ReminderInfo();
    reminderInfo$$0.text = parcel$$15.readString();
    return reminderInfo$$0;
  }

  /**
   * Each flagged object writes 1 before its body, and each array writes its length so readData
   * knows how many entries follow.
   */
  private void writeData(MovieReminderFeed.Data data$$3, Parcel parcel$$16, int flags) {
    if (data$$3.movie == null) {
      parcel$$16.writeInt(-1);
    } else {
      parcel$$16.writeInt(1);
      writeMovie(data$$3.movie, parcel$$16, flags);
    }
    if (data$$3.cta == null) {
      parcel$$16.writeInt(-1);
    } else {
      parcel$$16.writeInt(data$$3.cta.length);
      Feed.CallToAction2[] arr$$0 = data$$3.cta;
      int len$$0 = arr$$0.length;
      for (int i$$1 = 0; i$$1 < len$$0; i$$1++) {
        Feed.CallToAction2 callToAction$$1 = arr$$0[i$$1];
        parcel$$16.writeSerializable(callToAction$$1);
      }
    }
    if (data$$3.cardIcon == null) {
      parcel$$16.writeInt(-1);
    } else {
      parcel$$16.writeInt(1);
      writeImageUrl(data$$3.cardIcon, parcel$$16, flags);
    }
    // No flag here, because Java serialization records a null rbd itself.
    parcel$$16.writeSerializable(data$$3.rbd);
    if (data$$3.callToActions == null) {
      parcel$$16.writeInt(-1);
    } else {
      parcel$$16.writeInt(data$$3.callToActions.length);
      Feed.CallToAction2[] arr$$1 = data$$3.callToActions;
      int len$$1 = arr$$1.length;
      for (int i$$3 = 0; i$$3 < len$$1; i$$3++) {
        Feed.CallToAction2 callToAction$$3 = arr$$1[i$$3];
        parcel$$16.writeSerializable(callToAction$$3);
      }
    }
    // The primitive id goes before the two strings, matching the three final reads in readData.
    parcel$$16.writeInt(data$$3.id);
    parcel$$16.writeString(data$$3.cardSubtitle);
    parcel$$16.writeString(data$$3.cardTitle);
  }

  /**
   * Written field by field, so a Movie field missing from both this method and readMovie is
   * dropped silently.
   */
  private void writeMovie(MoviesFeed.Movie movie$$2, Parcel parcel$$17, int flags) {
    if (movie$$2.imgUrl == null) {
      parcel$$17.writeInt(-1);
    } else {
      parcel$$17.writeInt(1);
      writeImageUrl(movie$$2.imgUrl, parcel$$17, flags);
    }
    if (movie$$2.reminderInfo == null) {
      parcel$$17.writeInt(-1);
    } else {
      parcel$$17.writeInt(1);
      writeReminderInfo(movie$$2.reminderInfo, parcel$$17, flags);
    }
    parcel$$17.writeString(movie$$2.cast);
    parcel$$17.writeString(movie$$2.videoUrl);
    parcel$$17.writeString(movie$$2.director);
    parcel$$17.writeString(movie$$2.name);
    parcel$$17.writeFloat(movie$$2.rating);
    parcel$$17.writeString(movie$$2.genre);
    parcel$$17.writeString(movie$$2.language);
    parcel$$17.writeInt(movie$$2.id);
    parcel$$17.writeString(movie$$2.movieInfo);
    parcel$$17.writeString(movie$$2.movieLink);
  }

  private void writeImageUrl(Feed.ImageUrl imageUrl$$1, Parcel parcel$$18, int flags) {
    parcel$$18.writeString(imageUrl$$1.xxxhdpi);
    parcel$$18.writeString(imageUrl$$1.ldpi);
    parcel$$18.writeString(imageUrl$$1.mdpi);
    parcel$$18.writeString(imageUrl$$1.xxhdpi);
    parcel$$18.writeString(imageUrl$$1.hdpi);
    parcel$$18.writeString(imageUrl$$1.xhdpi);
  }

  private void writeReminderInfo(MoviesFeed.ReminderInfo reminderInfo$$1, Parcel parcel$$19, int flags) {
    parcel$$19.writeString(reminderInfo$$1.text);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public MovieReminderFeed.Data getParcel() {
    return data$$0;
  }

  /**
   * createFromParcel goes through the Parcel constructor, which reads the leading null flag;
   * newArray only allocates empty slots.
   */
  public static final class MovieReminderFeedDataParcelableCreator
      implements Parcelable.Creator<MovieReminderFeed$Data$$Parcelable> {
    @Override
    public MovieReminderFeed$Data$$Parcelable createFromParcel(Parcel parcel$$9) {
      return new MovieReminderFeed$Data$$Parcelable(parcel$$9);
    }

    @Override
    public MovieReminderFeed$Data$$Parcelable[] newArray(int size) {
      return new MovieReminderFeed$Data$$Parcelable[size];
    }
  }
}
