package com.valvaro.bus;

import com.zalreto.directtalk.R;

/**
 * The bus module's resource names, each the R constant of the resource of the same name.
 */
public final class AppResources {

    private AppResources() {}

    public static final class ArrayRes {
        public static final int tz_bus_seat_berth_texts = R.array.tz_bus_seat_berth_texts;
    }

    public static final class BusDrawableIds {
        public static final int tz_arrow_down = R.drawable.tz_arrow_down;
        public static final int tz_bus_steering_icon = R.drawable.tz_bus_steering_icon;
        public static final int tz_bus_traveller_detail_error_border = R.drawable.tz_bus_traveller_detail_error_border;
        public static final int tz_bus_traveller_detail_ladies_pink_border = R.drawable.tz_bus_traveller_detail_ladies_pink_border;
        public static final int tz_cancel_check_icon_red = R.drawable.tz_cancel_check_icon_red;
        public static final int tz_cancel_check_icon_red_disabled = R.drawable.tz_cancel_check_icon_red_disabled;
        public static final int tz_checkbox_unchecked_icon = R.drawable.tz_checkbox_unchecked_icon;
        public static final int tz_close_white_icon = R.drawable.tz_close_white_icon;
        public static final int tz_cross_gray = R.drawable.tz_cross_gray;
        public static final int tz_hotel_location = R.drawable.tz_hotel_location;
        public static final int tz_location_trending_icon = R.drawable.tz_location_trending_icon;
        public static final int tz_outstation_history_icon = R.drawable.tz_outstation_history_icon;
        public static final int tz_rtc_generic = R.drawable.tz_rtc_generic;
    }

    public static final class ColorRes {
        public static final int colorAccent = R.color.colorAccent;
        public static final int colorPrimary = R.color.colorPrimary;
    }

