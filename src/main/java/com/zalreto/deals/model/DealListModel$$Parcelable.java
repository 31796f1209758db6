/*
 * Flattens a DealListModel, and every DealDetail, Meta, CategoryPreference, DealOption, DealExtra
 * and child DealListModel reachable from it, into an Android Parcel, then rebuilds it for
 * Parceler's ParcelWrapper contract. Each writeX method has a readX twin that must consume exactly
 * the same sequence of ints, doubles and strings, because a Parcel is a flat stream. Nullable
 * references and boxed values carry a leading -1 or 1 marker, and lists carry their size or -1.
 * The three container types call each other recursively, so one field can pull in a whole subtree.
 */
package com.zalreto.deals.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;

public class DealListModel$$Parcelable implements Parcelable, ParcelWrapper<DealListModel> {
    /**
     * The wrapped root object. It may be null, in which case it is written as a lone -1.
     */
    private DealListModel deal;
    /**
     * Android looks up this static field by name to rebuild the wrapper, and it routes to the
     * Parcel constructor.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public DealListModel$$Parcelable(Parcel parcel) {
        // Only -1 means the root was null. Any other marker means a full DealListModel follows in
        // the stream.
        this.deal = parcel.readInt() == -1 ? null : readDealListModel(parcel);
    }

    public DealListModel$$Parcelable(DealListModel dealListModel) {
        this.deal = dealListModel;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // org.parceler.ParcelWrapper
    public DealListModel getParcel() {
        return this.deal;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i2) {
        if (this.deal == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeDealListModel(this.deal, parcel, i2);
    }

    /**
     * Reads in the order writeCategoryPreference emits: the option list, four strings, detail,
     * range, the children list, the nested preference and extra. A list length below zero restores
     * null rather than an empty list, so null and empty lists stay distinct across the round trip.
     */
    private CategoryPreference readCategoryPreference(Parcel parcel) {
        CategoryPreference categoryPreference = new CategoryPreference();
        int readInt = parcel.readInt();
        if (readInt < 0) {
            categoryPreference.options = null;
        } else {
            ArrayList arrayList = new ArrayList();
            for (int i3 = 0; i3 < readInt; i3++) {
                // Each element has its own marker, so null entries keep their positions. A list
                // [opt, null] is stored as 2, 1, opt's fields, -1.
                arrayList.add(parcel.readInt() == -1 ? null : readDealOption(parcel));
            }
            categoryPreference.options = arrayList;
        }
        categoryPreference.title = parcel.readString();
        categoryPreference.key = parcel.readString();
        categoryPreference.name = parcel.readString();
        categoryPreference.id = parcel.readString();
        categoryPreference.detail = parcel.readInt() == -1 ? null : readDealDetail(parcel);
        categoryPreference.range = parcel.readInt() == -1 ? null : readMeta(parcel);
        int readInt2 = parcel.readInt();
        if (readInt2 < 0) {
            categoryPreference.children = null;
        } else {
            ArrayList arrayList2 = new ArrayList();
            for (int i4 = 0; i4 < readInt2; i4++) {
                arrayList2.add(parcel.readInt() == -1 ? null : readDealListModel(parcel));
            }
            categoryPreference.children = arrayList2;
        }
        // Recurses into another CategoryPreference. The depth read back equals the depth of the
        // chain that was written.
        categoryPreference.categoryPreference = parcel.readInt() == -1 ? null : readCategoryPreference(parcel);
        // The test is inverted compared with the lines above but means the same thing: only -1
        // yields null.
        categoryPreference.extra = parcel.readInt() != -1 ? readDealExtra(parcel) : null;
        return categoryPreference;
    }

    private DealOption readDealOption(Parcel parcel) {
        DealOption dealOption = new DealOption();
        dealOption.label = parcel.readString();
        dealOption.value = parcel.readInt();
        // selected is tri-state. A stream of -1 gives null, 1 then 1 gives true, and 1 then 0
        // gives false. value is a plain int with no marker.
        dealOption.selected = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        return dealOption;
    }

