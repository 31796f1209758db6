/*
 * Message item adding a comment string, made parcelable through Parceler's @Parcel annotation.
 */
package com.valvaro.cricket.model;

import org.parceler.Parcel;

@Parcel
public class CricketMatchMessage extends CricketItem {
    public String comment;
}
