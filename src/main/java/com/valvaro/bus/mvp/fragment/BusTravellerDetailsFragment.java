/*
 * Drives the traveller and contact form screen of a bus checkout. onCreate reads a
 * BusCheckOutRequest from the activity intent and derives the seat gender map and seat names that
 * the presenter is built with. bindViews then wires six BusTravellerDetailsView forms and a
 * contact view. TravellerView callbacks fill the forms, scroll to an invalid one or open order
 * review. Each form's subjects can open a saved-profile bottom sheet: onTravellerResponse marks
 * the picked profile selected and fills that form, and a profile handed back from a form is
 * deselected again. All Rx subscriptions share one CompositeSubscription, which is released in
 * onDestroy.
 */
package com.valvaro.bus.mvp.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalreto.ZalretoApplication;
import com.zalreto.bottomsheet.annotations.GenderTypes;
import com.zalreto.bottomsheet.fragment.BaseTravellerBottomSheetFragment;
import com.zalreto.bottomsheet.interfaces.BaseTravellerBottomSheetDataListener;
import com.zalreto.bottomsheet.interfaces.CategorySubmitValidatorListener;
import com.zalreto.bottomsheet.interfaces.BaseBottomSheetApiListener;
import com.zalreto.bottomsheet.models.BaseTravellerBottomSheetDataAndMapWrapper;
import com.zalreto.bottomsheet.models.BottomSheetEntry;
import com.zalreto.bottomsheet.models.CentralTravellerProfileModelWrapper;
import com.zalreto.bottomsheet.models.TravellerResponseModelWrapper;
import com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel;
import com.zalreto.centraltravellerprofile.validator.FormValidator;
import com.zalreto.components.fragments.BaseMvpLceFragment;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.valvaro.bus.R;
import com.valvaro.bus.core.BusModule;
import com.valvaro.bus.models.BusJourneyParams;
import com.valvaro.bus.models.BusBookingRecord;
import com.valvaro.bus.models.BusCheckOutRequest;
import com.valvaro.bus.mvp.contract.TravellerContract.TravellerView;
import com.valvaro.bus.mvp.data.BusModule2;
import com.valvaro.bus.mvp.data.BusTravellerService;
import com.valvaro.bus.mvp.model.travellerDetails.BusUserCommunicationModel;
import com.valvaro.bus.mvp.model.travellerDetails.StringPair;
import com.valvaro.bus.mvp.model.travellerDetails.TravellerFormState;
import com.valvaro.bus.mvp.filter.BusTravellerDetailsPresenter;
import com.valvaro.bus.mvp.view.BusContactDetailsView;
import com.valvaro.bus.mvp.view.BusTravellerDetailsView;
import com.valvaro.bus.mvp.viewstate.BusUserCommunicationViewState;
import com.valvaro.bus.helper.BusAnalytics;
import com.valvaro.bus.helper.BusHelper;
import com.valvaro.bus.helper.BusTravellerProfileValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

