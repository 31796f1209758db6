/*
 * Html table made of rows of columns, filled by Gson from the keys show_cta, rows, rt, cols, text
 * and align. @Parcel marks Table, Row and Col for Parceler wrapping.
 */
package com.valvaro.news.data;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import org.parceler.Parcel;

/**
 * Table Html which have rows.
 */
@Parcel
public class Table extends Html {

    /**
     * Defines the constants START 0 and END 1. SOURCE retention drops the annotation itself at
     * compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Alignment {
        int START = 0;

        int END = 1;
    }

    @Parcel
    public static class Row {

        @SerializedName("rt")
        public int rowType;

        @SerializedName("cols")
        public List<Col> cols;
    }

    @Parcel
    public static class Col {

        @SerializedName("text")
        public String text;

        @SerializedName("align")
        public int alignment;
    }

    @SerializedName("show_cta")
    public int showCta;

    @SerializedName("rows")
    public List<Row> rows;
}
