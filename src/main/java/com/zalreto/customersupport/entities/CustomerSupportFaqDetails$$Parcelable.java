/*
 * Carries a CustomerSupportFaqDetails across an Android Parcel by flattening its whole object
 * graph (the answer, the call-to-action list, and each action's write-to-us values) into a flat
 * run of ints and strings. Writing starts in writeToParcel and descends through writeFaqDetails,
 * writeFaqAnswer, writeFaqCta and writeWriteToUsValue. Reading mirrors that path from the Parcel
 * constructor through the matching read methods. Each nullable object is preceded by a marker int
 * (-1 for null, 1 otherwise) and each list by its size, or -1 for a null list. The read methods
 * must consume fields in exactly the order the write methods emit them, or every later value is
 * misread.
 */
package com.zalreto.customersupport.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class CustomerSupportFaqDetails$$Parcelable
    implements Parcelable, ParcelWrapper<CustomerSupportFaqDetails>
{

    /**
     * Android finds this field by name when unmarshalling, so it must stay public, static and
     * named CREATOR.
     */
    public static final CustomerSupportFaqDetails$$Parcelable.ParcelCreator CREATOR = new CustomerSupportFaqDetails$$Parcelable.ParcelCreator();
    /**
     * The wrapped object. It may be null, which is encoded with a marker rather than rejected.
     */
    private CustomerSupportFaqDetails customerSupportFaqDetails;

    public CustomerSupportFaqDetails$$Parcelable(Parcel parcel) {
        // Reads the leading marker written by writeToParcel: -1 gives null, and any other value
        // means a full object follows.
        this.customerSupportFaqDetails = ((parcel.readInt() == -1)?null:readFaqDetails(parcel));
    }

    /**
     * Keeps the given reference as is, so getParcel later hands back this same instance.
     */
    public CustomerSupportFaqDetails$$Parcelable(CustomerSupportFaqDetails details) {
        this.customerSupportFaqDetails = details;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null top-level object is written as the single int -1 and nothing else, matching the
        // check in the Parcel constructor.
        if (customerSupportFaqDetails == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeFaqDetails(customerSupportFaqDetails, parcel, flags);
        }
    }

    private CustomerSupportFaqDetails readFaqDetails(Parcel parcel) {
        CustomerSupportFaqDetails details;
        ArrayList<CustomerSupportFaqDetails .FaqCta> list;
        details = new CustomerSupportFaqDetails();
        // The answer's marker is read before the list size because writeFaqDetails writes the
        // answer first.
        details .faqAnswer = ((parcel .readInt() == -1)?null:readFaqAnswer(parcel));
        int size = parcel .readInt();
        // A negative size means a null list, so a null list and an empty list (size 0) stay
        // distinct after a round trip.
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<CustomerSupportFaqDetails .FaqCta>();
            for (int i = 0; (i <size); i ++) {
                // Each element carries its own marker. For example, two actions with the second
                // one null are written as 2, 1, the first action's fields, then -1.
                list .add(((parcel .readInt() == -1)?null:readFaqCta(parcel)));
            }
        }
        details .faqCtaList = (list);
        return details;
    }

    private CustomerSupportFaqDetails.FaqAnswer readFaqAnswer(Parcel parcel) {
        CustomerSupportFaqDetails.FaqAnswer answer;
        answer = new CustomerSupportFaqDetails.FaqAnswer();
        answer .id= parcel .readString();
        answer .type= parcel .readString();
        answer .value= parcel .readString();
        return answer;
    }

    private CustomerSupportFaqDetails.FaqCta readFaqCta(Parcel parcel) {
        CustomerSupportFaqDetails.FaqCta cta;
        ArrayList<CustomerSupportFaqDetails .WriteToUsValue> list;
        cta = new CustomerSupportFaqDetails.FaqCta();
        // The nested values list comes first inside an action, before its strings and type,
        // mirroring writeFaqCta.
        int size = parcel .readInt();
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<CustomerSupportFaqDetails .WriteToUsValue>();
            for (int i = 0; (i <size); i ++) {
                list .add(((parcel .readInt() == -1)?null:readWriteToUsValue(parcel)));
            }
        }
        cta .writeToUsValues = (list);
        cta .deepLink= parcel .readString();
        cta .text= parcel .readString();
        // type is a primitive int, so it has no marker and is always present.
        cta .type= parcel .readInt();
        return cta;
    }

    private CustomerSupportFaqDetails.WriteToUsValue readWriteToUsValue(Parcel parcel) {
        CustomerSupportFaqDetails.WriteToUsValue value;
        value = new CustomerSupportFaqDetails.WriteToUsValue();
        // id is a primitive and is read directly. value relies on Parcel's own null handling for
        // strings, so it needs no marker.
        value .id= parcel .readInt();
        value .value= parcel .readString();
        return value;
    }

    private void writeFaqDetails(CustomerSupportFaqDetails details, Parcel parcel, int flags) {
        if (details .faqAnswer == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeFaqAnswer(details .faqAnswer, parcel, flags);
        }
        // A null list is written as -1 in place of a size. The reader treats any negative size as
        // null.
        if (details .faqCtaList == null) {
            parcel .writeInt(-1);
        } else {
            // The size is written before the elements so the reader knows how many
            // marker-and-element pairs to consume.
            parcel .writeInt(details .faqCtaList.size());
            for (CustomerSupportFaqDetails .FaqCta cta : details .faqCtaList) {
                if (cta == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeFaqCta(cta, parcel, flags);
                }
            }
        }
    }

    /**
     * Strings need no marker here because Parcel.writeString encodes null itself and readString
     * returns it.
     */
    private void writeFaqAnswer(CustomerSupportFaqDetails.FaqAnswer answer, Parcel parcel, int flags) {
        parcel .writeString(answer .id);
        parcel .writeString(answer .type);
        parcel .writeString(answer .value);
    }

    private void writeFaqCta(CustomerSupportFaqDetails.FaqCta cta, Parcel parcel, int flags) {
        if (cta .writeToUsValues == null) {
            parcel .writeInt(-1);
        } else {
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
        // These scalar fields come after the whole nested list. readFaqCta reads them in the same
        // order: deepLink, text, type.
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
        // Zero means the flattened data holds no file descriptors.
        return  0;
    }

    @Override
    public CustomerSupportFaqDetails getParcel() {
        // Returns the wrapped or unmarshalled object, which is null when a null was wrapped or the
        // -1 marker was read.
        return customerSupportFaqDetails;
    }

    /**
     * Builds wrappers from incoming parcels by delegating to the Parcel constructor, and supplies
     * typed arrays when Android needs them.
     */
    public static final class ParcelCreator implements Parcelable.Creator<CustomerSupportFaqDetails$$Parcelable> {

        @Override
        public CustomerSupportFaqDetails$$Parcelable createFromParcel(Parcel parcel) {
            return new CustomerSupportFaqDetails$$Parcelable(parcel);
        }

        @Override
        public CustomerSupportFaqDetails$$Parcelable[] newArray(int size) {
            return new CustomerSupportFaqDetails$$Parcelable[size] ;
        }
    }

}
