/*
 * Shows a no-title, wrap-content dialog with the rate card for one cab option. newInstance stores
 * the cab data and pick location as arguments. onViewCreated restores them, binds the views,
 * starts the loader and calls fetchRateCard, which queries CabsApi on an IO thread and delivers
 * the result on the main thread. A response with a base fare is kept in rateCard and drawn by
 * showRateCard, which also uses cabData for the peak or low pricing banner. A missing fare or an
 * error shows a toast and dismisses the dialog, and onDestroy hands the held subscriptions to
 * NetworkModule.
 */
package com.valvaro.cabs;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.valvaro.cabs.service.CabsApi;
import com.valvaro.cabs.data.CabData;
import com.valvaro.cabs.data.FareRates;

import java.util.HashMap;

import org.parceler.Parcels;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * @Description This class is Used to show RateCard
 * @Usage Use this Dialog fragment to show Rate Card
 */
public class CabsRateCardPopup extends BaseDialogFragment {

    private static final String TAG = CabsRateCardPopup.class.getSimpleName();
    private static final String CAB_DATA_KEY = "cabData";
    private static final String LOCATION_KEY = "location";
    private LinearLayout rateCardContainer;
    private View lineView;
    private TextView baseFareText;
    private TextView perKmMinText;
    private TextView displayMessageText;
    private TextView nightChargesText;
    private TextView lowPeakText;
    /**
     * Assigned only in onNext, just before showRateCard reads it.
     */
    private FareRates rateCard;
    private CabData.Data cabData;
    private CabsApi rateCardApi;
    private UserLocation pickLocation;
    JhampakView loader;
    /**
     * Holds the rate-card request so onDestroy can dispose of it.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private View lowPeakContainer;
    private ImageView fareChangeIcon;


    /**
     * Wraps the cab data with Parceler and stores the location as Serializable, for onViewCreated
     * to read back.
     */
    public static CabsRateCardPopup newInstance(CabData.Data data, UserLocation location) {

        CabsRateCardPopup cabsRateCardPopup = new CabsRateCardPopup();
        Bundle argument = new Bundle();
        argument.putParcelable(CAB_DATA_KEY, Parcels.wrap(data));
        argument.putSerializable(LOCATION_KEY, location);
        cabsRateCardPopup.setArguments(argument);
        return cabsRateCardPopup;
    }