    public static final class IdRes {
        public static final int button_reset = R.id.button_reset;
        public static final int cta_apply_filter = R.id.cta_apply_filter;
        public static final int divider = R.id.divider;
        public static final int progress_bar = R.id.progress_bar;
        public static final int rl_rtc = R.id.rl_rtc;
        public static final int toolbar_fragment = R.id.toolbar_fragment;
        public static final int toolbar_main = R.id.toolbar_main;
        public static final int tz_boarding_point_select_layout = R.id.tz_boarding_point_select_layout;
        public static final int tz_boarding_point_selected = R.id.tz_boarding_point_selected;
        public static final int tz_boarding_point_title = R.id.tz_boarding_point_title;
        public static final int tz_btn_book_now = R.id.tz_btn_book_now;
        public static final int tz_bus_booking_partially_cancelled = R.id.tz_bus_booking_partially_cancelled;
        public static final int tz_bus_bookings_content_view = R.id.tz_bus_bookings_content_view;
        public static final int tz_bus_bookings_loading_view = R.id.tz_bus_bookings_loading_view;
        public static final int tz_bus_bookings_tab_layout = R.id.tz_bus_bookings_tab_layout;
        public static final int tz_bus_bookings_view_pager = R.id.tz_bus_bookings_view_pager;
        public static final int tz_bus_cancellation_info_icon = R.id.tz_bus_cancellation_info_icon;
        public static final int tz_bus_filter_icon = R.id.tz_bus_filter_icon;
        public static final int tz_bus_filter_subtitle = R.id.tz_bus_filter_subtitle;
        public static final int tz_bus_filter_title = R.id.tz_bus_filter_title;
        public static final int tz_bus_help_text = R.id.tz_bus_help_text;
        public static final int tz_bus_journey_date_text = R.id.tz_bus_journey_date_text;
        public static final int tz_bus_listing_tag_layout = R.id.tz_bus_listing_tag_layout;
        public static final int tz_bus_proceed = R.id.tz_bus_proceed;
        public static final int tz_bus_seat = R.id.tz_bus_seat;
        public static final int tz_bus_traveller_cross_and_more_icon = R.id.tz_bus_traveller_cross_and_more_icon;
        public static final int tz_bus_traveller_details_fragment_container = R.id.tz_bus_traveller_details_fragment_container;
        public static final int tz_bus_traveller_name = R.id.tz_bus_traveller_name;
        public static final int tz_bus_travels = R.id.tz_bus_travels;
        public static final int tz_cancellation_icon = R.id.tz_cancellation_icon;
        public static final int tz_collapse_icon = R.id.tz_collapse_icon;
        public static final int tz_detailed_view = R.id.tz_detailed_view;
        public static final int tz_divider = R.id.tz_divider;
        public static final int tz_divider_5 = R.id.tz_divider_5;
        public static final int tz_drop_point_select_layout = R.id.tz_drop_point_select_layout;
        public static final int tz_drop_point_selected = R.id.tz_drop_point_selected;
        public static final int tz_error_view = R.id.tz_error_view;
        public static final int tz_et_bus_traveller_details_contact_info_email = R.id.tz_et_bus_traveller_details_contact_info_email;
        public static final int tz_et_bus_traveller_details_contact_info_phone = R.id.tz_et_bus_traveller_details_contact_info_phone;
        public static final int tz_image = R.id.tz_image;
        public static final int tz_journey_details_view_info_icon = R.id.tz_journey_details_view_info_icon;
        public static final int tz_layout_booking_detail = R.id.tz_layout_booking_detail;
        public static final int tz_ll_bus_cancellation_helptext = R.id.tz_ll_bus_cancellation_helptext;
        public static final int tz_ll_bus_listing_item = R.id.tz_ll_bus_listing_item;
        public static final int tz_ll_bus_traveller_contact_details_content = R.id.tz_ll_bus_traveller_contact_details_content;
        public static final int tz_ll_bus_traveller_details_content = R.id.tz_ll_bus_traveller_details_content;
        public static final int tz_ll_city_point_item = R.id.tz_ll_city_point_item;
        public static final int tz_ll_passenger_info = R.id.tz_ll_passenger_info;
        public static final int tz_llv_passenger_info = R.id.tz_llv_passenger_info;
        public static final int tz_operator_number = R.id.tz_operator_number;
        public static final int tz_recyclerview_filter = R.id.tz_recyclerview_filter;
        public static final int tz_rtc_buses_and_seats = R.id.tz_rtc_buses_and_seats;
        public static final int tz_rtc_logo = R.id.tz_rtc_logo;
        public static final int tz_rtc_operator_min_price = R.id.tz_rtc_operator_min_price;
        public static final int tz_rtc_operator_min_price_from = R.id.tz_rtc_operator_min_price_from;
        public static final int tz_rtc_operator_name = R.id.tz_rtc_operator_name;
        public static final int tz_rtc_show_hide_button = R.id.tz_rtc_show_hide_button;
        public static final int tz_rv_bus_bookings = R.id.tz_rv_bus_bookings;
        public static final int tz_seat_name = R.id.tz_seat_name;
        public static final int tz_seats_label = R.id.tz_seats_label;
        public static final int tz_selected_seats = R.id.tz_selected_seats;
        public static final int tz_timer_menu_item = R.id.tz_timer_menu_item;
        public static final int tz_total_fare_value = R.id.tz_total_fare_value;
        public static final int tz_traveller_checkbox = R.id.tz_traveller_checkbox;
        public static final int tz_traveller_is_cancelled = R.id.tz_traveller_is_cancelled;
        public static final int tz_traveller_is_primary = R.id.tz_traveller_is_primary;
        public static final int tz_traveller_name = R.id.tz_traveller_name;
        public static final int tz_traveller_seat_number = R.id.tz_traveller_seat_number;
        public static final int tz_tv_bp_value = R.id.tz_tv_bp_value;
        public static final int tz_tv_bus_cancellation_charges_net_refundable = R.id.tz_tv_bus_cancellation_charges_net_refundable;
        public static final int tz_tv_bus_cancellation_help_text = R.id.tz_tv_bus_cancellation_help_text;
        public static final int tz_tv_bus_cancellation_refund_cancellation_charges = R.id.tz_tv_bus_cancellation_refund_cancellation_charges;
        public static final int tz_tv_bus_cancellation_refund_non_refundable_charges = R.id.tz_tv_bus_cancellation_refund_non_refundable_charges;
        public static final int tz_tv_bus_cancellation_refund_seat_amount = R.id.tz_tv_bus_cancellation_refund_seat_amount;
        public static final int tz_tv_bus_discount_percent = R.id.tz_tv_bus_discount_percent;
        public static final int tz_tv_bus_duration = R.id.tz_tv_bus_duration;
        public static final int tz_tv_bus_end_time = R.id.tz_tv_bus_end_time;
        public static final int tz_tv_bus_eticket_landing_passenger_list_passenger_name = R.id.tz_tv_bus_eticket_landing_passenger_list_passenger_name;
        public static final int tz_tv_bus_eticket_landing_passenger_list_passenger_seat_number = R.id.tz_tv_bus_eticket_landing_passenger_list_passenger_seat_number;
        public static final int tz_tv_bus_features = R.id.tz_tv_bus_features;
        public static final int tz_tv_bus_journey_date = R.id.tz_tv_bus_journey_date;
        public static final int tz_tv_bus_journey_day = R.id.tz_tv_bus_journey_day;
        public static final int tz_tv_bus_name_value = R.id.tz_tv_bus_name_value;
        public static final int tz_tv_bus_operator_name = R.id.tz_tv_bus_operator_name;
        public static final int tz_tv_bus_original_price = R.id.tz_tv_bus_original_price;
        public static final int tz_tv_bus_price_after_discount = R.id.tz_tv_bus_price_after_discount;
        public static final int tz_tv_bus_rating = R.id.tz_tv_bus_rating;
        public static final int tz_tv_bus_remaining_seats = R.id.tz_tv_bus_remaining_seats;
        public static final int tz_tv_bus_review_count = R.id.tz_tv_bus_review_count;
        public static final int tz_tv_bus_sold_out = R.id.tz_tv_bus_sold_out;
        public static final int tz_tv_bus_start_time = R.id.tz_tv_bus_start_time;
        public static final int tz_tv_bus_tag_free_cancellation = R.id.tz_tv_bus_tag_free_cancellation;
        public static final int tz_tv_bus_title_destination = R.id.tz_tv_bus_title_destination;
        public static final int tz_tv_bus_title_source = R.id.tz_tv_bus_title_source;
        public static final int tz_tv_bus_traveller_details_incomplete_contact_details_error = R.id.tz_tv_bus_traveller_details_incomplete_contact_details_error;
        public static final int tz_tv_bus_traveller_details_ladies_seat_label = R.id.tz_tv_bus_traveller_details_ladies_seat_label;
        public static final int tz_tv_bus_traveller_details_primary_label = R.id.tz_tv_bus_traveller_details_primary_label;
        public static final int tz_tv_bus_traveller_details_seat_number = R.id.tz_tv_bus_traveller_details_seat_number;
        public static final int tz_tv_bus_type = R.id.tz_tv_bus_type;
        public static final int tz_tv_bus_type_value = R.id.tz_tv_bus_type_value;
        public static final int tz_tv_cancellation_details = R.id.tz_tv_cancellation_details;
        public static final int tz_tv_city_point_sub_title = R.id.tz_tv_city_point_sub_title;
        public static final int tz_tv_city_point_time = R.id.tz_tv_city_point_time;
        public static final int tz_tv_city_point_title = R.id.tz_tv_city_point_title;
        public static final int tz_tv_dp_value = R.id.tz_tv_dp_value;
        public static final int tz_tv_error_primary = R.id.tz_tv_error_primary;
        public static final int tz_tv_error_secondary = R.id.tz_tv_error_secondary;
        public static final int tz_tv_incomplete_general_seat_details_error = R.id.tz_tv_incomplete_general_seat_details_error;
        public static final int tz_tv_journey_date = R.id.tz_tv_journey_date;
        public static final int tz_tv_journey_destination = R.id.tz_tv_journey_destination;
        public static final int tz_tv_journey_source = R.id.tz_tv_journey_source;
        public static final int tz_tv_nudge = R.id.tz_tv_nudge;
        public static final int tz_tv_passenger_details = R.id.tz_tv_passenger_details;
        public static final int tz_tv_primary_traveller = R.id.tz_tv_primary_traveller;
        public static final int tz_tv_timer = R.id.tz_tv_timer;
        public static final int tz_tv_tooltip_content = R.id.tz_tv_tooltip_content;
        public static final int tz_tv_total_paid_amount = R.id.tz_tv_total_paid_amount;
        public static final int tz_tv_travel_details = R.id.tz_tv_travel_details;
        public static final int tz_tv_travellers_count = R.id.tz_tv_travellers_count;
        public static final int tz_tv_view_more_info = R.id.tz_tv_view_more_info;
        public static final int tz_view_booking_error_view = R.id.tz_view_booking_error_view;
        public static final int tz_view_horizontal_divider = R.id.tz_view_horizontal_divider;
        public static final int tz_view_more = R.id.tz_view_more;
    }

