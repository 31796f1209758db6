/*
 * Flattens one SportsFeed.MatchDetails into an Android Parcel and reads it back. writeToParcel
 * writes a presence marker and then the six fields through writeMatchDetails. The Parcel
 * constructor reads the marker and then runs readMatchDetails in the same order. The values carry
 * no tags, so the two field lists must stay in step.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SportsFeed$MatchDetails$$Parcelable
implements Parcelable, ParcelWrapper<SportsFeed.MatchDetails>
{
  /**
   * Android looks up this public static CREATOR by name to rebuild the wrapper.
   */
  public static final com.valvaro.newfeed.data.SportsFeed$MatchDetails$$Parcelable.MatchDetailsParcelCreator CREATOR = new com.valvaro.newfeed.data.SportsFeed$MatchDetails$$Parcelable.MatchDetailsParcelCreator();
  private SportsFeed.MatchDetails matchDetails;
  
  /**
   * Reached through CREATOR; a leading -1 leaves matchDetails null without reading further.
   */
  public SportsFeed$MatchDetails$$Parcelable(Parcel parcel)
  {
    SportsFeed.MatchDetails details;
    if (parcel.readInt() == -1) {
      details = null;
    } else {
      details = readMatchDetails(parcel);
    }
    this.matchDetails = details;
  }
  
  public SportsFeed$MatchDetails$$Parcelable(SportsFeed.MatchDetails matchDetails)
  {
    this.matchDetails = matchDetails;
  }
  
  /**
   * Reads venue, description, time, then state as the one int, then matchTime and channelId;
   * moving any read shifts every later value.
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
   * Takes a non-null value; writeToParcel handles null with the marker.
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
    return 0;
  }
  
  @Override
  public SportsFeed.MatchDetails getParcel()
  {
    // Null when the wrapper was built with null or the stream held -1.
    return this.matchDetails;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // -1 marks a null value, 1 that the details follow
    if (this.matchDetails == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeMatchDetails(this.matchDetails, parcel, flags);
    }
  }
  
  /**
   * All parsing happens in the Parcel constructor; the creator only forwards to it.
   */
  public static final class MatchDetailsParcelCreator
    implements Parcelable.Creator<com.valvaro.newfeed.data.SportsFeed$MatchDetails$$Parcelable>
  {
    @Override
    public com.valvaro.newfeed.data.SportsFeed$MatchDetails$$Parcelable createFromParcel(Parcel parcel)
    {
      return new com.valvaro.newfeed.data.SportsFeed$MatchDetails$$Parcelable(parcel);
    }
    
    @Override
    public com.valvaro.newfeed.data.SportsFeed$MatchDetails$$Parcelable[] newArray(int size)
    {
      return new com.valvaro.newfeed.data.SportsFeed$MatchDetails$$Parcelable[size];
    }
  }
}
