/*
 * Flattens a SportsFeed and everything it holds into an Android Parcel and rebuilds it, wrapping
 * the object so it can go wherever a Parcelable is accepted. writeToParcel writes a presence
 * marker and hands off to writeSportsFeed, which descends through writeSportsFeedData into the
 * team, match-detail and image-url writers. The Parcel constructor walks the matching read methods
 * in the same order. The stream has no field names or tags, so each read method must consume
 * values in exactly the order and types its write counterpart produced, or every later field is
 * misread.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class SportsFeed$$Parcelable
implements Parcelable, ParcelWrapper<SportsFeed>
{
  /**
   * Android looks up a public static field with this exact name to rebuild a Parcelable, so it
   * must keep the name and stay static.
   */
  public static final com.valvaro.newfeed.data.SportsFeed$$Parcelable.SportsFeedParcelCreator CREATOR = new com.valvaro.newfeed.data.SportsFeed$$Parcelable.SportsFeedParcelCreator();
  /**
   * The wrapped feed; a null feed is written as the single marker -1 and nothing else.
   */
  private SportsFeed sportsFeed;
  
  /**
   * Reached through CREATOR on the receiving side; it consumes the leading marker that
   * writeToParcel wrote before the feed itself, and reads no further when that marker is -1.
   */
  public SportsFeed$$Parcelable(Parcel parcel)
  {
    SportsFeed feed;
    if (parcel.readInt() == -1) {
      feed = null;
    } else {
      feed = readSportsFeed(parcel);
    }
    this.sportsFeed = feed;
  }
  
  public SportsFeed$$Parcelable(SportsFeed sportsFeed)
  {
    this.sportsFeed = sportsFeed;
  }
  
  /**
   * Reads the nested data first, then the four scalars SportsFeed inherits (it declares only
   * data), exactly as writeSportsFeed wrote them.
   */
  private SportsFeed readSportsFeed(Parcel parcel)
  {
    SportsFeed feed = new SportsFeed();
    SportsFeed.Data data;
    if (parcel.readInt() == -1) {
      data = null;
    } else {
      data = readSportsFeedData(parcel);
    }
    feed.data = data;
    feed.updatedTime = parcel.readString();
    feed.preferenceId = parcel.readInt();
    feed.cardType = parcel.readInt();
    feed.systemTime = parcel.readLong();
    return feed;
  }
  
  /**
   * Mirrors writeSportsFeedData: three optional objects each behind a -1/1 marker, then a
   * call-to-action array, the icon, the banner, a second array, and finally id, subtitle and
   * title.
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
    // An array is prefixed by its length instead of a 1 flag; any negative count restores null,
    // while 0 gives an empty array, so null and empty survive the round trip as distinct values.
    int ctaCount = parcel.readInt();
    Feed.CallToAction2[] cta;
    if (ctaCount < 0) {
      cta = null;
    } else {
      cta = new Feed.CallToAction2[ctaCount];
    }
    // With a negative count the loop body never runs, so the null array is never indexed.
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
    // Unlike the other objects, rbd has no -1/1 marker in front; it is read with readSerializable
    // and cast, so it must sit exactly where writeSportsFeedData put it.
    data.rbd = ((Feed.Banner)parcel.readSerializable());
    // Same count-prefixed scheme as cta, with the null default set before the length check.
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
   * Worked example: scores {"2", "1"} arrive as 2, "2", "1"; a null scores array arrives as a lone
   * -1 and the loop is skipped.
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
   * The six density strings are in a fixed order that is not sorted by density, so it cannot be
   * inferred; writeImageUrl uses the same order and both must change together.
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
   * state is the only int among the strings; swapping its readInt with a neighbouring readString
   * would shift every following read.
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
   * Writes data behind its marker before the four inherited scalars, the order readSportsFeed
   * expects.
   */
  private void writeSportsFeed(SportsFeed sportsFeed, Parcel parcel, int flags)
  {
    if (sportsFeed.data == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeSportsFeedData(sportsFeed.data, parcel, flags);
    }
    parcel.writeString(sportsFeed.updatedTime);
    parcel.writeInt(sportsFeed.preferenceId);
    parcel.writeInt(sportsFeed.cardType);
    parcel.writeLong(sportsFeed.systemTime);
  }
  
  /**
   * Each optional object gets -1 or 1 and each array gets -1 or its length, so the reader always
   * knows how many values follow.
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
      for (Feed.CallToAction2 callToAction : cta) {
        parcel.writeSerializable(callToAction);
      }
    }
    if (data.cardIcon == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeImageUrl(data.cardIcon, parcel, flags);
    }
    // rbd goes straight to writeSerializable, null or not, with no marker, matching the unprefixed
    // read.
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
   * Example: a team with scores {"120/3"} and no image urls writes 1, "120/3", starringPlayer, -1,
   * name, shortName, textColor.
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
   * Takes a non-null ImageUrl; callers check for null and write the marker first.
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
   * Also takes a non-null value; the null check and marker are handled in writeSportsFeedData.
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
    // 0 reports that the flattened form carries no file descriptors.
    return 0;
  }
  
  @Override
  public SportsFeed getParcel()
  {
    // Null when the wrapper was built with null or the stream began with -1.
    return this.sportsFeed;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // -1 marks a null value; otherwise a presence flag or array length precedes the data
    if (this.sportsFeed == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeSportsFeed(this.sportsFeed, parcel, flags);
    }
  }
  
  /**
   * createFromParcel does no reading itself; the Parcel constructor consumes the stream.
   */
  public static final class SportsFeedParcelCreator
    implements Parcelable.Creator<com.valvaro.newfeed.data.SportsFeed$$Parcelable>
  {
    @Override
    public com.valvaro.newfeed.data.SportsFeed$$Parcelable createFromParcel(Parcel parcel)
    {
      return new com.valvaro.newfeed.data.SportsFeed$$Parcelable(parcel);
    }
    
    @Override
    public com.valvaro.newfeed.data.SportsFeed$$Parcelable[] newArray(int size)
    {
      // Only allocates the array; every slot starts as null.
      return new com.valvaro.newfeed.data.SportsFeed$$Parcelable[size];
    }
  }
}
