/*
 * Adapter for a sticky-header expandable list in which each Section is a group and its restaurants
 * are the children. Group views are empty placeholders, so only restaurant rows carry content.
 * getChildView inflates or reuses a restaurant snippet row, binds the restaurant into it and
 * attaches a RestaurantClickListener. Display choices read shared state on
 * RestaurantSearchFragment: the rating preference in prefs, deliveryModeCode with preferredMode
 * and fallbackMode, grayscaleFilter, screenWidth and loadImage. Any row that can't be bound
 * becomes an empty view marked GONE.
 */
package com.library.zomato.ordering.order;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.AddressDetails;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.Section;
import com.library.zomato.ordering.ui.ZRatingBar;
import com.library.zomato.ordering.ui.ZRatingView;
import com.library.zomato.ordering.ui.ZSeparator;
import com.library.zomato.ordering.ui.ZTextView;
import com.library.zomato.ordering.utils.OrderUtils;
import com.library.zomato.ordering.views.StickyHeaderExpandableListView;

import java.util.ArrayList;

class SectionedListModel extends BaseExpandableListAdapter {
    /**
     * The constructor replaces this with the caller's list itself. Later changes to that list
     * therefore show through getGroupCount and getChild.
     */
    ArrayList<Section> groups = new ArrayList<>();
    /**
     * Holds every restaurant from every section in section order, collected once in the
     * constructor; later edits to groups do not update it.
     */
    public ArrayList<Restaurant> allRestaurants = new ArrayList<>();
    /**
     * Starts as a shallow copy of allRestaurants: a separate list holding the same Restaurant
     * objects.
     */
    public ArrayList<Restaurant> filteredRestaurants = new ArrayList<>();
    int colorDarkGrey, colorMidGrey;
    StickyHeaderExpandableListView listView;
    final RestaurantSearchFragment fragment;

    /**
     * The list must be non-null and hold Section objects whose getRestaurants() is non-null,
     * because the loop and addAll dereference both.
     */
    public SectionedListModel(RestaurantSearchFragment fragment, ArrayList list, StickyHeaderExpandableListView listView) {
        super();
        this.fragment = fragment;
        this.groups = list;
        this.listView = listView;

        for (Section cursectionHeader : groups) {
            allRestaurants.addAll(cursectionHeader.getRestaurants());
        }

        this.filteredRestaurants = (ArrayList<Restaurant>) allRestaurants.clone();

        this.colorDarkGrey = this.fragment.getResources().getColor(R.color.color_dark_grey);
        this.colorMidGrey = this.fragment.getResources().getColor(R.color.color_mid_grey);
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The position doubles as the id. hasStableIds returns false, so the list doesn't rely on
        // ids staying the same across data changes.
        return groupPosition;
    }

