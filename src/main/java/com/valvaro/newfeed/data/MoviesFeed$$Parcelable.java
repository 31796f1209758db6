/*
 * Wraps a MoviesFeed so it can travel through an Android Parcel, copying the whole object tree
 * field by field. The tree runs from the feed to its Data, to each Movie, and to their ImageUrl
 * and ReminderInfo parts. writeToParcel walks the tree down through the write helpers, and the
 * Parcel constructor, reached from CREATOR, walks it back up through the read helpers in the same
 * order. Each nested object is preceded by an int marker, -1 for null and 1 for present, and each
 * array by its length or -1. Readers must therefore consume exactly the values the writers
 * produced. Call-to-action entries and the banner go through Java serialization instead of
 * field-by-field writes.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Holds one MoviesFeed, possibly null, and returns it from getParcel. Apart from the leading
 * marker, the wrapper adds nothing to the parcel.
 */
public class MoviesFeed$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.MoviesFeed>
{

  /**
   * Assigned only by the two constructors, so getParcel returns either the object passed in or the
   * one rebuilt from the parcel.
   */
  private com.valvaro.newfeed.data.MoviesFeed moviesFeed$$0;
  /**
   * Android looks up this public static field by the name CREATOR when unmarshalling, so renaming
   * or removing it stops the wrapper from being read back.
   */
  public static final Parcelable.Creator<com.valvaro.newfeed.data.MoviesFeed$$Parcelable> CREATOR = new Parcelable.Creator<com.valvaro.newfeed.data.MoviesFeed$$Parcelable>() {


    @Override
    public com.valvaro.newfeed.data.MoviesFeed$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Hands the whole read to the Parcel constructor, which starts with the presence marker.
      return new com.valvaro.newfeed.data.MoviesFeed$$Parcelable(parcel$$2);
    }

