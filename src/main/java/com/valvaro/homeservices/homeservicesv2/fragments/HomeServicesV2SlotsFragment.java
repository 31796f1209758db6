/*
 * Shows the dates and time slots a service can be booked in, keeps the user's one date-and-time
 * choice in the slots model stored in the view state, and turns a confirmed choice into an order
 * request opened on a review screen. Loaded slots go through showData into showAnimatedData, which
 * hands them to the presenter, numbers their divisions and stores them. Adapter subjects send date
 * taps to selectDate and time taps to selectTime; both change that same stored model and push it
 * back to the adapter. A one-second timer moves a tooltip counter kept in the view state, and
 * every Rx subscription sits in one composite that onDestroy disposes. onCreate must read the
 * arguments before the presenter is created, because createPresenter uses them.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseMvpLceFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.AnalyticsEvent;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.valvaro.resources.AppResources;
import com.valvaro.resources.AppResources.ColorResource;
import com.valvaro.resources.AppResources.IdResources;
import com.valvaro.resources.AppResources.StringResources;
import com.valvaro.homeservices.homeservices.Models.HomeServicesOrderRequestModel;
import com.valvaro.homeservices.homeservicesv2.HomeServicesV2Application;
import com.valvaro.homeservices.homeservicesv2.activities.HomeServicesV2AddressListActivity;
import com.valvaro.homeservices.homeservicesv2.activities.HomeServicesV2OrderReviewActivity;
import com.valvaro.homeservices.homeservicesv2.adapter.SlotsAdapter;
import com.valvaro.homeservices.homeservicesv2.holders.HeaderWithMarginViewHolder;
import com.valvaro.homeservices.homeservicesv2.helpers.SavedLocationStore;
import com.valvaro.homeservices.homeservicesv2.mvp.contract.SlotsContract;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesPresenterModule;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesSlotsPresenter;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2IntentModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SelectedTimeModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotDate;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeDivision;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeValueModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2Slots;
import com.valvaro.homeservices.homeservicesv2.mvp.model.ViewItemModel;
import com.valvaro.homeservices.homeservicesv2.mvp.presenter.SlotsPresenter;
import com.valvaro.homeservices.homeservicesv2.mvp.viewstate.SlotsViewState;

import rx.Subscription;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

/**
 * Provides ui for slots.
 */
public class HomeServicesV2SlotsFragment extends BaseMvpLceFragment<SlotsContract.SlotsView, SlotsPresenter, HomeServicesV2Slots> implements SlotsContract.SlotsView {

    /**
     * Marks "nothing selected" at each of the three levels: date position, division within a date,
     * and time within a division.
     */
    public static final int NO_POSITION = -1;
    public static final int SLOT_STATE_NONE = 0;
    public static final int SLOT_STATE_TOOLTIP_ELIGIBLE = 2;

    private static final String TAG = HomeServicesV2SlotsFragment.class.getSimpleName();
    /**
     * Sent as orderSource on every order request that submitBooking builds.
     */
    private static final String ORDER_SOURCE = "MOBILE_APP";
    private static final int SLOT_STATE_ONE = 1;
    private static final int SLOT_STATE_SELECTED = 1;
    /**
     * The tooltip counter in the view state shows the tooltip once it reaches 3 and hides it once
     * it reaches 7. Starting from 0 with one tick per second, it appears on the third tick and
     * goes on the seventh.
     */
    private static final int TOOLTIP_MIN_STATE = 3;
    private static final int TOOLTIP_MAX_STATE = 7;

    private RecyclerView recyclerView;
    private SlotsAdapter slotsAdapter;
    private View emptyStateView;
    private JhampakView loaderView;
    /**
     * Holds the click, adapter-subject and tooltip-timer subscriptions and is also given to the
     * adapter, so the single dispose in onDestroy ends all of them.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    private Button confirmButton;
    private TextView tooltipView;
    /**
     * Set once the tooltip is visible, so timer ticks with counter 4 to 6 fall through instead of
     * calling showTooltip again.
     */
    private boolean tooltipShown;
    /**
     * Any emission ends the tooltip timer through takeUntil; hideTooltip and resetState emit on
     * it.
     */
    private rx.subjects.PublishSubject<Object> tooltipTimerSubject;
    /**
     * Taken from the DI component in onCreate, passed into the presenter, and used to register
     * error events and the slots-shown metadata.
     */
    private HomeServicesSlotsPresenter analytics;
    /**
     * Used both for the network-error state and for the empty state; getErrorView and getEmptyView
     * both resolve to it.
     */
    ErrorView errorView;

