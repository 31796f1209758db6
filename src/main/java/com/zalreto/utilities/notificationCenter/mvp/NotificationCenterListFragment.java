/*
 * Shows the notification center list inside an LCE fragment whose presenter loads the data.
 * showData and showAnimatedData both pass the data to renderData, which fills the adapter and view
 * state or switches to the empty state. The options menu has a mark-all-read action, wired through
 * MarkAllReadClickListener back to markAllAsRead, and a first item whose visibility follows the
 * unread count from NotificationCenterStore. The adapter, loader, list and empty views are set in
 * onCreateView, so the menu callbacks and renderData depend on it having run first.
 */
package com.zalreto.utilities.notificationCenter.mvp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.db.notification.NotificationCenterStore;
import com.zalreto.surfacing.util.SurfacingUtils;
import com.zalreto.surfacing.view.SurfacingContainerView;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.notificationCenter.data.NotificationCenterDBItem;
import com.zalreto.utilities.notificationCenter.data.NotificationCenterListView;
import com.zalreto.utilities.notificationCenter.ui.NotificationCenterAdapter;
import com.zalreto.view.JhampakView;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import in.garmefen.mvp.lce.MvpLceFragment;

public class NotificationCenterListFragment extends MvpLceFragment<NotificationCenterView,NotificationCenterPresenter,NotificationCenterListView> implements NotificationCenterView {

    private static final String TAG = NotificationCenterListFragment.class.getSimpleName();

    /**
     * Created in onCreateView; markAllAsRead, renderData and the unread check all read it, so they
     * assume the view exists.
     */
    private NotificationCenterAdapter adapter;
    private View loader;
    private View recyclerView;
    /**
     * Serves as the content, error and empty view given to the base class, and is also shown by
     * showEmptyState.
     */
    private View emptyStateView;
    private View fragmentLayout;

    @Override
    public void showAnimatedData(NotificationCenterListView v_1) {
        // Routed to renderData so animated and plain data take the same path into the adapter and
        // view state.
        renderData(v_1);
    }

    @NonNull
    @Override
    public NotificationCenterPresenter getPresenter() {
        return getNotificationPresenter();
    }

    public static NotificationCenterListFragment newInstance() {
        return new NotificationCenterListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment's menu callbacks below would not be called.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        View view = inflater.inflate(AppResources.LayoutRes.tz_frag_notification_center, container, false);

        fragmentLayout = view.findViewById(AppResources.IdRes.fragment_layout);

        Toolbar toolbar = (Toolbar) view.findViewById(AppResources.IdRes.toolbar_main);
        // The cast to JhampakView checks the layout type, but the field keeps it as a View; it
        // starts visible until data or the empty state hides it.
        loader = (JhampakView)view.findViewById(AppResources.IdRes.loader);
        loader.setVisibility(View.VISIBLE);
        emptyStateView = view.findViewById(AppResources.IdRes.empty_state);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(AppResources.IdRes.recycler_view_list);
        recyclerView.setLayoutManager(layoutManager);
        this.recyclerView = recyclerView;
        setupToolbar(true, toolbar, "Notifications");

        adapter = new NotificationCenterAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // Runs on every view creation, so recreating the view calls the store's resetCountAsync
        // again; the result is ignored and failures are only logged.
        syncNotificationState();

        SurfacingUtils.addSurfacingView((FrameLayout)fragmentLayout.findViewById(AppResources.IdRes.valvaro_cash_banner_holder),
                new SurfacingContainerView((AppCompatActivity) getActivity(), 5,0,0));

        return view;
    }

    private void showEmptyState() {
        // Hides both the loader and the list so only the empty state shows, on a grey background.
        emptyStateView.setVisibility(View.VISIBLE);
        fragmentLayout.setBackgroundColor(getResources().getColor(AppResources.ColorRes.tz_light_recharge_grey));
        loader.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(AppResources.MenuRes.tz_menu_notification_center, menu);
        // The mark-all-read item must have an action view, because its click is taken from that
        // view rather than from onOptionsItemSelected.
        final MenuItem markAllReadItem = menu.findItem(AppResources.IdRes.mark_all_read);
        markAllReadItem.getActionView().setOnClickListener(MarkAllReadClickListener.create(this));

        super.onCreateOptionsMenu(menu, inflater);
    }

