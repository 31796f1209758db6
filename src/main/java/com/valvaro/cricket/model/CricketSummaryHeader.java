/*
 * Extends CricketItem with a title and marks the class for Parceler wrapping.
 */
package com.valvaro.cricket.model;

import org.parceler.Parcel;

@Parcel
public class CricketSummaryHeader extends CricketItem
{
	public String title;
}
