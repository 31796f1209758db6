/*
 * Moves a BillRequest to and from an Android Parcel. writeToParcel writes a presence marker, and
 * then writeBillRequest writes three strings, the responseAttributes list and the remaining
 * fields. Each attribute goes through writeResponseAttribute, which nests its AttributeId behind a
 * marker of its own. The Parcel constructor, reached through CREATOR, reads everything back
 * through readBillRequest, readResponseAttribute and readAttributeId in the same order. This field
 * order differs from the declaration order in BillRequest; only the write and read pairs have to
 * agree.
 */
package com.valvaro.bills.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class BillRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bills.data.BillRequest>
{

  /**
   * The wrapped request, held by reference. It may be null, which is written as the -1 marker.
   */
  private com.valvaro.bills.data.BillRequest billRequest;

  public BillRequest$$Parcelable(com.valvaro.bills.data.BillRequest   request ) {
    billRequest = request;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // -1 marks a null object, 1 a present one
    if (billRequest == null)  {
      parcel . writeInt ( - 1 ) ;
      return;
    }
    parcel . writeInt ( 1 ) ;
    writeBillRequest ( billRequest , parcel , flags ) ;
  }

  /**
   * The list is written as its size, or -1 when null, and each entry gets a 1 or -1 marker. For
   * example, two attributes with the first null become 2, -1, 1, and then the second attribute's
   * fields. isProcessed is written as 1 or 0.
   */
  private void writeBillRequest(com.valvaro.bills.data.BillRequest   request , Parcel  parcel, int flags) {
    parcel . writeString ( request . traceId ) ;
    parcel . writeString ( request . subCategory ) ;
    parcel . writeString ( request . requestType ) ;
    if ( request . responseAttributes == null )  {
      parcel . writeInt ( - 1 ) ;
    }
     else  {
      parcel . writeInt ( request . responseAttributes . size ( ) ) ;
      for ( ResponseAttribute attribute : request . responseAttributes )  {
        if ( attribute == null )  {
          parcel . writeInt ( - 1 ) ;
        }
         else  {
          parcel . writeInt ( 1 ) ;
          writeResponseAttribute ( attribute , parcel , flags ) ;
        }
      }
    }
    parcel . writeString ( request . userId ) ;
    parcel . writeInt ( request . totalRetries ) ;
    parcel . writeString ( request . companyId ) ;
    parcel . writeString ( request . userBillDetailId ) ;
    parcel . writeInt ( request . isProcessed ? 1 : 0 ) ;
    parcel . writeString ( request . requestDate ) ;
    parcel . writeString ( request . id ) ;
    parcel . writeString ( request . categoryId ) ;
    parcel . writeString ( request . status ) ;
  }

  /**
   * attributeId is nested behind its own marker, ahead of the attribute's own strings and
   * validationOrder.
   */
  private void writeResponseAttribute(com.valvaro.bills.data.ResponseAttribute   attribute , Parcel  parcel, int flags) {
    if ( attribute . attributeId == null )  {
      parcel . writeInt ( - 1 ) ;
    }
     else  {
      parcel . writeInt ( 1 ) ;
      writeAttributeId ( attribute . attributeId , parcel , flags ) ;
    }
    parcel . writeString ( attribute . attributeValue ) ;
    parcel . writeString ( attribute . id ) ;
    parcel . writeInt ( attribute . validationOrder ) ;
  }

  /**
   * isMultiValued is an int and is copied as it is, not turned into 1 or 0.
   */
  private void writeAttributeId(com.valvaro.bills.data.AttributeId   id , Parcel  parcel, int flags) {
    parcel . writeString ( id . datatype ) ;
    parcel . writeInt ( id . isMultiValued ) ;
    parcel . writeString ( id . attributeName ) ;
    parcel . writeString ( id . id ) ;
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written.
    return 0;
  }

  @Override
  public com.valvaro.bills.data.BillRequest getParcel() {
    return billRequest;
  }

  public static final Creator<BillRequest$$Parcelable> CREATOR = new Creator<BillRequest$$Parcelable>(){
    @Override
    public BillRequest$$Parcelable createFromParcel(Parcel parcel) {
      return new BillRequest$$Parcelable ( parcel ) ;
    }
    @Override
    public BillRequest$$Parcelable[] newArray(int size) {
      return new BillRequest$$Parcelable[size];
    }
  };

  /**
   * Mirrors writeBillRequest. A negative attribute count gives null, and a count of 0 gives an
   * empty list.
   */
  private com.valvaro.bills.data.BillRequest readBillRequest(Parcel parcel) {
    com.valvaro.bills.data.BillRequest request = new com.valvaro.bills.data.BillRequest ( ) ;
    request . traceId = ( parcel . readString ( ) ) ; // traceId
    request . subCategory = ( parcel . readString ( ) ) ; // subCategory
    request . requestType = ( parcel . readString ( ) ) ; // requestType
    List<ResponseAttribute> attributes ;
    int attributeCount = parcel . readInt ( ) ;
    if ( attributeCount < 0 )  {
      attributes = null ;
    }
     else  {
      attributes = new ArrayList < ResponseAttribute > ( ) ;
      for ( int i = 0 ;  ( i < attributeCount ) ; i ++ )  {
        // An entry marker of -1 adds null in that position. Any other value means an attribute
        // follows.
        attributes . add ( parcel . readInt ( ) == - 1 ? null : readResponseAttribute(parcel) ) ;
      }
    }
    request . responseAttributes = ( attributes ) ; // responseAttributes
    request . userId = ( parcel . readString ( ) ) ; // userId
    request . totalRetries = ( parcel . readInt ( ) ) ; // totalRetries
    request . companyId = ( parcel . readString ( ) ) ; // companyId
    request . userBillDetailId = ( parcel . readString ( ) ) ; // userBillDetailId
    // isProcessed is true only when the stored int is exactly 1.
    request . isProcessed = ( parcel . readInt ( ) == 1 ) ; // isProcessed
    request . requestDate = ( parcel . readString ( ) ) ; // requestDate
    request . id = ( parcel . readString ( ) ) ; // id
    request . categoryId = ( parcel . readString ( ) ) ; // categoryId
    request . status = ( parcel . readString ( ) ) ; // status
    return request;
  }

  private com.valvaro.bills.data.ResponseAttribute readResponseAttribute(Parcel parcel) {
    com.valvaro.bills.data.ResponseAttribute attribute = new com.valvaro.bills.data.ResponseAttribute ( ) ;
    // Reads the nested AttributeId only when its marker is not -1, matching
    // writeResponseAttribute.
    attribute . attributeId = ( parcel . readInt ( ) == - 1 ? null : readAttributeId(parcel) ) ; // attributeId
    attribute . attributeValue = ( parcel . readString ( ) ) ; // attributeValue
    attribute . id = ( parcel . readString ( ) ) ; // id
    attribute . validationOrder = ( parcel . readInt ( ) ) ; // validationOrder
    return attribute;
  }

  private com.valvaro.bills.data.AttributeId readAttributeId(Parcel parcel) {
    com.valvaro.bills.data.AttributeId id = new com.valvaro.bills.data.AttributeId ( ) ;
    id . datatype = ( parcel . readString ( ) ) ; // datatype
    id . isMultiValued = ( parcel . readInt ( ) ) ; // isMultiValued
    id . attributeName = ( parcel . readString ( ) ) ; // attributeName
    id . id = ( parcel . readString ( ) ) ; // id
    return id;
  }

  public BillRequest$$Parcelable(Parcel parcel) {
    // With a -1 marker, no further fields are read and the request stays null.
    billRequest = parcel . readInt ( ) == - 1 ? null : readBillRequest ( parcel ) ;
  }

}
