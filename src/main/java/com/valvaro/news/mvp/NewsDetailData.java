/*
 * Detail-screen model made of metadata and an ordered list of Html blocks. Both classes carry
 * Parceler's @Parcel, and the $$Parcelable wrappers next to them write every field shown here.
 */
package com.valvaro.news.mvp;

import com.valvaro.news.data.Html;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class NewsDetailData {

    public MetaData metaData;

    /**
     * Starts as an empty list, but reading from a parcel can set it to null.
     */
    public List<Html> objectList = new ArrayList<>();

    @Parcel
    public static class MetaData {

        public String categoryName;

        public int categoryId;

        public String id;

        public int pollPosition;

        public int isNativeRenderer;

        public String shareText;

        public String externalId;

        public String fbShares;

        public String whatsappShares;

        public int dataSaver;

        public int fontSize;

    }

}
