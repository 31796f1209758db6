/*
 * A football feed card that adds nothing to SportsFeed but is marked for Parceler and Java
 * serialization.
 */
package com.valvaro.newfeed.data;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class FootballFeed extends SportsFeed implements Serializable
{

}
