package com.zalreto.ui.cabs.data;

import java.util.List;

import org.parceler.Parcel;

/**
 * The booking options a cab offers, with a title for the picker. Parcelled by
 * CabBookingOptionsData$$Parcelable.
 */
@Parcel
public class CabBookingOptionsData {
    public List<CabBookingOption> options;
    public String title;

    @Parcel
    public static class CabBookingOption {
        public boolean enabled;
        public String type;
        public String label;
        public int priority;
        public String url;
        public String id;
        public String description;
    }
}
