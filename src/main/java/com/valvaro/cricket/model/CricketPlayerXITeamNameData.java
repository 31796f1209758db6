/*
 * Holds two team names, set through a constructor that the Parcel wrapper calls with team1Name and
 * then team2Name.
 */
package com.valvaro.cricket.model;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class CricketPlayerXITeamNameData {
    public String team1Name;
    public String team2Name;

    @ParcelConstructor
    public CricketPlayerXITeamNameData(String team1Name, String team2Name) {
        this.team1Name = team1Name;
        this.team2Name = team2Name;
    }
}
