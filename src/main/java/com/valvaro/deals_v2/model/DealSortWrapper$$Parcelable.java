/*
 * Flattens a DealSortWrapper, with its list of DealSortAttribute entries, into an Android Parcel
 * and restores it. The layout is a null marker for the wrapper, then the list as a size followed
 * by each entry, then the title. Each entry carries its own null marker, and its fields follow the
 * same order DealSortAttribute$$Parcelable uses. The reader must consume exactly what the writer
 * produced, in the same order, or every later field comes out shifted.
 */
package com.valvaro.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DealSortWrapper$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<com.valvaro.deals_v2.model.DealSortWrapper> {

    private com.valvaro.deals_v2.model.DealSortWrapper dealSortWrapper;

    public DealSortWrapper$$Parcelable(android.os.Parcel parcel) {
        // -1 means the whole wrapper was null; any other marker is followed by the body.
        dealSortWrapper = parcel.readInt() == -1 ? null : readcom_valvaro_deals_v2_model_DealSortWrapper(parcel);
    }

    public DealSortWrapper$$Parcelable(com.valvaro.deals_v2.model.DealSortWrapper wrapper) {
        dealSortWrapper = wrapper;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (dealSortWrapper == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_deals_v2_model_DealSortWrapper(dealSortWrapper, parcel, flags);
        }
    }

    private com.valvaro.deals_v2.model.DealSortWrapper readcom_valvaro_deals_v2_model_DealSortWrapper(android.os.Parcel parcel) {
        com.valvaro.deals_v2.model.DealSortWrapper wrapper = new com.valvaro.deals_v2.model.DealSortWrapper();
        // The size doubles as the list's null marker: -1 gives a null list, and 0 gives an empty
        // one.
        int size = parcel.readInt();
        java.util.ArrayList<com.valvaro.deals_v2.model.DealSortAttribute> list;
        if (size < 0) {
            list = null;
        } else {
            list = new java.util.ArrayList<com.valvaro.deals_v2.model.DealSortAttribute>();
            // For a size of 2, this loop reads two entries, each a marker followed by five fields
            // unless the marker is -1.
            for (int i = 0; i < size; i++) {
                list.add(parcel.readInt() == -1 ? null : readcom_valvaro_deals_v2_model_DealSortAttribute(parcel));
            }
        }
        wrapper.sortingAttr = list;
        // The title comes after the whole list, matching the writer's final step.
        wrapper.title = parcel.readString();
        return wrapper;
    }

    /**
     * Copy of the attribute reader in DealSortAttribute$$Parcelable. A new field on
     * DealSortAttribute has to be added to both copies, here and in the writer below.
     */
    private com.valvaro.deals_v2.model.DealSortAttribute readcom_valvaro_deals_v2_model_DealSortAttribute(android.os.Parcel parcel) {
        com.valvaro.deals_v2.model.DealSortAttribute attribute = new com.valvaro.deals_v2.model.DealSortAttribute();
        attribute.icon = parcel.readString();
        attribute.isSelected = parcel.readInt() < 0 ? null : parcel.readInt() == 1;
        attribute.text = parcel.readString();
        attribute.value = parcel.readString();
        attribute.order = parcel.readString();
        return attribute;
    }

    private void writecom_valvaro_deals_v2_model_DealSortWrapper(com.valvaro.deals_v2.model.DealSortWrapper wrapper, android.os.Parcel parcel, int flags) {
        // A null list writes -1 in place of its size, so no entries follow.
        if (wrapper.sortingAttr == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(wrapper.sortingAttr.size());
            for (com.valvaro.deals_v2.model.DealSortAttribute attribute : wrapper.sortingAttr) {
                // Null entries are kept as a bare -1, so the list keeps its length and positions.
                if (attribute == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writecom_valvaro_deals_v2_model_DealSortAttribute(attribute, parcel, flags);
                }
            }
        }
        parcel.writeString(wrapper.title);
    }

    private void writecom_valvaro_deals_v2_model_DealSortAttribute(com.valvaro.deals_v2.model.DealSortAttribute attribute, android.os.Parcel parcel, int flags) {
        parcel.writeString(attribute.icon);
        // Same marker scheme as the reader: -1 for null, otherwise 1 followed by the 1/0 value.
        if (attribute.isSelected == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(attribute.isSelected ? 1 : 0);
        }
        parcel.writeString(attribute.text);
        parcel.writeString(attribute.value);
        parcel.writeString(attribute.order);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.valvaro.deals_v2.model.DealSortWrapper getParcel() {
        return dealSortWrapper;
    }

    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return createWrapper(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newWrapperArray(size);
        }

        public DealSortWrapper$$Parcelable createWrapper(Parcel parcel) {
            return new DealSortWrapper$$Parcelable(parcel);
        }

        public DealSortWrapper$$Parcelable[] newWrapperArray(int size) {
            return new DealSortWrapper$$Parcelable[size];
        }
    }
}
