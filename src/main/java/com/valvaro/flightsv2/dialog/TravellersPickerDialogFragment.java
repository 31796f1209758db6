/*
 * Lets the user pick adult, child and infant counts in a dialog driven by a
 * TravellersCountPresenter. newInstance parcels the starting counts into the arguments, and
 * buildPresenter unwraps them, keeps them as a baseline and creates the presenter. Plus and minus
 * clicks call the presenter's adjust methods. The FlightsFilterView methods implemented here write
 * the count texts, button alpha and validation message. On done, the confirmed counts go to a
 * tracking event when the parent is a FlightsSearchBoxFragment, and to the parent's presenter as a
 * TravellersSelectionListener, before the dialog closes.
 */
package com.valvaro.flightsv2.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.MvpDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.valvaro.flightsv2.fragment.FlightsSearchBoxFragment;
import com.valvaro.flightsv2.landing.TravellersCountPresenter;
import com.valvaro.flightsv2.landing.TravellersPresenter;
import com.valvaro.flightsv2.model.TravellersCountData;
import com.valvaro.flightsv2.view.FlightsFilterView;

import flights.config.R;

import org.parceler.Parcels;

public class TravellersPickerDialogFragment extends MvpDialogFragment<FlightsFilterView, TravellersPresenter> implements FlightsFilterView {


    /**
     * Argument key for the parcelled TravellersCountData.
     */
    private static final String TRAVELLER_COUNT_KEY = "traveller_count";

    /**
     * Last tracking field value when the confirmed counts differ from the starting ones;
     * DEFAULT_SOURCE is used when they match.
     */
    private static final String MANUAL_SOURCE = "manual";

    private static final String DEFAULT_SOURCE = "default";

    private static final String TAG = TravellersPickerDialogFragment.class.getName();

    private TextView adultCountView;
    private TextView childCountView;
    private TextView infantCountView;

    private ImageView adultMinusButton;
    private ImageView adultPlusButton;

    private ImageView childMinusButton;
    private ImageView childPlusButton;

    private ImageView infantMinusButton;
    private ImageView infantPlusButton;

    private TextView validationText;
    private Button doneButton;

    /**
     * Starting counts copied in buildPresenter and compared with the confirmed counts in
     * updateSearchBox.
     */
    private int adultCount;
    private int childCount;
    private int infantCount;

    private TravellersSelectionListener listener;

    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Wraps the three counts in TravellersCountData and delegates to the other factory.
     */
    public static TravellersPickerDialogFragment newInstance(int adultCount, int childCount,
                                                             int infantCount) {

        TravellersCountData countData = new TravellersCountData();
        countData.adultCount = adultCount;
        countData.childCount = childCount;
        countData.infantCount = infantCount;
        return TravellersPickerDialogFragment.newInstance(countData);
    }

    public static TravellersPickerDialogFragment newInstance(@NonNull TravellersCountData countData) {
        Bundle bundle = new Bundle();
        // Parcels.wrap lets the plain model travel in the arguments Bundle.
        bundle.putParcelable(TRAVELLER_COUNT_KEY, Parcels.wrap(countData));
        TravellersPickerDialogFragment builder = new TravellersPickerDialogFragment();

        builder.setArguments(bundle);
        return builder;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_fragment_flights_select_travellers_dailog, container, false);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        adultCountView = (TextView) view.findViewById(R.id.adult_count);
        childCountView = (TextView) view.findViewById(R.id.child_count);
        infantCountView = (TextView) view.findViewById(R.id.infant_count);


        adultMinusButton = (ImageView) view.findViewById(R.id.iv_adult_count_minus);
        adultPlusButton = (ImageView) view.findViewById(R.id.iv_adult_count_plus);

        childMinusButton = (ImageView) view.findViewById(R.id.iv_child_count_minus);
        childPlusButton = (ImageView) view.findViewById(R.id.iv_child_count_plus);

        infantMinusButton = (ImageView) view.findViewById(R.id.iv_infant_count_minus);
        infantPlusButton = (ImageView) view.findViewById(R.id.iv_infant_count_plus);

