/*
 * Holds shared keys as static fields. Most are strings, grouped under headings for a preferences
 * name, analytics event names and values, snooze events, transaction input and output keys,
 * version and device info, and netbanking page automation. There are no methods and no state
 * beyond the values, so callers read the fields directly without making an instance. Most fields
 * are final compile-time constants, whose literal values are copied into code compiled against
 * them; a few are plain static fields that any code can reassign at run time.
 */
package com.payu.custombrowser.constants;

/**
 * There is no constructor, so Java supplies a public no-argument one, but an instance carries
 * nothing because every field is static.
 */
public class BrowserConstants {

    //preferences
    public static final String PAYU_PREFERENCE = "PayuPreference";

    //analytics
    public static final String NON_CUSTOM_BROWSER = "NON_CUSTOM_BROWSER";
    /**
     * CUSTOM_BROWSER is a suffix of NON_CUSTOM_BROWSER, so an endsWith or contains test for this
     * value would also match the other; only exact equality keeps the two apart.
     */
    public static final String CUSTOM_BROWSER = "CUSTOM_BROWSER";

    //Snooze
    public static final String ARRIVAL = "arrival";
    public static final String DEPARTURE = "departure";

    //Otp Page
    public static final String APPROVED_OTP = "approved_otp";
    public static final String RETRY_ANYWAY_CLICK = "retry_anyway_click";
    public static final String RECEIVED_OTP_DIRECT = "received_otp_direct";
    public static final String RECEIVED_OTP_SELECTED = "received_otp_selected";
    public static final String RECEIVED_OTP_REGENERATE = "received_otp_regenerate";
    /**
     * The value ends in _click while the name does not; renaming the constant changes nothing at
     * run time, but editing the string changes the key itself.
     */
    public static final String ENTER_MANUALLY = "enter_manually_click";
    public static final String REGENERATE = "regenerate_click";
    public static final String OTP_WEB = "otp_web";
    //Pin Page
    public static final String CHOOSE_SCREEN = "Choose Screen";
    public static final String PASSWORD = "password_click";
    public static final String OTP = "otp_click";
    //Register Page
    public static final String REGISTER_PAGE = "Register Page";
    //Network Strength
    public static final String NETWORK_STRENGTH = "network_strength";
    public static final String NETWORK_INFO = "network_info";
    //nb login page
    public static final String NBLOGIN_PAGE = "NBLogin Page";
    public static final String PIN_PAGE = "PIN Page";
    public static final String OTP_PAGE = "OTP Page";
    public static final String SURE_PAY_CANCELLED = "sure_pay_cancelled";
    //Transaction Completion page
    public static final String TRANSACTION_STATUS_UNKNOWN = "transaction_status_unknown";
    public static final String TRANSACTION_VERIFIED = "transaction_verified";
    public static final String MERCHANT_CHECKOUT_PAGE = "merchant_checkout_page";
    public static final String TERMINATE_TRANSACTION = "terminate_transaction";

    public static final String SUCCESS_TRANSACTION = "success_transaction";
    public static final String FAILURE_TRANSACTION = "failure_transaction";
    public static final String TXN_NOT_CONFIRMED = "txn_not_confirmed";
    /**
     * The back-button values are shortened forms: m_back_button and payu_back_button rather than
     * the full names.
     */
    public static final String MERCHANT_BACK_BUTTON_CLICK = "m_back_button";
    public static final String PAYU_BACK_BUTTON_CLICK = "payu_back_button";
    public static final String BACK_BUTTON_OK_CLICK = "back_button_ok";
    public static final String BACK_BUTTON_CANCEL_CLICK = "back_button_cancel";
    public static final String SUCCESS_SCREEN = "success_screen";

    //package-name
    public static final String PAKAGE_NAME = "package_name";


    //Snooze
    //Automatic
    public static final String SNOOZE_BACKWARD_VISIBLE = "snooze_backward_visible";
    /**
     * This field is not final, so it is not a compile-time constant; its value is read at run
     * time, and any reassignment is seen by every later reader in the process.
     */
    public static String RECEIVED = "received";
    //not snoozed
    public static final String SNOOZE_VISIBLE = "snooze_visible";
    public static final String SNOOZE_NOT_VISIBLE = "snooze_not_visible";
    public static final String SNOOZE_CLICK = "snooze_click";
    //snoozed
    public static final String SNOOZE_RELOAD = "data_repost";
    public static final String SNOOZE_POST_SURL = "post_to_surl";
    public static final String SNOOZE_CANCEL_TRANSACTION_CLICK = "snooze_cancel_transaction_click";
    public static final String INTERNET_RESTORED = "internet_restored";

    //Transaction
    //Input
    public static final String TRANSACTION_ID = "txnid";
    public static final String MERCHANT_KEY = "merchant_key";
    public static final String MERCHANT_HASH = "merchant_hash";
    /**
     * The three one-click hash storage modes are the distinct ints 0 for none, 1 for server and 2
     * for mobile; as final int literals they can serve as switch case labels.
     */
    public static final int STORE_ONE_CLICK_HASH_SERVER = 1;
    public static final int STORE_ONE_CLICK_HASH_NONE = 0;
    public static final int STORE_ONE_CLICK_HASH_MOBILE = 2;
    public static final String NO_INTERNET_FOUND = "no_internet_found";
    public static final String DEFAULT = "default";
    public static final String CB_AUTO_APPROVE = "auto_approve";
    public static final String CB_AUTO_OTP_SELECT = "auto_otp_select";
    public static final String CARD_TOKEN = "card_token";
    public static final String BANK_NAME = "bank";
    public static final String USER_INPUT = "user_input";

    //snoozed
    public static final String PAYU_ID = "payu_id";
    //Output
    public static final String PAYMENT_INITIATED = "payment_initiated";

