/*
 * Shows one order (a ZTab) as a details screen: restaurant card, call rows, order numbers, date,
 * address, payment text, dish list, cost breakdown and a status tracker. onActivityCreated reads
 * the arguments and sets up the action bar and headers. It then gets the tab from saved state,
 * from the arguments, or by id through FetchTabTask, and populateOrder fills the views from the
 * tab field. That field is the shared state read by populateOrder, addOrderItemView, the cost
 * methods and updateOrderStatus, so it must be set before any of them runs; onSaveInstanceState
 * stores it for restore. A push whose deep link names this tabId, or a call to refreshOrder,
 * starts another FetchTabTask.
 */
package com.library.zomato.ordering.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.AppPreferences;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.Order;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.ZNotification;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.image.ImageLoader;
import com.library.zomato.ordering.notifications.NotificationBuilder;
import com.library.zomato.ordering.ui.IconFont;
import com.library.zomato.ordering.ui.UiUtils;
import com.library.zomato.ordering.ui.ZTextView;
import com.library.zomato.ordering.utils.AnalyticsTracker;
import com.library.zomato.ordering.utils.OrderUtils;
import com.library.zomato.ordering.views.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

public class TabDetailsFragment extends ZomatoFragment {
    /**
     * Order being shown; it must be non-null before populateOrder, populateCosts or
     * updateOrderStatus run, since they read it without checking.
     */
    ZTab tab ;
    Activity activity;
    private ImageLoader imageLoader;
    View rootView;
    /**
     * Id of the shown tab, set from the tab or from the tabId argument; onPushReceived compares it
     * with a deep link's first path segment, so a push for another order is ignored.
     */
    public String tabId = "";
    private final int limit = 20;
    /**
     * Status tracker and status text views, looked up once in onActivityCreated and reused by
     * populateOrder and updateOrderStatus.
     */
    LinearLayout deliveryStatusLayout;
    TextView statusText;
    LayoutInflater inflater;
    /**
     * One eighth of the screen width, used for both sides of the square restaurant thumbnail; a
     * 1080 px wide screen gives 135 px.
     */
    int imageSize;
    int cityId;
    int screenWidth;
    SharedPreferences preferences;
    OrderSDK zomatoApp;
    boolean fromOrderingFlow;
    private String source = "";
    /**
     * Set from the restaurant's delivery info in populateOrder and possibly null there, which is
     * why openDeliveryMenu checks for null before using it.
     */
    String preferredMode = "";
    /**
     * Filled from the dialog_to_be_shown, app_should_dismiss and time_to_dismiss arguments;
     * together with waitingShown they decide in populateOrder whether the waiting notification is
     * posted.
     */
    private boolean dialogToBeShown = false;
    private boolean appShouldDismiss = false;
    private int timeToDismiss = 0;
    /**
     * Set once the waiting branch in populateOrder has run, so repopulating the same fragment
     * after a refetch does not post the notification again.
     */
    private boolean waitingShown = false;
    private boolean isDominos;
    private boolean deliveryModeChosen = false;
    /**
     * Copied from the restaurant in populateOrder and sent by openDeliveryMenu; it stays 0 until a
     * restaurant with an id above 0 is shown.
     */
    int restaurantId;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.ordering_tab_details_fragment, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));

        return view;
    }

    /**
     * Runs after the view exists. Views and helpers are cached first because setupHeaders and
     * populateOrder read rootView, statusText and deliveryStatusLayout. The fragment must have
     * been given an arguments Bundle.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        rootView = getView();
        screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth(); // deprecated
        imageSize = screenWidth/8;
        zomatoApp = OrderSDK.getInstance();
        preferences = AppPreferences.getPreferences();
        imageLoader = new ImageLoader(zomatoApp, null, activity);

        Bundle args = getArguments();
        inflater = LayoutInflater.from(activity);
        statusText = (TextView)rootView.findViewById(R.id.tab_status_text);
        deliveryStatusLayout = (LinearLayout)rootView.findViewById(R.id.delivery_status_layout);
        fromOrderingFlow = args.getBoolean("fromOrderingFlow",false);

        // source is replaced only when the key is present, so otherwise it keeps its empty
        // default.
        if(args.containsKey("source")){
            source = args.getString("source","");
        }

        // The three dismiss settings are read only together, under the dialog_to_be_shown key;
        // without that key they stay false, false and 0.
        if(args.containsKey("dialog_to_be_shown")){
            dialogToBeShown = args.getBoolean("dialog_to_be_shown",false);
            appShouldDismiss = args.getBoolean("app_should_dismiss", false);
            timeToDismiss = args.getInt("time_to_dismiss", 0);
        }

        setupActionBar();

        setupHeaders();

        // A restored tab is shown as saved, with no new fetch. A tab from the arguments is shown
        // at once and then refreshed by FetchTabTask. With only a tabId the loader is made visible
        // and a fetch starts; populateOrder is what hides the loader again. With none of these
        // keys nothing is populated.
        if(savedInstanceState != null && savedInstanceState.containsKey("tab")){
            tab = (ZTab) savedInstanceState.getSerializable("tab");
            if(tab != null) {
                // tabId is set before populateOrder so the waiting notification's deep link
                // carries this order's id.
                tabId = tab.getId();
                populateOrder();
            }
        }else{
            if(args.containsKey("tab")) {
                if(tab == null) {
                    tab = (ZTab) args.get("tab");
                }
                if(tab != null){
                    tabId = tab.getId();
                    populateOrder();
                    new FetchTabTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }else if (args.containsKey("tabId")) {
                tabId = args.getString("tabId", "");
                rootView.findViewById(R.id.tab_details_loader).setVisibility(View.VISIBLE);
                new FetchTabTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }

    }

    /**
     * Sets the top padding on the status tracker and the two section header texts; it can run
     * before the tab is known because none of this depends on order data.
     */
    private void setupHeaders(){
        int smallSpacing = (int)getResources().getDimension(R.dimen.padding_medium);
        deliveryStatusLayout.setPadding(0,smallSpacing,0,0);

        TextView orderDetailsHeader = (TextView) rootView.findViewById(R.id.order_detail_header);
        orderDetailsHeader.setText(getString(R.string.order_details));

        TextView orderSummaryHeader = (TextView) rootView.findViewById(R.id.order_summer_header);
        orderSummaryHeader.setText(getString(R.string.order_summary));
    }

    /**
     * Builds a half-dip line: 1 dp is converted to pixels, truncated to an int, then halved, so a
     * density of 3.0 gives 3 px and then 1 px. With addMargins, each side is inset by a twentieth
     * of the screen width, which is 54 px on a 1080 px screen.
     */
    private View createSeparator(boolean addMargins){
        LinearLayout separator = new LinearLayout(getActivity());
        int separatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics())/2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, separatorHeight);
        if(addMargins) {
            params.setMargins(screenWidth / 20, 0, screenWidth / 20, 0);
        }
        separator.setLayoutParams(params);
        separator.setBackgroundColor(getResources().getColor(R.color.color_separator_background_dark));

        return separator;
    }

    /**
     * Passes straight through to the ImageLoader created in onActivityCreated, so it cannot be
     * used before that point.
     */
    private void loadImage(String res_image, Bitmap bitmap, ImageView imageView, String imageType, int width, int height, boolean border) {
        imageLoader.display(res_image, bitmap, imageView, imageType, width, height, border);
    }

    /**
     * Fills every order view from tab. The rows it rebuilds (call rows, dish rows, extra cost
     * rows) are cleared before new ones are added, so calling it again after a refetch replaces
     * those rows rather than duplicating them.
     */
    final void populateOrder(){
        TextView paymentMode = (TextView)rootView.findViewById(R.id.payment_mode_text);

        // The loader is hidden on every call, even when the restaurant checks below fail.
        rootView.findViewById(R.id.tab_details_loader).setVisibility(View.GONE);
        cityId = tab.getCityId();

        // The city falls back from the tab to the SDK's city_id and then to 1; a tab value of 0
        // and an SDK value of 0 give 1.
        if(cityId < 1){
            cityId = zomatoApp.city_id;
        }

        if(cityId < 1){
            cityId = 1;
        }

        // Entered at most once per fragment, when the dialog was requested and either
        // app_should_dismiss came with a positive time or the tab status is 1. Only the case
        // without app_should_dismiss posts the notification: app_should_dismiss true with time 30
        // marks the step done and posts nothing, while app_should_dismiss false with status 1
        // posts it.
        if (dialogToBeShown && !waitingShown && ((appShouldDismiss && timeToDismiss > 0) || tab.getStatus() == 1)) {

            if (!appShouldDismiss) {
                showWaitingNotification();
            }
            waitingShown = true;
        }

        Restaurant restaurant = tab.getRestaurant();
        // Restaurant, order and cost views are filled only for a restaurant with an id above 0 and
        // delivery info present; otherwise they keep their layout defaults.
        if(restaurant != null && restaurant.getId() > 0 && restaurant.getDeliveryInfo() != null) {
            preferredMode = restaurant.getDeliveryInfo().getPreferredDeliveryMode();

            restaurantId = restaurant.getId();
            TextView callText = (TextView)rootView.findViewById(R.id.call_restaurant_header);
            callText.setText(getString(R.string.call_small) + " " + restaurant.getName());

            View deliverToAddressContainer = rootView.findViewById(R.id.deliver_to_container);
            // The delivery address row is hidden for pickup mode (compared ignoring case) or for
            // an empty address string.
            deliverToAddressContainer.setVisibility(("pickup".equalsIgnoreCase(tab.getDeliveryMode()) || tab.getDeliveryAddressString().length() == 0) ? View.GONE : View.VISIBLE);

            ViewGroup imageContainer = (ViewGroup)rootView.findViewById(R.id.restaurant_image_container);
            // The container and the image both get the square size, and the rounded view also
            // receives it through its own width and height setters.
            imageContainer.getLayoutParams().width = imageSize;
            imageContainer.getLayoutParams().height = imageSize;

            RoundedImageView image = (RoundedImageView) rootView.findViewById(R.id.restaurant_image);
            image.getLayoutParams().width = imageSize;
            image.getLayoutParams().height = imageSize;

            image.setLayoutWidth(imageSize);
            image.setLayoutHeight(imageSize);
            image.setOval(false);
            image.setType(2);
            // No load is started for a null or empty thumbnail, but the progress bar is hidden
            // either way.
            if(restaurant.getThumbimage()!=null && restaurant.getThumbimage().length() > 0)
                loadImage(restaurant.getThumbimage(), null, image, "photos", imageSize, imageSize, false);
            rootView.findViewById(R.id.restaurant_image_progress_bar).setVisibility(View.GONE);

            TextView resName = (TextView)rootView.findViewById(R.id.restaurant_name);
            resName.setText(restaurant.getName());

            TextView resAddress = (TextView)rootView.findViewById(R.id.restaurant_address);
            resAddress.setText(restaurant.getLocality() + ", " + restaurant.getCity());

            // Padding scales with the screen: at 1080 px the name gets 27 px of left padding and
            // the address gets 13 px of top padding.
            int padding = screenWidth/40;
            rootView.findViewById(R.id.restaurant_name).setPadding(padding, 0, 0, 0);
            rootView.findViewById(R.id.restaurant_address).setPadding(padding, padding/2, 0, 0);

            rootView.findViewById(R.id.restaurant_details).setOnClickListener(new DeliveryClickListener(this, restaurant));

            rootView.findViewById(R.id.restaurant_details).setPadding(screenWidth/20, 0, screenWidth/20, 0);

            // Call rows appear only for a non-blank phone string other than NA; otherwise the call
            // header is hidden.
            if (restaurant.getPhone() != null && restaurant.getPhone().trim().length() > 0 && !restaurant.getPhone().equals("NA")) {
                rootView.findViewById(R.id.call_restaurant_header).setVisibility(View.VISIBLE);
                LinearLayout callRestaurantContainer = (LinearLayout) rootView.findViewById(R.id.call_restaurant_container);
                // Old rows are cleared first so that a repeated populate does not stack them.
                callRestaurantContainer.removeAllViews();
                final String phoneNumbers = restaurant.getPhone();
                // Several numbers share one string separated by colons, so 111:222 gives two rows;
                // StringTokenizer skips empty pieces, so 111::222 also gives two rows.
                StringTokenizer phoneTokens = new StringTokenizer(phoneNumbers, ":");
                while (phoneTokens.hasMoreTokens()) {
                    String phone = phoneTokens.nextToken();
                    View callRestaurantSnippet = LayoutInflater.from(activity).inflate(R.layout.ordering_call_restaurant_item, null);
                    callRestaurantSnippet.findViewById(R.id.call_details).setPadding((int)getResources().getDimension(R.dimen.padding_side),
                            (int)getResources().getDimension(R.dimen.padding_regular), (int)getResources().getDimension(R.dimen.padding_side), (int)getResources().getDimension(R.dimen.padding_regular));
                    ZTextView callRestaurant = (ZTextView)callRestaurantSnippet.findViewById(R.id.call_restaurant_number);
                    callRestaurant.setText(phone);
                    callRestaurant.setPadding((int)getResources().getDimension(R.dimen.padding_side), 0, 0, 0);
                    // Each row gets its own listener bound to that single number and the
                    // restaurant.
                    callRestaurantSnippet.setOnClickListener(new CallClickListener(this, phone, restaurant));
                    ((LinearLayout) rootView.findViewById(R.id.call_restaurant_container)).addView(callRestaurantSnippet);
                }
            } else {
                rootView.findViewById(R.id.call_restaurant_header).setVisibility(View.GONE);
            }

            TextView orderNumberText = (TextView)rootView.findViewById(R.id.order_number_text);
            orderNumberText.setText(String.valueOf(tab.getId()));

            // The second order-number row is shown only when the restaurant flag equals 1 and the
            // tab carries a non-empty id for that row; the row and its separator are always shown
            // or hidden together.
            isDominos = tab.getRestaurant().getIsDominos() == 1;
            if(isDominos && !"".equalsIgnoreCase(tab.getDominosOrderID()) ) {

                rootView.findViewById(R.id.dominos_order_number_container).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.dominos_order_number_separator).setVisibility(View.VISIBLE);

                TextView dominosOrderNumberText = (TextView) rootView.findViewById(R.id.dominos_order_number_text);
                dominosOrderNumberText.setText(String.valueOf(tab.getDominosOrderID()));
            }else{
                rootView.findViewById(R.id.dominos_order_number_container).setVisibility(View.GONE);
                rootView.findViewById(R.id.dominos_order_number_separator).setVisibility(View.GONE);
            }

            TextView orderDateText = (TextView)rootView.findViewById(R.id.order_date_text);
            orderDateText.setText(tab.getCreatedTimestampStr());

            TextView deliverToText = (TextView)rootView.findViewById(R.id.deliver_to_text);
            deliverToText.setText(tab.getDeliveryAddressString());

            paymentMode.setText(tab.getPaymentText());

            // Dishes are copied into a new list before the loop. A separator goes between rows but
            // not after the last one, so 3 dishes give 3 rows and 2 separators.
            ArrayList<OrderItem> dishesList = new ArrayList<OrderItem>();
            dishesList.addAll(tab.getOrder().getDishes());

            LinearLayout dishesPurchased = (LinearLayout)rootView.findViewById(R.id.order_items_container);
            // removeAllViewsInLayout clears the previous rows without requesting layout itself;
            // the addView calls that follow do request it.
            dishesPurchased.removeAllViewsInLayout();
            for (int i = 0; i < dishesList.size(); i++) {
                addOrderItemView(dishesList.get(i), dishesPurchased);

                if (i != dishesList.size() - 1) {
                    dishesPurchased.addView(createSeparator(false));
                }
            }

            // Cost rows are rebuilt on every populate, from the same tab the dishes came from.
            populateCosts();

            // The status text is set only for a positive status, so a status of 0 or below leaves
            // the previous text. Tracker colors are handled separately by updateOrderStatus.
            if (tab.getStatus() > 0) {
                statusText.setText(getStatusMessage());
            }
        }
    }


    /**
     * Shows a two-choice dialog: the positive button is pickup and the negative button is
     * delivery, and each listener receives placeOrder unchanged. Because the dialog is cancelable,
     * dismissing it runs neither listener.
     */
    final void showDeliveryModeDialog(final boolean placeOrder){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(getResources().getString(R.string.choose_delivery_mode));
        builder.setCancelable(true)
                .setPositiveButton(getResources().getString(R.string.pickup),
                        new SelectPickupListener(this, placeOrder))
                .setNegativeButton(getResources().getString(R.string.delivery),
                        new SelectDeliveryListener(this, placeOrder));

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Does nothing when the root view is gone or the layout has no overlay, so it can be called
     * before or after the view exists.
     */
    public void hideWaitingOverlay(){
        if (rootView != null && rootView.findViewById(R.id.waiting_overlay) != null) {
            rootView.findViewById(R.id.waiting_overlay).setVisibility(View.GONE);
        }
    }


    /**
     * Posts a notification that is kept out of grouping and deep-links back to this order by
     * tabId, so tabId has to be set before this runs.
     */
    private void showWaitingNotification(){
        NotificationBuilder builder = new NotificationBuilder(getActivity());
        ZNotification notification = new ZNotification();
        notification.setAction("WAITING_FOR_RESTAURANT");
        notification.setSummary(getResources().getString(R.string.waiting_for_rest_to_accept_order));
        notification.setDeepLinkUri("zomato://delivery/" + tabId);
        notification.setNotToBeGrouped(true);
        notification.setTabType("delivery");
        builder.show(notification);
    }

    /**
     * The restaurant id goes directly on the intent, while the request code, source and preferred
     * mode go into a bundle that putExtras merges in. preferred_mode is added only when
     * populateOrder found a non-empty value.
     */
    final void openDeliveryMenu() {

        AnalyticsTracker.trackEvent(activity, "O2_INTENT", "ViewMenu", "DetailsPage_resid="+restaurantId);
        Intent intent = new Intent(activity,DeliveryMenuActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("res_id",restaurantId);
        bundle.putInt("REQUEST_CODE", 1901);
        bundle.putString("source", "fromHome");
        if(preferredMode != null && preferredMode.length() > 0){
            bundle.putSerializable("preferred_mode", preferredMode);
        }

        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Inflates one dish row and formats its total and unit cost with the tab's currency and suffix
     * flag. The choice text is shown only when it is non-blank. The row is appended after the
     * current last child.
     */
    private void addOrderItemView(final OrderItem dish, LinearLayout dishesPurchased) {
        View view = inflater.inflate(R.layout.ordering_order_list_snippet, null);

        TextView dishName = ((TextView) view.findViewById(R.id.dish_name));
        TextView dishDesc = ((TextView) view.findViewById(R.id.dish_desc));
        TextView dishQty = ((TextView) view.findViewById(R.id.dish_quantity));
        TextView dishCost = (TextView) view.findViewById(R.id.dish_total_price);
        TextView dishUnitCost = (TextView) view.findViewById(R.id.dish_unit_cost);
        dishName.setText(dish.getItem_name());
        dishQty.setText(String.valueOf(dish.getQuantity()));

        dishCost.setText(OrderUtils.formatPrice(tab.getCurrency(), dish.getTotal_cost(), tab.isCurrencySuffix()));
        dishUnitCost.setText(OrderUtils.formatPrice(tab.getCurrency(), dish.getUnit_cost(), tab.isCurrencySuffix()));
        if (dish.getChoice_text() != null && dish.getChoice_text().trim().length() > 0) {
            dishDesc.setText(dish.getChoice_text());
            dishDesc.setVisibility(View.VISIBLE);
        } else {
            dishDesc.setVisibility(View.GONE);
        }
        dishesPurchased.addView(view, dishesPurchased.getChildCount());
    }

    /**
     * Looks up the cost container in the root view and hands it to populateCostContainer.
     */
    private void populateCosts() {
        View costsContainer = rootView.findViewById(R.id.cost_container);
        populateCostContainer(costsContainer);
    }

    /**
     * findViewById matches the view itself first, so cc is the same cost_container that was passed
     * in. Each extra cost row is inserted at index 0, so the last row added ends up on top. Salt
     * discounts therefore show above charges, then taxes, voucher rows and loyalty rows, with each
     * group in reverse list order.
     */
    private void populateCostContainer(View costsContainer) {
        ViewGroup cc = (ViewGroup) costsContainer.findViewById(R.id.cost_container);

        cc.findViewById(R.id.subtotal_container).setPadding(0, (int)getResources().getDimension(R.dimen.padding_medium), 0, (int)getResources().getDimension(R.dimen.padding_medium));
        cc.findViewById(R.id.total_amount_container).setPadding(0, (int)getResources().getDimension(R.dimen.padding_medium), 0, 0);
        ((ViewGroup) cc.findViewById(R.id.extra_costs_container)).removeAllViews();
        Order order = tab.getOrder();

        // The extra cost container has just been emptied, so a repeated populate does not
        // duplicate rows. Loyalty and voucher rows are kept whenever their display cost text is
        // non-blank, whatever the amount.
        for (OrderItem cost : order.getLoyalty_discounts()) {
            if (cost.getDisplay_cost() != null && cost.getDisplay_cost().trim().length() > 0) {
                View items = inflater.inflate(R.layout.ordering_cost_snippet, null);
                items.setPadding(0, (int)getResources().getDimension(R.dimen.padding_medium), 0, (int)getResources().getDimension(R.dimen.padding_medium));
                ((TextView) items.findViewById(R.id.cost)).setText(OrderUtils.formatPrice(tab.getCurrency(), cost.getTotal_cost(), tab.isCurrencySuffix()));
                ((TextView) items.findViewById(R.id.cost_text)).setText(cost.getItem_name());
                ((ViewGroup) cc.findViewById(R.id.extra_costs_container)).addView(items, 0);
            }
        }

        for (OrderItem cost : order.getVoucher_discounts()) {
            if (cost.getDisplay_cost() != null && cost.getDisplay_cost().trim().length() > 0) {
                View items = inflater.inflate(R.layout.ordering_cost_snippet, null);
                items.setPadding(0, (int)getResources().getDimension(R.dimen.padding_medium), 0, (int)getResources().getDimension(R.dimen.padding_medium));
                // A voucher with a total of 0 or less still gets its name row, but its amount cell
                // is left empty.
                if (cost.getTotal_cost() > 0) {
                    ((TextView) items.findViewById(R.id.cost)).setText(OrderUtils.formatPrice(tab.getCurrency(), cost.getTotal_cost(), tab.isCurrencySuffix()));
                } else {
                    ((TextView) items.findViewById(R.id.cost)).setText("");
                }
                ((TextView) items.findViewById(R.id.cost_text)).setText(cost.getItem_name());
                ((ViewGroup) cc.findViewById(R.id.extra_costs_container)).addView(items, 0);
            }
        }

        // Taxes, charges and salt discounts use a different filter: only a total above 0 makes a
        // row, so a tax of 0 is not shown.
        for (OrderItem cost : order.getTaxes()) {
            if (cost.getTotal_cost() > 0) {
                View items = inflater.inflate(R.layout.ordering_cost_snippet, null);
                items.setPadding(0, (int)getResources().getDimension(R.dimen.padding_medium), 0, (int)getResources().getDimension(R.dimen.padding_medium));
                ((TextView) items.findViewById(R.id.cost)).setText(OrderUtils.formatPrice(tab.getCurrency(), cost.getTotal_cost(), tab.isCurrencySuffix()));
                ((TextView) items.findViewById(R.id.cost_text)).setText(cost.getItem_name());
                ((ViewGroup) cc.findViewById(R.id.extra_costs_container)).addView(items, 0);
            }
        }

        for (OrderItem cost : order.getCharges()) {
            if (cost.getTotal_cost() > 0) {
                View items = inflater.inflate(R.layout.ordering_cost_snippet, null);
                items.setPadding(0, (int)getResources().getDimension(R.dimen.padding_medium), 0, (int)getResources().getDimension(R.dimen.padding_medium));
                ((TextView) items.findViewById(R.id.cost)).setText(OrderUtils.formatPrice(tab.getCurrency(), cost.getTotal_cost(), tab.isCurrencySuffix()));
                ((TextView) items.findViewById(R.id.cost_text)).setText(cost.getItem_name());
                ((ViewGroup) cc.findViewById(R.id.extra_costs_container)).addView(items, 0);
            }
        }

        for (OrderItem cost : order.getSalt_discounts()) {
            if (cost.getTotal_cost() > 0) {
                View items = inflater.inflate(R.layout.ordering_cost_snippet, null);
                items.setPadding(0, (int)getResources().getDimension(R.dimen.padding_medium), 0, (int)getResources().getDimension(R.dimen.padding_medium));
                ((TextView) items.findViewById(R.id.cost)).setText(OrderUtils.formatPrice(tab.getCurrency(), cost.getTotal_cost(), tab.isCurrencySuffix()));
                ((TextView) items.findViewById(R.id.cost_text)).setText(cost.getItem_name());
                ((ViewGroup) cc.findViewById(R.id.extra_costs_container)).addView(items, 0);
            }
        }

        // Total and subtotal use only the first element of their lists; an empty list leaves the
        // previous text in place.
        if (order.getTotal().size() > 0) {
            ((TextView) cc.findViewById(R.id.total_cost)).setText(OrderUtils.formatPrice(tab.getCurrency(), order.getTotal().get(0).getTotal_cost(), tab.isCurrencySuffix()));
        }

        if (order.getSubtotal2().size() > 0) {
            ((TextView) cc.findViewById(R.id.subtotal_cost)).setText(OrderUtils.formatPrice(tab.getCurrency(), order.getSubtotal2().get(0).getTotal_cost(), tab.isCurrencySuffix()));
        }
    }

    /**
     * Recolors the tracker's four icons and the bars between them according to the tab status.
     * Status 1 with payment status 1 colors only the first icon. Status 2 with delivery status 3
     * colors three icons and the bars up to enroute_left. Any other status 2 colors two icons and
     * confirmed_left. Status 6 colors everything. The combined check has to stay before the plain
     * status 2 check, or it could never match. Other positive statuses hide the tracker; status 0
     * or below changes nothing. For every positive status, the last two labels switch to their
     * pickup wording in pickup mode.
     */
    final void updateOrderStatus() {
        if(tab.getStatus() > 0){
            statusText.setText(getStatusMessage());
            deliveryStatusLayout.setVisibility(View.VISIBLE);

            if(tab.getStatus() == 1 && tab.getPaymentStatus() == 1){
                ((IconFont)deliveryStatusLayout.findViewById(R.id.status_accepted)).setTextColor(getResources().getColor(R.color.zcolor_order_status_progress));
                ((IconFont)deliveryStatusLayout.findViewById(R.id.status_confirmed)).setTextColor(getResources().getColor(R.color.color_mid_grey));
                ((IconFont)deliveryStatusLayout.findViewById(R.id.status_enroute)).setTextColor(getResources().getColor(R.color.color_mid_grey));
                ((IconFont)deliveryStatusLayout.findViewById(R.id.status_delivered)).setTextColor(getResources().getColor(R.color.color_mid_grey));
                // The first bar's background is set from a color resource as a drawable here,
                // while the later branches use the rounded drawable.
                deliveryStatusLayout.findViewById(R.id.accepted_right).setBackgroundDrawable(getResources().getDrawable(R.color.color_mid_grey));
                deliveryStatusLayout.findViewById(R.id.confirmed_left).setBackgroundColor(getResources().getColor(R.color.color_mid_grey));
                deliveryStatusLayout.findViewById(R.id.confirmed_right).setBackgroundColor(getResources().getColor(R.color.color_mid_grey));
                deliveryStatusLayout.findViewById(R.id.enroute_left).setBackgroundColor(getResources().getColor(R.color.color_mid_grey));
                deliveryStatusLayout.findViewById(R.id.enroute_right).setBackgroundColor(getResources().getColor(R.color.color_mid_grey));
                deliveryStatusLayout.findViewById(R.id.delivered_left).setBackgroundColor(getResources().getColor(R.color.color_mid_grey));
            }else if(tab.getStatus() == 2 && tab.getDeliveryStatus() == 3){
                ((IconFont)deliveryStatusLayout.findViewById(R.id.status_accepted)).setTextColor(getResources().getColor(R.color.zcolor_order_status_progress));
                ((IconFont)deliveryStatusLayout.findViewById(R.id.status_confirmed)).setTextColor(getResources().getColor(R.color.zcolor_order_status_progress));
                ((IconFont)deliveryStatusLayout.findViewById(R.id.status_enroute)).setTextColor(getResources().getColor(R.color.zcolor_order_status_progress));
                ((IconFont)deliveryStatusLayout.findViewById(R.id.status_delivered)).setTextColor(getResources().getColor(R.color.color_mid_grey));
                deliveryStatusLayout.findViewById(R.id.accepted_right).setBackgroundDrawable(getResources().getDrawable(R.drawable.ordersdk_green_left_rounded));
                deliveryStatusLayout.findViewById(R.id.confirmed_left).setBackgroundColor(getResources().getColor(R.color.zcolor_order_status_progress));
                deliveryStatusLayout.findViewById(R.id.confirmed_right).setBackgroundColor(getResources().getColor(R.color.zcolor_order_status_progress));
                deliveryStatusLayout.findViewById(R.id.enroute_left).setBackgroundColor(getResources().getColor(R.color.zcolor_order_status_progress));
                deliveryStatusLayout.findViewById(R.id.enroute_right).setBackgroundColor(getResources().getColor(R.color.color_mid_grey));
                deliveryStatusLayout.findViewById(R.id.delivered_left).setBackgroundColor(getResources().getColor(R.color.color_mid_grey));
            }else if(tab.getStatus() == 2){
                ((IconFont)deliveryStatusLayout.findViewById(R.id.status_accepted)).setTextColor(getResources().getColor(R.color.zcolor_order_status_progress));
                ((IconFont)deliveryStatusLayout.findViewById(R.id.status_confirmed)).setTextColor(getResources().getColor(R.color.zcolor_order_status_progress));
                ((IconFont)deliveryStatusLayout.findViewById(R.id.status_enroute)).setTextColor(getResources().getColor(R.color.color_mid_grey));
                ((IconFont)deliveryStatusLayout.findViewById(R.id.status_delivered)).setTextColor(getResources().getColor(R.color.color_mid_grey));
                deliveryStatusLayout.findViewById(R.id.accepted_right).setBackgroundDrawable(getResources().getDrawable(R.drawable.ordersdk_green_left_rounded));
                deliveryStatusLayout.findViewById(R.id.confirmed_left).setBackgroundColor(getResources().getColor(R.color.zcolor_order_status_progress));
                deliveryStatusLayout.findViewById(R.id.confirmed_right).setBackgroundColor(getResources().getColor(R.color.color_mid_grey));
                deliveryStatusLayout.findViewById(R.id.enroute_left).setBackgroundColor(getResources().getColor(R.color.color_mid_grey));
                deliveryStatusLayout.findViewById(R.id.enroute_right).setBackgroundColor(getResources().getColor(R.color.color_mid_grey));
                deliveryStatusLayout.findViewById(R.id.delivered_left).setBackgroundColor(getResources().getColor(R.color.color_mid_grey));
            }else if(tab.getStatus() == 6){ // all steps done: remember a successful order
                // commit writes the flag synchronously before the recoloring, and nothing in this
                // class ever resets it.
                preferences.edit().putBoolean("successfulOrder", true).commit();
                ((IconFont)deliveryStatusLayout.findViewById(R.id.status_accepted)).setTextColor(getResources().getColor(R.color.zcolor_order_status_progress));
                ((IconFont)deliveryStatusLayout.findViewById(R.id.status_confirmed)).setTextColor(getResources().getColor(R.color.zcolor_order_status_progress));
                ((IconFont)deliveryStatusLayout.findViewById(R.id.status_enroute)).setTextColor(getResources().getColor(R.color.zcolor_order_status_progress));
                ((IconFont)deliveryStatusLayout.findViewById(R.id.status_delivered)).setTextColor(getResources().getColor(R.color.zcolor_order_status_progress));
                deliveryStatusLayout.findViewById(R.id.accepted_right).setBackgroundDrawable(getResources().getDrawable(R.drawable.ordersdk_green_left_rounded));
                deliveryStatusLayout.findViewById(R.id.confirmed_left).setBackgroundColor(getResources().getColor(R.color.zcolor_order_status_progress));
                deliveryStatusLayout.findViewById(R.id.confirmed_right).setBackgroundColor(getResources().getColor(R.color.zcolor_order_status_progress));
                deliveryStatusLayout.findViewById(R.id.enroute_left).setBackgroundColor(getResources().getColor(R.color.zcolor_order_status_progress));
                deliveryStatusLayout.findViewById(R.id.enroute_right).setBackgroundColor(getResources().getColor(R.color.zcolor_order_status_progress));
                deliveryStatusLayout.findViewById(R.id.delivered_left).setBackgroundDrawable(getResources().getDrawable(R.drawable.ordersdk_green_right_rounded));
            }else{
                // Any positive status not matched above tints the instruction container and
                // removes the tracker from the layout.
                rootView.findViewById(R.id.status_instruction_container).setBackgroundColor(getResources().getColor(R.color.color_yellow_dull));
                deliveryStatusLayout.setVisibility(View.GONE);
            }

            ((TextView)deliveryStatusLayout.findViewById(R.id.status_enroute_icon)).setText(("pickup".equalsIgnoreCase(tab.getDeliveryMode()))? getResources().getString(R.string.prepared) : getResources().getString(R.string.enroute));
            ((TextView)deliveryStatusLayout.findViewById(R.id.status_delivered_icon)).setText(("pickup".equalsIgnoreCase(tab.getDeliveryMode()))? getResources().getString(R.string.pickedup) : getResources().getString(R.string.delivered));
        }
    }

    /**
     * Returns the delivery message, or an empty string when the message is null.
     */
    private String getStatusMessage() {
        if(tab.getDeliveryMessage() != null){
            return tab.getDeliveryMessage();
        }else{
            return "";
        }
    }

    /**
     * Refreshes only for a push whose deep link uses one of the two accepted schemes and one of
     * the two accepted hosts, and whose first path segment equals tabId. In that case the waiting
     * overlay is hidden and FetchTabTask starts. Any exception along the way, such as one from a
     * link without a scheme, is printed and dropped instead of crashing the screen.
     */
    public void onPushReceived(ZNotification pushData) {
        try {
            OrderUtils.logMessage("TabDetailsFragment","pushReceived");
            if (pushData != null && pushData.getDeepLinkUri() != null && pushData.getDeepLinkUri().trim().length() > 0) {

                Uri data = Uri.parse(pushData.getDeepLinkUri());

                if (data != null && (data.getScheme().equals("zomato") || data.getScheme().equals("zomatodelivery")) && (data.getHost().equals("delivery") || data.getHost().equals("t"))) {
                    List<String> segments = data.getPathSegments();
                    if (segments != null && segments.size() > 0) {
                        String firstSegment = segments.get(0);

                        if (firstSegment != null && firstSegment.trim().length() > 0 && firstSegment.equals(tabId)) {
                            rootView.findViewById(R.id.waiting_overlay).setVisibility(View.GONE);
                            new FetchTabTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    }
                }
            }

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Starts another fetch for the current tab on the shared thread pool, the same way the
     * argument and push paths do.
     */
    public void refreshOrder(){
        new FetchTabTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Calls finishKillingParent on the hosting activity, which must be a
     * ZFragmentContainerActivity or the cast fails, and then returns true.
     */
    @Override
    public boolean consumeBackPress() {
        ((ZFragmentContainerActivity)activity).finishKillingParent();
        return true;
    }

    /**
     * Always returns false; this fragment does nothing with a result bundle.
     */
    @Override
    public boolean handleResult(Bundle data) {
        return false;
    }



    /**
     * Every event goes to the TabDetails category with an empty label.
     */
    void trackTabEvent(String event) {
        AnalyticsTracker.trackEvent(activity, "TabDetails", event, "");
    }



    /**
     * phone and orderid are handed to CallEventTask as its two execute arguments, in that order,
     * on the thread pool.
     */
    void fetchTabDetails(String phone, String orderid) {
        CallEventTask fetchTabDetailsTask = new CallEventTask(this);
        fetchTabDetailsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, phone, orderid);
    }

    /**
     * A page view is tracked on every resume, including a return from another screen, with an
     * empty attribute map.
     */
    public void onResume() {
        super.onResume();
        HashMap<String, Object> data = new HashMap<String, Object>();
        AnalyticsTracker.trackEventWithAttributes("orderDetailsPage", "pageView", data);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Requires an AppCompatActivity host. It replaces the title with a custom header view showing
     * the order details string and enables the up button.
     */
    private void setupActionBar() {
        android.support.v7.app.ActionBar aBar = ((android.support.v7.app.AppCompatActivity) activity).getSupportActionBar();

        aBar.setDisplayShowCustomEnabled(true);
        aBar.setDisplayShowTitleEnabled(false);

        aBar.setDisplayUseLogoEnabled(false);
        aBar.setDisplayHomeAsUpEnabled(true);
        aBar.setDisplayShowHomeEnabled(true);
        aBar.setHomeButtonEnabled(true);

        View customView = LayoutInflater.from(activity).inflate(R.layout.ordering_mark_favorite_action_bar, null);
        aBar.setCustomView(customView);

        TextView favHeader = (TextView) customView.findViewById(R.id.header);
        UiUtils.setTextViewFont(activity.getResources().getString(R.string.order_details), activity, favHeader);
    }


    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Saving the tab lets onActivityCreated rebuild the screen after recreation without starting a
     * new fetch; it is stored before the super call.
     */
    @Override
    public void onSaveInstanceState(Bundle savedState) {
        savedState.putSerializable("tab",tab);
        super.onSaveInstanceState(savedState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

}
