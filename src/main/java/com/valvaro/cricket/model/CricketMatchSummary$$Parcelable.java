/*
 * Copies a CricketMatchSummary into an Android Parcel and builds it back, acting as the Parceler
 * wrapper for that class. writeToParcel first writes a presence marker. After it come title, the
 * team list (a count or -1, then a marker and a nested wrapper for each entry), viewType and
 * category. The Parcel constructor, reached through CREATOR, reads the same values in the same
 * order. The read and write helpers must change together: adding, dropping or reordering one value
 * on either side shifts every later value on the other.
 */
package com.valvaro.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class CricketMatchSummary$$Parcelable
    implements Parcelable, ParcelWrapper<CricketMatchSummary>
{

    /**
     * Android looks up a public static field of exactly this name to unparcel the wrapper, so its
     * name and modifiers must not change.
     */
    @SuppressWarnings("UnusedDeclaration")
    public static final CricketMatchSummary$$Parcelable.MatchSummaryCreator CREATOR = new CricketMatchSummary$$Parcelable.MatchSummaryCreator();
    /**
     * The wrapped summary, which may be null; a null summary goes into the parcel as the -1 marker
     * with no fields after it.
     */
    private CricketMatchSummary cricketMatchSummary$$0;

    public CricketMatchSummary$$Parcelable(Parcel parcel$$0) {
        // A marker of -1 gives a null summary and stops reading. Any other value means the
        // summary's fields follow.
        this.cricketMatchSummary$$0 = ((parcel$$0 .readInt() == -1)?null:readcom_valvaro_cricket_model_CricketMatchSummary(parcel$$0));
    }

    public CricketMatchSummary$$Parcelable(CricketMatchSummary matchSummary$$2) {
        this.cricketMatchSummary$$0 = matchSummary$$2;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        // A null summary is written as the single int -1, which the Parcel constructor reads back
        // as null.
        if (cricketMatchSummary$$0 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            writecom_valvaro_cricket_model_CricketMatchSummary(cricketMatchSummary$$0, parcel$$1, flags);
        }
    }

    /**
     * Reads fields in exactly the order the write helper emitted them. A count of -1 restores a
     * null list and a count of 0 an empty one, so the two stay distinct after a round trip.
     */
    private CricketMatchSummary readcom_valvaro_cricket_model_CricketMatchSummary(Parcel parcel$$1) {
        CricketMatchSummary cricketMatchSummary;
        CricketMatchSummary cricketMatchSummary$$0 = new CricketMatchSummary();
        cricketMatchSummary$$0 .title = parcel$$1 .readString();
        int int$$0 = parcel$$1 .readInt();
        List<CricketMatchSummary.Team> list$$0;
        
        if (int$$0 >= 0) {
            list$$0 = new ArrayList<CricketMatchSummary.Team>();
            // The loop counts the stored size down, so a count of 3 reads three marker-and-entry
            // pairs and leaves the parcel positioned at viewType.
            for (; int$$0 > 0; int$$0 --) {
                // A -1 marker becomes a null element in the same slot, so list positions match the
                // written list.
                list$$0 .add(parcel$$1 .readInt() == -1?null:readcom_valvaro_cricket_model_CricketMatchSummary$Team(parcel$$1));
            }
        } else {
            list$$0 = null;
        }
        cricketMatchSummary$$0 .teamList = list$$0;
        // viewType and category sit after the whole list, so every entry has to be read before
        // these two ints are.
        cricketMatchSummary$$0 .viewType = parcel$$1 .readInt();
        cricketMatchSummary$$0 .category = parcel$$1 .readInt();
        cricketMatchSummary = cricketMatchSummary$$0;
        return cricketMatchSummary;
    }

    /**
     * Reads one list entry through the wrapper of the subtype that was written, so a BattingTeam,
     * BowlingTeam or PartnerShip comes back as one with all its fields.
     */
    private CricketMatchSummary.Team readcom_valvaro_cricket_model_CricketMatchSummary$Team(Parcel parcel$$1) {
        // The cast holds because the write side stores only objects returned by Parcels.wrap,
        // which are ParcelWrapper instances; this class's loader is used to find their creators.
        return ((ParcelWrapper<CricketMatchSummary.Team>) parcel$$1 .readParcelable(CricketMatchSummary$$Parcelable.class.getClassLoader())).getParcel();
    }

    private void writecom_valvaro_cricket_model_CricketMatchSummary(CricketMatchSummary cricketMatchSummary, Parcel parcel$$1, int flags) {
        parcel$$1 .writeString(cricketMatchSummary.title);
        if (cricketMatchSummary.teamList == null) {
            parcel$$1 .writeInt(-1);
        } else {
            // The size goes ahead of the entries so the reader knows how many marker-and-entry
            // pairs to take; -1 above marks a null list.
            parcel$$1 .writeInt(cricketMatchSummary.teamList.size());
            for (CricketMatchSummary.Team _item$$0 : cricketMatchSummary.teamList) {
                if (_item$$0 == null) {
                    parcel$$1 .writeInt(-1);
                } else {
                    parcel$$1 .writeInt(1);
                    // Written through the wrapper of the entry's own type, so a BattingTeam,
                    // BowlingTeam or PartnerShip keeps its fields.
                    writecom_valvaro_cricket_model_CricketMatchSummary$Team(_item$$0, parcel$$1, flags);
                }
            }
        }
        parcel$$1 .writeInt(cricketMatchSummary.viewType);
        parcel$$1 .writeInt(cricketMatchSummary.category);
    }

    private void writecom_valvaro_cricket_model_CricketMatchSummary$Team(CricketMatchSummary.Team cricketMatchSummary$Team, Parcel parcel$$1, int flags) {
        // Parcels.wrap chooses the wrapper by the entry's runtime class, and the caller's flags
        // are passed on unchanged.
        parcel$$1 .writeParcelable(org.parceler.Parcels.wrap(cricketMatchSummary$Team), flags);
    }

    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    public CricketMatchSummary getParcel() {
        // Returns the summary given to the constructor or rebuilt from the parcel, which can be
        // null.
        return cricketMatchSummary$$0;
    }

    @SuppressWarnings("UnusedDeclaration")
    public static final class MatchSummaryCreator
        implements Creator<CricketMatchSummary$$Parcelable>
    {


        public CricketMatchSummary$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new CricketMatchSummary$$Parcelable(parcel$$0);
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        public CricketMatchSummary$$Parcelable[] newArray(int size) {
            return new CricketMatchSummary$$Parcelable[size] ;
        }

    }

}
