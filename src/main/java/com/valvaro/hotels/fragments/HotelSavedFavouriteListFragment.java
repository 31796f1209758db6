package com.valvaro.hotels.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvaro.hotels.R;
import com.valvaro.hotels.activities.FavouriteHotelListingActivity;
import com.valvaro.hotels.adapters.HotelSavedFavouritesAdapter;
import com.valvaro.hotels.helpers.HotelErrorReporter;
import com.valvaro.hotels.models.HotelSavedFavouritesList;

import org.parceler.Parcels;

import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;

/**
 * The user's saved hotel lists; a tap on a list opens its hotels.
 */
public class HotelSavedFavouriteListFragment extends Fragment {

    public static final String TAG = HotelSavedFavouriteListFragment.class.getSimpleName();
    private static final String SCREEN_NAME = "hotel_saved_favourite_list_screen";

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private HotelSavedFavouritesList savedFavouritesList;

    public static HotelSavedFavouriteListFragment newInstance(HotelSavedFavouritesList savedFavouritesList) {
        HotelSavedFavouriteListFragment fragment = new HotelSavedFavouriteListFragment();
        Bundle args = new Bundle();
        args.putParcelable("hotel_saved_favourites_list", Parcels.wrap(HotelSavedFavouritesList.class, savedFavouritesList));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            savedFavouritesList = Parcels.unwrap(getArguments().getParcelable("hotel_saved_favourites_list"));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setId(R.id.rv_saved_favourite_lists);
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        HotelSavedFavouritesAdapter adapter = new HotelSavedFavouritesAdapter(getActivity(),
                savedFavouritesList == null || savedFavouritesList.favouriteList == null
                        ? new ArrayList<HotelSavedFavouritesList.FavouriteListData>() : savedFavouritesList.favouriteList);
        recyclerView.setAdapter(adapter);
        subscriptions.add(adapter.getClickSubject().subscribe(FavouriteListAction.create(this)));
        return recyclerView;
    }

    @Override
    public void onDestroyView() {
        subscriptions.clear();
        super.onDestroyView();
    }

    static void openListing(HotelSavedFavouriteListFragment fragment, HotelSavedFavouritesList.FavouriteListData data) {
        HotelErrorReporter.logError(R.string.tz_hotels_favorite_hotel_selected, SCREEN_NAME, data.title, String.valueOf(data.id), "", "");
        FavouriteHotelListingActivity.start(fragment.getActivity(), data, SCREEN_NAME);
    }
}