    /**
     * Must mirror writeDealListModel field for field. Adding, dropping or reordering one field on
     * only one side shifts every later read and garbles the rest of the stream, including any
     * parent that is still reading.
     */
    private DealListModel readDealListModel(Parcel parcel) {
        DealListModel dealListModel = new DealListModel();
        dealListModel.title = parcel.readString();
        // Boxed numbers are a marker int followed by the value only when present, and a negative
        // marker skips the value read. A rating of 4.5 is stored as 1, 4.5, while a null rating is
        // stored as -1 alone.
        dealListModel.rating = parcel.readInt() < 0 ? null : Double.valueOf(parcel.readDouble());
        dealListModel.subtitle = parcel.readString();
        dealListModel.imageUrl = parcel.readString();
        dealListModel.category = parcel.readString();
        dealListModel.description = parcel.readString();
        dealListModel.code = parcel.readString();
        dealListModel.validity = parcel.readString();
        dealListModel.terms = parcel.readString();
        dealListModel.id = parcel.readString();
        dealListModel.termsUrl = parcel.readString();
        dealListModel.minAmount = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        dealListModel.maxAmount = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        dealListModel.discountPercent = parcel.readInt() < 0 ? null : Double.valueOf(parcel.readDouble());
        dealListModel.label = parcel.readString();
        dealListModel.featured = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        dealListModel.couponCode = parcel.readString();
        dealListModel.sortOrder = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        dealListModel.storeName = parcel.readString();
        dealListModel.storeUrl = parcel.readString();
        dealListModel.shareText = parcel.readString();
        dealListModel.shareUrl = parcel.readString();
        // active is a primitive boolean with no marker. It is a single int, and it is true only
        // when that int is 1.
        dealListModel.active = parcel.readInt() == 1;
        // visible, like featured and expired, is a boxed Boolean: a marker, then 1 or 0 when
        // present.
        dealListModel.visible = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        dealListModel.brand = parcel.readString();
        dealListModel.latitude = parcel.readInt() < 0 ? null : Double.valueOf(parcel.readDouble());
        dealListModel.city = parcel.readString();
        dealListModel.region = parcel.readString();
        dealListModel.notes = parcel.readString();
        dealListModel.source = parcel.readString();
        dealListModel.status = parcel.readString();
        dealListModel.expired = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        dealListModel.expiresAt = parcel.readString();
        // The trailing block from here to the end (detail, range, children, categoryPreference,
        // extra) has the same layout in DealDetail and CategoryPreference. This lets all three
        // read methods share the same nested readers.
        dealListModel.detail = parcel.readInt() == -1 ? null : readDealDetail(parcel);
        dealListModel.range = parcel.readInt() == -1 ? null : readMeta(parcel);
        int readInt = parcel.readInt();
        if (readInt < 0) {
            dealListModel.children = null;
        } else {
            ArrayList arrayList = new ArrayList();
            for (int i4 = 0; i4 < readInt; i4++) {
                // Recursion: each non-null child is a complete DealListModel with its own nested
                // block.
                arrayList.add(parcel.readInt() == -1 ? null : readDealListModel(parcel));
            }
            dealListModel.children = arrayList;
        }
        dealListModel.categoryPreference = parcel.readInt() == -1 ? null : readCategoryPreference(parcel);
        dealListModel.extra = parcel.readInt() != -1 ? readDealExtra(parcel) : null;
        return dealListModel;
    }

    /**
     * Reads five plain strings, then the shared trailing block. Its detail field can hold another
     * DealDetail, which is read by calling this method again.
     */
    private DealDetail readDealDetail(Parcel parcel) {
        DealDetail dealDetail = new DealDetail();
        dealDetail.title = parcel.readString();
        dealDetail.id = parcel.readString();
        dealDetail.description = parcel.readString();
        dealDetail.code = parcel.readString();
        dealDetail.url = parcel.readString();
        dealDetail.detail = parcel.readInt() == -1 ? null : readDealDetail(parcel);
        dealDetail.range = parcel.readInt() == -1 ? null : readMeta(parcel);
        int readInt = parcel.readInt();
        if (readInt < 0) {
            dealDetail.children = null;
        } else {
            ArrayList arrayList = new ArrayList();
            for (int i3 = 0; i3 < readInt; i3++) {
                arrayList.add(parcel.readInt() == -1 ? null : readDealListModel(parcel));
            }
            dealDetail.children = arrayList;
        }
        dealDetail.categoryPreference = parcel.readInt() == -1 ? null : readCategoryPreference(parcel);
        dealDetail.extra = parcel.readInt() != -1 ? readDealExtra(parcel) : null;
        return dealDetail;
    }

    /**
     * Three nullable ints, each stored as a marker plus an optional value, so a Meta occupies
     * three to six ints. For min 0, max null and total 12 the stream is 1, 0, -1, 1, 12.
     */
    private Meta readMeta(Parcel parcel) {
        Meta meta = new Meta();
        meta.min = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        meta.max = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        meta.total = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        return meta;
    }

