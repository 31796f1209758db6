/*
 * Shows the lead-generation service list for one category. newInstance packs the intent model into
 * arguments, onCreate reads them back, and createPresenter hands categoryId and superCategoryId to
 * the presenter that fetches the list. Results come in through showData and showAnimatedData,
 * which set the toolbar title, store the model in the view state and flatten it with
 * buildListItems into ValueHolder rows for the adapter. The LCE base class switches between the
 * recycler view, loader, error and empty views that the getters return. showError and showEmpty
 * each install a retry listener that calls the presenter again.
 */
package com.valvaro.affiliate.financialservices.fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseMvpLceFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.valvaro.affiliate.R;
import com.valvaro.homeservices.homeservices.Models.HomeServicesItemListModel;
import com.valvaro.homeservices.homeservices.Models.HomeServicesListModel;
import com.valvaro.homeservices.homeservices.leadgeneration.model.LeadGenerationListIntentModel;
import com.valvaro.affiliate.financialservices.Models.ValueHolder;
import com.valvaro.affiliate.financialservices.adapters.HomeServicesAdapter;
import com.valvaro.affiliate.financialservices.presenters.HomeServicesListPresenter;
import com.valvaro.affiliate.financialservices.utils.FinancialServicesUtils;
import com.valvaro.affiliate.financialservices.views.HomeServicesView;
import com.valvaro.affiliate.financialservices.viewstates.HomeServicesViewState;

import java.util.ArrayList;

