/*
 * Shows the landing explore grid as a model-view-presenter fragment with load, content and error
 * states. The presenter loads the data, and the view callbacks push tiles and banners into an
 * ExploreAdapter while copying them into ExploreViewState so they can be restored. onCreateView
 * creates the adapter and views, and it must run before methods that use the adapter without a
 * null check, such as showLoading and updateItems. The grid is three columns wide.
 * Connection-state emissions from the host activity redraw the grid, either straight away or only
 * after a cab-sync signal switches that on.
 */
package com.zalreto.landing.explore;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.PreferenceStore;
import com.zalreto.activity.base.NetworkAwareActivity;
import com.zalreto.landing.LandingActivity;
import com.zalreto.landing.explore.data.AdExploreOffer;
import com.zalreto.landing.explore.data.ExploreOffer;
import com.zalreto.landing.explore.data.GridItem;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.AnalyticsEvents;
import com.zalreto.view.CustomGridLayoutManager;
import com.zalreto.view.mvperrorview.ErrorView;

import rx.Subscriber;

import in.garmefen.mvp.lce.MvpLceFragment;

import java.util.List;

public class ExploreFragment extends MvpLceFragment implements ExploreView {
    private static final String TAG;
    private ExploreAdapter adapter;
    private ErrorView errorView;
    private View loadingView;
    private TextView noInternetText;
    private View recyclerView;
    /**
     * The last list given to updateItems; showError checks it to decide whether a toast is also
     * needed.
     */
    private List<GridItem> items;

    static {
        TAG = ExploreFragment.class.getSimpleName();
    }

    public ExploreFragment() {
        super();
        return;
    }

    /**
     * Concatenating an empty string means a null message is logged as the text null.
     */
    private static void log(Object message) {
        Logger.log(ExploreFragment.TAG, message + "");
        return;
    }

