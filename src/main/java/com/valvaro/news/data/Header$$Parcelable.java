/*
 * Carries a Header through an Android Parcel as a presence marker followed by four strings and the
 * viewType int inherited from Html. writeToParcel calls writeHeader and the Parcel constructor
 * calls readHeader. Both walk the fields in the same order: updatedTime, sourceName, viewCount,
 * title, viewType. Reordering one side without the other would shift every later value into the
 * wrong field.
 */
package com.valvaro.news.data;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Header$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.news.data.Header> {

    private com.valvaro.news.data.Header header;

        /**
         * Android finds this field by the name CREATOR; createFromParcel delegates to the Parcel
         * constructor.
         */
        public static final Header$$Parcelable.HeaderParcelableCreator CREATOR = new Header$$Parcelable.HeaderParcelableCreator();

    public static final class HeaderParcelableCreator implements Parcelable.Creator<Header$$Parcelable> {

                @Override
                public Header$$Parcelable createFromParcel(android.os.Parcel parcel) {
                    return new Header$$Parcelable(parcel);
                }

                @Override
                public Header$$Parcelable[] newArray(int size) {
                    return new Header$$Parcelable[size];
                }
            }

        /**
         * Example: 1, "t1", "src", "10", "Title", 3 reads back as updatedTime "t1", sourceName
         * "src", viewCount "10", title "Title" and viewType 3. A leading -1 leaves header null and
         * nothing further is read.
         */
        public Header$$Parcelable(android.os.Parcel parcel) {
                    com.valvaro.news.data.Header value;
                    if (parcel.readInt() == -1) {
                                            value = null;
                                        } else {
                                            value = readHeader(parcel);
                                        }
                    this.header = value;
                }

        public Header$$Parcelable(com.valvaro.news.data.Header header) {
                    this.header = header;
                }

        @Override
        public void writeToParcel(android.os.Parcel parcel, int flags) {
                    // -1 marks a null value, 1 a present one
                    if (header == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                                            writeHeader(header, parcel, flags);
                                        }
                }

        /**
         * Any of the strings may come back null, because writeString accepts null and readString
         * returns it.
         */
        private com.valvaro.news.data.Header readHeader(android.os.Parcel parcel) {
                    com.valvaro.news.data.Header result = new com.valvaro.news.data.Header();
                                    result.updatedTime = parcel.readString();
                                    result.sourceName = parcel.readString();
                                    result.viewCount = parcel.readString();
                                    result.title = parcel.readString();
                                    result.viewType = parcel.readInt();
                                    return result;
                }

        private void writeHeader(com.valvaro.news.data.Header header, android.os.Parcel parcel, int flags) {
                    parcel.writeString(header.updatedTime);
                                    parcel.writeString(header.sourceName);
                                    parcel.writeString(header.viewCount);
                                    parcel.writeString(header.title);
                                    parcel.writeInt(header.viewType);
                }

        @Override
        public int describeContents() {
                    return 0;
                }

        @Override
        public com.valvaro.news.data.Header getParcel() {
                    return header;
                }
    }
