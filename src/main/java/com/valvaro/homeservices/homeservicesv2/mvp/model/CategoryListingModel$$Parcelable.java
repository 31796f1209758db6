/*
 * Wraps a CategoryListingModel so Android can pass it through a Parcel, flattening the whole
 * object tree into one flat run of ints and strings. The tree holds the category parent with its
 * categories, the vendors, the product parent with its products and price rules, and each image
 * set. writeToParcel walks the tree through the private write helpers. CREATOR hands an incoming
 * Parcel to the Parcel constructor, which walks it back through the matching read helpers. Because
 * nothing in the stream names a field, every read helper must consume values in exactly the order
 * its write helper produced them.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelWrapper;

// Parcel layout: -1 marks a null object or list, otherwise 1 (or the list size) precedes the data.
public class CategoryListingModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.homeservices.homeservicesv2.mvp.model.CategoryListingModel>
{

    /**
     * The wrapped model, either passed in or decoded; a null model is written as a single -1 and
     * read back as null.
     */
    private CategoryListingModel categoryListingModel$Data;
    /**
     * Android looks up this static CREATOR by name when it rebuilds the wrapper, and each instance
     * it creates decodes its model in the Parcel constructor.
     */
    public final static Parcelable.Creator<CategoryListingModel$$Parcelable> CREATOR = new Creator<CategoryListingModel$$Parcelable>() {


        @Override
        public CategoryListingModel$$Parcelable createFromParcel(Parcel parcel) {
            return new CategoryListingModel$$Parcelable(parcel);
        }

        @Override
        public CategoryListingModel$$Parcelable[] newArray(int size) {
            // Returns an array of the requested length whose slots stay null until Android fills
            // them.
            return new CategoryListingModel$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Keeps a reference to the given model rather than a copy, so any change to the model before
     * writeToParcel is what gets written.
     */
    public CategoryListingModel$$Parcelable(CategoryListingModel categoryListingModel$Data) {
        this.categoryListingModel$Data = categoryListingModel$Data;
    }

    /**
     * Reads the top-level marker first. A value of -1 yields a null model and consumes nothing
     * more; any other value means the model's fields follow.
     */
    public CategoryListingModel$$Parcelable(Parcel parcel) {
        CategoryListingModel categoryListingModel;
        if (parcel .readInt() == -1) {
            categoryListingModel = null;
        } else {
            categoryListingModel = readCategoryListingModel(parcel);
        }
        categoryListingModel$Data = categoryListingModel;
    }

    @Override
    public int describeContents() {
        // Only ints and strings are written, with no file descriptors, so no special content flags
        // are reported.
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null model writes only -1, which the Parcel constructor checks before reading anything
        // else, so null survives a round trip.
        if (categoryListingModel$Data == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeCategoryListingModel(categoryListingModel$Data, parcel, flags);
        }
    }

    /**
     * Writes the three parts in the order category parent, vendors, product parent.
     * readCategoryListingModel reads them in this same order; reordering either side would misread
     * every later value.
     */
    private void writeCategoryListingModel(CategoryListingModel categoryListingModel$Data, Parcel parcel, int flags) {
        if (categoryListingModel$Data.categoryParent == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeCategoryParentModel(categoryListingModel$Data.categoryParent, parcel, flags);
        }
        if (categoryListingModel$Data.vendors == null) {
            parcel .writeInt(-1);
        } else {
            // For a list, the size itself serves as the non-null marker. For example, vendors [v1,
            // null] writes 2, then 1 followed by v1's fields, then -1 for the null entry. An empty
            // list writes 0 and comes back as an empty list, not null.
            parcel .writeInt(categoryListingModel$Data.vendors.size());
            Iterator<VendorModel> iterator = categoryListingModel$Data.vendors.iterator();
            while (iterator .hasNext()) {
                VendorModel vendorModel = iterator .next();
                if (vendorModel == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeVendorModel(vendorModel, parcel, flags);
                }
            }
        }
        if (categoryListingModel$Data.productParent == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeProductsParentModel(categoryListingModel$Data.productParent, parcel, flags);
        }
    }

    /**
     * Writes the six strings of an ImageUrl in a fixed order that readImageUrl repeats. The object
     * must be non-null, which every caller checks before calling; null strings are handled by
     * Parcel.writeString itself.
     */
    private void writeImageUrl(ImageUrl imageUrl, Parcel parcel, int flags) {
        parcel .writeString(imageUrl.xxxhdpi);
        parcel .writeString(imageUrl.ldpi);
        parcel .writeString(imageUrl.mdpi);
        parcel .writeString(imageUrl.xxhdpi);
        parcel .writeString(imageUrl.hdpi);
        parcel .writeString(imageUrl.xhdpi);
    }

    /**
     * Writes the category list (size, then a marker and fields per entry), then the optional image
     * set, then title and offerText.
     */
    private void writeCategoryParentModel(CategoryParentModel categoryParentModel, Parcel parcel, int flags) {
        if (categoryParentModel.categoryList == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(categoryParentModel.categoryList.size());
            Iterator<CategoryModel> iterator = categoryParentModel.categoryList.iterator();
            while (iterator .hasNext()) {
                CategoryModel categoryModel = iterator .next();
                if (categoryModel == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeCategoryModel(categoryModel, parcel, flags);
                }
            }
        }
        if (categoryParentModel.imageUrlWrapper == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeImageUrl(categoryParentModel.imageUrlWrapper, parcel, flags);
        }
        parcel .writeString(categoryParentModel.title);
        parcel .writeString(categoryParentModel.offerText);
    }

    /**
     * Writes four strings, then the optional image set behind its own 1 or -1 marker.
     */
    private void writeCategoryModel(CategoryModel categoryModel, Parcel parcel, int flags) {
        parcel .writeString(categoryModel.price);
        parcel .writeString(categoryModel.deeplink);
        parcel .writeString(categoryModel.id);
        parcel .writeString(categoryModel.title);
        if (categoryModel.imageUrlWrapper == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeImageUrl(categoryModel.imageUrlWrapper, parcel, flags);
        }
    }

    private void writeVendorModel(VendorModel vendorModel, Parcel parcel, int flags) {
        // Booleans go out as 1 or 0, and readVendorModel maps only 1 back to true.
        parcel .writeInt((vendorModel.isSelected? 1 : 0));
        parcel .writeString(vendorModel.vendorId);
        parcel .writeString(vendorModel.vendorName);
        if (vendorModel.imageUrlWrapper == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeImageUrl(vendorModel.imageUrlWrapper, parcel, flags);
        }
    }

    /**
     * Unlike the category parent, the product parent writes its strings first and its list last;
     * readProductsParentModel mirrors this order.
     */
    private void writeProductsParentModel(ProductsParentModel productsParentModel, Parcel parcel, int flags) {
        parcel .writeString(productsParentModel.productTitle);
        parcel .writeString(productsParentModel.productId);
        parcel .writeString(productsParentModel.currencySymbol);
        if (productsParentModel.imageUrlWrapper == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeImageUrl(productsParentModel.imageUrlWrapper, parcel, flags);
        }
        if (productsParentModel.productList == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(productsParentModel.productList.size());
            Iterator<ProductModel> iterator = productsParentModel.productList.iterator();
            while (iterator .hasNext()) {
                ProductModel productModel = iterator .next();
                if (productModel == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeProductModel(productModel, parcel, flags);
                }
            }
        }
    }

    /**
     * Field order is productId, minQuantity, the rate-card flag, maxQuantity, deeplink, the
     * selected flag, currentIndex, the price rules, then productName. The int fields are written
     * raw with no marker because they cannot be null.
     */
    private void writeProductModel(ProductModel productModel, Parcel parcel, int flags) {
        parcel .writeString(productModel.productId);
        parcel .writeInt(productModel.minQuantity);
        parcel .writeInt((productModel.isRateCardAvailable? 1 : 0));
        parcel .writeInt(productModel.maxQuantity);
        parcel .writeString(productModel.deeplink);
        parcel .writeInt((productModel.isSelected? 1 : 0));
        parcel .writeInt(productModel.currentIndex);
        if (productModel.priceRules == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(productModel.priceRules.size());
            Iterator<PriceRuleModel> iterator = productModel.priceRules.iterator();
            while (iterator .hasNext()) {
                PriceRuleModel priceRuleModel = iterator .next();
                if (priceRuleModel == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writePriceRuleModel(priceRuleModel, parcel, flags);
                }
            }
        }
        parcel .writeString(productModel.productName);
    }

    /**
     * Writes five strings with no marker of their own; the caller writes the 1 or -1 before
     * calling this.
     */
    private void writePriceRuleModel(PriceRuleModel priceRuleModel, Parcel parcel, int flags) {
        parcel .writeString(priceRuleModel.quantity);
        parcel .writeString(priceRuleModel.productOnInspectionMessage);
        parcel .writeString(priceRuleModel.discount);
        parcel .writeString(priceRuleModel.value);
        parcel .writeString(priceRuleModel.basePrice);
    }

    /**
     * Returns the same model instance this wrapper holds, whether it was passed in or decoded from
     * a parcel.
     */
    @Override
    public CategoryListingModel getParcel() {
        return categoryListingModel$Data;
    }

    /**
     * Builds a fresh CategoryListingModel and fills category parent, vendors and product parent in
     * write order. It is only reached after the constructor has consumed the top-level marker.
     */
    private CategoryListingModel readCategoryListingModel(Parcel parcel) {
        ArrayList<VendorModel> list;
        CategoryListingModel categoryListingModel = new CategoryListingModel();
        categoryListingModel.categoryParent = ((parcel .readInt() == -1)?null :readCategoryParentModel(parcel));
        // Any negative size means a null list; writers only ever use -1. For example, 2, then 1
        // and v1's fields, then -1 gives the list [v1, null], so null entries keep their
        // positions.
        int size = parcel .readInt();
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<VendorModel>();
            for (int i = 0; i <size; i ++) {
                VendorModel vendorModel;
                if (parcel .readInt() == -1) {
                    vendorModel = null;
                } else {
                    vendorModel = readVendorModel(parcel);
                }
                list .add(vendorModel);
            }
        }
        categoryListingModel.vendors = list;
        categoryListingModel.productParent = ((parcel .readInt() == -1)?null :readProductsParentModel(parcel));
        return categoryListingModel;
    }

    /**
     * Reads the six strings back in the order writeImageUrl wrote them; swapping two lines here
     * would silently swap those fields.
     */
    private ImageUrl readImageUrl(Parcel parcel) {
        ImageUrl imageUrl = new ImageUrl();
        imageUrl.xxxhdpi = parcel .readString();
        imageUrl.ldpi = parcel .readString();
        imageUrl.mdpi = parcel .readString();
        imageUrl.xxhdpi = parcel .readString();
        imageUrl.hdpi = parcel .readString();
        imageUrl.xhdpi = parcel .readString();
        return imageUrl;
    }

    /**
     * Reads categoryList, the image set, title and offerText. Each list entry carries its own
     * marker, so null entries are restored as null.
     */
    private CategoryParentModel readCategoryParentModel(Parcel parcel) {
        ArrayList<CategoryModel> list;
        CategoryParentModel categoryParentModel = new CategoryParentModel();
        int size = parcel .readInt();
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<CategoryModel>();
            for (int i = 0; i <size; i ++) {
                CategoryModel categoryModel;
                if (parcel .readInt() == -1) {
                    categoryModel = null;
                } else {
                    categoryModel = readCategoryModel(parcel);
                }
                list .add(categoryModel);
            }
        }
        categoryParentModel.categoryList = list;
        categoryParentModel.imageUrlWrapper = ((parcel .readInt() == -1)?null :readImageUrl(parcel));
        categoryParentModel.title = parcel .readString();
        categoryParentModel.offerText = parcel .readString();
        return categoryParentModel;
    }

    /**
     * Mirrors writeCategoryModel: four strings, then the image-set marker and, if that marker is
     * not -1, the image set.
     */
    private CategoryModel readCategoryModel(Parcel parcel) {
        CategoryModel categoryModel = new CategoryModel();
        categoryModel.price = parcel .readString();
        categoryModel.deeplink = parcel .readString();
        categoryModel.id = parcel .readString();
        categoryModel.title = parcel .readString();
        categoryModel.imageUrlWrapper = ((parcel .readInt() == -1)?null :readImageUrl(parcel));
        return categoryModel;
    }

    private VendorModel readVendorModel(Parcel parcel) {
        VendorModel vendorModel = new VendorModel();
        // Any value other than 1 reads as false.
        vendorModel.isSelected = (parcel .readInt() == 1);
        vendorModel.vendorId = parcel .readString();
        vendorModel.vendorName = parcel .readString();
        vendorModel.imageUrlWrapper = ((parcel .readInt() == -1)?null :readImageUrl(parcel));
        return vendorModel;
    }

    /**
     * Reads the strings, then the optional image set, then the product list, matching
     * writeProductsParentModel.
     */
    private ProductsParentModel readProductsParentModel(Parcel parcel) {
        ArrayList<ProductModel> list;
        ProductsParentModel productsParentModel = new ProductsParentModel();
        productsParentModel.productTitle = parcel .readString();
        productsParentModel.productId = parcel .readString();
        productsParentModel.currencySymbol = parcel .readString();
        productsParentModel.imageUrlWrapper = ((parcel .readInt() == -1)?null :readImageUrl(parcel));
        int size = parcel .readInt();
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<ProductModel>();
            for (int i = 0; i <size; i ++) {
                ProductModel productModel;
                if (parcel .readInt() == -1) {
                    productModel = null;
                } else {
                    productModel = readProductModel(parcel);
                }
                list .add(productModel);
            }
        }
        productsParentModel.productList = list;
        return productsParentModel;
    }

    /**
     * Reads the product fields in writeProductModel's order. minQuantity, maxQuantity and
     * currentIndex come back exactly as written, with no range check.
     */
    private ProductModel readProductModel(Parcel parcel) {
        ArrayList<PriceRuleModel> list;
        ProductModel productModel = new ProductModel();
        productModel.productId = parcel .readString();
        productModel.minQuantity = parcel .readInt();
        productModel.isRateCardAvailable = (parcel .readInt() == 1);
        productModel.maxQuantity = parcel .readInt();
        productModel.deeplink = parcel .readString();
        productModel.isSelected = (parcel .readInt() == 1);
        productModel.currentIndex = parcel .readInt();
        // A negative count gives a null priceRules list; otherwise each rule is preceded by its
        // own marker.
        int size = parcel .readInt();
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<PriceRuleModel>();
            for (int i = 0; i <size; i ++) {
                PriceRuleModel priceRuleModel;
                if (parcel .readInt() == -1) {
                    priceRuleModel = null;
                } else {
                    priceRuleModel = readPriceRuleModel(parcel);
                }
                list .add(priceRuleModel);
            }
        }
        productModel.priceRules = list;
        productModel.productName = parcel .readString();
        return productModel;
    }

    /**
     * Reads five strings in the order writePriceRuleModel wrote them.
     */
    private PriceRuleModel readPriceRuleModel(Parcel parcel) {
        PriceRuleModel priceRuleModel = new PriceRuleModel();
        priceRuleModel.quantity = parcel .readString();
        priceRuleModel.productOnInspectionMessage = parcel .readString();
        priceRuleModel.discount = parcel .readString();
        priceRuleModel.value = parcel .readString();
        priceRuleModel.basePrice = parcel .readString();
        return priceRuleModel;
    }

}
