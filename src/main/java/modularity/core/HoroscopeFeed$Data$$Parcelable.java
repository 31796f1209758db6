/*
 * Packs a HoroscopeFeed.Data on its own into an Android Parcel and rebuilds it, as a ParcelWrapper
 * for Parceler. writeToParcel writes a -1/1 marker for the wrapped Data and then hands it to
 * writemodularity_core_HoroscopeFeed$Data. That method fans out to the helpers for SunsignContent,
 * SunSign, HoroscopeMeta and Feed.ImageUrl. The Parcel constructor, reached through CREATOR, walks
 * the matching read helpers. The Data body has the same layout the feed wrapper writes inside a
 * feed, but this wrapper starts directly with the Data marker, so parcels from the two wrappers
 * are not interchangeable.
 */
package modularity.core;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HoroscopeFeed$Data$$Parcelable
    implements Parcelable, ParcelWrapper<modularity.core.HoroscopeFeed.Data>
{

    /**
     * The only state is the wrapped Data, which may be null and is set by either constructor.
     */
    private modularity.core.HoroscopeFeed.Data data$$0;

    /**
     * Keeps the reference as given, so writeToParcel writes whatever the object holds when it
     * runs.
     */
    public HoroscopeFeed$Data$$Parcelable(modularity.core.HoroscopeFeed.Data data$$2) {
        data$$0 = data$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // The marker comes first so the Parcel constructor can tell a null Data (-1) from a
        // present one (1) before reading fields.
        if (data$$0 == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            writemodularity_core_HoroscopeFeed$Data(data$$0, parcel$$0, flags);
        }
    }

    @Override
    public modularity.core.HoroscopeFeed.Data getParcel() {
        return data$$0;
    }

    /**
     * Android reads this public static field by the name CREATOR to recreate the wrapper.
     * DataCreator builds the wrapper through the Parcel constructor.
     */
    public static final DataCreator CREATOR = new DataCreator();

    public static final class DataCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return create(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public HoroscopeFeed$Data$$Parcelable create(Parcel parcel) {
            return new HoroscopeFeed$Data$$Parcelable(parcel);
        }

        /**
         * Gives an all-null array of the requested size, typed as this wrapper.
         */
        public HoroscopeFeed$Data$$Parcelable[] createArray(int size) {
            return new HoroscopeFeed$Data$$Parcelable[size];
        }
    }

    /**
     * Expects the parcel at the marker written by writeToParcel. Any value other than -1 is
     * treated as present, and the Data body is read.
     */
    public HoroscopeFeed$Data$$Parcelable(android.os.Parcel parcel$$5) {
        if (parcel$$5 .readInt() == -1) {
            data$$0 = null;
        } else {
            data$$0 = readmodularity_core_HoroscopeFeed$Data(parcel$$5);
        }
    }

    /**
     * Reads the Data body in the order writemodularity_core_HoroscopeFeed$Data wrote it:
     * sunsignContents, sunSigns, hintText, meta, cta, cardIcon, rbd, callToActions, id,
     * cardSubtitle, cardTitle. Data declares only four of these fields, so the rest are inherited
     * through CardData.
     */
    private modularity.core.HoroscopeFeed.Data readmodularity_core_HoroscopeFeed$Data(android.os.Parcel parcel$$6) {
        modularity.core.HoroscopeFeed.Data data$$1 = new modularity.core.HoroscopeFeed.Data();
        int int$$0 = parcel$$6 .readInt();
        modularity.core.SunsignContent[] sunsignContent$$1 = null;
        // A length of -1 means the array was null, and 0 yields an empty array. With a length of
        // 3, the loop reads three element markers, each followed by a SunsignContent body unless
        // it is -1.
        if ((int$$0) >= (0)) {
            sunsignContent$$1 = new modularity.core.SunsignContent[int$$0];
            {
                for (int int$$1 = 0; (int$$1) < (int$$0); int$$1++) {
                    sunsignContent$$1[int$$1] = ((modularity.core.SunsignContent) (parcel$$6 .readInt() == -1 ? null : readmodularity_core_SunsignContent(parcel$$6)));
                }
            }
        } else {
            sunsignContent$$1 = null;
        }
        data$$1 .sunsignContents = ((modularity.core.SunsignContent[]) (sunsignContent$$1));
        int int$$2 = parcel$$6 .readInt();
        modularity.core.SunSign[] sunSign$$1 = null;
        // SunSign arrays use the same length, marker and body layout as the SunsignContent array
        // above.
        if ((int$$2) >= (0)) {
            sunSign$$1 = new modularity.core.SunSign[int$$2];
            {
                for (int int$$3 = 0; (int$$3) < (int$$2); int$$3++) {
                    sunSign$$1[int$$3] = ((modularity.core.SunSign) (parcel$$6 .readInt() == -1 ? null : readmodularity_core_SunSign(parcel$$6)));
                }
            }
        } else {
            sunSign$$1 = null;
        }
        data$$1 .sunSigns = ((modularity.core.SunSign[]) (sunSign$$1));
        data$$1 .hintText = parcel$$6 .readString();
        data$$1 .meta = ((modularity.core.HoroscopeMeta) (parcel$$6 .readInt() == -1 ? null : readmodularity_core_HoroscopeMeta(parcel$$6)));
        // cta and callToActions share one layout: a length, then exactly that many
        // readSerializable calls, since the writer emits one writeSerializable per element without
        // a marker.
        int int$$4 = parcel$$6 .readInt();
        modularity.core.Feed.CallToAction2[] cTA$$0 = null;
        if ((int$$4) >= (0)) {
            cTA$$0 = new modularity.core.Feed.CallToAction2[int$$4];
            {
                for (int int$$5 = 0; (int$$5) < (int$$4); int$$5++) {
                    cTA$$0[int$$5] = ((modularity.core.Feed.CallToAction2) parcel$$6 .readSerializable());
                }
            }
        } else {
            cTA$$0 = null;
        }
        data$$1 .cta = ((modularity.core.Feed.CallToAction2[]) (cTA$$0));
        // cardIcon is a single object guarded by a marker, so the six density strings are read
        // only when the marker is not -1.
        data$$1 .cardIcon = ((modularity.core.Feed.ImageUrl) (parcel$$6 .readInt() == -1 ? null : readmodularity_core_Feed$ImageUrl(parcel$$6)));
        // rbd is read with readSerializable and no marker, matching the single writeSerializable
        // on the write side.
        data$$1 .rbd = ((modularity.core.Feed.Banner) (parcel$$6 .readSerializable()));
        int int$$6 = parcel$$6 .readInt();
        modularity.core.Feed.CallToAction2[] cTA$$1 = null;
        if ((int$$6) >= (0)) {
            cTA$$1 = new modularity.core.Feed.CallToAction2[int$$6];
            {
                for (int int$$7 = 0; (int$$7) < (int$$6); int$$7++) {
                    cTA$$1[int$$7] = ((modularity.core.Feed.CallToAction2) parcel$$6 .readSerializable());
                }
            }
        } else {
            cTA$$1 = null;
        }
        data$$1 .callToActions = ((modularity.core.Feed.CallToAction2[]) (cTA$$1));
        // These are the last three values. Reading fewer or more would leave the parcel position
        // off for whatever the caller reads next.
        data$$1 .id = parcel$$6 .readInt();
        data$$1 .cardSubtitle = parcel$$6 .readString();
        data$$1 .cardTitle = parcel$$6 .readString();
        return data$$1;
    }

    /**
     * Reads seven fields in the mixed int/string order of writemodularity_core_SunsignContent,
     * with imgWidth first and imgBase last.
     */
    private modularity.core.SunsignContent readmodularity_core_SunsignContent(android.os.Parcel parcel$$7) {
        modularity.core.SunsignContent sunsignContent$$0 = new modularity.core.SunsignContent();
        sunsignContent$$0 .imgWidth = parcel$$7 .readInt();
        sunsignContent$$0 .imageUrl = parcel$$7 .readString();
        sunsignContent$$0 .description = parcel$$7 .readString();
        sunsignContent$$0 .imgHeight = parcel$$7 .readInt();
        sunsignContent$$0 .id = parcel$$7 .readInt();
        sunsignContent$$0 .title = parcel$$7 .readString();
        sunsignContent$$0 .imgBase = parcel$$7 .readString();
        return sunsignContent$$0;
    }

    /**
     * Reads defaultValue, name, id and title in the int, string, int, string order of the SunSign
     * writer.
     */
    private modularity.core.SunSign readmodularity_core_SunSign(android.os.Parcel parcel$$8) {
        modularity.core.SunSign sunSign$$0 = new modularity.core.SunSign();
        sunSign$$0 .defaultValue = parcel$$8 .readInt();
        sunSign$$0 .name = parcel$$8 .readString();
        sunSign$$0 .id = parcel$$8 .readInt();
        sunSign$$0 .title = parcel$$8 .readString();
        return sunSign$$0;
    }

    /**
     * Reads imgUrl then cardType, matching the HoroscopeMeta writer.
     */
    private modularity.core.HoroscopeMeta readmodularity_core_HoroscopeMeta(android.os.Parcel parcel$$9) {
        modularity.core.HoroscopeMeta horoscopeMeta$$0 = new modularity.core.HoroscopeMeta();
        horoscopeMeta$$0 .imgUrl = parcel$$9 .readString();
        horoscopeMeta$$0 .cardType = parcel$$9 .readInt();
        return horoscopeMeta$$0;
    }

    /**
     * Reads the six density strings in the same non-sorted order the ImageUrl writer uses.
     */
    private modularity.core.Feed.ImageUrl readmodularity_core_Feed$ImageUrl(android.os.Parcel parcel$$10) {
        modularity.core.Feed.ImageUrl imageUrl$$0 = new modularity.core.Feed.ImageUrl();
        imageUrl$$0 .xxxhdpi = parcel$$10 .readString();
        imageUrl$$0 .ldpi = parcel$$10 .readString();
        imageUrl$$0 .mdpi = parcel$$10 .readString();
        imageUrl$$0 .xxhdpi = parcel$$10 .readString();
        imageUrl$$0 .hdpi = parcel$$10 .readString();
        imageUrl$$0 .xhdpi = parcel$$10 .readString();
        return imageUrl$$0;
    }

    /**
     * Writes the Data body with no leading marker of its own, since writeToParcel writes that.
     * Arrays of parcelled objects carry a length plus a marker per element, and CallToAction2
     * arrays carry a length plus serialized elements. Single objects get a 1/-1 marker, and
     * strings and ints are written directly.
     */
    private void writemodularity_core_HoroscopeFeed$Data(modularity.core.HoroscopeFeed.Data data$$3, android.os.Parcel parcel$$1, int flags$$2) {
        if (data$$3 .sunsignContents == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(data$$3 .sunsignContents.length);
            for (modularity.core.SunsignContent sunsignContent : data$$3 .sunsignContents) {
                if (sunsignContent == null) {
                    parcel$$1 .writeInt(-1);
                } else {
                    parcel$$1 .writeInt(1);
                    writemodularity_core_SunsignContent(sunsignContent, parcel$$1, flags$$2);
                }
            }
        }
        if (data$$3 .sunSigns == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(data$$3 .sunSigns.length);
            for (modularity.core.SunSign sunSign : data$$3 .sunSigns) {
                if (sunSign == null) {
                    parcel$$1 .writeInt(-1);
                } else {
                    parcel$$1 .writeInt(1);
                    writemodularity_core_SunSign(sunSign, parcel$$1, flags$$2);
                }
            }
        }
        parcel$$1 .writeString(data$$3 .hintText);
        // meta gets a marker rather than a length because it is a single object.
        if (data$$3 .meta == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            writemodularity_core_HoroscopeMeta(data$$3 .meta, parcel$$1, flags$$2);
        }
        if (data$$3 .cta == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(data$$3 .cta.length);
            // No marker is written before each element, so the reader's count comes only from the
            // length written just before this loop.
            for (modularity.core.Feed.CallToAction2 callToAction2 : data$$3 .cta) {
                parcel$$1 .writeSerializable(callToAction2);
            }
        }
        if (data$$3 .cardIcon == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            writemodularity_core_Feed$ImageUrl(data$$3 .cardIcon, parcel$$1, flags$$2);
        }
        // rbd is written with no marker of its own, and the reader makes one readSerializable call
        // at the same position.
        parcel$$1 .writeSerializable(data$$3 .rbd);
        if (data$$3 .callToActions == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(data$$3 .callToActions.length);
            for (modularity.core.Feed.CallToAction2 callToAction22 : data$$3 .callToActions) {
                parcel$$1 .writeSerializable(callToAction22);
            }
        }
        parcel$$1 .writeInt(data$$3 .id);
        parcel$$1 .writeString(data$$3 .cardSubtitle);
        parcel$$1 .writeString(data$$3 .cardTitle);
    }

    /**
     * flags is accepted by each leaf writer, but none of them reads it.
     */
    private void writemodularity_core_SunsignContent(modularity.core.SunsignContent sunsignContent$$2, android.os.Parcel parcel$$2, int flags$$4) {
        parcel$$2 .writeInt(sunsignContent$$2 .imgWidth);
        parcel$$2 .writeString(sunsignContent$$2 .imageUrl);
        parcel$$2 .writeString(sunsignContent$$2 .description);
        parcel$$2 .writeInt(sunsignContent$$2 .imgHeight);
        parcel$$2 .writeInt(sunsignContent$$2 .id);
        parcel$$2 .writeString(sunsignContent$$2 .title);
        parcel$$2 .writeString(sunsignContent$$2 .imgBase);
    }

    private void writemodularity_core_SunSign(modularity.core.SunSign sunSign$$2, android.os.Parcel parcel$$3, int flags$$6) {
        parcel$$3 .writeInt(sunSign$$2 .defaultValue);
        parcel$$3 .writeString(sunSign$$2 .name);
        parcel$$3 .writeInt(sunSign$$2 .id);
        parcel$$3 .writeString(sunSign$$2 .title);
    }

    private void writemodularity_core_HoroscopeMeta(modularity.core.HoroscopeMeta horoscopeMeta$$2, android.os.Parcel parcel$$4, int flags$$7) {
        parcel$$4 .writeString(horoscopeMeta$$2 .imgUrl);
        parcel$$4 .writeInt(horoscopeMeta$$2 .cardType);
    }

    private void writemodularity_core_Feed$ImageUrl(modularity.core.Feed.ImageUrl imageUrl$$2, android.os.Parcel parcel$$5, int flags$$8) {
        parcel$$5 .writeString(imageUrl$$2 .xxxhdpi);
        parcel$$5 .writeString(imageUrl$$2 .ldpi);
        parcel$$5 .writeString(imageUrl$$2 .mdpi);
        parcel$$5 .writeString(imageUrl$$2 .xxhdpi);
        parcel$$5 .writeString(imageUrl$$2 .hdpi);
        parcel$$5 .writeString(imageUrl$$2 .xhdpi);
    }
}
