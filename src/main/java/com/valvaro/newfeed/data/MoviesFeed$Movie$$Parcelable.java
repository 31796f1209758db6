/*
 * Wraps one MoviesFeed.Movie for transport in an Android Parcel. writeToParcel writes a -1/1
 * presence marker and then the movie fields, and the Parcel constructor, reached through CREATOR,
 * reverses this. Each movie is stored as an image part and a reminder part, each behind its own
 * marker, followed by plain strings, a float rating and an int id. Write and read order must match
 * exactly, because the Parcel stores values without names.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MoviesFeed$Movie$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.MoviesFeed.Movie>
{

  /**
   * Assigned once, in one of the two constructors.
   */
  private com.valvaro.newfeed.data.MoviesFeed.Movie movie$$0;
  /**
   * Android finds this field by its CREATOR name when turning a Parcel back into this wrapper.
   */
  public static final Parcelable.Creator<com.valvaro.newfeed.data.MoviesFeed$Movie$$Parcelable> CREATOR = new Parcelable.Creator<com.valvaro.newfeed.data.MoviesFeed$Movie$$Parcelable>() {


    @Override
    public com.valvaro.newfeed.data.MoviesFeed$Movie$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new com.valvaro.newfeed.data.MoviesFeed$Movie$$Parcelable(parcel$$3);
    }

    @Override
    public com.valvaro.newfeed.data.MoviesFeed$Movie$$Parcelable[] newArray(int size) {
      // The array starts with every slot null.
      return new com.valvaro.newfeed.data.MoviesFeed$Movie$$Parcelable[size] ;
    }

  }
  ;

  /**
   * The first int read is the presence marker. Only -1 yields a null movie, and any other value
   * leads into the body read.
   */
  public MoviesFeed$Movie$$Parcelable(android.os.Parcel parcel$$6) {
    com.valvaro.newfeed.data.MoviesFeed.Movie movie$$1;
    if ((parcel$$6 .readInt())==(-1)) {
      movie$$1 = null;
    } else {
      movie$$1 = readcom_valvaro_newfeed_data_MoviesFeed$Movie(parcel$$6);
    }
    movie$$0 = movie$$1;
  }

  /**
   * The movie is held by reference until it is written.
   */
  public MoviesFeed$Movie$$Parcelable(com.valvaro.newfeed.data.MoviesFeed.Movie movie$$2) {
    movie$$0 = movie$$2;
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$8, int flags) {
    // For a present movie, this writes 1 and then the body. For a null movie, only -1 is written.
    if ((movie$$0) == null) {
      parcel$$8 .writeInt((-1));
    } else {
      parcel$$8 .writeInt(1);
      writecom_valvaro_newfeed_data_MoviesFeed$Movie(movie$$0, parcel$$8, flags);
    }
  }

  /**
   * Reads image and reminder behind their markers, then cast, videoUrl, director, name, rating,
   * genre, language, id, movieInfo and movieLink. A movie with both parts null starts with the
   * ints -1, -1 before cast.
   */
  private com.valvaro.newfeed.data.MoviesFeed.Movie readcom_valvaro_newfeed_data_MoviesFeed$Movie(android.os.Parcel parcel$$11) {
    com.valvaro.newfeed.data.MoviesFeed.Movie movie$$3 = new com.valvaro.newfeed.data.MoviesFeed.Movie();

    com.valvaro.newfeed.data.MoviesFeed.ImageUrl imageUrl$$0;
    if ((parcel$$11 .readInt())==(-1)) {
      imageUrl$$0 = null;
    } else {
      imageUrl$$0 = readmodularity_core_Feed$ImageUrl(parcel$$11);
    }
    movie$$3 .imgUrl = imageUrl$$0;

    com.valvaro.newfeed.data.MoviesFeed.ReminderInfo reminderInfo$$0;
    if ((parcel$$11 .readInt())==(-1)) {
      reminderInfo$$0 = null;
    } else {
      reminderInfo$$0 = readcom_valvaro_newfeed_data_MoviesFeed$ReminderInfo(parcel$$11);
    }
    movie$$3 .reminderInfo = reminderInfo$$0;

    movie$$3 .cast = parcel$$11 .readString();

    movie$$3 .videoUrl = parcel$$11 .readString();

    movie$$3 .director = parcel$$11 .readString();

    movie$$3 .name = parcel$$11 .readString();

    // Float read. It must stay paired with writeFloat.
    movie$$3 .rating = parcel$$11 .readFloat();

    movie$$3 .genre = parcel$$11 .readString();

    movie$$3 .language = parcel$$11 .readString();

    movie$$3 .id = parcel$$11 .readInt();

    movie$$3 .movieInfo = parcel$$11 .readString();

    movie$$3 .movieLink = parcel$$11 .readString();

    return movie$$3;
  }

  /**
   * Six density strings in a fixed order shared with the image writer.
   */
  private com.valvaro.newfeed.data.MoviesFeed.ImageUrl readmodularity_core_Feed$ImageUrl(android.os.Parcel parcel$$18) {
    com.valvaro.newfeed.data.MoviesFeed.ImageUrl imageUrl$$1 = new com.valvaro.newfeed.data.MoviesFeed.ImageUrl();

    imageUrl$$1 .xxxhdpi = parcel$$18 .readString();

    imageUrl$$1 .ldpi = parcel$$18 .readString();

    imageUrl$$1 .mdpi = parcel$$18 .readString();

    imageUrl$$1 .xxhdpi = parcel$$18 .readString();

    imageUrl$$1 .hdpi = parcel$$18 .readString();

    imageUrl$$1 .xhdpi = parcel$$18 .readString();

    return imageUrl$$1;
  }

  private com.valvaro.newfeed.data.MoviesFeed.ReminderInfo readcom_valvaro_newfeed_data_MoviesFeed$ReminderInfo(android.os.Parcel parcel$$19) {
    com.valvaro.newfeed.data.MoviesFeed.ReminderInfo reminderInfo$$1 = new com.valvaro.newfeed.data.MoviesFeed.ReminderInfo();

    reminderInfo$$1 .text = parcel$$19 .readString();

    return reminderInfo$$1;
  }

  /**
   * Each nested part gets its own marker, so the reader can tell a null image or reminder from a
   * present one.
   */
  private void writecom_valvaro_newfeed_data_MoviesFeed$Movie(com.valvaro.newfeed.data.MoviesFeed.Movie movie$$3, android.os.Parcel parcel$$23, int flags) {
    if ((movie$$3 .imgUrl) == null) {
      parcel$$23 .writeInt((-1));
    } else {
      parcel$$23 .writeInt(1);
      writemodularity_core_Feed$ImageUrl(movie$$3 .imgUrl, parcel$$23, flags);
    }
    if ((movie$$3 .reminderInfo) == null) {
      parcel$$23 .writeInt((-1));
    } else {
      parcel$$23 .writeInt(1);
      writecom_valvaro_newfeed_data_MoviesFeed$ReminderInfo(movie$$3 .reminderInfo, parcel$$23, flags);
    }
    parcel$$23 .writeString(movie$$3 .cast);
    parcel$$23 .writeString(movie$$3 .videoUrl);
    parcel$$23 .writeString(movie$$3 .director);
    parcel$$23 .writeString(movie$$3 .name);
    parcel$$23 .writeFloat(movie$$3 .rating);
    parcel$$23 .writeString(movie$$3 .genre);
    parcel$$23 .writeString(movie$$3 .language);
    parcel$$23 .writeInt(movie$$3 .id);
    parcel$$23 .writeString(movie$$3 .movieInfo);
    parcel$$23 .writeString(movie$$3 .movieLink);
  }

  /**
   * No marker is written here; the caller writes it.
   */
  private void writemodularity_core_Feed$ImageUrl(com.valvaro.newfeed.data.MoviesFeed.ImageUrl imageUrl$$0, android.os.Parcel parcel$$25, int flags) {
    parcel$$25 .writeString(imageUrl$$0 .xxxhdpi);
    parcel$$25 .writeString(imageUrl$$0 .ldpi);
    parcel$$25 .writeString(imageUrl$$0 .mdpi);
    parcel$$25 .writeString(imageUrl$$0 .xxhdpi);
    parcel$$25 .writeString(imageUrl$$0 .hdpi);
    parcel$$25 .writeString(imageUrl$$0 .xhdpi);
  }

  private void writecom_valvaro_newfeed_data_MoviesFeed$ReminderInfo(com.valvaro.newfeed.data.MoviesFeed.ReminderInfo reminderInfo$$0, android.os.Parcel parcel$$27, int flags) {
    parcel$$27 .writeString(reminderInfo$$0 .text);
  }

  @Override
  public com.valvaro.newfeed.data.MoviesFeed.Movie getParcel() {
    // Null if null was wrapped or the marker was -1.
    return movie$$0;
  }

}
