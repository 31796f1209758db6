/*
 * Writes a ScannerResponse into an Android Parcel and reads it back so it can be passed through
 * Parcelable-based APIs. writeToParcel writes a presence flag, then the deeplink, booking type,
 * id, message and title; the Parcel constructor, reached via CREATOR, reads the flag and then the
 * same five values in the same order. readScannerResponse and writeScannerResponse must stay in
 * step, since a Parcel carries no field names and a mismatch shifts every later value.
 */
package modularity.cabs;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ScannerResponse$$Parcelable
    implements Parcelable, ParcelWrapper<modularity.cabs.ScannerResponse>
{

  private modularity.cabs.ScannerResponse scannerResponse$$0;
  public static final ScannerResponse$$Parcelable.ScannerResponseParcelCreator CREATOR = new ScannerResponse$$Parcelable.ScannerResponseParcelCreator();

  /**
   * Only -1 means null; any other flag leads to reading the five values.
   */
  public ScannerResponse$$Parcelable(Parcel parcel) {
        // -1 marks a null value
        this.scannerResponse$$0 = ((parcel.readInt() == -1)?null:readScannerResponse(parcel));
  }

  public ScannerResponse$$Parcelable(modularity.cabs.ScannerResponse scannerResponse) {
        this.scannerResponse$$0 = scannerResponse;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
        if (scannerResponse$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeScannerResponse(scannerResponse$$0, parcel, flags);
        }
  }

  private modularity.cabs.ScannerResponse readScannerResponse(Parcel parcel) {
        modularity.cabs.ScannerResponse scannerResponse = new modularity.cabs.ScannerResponse();
        scannerResponse.deeplink = parcel.readString();
        scannerResponse.bookingRequestType = parcel.readInt();
        scannerResponse.id = parcel.readInt();
        scannerResponse.message = parcel.readString();
        scannerResponse.title = parcel.readString();
        return scannerResponse;
  }

  /**
   * Strings and ints are interleaved here, so swapping any two calls changes what the reader puts
   * into each field.
   */
  private void writeScannerResponse(modularity.cabs.ScannerResponse scannerResponse, Parcel parcel, int flags) {
        parcel.writeString(scannerResponse.deeplink);
        parcel.writeInt(scannerResponse.bookingRequestType);
        parcel.writeInt(scannerResponse.id);
        parcel.writeString(scannerResponse.message);
        parcel.writeString(scannerResponse.title);
  }

  @Override
  public int describeContents() {
        return  0;
  }

  @Override
  public modularity.cabs.ScannerResponse getParcel() {
        // Null when null was wrapped or the flag read was -1.
        return scannerResponse$$0;
  }

  public final static class ScannerResponseParcelCreator
      implements Parcelable.Creator<ScannerResponse$$Parcelable>
  {


    @Override    public modularity.cabs.ScannerResponse$$Parcelable createFromParcel(Parcel parcel) {
      return new ScannerResponse$$Parcelable(parcel);
    }

    @Override    public ScannerResponse$$Parcelable[] newArray(int size) {
      return new ScannerResponse$$Parcelable[size];
    }

  }

}
