/*
 * Header entry carrying title, subtitle and label text.
 */
package com.valvaro.cabs.data;

public class HeaderItem extends CabBase {

    public static final String TYPE_HEADER = "header";

    public String title;
    public String subtitle;
    public String label;

    public HeaderItem() {
        // Stamps the inherited type field with TYPE_HEADER.
        this.type = TYPE_HEADER;
    }
}
