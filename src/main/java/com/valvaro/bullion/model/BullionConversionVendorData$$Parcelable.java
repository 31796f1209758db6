/*
 * Moves a BullionConversionVendorData through an Android Parcel, together with its nested
 * conversion box and that box's two value holders. writeToParcel writes a presence flag and calls
 * writeConversionVendorData, which writes the box first, then itemType, companyId and two
 * booleans. writeConversionBoxModel and writeValueHolder lay out the nested objects in the same
 * order as the box-model wrapper does. The Parcel constructor, reached through CREATOR, reads
 * everything back through readConversionVendorData, readConversionBoxModel and readValueHolder, so
 * each reader must mirror its writer exactly.
 */
package com.valvaro.bullion.model;

import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class BullionConversionVendorData$$Parcelable implements Parcelable, ParcelWrapper<BullionConversionVendorData> {

    private BullionConversionVendorData bullionConversionVendorData;
    /**
     * Android looks up this static field by name to recreate the wrapper from a parcel.
     */
    public static final BullionConversionVendorData$$Parcelable.ConversionVendorDataCreator CREATOR = new BullionConversionVendorData$$Parcelable.ConversionVendorDataCreator();

    public BullionConversionVendorData$$Parcelable(android.os.Parcel parcel) {
        // Only -1 yields null vendor data. Any other int means the box flag and the remaining
        // fields follow.
        bullionConversionVendorData = parcel.readInt() == -1 ? null : readConversionVendorData(parcel);
    }

    public BullionConversionVendorData$$Parcelable(BullionConversionVendorData bullionConversionVendorData) {
        this.bullionConversionVendorData = bullionConversionVendorData;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (bullionConversionVendorData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeConversionVendorData(bullionConversionVendorData, parcel, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BullionConversionVendorData getParcel() {
        return bullionConversionVendorData;
    }

    private BullionConversionVendorData readConversionVendorData(android.os.Parcel parcel) {
        BullionConversionVendorData vendorData = new BullionConversionVendorData();

        // The box comes first, behind its own flag. A flag of -1 leaves conversionBoxData null and
        // moves straight on to itemType.
        vendorData.conversionBoxData = parcel.readInt() == -1 ? null : readConversionBoxModel(parcel);
        vendorData.itemType = parcel.readString();
        vendorData.companyId = parcel.readInt();
        // Booleans travel as ints. Only 1 reads as true, so the 0 written for false, or any other
        // value, gives false.
        vendorData.isAccountExisting = parcel.readInt() == 1;
        vendorData.balanceAvailable = parcel.readInt() == 1;

        return vendorData;
    }

    private BullionConversionBoxModel readConversionBoxModel(android.os.Parcel parcel) {
        BullionConversionBoxModel conversionBoxModel = new BullionConversionBoxModel();

        conversionBoxModel.livePrice = parcel.readString();
        conversionBoxModel.livePriceInfoTitle = parcel.readString();
        conversionBoxModel.purityType = parcel.readString();
        conversionBoxModel.livePriceRate = parcel.readString();
        conversionBoxModel.currencySymbol = parcel.readString();
        conversionBoxModel.itemQuantityUnit = parcel.readString();
        // Each holder has its own -1 or 1 flag. Skipping a flag read here would shift every later
        // field.
        conversionBoxModel.amountHolder = parcel.readInt() == -1 ? null : readValueHolder(parcel);
        conversionBoxModel.livePriceInfo = parcel.readString();
        conversionBoxModel.livePriceTitle = parcel.readString();
        conversionBoxModel.quantityHolder = parcel.readInt() == -1 ? null : readValueHolder(parcel);
        conversionBoxModel.quantitySymbol = parcel.readString();

        return conversionBoxModel;
    }

    private BullionConversionBoxModel.ValueHolder readValueHolder(android.os.Parcel parcel) {
        BullionConversionBoxModel.ValueHolder valueHolder = new BullionConversionBoxModel.ValueHolder();

        valueHolder.maxText = parcel.readString();
        valueHolder.hintText = parcel.readString();
        valueHolder.min = parcel.readFloat();
        valueHolder.max = parcel.readFloat();
        valueHolder.minText = parcel.readString();
        valueHolder.precision = parcel.readInt();

        // A negative count gives a null tag list. For example, 0 gives an empty list, and 3 reads
        // three strings.
        int tagsSize = parcel.readInt();
        ArrayList<String> tags;
        if (tagsSize < 0) {
            tags = null;
        } else {
            tags = new ArrayList<String>();
            for (int index = 0; index < tagsSize; ++index) {
                tags.add(parcel.readString());
            }
        }
        valueHolder.tags = tags;

        return valueHolder;
    }

    private void writeConversionVendorData(BullionConversionVendorData vendorData, android.os.Parcel parcel, int flags) {
        // A null box is written as a single -1 with none of its fields, which lets the reader skip
        // directly to itemType.
        if (vendorData.conversionBoxData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeConversionBoxModel(vendorData.conversionBoxData, parcel, flags);
        }

        parcel.writeString(vendorData.itemType);
        parcel.writeInt(vendorData.companyId);
        // Writes true as 1 and false as 0, the form that the readers compare against 1.
        parcel.writeInt(vendorData.isAccountExisting ? 1 : 0);
        parcel.writeInt(vendorData.balanceAvailable ? 1 : 0);
    }

    private void writeConversionBoxModel(BullionConversionBoxModel conversionBoxModel, android.os.Parcel parcel, int flags) {
        parcel.writeString(conversionBoxModel.livePrice);
        parcel.writeString(conversionBoxModel.livePriceInfoTitle);
        parcel.writeString(conversionBoxModel.purityType);
        parcel.writeString(conversionBoxModel.livePriceRate);
        parcel.writeString(conversionBoxModel.currencySymbol);
        parcel.writeString(conversionBoxModel.itemQuantityUnit);

        // Writes -1 for a missing holder, or 1 followed by the holder's fields, in the same
        // positions that readConversionBoxModel expects.
        if (conversionBoxModel.amountHolder == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeValueHolder(conversionBoxModel.amountHolder, parcel, flags);
        }

        parcel.writeString(conversionBoxModel.livePriceInfo);
        parcel.writeString(conversionBoxModel.livePriceTitle);

        if (conversionBoxModel.quantityHolder == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeValueHolder(conversionBoxModel.quantityHolder, parcel, flags);
        }

        parcel.writeString(conversionBoxModel.quantitySymbol);
    }

    private void writeValueHolder(BullionConversionBoxModel.ValueHolder valueHolder, android.os.Parcel parcel, int flags) {
        parcel.writeString(valueHolder.maxText);
        parcel.writeString(valueHolder.hintText);
        parcel.writeFloat(valueHolder.min);
        parcel.writeFloat(valueHolder.max);
        parcel.writeString(valueHolder.minText);
        parcel.writeInt(valueHolder.precision);

        // -1 marks a null list. Otherwise the size comes first and then each tag string, with no
        // per-element flag, since writeString records null strings itself.
        if (valueHolder.tags == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(valueHolder.tags.size());
            for (String tag : valueHolder.tags) {
                parcel.writeString(tag);
            }
        }
    }

    /**
     * Rebuilds wrappers through the reading constructor. newArray allocates an array of null
     * slots.
     */
    public static final class ConversionVendorDataCreator implements Parcelable.Creator<BullionConversionVendorData$$Parcelable> {

        @Override
        public BullionConversionVendorData$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new BullionConversionVendorData$$Parcelable(parcel);
        }

        @Override
        public BullionConversionVendorData$$Parcelable[] newArray(int size) {
            return new BullionConversionVendorData$$Parcelable[size];
        }
    }
}
