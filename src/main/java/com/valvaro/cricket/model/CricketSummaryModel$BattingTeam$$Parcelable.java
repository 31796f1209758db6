/*
 * Lets a single CricketSummaryModel.BattingTeam travel through a Parcel on its own, outside a full
 * summary model. writeToParcel writes a presence marker, then eight fields in a fixed order; the
 * Parcel constructor reads the marker and, unless it is -1, rebuilds the entry from the same
 * order. The field order matches the batting helpers inside CricketSummaryModel$$Parcelable, so
 * the two layouts have to change together. getParcel returns the held entry, and the nested
 * creator serves Android's CREATOR lookup.
 */
package com.valvaro.cricket.model;

public class CricketSummaryModel$BattingTeam$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.valvaro.cricket.model.CricketSummaryModel.BattingTeam>
{

    /**
     * The wrapped batting entry; null is written as the -1 marker only.
     */
    private com.valvaro.cricket.model.CricketSummaryModel.BattingTeam battingTeam$$0;
    /**
     * Android resolves this public static field by name to rebuild wrappers.
     */
    public static final com.valvaro.cricket.model.CricketSummaryModel$BattingTeam$$Parcelable.BattingTeamParcelCreator CREATOR = new com.valvaro.cricket.model.CricketSummaryModel$BattingTeam$$Parcelable.BattingTeamParcelCreator();

    public CricketSummaryModel$BattingTeam$$Parcelable(android.os.Parcel parcel$$13)
    {
        com.valvaro.cricket.model.CricketSummaryModel.BattingTeam battingTeam$$2;
        // Only -1 gives null; the writer's 1, or any other value, triggers the field read.
        if(parcel$$13.readInt() ==  - 1)
            battingTeam$$2 = null;
        else
            battingTeam$$2 = readcom_valvaro_cricket_model_CricketSummaryModel_BattingTeam(parcel$$13);
        battingTeam$$0 = battingTeam$$2;
    }

    /**
     * Stores the caller's entry by reference, with no copy made.
     */
    public CricketSummaryModel$BattingTeam$$Parcelable(com.valvaro.cricket.model.CricketSummaryModel.BattingTeam battingTeam$$3)
    {
        battingTeam$$0 = battingTeam$$3;
    }

    public void writeToParcel(android.os.Parcel parcel$$14, int flags)
    {
        if(battingTeam$$0 == null)
        {
            parcel$$14.writeInt( - 1);
        } else
        {
            parcel$$14.writeInt(1);
            writecom_valvaro_cricket_model_CricketSummaryModel_BattingTeam(battingTeam$$0, parcel$$14, flags);
        }
    }

    /**
     * Reads strikeRate, outStr, sixes, balls, name, dismissed, fours and runs in exactly the
     * writer's order. Because the parcel holds no field names, reordering any read misassigns
     * every value after it.
     */
    private com.valvaro.cricket.model.CricketSummaryModel.BattingTeam readcom_valvaro_cricket_model_CricketSummaryModel_BattingTeam(android.os.Parcel parcel$$15)
    {
        com.valvaro.cricket.model.CricketSummaryModel.BattingTeam battingTeam$$1 = new com.valvaro.cricket.model.CricketSummaryModel.BattingTeam();
        battingTeam$$1.strikeRate = parcel$$15.readString();
        battingTeam$$1.outStr = parcel$$15.readString();
        battingTeam$$1.sixes = parcel$$15.readInt();
        battingTeam$$1.balls = parcel$$15.readInt();
        battingTeam$$1.name = parcel$$15.readString();
        // dismissed is true only when the stored int is 1.
        battingTeam$$1.dismissed = parcel$$15.readInt() == 1;
        battingTeam$$1.fours = parcel$$15.readInt();
        battingTeam$$1.runs = parcel$$15.readInt();
        return battingTeam$$1;
    }

    /**
     * Writes the same eight fields in the order the reader expects.
     */
    private void writecom_valvaro_cricket_model_CricketSummaryModel_BattingTeam(com.valvaro.cricket.model.CricketSummaryModel.BattingTeam battingTeam$$0, android.os.Parcel parcel$$16, int flags)
    {
        parcel$$16.writeString(battingTeam$$0.strikeRate);
        parcel$$16.writeString(battingTeam$$0.outStr);
        parcel$$16.writeInt(battingTeam$$0.sixes);
        parcel$$16.writeInt(battingTeam$$0.balls);
        parcel$$16.writeString(battingTeam$$0.name);
        // The boolean is stored as 1 or 0 to match the reader's test against 1.
        parcel$$16.writeInt(battingTeam$$0.dismissed ? 1 : 0);
        parcel$$16.writeInt(battingTeam$$0.fours);
        parcel$$16.writeInt(battingTeam$$0.runs);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents()
    {
        return 0;
    }

    public com.valvaro.cricket.model.CricketSummaryModel.BattingTeam getParcel()
    {
        return battingTeam$$0;
    }

    /**
     * The creator Android calls through CREATOR to rebuild wrappers and to size typed arrays.
     */
    public static final class BattingTeamParcelCreator
        implements android.os.Parcelable.Creator<com.valvaro.cricket.model.CricketSummaryModel$BattingTeam$$Parcelable>
    {

        public com.valvaro.cricket.model.CricketSummaryModel$BattingTeam$$Parcelable[] newArray(int size)
        {
            return new com.valvaro.cricket.model.CricketSummaryModel$BattingTeam$$Parcelable[size];
        }

        public com.valvaro.cricket.model.CricketSummaryModel$BattingTeam$$Parcelable createFromParcel(android.os.Parcel parcel$$17)
        {
            return new com.valvaro.cricket.model.CricketSummaryModel$BattingTeam$$Parcelable(parcel$$17);
        }

        public BattingTeamParcelCreator()
        {
        }
    }

}
