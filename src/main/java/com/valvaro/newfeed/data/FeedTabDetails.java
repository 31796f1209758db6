/*
 * Holds a tab title and its ordered string list for parcelling.
 */
package com.valvaro.newfeed.data;

import org.parceler.Parcel;

@Parcel
public class FeedTabDetails {
    public String[] tabList;

    public String tabTitle;
}
