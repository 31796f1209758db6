/*
 * Lists the stores returned for an offer near the user's location, one page at a time, and hands
 * the tapped store back to the target fragment. onCreateView reads the offer id and count from the
 * arguments and wires the toolbar, the adapter and a debounced scroll pipeline, then loads offset
 * 0. When the last row becomes visible, the pipeline calls loadStores for the next page. Each page
 * is appended to StoresAdapter and updates totalCount and nextOffset, while the loading flag keeps
 * requests from overlapping.
 */
package com.valvaro.deals_v2.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.valvaro.deals_v2.DealsApplication;
import com.valvaro.deals_v2.model.DealStore;
import com.valvaro.deals_v2.model.PagedDealStores;
import com.valvaro.deals_v2.di.DealRepository;

import deals.config.R;

import rx.Subscription;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class DealsOfferLocationDialog extends BaseDialogFragment
{
    private static final String COUNT_KEY = "count";

    private RecyclerView locationRecycler;

    private String offerId;
    /**
     * Starts as the count passed to newInstance and is replaced by the server's count with each
     * page; pagination stops once nextOffset reaches it.
     */
    private int totalCount;
    /**
     * Offset of the next page to request: the last page's offset plus the number of stores it
     * returned.
     */
    private int nextOffset;
    private rx.subscriptions.CompositeSubscription subscriptions;

    private DealRepository dealStoresService;

    /**
     * True while a request is in flight; the scroll handler loads nothing while it is set.
     */
    private boolean loading;
    private JhampakView progressBar;
    private ErrorView errorView;
    private LinearLayoutManager layoutManager;

    private StoresAdapter adapter;
    /**
     * Receives one item per scroll state change; setupPagination debounces it into page loads.
     */
    private rx.subjects.PublishSubject<Boolean> scrollSubject;

    private Toolbar toolbar;

    /**
     * Stores the offer id and expected count as arguments so onCreateView can read them back,
     * including after the system recreates the fragment.
     */
    public static DealsOfferLocationDialog newInstance(String offerId, int totalCount) {
        DealsOfferLocationDialog dialog = new DealsOfferLocationDialog();
        Bundle args = new Bundle();
        args.putString("offer_id",offerId);
        args.putInt(COUNT_KEY,totalCount);
        dialog.setArguments(args);
        return dialog;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, ZalretoApplication.getInstance().getThemeId());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.tz_activity_deals_other_location,container,false);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        toolbar = (Toolbar) view.findViewById(R.id.toolbar_fragment);
        offerId = getArguments().getString("offer_id");
        totalCount = getArguments().getInt(COUNT_KEY);
        trackEvent(R.string.tz_deal_deal_detail_more_stores_opened,offerId,totalCount+"","","");

        // toolbar must be found before this call, because setupToolbar dereferences it; the title
        // uses the count from the arguments, not the server's.
        setupToolbar(String.format(getString(R.string.tz_deal_available_locations),totalCount), R.drawable.tz_shopping_wizard_close);

        dealStoresService = DealsApplication.getInstance().component().dealRepository();
        subscriptions = new rx.subscriptions.CompositeSubscription();
        scrollSubject = rx.subjects.PublishSubject.create();

        layoutManager = new LinearLayoutManager(getContext());
        locationRecycler = (RecyclerView) view.findViewById(R.id.location_recycler_view);

        locationRecycler.setLayoutManager(layoutManager);
        locationRecycler.setNestedScrollingEnabled(false);

        // Building the adapter replaces the fragment's subscriptions set, so it must happen before
        // setupPagination adds the scroll subscription to the set that onDestroy disposes.
        adapter = new StoresAdapter(getContext());
        progressBar = (JhampakView) view.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);

        errorView = (ErrorView) view.findViewById(R.id.error_view);
        errorView.setVisibility(View.GONE);

        locationRecycler.setAdapter(adapter);

        // Offset 0 marks the first page, which onError handles differently from later pages.
        setupScrollListener();
        setupPagination();
        loadStores(0);


        return view;
    }

    /**
     * Each scroll state change (dragging, settling or idle) pushes one item into scrollSubject;
     * the listener itself does no position math.
     */
    private void setupScrollListener() {
        locationRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                scrollSubject.onNext(true);
            }
        });
    }

    private void setupPagination()
    {
        // debounce emits only after 200 ms without a new scroll event, and throttleFirst then
        // drops items within 100 ms of one it passed. The check runs on the main thread because it
        // reads the layout manager.
        Subscription scrollSubscription = scrollSubject.debounce(200, TimeUnit.MILLISECONDS).subscribeOn(rx.schedulers.Schedulers.io())
                .throttleFirst(100,TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        //no use
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                    }

                    @Override
                    public void onNext(Boolean aBoolean)
                    {
                        // With 10 stores plus a progress row the adapter holds 11 items; if
                        // position 7 is the first visible and 4 rows are on screen, 7 + 4 = 11
                        // matches and the next page loads.
                        int firstVisible = layoutManager.findFirstVisibleItemPosition();
                        int visible = layoutManager.getChildCount();
                        int total = layoutManager.getItemCount();
                        // load the next page once the end of the list is reached
                        if(firstVisible+visible == total && !loading) {
                            // When the server has no more stores, the trailing progress row is
                            // removed instead of loading.
                            if(nextOffset<totalCount) {
                                loadStores(nextOffset);
                            }
                            else {
                                adapter.removeProgress();
                            }
                        }
                    }
                });
        subscriptions.add(scrollSubscription);
    }

    /**
     * Requests one page for this offer from offset at the user's location, on the io scheduler,
     * and handles the result on the main thread; offset 0 decides how errors are shown.
     */
    private void loadStores(final int offset)
    {
        // Set before the request so the scroll handler cannot start a second load for the same
        // page.
        loading = true;
        dealStoresService.getOfferStores(offset,offerId,StringUtils.getUserLocation().lat, StringUtils.getUserLocation().lon)
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<PagedDealStores>() {
                    @Override
                    public void onCompleted() {
                        //no use
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // Hiding the spinner and clearing loading here means a later scroll that
                        // reaches the end retries the same nextOffset.
                        progressBar.setVisibility(View.GONE);
                        loading = false;
                        if(offset==0) {
                            progressBar.setVisibility(View.GONE);
                            errorView.setVisibility(View.VISIBLE);
                            // IOException selects error type 1, any other failure type 0.
                            if (e instanceof IOException) {
                                errorView.setErrorType(1);
                            } else {
                                errorView.setErrorType(0);
                            }
                            // Retry hides the error, shows the spinner and reloads from offset 0,
                            // then clears its own listener so repeat taps do nothing until a new
                            // failure sets it again.
                            errorView.retryButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view)
                                {
                                    errorView.setVisibility(View.GONE);
                                    progressBar.setVisibility(View.VISIBLE);
                                    loadStores(0);
                                    errorView.retryButton.setOnClickListener(null);
                                }
                            });
                        }else {
                            // A failed later page keeps the stores already shown and only shows a
                            // toast.
                            ZalretoApplication.getInstance().showToast(R.string.tz_error_message);
                        }
                    }

                    @Override
                    public void onNext(PagedDealStores pagedDealStores) {
                        loading = false;

                        // Any trailing progress row is removed before the new stores are appended,
                        // so it never ends up between pages.
                        adapter.removeProgress();
                        progressBar.setVisibility(View.GONE);

                        totalCount = pagedDealStores.count;
                        // Example: a page at offset 10 with 10 stores gives nextOffset 20; if the
                        // server reports count 25, the next load asks for offset 20.
                        nextOffset = pagedDealStores.offset + pagedDealStores.stores.size();

                        adapter.addStores(pagedDealStores.stores);
                        adapter.notifyDataSetChanged();
                        // A progress row is added only when count exceeds offset + 10: with count
                        // 25 and offset 10, 25 > 20 adds one; at offset 20, 25 > 30 fails.
                        if(pagedDealStores.count>(pagedDealStores.offset+10)) {
                            adapter.addProgress();
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkModule.disposeSubscription(subscriptions);
    }

    /**
     * Static entry point used by DealsOfferLocationDialogCloseListener to dismiss the dialog from
     * the toolbar.
     */
    static void onNavigationClicked(DealsOfferLocationDialog dialog, View view) {
        dialog.getDialog().dismiss();
    }

    /**
     * Holds one list of DealStore items in which type 1 marks a store row and type 2 a progress
     * row; view type, holder choice and binding all read that field.
     */
    private class StoresAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final int TYPE_STORE = 1;
        private final int TYPE_PROGRESS = 2;
        private  Context context;
        private LayoutInflater inflater = null;



        private ArrayList<DealStore> stores;
        public StoresAdapter(Context c)
        {
            super();
            context = c;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Replaces the enclosing fragment's subscriptions set with a new one.
            subscriptions = new rx.subscriptions.CompositeSubscription();
            stores = new ArrayList<>();
        }

        /**
         * Appends without notifying; the caller calls notifyDataSetChanged afterwards.
         */
        public void addStores(ArrayList<DealStore> list)
        {
            stores.addAll(list);
        }

        public void addProgress()
        {
            // Only the type of this placeholder is set; it marks the progress row.
            DealStore store = new DealStore();
            store.type = 2;
            stores.add(store);
            notifyItemInserted(stores.size()-1);
        }

        public void removeProgress()
        {
            // Removes the last item only when it is a progress row; on an empty list the size
            // check stops get(-1) from running.
            int idx = stores.size()-1;
            if(stores.size()>0&&stores.get(idx).type==2) {
                stores.remove(idx);
                notifyItemRemoved(idx);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Each type must be 1 or 2: onCreateViewHolder builds a store holder for any type but
            // 2, while onBindViewHolder treats any type but 1 as progress.
            return stores.get(position).type;
        }

        @Override
        public int getItemCount() {
            return stores.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            RecyclerView.ViewHolder holder;
            if(viewType==2) {
                View view = LayoutInflater.from(context).inflate(R.layout.tz_deal_main_landing_progress_bar,parent,false);
                holder = new ProgressHolder(view);
            }
            else {
                View view = inflater.inflate(R.layout.tz_deal_location_item,parent,false);
                holder = new StoreViewHolder(view);
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
        {
            if(stores.get(position).type==1) {
                ViewGroup container = ((StoreViewHolder) holder).container;
                TextView locationView = ((StoreViewHolder) holder).locationText;
                TextView addressView = ((StoreViewHolder) holder).addressText;
                TextView distanceView = ((StoreViewHolder) holder).distanceText;

                locationView.setText(stores.get(position).area);
                addressView.setText(stores.get(position).address);
                distanceView.setText(stores.get(position).distance);


                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {

                        // Logs the click with the offer id, current count and row position.
                        trackEvent(R.string.tz_deal_deal_detail_more_stores_clicked,offerId,totalCount+"",position+"","");
                        Intent intent = new Intent();
                        // The chosen store travels back as the Serializable extra deal_store.
                        intent.putExtra("deal_store",(Serializable) stores.get(position));

                        // Requires a target fragment set before showing; the result goes by a
                        // direct onActivityResult call with RESULT_OK and the target request code,
                        // then the dialog dismisses.
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK,intent);
                        dismiss();

                    }
                });
            }
            else {
                ((ProgressHolder) holder).progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    private class StoreViewHolder extends RecyclerView.ViewHolder
    {

        ViewGroup container;
        TextView locationText, distanceText, addressText;
        public StoreViewHolder(View itemView)
        {
            super(itemView);
            container = (ViewGroup) itemView.findViewById(R.id.main_layout);
            locationText = (TextView) itemView.findViewById(R.id.location_text);
            distanceText = (TextView) itemView.findViewById(R.id.distance_text);
            addressText = (TextView) itemView.findViewById(R.id.address_text);
        }
    }

    private class ProgressHolder extends RecyclerView.ViewHolder {
        JhampakView progressBar;


        public ProgressHolder(View itemView)
        {
            super(itemView);
            progressBar = (JhampakView) itemView.findViewById(R.id.progressBar1);
        }
    }


    /**
     * Sends a click event in category deal for screen screen_deal_detail, with the caller's
     * description resource and text values.
     */
    private void trackEvent(@StringRes int descId, String content, String desc1, String desc2,String desc3) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("deal")
                .setEventDescFromResource(descId)
                .setContent(content)
                .setScreen("screen_deal_detail")
                .setDesc1(desc1)
                .setDesc2(desc2)
                .setDesc3(desc3);

        ClickEvents.sendBasicClick(eventBuilder);
    }

    protected void setupToolbar(String title, @DrawableRes int navRes)
    {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(navRes);
        toolbar.setNavigationOnClickListener(DealsOfferLocationDialogCloseListener.create(this));
        AppUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);
    }

}
