package com.valvaro.bus.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.zalreto.utilities.Logger;
import com.valvaro.bus.R;
import com.valvaro.bus.adapter.SortAdapter;
import com.valvaro.bus.listeners.ListingSortCallback;
import com.valvaro.bus.models.BusListingSortData;

import org.parceler.Parcels;

import rx.Subscription;
import rx.subjects.PublishSubject;

/**
 * The listing's sort sheet: one option can be picked; the pick goes to the host activity and
 * closes the sheet.
 */
public class BusListingSortFragment extends DialogFragment {

    private static final String TAG = BusListingSortFragment.class.getSimpleName();
    private static final String SORT_DATA_KEY = "bus_listing_sort_data";

    private Subscription selection;

    public static BusListingSortFragment newInstance(BusListingSortData sortData) {
        BusListingSortFragment fragment = new BusListingSortFragment();
        Bundle args = new Bundle();
        args.putParcelable(SORT_DATA_KEY, Parcels.wrap(sortData));
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BusListingSortData sortData = Parcels.unwrap(getArguments().getParcelable(SORT_DATA_KEY));
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tz_dialog_bus_listing_sort, null);
        ListView list = (ListView) view.findViewById(R.id.tz_bus_listing_sort_list);
        PublishSubject<Integer> selectionSubject = PublishSubject.create();
        list.setAdapter(new SortAdapter(getActivity(), sortData.sortList, selectionSubject));
        selection = selectionSubject.subscribe(position -> onSortPicked(sortData, position),
                throwable -> Logger.logErrorWithTag(TAG, "sort selection failed", throwable));
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(view);
        return dialog;
    }

    private void onSortPicked(BusListingSortData sortData, int position) {
        for (int i = 0; i < sortData.sortList.size(); i++) {
            sortData.sortList.get(i).isSelected = i == position;
        }
        if (getActivity() instanceof ListingSortCallback) {
            ((ListingSortCallback) getActivity()).onSortSelected(sortData.sortList.get(position), position);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        if (selection != null) {
            selection.unsubscribe();
        }
        super.onDestroy();
    }
}
