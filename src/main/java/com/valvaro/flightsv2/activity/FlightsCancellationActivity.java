/*
 * Runs a multi-step flight ticket cancellation: passenger selection, then cancel-mode choice, then
 * refund confirmation, then a cancel request screen, each placed as a fragment in the same
 * container. CTA taps arrive in onSortTypeSelected, which finds the current step's fragment by
 * tag, copies its selection into the activity's passenger id lists and mode ids, sends an
 * analytics event and swaps in the next fragment. buildPresenter parses the intent and creates the
 * analytics repository and subscription set, so those fields exist only once the presenter has
 * been created. Two side paths either ask the presenter to cancel the ticket, with replies coming
 * back through showCancelModel or showError, or open a customer-support write-to-us screen.
 */
package com.valvaro.flightsv2.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.customersupport.entities.CustomerSupportOrdersData;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.ProgressLoader;
import com.hannesdorfmann.mosby.mvp.MvpActivity;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.valvaro.flightsv2.FlightsApplication;
import com.valvaro.flightsv2.analytics.CancelRepository;
import com.valvaro.flightsv2.constants.ScreenType;
import com.valvaro.flightsv2.di.ReviewComponent;
import com.valvaro.flightsv2.di.ReviewModule;
import com.valvaro.flightsv2.dialogs.FlightsErrorDialogFragment;
import com.valvaro.flightsv2.dialogs.FlightsTicketCancelDialogFragment;
import com.valvaro.flightsv2.model.FlightETicketModel;
import com.valvaro.flightsv2.model.FlightsCancelCTA;
import com.valvaro.flightsv2.model.FlightsCancelMode;
import com.valvaro.flightsv2.model.FlightsCancelModesModel;
import com.valvaro.flightsv2.model.FlightsCancelRequestModel;
import com.valvaro.flightsv2.model.FlightsTicketCancelModel;
import com.valvaro.flightsv2.mvp.fragments.FlightCancelPassengerSelectionFragment;
import com.valvaro.flightsv2.mvp.fragments.FlightTicketCancelRequestFragment;
import com.valvaro.flightsv2.mvp.fragments.FlightsCancelConfirmFragment;
import com.valvaro.flightsv2.mvp.fragments.FlightsCancelModesFragment;
import com.valvaro.flightsv2.mvp.contract.CancelCtaView;
import com.valvaro.flightsv2.mvp.contract.SortTypeView;
import com.valvaro.flightsv2.mvp.presenter.TicketCancelPresenter;
import com.valvaro.flightsv2.mvp.view.FlightsCancelCtaView;
import com.valvaro.flightsv2.mvp.view.FlightsTicketCancelView;

