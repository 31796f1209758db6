/*
 * Shows a bottom-anchored dialog that lists cancellation reasons from a CancelCabResponse and
 * turns the user's pick into a CancelReasonResult. Picking a row enables the submit button.
 * Submitting branches on the reason's actionType: it can open an interrupt dialog with
 * call-to-action buttons, open a text-input dialog, or submit at once. Results are pushed on
 * reasonSubject, which a DriverDetailsFragment parent is handed in onCreateView. The submitted
 * flag and dismissReason decide whether onDismiss logs a "closed" event. A separate path updates
 * the drop location through the cabs API when a location-pick result arrives in onActivityResult.
 */
package com.valvaro.cabs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.constants.Constants;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.events.UserLocationEvent;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.JhampakView;
import com.valvaro.app.R;
import com.valvaro.cabs.activity.CabsLocationPickerActivityV2;
import com.valvaro.cabs.data.BookedCabDetails;
import com.valvaro.cabs.data.CancelCabResponse;
import com.valvaro.cabs.data.CancelReason;
import com.valvaro.cabs.data.CancelReasonResult;
import com.valvaro.cabs.data.DropRequest;
import com.valvaro.cabs.data.ErrorOption;
import com.valvaro.cabs.data.GeoAddress;
import com.valvaro.cabs.data.TrackingCabResponse;
import com.valvaro.cabs.dialogs.ErrorOptionDialog;
import com.valvaro.cabs.events.CabsEventBus;
import com.valvaro.cabs.service.CabsApi;

import org.parceler.Parcels;

public class CancellationReasonsDialog extends BaseDialogFragment {

    private static final String tag = CancellationReasonsDialog.class.getSimpleName();
    /**
     * Bundle keys written by newInstance and read back in onCreate; the two must stay in sync.
     */
    private static final String reasonKey = "reason";
    private static final String cabDetailKey = "cab_detail";
    private static final String reasonDialogTag = "reason_dialog";
    private static final String typeKey = "type";
    private static final String typeAltKey = "type";
    private static final String externalCabIdKey = "external_cab_id";
    private static final String cabIdKey = "cab_id";
    /**
     * Values reported by onDismiss as how the dialog was closed: the toolbar cross (the default)
     * or the secondary cancel button.
     */
    private static final String crossValue = "cross";
    private static final String buttonValue = "button";

    /**
     * Recreated in every onCreateView, so each new view gets a fresh subject. It emits one result
     * per submission, from the text-input, direct and call-to-action paths.
     */
    rx.subjects.PublishSubject<CancelReasonResult> reasonSubject;
    private CancelCabResponse cancelCabResponse;
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private CancelReasonAdapter adapter;
    private JhampakView jhampakView;
    private CancelReason cancelReason;
    BookedCabDetails bookedCabDetails;
    /**
     * Set true whenever a result is emitted, so onDismiss skips the "closed without submitting"
     * event; reset to false each time the view is built.
     */
    boolean submitted = false;
    /**
     * Starts as the cross value, becomes the button value when the secondary button is used, and
     * is reset to the cross value after onDismiss logs it.
     */
    String dismissReason = crossValue;

    /**
     * onCreate reads getArguments() unconditionally, so the dialog must be built through this
     * factory. Both objects are Parceler-wrapped so onCreate can unwrap them.
     */
    public static CancellationReasonsDialog newInstance(CancelCabResponse reasons, BookedCabDetails cabDetails) {
        CancellationReasonsDialog dialog = new CancellationReasonsDialog();
        Bundle args = new Bundle();
        args.putParcelable(reasonKey, Parcels.wrap(reasons));
        args.putParcelable(cabDetailKey, Parcels.wrap(cabDetails));
        dialog.setArguments(args);
        return dialog;
    }


    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before content is attached, so this runs on the fresh
        // dialog before onCreateView supplies the layout.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1: no-title dialog style
        setStyle(1, ZalretoApplication.getInstance().getThemeId());

        // If an argument unwraps to null, the check only skips the assignment and the field stays
        // null.
        if (Parcels.unwrap(getArguments().getParcelable(reasonKey)) != null) {
            cancelCabResponse = Parcels.unwrap(getArguments().getParcelable(reasonKey));
        }

        if (Parcels.unwrap(getArguments().getParcelable(cabDetailKey)) != null) {
            bookedCabDetails = Parcels.unwrap(getArguments().getParcelable(cabDetailKey));
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tz_dialog_cancellation_reasons, container, false);

