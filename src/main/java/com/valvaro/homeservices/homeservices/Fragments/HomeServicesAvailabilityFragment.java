/*
 * Lets the user pick a day and a time slot for a home service, then builds an order request from
 * that pick and the address chosen on the next screen. The Mosby LCE base drives loading. showData
 * stores the response, turns it into four typed rows for AvailabilityAdapter and, after a short
 * delay, subscribes to the adapter's date and time streams. onDateSelected and onTimeSelected flip
 * isSelected flags in the response and record selectedDayIndex and selectedTimeIndex; they enable
 * the proceed button only once a time is chosen. Proceed opens the saved-address screen for a
 * result, and onActivityResult reads the chosen slot through those two indices and launches the
 * order review screen.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseMvpLceFragment;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.valvaro.resources.R;
import com.valvaro.homeservices.homeservices.Activities.HomeServicesOrderReviewActivity;
import com.valvaro.homeservices.homeservices.Activities.HomeServicesSavedAddressActivity;
import com.valvaro.homeservices.homeservices.Models.HomeServicesAvailabilityResponseModel;
import com.valvaro.homeservices.homeservices.Models.HomeServicesOrderRequestModel;
import com.valvaro.homeservices.homeservices.Models.TypedItem;
import com.valvaro.homeservices.homeservices.adapters.AvailabilityAdapter;
import com.valvaro.homeservices.homeservices.presenter.AvailabilityPresenter;
import com.valvaro.homeservices.homeservices.viewstate.AvailabilityViewState;
import com.valvaro.homeservices.homeservices.view.AvailabilityView;
import com.valvaro.homeservices.homeservices.utils.HomeServicesHelper;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Mosby LCE fragment typed on its view interface, presenter and response model. The base class
 * picks which state view is visible through the get...View overrides near the end of the class.
 */
public class HomeServicesAvailabilityFragment extends BaseMvpLceFragment<AvailabilityView, AvailabilityPresenter, HomeServicesAvailabilityResponseModel> {
    private static final String TAG = HomeServicesAvailabilityFragment.class.getName();

    /**
     * Request code for the saved-address screen. onActivityResult never compares against it, so
     * any returned result that carries data builds an order.
     */
    public static int REQUEST_CODE = 2034;
    @Inject public EventBus eventBus;
    /**
     * Index into the day array of the day shown as selected. buildItems resets it to 0,
     * onDateSelected moves it, and onActivityResult reads it to find the booked slot.
     */
    int selectedDayIndex;
    /**
     * Index into the selected day's bookingCapacityList. Only onTimeSelected sets it, so it keeps
     * its old value after a day change until a new time is tapped.
     */
    int selectedTimeIndex;
    private ErrorView errorView;
    private AppBarLayout appBar;
    private String serviceType;
    private RecyclerView recyclerView;

