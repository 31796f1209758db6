/*
 * Wraps a CellTriangulationDTO.WifiAccessPoint for passing through an Android Parcel under the
 * org.parceler ParcelWrapper contract. writeToParcel writes a presence marker, then the macAddress
 * string and four ints. The Parcel constructor reads the marker and those five values in the same
 * order. The same read and write pair appears inside CellTriangulationDTO$$Parcelable, and both
 * copies have to keep one layout.
 */
package com.zalreto.ui.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.ui.cabs.data.CellTriangulationDTO.WifiAccessPoint;

import org.parceler.ParcelWrapper;

public class CellTriangulationDTO$WifiAccessPoint$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * The wrapped access point; it is null when the marker read from the Parcel was -1.
     */
    private WifiAccessPoint wifiAccessPoint$$0;
    public static final ParcelableCreator CREATOR = new ParcelableCreator();


    public CellTriangulationDTO$WifiAccessPoint$$Parcelable(WifiAccessPoint wifiaccesspoint)
    {
        wifiAccessPoint$$0 = wifiaccesspoint;
    }

    /**
     * Reads the marker first: -1 gives null, and any other value leads to reading the string and
     * four ints.
     */
    public CellTriangulationDTO$WifiAccessPoint$$Parcelable(Parcel parcel)
    {
        if(parcel.readInt() == -1)
        {
            wifiAccessPoint$$0 = null;
        } else
        {
            wifiAccessPoint$$0 = readCom_zalreto_ui_cabs_data_CellTriangulationDTO$WifiAccessPoint(parcel);
        }
    }

    /**
     * Reads macAddress as a string before the four ints. The four ints share one type, so swapping
     * two of them, such as age and channel, would silently exchange their values.
     */
    private WifiAccessPoint readCom_zalreto_ui_cabs_data_CellTriangulationDTO$WifiAccessPoint(Parcel parcel)
    {
        WifiAccessPoint wifiaccesspoint = new WifiAccessPoint();
        wifiaccesspoint.macAddress = parcel.readString();
        wifiaccesspoint.signalStrength = parcel.readInt();
        wifiaccesspoint.age = parcel.readInt();
        wifiaccesspoint.channel = parcel.readInt();
        wifiaccesspoint.signalToNoiseRatio = parcel.readInt();
        return wifiaccesspoint;
    }

    /**
     * Writes macAddress and then signalStrength, age, channel and signalToNoiseRatio with no
     * marker; writeToParcel supplies the marker.
     */
    private void writeCom_zalreto_ui_cabs_data_CellTriangulationDTO$WifiAccessPoint(WifiAccessPoint wifiaccesspoint, Parcel parcel, int i)
    {
        parcel.writeString(wifiaccesspoint.macAddress);
        parcel.writeInt(wifiaccesspoint.signalStrength);
        parcel.writeInt(wifiaccesspoint.age);
        parcel.writeInt(wifiaccesspoint.channel);
        parcel.writeInt(wifiaccesspoint.signalToNoiseRatio);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public Object getParcel()
    {
        return getWifiAccessPoint();
    }

    public WifiAccessPoint getWifiAccessPoint()
    {
        return wifiAccessPoint$$0;
    }

    /**
     * Writes 1 and then the body, or -1 alone when there is no access point.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        if(wifiAccessPoint$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeCom_zalreto_ui_cabs_data_CellTriangulationDTO$WifiAccessPoint(wifiAccessPoint$$0, parcel, i);
        }
    }

    public static final class ParcelableCreator implements Parcelable.Creator
    {

        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i)
        {
            return newParcelableArray(i);
        }

        public CellTriangulationDTO$WifiAccessPoint$$Parcelable fromParcel(Parcel parcel)
        {
            return new CellTriangulationDTO$WifiAccessPoint$$Parcelable(parcel);
        }

        /**
         * Returns an array of length i with every slot null, as Parcelable.Creator requires.
         */
        public CellTriangulationDTO$WifiAccessPoint$$Parcelable[] newParcelableArray(int i)
        {
            return new CellTriangulationDTO$WifiAccessPoint$$Parcelable[i];
        }

    }

}
