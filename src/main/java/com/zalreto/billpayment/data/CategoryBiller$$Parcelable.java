/*
 * Serialises a CategoryBiller and its whole object graph into an Android Parcel as a Parceler
 * ParcelWrapper. writeCategoryBiller writes the category's own fields, two BillItem arrays
 * (billers and featuredBillers) and an optional BillerCity. Each BillItem carries an optional
 * BillerAttributeDefinition, whose multiValues array holds BillerAttributeMultiValue entries, and
 * private helpers write all of these inline. The Parcel constructor descends the same tree through
 * the read helpers in the same order. The nested layouts match the standalone wrappers for those
 * types, so changing a nested type's fields means editing both its writer and its reader here too.
 */
package com.zalreto.billpayment.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CategoryBiller$$Parcelable implements Parcelable, ParcelWrapper {
    public static final CategoryBillerCreator CREATOR = new CategoryBillerCreator();
    private CategoryBiller categoryBiller;

    public CategoryBiller$$Parcelable(CategoryBiller categoryBiller) {
        this.categoryBiller = categoryBiller;
    }

    public Object getParcel() {
        return this.categoryBiller;
    }

    /**
     * A null root writes only -1; otherwise 1 comes before the body.
     */
    public void writeToParcel(Parcel parcel, int i) {
        if (this.categoryBiller == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeCategoryBiller(this.categoryBiller, parcel, i);
    }

    private void writeCategoryBiller(CategoryBiller categoryBiller, Parcel parcel, int i) {
        parcel.writeString(categoryBiller.name);
        parcel.writeInt(categoryBiller.categoryId);
        // Each nullable array is written as -1 or as its length, then each element as -1, or 1
        // followed by its fields. A billers array [x, null] becomes 2, 1, x's fields, -1.
        if (categoryBiller.billers == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(categoryBiller.billers.length);
            for (BillItem billItem : categoryBiller.billers) {
                if (billItem == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBiller(billItem, parcel, i);
                }
            }
        }
        parcel.writeString(categoryBiller.group);
        parcel.writeString(categoryBiller.slug);
        // featuredBillers uses the same encoding and reuses writeBiller, so both arrays share one
        // BillItem layout.
        if (categoryBiller.featuredBillers == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(categoryBiller.featuredBillers.length);
            for (BillItem billItem2 : categoryBiller.featuredBillers) {
                if (billItem2 == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBiller(billItem2, parcel, i);
                }
            }
        }
        // The city is a single optional object: one presence int, then its four fields only when
        // it is present.
        if (categoryBiller.city == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBillerCity(categoryBiller.city, parcel, i);
        }
        parcel.writeString(categoryBiller.logo);
        parcel.writeString(categoryBiller.tagline);
        parcel.writeString(categoryBiller.url);
        parcel.writeInt(categoryBiller.priority);
        parcel.writeString(categoryBiller.status);
        parcel.writeString(categoryBiller.label);
        parcel.writeString(categoryBiller.title);
        parcel.writeString(categoryBiller.subtitle);
        parcel.writeString(categoryBiller.footer);
        parcel.writeString(categoryBiller.note);
    }

    /**
     * The attribute definition sits between title and code, so readBiller must read it, or just
     * its -1 marker, before it reads code.
     */
    private void writeBiller(BillItem billItem, Parcel parcel, int i) {
        parcel.writeString(billItem.title);
        if (billItem.attributeDefinition == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBillerAttributeDefinition(billItem.attributeDefinition, parcel, i);
        }
        parcel.writeString(billItem.code);
        parcel.writeString(billItem.icon);
        parcel.writeString(billItem.color);
        parcel.writeString(billItem.description);
        parcel.writeString(billItem.url);
        parcel.writeInt(billItem.rank);
        parcel.writeString(billItem.label);
        parcel.writeInt(billItem.position);
    }

    /**
     * Uses the same layout as the standalone BillerAttributeDefinition wrapper's body: array
     * length or -1, then the elements, then name, type, label and position.
     */
    private void writeBillerAttributeDefinition(BillerAttributeDefinition billerAttributeDefinition, Parcel parcel, int i) {
        if (billerAttributeDefinition.multiValues == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(billerAttributeDefinition.multiValues.length);
            for (BillerAttributeMultiValue billerAttributeMultiValue : billerAttributeDefinition.multiValues) {
                if (billerAttributeMultiValue == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBillerAttributeMultiValue(billerAttributeMultiValue, parcel, i);
                }
            }
        }
        parcel.writeString(billerAttributeDefinition.name);
        parcel.writeInt(billerAttributeDefinition.type);
        parcel.writeString(billerAttributeDefinition.label);
        parcel.writeInt(billerAttributeDefinition.position);
    }

    private void writeBillerAttributeMultiValue(BillerAttributeMultiValue billerAttributeMultiValue, Parcel parcel, int i) {
        parcel.writeString(billerAttributeMultiValue.value);
        parcel.writeString(billerAttributeMultiValue.label);
        parcel.writeString(billerAttributeMultiValue.hint);
        parcel.writeInt(billerAttributeMultiValue.sortOrder);
        parcel.writeString(billerAttributeMultiValue.code);
    }

    private void writeBillerCity(BillerCity billerCity, Parcel parcel, int i) {
        parcel.writeInt(billerCity.id);
        parcel.writeString(billerCity.name);
        parcel.writeInt(billerCity.stateId);
        parcel.writeInt(billerCity.rank);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Reads the root marker; -1 yields a null categoryBiller and nothing further is consumed.
     */
    public CategoryBiller$$Parcelable(Parcel parcel) {
        CategoryBiller categoryBiller;
        if (parcel.readInt() == -1) {
            categoryBiller = null;
        } else {
            categoryBiller = readCategoryBiller(parcel);
        }
        this.categoryBiller = categoryBiller;
    }

    private CategoryBiller readCategoryBiller(Parcel parcel) {
        CategoryBiller categoryBiller = new CategoryBiller();
        categoryBiller.name = parcel.readString();
        categoryBiller.categoryId = parcel.readInt();
        // A negative length means the billers array was null, and zero gives an empty array.
        int readInt = parcel.readInt();
        BillItem[] billItemArr;
        if (readInt < 0) {
            billItemArr = null;
        } else {
            // Slots are filled in order and -1 entries are left null, so each BillItem keeps its
            // original index.
            billItemArr = new BillItem[readInt];
            for (int i = 0; i < readInt; i++) {
                BillItem billItem;
                if (parcel.readInt() == -1) {
                    billItem = null;
                } else {
                    billItem = readBiller(parcel);
                }
                billItemArr[i] = billItem;
            }
        }
        categoryBiller.billers = billItemArr;
        categoryBiller.group = parcel.readString();
        categoryBiller.slug = parcel.readString();
        // readInt and billItemArr are reused for featuredBillers. categoryBiller.billers already
        // holds the first array, so overwriting the local variable does not affect it.
        readInt = parcel.readInt();
        if (readInt < 0) {
            billItemArr = null;
        } else {
            billItemArr = new BillItem[readInt];
            for (int i2 = 0; i2 < readInt; i2++) {
                billItemArr[i2] = parcel.readInt() == -1 ? null : readBiller(parcel);
            }
        }
        categoryBiller.featuredBillers = billItemArr;
        // The city marker is read only after both arrays have been fully consumed, matching the
        // write order.
        categoryBiller.city = parcel.readInt() == -1 ? null : readBillerCity(parcel);
        categoryBiller.logo = parcel.readString();
        categoryBiller.tagline = parcel.readString();
        categoryBiller.url = parcel.readString();
        categoryBiller.priority = parcel.readInt();
        categoryBiller.status = parcel.readString();
        categoryBiller.label = parcel.readString();
        categoryBiller.title = parcel.readString();
        categoryBiller.subtitle = parcel.readString();
        categoryBiller.footer = parcel.readString();
        categoryBiller.note = parcel.readString();
        return categoryBiller;
    }

    private BillItem readBiller(Parcel parcel) {
        BillItem billItem = new BillItem();
        billItem.title = parcel.readString();
        // A definition marker of -1 skips the nested read. Otherwise the full definition,
        // including its multi-value array, is consumed before code is read.
        billItem.attributeDefinition = parcel.readInt() == -1 ? null : readBillerAttributeDefinition(parcel);
        billItem.code = parcel.readString();
        billItem.icon = parcel.readString();
        billItem.color = parcel.readString();
        billItem.description = parcel.readString();
        billItem.url = parcel.readString();
        billItem.rank = parcel.readInt();
        billItem.label = parcel.readString();
        billItem.position = parcel.readInt();
        return billItem;
    }

    private BillerAttributeDefinition readBillerAttributeDefinition(Parcel parcel) {
        BillerAttributeMultiValue[] billerAttributeMultiValueArr;
        BillerAttributeDefinition billerAttributeDefinition = new BillerAttributeDefinition();
        // The same null-versus-empty rule applies here: a negative length gives null and 0 gives
        // an empty array.
        int readInt = parcel.readInt();
        if (readInt < 0) {
            billerAttributeMultiValueArr = null;
        } else {
            billerAttributeMultiValueArr = new BillerAttributeMultiValue[readInt];
            for (int i = 0; i < readInt; i++) {
                BillerAttributeMultiValue billerAttributeMultiValue;
                if (parcel.readInt() == -1) {
                    billerAttributeMultiValue = null;
                } else {
                    billerAttributeMultiValue = readBillerAttributeMultiValue(parcel);
                }
                billerAttributeMultiValueArr[i] = billerAttributeMultiValue;
            }
        }
        billerAttributeDefinition.multiValues = billerAttributeMultiValueArr;
        billerAttributeDefinition.name = parcel.readString();
        billerAttributeDefinition.type = parcel.readInt();
        billerAttributeDefinition.label = parcel.readString();
        billerAttributeDefinition.position = parcel.readInt();
        return billerAttributeDefinition;
    }

    private BillerAttributeMultiValue readBillerAttributeMultiValue(Parcel parcel) {
        BillerAttributeMultiValue billerAttributeMultiValue = new BillerAttributeMultiValue();
        billerAttributeMultiValue.value = parcel.readString();
        billerAttributeMultiValue.label = parcel.readString();
        billerAttributeMultiValue.hint = parcel.readString();
        billerAttributeMultiValue.sortOrder = parcel.readInt();
        billerAttributeMultiValue.code = parcel.readString();
        return billerAttributeMultiValue;
    }

    /**
     * Reads id, name, stateId and rank in the order writeBillerCity wrote them.
     */
    private BillerCity readBillerCity(Parcel parcel) {
        BillerCity billerCity = new BillerCity();
        billerCity.id = parcel.readInt();
        billerCity.name = parcel.readString();
        billerCity.stateId = parcel.readInt();
        billerCity.rank = parcel.readInt();
        return billerCity;
    }

    public static final class CategoryBillerCreator implements Creator<CategoryBiller$$Parcelable> {
        public CategoryBiller$$Parcelable createFromParcel(Parcel parcel) {
            return new CategoryBiller$$Parcelable(parcel);
        }

        /**
         * The framework calls this to allocate typed arrays of wrappers; every entry starts out
         * null.
         */
        public CategoryBiller$$Parcelable[] newArray(int i) {
            return new CategoryBiller$$Parcelable[i];
        }
    }

    public CategoryBiller getCategoryBiller() {
        return this.categoryBiller;
    }
}
