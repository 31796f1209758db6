/*
 * Shows one horoscope category as a list inside an MVP load-content-error fragment, where the base
 * class swaps the loading, content and error views and the overrides here adjust visibility
 * further. newInstance stores the category id, a date title and an ad flag as arguments;
 * onCreateView binds the views and reads the id and flag back, and createPresenter and
 * createViewState then use that id. Data arrives through showData or showAnimatedData, and both
 * end in setHoroscopeData, which records it and calls setData. setData fills the adapter, saves
 * the data into the view state and requests an ad when enabled. renderError passes its error
 * object to the adapter's addAd.
 */
package com.valvaro.horoscope.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.DrawableUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.CustomListingLinearLayoutManager;
import com.zalreto.view.JhampakView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.valvaro.hotels.ResourceIds;
import com.valvaro.horoscope.ads.HoroscopePresenter;
import com.valvaro.horoscope.adapter.HoroscopeAdapter;
import com.valvaro.horoscope.data.HoroscopeData;
import com.valvaro.horoscope.data.HoroscopeError;
import com.valvaro.horoscope.view.HoroscopeView;
import com.valvaro.horoscope.view.HoroscopeViewState;

import in.garmefen.mvp.lce.MvpLceFragment;

import java.util.ArrayList;
import java.util.List;

import modularity.core.ContentMarker;
import modularity.core.DividerDecoration;
import modularity.core.HoroscopeFeed;

