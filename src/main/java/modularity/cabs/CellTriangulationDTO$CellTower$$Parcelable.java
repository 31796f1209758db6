/*
 * Writes a single CellTriangulationDTO.CellTower into an Android Parcel and reads it back, for
 * passing a tower on its own rather than inside a CellTriangulationDTO. writeToParcel emits a
 * presence flag and then six ints, and the Parcel constructor, reached through CREATOR, reads the
 * flag and the same six ints in the same order. The field order matches the tower helpers in the
 * CellTriangulationDTO parcel code, so a tower has the same layout in both.
 */
package modularity.cabs;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CellTriangulationDTO$CellTower$$Parcelable
    implements Parcelable, ParcelWrapper<modularity.cabs.CellTriangulationDTO.CellTower>
{

  private modularity.cabs.CellTriangulationDTO.CellTower cellTower$$0;
  public static final CellTriangulationDTO$CellTower$$Parcelable.CellTowerParcelCreator CREATOR = new CellTriangulationDTO$CellTower$$Parcelable.CellTowerParcelCreator();

  /**
   * Only -1 is treated as null; any other flag value leads to reading six ints.
   */
  public CellTriangulationDTO$CellTower$$Parcelable(Parcel parcel) {
        // -1 marks a null value
        this.cellTower$$0 = ((parcel.readInt() == -1)?null:readCellTriangulationDTOCellTower(parcel));
  }

  public CellTriangulationDTO$CellTower$$Parcelable(modularity.cabs.CellTriangulationDTO.CellTower cellTower) {
        this.cellTower$$0 = cellTower;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
        if (cellTower$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCellTriangulationDTOCellTower(cellTower$$0, parcel, flags);
        }
  }

  /**
   * The order must stay country code, network code, signal strength, area code, cell id, age to
   * match writeCellTriangulationDTOCellTower, since the ints are told apart only by position.
   */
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
        return  0;
  }

  @Override
  public modularity.cabs.CellTriangulationDTO.CellTower getParcel() {
        // Null when null was wrapped or the flag read was -1.
        return cellTower$$0;
  }

  public final static class CellTowerParcelCreator
      implements Parcelable.Creator<CellTriangulationDTO$CellTower$$Parcelable>
  {


    @Override    public modularity.cabs.CellTriangulationDTO$CellTower$$Parcelable createFromParcel(Parcel parcel) {
      return new CellTriangulationDTO$CellTower$$Parcelable(parcel);
    }

    @Override    public CellTriangulationDTO$CellTower$$Parcelable[] newArray(int size) {
      return new CellTriangulationDTO$CellTower$$Parcelable[size];
    }

  }

}
