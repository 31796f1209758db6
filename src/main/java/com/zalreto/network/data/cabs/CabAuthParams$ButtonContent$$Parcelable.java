/*
 * Wraps a single CabAuthParams.ButtonContent for an Android Parcel. writeToParcel writes -1 for a
 * null button, or 1 followed by text and link as strings. The Parcel constructor reads the marker
 * and, unless it is -1, rebuilds the button with readContent in the same order. The button body
 * uses the same two-string layout as the button helpers in the CabAuthParams wrappers.
 */
package com.zalreto.network.data.cabs;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"unchecked", "deprecation"})
public class CabAuthParams$ButtonContent$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper            {

    // Wrapped button; may be null.
    private com.zalreto.network.data.cabs.CabAuthParams.ButtonContent content;
    // Public static CREATOR that Android uses to recreate this wrapper from a parcel.
    public static final CabAuthParams$ButtonContent$$Parcelable.ParcelCreator CREATOR = (new CabAuthParams$ButtonContent$$Parcelable.ParcelCreator());

    @Override
    public Object getParcel() {
        return getContent();
    }

    public CabAuthParams$ButtonContent$$Parcelable(Parcel parcel) {
        // Any marker other than -1 counts as present and makes readContent consume two strings.
        content = parcel.readInt() == -1 ? null : readContent(parcel);
    }

    public CabAuthParams$ButtonContent$$Parcelable(com.zalreto.network.data.cabs.CabAuthParams.ButtonContent content) {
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

    // text is read before link, mirroring writeContent; swapping either side would exchange the
    // two values silently.
    private com.zalreto.network.data.cabs.CabAuthParams.ButtonContent readContent(Parcel parcel) {
        com.zalreto.network.data.cabs.CabAuthParams.ButtonContent buttoncontent;
        buttoncontent = new CabAuthParams.ButtonContent();
        buttoncontent.text = parcel.readString();
        buttoncontent.link = parcel.readString();
        return buttoncontent;
    }

    // Writes the body only; writeToParcel has already written the presence marker.
    private void writeContent(com.zalreto.network.data.cabs.CabAuthParams.ButtonContent buttonContent, Parcel parcel, int i) {
        parcel.writeString(buttonContent.text);
        parcel.writeString(buttonContent.link);
    }

    // 0 means no file descriptors are carried.
    @Override
    public int describeContents() {
        return 0;
    }

    public com.zalreto.network.data.cabs.CabAuthParams.ButtonContent getContent() {
        return content;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator {

        @SuppressWarnings({"unchecked", "deprecation"})
        public CabAuthParams$ButtonContent$$Parcelable create(Parcel parcel) {
            return new CabAuthParams$ButtonContent$$Parcelable(parcel);
        }

        /**
         * Returns i null slots for the framework to fill.
         */
        public CabAuthParams$ButtonContent$$Parcelable[] createArray(int i) {
            return new CabAuthParams$ButtonContent$$Parcelable[i];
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
