/*
 * Turns an AuditResponseData, with its page metadata and its list of audit rows, into a flat run
 * of parcel values and back again. writeToParcel writes a presence marker, then descends through
 * private writers for the response, its PageMetaDataDTO and each Audits row. The Parcel
 * constructor walks matching private readers in exactly the same order. Parcels.wrap in
 * AuditViewState produces this wrapper, CREATOR lets the platform rebuild it from a Bundle, and
 * getParcel returns the rebuilt object. The row and metadata layouts here repeat those in
 * Audits$$Parcelable and PageMetaDataDTO$$Parcelable.
 */
package com.zalreto.activity.transactions.recharge.Data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class AuditResponseData$$Parcelable
    implements Parcelable, ParcelWrapper<AuditResponseData>
{

    /**
     * The wrapped object, set by one of the two constructors and handed out by getParcel.
     */
    private AuditResponseData auditResponseData$$0;

    public AuditResponseData$$Parcelable(AuditResponseData auditResponseData$$2) {
        auditResponseData$$0 = auditResponseData$$2;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        // A null response is written as -1 alone and is read back as null.
        if (auditResponseData$$0 == null) {
            parcel$$2 .writeInt(-1);
        } else {
            parcel$$2 .writeInt(1);
            writecom_zalreto_activity_transactions_recharge_Data_AuditResponseData(auditResponseData$$0, parcel$$2, flags);
        }
    }

    private void writecom_zalreto_activity_transactions_recharge_Data_AuditResponseData(AuditResponseData auditResponseData$$1, Parcel parcel$$3, int flags) {
        // Response fields go out as customerId, then metadata, then audits, and
        // readcom_zalreto_activity_transactions_recharge_Data_AuditResponseData reads them in that
        // same order.
        if (auditResponseData$$1 .customerId == null) {
            parcel$$3 .writeInt(-1);
        } else {
            parcel$$3 .writeInt(1);
            parcel$$3 .writeInt(auditResponseData$$1 .customerId);
        }
        if (auditResponseData$$1 .pageMetaDataDTO == null) {
            parcel$$3 .writeInt(-1);
        } else {
            parcel$$3 .writeInt(1);
            writecom_zalreto_activity_transactions_recharge_Data_PageMetaDataDTO(auditResponseData$$1 .pageMetaDataDTO, parcel$$3, flags);
        }
        // The list is written as its size, or as -1 when the list itself is null. Each element
        // then follows with its own marker and fields. For example, two rows with the second one
        // null give 2, 1, the first row's fields, then -1.
        if (auditResponseData$$1 .audits == null) {
            parcel$$3 .writeInt(-1);
        } else {
            parcel$$3 .writeInt(auditResponseData$$1 .audits.size());
            for (Audits audits$$1 : auditResponseData$$1 .audits) {
                if (audits$$1 == null) {
                    parcel$$3 .writeInt(-1);
                } else {
                    parcel$$3 .writeInt(1);
                    writecom_zalreto_activity_transactions_recharge_Data_Audits(audits$$1, parcel$$3, flags);
                }
            }
        }
    }

    private void writecom_zalreto_activity_transactions_recharge_Data_PageMetaDataDTO(PageMetaDataDTO pageMetaDataDTO$$0, Parcel parcel$$3, int flags) {
        if (pageMetaDataDTO$$0 .offset == null) {
            parcel$$3 .writeInt(-1);
        } else {
            parcel$$3 .writeInt(1);
            parcel$$3 .writeInt(pageMetaDataDTO$$0 .offset);
        }
        if (pageMetaDataDTO$$0 .totalCount == null) {
            parcel$$3 .writeInt(-1);
        } else {
            parcel$$3 .writeInt(1);
            parcel$$3 .writeInt(pageMetaDataDTO$$0 .totalCount);
        }
    }

    private void writecom_zalreto_activity_transactions_recharge_Data_Audits(Audits audits$$0, Parcel parcel$$3, int flags) {
        parcel$$3 .writeString(audits$$0 .orderType);
        // creditDate goes out as a long and viewType as an int, with no markers, because
        // primitives cannot be null.
        parcel$$3 .writeLong(audits$$0 .creditDate);
        if (audits$$0 .subCategory == null) {
            parcel$$3 .writeInt(-1);
        } else {
            parcel$$3 .writeInt(1);
            parcel$$3 .writeInt(audits$$0 .subCategory);
        }
        parcel$$3 .writeString(audits$$0 .orderId);
        parcel$$3 .writeString(audits$$0 .refundMsg);
        parcel$$3 .writeInt(audits$$0 .viewType);
        if (audits$$0 .pointsCredited == null) {
            parcel$$3 .writeInt(-1);
        } else {
            parcel$$3 .writeInt(1);
            parcel$$3 .writeInt(audits$$0 .pointsCredited);
        }
        parcel$$3 .writeString(audits$$0 .message);
        if (audits$$0 .creditType == null) {
            parcel$$3 .writeInt(-1);
        } else {
            parcel$$3 .writeInt(1);
            parcel$$3 .writeInt(audits$$0 .creditType);
        }
        parcel$$3 .writeString(audits$$0 .transactionId);
    }

    public int describeContents() {
        return  0;
    }

    public AuditResponseData getParcel() {
        return auditResponseData$$0;
    }

    public static final AuditResponseData$$Parcelable$Creator$$0 CREATOR = new AuditResponseData$$Parcelable$Creator$$0();

    public AuditResponseData$$Parcelable(Parcel parcel$$0) {
        // Only -1 means null here, and the writer emits only -1 or 1 as markers.
        auditResponseData$$0 = ((parcel$$0 .readInt() == -1)?null:readcom_zalreto_activity_transactions_recharge_Data_AuditResponseData(parcel$$0));
    }

    private AuditResponseData readcom_zalreto_activity_transactions_recharge_Data_AuditResponseData(Parcel parcel$$1) {
        List<Audits> list$$0;
        AuditResponseData auditResponseData$$0 = new AuditResponseData();
        // The first readInt is the marker; a negative marker means null and skips the value read.
        // So customerId 42 comes back from the pair 1, 42.
        auditResponseData$$0 .customerId = ((parcel$$1 .readInt() < 0)?null:parcel$$1 .readInt());
        auditResponseData$$0 .pageMetaDataDTO = ((parcel$$1 .readInt() == -1)?null:readcom_zalreto_activity_transactions_recharge_Data_PageMetaDataDTO(parcel$$1));
        // A negative count yields a null list and zero yields an empty list; the count also
        // presizes the ArrayList.
        int int$$0 = parcel$$1 .readInt();
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<Audits>(int$$0);
            for (int int$$1 = 0; (int$$1 <int$$0); int$$1++) {
                // Each element reads its own marker, so null rows come back as null entries at the
                // same positions.
                list$$0 .add(((parcel$$1 .readInt() == -1)?null:readcom_zalreto_activity_transactions_recharge_Data_Audits(parcel$$1)));
            }
        }
        auditResponseData$$0 .audits = list$$0;
        return auditResponseData$$0;
    }

    /**
     * Reads offset before totalCount, mirroring
     * writecom_zalreto_activity_transactions_recharge_Data_PageMetaDataDTO.
     */
    private PageMetaDataDTO readcom_zalreto_activity_transactions_recharge_Data_PageMetaDataDTO(Parcel parcel$$1) {
        PageMetaDataDTO pageMetaDataDTO$$0 = new PageMetaDataDTO();
        pageMetaDataDTO$$0 .offset = ((parcel$$1 .readInt() < 0)?null:parcel$$1 .readInt());
        pageMetaDataDTO$$0 .totalCount = ((parcel$$1 .readInt() < 0)?null:parcel$$1 .readInt());
        return pageMetaDataDTO$$0;
    }

    /**
     * The field order here must equal the order in
     * writecom_zalreto_activity_transactions_recharge_Data_Audits. Any change on one side must be
     * repeated on the other side and in Audits$$Parcelable, or every later value lands in the
     * wrong field.
     */
    private Audits readcom_zalreto_activity_transactions_recharge_Data_Audits(Parcel parcel$$1) {
        Audits audits$$0 = new Audits();
        audits$$0 .orderType = parcel$$1 .readString();
        audits$$0 .creditDate = parcel$$1 .readLong();
        audits$$0 .subCategory = ((parcel$$1 .readInt() < 0)?null:parcel$$1 .readInt());
        audits$$0 .orderId = parcel$$1 .readString();
        audits$$0 .refundMsg = parcel$$1 .readString();
        audits$$0 .viewType = parcel$$1 .readInt();
        audits$$0 .pointsCredited = ((parcel$$1 .readInt() < 0)?null:parcel$$1 .readInt());
        audits$$0 .message = parcel$$1 .readString();
        audits$$0 .creditType = ((parcel$$1 .readInt() < 0)?null:parcel$$1 .readInt());
        audits$$0 .transactionId = parcel$$1 .readString();
        return audits$$0;
    }

    public final static class AuditResponseData$$Parcelable$Creator$$0
        implements Creator<AuditResponseData$$Parcelable>
    {


        public AuditResponseData$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new AuditResponseData$$Parcelable(parcel$$0);
        }

        public AuditResponseData$$Parcelable[] newArray(int size) {
            return new AuditResponseData$$Parcelable[size] ;
        }

    }

}
