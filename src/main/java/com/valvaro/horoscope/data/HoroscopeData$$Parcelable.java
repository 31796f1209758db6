/*
 * Converts a HoroscopeData, together with its SunsignContent list, LuckyCharm and
 * HoroscopeCredits, to and from an Android Parcel. writeToParcel writes a presence marker and
 * then, through the private write helpers, each part in a fixed order: the list, then the lucky
 * charm, the credits and the title. The list goes out as its size (or -1), then a marker and the
 * fields for each element. The Parcel constructor mirrors that order with the matching read
 * helpers, so every read must line up with its write. Nested types are written inline by this
 * class, not through their own wrappers.
 */
package com.valvaro.horoscope.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HoroscopeData$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.horoscope.data.HoroscopeData> {

    private com.valvaro.horoscope.data.HoroscopeData horoscopeData$$0;

    /**
     * A leading -1 yields a null wrapped object; any other value makes the constructor read the
     * full structure through readcom_valvaro_horoscope_data_HoroscopeData.
     */
    public HoroscopeData$$Parcelable(Parcel parcel$$6) {
        com.valvaro.horoscope.data.HoroscopeData horoscopeData$$1;
            if (parcel$$6.readInt() == -1) {
                horoscopeData$$1 = null;
            } else {
                horoscopeData$$1 = readcom_valvaro_horoscope_data_HoroscopeData(parcel$$6);
            }
            
        horoscopeData$$0 = horoscopeData$$1;
    }

    public HoroscopeData$$Parcelable(com.valvaro.horoscope.data.HoroscopeData horoscopeData$$1) {
        horoscopeData$$0 = horoscopeData$$1;
            
    }

    @Override
    public void writeToParcel(Parcel parcel$$6, int flags) {
            if (horoscopeData$$0 == null) {
                parcel$$6.writeInt(-1);
            } else {
                parcel$$6.writeInt(1);
                writecom_valvaro_horoscope_data_HoroscopeData(horoscopeData$$0, parcel$$6, flags);
            }
    }

    private com.valvaro.horoscope.data.HoroscopeData readcom_valvaro_horoscope_data_HoroscopeData(Parcel parcel$$6) {
        com.valvaro.horoscope.data.HoroscopeData horoscopeData$$2 = new com.valvaro.horoscope.data.HoroscopeData();
            java.util.List<modularity.core.SunsignContent> list$$0;
            // A negative count stands for a null list, while zero gives an empty list, so null and
            // empty survive the round trip as different values. For example, a list of two items
            // is read as the count 2 followed by two marker-and-fields entries.
            int int$$0 = parcel$$6.readInt();
            if (int$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new java.util.ArrayList<modularity.core.SunsignContent>();
                for (int int$$1 = 0;int$$1 < int$$0; int$$1++) {
                    modularity.core.SunsignContent modularity_core_SunsignContent$$0;
                        // Each element carries its own marker, so null entries inside the list are
                        // kept at their positions instead of being dropped.
                        if (parcel$$6.readInt() == -1) {
                            modularity_core_SunsignContent$$0 = null;
                        } else {
                            modularity_core_SunsignContent$$0 = readmodularity_core_SunsignContent(parcel$$6);
                        }
                        
                    list$$0.add(modularity_core_SunsignContent$$0);
                }
            }
            horoscopeData$$2.sunsignContents = list$$0;
            // The lucky charm and the credits each sit behind their own -1/1 marker and are read
            // in the order writecom_valvaro_horoscope_data_HoroscopeData writes them.
            com.valvaro.horoscope.data.LuckyCharm luckyCharm$$1;
            if (parcel$$6.readInt() == -1) {
                luckyCharm$$1 = null;
            } else {
                luckyCharm$$1 = readcom_valvaro_horoscope_data_LuckyCharm(parcel$$6);
            }
            
        horoscopeData$$2.luckyCharm = luckyCharm$$1;
            com.valvaro.horoscope.data.HoroscopeCredits horoscopeCredits$$0;
            if (parcel$$6.readInt() == -1) {
                horoscopeCredits$$0 = null;
            } else {
                horoscopeCredits$$0 = readcom_valvaro_horoscope_data_HoroscopeCredits(parcel$$6);
            }
            
        horoscopeData$$2.credits = horoscopeCredits$$0;
            // The title is the last value in the sequence, so it is read only after the credits
            // part has been consumed.
            horoscopeData$$2.title = parcel$$6.readString();
        return horoscopeData$$2;
    }

    /**
     * Reads seven values mixing ints and strings: imgWidth, imageUrl, description, imgHeight, id,
     * title, imgBase. Only the string fields can come back null, because the int fields always
     * hold a number.
     */
    private modularity.core.SunsignContent readmodularity_core_SunsignContent(Parcel parcel$$6) {
        modularity.core.SunsignContent sunsignContent$$0 = new modularity.core.SunsignContent();
            sunsignContent$$0.imgWidth = parcel$$6.readInt();
            sunsignContent$$0.imageUrl = parcel$$6.readString();
            sunsignContent$$0.description = parcel$$6.readString();
            sunsignContent$$0.imgHeight = parcel$$6.readInt();
            sunsignContent$$0.id = parcel$$6.readInt();
            sunsignContent$$0.title = parcel$$6.readString();
            sunsignContent$$0.imgBase = parcel$$6.readString();
        return sunsignContent$$0;
    }

    /**
     * Mirrors writecom_valvaro_horoscope_data_LuckyCharm. number is the only int among the six
     * values, and it sits second.
     */
    private com.valvaro.horoscope.data.LuckyCharm readcom_valvaro_horoscope_data_LuckyCharm(Parcel parcel$$6) {
        com.valvaro.horoscope.data.LuckyCharm luckyCharm$$0 = new com.valvaro.horoscope.data.LuckyCharm();
            luckyCharm$$0.colorName = parcel$$6.readString();
            luckyCharm$$0.number = parcel$$6.readInt();
            luckyCharm$$0.numberKey = parcel$$6.readString();
            luckyCharm$$0.colorKey = parcel$$6.readString();
            luckyCharm$$0.colorCode = parcel$$6.readString();
            luckyCharm$$0.textColor = parcel$$6.readString();
        return luckyCharm$$0;
    }

    /**
     * Uses the same field order, imageUrl, deeplink, text, as HoroscopeCredits$$Parcelable uses
     * for its own fields.
     */
    private com.valvaro.horoscope.data.HoroscopeCredits readcom_valvaro_horoscope_data_HoroscopeCredits(Parcel parcel$$6) {
        com.valvaro.horoscope.data.HoroscopeCredits horoscopeCredits$$1 = new com.valvaro.horoscope.data.HoroscopeCredits();
            horoscopeCredits$$1.imageUrl = parcel$$6.readString();
            horoscopeCredits$$1.deeplink = parcel$$6.readString();
            horoscopeCredits$$1.text = parcel$$6.readString();
        return horoscopeCredits$$1;
    }

    /**
     * This is the top-level write sequence. Adding a field to HoroscopeData means adding its write
     * here and its read at the same point in readcom_valvaro_horoscope_data_HoroscopeData, or
     * restored objects will take shifted values.
     */
    private void writecom_valvaro_horoscope_data_HoroscopeData(com.valvaro.horoscope.data.HoroscopeData horoscopeData$$2, Parcel parcel$$6, int flags) {
            if (horoscopeData$$2.sunsignContents == null) {
                parcel$$6.writeInt(-1);
            } else {
                // The size goes first so the reader knows how many entries to consume. With three
                // items the parcel holds 3, then three groups, each a marker plus the element's
                // fields.
                parcel$$6.writeInt(horoscopeData$$2.sunsignContents.size());
                for (modularity.core.SunsignContent modularity_core_SunsignContent$$1 : horoscopeData$$2.sunsignContents) {
                    if (modularity_core_SunsignContent$$1 == null) {
                        parcel$$6.writeInt(-1);
                    } else {
                        parcel$$6.writeInt(1);
                        writemodularity_core_SunsignContent(modularity_core_SunsignContent$$1, parcel$$6, flags);
                    }
                }
            }
            if (horoscopeData$$2.luckyCharm == null) {
                parcel$$6.writeInt(-1);
            } else {
                parcel$$6.writeInt(1);
                writecom_valvaro_horoscope_data_LuckyCharm(horoscopeData$$2.luckyCharm, parcel$$6, flags);
            }
            if (horoscopeData$$2.credits == null) {
                parcel$$6.writeInt(-1);
            } else {
                parcel$$6.writeInt(1);
                writecom_valvaro_horoscope_data_HoroscopeCredits(horoscopeData$$2.credits, parcel$$6, flags);
            }
            // The title is written last and without a marker; writeString handles a null title by
            // itself.
            parcel$$6.writeString(horoscopeData$$2.title);
    }

    private void writemodularity_core_SunsignContent(modularity.core.SunsignContent sunsignContent$$0, Parcel parcel$$6, int flags) {
            parcel$$6.writeInt(sunsignContent$$0.imgWidth);
            parcel$$6.writeString(sunsignContent$$0.imageUrl);
            parcel$$6.writeString(sunsignContent$$0.description);
            parcel$$6.writeInt(sunsignContent$$0.imgHeight);
            parcel$$6.writeInt(sunsignContent$$0.id);
            parcel$$6.writeString(sunsignContent$$0.title);
            parcel$$6.writeString(sunsignContent$$0.imgBase);
    }

    private void writecom_valvaro_horoscope_data_LuckyCharm(com.valvaro.horoscope.data.LuckyCharm luckyCharm$$0, Parcel parcel$$6, int flags) {
            parcel$$6.writeString(luckyCharm$$0.colorName);
            parcel$$6.writeInt(luckyCharm$$0.number);
            parcel$$6.writeString(luckyCharm$$0.numberKey);
            parcel$$6.writeString(luckyCharm$$0.colorKey);
            parcel$$6.writeString(luckyCharm$$0.colorCode);
            parcel$$6.writeString(luckyCharm$$0.textColor);
    }

    private void writecom_valvaro_horoscope_data_HoroscopeCredits(com.valvaro.horoscope.data.HoroscopeCredits horoscopeCredits$$1, Parcel parcel$$6, int flags) {
            parcel$$6.writeString(horoscopeCredits$$1.imageUrl);
            parcel$$6.writeString(horoscopeCredits$$1.deeplink);
            parcel$$6.writeString(horoscopeCredits$$1.text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.valvaro.horoscope.data.HoroscopeData getParcel() {
        return horoscopeData$$0;
    }

    /**
     * The Parcelable contract needs this public static CREATOR; the platform uses it to rebuild
     * HoroscopeData$$Parcelable instances and arrays.
     */
    public static final WrapperCreator CREATOR = new WrapperCreator();

    public static final class WrapperCreator implements Parcelable.Creator<HoroscopeData$$Parcelable> {
        @Override
        public HoroscopeData$$Parcelable createFromParcel(Parcel parcel$$8) {
            return new HoroscopeData$$Parcelable(parcel$$8);
        }

        @Override
        public HoroscopeData$$Parcelable[] newArray(int size) {
            return new HoroscopeData$$Parcelable[size];
        }
    }
}
