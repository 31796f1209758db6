/*
 * Gson-mapped container for the testimonials list, passable through Parceler; the list may be
 * null.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class TestimonialParent {

    @SerializedName("testimonials")
    public ArrayList<TestimonialModel> testimonials;

}
