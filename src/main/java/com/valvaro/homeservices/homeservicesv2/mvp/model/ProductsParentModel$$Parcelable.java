/*
 * Flattens a ProductsParentModel tree into an Android Parcel and rebuilds it, including its nested
 * ImageUrl, its list of ProductModel and each product's list of PriceRuleModel. writeToParcel puts
 * down a presence marker for the wrapped model. It then hands off to per-type write helpers, each
 * of which writes fields in a fixed order and recurses into children. The Parcel constructor,
 * reached through CREATOR, reads the same marker and calls the matching read helpers in the same
 * order. Each write helper must stay in lockstep with its read helper, because the Parcel carries
 * no field names and any reordering shifts every later value. Null objects and null lists are
 * encoded as -1 markers or -1 sizes.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class ProductsParentModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.homeservices.homeservicesv2.mvp.model.ProductsParentModel>
{

  /**
   * The wrapped model, possibly null; set once by either constructor and returned by getParcel.
   */
  private com.valvaro.homeservices.homeservicesv2.mvp.model.ProductsParentModel productsParentModel$$0;

      /**
       * The Android framework uses this to rebuild instances; createFromParcel delegates to the
       * Parcel constructor, and newArray only allocates a typed array of empty slots.
       */
      public static final Parcelable.Creator<ProductsParentModel$$Parcelable> CREATOR = new Parcelable.Creator<ProductsParentModel$$Parcelable>() {
    @Override
    public ProductsParentModel$$Parcelable createFromParcel(Parcel parcel$$103) {
      return new ProductsParentModel$$Parcelable(parcel$$103);
    }

    @Override
    public ProductsParentModel$$Parcelable[] newArray(int size) {
      return new ProductsParentModel$$Parcelable[size];
    }
  };

  /**
   * Reads the leading marker written by writeToParcel: -1 leaves the model null, and any other
   * value means a full ProductsParentModel follows and is read field by field.
   */
  public ProductsParentModel$$Parcelable(Parcel parcel$$104) {
    com.valvaro.homeservices.homeservicesv2.mvp.model.ProductsParentModel productsParentModel$$2;
    if (parcel$$104.readInt() == -1) {
      productsParentModel$$2 = null;
    } else {
      productsParentModel$$2 = readcom_valvaro_homeservices_homeservicesv2_mvp_model_ProductsParentModel(parcel$$104);
    }
    productsParentModel$$0 = productsParentModel$$2;
  }

  /**
   * Wraps an existing model for writing; a null model is accepted and is written as a lone -1.
   */
  public ProductsParentModel$$Parcelable(com.valvaro.homeservices.homeservicesv2.mvp.model.ProductsParentModel productsParentModel$$4) {
    productsParentModel$$0 = productsParentModel$$4;
  }

  /**
   * Reads the six density strings in exactly the order the ImageUrl write helper wrote them;
   * readString gives back null for strings that were written as null.
   */
  private com.valvaro.homeservices.homeservicesv2.mvp.model.ImageUrl readcom_valvaro_homeservices_homeservicesv2_mvp_model_ImageUrl(Parcel parcel$$109) {
    com.valvaro.homeservices.homeservicesv2.mvp.model.ImageUrl imageUrl$$0;
    imageUrl$$0 = new com.valvaro.homeservices.homeservicesv2.mvp.model.ImageUrl();
    imageUrl$$0.xxxhdpi = parcel$$109.readString();
    imageUrl$$0.ldpi = parcel$$109.readString();
    imageUrl$$0.mdpi = parcel$$109.readString();
    imageUrl$$0.xxhdpi = parcel$$109.readString();
    imageUrl$$0.hdpi = parcel$$109.readString();
    imageUrl$$0.xhdpi = parcel$$109.readString();
    return imageUrl$$0;
  }

  /**
   * Rebuilds one ProductModel; booleans come back true only when the stored int is exactly 1,
   * matching the 1/0 the writer uses, and priceRules is restored as null, as empty, or as a list
   * whose elements may be null.
   */
  private com.valvaro.homeservices.homeservicesv2.mvp.model.ProductModel readcom_valvaro_homeservices_homeservicesv2_mvp_model_ProductModel(Parcel parcel$$111) {
    com.valvaro.homeservices.homeservicesv2.mvp.model.ProductModel productModel$$0;
    productModel$$0 = new com.valvaro.homeservices.homeservicesv2.mvp.model.ProductModel();
    productModel$$0.productId = parcel$$111.readString();
    productModel$$0.minQuantity = parcel$$111.readInt();
    productModel$$0.isRateCardAvailable = parcel$$111.readInt() == 1;
    productModel$$0.maxQuantity = parcel$$111.readInt();
    productModel$$0.deeplink = parcel$$111.readString();
    productModel$$0.isSelected = parcel$$111.readInt() == 1;
    productModel$$0.currentIndex = parcel$$111.readInt();
    int int$$7;
    int$$7 = parcel$$111.readInt();
    java.util.ArrayList<com.valvaro.homeservices.homeservicesv2.mvp.model.PriceRuleModel> list$$7;
    // A negative count means the writer saw a null priceRules list, so the field stays null rather
    // than becoming an empty list; a count of 0 yields an empty list.
    if (int$$7 < 0) {
      list$$7 = null;
    } else {
      list$$7 = new ArrayList<com.valvaro.homeservices.homeservicesv2.mvp.model.PriceRuleModel>();
      for (int int$$8 = 0; int$$8 < int$$7; int$$8++) {
        com.valvaro.homeservices.homeservicesv2.mvp.model.PriceRuleModel priceRuleModel$$0;
        // Each element carries its own marker: -1 stands for a null entry, which is still added so
        // list positions and size match what was written.
        if (parcel$$111.readInt() == -1) {
          priceRuleModel$$0 = null;
        } else {
          priceRuleModel$$0 = readcom_valvaro_homeservices_homeservicesv2_mvp_model_PriceRuleModel(parcel$$111);
        }
        list$$7.add(priceRuleModel$$0);
      }
    }
    productModel$$0.priceRules = list$$7;
    // productName comes after the price rules because the writer emits it last; reading it earlier
    // would consume bytes that belong to the list.
    productModel$$0.productName = parcel$$111.readString();
    return productModel$$0;
  }

  /**
   * Reads the five string fields of one price rule in the order the PriceRuleModel write helper
   * emits them.
   */
  private com.valvaro.homeservices.homeservicesv2.mvp.model.PriceRuleModel readcom_valvaro_homeservices_homeservicesv2_mvp_model_PriceRuleModel(Parcel parcel$$112) {
    com.valvaro.homeservices.homeservicesv2.mvp.model.PriceRuleModel priceRuleModel$$0;
    priceRuleModel$$0 = new com.valvaro.homeservices.homeservicesv2.mvp.model.PriceRuleModel();
    priceRuleModel$$0.quantity = parcel$$112.readString();
    priceRuleModel$$0.productOnInspectionMessage = parcel$$112.readString();
    priceRuleModel$$0.discount = parcel$$112.readString();
    priceRuleModel$$0.value = parcel$$112.readString();
    priceRuleModel$$0.basePrice = parcel$$112.readString();
    return priceRuleModel$$0;
  }

  /**
   * Rebuilds the top-level model: three strings, then an ImageUrl behind a presence marker, then
   * the product list prefixed by its size or -1.
   */
  private com.valvaro.homeservices.homeservicesv2.mvp.model.ProductsParentModel readcom_valvaro_homeservices_homeservicesv2_mvp_model_ProductsParentModel(Parcel parcel$$108) {
    com.valvaro.homeservices.homeservicesv2.mvp.model.ProductsParentModel productsParentModel$$1;
    productsParentModel$$1 = new com.valvaro.homeservices.homeservicesv2.mvp.model.ProductsParentModel();
    productsParentModel$$1.productTitle = parcel$$108.readString();
    productsParentModel$$1.productId = parcel$$108.readString();
    productsParentModel$$1.currencySymbol = parcel$$108.readString();
    com.valvaro.homeservices.homeservicesv2.mvp.model.ImageUrl imageUrl$$1;
    if (parcel$$108.readInt() == -1) {
      imageUrl$$1 = null;
    } else {
      imageUrl$$1 = readcom_valvaro_homeservices_homeservicesv2_mvp_model_ImageUrl(parcel$$108);
    }
    productsParentModel$$1.imageUrlWrapper = imageUrl$$1;
    int int$$6;
    int$$6 = parcel$$108.readInt();
    java.util.ArrayList<com.valvaro.homeservices.homeservicesv2.mvp.model.ProductModel> list$$6;
    // Example: a stored size of 2 followed by markers 1 and -1 produces a two-element list whose
    // second entry is null.
    if (int$$6 < 0) {
      list$$6 = null;
    } else {
      list$$6 = new ArrayList<com.valvaro.homeservices.homeservicesv2.mvp.model.ProductModel>();
      for (int int$$7 = 0; int$$7 < int$$6; int$$7++) {
        com.valvaro.homeservices.homeservicesv2.mvp.model.ProductModel productModel$$1;
        if (parcel$$108.readInt() == -1) {
          productModel$$1 = null;
        } else {
          productModel$$1 = readcom_valvaro_homeservices_homeservicesv2_mvp_model_ProductModel(parcel$$108);
        }
        list$$6.add(productModel$$1);
      }
    }
    productsParentModel$$1.productList = list$$6;
    return productsParentModel$$1;
  }

  /**
   * Writes 1 before the model body so the reader can tell a present model from a null one marked
   * -1.
   */
  @Override
  public void writeToParcel(Parcel parcel$$105, int flags) {
    if (productsParentModel$$0 == null) {
      parcel$$105.writeInt(-1);
    } else {
      parcel$$105.writeInt(1);
      writecom_valvaro_homeservices_homeservicesv2_mvp_model_ProductsParentModel(productsParentModel$$0, parcel$$105, flags);
    }
  }

  /**
   * The order here defines the layout the ImageUrl read helper expects, and it follows neither
   * name nor density order, so any change must be made to both helpers together.
   */
  private void writecom_valvaro_homeservices_homeservicesv2_mvp_model_ImageUrl(com.valvaro.homeservices.homeservicesv2.mvp.model.ImageUrl imageUrl$$2, Parcel parcel$$106, int flags) {
    parcel$$106.writeString(imageUrl$$2.xxxhdpi);
    parcel$$106.writeString(imageUrl$$2.ldpi);
    parcel$$106.writeString(imageUrl$$2.mdpi);
    parcel$$106.writeString(imageUrl$$2.xxhdpi);
    parcel$$106.writeString(imageUrl$$2.hdpi);
    parcel$$106.writeString(imageUrl$$2.xhdpi);
  }

  /**
   * Booleans are stored as the ints 1 or 0; priceRules is written as -1 when null, or else as its
   * size followed by a marker and a body for each element.
   */
  private void writecom_valvaro_homeservices_homeservicesv2_mvp_model_ProductModel(com.valvaro.homeservices.homeservicesv2.mvp.model.ProductModel productModel$$2, Parcel parcel$$110, int flags) {
    parcel$$110.writeString(productModel$$2.productId);
    parcel$$110.writeInt(productModel$$2.minQuantity);
    parcel$$110.writeInt(productModel$$2.isRateCardAvailable ? 1 : 0);
    parcel$$110.writeInt(productModel$$2.maxQuantity);
    parcel$$110.writeString(productModel$$2.deeplink);
    parcel$$110.writeInt(productModel$$2.isSelected ? 1 : 0);
    parcel$$110.writeInt(productModel$$2.currentIndex);
    // Writing -1 instead of 0 keeps a null list distinct from an empty one after a round trip.
    if (productModel$$2.priceRules == null) {
      parcel$$110.writeInt(-1);
    } else {
      parcel$$110.writeInt(productModel$$2.priceRules.size());
      for (com.valvaro.homeservices.homeservicesv2.mvp.model.PriceRuleModel priceRuleModel : productModel$$2.priceRules) {
        if (priceRuleModel == null) {
          parcel$$110.writeInt(-1);
        } else {
          parcel$$110.writeInt(1);
          writecom_valvaro_homeservices_homeservicesv2_mvp_model_PriceRuleModel(priceRuleModel, parcel$$110, flags);
        }
      }
    }
    parcel$$110.writeString(productModel$$2.productName);
  }

  private void writecom_valvaro_homeservices_homeservicesv2_mvp_model_PriceRuleModel(com.valvaro.homeservices.homeservicesv2.mvp.model.PriceRuleModel priceRuleModel$$1, Parcel parcel$$111, int flags) {
    parcel$$111.writeString(priceRuleModel$$1.quantity);
    parcel$$111.writeString(priceRuleModel$$1.productOnInspectionMessage);
    parcel$$111.writeString(priceRuleModel$$1.discount);
    parcel$$111.writeString(priceRuleModel$$1.value);
    parcel$$111.writeString(priceRuleModel$$1.basePrice);
  }

  /**
   * Example layout for a model with no image and products [p, null]: three strings, -1, 2, 1, p's
   * fields, -1.
   */
  private void writecom_valvaro_homeservices_homeservicesv2_mvp_model_ProductsParentModel(com.valvaro.homeservices.homeservicesv2.mvp.model.ProductsParentModel productsParentModel$$3, Parcel parcel$$107, int flags) {
    parcel$$107.writeString(productsParentModel$$3.productTitle);
    parcel$$107.writeString(productsParentModel$$3.productId);
    parcel$$107.writeString(productsParentModel$$3.currencySymbol);
    if (productsParentModel$$3.imageUrlWrapper == null) {
      parcel$$107.writeInt(-1);
    } else {
      parcel$$107.writeInt(1);
      writecom_valvaro_homeservices_homeservicesv2_mvp_model_ImageUrl(productsParentModel$$3.imageUrlWrapper, parcel$$107, flags);
    }
    if (productsParentModel$$3.productList == null) {
      parcel$$107.writeInt(-1);
    } else {
      parcel$$107.writeInt(productsParentModel$$3.productList.size());
      for (com.valvaro.homeservices.homeservicesv2.mvp.model.ProductModel productModel : productsParentModel$$3.productList) {
        if (productModel == null) {
          parcel$$107.writeInt(-1);
        } else {
          parcel$$107.writeInt(1);
          writecom_valvaro_homeservices_homeservicesv2_mvp_model_ProductModel(productModel, parcel$$107, flags);
        }
      }
    }
  }

  /**
   * 0 signals that the Parcel holds no special objects such as file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Returns the model held by this wrapper, which is null when a null model was wrapped or read.
   */
  @Override
  public com.valvaro.homeservices.homeservicesv2.mvp.model.ProductsParentModel getParcel() {
    return productsParentModel$$0;
  }
}