    /**
     * Null when the fragment was built without a model; every reader then falls back to "" or, for
     * quantity, to 1.
     */
    private HomeServicesV2IntentModel intentModel;
    private SavedLocationStore addressManager;

    /**
     * Wraps the model with Parceler under "intent_model", the key readIntentArguments reads. A
     * null model leaves the bundle empty, so intentModel stays null.
     */
    public static HomeServicesV2SlotsFragment newInstance(HomeServicesV2IntentModel model) {
        HomeServicesV2SlotsFragment fragment = new HomeServicesV2SlotsFragment();
        Bundle args = new Bundle();
        if (model != null) {
            args.putParcelable("intent_model", Parcels.wrap(model));
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be read before initComponent and before the presenter is created, because
        // createPresenter passes intentModel and addressManager on.
        readIntentArguments();
        initComponent();
    }

    private void readIntentArguments() {
        if (getArguments() != null && getArguments().getParcelable("intent_model") != null) {
            intentModel = Parcels.unwrap(getArguments().getParcelable("intent_model"));
        }
        // Created whether or not arguments exist, because createPresenter, submitBooking and
        // onActivityResult all call get() on it.
        addressManager = new SavedLocationStore();
    }

    private void initComponent() {
        // Builds a presenter-scoped subcomponent from the application component. The result
        // becomes analytics, which createPresenter needs, so this must run before the presenter
        // exists.
        analytics = HomeServicesV2Application.getInstance()
                .component()
                .plus(new HomeServicesPresenterModule())
                .getSlotsPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View slotsView = inflater.inflate(AppResources.LayoutResources.tz_home_services_v2_fragment_slots, container, false);
        bindViews(slotsView);
        return slotsView;
    }

    /**
     * Looks up every view and creates the composite subscription and the tooltip subject.
     * bindEvents is called last because it subscribes to the confirm button and to the adapter
     * created here.
     */
    private void bindViews(final View slotsView) {
        recyclerView = (RecyclerView) slotsView.findViewById(IdResources.tz_recycler_view);
        final LinearLayoutManager lmRepeatedAddOn = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(lmRepeatedAddOn);
        loaderView = (JhampakView) slotsView.findViewById(IdResources.tz_loader_view);
        emptyStateView = slotsView.findViewById(IdResources.tz_empty_state);
        final TextView emptyTextView = (TextView) slotsView.findViewById(IdResources.empty_text);
        emptyTextView.setText(getString(StringResources.tz_no_slots_available));
        errorView = (ErrorView) slotsView.findViewById(IdResources.tz_error_view);
        confirmButton = (Button) slotsView.findViewById(IdResources.tz_cta_confirm_booking);
        subscriptions = new rx.subscriptions.CompositeSubscription();
        slotsAdapter = new SlotsAdapter(getContext(), subscriptions);
        recyclerView.setAdapter(slotsAdapter);
        tooltipView = (TextView) slotsView.findViewById(IdResources.tz_tv_tooltip_view);
        tooltipTimerSubject = rx.subjects.PublishSubject.create();

        bindEvents();
    }

    private void bindEvents() {
        // Confirm taps go to onConfirmClicked, which checks that the selection is complete before
        // it submits.
        final Subscription subscription = ViewObservables.throttledClicks(confirmButton).subscribe(voidObservable -> onConfirmClicked());
        subscriptions.add(subscription);

        // The emitted value is ignored; any emission opens the address list.
        final Subscription addressSubscription = slotsAdapter.getAddressSelectionSubject().subscribe(isChangeAddress -> onChangeAddressClicked());
        subscriptions.add(addressSubscription);

        // Date taps arrive as positions in the date list, and time taps as a model that holds a
        // division index and a time index.
        final Subscription categorySubscription = slotsAdapter.getCategorySubject().subscribe(this::selectDate);
        subscriptions.add(categorySubscription);

        final Subscription timeSubscription = slotsAdapter.getSelectedTimeSubject().subscribe(this::selectTime);
        subscriptions.add(timeSubscription);
    }

    @Override
    public void showData(HomeServicesV2Slots slots) {
        super.showData(slots);
        showAnimatedData(slots);
    }

    @Override
    public void showAnimatedData(HomeServicesV2Slots slots) {
        getPresenter().loadSlots(slots);
        assignDivisionIndexes(slots);
        ((SlotsViewState) getViewState()).setSlots(slots);
        ViewUtils.show(confirmButton);
        final int tooltipPos = ((SlotsViewState) getViewState()).getTooltipPosition();
        // A counter already between 3 and 6 shows the tooltip at once. For example, at 5 it is
        // shown now, and the timer started below then hides it two ticks later at 7.
        if (tooltipPos >= TOOLTIP_MIN_STATE && tooltipPos < TOOLTIP_MAX_STATE) {
            showTooltip(slots.tooltipText);
            tooltipShown = true;
        }
        // Starts the timer only while the counter is below 7, so once the tooltip has been hidden
        // at 7 it does not return for this view state.
        if (shouldShowTooltip()) {
            scheduleTooltip();
        }
        updateConfirmButtonColor();
        super.showAnimatedData(slots);
        trackSlotsShown(slots);
    }

    @Override
    public void showSlots(List<ViewItemModel> slotsViewModel) {
        slotsAdapter.setItems(slotsViewModel);
    }

    /**
     * Writes each division's position within its own date into slotDivisionIndex; numbering
     * restarts at 0 for every date, so a date with three divisions gets 0, 1, 2.
     */
    private void assignDivisionIndexes(HomeServicesV2Slots slots) {
        List<HomeServicesV2SlotDate> dateList = slots.homeServicesV2SlotDateList;
        for (HomeServicesV2SlotDate slotDate : dateList) {
            for (int divisionIndex = 0; divisionIndex < slotDate.homeServicesV2SlotTimeDivisionList.size(); divisionIndex++) {
                slotDate.homeServicesV2SlotTimeDivisionList.get(divisionIndex).slotDivisionIndex = divisionIndex;
            }
        }
    }

    /**
     * White text when date, division and time are all chosen, translucent white otherwise. Every
     * selection handler calls this after it changes the model.
     */
    private void updateConfirmButtonColor() {
        if (isSelectionComplete()) {
            confirmButton.setTextColor((ContextCompat.getColor(getContext(), ColorResource.white)));
        } else {
            confirmButton.setTextColor((ContextCompat.getColor(getContext(), ColorResource.white_transparent)));
        }
    }

    /**
     * Walks three levels: the selected date, its selected division, and that division's selected
     * time. Short-circuit && means a deeper index is read only after the level above is known to
     * be set. The result is false before any slots are stored.
     */
    private boolean isSelectionComplete() {
        final HomeServicesV2Slots slots = ((SlotsViewState) getViewState()).getSlots();
        return (slots != null &&
                slots.selectedDatePosition != NO_POSITION &&
                slots.homeServicesV2SlotDateList.get(slots.selectedDatePosition).selectedSlotDivision != NO_POSITION &&
                slots.homeServicesV2SlotDateList.get(slots.selectedDatePosition).homeServicesV2SlotTimeDivisionList
                        .get(slots.homeServicesV2SlotDateList.get(slots.selectedDatePosition).selectedSlotDivision).selectedTimeItem != NO_POSITION);
    }

    /**
     * Needs stored slots, a counter below 7 and a non-blank tooltip text.
     */
    private boolean shouldShowTooltip() {
        final HomeServicesV2Slots slots = ((SlotsViewState) getViewState()).getSlots();
        final int tooltipSlotState = ((SlotsViewState) getViewState()).getTooltipPosition();
        return slots != null && tooltipSlotState < TOOLTIP_MAX_STATE && !StringUtils.isBlank(slots.tooltipText);
    }

    /**
     * Ticks once a second on the io scheduler, switches to the main thread, and adds one to the
     * counter stored in the view state on each tick. It stops when tooltipTimerSubject emits. From
     * 0: ticks 1 and 2 do nothing, 3 shows the tooltip, and 7 hides it, and that hide emits on the
     * subject and ends the timer.
     */
    private void scheduleTooltip() {
        final Subscription tooltipSubscription = rx.Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(tick -> {
                    // advance the tooltip state by one step per tick
                    final int tooltipPosition = ((SlotsViewState) getViewState()).getTooltipPosition() + 1;
                    ((SlotsViewState) getViewState()).setTooltipPosition(tooltipPosition);
                    return tooltipPosition;
                })
                .takeUntil(tooltipTimerSubject)
                .subscribe(new rx.Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // do nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        // do nothing
                    }

                    @Override
                    public void onNext(Object o) {
                        final HomeServicesV2Slots slots = ((SlotsViewState) getViewState()).getSlots();
                        final int state = ((SlotsViewState) getViewState()).getTooltipPosition();
                        if (state >= TOOLTIP_MIN_STATE && !tooltipShown) {
                            showTooltip(slots.tooltipText);
                        } else if (state >= TOOLTIP_MAX_STATE) {
                            hideTooltip();
                        }
                    }
                });
        // Kept in the composite so that onDestroy stops the timer even if the counter never
        // reached 7.
        subscriptions.add(tooltipSubscription);
    }

    private void showTooltip(String tooltipText) {
        tooltipView.setText(tooltipText);
        ViewUtils.show(tooltipView);
        tooltipShown = true;
    }

    /**
     * Stops the timer before hiding the view. The counter stays where it stopped, so
     * shouldShowTooltip keeps the timer from being started again.
     */
    private void hideTooltip() {
        if (tooltipTimerSubject != null) {
            tooltipTimerSubject.onNext(null);
        }
        ViewUtils.hide(tooltipView);
    }


    /**
     * Logs the click with the item id, then stamps originationSource on the shared intentModel, so
     * later readers of that model see it too. The address list is started with request code 1001,
     * which onActivityResult handles.
     */
    private void onChangeAddressClicked() {
        trackEvent(StringResources.tz_hs_address_date_page_service_at_change_clicked,
                "",
                intentModel != null ? intentModel.itemId : "",
                "",
                "");
        final Intent intent = new Intent(getContext(), HomeServicesV2AddressListActivity.class);
        if (intentModel != null) {
            intentModel.originationSource = "hs_address_date_page";
            intent.putExtra("intent_model", Parcels.wrap(intentModel));
        }
        startActivityForResult(intent, 1001);
    }

    /**
     * When the tapped date differs from the current one, moves the isDateSelected flag, records
     * the new position and clears every division and time choice on all dates, so no time stays
     * chosen under another date. Tapping the current date changes nothing but still refreshes the
     * button and logs. Example: selected 0, tap 2 → date 0 off, date 2 on, position 2, all times
     * cleared, button translucent.
     */
    private void selectDate(int selectedPosition) {
        HomeServicesV2Slots slots = ((SlotsViewState) getViewState()).getSlots();
        if (slots != null) {
            // unselect current position
            if (slots.selectedDatePosition != selectedPosition) {
                slots.homeServicesV2SlotDateList.get(slots.selectedDatePosition).isDateSelected = false;

                // select the date at current position
                slots.homeServicesV2SlotDateList.get(selectedPosition).isDateSelected = true;

                // update the current selected position in model
                slots.selectedDatePosition = selectedPosition;
                // Clears every date, not only the one left behind.
                clearSelections(slots.homeServicesV2SlotDateList);

                // apply latest model to view state
                ((SlotsViewState) getViewState()).setSlots(slots);
                if (slotsAdapter != null) {
                    slotsAdapter.updateSlotDates(slots.homeServicesV2SlotDateList);
                }
            }
            updateConfirmButtonColor();
            // Logged even when the tapped date was already selected.
            trackEvent(StringResources.tz_hs_select_date_clicked,
                    "",
                    getItemId(),
                    slots.homeServicesV2SlotDateList.get(selectedPosition).slotDate,
                    getVendorId());
        }
    }

    /**
     * Resets the division index, time index and isTimeSelected flags on every date, leaving no
     * selection anywhere.
     */
    private void clearSelections(List<HomeServicesV2SlotDate> homeServicesV2SlotDateList) {
        for (HomeServicesV2SlotDate date : homeServicesV2SlotDateList) {
            date.selectedSlotDivision = NO_POSITION;
            for (HomeServicesV2SlotTimeDivision timeDivision : date.homeServicesV2SlotTimeDivisionList) {
                timeDivision.selectedTimeItem = NO_POSITION;
                for (HomeServicesV2SlotTimeValueModel v : timeDivision.homeServicesV2SlotTimeValueModelList) {
                    v.isTimeSelected = false;
                }
            }
        }
    }

    /**
     * Handles a tap on time t in division d of the selected date. With no division chosen yet, it
     * selects d, t and the flag. Otherwise it sets d and loops: in d it either picks t, moves the
     * flag from the old time to t, or leaves a repeated t as it is; every other division is
     * cleared. Example: division 0 time 2 chosen, tap division 1 time 0 → division 1 holds time 0
     * and division 0 is emptied.
     */
    private void selectTime(HomeServicesV2SelectedTimeModel selectedTimeModel) {
        HomeServicesV2Slots slots = ((SlotsViewState) getViewState()).getSlots();
        // Taps that arrive before slots are stored, or with no model, are ignored.
        if (slots != null && selectedTimeModel != null) {
            // Relies on selectedDatePosition already pointing at a real date.
            final HomeServicesV2SlotDate selectedSlotDate = slots.homeServicesV2SlotDateList.get(slots.selectedDatePosition);
            if (selectedSlotDate.selectedSlotDivision == NO_POSITION) {
                // no time selected yet for this date, select the tapped one
                selectedSlotDate.selectedSlotDivision = selectedTimeModel.selectedSlotDivision;
                selectedSlotDate.homeServicesV2SlotTimeDivisionList.get(selectedSlotDate.selectedSlotDivision).selectedTimeItem = selectedTimeModel.selectedSlotTime;
                selectedSlotDate.homeServicesV2SlotTimeDivisionList.get(selectedSlotDate.selectedSlotDivision)
                        .homeServicesV2SlotTimeValueModelList
                        .get(selectedSlotDate.homeServicesV2SlotTimeDivisionList.get(selectedSlotDate.selectedSlotDivision).selectedTimeItem).isTimeSelected = true;
                // The chosen time's start and end are sent as the event's third and fourth values.
                final HomeServicesV2SlotTimeValueModel slot_eventDesc = selectedSlotDate.homeServicesV2SlotTimeDivisionList.get(selectedSlotDate.selectedSlotDivision)
                        .homeServicesV2SlotTimeValueModelList.get(selectedSlotDate.homeServicesV2SlotTimeDivisionList.get(selectedSlotDate.selectedSlotDivision).selectedTimeItem);
                trackEvent(StringResources.tz_hs_slot_clicked,
                        getVendorId(),
                        getItemId(),
                        slot_eventDesc.slotStartTime,
                        slot_eventDesc.slotEndTime);
            } else {
                // Set before the loop so the loop can tell the tapped division from the others.
                selectedSlotDate.selectedSlotDivision = selectedTimeModel.selectedSlotDivision;
                for (int divisionIndex = 0; divisionIndex < selectedSlotDate.homeServicesV2SlotTimeDivisionList.size(); divisionIndex++) {
                    // if same division, select the slot
                    if (divisionIndex == selectedSlotDate.selectedSlotDivision) {
                        if (selectedSlotDate.homeServicesV2SlotTimeDivisionList.get(divisionIndex).selectedTimeItem == NO_POSITION) {
                            // no time selected yet in this division
                            selectedSlotDate.homeServicesV2SlotTimeDivisionList.get(divisionIndex).selectedTimeItem = selectedTimeModel.selectedSlotTime;
                            selectedSlotDate.homeServicesV2SlotTimeDivisionList.get(divisionIndex).homeServicesV2SlotTimeValueModelList.get(selectedSlotDate.homeServicesV2SlotTimeDivisionList.get(divisionIndex).selectedTimeItem).isTimeSelected = true;
                        } else if (selectedSlotDate.homeServicesV2SlotTimeDivisionList.get(divisionIndex).selectedTimeItem != selectedTimeModel.selectedSlotTime) {
                            // user clicks the same division and now taps on different time. in this scenario, update the
                            // existing slot from the model
                            selectedSlotDate.homeServicesV2SlotTimeDivisionList.get(divisionIndex).homeServicesV2SlotTimeValueModelList.get(selectedSlotDate.homeServicesV2SlotTimeDivisionList.get(divisionIndex).selectedTimeItem).isTimeSelected = false;

                            // move the selection to the newly tapped time
                            selectedSlotDate.homeServicesV2SlotTimeDivisionList
                                    .get(divisionIndex).homeServicesV2SlotTimeValueModelList.get(selectedTimeModel.selectedSlotTime).isTimeSelected = true;

                            // update the model for provided user choice
                            selectedSlotDate.homeServicesV2SlotTimeDivisionList.get(divisionIndex).selectedTimeItem = selectedTimeModel.selectedSlotTime;

                        }
                        // Logged even when the same time is tapped again.
                        final HomeServicesV2SlotTimeValueModel slot_eventDesc = selectedSlotDate.homeServicesV2SlotTimeDivisionList.get(divisionIndex)
                                .homeServicesV2SlotTimeValueModelList.get(selectedTimeModel.selectedSlotTime);
                        trackEvent(StringResources.tz_hs_slot_clicked,
                                getVendorId(),
                                getItemId(),
                                slot_eventDesc.slotStartTime,
                                slot_eventDesc.slotEndTime);
                    } else {
                        // Clearing the other divisions keeps at most one time chosen per date.
                        selectedSlotDate.homeServicesV2SlotTimeDivisionList.get(divisionIndex).selectedTimeItem = NO_POSITION;
                        for (HomeServicesV2SlotTimeValueModel v : selectedSlotDate.homeServicesV2SlotTimeDivisionList.get(divisionIndex).homeServicesV2SlotTimeValueModelList) {
                            v.isTimeSelected = false;
                        }
                    }
                }
            }
            ((SlotsViewState) getViewState()).setSlots(slots);
            if (slotsAdapter != null) {
                slotsAdapter.selectDate(selectedSlotDate);
            }
            updateConfirmButtonColor();
        }
    }

    /**
     * When the choice is incomplete, shakes the title in the header at adapter position 4 and
     * shows a toast. findViewHolderForAdapterPosition returns null for a row that is not laid out,
     * so nothing happens if that header is off screen.
     */
    private void onConfirmClicked() {
        if (!isSelectionComplete()) {
            final RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(4);
            if (viewHolder instanceof HeaderWithMarginViewHolder) {
                final View tvGetItDone = ((HeaderWithMarginViewHolder) viewHolder).itemView.findViewById(IdResources.tz_tv_title);
                ViewUtils.shakeView(getContext(), tvGetItDone);
                ZalretoApplication.getInstance().showToast(StringResources.tz_hs_select_time_slot_toast_text);
            }
        } else {
            submitBooking();
        }
    }

    /**
     * Follows the three selected indexes to the chosen time and turns its start and end into two
     * order attributes, start first. It then fills the request from the slots, the intent model
     * and the saved address, and opens the review. Any exception while building, such as from
     * Integer.valueOf or a list lookup, is caught: progress is hidden, a generic toast shown and
     * the error logged.
     */
    private void submitBooking() {
        final HomeServicesV2Slots slots = ((SlotsViewState) getViewState()).getSlots();
        final HomeServicesOrderRequestModel orderRequestModel = new HomeServicesOrderRequestModel();
        showProgress();
        try {
            HomeServicesOrderRequestModel.OrderAttribute[] orderAttributes = new HomeServicesOrderRequestModel.OrderAttribute[2];
            final HomeServicesV2SlotTimeValueModel timeSlotFromDate = slots.homeServicesV2SlotDateList.get(slots.selectedDatePosition)
                    .homeServicesV2SlotTimeDivisionList
                    .get(slots.homeServicesV2SlotDateList.get(slots.selectedDatePosition).selectedSlotDivision)
                    .homeServicesV2SlotTimeValueModelList
                    .get(slots.homeServicesV2SlotDateList.get(slots.selectedDatePosition).homeServicesV2SlotTimeDivisionList
                            .get(slots.homeServicesV2SlotDateList.get(slots.selectedDatePosition).selectedSlotDivision).selectedTimeItem);
            orderAttributes[0] = new HomeServicesOrderRequestModel.OrderAttribute();
            orderAttributes[0].attributeId = Integer.valueOf(timeSlotFromDate.slotStartTimeId);
            orderAttributes[0].attributeValue = timeSlotFromDate.slotStartTime;
            orderAttributes[1] = new HomeServicesOrderRequestModel.OrderAttribute();
            orderAttributes[1].attributeId = Integer.valueOf(timeSlotFromDate.slotEndTimeId);
            orderAttributes[1].attributeValue = timeSlotFromDate.slotEndTime;

            orderRequestModel.orderAttributes = orderAttributes;
            orderRequestModel.companyId = slots.vendorId;
            orderRequestModel.orderSource = ORDER_SOURCE;
            orderRequestModel.promiseDeliveryDate = slots.homeServicesV2SlotDateList.get(slots.selectedDatePosition).slotDate;
            // Defaults to 1 when there is no intent model or its itemQuantity is blank; "3" gives
            // 3.
            orderRequestModel.quantity = intentModel != null && !StringUtils.isBlank(intentModel.itemQuantity) ?
                    Integer.valueOf(intentModel.itemQuantity) : 1;
            orderRequestModel.addressId = addressManager.get().id;
            orderRequestModel.externalSlotId = timeSlotFromDate.slotId;
            orderRequestModel.externalAddressId = timeSlotFromDate.externalAddressId;
            orderRequestModel.itemId = Integer.valueOf(slots.itemId);
            // Progress is hidden before navigation, so the loader is gone when the review screen
            // opens.
            hideProgress();
            trackEvent(StringResources.tz_hs_confirm_booking,
                    getVendorId(),
                    getItemId(),
                    getString(StringResources.tz_placeholder_with_hyphen, timeSlotFromDate.slotStartTime, timeSlotFromDate.slotEndTime),
                    slots.homeServicesV2SlotDateList.get(slots.selectedDatePosition).slotDate);
            openOrderReview(orderRequestModel);
        } catch (Exception ex) {
            hideProgress();
            ZalretoApplication.getInstance().showToast(getString(StringResources.tz_no_data_error_line1));

            Logger.e(TAG, ex);
        }
    }

    /**
     * The review screen receives the request under the "Payload" key.
     */
    private void openOrderReview(HomeServicesOrderRequestModel orderRequestModel) {
        final Intent intent = new Intent(getContext(), HomeServicesV2OrderReviewActivity.class);
        intent.putExtra("Payload", Parcels.wrap(orderRequestModel));
        startActivity(intent);
    }

    /**
     * Acts only on RESULT_OK with non-null data. The address-list result (1001) hides the tooltip
     * and confirm button, gives the presenter the newly saved address and reloads. Other request
     * codes go to super; cancelled results or null data reach neither path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 1001) {
                resetState();
                getPresenter().setSaveAddressResponse(addressManager.get());
                getPresenter().loadData();
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public String getSelectedDate() {
        return getString(StringResources.tz_select_date);
    }

    @Override
    public String getSelectedTime() {
        return getString(StringResources.tz_select_time);
    }

    @NonNull
    @Override
    public ViewState createViewState() {
        SlotsViewState viewState = new SlotsViewState();
        viewState.initHelper();
        return viewState;
    }

    @Override
    public void loadData() {
        getPresenter().loadData();
    }

    @Override
    public SlotsViewState getViewState() {
        return (SlotsViewState) super.getViewState();
    }

    @NonNull
    @Override
    public SlotsPresenter getPresenter() {
        return (SlotsPresenter) super.getPresenter();
    }

    @NonNull
    @Override
    public SlotsPresenter createPresenter() {
        return new SlotsPresenter(analytics, intentModel, addressManager.get());
    }

    /**
     * The LCE "content" view is the empty-state view; loaded slots show in the recycler, and both
     * error and empty states use errorView.
     */
    @Override
    public View getContentView() {
        return emptyStateView;
    }

    @Override
    public View getDataView() {
        return getDataAnimatedView();
    }

    @Override
    public View getDataAnimatedView() {
        return recyclerView;
    }

    @Override
    public View getErrorView() {
        return getEmptyView();
    }

    @Override
    public View getEmptyView() {
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return loaderView;
    }

    @Override
    public void showContent() {
        super.showContent();
        resetState();
        trackError("1", getString(StringResources.tz_no_slots_available));
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        errorView.setErrorType(ErrorView.TYPE_NETWORK);
        errorView.setRetryListener(view -> {
            getPresenter().loadData();
            errorView.setVisibility(View.GONE);
        });
        resetState();
        trackError("0", getString(StringResources.tz_mvp_internet_not_connected));
    }

    @Override
    public void showEmpty(Throwable e) {
        super.showEmpty(e);
        errorView.setErrorType(ErrorView.TYPE_GENERIC);
        errorView.setRetryListener(view -> {
            getPresenter().loadData();
            errorView.setVisibility(View.GONE);
        });
        resetState();
        trackError("0", e != null ? e.getMessage() : null);
    }

    /**
     * Stops the tooltip timer and hides the tooltip and confirm button; only showAnimatedData
     * shows confirm again.
     */
    private void resetState() {
        if (tooltipTimerSubject != null) {
            tooltipTimerSubject.onNext(null);
        }
        ViewUtils.hide(tooltipView, confirmButton);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkModule.disposeSubscription(subscriptions);
    }

    /**
     * Blank when there is no intent model; trackEvent then leaves that value unset.
     */
    private String getVendorId() {
        return intentModel != null ? intentModel.vendorId : "";
    }

    private String getItemId() {
        return intentModel != null ? intentModel.itemId : "";
    }

    /**
     * Sends a click event with category "HS" and the address/date screen. The four values map to
     * content, desc1, desc2 and desc3, and blank ones are skipped, so callers pass "" to leave a
     * slot out.
     */
    private void trackEvent(int eventDescResId, String cd1, String cd2, String cd3, String cd4) {
        final ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(getContext());
        eventBuilder.setEventCategory("HS")
                .setScreen("hs_address_date_page")
                .setEventDescFromResource(eventDescResId);
        if (!StringUtils.isBlank(cd1)) {
            eventBuilder.setContent(cd1);
        }
        if (!StringUtils.isBlank(cd2)) {
            eventBuilder.setDesc1(cd2);
        }
        if (!StringUtils.isBlank(cd3)) {
            eventBuilder.setDesc2(cd3);
        }
        if (!StringUtils.isBlank(cd4)) {
            eventBuilder.setDesc3(cd4);
        }
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Fills an error event with the given code and message for this screen; nothing is registered
     * when analytics is null.
     */
    private void trackError(String errorCode, String errorMsg) {
        final AnalyticsEvent analyticsEvent = new AnalyticsEvent();
        analyticsEvent.eventTitle = getString(StringResources.tz_hs_slot_page_error_shown);
        analyticsEvent.screen = "hs_address_date_page";
        analyticsEvent.errorCode = errorCode;
        analyticsEvent.errorMessage = errorMsg;
        analyticsEvent.itemId = intentModel != null ? intentModel.itemId : "";
        if (analytics != null) {
            analytics.register(analyticsEvent);
        }
    }

    /**
     * Collects product id and name, and adds the address only when the location read through a new
     * SavedLocationStore is valid. The map goes to analytics with the slot-page drop title.
     */
    private void trackSlotsShown(HomeServicesV2Slots slots) {
        final Map<String, Object> metadata = new HashMap<>();
        final SavedLocationStore addressManager = new SavedLocationStore();
        metadata.put("product_id", slots.itemId);
        metadata.put("product_name", slots.productName);
        if (addressManager.isValidLocation(addressManager.get())) {
            metadata.put("address", addressManager.get().address);
        }
        if (analytics != null) {
            analytics.storeSlots(getString(StringResources.tz_hs_slot_page_drop), metadata);
        }
    }
}
