/*
 * Holds one room's occupancy: adults and children summaries, a per-child list with ages, a room
 * number and a delete flag. It is marked with org.parceler's Parcel annotation, so it travels
 * through the Parcelable wrappers, and clone copies its nested parts instead of sharing them.
 * toString renders a compact JSON-like string from the adult count and the children's value
 * strings.
 */
package com.valvaro.hotels.models;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import com.zalreto.utilities.StringUtils;

@Parcel
public class Room implements Cloneable {

    public Adults adults;

    public Children children;

    public List<Child> childList;

    public int roomNumber;

    public boolean showDelete;

    /**
     * Both constructors create Adults and Children with counts of -1, while childList stays null
     * until it is set or until getAgeList runs.
     */
    public Room() {
        children = new Children();
        adults = new Adults();
    }

    public Room(int roomNumber) {
        this.roomNumber = roomNumber;
        children = new Children();
        adults = new Adults();
    }

    /**
     * Deep copy: adults, children and every Child get their own clone. A null childList gives
     * the copy an empty list.
     */
    @Override
    public Room clone() throws CloneNotSupportedException {
        Room clonedRoom = (Room) super.clone();
        // super.clone copies fields shallowly, so these reassignments are what stop the copy from
        // sharing adults and children with the original; a null adults or children throws here.
        clonedRoom.adults = adults.clone();
        clonedRoom.children = children.clone();
        List<Child> childList = new ArrayList<>();
        for (Child child : this.childList != null ? this.childList : new ArrayList<Child>()) {
            childList.add(child.clone());
        }
        clonedRoom.childList = childList;

        return clonedRoom;
    }

    @Override
    public String toString() {
        // For adultCount 2 and children whose values are 4 and 7 this yields
        // {"adu":2,"chi":[4,7]}. Each element comes from Child.toString, so a null value prints as
        // null.
        return "{\"adu\":" + adults.adultCount + ",\"chi\":[" + TextUtils.join(",", childList != null ? childList : new ArrayList<Child>()) + "]}";
    }

    public List<Integer> getAgeList() {

        // When StringUtils.isEmptyList reports childList empty, the field itself is replaced with
        // a new ArrayList, so this getter changes the room.
        if (StringUtils.isEmptyList(childList)) {
            childList = new ArrayList<>();
        }

        List<Integer> ageList = new ArrayList<>();

        // Ages come out in list order, so two children aged 4 and 7 give [4, 7].
        for (Child child : childList) {
            ageList.add(child.age);
        }

        return ageList;
    }

    @Parcel
    public static class Children implements Cloneable {

        public String childrenSubtitle;

        public String childrenTitle;

        public int childrenCount;

        public Children() {
            // -1 is the starting count, distinct from a real count of 0.
            childrenCount = -1;
        }

        @Override
        protected Children clone() throws CloneNotSupportedException {
            // The fields are two strings and an int, so the shallow super.clone already gives an
            // independent copy.
            Children clonedChildren = (Children) super.clone();
            return clonedChildren;
        }
    }


    @Parcel
    public static class Adults implements Cloneable {
        public int adultCount;

        public String adultsSubtitle;

        public String adultsTitle;

        public Adults() {
            adultCount = -1;
        }

        @Override
        protected Adults clone() throws CloneNotSupportedException {
            Adults clonedAdults = (Adults) super.clone();
            return clonedAdults;
        }
    }


    @Parcel
    public static class Child implements Cloneable {
        public int age;
        public int pos;
        public String value;

        /**
         * Leaves age and pos at 0 and value null; the parcel readers rely on this constructor.
         */
        public Child() {

        }

        public Child(String value, int pos, int age) {
            this.value = value;
            this.pos = pos;
            this.age = age;
        }

        public Child(int age) {
            this.age = age;
        }

        @Override
        protected Child clone() throws CloneNotSupportedException {
            Child clonedChild = (Child) super.clone();
            return clonedChild;
        }

        @Override
        public String toString() {
            // Room.toString joins these values, so value is what appears in the chi array.
            return value;
        }
    }
}
