/*
 * Fills one car row of the listing from an OutstationV2CarListingData. bind sets text and
 * visibility for the name, type, capacity, social proof, alert, cheapest and preferred badges,
 * fares and per-km prices. It also loads the car image and partner logo and routes clicks on the
 * whole row to the listener subject. Because holders are recycled, most optional fields set their
 * view's visibility in both branches so a row does not keep state from the listing it showed
 * before. Clicks go out through CarClickAction and errors through CarErrorAction.
 */
package com.valvaro.outstationv2.adapters.listing;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.mvp.model.CarListingWrapper;
import com.valvaro.outstationv2.mvp.model.OutstationV2CarListingData;

public class CarListingViewHolder extends ListingViewHolder<OutstationV2CarListingData> {
    private static final String LOG_TAG = ListingViewHolder.class.getSimpleName();
    private View separator;

    private TextView cabName;
    private TextView cabType;
    private TextView cabCapacity;
    private TextView socialProof;
    private TextView cabAlert;
    private TextView estimatedFare;
    private TextView finalFare;
    private TextView pricePerKm;
    private TextView finalPricePerKm;
    private TextView discount;
    private TextView separatorOne;
    private TextView separatorTwo;
    private ImageView cabImage;
    private ImageView partnerLogo;
    private RelativeLayout socialProofAndAlert;
    private RelativeLayout cheapestCabLayout;
    private RelativeLayout preferredCabLayout;
    private LinearLayout preferenceDetails;
    private View root;
    private Context context;
    private rx.Subscription clickSubscription;
    /**
     * Package-private so CarClickAction can push the click wrapper; the subject is supplied by
     * whoever creates the holder.
     */
    rx.subjects.PublishSubject<CarListingWrapper> listener;

    public CarListingViewHolder(Context context, View root, rx.subjects.PublishSubject<CarListingWrapper> listener) {
        super(root);
        this.root = root;
        // Kept for the image loads in bind.
        this.context = context;
        this.listener = listener;
        bindViews(root);
    }

    private void bindViews(View view) {
        cabName = (TextView) view.findViewById(R.id.tz_tv_outstation_v2_cab_name);
        cabType = (TextView) view.findViewById(R.id.tz_tv_outstation_v2_cab_type);
        cabCapacity = (TextView) view.findViewById(R.id.tz_tv_outstation_v2_cab_capacity);
        socialProof = (TextView) view.findViewById(R.id.tz_tv_outstation_v2_cab_social_proof);
        cabAlert = (TextView) view.findViewById(R.id.tz_tv_outstation_v2_cab_alert);
        estimatedFare = (TextView) view.findViewById(R.id.tz_tv_outstation_v2_cab_fair_estimated);
        finalFare = (TextView) view.findViewById(R.id.tz_tv_outstation_v2_cab_fair_final);
        pricePerKm = (TextView) view.findViewById(R.id.tz_tv_outstation_v2_cab_fair_per_km_estimated);
        finalPricePerKm = (TextView) view.findViewById(R.id.tz_tv_outstation_v2_cab_fair_per_km_final);
        discount = (TextView) view.findViewById(R.id.tz_tv_outstation_v2_cab_discount);
        separatorOne = (TextView) view.findViewById(R.id.tz_tv_outstation_v2_separator_1);
        separatorTwo = (TextView) view.findViewById(R.id.tz_tv_outstation_v2_separator_2);
        cabImage = (ImageView) view.findViewById(R.id.tz_iv_outstation_v2_cab_img);
        partnerLogo = (ImageView) view.findViewById(R.id.tz_iv_outstation_v2_partner_logo);
        preferenceDetails = (LinearLayout) view.findViewById(R.id.tz_rl_outstation_v2_cab_preference_details);
        socialProofAndAlert = (RelativeLayout) view.findViewById(R.id.tz_rl_outstation_v2_cab_social_proof_and_alert);
        cheapestCabLayout = (RelativeLayout) view.findViewById(R.id.tz_rl_cheapest_cab);
        preferredCabLayout = (RelativeLayout) view.findViewById(R.id.tz_rl_preferred_cab);
        separator = view.findViewById(R.id.separator);
    }