    @Override
    public com.valvaro.newfeed.data.MoviesFeed$$Parcelable[] newArray(int size) {
      // Returns a typed array of nulls of the requested size, as the Creator contract expects.
      return new com.valvaro.newfeed.data.MoviesFeed$$Parcelable[size] ;
    }

  }
  ;

  /**
   * The leading marker decides everything. Only -1 means the feed was null, and any other value is
   * taken as present with the feed fields following it. A parcel written from a null feed holds
   * just the int -1, so nothing more is read.
   */
  public MoviesFeed$$Parcelable(android.os.Parcel parcel$$5) {
    com.valvaro.newfeed.data.MoviesFeed moviesFeed$$1;
    if ((parcel$$5 .readInt())==(-1)) {
      moviesFeed$$1 = null;
    } else {
      moviesFeed$$1 = readcom_valvaro_newfeed_data_MoviesFeed(parcel$$5);
    }
    moviesFeed$$0 = moviesFeed$$1;
  }

  /**
   * Keeps the given feed by reference, so changes made to it before writeToParcel appear in the
   * parcel.
   */
  public MoviesFeed$$Parcelable(com.valvaro.newfeed.data.MoviesFeed moviesFeed$$2) {
    moviesFeed$$0 = moviesFeed$$2;
  }

  @Override
  public int describeContents() {
    // Zero declares that the contents carry no file descriptors.
    return  0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$7, int flags) {
    // Writes the same marker the Parcel constructor checks first. Writing 1 before the body keeps
    // both sides aligned.
    if ((moviesFeed$$0) == null) {
      parcel$$7 .writeInt((-1));
    } else {
      parcel$$7 .writeInt(1);
      writecom_valvaro_newfeed_data_MoviesFeed(moviesFeed$$0, parcel$$7, flags);
    }
  }

  /**
   * Reads in the writer's order: the Data marker and body, updatedTime, preferenceId, cardType,
   * then systemTime. A Parcel has no field names, so reading any value out of turn shifts every
   * value after it.
   */
  private com.valvaro.newfeed.data.MoviesFeed readcom_valvaro_newfeed_data_MoviesFeed(android.os.Parcel parcel$$10) {
    com.valvaro.newfeed.data.MoviesFeed moviesFeed$$3 = new com.valvaro.newfeed.data.MoviesFeed();

    com.valvaro.newfeed.data.MoviesFeed.Data data$$4;
    if ((parcel$$10 .readInt())==(-1)) {
      data$$4 = null;
    } else {
      data$$4 = readcom_valvaro_newfeed_data_MoviesFeed$Data(parcel$$10);
    }
    moviesFeed$$3 .data = data$$4;

    moviesFeed$$3 .updatedTime = parcel$$10 .readString();

    moviesFeed$$3 .preferenceId = parcel$$10 .readInt();

    moviesFeed$$3 .cardType = parcel$$10 .readInt();

    // systemTime is the only long at feed level. Reading it with a narrower call would leave bytes
    // unread and misalign the rest.
    moviesFeed$$3 .systemTime = parcel$$10 .readLong();

    return moviesFeed$$3;
  }

  /**
   * The field order here must match writecom_valvaro_newfeed_data_MoviesFeed$Data exactly. The Data
   * wrapper holds its own identical copy, and both must stay in step.
   */
  private com.valvaro.newfeed.data.MoviesFeed.Data readcom_valvaro_newfeed_data_MoviesFeed$Data(android.os.Parcel parcel$$13) {
    com.valvaro.newfeed.data.MoviesFeed.CallToAction2[] callToAction2array$$2 = null;
    com.valvaro.newfeed.data.MoviesFeed.Data data$$5 = new com.valvaro.newfeed.data.MoviesFeed.Data();

    // Array length, or -1 for a null array. A length of 0 yields an empty array, not null, so
    // empty and missing stay distinct after the round trip.
    int int$$0 = parcel$$13 .readInt();
    com.valvaro.newfeed.data.MoviesFeed.Movie[] movie$$array$$0;
    if (int$$0 < 0) {
      movie$$array$$0 = null;
    } else {
      movie$$array$$0 = new com.valvaro.newfeed.data.MoviesFeed.Movie[int$$0];
      for (int int$$$$0 = 0;(int$$$$0<int$$0); int$$$$0++) {
        com.valvaro.newfeed.data.MoviesFeed.Movie movie$$1;
        // Per-element marker. Null entries inside the array come back as null slots. For example,
        // the ints 2, 1, a movie body, then -1 give a two-slot array whose second slot is null.
        if ((parcel$$13 .readInt())==(-1)) {
          movie$$1 = null;
        } else {
          movie$$1 = readcom_valvaro_newfeed_data_MoviesFeed$Movie(parcel$$13);
        }
        movie$$array$$0[int$$$$0] = movie$$1;
      }
    }
    data$$5 .movies = movie$$array$$0;

    data$$5 .subtitle = parcel$$13 .readString();

    data$$5 .movieCount = parcel$$13 .readInt();

    int int$$1 = parcel$$13 .readInt();
    com.valvaro.newfeed.data.MoviesFeed.CallToAction2[] callToAction2array$$1;
    if (int$$1 < 0) {
      callToAction2array$$1 = null;
    } else {
      callToAction2array$$1 = new com.valvaro.newfeed.data.MoviesFeed.CallToAction2[int$$1];
      for (int int$$$$1 = 0;(int$$$$1<int$$1); int$$$$1++) {
        // Each entry is rebuilt by Java deserialization and then cast. An object of another type
        // in this slot would throw ClassCastException here.
        com.valvaro.newfeed.data.MoviesFeed.CallToAction2 callToAction$$0 = (com.valvaro.newfeed.data.MoviesFeed.CallToAction2)(parcel$$13 .readSerializable());
        callToAction2array$$1[int$$$$1] = callToAction$$0;
      }
    }
    data$$5 .cta = callToAction2array$$1;

    com.valvaro.newfeed.data.MoviesFeed.ImageUrl imageUrl$$0;
    if ((parcel$$13 .readInt())==(-1)) {
      imageUrl$$0 = null;
    } else {
      // The card icon uses the same -1/1 marker as the other nested objects.
      imageUrl$$0 = readmodularity_core_Feed$ImageUrl(parcel$$13);
    }
    data$$5 .cardIcon = imageUrl$$0;

    // The banner has no presence int of its own. It goes through the serializable read and write
    // pair directly.
    data$$5 .rbd = ((com.valvaro.newfeed.data.MoviesFeed.Banner)(parcel$$13 .readSerializable()));

    int int$$2 = parcel$$13 .readInt();
    if (int$$2 < 0) {
      callToAction2array$$2 = null;
    } else {
      callToAction2array$$2 = new com.valvaro.newfeed.data.MoviesFeed.CallToAction2[int$$2];
      for (int int$$$$2 = 0;(int$$$$2<int$$2); int$$$$2++) {
        com.valvaro.newfeed.data.MoviesFeed.CallToAction2 callToAction$$1 = (com.valvaro.newfeed.data.MoviesFeed.CallToAction2)(parcel$$13 .readSerializable());
        callToAction2array$$2[int$$$$2] = callToAction$$1;
      }
    }
    data$$5 .callToActions = callToAction2array$$2;

    // id, cardSubtitle and cardTitle close the Data block. The caller reads updatedTime straight
    // after them.
    data$$5 .id = parcel$$13 .readInt();

    data$$5 .cardSubtitle = parcel$$13 .readString();

    data$$5 .cardTitle = parcel$$13 .readString();

    return data$$5;
  }

  /**
   * Movie fields come in a fixed order: the image marker and its strings, the reminder marker and
   * its text, then the eleven plain fields.
   */
  private com.valvaro.newfeed.data.MoviesFeed.Movie readcom_valvaro_newfeed_data_MoviesFeed$Movie(android.os.Parcel parcel$$19) {
    com.valvaro.newfeed.data.MoviesFeed.Movie movie$$2 = new com.valvaro.newfeed.data.MoviesFeed.Movie();

    com.valvaro.newfeed.data.MoviesFeed.ImageUrl imageUrl$$1;
    if ((parcel$$19 .readInt())==(-1)) {
      imageUrl$$1 = null;
    } else {
      imageUrl$$1 = readmodularity_core_Feed$ImageUrl(parcel$$19);
    }
    movie$$2 .imgUrl = imageUrl$$1;

    com.valvaro.newfeed.data.MoviesFeed.ReminderInfo reminderInfo$$0;
    if ((parcel$$19 .readInt())==(-1)) {
      reminderInfo$$0 = null;
    } else {
      reminderInfo$$0 = readcom_valvaro_newfeed_data_MoviesFeed$ReminderInfo(parcel$$19);
    }
    movie$$2 .reminderInfo = reminderInfo$$0;

    movie$$2 .cast = parcel$$19 .readString();

    movie$$2 .videoUrl = parcel$$19 .readString();

    movie$$2 .director = parcel$$19 .readString();

    movie$$2 .name = parcel$$19 .readString();

    // rating is read as a float, matching writeFloat on the other side.
    movie$$2 .rating = parcel$$19 .readFloat();

    movie$$2 .genre = parcel$$19 .readString();

    movie$$2 .language = parcel$$19 .readString();

    movie$$2 .id = parcel$$19 .readInt();

    movie$$2 .movieInfo = parcel$$19 .readString();

    movie$$2 .movieLink = parcel$$19 .readString();

    return movie$$2;
  }

  /**
   * The six density strings are read in the exact order the matching writer emits them. Changing
   * one order without the other swaps the URLs between densities.
   */
  private com.valvaro.newfeed.data.MoviesFeed.ImageUrl readmodularity_core_Feed$ImageUrl(android.os.Parcel parcel$$20) {
    com.valvaro.newfeed.data.MoviesFeed.ImageUrl imageUrl$$2 = new com.valvaro.newfeed.data.MoviesFeed.ImageUrl();

    imageUrl$$2 .xxxhdpi = parcel$$20 .readString();

    imageUrl$$2 .ldpi = parcel$$20 .readString();

    imageUrl$$2 .mdpi = parcel$$20 .readString();

    imageUrl$$2 .xxhdpi = parcel$$20 .readString();

    imageUrl$$2 .hdpi = parcel$$20 .readString();

    imageUrl$$2 .xhdpi = parcel$$20 .readString();

    return imageUrl$$2;
  }

  /**
   * A null text round-trips as null through writeString and readString.
   */
  private com.valvaro.newfeed.data.MoviesFeed.ReminderInfo readcom_valvaro_newfeed_data_MoviesFeed$ReminderInfo(android.os.Parcel parcel$$21) {
    com.valvaro.newfeed.data.MoviesFeed.ReminderInfo reminderInfo$$1 = new com.valvaro.newfeed.data.MoviesFeed.ReminderInfo();

    reminderInfo$$1 .text = parcel$$21 .readString();

    return reminderInfo$$1;
  }

  /**
   * The caller has already written the feed's own marker, so this begins with the Data marker.
   */
  private void writecom_valvaro_newfeed_data_MoviesFeed(com.valvaro.newfeed.data.MoviesFeed moviesFeed$$6, android.os.Parcel parcel$$24, int flags) {
    if ((moviesFeed$$6 .data) == null) {
      parcel$$24 .writeInt((-1));
    } else {
      parcel$$24 .writeInt(1);
      writecom_valvaro_newfeed_data_MoviesFeed$Data(moviesFeed$$6 .data, parcel$$24, flags);
    }
    parcel$$24 .writeString(moviesFeed$$6 .updatedTime);
    parcel$$24 .writeInt(moviesFeed$$6 .preferenceId);
    parcel$$24 .writeInt(moviesFeed$$6 .cardType);
    parcel$$24 .writeLong(moviesFeed$$6 .systemTime);
  }

  /**
   * Arrays of movies write a length and then a marker per element. The two call-to-action arrays
   * write a length and then each entry serialized, with no per-entry marker.
   */
  private void writecom_valvaro_newfeed_data_MoviesFeed$Data(com.valvaro.newfeed.data.MoviesFeed.Data data$$6, android.os.Parcel parcel$$29, int flags) {
    if ((data$$6 .movies) == null) {
      parcel$$29 .writeInt((-1));
    } else {
      // For a movies array of length 3, this writes 3, followed by three marker-plus-body groups
      // (or a lone -1 for each null movie).
      parcel$$29 .writeInt(data$$6 .movies.length);
      for (com.valvaro.newfeed.data.MoviesFeed.Movie movie$$3: data$$6 .movies) {
        if (movie$$3 == null) {
          parcel$$29 .writeInt((-1));
        } else {
          parcel$$29 .writeInt(1);
          writecom_valvaro_newfeed_data_MoviesFeed$Movie(movie$$3, parcel$$29, flags);
        }
      }
    }
    parcel$$29 .writeString(data$$6 .subtitle);
    parcel$$29 .writeInt(data$$6 .movieCount);
    if ((data$$6 .cta) == null) {
      parcel$$29 .writeInt((-1));
    } else {
      parcel$$29 .writeInt(data$$6 .cta.length);
      for (com.valvaro.newfeed.data.MoviesFeed.CallToAction2 callToAction$$2: data$$6 .cta) {
        parcel$$29 .writeSerializable(callToAction$$2);
      }
    }
    if ((data$$6 .cardIcon) == null) {
      parcel$$29 .writeInt((-1));
    } else {
      parcel$$29 .writeInt(1);
      writemodularity_core_Feed$ImageUrl(data$$6 .cardIcon, parcel$$29, flags);
    }
    parcel$$29 .writeSerializable(data$$6 .rbd);
    if ((data$$6 .callToActions) == null) {
      parcel$$29 .writeInt((-1));
    } else {
      parcel$$29 .writeInt(data$$6 .callToActions.length);
      for (com.valvaro.newfeed.data.MoviesFeed.CallToAction2 callToAction$$3: data$$6 .callToActions) {
        parcel$$29 .writeSerializable(callToAction$$3);
      }
    }
    parcel$$29 .writeInt(data$$6 .id);
    parcel$$29 .writeString(data$$6 .cardSubtitle);
    parcel$$29 .writeString(data$$6 .cardTitle);
  }

  /**
   * Both nested parts get their own -1/1 marker before the plain fields, in the same order the
   * reader expects.
   */
  private void writecom_valvaro_newfeed_data_MoviesFeed$Movie(com.valvaro.newfeed.data.MoviesFeed.Movie movie$$3, android.os.Parcel parcel$$34, int flags) {
    if ((movie$$3 .imgUrl) == null) {
      parcel$$34 .writeInt((-1));
    } else {
      parcel$$34 .writeInt(1);
      writemodularity_core_Feed$ImageUrl(movie$$3 .imgUrl, parcel$$34, flags);
    }
    if ((movie$$3 .reminderInfo) == null) {
      parcel$$34 .writeInt((-1));
    } else {
      parcel$$34 .writeInt(1);
      writecom_valvaro_newfeed_data_MoviesFeed$ReminderInfo(movie$$3 .reminderInfo, parcel$$34, flags);
    }
    parcel$$34 .writeString(movie$$3 .cast);
    parcel$$34 .writeString(movie$$3 .videoUrl);
    parcel$$34 .writeString(movie$$3 .director);
    parcel$$34 .writeString(movie$$3 .name);
    parcel$$34 .writeFloat(movie$$3 .rating);
    parcel$$34 .writeString(movie$$3 .genre);
    parcel$$34 .writeString(movie$$3 .language);
    parcel$$34 .writeInt(movie$$3 .id);
    parcel$$34 .writeString(movie$$3 .movieInfo);
    parcel$$34 .writeString(movie$$3 .movieLink);
  }

  /**
   * Writes no marker; callers write the icon or image marker before calling this.
   */
  private void writemodularity_core_Feed$ImageUrl(com.valvaro.newfeed.data.MoviesFeed.ImageUrl imageUrl$$0, android.os.Parcel parcel$$36, int flags) {
    parcel$$36 .writeString(imageUrl$$0 .xxxhdpi);
    parcel$$36 .writeString(imageUrl$$0 .ldpi);
    parcel$$36 .writeString(imageUrl$$0 .mdpi);
    parcel$$36 .writeString(imageUrl$$0 .xxhdpi);
    parcel$$36 .writeString(imageUrl$$0 .hdpi);
    parcel$$36 .writeString(imageUrl$$0 .xhdpi);
  }

  private void writecom_valvaro_newfeed_data_MoviesFeed$ReminderInfo(com.valvaro.newfeed.data.MoviesFeed.ReminderInfo reminderInfo$$0, android.os.Parcel parcel$$38, int flags) {
    parcel$$38 .writeString(reminderInfo$$0 .text);
  }

  /**
   * Returns null when the parcel marker was -1 or when null was wrapped.
   */
  @Override
  public com.valvaro.newfeed.data.MoviesFeed getParcel() {
    return moviesFeed$$0;
  }

}
