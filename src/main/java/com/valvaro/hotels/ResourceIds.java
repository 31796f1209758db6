package com.valvaro.hotels;

/**
 * Resource ids of the hotels module, grouped by resource type; each one is the R constant of the
 * same resource.
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    public static final class LayoutRes {
        public static final int tz_activity_hotel_detail = R.layout.tz_activity_hotel_detail;
        public static final int tz_activity_hotel_listing = R.layout.tz_activity_hotel_listing;
        public static final int tz_activity_hotels_bookings = R.layout.tz_activity_hotels_bookings;
        public static final int tz_bottomsheet_sort_hotel = R.layout.tz_bottomsheet_sort_hotel;
        public static final int tz_dialog_booking_fare_hotel = R.layout.tz_dialog_booking_fare_hotel;
        public static final int tz_food_rest_footer_progress_bar = R.layout.tz_food_rest_footer_progress_bar;
        public static final int tz_fragment_hotel_detail = R.layout.tz_fragment_hotel_detail;
        public static final int tz_fragment_hotel_listing = R.layout.tz_fragment_hotel_listing;
        public static final int tz_fragment_hotel_photo_grid_tabs = R.layout.tz_fragment_hotel_photo_grid_tabs;
        public static final int tz_fragment_hotel_saved_favourite_list = R.layout.tz_fragment_hotel_saved_favourite_list;
        public static final int tz_fragment_photo_grid_hotel = R.layout.tz_fragment_photo_grid_hotel;
        public static final int tz_horoscope_list_fragment = R.layout.tz_horoscope_list_fragment;
        public static final int tz_hotel_empty_view = R.layout.tz_hotel_empty_view;
        public static final int tz_hotel_filter_checkbox_view = R.layout.tz_hotel_filter_checkbox_view;
        public static final int tz_hotel_item_sort_deal = R.layout.tz_hotel_item_sort_deal;
        public static final int tz_hotel_landing_grid_header = R.layout.tz_hotel_landing_grid_header;
        public static final int tz_hotel_near_me = R.layout.tz_hotel_near_me;
        public static final int tz_hotel_popular_destination = R.layout.tz_hotel_popular_destination;
        public static final int tz_hotel_recent_searches = R.layout.tz_hotel_recent_searches;
        public static final int tz_hotel_recently_viewed = R.layout.tz_hotel_recently_viewed;
        public static final int tz_hotel_room_view = R.layout.tz_hotel_room_view;
        public static final int tz_hotel_tripadvisor_subrating = R.layout.tz_hotel_tripadvisor_subrating;
        public static final int tz_hotel_upcoming_stay = R.layout.tz_hotel_upcoming_stay;
        public static final int tz_item_checkbox_filter_deal = R.layout.tz_item_checkbox_filter_deal;
        public static final int tz_item_filter_checkbox_layout = R.layout.tz_item_filter_checkbox_layout;
        public static final int tz_item_filter_range_slider_hotel = R.layout.tz_item_filter_range_slider_hotel;
        public static final int tz_item_filter_view_more_hotel = R.layout.tz_item_filter_view_more_hotel;
        public static final int tz_item_grid_filter_hotel = R.layout.tz_item_grid_filter_hotel;
        public static final int tz_item_header_listing = R.layout.tz_item_header_listing;
        public static final int tz_item_hotel_listing_anim_view = R.layout.tz_item_hotel_listing_anim_view;
        public static final int tz_item_icon_filter_hotel = R.layout.tz_item_icon_filter_hotel;
        public static final int tz_item_photo_grid_hotel = R.layout.tz_item_photo_grid_hotel;
        public static final int tz_item_room_detail_hotel = R.layout.tz_item_room_detail_hotel;
        public static final int tz_item_room_option_hotel = R.layout.tz_item_room_option_hotel;
        public static final int tz_view_child_details = R.layout.tz_view_child_details;
        public static final int tz_view_hotel_detail_amenity = R.layout.tz_view_hotel_detail_amenity;
        public static final int tz_view_hotel_detail_policy = R.layout.tz_view_hotel_detail_policy;
        public static final int tz_view_hotel_user_review = R.layout.tz_view_hotel_user_review;
        public static final int tz_view_landmark_hotel = R.layout.tz_view_landmark_hotel;
        public static final int tz_view_listing_card = R.layout.tz_view_listing_card;
        public static final int tz_view_recent_searches = R.layout.tz_view_recent_searches;
        public static final int tz_view_text_more = R.layout.tz_view_text_more;
    }

    public static final class IdRes {
        public static final int adults_plus_minus = R.id.adults_plus_minus;
        public static final int btn_remove_room = R.id.btn_remove_room;
        public static final int checkbox_filter = R.id.checkbox_filter;
        public static final int children_plus_minus = R.id.children_plus_minus;
        public static final int cta_close = R.id.cta_close;
        public static final int cv_hotel_listing_card = R.id.cv_hotel_listing_card;
        public static final int divider = R.id.divider;
        public static final int empty_state_text = R.id.empty_state_text;
        public static final int empty_state_view = R.id.empty_state_view;
        public static final int error_message = R.id.error_message;
        public static final int error_view = R.id.error_view;
        public static final int error_view_photo_grid = R.id.error_view_photo_grid;
        public static final int favourite_iv = R.id.favourite_iv;
        public static final int filter_shimmer_view = R.id.filter_shimmer_view;
        public static final int fl_detail_container = R.id.fl_detail_container;
        public static final int fl_hotel_detail_stay_box = R.id.fl_hotel_detail_stay_box;
        public static final int fl_listing_container = R.id.fl_listing_container;
        public static final int fl_review_glimpse = R.id.fl_review_glimpse;
        public static final int fragment_container_search_box = R.id.fragment_container_search_box;
        public static final int header_coupon_textview = R.id.header_coupon_textview;
        public static final int header_grid = R.id.header_grid;
        public static final int header_textview = R.id.header_textview;
        public static final int horoscope_item_img = R.id.horoscope_item_img;
        public static final int horoscope_list = R.id.horoscope_list;
        public static final int horoscope_list_title = R.id.horoscope_list_title;
        public static final int horoscope_view = R.id.horoscope_view;
        public static final int hotel_bookings_error_view = R.id.hotel_bookings_error_view;
        public static final int hotel_bookings_tab_layout = R.id.hotel_bookings_tab_layout;
        public static final int hotel_bookings_view_pager = R.id.hotel_bookings_view_pager;
        public static final int hotel_detail_image_1 = R.id.hotel_detail_image_1;
        public static final int hotel_detail_image_2 = R.id.hotel_detail_image_2;
        public static final int hotel_detail_image_3 = R.id.hotel_detail_image_3;
        public static final int hotel_detail_image_4 = R.id.hotel_detail_image_4;
        public static final int hotel_detail_image_header = R.id.hotel_detail_image_header;
        public static final int hotel_detail_image_section = R.id.hotel_detail_image_section;
        public static final int hotel_detail_summary_content_view = R.id.hotel_detail_summary_content_view;
        public static final int hotel_detail_summary_empty_view = R.id.hotel_detail_summary_empty_view;
        public static final int hotel_detail_summary_error_view = R.id.hotel_detail_summary_error_view;
        public static final int hotel_detail_summary_loading_view = R.id.hotel_detail_summary_loading_view;
        public static final int hotel_listing_search_box = R.id.hotel_listing_search_box;
        public static final int hotel_listing_search_view = R.id.hotel_listing_search_view;
        public static final int hotels_guest_counter = R.id.hotels_guest_counter;
        public static final int hotels_guest_minus = R.id.hotels_guest_minus;
        public static final int hotels_guest_plus = R.id.hotels_guest_plus;
        public static final int hrv_reinforcements = R.id.hrv_reinforcements;
        public static final int icon_filter = R.id.icon_filter;
        public static final int image_filter_tick = R.id.image_filter_tick;
        public static final int item_amount = R.id.item_amount;
        public static final int item_label = R.id.item_label;
        public static final int item_subtext = R.id.item_subtext;
        public static final int iv_filter_partner = R.id.iv_filter_partner;
        public static final int iv_hotel_card_image = R.id.iv_hotel_card_image;
        public static final int iv_hotel_detail_amenity = R.id.iv_hotel_detail_amenity;
        public static final int iv_hotel_detail_policy = R.id.iv_hotel_detail_policy;
        public static final int iv_listing_card_ac = R.id.iv_listing_card_ac;
        public static final int iv_listing_card_breakfast = R.id.iv_listing_card_breakfast;
        public static final int iv_listing_card_pool = R.id.iv_listing_card_pool;
        public static final int iv_listing_card_tv = R.id.iv_listing_card_tv;
        public static final int iv_listing_card_wifi = R.id.iv_listing_card_wifi;
        public static final int iv_upcoming = R.id.iv_upcoming;
        public static final int jhampak_loader = R.id.jhampak_loader;
        public static final int layout_reviews_ratings_summary = R.id.layout_reviews_ratings_summary;
        public static final int layout_view_more = R.id.layout_view_more;
        public static final int list_fare = R.id.list_fare;
        public static final int list_sort = R.id.list_sort;
        public static final int list_view = R.id.list_view;
        public static final int list_view_landmark = R.id.list_view_landmark;
        public static final int listing_empty_view = R.id.listing_empty_view;
        public static final int listing_error_view = R.id.listing_error_view;
        public static final int listing_filter_bottom_view = R.id.listing_filter_bottom_view;
        public static final int listing_no_of_guests_tv = R.id.listing_no_of_guests_tv;
        public static final int listing_sticky = R.id.listing_sticky;
        public static final int listing_toolbar_booking_details = R.id.listing_toolbar_booking_details;
        public static final int listing_toolbar_city_name = R.id.listing_toolbar_city_name;
        public static final int ll_cancel_policy = R.id.ll_cancel_policy;
        public static final int ll_child_details = R.id.ll_child_details;
        public static final int ll_detail_directions = R.id.ll_detail_directions;
        public static final int ll_img_amenities = R.id.ll_img_amenities;
        public static final int ll_policies = R.id.ll_policies;
        public static final int ll_recent_search_item = R.id.ll_recent_search_item;
        public static final int ll_tripadvisor_sub_rating = R.id.ll_tripadvisor_sub_rating;
        public static final int map_fragment = R.id.map_fragment;
        public static final int menu_item_delete = R.id.menu_item_delete;
        public static final int menu_item_edit = R.id.menu_item_edit;
        public static final int offer_banner = R.id.offer_banner;
        public static final int on_error_reload_text = R.id.on_error_reload_text;
        public static final int page_indicator = R.id.page_indicator;
        public static final int photo_viewer_cta = R.id.photo_viewer_cta;
        public static final int progress_bar = R.id.progress_bar;
        public static final int range_bar = R.id.range_bar;
        public static final int range_max_textview = R.id.range_max_textview;
        public static final int range_min_textview = R.id.range_min_textview;
        public static final int read_all_reviews = R.id.read_all_reviews;
        public static final int recycler_view_grid = R.id.recycler_view_grid;
        public static final int reinfrocement_divider = R.id.reinfrocement_divider;
        public static final int rl_amenities = R.id.rl_amenities;
        public static final int rl_listing_content_view = R.id.rl_listing_content_view;
        public static final int rl_listing_toolbar = R.id.rl_listing_toolbar;
        public static final int rv_hotels_listing = R.id.rv_hotels_listing;
        public static final int rv_hotels_sold_out = R.id.rv_hotels_sold_out;
        public static final int search_frag_bg_layout = R.id.search_frag_bg_layout;
        public static final int spinner_child_age = R.id.spinner_child_age;
        public static final int subtext_icon = R.id.subtext_icon;
        public static final int ta_details_summary_ratingView = R.id.ta_details_summary_ratingView;
        public static final int tab_layout_photo_grid = R.id.tab_layout_photo_grid;
        public static final int text_title = R.id.text_title;
        public static final int text_view_more = R.id.text_view_more;
        public static final int title_range = R.id.title_range;
        public static final int title_view_more = R.id.title_view_more;
        public static final int toolbar_main = R.id.toolbar_main;
        public static final int tripadvisor_rating_details = R.id.tripadvisor_rating_details;
        public static final int tripadvisor_rating_listing = R.id.tripadvisor_rating_listing;
        public static final int tv_age_title = R.id.tv_age_title;
        public static final int tv_details_summary_ratingDesc = R.id.tv_details_summary_ratingDesc;
        public static final int tv_directions_address = R.id.tv_directions_address;
        public static final int tv_hotel_card_discount = R.id.tv_hotel_card_discount;
        public static final int tv_hotel_card_final_price = R.id.tv_hotel_card_final_price;
        public static final int tv_hotel_card_orig_price = R.id.tv_hotel_card_orig_price;
        public static final int tv_hotel_card_subtitle = R.id.tv_hotel_card_subtitle;
        public static final int tv_hotel_card_tag = R.id.tv_hotel_card_tag;
        public static final int tv_hotel_detail_amenity = R.id.tv_hotel_detail_amenity;
        public static final int tv_hotel_detail_image_more = R.id.tv_hotel_detail_image_more;
        public static final int tv_hotel_detail_partner = R.id.tv_hotel_detail_partner;
        public static final int tv_hotel_detail_policy = R.id.tv_hotel_detail_policy;
        public static final int tv_hotel_detail_star_rating = R.id.tv_hotel_detail_star_rating;
        public static final int tv_hotel_detail_subtitle = R.id.tv_hotel_detail_subtitle;
        public static final int tv_hotel_detail_title = R.id.tv_hotel_detail_title;
        public static final int tv_hotel_distance = R.id.tv_hotel_distance;
        public static final int tv_hotel_header_title = R.id.tv_hotel_header_title;
        public static final int tv_hotel_images_tag = R.id.tv_hotel_images_tag;
        public static final int tv_hotel_partner_icon = R.id.tv_hotel_partner_icon;
        public static final int tv_hotels_empty_view = R.id.tv_hotels_empty_view;
        public static final int tv_listing_hotel_per_night = R.id.tv_listing_hotel_per_night;
        public static final int tv_listing_hotel_title = R.id.tv_listing_hotel_title;
        public static final int tv_more = R.id.tv_more;
        public static final int tv_recent_subtitle = R.id.tv_recent_subtitle;
        public static final int tv_recent_title = R.id.tv_recent_title;
        public static final int tv_reinforcement_slot_1 = R.id.tv_reinforcement_slot_1;
        public static final int tv_room_number = R.id.tv_room_number;
        public static final int tv_ta_summary_rating = R.id.tv_ta_summary_rating;
        public static final int tv_ta_summary_reviews_count = R.id.tv_ta_summary_reviews_count;
        public static final int upcoming_view_more = R.id.upcoming_view_more;
        public static final int view_hotel_detail_image_grid = R.id.view_hotel_detail_image_grid;
        public static final int view_pager_photo_grid = R.id.view_pager_photo_grid;
        public static final int view_touch_outside = R.id.view_touch_outside;
    }

    public static final class DrawableRes {
        public static final int gray_light = R.drawable.gray_light;
        public static final int tz_close_white_icon = R.drawable.tz_close_white_icon;
        public static final int tz_gray_line_divider = R.drawable.tz_gray_line_divider;
        public static final int tz_grey_bg_circle = R.drawable.tz_grey_bg_circle;
        public static final int tz_hotels_cleartrip_icon = R.drawable.tz_hotels_cleartrip_icon;
        public static final int tz_hotels_oyo_icon = R.drawable.tz_hotels_oyo_icon;
        public static final int tz_light_gray_placeholder = R.drawable.tz_light_gray_placeholder;
        public static final int tz_location_pin = R.drawable.tz_location_pin;
        public static final int tz_vc_selected_icon = R.drawable.tz_vc_selected_icon;
        public static final int tz_vc_unselected_icon = R.drawable.tz_vc_unselected_icon;
    }

    public static final class AttrRes {
        public static final int colorAccent = R.attr.colorAccent;
        public static final int colorPrimary = R.attr.colorPrimary;
    }

    public static final class StringIds {
        public static final int tz_add_new_adult = R.string.tz_add_new_adult;
        public static final int tz_age_of_child = R.string.tz_age_of_child;
        public static final int tz_bookings = R.string.tz_bookings;
        public static final int tz_cancel = R.string.tz_cancel;
        public static final int tz_cancelled_small = R.string.tz_cancelled_small;
        public static final int tz_completed_small = R.string.tz_completed_small;
        public static final int tz_count_reviews = R.string.tz_count_reviews;
        public static final int tz_delete_dialog_list_desc = R.string.tz_delete_dialog_list_desc;
        public static final int tz_delete_text = R.string.tz_delete_text;
        public static final int tz_distance_km = R.string.tz_distance_km;
        public static final int tz_empty_horoscope = R.string.tz_empty_horoscope;
        public static final int tz_error_text = R.string.tz_error_text;
        public static final int tz_food_activity_error_message = R.string.tz_food_activity_error_message;
        public static final int tz_hotel_add_room_clicked = R.string.tz_hotel_add_room_clicked;
        public static final int tz_hotel_amenities_view_all = R.string.tz_hotel_amenities_view_all;
        public static final int tz_hotel_booking_clicked = R.string.tz_hotel_booking_clicked;
        public static final int tz_hotel_booking_listing_item_clicked = R.string.tz_hotel_booking_listing_item_clicked;
        public static final int tz_hotel_booking_page_shown = R.string.tz_hotel_booking_page_shown;
        public static final int tz_hotel_bookings_cancelled = R.string.tz_hotel_bookings_cancelled;
        public static final int tz_hotel_bookings_completed = R.string.tz_hotel_bookings_completed;
        public static final int tz_hotel_bookings_upcoming = R.string.tz_hotel_bookings_upcoming;
        public static final int tz_hotel_cancellation_policy = R.string.tz_hotel_cancellation_policy;
        public static final int tz_hotel_detail_empty_view_text = R.string.tz_hotel_detail_empty_view_text;
        public static final int tz_hotel_details_page_shown = R.string.tz_hotel_details_page_shown;
        public static final int tz_hotel_filter_applied = R.string.tz_hotel_filter_applied;
        public static final int tz_hotel_filter_clicked = R.string.tz_hotel_filter_clicked;
        public static final int tz_hotel_filter_distance_shown = R.string.tz_hotel_filter_distance_shown;
        public static final int tz_hotel_filter_price_shown = R.string.tz_hotel_filter_price_shown;
        public static final int tz_hotel_image_grid_cta_click = R.string.tz_hotel_image_grid_cta_click;
        public static final int tz_hotel_image_grid_tabs = R.string.tz_hotel_image_grid_tabs;
        public static final int tz_hotel_info_clicked_hotel_room_page = R.string.tz_hotel_info_clicked_hotel_room_page;
        public static final int tz_hotel_landing_banner = R.string.tz_hotel_landing_banner;
        public static final int tz_hotel_listing_page_shown = R.string.tz_hotel_listing_page_shown;
        public static final int tz_hotel_listing_price = R.string.tz_hotel_listing_price;
        public static final int tz_hotel_map_clicked_hotel_details_page = R.string.tz_hotel_map_clicked_hotel_details_page;
        public static final int tz_hotel_modify_icon_clicked_listing = R.string.tz_hotel_modify_icon_clicked_listing;
        public static final int tz_hotel_modify_screen_shown_listing = R.string.tz_hotel_modify_screen_shown_listing;
        public static final int tz_hotel_photos_shown = R.string.tz_hotel_photos_shown;
        public static final int tz_hotel_search_button_clicked_listing = R.string.tz_hotel_search_button_clicked_listing;
        public static final int tz_hotel_shown_listing = R.string.tz_hotel_shown_listing;
        public static final int tz_hotel_sort_by_applied = R.string.tz_hotel_sort_by_applied;
        public static final int tz_hotel_sort_clicked = R.string.tz_hotel_sort_clicked;
        public static final int tz_hotel_sort_screen_shown = R.string.tz_hotel_sort_screen_shown;
        public static final int tz_hotel_traveller_list_shown = R.string.tz_hotel_traveller_list_shown;
        public static final int tz_hotel_view_all_booking_clicked = R.string.tz_hotel_view_all_booking_clicked;
        public static final int tz_hotels_favorite_hotel_selected = R.string.tz_hotels_favorite_hotel_selected;
        public static final int tz_hotels_favorite_list_landing = R.string.tz_hotels_favorite_list_landing;
        public static final int tz_hotels_find_rooms_near_me = R.string.tz_hotels_find_rooms_near_me;
        public static final int tz_hotels_listing_favorite_click = R.string.tz_hotels_listing_favorite_click;
        public static final int tz_hotels_search_hint = R.string.tz_hotels_search_hint;
        public static final int tz_hotels_view_saved_hotels = R.string.tz_hotels_view_saved_hotels;
        public static final int tz_less_than_one_year = R.string.tz_less_than_one_year;
        public static final int tz_modify_search = R.string.tz_modify_search;
        public static final int tz_more_items = R.string.tz_more_items;
        public static final int tz_more_photos = R.string.tz_more_photos;
        public static final int tz_mvp_internet_fail_msg = R.string.tz_mvp_internet_fail_msg;
        public static final int tz_near_by_hotels = R.string.tz_near_by_hotels;
        public static final int tz_no_user_photos = R.string.tz_no_user_photos;
        public static final int tz_one_year = R.string.tz_one_year;
        public static final int tz_photos_by_hotel = R.string.tz_photos_by_hotel;
        public static final int tz_photos_by_users = R.string.tz_photos_by_users;
        public static final int tz_popular_cities = R.string.tz_popular_cities;
        public static final int tz_pref_loading_fail = R.string.tz_pref_loading_fail;
        public static final int tz_read_all = R.string.tz_read_all;
        public static final int tz_read_all_reviews = R.string.tz_read_all_reviews;
        public static final int tz_recent_searches = R.string.tz_recent_searches;
        public static final int tz_reviews_ratings = R.string.tz_reviews_ratings;
        public static final int tz_reviews_review = R.string.tz_reviews_review;
        public static final int tz_talktime_in_rupee = R.string.tz_talktime_in_rupee;
        public static final int tz_toast_max_rooms_allowed = R.string.tz_toast_max_rooms_allowed;
        public static final int tz_tripadvisor_rating = R.string.tz_tripadvisor_rating;
        public static final int tz_upcoming_small = R.string.tz_upcoming_small;
        public static final int tz_years = R.string.tz_years;
    }

    public static final class DimenRes {
        public static final int font_18 = R.dimen.font_18;
        public static final int font_25 = R.dimen.font_25;
    }

    public static final class Dimens {
        public static final int tz_favourite_search_box_height = R.dimen.tz_favourite_search_box_height;
    }

    public static final class AnimRes {
        public static final int tz_slide_down = R.anim.tz_slide_down;
        public static final int tz_slide_up = R.anim.tz_slide_up;
    }

    public static final class MenuRes {
        public static final int tz_hotels_listing_menu = R.menu.tz_hotels_listing_menu;
    }

    public static final class ColorRes {
        public static final int gray_dark = R.color.gray_dark;
        public static final int header_background = R.color.header_background;
        public static final int line_gray = R.color.line_gray;
        public static final int white = R.color.white;
    }

    public static final class PluralsRes {
        public static final int tz_hotel_toast_count = R.plurals.tz_hotel_toast_count;
        public static final int tz_rooms = R.plurals.tz_rooms;
    }

    public static final class StyleRes {
        public static final int DialogAnimation = R.style.DialogAnimation;
    }

    public static final class Drawables {
        public static final int tz_favourite_icon = R.drawable.tz_favourite_icon;
        public static final int tz_light_gray_placeholder = R.drawable.tz_light_gray_placeholder;
        public static final int tz_mountain_grey_bitmap = R.drawable.tz_mountain_grey_bitmap;
    }

    public static final class Ids {
        public static final int dates_upcoming = R.id.dates_upcoming;
        public static final int frame_room_option = R.id.frame_room_option;
        public static final int guests_upcoming = R.id.guests_upcoming;
        public static final int hotel_room_details = R.id.hotel_room_details;
        public static final int hotel_upcoming = R.id.hotel_upcoming;
        public static final int image_sort = R.id.image_sort;
        public static final int info_policy = R.id.info_policy;
        public static final int iv_arrow = R.id.iv_arrow;
        public static final int iv_hotel = R.id.iv_hotel;
        public static final int iv_icon = R.id.iv_icon;
        public static final int layout_policies_room = R.id.layout_policies_room;
        public static final int layout_upcoming_detail = R.id.layout_upcoming_detail;
        public static final int option_room = R.id.option_room;
        public static final int radio_room = R.id.radio_room;
        public static final int radio_sort = R.id.radio_sort;
        public static final int subtext_policy = R.id.subtext_policy;
        public static final int text_add_adult = R.id.text_add_adult;
        public static final int text_policy = R.id.text_policy;
        public static final int text_sort = R.id.text_sort;
        public static final int textview_tooltip = R.id.textview_tooltip;
        public static final int title_upcoming = R.id.title_upcoming;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_user_review_desc = R.id.tv_user_review_desc;
        public static final int tv_user_review_rating = R.id.tv_user_review_rating;
        public static final int tv_user_review_subtitle = R.id.tv_user_review_subtitle;
        public static final int tv_user_review_tag = R.id.tv_user_review_tag;
        public static final int tv_user_review_title = R.id.tv_user_review_title;
        public static final int view_discount_room = R.id.view_discount_room;
        public static final int view_more_upcoming = R.id.view_more_upcoming;
        public static final int view_price_final_room = R.id.view_price_final_room;
        public static final int view_price_original_room = R.id.view_price_original_room;
    }

    public static final class Attrs {
        public static final int colorPrimary = R.attr.colorPrimary;
    }

    public static final class Layouts {
        public static final int tz_view_policy_room = R.layout.tz_view_policy_room;
        public static final int tz_view_tooltip_hotel = R.layout.tz_view_tooltip_hotel;
    }
}