    @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tz_cab_rate_card_popup, container, false);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read here, not in onCreate, so cabData and pickLocation exist before
        // fetchRateCard builds its query.
        cabData = Parcels.unwrap((Parcelable) getArguments().getParcelable(CAB_DATA_KEY));
        pickLocation = (UserLocation) getArguments().getSerializable(LOCATION_KEY);

        rateCardApi = CabsApplication.getInstance().component().getCabsApi();

        lineView = view.findViewById(R.id.line_view);

        rateCardContainer = (LinearLayout) view.findViewById(R.id.ll_rate_card_container);

        loader = (JhampakView) view.findViewById(R.id.jv_loader);
        baseFareText = (TextView) view.findViewById(R.id.tv_rate_base_fare);
        perKmMinText = (TextView) view.findViewById(R.id.tv_rate_per_km_min);
        displayMessageText = (TextView) view.findViewById(R.id.tv_display_msg);
        nightChargesText = (TextView) view.findViewById(R.id.tv_rate_card_night_charges);

        loader.startAnimation();
        // The request starts before the low/peak views are looked up. Results are delivered
        // through the main-thread scheduler, so callbacks run after this method returns, by which
        // time those fields are assigned.
        fetchRateCard();

        lowPeakContainer = view.findViewById(R.id.ll_low_peak_price);
        lowPeakText = (TextView) view.findViewById(R.id.tv_cab_low_peak);
        fareChangeIcon = (ImageView) view.findViewById(R.id.iv_fare_change_icon);
    }

    private void showRateCard() {
        rateCardContainer.setVisibility(View.VISIBLE);
        // baseFare is shown exactly as received, for example "50" becomes "Base fare ₹50".
        baseFareText.setText("Base fare ₹" + rateCard.baseFare);

        // Joins the per-distance and per-minute costs. For "10" and "1" the text is "₹10/km and
        // ₹1/min"; with only a minute cost it is "₹1/min".
        StringBuilder perKmMin = new StringBuilder();

        if (!TextUtils.isEmpty(rateCard.costPerDistance)) {
            perKmMin.append("₹").append(rateCard.costPerDistance).append("/km");
        }

        if (!TextUtils.isEmpty(rateCard.costPerMinute)) {
            if (perKmMin.length() > 0) {
                perKmMin.append(" and ");
            }
            perKmMin.append("₹").append(rateCard.costPerMinute).append("/min");
        }
        if (perKmMin.length() > 0) {
            perKmMinText.setText(perKmMin.toString());
        } else {
            // If both costs are empty, the line is hidden instead of showing blank text.
            perKmMinText.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(rateCard.message)) {
            displayMessageText.setVisibility(View.GONE);
        } else {
            displayMessageText.setVisibility(View.VISIBLE);
            displayMessageText.setText(rateCard.message);
        }

        // The pricing banner comes from the cab data passed in, not from the fetched rate card.
        showPeakOrLowFare(cabData);

        // Night charges are only revealed when present. Otherwise the divider and text keep the
        // visibility set in the layout.
        if (!TextUtils.isEmpty(rateCard.nightCharges)) {
            lineView.setVisibility(View.VISIBLE);
            nightChargesText.setVisibility(View.VISIBLE);
            nightChargesText.setText(rateCard.nightCharges);
        }
    }

    /**
     * Peak text takes priority over low text. If both are empty, the banner container is hidden.
     */
    private void showPeakOrLowFare(CabData.Data cabData) {
        if (!TextUtils.isEmpty(cabData.peakPricingText)) {
            lowPeakContainer.setVisibility(View.VISIBLE);
            lowPeakText.setText(cabData.peakPricingText);
            ViewUtils.resetImage(fareChangeIcon, R.drawable.tz_fare_up);
        } else if (!TextUtils.isEmpty(cabData.lowPricingText)) {
            lowPeakContainer.setVisibility(View.VISIBLE);
            lowPeakText.setText(cabData.lowPricingText);
            ViewUtils.resetImage(fareChangeIcon, R.drawable.tz_fare_down);
        } else {
            lowPeakContainer.setVisibility(View.GONE);
        }
    }

    private void fetchRateCard() {
        loader.setVisibility(View.VISIBLE);
        // Query for the rate-card call: pick coordinates, cab type and external cab ID, plus
        // city_id only when the cab data has one.
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("start_latitude", pickLocation.lat);
        queryMap.put("start_longitude", pickLocation.lon);
        queryMap.put("type", cabData.type);
        if (!TextUtils.isEmpty(cabData.cityId)) {
            queryMap.put("city_id", cabData.cityId);
        }
        queryMap.put("external_cab_id", cabData.externalCabId);

        // Runs the request on the IO scheduler and the callbacks on the main thread. doOnTerminate
        // hides the loader whether the stream completes or fails.
        Subscription subscription = rateCardApi.getRateCard(queryMap).compose(NetworkModule.errorTransformer())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> loader.setVisibility(View.GONE)).subscribe(new Subscriber<FareRates>() {
                    @Override public void onCompleted() {
                        Logger.log(TAG, "Completed Rate card update");
                    }

                    // On failure, the user gets a toast and the dialog closes, since there is
                    // nothing to show.
                    @Override public void onError(Throwable throwable) {
                        Logger.log(TAG, "Error Rate card : " + throwable);
                        ZalretoApplication.getInstance().showToast(getString(R.string.tz_unable_to_fetch_rate_card));
                        CabsRateCardPopup.this.getDialog().dismiss();
                    }

                    @Override public void onNext(FareRates fareRates) {
                        Logger.log(TAG, "onNext Rate card update");
                        // A null response or an empty baseFare is handled like a failure, because
                        // showRateCard needs a base fare.
                        if (fareRates != null && !TextUtils.isEmpty(fareRates.baseFare)) {
                            rateCard = fareRates;
                            showRateCard();
                        } else {
                            ZalretoApplication.getInstance().showToast(R.string.tz_unable_to_fetch_rate_card);
                            CabsRateCardPopup.this.getDialog().dismiss();
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Hands the collected subscriptions to NetworkModule when the fragment is destroyed.
        NetworkModule.disposeSubscription(subscriptions);
    }
}
