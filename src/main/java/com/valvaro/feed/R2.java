package com.valvaro.feed;

import com.zalreto.directtalk.R;

/**
 * The feed module's resource names, each the R constant of the resource of the same name.
 */
public final class R2 {

    private R2() {}

    public static final class ViewIds {
        public static final int add_passenge = R.id.add_passenge;
        public static final int blink_dot_small = R.id.blink_dot_small;
        public static final int blinkdot_title = R.id.blinkdot_title;
        public static final int btn_got_it = R.id.btn_got_it;
        public static final int btn_interested = R.id.btn_interested;
        public static final int btn_play_video = R.id.btn_play_video;
        public static final int cab_body_content = R.id.cab_body_content;
        public static final int category_description = R.id.category_description;
        public static final int category_layout = R.id.category_layout;
        public static final int category_name = R.id.category_name;
        public static final int category_status = R.id.category_status;
        public static final int change_pref_container = R.id.change_pref_container;
        public static final int deal_bg_image = R.id.deal_bg_image;
        public static final int deal_buy_now_text = R.id.deal_buy_now_text;
        public static final int deal_cost = R.id.deal_cost;
        public static final int deal_details = R.id.deal_details;
        public static final int deal_item_bottom_layout = R.id.deal_item_bottom_layout;
        public static final int deal_more_offers = R.id.deal_more_offers;
        public static final int deal_offer = R.id.deal_offer;
        public static final int deal_review_notes = R.id.deal_review_notes;
        public static final int deal_source_text = R.id.deal_source_text;
        public static final int deal_view1 = R.id.deal_view1;
        public static final int deal_view2 = R.id.deal_view2;
        public static final int description = R.id.description;
        public static final int description_panel = R.id.description_panel;
        public static final int detail = R.id.detail;
        public static final int dnd_message = R.id.dnd_message;
        public static final int error_view = R.id.error_view;
        public static final int exploretab_blinkdot = R.id.exploretab_blinkdot;
        public static final int exploretext = R.id.exploretext;
        public static final int fav_icon = R.id.fav_icon;
        public static final int feed_action_bar = R.id.feed_action_bar;
        public static final int feed_action_btn = R.id.feed_action_btn;
        public static final int feed_card_title_view = R.id.feed_card_title_view;
        public static final int feed_deal = R.id.feed_deal;
        public static final int feed_deal_details = R.id.feed_deal_details;
        public static final int feed_deal_image = R.id.feed_deal_image;
        public static final int feed_deal_store = R.id.feed_deal_store;
        public static final int feed_menu = R.id.feed_menu;
        public static final int feed_menu_icon = R.id.feed_menu_icon;
        public static final int feed_menu_text = R.id.feed_menu_text;
        public static final int feed_pager = R.id.feed_pager;
        public static final int feed_pref = R.id.feed_pref;
        public static final int feed_primary_text = R.id.feed_primary_text;
        public static final int feed_rate_card_image = R.id.feed_rate_card_image;
        public static final int feed_rate_card_text = R.id.feed_rate_card_text;
        public static final int feed_secondary_text = R.id.feed_secondary_text;
        public static final int feed_subtitle = R.id.feed_subtitle;
        public static final int feed_tab = R.id.feed_tab;
        public static final int feed_title = R.id.feed_title;
        public static final int feed_title_content = R.id.feed_title_content;
        public static final int feed_title_icon = R.id.feed_title_icon;
        public static final int feed_title_menu = R.id.feed_title_menu;
        public static final int feed_update_time = R.id.feed_update_time;
        public static final int fl_explore_blinking_dot = R.id.fl_explore_blinking_dot;
        public static final int flight_footer = R.id.flight_footer;
        public static final int flight_status = R.id.flight_status;
        public static final int flight_status2 = R.id.flight_status2;
        public static final int flight_status3 = R.id.flight_status3;
        public static final int flight_status_bg = R.id.flight_status_bg;
        public static final int flight_status_content2 = R.id.flight_status_content2;
        public static final int flight_status_divider = R.id.flight_status_divider;
        public static final int flight_status_pnr = R.id.flight_status_pnr;
        public static final int ftue_container = R.id.ftue_container;
        public static final int future_weather_day = R.id.future_weather_day;
        public static final int future_weather_one = R.id.future_weather_one;
        public static final int future_weather_temp_icon = R.id.future_weather_temp_icon;
        public static final int future_weather_temp_max = R.id.future_weather_temp_max;
        public static final int future_weather_temp_min = R.id.future_weather_temp_min;
        public static final int future_weather_three = R.id.future_weather_three;
        public static final int future_weather_two = R.id.future_weather_two;
        public static final int future_weather_view = R.id.future_weather_view;
        public static final int grid_blinking_dot = R.id.grid_blinking_dot;
        public static final int grid_static_dot = R.id.grid_static_dot;
        public static final int header_pref_text = R.id.header_pref_text;
        public static final int img_banner = R.id.img_banner;
        public static final int instagram_likes_text = R.id.instagram_likes_text;
        public static final int jhampak_loader = R.id.jhampak_loader;
        public static final int language_title = R.id.language_title;
        public static final int layout_feed_passengers = R.id.layout_feed_passengers;
        public static final int layout_flight_footer = R.id.layout_flight_footer;
        public static final int layout_flight_status = R.id.layout_flight_status;
        public static final int layout_live_score = R.id.layout_live_score;
        public static final int list_passengers = R.id.list_passengers;
        public static final int live_icon = R.id.live_icon;
        public static final int ll_share = R.id.ll_share;
        public static final int loader = R.id.loader;
        public static final int location_time = R.id.location_time;
        public static final int main_img = R.id.main_img;
        public static final int media_img = R.id.media_img;
        public static final int media_likes_layout = R.id.media_likes_layout;
        public static final int media_list = R.id.media_list;
        public static final int media_profile_layout = R.id.media_profile_layout;
        public static final int media_title = R.id.media_title;
        public static final int media_update_time = R.id.media_update_time;
        public static final int movie_image = R.id.movie_image;
        public static final int movie_info = R.id.movie_info;
        public static final int movie_name = R.id.movie_name;
        public static final int movie_rating = R.id.movie_rating;
        public static final int movie_rating_text = R.id.movie_rating_text;
        public static final int movie_tag_layout = R.id.movie_tag_layout;
        public static final int offer_tag = R.id.offer_tag;
        public static final int ola_cab_logo = R.id.ola_cab_logo;
        public static final int passenger_details = R.id.passenger_details;
        public static final int passenger_name = R.id.passenger_name;
        public static final int play_demo = R.id.play_demo;
        public static final int pnr_circle = R.id.pnr_circle;
        public static final int pnr_circle_layout = R.id.pnr_circle_layout;
        public static final int pnr_des = R.id.pnr_des;
        public static final int pnr_scr = R.id.pnr_scr;
        public static final int pnr_status = R.id.pnr_status;
        public static final int pref_category_switch = R.id.pref_category_switch;
        public static final int preference_list = R.id.preference_list;
        public static final int rate_card_title = R.id.rate_card_title;
        public static final int rating_layout = R.id.rating_layout;
        public static final int score = R.id.score;
        public static final int score_time_layout = R.id.score_time_layout;
        public static final int scorer_layout = R.id.scorer_layout;
        public static final int seat_status = R.id.seat_status;
        public static final int selected_categories = R.id.selected_categories;
        public static final int source_text = R.id.source_text;
        public static final int sport_card_description = R.id.sport_card_description;
        public static final int src_img = R.id.src_img;
        public static final int src_location = R.id.src_location;
        public static final int src_name = R.id.src_name;
        public static final int src_num = R.id.src_num;
        public static final int station_name = R.id.station_name;
        public static final int station_short_name = R.id.station_short_name;
        public static final int status_bg = R.id.status_bg;
        public static final int status_line1 = R.id.status_line1;
        public static final int status_line2 = R.id.status_line2;
        public static final int sub_category_description = R.id.sub_category_description;
        public static final int sub_category_name = R.id.sub_category_name;
        public static final int sub_category_state = R.id.sub_category_state;
        public static final int tag_layout = R.id.tag_layout;
        public static final int teamALayout = R.id.teamALayout;
        public static final int teamBLayout = R.id.teamBLayout;
        public static final int team_flag = R.id.team_flag;
        public static final int team_name = R.id.team_name;
        public static final int team_score = R.id.team_score;
        public static final int team_star_player = R.id.team_star_player;
        public static final int time_remain = R.id.time_remain;
        public static final int title = R.id.title;
        public static final int title_bottom_line = R.id.title_bottom_line;
        public static final int today_weather = R.id.today_weather;
        public static final int today_weather_description = R.id.today_weather_description;
        public static final int today_weather_icon = R.id.today_weather_icon;
        public static final int today_weather_view = R.id.today_weather_view;
        public static final int toolbar_main = R.id.toolbar_main;
        public static final int total_categories = R.id.total_categories;
        public static final int total_travel_time = R.id.total_travel_time;
        public static final int travel_date = R.id.travel_date;
        public static final int travel_day = R.id.travel_day;
        public static final int travel_time = R.id.travel_time;
        public static final int tv_cab_name = R.id.tv_cab_name;
        public static final int tv_ola_cab_eta = R.id.tv_ola_cab_eta;
        public static final int tv_show_channel = R.id.tv_show_channel;
        public static final int tv_show_hint_layout = R.id.tv_show_hint_layout;
        public static final int tv_show_hint_text = R.id.tv_show_hint_text;
        public static final int tv_show_image = R.id.tv_show_image;
        public static final int tv_show_language = R.id.tv_show_language;
        public static final int tv_show_name = R.id.tv_show_name;
        public static final int tv_show_title_panel = R.id.tv_show_title_panel;
        public static final int tv_uber_cab_eta = R.id.tv_uber_cab_eta;
        public static final int tv_uber_cab_name = R.id.tv_uber_cab_name;
        public static final int twitter_retweets_num_text = R.id.twitter_retweets_num_text;
        public static final int twitter_shares_num_text = R.id.twitter_shares_num_text;
        public static final int txt_ftue_title = R.id.txt_ftue_title;
        public static final int txt_got_it = R.id.txt_got_it;
        public static final int uber_cab_logo = R.id.uber_cab_logo;
        public static final int update_layout = R.id.update_layout;
        public static final int you_save = R.id.you_save;
        public static final int you_save_layout = R.id.you_save_layout;
        public static final int youtube_down_votes = R.id.youtube_down_votes;
        public static final int youtube_up_votes = R.id.youtube_up_votes;
        public static final int youtube_views_num = R.id.youtube_views_num;
    }

