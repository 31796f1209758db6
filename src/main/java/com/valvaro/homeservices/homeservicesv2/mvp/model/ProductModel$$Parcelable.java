/*
 * Wraps a ProductModel for transfer in an Android Parcel, including its list of price rules. The
 * product body is written as productId, minQuantity, isRateCardAvailable, maxQuantity, deeplink,
 * isSelected, currentIndex, the price-rule list and then productName. readProductModel consumes
 * the stream in exactly that order. Price rules are written and read with local helpers that use
 * the same field order as PriceRuleModel$$Parcelable.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class ProductModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.homeservices.homeservicesv2.mvp.model.ProductModel> {

  /**
   * Wrapped product; null is written as a lone -1.
   */
  private com.valvaro.homeservices.homeservicesv2.mvp.model.ProductModel productModel$$0;

  public static final ProductModel$$Parcelable.ProductModelParcelCreator CREATOR
      = new ProductModel$$Parcelable.ProductModelParcelCreator();

  /**
   * Used for framework CREATOR instantiation.
   */
  public ProductModel$$Parcelable(Parcel parcel) {
    // -1 means a null product; anything else means a full body follows.
    productModel$$0 = (parcel.readInt() == -1)
        ? null
        : readProductModel(parcel);
  }

  public ProductModel$$Parcelable(
      com.valvaro.homeservices.homeservicesv2.mvp.model.ProductModel productModel$$2) {
    productModel$$0 = productModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    if (productModel$$0 == null) {
      parcel.writeInt(-1);
    }
    else {
      parcel.writeInt(1);
      writeProductModel(productModel$$0, parcel, i);
    }
  }

  /**
   * Must stay in step with readPriceRuleModel below: the five strings are written in the same
   * order they are read.
   */
  private void writePriceRuleModel(
      com.valvaro.homeservices.homeservicesv2.mvp.model.PriceRuleModel priceRuleModel$$2, Parcel parcel, int i) {
    parcel.writeString(priceRuleModel$$2.quantity);
    parcel.writeString(priceRuleModel$$2.productOnInspectionMessage);
    parcel.writeString(priceRuleModel$$2.discount);
    parcel.writeString(priceRuleModel$$2.value);
    parcel.writeString(priceRuleModel$$2.basePrice);
  }

  private void writeProductModel(
      com.valvaro.homeservices.homeservicesv2.mvp.model.ProductModel productModel$$2, Parcel parcel, int i) {
    parcel.writeString(productModel$$2.productId);
    parcel.writeInt(productModel$$2.minQuantity);
    // Booleans are written as 1 or 0; the reader treats only 1 as true.
    parcel.writeInt(productModel$$2.isRateCardAvailable ? 1 : 0);
    parcel.writeInt(productModel$$2.maxQuantity);
    parcel.writeString(productModel$$2.deeplink);
    parcel.writeInt(productModel$$2.isSelected ? 1 : 0);
    parcel.writeInt(productModel$$2.currentIndex);
    // A null priceRules list is written as -1, which the reader turns back into null, not an empty
    // list.
    if (productModel$$2.priceRules == null) {
      parcel.writeInt(-1);
    }
    else {
      // Writes the size first so the reader knows how many flagged entries to consume; for
      // example, three rules give 3 followed by three 1/-1 flags, each 1 followed by its five
      // strings.
      parcel.writeInt(productModel$$2.priceRules.size());
      for (
          com.valvaro.homeservices.homeservicesv2.mvp.model.PriceRuleModel priceRuleModel$$1  : productModel$$2.priceRules) {
        if (priceRuleModel$$1  == null) {
          parcel.writeInt(-1);
        }
        else {
          parcel.writeInt(1);
          writePriceRuleModel(priceRuleModel$$1 , parcel, i);
        }
      }
    }
    // productName is written last, after every price rule, so it is only reached after the whole
    // list has been consumed.
    parcel.writeString(productModel$$2.productName);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.homeservices.homeservicesv2.mvp.model.ProductModel getParcel() {
    return productModel$$0;
  }

  /**
   * Fills a new ProductModel in write order; currentIndex is overwritten from the stream,
   * replacing its default of 0.
   */
  private com.valvaro.homeservices.homeservicesv2.mvp.model.ProductModel readProductModel(
      Parcel parcel) {
    com.valvaro.homeservices.homeservicesv2.mvp.model.ProductModel productModel$$1 = new com.valvaro.homeservices.homeservicesv2.mvp.model.ProductModel();
    productModel$$1.productId = parcel.readString();
    productModel$$1.minQuantity = parcel.readInt();
    productModel$$1.isRateCardAvailable = parcel.readInt() == 1;
    productModel$$1.maxQuantity = parcel.readInt();
    productModel$$1.deeplink = parcel.readString();
    productModel$$1.isSelected = parcel.readInt() == 1;
    productModel$$1.currentIndex = parcel.readInt();
    // Negative sizes give a null list; zero gives an empty list.
    int size = parcel.readInt();
    java.util.ArrayList<com.valvaro.homeservices.homeservicesv2.mvp.model.PriceRuleModel> arrayList$$0;
    if (size < 0) {
      arrayList$$0 = null;
    }
    else {
      arrayList$$0 = new java.util.ArrayList<com.valvaro.homeservices.homeservicesv2.mvp.model.PriceRuleModel>();
      for (int index = 0;
           index < size;
           index++) {
        com.valvaro.homeservices.homeservicesv2.mvp.model.PriceRuleModel priceRuleModel$$0;
        // A -1 flag adds a null entry at that position instead of dropping it.
        if (parcel.readInt() == -1) {
          priceRuleModel$$0 = null;
        }
        else {
          priceRuleModel$$0 = readPriceRuleModel(parcel);
        }
        arrayList$$0.add(priceRuleModel$$0);
      }
    }
    productModel$$1.priceRules = arrayList$$0;
    productModel$$1.productName = parcel.readString();
    return productModel$$1;
  }

  /**
   * Reads one price rule's five strings in the order writePriceRuleModel wrote them.
   */
  private com.valvaro.homeservices.homeservicesv2.mvp.model.PriceRuleModel readPriceRuleModel(
      Parcel parcel) {
    com.valvaro.homeservices.homeservicesv2.mvp.model.PriceRuleModel priceRuleModel$$0 = new com.valvaro.homeservices.homeservicesv2.mvp.model.PriceRuleModel();
    priceRuleModel$$0.quantity = parcel.readString();
    priceRuleModel$$0.productOnInspectionMessage = parcel.readString();
    priceRuleModel$$0.discount = parcel.readString();
    priceRuleModel$$0.value = parcel.readString();
    priceRuleModel$$0.basePrice = parcel.readString();
    return priceRuleModel$$0;
  }

  /**
   * Creator that Android looks up through CREATOR to rebuild the wrapper from a Parcel.
   */
  public static final class ProductModelParcelCreator implements Parcelable.Creator<ProductModel$$Parcelable> {

    @Override
    public ProductModel$$Parcelable createFromParcel(Parcel parcel) {
      return new ProductModel$$Parcelable(parcel);
    }

    @Override
    public ProductModel$$Parcelable[] newArray(int size) {
      return new ProductModel$$Parcelable[size];
    }
  }
}
