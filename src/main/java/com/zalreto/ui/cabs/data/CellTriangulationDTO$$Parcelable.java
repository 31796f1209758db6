/*
 * Wraps a CellTriangulationDTO for passing through an Android Parcel under the org.parceler
 * ParcelWrapper contract. writeToParcel writes a presence marker, then mcc, mnc, radioType, a
 * size-prefixed list of WifiAccessPoint entries, a size-prefixed list of CellTower entries, and
 * finally carrier. The Parcel constructor reads them back in that order through the private read
 * methods. Each list element carries its own -1 or 1 marker so null entries survive. The CellTower
 * and WifiAccessPoint read and write pairs are repeated in their own wrapper files and must keep
 * the same field order as these copies.
 */
package com.zalreto.ui.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelWrapper;

public class CellTriangulationDTO$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * The wrapped DTO; it is null when the marker read from the Parcel was -1.
     */
    private CellTriangulationDTO cellTriangulationDto$$0;
    public static final ParcelableCreator CREATOR = new ParcelableCreator();


    public CellTriangulationDTO$$Parcelable(CellTriangulationDTO celltriangulationdto)
    {
        cellTriangulationDto$$0 = celltriangulationdto;
    }

    /**
     * Reads the marker first: -1 gives null, and any other value leads to reading the full DTO
     * body.
     */
    public CellTriangulationDTO$$Parcelable(Parcel parcel)
    {
        if(parcel.readInt() == -1)
        {
            cellTriangulationDto$$0 = null;
        } else
        {
            cellTriangulationDto$$0 = readCom_zalreto_ui_cabs_data_CellTriangulationDTO(parcel);
        }
    }

    /**
     * Reads mcc and mnc as ints and radioType as a string, then both lists, and then carrier.
     * Carrier is only reached after every list element has been consumed.
     */
    private CellTriangulationDTO readCom_zalreto_ui_cabs_data_CellTriangulationDTO(Parcel parcel)
    {
        CellTriangulationDTO celltriangulationdto = new CellTriangulationDTO();
        celltriangulationdto.mcc = parcel.readInt();
        celltriangulationdto.mnc = parcel.readInt();
        celltriangulationdto.radioType = parcel.readString();
        // A negative count restores a null list and 0 gives an empty one. For example, 2, 1, <ap>,
        // -1 becomes [ap, null].
        int wifiCount = parcel.readInt();
        ArrayList list;
        int wifiIndex;
        int towerCount;
        // Each element's marker is read before its body, so -1 consumes just one int and adds
        // null.
        if(wifiCount < 0)
        {
            list = null;
        } else
        {
            list = new ArrayList();
            for(wifiIndex = 0; wifiIndex < wifiCount; wifiIndex++)
            {
                CellTriangulationDTO.WifiAccessPoint wifiaccesspoint;
                if(parcel.readInt() == -1)
                    wifiaccesspoint = null;
                else
                    wifiaccesspoint = readCom_zalreto_ui_cabs_data_CellTriangulationDTO$WifiAccessPoint(parcel);
                list.add(wifiaccesspoint);
            }

        }
        celltriangulationdto.wifiAccessPoints = list;
        // The tower count follows directly after the last Wi-Fi entry, so misreading the length of
        // any access point shifts this count.
        towerCount = parcel.readInt();
        if(towerCount < 0)
        {
            list = null;
        } else
        {
            list = new ArrayList();
            for(int towerIndex = 0; towerIndex < towerCount; towerIndex++)
            {
                CellTriangulationDTO.CellTower celltower;
                if(parcel.readInt() == -1)
                    celltower = null;
                else
                    celltower = readCom_zalreto_ui_cabs_data_CellTriangulationDTO$CellTower(parcel);
                list.add(celltower);
            }

        }
        celltriangulationdto.cellTowers = list;
        // Carrier is read last to match the final writeString in the writer.
        celltriangulationdto.carrier = parcel.readString();
        return celltriangulationdto;
    }

    /**
     * Reads six ints in the order the CellTower writer emits them: cellId, locationAreaCode,
     * timingAdvance, mobileCountryCode, mobileNetworkCode, signalStrength. All are the same type,
     * so a reordering would not fail but would silently put values into the wrong fields.
     */
    private CellTriangulationDTO.CellTower readCom_zalreto_ui_cabs_data_CellTriangulationDTO$CellTower(Parcel parcel)
    {
        CellTriangulationDTO.CellTower celltower = new CellTriangulationDTO.CellTower();
        celltower.cellId = parcel.readInt();
        celltower.locationAreaCode = parcel.readInt();
        celltower.timingAdvance = parcel.readInt();
        celltower.mobileCountryCode = parcel.readInt();
        celltower.mobileNetworkCode = parcel.readInt();
        celltower.signalStrength = parcel.readInt();
        return celltower;
    }

    /**
     * Reads macAddress as a string and then signalStrength, age, channel and signalToNoiseRatio as
     * ints, mirroring the WifiAccessPoint writer.
     */
    private CellTriangulationDTO.WifiAccessPoint readCom_zalreto_ui_cabs_data_CellTriangulationDTO$WifiAccessPoint(Parcel parcel)
    {
        CellTriangulationDTO.WifiAccessPoint wifiaccesspoint = new CellTriangulationDTO.WifiAccessPoint();
        wifiaccesspoint.macAddress = parcel.readString();
        wifiaccesspoint.signalStrength = parcel.readInt();
        wifiaccesspoint.age = parcel.readInt();
        wifiaccesspoint.channel = parcel.readInt();
        wifiaccesspoint.signalToNoiseRatio = parcel.readInt();
        return wifiaccesspoint;
    }

    /**
     * Example layout: wifiAccessPoints = [ap] and cellTowers = null write mcc, mnc, radioType, 1,
     * 1, <ap>, -1, carrier.
     */
    private void writeCom_zalreto_ui_cabs_data_CellTriangulationDTO(CellTriangulationDTO celltriangulationdto, Parcel parcel, int i)
    {
        parcel.writeInt(celltriangulationdto.mcc);
        parcel.writeInt(celltriangulationdto.mnc);
        parcel.writeString(celltriangulationdto.radioType);
        if(celltriangulationdto.wifiAccessPoints == null)
        {
            parcel.writeInt(-1);
        } else
        {
            // The list size precedes the elements so the reader can size its loop.
            parcel.writeInt(celltriangulationdto.wifiAccessPoints.size());
            for(Iterator wifiIterator = celltriangulationdto.wifiAccessPoints.iterator(); wifiIterator.hasNext();)
            {
                CellTriangulationDTO.WifiAccessPoint wifiaccesspoint = (CellTriangulationDTO.WifiAccessPoint)wifiIterator.next();
                if(wifiaccesspoint == null)
                    parcel.writeInt(-1);
                else
                {
                    parcel.writeInt(1);
                    writeCom_zalreto_ui_cabs_data_CellTriangulationDTO$WifiAccessPoint(wifiaccesspoint, parcel, i);
                }
            }

        }
        // A null tower list is sent as -1 with no elements, which the reader turns back into null.
        if(celltriangulationdto.cellTowers == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(celltriangulationdto.cellTowers.size());
            for(Iterator iterator = celltriangulationdto.cellTowers.iterator(); iterator.hasNext();)
            {
                CellTriangulationDTO.CellTower celltower = (CellTriangulationDTO.CellTower)iterator.next();
                if(celltower == null)
                    parcel.writeInt(-1);
                else
                {
                    parcel.writeInt(1);
                    writeCom_zalreto_ui_cabs_data_CellTriangulationDTO$CellTower(celltower, parcel, i);
                }
            }

        }
        // Carrier is written after both lists, so it must stay the last value read.
        parcel.writeString(celltriangulationdto.carrier);
    }

    /**
     * Writes the six int fields with no marker; the caller has already written 1 for a non-null
     * tower.
     */
    private void writeCom_zalreto_ui_cabs_data_CellTriangulationDTO$CellTower(CellTriangulationDTO.CellTower celltower, Parcel parcel, int i)
    {
        parcel.writeInt(celltower.cellId);
        parcel.writeInt(celltower.locationAreaCode);
        parcel.writeInt(celltower.timingAdvance);
        parcel.writeInt(celltower.mobileCountryCode);
        parcel.writeInt(celltower.mobileNetworkCode);
        parcel.writeInt(celltower.signalStrength);
    }

    /**
     * Writes the MAC string and then four ints; the caller's marker precedes this.
     */
    private void writeCom_zalreto_ui_cabs_data_CellTriangulationDTO$WifiAccessPoint(CellTriangulationDTO.WifiAccessPoint wifiaccesspoint, Parcel parcel, int i)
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

    public CellTriangulationDTO getCellTriangulationDto()
    {
        return cellTriangulationDto$$0;
    }

    @Override
    public Object getParcel()
    {
        return getCellTriangulationDto();
    }

    /**
     * Writes 1 and then the body, or -1 alone for a null DTO.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        if(cellTriangulationDto$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeCom_zalreto_ui_cabs_data_CellTriangulationDTO(cellTriangulationDto$$0, parcel, i);
        }
    }

    /**
     * The Parcelable.Creator behind CREATOR. createFromParcel builds a wrapper from the Parcel,
     * and newArray returns a null-filled array of the requested length.
     */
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

        public CellTriangulationDTO$$Parcelable fromParcel(Parcel parcel)
        {
            return new CellTriangulationDTO$$Parcelable(parcel);
        }

        public CellTriangulationDTO$$Parcelable[] newParcelableArray(int i)
        {
            return new CellTriangulationDTO$$Parcelable[i];
        }

    }

}
