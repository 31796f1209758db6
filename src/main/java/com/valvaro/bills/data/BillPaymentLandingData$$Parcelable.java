/*
 * Writes a BillPaymentLandingData to an Android Parcel and rebuilds it from one. The object holds
 * two ints and three lists: bills, biller categories and banner offers. writeToParcel writes a
 * top-level presence marker and then walks the object through writeBillPaymentLandingData,
 * writeBill, writeBillerCategory (and from it writeParentCategory), writeExploreOffer and
 * writeImageUrl. The Parcel constructor, reached through CREATOR, runs the mirror path through the
 * read helpers. Each list is written as its size, or -1 for null, and each element gets its own 1
 * or -1 marker. Every read helper must consume fields in exactly the order its write helper
 * produced them.
 */
package com.valvaro.bills.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.landing.explore.data.ExploreOffer;

import java.util.ArrayList;
import java.util.List;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class BillPaymentLandingData$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bills.data.BillPaymentLandingData>
{

  /**
   * The wrapped landing data. It may be null, and either constructor can leave it that way.
   */
  private com.valvaro.bills.data.BillPaymentLandingData billPaymentLandingData;

  /**
   * Keeps the given reference without copying it, so changes made to the object before
   * writeToParcel runs are what get written.
   */
  public BillPaymentLandingData$$Parcelable(com.valvaro.bills.data.BillPaymentLandingData   data ) {
    billPaymentLandingData = data;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // -1 marks a null object, 1 a present one
    if (billPaymentLandingData == null)  {
      parcel . writeInt ( - 1 ) ;
      return;
    }
    parcel . writeInt ( 1 ) ;
    writeBillPaymentLandingData ( billPaymentLandingData , parcel , flags ) ;
  }

  /**
   * Writes onlyBillers, then count, then the lists bills, categories and banners, in that order.
   * For example, bills holding a Bill followed by null is written as 2, 1, the Bill's fields, -1.
   */
  private void writeBillPaymentLandingData(com.valvaro.bills.data.BillPaymentLandingData   data , Parcel  parcel, int flags) {
    parcel . writeInt ( data . onlyBillers ) ;
    parcel . writeInt ( data . count ) ;
    if ( data . bills == null )  {
      parcel . writeInt ( - 1 ) ;
    }
     else  {
      parcel . writeInt ( data . bills . size ( ) ) ;
      for ( Bill bill : data . bills )  {
        // The per-entry marker lets a null entry keep its place in the list instead of being
        // dropped.
        if ( bill == null )  {
          parcel . writeInt ( - 1 ) ;
        }
         else  {
          parcel . writeInt ( 1 ) ;
          writeBill ( bill , parcel , flags ) ;
        }
      }
    }
    if ( data . categories == null )  {
      parcel . writeInt ( - 1 ) ;
    }
     else  {
      parcel . writeInt ( data . categories . size ( ) ) ;
      for ( BillerCategory category : data . categories )  {
        if ( category == null )  {
          parcel . writeInt ( - 1 ) ;
        }
         else  {
          parcel . writeInt ( 1 ) ;
          writeBillerCategory ( category , parcel , flags ) ;
        }
      }
    }
    if ( data . banners == null )  {
      parcel . writeInt ( - 1 ) ;
    }
     else  {
      parcel . writeInt ( data . banners . size ( ) ) ;
      for ( ExploreOffer offer : data . banners )  {
        if ( offer == null )  {
          parcel . writeInt ( - 1 ) ;
        }
         else  {
          parcel . writeInt ( 1 ) ;
          writeExploreOffer ( offer , parcel , flags ) ;
        }
      }
    }
  }

  /**
   * Writes thirteen fields in a fixed order that readBill repeats. isBillFetched becomes the int 1
   * or 0.
   */
  private void writeBill(com.valvaro.bills.data.Bill   bill , Parcel  parcel, int flags) {
    parcel . writeString ( bill . amount ) ;
    parcel . writeString ( bill . productId ) ;
    parcel . writeString ( bill . billType ) ;
    parcel . writeString ( bill . externalBillerId ) ;
    parcel . writeString ( bill . dueStatus ) ;
    parcel . writeString ( bill . billerName ) ;
    parcel . writeString ( bill . dueDays ) ;
    parcel . writeString ( bill . accountId ) ;
    parcel . writeString ( bill . companyId ) ;
    parcel . writeString ( bill . colour ) ;
    parcel . writeInt ( bill . isBillFetched ? 1 : 0 ) ;
    parcel . writeString ( bill . billId ) ;
    parcel . writeString ( bill . category ) ;
  }

  /**
   * The nested parentCategory is written inline, behind its own marker, between modifiedDate and
   * logo. isMoreItem becomes 1 or 0, while hasShownNew, newCategory and locationSpecific are
   * copied as plain ints.
   */
  private void writeBillerCategory(com.valvaro.bills.data.BillerCategory   category , Parcel  parcel, int flags) {
    parcel . writeString ( category . displayName ) ;
    parcel . writeString ( category . deeplink ) ;
    parcel . writeInt ( category . hasShownNew ) ;
    parcel . writeString ( category . categoryLabel ) ;
    parcel . writeString ( category . categoryName ) ;
    parcel . writeString ( category . createdAt ) ;
    parcel . writeInt ( category . isMoreItem ? 1 : 0 ) ;
    parcel . writeInt ( category . newCategory ) ;
    parcel . writeString ( category . modifiedDate ) ;
    if ( category . parentCategory == null )  {
      parcel . writeInt ( - 1 ) ;
    }
     else  {
      parcel . writeInt ( 1 ) ;
      writeParentCategory ( category . parentCategory , parcel , flags ) ;
    }
    parcel . writeString ( category . logo ) ;
    parcel . writeString ( category . id ) ;
    parcel . writeInt ( category . locationSpecific ) ;
  }

  /**
   * In ParentCategory, the parentCategory field is a String, so the nesting stops here and goes no
   * deeper.
   */
  private void writeParentCategory(com.valvaro.bills.data.ParentCategory   category , Parcel  parcel, int flags) {
    parcel . writeString ( category . createdAt ) ;
    parcel . writeString ( category . displayName ) ;
    parcel . writeString ( category . modifiedDate ) ;
    parcel . writeString ( category . parentCategory ) ;
    parcel . writeInt ( category . id ) ;
    parcel . writeInt ( category . locationSpecific ) ;
    parcel . writeString ( category . categoryName ) ;
  }

  /**
   * imageUrl is written inline behind its own marker, between deeplink and bannerName.
   */
  private void writeExploreOffer(com.zalreto.landing.explore.data.ExploreOffer   offer , Parcel  parcel, int flags) {
    parcel . writeString ( offer . deeplink ) ;
    if ( offer . imageUrl == null )  {
      parcel . writeInt ( - 1 ) ;
    }
     else  {
      parcel . writeInt ( 1 ) ;
      writeImageUrl ( offer . imageUrl , parcel , flags ) ;
    }
    parcel . writeString ( offer . bannerName ) ;
    parcel . writeString ( offer . bannerCategory ) ;
  }

  /**
   * The six density strings go in the order xxxhdpi, ldpi, mdpi, xxhdpi, hdpi, xhdpi. readImageUrl
   * uses the same unsorted order, so they must not be rearranged on one side only.
   */
  private void writeImageUrl(Feed.ImageUrl   url , Parcel  parcel, int flags) {
    parcel . writeString ( url . xxxhdpi ) ;
    parcel . writeString ( url . ldpi ) ;
    parcel . writeString ( url . mdpi ) ;
    parcel . writeString ( url . xxhdpi ) ;
    parcel . writeString ( url . hdpi ) ;
    parcel . writeString ( url . xhdpi ) ;
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written.
    return 0;
  }

  @Override
  public com.valvaro.bills.data.BillPaymentLandingData getParcel() {
    return billPaymentLandingData;
  }

  /**
   * Android looks up this static field by name to rebuild the wrapper from a Parcel.
   */
  public static final Creator<BillPaymentLandingData$$Parcelable> CREATOR = new Creator<BillPaymentLandingData$$Parcelable>(){
    @Override
    public BillPaymentLandingData$$Parcelable createFromParcel(Parcel parcel) {
      return new BillPaymentLandingData$$Parcelable ( parcel ) ;
    }
    @Override
    public BillPaymentLandingData$$Parcelable[] newArray(int size) {
      return new BillPaymentLandingData$$Parcelable[size];
    }
  };

  /**
   * Mirrors writeBillPaymentLandingData step by step. A list count is tested with < 0, while entry
   * markers are compared exactly with -1.
   */
  private com.valvaro.bills.data.BillPaymentLandingData readBillPaymentLandingData(Parcel parcel) {
    com.valvaro.bills.data.BillPaymentLandingData data = new com.valvaro.bills.data.BillPaymentLandingData ( ) ;
    data . onlyBillers = ( parcel . readInt ( ) ) ; // onlyBillers
    data . count = ( parcel . readInt ( ) ) ; // count
    List<Bill> bills ;
    // Any negative count gives a null list, so the -1 written for a null list comes back as null.
    // A count of 0 gives an empty ArrayList rather than null.
    int billCount = parcel . readInt ( ) ;
    if ( billCount < 0 )  {
      bills = null ;
    }
     else  {
      bills = new ArrayList < Bill > ( ) ;
      for ( int i = 0 ;  ( i < billCount ) ; i ++ )  {
        // An entry marker of -1 adds null, keeping the position. Any other value means a Bill
        // follows.
        bills . add ( parcel . readInt ( ) == - 1 ? null : readBill(parcel) ) ;
      }
    }
    data . bills = ( bills ) ; // bills
    List<BillerCategory> categories ;
    int categoryCount = parcel . readInt ( ) ;
    if ( categoryCount < 0 )  {
      categories = null ;
    }
     else  {
      categories = new ArrayList < BillerCategory > ( ) ;
      for ( int i = 0 ;  ( i < categoryCount ) ; i ++ )  {
        categories . add ( parcel . readInt ( ) == - 1 ? null : readBillerCategory(parcel) ) ;
      }
    }
    data . categories = ( categories ) ; // categories
    List<ExploreOffer> banners ;
    int bannerCount = parcel . readInt ( ) ;
    if ( bannerCount < 0 )  {
      banners = null ;
    }
     else  {
      banners = new ArrayList < ExploreOffer > ( ) ;
      for ( int i = 0 ;  ( i < bannerCount ) ; i ++ )  {
        banners . add ( parcel . readInt ( ) == - 1 ? null : readExploreOffer(parcel) ) ;
      }
    }
    data . banners = ( banners ) ; // banners
    return data;
  }

  /**
   * Reads the same thirteen fields in writeBill's order. isBillFetched is true only when the
   * stored int is exactly 1.
   */
  private com.valvaro.bills.data.Bill readBill(Parcel parcel) {
    com.valvaro.bills.data.Bill bill = new com.valvaro.bills.data.Bill ( ) ;
    bill . amount = ( parcel . readString ( ) ) ; // amount
    bill . productId = ( parcel . readString ( ) ) ; // productId
    bill . billType = ( parcel . readString ( ) ) ; // billType
    bill . externalBillerId = ( parcel . readString ( ) ) ; // externalBillerId
    bill . dueStatus = ( parcel . readString ( ) ) ; // dueStatus
    bill . billerName = ( parcel . readString ( ) ) ; // billerName
    bill . dueDays = ( parcel . readString ( ) ) ; // dueDays
    bill . accountId = ( parcel . readString ( ) ) ; // accountId
    bill . companyId = ( parcel . readString ( ) ) ; // companyId
    bill . colour = ( parcel . readString ( ) ) ; // colour
    bill . isBillFetched = ( parcel . readInt ( ) == 1 ) ; // isBillFetched
    bill . billId = ( parcel . readString ( ) ) ; // billId
    bill . category = ( parcel . readString ( ) ) ; // category
    return bill;
  }

  /**
   * Consumes the parentCategory marker and its fields at the same point where writeBillerCategory
   * placed them. A shift there would misread every later field.
   */
  private com.valvaro.bills.data.BillerCategory readBillerCategory(Parcel parcel) {
    com.valvaro.bills.data.BillerCategory category = new com.valvaro.bills.data.BillerCategory ( ) ;
    category . displayName = ( parcel . readString ( ) ) ; // displayName
    category . deeplink = ( parcel . readString ( ) ) ; // deeplink
    category . hasShownNew = ( parcel . readInt ( ) ) ; // hasShownNew
    category . categoryLabel = ( parcel . readString ( ) ) ; // categoryLabel
    category . categoryName = ( parcel . readString ( ) ) ; // categoryName
    category . createdAt = ( parcel . readString ( ) ) ; // createdAt
    category . isMoreItem = ( parcel . readInt ( ) == 1 ) ; // isMoreItem
    category . newCategory = ( parcel . readInt ( ) ) ; // newCategory
    category . modifiedDate = ( parcel . readString ( ) ) ; // modifiedDate
    category . parentCategory = ( parcel . readInt ( ) == - 1 ? null : readParentCategory(parcel) ) ; // parentCategory
    category . logo = ( parcel . readString ( ) ) ; // logo
    category . id = ( parcel . readString ( ) ) ; // id
    category . locationSpecific = ( parcel . readInt ( ) ) ; // locationSpecific
    return category;
  }

  /**
   * Follows writeParentCategory's order: four strings, two ints, then categoryName.
   */
  private com.valvaro.bills.data.ParentCategory readParentCategory(Parcel parcel) {
    com.valvaro.bills.data.ParentCategory category = new com.valvaro.bills.data.ParentCategory ( ) ;
    category . createdAt = ( parcel . readString ( ) ) ; // createdAt
    category . displayName = ( parcel . readString ( ) ) ; // displayName
    category . modifiedDate = ( parcel . readString ( ) ) ; // modifiedDate
    category . parentCategory = ( parcel . readString ( ) ) ; // parentCategory
    category . id = ( parcel . readInt ( ) ) ; // id
    category . locationSpecific = ( parcel . readInt ( ) ) ; // locationSpecific
    category . categoryName = ( parcel . readString ( ) ) ; // categoryName
    return category;
  }

  /**
   * imageUrl comes back as null when its marker is -1, and is read through readImageUrl otherwise.
   */
  private com.zalreto.landing.explore.data.ExploreOffer readExploreOffer(Parcel parcel) {
    com.zalreto.landing.explore.data.ExploreOffer offer = new com.zalreto.landing.explore.data.ExploreOffer ( ) ;
    offer . deeplink = ( parcel . readString ( ) ) ; // deeplink
    offer . imageUrl = ( parcel . readInt ( ) == - 1 ? null : readImageUrl(parcel) ) ; // imageUrl
    offer . bannerName = ( parcel . readString ( ) ) ; // bannerName
    offer . bannerCategory = ( parcel . readString ( ) ) ; // bannerCategory
    return offer;
  }

  /**
   * Uses the same density order as writeImageUrl.
   */
  private Feed.ImageUrl readImageUrl(Parcel parcel) {
    Feed.ImageUrl url = new Feed.ImageUrl ( ) ;
    url . xxxhdpi = ( parcel . readString ( ) ) ; // xxxhdpi
    url . ldpi = ( parcel . readString ( ) ) ; // ldpi
    url . mdpi = ( parcel . readString ( ) ) ; // mdpi
    url . xxhdpi = ( parcel . readString ( ) ) ; // xxhdpi
    url . hdpi = ( parcel . readString ( ) ) ; // hdpi
    url . xhdpi = ( parcel . readString ( ) ) ; // xhdpi
    return url;
  }

  public BillPaymentLandingData$$Parcelable(Parcel parcel) {
    // The top-level marker decides whether anything follows. For -1, the wrapped object stays null
    // and no fields are read.
    billPaymentLandingData = parcel . readInt ( ) == - 1 ? null : readBillPaymentLandingData ( parcel ) ;
  }

}
