/*
 * Wraps a CabAuthParams.CabAuthParamsRetryContent for an Android Parcel. After a presence marker,
 * writeContent writes title, a marker and optional primary button, message, and a marker and
 * optional secondary button, with each button as text then link. readContent consumes that same
 * sequence, so the two methods and the two button helpers must change together. The layout matches
 * the retry section inside CabAuthParams$$Parcelable.
 */
package com.zalreto.network.data.cabs;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"unchecked", "deprecation"})
public class CabAuthParams$RetryContent$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper            {

    // Wrapped retry content; may be null.
    private com.zalreto.network.data.cabs.CabAuthParams.CabAuthParamsRetryContent content;
    // Public static CREATOR that Android uses to recreate this wrapper from a parcel.
    public static final CabAuthParams$RetryContent$$Parcelable.ParcelCreator CREATOR = (new CabAuthParams$RetryContent$$Parcelable.ParcelCreator());

    @Override
    public Object getParcel() {
        return getContent();
    }

    public CabAuthParams$RetryContent$$Parcelable(Parcel parcel) {
        // A marker of -1 leaves content null and reads nothing further.
        content = parcel.readInt() == -1 ? null : readContent(parcel);
    }

    public CabAuthParams$RetryContent$$Parcelable(com.zalreto.network.data.cabs.CabAuthParams.CabAuthParamsRetryContent content) {
        this.content = content;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.content == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeContent(this.content, parcel, flags);
        }
    }

    // Example: primary present and secondary null are read as title, int 1, text, link, message,
    // int -1, which is four strings and two ints in the order writeContent produced them.
    private com.zalreto.network.data.cabs.CabAuthParams.CabAuthParamsRetryContent readContent(Parcel parcel) {
        com.zalreto.network.data.cabs.CabAuthParams.ButtonContent buttoncontent1;
        com.zalreto.network.data.cabs.CabAuthParams.CabAuthParamsRetryContent cabAuthParamsRetryContent;
        cabAuthParamsRetryContent = new CabAuthParams.CabAuthParamsRetryContent();
        cabAuthParamsRetryContent.title = parcel.readString();
        com.zalreto.network.data.cabs.CabAuthParams.ButtonContent buttoncontent;
        buttoncontent = parcel.readInt() == -1 ? null : readButtonContent(parcel);
        cabAuthParamsRetryContent.primaryButton = (com.zalreto.network.data.cabs.CabAuthParams.ButtonContent)buttoncontent;
        cabAuthParamsRetryContent.message = parcel.readString();
        // The != -1 test with swapped branches gives the same result as the == -1 form used for
        // the primary button.
        buttoncontent1 = parcel.readInt() != -1 ? readButtonContent(parcel) : null;
        cabAuthParamsRetryContent.secondaryButton = (com.zalreto.network.data.cabs.CabAuthParams.ButtonContent)buttoncontent1;
        return cabAuthParamsRetryContent;
    }

    // Text before link, matching writeButtonContent.
    private com.zalreto.network.data.cabs.CabAuthParams.ButtonContent readButtonContent(Parcel parcel) {
        CabAuthParams.ButtonContent buttoncontent;
        buttoncontent = new CabAuthParams.ButtonContent();
        buttoncontent.text = parcel.readString();
        buttoncontent.link = parcel.readString();
        return buttoncontent;
    }

    // Each button slot is a marker followed by a body only when the marker is 1, so message always
    // sits right after the primary slot.
    private void writeContent(com.zalreto.network.data.cabs.CabAuthParams.CabAuthParamsRetryContent cabAuthParamsRetryContent, Parcel parcel, int i) {
        parcel.writeString(cabAuthParamsRetryContent.title);
        if (cabAuthParamsRetryContent.primaryButton == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeButtonContent(cabAuthParamsRetryContent.primaryButton, parcel, i);
        }
        parcel.writeString(cabAuthParamsRetryContent.message);
        if (cabAuthParamsRetryContent.secondaryButton == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeButtonContent(cabAuthParamsRetryContent.secondaryButton, parcel, i);
        }
    }

    // Two strings in a fixed order; any change here needs the same change in readButtonContent.
    private void writeButtonContent(com.zalreto.network.data.cabs.CabAuthParams.ButtonContent buttonContent, Parcel parcel, int i) {
        parcel.writeString(buttonContent.text);
        parcel.writeString(buttonContent.link);
    }

    // 0 means no file descriptors are carried.
    @Override
    public int describeContents() {
        return 0;
    }

    public com.zalreto.network.data.cabs.CabAuthParams.CabAuthParamsRetryContent getContent() {
        return content;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator {

        @SuppressWarnings({"unchecked", "deprecation"})
        public CabAuthParams$RetryContent$$Parcelable create(Parcel parcel) {
            return new CabAuthParams$RetryContent$$Parcelable(parcel);
        }

        /**
         * Returns i null slots for the framework to fill.
         */
        public CabAuthParams$RetryContent$$Parcelable[] createArray(int i) {
            return new CabAuthParams$RetryContent$$Parcelable[i];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return create(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }
    }

}
