/*
 * Writes a CellTriangulationDTO, including its Wi-Fi access point and cell tower lists, into an
 * Android Parcel and rebuilds it from one, so the object can be passed through Parcelable-based
 * APIs. The public constructor wraps an existing object and writeToParcel serialises it;
 * CREATOR.createFromParcel calls the Parcel constructor, which reads the same values back in the
 * same order. The read and write helpers mirror each other field for field, and both nested lists
 * put the same -1/1 null flag before each element. A field added to or reordered in one helper
 * must be changed identically in its counterpart, or every later read is shifted.
 */
package modularity.cabs;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class CellTriangulationDTO$$Parcelable
    implements Parcelable, ParcelWrapper<modularity.cabs.CellTriangulationDTO>
{

  /**
   * The wrapped object; it may be null, and then only the null flag is written.
   */
  private modularity.cabs.CellTriangulationDTO cellTriangulationDTO$$0;
  /**
   * Parcelable requires a public static CREATOR field, which the platform uses to rebuild
   * instances from a Parcel.
   */
  public static final CellTriangulationDTO$$Parcelable.CellTriangulationParcelCreator CREATOR = new CellTriangulationDTO$$Parcelable.CellTriangulationParcelCreator();

  /**
   * Reads the leading flag first; any value other than -1 is taken as present, and the full object
   * is read from the values that follow.
   */
  public CellTriangulationDTO$$Parcelable(Parcel parcel) {
        // -1 marks a null value
        this.cellTriangulationDTO$$0 = ((parcel.readInt() == -1)?null:readCellTriangulationDTO(parcel));
  }

  public CellTriangulationDTO$$Parcelable(modularity.cabs.CellTriangulationDTO cellTriangulationDTO) {
        this.cellTriangulationDTO$$0 = cellTriangulationDTO;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
        if (cellTriangulationDTO$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCellTriangulationDTO(cellTriangulationDTO$$0, parcel, flags);
        }
  }

  /**
   * Rebuilds the DTO by reading values in exactly the order writeCellTriangulationDTO wrote them:
   * network code, country code, carrier, the Wi-Fi list, the tower list, then radioType.
   */
  private modularity.cabs.CellTriangulationDTO readCellTriangulationDTO(Parcel parcel) {
        modularity.cabs.CellTriangulationDTO cellTriangulationDTO = new modularity.cabs.CellTriangulationDTO();
        cellTriangulationDTO.homeMobileNetworkCode = parcel.readInt();
        cellTriangulationDTO.homeMobileCountryCode = parcel.readInt();
        cellTriangulationDTO.carrier = parcel.readString();
        ArrayList<modularity.cabs.CellTriangulationDTO.WifiAccessPoint> list;
        int wifiCount = parcel.readInt();
        // A negative count marks a null list, so the field ends up null rather than keeping the
        // empty ArrayList the constructor assigned.
        if (wifiCount < 0) {
            list = (null);
        } else {
            list = (new ArrayList<modularity.cabs.CellTriangulationDTO.WifiAccessPoint>());
            for (int i = 0; (i<wifiCount); i ++) {
                // Each element has its own flag, so a list such as [point, null] comes back with
                // the null kept in its position.
                list.add(((parcel.readInt() == -1)?null:readCellTriangulationDTOWifiAccessPoint(parcel)));
            }
        }
        cellTriangulationDTO.wifiAccessPoints = list;
        ArrayList<modularity.cabs.CellTriangulationDTO.CellTower> list1;
        int towerCount = parcel.readInt();
        if (towerCount <0) {
            list1 = (null);
        } else {
            list1 = (new ArrayList<modularity.cabs.CellTriangulationDTO.CellTower>());
            for (int j = 0; (j<towerCount); j ++) {
                list1.add(((parcel.readInt() == -1)?null:readCellTriangulationDTOCellTower(parcel)));
            }
        }
        cellTriangulationDTO.cellTowers = list1;
        cellTriangulationDTO.radioType = parcel.readString();
        return cellTriangulationDTO;
  }

  private modularity.cabs.CellTriangulationDTO.WifiAccessPoint readCellTriangulationDTOWifiAccessPoint(Parcel parcel) {
        modularity.cabs.CellTriangulationDTO.WifiAccessPoint wifiAccessPoint = new modularity.cabs.CellTriangulationDTO.WifiAccessPoint();
        wifiAccessPoint.macAddress = parcel.readString();
        wifiAccessPoint.signalStrength = parcel.readInt();
        wifiAccessPoint.channel = parcel.readInt();
        wifiAccessPoint.signalToNoiseRatio = parcel.readInt();
        wifiAccessPoint.age = parcel.readInt();
        return wifiAccessPoint;
  }

  private modularity.cabs.CellTriangulationDTO.CellTower readCellTriangulationDTOCellTower(Parcel parcel) {
        modularity.cabs.CellTriangulationDTO.CellTower cellTower = new modularity.cabs.CellTriangulationDTO.CellTower();
        cellTower.mobileCountryCode = parcel.readInt();
        cellTower.mobileNetworkCode = parcel.readInt();
        cellTower.signalStrength = parcel.readInt();
        cellTower.locationAreaCode = parcel.readInt();
        cellTower.cellId = parcel.readInt();
        cellTower.age = parcel.readInt();
        return cellTower;
  }

  /**
   * Example: two towers where the second is null are written as 2, then 1 followed by the six
   * tower ints, then -1; an empty list writes just 0 and a null list writes -1.
   */
  private void writeCellTriangulationDTO(modularity.cabs.CellTriangulationDTO cellTriangulationDTO, Parcel parcel, int flags) {
        parcel.writeInt(cellTriangulationDTO.homeMobileNetworkCode);
        parcel.writeInt(cellTriangulationDTO.homeMobileCountryCode);
        parcel.writeString(cellTriangulationDTO.carrier);
        if (cellTriangulationDTO.wifiAccessPoints == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(cellTriangulationDTO.wifiAccessPoints.size());
            for (modularity.cabs.CellTriangulationDTO.WifiAccessPoint wifiAccessPoint: cellTriangulationDTO.wifiAccessPoints) {
                if (wifiAccessPoint == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeCellTriangulationDTOWifiAccessPoint(wifiAccessPoint, parcel, flags);
                }
            }
        }
        if (cellTriangulationDTO.cellTowers == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(cellTriangulationDTO.cellTowers.size());
            for (modularity.cabs.CellTriangulationDTO.CellTower cellTower: cellTriangulationDTO.cellTowers) {
                if (cellTower == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeCellTriangulationDTOCellTower(cellTower, parcel, flags);
                }
            }
        }
        parcel.writeString(cellTriangulationDTO.radioType);
  }

  private void writeCellTriangulationDTOWifiAccessPoint(modularity.cabs.CellTriangulationDTO.WifiAccessPoint wifiAccessPoint, Parcel parcel, int flags) {
        parcel.writeString(wifiAccessPoint.macAddress);
        parcel.writeInt(wifiAccessPoint.signalStrength);
        parcel.writeInt(wifiAccessPoint.channel);
        parcel.writeInt(wifiAccessPoint.signalToNoiseRatio);
        parcel.writeInt(wifiAccessPoint.age);
  }

  private void writeCellTriangulationDTOCellTower(modularity.cabs.CellTriangulationDTO.CellTower cellTower, Parcel parcel, int flags) {
        parcel.writeInt(cellTower.mobileCountryCode);
        parcel.writeInt(cellTower.mobileNetworkCode);
        parcel.writeInt(cellTower.signalStrength);
        parcel.writeInt(cellTower.locationAreaCode);
        parcel.writeInt(cellTower.cellId);
        parcel.writeInt(cellTower.age);
  }

  @Override
  public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return  0;
  }

  @Override
  public modularity.cabs.CellTriangulationDTO getParcel() {
        // Returns the object as passed in or as read, which may be null.
        return cellTriangulationDTO$$0;
  }

  public final static class CellTriangulationParcelCreator
      implements Parcelable.Creator<CellTriangulationDTO$$Parcelable>
  {


    @Override    public modularity.cabs.CellTriangulationDTO$$Parcelable createFromParcel(Parcel parcel) {
      return new CellTriangulationDTO$$Parcelable(parcel);
    }

    @Override    public CellTriangulationDTO$$Parcelable[] newArray(int size) {
      // Creates an empty array of the requested size, as Parcelable.Creator requires for arrays of
      // this type.
      return new CellTriangulationDTO$$Parcelable[size];
    }

  }

}
