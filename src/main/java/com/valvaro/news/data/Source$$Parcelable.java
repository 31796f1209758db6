/*
 * Carries a Source through an Android Parcel as a presence marker followed by name, url and the
 * viewType inherited from Html. writeToParcel writes these through writeSource, and the Parcel
 * constructor reads them back through readSource in the same order, so the two methods must change
 * together.
 */
package com.valvaro.news.data;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Source$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.news.data.Source> {

    private com.valvaro.news.data.Source source;

        /**
         * Android finds this field by the name CREATOR; createFromParcel runs the Parcel
         * constructor.
         */
        public static final Source$$Parcelable.SourceParcelableCreator CREATOR = new Source$$Parcelable.SourceParcelableCreator();

    public static final class SourceParcelableCreator implements Parcelable.Creator<Source$$Parcelable> {

                @Override
                public Source$$Parcelable createFromParcel(android.os.Parcel parcel) {
                    return new Source$$Parcelable(parcel);
                }

                @Override
                public Source$$Parcelable[] newArray(int size) {
                    return new Source$$Parcelable[size];
                }
            }

        /**
         * Example: 1, "Site", null, 2 gives a Source named "Site" with a null url and viewType 2;
         * a leading -1 gives null.
         */
        public Source$$Parcelable(android.os.Parcel parcel) {
                    com.valvaro.news.data.Source value;
                    if (parcel.readInt() == -1) {
                                            value = null;
                                        } else {
                                            value = readSource(parcel);
                                        }
                    this.source = value;
                }

        public Source$$Parcelable(com.valvaro.news.data.Source source) {
                    this.source = source;
                }

        @Override
        public void writeToParcel(android.os.Parcel parcel, int flags) {
                    // -1 marks a null value, 1 a present one
                    if (source == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                                            writeSource(source, parcel, flags);
                                        }
                }

        /**
         * NewsContentData$$Parcelable uses this same three-field layout for its nested source,
         * through its own readSource.
         */
        private com.valvaro.news.data.Source readSource(android.os.Parcel parcel) {
                    com.valvaro.news.data.Source result = new com.valvaro.news.data.Source();
                                    result.name = parcel.readString();
                                    result.url = parcel.readString();
                                    result.viewType = parcel.readInt();
                                    return result;
                }

        private void writeSource(com.valvaro.news.data.Source source, android.os.Parcel parcel, int flags) {
                    parcel.writeString(source.name);
                                    parcel.writeString(source.url);
                                    parcel.writeInt(source.viewType);
                }

        @Override
        public int describeContents() {
                    return 0;
                }

        @Override
        public com.valvaro.news.data.Source getParcel() {
                    return source;
                }
    }
