/*
 * Lets a single CustomerSupportFaqDetails.FaqAnswer travel through an Android Parcel on its own,
 * outside the full details graph. writeToParcel writes a marker int (-1 for null, 1 otherwise) and
 * then, when the answer is present, its id, type and value strings in that order. The Parcel
 * constructor reads the marker first and only then the three strings, so both sides must keep the
 * same field order.
 */
package com.zalreto.customersupport.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CustomerSupportFaqDetails$FaqAnswer$$Parcelable
    implements Parcelable, ParcelWrapper<CustomerSupportFaqDetails.FaqAnswer>
{

    public static final CustomerSupportFaqDetails$FaqAnswer$$Parcelable.ParcelCreator CREATOR = new CustomerSupportFaqDetails$FaqAnswer$$Parcelable.ParcelCreator();
    /**
     * The wrapped answer, possibly null.
     */
    private CustomerSupportFaqDetails.FaqAnswer faqAnswer;

    public CustomerSupportFaqDetails$FaqAnswer$$Parcelable(Parcel parcel) {
        // A -1 marker yields null without reading further. Otherwise the three strings follow.
        this.faqAnswer = ((parcel .readInt() == -1)?null:readFaqAnswer(parcel));
    }

    public CustomerSupportFaqDetails$FaqAnswer$$Parcelable(CustomerSupportFaqDetails.FaqAnswer answer) {
        this.faqAnswer = answer;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (faqAnswer == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeFaqAnswer(faqAnswer, parcel, flags);
        }
    }

    private CustomerSupportFaqDetails.FaqAnswer readFaqAnswer(Parcel parcel) {
        CustomerSupportFaqDetails.FaqAnswer answer;
        answer = new CustomerSupportFaqDetails.FaqAnswer();
        // Reads in the write order id, type, value. Swapping two lines here would silently swap
        // the fields.
        answer .id= parcel .readString();
        answer .type= parcel .readString();
        answer .value= parcel .readString();
        return answer;
    }

    private void writeFaqAnswer(CustomerSupportFaqDetails.FaqAnswer answer, Parcel parcel, int flags) {
        // Each string goes through Parcel's own null handling, so a null id, type or value
        // survives the round trip.
        parcel .writeString(answer .id);
        parcel .writeString(answer .type);
        parcel .writeString(answer .value);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return  0;
    }

    @Override
    public CustomerSupportFaqDetails.FaqAnswer getParcel() {
        // Returns the wrapped answer, or null when the marker was -1.
        return faqAnswer;
    }

    public static final class ParcelCreator implements Parcelable.Creator<CustomerSupportFaqDetails$FaqAnswer$$Parcelable> {

        @Override
        public CustomerSupportFaqDetails$FaqAnswer$$Parcelable createFromParcel(Parcel parcel) {
            // Delegates to the Parcel constructor, which reads the null marker.
            return new CustomerSupportFaqDetails$FaqAnswer$$Parcelable(parcel);
        }

        @Override
        public CustomerSupportFaqDetails$FaqAnswer$$Parcelable[] newArray(int size) {
            return new CustomerSupportFaqDetails$FaqAnswer$$Parcelable[size] ;
        }
    }

}
