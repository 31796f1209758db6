/*
 * Holds the seat-layout response. Gson maps the JSON keys named in @SerializedName onto public
 * fields, and @Parcel lets Parceler's wrappers copy those fields into a Parcel. The response
 * carries an error flag and message plus Data, whose seats list holds BusSeat entries. BusSeat
 * extends BusSeatBase, which adds the drawables, berth, view type and selection state.
 */
package com.valvaro.bus.mvp.model.seat;

import com.google.gson.annotations.SerializedName;
import com.valvaro.bus.constants.seat.SeatAdapterViewType;
import com.valvaro.bus.constants.seat.SeatIconResources;
import com.valvaro.bus.constants.seat.SeatTypeKeys;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class BusSeatingModelV2 {

    @SerializedName("errFlag")
    public boolean errorFlag;

    @SerializedName("errMsg")
    public String errorMsg;

    @SerializedName("data")
    public Data data;

    @Parcel
    public static class Data {

        @SerializedName("onlyLadiesSeatLeft")
        public boolean onlyLadiesSeatLeft;

        /**
         * Kept as an int rather than a boolean, mapped from the JSON key
         * partialCancellationAllowed; it is 0 unless set.
         */
        @SerializedName("partialCancellationAllowed")
        public int isPartialCancellationAllowed = 0;

        @SerializedName("cancellationPolicies")
        public List<BusCancellationPolicy> cancellationPolicies;

        @SerializedName("seats")
        public List<BusSeat> seats;

    }

    @Parcel
    public static class BusSeat extends BusSeatBase {

        @SerializedName("available")
        public boolean available;

        @SerializedName("row")
        public int row;

        @SerializedName("column")
        public int column;

        @SerializedName("length")
        public int length;

        @SerializedName("width")
        public int width;

        @SerializedName("baseFare")
        public double baseFare;

        @SerializedName("name")
        public String name;

        @SerializedName("fare")
        public double fare;

        @SerializedName("isLastRow")
        public boolean isLastRow;

        @SerializedName("berthIndex")
        public int berthIndex;

        @SerializedName("ladiesSeat")
        public boolean ladiesSeat;
    }

    @Parcel
    public static class BusSeatBase {

        public boolean isSelected = false;

        @SeatIconResources
        public int notSelectedDrawable;

        @SeatIconResources
        public int selectedDrawable;

        /**
         * Defaults to 'L' unless set.
         */
        public char berth = 'L';

        @SeatAdapterViewType
        public int adapterViewType;

        /**
         * Returns "none" here. As a method, it is not written by the Parcel wrappers.
         */
        @SeatTypeKeys
        public String getModelViewType() {
            return "none";
        }

        public boolean setAlpha;

        public void setSelectedDrawable(int selectedDrawable) {
            this.selectedDrawable = selectedDrawable;
        }

        public void setNotSelectedDrawable(int notSelectedDrawable) {
            this.notSelectedDrawable = notSelectedDrawable;
        }

        /**
         * Sets both drawables to the same resource, so the seat shows the same icon whether
         * selected or not.
         */
        public void setNonClickableDrawables(int nonClickableDrawable) {
            this.selectedDrawable = nonClickableDrawable;
            this.notSelectedDrawable = nonClickableDrawable;
        }
    }

}
