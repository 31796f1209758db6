/*
 * Bottom bar with sort, filter and cart sections; the cart part mirrors the shared cart, and a
 * tick marks whether a filter is on. Every constructor inflates the layout into this view and then
 * calls refresh. Nothing here watches the cart or the filter, so callers must call
 * updateCartState, setFilter or refresh when either changes.
 */
package com.valvaro.food.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.food.R;
import com.valvaro.food.data.FoodCart;

public class FoodLandingSortFilterCartView extends RelativeLayout {

    private static final String TAG = FoodLandingSortFilterCartView.class.getSimpleName();

    /**
     * Public so code outside this class can reach the three sections directly.
     */
    public View sortLayout, filterLayout, cartLayout;

    private ImageView cartImage;

    private TextView cartCountView, cartLabel;

    private ImageView filterTick;

    private Context context;

    public FoodLandingSortFilterCartView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public FoodLandingSortFilterCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public FoodLandingSortFilterCartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        RelativeLayout relativeLayout = (RelativeLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.tz_food_landing_sort_filter_bottom_view, this, true);

        sortLayout = relativeLayout.findViewById(R.id.layout_sort);
        filterLayout = relativeLayout.findViewById(R.id.layout_filter);
        cartLayout = relativeLayout.findViewById(R.id.layout_cart);

        cartImage = (ImageView) relativeLayout.findViewById(R.id.image_cart);
        filterTick = (ImageView) relativeLayout.findViewById(R.id.image_filter_tick);
        cartCountView = (TextView) relativeLayout.findViewById(R.id.image_cart_num);
        cartLabel = (TextView) relativeLayout.findViewById(R.id.text_cart);

        // Refreshing here gives a newly built view the current cart count and a cleared filter
        // tick.
        refresh();
    }

    /**
     * Refresh always clears the filter tick, so a caller that has a filter applied must call
     * setFilter(true) again afterwards.
     */
    public void refresh() {
        ViewUtils.makeInvisible(filterTick);
        setFilter(false);

        updateCartState();
    }

    /**
     * Shows the tick for true and makes it invisible for false; callers pass the current filter
     * state.
     */
    public void setFilter(boolean filterApplied) {
        if (filterApplied) {
            ViewUtils.show(filterTick);
        } else {
            ViewUtils.makeInvisible(filterTick);
        }
    }

    /**
     * A non-empty cart shows its item total on a green badge with a fully opaque label and the
     * filled icon. A null or empty cart shows "0" on a gray badge, a label at 30% opacity and the
     * empty icon.
     */
    public void updateCartState() {
        FoodCart cart = FoodCart.getInstance();

        if (cart != null && cart.hasItems()) {
            cartCountView.setText(String.valueOf(cart.getItemTotal()));
            cartCountView.setBackgroundDrawable(context.getResources().getDrawable(
                    R.drawable.tz_food_curved_green_drawable));
            cartLabel.setTextColor(context.getResources().getColor(R.color.gray_dark));
            cartLabel.setAlpha(1.0f);
            cartImage.setImageDrawable(context.getResources().getDrawable(R.drawable.tz_cart_item));

        } else {
            cartCountView.setText(String.valueOf("0"));
            cartCountView.setBackgroundDrawable(context.getResources().getDrawable(
                    R.drawable.tz_food_curved_gray_drawable));
            cartLabel.setTextColor(context.getResources().getColor(R.color.gray_dark));
            cartLabel.setAlpha(0.3f);
            cartImage.setImageDrawable(context.getResources().getDrawable(R.drawable.tz_cart_empty));
        }
    }
}
