/*
 * Converts a FootballFeed, whose data is a SportsFeed.Data, to and from an Android Parcel.
 * writeToParcel writes a presence marker and then writeFeed, which descends into writeData.
 * writeData writes two Team blocks through writeSection, a MatchDetails block through writeItem,
 * and Address blocks through writeInfo. The Parcel constructor takes the same path through
 * readFeed, readData, readSection, readItem and readInfo. Nullable objects are preceded by -1 or
 * 1, and arrays by their length or -1. The reader consumes values by position only, so each write
 * and its matching read must stay in the same order with the same types.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.newfeed.data.BaseFeed.Address;
import com.zalreto.newfeed.data.BaseFeed.FeedItem;
import com.zalreto.newfeed.data.BaseFeed.FeedKind;
import com.zalreto.newfeed.data.SportsFeed.MatchDetails;

import org.parceler.ParcelWrapper;

@SuppressWarnings({"unchecked", "deprecation"})
public class FootballFeed$$Parcelable implements Parcelable, ParcelWrapper<FootballFeed> {

    // The wrapped feed. A null value round-trips as one -1 marker.
    private FootballFeed feed$$0;
    public static final FootballFeed$$Parcelable.FootballFeedCreator CREATOR = new FootballFeed$$Parcelable.FootballFeedCreator();

    // Only -1 gives a null feed. Any other marker value leads readFeed to consume the feed body.
    public FootballFeed$$Parcelable(Parcel parcel$$3) {
        this.feed$$0 = parcel$$3.readInt() == -1?null:this.readFeed(parcel$$3);
    }

    public FootballFeed$$Parcelable(FootballFeed feed$$2) {
        this.feed$$0 = feed$$2;
    }

    // Writes -1 alone for null, otherwise 1 and then the whole feed.
    public void writeToParcel(Parcel parcel$$4, int flags) {
        if(this.feed$$0 == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            this.writeFeed(this.feed$$0, parcel$$4, flags);
        }

    }

    // Returns 0 because no file descriptors are written.
    public int describeContents() {
        return 0;
    }

    public FootballFeed getParcel() {
        return this.feed$$0;
    }

    // Reads the data marker and body, then title, total, page, and timestamp as a long, matching
    // writeFeed.
    private FootballFeed readFeed(Parcel parcel$$5) {
        FootballFeed feed$$1 = new FootballFeed();
        feed$$1.data = parcel$$5.readInt() == -1?null:this.readData(parcel$$5);
        feed$$1.title = parcel$$5.readString();
        feed$$1.total = parcel$$5.readInt();
        feed$$1.page = parcel$$5.readInt();
        feed$$1.timestamp = parcel$$5.readLong();
        return feed$$1;
    }

    // The reading order is homeTeam, awayTeam, match, feedItems, location, kind, relatedItems,
    // count, code, label. Every step must line up with writeData.
    private SportsFeed.Data readData(Parcel parcel$$6) {
        SportsFeed.Data sportsFeedData$$7 = new SportsFeed.Data();
        // homeTeam and awayTeam each carry their own marker, so either one can be null
        // independently.
        sportsFeedData$$7.homeTeam = parcel$$6.readInt() == -1?null:this.readSection(parcel$$6);
        sportsFeedData$$7.awayTeam = parcel$$6.readInt() == -1?null:this.readSection(parcel$$6);
        // match is restored by readItem when its marker is not -1.
        sportsFeedData$$7.match = parcel$$6.readInt() == -1?null:this.readItem(parcel$$6);
        // A negative length means null, and 0 means an empty array.
        int length$$8 = parcel$$6.readInt();
        FeedItem[] feedItemArray$$9;
        if(length$$8 < 0) {
            feedItemArray$$9 = null;
        } else {
            feedItemArray$$9 = new FeedItem[length$$8];

            for(int i$$10 = 0; i$$10 < length$$8; ++i$$10) {
                // Each FeedItem is deserialized as a whole object and cast, with no per-element
                // marker.
                feedItemArray$$9[i$$10] = (FeedItem)parcel$$6.readSerializable();
            }
        }

        sportsFeedData$$7.feedItems = feedItemArray$$9;
        sportsFeedData$$7.location = parcel$$6.readInt() == -1?null:this.readInfo(parcel$$6);
        // kind has no presence marker. It is deserialized directly in this position.
        sportsFeedData$$7.kind = (FeedKind)parcel$$6.readSerializable();
        length$$8 = parcel$$6.readInt();
        FeedItem[] feedItemArray$$11;
        if(length$$8 < 0) {
            feedItemArray$$11 = null;
        } else {
            feedItemArray$$11 = new FeedItem[length$$8];

            for(int j$$12 = 0; j$$12 < length$$8; ++j$$12) {
                feedItemArray$$11[j$$12] = (FeedItem)parcel$$6.readSerializable();
            }
        }

        sportsFeedData$$7.relatedItems = feedItemArray$$11;
        sportsFeedData$$7.count = parcel$$6.readInt();
        sportsFeedData$$7.code = parcel$$6.readString();
        sportsFeedData$$7.label = parcel$$6.readString();
        return sportsFeedData$$7;
    }

    // Reads the players array first, then name, the optional location, shortName, logoUrl and
    // color.
    private SportsFeed.Team readSection(Parcel parcel$$13) {
        SportsFeed.Team sportsFeedTeam$$14 = new SportsFeed.Team();
        // A negative player count gives null players. For example, a count of 3 reads the next
        // three strings as player names.
        int length$$15 = parcel$$13.readInt();
        String[] strArray$$16;
        if(length$$15 < 0) {
            strArray$$16 = null;
        } else {
            strArray$$16 = new String[length$$15];

            for(int i$$17 = 0; i$$17 < length$$15; ++i$$17) {
                strArray$$16[i$$17] = parcel$$13.readString();
            }
        }

        sportsFeedTeam$$14.players = strArray$$16;
        sportsFeedTeam$$14.name = parcel$$13.readString();
        // The location is read only if its marker is not -1, and that choice decides whether the
        // six address strings that follow are consumed.
        sportsFeedTeam$$14.location = parcel$$13.readInt() == -1?null:this.readInfo(parcel$$13);
        sportsFeedTeam$$14.shortName = parcel$$13.readString();
        sportsFeedTeam$$14.logoUrl = parcel$$13.readString();
        sportsFeedTeam$$14.color = parcel$$13.readString();
        return sportsFeedTeam$$14;
    }

    // Consumes six strings. The calling code has already read the marker.
    private Address readInfo(Parcel parcel$$18) {
        Address address$$19 = new Address();
        address$$19.line1 = parcel$$18.readString();
        address$$19.line2 = parcel$$18.readString();
        address$$19.city = parcel$$18.readString();
        address$$19.state = parcel$$18.readString();
        address$$19.country = parcel$$18.readString();
        address$$19.postalCode = parcel$$18.readString();
        return address$$19;
    }

    // Reads venue, date and status, then score as an int, then round and matchId. Reading score as
    // a string would misalign round and matchId.
    private MatchDetails readItem(Parcel parcel$$20) {
        MatchDetails matchDetails$$21 = new MatchDetails();
        matchDetails$$21.venue = parcel$$20.readString();
        matchDetails$$21.date = parcel$$20.readString();
        matchDetails$$21.status = parcel$$20.readString();
        matchDetails$$21.score = parcel$$20.readInt();
        matchDetails$$21.round = parcel$$20.readString();
        matchDetails$$21.matchId = parcel$$20.readString();
        return matchDetails$$21;
    }

    // Writes the data marker and body first, then title, total, page and timestamp, which is the
    // order readFeed expects.
    private void writeFeed(FootballFeed footballFeed$$22, Parcel parcel$$23, int flags) {
        if(footballFeed$$22.data == null) {
            parcel$$23.writeInt(-1);
        } else {
            parcel$$23.writeInt(1);
            this.writeData(footballFeed$$22.data, parcel$$23, flags);
        }

        parcel$$23.writeString(footballFeed$$22.title);
        parcel$$23.writeInt(footballFeed$$22.total);
        parcel$$23.writeInt(footballFeed$$22.page);
        parcel$$23.writeLong(footballFeed$$22.timestamp);
    }

    // Writes the Data fields in readData's order. Each nullable block gets a -1 or 1 marker, and
    // each array its length or -1.
    private void writeData(SportsFeed.Data sportsFeedData$$24, Parcel parcel$$25, int flags) {
        int i$$27;
        if(sportsFeedData$$24.homeTeam == null) {
            parcel$$25.writeInt(-1);
        } else {
            parcel$$25.writeInt(1);
            this.writeSection(sportsFeedData$$24.homeTeam, parcel$$25, flags);
        }

        if(sportsFeedData$$24.awayTeam == null) {
            parcel$$25.writeInt(-1);
        } else {
            parcel$$25.writeInt(1);
            this.writeSection(sportsFeedData$$24.awayTeam, parcel$$25, flags);
        }

        // match is written through writeItem only when present.
        if(sportsFeedData$$24.match == null) {
            parcel$$25.writeInt(-1);
        } else {
            parcel$$25.writeInt(1);
            this.writeItem(sportsFeedData$$24.match, parcel$$25, flags);
        }

        // FeedItem arrays write their length and then each element by serialization. A null array
        // writes only -1.
        if(sportsFeedData$$24.feedItems == null) {
            parcel$$25.writeInt(-1);
        } else {
            parcel$$25.writeInt(sportsFeedData$$24.feedItems.length);
            FeedItem[] arr$$29 = sportsFeedData$$24.feedItems;
            int len$$30 = arr$$29.length;

            for(i$$27 = 0; i$$27 < len$$30; ++i$$27) {
                FeedItem feedItem = arr$$29[i$$27];
                parcel$$25.writeSerializable(feedItem);
            }
        }

        if(sportsFeedData$$24.location == null) {
            parcel$$25.writeInt(-1);
        } else {
            parcel$$25.writeInt(1);
            this.writeInfo(sportsFeedData$$24.location, parcel$$25, flags);
        }

        // kind is written between the location block and relatedItems, matching readData.
        parcel$$25.writeSerializable(sportsFeedData$$24.kind);
        if(sportsFeedData$$24.relatedItems == null) {
            parcel$$25.writeInt(-1);
        } else {
            parcel$$25.writeInt(sportsFeedData$$24.relatedItems.length);
            FeedItem[] arr$$31 = sportsFeedData$$24.relatedItems;
            int len$$32 = arr$$31.length;

            for(i$$27 = 0; i$$27 < len$$32; ++i$$27) {
                FeedItem feedItem$$33 = arr$$31[i$$27];
                parcel$$25.writeSerializable(feedItem$$33);
            }
        }

        parcel$$25.writeInt(sportsFeedData$$24.count);
        parcel$$25.writeString(sportsFeedData$$24.code);
        parcel$$25.writeString(sportsFeedData$$24.label);
    }

    // Mirrors readSection: players, name, the location marker and address, then shortName, logoUrl
    // and color.
    private void writeSection(SportsFeed.Team sportsFeedTeam$$26, Parcel parcel$$27, int flags) {
        int i$$29;
        // A null players array becomes -1. Otherwise the length is written, followed by one string
        // per player.
        if(sportsFeedTeam$$26.players == null) {
            parcel$$27.writeInt(-1);
        } else {
            parcel$$27.writeInt(sportsFeedTeam$$26.players.length);
            String[] arr$$30 = sportsFeedTeam$$26.players;
            int len$$31 = arr$$30.length;

            for(i$$29 = 0; i$$29 < len$$31; ++i$$29) {
                String player = arr$$30[i$$29];
                parcel$$27.writeString(player);
            }
        }

        parcel$$27.writeString(sportsFeedTeam$$26.name);
        // The team location gets its own marker, so a team with no address writes only -1 here.
        if(sportsFeedTeam$$26.location == null) {
            parcel$$27.writeInt(-1);
        } else {
            parcel$$27.writeInt(1);
            this.writeInfo(sportsFeedTeam$$26.location, parcel$$27, flags);
        }

        parcel$$27.writeString(sportsFeedTeam$$26.shortName);
        parcel$$27.writeString(sportsFeedTeam$$26.logoUrl);
        parcel$$27.writeString(sportsFeedTeam$$26.color);
    }

    // Writes the six address strings in readInfo's order.
    private void writeInfo(Address address$$34, Parcel parcel$$35, int flags) {
        parcel$$35.writeString(address$$34.line1);
        parcel$$35.writeString(address$$34.line2);
        parcel$$35.writeString(address$$34.city);
        parcel$$35.writeString(address$$34.state);
        parcel$$35.writeString(address$$34.country);
        parcel$$35.writeString(address$$34.postalCode);
    }

    // score is written as an int between status and round, which is where readItem expects it.
    private void writeItem(MatchDetails matchDetails$$36, Parcel parcel$$37, int flags) {
        parcel$$37.writeString(matchDetails$$36.venue);
        parcel$$37.writeString(matchDetails$$36.date);
        parcel$$37.writeString(matchDetails$$36.status);
        parcel$$37.writeInt(matchDetails$$36.score);
        parcel$$37.writeString(matchDetails$$36.round);
        parcel$$37.writeString(matchDetails$$36.matchId);
    }

    // Android calls createFromParcel to rebuild a wrapper through the Parcel constructor, and
    // newArray to create arrays of the requested size.
    public static final class FootballFeedCreator implements Creator<FootballFeed$$Parcelable> {

        public FootballFeedCreator() {
        }

        public FootballFeed$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new FootballFeed$$Parcelable(parcel$$2);
        }

        public FootballFeed$$Parcelable[] newArray(int size) {
            return new FootballFeed$$Parcelable[size];
        }
    }
}
