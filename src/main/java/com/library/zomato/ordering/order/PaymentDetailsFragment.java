/*
 * Runs a checkout payment screen. From fragment arguments it reads a CheckoutData of payment
 * options, an Order and a delivery address. It builds rows for cash, card, netbanking, third-party
 * wallet and self-wallet credits, enables or greys each row from its cart item, and picks one
 * payment type. updateTotals rebuilds the payable amount each time: it starts from the order
 * total, then applies promo, loyalty and credits, and that amount drives the action button.
 * proceed builds one argument Bundle and clones it for the chosen path. It then either places the
 * order through OrderManager or opens a card, CVV, recharge or netbanking step, and OrderManager's
 * callbacks later show progress and open a payment webview or order tab. Event handling is split
 * into listener classes that are built with a reference to this fragment, so the package-visible
 * methods are the surface those objects can reach.
 */
package com.library.zomato.ordering.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.AppPreferences;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.common.OrderSDKConfig;
import com.library.zomato.ordering.data.CartItem;
import com.library.zomato.ordering.data.CheckoutData;
import com.library.zomato.ordering.data.ListItem;
import com.library.zomato.ordering.data.Order;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.OrderJson;
import com.library.zomato.ordering.data.OrderOptions;
import com.library.zomato.ordering.data.OrderSummary;
import com.library.zomato.ordering.data.OrderTabSummary;
import com.library.zomato.ordering.data.RestaurantSummary;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.data.ZBanner;
import com.library.zomato.ordering.image.ImageLoader;
import com.library.zomato.ordering.network.AddressCallbacks;
import com.library.zomato.ordering.network.OrderManager;
import com.library.zomato.ordering.payments.CardCVVFragment;
import com.library.zomato.ordering.payments.CardProcessFragment;
import com.library.zomato.ordering.payments.PaymentWebview;
import com.library.zomato.ordering.ui.UiUtils;
import com.library.zomato.ordering.utils.AnalyticsTracker;
import com.library.zomato.ordering.utils.OrderUtils;
import com.library.zomato.ordering.views.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Implements AddressCallbacks so that OrderManager can call onStateChanged and onDataChanged. The
 * fragment registers itself at the end of onActivityCreated and unregisters in onDestroy, so these
 * callbacks can only arrive between those two points. Most state lives in package-private fields,
 * which the helper listener and task classes in this package can read and change directly.
 */
public class PaymentDetailsFragment extends ZomatoFragment implements AddressCallbacks {

    /**
     * Base for every derived size on this screen. The banner side is a width of 1/8, payment rows
     * 1/7, contact inputs 1/8 and dialog side padding 1/40. For a 1080 px screen that gives a 135
     * px banner, 154 px rows and 27 px dialog side padding.
     */
    int screenWidth;

    LayoutInflater layoutInflater;

    View rootView;

    /**
     * The full set of checkout options. onActivityCreated copies it from the arguments only while
     * the field is still null, so a collection already held by this instance is kept.
     * onActivityResult can replace it with the collection returned by the wallet screen. Cart
     * items, related items, options (wallets), banks and the card-like entries of getAddresses are
     * all read from here.
     */
    CheckoutData paymentMethods;

    /**
     * The voucher whose getImageUrl value is "amount" or "percentage" selects how updatePromoView
     * discounts: getDistance is the fixed amount and getRating is the percent. onSaveInstanceState
     * writes it to the saved state only while isPromoApplied is true.
     */
    RestaurantSummary appliedVoucher;

    Activity activity;

    UserAddress selectedAddress;

    /**
     * Passed to OrderUtils.formatPrice for every displayed amount, together with isCurrencySuffix,
     * which chooses the side the symbol goes on. Both are also forwarded unchanged in the proceed
     * bundle.
     */
    String currency = "";
    boolean isCurrencySuffix;

    Bundle savedState;

    String specialInstructions = "";

    String addressInstructions = "";

    View promoView, billAmountView, loyaltyView, zcreditsView, costContainer, totalAmountView;

    Bundle arguments;

    int restaurantCityId; // city where to look for wallets

    boolean isCreditsApplied; // used only by dominos

    int restaurantId;

    SharedPreferences prefs;

    /**
     * Compared with subtotal in removeExtraCharges. Once the subtotal reaches it, the "extra"
     * charge is taken off the order before it is sent.
     */
    double minOrderAmount;

    private OrderSDK orderSdk;

    /**
     * The option whose getDescription is exactly "self". updateSelfWallet rebuilds it every time
     * the options list changes. Its getPrice is used as the available balance and its getQuantity
     * as the id sent as payment_method_id.
     */
    OrderOptions selfWallet;

    /**
     * The chosen third-party wallet, set by selectWalletById and refreshed by updateWalletList. A
     * getQuantity above zero is treated throughout as a real selection. proceed,
     * updateActionButton and the change link all test that before using it.
     */
    OrderOptions selectedWallet;

    /**
     * Read by updateLoyaltyView and proceed. The discount counts only when loyaltyApplied is
     * exactly 1 and loyaltyDiscount is positive.
     */
    double loyaltyDiscount;
    int loyaltyApplied;

    private ImageLoader imageLoader;

    /**
     * The chosen bank. Its getCount serves as the bank id: it is saved in state, sent as
     * selected_bank_id to the selector and sent as payment_method_id when paying.
     */
    ListItem selectedBank;

    /**
     * Request codes that onActivityResult uses to tell the bank, wallet and phone-verification
     * screens apart. The two public result codes are what the wallet screen returns to report an
     * added or recharged wallet.
     */
    int PHONE_VERIFICATION_REQUEST = 300,
            BANK_REQUEST = 129,
            WALLET_REQUEST = 120;

    public static int WALLET_ADDED_RESULT = 121,
            WALLET_RECHARGED_RESULT = 122;

    /**
     * Set in onDestroy. showPromoResult checks it so that a voucher result that arrives after
     * destruction does not touch views.
     */
    boolean isDestroyed = false;

    EditText nameInput;
    EditText phoneInput;
    View nameChangeButton;

    ColorStateList darkGreyColor, bodyTextColor;
    private ColorStateList grayIconColor, greenIconColor;
    private String radioSelectedIcon, radioUnselectedIcon, checkboxSelectedIcon, checkboxUnselectedIcon;

    /**
     * applyPromo does nothing while this is false. Nothing in this class sets it to true, so the
     * promo input's helper classes have to update it.
     */
    boolean isPromoApplicable = false;

    /**
     * payableAmount is rebuilt from the order total on every updateTotals call and then reduced by
     * promo and loyalty. subtotal is fixed once in setupContainers. payableAfterCredits is
     * payableAmount minus the self-wallet balance while credits are used, and it is the figure
     * shown on the action button.
     */
    double payableAmount;
    double subtotal;
    double payableAfterCredits;

    private boolean hasOnlinePayment = false;

    int bannerSize;

    boolean isDominos;

    Order order;

    /**
     * Holds a PaymentMethod2 code; -1 means no method is selected. setupPaymentOptions
     * auto-selects only while the value is -1, so a value restored from saved state survives
     * re-creation.
     */
    int paymentType = -1;

    private boolean isPromoApplied = false;

    /**
     * isCreditsSelected records that the credits row is usable, which needs cart quantity 1 and a
     * positive self balance. isCreditsEnabled tracks whether the current payment type allows
     * credits; enableCredits turns it back on only when the row is usable.
     */
    boolean isCreditsSelected = false;
    boolean isCardEnabled = false;
    boolean isCashOnDeliveryEnabled;
    boolean isNetbankingEnabled = false;
    boolean isThirdPartyWalletEnabled;
    boolean isCreditsEnabled = true;

    View cashOnDeliveryView, cardView, netbankingView, creditsView, walletView;

    /**
     * The state of the credits checkbox. When true and card or netbanking is chosen, proceed pays
     * from the self wallet and recharges only the shortfall. disableCredits clears it whenever
     * cash or a third-party wallet is chosen.
     */
    boolean useWallet = false;

    boolean isPromoAllowedForCod = false;

    /**
     * Blocks a second proceed while one is in flight. It is cleared on resume and in onDataChanged
     * when no payment tab was opened.
     */
    private boolean isProceeding = false;


    /**
     * While true, onDataChanged leaves the progress overlay showing even when no tab was opened.
     */
    boolean isPaymentPending = false;

