/*
 * Shows a favourites screen as a RecyclerView whose adapter is backed by the item list of a
 * popular-destination presenter. onCreate makes one CompositeSubscription that the presenter and
 * the adapter both receive, and onDestroy disposes it. onViewCreated sets up the list and hands
 * the presenter's items to the adapter, then calls loadData. The showDestination and
 * showRecentSearches view callbacks each put one item into the adapter under its own view-type
 * key.
 */
package com.valvaro.hotels.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.data.RecentSearch;
import com.zalreto.network.NetworkModule;
import com.zalreto.view.CustomListingLinearLayoutManager;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.valvaro.hotels.HotelsApplication;
import com.valvaro.hotels.ResourceIds;
import com.valvaro.hotels.adapters.HotelFavouritesAdapter;
import com.valvaro.hotels.databinding.SavedFavouriteListFragmentBinding;
import com.valvaro.hotels.models.HotelListItem;
import com.valvaro.hotels.models.HotelPopularDestination;
import com.valvaro.hotels.mvp.contract.PopularDestinationContract;
import com.valvaro.hotels.mvp.detail.HotelPopularDestinationPresenter;
import com.valvaro.hotels.mvp.detail.PopularDestinationRepository;

import in.garmefen.rx.scheduler.SchedulerProvider;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

public class EmptyFavoriteHotelsListFragment extends MvpFragment implements PopularDestinationContract.View {

    private SavedFavouriteListFragmentBinding binding;
    private HotelFavouritesAdapter adapter;
    private CompositeSubscription subscriptions;
    /**
     * These are the keys passed to adapter.setItem: recent searches go under 1 and the destination
     * under 2.
     */
    private static final int VIEW_TYPE_HOTEL = 1;
    private static final int VIEW_TYPE_DESTINATION = 2;
    private PopularDestinationRepository hotelsDataSource;
    /**
     * Scheduler provider taken from the presenter component and passed to the presenter.
     */
    private SchedulerProvider userDataSource;

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        // Mosby calls this to obtain the presenter, and each call builds a new one.
        return buildPresenter();
    }

    @Override
    @NonNull
    public MvpPresenter getPresenter() {
        // Delegates to currentPresenter, which reads the superclass's presenter, so this does not
        // recurse.
        return currentPresenter();
    }

    public static EmptyFavoriteHotelsListFragment newInstance() {
        EmptyFavoriteHotelsListFragment fragment = new EmptyFavoriteHotelsListFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before buildPresenter runs, because the presenter and later the adapter are
        // given this same instance.
        subscriptions = new CompositeSubscription();
    }

    @NonNull
    public HotelPopularDestinationPresenter buildPresenter() {
        // Both dependencies are fetched from the application's presenter component on each build.
        hotelsDataSource = HotelsApplication.getInstance().component().presenterComponent().popularDestinationRepository();
        userDataSource = HotelsApplication.getInstance().component().presenterComponent().schedulerProvider();
        return new HotelPopularDestinationPresenter(hotelsDataSource, userDataSource, subscriptions);
    }

    @NonNull
    public HotelPopularDestinationPresenter currentPresenter() {
        // The cast holds because buildPresenter only ever returns a
        // HotelPopularDestinationPresenter.
        return (HotelPopularDestinationPresenter) super.getPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        this.binding = DataBindingUtil.inflate(inflater,
                ResourceIds.LayoutRes.tz_fragment_hotel_saved_favourite_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CustomListingLinearLayoutManager layoutManager = new CustomListingLinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), ResourceIds.ColorRes
                .header_background));
        binding.recyclerView.setPadding(0, 0, 0, 0);
        // The adapter shares the presenter's items list, so the presenter must already be attached
        // when this runs.
        adapter = new HotelFavouritesAdapter(getContext(), "hotel_saved_favourite_list_screen", subscriptions,
                currentPresenter().getItems());
        binding.recyclerView.setAdapter(adapter);
        // Loading starts only after the adapter is set, because the show callbacks write into the
        // adapter and would fail on a null adapter.
        currentPresenter().loadData();
    }

    @Override
    public void showDestination(HotelPopularDestination hotelPopularDestination) {
        adapter.setItem(VIEW_TYPE_DESTINATION, hotelPopularDestination);
    }

    @Override
    public void showError() {

    }

    @Override
    public void showRecentSearches(List<RecentSearch> modelListItems) {
        // The whole recent search list is wrapped into one HotelListItem under the hotel key.
        adapter.setItem(VIEW_TYPE_HOTEL, new HotelListItem(modelListItems));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the composite shared with the presenter and the adapter, ending the
        // subscriptions registered in it.
        NetworkModule.disposeSubscription(subscriptions);
    }
}
