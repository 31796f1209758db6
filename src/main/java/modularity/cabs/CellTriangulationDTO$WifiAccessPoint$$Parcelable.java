/*
 * Writes a single CellTriangulationDTO.WifiAccessPoint into an Android Parcel and reads it back,
 * for passing one access point on its own. writeToParcel emits a presence flag followed by the MAC
 * address string and four ints, and the Parcel constructor, reached through CREATOR, reads them in
 * that same order. The layout matches the access point helpers in the CellTriangulationDTO parcel
 * code, so an access point is laid out the same in both.
 */
package modularity.cabs;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CellTriangulationDTO$WifiAccessPoint$$Parcelable
    implements Parcelable, ParcelWrapper<modularity.cabs.CellTriangulationDTO.WifiAccessPoint>
{

  private modularity.cabs.CellTriangulationDTO.WifiAccessPoint wifiAccessPoint$$0;
  public static final CellTriangulationDTO$WifiAccessPoint$$Parcelable.WifiAccessPointParcelCreator CREATOR = new CellTriangulationDTO$WifiAccessPoint$$Parcelable.WifiAccessPointParcelCreator();

  /**
   * Only -1 is treated as null; any other flag leads to reading the string and four ints.
   */
  public CellTriangulationDTO$WifiAccessPoint$$Parcelable(Parcel parcel) {
        // -1 marks a null value
        this.wifiAccessPoint$$0 = ((parcel.readInt() == -1)?null:readCellTriangulationDTOWifiAccessPoint(parcel));
  }

  public CellTriangulationDTO$WifiAccessPoint$$Parcelable(modularity.cabs.CellTriangulationDTO.WifiAccessPoint wifiAccessPoint) {
        this.wifiAccessPoint$$0 = wifiAccessPoint;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
        if (wifiAccessPoint$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCellTriangulationDTOWifiAccessPoint(wifiAccessPoint$$0, parcel, flags);
        }
  }

  /**
   * Reads the string first and then signal strength, channel, signal-to-noise ratio and age,
   * matching the write order; the four ints are told apart only by position.
   */
  private modularity.cabs.CellTriangulationDTO.WifiAccessPoint readCellTriangulationDTOWifiAccessPoint(Parcel parcel) {
        modularity.cabs.CellTriangulationDTO.WifiAccessPoint wifiAccessPoint = new modularity.cabs.CellTriangulationDTO.WifiAccessPoint();
        wifiAccessPoint.macAddress = parcel.readString();
        wifiAccessPoint.signalStrength = parcel.readInt();
        wifiAccessPoint.channel = parcel.readInt();
        wifiAccessPoint.signalToNoiseRatio = parcel.readInt();
        wifiAccessPoint.age = parcel.readInt();
        return wifiAccessPoint;
  }

  /**
   * Swapping any two of these calls silently puts values into the wrong fields on read, because
   * nothing in the Parcel records field names.
   */
  private void writeCellTriangulationDTOWifiAccessPoint(modularity.cabs.CellTriangulationDTO.WifiAccessPoint wifiAccessPoint, Parcel parcel, int flags) {
        parcel.writeString(wifiAccessPoint.macAddress);
        parcel.writeInt(wifiAccessPoint.signalStrength);
        parcel.writeInt(wifiAccessPoint.channel);
        parcel.writeInt(wifiAccessPoint.signalToNoiseRatio);
        parcel.writeInt(wifiAccessPoint.age);
  }

  @Override
  public int describeContents() {
        return  0;
  }

  @Override
  public modularity.cabs.CellTriangulationDTO.WifiAccessPoint getParcel() {
        // Null when null was wrapped or the flag read was -1.
        return wifiAccessPoint$$0;
  }

  public final static class WifiAccessPointParcelCreator
      implements Parcelable.Creator<CellTriangulationDTO$WifiAccessPoint$$Parcelable>
  {


    @Override    public modularity.cabs.CellTriangulationDTO$WifiAccessPoint$$Parcelable createFromParcel(Parcel parcel) {
      return new CellTriangulationDTO$WifiAccessPoint$$Parcelable(parcel);
    }

    @Override    public CellTriangulationDTO$WifiAccessPoint$$Parcelable[] newArray(int size) {
      return new CellTriangulationDTO$WifiAccessPoint$$Parcelable[size];
    }

  }

}