        // Pins the dialog to the bottom of the screen and applies the slide animation style before
        // the view is returned.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        // Created before the parent hook below, so whatever the parent reads through
        // getReasonSubject is this view's subject.
        reasonSubject = rx.subjects.PublishSubject.create();

        // Only a DriverDetailsFragment parent is wired to the results; under any other parent,
        // results reach only callers of getReasonSubject.
        if (getParentFragment() instanceof DriverDetailsFragment)
            ((DriverDetailsFragment) getParentFragment()).subscribeToReasonSelection(this);

        subscriptions = new rx.subscriptions.CompositeSubscription();

        toolbar = ((Toolbar) rootView.findViewById(R.id.toolbar_fragment));

        setupToolbar(cancelCabResponse.title, R.drawable.tz_shopping_wizard_close);

        recyclerView = ((RecyclerView) rootView.findViewById(R.id.rv_cancel_reasons));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        Button submitButton = ((Button) rootView.findViewById(R.id.text_input_submit));
        Button cancelButton = (Button) rootView.findViewById(R.id.text_input_cancel);
        View cancelLayout = rootView.findViewById(R.id.cancel_layout);

        // Null or empty server text keeps the layout's default label.
        if (!TextUtils.isEmpty(cancelCabResponse.primaryCtaText)){
            submitButton.setText(cancelCabResponse.primaryCtaText);
        }

        // Stays disabled until the adapter reports a selection, so onCancelClicked always finds a
        // chosen reason.
        submitButton.setEnabled(false);

        ViewObservables.throttledClicks(submitButton).subscribe(aVoid -> onCancelClicked(), Logger::logException);
        // The secondary button closes the dialog and records the button as the close reason for
        // onDismiss.
        ViewObservables.throttledClicks(cancelButton).subscribe(aVoid -> {
            dismissAllowingStateLoss();
            dismissReason = buttonValue;
        }, Logger::logException);

        // The secondary button row is shown only when the server sends text for it; null or empty
        // text hides it.
        if (!TextUtils.isEmpty(cancelCabResponse.secondaryCtaText)){
            cancelButton.setText(cancelCabResponse.secondaryCtaText);
            cancelLayout.setVisibility(View.VISIBLE);
        } else {
            cancelLayout.setVisibility(View.GONE);
        }

        adapter = new CancelReasonAdapter(getContext(), cancelCabResponse.cancelReasons);

        recyclerView.setAdapter(adapter);

        submitted = false;