    public static final String OTP_RECIEVED = "otp_received";

    public static final String TRNX_STATUS = "trxn_status";

    //Version Info
    public static final String CB_STATUS = "cb_status";
    public static final String CB_VERSION_NAME = "cb_version_name";
    public static final String SDK_VERSION_NAME = "sdk_version_name";
    //Device Info
    public static final String DEVICE_MODEL = "device_model";
    public static final String DEVICE_MANUFACTURE = "device_manufacturer";
    public static final String DEVICE_OS_VERSION = "device_os_version";
    public static final String DEVICE_RESOLUTION = "device_resolution";

    public static final String LAST_URL = "last_url";

    //App Analytics
    public static final String ANALYTICS_KEY = "merchantid";

    public static final String KEY = "event_key";
    public static final String VALUE = "event_value";

    //snooze Analytics
    public static final String SNOOZE_CONFIRM_DEDUCTION_Y = "confirm_deduction_y";
    public static final String SNOOZE_CONFIRM_DEDUCTION_N = "confirm_deduction_n";

    public static final String SNOOZE_INTERACTION_TIME = "snooze_interaction_time";
    public static final String CONFIRM_DEDUCTION_MESSAGE_Y = "confirm_deduction_message_y";

    public static final String SNOOZE_RETRY_CLICK = "snooze_retry_click";
    public static final String SNOOZE_NOTIFICATION_ACTION = "snooze_notification_action";
    public static final String SNOOZE_NOTIFICATION_EXPECTED_ACTION = "snooze_notification_expected_action";
    public static final String SNOOZE_NOTIFICATION_PREPARE_TIME = "snooze_notification_prepare_time";
    public static final String SNOOZE_NOTIFICATION_TIME = "snooze_notification_time";
    /**
     * This value starts with a capital A, unlike the other snooze keys, and Java string equality
     * is case-sensitive, so approve_btn_clicked_time would not equal it.
     */
    public static final String APPROVE_BTN_CLICK_TIME = "Approve_btn_clicked_time";
    public static final String SNOOZE_NOTIFICATION_TYPE = "snooze_notification_type";
    public static final String SNOOZE_RETRY_NOW_URL = "snooze_retry_now_url";
    public static final String SNOOZE_RESUME_URL = "snooze_resume_url";
    public static final String SNOOZE_LOAD_URL = "snooze_load_url";
    public static final String SNOOZE_NOTIFICATION_STATUS = "snooze_notification_status";
    public static final String SNOOZE_MODE_SET_MERCHANT = "snooze_mode_set_merchant";
    public static final String PAGE_TYPE = "page_type";

    //Cb to Sdk BackPress
    public static String SNOOZE_BACKWARD_WINDOW_ACTION = "Snooze_backward_window_action";
    public static String SNOOZE_BACKWARD_WINDOW_SMS_RECEIVED = "Snooze_backward_window_sms_received";


    /**
     * The value inserts window, giving snooze_window_appear_time, which the name does not show.
     */
    public static final String SNOOZE_APPEAR_TIME = "snooze_window_appear_time";
    public static final String SNOOZE_APPEAR_URL = "snooze_appear_url";
    public static final String SNOOZE_WINDOW_AUTOMATICALLY_DISAPPEAR_TIME = "snooze_window_automatically_disappear_time";
    public static final String SNOOZE_WINDOW_STATUS = "snooze_window_status";
    public static final String SNOOZE_WINDOW_ACTION = "snooze_window_action";
    public static final String SNOOZE_COUNT = "snooze_count";
    public static final String SNOOZE_ENABLE_COUNT = "snooze_enable_count";

    //TXN resumed
    public static final String SNOOZE_TRANSACTION_RESUMED = "snooze_transaction_resumed";
    public static final String SNOOZE_TRANSACTION_STATUS_UPDATE = "snooze_transaction_status_update";
    public static final String SNOOZE_VERIFY_API_CALLED = "snooze_verify_api_called";
    public static final String SNOOZE_VERIFY_API_RESPONSE_RECEIVED = "snooze_verify_api_response_received";
    public static final String SNOOZE_VERIFY_API_STATUS = "snooze_verify_api_status";

    //Window launch mechanism
    public static final String SNOOZE_WINDOW_LAUNCH_MODE = "snooze_window_launch_mode";

    public static final String SNOOZE_CANCEL_WINDOW_CLICK = "snooze_cancel_window_click";

    public static final String SNOOZE_WINDOW_DISMISSED_BY_CB = "snooze_window_dismissed_by_cb";

    public static final String SNOOZE_WITH_CONFIRM_DEDUCTION_VISIBLE = "snooze_with_confirm_deduction_visible";

    /**
     * Unlike its neighbours, this value is the uppercase constant name itself.
     */
    public static final String BROAD_CAST_FROM_SNOOZE_SERVICE = "BROAD_CAST_FROM_SNOOZE_SERVICE";
    public static final String SNOOZE_TXN_PAUSED_USER_INTERACTION_TIME = "snooze_txn_paused_user_interaction_time";
    public static final String SNOOZE_TXN_PAUSED_WINDOW_ACTION = "snooze_txn_paused_window_action";

    //Netbanking Page Automation
    public static String NB_CUSTOM_BROWSER = "NB_CUSTOM_BROWSER";
    /**
     * button_click_ and nb_remember_login_ end in an underscore, so joining a suffix gives, for
     * example, button_click_ plus x equals button_click_x; all four netbanking fields are
     * non-final and reassignable.
     */
    public static String NB_BUTTON_CLICK = "button_click_";
    public static String USER_NAME_CHECKBOX_STATUS = "nb_remember_login_";
    public static String INITIAL_USER_NAME_CHECKBOX_STATUS = "nb_checkbox_init_state";

}
