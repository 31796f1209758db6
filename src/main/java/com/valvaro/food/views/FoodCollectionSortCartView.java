/*
 * Bottom bar with sort and cart sections, whose cart part mirrors the shared cart. Every
 * constructor inflates the layout into this view and applies the cart state at once. Nothing here
 * listens for cart changes, so callers must call refresh or updateCartState after the cart
 * changes.
 */
package com.valvaro.food.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalreto.view.TextView;
import com.valvaro.food.R;
import com.valvaro.food.data.FoodCart;

public class FoodCollectionSortCartView extends RelativeLayout {

    private static final String TAG = FoodCollectionSortCartView.class.getSimpleName();

    /**
     * Public so code outside this class can reach the sort and cart sections directly.
     */
    public View sortLayout, cartLayout;

    private ImageView cartImage;

    private TextView cartCountView;

    private TextView cartLabel;

    private Context context;

    public FoodCollectionSortCartView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public FoodCollectionSortCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public FoodCollectionSortCartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        RelativeLayout relativeLayout =
                (RelativeLayout) ((LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                        R.layout.tz_food_collection_sort_filter_bottom_view, this, true);


        sortLayout = relativeLayout.findViewById(R.id.layout_sort);
        cartLayout = relativeLayout.findViewById(R.id.layout_cart);

        cartImage = (ImageView) relativeLayout.findViewById(R.id.image_cart);
        cartLabel = (TextView) relativeLayout.findViewById(R.id.text_cart);
        cartCountView = (TextView) relativeLayout.findViewById(R.id.image_cart_num);

        // Applying the state here means a newly built view already shows the cart's current count.
        refresh();
    }

    public void refresh() {
        updateCartState();
    }

    /**
     * A non-empty cart shows its item total on a green badge with a fully opaque label and the
     * filled cart icon. A null or empty cart shows "0" on a gray badge, a label faded to 30%
     * opacity and the empty cart icon. Both branches set the same label color, so only the alpha
     * tells them apart.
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
