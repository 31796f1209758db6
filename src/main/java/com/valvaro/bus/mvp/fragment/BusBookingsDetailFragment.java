/*
 * Shows one group of bus bookings as a vertical list, or an empty-state panel when the group has
 * no bookings. newInstance packs the bookings and a status string into the arguments, and onCreate
 * unpacks them. onCreateView inflates the layout and then picks a branch in setupViews. In the
 * empty branch only, bindStatus sets the message texts and the book-now button from the status,
 * and button clicks open bus booking through BusHelper.
 */
package com.valvaro.bus.mvp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.bus.AppResources;
import com.valvaro.bus.helper.BusHelper;
import com.valvaro.bus.models.BusBookingsData;
import com.valvaro.bus.mvp.adapter.BusBookingDetailAdapter;

import java.util.List;

import org.parceler.Parcels;

public class BusBookingsDetailFragment extends BaseFragment {

    private static final String TAG = BusBookingsDetailFragment.class.getSimpleName();
    /**
     * Read from the arguments in onCreate, so it is set before onCreateView runs setupViews.
     */
    private List<BusBookingsData.JourneyDetail> bookings;
    /**
     * Status label that selects the empty-state texts; only "Cancelled", "Completed" and
     * "Upcoming" are matched.
     */
    private String status;
    /**
     * Looked up in setupViews and reused by bindStatus to find the message views.
     */
    private RelativeLayout errorView;
    private TextView bookNowButton;

    /**
     * Parceler wraps the list so a plain List can go into the Bundle; onCreate reads both values
     * back under the same two keys.
     */
    public static BusBookingsDetailFragment newInstance(List<BusBookingsData.JourneyDetail> bookings, String bookingsStatus) {
        Bundle b = new Bundle();
        b.putParcelable("bus_bookings_data", Parcels.wrap(bookings));
        b.putString("bus_bookings_status", bookingsStatus);

        BusBookingsDetailFragment fragment = new BusBookingsDetailFragment();
        fragment.setArguments(b);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is only set by newInstance, so creating the fragment any other way leaves
        // it with no arguments.
        bookings = Parcels.unwrap(getArguments().getParcelable("bus_bookings_data"));
        status = getArguments().getString("bus_bookings_status");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(AppResources.LayoutRes.tz_fragment_bus_bookings, container, false);
        setupViews(v);
        return v;
    }

    private void setupViews(View v) {
        RecyclerView bookingsList = (RecyclerView) v.findViewById(AppResources.IdRes.tz_rv_bus_bookings);
        bookingsList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        bookingsList.setHasFixedSize(true);

        errorView = (RelativeLayout) v.findViewById(AppResources.IdRes.tz_view_booking_error_view);
        bookNowButton = (TextView) errorView.findViewById(AppResources.IdRes.tz_btn_book_now);

        // Exactly one of the list and the error panel is visible, and the adapter is attached only
        // when there are bookings.
        if (StringUtils.isEmptyList(bookings)) {
            ViewUtils.hide(bookingsList);
            ViewUtils.show(errorView);
            bindStatus();
        } else {
            ViewUtils.hide(errorView);
            ViewUtils.show(bookingsList);
            bookingsList.setAdapter(new BusBookingDetailAdapter(getActivity(), bookings));
        }
    }

    private void bindStatus() {
        // Throttled clicks collapse rapid repeated taps into one call to openBusBooking; a failure
        // in the click stream goes to onError.
        ViewObservables.throttledClicks(bookNowButton).subscribe(v -> BusHelper.openBusBooking(getActivity()), BusBookingsDetailFragment::onError);

        TextView primaryError = (TextView) errorView.findViewById(AppResources.IdRes.tz_tv_error_primary);
        TextView secondaryError = (TextView) errorView.findViewById(AppResources.IdRes.tz_tv_error_secondary);
        // A status matching none of the cases leaves the texts from the layout and the button as
        // they already are.
        switch (status) {

            case "Cancelled":
                primaryError.setText(getString(AppResources.StringRes.tz_nothing_to_see_here));
                // Cancelled shows only the primary line, with the button enabled and visible.
                ViewUtils.hide(secondaryError);
                setBookNowEnabled(true);
                break;
            case "Completed":
                primaryError.setText(getString(AppResources.StringRes.tz_no_completed_booking_yet));
                secondaryError.setText(getString(AppResources.StringRes.tz_booking_completed_secondary));
                // Completed disables the button and makes it invisible, so it cannot be tapped
                // even though the secondary text is shown.
                setBookNowEnabled(false);
                break;
            case "Upcoming":
                primaryError.setText(getString(AppResources.StringRes.tz_no_upcoming_booking_yet));
                secondaryError.setText(getString(AppResources.StringRes.tz_booking_upcoming_upcoming_secondary));
                setBookNowEnabled(true);
                break;
        }
    }

    /**
     * Shows a toast through the application singleton and logs the throwable under this class's
     * tag; being static, it holds no reference to the fragment.
     */
    static void onError(Throwable t) {
        ZalretoApplication.getInstance().showToast(AppResources.StringRes.tz_food_activity_error_message);
        Logger.log(TAG, t);
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout, so the error texts do not
     * shift when it is hidden.
     */
    private void setBookNowEnabled(boolean isEnabled) {
        if (isEnabled) {
            bookNowButton.setEnabled(true);
            ViewUtils.setVisibility((View) bookNowButton, View.VISIBLE);
        } else {
            bookNowButton.setEnabled(false);
            ViewUtils.setVisibility((View) bookNowButton, View.INVISIBLE);
        }
    }

}
