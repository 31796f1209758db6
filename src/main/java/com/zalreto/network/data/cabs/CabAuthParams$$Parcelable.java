/*
 * Flattens a CabAuthParams, its optional retry content and that content's two optional buttons
 * into an Android Parcel and rebuilds them. writeParams writes five strings, a marker and retry
 * body, then token, url and redirectUrl. writeRetryContent writes title, a marker and primary
 * button, message, and a marker and secondary button, and writeButtonContent writes text and link.
 * The read helpers consume exactly this sequence two levels deep, so read and write sides must
 * change together. Each nested object carries a leading int, -1 for null and 1 for present.
 */
package com.zalreto.network.data.cabs;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"unchecked", "deprecation"})
public class CabAuthParams$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper            {

    // Wrapped params; may be null.
    private com.zalreto.network.data.cabs.CabAuthParams params;
    // Public static CREATOR that Android uses to recreate this wrapper from a parcel.
    public static final CabAuthParams$$Parcelable.ParcelCreator CREATOR = (new CabAuthParams$$Parcelable.ParcelCreator());

    @Override
    public Object getParcel() {
        return getParams();
    }

    // -1 leaves params null; any other marker makes readParams consume the full body.
    public CabAuthParams$$Parcelable(Parcel parcel) {
        params = parcel.readInt() == -1 ? null : readParams(parcel);
    }

    public CabAuthParams$$Parcelable(com.zalreto.network.data.cabs.CabAuthParams params) {
        this.params = params;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.params == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeParams(this.params, parcel, flags);
        }
    }

    // Reads title, subtitle, message, header and footer, then the retry content marker and body,
    // then token, url and redirectUrl, mirroring writeParams field for field.
    private com.zalreto.network.data.cabs.CabAuthParams readParams(Parcel parcel) {
        com.zalreto.network.data.cabs.CabAuthParams.CabAuthParamsRetryContent cabauthparamsretrycontent;
        com.zalreto.network.data.cabs.CabAuthParams cabAuthParams;
        cabAuthParams = new CabAuthParams();
        cabAuthParams.title = parcel.readString();
        cabAuthParams.subtitle = parcel.readString();
        cabAuthParams.message = parcel.readString();
        cabAuthParams.header = parcel.readString();
        cabAuthParams.footer = parcel.readString();
        // When the retry marker is -1 nothing more is read here, so the next readString takes
        // token directly.
        cabauthparamsretrycontent = parcel.readInt() == -1 ? null : readRetryContent(parcel);
        cabAuthParams.retryContent = (com.zalreto.network.data.cabs.CabAuthParams.CabAuthParamsRetryContent)cabauthparamsretrycontent;
        cabAuthParams.token = parcel.readString();
        cabAuthParams.url = parcel.readString();
        cabAuthParams.redirectUrl = parcel.readString();
        return cabAuthParams;
    }

    // Same order as writeRetryContent: title, primary marker and button, message, secondary marker
    // and button. The buttoncontent variable is reused for both buttons; the primary value is
    // already stored in primaryButton before the variable is overwritten.
    private com.zalreto.network.data.cabs.CabAuthParams.CabAuthParamsRetryContent readRetryContent(Parcel parcel) {
        com.zalreto.network.data.cabs.CabAuthParams.ButtonContent buttoncontent;
        com.zalreto.network.data.cabs.CabAuthParams.CabAuthParamsRetryContent cabAuthParamsRetryContent;
        cabAuthParamsRetryContent = new CabAuthParams.CabAuthParamsRetryContent();
        cabAuthParamsRetryContent.title = parcel.readString();
        buttoncontent = parcel.readInt() == -1 ? null : readButtonContent(parcel);
        cabAuthParamsRetryContent.primaryButton = (com.zalreto.network.data.cabs.CabAuthParams.ButtonContent)buttoncontent;
        cabAuthParamsRetryContent.message = parcel.readString();
        // The != -1 test with swapped branches has the same effect as the == -1 form used for the
        // primary button.
        buttoncontent = parcel.readInt() != -1 ? readButtonContent(parcel) : null;
        cabAuthParamsRetryContent.secondaryButton = (com.zalreto.network.data.cabs.CabAuthParams.ButtonContent)buttoncontent;
        return cabAuthParamsRetryContent;
    }

    private com.zalreto.network.data.cabs.CabAuthParams.ButtonContent readButtonContent(Parcel parcel) {
        CabAuthParams.ButtonContent buttoncontent;
        buttoncontent = new CabAuthParams.ButtonContent();
        buttoncontent.text = parcel.readString();
        buttoncontent.link = parcel.readString();
        return buttoncontent;
    }

    // Example: five strings, retryContent null as a single -1, then token, url and redirectUrl
    // gives eight strings and one int, which readParams reads back in that order.
    private void writeParams(com.zalreto.network.data.cabs.CabAuthParams cabAuthParams, Parcel parcel, int i) {
        parcel.writeString(cabAuthParams.title);
        parcel.writeString(cabAuthParams.subtitle);
        parcel.writeString(cabAuthParams.message);
        parcel.writeString(cabAuthParams.header);
        parcel.writeString(cabAuthParams.footer);
        if (cabAuthParams.retryContent == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeRetryContent(cabAuthParams.retryContent, parcel, i);
        }
        parcel.writeString(cabAuthParams.token);
        parcel.writeString(cabAuthParams.url);
        parcel.writeString(cabAuthParams.redirectUrl);
    }

    // Each button is written only after its marker of 1; a null button leaves just -1, and message
    // still follows the primary slot.
    private void writeRetryContent(com.zalreto.network.data.cabs.CabAuthParams.CabAuthParamsRetryContent cabAuthParamsRetryContent, Parcel parcel, int i) {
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

    // Two strings, text then link, matching readButtonContent.
    private void writeButtonContent(com.zalreto.network.data.cabs.CabAuthParams.ButtonContent buttonContent, Parcel parcel, int i) {
        parcel.writeString(buttonContent.text);
        parcel.writeString(buttonContent.link);
    }

    // 0 means no file descriptors are carried.
    @Override
    public int describeContents() {
        return 0;
    }

    public com.zalreto.network.data.cabs.CabAuthParams getParams() {
        return params;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator {

        @SuppressWarnings({"unchecked", "deprecation"})
        public CabAuthParams$$Parcelable create(Parcel parcel) {
            return new CabAuthParams$$Parcelable(parcel);
        }

        /**
         * Returns i null slots for the framework to fill.
         */
        public CabAuthParams$$Parcelable[] createArray(int i) {
            return new CabAuthParams$$Parcelable[i];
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
