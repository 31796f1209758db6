/*
 * Wraps a BillRequest so it can travel through an Android Parcel, using Parceler's ParcelWrapper
 * contract. writeToParcel writes a presence marker, then every field of the request, including its
 * attribute list and each attribute's nested AttributeId, in a fixed order. The Parcel constructor
 * reads them back in that same order, so each write helper and its matching read helper must be
 * changed together. CREATOR is what the Android framework calls to rebuild the wrapper, and
 * getParcel or getBillRequest return the wrapped request, which may be null.
 */
package com.zalreto.billpayment.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;

public class BillRequest$$Parcelable implements Parcelable, ParcelWrapper {
    /**
     * Android finds this public static field by name when unparcelling, and it delegates to the
     * Parcel constructor below.
     */
    public static final BillRequestCreator CREATOR = new BillRequestCreator();
    private BillRequest billRequest;

    public BillRequest$$Parcelable(BillRequest billRequest) {
        this.billRequest = billRequest;
    }

    public Object getParcel() {
        return this.billRequest;
    }

    /**
     * The leading int is -1 for a null request and 1 otherwise. The constructor tests only for -1,
     * so any other value means a request body follows.
     */
    public void writeToParcel(Parcel parcel, int i) {
        if (this.billRequest == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeBillRequest(this.billRequest, parcel, i);
    }

    /**
     * The order of writes here is the wire format. Every write needs a matching read at the same
     * position in readBillRequest, or every later field shifts, for example a String read where an
     * int was written.
     */
    private void writeBillRequest(BillRequest billRequest, Parcel parcel, int i) {
        parcel.writeString(billRequest.billerId);
        parcel.writeString(billRequest.customerId);
        parcel.writeString(billRequest.paymentMode);
        // The attribute list is stored as its size followed by one entry per element, with -1 in
        // place of the size for a null list. This keeps an empty list (size 0) and a null list
        // distinct after a round trip.
        if (billRequest.attributes == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(billRequest.attributes.size());
            for (BillRequestAttribute billRequestAttribute : billRequest.attributes) {
                // Null elements are kept as a -1 marker so list positions survive. A list [a,
                // null] writes 2, then 1 followed by a's fields, then -1.
                if (billRequestAttribute == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeAttribute(billRequestAttribute, parcel, i);
                }
            }
        }
        parcel.writeString(billRequest.requestType);
        parcel.writeInt(billRequest.status);
        parcel.writeString(billRequest.currency);
        parcel.writeString(billRequest.referenceId);
        // The boolean goes out as 1 or 0, and readBillRequest treats only 1 as true.
        parcel.writeInt(billRequest.confirmed ? 1 : 0);
        parcel.writeString(billRequest.source);
        parcel.writeString(billRequest.title);
        parcel.writeString(billRequest.subtitle);
        parcel.writeString(billRequest.description);
    }

    /**
     * The nested AttributeId gets its own -1/1 presence marker ahead of its four fields.
     */
    private void writeAttribute(BillRequestAttribute billRequestAttribute, Parcel parcel, int i) {
        if (billRequestAttribute.attributeId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeAttributeValue(billRequestAttribute.attributeId, parcel, i);
        }
        parcel.writeString(billRequestAttribute.name);
        parcel.writeString(billRequestAttribute.value);
        parcel.writeInt(billRequestAttribute.type);
    }

    private void writeAttributeValue(AttributeId attributeId, Parcel parcel, int i) {
        parcel.writeString(attributeId.key);
        parcel.writeInt(attributeId.kind);
        parcel.writeString(attributeId.label);
        parcel.writeString(attributeId.code);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Mirror of writeToParcel: it consumes the presence int first and reads the body only when
     * that int was not -1.
     */
    public BillRequest$$Parcelable(Parcel parcel) {
        BillRequest billRequest;
        if (parcel.readInt() == -1) {
            billRequest = null;
        } else {
            billRequest = readBillRequest(parcel);
        }
        this.billRequest = billRequest;
    }

    private BillRequest readBillRequest(Parcel parcel) {
        ArrayList<BillRequestAttribute> arrayList;
        BillRequest billRequest = new BillRequest();
        billRequest.billerId = parcel.readString();
        billRequest.customerId = parcel.readString();
        billRequest.paymentMode = parcel.readString();
        int readInt = parcel.readInt();
        // Any negative count yields a null list, and a count of 0 yields an empty ArrayList,
        // matching the writer's -1 and size() values.
        if (readInt < 0) {
            arrayList = null;
        } else {
            arrayList = new ArrayList<>();
            for (int i = 0; i < readInt; i++) {
                BillRequestAttribute billRequestAttribute;
                if (parcel.readInt() == -1) {
                    billRequestAttribute = null;
                } else {
                    billRequestAttribute = readAttribute(parcel);
                }
                arrayList.add(billRequestAttribute);
            }
        }
        billRequest.attributes = arrayList;
        billRequest.requestType = parcel.readString();
        billRequest.status = parcel.readInt();
        billRequest.currency = parcel.readString();
        billRequest.referenceId = parcel.readString();
        // Only an exact 1 restores true; 0 or any other int reads as false.
        boolean z = true;
        if (parcel.readInt() != 1) {
            z = false;
        }
        billRequest.confirmed = z;
        billRequest.source = parcel.readString();
        billRequest.title = parcel.readString();
        billRequest.subtitle = parcel.readString();
        billRequest.description = parcel.readString();
        return billRequest;
    }

    private BillRequestAttribute readAttribute(Parcel parcel) {
        BillRequestAttribute billRequestAttribute = new BillRequestAttribute();
        // Reads the presence marker and, when it is not -1, the four AttributeId fields in the
        // order writeAttributeValue wrote them: key, kind, label, code.
        billRequestAttribute.attributeId = parcel.readInt() == -1 ? null : readAttributeValue(parcel);
        billRequestAttribute.name = parcel.readString();
        billRequestAttribute.value = parcel.readString();
        billRequestAttribute.type = parcel.readInt();
        return billRequestAttribute;
    }

    private AttributeId readAttributeValue(Parcel parcel) {
        AttributeId attributeId = new AttributeId();
        attributeId.key = parcel.readString();
        attributeId.kind = parcel.readInt();
        attributeId.label = parcel.readString();
        attributeId.code = parcel.readString();
        return attributeId;
    }

    public static final class BillRequestCreator implements Creator<BillRequest$$Parcelable> {
        public BillRequest$$Parcelable createFromParcel(Parcel parcel) {
            return new BillRequest$$Parcelable(parcel);
        }

        /**
         * The framework uses this to allocate arrays of wrappers; every element starts out null.
         */
        public BillRequest$$Parcelable[] newArray(int i) {
            return new BillRequest$$Parcelable[i];
        }
    }

    public BillRequest getBillRequest() {
        return this.billRequest;
    }
}
