package com.valvaro.recharge;

import com.zalreto.directtalk.R;

/** Resource ids of the recharge module, each the R constant of the same resource. */
public final class RechargeResourceIds {

    private RechargeResourceIds() {
    }

    public static final class attr {
        public static final int colorAccent = R.attr.colorAccent;
    }

    public static final class color {
        public static final int gray = R.color.gray;
        public static final int white = R.color.white;
    }

    public static final class drawable {
        public static final int tz_arrow_down = R.drawable.tz_arrow_down;
        public static final int tz_arrow_up = R.drawable.tz_arrow_up;
        public static final int tz_back = R.drawable.tz_back;
        public static final int tz_circular_shape_gray = R.drawable.tz_circular_shape_gray;
        public static final int tz_circular_shape_red = R.drawable.tz_circular_shape_red;
        public static final int tz_recharge = R.drawable.tz_recharge;
    }

    public static final class id {
        public static final int amountEditText = R.id.amountEditText;
        public static final int amountTextInputLayout = R.id.amountTextInputLayout;
        public static final int blinking_dot = R.id.blinking_dot;
        public static final int cancel_button = R.id.cancel_button;
        public static final int dialogue_Title = R.id.dialogue_Title;
        public static final int edit_name_imageview = R.id.edit_name_imageview;
        public static final int errorTextView = R.id.errorTextView;
        public static final int error_view = R.id.error_view;
        public static final int name_text_input_edit_Text = R.id.name_text_input_edit_Text;
        public static final int name_text_input_layout = R.id.name_text_input_layout;
        public static final int noOfPacksTextView = R.id.noOfPacksTextView;
        public static final int operatorImageView = R.id.operatorImageView;
        public static final int operatorText = R.id.operatorText;
        public static final int postpaidInfoTextView = R.id.postpaidInfoTextView;
        public static final int quick_recharge_expand_collapse_view = R.id.quick_recharge_expand_collapse_view;
        public static final int rechargeLayout = R.id.rechargeLayout;
        public static final int rechargeNowButton = R.id.rechargeNowButton;
        public static final int rechargeNowLayout = R.id.rechargeNowLayout;
        public static final int recharge_amt = R.id.recharge_amt;
        public static final int save_button_view = R.id.save_button_view;
        public static final int select_fav_recharge = R.id.select_fav_recharge;
        public static final int specialOfferLinearLayout = R.id.specialOfferLinearLayout;
        public static final int specialRadioButton = R.id.specialRadioButton;
        public static final int tablayout = R.id.tablayout;
        public static final int toolbar_main = R.id.toolbar_main;
        public static final int tooltip_imageview = R.id.tooltip_imageview;
        public static final int tooltip_textview = R.id.tooltip_textview;
        public static final int tooltip_viewgroup = R.id.tooltip_viewgroup;
        public static final int topupRadioButton = R.id.topupRadioButton;
        public static final int typeErrorTextView = R.id.typeErrorTextView;
        public static final int typeLinearLayout = R.id.typeLinearLayout;
        public static final int typeRadioGroup = R.id.typeRadioGroup;
        public static final int tz_amount = R.id.tz_amount;
        public static final int tz_amount_field = R.id.tz_amount_field;
        public static final int tz_circle_text_input_edit_text = R.id.tz_circle_text_input_edit_text;
        public static final int tz_circle_text_input_layout = R.id.tz_circle_text_input_layout;
        public static final int tz_contact_fetch_imageview = R.id.tz_contact_fetch_imageview;
        public static final int tz_operator_text_input_edit_text = R.id.tz_operator_text_input_edit_text;
        public static final int tz_operator_text_input_layout = R.id.tz_operator_text_input_layout;
        public static final int tz_phone_number = R.id.tz_phone_number;
        public static final int tz_phone_number_wrapper = R.id.tz_phone_number_wrapper;
        public static final int tz_postpaid_radio_button = R.id.tz_postpaid_radio_button;
        public static final int tz_prepaid_radio_button = R.id.tz_prepaid_radio_button;
        public static final int tz_recharge_info_layout = R.id.tz_recharge_info_layout;
        public static final int tz_sim_type_radio_group = R.id.tz_sim_type_radio_group;
        public static final int user_name_textview = R.id.user_name_textview;
        public static final int user_phone_number = R.id.user_phone_number;
        public static final int user_recharge_hist_list = R.id.user_recharge_hist_list;
        public static final int viewpager = R.id.viewpager;
    }

    public static final class layout {
        public static final int tz_operator_list_row = R.layout.tz_operator_list_row;
        public static final int tz_prev_recharge_list_item = R.layout.tz_prev_recharge_list_item;
        public static final int tz_quick_recharge_edit_tag_layout = R.layout.tz_quick_recharge_edit_tag_layout;
        public static final int tz_quick_recharge_row_item_layout = R.layout.tz_quick_recharge_row_item_layout;
        public static final int tz_recharge_browse_plans_base_fragment = R.layout.tz_recharge_browse_plans_base_fragment;
        public static final int tz_recharge_datacard_fragment = R.layout.tz_recharge_datacard_fragment;
        public static final int tz_tooltip_layout = R.layout.tz_tooltip_layout;
    }

