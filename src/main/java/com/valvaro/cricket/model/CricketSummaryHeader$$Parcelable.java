/*
 * Wraps a CricketSummaryHeader so Android can pass it through a Parcel, following Parceler's
 * ParcelWrapper contract. writeToParcel first writes a presence marker, then the header's title,
 * viewType and category, in that order. The Parcel constructor reads the marker and, unless it is
 * -1, builds a fresh header by reading the same three values in the same order. The nested creator
 * is what the platform calls to rebuild wrappers, and getParcel hands back the wrapped header.
 */
package com.valvaro.cricket.model;

public class CricketSummaryHeader$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.valvaro.cricket.model.CricketSummaryHeader>
{

    /**
     * The wrapped header. It may be null, and a null header travels as the -1 marker with no
     * fields after it.
     */
    private com.valvaro.cricket.model.CricketSummaryHeader cricketSummaryHeader$$0;
    /**
     * Android finds this public static field by name when it rebuilds the wrapper from a Parcel,
     * so the field must keep this name.
     */
    public static final com.valvaro.cricket.model.CricketSummaryHeader$$Parcelable.CricketSummaryHeaderParcelCreator CREATOR = new com.valvaro.cricket.model.CricketSummaryHeader$$Parcelable.CricketSummaryHeaderParcelCreator();

    public CricketSummaryHeader$$Parcelable(android.os.Parcel parcel$$4)
    {
        com.valvaro.cricket.model.CricketSummaryHeader cricketSummaryHeader$$2;
        // Only -1 means null. Any other marker, such as the 1 that writeToParcel writes, leads to
        // a full read of the three fields.
        if(parcel$$4.readInt() ==  - 1)
            cricketSummaryHeader$$2 = null;
        else
            cricketSummaryHeader$$2 = readcom_valvaro_cricket_model_CricketSummaryHeader(parcel$$4);
        cricketSummaryHeader$$0 = cricketSummaryHeader$$2;
    }

    /**
     * Keeps a reference to the given header without copying it, so changes made to the header
     * before writing show up in the parcel.
     */
    public CricketSummaryHeader$$Parcelable(com.valvaro.cricket.model.CricketSummaryHeader cricketSummaryHeader$$3)
    {
        cricketSummaryHeader$$0 = cricketSummaryHeader$$3;
    }

    public void writeToParcel(android.os.Parcel parcel$$5, int flags)
    {
        if(cricketSummaryHeader$$0 == null)
        {
            parcel$$5.writeInt( - 1);
        } else
        {
            parcel$$5.writeInt(1);
            writecom_valvaro_cricket_model_CricketSummaryHeader(cricketSummaryHeader$$0, parcel$$5, flags);
        }
    }

    private com.valvaro.cricket.model.CricketSummaryHeader readcom_valvaro_cricket_model_CricketSummaryHeader(android.os.Parcel parcel$$6)
    {
        com.valvaro.cricket.model.CricketSummaryHeader cricketSummaryHeader$$1 = new com.valvaro.cricket.model.CricketSummaryHeader();
        // The read order must mirror the write helper exactly: title string, viewType int, then
        // category int. Swapping the two int reads would silently exchange their values, because
        // nothing in the parcel labels them.
        cricketSummaryHeader$$1.title = parcel$$6.readString();
        cricketSummaryHeader$$1.viewType = parcel$$6.readInt();
        cricketSummaryHeader$$1.category = parcel$$6.readInt();
        return cricketSummaryHeader$$1;
    }

    private void writecom_valvaro_cricket_model_CricketSummaryHeader(com.valvaro.cricket.model.CricketSummaryHeader cricketSummaryHeader$$0, android.os.Parcel parcel$$2, int flags)
    {
        // viewType and category are fields inherited from CricketItem; they are written here next
        // to title so the round trip keeps them.
        parcel$$2.writeString(cricketSummaryHeader$$0.title);
        parcel$$2.writeInt(cricketSummaryHeader$$0.viewType);
        parcel$$2.writeInt(cricketSummaryHeader$$0.category);
    }

    public int describeContents()
    {
        return 0;
    }

    public com.valvaro.cricket.model.CricketSummaryHeader getParcel()
    {
        return cricketSummaryHeader$$0;
    }

    public static final class CricketSummaryHeaderParcelCreator
        implements android.os.Parcelable.Creator<com.valvaro.cricket.model.CricketSummaryHeader$$Parcelable>
    {

        public com.valvaro.cricket.model.CricketSummaryHeader$$Parcelable[] newArray(int size)
        {
            return new com.valvaro.cricket.model.CricketSummaryHeader$$Parcelable[size];
        }

        public com.valvaro.cricket.model.CricketSummaryHeader$$Parcelable createFromParcel(android.os.Parcel parcel$$3)
        {
            return new com.valvaro.cricket.model.CricketSummaryHeader$$Parcelable(parcel$$3);
        }

        public CricketSummaryHeaderParcelCreator()
        {
        }
    }

}
