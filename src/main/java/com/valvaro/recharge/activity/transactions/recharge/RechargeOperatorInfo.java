/*
 * Gson model for a recharge operator that maps the JSON keys id and alias and a list of circles,
 * each circle carrying its own id and alias.
 */
package com.valvaro.recharge.activity.transactions.recharge;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RechargeOperatorInfo {
    /**
     * A primitive int, so JSON without "id" leaves 0; setId takes an Integer, and passing null
     * throws NullPointerException on unboxing.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("alias")
    private String alias;

    @SerializedName("circles")
    private ArrayList<RechargeCircle> circles;

    public int getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCircles(ArrayList<RechargeCircle> circles) {
        this.circles = circles;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this object.
     */
    public ArrayList<RechargeCircle> getCircles() {
        return circles;
    }

    public static class RechargeCircle {
        @SerializedName("id")
        private int id;

        @SerializedName("alias")
        private String alias;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }
    }
}
