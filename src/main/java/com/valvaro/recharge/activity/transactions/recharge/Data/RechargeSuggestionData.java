/*
 * A suggested recharge entry, compared by its number field alone; name and operatorValue play no
 * part in equality.
 */
package com.valvaro.recharge.activity.transactions.recharge.Data;

import java.util.Locale;

import org.parceler.Parcel;

@Parcel
public class RechargeSuggestionData {
    public String number;
    public String name;
    public String operatorValue;

    @Override
    public boolean equals(Object obj) {
        // Any failure is caught and returns false. That covers obj being null, of another type, or
        // holding a null number.
        try {
            return ((RechargeSuggestionData) obj).number.equalsIgnoreCase(this.number);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Equality is by number alone, ignoring case
        return number == null ? 0 : number.toLowerCase(Locale.ROOT).hashCode();
    }
}
