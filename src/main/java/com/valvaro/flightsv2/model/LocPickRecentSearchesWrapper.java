/*
 * Keeps recently picked airports under string keys in insertion order, starting out empty.
 */
package com.valvaro.flightsv2.model;

import java.util.LinkedHashMap;

import org.parceler.Parcel;

@Parcel
public class LocPickRecentSearchesWrapper {

    public LinkedHashMap<String, Airport> recentSearchMap = new LinkedHashMap<>();

}
