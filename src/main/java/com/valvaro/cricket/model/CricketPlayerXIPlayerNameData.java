/*
 * Holds the names and titles of two players, set once through the constructor. Its Parcel wrapper
 * also calls that constructor when it rebuilds the object.
 */
package com.valvaro.cricket.model;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class CricketPlayerXIPlayerNameData {
    public String player1Name;
    public String player1Title;
    public String player2Name;
    public String player2Title;

    @ParcelConstructor
    public CricketPlayerXIPlayerNameData(String player1Name, String player1Title, String player2Name, String player2Title) {
        this.player1Name = player1Name;
        this.player1Title = player1Title;
        this.player2Name = player2Name;
        this.player2Title = player2Title;
    }
}
