/*
 * Wraps a CellTriangulationDTO.CellTower for passing through an Android Parcel under the
 * org.parceler ParcelWrapper contract. writeToParcel writes a presence marker and then six ints,
 * and the Parcel constructor reads them back in the same order. The same pair of methods is
 * repeated inside CellTriangulationDTO$$Parcelable.
 */
package com.zalreto.ui.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.ui.cabs.data.CellTriangulationDTO.CellTower;

import org.parceler.ParcelWrapper;

public class CellTriangulationDTO$CellTower$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * The wrapped tower; it is null when the marker read was -1.
     */
    private CellTower cellTower$$0;
    public static final ParcelableCreator CREATOR = new ParcelableCreator();


    public CellTriangulationDTO$CellTower$$Parcelable(CellTower celltower)
    {
        cellTower$$0 = celltower;
    }

    /**
     * The marker comes first: -1 gives null, and any other value leads to reading the six int
     * fields.
     */
    public CellTriangulationDTO$CellTower$$Parcelable(Parcel parcel)
    {
        if(parcel.readInt() == -1)
        {
            cellTower$$0 = null;
        } else
        {
            cellTower$$0 = readCom_zalreto_ui_cabs_data_CellTriangulationDTO$CellTower(parcel);
        }
    }

    /**
     * Each of the six fields is an int, so a read order that differs from the writer's would not
     * fail; it would silently assign, for example, the cellId value to locationAreaCode.
     */
    private CellTower readCom_zalreto_ui_cabs_data_CellTriangulationDTO$CellTower(Parcel parcel)
    {
        CellTower celltower = new CellTower();
        celltower.cellId = parcel.readInt();
        celltower.locationAreaCode = parcel.readInt();
        celltower.timingAdvance = parcel.readInt();
        celltower.mobileCountryCode = parcel.readInt();
        celltower.mobileNetworkCode = parcel.readInt();
        celltower.signalStrength = parcel.readInt();
        return celltower;
    }

    /**
     * Writes no marker; writeToParcel writes it before calling this.
     */
    private void writeCom_zalreto_ui_cabs_data_CellTriangulationDTO$CellTower(CellTower celltower, Parcel parcel, int i)
    {
        parcel.writeInt(celltower.cellId);
        parcel.writeInt(celltower.locationAreaCode);
        parcel.writeInt(celltower.timingAdvance);
        parcel.writeInt(celltower.mobileCountryCode);
        parcel.writeInt(celltower.mobileNetworkCode);
        parcel.writeInt(celltower.signalStrength);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public CellTower getCellTower()
    {
        return cellTower$$0;
    }

    @Override
    public Object getParcel()
    {
        return getCellTower();
    }

    /**
     * Writes 1 and then the six ints, or -1 alone for a null tower.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        if(cellTower$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeCom_zalreto_ui_cabs_data_CellTriangulationDTO$CellTower(cellTower$$0, parcel, i);
        }
    }

    /**
     * The Parcelable.Creator behind CREATOR; its untyped methods forward to fromParcel and
     * newParcelableArray.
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

        public CellTriangulationDTO$CellTower$$Parcelable fromParcel(Parcel parcel)
        {
            return new CellTriangulationDTO$CellTower$$Parcelable(parcel);
        }

        public CellTriangulationDTO$CellTower$$Parcelable[] newParcelableArray(int i)
        {
            return new CellTriangulationDTO$CellTower$$Parcelable[i];
        }

    }

}
