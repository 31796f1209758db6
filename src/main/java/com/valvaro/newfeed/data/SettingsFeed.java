/*
 * Models a settings card feed item whose Data holds a list of Preference entries; Gson maps its
 * fields from JSON keys, and the @Parcel annotations mark the classes for Parcel transport.
 */
package com.valvaro.newfeed.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import modularity.core.Feed;

import org.parceler.Parcel;

@Parcel
public class SettingsFeed extends Feed {
    @SerializedName("data")
    public Data data;

    @Override
    public Data getData() {
        return data;
    }

    @Override
    public List<Integer> listIdsWithInCard() {
        List<Integer> ids = new ArrayList<>();
        if (data != null) {
            ids.add(data.id);
        }
        return ids;
    }

    @Parcel
    public static class Data extends CardData implements Serializable {
        /**
         * The JSON key is "pref", not the field name.
         */
        @SerializedName("pref")
        public List<Preference> preferences;

        @Parcel
        public static class Preference {
            @SerializedName("id")
            public int id;
            @SerializedName("name")
            public String name;
            @SerializedName("state")
            public int state;

            /**
             * The parcel readers create a Preference with this constructor and fill its fields
             * afterwards.
             */
            public Preference() {

            }

            public Preference(int id, String name, int state) {
                this.id = id;
                this.name = name;
                this.state = state;
            }
        }
    }
}
