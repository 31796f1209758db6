/*
 * Gson target for one page of category items, plus a meta block whose total_count lands in
 * totalCount and is 0 when absent.
 */
package com.valvaro.deals.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Object to hold paged response
 */
public class PagedResponse {

    @SerializedName("objects")
    public ArrayList<CategoryItem> objects;

    @SerializedName("meta")
    public PagingMeta meta;

    public class PagingMeta { // Paging Meta
        @SerializedName("total_count")
        public int totalCount;
    }

    public static class CategoryItem {

        @SerializedName("type")
        public String type;

        @SerializedName("description")
        public String description;

        @SerializedName("no_offers")
        public int noOffers;

        @SerializedName("id")
        public String id;

        /**
         * Read from the isFooter key; as a primitive it is false when the key is absent.
         */
        @SerializedName("isFooter")
        public boolean footer;
    }

}
