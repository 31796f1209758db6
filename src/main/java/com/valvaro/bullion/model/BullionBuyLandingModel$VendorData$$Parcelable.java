/*
 * Moves one BullionBuyLandingModel.VendorData, including its nested partnership and conversion-box
 * objects, through an Android Parcel. writeToParcel emits a 1/-1 presence int and then the
 * VendorData body, descending through the BullionPartnershipInfoWrapper, BullionPartnershipInfo,
 * BullionConversionBoxModel and ValueHolder write helpers. The Parcel constructor mirrors this
 * through the read helpers in the same order. Each optional object sits behind its own 1/-1 marker
 * and each list behind its size or -1. These helpers duplicate those in the landing model wrapper,
 * so a layout change must be applied in both files.
 */
package com.valvaro.bullion.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class BullionBuyLandingModel$VendorData$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bullion.model.BullionBuyLandingModel.VendorData>
{

    /**
     * The wrapped VendorData, possibly null, which getParcel returns.
     */
    private com.valvaro.bullion.model.BullionBuyLandingModel.VendorData vendorData$$0;
    /**
     * Android finds this public static CREATOR by reflection to rebuild the wrapper.
     */
    public static final BullionBuyLandingModel$VendorData$$Parcelable.VendorDataParcelableCreator CREATOR = new BullionBuyLandingModel$VendorData$$Parcelable.VendorDataParcelableCreator();

    public BullionBuyLandingModel$VendorData$$Parcelable(Parcel parcel$$7) {
        // The first int decides the result: -1 gives a null VendorData, and anything else means
        // the full body follows.
        vendorData$$0 = ((parcel$$7 .readInt() == -1)?null:readcom_valvaro_bullion_model_BullionBuyLandingModel$VendorData(parcel$$7));
    }

    public BullionBuyLandingModel$VendorData$$Parcelable(com.valvaro.bullion.model.BullionBuyLandingModel.VendorData vendorData$$2) {
        // Keeps the given reference; no copy is made.
        vendorData$$0 = vendorData$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$8, int flags) {
        // A null VendorData becomes a single -1, so readers stop right there.
        if (vendorData$$0 == null) {
            parcel$$8 .writeInt(-1);
        } else {
            parcel$$8 .writeInt(1);
            writecom_valvaro_bullion_model_BullionBuyLandingModel$VendorData(vendorData$$0, parcel$$8, flags);
        }
    }

    /**
     * The order maxText, hintText, min, max, minText, precision, tags must match the ValueHolder
     * reader.
     */
    private void writecom_valvaro_bullion_model_BullionConversionBoxModel$ValueHolder(com.valvaro.bullion.model.BullionConversionBoxModel.ValueHolder valueHolder$$1, Parcel parcel$$9, int flags) {
        parcel$$9 .writeString(valueHolder$$1.maxText);
        parcel$$9 .writeString(valueHolder$$1.hintText);
        parcel$$9 .writeFloat(valueHolder$$1.min);
        parcel$$9 .writeFloat(valueHolder$$1.max);
        parcel$$9 .writeString(valueHolder$$1.minText);
        parcel$$9 .writeInt(valueHolder$$1.precision);
        // tags is written as -1 when null and as its size otherwise, followed by raw strings with
        // no per-item marker because writeString encodes null.
        if (valueHolder$$1.tags == null) {
            parcel$$9 .writeInt(-1);
        } else {
            parcel$$9 .writeInt(valueHolder$$1.tags.size());
            for (String _item$$1 : valueHolder$$1.tags) {
                parcel$$9 .writeString(_item$$1);
            }
        }
    }

    /**
     * vendorData and trusteeData each get a presence marker; for example, only trusteeData set
     * writes -1, 1, then its three strings.
     */
    private void writecom_valvaro_bullion_model_BullionPartnershipInfoWrapper(com.valvaro.bullion.model.BullionPartnershipInfoWrapper bullionPartnershipInfoWrapper$$2, Parcel parcel$$10, int flags) {
        if (bullionPartnershipInfoWrapper$$2.vendorData == null) {
            parcel$$10 .writeInt(-1);
        } else {
            parcel$$10 .writeInt(1);
            writecom_valvaro_bullion_model_BullionPartnershipInfo(bullionPartnershipInfoWrapper$$2.vendorData, parcel$$10, flags);
        }
        if (bullionPartnershipInfoWrapper$$2.trusteeData == null) {
            parcel$$10 .writeInt(-1);
        } else {
            parcel$$10 .writeInt(1);
            writecom_valvaro_bullion_model_BullionPartnershipInfo(bullionPartnershipInfoWrapper$$2.trusteeData, parcel$$10, flags);
        }
    }

    /**
     * Floats come back exactly as writeFloat stored them, and precision is a plain int.
     */
    private com.valvaro.bullion.model.BullionConversionBoxModel.ValueHolder readcom_valvaro_bullion_model_BullionConversionBoxModel$ValueHolder(Parcel parcel$$11) {
        com.valvaro.bullion.model.BullionConversionBoxModel.ValueHolder valueHolder$$2 = new com.valvaro.bullion.model.BullionConversionBoxModel.ValueHolder();
        valueHolder$$2.maxText = parcel$$11 .readString();
        valueHolder$$2.hintText = parcel$$11 .readString();
        valueHolder$$2.min = parcel$$11 .readFloat();
        valueHolder$$2.max = parcel$$11 .readFloat();
        valueHolder$$2.minText = parcel$$11 .readString();
        valueHolder$$2.precision = parcel$$11 .readInt();
        {
            // A negative count leaves tags null; a count of 2 reads exactly two strings.
            int count$$2 = parcel$$11 .readInt();
            ArrayList<String> list$$2 = null;
            if (count$$2 >= 0) {
                list$$2 = new ArrayList<String>();
                for (int i$$2 = 0; i$$2 < count$$2; i$$2++) {
                    list$$2 .add(parcel$$11 .readString());
                }
            }
            valueHolder$$2 .tags = list$$2;
        }
        return valueHolder$$2;
    }

    /**
     * The two ValueHolder blocks are interleaved with the strings: amountHolder comes after
     * itemQuantityUnit and quantityHolder after livePriceTitle.
     */
    private com.valvaro.bullion.model.BullionConversionBoxModel readcom_valvaro_bullion_model_BullionConversionBoxModel(Parcel parcel$$12) {
        com.valvaro.bullion.model.BullionConversionBoxModel bullionConversionBoxModel$$2 = new com.valvaro.bullion.model.BullionConversionBoxModel();
        bullionConversionBoxModel$$2.livePrice = parcel$$12 .readString();
        bullionConversionBoxModel$$2.livePriceInfoTitle = parcel$$12 .readString();
        bullionConversionBoxModel$$2.purityType = parcel$$12 .readString();
        bullionConversionBoxModel$$2.livePriceRate = parcel$$12 .readString();
        bullionConversionBoxModel$$2.currencySymbol = parcel$$12 .readString();
        bullionConversionBoxModel$$2.itemQuantityUnit = parcel$$12 .readString();
        // Only a -1 marker yields null; any other value causes a ValueHolder to be read.
        bullionConversionBoxModel$$2.amountHolder = ((parcel$$12 .readInt() == -1)?null:readcom_valvaro_bullion_model_BullionConversionBoxModel$ValueHolder(parcel$$12));
        bullionConversionBoxModel$$2.livePriceInfo = parcel$$12 .readString();
        bullionConversionBoxModel$$2.livePriceTitle = parcel$$12 .readString();
        bullionConversionBoxModel$$2.quantityHolder = ((parcel$$12 .readInt() == -1)?null:readcom_valvaro_bullion_model_BullionConversionBoxModel$ValueHolder(parcel$$12));
        bullionConversionBoxModel$$2.quantitySymbol = parcel$$12 .readString();
        return bullionConversionBoxModel$$2;
    }

    /**
     * The two optional blocks come first, followed by itemType, companyId and the two booleans,
     * which are always written.
     */
    private void writecom_valvaro_bullion_model_BullionBuyLandingModel$VendorData(com.valvaro.bullion.model.BullionBuyLandingModel.VendorData vendorData$$3, Parcel parcel$$13, int flags) {
        if (vendorData$$3.partnershipInfo == null) {
            parcel$$13 .writeInt(-1);
        } else {
            parcel$$13 .writeInt(1);
            writecom_valvaro_bullion_model_BullionPartnershipInfoWrapper(vendorData$$3.partnershipInfo, parcel$$13, flags);
        }
        // For example, a conversionBoxData with both holders null writes 1, six strings, -1, two
        // strings, -1, and then quantitySymbol.
        if (vendorData$$3.conversionBoxData == null) {
            parcel$$13 .writeInt(-1);
        } else {
            parcel$$13 .writeInt(1);
            writecom_valvaro_bullion_model_BullionConversionBoxModel(vendorData$$3.conversionBoxData, parcel$$13, flags);
        }
        parcel$$13 .writeString(vendorData$$3.itemType);
        parcel$$13 .writeInt(vendorData$$3.companyId);
        // Booleans are stored as 1 or 0 and read back as true only for 1.
        parcel$$13 .writeInt(((vendorData$$3.isAccountExisting)?1:0));
        parcel$$13 .writeInt(((vendorData$$3.balanceAvailable)?1:0));
    }

    /**
     * Writes iconUrl, label, desc, the order readcom_valvaro_bullion_model_BullionPartnershipInfo
     * expects.
     */
    private void writecom_valvaro_bullion_model_BullionPartnershipInfo(com.valvaro.bullion.model.BullionPartnershipInfo bullionPartnershipInfo$$2, Parcel parcel$$14, int flags) {
        parcel$$14 .writeString(bullionPartnershipInfo$$2.iconUrl);
        parcel$$14 .writeString(bullionPartnershipInfo$$2.label);
        parcel$$14 .writeString(bullionPartnershipInfo$$2.desc);
    }

    /**
     * Writes the strings and the optional holders in the order
     * readcom_valvaro_bullion_model_BullionConversionBoxModel reads them.
     */
    private void writecom_valvaro_bullion_model_BullionConversionBoxModel(com.valvaro.bullion.model.BullionConversionBoxModel bullionConversionBoxModel$$3, Parcel parcel$$15, int flags) {
        parcel$$15 .writeString(bullionConversionBoxModel$$3.livePrice);
        parcel$$15 .writeString(bullionConversionBoxModel$$3.livePriceInfoTitle);
        parcel$$15 .writeString(bullionConversionBoxModel$$3.purityType);
        parcel$$15 .writeString(bullionConversionBoxModel$$3.livePriceRate);
        parcel$$15 .writeString(bullionConversionBoxModel$$3.currencySymbol);
        parcel$$15 .writeString(bullionConversionBoxModel$$3.itemQuantityUnit);
        if (bullionConversionBoxModel$$3.amountHolder == null) {
            parcel$$15 .writeInt(-1);
        } else {
            parcel$$15 .writeInt(1);
            writecom_valvaro_bullion_model_BullionConversionBoxModel$ValueHolder(bullionConversionBoxModel$$3.amountHolder, parcel$$15, flags);
        }
        parcel$$15 .writeString(bullionConversionBoxModel$$3.livePriceInfo);
        parcel$$15 .writeString(bullionConversionBoxModel$$3.livePriceTitle);
        if (bullionConversionBoxModel$$3.quantityHolder == null) {
            parcel$$15 .writeInt(-1);
        } else {
            parcel$$15 .writeInt(1);
            writecom_valvaro_bullion_model_BullionConversionBoxModel$ValueHolder(bullionConversionBoxModel$$3.quantityHolder, parcel$$15, flags);
        }
        parcel$$15 .writeString(bullionConversionBoxModel$$3.quantitySymbol);
    }

    /**
     * Fills a new instance in write order.
     */
    private com.valvaro.bullion.model.BullionPartnershipInfo readcom_valvaro_bullion_model_BullionPartnershipInfo(Parcel parcel$$16) {
        com.valvaro.bullion.model.BullionPartnershipInfo bullionPartnershipInfo$$3 = new com.valvaro.bullion.model.BullionPartnershipInfo();
        bullionPartnershipInfo$$3.iconUrl = parcel$$16 .readString();
        bullionPartnershipInfo$$3.label = parcel$$16 .readString();
        bullionPartnershipInfo$$3.desc = parcel$$16 .readString();
        return bullionPartnershipInfo$$3;
    }

    /**
     * Reads vendorData and then trusteeData, each only when its marker is not -1.
     */
    private com.valvaro.bullion.model.BullionPartnershipInfoWrapper readcom_valvaro_bullion_model_BullionPartnershipInfoWrapper(Parcel parcel$$17) {
        com.valvaro.bullion.model.BullionPartnershipInfoWrapper bullionPartnershipInfoWrapper$$3 = new com.valvaro.bullion.model.BullionPartnershipInfoWrapper();
        bullionPartnershipInfoWrapper$$3.vendorData = ((parcel$$17 .readInt() == -1)?null:readcom_valvaro_bullion_model_BullionPartnershipInfo(parcel$$17));
        bullionPartnershipInfoWrapper$$3.trusteeData = ((parcel$$17 .readInt() == -1)?null:readcom_valvaro_bullion_model_BullionPartnershipInfo(parcel$$17));
        return bullionPartnershipInfoWrapper$$3;
    }

    /**
     * Field order mirrors the VendorData write helper; swapping two reads would shift every later
     * value.
     */
    private com.valvaro.bullion.model.BullionBuyLandingModel.VendorData readcom_valvaro_bullion_model_BullionBuyLandingModel$VendorData(Parcel parcel$$18) {
        com.valvaro.bullion.model.BullionBuyLandingModel.VendorData vendorData$$4 = new com.valvaro.bullion.model.BullionBuyLandingModel.VendorData();
        vendorData$$4.partnershipInfo = ((parcel$$18 .readInt() == -1)?null:readcom_valvaro_bullion_model_BullionPartnershipInfoWrapper(parcel$$18));
        vendorData$$4.conversionBoxData = ((parcel$$18 .readInt() == -1)?null:readcom_valvaro_bullion_model_BullionConversionBoxModel(parcel$$18));
        vendorData$$4.itemType = parcel$$18 .readString();
        // companyId is a raw int that sits between the itemType string and the two booleans.
        vendorData$$4.companyId = parcel$$18 .readInt();
        vendorData$$4.isAccountExisting = (parcel$$18 .readInt() == 1);
        vendorData$$4.balanceAvailable = (parcel$$18 .readInt() == 1);
        return vendorData$$4;
    }

    @Override
    public int describeContents() {
        // Only ints, floats and strings are written, so there are no content flags.
        return 0;
    }

    @Override
    public com.valvaro.bullion.model.BullionBuyLandingModel.VendorData getParcel() {
        // Returns the wrapped VendorData, which is null when null was wrapped or read.
        return vendorData$$0;
    }

    /**
     * Creator that rebuilds the wrapper through its Parcel constructor.
     */
    public static final class VendorDataParcelableCreator
        implements Parcelable.Creator<BullionBuyLandingModel$VendorData$$Parcelable>
    {

        @Override
        public BullionBuyLandingModel$VendorData$$Parcelable createFromParcel(Parcel parcel$$19) {
            return new BullionBuyLandingModel$VendorData$$Parcelable(parcel$$19);
        }

        @Override
        public BullionBuyLandingModel$VendorData$$Parcelable[] newArray(int size) {
            // Returns an array of the requested size for the framework to fill.
            return new BullionBuyLandingModel$VendorData$$Parcelable[size] ;
        }

    }

}
