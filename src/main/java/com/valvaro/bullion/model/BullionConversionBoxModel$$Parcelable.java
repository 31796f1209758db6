/*
 * Moves a BullionConversionBoxModel through an Android Parcel and back. writeToParcel writes a
 * presence flag and calls writeConversionBoxModel, which writes the strings in a fixed order and
 * passes amountHolder and quantityHolder, each behind its own flag, to writeValueHolder. The
 * Parcel constructor, reached through CREATOR, reverses this with readConversionBoxModel and
 * readValueHolder. The two holders sit at different points among the strings, so reads and writes
 * must stay aligned field by field.
 */
package com.valvaro.bullion.model;

import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class BullionConversionBoxModel$$Parcelable implements Parcelable, ParcelWrapper<BullionConversionBoxModel> {

    private BullionConversionBoxModel bullionConversionBoxModel;
    /**
     * Android looks up this static field by name to rebuild the wrapper from a parcel.
     */
    public static final BullionConversionBoxModel$$Parcelable.ConversionBoxModelCreator CREATOR = new BullionConversionBoxModel$$Parcelable.ConversionBoxModelCreator();

    public BullionConversionBoxModel$$Parcelable(android.os.Parcel parcel) {
        // Only -1 yields a null model. Any other flag value means the eleven model fields follow.
        bullionConversionBoxModel = parcel.readInt() == -1 ? null : readConversionBoxModel(parcel);
    }

    public BullionConversionBoxModel$$Parcelable(BullionConversionBoxModel conversionBoxModel) {
        this.bullionConversionBoxModel = conversionBoxModel;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (bullionConversionBoxModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeConversionBoxModel(bullionConversionBoxModel, parcel, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BullionConversionBoxModel getParcel() {
        return bullionConversionBoxModel;
    }

    private BullionConversionBoxModel readConversionBoxModel(android.os.Parcel parcel) {
        // Reads the eleven values in write order. amountHolder follows itemQuantityUnit and
        // quantityHolder follows livePriceTitle, matching writeConversionBoxModel.
        BullionConversionBoxModel conversionBoxModel = new BullionConversionBoxModel();

        conversionBoxModel.livePrice = parcel.readString();
        conversionBoxModel.livePriceInfoTitle = parcel.readString();
        conversionBoxModel.purityType = parcel.readString();
        conversionBoxModel.livePriceRate = parcel.readString();
        conversionBoxModel.currencySymbol = parcel.readString();
        conversionBoxModel.itemQuantityUnit = parcel.readString();
        // Only -1 leaves the holder null. Otherwise readValueHolder consumes its six scalar fields
        // and then its tag list.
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
        // Replaces the default of 2 set on the new holder with whatever value was written.
        valueHolder.precision = parcel.readInt();

        int tagsSize = parcel.readInt();
        ArrayList<String> tags;
        // A negative count means a null list. For tags ["gold", "silver"] the parcel holds 2 and
        // then both strings. An empty list holds just 0 and reads back as an empty list, not null.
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

    private void writeConversionBoxModel(BullionConversionBoxModel conversionBoxModel, android.os.Parcel parcel, int flags) {
        parcel.writeString(conversionBoxModel.livePrice);
        parcel.writeString(conversionBoxModel.livePriceInfoTitle);
        parcel.writeString(conversionBoxModel.purityType);
        parcel.writeString(conversionBoxModel.livePriceRate);
        parcel.writeString(conversionBoxModel.currencySymbol);
        parcel.writeString(conversionBoxModel.itemQuantityUnit);
        
        // Writes -1 for a missing holder, or 1 followed by the holder's fields. The reader needs
        // this flag to know whether holder fields come next.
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

        // Tags have no per-element flag, because writeString records a null string itself and
        // readString returns it as null.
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
     * Rebuilds wrappers by calling the reading constructor. newArray only allocates null slots.
     */
    public static final class ConversionBoxModelCreator implements Parcelable.Creator<BullionConversionBoxModel$$Parcelable> {

        @Override
        public BullionConversionBoxModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new BullionConversionBoxModel$$Parcelable(parcel);
        }

        @Override
        public BullionConversionBoxModel$$Parcelable[] newArray(int size) {
            return new BullionConversionBoxModel$$Parcelable[size];
        }
    }
}
