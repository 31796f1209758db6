/*
 * Abstract base for menu food item rows inside an expandable list. The constructor looks up every
 * child view once. bindItem then fills title, description, price, cart count, availability, image,
 * tag, veg marker and preorder note from one FoodItem. Each optional view is shown or hidden
 * explicitly, so recycled rows carry nothing over from earlier items. It may also send an
 * analytics click for recommended or combo items. Subclasses store the item and wire the plus and
 * minus clicks.
 */
package com.valvaro.food.listing.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.expandable.ExpandableChildViewHolder;
import com.valvaro.food.R;
import com.valvaro.food.base.RestaurantMenuContract;
import com.valvaro.food.data.FoodCart;
import com.valvaro.food.data.FoodRestaurantDetailsData;

public abstract class FoodItemViewHolderBase extends ExpandableChildViewHolder {

    /**
     * Left unset here; subclasses assign it in bindItem, and the click actions read it to report
     * which item was tapped.
     */
    protected FoodRestaurantDetailsData.FoodItem item;
    protected ImageView image;
    protected ImageView vegIcon;
    protected TextView titleView;
    protected TextView subtitleView;
    protected TextView priceView;
    protected TextView notAvailableView;
    public TextView offerText;
    public View offerParent;
    protected View plusMinusParent;
    protected View plusButton;
    protected View minusButton;
    protected RelativeLayout titleLayout;
    protected TextView counterView;
    protected TextView preorderText;
    protected TextView tagText;

    public FoodItemViewHolderBase(View itemView) {
        super(itemView);
        image = (ImageView) itemView.findViewById(R.id.food_item_iv);
        vegIcon = (ImageView) itemView.findViewById(R.id.food_item_veg_icon);
        titleView = (TextView) itemView.findViewById(R.id.food_item_title);
        subtitleView = (TextView) itemView.findViewById(R.id.food_item_subtitle);
        priceView = (TextView) itemView.findViewById(R.id.food_item_price);
        notAvailableView = (TextView) itemView.findViewById(R.id.food_item_not_available);
        offerText = (TextView) itemView.findViewById(R.id.food_item_offer_tv);
        offerParent = itemView.findViewById(R.id.food_item_offer_parent);
        plusMinusParent = itemView.findViewById(R.id.food_plus_minus_view_parent);
        plusButton = itemView.findViewById(R.id.food_checkout_plus);
        minusButton = itemView.findViewById(R.id.food_checkout_minus);
        titleLayout = (RelativeLayout) itemView.findViewById(R.id.align_item_title);
        counterView = (TextView) itemView.findViewById(R.id.food_checkout_counter);
        preorderText = (TextView) itemView.findViewById(R.id.food_item_preorder_tv);
        // tagText may come back null for layouts without that id, which is why bindItem
        // null-checks it before use.
        tagText = (TextView) itemView.findViewById(R.id.item_tag);
    }

    protected void bindItem(FoodRestaurantDetailsData.FoodItem data, RestaurantMenuContract contract, boolean isRecommendedSection) {
        Context context = titleView.getContext();
        titleView.setText(data.title);
        if (!StringUtils.isBlank(data.description)) {
            ViewUtils.show(subtitleView);
            subtitleView.setText(data.description);
        } else {
            ViewUtils.hide(subtitleView);
        }

        // The price is prefixed with a currency sign and a space, followed by the amount rounded
        // by formatRoundedAmount.
        priceView.setText("\u20b9 " + StringUtils.formatRoundedAmount(data.price));
        // The count comes from the FoodCart singleton, keyed by the item, the contract's first
        // filter label and its cart order source. Concatenating with "" turns it into text; if the
        // count is an int, passing it bare to setText would be read as a resource id.
        counterView.setText("" + FoodCart.getInstance().getItemCount(data, contract.getFilterLabels().first, contract.getCartState().getOrderSource()));

        // Only a value isOne accepts makes the item orderable. Anything else hides the plus/minus
        // controls and shows the item's own message, or the default not-available string when that
        // message is blank.
        if (StringUtils.isOne(data.isAvailable)) {
            ViewUtils.show(plusMinusParent);
            ViewUtils.hide(notAvailableView);
        } else {
            ViewUtils.hide(plusMinusParent);
            ViewUtils.show(notAvailableView);
            String notAvailableMessage = data.itemNotAvailableText;
            if (StringUtils.isBlank(notAvailableMessage)) {
                notAvailableMessage = context.getString(R.string.tz_food_not_available);
            }
            notAvailableView.setText(notAvailableMessage);
        }

        // Images are skipped in the recommended section even when a URL exists; a blank URL also
        // hides the image view.
        if (!StringUtils.isBlank(data.imageUrl) && !isRecommendedSection) {
            ViewUtils.show(image);
            ViewUtils.setImageResourceAndLoad(context, image, data.imageUrl, R.color.gray_light);
        } else {
            ViewUtils.hide(image);
        }

        if (tagText != null) {
            if (!TextUtils.isEmpty(data.urRecommended)) {
                tagText.setText(data.urRecommended);
                tagText.setVisibility(View.VISIBLE);
            } else {
                tagText.setVisibility(View.GONE);
            }
        }

        // isVeg 1 shows the veg icon and 0 the non-veg icon; any other value, or a value isNotNull
        // rejects, hides the icon.
        if (StringUtils.isNotNull(data.isVeg)) {
            if (data.isVeg == 1) {
                vegIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.tz_veg_icon));
                ViewUtils.setVisibility(vegIcon, View.VISIBLE);
            } else if (data.isVeg == 0) {
                vegIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.tz_non_veg_icon));
                ViewUtils.setVisibility(vegIcon, View.VISIBLE);
            } else {
                ViewUtils.setVisibility(vegIcon, View.GONE);
            }
        } else {
            ViewUtils.setVisibility(vegIcon, View.GONE);
        }

        // preorder item
        boolean isPreorder = StringUtils.isOne(data.isPreorder);
        // The preorder note is toggled on every bind, and its text falls back to the default
        // string when preorderMsg is blank.
        ViewUtils.setVisibleOrHidden(preorderText, isPreorder);
        if (isPreorder) {
            preorderText.setText(StringUtils.defaultIfBlank(data.preorderMsg, context.getString(R.string.tz_food_preorder_default)));
        }

        // Picks the analytics label. For example, a non-empty urRecommended with two combos gives
        // "reco_combo", with no combos "recommended". An empty urRecommended with combos gives
        // "combo"; with no combos the label stays "" and nothing is sent.
        String label = "";
        // recommended item.
        if (!TextUtils.isEmpty(data.urRecommended)) {
            if ((data.foodCombosList != null) && (data.foodCombosList.size() > 0))
                label = "reco_combo";
            else
                label = "recommended";
        } else {
            // combo item
            if ((data.foodCombosList != null) && (data.foodCombosList.size() > 0))
                label = "combo";
        }
        // The event is sent on every bind that passes both checks, so a row scrolled back into
        // view reports again. The application context is used rather than the view's.
        if (!TextUtils.isEmpty(label) && AppUtils.isMobileEndsWith4()) {
            ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            eventBuilder.setEventCategory("food").setScreen("food_item_listing_screen").setDesc1(label).setEventDescFromResource(R.string.tz_food_item_listing_initated);
            ClickEvents.sendBasicClick(eventBuilder);
        }

    }
}
