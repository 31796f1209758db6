/*
 * Flattens a CategoryPreference and everything reachable from it into an Android Parcel and
 * rebuilds it later, wrapped as a Parcelable that also meets the Parceler ParcelWrapper contract.
 * writeToParcel starts at the held object and walks down through writeCategory, writeSubCategory,
 * writeDealItem and the list, range and meta writers. The Parcel constructor mirrors that walk
 * through the matching read methods, which must take values in exactly the order they were
 * written. Nullable references and boxed values get an int marker first (-1 for null, 1 for
 * present), and lists get their size or -1. The three structured types share the same K, H, I, J,
 * L tail, so writers and readers call one another recursively.
 */
package com.zalreto.deals.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.List;

public class UserPreferencesCategoryObject$$Parcelable implements Parcelable, ParcelWrapper<CategoryPreference> {
    /**
     * The wrapped root object; it may be null, and writeToParcel and the Parcel constructor both
     * allow for that.
     */
    private CategoryPreference category$$0;
    /**
     * Android finds this static field by name when unparcelling, so it must stay public, static
     * and named CREATOR.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    /**
     * Rebuilds the wrapped object from a Parcel positioned where writeToParcel began writing,
     * consuming the presence marker and then the whole object graph.
     */
    public UserPreferencesCategoryObject$$Parcelable(Parcel parcel$$2) {
        CategoryPreference category$$1;
        // The -1 marker from writeToParcel means the root was null, and nothing else was written
        // for it.
        if (parcel$$2.readInt() == -1) {
            category$$1 = null;
        } else {
            category$$1 = readCategory(parcel$$2);
        }
        this.category$$0 = category$$1;
    }

    /**
     * Wraps an existing object for later writing; the object is stored as is and is only read when
     * writeToParcel runs.
     */
    public UserPreferencesCategoryObject$$Parcelable(CategoryPreference category$$2) {
        this.category$$0 = category$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A null root writes only -1, which the Parcel constructor checks before reading anything
        // else.
        if (this.category$$0 == null) {
            parcel$$0.writeInt(-1);
            return;
        }
        // The 1 marker must come before the body, because the reader takes one int before deciding
        // whether to call readCategory.
        parcel$$0.writeInt(1);
        writeCategory(this.category$$0, parcel$$0, flags);
    }

    /**
     * Reads fields in the order writeCategory writes them: list b, four strings, then the shared
     * K, H, I, J, L tail. Each call builds a fresh object, so two references to one object in the
     * source come back as two separate equal copies.
     */
    private CategoryPreference readCategory(Parcel parcel$$3) {
        CategoryPreference categoryPreference = new CategoryPreference();
        categoryPreference.b = readCategoriesItem(parcel$$3);
        categoryPreference.e = parcel$$3.readString();
        categoryPreference.d = parcel$$3.readString();
        categoryPreference.a = parcel$$3.readString();
        categoryPreference.c = parcel$$3.readString();
        // For the nested references K, H, J and L, the marker int is read first and the body only
        // when it is not -1, matching the -1 or 1 that the writer puts first.
        categoryPreference.K = parcel$$3.readInt() == -1 ? null : readSubCategory(parcel$$3);
        categoryPreference.H = parcel$$3.readInt() == -1 ? null : readRange(parcel$$3);
        categoryPreference.I = readDealList(parcel$$3);
        // J is again a CategoryPreference, so this read recurses into readCategory and stops only
        // where the written data had a -1 marker.
        categoryPreference.J = parcel$$3.readInt() == -1 ? null : readCategory(parcel$$3);
        categoryPreference.L = parcel$$3.readInt() == -1 ? null : readMeta(parcel$$3);
        return categoryPreference;
    }

