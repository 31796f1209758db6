/*
 * Holds a bus seat-layout response as public fields that Gson fills from JSON and Parceler can
 * wrap to pass between Android components. The response carries an error flag and message, a trip
 * id, and a Data block with lower and upper berths. Each berth can have left, middle, right and
 * bottom sections, and each section holds a grid size and a list of seats. Each seat also inherits
 * client-side display state from a base type: selection, berth letter, adapter view type and two
 * drawable ids.
 */
package com.valvaro.bus.mvp.model.seat;

import com.google.gson.annotations.SerializedName;
import com.valvaro.bus.constants.seat.AdapterViewType;
import com.valvaro.bus.constants.seat.SeatTypeKeys;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class BusSeatingModel {

    /**
     * Gson sets this from the "data" key and leaves it null when the key is absent, so readers
     * should check it before walking the berths.
     */
    @SerializedName("data")
    public Data data;


    @SerializedName("errFlag")
    public boolean errorFlag;

    @SerializedName("errMsg")
    public String errorMsg;
    @SerializedName("tripDetails")
    public TripDetails tripDetails;

    /**
     * Parceler uses the constructor marked here to rebuild the object, so each Parcel type keeps a
     * public no-argument constructor.
     */
    @ParcelConstructor
    public BusSeatingModel() {

    }


    @Parcel
    public static class BusSeatBase {

        /**
         * These defaults apply to every seat built through the no-argument constructor, so a new
         * seat starts unselected with berth 'L' until code changes it.
         */
        public boolean isSelected = false;
        public char berth = 'L';

        @AdapterViewType
        public int adapterViewType;
        public int selectedDrawable;
        public int notSelectedDrawable;

        @ParcelConstructor
        public BusSeatBase() {
        }

        /**
         * BusSeat does not override this, so its seats also report "none".
         */
        @SeatTypeKeys
        public String getModelViewType() {
            return "none";
        }

        public void setSelectedDrawable(int selectedDrawable) {
            this.selectedDrawable = selectedDrawable;
        }

        public void setNotSelectedDrawable(int notSelectedDrawable) {
            this.notSelectedDrawable = notSelectedDrawable;
        }

        /**
         * Sets both drawables to the same value, so the seat looks the same whether or not it is
         * selected.
         */
        public void setNonClickableDrawables(int drawable) {
            this.selectedDrawable = this.notSelectedDrawable = drawable;
        }
    }


    @Parcel
    public static class BusSeat extends BusSeatBase {

        @SerializedName("column")
        public int column;

        @SerializedName("row")
        public int row;

        @SerializedName("available")
        public boolean available;

        @SerializedName("fare")
        public double fare;

        @SerializedName("baseFare")
        public double baseFare;

        @SerializedName("marker")
        public boolean marker;

        /**
         * When the JSON omits columnSpan, Gson builds the seat with the no-argument constructor
         * and keeps this default of 1.
         */
        @SerializedName("columnSpan")
        public int columnSpan = 1;

        @SerializedName("isLastRow")
        public boolean isLastRow;


        @SerializedName("width")
        public int width;

        @SerializedName("length")
        public int length;

        @SerializedName("name")
        public String name;

        @SerializedName("ladiesSeat")
        public boolean ladiesSeat;

        @ParcelConstructor
        public BusSeat() {
        }
    }

    /**
     * Has no explicit constructor, so Parceler falls back on the implicit public no-argument one;
     * the four subclasses below add nothing and only give each section its own type.
     */
    @Parcel
    public static class SeatAlignment {

        @SerializedName("columnCount")
        public int columns;

        @SerializedName("rowCount")
        public int rows;

        @SerializedName("alignmentWidth")
        public float alignmentWidth;

        @SerializedName("seatBoList")
        public List<BusSeat> busSeats;
    }

    @Parcel
    public static class Left extends SeatAlignment {

        @ParcelConstructor
        public Left() {
        }
    }

    @Parcel
    public static class Middle extends SeatAlignment {

        @ParcelConstructor
        public Middle() {
        }
    }

    @Parcel
    public static class Right extends SeatAlignment {

        @ParcelConstructor
        public Right() {
        }
    }

    @Parcel
    public static class Bottom extends SeatAlignment {

        @ParcelConstructor
        public Bottom() {
        }
    }

    /**
     * The has flags are separate JSON keys from the section objects, and nothing here ties them
     * together, so callers should check both before using a section.
     */
    @Parcel
    public static class SeatBerth {

        @SerializedName("totalColumns")
        public int totalColumns;

        @SerializedName("hasLeft")
        public boolean hasLeft;

        @SerializedName("hasMiddle")
        public boolean hasMiddle;

        @SerializedName("hasRight")
        public boolean hasRight;

        @SerializedName("hasBottom")
        public boolean hasBottom;

        @SerializedName("left")
        public Left left;

        @SerializedName("middle")
        public Middle middle;

        @SerializedName("right")
        public Right right;

        @SerializedName("bottom")
        public Bottom bottom;

        @ParcelConstructor
        public SeatBerth() {
        }
    }

    /**
     * Adds nothing to SeatBerth; together with UpperBerth it only gives Data a distinct type for
     * each deck.
     */
    @Parcel
    public static class LowerBerth extends SeatBerth {

        @ParcelConstructor
        public LowerBerth() {
        }

    }

    @Parcel
    public static class UpperBerth extends SeatBerth {

        @ParcelConstructor
        public UpperBerth() {
        }
    }

    @Parcel
    public static class Data {

        @SerializedName("lowerBerth")
        public LowerBerth lowerBerth;

        @SerializedName("upperBerth")
        public UpperBerth upperBerth;

        /**
         * Comes from its own JSON key and is not derived from the ladiesSeat flags of the seats.
         */
        @SerializedName("onlyLadiesSeatLeft")
        public boolean onlyLadiesSeatLeft;

        @SerializedName("cancellationPolicies")
        public List<BusCancellationPolicy> cancellationPolicies;

        @ParcelConstructor
        public Data() {
        }

    }

    /**
     * Carries only the trip id from the "tripDetails" key; it stays null if the response omits
     * that key.
     */
    @Parcel
    public static class TripDetails {

        @SerializedName("id")
        public String id;

        @ParcelConstructor
        public TripDetails() {
        }

    }

}