public class FinancialServicesListFragment extends BaseMvpLceFragment<HomeServicesView, HomeServicesListPresenter, HomeServicesListModel>
        implements HomeServicesView {

    /**
     * Read from the "id" argument in onCreate, before onCreateView and createPresenter use it for
     * the adapter and the presenter.
     */
    private int categoryId;
    private rx.subscriptions.CompositeSubscription subscription;
    private RecyclerView recyclerView;
    private HomeServicesAdapter adapter;
    private TextView emptyText;
    private JhampakView loaderView;
    private TextView toolbarTitle;
    /**
     * Package-private so ErrorRetryListener and LoadErrorRetryListener can hide it after they
     * start a reload.
     */
    ErrorView errorView;
    /**
     * Kept as the raw argument text; isLandingPage parses it each time the list is built.
     */
    private String isLanding;
    private String superCategoryId;
    private View emptyView;

    public static FinancialServicesListFragment newInstance(LeadGenerationListIntentModel listIntentModel) {
        Bundle args = new Bundle();
        FinancialServicesListFragment fragment = new FinancialServicesListFragment();
        // Stored as an int because onCreate reads it back with getInt; the other values travel as
        // strings.
        args.putInt("id", Integer.valueOf(listIntentModel.id));
        args.putString("type", listIntentModel.type);
        args.putString("isLanding", listIntentModel.isLanding);
        args.putString("superCategoryId", listIntentModel.superCategoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscription = new rx.subscriptions.CompositeSubscription();
        // getArguments must be non-null here, so the fragment has to be built through newInstance;
        // a missing "id" key reads as 0.
        categoryId = getArguments().getInt("id");
        isLanding = getArguments().getString("isLanding");
        superCategoryId = getArguments().getString("superCategoryId");
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_fragment_financial_services_list, container, false);
        // Every field that the show* callbacks touch is assigned here, so data or state changes
        // must not arrive before the view is created.
        initViews(view);
        return view;
    }

    public void initViews(View v) {
        Toolbar toolbar = (Toolbar) v.findViewById(R.id.toolbar_main);
        toolbarTitle = (TextView) v.findViewById(R.id.tz_tv_toolbar_title);
        setupToolbar(toolbar);
        loaderView = (JhampakView) v.findViewById(R.id.tz_loader_state);
        errorView = (ErrorView) v.findViewById(R.id.tz_error_view);
        emptyView = v.findViewById(R.id.tz_empty_state);
        adapter = new HomeServicesAdapter(getActivity(), categoryId);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        recyclerView = (RecyclerView) v.findViewById(R.id.tz_parent_recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(false);
        emptyText = (TextView) v.findViewById(R.id.empty_text);
    }

    private void setupToolbar(Toolbar toolbar) {
        // Returns early when the fragment is not attached; the cast below also requires the host
        // to be an AppCompatActivity.
        if (getActivity() == null) {
            return;
        }
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            // The built-in title is blanked because the title is shown in the custom toolbarTitle
            // view that setToolbarTitle fills.
            supportActionBar.setTitle("");
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            AppUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                supportActionBar.setElevation(10.0F);
            }
        }
    }

    @Override
    public void showAnimatedData(HomeServicesListModel data) {
        super.showAnimatedData(data);
        if (data != null) {
            setToolbarTitle(data.title);
            // With no items, the adapter keeps its old rows and showContent decides visibility; on
            // a first load the adapter is empty, so the "no services" view appears, and any
            // banners are not shown.
            if (data.items == null || data.items.length == 0) {
                showContent();
            } else {
                ((HomeServicesViewState) getViewState()).setData(data);
                adapter.setItems(buildListItems(data));
                adapter.notifyDataSetChanged();
            }
        } else {
            // A null model sets base-class state 6 and shows the empty state, and showEmpty then
            // installs the load-retry listener.
            setState(6);
            showEmpty(new Throwable());
        }
    }


    private void setToolbarTitle(String title) {
        toolbarTitle.setText(title);
    }

    @Override
    public void showData(HomeServicesListModel data) {
        // The adapter is filled before the base class handles the same data.
        showAnimatedData(data);
        super.showData(data);
    }

    @Override
    @NonNull
    public ViewState createViewState() {
        return new HomeServicesViewState();
    }

    @Override
    public void loadData() {
        ((HomeServicesListPresenter) getPresenter()).loadData();
    }

    @NonNull
    @Override
    public HomeServicesListPresenter createPresenter() {
        return new HomeServicesListPresenter(categoryId, superCategoryId);
    }

    @Override
    public View getDataAnimatedView() {
        return recyclerView;
    }

    /**
     * The content, data and animated views are all the same recycler view.
     */
    @Override
    public View getContentView() {
        return getDataAnimatedView();
    }

    @Override
    public View getErrorView() {
        return errorView;
    }

    @Override
    public View getDataView() {
        return getDataAnimatedView();
    }

    @Override
    public View getEmptyView() {
        return emptyView;
    }

    @Override
    public View getLoadingView() {
        return loaderView;
    }

    /**
     * The empty view is made visible here along with the content only when the list has no items,
     * so the "no services" text is not shown over a populated list.
     */
    @Override
    public void showContent() {
        super.showContent();
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        emptyText.setText(getString(R.string.tz_no_services_available));
    }

    private ArrayList<ValueHolder> buildListItems(HomeServicesListModel listModel) {
        // Stays null only for a null model, and showAnimatedData never passes one.
        ArrayList<ValueHolder> items = null;
        if (listModel != null) {
            items = new ArrayList<>();
            if (listModel.banners != null) {
                ValueHolder valueHolder = new ValueHolder<>();
                // Example: with banners, two items and isLanding "true", the rows have counts 3,
                // 5, 8, 8, 7, which makes five rows; without banners, the list starts directly
                // with the item rows.
                valueHolder.count = 3;
                valueHolder.payload = listModel.banners;
                items.add(valueHolder);
                valueHolder = new ValueHolder<>();
                valueHolder.count = 5;
                valueHolder.payload = null;
                items.add(valueHolder);
            }
            if (!FinancialServicesUtils.isEmptyList(listModel)) {
                for (HomeServicesItemListModel homeServicesItemListModel : listModel.items) {
                    ValueHolder valueHolder = new ValueHolder<>();
                    valueHolder.count = 8;
                    valueHolder.payload = homeServicesItemListModel;
                    items.add(valueHolder);
                }
                // The count-7 trailing row is added only when the list has items and the landing
                // flag parses as true.
                if (isLandingPage()) {
                    ValueHolder valueHolder = new ValueHolder<>();
                    valueHolder.count = 7;
                    valueHolder.payload = null;
                    items.add(valueHolder);
                }

            }
        }
        return items;
    }

    private boolean isLandingPage() {
        // Boolean.valueOf gives true only for "true" in any letter case; null or any other text
        // gives false.
        return Boolean.valueOf(isLanding);
    }


    @Override
    public void showError(Throwable e) {
        super.showError(e);
        errorView.setErrorType(1);
        // Error type 1 pairs with ErrorRetryListener here and error type 0 pairs with
        // LoadErrorRetryListener in showEmpty; both listeners reload and then hide the error view.
        errorView.setRetryListener(ErrorRetryListener.create(this));
    }

    @Override
    public void showEmpty(Throwable e) {
        super.showEmpty(e);
        errorView.setErrorType(0);
        errorView.setRetryListener(LoadErrorRetryListener.create(this));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes of the composite subscription that onCreate created, after the base class has
        // finished tearing down.
        NetworkModule.disposeSubscription(subscription);
    }

}
