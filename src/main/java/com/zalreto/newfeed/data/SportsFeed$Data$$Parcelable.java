/*
 * Turns a SportsFeedData section into an Android Parcel and back, and wraps it for the Parceler
 * ParcelWrapper interface. After its own presence marker, writeToParcel writes teams, match
 * details, items, venue, kind, related items, status, title and subtitle. This is the same
 * sequence the SportsFeed wrapper uses for its data section. The read methods mirror the write
 * methods value by value, using -1 for null in front of nested objects and in place of array
 * lengths.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SportsFeed$Data$$Parcelable implements Parcelable, ParcelWrapper {
    /**
     * The wrapped section; null is written as a single -1.
     */
    private SportsFeed.SportsFeedData data;
    /**
     * Required by Android under this exact name to rebuild the wrapper from a parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public SportsFeed$Data$$Parcelable(Parcel parcel) {
        // Reads the marker; the section's fields follow only when it is not -1.
        data = parcel.readInt() == -1 ?
                null : readData(parcel);
    }

    public SportsFeed$Data$$Parcelable(SportsFeed.SportsFeedData data) {
        this.data = data;
    }

    @Override
    public Object getParcel() {
        return getData();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // -1 marks a null object, 1 a present one
        if(data == null) {
            parcel.writeInt(-1);
            // Returns at once so nothing but the -1 marker is written for a null section.
            return;
        }
        else {
            parcel.writeInt(1);
            writeData(data, parcel, i);
        }
    }

     /**
      * The order below must match writeData exactly, since a Parcel has no field names and any
      * mismatch shifts every later read.
      */
     private SportsFeed.SportsFeedData readData(Parcel parcel) {
        SportsFeed.SportsFeedData sportsFeedData = new SportsFeed.SportsFeedData();
        sportsFeedData.firstTeam = parcel.readInt() == -1 ?  null
                : readTeam(parcel);

        sportsFeedData.secondTeam = parcel.readInt() == -1 ?
                null : readTeam(parcel);

        sportsFeedData.matchDetails = parcel.readInt() == -1 ?
                null : readMatchDetails(parcel);

         // -1 leaves items null, 0 gives an empty array, and n reads n serialized items; for
         // example, 3 allocates three slots and reads three objects.
         int itemsLength = parcel.readInt();
         FeedModels.FeedItem[] items = null;
         if(itemsLength >= 0) {
             items = new FeedModels.FeedItem[itemsLength];
             for(int itemsIndex = 0; itemsIndex < itemsLength; ++itemsIndex) {
                 items[itemsIndex] = (FeedModels.FeedItem) parcel.readSerializable();
             }
         }
        sportsFeedData.items = items;
        sportsFeedData.venue = parcel.readInt() == -1 ?
                null : readVenue(parcel);

        // kind has no presence marker; its serialized form is read right after the venue.
        sportsFeedData.kind = (FeedModels.FeedKind) parcel.readSerializable();

         // Same length rule as items: -1 means null, otherwise that many serialized entries
         // follow.
         int relatedLength = parcel.readInt();
         FeedModels.FeedItem[] relatedItems = null;
         if(relatedLength >= 0) {
             relatedItems = new FeedModels.FeedItem[relatedLength];
             for(int relatedIndex = 0; relatedIndex < relatedLength; ++relatedIndex) {
                 relatedItems[relatedIndex] = (FeedModels.FeedItem) parcel.readSerializable();
             }
         }
        sportsFeedData.relatedItems = relatedItems;
        // status is an int here, while the three values after it are strings.
        sportsFeedData.status = parcel.readInt();
        sportsFeedData.title = parcel.readString();
        sportsFeedData.subtitle = parcel.readString();
        return sportsFeedData;
    }

    /**
     * Each nullable object gets a marker of 1 or -1, and each array gets its length or -1, before
     * its contents.
     */
    private void writeData(SportsFeed.SportsFeedData data, Parcel parcel, int i) {
        if(data.firstTeam == null) {
            parcel.writeInt(-1);
        }
        else {
            parcel.writeInt(1);
            writeTeam(data.firstTeam, parcel, i);
        }
        if(data.secondTeam == null) {
            parcel.writeInt(-1);
        }
        else {
            parcel.writeInt(1);
            writeTeam(data.secondTeam, parcel, i);
        }
        if(data.matchDetails == null) {
            parcel.writeInt(-1);
        }
        else {
            parcel.writeInt(1);
            writeMatchDetails(data.matchDetails, parcel, i);
        }
        if(data.items == null) {
            parcel.writeInt(-1);
        }
        else {
            // The length doubles as the presence marker, so an empty array writes 0 and nothing
            // else.
            parcel.writeInt(data.items.length);
            for(FeedModels.FeedItem feedItem: data.items) {
                parcel.writeSerializable(feedItem);
            }
        }
        if(data.venue == null) {
            parcel.writeInt(-1);
        }
        else {
            parcel.writeInt(1);
            writeVenue(data.venue, parcel, i);
        }
        // Written directly so that readData can read it at the same position without a marker.
        parcel.writeSerializable(data.kind);
        if(data.relatedItems == null) {
            parcel.writeInt(-1);
        }
        else {
            parcel.writeInt(data.relatedItems.length);
            for(FeedModels.FeedItem feedItem: data.relatedItems) {
                parcel.writeSerializable(feedItem);
            }
        }
        parcel.writeInt(data.status);
        parcel.writeString(data.title);
        parcel.writeString(data.subtitle);
    }

    /**
     * Writes descriptions with a length prefix, then name, an optional address behind a marker,
     * then shortName, imageUrl and score.
     */
    private void writeTeam(SportsFeed.SportsFeedTeam team, Parcel parcel, int i) {
        if(team.descriptions == null) {
            parcel.writeInt(-1);
        }
        else {
            parcel.writeInt(team.descriptions.length);
            for(String description: team.descriptions) {
                parcel.writeString(description);
            }
        }
        parcel.writeString(team.name);
        if(team.address == null) {
            parcel.writeInt(-1);
        }
        else {
            parcel.writeInt(1);
            writeVenue(team.address, parcel, i);
        }
        parcel.writeString(team.shortName);
        parcel.writeString(team.imageUrl);
        parcel.writeString(team.score);
    }

    /**
     * Mirrors writeTeam; a descriptions length of -1 keeps the array null.
     */
    private SportsFeed.SportsFeedTeam readTeam(Parcel parcel) {
        SportsFeed.SportsFeedTeam team = new SportsFeed.SportsFeedTeam();
        int descriptionsLength = parcel.readInt();
        String[] descriptions = null;
        if(descriptionsLength >= 0) {
            descriptions = new String[descriptionsLength];
            for(int descriptionsIndex = 0; descriptionsIndex < descriptionsLength; ++descriptionsIndex) {
                descriptions[descriptionsIndex] = parcel.readString();
            }
        }
        team.descriptions = descriptions;
        team.name = parcel.readString();
        team.address = parcel.readInt() == -1 ?
                null : readVenue(parcel);

        team.shortName = parcel.readString();
        team.imageUrl = parcel.readString();
        team.score = parcel.readString();
        return team;
    }

    /**
     * Writes no null marker; callers write it before calling this.
     */
    private void writeVenue(FeedModels.Address address, Parcel parcel, int i) {
        parcel.writeString(address.name);
        parcel.writeString(address.line1);
        parcel.writeString(address.line2);
        parcel.writeString(address.pincode);
        parcel.writeString(address.city);
        parcel.writeString(address.state);
    }

    /**
     * Reads the six address strings in the order writeVenue wrote them.
     */
    private FeedModels.Address readVenue(Parcel parcel) {
        FeedModels.Address address = new FeedModels.Address();
        address.name = parcel.readString();
        address.line1 = parcel.readString();
        address.line2 = parcel.readString();
        address.pincode = parcel.readString();
        address.city = parcel.readString();
        address.state = parcel.readString();
        return address;
    }

    /**
     * number is written as an int between status and series, and readMatchDetails relies on that
     * position.
     */
    private void writeMatchDetails(SportsFeed.MatchDetails details, Parcel parcel, int i) {
        parcel.writeString(details.name);
        parcel.writeString(details.result);
        parcel.writeString(details.status);
        parcel.writeInt(details.number);
        parcel.writeString(details.series);
        parcel.writeString(details.matchId);
    }

    /**
     * Reads back the values written by writeMatchDetails, in the same order.
     */
    private SportsFeed.MatchDetails readMatchDetails(Parcel parcel) {
        SportsFeed.MatchDetails details = new SportsFeed.MatchDetails();
        details.name = parcel.readString();
        details.result = parcel.readString();
        details.status = parcel.readString();
        details.number = parcel.readInt();
        details.series = parcel.readString();
        details.matchId = parcel.readString();
        return details;
    }

    public SportsFeed.SportsFeedData getData() {
        return this.data;
    }

    /**
     * Both methods return Object because of the raw Creator type and hand off to the typed
     * helpers.
     */
    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return createWrapper(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newWrapperArray(size);
        }

        public SportsFeed$Data$$Parcelable createWrapper(Parcel parcel) {
            return new SportsFeed$Data$$Parcelable(parcel);
        }

        public SportsFeed$Data$$Parcelable[] newWrapperArray(int size) {
            // Returns a new array whose slots are all null.
            return new SportsFeed$Data$$Parcelable[size];
        }
    }
}