    public static final class StringIds {
        public static final int tz_blink_dot_click = R.string.tz_blink_dot_click;
        public static final int tz_cabs_home_card_shown = R.string.tz_cabs_home_card_shown;
        public static final int tz_cabs_home_card_swiped = R.string.tz_cabs_home_card_swiped;
        public static final int tz_cabs_preferred_cab_provider_selected = R.string.tz_cabs_preferred_cab_provider_selected;
        public static final int tz_cabs_preferred_cab_provider_selection_failed = R.string.tz_cabs_preferred_cab_provider_selection_failed;
        public static final int tz_cabs_preferred_cab_provider_selector_clicked = R.string.tz_cabs_preferred_cab_provider_selector_clicked;
        public static final int tz_cricket_notification_preference_screen_action = R.string.tz_cricket_notification_preference_screen_action;
        public static final int tz_cricket_sticky_click = R.string.tz_cricket_sticky_click;
        public static final int tz_cricket_team_preference_screen_action = R.string.tz_cricket_team_preference_screen_action;
        public static final int tz_data_pack_2g = R.string.tz_data_pack_2g;
        public static final int tz_data_pack_3g = R.string.tz_data_pack_3g;
        public static final int tz_data_pack_enable_now_button = R.string.tz_data_pack_enable_now_button;
        public static final int tz_data_pack_enable_now_title = R.string.tz_data_pack_enable_now_title;
        public static final int tz_data_pack_prepaid_query = R.string.tz_data_pack_prepaid_query;
        public static final int tz_data_pack_query = R.string.tz_data_pack_query;
        public static final int tz_data_pack_track_data = R.string.tz_data_pack_track_data;
        public static final int tz_data_pack_track_now = R.string.tz_data_pack_track_now;
        public static final int tz_deal_not_active = R.string.tz_deal_not_active;
        public static final int tz_error_text = R.string.tz_error_text;
        public static final int tz_feed_customize_feed = R.string.tz_feed_customize_feed;
        public static final int tz_feed_dnd_number = R.string.tz_feed_dnd_number;
        public static final int tz_feed_dnd_sms = R.string.tz_feed_dnd_sms;
        public static final int tz_feed_mobile_ussd_setting = R.string.tz_feed_mobile_ussd_setting;
        public static final int tz_feed_setting_card_preference_updated = R.string.tz_feed_setting_card_preference_updated;
        public static final int tz_feed_suggestion_text = R.string.tz_feed_suggestion_text;
        public static final int tz_flight_card_passenger_details = R.string.tz_flight_card_passenger_details;
        public static final int tz_flight_gate_pass_enter_details = R.string.tz_flight_gate_pass_enter_details;
        public static final int tz_food_feed_coupon_banner = R.string.tz_food_feed_coupon_banner;
        public static final int tz_food_feed_cuisine = R.string.tz_food_feed_cuisine;
        public static final int tz_food_feed_order_now = R.string.tz_food_feed_order_now;
        public static final int tz_food_feed_search_bar = R.string.tz_food_feed_search_bar;
        public static final int tz_home_7_cards_scrolled = R.string.tz_home_7_cards_scrolled;
        public static final int tz_home_card_swipe = R.string.tz_home_card_swipe;
        public static final int tz_home_card_view = R.string.tz_home_card_view;
        public static final int tz_home_complete_feed_scrolled = R.string.tz_home_complete_feed_scrolled;
        public static final int tz_home_deal_of_the_day_primary_cta = R.string.tz_home_deal_of_the_day_primary_cta;
        public static final int tz_home_deal_offer_card_click = R.string.tz_home_deal_offer_card_click;
        public static final int tz_home_explore_card_clicked = R.string.tz_home_explore_card_clicked;
        public static final int tz_home_explore_card_cta_clicked = R.string.tz_home_explore_card_cta_clicked;
        public static final int tz_home_flight_add_name_click = R.string.tz_home_flight_add_name_click;
        public static final int tz_home_flight_add_name_done_click = R.string.tz_home_flight_add_name_done_click;
        public static final int tz_home_flight_get_gate_pass_click = R.string.tz_home_flight_get_gate_pass_click;
        public static final int tz_home_flight_view_gate_pass_click = R.string.tz_home_flight_view_gate_pass_click;
        public static final int tz_home_flight_web_checkin_click = R.string.tz_home_flight_web_checkin_click;
        public static final int tz_home_genericcard_click = R.string.tz_home_genericcard_click;
        public static final int tz_home_genericcard_ctaclick = R.string.tz_home_genericcard_ctaclick;
        public static final int tz_home_pollution_primary_cta = R.string.tz_home_pollution_primary_cta;
        public static final int tz_home_referral_card_click = R.string.tz_home_referral_card_click;
        public static final int tz_home_referral_swipe = R.string.tz_home_referral_swipe;
        public static final int tz_home_share_feedback = R.string.tz_home_share_feedback;
        public static final int tz_home_sports_card_click = R.string.tz_home_sports_card_click;
        public static final int tz_home_sports_cta_click = R.string.tz_home_sports_cta_click;
        public static final int tz_home_train_cancel_ticket_click = R.string.tz_home_train_cancel_ticket_click;
        public static final int tz_home_tv_special_hint_text_done = R.string.tz_home_tv_special_hint_text_done;
        public static final int tz_home_tv_special_show_click = R.string.tz_home_tv_special_show_click;
        public static final int tz_home_weather_card_click = R.string.tz_home_weather_card_click;
        public static final int tz_hot_deals_card_clicked = R.string.tz_hot_deals_card_clicked;
        public static final int tz_hot_deals_card_view_all = R.string.tz_hot_deals_card_view_all;
        public static final int tz_media_ftue_txt = R.string.tz_media_ftue_txt;
        public static final int tz_media_subscription_txt = R.string.tz_media_subscription_txt;
        public static final int tz_media_title = R.string.tz_media_title;
        public static final int tz_media_yes_btn_txt = R.string.tz_media_yes_btn_txt;
        public static final int tz_mvp_internet_not_connected = R.string.tz_mvp_internet_not_connected;
        public static final int tz_no = R.string.tz_no;
        public static final int tz_notification_preference = R.string.tz_notification_preference;
        public static final int tz_offline_cabs = R.string.tz_offline_cabs;
        public static final int tz_pref_off = R.string.tz_pref_off;
        public static final int tz_pref_on = R.string.tz_pref_on;
        public static final int tz_pref_update_error = R.string.tz_pref_update_error;
        public static final int tz_pref_update_success = R.string.tz_pref_update_success;
        public static final int tz_ratings_play_store_dialogue_dissmissed = R.string.tz_ratings_play_store_dialogue_dissmissed;
        public static final int tz_ratings_play_store_dialogue_shown = R.string.tz_ratings_play_store_dialogue_shown;
        public static final int tz_ratings_play_store_rate_now = R.string.tz_ratings_play_store_rate_now;
        public static final int tz_sending_sms = R.string.tz_sending_sms;
        public static final int tz_setting_card_categories_selection = R.string.tz_setting_card_categories_selection;
        public static final int tz_toast_home_preferences = R.string.tz_toast_home_preferences;
        public static final int tz_train_pnr_updated = R.string.tz_train_pnr_updated;
        public static final int tz_yes = R.string.tz_yes;
    }

