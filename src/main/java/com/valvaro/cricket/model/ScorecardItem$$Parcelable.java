/*
 * Parcels a ScorecardItem, whose data field holds an untyped Object. writeToParcel writes a
 * presence marker, then the item type, then data through a new ParcelableConverter, then the
 * fall-of-wickets flag. The Parcel constructor reads in the same order, and the item type comes
 * first because it is needed to call the one-argument constructor before any other field can be
 * set. getParcel returns the held item, and the nested creator backs CREATOR.
 */
package com.valvaro.cricket.model;

public class ScorecardItem$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.valvaro.cricket.model.ScorecardItem>
{

    /**
     * The wrapped item; null travels as the -1 marker only.
     */
    private com.valvaro.cricket.model.ScorecardItem scorecardItem$$0;
    public static final com.valvaro.cricket.model.ScorecardItem$$Parcelable.ScorecardItemParcelCreator CREATOR = new com.valvaro.cricket.model.ScorecardItem$$Parcelable.ScorecardItemParcelCreator();

    public ScorecardItem$$Parcelable(android.os.Parcel parcel$$28)
    {
        com.valvaro.cricket.model.ScorecardItem scorecardItem$$2;
        // A marker of -1 gives a null item; any other value leads to the full read.
        if(parcel$$28.readInt() ==  - 1)
            scorecardItem$$2 = null;
        else
            scorecardItem$$2 = readcom_valvaro_cricket_model_ScorecardItem(parcel$$28);
        scorecardItem$$0 = scorecardItem$$2;
    }

    public ScorecardItem$$Parcelable(com.valvaro.cricket.model.ScorecardItem scorecardItem$$3)
    {
        scorecardItem$$0 = scorecardItem$$3;
    }

    public void writeToParcel(android.os.Parcel parcel$$29, int flags)
    {
        if(scorecardItem$$0 == null)
        {
            parcel$$29.writeInt( - 1);
        } else
        {
            parcel$$29.writeInt(1);
            writecom_valvaro_cricket_model_ScorecardItem(scorecardItem$$0, parcel$$29, flags);
        }
    }

    private com.valvaro.cricket.model.ScorecardItem readcom_valvaro_cricket_model_ScorecardItem(android.os.Parcel parcel$$30)
    {
        // The type is read first because ScorecardItem has no empty constructor; it goes straight
        // into ScorecardItem(int).
        int int$$0 = parcel$$30.readInt();
        com.valvaro.cricket.model.ScorecardItem scorecardItem$$1 = new com.valvaro.cricket.model.ScorecardItem(int$$0);
        // data goes through ParcelableConverter on both sides, so its layout is set by that class,
        // and the reads after it depend on it consuming exactly what it wrote.
        scorecardItem$$1.data = new com.valvaro.cricket.model.ParcelableConverter().fromParcel(parcel$$30);
        // The flag is true only when the stored int is 1.
        scorecardItem$$1.isFallOfWicketsType = parcel$$30.readInt() == 1;
        return scorecardItem$$1;
    }

    private void writecom_valvaro_cricket_model_ScorecardItem(com.valvaro.cricket.model.ScorecardItem scorecardItem$$0, android.os.Parcel parcel$$31, int flags)
    {
        // ItemType comes first so the reader has it when it calls the constructor.
        parcel$$31.writeInt(scorecardItem$$0.ItemType);
        new com.valvaro.cricket.model.ParcelableConverter().toParcel(scorecardItem$$0.data, parcel$$31);
        // The boolean is written as 1 or 0 to match the reader's test against 1.
        parcel$$31.writeInt(scorecardItem$$0.isFallOfWicketsType ? 1 : 0);
    }

    public int describeContents()
    {
        return 0;
    }

    public com.valvaro.cricket.model.ScorecardItem getParcel()
    {
        return scorecardItem$$0;
    }

    /**
     * The creator used through CREATOR to rebuild wrappers and to allocate arrays.
     */
    public static final class ScorecardItemParcelCreator
        implements android.os.Parcelable.Creator<com.valvaro.cricket.model.ScorecardItem$$Parcelable>
    {

        public com.valvaro.cricket.model.ScorecardItem$$Parcelable[] newArray(int size)
        {
            return new com.valvaro.cricket.model.ScorecardItem$$Parcelable[size];
        }

        public com.valvaro.cricket.model.ScorecardItem$$Parcelable createFromParcel(android.os.Parcel parcel$$32)
        {
            return new com.valvaro.cricket.model.ScorecardItem$$Parcelable(parcel$$32);
        }

        public ScorecardItemParcelCreator()
        {
        }
    }

}
