/*
 * Shows a bottom sheet of sort options and reports a newly chosen option to the parent listing
 * fragment. onCreateView runs fixed steps: bind views, find the parent, unwrap the model from the
 * arguments into a SortAdapter, attach the adapter, then route list taps through the sortClicks
 * subject. A tap on a different, in-range option moves the selected flag and notifies the parent,
 * and every tap dismisses the sheet.
 */
package com.valvaro.outstationv2.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.linearlistview.LinearListView;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.adapter.SortAdapter;
import com.valvaro.outstationv2.d.SortingAttributeListener;
import com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel;

import org.parceler.Parcels;

import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class OutstationV2ListingSortFragment extends BottomSheetDialogFragment {

    private static final String DATA_KEY = "data_key";

    private static final String TAG = OutstationV2ListingSortFragment.class.getSimpleName();

    private TextView sortByTitle;
    private LinearListView sortList;

    SortingAttributeListener parentListingFragment;

    SortAdapter sortAdapter;

    private CompositeSubscription subscriptions;

    /**
     * Created in loadModel, before bindActions forwards list taps into it and subscribes to it.
     */
    PublishSubject<Integer> sortClicks;

    OutstationV2ListingSortResponseModel.OutstationSortingAttribute selectedAttribute;

    public OutstationV2ListingSortFragment() {
    }

    public static OutstationV2ListingSortFragment newInstance(
            OutstationV2ListingSortResponseModel outstationV2ListingSortResponseModel) {
        Bundle data = new Bundle();
        data.putParcelable(DATA_KEY, Parcels.wrap(outstationV2ListingSortResponseModel));
        OutstationV2ListingSortFragment outstationV2ListingSortFragment = new OutstationV2ListingSortFragment();
        outstationV2ListingSortFragment.setArguments(data);
        return outstationV2ListingSortFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.tz_bottomsheet_sort_outstation_v2, container, false);
        subscriptions = new CompositeSubscription();
        bindViews(view);
        attachParentFragment();
        loadModel();
        setupList();
        bindActions();
        return view;
    }

    private void bindViews(View view) {
        sortByTitle = (TextView) view.findViewById(R.id.tz_bottomsheet_sort_outstation_v2_tv_sortby);
        sortList = (LinearListView) view.findViewById(R.id.tz_bottomsheet_sort_outstation_v2_linear_list_view);
    }

    /**
     * The cast throws when the parent is not an OutstationV2ListingFragment, and that exception is
     * logged and closes the sheet; a null parent leaves parentListingFragment null, so taps then
     * only dismiss.
     */
    private void attachParentFragment() {
        try {
            parentListingFragment = (OutstationV2ListingFragment) getParentFragment();
        } catch (Exception exception) {
            logError(exception);
            dismissAllowingStateLoss();
        }
    }

    private void loadModel() {
        sortClicks = PublishSubject.create();
        OutstationV2ListingSortResponseModel outstationV2ListingSortModel = Parcels.unwrap(getArguments().getParcelable(DATA_KEY));
        // A missing model or an empty attribute list dismisses the sheet and leaves sortAdapter
        // null, which setupList tolerates.
        if (outstationV2ListingSortModel == null || StringUtils.isEmptyList(outstationV2ListingSortModel.outstationSortingAttributeList)) {
            dismissAllowingStateLoss();
        } else {
            sortAdapter = new SortAdapter(getActivity(), outstationV2ListingSortModel.outstationSortingAttributeList, sortClicks);
        }
    }

    private void setupList() {
        ViewUtils.setText(sortByTitle, getContext().getString(R.string.tz_sort_by_title));
        sortList.setAdapter(sortAdapter);
        if (sortAdapter != null) {
            sortAdapter.notifyDataSetChanged();
        }
    }

    private void bindActions() {
        sortList.setOnItemClickListener((parent, itemView, position, id) -> sortClicks.onNext(position));
        subscriptions.add(sortClicks.subscribe(position -> {
            // Taps outside the adapter's range, with no parent, or on the current choice only
            // dismiss. With option 0 selected, tapping 2 clears option 0's flag, sets option 2's
            // flag, records 2 as selectedPosition and passes option 2 to the parent.
            if (position < sortAdapter.getCount() && parentListingFragment != null
                    && sortAdapter.selectedPosition != position) {
                selectedAttribute = sortAdapter.getSortAttribute(position);
                sortAdapter.notifyDataSetChanged();
                // The old flag is cleared before selectedPosition is overwritten, because that
                // field is the only way to find the previous choice.
                sortAdapter.getSortAttribute(sortAdapter.selectedPosition).isSelectedAttribute = false;
                sortAdapter.getSortAttribute(position).isSelectedAttribute = true;
                sortAdapter.notifyDataSetChanged();
                sortAdapter.selectedPosition = position;
                parentListingFragment.onSortingAttributeSelected(selectedAttribute);
            }
            dismissAllowingStateLoss();
        }, OutstationV2ListingSortFragment::logError));

    }

    /**
     * Static so it can serve as the subscriber's error handler by method reference and also be
     * called from attachParentFragment.
     */
    static void logError(Throwable throwable) {
        Logger.logException(TAG, throwable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here ends the tap subscription together with the view.
        NetworkModule.disposeSubscription(subscriptions);
    }
}