public class HoroscopeListFragment extends MvpLceFragment<HoroscopeView, HoroscopePresenter, HoroscopeData>
        implements HoroscopeView {

    /**
     * Used both as the log tag and as the key handed to the list's layout manager.
     */
    private static final String TAG = HoroscopeListFragment.class.getName();
    /**
     * Argument keys written by newInstance and read back in onCreateView, setData and
     * setCategoryIcon.
     */
    private static final String ARG_CATEGORY_ID = "category_id";
    private static final String ARG_CATEGORY_DATE = "category_date";
    private static final String ARG_DFP_AD_ENABLED = "dfp_ad_enabled";

    private TextView titleText;
    private JhampakView loader;
    private int categoryId;

    private ImageView itemImage;
    /**
     * Last data given to setHoroscopeData; showError checks it for null to decide whether to show
     * a toast.
     */
    private HoroscopeData data;
    private View contentView;
    private com.zalreto.view.TextView emptyStateText;
    private ErrorView errorView;
    private View emptyStateView;
    private HoroscopeAdapter adapter;
    private View listView;
    private View loadingView;
    /**
     * Read from the arguments; it gates the loadAd calls in setData and onNewViewStateInstance.
     */
    private boolean dfpAdEnabled;
    private View reloadText;

    @Override
    public void showAnimatedData(HoroscopeData data) {
        setHoroscopeData(data);
    }

    /**
     * The date string is not parsed; setData shows it unchanged as the title.
     */
    public static HoroscopeListFragment newInstance(int categoryId, String date, boolean dfpAdEnabled) {
        HoroscopeListFragment fragment = new HoroscopeListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CATEGORY_ID, categoryId);
        args.putString(ARG_CATEGORY_DATE, date);
        args.putBoolean(ARG_DFP_AD_ENABLED, dfpAdEnabled);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds.LayoutRes.tz_horoscope_list_fragment, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(ResourceIds.IdRes.horoscope_list);
        titleText = (TextView) view.findViewById(ResourceIds.IdRes.horoscope_list_title);
        loader = (JhampakView) view.findViewById(ResourceIds.IdRes.jhampak_loader);
        itemImage = (ImageView) view.findViewById(ResourceIds.IdRes.horoscope_item_img);
        contentView = view.findViewById(ResourceIds.IdRes.horoscope_view);
        errorView = (ErrorView) view.findViewById(ResourceIds.IdRes.error_message);
        reloadText = errorView.findViewById(ResourceIds.IdRes.on_error_reload_text);
        // Throttled clicks on the error view's reload text ask the presenter to retry.
        ViewObservables.throttledClicks(reloadText).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                ((HoroscopePresenter) getPresenter()).retry();
            }
        });

        emptyStateView = view.findViewById(ResourceIds.IdRes.empty_state_view);

        emptyStateText = (com.zalreto.view.TextView) view.findViewById(ResourceIds.IdRes.empty_state_text);
        // Aliases the loader so that getLoadingView and showLoading work on the same view.
        loadingView = loader;
        adapter = new HoroscopeAdapter(getActivity());

        CustomListingLinearLayoutManager layoutManager = new CustomListingLinearLayoutManager(getActivity(), TAG);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(
                new DividerDecoration(
                        getActivity(),
                        ResourceIds.DrawableRes.tz_gray_line_divider));
        recyclerView.setAdapter(adapter);
        listView = recyclerView;
        // categoryId is assigned only here, so createPresenter and createViewState get the right
        // id only when they run after onCreateView.
        categoryId = getArguments().getInt(ARG_CATEGORY_ID);
        dfpAdEnabled = getArguments().getBoolean(ARG_DFP_AD_ENABLED);
        return view;
    }

    /**
     * Stores the data in the view state so it can be restored, then rebuilds the visible content
     * from it.
     */
    @Override
    public void setData(HoroscopeData data) {
        ((HoroscopeViewState) getViewState()).setData(data);

        contentView.setVisibility(View.VISIBLE);
        setCategoryIcon();
        // Falls back to an empty title when no date argument was given.
        titleText.setText(getArguments().getString(ARG_CATEGORY_DATE, ""));
        // Item order is sun sign contents, then the lucky charm and then the credits, each added
        // only when it is non-null. For example, three contents plus both extras give five rows.
        List<ContentMarker> items = new ArrayList<>();
        items.addAll(data.sunsignContents);
        if (data.luckyCharm != null) {
            items.add(data.luckyCharm);
        }
        if (data.credits != null) {
            items.add(data.credits);
        }
        adapter.setItems(items);

        // The presenter null check lets setData run even when no presenter is attached yet.
        if (dfpAdEnabled && getPresenter() != null) {
            ((HoroscopePresenter) getPresenter()).loadAd();
        }
    }


    @Override
    public void showLoading() {
        // Forces the loader visible and hides both the content and the error view after the base
        // class has switched views.
        super.showLoading();
        loadingView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void showSpinner() {
        loader.setVisibility(View.GONE);
    }

    private void setCategoryIcon() {
        // Looks up the category's image in HoroscopeFeed.imgMap by id, then tints it with the
        // theme's accent colour.
        itemImage.setImageResource(HoroscopeFeed.imgMap.get(getArguments().getInt(ARG_CATEGORY_ID)));
        DrawableUtils.applyColorFilter(itemImage.getDrawable(), AppUtils.getThemeAttributeValue(ResourceIds.AttrRes.colorAccent, itemImage.getContext()));
    }

    @Override
    public void hideSpinner() {
        loader.setVisibility(View.VISIBLE);
        loader.startLoading();
        contentView.setVisibility(View.GONE);
        emptyStateView.setVisibility(View.GONE);
    }

    @Override
    public View getContentView() {
        errorView.setVisibility(View.GONE);
        emptyStateView.setVisibility(View.VISIBLE);
        emptyStateText.setText(getString(ResourceIds.StringIds.tz_empty_horoscope));
        return emptyStateView;
    }

    @Override
    public View getDataView() {
        return listView;
    }

    @Override
    public void showEmpty(Throwable t) {
        super.showEmpty(t);
        logDebug("on error" + t);
        emptyStateView.setVisibility(View.GONE);
        reloadText.setVisibility(View.VISIBLE);
        // Passes type 0 to the error view, while showError passes 1; both make the reload text
        // visible so that retry stays reachable.
        errorView.setErrorType(0);
    }

    @Override
    public View getDataAnimatedView() {
        return listView;
    }

    @Override
    public View getErrorView() {
        emptyStateView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        return errorView;
    }

    @Override
    public View getEmptyView() {
        emptyStateView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return loadingView;
    }

    @Override
    public void showError(Throwable t) {
        super.showError(t);
        errorView.setErrorType(1);
        reloadText.setVisibility(View.VISIBLE);
        // A toast appears only when data was already shown, so an error during a refresh keeps the
        // earlier content and reports through the toast.
        if (data != null) {
            ZalretoApplication.getInstance().showToast(getString(ResourceIds.StringIds.tz_mvp_internet_fail_msg));
        }
    }

    @Override
    public ViewState createViewState() {
        // The view state is built for this fragment's category id.
        return new HoroscopeViewState(categoryId);
    }

    @Override
    public void onNewViewStateInstance() {
        // Starts both the data load and, when the flag is set, the ad load.
        logDebug("onNewViewStateInstance");
        ((HoroscopePresenter) getPresenter()).loadData();
        if (dfpAdEnabled) {
            ((HoroscopePresenter) getPresenter()).loadAd();
        }
    }

    @Override
    public HoroscopePresenter createPresenter() {
        return new HoroscopePresenter(categoryId);
    }

    @Override
    public void showData(HoroscopeData data) {
        super.showData(data);
        setHoroscopeData(data);
    }

    public void setHoroscopeData(HoroscopeData data) {
        // Calls the base class's animated display directly, not this class's override.
        super.showAnimatedData(data);
        this.data = data;
        List<ContentMarker> items = new ArrayList<>();
        items.addAll(data.sunsignContents);
        items.add(data.luckyCharm);
        items.add(data.credits);
        adapter.setItems(items);
        // setData then rebuilds the adapter items with null checks, saves the view state and may
        // request an ad.
        setData(data);
    }

    private static void logDebug(Object logger) {
        // Appending an empty string turns any object, including null, into text for the logger.
        Logger.debug(TAG, logger + "");
    }

    @Override
    public void renderError(HoroscopeError errorAd) {
        // The adapter decides how the error object is added to the list.
        adapter.addAd(errorAd);
    }
}
