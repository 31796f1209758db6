/*
 * Converts a SportsFeed and everything reachable from it into an Android Parcel and back, and
 * wraps the feed so it can be passed as a Parcelable through the Parceler ParcelWrapper interface.
 * writeToParcel walks the graph from the top: feed, data section, both teams with their addresses,
 * match details, item arrays, venue and related items. The read methods consume the same values in
 * the same order, because a Parcel is read strictly in sequence. Each nested object is preceded by
 * an int marker and each array by its length, and -1 stands for null in both cases.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SportsFeed$$Parcelable implements Parcelable, ParcelWrapper {
    /**
     * The wrapped feed; it may be null, which is encoded as a single -1 marker.
     */
    private SportsFeed data;
    /**
     * Android finds this public static field by name when it recreates the wrapper from a parcel,
     * so its name and modifiers must stay as they are.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public SportsFeed$$Parcelable(Parcel parcel) {
        // Reads the outer presence marker that writeToParcel wrote; the fields are read only when
        // the marker is not -1, so a null feed consumes exactly one int.
        this.data = (parcel.readInt() == -1)?(null):(this.readData(parcel));
    }

    public SportsFeed$$Parcelable(SportsFeed data) {
        this.data = data;
    }

    @Override
    public Object getParcel() {
        // Hands back the wrapped feed, possibly null, to callers that use the ParcelWrapper
        // interface.
        return getData();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // -1 marks a null object, 1 a present one
        if (data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeData(data, parcel, flags);
        }
    }

    /**
     * Reads in the same order writeData writes: data-section marker and section, title, type,
     * status, timestamp. For example, a feed with no data section and title "A" is read as -1,
     * "A", two ints and a long; reading the timestamp as an int would shift every value after it.
     */
    private SportsFeed readData(Parcel parcel) {
        SportsFeed sportsFeed = new SportsFeed();
        sportsFeed.data = (parcel.readInt() == -1) ? (null) : (readDataSection(parcel));
        sportsFeed.title = parcel.readString();
        sportsFeed.type = parcel.readInt();
        sportsFeed.status = parcel.readInt();
        sportsFeed.timestamp = parcel.readLong();
        return sportsFeed;
    }

    private SportsFeed.SportsFeedData readDataSection(Parcel parcel) {
        SportsFeed.SportsFeedData sportsFeedData = new SportsFeed.SportsFeedData();
        sportsFeedData.firstTeam = (parcel.readInt() == -1) ? (null) : (readTeam(parcel));
        sportsFeedData.secondTeam = (parcel.readInt() == -1) ? (null) : (readTeam(parcel));
        sportsFeedData.matchDetails = (parcel.readInt() == -1) ? (null) : (readMatchDetails(parcel));
        // A length of -1 leaves the array null and 0 gives an empty array, so null and empty stay
        // distinct after a round trip; if the writer put 2 here followed by two items, this
        // allocates two slots and reads both.
        int itemsLength = parcel.readInt();
        FeedModels.FeedItem[] items = null;
        if (itemsLength >= 0) {
            items = new FeedModels.FeedItem[itemsLength];
            for (int i = 0; i < itemsLength; i++) {
                // Items are restored through Java serialization as a whole, not field by field,
                // and then cast back to FeedItem.
                items[i] = (FeedModels.FeedItem) parcel.readSerializable();
            }
        }
        sportsFeedData.items = items;
        sportsFeedData.venue = (parcel.readInt() == -1) ? (null) : (readVenue(parcel));
        // No presence marker comes before kind; its serialized form is read directly at this
        // position, matching writeDataSection.
        sportsFeedData.kind = (FeedModels.FeedKind) parcel.readSerializable();
        int relatedLength = parcel.readInt();
        FeedModels.FeedItem[] relatedItems = null;
        if (relatedLength >= 0) {
            relatedItems = new FeedModels.FeedItem[relatedLength];
            for (int i = 0; i < relatedLength; i++) {
                relatedItems[i] = (FeedModels.FeedItem) parcel.readSerializable();
            }
        }
        sportsFeedData.relatedItems = relatedItems;
        sportsFeedData.status = parcel.readInt();
        sportsFeedData.title = parcel.readString();
        sportsFeedData.subtitle = parcel.readString();
        return sportsFeedData;
    }

    /**
     * Reads a team in writeTeam's order: length-prefixed descriptions, name, optional address
     * behind a marker, then shortName, imageUrl and score.
     */
    private SportsFeed.SportsFeedTeam readTeam(Parcel parcel) {
        SportsFeed.SportsFeedTeam sportsFeedTeam = new SportsFeed.SportsFeedTeam();
        int length = parcel.readInt();
        String[] array = null;
        if (length >= 0) {
            array = new String[length];
            for (int i = 0; i < length; i++) {
                array[i] = parcel.readString();
            }
        }
        sportsFeedTeam.descriptions = array;
        sportsFeedTeam.name = parcel.readString();
        sportsFeedTeam.address = (parcel.readInt() == -1) ? (null) : (readVenue(parcel));
        sportsFeedTeam.shortName = parcel.readString();
        sportsFeedTeam.imageUrl = parcel.readString();
        sportsFeedTeam.score = parcel.readString();
        return sportsFeedTeam;
    }

    /**
     * Reads six strings with no marker of its own; the caller has already read the presence
     * marker. Team addresses and the match venue share this layout.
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
     * number is the only int among these strings, so it must stay between status and series on
     * both sides.
     */
    private SportsFeed.MatchDetails readMatchDetails(Parcel parcel) {
        SportsFeed.MatchDetails matchDetails = new SportsFeed.MatchDetails();
        matchDetails.name = parcel.readString();
        matchDetails.result = parcel.readString();
        matchDetails.status = parcel.readString();
        matchDetails.number = parcel.readInt();
        matchDetails.series = parcel.readString();
        matchDetails.matchId = parcel.readString();
        return matchDetails;
    }

    /**
     * Writes a second marker for the data section, separate from the outer one, so a feed with
     * data starts with 1, 1 and a feed without data starts with 1, -1, followed by the scalar
     * fields.
     */
    private void writeData(SportsFeed sportsFeed, Parcel parcel, int flags) {
        if (sportsFeed.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDataSection(sportsFeed.data, parcel, flags);
        }
        parcel.writeString(sportsFeed.title);
        parcel.writeInt(sportsFeed.type);
        parcel.writeInt(sportsFeed.status);
        parcel.writeLong(sportsFeed.timestamp);
    }

    /**
     * Produces the same layout that the standalone data-section wrapper writes after its own
     * marker, so a field change here has to be made in both places.
     */
    private void writeDataSection(SportsFeed.SportsFeedData sportsFeedData, Parcel parcel, int flags) {
        if (sportsFeedData.firstTeam == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeTeam(sportsFeedData.firstTeam, parcel, flags);
        }
        if (sportsFeedData.secondTeam == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeTeam(sportsFeedData.secondTeam, parcel, flags);
        }
        if (sportsFeedData.matchDetails == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeMatchDetails(sportsFeedData.matchDetails, parcel, flags);
        }
        if (sportsFeedData.items == null) {
            parcel.writeInt(-1);
        } else {
            // The array length takes the place of the presence marker, so the reader can size the
            // array; an empty array writes 0 and no elements.
            parcel.writeInt(sportsFeedData.items.length);
            for (FeedModels.FeedItem feedItem : sportsFeedData.items) {
                parcel.writeSerializable(feedItem);
            }
        }
        if (sportsFeedData.venue == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeVenue(sportsFeedData.venue, parcel, flags);
        }
        // Written without a marker, matching the direct read in readDataSection.
        parcel.writeSerializable(sportsFeedData.kind);
        if (sportsFeedData.relatedItems == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(sportsFeedData.relatedItems.length);
            for (FeedModels.FeedItem feedItem : sportsFeedData.relatedItems) {
                parcel.writeSerializable(feedItem);
            }
        }
        parcel.writeInt(sportsFeedData.status);
        parcel.writeString(sportsFeedData.title);
        parcel.writeString(sportsFeedData.subtitle);
    }

    private void writeTeam(SportsFeed.SportsFeedTeam sportsFeedTeam, Parcel parcel, int flags) {
        if (sportsFeedTeam.descriptions == null) {
            parcel.writeInt(-1);
        } else {
            // Descriptions follow the same length-prefix rule as the item arrays.
            parcel.writeInt(sportsFeedTeam.descriptions.length);
            for (String string : sportsFeedTeam.descriptions) {
                parcel.writeString(string);
            }
        }
        parcel.writeString(sportsFeedTeam.name);
        if (sportsFeedTeam.address == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeVenue(sportsFeedTeam.address, parcel, flags);
        }
        parcel.writeString(sportsFeedTeam.shortName);
        parcel.writeString(sportsFeedTeam.imageUrl);
        parcel.writeString(sportsFeedTeam.score);
    }

    /**
     * Does not check address for null; every caller checks it first and writes the marker.
     */
    private void writeVenue(FeedModels.Address address, Parcel parcel, int flags) {
        parcel.writeString(address.name);
        parcel.writeString(address.line1);
        parcel.writeString(address.line2);
        parcel.writeString(address.pincode);
        parcel.writeString(address.city);
        parcel.writeString(address.state);
    }

    /**
     * The field order here is what readMatchDetails expects.
     */
    private void writeMatchDetails(SportsFeed.MatchDetails matchDetails, Parcel parcel, int flags) {
        parcel.writeString(matchDetails.name);
        parcel.writeString(matchDetails.result);
        parcel.writeString(matchDetails.status);
        parcel.writeInt(matchDetails.number);
        parcel.writeString(matchDetails.series);
        parcel.writeString(matchDetails.matchId);
    }

    public SportsFeed getData() {
        return data;
    }

    /**
     * The Object return types come from the raw Creator interface; both methods pass the work to
     * the typed helpers below.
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

        public SportsFeed$$Parcelable createWrapper(Parcel parcel) {
            // Delegates to the parcel constructor, which reads the outer marker first.
            return new SportsFeed$$Parcelable(parcel);
        }

        public SportsFeed$$Parcelable[] newWrapperArray(int size) {
            // Returns an array of null slots; nothing is read from a parcel here.
            return new SportsFeed$$Parcelable[size];
        }
    }

}
