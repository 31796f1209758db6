/*
 * Packs a BillerCategory, together with its optional BillerSubCategory, into an Android Parcel
 * under Parceler's ParcelWrapper. writeToParcel writes a presence marker and the category's first
 * strings, then a second marker and the sub-category's fields inline, then the remaining category
 * fields. The Parcel constructor walks the same path through readBillerCategory and
 * readBillerSubCategory. Each writer and reader pair must keep an identical field order, and
 * CREATOR is the framework's entry point for rebuilding the wrapper.
 */
package com.zalreto.billpayment.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BillerCategory$$Parcelable implements Parcelable, ParcelWrapper {
    public static final BillerCategoryCreator CREATOR = new BillerCategoryCreator();
    private BillerCategory billerCategory;

    public BillerCategory$$Parcelable(BillerCategory billerCategory) {
        this.billerCategory = billerCategory;
    }

    public Object getParcel() {
        return this.billerCategory;
    }

    public void writeToParcel(Parcel parcel, int i) {
        if (this.billerCategory == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeBillerCategory(this.billerCategory, parcel, i);
    }

    private void writeBillerCategory(BillerCategory billerCategory, Parcel parcel, int i) {
        parcel.writeString(billerCategory.id);
        parcel.writeString(billerCategory.name);
        parcel.writeString(billerCategory.icon);
        parcel.writeString(billerCategory.color);
        // The sub-category sits in the middle of the category's fields behind its own -1/1 marker.
        // As a result, description is read only after the sub-category body, or after its marker
        // alone when the sub-category is null.
        if (billerCategory.subCategory == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBillerSubCategory(billerCategory.subCategory, parcel, i);
        }
        parcel.writeString(billerCategory.description);
        parcel.writeString(billerCategory.url);
        parcel.writeInt(billerCategory.rank);
        parcel.writeString(billerCategory.note);
    }

    /**
     * Writes four strings, then level and rank as ints, then note; readBillerSubCategory mirrors
     * this order.
     */
    private void writeBillerSubCategory(BillerSubCategory billerSubCategory, Parcel parcel, int i) {
        parcel.writeString(billerSubCategory.id);
        parcel.writeString(billerSubCategory.name);
        parcel.writeString(billerSubCategory.icon);
        parcel.writeString(billerSubCategory.code);
        parcel.writeInt(billerSubCategory.level);
        parcel.writeInt(billerSubCategory.rank);
        parcel.writeString(billerSubCategory.note);
    }

    public int describeContents() {
        return 0;
    }

    public BillerCategory$$Parcelable(Parcel parcel) {
        BillerCategory billerCategory;
        if (parcel.readInt() == -1) {
            billerCategory = null;
        } else {
            billerCategory = readBillerCategory(parcel);
        }
        this.billerCategory = billerCategory;
    }

    private BillerCategory readBillerCategory(Parcel parcel) {
        BillerCategory billerCategory = new BillerCategory();
        billerCategory.id = parcel.readString();
        billerCategory.name = parcel.readString();
        billerCategory.icon = parcel.readString();
        billerCategory.color = parcel.readString();
        // A marker of -1 leaves subCategory null and moves straight on to description. Any other
        // value first consumes the seven sub-category fields.
        billerCategory.subCategory = parcel.readInt() == -1 ? null : readBillerSubCategory(parcel);
        billerCategory.description = parcel.readString();
        billerCategory.url = parcel.readString();
        billerCategory.rank = parcel.readInt();
        billerCategory.note = parcel.readString();
        return billerCategory;
    }

    private BillerSubCategory readBillerSubCategory(Parcel parcel) {
        BillerSubCategory billerSubCategory = new BillerSubCategory();
        billerSubCategory.id = parcel.readString();
        billerSubCategory.name = parcel.readString();
        billerSubCategory.icon = parcel.readString();
        billerSubCategory.code = parcel.readString();
        billerSubCategory.level = parcel.readInt();
        billerSubCategory.rank = parcel.readInt();
        billerSubCategory.note = parcel.readString();
        return billerSubCategory;
    }

    public static final class BillerCategoryCreator implements Creator<BillerCategory$$Parcelable> {
        public BillerCategory$$Parcelable createFromParcel(Parcel parcel) {
            return new BillerCategory$$Parcelable(parcel);
        }

        public BillerCategory$$Parcelable[] newArray(int i) {
            return new BillerCategory$$Parcelable[i];
        }
    }

    public BillerCategory getBillerCategory() {
        return this.billerCategory;
    }
}