    public static final class LayoutRes {
        public static final int tz_activity_bus_bookings = R.layout.tz_activity_bus_bookings;
        public static final int tz_activity_bus_traveller_details = R.layout.tz_activity_bus_traveller_details;
        public static final int tz_bus_booking_detail_view = R.layout.tz_bus_booking_detail_view;
        public static final int tz_bus_cancellation_help_text_item = R.layout.tz_bus_cancellation_help_text_item;
        public static final int tz_bus_cancellation_traveller_item = R.layout.tz_bus_cancellation_traveller_item;
        public static final int tz_bus_city_points_item_view = R.layout.tz_bus_city_points_item_view;
        public static final int tz_bus_eticket_operator_contact_number_list_item = R.layout.tz_bus_eticket_operator_contact_number_list_item;
        public static final int tz_bus_eticket_passenger_list_item = R.layout.tz_bus_eticket_passenger_list_item;
        public static final int tz_bus_filter_view = R.layout.tz_bus_filter_view;
        public static final int tz_bus_generic_seating_view = R.layout.tz_bus_generic_seating_view;
        public static final int tz_bus_seat_selection_bottom_bar_view = R.layout.tz_bus_seat_selection_bottom_bar_view;
        public static final int tz_bus_yellow_helper_text = R.layout.tz_bus_yellow_helper_text;
        public static final int tz_dialog_filter_listing_bus = R.layout.tz_dialog_filter_listing_bus;
        public static final int tz_fragment_bus_bookings = R.layout.tz_fragment_bus_bookings;
        public static final int tz_item_sort_deal = R.layout.tz_item_sort_deal;
        public static final int tz_journey_details_view = R.layout.tz_journey_details_view;
        public static final int tz_seat_v2_viewholder_view = R.layout.tz_seat_v2_viewholder_view;
        public static final int tz_seat_viewholder_view = R.layout.tz_seat_viewholder_view;
        public static final int tz_view_bus_cancellation_charges_layout = R.layout.tz_view_bus_cancellation_charges_layout;
        public static final int tz_view_bus_listing_banner = R.layout.tz_view_bus_listing_banner;
        public static final int tz_view_bus_listing_empty_view = R.layout.tz_view_bus_listing_empty_view;
        public static final int tz_view_bus_listing_item = R.layout.tz_view_bus_listing_item;
        public static final int tz_view_bus_listing_item_with_ratings = R.layout.tz_view_bus_listing_item_with_ratings;
        public static final int tz_view_bus_listing_loader = R.layout.tz_view_bus_listing_loader;
        public static final int tz_view_bus_listing_rtc_bar_item = R.layout.tz_view_bus_listing_rtc_bar_item;
        public static final int tz_view_bus_traveller_details_contact_details = R.layout.tz_view_bus_traveller_details_contact_details;
        public static final int tz_view_bus_traveller_details_seat_details = R.layout.tz_view_bus_traveller_details_seat_details;
    }

