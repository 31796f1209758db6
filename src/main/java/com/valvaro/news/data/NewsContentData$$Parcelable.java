/*
 * Flattens a NewsContentData article into an Android Parcel and rebuilds it. writeToParcel writes
 * a presence marker and then calls writeNewsContentData, which writes every field in a fixed
 * order. It hands the nested Source to writeSource, the poll to Java serialization, and each
 * content item to writeHtml. The Parcel constructor reverses this through readNewsContentData,
 * readSource and readHtml. The Parcel holds values without names, so the read order must stay
 * identical to the write order.
 */
package com.valvaro.news.data;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class NewsContentData$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.news.data.NewsContentData> {

    private com.valvaro.news.data.NewsContentData newsContentData;

        /**
         * Android finds this field by the name CREATOR; createFromParcel runs the Parcel
         * constructor.
         */
        public static final NewsContentData$$Parcelable.NewsContentDataParcelableCreator CREATOR = new NewsContentData$$Parcelable.NewsContentDataParcelableCreator();

    public static final class NewsContentDataParcelableCreator implements Parcelable.Creator<NewsContentData$$Parcelable> {

                @Override
                public NewsContentData$$Parcelable createFromParcel(android.os.Parcel parcel) {
                    return new NewsContentData$$Parcelable(parcel);
                }

                @Override
                public NewsContentData$$Parcelable[] newArray(int size) {
                    return new NewsContentData$$Parcelable[size];
                }
            }

        /**
         * A leading -1 leaves the wrapped value null, and nothing more is read.
         */
        public NewsContentData$$Parcelable(android.os.Parcel parcel) {
                    com.valvaro.news.data.NewsContentData value;
                    if (parcel.readInt() == -1) {
                                            value = null;
                                        } else {
                                            value = readNewsContentData(parcel);
                                        }
                    this.newsContentData = value;
                }

        /**
         * Keeps a reference to the given article without copying it, so later changes to it show
         * up when it is written.
         */
        public NewsContentData$$Parcelable(com.valvaro.news.data.NewsContentData data) {
                    this.newsContentData = data;
                }

        @Override
        public void writeToParcel(android.os.Parcel parcel, int flags) {
                    // -1 marks a null value, 1 a present one
                    if (newsContentData == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                                            writeNewsContentData(newsContentData, parcel, flags);
                                        }
                }

        /**
         * Reads in writeNewsContentData's order: sentiment, externalId, updateTime, the optional
         * Source, the poll, then title, categoryName, otherArticlesUrl, dataSaver, whatsappShares,
         * fbShares, shareText, fontSize, the content list, id, viewCount, isNativeRenderer and
         * categoryId.
         */
        private com.valvaro.news.data.NewsContentData readNewsContentData(android.os.Parcel parcel) {
                    com.valvaro.news.data.NewsContentData result = new com.valvaro.news.data.NewsContentData();
                                    result.sentiment = parcel.readString();
                                    result.externalId = parcel.readString();
                                    result.updateTime = parcel.readString();
                                    com.valvaro.news.data.Source source;
                                    // Source carries its own presence marker, so a missing source
                                    // comes back as null rather than as a Source with empty
                                    // fields.
                                    if (parcel.readInt() == -1) {
                                            source = null;
                                        } else {
                                            source = readSource(parcel);
                                        }
                                    result.source = source;
                                    // readSerializable returns the object that writeSerializable
                                    // wrote, or null if null was written; the cast expects that
                                    // object to be a Poll.
                                    result.poll = (com.valvaro.news.data.Poll)parcel.readSerializable();
                                    result.title = parcel.readString();
                                    result.categoryName = parcel.readString();
                                    result.otherArticlesUrl = parcel.readString();
                                    result.dataSaver = parcel.readInt();
                                    result.whatsappShares = parcel.readString();
                                    result.fbShares = parcel.readString();
                                    result.shareText = parcel.readString();
                                    result.fontSize = parcel.readInt();
                                    java.util.List<com.valvaro.news.data.Html> list;
                                    int size = parcel.readInt();
                                    // A negative count gives null rather than the empty list the
                                    // field starts with, so a list that was null before writing
                                    // stays null; a count of 0 gives a new empty list.
                                    if (size < 0) {
                                            list = null;
                                        } else {
                                            list = new java.util.ArrayList<com.valvaro.news.data.Html>();
                                                    for (int i = 0; i < size; i++) {
                                                            com.valvaro.news.data.Html item;
                                                            if (parcel.readInt() == -1) {
                                                            item = null;
                                                        } else {
                                                            // Every entry is rebuilt as a plain Html, so only
                                                            // its viewType survives; fields that a Bullet,
                                                            // Header or Source entry would add are neither
                                                            // written nor read.
                                                            item = readHtml(parcel);
                                                        }
                                                            list.add(item);
                                                        }
                                        }
                                    result.html = list;
                                    result.id = parcel.readString();
                                    result.viewCount = parcel.readString();
                                    result.isNativeRenderer = parcel.readInt();
                                    result.categoryId = parcel.readInt();
                                    return result;
                }

        /**
         * Uses the same name, url, viewType layout that Source$$Parcelable uses for a Source body.
         */
        private com.valvaro.news.data.Source readSource(android.os.Parcel parcel) {
                    com.valvaro.news.data.Source source = new com.valvaro.news.data.Source();
                                    source.name = parcel.readString();
                                    source.url = parcel.readString();
                                    source.viewType = parcel.readInt();
                                    return source;
                }

        private com.valvaro.news.data.Html readHtml(android.os.Parcel parcel) {
                    com.valvaro.news.data.Html html = new com.valvaro.news.data.Html();
                                    html.viewType = parcel.readInt();
                                    return html;
                }

        /**
         * Any write added here or moved must have a matching read at the same position in
         * readNewsContentData.
         */
        private void writeNewsContentData(com.valvaro.news.data.NewsContentData data, android.os.Parcel parcel, int flags) {
                    parcel.writeString(data.sentiment);
                                    parcel.writeString(data.externalId);
                                    parcel.writeString(data.updateTime);
                                    if (data.source == null) {
                                            parcel.writeInt(-1);
                                        } else {
                                            parcel.writeInt(1);
                                                    writeSource(data.source, parcel, flags);
                                                }
                                    // writeSerializable passes the whole poll object graph through
                                    // Java serialization in one step.
                                    parcel.writeSerializable(data.poll);
                                    parcel.writeString(data.title);
                                    parcel.writeString(data.categoryName);
                                    parcel.writeString(data.otherArticlesUrl);
                                    parcel.writeInt(data.dataSaver);
                                    parcel.writeString(data.whatsappShares);
                                    parcel.writeString(data.fbShares);
                                    parcel.writeString(data.shareText);
                                    parcel.writeInt(data.fontSize);
                                    // Example: a list of two non-null Html items with viewTypes 1
                                    // and 3 is written as 2, 1, 1, 1, 3, and a null list is
                                    // written as just -1.
                                    if (data.html == null) {
                                            parcel.writeInt(-1);
                                        } else {
                                            parcel.writeInt(data.html.size());
                                                    for (com.valvaro.news.data.Html html : data.html) {
                                                            if (html == null) {
                                                            parcel.writeInt(-1);
                                                        } else {
                                                            parcel.writeInt(1);
                                                                                    writeHtml(html, parcel, flags);
                                                                                }
                                                        }
                                        }
                                    parcel.writeString(data.id);
                                    parcel.writeString(data.viewCount);
                                    parcel.writeInt(data.isNativeRenderer);
                                    parcel.writeInt(data.categoryId);
                }

        private void writeSource(com.valvaro.news.data.Source source, android.os.Parcel parcel, int flags) {
                    parcel.writeString(source.name);
                                    parcel.writeString(source.url);
                                    parcel.writeInt(source.viewType);
                }

        private void writeHtml(com.valvaro.news.data.Html html, android.os.Parcel parcel, int flags) {
                    parcel.writeInt(html.viewType);
                }

        @Override
        public int describeContents() {
                    return 0;
                }

        @Override
        public com.valvaro.news.data.NewsContentData getParcel() {
                    return newsContentData;
                }
    }
