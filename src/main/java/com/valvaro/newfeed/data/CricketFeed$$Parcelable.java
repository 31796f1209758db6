/*
 * Parcels a CricketFeed by flattening its SportsFeed.Data tree (two teams, match details, two
 * call-to-action arrays and an icon) into a Parcel and rebuilding it in the same order.
 * writeToParcel descends through writeCricketFeed and writeSportsFeedData into the team,
 * match-details and image helpers, and the Parcel constructor walks the read helpers in mirror
 * order. Nested parceled objects are preceded by -1 for null or 1 for present, and arrays by their
 * length or -1. The read side must consume each value exactly where the write side put it.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class CricketFeed$$Parcelable
    implements Parcelable, ParcelWrapper<CricketFeed>
{

    /**
     * The wrapped feed or null; only the constructors assign it.
     */
    private CricketFeed cricketFeed$$0;
    /**
     * Android reads this static field by name to unparcel the wrapper.
     */
    public static final CricketFeed$$Parcelable.CricketFeedParcelableCreator CREATOR = new CricketFeed$$Parcelable.CricketFeedParcelableCreator();

    public CricketFeed$$Parcelable(Parcel parcel$$3) {
        CricketFeed cricketFeed$$1;
        // Only -1 means null; writeToParcel writes 1 for a present feed.
        if (parcel$$3 .readInt() == -1) {
            cricketFeed$$1 = null;
        } else {
            cricketFeed$$1 = readCricketFeed(parcel$$3);
        }
        cricketFeed$$0 = cricketFeed$$1;
    }

    public CricketFeed$$Parcelable(CricketFeed cricketFeed$$2) {
        cricketFeed$$0 = cricketFeed$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        if (cricketFeed$$0 == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            writeCricketFeed(cricketFeed$$0, parcel$$0, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CricketFeed getParcel() {
        return cricketFeed$$0;
    }

    private CricketFeed readCricketFeed(Parcel parcel$$4) {
        CricketFeed cricketFeed$$3 = new CricketFeed();
        // The data tree comes first, then the four scalar feed fields, matching writeCricketFeed.
        cricketFeed$$3 .data = ((parcel$$4 .readInt() == -1)?null:readSportsFeedData(parcel$$4));
        (cricketFeed$$3 ).updatedTime = parcel$$4 .readString();
        (cricketFeed$$3 ).preferenceId = parcel$$4 .readInt();
        (cricketFeed$$3 ).cardType = parcel$$4 .readInt();
        (cricketFeed$$3 ).systemTime = parcel$$4 .readLong();
        return cricketFeed$$3;
    }

    private Feed.ImageUrl readImageUrl(Parcel parcel$$4) {
        Feed.ImageUrl imageUrl$$2 = new Feed.ImageUrl();
        imageUrl$$2 .xxxhdpi = parcel$$4 .readString();
        imageUrl$$2 .ldpi = parcel$$4 .readString();
        imageUrl$$2 .mdpi = parcel$$4 .readString();
        imageUrl$$2 .xxhdpi = parcel$$4 .readString();
        imageUrl$$2 .hdpi = parcel$$4 .readString();
        (imageUrl$$2 ).xhdpi = parcel$$4 .readString();
        return imageUrl$$2;
    }

    private SportsFeed.Data readSportsFeedData(Parcel parcel$$4) {
        // Pre-set to null so the second array stays null when its length prefix is negative; the
        // loop below assigns it only for lengths of 0 or more.
        Feed.CallToAction2[] callToActionArray$$0 = null;
        SportsFeed.Data data$$3 = new SportsFeed.Data();
        // teamA is read before teamB as written; both teams share one layout, so swapping the
        // reads would silently swap the teams.
        data$$3 .teamA = ((parcel$$4 .readInt() == -1)?null:readSportsFeedTeam(parcel$$4));
        data$$3 .teamB = ((parcel$$4 .readInt() == -1)?null:readSportsFeedTeam(parcel$$4));
        data$$3 .matchDetails = ((parcel$$4 .readInt() == -1)?null:readSportsFeedMatchDetails(parcel$$4));
        // Length prefix of cta: e.g. 2 is followed by two serialized CallToAction2 objects, while
        // -1 leaves cta null.
        int int$$1 = parcel$$4 .readInt();
        Feed.CallToAction2[] array$$0;
        if (int$$1 <0) {
            array$$0 = null;
        } else {
            array$$0 = new Feed.CallToAction2[int$$1];
            for (int i$$0 = 0; (i$$0 < int$$1); i$$0 ++) {
                array$$0 [i$$0] = (Feed.CallToAction2) parcel$$4 .readSerializable();
            }
        }
        data$$3 .cta = array$$0;
        data$$3 .cardIcon = ((parcel$$4 .readInt() == -1)?null:readImageUrl(parcel$$4));
        data$$3 .rbd = (Feed.Banner) parcel$$4 .readSerializable();
        // Same length-prefixed format as cta, read into the array that was pre-set to null.
        int int$$3 = parcel$$4 .readInt();
        if (int$$3 >= 0) {
            callToActionArray$$0 = new Feed.CallToAction2[int$$3];
            for (int i$$0 = 0; (i$$0 < int$$3); i$$0 ++) {
                callToActionArray$$0 [i$$0] = (Feed.CallToAction2) parcel$$4 .readSerializable();
            }
        }
        data$$3 .callToActions = callToActionArray$$0;
        data$$3 .id = parcel$$4 .readInt();
        (data$$3 ).cardSubtitle = parcel$$4 .readString();
        (data$$3 ).cardTitle = parcel$$4 .readString();
        return data$$3;
    }

    private SportsFeed.Team readSportsFeedTeam(Parcel parcel$$4) {
        SportsFeed.Team team$$2 = new SportsFeed.Team();
        // scores is a length-prefixed string array: 2 followed by two strings gives a two-entry
        // array, 0 an empty one, and a negative value null.
        int int$$0 = parcel$$4 .readInt();
        String[] strArray$$0;
        if (int$$0 <0) {
            strArray$$0 = null;
        } else {
            strArray$$0 = new String[int$$0];
            for (int i$$0 = 0; (i$$0 < int$$0); i$$0 ++) {
                strArray$$0 [i$$0] = parcel$$4 .readString();
            }
        }
        team$$2 .scores = strArray$$0;
        team$$2 .starringPlayer = parcel$$4 .readString();
        // The team's image set carries its own -1/1 flag before the six density strings.
        team$$2 .imageUrls = ((parcel$$4 .readInt() == -1)?null:readImageUrl(parcel$$4));
        team$$2 .name = parcel$$4 .readString();
        team$$2 .shortName = parcel$$4 .readString();
        team$$2 .textColor = parcel$$4 .readString();
        return team$$2;
    }

    private SportsFeed.MatchDetails readSportsFeedMatchDetails(Parcel parcel$$4) {
        // MatchDetails has no nested objects, so its six values are read straight in write order,
        // with state as the only int.
        SportsFeed.MatchDetails matchDetails$$2 = new SportsFeed.MatchDetails();
        (matchDetails$$2 ).venue = parcel$$4 .readString();
        (matchDetails$$2 ).description = parcel$$4 .readString();
        (matchDetails$$2 ).time = parcel$$4 .readString();
        (matchDetails$$2 ).state = parcel$$4 .readInt();
        (matchDetails$$2 ).matchTime = parcel$$4 .readString();
        (matchDetails$$2 ).channelId = parcel$$4 .readString();
        return matchDetails$$2;
    }

    /**
     * Writes in exactly the order readCricketFeed reads; a field added to CricketFeed must go into
     * both at the same position.
     */
    private void writeCricketFeed(CricketFeed cricketFeed$$2, Parcel parcel$$1, int flags) {
        if (cricketFeed$$2 .data == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            writeSportsFeedData(cricketFeed$$2 .data, parcel$$1, flags);
        }
        parcel$$1 .writeString((cricketFeed$$2 ).updatedTime);
        parcel$$1 .writeInt((cricketFeed$$2 ).preferenceId);
        parcel$$1 .writeInt((cricketFeed$$2 ).cardType);
        parcel$$1 .writeLong((cricketFeed$$2 ).systemTime);
    }

    /**
     * Writes no presence flag of its own; each caller writes -1 or 1 first.
     */
    private void writeImageUrl(Feed.ImageUrl imageUrl$$1, Parcel parcel$$1, int flags) {
        parcel$$1 .writeString((imageUrl$$1 ).xxxhdpi);
        parcel$$1 .writeString((imageUrl$$1 ).ldpi);
        parcel$$1 .writeString((imageUrl$$1 ).mdpi);
        parcel$$1 .writeString((imageUrl$$1 ).xxhdpi);
        parcel$$1 .writeString((imageUrl$$1 ).hdpi);
        parcel$$1 .writeString((imageUrl$$1 ).xhdpi);
    }

    /**
     * The order is teamA, teamB, matchDetails, cta, cardIcon, rbd, callToActions, id, subtitle,
     * title; readSportsFeedData depends on exactly this sequence.
     */
    private void writeSportsFeedData(SportsFeed.Data data$$1, Parcel parcel$$1, int flags) {
        if (data$$1 .teamA == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            writeSportsFeedTeam(data$$1 .teamA, parcel$$1, flags);
        }
        if (data$$1 .teamB == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            writeSportsFeedTeam(data$$1 .teamB, parcel$$1, flags);
        }
        if (data$$1 .matchDetails == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            writeSportsFeedMatchDetails(data$$1 .matchDetails, parcel$$1, flags);
        }
        if (data$$1 .cta == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(data$$1 .cta.length);
            for (Feed.CallToAction2 callToAction$$1 : data$$1 .cta) {
                parcel$$1 .writeSerializable(callToAction$$1);
            }
        }
        if (data$$1 .cardIcon == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            writeImageUrl(data$$1 .cardIcon, parcel$$1, flags);
        }
        // rbd is written as a Serializable without a separate presence flag, matching the plain
        // readSerializable on the read side.
        parcel$$1 .writeSerializable(data$$1 .rbd);
        if (data$$1 .callToActions == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(data$$1 .callToActions.length);
            for (Feed.CallToAction2 callToAction$$0 : data$$1 .callToActions) {
                parcel$$1 .writeSerializable(callToAction$$0);
            }
        }
        parcel$$1 .writeInt(data$$1 .id);
        (parcel$$1 ).writeString(data$$1 .cardSubtitle);
        (parcel$$1 ).writeString(data$$1 .cardTitle);
    }

    /**
     * Writes scores with its length first, then starringPlayer, the flagged image set, and name,
     * shortName and textColor, mirroring readSportsFeedTeam.
     */
    private void writeSportsFeedTeam(SportsFeed.Team team$$1, Parcel parcel$$1, int flags) {
        if (team$$1 .scores == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(team$$1 .scores.length);
            for (String string$$0 : team$$1 .scores) {
                parcel$$1 .writeString(string$$0);
            }
        }
        parcel$$1 .writeString(team$$1 .starringPlayer);
        if (team$$1 .imageUrls == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            writeImageUrl(team$$1 .imageUrls, parcel$$1, flags);
        }
        parcel$$1 .writeString(team$$1 .name);
        parcel$$1 .writeString(team$$1 .shortName);
        parcel$$1 .writeString(team$$1 .textColor);
    }

    /**
     * Six values with no presence flag; writeSportsFeedData writes the flag before calling.
     */
    private void writeSportsFeedMatchDetails(SportsFeed.MatchDetails matchDetails$$1, Parcel parcel$$1, int flags) {
        parcel$$1 .writeString((matchDetails$$1 ).venue);
        parcel$$1 .writeString((matchDetails$$1 ).description);
        parcel$$1 .writeString((matchDetails$$1 ).time);
        parcel$$1 .writeInt((matchDetails$$1 ).state);
        parcel$$1 .writeString((matchDetails$$1 ).matchTime);
        parcel$$1 .writeString((matchDetails$$1 ).channelId);
    }

    /**
     * Reached through CREATOR; builds wrappers via the Parcel constructor and sizes arrays of
     * them.
     */
    public static final class CricketFeedParcelableCreator
        implements Parcelable.Creator<CricketFeed$$Parcelable>
    {


        @Override
        public CricketFeed$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new CricketFeed$$Parcelable(parcel$$5);
        }

        @Override
        public CricketFeed$$Parcelable[] newArray(int size) {
            return new CricketFeed$$Parcelable[size] ;
        }

    }

}
