/*
 * A movie plus its cta array, filled from the JSON keys movie_details and cta, and marked for
 * Parceler and Java serialization.
 */
package com.valvaro.newfeed.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import modularity.core.Feed;

import org.parceler.Parcel;

@Parcel
public class MovieDetails implements Serializable{

    @SerializedName("movie_details")
    public MoviesFeed.Movie movie;

    @SerializedName("cta")
    public Feed.CallToAction2[] cta;

}
