package com.valvaro.outstationv2.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.activities.OutstationV2LandingActivity;
import com.valvaro.outstationv2.adapter.BookingListAdapter;
import com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel;

import org.parceler.Parcels;

import rx.subscriptions.CompositeSubscription;

/**
 * One tab of my bookings (upcoming, completed or cancelled). A tapped booking opens its deep link;
 * an empty tab offers a new search.
 */
public class OutstationV2BookingsListFragment extends Fragment {

    private static final String TAG = OutstationV2BookingsListFragment.class.getSimpleName();
    private static final String KEY_BOOKINGS = "bookings_data";
    private static final String KEY_TAB_POSITION = "tab_position";

    private OutstationV2MyBookingsResponseModel.BookingsData bookings;
    private int tabPosition;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public static OutstationV2BookingsListFragment newInstance(OutstationV2MyBookingsResponseModel.BookingsData bookings, int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_BOOKINGS, Parcels.wrap(bookings));
        bundle.putInt(KEY_TAB_POSITION, position);
        OutstationV2BookingsListFragment fragment = new OutstationV2BookingsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bookings = Parcels.unwrap(getArguments().getParcelable(KEY_BOOKINGS));
        tabPosition = getArguments().getInt(KEY_TAB_POSITION);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tz_outstation_v2_fragment_bookings_list, container, false);
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.tz_rv_outstation_v2_bookings);
        View emptyView = root.findViewById(R.id.tz_outstation_v2_bookings_empty);
        View searchButton = root.findViewById(R.id.tz_tv_outstation_v2_bookings_search);
        boolean empty = bookings == null || StringUtils.isEmptyList(bookings.bookingDetailDataList);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (!empty) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            BookingListAdapter adapter = new BookingListAdapter(getContext());
            adapter.setBookings(bookings);
            recyclerView.setAdapter(adapter);
            subscriptions.add(adapter.getActionSubject().subscribe(BookingsListCallback.create(this), BookingsListErrorAction.getInstance()));
        }
        subscriptions.add(RxView.clicks(searchButton).subscribe(BookingsListVoidAction.create(this), OutstationV2BookingsListFragmentErrorConsumer.instance()));
        return root;
    }

    @Override
    public void onDestroyView() {
        subscriptions.clear();
        super.onDestroyView();
    }

    public int getTabPosition() {
        return tabPosition;
    }

    /**
     * Opens the deep link of the tapped booking.
     */
    static void refreshBookings(OutstationV2BookingsListFragment fragment, String deepLink) {
        if (fragment.getActivity() != null && !StringUtils.isBlank(deepLink)) {
            DeepLinkRouter.resolveUrlIntent(deepLink).performAction(fragment.getActivity());
        }
    }

    /**
     * The empty tab's button goes back to the outstation search.
     */
    final void onRetryClicked(Void ignored) {
        Intent intent = new Intent(getContext(), OutstationV2LandingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    static void onLoadError(Throwable throwable) {
        Logger.log(TAG, throwable);
    }

    static void logError(Throwable throwable) {
        Logger.log(TAG, throwable);
    }
}
