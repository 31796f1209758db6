/*
 * Sticky bar that summarizes the cart and opens the cart screen when tapped. Every constructor
 * inflates the layout, keeps references to its text views and subscribes to throttled clicks on
 * the checkout area. refreshCart reads the shared cart and either hides the bar or shows it with
 * the count, price and a subtext picked by order source, storing the item count as the view's tag.
 * Callers must call refreshCart after cart changes, since the view does not observe the cart
 * itself.
 */
package com.valvaro.food.views;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.food.R;
import com.valvaro.food.activity.FoodCartActivity;
import com.valvaro.food.data.FoodCart;

/**
 * Bottom sticky bar which is the UI entry point for cart checkout
 */
public class FoodRestaurantCheckOutBottomView extends RelativeLayout {

    private static final String TAG = FoodRestaurantCheckOutBottomView.class.getSimpleName();

    /**
     * Public so code outside this class can reach the shadow view of the bar.
     */
    public View shadowView;

    private TextView cartSizeView, taxesView, costView;

    private Button ctaButton;

    private View checkoutView;

    private Context context;

    public FoodRestaurantCheckOutBottomView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public FoodRestaurantCheckOutBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public FoodRestaurantCheckOutBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {

        // Inflated without a parent and then added, so the layout's own root layout parameters are
        // not used.
        RelativeLayout relativeLayout =
                (RelativeLayout) ((LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                        R.layout.tz_food_restaurant_checkout_view_new, null);

        addView(relativeLayout);

        checkoutView = relativeLayout.findViewById(R.id.checkout_view);

        cartSizeView = (TextView) relativeLayout.findViewById(R.id.cart_size);
        taxesView = (TextView) relativeLayout.findViewById(R.id.cart_taxes);
        costView = (TextView) relativeLayout.findViewById(R.id.cart_cost);
        ctaButton = (Button) relativeLayout.findViewById(R.id.cta_btn);
        shadowView = relativeLayout.findViewById(R.id.align_shadow);

        // The item-count text starts hidden and only appears once setCartSizeText receives a
        // positive value.
        ViewUtils.hide(cartSizeView);


        // Throttled clicks on the checkout area open the cart screen; errors go to the logger.
        ViewObservables.throttledClicks(checkoutView)
                .subscribe(ignored -> openCart(),
                        FoodRestaurantCheckOutBottomView::logError);
    }

    static void logError(Throwable throwable) {
        Logger.error(TAG, throwable);
    }

    public void openCart() {
        Intent intent = new Intent(context, FoodCartActivity.class);
        context.startActivity(intent);
    }

    /**
     * An empty cart hides the bar and sets the tag to 0; otherwise the tag holds the item total,
     * so callers can read the last shown count from getTag. Any exception is printed and
     * swallowed, which can leave some fields updated and others not.
     */
    public void refreshCart() {
        try {
            FoodCart foodCart = FoodCart.getInstance();
            if (!foodCart.hasItems()) {
                ViewUtils.hide(this);
                setTag(0);
            } else {
                ViewUtils.show(this);
                int cartSize = foodCart.getItemTotal();
                String orderSource = foodCart.getOrderSource();
                double cartCost = foodCart.getTotalPrice();
                setCartSizeText(cartSize);
                setCartCostText(cartCost);
                // This runs after setCartCostText, which makes the taxes view visible, so the
                // source check here decides its final visibility.
                setTaxesText(orderSource);
                setTag(cartSize);
            }
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Formats the price with StringUtils.formatRupees and shows both the cost view and the taxes
     * view.
     */
    private void setCartCostText(double value) {
        if (!TextUtils.isEmpty(String.valueOf(value))) {
            costView.setVisibility(VISIBLE);
            taxesView.setVisibility(VISIBLE);
            String costText = StringUtils.formatRupees(value);
            costView.setText(costText);
        } else {
            costView.setVisibility(GONE);
            taxesView.setVisibility(GONE);
        }
    }

    /**
     * Source names are matched ignoring case. Three of them share one subtext and two others share
     * a second; any other source, or an empty one, hides the view.
     */
    public void setTaxesText(String orderSource) {
        if (!TextUtils.isEmpty(orderSource)) {
            if (orderSource.equalsIgnoreCase("BEHROUZ")) {
                taxesView.setVisibility(View.VISIBLE);
                taxesView.setText(getResources().getString(R.string.tz_food_checkout_subtext_fasoos));
            } else if (orderSource.equalsIgnoreCase("FAASOS")) {
                taxesView.setVisibility(View.VISIBLE);
                taxesView.setText(getResources().getString(R.string.tz_food_checkout_subtext_fasoos));
            } else if (orderSource.equalsIgnoreCase("SWIGGY") || orderSource.equalsIgnoreCase("FOODPANDA")) {
                taxesView.setVisibility(View.VISIBLE);
                taxesView.setText(getResources().getString(R.string.tz_food_checkout_subtext_swiggy));
            }  else if (orderSource.equalsIgnoreCase("FRESHMENU")) {
                taxesView.setVisibility(View.VISIBLE);
                taxesView.setText(getResources().getString(R.string.tz_food_checkout_subtext_fasoos));
            } else  {
                taxesView.setVisibility(GONE);
            }
        } else {
            taxesView.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the plural string above 1 and the singular one at exactly 1, and hides the view at 0 or
     * below; for example, 3 formats the plural string with "3".
     */
    public void setCartSizeText(int value) {
        if (value > 0) {
            cartSizeView.setVisibility(View.VISIBLE);
            if (value > 1) {
                cartSizeView.setText(String.format(
                        getResources().getString(R.string.tz_food_checkout_total_items_plural),
                        String.valueOf(value)));
            } else {
                cartSizeView.setText(String.format(
                        getResources().getString(R.string.tz_food_checkout_total_item_singular),
                        String.valueOf(value)));
            }
        } else {
            cartSizeView.setVisibility(View.GONE);
        }
    }
}
