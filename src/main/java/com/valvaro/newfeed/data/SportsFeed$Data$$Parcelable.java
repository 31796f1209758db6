/*
 * Flattens a single SportsFeed.Data into an Android Parcel and rebuilds it, without the enclosing
 * feed's scalar fields. writeToParcel writes a presence marker and then calls writeSportsFeedData,
 * which fans out to the team, match-detail and image-url writers. The Parcel constructor follows
 * the same path through the read methods. Values are stored in sequence with no tags, so every
 * reader must consume exactly what its writer produced, in the same order and type. This class
 * keeps its own copy of the Data, Team, MatchDetails and ImageUrl layout, so a field added to one
 * of those types must be added to both the read and write sides here too.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class SportsFeed$Data$$Parcelable
implements Parcelable, ParcelWrapper<SportsFeed.Data>
{
  /**
   * Public static CREATOR is the hook Android uses to rebuild this Parcelable; it must keep this
   * name.
   */
  public static final com.valvaro.newfeed.data.SportsFeed$Data$$Parcelable.SportsFeedDataParcelCreator CREATOR = new com.valvaro.newfeed.data.SportsFeed$Data$$Parcelable.SportsFeedDataParcelCreator();
  /**
   * The wrapped data; null is represented in the stream by a lone -1.
   */
  private SportsFeed.Data data;
  
  /**
   * Invoked via CREATOR; it descends into readSportsFeedData only when the marker is not -1.
   */
  public SportsFeed$Data$$Parcelable(Parcel parcel)
  {
    SportsFeed.Data feedData;
    if (parcel.readInt() == -1) {
      feedData = null;
    } else {
      feedData = readSportsFeedData(parcel);
    }
    this.data = feedData;
  }
  
  public SportsFeed$Data$$Parcelable(SportsFeed.Data data)
  {
    this.data = data;
  }
  
  /**
   * Reads teamA, teamB and matchDetails behind markers, then the fields Data inherits from
   * CardData, in the order writeSportsFeedData writes them.
   */
  private SportsFeed.Data readSportsFeedData(Parcel parcel)
  {
    SportsFeed.Data data = new SportsFeed.Data();
    SportsFeed.Team team2;
    if (parcel.readInt() == -1) {
      team2 = null;
    } else {
      team2 = readTeam(parcel);
    }
    data.teamA = team2;
    SportsFeed.Team team1;
    if (parcel.readInt() == -1) {
      team1 = null;
    } else {
      team1 = readTeam(parcel);
    }
    data.teamB = team1;
    SportsFeed.MatchDetails details;
    if (parcel.readInt() == -1) {
      details = null;
    } else {
      details = readMatchDetails(parcel);
    }
    data.matchDetails = details;
    // A negative count means the array was null; zero yields an empty array, so the two stay
    // distinct after a round trip.
    int ctaCount = parcel.readInt();
    Feed.CallToAction2[] cta;
    if (ctaCount < 0) {
      cta = null;
    } else {
      cta = new Feed.CallToAction2[ctaCount];
    }
    for (int i = 0; i < ctaCount; i++) {
      cta[i] = ((Feed.CallToAction2)parcel.readSerializable());
    }
    data.cta = cta;
    Feed.ImageUrl cardIcon;
    if (parcel.readInt() == -1) {
      cardIcon = null;
    } else {
      cardIcon = readImageUrl(parcel);
    }
    data.cardIcon = cardIcon;
    // No -1/1 marker precedes rbd; the value comes from readSerializable and is cast, so it must
    // be exactly at this position in the stream.
    data.rbd = ((Feed.Banner)parcel.readSerializable());
    // Second call-to-action array, with the same count-prefixed scheme as cta.
    int callToActionCount = parcel.readInt();
    Feed.CallToAction2[] callToActions = null;
    if (callToActionCount >= 0) {
      callToActions = new Feed.CallToAction2[callToActionCount];
    }
    for (int i = 0; i < callToActionCount; i++) {
      callToActions[i] = ((Feed.CallToAction2)parcel.readSerializable());
    }
    data.callToActions = callToActions;
    data.id = parcel.readInt();
    data.cardSubtitle = parcel.readString();
    data.cardTitle = parcel.readString();
    return data;
  }
  
  /**
   * A -1 count leaves scores null; for example 3, "a", "b", "c" produces a three-element array.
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
   * The order is not by density, so it cannot be inferred; writeImageUrl must list the same fields
   * in the same sequence.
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
   * Five strings around one int; the int must stay fourth or every later read shifts.
   */
  private SportsFeed.MatchDetails readMatchDetails(Parcel parcel)
  {
    SportsFeed.MatchDetails details = new SportsFeed.MatchDetails();
    details.venue = parcel.readString();
    details.description = parcel.readString();
    details.time = parcel.readString();
    details.state = parcel.readInt();
    details.matchTime = parcel.readString();
    details.channelId = parcel.readString();
    return details;
  }
  
  /**
   * Writes optional objects as -1 or 1 followed by the body, and arrays as -1 or their length
   * followed by the elements, so the reader can size everything as it goes.
   */
  private void writeSportsFeedData(SportsFeed.Data data, Parcel parcel, int flags)
  {
    if (data.teamA == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeTeam(data.teamA, parcel, flags);
    }
    if (data.teamB == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeTeam(data.teamB, parcel, flags);
    }
    if (data.matchDetails == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeMatchDetails(data.matchDetails, parcel, flags);
    }
    if (data.cta == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(data.cta.length);
      Feed.CallToAction2[] cta = data.cta;
      int ctaCount = cta.length;
      for (int i = 0; i < ctaCount; i++)
      {
        Feed.CallToAction2 callToAction = cta[i];
        parcel.writeSerializable(callToAction);
      }
    }
    if (data.cardIcon == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeImageUrl(data.cardIcon, parcel, flags);
    }
    // rbd goes straight to writeSerializable with no marker, matching the unprefixed read.
    parcel.writeSerializable(data.rbd);
    if (data.callToActions == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(data.callToActions.length);
      Feed.CallToAction2[] callToActions = data.callToActions;
      int count = callToActions.length;
      for (int i = 0; i < count; i++)
      {
        Feed.CallToAction2 callToAction = callToActions[i];
        parcel.writeSerializable(callToAction);
      }
    }
    parcel.writeInt(data.id);
    parcel.writeString(data.cardSubtitle);
    parcel.writeString(data.cardTitle);
  }
  
  /**
   * Needs a non-null team; writeSportsFeedData has already written the 1 marker.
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
   * The caller guarantees imageUrl is non-null and has written its marker.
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
  
  /**
   * Non-null input; the marker was written by writeSportsFeedData.
   */
  private void writeMatchDetails(SportsFeed.MatchDetails details, Parcel parcel, int flags)
  {
    parcel.writeString(details.venue);
    parcel.writeString(details.description);
    parcel.writeString(details.time);
    parcel.writeInt(details.state);
    parcel.writeString(details.matchTime);
    parcel.writeString(details.channelId);
  }
  
  @Override
  public int describeContents()
  {
    // No file descriptors are written, so no content flags are set.
    return 0;
  }
  
  @Override
  public SportsFeed.Data getParcel()
  {
    // Null when constructed with null or when the stream began with -1.
    return this.data;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // -1 marks a null value; otherwise a presence flag or array length precedes the data
    if (this.data == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeSportsFeedData(this.data, parcel, flags);
    }
  }
  
  /**
   * Only forwards to the Parcel constructor, which does all the reading.
   */
  public static final class SportsFeedDataParcelCreator
    implements Parcelable.Creator<com.valvaro.newfeed.data.SportsFeed$Data$$Parcelable>
  {
    @Override
    public com.valvaro.newfeed.data.SportsFeed$Data$$Parcelable createFromParcel(Parcel parcel)
    {
      return new com.valvaro.newfeed.data.SportsFeed$Data$$Parcelable(parcel);
    }
    
    @Override
    public com.valvaro.newfeed.data.SportsFeed$Data$$Parcelable[] newArray(int size)
    {
      // Returns an array whose slots all start as null.
      return new com.valvaro.newfeed.data.SportsFeed$Data$$Parcelable[size];
    }
  }
}
