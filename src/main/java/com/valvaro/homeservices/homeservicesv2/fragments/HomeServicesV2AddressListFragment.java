/*
 * Shows the user's saved addresses in a loading/content/error fragment and passes the picked
 * address back to the host activity. onCreate reads the intent model from the arguments and
 * fetches an address dependency from the DI component. createPresenter then combines both with a
 * scheduler into AddressPresenterImpl, so both fields must be set before the base class asks for
 * the presenter. Loaded data becomes a header row, one row per address and a footer row for
 * AddressListAdapter. A tap on an address either saves it through the presenter or goes straight
 * to the activity, which gets results through IntentAddressView callbacks.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseMvpLceFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.JhampakView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.valvaro.common.R;
import com.valvaro.homeservices.homeservicesv2.HomeServicesV2Application;
import com.valvaro.homeservices.homeservicesv2.adapter.AddressListAdapter;
import com.valvaro.homeservices.homeservicesv2.helpers.HomeServicesV2Helper;
import com.valvaro.homeservices.homeservicesv2.mvp.contract.AddressContract.AddressView;
import com.valvaro.homeservices.homeservicesv2.mvp.contract.ErrorType;
import com.valvaro.homeservices.homeservicesv2.mvp.contract.IntentAddressView;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesAddressPresenter;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesPresenterModule;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2HeaderItemModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2IntentModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2UserAddressData;
import com.valvaro.homeservices.homeservicesv2.mvp.model.ViewItemModel;
import com.valvaro.homeservices.homeservicesv2.mvp.presenter.AddressPresenterImpl;
import com.valvaro.homeservices.homeservicesv2.mvp.viewstate.AddressListViewState;

import java.util.ArrayList;
import java.util.List;

import in.garmefen.rx.scheduler.SchedulerProvider;

import org.parceler.Parcels;

public class HomeServicesV2AddressListFragment extends BaseMvpLceFragment<AddressView, AddressPresenterImpl, HomeServicesV2UserAddressData>
        implements AddressView {

    /**
     * Bundle key under which newInstance stores the Parceler-wrapped intent model and
     * initArguments reads it back.
     */
    private static final String INTENT_MODEL = "intent_model";
    /**
     * Dependency taken from the DI component and handed to AddressPresenterImpl in
     * createPresenter; it is not the MVP presenter, which getAddressPresenter returns.
     */
    private HomeServicesAddressPresenter presenter;
    /**
     * Stays null when the arguments carry no model; the add-address handler checks it, and
     * saveAddress passes it to the helper's validity test.
     */
    HomeServicesV2IntentModel intentModel;
    /**
     * Host activity, cast in onAttach; every call made through it is null-guarded.
     */
    IntentAddressView listener;
    private AddressListAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Holds the two adapter subscriptions made in bindAddressData; disposed in onDestroy.
     */
    private rx.subscriptions.CompositeSubscription subscription;
    /**
     * Row list cleared and refilled on every data, content, error or empty callback, then handed
     * to the adapter.
     */
    private List<ViewItemModel> items;

    private View emptyStateView;
    private ErrorView errorView;
    private JhampakView loaderView;

    public HomeServicesV2AddressListFragment() {
    }

    /**
     * Parceler wrapping lets the model travel in the argument Bundle, which Android keeps when it
     * recreates the fragment.
     */
    public static HomeServicesV2AddressListFragment newInstance(HomeServicesV2IntentModel model) {
        HomeServicesV2AddressListFragment fragment = new HomeServicesV2AddressListFragment();
        Bundle args = new Bundle();
        args.putParcelable(INTENT_MODEL, Parcels.wrap(model));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both steps must run before createPresenter, which reads intentModel and presenter.
        initArguments();
        initPresenter();
    }

    private void initArguments() {
        // Leaves intentModel null rather than unwrapping a missing entry.
        if (getArguments() != null && getArguments().getParcelable(INTENT_MODEL) != null) {
            intentModel = Parcels.unwrap(getArguments().getParcelable(INTENT_MODEL));
        }
    }

    private void initPresenter() {
        presenter = HomeServicesV2Application
                .getInstance()
                .component()
                .plus(new HomeServicesPresenterModule())
                .getAddressPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View parent = inflater.inflate(R.layout.tz_hs_v2_fragment_landing, container, false);
        initViews(parent);
        return parent;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement IntentAddressView.
        listener = (IntentAddressView) getActivity();
    }

    private void initViews(View parent) {
        // Reference the views
        recyclerView = (RecyclerView) parent.findViewById(R.id.tz_rec_content_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        emptyStateView = parent.findViewById(R.id.tz_view_empty_state);

        errorView = (ErrorView) parent.findViewById(R.id.tz_view_error_state);


        loaderView = (JhampakView) parent.findViewById(R.id.tz_view_loader_state);

        // Initialize the data
        adapter = new AddressListAdapter(getContext());
        // Must exist before any show callback, since each of them clears and refills it.
        items = new ArrayList<>();
        subscription = new rx.subscriptions.CompositeSubscription();
        recyclerView.setAdapter(adapter);
        bindAddressData();
    }

    /**
     * Perform subscriptions on the adapter's observables: saving a picked address and proceeding with the intent model
     */
    private void bindAddressData() {
        subscription.add(
                adapter.getAddressSelectionSubject()
                        .subscribe(model -> saveAddress(model)));

        // The add-address signal forwards the intent model so the host can show its details; it is
        // dropped when either the listener or the model is missing.
        subscription.add(
                adapter.getAddAddressSubject()
                        .subscribe(proceed -> {
                            if (listener != null && intentModel != null) {
                                listener.showIntentDetails(intentModel);
                            }
                        }));
    }

    protected void saveAddress(HomeServicesV2SaveAddressResponseDataModel model) {
        // With a valid intent model the address goes through the presenter first, and the host
        // hears about it later through showSavedAddress. Otherwise the host is told right away.
        if (new HomeServicesV2Helper().isValidIntentModel(intentModel)) {
            getAddressPresenter().saveAddress(model);
        } else {
            notifyListener(model);
        }
    }

    @Override
    public void showLoadingIndicator() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showSavedAddress(HomeServicesV2SaveAddressResponseDataModel model) {
        notifyListener(model);
    }

    @Override
    public void showInvalidSlots() {
        ZalretoApplication.getInstance().showToast(getString(R.string.tz_hs_not_serviceable_message));
    }

    @Override
    public void showError(ErrorType errorType) {
        // Only these two error types show a toast; any other value does nothing.
        switch (errorType) {
            case NETWORK_ERROR:
                ZalretoApplication.getInstance().showToast(getString(R.string.tz_no_internet_available));
                break;
            case SERVER_ERROR:
                ZalretoApplication.getInstance().showToast(getString(R.string.tz_pref_loading_fail));
                break;
        }
    }

    private void notifyListener(HomeServicesV2SaveAddressResponseDataModel model) {
        if (listener != null) {
            listener.showSavedAddress(model);
        }
    }

    @NonNull
    @Override
    public ViewState<AddressView> createViewState() {
        AddressListViewState viewState = new AddressListViewState();
        viewState.initHelper();
        return viewState;
    }

    @Override
    @NonNull
    public AddressPresenterImpl getPresenter() {
        return getAddressPresenter();
    }

    @Override
    public ViewState<AddressView> getViewState() {
        return getAddressViewState();
    }

    @NonNull
    public AddressPresenterImpl getAddressPresenter() {
        // Narrows the base presenter to the concrete type so address-specific methods can be
        // called on it.
        return (AddressPresenterImpl) super.getPresenter();
    }

    public void reloadData() {
        getAddressPresenter().loadData();
    }

    @NonNull
    @Override
    public AddressPresenterImpl createPresenter() {
        SchedulerProvider schedulerProvider = HomeServicesV2Application
                .getInstance()
                .component()
                .plus(new HomeServicesPresenterModule())
                .getSchedulerProvider();
        // Reads presenter and intentModel set in onCreate; intentModel may still be null here.
        return new AddressPresenterImpl(presenter, intentModel, schedulerProvider);
    }


    @Override
    public void showData(HomeServicesV2UserAddressData data) {
        // The base class switches views first, then showAnimatedData rebuilds the rows.
        super.showData(data);
        showAnimatedData(data);
    }

    @Override
    public void showAnimatedData(HomeServicesV2UserAddressData data) {
        super.showAnimatedData(data);
        // The host title is set through notifyTitle, which uses the listener's showErrorMessage
        // callback for normal titles as well as error titles.
        notifyTitle(getString(R.string.tz_your_addresses));

        // Rows are rebuilt in a fixed order: header, one per address, then footer. For example,
        // two addresses give four rows.
        items.clear();
        addHeaderItem();
        addAddressItems(data);
        addFooterItem();
        adapter.setItems(items);
        // Records the shown list in AddressListViewState.
        getAddressViewState().setAddressList(data);
    }

    @Override
    public void showContent() {
        super.showContent();
        // The base class's content slot is the empty-state view (see getContentView), so this path
        // sends the title and a no-address toast.
        showEmptyOrError(getString(R.string.tz_your_addresses),
                getString(R.string.tz_no_address_added));
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        // Error and empty cases send an empty title to the host.
        showEmptyOrError("", getString(R.string.tz_no_internet_available));
    }

    @Override
    public void showEmpty(Throwable e) {
        super.showEmpty(e);
        showEmptyOrError("", getString(R.string.tz_food_couldnot_fetch_addresses));
    }

    /**
     * Undoes whatever view the base class just showed: all state views are hidden, only the list
     * stays visible with just the footer row, and the subtitle appears as a toast rather than in a
     * view.
     */
    private void showEmptyOrError(String title, String subTitle) {

        notifyTitle(title);
        ViewUtils.hide(getErrorView(), getEmptyView(), getContentView());
        ViewUtils.show(getDataAnimatedView());

        items.clear();
        addFooterItem();
        adapter.setItems(items);
        ZalretoApplication.getInstance().showToast(subTitle);
    }

    private void notifyTitle(String title) {
        if (listener != null) {
            listener.showErrorMessage(title);
        }
    }

    public AddressListViewState getAddressViewState() {
        return (AddressListViewState) super.getViewState();
    }

    /**
     * The base view slots map as follows: content returns the empty-state view, error delegates to
     * getEmptyView, getEmptyView returns the ErrorView, and the RecyclerView serves as both data
     * views.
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

    /*
    We are adding 3 views;
    Header - Static.
    Address Items - List.
    Footer - Static.
     */
    private void addHeaderItem() {
        ViewItemModel model = new ViewItemModel();
        // View type 1 marks the header, 2 an address and 3 the footer; these numbers are all that
        // tell the rows apart in the list given to the adapter.
        model.viewType = 1;

        HomeServicesV2HeaderItemModel headerItemModel = new HomeServicesV2HeaderItemModel();
        headerItemModel.headerTitle = getString(R.string.tz_service_address);
        headerItemModel.headerSubTitle = getString(R.string.tz_pick_service_address);
        model.viewData = headerItemModel;
        items.add(model);
    }

    private void addAddressItems(HomeServicesV2UserAddressData data) {
        for (int i = 0; i < data.categoryAddresses.size(); i++) {
            ViewItemModel model = new ViewItemModel();
            model.viewType = 2;
            // Only the last address hides its separator. With three addresses, index 2 equals size
            // - 1 and gets true, while indices 0 and 1 get false. The flag is written onto the
            // data objects themselves, and an empty list adds no rows.
            data.categoryAddresses.get(i).shouldHideSeparator =
                    i == data.categoryAddresses.size() - 1;

            model.viewData = data.categoryAddresses.get(i);
            items.add(model);
        }
    }

    private void addFooterItem() {
        ViewItemModel model = new ViewItemModel();
        // The footer carries no viewData; its type alone identifies it.
        model.viewType = 3;
        items.add(model);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the adapter subscriptions so they stop calling back into this fragment.
        NetworkModule.disposeSubscription(subscription);
    }
}