    public static final class IconIds {
        public static final int tz_air_quality_green = R.drawable.tz_air_quality_green;
        public static final int tz_air_quality_light_green = R.drawable.tz_air_quality_light_green;
        public static final int tz_air_quality_light_red = R.drawable.tz_air_quality_light_red;
        public static final int tz_air_quality_orange = R.drawable.tz_air_quality_orange;
        public static final int tz_air_quality_red = R.drawable.tz_air_quality_red;
        public static final int tz_air_quality_yellow = R.drawable.tz_air_quality_yellow;
        public static final int tz_back = R.drawable.tz_back;
        public static final int tz_deal_placeholder = R.drawable.tz_deal_placeholder;
        public static final int tz_deals_default_img = R.drawable.tz_deals_default_img;
        public static final int tz_feed_card_deal = R.drawable.tz_feed_card_deal;
        public static final int tz_feed_card_dnd = R.drawable.tz_feed_card_dnd;
        public static final int tz_feed_card_flight = R.drawable.tz_feed_card_flight;
        public static final int tz_feed_card_news = R.drawable.tz_feed_card_news;
        public static final int tz_feed_card_train = R.drawable.tz_feed_card_train;
        public static final int tz_feed_icon = R.drawable.tz_feed_icon;
        public static final int tz_feed_menu_dnd = R.drawable.tz_feed_menu_dnd;
        public static final int tz_feed_menu_feedback = R.drawable.tz_feed_menu_feedback;
        public static final int tz_feed_movie = R.drawable.tz_feed_movie;
        public static final int tz_feed_place_holder = R.drawable.tz_feed_place_holder;
        public static final int tz_feed_pollution = R.drawable.tz_feed_pollution;
        public static final int tz_feed_setting = R.drawable.tz_feed_setting;
        public static final int tz_feed_weather = R.drawable.tz_feed_weather;
        public static final int tz_instagram_video_icon = R.drawable.tz_instagram_video_icon;
        public static final int tz_network = R.drawable.tz_network;
        public static final int tz_pattern_blue = R.drawable.tz_pattern_blue;
        public static final int tz_pattern_green = R.drawable.tz_pattern_green;
        public static final int tz_pattern_orange = R.drawable.tz_pattern_orange;
        public static final int tz_pattern_red = R.drawable.tz_pattern_red;
        public static final int tz_pnr_canceled_drawable = R.drawable.tz_pnr_canceled_drawable;
        public static final int tz_pnr_confirm_drawable = R.drawable.tz_pnr_confirm_drawable;
        public static final int tz_pnr_diverted_drawable = R.drawable.tz_pnr_diverted_drawable;
        public static final int tz_pref_check = R.drawable.tz_pref_check;
        public static final int tz_pref_inactive = R.drawable.tz_pref_inactive;
        public static final int tz_pref_uncheck = R.drawable.tz_pref_uncheck;
        public static final int tz_refer_icon = R.drawable.tz_refer_icon;
        public static final int tz_sim = R.drawable.tz_sim;
        public static final int tz_small_error_icon = R.drawable.tz_small_error_icon;
        public static final int tz_tracking = R.drawable.tz_tracking;
        public static final int tz_twitter_video_icon = R.drawable.tz_twitter_video_icon;
        public static final int tz_youtube_play_icon = R.drawable.tz_youtube_play_icon;
    }