        validationText = (TextView) view.findViewById(R.id.txt_validation);
        doneButton = (Button) view.findViewById(R.id.btn_done);
    }

    @NonNull
    @Override
    public TravellersPresenter createPresenter() {
        return buildPresenter();
    }

    @NonNull
    public TravellersPresenter buildPresenter() {
        // Reads the counts given to newInstance, so the arguments must have been set by one of the
        // factories.
        TravellersCountData countData = Parcels.unwrap(getArguments().getParcelable(TRAVELLER_COUNT_KEY));
        // Remember the initial counts to tell manual changes from the defaults
        adultCount = countData.adultCount;
        childCount = countData.childCount;
        infantCount = countData.infantCount;
        // The presenter receives the same TravellersCountData instance that was unwrapped above.
        return new TravellersCountPresenter(countData);
    }

    @NonNull
    public TravellersCountPresenter getTravellersPresenter() {
        // The cast holds because buildPresenter only ever builds a TravellersCountPresenter.
        return (TravellersCountPresenter) super.getPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A parent must be an MvpFragment whose presenter implements TravellersSelectionListener,
        // or these casts throw; without a parent, listener stays null.
        if (getParentFragment() != null) {
            listener = (TravellersSelectionListener) ((MvpFragment) getParentFragment()).getPresenter();
        }
        // Each plus or minus button calls the matching presenter adjust method with 1 or -1, and
        // failures go only to the log helpers below.
        subscriptions.add(ViewObservables.throttledClicks(doneButton, 0L)
                .subscribe(aVoid -> confirm(), TravellersPickerDialogFragment::logDoneError)
        );

        subscriptions.add(ViewObservables.throttledClicks(adultMinusButton, 0L)
                .subscribe(aVoid -> getTravellersPresenter().adjustAdults(-1), TravellersPickerDialogFragment::logAdultMinusError)
        );

        subscriptions.add(ViewObservables.throttledClicks(adultPlusButton, 0L)
                .subscribe(aVoid -> getTravellersPresenter().adjustAdults(1), TravellersPickerDialogFragment::logAdultPlusError)
        );

        subscriptions.add(ViewObservables.throttledClicks(childMinusButton, 0L)
                .subscribe(aVoid -> getTravellersPresenter().adjustChildren(-1), TravellersPickerDialogFragment::logChildMinusError)
        );

        subscriptions.add(ViewObservables.throttledClicks(childPlusButton, 0L)
                .subscribe(aVoid -> getTravellersPresenter().adjustChildren(1), TravellersPickerDialogFragment::logChildPlusError)
        );

        subscriptions.add(ViewObservables.throttledClicks(infantMinusButton, 0L)
                .subscribe(aVoid -> getTravellersPresenter().adjustInfants(-1), TravellersPickerDialogFragment::logInfantMinusError)
        );

        subscriptions.add(ViewObservables.throttledClicks(infantPlusButton, 0L)
                .subscribe(aVoid -> getTravellersPresenter().adjustInfants(1), TravellersPickerDialogFragment::logInfantPlusError)
        );
    }

    /**
     * Without a listener nothing is tracked or reported, but the dialog still closes.
     * dismissAllowingStateLoss lets it close even after the host's state has been saved.
     */
    final void confirm() {
        if (listener != null) {
            updateSearchBox(getTravellersPresenter().getCounts());
            listener.onTravellersSelected(getTravellersPresenter().getCounts());
        }
        dismissAllowingStateLoss();
    }

    /**
     * Per-button error handlers, passed as method references. The child and infant handlers log
     * through logObject, the others through logThrowable.
     */
    static void logDoneError(Throwable throwable) {
        Logger.logThrowable(TAG, throwable);
    }

    static void logAdultMinusError(Throwable throwable) {
        Logger.logThrowable(TAG, throwable);
    }

    static void logAdultPlusError(Throwable throwable) {
        Logger.logThrowable(TAG, throwable);
    }

    static void logChildMinusError(Throwable throwable) {
        Logger.logObject(TAG, throwable);
    }

    static void logChildPlusError(Throwable throwable) {
        Logger.logObject(TAG, throwable);
    }

    static void logInfantMinusError(Throwable throwable) {
        Logger.logObject(TAG, throwable);
    }

    static void logInfantPlusError(Throwable throwable) {
        Logger.logObject(TAG, throwable);
    }

    /**
     * setTitle, setSubtitle and setHint write the adult, child and infant count texts
     * respectively.
     */
    @Override
    public void setTitle(String title) {
        ViewUtils.setText(adultCountView, title);
    }

    @Override
    public void setSubtitle(String subtitle) {
        ViewUtils.setText(childCountView, subtitle);
    }

    @Override
    public void setHint(String hint) {
        ViewUtils.setText(infantCountView, hint);
    }

    /**
     * Hides the validation message.
     */
    @Override
    public void clearErrors() {
        ViewUtils.setVisibility(validationText, View.GONE);
    }

    @Override
    public void showLimitError() {
        // Puts the fixed resource message into validationText through
        // ViewUtils.setTextOrVisibility.
        final String text = getString(R.string.tz_num_of_trav_can_not_be_more_than_9);
        ViewUtils.setTextOrVisibility(validationText, text, View.GONE);
    }

    @Override
    public void showEmpty() {
        // A remote config value overrides the built-in infant message; an empty or missing value
        // falls back to the string resource.
        String validationMsg = ZalretoApplication.getInstance().getProviderComponent()
                .configProvider().getString("flights_infant_validation_text");
        final String infantValidation = TextUtils.isEmpty(validationMsg) ? getString(R.string.tz_num_of_infant_exceed_adults) : validationMsg;
        ViewUtils.setTextOrVisibility(validationText, infantValidation, View.GONE);
    }

    @Override
    public void setButtonsEnabled(boolean leftArrow, boolean rightArrow) {
        // The two flags set the alpha of the adult minus and plus buttons; setChipsVisible and
        // setCheckboxes do the same for the child and infant buttons.
        ViewUtils.setAlphaByState(adultMinusButton, leftArrow);
        ViewUtils.setAlphaByState(adultPlusButton, rightArrow);
    }

    @Override
    public void setChipsVisible(boolean chip, boolean cabinChipVisible) {
        ViewUtils.setAlphaByState(childMinusButton, chip);
        ViewUtils.setAlphaByState(childPlusButton, cabinChipVisible);
    }

    @Override
    public void setCheckboxes(boolean mobile, boolean email) {
        ViewUtils.setAlphaByState(infantMinusButton, mobile);
        ViewUtils.setAlphaByState(infantPlusButton, email);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        NetworkModule.disposeSubscription(subscriptions);
    }

    /**
     * Tracks only when the parent is a FlightsSearchBoxFragment. Example: starting at 1, 0, 0 and
     * confirming 2 adults, 1 child and 0 infants sends total "3", then "2", "1", "0" and "manual".
     * Confirming 1, 0, 0 unchanged sends total "1" and "default".
     */
    private void updateSearchBox(TravellersCountData count) {

        if (getParentFragment() instanceof FlightsSearchBoxFragment) {
            FlightsSearchBoxFragment searchBoxFragment = (FlightsSearchBoxFragment) getParentFragment();
            String travellerAdd = MANUAL_SOURCE;
            if (adultCount == count.adultCount && childCount == count.childCount && infantCount == count.infantCount)
                travellerAdd = DEFAULT_SOURCE;

            int totalCount = count.adultCount + count.childCount + count.infantCount;
            searchBoxFragment.getTracker().trackLandingTravellers(ZalretoApplication.getInstanceContext().getString(R.string.tz_flights_travellers_added),
                    searchBoxFragment.getScreenName(), String.valueOf(totalCount),
                    String.valueOf(count.adultCount),
                    String.valueOf(count.childCount),
                    String.valueOf(count.infantCount), travellerAdd);
        }
    }

    /**
     * Implemented by the parent fragment's presenter, which receives the confirmed counts.
     */
    public interface TravellersSelectionListener {
        void onTravellersSelected(TravellersCountData travellerCountData);
    }
}