        // Each selection enables submit and logs the chosen reason's display text. The emitted
        // position is not used; the reason is re-read through getSelectedReason.
        adapter.getSelectionSubject().subscribe(position -> {
            submitButton.setEnabled(true);
            CancelReason selectedReason = getSelectedReason();
            ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                    .setCategory("cabs")
                    .setAction(R.string.tz_cabs_cancel_reason_selected)
                    .setType(bookedCabDetails.type)
                    .setValue(selectedReason.displayText)
                    .setOrderId(orderIdOf(bookedCabDetails.trackingCabResponse)));
        }, Logger::logException);

        return rootView;
    }


    protected void setupToolbar(String headerText, @DrawableRes int leftIcon) {
        toolbar.setTitle(headerText);
        toolbar.setNavigationIcon(leftIcon);
        // Closing through the navigation icon leaves dismissReason at the cross value.
        toolbar.setNavigationOnClickListener(view -> getDialog().dismiss());
        AppUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);
    }


    /**
     * Logs the submit click, then routes by actionType: 6 opens the interrupt dialog, 4 asks for
     * text, and 5 submits directly. Any other value only logs the click.
     */
    final void onCancelClicked() {
        CancelReason selectedReason = getSelectedReason();

        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setCategory("cabs")
                .setAction(R.string.tz_cabs_cancel_booking_button_clicked)
                .setType(bookedCabDetails.type)
                .setValue(selectedReason.displayText)
                .setOrderId(orderIdOf(bookedCabDetails.trackingCabResponse)));

        // The selected index from ErrorOptionDialog indexes into actionData.cta inside
        // handleCtaClick. One "shown" event is logged for the pop-up, plus one per CTA.
        if (6 == selectedReason.actionType){
            // Interrupt the cancellation with a dialog offering call-to-action options
            ErrorOption errorOption = selectedReason.actionData;
            ErrorOptionDialog dialog = ErrorOptionDialog.newInstance(errorOption, null, false);
            // Added as a child fragment, so it lives in this dialog's child fragment manager under
            // reasonDialogTag.
            getChildFragmentManager().beginTransaction().add(dialog, reasonDialogTag).commit();

            // Results are moved to the main thread because handleCtaClick launches activities and
            // dismisses this fragment.
            dialog.getSelectionSubject()
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(ctaIndex -> handleCtaClick(selectedReason, ctaIndex, errorOption.subTitle));

            ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                    .setCategory("cabs")
                    .setAction(R.string.tz_cabs_cancel_booking_interrupt_pop_up_shown)
                    .setType(bookedCabDetails.type)
                    .setDetail(errorOption.subTitle)
                    .setOrderId(orderIdOf(bookedCabDetails.trackingCabResponse)));

            for (ErrorOption.Cta cta : errorOption.cta) {
                trackEvent(R.string.tz_cabs_cancel_booking_interrupt_pop_up_ctas_shown, bookedCabDetails.type, errorOption.subTitle, cta.title);
            }
        } else if (4 == selectedReason.actionType) {
            // Ask the user for a detailed reason before submitting
            TextInputDialog dialog = new TextInputDialog(getContext(), selectedReason.actionData);
            // The typed text travels with the reason id. submitted is set before dismissing so
            // that onDismiss does not log a close event.
            subscriptions.add(dialog.getResultObservable().subscribe(result -> {
                reasonSubject.onNext(new CancelReasonResult(selectedReason.reason_id, result.text, selectedReason.partnerReason));
                submitted = true;
                ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                        .setCategory("cabs")
                        .setAction(R.string.tz_cabs_cancel_detailed_reason_submitted)
                        .setDetail(result.text)
                        .setValue(bookedCabDetails.trackingCabResponse.displayName)
                        .setType(bookedCabDetails.type));
                dismissAllowingStateLoss();
            }));
            dialog.show(bookedCabDetails.type);
            trackEvent(R.string.tz_cabs_cancel_detailed_reason_popup_shown, bookedCabDetails.type,
                    null, bookedCabDetails.trackingCabResponse.displayName);
        } else if (5 == selectedReason.actionType) {
            // Emits the reason without dismissing; this dialog stays open unless the listener
            // closes it.
            submitReason(selectedReason);
        }
    }

    /**
     * Returns null when the passed response is null, so events are sent without an order id; for
     * example, order id 1234 becomes "1234".
     */
    private String orderIdOf(TrackingCabResponse trackingCabResponse) {
        return trackingCabResponse != null ? String.valueOf(bookedCabDetails.trackingCabResponse.orderId) : null;
    }

    /**
     * ctaIndex is the position in actionData.cta, and errorId is the pop-up subtitle, passed only
     * for logging. The dialog is dismissed afterwards whatever the CTA type, including unknown
     * types.
     */
    private void handleCtaClick(CancelReason cancelReason, Integer ctaIndex, String errorId) {
        ErrorOption.Cta cta = cancelReason.actionData.cta.get(ctaIndex);

        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setCategory("cabs")
                .setAction(R.string.tz_cabs_cancel_booking_interrupt_pop_up_cta_clicked)
                .setType(bookedCabDetails.type)
                .setDetail(errorId)
                .setValue(cta.title)
                .setOrderId(orderIdOf(bookedCabDetails.trackingCabResponse)));

        // 1: open the deep link, 7: go on with the cancellation
        if (1 == cta.actionType) {
            IntentAction intentAction = DeepLinkRouter.resolveUrlIntent(cta.data.deeplink);
            // setFlags replaces any flags the router set. REORDER_TO_FRONT brings an already
            // running target activity forward instead of stacking a new one.
            intentAction.getIntent().setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intentAction.performAction(getActivity());
        } else if (7 == cta.actionType) {
            // Goes on with the cancellation; this is the only CTA path that emits a result and
            // sets submitted.
            submitReason(cancelReason);
        }

        dismissAllowingStateLoss();
    }

    /**
     * The same code is passed by openLocationPicker and checked in onActivityResult, so both must
     * use this constant.
     */
    private static final int LOCATION_PICK_REQUEST_CODE = 6144;

    /**
     * Starts the picker for a result; the picked place returns to onActivityResult under the
     * "picker_place" extra.
     */
    private void openLocationPicker(int requestCode) {
        Intent intent = new Intent(getActivity(), CabsLocationPickerActivityV2.class);
        intent.putExtra("current_location_option", true);
        intent.putExtra("accuracy", 100);
        intent.putExtra("category", Constants.Category.CABS.getValue());
        intent.putExtra("company", Constants.Company.UBER.getValue());
        intent.putExtra("fetch_home_work_address", true);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Emits with null detail text and marks the submission; closing the dialog is left to the
     * caller.
     */
    private void submitReason(CancelReason cancelReason) {
        reasonSubject.onNext(new CancelReasonResult(cancelReason.reason_id, null, cancelReason.partnerReason));
        submitted = true;
    }

    public rx.Observable<CancelReasonResult> getReasonSubject() {
        return reasonSubject;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request code and RESULT_OK must match, so a cancelled pick is ignored; a
        // missing location is ignored as well.
        if (LOCATION_PICK_REQUEST_CODE == requestCode && Activity.RESULT_OK == resultCode) {
            UserLocation actionDataDestination = (UserLocation) data.getSerializableExtra("picker_place");
            if (actionDataDestination != null)
                updateDestination(actionDataDestination);
        }
    }

    /**
     * Builds a DropRequest from the picked coordinates, address and booking type. It then calls
     * bookCabForOrder on an IO thread and handles the outcome on the main thread. Progress is
     * shown first and hidden on every outcome path.
     */
    private void updateDestination(final UserLocation userLocation) {
        CabsApi cabsApi
                = CabsApplication.getInstance()
                .component().getCabsApi();

        final DropRequest dropRequest = new DropRequest();

        GeoAddress geoAddress = new GeoAddress();
        geoAddress.latitude = userLocation.lat;
        geoAddress.longitude = userLocation.lon;
        geoAddress.address = userLocation.formattedAddress;
        dropRequest.drop = geoAddress;
        dropRequest.type = bookedCabDetails.type;

        showProgress();

        // Added to subscriptions so the request is disposed in onDestroyView if the view goes away
        // first.
        subscriptions.add(cabsApi.bookCabForOrder(bookedCabDetails.trackingCabResponse.orderId, dropRequest)
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        Logger.logMessage("successfully updated the destination");
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logMessage("something went wrong while updating the destination address : " + e);
                        // The error toast appears only when the "ride_booked" preference holds a
                        // non-empty value; otherwise the failure is only logged.
                        if (!TextUtils.isEmpty(PreferenceStore
                                .getInstance()
                                .getString("ride_booked", ""))) {
                            Toast.makeText(ZalretoApplication.getInstanceContext(), "Unable to update the location to the server. Please try again.", Toast.LENGTH_SHORT).show();
                        }
                        hideProgress();
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        hideProgress();
                        Logger.logMessage("successfully updated the destination");
                        if (AppUtils.isMobileEndsWith4Check()) {
                            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
                            builder.setCategory("cabs")
                                    .setAction(R.string.tz_cabs_drop_location_changed)
                                    .setLabel("post Booking");

                            ClickEvents.sendBasicClick(builder);
                        }
                        // Notifies cab-details listeners of the new drop location, then closes
                        // this dialog.
                        ZalretoApplication.getInstance().component().eventBus().post(CabsEventBus.cabDetailsEvent, new UserLocationEvent(userLocation));
                        dismissAllowingStateLoss();
                    }
                }));
    }

    /**
     * Logs a close event only when nothing was submitted. The reason is then reset so the next
     * dismissal defaults to the cross value.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (!submitted) {
            ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                    .setCategory("cabs")
                    .setAction(R.string.tz_cabs_cancel_booking_dialogue_closed)
                    .setValue(dismissReason)
                    .setOrderId(orderIdOf(bookedCabDetails.trackingCabResponse))
                    .setType(bookedCabDetails.type));
            dismissReason = crossValue;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the text-input and drop-update subscriptions when the view is torn down.
        NetworkModule.disposeSubscription(subscriptions);
    }

    /**
     * Returns null before onCreateView has built the adapter. Otherwise it indexes cancelReasons
     * with the adapter's selected position, which must fall inside the list.
     */
    public CancelReason getSelectedReason() {

        if (adapter != null) {

            int position = adapter.getSelectedPosition();

            return cancelCabResponse.cancelReasons.get(position);

        }

        return null;
    }

    /**
     * Shared helper for the CTA and text-input pop-up events; unlike the other events it sends no
     * order id.
     */
    private void trackEvent(@StringRes int event, String type, String detail, String value) {
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setCategory("cabs")
                .setAction(event)
                .setType(type)
                .setDetail(detail)
                .setValue(value));
    }
}
