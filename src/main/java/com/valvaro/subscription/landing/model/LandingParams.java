/*
 * Holds a position, title, subtitle and length exactly as passed to the constructor; the fields
 * stay public and can be changed afterwards.
 */
package com.valvaro.subscription.landing.model;

public class LandingParams {

    public int position;
    public String title, subtitle;
    public int length;

    public LandingParams(int position, String title, String subtitle,int length) {
        this.position = position;
        this.title = title;
        this.subtitle = subtitle;
        this.length = length;
    }

}