    /**
     * Same layout as the reader in DealExtra$$Parcelable: the id marker and value, the code
     * string, flag as one int, and count with no marker. Both readers must stay in step with the
     * writers.
     */
    private DealExtra readDealExtra(Parcel parcel) {
        boolean z = true;
        DealExtra dealExtra = new DealExtra();
        dealExtra.id = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        dealExtra.code = parcel.readString();
        if (parcel.readInt() != 1) {
            z = false;
        }
        dealExtra.flag = z;
        dealExtra.count = parcel.readInt();
        return dealExtra;
    }

    /**
     * A null option list writes -1. An empty list writes just 0, which reads back as an empty
     * ArrayList.
     */
    private void writeCategoryPreference(CategoryPreference categoryPreference, Parcel parcel, int i2) {
        if (categoryPreference.options == null) {
            parcel.writeInt(-1);
        } else {
            // The size goes first so the reader knows how many marker-plus-element entries to loop
            // over.
            parcel.writeInt(categoryPreference.options.size());
            for (DealOption dealOption : categoryPreference.options) {
                if (dealOption == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeDealOption(dealOption, parcel, i2);
                }
            }
        }
        parcel.writeString(categoryPreference.title);
        parcel.writeString(categoryPreference.key);
        parcel.writeString(categoryPreference.name);
        parcel.writeString(categoryPreference.id);
        if (categoryPreference.detail == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDealDetail(categoryPreference.detail, parcel, i2);
        }
        if (categoryPreference.range == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeMeta(categoryPreference.range, parcel, i2);
        }
        if (categoryPreference.children == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(categoryPreference.children.size());
            // Each child gets its own -1 or 1 marker before its fields, mirroring the loop in
            // readCategoryPreference.
            for (DealListModel dealListModel : categoryPreference.children) {
                if (dealListModel == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeDealListModel(dealListModel, parcel, i2);
                }
            }
        }
        // Self-recursion: a nested preference is written in full, with its own options, children
        // and further nesting.
        if (categoryPreference.categoryPreference == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCategoryPreference(categoryPreference.categoryPreference, parcel, i2);
        }
        // The early return only skips the last field, so the stream ends the same way in both
        // branches.
        if (categoryPreference.extra == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeDealExtra(categoryPreference.extra, parcel, i2);
    }

    /**
     * label goes first via writeString, which carries null itself and needs no marker.
     */
    private void writeDealOption(DealOption dealOption, Parcel parcel, int i2) {
        int i3 = 1;
        parcel.writeString(dealOption.label);
        parcel.writeInt(dealOption.value);
        if (dealOption.selected == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        // i3 starts at 1, so this writes 1 for true and 0 for false.
        parcel.writeInt(!dealOption.selected.booleanValue() ? 0 : i3);
    }

    /**
     * Writes in exactly the order readDealListModel reads. Strings need no marker because
     * writeString and readString carry null themselves. i2, the Parcelable flags, is passed
     * unchanged to every nested writer.
     */
    private void writeDealListModel(DealListModel dealListModel, Parcel parcel, int i2) {
        int i4 = 0;
        parcel.writeString(dealListModel.title);
        if (dealListModel.rating == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(dealListModel.rating.doubleValue());
        }
        parcel.writeString(dealListModel.subtitle);
        parcel.writeString(dealListModel.imageUrl);
        parcel.writeString(dealListModel.category);
        parcel.writeString(dealListModel.description);
        parcel.writeString(dealListModel.code);
        parcel.writeString(dealListModel.validity);
        parcel.writeString(dealListModel.terms);
        parcel.writeString(dealListModel.id);
        parcel.writeString(dealListModel.termsUrl);
        if (dealListModel.minAmount == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(dealListModel.minAmount.intValue());
        }
        if (dealListModel.maxAmount == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(dealListModel.maxAmount.intValue());
        }
        if (dealListModel.discountPercent == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(dealListModel.discountPercent.doubleValue());
        }
        parcel.writeString(dealListModel.label);
        if (dealListModel.featured == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(dealListModel.featured.booleanValue() ? 1 : 0);
        }
        parcel.writeString(dealListModel.couponCode);
        if (dealListModel.sortOrder == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(dealListModel.sortOrder.intValue());
        }
        parcel.writeString(dealListModel.storeName);
        parcel.writeString(dealListModel.storeUrl);
        parcel.writeString(dealListModel.shareText);
        parcel.writeString(dealListModel.shareUrl);
        // A primitive boolean with no marker, matching the single readInt on the read side.
        parcel.writeInt(dealListModel.active ? 1 : 0);
        if (dealListModel.visible == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(dealListModel.visible.booleanValue() ? 1 : 0);
        }
        parcel.writeString(dealListModel.brand);
        if (dealListModel.latitude == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(dealListModel.latitude.doubleValue());
        }
        parcel.writeString(dealListModel.city);
        parcel.writeString(dealListModel.region);
        parcel.writeString(dealListModel.notes);
        parcel.writeString(dealListModel.source);
        parcel.writeString(dealListModel.status);
        if (dealListModel.expired == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // i4 starts at 0 and is raised to 1 only for true, so the second int is always 0 or 1.
            if (dealListModel.expired.booleanValue()) {
                i4 = 1;
            }
            parcel.writeInt(i4);
        }
        parcel.writeString(dealListModel.expiresAt);
        if (dealListModel.detail == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDealDetail(dealListModel.detail, parcel, i2);
        }
        if (dealListModel.range == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeMeta(dealListModel.range, parcel, i2);
        }
        // A null list writes -1 and a list of n entries writes n. Each entry then gets its own
        // marker and fields.
        if (dealListModel.children == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(dealListModel.children.size());
            for (DealListModel dealListModel2 : dealListModel.children) {
                if (dealListModel2 == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    // Each child is written in full wherever it appears, so a DealListModel
                    // referenced twice reads back as two separate objects.
                    writeDealListModel(dealListModel2, parcel, i2);
                }
            }
        }
        if (dealListModel.categoryPreference == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCategoryPreference(dealListModel.categoryPreference, parcel, i2);
        }
        if (dealListModel.extra == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeDealExtra(dealListModel.extra, parcel, i2);
    }

    /**
     * Writes five strings, then the trailing block in the order readDealDetail expects.
     */
    private void writeDealDetail(DealDetail dealDetail, Parcel parcel, int i2) {
        parcel.writeString(dealDetail.title);
        parcel.writeString(dealDetail.id);
        parcel.writeString(dealDetail.description);
        parcel.writeString(dealDetail.code);
        parcel.writeString(dealDetail.url);
        if (dealDetail.detail == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // Nested DealDetail values are written recursively, one level per call.
            writeDealDetail(dealDetail.detail, parcel, i2);
        }
        if (dealDetail.range == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeMeta(dealDetail.range, parcel, i2);
        }
        if (dealDetail.children == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(dealDetail.children.size());
            for (DealListModel dealListModel : dealDetail.children) {
                if (dealListModel == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeDealListModel(dealListModel, parcel, i2);
                }
            }
        }
        if (dealDetail.categoryPreference == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCategoryPreference(dealDetail.categoryPreference, parcel, i2);
        }
        if (dealDetail.extra == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeDealExtra(dealDetail.extra, parcel, i2);
    }

    /**
     * Every one of the three values gets a marker, so readMeta can tell a null from a stored zero.
     */
    private void writeMeta(Meta meta, Parcel parcel, int i2) {
        if (meta.min == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(meta.min.intValue());
        }
        if (meta.max == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(meta.max.intValue());
        }
        if (meta.total == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(meta.total.intValue());
        }
    }

    /**
     * Writes the DealExtra layout shared with DealExtra$$Parcelable. flag becomes 1 or 0, and
     * count is written bare.
     */
    private void writeDealExtra(DealExtra dealExtra, Parcel parcel, int i2) {
        int i3 = 1;
        if (dealExtra.id == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(dealExtra.id.intValue());
        }
        parcel.writeString(dealExtra.code);
        if (!dealExtra.flag) {
            i3 = 0;
        }
        parcel.writeInt(i3);
        parcel.writeInt(dealExtra.count);
    }

    /**
     * newArray only allocates an empty array. createFromParcel hands all reading to the Parcel
     * constructor, which first checks the root null marker.
     */
    public static final class ParcelCreator implements Parcelable.Creator<DealListModel$$Parcelable> {
        @Override // android.os.Parcelable.Creator
        public DealListModel$$Parcelable createFromParcel(Parcel parcel) {
            return new DealListModel$$Parcelable(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public DealListModel$$Parcelable[] newArray(int i2) {
            return new DealListModel$$Parcelable[i2];
        }
    }
}