    public static final class MenuRes {
        public static final int tz_toolbar_with_timer_menu = R.menu.tz_toolbar_with_timer_menu;
    }

    public static final class PlaceholderColorRes {
        public static final int gray_dark = R.color.gray_dark;
        public static final int grey_70_transparent = R.color.grey_70_transparent;
        public static final int light_gray = R.color.light_gray;
        public static final int text_black = R.color.text_black;
    }

    public static final class StringRes {
        public static final int tz_book_now = R.string.tz_book_now;
        public static final int tz_booking_completed_secondary = R.string.tz_booking_completed_secondary;
        public static final int tz_booking_upcoming_upcoming_secondary = R.string.tz_booking_upcoming_upcoming_secondary;
        public static final int tz_bookings = R.string.tz_bookings;
        public static final int tz_bus_booking_back_action_confirm = R.string.tz_bus_booking_back_action_confirm;
        public static final int tz_bus_booking_back_action_msg = R.string.tz_bus_booking_back_action_msg;
        public static final int tz_bus_booking_cancelled_tile_clicked = R.string.tz_bus_booking_cancelled_tile_clicked;
        public static final int tz_bus_booking_completed_tile_clicked = R.string.tz_bus_booking_completed_tile_clicked;
        public static final int tz_bus_booking_upcoming_partially_cancelled_shown = R.string.tz_bus_booking_upcoming_partially_cancelled_shown;
        public static final int tz_bus_booking_upcoming_tile_clicked = R.string.tz_bus_booking_upcoming_tile_clicked;
        public static final int tz_bus_cancel_cancellation_refund_policy_details_shown = R.string.tz_bus_cancel_cancellation_refund_policy_details_shown;
        public static final int tz_bus_cancel_ticket_cancellation_refund_policy_clicked = R.string.tz_bus_cancel_ticket_cancellation_refund_policy_clicked;
        public static final int tz_bus_cancel_ticket_view_more_info_clicked = R.string.tz_bus_cancel_ticket_view_more_info_clicked;
        public static final int tz_bus_cancel_total_paid_amount_clicked = R.string.tz_bus_cancel_total_paid_amount_clicked;
        public static final int tz_bus_confirm_booking_apply_coupon_code_clicked = R.string.tz_bus_confirm_booking_apply_coupon_code_clicked;
        public static final int tz_bus_confirm_booking_cancellation_policy_clicked = R.string.tz_bus_confirm_booking_cancellation_policy_clicked;
        public static final int tz_bus_confirm_booking_cancellation_policy_popup_shown = R.string.tz_bus_confirm_booking_cancellation_policy_popup_shown;
        public static final int tz_bus_confirm_booking_fare_breakup_info_clicked = R.string.tz_bus_confirm_booking_fare_breakup_info_clicked;
        public static final int tz_bus_confirm_booking_view_more_info_clicked = R.string.tz_bus_confirm_booking_view_more_info_clicked;
        public static final int tz_bus_destination_location_picker_hint = R.string.tz_bus_destination_location_picker_hint;
        public static final int tz_bus_errors_source_destination_same_shown = R.string.tz_bus_errors_source_destination_same_shown;
        public static final int tz_bus_filter_apply_clicked = R.string.tz_bus_filter_apply_clicked;
        public static final int tz_bus_filter_reset_clicked = R.string.tz_bus_filter_reset_clicked;
        public static final int tz_bus_location_error_msg = R.string.tz_bus_location_error_msg;
        public static final int tz_bus_multiple_seat_selection_bottom_bar_label = R.string.tz_bus_multiple_seat_selection_bottom_bar_label;
        public static final int tz_bus_my_bookings_cancelled_title = R.string.tz_bus_my_bookings_cancelled_title;
        public static final int tz_bus_my_bookings_completed_title = R.string.tz_bus_my_bookings_completed_title;
        public static final int tz_bus_my_bookings_screen_shown = R.string.tz_bus_my_bookings_screen_shown;
        public static final int tz_bus_my_bookings_upcoming_title = R.string.tz_bus_my_bookings_upcoming_title;
        public static final int tz_bus_no_ratings_yet = R.string.tz_bus_no_ratings_yet;
        public static final int tz_bus_order_review_page_error = R.string.tz_bus_order_review_page_error;
        public static final int tz_bus_ratings_count = R.string.tz_bus_ratings_count;
        public static final int tz_bus_seating_booked_seat_toast = R.string.tz_bus_seating_booked_seat_toast;
        public static final int tz_bus_seating_max_seat_toast = R.string.tz_bus_seating_max_seat_toast;
        public static final int tz_bus_single_seat_selection_bottom_bar_label = R.string.tz_bus_single_seat_selection_bottom_bar_label;
        public static final int tz_bus_something_went_wrong = R.string.tz_bus_something_went_wrong;
        public static final int tz_bus_source_location_picker_hint = R.string.tz_bus_source_location_picker_hint;
        public static final int tz_confirm_booking_title = R.string.tz_confirm_booking_title;
        public static final int tz_deal_filters = R.string.tz_deal_filters;
        public static final int tz_food_activity_error_message = R.string.tz_food_activity_error_message;
        public static final int tz_hotel_filter_error = R.string.tz_hotel_filter_error;
        public static final int tz_mins_string = R.string.tz_mins_string;
        public static final int tz_my_location = R.string.tz_my_location;
        public static final int tz_no_completed_booking_yet = R.string.tz_no_completed_booking_yet;
        public static final int tz_no_data_error_line1 = R.string.tz_no_data_error_line1;
        public static final int tz_no_upcoming_booking_yet = R.string.tz_no_upcoming_booking_yet;
        public static final int tz_nothing_to_see_here = R.string.tz_nothing_to_see_here;
        public static final int tz_please_complete_payment = R.string.tz_please_complete_payment;
        public static final int tz_popular_cities = R.string.tz_popular_cities;
        public static final int tz_pref_loading_fail = R.string.tz_pref_loading_fail;
        public static final int tz_promo_code = R.string.tz_promo_code;
        public static final int tz_rtc_button_hide = R.string.tz_rtc_button_hide;
        public static final int tz_rtc_button_show = R.string.tz_rtc_button_show;
        public static final int tz_rupees_unicode = R.string.tz_rupees_unicode;
        public static final int tz_total_paid = R.string.tz_total_paid;
        public static final int tz_total_payable = R.string.tz_total_payable;
        public static final int tz_view_less_hint_text = R.string.tz_view_less_hint_text;
        public static final int tz_view_more_hint_text = R.string.tz_view_more_hint_text;
    }

    public static final class StyleRes {
        public static final int DialogAnimation = R.style.DialogAnimation;
    }
}