    @Override public void bind(OutstationV2CarListingData carListing, int position , String rupeeSymbol) {
        // A null listing skips the whole body, leaving every view and the earlier click
        // subscription as they were from the previous bind.
        if (!StringUtils.isNull(carListing)) {

            //if car name not present, hide the name
            if (StringUtils.isBlank(carListing.title)) {
                // Only GONE is set here; the visible branch restores visibility for a recycled row
                // hidden before.
                cabName.setVisibility(View.GONE);
            } else {
                cabName.setVisibility(View.VISIBLE);
                ViewUtils.setText(cabName, carListing.title);
            }

            //if car type present load it into view
            if (StringUtils.isBlank(carListing.carType)) {
                cabType.setVisibility(View.GONE);
                // separatorOne follows cabType's visibility in both branches.
                separatorOne.setVisibility(View.GONE);
            } else {
                cabType.setVisibility(View.VISIBLE);
                separatorOne.setVisibility(View.VISIBLE);
                ViewUtils.setTextOrVisibility(cabType, carListing.carType, View.VISIBLE);
            }

            //if car seating capacity present load it into view
            if (StringUtils.isBlank(carListing.seatCapacity)) {
                cabCapacity.setVisibility(View.GONE);
                separatorTwo.setVisibility(View.GONE);
            } else {
                // Unlike the type branch, this branch does not set cabCapacity's visibility
                // directly; it passes VISIBLE as the third argument to
                // ViewUtils.setTextOrVisibility.
                separatorTwo.setVisibility(View.VISIBLE);
                ViewUtils.setTextOrVisibility(cabCapacity, carListing.seatCapacity, View.VISIBLE);
            }

            // check for social proof
            if (!StringUtils.isBlank(carListing.socialProof)) {
                // INVISIBLE keeps the view's space in the layout, unlike GONE, and the alert text
                // below uses the same choice.
                ViewUtils.setTextOrVisibility(socialProof, carListing.socialProof, View.INVISIBLE);
            } else {
                socialProof.setVisibility(View.INVISIBLE);
            }

            // check for cab alerts
            if (!StringUtils.isBlank(carListing.cabAlert)) {
                ViewUtils.setTextOrVisibility(cabAlert, carListing.cabAlert, View.INVISIBLE);
            } else {
                cabAlert.setVisibility(View.INVISIBLE);
            }

            //if neither social proof nor cab alert is present hide the relative layout
            if (StringUtils.isBlank(carListing.socialProof) && StringUtils.isBlank(carListing.cabAlert)) {
                socialProofAndAlert.setVisibility(View.GONE);
            } else {
                socialProofAndAlert.setVisibility(View.VISIBLE);
            }

            //check for cheapest cab
            if (!StringUtils.isNull(carListing.isCheapestCab) && !carListing.isCheapestCab) {
                cheapestCabLayout.setVisibility(View.GONE);
            } else if (StringUtils.isNotNull(carListing.isCheapestCab)) {
                cheapestCabLayout.setVisibility(View.VISIBLE);
            }

            //check for preferred cab
            if (StringUtils.isNotNull(carListing.isPreferredCab) && !carListing.isPreferredCab) {
                preferredCabLayout.setVisibility(View.GONE);
            } else if (StringUtils.isNotNull(carListing.isPreferredCab)) {
                preferredCabLayout.setVisibility(View.VISIBLE);
            }

            // If cab is not cheapest or preferred, dont show the preference details layout
            if (!isHighlighted(carListing)) {
                this.preferenceDetails.setVisibility(View.GONE);
                separator.setVisibility(View.GONE);
            } else {
                this.preferenceDetails.setVisibility(View.VISIBLE);
                separator.setVisibility(View.VISIBLE);
            }

            // The discount is tied to the estimated fare: with no estimated fare both are hidden,
            // and with one the discount is passed to setTextOrVisibility with INVISIBLE.
            if (StringUtils.isBlank(carListing.estimatedFare)) {
                estimatedFare.setVisibility(View.GONE);
                discount.setVisibility(View.GONE);
            } else {
                estimatedFare.setVisibility(View.VISIBLE);
                // With rupeeSymbol "₹" and estimatedFare "2400" the text becomes "₹2400"; the
                // symbol comes from the caller of bind.
                ViewUtils.setText(estimatedFare, String.format("%s%s", rupeeSymbol, carListing.estimatedFare));
                // if discount present load it into view
                ViewUtils.setTextOrVisibility(discount, carListing.discount, View.INVISIBLE);
            }

            // The final fare has no blank check, so the symbol-prefixed string is always built
            // from finalEstimateFare as given.
            ViewUtils.setTextOrVisibility(finalFare, String.format("%s%s", rupeeSymbol, carListing.finalEstimateFare), View.INVISIBLE);

            // Per-km prices follow one pattern: a blank value hides the view with GONE, and
            // otherwise the symbol-prefixed value goes to setTextOrVisibility with INVISIBLE.
            if(StringUtils.isBlank(carListing.pricePerKm)) {
                pricePerKm.setVisibility(View.GONE);
            } else {
                ViewUtils.setTextOrVisibility(pricePerKm, String.format("%s%s", rupeeSymbol, carListing.pricePerKm), View.INVISIBLE);
            }

            if(StringUtils.isBlank(carListing.finalPricePerKm)) {
                finalPricePerKm.setVisibility(View.GONE);
            } else {
                ViewUtils.setTextOrVisibility(finalPricePerKm, String.format("%s%s", rupeeSymbol, carListing.finalPricePerKm), View.INVISIBLE);
            }

            // Both loads use the Context stored at construction and pass the same default
            // drawable.
            ImageLoader.loadImage(context, carListing.carImage, cabImage, R.drawable.tz_deals_default_img);
            ImageLoader.loadImage(context, carListing.partnerLogo, partnerLogo, R.drawable.tz_deals_default_img);

            // Each bind replaces the previous throttled click subscription on the root view.
            if (clickSubscription != null) {
                clickSubscription.unsubscribe();
            }
            // The action captures this bind's listing and position, so a click anywhere on the row
            // reports the listing it currently shows.
            clickSubscription = ViewObservables.throttledClicks(root)
                    .subscribe(CarClickAction.create(this, carListing, position),
                            CarErrorAction.getInstance());
        }
    }

    /**
     * Called by CarErrorAction. LOG_TAG is built from ListingViewHolder's simple name, so these
     * entries are logged under that tag.
     */
    static void logError(Throwable throwable) {
        Logger.logException(LOG_TAG, throwable);
    }

    /**
     * True only when a non-null flag is true. Each flag is checked for null before it is unboxed.
     */
    private boolean isHighlighted(OutstationV2CarListingData carListing) {
        // Example: preferred false with cheapest true gives true, and both null gives false.
        return (!StringUtils.isNull(carListing.isPreferredCab) && carListing.isPreferredCab) || (!StringUtils.isNull(carListing.isCheapestCab) && carListing.isCheapestCab);
    }
}
