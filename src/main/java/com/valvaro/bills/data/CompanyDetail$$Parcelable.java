/*
 * Writes the seven string fields of a CompanyDetail into an Android Parcel and reads them back in
 * the same order, behind a -1/1 presence marker so that a null detail also round-trips. The Parcel
 * constructor, used by CREATOR, consumes the marker and then calls readCompanyDetail;
 * writeToParcel emits the marker and then calls writeCompanyDetail.
 */
package com.valvaro.bills.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CompanyDetail$$Parcelable
    implements Parcelable, ParcelWrapper<CompanyDetail>
{

  private CompanyDetail companyDetail;

  public CompanyDetail$$Parcelable(Parcel parcel)
  {
    companyDetail = parcel.readInt() == -1 ?  null : readCompanyDetail(parcel);
  }

  public CompanyDetail$$Parcelable(CompanyDetail detail)
  {
    companyDetail = detail;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    if (companyDetail == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeCompanyDetail(companyDetail, parcel, flags);
    }
  }

  /**
   * Order must match writeCompanyDetail exactly; the parcel holds no field names, so a swap here
   * would silently exchange values such as the two customer care numbers.
   */
  private CompanyDetail readCompanyDetail(Parcel parcel)
  {
    CompanyDetail detail = new CompanyDetail();
    detail.supportEmailId = parcel.readString();
    detail.displayName = parcel.readString();
    detail.companyName = parcel.readString();
    detail.logo = parcel.readString();
    detail.customerCareNumber = parcel.readString();
    detail.customerCareNumber2 = parcel.readString();
    detail.id = parcel.readString();
    CompanyDetail result = detail;
    return result;
  }

  private void writeCompanyDetail(CompanyDetail detail, Parcel parcel, int flags)
  {
    parcel.writeString(detail.supportEmailId);
    parcel.writeString(detail.displayName);
    parcel.writeString(detail.companyName);
    parcel.writeString(detail.logo);
    parcel.writeString(detail.customerCareNumber);
    parcel.writeString(detail.customerCareNumber2);
    parcel.writeString(detail.id);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public CompanyDetail getParcel() {
    return companyDetail;
  }

  /**
   * Public static CREATOR that Android uses to rebuild the wrapper and to allocate arrays of it.
   */
  public static final Parcelable.Creator<CompanyDetail$$Parcelable> CREATOR = new Parcelable.Creator<CompanyDetail$$Parcelable>() {
    @Override
    public CompanyDetail$$Parcelable createFromParcel(Parcel parcel) {
      return new CompanyDetail$$Parcelable(parcel);
    }

    @Override
    public CompanyDetail$$Parcelable[] newArray(int size) {
      return new CompanyDetail$$Parcelable[size];
    }
  };
}
