/*
 * Wraps a single MoviesFeed.Data for passing through an Android Parcel without its enclosing feed.
 * writeToParcel writes a -1/1 presence marker and then the Data body. The Parcel constructor,
 * reached from CREATOR, reads the marker and rebuilds the body with the mirror-image read helpers.
 * Movies, icons and reminders are copied field by field, while call-to-action entries and the
 * banner travel as Java-serialized objects. The byte layout of the Data body is the same one the
 * feed wrapper writes inside a feed.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MoviesFeed$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.MoviesFeed.Data>
{

  /**
   * Assigned only by the constructors. It may be null when null was wrapped or the marker read was
   * -1.
   */
  private com.valvaro.newfeed.data.MoviesFeed.Data data$$0;
  /**
   * Looked up by Android through the CREATOR name during unmarshalling. Without it, this wrapper
   * cannot be read back from a Parcel.
   */
  public static final Parcelable.Creator<com.valvaro.newfeed.data.MoviesFeed$Data$$Parcelable> CREATOR = new Parcelable.Creator<com.valvaro.newfeed.data.MoviesFeed$Data$$Parcelable>() {


    @Override
    public com.valvaro.newfeed.data.MoviesFeed$Data$$Parcelable createFromParcel(Parcel parcel$$14) {
      // The constructor does all the reading, starting at the presence int.
      return new com.valvaro.newfeed.data.MoviesFeed$Data$$Parcelable(parcel$$14);
    }

    @Override
    public com.valvaro.newfeed.data.MoviesFeed$Data$$Parcelable[] newArray(int size) {
      // Supplies typed, empty array slots of the requested length.
      return new com.valvaro.newfeed.data.MoviesFeed$Data$$Parcelable[size] ;
    }

  }
  ;

  /**
   * Any marker other than -1 is treated as present, so a stray value here leads into reading a
   * Data body.
   */
  public MoviesFeed$Data$$Parcelable(android.os.Parcel parcel$$17) {
    com.valvaro.newfeed.data.MoviesFeed.Data data$$1;
    if ((parcel$$17 .readInt())==(-1)) {
      data$$1 = null;
    } else {
      data$$1 = readcom_valvaro_newfeed_data_MoviesFeed$Data(parcel$$17);
    }
    data$$0 = data$$1;
  }

  /**
   * The Data is kept by reference, not copied, until writeToParcel runs.
   */
  public MoviesFeed$Data$$Parcelable(com.valvaro.newfeed.data.MoviesFeed.Data data$$2) {
    data$$0 = data$$2;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so zero is returned.
    return  0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$19, int flags) {
    // The marker written here is the one the Parcel constructor consumes before anything else.
    if ((data$$0) == null) {
      parcel$$19 .writeInt((-1));
    } else {
      parcel$$19 .writeInt(1);
      writecom_valvaro_newfeed_data_MoviesFeed$Data(data$$0, parcel$$19, flags);
    }
  }

  /**
   * The field order must match writecom_valvaro_newfeed_data_MoviesFeed$Data below: movies,
   * subtitle, movieCount, cta, cardIcon, rbd, callToActions, id, cardSubtitle, cardTitle.
   */
  private com.valvaro.newfeed.data.MoviesFeed.Data readcom_valvaro_newfeed_data_MoviesFeed$Data(android.os.Parcel parcel$$22) {
    // Filled only after the banner has been read. Its content ends up in callToActions.
    com.valvaro.newfeed.data.MoviesFeed.CallToAction2[] callToAction2array$$2 = null;
    com.valvaro.newfeed.data.MoviesFeed.Data data$$3 = new com.valvaro.newfeed.data.MoviesFeed.Data();

    // A negative length means a null movies array, while zero gives an empty array. With 2
    // written, two movie slots follow, each with its own marker.
    int int$$0 = parcel$$22 .readInt();
    com.valvaro.newfeed.data.MoviesFeed.Movie[] movie$$array$$0;
    if (int$$0 < 0) {
      movie$$array$$0 = null;
    } else {
      movie$$array$$0 = new com.valvaro.newfeed.data.MoviesFeed.Movie[int$$0];
      for (int int$$$$0 = 0;(int$$$$0<int$$0); int$$$$0++) {
        com.valvaro.newfeed.data.MoviesFeed.Movie movie$$1;
        // A -1 here leaves the slot null and reads no movie body for it.
        if ((parcel$$22 .readInt())==(-1)) {
          movie$$1 = null;
        } else {
          movie$$1 = readcom_valvaro_newfeed_data_MoviesFeed$Movie(parcel$$22);
        }
        movie$$array$$0[int$$$$0] = movie$$1;
      }
    }
    data$$3 .movies = movie$$array$$0;

    data$$3 .subtitle = parcel$$22 .readString();

    data$$3 .movieCount = parcel$$22 .readInt();

    int int$$1 = parcel$$22 .readInt();
    com.valvaro.newfeed.data.MoviesFeed.CallToAction2[] callToAction2array$$1;
    if (int$$1 < 0) {
      callToAction2array$$1 = null;
    } else {
      callToAction2array$$1 = new com.valvaro.newfeed.data.MoviesFeed.CallToAction2[int$$1];
      for (int int$$$$1 = 0;(int$$$$1<int$$1); int$$$$1++) {
        // Deserialized and cast per slot. An entry of another class would fail the cast with
        // ClassCastException.
        com.valvaro.newfeed.data.MoviesFeed.CallToAction2 callToAction$$0 = (com.valvaro.newfeed.data.MoviesFeed.CallToAction2)(parcel$$22 .readSerializable());
        callToAction2array$$1[int$$$$1] = callToAction$$0;
      }
    }
    data$$3 .cta = callToAction2array$$1;

    com.valvaro.newfeed.data.MoviesFeed.ImageUrl imageUrl$$0;
    // Icon presence marker. Only -1 skips the six image strings.
    if ((parcel$$22 .readInt())==(-1)) {
      imageUrl$$0 = null;
    } else {
      imageUrl$$0 = readmodularity_core_Feed$ImageUrl(parcel$$22);
    }
    data$$3 .cardIcon = imageUrl$$0;

    // Read directly as a serialized object, with no separate presence int.
    data$$3 .rbd = ((com.valvaro.newfeed.data.MoviesFeed.Banner)(parcel$$22 .readSerializable()));

    // The second call-to-action array uses the same length-or--1 encoding as cta.
    int int$$2 = parcel$$22 .readInt();
    if (int$$2 < 0) {
      callToAction2array$$2 = null;
    } else {
      callToAction2array$$2 = new com.valvaro.newfeed.data.MoviesFeed.CallToAction2[int$$2];
      for (int int$$$$2 = 0;(int$$$$2<int$$2); int$$$$2++) {
        com.valvaro.newfeed.data.MoviesFeed.CallToAction2 callToAction$$1 = (com.valvaro.newfeed.data.MoviesFeed.CallToAction2)(parcel$$22 .readSerializable());
        callToAction2array$$2[int$$$$2] = callToAction$$1;
      }
    }
    data$$3 .callToActions = callToAction2array$$2;

    // Card id, followed by the two card strings that end the body.
    data$$3 .id = parcel$$22 .readInt();

    data$$3 .cardSubtitle = parcel$$22 .readString();

    data$$3 .cardTitle = parcel$$22 .readString();

    return data$$3;
  }

  /**
   * Order matters: the image and reminder parts each come with a marker, then cast, videoUrl,
   * director, name, rating, genre, language, id, movieInfo and movieLink.
   */
  private com.valvaro.newfeed.data.MoviesFeed.Movie readcom_valvaro_newfeed_data_MoviesFeed$Movie(android.os.Parcel parcel$$28) {
    com.valvaro.newfeed.data.MoviesFeed.Movie movie$$2 = new com.valvaro.newfeed.data.MoviesFeed.Movie();

    com.valvaro.newfeed.data.MoviesFeed.ImageUrl imageUrl$$1;
    if ((parcel$$28 .readInt())==(-1)) {
      imageUrl$$1 = null;
    } else {
      imageUrl$$1 = readmodularity_core_Feed$ImageUrl(parcel$$28);
    }
    movie$$2 .imgUrl = imageUrl$$1;

    com.valvaro.newfeed.data.MoviesFeed.ReminderInfo reminderInfo$$0;
    if ((parcel$$28 .readInt())==(-1)) {
      reminderInfo$$0 = null;
    } else {
      reminderInfo$$0 = readcom_valvaro_newfeed_data_MoviesFeed$ReminderInfo(parcel$$28);
    }
    movie$$2 .reminderInfo = reminderInfo$$0;

    movie$$2 .cast = parcel$$28 .readString();

    movie$$2 .videoUrl = parcel$$28 .readString();

    movie$$2 .director = parcel$$28 .readString();

    movie$$2 .name = parcel$$28 .readString();

    // The only float in a movie. A mismatched read type here would corrupt every later field.
    movie$$2 .rating = parcel$$28 .readFloat();

    movie$$2 .genre = parcel$$28 .readString();

    movie$$2 .language = parcel$$28 .readString();

    movie$$2 .id = parcel$$28 .readInt();

    movie$$2 .movieInfo = parcel$$28 .readString();

    movie$$2 .movieLink = parcel$$28 .readString();

    return movie$$2;
  }

  /**
   * Six strings read in the same order the image writer below uses.
   */
  private com.valvaro.newfeed.data.MoviesFeed.ImageUrl readmodularity_core_Feed$ImageUrl(android.os.Parcel parcel$$29) {
    com.valvaro.newfeed.data.MoviesFeed.ImageUrl imageUrl$$2 = new com.valvaro.newfeed.data.MoviesFeed.ImageUrl();

    imageUrl$$2 .xxxhdpi = parcel$$29 .readString();

    imageUrl$$2 .ldpi = parcel$$29 .readString();

    imageUrl$$2 .mdpi = parcel$$29 .readString();

    imageUrl$$2 .xxhdpi = parcel$$29 .readString();

    imageUrl$$2 .hdpi = parcel$$29 .readString();

    imageUrl$$2 .xhdpi = parcel$$29 .readString();

    return imageUrl$$2;
  }

  /**
   * Consists of one string, which may be null.
   */
  private com.valvaro.newfeed.data.MoviesFeed.ReminderInfo readcom_valvaro_newfeed_data_MoviesFeed$ReminderInfo(android.os.Parcel parcel$$30) {
    com.valvaro.newfeed.data.MoviesFeed.ReminderInfo reminderInfo$$1 = new com.valvaro.newfeed.data.MoviesFeed.ReminderInfo();

    reminderInfo$$1 .text = parcel$$30 .readString();

    return reminderInfo$$1;
  }

  /**
   * Mirrors the reader listed in the comment above: length-prefixed arrays, marker-prefixed
   * objects, and serialized call-to-action entries and banner.
   */
  private void writecom_valvaro_newfeed_data_MoviesFeed$Data(com.valvaro.newfeed.data.MoviesFeed.Data data$$4, android.os.Parcel parcel$$32, int flags) {
    if ((data$$4 .movies) == null) {
      parcel$$32 .writeInt((-1));
    } else {
      // The length is written first so the reader can size the array before any elements arrive.
      parcel$$32 .writeInt(data$$4 .movies.length);
      for (com.valvaro.newfeed.data.MoviesFeed.Movie movie$$3: data$$4 .movies) {
        if (movie$$3 == null) {
          parcel$$32 .writeInt((-1));
        } else {
          parcel$$32 .writeInt(1);
          writecom_valvaro_newfeed_data_MoviesFeed$Movie(movie$$3, parcel$$32, flags);
        }
      }
    }
    parcel$$32 .writeString(data$$4 .subtitle);
    parcel$$32 .writeInt(data$$4 .movieCount);
    if ((data$$4 .cta) == null) {
      parcel$$32 .writeInt((-1));
    } else {
      parcel$$32 .writeInt(data$$4 .cta.length);
      for (com.valvaro.newfeed.data.MoviesFeed.CallToAction2 callToAction$$2: data$$4 .cta) {
        // Each entry is written with Java serialization, so its class must be Serializable or the
        // write fails.
        parcel$$32 .writeSerializable(callToAction$$2);
      }
    }
    if ((data$$4 .cardIcon) == null) {
      parcel$$32 .writeInt((-1));
    } else {
      parcel$$32 .writeInt(1);
      writemodularity_core_Feed$ImageUrl(data$$4 .cardIcon, parcel$$32, flags);
    }
    parcel$$32 .writeSerializable(data$$4 .rbd);
    if ((data$$4 .callToActions) == null) {
      parcel$$32 .writeInt((-1));
    } else {
      parcel$$32 .writeInt(data$$4 .callToActions.length);
      for (com.valvaro.newfeed.data.MoviesFeed.CallToAction2 callToAction$$3: data$$4 .callToActions) {
        parcel$$32 .writeSerializable(callToAction$$3);
      }
    }
    parcel$$32 .writeInt(data$$4 .id);
    parcel$$32 .writeString(data$$4 .cardSubtitle);
    parcel$$32 .writeString(data$$4 .cardTitle);
  }

  /**
   * Writes two marker-prefixed parts, then eleven plain fields in the order the movie reader
   * consumes them.
   */
  private void writecom_valvaro_newfeed_data_MoviesFeed$Movie(com.valvaro.newfeed.data.MoviesFeed.Movie movie$$3, android.os.Parcel parcel$$37, int flags) {
    if ((movie$$3 .imgUrl) == null) {
      parcel$$37 .writeInt((-1));
    } else {
      parcel$$37 .writeInt(1);
      writemodularity_core_Feed$ImageUrl(movie$$3 .imgUrl, parcel$$37, flags);
    }
    if ((movie$$3 .reminderInfo) == null) {
      parcel$$37 .writeInt((-1));
    } else {
      parcel$$37 .writeInt(1);
      writecom_valvaro_newfeed_data_MoviesFeed$ReminderInfo(movie$$3 .reminderInfo, parcel$$37, flags);
    }
    parcel$$37 .writeString(movie$$3 .cast);
    parcel$$37 .writeString(movie$$3 .videoUrl);
    parcel$$37 .writeString(movie$$3 .director);
    parcel$$37 .writeString(movie$$3 .name);
    parcel$$37 .writeFloat(movie$$3 .rating);
    parcel$$37 .writeString(movie$$3 .genre);
    parcel$$37 .writeString(movie$$3 .language);
    parcel$$37 .writeInt(movie$$3 .id);
    parcel$$37 .writeString(movie$$3 .movieInfo);
    parcel$$37 .writeString(movie$$3 .movieLink);
  }

  /**
   * Writes no marker; callers add one before this.
   */
  private void writemodularity_core_Feed$ImageUrl(com.valvaro.newfeed.data.MoviesFeed.ImageUrl imageUrl$$0, android.os.Parcel parcel$$39, int flags) {
    parcel$$39 .writeString(imageUrl$$0 .xxxhdpi);
    parcel$$39 .writeString(imageUrl$$0 .ldpi);
    parcel$$39 .writeString(imageUrl$$0 .mdpi);
    parcel$$39 .writeString(imageUrl$$0 .xxhdpi);
    parcel$$39 .writeString(imageUrl$$0 .hdpi);
    parcel$$39 .writeString(imageUrl$$0 .xhdpi);
  }

  private void writecom_valvaro_newfeed_data_MoviesFeed$ReminderInfo(com.valvaro.newfeed.data.MoviesFeed.ReminderInfo reminderInfo$$0, android.os.Parcel parcel$$41, int flags) {
    parcel$$41 .writeString(reminderInfo$$0 .text);
  }

  @Override
  public com.valvaro.newfeed.data.MoviesFeed.Data getParcel() {
    // Returns whatever the constructor stored, including null.
    return data$$0;
  }

}