public class BusTravellerDetailsFragment extends
    BaseMvpLceFragment<TravellerView, BusTravellerDetailsPresenter, BusUserCommunicationModel> implements
    BaseTravellerBottomSheetDataListener, CategorySubmitValidatorListener, BaseBottomSheetApiListener,
    TravellerView {

    /**
     * Log tag used by the static error callbacks below.
     */
    static final String TAG = BusTravellerDetailsFragment.class.getSimpleName();
    /**
     * Child fragment tag used to find a bottom sheet that is already added, so showBottomSheet
     * opens a new one only when none is present.
     */
    private static final String BOTTOM_SHEET_TAG = "bottom_sheet";
    BusTravellerService component;
    ArrayList<BusTravellerDetailsView> travellerViews;
    BusContactDetailsView contactDetailsView;
    BusCheckOutRequest checkOutRequest;
    private View contentView;
    private Button proceedButton;
    private ErrorView errorView;
    private View loadingView;
    /**
     * Maps each seat name to "FEMALE" for a ladies seat or "GENERAL" otherwise. It stays null when
     * no checkout request was found.
     */
    private Map<String, String> seatGenderMap;
    /**
     * Seat names in checkout order, filled as a side effect of buildSeatGenderMap. Its size is the
     * seat count sent in click analytics.
     */
    private ArrayList<String> seatNames;
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * True until the first onDataReady. Its current value is passed to each new bottom sheet.
     */
    private boolean isFirstLoad = true;
    /**
     * Saved profiles for the bottom sheet. This same list instance is handed to newInstance, and
     * onDataReady refills it in place.
     */
    private List<CentralTravellerProfileModel> travellerProfiles;
    /**
     * Maps a profile id to the 1-based traveller number using it, or to
     * AdapterView.INVALID_POSITION (-1) after deselection. onDataReady replaces the whole map.
     */
    private HashMap<Integer, Integer> travellerNumberMap;
    private BaseTravellerBottomSheetFragment bottomSheetFragment;
    private LinearLayout travellerContainer;
    private NestedScrollView scrollView;

    @NonNull
    @Override
    public BusTravellerDetailsPresenter createPresenter() {
        return createPresenterInstance();
    }

    @NonNull
    @Override
    public BusTravellerDetailsPresenter getPresenter() {
        // Delegates to getTravellerPresenter, which calls super.getPresenter(). Calling this
        // override from there instead would recurse.
        return getTravellerPresenter();
    }


    public static BusTravellerDetailsFragment newInstance() {
        // The arguments bundle stays empty because the checkout data is read from the hosting
        // activity's intent in onCreate.
        Bundle args = new Bundle();
        BusTravellerDetailsFragment fragment = new BusTravellerDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createPresenterInstance reads component, seatGenderMap, seatNames and checkOutRequest,
        // so all of them must be set before the presenter is created.
        component = BusModule.getInstance().component().createBusViewComponent(new BusModule2()).seatRepository();
        // Created here because onCreate runs before onCreateView, whose bindViews adds
        // subscriptions to it.
        subscriptions = new rx.subscriptions.CompositeSubscription();

        if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null &&
            getActivity().getIntent().getExtras().containsKey("bus_checkout_request")) {
            // Parcels.unwrap restores the BusCheckOutRequest that Parceler wrapped under the
            // "bus_checkout_request" key.
            checkOutRequest = Parcels.unwrap(getActivity().getIntent().getExtras().getParcelable("bus_checkout_request"));
        } else {
            Toast.makeText(getActivity(), getString(R.string.tz_toast_some_error_occurred), Toast.LENGTH_SHORT).show();
            getActivity().finish();
        }

        // The else branch calls finish() but onCreate goes on. In that case checkOutRequest is
        // still null, so the seat gender map is not built.
        if (checkOutRequest != null) {
            seatGenderMap = buildSeatGenderMap(checkOutRequest);
        }

        // The six form views are appended to this list in bindViews.
        travellerViews = new ArrayList<>();
    }

    /**
     * Example: seats A1 (ladiesSeat true) and A2 (false) give {A1=FEMALE, A2=GENERAL} and
     * seatNames [A1, A2]. A repeated seat name keeps only the last gender in the map but appears
     * twice in seatNames.
     */
    private Map<String, String> buildSeatGenderMap(final BusCheckOutRequest checkOutRequest) {
        Map<String, String> map = new HashMap<>();
        seatNames = new ArrayList<>();
        for (BusCheckOutRequest.Seat seat : checkOutRequest.seats) {
            map.put(seat.seatName, seat.ladiesSeat ? "FEMALE" : "GENERAL");
            seatNames.add(seat.seatName);
        }
        return map;
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        final View view = inflater.inflate(R.layout.tz_fragment_bus_traveller_details, container, false);
        // bindViews needs subscriptions and travellerViews, both of which onCreate creates.
        bindViews(view);
        return view;
    }

    @Override public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    private void bindViews(View view) {
        contentView = view.findViewById(R.id.tz_ll_bus_traveller_details_content_view);
        loadingView = view.findViewById(R.id.tz_bus_traveller_details_loading_view);
        errorView = (ErrorView) view.findViewById(R.id.tz_bus_traveller_details_error_view);

        AppBarLayout detailsAppBar = (AppBarLayout) view.findViewById(R.id.tz_bus_traveller_details_toolbar);
        // toolbar_main is looked up inside the app bar layout, not the whole view.
        Toolbar toolbar = (Toolbar) detailsAppBar.findViewById(R.id.toolbar_main);

        setupToolbarWithTitle(true, toolbar, getString(R.string.tz_bus_traveller_details_toolbar_heading));

        proceedButton = (Button) contentView.findViewById(R.id.tz_btn_proceed_cta);
        scrollView = (NestedScrollView) view.findViewById(R.id.tz_nsv_bus_traveller_details);
        travellerContainer = (LinearLayout) view.findViewById(R.id.tz_ll_traveller_container);
        contactDetailsView = (BusContactDetailsView) view.findViewById(R.id.tz_bus_contact_details);


        BusTravellerDetailsView travellerOne = (BusTravellerDetailsView) view.findViewById(R.id.tz_bus_traveller_1);
        BusTravellerDetailsView travellerTwo = (BusTravellerDetailsView) view.findViewById(R.id.tz_bus_traveller_2);
        BusTravellerDetailsView travellerThree = (BusTravellerDetailsView) view.findViewById(R.id.tz_bus_traveller_3);
        BusTravellerDetailsView travellerFour = (BusTravellerDetailsView) view.findViewById(R.id.tz_bus_traveller_4);
        BusTravellerDetailsView travellerFive = (BusTravellerDetailsView) view.findViewById(R.id.tz_bus_traveller_5);
        BusTravellerDetailsView travellerSix = (BusTravellerDetailsView) view.findViewById(R.id.tz_bus_traveller_6);

        // The list order fixes traveller numbering: index 0 is traveller 1. setTravellerData and
        // showTravellerDetails rely on this order.
        travellerViews.add(travellerOne);
        travellerViews.add(travellerTwo);
        travellerViews.add(travellerThree);
        travellerViews.add(travellerFour);
        travellerViews.add(travellerFive);
        travellerViews.add(travellerSix);

        // Proceed clicks go through throttledClicks to handlers created with this fragment. The
        // subscription is kept so onDestroy can dispose it.
        subscriptions.add(
            ViewObservables
                .throttledClicks(proceedButton)
                .subscribe(BusTravellerDetailsShowHandler.create(this), BusTravellerDetailsErrorHandler.create(this))
        );

        // Shared with every bottom sheet created later; onDataReady fills it.
        travellerProfiles = new ArrayList<>();

        // Each form gets two subscriptions: one for its request to open the bottom sheet and one
        // for a profile it hands back.
        for (int i = 0; i < travellerViews.size(); i++) {
            subscribeBottomSheet(travellerViews.get(i).getBottomSheetSubject());
            subscribeTravellerBackToBottomSheet(travellerViews.get(i).getGetTravellerBackToBottomSheetSubject());
        }

    }

    // Proceed button click: tracks the event and lets the presenter validate the forms
    static void onProceedClicked(BusTravellerDetailsFragment fragment, Void aVoid) {
        // Needs a non-null checkOutRequest. The seat count is sent as text, so three seats give
        // "3".
        BusAnalytics.sendClickEvent(new BusJourneyParams(R.string.tz_bus_traveller_details_proceed_cta_clicked,
            "bus_traveller_details", "", fragment.checkOutRequest.tripId,
            String.valueOf(fragment.checkOutRequest.seats.size())));
        fragment.getTravellerPresenter().saveTravellerDetails(fragment.travellerViews, fragment.contactDetailsView);
    }

    static void logProceedError(BusTravellerDetailsFragment fragment, Throwable throwable) {
        // Logs through the session from the injected component rather than through Logger.
        fragment.component.getSession().logFormat(TAG, throwable);
    }

    private void subscribeBottomSheet(rx.subjects.PublishSubject<BottomSheetEntry> bottomSheetSubject) {
        subscriptions.add(
            bottomSheetSubject.subscribe(BusTravellerDetailsBottomSheetHandler.create(this),
                BusTravellerDetailsErrorLogger.getInstance())
        );
    }

    static void onBottomSheetEntry(BusTravellerDetailsFragment fragment, BottomSheetEntry entry) {
        // Every entry is tracked, enabled or not. Only an enabled entry opens the sheet, passing
        // its label as the traveller type and its priority as the seat number.
        fragment.trackBottomSheetEntry(entry);
        if (entry.enabled) {
            fragment.showBottomSheet(entry.label, entry.priority);
        }
    }

    static void logBottomSheetError(final Throwable throwable) {
        // Logs with Logger under TAG. logSelectionError and logResponseError do the same.
        Logger.logError(TAG, throwable);
    }

    private void subscribeTravellerBackToBottomSheet(rx.subjects.PublishSubject<CentralTravellerProfileModel> travellerBackToBottomSheetSubject) {
        subscriptions.add(travellerBackToBottomSheetSubject.subscribe(BusTravellerDetailsProfileHandler.create(this),
            BusTravellerDetailsSaveErrorLogger.getInstance()));
    }

    static void logSelectionError(final Throwable throwable) {
        Logger.logError(TAG, throwable);
    }

    private void showBottomSheet(@GenderTypes String travellerType, int seatNumber) {
        // Looks up the sheet by BOTTOM_SHEET_TAG. A new sheet is built only when none is found or
        // the found one is no longer added, so repeated taps do not stack sheets.
        BaseTravellerBottomSheetFragment activeFragment = (BaseTravellerBottomSheetFragment) getChildFragmentManager().findFragmentByTag
            (BOTTOM_SHEET_TAG);
        if (StringUtils.isNull(activeFragment) || !activeFragment.isAdded()) {
            // The number 43 is passed as is. travellerProfiles and isFirstLoad reflect the last
            // onDataReady.
            bottomSheetFragment = BaseTravellerBottomSheetFragment
                .newInstance(43, travellerProfiles, isFirstLoad, seatNumber, travellerType);
            // The response subject is subscribed before the transaction is committed. A
            // PublishSubject gives a subscriber only the values emitted after it subscribes.
            subscribeTravellerResponse(bottomSheetFragment.travellerResponseObservable());
            getChildFragmentManager().beginTransaction().add(bottomSheetFragment, BOTTOM_SHEET_TAG)
                .commit();

        }
    }

    private void subscribeTravellerResponse(final rx.subjects.PublishSubject<TravellerResponseModelWrapper> travellerResponseObservable) {
        subscriptions.add(
            travellerResponseObservable.subscribe(BusTravellerDetailsResponseHandler.create(this),
                BusTravellerDetailsLoadErrorLogger.getInstance())
        );
    }

    static void onTravellerResponse(BusTravellerDetailsFragment fragment, TravellerResponseModelWrapper wrapper) {
        // The profile is marked selected first, and then the form numbered by
        // wrapper.travellerNumber is filled.
        fragment.updateTravellerSelection(wrapper);
        fragment.setTravellerData(wrapper);
    }

    static void logResponseError(final Throwable throwable) {
        Logger.logError(TAG, throwable);
    }

    @Override
    public void onDataReady(BaseTravellerBottomSheetDataAndMapWrapper data) {
        if (isFirstLoad) {
            this.isFirstLoad = false;
        }
        // Cleared and refilled in place, so any holder of this list instance sees the new
        // profiles.
        travellerProfiles.clear();
        travellerProfiles.addAll(data.responseModelList);
        travellerNumberMap = data.map;
    }


    private void updateTravellerSelection(TravellerResponseModelWrapper travellerResponseModelWrapper) {
        // Matches by id with equals, so every profile sharing the id is marked selected, unchecked
        // and mapped to the traveller number. For example, id 7 picked for traveller 2 stores 7 ->
        // 2.
        for (int j = 0; j < travellerProfiles.size(); j++) {
            if (travellerResponseModelWrapper.responseModel.id.equals(travellerProfiles.get(j).id)) {
                travellerProfiles.get(j).isSelected = true;
                travellerProfiles.get(j).isChecked = false;
                travellerNumberMap.put(travellerResponseModelWrapper.responseModel.id, travellerResponseModelWrapper.travellerNumber);
            }
        }
    }


    private void deselectTraveller(CentralTravellerProfileModel responseModel) {
        // Mirrors updateTravellerSelection: each matching profile is unselected and unchecked, and
        // its number becomes INVALID_POSITION (-1).
        for (int i = 0; i < travellerProfiles.size(); i++) {
            if (responseModel.id.equals(travellerProfiles.get(i).id)) {
                travellerProfiles.get(i).isSelected = false;
                travellerProfiles.get(i).isChecked = false;
                travellerNumberMap.put(responseModel.id, AdapterView.INVALID_POSITION);
            }
        }
    }

    private void setTravellerData(TravellerResponseModelWrapper data) {
        // travellerNumber is 1-based: 1 fills travellerViews.get(0) and 6 fills get(5). Any value
        // outside 1 to 6 throws IndexOutOfBoundsException.
        BusTravellerDetailsView selectedTravellerView = travellerViews.get(data.travellerNumber - 1);
        selectedTravellerView.setDataFromBottomSheet(data.responseModel);
    }

    @Override public void showErrorRes(final int errorPosition) {
        // errorPosition indexes travellerContainer's children. getY is that child's top within
        // travellerContainer, and the scroll view smooth-scrolls vertically to that offset.
        int yPosition = (int) travellerContainer.getChildAt(errorPosition).getY();
        scrollView.smoothScrollTo(0, yPosition);
    }

    @Override public void showTravellerDetails(final List<TravellerFormState> travellerStates,
                                               final StringPair userDetails) {

        // Form i shows travellerStates.get(i), so at most six states fit. Forms without a state
        // are not made visible here.
        for (int i = 0; i < travellerStates.size(); i++) {
            TravellerFormState travellerState = travellerStates.get(i);
            BusTravellerDetailsView travellerDetailsView = travellerViews.get(i);
            travellerDetailsView.setVisibility(View.VISIBLE);
            travellerDetailsView.setData(travellerState);
        }

        //Track page open
        trackPageShown();

        contactDetailsView.setVisibility(View.VISIBLE);
        contactDetailsView.setData(userDetails);

    }

    private void trackPageShown() {
        // Copies checkout fields into the record only when checkOutRequest exists. Otherwise only
        // the title is sent.
        BusBookingRecord busBookingRecord = new BusBookingRecord();
        busBookingRecord.title = "bus_traveller_details_page_shown";
        if(checkOutRequest != null) {
            busBookingRecord.startTime = checkOutRequest.source;
            busBookingRecord.endTime = checkOutRequest.destination;
            busBookingRecord.origin = checkOutRequest.fromName;
            busBookingRecord.destination = checkOutRequest.toName;
            busBookingRecord.fare = checkOutRequest.doj;
            busBookingRecord.remarks = checkOutRequest.tripId;
            busBookingRecord.operator = BusHelper.joinSeatNames(checkOutRequest.seats);
            busBookingRecord.status = checkOutRequest.totalPrice;
        }
        BusAnalytics.sendBookingEvent(busBookingRecord);
    }

    private void trackBottomSheetEntry(final BottomSheetEntry bottomSheet) {
        ClickHandler.ClickEventBuilder clickEventBuilder = new ClickHandler.ClickEventBuilder();
        clickEventBuilder.setEventCategory("bus");
        clickEventBuilder.setScreen("bus_traveller_details");
        clickEventBuilder.setDesc1(bottomSheet.iconUrl);
        clickEventBuilder.setDesc2(bottomSheet.subtitle);
        // Needs seatNames and checkOutRequest from onCreate. Desc4 joins the route, so fromName
        // Pune and toName Goa give "Pune-Goa".
        clickEventBuilder.setDesc3(String.valueOf(seatNames.size()));
        clickEventBuilder.setDesc4(String.format("%s-%s", checkOutRequest.fromName, checkOutRequest.toName));
        clickEventBuilder.setDesc5(String.valueOf(bottomSheet.priority));
        clickEventBuilder.setEventDesc(getString(R.string.tz_bus_traveller_details_seat_engagement));

        ZalretoApplication.getInstance().appComponent.getClickHandler().onAdvancedClick(clickEventBuilder);
    }

    @Override public void openPayment(final BusCheckOutRequest checkOutRequest) {
        // Opens order review only for a non-null request with a non-blank tripId. Anything else
        // shows the loading-failure toast.
        if (!StringUtils.isNull(checkOutRequest) && !StringUtils.isBlank(checkOutRequest.tripId)) {
            BusHelper.openOrderReview(getActivity(), checkOutRequest);
        } else {
            ZalretoApplication.getInstance().showToastMessage(getString(R.string.tz_pref_loading_fail));
        }
    }

    /**
     * This view state type receives the user communication model in showAnimatedData.
     */
    @NonNull @Override public com.hannesdorfmann.mosby.mvp.viewstate.ViewState createViewState() {
        return new BusUserCommunicationViewState();
    }

    /**
     * A first start (nothing to restore) loads the screen's data.
     */
    @Override
    public void onNewViewStateInstance() {
        loadData();
    }

    public void loadData() {
        getTravellerPresenter().loadData();
    }

    @NonNull public BusTravellerDetailsPresenter createPresenterInstance() {
        // Uses the fields prepared in onCreate. seatGenderMap and seatNames are passed as null
        // when no checkout request was found.
        return new BusTravellerDetailsPresenter(component, seatGenderMap, seatNames, checkOutRequest);
    }

    @NonNull public BusTravellerDetailsPresenter getTravellerPresenter() {
        return super.getPresenter();
    }

    @Override public View getContentView() {
        // The content view and the data view are both contentView.
        return getDataAnimatedView();
    }

    @Override public View getDataView() {
        return getDataAnimatedView();
    }

    @Override public View getDataAnimatedView() {
        return contentView;
    }

    @Override public View getErrorView() {
        // errorView serves as both the error view and the empty view. showError and showEmpty set
        // its type and retry listener.
        return errorView;
    }

    @Override public View getEmptyView() {
        return errorView;
    }

    @Override public View getLoadingView() {
        return loadingView;
    }

    @Override public void showError(final Throwable e) {
        super.showError(e);
        // Hides the proceed button and sets error type 1, where showEmpty uses 0, plus a retry
        // listener bound to this fragment.
        ViewUtils.hide(proceedButton);
        errorView.setErrorType(1);
        errorView.setRetryListener(BusTravellerDetailsEditClickListener.create(this));
    }

    static void onErrorRetryClicked(BusTravellerDetailsFragment fragment, View view) {
        // Both retry paths call loadData(false). onNewViewStateInstance uses the no-argument
        // loadData instead.
        fragment.getTravellerPresenter().loadData(false);
    }

    @Override public void showEmpty(final Throwable e) {
        super.showEmpty(e);
        ViewUtils.hide(proceedButton);
        errorView.setErrorType(0);
        errorView.setRetryListener(BusTravellerDetailsClickListener.create(this));
    }

    static void onEmptyRetryClicked(BusTravellerDetailsFragment fragment, View view) {
        fragment.getTravellerPresenter().loadData(false);
    }

    @Override public void showAnimatedData(final BusUserCommunicationModel data) {
        super.showAnimatedData(data);
        ((BusUserCommunicationViewState) getViewState()).setUserCommunication(data);
        getTravellerPresenter().loadTravellers(data);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Unsubscribes every click, bottom sheet and response subscription added in this fragment.
        NetworkUtils.disposeSubscription(subscriptions);
    }

    @Override
    public void onProfilesLoaded(rx.subjects.PublishSubject<CentralTravellerProfileModelWrapper> centralTravellerProfileModelWrapperSubject) {
        // Passes the bottom sheet's profile subject on to the presenter's fetchCentralTravellers.
        getTravellerPresenter().fetchCentralTravellers(centralTravellerProfileModelWrapperSubject);
    }

    @Override
    public void showSavedProfile(CentralTravellerProfileModelWrapper data) {

    }

    @Override
    public FormValidator getSubmitValidator() {
        // A new validator is created on each call.
        return new BusTravellerProfileValidator();
    }

    // A traveller removed from a form becomes selectable again in the bottom sheet
    static void onTravellerBackToBottomSheet(BusTravellerDetailsFragment fragment, CentralTravellerProfileModel model) {
        fragment.deselectTraveller(model);
    }
}
