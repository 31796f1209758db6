/*
 * Lets a single CricketSummaryModel.BowlingTeam travel through a Parcel by itself. writeToParcel
 * writes a presence marker followed by eight fields, mixing ints and strings in a fixed order; the
 * Parcel constructor reads the marker and, unless it is -1, rebuilds the entry from that same
 * order. The layout repeats the bowling helpers in CricketSummaryModel$$Parcelable, so a change in
 * one needs the same change in the other. getParcel returns the held entry, and the nested creator
 * backs the CREATOR field.
 */
package com.valvaro.cricket.model;

public class CricketSummaryModel$BowlingTeam$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.valvaro.cricket.model.CricketSummaryModel.BowlingTeam>
{

    /**
     * The wrapped bowling entry; a null entry becomes the -1 marker with no fields.
     */
    private com.valvaro.cricket.model.CricketSummaryModel.BowlingTeam bowlingTeam$$0;
    /**
     * Android looks up this public static field by name when rebuilding from a Parcel.
     */
    public static final com.valvaro.cricket.model.CricketSummaryModel$BowlingTeam$$Parcelable.BowlingTeamParcelCreator CREATOR = new com.valvaro.cricket.model.CricketSummaryModel$BowlingTeam$$Parcelable.BowlingTeamParcelCreator();

    public CricketSummaryModel$BowlingTeam$$Parcelable(android.os.Parcel parcel$$18)
    {
        com.valvaro.cricket.model.CricketSummaryModel.BowlingTeam bowlingTeam$$2;
        // A marker of -1 means null; any other value leads to reading all eight fields.
        if(parcel$$18.readInt() ==  - 1)
            bowlingTeam$$2 = null;
        else
            bowlingTeam$$2 = readcom_valvaro_cricket_model_CricketSummaryModel_BowlingTeam(parcel$$18);
        bowlingTeam$$0 = bowlingTeam$$2;
    }

    /**
     * Holds the given entry by reference without copying it.
     */
    public CricketSummaryModel$BowlingTeam$$Parcelable(com.valvaro.cricket.model.CricketSummaryModel.BowlingTeam bowlingTeam$$3)
    {
        bowlingTeam$$0 = bowlingTeam$$3;
    }

    public void writeToParcel(android.os.Parcel parcel$$19, int flags)
    {
        if(bowlingTeam$$0 == null)
        {
            parcel$$19.writeInt( - 1);
        } else
        {
            parcel$$19.writeInt(1);
            writecom_valvaro_cricket_model_CricketSummaryModel_BowlingTeam(bowlingTeam$$0, parcel$$19, flags);
        }
    }

    /**
     * Reads maidenOvers, balls, name, extras, economy, overs, runs and wickets in write order. The
     * stream carries no types or names, so a read out of step consumes the wrong kind of value.
     */
    private com.valvaro.cricket.model.CricketSummaryModel.BowlingTeam readcom_valvaro_cricket_model_CricketSummaryModel_BowlingTeam(android.os.Parcel parcel$$20)
    {
        com.valvaro.cricket.model.CricketSummaryModel.BowlingTeam bowlingTeam$$1 = new com.valvaro.cricket.model.CricketSummaryModel.BowlingTeam();
        bowlingTeam$$1.maidenOvers = parcel$$20.readInt();
        bowlingTeam$$1.balls = parcel$$20.readInt();
        bowlingTeam$$1.name = parcel$$20.readString();
        bowlingTeam$$1.extras = parcel$$20.readInt();
        bowlingTeam$$1.economy = parcel$$20.readString();
        bowlingTeam$$1.overs = parcel$$20.readString();
        bowlingTeam$$1.runs = parcel$$20.readInt();
        bowlingTeam$$1.wickets = parcel$$20.readInt();
        return bowlingTeam$$1;
    }

    /**
     * Writes the eight fields in the order the reader consumes them.
     */
    private void writecom_valvaro_cricket_model_CricketSummaryModel_BowlingTeam(com.valvaro.cricket.model.CricketSummaryModel.BowlingTeam bowlingTeam$$0, android.os.Parcel parcel$$21, int flags)
    {
        parcel$$21.writeInt(bowlingTeam$$0.maidenOvers);
        parcel$$21.writeInt(bowlingTeam$$0.balls);
        parcel$$21.writeString(bowlingTeam$$0.name);
        parcel$$21.writeInt(bowlingTeam$$0.extras);
        parcel$$21.writeString(bowlingTeam$$0.economy);
        parcel$$21.writeString(bowlingTeam$$0.overs);
        parcel$$21.writeInt(bowlingTeam$$0.runs);
        parcel$$21.writeInt(bowlingTeam$$0.wickets);
    }

    /**
     * Returns 0 because nothing written is a file descriptor.
     */
    public int describeContents()
    {
        return 0;
    }

    public com.valvaro.cricket.model.CricketSummaryModel.BowlingTeam getParcel()
    {
        return bowlingTeam$$0;
    }

    /**
     * The creator used through CREATOR to rebuild wrappers and to allocate typed arrays.
     */
    public static final class BowlingTeamParcelCreator
        implements android.os.Parcelable.Creator<com.valvaro.cricket.model.CricketSummaryModel$BowlingTeam$$Parcelable>
    {

        public com.valvaro.cricket.model.CricketSummaryModel$BowlingTeam$$Parcelable[] newArray(int size)
        {
            return new com.valvaro.cricket.model.CricketSummaryModel$BowlingTeam$$Parcelable[size];
        }

        public com.valvaro.cricket.model.CricketSummaryModel$BowlingTeam$$Parcelable createFromParcel(android.os.Parcel parcel$$22)
        {
            return new com.valvaro.cricket.model.CricketSummaryModel$BowlingTeam$$Parcelable(parcel$$22);
        }

        public BowlingTeamParcelCreator()
        {
        }
    }

}