    /**
     * If the offline cab flag is already set, listening starts at once; otherwise the fragment
     * waits on the update subject. The host activity must be a LandingActivity for this cast.
     */
    private void checkOfflineCabSync() {
        if (PreferenceStore.getInstance().getBoolean("is_offline_cab_enabled", false)) {
            this.observeConnectionChanges();
        } else {
            ((LandingActivity) this.getActivity()).getUpdateSubject().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {
                    return;
                }

                @Override
                public void onError(Throwable e) {
                    Logger.log(ExploreFragment.TAG, "onError: something wrong while fetching cab sync status" + e.getMessage());
                    return;
                }

                @Override
                public void onNext(Boolean synced) {
                    // The flag is read again when the value arrives, so a true signal starts
                    // listening only if the flag is set by then.
                    if ((synced.booleanValue()) && (PreferenceStore.getInstance().getBoolean("is_offline_cab_enabled", false))) {
                        ExploreFragment.this.observeConnectionChanges();
                    }
                    return;
                }
            });
        }
        return;
    }

    /**
     * Creates a new ExplorePresenter on every call; createPresenter returns this same typed
     * instance.
     */
    @NonNull public ExplorePresenter createExplorePresenter() {
        ExploreFragment.log("createPresenter");
        return new ExplorePresenter();
    }

    @Override
    @NonNull public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return this.createExplorePresenter();
    }

    @Override
    @NonNull public com.hannesdorfmann.mosby.mvp.viewstate.ViewState createViewState() {
        ExploreFragment.log("createViewState");
        return new ExploreViewState();
    }

    /**
     * The grid serves as both the data view and the animated data view, while the content, empty
     * and error states all share the one error view.
     */
    @Override
    public View getContentView() {
        return this.errorView;
    }

    @Override
    public View getDataAnimatedView() {
        return this.recyclerView;
    }

    @Override
    public View getDataView() {
        return this.recyclerView;
    }

    @Override
    public View getEmptyView() {
        return this.errorView;
    }

    @Override
    public View getErrorView() {
        return this.errorView;
    }

    /**
     * This cast holds because createPresenter only ever returns an ExplorePresenter.
     */
    @NonNull public ExplorePresenter getExplorePresenter() {
        return ((ExplorePresenter) super.getPresenter());
    }

    @Override
    public View getLoadingView() {
        return this.loadingView;
    }

    @Override
    @NonNull public com.hannesdorfmann.mosby.mvp.MvpPresenter getPresenter() {
        return this.getExplorePresenter();
    }

    /**
     * Loading is signalled by the adapter's cash alert row, not by loadingView; hiding it removes
     * that row and needs the adapter to exist.
     */
    @Override
    public void hideLoading() {
        this.adapter.removeCashAlert();
        return;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);
        ExploreFragment.log("onCreate");
        return;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ExploreFragment.log("onCreateView");
        View view = inflater.inflate(AppResources.LayoutRes.tz_landing_grid_fragment, container, false);
        RecyclerView grid = ((RecyclerView) view.findViewById(AppResources.IdRes.grid));
        grid.setHasFixedSize(true);
        this.recyclerView = grid;
        this.loadingView = view.findViewById(AppResources.IdRes.explore_loading_layout);
        this.errorView = ((ErrorView) view.findViewById(AppResources.IdRes.explore_error_view));
        this.errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                ExploreFragment.this.getExplorePresenter().loadData();
                return;
            }
        });
        this.noInternetText = ((TextView) view.findViewById(AppResources.IdRes.no_internet_text));
        // The adapter is created only here, and later callbacks such as showLoading, hideLoading
        // and updateItems use it without a null check. The host activity must be a
        // LandingActivity.
        this.adapter = new ExploreAdapter(((android.support.v7.app.AppCompatActivity) this.getActivity()), AppUtils.getDensityBucket(this.getActivity()), ((LandingActivity) this.getActivity()).tabBadgeStore);
        grid.setAdapter(this.adapter);
        // A maximum of 0 for view type 3 stops views of that type from being recycled, so each one
        // is created fresh.
        grid.getRecycledViewPool().setMaxRecycledViews(3, 0);
        GridLayoutManager manager = new CustomGridLayoutManager(this.getActivity(), 3);
        // headers and the cash alert span the whole row of three columns
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int span = 1;
                try {
                    if ((!ExploreFragment.this.adapter.isHeaderAt(position)) && (!ExploreFragment.this.adapter.isCashAlertAt(position))) {
                        return span;
                    }
                    span = 3;
                } catch (IndexOutOfBoundsException e) {
                    Logger.log(ExploreFragment.TAG, e.getMessage());
                    Logger.log(ExploreFragment.TAG, e);
                } catch (Exception e) {
                    Logger.log(ExploreFragment.TAG, e);
                }
                return span;
            }
        });
        grid.setLayoutManager(manager);
        this.checkOfflineCabSync();
        return view;
    }

    @Override
    public void onStart() {
        if (AppUtils.isMobileEndsWith4()) {
            AnalyticsEvents.Event event = new AnalyticsEvents.Event();
            event.setEventDesc(this.getString(AppResources.StringRes.tz_explore_screen_start));
            ZalretoApplication.getInstance().appComponent.getEventTracker().track(event);
        }
        // Banner rotation resumes here and pauses in onStop, so it runs only while the fragment is
        // started.
        this.adapter.resumeBanners();
        super.onStart();
        return;
    }

    @Override
    public void onStop() {
        if (AppUtils.isMobileEndsWith4()) {
            AnalyticsEvents.Event event = new AnalyticsEvents.Event();
            event.setEventDesc(this.getString(AppResources.StringRes.tz_explore_screen_stop));
            ZalretoApplication.getInstance().appComponent.getEventTracker().track(event);
        }
        this.adapter.pauseBanners();
        super.onStop();
        return;
    }

    /**
     * Starts a fresh load whenever the base class reports a new view state instance.
     */
    @Override
    public void onNewViewStateInstance() {
        ExploreFragment.log("onNewViewStateInstance");
        this.getExplorePresenter().loadData();
        return;
    }

    /**
     * Redraws the whole grid each time the retry subject emits -1 or 1; other states are ignored,
     * as is any emission that arrives while the adapter is null. The host activity must be a
     * NetworkAwareActivity.
     */
    private void observeConnectionChanges() {
        ((NetworkAwareActivity) this.getActivity()).getRetrySubject().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                return;
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(ExploreFragment.TAG, "onError: something went wrong while listening connection changes");
                return;
            }

            @Override
            public void onNext(Integer state) {
                if (((state.intValue() == -1) || (state.intValue() == 1)) && (ExploreFragment.this.adapter != null)) {
                    ExploreFragment.this.adapter.notifyDataSetChanged();
                }
                return;
            }
        });
        return;
    }

    /**
     * Redraws only the first adapter item whose tileName equals name, and does nothing if the
     * adapter, the list or a match is missing. name must be non-null because equals is called on
     * it.
     */
    public void refreshTile(String name) {
        if (this.adapter != null) {
            List<GridItem> tiles = this.adapter.getItems();
            if ((tiles != null) && (tiles.size() != 0)) {
                int i = 0;
                while (i < tiles.size()) {
                    if (!name.equals(tiles.get(i).tileName)) {
                        i++;
                    } else {
                        this.adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
        return;
    }

    /**
     * Calls the adapter's onDestroy and then redraws the grid, keeping the same adapter instance.
     */
    public void resetItems() {
        if (this.adapter != null) {
            this.adapter.onDestroy();
            this.adapter.notifyDataSetChanged();
        }
        return;
    }

    /**
     * data must be a List of GridItem; the list is stored and rendered without moving the base
     * class into its data state.
     */
    @Override
    public void setData(Object data) {
        this.updateItems(((List) data));
        return;
    }

    /**
     * This can run before onCreateView, so the hidden branch checks the adapter, and refreshTile
     * checks it as well. Becoming visible redraws the Horoscope tile; becoming hidden stops banner
     * scrolling.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            this.refreshTile("Horoscope");
        } else {
            if (this.adapter != null) {
                Logger.log(ExploreFragment.TAG, "stop auto scroll");
                this.adapter.stopBanners();
            }
        }
        return;
    }

    /**
     * The banners are saved in the view state before the adapter is touched, so they are kept even
     * when no view has been created yet.
     */
    @Override
    public void showBanners(ExploreOffer[] offers) {
        ((ExploreViewState) this.getViewState()).setBanners(offers);
        if (this.adapter != null) {
            this.adapter.setNormalBanners(offers);
        }
        return;
    }

    @Override
    public void showContent() {
        super.showContent();
        // The content view is the error view: no tiles shows its no-content state, with no Retry.
        this.errorView.setErrorType(ErrorView.TYPE_EMPTY);
        this.noInternetText.setText(this.getString(AppResources.StringRes.tz_no_content_mvp));
        // Type 1 is set after the empty type, so it overrides it whenever the network is
        // unavailable.
        if (!ZalretoApplication.getInstance().isNetworkAvailable()) {
            this.errorView.setErrorType(1);
        }
        return;
    }

    /**
     * Both the plain path and the animated path go through showItems, which renders the same way.
     */
    @Override
    public void showData(Object data) {
        this.showItems(((List) data));
        return;
    }

    @Override
    public void showAnimatedData(Object data) {
        this.showItems(((List) data));
    }

    @Override
    public void showDfpBanners(List<AdExploreOffer> offers) {
        ((ExploreViewState) this.getViewState()).setDfpBanners(offers);
        if (this.adapter != null) {
            this.adapter.setDfpBanners(offers);
        }
        return;
    }

    /**
     * Only the message text changes; the error type stays as it was last set.
     */
    @Override
    public void showEmpty(Throwable e) {
        super.showEmpty(e);
        this.noInternetText.setText(this.getString(AppResources.StringRes.tz_mvp_internet_fail_msg));
        return;
    }

    /**
     * When a list has already been loaded (items is non-null), a toast also reports the failure.
     */
    @Override
    public void showError(Throwable e) {
        super.showError(e);
        this.errorView.setErrorType(1);
        this.noInternetText.setText(this.getString(AppResources.StringRes.tz_mvp_internet_not_connected));
        if (this.items != null) {
            ZalretoApplication.getInstance().showToast(this.getString(AppResources.StringRes.tz_mvp_internet_fail_msg));
        }
        return;
    }

    /**
     * Moves the base class into its data state, then stores and renders the list through
     * updateItems.
     */
    public void showItems(List<GridItem> gridItems) {
        super.showData(gridItems);
        this.updateItems(gridItems);
        return;
    }

    /**
     * The counterpart of hideLoading: it adds the cash alert row and skips the superclass, so
     * loadingView is not shown here.
     */
    @Override
    public void showLoading() {
        this.adapter.addCashAlert();
        return;
    }

    @Override
    public void showPlaceholder(ExploreOffer[] offers) {
        ((ExploreViewState) this.getViewState()).setBanners(offers);
        if (this.adapter != null) {
            this.adapter.replaceNormalBanners(offers);
        }
        return;
    }

    /**
     * Saves the list to the base class, the view state and items, then clears the adapter's normal
     * items before adding the new ones so tiles are not added twice; the adapter must already
     * exist.
     */
    public void updateItems(List<GridItem> gridItems) {
        super.setData(gridItems);
        ((ExploreViewState) this.getViewState()).setGridItems(gridItems);
        this.items = gridItems;
        this.adapter.removeNormalItems();
        this.adapter.addItems(gridItems);
        return;
    }
}
