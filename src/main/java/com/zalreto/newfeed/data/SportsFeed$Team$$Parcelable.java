/*
 * Turns a SportsFeedTeam into an Android Parcel and back, and wraps it for the Parceler
 * ParcelWrapper interface. After a presence marker, writeData writes the descriptions array with a
 * length prefix, the name, an optional address behind its own marker, and then three strings.
 * readData reads the same values in the same order, and -1 marks null for both the array and the
 * address.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SportsFeed$Team$$Parcelable implements Parcelable, ParcelWrapper {
    /**
     * The wrapped team; null is written as a single -1.
     */
    private SportsFeed.SportsFeedTeam data;
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public SportsFeed$Team$$Parcelable(Parcel parcel) {
        // Reads the outer marker; team fields are read only when it is not -1.
        this.data = parcel.readInt() == -1 ?
                null : readData(parcel);
    }

    public SportsFeed$Team$$Parcelable(SportsFeed.SportsFeedTeam data) {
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
            // Only the -1 marker is written for a null team.
            return;
        }
        else {
            parcel.writeInt(1);
            writeData(data, parcel, i);
        }
    }

    /**
     * The order must mirror writeData, because each read takes the next value in the parcel.
     */
    private SportsFeed.SportsFeedTeam readData(Parcel parcel) {
        SportsFeed.SportsFeedTeam team = new SportsFeed.SportsFeedTeam();
        int descriptionsLength = parcel.readInt();
        String[] descriptions = null;
        // A length of -1 leaves descriptions null and 0 gives an empty array; for example, 2
        // allocates two slots and reads two strings.
        if(descriptionsLength >= 0) {
            descriptions = new String[descriptionsLength];
            for(int descriptionsIndex = 0; descriptionsIndex < descriptionsLength; ++descriptionsIndex) {
                descriptions[descriptionsIndex] = parcel.readString();
            }
        }
        team.descriptions = descriptions;
        team.name = parcel.readString();
        // The address has its own marker, separate from the team's outer marker, so a team with no
        // address writes -1 here and readVenue is skipped.
        team.address = parcel.readInt() == -1 ?
                null : readVenue(parcel);

        team.shortName = parcel.readString();
        team.imageUrl = parcel.readString();
        team.score = parcel.readString();
        return team;
    }

    /**
     * Writes descriptions as a length followed by the strings, or -1 when the array is null.
     */
    private void writeData(SportsFeed.SportsFeedTeam team, Parcel parcel, int i) {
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
        // Writes the marker before the address because writeVenue does not check for null.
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
     * Writes six strings with no marker; the caller supplies the marker.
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
     * Reads the six strings in writeVenue's order.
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

    public SportsFeed.SportsFeedTeam getData() {
        return this.data;
    }

    /**
     * createFromParcel delegates to the parcel constructor; newArray returns an array of null
     * slots.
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

        public SportsFeed$Team$$Parcelable createWrapper(Parcel parcel) {
            return new SportsFeed$Team$$Parcelable(parcel);
        }

        public SportsFeed$Team$$Parcelable[] newWrapperArray(int size) {
            return new SportsFeed$Team$$Parcelable[size];
        }
    }
}