import flights.config.R;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class FlightsCancellationActivity
        extends MvpActivity
        implements SortTypeView, CancelCtaView, FlightsTicketCancelView {

    private static final String KEY_ETICKET_MODEL = "key_eticket_model";
    private static final String TAG_CANCEL_REQUEST = "tag_fragment_cancel_request";
    /**
     * Marks "no cancel mode chosen"; a return mode id still equal to this is sent as null in the
     * cancel request.
     */
    public static final int NO_SELECTION = -1;
    private final String TAG_PASSENGER_SELECTION = "tag_fragment_passenger_selection";
    private final String TAG_CANCEL_MODES = "tag_fragment_cancel_modes";
    private final String TAG_REFUND = "tag_fragment_refund";
    private final String className = FlightsCancellationActivity.class.getSimpleName();
    protected ProgressLoader loadingDialog;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private CancelRepository analytics;
    private FlightsCancelCtaView ctaView;
    private String transactionId;
    private FlightETicketModel eTicketModel;
    /**
     * Filled by the passenger step; returnPassengerIds stays null when the passenger fragment has
     * no return adapter.
     */
    private ArrayList<Integer> onwardPassengerIds;
    private ArrayList<Integer> returnPassengerIds;
    /**
     * Filled by the modes step; both ids start as NO_SELECTION and keep their last chosen value if
     * the step is repeated without a new selection.
     */
    int onwardCancelModeId = NO_SELECTION;
    int returnCancelModeId = NO_SELECTION;
    private host.provider.ActivityInjector injector;

    /**
     * Delegates to buildPresenter, which also parses the intent, so transactionId is set before
     * the presenter is constructed.
     */
    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Goes through presenter(), which reads the superclass's getPresenter rather than this
     * override, so there is no recursion.
     */
    @NonNull
    @Override
    public MvpPresenter getPresenter() {
        return presenter();
    }

    /**
     * Packs the ticket model with Parceler and the transaction id into the extras; parseIntent
     * needs the "transaction_id" key and finishes the activity without it.
     */
    public static void start(Context context, FlightETicketModel eTicketModel, String transactionId) {
        Intent intent = new Intent(context, FlightsCancellationActivity.class);
        Bundle extras = new Bundle();
        extras.putParcelable(KEY_ETICKET_MODEL, Parcels.wrap(eTicketModel));
        extras.putString("transaction_id", transactionId);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Injection runs before super.onCreate, and the layout is inflated before initViews looks
        // up its views; showPassengerSelection then pushes the first step.
        injector = ZalretoApplication.getInstance().getProviderComponent().cancellationInjector();
        injector.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_flights_cancellation);
        initViews();
        showPassengerSelection();
    }

    /**
     * Called from buildPresenter. The ticket model is unwrapped only when the transaction id key
     * exists; otherwise both fields stay null, finish is requested, and buildPresenter still
     * builds the presenter with a null id.
     */
    private void parseIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("transaction_id")) {
            transactionId = extras.getString("transaction_id");
            eTicketModel = Parcels.unwrap(extras.getParcelable(KEY_ETICKET_MODEL));
        } else {
            Logger.log(className, "no transaction id available");
            finish();
        }
    }

    private void initViews() {
        ctaView = (FlightsCancelCtaView) findViewById(R.id.cta_layout);
        setupToolbar(true, getString(R.string.tz_flights_cancel_ticket), true);
        LinearLayout bottomMenu = (LinearLayout) findViewById(R.id.tz_bottom_menu_landing);
        ZalretoApplication.getInstance().getProviderComponent().bottomMenuManager().attach(bottomMenu, null);
    }


    /**
     * getSupportActionBar is used right after setSupportActionBar receives the toolbar. Elevation
     * is applied only on Lollipop or later and only when requested, and the navigation icon's
     * click goes to CancellationClickListener.
     */
    protected void setupToolbar(boolean homeAsUpEnabled, String title, boolean elevation_enable) {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(homeAsUpEnabled);
        AppUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && elevation_enable) {
            getSupportActionBar().setElevation(10f);
        }
        toolbar.setNavigationOnClickListener(CancellationClickListener.create(this));
    }

    /**
     * Casts the base presenter to the type that buildPresenter creates; it is usable only after
     * createPresenter has run.
     */
    @NonNull
    public TicketCancelPresenter presenter() {
        return (TicketCancelPresenter) super.getPresenter();
    }

    @NonNull
    public TicketCancelPresenter buildPresenter() {
        parseIntent();
        final ReviewComponent component = FlightsApplication.getInstance().component()
                .plus(new ReviewModule());
        analytics = component.invoiceBuilder();
        subscriptions = new rx.subscriptions.CompositeSubscription();
        return new TicketCancelPresenter(subscriptions, transactionId, analytics, component.chatApi());
    }

    @Override
    public void showCancelCtas(List<FlightsCancelCTA> ctas) {
        ctaView.setCtas(ctas, this);
    }

    /**
     * Maps the CTA action code to a step. Code 1 advances from passenger selection, 2 advances
     * from cancel modes, 3 submits the request, and 4 and 5 start the two support paths. Any other
     * value is only logged.
     */
    @Override
    public void onSortTypeSelected(@ScreenType int action) {
        switch (action) {
            case 1:
                onPassengerSelectionNext();
                break;
            case 2:
                onCancelModesNext();
                break;
            case 3:
                submitCancelRequest();
                break;
            case 4:
                onCallToOta();
                break;
            case 5:
                onWriteToUs();
                break;
            default:
                onUnknownCta();
        }
    }

    /**
     * Placed on the back stack under its own tag so that showCancelRequest can later pop back
     * through it. commitAllowingStateLoss lets the commit go ahead even after the state has been
     * saved, but such a transaction is not restored with that state.
     */
    private void showPassengerSelection() {
        final FlightCancelPassengerSelectionFragment fragment = FlightCancelPassengerSelectionFragment.newInstance(transactionId);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment, TAG_PASSENGER_SELECTION)
                .addToBackStack(TAG_PASSENGER_SELECTION)
                .commitAllowingStateLoss();

    }

    private void onPassengerSelectionNext() {
        // Does nothing when the passenger fragment is not found by its tag.
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_PASSENGER_SELECTION);
        if (fragment != null && fragment instanceof FlightCancelPassengerSelectionFragment) {
            final FlightCancelPassengerSelectionFragment f = (FlightCancelPassengerSelectionFragment) fragment;
            onwardPassengerIds = f.getOnwardAdapter().getSelectedIds();
            if (f.getReturnAdapter() != null) {
                returnPassengerIds = f.getReturnAdapter().getSelectedIds();
            }
            // Moves on when either leg has a selection, so 0 onward and 1 return still advances;
            // only when both are empty does the toast appear. The CTA bar is hidden before the
            // modes step is shown.
            if (StringUtils.isEmptyList(onwardPassengerIds) && StringUtils.isEmptyList(returnPassengerIds)) {
                ZalretoApplication.getInstance().showToast(getString(R.string.tz_flights_select_at_least_one_passenger));
            } else {
                ViewUtils.setVisibility(ctaView, View.GONE);
                trackPassengerSelection(f);
                showCancelModes(onwardPassengerIds, returnPassengerIds);
            }
        }
    }

    /**
     * Second step, also placed on the back stack so that Back returns to passenger selection.
     */
    private void showCancelModes(ArrayList<Integer> onwardPassengerIds, ArrayList<Integer> returnPassengerIds) {
        final FlightsCancelModesFragment fragment = FlightsCancelModesFragment.newInstanceWithPassengers(transactionId, onwardPassengerIds, returnPassengerIds);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment, TAG_CANCEL_MODES)
                .addToBackStack(TAG_CANCEL_MODES)
                .commitAllowingStateLoss();
    }

    /**
     * Each leg's mode is taken only when that leg's adapter exists and has a selected mode. A leg
     * without one keeps its earlier id (at first NO_SELECTION) and sends empty text to analytics.
     * The fragment presenter's modes model is then passed on to the confirm step.
     */
    private void onCancelModesNext() {
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CANCEL_MODES);
        if (fragment != null && fragment instanceof FlightsCancelModesFragment) {
            String onwardText = "";
            String returnText = "";
            final FlightsCancelModesFragment f = (FlightsCancelModesFragment) fragment;
            if (!StringUtils.isNull(f.getOnwardAdapter())) {
                final FlightsCancelMode onwardMode = f.getOnwardAdapter().getSelectedMode();
                if (StringUtils.isNotNull(onwardMode)) {
                    onwardCancelModeId = onwardMode.id;
                    onwardText = onwardMode.text;
                }
            }
            if (!StringUtils.isNull(f.getReturnAdapter())) {
                final FlightsCancelMode returnMode = f.getReturnAdapter().getSelectedMode();
                if (StringUtils.isNotNull(returnMode)) {
                    returnCancelModeId = returnMode.id;
                    returnText = returnMode.text;
                }
            }
            trackCancelType(onwardText, returnText);
            showRefundConfirm(f.getPresenter().getCancelModes(), onwardCancelModeId, returnCancelModeId);
        }
    }

    /**
     * Third step; trackRefundCalculation later reads the refund, cashback and charge figures from
     * the same model through the fragment.
     */
    private void showRefundConfirm(FlightsCancelModesModel modesModel, int onwardModeId, int returnModeId) {
        final FlightsCancelConfirmFragment fragment = FlightsCancelConfirmFragment.newInstance(modesModel);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment, TAG_REFUND)
                .addToBackStack(TAG_REFUND)
                .commitAllowingStateLoss();
    }

    /**
     * The "call_to_ota" source is logged only while the passenger fragment is present. The loader
     * then stays up until the presenter answers through showCancelModel or showError, both of
     * which hide it.
     */
    private void onCallToOta() {
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_PASSENGER_SELECTION);
        if (fragment != null && fragment instanceof FlightCancelPassengerSelectionFragment) {
            trackCallToOta((FlightCancelPassengerSelectionFragment) fragment, "call_to_ota");
        }
        showLoading();
        presenter().cancelTicket();
    }

    /**
     * Builds the request from the selections kept by the earlier steps. The onward mode id is sent
     * as it is, so it is -1 if no onward mode was ever chosen.
     */
    private void submitCancelRequest() {
        ViewUtils.setVisibility(ctaView, View.GONE);
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_REFUND);
        if (fragment != null && fragment instanceof FlightsCancelConfirmFragment) {
            FlightsCancelConfirmFragment f = (FlightsCancelConfirmFragment) fragment;
            trackRefundCalculation(f);
        }
        final FlightsCancelRequestModel model = new FlightsCancelRequestModel();
        model.transactionId = transactionId;
        model.onwardCancelModeId = onwardCancelModeId;
        // For example, a one-way trip with onward mode 4 and no return choice sends
        // onwardCancelModeId 4 and returnCancelModeId null.
        model.returnCancelModeId = returnCancelModeId == NO_SELECTION ? null : returnCancelModeId;
        model.onwardPassengerIds = onwardPassengerIds;
        model.returnPassengersIds = returnPassengerIds;
        showCancelRequest(model);
    }


    /**
     * Pops every step back to and including passenger selection, then places the request fragment
     * without a back stack entry. The stack is then empty, so Back from this screen finishes the
     * activity.
     */
    private void showCancelRequest(FlightsCancelRequestModel cancelModel) {
        getSupportFragmentManager().popBackStack(TAG_PASSENGER_SELECTION, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        final FlightTicketCancelRequestFragment fragment = FlightTicketCancelRequestFragment.newInstance(cancelModel);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment, TAG_CANCEL_REQUEST)
                .commitAllowingStateLoss();
    }

    /**
     * Builds a minimal order detail with orderID -1 and the transaction id. Email and header come
     * from the passenger details once they are loaded; otherwise both stay empty strings.
     */
    private void onWriteToUs() {
        CustomerSupportOrdersData.LiteOrderDetail transactionDetails = new CustomerSupportOrdersData.LiteOrderDetail();
        transactionDetails.orderID = -1L;
        transactionDetails.transactionId = transactionId;
        String emailId = "";
        String headerText = "";
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_PASSENGER_SELECTION);
        if (fragment != null && fragment instanceof FlightCancelPassengerSelectionFragment) {
            final FlightCancelPassengerSelectionFragment f = (FlightCancelPassengerSelectionFragment) fragment;
            if (f.presenter().getPassengerDetails() != null) {
                if (f.presenter().getPassengerDetails().communicationInfo != null) {
                    emailId = f.presenter().getPassengerDetails().communicationInfo.email;
                }
                headerText = f.presenter().getPassengerDetails().csrTitle;
            }
            trackCallToOta(f, "write_to_us");
        }
        openGarmeFen(transactionDetails, emailId, headerText);
    }

    /**
     * Resolves a fixed deep link to the support write-to-us screen and attaches the category, the
     * source, the Parceler-wrapped order detail, the email and the header as extras before
     * launching it from this activity.
     */
    private void openGarmeFen(CustomerSupportOrdersData.LiteOrderDetail transactionDetails, String emailId, String headerText) {
        final IntentAction action = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/customersupport/writetous?orderType=36");
        action.putExtra("categoryName", "flights");
        action.putExtra("source", "flights_cancel");
        action.putExtra("transactionDetails", Parcels.wrap(transactionDetails));
        action.putExtra("email_id", emailId);
        action.putExtra("header_info", headerText);
        action.performAction(this);
    }

    private void onUnknownCta() {
        Logger.log(className, "unknown cta type");

    }

    /**
     * Reply to cancelTicket. A non-null model opens the ticket cancel dialog, built with the
     * ticket model from the intent; a null model only shows an API error toast.
     */
    @Override
    public void showCancelModel(FlightsTicketCancelModel model) {
        hideLoading();
        if (model != null) {
            final FlightsTicketCancelDialogFragment fragment = FlightsTicketCancelDialogFragment.newInstance(eTicketModel, model);
            getSupportFragmentManager().beginTransaction()
                    .add(fragment, FlightsErrorDialogFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        } else {
            ZalretoApplication.getInstance().showToast(R.string.tz_virality_api_error);
        }
    }

    /**
     * The user sees a generic message, and the same message is recorded with the error type under
     * the section "cancellation".
     */
    @Override
    public void showError(Throwable e) {
        hideLoading();
        ZalretoApplication.getInstance().showToast(getString(R.string.tz_food_activity_error_message));
        trackError("cancellation", e, getString(R.string.tz_food_activity_error_message));
    }

    /**
     * Sends the selected and total counts for each leg as "selected,total" strings. For example, 2
     * of 3 onward passengers with no return adapter gives "2,3" and ",". Return counts are read
     * only when the onward adapter exists.
     */
    private void trackPassengerSelection(@NonNull FlightCancelPassengerSelectionFragment f) {
        String onwardSelected = "";
        String onwardTotal = "";
        String returnSelected = "";
        String returnTotal = "";
        if (StringUtils.isNotNull(f.getOnwardAdapter())) {
            onwardSelected += "" + f.getOnwardAdapter().getSelectedIds().size();
            onwardTotal += "" + f.getOnwardAdapter().getItemCount();
            if (StringUtils.isNotNull(f.getReturnAdapter())) {
                returnSelected += "" + f.getReturnAdapter().getSelectedIds().size();
                returnTotal += "" + f.getReturnAdapter().getItemCount();
            }
        }
        analytics.trackCancelTap(getString(R.string.tz_flights_cancellation_traveler_select_cta), transactionId + "", onwardSelected + "," + onwardTotal, returnSelected + "," + returnTotal);
    }

    private void trackCancelType(String onwardText, String returnText) {
        analytics.trackCancelView(getString(R.string.tz_flights_cancellation_type_cta), transactionId, onwardText, returnText);
    }

    /**
     * totalCharges stays empty when cancelCharges is null; the cashback and refund amount are sent
     * as the model holds them.
     */
    private void trackRefundCalculation(@NonNull FlightsCancelConfirmFragment f) {
        String totalCharges = "";
        String cashBack = f.getModesModel().cashbackProcessed;
        String amount = f.getModesModel().refundAmount;
        if (StringUtils.isNotNull(f.getModesModel().cancelCharges)) {
            totalCharges = f.getModesModel().cancelCharges.totalCharges;
        }
        analytics.trackCancelDetail(getString(R.string.tz_flights_cancellation_refund_calculation_cta), transactionId, totalCharges, cashBack, amount);
    }

    /**
     * Sends nothing until the passenger details have loaded; a leg that is absent from those
     * details sends an empty already-cancelled value.
     */
    private void trackCallToOta(@NonNull FlightCancelPassengerSelectionFragment f, String cancelSource) {
        String alreadyCanceledOnward = "";
        String alreadyCanceledReturn = "";
        if (StringUtils.isNotNull(f.presenter().getPassengerDetails())) {
            if (StringUtils.isNotNull(f.presenter().getPassengerDetails().onwardPassengerDetails)) {
                alreadyCanceledOnward = "" + f.presenter().getPassengerDetails().onwardPassengerDetails.getAlreadyCancelledPassengers();
            }
            if (StringUtils.isNotNull(f.presenter().getPassengerDetails().returnPassengerDetails)) {
                alreadyCanceledReturn = "" + f.presenter().getPassengerDetails().returnPassengerDetails.getAlreadyCancelledPassengers();
            }
            analytics.trackCancelDetail(getString(R.string.tz_flights_cancellation_already_canceled_cta), transactionId, cancelSource, alreadyCanceledOnward, alreadyCanceledReturn);
        }

    }

    /**
     * AppUtils.errorType turns the throwable into an error type string, and the event is tagged
     * "flights_cancel".
     */
    private void trackError(String section, Throwable e, String message) {
        String errorType = AppUtils.errorType(e);
        analytics.trackCancelStage(getString(R.string.tz_flights_screen_errors), "flights_cancel", section, errorType, message);
    }

    /**
     * Creates a new loader over the content view only when none is showing, so repeated calls do
     * not stack overlays.
     */
    public void showLoading() {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = ProgressLoader.create(findViewById(android.R.id.content));
            loadingDialog.jhampakView.start();
            loadingDialog.show();
        }
    }

    /**
     * Does nothing when no loader exists or when it is already hidden.
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * With more than one step on the stack, Back returns to the previous step. On the first step
     * (one entry), or after the request screen (no entries), the activity finishes instead of
     * popping to an empty container.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            finish();
        }
    }
}
