package com.valvaro.outstationv2;

import com.zalreto.directtalk.R;

/** Resource ids of the outstation screens, each the R constant of the same resource. */
public final class AppResources {

    private AppResources() {
    }

    public static final class Attr {
        private Attr() {
        }
        public static final int colorPrimary = R.attr.colorPrimary;
    }

    public static final class Drawable2 {
        private Drawable2() {
        }
        public static final int tz_arrow_down = R.drawable.tz_arrow_down;
        public static final int tz_arrow_up = R.drawable.tz_arrow_up;
        public static final int tz_deals_default_img = R.drawable.tz_deals_default_img;
    }

    public static final class Id {
        private Id() {
        }
        public static final int iv_outstation_v2_sort = R.id.iv_outstation_v2_sort;
        public static final int rl_filter = R.id.rl_filter;
        public static final int rl_sort = R.id.rl_sort;
        public static final int separator = R.id.separator;
        public static final int tv_key = R.id.tv_key;
        public static final int tv_value = R.id.tv_value;
        public static final int tz_item_details = R.id.tz_item_details;
        public static final int tz_iv_chevron = R.id.tz_iv_chevron;
        public static final int tz_iv_outstation_v2_icon = R.id.tz_iv_outstation_v2_icon;
        public static final int tz_llv_outstation_suggested_routes = R.id.tz_llv_outstation_suggested_routes;
        public static final int tz_llv_outstation_trip_details = R.id.tz_llv_outstation_trip_details;
        public static final int tz_tv_helptext = R.id.tz_tv_helptext;
        public static final int tz_tv_info_text = R.id.tz_tv_info_text;
        public static final int tz_tv_outstation_key = R.id.tz_tv_outstation_key;
        public static final int tz_tv_outstation_value = R.id.tz_tv_outstation_value;
        public static final int tz_tv_suggested_route_destination = R.id.tz_tv_suggested_route_destination;
        public static final int tz_tv_suggested_route_source = R.id.tz_tv_suggested_route_source;
        public static final int tz_tv_title = R.id.tz_tv_title;
        public static final int tz_view_item_data_ending_space = R.id.tz_view_item_data_ending_space;
    }

    public static final class Layout2 {
        private Layout2() {
        }
        public static final int tz_outstation_banner_carousel = R.layout.tz_outstation_banner_carousel;
        public static final int tz_outstation_banner_line_item = R.layout.tz_outstation_banner_line_item;
        public static final int tz_outstation_booking_list_item_layout = R.layout.tz_outstation_booking_list_item_layout;
        public static final int tz_outstation_coupon_line_item = R.layout.tz_outstation_coupon_line_item;
        public static final int tz_outstation_empty_view = R.layout.tz_outstation_empty_view;
        public static final int tz_outstation_fare_breakup_divider = R.layout.tz_outstation_fare_breakup_divider;
        public static final int tz_outstation_generic_header = R.layout.tz_outstation_generic_header;
        public static final int tz_outstation_generic_header_expandable = R.layout.tz_outstation_generic_header_expandable;
        public static final int tz_outstation_help_text_layout = R.layout.tz_outstation_help_text_layout;
        public static final int tz_outstation_recent_searches = R.layout.tz_outstation_recent_searches;
        public static final int tz_outstation_suggested_routes = R.layout.tz_outstation_suggested_routes;
        public static final int tz_outstation_trip_details_single_info = R.layout.tz_outstation_trip_details_single_info;
        public static final int tz_outstation_upcoming_booking_layout = R.layout.tz_outstation_upcoming_booking_layout;
        public static final int tz_outstation_v2_certified_driver_card = R.layout.tz_outstation_v2_certified_driver_card;
        public static final int tz_outstation_v2_empty_layout = R.layout.tz_outstation_v2_empty_layout;
        public static final int tz_outstation_v2_filter_bottom = R.layout.tz_outstation_v2_filter_bottom;
        public static final int tz_outstation_v2_listing_item = R.layout.tz_outstation_v2_listing_item;
        public static final int tz_outstation_v2_trip_details_view_bullet_item_data = R.layout.tz_outstation_v2_trip_details_view_bullet_item_data;
        public static final int tz_outstation_view_trip_details_icon_list_item_data = R.layout.tz_outstation_view_trip_details_icon_list_item_data;
        public static final int tz_outstation_view_trip_details_list_item_data = R.layout.tz_outstation_view_trip_details_list_item_data;
        public static final int tz_outstation_view_trip_details_single = R.layout.tz_outstation_view_trip_details_single;
    }

    public static final class String {
        private String() {
        }
        public static final int tz_suggested_routes_title = R.string.tz_suggested_routes_title;
    }

    public static final class color {
        private color() {
        }
        /** Read as a theme attribute (AppUtils.getThemeAttributeValue), so it is the attr of that name. */
        public static final int colorAccent85 = R.attr.colorAccent85;
    }

    public static final class id {
        private id() {
        }
        public static final int tz_tv_first_cta = R.id.tz_tv_first_cta;
        public static final int tz_tv_message_body = R.id.tz_tv_message_body;
        public static final int tz_tv_second_cta = R.id.tz_tv_second_cta;
    }

    public static final class layout {
        private layout() {
        }
        public static final int tz_outstation_order_review_confirmation_dialog = R.layout.tz_outstation_order_review_confirmation_dialog;
    }
}
