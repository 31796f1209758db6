/*
 * Carries a single CustomerSupportFaqDetails.FaqCta across an Android Parcel. writeToParcel writes
 * a -1 or 1 null marker, then writeFaqCta writes the values list (its size, or -1 for null, then a
 * marker and the fields for each element), followed by deepLink, text and type. The Parcel
 * constructor and readFaqCta consume the same sequence in the same order, with readWriteToUsValue
 * decoding each list element. This layout matches the one used for actions nested inside the full
 * FAQ details, so the two must change together.
 */
package com.zalreto.customersupport.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class CustomerSupportFaqDetails$FaqCta$$Parcelable
    implements Parcelable, ParcelWrapper<CustomerSupportFaqDetails.FaqCta>
{

    public static final CustomerSupportFaqDetails$FaqCta$$Parcelable.ParcelCreator CREATOR = new CustomerSupportFaqDetails$FaqCta$$Parcelable.ParcelCreator();
    /**
     * The wrapped action, possibly null.
     */
    private CustomerSupportFaqDetails.FaqCta faqCta;

    public CustomerSupportFaqDetails$FaqCta$$Parcelable(Parcel parcel) {
        // Reads the top-level null marker before any action field.
        this.faqCta = ((parcel .readInt() == -1)?null:readFaqCta(parcel));
    }

    public CustomerSupportFaqDetails$FaqCta$$Parcelable(CustomerSupportFaqDetails.FaqCta cta) {
        this.faqCta = cta;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (faqCta == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeFaqCta(faqCta, parcel, flags);
        }
    }

    private CustomerSupportFaqDetails.FaqCta readFaqCta(Parcel parcel) {
        CustomerSupportFaqDetails.FaqCta cta;
        ArrayList<CustomerSupportFaqDetails .WriteToUsValue> list;
        cta = new CustomerSupportFaqDetails.FaqCta();
        int size = parcel .readInt();
        // Any negative size is read as a null list, so an empty list (size 0) comes back as an
        // empty list, not null.
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<CustomerSupportFaqDetails .WriteToUsValue>();
            for (int i = 0; (i <size); i ++) {
                // Each element has its own marker. For example, values [A, null] are stored as 2,
                // 1, A.id, A.value, -1.
                list .add(((parcel .readInt() == -1)?null:readWriteToUsValue(parcel)));
            }
        }
        cta .writeToUsValues = (list);
        // These fields follow the whole list, so the list must be fully consumed before they are
        // read.
        cta .deepLink= parcel .readString();
        cta .text= parcel .readString();
        // type is a primitive int written without a marker.
        cta .type= parcel .readInt();
        return cta;
    }

    private CustomerSupportFaqDetails.WriteToUsValue readWriteToUsValue(Parcel parcel) {
        CustomerSupportFaqDetails.WriteToUsValue value;
        value = new CustomerSupportFaqDetails.WriteToUsValue();
        // id is written first as a plain int, then value as a string. The read order matches.
        value .id= parcel .readInt();
        value .value= parcel .readString();
        return value;
    }

    private void writeFaqCta(CustomerSupportFaqDetails.FaqCta cta, Parcel parcel, int flags) {
        if (cta .writeToUsValues == null) {
            parcel .writeInt(-1);
        } else {
            // Writing the size first lets the reader pre-count how many marker-and-element pairs
            // follow.
            parcel .writeInt(cta .writeToUsValues.size());
            for (CustomerSupportFaqDetails .WriteToUsValue value : cta .writeToUsValues) {
                if (value == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeWriteToUsValue(value, parcel, flags);
                }
            }
        }
        // These come after the list so that readFaqCta can read them last, in the order deepLink,
        // text, type.
        parcel .writeString(cta .deepLink);
        parcel .writeString(cta .text);
        parcel .writeInt(cta .type);
    }

    private void writeWriteToUsValue(CustomerSupportFaqDetails.WriteToUsValue value, Parcel parcel, int flags) {
        parcel .writeInt(value .id);
        parcel .writeString(value .value);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return  0;
    }

    @Override
    public CustomerSupportFaqDetails.FaqCta getParcel() {
        // Returns the wrapped action, or null when the marker was -1.
        return faqCta;
    }

    public static final class ParcelCreator implements Parcelable.Creator<CustomerSupportFaqDetails$FaqCta$$Parcelable> {

        @Override
        public CustomerSupportFaqDetails$FaqCta$$Parcelable createFromParcel(Parcel parcel) {
            // Delegates to the Parcel constructor, which handles the null marker.
            return new CustomerSupportFaqDetails$FaqCta$$Parcelable(parcel);
        }

        @Override
        public CustomerSupportFaqDetails$FaqCta$$Parcelable[] newArray(int size) {
            return new CustomerSupportFaqDetails$FaqCta$$Parcelable[size] ;
        }
    }

}
