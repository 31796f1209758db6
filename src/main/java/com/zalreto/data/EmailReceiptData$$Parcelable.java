/*
 * Moves an EmailReceiptData through an Android Parcel. writeToParcel puts -1 for null or 1 for
 * present, then isEmailSent as 1 or 0, then the message string. The Parcel constructor reads the
 * same sequence back. The CREATOR lets Android build the wrapper when unparceling, and getParcel
 * returns the held object.
 */
package com.zalreto.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class EmailReceiptData$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalreto.data.EmailReceiptData>
{

    private com.zalreto.data.EmailReceiptData emailReceiptData;
    public final static EmailReceiptData$$Parcelable.EmailReceiptDataCreator CREATOR = new EmailReceiptData$$Parcelable.EmailReceiptDataCreator();

    public EmailReceiptData$$Parcelable(Parcel parcel) {
        // Any marker other than -1 leads to reading a boolean int and a string, so the Parcel must
        // be positioned at data written by writeToParcel.
        emailReceiptData = ((parcel.readInt() == -1)?null:readEmailReceiptData(parcel));
    }

    public EmailReceiptData$$Parcelable(com.zalreto.data.EmailReceiptData emailReceiptData) {
        this.emailReceiptData = emailReceiptData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (emailReceiptData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeEmailReceiptData(emailReceiptData, parcel, flags);
        }
    }

    private com.zalreto.data.EmailReceiptData readEmailReceiptData(Parcel parcel) {
        com.zalreto.data.EmailReceiptData emailReceiptData = new com.zalreto.data.EmailReceiptData();
        // Only 1 reads as true, matching the 1/0 written for isEmailSent; the message string must
        // follow it in the same order.
        emailReceiptData.isEmailSent = (parcel.readInt() == 1);
        emailReceiptData.message = parcel.readString();
        return emailReceiptData;
    }

    private void writeEmailReceiptData(com.zalreto.data.EmailReceiptData emailReceiptData, Parcel parcel, int flags) {
        parcel.writeInt(emailReceiptData.isEmailSent? 1 : 0);
        parcel.writeString(emailReceiptData.message);
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.zalreto.data.EmailReceiptData getParcel() {
        return emailReceiptData;
    }

    public static final class EmailReceiptDataCreator
        implements Parcelable.Creator<EmailReceiptData$$Parcelable>
    {


        @Override
        public EmailReceiptData$$Parcelable createFromParcel(Parcel parcel) {
            return new EmailReceiptData$$Parcelable(parcel);
        }

        @Override
        public EmailReceiptData$$Parcelable[] newArray(int size) {
            return new EmailReceiptData$$Parcelable[size] ;
        }

    }

}
