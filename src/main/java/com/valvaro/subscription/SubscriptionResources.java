package com.valvaro.subscription;

import com.zalreto.directtalk.R;

/** Resource ids of the subscription screens, each the R constant of the same resource. */
public final class SubscriptionResources {

    private SubscriptionResources() {
    }

    public static final class Color2 {
        private Color2() {
        }
        public static final int white = R.color.white;
    }

    public static final class Drawable2 {
        private Drawable2() {
        }
        public static final int tz_become_subscriber_cta_bg = R.drawable.tz_become_subscriber_cta_bg;
        public static final int tz_light_gray_placeholder = R.drawable.tz_light_gray_placeholder;
        public static final int tz_subscription_logo_loader = R.drawable.tz_subscription_logo_loader;
    }

    public static final class Id {
        private Id() {
        }
        public static final int order_detail_frag = R.id.order_detail_frag;
        public static final int tz_applied_benefit_icon = R.id.tz_applied_benefit_icon;
        public static final int tz_applied_benefit_sub_title = R.id.tz_applied_benefit_sub_title;
        public static final int tz_applied_benefit_title = R.id.tz_applied_benefit_title;
        public static final int tz_duration_value = R.id.tz_duration_value;
        public static final int tz_extend_subscription_view = R.id.tz_extend_subscription_view;
        public static final int tz_extension_plan_subscribe_cta = R.id.tz_extension_plan_subscribe_cta;
        public static final int tz_extension_plans_list = R.id.tz_extension_plans_list;
        public static final int tz_extension_plans_title = R.id.tz_extension_plans_title;
        public static final int tz_final_payable_amount_value = R.id.tz_final_payable_amount_value;
        public static final int tz_payable_info_ok = R.id.tz_payable_info_ok;
        public static final int tz_rl_sub_total = R.id.tz_rl_sub_total;
        public static final int tz_rl_valvaro_cash = R.id.tz_rl_valvaro_cash;
        public static final int tz_savings_limit_reached_warning_container = R.id.tz_savings_limit_reached_warning_container;
        public static final int tz_savings_limit_reached_warning_text = R.id.tz_savings_limit_reached_warning_text;
        public static final int tz_savings_summary_list = R.id.tz_savings_summary_list;
        public static final int tz_savings_summary_title = R.id.tz_savings_summary_title;
        public static final int tz_subscribed_benefit_item_icon = R.id.tz_subscribed_benefit_item_icon;
        public static final int tz_subscribed_benefit_item_subtitle = R.id.tz_subscribed_benefit_item_subtitle;
        public static final int tz_subscribed_benefit_item_title = R.id.tz_subscribed_benefit_item_title;
        public static final int tz_subscribed_info_header = R.id.tz_subscribed_info_header;
        public static final int tz_subscribed_page_benefit_list = R.id.tz_subscribed_page_benefit_list;
        public static final int tz_subscribed_page_scroll_view = R.id.tz_subscribed_page_scroll_view;
        public static final int tz_subscribed_total_savings_summary = R.id.tz_subscribed_total_savings_summary;
        public static final int tz_subscribed_view_savings_summary = R.id.tz_subscribed_view_savings_summary;
        public static final int tz_subscription_benefit_listing_header = R.id.tz_subscription_benefit_listing_header;
        public static final int tz_subscription_end_warning = R.id.tz_subscription_end_warning;
        public static final int tz_subscription_extend_cta = R.id.tz_subscription_extend_cta;
        public static final int tz_subscription_extend_text = R.id.tz_subscription_extend_text;
        public static final int tz_subscription_name = R.id.tz_subscription_name;
        public static final int tz_subscription_price = R.id.tz_subscription_price;
        public static final int tz_subscription_view_all_benefits = R.id.tz_subscription_view_all_benefits;
        public static final int tz_subtotal_value = R.id.tz_subtotal_value;
        public static final int tz_summary_item_category_image = R.id.tz_summary_item_category_image;
        public static final int tz_summary_item_category_subtitle = R.id.tz_summary_item_category_subtitle;
        public static final int tz_summary_item_category_title = R.id.tz_summary_item_category_title;
        public static final int tz_summary_item_saved_amount_alert = R.id.tz_summary_item_saved_amount_alert;
        public static final int tz_summary_item_saved_amount_text = R.id.tz_summary_item_saved_amount_text;
        public static final int tz_summary_ok = R.id.tz_summary_ok;
        public static final int tz_summary_total_savings_amount = R.id.tz_summary_total_savings_amount;
        public static final int tz_summary_total_savings_text = R.id.tz_summary_total_savings_text;
        public static final int tz_valvaro_cash_value = R.id.tz_valvaro_cash_value;
        public static final int valvaro_cash_textview = R.id.valvaro_cash_textview;
    }

    public static final class Layout2 {
        private Layout2() {
        }
        public static final int tz_applied_subscription_benefit_icon = R.layout.tz_applied_subscription_benefit_icon;
        public static final int tz_extension_plan_list_item = R.layout.tz_extension_plan_list_item;
        public static final int tz_extension_plan_listing = R.layout.tz_extension_plan_listing;
        public static final int tz_layout_subscribed_page = R.layout.tz_layout_subscribed_page;
        public static final int tz_subscribed_benefit_item = R.layout.tz_subscribed_benefit_item;
        public static final int tz_subscription_review_payable_dialog = R.layout.tz_subscription_review_payable_dialog;
        public static final int tz_subscription_saving_dialog = R.layout.tz_subscription_saving_dialog;
        public static final int tz_subscription_saving_item = R.layout.tz_subscription_saving_item;
    }

    public static final class StringRes {
        private StringRes() {
        }
        public static final int tz_merged_page_final_payable_tally_cta_info_click = R.string.tz_merged_page_final_payable_tally_cta_info_click;
        public static final int tz_rupees_unicode = R.string.tz_rupees_unicode;
        public static final int tz_subscription_apply_coupon_code_click = R.string.tz_subscription_apply_coupon_code_click;
        public static final int tz_subscription_coupon_code_edit_click = R.string.tz_subscription_coupon_code_edit_click;
        public static final int tz_subscription_pay_clicked = R.string.tz_subscription_pay_clicked;
        public static final int tz_valvaro_subscription = R.string.tz_valvaro_subscription;
    }

    public static final class Style {
        private Style() {
        }
        public static final int SubscriptionDialog = R.style.SubscriptionDialog;
    }

    public static final class color {
        private color() {
        }
        public static final int text_color = R.color.text_color;
        public static final int tz_subscribed_info_know_more = R.color.tz_subscribed_info_know_more;
        public static final int white = R.color.white;
    }
}
