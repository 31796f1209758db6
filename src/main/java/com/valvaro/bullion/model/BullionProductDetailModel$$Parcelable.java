/*
 * Converts a BullionProductDetailModel to an Android Parcel and back for Parceler. writeToParcel
 * writes a presence marker and then three sections in a fixed order: the image list, the
 * specifications and the detail list. The Parcel constructor reads them back in that same order
 * through readBullionProductDetailModel, readProductSpecifications and readProductDetail. Each
 * list is stored as its size followed by its elements, and each nested object is preceded by a 1
 * or -1 marker. A change to any write method must be mirrored in its read method, or every later
 * value is read from the wrong position.
 */
package com.valvaro.bullion.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionProductDetailModel$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.bullion.model.BullionProductDetailModel> {

    /**
     * Android finds this field by name to recreate the wrapper from a Parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    private com.valvaro.bullion.model.BullionProductDetailModel productDetailModel;

    /**
     * Only -1 means null; the writer uses 1 for a present model.
     */
    public BullionProductDetailModel$$Parcelable(android.os.Parcel parcel) {
        // A leading -1 marks a null value
        com.valvaro.bullion.model.BullionProductDetailModel model;
        if (parcel.readInt() == -1) {
            model = null;
        } else {
            model = readBullionProductDetailModel(parcel);
        }
        productDetailModel = model;
    }

    public BullionProductDetailModel$$Parcelable(com.valvaro.bullion.model.BullionProductDetailModel model) {
        productDetailModel = model;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Example: images ["a","b"], null specifications and details [null, d] are written as 1,
        // 2, "a", "b", -1, 2, -1, 1, d.description, d.title.
        if (productDetailModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeProductDetailModel(productDetailModel, parcel, flags);
        }
    }

    /**
     * Reads images, then specifications, then details, matching the sections written by
     * writeProductDetailModel.
     */
    private com.valvaro.bullion.model.BullionProductDetailModel readBullionProductDetailModel(android.os.Parcel parcel) {
        java.util.ArrayList<com.valvaro.bullion.model.BullionProductDetailModel.ProductDetail> productDetails;
        com.valvaro.bullion.model.BullionProductDetailModel model;
        model = new com.valvaro.bullion.model.BullionProductDetailModel();
        // Lists are preceded by their size, or -1 when null
        int imagesLength = parcel.readInt();
        java.util.ArrayList<java.lang.String> productImages;
        // Any negative length gives a null list, while a length of 0 gives an empty list, so null
        // and empty stay distinct after a round trip.
        if (imagesLength < 0) {
            productImages = null;
        } else {
            productImages = new java.util.ArrayList<java.lang.String>();
            {
                int i = 0;
                for (; i < imagesLength; i++) {
                    java.lang.String image;
                    // Entries come back in list order, and an entry written as null returns as
                    // null.
                    image = parcel.readString();
                    productImages.add(image);
                }
            }
        }
        model.productImages = productImages;
        com.valvaro.bullion.model.BullionProductDetailModel.ProductSpecifications productSpecifications;
        // The specifications carry their own marker because the field may be null.
        if (parcel.readInt() == -1) {
            productSpecifications = null;
        } else {
            productSpecifications = readProductSpecifications(parcel);
        }
        model.productSpecifications = productSpecifications;
        int detailsLength = parcel.readInt();
        // Same size-or-negative rule as for the images, applied to the detail list.
        if (detailsLength < 0) {
            productDetails = null;
        } else {
            productDetails = new java.util.ArrayList<com.valvaro.bullion.model.BullionProductDetailModel.ProductDetail>();
            {
                int i = 0;
                for (; i < detailsLength; i++) {
                    com.valvaro.bullion.model.BullionProductDetailModel.ProductDetail productDetail;
                    // Each list entry has its own marker, so the list can hold null entries
                    // between present ones.
                    if (parcel.readInt() == -1) {
                        productDetail = null;
                    } else {
                        productDetail = readProductDetail(parcel);
                    }
                    productDetails.add(productDetail);
                }
            }
        }
        model.productDetails = productDetails;
        return model;
    }

    /**
     * Reads fifteen values of mixed types in a fixed order. Reading an int where a double was
     * written would shift every later field.
     */
    private com.valvaro.bullion.model.BullionProductDetailModel.ProductSpecifications readProductSpecifications(android.os.Parcel parcel) {
        com.valvaro.bullion.model.BullionProductDetailModel.ProductSpecifications specifications;
        specifications = new com.valvaro.bullion.model.BullionProductDetailModel.ProductSpecifications();
        specifications.itemType = parcel.readString();
        specifications.productVendorSubtext = parcel.readString();
        specifications.productId = parcel.readString();
        specifications.purity = parcel.readString();
        specifications.maxQuantity = parcel.readInt();
        specifications.currencySymbol = parcel.readString();
        specifications.productWeight = parcel.readDouble();
        specifications.productName = parcel.readString();
        specifications.quantitySymbol = parcel.readString();
        specifications.productChargeSubtext = parcel.readString();
        specifications.productCharge = parcel.readDouble();
        specifications.lockerBalance = parcel.readDouble();
        specifications.minQuantity = parcel.readInt();
        specifications.finalPayableValueSubtext = parcel.readString();
        specifications.currentQuantity = parcel.readInt();
        return specifications;
    }

    /**
     * Reads description before title, which is the reverse of the declaration order in the model
     * but matches writeProductDetail.
     */
    private com.valvaro.bullion.model.BullionProductDetailModel.ProductDetail readProductDetail(android.os.Parcel parcel) {
        com.valvaro.bullion.model.BullionProductDetailModel.ProductDetail detail;
        detail = new com.valvaro.bullion.model.BullionProductDetailModel.ProductDetail();
        detail.description = parcel.readString();
        detail.title = parcel.readString();
        return detail;
    }

    private void writeProductDetailModel(com.valvaro.bullion.model.BullionProductDetailModel model, android.os.Parcel parcel, int flags) {
        if (model.productImages == null) {
            parcel.writeInt(-1);
        } else {
            // The size goes first so the reader knows how many strings follow.
            parcel.writeInt(model.productImages.size());
            java.util.Iterator<java.lang.String> imageIterator = model.productImages.iterator();
            for (; imageIterator.hasNext(); ) {
                java.lang.String image;
                image = imageIterator.next();
                parcel.writeString(image);
            }
        }
        if (model.productSpecifications == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeProductSpecifications(model.productSpecifications, parcel, flags);
        }
        if (model.productDetails == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(model.productDetails.size());
            java.util.Iterator<com.valvaro.bullion.model.BullionProductDetailModel.ProductDetail> detailIterator = model.productDetails.iterator();
            for (; detailIterator.hasNext(); ) {
                com.valvaro.bullion.model.BullionProductDetailModel.ProductDetail detail;
                detail = detailIterator.next();
                // A null entry is written as a single -1 with no fields after it.
                if (detail == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeProductDetail(detail, parcel, flags);
                }
            }
        }
    }

    /**
     * This must match readProductSpecifications value for value, including whether each one is a
     * string, an int or a double.
     */
    private void writeProductSpecifications(com.valvaro.bullion.model.BullionProductDetailModel.ProductSpecifications specifications, android.os.Parcel parcel, int flags) {
        parcel.writeString(specifications.itemType);
        parcel.writeString(specifications.productVendorSubtext);
        parcel.writeString(specifications.productId);
        parcel.writeString(specifications.purity);
        parcel.writeInt(specifications.maxQuantity);
        parcel.writeString(specifications.currencySymbol);
        parcel.writeDouble(specifications.productWeight);
        parcel.writeString(specifications.productName);
        parcel.writeString(specifications.quantitySymbol);
        parcel.writeString(specifications.productChargeSubtext);
        parcel.writeDouble(specifications.productCharge);
        parcel.writeDouble(specifications.lockerBalance);
        parcel.writeInt(specifications.minQuantity);
        parcel.writeString(specifications.finalPayableValueSubtext);
        parcel.writeInt(specifications.currentQuantity);
    }

    /**
     * Nested details take no marker here; the loop above writes it.
     */
    private void writeProductDetail(com.valvaro.bullion.model.BullionProductDetailModel.ProductDetail detail, android.os.Parcel parcel, int flags) {
        parcel.writeString(detail.description);
        parcel.writeString(detail.title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.valvaro.bullion.model.BullionProductDetailModel getParcel() {
        return productDetailModel;
    }

    public static final class ParcelCreator implements Parcelable.Creator<BullionProductDetailModel$$Parcelable> {

        @Override
        public BullionProductDetailModel$$Parcelable createFromParcel(Parcel parcel) {
            return new BullionProductDetailModel$$Parcelable(parcel);
        }

        @Override
        public BullionProductDetailModel$$Parcelable[] newArray(int size) {
            return new BullionProductDetailModel$$Parcelable[size];
        }
    }
}
