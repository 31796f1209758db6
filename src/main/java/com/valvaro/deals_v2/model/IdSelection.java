/*
 * Plain holder pairing a list of integer ids with one selected flag.
 */
package com.valvaro.deals_v2.model;

import java.util.List;

public class IdSelection {
    public List<Integer> ids;
    public boolean selected;
}
