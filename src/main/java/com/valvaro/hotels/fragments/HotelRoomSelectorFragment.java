/*
 * Shows a bottom dialog where the user edits a list of rooms and their guests, up to a room limit,
 * and hands the result to its parent fragment. newInstance stores the screen name, the limit and
 * the starting rooms. onCreate unpacks them and takes the parent fragment as the
 * OnDoneSelectedListener. initViews gives the rooms and limit to a RoomsAdapter, whose room count
 * decides whether the add-room button shows. Done clicks go to onDoneClicked, which totals the
 * guests, logs them, reports the rooms to the listener and dismisses the dialog.
 */
package com.valvaro.hotels.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.valvaro.hotels.R;
import com.valvaro.hotels.adapters.RoomsAdapter;
import com.valvaro.hotels.models.Room;
import com.valvaro.hotels.helpers.HotelErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * Fragment showing a list of rooms with room counts
 */
public class HotelRoomSelectorFragment extends BaseDialogFragment {

	public static final String MAX_ROOMS_KEY = "max_rooms_allowed";
	public static final String ROOM_LIST_KEY = "room_list";
	private static final String TAG = HotelRoomSelectorFragment.class.getSimpleName();
	OnDoneSelectedListener listener;
	/**
	 * Created in onCreate and disposed in onDestroy; it holds the done-button click subscription.
	 */
	rx.subscriptions.CompositeSubscription subscriptions;
	String screenName;
	RecyclerView roomsRecycler;
	RoomsAdapter adapter;
	TextView addRoomButton;
	private Button doneButton;
	/**
	 * Starting rooms from the arguments, given to RoomsAdapter; onDoneClicked reads the result
	 * back from the adapter, not from this field.
	 */
	private List<Room> selectedRooms;
	/**
	 * Room limit; when the adapter's count equals it, the add-room button is hidden.
	 */
	int maxRooms;

	public static HotelRoomSelectorFragment newInstance(String screenName, int max, List<Room> rooms) {
		HotelRoomSelectorFragment f = new HotelRoomSelectorFragment();
		Bundle args = new Bundle();
		args.putString("screen_name", screenName);
		args.putInt(MAX_ROOMS_KEY, max);
		// A null room list is stored as an empty ArrayList, so the adapter starts from a list.
		args.putParcelable(ROOM_LIST_KEY, Parcels.wrap(StringUtils.isNull(rooms) ? new ArrayList<Room>() : rooms));
		f.setArguments(args);
		return f;
	}


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		subscriptions = new rx.subscriptions.CompositeSubscription();
		screenName = getArguments().getString("screen_name");
		maxRooms = getArguments().getInt(MAX_ROOMS_KEY);
		selectedRooms = (List<Room>) Parcels.unwrap(getArguments().getParcelable(ROOM_LIST_KEY));
		// The dialog has no title and uses the app's current theme.
		setStyle(STYLE_NO_TITLE, ZalretoApplication.getInstance().getThemeId());
		// Only a parent fragment can become the listener; shown straight from an activity,
		// listener stays null and Done just closes the dialog. A parent that does not implement
		// the interface fails here with a named message.
		if(getParentFragment() instanceof Fragment) {
			if(getParentFragment() != null) {
				try {
					listener = (OnDoneSelectedListener) getParentFragment();
				} catch (ClassCastException e) {
					throw new ClassCastException(getParentFragment().toString() + " must implement onDoneSelectedListener");
				}
			}
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.tz_fragment_hotels_room_selector, container, false);

		initToolbar(view);

		initViews(view);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		NetworkModule.disposeSubscription(subscriptions);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
	}

	private void initViews(View view) {
		roomsRecycler = (RecyclerView) view.findViewById(R.id.rv_rooms_selector);
		roomsRecycler.setNestedScrollingEnabled(false);
		roomsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		adapter = new RoomsAdapter(getActivity(), screenName, selectedRooms, maxRooms);
		roomsRecycler.setAdapter(adapter);
		// Each count the adapter emits toggles the add-room button: with a limit of 4, a count of
		// 4 hides it and a count of 3 shows it.
		adapter.getRoomCountSubject().subscribe(count -> {
			// no more rooms can be added once the limit is reached
			if (count.intValue() == maxRooms) {
				addRoomButton.setVisibility(View.GONE);
			} else {
				addRoomButton.setVisibility(View.VISIBLE);
			}
		});
		addRoomButton = (TextView) view.findViewById(R.id.btn_add_another_room);
		// Adding the room is left to the adapter; the click is ignored while no adapter exists.
		addRoomButton.setOnClickListener(v -> {
			if (adapter != null) {
				adapter.addRoom();
			}
		});
		doneButton = (Button) view.findViewById(R.id.cta_done);
		// Clicks go through RxView so the subscription is held with the others and disposed in
		// onDestroy; errors are only logged.
		subscriptions.add(com.jakewharton.rxbinding.view.RxView.clicks(doneButton).subscribe(click -> onDoneClicked(), HotelRoomSelectorFragment::logError));
	}

	private void onDoneClicked() {
		// Reads the current rooms from the adapter attached to the recycler at click time.
		List<Room> rooms = ((RoomsAdapter) roomsRecycler.getAdapter()).getRooms();
		if (listener != null) {
			int childCount = 0;
			int adultCount = 0;
			// Totals guests over all rooms: a room with 2 adults and 1 child plus a room with 1
			// adult and 0 children give 3 adults, 1 child and a room count of 2 in the log.
			for (Room room : rooms) {
				adultCount = room.adults.adultCount + adultCount;
				childCount = room.children.childrenCount + childCount;
			}
			HotelErrorReporter.logError(R.string.tz_hotel_rooms_and_guests_added, screenName,
					String.valueOf(rooms.size()), String.valueOf(adultCount), String.valueOf(childCount), "");
			listener.onDoneSelected(rooms);
		}
		// The dialog is dismissed even when no listener is set, and the selection is then not
		// passed on.
		dismiss();
	}

	static void logError(Throwable throwable) {
		Logger.log(TAG, (Object) throwable);
	}

	private void initToolbar(View view) {
		Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar_fragment);
		toolbar.setTitleTextAppearance(getActivity(), R.style.Toolbar_TitleText);
		setupToolbar(toolbar, getString(R.string.tz_select_rooms_and_guests), R.drawable.tz_close_white_icon);
		// Pins the dialog window to the bottom of the screen and gives it the DialogAnimation
		// style.
		getDialog().getWindow().setGravity(Gravity.BOTTOM);

		getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
	}

	/**
	 * Callback interface for {@link HotelRoomSelectorFragment} to notify parent's of completion
	 */
	public interface OnDoneSelectedListener {
		/**
		 * Called when the user clicks on the done button after choosing their number of rooms
		 *
		 * @param rooms The selected rooms
		 */
		void onDoneSelected(List<Room> rooms);
	}
}
