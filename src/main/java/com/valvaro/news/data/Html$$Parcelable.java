/*
 * Carries an Html through an Android Parcel as a presence marker followed by its single viewType
 * int. The Parcel constructor reads the marker and, unless it is -1, calls readHtml; writeToParcel
 * mirrors this with writeHtml. The reader always builds a plain Html, so wrapping a subclass
 * instance keeps only its viewType.
 */
package com.valvaro.news.data;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Html$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.news.data.Html> {

    private com.valvaro.news.data.Html html;

        /**
         * Android looks up this field by the name CREATOR when unparceling.
         */
        public static final Html$$Parcelable.HtmlParcelableCreator CREATOR = new Html$$Parcelable.HtmlParcelableCreator();

    public static final class HtmlParcelableCreator implements Parcelable.Creator<Html$$Parcelable> {

                @Override
                public Html$$Parcelable createFromParcel(android.os.Parcel parcel) {
                    return new Html$$Parcelable(parcel);
                }

                @Override
                public Html$$Parcelable[] newArray(int size) {
                    return new Html$$Parcelable[size];
                }
            }

        /**
         * Example: a parcel of 1, 4 yields an Html with viewType 4, while a leading -1 yields
         * null.
         */
        public Html$$Parcelable(android.os.Parcel parcel) {
                    com.valvaro.news.data.Html value;
                    if (parcel.readInt() == -1) {
                                            value = null;
                                        } else {
                                            value = readHtml(parcel);
                                        }
                    this.html = value;
                }

        /**
         * Keeps a reference to the given object without copying it.
         */
        public Html$$Parcelable(com.valvaro.news.data.Html html) {
                    this.html = html;
                }

        @Override
        public void writeToParcel(android.os.Parcel parcel, int flags) {
                    // -1 marks a null value, 1 a present one
                    if (html == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                                            writeHtml(html, parcel, flags);
                                        }
                }

        private com.valvaro.news.data.Html readHtml(android.os.Parcel parcel) {
                    com.valvaro.news.data.Html result = new com.valvaro.news.data.Html();
                                    result.viewType = parcel.readInt();
                                    return result;
                }

        private void writeHtml(com.valvaro.news.data.Html html, android.os.Parcel parcel, int flags) {
                    parcel.writeInt(html.viewType);
                }

        @Override
        public int describeContents() {
                    return 0;
                }

        @Override
        public com.valvaro.news.data.Html getParcel() {
                    return html;
                }
    }
