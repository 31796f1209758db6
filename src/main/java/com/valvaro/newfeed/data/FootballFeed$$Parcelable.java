/*
 * Converts a FootballFeed and its nested SportsFeed data, teams, match details and image URLs to
 * and from an Android Parcel, exposed as a Parcelable through Parceler's ParcelWrapper.
 * writeToParcel walks the object tree through the private write helpers, and the Parcel
 * constructor walks it back through the matching read helpers. Each read helper must therefore
 * consume fields in exactly the order its write partner produced them. A nested object is preceded
 * by an int marker, -1 for null and 1 for present, and an array by its length or -1.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class FootballFeed$$Parcelable
    implements Parcelable, ParcelWrapper<FootballFeed>
{

    /**
     * The wrapped feed; it may be null, in which case it is parcelled as the single int -1.
     */
    private FootballFeed footballFeed;
    /**
     * Android finds this public static CREATOR field by name when it rebuilds instances from a
     * parcel.
     */
    public static final FootballFeed$$Parcelable.FootballFeedParcelCreator CREATOR = new FootballFeed$$Parcelable.FootballFeedParcelCreator();

    /**
     * Expects the parcel positioned at data written by writeToParcel; only a leading -1 means
     * null, and any other int is taken as a present feed.
     */
    public FootballFeed$$Parcelable(Parcel parcel$$0)
    {
        this.footballFeed = ((parcel$$0.readInt() == -1)?null:this.readFootballFeed(parcel$$0));
    }

    /**
     * Wraps an existing feed for writing; the reference is stored as is, so later changes to the
     * feed show up in what gets written.
     */
    public FootballFeed$$Parcelable(FootballFeed footballFeed$$2)
    {
        this.footballFeed = footballFeed$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags$$0)
    {
        // A null feed becomes just -1; otherwise 1 is written, followed by the whole field tree.
        if (this.footballFeed == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            this.writeFootballFeed(this.footballFeed, parcel$$1, flags$$0);
        }
    }

    private FootballFeed readFootballFeed(Parcel parcel$$2)
    {
        // Fields are assigned directly on a fresh instance, in the order writeFootballFeed emits
        // them: data, updatedTime, preferenceId, cardType, systemTime.
        FootballFeed footballFeed$$1 = new FootballFeed();
        SportsFeed.Data data$$1 = ((parcel$$2 .readInt() == -1)?null:this.readSportsFeedData(parcel$$2));
        footballFeed$$1.data = data$$1;
        footballFeed$$1.updatedTime = parcel$$2 .readString();
        footballFeed$$1.preferenceId = parcel$$2 .readInt();
        footballFeed$$1.cardType = parcel$$2 .readInt();
        footballFeed$$1.systemTime = parcel$$2 .readLong();
        return footballFeed$$1;
    }

    private SportsFeed.Data readSportsFeedData(Parcel parcel$$3)
    {
        SportsFeed.Data data$$0 = new SportsFeed.Data();
        // teamA and teamB each carry their own marker, so one can be null while the other is
        // present, e.g. -1, then 1 followed by teamB's fields.
        SportsFeed.Team team$$1 = ((parcel$$3 .readInt() == -1)?null:this.readSportsFeedTeam(parcel$$3));
        data$$0.teamA = team$$1;
        SportsFeed.Team team$$2 = ((parcel$$3 .readInt() == -1)?null:this.readSportsFeedTeam(parcel$$3));
        data$$0.teamB = team$$2;
        SportsFeed.MatchDetails matchDetails$$1 = ((parcel$$3 .readInt() == -1)?null:this.readSportsFeedMatchDetails(parcel$$3));
        data$$0.matchDetails = matchDetails$$1;
        Feed.CallToAction2[] callToAction2Array$$1;
        // A negative length restores a null array, and zero yields an empty array rather than
        // null; with a length of 2, two Serializable entries follow and are cast back to
        // CallToAction2.
        int int$$1 = parcel$$3 .readInt();
        if (int$$1 < 0) {
            callToAction2Array$$1 = null;
        } else {
            callToAction2Array$$1 = new Feed.CallToAction2[int$$1] ;
            for (int int$$0 = 0; (int$$0 < int$$1); int$$0 += 1) {
                callToAction2Array$$1 [int$$0] = ((Feed.CallToAction2) parcel$$3 .readSerializable());
            }
        }
        data$$0.cta = callToAction2Array$$1;
        Feed.ImageUrl imageUrl$$1 = ((parcel$$3 .readInt() == -1)?null:this.readImageUrl(parcel$$3));
        data$$0.cardIcon = imageUrl$$1;
        // rbd has no marker of its own; Parcel's serializable encoding carries null itself,
        // mirroring writeSerializable in writeSportsFeedData.
        data$$0.rbd = ((Feed.Banner) parcel$$3 .readSerializable());
        Feed.CallToAction2[] callToAction2Array$$2;
        // callToActions is a second, independent array decoded like cta; swapping the two reads
        // would put each array in the other field.
        int int$$3 = parcel$$3 .readInt();
        if (int$$3 < 0) {
            callToAction2Array$$2 = null;
        } else {
            callToAction2Array$$2 = new Feed.CallToAction2[int$$3] ;
            for (int int$$2 = 0; (int$$2 < int$$3); int$$2 += 1) {
                callToAction2Array$$2 [int$$2] = ((Feed.CallToAction2) parcel$$3 .readSerializable());
            }
        }
        data$$0.callToActions = callToAction2Array$$2;
        data$$0.id = parcel$$3 .readInt();
        data$$0.cardSubtitle = parcel$$3 .readString();
        data$$0.cardTitle = parcel$$3 .readString();
        return data$$0;
    }

    private SportsFeed.Team readSportsFeedTeam(Parcel parcel$$4)
    {
        SportsFeed.Team team$$0 = new SportsFeed.Team();
        String[] stringArray$$1;
        // scores uses the same length-or-negative scheme; e.g. {"2","1"} arrives as 2, "2", "1".
        int int$$5 = parcel$$4 .readInt();
        if (int$$5 < 0) {
            stringArray$$1 = null;
        } else {
            stringArray$$1 = new String[int$$5] ;
            for (int int$$4 = 0; (int$$4 < int$$5); int$$4 += 1) {
                stringArray$$1 [int$$4] = parcel$$4 .readString();
            }
        }
        team$$0.scores = stringArray$$1;
        team$$0.starringPlayer = parcel$$4 .readString();
        Feed.ImageUrl imageUrl$$3 = ((parcel$$4 .readInt() == -1)?null:this.readImageUrl(parcel$$4));
        team$$0.imageUrls = imageUrl$$3;
        team$$0.name = parcel$$4 .readString();
        team$$0.shortName = parcel$$4 .readString();
        team$$0.textColor = parcel$$4 .readString();
        return team$$0;
    }

    /**
     * Reads the six density strings in the fixed, non-ascending order that writeImageUrl uses;
     * reordering only one side would shift every URL to the wrong density.
     */
    private Feed.ImageUrl readImageUrl(Parcel parcel$$5)
    {
        Feed.ImageUrl imageUrl$$0 = new Feed.ImageUrl();
        imageUrl$$0.xxxhdpi = parcel$$5 .readString();
        imageUrl$$0.ldpi = parcel$$5 .readString();
        imageUrl$$0.mdpi = parcel$$5 .readString();
        imageUrl$$0.xxhdpi = parcel$$5 .readString();
        imageUrl$$0.hdpi = parcel$$5 .readString();
        imageUrl$$0.xhdpi = parcel$$5 .readString();
        return imageUrl$$0;
    }

    private SportsFeed.MatchDetails readSportsFeedMatchDetails(Parcel parcel$$6)
    {
        // state is the only int among these strings, and it must stay fourth to match
        // writeSportsFeedMatchDetails.
        SportsFeed.MatchDetails matchDetails$$0 = new SportsFeed.MatchDetails();
        matchDetails$$0.venue = parcel$$6 .readString();
        matchDetails$$0.description = parcel$$6 .readString();
        matchDetails$$0.time = parcel$$6 .readString();
        matchDetails$$0.state = parcel$$6 .readInt();
        matchDetails$$0.matchTime = parcel$$6 .readString();
        matchDetails$$0.channelId = parcel$$6 .readString();
        return matchDetails$$0;
    }

    /**
     * Writes the marker-prefixed data block first and then the four scalar fields;
     * readFootballFeed depends on this exact sequence.
     */
    private void writeFootballFeed(FootballFeed footballFeed$$3, Parcel parcel$$7, int flags$$1)
    {
        if (footballFeed$$3 .data == null) {
            parcel$$7 .writeInt(-1);
        } else {
            parcel$$7 .writeInt(1);
            this.writeSportsFeedData(footballFeed$$3 .data, parcel$$7, flags$$1);
        }
        parcel$$7 .writeString(footballFeed$$3 .updatedTime);
        parcel$$7 .writeInt(footballFeed$$3 .preferenceId);
        parcel$$7 .writeInt(footballFeed$$3 .cardType);
        parcel$$7 .writeLong(footballFeed$$3 .systemTime);
    }

    /**
     * Each nested object and array has its own null check, so the output size varies with which
     * parts exist; readers follow the markers instead of assuming a fixed layout.
     */
    private void writeSportsFeedData(SportsFeed.Data data$$4, Parcel parcel$$8, int flags$$2)
    {
        if (data$$4 .teamA == null) {
            parcel$$8 .writeInt(-1);
        } else {
            parcel$$8 .writeInt(1);
            this.writeSportsFeedTeam(data$$4 .teamA, parcel$$8, flags$$2);
        }
        if (data$$4 .teamB == null) {
            parcel$$8 .writeInt(-1);
        } else {
            parcel$$8 .writeInt(1);
            this.writeSportsFeedTeam(data$$4 .teamB, parcel$$8, flags$$2);
        }
        if (data$$4 .matchDetails == null) {
            parcel$$8 .writeInt(-1);
        } else {
            parcel$$8 .writeInt(1);
            this.writeSportsFeedMatchDetails(data$$4 .matchDetails, parcel$$8, flags$$2);
        }
        if (data$$4 .cta == null) {
            parcel$$8 .writeInt(-1);
        } else {
            // Here the length takes the place of the 1 marker, telling the reader how many entries
            // follow; each entry is written with Java serialization.
            parcel$$8 .writeInt(data$$4 .cta.length);
            for (Feed.CallToAction2 callToAction$$1 : data$$4 .cta) {
                parcel$$8 .writeSerializable(callToAction$$1);
            }
        }
        if (data$$4 .cardIcon == null) {
            parcel$$8 .writeInt(-1);
        } else {
            parcel$$8 .writeInt(1);
            this.writeImageUrl(data$$4 .cardIcon, parcel$$8, flags$$2);
        }
        // Written without a marker because Parcel's serializable format already encodes null.
        parcel$$8 .writeSerializable(data$$4 .rbd);
        if (data$$4 .callToActions == null) {
            parcel$$8 .writeInt(-1);
        } else {
            parcel$$8 .writeInt(data$$4 .callToActions.length);
            for (Feed.CallToAction2 callToAction$$0 : data$$4 .callToActions) {
                parcel$$8 .writeSerializable(callToAction$$0);
            }
        }
        parcel$$8 .writeInt(data$$4 .id);
        parcel$$8 .writeString(data$$4 .cardSubtitle);
        parcel$$8 .writeString(data$$4 .cardTitle);
    }

    /**
     * Writes a team in the order readSportsFeedTeam reads it: scores, starringPlayer, imageUrls,
     * name, shortName, textColor.
     */
    private void writeSportsFeedTeam(SportsFeed.Team team$$4, Parcel parcel$$9, int flags$$3)
    {
        if (team$$4 .scores == null) {
            parcel$$9 .writeInt(-1);
        } else {
            parcel$$9 .writeInt(team$$4 .scores.length);
            for (String string$$1 : team$$4 .scores) {
                parcel$$9 .writeString(string$$1);
            }
        }
        parcel$$9 .writeString(team$$4 .starringPlayer);
        if (team$$4 .imageUrls == null) {
            parcel$$9 .writeInt(-1);
        } else {
            parcel$$9 .writeInt(1);
            this.writeImageUrl(team$$4 .imageUrls, parcel$$9, flags$$3);
        }
        parcel$$9 .writeString(team$$4 .name);
        parcel$$9 .writeString(team$$4 .shortName);
        parcel$$9 .writeString(team$$4 .textColor);
    }

    /**
     * Uses the same field order as readImageUrl; strings need no marker because Parcel's string
     * encoding carries null itself.
     */
    private void writeImageUrl(Feed.ImageUrl imageUrl$$4, Parcel parcel$$10, int flags$$4)
    {
        parcel$$10 .writeString(imageUrl$$4 .xxxhdpi);
        parcel$$10 .writeString(imageUrl$$4 .ldpi);
        parcel$$10 .writeString(imageUrl$$4 .mdpi);
        parcel$$10 .writeString(imageUrl$$4 .xxhdpi);
        parcel$$10 .writeString(imageUrl$$4 .hdpi);
        parcel$$10 .writeString(imageUrl$$4 .xhdpi);
    }

    /**
     * Field order must match readSportsFeedMatchDetails, with the int state fourth.
     */
    private void writeSportsFeedMatchDetails(SportsFeed.MatchDetails matchDetails$$4, Parcel parcel$$11, int flags$$5)
    {
        parcel$$11 .writeString(matchDetails$$4 .venue);
        parcel$$11 .writeString(matchDetails$$4 .description);
        parcel$$11 .writeString(matchDetails$$4 .time);
        parcel$$11 .writeInt(matchDetails$$4 .state);
        parcel$$11 .writeString(matchDetails$$4 .matchTime);
        parcel$$11 .writeString(matchDetails$$4 .channelId);
    }

    @Override
    public int describeContents()
    {
        // Returns 0 because no file descriptors are written into the parcel.
        return  0;
    }

    @Override
    public FootballFeed getParcel()
    {
        // Returns the wrapped feed, which is null when a null feed was parcelled.
        return this.footballFeed;
    }

    /**
     * The object exposed as CREATOR; its two overrides delegate to the named methods below.
     */
    public static final class FootballFeedParcelCreator
        implements Parcelable.Creator<FootballFeed$$Parcelable>
    {


        public FootballFeed$$Parcelable[] newFootballFeedArray(int size)
        {
            return new FootballFeed$$Parcelable[size];
        }

        public FootballFeed$$Parcelable createFootballFeed(Parcel parcel$$12)
        {
            return new FootballFeed$$Parcelable(parcel$$12);
        }

        @Override
        public FootballFeed$$Parcelable createFromParcel(Parcel parcel$$13)
        {
            // Reads through the Parcel constructor, which handles the leading null marker.
            return createFootballFeed(parcel$$13);
        }

        @Override
        public FootballFeed$$Parcelable[] newArray(int int$$0)
        {
            // Allocates an array of the requested size whose slots start as null, for Parcel's
            // typed-array reads.
            return newFootballFeedArray(int$$0);
        }

    }

}
