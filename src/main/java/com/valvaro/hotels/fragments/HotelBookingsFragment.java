/*
 * Shows a list of the user's hotel bookings of one type, or an empty-state panel when there are
 * none. newInstance wraps the booking metadata and image URL metadata with Parceler into the
 * arguments, and onCreate unwraps them. onCreateView inflates the layout and calls initViews,
 * which shows either the recycler with a HotelUpcomingStayAdapter or the error panel. The booking
 * type drives both the adapter and the texts and button of the empty state.
 */
package com.valvaro.hotels.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.hotels.R;
import com.valvaro.hotels.adapters.HotelUpcomingStayAdapter;
import com.valvaro.hotels.models.HotelBookingMetadata;
import com.valvaro.hotels.models.HotelImageUrlMeta;

import org.parceler.Parcels;

public class HotelBookingsFragment extends BaseFragment {


	/**
	 * Unwrapped from the arguments in onCreate; after that its type is never null, so the switch
	 * in bindErrorState can unbox it.
	 */
	private HotelBookingMetadata bookingMetadata;
	private HotelImageUrlMeta imageUrlMeta;
	private LinearLayout errorView;
	private TextView bookNowButton;

	public static HotelBookingsFragment newInstance(HotelBookingMetadata hotelBookingMetadata, HotelImageUrlMeta urlMeta) {
		HotelBookingsFragment fragment = new HotelBookingsFragment();
		Bundle args = new Bundle();
		// These keys must match the ones read back in onCreate.
		args.putParcelable("hotel_bookings_data", Parcels.wrap(HotelBookingMetadata.class, hotelBookingMetadata));
		args.putParcelable("hotel_image_url_meta", Parcels.wrap(HotelImageUrlMeta.class, urlMeta));
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bookingMetadata = (HotelBookingMetadata) Parcels.unwrap(getArguments().getParcelable("hotel_bookings_data"));
		// A null type becomes 0, which matches no case in bindErrorState, so an empty list then
		// keeps the layout's own texts and button state.
		bookingMetadata.type = bookingMetadata.type == null ? 0 : bookingMetadata.type; //safety
		imageUrlMeta = (HotelImageUrlMeta) Parcels.unwrap(getArguments().getParcelable("hotel_image_url_meta"));
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.tz_fragment_hotel_bookings, container, false);
		initViews(view);
		return view;
	}

	private void initViews(View view) {
		android.support.v7.widget.RecyclerView hotelBookingsRecyclerView = (android.support.v7.widget.RecyclerView) view.findViewById(R.id.rv_hotel_bookings);
		hotelBookingsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		// Fixed size lets the recycler skip measuring itself again when adapter items change.
		hotelBookingsRecyclerView.setHasFixedSize(true);

		errorView = (LinearLayout) view.findViewById(R.id.view_booking_error_view);
		bookNowButton = (TextView) errorView.findViewById(R.id.btn_book_now);

		// Only an empty booking list shows and binds the error panel; otherwise the list gets the
		// adapter, built with the booking type and the image URL metadata.
		if (StringUtils.isEmptyList(bookingMetadata.data)) {
			ViewUtils.hide(hotelBookingsRecyclerView);
			ViewUtils.show(errorView);
			bindErrorState();
		} else {
			ViewUtils.hide(errorView);
			ViewUtils.show(hotelBookingsRecyclerView);
			hotelBookingsRecyclerView.setAdapter(new HotelUpcomingStayAdapter(getActivity(), bookingMetadata.type, bookingMetadata.data, imageUrlMeta));
		}
	}

	private void bindErrorState() {
		// The button opens a fixed deep link; any failure while resolving or performing it is
		// caught and shown as a toast.
		bookNowButton.setOnClickListener(v -> {
			try {
				DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/hotels/landing").performAction(getActivity());
			} catch (Exception e) {
				ZalretoApplication.getInstance().showToast(R.string.tz_food_activity_error_message);
			}
		});
		TextView primaryText = (TextView) errorView.findViewById(R.id.tv_error_primary);
		TextView secondaryText = (TextView) errorView.findViewById(R.id.tv_error_secondary);

		// Type 1 sets one line, hides the secondary text and shows the button; type 2 sets both
		// lines and hides the button; type 3 sets both lines and shows the button; any other type
		// changes nothing.
		switch (bookingMetadata.type) {
			case 1:
				primaryText.setText(getActivity().getString(R.string.tz_nothing_to_see_here));
				ViewUtils.hide(secondaryText);
				setBookNowVisible(true);
				break;
			case 2:
				primaryText.setText(getActivity().getString(R.string.tz_no_completed_booking_yet));
				secondaryText.setText(getActivity().getString(R.string.tz_booking_completed_secondary));
				setBookNowVisible(false);
				break;
			case 3:
				primaryText.setText(getActivity().getString(R.string.tz_no_upcoming_booking_yet));
				secondaryText.setText(getActivity().getString(R.string.tz_booking_upcoming_upcoming_secondary));
				setBookNowVisible(true);
				break;
			default:
				break;
		}
	}

	/**
	 * Visibility and enabled state always change together; INVISIBLE keeps the button's space in
	 * the panel, unlike GONE.
	 */
	private void setBookNowVisible(boolean show) {
		if(show) {
			bookNowButton.setEnabled(true);
			bookNowButton.setVisibility(View.VISIBLE);
		} else {
			bookNowButton.setEnabled(false);
			bookNowButton.setVisibility(View.INVISIBLE);
		}
	}
}
