/*
 * Shows a bottom-anchored dialog where the user ticks provider, traveller and cab-type filter
 * items for a listing, then sends the result back to the parent listing fragment. onCreate sorts
 * the response models passed to newInstance into three fixed slots in filterModels, and injects
 * the tracking helper that the FilterPresenter is built with. Once the view exists, the presenter
 * is given filterModels and answers through showFilterOptions and showFilterModel, which fill the
 * three adapter-backed lists and reveal the content. Each tap flips a flag on the matching slot
 * attribute and reports it to the presenter; apply ends in showRequestFilters, which returns both
 * the models and the built requests to the parent.
 */
package com.valvaro.outstationv2.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.MvpDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.adapter.CabTypeFilterAdapter;
import com.valvaro.outstationv2.adapter.ProviderFilterAdapter;
import com.valvaro.outstationv2.adapter.TravellersFilterAdapter;
import com.valvaro.outstationv2.core.OutstationV2InitializerModule;
import com.valvaro.outstationv2.mvp.contract.OutstationV2ListingFilterContract;
import com.valvaro.outstationv2.mvp.di.OutstationV2Component;
import com.valvaro.outstationv2.mvp.di.OutstationV2Module;
import com.valvaro.outstationv2.mvp.listing.FilterPresenter;
import com.valvaro.outstationv2.mvp.model.ListingFilters;
import com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute;
import com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterRequestModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterResponseModel;
import com.valvaro.outstationv2.support.OutstationV2TrackingHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class OutstationV2ListingFilterFragment extends MvpDialogFragment<OutstationV2ListingFilterContract.ListingFilterView, FilterPresenter> implements OutstationV2ListingFilterContract.ListingFilterView {

    /**
     * Number of columns in the cab-type grid, so seven cab types show as a row of four and a row
     * of three.
     */
    private static final int SPAN_COUNT = 4;

    private static final String TAG = OutstationV2ListingFilterFragment.class.getSimpleName();

    /**
     * Bundle key under which newInstance stores the Parceler-wrapped response list that initData
     * unwraps.
     */
    private static final String FILTER_RESPONSE_MODEL_KEY = "filter_response_model";
    private static final String LISTING_HASH_KEY = "listing_hash";
    private static final String LISTING_CONTEXT_KEY = "listing_context";
    private static final String DAGGER_COMPONENT_KEY = "outstation_dagger_component";

    private JhampakView progressBar;
    private ScrollView filterScrollView;
    private RecyclerView providerRecyclerView;
    private RecyclerView travellerRecyclerView;
    private RecyclerView cabTypeRecyclerView;
    private ErrorView errorView;
    private Toolbar toolbar;
    private TextView selectAllButton;
    private TextView resetButton;
    private TextView providerTitle;
    private TextView travellerTitle;
    private TextView cabTypeTitle;
    private TextView applyFilterButton;
    private RelativeLayout providerLayout;
    private RelativeLayout travellerLayout;
    private RelativeLayout cabTypeLayout;

    /**
     * Adapters for the three lists, built in setupRecyclerViews over the attribute lists below;
     * showFilterModel refills those same list objects rather than assigning new ones.
     */
    ProviderFilterAdapter providerAdapter;
    TravellersFilterAdapter travellerAdapter;
    CabTypeFilterAdapter cabTypeAdapter;

    /**
     * Subjects handed to each adapter so that item taps arrive as the tapped position;
     * setupRecyclerViews subscribes to them.
     */
    private PublishSubject<Integer> providerClicks;
    private PublishSubject<Integer> travellerClicks;
    private PublishSubject<Integer> cabTypeClicks;

    List<OutstationV2ListingFilterAttribute> providerAttributes;
    List<OutstationV2ListingFilterAttribute> travellerAttributes;
    List<OutstationV2ListingFilterAttribute> cabTypeAttributes;

    /**
     * Supplied by the component in injectDependencies and passed to the FilterPresenter
     * constructor, so injection must finish before the presenter is created.
     */
    @Inject
    public OutstationV2TrackingHelper presenterFactory;

    private FilterPresenter filterPresenter;

    private OutstationV2Component filterComponent;

    private CompositeSubscription subscriptions;

    /**
     * Working copy with exactly three slots, index 0, 1 and 2 for filter types 1, 2 and 3; every
     * tap handler and showRequestFilters read it by those indices, and it is also what the
     * presenter is given.
     */
    List<OutstationV2ListingFilterResponseModel> filterModels;

    private List<OutstationV2ListingFilterResponseModel> responseModels;

    private String listingHash;

    /**
     * Ids gathered by select all and sent to applySelection; recreated in bindActions and cleared
     * on each press.
     */
    List<Integer> selectedItemIds;

    public OutstationV2ListingFilterFragment() {
    }

    @NonNull
    @Override
    public FilterPresenter createPresenter() {
        return createPresenterInstance();
    }

    @NonNull
    @Override
    public FilterPresenter getPresenter() {
        return getOrCreatePresenter();
    }

    /**
     * Stores the filter list and listing hash in the arguments that initData requires, so the
     * fragment should be created here rather than through the bare constructor.
     */
    public static OutstationV2ListingFilterFragment newInstance(List<OutstationV2ListingFilterResponseModel> filterModels, String listingHash) {
        Bundle data = new Bundle();
        data.putParcelable(
                OutstationV2ListingFilterFragment.FILTER_RESPONSE_MODEL_KEY,
                Parcels.wrap(filterModels));
        data.putString(OutstationV2ListingFilterFragment.LISTING_HASH_KEY, listingHash);
        OutstationV2ListingFilterFragment outstationV2ListingFilterFragment = new OutstationV2ListingFilterFragment();
        outstationV2ListingFilterFragment.setArguments(data);
        return outstationV2ListingFilterFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle saveInstanceBundle) {
        // initData runs before super.onCreate so that the subscriptions, filterModels, listingHash
        // and injected helper used by createPresenterInstance already exist if the base class asks
        // for the presenter during its own onCreate.
        initData();
        super.onCreate(saveInstanceBundle);
        setStyle(STYLE_NO_TITLE, ZalretoApplication.getInstance().getThemeId());
    }

    private void initData() {
        providerClicks = PublishSubject.create();
        travellerClicks = PublishSubject.create();
        cabTypeClicks = PublishSubject.create();
        subscriptions = new CompositeSubscription();

        filterModels = new ArrayList<>();

        // Without arguments from newInstance, getArguments() is null and this line throws.
        responseModels = Parcels.unwrap(getArguments().getParcelable(FILTER_RESPONSE_MODEL_KEY));
        listingHash = getArguments().getString(LISTING_HASH_KEY);

        // Three empty slots are added first so that every index used later exists; a response
        // holding only a type 3 model leaves slots 0 and 1 with empty attribute lists and no
        // title.
        addEmptyFilters(filterModels);
        // Slots 0, 1 and 2 hold filter types 1 (provider), 2 (travellers) and 3 (cab type)
        for (int i = 0; i < responseModels.size(); i++) {
            // Models of any other filter type are ignored, and if two share a type, both are
            // passed to the same slot's newCopyObject in list order.
            switch (responseModels.get(i).filterType) {
                case 1:
                    filterModels.get(0).newCopyObject(responseModels.get(i));
                    break;
                case 2:
                    filterModels.get(1).newCopyObject(responseModels.get(i));
                    break;
                case 3:
                    filterModels.get(2).newCopyObject(responseModels.get(i));
                    break;
            }
        }
        injectDependencies();
    }

    private void addEmptyFilters(List<OutstationV2ListingFilterResponseModel> filterModels) {
        for (int i = 1; i <= 3; i++) {
            OutstationV2ListingFilterResponseModel emptyFilter = new OutstationV2ListingFilterResponseModel();
            emptyFilter.filterType = i;
            emptyFilter.filterAttributeList = new ArrayList<>();
            filterModels.add(emptyFilter);
        }
    }

    /**
     * Reuses the component cached in the application's injector map, creates one only when none is
     * cached, injects this fragment, then stores the component back so later screens find it.
     */
    private void injectDependencies() {
        filterComponent = ZalretoApplication.getInstance().injector.get(OutstationV2Component.class);
        if (filterComponent == null) {
            filterComponent = OutstationV2InitializerModule.getInstance().getInjector().createMvpComponent(new OutstationV2Module());
        }
        filterComponent.inject(this);
        ZalretoApplication.getInstance().injector.put(OutstationV2Component.class, filterComponent);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.tz_dialog_filter_listing_outstation_v2, container, false);
        applyDialogWindowStyle();
        bindViews(view);
        setupToolbar(toolbar, getString(R.string.tz_deal_filters), R.drawable.tz_close_white_icon);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupRecyclerViews must run before the presenter gets the filters, because its callbacks
        // showFilterOptions and showFilterModel write into the attribute lists and adapters
        // created there.
        setupRecyclerViews();
        getOrCreatePresenter().applyFilterOptions(filterModels);
        bindActions();
    }

    private void bindViews(View view) {
        progressBar = (JhampakView) view.findViewById(R.id.progress_bar);
        filterScrollView = (ScrollView) view.findViewById(R.id.outstation_filter_scroll_view);
        providerRecyclerView = (RecyclerView) view.findViewById(R.id.outstation_recyclerview_provider);
        travellerRecyclerView = (RecyclerView) view.findViewById(R.id.outstation_recyclerview_travellers);
        cabTypeRecyclerView = (RecyclerView) view.findViewById(R.id.outstation_recyclerview_cabtype);
        errorView = (ErrorView) view.findViewById(R.id.tz_error_view);
        selectAllButton = (TextView) view.findViewById(R.id.tz_dialog_filter_listing_outstation_v2_provider_select_all);
        resetButton = (TextView) view.findViewById(R.id.tz_outstation_v2_filter_btn_reset);
        providerTitle = (TextView) view.findViewById(R.id.tz_dialog_filter_listing_outstation_v2_tv_provider_text);
        travellerTitle = (TextView) view.findViewById(R.id.tz_dialog_filter_listing_outstation_v2_tv_travellers_text);
        cabTypeTitle = (TextView) view.findViewById(R.id.tz_dialog_filter_listing_outstation_v2_tv_cab_text);
        applyFilterButton = (TextView) view.findViewById(R.id.cta_apply_filter);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar_fragment);
        providerLayout = (RelativeLayout) view.findViewById(R.id.tz_rl_provider);
        travellerLayout = (RelativeLayout) view.findViewById(R.id.tz_rl_traveller);
        cabTypeLayout = (RelativeLayout) view.findViewById(R.id.tz_rl_cab_type);
        // The scroll view stays hidden and the progress bar stays visible until showContent, or
        // until showErrorView swaps in the error view.
        ViewUtils.hide(filterScrollView, errorView);
        ViewUtils.show(progressBar);
    }

    private void applyDialogWindowStyle() {
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
    }

    private void bindActions() {
        selectedItemIds = new ArrayList<>();
        ViewObservables.throttledClicks(selectAllButton)
                .subscribe(clickEvent -> {
                    // Marks every provider attribute in slot 0 as selected and collects its id;
                    // with three providers of ids 11, 12 and 13, the presenter gets
                    // applySelection(3, [11, 12, 13]). Travellers and cab types are left
                    // untouched.
                    selectedItemIds.clear();
                    for (int i = 0; i < filterModels.get(0).filterAttributeList.size(); i++) {
                        filterModels.get(0).filterAttributeList.get(i).isSelected = true;
                        providerAdapter.notifyItemChanged(i);
                        selectedItemIds.add(filterModels.get(0).filterAttributeList.get(i).filterItemId);
                    }
                    presenter.applySelection(filterModels.get(0).filterAttributeList.size(), selectedItemIds);
                });
        subscriptions.add(ViewObservables.throttledClicks(resetButton)
                .subscribe(clickEvent -> {
                    // Clears the flags on the displayed lists, redraws all three adapters and asks
                    // the presenter to load the filters again.
                    for (int i = 0; i < providerAttributes.size(); i++) {
                        providerAttributes.get(i).isSelected = false;
                    }
                    providerAdapter.notifyDataSetChanged();
                    for (int i = 0; i < travellerAttributes.size(); i++) {
                        travellerAttributes.get(i).isSelected = false;
                    }
                    travellerAdapter.notifyDataSetChanged();
                    for (int i = 0; i < cabTypeAttributes.size(); i++) {
                        cabTypeAttributes.get(i).isSelected = false;
                    }
                    cabTypeAdapter.notifyDataSetChanged();
                    presenter.loadFilters();
                }));

        ViewObservables.throttledClicks(applyFilterButton)
                .subscribe(clickEvent -> presenter.publishFilters());
    }

    /**
     * Both calls cast getParentFragment() to OutstationV2ListingFragment, so this dialog must be
     * shown as its child; the parent first receives the edited filterModels, then the dialog is
     * dismissed, and last the parent gets the request list.
     */
    @Override
    public void showRequestFilters(List<OutstationV2ListingFilterRequestModel> filters) {
        ((OutstationV2ListingFragment) getParentFragment()).onFilterResponse(filterModels);
        dismissAllowingStateLoss();
        ((OutstationV2ListingFragment) getParentFragment()).onFilterRequest(filters);
    }

    public void showContent() {
        ViewUtils.show(filterScrollView);
        ViewUtils.hide(progressBar, errorView);
    }

    /**
     * The retry action goes through showFilterError with an empty Throwable, which logs it, shows
     * the loading-failure toast and dismisses the dialog.
     */
    public void showErrorView(int errorType) {
        ViewUtils.show(errorView);
        ViewUtils.hide(progressBar, filterScrollView);
        errorView.setErrorType(errorType);
        errorView.setOnRetryListener(view -> showFilterError(new Throwable()));
    }

    private void setupRecyclerViews() {
        providerAttributes = new ArrayList<>();
        providerAdapter = new ProviderFilterAdapter(getActivity(), providerAttributes, providerClicks);
        // Any error in a tap stream goes to showFilterError, which closes the dialog.
        subscriptions.add(providerClicks
                .subscribe(position -> {
                    // The position indexes the slot 0 list while the adapter shows
                    // providerAttributes, so both lists must keep the same order; XOR with true
                    // flips the flag, so an unselected item becomes selected and the presenter
                    // gets applyFilter(1, its id, true).
                    filterModels.get(0).filterAttributeList.get(position).isSelected ^= true;
                    providerAdapter.notifyItemChanged(position);
                    presenter.applyFilter(1, filterModels.get(0).filterAttributeList.get(position).filterItemId,
                            filterModels.get(0).filterAttributeList.get(position).isSelected);
                }, this::showFilterError));

        travellerAttributes = new ArrayList<>();
        travellerAdapter = new TravellersFilterAdapter(getActivity(), travellerAttributes, travellerClicks);
        subscriptions.add(travellerClicks
                .subscribe(position -> {
                    // Same toggle for slot 1 and filter type 2, but here the whole traveller list
                    // is redrawn instead of a single item.
                    filterModels.get(1).filterAttributeList.get(position).isSelected ^= true;
                    travellerAdapter.notifyDataSetChanged();
                    presenter.applyFilter(2, filterModels.get(1).filterAttributeList.get(position).filterItemId,
                            filterModels.get(1).filterAttributeList.get(position).isSelected);
                }, this::showFilterError));

        cabTypeAttributes = new ArrayList<>();
        cabTypeAdapter = new CabTypeFilterAdapter(getActivity(), cabTypeAttributes, cabTypeClicks);
        subscriptions.add(cabTypeClicks
                .subscribe(position -> {
                    filterModels.get(2).filterAttributeList.get(position).isSelected ^= true;
                    cabTypeAdapter.notifyItemChanged(position);
                    presenter.applyFilter(3, filterModels.get(2).filterAttributeList.get(position).filterItemId,
                            filterModels.get(2).filterAttributeList.get(position).isSelected);
                }, this::showFilterError));
        // Providers scroll as a vertical list, travellers as one horizontal row, and cab types as
        // a grid of SPAN_COUNT columns.
        providerRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        travellerRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        GridLayoutManager cabTypeGridLayoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        cabTypeRecyclerView.setLayoutManager(cabTypeGridLayoutManager);
        providerRecyclerView.setAdapter(providerAdapter);
        travellerRecyclerView.setAdapter(travellerAdapter);
        cabTypeRecyclerView.setAdapter(cabTypeAdapter);
    }

    /**
     * A section is made visible only here, and only when its attribute list is non-empty. The
     * titles and ListingFilters then read indices 0, 1 and 2, so filters must hold at least three
     * entries in slot order (provider, traveller, cab type), or these reads throw.
     */
    @Override
    public void showFilterOptions(List<OutstationV2ListingFilterResponseModel> filters) {
        for (int i = 0; i < filters.size(); i++) {
            switch (filters.get(i).filterType) {
                case 1:
                    if (!StringUtils.isEmptyList(filters.get(i).filterAttributeList)) {
                        ViewUtils.show(providerLayout);
                    }
                    break;
                case 2:
                    if (!StringUtils.isEmptyList(filters.get(i).filterAttributeList)) {
                        ViewUtils.show(travellerLayout);
                    }
                    break;
                case 3:
                    if (!StringUtils.isEmptyList(filters.get(i).filterAttributeList)) {
                        ViewUtils.show(cabTypeLayout);
                    }
                    break;
            }
        }
        providerTitle.setText(filters.get(0).filterTitle);
        travellerTitle.setText(filters.get(1).filterTitle);
        cabTypeTitle.setText(filters.get(2).filterTitle);
        ListingFilters listingFilters = new ListingFilters(filters.get(0).filterAttributeList, filters.get(1).filterAttributeList, filters.get(2).filterAttributeList);
        showFilterModel(listingFilters);
    }

    @Override
    public void showFilterModel(ListingFilters listingFilters) {

        // The lists are cleared and refilled in place because each adapter was constructed with
        // these list objects.
        providerAttributes.clear();
        providerAttributes.addAll(listingFilters.getPrimaryAttributes());
        providerAdapter.notifyDataSetChanged();
        travellerAttributes.clear();
        travellerAttributes.addAll(listingFilters.getSecondaryAttributes());
        travellerAdapter.notifyDataSetChanged();
        cabTypeAttributes.clear();
        cabTypeAttributes.addAll(listingFilters.getTertiaryAttributes());
        cabTypeAdapter.notifyDataSetChanged();
        showContent();
    }

    @Override
    public void showFilterError(Throwable throwable) {
        Logger.logException(TAG, throwable);
        ZalretoApplication.getInstance().showToastMessage(getString(R.string.tz_pref_loading_fail));
        dismissAllowingStateLoss();
    }

    /**
     * Builds the presenter from the shared subscriptions, the injected helper, filterModels and
     * listingHash, so initData must have run first; the result is kept in filterPresenter.
     */
    @NonNull
    public FilterPresenter createPresenterInstance() {
        filterPresenter = new FilterPresenter(subscriptions, presenterFactory, filterModels, listingHash);
        return filterPresenter;
    }

    /**
     * Returns the base class's presenter field when it is set; otherwise each call builds a fresh
     * presenter through createPresenterInstance.
     */
    @NonNull
    public FilterPresenter getOrCreatePresenter() {
        return (presenter == null) ? createPresenterInstance() : presenter;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the component reference and disposing the shared subscriptions ends the tap
        // streams once the fragment leaves its host; the component stays cached in the application
        // injector.
        filterComponent = null;
        NetworkModule.disposeSubscription(subscriptions);
    }
}
