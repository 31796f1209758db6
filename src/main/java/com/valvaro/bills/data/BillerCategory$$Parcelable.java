/*
 * Moves a BillerCategory, with its optional ParentCategory, through an Android Parcel.
 * writeToParcel writes a presence flag and then thirteen fields in a fixed order, and writes the
 * parent inline behind its own flag. The Parcel constructor, reached through CREATOR, reads the
 * same sequence back, so readBillerCategory and writeBillerCategory, and likewise
 * readParentCategory and writeParentCategory, must list fields in matching order. getParcel
 * returns the wrapped category to Parceler.
 */
package com.valvaro.bills.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BillerCategory$$Parcelable implements Parcelable, ParcelWrapper<BillerCategory> {

    /**
     * Android locates the creator through this field name when it unmarshals.
     */
    public static final BillerCategoryCreator CREATOR = new BillerCategoryCreator();

    private BillerCategory billerCategory;

    public BillerCategory$$Parcelable(Parcel parcel) {
        BillerCategory category;
        // -1 means the wrapped category was null; any other value means its fields follow.
        if (parcel.readInt() == -1) {
            category = null;
        } else {
            category = readBillerCategory(parcel);
        }
        this.billerCategory = category;
    }

    public BillerCategory$$Parcelable(BillerCategory category) {
        this.billerCategory = category;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // -1 marks a null reference
        if (this.billerCategory == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeBillerCategory(this.billerCategory, parcel, flags);
    }

    private BillerCategory readBillerCategory(Parcel parcel) {
        BillerCategory billerCategory = new BillerCategory();
        billerCategory.displayName = parcel.readString();
        billerCategory.deeplink = parcel.readString();
        billerCategory.hasShownNew = parcel.readInt();
        billerCategory.categoryLabel = parcel.readString();
        billerCategory.categoryName = parcel.readString();
        billerCategory.createdAt = parcel.readString();
        // The boolean is stored as 1 or 0, and only 1 reads back as true, so any other int gives
        // false.
        billerCategory.isMoreItem = parcel.readInt() == 1;
        billerCategory.newCategory = parcel.readInt();
        billerCategory.modifiedDate = parcel.readString();
        // The parent has its own flag in the middle of the field list. Its fields are read here,
        // before logo, id and locationSpecific, because they were written at that same point.
        billerCategory.parentCategory = parcel.readInt() == -1 ? null : readParentCategory(parcel);
        billerCategory.logo = parcel.readString();
        billerCategory.id = parcel.readString();
        billerCategory.locationSpecific = parcel.readInt();
        return billerCategory;
    }

    /**
     * Reads createdAt, displayName, modifiedDate, parentCategory, id, locationSpecific and
     * categoryName in that order. Here parentCategory is a string, unlike the nested object in
     * BillerCategory.
     */
    private ParentCategory readParentCategory(Parcel parcel) {
        ParentCategory parentCategory = new ParentCategory();
        parentCategory.createdAt = parcel.readString();
        parentCategory.displayName = parcel.readString();
        parentCategory.modifiedDate = parcel.readString();
        parentCategory.parentCategory = parcel.readString();
        parentCategory.id = parcel.readInt();
        parentCategory.locationSpecific = parcel.readInt();
        parentCategory.categoryName = parcel.readString();
        return parentCategory;
    }

    private void writeBillerCategory(BillerCategory category, Parcel parcel, int flags) {
        parcel.writeString(category.displayName);
        parcel.writeString(category.deeplink);
        parcel.writeInt(category.hasShownNew);
        parcel.writeString(category.categoryLabel);
        parcel.writeString(category.categoryName);
        parcel.writeString(category.createdAt);
        // Parcel has no plain boolean write here, so the flag is encoded as 1 or 0 to match the
        // read side.
        parcel.writeInt(category.isMoreItem ? 1 : 0);
        parcel.writeInt(category.newCategory);
        parcel.writeString(category.modifiedDate);
        // A null parent writes -1 and nothing else. Otherwise 1 is followed by the parent's seven
        // fields.
        if (category.parentCategory == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeParentCategory(category.parentCategory, parcel, flags);
        }
        parcel.writeString(category.logo);
        parcel.writeString(category.id);
        parcel.writeInt(category.locationSpecific);
    }

    private void writeParentCategory(ParentCategory parentCategory, Parcel parcel, int flags) {
        parcel.writeString(parentCategory.createdAt);
        parcel.writeString(parentCategory.displayName);
        parcel.writeString(parentCategory.modifiedDate);
        parcel.writeString(parentCategory.parentCategory);
        parcel.writeInt(parentCategory.id);
        parcel.writeInt(parentCategory.locationSpecific);
        parcel.writeString(parentCategory.categoryName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BillerCategory getParcel() {
        return this.billerCategory;
    }

    public static final class BillerCategoryCreator implements Creator {
        @Override
        public BillerCategory$$Parcelable createFromParcel(Parcel parcel) {
            return new BillerCategory$$Parcelable(parcel);
        }

        @Override
        public BillerCategory$$Parcelable[] newArray(int size) {
            return new BillerCategory$$Parcelable[size];
        }
    }
}