    /**
     * A fresh empty View is returned on every call and convertView is ignored, so section headers
     * render nothing.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // do not inflate any view
        return new View(this.fragment.getContext());
    }

    /**
     * Returns 0 for a missing or out-of-range group or a group without a restaurant list, matching
     * the cases getChildView treats as empty.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return (this.groups != null && this.groups.size() > groupPosition
                && this.groups.get(groupPosition) != null && this.groups.get(groupPosition).getRestaurants() != null) ? this.groups.get(groupPosition).getRestaurants().size() : 0;
    }

    /**
     * Unlike getChildrenCount, this makes no bounds or null checks, so positions must be within
     * the counts.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getRestaurants().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Out-of-range positions or missing lists produce an invisible placeholder instead of an
        // exception.
        if (this.groups == null || this.groups.size() <= groupPosition
                || this.groups.get(groupPosition) == null || this.groups.get(groupPosition).getRestaurants() == null
                || this.groups.get(groupPosition).getRestaurants().size() <= childPosition) {

            View nullView = new View(this.fragment.activity);
            nullView.setVisibility(View.GONE);
            return nullView;
        }

        try {
            View rowView;

            if (convertView == null) {
                rowView = this.fragment.inflater.inflate(R.layout.ordering_restaurant_snippet, parent, false);
            } else {
                rowView = convertView;
            }

            // A recycled row may have been hidden for an earlier invalid restaurant, so visibility
            // is restored before binding.
            if (rowView.getVisibility() != View.VISIBLE)
                rowView.setVisibility(View.VISIBLE);

            Restaurant restaurant = (Restaurant) this.groups.get(groupPosition).getRestaurants().get(childPosition);

            // A row with a null restaurant, or a non-positive id where getIsDominos() is not 1, is
            // hidden and returned without binding or a click listener. RestaurantClickListener
            // applies the same rule.
            if (restaurant == null || (restaurant.getId() <= 0 && restaurant.getIsDominos() != 1)) {
                rowView.setOnClickListener(null);
                rowView.setVisibility(View.GONE);
                return rowView;
            }

            // separatorParams is edited below with BELOW rules and a top margin, then reapplied
            // with setLayoutParams once binding is done.
            ZSeparator separator = (ZSeparator) rowView.findViewById(R.id.separator);
            RelativeLayout.LayoutParams separatorParams = (RelativeLayout.LayoutParams) separator.getLayoutParams();
            separator.applyHeight();

            RelativeLayout imageLayout = (RelativeLayout) rowView.findViewById(R.id.layout_res_image);
            ImageView imageView = (ImageView) rowView.findViewById(R.id.iv_res_image);

            ZTextView restaurantName = (ZTextView) rowView.findViewById(R.id.tv_res_name);
            restaurantName.setText(restaurant.getName());

            ZTextView restaurantCuisines = (ZTextView) rowView.findViewById(R.id.tv_res_cuisines);
            if (restaurant.getCuisines() != null && !restaurant.getCuisines().equals("")) {
                restaurantCuisines.setText(restaurant.getCuisines());
                restaurantCuisines.setVisibility(View.VISIBLE);
            } else {
                restaurantCuisines.setVisibility(View.GONE);
            }

            ZRatingView restaurantRating = (ZRatingView) rowView.findViewById(R.id.restaurant_rating);
            // This rating and the delivery rating below read the same preference in opposite ways.
            // When it is true the delivery rating is always hidden, and when it is false this one
            // is.
            if (restaurant.isShowRating() && this.fragment.prefs.getBoolean("should_show_zomato_rating", false)) {
                restaurantRating.setVisibility(View.VISIBLE);
                restaurantRating.setRating(restaurant.getRating());
                restaurantRating.setBackgroundColor(restaurant.getRatingColor());
            } else {
                restaurantRating.setVisibility(View.GONE);
            }

            ZTextView tvServes = (ZTextView) rowView.findViewById(R.id.tv_serves);
            // Whitespace-only highlight dishes count as none. The label is built through
            // Html.fromHtml, so markup in the dishes string is rendered.
            if (restaurant.getHighlightDishes() != null && restaurant.getHighlightDishes().trim().length() > 0) {
                tvServes.setVisibility(View.VISIBLE);
                tvServes.setText(Html.fromHtml(this.fragment.getString(R.string.serves) + " - " + restaurant.getHighlightDishes()));
            } else {
                tvServes.setVisibility(View.GONE);
            }

            if (restaurant.getCostForOne() > 0) {
                TextView costPerPerson = (TextView) rowView.findViewById(R.id.cost_per_person_amount);
                costPerPerson.setText(OrderUtils.formatIntegerPrice(restaurant.getCurrency(), restaurant.getCostForOne(), restaurant.isCurrencySuffix()));
                rowView.findViewById(R.id.cpp_info_container).setVisibility(View.VISIBLE);
            } else {
                rowView.findViewById(R.id.cpp_info_container).setVisibility(View.GONE);
            }

            ZRatingBar deliveryRating = (ZRatingBar) rowView.findViewById(R.id.delivery_rating);
            // The delivery rating is hidden whenever getIsDominos() is 1, whatever the preference
            // says.
            if (restaurant.getIsDominos() != 1 && !this.fragment.prefs.getBoolean("should_show_zomato_rating", false)) {
                rowView.findViewById(R.id.tv_rating_text).setVisibility(View.VISIBLE);
                deliveryRating.setVisibility(View.VISIBLE);
                deliveryRating.setRating(restaurant.getDeliveryRating(), restaurant.isDeliveringNow());
            } else {
                rowView.findViewById(R.id.tv_rating_text).setVisibility(View.GONE);
                deliveryRating.setVisibility(View.GONE);
            }

            // preferredMode wins only when deliveryModeCode is 1 and it is non-blank. Otherwise a
            // non-blank fallbackMode is used, and with neither the mode stays empty.
            String order_mode = "";
            int timeInMin = 0;
            if (this.fragment.deliveryModeCode == 1 &&
                    this.fragment.preferredMode != null && this.fragment.preferredMode.trim().length() > 0) {
                order_mode = this.fragment.preferredMode;
            } else if (this.fragment.fallbackMode != null && this.fragment.fallbackMode.trim().length() > 0) {
                order_mode = this.fragment.fallbackMode;
            }

            ZTextView deliveryTime = (ZTextView) rowView.findViewById(R.id.tv_delivery_time);
            // Matching ignores case. Any other mode, or a non-positive average, leaves timeInMin
            // at 0 and the row reads "0 min". The (int) cast drops any fraction, so an average
            // pickup time of 25.7 shows "25 min".
            if (order_mode.equalsIgnoreCase("delivery") && restaurant.getAvgDeliveryTime() > 0) {
                timeInMin = (int) restaurant.getAvgDeliveryTime();
            } else if (order_mode.equalsIgnoreCase("pickup") && restaurant.getAvgPickupTime() > 0) {
                timeInMin = (int) restaurant.getAvgPickupTime();
            }

            deliveryTime.setText(timeInMin + " " + this.fragment.getString(R.string.min));

            // The minimum order is shown on every valid row, even when it is 0.
            ZTextView minOrder = (ZTextView) rowView.findViewById(R.id.tv_min_order);
            minOrder.setText(this.fragment.getResources().getString(R.string.min_order_short) + " " +
                    OrderUtils.formatIntegerPrice(restaurant.getCurrency(), restaurant.getMinOrder(), restaurant.isCurrencySuffix()));

            // The pay-online label and its dot separator appear only when both flags are true, and
            // are hidden together.
            if (restaurant.isHasOnlinePayment() && restaurant.isShowOnlinePaymentText()) {
                rowView.findViewById(R.id.tv_pay_online).setVisibility(View.VISIBLE);
                rowView.findViewById(R.id.icon_dot_2).setVisibility(View.VISIBLE);
            } else {
                rowView.findViewById(R.id.tv_pay_online).setVisibility(View.GONE);
                rowView.findViewById(R.id.icon_dot_2).setVisibility(View.GONE);
            }

            // A reused row may still carry the grayscale filter from a closed restaurant, so it is
            // cleared explicitly for one delivering now.
            if (restaurant.isDeliveringNow()) {
                rowView.findViewById(R.id.tv_closed).setVisibility(View.GONE);
                imageView.clearColorFilter();
            } else {
                // Restaurants not delivering now always get the grayscale filter. The closed label
                // shows only with an opening-time string, and the separator is then placed below
                // it.
                if (restaurant.getOpenTimingString() != null && restaurant.getOpenTimingString().length() > 0) {
                    rowView.findViewById(R.id.tv_closed).setVisibility(View.VISIBLE);
                    TextView tvClosed = (TextView) rowView.findViewById(R.id.tv_closed);
                    tvClosed.setText(restaurant.getOpenTimingString());
                    separatorParams.addRule(RelativeLayout.BELOW, R.id.tv_closed);
                } else {
                    rowView.findViewById(R.id.tv_closed).setVisibility(View.GONE);
                }

                imageView.setColorFilter(this.fragment.grayscaleFilter);
            }

            // addRule with BELOW replaces any earlier BELOW rule, so when both this label and the
            // closed label show, the separator ends up below this one.
            if(restaurant.getDeliveryInfo() != null && restaurant.getDeliveryInfo().isPlatformFulfilled()) {
                rowView.findViewById(R.id.tv_fulfilled_zomato).setVisibility(View.VISIBLE);
                separatorParams.addRule(RelativeLayout.BELOW, R.id.tv_fulfilled_zomato);
            } else {
                rowView.findViewById(R.id.tv_fulfilled_zomato).setVisibility(View.GONE);
            }

            ZTextView offerTextView = (ZTextView)rowView.findViewById(R.id.tv_offer);
            // The badge text comes from getPostalCode() on the AddressDetails returned by
            // getOffer(), and a null or empty value hides it. The background is green while the
            // restaurant is delivering now and dark grey otherwise.
            AddressDetails offer = restaurant.getOffer();
            if(offer != null && offer.getPostalCode() != null && !offer.getPostalCode().isEmpty()) {
                offerTextView.setVisibility(View.VISIBLE);
                offerTextView.setText(offer.getPostalCode());
                if(restaurant.isDeliveringNow())
                    offerTextView.setBackgroundColor(this.fragment.getResources().getColor(R.color.color_green));
                else
                    offerTextView.setBackgroundColor(this.fragment.getResources().getColor(R.color.color_dark_grey));
            } else {
                offerTextView.setVisibility(View.GONE);
            }

            LinearLayout event_promo_layout = (LinearLayout) rowView.findViewById(R.id.layout_event_promo);
            // The event promo block is hidden on every row.
            event_promo_layout.setVisibility(View.GONE);


            separatorParams.topMargin = this.fragment.getResources().getDimensionPixelOffset(R.dimen.padding_medium);
            separator.setLayoutParams(separatorParams);

            // The row is measured here so getMeasuredHeight below reflects the content just bound,
            // since the image box height derives from it.
            rowView.measure(this.fragment.screenWidth, 0);

            String image_url_ml = null;
            int width = OrderUtils.dpToPx(80, this.fragment.activity);
            // The image box is 80dp wide and as tall as the row less padding_small above and
            // below; for example, a 300px row with 12px padding gives 276px.
            int height = rowView.getMeasuredHeight() - (this.fragment.getResources().getDimensionPixelOffset(R.dimen.padding_small) * 2);
            // Image source priority is the O2 featured image, then the featured image, each
            // skipped when null or empty, then the thumbnail, which is taken as-is and filtered by
            // the check below.
            if (restaurant.getO2FeaturedImage() != null && restaurant.getO2FeaturedImage().length() > 0) {
                image_url_ml = restaurant.getO2FeaturedImage();
            } else if (restaurant.getFeaturedImage() != null && restaurant.getFeaturedImage().length() > 0) {
                image_url_ml = restaurant.getFeaturedImage();
            } else {
                image_url_ml = restaurant.getThumbimage();
            }

            if (image_url_ml != null && image_url_ml.length() > 0) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                layoutParams.leftMargin = this.fragment.getResources().getDimensionPixelOffset(R.dimen.padding_small);
                layoutParams.rightMargin = this.fragment.getResources().getDimensionPixelOffset(R.dimen.padding_small);
                imageLayout.setLayoutParams(layoutParams);

                int paddingVertical = this.fragment.getResources().getDimensionPixelOffset(R.dimen.padding_small);
                int paddingHorizontal = this.fragment.getResources().getDimensionPixelOffset(R.dimen.padding_tiny);
                imageLayout.setPadding(0, paddingVertical, paddingHorizontal, paddingVertical);

                RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(imageParams);
                // Clearing the bitmap and tag first removes any previous restaurant's picture from
                // a recycled row. The tag is then set to the URL being requested.
                imageView.setImageBitmap(null);
                imageView.setTag("");

                // A URL made only of spaces passes the outer check but not this one. In that case
                // the box is laid out but no image is requested.
                if (image_url_ml != null && image_url_ml.trim().length() > 0) {
                    imageView.setTag(image_url_ml);
                    this.fragment.loadImage(image_url_ml, null, imageView, "photos", imageView.getWidth(), imageView.getHeight(), false);
                }
            }

            // The position passed is the child index within its section, not an index across all
            // sections.
            rowView.setOnClickListener(new RestaurantClickListener(this, restaurant, childPosition));
            return rowView;
        } catch (Exception ex) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
        }

        View nullView = new View(this.fragment.activity);
        nullView.setVisibility(View.GONE);
        return nullView;
    }

    /**
     * Children are not selectable by the list's own child-click handling; taps reach the
     * RestaurantClickListener set on each row.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

}