    public static final class LayoutIds {
        public static final int tz_activity_change_preference = R.layout.tz_activity_change_preference;
        public static final int tz_change_preference_layout = R.layout.tz_change_preference_layout;
        public static final int tz_explore_tab = R.layout.tz_explore_tab;
        public static final int tz_feed_flight_passenger = R.layout.tz_feed_flight_passenger;
        public static final int tz_feed_flight_passenger_add = R.layout.tz_feed_flight_passenger_add;
        public static final int tz_feed_insta_image_list_item = R.layout.tz_feed_insta_image_list_item;
        public static final int tz_feed_media_tab = R.layout.tz_feed_media_tab;
        public static final int tz_feed_menu_item = R.layout.tz_feed_menu_item;
        public static final int tz_feed_menu_layout = R.layout.tz_feed_menu_layout;
        public static final int tz_feed_pnr_status_canceled = R.layout.tz_feed_pnr_status_canceled;
        public static final int tz_feed_pnr_status_confirmed = R.layout.tz_feed_pnr_status_confirmed;
        public static final int tz_feed_pnr_status_diverted = R.layout.tz_feed_pnr_status_diverted;
        public static final int tz_feed_pnr_status_rac = R.layout.tz_feed_pnr_status_rac;
        public static final int tz_feed_pnr_status_unconfirmed = R.layout.tz_feed_pnr_status_unconfirmed;
        public static final int tz_feed_twitter_image_list_item = R.layout.tz_feed_twitter_image_list_item;
        public static final int tz_feed_youtube_list_item = R.layout.tz_feed_youtube_list_item;
        public static final int tz_footer_progress_bar = R.layout.tz_footer_progress_bar;
        public static final int tz_media_list_fragment = R.layout.tz_media_list_fragment;
        public static final int tz_preference_category_header = R.layout.tz_preference_category_header;
        public static final int tz_preference_parent_category_item = R.layout.tz_preference_parent_category_item;
        public static final int tz_preference_sub_category_item = R.layout.tz_preference_sub_category_item;
        public static final int tz_preference_sub_category_radio_item = R.layout.tz_preference_sub_category_radio_item;
        public static final int tz_select_vernacular_dialog = R.layout.tz_select_vernacular_dialog;
        public static final int tz_subscribe_dialog = R.layout.tz_subscribe_dialog;
        public static final int tz_vernacular_language_selected_item = R.layout.tz_vernacular_language_selected_item;
        public static final int tz_vernacular_language_unselected_item = R.layout.tz_vernacular_language_unselected_item;
    }

