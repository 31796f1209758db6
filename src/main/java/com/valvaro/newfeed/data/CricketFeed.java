/*
 * Adds no members to SportsFeed; the annotation and Serializable mark it for Parceler and Java
 * serialization.
 */
package com.valvaro.newfeed.data;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class CricketFeed extends SportsFeed implements Serializable {
}
