/*
 * Holds one scorecard row: an item type, untyped data and a fall-of-wickets flag, prepared for
 * Parceler.
 */
package com.valvaro.cricket.model;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.ParcelPropertyConverter;

@Parcel
public class ScorecardItem
{
	public boolean isFallOfWicketsType;
	/**
	 * data is parcelled through ParcelableConverter because its type is declared only as Object.
	 */
	@ParcelPropertyConverter(ParcelableConverter.class)
	public Object data;

	public int ItemType;

	/**
	 * Parceler builds instances through this constructor, passing the parcelled item type.
	 */
	@ParcelConstructor
	public ScorecardItem(int viewType)
	{
		ItemType = viewType;
	}
}