    public static final class ColorIds {
        public static final int card_cta_color = R.color.card_cta_color;
        public static final int colorAccent85 = R.color.colorAccent85;
        public static final int gray_dark = R.color.gray_dark;
        public static final int gray_light = R.color.gray_light;
        public static final int gray_medium = R.color.gray_medium;
        public static final int text_black = R.color.text_black;
        public static final int text_color = R.color.text_color;
        public static final int travel_cancel_expired = R.color.travel_cancel_expired;
        public static final int travel_confirm = R.color.travel_confirm;
        public static final int travel_diverted = R.color.travel_diverted;
    }

    public static final class AnimIds {
        public static final int tz_live_score_animation = R.anim.tz_live_score_animation;
        public static final int tz_rotator = R.anim.tz_rotator;
        public static final int tz_slide_in_bottom = R.anim.tz_slide_in_bottom;
        public static final int tz_slide_out_bottom = R.anim.tz_slide_out_bottom;
    }

    public static final class DimenIds {
        public static final int font_16 = R.dimen.font_16;
    }

    public static final class StyleIds {
        public static final int switchTextStyle = R.style.switchTextStyle;
    }

    public static final class id {
        public static final int air_quality_index = R.id.air_quality_index;
        public static final int air_quality_slider = R.id.air_quality_slider;
        public static final int air_quality_suggestion = R.id.air_quality_suggestion;
        public static final int align_grid_food_offer_layout = R.id.align_grid_food_offer_layout;
        public static final int change_pref_container = R.id.change_pref_container;
        public static final int error_view = R.id.error_view;
        public static final int feed_rate_card_image = R.id.feed_rate_card_image;
        public static final int grid_food_searchlayout = R.id.grid_food_searchlayout;
        public static final int grid_image = R.id.grid_image;
        public static final int grid_list = R.id.grid_list;
        public static final int grid_offer_text = R.id.grid_offer_text;
        public static final int grid_text = R.id.grid_text;
        public static final int loader = R.id.loader;
        public static final int preference_list = R.id.preference_list;
        public static final int rate_card_title = R.id.rate_card_title;
        public static final int slider_background = R.id.slider_background;
        public static final int toolbar_main = R.id.toolbar_main;
    }

