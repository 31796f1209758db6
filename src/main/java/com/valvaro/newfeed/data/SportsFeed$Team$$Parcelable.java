/*
 * Flattens one SportsFeed.Team, including its optional image urls, into an Android Parcel and
 * reads it back. writeToParcel emits a presence marker and calls writeTeam, which writes the
 * scores array length-first and delegates the image urls to writeImageUrl. The Parcel constructor
 * checks the marker and runs readTeam and readImageUrl in the same order. With no field tags in
 * the stream, each read sequence has to match its write sequence exactly.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class SportsFeed$Team$$Parcelable
implements Parcelable, ParcelWrapper<SportsFeed.Team>
{
  /**
   * Public static CREATOR is what Android uses to rebuild this Parcelable, so its name must not
   * change.
   */
  public static final com.valvaro.newfeed.data.SportsFeed$Team$$Parcelable.TeamParcelCreator CREATOR = new com.valvaro.newfeed.data.SportsFeed$Team$$Parcelable.TeamParcelCreator();
  private SportsFeed.Team team;
  
  /**
   * Called via CREATOR; reads the -1 or 1 marker before any team field.
   */
  public SportsFeed$Team$$Parcelable(Parcel parcel)
  {
    SportsFeed.Team readTeam;
    if (parcel.readInt() == -1) {
      readTeam = null;
    } else {
      readTeam = readTeam(parcel);
    }
    this.team = readTeam;
  }
  
  public SportsFeed$Team$$Parcelable(SportsFeed.Team team)
  {
    this.team = team;
  }
  
  /**
   * A scoreCount below zero restores a null array and zero gives an empty one; for 2, "3", "1" it
   * builds {"3", "1"}.
   */
  private SportsFeed.Team readTeam(Parcel parcel)
  {
    SportsFeed.Team team = new SportsFeed.Team();
    int scoreCount = parcel.readInt();
    String[] scores;
    if (scoreCount < 0) {
      scores = null;
    } else {
      scores = new String[scoreCount];
    }
    for (int i = 0; i < scoreCount; i++) {
      scores[i] = parcel.readString();
    }
    team.scores = scores;
    team.starringPlayer = parcel.readString();
    Feed.ImageUrl imageUrls;
    if (parcel.readInt() == -1) {
      imageUrls = null;
    } else {
      imageUrls = readImageUrl(parcel);
    }
    team.imageUrls = imageUrls;
    team.name = parcel.readString();
    team.shortName = parcel.readString();
    team.textColor = parcel.readString();
    return team;
  }
  
  /**
   * The field order is fixed and unrelated to density order; it must equal writeImageUrl's.
   */
  private Feed.ImageUrl readImageUrl(Parcel parcel)
  {
    Feed.ImageUrl imageUrl = new Feed.ImageUrl();
    imageUrl.xxxhdpi = parcel.readString();
    imageUrl.ldpi = parcel.readString();
    imageUrl.mdpi = parcel.readString();
    imageUrl.xxhdpi = parcel.readString();
    imageUrl.hdpi = parcel.readString();
    imageUrl.xhdpi = parcel.readString();
    return imageUrl;
  }
  
  /**
   * Example: with scores and imageUrls both null, this writes -1, starringPlayer, -1, name,
   * shortName, textColor.
   */
  private void writeTeam(SportsFeed.Team team, Parcel parcel, int flags)
  {
    if (team.scores == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(team.scores.length);
      String[] scores = team.scores;
      for (String item : scores) {
        parcel.writeString(item);
      }
    }
    parcel.writeString(team.starringPlayer);
    if (team.imageUrls == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeImageUrl(team.imageUrls, parcel, flags);
    }
    parcel.writeString(team.name);
    parcel.writeString(team.shortName);
    parcel.writeString(team.textColor);
  }
  
  /**
   * The caller has checked imageUrl for null and written 1 first.
   */
  private void writeImageUrl(Feed.ImageUrl imageUrl, Parcel parcel, int flags)
  {
    parcel.writeString(imageUrl.xxxhdpi);
    parcel.writeString(imageUrl.ldpi);
    parcel.writeString(imageUrl.mdpi);
    parcel.writeString(imageUrl.xxhdpi);
    parcel.writeString(imageUrl.hdpi);
    parcel.writeString(imageUrl.xhdpi);
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public SportsFeed.Team getParcel()
  {
    // Null when built with null or when the stream started with -1.
    return this.team;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // -1 marks a null value; otherwise a presence flag or array length precedes the data
    if (this.team == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeTeam(this.team, parcel, flags);
    }
  }
  
  /**
   * Forwards to the Parcel constructor, which does all the reading.
   */
  public static final class TeamParcelCreator
    implements Parcelable.Creator<com.valvaro.newfeed.data.SportsFeed$Team$$Parcelable>
  {
    @Override
    public com.valvaro.newfeed.data.SportsFeed$Team$$Parcelable createFromParcel(Parcel parcel)
    {
      return new com.valvaro.newfeed.data.SportsFeed$Team$$Parcelable(parcel);
    }
    
    @Override
    public com.valvaro.newfeed.data.SportsFeed$Team$$Parcelable[] newArray(int size)
    {
      // Every slot starts as null.
      return new com.valvaro.newfeed.data.SportsFeed$Team$$Parcelable[size];
    }
  }
}