    final void markAllAsRead(){
        // Changes the adapter's own item objects in place, so the list redraws at once without
        // waiting for the store.
        for(NotificationCenterDBItem item : adapter.getItems()){
            item.status = 1;
        }
        adapter.notifyDataSetChanged();
        // The store update runs after the local change; an error there is only logged and the
        // items keep status 1.
        sendMarkAllReadRequest();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The first item is hidden on every prepare and shown again only if updateUnreadIndicator
        // finds unread items.
        if(menu != null && menu.size()>0 && menu.getItem(0) != null){
            menu.getItem(0).setVisible(false);
        }
        updateUnreadIndicator(menu);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item both opens a deep link and logs a click event, then still falls
        // through to the base class.
        if(item.getItemId() == AppResources.IdRes.settings){
            DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/feed/feedpreference").performAction(getContext());
            openNotificationSettings();
        }
        return super.onOptionsItemSelected(item);
    }

    private void updateUnreadIndicator(final Menu menu) {
        NotificationCenterStore store = new NotificationCenterStore();
        // The count is computed off the main thread and delivered on it, so the menu item is
        // changed on the UI thread.
        store.getUnreadCountObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError(TAG,"unable to get UnreadNotificationCount",e);
                    }

                    @Override
                    public void onNext(Integer unRead) {
                        // Shown only when there is at least one unread notification and the
                        // adapter has items; for example, 3 unread with an empty list keeps it
                        // hidden.
                        if(unRead > 0 && menu != null && menu.size()>0 && menu.getItem(0) != null && adapter.hasItems()){
                            menu.getItem(0).setVisible(true);
                        } else {
                            menu.getItem(0).setVisible(false);
                        }
                    }
                });
    }

    private void openNotificationSettings(){
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("application")
                .setEventDescFromResource(AppResources.StringRes.tz_notification_center_setting);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    private void sendMarkAllReadRequest(){
        NotificationCenterStore store = new NotificationCenterStore();
        // Subscribed without scheduler operators; the success flag is ignored and errors are only
        // logged.
        store.markAllReadAsync()
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(TAG,e);
                    }

                    @Override
                    public void onNext(Boolean flag) {

                    }
                });
    }

    /**
     * Does nothing when the fragment is detached; otherwise it makes the given toolbar the
     * activity's action bar with the title, up button and app typeface, adding elevation from
     * Lollipop on.
     */
    private void setupToolbar(boolean canGoBack,Toolbar mCustomToolbar,String title) {
        if(getActivity()!=null) {
            AppCompatActivity baseActivity = (AppCompatActivity) getActivity();
            baseActivity.setSupportActionBar(mCustomToolbar);
            ActionBar actionBar = baseActivity.getSupportActionBar();
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(canGoBack);
            AppUtils.applyTypefaceRecursive(mCustomToolbar, ZalretoApplication.regularTypeface);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                float elevation = 10.0f;
                actionBar.setElevation(elevation);
            }
        }
    }

    @NonNull
    public NotificationCenterPresenter getNotificationPresenter() {
        return (NotificationCenterPresenter) super.getPresenter();
    }

    @NonNull
    @Override
    public NotificationCenterPresenter createPresenter() {
        return new NotificationCenterPresenter();
    }

    @NonNull
    @Override
    public ViewState createViewState() {
        // renderData casts getViewState to this class, so this must keep returning
        // NotificationCenterViewState.
        return new NotificationCenterViewState();
    }

    @Override
    public void onNewViewStateInstance() {
        // Called for a fresh view state; it asks the presenter to load data.
        getNotificationPresenter().loadData();
    }

    @Override
    public View getContentView() {
        // The content, error and empty views are the same view, so all three states show one
        // layout.
        return emptyStateView;
    }

    @Override
    public View getDataView() {
        return recyclerView;
    }

    @Override
    public View getDataAnimatedView() {
        return recyclerView;
    }

    @Override
    public View getErrorView() {
        return emptyStateView;
    }

    @Override
    public View getEmptyView() {
        return emptyStateView;
    }

    @Override
    public View getLoadingView() {
        return loader;
    }

    public void showData(NotificationCenterListView notifications){
        // The base class handles the plain data display first; renderData then fills the list.
        super.showData(notifications);
        renderData(notifications);
    }

    public void renderData(NotificationCenterListView listData){
        // Must call the base class version: calling showAnimatedData here would re-enter this
        // class's override and recurse.
        super.showAnimatedData(listData);
        // Null or empty data goes to showEmptyState; only non-empty lists are stored in the view
        // state and put into the adapter.
        if(listData != null && listData.getListItems().size() > 0){
            ((NotificationCenterViewState) getViewState()).setListData(listData);
            adapter.replaceItems(listData);
        }else {
            showEmptyState();
        }
    }


    private void syncNotificationState(){
        NotificationCenterStore store = new NotificationCenterStore();
        store.resetCountAsync().subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.log(TAG, e);
            }

            @Override
            public void onNext(Boolean flag) {
            }
        });

    }
}