    /**
     * The layout is inflated without a parent, so it gets match-parent layout params explicitly.
     * The promo, loyalty and credits cost rows start hidden; updateTotals later decides which of
     * them to show.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        View v = inflater.inflate(R.layout.ordering_payment_details, null);
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        v.findViewById(R.id.promo_container).setVisibility(View.GONE);
        v.findViewById(R.id.loyalty_container).setVisibility(View.GONE);
        v.findViewById(R.id.zcredits_container).setVisibility(View.GONE);
        return v;
    }

    /**
     * Setup order matters here. Arguments come first, then the saved voucher, payment type and
     * bank, and only then the views. As a result setupPaymentOptions sees a restored paymentType
     * and does not overwrite it. If no payment collection arrives, no views are set up, but the
     * fragment still registers with OrderManager.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        savedState = savedInstanceState;
        activity = getActivity();
        rootView = getView();

        screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        prefs = AppPreferences.getPreferences();
        orderSdk = OrderSDK.getInstance();
        arguments = getArguments();
        imageLoader = new ImageLoader(orderSdk, null, activity);
        bannerSize = screenWidth / 8;
        setupActionBar();
        if (arguments != null) {
            currency = arguments.getString("currency", "");
            isCurrencySuffix = arguments.getBoolean("isCurrencySuffix", false);

            if (arguments.containsKey("selectedAddress")) {
                selectedAddress = (UserAddress) arguments.getSerializable("selectedAddress");
            }
            if (arguments.containsKey("paymentMethodsCollection") && this.paymentMethods == null) {
                this.paymentMethods = (CheckoutData) arguments.getSerializable("paymentMethodsCollection");
            }
            if (arguments.containsKey("has_online_payment")) {
                hasOnlinePayment = arguments.getBoolean("has_online_payment", false);
            }
            if (arguments.containsKey("restaurant_city_id")) {
                restaurantCityId = arguments.getInt("restaurant_city_id");
            }
            // selfWallet must exist before setupViews, because setupContainers calls
            // updateCreditsLabel, which reads its label.
            if (this.paymentMethods != null) {
                updateSelfWallet();
                hasOnlinePayment = arguments.getBoolean("has_online_payment", false);
            }
            if (arguments.containsKey("is_dominos")) {
                isDominos = arguments.getBoolean("is_dominos", false);
            }
            if (this.paymentMethods != null) {
                if (arguments.containsKey("order")) {
                    order = (Order) arguments.getSerializable("order");
                }
                restaurantId = arguments.getInt("res_id");
                if (arguments.containsKey("minOrderAmount")) {
                    minOrderAmount = arguments.getDouble("minOrderAmount");
                }
                if (arguments.containsKey("specialInstructions")) {
                    specialInstructions = arguments.getString("specialInstructions");
                }
                if (arguments.containsKey("addressInstructions")) {
                    addressInstructions = arguments.getString("addressInstructions");
                }
                // The saved state is used only when it carries the "savedInstance" marker written
                // by onSaveInstanceState. Each value is type-checked before it is cast, so a
                // missing or differently typed entry keeps the field's default.
                if (savedInstanceState != null && savedInstanceState.containsKey("savedInstance")) {
                    if (savedInstanceState.containsKey("voucher") && savedInstanceState.getSerializable("voucher") != null) {
                        appliedVoucher = (RestaurantSummary) savedInstanceState.getSerializable("voucher");
                    }

                    if (savedInstanceState.containsKey("paymentType") && savedInstanceState.get("paymentType") instanceof Integer) {
                        paymentType = savedInstanceState.getInt("paymentType");
                    }
                    if (savedInstanceState.containsKey("bank") && savedInstanceState.get("bank") instanceof ListItem) {
                        selectedBank = (ListItem) savedInstanceState.getSerializable("bank");
                    }
                }

                // When showDefaultCustomMiniBanner is true the full custom banner is used, and
                // when it is false the mini banner is used. The choice replaces the collection's
                // own banner only when the title is not blank, and that happens before setupViews
                // draws it.
                ZBanner banner = null;
                if (OrderSDKConfig.customBanner != null && OrderSDKConfig.showDefaultCustomMiniBanner()) {
                    banner = OrderSDKConfig.customBanner;
                } else if (!OrderSDKConfig.showDefaultCustomMiniBanner() && OrderSDKConfig.customMiniBanner != null) {
                    banner = OrderSDKConfig.customMiniBanner;
                }
                if (banner != null && OrderUtils.isNotBlankText(banner.getTitle())) {
                    this.paymentMethods.setBanner(banner);
                }

                // setupViews creates the row views and colours that setupListeners and
                // setupPaymentOptions use, so it has to run first. CartLoadTask runs on the thread
                // pool between these calls and does not hold up the rest of the setup.
                setupViews();
                new CartLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                setupListeners();
                setupPaymentOptions();
            }
            OrderManager.addListener(this);
        }
    }

    /**
     * Walks the cart items and matches each one by its name: cash, card, netbanking,
     * third_party_wallet or wallet. Quantity 1 enables the row. Quantity 0 disables it and shows
     * the item's code, or a generic "not available" message when the code is blank. Any other
     * quantity disables it without a message. isSelected decides whether the row and its separator
     * are visible at all. After the loop it picks a payment type if none is set, then refreshes
     * the radio buttons and the totals.
     */
    final void setupPaymentOptions() {
        List<CartItem> items = paymentMethods.getCartItems();
        for (CartItem i : items) {
            String message = i.getCode() != null && i.getCode().trim().length() > 0 ? i.getCode() : activity.getResources().getString(R.string.payment_not_available);

            if (i.getName() != null && i.getName().equalsIgnoreCase("cash")) {
                if (i.getQuantity() == 1) {
                    isCashOnDeliveryEnabled = true;
                    ((TextView) rootView.findViewById(R.id.cash_on_delivery_text)).setTextColor(bodyTextColor);
                    cashOnDeliveryView.setEnabled(true);
                    cashOnDeliveryView.setAlpha(1f);
                } else {
                    isCashOnDeliveryEnabled = false;
                    ((TextView) rootView.findViewById(R.id.cash_on_delivery_text)).setTextColor(darkGreyColor);
                    cashOnDeliveryView.setEnabled(false);
                    cashOnDeliveryView.setAlpha(0.5f);
                }

                if (i.isSelected()) {
                    cashOnDeliveryView.setVisibility(View.VISIBLE);
                    ((TextView) rootView.findViewById(R.id.cash_on_delivery_text)).setText(i.getNote());
                    rootView.findViewById(R.id.cash_on_delivery_separator_container).setVisibility(View.VISIBLE);
                } else {
                    cashOnDeliveryView.setVisibility(View.GONE);
                    rootView.findViewById(R.id.cash_on_delivery_separator_container).setVisibility(View.GONE);
                }
            } else if (i.getName() != null && i.getName().equalsIgnoreCase("card")) {
                if (i.getQuantity() == 1) {
                    isCardEnabled = true;
                    ((TextView) rootView.findViewById(R.id.card_text)).setTextColor(bodyTextColor);
                    cardView.setEnabled(true);
                    cardView.setAlpha(1f);
                    // The card label and its change link are filled only when cards are enabled. A
                    // disabled card row keeps its layout text.
                    setPaymentMethods(paymentMethods);
                } else if (i.getQuantity() == 0) {
                    isCardEnabled = false;
                    ((TextView) rootView.findViewById(R.id.card_text)).setTextColor(darkGreyColor);
                    cardView.setEnabled(false);
                    ((TextView) rootView.findViewById(R.id.card_coming_soon)).setText(message);
                    rootView.findViewById(R.id.card_coming_soon).setVisibility(View.VISIBLE);
                    cardView.setAlpha(0.5f);
                } else {
                    isCardEnabled = false;
                    ((TextView) rootView.findViewById(R.id.card_text)).setTextColor(darkGreyColor);
                    cardView.setEnabled(false);
                    cardView.setAlpha(0.5f);
                }

                if (i.isSelected()) {

                    cardView.setVisibility(View.VISIBLE);
                    ((TextView) rootView.findViewById(R.id.card_label)).setText(i.getNote());
                    rootView.findViewById(R.id.card_separator_container).setVisibility(View.VISIBLE);
                } else {
                    cardView.setVisibility(View.GONE);
                    rootView.findViewById(R.id.card_separator_container).setVisibility(View.GONE);
                }
            } else if (i.getName() != null && i.getName().equalsIgnoreCase("netbanking")) {
                if (i.getQuantity() == 1) {
                    ((TextView) rootView.findViewById(R.id.netbanking_text)).setTextColor(bodyTextColor);
                    netbankingView.setEnabled(true);
                    netbankingView.setAlpha(1f);
                    isNetbankingEnabled = true;
                    // Passing 0 makes selectBankById use the collection's getSelectedIndex as the
                    // bank id.
                    selectBankById(0);
                } else if (i.getQuantity() == 0) {
                    ((TextView) rootView.findViewById(R.id.netbanking_text)).setTextColor(darkGreyColor);
                    netbankingView.setEnabled(false);
                    ((TextView) rootView.findViewById(R.id.netbanking_coming_soon)).setText(message);
                    rootView.findViewById(R.id.netbanking_coming_soon).setVisibility(View.VISIBLE);
                    netbankingView.setAlpha(0.5f);
                    isNetbankingEnabled = false;
                } else {
                    ((TextView) rootView.findViewById(R.id.netbanking_text)).setTextColor(darkGreyColor);
                    netbankingView.setEnabled(false);
                    netbankingView.setAlpha(0.5f);
                    isNetbankingEnabled = false;
                }

                if (i.isSelected()) {
                    ((TextView) rootView.findViewById(R.id.netbanking_label)).setText(i.getNote());
                    netbankingView.setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.netbanking_separator_container).setVisibility(View.VISIBLE);
                } else {
                    netbankingView.setVisibility(View.GONE);
                    rootView.findViewById(R.id.netbanking_separator_container).setVisibility(View.GONE);
                }
            } else if (i.getName() != null && i.getName().equalsIgnoreCase("third_party_wallet")) {
                if (i.getQuantity() == 1) {
                    ((TextView) rootView.findViewById(R.id.wallet_text)).setTextColor(bodyTextColor);
                    walletView.setEnabled(true);
                    walletView.setAlpha(1f);
                    isThirdPartyWalletEnabled = true;
                } else if (i.getQuantity() == 0) {
                    ((TextView) rootView.findViewById(R.id.wallet_text)).setTextColor(darkGreyColor);
                    walletView.setEnabled(false);
                    ((TextView) rootView.findViewById(R.id.wallet_coming_soon)).setText(message);
                    rootView.findViewById(R.id.wallet_coming_soon).setVisibility(View.VISIBLE);
                    walletView.setAlpha(0.5f);
                    isThirdPartyWalletEnabled = false;
                } else {
                    ((TextView) rootView.findViewById(R.id.wallet_text)).setTextColor(darkGreyColor);
                    walletView.setEnabled(false);
                    walletView.setAlpha(0.5f);
                    isThirdPartyWalletEnabled = false;
                }

                // Runs whatever the wallet row's availability, so the wallet label and the
                // selectedWallet field are filled even when the row is greyed.
                selectWalletById(0);

                if (i.isSelected()) {
                    if (i.getNote() != null && i.getNote().trim().length() > 0) {
                        ((TextView) rootView.findViewById(R.id.wallet_label)).setText(i.getNote());
                    }
                    walletView.setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.wallet_separator_container).setVisibility(View.VISIBLE);
                } else {
                    walletView.setVisibility(View.GONE);
                    rootView.findViewById(R.id.wallet_separator_container).setVisibility(View.GONE);
                }
            } else if (i.getName() != null && i.getName().equalsIgnoreCase("wallet")) {
                // The credits row also needs a self wallet with a positive balance. With quantity
                // 1 but a zero balance it falls into the final branch and is greyed without a
                // message.
                if (i.getQuantity() == 1 && selfWallet != null && selfWallet.getPrice() > 0) {
                    ((TextView) rootView.findViewById(R.id.credits_text)).setTextColor(bodyTextColor);
                    creditsView.setEnabled(true);
                    creditsView.setAlpha(1f);
                    isCreditsSelected = true;
                } else if (i.getQuantity() == 0) {
                    ((TextView) rootView.findViewById(R.id.credits_text)).setTextColor(darkGreyColor);
                    creditsView.setEnabled(false);
                    ((TextView) rootView.findViewById(R.id.credits_coming_soon)).setText(message);
                    rootView.findViewById(R.id.credits_coming_soon).setVisibility(View.VISIBLE);
                    creditsView.setAlpha(0.5f);
                    isCreditsSelected = false;
                } else {
                    ((TextView) rootView.findViewById(R.id.credits_text)).setTextColor(darkGreyColor);
                    creditsView.setEnabled(false);
                    creditsView.setAlpha(0.5f);
                    isCreditsSelected = false;
                }

                ((TextView) rootView.findViewById(R.id.credits_label)).setText(i.getNote());
                setCreditsVisible(i.isSelected());
            }
        }

        //assign payment type

        if (paymentType == -1) {
            // The collection title names the method to preselect, and "wallet" is mapped to the
            // third-party wallet too. When the named method is disabled, selectDefaultPaymentType
            // picks the first enabled method in the order cash, card, netbanking, wallet. For
            // example, title "card" with card quantity 0 and cash quantity 1 ends up as cash on
            // delivery.
            String selectedType = paymentMethods.getTitle();
            if (selectedType.equalsIgnoreCase("cash") && isCashOnDeliveryEnabled) {
                paymentType = PaymentMethod2.CASH_ON_DELVIERY.getCode();
            } else if (selectedType.equalsIgnoreCase("card") && isCardEnabled) {
                paymentType = PaymentMethod2.CARD.getCode();
                updatePaymentSelectionUi();
            } else if (selectedType.equalsIgnoreCase("third_party_wallet") && isThirdPartyWalletEnabled
                    || selectedType.equalsIgnoreCase("wallet") && isThirdPartyWalletEnabled) {
                paymentType = PaymentMethod2.THIRD_PARTY_WALLET.getCode();
            } else if (selectedType.equalsIgnoreCase("netbanking") && isNetbankingEnabled) {
                paymentType = PaymentMethod2.NETBANKING.getCode();
            } else {

                selectDefaultPaymentType();
            }
        }

        updatePaymentSelectionUi();

        updateTotals();
    }

    /**
     * Shows the banner only when it has a non-empty title, and hides the layout otherwise. The
     * image container and image are sized to bannerSize, but the image is requested at a sixth of
     * the screen width. On a 1080 px screen that is a 135 px square drawn from a 180 px load. The
     * subtitle line is shown only when it is not blank.
     */
    private void showBanner(ZBanner mBanner) {
        View bannerLayout = rootView.findViewById(R.id.bannerLayout);
        if (mBanner != null && mBanner.getTitle() != null && mBanner.getTitle().length() > 0) {
            bannerLayout.setVisibility(View.VISIBLE);
            TextView sub_btn = ((TextView) bannerLayout.findViewById(R.id.guide_header));
            sub_btn.setText(mBanner.getTitle());

            if (mBanner.getSubTitle() != null && mBanner.getSubTitle().trim().length() > 0) {
                bannerLayout.findViewById(R.id.guide_action).setVisibility(View.VISIBLE);
                ((TextView) bannerLayout.findViewById(R.id.guide_action)).setText(mBanner.getSubTitle());
            } else {
                bannerLayout.findViewById(R.id.guide_action).setVisibility(View.GONE);
            }

            ViewGroup bannerImageContainer = (ViewGroup) bannerLayout.findViewById(R.id.banner_image_container);
            bannerImageContainer.getLayoutParams().width = bannerSize;
            bannerImageContainer.getLayoutParams().height = bannerSize;

            RoundedImageView imageView = (RoundedImageView) bannerLayout.findViewById(R.id.banner_image);
            imageView.getLayoutParams().width = bannerSize;
            imageView.getLayoutParams().height = bannerSize;
            imageView.setLayoutWidth(bannerSize);
            imageView.setLayoutHeight(bannerSize);
            imageView.setOval(false);
            imageView.setType(2);

            if (mBanner.getBannerImage() != null && mBanner.getBannerImage().length() > 0) {
                imageView.setTag(mBanner.getBannerImage());
                loadImage(mBanner.getBannerImage(), null, imageView, "photos", screenWidth / 6, screenWidth / 6, false);
            }
        } else {
            bannerLayout.setVisibility(View.GONE);
        }
    }

    private void loadImage(String url, Bitmap defaultBitmap, ImageView imageView, String type, int width, int height, boolean forceNoResize) {
        imageLoader.display(url, defaultBitmap, imageView, type, width, height, forceNoResize);
    }

    /**
     * Always stores the marker and the payment type. The voucher is stored only when a promo is
     * applied, and the bank only when it has a positive id, so onActivityCreated restores nothing
     * stale for either.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("savedInstance", true);

        if (isPromoApplied) {
            outState.putSerializable("voucher", appliedVoucher);
        }

        outState.putInt("paymentType", paymentType);
        if (selectedBank != null && selectedBank.getCount() > 0) {
            outState.putSerializable("bank", selectedBank);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        isDestroyed = true;
        OrderManager.removeListener(this);
        super.onDestroy();
    }

    /**
     * Loads icons and colors, then sets up the banner, contact fields, cost views and payment containers.
     */
    private void setupViews() {
        radioUnselectedIcon = activity.getResources().getString(R.string.ziconfont_unselected_radio_button);
        radioSelectedIcon = activity.getResources().getString(R.string.ziconfont_selected_radio_button);
        checkboxUnselectedIcon = activity.getResources().getString(R.string.ziconfont_unselected_checkbox);
        checkboxSelectedIcon = activity.getResources().getString(R.string.ziconfont_selected_checkbox);
        grayIconColor = ColorStateList.valueOf(activity.getResources().getColor(R.color.color_dark_grey));
        greenIconColor = ColorStateList.valueOf(activity.getResources().getColor(R.color.color_green));
        darkGreyColor = ColorStateList.valueOf(activity.getResources().getColor(R.color.color_dark_grey));
        bodyTextColor = ColorStateList.valueOf(activity.getResources().getColor(R.color.color_textview_bodytext));

        //banner
        showBanner(paymentMethods.getBanner());

        LinearLayout subcontainer = (LinearLayout) rootView.findViewById(R.id.payment_options_subcontainer);

        rootView.findViewById(R.id.guide_layout).setVisibility(View.GONE);

        nameInput = (EditText) rootView.findViewById(R.id.name);
        phoneInput = (EditText) rootView.findViewById(R.id.phone);

        phoneInput.setKeyListener(null);

        int height = screenWidth / 8;
        ViewGroup.LayoutParams params = nameInput.getLayoutParams();
        ViewGroup.LayoutParams phoneParams = phoneInput.getLayoutParams();
        phoneParams.height = height;
        params.height = height;

        nameChangeButton = rootView.findViewById(R.id.name_change);
        nameChangeButton.setOnClickListener(new InputFocusClickListener(this));

        String username = prefs.getString("username", "");
        nameInput.setText(username);
        nameChangeButton.setVisibility(View.VISIBLE);
        nameInput.setEnabled(true);

        phoneInput.setText(prefs.getString("phone", ""));
        phoneInput.setEnabled(false);

        LinearLayout actionContainer = (LinearLayout) rootView.findViewById(R.id.action_button);
        actionContainer.setOnClickListener(new PhoneVerifyClickListener(this));

        costContainer = rootView.findViewById(R.id.cost_container);
        setupCostContainer();

        setupContainers();
    }

    /**
     * Does nothing when there are no saved cards. executePendingTransactions forces the dialog
     * fragment to be created at once so that getDialog returns the live dialog. The dialog is then
     * restyled through the platform's own view ids, and each lookup may return null, so each one
     * is checked. Any exception during the restyling is only printed, and the dialog stays as
     * shown.
     */
    final void showSelectCardDialog() {
        if (paymentMethods.getAddresses() != null && paymentMethods.getAddresses().size() > 0) {
            DialogFragment dialogFragment = SelectCardDialogFragment.newInstance(paymentMethods, this);
            dialogFragment.show(activity.getFragmentManager(), "SelectCardDialog");
            try {
                getFragmentManager().executePendingTransactions();
                Dialog dialog = dialogFragment.getDialog();
                dialog.setCanceledOnTouchOutside(true);

                View divider = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", "id", "android"));
                if (divider != null) {
                    divider.getLayoutParams().height = (int) getResources().getDimension(R.dimen.ordersdk_height0_5);
                    divider.setBackgroundColor(getResources().getColor(R.color.color_mid_grey));
                }
                View titlePanel = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/topPanel", "id", "android"));
                if (titlePanel != null) {
                    // Top padding is five times the side padding. On a 1080 px screen the sides
                    // get 27 px and the top 135 px. customPanel mirrors this at the bottom.
                    titlePanel.setPadding(screenWidth / 40, screenWidth * 5 / 40, screenWidth / 40, 0);
                    titlePanel.setBackgroundResource(R.color.color_transparent);
                }
                View customPanel = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/customPanel", "id", "android"));
                if (customPanel != null) {
                    customPanel.setPadding(screenWidth / 40, 0, screenWidth / 40, screenWidth * 5 / 40);
                    customPanel.setBackgroundResource(R.color.color_transparent);
                }

                View layout = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/parentPanel", "id", "android"));
                if (layout != null) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
                    layoutParams.gravity = Gravity.CENTER;
                }
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }

        }
    }

    /**
     * Cleared first, so a list without a "self" option leaves no stale wallet behind. The first
     * match wins if several options are described as "self".
     */
    final void updateSelfWallet() {
        selfWallet = null;
        if (paymentMethods.getOptions() != null) {
            for (OrderOptions options : paymentMethods.getOptions()) {
                if (options.getDescription() != null && options.getDescription().equals("self")) {
                    selfWallet = options;
                    break;
                }
            }
        }
    }

    /**
     * Matches wallets by getQuantity, which serves as the wallet id. Every options entry with the
     * same id is replaced in place by the fresh object. selectedWallet is swapped for the fresh
     * object only when it already had a positive id, so its balance is updated. For example, a
     * selected wallet with id 4 is replaced by the list's id-4 entry.
     */
    void updateWalletList(ArrayList<OrderOptions> list) {
        for (OrderOptions wallet : list) {
            if (selectedWallet != null && selectedWallet.getQuantity() > 0
                    && selectedWallet.getQuantity() == wallet.getQuantity()) {
                selectedWallet = wallet;
            }
            for (int i = 0; i < paymentMethods.getOptions().size(); i++) {
                if (wallet.getQuantity() == paymentMethods.getOptions().get(i).getQuantity()) {
                    paymentMethods.getOptions().set(i, wallet);
                }
            }
        }
    }

    /**
     * A null list is ignored. Otherwise it replaces the whole options list, and selfWallet is
     * re-read from the new list.
     */
    void applyWallets(ArrayList<OrderOptions> partnerWallets) {
        if (partnerWallets != null) {
            paymentMethods.setOptions(partnerWallets);
            updateSelfWallet();
        }
    }


    /**
     * Hides the keyboard first. When isDominos is set and a promo is applied, it asks for
     * confirmation and returns true, so the host does not perform the back navigation itself. In
     * every other case it logs the event and returns false, and normal back handling proceeds.
     */
    @Override
    public boolean consumeBackPress() {
        if (isAdded()) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);

            if (isDominos) {
                isCreditsApplied = false;

                if (isPromoApplied) {
                    showConfirmDialog("", getResources().getString(R.string.remove_promo_code));
                    return true;
                }
            }
        }
        AnalyticsTracker.trackEvent(activity, "O2_CHECKOUT_FLOW", "Back", "Pay");

        return false;
    }

    /**
     * The positive button carries the "no" label and only dismisses the dialog. The negative
     * button carries the "yes" label and is handled by ConfirmCancelDialogListener. Any change to
     * the buttons must keep that pairing.
     */
    final void showConfirmDialog(String title, String message) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(getString(R.string.no), new DialogDismissListener(this))
                .setNegativeButton(getString(R.string.yes), new ConfirmCancelDialogListener(this)).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only a bundle whose action is REFRESH_WALLETS is handled, and only while the fragment is
     * attached. In that case the wallets are reloaded on the thread pool and true is returned;
     * anything else returns false.
     */
    @Override
    public boolean handleResult(Bundle result) {
        boolean isResultHandled = false;
        if (result != null && result.containsKey("action") && result.getString("action", "").equalsIgnoreCase("REFRESH_WALLETS")) {
            if (isAdded()) {
                new WalletsLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                isResultHandled = true;
            }
        }
        return isResultHandled;
    }

    /**
     * rootView is null until onActivityCreated, so the wallet refresh is skipped if onResume ever
     * runs before the views exist. Clearing isProceeding here lets the user tap pay again after
     * coming back from a payment step.
     */
    @Override
    public void onResume() {
        HashMap<String, Object> params = new HashMap<>();

        AnalyticsTracker.logEvent("paymentsPage", "pageView", params);

        if (rootView != null) {
            new WalletRefreshTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        isProceeding = false;
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A name that is blank after trimming fails. The field is marked with an error, the scroll
     * view goes to the top, and the name-change button is clicked so its listener can act on the
     * field. A toast is also shown.
     */
    private boolean validateName() {
        boolean isValid = true;
        String errorMessage = activity.getResources().getString(R.string.required_field);
        if (nameInput.getText().toString().trim().equals("")) {
            nameInput.setError(errorMessage);
            ((ScrollView) rootView.findViewById(R.id.sticky_scroll_view)).smoothScrollTo(0, 0);
            if (nameChangeButton != null) {
                nameChangeButton.performClick();
            }
            Toast.makeText(activity, activity.getString(R.string.name_error_msg), Toast.LENGTH_SHORT).show();
            isValid = false;
        }
        return isValid;
    }


    /**
     * Runs only when the name is valid and no previous proceed is pending. removeExtraCharges
     * changes the order before it is serialised, so the JSON reflects it. Exactly one of the four
     * selection flags is set from paymentType, and the third-party wallet flag also needs a
     * selected wallet with a positive id. If none is set, no branch below runs, and isProceeding
     * stays true until onResume or onDataChanged clears it.
     */
    final void proceed() {
        if (validateName()) {
            if (!isProceeding) {
                isProceeding = true;
                try {
                    AnalyticsTracker.trackEvent(getActivity(), "O2_CHECKOUT_FLOW", "Pay", "");
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }

                final HashMap<String, Object> params = new HashMap<>();
                params.put("amount", payableAmount);
                params.put("paymentMode", PaymentMethod2.nameForCode(paymentType));
                AnalyticsTracker.logEvent("payClicked", "clickStream", params);

                removeExtraCharges();
                String orderJson = new OrderJson(order).toString();
                OrderUtils.logMessage("DBug", "" + orderJson);

                boolean isWalletSelected = false;
                boolean isNetbankingSelected = false;
                boolean isCodSelected = false;
                boolean isCardSelected = false;
                if (paymentType == PaymentMethod2.NETBANKING.getCode()) {
                    isNetbankingSelected = true;
                } else if (paymentType == PaymentMethod2.CARD.getCode()) {
                    isCardSelected = true;
                } else if (paymentType == PaymentMethod2.THIRD_PARTY_WALLET.getCode() && selectedWallet != null && selectedWallet.getQuantity() > 0) {
                    isWalletSelected = true;
                } else if (paymentType == PaymentMethod2.CASH_ON_DELVIERY.getCode()) {
                    isCodSelected = true;
                }


                // Shared arguments for every payment path. Each path clones this bundle before
                // adding its own keys, so the base is never mixed between paths. The city id
                // defaults to 1 when absent. A selected address with a positive id wins over the
                // stored z_address_id.
                Bundle args = new Bundle();
                args.putInt("city_id", arguments.getInt("city_id", 1));
                args.putString("currency", currency);
                args.putBoolean("isCurrencySuffix", isCurrencySuffix);
                args.putInt("res_id", restaurantId);
                args.putInt("address_id", selectedAddress != null && selectedAddress.getId() > 0 ? selectedAddress.getId() : prefs.getInt("z_address_id", 0));
                args.putString("address", prefs.getString("address_string", ""));
                args.putString("name", nameInput.getText().toString());
                args.putString("phone", phoneInput.getText().toString());
                args.putBoolean("is_dominos", isDominos);
                args.putString("special_instructions", specialInstructions);
                args.putString("address_special_instructions", addressInstructions);
                args.putInt("phone_country_id", prefs.getInt("phone_country_id", 1));

                args.putDouble("total_amount", payableAmount);

                // The loyalty flag is sent only for non-cash or Dominos payments with a positive
                // discount that has been applied, matching what updateLoyaltyView showed.
                if (loyaltyApplied == 1 && loyaltyDiscount > 0 && (isDominos || paymentType != PaymentMethod2.CASH_ON_DELVIERY.getCode())) {
                    //loyalty allowed
                    args.putInt("loyalty_discount_applied", 1);
                } else {
                    args.putInt("loyalty_discount_applied", 0);
                }

                // The voucher code is sent when a promo is applied and the method is not cash.
                // When isDominos is set it is sent even for cash.
                if (isPromoApplied && appliedVoucher != null && !isCodSelected || isPromoApplied && appliedVoucher != null && isDominos) {
                    args.putString("voucher_code", appliedVoucher.getLabel());
                }

                // Large order JSON can fail to fit. On an exception or an OutOfMemoryError the
                // cache is cleared and the put is retried once. If the retry fails too, the bundle
                // simply has no "order" entry.
                try {
                    args.putString("order", orderJson);
                } catch (Exception e) {
                    OrderUtils.clearCache(activity);
                    try {
                        args.putString("order", orderJson);
                    } catch (Exception e2) {
                    } catch (OutOfMemoryError e3) {
                    }
                } catch (OutOfMemoryError e1) {
                    OrderUtils.clearCache(activity);
                    try {
                        args.putString("order", orderJson);
                    } catch (Exception e2) {
                    } catch (OutOfMemoryError e3) {
                    }
                }

                args.putSerializable("selectedAddress", selectedAddress);
                args.putSerializable("paymentMethodsCollection", this.paymentMethods);


                // Self-wallet credits apply only to card and netbanking. The balance pays first
                // and the rest is recharged through the chosen method. For example, payable 500
                // with a balance of 200 sends recharge_amount 300 with recharge 1. When the
                // balance covers the whole amount, the order is placed directly with the self
                // wallet.
                if (useWallet && selfWallet != null && (isNetbankingSelected || isCardSelected)) {
                    Bundle walletArguments = (Bundle) args.clone();

                    walletArguments.putString("payment_method_type", "wallet");
                    walletArguments.putString("wallet_type", "self");

                    walletArguments.putString("payment_method_id", "" + selfWallet.getQuantity());

                    if (payableAmount > selfWallet.getPrice()) {
                        walletArguments.putDouble("recharge_amount", payableAmount - selfWallet.getPrice());
                        walletArguments.putInt("recharge", 1);

                        if (isNetbankingSelected) {
                            walletArguments.putString("recharge_method_type", "netbanking");
                            startNetbankingPayment(walletArguments);
                        } else if (isCardSelected) {
                            walletArguments.putString("recharge_method_type", "card");
                            startCardPayment(walletArguments);
                        }
                    } else {
                        OrderManager.placeOrder(activity, walletArguments);
                    }
                } else if (isNetbankingSelected) {
                    Bundle netbankingArguments = (Bundle) args.clone();

                    netbankingArguments.putString("payment_method_type", "netbanking");

                    if (payableAmount > 0) {
                        startNetbankingPayment(netbankingArguments);
                    } else {
                        OrderManager.placeOrder(activity, netbankingArguments);
                    }
                } else if (isCardSelected) {
                    Bundle cardArguments = (Bundle) args.clone();

                    cardArguments.putString("payment_method_type", "card");

                    if (payableAmount > 0) {
                        startCardPayment(cardArguments);
                    } else {
                        OrderManager.placeOrder(activity, cardArguments);
                    }
                } else if (isWalletSelected) {
                    Bundle walletArguments = (Bundle) args.clone();

                    walletArguments.putString("payment_method_type", "wallet");
                    walletArguments.putString("wallet_type", selectedWallet.getDescription());

                    if (payableAmount > 0) {

                        if (selectedWallet.getPrice() < payableAmount) {
                            walletArguments.putDouble("recharge_amount", payableAmount - selectedWallet.getPrice());
                            walletArguments.putInt("recharge", 1);

                            walletArguments.putString("recharge_method_type", selectedWallet.getDescription());
                            walletArguments.putSerializable("wallet", selectedWallet);
                            ExternalWalletRechargeFragment wrfDialog = new ExternalWalletRechargeFragment();
                            wrfDialog.setArguments(walletArguments);

                            getFragmentManager().beginTransaction().replace(R.id.fragment, wrfDialog).addToBackStack(null).commit();
                        } else {
                            startWalletPayment(walletArguments);
                        }
                    } else {
                        OrderManager.placeOrder(activity, walletArguments);
                    }
                } else if (isCodSelected) {
                    Bundle codArguments = (Bundle) args.clone();

                    codArguments.putString("payment_method_type", "cash");

                    OrderManager.placeOrder(activity, codArguments);
                }
            }
        }
    }

    /**
     * When the subtotal has reached minOrderAmount, the first charge of type "extra" is taken off
     * the order. For example, minimum 200 and subtotal 250 removes it. Taxes whose total is zero
     * or less are collected first and removed in one removeAll, because removing inside the
     * for-each loop would throw ConcurrentModificationException.
     */
    private void removeExtraCharges() {
        OrderItem orderItemToRemove = new OrderItem();
        if (subtotal >= minOrderAmount) {
            for (OrderItem item : order.getCharges()) {
                if (item.getType().equals("extra")) {
                    orderItemToRemove = item;
                    break;
                }
            }
        }
        if (orderItemToRemove != null) {
            order.getCharges().remove(orderItemToRemove);
        }

        ArrayList<OrderItem> orderItemsToRemove = new ArrayList<>();
        for (OrderItem item : order.getTaxes()) {
            if (!(item.getTotal_cost() > 0)) {
                orderItemsToRemove.add(item);
            }
        }

        if (!orderItemsToRemove.isEmpty()) {
            order.getTaxes().removeAll(orderItemsToRemove);
        }

    }


    /**
     * Finds the five payment rows and sizes them, and the promo blocker and promo field, to a
     * seventh of the screen width. The promo blocker view is shown and takes taps only when there
     * is no access token, isDominos is not set and the client is not external. Otherwise it is
     * hidden. The first total entry then seeds payableAmount, subtotal and payableAfterCredits,
     * and the subtotal row shows it.
     */
    private void setupContainers() {
        int height = screenWidth / 7;
        cashOnDeliveryView = rootView.findViewById(R.id.cash_on_delivery_container);
        walletView = rootView.findViewById(R.id.wallet_container);
        cardView = rootView.findViewById(R.id.card_container);
        netbankingView = rootView.findViewById(R.id.netbanking_container);
        creditsView = rootView.findViewById(R.id.credits_container);

        cashOnDeliveryView.getLayoutParams().height = height;
        walletView.getLayoutParams().height = height;
        cardView.getLayoutParams().height = height;
        netbankingView.getLayoutParams().height = height;

        if (OrderUtils.isExternalClient() && !OrderUtils.isExternalClient()) {
            rootView.findViewById(R.id.add_promo_header).setVisibility(View.GONE);
            rootView.findViewById(R.id.promo_invalid_cod).setVisibility(View.GONE);
            rootView.findViewById(R.id.add_promo_subcontainer).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.promo_invalid_cod).setOnClickListener(new SecondaryActionClickListener(this));


            if (OrderUtils.hasAccessToken(activity) || isDominos) {
                rootView.findViewById(R.id.promo_container_blocker_view).setEnabled(false);
                rootView.findViewById(R.id.promo_container_blocker_view).setVisibility(View.GONE);
            } else {

                if (!OrderUtils.isExternalClient()) {
                    rootView.findViewById(R.id.promo_container_blocker_view).getLayoutParams().height = height;
                    rootView.findViewById(R.id.promo_container_blocker_view).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.promo_container_blocker_view).setEnabled(true);
                    rootView.findViewById(R.id.promo_container_blocker_view).setOnClickListener(new NoOpClickListener(this));
                } else {
                    rootView.findViewById(R.id.promo_container_blocker_view).setEnabled(false);
                    rootView.findViewById(R.id.promo_container_blocker_view).setVisibility(View.GONE);

                }
            }

            rootView.findViewById(R.id.add_promo_subcontainer).getLayoutParams().height = height;
        }
        // On the first pass from onActivityCreated this flag is still false, because
        // setupPaymentOptions has not run yet. setupPaymentOptions later sets this separator again
        // from the netbanking item's isSelected.
        if (!isThirdPartyWalletEnabled) {
            rootView.findViewById(R.id.netbanking_separator_container).setVisibility(View.GONE);
        }

        creditsView.getLayoutParams().height = height;

        cashOnDeliveryView.setEnabled(true);
        walletView.setEnabled(true);
        cardView.setEnabled(true);
        netbankingView.setEnabled(true);

        if (order != null && order.getTotal() != null
                && !order.getTotal().isEmpty()) {
            payableAmount = order.getTotal().get(0).getTotal_cost();
            subtotal = payableAmount;
            payableAfterCredits = payableAmount;
            ((TextView) billAmountView.findViewById(R.id.cost)).setText(OrderUtils.formatPrice(currency, subtotal, isCurrencySuffix));
        }
        rootView.findViewById(R.id.card_change).setOnClickListener(new ChangeCardClickListener(this));
        rootView.findViewById(R.id.netbanking_change).setOnClickListener(new ChangeBankClickListener(this));
        rootView.findViewById(R.id.wallet_change).setOnClickListener(new ChangeWalletClickListener(this));

        updateCreditsLabel();
    }

    /********************************
     * bank
     ********************************/

    final void openNetbankingSelector() {
        Intent bankintent = new Intent(activity, ZFragmentContainerActivity.class);

        Bundle args = new Bundle();

        args.putBoolean("NetBankingFragment", true);
        args.putInt("mode", 1);

        if (selectedBank != null && selectedBank.getCount() > 0) {
            args.putInt("selected_bank_id", selectedBank.getCount());
        }

        bankintent.putExtras(args);

        startActivityForResult(bankintent, BANK_REQUEST);
    }

    /********************************
     * wallets
     ********************************/

    final void openWalletSelector() {
        Intent walletIntent = new Intent(activity, ZFragmentContainerActivity.class);

        Bundle walletArgs = new Bundle();
        walletArgs.putBoolean("WalletSelectionFragment", true);

        if (selectedWallet != null && selectedWallet.getQuantity() > 0 && selectedWallet.getDescription() != null) {
            walletArgs.putSerializable("selected_wallet", selectedWallet);
        }

        walletArgs.putSerializable("paymentMethodsCollection", paymentMethods);
        walletArgs.putInt("restaurant_city_id", restaurantCityId);
        walletIntent.putExtras(walletArgs);

        startActivityForResult(walletIntent, WALLET_REQUEST);
    }

    /********************************
     * dialogs
     ********************************/
    final void showNoPromoDialog() {
        if (!isPromoAllowedForCod) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(getString(R.string.no_promo_cod));

            builder.setPositiveButton(activity.getResources().getString(R.string.ok), null);
            builder.show();
        }

    }

    final void showCreditsDisabledDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(getString(R.string.credits_disabled));

        builder.setPositiveButton(activity.getResources().getString(R.string.ok), null);
        builder.show();
    }

    /**
     * The host activity must be an AppCompatActivity with a support action bar, otherwise the cast
     * or the call on ab fails.
     */
    private void setupActionBar() {
        android.support.v7.app.ActionBar ab = ((android.support.v7.app.AppCompatActivity) activity).getSupportActionBar();
        UiUtils.setActionBarFont(activity.getResources().getString(R.string.payment_details), activity);
        ab.setDisplayHomeAsUpEnabled(false);
        ab.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Wires the promo field's editor action, click, focus and text-change listeners, the click
     * listeners of all five payment rows, the apply and cancel promo buttons, and a global layout
     * listener on the activity's fragment container.
     */
    private void setupListeners() {
        ((EditText) rootView.findViewById(R.id.promo_text)).setOnEditorActionListener(new PaymentEditorActionListener(this));

        rootView.findViewById(R.id.promo_text).setOnClickListener(new PromoClickTracker(this));

        rootView.findViewById(R.id.promo_text).setOnFocusChangeListener(new ClickOnFocusListener(this));

        creditsView.setOnClickListener(new ZCreditsClickListener(this));
        cashOnDeliveryView.setOnClickListener(new CashOnDeliveryClickListener(this));

        netbankingView.setOnClickListener(new NetbankingClickListener(this));
        walletView.setOnClickListener(new WalletClickListener(this));
        cardView.setOnClickListener(new CardClickListener(this));

        ((TextView) rootView.findViewById(R.id.promo_text)).addTextChangedListener(new PromoTextWatcher(this));

        rootView.findViewById(R.id.apply_promo).setOnClickListener(new InputActionClickListener(this));
        rootView.findViewById(R.id.cancel_promo).setOnClickListener(new RemovePromoClickListener(this));
        activity.findViewById(R.id.fragment_container).getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this));
    }

    /**
     * Resets the promo field to empty and editable, shows apply instead of cancel, and clears the
     * voucher. The recomputed totals then drop the promo discount and hide its row.
     */
    final void removePromo() {
        rootView.findViewById(R.id.cancel_promo).setVisibility(View.GONE);
        rootView.findViewById(R.id.promo_container).setVisibility(View.GONE);
        ((EditText) rootView.findViewById(R.id.promo_text)).setText("");
        ((EditText) rootView.findViewById(R.id.promo_text)).clearFocus();
        ((EditText) rootView.findViewById(R.id.promo_text)).setEnabled(true);
        ((EditText) rootView.findViewById(R.id.promo_text)).setFocusable(true);
        ((EditText) rootView.findViewById(R.id.promo_text)).setFocusableInTouchMode(true);
        ((EditText) rootView.findViewById(R.id.promo_text)).setClickable(true);
        rootView.findViewById(R.id.apply_promo).setVisibility(View.VISIBLE);
        isPromoApplied = false;
        appliedVoucher = null;
        updateTotals();
    }

    /**
     * The payment type's name is sent with the code, so the voucher is validated against the
     * chosen method. When isDominos is set, ApplyCouponTask is used instead and sends only the
     * code. Both tasks run on the thread pool.
     */
    void applyPromo(View v) {
        AnalyticsTracker.trackEvent(activity, "O2_PAYMENTS_PAGE", "Promo", "Apply");
        if (isPromoApplicable) {
            rootView.findViewById(R.id.promo_text).clearFocus();
            try {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                v.clearFocus();
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }

            String promoCode = ((TextView) rootView.findViewById(R.id.promo_text)).getText().toString().trim();
            String selectedPaymentType = PaymentMethod2.fromCode(paymentType).getName();

            if (!isDominos) {
                new ValidateVoucherTask(this, promoCode, "" + restaurantId, selectedPaymentType).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                //dominos
                new ApplyCouponTask(this, promoCode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    private void showPromoError(String title, String message) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, new AlertDismissListener(this)).show();
    }

    /**
     * First handles the credits checkbox. When credits are on and the self balance covers the
     * payable amount, all four method rows are greyed and disabled. For example, payable 300 with
     * a balance of 500. Then it marks the radio for paymentType, shows only that method's change
     * link, unless the balance covers everything, and turns credits off for cash and wallet but
     * back on for card and netbanking.
     */
    final void updatePaymentSelectionUi() {
        if (rootView != null) {
            boolean isWalletFullyCovered = false;

            if (useWallet && selfWallet != null) {
                ((TextView) rootView.findViewById(R.id.credits_selector)).setTextColor(greenIconColor);
                ((TextView) rootView.findViewById(R.id.credits_selector)).setText(checkboxSelectedIcon);

                if (payableAmount <= selfWallet.getPrice()) {
                    isWalletFullyCovered = true;
                    hideCardOption();
                    hideNetbankingOption();
                    hideWalletOption();
                    hideCashOnDeliveryOption();
                } else {
                    isWalletFullyCovered = false;
                }
            } else {

                ((TextView) rootView.findViewById(R.id.credits_selector)).setTextColor(grayIconColor);
                ((TextView) rootView.findViewById(R.id.credits_selector)).setText(checkboxUnselectedIcon);
                showCashOnDeliveryOption();
                showCardOption();
                showNetbankingOption();
                showWalletOption();
                isWalletFullyCovered = false;
            }

            // With cash on delivery, the promo entry is replaced by the "invalid for cash" notice
            // unless isDominos is set or promos are allowed for cash.
            if (paymentType == PaymentMethod2.CASH_ON_DELVIERY.getCode()) {
                ((TextView) rootView.findViewById(R.id.cash_on_delivery_selector)).setTextColor(greenIconColor);
                ((TextView) rootView.findViewById(R.id.netbanking_selector)).setTextColor(grayIconColor);
                ((TextView) rootView.findViewById(R.id.wallet_selector)).setTextColor(grayIconColor);
                ((TextView) rootView.findViewById(R.id.card_selector)).setTextColor(grayIconColor);

                ((TextView) rootView.findViewById(R.id.cash_on_delivery_selector)).setText(radioSelectedIcon);
                ((TextView) rootView.findViewById(R.id.netbanking_selector)).setText(radioUnselectedIcon);
                ((TextView) rootView.findViewById(R.id.wallet_selector)).setText(radioUnselectedIcon);
                ((TextView) rootView.findViewById(R.id.card_selector)).setText(radioUnselectedIcon);

                if (!OrderUtils.isExternalClient() || OrderUtils.isExternalClient()) {

                    if (!isDominos && !isPromoAllowedForCod) {
                        rootView.findViewById(R.id.promo_invalid_cod).setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.add_promo_subcontainer).setVisibility(View.GONE);
                    } else {
                        rootView.findViewById(R.id.promo_invalid_cod).setVisibility(View.GONE);
                        rootView.findViewById(R.id.add_promo_subcontainer).setVisibility(View.VISIBLE);
                    }
                }

                if (!isWalletFullyCovered) {
                    hideCardChange();
                    hideNetbankingChange();
                    hideWalletChange();
                }

                // This clears useWallet, so any earlier credits choice is dropped when the user
                // switches to cash.
                disableCredits();

            } else if (paymentType == PaymentMethod2.CARD.getCode()) {
                ((TextView) rootView.findViewById(R.id.cash_on_delivery_selector)).setTextColor(grayIconColor);
                ((TextView) rootView.findViewById(R.id.netbanking_selector)).setTextColor(grayIconColor);
                ((TextView) rootView.findViewById(R.id.wallet_selector)).setTextColor(grayIconColor);
                ((TextView) rootView.findViewById(R.id.card_selector)).setTextColor(greenIconColor);

                ((TextView) rootView.findViewById(R.id.cash_on_delivery_selector)).setText(radioUnselectedIcon);
                ((TextView) rootView.findViewById(R.id.netbanking_selector)).setText(radioUnselectedIcon);
                ((TextView) rootView.findViewById(R.id.wallet_selector)).setText(radioUnselectedIcon);
                ((TextView) rootView.findViewById(R.id.card_selector)).setText(radioSelectedIcon);

                if (!OrderUtils.isExternalClient() || OrderUtils.isExternalClient()) {
                    rootView.findViewById(R.id.promo_invalid_cod).setVisibility(View.GONE);
                    rootView.findViewById(R.id.add_promo_subcontainer).setVisibility(View.VISIBLE);
                }

                if (!isWalletFullyCovered) {

                    showCardChange();
                    hideNetbankingChange();
                    hideWalletChange();
                }


                enableCredits();

            } else if (paymentType == PaymentMethod2.THIRD_PARTY_WALLET.getCode()) {
                ((TextView) rootView.findViewById(R.id.cash_on_delivery_selector)).setTextColor(grayIconColor);
                ((TextView) rootView.findViewById(R.id.netbanking_selector)).setTextColor(grayIconColor);
                ((TextView) rootView.findViewById(R.id.wallet_selector)).setTextColor(greenIconColor);
                ((TextView) rootView.findViewById(R.id.card_selector)).setTextColor(grayIconColor);

                ((TextView) rootView.findViewById(R.id.cash_on_delivery_selector)).setText(radioUnselectedIcon);
                ((TextView) rootView.findViewById(R.id.netbanking_selector)).setText(radioUnselectedIcon);
                ((TextView) rootView.findViewById(R.id.wallet_selector)).setText(radioSelectedIcon);
                ((TextView) rootView.findViewById(R.id.card_selector)).setText(radioUnselectedIcon);

                if (!OrderUtils.isExternalClient() || OrderUtils.isExternalClient()) {
                    rootView.findViewById(R.id.promo_invalid_cod).setVisibility(View.GONE);
                    rootView.findViewById(R.id.add_promo_subcontainer).setVisibility(View.VISIBLE);
                }

                if (!isWalletFullyCovered) {

                    hideCardChange();
                    hideNetbankingChange();
                    showWalletChange();
                }

                disableCredits();

            } else if (paymentType == PaymentMethod2.NETBANKING.getCode()) {
                ((TextView) rootView.findViewById(R.id.cash_on_delivery_selector)).setTextColor(grayIconColor);
                ((TextView) rootView.findViewById(R.id.netbanking_selector)).setTextColor(greenIconColor);
                ((TextView) rootView.findViewById(R.id.wallet_selector)).setTextColor(grayIconColor);
                ((TextView) rootView.findViewById(R.id.card_selector)).setTextColor(grayIconColor);

                ((TextView) rootView.findViewById(R.id.cash_on_delivery_selector)).setText(radioUnselectedIcon);
                ((TextView) rootView.findViewById(R.id.netbanking_selector)).setText(radioSelectedIcon);
                ((TextView) rootView.findViewById(R.id.wallet_selector)).setText(radioUnselectedIcon);
                ((TextView) rootView.findViewById(R.id.card_selector)).setText(radioUnselectedIcon);

                if (!OrderUtils.isExternalClient() || OrderUtils.isExternalClient()) {
                    rootView.findViewById(R.id.promo_invalid_cod).setVisibility(View.GONE);
                    rootView.findViewById(R.id.add_promo_subcontainer).setVisibility(View.VISIBLE);
                }

                if (!isWalletFullyCovered) {
                    hideCardChange();
                    showNetbankingChange();
                    hideWalletChange();
                }

                enableCredits();

            }
        }
    }

    /**
     * Expects payableAmount to have just been reset by updateTotals, because it subtracts from it
     * in place. When cash is chosen without promo support, or no type is chosen, only a voucher
     * under isDominos is shown. Otherwise any applied voucher is shown. Unknown voucher kinds hide
     * the row. The analytics event fires only for open vouchers.
     */
    private void updatePromoView() {
        RestaurantSummary voucher = appliedVoucher;
        HashMap<String, Object> params = new HashMap<>();
        if (((paymentType == PaymentMethod2.CASH_ON_DELVIERY.getCode()) && !isPromoAllowedForCod)
                || paymentType == -1) {
            if (!isDominos || voucher == null) {
                promoView.setVisibility(View.GONE);
            } else {
                params.put("promoCode", voucher.getLabel());
                promoView.setVisibility(View.VISIBLE);
                if (voucher.getImageUrl().equalsIgnoreCase("amount")) {
                    // A fixed discount is capped at the amount due. For example, payable 150 with
                    // 200 off shows 150 as the discount and sets payable to 0. A zero discount
                    // leaves the cost blank, and the row then shows the voucher label and timing
                    // as information only.
                    double discountedPrice = voucher.getDistance();
                    double newAmount = payableAmount - discountedPrice;

                    if (discountedPrice > 0) {
                        if (newAmount <= 0) {
                            newAmount = 0;
                            ((TextView) promoView.findViewById(R.id.cost)).setText("(" + OrderUtils.formatPrice(currency, payableAmount, isCurrencySuffix) + ")");
                            params.put("discount", payableAmount);
                        } else {
                            ((TextView) promoView.findViewById(R.id.cost)).setText("(" + OrderUtils.formatPrice(currency, discountedPrice, isCurrencySuffix) + ")");
                            params.put("discount", discountedPrice);
                        }
                    } else {
                        ((TextView) promoView.findViewById(R.id.cost)).setText("");
                    }

                    payableAmount = newAmount;

                    ((EditText) rootView.findViewById(R.id.promo_text)).setEnabled(false);
                    ((EditText) rootView.findViewById(R.id.promo_text)).setFocusable(false);
                    ((EditText) rootView.findViewById(R.id.promo_text)).setFocusableInTouchMode(false);
                    ((EditText) rootView.findViewById(R.id.promo_text)).setClickable(false);
                    rootView.findViewById(R.id.promo_text).clearFocus();

                    ((EditText) rootView.findViewById(R.id.promo_text)).setText(voucher.getCurrency() + " (" + voucher.getLabel() + ")");

                    rootView.findViewById(R.id.cancel_promo).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.apply_promo).setVisibility(View.GONE);

                    if (discountedPrice > 0) {
                        StringBuilder promoLabel = new StringBuilder(getResources().getString(R.string.promo_code)).append(" (" + OrderUtils.formatWithSpaces(currency, discountedPrice, isCurrencySuffix) + " " + getString(R.string.off) + ")");
                        ((TextView) promoView.findViewById(R.id.cost_text)).setText(promoLabel.toString());
                    } else {
                        StringBuilder promoLabel = new StringBuilder().append(voucher.getLabel()).append(voucher.getTiming() != null ? " (" + voucher.getTiming() + ")" : "");
                        ((TextView) promoView.findViewById(R.id.cost_text)).setText(promoLabel.toString());
                    }

                    isPromoApplied = true;

                } else if (voucher.getImageUrl().equalsIgnoreCase("percentage")) {
                    // The percent is applied to the first subtotal2 entry, not to the running
                    // payable amount. For example, a subtotal of 400 at 12.5 percent takes off 50.
                    // A voucher of exactly 100 percent forces the payable amount to 0.
                    float discount = voucher.getRating();
                    double payable = payableAmount - ((OrderItem) order.getSubtotal2().get(0)).getTotal_cost() * discount / 100d;

                    double discountedPrice = 0;
                    if (discount == 100) {
                        payable = 0;
                    }

                    if (order.getSubtotal2() != null && order.getSubtotal2().get(0) != null) {
                        discountedPrice = discount * ((OrderItem) order.getSubtotal2().get(0)).getTotal_cost() / 100d;
                    }
                    params.put("discount", discountedPrice);

                    if (discount > 0) {
                        ((TextView) promoView.findViewById(R.id.cost)).setText("(" + OrderUtils.formatPrice(currency, discountedPrice, isCurrencySuffix) + ")");
                    } else {
                        ((TextView) promoView.findViewById(R.id.cost)).setText("");
                    }

                    payableAmount = payable;

                    ((EditText) rootView.findViewById(R.id.promo_text)).setEnabled(false);
                    ((EditText) rootView.findViewById(R.id.promo_text)).setFocusable(false);
                    ((EditText) rootView.findViewById(R.id.promo_text)).setFocusableInTouchMode(false);
                    ((EditText) rootView.findViewById(R.id.promo_text)).setClickable(false);
                    ((EditText) rootView.findViewById(R.id.promo_text)).setText(voucher.getCurrency() + " (" + voucher.getLabel() + ")");
                    rootView.findViewById(R.id.promo_text).clearFocus();
                    rootView.findViewById(R.id.cancel_promo).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.apply_promo).setVisibility(View.GONE);
                    if (discount > 0) {
                        // Drops a zero fractional part from the float text for the label. 10.0
                        // becomes "10", while 12.5 stays "12.5".
                        String decimalPart = String.valueOf(discount);
                        int whole = Integer.parseInt(decimalPart.split("\\.")[0]);
                        int fraction = Integer.parseInt(decimalPart.split("\\.")[1]);
                        String finalDecimal = fraction == 0 ? String.valueOf(whole) : decimalPart;

                        StringBuilder promoLabel = new StringBuilder(getResources().getString(R.string.promo_code)).append(" (" + finalDecimal + "% " + getString(R.string.on_subtotal) + ")");
                        ((TextView) promoView.findViewById(R.id.cost_text)).setText(promoLabel.toString());
                    } else {
                        // if promo is not intended to give any discount , then it will be available
                        //as an informative field.
                        StringBuilder promoLabel = new StringBuilder().append(voucher.getLabel()).append(voucher.getTiming() != null ? " (" + voucher.getTiming() + ")" : "");
                        ((TextView) promoView.findViewById(R.id.cost_text)).setText(promoLabel.toString());
                    }

                    isPromoApplied = true;

                } else {
                    promoView.setVisibility(View.GONE);
                }
                if (voucher.isOpen()) {
                    AnalyticsTracker.logEvent("ZomatoPromoApplied", "clickStream", params);
                }
            }
        } else {
            // Same amount and percentage handling as the branch above, for the case where the
            // method allows promos. Here any voucher is shown, not only one under isDominos.
            if (voucher == null) {
                promoView.setVisibility(View.GONE);
            } else {
                params.put("promoCode", voucher.getLabel());
                promoView.setVisibility(View.VISIBLE);
                if (voucher.getImageUrl().equalsIgnoreCase("amount")) {
                    double discountedPrice = voucher.getDistance();

                    double newAmount = payableAmount - discountedPrice;

                    if (discountedPrice > 0) {
                        if (newAmount <= 0) {
                            newAmount = 0;
                            ((TextView) promoView.findViewById(R.id.cost)).setText("(" + OrderUtils.formatPrice(currency, payableAmount, isCurrencySuffix) + ")");
                            params.put("discount", payableAmount);
                        } else {
                            ((TextView) promoView.findViewById(R.id.cost)).setText("(" + OrderUtils.formatPrice(currency, discountedPrice, isCurrencySuffix) + ")");
                            params.put("discount", discountedPrice);
                        }
                    } else {
                        ((TextView) promoView.findViewById(R.id.cost)).setText("");
                    }

                    payableAmount = newAmount;

                    ((EditText) rootView.findViewById(R.id.promo_text)).setEnabled(false);
                    ((EditText) rootView.findViewById(R.id.promo_text)).setFocusable(false);
                    ((EditText) rootView.findViewById(R.id.promo_text)).setFocusableInTouchMode(false);
                    ((EditText) rootView.findViewById(R.id.promo_text)).setClickable(false);
                    rootView.findViewById(R.id.promo_text).clearFocus();

                    ((EditText) rootView.findViewById(R.id.promo_text)).setText(voucher.getCurrency() + " (" + voucher.getLabel() + ")");

                    rootView.findViewById(R.id.cancel_promo).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.apply_promo).setVisibility(View.GONE);

                    if (discountedPrice > 0) {
                        StringBuilder promoLabel = new StringBuilder(getResources().getString(R.string.promo_code)).append(" (" + OrderUtils.formatWithSpaces(currency, discountedPrice, isCurrencySuffix) + " " + getString(R.string.off) + ")");
                        ((TextView) promoView.findViewById(R.id.cost_text)).setText(promoLabel.toString());
                    } else {
                        StringBuilder promoLabel = new StringBuilder().append(voucher.getLabel()).append(voucher.getTiming() != null ? " (" + voucher.getTiming() + ")" : "");
                        ((TextView) promoView.findViewById(R.id.cost_text)).setText(promoLabel.toString());
                    }

                    isPromoApplied = true;

                } else if (voucher.getImageUrl().equalsIgnoreCase("percentage")) {

                    float discount = voucher.getRating();
                    double payable = payableAmount - ((OrderItem) order.getSubtotal2().get(0)).getTotal_cost() * discount / 100d;

                    double discountedPrice = 0;
                    if (discount == 100) {
                        payable = 0;
                    }

                    if (order.getSubtotal2() != null && order.getSubtotal2().get(0) != null) {
                        discountedPrice = discount * ((OrderItem) order.getSubtotal2().get(0)).getTotal_cost() / 100d;
                    }
                    params.put("discount", discountedPrice);

                    if (discount > 0) {
                        ((TextView) promoView.findViewById(R.id.cost)).setText("(" + OrderUtils.formatPrice(currency, discountedPrice, isCurrencySuffix) + ")");
                    } else {
                        ((TextView) promoView.findViewById(R.id.cost)).setText("");
                    }

                    payableAmount = payable;

                    ((EditText) rootView.findViewById(R.id.promo_text)).setEnabled(false);
                    ((EditText) rootView.findViewById(R.id.promo_text)).setFocusable(false);
                    ((EditText) rootView.findViewById(R.id.promo_text)).setFocusableInTouchMode(false);
                    ((EditText) rootView.findViewById(R.id.promo_text)).setClickable(false);
                    ((EditText) rootView.findViewById(R.id.promo_text)).setText(voucher.getCurrency() + " (" + voucher.getLabel() + ")");

                    rootView.findViewById(R.id.promo_text).clearFocus();

                    rootView.findViewById(R.id.cancel_promo).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.apply_promo).setVisibility(View.GONE);

                    if (discount > 0) {
                        String decimalPart = String.valueOf(discount);
                        int whole = Integer.parseInt(decimalPart.split("\\.")[0]);
                        int fraction = Integer.parseInt(decimalPart.split("\\.")[1]);
                        String finalDecimal = fraction == 0 ? String.valueOf(whole) : decimalPart;

                        StringBuilder promoLabel = new StringBuilder(getResources().getString(R.string.promo_code)).append(" (" + finalDecimal + "% " + getString(R.string.on_subtotal) + ")");
                        ((TextView) promoView.findViewById(R.id.cost_text)).setText(promoLabel.toString());
                    } else {
                        // if promo is not intended to give any discount , then it will be available as an informative field.
                        StringBuilder promoLabel = new StringBuilder().append(voucher.getLabel()).append(voucher.getTiming() != null ? " (" + voucher.getTiming() + ")" : "");
                        ((TextView) promoView.findViewById(R.id.cost_text)).setText(promoLabel.toString());
                    }

                    isPromoApplied = true;

                } else {
                    promoView.setVisibility(View.GONE);
                }
                if (voucher.isOpen()) {
                    AnalyticsTracker.logEvent("ZomatoPromoApplied", "clickStream", params);
                }
            }
        }


    }

    /**
     * Ignored once the fragment is destroyed or detached. A null result shows a retry error. A
     * voucher that is not open shows its own title as the error, falling back to a generic message
     * when the title is empty. An open voucher of an unknown kind is treated as invalid. Each
     * failure path resets the promo field and hides the promo row. The final updateTotals draws
     * the promo from appliedVoucher, not from this argument.
     */
    void showPromoResult(RestaurantSummary voucher) {
        if (!isDestroyed && isAdded()) {
            rootView.findViewById(R.id.payment_detail_progress_container).setVisibility(View.GONE);
            if (voucher != null) {
                promoView.setVisibility(View.VISIBLE);
                if (voucher.isOpen()) {
                    promoView.setVisibility(View.VISIBLE);
                    if (voucher.getImageUrl().equalsIgnoreCase("amount") || voucher.getImageUrl().equalsIgnoreCase("percentage")) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.promo_code_applied), Toast.LENGTH_SHORT).show();
                    } else {
                        showPromoError("", activity.getResources().getString(R.string.promo_code_invalid));
                        promoView.setVisibility(View.GONE);
                        payableAmount = order.getTotal().get(0).getTotal_cost();
                        ((EditText) rootView.findViewById(R.id.promo_text)).setText("");
                        ((EditText) rootView.findViewById(R.id.promo_text)).setEnabled(true);
                        ((EditText) rootView.findViewById(R.id.promo_text)).setFocusable(true);
                        ((EditText) rootView.findViewById(R.id.promo_text)).setFocusableInTouchMode(true);
                        ((EditText) rootView.findViewById(R.id.promo_text)).setClickable(true);
                        rootView.findViewById(R.id.cancel_promo).setVisibility(View.GONE);
                        rootView.findViewById(R.id.apply_promo).setVisibility(View.VISIBLE);
                        isPromoApplied = false;
                        ((TextView) promoView.findViewById(R.id.cost_text)).setText(getResources().getString(R.string.promo_code));
                    }
                } else {
                    showPromoError("", !"".equals(voucher.getTitle()) ? voucher
                            .getTitle() : activity.getResources().getString(R.string.promo_code_invalid));
                    promoView.setVisibility(View.GONE);
                    payableAmount = order.getTotal().get(0).getTotal_cost();
                    ((EditText) rootView.findViewById(R.id.promo_text)).setText("");
                    ((EditText) rootView.findViewById(R.id.promo_text)).setEnabled(true);
                    ((EditText) rootView.findViewById(R.id.promo_text)).setFocusable(true);
                    ((EditText) rootView.findViewById(R.id.promo_text)).setFocusableInTouchMode(true);
                    ((EditText) rootView.findViewById(R.id.promo_text)).setClickable(true);
                    rootView.findViewById(R.id.cancel_promo).setVisibility(View.GONE);
                    rootView.findViewById(R.id.apply_promo).setVisibility(View.VISIBLE);
                    isPromoApplied = false;
                    ((TextView) promoView.findViewById(R.id.cost_text)).setText(getResources().getString(R.string.promo_code));
                }
            } else {
                showPromoError("", activity.getResources().getString(R.string.error_try_again));
                promoView.setVisibility(View.GONE);
                payableAmount = order.getTotal().get(0).getTotal_cost();
                ((EditText) rootView.findViewById(R.id.promo_text)).setText("");
                ((EditText) rootView.findViewById(R.id.promo_text)).setEnabled(true);
                ((EditText) rootView.findViewById(R.id.promo_text)).setFocusable(true);
                ((EditText) rootView.findViewById(R.id.promo_text)).setFocusableInTouchMode(true);
                ((EditText) rootView.findViewById(R.id.promo_text)).setClickable(true);
                rootView.findViewById(R.id.cancel_promo).setVisibility(View.GONE);
                rootView.findViewById(R.id.apply_promo).setVisibility(View.VISIBLE);
                isPromoApplied = false;
                ((TextView) promoView.findViewById(R.id.cost_text)).setText(getResources().getString(R.string.promo_code));
            }

            updateTotals();
        }
    }

    /**
     * The order is fixed. Start from the first order total, apply the promo, then loyalty, then
     * compute credits, then round to two places. Locale.US guarantees a dot separator that
     * Double.valueOf can parse, so 123.456 becomes 123.46. The action button is updated last
     * because it reads payableAfterCredits.
     */
    final void updateTotals() {

        payableAmount = order.getTotal().get(0).getTotal_cost();

        updatePromoView();

        updateLoyaltyView();

        updateCreditsAmount();
        payableAmount = Double.valueOf(String.format(Locale.US, "%.2f", payableAmount));

        ((TextView) totalAmountView.findViewById(R.id.cost)).setText(OrderUtils.formatPrice(currency, payableAmount, isCurrencySuffix));

        updateActionButton();
    }

    /**
     * Loyalty is hidden for cash or no selection unless isDominos is set. The displayed discount
     * is capped at the amount due, and the payable amount is clamped at zero. For example, loyalty
     * 80 against payable 50 shows 50 and leaves 0.
     */
    private void updateLoyaltyView() {
        if ((paymentType == PaymentMethod2.CASH_ON_DELVIERY.getCode()
                || paymentType == -1) && !isDominos) {
            loyaltyView.setVisibility(View.GONE);
        } else {
            if (loyaltyDiscount > 0 && loyaltyApplied == 1) {
                loyaltyView.setVisibility(View.VISIBLE);
                double loyaltyDiscountApplied = loyaltyDiscount < payableAmount ? loyaltyDiscount : payableAmount;

                ((TextView) loyaltyView.findViewById(R.id.cost)).setText("(" + OrderUtils.formatPrice(currency, loyaltyDiscountApplied, isCurrencySuffix) + ")");

                payableAmount -= loyaltyDiscount;
                payableAmount = payableAmount <= 0 ? 0 : payableAmount;
            } else {
                loyaltyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Credits reduce the amount only for a chosen non-cash method, with the checkbox on and a
     * positive self balance. For example, payable 300 with a balance of 120 leaves 180, and with a
     * balance of 500 it leaves 0.
     */
    private void updateCreditsAmount() {
        if (paymentType != PaymentMethod2.CASH_ON_DELVIERY.getCode() && paymentType != -1) {
            if (useWallet && selfWallet != null && selfWallet.getPrice() > 0) {
                payableAfterCredits = payableAmount - selfWallet.getPrice();
                payableAfterCredits = Math.max(payableAfterCredits, 0);
            } else {
                payableAfterCredits = payableAmount;
            }
        } else {
            payableAfterCredits = payableAmount;
        }
    }

    /**
     * The button is disabled with an insufficient-balance label when the chosen third-party
     * wallet's balance is below the amount after credits and its related item reports not
     * available. It is also disabled, with the normal label, when the wallet or netbanking type
     * has no valid selection. Cash shows a pay-on-delivery amount, zero shows place order, and
     * anything else shows proceed to pay.
     */
    private void updateActionButton() {
        if (paymentType == PaymentMethod2.THIRD_PARTY_WALLET.getCode() && isThirdPartyWalletEnabled && selectedWallet != null && selectedWallet.getPrice() < payableAfterCredits && findCreditMethod(selectedWallet.getDescription()) != null && !findCreditMethod(selectedWallet.getDescription()).isAvailable()) {
            rootView.findViewById(R.id.action_button).setEnabled(false);
            rootView.findViewById(R.id.action_button).setBackgroundResource(R.color.color_dark_grey);
            ((TextView) rootView.findViewById(R.id.action_button_text)).setTextColor(getResources().getColorStateList(R.color.color_original_white));
            ((TextView) rootView.findViewById(R.id.action_button_text)).setText(activity.getResources().getString(R.string.insufficient_balance));
        } else {

            if (paymentType == PaymentMethod2.THIRD_PARTY_WALLET.getCode() && (selectedWallet == null || selectedWallet.getQuantity() < 1)
                    || paymentType == PaymentMethod2.NETBANKING.getCode() && (selectedBank == null || selectedBank.getCount() < 1)) {
                rootView.findViewById(R.id.action_button).setEnabled(false);
                ((TextView) rootView.findViewById(R.id.action_button_text)).setTextColor(getResources().getColorStateList(R.color.color_original_white));
                rootView.findViewById(R.id.action_button).setBackgroundResource(R.color.color_dark_grey);
            } else {
                rootView.findViewById(R.id.action_button).setEnabled(true);
                ((TextView) rootView.findViewById(R.id.action_button_text)).setTextColor(getResources().getColorStateList(R.color.ordersdk_white_text_selector));
                rootView.findViewById(R.id.action_button).setBackgroundResource(R.color.color_green_feedback);
            }

            if (paymentType == PaymentMethod2.CASH_ON_DELVIERY.getCode()) {
                ((TextView) rootView.findViewById(R.id.action_button_text)).setText(activity.getResources().getString(R.string.pay_on_delivery, OrderUtils.formatPrice(currency, payableAfterCredits, isCurrencySuffix)));
            } else {
                if (payableAfterCredits > 0) {
                    ((TextView) rootView.findViewById(R.id.action_button_text)).setText(activity.getResources().getString(R.string.proceed_to_pay, OrderUtils.formatPrice(currency, payableAfterCredits, isCurrencySuffix)));
                } else {
                    ((TextView) rootView.findViewById(R.id.action_button_text)).setText(activity.getResources().getString(R.string.place_order));
                }
            }
        }
    }

    /**
     * Treats the entries of getAddresses as saved cards. When there are none, none is isSelected,
     * or the default entry's isRestaurantDelivers flag is set, the row asks for a card on the next
     * step and hides the change link. Otherwise the enabled and selected card is preferred, then
     * the first visible card overrides it. Only cards with the same getScore stay visible, and the
     * label reads brand(label) when a label exists.
     */
    public void setPaymentMethods(CheckoutData paymentMethods) {
        this.paymentMethods = paymentMethods;

        OrderSummary defaultCard = null;
        boolean allCardsHidden = true;
        Iterator<OrderSummary> iterator = this.paymentMethods.getAddresses() != null && !this.paymentMethods.getAddresses().isEmpty()
                ? this.paymentMethods.getAddresses().iterator() : null;
        if (iterator != null) {
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }

                OrderSummary summary = iterator.next();
                if (summary.isSelected()) {
                    allCardsHidden = false;
                    defaultCard = summary;
                    break;
                }
            }
        }

        if (this.paymentMethods.getAddresses() == null
                || this.paymentMethods.getAddresses().size() == 0
                || this.paymentMethods.getDefaultAddress().isRestaurantDelivers()
                || allCardsHidden
                || defaultCard == null) {

            ((TextView) rootView.findViewById(R.id.card_text)).setText(activity.getResources().getString(R.string.add_card_on_next_step));
            rootView.findViewById(R.id.card_change).setVisibility(View.GONE);
        } else {

            for (OrderSummary card : this.paymentMethods.getAddresses()) {
                if (card.isEnabled() && card.isSelected()) {
                    defaultCard = card;
                    break;
                }
            }

            for (OrderSummary card : this.paymentMethods.getAddresses()) {
                if (card.isVisible()) {
                    defaultCard = card;
                    break;
                }
            }

            for (OrderSummary card : this.paymentMethods.getAddresses()) {
                if (card.getScore() == defaultCard.getScore()) {
                    card.setVisible(true);
                } else {
                    card.setVisible(false);
                }
            }

            this.paymentMethods.getDefaultAddress().setRestaurantDelivers(false);

            String brandName = defaultCard.getTitle();
            if (defaultCard.getLabel() != null && defaultCard.getLabel().trim().length() > 0) {
                ((TextView) rootView.findViewById(R.id.card_text)).setText(brandName + "(" + defaultCard.getLabel() + ")");
            }
            rootView.findViewById(R.id.card_change).setVisibility(View.VISIBLE);
        }
    }

    /**
     * A bank id of 0 means the collection's selected index. Only a bank with that id and priority
     * 1 is chosen, and every other bank is disabled. selectedBank is not cleared first, so an
     * earlier choice remains when nothing matches. Without a valid bank the row asks for one on
     * the next step, and a netbanking selection falls back to the default type.
     */
    private void selectBankById(int bankId) {
        if (bankId == 0) {
            bankId = paymentMethods.getSelectedIndex();
        }

        if (this.paymentMethods.getBanks() != null && this.paymentMethods.getBanks().size() > 0) {
            for (ListItem section : this.paymentMethods.getBanks()) {
                if (section.getCount() == bankId && section.getPriority() == 1) {
                    selectedBank = section;
                    section.setEnabled(true);
                } else {
                    section.setEnabled(false);
                }
            }

            if (selectedBank != null && selectedBank.getCount() > 0) {
                ((TextView) rootView.findViewById(R.id.netbanking_text)).setText(selectedBank.getName());
                rootView.findViewById(R.id.netbanking_change).setVisibility(isNetbankingEnabled ? View.VISIBLE : View.GONE);
            } else {
                ((TextView) rootView.findViewById(R.id.netbanking_text)).setText(activity.getResources().getString(R.string.select_bank_on_next_step));
                rootView.findViewById(R.id.netbanking_change).setVisibility(View.GONE);

                if (paymentType == PaymentMethod2.NETBANKING.getCode()) {
                    selectDefaultPaymentType();
                }
            }
        }

    }

    /**
     * A wallet id of 0 means the collection's getTotalCount. An option counts only when the
     * related item with the same name has quantity 1, and the "self" option is never chosen here.
     * setTaxable marks the chosen option true and all others false. The label and change link
     * follow the result.
     */
    private void selectWalletById(int walletId) {
        if (walletId == 0) {
            walletId = paymentMethods.getTotalCount();
        }

        if (this.paymentMethods.getOptions() != null && this.paymentMethods.getOptions().size() > 0) {
            for (OrderOptions option : this.paymentMethods.getOptions()) {

                boolean showWalletOption = false;
                String walletType = option.getDescription();
                for (CartItem item : paymentMethods.getRelatedItems()) {
                    if (item.getName().equals(walletType)) {
                        showWalletOption = item.getQuantity() == 1;
                        break;
                    }
                }

                if (option.getQuantity() == walletId && showWalletOption && !option.getDescription().equals("self")) {
                    selectedWallet = option;
                    option.setTaxable(true);
                } else {
                    option.setTaxable(false);
                }
            }

            if (selectedWallet != null && selectedWallet.getQuantity() > 0) {
                ((TextView) rootView.findViewById(R.id.wallet_text)).setText(walletLabel(selectedWallet));
                rootView.findViewById(R.id.wallet_change).setVisibility(isThirdPartyWalletEnabled ? View.VISIBLE : View.GONE);
            } else {
                ((TextView) rootView.findViewById(R.id.wallet_text)).setText(activity.getResources().getString(R.string.select_wallet_on_next_step));
                rootView.findViewById(R.id.wallet_change).setVisibility(View.GONE);
            }
        }

    }

    /**
     * Only place-order results are handled, and only while attached and the activity is not
     * finishing. A pending result opens PaymentWebview, but only when the checkout URL, the
     * response code and the tab id are all non-blank. A success result with a tab id opens the
     * order tab. When a tab opens, the progress overlay and the isProceeding lock are left in
     * place; otherwise both are released.
     */
    @Override
    public void onDataChanged(int object, int statusCode, int requestId, Object responseJson, int paymentResultStatus, boolean success, String message) {
        if (isAdded() && !activity.isFinishing()) {
            // 2100: place-order request
            if (object == 2100) {

                boolean isTabOpened = false;

                if (success && responseJson != null && responseJson instanceof OrderTabSummary) {
                    OrderTabSummary tabSummary = (OrderTabSummary) responseJson;

                    // type 6: the wallets have to be reloaded
                    if (tabSummary.getCount() == 6) {
                        new WalletsLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else if (tabSummary.getTitle() != null && tabSummary.getTitle().equalsIgnoreCase("pending")) {
                        //open webview

                        if (tabSummary.getNote() != null && tabSummary.getNote().trim().length() > 0
                                && tabSummary.getCode() != null && tabSummary.getCode().trim().length() > 0
                                && tabSummary.getTab() != null && tabSummary.getTab().getId() != null && tabSummary.getTab().getId().trim().length() > 0) {

                            Bundle walletArgs = new Bundle();

                            walletArgs.putString("track_id", tabSummary.getReference());
                            walletArgs.putString("checkout_url", tabSummary.getNote());
                            walletArgs.putString("response_url", tabSummary.getCode());
                            walletArgs.putString("tabId", tabSummary.getTab().getId());
                            walletArgs.putBoolean("app_should_dismiss", tabSummary.isPaid());
                            walletArgs.putInt("time_to_dismiss", tabSummary.getQuantity());
                            // Putting the tab into the bundle is retried once after clearing the
                            // cache on an exception or an OutOfMemoryError. Unlike the order retry
                            // in proceed, a second failure here is not caught.
                            try {
                                walletArgs.putSerializable("tab", tabSummary.getTab());
                            } catch (Exception e) {
                                OrderUtils.clearCache(activity);
                                walletArgs.putSerializable("tab", tabSummary.getTab());
                            } catch (OutOfMemoryError e1) {
                                OrderUtils.clearCache(activity);
                                walletArgs.putSerializable("tab", tabSummary.getTab());
                            }

                            // The webview title follows the chosen method, and the wallet title
                            // includes the selected wallet's notes or an empty string. For cash no
                            // title is set.
                            if (paymentType == PaymentMethod2.CARD.getCode()) {
                                walletArgs.putString("title", activity.getResources().getString(R.string.card_verification));
                            } else if (paymentType == PaymentMethod2.NETBANKING.getCode()) {
                                walletArgs.putString("title", activity.getResources().getString(R.string.netbanking));
                            } else if (paymentType == PaymentMethod2.THIRD_PARTY_WALLET.getCode()) {
                                walletArgs.putString("title", activity.getResources().getString(R.string.wallet_payment, selectedWallet != null && selectedWallet.getNotes() != null ? selectedWallet.getNotes() : ""));
                            }

                            try {
                                PaymentWebview checkoutWebviewFragment = new PaymentWebview();
                                checkoutWebviewFragment.setArguments(walletArgs);

                                isTabOpened = true;
                                activity.getFragmentManager().beginTransaction().replace(R.id.fragment, checkoutWebviewFragment, "PaymentWebview")
                                        .addToBackStack(null).commit();
                            } catch (Exception e) {
                                ThrowableExtension.printStackTrace(e);
                            }
                        }
                    } else if (tabSummary.getTitle() != null && tabSummary.getTitle().equalsIgnoreCase("success")
                            && tabSummary.getTab() != null && tabSummary.getTab().getId() != null && tabSummary.getTab().getId().trim().length() > 0) {
                        isTabOpened = true;
                        OrderUtils.openOrderTab(activity, tabSummary);
                    }
                }

                if (!isTabOpened && !isPaymentPending) {
                    rootView.findViewById(R.id.payment_detail_progress_container).setVisibility(View.GONE);
                }
                if (!isTabOpened) {
                    isProceeding = false;
                }

            }
        }
    }

    /**
     * Shows the progress overlay at full opacity as soon as a place-order request starts.
     * onDataChanged hides it again unless a tab opened or a payment is pending.
     */
    @Override
    public void onStateChanged(int object, int statusCode, String message, Object responseJson) {
        if (isAdded()) {
            if (object == 2100) {

                rootView.findViewById(R.id.payment_detail_progress_container).setAlpha(1f);
                rootView.findViewById(R.id.payment_detail_progress_container).setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Wallet results are used only when they carry an OrderOptions under "wallet". An added wallet
     * is appended to the options and then selected by id. The row is tagged "forced" and clicked,
     * so its own click listener makes the selection. A bank result needs a positive id. Phone
     * verification must be confirmed both by the extra and by the stored is_phone_verified flag
     * before proceed resumes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == WALLET_REQUEST) {
            if ((resultCode == WALLET_ADDED_RESULT
                    || resultCode == WALLET_RECHARGED_RESULT) && data != null && data.getExtras() != null
                    && data.getExtras().containsKey("wallet") && data.getExtras().getSerializable("wallet") instanceof OrderOptions) {

                OrderOptions wallet = (OrderOptions) data.getExtras().getSerializable("wallet");

                if (data.getExtras().containsKey("paymentMethodsCollection")) {
                    paymentMethods = (CheckoutData) data.getExtras().getSerializable("paymentMethodsCollection");
                }

                // A returned "self" wallet is not selected, because selectWalletById never picks
                // "self".
                if (wallet.getDescription() != null && !wallet.getDescription().equals("self")) {

                    if (resultCode == WALLET_ADDED_RESULT) {
                        paymentMethods.getOptions().add(wallet);
                    }

                    selectWalletById(wallet.getQuantity());

                    if (isThirdPartyWalletEnabled) {
                        rootView.findViewById(R.id.wallet_container).setTag("forced");
                        rootView.findViewById(R.id.wallet_container).performClick();
                    }
                }
            }
        } else if (requestCode == BANK_REQUEST) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null && data.getExtras().containsKey("bankId")) {
                int bankId = data.getExtras().getInt("bankId", 0);

                if (bankId > 0) {
                    selectBankById(bankId);
                    if (isNetbankingEnabled) {
                        rootView.findViewById(R.id.netbanking_container).setTag("forced");
                        rootView.findViewById(R.id.netbanking_container).performClick();
                    }
                }
            }
        } else if (requestCode == PHONE_VERIFICATION_REQUEST) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null
                    && data.getExtras().containsKey("phone_verification_complete") && data.getExtras().getBoolean("phone_verification_complete", false)
                    && prefs.getBoolean("is_phone_verified", false)) {
                // phone verified
                phoneInput.setText(prefs.getString("phone", ""));
                proceed();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Falls back to the default balance text when the self wallet is missing or its label is
     * blank.
     */
    final void updateCreditsLabel() {
        if (selfWallet != null && selfWallet.getLabel() != null && selfWallet.getLabel().trim().length() > 0) {
            ((TextView) rootView.findViewById(R.id.credits_text)).setText(selfWallet.getLabel());
        } else {
            ((TextView) rootView.findViewById(R.id.credits_text)).setText(activity.getResources().getString(R.string.zwallet_default_balance));
        }
    }

    /**
     * When the selected wallet has a positive id but a blank label, the existing text is left
     * unchanged.
     */
    final void updateWalletLabel() {
        rootView.findViewById(R.id.wallet_text_container).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.wallet_text).setVisibility(View.VISIBLE);

        if (selectedWallet != null && selectedWallet.getQuantity() > 0) {
            if (selectedWallet.getLabel() != null && selectedWallet.getLabel().trim().length() > 0) {
                ((TextView) rootView.findViewById(R.id.wallet_text)).setText(walletLabel(selectedWallet));
            }
        } else {
            ((TextView) rootView.findViewById(R.id.wallet_text)).setText(activity.getResources().getString(R.string.select_wallet_on_next_step));
        }
    }

    /**
     * Joins the wallet notes and label. For example, notes "Alpha" with label "120.00" gives
     * "Alpha (120.00)". A blank label gives the notes alone, and null notes give an empty string.
     */
    private String walletLabel(OrderOptions wallet) {
        String text = "";

        if (wallet != null && wallet.getNotes() != null) {
            text = wallet.getLabel() != null && wallet.getLabel().trim().length() > 0 ? wallet.getNotes() + " (" + wallet.getLabel() + ")" : wallet.getNotes();
        }

        return text;
    }

    /**
     * Toggles the credits header, row and separator together, so none of them is left showing
     * alone.
     */
    private void setCreditsVisible(boolean isVisible) {
        if (isVisible) {
            rootView.findViewById(R.id.credits_header_container).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.credits_container).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.credits_separator).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.credits_header_container).setVisibility(View.GONE);
            rootView.findViewById(R.id.credits_container).setVisibility(View.GONE);
            rootView.findViewById(R.id.credits_separator).setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the cart item disabled cash. Only hide is unconditional, so re-showing
     * never turns on a method that is unavailable.
     */
    private void showCashOnDeliveryOption() {
        if (isCashOnDeliveryEnabled) {
            ((TextView) rootView.findViewById(R.id.cash_on_delivery_text)).setTextColor(bodyTextColor);
            cashOnDeliveryView.setEnabled(true);

            if (paymentType == PaymentMethod2.CASH_ON_DELVIERY.getCode()) {
                ((TextView) rootView.findViewById(R.id.cash_on_delivery_selector)).setTextColor(greenIconColor);
                ((TextView) rootView.findViewById(R.id.cash_on_delivery_selector)).setText(radioSelectedIcon);
            } else {
                ((TextView) rootView.findViewById(R.id.cash_on_delivery_selector)).setTextColor(grayIconColor);
                ((TextView) rootView.findViewById(R.id.cash_on_delivery_selector)).setText(radioUnselectedIcon);
            }

            cashOnDeliveryView.setAlpha(1);
        }
    }

    private void hideCashOnDeliveryOption() {
        ((TextView) rootView.findViewById(R.id.cash_on_delivery_text)).setTextColor(darkGreyColor);
        ((TextView) rootView.findViewById(R.id.cash_on_delivery_selector)).setTextColor(grayIconColor);
        ((TextView) rootView.findViewById(R.id.cash_on_delivery_selector)).setText(radioUnselectedIcon);

        cashOnDeliveryView.setEnabled(false);
        cashOnDeliveryView.setAlpha(0.5f);
    }

    /**
     * Re-showing the card row also brings back its change link, but only when saved cards exist.
     */
    private void showCardOption() {
        if (isCardEnabled) {
            showCardChange();
            ((TextView) rootView.findViewById(R.id.card_text)).setTextColor(bodyTextColor);
            cardView.setEnabled(true);

            if (paymentType == PaymentMethod2.CARD.getCode()) {
                ((TextView) rootView.findViewById(R.id.card_selector)).setTextColor(greenIconColor);
                ((TextView) rootView.findViewById(R.id.card_selector)).setText(radioSelectedIcon);
            } else {
                ((TextView) rootView.findViewById(R.id.card_selector)).setTextColor(grayIconColor);
                ((TextView) rootView.findViewById(R.id.card_selector)).setText(radioUnselectedIcon);
            }

            cardView.setAlpha(1);
        }
    }

    /**
     * Greys the card row, unchecks its radio and hides its change link, even when card is the
     * current paymentType.
     */
    private void hideCardOption() {
        ((TextView) rootView.findViewById(R.id.card_text)).setTextColor(darkGreyColor);
        ((TextView) rootView.findViewById(R.id.card_selector)).setTextColor(grayIconColor);
        ((TextView) rootView.findViewById(R.id.card_selector)).setText(radioUnselectedIcon);

        cardView.setEnabled(false);
        cardView.setAlpha(0.5f);

        hideCardChange();
    }

    /**
     * Like showCardOption. The change link returns only when a bank object is set.
     */
    private void showNetbankingOption() {
        if (isNetbankingEnabled) {
            showNetbankingChange();
            ((TextView) rootView.findViewById(R.id.netbanking_text)).setTextColor(bodyTextColor);
            netbankingView.setEnabled(true);

            if (paymentType == PaymentMethod2.NETBANKING.getCode()) {
                ((TextView) rootView.findViewById(R.id.netbanking_selector)).setTextColor(greenIconColor);
                ((TextView) rootView.findViewById(R.id.netbanking_selector)).setText(radioSelectedIcon);
            } else {
                ((TextView) rootView.findViewById(R.id.netbanking_selector)).setTextColor(grayIconColor);
                ((TextView) rootView.findViewById(R.id.netbanking_selector)).setText(radioUnselectedIcon);
            }

            netbankingView.setAlpha(1);
        }
    }

    private void hideNetbankingOption() {
        ((TextView) rootView.findViewById(R.id.netbanking_text)).setTextColor(darkGreyColor);
        ((TextView) rootView.findViewById(R.id.netbanking_selector)).setTextColor(grayIconColor);
        ((TextView) rootView.findViewById(R.id.netbanking_selector)).setText(radioUnselectedIcon);
        netbankingView.setEnabled(false);
        netbankingView.setAlpha(0.5f);

        hideNetbankingChange();
    }

    /**
     * Unlike card and netbanking, re-showing the wallet row does not bring back its change link.
     * updatePaymentSelectionUi handles that link separately.
     */
    private void showWalletOption() {
        if (isThirdPartyWalletEnabled) {
            ((TextView) rootView.findViewById(R.id.wallet_text)).setTextColor(bodyTextColor);
            walletView.setEnabled(true);

            if (paymentType == PaymentMethod2.THIRD_PARTY_WALLET.getCode()) {
                ((TextView) rootView.findViewById(R.id.wallet_selector)).setTextColor(greenIconColor);
                ((TextView) rootView.findViewById(R.id.wallet_selector)).setText(radioSelectedIcon);
            } else {
                ((TextView) rootView.findViewById(R.id.wallet_selector)).setTextColor(grayIconColor);
                ((TextView) rootView.findViewById(R.id.wallet_selector)).setText(radioUnselectedIcon);
            }

            walletView.setAlpha(1);
        }
    }

    private void hideWalletOption() {
        ((TextView) rootView.findViewById(R.id.wallet_text)).setTextColor(darkGreyColor);
        ((TextView) rootView.findViewById(R.id.wallet_selector)).setTextColor(grayIconColor);
        ((TextView) rootView.findViewById(R.id.wallet_selector)).setText(radioUnselectedIcon);

        walletView.setEnabled(false);
        walletView.setAlpha(0.5f);
    }

    /**
     * Only the view's alpha is lowered; the row stays enabled and clickable. isCreditsEnabled
     * records the state, and clearing useWallet stops updateCreditsAmount from deducting the
     * balance.
     */
    final void disableCredits() {
        isCreditsEnabled = false;
        useWallet = false;

        ((TextView) rootView.findViewById(R.id.credits_selector)).setTextColor(grayIconColor);
        ((TextView) rootView.findViewById(R.id.credits_selector)).setText(checkboxUnselectedIcon);

        creditsView.setAlpha(0.5f);
    }

    /**
     * Restores the credits row only when it was usable to begin with. The checkbox then reflects
     * the existing useWallet value instead of turning it on.
     */
    final void enableCredits() {
        if (isCreditsSelected) {
            isCreditsEnabled = true;

            if (useWallet) {
                ((TextView) rootView.findViewById(R.id.credits_selector)).setTextColor(greenIconColor);
                ((TextView) rootView.findViewById(R.id.credits_selector)).setText(checkboxSelectedIcon);
            } else {
                ((TextView) rootView.findViewById(R.id.credits_selector)).setTextColor(grayIconColor);
                ((TextView) rootView.findViewById(R.id.credits_selector)).setText(checkboxUnselectedIcon);
            }

            creditsView.setAlpha(1);
        }
    }

    /**
     * Without a bank with a positive id nothing is placed. updateActionButton keeps the button
     * disabled in that state.
     */
    private void startNetbankingPayment(Bundle netbankingArguments) {
        if (selectedBank != null && selectedBank.getCount() > 0) {
            netbankingArguments.putString("payment_method_id", "" + selectedBank.getCount());

            OrderManager.placeOrder(activity, (Bundle) netbankingArguments.clone());
        }
    }

    /**
     * Picks the card the same way setPaymentMethods does. With no usable saved card,
     * CardProcessFragment collects a new one. A locked card opens CardCVVFragment with its token
     * and id. Any other card places the order directly, with getScore as payment_method_id.
     */
    private void startCardPayment(Bundle cardArguments) {
        boolean allCardsHidden = true;
        Iterator<OrderSummary> iterator = paymentMethods.getAddresses() != null && !paymentMethods.getAddresses().isEmpty()
                ? paymentMethods.getAddresses().iterator() : null;

        OrderSummary defaultCard = null;
        if (iterator != null) {
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }

                OrderSummary summary = iterator.next();
                if (summary.isSelected()) {
                    allCardsHidden = false;
                    defaultCard = summary;
                    break;
                }
            }
        }

        if (paymentMethods.getAddresses() == null || paymentMethods.getAddresses().size() == 0 || paymentMethods.getDefaultAddress().isRestaurantDelivers() || allCardsHidden) {

            CardProcessFragment cardProcessFragment = new CardProcessFragment();
            cardProcessFragment.setArguments(cardArguments);
            getFragmentManager().beginTransaction().replace(R.id.fragment, cardProcessFragment, "CardProcessFragment").addToBackStack(null).commit();
        } else {
            if (paymentMethods.getAddresses() != null && paymentMethods.getAddresses().size() > 0) {
                for (OrderSummary card : paymentMethods.getAddresses()) {
                    if (card.isEnabled() && card.isSelected()) {
                        defaultCard = card;
                        break;
                    }
                }
                for (OrderSummary card : paymentMethods.getAddresses()) {
                    if (card.isVisible()) {
                        defaultCard = card;
                        break;
                    }
                }

                for (OrderSummary card : paymentMethods.getAddresses()) {
                    if (card.getScore() == defaultCard.getScore()) {
                        card.setVisible(true);
                    } else {
                        card.setVisible(false);
                    }
                }

                cardArguments.putString("payment_method_id", "" + defaultCard.getScore());
                if (defaultCard.isLocked()) {
                    cardArguments.putString("card_token", defaultCard.getIcon());
                    cardArguments.putInt("card_id", defaultCard.getScore());

                    CardCVVFragment cardCVVFragment = new CardCVVFragment();
                    cardCVVFragment.setArguments(cardArguments);
                    getFragmentManager().beginTransaction().replace(R.id.fragment, cardCVVFragment).addToBackStack(null).commit();
                } else {
                    OrderManager.placeOrder(activity, cardArguments);
                }
            }
        }
    }

    /**
     * Places nothing unless a wallet with a positive id is selected.
     */
    private void startWalletPayment(Bundle walletArguments) {
        if (selectedWallet != null && selectedWallet.getQuantity() > 0) {
            walletArguments.putString("payment_method_id", "" + selectedWallet.getQuantity());

            OrderManager.placeOrder(activity, walletArguments);
        }
    }

    private void hideCardChange() {
        rootView.findViewById(R.id.card_change).setVisibility(View.GONE);
    }

    private void hideNetbankingChange() {
        rootView.findViewById(R.id.netbanking_change).setVisibility(View.GONE);
    }

    private void hideWalletChange() {
        rootView.findViewById(R.id.wallet_change).setVisibility(View.GONE);
    }

    /**
     * The card change link appears only when there are saved cards to switch between.
     */
    private void showCardChange() {
        if (paymentMethods.getAddresses() != null && !paymentMethods.getAddresses().isEmpty()) {
            rootView.findViewById(R.id.card_change).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only requires a bank object, so a bank with a zero count still shows the link.
     */
    private void showNetbankingChange() {
        if (selectedBank != null) {
            rootView.findViewById(R.id.netbanking_change).setVisibility(View.VISIBLE);
        }
    }

    private void showWalletChange() {
        if (selectedWallet != null && selectedWallet.getQuantity() > 0) {
            rootView.findViewById(R.id.wallet_change).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each row is inserted at index 0, so later rows sit above earlier ones. Taxes A and B
     * followed by charge C display as C, B, A, with discounts above all of them. Rows with a zero
     * or negative total are skipped. Extra charges are drawn red and discounts green. The total
     * row shows the raw order total, not payableAmount.
     */
    void updateCostBreakdown(View costView) {
        ((TextView) billAmountView.findViewById(R.id.cost)).setText(OrderUtils.formatPrice(currency, order.getSubtotal2().get(0).getTotal_cost(), isCurrencySuffix));

        ((ViewGroup) costView.findViewById(R.id.extra_costs_container)).removeAllViews();
        // add taxes, charges and discounts
        for (OrderItem taxItem : order.getTaxes()) {
            if (taxItem.getTotal_cost() > 0) {
                View item = layoutInflater.inflate(R.layout.ordering_cost_snippet, null);
                item.setPadding(0, getResources().getDimensionPixelSize(R.dimen.padding_medium), 0, 0);
                ((TextView) item.findViewById(R.id.cost)).setText(OrderUtils.formatPrice(currency, taxItem.getTotal_cost(), isCurrencySuffix));
                ((TextView) item.findViewById(R.id.cost_text)).setText(taxItem.getItem_name());
                ((ViewGroup) costView.findViewById(R.id.extra_costs_container)).addView(item, 0);
            }
        }
        for (OrderItem chargeItem : order.getCharges()) {
            if (chargeItem.getTotal_cost() > 0) {
                View item = layoutInflater.inflate(R.layout.ordering_cost_snippet, null);
                item.setPadding(0, getResources().getDimensionPixelSize(R.dimen.padding_medium), 0, 0);
                if (chargeItem.getType().equals("extra")) {
                    ((TextView) item.findViewById(R.id.cost)).setTextColor(getResources().getColor(R.color.color_red));
                    ((TextView) item.findViewById(R.id.cost_text)).setTextColor(getResources().getColor(R.color.color_red));
                }

                ((TextView) item.findViewById(R.id.cost)).setText(OrderUtils.formatPrice(currency, chargeItem.getTotal_cost(), isCurrencySuffix));
                ((TextView) item.findViewById(R.id.cost_text)).setText(chargeItem.getItem_name());
                ((ViewGroup) costView.findViewById(R.id.extra_costs_container)).addView(item, 0);
            }
        }
        for (OrderItem orderItem : order.getSalt_discounts()) {
            if (orderItem.getTotal_cost() > 0) {
                View item = layoutInflater.inflate(R.layout.ordering_cost_snippet, null);
                item.setPadding(0, getResources().getDimensionPixelSize(R.dimen.padding_medium), 0, 0);
                ((TextView) item.findViewById(R.id.cost)).setText(OrderUtils.formatPrice(currency, orderItem.getTotal_cost(), isCurrencySuffix));
                ((TextView) item.findViewById(R.id.cost_text)).setText(orderItem.getItem_name());

                ((TextView) item.findViewById(R.id.cost)).setTextColor(activity.getResources().getColor(R.color.color_green));
                ((TextView) item.findViewById(R.id.cost_text)).setTextColor(activity.getResources().getColor(R.color.color_green));

                ((ViewGroup) costView.findViewById(R.id.extra_costs_container)).addView(item, 0);
            }
        }

        ((TextView) totalAmountView.findViewById(R.id.cost)).setText(OrderUtils.formatPrice(currency, order.getTotal().get(0).getTotal_cost(), isCurrencySuffix));
    }

    /**
     * Must run before setupContainers, which writes the subtotal into billAmountView. It finds the
     * five cost rows, gives them their labels, top padding and colours, and sets the separator
     * margin above the total.
     */
    private void setupCostContainer() {
        promoView = costContainer.findViewById(R.id.promo_container);
        loyaltyView = costContainer.findViewById(R.id.loyalty_container);
        zcreditsView = costContainer.findViewById(R.id.zcredits_container);
        billAmountView = costContainer.findViewById(R.id.bill_amount_container);
        totalAmountView = costContainer.findViewById(R.id.total_amount_container);

        ((TextView) promoView.findViewById(R.id.cost)).setTextColor(activity.getResources().getColor(R.color.color_green));
        ((TextView) promoView.findViewById(R.id.cost_text)).setTextColor(activity.getResources().getColor(R.color.color_green));

        promoView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.padding_medium), 0, 0);
        loyaltyView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.padding_medium), 0, 0);
        LinearLayout.LayoutParams sep4Params = (LinearLayout.LayoutParams) rootView.findViewById(R.id.total_amount_separator).getLayoutParams();
        sep4Params.setMargins(0, getResources().getDimensionPixelSize(R.dimen.padding_medium), 0, 0);
        totalAmountView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.padding_medium), 0, 0);

        ((TextView) billAmountView.findViewById(R.id.cost_text)).setText(activity.getResources().getString(R.string.subtotal));
        ((TextView) totalAmountView.findViewById(R.id.cost_text)).setText(activity.getResources().getString(R.string.total));
        ((TextView) promoView.findViewById(R.id.cost_text)).setText(activity.getResources().getString(R.string.promo));
        ((TextView) loyaltyView.findViewById(R.id.cost_text)).setText(activity.getResources().getString(R.string.loyalty));
        ((TextView) zcreditsView.findViewById(R.id.cost_text)).setText(activity.getResources().getString(R.string.credits_used));

        ((TextView) billAmountView.findViewById(R.id.cost_text)).setTextColor(getResources().getColor(R.color.color_textview_bodytext));
        ((TextView) totalAmountView.findViewById(R.id.cost_text)).setTextColor(getResources().getColor(R.color.color_textview_bodytext));
        ((TextView) billAmountView.findViewById(R.id.cost)).setTextColor(getResources().getColor(R.color.color_textview_bodytext));
        ((TextView) totalAmountView.findViewById(R.id.cost)).setTextColor(getResources().getColor(R.color.color_textview_bodytext));

    }

    /**
     * Matches the related item's name exactly and returns null when none matches. walletType must
     * not be null, because equals is called on it.
     */
    private CartItem findCreditMethod(String walletType) {
        for (CartItem item : paymentMethods.getRelatedItems()) {
            if (walletType.equals(item.getName())) {
                return item;
            }
        }

        return null;
    }

    /**
     * Cash is the first choice, then card, netbanking and the third-party wallet. With nothing
     * enabled the type becomes -1, which hides the promo row and disables credits.
     */
    final void selectDefaultPaymentType() {
        if (isCashOnDeliveryEnabled) {
            paymentType = PaymentMethod2.CASH_ON_DELVIERY.getCode();
        } else if (isCardEnabled) {
            paymentType = PaymentMethod2.CARD.getCode();
        } else if (isNetbankingEnabled) {
            paymentType = PaymentMethod2.NETBANKING.getCode();
        } else if (isThirdPartyWalletEnabled) {
            paymentType = PaymentMethod2.THIRD_PARTY_WALLET.getCode();
        } else {
            paymentType = -1;
        }
    }

    /**
     * The link covers the first occurrence of the terms-of-service text inside the full terms
     * string. When it is missing, indexOf returns -1, setSpan throws, and the text stays plain. On
     * devices flagged by isOldLgDevice, the whole container becomes clickable instead of an inline
     * link.
     */
    final void setupTermsText() {
        rootView.findViewById(R.id.terms_and_conditions_container).setVisibility(View.VISIBLE);
        if (!OrderUtils.isOldLgDevice()) {
            String textString = activity.getResources().getString(R.string.transaction_terms);
            String clickableString = activity.getResources().getString(R.string.terms_of_service);
            SpannableStringBuilder fullString = new SpannableStringBuilder(textString);
            TermsClickableSpan clickableSpan = new TermsClickableSpan(this);
            try {
                fullString.setSpan(clickableSpan, textString.indexOf(clickableString), textString.indexOf(clickableString) + clickableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                // the terms text may not contain the link text
            }
            ((TextView) rootView.findViewById(R.id.terms_and_conditions_text)).setText(fullString, TextView.BufferType.SPANNABLE);
            ((TextView) rootView.findViewById(R.id.terms_and_conditions_text)).setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            ((TextView) rootView.findViewById(R.id.terms_and_conditions_text)).setText(getResources().getString(R.string.transaction_terms));

            rootView.findViewById(R.id.terms_and_conditions_container).setOnClickListener(new FragmentActionClickListener(this));
        }
    }

    /**
     * Opens the fixed terms page in ZWebView under the localised terms-of-service title.
     */
    final void openTermsOfService() {
        Intent intent = new Intent(activity, ZWebView.class);
        intent.putExtra("title", activity.getResources().getString(R.string.terms_of_service));
        intent.putExtra("url", "https://www.ordering.example/terms_mobile.html");
        startActivity(intent);
    }
}