    public static final class layout {
        public static final int tz_air_pollution_feed_item_card = R.layout.tz_air_pollution_feed_item_card;
        public static final int tz_banner_feed_item_card = R.layout.tz_banner_feed_item_card;
        public static final int tz_cabs_feed_item_card = R.layout.tz_cabs_feed_item_card;
        public static final int tz_deal_feed_item_card = R.layout.tz_deal_feed_item_card;
        public static final int tz_dnd_feed_item_card = R.layout.tz_dnd_feed_item_card;
        public static final int tz_feed_cricket_item_card = R.layout.tz_feed_cricket_item_card;
        public static final int tz_feed_data_balance_card = R.layout.tz_feed_data_balance_card;
        public static final int tz_feed_football_item_card = R.layout.tz_feed_football_item_card;
        public static final int tz_feed_grid_item_view = R.layout.tz_feed_grid_item_view;
        public static final int tz_flight_feed_item_card = R.layout.tz_flight_feed_item_card;
        public static final int tz_food_grid_item_view = R.layout.tz_food_grid_item_view;
        public static final int tz_grid_feed_item_card = R.layout.tz_grid_feed_item_card;
        public static final int tz_grid_food_item_card = R.layout.tz_grid_food_item_card;
        public static final int tz_horoscope_feed_item_card = R.layout.tz_horoscope_feed_item_card;
        public static final int tz_hot_deals_feed_item_card = R.layout.tz_hot_deals_feed_item_card;
        public static final int tz_media_feed_item_card = R.layout.tz_media_feed_item_card;
        public static final int tz_movie_feed_item_card = R.layout.tz_movie_feed_item_card;
        public static final int tz_movie_reminder_feed_item_card = R.layout.tz_movie_reminder_feed_item_card;
        public static final int tz_news_carousel_feed_item_card = R.layout.tz_news_carousel_feed_item_card;
        public static final int tz_pnr_feed_item_card = R.layout.tz_pnr_feed_item_card;
        public static final int tz_rate_feed_item_card = R.layout.tz_rate_feed_item_card;
        public static final int tz_referral_feed_item_card = R.layout.tz_referral_feed_item_card;
        public static final int tz_setting_feed_item_card = R.layout.tz_setting_feed_item_card;
        public static final int tz_tv_show_feed_item_card = R.layout.tz_tv_show_feed_item_card;
        public static final int tz_weather_feed_item_card = R.layout.tz_weather_feed_item_card;
    }

    public static final class color {
        public static final int colorPrimary = R.color.colorPrimary;
    }
}