    private View emptyStateView;
    private TextView emptyText;
    Button proceedButton;
    private ProgressBar loadingView;
    AvailabilityAdapter adapter;
    private ErrorView loadErrorView;
    private RecyclerView parentRecyclerView;
    private LinearLayoutManager layoutManager;
    String serviceId;
    /**
     * Response last passed to showData. The selection handlers change its isSelected flags in
     * place, and onActivityResult reads the chosen slot from it, so it must be set before any of
     * them run.
     */
    HomeServicesAvailabilityResponseModel availabilityResponse;
    /**
     * Row list shared with the adapter: 0 is the date header, 1 the day array, 2 the time header
     * and 3 the time array of the selected day.
     */
    ArrayList<TypedItem> items;
    public static HomeServicesAvailabilityFragment newInstance(String serviceId, String type) {
        Bundle bundle = new Bundle();
        HomeServicesAvailabilityFragment fragment = new HomeServicesAvailabilityFragment();
        // Arguments are stored under "id" and "type" and read back in onCreate, so they survive
        // the system recreating the fragment.
        bundle.putString("id",serviceId);
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, so the fragment is expected to come from
        // newInstance. createPresenter needs serviceId later.
        serviceId=getArguments().getString("id");
        serviceType=getArguments().getString("type");
        items = new ArrayList<>();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Installs the toolbar as the activity's action bar. The cast requires an AppCompatActivity
     * host, and the action bar is fetched right after setSupportActionBar so that it exists.
     */
    private void setupToolbar(boolean show_back,Toolbar toolbar, String title) {
        if (getActivity() != null) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(toolbar);
            ActionBar actionBar = activity.getSupportActionBar();
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(show_back);
            AppUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);
            // View elevation exists only from Lollipop (API 21), hence the guard. The action bar
            // gets 10, while bindViews sets the app bar itself to 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                actionBar.setElevation(10.0F);
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.tz_fragment_homeservices_availability, container, false);
        bindViews(v);
        return v;
    }

    public void bindViews(View view) {
        appBar = (AppBarLayout) view.findViewById(R.id.tz_appbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appBar.setElevation(0);
        }
        setupToolbar(true,(Toolbar) view.findViewById(R.id.toolbar_main), getString(R.string.tz_schedule_appointment));
        parentRecyclerView = (RecyclerView) view.findViewById(R.id.parent_recycler_view);
        loadingView = (ProgressBar) view.findViewById(R.id.tz_loader_state);
        // errorView and loadErrorView look up the same id in the same tree, so both refer to one
        // view. getEmptyView and getErrorView return it, and showError and showEmpty configure it.
        errorView = (ErrorView) view.findViewById(R.id.tz_error_view);
        loadErrorView = (ErrorView) view.findViewById(R.id.tz_error_view);
        emptyStateView = view.findViewById(R.id.tz_empty_state);
        emptyText = (TextView) view.findViewById(R.id.empty_text);
        emptyText.setText(getString(R.string.tz_no_slots_available));
        adapter = new AvailabilityAdapter(getActivity());
        layoutManager=new LinearLayoutManager(getActivity());
        // Same id as parentRecyclerView, so this is the list that getDataAnimatedView hands to the
        // LCE base.
        recyclerView=(RecyclerView) view.findViewById(R.id.parent_recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(false);

        proceedButton=(Button)view.findViewById(R.id.proceed);
        // Proceed starts disabled, and only onTimeSelected enables it, so no order flow can start
        // before a time slot is picked.
        proceedButton.setEnabled(false);
        proceedButton.setBackgroundColor(getResources().getColor(R.color.disabled_red));
        // Each click that ViewObservables.throttledClicks emits opens the address screen.
        ViewObservables.throttledClicks(proceedButton)
                .subscribe(this::onProceedClicked);
    }

    /**
     * Opens the saved-address screen for a result. The chosen address comes back to
     * onActivityResult, which combines it with the selected slot.
     */
    private void onProceedClicked(Void ignored) {
        Intent intent = new Intent(getContext(), HomeServicesSavedAddressActivity.class);
        intent.putExtra("id", serviceId);
        startActivityForResult(intent, REQUEST_CODE);
        trackEvent(R.string.tz_homeservices_proceed_clicked, "" + availabilityResponse.itemId);
    }

    // Subscribes to the adapter's click streams shortly after the list has been bound.
    private void listenForSlotSelection() {
        // The just(1) value is only a trigger. After 50 ms on the computation scheduler, delivery
        // moves back to the main thread so that subscribeToAdapterClicks touches views and fields
        // on the UI thread. showData runs this on every bind, so each bind adds its own
        // subscriptions.
        rx.Observable.just(1)
                .delay(50L, TimeUnit.MILLISECONDS)
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::subscribeToAdapterClicks);
    }

    /**
     * A null subject is skipped, and taps of that kind then reach no handler until a later
     * showData runs this again.
     */
    private void subscribeToAdapterClicks(Integer ignored) {
        if (adapter.getDateSelectionSubject() != null) {
            adapter.getDateSelectionSubject().subscribe(this::onDateSelected);
        }
        if (adapter.getTimeSelectionSubject() != null) {
            adapter.getTimeSelectionSubject().subscribe(this::onTimeSelected);
        }
    }

    private void onDateSelected(Integer position) {
        trackEvent(R.string.tz_homeservices_date_selected, "" + availabilityResponse.itemId);
        // Adapter positions include one header per month, so they are shifted back to slot indices.
        int monthGroups = countMonthGroups(position);
        // Before the day changes, the old day's time flag is cleared and proceed is disabled, so
        // the user must tap a time again on the new day.
        availabilityResponse.homeServicesSlotResponseBeanModel.homeServicesSlotBeanListModels[selectedDayIndex].bookingCapacityList[selectedTimeIndex].isSelected = false;
        proceedButton.setEnabled(false);
        proceedButton.setBackgroundColor(getResources().getColor(R.color.disabled_red));
        availabilityResponse.homeServicesSlotResponseBeanModel.homeServicesSlotBeanListModels[selectedDayIndex].isSelected = false;
        // Example: days Jan 30, Jan 31 and Feb 1 sit at positions 1, 2 and 4, behind headers at 0
        // and 3. Tapping position 4 gives monthGroups 2, so index 2 (Feb 1) is selected.
        availabilityResponse.homeServicesSlotResponseBeanModel.homeServicesSlotBeanListModels[position - monthGroups].isSelected = true;
        items.get(1).data = availabilityResponse.homeServicesSlotResponseBeanModel.homeServicesSlotBeanListModels;
        // Row 3 now shows the newly selected day's time list, and setItems with
        // notifyDataSetChanged redraws both lists.
        items.get(3).data = availabilityResponse.homeServicesSlotResponseBeanModel.homeServicesSlotBeanListModels[position - monthGroups].bookingCapacityList;
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        // Updated last because the lines above need the old value to clear the previous day's
        // flags.
        selectedDayIndex = position - monthGroups;
    }

    /**
     * The position is used directly as a time index, with no header shift as in onDateSelected.
     */
    private void onTimeSelected(Integer position) {
        trackEvent(R.string.tz_homeservices_time_selected, "" + availabilityResponse.itemId);
        // Clearing every slot of the current day before setting one leaves at most one time
        // selected.
        for (int i = 0; i < availabilityResponse.homeServicesSlotResponseBeanModel.homeServicesSlotBeanListModels[selectedDayIndex].bookingCapacityList.length; i++) {
            availabilityResponse.homeServicesSlotResponseBeanModel.homeServicesSlotBeanListModels[selectedDayIndex].bookingCapacityList[i].isSelected = false;
        }
        selectedTimeIndex = position;
        availabilityResponse.homeServicesSlotResponseBeanModel.homeServicesSlotBeanListModels[selectedDayIndex].bookingCapacityList[position].isSelected = true;
        items.get(3).data = availabilityResponse.homeServicesSlotResponseBeanModel.homeServicesSlotBeanListModels[selectedDayIndex].bookingCapacityList;
        // The accent colour replaces the disabled red that bindViews and onDateSelected apply.
        proceedButton.setBackgroundColor(AppUtils.getThemeAttributeValue(R.attr.colorAccent85, getActivity().getBaseContext()));
        proceedButton.setEnabled(true);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        proceedButton.setEnabled(true);
    }

    /**
     * Every event goes under category "home_services", with the string resource as action, the
     * given label and serviceType as value.
     */
    private void trackEvent(@StringRes int name, String displayName) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(getContext());
        eventBuilder.setCategory("home_services").setAction(name).setLabel(displayName).setValue(serviceType);
        ClickEvents.track(eventBuilder);
    }

    /**
     * Returns how many month headers lie at or before an adapter position, by walking the day
     * array in order and counting month changes.
     */
    private int countMonthGroups(int months) {
        int groups=0;
        int previousMonth=-1;
        // The bound shrinks as groups grows, because only months - groups day entries can precede
        // the position. Tapping Jan 30 at position 1: i=0 finds January, groups becomes 1, the
        // bound drops to 0, and the result is 1.
        for (int i=0;i<months-groups;i++) {
            try {
                String dateString=availabilityResponse.homeServicesSlotResponseBeanModel.homeServicesSlotBeanListModels[i].date;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date d = sdf.parse(dateString);
                // Date.getMonth gives 0 to 11, and only that number is compared between
                // consecutive entries.
                int currentMonth=d.getMonth();
                if(previousMonth!=currentMonth){
                    groups++;
                }
                previousMonth=currentMonth;
            } catch (Exception e) {
                Log.e("TAG", String.valueOf(e.getMessage()));
            }
        }
        return groups;
    }

    @Override
    public void showData(HomeServicesAvailabilityResponseModel data) {
        // Stored first, because the selection handlers and onActivityResult all read slots from
        // this field.
        availabilityResponse =data;
        emptyStateView.setVisibility(View.GONE);
        proceedButton.setVisibility(View.VISIBLE);
        super.showData(data);
        ((AvailabilityViewState) getViewState()).setAvailabilityData(data);
        adapter.setItems(buildItems(data));
        adapter.notifyDataSetChanged();
        // Runs after the adapter has its items, so the click streams are hooked up once the new
        // rows are bound.
        listenForSlotSelection();
    }

    /**
     * Fresh (network) slots come here; they are bound as showData binds them.
     */
    @Override
    public void showAnimatedData(HomeServicesAvailabilityResponseModel data) {
        showData(data);
    }

    /**
     * Refills the shared items field rather than a new list, and returns that same list.
     * onDateSelected and onTimeSelected reach rows by fixed positions 0 to 3. If the model or its
     * slot array is null, nothing is added and items is returned as it was.
     */
    private ArrayList<TypedItem> buildItems(HomeServicesAvailabilityResponseModel model){
        TypedItem headerItem;
        TypedItem dateListItem;
        if(null!=model && null!= model.homeServicesSlotResponseBeanModel && null!=model.homeServicesSlotResponseBeanModel.homeServicesSlotBeanListModels) {
            items.clear();
            headerItem = new TypedItem();
            headerItem.viewType = 1;
            headerItem.data = getString(R.string.tz_select_date);
            items.add(headerItem);

            // Index 0 assumes the array holds at least one day. The first day starts selected and
            // its times fill row 3, but selectedTimeIndex keeps whatever value it had.
            model.homeServicesSlotResponseBeanModel.homeServicesSlotBeanListModels[0].isSelected=true;
            selectedDayIndex=0;
            dateListItem = new TypedItem();
            dateListItem.viewType = 2;
            dateListItem.data = model.homeServicesSlotResponseBeanModel.homeServicesSlotBeanListModels;
            items.add(dateListItem);

            headerItem = new TypedItem();
            headerItem.viewType = 3;
            headerItem.data =getString(R.string.tz_select_time);
            items.add(headerItem);

            TypedItem timeListItem = new TypedItem();
            timeListItem.viewType = 4;
            timeListItem.data = model.homeServicesSlotResponseBeanModel.homeServicesSlotBeanListModels[0].bookingCapacityList;
            items.add(timeListItem);
        }

        return items;

    }

    /**
     * Not an override. It binds data through showData, then calls the base no-arg showContent
     * directly, bypassing this class's override and its empty-state handling.
     */
    public void showContent(HomeServicesAvailabilityResponseModel data) {
        showData(data);
        super.showContent();
    }

    @Override
    public void showContent() {
        super.showContent();
        // getContentView returns emptyStateView, so the content state here is the no-slots
        // message, and proceed is hidden with it.
        emptyStateView.setVisibility(View.VISIBLE);
        proceedButton.setVisibility(View.GONE);
        // showErrorMessage only records an analytics event. The text the user sees is the
        // empty-state text set in bindViews.
        showErrorMessage(getString(R.string.tz_no_slots_available), HomeServicesHelper.getUserLocationText(getContext()));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not checked; only a null data Intent ends the method
        // early.
        if (data == null) {
            return;
        }
        Bundle bundle = data.getBundleExtra("foodOrderAddressBundle");
        // The address comes as a Parceler-wrapped object under "foodOrderAddress", inside the
        // "foodOrderAddressBundle" bundle extra.
        HomeServicesV2SaveAddressResponseDataModel model = Parcels.unwrap(bundle.getParcelable("foodOrderAddress"));

        HomeServicesOrderRequestModel homeServicesOrderRequestModel=new HomeServicesOrderRequestModel();
        // Two attributes: index 0 holds the slot's start time and its id, index 1 the end time and
        // its id, all taken from the slot at selectedDayIndex and selectedTimeIndex.
        HomeServicesOrderRequestModel.OrderAttribute [] orderArray=new HomeServicesOrderRequestModel.OrderAttribute[2];
        orderArray[0]=new HomeServicesOrderRequestModel.OrderAttribute();
        orderArray[1]=new HomeServicesOrderRequestModel.OrderAttribute();
        orderArray[0].attributeValue=availabilityResponse.homeServicesSlotResponseBeanModel.homeServicesSlotBeanListModels[selectedDayIndex].bookingCapacityList[selectedTimeIndex].slotStartTime;
        orderArray[1].attributeValue=availabilityResponse.homeServicesSlotResponseBeanModel.homeServicesSlotBeanListModels[selectedDayIndex].bookingCapacityList[selectedTimeIndex].slotEndTime;

        orderArray[0].attributeId=availabilityResponse.homeServicesSlotResponseBeanModel.homeServicesSlotBeanListModels[selectedDayIndex].bookingCapacityList[selectedTimeIndex].slotStartTimeId;
        orderArray[1].attributeId=availabilityResponse.homeServicesSlotResponseBeanModel.homeServicesSlotBeanListModels[selectedDayIndex].bookingCapacityList[selectedTimeIndex].slotEndTimeId;

        homeServicesOrderRequestModel.orderAttributes=orderArray;
        homeServicesOrderRequestModel.companyId=availabilityResponse.companyId;
        homeServicesOrderRequestModel.orderSource="MOBILE_APP";
        // The delivery date is the selected day's date string, as delivered in the response.
        homeServicesOrderRequestModel.promiseDeliveryDate=availabilityResponse.homeServicesSlotResponseBeanModel.homeServicesSlotBeanListModels[selectedDayIndex].date;
        homeServicesOrderRequestModel.quantity=1;
        homeServicesOrderRequestModel.addressId=model.id;
        homeServicesOrderRequestModel.externalSlotId=availabilityResponse.homeServicesSlotResponseBeanModel.homeServicesSlotBeanListModels[selectedDayIndex].bookingCapacityList[selectedTimeIndex].slotId;
        homeServicesOrderRequestModel.externalAddressId=availabilityResponse.homeServicesSlotResponseBeanModel.homeServicesSlotBeanListModels[selectedDayIndex].bookingCapacityList[selectedTimeIndex].externalAddressId;
        homeServicesOrderRequestModel.itemId=availabilityResponse.itemId;

        Intent intent = new Intent(getContext(), HomeServicesOrderReviewActivity.class);
        // The request is wrapped with Parceler and sent under "Payload" to the review screen.
        intent.putExtra("Payload",Parcels.wrap(homeServicesOrderRequestModel));
        startActivity(intent);
    }

    @NonNull
    @Override
    public AvailabilityPresenter createPresenter() {
        // Needs serviceId, so onCreate must have read the arguments before the presenter is
        // created.
        return new AvailabilityPresenter(serviceId);
    }

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.viewstate.ViewState createViewState() {
        return new AvailabilityViewState();
    }

    /**
     * Reloads through the presenter without touching the error view, unlike the retry listeners
     * below.
     */
    public void retryLoad() {
        getPresenter().loadData();
    }

    @Override
    public View getContentView() {
        // The empty-state view serves as the LCE content view, which is why showContent reveals
        // the no-slots message.
        return emptyStateView;
    }

    @Override
    public View getDataView() {
        return getDataAnimatedView();
    }

    @Override
    public View getDataAnimatedView() {
        return parentRecyclerView;
    }

    @Override
    public View getErrorView() {
        // Error and empty states share loadErrorView, the same view as errorView.
        return getEmptyView();
    }

    @Override
    public View getEmptyView() {
        return loadErrorView;
    }

    @Override
    public View getLoadingView() {
        return loadingView;
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        // The network error type is set after the base call. Its retry hides the view and reloads
        // through the presenter.
        errorView.setErrorType(ErrorView.TYPE_NETWORK);
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorView.setVisibility(View.GONE);
                getPresenter().loadData();
            }
        });
        // Logs the no-connection message together with the user's location text as analytics extra
        // info.
        showErrorMessage(getString(R.string.tz_mvp_internet_not_connected), HomeServicesHelper.getUserLocationText(getContext()));
    }

    @Override
    public void showEmpty(Throwable e) {
        super.showEmpty(e);
        // Same retry flow as showError, but with the generic error type and a no-data analytics
        // message.
        errorView.setErrorType(ErrorView.TYPE_GENERIC);
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorView.setVisibility(View.GONE);
                getPresenter().loadData();
            }
        });
        showErrorMessage(getString(R.string.tz_no_data_error_line1), HomeServicesHelper.getUserLocationText(getContext()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Displays nothing. It only tracks an error event, with the message as value and screenName as
     * extra info.
     */
    private void showErrorMessage(String text, String screenName) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(getContext());
        eventBuilder.setCategory("home_services").setAction(R.string.tz_homeservices_error).setValue(text).setExtraInfo(screenName);
        ClickEvents.track(eventBuilder);
    }
}