    public static final class string {
        public static final int tz_browse_plans_no_plans_error_string = R.string.tz_browse_plans_no_plans_error_string;
        public static final int tz_bsnl_postpaid_bill_tooltip_error = R.string.tz_bsnl_postpaid_bill_tooltip_error;
        public static final int tz_bsnl_postpaid_bill_tooltip_info = R.string.tz_bsnl_postpaid_bill_tooltip_info;
        public static final int tz_correct_amount_error_string = R.string.tz_correct_amount_error_string;
        public static final int tz_correct_bill_amount_error_string = R.string.tz_correct_bill_amount_error_string;
        public static final int tz_edit_name_string = R.string.tz_edit_name_string;
        public static final int tz_enter_amount = R.string.tz_enter_amount;
        public static final int tz_enter_amount_string = R.string.tz_enter_amount_string;
        public static final int tz_enter_bill_amount_string = R.string.tz_enter_bill_amount_string;
        public static final int tz_enter_mobile_number_string = R.string.tz_enter_mobile_number_string;
        public static final int tz_error_occurred_string = R.string.tz_error_occurred_string;
        public static final int tz_invalid_mobile_number_string = R.string.tz_invalid_mobile_number_string;
        public static final int tz_mvp_internet_not_connected = R.string.tz_mvp_internet_not_connected;
        public static final int tz_please_enter_name_string = R.string.tz_please_enter_name_string;
        public static final int tz_please_select_operator_string = R.string.tz_please_select_operator_string;
        public static final int tz_proceed = R.string.tz_proceed;
        public static final int tz_quick_recharge_datacard_pay_bill_clicked = R.string.tz_quick_recharge_datacard_pay_bill_clicked;
        public static final int tz_quick_recharge_datacard_recharge_now_clicked = R.string.tz_quick_recharge_datacard_recharge_now_clicked;
        public static final int tz_quick_recharge_dth_recharge_now_clicked = R.string.tz_quick_recharge_dth_recharge_now_clicked;
        public static final int tz_quick_recharge_item_click = R.string.tz_quick_recharge_item_click;
        public static final int tz_quick_recharge_mobile_pay_bill_clicked = R.string.tz_quick_recharge_mobile_pay_bill_clicked;
        public static final int tz_quick_recharge_mobile_recharge_now_clicked = R.string.tz_quick_recharge_mobile_recharge_now_clicked;
        public static final int tz_recharge_browse_plans_title = R.string.tz_recharge_browse_plans_title;
        public static final int tz_recharge_datacard_addfromcontact_clicked = R.string.tz_recharge_datacard_addfromcontact_clicked;
        public static final int tz_recharge_datacard_entereddatacardnumber = R.string.tz_recharge_datacard_entereddatacardnumber;
        public static final int tz_recharge_datacard_number_fetched_from_contacts = R.string.tz_recharge_datacard_number_fetched_from_contacts;
        public static final int tz_recharge_datacard_recharge_clicked = R.string.tz_recharge_datacard_recharge_clicked;
        public static final int tz_recharge_dth_browse_plan_selected = R.string.tz_recharge_dth_browse_plan_selected;
        public static final int tz_recharge_mobile_browse_plan_selected = R.string.tz_recharge_mobile_browse_plan_selected;
        public static final int tz_recharge_proceed_to_pay_bill = R.string.tz_recharge_proceed_to_pay_bill;
        public static final int tz_recharge_proceed_to_recharge = R.string.tz_recharge_proceed_to_recharge;
        public static final int tz_recharge_quickrecharge_newamountclicked = R.string.tz_recharge_quickrecharge_newamountclicked;
        public static final int tz_recharge_quickrecharge_recentamountclicked = R.string.tz_recharge_quickrecharge_recentamountclicked;
        public static final int tz_recharge_vserv_offer_clicked = R.string.tz_recharge_vserv_offer_clicked;
        public static final int tz_select_circle_string = R.string.tz_select_circle_string;
        public static final int tz_select_operator_string = R.string.tz_select_operator_string;
        public static final int tz_select_prepaid_postpaid_string = R.string.tz_select_prepaid_postpaid_string;
        public static final int tz_select_topup_special_string = R.string.tz_select_topup_special_string;
        public static final int tz_try_again_later = R.string.tz_try_again_later;
        public static final int tz_unable_to_read_contact_string = R.string.tz_unable_to_read_contact_string;
    }

    public static final class style {
        public static final int EmailReceiptDialog = R.style.EmailReceiptDialog;
    }
}
