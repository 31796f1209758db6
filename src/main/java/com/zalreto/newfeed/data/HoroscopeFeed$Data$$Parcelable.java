/*
 * Flattens a standalone HoroscopeFeed.Data into an Android Parcel and rebuilds it, as the Parceler
 * wrapper for that nested type. writeToParcel writes a presence marker and then the same field
 * layout HoroscopeFeed$$Parcelable uses for its data block; the Parcel constructor reads it back
 * through readData and the per-record readers. The format is positional, so the writer and reader
 * here must stay in step field for field.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.zalreto.horoscope.data.SunsignContent;
import org.parceler.ParcelWrapper;

public class HoroscopeFeed$Data$$Parcelable implements Parcelable, ParcelWrapper<HoroscopeFeed.Data> {

    /**
     * The wrapped Data; null is allowed and travels as a single -1.
     */
    private HoroscopeFeed.Data data$$0;
    /**
     * Android finds the creator through this public static field named CREATOR, so it must keep
     * that name.
     */
    public static final DataCreator CREATOR = new DataCreator();

    /**
     * Keeps the given reference, so the object's state at writeToParcel time is what gets written.
     */
    public HoroscopeFeed$Data$$Parcelable(HoroscopeFeed.Data data$Data) {
        this.data$$0 = data$Data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // -1 marks a null Data and 1 a present one; the Parcel constructor checks this int first.
        if (data$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeData(data$$0, parcel, i);
        }
    }

    /**
     * Writes contents, signs, label, meta, items, address, kind, featured, count, header and
     * footer in that order. Arrays lead with their length, -1 when null and 0 when empty; object
     * values and array elements that are objects carry a 1/-1 marker. For example, a null meta
     * writes just -1, while a present one writes 1, its label and its count.
     */
    private void writeData(HoroscopeFeed.Data data$Data, Parcel parcel, int i) {
        if (data$Data.sunsignContents == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data$Data.sunsignContents.length);
            for (SunsignContent content : data$Data.sunsignContents) {
                if (content == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeRecord(content, parcel, i);
                }
            }
        }
        if (data$Data.signs == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data$Data.signs.length);
            for (SunSign sunSign : data$Data.signs) {
                if (sunSign == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeItem(sunSign, parcel, i);
                }
            }
        }
        parcel.writeString(data$Data.label);
        if (data$Data.meta == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeMeta(data$Data.meta, parcel, i);
        }
        if (data$Data.items == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data$Data.items.length);
            // Feed items are serialized one after another with no marker, so they must be
            // Serializable.
            for (FeedModels.FeedItem FeedItem : data$Data.items) {
                parcel.writeSerializable(FeedItem);
            }
        }
        if (data$Data.address == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeImage(data$Data.address, parcel, i);
        }
        // kind is written without a marker and read back by casting readSerializable's result.
        parcel.writeSerializable(data$Data.kind);
        if (data$Data.featured == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data$Data.featured.length);
            for (FeedModels.FeedItem FeedItem : data$Data.featured) {
                parcel.writeSerializable(FeedItem);
            }
        }
        parcel.writeInt(data$Data.count);
        parcel.writeString(data$Data.header);
        parcel.writeString(data$Data.footer);
    }

    /**
     * Emits int, string, string, int, int, string, string, the sequence readRecord consumes.
     */
    private void writeRecord(SunsignContent content, Parcel parcel, int i) {
        parcel.writeInt(content.id);
        parcel.writeString(content.name);
        parcel.writeString(content.symbol);
        parcel.writeInt(content.rank);
        parcel.writeInt(content.position);
        parcel.writeString(content.summary);
        parcel.writeString(content.imageUrl);
    }

    /**
     * Emits id, name, position and symbol for readItem to read in the same order.
     */
    private void writeItem(SunSign sunSign, Parcel parcel, int i) {
        parcel.writeInt(sunSign.id);
        parcel.writeString(sunSign.name);
        parcel.writeInt(sunSign.position);
        parcel.writeString(sunSign.symbol);
    }

    private void writeMeta(HoroscopeMeta meta, Parcel parcel, int i) {
        parcel.writeString(meta.label);
        parcel.writeInt(meta.count);
    }

    /**
     * Writes the six Address strings in readImage's order.
     */
    private void writeImage(FeedModels.Address address, Parcel parcel, int i) {
        parcel.writeString(address.street);
        parcel.writeString(address.city);
        parcel.writeString(address.state);
        parcel.writeString(address.zip);
        parcel.writeString(address.country);
        parcel.writeString(address.phone);
    }

    /**
     * Returns 0 since no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HoroscopeFeed.Data getParcel() {
        return this.data$$0;
    }

    /**
     * Creator used by the Parcelable machinery; newArray returns an array whose slots are all
     * null.
     */
    public static final class DataCreator implements Creator<HoroscopeFeed$Data$$Parcelable> {
        @Override
        public HoroscopeFeed$Data$$Parcelable createFromParcel(Parcel parcel) {
            return new HoroscopeFeed$Data$$Parcelable(parcel);
        }

        @Override
        public HoroscopeFeed$Data$$Parcelable[] newArray(int i) {
            return new HoroscopeFeed$Data$$Parcelable[i];
        }
    }

    /**
     * Only a leading -1 means null; any other value proceeds into readData.
     */
    public HoroscopeFeed$Data$$Parcelable(Parcel parcel) {
        HoroscopeFeed.Data horoscopeData;
        if (parcel.readInt() == -1) {
            horoscopeData = null;
        } else {
            horoscopeData = readData(parcel);
        }
        this.data$$0 = horoscopeData;
    }

    /**
     * Reverses writeData step by step. Array lengths use a < 0 test, so -1 gives null and 0 an
     * empty array; element and object markers must equal -1 to mean null.
     */
    private HoroscopeFeed.Data readData(Parcel parcel) {
        HoroscopeFeed.Data data = new HoroscopeFeed.Data();

        SunsignContent[] sunsignContents;
        int sCount = parcel.readInt();
        if (sCount < 0) {
            sunsignContents = null;
        } else {
            sunsignContents = new SunsignContent[sCount];
            for (int i = 0; i < sCount; i++) {
                SunsignContent content;
                // A -1 marker leaves this slot null, preserving null entries at their original
                // index.
                if (parcel.readInt() == -1) {
                    content = null;
                } else {
                    content = readRecord(parcel);
                }
                sunsignContents[i] = content;
            }
        }
        data.sunsignContents = sunsignContents;

        SunSign[] signs;
        int nCount = parcel.readInt();
        if (nCount < 0) {
            signs = null;
        } else {
            signs = new SunSign[nCount];
            for (int i = 0; i < nCount; i++) {
                SunSign sunSign;
                if (parcel.readInt() == -1) {
                    sunSign = null;
                } else {
                    sunSign = readItem(parcel);
                }
                signs[i] = sunSign;
            }
        }
        data.signs = signs;
        data.label = parcel.readString();

        HoroscopeMeta meta;
        if (parcel.readInt() == -1) {
            meta = null;
        } else {
            meta = readMeta(parcel);
        }
        data.meta = meta;

        FeedModels.FeedItem[] mItems;
        // The element count for items; each element is then read back with readSerializable and
        // cast.
        int nItem = parcel.readInt();
        if (nItem < 0) {
            mItems = null;
        } else {
            mItems = new FeedModels.FeedItem[nItem];
            for (int i = 0; i < nItem; i++) {
                mItems[i] = (FeedModels.FeedItem) parcel.readSerializable();
            }
        }
        data.items = mItems;

        FeedModels.Address address;
        if (parcel.readInt() == -1) {
            address = null;
        } else {
            address = readImage(parcel);
        }
        data.address = address;
        // The cast throws ClassCastException if the value at this position was not a FeedKind.
        data.kind = (FeedModels.FeedKind) parcel.readSerializable();

        FeedModels.FeedItem[] mFeatured;
        int nFeatured = parcel.readInt();
        if (nFeatured < 0) {
            mFeatured = null;
        } else {
            mFeatured = new FeedModels.FeedItem[nFeatured];
            for (int i = 0; i < nFeatured; i++) {
                mFeatured[i] = (FeedModels.FeedItem) parcel.readSerializable();
            }
        }
        data.featured = mFeatured;
        // count, header and footer are read last, as writeData wrote them last.
        data.count = parcel.readInt();
        data.header = parcel.readString();
        data.footer = parcel.readString();

        return data;
    }

    /**
     * Assigns the seven SunsignContent fields in writeRecord's order.
     */
    private SunsignContent readRecord(Parcel parcel) {
        SunsignContent content = new SunsignContent();
        content.id = parcel.readInt();
        content.name = parcel.readString();
        content.symbol = parcel.readString();
        content.rank = parcel.readInt();
        content.position = parcel.readInt();
        content.summary = parcel.readString();
        content.imageUrl = parcel.readString();

        return content;
    }

    private SunSign readItem(Parcel parcel) {
        SunSign sunSign = new SunSign();
        sunSign.id = parcel.readInt();
        sunSign.name = parcel.readString();
        sunSign.position = parcel.readInt();
        sunSign.symbol = parcel.readString();

        return sunSign;
    }

    /**
     * Reads label then count, mirroring writeMeta.
     */
    private HoroscopeMeta readMeta(Parcel parcel) {
        HoroscopeMeta meta = new HoroscopeMeta();
        meta.label = parcel.readString();
        meta.count = parcel.readInt();

        return meta;
    }

    /**
     * Reads the six Address strings in writeImage's order.
     */
    private FeedModels.Address readImage(Parcel parcel) {
        FeedModels.Address address = new FeedModels.Address();
        address.street = parcel.readString();
        address.city = parcel.readString();
        address.state = parcel.readString();
        address.zip = parcel.readString();
        address.country = parcel.readString();
        address.phone = parcel.readString();

        return address;
    }
}