    /**
     * Rebuilds the list that writeCategoriesItem wrote as a size followed by one marker-and-body
     * per element. For example, the ints 2, 1, <option>, -1 give a two-element list whose second
     * entry is null.
     */
    private ArrayList<DealOption> readCategoriesItem(Parcel parcel$$4) {
        ArrayList<DealOption> arrayList;
        // A negative count means the source list was null, giving null here rather than an empty
        // list; a count of 0 gives an empty list.
        int count$$0 = parcel$$4.readInt();
        if (count$$0 < 0) {
            arrayList = null;
        } else {
            arrayList = new ArrayList<>();
            for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
                arrayList.add(parcel$$4.readInt() == -1 ? null : readPreference(parcel$$4));
            }
        }
        return arrayList;
    }

    /**
     * Field order must match writePreference: string a, plain int c, then b as marker plus 0/1
     * value.
     */
    private DealOption readPreference(Parcel parcel$$5) {
        DealOption preference = new DealOption();
        preference.a = parcel$$5.readString();
        preference.c = parcel$$5.readInt();
        // When the marker is negative, the value int is not read, because the writer put nothing
        // after a -1. Otherwise the next int gives true only when it equals 1.
        preference.b = parcel$$5.readInt() < 0 ? null : Boolean.valueOf(parcel$$5.readInt() == 1);
        return preference;
    }

    /**
     * Same shape as readCategory but with five strings in the order c, b, d, a, e, followed by the
     * shared recursive tail.
     */
    private DealDetail readSubCategory(Parcel parcel$$6) {
        DealDetail category = new DealDetail();
        category.c = parcel$$6.readString();
        category.b = parcel$$6.readString();
        category.d = parcel$$6.readString();
        category.a = parcel$$6.readString();
        category.e = parcel$$6.readString();
        category.K = parcel$$6.readInt() == -1 ? null : readSubCategory(parcel$$6);
        category.H = parcel$$6.readInt() == -1 ? null : readRange(parcel$$6);
        category.I = readDealList(parcel$$6);
        category.J = parcel$$6.readInt() == -1 ? null : readCategory(parcel$$6);
        category.L = parcel$$6.readInt() == -1 ? null : readMeta(parcel$$6);
        return category;
    }

    /**
     * Reads three boxed ints c, a, b, each as marker plus value. For example, c=5 and a=null are
     * written as 1, 5, -1, and read back as 5 and null.
     */
    private Meta readRange(Parcel parcel$$7) {
        Meta range = new Meta();
        // The ternary reads the marker before the value, since Java evaluates the condition first,
        // which keeps the reads in written order.
        range.c = parcel$$7.readInt() < 0 ? null : Integer.valueOf(parcel$$7.readInt());
        range.a = parcel$$7.readInt() < 0 ? null : Integer.valueOf(parcel$$7.readInt());
        range.b = parcel$$7.readInt() < 0 ? null : Integer.valueOf(parcel$$7.readInt());
        return range;
    }

    /**
     * Same count-then-elements format as readCategoriesItem, applied to deal items; the element
     * marker is compared with -1.
     */
    private ArrayList<DealListModel> readDealList(Parcel parcel$$8) {
        ArrayList<DealListModel> arrayList;
        int count$$1 = parcel$$8.readInt();
        if (count$$1 < 0) {
            arrayList = null;
        } else {
            arrayList = new ArrayList<>();
            for (int i$$1 = 0; i$$1 < count$$1; i$$1++) {
                arrayList.add(parcel$$8.readInt() == -1 ? null : readDealItem(parcel$$8));
            }
        }
        return arrayList;
    }

    /**
     * Reads the longest record. Every step must match writeDealItem one for one, and adding or
     * moving a field means changing both methods together, or every later read will be misaligned.
     */
    private DealListModel readDealItem(Parcel parcel$$9) {
        DealListModel dealItem = new DealListModel();
        dealItem.t = parcel$$9.readString();
        // Boxed doubles (e, g, i) use an int marker followed by a double; null writes only the
        // marker.
        dealItem.e = parcel$$9.readInt() < 0 ? null : Double.valueOf(parcel$$9.readDouble());
        dealItem.u = parcel$$9.readString();
        dealItem.h = parcel$$9.readString();
        dealItem.k = parcel$$9.readString();
        dealItem.n = parcel$$9.readString();
        dealItem.d = parcel$$9.readString();
        dealItem.j = parcel$$9.readString();
        dealItem.x = parcel$$9.readString();
        dealItem.b = parcel$$9.readString();
        dealItem.C = parcel$$9.readString();
        dealItem.D = parcel$$9.readInt() < 0 ? null : Integer.valueOf(parcel$$9.readInt());
        dealItem.f = parcel$$9.readInt() < 0 ? null : Integer.valueOf(parcel$$9.readInt());
        dealItem.g = parcel$$9.readInt() < 0 ? null : Double.valueOf(parcel$$9.readDouble());
        dealItem.m = parcel$$9.readString();
        dealItem.E = parcel$$9.readInt() < 0 ? null : Boolean.valueOf(parcel$$9.readInt() == 1);
        dealItem.c = parcel$$9.readString();
        dealItem.B = parcel$$9.readInt() < 0 ? null : Integer.valueOf(parcel$$9.readInt());
        dealItem.r = parcel$$9.readString();
        dealItem.G = parcel$$9.readString();
        dealItem.p = parcel$$9.readString();
        dealItem.v = parcel$$9.readString();
        // A is a primitive boolean, so it has no null marker: one int, with 1 read as true and
        // anything else as false.
        dealItem.A = parcel$$9.readInt() == 1;
        dealItem.a = parcel$$9.readInt() < 0 ? null : Boolean.valueOf(parcel$$9.readInt() == 1);
        dealItem.q = parcel$$9.readString();
        dealItem.i = parcel$$9.readInt() < 0 ? null : Double.valueOf(parcel$$9.readDouble());
        dealItem.s = parcel$$9.readString();
        dealItem.z = parcel$$9.readString();
        dealItem.o = parcel$$9.readString();
        dealItem.l = parcel$$9.readString();
        dealItem.w = parcel$$9.readString();
        dealItem.F = parcel$$9.readInt() < 0 ? null : Boolean.valueOf(parcel$$9.readInt() == 1);
        dealItem.y = parcel$$9.readString();
        // The same K, H, I, J, L tail as in the other structured types, so a deal can hold nested
        // categories and further deal lists.
        dealItem.K = parcel$$9.readInt() == -1 ? null : readSubCategory(parcel$$9);
        dealItem.H = parcel$$9.readInt() == -1 ? null : readRange(parcel$$9);
        dealItem.I = readDealList(parcel$$9);
        dealItem.J = parcel$$9.readInt() == -1 ? null : readCategory(parcel$$9);
        dealItem.L = parcel$$9.readInt() == -1 ? null : readMeta(parcel$$9);
        return dealItem;
    }

    /**
     * Field order matches writeMeta: boxed int b with marker, string c, boolean a as 1/0 with no
     * marker, and plain int d.
     */
    private DealExtra readMeta(Parcel parcel$$10) {
        DealExtra meta = new DealExtra();
        meta.b = parcel$$10.readInt() < 0 ? null : Integer.valueOf(parcel$$10.readInt());
        meta.c = parcel$$10.readString();
        meta.a = parcel$$10.readInt() == 1;
        meta.d = parcel$$10.readInt();
        return meta;
    }

    /**
     * Writes b, the strings e, d, a, c, then the shared tail; readCategory depends on exactly this
     * order.
     */
    private void writeCategory(CategoryPreference category$$3, Parcel parcel$$11, int flags$$3) {
        writeCategoriesItem(category$$3.b, parcel$$11, flags$$3);
        parcel$$11.writeString(category$$3.e);
        parcel$$11.writeString(category$$3.d);
        parcel$$11.writeString(category$$3.a);
        parcel$$11.writeString(category$$3.c);
        // Each nullable reference gets a -1 or 1 marker so the reader knows whether a body
        // follows.
        if (category$$3.K == null) {
            parcel$$11.writeInt(-1);
        } else {
            parcel$$11.writeInt(1);
            writeSubCategory(category$$3.K, parcel$$11, flags$$3);
        }
        if (category$$3.H == null) {
            parcel$$11.writeInt(-1);
        } else {
            parcel$$11.writeInt(1);
            writeRange(category$$3.H, parcel$$11, flags$$3);
        }
        // The list writer puts its own size or -1 first, so no extra marker is written here.
        writeDealList(category$$3.I, parcel$$11, flags$$3);
        if (category$$3.J == null) {
            parcel$$11.writeInt(-1);
        } else {
            parcel$$11.writeInt(1);
            // Recursing through J walks the nested categories; each level adds stack depth for as
            // long as J is non-null.
            writeCategory(category$$3.J, parcel$$11, flags$$3);
        }
        if (category$$3.L == null) {
            parcel$$11.writeInt(-1);
        } else {
            parcel$$11.writeInt(1);
            writeMeta(category$$3.L, parcel$$11, flags$$3);
        }
    }

    /**
     * Writes the size, then for each element -1 if it is null or 1 followed by its fields, so null
     * entries keep their position.
     */
    private void writeCategoriesItem(List<DealOption> list$$0, Parcel parcel$$12, int flags$$0) {
        if (list$$0 == null) {
            parcel$$12.writeInt(-1);
            return;
        }
        parcel$$12.writeInt(list$$0.size());
        for (DealOption dealOption$$0 : list$$0) {
            if (dealOption$$0 == null) {
                parcel$$12.writeInt(-1);
            } else {
                parcel$$12.writeInt(1);
                writePreference(dealOption$$0, parcel$$12, flags$$0);
            }
        }
    }

    /**
     * b goes last, so the early return after its -1 marker skips nothing that readPreference
     * expects.
     */
    private void writePreference(DealOption preference, Parcel parcel$$13, int flags$$1) {
        parcel$$13.writeString(preference.a);
        parcel$$13.writeInt(preference.c);
        if (preference.b == null) {
            parcel$$13.writeInt(-1);
            return;
        }
        parcel$$13.writeInt(1);
        parcel$$13.writeInt(preference.b.booleanValue() ? 1 : 0);
    }

    /**
     * Same layout as writeCategory, except the five strings come first in the order c, b, d, a, e,
     * matching readSubCategory.
     */
    private void writeSubCategory(DealDetail category$$4, Parcel parcel$$14, int flags$$4) {
        parcel$$14.writeString(category$$4.c);
        parcel$$14.writeString(category$$4.b);
        parcel$$14.writeString(category$$4.d);
        parcel$$14.writeString(category$$4.a);
        parcel$$14.writeString(category$$4.e);
        if (category$$4.K == null) {
            parcel$$14.writeInt(-1);
        } else {
            parcel$$14.writeInt(1);
            writeSubCategory(category$$4.K, parcel$$14, flags$$4);
        }
        if (category$$4.H == null) {
            parcel$$14.writeInt(-1);
        } else {
            parcel$$14.writeInt(1);
            writeRange(category$$4.H, parcel$$14, flags$$4);
        }
        writeDealList(category$$4.I, parcel$$14, flags$$4);
        if (category$$4.J == null) {
            parcel$$14.writeInt(-1);
        } else {
            parcel$$14.writeInt(1);
            writeCategory(category$$4.J, parcel$$14, flags$$4);
        }
        if (category$$4.L == null) {
            parcel$$14.writeInt(-1);
        } else {
            parcel$$14.writeInt(1);
            writeMeta(category$$4.L, parcel$$14, flags$$4);
        }
    }

    /**
     * Each of the three boxed ints is written as -1 alone when null, or as 1 followed by the
     * value; readRange reads them in the same order c, a, b.
     */
    private void writeRange(Meta range, Parcel parcel$$15, int flags$$5) {
        if (range.c == null) {
            parcel$$15.writeInt(-1);
        } else {
            parcel$$15.writeInt(1);
            parcel$$15.writeInt(range.c.intValue());
        }
        if (range.a == null) {
            parcel$$15.writeInt(-1);
        } else {
            parcel$$15.writeInt(1);
            parcel$$15.writeInt(range.a.intValue());
        }
        if (range.b == null) {
            parcel$$15.writeInt(-1);
        } else {
            parcel$$15.writeInt(1);
            parcel$$15.writeInt(range.b.intValue());
        }
    }

    /**
     * Same size-then-elements format as writeCategoriesItem; readDealList turns a -1 size back
     * into null.
     */
    private void writeDealList(List<DealListModel> list$$1, Parcel parcel$$16, int flags$$6) {
        if (list$$1 == null) {
            parcel$$16.writeInt(-1);
            return;
        }
        parcel$$16.writeInt(list$$1.size());
        for (DealListModel dealListModel$$0 : list$$1) {
            if (dealListModel$$0 == null) {
                parcel$$16.writeInt(-1);
            } else {
                parcel$$16.writeInt(1);
                writeDealItem(dealListModel$$0, parcel$$16, flags$$6);
            }
        }
    }

    /**
     * The order here defines the layout that readDealItem reads; strings are written directly
     * because Parcel.writeString already handles null.
     */
    private void writeDealItem(DealListModel dealItem, Parcel parcel$$17, int flags$$7) {
        parcel$$17.writeString(dealItem.t);
        if (dealItem.e == null) {
            parcel$$17.writeInt(-1);
        } else {
            parcel$$17.writeInt(1);
            parcel$$17.writeDouble(dealItem.e.doubleValue());
        }
        parcel$$17.writeString(dealItem.u);
        parcel$$17.writeString(dealItem.h);
        parcel$$17.writeString(dealItem.k);
        parcel$$17.writeString(dealItem.n);
        parcel$$17.writeString(dealItem.d);
        parcel$$17.writeString(dealItem.j);
        parcel$$17.writeString(dealItem.x);
        parcel$$17.writeString(dealItem.b);
        parcel$$17.writeString(dealItem.C);
        if (dealItem.D == null) {
            parcel$$17.writeInt(-1);
        } else {
            parcel$$17.writeInt(1);
            parcel$$17.writeInt(dealItem.D.intValue());
        }
        if (dealItem.f == null) {
            parcel$$17.writeInt(-1);
        } else {
            parcel$$17.writeInt(1);
            parcel$$17.writeInt(dealItem.f.intValue());
        }
        if (dealItem.g == null) {
            parcel$$17.writeInt(-1);
        } else {
            parcel$$17.writeInt(1);
            parcel$$17.writeDouble(dealItem.g.doubleValue());
        }
        parcel$$17.writeString(dealItem.m);
        if (dealItem.E == null) {
            parcel$$17.writeInt(-1);
        } else {
            parcel$$17.writeInt(1);
            parcel$$17.writeInt(dealItem.E.booleanValue() ? 1 : 0);
        }
        parcel$$17.writeString(dealItem.c);
        if (dealItem.B == null) {
            parcel$$17.writeInt(-1);
        } else {
            parcel$$17.writeInt(1);
            parcel$$17.writeInt(dealItem.B.intValue());
        }
        parcel$$17.writeString(dealItem.r);
        parcel$$17.writeString(dealItem.G);
        parcel$$17.writeString(dealItem.p);
        parcel$$17.writeString(dealItem.v);
        // Primitive boolean written as 1 or 0 with no marker; readDealItem reads it with a single
        // readInt.
        parcel$$17.writeInt(dealItem.A ? 1 : 0);
        if (dealItem.a == null) {
            parcel$$17.writeInt(-1);
        } else {
            parcel$$17.writeInt(1);
            parcel$$17.writeInt(dealItem.a.booleanValue() ? 1 : 0);
        }
        parcel$$17.writeString(dealItem.q);
        if (dealItem.i == null) {
            parcel$$17.writeInt(-1);
        } else {
            parcel$$17.writeInt(1);
            parcel$$17.writeDouble(dealItem.i.doubleValue());
        }
        parcel$$17.writeString(dealItem.s);
        parcel$$17.writeString(dealItem.z);
        parcel$$17.writeString(dealItem.o);
        parcel$$17.writeString(dealItem.l);
        parcel$$17.writeString(dealItem.w);
        if (dealItem.F == null) {
            parcel$$17.writeInt(-1);
        } else {
            parcel$$17.writeInt(1);
            parcel$$17.writeInt(dealItem.F.booleanValue() ? 1 : 0);
        }
        parcel$$17.writeString(dealItem.y);
        if (dealItem.K == null) {
            parcel$$17.writeInt(-1);
        } else {
            parcel$$17.writeInt(1);
            writeSubCategory(dealItem.K, parcel$$17, flags$$7);
        }
        if (dealItem.H == null) {
            parcel$$17.writeInt(-1);
        } else {
            parcel$$17.writeInt(1);
            writeRange(dealItem.H, parcel$$17, flags$$7);
        }
        writeDealList(dealItem.I, parcel$$17, flags$$7);
        if (dealItem.J == null) {
            parcel$$17.writeInt(-1);
        } else {
            parcel$$17.writeInt(1);
            writeCategory(dealItem.J, parcel$$17, flags$$7);
        }
        if (dealItem.L == null) {
            parcel$$17.writeInt(-1);
        } else {
            parcel$$17.writeInt(1);
            writeMeta(dealItem.L, parcel$$17, flags$$7);
        }
    }

    /**
     * b gets a marker, c is written directly, a is written as 1/0, and d as a plain int; readMeta
     * follows the same order.
     */
    private void writeMeta(DealExtra meta, Parcel parcel$$18, int flags$$8) {
        if (meta.b == null) {
            parcel$$18.writeInt(-1);
        } else {
            parcel$$18.writeInt(1);
            parcel$$18.writeInt(meta.b.intValue());
        }
        parcel$$18.writeString(meta.c);
        if (meta.a) {
            parcel$$18.writeInt(1);
        } else {
            parcel$$18.writeInt(0);
        }
        parcel$$18.writeInt(meta.d);
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped object, or null if the root was null when written or read.
     */
    @Override
    public CategoryPreference getParcel() {
        return this.category$$0;
    }

    /**
     * Builds wrappers from a Parcel for Android's Parcelable mechanism; the CREATOR field above
     * holds the single instance.
     */
    public static final class ParcelableCreator implements Parcelable.Creator<UserPreferencesCategoryObject$$Parcelable> {
        @Override
        public UserPreferencesCategoryObject$$Parcelable createFromParcel(Parcel parcel) {
            return new UserPreferencesCategoryObject$$Parcelable(parcel);
        }

        @Override
        public UserPreferencesCategoryObject$$Parcelable[] newArray(int size) {
            // Returns an array of the given size with every slot null, as Parcelable.Creator
            // requires.
            return new UserPreferencesCategoryObject$$Parcelable[size];
        }
    }
}
