package com.zalreto.ui.cabs.data;

import com.valvaro.newfeed.data.FeedModels;

import java.util.List;

import org.parceler.Parcel;

/**
 * The tabs of the cabs screen with their preferences. Parcelled by CabsTabsData$$Parcelable.
 */
@Parcel
public class CabsTabsData {
    public List<Data> tabs;
    public List<PreferenceItem> preferences;

    @Parcel
    public static class Data {
        public String title;
        public String subtitle;
        public FeedModels.Address address;
        public int position;
        public boolean selected;
        public FeedModels.Address secondaryAddress;
        public boolean enabled;
        public List<TabUrl> tabUrls;
        public String type;

        @Parcel
        public static class TabUrl {
            public String name;
            public String label;
            public String url;
        }
    }

    @Parcel
    public static class PreferenceItem {
        public String key;
        public String value;
        public boolean enabled;
        public int priority;
    }
}
