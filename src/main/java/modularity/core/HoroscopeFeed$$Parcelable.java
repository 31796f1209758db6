/*
 * Packs a HoroscopeFeed into an Android Parcel and rebuilds it on the other side, as a
 * ParcelWrapper for Parceler. writeToParcel walks the feed, its Data and each nested object
 * through the private write helpers. The Parcel constructor, reached through CREATOR, reads the
 * same values back through the matching read helpers. The wrapped feed is the only state, and
 * every helper works on the Parcel passed in. Reading works only if each read helper consumes
 * values in exactly the order and types its write helper produced. A -1 int stands for a null
 * object or null array, and any other marker or length means data follows.
 */
package modularity.core;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HoroscopeFeed$$Parcelable
    implements Parcelable, ParcelWrapper<modularity.core.HoroscopeFeed>
{

    /**
     * The wrapped feed, set once by either constructor and handed back by getParcel. It may be
     * null, which writeToParcel records as a lone -1 marker.
     */
    private modularity.core.HoroscopeFeed horoscopeFeed$$0;

    /**
     * Stores the reference as given with no copy, so writeToParcel writes whatever the feed holds
     * at the time it runs.
     */
    public HoroscopeFeed$$Parcelable(modularity.core.HoroscopeFeed horoscopeFeed$$2) {
        horoscopeFeed$$0 = horoscopeFeed$$2;
    }

    @Override
    public int describeContents() {
        // Only ints, longs, strings and serialized values are written, so no content flags are
        // reported.
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // A top-level marker comes first: -1 for a null feed, 1 otherwise. The Parcel constructor
        // checks it before reading any fields.
        if (horoscopeFeed$$0 == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            writemodularity_core_HoroscopeFeed(horoscopeFeed$$0, parcel$$0, flags);
        }
    }

    @Override
    public modularity.core.HoroscopeFeed getParcel() {
        // Returns the instance that was wrapped or read, including null when the parcel carried
        // the -1 marker.
        return horoscopeFeed$$0;
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild the wrapper from a
     * Parcel. Renaming it or making it non-static breaks unparceling.
     */
    public static final HoroscopeFeedCreator CREATOR = new HoroscopeFeedCreator();

    /**
     * This is a raw Parcelable.Creator, so createFromParcel and newArray return Object. The typed
     * create and createArray do the work, and the overrides only delegate to them.
     */
    public static final class HoroscopeFeedCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return create(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public HoroscopeFeed$$Parcelable create(Parcel parcel) {
            return new HoroscopeFeed$$Parcelable(parcel);
        }

        public HoroscopeFeed$$Parcelable[] createArray(int size) {
            // Returns a wrapper-typed array of the requested size with every slot null.
            return new HoroscopeFeed$$Parcelable[size];
        }
    }

    /**
     * Expects the parcel positioned at the marker written by writeToParcel. A -1 gives a null
     * feed, and any other value leads to reading a full feed.
     */
    public HoroscopeFeed$$Parcelable(android.os.Parcel parcel$$5) {
        if (parcel$$5 .readInt() == -1) {
            horoscopeFeed$$0 = null;
        } else {
            horoscopeFeed$$0 = readmodularity_core_HoroscopeFeed(parcel$$5);
        }
    }

    /**
     * Reads the feed fields in the order writemodularity_core_HoroscopeFeed wrote them: Data
     * behind its marker, then updatedTime, preferenceId, cardType and finally systemTime as a
     * long. Changing the order or a type on one side only misaligns every value that follows.
     */
    private modularity.core.HoroscopeFeed readmodularity_core_HoroscopeFeed(android.os.Parcel parcel$$6) {
        modularity.core.HoroscopeFeed horoscopeFeed$$1 = new modularity.core.HoroscopeFeed();
        // Data is a nested object, so its marker is read here, and the Data reader is called only
        // when that marker is not -1.
        horoscopeFeed$$1 .data = ((modularity.core.HoroscopeFeed.Data) (parcel$$6 .readInt() == -1 ? null : readmodularity_core_HoroscopeFeed$Data(parcel$$6)));
        horoscopeFeed$$1 .updatedTime = parcel$$6 .readString();
        horoscopeFeed$$1 .preferenceId = parcel$$6 .readInt();
        horoscopeFeed$$1 .cardType = parcel$$6 .readInt();
        horoscopeFeed$$1 .systemTime = parcel$$6 .readLong();
        return horoscopeFeed$$1;
    }

    /**
     * Reads Data in the write order of writemodularity_core_HoroscopeFeed$Data. Each array is read
     * as a length followed by its elements. A negative length gives a null array and zero gives an
     * empty one, so null and empty stay distinct. For example, a sunsignContents written as [x,
     * null] arrives as the ints 2, 1, then x's seven fields, then -1. It is rebuilt as a two-slot
     * array holding a new copy of x and null.
     */
    private modularity.core.HoroscopeFeed.Data readmodularity_core_HoroscopeFeed$Data(android.os.Parcel parcel$$7) {
        modularity.core.HoroscopeFeed.Data data$$1 = new modularity.core.HoroscopeFeed.Data();
        int int$$0 = parcel$$7 .readInt();
        modularity.core.SunsignContent[] sunsignContent$$1 = null;
        if ((int$$0) >= (0)) {
            sunsignContent$$1 = new modularity.core.SunsignContent[int$$0];
            {
                for (int int$$1 = 0; (int$$1) < (int$$0); int$$1++) {
                    // Each element has its own marker, so null slots inside the array are kept in
                    // place.
                    sunsignContent$$1[int$$1] = ((modularity.core.SunsignContent) (parcel$$7 .readInt() == -1 ? null : readmodularity_core_SunsignContent(parcel$$7)));
                }
            }
        } else {
            sunsignContent$$1 = null;
        }
        data$$1 .sunsignContents = ((modularity.core.SunsignContent[]) (sunsignContent$$1));
        int int$$2 = parcel$$7 .readInt();
        modularity.core.SunSign[] sunSign$$1 = null;
        if ((int$$2) >= (0)) {
            sunSign$$1 = new modularity.core.SunSign[int$$2];
            {
                for (int int$$3 = 0; (int$$3) < (int$$2); int$$3++) {
                    sunSign$$1[int$$3] = ((modularity.core.SunSign) (parcel$$7 .readInt() == -1 ? null : readmodularity_core_SunSign(parcel$$7)));
                }
            }
        } else {
            sunSign$$1 = null;
        }
        data$$1 .sunSigns = ((modularity.core.SunSign[]) (sunSign$$1));
        data$$1 .hintText = parcel$$7 .readString();
        // meta is a single nested object, so it is guarded by a -1/1 marker rather than a length.
        data$$1 .meta = ((modularity.core.HoroscopeMeta) (parcel$$7 .readInt() == -1 ? null : readmodularity_core_HoroscopeMeta(parcel$$7)));
        int int$$4 = parcel$$7 .readInt();
        modularity.core.Feed.CallToAction2[] cTA$$0 = null;
        if ((int$$4) >= (0)) {
            cTA$$0 = new modularity.core.Feed.CallToAction2[int$$4];
            {
                for (int int$$5 = 0; (int$$5) < (int$$4); int$$5++) {
                    // CallToAction2 elements have no per-element marker; each one is a single
                    // readSerializable call, mirroring the one writeSerializable per element on
                    // the write side.
                    cTA$$0[int$$5] = ((modularity.core.Feed.CallToAction2) parcel$$7 .readSerializable());
                }
            }
        } else {
            cTA$$0 = null;
        }
        data$$1 .cta = ((modularity.core.Feed.CallToAction2[]) (cTA$$0));
        data$$1 .cardIcon = ((modularity.core.Feed.ImageUrl) (parcel$$7 .readInt() == -1 ? null : readmodularity_core_Feed$ImageUrl(parcel$$7)));
        // rbd has no marker at all: the Banner is written and read as one serialized value at this
        // exact position.
        data$$1 .rbd = ((modularity.core.Feed.Banner) (parcel$$7 .readSerializable()));
        // callToActions uses the same length-then-serialized-elements layout as cta. It is read
        // here because it was written after cardIcon and rbd.
        int int$$6 = parcel$$7 .readInt();
        modularity.core.Feed.CallToAction2[] cTA$$1 = null;
        if ((int$$6) >= (0)) {
            cTA$$1 = new modularity.core.Feed.CallToAction2[int$$6];
            {
                for (int int$$7 = 0; (int$$7) < (int$$6); int$$7++) {
                    cTA$$1[int$$7] = ((modularity.core.Feed.CallToAction2) parcel$$7 .readSerializable());
                }
            }
        } else {
            cTA$$1 = null;
        }
        data$$1 .callToActions = ((modularity.core.Feed.CallToAction2[]) (cTA$$1));
        // id, cardSubtitle and cardTitle close the Data block. The next value read by the feed
        // reader is updatedTime, so any extra or missing read here shifts it.
        data$$1 .id = parcel$$7 .readInt();
        data$$1 .cardSubtitle = parcel$$7 .readString();
        data$$1 .cardTitle = parcel$$7 .readString();
        return data$$1;
    }

    /**
     * Reads the seven SunsignContent fields in the exact int/string order
     * writemodularity_core_SunsignContent uses. Ints and strings interleave, so a swap on one side
     * would read string data as ints.
     */
    private modularity.core.SunsignContent readmodularity_core_SunsignContent(android.os.Parcel parcel$$8) {
        modularity.core.SunsignContent sunsignContent$$0 = new modularity.core.SunsignContent();
        sunsignContent$$0 .imgWidth = parcel$$8 .readInt();
        sunsignContent$$0 .imageUrl = parcel$$8 .readString();
        sunsignContent$$0 .description = parcel$$8 .readString();
        sunsignContent$$0 .imgHeight = parcel$$8 .readInt();
        sunsignContent$$0 .id = parcel$$8 .readInt();
        sunsignContent$$0 .title = parcel$$8 .readString();
        sunsignContent$$0 .imgBase = parcel$$8 .readString();
        return sunsignContent$$0;
    }

    /**
     * Reads four fields in int, string, int, string order, matching writemodularity_core_SunSign.
     */
    private modularity.core.SunSign readmodularity_core_SunSign(android.os.Parcel parcel$$9) {
        modularity.core.SunSign sunSign$$0 = new modularity.core.SunSign();
        sunSign$$0 .defaultValue = parcel$$9 .readInt();
        sunSign$$0 .name = parcel$$9 .readString();
        sunSign$$0 .id = parcel$$9 .readInt();
        sunSign$$0 .title = parcel$$9 .readString();
        return sunSign$$0;
    }

    /**
     * Reads two fields, imgUrl then cardType, matching writemodularity_core_HoroscopeMeta.
     */
    private modularity.core.HoroscopeMeta readmodularity_core_HoroscopeMeta(android.os.Parcel parcel$$10) {
        modularity.core.HoroscopeMeta horoscopeMeta$$0 = new modularity.core.HoroscopeMeta();
        horoscopeMeta$$0 .imgUrl = parcel$$10 .readString();
        horoscopeMeta$$0 .cardType = parcel$$10 .readInt();
        return horoscopeMeta$$0;
    }

    /**
     * Reads six density strings in a fixed, non-sorted order, with xxxhdpi first and xhdpi last,
     * which must match writemodularity_core_Feed$ImageUrl.
     */
    private modularity.core.Feed.ImageUrl readmodularity_core_Feed$ImageUrl(android.os.Parcel parcel$$11) {
        modularity.core.Feed.ImageUrl imageUrl$$0 = new modularity.core.Feed.ImageUrl();
        imageUrl$$0 .xxxhdpi = parcel$$11 .readString();
        imageUrl$$0 .ldpi = parcel$$11 .readString();
        imageUrl$$0 .mdpi = parcel$$11 .readString();
        imageUrl$$0 .xxhdpi = parcel$$11 .readString();
        imageUrl$$0 .hdpi = parcel$$11 .readString();
        imageUrl$$0 .xhdpi = parcel$$11 .readString();
        return imageUrl$$0;
    }

    /**
     * Writes the feed body after the top-level marker. Data is the only nested object and gets its
     * own 1/-1 marker, while the remaining fields are written directly. The same flags value is
     * passed down to every helper.
     */
    private void writemodularity_core_HoroscopeFeed(modularity.core.HoroscopeFeed horoscopeFeed$$3, android.os.Parcel parcel$$1, int flags$$2) {
        if (horoscopeFeed$$3 .data == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            writemodularity_core_HoroscopeFeed$Data(horoscopeFeed$$3 .data, parcel$$1, flags$$2);
        }
        parcel$$1 .writeString(horoscopeFeed$$3 .updatedTime);
        parcel$$1 .writeInt(horoscopeFeed$$3 .preferenceId);
        parcel$$1 .writeInt(horoscopeFeed$$3 .cardType);
        parcel$$1 .writeLong(horoscopeFeed$$3 .systemTime);
    }

    /**
     * Writes every Data field. Arrays go as a length, or -1 for null, followed by their elements.
     * Nested objects go as a 1 marker followed by their fields, or as a lone -1. Strings need no
     * marker, since Parcel's writeString and readString carry null themselves.
     */
    private void writemodularity_core_HoroscopeFeed$Data(modularity.core.HoroscopeFeed.Data data$$3, android.os.Parcel parcel$$2, int flags$$4) {
        if (data$$3 .sunsignContents == null) {
            parcel$$2 .writeInt(-1);
        } else {
            parcel$$2 .writeInt(data$$3 .sunsignContents.length);
            // Each SunsignContent gets its own 1/-1 marker so the reader can restore null slots.
            for (modularity.core.SunsignContent sunsignContent : data$$3 .sunsignContents) {
                if (sunsignContent == null) {
                    parcel$$2 .writeInt(-1);
                } else {
                    parcel$$2 .writeInt(1);
                    writemodularity_core_SunsignContent(sunsignContent, parcel$$2, flags$$4);
                }
            }
        }
        if (data$$3 .sunSigns == null) {
            parcel$$2 .writeInt(-1);
        } else {
            parcel$$2 .writeInt(data$$3 .sunSigns.length);
            for (modularity.core.SunSign sunSign : data$$3 .sunSigns) {
                if (sunSign == null) {
                    parcel$$2 .writeInt(-1);
                } else {
                    parcel$$2 .writeInt(1);
                    writemodularity_core_SunSign(sunSign, parcel$$2, flags$$4);
                }
            }
        }
        parcel$$2 .writeString(data$$3 .hintText);
        if (data$$3 .meta == null) {
            parcel$$2 .writeInt(-1);
        } else {
            parcel$$2 .writeInt(1);
            writemodularity_core_HoroscopeMeta(data$$3 .meta, parcel$$2, flags$$4);
        }
        if (data$$3 .cta == null) {
            parcel$$2 .writeInt(-1);
        } else {
            parcel$$2 .writeInt(data$$3 .cta.length);
            // Unlike the SunsignContent and SunSign loops, there is no per-element null check
            // here; each element goes straight to writeSerializable.
            for (modularity.core.Feed.CallToAction2 callToAction2 : data$$3 .cta) {
                parcel$$2 .writeSerializable(callToAction2);
            }
        }
        if (data$$3 .cardIcon == null) {
            parcel$$2 .writeInt(-1);
        } else {
            parcel$$2 .writeInt(1);
            writemodularity_core_Feed$ImageUrl(data$$3 .cardIcon, parcel$$2, flags$$4);
        }
        parcel$$2 .writeSerializable(data$$3 .rbd);
        if (data$$3 .callToActions == null) {
            parcel$$2 .writeInt(-1);
        } else {
            parcel$$2 .writeInt(data$$3 .callToActions.length);
            for (modularity.core.Feed.CallToAction2 callToAction22 : data$$3 .callToActions) {
                parcel$$2 .writeSerializable(callToAction22);
            }
        }
        // These trailing values must stay last to line up with the end of the Data reader.
        parcel$$2 .writeInt(data$$3 .id);
        parcel$$2 .writeString(data$$3 .cardSubtitle);
        parcel$$2 .writeString(data$$3 .cardTitle);
    }

    /**
     * The flags parameter is passed in but is not read by this or the other leaf writers.
     */
    private void writemodularity_core_SunsignContent(modularity.core.SunsignContent sunsignContent$$2, android.os.Parcel parcel$$3, int flags$$5) {
        parcel$$3 .writeInt(sunsignContent$$2 .imgWidth);
        parcel$$3 .writeString(sunsignContent$$2 .imageUrl);
        parcel$$3 .writeString(sunsignContent$$2 .description);
        parcel$$3 .writeInt(sunsignContent$$2 .imgHeight);
        parcel$$3 .writeInt(sunsignContent$$2 .id);
        parcel$$3 .writeString(sunsignContent$$2 .title);
        parcel$$3 .writeString(sunsignContent$$2 .imgBase);
    }

    private void writemodularity_core_SunSign(modularity.core.SunSign sunSign$$2, android.os.Parcel parcel$$4, int flags$$6) {
        parcel$$4 .writeInt(sunSign$$2 .defaultValue);
        parcel$$4 .writeString(sunSign$$2 .name);
        parcel$$4 .writeInt(sunSign$$2 .id);
        parcel$$4 .writeString(sunSign$$2 .title);
    }

    private void writemodularity_core_HoroscopeMeta(modularity.core.HoroscopeMeta horoscopeMeta$$2, android.os.Parcel parcel$$5, int flags$$7) {
        parcel$$5 .writeString(horoscopeMeta$$2 .imgUrl);
        parcel$$5 .writeInt(horoscopeMeta$$2 .cardType);
    }

    /**
     * The write order here, xxxhdpi, ldpi, mdpi, xxhdpi, hdpi, xhdpi, is the order the ImageUrl
     * reader expects.
     */
    private void writemodularity_core_Feed$ImageUrl(modularity.core.Feed.ImageUrl imageUrl$$2, android.os.Parcel parcel$$6, int flags$$8) {
        parcel$$6 .writeString(imageUrl$$2 .xxxhdpi);
        parcel$$6 .writeString(imageUrl$$2 .ldpi);
        parcel$$6 .writeString(imageUrl$$2 .mdpi);
        parcel$$6 .writeString(imageUrl$$2 .xxhdpi);
        parcel$$6 .writeString(imageUrl$$2 .hdpi);
        parcel$$6 .writeString(imageUrl$$2 .xhdpi);
    }
}
